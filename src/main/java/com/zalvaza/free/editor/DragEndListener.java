/*
 * Callback that DragTouchListener calls with the moved view when a drag ends.
 */
package com.zalvaza.free.editor;

import android.view.View;

interface DragEndListener
{
    public void onDragEnd( View view );
}
