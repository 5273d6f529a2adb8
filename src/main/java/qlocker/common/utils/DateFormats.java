package qlocker.common.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date formats that ClockUpdater offers; a format is chosen by its index.
 */
public final class DateFormats {

    static final String[] PATTERNS = {
        "EEEE, MMMM d", "EEE, MMM d", "d MMMM yyyy", "MM/dd/yyyy", "dd/MM/yyyy", "yyyy-MM-dd"
    };

    static String format(int index, Date date) {
        // The index must lie in 0 to PATTERNS.length - 1. Day and month names follow the device's
        // default locale.
        return new SimpleDateFormat(PATTERNS[index], Locale.getDefault()).format(date);
    }

    /**
     * Today's date in each format, in index order.
     */
    public static String[] getSamples(Context context) {
        // One Date for every sample, so all formats show the same moment even across midnight.
        Date now = new Date();
        String[] samples = new String[PATTERNS.length];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = format(i, now);
        }
        return samples;
    }
}
