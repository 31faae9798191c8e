package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

// Horizontal card layout: the first page holds the name, designation and contact lines with
// their icons, the second page the logo, company name and tag line. Each linked element is
// stored with its bounds for export.
public final class HorizontalCardLayout extends CardRenderer {
    public int[] colors;
    public CardData cardData;
    public int xOffset;
    public Typeface regularFont;
    public Typeface boldFont;

    /**
     * Lays out both pages in two passes. The first pass only measures heights so the page-1 block
     * can be centred vertically, and the second pass draws. Every measure call must use the same
     * text, width, offset, font and spacing as its later addText call, or the centring drifts.
     * Null or empty fields are skipped in both passes, so they take no space.
     */
    private void buildLayout4(Context context) {
        // Remembers the starting page so that the page advance further down happens only if
        // nothing in between has already changed row.
        int local_temp = this.row;
        LinkedHashMap localLinkedHashMap = new LinkedHashMap<>();
        // Name and designation wrap within 204; the contact lines get a narrower width further
        // down.
        this.unusedX = 204;
        int name = 0;
        int contact = 0;
        if ((this.cardData.name != null) && (!this.cardData.name.equalsIgnoreCase(""))) {
            int temp1 = measureTextHeight(this.unusedX, this.cardData.name.toUpperCase(), colors[6],
                    Paint.Align.LEFT, this.xOffset + 5, boldFont, 2);
            // The added spacing matches the advance after drawing the name further down.
            name = temp1 + this.spacing;
        }
        if ((this.cardData.designation != null) && (!this.cardData.designation.equalsIgnoreCase(""))) {
            int temp1 = measureTextHeight(
                    this.unusedX,
                    this.cardData.designation,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.regularFont, 2);
            // The added spacing * 4 matches the advance after drawing the designation.
            name += temp1 + this.spacing * 4;
        }
        int iconSize = LayoutMath.scaleThenOffset(this.spacing, 7, 2, 1);

        // The contact text loses two icon sizes plus one spacing of width, which leaves a column
        // for the icons on its left. For example, iconSize 10 and spacing 2 give 204 - 20 - 2 =
        // 182.
        this.unusedX -= iconSize * 2;
        this.unusedX = this.unusedX - this.spacing;

        if ((this.cardData.phone != null) && (!this.cardData.phone.equalsIgnoreCase(""))) {
            int temp1 = measureTextHeight(
                    this.unusedX,
                    this.cardData.phone,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            contact += temp1 + this.spacing * 4;
        }
        if ((this.cardData.email != null) && (!this.cardData.email.equalsIgnoreCase(""))) {
            int temp1 = measureTextHeight(
                    this.unusedX,
                    this.cardData.email,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            contact += temp1 + this.spacing * 4;
        }
        if ((this.cardData.address != null) && (!this.cardData.address.equalsIgnoreCase(""))) {
            int temp1 = measureTextHeight(
                    this.unusedX,
                    this.cardData.address,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            contact += temp1 + this.spacing * 4;
        }
        if ((this.cardData.website != null) && (!this.cardData.website.equalsIgnoreCase(""))) {
            int temp1 = measureTextHeight(
                    this.unusedX,
                    this.cardData.website,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            // Website is the last line, so no trailing spacing is added, just as column is not
            // advanced after it is drawn.
            contact += temp1;
        }
        int name_temp_height = name;
        int contact_temp_height = contact;
        // Starting y that centres the measured block on 104. For example, a total of 80 gives 104
        // - 40 = 64. The division is integer, so odd totals round down.
        this.column = (104 - (name_temp_height + contact_temp_height) / 2);

        // Left margin for name and designation.
        this.lineCount = this.spacing * 2;
        // Restores the full width, which was narrowed only for measuring the contact lines.
        this.unusedX = 204;
        if ((this.cardData.name != null) && (!this.cardData.name.equalsIgnoreCase(""))) {
            int temp1 = addText(this.lineCount, this.column,
                    this.unusedX, this.cardData.name.toUpperCase(), colors[6],
                    Paint.Align.LEFT,
                    this.xOffset + 5, this.boldFont, 2);
            if ((this.cardData.nameLink != null) && (!this.cardData.nameLink.equalsIgnoreCase(""))) {
                int listLength = measureTextWidth(this.cardData.name.toUpperCase(), colors[6],
                        Paint.Align.LEFT, this.xOffset + 5, this.boldFont, this.unusedX);
                CardElement a = new CardElement();
                a.link = this.cardData.nameLink;
                a.page = this.row;
                a.left = this.lineCount;
                // This reduces to temp1, the bottom y returned by addText, and the height is that
                // bottom minus the line's top.
                a.bottom = (this.column + (temp1 - this.column));
                a.width = listLength;
                a.height = (temp1 - this.column);
                localLinkedHashMap.put("Name_Page1", a);
            }
            // Advances to the next line top; this matches the spacing counted during measurement.
            this.column = (temp1 + this.spacing);
        }

        if ((this.cardData.designation != null) && (!this.cardData.designation.equalsIgnoreCase(""))) {
            int temp1 = addText(this.lineCount, this.column,
                    this.unusedX, this.cardData.designation, colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.regularFont, 2);
            if ((this.cardData.designationLink != null) && (!this.cardData.designationLink.equalsIgnoreCase(""))) {
                int listLength = measureTextWidth(this.cardData.designation, colors[9],
                        Paint.Align.LEFT, this.xOffset, this.regularFont, this.unusedX);
                CardElement a = new CardElement();
                a.link = this.cardData.designationLink;
                a.page = this.row;
                a.left = this.lineCount;
                a.bottom = (this.column + (temp1 - this.column));
                a.width = listLength;
                a.height = (temp1 - this.column);
                localLinkedHashMap.put("Designation_Page1", a);
            }
            this.column = (temp1 + this.spacing * 4);
        }

        // Contact text is drawn narrower and shifted right by the icon column, matching the
        // measuring pass.
        this.unusedX = (204 - iconSize * 2 - this.spacing);
        this.lineCount += iconSize * 2 + this.spacing;
        if ((this.cardData.phone != null) && (!this.cardData.phone.equalsIgnoreCase(""))) {
            // The height is measured before drawing so the icon can sit at half the text height
            // below the line top. temp1 is then reused for the bottom y returned by addText.
            int temp1 = measureTextHeight(
                    this.unusedX,
                    this.cardData.phone,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            // The icon x falls inside the gap reserved to the left of the text. The map and key
            // are handed to addIcon along with the link.
            addIcon(this.lineCount - iconSize - this.spacing, this.column + temp1 / 2,
                    iconSize, R.drawable.new_phone, localLinkedHashMap, "Phone_Icons_Page1",
                    this.cardData.phoneLink, colors[9]);
            temp1 = addText(this.lineCount, this.column, this.unusedX,
                    this.cardData.phone, colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            if ((this.cardData.phoneLink != null) && (!this.cardData.phoneLink.equalsIgnoreCase(""))) {
                int listLength = measureTextWidth(this.cardData.phone,
                        colors[9], Paint.Align.LEFT, this.xOffset,
                        this.boldFont, this.unusedX);
                CardElement a = new CardElement();
                a.link = this.cardData.phoneLink;
                a.page = this.row;
                a.left = this.lineCount;
                a.bottom = (this.column + (temp1 - this.column));
                a.width = listLength;
                a.height = (temp1 - this.column);
                localLinkedHashMap.put("Contact_Page1", a);
            }
            this.column = (temp1 + this.spacing * 4);
        }

        if ((this.cardData.email != null) && (!this.cardData.email.equalsIgnoreCase(""))) {
            int temp1 = measureTextHeight(
                    this.unusedX,
                    this.cardData.email,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            addIcon(this.lineCount - iconSize - this.spacing, this.column + temp1 / 2,
                    iconSize, R.drawable.new_email, localLinkedHashMap, "Email_Icons_Page1",
                    this.cardData.emailLink, colors[9]);
            temp1 = addText(this.lineCount, this.column, this.unusedX,
                    this.cardData.email, colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            if ((this.cardData.emailLink != null) && (!this.cardData.emailLink.equalsIgnoreCase(""))) {
                int temp1_1;
                temp1_1 = measureTextWidth(this.cardData.email,
                        colors[9], Paint.Align.LEFT, this.xOffset,
                        this.boldFont, this.unusedX);
                CardElement a = new CardElement();
                a.link = this.cardData.emailLink;
                a.page = this.row;
                a.left = this.lineCount;
                a.bottom = (this.column + (temp1 - this.column));
                a.width = temp1_1;
                a.height = (temp1 - this.column);
                localLinkedHashMap.put("Email_Page1", a);
            }
            this.column = (temp1 + this.spacing * 4);
        }

        if ((this.cardData.address != null) && (!this.cardData.address.equalsIgnoreCase(""))) {
            int temp1 = measureTextHeight(
                    this.unusedX,
                    this.cardData.address,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            addIcon(this.lineCount - iconSize - this.spacing, this.column + temp1 / 2,
                    iconSize, R.drawable.new_location, localLinkedHashMap, "Address_Icons_Page1",
                    this.cardData.addressLink, colors[9]);
            temp1 = addText(this.lineCount, this.column, this.unusedX,
                    this.cardData.address, colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            if ((this.cardData.addressLink != null) && (!this.cardData.addressLink.equalsIgnoreCase(""))) {
                int listLength = measureTextWidth(this.cardData.address,
                        colors[9], Paint.Align.LEFT, this.xOffset,
                        this.boldFont, this.unusedX);
                CardElement a = new CardElement();
                a.link = this.cardData.addressLink;
                a.page = this.row;
                a.left = this.lineCount;
                a.bottom = (this.column + (temp1 - this.column));
                a.width = listLength;
                a.height = (temp1 - this.column);
                localLinkedHashMap.put("Address_Page1", a);
            }
            this.column = (temp1 + this.spacing * 4);
        }
        if ((this.cardData.website != null) && (!this.cardData.website.equalsIgnoreCase(""))) {
            int temp1 = measureTextHeight(
                    this.unusedX,
                    this.cardData.website,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            addIcon(this.lineCount - iconSize - this.spacing, this.column + temp1 / 2,
                    iconSize, R.drawable.new_website, localLinkedHashMap, "Website_Icons_Page1",
                    this.cardData.websiteLink, colors[9]);
            temp1 = addText(this.lineCount, this.column, this.unusedX,
                    this.cardData.website, colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            if ((this.cardData.websiteLink != null) && (!this.cardData.websiteLink.equalsIgnoreCase(""))) {
                int listLength = measureTextWidth(this.cardData.website,
                        colors[9], Paint.Align.LEFT, this.xOffset,
                        this.boldFont, this.unusedX);
                CardElement a = new CardElement();
                a.link = this.cardData.websiteLink;
                a.page = this.row;
                a.left = this.lineCount;
                a.bottom = (this.column + (temp1 - this.column));
                a.width = listLength;
                a.height = (temp1 - this.column);
                localLinkedHashMap.put("Website_Page1", a);
            }
        }
        // Page 2 elements are recorded with the next page number.
        if (local_temp == this.row)
            this.row = (this.row + 1);

        // Page 2 starts at x 88 and uses a 190-wide area for centred text.
        this.lineCount = 88;
        this.unusedX = 190;
        name = 0;
        if ((this.cardData.companyName != null) && (!this.cardData.companyName.equalsIgnoreCase(""))) {
            int temp1 = measureTextHeight(
                    this.unusedX,
                    this.cardData.companyName.toUpperCase(),
                    colors[6],
                    Paint.Align.CENTER,
                    this.xOffset + 6, this.boldFont, 2);
            // The added spacing * 2 matches the advance after drawing the company name.
            name = temp1 + this.spacing * 2;
        }
        if ((this.cardData.tagLine != null) && (!this.cardData.tagLine.equalsIgnoreCase(""))) {
            int temp1 = measureTextHeight(
                    this.unusedX,
                    this.cardData.tagLine.toUpperCase(),
                    colors[9],
                    Paint.Align.CENTER,
                    this.xOffset, this.boldFont, 2);

            name += temp1;
        }
        int company_temp_height = name;
        // The logo is 104 high, and spacing is the gap below it. For example, spacing 2 and a text
        // height of 40 give 141 - (104 + 2 + 40) / 2 = 141 - 73 = 68. The logo is then drawn
        // centred on this y.
        this.column = (141 - (104 + this.spacing + company_temp_height) / 2);


        // Moves x temporarily to the middle of the 190-wide area (88 + 95 = 183) so the logo is
        // centred horizontally; the subtraction after the logo undoes it.
        this.lineCount += this.unusedX / 2;
        Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, this.cardData.logoPath);
        logoBitmap = cropOval(logoBitmap, 0);
        BitmapDrawable logodDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // A 104 x 104 box centred on (lineCount, column); the logo link bounds use the same box.
        logodDrawable.setBounds(this.lineCount - 52, this.column - 52,
                this.lineCount + 52, this.column + 52);
        addBitmap(logodDrawable);
        if ((this.cardData.logoLink != null) && (!this.cardData.logoLink.equalsIgnoreCase(""))) {
            CardElement a = new CardElement();
            a.link = this.cardData.logoLink;
            a.page = this.row;
            a.left = (this.lineCount - 52);
            a.bottom = (this.column + 52);
            a.width = 104;
            a.height = 104;
            localLinkedHashMap.put("Logo_Page2", a);
        }
        this.lineCount -= this.unusedX / 2;
        // The text starts one spacing below the logo's bottom edge.
        this.column += 52 + this.spacing;

        if ((this.cardData.companyName != null) && (!this.cardData.companyName.equalsIgnoreCase(""))) {
            int temp1 = addText(this.lineCount, this.column,
                    this.unusedX, this.cardData.companyName.toUpperCase(),
                    colors[6], Paint.Align.CENTER,
                    this.xOffset + 6, this.boldFont, 2);
            if ((this.cardData.companyNameLink != null) && (!this.cardData.companyNameLink.equalsIgnoreCase(""))) {
                int temp1_1;
                temp1_1 = measureTextWidth(this.cardData.companyName.toUpperCase(),
                        colors[6], Paint.Align.CENTER,
                        this.xOffset + 6, this.boldFont, this.unusedX);
                CardElement a = new CardElement();
                a.link = this.cardData.companyNameLink;
                a.page = this.row;
                // Centred text starts half its width left of the area's middle. For example, width
                // 60 gives 88 - 30 + 95 = 153.
                a.left = (this.lineCount - temp1_1 / 2 + this.unusedX / 2);
                a.bottom = (this.column + (temp1 - this.column));
                a.width = temp1_1;
                a.height = (temp1 - this.column);
                localLinkedHashMap.put("CompanyName_Page2", a);
            }
            this.column = (temp1 + this.spacing * 2);
        }

        if ((this.cardData.tagLine != null) && (!this.cardData.tagLine.equalsIgnoreCase(""))) {
            int temp1 = addText(this.lineCount, this.column, this.unusedX,
                    this.cardData.tagLine.toUpperCase(), colors[9],
                    Paint.Align.CENTER, this.xOffset, this.boldFont, 2);
            if ((this.cardData.tagLineLink != null) && (!this.cardData.tagLineLink.equalsIgnoreCase(""))) {
                int temp1_1;
                temp1_1 = measureTextWidth(this.cardData.tagLine.toUpperCase(),
                        colors[9], Paint.Align.CENTER,
                        this.xOffset, this.boldFont, this.unusedX);
                CardElement a = new CardElement();
                a.link = this.cardData.tagLineLink;
                a.page = this.row;
                a.left = (this.lineCount - temp1_1 / 2 + this.unusedX / 2);
                a.bottom = (this.column + (temp1 - this.column));
                a.width = temp1_1;
                a.height = (temp1 - this.column);
                localLinkedHashMap.put("TagLine_Page2", a);
            }
        }
        // LinkedHashMap keeps insertion order, so the elements are exported in drawing order under
        // their fixed keys.
        export("Horizontal", localLinkedHashMap);
    }

}
