/*
 * Lists the files saved under the app's private mypdf folder, newest first unless the ascending
 * preference is set. buildLayout calls the inherited setup first and returns a root that stacks a
 * vertical column (header with sort arrow, empty-state block, RecyclerView fed by PdfFileAdapter)
 * under a transparent full-screen overlay. The overlay, empty view, adapter and sort arrow are
 * static, so each build replaces the ones before and onBackPressed acts on the latest overlay.
 * Back first dismisses a visible overlay and only then leaves the screen.
 */
package app.pdfmenu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.businesscardmaker.MainActivity;
import com.lwsipl.businesscardmaker.R;
import com.lwsipl.businesscardmaker.util.WrapContentGridLayoutManager;

import app.cardui.BackPressListener;
import app.cardui.CardConfig;
import app.cardui.MenuClickListener;
import app.cardui.ScreenClickListener;
import app.template2.PdfFileAdapter;

import prefs.AppPreferences;

import text.TextStyler;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

public final class PdfListFragment extends CardConfig implements BackPressListener
{
   /**
    * Starts hidden; while visible it covers the whole list and the back key only hides it.
    */
   public static RelativeLayout overlayView;
    public static LinearLayout emptyView;
    public static PdfFileAdapter fileAdapter;
    public static ImageView sortArrow;

