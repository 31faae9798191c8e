package app.pdfmenu;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.lwsipl.businesscardmaker.MainActivity;

import app.cardui.BackPressListener;
import app.cardui.CardConfig;

/**
 * Stand-in for src/main/java/app/pdfmenu/PdfListFragment.java (the saved-PDF list, still out of
 * the build) with only the members that MenuClickListener uses: an empty screen.
 * Delete this file when the real one compiles.
 */
public final class PdfListFragment extends CardConfig implements BackPressListener {
    public static RelativeLayout overlayView;

    public final RelativeLayout buildLayout() {
        setup();
        MainActivity.instance.currentOverlay = this;
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        root.setBackgroundColor(Color.parseColor("#" + lightColor));
        root.setClickable(true);
        return root;
    }

    @Override
    public void onBackPressed() {
        MainActivity.instance.popNavigation();
    }
}
