/*
 * Asks for the current gesture. Once it matches, the callback gets mode id 1, and the panel's
 * state is replaced with a new CreateState so a new gesture can be drawn.
 */
package com.zalvaza.free.a;

import android.gesture.Gesture;

public final class ResetState extends RedrawState {
    final GesturePanel gesturePanel;

    public ResetState(GesturePanel owner, GestureCallback callback) {
        super(owner, callback);
        this.gesturePanel = owner;
    }

    @Override
    final void notifyAccepted(Gesture predictedGesture) {
        super.notifyAccepted(predictedGesture);
        this.gesturePanel.state = new CreateState(this.gesturePanel, this.callback);
    }

    @Override
    final int getModeId() {
        return 1;
    }
}
