/*
 * Opens one of two web pages through the context given at construction. Action 0 uses the terms
 * link and any other value the privacy link; both are kept encoded on MainActivity.instance and
 * decoded on each click.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lwsipl.businesscardmaker.MainActivity;

import app.codec.StringDecoder;

public final class UrlClickListener implements View.OnClickListener {
    public final int action;
    public final Context context;

    public UrlClickListener(Context context, int i) {
        this.action = i;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        switch (action) {
            case 0:
                try {
                    // Any failure in decoding, parsing or starting the activity is caught and
                    // logged, so the click then has no visible effect.
                    Intent news = new Intent(Intent.ACTION_VIEW, Uri.parse(StringDecoder.decode(MainActivity.instance.encodedTermsLink)));
                    context.startActivity(news);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    Intent terms = new Intent(Intent.ACTION_VIEW, Uri.parse(StringDecoder.decode(MainActivity.instance.encodedPrivacyLink)));
                    context.startActivity(terms);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
