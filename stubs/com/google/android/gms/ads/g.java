/*
 * Stand-in for the ad library's banner view under its shrunk name. No ad service is reached: it
 * shows a plain banner, and a (destroy), b (pause) and c (resume) do nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class g extends TextView {

    public g(Context context, String adUnitId) {
        super(context);
        setText("Ad banner");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setPadding(0, 24, 0, 24);
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
