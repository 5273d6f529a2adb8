/*
 * Shows a confirmation dialog as soon as it is created. Only the OK button turns the locker's
 * notification off. The activity has no content of its own and finishes when the dialog is
 * dismissed.
 */
package qlocker.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only OK reaches this; Cancel has no listener and changes nothing.
                        NotificationUtils.setNotificationEnabled(LockerNotificationActivity.this, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Runs whenever the dialog closes, whether by OK, Cancel or a back press,
                        // so the activity ends with it.
                        finish();
                    }
                })
                .show();
    }
}
