/*
 * Receives a mode's results: accepted gestures together with the mode id, and rejections with the
 * mode id alone.
 */
package com.zalvaza.free.a;

import android.gesture.Gesture;

public interface GestureCallback {
	
    void onGestureDone(Gesture gesture, int modeId);

    void onModeChanged(int modeId);
    
}
