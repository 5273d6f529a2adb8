/*
 * Applies a colour picked in the time colour dialog to the time text straight away and saves it as
 * time_color, the key setupClockViews reads for the time view.
 */
package com.zalvaza.free.editor;

import android.widget.TextView;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

final class TimeColorListener implements ColorPickerDialog.OnColorChangedListener {

    TimeColorListener(DateTimeDialog dateTimeDialog, TextView time) {
        dialog = dateTimeDialog;
        timeView = time;
    }

    @Override
    public final void onColorChanged(int color) {
        timeView.setTextColor(color);
        EditorPrefs.savePreference(dialog.activity, "time_color", color);
    }

    final DateTimeDialog dialog;
    private final TextView timeView;
}
