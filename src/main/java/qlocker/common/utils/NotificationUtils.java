package qlocker.common.utils;

import android.content.Context;
import android.content.Intent;

import qlocker.common.LockerService;

public final class NotificationUtils {

    /**
     * Stores the "notification" setting and tells the service to show or drop its notification.
     */
    public static void setNotificationEnabled(Context context, boolean enabled) {
        // commit writes synchronously, so the setting is stored before the broadcast goes out.
        context.getSharedPreferences("ui", Context.MODE_PRIVATE).edit().putBoolean("notification", enabled).commit();
        context.sendBroadcast(new Intent(LockerService.getNotificationAction(context)));
    }
}
