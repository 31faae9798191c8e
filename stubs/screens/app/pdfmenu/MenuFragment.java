package app.pdfmenu;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwsipl.businesscardmaker.MainActivity;

import app.cardui.BackPressListener;
import app.cardui.CardConfig;
import app.prefs.PromptCounter;
import prefs.AppState;

/**
 * Stand-in for src/main/java/app/pdfmenu/MenuFragment.java (the settings screen, still out of the
 * build) with only the members that app.cardui.MenuClickListener code 2 and app.menu.MenuClickListener
 * use: rows show icon and text and do nothing. Delete this file when the real one compiles.
 */
public final class MenuFragment extends CardConfig implements BackPressListener {
    public int rowHeight;
    public AppState state;
    public RelativeLayout rootLayout;
    public MainActivity activity;
    public RelativeLayout headerView;
    public RelativeLayout footerView;
    public PromptCounter item;

    @Override
    public void onBackPressed() {
        MainActivity.instance.popNavigation();
    }

    public final RelativeLayout createDivider(int n) {
        RelativeLayout divider = new RelativeLayout(context);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(n, 3));
        divider.setBackgroundColor(Color.parseColor("#000000"));
        return divider;
    }

    public final LinearLayout createRow(int icon, int n, String textToDisplay, String clickArgument) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 94 / 100, rowHeight));
        ImageView image = new ImageView(context);
        image.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
        image.setImageResource(icon);
        row.addView(image);
        TextView text = new TextView(context);
        text.setText(textToDisplay);
        row.addView(text);
        return row;
    }
}
