/*
 * Stores the dt block's margins after a drag as dt_x and dt_y and drops the dt_h and dt_v centring
 * flags, so a dragged position replaces any centring chosen in DateTimeDialog.
 */
package com.zalvaza.free.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalvaza.free.SettingsActivity;

final class DateTimePositionListener implements DragEndListener {
	
	@Override
	public final void onDragEnd(View view) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
		SharedPreferences.Editor editor = SettingsActivity.getUiPreferences(activity).edit();
		editor.putInt("dt_x", lp.leftMargin);
		editor.putInt("dt_y", lp.topMargin);
		editor.remove("dt_h");
		editor.remove("dt_v");
		editor.commit();
	}

	DateTimePositionListener(EditorActivity activity) {
		this.activity = activity;
	}

	final EditorActivity activity;

}
