/*
 * Repeat step of LongPressTouchListener: it calls onHold on the pressed view, reschedules itself
 * after 150 ms, and marks the press as long so the release adds no extra onHold. The loop runs
 * until the listener removes the callback on up or cancel.
 */
package com.zalvaza.free.editor;

final class RepeatRunnable implements Runnable
{
    final LongPressTouchListener owner;

    RepeatRunnable( LongPressTouchListener owner )
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        owner.onHold( owner.pressedView );
        owner.handler.postDelayed( owner.repeatRunnable, 150 );
        owner.longPressed = true;
    }
}
