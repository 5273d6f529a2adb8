/*
 * Stand-in for the ad library's banner view. No ad service is reached: it shows a plain banner,
 * and destroy, pause and resume do nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    /**
     * Ignores adUnitId, which the real banner uses to load ads.
     */
    public AdView(Context context, String adUnitId) {
        super(context);
        setText("Ad banner");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setPadding(0, 24, 0, 24);
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
