/*
 * Dialog anchored to the slider message that edits its text, colour, size and centring. It holds
 * the activity's slider TextView so every change shows at once, and writes each change to the UI
 * preferences. Done on the keyboard saves the text, the colour button opens a picker, and the size
 * buttons share one SizeAdjustListener. The centring buttons add a layout rule, set a flag and
 * drop the matching stored coordinate.
 */
package com.zalvaza.free.editor;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvaza.free.IdResources;
import com.zalvaza.free.LayoutResources;
import com.zalvaza.free.ResourceIds;
import com.zalvaza.free.SettingsActivity;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

public final class SliderDialog extends AnchoredDialog
    implements View.OnClickListener, TextView.OnEditorActionListener
{
    EditorActivity activity;
    TextView sliderText;

    public SliderDialog( EditorActivity activity, View anchor )
    {
        super( activity, anchor );

        this.activity = activity;
        this.sliderText = (TextView) activity.findViewById( IdResources.slider );

        // The keyboard starts hidden, and the window resizes rather than being covered when the
        // keyboard opens.
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
    }

    @Override
    protected final View createContentView()
    {
        View view = View.inflate( activity, LayoutResources.edit_slider, null );

        // The lookup runs inside the inflated dialog layout, so this EditText is separate from the
        // activity's view with the same id.
        EditText text = (EditText) view.findViewById( IdResources.slider );
        if ( SettingsActivity.isGestureEnabled( activity ) )
        {
            text.setHint( ResourceIds.default_slider_message_gesture );
        }
        else
        {
            text.setHint( ResourceIds.default_slider_message_slide );
        }
        // The raw stored message is shown rather than the default, so an empty field displays the
        // hint instead.
        text.setText( EditorPrefs.getSliderMessage( activity ) );
        text.setOnEditorActionListener( this );

        view.findViewById( IdResources.msg_color ).setOnClickListener( this );
        view.findViewById( IdResources.msg_center_h ).setOnClickListener( this );
        view.findViewById( IdResources.msg_center_v ).setOnClickListener( this );

        SizeAdjustListener sizeAdjustListener = new SizeAdjustListener( this );
        view.findViewById( IdResources.msg_dec ).setOnTouchListener( sizeAdjustListener );
        view.findViewById( IdResources.msg_inc ).setOnTouchListener( sizeAdjustListener );

        return view;
    }

    @Override
    public final boolean onEditorAction( TextView textView, int actionId, KeyEvent keyEvent )
    {
        if ( actionId == EditorInfo.IME_ACTION_DONE )
        {
            EditorPrefs.savePreference( activity, "slider_message", textView.getText().toString() );
            // An empty entry is stored as "" and the slider shows the default message instead.
            sliderText.setText( EditorPrefs.getSliderMessageOrDefault( activity ) );
        }
        // Returning false leaves the Done action unconsumed, so the platform's default handling
        // still runs.
        return false;
    }

    @Override
    public final void onClick( View view )
    {
        int id = view.getId();
        if ( id == IdResources.msg_color )
        {
            ColorPickerDialog colorDialog = new ColorPickerDialog( activity,
                    sliderText.getCurrentTextColor(), activity.getString( ResourceIds.slider_color ) );
            colorDialog.setOnColorChangedListener( new ColorCallback( this ) );
            colorDialog.show();
        }
        else if ( id == IdResources.msg_center_h )
        {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sliderText.getLayoutParams();
            lp.addRule( RelativeLayout.CENTER_HORIZONTAL );
            sliderText.setLayoutParams( lp );

            // Sets msg_h and drops msg_x, the reverse of what PositionSaver stores after a drag.
            SharedPreferences.Editor editor = SettingsActivity.getUiPreferences( activity ).edit();
            editor.putBoolean( "msg_h", true );
            editor.remove( "msg_x" );
            editor.commit();
        }
        else if ( id == IdResources.msg_center_v )
        {
            // Goes through EditorPrefs because vertical centring must also clear bottom alignment.
            EditorPrefs.centerVertically( sliderText );

            SharedPreferences.Editor editor = SettingsActivity.getUiPreferences( activity ).edit();
            editor.putBoolean( "msg_v", true );
            editor.remove( "msg_y" );
            editor.commit();
        }
    }
}
