/*
 * Shows the lock screen layout in editable form. The date/time block, the slider message and the
 * optional battery widget are placed from stored preferences. Each is wired to a drag listener
 * that saves where it is dropped and to a tap listener tied to the matching dialog id. Dialogs go
 * through the managed showDialog and onCreateDialog pair, and the settings button and the menu
 * lead to the same ids. The dialogs change clockViews and batteryWidget directly, and onResume and
 * onPause start and stop their updates.
 */
package com.zalvaza.free.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.util.DensityUtils;
import com.zalvaza.free.R;
import com.zalvaza.free.SettingsActivity;

import qlocker.common.ActivitySetup;
import qlocker.common.battery.BatteryController;
import qlocker.common.battery.BatteryView;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.bg.PhotoView;
import qlocker.common.utils.ClockUpdater;

/** In-place lock screen editor */
public class EditorActivity extends Activity implements OnClickListener {
	
	ClockUpdater clockViews;
	int dragDistance = 0;
	
	/**
	 * Null until the battery is first enabled. BatteryDialog creates it or toggles its visibility,
	 * and that visibility decides whether the lifecycle methods start or stop it.
	 */
	BatteryController batteryWidget;
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActivitySetup.apply(this);
		
		setContentView(R.layout.editor);

		final RelativeLayout v = (RelativeLayout) findViewById(R.id.root);
		clockViews = setupClockViews(v);

		// Each draggable item gets a DragTouchListener that combines two parts. One is a gesture
		// detector built around a TapGestureListener with that item's dialog id. The other is a
		// listener that runs when the drag ends.
		v.findViewById(R.id.dt).setOnTouchListener(
				new DragTouchListener(
						this, new GestureDetector(this, new TapGestureListener(this, DIALOG_DATE_TIME)),
						new DateTimePositionListener(this)));
		
		v.findViewById(R.id.slider).setOnTouchListener(
				new DragTouchListener(
						this, new GestureDetector(this, new TapGestureListener(this, DIALOG_DRAG_MESSAGE)),
						new PositionSaver(this)));

		// Null when the battery is switched off; BatteryDialog attaches the same kind of listener
		// if it creates the widget later.
		batteryWidget = setupBattery(v);
		if (batteryWidget != null) {
			batteryWidget.view.setOnTouchListener(new DragTouchListener(
					this, new GestureDetector(this, new TapGestureListener(this, DIALOG_BATTERY)),
					new BatteryPositionListener(this)));
		}
		
		v.findViewById(R.id.settings).setOnClickListener(this);
		
		BackgroundActivity.showBackground((PhotoView) v.findViewById(R.id.background));
		
