/*
 * Drags an AnchoredDialog vertically by adding the raw-Y movement since the previous event to the
 * window's y offset. lastY is updated on every event, including the press, so the first move is
 * measured from the touch-down point. Returning true consumes every touch on the content view.
 */
package com.zalvaza.free.editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

final class DialogDragListener implements View.OnTouchListener
{
    private int lastY;
    final AnchoredDialog dialog;

    DialogDragListener( AnchoredDialog dialog )
    {
        this.dialog = dialog;
    }

    @SuppressLint( "ClickableViewAccessibility" )
    @Override
    public final boolean onTouch( View view, MotionEvent motionEvent )
    {
        int y = (int) motionEvent.getRawY();

        switch( motionEvent.getAction() )
        {
            case MotionEvent.ACTION_MOVE:
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.y += y - lastY;
                dialog.getWindow().setAttributes( lp );
                break;
        }
        lastY = y;
        return true;
    }
}
