/*
 * Connects a gesture overlay to a swappable mode object. Each finished drawing goes to the current
 * mode's matches, then to its notifyAccepted or notifyRejected, and either may replace the mode.
 * The title and subtitle views are optional. The subtitle shows errors with a shake and is cleared
 * when a new drawing starts.
 */
package com.zalvaza.free.a;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.TextView;

import com.zalvaza.free.AnimResources;
import com.zalvaza.free.IdResources;
import com.zalvaza.free.SettingsActivity;

public final class GesturePanel implements GestureOverlayView.OnGesturePerformedListener, GestureOverlayView.OnGesturingListener {

    private TextView subtitle;
    TextView title;
    /**
     * Must be set, through startCreateMode, startRedrawMode or directly, before the first gesture
     * is performed; the modes also reassign it themselves.
     */
    public GestureMode state;
    GestureOverlayView overlay;

    public GesturePanel(View root) {
        this.title = (TextView) root.findViewById(IdResources.title);
        this.subtitle = (TextView) root.findViewById(IdResources.subtitle);
        this.overlay = (GestureOverlayView) root.findViewById(IdResources.gestures_overlay);
        // The stroke colour comes from the settings at construction time, so a later change
        // applies only to panels built afterwards.
        this.overlay.setGestureColor(SettingsActivity.getGestureColor(this.overlay.getContext()));
        this.overlay.addOnGesturingListener(this);
        this.overlay.addOnGesturePerformedListener(this);
    }

    @Override
    public final void onGesturingStarted(GestureOverlayView view) {
        showSubtitle("");
    }

    @Override
    public final void onGesturingEnded(GestureOverlayView view) {
    }

    @Override
    public final void onGesturePerformed(GestureOverlayView view, Gesture gesture) {
        if (this.state.matches(gesture)) {
            this.state.notifyAccepted(gesture);
        } else {
            this.state.notifyRejected();
        }
    }

    public final void startCreateMode(GestureCallback callback) {
        this.state = new CreateState(this, callback);
    }

    public final void startRedrawMode(GestureCallback callback) {
        this.state = new RedrawState(this, callback);
    }

    void showSubtitle(String message) {
        if (this.subtitle != null) {
            this.subtitle.setText(message);
            // An empty message only clears the text. Non-empty text also shakes, and
            // CycleInterpolator(5) plays the shake animation's curve as five back-and-forth
            // cycles.
            if (!message.isEmpty()) {
                Animation animation = AnimationUtils.loadAnimation(this.subtitle.getContext(), AnimResources.shake);
                animation.setInterpolator(new CycleInterpolator(5.0f));
                this.subtitle.startAnimation(animation);
            }
        }
    }
}
