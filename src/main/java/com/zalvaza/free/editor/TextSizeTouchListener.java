/*
 * Changes the time or date text size while one of DateTimeDialog's four size buttons is held, then
 * saves it. One instance serves all four buttons. onPressStart picks the target view and loads its
 * saved size by button id, and onHold and onRelease use that state.
 */
package com.zalvaza.free.editor;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.zalvaza.free.R;

final class TextSizeTouchListener extends LongPressTouchListener {

    TextSizeTouchListener(DateTimeDialog dateTimeDialog) {
        dialog = dateTimeDialog;
    }

    @Override
    protected final void onPressStart(View view) {
        int id = view.getId();
        if (id == R.id.time_dec || id == R.id.time_inc) {
            textView = (TextView) dialog.activity.findViewById(R.id.time);
            textSize = EditorPrefs.getTimeSize(dialog.activity);
        } else
        if (id == R.id.date_dec || id == R.id.date_inc) {
            textView = (TextView) dialog.activity.findViewById(R.id.date);
            textSize = EditorPrefs.getDateSize(dialog.activity);
        }
    }

    @Override
    protected final void onHold(View view) {
        int id = view.getId();
        if (id == R.id.time_inc || id == R.id.date_inc) {
            // Each onHold call increases the size by one sp: a saved 40 held for three calls shows
            // and stores 43.
            textSize += 1.0F;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        } else
        if (id == R.id.time_dec || id == R.id.date_dec) {
            // Decreases go through EditorPrefs.decrementSize rather than a fixed step.
            textSize = EditorPrefs.decrementSize(textSize);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    @Override
    protected final void onRelease(View view) {
        int id = view.getId();
        // The key follows the button, matching what onPressStart loaded: time_size for the time
        // buttons, date_size for the date buttons.
        if (id == R.id.time_inc || id == R.id.time_dec) {
            EditorPrefs.savePreference(dialog.activity, "time_size", textSize);
        } else
        if (id == R.id.date_inc || id == R.id.date_dec) {
            EditorPrefs.savePreference(dialog.activity, "date_size", textSize);
        }
    }

    final DateTimeDialog dialog;
    private TextView textView;
    private float textSize;
}
