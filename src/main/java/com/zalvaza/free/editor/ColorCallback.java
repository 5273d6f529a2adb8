package com.zalvaza.free.editor;

/**
 * Applies the colour chosen in the picker to the slider text and saves it.
 */
final class ColorCallback implements net.margaritov.preference.colorpicker.d
{
    final SliderDialog owner;

    ColorCallback( SliderDialog owner )
    {
        this.owner = owner;
    }

    @Override
    public final void a( int color )
    {
        owner.sliderText.setTextColor( color );

        EditorPrefs.savePreference( owner.activity, "slider_color", color );
    }
}
