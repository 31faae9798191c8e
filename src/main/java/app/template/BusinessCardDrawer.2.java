package app.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import render.AbstractCardRenderer;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

/**
 * Lays out the two-page "Vertical" card: page one holds the profile picture, the
 * name, the designation and the contact rows; page two holds the logo, the company
 * name and the tagline.
 */
public final class BusinessCardDrawer extends AbstractCardRenderer {

    /**
     * Indices 0, 1, 2 and 5 are read, so the array needs at least six entries.
     */
    public int[] textSizes;
    public Typeface typeface;
    public int centreX;
    public int iconSize;
    /**
     * Must be set before buildEntries runs, since every field is read without a null check on the
     * card itself.
     */
    public CardData card;

    /**
     * Draws both pages and collects a link rectangle for each element that has a non-empty link,
     * then exports them under "Vertical".
     */
    private void buildEntries(Context context) {
        // Records the page in effect, so the final step can tell whether row moved while page 1
        // was being filled.
        int pageRow = row;
        // LinkedHashMap keeps the entries in drawing order, and each key is used once, so no entry
        // is overwritten.
        LinkedHashMap<String, CardElement> entries = new LinkedHashMap<>();

        // ---- Page 1 ----
        iconSize = spacing * 5;
        Bitmap portrait = AbstractCardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, card.profilePic), 0);
        BitmapDrawable portraitStamp = new BitmapDrawable(context.getResources(), portrait);
        // Square of side 2 * iconSize centred on (166, 44); with spacing 4, iconSize is 20 and the
        // bounds are 146..186 by 24..64.
        portraitStamp.setBounds(166 - iconSize, 44 - iconSize, iconSize + 166, iconSize + 44);
        addBitmap(portraitStamp);
        if (card.profileLink != null && !card.profileLink.equalsIgnoreCase("")) {
            CardElement portraitEntry = new CardElement();
            portraitEntry.link = card.profileLink;
            portraitEntry.page = row;
            portraitEntry.x = 166 - iconSize;
            // The link rectangle is anchored at the stamp's bottom-left corner, so y is the bottom
            // edge, 44 + iconSize.
            portraitEntry.y = iconSize + 44;
            portraitEntry.height = portraitEntry.width = iconSize * 2;
            entries.put("Profile_Page1", portraitEntry);
        }

        // The owner's name block on page 1.
        cursorX = 16;
        cursorY = 105;
        textWidth = 170;
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        int nameWidth;
        int textHeight;
        if (card.name != null && !card.name.equalsIgnoreCase("")) {
            textHeight = addText(cursorX, cursorY, textWidth, card.name.toUpperCase(), textSizes[0], Paint.Align.LEFT, centreX + 2, typeface, 1);
            if (card.nameLink != null && !card.nameLink.equalsIgnoreCase("")) {
                // Measures the same upper-cased string that was drawn, so the link width matches
                // the visible text.
                nameWidth = measureTextWidth(card.name.toUpperCase(), textSizes[0], Paint.Align.LEFT, centreX + 2, typeface, textWidth);
                CardElement nameEntry = new CardElement();
                nameEntry.link = card.nameLink;
                nameEntry.page = row;
                nameEntry.x = cursorX;
                nameEntry.y = cursorY;
                nameEntry.width = nameWidth;
                nameEntry.height = cursorY - textHeight;
                entries.put("Name_Page1", nameEntry);
            } else {
                // Fallback run width for the divider below.
                nameWidth = 62;
            }
        } else {
            // With no name, the designation is placed from 0 and the divider still gets the 62
            // fallback width.
            textHeight = 0;
            nameWidth = 62;
        }
        if (pageRow != row) {
            pageRow = row;
        }

        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        // addText's return value is what places the designation under the name.
        cursorY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textHeight);
        int designationWidth;
        if (card.designation != null && !card.designation.equalsIgnoreCase("")) {
            textHeight = addText(cursorX, cursorY, textWidth, card.designation.toUpperCase(), textSizes[2], Paint.Align.LEFT, centreX - 2, typeface, 1);
            if (card.designationLink != null && !card.designationLink.equalsIgnoreCase("")) {
                designationWidth = measureTextWidth(card.designation.toUpperCase(), textSizes[1], Paint.Align.LEFT, centreX - 2, typeface, textWidth);
                CardElement designationEntry = new CardElement();
                designationEntry.link = card.designationLink;
                designationEntry.page = row;
                designationEntry.x = cursorX;
                designationEntry.y = cursorY;
                designationEntry.width = designationWidth;
                designationEntry.height = cursorY - textHeight;
                entries.put("Designation_Page1", designationEntry);
            } else {
                // Zero lets Math.max fall back to the name width.
                designationWidth = 0;
            }
        } else {
            designationWidth = 0;
        }

        // A short ruled divider sized off the name/designation run.
        cursorY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textHeight);
        int runWidth = Math.max(nameWidth, designationWidth);
        // The divider is drawn only when a name or a designation was drawn.
        if ((card.name != null && !card.name.equalsIgnoreCase("")) || (card.designation != null && !card.designation.equalsIgnoreCase(""))) {
            // A thick bar over the first half of the run, less one spacing, then an outlined box
            // to the end; with runWidth 62 and spacing 4 the bar spans 16..43 and the box spans
            // 43..78, 2 high.
            int halfRun = runWidth / 2;
            int lineY = spacing / 4 + cursorY;
            addLine(cursorX, cursorX + halfRun - spacing, lineY, lineY, textSizes[1], Paint.Style.FILL, spacing / 2.0F);
            addRect(cursorX + halfRun - spacing, cursorY, cursorX + runWidth, spacing / 2 + cursorY, textSizes[1], Paint.Style.STROKE, 1.0F);
        }

        // Contact details down page 1, each row followed by a divider.
        cursorY = 170;
        if (pageRow != row) {
            pageRow = row;
        }
        if (card.phone != null && !card.phone.equalsIgnoreCase("")) {
            // This is the badge centre (badge width spacing * 5, left edge 16); the int cast
            // truncates, so spacing 3 gives 23.
            cursorX = (int) (spacing * 2.5 + 16.0);
            drawBadge(cursorY, spacing * 5, cursorX, 1, R.drawable.new_phone, entries, "Contact_icon_Page1", card.phoneLink);
            // Text starts one spacing past the badge's right edge and ends at 186, the same right
            // edge as the name column; with spacing 4 it starts at 40 and is 146 wide.
            cursorX = spacing * 6 + 16;
            textWidth = 170 - spacing * 6;
            textHeight = measureTextHeight(textWidth, card.phone, textSizes[5], Paint.Align.LEFT, centreX - 3, typeface, 2);
            // Moves to the badge's vertical centre, and the text is lifted by half its height to
            // sit centred on it.
            cursorY = (int) (spacing * 2.5 + cursorY);
            int halfHeight = textHeight / 2;
            addText(cursorX, cursorY - halfHeight - 1, textWidth, card.phone, textSizes[5], Paint.Align.LEFT, centreX - 3, typeface, 2);
            if (card.phoneLink != null && !card.phoneLink.equalsIgnoreCase("")) {
                int wrapWidth = measureTextWidth(card.phone, textSizes[5], Paint.Align.LEFT, centreX - 3, typeface, textWidth);
                CardElement contactEntry = new CardElement();
                contactEntry.link = card.phoneLink;
                contactEntry.page = row;
                contactEntry.x = cursorX;
                contactEntry.y = cursorY - halfHeight;
                contactEntry.width = wrapWidth;
                contactEntry.height = -textHeight;
                entries.put("Contact", contactEntry);
            }

            double step = spacing * 2.5;
            cursorY = (int) (cursorY + step);
            int dividerX = (int) (step + 16.0);
            // A vertical connector under the badge centre; addLine's return becomes the next row's
            // top.
            cursorY = addLine(dividerX, dividerX, cursorY, (int) (step + cursorY), textSizes[0], Paint.Style.STROKE, 2.0F);
        }
        if (pageRow != row) {
            pageRow = row;
        }
        if (card.email != null && !card.email.equalsIgnoreCase("")) {
            cursorX = (int) (spacing * 2.5 + 16.0);
            drawBadge(cursorY, spacing * 5, cursorX, 1, R.drawable.new_email, entries, "Email_icon_Page1", card.emailLink);
            cursorX = spacing * 6 + 16;
            textWidth = 170 - spacing * 6;
            textHeight = measureTextHeight(textWidth, card.email, textSizes[5], Paint.Align.LEFT, centreX - 3, typeface, 2);
            cursorY = (int) (spacing * 2.5 + cursorY);
            int halfHeight = textHeight / 2;
            addText(cursorX, cursorY - halfHeight - 1, textWidth, card.email, textSizes[5], Paint.Align.LEFT, centreX - 3, typeface, 2);
            if (card.emailLink != null && !card.emailLink.equalsIgnoreCase("")) {
                int wrapWidth = measureTextWidth(card.email, textSizes[5], Paint.Align.LEFT, centreX - 3, typeface, textWidth);
                CardElement emailEntry = new CardElement();
                emailEntry.link = card.emailLink;
                emailEntry.page = row;
                emailEntry.x = cursorX;
                emailEntry.y = cursorY - halfHeight;
                emailEntry.width = wrapWidth;
                emailEntry.height = -textHeight;
                entries.put("Email", emailEntry);
            }

            double step = spacing * 2.5;
            cursorY = (int) (cursorY + step);
            int dividerX = (int) (step + 16.0);
            cursorY = addLine(dividerX, dividerX, cursorY, (int) (step + cursorY), textSizes[0], Paint.Style.STROKE, 2.0F);
        }
        if (pageRow != row) {
            pageRow = row;
        }
        if (card.website != null && !card.website.equalsIgnoreCase("")) {
            cursorX = (int) (spacing * 2.5 + 16.0);
            drawBadge(cursorY, spacing * 5, cursorX, 1, R.drawable.new_website, entries, "Website_icon_Page1", card.websiteLink);
            cursorX = spacing * 6 + 16;
            textWidth = 170 - spacing * 6;
            textHeight = measureTextHeight(textWidth, card.website, textSizes[5], Paint.Align.LEFT, centreX - 3, typeface, 2);
            cursorY = (int) (spacing * 2.5 + cursorY);
            int halfHeight = textHeight / 2;
            addText(cursorX, cursorY - halfHeight - 1, textWidth, card.website, textSizes[5], Paint.Align.LEFT, centreX - 3, typeface, 2);
            if (card.websiteLink != null && !card.websiteLink.equalsIgnoreCase("")) {
                int wrapWidth = measureTextWidth(card.website, textSizes[5], Paint.Align.LEFT, centreX - 3, typeface, textWidth);
                CardElement websiteEntry = new CardElement();
                websiteEntry.link = card.websiteLink;
                websiteEntry.page = row;
                websiteEntry.x = cursorX;
                websiteEntry.y = cursorY - halfHeight;
                websiteEntry.width = wrapWidth;
                websiteEntry.height = -textHeight;
                entries.put("Website", websiteEntry);
            }

            double step = spacing * 2.5;
            cursorY = (int) (cursorY + step);
            int dividerX = (int) (step + 16.0);
            // This connector is spacing * 5 long, twice the step used after the phone and email
            // rows.
            cursorY = addLine(dividerX, dividerX, cursorY, spacing * 5 + cursorY, textSizes[0], Paint.Style.STROKE, 2.0F);
        }
        if (pageRow != row) {
            pageRow = row;
        }
        // The address is the last row, so no connector follows it.
        if (card.address != null && !card.address.equalsIgnoreCase("")) {
            cursorX = (int) (spacing * 2.5 + 16.0);
            drawBadge(cursorY, spacing * 5, cursorX, 2, R.drawable.new_location, entries, "Address_icon_Page1", card.addressLink);
            cursorX = spacing * 6 + 16;
            textWidth = 170 - spacing * 6;
            textHeight = measureTextHeight(textWidth, card.address, textSizes[5], Paint.Align.LEFT, centreX - 3, typeface, 2);
            cursorY = (int) (spacing * 2.5 + cursorY);
            int halfHeight = textHeight / 2;
            addText(cursorX, cursorY - halfHeight - 1, textWidth, card.address, textSizes[5], Paint.Align.LEFT, centreX - 3, typeface, 2);
            if (card.addressLink != null && !card.addressLink.equalsIgnoreCase("")) {
                int wrapWidth = measureTextWidth(card.address, textSizes[2], Paint.Align.LEFT, centreX - 3, typeface, textWidth);
                CardElement addressEntry = new CardElement();
                addressEntry.link = card.addressLink;
                addressEntry.page = row;
                addressEntry.x = cursorX;
                addressEntry.y = cursorY - halfHeight;
                addressEntry.width = wrapWidth;
                addressEntry.height = -textHeight;
                entries.put("Address", addressEntry);
            }
        }
        // Move on to the next page unless a badge already did.
        if (pageRow == row) {
            row = row + 1;
        }

        // ---- Page 2 ----
        Bitmap logo = AbstractCardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, card.logoPic), 0);
        BitmapDrawable logoStamp = new BitmapDrawable(context.getResources(), logo);
        // Same box as the portrait, on page 2.
        logoStamp.setBounds(166 - iconSize, 44 - iconSize, iconSize + 166, iconSize + 44);
        addBitmap(logoStamp);
        if (card.logoLink != null && !card.logoLink.equalsIgnoreCase("")) {
            CardElement logoEntry = new CardElement();
            logoEntry.link = card.logoLink;
            logoEntry.page = row;
            logoEntry.x = 166 - iconSize;
            logoEntry.y = iconSize + 44;
            logoEntry.height = logoEntry.width = iconSize * 2;
            entries.put("Logo_Page2", logoEntry);
        }

        // Centred company name with the tagline stacked beneath it.
        cursorX = pageMargin;
        cursorY = 119;
        // Centred column with equal margins on a 208-wide page, so its centre is 104.
        textWidth = 208 - cursorX * 2;
        if (card.companyName != null && !card.companyName.equalsIgnoreCase("")) {
            // A bold face derived from the Lato regular face.
            textHeight = addText(cursorX, cursorY, textWidth, card.companyName.toUpperCase(), textSizes[2], Paint.Align.CENTER, centreX + 1, Typeface.create(typeface, Typeface.BOLD), 2);
            if (card.companyNameLink != null && !card.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(card.companyName.toUpperCase(), textSizes[2], Paint.Align.CENTER, centreX + 1, Typeface.create(typeface, Typeface.BOLD), textWidth);
                CardElement companyEntry = new CardElement();
                companyEntry.link = card.companyNameLink;
                companyEntry.page = row;
                // The text is centred on 104, so the link box starts half its width to the left; a
                // width of 80 gives x = 64.
                companyEntry.x = 104 - companyWidth / 2;
                companyEntry.y = cursorY;
                companyEntry.width = companyWidth;
                companyEntry.height = cursorY - textHeight;
                entries.put("CompanyName_Page2", companyEntry);
            }
        }

        // With no company name, textHeight still holds its last page-1 value.
        cursorY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textHeight);
        if (card.tagline != null && !card.tagline.equalsIgnoreCase("")) {
            int taglineHeight = addText(cursorX, cursorY, textWidth, card.tagline.toUpperCase(), textSizes[5], Paint.Align.CENTER, centreX - 3, typeface, 2);
            if (card.taglineLink != null && !card.taglineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(card.tagline.toUpperCase(), textSizes[5], Paint.Align.CENTER, centreX - 3, typeface, textWidth);
                CardElement taglineEntry = new CardElement();
                taglineEntry.link = card.taglineLink;
                taglineEntry.page = row;
                taglineEntry.x = 104 - taglineWidth / 2;
                taglineEntry.y = cursorY;
                taglineEntry.width = taglineWidth;
                taglineEntry.height = cursorY - taglineHeight;
                entries.put("TagLine_Page2", taglineEntry);
            }
        }

        // Hands over everything drawn, plus the link entries in insertion order.
        export("Vertical", entries);
    }
}
