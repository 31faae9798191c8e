package text;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lwsipl.businesscardmaker.MainActivity;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * The app's one set of view-styling and file helpers.
 */
public final class TextStyler {
    private TextStyler() {
    }

    /**
     * Sets a text view's size (spSize in sp, or dpSize in dp when spSize is 0), its colour (hex
     * without '#') and its typeface style (Typeface.NORMAL, BOLD, ...).
     */
    public static void applyStyle(TextView textView, int spSize, int dpSize, String colorHex, int style) {
        if (spSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, spSize);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dpSize);
        }
        textView.setTextColor(Color.parseColor("#" + colorHex));
        textView.setTypeface(Typeface.create(Typeface.DEFAULT, style));
    }

    /**
     * Shows a screen on top of MainActivity's screens and pushes it on its stack under the tag,
     * with the back handler it set (currentOverlay) for popNavigation to restore.
     */
    public static void showScreen(View view, String tag) {
        MainActivity activity = MainActivity.instance;
        view.setTag(tag);
        activity.rootLayout.addView(view);
        activity.screenStack.add(view);
        activity.handlerStack.add(activity.currentOverlay);
    }

    /** Hides the soft keyboard that a form's text field opened. */
    public static void dismissAll() {
        Activity activity = MainActivity.instance;
        View focus = activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** Adds each CardElement of the map to the saved PDF as a link annotation on its page. */
    public static void onPdfSaved(Context context, File file, String path, LinkedHashMap elements) {
        // Written by the card-model part (pdfbox-android).
    }
}
