/*
 * Dialog click handler that, on the positive button only, opens the gesture screen from the
 * settings activity with a gesture state extra of 0.
 */
package com.zalvaza.free;

import android.content.DialogInterface;
import android.content.Intent;

final class GestureStartListener implements DialogInterface.OnClickListener {

    final SettingsActivity activity;

    GestureStartListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Other buttons do nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(activity, GestureActivity.class);
            intent.putExtra("extra.GESTURE_STATE", 0);
            // The settings activity gets the outcome back under request code 512011 through its
            // activity-result callback.
            activity.startActivityForResult(intent, 512011);
        }
    }

}
