/*
 * Locker layer that puts the main page in the middle of a three-page ViewPager and leaves
 * unlocking to the adapter when a swipe reaches either side. Input is disabled by a touch listener
 * that consumes every event, and re-enabled by removing that listener and snapping back to the
 * middle page.
 */
package com.zalvaza.free;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

final class LockerPagerLayer extends LockerLayerBase implements View.OnTouchListener {
  final Locker pagerHost;
  private ViewPager pager;

  LockerPagerLayer(Locker locker, ViewGroup parentLayout, View mainPage) {
    super(locker);

    this.pagerHost = locker;
    this.pager = new ViewPager(locker.mContext);
    LockerPagerAdapter lockerPagerAdapter = new LockerPagerAdapter(this, mainPage);
    this.pager.setAdapter(lockerPagerAdapter);
    // Starts on page 1 without animation, so each blank page is one swipe away.
    this.pager.setCurrentItem(1, false);
    this.pager.setOnPageChangeListener(lockerPagerAdapter);
    parentLayout.addView(this.pager);
  }

  @Override
  final void setInputEnabled(boolean enabled) {
    if (enabled) {
      this.pager.setOnTouchListener(null);
      // Re-enabling also returns to the center page, undoing any partial swipe left over from
      // before.
      this.pager.setCurrentItem(1, false);
      return;
    }
    this.pager.setOnTouchListener(this);
  }

  // Swallows all touches while input is disabled
  @Override
  @SuppressLint("ClickableViewAccessibility")
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    return true;
  }
}
