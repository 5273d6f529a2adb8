/*
 * Integer ids for three animation resources, held as compile-time constants.
 */
package com.zalvaza.free;

public final class AnimResources {
	public static final int promotion_push_up_in = 0x7f040000;
	public static final int promotion_push_up_out = 0x7f040001;
	public static final int shake = 0x7f040002;
}
