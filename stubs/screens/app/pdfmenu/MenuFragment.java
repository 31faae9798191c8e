package app.pdfmenu;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwsipl.businesscardmaker.MainActivity;

import app.cardui.BackPressListener;
import app.cardui.CardConfig;
import prefs.AppState;

/**
 * Stand-in for src/main/java/app/pdfmenu/MenuFragment.java (the settings screen, still out of the
 * build) with only the members that MenuClickListener code 2 uses: rows show icon and text and do
 * nothing. Delete this file when the real one compiles.
 */
public final class MenuFragment extends CardConfig implements BackPressListener {
    public int rowHeight;
    public AppState state;
    public RelativeLayout rootLayout;

    @Override
    public void onBackPressed() {
        MainActivity.instance.popNavigation();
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
