package app.cardui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lwsipl.businesscardmaker.MainActivity;
import com.lwsipl.businesscardmaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import app.cardeditor.CardDetailsScreen;
import app.menu.MenuClickListener;
import app.pdfmenu.PdfListFragment;
import app.render.TemplateTable;
import app.template3.PresetPickerView;
import app.template3.TemplatePickerView;
import app.template4.TemplateView;
import model.CardData;
import prefs.AppPreferences;
import text.TextStyler;

/**
 * The app's own click listener, made with a case number and the screen that owns
 * the clicked view: 5 saves the details form; 6 flips the saved-PDF order of PdfListFragment and
 * lists the files again; 7 and 8 hide the horizontal and vertical pickers' dialog layer; 9 and 10
 * save the horizontal and vertical design of TemplateView as a PDF and open it.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public ScreenClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 5: {
                // Next on the details form: the full name is required (NOT NULL in the database),
                // so an empty one is refused and the form stays open.
                CardDetailsScreen screen = (CardDetailsScreen) owner;
                String fullName = screen.fullNameInput.getText().toString();
                if (fullName.trim().equals("")) {
                    Toast.makeText(screen.context, R.string.enter_full_name, Toast.LENGTH_SHORT).show();
                    break;
                }
                CardData card = screen.cardData;
                card.fullName = fullName;
                card.email = screen.emailInput.getText().toString();
                card.contactNumber = screen.phoneInput.getText().toString();
                card.designation = screen.designationInput.getText().toString();
                card.companyName = screen.companyInput.getText().toString();
                card.tagLine = screen.tagLineInput.getText().toString();
                card.address = screen.addressInput.getText().toString();
                card.website = screen.websiteInput.getText().toString();
                // The pictures go to files that the templates load by path; a cleared one saves "".
                String logoPath = savePicture(screen, CardDetailsScreen.logoBitmap, "logo_" + card.id + ".jpg");
                String profilePath = savePicture(screen, CardDetailsScreen.profileBitmap, "profile_" + card.id + ".jpg");
                if ((CardDetailsScreen.logoBitmap != null && logoPath.isEmpty())
                        || (CardDetailsScreen.profileBitmap != null && profilePath.isEmpty())) {
                    Toast.makeText(screen.context, "The picture could not be saved.", Toast.LENGTH_SHORT).show();
                }
                card.logoPhotoPath = logoPath;
                card.profilePhotoPath = profilePath;
                screen.sharedCache.save(card);
                TextStyler.dismissAll();
                screen.onBackPressed();
                // The form opens from the preview (its edit button), which is built again so that
                // it draws the saved card.
                if (MainActivity.instance.currentOverlay instanceof TemplateView) {
                    int variant = ((TemplateView) MainActivity.instance.currentOverlay).variant;
                    MainActivity.instance.popNavigation();
                    TextStyler.showScreen(new TemplateView(variant).createView(), "TEMPLATE_VIEW");
                }
                break;
            }
            case 6: {
                AppPreferences preferences = AppPreferences.getInstance();
                boolean ascending = !preferences.getBoolean(R.string.pref_pdf_ascending);
                preferences.putBoolean(R.string.pref_pdf_ascending, ascending);
                PdfListFragment.sortArrow.setRotation(ascending ? 90 : -90);
                File[] files = PdfListFragment.listPdfFiles(v.getContext());
                if (!ascending && files != null) {
                    Collections.reverse(Arrays.asList(files));
                }
                PdfListFragment.fileAdapter.setFiles(files);
                break;
            }
            case 7:
                if (TemplatePickerView.dialogView != null && TemplatePickerView.dialogView.getVisibility() == View.VISIBLE) {
                    TemplatePickerView.dialogView.setVisibility(View.GONE);
                }
                break;
            case 8:
                if (PresetPickerView.dialogView != null && PresetPickerView.dialogView.getVisibility() == View.VISIBLE) {
                    PresetPickerView.dialogView.setVisibility(View.GONE);
                }
                break;
            case 9:
            case 10: {
                // The overlay takes taps while the design is rendered again with saveToFile:
                // CardRenderer.export writes files/mypdf/ and pref_download_pdf_path, which
                // MenuClickListener 1 opens before hiding the overlay.
                TemplateView view = (TemplateView) owner;
                RelativeLayout overlay = action == 9 ? TemplateView.portraitOverlay : TemplateView.landscapeOverlay;
                overlay.setVisibility(View.VISIBLE);
                int templateNumber = AppPreferences.getInstance().getInt(R.string.pref_template_number);
                TemplateTable.Entry entry = action == 9 ? TemplateTable.horizontal(templateNumber) : TemplateTable.vertical(templateNumber);
                if (entry == null) {
                    overlay.setVisibility(View.GONE);
                    break;
                }
                entry.design.render(view.context, view.mainActivity, false, true, view.pageData);
                new MenuClickListener(view.context, 1, overlay).onClick(v);
                break;
            }
        }
    }

    /** Writes the picture as a JPEG into the app's files and returns its path, or "" for none. */
    public static String savePicture(CardDetailsScreen screen, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(screen.context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }
}
