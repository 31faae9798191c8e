// Stand-in for the ads SDK (an ad service: not rebuilt, not served here). Carries the app's full-screen callback to the remote ad.
package adremote;

import rating.RatingViewHolder;

public class ContentCallbackAdapter {
    public final RatingViewHolder callback;

    public ContentCallbackAdapter(RatingViewHolder callback) {
        this.callback = callback;
    }
}
