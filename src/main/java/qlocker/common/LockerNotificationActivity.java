package qlocker.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import qlocker.common.utils.NotificationUtils;

/**
 * Asks before the ongoing notification is turned off.
 */
public class LockerNotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle("Hide notification")
                .setMessage("Turn off the locker's notification?")
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> NotificationUtils.setNotificationEnabled(this, false))
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
