package qlocker.common.utils;

import android.content.Context;
import android.net.Uri;
import android.preference.RingtonePreference;
import android.provider.Settings;
import android.util.AttributeSet;

/**
 * The choice of a sound in the sound settings. It stores the chosen sound's uri under its key, an
 * empty text for silence; with nothing stored, the default notification sound plays.
 */
public class SoundPreference extends RingtonePreference {

    public SoundPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null value means nothing was stored and gives the default notification sound. An empty
     * text gives null, meaning silence. Anything else is parsed as a uri.
     */
    private static Uri toUri(String saved) {
        if (saved == null) {
            return Settings.System.DEFAULT_NOTIFICATION_URI;
        }
        return saved.isEmpty() ? null : Uri.parse(saved);
    }

    /**
     * All three sounds share this one mapping.
     */
    public static Uri lockSoundUri(String saved) {
        return toUri(saved);
    }

    public static Uri unlockSoundUri(String saved) {
        return toUri(saved);
    }

    public static Uri errorSoundUri(String saved) {
        return toUri(saved);
    }
}
