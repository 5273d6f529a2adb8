/*
 * Runs one gesture flow, chosen by the "extra.GESTURE_STATE" int extra: 0 creates a gesture, 1
 * resets one, and 21, 23 and 24 ask for a redraw of the stored gesture, each with its own
 * listener. GestureActivityListener calls back into this activity to add the password icon or to
 * disable the gesture and finish. The password icon starts PasswordActivity under request 51128,
 * and its RESULT_OK moves the flow on. The result stays RESULT_CANCELED unless a finish method
 * sends RESULT_OK with the same state echoed back. The listener classes read the icon and sound
 * fields directly.
 */
package com.zalvaza.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalvaza.free.a.GesturePanel;
import com.zalvaza.free.a.GestureStorage;
import com.zalvaza.free.a.ResetState;

import qlocker.common.ActivitySetup;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.bg.PhotoView;

public class GestureActivity extends Activity implements View.OnClickListener {

  /**
   * These icons are null whenever they are not on screen; onClick compares the clicked view
   * against them by identity.
   */
  private GesturePanel gestureView;
  ImageView passwordIcon, deleteIcon, previewIcon;

  /**
   * Set from the extra, or -1 when the extra is missing; onActivityResult and onBackPressed branch
   * on it after onCreate.
   */
  int gestureState;
  /**
   * Null when sound is off; every user checks for null before playing or releasing.
   */
  qlocker.common.utils.SoundPlayer soundPlayer;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivitySetup.apply(this);

    setContentView(LayoutResources.gesture);

    // Set first, so that back or an early finish reports cancellation to the caller.
    setResult(RESULT_CANCELED);

    gestureView = new GesturePanel(findViewById(IdResources.root));

    Intent intent = getIntent();
    gestureState = intent.getIntExtra("extra.GESTURE_STATE", -1);

    if (gestureState == 0) {
      gestureView.startCreateMode(new GesturePreviewListener(this));
    } else if (gestureState == 1) {
      GesturePreviewListener listener = new GesturePreviewListener(this);
      // Reset has no start method and installs a ResetState on the panel directly.
      gestureView.state = new ResetState(gestureView, listener);
    } else if (gestureState == 21) {
      gestureView.startRedrawMode(new GestureActivityListener(this));
    } else if (gestureState == 23) {
      gestureView.startRedrawMode(new GestureResultListener(this));
    } else if (gestureState == 24) {
      gestureView.startRedrawMode(new GestureConfirmListener(this));
    } else {
      // Any other state, including a missing extra (-1), ends the activity before the sound player
      // and background are set up.
      finish();
      return;
    }

    if (SettingsSoundActivity.isSoundEnabled(this)) {
      soundPlayer = new qlocker.common.utils.SoundPlayer(this);
    }

    BackgroundActivity.applyBackground((PhotoView) findViewById(IdResources.background));
  }

  /**
   * Adds the password icon at the bottom right; a click opens the password check.
   */
  static void addPasswordIcon(GestureActivity activity) {
    RelativeLayout parent = (RelativeLayout) activity.findViewById(IdResources.fits_system_windows);
    // Stores the icon in passwordIcon; GestureActivityListener adds one only while this field is
    // null, so at most one icon is present.
    activity.passwordIcon = PasswordActivity.addKeypadIcon(parent, DrawableResources.password);
    activity.passwordIcon.setOnClickListener(activity);
  }

  /**
   * Requires passwordIcon to be non-null and attached, so callers check it first.
   */
  final void removePasswordIcon() {
    ((ViewGroup) passwordIcon.getParent()).removeView(passwordIcon);
    passwordIcon = null;
  }

  @Override
  public void onClick(View view) {
    if (view == passwordIcon) {
      Intent passwordIntent = new Intent(this, PasswordActivity.class);
      // State 21 asks PasswordActivity to confirm the current password; its answer returns here
      // under request 51128.
      passwordIntent.putExtra("extra.PASSWORD_STATE", 21);
      startActivityForResult(passwordIntent, 51128);
    } else if (view == deleteIcon) {
      // Assumes previewIcon shares deleteIcon's parent; both are removed and nulled before gesture
      // creation restarts.
      RelativeLayout parent = (RelativeLayout) deleteIcon.getParent();
      parent.removeView(deleteIcon);
      parent.removeView(previewIcon);
      deleteIcon = null;
      previewIcon = null;

      gestureView.startCreateMode(new GesturePreviewListener(this));
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a confirmed password counts. For reset (1) it skips straight to creating a new gesture;
    // for 21 it disables the gesture as a redraw would; for 24 it reports success. Other states
    // ignore the result.
    if (requestCode == 51128 && resultCode == RESULT_OK) {
      if (gestureState == 1) {
        gestureView.startCreateMode(new GesturePreviewListener(this));
        if (passwordIcon != null) {
          removePasswordIcon();
        }
      } else if (gestureState == 21) {
        disableGestureAndFinish();
      } else if (gestureState == 24) {
        finishWithGestureState();
      }
    }
  }

  /**
   * The preference is cleared and stored gestures are removed before RESULT_OK is set, so the
   * caller sees the new state.
   */
  final void disableGestureAndFinish() {
    SettingsActivity.disableGesture(this);

    Intent resultIntent = new Intent();
    resultIntent.putExtra("extra.GESTURE_STATE", gestureState);
    setResult(RESULT_OK, resultIntent);
    finish();
  }

  final void finishWithGestureState() {
    Intent resultIntent = new Intent();
    resultIntent.putExtra("extra.GESTURE_STATE", gestureState);
    setResult(RESULT_OK, resultIntent);
    finish();
  }

  @Override
  public void onBackPressed() {
    // Create and reset may have drafted a gesture into the temporary library; leaving with back
    // clears it so the draft is dropped.
    if (gestureState == 0 || gestureState == 1) {
      GestureStorage.clearTempLibrary(this);
    }
    super.onBackPressed();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // instance state is only saved on API level 11 and below
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
      super.onSaveInstanceState(outState);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The player exists only when sound was enabled in onCreate.
    if (soundPlayer != null) {
      soundPlayer.release();
    }
  }
}
