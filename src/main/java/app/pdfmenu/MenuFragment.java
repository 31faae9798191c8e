/*
 * Builds tappable menu rows and thin separators, sized from the inherited screen width and the
 * rowHeight field. rowHeight must be set before createRow runs, since every dimension of a row is
 * a share of it. Each row gets a MenuClickListener holding this fragment and the row's argument,
 * and the back key is handed straight to the main activity.
 */
package app.pdfmenu;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwsipl.businesscardmaker.MainActivity;
import com.lwsipl.businesscardmaker.R;

import app.cardui.BackPressListener;
import app.cardui.CardConfig;

import app.menu.MenuClickListener;

import app.prefs.PromptCounter;

import prefs.AppState;

import text.TextStyler;

public final class MenuFragment extends CardConfig implements BackPressListener
{
    public RelativeLayout headerView;
    public RelativeLayout footerView;
    public PromptCounter item;
    /**
     * Pixel height of one row; icon, text and arrow sizes and the vertical margins all derive from
     * it, and at zero the row collapses.
     */
    public int rowHeight;
    public AppState state;
    public RelativeLayout rootLayout;
    public MainActivity activity;



    @Override
    public void onBackPressed() {


                // Nothing in this fragment is reset first; going back is left wholly to
                // MainActivity.popNavigation.
                MainActivity.instance.popNavigation();


    }

    


    /**
     * Returns a black bar n pixels wide and a fixed 3 pixels high, for the caller to place between
     * rows.
     */
    public final RelativeLayout createDivider(int n)
    {
        RelativeLayout divider = new RelativeLayout(context);
         divider.setLayoutParams( new RelativeLayout.LayoutParams(n, 3));
        divider.setBackgroundColor(Color.parseColor("#000000"));

        return divider;
    }

    // Builds a menu row: icon, title and a forward arrow
    public final LinearLayout createRow(
                int icon,
                int n,
                String textToDisplay,
                String clickArgument
    )
    {

        // With rowHeight 100 this gives 10, used for the top and bottom margins and the left inset
        // of the row.
        int paddingIcon = rowHeight *10/100;

        LinearLayout navigationLL = new LinearLayout(context);
        LinearLayout.LayoutParams navigationLLParam  = new LinearLayout.LayoutParams(screenWidth *94/100, rowHeight);
        navigationLLParam.setMargins(0,paddingIcon,0,paddingIcon);
        navigationLL.setLayoutParams(navigationLLParam);
        navigationLL.setOrientation(LinearLayout.HORIZONTAL);
        navigationLL.setGravity(Gravity.CENTER_VERTICAL);
        navigationLL.setPadding(paddingIcon,0,0,0);

        TextStyler.applyBackground(navigationLL,"ffffff",
                "000000", 20);
        // With a weight sum of 1, the middle column's weight of 1 gives it all width left after
        // the fixed-size icon, the arrow and the left padding.
        navigationLL.setWeightSum(1f);

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
        // n is both the icon's inner padding and the title's side padding, so a larger n shrinks
        // the icon inside its rowHeight square.
        imageView.setPadding(n, n, n, n);
        imageView.setImageResource(icon);
        imageView.setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);

        navigationLL.addView(imageView,0);

        LinearLayout navigationTest = new LinearLayout(context);
        navigationTest.setLayoutParams(new LinearLayout.LayoutParams(0, rowHeight,1f));
        navigationTest.setBackgroundColor(Color.TRANSPARENT);
        navigationTest.setOrientation(LinearLayout.VERTICAL);
        navigationTest.setGravity(Gravity.CENTER);
        navigationLL.addView(navigationTest,1);



        TextView test = new TextView(context);
        test.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight/2));
        test.setText(textToDisplay);
        test.setGravity(Gravity.CENTER_VERTICAL);
        test.setPadding(n,0, n,0);
        TextStyler.applyStyle(test,0,16, "444444",0);
        navigationTest.addView(test,0);

        TextView detail = new TextView(context);
        detail.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight /2));
        detail.setGravity(Gravity.START);

        detail.setText(textToDisplay);
        TextStyler.applyStyle(detail,0,10, "888888", 0);

        int paddingHeightMargin = rowHeight *20/100;

        ImageView navigationIV = new ImageView(context);
        // The arrow box is three quarters of rowHeight wide, e.g. 75 by 100, padded by 20 percent
        // of rowHeight on each side, so 20 for a height of 100.
        LinearLayout.LayoutParams linParamsImage = new LinearLayout.LayoutParams(rowHeight *3 /4,rowHeight);
        navigationIV.setLayoutParams(linParamsImage);
        navigationIV.setImageResource(R.drawable.ic_baseline_arrow_forward);
        navigationIV.setPadding(paddingHeightMargin, paddingHeightMargin, paddingHeightMargin, paddingHeightMargin);
        navigationIV.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);

        navigationLL.addView(navigationIV,2);

        // A tap anywhere on the row, not only on the arrow, reaches the listener with the fixed
        // value 2 and this row's clickArgument.
        navigationLL.setOnClickListener(new MenuClickListener(this, 2, clickArgument));

        return navigationLL;
    }
}
