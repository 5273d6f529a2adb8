/*
 * Base for the panel's modes. Subclasses decide acceptance in matches and supply the id, and the
 * default notify methods forward accepted gestures and rejections to the callback, tagged with
 * that id.
 */
package com.zalvaza.free.a;

import android.gesture.Gesture;

public abstract class GestureMode {
	
    final GesturePanel owner;
    protected GestureCallback callback;

    public GestureMode(GesturePanel owner, GestureCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    abstract int getModeId();

    abstract boolean matches(Gesture gesture);

    void notifyAccepted(Gesture predictedGesture) {
        this.callback.onGestureDone(predictedGesture, getModeId());
    }

    void notifyRejected() {
        this.callback.onModeChanged(getModeId());
    }
}