		// The help dialog appears at each launch until its OK button stores edit_help_shown.
		if (!SettingsActivity.getUiPreferences(this).getBoolean("edit_help_shown", false)) {
			showDialog(DIALOG_HELP);
		}
	}
		
	/**
	 * Applies the stored colour (white by default) and sp size to the time and date text. Places
	 * the dt block and the slider from stored coordinates or centring flags. Returns a
	 * ClockUpdater for the two text views, which this activity starts and stops with its
	 * lifecycle.
	 */
	public static ClockUpdater setupClockViews(View v) {
		Context c = v.getContext();
		
		final TextView time = (TextView) v.findViewById(R.id.time);
		time.setTextColor(SettingsActivity.getUiPreferences(c).getInt("time_color", Color.WHITE));
		time.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorPrefs.getTimeSize(c));

		final TextView date = (TextView) v.findViewById(R.id.date);
		date.setTextColor(SettingsActivity.getUiPreferences(c).getInt("date_color", Color.WHITE));
		date.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorPrefs.getDateSize(c));

		View dt = v.findViewById(R.id.dt);
		clearRightMargin(dt);
		RelativeLayout.LayoutParams dtLayoutParams = (RelativeLayout.LayoutParams) dt.getLayoutParams();
		SharedPreferences prefs = SettingsActivity.getUiPreferences(dt.getContext());
		// A stored dt_x takes precedence; otherwise the block is centred horizontally. Vertically,
		// dt_y comes first, then the dt_v flag centres it, and otherwise it sits 80 dp from the
		// top.
		if (prefs.contains("dt_x")) {
			dtLayoutParams.leftMargin = prefs.getInt("dt_x", 0);
		} else {
			dtLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		if (prefs.contains("dt_y")) {
			dtLayoutParams.topMargin = prefs.getInt("dt_y", 0);
		} else if (prefs.contains("dt_v")) {
			dtLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		} else {
			dtLayoutParams.topMargin = (int) DensityUtils.dpToPx(80, dt.getContext());
		}
		
		final TextView slider = (TextView) v.findViewById(R.id.slider);
		slider.setText(EditorPrefs.getSliderMessageOrDefault(c));
		slider.setTextColor(SettingsActivity.getUiPreferences(c).getInt("slider_color", Color.WHITE));
		slider.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorPrefs.getSliderSize(c));
		clearRightMargin(slider);
		RelativeLayout.LayoutParams lastMsgLayoutParams = (RelativeLayout.LayoutParams) slider.getLayoutParams();
		SharedPreferences prefs2 = SettingsActivity.getUiPreferences(slider.getContext());
		// The slider follows the same precedence as dt. With nothing stored, it is aligned to the
		// bottom with an 80 dp bottom margin.
		if (prefs2.contains("msg_x")) {
			lastMsgLayoutParams.leftMargin = prefs2.getInt("msg_x", 0);
		} else {
			lastMsgLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		if (prefs2.contains("msg_y")) {
			lastMsgLayoutParams.topMargin = prefs2.getInt("msg_y", 0);
		} else if (prefs2.contains("msg_v")) {
			lastMsgLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		} else {
			lastMsgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lastMsgLayoutParams.bottomMargin = (int) DensityUtils.dpToPx(80, slider.getContext());
		}
		
		return new ClockUpdater(
				time, EditorPrefs.isTimeFormat(c),
				date, EditorPrefs.getDateFormat(c));
	}

	/**
	 * Called before the margins are read, so the params fetched afterwards are this same instance
	 * and later edits apply to it directly.
	 */
	private static void clearRightMargin(View v) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
		lp.rightMargin = Integer.MIN_VALUE;
		v.setLayoutParams(lp);
	}
	
	public static BatteryController setupBattery(RelativeLayout v) {
		if (EditorPrefs.isShowBattery(v.getContext())) {
			return createBatteryWidget(v);
		} else {
			return null;
		}
	}
	
	/**
	 * Adds a new BatteryView to the root, places and sizes it from preferences and wraps it in a
	 * BatteryController. Callers attach touch handling and start it.
	 */
	static BatteryController createBatteryWidget(RelativeLayout v) {
		BatteryView b = new BatteryView(v.getContext());
		
		int pad = (int) DensityUtils.dpToPx(8, v.getContext());
		b.setPadding(pad, pad, pad, pad);
		
		// Added without layout params, so RelativeLayout supplies default
		// RelativeLayout.LayoutParams, which the cast below relies on. Index 1 puts the view just
		// after the first child in drawing order.
		v.addView(b, 1);
		
		// set drag position
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) b.getLayoutParams();
		SharedPreferences prefs = SettingsActivity.getUiPreferences(b.getContext());
		// With no saved battery_y the widget is bottom-aligned, and battery_x falls back to 0;
		// these are the defaults BatteryDialog's reset restores.
		lp.leftMargin = prefs.getInt("battery_x", 0);
		if (prefs.contains("battery_y")) {
			lp.topMargin = prefs.getInt("battery_y", 0);
		} else {
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
		// apply size
		b.setBatterySize(EditorPrefs.getBatterySize(b.getContext()));
		
		return new BatteryController(b);
	}

	// /////////////
	// Navigation //
	// /////////////
	
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.settings) {
			// Before Honeycomb there is no PopupMenu, so the options menu is used instead;
			// onCreateOptionsMenu inflates the menu only on those versions.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				PopupMenu popup = new PopupMenu(this, v);
				MenuInflater inflater = getMenuInflater();
				inflater.inflate(R.menu.editor, popup.getMenu());
				popup.setOnMenuItemClickListener(new MenuItemClickListener(this));
				popup.show();
			} else {
				openOptionsMenu();
			}
		}
	}

	void showDialogForMenuItem(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.dt) {
			showDialog(DIALOG_DATE_TIME);
		} else if (id == R.id.slider) {
			showDialog(DIALOG_DRAG_MESSAGE);
		} else if (id == R.id.battery) {
			showDialog(DIALOG_BATTERY);
		} else if (id == R.id.help) {
			showDialog(DIALOG_HELP);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			super.onCreateOptionsMenu(menu);
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.editor, menu);
			return true;
		} else {
			return super.onCreateOptionsMenu(menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		showDialogForMenuItem(item);
		return true;
	}
	
	// /////////
	// Dialogs //
	// /////////
	
	static final int DIALOG_DATE_TIME = 601241;
	/**
	 * Ids passed to showDialog and matched in onCreateDialog; each must be distinct.
	 */
	static final int DIALOG_DRAG_MESSAGE = 601242;
	static final int DIALOG_BATTERY = 60323;
	static final int DIALOG_HELP = 60128;

	public final BatteryView getBatteryView() {
		return batteryWidget != null ? batteryWidget.view : null;
	}

	/**
	 * Activity keeps each managed dialog after it is first created, so the anchor given here is
	 * fixed at that point. getBatteryView returns null while there is no widget, which is why
	 * BatteryDialog replaces its anchor. Unknown ids return null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_DATE_TIME: {
			return new DateTimeDialog(this, findViewById(R.id.dt));
		}
		case DIALOG_DRAG_MESSAGE: {
			return new SliderDialog(this, findViewById(R.id.slider));
		}
		case DIALOG_BATTERY: {
			return new BatteryDialog(this, getBatteryView());
		}
		case DIALOG_HELP: {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			View v = View.inflate(this, R.layout.edit_help, null);
			TextView help = (TextView) v.findViewById(R.id.msg);
			help.setText(Html.fromHtml(
					"<b><font color='red'>Drag to move</font></b> date, time, message, battery"
							+ "<br/><b><font color='red'>Tap item to show</font></b> settings panel"
							+ "<br/><b><font color='red'>Drag to move</font></b> settings panel"));

			builder.setView(v);
			builder.setPositiveButton("OK, got it", new HelpDialogClickListener(this));

			return builder.create();
		}
		default:
			return null;
		}
	}
	
	@Override
	protected void onResume() {
		// Clock and battery updates run only while the activity is in the foreground. A hidden or
		// absent battery widget is left stopped, in line with BatteryDialog, which stops the
		// widget when it hides it.
		clockViews.start();
		if (isBatteryVisible()) {
			batteryWidget.start();
		}
		
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		clockViews.stop();
		if (isBatteryVisible()) {
			batteryWidget.stop();
		}
	}

	private boolean isBatteryVisible() {
		return batteryWidget != null && batteryWidget.view.getVisibility() == View.VISIBLE;
	}
	
}
