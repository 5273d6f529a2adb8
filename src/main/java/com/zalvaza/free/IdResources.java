/*
 * Integer ids for views and attribute choices, kept as compile-time constants. The code here uses
 * three of them: findViewById with fits_system_windows and root, and setId plus RelativeLayout
 * rules with new_gesture_preview. Fields are not in value order, and groups sharing a prefix such
 * as date_, time_ and msg_ sit among unrelated names, so look a field up by name rather than by
 * position.
 */
package com.zalvaza.free;

/**
 * Each field is a static final int with a constant initializer, so Java copies its value into
 * reading classes at compile time; those classes must be rebuilt to see a changed value.
 */
public final class IdResources {
	public static final int adjust_height = 0x7f0e0005;
	public static final int adjust_width = 0x7f0e0006;
	public static final int admob_banner = 0x7f0e0002;
	public static final int background = 0x7f0e0024;
	public static final int backgrounds = 0x7f0e0026;
	public static final int battery = 0x7f0e0052;
	public static final int book_now = 0x7f0e0016;
	public static final int buyButton = 0x7f0e0012;
	public static final int buy_now = 0x7f0e0017;
	public static final int buy_with = 0x7f0e0018;
	public static final int buy_with_google = 0x7f0e0019;
	public static final int color_picker_view = 0x7f0e002a;
	public static final int feedback = 0x7f0e0029;
	public static final int gestures_overlay = 0x7f0e004a;
	public static final int google_wallet_classic = 0x7f0e001e;
	public static final int hex_val = 0x7f0e002c;
	public static final int indicator = 0x7f0e004e;
	public static final int keypad = 0x7f0e004f;
	public static final int new_color_panel = 0x7f0e002e;
	/**
	 * Set on the gesture preview ImageView at runtime so the delete icon can be laid out RIGHT_OF
	 * and ALIGN_TOP of it; RelativeLayout resolves those rules by this id.
	 */
	public static final int new_gesture_preview = 0x7f0e0000;
	public static final int pro = 0x7f0e0054;
	public static final int rate = 0x7f0e0027;
	public static final int share = 0x7f0e0028;
	/**
	 * Looked up inside the inflated passcode layout, and the view found is handed to
	 * PasscodeController to bind.
	 */
	public static final int root = 0x7f0e0045;
	public static final int show_battery = 0x7f0e002f;
	public static final int slider = 0x7f0e003f;
	public static final int slider_preference_seekbar = 0x7f0e0051;
	public static final int widget = 0x7f0e0050;
	public static final int donate_with = 0x7f0e001a;
	public static final int donate_with_google = 0x7f0e001b;
	public static final int logo_only = 0x7f0e001c;
	public static final int google_wallet_grayscale = 0x7f0e001f;
	public static final int google_wallet_monochrome = 0x7f0e0020;
	public static final int grayscale = 0x7f0e0021;
	public static final int monochrome = 0x7f0e0022;
	public static final int classic = 0x7f0e001d;
	public static final int set_background = 0x7f0e0025;
	public static final int holo_dark = 0x7f0e000c;
	public static final int holo_light = 0x7f0e000d;
	public static final int date = 0x7f0e004d;
	public static final int date_color = 0x7f0e003c;
	public static final int date_dec = 0x7f0e003b;
	public static final int date_format = 0x7f0e003a;
	public static final int date_inc = 0x7f0e003d;
	public static final int dec = 0x7f0e0031;
	public static final int dt = 0x7f0e004b;
	public static final int dt_center_h = 0x7f0e0035;
	public static final int dt_center_v = 0x7f0e0034;
	public static final int inc = 0x7f0e0032;
	public static final int main = 0x7f0e0030;
	public static final int msg = 0x7f0e003e;
	public static final int msg_center_h = 0x7f0e0044;
	public static final int msg_center_v = 0x7f0e0043;
	public static final int msg_color = 0x7f0e0041;
	public static final int msg_dec = 0x7f0e0040;
	public static final int msg_inc = 0x7f0e0042;
	public static final int reset_position = 0x7f0e0033;
	public static final int settings = 0x7f0e0046;
	public static final int time = 0x7f0e004c;
	public static final int time_color = 0x7f0e0038;
	public static final int time_dec = 0x7f0e0037;
	public static final int time_format = 0x7f0e0036;
	public static final int time_inc = 0x7f0e0039;
	/**
	 * GesturePreviewListener casts the view with this id to RelativeLayout, so it must be one or
	 * the cast throws ClassCastException.
	 */
	public static final int fits_system_windows = 0x7f0e0049;
	public static final int help = 0x7f0e0053;
	public static final int subtitle = 0x7f0e0048;
	public static final int title = 0x7f0e0047;
	public static final int old_color_panel = 0x7f0e002d;
	public static final int text_hex_wrapper = 0x7f0e002b;
	public static final int hybrid = 0x7f0e0008;
	public static final int none = 0x7f0e0007;
	public static final int left = 0x7f0e0003;
	public static final int right = 0x7f0e0004;
	public static final int normal = 0x7f0e0009;
	public static final int production = 0x7f0e000e;
	public static final int sandbox = 0x7f0e000f;
	public static final int strict_sandbox = 0x7f0e0010;
	public static final int test = 0x7f0e0011;
	public static final int selectionDetails = 0x7f0e0013;
	public static final int terrain = 0x7f0e000b;
	public static final int satellite = 0x7f0e000a;
	public static final int slide = 0x7f0e0023;
	public static final int match_parent = 0x7f0e0014;
	public static final int wrap_content = 0x7f0e0015;
	public static final int cast_notification_id = 0x7f0e0001;
}
