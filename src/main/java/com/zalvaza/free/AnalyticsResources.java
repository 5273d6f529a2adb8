package com.zalvaza.free;

/**
 * Resource ids read by the analytics setup.
 */
public final class AnalyticsResources {
	public static final int gtm_analytics = 0x7f060000;
	public static final int sl = 0x7f060001;
}
