/*
 * Builds a full-screen picker layout with a two-column vertical grid of 100 numbered entries,
 * rendered by VerticalTemplateAdapter, plus a hidden overlay above it. createLayout needs
 * MainActivity.instance to be set, because it reads that activity and its screen size, and it
 * creates the shared BusinessCardDbHelper singleton on first use. The grid is shown only when the
 * pref_is_select_template preference is false. The overlay is kept in the static dialogView, which
 * each call replaces.
 */
package app.template3;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cards.db.BusinessCardDbHelper;

import com.lwsipl.businesscardmaker.MainActivity;
import com.lwsipl.businesscardmaker.R;
import com.lwsipl.businesscardmaker.util.MyApplication;
import com.lwsipl.businesscardmaker.util.WrapContentGridLayoutManager;

import app.cardui.ScreenClickListener;
import app.template2.VerticalTemplateAdapter;

import util.RenderRequest;

import java.util.ArrayList;

import prefs.AppPreferences;

public final class PresetPickerView extends View {
    public MainActivity activity;
    public MainActivity hostActivity;
    public int gridWidth, gridHeight;
    public BusinessCardDbHelper sharedHelper;
    /**
     * Static, so it is shared by all instances and holds the overlay from the most recent
     * createLayout call.
     */
    public static RelativeLayout dialogView;
    public String accentColorHex;
    /**
     * Creates the overlay: full size, transparent, initially GONE, with its clicks handled by a
     * ScreenClickListener given 8 and this view.
     */
    private RelativeLayout getDialogView(){
        dialogView = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        dialogView.setLayoutParams(layoutParams);
        dialogView.setBackgroundColor(0);
        dialogView.setVisibility(View.GONE);
        dialogView.setOnClickListener(new ScreenClickListener(8, this));

        return dialogView;
    }

    public PresetPickerView(Context context) {
        super(context);
    }

    public final RelativeLayout createLayout() {
        activity = MainActivity.instance;
        hostActivity = activity;

        gridWidth = activity.screenWidth;
        gridHeight = activity.screenHeight;
        accentColorHex = "2e90d1";
        // Creates the shared helper with the application context on first use; later calls reuse
        // BusinessCardDbHelper.instance.
        if (BusinessCardDbHelper.instance == null) {
            BusinessCardDbHelper.instance = new BusinessCardDbHelper(MyApplication.context);
        }
        sharedHelper = BusinessCardDbHelper.instance;

        RelativeLayout mainLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(layoutParams);
        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mainLayout.setBackgroundColor(Color.RED);

        // A screen-sized transparent container that holds the list at index 0 and the overlay at
        // index 1, so the overlay draws above the list.
        RelativeLayout transperentLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams transperentLayoutParams = new RelativeLayout.LayoutParams(gridWidth, gridHeight);
        transperentLayout.setLayoutParams(transperentLayoutParams);
        transperentLayout.setBackgroundColor(0);
        mainLayout.addView(transperentLayout);

        RelativeLayout listParentLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams listParentLayoutParams = new RelativeLayout.LayoutParams(gridWidth, gridHeight);
        listParentLayout.setLayoutParams(listParentLayoutParams);
        listParentLayout.setBackgroundColor(Color.parseColor("#d6d6d6"));
        listParentLayout.setClickable(true);
        listParentLayout.setVisibility(View.INVISIBLE);
        listParentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Visibility depends only on the preference: false shows the list and true removes it from
        // layout with GONE, so the INVISIBLE set above is always overwritten.
        boolean isPrefNotSelect = AppPreferences.getInstance().getBoolean(R.string.pref_is_select_template);
        if (!isPrefNotSelect){
            listParentLayout.setVisibility(View.VISIBLE);
        }else {
            listParentLayout.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = new RecyclerView(activity, null);
        // The grid width is 96 percent of the screen width in integer math; for example, 1080
        // pixels gives 1080 * 96 / 100 = 1036.
        LinearLayout.LayoutParams verticalLinearLayoutParams = new LinearLayout.LayoutParams(gridWidth * 96 / 100, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        verticalLinearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        recyclerView.setLayoutParams(verticalLinearLayoutParams);
        recyclerView.setBackgroundColor(Color.parseColor("#d6d6d6"));
        recyclerView.setHasFixedSize(true);
        listParentLayout.addView(recyclerView);
        LinearLayoutManager gridLayoutManagers = new WrapContentGridLayoutManager(2);
        gridLayoutManagers.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManagers);
        ArrayList<Integer> value = new ArrayList<>();
        for (int i = 1; i <= 100; i++) {
            value.add(i);
        }
        RenderRequest renderRequest = new RenderRequest(24);
        // A single RenderRequest goes to the adapter, and its data is the record looked up by the
        // fixed id "456101".
        renderRequest.data = sharedHelper.findById("456101");
        VerticalTemplateAdapter adapter = new VerticalTemplateAdapter(activity, hostActivity, value, gridWidth, renderRequest);
        recyclerView.setAdapter(adapter);
        transperentLayout.addView(listParentLayout, 0);

        transperentLayout.addView(getDialogView(), 1);
        // Only the outer layout is returned; the list and overlay are reachable through it and,
        // for the overlay, through dialogView.
        return mainLayout;
    }

}
