/*
 * Gesture callbacks for a GestureActivity that records a gesture in steps chosen by the mode
 * number. Mode 0 shows a small preview of the drawn gesture with a delete button, mode 1 removes
 * the password icon if one is shown, and mode 2 saves the gesture, returns the activity's
 * gestureState and finishes. Every mode change plays the error sound when a player exists; only in
 * mode 1 can it also add the password icon.
 */
package com.zalvaza.free;

import android.app.Activity;
import android.content.Intent;
import android.gesture.Gesture;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.util.DensityUtils;
import com.zalvaza.free.a.GestureCallback;

final class GesturePreviewListener implements GestureCallback {
  final GestureActivity activity;

  GesturePreviewListener(GestureActivity gestureActivity) {
    activity = gestureActivity;
  }

  @Override
  public final void onGestureDone(Gesture gesture, int mode) {
    // Mode 2 is the final step: the gesture is stored through SettingsActivity before the result
    // is set and the activity is closed.
    if (mode == 2) {
      SettingsActivity.enableGesture(activity, gesture);
      Intent intent = new Intent();
      // The caller reads the state back from the returned intent under this extra key.
      intent.putExtra("extra.GESTURE_STATE", activity.gestureState);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    } else if (mode == 1 && activity.passwordIcon != null) {
      activity.removePasswordIcon();
    } else if (mode == 0) {
      // Show a preview of the first gesture with a delete button next to it
      RelativeLayout relativeLayout = (RelativeLayout) activity.findViewById(IdResources.fits_system_windows);
      // The preview and the delete icon share this square size, 48dp converted to pixels and cast
      // down to an int.
      int size = (int) DensityUtils.dpToPx(48.0f, activity);
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
      // The delete icon's rules below refer to the preview by the id new_gesture_preview, so the
      // preview must carry that id.
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      activity.previewIcon = new ImageView(activity);
      activity.previewIcon.setId(IdResources.new_gesture_preview);
      // Gesture.toBitmap draws the stroke at the icon size, inset by 8dp, in the user's saved
      // gesture color.
      activity.previewIcon.setImageBitmap(gesture.toBitmap(size, size, (int) DensityUtils.dpToPx(8.0f, activity), SettingsActivity.getGestureColor(activity)));
      relativeLayout.addView(activity.previewIcon, layoutParams);
      RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(size, size);
      // The delete icon sits right beside the preview.
      layoutParams2.addRule(RelativeLayout.RIGHT_OF, IdResources.new_gesture_preview);
      layoutParams2.addRule(RelativeLayout.ALIGN_TOP, IdResources.new_gesture_preview);
      activity.deleteIcon = new ImageView(activity);
      activity.deleteIcon.setImageResource(DrawableResources.delete);
      // The activity is the click listener, so a tap on the delete icon runs the activity's
      // onClick.
      activity.deleteIcon.setOnClickListener(activity);
      relativeLayout.addView(activity.deleteIcon, layoutParams2);
    }
  }

  @Override
  public final void onModeChanged(int mode) {
    if (activity.soundPlayer != null) {
      activity.soundPlayer.play(SettingsSoundActivity.getErrorSoundUri(activity));
    }
    // Unlike the other gesture listeners here, this one adds the password icon only in mode 1, and
    // the null check keeps it to a single icon.
    if (mode == 1 && activity.passwordIcon == null && SettingsActivity.getPassword(activity) != null) {
      GestureActivity.addPasswordIcon(activity);
    }
  }
}
