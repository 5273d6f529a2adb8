/*
 * A preference screen over the "ui" shared-preferences file, plus static accessors for those
 * preferences that the rest of the app calls. onCreate moves an older preferences file to ui.xml
 * and loads the preferences. It then syncs the locker service with the enable checkbox, wires
 * click handling and may prompt for a first gesture and a recovery password. Gesture, password and
 * locker clicks start GestureActivity (request 512011) or PasswordActivity (request 512012) with a
 * state extra. onActivityResult reads the echoed gesture state to update the checkboxes and the
 * service. onPreferencesLoaded and startSoundSettings are hooks that subclasses override.
 */
package com.zalvaza.free;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.crashlytics.android.Crashlytics;
import com.zalvaza.free.editor.EditorActivity;
import com.zalvaza.free.a.GestureStorage;

import io.fabric.sdk.android.Fabric;

import java.io.File;

import qlocker.common.LockerNotificationActivity;
import qlocker.common.LockerService;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.utils.NotificationUtils;
import qlocker.common.utils.PrefHelper;

public class SettingsActivity extends PreferenceActivity
  implements Preference.OnPreferenceClickListener
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Runs only as the task's root; opened above another activity, it finishes at once.
    if (!isTaskRoot()) {
        finish();
        return;
    }

    // move preferences from the old file name to "ui"
    File dir =
            new File(getApplicationInfo().dataDir, "shared_prefs");
    // The old file is named after this class; the rename happens before any preference is read, so
    // its values appear under "ui".
    if (dir.exists()) {
        File old = new File(dir, SettingsActivity.class.getName() + ".xml");
        if (old.exists()) {
            old.renameTo(new File(dir, "ui.xml"));
        }
    }
    Fabric.with(this, new Crashlytics());

    // Must come before addPreferencesFromResource, so the preference widgets read and write "ui"
    // and not the default file.
    getPreferenceManager().setSharedPreferencesName("ui");
    addPreferencesFromResource(SettingsResIds.settings);

    // The hook runs after loading and before the findPreference lookups below.
    onPreferencesLoaded();

    CheckBoxPreference enabled = (CheckBoxPreference) findPreference("enable_locker");
    // Brings the service in line with the stored checkbox value on each creation.
    if (enabled.isChecked()) {
      LockerService.enable(this, false);
    } else {
      LockerService.disable(this, false);
    }
    enabled.setOnPreferenceClickListener(this);
    findPreference("lock").setOnPreferenceClickListener(this);
    findPreference("enable_gesture").setOnPreferenceClickListener(this);
    findPreference("change_gesture").setOnPreferenceClickListener(this);
    findPreference("password").setOnPreferenceClickListener(this);
    findPreference("notification").setOnPreferenceClickListener(this);
    findPreference("change_background").setOnPreferenceClickListener(this);
    findPreference("tds").setOnPreferenceClickListener(this);
    findPreference("sound_settings").setOnPreferenceClickListener(this);

    // The password title and the keypad icon's availability are derived from the stored
    // preferences.
    updatePasswordTitle();
    updateKeypadIconState();

    // Shown until a gesture has ever been created; only enableGesture sets that flag. OK and
    // cancel share one listener.
    if (!getSharedPreferences("ui", MODE_PRIVATE).getBoolean("gesture_created_ever", false)) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("Create your first gesture");
      builder.setMessage("Please create your first gesture to enable gesture lock.");

      GestureStartListener listener = new GestureStartListener(this);
      builder.setPositiveButton(android.R.string.ok, listener);
      builder.setNegativeButton(android.R.string.cancel, listener);

      builder.show();
    }

    // Can appear together with the first-gesture dialog.
    showRecoveryPasswordPrompt();
  }

  protected void onPreferencesLoaded() {}

  private void showRecoveryPasswordPrompt() {
    // give user the option to add a recovery password
    if (isGestureEnabled(this) && !getSharedPreferences("ui", MODE_PRIVATE).getBoolean("password_created_ever", false)) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("Add recovery password");
      builder.setMessage("Add a recovery password to regain access to your phone if you forget your gesture and are locked out.");

      PasswordStartListener listener = new PasswordStartListener(this);
      builder.setPositiveButton(android.R.string.ok, listener);
      builder.setNegativeButton(android.R.string.cancel, listener);

      builder.show();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only RESULT_OK is handled, so data is read only when a child activity set a result intent.
    if (resultCode == RESULT_OK) {
      if (requestCode == 512011) {
        // GestureActivity echoes its state. After create (0) or disable (21) the checkbox is
        // resynced from storage. After 24, a redraw before turning the locker off, the service is
        // disabled and the checkbox cleared. A new or reset gesture (0 or 1) then offers a
        // recovery password.
        int gestureState = data.getIntExtra("extra.GESTURE_STATE", -1);

        if (gestureState == 0 || gestureState == 21) {
          ((CheckBoxPreference) findPreference("enable_gesture")).setChecked(SettingsActivity.isGestureEnabled(this));
          updateKeypadIconState();
        } else if (gestureState == 24) {
          LockerService.disable(this, true);
          ((CheckBoxPreference) findPreference("enable_locker")).setChecked(false);
        }

        if (gestureState == 0 || gestureState == 1) {
          showRecoveryPasswordPrompt();
        }
      } else if (requestCode == 512012) {
        // Adding or changing a password can change both the title and whether the keypad icon
        // applies.
        updatePasswordTitle();
        updateKeypadIconState();
      }
    }
  }

  private void updatePasswordTitle() {
    // With no stored password (null) the title offers to add one; otherwise it offers to change
    // it.
    findPreference("password")
      .setTitle(getString(getPassword(this) == null ?
          ResourceIds.add_password :
            ResourceIds.change_password
        ));
  }

  private void updateKeypadIconState() {
    // The keypad icon switches between gesture and password, so it is enabled only when both
    // exist.
    findPreference("keypad_icon")
      .setEnabled(isGestureEnabled(this) && SettingsActivity.getPassword(this) != null);
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    String key = preference.getKey();

    // The checkbox has already toggled when the click arrives. Turning it off while a gesture is
    // set re-checks it and asks for a redraw in state 24; the service is disabled only when that
    // succeeds, in onActivityResult.
    if ("enable_locker".equals(key)) {
      CheckBoxPreference e = (CheckBoxPreference) preference;
      if (e.isChecked()) {
        LockerService.enable(this, true);
      } else {
        if (SettingsActivity.isGestureEnabled(this)) {
          e.setChecked(true);

          Intent intent = new Intent(this, GestureActivity.class);
          intent.putExtra("extra.GESTURE_STATE", 24);
          startActivityForResult(intent, 512011);
        } else {
          LockerService.disable(this, true);
        }
      }
    } else if ("lock".equals(key)) {
      LockerService.lockNow(this);
    } else if ("enable_gesture".equals(key)) {
      CheckBoxPreference e = (CheckBoxPreference) preference;
      // Undoes the toggle, so the checkbox keeps its old value until GestureActivity reports.
      // Example: with gesture on, a tap flips it to false, this restores true, and state 21
      // (redraw to disable) is sent; with it off, state 0 (create) is sent.
      e.setChecked(!e.isChecked());

      Intent intent = new Intent(this, GestureActivity.class);
      intent.putExtra("extra.GESTURE_STATE", e.isChecked() ? 21 : 0);
      startActivityForResult(intent, 512011);
    } else if ("change_gesture".equals(key)) {
      Intent intent = new Intent(this, GestureActivity.class);
      // Changing always goes through the reset state 1.
      intent.putExtra("extra.GESTURE_STATE", 1);
      startActivityForResult(intent, 512011);
    } else if ("password".equals(key)) {
      Intent intent = new Intent(this, PasswordActivity.class);
      // With no password it starts creation (0); otherwise it starts a change (1).
      intent.putExtra("extra.PASSWORD_STATE", getPassword(this) == null ? 0 : 1);
      startActivityForResult(intent, 512012);
    } else if ("notification".equals(key)) {
      CheckBoxPreference e = (CheckBoxPreference) preference;
      // Checking it broadcasts the notification action and stores the setting. Unchecking
      // re-checks it and leaves the decision to LockerNotificationActivity; onResume then reloads
      // the stored value.
      if (e.isChecked()) {
        sendBroadcast(new Intent(LockerService.getNotificationAction(this)));
        NotificationUtils.setNotificationEnabled(this, true);
      } else {
        e.setChecked(true);
        startActivity(new Intent(this, LockerNotificationActivity.class));
      }
    } else if ("change_background".equals(key)) {
      startActivity(new Intent(this, BackgroundActivity.class));
    } else if ("tds".equals(key)) {
      startActivity(new Intent(this, EditorActivity.class));
    } else if ("sound_settings".equals(key)) {
      startSoundSettings();
    }

    // Every click is reported as handled, including keys not listed above.
    return true;
  }

  protected void startSoundSettings() {
    startActivity(new Intent(this, SettingsSoundActivity.class));
  }

  @Override
  public void onResume() {
    super.onResume();

    // reload the notification states when we resume
    ((CheckBoxPreference) findPreference("notification"))
      .setChecked(
        PrefHelper.getBoolean(this, "notification", false)
      );
  }

  /**
   * Every static accessor below reads this private "ui" file.
   */
  public static SharedPreferences getUiPreferences(Context context) {
    return context.getSharedPreferences("ui", MODE_PRIVATE);
  }

  public static boolean isGestureEnabled(Context context) {
    return getUiPreferences(context).getBoolean("enable_gesture", false);
  }

  /**
   * Both flags are written in one commit before the gesture is saved. disableGesture never clears
   * "gesture_created_ever", so the first-gesture prompt stays off afterwards.
   */
  public static void enableGesture(Context context, Gesture g) {
    SharedPreferences prefs = getUiPreferences(context);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("enable_gesture", true);
    editor.putBoolean("gesture_created_ever", true);
    editor.commit();

    GestureStorage.saveGesture(context, g);
  }

  /**
   * Only the gesture flag and the stored gestures are cleared; the password is untouched.
   */
  public static void disableGesture(Context context) {
    SharedPreferences prefs = getUiPreferences(context);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("enable_gesture", false);
    editor.commit();

    GestureStorage.clearGestures(context);
  }

  /**
   * Returns null when no password is saved; callers treat null as having no password.
   */
  public static String getPassword(Context context) {
    return getUiPreferences(context).getString("password", null);
  }

  /**
   * Also sets "password_created_ever", which stops the recovery prompt.
   */
  public static void savePassword(Context context, String password) {
    SharedPreferences prefs = getUiPreferences(context);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("password", password);
    editor.putBoolean("password_created_ever", true);
    editor.commit();
  }

  public static void savePasswordLength(int length, Context context) {
    SharedPreferences prefs = getUiPreferences(context);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("password_length", length);
    editor.commit();
  }

  public static int getPasswordLength(Context context) {
    // 4 is the default, which matches the shortest dialog option.
    return getUiPreferences(context).getInt("password_length", 4);
  }

  public static boolean isKeypadIconEnabled(Context context) {
    // The icon is on by default.
    return getUiPreferences(context).getBoolean("keypad_icon", true);
  }

  public static int getGestureColor(Context context) {
    SharedPreferences prefs = getUiPreferences(context);
    // contains() is needed because any int, including 0, is a valid color; the resource default is
    // used only when the key is absent.
    return prefs.contains("gesture_color")
        ? prefs.getInt("gesture_color", 0)
        : context.getResources().getColor(ColorResources.default_gesture_color);
  }

  public static boolean isGestureVisible(Context context) {
    return getUiPreferences(context).getBoolean("show_gesture", true);
  }

  public static String getUnlockAnimationName(Context context) {
    String key = getUiPreferences(context).getString("unlock_animation", null);
    // Falls back to the resource default when no animation has been chosen.
    return key == null
        ? context.getString(ResourceIds.default_unlock_animation)
        : key;
  }
}
