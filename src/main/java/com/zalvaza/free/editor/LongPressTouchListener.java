package com.zalvaza.free.editor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Calls onHold once on a short press, or repeatedly during a long press, and always calls
 * onRelease at the end. A cancelled short press calls no onHold.
 */
public abstract class LongPressTouchListener implements View.OnTouchListener
{
    Handler handler = new Handler();
    Runnable repeatRunnable = new RepeatRunnable( this );

    boolean longPressed;
    View pressedView;

    @SuppressLint( "ClickableViewAccessibility" )
    @Override
    public boolean onTouch( View view, MotionEvent motionEvent )
    {
        switch( motionEvent.getAction() )
        {
            case MotionEvent.ACTION_DOWN:
                // If the finger stays down past the long-press timeout, RepeatRunnable starts
                // repeating onHold.
                handler.postDelayed( repeatRunnable, ViewConfiguration.getLongPressTimeout() );
                pressedView = view;
                onPressStart( view );
                view.setPressed( true );
                longPressed = false;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks( repeatRunnable );
                // A short press gets exactly one onHold on release; a long press has already had
                // its repeats, and a cancelled press gets none.
                if ( !longPressed && motionEvent.getAction() == MotionEvent.ACTION_UP )
                {
                    onHold( pressedView );
                }
                onRelease( pressedView );
                view.setPressed( false );
                break;
        }

        return true;
    }

    protected abstract void onPressStart( View view );

    protected abstract void onHold( View view );
    protected abstract void onRelease( View view );
}
