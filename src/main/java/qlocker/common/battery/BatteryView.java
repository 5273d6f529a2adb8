package qlocker.common.battery;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Shows the battery level in percent.
 */
public class BatteryView extends TextView {

    public BatteryView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
    }

    /**
     * @param size the battery's height in sp; the level is written at half of it
     */
    public void setBatterySize(float size) {
        // A battery size of 24 sp writes the level at 12 sp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size / 2);
    }

    void setLevel(int percent) {
        // A level of 74 shows as "74%".
        setText(percent + "%");
    }
}
