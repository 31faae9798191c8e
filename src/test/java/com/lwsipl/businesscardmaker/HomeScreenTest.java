/*
 * Robolectric tests of the home screen: a fresh MainActivity shows two tabs of template lists,
 * tapping a template opens its preview and back returns home, and back at home shows the exit
 * overlay whose exit action finishes the activity.
 */
package com.lwsipl.businesscardmaker;

import static app.ViewTree.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.cardui.MenuClickListener;
import holder.RatingViewHolder;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void startsToHomeWithTwoTabsOfTemplates() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, activity.pager.getAdapter().getCount());
        // The first tab lists 133 templates and the second 100, and the rating overlay starts
        // hidden.
        assertEquals(133, find(activity.pendingItems.get(0), RecyclerView.class).get(0).getAdapter().getItemCount());
        assertEquals(100, find(activity.pendingItems.get(1), RecyclerView.class).get(0).getAdapter().getItemCount());
        assertEquals(View.GONE, RatingViewHolder.ratingOverlay.getVisibility());
    }

    @Test
    public void tappingATemplateOpensThePreviewAndBackReturnsHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = find(activity.pendingItems.get(1), RecyclerView.class).get(0);
        // Idling lets the RecyclerView lay out its rows, so getChildAt returns a row.
        ShadowLooper.idleMainLooper();
        list.getChildAt(2).performClick();
        // The third row, index 2, of the second tab selects template number 3, and the preview is
        // pushed as the TEMPLATE_VIEW screen with an overlay set.
        assertEquals(3, AppPreferences.getInstance().getInt(R.string.pref_template_number));
        assertEquals("TEMPLATE_VIEW", activity.screenStack.get(0).getTag());
        assertTrue(activity.currentOverlay != null);
        activity.onBackPressed();
        assertTrue(activity.screenStack.isEmpty());
        assertEquals(null, activity.currentOverlay);
    }

    @Test
    public void backAtHomeShowsExitOverlayWhoseExitFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With nothing on the screen stack, back shows the rating overlay instead of closing; the
        // listener built with 8 is its exit, which hides the overlay and finishes the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, RatingViewHolder.ratingOverlay.getVisibility());
        new MenuClickListener(8).onClick(RatingViewHolder.ratingOverlay);
        assertEquals(View.GONE, RatingViewHolder.ratingOverlay.getVisibility());
        assertTrue(activity.isFinishing());
    }
}
