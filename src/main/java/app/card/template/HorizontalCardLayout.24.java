package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Builds a two-page card and records a named element with key, page and box for each keyed field,
 * so those areas can be matched to their field.
 */
public final class HorizontalCardLayout extends CardRenderer {

    public CardData cardData;
    public Typeface regularFont;
    public Typeface boldFont;
    public int[] colors;
    public int xOffset;

    private void buildPages(Context context) {
        LinkedHashMap<String, CardElement> l = new LinkedHashMap<>();
        // The page advances to t + 1 further down only if this.row still equals this snapshot, so
        // a row that already moved during the first-page calls is not advanced a second time.
        int t = this.row;
        Bitmap originalLogoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoImage);
        // The cropped bitmap is kept and wrapped again for the second-page logo, so both pages
        // show the same image.
        originalLogoBitmap = cropOval(originalLogoBitmap, 0);
        BitmapDrawable bMisscallImage1 = new BitmapDrawable(context.getResources(), originalLogoBitmap);
        // These bounds are 28x28 at left 42, bottom 65, which is exactly the logo element recorded
        // below. Keep the two in step.
        bMisscallImage1.setBounds(42, 37, 70, 65);
        // The logo is drawn even when logoKey is empty; only its element entry depends on the key.
        addBitmap(bMisscallImage1);
        if (cardData.logoKey != null && !cardData.logoKey.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.key = cardData.logoKey;
            element.page = this.row;
            element.left = 42;
            element.bottom = 65;
            element.width = 28;
            element.height = 28;
            l.put("Logo_Page1", element);
        }

