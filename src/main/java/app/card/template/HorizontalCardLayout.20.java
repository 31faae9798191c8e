package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.card.data.CardData;
import app.card.data.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Lays out a two-page horizontal business card from cardData. colors must hold at least three
 * entries for layoutLogo and five for layoutName. A box is recorded for a field only when both its
 * text and its label are non-empty, and all boxes go to export under "Horizontal".
 */
public final class HorizontalCardLayout extends CardRenderer {
    public int[] colors;
    public CardData cardData;
    public int xOffset;
    public Typeface regularFont;
    public Typeface boldFont;

    /**
     * First page: name and designation at top left, the address anchored low at the left, and a
     * right-aligned contact column with icons past its right edge. Second page: oval logo at the
     * right, then company name, tagline and website. Positions are fixed numbers; only gaps and
     * icon sizes scale with spacing. A text that is null or zero length is skipped along with its
     * box, but text of only spaces still counts as present.
     */
    private void layoutLogo(Context context) {
        int startRow = this.row;
        LinkedHashMap map = new LinkedHashMap<>();
        int currentRow = this.row;
        if (startRow == currentRow) {
            currentRow = startRow;
        }
        // Name
        this.width = 112;
        this.left = 27;
        int lastBottom = 35;
        this.column = 35;
        if (cardData.nameText != null && !cardData.nameText.equalsIgnoreCase("")) {
            lastBottom = this.addText(this.left, this.column, this.width, this.cardData.nameText.toUpperCase(), this.colors[1], Paint.Align.LEFT, this.xOffset + 3, this.boldFont, 2);
            if (cardData.nameLabel != null && !cardData.nameLabel.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.nameText.toUpperCase(), this.colors[1], Paint.Align.LEFT, this.xOffset + 3, this.boldFont, this.width);
                CardElement element = new CardElement();
                element.label = cardData.nameLabel;
                element.page = this.row;
                element.left = this.left;
                // addText returns the bottom of the drawn text, so this is the drawn height and
                // element.bottom equals lastBottom.
                int height = lastBottom - this.column;
                element.bottom = this.column + height;
                element.width = textWidth;
                element.height = height;
                map.put("Name_Page1", element);
            }
        }
        // Move to Designation
        this.column += lastBottom;
        // Designation
        if (cardData.titleText != null && !cardData.titleText.equalsIgnoreCase("")) {
            // spacing / 3 uses integer division, so spacing 6 gives a 2-pixel gap and spacing 2
            // gives none. If no name was drawn, lastBottom is still 35 and the title starts at the
            // name's position plus that gap.
            this.column = this.spacing / 3 + lastBottom;
            int titleBottom = this.addText(this.left, this.column, this.width, this.cardData.titleText.toUpperCase(), this.colors[1], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
            if (cardData.titleLabel != null && !cardData.titleLabel.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.titleText.toUpperCase(), this.colors[1], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, this.width);
                CardElement element = new CardElement();
                element.label = cardData.titleLabel;
                element.page = this.row;
                element.left = this.left;
                int height = titleBottom - this.column;
                element.bottom = this.column + height;
                element.width = textWidth;
                element.height = height;
                map.put("Designation_Page1", element);
            }
        }
        // Shared by the address, phone and email icons; with spacing 6 it is 24.
        int iconSize = this.spacing * 4;
        // Move to Address
        this.width = 119;
        this.left = 44;
        // A fixed anchor for the bottom of the address block, independent of how tall the name and
        // title ran.
        this.column = 153;
        if (currentRow != this.row) {
            currentRow = this.row;
        }
        // Address
        if (cardData.addressText != null && !cardData.addressText.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(this.width, this.cardData.addressText, this.colors[1], Paint.Align.LEFT, this.xOffset - 1, this.regularFont, 3);
            // draw icon
            this.addIcon(this.left - iconSize, this.column - textHeight / 2, iconSize, R.drawable.new_location, map, "Address_Icons_Page1", cardData.addressLabel, this.colors[2]);
            // The address is placed so its block ends near the fixed anchor at 153. The top moves
            // up by the measured height, and the icon above is centered on the block at 153 -
            // textHeight / 2.
            int top = this.column - textHeight;
            int addressBottom = this.addText(this.left, top, this.width, this.cardData.addressText, this.colors[1], Paint.Align.LEFT, this.xOffset - 1, this.regularFont, 3);
            if (cardData.addressLabel != null && !cardData.addressLabel.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.addressText, this.colors[1], Paint.Align.LEFT, this.xOffset - 1, this.regularFont, this.width);
                CardElement element = new CardElement();
                element.label = cardData.addressLabel;
                element.page = this.row;
                element.left = this.left;
                int height = addressBottom - top;
                element.bottom = top + height;
                element.width = textWidth;
                element.height = height;
                map.put("Address_Page1", element);
            }
        }
        // Heading Contact:-
        if ((cardData.phoneText != null) && (!cardData.phoneText.equalsIgnoreCase("")) || (cardData.emailText != null) && (!cardData.emailText.equalsIgnoreCase(""))) {
            this.left = 248;
            this.column = 37;
            this.width = 51;
            this.addText(248, 37, 51, "Contact:-", this.colors[0], Paint.Align.RIGHT, this.xOffset, this.boldFont, 1);
        }
        if (currentRow != this.row) {
            currentRow = this.row;
        }
        // Move to Phone
        this.left = 200;
        // Resetting lastBottom to 52 means that with no phone number the email takes the first
        // slot at 52 + 2 * spacing, the same y the phone would have used.
        lastBottom = 52;
        this.column = 52;
        this.width = 91;
        if (cardData.phoneText != null && !cardData.phoneText.equalsIgnoreCase("")) {
            this.column = this.spacing * 2 + 52;
            int textHeight = this.measureTextHeight(this.width, this.cardData.phoneText, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.regularFont, 2);
            // Phone text is drawn downward from column, so the icon's y adds half the text height.
            // The address is placed above its anchor and subtracts it instead. With spacing 6 the
            // icon x is 200 + 91 + 24 = 315, past the right edge of the right-aligned text.
            this.addIcon(this.left + this.width + iconSize, this.column + textHeight / 2, iconSize, R.drawable.new_phone, map, "Phone_Icons_Page1", cardData.phoneLabel, this.colors[2]);
            lastBottom = this.addText(this.left, this.column, this.width, this.cardData.phoneText, this.colors[0], Paint.Align.RIGHT, this.xOffset - 2, this.regularFont, 2);
            if (cardData.phoneLabel != null && !cardData.phoneLabel.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.phoneText, this.colors[0], Paint.Align.RIGHT, this.xOffset - 2, this.regularFont, this.width);
                CardElement element = new CardElement();
                element.label = cardData.phoneLabel;
                element.page = this.row;
                // Right-aligned: the box's right edge stays at left + width = 291, so its left
                // edge is that minus the measured width.
                element.left = this.left + this.width - textWidth;
                int height = lastBottom - this.column;
                element.bottom = this.column + height;
                element.width = textWidth;
                element.height = height;
                map.put("Contact_Page1", element);
            }
        }
        if (currentRow != this.row) {
            currentRow = this.row;
        }
        // Move to Email
        if (cardData.emailText != null && !cardData.emailText.equalsIgnoreCase("")) {
            this.column = this.spacing * 2 + lastBottom;
            int textHeight = this.measureTextHeight(this.width, this.cardData.emailText, this.colors[0], Paint.Align.RIGHT, this.xOffset - 2, this.regularFont, 2);
            // draw Email icon
            this.addIcon(this.left + this.width + iconSize, this.column + textHeight / 2, iconSize, R.drawable.new_email, map, "Email_Icons_Page1", cardData.emailLabel, this.colors[2]);
            lastBottom = this.addText(this.left, this.column, this.width, this.cardData.emailText, this.colors[0], Paint.Align.RIGHT, this.xOffset - 2, this.regularFont, 2);
            if (cardData.emailLabel != null && !cardData.emailLabel.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.emailText, this.colors[0], Paint.Align.RIGHT, this.xOffset - 2, this.regularFont, this.width);
                CardElement element = new CardElement();
                element.label = cardData.emailLabel;
                element.page = this.row;
                element.left = this.left + this.width - textWidth;
                int height = lastBottom - this.column;
                element.bottom = this.column + height;
                element.width = textWidth;
                element.height = height;
                map.put("Email_Page1", element);
            }
        }
        // currentRow was synced to row after the phone block. So the page advances by exactly one
        // unless row changed during the email block, and then it is not advanced again. Everything
        // after this point is tagged with the new page number.
        if (currentRow == this.row) {
            this.row = this.row + 1;
        }
        // Logo
        int spacing = this.spacing;
        // With spacing 6 the radius is 48 and the center x is 292. The bounds are then 244..340
        // across and 51..147 down, a square whose right edge stays at 340 for any spacing.
        int logoRadius = spacing * 8;
        int logoCenterX = 340 - logoRadius;
        Bitmap bitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoImage), 0);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        int logoLeft = logoCenterX - logoRadius;
        int logoBottom = logoRadius + 99;
        drawable.setBounds(logoLeft, 99 - logoRadius, logoCenterX + logoRadius, logoBottom);
        addBitmap(drawable);
        if (cardData.logoLabel != null && !cardData.logoLabel.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.label = cardData.logoLabel;
            element.page = this.row;
            element.left = logoLeft;
            element.bottom = logoBottom;
            // Width and height are twice the radius, matching the drawable's bounds.
            element.height = element.width = spacing * 16;
            map.put("Logo_Page2", element);
        }
        // Company Name
        this.left = 51;
        this.column = 60;
        this.width = 180;
        if (cardData.companyText != null && !cardData.companyText.equalsIgnoreCase("")) {
            lastBottom = this.addText(this.left, this.column, this.width, this.cardData.companyText.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.xOffset + 2, this.boldFont, 2);
            if (cardData.companyLabel != null && !cardData.companyLabel.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.companyText.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.xOffset + 2, this.boldFont, this.width);
                CardElement element = new CardElement();
                element.label = cardData.companyLabel;
                element.page = this.row;
                // The span center is 51 + 180 / 2 = 141, so a 100-pixel line gets a left edge of
                // 91.
                element.left = this.width / 2 + this.left - textWidth / 2;
                int height = lastBottom - this.column;
                element.bottom = this.column + height;
                element.width = textWidth;
                element.height = height;
                map.put("CompanyName_Page2", element);
            }
        }
        this.column = this.spacing * 2 + lastBottom;
        // Tag Line
        if (cardData.taglineText != null && !cardData.taglineText.equalsIgnoreCase("")) {
            lastBottom = this.addText(this.left, this.column, this.width, this.cardData.taglineText, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.regularFont, 2);
            if (cardData.taglineLabel != null && !cardData.taglineLabel.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.taglineText, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.regularFont, this.width);
                CardElement element = new CardElement();
                element.label = cardData.taglineLabel;
                element.page = this.row;
                element.left = this.left;
                int height = lastBottom - this.column;
                element.bottom = this.column + height;
                element.width = textWidth;
                element.height = height;
                map.put("TagLine_Page2", element);
            }
        }
        // Move to Website
        int websiteIconSize = this.spacing * 3;
        this.left = 64;
        this.width = 166;
        // Here column is a bottom anchor for the website, seven spacings below the last bottom.
        this.column = this.spacing * 7 + lastBottom;
        // Website
        if (cardData.websiteText != null && !cardData.websiteText.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(this.width, this.cardData.websiteText, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.regularFont, 2);
            this.addIcon(this.left - websiteIconSize, this.column - textHeight / 2, websiteIconSize, R.drawable.new_website, map, "Website_Icons_Page2", cardData.websiteLabel, this.colors[0]);
            // Like the address, the website is placed above its anchor, so the bottom of the text
            // lands near column and the icon is centered on the text. websiteIconSize is one
            // spacing smaller than iconSize.
            int top = this.column - textHeight;
            int websiteBottom = this.addText(this.left, top, this.width, this.cardData.websiteText, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.regularFont, 2);
            if (cardData.websiteLabel != null && !cardData.websiteLabel.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.websiteText, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.regularFont, this.width);
                CardElement element = new CardElement();
                element.label = cardData.websiteLabel;
                element.page = this.row;
                element.left = this.left;
                int height = websiteBottom - top;
                element.bottom = top + height;
                element.width = textWidth;
                element.height = height;
                map.put("Website_Page2", element);
            }
        }
        // LinkedHashMap keeps the order in which boxes were added. A repeated key would replace
        // the earlier box.
        export("Horizontal", map);
    }

    /**
     * First page: name, designation and the icon rows are measured, then drawn as one block
     * centered vertically on 104. Second page: logo, company name and tagline, all centered
     * horizontally on x 170.
     */
    private void layoutName(Context context) {
        int startRow = this.row;
        LinkedHashMap map = new LinkedHashMap<>();
        // Measure the first page's text block to center it vertically
        this.width = 204;
        // Each measurement below must use the same text, case, font, offset and width as the
        // matching addText call further down. Each gap added here must match the gap used when
        // moving column. Otherwise the block sits off-center.
        int total;
        // Name
        if (cardData.nameText != null && !cardData.nameText.equalsIgnoreCase("")) {
            total = this.measureTextHeight(this.width, this.cardData.nameText.toUpperCase(), this.colors[2], Paint.Align.LEFT, this.xOffset + 3, this.boldFont, 2) + this.spacing;
        } else {
            total = 0;
        }
        //  Designation
        if (cardData.titleText != null && !cardData.titleText.equalsIgnoreCase("")) {
            int withTitle = total + this.measureTextHeight(this.width, this.cardData.titleText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.regularFont, 2);
            total = this.spacing * 4 + withTitle;
        }
        int spacing = this.spacing;
        // Example with spacing 6: iconSize = 42 / 2 = 21, iconSpan = 42, textAreaWidth = 162 and
        // the text width is 156. Integer division makes spacing 5 give an iconSize of 17. The same
        // width is set again before the icon rows are drawn.
        int iconSize = spacing * 7 / 2;
        int iconSpan = iconSize * 2;
        int textAreaWidth = 204 - iconSpan;
        this.width = textAreaWidth - spacing;
        // Address
        if (cardData.addressText != null && !cardData.addressText.equalsIgnoreCase("")) {
            int withAddress = total + this.measureTextHeight(this.width, cardData.addressText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            total = this.spacing * 4 + withAddress;
        }
        // Phone
        if (cardData.phoneText != null && !cardData.phoneText.equalsIgnoreCase("")) {
            int withPhone = total + this.measureTextHeight(this.width, cardData.phoneText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            total = this.spacing * 4 + withPhone;
        }
        // Email
        if (cardData.emailText != null && !cardData.emailText.equalsIgnoreCase("")) {
            int withEmail = total + this.measureTextHeight(this.width, cardData.emailText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            total = this.spacing * 4 + withEmail;
        }
        // Website
        if (cardData.websiteText != null && !cardData.websiteText.equalsIgnoreCase("")) {
            // No spacing is added after the website because nothing is drawn below it.
            total += this.measureTextHeight(this.width, cardData.websiteText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
        }
        // Centers the first page's text block on y = 104. Example: a total of 120 starts the name
        // at 104 - 60 = 44.
        this.column = 104 - total / 2;
        // Name
        this.left = 68;
        this.width = 204;
        if (cardData.nameText != null && !cardData.nameText.equalsIgnoreCase("")) {
            int nameBaseY = this.addText(this.left, this.column, this.width, this.cardData.nameText.toUpperCase(), this.colors[2], Paint.Align.LEFT, this.xOffset + 3, this.boldFont, 2);
            if (cardData.nameLabel != null && !cardData.nameLabel.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.nameText.toUpperCase(), this.colors[2], Paint.Align.LEFT, this.xOffset + 3, this.boldFont, this.width);
                CardElement element = new CardElement();
                element.label = cardData.nameLabel;
                element.page = this.row;
                element.left = this.left;
                int height = nameBaseY - this.column;
                element.bottom = this.column + height;
                element.width = textWidth;
                element.height = height;
                map.put("Name_Page1", element);
            }
            // Move to Designation
            this.column = nameBaseY + this.spacing;
        }
        // Designation
        if (cardData.titleText != null && !cardData.titleText.equalsIgnoreCase("")) {
            int desBaseY = this.addText(this.left, this.column, this.width, this.cardData.titleText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.regularFont, 2);
            if (cardData.titleLabel != null && !cardData.titleLabel.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.titleText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.regularFont, this.width);
                CardElement element = new CardElement();
                element.label = cardData.titleLabel;
                element.page = this.row;
                element.left = this.left;
                int height = desBaseY - this.column;
                element.bottom = this.column + height;
                element.width = textWidth;
                element.height = height;
                map.put("Designation_Page1", element);
            }
            // Four spacings before the first icon row, matching the measurement above.
            this.column = this.spacing * 4 + desBaseY;
        }
        // Text right of the icons
        int currentSpacing = this.spacing;
        this.width = textAreaWidth - currentSpacing;
        // With spacing 6 the text starts at 42 + 6 + 68 = 116, and each icon at 116 - 21 - 6 = 89,
        // leaving one spacing between icon and text.
        this.left = iconSpan + currentSpacing + this.left;
        // Address
        if (cardData.addressText != null && !cardData.addressText.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(this.width, cardData.addressText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            this.addIcon(this.left - iconSize - this.spacing, this.column + textHeight / 2, iconSize, R.drawable.new_location, map, "Address_Icons_Page1", cardData.addressLabel, this.colors[2]);
            int addBaseY = this.addText(this.left, this.column, this.width, cardData.addressText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            if (cardData.addressLabel != null && !cardData.addressLabel.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.addressText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, this.width);
                CardElement element = new CardElement();
                element.label = cardData.addressLabel;
                element.page = this.row;
                element.left = this.left;
                int height = addBaseY - this.column;
                element.bottom = this.column + height;
                element.width = textWidth;
                element.height = height;
                map.put("Address_Page1", element);
            }
            // Move To Phone
            this.column = this.spacing * 4 + addBaseY;
        }
        // Phone
        if (cardData.phoneText != null && !cardData.phoneText.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(this.width, cardData.phoneText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            this.addIcon(this.left - iconSize - this.spacing, this.column + textHeight / 2, iconSize, R.drawable.new_phone, map, "Phone_Icons_Page1", cardData.phoneLabel, this.colors[2]);
            int phoneBaseY = this.addText(this.left, this.column, this.width, cardData.phoneText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            if (cardData.phoneLabel != null && !cardData.phoneLabel.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.phoneText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, this.width);
                CardElement element = new CardElement();
                element.label = cardData.phoneLabel;
                element.page = this.row;
                element.left = this.left;
                int height = phoneBaseY - this.column;
                element.bottom = this.column + height;
                element.width = textWidth;
                element.height = height;
                map.put("Contact_Page1", element);
            }
            // Move To Email
            this.column = this.spacing * 4 + phoneBaseY;
        }
        // Email
        if (cardData.emailText != null && !cardData.emailText.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(this.width, cardData.emailText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            this.addIcon(this.left - iconSize - this.spacing, this.column + textHeight / 2, iconSize, R.drawable.new_email, map, "Email_Icons_Page1", cardData.emailLabel, this.colors[2]);
            int emailBaseY = this.addText(this.left, this.column, this.width, cardData.emailText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            if (cardData.emailLabel != null && !cardData.emailLabel.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.emailText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, this.width);
                CardElement element = new CardElement();
                element.label = cardData.emailLabel;
                element.page = this.row;
                element.left = this.left;
                int height = emailBaseY - this.column;
                element.bottom = this.column + height;
                element.width = textWidth;
                element.height = height;
                map.put("Email_Page1", element);
            }
            // Move To Website
            this.column = this.spacing * 4 + emailBaseY;
        }
        // Website
        if (cardData.websiteText != null && !cardData.websiteText.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(this.width, cardData.websiteText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            this.addIcon(this.left - iconSize - this.spacing, this.column + textHeight / 2, iconSize, R.drawable.new_website, map, "Website_Icons_Page1", cardData.websiteLabel, this.colors[2]);
            int websiteBaseY = this.addText(this.left, this.column, this.width, cardData.websiteText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            if (cardData.websiteLabel != null && !cardData.websiteLabel.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.websiteText, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, this.width);
                CardElement element = new CardElement();
                element.label = cardData.websiteLabel;
                element.page = this.row;
                element.left = this.left;
                int height = websiteBaseY - this.column;
                element.bottom = this.column + height;
                element.width = textWidth;
                element.height = height;
                map.put("Website_Page1", element);
            }
        }
        // increase the page
        int currentRow = this.row;
        // The second page is entered only once. If drawing the first page already moved row past
        // startRow, it is not advanced again.
        if (startRow == currentRow) {
            currentRow++;
            this.row = currentRow;
        }
        this.width = 204;
        // CompanyName
        int companyHeight;
        if (cardData.companyText != null && !cardData.companyText.equalsIgnoreCase("")) {
            companyHeight = this.measureTextHeight(this.width, cardData.companyText.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.xOffset + 4, this.boldFont, 2) + this.spacing;
        } else {
            companyHeight = 0;
        }
        // Tag Line
        int blockHeight = cardData.taglineText != null && !cardData.taglineText.equalsIgnoreCase("")
                ? companyHeight + this.measureTextHeight(this.width, cardData.taglineText.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.xOffset - 1, this.regularFont, 2) : companyHeight;
        // Logo
        this.column = 133 - (this.spacing + 58 + blockHeight) / 2;
        // x 170 is the center of the text span, 68 + 204 / 2, so the logo sits above the centered
        // company name and tagline.
        this.left = 170;
        Bitmap bitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoImage), 0);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(this.left - 29, this.column - 29, this.left + 29, this.column + 29);
        addBitmap(drawable);
        if (cardData.logoLabel != null && !cardData.logoLabel.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.label = cardData.logoLabel;
            element.page = this.row;
            element.left = this.left - 29;
            element.bottom = this.column + 29;
            element.width = 58;
            element.height = 58;
            map.put("Logo_Page2", element);
        }
        // Company Name
        this.left = 68;
        // The company name starts one spacing below the logo's bottom edge, column + 29.
        this.column = 29 + this.spacing + this.column;
        if (cardData.companyText != null && !cardData.companyText.equalsIgnoreCase("")) {
            int companyBaseY = this.addText(this.left, this.column, this.width, this.cardData.companyText.toUpperCase(), this.colors[4], Paint.Align.CENTER, this.xOffset + 4, this.boldFont, 2);
            if (cardData.companyLabel != null && !cardData.companyLabel.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.companyText.toUpperCase(), this.colors[4], Paint.Align.CENTER, this.xOffset + 4, this.boldFont, this.width);
                CardElement element = new CardElement();
                element.label = cardData.companyLabel;
                element.page = this.row;
                // For centered text the box's left edge is the span center minus half the measured
                // width, e.g. 170 - 100 / 2 = 120 for a 100-pixel line.
                element.left = this.width / 2 + (this.left - textWidth / 2);
                int height = companyBaseY - this.column;
                element.bottom = this.column + height;
                element.width = textWidth;
                element.height = height;
                map.put("CompanyName_Page2", element);
            }
            // One spacing between company name and tagline, matching the spacing added to
            // companyHeight when measuring.
            this.column = companyBaseY + this.spacing;
        }
        // Tag Line
        if (cardData.taglineText != null && !cardData.taglineText.equalsIgnoreCase("")) {
            int lineBaseY = this.addText(this.left, this.column, this.width, this.cardData.taglineText.toUpperCase(), this.colors[4], Paint.Align.CENTER, this.xOffset - 1, this.regularFont, 2);
            if (cardData.taglineLabel != null && !cardData.taglineLabel.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.taglineText.toUpperCase(), this.colors[4], Paint.Align.CENTER, this.xOffset - 1, this.regularFont, this.width);
                CardElement element = new CardElement();
                element.label = cardData.taglineLabel;
                element.page = this.row;
                element.left = this.width / 2 + (this.left - textWidth / 2);
                int height = lineBaseY - this.column;
                element.bottom = this.column + height;
                element.width = textWidth;
                element.height = height;
                map.put("TagLine_Page2", element);
            }
        }
        export("Horizontal", map);
    }
}
