package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * A page change listener of the home pager under the names its implementers use: the scroll
 * state, the selected page, and the scroll offset without the position.
 */
public interface PageListener extends ViewPager.OnPageChangeListener {

    void onScrollStateChanged(int state);

    void onPageScrolled(float offset, int pixels);

    @Override
    default void onPageScrollStateChanged(int state) {
        onScrollStateChanged(state);
    }

    @Override
    default void onPageScrolled(int position, float offset, int pixels) {
        onPageScrolled(offset, pixels);
    }
}
