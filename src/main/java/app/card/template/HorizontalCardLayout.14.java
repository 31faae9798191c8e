package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import app.render.CardRenderer;
import model.CardDetails;
import model.LinkArea;

/**
 * Draws the horizontal card templates and records the clickable area of each linked element.
 */
public final class HorizontalCardLayout extends CardRenderer {
    /**
     * Must be set before a layout runs. Only its string fields are null-checked, and a null or
     * empty field skips that element and its link.
     */
    public CardDetails cardData;
    public Typeface boldFont;
    public Typeface regularFont;
    public int xOffset;
    /**
     * Indexes 0, 4 and 5 are read by the left-aligned layout and 0, 5 and 7 by the centred one, so
     * this needs at least eight entries.
     */
    public int[] colors;

    /**
     * Draws both sides of the left-aligned template and exports their link boxes. The front holds
     * name, designation, phone, website and address; the back holds logo, company, tag line and
     * email. Each link box is recorded only when its link text is non-empty.
     */
    private void layoutLeftAlignedCard(Context context) {
        int rowVar = row;
        // Insertion order is kept, so entries reach export in draw order. A repeated key would
        // replace the earlier box, which is why every key carries a _Page1 or _Page2 suffix.
        LinkedHashMap objectList = new LinkedHashMap();
        lineCount = 204;
        size = 129;
        // With spacing 4, inc is 10, so the name icon's x is 204 - 10 - 16 = 178.
        int inc = spacing * 3;
        inc = inc - 2;
        int textHeight = 0;
        // equalsIgnoreCase("") matches only the empty string, so a name of spaces is still
        // measured and drawn.
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(size, cardData.name.toUpperCase(), colors[4], Paint.Align.LEFT, xOffset + 3, boldFont, 2);
            textHeight = textHeight + (spacing / 2);
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textHeight += measureTextHeight(size, cardData.designation, colors[5], Paint.Align.LEFT, xOffset - 1, regularFont, 2);
        }
        // Halving the block height centres name plus designation on y = 54. For example, heights
        // 20 and 14 with spacing 4 give 36, so the name starts at 36 and the block ends at 72.
        textHeight /= 2;
        column = 54 - textHeight;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            // column + textHeight is always 54 here, so the icon sits on the block's centre line
            // whatever the text heights.
            addIcon((lineCount - inc) - (spacing * 4), column + textHeight, spacing * 3, R.drawable.new_aboutme, objectList, "Profile_icon", cardData.nameLink, colors[0]);
            // addText returns the y just below the drawn text. The height is that value minus the
            // top, and the next line starts from it.
            textHeight = addText(lineCount, column, size, cardData.name.toUpperCase(), colors[4], Paint.Align.LEFT, xOffset + 3, boldFont, 2);
            if (cardData.nameLink != null && !cardData.nameLink.equalsIgnoreCase("")) {
                // Text, font, offset and size must match the addText call, or the box will not
                // cover the drawn text.
                int width = measureTextWidth(cardData.name.toUpperCase(), colors[4], Paint.Align.LEFT, xOffset + 3, boldFont, size);
                LinkArea crp = new LinkArea();
                crp.link = cardData.nameLink;
                crp.row = row;
                crp.left = lineCount;
                // This equals textHeight, the bottom of the drawn text.
                crp.bottom = column + (textHeight - column);
                crp.width = width;
                crp.height = textHeight - column;
                objectList.put("Name_Page1", crp);
            }
            column = textHeight + (spacing / 2);
        }
        // rowVar follows row after each text block, so the bump before the back side compares
        // against the latest row.
        if (rowVar != row) {
            rowVar = row;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textHeight = addText(lineCount, column, size, cardData.designation, colors[5], Paint.Align.LEFT, xOffset - 1, regularFont, 2);
            int width = measureTextWidth(cardData.designation, colors[5], Paint.Align.LEFT, xOffset - 1, regularFont, size);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                LinkArea crp = new LinkArea();
                crp.link = cardData.designationLink;
                crp.row = row;
                crp.left = lineCount;
                crp.bottom = column + (textHeight - column);
                crp.width = width;
                crp.height = textHeight - column;
                objectList.put("Designation_Page1", crp);
            }
        }
        if (rowVar != row) {
            rowVar = row;
        }
        lineCount = 207;
        size = 125;
        column = 101;
        inc = spacing * 3;
        // 101, 133 and 164 are centre lines. The text top is lifted by half its measured height,
        // and the icon is placed on the line itself.
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(size, cardData.phone, colors[5], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon((lineCount - inc) - (spacing * 3), column, spacing * 3, R.drawable.new_phone, objectList, "Phone_Icons_Page1", cardData.phoneLink, colors[0]);
            int top = column - (textHeight / 2);
            textHeight = addText(lineCount, top, size, cardData.phone, colors[5], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.phoneLink != null && !cardData.phoneLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.phone, colors[5], Paint.Align.LEFT, xOffset, regularFont, size);
                LinkArea crp = new LinkArea();
                crp.link = cardData.phoneLink;
                crp.row = row;
                crp.left = lineCount;
                crp.bottom = top + (textHeight - top);
                crp.width = width;
                crp.height = textHeight - top;
                objectList.put("Contact_Page1", crp);
            }
        }
        lineCount = 210;
        size = 122;
        column = 133;
        if (rowVar != row) {
            rowVar = row;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(size, cardData.website, colors[5], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon((lineCount - inc) - (spacing * 3), column, spacing * 3, R.drawable.new_website, objectList, "Website_Icons_Page1", cardData.websiteLink, colors[0]);
            int top = column - (textHeight / 2);
            textHeight = addText(lineCount, top, size, cardData.website, colors[5], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.website, colors[5], Paint.Align.LEFT, xOffset, regularFont, size);
                LinkArea crp = new LinkArea();
                crp.link = cardData.websiteLink;
                crp.row = row;
                crp.left = lineCount;
                crp.bottom = top + (textHeight - top);
                crp.width = width;
                crp.height = textHeight - top;
                objectList.put("Website_Page1", crp);
            }
        }
        lineCount = 214;
        size = 119;
        column = 164;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(size, cardData.address, colors[5], Paint.Align.LEFT, xOffset, regularFont, 2);
            // The address icon sits 2 further left than the phone and website icons.
            addIcon(((lineCount - inc) - (spacing * 3)) - 2, column, spacing * 3, R.drawable.new_location, objectList, "Address_Icons_Page1", cardData.addressLink, colors[0]);
            int top = column - (textHeight / 2);
            textHeight = addText(lineCount, top, size, cardData.address, colors[5], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.address, colors[5], Paint.Align.LEFT, xOffset, regularFont, size);
                LinkArea crp = new LinkArea();
                crp.link = cardData.addressLink;
                crp.row = row;
                crp.left = lineCount;
                crp.bottom = top + (textHeight - top);
                crp.width = width;
                crp.height = textHeight - top;
                objectList.put("Address_Page1", crp);
            }
        }
        // the second side is drawn on the next row
        if (rowVar == row) {
            // The back side moves down by exactly one row, and only when row is unchanged since
            // rowVar was last synced. Every LinkArea created after this records the new row.
            row = rowVar + 1;
        }
        textHeight = 0;
        size = 142;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(size, cardData.companyName, colors[0], Paint.Align.CENTER, xOffset + 4, boldFont, 2);
            textHeight = textHeight + (spacing);
        }
        size = 136;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textHeight = textHeight + measureTextHeight(size, cardData.tagLine, colors[5], Paint.Align.CENTER, xOffset, regularFont, 2);
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            // The email is counted in this height even though it is drawn at a fixed place lower
            // down. Its height therefore shifts the logo and company block upward.
            textHeight = textHeight + measureTextHeight(size, cardData.email, colors[5], Paint.Align.CENTER, xOffset, regularFont, 2) + 4;
        }
        // 48 is the logo's side, since its bounds are ±24 around lineCount and column.
        column = 128 - ((textHeight + 48 + spacing) / 2);
        lineCount = 261;
        // Cropped to an oval, then framed in a 48 by 48 square centred on (261, column).
        Bitmap bm = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoImage), 0);
        BitmapDrawable bmd = new BitmapDrawable(context.getResources(), bm);
        bmd.setBounds(lineCount - 24, column - 24, lineCount + 24, column + 24);
        addBitmap(bmd);
        if (cardData.logoLink != null && !cardData.logoLink.equalsIgnoreCase("")) {
            LinkArea crp = new LinkArea();
            crp.link = cardData.logoLink;
            crp.row = row;
            crp.left = lineCount - 24;
            crp.bottom = column + 24;
            crp.width = 48;
            crp.height = 48;
            objectList.put("Logo_Page2", crp);
        }
        size = 142;
        // 261 - 71 = 190, and 190 + 142 / 2 = 261, so centred text at this size lines up under the
        // logo centre.
        lineCount = lineCount - 71;
        column = column + 24 + spacing;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeight = addText(lineCount, column, size, cardData.companyName, colors[0], Paint.Align.CENTER, xOffset + 4, boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.companyName, colors[0], Paint.Align.CENTER, xOffset + 4, boldFont, size);
                LinkArea crp = new LinkArea();
                crp.link = cardData.companyNameLink;
                crp.row = row;
                // Centred text sits around lineCount + size / 2, so the box starts half its width
                // left of that. A width of 60 gives 190 - 30 + 71 = 231.
                crp.left = lineCount - (width / 2) + ((size / 2));
                crp.bottom = column + (textHeight - column);
                crp.width = width;
                crp.height = textHeight - column;
                objectList.put("CompanyName_Page2", crp);
            }
            column = textHeight + (spacing);
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textHeight = addText(lineCount, column, size, cardData.tagLine, colors[5], Paint.Align.CENTER, xOffset, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.tagLine, colors[5], Paint.Align.CENTER, xOffset, regularFont, size);
                LinkArea crp = new LinkArea();
                crp.link = cardData.tagLineLink;
                crp.row = row;
                crp.left = lineCount - (width / 2) + ((size / 2));
                crp.bottom = column + (textHeight - column);
                crp.width = width;
                crp.height = textHeight - column;
                objectList.put("TagLine_Page2", crp);
            }
        }
        lineCount = 197;
        size = 136;
        column = 203;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(size, cardData.email, colors[5], Paint.Align.CENTER, xOffset, regularFont, 2);
            // Subtracting the measured height makes the email end at 203 whatever its height.
            int top = column - textHeight;
            textHeight = addText(lineCount, top, size, cardData.email, colors[5], Paint.Align.CENTER, xOffset, regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.email, colors[5], Paint.Align.CENTER, xOffset, regularFont, size);
                LinkArea crp = new LinkArea();
                crp.link = cardData.emailLink;
                crp.row = row;
                // Centre is 197 + 68 = 265, and the box extends half the measured width either
                // side.
                crp.left = lineCount + (size / 2) - (width / 2);
                crp.bottom = top + (textHeight - top);
                crp.width = width;
                crp.height = textHeight - top;
                objectList.put("Email_Page2", crp);
            }
        }
        // Both sides go out in one map, told apart by each entry's row.
        export("Horizontal", objectList);
    }

    /**
     * Draws both sides of the centred template. The front holds name, designation and a profile
     * picture; the back holds logo, company and contact lines with icons.
     */
    private void layoutCenteredCard(Context context) {
        int rowVar = row;
        LinkedHashMap objectList = new LinkedHashMap();
        lineCount = 180;
        size = 153;
        int textHeight = 0;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(size, cardData.name.toUpperCase(), colors[7], Paint.Align.CENTER, xOffset + 3, regularFont, 2);
            textHeight = textHeight + (spacing / 2);
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textHeight += measureTextHeight(size, cardData.designation, colors[5], Paint.Align.CENTER, xOffset + 1, regularFont, 2);
        }
        textHeight /= 2;
        // Centres the name and designation block on y = 39.
        column = 39 - textHeight;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            textHeight = addText(lineCount, column, size, cardData.name.toUpperCase(), colors[7], Paint.Align.CENTER, xOffset + 3, regularFont, 2);
            if (cardData.nameLink != null && !cardData.nameLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.name.toUpperCase(), colors[7], Paint.Align.CENTER, xOffset + 3, regularFont, size);
                LinkArea crp = new LinkArea();
                crp.link = cardData.nameLink;
                crp.row = row;
                crp.left = lineCount - (width / 2) + ((size / 2));
                crp.bottom = column + (textHeight - column);
                crp.width = width;
                crp.height = textHeight - column;
                objectList.put("Name_Page1", crp);
            }
            column = textHeight + (spacing / 2);
        }
        if (rowVar != row) {
            rowVar = row;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textHeight = addText(lineCount, column, size, cardData.designation, colors[5], Paint.Align.CENTER, xOffset + 1, regularFont, 2);
            int width = measureTextWidth(cardData.designation, colors[5], Paint.Align.CENTER, xOffset + 1, regularFont, size);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                LinkArea crp = new LinkArea();
                crp.link = cardData.designationLink;
                crp.row = row;
                crp.left = lineCount - (width / 2) + ((size / 2));
                crp.bottom = column + (textHeight - column);
                crp.width = width;
                crp.height = textHeight - column;
                objectList.put("Designation_Page1", crp);
            }
        }
        int iconSize = spacing * 9;
        column = 106;
        lineCount = 282;
        Bitmap mainImage = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profileImage), 0);
        BitmapDrawable bmd = new BitmapDrawable(context.getResources(), mainImage);
        // With spacing 4, iconSize is 36, giving a 72-pixel square from x 246 to 318 and y 70 to
        // 142. The link box below uses the same 18 * spacing side.
        bmd.setBounds(lineCount - iconSize, column - iconSize, lineCount + iconSize, column + iconSize);
        addBitmap(bmd);
        if (cardData.profileLink != null && !cardData.profileLink.equalsIgnoreCase("")) {
            LinkArea crp = new LinkArea();
            crp.link = cardData.profileLink;
            crp.row = row;
            crp.left = lineCount - iconSize;
            crp.bottom = column + iconSize;
            crp.height = crp.width = spacing * 18;
            objectList.put("Profile_Page1", crp);
        }
        // the second side is drawn on the next row
        if (rowVar == row) {
            row = rowVar + 1;
        }
        lineCount = 170;
        size = 163;
        int companyHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            companyHeight = measureTextHeight(size, cardData.companyName.toUpperCase(), colors[5], Paint.Align.LEFT, xOffset, boldFont, 2);
            companyHeight = companyHeight + (spacing * 3);
        }
        textHeight = 0;
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            // The phone is measured and drawn with 1 as the last argument, and the other lines
            // with 2. Each measure call must keep the value of its addText call.
            textHeight = measureTextHeight(size, cardData.phone, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 1) + (spacing * 3);
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textHeight = textHeight + measureTextHeight(size, cardData.email, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2) + (spacing * 3);
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textHeight = textHeight + measureTextHeight(size, cardData.website, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2) + (spacing * 3);
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textHeight = textHeight + measureTextHeight(size, cardData.address, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2);
        }
        // Half the whole back-side block. Company and contact lines are centred on y = 70 + 3 *
        // spacing / 4.
        int halfBlock = (textHeight + companyHeight) / 2;
        // companyHeight / 2 - 3 * spacing / 2 is half the company text height, so the logo is
        // centred on the company line. With height 20 and spacing 4 that is 16 - 6 = 10.
        column = companyHeight / 2 + ((spacing * 3 / 4 + 70) - halfBlock) - (spacing * 3) / 2;
        // The logo's right edge lands one spacing left of the text at 170. With spacing 4 its
        // bounds run from x 142 to 166.
        lineCount = lineCount - (spacing * 3 + spacing);
        Bitmap bm = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoImage), 0);
        bmd = new BitmapDrawable(context.getResources(), bm);
        bmd.setBounds(lineCount - (spacing * 3), column - (spacing * 3), lineCount + (spacing * 3), column + (spacing * 3));
        addBitmap(bmd);
        if (cardData.logoLink != null && !cardData.logoLink.equalsIgnoreCase("")) {
            LinkArea crp = new LinkArea();
            crp.link = cardData.logoLink;
            crp.row = row;
            crp.left = lineCount - (spacing * 3);
            crp.bottom = column + (spacing * 3);
            crp.height = crp.width = spacing * 6;
            objectList.put("Logo_Page2", crp);
        }
        lineCount = 170;
        // Same top as used for the logo above, so the two stay aligned.
        column = spacing * 3 / 4 + 70 - halfBlock;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeight = addText(lineCount, column, size, cardData.companyName.toUpperCase(), colors[5], Paint.Align.LEFT, xOffset, boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.companyName.toUpperCase(), colors[5], Paint.Align.LEFT, xOffset, boldFont, size);
                LinkArea crp = new LinkArea();
                crp.link = cardData.companyNameLink;
                crp.row = row;
                crp.left = lineCount;
                crp.bottom = column + (textHeight - column);
                crp.width = width;
                crp.height = textHeight - column;
                objectList.put("CompanyName_Page2", crp);
            }
            column = textHeight + (spacing * 3);
        }
        int iconSizeFooter = spacing * 3;
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(size, cardData.phone, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 1);
            // The icon sits one spacing left of the text, centred on the line's vertical middle.
            // addIcon receives the link and the map for its own entry.
            addIcon((lineCount - iconSizeFooter) - (spacing), column + (textHeight / 2), iconSizeFooter, R.drawable.new_phone, objectList, "Phone_Icons_Page2", cardData.phoneLink, colors[5]);
            textHeight = addText(lineCount, column, size, cardData.phone, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 1);
            if (cardData.phoneLink != null && !cardData.phoneLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.phone, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, size);
                LinkArea crp = new LinkArea();
                crp.link = cardData.phoneLink;
                crp.row = row;
                crp.left = lineCount;
                crp.bottom = column + (textHeight - column);
                crp.width = width;
                crp.height = textHeight - column;
                objectList.put("Contact_Page2", crp);
            }
            column = textHeight + (spacing * 3);
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(size, cardData.email, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2);
            addIcon((lineCount - iconSizeFooter) - (spacing), column + (textHeight / 2), iconSizeFooter, R.drawable.new_email, objectList, "Email_Icons_Page2", cardData.emailLink, colors[5]);
            textHeight = addText(lineCount, column, size, cardData.email, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.email, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, size);
                LinkArea crp = new LinkArea();
                crp.link = cardData.emailLink;
                crp.row = row;
                crp.left = lineCount;
                crp.bottom = column + (textHeight - column);
                crp.width = width;
                crp.height = textHeight - column;
                objectList.put("Email_Page2", crp);
            }
            column = textHeight + (spacing * 3);
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(size, cardData.website, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2);
            addIcon((lineCount - iconSizeFooter) - (spacing), column + (textHeight / 2), iconSizeFooter, R.drawable.new_website, objectList, "Website_Icons_Page2", cardData.websiteLink, colors[5]);
            textHeight = addText(lineCount, column, size, cardData.website, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.website, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, size);
                LinkArea crp = new LinkArea();
                crp.link = cardData.websiteLink;
                crp.row = row;
                crp.left = lineCount;
                crp.bottom = column + (textHeight - column);
                crp.width = width;
                crp.height = textHeight - column;
                objectList.put("Website_Page2", crp);
            }
            column = textHeight + (spacing * 3);
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(size, cardData.address, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2);
            addIcon((lineCount - iconSizeFooter) - (spacing), column + (textHeight / 2), iconSizeFooter, R.drawable.new_location, objectList, "Address_Icons_Page2", cardData.addressLink, colors[5]);
            textHeight = addText(lineCount, column, size, cardData.address, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.address, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, size);
                LinkArea crp = new LinkArea();
                crp.link = cardData.addressLink;
                crp.row = row;
                crp.left = lineCount;
                crp.bottom = column + (textHeight - column);
                crp.width = width;
                crp.height = textHeight - column;
                objectList.put("Address_Page2", crp);
            }
        }
        export("Horizontal", objectList);
    }
}
