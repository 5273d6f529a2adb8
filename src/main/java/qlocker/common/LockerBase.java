package qlocker.common;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The lock screen that LockerService shows. A subclass is built on the inflated "locker" layout.
 */
public abstract class LockerBase {

    public final Context mContext;

    /**
     * LockerService builds subclasses by reflection through this constructor, so each needs a
     * public (ViewGroup) constructor.
     */
    public LockerBase(ViewGroup lockScreen) {
        // DefaultUnlockAnimator resolves the animator resource through this context.
        mContext = lockScreen.getContext();
    }

    protected abstract void onScreenOn();

    protected abstract void onScreenOff();

    /**
     * Frees what the lock screen holds; called once it has been removed.
     */
    public void recycle() {
    }

    public abstract UnlockAnimator getUnlockAnimator();

    /**
     * Names the animator resource that the unlock plays.
     */
    public abstract String getUnlockAnimationName();

    public abstract void onUnlockAnimationStart();

    public abstract void onUnlockAnimationCancel();
}
