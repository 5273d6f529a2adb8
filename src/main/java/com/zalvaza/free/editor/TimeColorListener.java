package com.zalvaza.free.editor;

import android.widget.TextView;

/**
 * Applies a colour chosen in the picker to the time view and saves it under time_color.
 */
final class TimeColorListener implements net.margaritov.preference.colorpicker.d {

    TimeColorListener(DateTimeDialog dateTimeDialog, TextView time) {
        dialog = dateTimeDialog;
        timeView = time;
    }

    @Override
    public final void a(int i) {
        timeView.setTextColor(i);
        EditorPrefs.savePreference(dialog.activity, "time_color", i);
    }

    final DateTimeDialog dialog;
    private final TextView timeView;
}
