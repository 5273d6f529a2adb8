/*
 * Opens the sound settings through the main screen's "sound_settings" preference and checks that
 * the free subclass shows a banner and four rows. It checks that a lock sound returned by the
 * ringtone picker plays when host.lockNow locks the device, and that with sound switched off
 * neither locking nor unlocking plays anything.
 */
package com.zalvaza.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceActivity;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

    private final Host host = new Host();

    @After
    public void stopServices() {
        host.stopServices();
    }

    private static Activity soundSettings() throws Exception {
        Activity settings = Host.launch().get();
        Host.click(settings, "sound_settings");
        return Host.next(settings).get();
    }

    @Test
    public void theLockSoundChosenInTheSoundSettingsPlaysAtLock() throws Exception {
        Activity sounds = soundSettings();
        assertEquals(SettingsSoundActivityFree.class, sounds.getClass());
        assertNotNull(Host.find(sounds.getWindow().getDecorView(), AdView.class));
        ListAdapter list = ((PreferenceActivity) sounds).getListView().getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(String.valueOf(((android.preference.Preference) list.getItem(i)).getTitle()));
        }
        assertEquals(Arrays.asList("Sound", "Lock sound", "Unlock sound", "Error sound"), titles);

        Host.click(sounds, "lock_sound");
        // The system picker is not run; its result is handed straight back as if Host.LOCK_SOUND
        // had been picked.
        ShadowActivity.IntentForResult picker = shadowOf(sounds).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        shadowOf(sounds).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse(Host.LOCK_SOUND)));

        host.lockNow();
        // playedSounds lists each sound played, so exactly one lock sound is expected.
        assertEquals(Arrays.asList(Host.LOCK_SOUND), host.playedSounds());
    }

    @Test
    public void withSoundOffNothingPlays() throws Exception {
        // Sounds are chosen first, so the empty list at the end comes from the enable_sound click
        // and not from having no sounds set.
        Host.chooseSounds();
        Host.click(soundSettings(), "enable_sound");
        host.lockNow();
        // Dragging across the lock screen's ViewPager unlocks it, which the empty overlay list
        // then confirms.
        Host.draw(Host.find(Host.overlays().get(0), ViewPager.class), 10, 200, 400, 200);
        assertEquals(Collections.emptyList(), Host.overlays());
        assertEquals(Collections.emptyList(), host.playedSounds());
    }
}
