/*
 * Handles the two buttons of the rating prompt held in RatingViewHolder. Action 0 hides the prompt
 * and sets the rater target index to 24. Any other action opens the store page, then hides the
 * prompt and marks rating as done.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lwsipl.businesscardmaker.MainActivity;
import com.lwsipl.businesscardmaker.R;

import prefs.AppPreferences;

import holder.RatingViewHolder;

public final class RatingClickListener implements View.OnClickListener {
    public final int action;

    public RatingClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                if (RatingViewHolder.ratingView != null && RatingViewHolder.ratingView.getVisibility() == View.VISIBLE) {
                    RatingViewHolder.ratingView.setVisibility(View.GONE);
                    // The preference is written only when the prompt was visible, so a click while
                    // it is already hidden changes nothing.
                    AppPreferences.getInstance().putInt(R.string.pref_app_rater_target_index, 24);
                }
                break;
            default:
                Context context = MainActivity.instance;
                try {
                    // A failure to open the store is caught and logged. The prompt is still hidden
                    // and the done flag set afterwards if the prompt was visible.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MainActivity.instance.packageName));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (RatingViewHolder.ratingView != null && RatingViewHolder.ratingView.getVisibility() == View.VISIBLE) {
                    RatingViewHolder.ratingView.setVisibility(View.GONE);
                    AppPreferences.getInstance().putBoolean(R.string.pref_is_rating_done, true);
                }
                break;
        }
    }
}
