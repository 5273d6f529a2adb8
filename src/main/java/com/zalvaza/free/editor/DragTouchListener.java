/*
 * Moves a view inside a RelativeLayout once the finger has travelled at least 10 pixels, by
 * changing its left and top margins. Every event first goes to the gesture detector, so taps can
 * still be recognised. Travel is added up in activity.dragDistance, which TapGestureListener reads
 * to ignore taps that moved. When a drag is released or cancelled, the view's highlight is removed
 * and dragEndListener receives the view.
 */
package com.zalvaza.free.editor;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class DragTouchListener implements View.OnTouchListener
{
    // Last raw touch position
    private int lastX, lastY;
    private boolean dragging;
    private GestureDetector gestureDetector;

    final EditorActivity activity;

    private DragEndListener dragEndListener;

    public DragTouchListener( EditorActivity activity, GestureDetector gestureDetector, DragEndListener dragEndListener )
    {
        this.activity = activity;
        this.gestureDetector = gestureDetector;
        this.dragEndListener = dragEndListener;
    }

    @SuppressLint( "ClickableViewAccessibility" )
    @Override
    public final boolean onTouch( View view, MotionEvent motionEvent )
    {
        // The detector sees every event, including ones that become drags. Tap handling relies on
        // dragDistance to tell them apart.
        gestureDetector.onTouchEvent( motionEvent );

        int x = (int) motionEvent.getRawX();
        int y = (int) motionEvent.getRawY();

        switch( motionEvent.getAction() )
        {
            case MotionEvent.ACTION_DOWN:
                // Each press starts a fresh measurement and a possible new drag.
                activity.dragDistance = 0;
                dragging = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a real drag reports its end, so a plain tap never triggers onDragEnd.
                if ( dragging )
                {
                    AnchoredDialog.setHighlight( view, false );
                    dragEndListener.onDragEnd( view );
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Travel is counted as |dx| + |dy| in raw pixels. Moves of (3,4) and then (2,2)
                // give 7 and then 11, so dragging starts on the second move.
                activity.dragDistance += Math.abs( x - lastX ) + Math.abs( y - lastY );

                if ( dragging )
                {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();

                    // Raw screen coordinates are used so that the view moving under the finger
                    // does not distort the deltas.
                    lp.leftMargin += x - lastX;
                    lp.topMargin += y - lastY;
                    view.setLayoutParams( lp );

                }
                else if ( activity.dragDistance >= 10 )
                {
                    dragging = true;

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    int[] rules = lp.getRules();
                    // While the view is centred or bottom-aligned, its margins do not give its
                    // position. Its on-screen location is converted to an offset inside the parent
                    // so it does not jump: a view at screen (200, 900) in a parent at (0, 50) gets
                    // left 200 and top 850.
                    if ( rules[RelativeLayout.CENTER_HORIZONTAL] != 0
                            || rules[RelativeLayout.CENTER_VERTICAL] != 0
                            || rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0 )
                    {
                        int[] newOffset = new int[2];

                        int[] loc = new int[2];
                        view.getLocationOnScreen( loc );
                        int[] parentLoc = new int[2];
                        ( (View) view.getParent() ).getLocationOnScreen( parentLoc );

                        newOffset[0] = loc[0] - parentLoc[0];
                        newOffset[1] = loc[1] - parentLoc[1];

                        lp.addRule( RelativeLayout.CENTER_HORIZONTAL, 0 );
                        lp.addRule( RelativeLayout.CENTER_VERTICAL, 0 );
                        lp.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM, 0 );

                        // The bottom margin only applied while the view was aligned to the
                        // parent's bottom.
                        lp.bottomMargin = 0;

                        lp.leftMargin = newOffset[0];
                        lp.topMargin = newOffset[1];

                        view.setLayoutParams( lp );
                    }

                    AnchoredDialog.setHighlight( view, true );
                }
                break;
        }
        // Stored on every event, including the press, so the first move is measured from the
        // touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }
}
