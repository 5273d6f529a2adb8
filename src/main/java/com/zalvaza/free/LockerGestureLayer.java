/*
 * Lock-screen layer that unlocks on a drawn gesture and, when a password is saved, also on a
 * recovery passcode. The constructor stacks the main page under a full-size GestureOverlayView;
 * with a password the two go inside a FrameLayout so they can later be hidden together. The first
 * failed gesture inflates the keypad hidden and adds a toggle icon, and clicks on that toggle swap
 * which of the wrapper and the keypad is visible. Both the gesture path and the passcode path end
 * in the host's unlock.
 */
package com.zalvaza.free;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.util.ViewUtils;
import com.zalvaza.free.a.GestureCallback;
import com.zalvaza.free.a.GesturePanel;
import qlocker.common.passcode.PasscodeController;
import qlocker.common.passcode.PasscodeListener;
import qlocker.common.passcode.PasscodeMode;

final class LockerGestureLayer extends LockerLayerBase implements View.OnClickListener, GestureCallback, PasscodeListener {
  final Locker gestureHost;
  private GestureOverlayView gestureOverlay;
  private View recoveryView;
  private ImageView passwordToggle;

  /**
   * mainPage is added before the overlay, so the overlay sits on top and gets touches first.
   */
  LockerGestureLayer(Locker locker, RelativeLayout group, View mainPage) {
    super(locker);

    this.gestureHost = locker;
    this.gestureOverlay = (GestureOverlayView) ViewUtils.inflate(LayoutResources.gesture_overlay, locker.mContext);
    this.gestureOverlay.setGestureVisible(SettingsActivity.isGestureVisible(locker.mContext));
    // Registers this object as the panel's callback, so gesture results arrive at onGestureDone
    // and onModeChanged below.
    new GesturePanel(this.gestureOverlay).startRedrawMode(this);
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The two layouts differ so that later code can hide page and overlay with one call and reach
    // group through exactly two getParent steps.
    if (SettingsActivity.getPassword(gestureHost.mContext) == null) {
      group.addView(mainPage, layoutParams);
      group.addView(this.gestureOverlay, layoutParams);
    } else {
      FrameLayout frameLayout = new FrameLayout(gestureHost.mContext);
      frameLayout.addView(mainPage, layoutParams);
      frameLayout.addView(this.gestureOverlay, layoutParams);
      group.addView(frameLayout, layoutParams);
    }
  }

  @Override
  final void setInputEnabled(boolean enabled) {
    // Both branches reach group: directly when the overlay was added to it, or past the
    // FrameLayout wrapper. This holds only while the saved password is still set or unset as it
    // was at construction.
    ViewUtils.setEnabled((View) (SettingsActivity.getPassword(gestureHost.mContext) == null ? this.gestureOverlay.getParent() : this.gestureOverlay.getParent().getParent()), enabled);
  }

  @Override
  public final void onGestureDone(Gesture gesture, int mode) {
    this.gestureHost.unlock();
  }

  @Override
  public final void onModeChanged(int mode) {
    if (this.gestureHost.mPlayer != null) {
      this.gestureHost.mPlayer.play(SettingsSoundActivity.getErrorSoundUri(this.gestureHost.mContext));
    }
    // Offer the recovery password once a gesture has failed
    if (this.recoveryView == null && SettingsActivity.getPassword(this.gestureHost.mContext) != null) {
      // The grandparent is group only because the constructor wrapped the overlay in a FrameLayout
      // whenever a password exists; once recoveryView is set, this block never runs again.
      RelativeLayout group = (RelativeLayout) this.gestureOverlay.getParent().getParent();
      View.inflate(this.gestureHost.mContext, LayoutResources.passcode, group);
      // View.inflate with a root attaches the new content to group, so the last child is the
      // freshly added keypad.
      this.recoveryView = group.getChildAt(group.getChildCount() - 1);
      this.recoveryView.setVisibility(View.GONE);
      // The controller checks input against the saved password and reports back through this
      // object's onKeyPressed, onPasscodeDone and onPasscodeError.
      new PasscodeController(this.recoveryView.findViewById(IdResources.root)).bind(SettingsActivity.getPassword(this.gestureHost.mContext), this, new String[]{"Enter recovery password", "Wrong password"});
      this.passwordToggle = PasswordActivity.addKeypadIcon(group, DrawableResources.password);
      this.passwordToggle.setOnClickListener(this);
    }
  }

  @Override
  public final void onClick(View v) {
    // recoveryView is set only in onModeChanged, the same block that creates and wires the toggle,
    // so this click cannot arrive before it. The toggle's image changes only while the keypad icon
    // setting is on.
    if (this.recoveryView.getVisibility() == View.VISIBLE) {
      ((View) this.gestureOverlay.getParent()).setVisibility(View.VISIBLE);
      this.recoveryView.setVisibility(View.GONE);
      if (SettingsActivity.isKeypadIconEnabled(this.gestureHost.mContext)) {
        this.passwordToggle.setImageResource(DrawableResources.password);
      }
    } else {
      ((View) this.gestureOverlay.getParent()).setVisibility(View.GONE);
      this.recoveryView.setVisibility(View.VISIBLE);
      if (SettingsActivity.isKeypadIconEnabled(this.gestureHost.mContext)) {
        this.passwordToggle.setImageResource(DrawableResources.gesture);
      }
    }
  }

  @Override
  public final void onKeyPressed() {
    if (SettingsSoundActivity.isSoundEnabled(this.gestureHost.mContext)) {
      PasscodeController.playKeySound(this.gestureHost.mContext);
    }
  }

  @Override
  public final void onPasscodeDone(String password, PasscodeMode type) {
    this.gestureHost.unlock();
  }

  @Override
  public final void onPasscodeError(PasscodeMode type) {
    if (this.gestureHost.mPlayer != null) {
      this.gestureHost.mPlayer.play(SettingsSoundActivity.getErrorSoundUri(this.gestureHost.mContext));
    }
  }
}
