/*
 * First step of setting a new gesture. A drawing is accepted only if it does not closely match a
 * temporary library copied from a bundled raw resource. The accepted drawing is added to that
 * library, and the panel moves to a redraw mode that must confirm it with the same stroke count.
 */
package com.zalvaza.free.a;

import android.gesture.Gesture;
import android.gesture.GestureLibrary;

final class CreateState extends GestureMode {
    
	final GesturePanel panel;
    private GestureLibrary library;

    public CreateState(GesturePanel owner, GestureCallback callback) {
        super(owner, callback);
        this.panel = owner;
        if (this.panel.title != null) {
            this.panel.title.setText("Create new gesture");
        }
        this.panel.showSubtitle("");
        // Each construction copies the raw resource over the temporary file again, so entries
        // added by earlier attempts are dropped.
        this.library = GestureStorage.loadTempLibrary(this.panel.overlay.getContext());
    }

    @Override
    final boolean matches(Gesture gesture) {
        // The test is inverted: a single-stroke drawing scoring above 5 is rejected, and any
        // multi-stroke drawing passes because matchesSingle returns false for it.
        return !GestureStorage.matchesSingle(this.library, gesture);
    }

    @Override
    final void notifyAccepted(Gesture predictedGesture) {
        super.notifyAccepted(predictedGesture);
        GestureStorage.addToLibrary(this.library, predictedGesture);
        // Confirmation uses this same in-memory library, so a redraw is compared against the
        // bundled entries and the new drawing together.
        this.panel.state = new RedrawState(this.panel, this.callback, this.library, predictedGesture.getStrokesCount(), "Redraw new gesture");
    }

    @Override
    final void notifyRejected() {
        super.notifyRejected();
        this.panel.showSubtitle("Straight line cannot be gesture");
    }

    @Override
    final int getModeId() {
        return 0;
    }
}
