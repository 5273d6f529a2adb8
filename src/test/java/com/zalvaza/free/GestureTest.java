/*
 * Tests gesture lock through GestureActivity: creating a gesture by drawing it twice, changing it
 * after checking the current one, turning the lock off, falling back to the recovery password, and
 * moving a gesture from its legacy file. Gestures are strokes of straight segments through corner
 * points, drawn with Host.draw. The extra.GESTURE_STATE extra picks the screen's mode: here 0
 * opens creation, 1 a change that first checks the current gesture, and 21 turning the lock off.
 * Host.unlocks then locks the screen and reports whether a drawn gesture removes the overlay.
 */
package com.zalvaza.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.widget.TextView;

import com.storage.files.FileStorage;
import com.storage.files.LegacyStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {

    private final Host host = new Host();

    @After
    public void stopServices() {
        host.stopServices();
    }

    /**
     * Starts GestureActivity directly in the given state, with no settings screen waiting for its
     * result.
     */
    private static GestureActivity open(int state) throws Exception {
        return Host.<GestureActivity>start(new Intent(Host.app(), GestureActivity.class)
                .putExtra("extra.GESTURE_STATE", state)).get();
    }

    /**
     * Each pair of numbers is a corner; Host.draw sends ten move events per segment and idles a
     * second so the activity can react before the asserts.
     */
    private static void draw(Activity activity, float... corners) {
        Host.draw(activity.findViewById(IdResources.gestures_overlay), corners);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(IdResources.title)).getText().toString();
    }

    private static String subtitle(Activity activity) {
        return ((TextView) activity.findViewById(IdResources.subtitle)).getText().toString();
    }

    @Test
    public void creatingAGestureRefusesAStraightLineAndNeedsAMatchingRedraw() throws Exception {
        PreferenceActivity settings = (PreferenceActivity) Host.launch().get();
        Host.click(settings, "enable_gesture");
        GestureActivity create = Host.<GestureActivity>next(settings).get();
        assertEquals("Create new gesture", title(create));

        // The three points vary by only 4 pixels in y across x 50 to 260, so the activity refuses
        // them as a straight line and shows no preview.
        draw(create, 50, 100, 150, 104, 260, 100);
        assertEquals("Straight line cannot be gesture", subtitle(create));
        assertNull(create.findViewById(IdResources.new_gesture_preview));

        // A valid first drawing shows its preview and a delete icon and asks for a redraw.
        draw(create, Host.GESTURE);
        assertEquals("Redraw new gesture", title(create));
        assertNotNull(create.findViewById(IdResources.new_gesture_preview));
        assertNotNull(create.deleteIcon);

        // WRONG_GESTURE has another shape than GESTURE, so the redraw is refused and the activity
        // stays open.
        draw(create, Host.WRONG_GESTURE);
        assertEquals("Wrong gesture, please try again", subtitle(create));
        assertFalse(create.isFinishing());

        // GESTURE_AGAIN is GESTURE with corners moved by up to 5 pixels, and it must count as the
        // same gesture.
        draw(create, Host.GESTURE_AGAIN);
        assertTrue(create.isFinishing());
        // Handing the result to settings is what checks enable_gesture.
        Host.result(settings, create);
        assertTrue(((CheckBoxPreference) settings.findPreference("enable_gesture")).isChecked());
        // Dropping the cached gesture library makes the unlock below read the gesture from
        // storage, which proves it was saved and not only held in memory.
        Host.newProcess();
        assertTrue(host.unlocks(Host.GESTURE_AGAIN));
    }

    @Test
    public void theDeleteIconStartsTheGestureAgain() throws Exception {
        GestureActivity create = open(0);
        draw(create, Host.GESTURE);
        // The delete icon drops the first drawing and goes back to creation.
        create.deleteIcon.performClick();
        assertNull(create.findViewById(IdResources.new_gesture_preview));
        assertEquals("Create new gesture", title(create));
    }

    @Test
    public void changingTheGestureChecksTheCurrentOneFirst() throws Exception {
        Host.saveGesture(Host.GESTURE);
        GestureActivity change = open(1);
        assertEquals("Draw current gesture", title(change));
        // A wrong current gesture keeps the screen at the check step.
        draw(change, Host.WRONG_GESTURE);
        assertEquals("Draw current gesture", title(change));

        draw(change, Host.GESTURE_AGAIN);
        assertEquals("Create new gesture", title(change));
        // Here WRONG_GESTURE becomes the new gesture; the next stroke is a hand redraw of it,
        // which finishes the change.
        draw(change, Host.WRONG_GESTURE);
        draw(change, 50, 50, 150, 260, 250, 75);
        assertTrue(change.isFinishing());
        // The old gesture no longer unlocks, while another hand copy of the new one does.
        assertFalse(host.unlocks(Host.GESTURE_AGAIN));
        assertTrue(host.unlocks(55, 50, 150, 245, 245, 80));
    }

    @Test
    public void afterAFailedChangeThePasswordIconLeadsToThePasswordAndThenToANewGesture() throws Exception {
        Host.saveGesture(Host.GESTURE);
        SettingsActivity.savePassword(Host.app(), "1234");
        GestureActivity change = open(1);
        draw(change, Host.WRONG_GESTURE);
        // After a failed check, an icon appears at the bottom right; tapping it opens the password
        // screen with extra.PASSWORD_STATE 21.
        Host.icon(change).performClick();

        PasswordActivity password = Host.<PasswordActivity>next(change).get();
        assertEquals(21, password.getIntent().getIntExtra("extra.PASSWORD_STATE", -1));
        Host.type(password.findViewById(IdResources.root), "1234");
        // The right password skips the check, goes straight to creation and removes the icon.
        Host.result(change, password);
        assertEquals("Create new gesture", title(change));
        assertNull(Host.icon(change));
    }

    @Test
    public void turningGestureLockOffNeedsTheGestureOrThePassword() throws Exception {
        Host.saveGesture(Host.GESTURE);
        PreferenceActivity settings = (PreferenceActivity) Host.launch().get();
        Host.click(settings, "enable_gesture");
        GestureActivity off = Host.<GestureActivity>next(settings).get();
        // With a gesture saved, tapping enable_gesture opens the turn-off state 21.
        assertEquals(21, off.getIntent().getIntExtra("extra.GESTURE_STATE", -1));
        draw(off, Host.GESTURE_AGAIN);
        Host.result(settings, off);
        assertFalse(((CheckBoxPreference) settings.findPreference("enable_gesture")).isChecked());
        assertFalse(SettingsActivity.isGestureEnabled(settings));

        Host.saveGesture(Host.GESTURE);
        SettingsActivity.savePassword(Host.app(), "1234");
        off = open(21);
        // The password icon is hidden until a wrong gesture has been drawn.
        assertNull(Host.icon(off));
        draw(off, Host.WRONG_GESTURE);
        Host.icon(off).performClick();
        PasswordActivity password = Host.<PasswordActivity>next(off).get();
        Host.type(password.findViewById(IdResources.root), "1234");
        Host.result(off, password);
        // Here the password alone turns gesture lock off and finishes the screen.
        assertTrue(off.isFinishing());
        assertFalse(SettingsActivity.isGestureEnabled(off));
    }

    @Test
    public void aGestureKeptWhereOlderVersionsStoredItIsMovedAndStillUnlocks() throws Exception {
        // Writes the gesture where LegacyStorage points and turns the lock on directly in the ui
        // preferences, bypassing saveGesture.
        GestureLibrary old = GestureLibraries.fromFile(LegacyStorage.getFile("gesture", Host.app()));
        old.addGesture("gesture", Host.gesture(Host.GESTURE));
        old.save();
        Host.ui().edit().putBoolean("enable_gesture", true).commit();

        // After an unlock, the gesture file has moved from the legacy place to FileStorage's, and
        // the moved gesture still matches.
        assertTrue(host.unlocks(Host.GESTURE_AGAIN));
        assertFalse(LegacyStorage.getFile("gesture", Host.app()).exists());
        assertTrue(FileStorage.getFile("gesture", Host.app()).exists());
    }
}
