package app.cardeditor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lwsipl.businesscardmaker.MainActivity;

import app.cardui.BackPressListener;
import app.cardui.CardConfig;

/**
 * Stand-in for src/main/java/app/cardeditor/CardDetailsScreen.java (the details form, still out of
 * the build) with only the members that MenuClickListener and MainActivity use: an empty screen.
 * Delete this file when the real one compiles.
 */
public final class CardDetailsScreen extends CardConfig implements BackPressListener {
    public static Bitmap profileBitmap;
    public static Bitmap logoBitmap;
    public static ImageView profileImage;
    public static ImageView profileClear;
    public static ImageView logoImage;
    public static ImageView logoClear;
    public static RelativeLayout overlay;

    @Override
    public void onBackPressed() {
        MainActivity.instance.popNavigation();
    }

    public final RelativeLayout buildLayout() {
        setup();
        MainActivity.instance.currentOverlay = this;
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        root.setBackgroundColor(Color.parseColor("#" + lightColor));
        root.setClickable(true);
        return root;
    }
}
