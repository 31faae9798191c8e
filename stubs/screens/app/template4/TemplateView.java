package app.template4;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.lwsipl.businesscardmaker.MainActivity;

import app.cardui.BackPressListener;
import app.cardui.CardConfig;

/**
 * Stand-in for src/main/java/app/template4/TemplateView.java (the preview, still out of the build)
 * with only the members that MenuClickListener and TemplateClickListener use: an empty screen.
 * Delete this file when the real one compiles.
 */
public final class TemplateView extends CardConfig implements BackPressListener {
    public final int variant;
    public static RelativeLayout portraitRoot, portraitOverlay, landscapeRoot, landscapeOverlay;

    public TemplateView(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onBackPressed() {
        MainActivity.instance.popNavigation();
    }

    public final RelativeLayout createView() {
        setup();
        MainActivity.instance.currentOverlay = this;
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        root.setBackgroundColor(Color.parseColor("#" + lightColor));
        root.setClickable(true);
        if (variant == 0) {
            portraitRoot = root;
        } else {
            landscapeRoot = root;
        }
        return root;
    }
}
