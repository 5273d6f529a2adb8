package qlocker.common.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one sound at a time; a sound that can't be played is skipped.
 */
public class SoundPlayer {

    private final Context context;
    private MediaPlayer player;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    /**
     * @param uri the sound, or null for none
     */
    public void play(Uri uri) {
        release();
        if (uri != null) {
            player = MediaPlayer.create(context, uri);
            if (player != null) {
                player.start();
            }
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
