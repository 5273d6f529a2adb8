/*
 * Stand-in for the crash-report SDK's entry point: no report is sent anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    /**
     * Returns void and starts no kit, unlike Fabric.with.
     */
    public static void with(Context context, Object... kits) {
    }
}
