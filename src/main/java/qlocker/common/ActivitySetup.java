package qlocker.common;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import qlocker.common.utils.PrefHelper;

public final class ActivitySetup {

    /**
     * Window setup for the full-screen screens, called before their content is set: no title, and
     * the status bar only while the "show_status_bar" setting is on.
     */
    public static void apply(Activity activity) {
        // requestWindowFeature must run before the content is set, or the framework throws.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The status bar shows when the setting was never saved.
        if (!PrefHelper.getBoolean(activity, "show_status_bar", true)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
