package com.zalvaza.free;

import android.gesture.Gesture;

import com.zalvaza.free.a.GestureCallback;

/**
 * Disables the gesture once it is redrawn; on a failed attempt plays the error
 * sound and offers the password icon when a password exists.
 */
public final class GestureActivityListener implements GestureCallback {

  /**
   * Each attempt that does not match plays the error sound.
   */
  final GestureActivity activity;

  public GestureActivityListener(GestureActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onGestureDone(Gesture gesture, int result) {
    activity.disableGestureAndFinish();
  }

  @Override
  public final void onModeChanged(int modeId) {
    if (activity.soundPlayer != null) {
      activity.soundPlayer.play(SettingsSoundActivity.getErrorSoundUri(activity));
    }

    // The null check keeps repeated failures from stacking more than one password icon.
    if (activity.passwordIcon == null && SettingsActivity.getPassword(activity) != null) {
      GestureActivity.addPasswordIcon(activity);
    }
  }

}
