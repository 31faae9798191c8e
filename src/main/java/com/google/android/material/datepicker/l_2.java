package com.google.android.material.datepicker;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.lwsipl.businesscardmaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.cardeditor.CardDetailsScreen;
import app.template3.PresetPickerView;
import app.template3.TemplatePickerView;
import model.CardData;
import text.TextStyler;

/**
 * The app's own click listener (not Material's), made with a case number and the screen that owns
 * the clicked view: 5 saves the details form; 7 and 8 hide the horizontal and vertical pickers'
 * dialog layer.
 */
public final class l_2 implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public l_2(int action, Object owner) {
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
                card.logoPhotoPath = savePicture(screen, CardDetailsScreen.logoBitmap, "logo_" + card.id + ".jpg");
                card.profilePhotoPath = savePicture(screen, CardDetailsScreen.profileBitmap, "profile_" + card.id + ".jpg");
                screen.sharedCache.save(card);
                TextStyler.dismissAll();
                screen.onBackPressed();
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
        }
    }

    /** Writes the picture as a JPEG into the app's files and returns its path, or "" for none. */
    public static String savePicture(CardDetailsScreen screen, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(screen.context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }
}
