package qlocker.common.utils;

import android.content.Context;

public final class PrefHelper {

    /**
     * Reads a setting from the "ui" preferences, which hold all of the app's settings.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // This is the same "ui" file in private mode that NotificationUtils writes to.
        return context.getSharedPreferences("ui", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
