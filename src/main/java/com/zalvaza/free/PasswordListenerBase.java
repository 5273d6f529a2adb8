/*
 * Shared PasscodeListener behavior for PasswordActivity listeners: a key sound on each key press
 * when sound is enabled, and the error sound on failures when the activity has a player.
 * PasswordChangeListener overrides onPasscodeError and calls super to keep that sound.
 */
package com.zalvaza.free;

import qlocker.common.passcode.PasscodeController;
import qlocker.common.passcode.PasscodeListener;
import qlocker.common.passcode.PasscodeMode;

abstract class PasswordListenerBase implements PasscodeListener {
  final PasswordActivity activity;

  PasswordListenerBase(PasswordActivity passwordActivity) {
    activity = passwordActivity;
  }

  @Override
  public final void onKeyPressed() {
    if (SettingsSoundActivity.isSoundEnabled(activity)) {
      PasscodeController.playKeySound(activity);
    }
  }

  @Override
  public void onPasscodeError(PasscodeMode mode) {
    if (activity.soundPlayer != null) {
      activity.soundPlayer.play(SettingsSoundActivity.getErrorSoundUri(activity));
    }
  }
}
