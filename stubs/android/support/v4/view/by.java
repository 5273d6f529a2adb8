/*
 * Stand-in: the support library's ViewPager.OnPageChangeListener under its shrunk name. It maps
 * the shrunk method name onto the served com.google.android:support-v4 listener, nothing more.
 */
package android.support.v4.view;

public interface by extends ViewPager.OnPageChangeListener {

    /** onPageScrolled, without the offset in pixels */
    void a(int position, float positionOffset);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset);
    }

    @Override
    default void onPageSelected(int position) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
