/*
 * Launches the settings screen and prints its class and each preference title, with [x] or [ ] for
 * checkboxes. It prints and dismisses any first-run dialog that is showing, then enables the
 * locker, clicks "lock" and prints the texts of every lock screen overlay. host.runServices is
 * called after launching and after each click, so service work is done before anything is read.
 */
package com.zalvaza.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app in Robolectric, its host here: `mvn -q test -Dtest=Start`. It does the system's
 * part only, prints what the screens show and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Host host = new Host();
        Activity settings = Host.launch().get();
        host.runServices();
        System.out.println("== " + settings.getClass().getSimpleName());
        ListAdapter list = ((PreferenceActivity) settings).getListView().getAdapter();
        for (int i = 0; i < list.getCount(); i++) {
            Preference preference = (Preference) list.getItem(i);
            System.out.println("  " + preference.getTitle() + (preference instanceof CheckBoxPreference
                    ? (((CheckBoxPreference) preference).isChecked() ? " [x]" : " [ ]") : ""));
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // getLatestDialog gives null when no dialog has been shown on this run.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            for (String text : Host.texts(dialog.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            dialog.dismiss();
        }

        Host.click(settings, "enable_locker");
        host.runServices();
        Host.click(settings, "lock");
        host.runServices();
        // Each overlay the lock left on screen is printed as its own lock screen block.
        for (View lockScreen : Host.overlays()) {
            System.out.println("== lock screen");
            for (String text : Host.texts(lockScreen)) {
                System.out.println("  " + text);
            }
        }
    }
}
