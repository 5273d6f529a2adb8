/*
 * A sound preference screen over the "ui" file, plus static readers for whether sound is on and
 * which URI to play on lock, unlock and error. Each reader passes the stored string, null when
 * unset, to a SoundPreference method that turns it into the URI. onPreferencesLoaded is a hook
 * that subclasses override.
 */
package com.zalvaza.free;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import qlocker.common.utils.SoundPreference;

public class SettingsSoundActivity extends PreferenceActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before loading, so these preferences share the "ui" file with the readers below.
    getPreferenceManager().setSharedPreferencesName("ui");
    addPreferencesFromResource(SettingsResIds.settings_sound);
    onPreferencesLoaded();
  }

  protected void onPreferencesLoaded() {}

  public static boolean isSoundEnabled(Context context) {
    // Sound is on unless it was turned off.
    return context.getSharedPreferences("ui", MODE_PRIVATE).getBoolean("enable_sound", true);
  }

  public static Uri getLockSoundUri(Context context) {
    // The lock and unlock keys come from string resources; the error key is the literal
    // "error_sound".
    String key_lock_sound = context.getString(ResourceIds.lock_sound_key);
    return SoundPreference.lockSoundUri(
      context.getSharedPreferences("ui", MODE_PRIVATE)
          .getString(key_lock_sound, null)
    );
  }

  public static Uri getUnlockSoundUri(Context context) {
    String key = context.getString(ResourceIds.unlock_sound_key);
    return SoundPreference.unlockSoundUri(
      context.getSharedPreferences("ui", MODE_PRIVATE)
          .getString(key, null)
    );
  }

  public static Uri getErrorSoundUri(Context context) {
    String key_error_sound = "error_sound";
    return SoundPreference.errorSoundUri(
      context.getSharedPreferences("ui", MODE_PRIVATE)
          .getString(key_error_sound, null)
    );
  }

}
