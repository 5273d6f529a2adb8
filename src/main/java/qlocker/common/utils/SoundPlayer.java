package qlocker.common.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one sound at a time, a new one stopping the last; a sound that can't be played is
 * skipped.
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
        // The previous player is freed even while it is still playing, so only one sound plays at
        // a time.
        if (player != null) {
            player.release();
        }
        // MediaPlayer.create returns null for a sound it can't play, and that sound is then
        // skipped.
        player = uri == null ? null : MediaPlayer.create(context, uri);
        if (player != null) {
            player.start();
        }
    }

    /**
     * Frees the player; a sound that is playing is freed once it has finished.
     */
    public void release() {
        if (player != null) {
            if (player.isPlaying()) {
                // Releasing now would cut the sound short, so the listener frees the player when
                // the sound ends.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer finished) {
                        finished.release();
                    }
                });
            } else {
                player.release();
            }
            // The reference is dropped either way, so a later play or release never touches the
            // finishing player.
            player = null;
        }
    }
}
