/*
 * Verification mode: a drawing is accepted only when it has the expected stroke count and the
 * library's best match is the entry named gesture, scoring above 2. The two-argument constructor
 * checks against the stored library and the saved stroke count. The five-argument one takes any
 * library, count and title, as CreateState uses to confirm a new gesture.
 */
package com.zalvaza.free.a;

import android.gesture.Gesture;
import android.gesture.GestureLibrary;

class RedrawState extends GestureMode {
    private GestureLibrary library;
    private int strokeCount;
	final GesturePanel panel;

    public RedrawState(GesturePanel owner, GestureCallback callback) {
        this(owner, callback, GestureStorage.getLibrary(owner.overlay.getContext()), GestureStorage.getStrokeCount(owner.overlay.getContext()), "Draw current gesture");
    }

    public RedrawState(GesturePanel owner, GestureCallback callback, GestureLibrary library, int strokesCount, String message) {
        super(owner, callback);
        this.panel = owner;
        if (this.panel.title != null) {
            this.panel.title.setText(message);
        }
        this.library = library;
        this.strokeCount = strokesCount;
    }

    @Override
    final boolean matches(Gesture gesture) {
        return GestureStorage.isMatch(this.library, this.strokeCount, gesture);
    }

    @Override
    void notifyAccepted(Gesture predictedGesture) {
        super.notifyAccepted(predictedGesture);
        // Clears any earlier error text, and runs after the callback has already been told.
        this.panel.showSubtitle("");
    }

    @Override
    final void notifyRejected() {
        super.notifyRejected();
        this.panel.showSubtitle("Wrong gesture, please try again");
    }

    @Override
    int getModeId() {
        return 2;
    }
}
