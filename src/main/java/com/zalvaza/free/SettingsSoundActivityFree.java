/*
 * A sound settings variant that loads the banner layout in onPreferencesLoaded and resumes, pauses
 * and destroys the ad view with the activity; each call checks for a null ad view, and destroy
 * runs before the activity's own teardown.
 */
package com.zalvaza.free;

import qlocker.common.free.BannerUtils;

public class SettingsSoundActivityFree extends SettingsSoundActivity {

  private com.google.android.gms.ads.AdView bannerAd;

  @Override
  protected final void onPreferencesLoaded() {
    setContentView(BannerUtils.createBannerLayout(this, "ca-app-pub-0000000000000000/0000000000"));
    bannerAd = BannerUtils.getAdView(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (bannerAd != null) {
      bannerAd.resume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (bannerAd != null) {
      bannerAd.pause();
    }
  }

  @Override
  protected void onDestroy() {
    if (bannerAd != null) {
      bannerAd.destroy();
    }
    super.onDestroy();
  }

}
