/*
 * Builds a full-screen picker layout with a two-column vertical grid of 133 numbered entries,
 * rendered by HorizontalTemplateAdapter, plus a hidden overlay stacked above it. createLayout
 * reads MainActivity.instance and its screen size, so that instance must already exist, and it
 * lazily creates the shared BusinessCardDbHelper singleton. The grid appears only when the
 * pref_is_select_template preference is false. The overlay is stored in the static dialogView,
 * which is replaced on every call.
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
import app.template2.HorizontalTemplateAdapter;

import util.RenderRequest;

import java.util.ArrayList;

import prefs.AppPreferences;

public final class TemplatePickerView extends View {

    public MainActivity hostActivity;
    public MainActivity activity;

    public int gridWidth, gridHeight;
    public BusinessCardDbHelper sharedHelper;
    /**
     * Shared across instances, so it always refers to the overlay built by the latest createLayout
     * call.
     */
    public static RelativeLayout dialogView;
    public String accentColorHex;

    /**
     * Builds the overlay: transparent, filling its parent, GONE until shown, with clicks routed to
     * a ScreenClickListener given 7 and this view.
     */
    private RelativeLayout getDialogView(){
        dialogView = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        dialogView.setLayoutParams(layoutParams);
        dialogView.setBackgroundColor(0);
        dialogView.setVisibility(View.GONE);
        dialogView.setOnClickListener(new ScreenClickListener(7, this));
        return dialogView;
    }

    public TemplatePickerView(Context context) {
        super(context);
    }

    public final RelativeLayout createLayout() {
        activity = MainActivity.instance;
        hostActivity = activity;

        gridWidth = activity.screenWidth;
        gridHeight = activity.screenHeight;
        accentColorHex = "2e90d1";
        // The helper singleton is created on first use from the application context and reused
        // afterwards.
        if (BusinessCardDbHelper.instance == null) {
            BusinessCardDbHelper.instance = new BusinessCardDbHelper(MyApplication.context);
        }
        sharedHelper = BusinessCardDbHelper.instance;

        RelativeLayout mainLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(layoutParams);
        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mainLayout.setBackgroundColor(Color.GREEN);

        // A transparent container sized to the screen; the list goes in at index 0 and the overlay
        // at index 1, so the overlay covers the list when visible.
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
        // Only the preference decides visibility: false makes the list VISIBLE and true makes it
        // GONE, replacing the INVISIBLE set just above.
        boolean isPrefNotSelect = AppPreferences.getInstance().getBoolean(R.string.pref_is_select_template);
        if (!isPrefNotSelect){
            listParentLayout.setVisibility(View.VISIBLE);
        }else {
            listParentLayout.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = new RecyclerView(activity, null);
        // The width is 96 percent of the screen in integer math; for example, 720 pixels gives
        // 691. Unlike PresetPickerView, no horizontal gravity is set on these params.
        LinearLayout.LayoutParams verticalLinearLayoutParams = new LinearLayout.LayoutParams(gridWidth * 96 / 100, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        recyclerView.setLayoutParams(verticalLinearLayoutParams);
        recyclerView.setBackgroundColor(Color.parseColor("#d6d6d6"));
        recyclerView.setHasFixedSize(true);
        listParentLayout.addView(recyclerView);
        LinearLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter's items are the integers 1 through 133.
        ArrayList<Integer> value = new ArrayList<>();
        for (int i = 1; i <= 133; i++) {
            value.add(i);
        }
        RenderRequest renderRequest = new RenderRequest(24);
        // The adapter gets one RenderRequest whose data is the record found under the fixed id
        // "456101".
        renderRequest.data = sharedHelper.findById("456101");
        HorizontalTemplateAdapter adapter = new HorizontalTemplateAdapter(activity, hostActivity, value, gridWidth, renderRequest);
        recyclerView.setAdapter(adapter);
        transperentLayout.addView(listParentLayout, 0);

        transperentLayout.addView(getDialogView(), 1);

        // The returned outer layout contains everything built here, and the overlay can also be
        // reached through dialogView.
        return mainLayout;
    }
}
