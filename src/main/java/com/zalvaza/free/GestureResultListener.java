/*
 * Gesture callbacks that finish a GestureActivity with RESULT_OK as soon as any gesture is done,
 * ignoring both the gesture and the mode, and play the error sound on each mode change when a
 * player exists.
 */
package com.zalvaza.free;

import android.app.Activity;
import android.gesture.Gesture;
import com.zalvaza.free.a.GestureCallback;

public final class GestureResultListener implements GestureCallback {
  final GestureActivity activity;

  public GestureResultListener(GestureActivity gestureActivity) {
    activity = gestureActivity;
  }

  @Override
  public final void onGestureDone(Gesture gesture, int mode) {
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  @Override
  public final void onModeChanged(int mode) {
    if (activity.soundPlayer != null) {
      activity.soundPlayer.play(SettingsSoundActivity.getErrorSoundUri(activity));
    }
  }
}
