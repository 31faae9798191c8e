/*
 * Recolours two tab labels when the pager changes page: the selected page's tab gets white text
 * and the other tab black. Scroll events are ignored.
 */
package app.cardui;

import android.widget.TextView;

import pager.PageListener;
import text.TextStyler;

public final class TabColorListener implements PageListener {

    public final TextView firstTab;
    public final TextView secondTab;

    public TabColorListener(TextView firstTab, TextView secondTab) {
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    @Override public final void onScrollStateChanged(int state) { }

    @Override
    public final void onPageSelected(int position) {
        // Positions other than 0 and 1 match neither check and leave both tabs unchanged.
        if (position == 0) {
            TextStyler.applyStyle(firstTab, 0, 20, "ffffff", 0);
            TextStyler.applyStyle(secondTab, 0, 20, "000000", 0);
        }
        if (position == 1) {
            TextStyler.applyStyle(firstTab, 0, 20, "000000", 0);
            TextStyler.applyStyle(secondTab, 0, 20, "ffffff", 0);
        }
    }

    @Override public final void onPageScrolled(float offset, int pixels) { }
}
