/*
 * Builds the lock screen inside the given view group: it inflates the main page, starts the clock
 * and battery updaters and picks a pager or a gesture unlock layer from the gesture preference.
 * Screen on and off start and stop the updaters, and recycle stops them and frees the sound player
 * before the base cleanup. While an unlock animation runs, input on the chosen layer is off; a
 * cancel turns it back on. unlock() releases the lock through LockerService and then plays the
 * unlock sound.
 */
package com.zalvaza.free;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalvaza.free.editor.EditorActivity;

import qlocker.common.LockerBase;
import qlocker.common.LockerService;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.bg.PhotoView;

public class Locker
  extends LockerBase
{
  private LockerLayerBase mUnlocker;
  private qlocker.common.battery.BatteryController mBatteryMonitor;
  qlocker.common.utils.SoundPlayer mPlayer;
  private qlocker.common.utils.ClockUpdater mClockUpdater;

  public Locker(ViewGroup viewGroup) {

      super(viewGroup);
      // Assumes the group's first child is the RelativeLayout holding the lock screen.
      RelativeLayout lockScreenView =
              (RelativeLayout) viewGroup.getChildAt(0);
      final View mainPage = View.inflate(mContext, LayoutResources.main_page, null);

      mClockUpdater = EditorActivity.setupClockViews(mainPage);
      mClockUpdater.start();

      // Each use of the battery controller checks for null.
      mBatteryMonitor = EditorActivity.setupBattery(lockScreenView);
      if (mBatteryMonitor != null) {
          mBatteryMonitor.start();
      }

      // setup the page based on gesture or passcode
      if (!SettingsActivity.isGestureEnabled(mContext)) {
          // The layer is chosen once here, so a later change to the gesture preference affects
          // only the next Locker.
          mUnlocker = new LockerPagerLayer(this, lockScreenView, mainPage);
      } else {
          mUnlocker = new LockerGestureLayer(this, lockScreenView, mainPage);
      }

      // setup sound player if sound is turned on
      if (SettingsSoundActivity.isSoundEnabled(mContext)) {
          mPlayer = new qlocker.common.utils.SoundPlayer(mContext);
          // A nonzero "restarting_by_system" value marks a restart by the system. The flag is
          // reset to 0 and the lock sound is skipped; with 0 the lock sound plays. The check sits
          // inside the sound branch, so with sound off the flag is left as it is.
          boolean isRestarting =
                  mContext.getSharedPreferences("ui",
                          Context.MODE_PRIVATE).getLong("restarting_by_system", 0) != 0;

          if (isRestarting) {
              mContext.getSharedPreferences("ui",
                      Context.MODE_PRIVATE)
                      .edit()
                      .putLong("restarting_by_system", 0)
                      .commit();
          }
          if (!isRestarting) {
              mPlayer.play(SettingsSoundActivity.getLockSoundUri(mContext));
          }
      }

      BackgroundActivity.applyBackground((PhotoView) lockScreenView.findViewById(IdResources.background));
  }

  final void unlock() {
      // The lock is released before the sound plays; the player is null when sound is off.
      LockerService.unlock(mContext, true);
      if (mPlayer != null) {
          mPlayer.play(SettingsSoundActivity.getUnlockSoundUri(mContext));
      }
  }

  @Override
  protected void onScreenOn() {
      mClockUpdater.start();
      if (mBatteryMonitor != null) {
          mBatteryMonitor.start();
      }
  }

  @Override
  protected void onScreenOff() {
      mClockUpdater.stop();
      if (mBatteryMonitor != null) {
          mBatteryMonitor.stop();
      }
  }

  @Override
  public void recycle() {
      // The updaters and the player are stopped before the base class recycles.
      mClockUpdater.stop();
      if (mBatteryMonitor != null) {
          mBatteryMonitor.stop();
      }
      if (mPlayer != null) {
          mPlayer.release();
      }
      super.recycle();
  }

  @Override
  public qlocker.common.UnlockAnimator getUnlockAnimator() {
      return new qlocker.common.animation.DefaultUnlockAnimator(this);
  }

  @Override
  public String getUnlockAnimationName() {
      return SettingsActivity.getUnlockAnimationName(mContext);
  }

  @Override
  public void onUnlockAnimationStart() {
      // Input stays off during the animation; onUnlockAnimationCancel restores it.
      mUnlocker.setInputEnabled(false);
  }

  @Override
  public void onUnlockAnimationCancel() {
      mUnlocker.setInputEnabled(true);
  }
}
