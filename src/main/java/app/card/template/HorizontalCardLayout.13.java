package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import app.card.data.CardData;
import app.card.data.CardElement;
import app.render.CardRenderer;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

/**
 * HorizontalCardLayout extends CardRenderer to create a horizontal card layout.
 */
public final class HorizontalCardLayout extends CardRenderer {

    /** Base value that the text sizes are offset from. */
    public int xOffset;

    /** Font typeface instances. */
    public Typeface regularFont, boldFont;

    /** Color array for rendering elements. */
    public int[] colors;

    /** Data object containing card information. */
    public CardData cardData;

    /**
     * Lays out both pages of the horizontal card and exports their editable regions.
     */
    private void layoutCard(Context mContext) {
        // savedRow records row before the contact rows so page 1 can tell whether row moved. If it
        // never moved, row is advanced once at the end of page 1.
        int savedRow = row;

        // One map collects the editable regions of both pages, told apart by the _Page1 and _Page2
        // key suffixes. It is exported once, at the end.
        LinkedHashMap pageMap1 = new LinkedHashMap<>();
        contentWidth = 115;
        int nameCompYOffset = 0;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            // These measurements must use the same text, size and font as the addText calls below.
            // Otherwise the centred block will not match what is drawn.
            nameCompYOffset = nameCompYOffset + measureTextHeight(contentWidth, cardData.name.toUpperCase(), colors[6], Paint.Align.CENTER, 4 + xOffset, boldFont, 2);
            nameCompYOffset = nameCompYOffset + spacing;
        }
        if (cardData.title != null && !cardData.title.equalsIgnoreCase("")) {
            nameCompYOffset = nameCompYOffset + measureTextHeight(contentWidth, cardData.title.toUpperCase(), colors[4], Paint.Align.CENTER, -1 + xOffset, regularFont, 2);
        }
        // The block height is the name height plus spacing, the title height, one more spacing and
        // the 48 px logo. For example, name 20, title 12 and spacing 4 give 88, so baseY becomes
        // 128 - 44 = 84.
        nameCompYOffset = (nameCompYOffset + spacing + 48);
        baseY = (128 - nameCompYOffset / 2);

        baseX = 64;
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(mContext.getResources(), logoBitmap);
        // The logo is 48 x 48 and centred on (baseX, baseY), so the text starts just below baseY +
        // 24.
        logoDrawable.setBounds(baseX - 24, baseY - 24, baseX + 24, baseY + 24);
        addBitmap(logoDrawable);
        // A region is recorded only when there is an editable value. The logo image is drawn
        // either way.
        if (cardData.logoFile != null && !cardData.logoFile.equalsIgnoreCase("")) {
            CardElement gal = new CardElement();
            gal.value = cardData.logoFile;
            int mRow = row;
            gal.row = mRow;
            gal.x = (baseX - 24);
            // For regions, y is the bottom edge and height extends upward from it. Here y is the
            // logo's bottom edge, baseY + 24.
            gal.y = (baseY + 24);
            gal.width = 48;
            gal.height = 48;
            pageMap1.put("Logo_Page1", gal);
        }//end of "if" condition

        baseX = 6;
        baseY += 24 + spacing;

        int yBeginText=0;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            yBeginText = baseY;
            baseY = addText(baseX, baseY, contentWidth, cardData.name.toUpperCase(), colors[6], Paint.Align.CENTER, 4 + xOffset, boldFont, 2);

