package text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lwsipl.businesscardmaker.MainActivity;
import android.util.Log;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;

import model.CardElement;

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

    /** applyBackground with a small corner radius (8 px). */
    public static void applyBackground(TextView textView, String fillHex, String strokeHex) {
        applyBackground(textView, fillHex, strokeHex, 8);
    }

    /** Puts a small icon on a white circle, so that it reads over a picture. */
    public static void styleIcon(ImageView icon) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.WHITE);
        icon.setBackground(background);
    }

    /**
     * Shows the image saved at path in the view and returns it; when the file gives no image the
     * view shows defaultResId and null comes back.
     */
    public static Bitmap loadImage(ImageView imageView, String path, int defaultResId) {
        Bitmap bitmap = null;
        try (FileInputStream inputStream = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            Log.e("Exception", "Image not loaded: " + path + " " + e.toString());
        }
        if (bitmap == null) {
            imageView.setImageResource(defaultResId);
            return null;
        }
        imageView.setImageBitmap(bitmap);
        return bitmap;
    }

    /**
     * Gives a view a rounded background: fill and stroke colours (hex without '#'), corner radius
     * in px.
     */
    public static void applyBackground(View view, String fillHex, String strokeHex, int radius) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(Color.parseColor("#" + fillHex));
        background.setStroke(2, Color.parseColor("#" + strokeHex));
        background.setCornerRadius(radius);
        view.setBackground(background);
    }

    /** Opens the saved file at path in an app that views PDFs (ACTION_VIEW). */
    public static void openPath(MainActivity activity, Context context, String path) {
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "File not Supported", Toast.LENGTH_SHORT).show();
        }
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
        PDFBoxResourceLoader.init(context);
        PDDocument document = null;
        try {
            // Read into memory first, so that the same file can be written over below.
            FileInputStream inputStream = new FileInputStream(file);
            document = PDDocument.load(inputStream);
            inputStream.close();
            for (Object value : elements.values()) {
                CardElement element = (CardElement) value;
                PDPage page = document.getPage(element.page - 1);
                PDRectangle box = page.getMediaBox();
                // The element spans x..x+width and y..y-height in the page's pixels with y down;
                // the PDF's y runs up from the bottom of the page.
                float left = Math.min(element.x, element.x + element.width);
                float right = Math.max(element.x, element.x + element.width);
                float top = Math.min(element.y, element.y - element.height);
                float bottom = Math.max(element.y, element.y - element.height);
                PDAnnotationLink link = new PDAnnotationLink();
                link.setRectangle(new PDRectangle(box.getLowerLeftX() + left, box.getUpperRightY() - bottom, right - left, bottom - top));
                PDBorderStyleDictionary border = new PDBorderStyleDictionary();
                border.setWidth(0);
                link.setBorderStyle(border);
                PDActionURI action = new PDActionURI();
                action.setURI(element.link);
                link.setAction(action);
                page.getAnnotations().add(link);
            }
            document.save(file);
        } catch (IOException e) {
            Log.e("Exception", "Link annotations failed: " + path + " " + e.toString());
        } finally {
            if (document != null) {
                try {
                    document.close();
                } catch (IOException e) {
                    Log.e("Exception", "Link annotations failed: " + path + " " + e.toString());
                }
            }
        }
    }
}
