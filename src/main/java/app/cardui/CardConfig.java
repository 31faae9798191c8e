/*
 * Abstract base holding screen metrics, a hex colour palette and a shared database helper, all
 * filled in by setup() from the static MainActivity instance. No field has an initializer, so each
 * one keeps its default value until setup() has run.
 */
package app.cardui;

import android.widget.RelativeLayout;

import cards.db.BusinessCardDbHelper;

import com.lwsipl.businesscardmaker.MainActivity;
import com.lwsipl.businesscardmaker.util.MyApplication;

/**
 * Shared screen metrics and colour palette for the app's screens.
 */
public abstract class CardConfig {

    public MainActivity context;
    public MainActivity mainActivity;
    public int screenWidth;
    public int screenHeight;
    public int contentWidth;
    public int margin;
    public int gap;
    public BusinessCardDbHelper sharedCache;
    public String primaryColor;
    public String textColor;
    public String lightColor;
    public String darkColor;
    public String whiteColor;

    public final void setup() {
        this.context = MainActivity.instance;
        this.mainActivity = MainActivity.instance;
        this.screenWidth = MainActivity.instance.screenWidth;
        int screenHeight = MainActivity.instance.screenHeight;
        this.screenHeight = screenHeight;

        int sixtieth = this.screenWidth / 60;
        int width = this.screenWidth;
        int sixth = width / 6;
        // Multiplying before dividing keeps precision in integer maths: a 1080 px width gives a
        // margin of 1080*3/100 = 32 and a contentWidth of 97200/100 = 972.
        this.margin = (width * 3) / 100;
        this.contentWidth = (width * 90) / 100;
        // gap is a fixed 10 and, unlike margin and contentWidth, does not scale with screen width.
        this.gap = 10;

        // Colours are stored as hex digits without a leading #, so a parser such as
        // Color.parseColor needs the # added in front.
        this.primaryColor = "2e90d1";
        this.textColor = "666666";
        this.darkColor = "1c1c1c";
        this.lightColor = "d6d6d6";
        this.whiteColor = "FFFFFF";

        // The helper is created once from the application instance and kept in the static field,
        // so later setup() calls reuse that same object.
        if (BusinessCardDbHelper.instance == null) {
            BusinessCardDbHelper.instance = new BusinessCardDbHelper(MyApplication.instance);
        }
        this.sharedCache = BusinessCardDbHelper.instance;

        RelativeLayout layout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
    }
}
