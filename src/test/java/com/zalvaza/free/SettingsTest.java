/*
 * Checks the free settings screen as Host.launch opens it. It covers the first dialog, which
 * depends on whether a gesture and a password are saved, the ad banner and the pro menu item. It
 * also checks when the keypad icon preference is enabled and how the notification preference hands
 * unticking to a confirmation activity. Tests that start services through host.runServices rely on
 * the @After method to stop them.
 */
package com.zalvaza.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import qlocker.common.LockerNotificationActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Host host = new Host();

    @After
    public void stopServices() {
        host.stopServices();
    }

    /**
     * Cast to AlertDialog so its buttons can be fetched; it is whichever dialog was shown last.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void theLauncherOpensTheSettingsOverTheBannerAndAsksForAFirstGesture() throws Exception {
        Activity settings = Host.launch().get();
        assertTrue(settings instanceof SettingsActivityFree);
        // On a first run the list adapter reports 11 rows.
        assertEquals(11, ((PreferenceActivity) settings).getListView().getAdapter().getCount());
        assertNotNull(Host.find(settings.getWindow().getDecorView(), AdView.class));
        // With nothing saved, the first dialog asks for a gesture, and its positive button starts
        // GestureActivity with state 0.
        assertEquals("Create your first gesture", shadowOf(dialog()).getTitle());

        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        Intent gesture = shadowOf(settings).getNextStartedActivity();
        assertEquals(GestureActivity.class.getName(), gesture.getComponent().getClassName());
        assertEquals(0, gesture.getIntExtra("extra.GESTURE_STATE", -1));
    }

    @Test
    public void withAGestureAndNoPasswordItOffersARecoveryPassword() throws Exception {
        Host.saveGesture(Host.GESTURE);
        Activity settings = Host.launch().get();
        // With a gesture but no password, the dialog offers a recovery password. Its positive
        // button starts PasswordActivity with state 0, the add flow checked in PasswordTest.
        assertEquals("Add recovery password", shadowOf(dialog()).getTitle());

        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        Intent password = shadowOf(settings).getNextStartedActivity();
        assertEquals(PasswordActivity.class.getName(), password.getComponent().getClassName());
        assertEquals(0, password.getIntExtra("extra.PASSWORD_STATE", -1));
    }

    @Test
    public void theProMenuItemOpensTheStorePage() throws Exception {
        Activity settings = Host.launch().get();
        shadowOf(settings).clickMenuItem(R.id.pro);
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.snapphoto", store.getDataString());
    }

    @Test
    public void theKeypadIconSettingNeedsAGestureAndAPassword() throws Exception {
        PreferenceActivity settings = (PreferenceActivity) Host.launch().get();
        // The preference stays disabled after a gesture alone and is enabled only once a password
        // is also saved. Each step relaunches settings so the saved state is read anew.
        assertFalse(settings.findPreference("keypad_icon").isEnabled());

        Host.saveGesture(Host.GESTURE);
        settings = (PreferenceActivity) Host.launch().get();
        assertFalse(settings.findPreference("keypad_icon").isEnabled());

        SettingsActivity.savePassword(Host.app(), "1234");
        settings = (PreferenceActivity) Host.launch().get();
        assertTrue(settings.findPreference("keypad_icon").isEnabled());
    }

    @Test
    public void theNotificationShowsWhenTickedAndGoesAfterTheConfirmation() throws Exception {
        ActivityController<Activity> controller = Host.launch();
        Activity settings = controller.get();
        // The locker is enabled and its services run first; ticking notification then posts
        // exactly one notification.
        Host.click(settings, "enable_locker");
        host.runServices();
        NotificationManager notifications = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());

        Host.click(settings, "notification");
        assertEquals(1, shadowOf(notifications).size());

        // A second click does not untick the box. It opens LockerNotificationActivity, and the box
        // stays ticked until the dialog there is confirmed, which removes the notification.
        Host.click(settings, "notification");
        CheckBoxPreference notification = (CheckBoxPreference) ((PreferenceActivity) settings).findPreference("notification");
        assertTrue(notification.isChecked());
        Activity confirm = Host.next(settings).get();
        assertTrue(confirm instanceof LockerNotificationActivity);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        assertTrue(confirm.isFinishing());
        assertEquals(0, shadowOf(notifications).size());

        // Only after pausing and resuming does the screen show the box as unticked.
        controller.pause().resume();
        assertFalse(notification.isChecked());
    }
}
