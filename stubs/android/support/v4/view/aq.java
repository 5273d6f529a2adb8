/*
 * Stand-in: the support library's PagerAdapter under its shrunk name. It maps the shrunk method
 * names onto the served com.google.android:support-v4 PagerAdapter, nothing more.
 */
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class aq extends PagerAdapter {

    /** instantiateItem */
    public abstract Object a(View container, int position);

    /** destroyItem */
    public abstract void a(ViewGroup container, Object object);

    /** isViewFromObject */
    public abstract boolean a(View view, Object object);

    @Override
    public Object instantiateItem(View container, int position) {
        return a(container, position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        a((ViewGroup) container, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return a(view, object);
    }
}
