/*
 * On start, registers itself for the sticky battery-changed broadcast and writes each level into
 * its view as a percentage; stop unregisters it. The started flag makes repeated start or stop
 * calls do nothing.
 */
package qlocker.common.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Keeps a BatteryView up to date with the battery broadcasts from start until stop.
 */
public class BatteryController extends BroadcastReceiver {

    public final BatteryView view;
    private boolean started;

    public BatteryController(BatteryView view) {
        this.view = view;
    }

    public void start() {
        if (!started) {
            // The battery broadcast is sticky, so registration returns the latest one right away.
            // Passing it to onReceive shows the level without waiting for a change.
            Intent current = view.getContext().registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            started = true;
            if (current != null) {
                onReceive(view.getContext(), current);
            }
        }
    }

    public void stop() {
        if (started) {
            view.getContext().unregisterReceiver(this);
            started = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Integer percent of the scale, e.g. level 45 of scale 50 gives 45 * 100 / 50 = 90.
        view.setLevel(level * 100 / scale);
    }
}
