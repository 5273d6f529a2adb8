/*
 * Stores a dragged view's left and top margins as msg_x and msg_y when the drag ends. It also
 * removes the msg_h and msg_v centring flags. These are the same keys SliderDialog's centring
 * buttons set and clear the other way round.
 */
package com.zalvaza.free.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalvaza.free.SettingsActivity;

final class PositionSaver implements DragEndListener
{
    final EditorActivity activity;

    PositionSaver( EditorActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onDragEnd( View view )
    {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();

        savePosition( activity, lp.leftMargin, lp.topMargin );
    }

    private static void savePosition( EditorActivity activity, int x, int y )
    {
        SharedPreferences.Editor editor = SettingsActivity.getUiPreferences( activity ).edit();

        editor.putInt( "msg_x", x );
        editor.putInt( "msg_y", y );

        editor.remove( "msg_h" );
        editor.remove( "msg_v" );

        editor.commit();
    }
}
