/*
 * Five integer resource ids under dimension names, kept as compile-time constants that readers
 * copy in at build time.
 */
package com.zalvaza.free;

public final class DimenResources {
	public static final int default_battery_size = 0x7f0c0003;
	public static final int default_date_size = 0x7f0c0001;
	public static final int default_slider_size = 0x7f0c0002;
	public static final int default_time_size = 0x7f0c0000;
	public static final int google_play_services_version = 0x7f0c0004;
}
