/*
 * Applies a colour picked in the date colour dialog to the date text at once and saves it as
 * date_color, the key setupClockViews reads on the next build.
 */
package com.zalvaza.free.editor;

import android.widget.TextView;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

final class DateColorListener implements ColorPickerDialog.OnColorChangedListener {

    DateColorListener(DateTimeDialog dateTimeDialog, TextView date) {
        dialog = dateTimeDialog;
        dateView = date;
    }

    @Override
    public final void onColorChanged(int color) {
        dateView.setTextColor(color);
        EditorPrefs.savePreference(dialog.activity, "date_color", color);
    }

    final DateTimeDialog dialog;
    private final TextView dateView;
}
