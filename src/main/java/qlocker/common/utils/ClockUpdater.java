/*
 * Writes the current time, as HH:mm or h:mm, and a date formatted by DateFormats into two
 * TextViews. Between start and stop, it redraws them on each minute tick and on clock or time zone
 * changes. Both format setters redraw at once, started or not.
 */
package qlocker.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the time and date, and follows the minute and time changes from start until stop.
 */
public class ClockUpdater extends BroadcastReceiver {

    private final TextView time;
    private final TextView date;
    private boolean is24Hour;
    private int dateFormat;
    private boolean started;

    /**
     * @param dateFormat the index of a DateFormats format, as text
     */
    public ClockUpdater(TextView time, boolean is24Hour, TextView date, String dateFormat) {
        this.time = time;
        this.date = date;
        this.is24Hour = is24Hour;
        // The format index arrives as text; a non-numeric string throws NumberFormatException
        // here, as it does in setDateFormat.
        this.dateFormat = Integer.parseInt(dateFormat);
    }

    public void start() {
        // Drawn immediately, even if already started, because the next tick may be up to a minute
        // away.
        update();
        if (!started) {
            // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered at
            // runtime.
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            time.getContext().registerReceiver(this, filter);
            started = true;
        }
    }

    public void stop() {
        if (started) {
            time.getContext().unregisterReceiver(this);
            started = false;
        }
    }

    public void setTimeFormat(boolean is24Hour) {
        this.is24Hour = is24Hour;
        update();
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = Integer.parseInt(dateFormat);
        update();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update();
    }

    private void update() {
        Date now = new Date();
        // The 12-hour pattern has no AM/PM marker, so 14:05 shows as 2:05.
        time.setText(new SimpleDateFormat(is24Hour ? "HH:mm" : "h:mm", Locale.getDefault()).format(now));
        date.setText(DateFormats.format(dateFormat, now));
    }
}
