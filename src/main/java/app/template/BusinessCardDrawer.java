package app.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import app.card.template.TemplateHelpers;

import java.util.LinkedHashMap;

/**
 * Renders one vertical card over two pages. Before layout runs, textSizes must have at least seven
 * entries (indexes 1, 3, 4 and 6 are read) and cardData must be non-null.
 */
public final class BusinessCardDrawer extends CardRenderer {
    public int[] textSizes;
    public Typeface typeface;
    public int centerX;
    public int iconHalfSize;
    public CardData cardData;
    public final int variant;

    public BusinessCardDrawer(int variant) {
        this.variant = variant;
    }

    // Lays out page 1 (profile, name, contacts) and page 2 (logo, company, tagline).
    private void buildCardElements(Context context) {
        // Snapshot of the current page. The final check uses it to tell whether an earlier step
        // already moved this.row on.
        int row = this.row;
        // Insertion order is kept, so export receives hit areas in layout order. Each key is put
        // once, so no entry replaces another.
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        this.iconHalfSize = 34;
        Bitmap bitmap = CardRenderer.cropRect(this.loadImage(R.drawable.default_profile_pic, this.cardData.profileImage), 0);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // Square profile image centred on x = 0x42. With iconHalfSize 34 it spans x 32 to 100,
        // starting at the current column and 68 tall.
        drawable.setBounds(0x42 - this.iconHalfSize, this.column, 0x42 + this.iconHalfSize, this.column + this.iconHalfSize * 2);
        this.addBitmap(drawable);
        // A null or empty link adds no tappable area; the image is still drawn.
        if (this.cardData.profileLink != null && !this.cardData.profileLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = this.cardData.profileLink;
            element.page = this.row;
            element.x = 0x42 - this.iconHalfSize;
            element.y = this.column;
            element.width = this.iconHalfSize * 2;
            // The height is negative, matching the name, contact and tagline areas. Keep the sign
            // consistent with whatever reads CardElement.
            element.height = -this.iconHalfSize * 2;
            elements.put("Profile_Page1", element);
        }
        this.lineCount = 0x10;
        this.column += this.iconHalfSize * 2;
        this.column += this.spacing * 2;
        this.unusedX = 0x74;
        this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        // Style 1 is Typeface.BOLD, so name, designation and company are bold.
        this.typeface = Typeface.create(this.typeface, 1);
        int tempY = 0;
        if (this.cardData.name != null && !this.cardData.name.equalsIgnoreCase("")) {
            // The upper-cased text must be the same string for measure, draw and width, or the hit
            // area won't match the drawn text.
            tempY = this.measureTextHeight(this.unusedX, this.cardData.name.toUpperCase(), this.textSizes[4], Paint.Align.LEFT, this.centerX + 3, this.typeface, 2);
            this.addText(this.lineCount, this.column, this.unusedX, this.cardData.name.toUpperCase(), this.textSizes[4], Paint.Align.LEFT, this.centerX + 3, this.typeface, 2);
            if (this.cardData.nameLink != null && !this.cardData.nameLink.equalsIgnoreCase("")) {
                // Argument order differs from measureTextHeight: the width comes last here.
                int temp = this.measureTextWidth(this.cardData.name.toUpperCase(), this.textSizes[4], Paint.Align.LEFT, this.centerX + 3, this.typeface, this.unusedX);
                CardElement element = new CardElement();
                element.link = this.cardData.nameLink;
                element.page = this.row;
                element.x = this.lineCount;
                element.y = this.column;
                element.width = temp;
                element.height = -tempY;
                elements.put("Name_Page1", element);
            }
            this.column = PathHelper.scaleAdd(this.spacing, 2, this.column, tempY);
        }
        // Re-syncs the snapshot if drawing moved this.row, so the final check compares against the
        // current page.
        if (row != this.row) {
            row = this.row;
        }
        this.column += this.spacing / 2;
        if (this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
            tempY = this.addText(this.lineCount, this.column, this.unusedX, this.cardData.designation, this.textSizes[3], Paint.Align.LEFT, this.centerX - 1, this.typeface, 2);
            if (this.cardData.designationLink != null && !this.cardData.designationLink.equalsIgnoreCase("")) {
                int temp = this.measureTextWidth(this.cardData.designation, this.textSizes[3], Paint.Align.LEFT, this.centerX - 1, this.typeface, this.unusedX);
                CardElement element = new CardElement();
                element.link = this.cardData.designationLink;
                element.page = this.row;
                element.x = this.lineCount;
                element.y = this.column;
                element.width = temp;
                element.height = this.column - tempY;
                elements.put("Designation_Page1", element);
            }
        }
        // Contacts always start at y = 183, whatever height the name and designation took.
        this.column = 183;
        if (row != this.row) {
            row = this.row;
        }
        if (this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
            // Badge column. With spacing 4 the badge sits at x = 24.
            this.lineCount = 16 + this.spacing * 2;
            this.drawBadge(this.column, this.spacing * 4, this.lineCount, 1, R.drawable.new_location, elements, "Address_icon_Page1", this.cardData.addressLink);
            // Text starts three spacings right of the badge. Since the width shrinks by the same
            // amount, the right edge stays at 16 + 120 = 136. With spacing 4, x = 36 and width =
            // 100.
            this.lineCount = 16 + this.spacing * 5;
            this.unusedX = 120 - this.spacing * 5;
            tempY = this.measureTextHeight(this.unusedX, this.cardData.address, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, 2);
            // Advances to the row's midline. Drawing at column - tempY/2 centres the text on it,
            // and the hit area uses the same y.
            this.column += this.spacing * 2;
            this.addText(this.lineCount, this.column - tempY / 2, this.unusedX, this.cardData.address, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, 2);
            if (this.cardData.addressLink != null && !this.cardData.addressLink.equalsIgnoreCase("")) {
                int temp = this.measureTextWidth(this.cardData.address, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, this.unusedX);
                CardElement element = new CardElement();
                element.link = this.cardData.addressLink;
                element.page = this.row;
                element.x = this.lineCount;
                element.y = this.column - tempY / 2;
                element.width = temp;
                element.height = -tempY;
                elements.put("Address", element);
            }
            // Each contact row takes 5.5 spacings in total. The cast truncates, so with spacing 3
            // the row adds 6 + 10 = 16 rather than 16.5.
            this.column = (int) ((double) this.column + 3.5D * (double) this.spacing);
        }
        if (row != this.row) {
            row = this.row;
        }
        if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
            this.lineCount = 16 + this.spacing * 2;
            this.drawBadge(this.column, this.spacing * 4, this.lineCount, 2, R.drawable.new_email, elements, "Email_icon_Page1", this.cardData.emailLink);
            this.lineCount = 16 + this.spacing * 5;
            this.unusedX = 120 - this.spacing * 5;
            tempY = this.measureTextHeight(this.unusedX, this.cardData.email, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, 2);
            this.column += this.spacing * 2;
            this.addText(this.lineCount, this.column - tempY / 2, this.unusedX, this.cardData.email, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, 2);
            if (this.cardData.emailLink != null && !this.cardData.emailLink.equalsIgnoreCase("")) {
                int temp = this.measureTextWidth(this.cardData.email, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, this.unusedX);
                CardElement element = new CardElement();
                element.link = this.cardData.emailLink;
                element.page = this.row;
                element.x = this.lineCount;
                element.y = this.column - tempY / 2;
                element.width = temp;
                element.height = -tempY;
                elements.put("Email", element);
            }
            this.column = (int) ((double) this.column + (double) this.spacing * 3.5D);
        }
        if (row != this.row) {
            row = this.row;
        }
        if (this.cardData.phone != null && !this.cardData.phone.equalsIgnoreCase("")) {
            this.lineCount = 16 + this.spacing * 2;
            this.drawBadge(this.column, this.spacing * 4, this.lineCount, 1, R.drawable.new_phone, elements, "Contact_icon_Page1", this.cardData.phoneLink);
            this.lineCount = 16 + this.spacing * 5;
            this.unusedX = 120 - this.spacing * 5;
            tempY = this.measureTextHeight(this.unusedX, this.cardData.phone, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, 2);
            this.column += this.spacing * 2;
            this.addText(this.lineCount, this.column - tempY / 2, this.unusedX, this.cardData.phone, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, 2);
            if (this.cardData.phoneLink != null && !this.cardData.phoneLink.equalsIgnoreCase("")) {
                int temp = this.measureTextWidth(this.cardData.phone, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, this.unusedX);
                CardElement element = new CardElement();
                element.link = this.cardData.phoneLink;
                element.page = this.row;
                element.x = this.lineCount;
                element.y = this.column - tempY / 2;
                element.width = temp;
                element.height = -tempY;
                elements.put("Contact", element);
            }
            this.column = (int) ((double) this.column + (double) this.spacing * 3.5D);
        }
        if (row != this.row) {
            row = this.row;
        }
        if (this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
            this.lineCount = 16 + this.spacing * 2;
            this.drawBadge(this.column, this.spacing * 4, this.lineCount, 2, R.drawable.new_website, elements, "Website_icon_Page1", this.cardData.websiteLink);
            this.lineCount = 16 + this.spacing * 5;
            this.unusedX = 120 - this.spacing * 5;
            tempY = this.measureTextHeight(this.unusedX, this.cardData.website, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, 2);
            this.column += this.spacing * 2;
            this.addText(this.lineCount, this.column - tempY / 2, this.unusedX, this.cardData.website, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, 2);
            if (this.cardData.websiteLink != null && !this.cardData.websiteLink.equalsIgnoreCase("")) {
                int temp = this.measureTextWidth(this.cardData.website, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, this.unusedX);
                CardElement element = new CardElement();
                element.link = this.cardData.websiteLink;
                element.page = this.row;
                element.x = this.lineCount;
                element.y = this.column - tempY / 2;
                element.width = temp;
                element.height = -tempY;
                elements.put("Website", element);
            }
            this.column = (int) ((double) this.column + (double) this.spacing * 3.5D);
        }
        // Moves to page 2 only if no earlier step already advanced this.row, so page 2 is never
        // skipped.
        if (row == this.row) {
            ++this.row;
        }
        // The logo is smaller than the profile image. With spacing 4, iconHalfSize is 22, giving a
        // 44-pixel square centred on x = 0x68 (104) with its top at y = 68.
        this.iconHalfSize = 34 - 3 * this.spacing;
        bitmap = CardRenderer.cropRect(this.loadImage(R.drawable.default_logo_pic, this.cardData.logoImage), 0);
        drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0x68 - this.iconHalfSize, 68, 0x68 + this.iconHalfSize, 68 + this.iconHalfSize * 2);
        this.addBitmap(drawable);
        if (this.cardData.logoLink != null && !this.cardData.logoLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = this.cardData.logoLink;
            element.page = this.row;
            element.x = 0x68 - this.iconHalfSize;
            element.y = 68;
            element.width = this.iconHalfSize * 2;
            element.height = -this.iconHalfSize * 2;
            elements.put("Logo_Page2", element);
        }
        // With spacing 4 the company name starts at 68 + 44 + 4 = 116.
        this.column = 68 + this.iconHalfSize * 2 + this.spacing;
        this.lineCount = 8;
        // The text box runs from x 8 to 199, centred near 104. The centred hit areas below assume
        // that same 0x68 centre.
        this.unusedX = 191;
        this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        this.typeface = Typeface.create(this.typeface, 1);
        if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            // Here the value addText returns is used as the y after the text, so tempY - column is
            // the drawn height.
            tempY = this.addText(this.lineCount, this.column, this.unusedX, this.cardData.companyName.toUpperCase(), this.textSizes[1], Paint.Align.CENTER, this.centerX + 2, this.typeface, 2);
            if (this.cardData.companyLink != null && !this.cardData.companyLink.equalsIgnoreCase("")) {
                int temp = this.measureTextWidth(this.cardData.companyName.toUpperCase(), this.textSizes[1], Paint.Align.CENTER, this.centerX + 2, this.typeface, this.unusedX);
                CardElement element = new CardElement();
                element.link = this.cardData.companyLink;
                element.page = this.row;
                element.x = 0x68 - temp / 2;
                // This sum equals column as set above, so y works out to tempY, the bottom of the
                // company text. The height is positive, unlike the other areas.
                element.y = 68 + this.iconHalfSize * 2 + this.spacing + (tempY - this.column);
                element.width = temp;
                element.height = tempY - this.column;
                elements.put("CompanyName_Page2", element);
            }
        }
        // The tagline starts half a spacing below the company text.
        this.column = tempY + this.spacing / 2;
        // Reloaded without Typeface.create, so the tagline uses regular weight.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            this.addText(this.lineCount, this.column, this.unusedX, this.cardData.tagLine, this.textSizes[6], Paint.Align.CENTER, this.centerX - 2, this.typeface, 2);
            if (this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
                int temp = this.measureTextWidth(this.cardData.tagLine, this.textSizes[6], Paint.Align.CENTER, this.centerX - 2, this.typeface, this.unusedX);
                // Height is measured only when a link needs it; drawing does not use it.
                int tagLineHeight = this.measureTextHeight(this.unusedX, this.cardData.tagLine, this.textSizes[6], Paint.Align.CENTER, this.centerX - 2, this.typeface, 2);
                CardElement element = new CardElement();
                element.link = this.cardData.tagLineLink;
                element.page = this.row;
                element.x = 0x68 - temp / 2;
                element.y = this.column;
                element.width = temp;
                element.height = -tagLineHeight;
                elements.put("TagLine_Page2", element);
            }
        }
        this.export("Vertical", elements);
    }
}
