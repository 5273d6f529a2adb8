/*
 * Converts density-independent pixels to screen pixels with the display's density factor. Also
 * opens a package's store page through a market: view intent.
 */
package com.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class DensityUtils {

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Opens the store page of the package.
     */
    public static void openStorePage(String packageName, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
