/*
 * Sends every popup-menu item click to activity.showDialogForMenuItem and always reports the click
 * as handled.
 */
package com.zalvaza.free.editor;

import android.annotation.SuppressLint;
import android.view.MenuItem;
import android.widget.PopupMenu;

@SuppressLint( "NewApi" )
final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener
{
    final EditorActivity activity;

    MenuItemClickListener( EditorActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick( MenuItem item )
    {
        activity.showDialogForMenuItem( item );
        return true;
    }
}
