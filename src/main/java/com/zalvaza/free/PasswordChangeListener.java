/*
 * Passcode callbacks for a PasswordActivity: a CONFIRM result saves the password and finishes with
 * RESULT_OK, while a CHANGE result removes the gesture icon if one is shown. Errors play the base
 * error sound and, in CHANGE mode with gestures enabled, add the gesture icon once.
 */
package com.zalvaza.free;

import android.app.Activity;

import qlocker.common.passcode.PasscodeMode;

final class PasswordChangeListener extends PasswordListenerBase {
  final PasswordActivity changeActivity;

  PasswordChangeListener(PasswordActivity passwordActivity) {
    super(passwordActivity);
    changeActivity = passwordActivity;
  }

  @Override
  public final void onPasscodeDone(String password, PasscodeMode type) {
    if (type == PasscodeMode.CONFIRM) {
      SettingsActivity.savePassword(changeActivity, password);
      changeActivity.setResult(Activity.RESULT_OK);
      changeActivity.finish();
    } else if (type == PasscodeMode.CHANGE && changeActivity.gestureIcon != null) {
      changeActivity.removeGestureIcon();
    }
  }

  @Override
  public final void onPasscodeError(PasscodeMode mode) {
    super.onPasscodeError(mode);
    if (mode == PasscodeMode.CHANGE && changeActivity.gestureIcon == null && SettingsActivity.isGestureEnabled(changeActivity)) {
      PasswordActivity.addGestureIcon(changeActivity);
    }
  }
}
