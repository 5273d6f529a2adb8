/*
 * Builds the battery settings panel, with a show/hide checkbox, size buttons and a position reset,
 * all acting on the battery widget that EditorActivity owns. Toggling the checkbox saves the
 * choice. It creates the widget the first time it is enabled, or else shows or hides the existing
 * one, and starts or stops its updates to match onResume and onPause. Both size buttons share one
 * BatterySizeTouchListener, which resizes the anchor view. Reset clears the stored drag position.
 */
package com.zalvaza.free.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RelativeLayout;

import com.util.ViewUtils;
import com.zalvaza.free.R;
import com.zalvaza.free.SettingsActivity;

public final class BatteryDialog extends AnchoredDialog implements OnClickListener, OnCheckedChangeListener {
	
	public BatteryDialog(Context context, View anchor) {
		super(context, anchor);
	}

	@Override
	protected final View createContentView() {
		View v = View.inflate(getContext(), R.layout.edit_battery, null);

		CheckBox showBattery = (CheckBox) v.findViewById(R.id.show_battery);
		boolean show = EditorPrefs.isShowBattery(getContext());
		showBattery.setChecked(show);
		showBattery.setOnCheckedChangeListener(this);
		// The settings area is dimmed to match the saved state, so it looks disabled while the
		// battery is hidden.
		ViewUtils.setEnabledAlpha(v.findViewById(R.id.main), show);

		BatterySizeTouchListener batterySizeListener = new BatterySizeTouchListener(this);
		v.findViewById(R.id.dec).setOnTouchListener(batterySizeListener);
		v.findViewById(R.id.inc).setOnTouchListener(batterySizeListener);
		
		v.findViewById(R.id.reset_position).setOnClickListener(this);
		
		return v;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == R.id.show_battery) {
			EditorActivity a = (EditorActivity) getOwnerActivity();
			EditorPrefs.savePreference(a, "show_battery", isChecked);
			ViewUtils.setEnabledAlpha(findViewById(R.id.main), isChecked);
			if (isChecked) {
				boolean created = false;
				if (a.batteryWidget == null) {
					a.batteryWidget = EditorActivity.createBatteryWidget((RelativeLayout) a.findViewById(R.id.root));
					a.batteryWidget.view.setOnTouchListener(
							new DragTouchListener(
									a, new GestureDetector(a, new TapGestureListener(a, EditorActivity.DIALOG_BATTERY)),
									new BatteryPositionListener(a)));
					created = true;
				} else {
					a.batteryWidget.view.setVisibility(View.VISIBLE);
				}
				a.batteryWidget.start();
				// If the dialog was first built while there was no widget, anchor was null.
				// Pointing it at the new view lets the size buttons and reset act on that view.
				if (created) {
					anchor = a.getBatteryView(); 
				}
			} else {
				a.batteryWidget.view.setVisibility(View.GONE);
				a.batteryWidget.stop();
			}
		}
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.reset_position) {
			SharedPreferences.Editor editor = SettingsActivity.getUiPreferences(getContext()).edit();
			editor.remove("battery_x");
			editor.remove("battery_y");
			editor.commit();
			// Restores the placement createBatteryWidget uses when no position is stored: a left
			// margin of 0 and bottom alignment.
			RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) anchor.getLayoutParams();
			p.leftMargin = 0;
			p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			anchor.setLayoutParams(p);
		}
	}
	
}
