/*
 * Two style resource ids, named editor and main, as compile-time constants.
 */
package com.zalvaza.free;

public final class StyleResources {
	public static final int editor = 0x7f0f0000;
	public static final int main = 0x7f0f0001;
}
