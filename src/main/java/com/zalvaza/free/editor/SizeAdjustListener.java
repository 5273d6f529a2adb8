/*
 * Resizes the slider text while the increase or decrease button is pressed. It reads the stored
 * size at press start, steps it by 1 sp on each onHold, applies the size live, and saves it once
 * on release. A stored 20 with three holds on increase saves 23. A decrease stops at a size that
 * would reach 0.
 */
package com.zalvaza.free.editor;

import android.util.TypedValue;
import android.view.View;

import com.zalvaza.free.IdResources;

final class SizeAdjustListener extends LongPressTouchListener
{
    private float sliderSize;
    final SliderDialog owner;

    SizeAdjustListener( SliderDialog owner )
    {
        this.owner = owner;
    }

    @Override
    protected final void onPressStart( View view )
    {
        sliderSize = EditorPrefs.getSliderSize( owner.activity );
    }

    @Override
    protected final void onHold( View view )
    {
        int id = view.getId();
        if ( id == IdResources.msg_inc )
        {
            sliderSize += 1;
            owner.sliderText.setTextSize( TypedValue.COMPLEX_UNIT_SP, sliderSize );
        }
        else if ( id == IdResources.msg_dec )
        {
            sliderSize = EditorPrefs.decrementSize( sliderSize );
            owner.sliderText.setTextSize( TypedValue.COMPLEX_UNIT_SP, sliderSize );
        }
    }

    @Override
    protected final void onRelease( View view )
    {
        EditorPrefs.savePreference( owner.activity, "slider_size", sliderSize );
    }
}
