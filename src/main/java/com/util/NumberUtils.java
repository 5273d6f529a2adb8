/*
 * Clamps value into min to max; when min exceeds max, min is returned.
 */
package com.util;

public final class NumberUtils {

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
