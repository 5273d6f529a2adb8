/*
 * Resizes the battery view while its size buttons are held. The saved size is loaded on press,
 * each onHold call moves it by 8 within 24 to 72 and resizes the dialog's anchor, and release
 * saves it.
 */
package com.zalvaza.free.editor;

import android.view.View;

import com.util.NumberUtils;
import com.zalvaza.free.R;

import qlocker.common.battery.BatteryView;

final class BatterySizeTouchListener extends LongPressTouchListener {
	
	final BatteryDialog dialog;
	private float size;
	
	BatterySizeTouchListener(BatteryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected final void onPressStart(View v) {
		size = EditorPrefs.getBatterySize(dialog.getContext());
	}
	
	@Override
	protected final void onHold(View v) {
		// Any button other than inc decrements. From 64, one inc step gives 72 and a second step
		// stays at 72.
		if (v.getId() == R.id.inc) {
			size = NumberUtils.clamp(size + 8.0f, 24f, 72f);
		} else {
			size = NumberUtils.clamp(size - 8.0f, 24f, 72f);
		}
		((BatteryView) dialog.anchor).setBatterySize(size);
	}
	
	@Override
	protected final void onRelease(View v) {
		EditorPrefs.savePreference(dialog.getContext(), "battery_size", size);
	}
	
}
