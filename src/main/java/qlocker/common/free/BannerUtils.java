/*
 * Builds a vertical layout with a ListView, id android.R.id.list, above an ad banner, and finds
 * that banner again by its tag.
 */
package qlocker.common.free;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

/**
 * The free edition's settings screens: the preference list above a banner.
 */
public final class BannerUtils {

    private static final String BANNER = "banner";

    public static View createBannerLayout(Activity activity, String adUnitId) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(activity);
        list.setId(android.R.id.list);
        // Height 0 with weight 1 gives the list all the space the wrap-content banner leaves.
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        AdView banner = new AdView(activity, adUnitId);
        banner.setTag(BANNER);
        layout.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public static AdView getAdView(Activity activity) {
        // Searches from the window's decor view, so it finds the banner only once the layout is in
        // the activity's window; otherwise it returns null.
        return (AdView) activity.getWindow().getDecorView().findViewWithTag(BANNER);
    }
}
