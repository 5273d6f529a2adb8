/*
 * Three-page ViewPager adapter that is also its page listener: blank views flank the given center
 * view, and scrolling fully onto either blank page unlocks the host of the owning pager layer.
 */
package com.zalvaza.free;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

final class LockerPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
  final LockerPagerLayer owner;
  private View[] pageViews = new View[3];

  public LockerPagerAdapter(LockerPagerLayer layer, View centerView) {
    owner = layer;
    this.pageViews[0] = new View(owner.pagerHost.mContext);
    this.pageViews[1] = centerView;
    this.pageViews[2] = new View(owner.pagerHost.mContext);
  }

  @Override
  public final int getCount() {
    return pageViews.length;
  }

  @Override
  public final Object instantiateItem(View view, int position) {
    View v = this.pageViews[position];
    ((ViewPager) view).addView(v, 0);
    return v;
  }

  @Override
  public final void destroyItem(ViewGroup view, int position, Object object) {
    view.removeView((View) object);
  }

  @Override
  public final boolean isViewFromObject(View view, Object object) {
    // The pages are the views themselves, so the object returned by instantiateItem is matched by
    // identity.
    return view == object;
  }

  // Unlocks once the center page has been swiped away to either side
  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Starting on page 1, swiping toward page 0 reports position 0 with the offset falling from
    // near 1 to 0, firing once page 0 fills the screen. Swiping toward page 2 reports position 1
    // until page 2 settles, when position becomes 2 and unlock is called.
    if ((position == 0 && positionOffset <= 0.0f) || position == 2) {
      owner.pagerHost.unlock();
    }
  }

  @Override
  public final void onPageSelected(int position) {
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
  }
}