   public final RelativeLayout buildLayout()
    {
        setup();
        MainActivity.instance.currentOverlay = this;
        LinearLayout parentLayout;

        RelativeLayout pdfList = new RelativeLayout(context);
        pdfList.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        parentLayout  = new LinearLayout(context);
         parentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        parentLayout.setBackgroundColor(Color.parseColor("#"+ lightColor));
        parentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setWeightSum(1f);
        // Clickable so taps on empty parts of the column are consumed here rather than reaching
        // views beneath.
        parentLayout.setClickable(true);

        pdfList.addView(parentLayout);

        // Added after parentLayout, so it is drawn above the whole column and, when visible,
        // catches every tap with MenuClickListener(17).
        overlayView = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayViewParam  = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        overlayView.setLayoutParams(overlayViewParam);
        overlayView.setBackgroundColor(Color.TRANSPARENT);
        overlayView.setVisibility(View.GONE);
        overlayView.setOnClickListener(new MenuClickListener(17));
        pdfList.addView(overlayView);


        int paddingScreen = screenWidth *2/100;

        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,screenHeight*6/100));
        headerLayout.setWeightSum(1f);
        headerLayout.setPadding(paddingScreen,0,paddingScreen,0);
        headerLayout.setGravity(Gravity.CENTER_VERTICAL);

        headerLayout.setBackgroundColor(Color.parseColor("#"+primaryColor));

        // Header height times 15 percent: with screenHeight 2000 the header is 120 and this is 18,
        // doubled to 36 on the title's left.
        int paddingIcon = screenHeight*6/100 *15/100;

        TextView headerDetail = new TextView(context);
        headerDetail.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT, 1));
        headerDetail.setText(context.getResources().getString(R.string.generated_pdf));
        TextStyler.applyStyle(headerDetail,22,0, "ffffff", 1);
        headerDetail.setGravity(Gravity.CENTER_VERTICAL);
        headerDetail.setPadding(paddingIcon*2,0,paddingIcon,0);
        headerLayout.addView(headerDetail);

        // 18 percent of the header height, 21 for a 120 header, leaving the arrow about 78 pixels
        // inside its 120 square.
        int paddingSortIcon = screenHeight*6/100 *18/100;

        sortArrow = new ImageView(context);
        LinearLayout.LayoutParams sortArrowParam  = new LinearLayout.LayoutParams(screenHeight*6/100,screenHeight*6/100);
        sortArrow.setLayoutParams(sortArrowParam);
        sortArrow.setImageResource(R.drawable.arrow);
        sortArrow.setPadding(paddingSortIcon,paddingSortIcon,paddingSortIcon,paddingSortIcon);
        headerLayout.addView(sortArrow);

        // The arrow shows the order by rotation, 90 degrees when ascending and -90 otherwise, read
        // from the same preference as the sort below.
        if(AppPreferences.getInstance().getBoolean(R.string.pref_pdf_ascending)) {
            sortArrow.setRotation(90);
        }
        else{
            sortArrow.setRotation(-90);

        }
        sortArrow.setOnClickListener(new ScreenClickListener(6, this));



        parentLayout.addView(headerLayout);

        int layoutMargin = screenWidth * 2/100;

        LinearLayout.LayoutParams emptyViewParam;
         // The empty-state block is always added to the column, and its visibility is not set
         // here.
         emptyView = new LinearLayout(context);
        emptyViewParam  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyViewParam.setMargins(0, layoutMargin, 0, layoutMargin);
        emptyView.setLayoutParams(emptyViewParam);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);


       // The empty-state icon is a square of 20 percent of screen height, 400 for 2000.
       int navScrollHeight = screenHeight*20/100;


        LinearLayout.LayoutParams noBookIconLayout  = new LinearLayout.LayoutParams(navScrollHeight,navScrollHeight);
        ImageView noBookIcon = new ImageView(context);
        noBookIcon.setLayoutParams(noBookIconLayout);



        noBookIcon.setImageResource(R.drawable.data_not_found_download);
        emptyView.addView(noBookIcon);


        TextView noBookDetail = new TextView(context);
        noBookDetail.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        noBookDetail.setText(R.string.no_file_found);
        TextStyler.applyStyle(noBookDetail,26,0, "888888", 1);
        noBookDetail.setGravity(Gravity.CENTER);

        noBookIcon.setPadding(20,0,20,0);

        emptyView.addView(noBookDetail);

        parentLayout.addView(emptyView);

        int dividerMargin = screenWidth * 3/100;

        RecyclerView pdfListRecycler =  new RecyclerView(context,null);

        int layoutHeight=  ViewGroup.LayoutParams.WRAP_CONTENT;
        int layoutDividerWidth = screenWidth * 94/100;

        LinearLayout.LayoutParams layoutParameters = new LinearLayout.LayoutParams(layoutDividerWidth,layoutHeight);

        pdfListRecycler.setLayoutParams(layoutParameters);
        // Margins are set after setLayoutParams, but on the same params object the view still
        // holds, so they still apply at layout.
        layoutParameters.setMargins(0,dividerMargin,0,dividerMargin);
        pdfListRecycler.setBackgroundColor(Color.TRANSPARENT);
        parentLayout.addView(pdfListRecycler);
        // The cast below assumes this one-column manager is a LinearLayoutManager subtype;
        // otherwise it throws ClassCastException.
        RecyclerView.LayoutManager layoutManager = new WrapContentGridLayoutManager(1);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);

        pdfListRecycler.setLayoutManager(layoutManager);

                 File[] files = null;

        // Newest first unless the ascending preference is set
        if(AppPreferences.getInstance().getBoolean(R.string.pref_pdf_ascending)) {
            files = listPdfFiles(context);
        }
        else{
            files = listPdfFiles(context);
            if(files !=null)
            {
                // Arrays.asList is a view backed by the array, so reversing the list reverses
                // files in place, turning oldest first into newest first.
                Collections.reverse(Arrays.asList(files));
            }

        }

        // The sort arrow shows only with two or more files; null, empty or a single file hides it,
        // since order can't change.
        if(files !=null && files.length > 1)
        {
            sortArrow.setVisibility(View.VISIBLE);
        }else{
            sortArrow.setVisibility(View.GONE);
        }
        // The adapter gets the files both at construction and through updateFiles; null reaches it
        // unchanged when the folder is missing.
        fileAdapter =  new PdfFileAdapter(context,mainActivity,screenWidth,screenHeight,primaryColor,files);
        pdfListRecycler.setAdapter(fileAdapter);

        fileAdapter.updateFiles(files);

        return pdfList;
    }



    public static File[] listPdfFiles(Context context)
    {

        // Absolute path of the mypdf folder inside the app's internal files directory.
        String PDF_PATH = context.getFilesDir().getAbsolutePath()+"/mypdf/";

       // listFiles returns every entry, folders included, with no filter on type, and returns null
       // if the folder does not exist or can't be read.
       File[] files = new File(PDF_PATH).listFiles();
       // Oldest first: the callers reverse it for newest first.
       if (files != null) {
           // Object sorting in Arrays.sort is stable, so files with equal modification times keep
           // their listing order.
           Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
       }
       return files;
  

    }

    @Override
    public void onBackPressed() {
        // A visible overlay is dismissed and the screen stays; the null check covers a back press
        // before any buildLayout has run.
        if(overlayView !=null && overlayView.getVisibility() == View.VISIBLE)
        {
            overlayView.setVisibility(View.GONE);
        }else {
            MainActivity.instance.popNavigation();
        }
    }
}
