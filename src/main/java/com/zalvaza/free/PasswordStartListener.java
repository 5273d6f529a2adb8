/*
 * Dialog click handler that, on the positive button only, opens the password screen from the
 * settings activity with a password state extra of 0.
 */
package com.zalvaza.free;

import android.content.DialogInterface;
import android.content.Intent;

final class PasswordStartListener implements DialogInterface.OnClickListener {

    final SettingsActivity activity;

    PasswordStartListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Negative and neutral buttons are ignored.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(activity, PasswordActivity.class);
            intent.putExtra("extra.PASSWORD_STATE", 0);
            // The result comes back to the settings activity under request code 512012, which
            // differs from the gesture screen's code.
            activity.startActivityForResult(intent, 512012);
        }
    }

}
