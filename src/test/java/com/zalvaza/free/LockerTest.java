/*
 * Tests the lock screen itself: when it appears, what it shows, how swipe, gesture and password
 * unlock it, and which sounds play. The screen locks through the settings screen's lock item or a
 * screen-off broadcast. Host.runServices then runs the services the app started, and the lock
 * screen is the only overlay window. Sounds are checked through Host, which records each
 * MediaPlayer the app creates and matches its data source against the three chosen sound uris.
 */
package com.zalvaza.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.gesture.GestureOverlayView;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LockerTest {

    private final Host host = new Host();

    @After
    public void stopServices() {
        host.stopServices();
    }

    /**
     * Taps the settings lock item and runs the started services; exactly one overlay must exist,
     * and it is returned as the lock screen.
     */
    private View lockNow() throws Exception {
        Activity settings = Host.launch().get();
        Host.click(settings, "lock");
        host.runServices();
        assertEquals(1, Host.overlays().size());
        return Host.overlays().get(0);
    }

    @Test
    public void turnedOnTheLockerShowsTheLockScreenWhenTheScreenGoesOffUntilTurnedOff() throws Exception {
        Activity settings = Host.launch().get();
        Host.click(settings, "enable_locker");
        host.runServices();
        // Turning the locker on shows nothing until the screen goes off.
        assertTrue(Host.overlays().isEmpty());

        host.screenOff();
        // Texts come in tree order: the time as two digits, a colon and two digits, then the date
        // in the first DateFormats pattern, then the slide hint.
        List<String> texts = Host.texts(Host.overlays().get(0));
        assertTrue(texts.get(0), texts.get(0).matches("\\d\\d:\\d\\d"));
        assertEquals(new SimpleDateFormat("EEEE, MMMM d").format(new Date()), texts.get(1));
        assertEquals("Slide to unlock", texts.get(2));

        // A second tap turns the locker off; once the stopped services are destroyed, a screen-off
        // shows nothing.
        Host.click(settings, "enable_locker");
        host.runServices();
        assertTrue(Host.overlays().isEmpty());
        host.screenOff();
        assertTrue(Host.overlays().isEmpty());
    }

    @Test
    public void swipingTheCentrePageAwayUnlocksWithTheUnlockSoundWhichPlaysToItsEnd() throws Exception {
        Host.chooseSounds();
        View lockScreen = lockNow();
        assertEquals(Arrays.asList(Host.LOCK_SOUND), host.playedSounds());

        // Swipes across the ViewPager from x 10 to 400 at y 200, moving the centre page away.
        Host.draw(Host.find(lockScreen, ViewPager.class), 10, 200, 400, 200);
        assertTrue(Host.overlays().isEmpty());
        // The unlock sound is still STARTED after the overlay is gone, and after SOUND_LENGTH,
        // 1500 ms, it reaches END, so unlocking does not cut it short.
        assertEquals(Arrays.asList(Host.UNLOCK_SOUND), host.sounds(ShadowMediaPlayer.State.STARTED));
        Host.idle(Host.SOUND_LENGTH);
        assertEquals(Arrays.asList(Host.UNLOCK_SOUND), host.sounds(ShadowMediaPlayer.State.END));
    }

    @Test
    public void aLockScreenThatTheSystemRestartsDoesNotPlayTheLockSoundAgain() throws Exception {
        Host.chooseSounds();
        lockNow();
        // Clears the recorded players so that only sounds from the restart count.
        host.playedSounds();

        // restartServices removes the windows and receivers and restarts each service with a null
        // intent and START_FLAG_RETRY; the lock screen must come back without the lock sound.
        host.restartServices();
        assertEquals(1, Host.overlays().size());
        assertEquals(Collections.emptyList(), host.playedSounds());
    }

    @Test
    public void turningTheLockerOffWithAGestureSetAsksForTheGestureFirst() throws Exception {
        Host.saveGesture(Host.GESTURE);
        Activity settings = Host.launch().get();
        Host.click(settings, "enable_locker");
        host.runServices();

        // With a gesture saved, turning the locker off first opens GestureActivity in state 24 and
        // leaves the box checked until it answers.
        Host.click(settings, "enable_locker");
        CheckBoxPreference enabled = (CheckBoxPreference) ((PreferenceActivity) settings).findPreference("enable_locker");
        assertTrue(enabled.isChecked());
        GestureActivity gesture = Host.<GestureActivity>next(settings).get();
        assertEquals(24, gesture.getIntent().getIntExtra("extra.GESTURE_STATE", -1));
        // With a password saved, a wrong gesture makes the password icon appear.
        SettingsActivity.savePassword(Host.app(), "1234");
        Host.draw(gesture.findViewById(IdResources.gestures_overlay), Host.WRONG_GESTURE);
        assertFalse(gesture.isFinishing());
        assertNotNull(Host.icon(gesture));
        Host.draw(gesture.findViewById(IdResources.gestures_overlay), Host.GESTURE_AGAIN);
        assertTrue(gesture.isFinishing());

        // Only after the result is handed back and the services run is the box unchecked and the
        // screen no longer locks.
        Host.result(settings, gesture);
        host.runServices();
        assertFalse(enabled.isChecked());
        host.screenOff();
        assertTrue(Host.overlays().isEmpty());
    }

    @Test
    public void theRightGestureUnlocks() throws Exception {
        Host.saveGesture(Host.GESTURE);
        assertTrue(host.unlocks(Host.GESTURE_AGAIN));
    }

    @Test
    public void aWrongGesturePlaysTheErrorSoundAndOffersTheRecoveryPasswordWhichUnlocks() throws Exception {
        Host.saveGesture(Host.GESTURE);
        SettingsActivity.savePassword(Host.app(), "1234");
        Host.chooseSounds();
        View lockScreen = lockNow();
        host.playedSounds();

        // A wrong gesture plays the error sound and shows a toggle with the password drawable.
        Host.draw(Host.find(lockScreen, GestureOverlayView.class), Host.WRONG_GESTURE);
        assertEquals(Arrays.asList(Host.ERROR_SOUND), host.playedSounds());
        ImageView toggle = (ImageView) Host.find(lockScreen, view -> view instanceof ImageView && view.hasOnClickListeners());
        assertEquals(DrawableResources.password, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        // The toggle swaps the gesture pad for the keypad and now shows the gesture drawable.
        toggle.performClick();
        assertNull(Host.find(lockScreen, GestureOverlayView.class));
        assertEquals(DrawableResources.gesture, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // A wrong code plays the error sound and keeps the lock; the right code, after a second's
        // idle, removes the overlay.
        Host.type(lockScreen, "1111");
        assertEquals(Arrays.asList(Host.ERROR_SOUND), host.playedSounds());
        assertEquals(1, Host.overlays().size());
        Host.type(lockScreen, "1234");
        Host.idle(1000);
        assertTrue(Host.overlays().isEmpty());
    }
}
