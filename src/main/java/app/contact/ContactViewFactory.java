package app.contact;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import com.lwsipl.businesscardmaker.MainActivity;

import app.cardui.MenuClickListener;
import model.CardData;
import text.TextStyler;

/**
 * File and view helpers of the card screens.
 */
public final class ContactViewFactory {

    /**
     * The panel that CardDetailsScreen's overlay shows to edit the link of one item (key FULL_NAME,
     * EMAIL, CONTACT_NUMBER, DESIGNATION, COMPANY_NAME, TAG_LINE, ADDRESS, WEBSITE, LOGO or
     * PROFILE_PHOTO): a box holding the card's link, Cancel (code 16: hide the overlay and the
     * keyboard) and Save. Save writes the link into cardData and shows it in the item's row
     * (linkText inside linkLayout) in place of the add label; a blank link shows the add label again.
     */
    public static View createDetailsPanel(MainActivity context, int screenWidth, int screenHeight, String primaryColor, String textColor, CardData cardData, String key, TextView linkText, LinearLayout linkLayout, TextView addLink) {
        int padding = (screenWidth * 4) / 100;
        LinearLayout panel = new LinearLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams((screenWidth * 90) / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
        panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        panel.setLayoutParams(panelParams);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(padding, padding, padding, padding);
        // Taps on the panel stay here instead of reaching the overlay, which hides it (code 10).
        panel.setClickable(true);

        TextView title = new TextView(context);
        title.setText("Add Link");
        TextStyler.applyStyle(title, 18, 0, primaryColor, Typeface.BOLD);
        panel.addView(title);

        EditText linkInput = new EditText(context);
        linkInput.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linkInput.setHint("https://");
        linkInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        linkInput.setText(getLink(cardData, key));
        TextStyler.applyStyle(linkInput, 16, 0, textColor, Typeface.NORMAL);
        panel.addView(linkInput);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenHeight * 6) / 100));
        buttons.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        panel.addView(buttons);

        TextView cancel = new TextView(context);
        cancel.setText("Cancel");
        cancel.setPadding(padding, 0, padding, 0);
        TextStyler.applyStyle(cancel, 16, 0, textColor, Typeface.BOLD);
        cancel.setOnClickListener(new MenuClickListener(16));
        buttons.addView(cancel);

        TextView save = new TextView(context);
        save.setText("Save");
        save.setPadding(padding, 0, padding, 0);
        TextStyler.applyStyle(save, 16, 0, primaryColor, Typeface.BOLD);
        save.setOnClickListener(v -> {
            String link = linkInput.getText().toString().trim();
            setLink(cardData, key, link);
            if (link.equals("")) {
                linkLayout.setVisibility(View.GONE);
                addLink.setVisibility(View.VISIBLE);
            } else {
                linkText.setText(link);
                linkLayout.setVisibility(View.VISIBLE);
                addLink.setVisibility(View.GONE);
            }
            new MenuClickListener(16).onClick(v);
        });
        buttons.addView(save);
        return panel;
    }

    /** The card's link of the item that key names. */
    public static String getLink(CardData cardData, String key) {
        switch (key) {
            case "FULL_NAME":
                return cardData.fullNameLink;
            case "EMAIL":
                return cardData.emailLink;
            case "CONTACT_NUMBER":
                return cardData.contactNumberLink;
            case "DESIGNATION":
                return cardData.designationLink;
            case "COMPANY_NAME":
                return cardData.companyNameLink;
            case "TAG_LINE":
                return cardData.tagLineLink;
            case "ADDRESS":
                return cardData.addressLink;
            case "WEBSITE":
                return cardData.websiteLink;
            case "LOGO":
                return cardData.logoPhotoPathLink;
            default:
                return cardData.profilePhotoPathLink;
        }
    }

    /** Sets the card's link of the item that key names. */
    public static void setLink(CardData cardData, String key, String link) {
        switch (key) {
            case "FULL_NAME":
                cardData.fullNameLink = link;
                break;
            case "EMAIL":
                cardData.emailLink = link;
                break;
            case "CONTACT_NUMBER":
                cardData.contactNumberLink = link;
                break;
            case "DESIGNATION":
                cardData.designationLink = link;
                break;
            case "COMPANY_NAME":
                cardData.companyNameLink = link;
                break;
            case "TAG_LINE":
                cardData.tagLineLink = link;
                break;
            case "ADDRESS":
                cardData.addressLink = link;
                break;
            case "WEBSITE":
                cardData.websiteLink = link;
                break;
            case "LOGO":
                cardData.logoPhotoPathLink = link;
                break;
            default:
                cardData.profilePhotoPathLink = link;
                break;
        }
    }

    /** Deletes the file; true when it is gone. */
    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
