package qlocker.common;

import android.view.View;

/**
 * LockerService starts it on unlock and cancels it on screen-off or destroy.
 */
public interface UnlockAnimator {

    /**
     * Plays the unlock animation on the lock screen's view, then runs onEnd.
     */
    void start(View view, Runnable onEnd);

    /**
     * Cuts the animation short: the view is shown again and onEnd does not run.
     */
    void cancel();
}