        // lineCount is passed as the x and stored as element.left; column is the running y.
        this.lineCount = 76;
        fontSize = 93;
        int textHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(fontSize, cardData.companyName.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset, regularFont, 2);
            // Adds the same half-spacing gap that is put after the drawn company name, so the
            // measured height matches the drawn one.
            textHeight += spacing / 2;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textHeight += measureTextHeight(fontSize, cardData.tagLine.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset - 5, regularFont, 2);
        }
        // Centers the company name and tag line block on y = 51; a measured height of 20 gives a
        // starting y of 41. The measure calls must take the same arguments as the addText calls,
        // or the block drifts off center.
        this.column = 51 - textHeight / 2;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int smallH = addText(lineCount, this.column, fontSize, cardData.companyName.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.companyNameKey != null && !cardData.companyNameKey.equalsIgnoreCase("")) {
                int tempWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset, regularFont, fontSize);
                CardElement element = new CardElement();
                element.key = cardData.companyNameKey;
                element.page = this.row;
                element.left = lineCount;
                // This equals smallH. addText returns the y below the drawn text, and smallH -
                // column is the element's height.
                element.bottom = this.column + (smallH - column);
                element.width = tempWidth;
                element.height = smallH - column;
                l.put("CompanyName_page1", element);
            }
            this.column = smallH;
            // The next line starts half a spacing below the company name.
            this.column = this.column + spacing / 2;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int designH = addText(lineCount, this.column, fontSize, cardData.tagLine.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset - 5, regularFont, 2);
            if (cardData.tagLineKey != null && !cardData.tagLineKey.equalsIgnoreCase("")) {
                int tempWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset - 5, regularFont, fontSize);
                CardElement element = new CardElement();
                element.key = cardData.tagLineKey;
                element.page = this.row;
                element.left = lineCount;
                element.bottom = this.column + (designH - column);
                element.width = tempWidth;
                element.height = designH - column;
                l.put("TagLine_page1", element);
            }
        }

        // The stroke circle at (104, 108), radius 20, matches the 40x40 photo bounds 84..124 by
        // 88..128, so it outlines the photo. Moving one means moving the other.
        addCircle(104, 108, 20, colors[2], Paint.Style.STROKE, 1.0F);
        Bitmap originalphoto = loadImage(R.drawable.default_profile_pic, cardData.profilePhoto);
        originalphoto = cropOval(originalphoto, 3);
        BitmapDrawable bcandidateImage = new BitmapDrawable(context.getResources(), originalphoto);
        bcandidateImage.setBounds(84, 88, 124, 128);
        addBitmap(bcandidateImage);

        if (cardData.profilePhotoKey != null && !cardData.profilePhotoKey.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.key = cardData.profilePhotoKey;
            element.page = this.row;
            element.left = 84;
            element.bottom = 128;
            element.width = 40;
            element.height = 40;
            l.put("Profile_photo_page1", element);
        }
        // Page-one header layout ends here. x, y and fontSize are reset for the name block under
        // the photo.
        this.lineCount = 41;
        this.column = 136;
        fontSize = 124;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            column = TemplateHelpers.scaleThenOffset(spacing, 3, 4, column);
            int smallH = addText(lineCount, this.column, fontSize, cardData.fullName, colors[2], Paint.Align.CENTER, xOffset + 1, boldFont, 2);
            if (cardData.fullNameKey != null && !cardData.fullNameKey.equalsIgnoreCase("")) {
                int tempWidth = measureTextWidth(cardData.fullName, colors[2], Paint.Align.CENTER, xOffset + 1, boldFont, fontSize);
                CardElement element = new CardElement();
                element.key = cardData.fullNameKey;
                element.page = this.row;
                // Centered text spans fontSize in x from lineCount, so left = lineCount +
                // fontSize/2 - width/2; with 41, 124 and a width of 60, left = 41 + 62 - 30 = 73.
                // The center, 103, is about the photo's center x of 104.
                element.left = lineCount + (fontSize / 2) - (tempWidth / 2);
                element.bottom = this.column + (smallH - column);
                element.width = tempWidth;
                element.height = smallH - column;
                l.put("FullName_page1", element);
            }
            this.column = smallH;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            column = TemplateHelpers.scaleThenOffset(spacing, 3, 4, column);
            int designH = addText(lineCount, this.column, fontSize, cardData.designation, colors[2], Paint.Align.CENTER, xOffset - 4, boldFont, 2);
            if (cardData.designationKey != null && !cardData.designationKey.equalsIgnoreCase("")) {
                int tempWidth = measureTextWidth(cardData.designation, colors[2], Paint.Align.CENTER, xOffset - 4, boldFont, fontSize);
                CardElement element = new CardElement();
                element.key = cardData.designationKey;
                element.page = this.row;
                element.left = lineCount + (fontSize / 2) - (tempWidth / 2);
                element.bottom = this.column + (designH - column);
                element.width = tempWidth;
                element.height = designH - column;
                l.put("Designation_page1", element);
            }
        }
        // Contact rows start from a fixed y of 197, regardless of how far the name block reached.
        this.column = 197;
        fontSize = 114;
        this.lineCount = 66;
        // With spacing 4, iconRadius is 6, and the drawn icon uses 9/10 of it (5 after integer
        // division).
        int iconRadius = spacing * 3 / 2;
        if (cardData.contact != null && !cardData.contact.equalsIgnoreCase("")) {
            // Each contact row sits 4 * spacing below the previous row's bottom. With spacing 4,
            // iconY = column + 16.
            int iconY = 4 * spacing + column;

            // A translucent dark circle is drawn first as a backdrop, then the icon is drawn over
            // it at the same center.
            addCircle(37, iconY, iconRadius, Color.parseColor("#33000000"), Paint.Style.FILL, 0.0F);
            addDrawable(37, iconY, iconRadius * 9 / 10, R.drawable.new_phone, colors[2], Paint.Style.STROKE);

            // Half the text height is subtracted so the text is vertically centered on the icon's
            // center, iconY.
            int heightT = measureTextHeight(fontSize, cardData.contact, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2;
            this.column = iconY - heightT;
            int smallH = addText(lineCount, this.column, fontSize, cardData.contact, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2);
            if (cardData.contactKey != null && !cardData.contactKey.equalsIgnoreCase("")) {
                int tempWidth = measureTextWidth(cardData.contact, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, fontSize);
                CardElement element = new CardElement();
                element.key = cardData.contactKey;
                element.page = this.row;
                element.left = lineCount;
                element.bottom = smallH;
                element.width = tempWidth;
                element.height = smallH - column;
                l.put("Contact_page1", element);
            }

            // The icon gets its own element with the same key, so the icon square and the text
            // line both map to the same field. The square is 2 * iconRadius on a side and centered
            // on (37, iconY).
            if (cardData.contactKey != null && !cardData.contactKey.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.key = cardData.contactKey;
                element.page = this.row;
                element.left = 37 - iconRadius;
                element.bottom = iconY + iconRadius;
                element.width = element.height = iconRadius * 2;
                l.put("ContactIcon_page1", element);
            }
            // The next row starts below the icon circle, not below the text, so each row is spaced
            // from the icon's bottom edge.
            this.column = iconY + iconRadius;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int iconY = 4 * spacing + column;

            addCircle(37, iconY, iconRadius, Color.parseColor("#33000000"), Paint.Style.FILL, 0.0F);
            addDrawable(37, iconY, iconRadius * 9 / 10, R.drawable.new_email, colors[2], Paint.Style.STROKE);

            int heightT = measureTextHeight(fontSize, cardData.email, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2;
            this.column = iconY - heightT;
            int smallH = addText(lineCount, this.column, fontSize, cardData.email, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2);

            if (cardData.emailKey != null && !cardData.emailKey.equalsIgnoreCase("")) {
                int tempWidth = measureTextWidth(cardData.email, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, fontSize);
                CardElement element = new CardElement();
                element.key = cardData.emailKey;
                element.page = this.row;
                element.left = lineCount;
                element.bottom = smallH;
                element.width = tempWidth;
                element.height = smallH - column;
                l.put("Email_page1", element);
            }

            if (cardData.emailKey != null && !cardData.emailKey.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.key = cardData.emailKey;
                element.page = this.row;
                element.left = 37 - iconRadius;
                element.bottom = iconY + iconRadius;
                element.width = element.height = iconRadius * 2;
                l.put("EmailIcon_page1", element);
            }
            this.column = iconY + iconRadius;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int iconY = 4 * spacing + column;
            addCircle(37, iconY, iconRadius, Color.parseColor("#33000000"), Paint.Style.FILL, 0.0F);
            addDrawable(37, iconY, iconRadius * 9 / 10, R.drawable.new_website, colors[2], Paint.Style.STROKE);
            int heightT = measureTextHeight(fontSize, cardData.website, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2;
            this.column = iconY - heightT;
            int smallH = addText(lineCount, this.column, fontSize, cardData.website, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2);
            if (cardData.websiteKey != null && !cardData.websiteKey.equalsIgnoreCase("")) {
                int tempWidth = measureTextWidth(cardData.website, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, fontSize);
                CardElement element = new CardElement();
                element.key = cardData.websiteKey;
                element.page = this.row;
                element.left = lineCount;
                element.bottom = smallH;
                element.height = smallH - column;
                element.width = tempWidth;
                l.put("Website_page1", element);
            }

            if (cardData.websiteKey != null && !cardData.websiteKey.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.key = cardData.websiteKey;
                element.page = this.row;
                element.left = 37 - iconRadius;
                element.bottom = iconY + iconRadius;
                element.height = element.width = iconRadius * 2;
                l.put("WebsiteIcon_page1", element);
            }

            this.column = iconY + iconRadius;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int iconY = 4 * spacing + column;

            addCircle(37, iconY, iconRadius, Color.parseColor("#33000000"), Paint.Style.FILL, 0.0F);
            addDrawable(37, iconY, iconRadius * 9 / 10, R.drawable.new_location, colors[2], Paint.Style.STROKE);
            int heightT = measureTextHeight(fontSize, cardData.address, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2;
            this.column = iconY - heightT;
            int smallH = addText(lineCount, this.column, fontSize, cardData.address, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2);

            if (cardData.addressKey != null && !cardData.addressKey.equalsIgnoreCase("")) {
                int tempWidth = measureTextWidth(cardData.address, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, fontSize);
                CardElement element = new CardElement();
                element.key = cardData.addressKey;
                element.page = this.row;
                element.left = lineCount;
                element.bottom = smallH;
                element.width = tempWidth;
                element.height = smallH - column;
                l.put("Address_page1", element);
            }
            if (cardData.addressKey != null && !cardData.addressKey.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.key = cardData.addressKey;
                element.page = this.row;
                element.left = 37 - iconRadius;
                element.bottom = iconY + iconRadius;

                element.height = element.width = iconRadius * 2;
                l.put("AddressIcon_page1", element);
            }
            // For the last row the y is set from the text bottom; it is overwritten again at the
            // start of page two.
            this.column = smallH;
        }

        // Elements from here on belong to the second page
        if (row == t) {
            t++;
            this.row = t;
        }
        // A new drawable wraps the same bitmap with 40x40 bounds, matching the Logo_Page2 element.
        BitmapDrawable bMisscallImage = new BitmapDrawable(context.getResources(), originalLogoBitmap);
        bMisscallImage.setBounds(84, 54, 124, 94);
        addBitmap(bMisscallImage);
        if (cardData.logoKey != null && !cardData.logoKey.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.key = cardData.logoKey;
            element.page = this.row;
            element.left = 84;
            element.bottom = 94;
            element.width = 40;
            element.height = 40;
            l.put("Logo_Page2", element);
        }
        this.lineCount = 41;
        fontSize = 124;
        this.column = 102;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int smallH = addText(lineCount, this.column, fontSize, cardData.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset + 2, regularFont, 2);
            if (cardData.companyNameKey != null && !cardData.companyNameKey.equalsIgnoreCase("")) {
                int tempWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset + 2, regularFont, fontSize);
                CardElement element = new CardElement();
                element.key = cardData.companyNameKey;
                element.page = this.row;
                element.left = lineCount + (fontSize / 2) - (tempWidth / 2);
                // This equals smallH, which is the bottom of the drawn text.
                element.bottom = column + (smallH - column);
                element.width = tempWidth;
                element.height = smallH - column;
                l.put("CompanyName_page2", element);
            }
            this.column = smallH;
            this.column = this.column + spacing / 2;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int designH = addText(lineCount, this.column, fontSize, cardData.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 3, regularFont, 2);
            if (cardData.tagLineKey != null && !cardData.tagLineKey.equalsIgnoreCase("")) {
                int tempWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 3, regularFont, fontSize);
                CardElement element = new CardElement();
                element.key = cardData.tagLineKey;
                element.page = this.row;
                element.left = lineCount + (fontSize / 2) - (tempWidth / 2);
                element.bottom = column + (designH - column);
                element.width = tempWidth;
                element.height = designH - column;
                l.put("TagLine_page2", element);
            }
            this.column = designH;
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            this.lineCount = 20;
            fontSize = 166;
            // The website line on page two is centered vertically on y = 323. A measured height of
            // 30 gives a top of 308.
            this.column = 323 - measureTextHeight(fontSize, cardData.website.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 5, regularFont, 2) / 2;
            int smallH = addText(lineCount, this.column, fontSize, cardData.website.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 5, regularFont, 2);
            if (cardData.websiteKey != null && !cardData.websiteKey.equalsIgnoreCase("")) {
                int tempWidth = measureTextWidth(cardData.website.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset - 4, regularFont, fontSize);
                CardElement element = new CardElement();
                element.key = cardData.websiteKey;
                element.page = this.row;
                // The x center is 20 + 166/2 = 103, the same center as the name and company lines.
                element.left = lineCount + (fontSize / 2) - (tempWidth / 2);
                element.bottom = column + (smallH - column);
                element.width = tempWidth;
                element.height = smallH - column;
                l.put("Website_page2", element);
            }
        }
        // export is called once with the entries of both pages. LinkedHashMap keeps them in
        // insertion order, and each entry name is fixed and distinct, so no entry replaces
        // another. Fields with an empty or null key get no entry.
        export("Vertical", l);
    }
}
