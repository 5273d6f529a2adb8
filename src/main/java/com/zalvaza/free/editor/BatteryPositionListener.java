/*
 * Persists the battery widget's position after a drag by storing its left and top margins as
 * battery_x and battery_y, which createBatteryWidget reads back the next time it builds the
 * widget.
 */
package com.zalvaza.free.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalvaza.free.SettingsActivity;

final class BatteryPositionListener implements DragEndListener {

	BatteryPositionListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDragEnd(View view) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
		SharedPreferences.Editor editor = SettingsActivity.getUiPreferences(activity).edit();
		editor.putInt("battery_x", lp.leftMargin);
		editor.putInt("battery_y", lp.topMargin);
		editor.commit();
	}

	final EditorActivity activity;

}
