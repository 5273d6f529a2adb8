/*
 * Passcode callbacks that finish a PasswordActivity with RESULT_OK on any completed passcode,
 * keeping the base class's key sound and error sound handling.
 */
package com.zalvaza.free;

import android.app.Activity;

import qlocker.common.passcode.PasscodeMode;

final class PasswordConfirmListener extends PasswordListenerBase {
  final PasswordActivity confirmActivity;

  PasswordConfirmListener(PasswordActivity passwordActivity) {
    super(passwordActivity);
    confirmActivity = passwordActivity;
  }

  @Override
  public final void onPasscodeDone(String password, PasscodeMode type) {
    confirmActivity.setResult(Activity.RESULT_OK);
    confirmActivity.finish();
  }
}
