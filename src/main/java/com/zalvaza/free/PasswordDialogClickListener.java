/*
 * Dialog click handler that turns the picked item's position into a password length, then saves it
 * and applies it to the activity's passcode input.
 */
package com.zalvaza.free;

import android.content.DialogInterface;

final class PasswordDialogClickListener implements DialogInterface.OnClickListener {
  final PasswordActivity activity;

  PasswordDialogClickListener(PasswordActivity passwordActivity) {
    activity = passwordActivity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int position) {
    // The first choice is a length of 4
    int length = position + 4;
    SettingsActivity.savePasswordLength(length, activity);
    // Position 2, for example, gives a length of 6, stored first and then set on the visible
    // input.
    activity.passcodeView.input.setLength(length);
  }
}
