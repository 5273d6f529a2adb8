package com.zalvaza.free.editor;

import android.widget.TextView;

/**
 * Applies a colour chosen in the picker to the date view and saves it under date_color.
 */
final class DateColorListener implements net.margaritov.preference.colorpicker.d {

    DateColorListener(DateTimeDialog datetimedialog, TextView textview) {
        dialog = datetimedialog;
        dateView = textview;
    }

    @Override
    public final void a(int i) {
        dateView.setTextColor(i);
        EditorPrefs.savePreference(dialog.activity, "date_color", i);
    }

    final DateTimeDialog dialog;
    private final TextView dateView;
}
