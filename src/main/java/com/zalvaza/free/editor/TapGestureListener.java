/*
 * Opens dialogId from taps on a draggable view. A confirmed single tap counts only if the press
 * lasted less than the tap timeout and dragDistance stayed below 10, so drags do not open it. A
 * double tap opens it whatever the movement.
 */
package com.zalvaza.free.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

final class TapGestureListener extends GestureDetector.SimpleOnGestureListener
{
    final EditorActivity activity;

    private final int dialogId;

    public TapGestureListener( EditorActivity activity, int dialogId )
    {
        this.activity = activity;
        this.dialogId = dialogId;
    }

    @Override
    public final boolean onSingleTapConfirmed( MotionEvent e )
    {
        if ( ( e.getEventTime() - e.getDownTime() ) < ViewConfiguration.getTapTimeout()
                && activity.dragDistance < 10 )
        {
            activity.showDialog( dialogId );
        }
        return true;
    }

    @Override
    public final boolean onDoubleTap( MotionEvent e )
    {
        activity.showDialog( dialogId );
        return true;
    }
}
