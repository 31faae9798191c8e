/*
 * Backs the home pager with the views in MainActivity.instance.pendingItems. Each page view is
 * added to the pager's container when it is shown and removed when it is dropped, and the view
 * itself is the page's key object.
 */
package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lwsipl.businesscardmaker.MainActivity;

/**
 * The home pager's adapter: one page for each view in MainActivity.pendingItems.
 */
public abstract class PageAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        // The list is read on each call, so the count follows it, but the pager only picks up a
        // change after notifyDataSetChanged.
        return MainActivity.instance.pendingItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = MainActivity.instance.pendingItems.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
