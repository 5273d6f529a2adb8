/*
 * Gesture callbacks for a GestureActivity: a finished gesture ends the activity with its gesture
 * state, and a mode change plays the error sound when a player exists and adds the password icon
 * if a password is saved.
 */
package com.zalvaza.free;

import android.gesture.Gesture;
import com.zalvaza.free.a.GestureCallback;

public final class GestureConfirmListener implements GestureCallback {
  final GestureActivity activity;

  public GestureConfirmListener(GestureActivity gestureActivity) {
    activity = gestureActivity;
  }

  @Override
  public final void onGestureDone(Gesture gesture, int mode) {
    activity.finishWithGestureState();
  }

  @Override
  public final void onModeChanged(int mode) {
    if (activity.soundPlayer != null) {
      activity.soundPlayer.play(SettingsSoundActivity.getErrorSoundUri(activity));
    }
    // Checking passwordIcon for null keeps repeated mode changes from adding a second icon.
    if (activity.passwordIcon == null && SettingsActivity.getPassword(activity) != null) {
      GestureActivity.addPasswordIcon(activity);
    }
  }
}