            if (cardData.company != null && !cardData.company.equalsIgnoreCase("")) {
                // The company region takes the drawn name's measured width and its height.
                int font_width = measureTextWidth(cardData.name.toUpperCase(), colors[6], Paint.Align.CENTER, 4 + xOffset, boldFont, contentWidth);
                CardElement gal = new CardElement();
                String strText = cardData.company;
                gal.value = strText;
                int mRow = row;
                gal.row = mRow;
                // This centres the measured width inside contentWidth. With baseX 6, contentWidth
                // 115 and a width of 60, it gives 6 - 30 + 57 = 33.
                int pos = baseX - font_width / 2 + contentWidth / 2;
                gal.x = pos;
                int textY = baseY;
                int textHeight = textY - yBeginText;
                gal.y = (yBeginText + textHeight);
                gal.width = font_width;
                gal.height = textHeight;
                pageMap1.put("CompanyName_Page1", gal);
            }//end of "if" condition
            // The gap is added only after a drawn name, matching the spacing counted in
            // nameCompYOffset.
            baseY += spacing;
        }//end of "if" condition

        if (cardData.title != null && !cardData.title.equalsIgnoreCase("")) {
            yBeginText = baseY;
            // The title's bottom is not written back to baseY, because the contact block resets
            // baseY below.
            int textBottom = addText(baseX, baseY, contentWidth, cardData.title.toUpperCase(), colors[4], Paint.Align.CENTER, -1 + xOffset, regularFont, 2);
            if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
                int font_width = measureTextWidth(cardData.title.toUpperCase(), colors[4], Paint.Align.CENTER, -1 + xOffset, regularFont, contentWidth);
                CardElement gal = new CardElement();
                String strText = cardData.tagline;
                gal.value = strText;
                int mRow = row;
                gal.row = mRow;
                int pos = baseX - font_width / 2 + contentWidth / 2;
                gal.x = pos;
                int textY = textBottom;
                int textHeight = textY - yBeginText;
                gal.y = (yBeginText + textHeight);
                gal.width = font_width;
                gal.height = textHeight;
                pageMap1.put("TagLine_Page1", gal);
            }//end of "if" condition
        }//end of "if" condition

        // This sums the contact block height: each label's height, plus spacing * 4 after phone
        // and after email but not after address. Labels 10 px each with spacing 4 give 62, so
        // baseY = 114 - 31 = 83.
        int contentHeight = 0;
        contentWidth = 122;
        if (cardData.phoneLabel != null && !cardData.phoneLabel.equalsIgnoreCase(""))
            contentHeight += measureTextHeight(contentWidth, cardData.phoneLabel, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2) + spacing * 4;
        if (cardData.emailLabel != null && !cardData.emailLabel.equalsIgnoreCase(""))
            contentHeight = contentHeight + measureTextHeight(contentWidth, cardData.emailLabel, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2) + spacing * 4;
        if (cardData.addressLabel != null && !cardData.addressLabel.equalsIgnoreCase(""))
            contentHeight += measureTextHeight(contentWidth, cardData.addressLabel, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2);

        // This resyncs savedRow, so the check before page 2 only sees row changes made after this
        // point.
        if (savedRow != row)
            savedRow = row;
        int iconSize = spacing * 3 - 1;
        baseX = 163;
        baseY = 114 - contentHeight / 2;
        if (cardData.phoneLabel != null && !cardData.phoneLabel.equalsIgnoreCase("")) {
            contentHeight = measureTextHeight(contentWidth, cardData.phoneLabel, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2);
            int circleX = androidx.activity.h_2.i(spacing, 2, baseX + contentWidth + iconSize, 2);
            int circleY = baseY + contentHeight / 2;
            addCircle(circleX, circleY, iconSize, colors[1], Paint.Style.FILL, 0.0f);
            int iconX = androidx.activity.h_2.i(spacing, 2, baseX + contentWidth + iconSize, 2);
            int iconY = baseY + contentHeight / 2;
            addIcon(iconX, iconY, iconSize, R.drawable.new_phone, pageMap1, "Phone_Icons_Page1", cardData.phone, colors[5]);
            yBeginText = baseY;
            int textBottom = addText(baseX, baseY, contentWidth, cardData.phoneLabel, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2);
            if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
                int font_width = measureTextWidth(cardData.phoneLabel, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, contentWidth);
                CardElement gal = new CardElement();
                gal.value = cardData.phone;
                gal.row = row;
                // Labels are right-aligned, so x is the right edge of the text box.
                gal.x = baseX + contentWidth;
                // yBeginText cancels out, leaving y at the bottom of the drawn label.
                gal.y = (yBeginText + textBottom - yBeginText);
                // The width is negative because the region spans leftward from the right-edge x.
                gal.width = -font_width;
                gal.height = textBottom - yBeginText;

                pageMap1.put("Contact_Page1", gal);
            }
            baseY = androidx.activity.h_2.i(spacing, 4, contentHeight, baseY);
        }//end of "if" condition

        // Email and address icons are larger than the phone icon: with spacing 4, 18 against 11.
        // Each is centred iconSize + spacing to the right of the text's right edge.
        iconSize = spacing * 5 - 2;
        if (savedRow != row)
            savedRow = row;
        if (cardData.emailLabel != null && !cardData.emailLabel.equalsIgnoreCase("")) {
            // contentHeight now holds this row's height. The block total has already been used for
            // baseY.
            contentHeight = measureTextHeight(contentWidth, cardData.emailLabel, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2);
            int circleX = baseX + contentWidth + iconSize + spacing;
            int circleY = baseY + contentHeight / 2;
            yBeginText = baseY;
            addIcon(circleX, circleY, iconSize, R.drawable.new_email, pageMap1, "Email_Icons_Page1", cardData.email, colors[1]);
            int textBottom = addText(baseX, baseY, contentWidth, cardData.emailLabel, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2);
            if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                int font_width = measureTextWidth(cardData.emailLabel, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, contentWidth);
                CardElement gal = new CardElement();
                gal.value = cardData.email;
                gal.row = row;
                gal.x = baseX + contentWidth;
                gal.y = (yBeginText + textBottom - yBeginText);
                gal.width = -font_width;
                gal.height = textBottom - yBeginText;

                pageMap1.put("Email_Page1", gal);
            }
            baseY = androidx.activity.h_2.i(spacing, 4, contentHeight, baseY);
        }//end of "if" condition

        if (cardData.addressLabel != null && !cardData.addressLabel.equalsIgnoreCase("")) {
            contentHeight = measureTextHeight(contentWidth, cardData.addressLabel, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2);
            int circleX = baseX + contentWidth + iconSize + spacing;
            int circleY = baseY + contentHeight / 2;
            addIcon(circleX, circleY, iconSize, R.drawable.new_location, pageMap1, "Address_Icons_Page1", cardData.address, colors[1]);
            yBeginText = baseY;
            int textBottom = addText(baseX, baseY, contentWidth, cardData.addressLabel, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2);
            if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                int font_width = measureTextWidth(cardData.addressLabel, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, contentWidth);
                CardElement gal = new CardElement();
                gal.value = cardData.address;
                gal.row = row;
                gal.x = baseX + contentWidth;
                gal.y = (yBeginText + textBottom - yBeginText);
                gal.width = -font_width;
                gal.height = textBottom - yBeginText;

                pageMap1.put("Address_Page1", gal);
            }
        }//end of "if" condition

        // Row advances only if it is unchanged since the last resync.
        if (savedRow == row)
            ++row;
        //drawing page 2
        nameCompYOffset = 0;

        // Page 2 uses a wider text column and centres its block on y = 107 instead of 128.
        contentWidth=204;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            // The name uses colors[4] here, the same as the addText call on page 2, not colors[6]
            // as on page 1.
            nameCompYOffset = nameCompYOffset
                    + measureTextHeight(contentWidth, cardData.name.toUpperCase(), colors[4], Paint.Align.CENTER,
                    4 + xOffset, boldFont, 2);
            nameCompYOffset = nameCompYOffset + spacing;
        }
        if (cardData.title != null && !cardData.title.equalsIgnoreCase("")) {
            nameCompYOffset = nameCompYOffset
                    + measureTextHeight(contentWidth, cardData.title.toUpperCase(), colors[4], Paint.Align.CENTER,
                    -1 + xOffset, regularFont, 2);
        }
        nameCompYOffset = (nameCompYOffset + spacing + 48);
        baseY = (107 - nameCompYOffset / 2);

        baseX = 170;
        logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPath), 0);
        logoDrawable = new BitmapDrawable(mContext.getResources(), logoBitmap);
        logoDrawable.setBounds(baseX - 24, baseY - 24, baseX + 24, baseY + 24);
        addBitmap(logoDrawable);
        if (cardData.logoFile != null && !cardData.logoFile.equalsIgnoreCase("")) {
            CardElement gal = new CardElement();
            gal.value = cardData.logoFile;
            int mRow = row;
            gal.row = mRow;
            gal.x = (baseX - 24);
            gal.y = (baseY + 24);
            gal.width = 48;
            gal.height = 48;

            pageMap1.put("Logo_Page2", gal);
        }//end of "if" condition

        // With contentWidth 204, the text centre is 68 + 102 = 170, which lines up with the logo
        // centre at baseX 170.
        baseX = 68;
        baseY = baseY + 24 + spacing;

        yBeginText = 0;
        int textY = 0;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            yBeginText = baseY;
            baseY = addText(baseX, baseY, contentWidth, cardData.name.toUpperCase(), colors[4], Paint.Align.CENTER, 4 + xOffset, boldFont, 2);
            if (cardData.company != null && !cardData.company.equalsIgnoreCase("")) {
                int font_width = measureTextWidth(cardData.name.toUpperCase(), colors[4], Paint.Align.CENTER, 4 + xOffset, boldFont, contentWidth);
                CardElement gal = new CardElement();
                String strText = cardData.company;
                gal.value = strText;
                int mRow = row;
                gal.row = mRow;
                int pos = baseX - font_width / 2 + contentWidth / 2;
                gal.x = pos;
                textY = baseY;
                int textHeight = textY - yBeginText;
                gal.y = (yBeginText + textHeight);
                gal.width = font_width;
                gal.height = textHeight;
                pageMap1.put("CompanyName_Page2", gal);
            }//end of "if" condition
            baseY += spacing;
        }//end of "if" condition

        if (cardData.title != null && !cardData.title.equalsIgnoreCase("")) {
            yBeginText = baseY;
            int textBottom = addText(baseX, baseY, contentWidth, cardData.title.toUpperCase(),
                    colors[4], Paint.Align.CENTER, -1 + xOffset, regularFont, 2);
            if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
                int font_width = measureTextWidth(cardData.title.toUpperCase(),
                        colors[4], Paint.Align.CENTER, -1 + xOffset, regularFont, contentWidth);
                CardElement gal = new CardElement();
                String strText = cardData.tagline;
                gal.value = strText;
                int mRow = row;
                gal.row = mRow;
                int pos = baseX - font_width / 2 + contentWidth / 2;
                gal.x = pos;
                textY = textBottom;
                int textHeight = textY - yBeginText;
                gal.y = (yBeginText + textHeight);
                gal.width = font_width;
                gal.height = textHeight;
                pageMap1.put("TagLine_Page2", gal);
            }//end of "if" condition
        }//end of "if" condition

        // Integer division truncates: spacing 5 gives 12.
        iconSize = 5 * spacing / 2;

        baseX = 17;
        // The website line hangs from y = 168. It is drawn starting contentHeight above it and
        // ends at the returned bottom.
        baseY = 168;
        contentWidth = 227;
        if (cardData.websiteLabel != null && !cardData.websiteLabel.equalsIgnoreCase("")) {
            contentHeight = measureTextHeight(contentWidth, cardData.websiteLabel,
                    colors[4], Paint.Align.RIGHT, xOffset, regularFont, 1);
            int circleX = baseX + contentWidth + iconSize + spacing;
            // The icon is centred on the text line that sits above baseY.
            int circleY = baseY - contentHeight / 2;
            addIcon(circleX, circleY, iconSize, R.drawable.new_website, pageMap1,
                    "Website_Icons_Page2", cardData.website, colors[1]);
            int yPos = baseY - contentHeight;
            int xPos = baseX;
            // yBeginText is reused to hold the bottom returned by addText.
            yBeginText = addText(xPos, yPos, contentWidth, cardData.websiteLabel,
                    colors[4], Paint.Align.RIGHT, xOffset, regularFont, 1);
            if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                int font_width = measureTextWidth(cardData.websiteLabel, colors[0],
                        Paint.Align.RIGHT, xOffset, regularFont, contentWidth);
                CardElement gal = new CardElement();
                gal.value = cardData.website;
                gal.row = row;
                gal.x = baseX + contentWidth;
                int printY = baseY - contentHeight;
                int height = yBeginText - printY;
                // This reduces to the bottom returned by addText, matching the bottom-edge
                // convention of the other regions.
                gal.y = (printY + height);
                gal.width = -font_width;
                gal.height = height;
                pageMap1.put("Website_Page2", gal);
            }
        }//end of "if" condition

        // Both pages' regions go out under this single key.
        String strKey = "Horizontal";
        export(strKey, pageMap1);
    }
}
