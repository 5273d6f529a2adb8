/*
 * Drives PasswordActivity under Robolectric through the shared Host helpers. Each test opens it
 * either from the settings screen's "password" preference or directly with an
 * "extra.PASSWORD_STATE" value, types digit strings on its root view, and then checks the title
 * and subtitle texts, the password stored through SettingsActivity, and whether the activity
 * finishes. States 0, 1 and 21 drive the add, change and confirm flows, and a saved gesture offers
 * a way past a wrong current password.
 */
package com.zalvaza.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private final Host host = new Host();

    /**
     * Skips the settings screen so the test chooses the state itself; get() gives the started
     * activity.
     */
    private static PasswordActivity open(int state) throws Exception {
        return Host.<PasswordActivity>start(new Intent(Host.app(), PasswordActivity.class)
                .putExtra("extra.PASSWORD_STATE", state)).get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Digits are fed to the activity's root view rather than to a text field.
     */
    private static void type(Activity activity, String digits) {
        Host.type(activity.findViewById(IdResources.root), digits);
    }

    /** Picks the length with the settings button. */
    private static void pickLength(PasswordActivity activity, int length) {
        activity.findViewById(IdResources.settings).performClick();
        // Dialog items start at length 4, so the item index is the length minus 4: length 6 clicks
        // item 2 and length 8 clicks item 4.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(length - 4);
        Host.idle(0);
    }

    @Test
    public void aNewPasswordIsSavedOnlyAfterAMatchingReEntry() throws Exception {
        PreferenceActivity settings = (PreferenceActivity) Host.launch().get();
        Host.click(settings, "password");
        PasswordActivity add = Host.<PasswordActivity>next(settings).get();
        assertEquals("Enter your new password", text(add, IdResources.title));

        type(add, "1234");
        assertEquals("Re-enter your new password", text(add, IdResources.title));
        // A re-entry that differs sends the flow back to the first entry with "Wrong password",
        // and nothing is stored.
        type(add, "1235");
        assertEquals("Wrong password", text(add, IdResources.subtitle));
        assertEquals("Enter your new password", text(add, IdResources.title));
        assertNull(SettingsActivity.getPassword(add));

        type(add, "4321");
        // Starting a new entry clears the earlier error subtitle.
        assertEquals("", text(add, IdResources.subtitle));
        type(add, "4321");
        assertTrue(add.isFinishing());
        assertEquals("4321", SettingsActivity.getPassword(add));
        // Hands the finished activity's result back to settings, which then retitles the
        // preference.
        Host.result(settings, add);
        assertEquals("Change recovery password", settings.findPreference("password").getTitle());
    }

    @Test
    public void afterAWrongCurrentPasswordTheGestureIconLeadsToTheGestureAndThenToANewPassword() throws Exception {
        // With a password saved, state 1 first asks for the current one.
        SettingsActivity.savePassword(Host.app(), "1234");
        PasswordActivity change = open(1);
        type(change, "9999");
        assertEquals("Wrong password", text(change, IdResources.subtitle));
        // No gesture is saved yet, so a wrong entry offers no icon.
        assertNull(Host.icon(change));

        // Once a gesture exists, the next wrong entry shows the icon.
        Host.saveGesture(Host.GESTURE);
        type(change, "9999");
        Host.icon(change).performClick();
        GestureActivity gesture = Host.<GestureActivity>next(change).get();
        // The gesture screen is started with state 23. Drawing Host.GESTURE_AGAIN over the saved
        // Host.GESTURE and returning its result moves the flow straight to a new password, with
        // the error and the icon cleared.
        assertEquals(23, gesture.getIntent().getIntExtra("extra.GESTURE_STATE", -1));
        Host.draw(gesture.findViewById(IdResources.gestures_overlay), Host.GESTURE_AGAIN);
        Host.result(change, gesture);

        assertEquals("Enter your new password", text(change, IdResources.title));
        assertEquals("", text(change, IdResources.subtitle));
        assertNull(Host.icon(change));
        type(change, "2468");
        type(change, "2468");
        assertEquals("2468", SettingsActivity.getPassword(change));
    }

    @Test
    public void theSettingsButtonSetsTheLengthOfTheNextNewPassword() throws Exception {
        PasswordActivity add = open(0);
        // The length is picked before typing, so both entries are six digits and the stored length
        // becomes 6.
        pickLength(add, 6);
        type(add, "123456");
        assertEquals("Re-enter your new password", text(add, IdResources.title));
        type(add, "123456");
        assertEquals("123456", SettingsActivity.getPassword(add));
        assertEquals(6, SettingsActivity.getPasswordLength(add));
    }

    @Test
    public void changingThePasswordAsksForTheCurrentOneFirstAtItsLengthThenANewOneAtThePickedLength() throws Exception {
        SettingsActivity.savePassword(Host.app(), "2580");
        Activity settings = Host.launch().get();
        Host.click(settings, "password");
        PasswordActivity change = Host.<PasswordActivity>next(settings).get();
        assertEquals("Enter your current password", text(change, IdResources.title));
        // Picking 8 while the current password is asked for leaves that check at the saved 4-digit
        // length; only the new password uses 8.
        pickLength(change, 8);
        type(change, "2580");
        assertEquals("Enter your new password", text(change, IdResources.title));
        type(change, "13572468");
        type(change, "13572468");
        assertEquals("13572468", SettingsActivity.getPassword(change));
    }

    @Test
    public void confirmingThePasswordEndsOnlyOnTheRightOne() throws Exception {
        SettingsActivity.savePassword(Host.app(), "1234");
        PasswordActivity confirm = open(21);
        type(confirm, "4321");
        assertEquals("Wrong password", text(confirm, IdResources.subtitle));
        // A wrong entry here keeps the activity open; only the right one sets RESULT_OK.
        assertFalse(confirm.isFinishing());
        type(confirm, "1234");
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
    }
}
