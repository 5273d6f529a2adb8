package qlocker.common.passcode;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

/**
 * The lock screen's recovery keypad: a PasscodePanel in confirm mode.
 */
public final class PasscodeController extends PasscodePanel {

    public PasscodeController(View root) {
        super(root);
    }

    /**
     * Asks for the saved passcode; messages are the title and the mismatch error.
     */
    public void bind(String passcode, PasscodeListener listener, String[] messages) {
        startConfirmMode(passcode, listener, messages);
    }

    /**
     * The key click, at the default volume: the app's own sound setting decides whether it plays.
     */
    public static void playKeySound(Context context) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK, -1f);
    }
}
