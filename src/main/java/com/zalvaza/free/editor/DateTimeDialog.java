/*
 * Builds the date and time settings panel and applies each change both to the live views in
 * EditorActivity and to stored preferences. The centre buttons re-anchor the dt block and replace
 * a stored coordinate with a centring flag. The colour buttons open a picker whose listener
 * recolours the text and saves the colour. The four size buttons share one TextSizeTouchListener.
 * The time format checkbox and the date format spinner update the shared ClockUpdater and save the
 * new value.
 */
package com.zalvaza.free.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvaza.free.R;
import com.zalvaza.free.SettingsActivity;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import qlocker.common.utils.DateFormats;

public final class DateTimeDialog extends AnchoredDialog
        implements
            android.view.View.OnClickListener,
            android.widget.AdapterView.OnItemSelectedListener,
            android.widget.CompoundButton.OnCheckedChangeListener {

    public DateTimeDialog(EditorActivity editor, View anchor) {
        super(editor, anchor);
        activity = editor;
    }

    @Override
    protected final View createContentView() {
        View view = View.inflate(activity, R.layout.edit_date_time, null);
        view.findViewById(R.id.dt_center_h).setOnClickListener(this);
        view.findViewById(R.id.dt_center_v).setOnClickListener(this);
        view.findViewById(R.id.time_color).setOnClickListener(this);
        view.findViewById(R.id.date_color).setOnClickListener(this);
        TextSizeTouchListener textSizeTouchHandler = new TextSizeTouchListener(this);
        view.findViewById(R.id.time_dec).setOnTouchListener(textSizeTouchHandler);
        view.findViewById(R.id.time_inc).setOnTouchListener(textSizeTouchHandler);
        view.findViewById(R.id.date_dec).setOnTouchListener(textSizeTouchHandler);
        view.findViewById(R.id.date_inc).setOnTouchListener(textSizeTouchHandler);

        CheckBox timeFormat = (CheckBox) view.findViewById(R.id.time_format);
        timeFormat.setChecked(EditorPrefs.isTimeFormat(activity));
        timeFormat.setOnCheckedChangeListener(this);

        Spinner dateFormat = (Spinner) view.findViewById(R.id.date_format);
        ArrayAdapter adapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_item, DateFormats.getSamples(activity));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateFormat.setAdapter(adapter);
        // The stored format is the spinner index written as a decimal string, and parseInt throws
        // NumberFormatException if it is not one. An index beyond the sample list is left
        // unselected instead of being passed to setSelection.
        int position = Integer.parseInt(EditorPrefs.getDateFormat(activity));
        if (position < adapter.getCount()) {
            dateFormat.setSelection(position);
        }
        dateFormat.setOnItemSelectedListener(this);

        return view;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Each branch first adjusts the live layout, then commits the matching preference change
        // through a single editor.
        if (id == R.id.dt_center_h) {
            View dt = activity.findViewById(R.id.dt);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) dt.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            dt.setLayoutParams(lp);
            SharedPreferences.Editor prefsEditor = SettingsActivity.getUiPreferences(activity).edit();
            prefsEditor.putBoolean("dt_h", true);
            // Removing dt_x matters because setupClockViews uses a stored dt_x before it falls
            // back to horizontal centring.
            prefsEditor.remove("dt_x");
            prefsEditor.commit();
        } else if (id == R.id.dt_center_v) {
            EditorPrefs.centerVertically(activity.findViewById(R.id.dt));
            SharedPreferences.Editor prefsEditor = SettingsActivity.getUiPreferences(activity).edit();
            prefsEditor.putBoolean("dt_v", true);
            // setupClockViews checks dt_y first and honours dt_v only when dt_y is absent, so the
            // stored coordinate must be removed.
            prefsEditor.remove("dt_y");
            prefsEditor.commit();
        } else if (id == R.id.time_color) {
            TextView time = (TextView) activity.findViewById(R.id.time);
            // The picker opens on the colour the time view currently shows.
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(
                    activity, time.getCurrentTextColor(), activity.getString(R.string.time_color));
            // The listener applies the chosen colour and saves it.
            colorPickerDialog.setOnColorChangedListener(new TimeColorListener(this, time));
            colorPickerDialog.show();
        } else if (id == R.id.date_color) {
            TextView date = (TextView) activity.findViewById(R.id.date);
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(
                    activity, date.getCurrentTextColor(), activity.getString(R.string.date_color));
            colorPickerDialog.setOnColorChangedListener(new DateColorListener(this, date));
            colorPickerDialog.show();
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.time_format) {
            // The live clock is updated first so the change shows at once; the saved value is what
            // setupClockViews passes to ClockUpdater next time.
            activity.clockViews.setTimeFormat(isChecked);
            EditorPrefs.savePreference(activity, "time_format", isChecked);
        }
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (parent.getId() == R.id.date_format) {
            // The position itself is what gets stored: choosing the third sample saves "2", which
            // createContentView parses back to reselect it.
            String format = String.valueOf(position);
            activity.clockViews.setDateFormat(format);
            EditorPrefs.savePreference(activity, "date_format2", format);
        }
    }

    /**
     * Required by the interface; when nothing is selected, the previous format stays.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    /**
     * TextSizeTouchListener and the colour listeners read this to reach the live views and
     * preferences.
     */
    EditorActivity activity;
}
