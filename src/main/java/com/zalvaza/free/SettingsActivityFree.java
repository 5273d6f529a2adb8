/*
 * A settings variant that wraps the preferences in a banner layout, ties the ad view to the
 * activity lifecycle, sends sound settings to the matching variant and adds an options menu item
 * that opens a store page.
 */
package com.zalvaza.free;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.util.DensityUtils;

import qlocker.common.free.BannerUtils;

public class SettingsActivityFree extends com.zalvaza.free.SettingsActivity {

  private com.google.android.gms.ads.AdView bannerAd;

  @Override
  protected final void onPreferencesLoaded() {
    // Runs from the base onCreate after the preferences are added; the banner layout becomes the
    // content view, and every later use of bannerAd checks for null.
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
    // The ad view is destroyed before the activity's own teardown.
    if (bannerAd != null) {
      bannerAd.destroy();
    }
    super.onDestroy();
  }

  @Override
  protected final void startSoundSettings() {
    startActivity(new Intent(this, SettingsSoundActivityFree.class));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every item is reported as handled; only the pro item acts.
    if (item.getItemId() == R.id.pro) {
      DensityUtils.openStorePage("com.example.snapphoto", this);
    }

    return true;
  }

}
