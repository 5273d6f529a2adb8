/*
 * Applies the colour picked in SliderDialog's colour picker to the activity's slider text at once,
 * and stores it under "slider_color".
 */
package com.zalvaza.free.editor;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

final class ColorCallback implements ColorPickerDialog.OnColorChangedListener
{
    final SliderDialog owner;

    ColorCallback( SliderDialog owner )
    {
        this.owner = owner;
    }

    @Override
    public final void onColorChanged( int color )
    {
        owner.sliderText.setTextColor( color );

        EditorPrefs.savePreference( owner.activity, "slider_color", color );
    }
}
