/*
 * Floats a full-width dialog just above or below an anchor view, with no dimming behind it. It
 * highlights the anchor while open and lets the user drag the window up and down. Subclasses build
 * the content in createContentView. onCreate wraps that view with a DialogDragListener and
 * stretches it to the parent's width. The constructor registers the dialog as its own show and
 * dismiss listener, so onShow places the window and highlights the anchor, and onDismiss removes
 * the highlight.
 */
package com.zalvaza.free.editor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalvaza.free.DrawableResources;

import qlocker.common.utils.PrefHelper;

public abstract class AnchoredDialog extends Dialog
        implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener
{
    View anchor;

    public AnchoredDialog( Context context, View anchor )
    {
        super( context );

        requestWindowFeature( Window.FEATURE_NO_TITLE );
        // Clearing the dim flag keeps the screen behind the dialog at full brightness while it is
        // open.
        getWindow().clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND );

        setCanceledOnTouchOutside( true );

        // Replacing either listener elsewhere would stop the positioning and the highlight,
        // because both run only through these callbacks.
        setOnShowListener( this );
        setOnDismissListener( this );

        this.anchor = anchor;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        View content = createContentView();
        // Dragging anywhere on the content shifts the window's y offset, which onShow first set
        // from the anchor.
        content.setOnTouchListener( new DialogDragListener( this ) );
        setContentView( content );

        // The attributes are set after setContentView, so the width and height apply to the
        // content just installed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes( lp );
    }

    protected abstract View createContentView();

    @Override
    public void onShow( DialogInterface dialog )
    {
        // This runs before the null check because setHighlight itself does nothing for a null
        // anchor.
        setHighlight( anchor, true );

        if ( anchor != null )
        {
            // Position window based on anchor view

            getWindow().setGravity( Gravity.TOP );

            WindowManager.LayoutParams lp = getWindow().getAttributes();

            // Space left below the anchor inside its parent. With a parent 1000 high and an anchor
            // from 300 to 400, 600 >= 300, so the window goes below at y = 400. With an anchor
            // from 800 to 900, 100 < 800, so the window goes above at 800 minus the decor height.
            int bottom = ( (View) anchor.getParent() ).getHeight() - anchor.getBottom();
            if ( bottom >= anchor.getTop() )
            {
                lp.y = anchor.getBottom();
            }
            else
            {
                View window = getWindow().getDecorView();
                lp.y = anchor.getTop() - window.getHeight();
            }

            // The && binds tighter than ||. The shift therefore always applies on KitKat or later,
            // and on Jelly Bean before KitKat only when show_status_bar is false. If the platform
            // dimension is not found (id 0), the offset is left unchanged.
            if ( Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT
                    || Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT
                    && !PrefHelper.getBoolean( getContext(), "show_status_bar", true ) )
            {
                Resources resources = getContext().getResources();
                int statusBarId = resources.getIdentifier( "status_bar_height", "dimen", "android" );
                lp.y -= statusBarId > 0 ? resources.getDimensionPixelSize( statusBarId ) : 0;
            }

            getWindow().setAttributes( lp );
        }
    }

    /**
     * Also used by DragTouchListener to mark a view while it is being dragged.
     */
    public static void setHighlight( View anchor, boolean highlight )
    {
        if ( anchor != null )
        {
            if ( highlight )
            {
                anchor.setBackgroundResource( DrawableResources.highlight );
            }
            else
            {
                // A transparent colour removes the highlight drawable.
                anchor.setBackgroundColor( Color.TRANSPARENT );
            }
        }
    }

    @Override
    public void onDismiss( DialogInterface dialog )
    {
        setHighlight( anchor, false );
    }
}
