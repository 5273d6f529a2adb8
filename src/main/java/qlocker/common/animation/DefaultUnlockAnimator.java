/*
 * Looks up the animator resource named by the lock screen, plays it on the lock screen's view, and
 * relays start and cancel to the lock screen. It is its own animator listener. The end callback
 * runs only if the animation ends without being cancelled. On cancel, the view's alpha goes back
 * to 1 first.
 */
package qlocker.common.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

import qlocker.common.LockerBase;
import qlocker.common.UnlockAnimator;

/**
 * Plays the animator resource that the lock screen's getUnlockAnimationName names.
 */
public class DefaultUnlockAnimator extends AnimatorListenerAdapter implements UnlockAnimator {

    private final LockerBase mLocker;
    private Animator mAnimator;
    private View mView;
    private Runnable mOnEnd;
    private boolean mCancelled;

    public DefaultUnlockAnimator(LockerBase locker) {
        mLocker = locker;
    }

    @Override
    public void start(View view, Runnable onEnd) {
        Context context = mLocker.mContext;
        // getIdentifier returns 0 when the app package has no animator of that name, and
        // loadAnimator then throws.
        int id = context.getResources().getIdentifier(mLocker.getUnlockAnimationName(), "animator", context.getPackageName());
        mView = view;
        mOnEnd = onEnd;
        mAnimator = AnimatorInflater.loadAnimator(context, id);
        mAnimator.setTarget(view);
        mAnimator.addListener(this);
        mAnimator.start();
    }

    @Override
    public void cancel() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        mLocker.onUnlockAnimationStart();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Animator calls onAnimationEnd after onAnimationCancel, so this flag is what stops onEnd
        // from running.
        mCancelled = true;
        mView.setAlpha(1f);
        mLocker.onUnlockAnimationCancel();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!mCancelled) {
            mOnEnd.run();
        }
    }
}
