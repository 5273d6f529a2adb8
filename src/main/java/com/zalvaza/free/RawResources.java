/*
 * Holds two static final int constants named after raw files.
 */
package com.zalvaza.free;

/**
 * Raw resource ids.
 */
public final class RawResources {
	public static final int gtm_analytics = 0x7f060000;
	public static final int sl = 0x7f060001;
}
