package app.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Lays out both sides of a card at fixed coordinates and records each tagged item as a
 * CardElement. Every element gets the page it was drawn on, a left/top position and a width, and a
 * height stored as a negative number. Each layout exports its own map.
 */
public final class BusinessCardDrawer extends CardRenderer {
    public int centerX;
    public Typeface typeface;

    public int[] textSizes;
    public int iconHalfSize;

    public CardData cardData;

    /**
     * Front side, top to bottom: profile picture, name, designation, a divider, then contact,
     * email, website and address, all centred. The back side holds the logo, company name and tag
     * line.
     */
    private void buildVerticalLayout(Context context) {
        // The page the front starts on. The back side is placed relative to this.
        int rowStart = mRow;
        // Keeps insertion order, so the export sees elements in drawing order. A second put under
        // the same key would replace the earlier element.
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        // ----- Profile Picture and Profile Image Tag -----
        iconHalfSize = 34;

        Bitmap bg_profile = cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePic), 0);

        BitmapDrawable draw1 = new BitmapDrawable(context.getResources(), bg_profile);
        // Square picture centred on x = 104. With iconHalfSize 34 it spans x 70..138 and is 68
        // tall from the current mColumn.
        draw1.setBounds(104 - iconHalfSize, mColumn, 104 + iconHalfSize, mColumn + (2 * iconHalfSize));

        addBitmap(draw1);

        // Add profile pic element if a tag exists
        if (cardData.profileTag != null && !cardData.profileTag.equalsIgnoreCase("")) {
            CardElement profilePicElement = new CardElement();
            profilePicElement.tag = cardData.profileTag;
            profilePicElement.page = mRow;
            profilePicElement.left = 104 - iconHalfSize;
            profilePicElement.top = mColumn;
            // Same box as the drawn bitmap. The height is stored negated, as it is for every
            // element here.
            profilePicElement.width = (int)(iconHalfSize * 1.0) * 2;
            profilePicElement.height = -(int)(iconHalfSize * 1.0) * 2;
            elements.put("Profile_Page1", profilePicElement);
        }

        // Name, designation and contact lines are centred in a band that starts at x = 8 and is
        // 191 wide.
        mColumn = 159;
        mLineCount = 8;
        mUnusedX = 191;

        // ----- NAME -----
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        // Derives a bold style from the regular Lato face loaded from assets.
        typeface = Typeface.create(typeface, Typeface.BOLD);

        int textHeight = 0;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(mUnusedX, cardData.name.toUpperCase(), textSizes[3], Paint.Align.CENTER, centerX + 3, typeface, 2);

            // Centres the name block on y = 159 by moving up half its measured height. For
            // example, a 20-tall name is drawn from y = 149.
            addText(mLineCount, mColumn - textHeight / 2, mUnusedX, cardData.name.toUpperCase(), textSizes[3], Paint.Align.CENTER, centerX + 3, typeface, 2);

            if (cardData.nameTag != null && !cardData.nameTag.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.name.toUpperCase(), textSizes[3], Paint.Align.CENTER, centerX + 3, typeface, mUnusedX);
                CardElement nameElement = new CardElement();
                nameElement.tag = cardData.nameTag;
                nameElement.page = mRow;
                // Centres the tap box in the band. 191 / 2 truncates to 95, plus 8 gives a centre
                // at x = 103. A 60-wide name starts at x = 73.
                nameElement.left = (mUnusedX / 2) + mLineCount - textSize / 2;
                nameElement.top = mColumn - textHeight / 2;
                nameElement.width = textSize;
                nameElement.height = -textHeight;
                elements.put("Name_Page1", nameElement);
            }
        }

        // Absolute position below the name, whatever the name's height. With mSpacing 4 this is
        // 159 + 12 + 1 = 172.
        mColumn = 159 + ((3 * mSpacing) + mSpacing / 4);
        // Keeps rowStart level with mRow after each section, so a page change made earlier is not
        // counted again when the back side is placed.
        if (rowStart != mRow) rowStart = mRow;

        // ----- DESIGNATION -----
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(mUnusedX, cardData.designation, textSizes[6], Paint.Align.CENTER, centerX - 1, typeface, 1);
            addText(mLineCount, mColumn, mUnusedX, cardData.designation, textSizes[6], Paint.Align.CENTER, centerX - 1, typeface, 1);
            if (cardData.designationTag != null && !cardData.designationTag.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.designation, textSizes[6], Paint.Align.CENTER, centerX - 1, typeface, mUnusedX);
                CardElement designationElement = new CardElement();
                designationElement.tag = cardData.designationTag;
                designationElement.page = mRow;
                designationElement.left = (mUnusedX / 2) + mLineCount - textSize / 2;
                designationElement.top = mColumn;
                designationElement.width = textSize;
                designationElement.height = -textHeight;
                elements.put("Designation_Page1", designationElement);
            }
            // Only a drawn designation pushes the divider down. Without one, the divider follows
            // straight after y = 172.
            mColumn += mSpacing + textHeight;
        }

        mColumn = TemplateHelpers.scaleThenOffset(mSpacing, 3, 2, mColumn);
        // Short horizontal rule from x 93 to 114. The value addLine returns becomes the next
        // vertical position.
        mColumn = addLine(93, 114, mColumn, mColumn, textSizes[4], Paint.Style.STROKE, 2.0f);

        // Gap of 2.5 × mSpacing under the rule. Integer division makes this 2 + 8 = 10 for
        // mSpacing 4.
        mColumn += mSpacing / 2 + 2 * mSpacing;
        if (rowStart != mRow) rowStart = mRow;

        // ----- CONTACT NUMBER -----
        if (cardData.contact != null && !cardData.contact.equalsIgnoreCase("")) {
            addText(mLineCount, mColumn, mUnusedX, cardData.contact, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, 1);
            textHeight = measureTextHeight(mUnusedX, cardData.contact, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, 1);
            if (cardData.contactTag != null && !cardData.contactTag.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.contact, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, mUnusedX);
                CardElement phoneElement = new CardElement();
                phoneElement.tag = cardData.contactTag;
                phoneElement.page = mRow;
                phoneElement.left = (mUnusedX / 2) + mLineCount - textSize / 2;
                phoneElement.top = mColumn;
                phoneElement.width = textSize;
                phoneElement.height = -textHeight;
                elements.put("Contact", phoneElement);
            }
            // Integer division: with mSpacing 4 the gap is 3, with mSpacing 5 it is still 3.
            mColumn += 3 * mSpacing / 4 + textHeight;
        }

        // ----- EMAIL -----
        if (rowStart != mRow) rowStart = mRow;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            addText(mLineCount, mColumn, mUnusedX, cardData.email, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, 1);
            textHeight = measureTextHeight(mUnusedX, cardData.email, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, 1);
            if (cardData.emailTag != null && !cardData.emailTag.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.email, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, mUnusedX);

                CardElement emailElement = new CardElement();
                emailElement.tag = cardData.emailTag;
                emailElement.page = mRow;
                emailElement.left = (mUnusedX / 2) + mLineCount - textSize / 2;
                emailElement.top = mColumn;
                emailElement.width = textSize;
                emailElement.height = -textHeight;
                elements.put("Email", emailElement);
            }
            mColumn += 3 * mSpacing / 4 + textHeight;
        }

        // ----- WEBSITE -----
        if (rowStart != mRow) rowStart = mRow;
        // Website does not advance mColumn, because the address section starts from a fixed y.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            addText(mLineCount, mColumn, mUnusedX, cardData.website, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, 1);
            textHeight = measureTextHeight(mUnusedX, cardData.website, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, 1);
            if (cardData.websiteTag != null && !cardData.websiteTag.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.website, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, mUnusedX);
                CardElement websiteElement = new CardElement();
                websiteElement.tag = cardData.websiteTag;
                websiteElement.page = mRow;
                websiteElement.left = (mUnusedX / 2) + mLineCount - textSize / 2;
                websiteElement.top = mColumn;
                websiteElement.width = textSize;
                websiteElement.height = -textHeight;
                elements.put("Website", websiteElement);
            }
        }

        // ----- ADDRESS -----
        mColumn = 275;
        if (rowStart != mRow) rowStart = mRow;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int iconSize = 4 * mSpacing;
            // Holds the address tag, not the address text. It decides whether the icon gets a tap
            // box.
            String address = cardData.addressTag;
            int addr_col = mMargin;

            // The icon moves to the top of the next page when it would overflow this one
            if (mColumn + iconSize + iconSize / 4 >= 340 - mMargin) {
                mRow += 1;
            } else {
                addr_col = mColumn;
            }

            int circleRadius = iconSize / 2;
            int circle_x = 104;
            int circle_y = addr_col + circleRadius;

            addCircle(circle_x, circle_y, circleRadius, textSizes[4], Paint.Style.FILL, 0);
            // Location glyph is 40% of the circle's diameter. With an icon size of 16, (int) 6.4
            // gives 6.
            int iconWidth = (int) (iconSize * 0.4);
            int iconX = circle_x;
            int iconY = circle_y;
            addDrawable(iconX, iconY, iconWidth, R.drawable.new_location, textSizes[0], Paint.Style.STROKE);

            if (address != null && !address.equalsIgnoreCase("")) {
                CardElement addressIconElement = new CardElement();
                addressIconElement.tag = address;
                addressIconElement.page = mRow;
                // Tap box is the circle's bounding square, iconSize on each side, centred on the
                // circle.
                addressIconElement.left = (int)(circle_x - (int)(iconSize * 0.5));
                addressIconElement.top = circle_y - iconSize / 2;
                addressIconElement.width = (int)(iconSize * 1.0);
                addressIconElement.height = -(int)(iconSize * 1.0);
                elements.put("Address_icon_Page1", addressIconElement);
            }

            // Text goes 6 × mSpacing below mColumn, not below addr_col. With mSpacing 4 that is
            // 275 + 24 = 299.
            mColumn = mColumn + 6 * mSpacing;
            textHeight = measureTextHeight(mUnusedX, cardData.address, textSizes[0], Paint.Align.CENTER, centerX - 4, typeface, 2);
            addText(mLineCount, mColumn, mUnusedX, cardData.address, textSizes[0], Paint.Align.CENTER, centerX - 4, typeface, 2);
            if (cardData.addressTag != null && !cardData.addressTag.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.address, textSizes[0], Paint.Align.CENTER, centerX - 4, typeface, mUnusedX);
                CardElement addressElement = new CardElement();
                addressElement.tag = cardData.addressTag;
                addressElement.page = mRow;
                addressElement.left = (mUnusedX / 2) + mLineCount - textSize / 2;
                addressElement.top = mColumn;
                addressElement.width = textSize;
                addressElement.height = -textHeight;
                elements.put("Address", addressElement);
            }
        }

        //Back Side of Card
        if (rowStart == mRow)
            mRow += 1;

        // The logo is smaller than the profile picture. With mSpacing 4 the half size is 34 - 12 =
        // 22, so the logo is 44 square at x 82..126.
        iconHalfSize = 34 - (3 * mSpacing);
        mColumn = 129;

        // ----- LOGO -----
        Bitmap back_bg = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPic), 0);

        BitmapDrawable draw2 = new BitmapDrawable(context.getResources(), back_bg);
        draw2.setBounds(104 - iconHalfSize, mColumn, 104 + iconHalfSize, mColumn + (2 * iconHalfSize));

        addBitmap(draw2);

        if (cardData.logoTag != null && !cardData.logoTag.equalsIgnoreCase("")) {
            CardElement logoIconElement = new CardElement();
            logoIconElement.tag = cardData.logoTag;
            logoIconElement.page = mRow;
            logoIconElement.left = (int)(104 - iconHalfSize);
            logoIconElement.top = (int)(mColumn);
            logoIconElement.width = (int)(iconHalfSize * 1.0) * 2;
            logoIconElement.height = -(int)(iconHalfSize * 1.0) * 2;
            elements.put("Logo_Page2", logoIconElement);
        }

        // Company name starts half a spacing below the logo's bottom edge. With the numbers above
        // that is 129 + 44 + 2 = 175.
        mColumn = mColumn + (2 * iconHalfSize) + mSpacing / 2;
        mLineCount = 8;
        mUnusedX = 191;

        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        typeface = Typeface.create(typeface, Typeface.BOLD);

        // ----- COMPANY NAME -----
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeight = addText(mLineCount, mColumn, mUnusedX, cardData.companyName.toUpperCase(), textSizes[0], Paint.Align.CENTER, centerX + 3, typeface, 2);
            if (cardData.companyNameTag != null && !cardData.companyNameTag.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.companyName.toUpperCase(), textSizes[1], Paint.Align.CENTER, centerX + 3, typeface, mUnusedX);
                CardElement logoNameElement = new CardElement();
                logoNameElement.tag = cardData.companyNameTag;
                logoNameElement.page = mRow;
                logoNameElement.left = 104 - textSize / 2;
                // Reduces to textHeight, the value returned by addText. Unlike the other elements,
                // height here is that value minus mColumn and is not negated.
                logoNameElement.top = mColumn + (textHeight - mColumn);
                logoNameElement.width = textSize;
                logoNameElement.height = textHeight - mColumn;
                elements.put("CompanyName_Page2", logoNameElement);
            }
        }
        // If no company name is drawn, textHeight still holds the last value set on the front
        // side, and the tag line is positioned from that.
        mColumn = mSpacing / 2 + textHeight;

        // Tag line uses the regular Lato face without the bold style.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");

        // ----- TAGLINE -----
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            addText(mLineCount, mColumn, mUnusedX, cardData.tagLine, textSizes[0], Paint.Align.CENTER, centerX - 4, typeface, 2);
            if (cardData.tagLineTag != null && !cardData.tagLineTag.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.tagLine, textSizes[0], Paint.Align.CENTER, centerX - 4, typeface, mUnusedX);
                int w2 = measureTextHeight(mUnusedX, cardData.tagLine, textSizes[0], Paint.Align.CENTER, centerX - 2, typeface, 2);

                CardElement taglineElement = new CardElement();
                taglineElement.tag = cardData.tagLineTag;
                taglineElement.page = mRow;
                taglineElement.left = 104 - textSize / 2;
                taglineElement.top = mColumn;
                taglineElement.width = textSize;
                taglineElement.height = -w2;
                elements.put("TagLine_Page2", taglineElement);
            }
        }

        export("Vertical", elements);
    }

    /**
     * Front side has two blocks. Name, designation and website are left-aligned from x = 8.
     * Contact, email and address rows are right-aligned to end at x = 176. The back side has the
     * logo, company name and a tag line inside a rounded box.
     */
    private void buildHorizontalLayout(Context context) {
        int rowStart = mRow;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        mLineCount = 8;
        mColumn = 64;
        mUnusedX = 191;

        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");

        // ----- NAME -----
        int textHeight = 0;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(mUnusedX, cardData.name.toUpperCase(), textSizes[2], Paint.Align.LEFT, centerX + 2, typeface, 2);
            addText(mLineCount, mColumn, mUnusedX, cardData.name.toUpperCase(), textSizes[2], Paint.Align.LEFT, centerX + 2, typeface, 2);
            if (cardData.nameTag != null && !cardData.nameTag.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.name.toUpperCase(), textSizes[2], Paint.Align.LEFT, centerX + 2, typeface, mUnusedX);

                CardElement nameElement = new CardElement();
                nameElement.tag = cardData.nameTag;
                nameElement.page = mRow;
                nameElement.left = mLineCount;
                nameElement.top = (int)(mColumn);
                nameElement.width = textSize;
                nameElement.height = -textHeight;
                elements.put("Name_Page1", nameElement);
            }

            // 1.5 × mSpacing with integer arithmetic: mSpacing 4 gives 6, mSpacing 5 gives 7.
            mColumn += mSpacing * 3 / 2 + textHeight;
        }

        if (rowStart != mRow) rowStart = mRow;

        // ----- DESIGNATION -----
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(mUnusedX, cardData.designation, textSizes[1], Paint.Align.LEFT, centerX - 1, typeface, 2);
            addText(mLineCount, mColumn, mUnusedX, cardData.designation, textSizes[1], Paint.Align.LEFT, centerX - 1, typeface, 2);
            if (cardData.designationTag != null && !cardData.designationTag.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.designation, textSizes[1], Paint.Align.LEFT, centerX - 1, typeface, mUnusedX);
                CardElement designationElement = new CardElement();
                designationElement.tag = cardData.designationTag;
                designationElement.page = mRow;
                designationElement.left = mLineCount;
                designationElement.top = (int)(mColumn);
                designationElement.width = textSize;
                designationElement.height = -textHeight;
                elements.put("Designation_Page1", designationElement);
            }
            mColumn += mSpacing * 3 / 2 + textHeight;
        }

        if (rowStart != mRow) rowStart = mRow;

        // ----- WEBSITE -----
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            addText(mLineCount, mColumn, mUnusedX, cardData.website, textSizes[1], Paint.Align.LEFT, centerX - 5, typeface, 2);
            textHeight = measureTextHeight(mUnusedX, cardData.website, textSizes[1], Paint.Align.LEFT, centerX - 5, typeface, 2);
            if (cardData.websiteTag != null && !cardData.websiteTag.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.website, textSizes[1], Paint.Align.LEFT, centerX - 5, typeface, mUnusedX);
                CardElement websiteElement = new CardElement();
                websiteElement.tag = cardData.websiteTag;
                websiteElement.page = mRow;
                websiteElement.left = mLineCount;
                websiteElement.top = mColumn;
                websiteElement.width = textSize;
                websiteElement.height = -textHeight;
                elements.put("Website", websiteElement);
            }
        }

        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");

        // Icon rows start at a fixed y = 244 in a band from x = 58, 118 wide, so right-aligned
        // text ends at x = 176.
        mColumn = 244;
        mLineCount = 58;
        mUnusedX = 118;

        if (rowStart != mRow) rowStart = mRow;

        // ----- CONTACT NUMBER -----
        if (cardData.contact != null && !cardData.contact.equalsIgnoreCase("")) {
            drawIconRow(mColumn, mSpacing * 4, R.drawable.new_phone, elements, "Contact_icon_Page1", cardData.contactTag);
            // Half of the 4 × mSpacing row step. The text block is then centred on that y by
            // subtracting half its height.
            mColumn += mSpacing * 2;
            textHeight = measureTextHeight(mUnusedX, cardData.contact, textSizes[0], Paint.Align.RIGHT, centerX - 5, typeface, 2);
            addText(mLineCount, mColumn - textHeight / 2, mUnusedX, cardData.contact, textSizes[0], Paint.Align.RIGHT, centerX - 5, typeface, 2);
            if (cardData.contactTag != null && !cardData.contactTag.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.contact, textSizes[3], Paint.Align.RIGHT, centerX - 5, typeface, mUnusedX);
                CardElement contactElement = new CardElement();
                contactElement.tag = cardData.contactTag;
                contactElement.page = mRow;
                // Right-aligned tap box: it ends at 58 + 118 = 176. A 50-wide contact starts at x
                // = 126.
                contactElement.left = mLineCount + mUnusedX - textSize;
                contactElement.top = mColumn - textHeight / 2;
                contactElement.width = textSize;
                contactElement.height = -textHeight;
                elements.put("Contact", contactElement);
            }
            // Each icon row takes 4 × mSpacing in total, 2 before the text centre and 2 after.
            mColumn += mSpacing * 4;
        }

        // ----- EMAIL -----
        if (rowStart != mRow) rowStart = mRow;

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            drawIconRow(mColumn, mSpacing * 4, R.drawable.new_email, elements, "Email_icon_Page1", cardData.emailTag);
            mColumn += mSpacing * 2;
            textHeight = measureTextHeight(mUnusedX, cardData.email, textSizes[0], Paint.Align.RIGHT, centerX - 5, typeface, 2);
            addText(mLineCount, mColumn - textHeight / 2, mUnusedX, cardData.email, textSizes[0], Paint.Align.RIGHT, centerX - 5, typeface, 2);
            if (cardData.emailTag != null && !cardData.emailTag.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.email, textSizes[3], Paint.Align.RIGHT, centerX - 3, typeface, mUnusedX);
                CardElement emailElement = new CardElement();
                emailElement.tag = cardData.emailTag;
                emailElement.page = mRow;
                emailElement.left = mLineCount + mUnusedX - textSize;
                emailElement.top = mColumn - textHeight / 2;
                emailElement.width = textSize;
                emailElement.height = -textHeight;
                elements.put("Email", emailElement);
            }
            mColumn += mSpacing * 4;
        }

        // ----- ADDRESS -----
        if (rowStart != mRow) rowStart = mRow;

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            drawIconRow(mColumn, mSpacing * 4, R.drawable.new_location, elements, "Address_icon_Page1", cardData.addressTag);
            mColumn += mSpacing * 2;
            textHeight = measureTextHeight(mUnusedX, cardData.address, textSizes[0], Paint.Align.RIGHT, centerX - 5, typeface, 2);
            addText(mLineCount, mColumn - textHeight / 2, mUnusedX, cardData.address, textSizes[0], Paint.Align.RIGHT, centerX - 5, typeface, 2);
            if (cardData.addressTag != null && !cardData.addressTag.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.address, textSizes[3], Paint.Align.RIGHT, centerX - 3, typeface, mUnusedX);
                CardElement addressElement = new CardElement();
                addressElement.tag = cardData.addressTag;
                addressElement.page = mRow;
                addressElement.left = mLineCount + mUnusedX - textSize;
                addressElement.top = mColumn - textHeight / 2;
                addressElement.width = textSize;
                addressElement.height = -textHeight;
                elements.put("Address", addressElement);
            }
        }

        //Back Side of Card
        if (rowStart == mRow)
            mRow += 1;

        iconHalfSize = 34 - (3 * mSpacing);
        // ----- LOGO -----
        mColumn = 119;
        Bitmap back_bg = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPic), 0);

        BitmapDrawable draw2 = new BitmapDrawable(context.getResources(), back_bg);
        draw2.setBounds(104 - iconHalfSize, mColumn, 104 + iconHalfSize, mColumn + (2 * iconHalfSize));

        addBitmap(draw2);

        if (cardData.logoTag != null && !cardData.logoTag.equalsIgnoreCase("")) {
            CardElement logoIconElement = new CardElement();
            logoIconElement.tag = cardData.logoTag;
            logoIconElement.page = mRow;
            logoIconElement.left = (int)(104 - iconHalfSize);
            logoIconElement.top = (int)(mColumn);
            logoIconElement.width = (int)(iconHalfSize * 1.0) * 2;
            logoIconElement.height = -(int)(iconHalfSize * 1.0) * 2;
            elements.put("Logo_Page2", logoIconElement);
        }

        mColumn = mColumn + (2 * iconHalfSize) + mSpacing / 2;
        // Back band starts at x = 45 and is 116 wide, centred on 45 + 58 = 103.
        mLineCount = 45;
        mUnusedX = 116;

        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");

        // ----- COMPANY NAME -----
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeight = addText(mLineCount, mColumn, mUnusedX, cardData.companyName.toUpperCase(), textSizes[2], Paint.Align.CENTER, centerX + 2, typeface, 2);
            if (cardData.companyNameTag != null && !cardData.companyNameTag.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.companyName.toUpperCase(), textSizes[2], Paint.Align.CENTER, centerX + 2, typeface, mUnusedX);

                CardElement logoNameElement = new CardElement();
                logoNameElement.tag = cardData.companyNameTag;
                logoNameElement.page = mRow;
                logoNameElement.left = (mLineCount + (mUnusedX / 2) - textSize / 2);
                logoNameElement.top = mColumn + (textHeight - mColumn);
                logoNameElement.width = textSize;
                logoNameElement.height = textHeight - mColumn;
                elements.put("CompanyName_Page2", logoNameElement);
            }
        }
        mColumn = mSpacing / 2 + textHeight;

        //Tag Line
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // The measured height of the tag line at up to three lines. It sets the box height.
            int width = measureTextHeight(mUnusedX, cardData.tagLine, textSizes[0], Paint.Align.CENTER, centerX - 3, typeface, 3);
            int textSize = measureTextWidth(cardData.tagLine, textSizes[2], Paint.Align.CENTER, centerX - 3, typeface, mUnusedX);

            int startX = mSpacing;
            int xpos = mColumn;
            // Rounded box drawn behind the tag line
            Path textPath = new Path();

            // The box is traced clockwise from the middle of its top edge and ends there. Every
            // corner is then a join that CornerPathEffect can round. Starting at a corner would
            // leave that corner square, since the path is not closed.
            textPath.moveTo(104, xpos);
            // Half-width is (textSize + mSpacing) / 2, which gives half a spacing of padding each
            // side. Box height is mSpacing + width.
            textPath.lineTo(104 + (textSize + startX) / 2f, xpos);
            textPath.lineTo(104 + (textSize + startX) / 2f, xpos + (startX + width));
            textPath.lineTo(104 - (textSize + startX) / 2f, xpos + (startX + width));
            textPath.lineTo(104 - (textSize + startX) / 2f, xpos);
            textPath.lineTo(104, xpos);

            // Corner radius 1.5 × mSpacing, for example 6 with mSpacing 4.
            addPath(textPath, textSizes[3], Paint.Style.FILL,0, new CornerPathEffect(mSpacing * 3 / 2.0f), null, null);

            mColumn = TemplateHelpers.scaleThenOffset(mSpacing, 59, 100, mColumn);

            addText(mLineCount, mColumn, mUnusedX, cardData.tagLine, textSizes[0], Paint.Align.CENTER, centerX - 3, typeface, 3);
            if (cardData.tagLineTag != null && !cardData.tagLineTag.equalsIgnoreCase("")) {
                CardElement taglineElement = new CardElement();
                taglineElement.tag = cardData.tagLineTag;
                taglineElement.page = mRow;
                // Tap box is centred on x = 104, the same centre as the drawn box, not the band
                // centre of 103.
                taglineElement.left = 104 - textSize / 2;
                taglineElement.top = mColumn;
                taglineElement.width = textSize;
                taglineElement.height = -width;
                elements.put("TagLine_Page2", taglineElement);
            }
        }


        export("Vertical", elements);
    }

}
