/*
 * Builds a two-page, 208 by 340 business card bitmap from a CardData and records a tappable
 * CardElement for each drawn item whose link is non-empty. createCard lays out page one first:
 * logo, company and tag line, a round profile photo, then name, designation and contact number. It
 * then advances activePage and lays out page two: contact rows with icons, a framed square photo,
 * a second logo block and the website. It finally hands the element map to export. drawPage paints
 * the background shapes for page index 1 or 2 and reads the colors, size, rect and corner effect
 * fields that createCard assigns, so createCard has to set them before any page is drawn.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import app.card.template.TemplateHelpers;
import util.RenderRequest;

import model.CardData;
import model.CardElement;


import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Beyond its own fields, the class uses the inherited textBoxX, textBoxY, textBoxWidth, spacing,
 * activePage, paint, path and canvas. textBoxX, textBoxY and textBoxWidth act as one layout cursor
 * that each section of createCard overwrites before it draws.
 */
public final class TwoPageCardTemplate extends CardRenderer {

    /**
     * Card width in pixels, 208, the same value passed to init. drawPage places every shape as a
     * fraction or offset of it.
     */
    public float width;
    /**
     * Derived from regularTypeface with Typeface.BOLD and used for the company name and full name.
     */
    public Typeface boldTypeface;
    /**
     * Loaded from the app's assets in createCard and used for all the smaller text rows.
     */
    public Typeface regularTypeface;
    /**
     * A rounding radius of spacing * 8 = 40. It is applied only to the page-one band paths in
     * drawPage, and paint.reset removes it again afterwards.
     */
    public CornerPathEffect cornerEffect;
    /**
     * A scratch rectangle reused for every arc in drawPage. Each use calls set first, so no
     * earlier bounds carry over.
     */
    public RectF rect;
    /**
     * Base text size 10. The sizes used derive from it: +3 = 13 for the name, +1 = 11 for the
     * company, -1 = 9 for the page-two contact rows, and -2 = 8 for the tag line, designation,
     * page-one contact and website.
     */
    public int textSizeBase;
    /**
     * The card content cast from the render request. Every text, photo path and link read in
     * createCard comes from it.
     */
    public CardData cardData;
    /**
     * Indexed palette. Index 0 is the background, 1 and 2 are the page-one band fill and outline,
     * 3 to 5 are accent shapes, 6 is the text colour on the page-one band, and 7 is the other text
     * and icon colour.
     */
    public int[] colors;
    /**
     * Card height in pixels, 340, matching the height given to init.
     */
    public float height;

    /**
     * Returns the bitmap produced by init after laying out both pages and exporting the element
     * map. isSave and isShare are only forwarded to init. renderRequest.data must be a CardData,
     * or the cast that follows throws ClassCastException.
     */
    public final Bitmap createCard(Context context, Activity activity, boolean isSave, boolean isShare, RenderRequest renderRequest) {
        // The fixed card size is used both for init and, as floats, for the width and height
        // fields below.
        int availableWidth = 208;
        int availableHeight = 340;
        // init runs before any field is assigned, and its bitmap is what the method returns at the
        // end.
        Bitmap resultBitmap = init(
                context, isSave, isShare, availableWidth, availableHeight
        );

        cardData = (CardData) renderRequest.data;
        height = 340f;
        width = 208f;
        // The int cast truncates 5.67 to 5, so every spacing multiple below works in whole fives,
        // for example logoRadius 15 and iconSize 7.
        spacing = ((int) 5.666666666666667f);
        rect = new RectF();
        textSizeBase = 10;
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
        boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);
        // Eight colours. The comment on the colors field gives what each index is used for.
        this.colors = new int[]{
                Color.parseColor("#f5f5f5"),
                Color.parseColor("#973cf2"),
                Color.parseColor("#733cac"),
                Color.parseColor("#e6b235"),
                Color.parseColor("#a93560"),
                Color.parseColor("#7abdc4"),
                Color.parseColor("#eec8f3"),
                Color.parseColor("#373737")};
        // The radius is computed from the int spacing, giving 40.
        cornerEffect = new CornerPathEffect((float) spacing * 8);
        // create empty map
        LinkedHashMap<String, CardElement> cardElements = new LinkedHashMap<String, CardElement>();
        // Holds the page index current before any element is built. Page-one elements record
        // activePage as their page, and the value is compared again before page two starts.
        int rowStartIndex = this.activePage;

        // logoRadius 15 serves both logos: it sets the 30 px image bounds, and on page two it
        // offsets the text beside the second logo.
        int logoRadius = spacing * 3;
        textBoxX = 27;
        // Logo centre y: 340 * 0.14 = 47.6, truncated to 47. With logoRadius 15 the logo spans 12..42 x
        // 32..62.
        textBoxY = (int) (height * 0.14f);
        // loadImage is given the default logo resource and the user's logo path. cropOval then
        // cuts the image to an oval before it is wrapped as a drawable.
        Bitmap pic = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        Bitmap croppedPic = cropOval(pic, 0);
        BitmapDrawable picDrawable = new BitmapDrawable(context.getResources(), croppedPic);

        // The bounds are a square of side 2 * logoRadius centred on the cursor, so the drawable's
        // position is fixed entirely by textBoxX and textBoxY here.
        picDrawable.setBounds(
                textBoxX - logoRadius,
                textBoxY - logoRadius,
                textBoxX + logoRadius,
                textBoxY + logoRadius
        );

        addBitmap(picDrawable);
        // Links, like the text fields, count as present only when non-null and not the empty
        // string. A string of spaces still passes and creates an element.
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = this.activePage;
            logoElement.x = textBoxX - logoRadius;
            logoElement.y = textBoxY + logoRadius;
            // spacing * 6 equals 2 * logoRadius, the full logo width. y is recorded as the lower
            // edge, textBoxY + logoRadius, as for every image element here.
            logoElement.width = spacing * 6;
            logoElement.height = spacing * 6;
            // LinkedHashMap keeps insertion order, so export receives the elements in layout
            // order, page one first. Each key is used once, so no put overwrites another.
            cardElements.put("Logo_Page1", logoElement);
        }
        // The text starts right of the logo: 27 + 15 + (int)(6.24) = 48.
        textBoxX += (logoRadius + (int) (width * 0.03f));
        // 0.71 * 208 truncates to 147, so the company and tag line wrap within x 48..195.
        textBoxWidth = (int) (width * 0.71f);
        int blockHeight = 0;
        // blockHeight counts only the rows that will actually be drawn. With both empty it stays 0
        // and the cursor stays at the logo centre.
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
            blockHeight = this.measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), this.colors[7], Paint.Align.LEFT, textSizeBase + 1, boldTypeface, 2) + spacing / 4;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(""))
            blockHeight += this.measureTextHeight(textBoxWidth, cardData.tagLine, this.colors[7], Paint.Align.LEFT, textSizeBase - 2, regularTypeface, 2);
        // blockHeight is the company name height plus a 1 px gap plus the tag line height.
        // Moving up by half of it centres the two-line block on the logo centre, y 47.
        textBoxY -= (blockHeight / 2);
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // addText returns a y value that the code uses as the start of the next row, so rows
            // stack by chaining these returns.
            int companyBottom = this.addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), this.colors[7], Paint.Align.LEFT, textSizeBase + 1, boldTypeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                // The link width is the measured text width, capped by textBoxWidth, so a short
                // name gets a tap box only as wide as its text.
                int companyWidth = this.measureTextWidth(cardData.companyName.toUpperCase(), this.colors[7],
                        Paint.Align.LEFT, textSizeBase + 1, boldTypeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = this.activePage;
                companyElement.x = textBoxX;
                // Text elements on page one record y as the row's top (textBoxY) and height as
                // textBoxY minus the y that addText returned, unlike the lower-edge y used for
                // image elements.
                companyElement.y = textBoxY;
                companyElement.width = companyWidth;
                companyElement.height = (textBoxY - companyBottom);
                cardElements.put("CompanyName_Page1", companyElement);
            }
            // The tag line starts spacing / 4 = 1 px below the company name, the same gap included
            // in blockHeight.
            textBoxY = (companyBottom + (spacing / 4));
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = this.addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, this.colors[7], Paint.Align.LEFT, textSizeBase - 2, regularTypeface, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = this.measureTextWidth(cardData.tagLine, this.colors[7],
                        Paint.Align.LEFT, textSizeBase - 2, regularTypeface, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = this.activePage;
                taglineElement.x = textBoxX;
                taglineElement.y = textBoxY;
                taglineElement.width = taglineWidth;
                taglineElement.height = (textBoxY - taglineBottom);
                cardElements.put("TagLine_Page1", taglineElement);
            }
        }

        // profileRadius is 52 and the centre is (104, 176), so the round photo spans 52..156 by
        // 124..228.
        int profileRadius = (int) (width / 4);
        textBoxX = (int) (width / 2);
        textBoxY = (int) (height * 0.52f);
        // The profile photo goes through the same load, oval crop and drawable steps as the logo,
        // reusing the pic, croppedPic and picDrawable variables.
        pic = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        croppedPic = cropOval(pic, 0);
        picDrawable = new BitmapDrawable(context.getResources(), croppedPic);
        picDrawable.setBounds(
                textBoxX - profileRadius,
                textBoxY - profileRadius,
                textBoxX + profileRadius,
                textBoxY + profileRadius
        );

        addBitmap(picDrawable);

        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = this.activePage;
            profileElement.x = textBoxX - profileRadius;
            // As with the logo, y is the photo's lower edge (176 + 52 = 228) and the box is 104 px
            // square.
            profileElement.y = textBoxY + profileRadius;
            profileElement.width = profileRadius * 2;
            profileElement.height = profileRadius * 2;
            cardElements.put("Profile_Page1", profileElement);
        }
        // The name block starts at x 22, 176 px wide, at y 287. This lies inside the page-one band
        // that drawPage fills from y 280 down, which is why colors[6] is used for these rows.
        textBoxX = (int) (width * 0.11f);
        textBoxWidth = (int) (width * 0.85f);
        textBoxY = (int) (height * 0.845f);

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameBottom = this.addText(textBoxX,
                    textBoxY, textBoxWidth,
                    cardData.fullName, this.colors[6], Paint.Align.LEFT, textSizeBase + 3, boldTypeface, 1);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = this.measureTextWidth(cardData.fullName, this.colors[6],
                        Paint.Align.LEFT, textSizeBase + 3, boldTypeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = this.activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBoxY;
                nameElement.width = nameWidth;
                nameElement.height = (textBoxY - nameBottom);
                cardElements.put("Name_Page1", nameElement);
            }
            // The designation follows the name with the same 1 px gap used between company and tag
            // line.
            textBoxY = (nameBottom + (spacing / 4));
        }
        // After this assignment rowStartIndex equals activePage in both branches, so the check
        // below compares against the page index as it stands here.
        rowStartIndex = this.activePage == rowStartIndex ? rowStartIndex : this.activePage;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationBottom = this.addText(textBoxX, textBoxY,
                    textBoxWidth,
                    cardData.designation, this.colors[6], Paint.Align.LEFT, textSizeBase - 2, regularTypeface, 1);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = this.measureTextWidth(cardData.designation, this.colors[6],
                        Paint.Align.LEFT, textSizeBase - 2, regularTypeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = this.activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY;
                designationElement.width = designationWidth;
                designationElement.height = (textBoxY - designationBottom);
                cardElements.put("Designation_Page1", designationElement);
            }
        }
        // Contact sits bottom right: x 117, width 81, y (int)(324.7) = 324, right aligned so that
        // its text ends at x 198.
        textBoxX = (int) (width * 0.565f);
        textBoxWidth = (int) (width * 0.39f);
        textBoxY = (int) (height * 0.955f);
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // The phone number is right aligned in its box, so the matching link box below is
            // measured with the same alignment and size.
            int phoneBottom = this.addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, this.colors[6], Paint.Align.RIGHT, textSizeBase - 2, regularTypeface, 1);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = this.measureTextWidth(cardData.contactNumber, this.colors[6],
                        Paint.Align.RIGHT, textSizeBase - 2, regularTypeface, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = this.activePage;
                // The contact is right aligned in the textBoxY from 117 to 198 (117 + 81). Its box
                // therefore starts phoneWidth left of that right edge, not at textBoxX.
                phoneElement.x = textBoxX + textBoxWidth - phoneWidth;
                // This expression works out to phoneBottom. Page-two-style elements therefore
                // record y as the returned y and height as that y minus the top.
                phoneElement.y = textBoxY - (textBoxY - phoneBottom);
                phoneElement.width = phoneWidth;
                phoneElement.height = (phoneBottom - textBoxY);
                cardElements.put("Contact_Page1", phoneElement);
            }
        }

        // activePage is raised by one only while it still equals rowStartIndex. Every page-two
        // element below records the raised value, so this step must stay between the two page
        // layouts.
        this.activePage = rowStartIndex == this.activePage ? this.activePage + 1 : this.activePage;

        // (int)(5 * 1.5) = 7. The icon is drawn at 7 - 7 / 4 = 6 px, and its tap box is 14 px.
        int iconSize = (int) (spacing * 1.5f);

        // Page-two contact column: x 52, width 124, first row at y 30.
        textBoxX = (int) (width * 0.25f);
        textBoxWidth = (int) (width * 0.6f);
        textBoxY = (int) (height * 0.09f);
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // Measuring the height before drawing lets the icon be placed half a text height below
            // the row top, level with the middle of the text.
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[7],
                    Paint.Align.LEFT, textSizeBase - 1, regularTypeface, 2);

            // The icon's x comes from TemplateHelpers.scaleThenSubtract given spacing, 3, 2 and
            // textBoxX - iconSize = 45. The same call shape is used for the email and address
            // icons, so the icons line up in one column.
            addIconItem(TemplateHelpers.scaleThenSubtract(
                    spacing, 3, 2, (textBoxX - iconSize)
            ), textBoxY + (phoneHeight / 2), iconSize, R.drawable.new_phone, cardElements, "Phone_Icons_Page2", cardData.contactNumberLink, colors[7]);
            // The same contactNumber is drawn again here, left aligned at size 9, independent of
            // the page-one copy.
            int phoneBottom = this.addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, this.colors[7], Paint.Align.LEFT, textSizeBase - 1, regularTypeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = this.measureTextWidth(cardData.contactNumber, this.colors[7],
                        Paint.Align.LEFT, textSizeBase - 1, regularTypeface, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = this.activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY - (textBoxY - phoneBottom);
                phoneElement.width = phoneWidth;
                phoneElement.height = (phoneBottom - textBoxY);
                // Stored under a separate Contact_Page2 key, so it does not replace the page-one
                // Contact_Page1 entry for the same link.
                cardElements.put("Contact_Page2", phoneElement);
            }
            // Page-two rows are separated by a full spacing of 5 px rather than the 1 px used on
            // page one.
            textBoxY = phoneBottom + spacing;
        }

        // If the phone row is skipped, the email takes the first row at y 30, because textBoxY is
        // only advanced by rows that are drawn.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, colors[7],
                    Paint.Align.LEFT, textSizeBase - 1, regularTypeface, 2);

            // The icon's link element is added by addIconItem under Email_Icons_Page2 only when
            // emailLink is non-empty. The text link uses its own key below.
            addIconItem(TemplateHelpers.scaleThenSubtract(
                    spacing, 3, 2, (textBoxX - iconSize)
            ), textBoxY + (emailHeight / 2), iconSize, R.drawable.new_email, cardElements, "Email_Icons_Page2", cardData.emailLink, colors[7]);
            int emailBottom = this.addText(textBoxX, textBoxY, textBoxWidth, cardData.email, this.colors[7], Paint.Align.LEFT, textSizeBase - 1, regularTypeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = this.measureTextWidth(cardData.email, this.colors[7],
                        Paint.Align.LEFT, textSizeBase - 1, regularTypeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = this.activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY - (textBoxY - emailBottom);
                emailElement.width = emailWidth;
                emailElement.height = (emailBottom - textBoxY);
                cardElements.put("Email_Page2", emailElement);
            }
            textBoxY = (emailBottom + spacing);
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, colors[7],
                    Paint.Align.LEFT, textSizeBase - 1, regularTypeface, 3);

            addIconItem(TemplateHelpers.scaleThenSubtract(
                    spacing, 3, 2, (textBoxX - iconSize)
            ), textBoxY + (addressHeight / 2), iconSize, R.drawable.new_location, cardElements, "Address_Icons_Page2", cardData.addressLink,
                    colors[7]);

            int addressBottom = this.addText(textBoxX, textBoxY, textBoxWidth, cardData.address, this.colors[7], Paint.Align.LEFT, textSizeBase - 1, regularTypeface, 3);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = this.measureTextWidth(cardData.address, this.colors[7],
                        Paint.Align.LEFT, textSizeBase - 1, regularTypeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = this.activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY - (textBoxY - addressBottom);
                addressElement.width = addressWidth;
                addressElement.height = (addressBottom - textBoxY);
                // No cursor step follows the address because the next section sets its own
                // absolute position.
                cardElements.put("Address_Page2", addressElement);
            }
        }

        // the white square is slightly larger than the image drawn on it
        int innerSize = spacing * 8;
        // With spacing 5, innerSize is 40 and frameHalfSize is 42. The white square spans 62..146 x
        // 139..223 around centre (104, 181) and leaves a 2 px border around the 80 px image.
        int frameHalfSize = innerSize + spacing / 2;
        // The frame centre is (104, 181). textBoxX and textBoxY are set to it so the photo bounds
        // below share the same centre.
        int top = (int) (height * 0.535f);
        textBoxY = top;
        int left = (int) (width / 2);
        textBoxX = left;
        // The white square is drawn before the photo, so the photo covers all of it except the 2
        // px margin on each side.
        addRect(left - frameHalfSize,
                top - frameHalfSize,
                left + frameHalfSize,
                top + frameHalfSize, Color.parseColor("#ffffff"), Paint.Style.FILL, 0);
        pic = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        // cropRect is used here instead of cropOval, giving a square photo inside the square
        // frame.
        croppedPic = cropRect(pic, 0);
        picDrawable = new BitmapDrawable(context.getResources(), croppedPic);
        // The bounds are 2 * innerSize = 80 px square: 64..144 by 141..221.
        picDrawable.setBounds(
                textBoxX - innerSize,
                textBoxY - innerSize,
                textBoxX + innerSize,
                textBoxY + innerSize
        );

        addBitmap(picDrawable);

        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = this.activePage;
            profileElement.x = textBoxX - innerSize;
            profileElement.y = textBoxY + innerSize;
            // spacing * 16 = 80 matches the photo's side. y is the lower edge, 181 + 40 = 221.
            profileElement.width = spacing * 16;
            profileElement.height = spacing * 16;
            // This entry holds profilePhotoPathLink for the square photo, under the key
            // QRCode_Page2.
            cardElements.put("QRCode_Page2", profileElement);
        }

        // The second logo is centred at (33, 272), spanning 18..48 by 257..287.
        textBoxX = 33;
        textBoxY = (int) (height * 0.8f);
        // The logo is loaded and cropped a second time rather than reusing the page-one bitmap,
        // which pic has since replaced.
        pic = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        croppedPic = cropOval(pic, 0);
        picDrawable = new BitmapDrawable(context.getResources(), croppedPic);

        picDrawable.setBounds(
                textBoxX - logoRadius,
                textBoxY - logoRadius,
                textBoxX + logoRadius,
                textBoxY + logoRadius
        );

        addBitmap(picDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = this.activePage;
            logoElement.x = textBoxX - logoRadius;
            logoElement.y = textBoxY + logoRadius;
            logoElement.width = spacing * 6;
            logoElement.height = spacing * 6;
            cardElements.put("Logo_Page2", logoElement);
        }

        // 33 + 15 + 6 = 54. With width (int)(135.2) = 135, the text wraps within x 54..189.
        textBoxX += (logoRadius + (int) (width * 0.03f));
        textBoxWidth = (int) (width * 0.65f);
        // Reset so the page-one block height does not carry into the centring of this block.
        blockHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
            blockHeight = this.measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), this.colors[7], Paint.Align.LEFT, textSizeBase + 1, boldTypeface, 2) + spacing / 4;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(""))
            blockHeight += this.measureTextHeight(textBoxWidth, cardData.tagLine, this.colors[7], Paint.Align.LEFT, textSizeBase - 2, regularTypeface, 2);
        // The block is centred vertically on the logo centre, y 272, in the same way as on page
        // one.
        textBoxY -= (blockHeight / 2);
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyBottom = this.addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), this.colors[7], Paint.Align.LEFT, textSizeBase + 1, boldTypeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = this.measureTextWidth(cardData.companyName.toUpperCase(), this.colors[7],
                        Paint.Align.LEFT, textSizeBase + 1, boldTypeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = this.activePage;
                companyElement.x = textBoxX;
                companyElement.y = textBoxY;
                companyElement.width = companyWidth;
                companyElement.height = (textBoxY - companyBottom);
                cardElements.put("CompanyName_Page2", companyElement);
            }
            textBoxY = (companyBottom + (spacing / 4));
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = this.addText(textBoxX, textBoxY,
                    textBoxWidth,
                    cardData.tagLine, this.colors[7], Paint.Align.LEFT, textSizeBase - 2, regularTypeface, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = this.measureTextWidth(cardData.tagLine, this.colors[7],
                        Paint.Align.LEFT, textSizeBase - 2, regularTypeface, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = this.activePage;
                taglineElement.x = textBoxX;
                taglineElement.y = textBoxY;
                taglineElement.width = taglineWidth;
                taglineElement.height = (textBoxY - taglineBottom);
                cardElements.put("TagLine_Page2", taglineElement);
            }
        }

        // height * 0.9 here is a double product and truncates to 306, placing the website line
        // near the bottom.
        textBoxY = (int) (height * 0.9);

        // Website box: x 39, width 150, centred text.
        textBoxX = (int) (width * 0.19f);
        textBoxWidth = (int) (width * 0.725f);
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, colors[7],
                    Paint.Align.CENTER, textSizeBase - 2, regularTypeface, 2);

            // The width is needed before drawing because both the icon and the link box are placed
            // from where the centred text begins.
            int websiteWidth = measureTextWidth(cardData.website, colors[7],
                    Paint.Align.CENTER, textSizeBase - 2, regularTypeface, textBoxWidth);

            // The text is centred on 39 + 150 / 2 = 114, so it starts websiteWidth / 2 left of that.
            // The icon goes one iconSize further left.
            addIconItem(TemplateHelpers.scaleThenSubtract(
                    spacing, 3, 2,
                    ((textBoxX + (textBoxWidth / 2)) - (websiteWidth / 2)) - iconSize),
                    textBoxY + (websiteHeight / 2),
                    iconSize,
                    R.drawable.new_website,
                    cardElements,
                    "Website_Icons_Page2",
                    cardData.websiteLink,
                    colors[7]
            );

            // CENTER alignment makes the text's left edge depend on its width, hence the measured
            // offsets used for the icon and the link element.
            int websiteBottom = this.addText(textBoxX, textBoxY, textBoxWidth, cardData.website, this.colors[7], Paint.Align.CENTER, textSizeBase - 2, regularTypeface, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = this.activePage;
                // The same left edge, 114 - websiteWidth / 2, that the icon position above is
                // computed from.
                websiteElement.x = (textBoxX + (textBoxWidth / 2)) - (websiteWidth / 2);
                websiteElement.y = textBoxY - (textBoxY - websiteBottom);
                websiteElement.width = websiteWidth;
                websiteElement.height = (websiteBottom - textBoxY);
                cardElements.put("Website_Page2", websiteElement);
            }
        }
        // Runs after every element is built. The map, including entries from addIconItem, goes to
        // export with the label "Vertical".
        this.export("Vertical", cardElements);
        return resultBitmap;
    }

    /**
     * Draws one tinted icon and, when detailsText (the link) is non-empty, stores a square tap
     * element under elementName in the shared map. A repeated elementName would overwrite the
     * earlier entry.
     */
    public final void addIconItem(int left, int top, int size, int drawableId, LinkedHashMap<String, CardElement> cardElements, String elementName, String detailsText, int color) {
        int sizeReduction;
        // The drawn icon is a quarter smaller than size: with size 7, 7 / 4 = 1 and the drawable
        // is 6 px.
        sizeReduction = size / 4;
        addDrawable(left, top, size - sizeReduction, drawableId, color, Paint.Style.STROKE);
        // The tap target is twice the icon size, 14 px for size 7, so it is easier to hit than the
        // 6 px drawing.
        int elementSize = size * 2;
        if (detailsText != null && !detailsText.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = detailsText;
            cardElement.page = this.activePage;
            // x runs from left - 7 to left + 7, and y is recorded as top + 7, matching the
            // lower-edge y used for the image elements.
            cardElement.x = left - elementSize / 2;
            cardElement.y = top + elementSize / 2;
            cardElement.width = elementSize;
            cardElement.height = elementSize;
            cardElements.put(elementName, cardElement);
        }
    }


    /**
     * Paints the background for one page. Every index first gets the colors[0] fill; only indexes
     * 1 and 2 add shapes, and any other index stays plain.
     */
    @Override
    public final void drawPage(int pageIndex) {

        // fill background
        paint.setColor(this.colors[0]);
        // The paint's colour and style are set explicitly here because the shared paint may carry
        // state from earlier drawing.
        paint.setStyle(Paint.Style.FILL);
        this.canvas.drawRect((float) 0, (float) 0, width, height, paint);

        // Page one: a rounded band across the bottom, its outline, a darker lower shape, then
        // scattered arcs, circles and lines.
        if (pageIndex == 1) {

            // The band runs from y 280 (340 - 60) to y 360. The 20 px below the canvas keeps its
            // lower rounded corners off the card, so only the top corners show rounding.
            paint.setColor(this.colors[1]);
            paint.setPathEffect(this.cornerEffect);
            this.path.reset();
            this.path.moveTo(width, height - (float) spacing * 12);
            this.path.lineTo((float) 0, height - (float) spacing * 12);
            this.path.lineTo((float) 0, height + (float) spacing * 4);
            this.path.lineTo((float) 0, height + (float) spacing * 4);
            this.path.lineTo(width, height + (float) spacing * 4);
            this.path.lineTo(width, height + (float) spacing * 4);
            this.path.lineTo(width, height - (float) spacing * 12);
            this.canvas.drawPath(this.path, paint);


            // The same outline in colors[2], stroked at 5 / 3 px. It follows the band's top and
            // sides and returns along y 340.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) spacing / 3);
            paint.setColor(this.colors[2]);
            paint.setPathEffect(this.cornerEffect);
            this.path.reset();
            this.path.moveTo(width, height - (float) spacing * 12);
            this.path.lineTo((float) 0, height - (float) spacing * 12);
            this.path.lineTo((float) 0, height + (float) spacing * 4);
            this.path.lineTo((float) 0, height + (float) spacing * 4);
            this.path.lineTo((float) 0, height);
            this.path.lineTo((float) 0, height);
            this.path.lineTo(width, height);
            this.path.lineTo(width, height);
            this.path.lineTo(width, height - (float) spacing * 12);
            this.canvas.drawPath(this.path, paint);


            // Filled shape that starts and ends at the bottom-right corner (208, 340). Its upper
            // points come from TemplateHelpers.lineToAbove, and it reaches down to (104, 370)
            // below the canvas.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.colors[2]);
            paint.setPathEffect(this.cornerEffect);
            this.path.reset();
            this.path.moveTo(width, height);
            TemplateHelpers.lineToAbove(spacing, 4.5f, height, this.path, width);
            TemplateHelpers.lineToAbove(spacing, 4.5f, height, this.path, width);
            TemplateHelpers.lineToAbove(spacing, 4.5f, height, this.path, width / 2);
            this.path.lineTo(width / 2, height + (float) spacing * 6);
            this.path.lineTo(width / 2, height + (float) spacing * 6);
            this.path.lineTo(width / 2, height);
            this.path.lineTo(width / 2, height);
            this.path.lineTo(width, height);
            this.canvas.drawPath(this.path, paint);

            // Clears the corner path effect, stroke width and colour, so the accent shapes that
            // follow have sharp edges. Anti-aliasing is turned back on after the reset.
            paint.reset();
            paint.setAntiAlias(true);

            // draw semi circles on corners
            paint.setColor(Color.parseColor("#f0d087"));
            // The rectangle is 15 px square, x 26.2..41.2 and y 10..25. It is not centred on width
            // * 0.15 because its left offset is one spacing and its right offset is two.
            this.rect.set((width * 0.15f - spacing), (float) spacing * 2, (width * 0.15f + (float) spacing * 2), (float) spacing * 2 + (float) spacing * 3);
            // Start 180 and sweep 180 draw the upper half. With useCenter false and the fill
            // style, the half is closed by its chord, giving a half disc.
            this.canvas.drawArc(rect,
                    180,
                    180,
                    false,
                    paint);

            // A half disc of radius 7.5 centred at (145.6, 238). Start 270 and sweep 180 give the
            // right half.
            paint.setColor(this.colors[3]);
            this.rect.set((width * 0.7f - (float) spacing * 1.5f), (height * 0.7f - (float) spacing * 1.5f), (width * 0.7f + (float) spacing * 1.5f), (height * 0.7f + (float) spacing * 1.5f));
            this.canvas.drawArc(rect,
                    270,
                    180,
                    false,
                    paint);

            // Wedge paths that run from the centre, along a 90 degree arc and closed back, draw
            // quarter discs. This one is centred at (1.5, 187) and opens toward the top right.
            paint.setColor(this.colors[4]);
            this.rect.set((width * 0.007f - (float) spacing * 1.5f), (height * 0.55f - (float) spacing * 1.5f), (width * 0.007f + (float) spacing * 1.5f), (height * 0.55f + (float) spacing * 1.5f));
            this.path.reset();
            this.path.moveTo(rect.centerX(), rect.centerY());
            this.path.arcTo(rect, 270, 90);
            this.path.close();
            this.canvas.drawPath(this.path, paint);

            // Centred on the right edge at (208, 239.7) with radius 6.25. The 180 to 270 quarter
            // lies toward the top left, inside the card.
            this.rect.set((width - (float) spacing * 1.25f), (height * 0.705f - (float) spacing * 1.25f), (width + (float) spacing * 1.25f), (height * 0.705f + (float) spacing * 1.25f));
            this.path.reset();
            this.path.moveTo(rect.centerX(), rect.centerY());
            this.path.arcTo(rect, 180, 90);
            this.path.close();
            this.canvas.drawPath(this.path, paint);

            // A radius-5 quarter at (131, 112.2), covering the 0 to 90 degree quadrant, which is
            // the lower right.
            this.rect.set((width * 0.63f - spacing), (height * 0.33f - spacing), (width * 0.63f + spacing), (height * 0.33f + spacing));
            this.path.reset();
            this.path.moveTo(rect.centerX(), rect.centerY());
            this.path.arcTo(rect, 0, 90);
            this.path.close();
            this.canvas.drawPath(this.path, paint);


            // draw circles
            paint.setColor(this.colors[5]);
            // The circles that follow are outlines only, stroked at 5 / 3.5 px.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) spacing / 3.5f);

            // The centre is on the top edge (y 0), so only the lower half of this circle is
            // visible.
            this.canvas.drawCircle(
                    width * 0.62f,
                    0,
                    (float) spacing * 1.5f,
                    paint
            );
            this.canvas.drawCircle(
                    width * 0.95f,
                    height * 0.795f,
                    (float) spacing * 1.5f,
                    paint
            );
            this.canvas.drawCircle(
                    width * 0.18f,
                    height * 0.4f,
                    (float) spacing * 1.5f,
                    paint
            );
            paint.setColor(this.colors[4]);
            // The centre x of 210.5 lies beyond the right edge, so only the part from x 203 to 208
            // shows.
            this.canvas.drawCircle(width + (float) spacing / 2,
                    spacing * 3,
                    (float) spacing * 1.5f,
                    paint
            );


            // A smaller circle of radius 3.75 at (62.4, 248.2).
            this.canvas.drawCircle(width * 0.3f,
                    height * 0.730f,
                    (float) spacing * 0.75f,
                    paint
            );

            // draw lines
            paint.setStrokeWidth((float) spacing / 2);
            // The short strokes that follow are 2.5 px wide, each 15 px long around its centre
            // point.
            paint.setColor(this.colors[5]);

            // Vertical at x 176.8, spanning y 138.7..153.7.
            this.canvas.drawLine(
                    width * 0.85f,
                    height * 0.430f - (float) spacing * 1.5f,
                    width * 0.85f,
                    height * 0.430f + (float) spacing * 1.5f,
                    paint
            );

            // Horizontal at y 221, spanning x 27.9..42.9.
            this.canvas.drawLine(
                    width * 0.17f - (float) spacing * 1.5f,
                    height * 0.65f,
                    width * 0.17f + (float) spacing * 1.5f,
                    height * 0.65f,
                    paint
            );

            // The thinner 1.67 px strokes that follow use spacing * 2 as an int, 10, so each spans
            // 20 px.
            paint.setStrokeWidth((float) spacing / 3);
            // Starts at x -2.7, so the left end is clipped at the card edge.
            this.canvas.drawLine(
                    width * 0.035f - spacing * 2,
                    height * 0.79f,
                    width * 0.035f + spacing * 2,
                    height * 0.79f,
                    paint
            );

            // Ends at x 210.7, so the right end is clipped by the card edge.
            this.canvas.drawLine(
                    width * 0.965f - spacing * 2,
                    height * 0.56f,
                    width * 0.965f + spacing * 2,
                    height * 0.56f,
                    paint
            );

            paint.setColor(Color.parseColor("#c2c2c2"));

            // Asymmetric: 10 px above y 23.8 and 7.5 px below, at x 6.24.
            this.canvas.drawLine(
                    width * 0.030f,
                    height * 0.070f - spacing * 2,
                    width * 0.030f,
                    height * 0.070f + (float) spacing * 1.5f,
                    paint
            );

            paint.setColor(this.colors[4]);
            paint.setStrokeWidth((float) spacing / 2);

            // Vertical at x 104 from y 262 to 279.5, ending just above the band's top at 280.
            this.canvas.drawLine(
                    width * 0.5f,
                    height * 0.8f - spacing * 2,
                    width * 0.5f,
                    height * 0.8f + (float) spacing * 1.5f,
                    paint
            );

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.colors[1]);

            // A filled disc of radius 5 at (202.2, 47.6), the centre that the four paths below are
            // built around.
            this.canvas.drawCircle(width * 0.972f,
                    height * 0.140f,
                    (float) spacing,
                    paint
            );

            // The four thin strokes start 3.75 px left or right of the disc centre and 0.625 px
            // above or below it. They mirror each other across both axes, using lineToAbove for
            // the upper pair and lineToBelow for the lower pair.
            paint.setColor(this.colors[2]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) spacing / 4);

            this.path.reset();
            this.path.moveTo((width * 0.972f) - spacing * 3 / 4f, (height * 0.140f) - spacing / 8f);
            TemplateHelpers.lineToAbove(spacing * 3, 4, height * 0.140f, this.path, (width * 0.972f) - spacing * 3 / 4f);
            TemplateHelpers.lineToAbove(spacing * 3, 4, height * 0.140f, this.path, (width * 0.972f) - (spacing / 8f));
            this.canvas.drawPath(this.path, paint);

            this.path.reset();
            this.path.moveTo((width * 0.972f) + spacing * 3 / 4f, (height * 0.140f) - spacing / 8f);
            TemplateHelpers.lineToAbove(spacing * 3, 4, height * 0.140f, this.path, (width * 0.972f) + spacing * 3 / 4f);
            TemplateHelpers.lineToAbove(spacing * 3, 4, height * 0.140f, this.path, (width * 0.972f) + (spacing / 8f));
            this.canvas.drawPath(this.path, paint);

            this.path.reset();
            this.path.moveTo((width * 0.972f) - spacing * 3 / 4f, (height * 0.140f) + spacing / 8f);
            TemplateHelpers.lineToBelow(spacing * 3, 4, height * 0.140f, this.path, (width * 0.972f) - spacing * 3 / 4f);
            TemplateHelpers.lineToBelow(spacing * 3, 4, height * 0.140f, this.path, (width * 0.972f) - (spacing / 8f));
            this.canvas.drawPath(this.path, paint);

            this.path.reset();
            this.path.moveTo((width * 0.972f) + spacing * 3 / 4f, (height * 0.140f) + spacing / 8f);
            TemplateHelpers.lineToBelow(spacing * 3, 4, height * 0.140f, this.path, (width * 0.972f) + spacing * 3 / 4f);
            TemplateHelpers.lineToBelow(spacing * 3, 4, height * 0.140f, this.path, (width * 0.972f) + (spacing / 8f));
            this.canvas.drawPath(this.path, paint);

        }


        // Page two has no band. It has only strokes, half discs and quarter wedges, several of
        // them repeating page-one positions.
        if (pageIndex == 2) {

            //draw circles
            paint.setStyle(Paint.Style.STROKE);
            // The paint state comes from the background fill, with no path effect set in this
            // block. Style and stroke width are set before the first circle.
            paint.setStrokeWidth((float) spacing / 3.5f);

            // The same right-edge circle as on page one, centred beyond the edge at (210.5, 15).
            paint.setColor(this.colors[4]);
            this.canvas.drawCircle(width + (float) spacing / 2,
                    spacing * 3,
                    (float) spacing * 1.5f,
                    paint
            );

            paint.setColor(this.colors[5]);
            this.canvas.drawCircle(
                    width * 0.95f,
                    height * 0.795f,
                    (float) spacing * 1.5f,
                    paint
            );
            this.canvas.drawCircle(
                    width * 0.25f,
                    height * 0.41f,
                    (float) spacing * 1.5f,
                    paint
            );
            // The centre y of 7.5 equals the radius, so this circle at x 145.6 just touches the
            // top edge.
            this.canvas.drawCircle(
                    width * 0.7f,
                    (float) spacing * 1.5f,
                    (float) spacing * 1.5f,
                    paint
            );

            paint.setStrokeWidth((float) spacing / 2);
            paint.setColor(this.colors[5]);

            // Page-two versions of the short strokes sit at slightly different positions: vertical
            // at x 176.8 around y 132.6, and horizontal around (101.9, 234.6).
            this.canvas.drawLine(
                    width * 0.85f,
                    height * 0.39f - (float) spacing * 1.5f,
                    width * 0.85f,
                    height * 0.39f + (float) spacing * 1.5f,
                    paint
            );

            this.canvas.drawLine(
                    width * 0.49f - (float) spacing * 1.5f,
                    height * 0.69f,
                    width * 0.49f + (float) spacing * 1.5f,
                    height * 0.69f,
                    paint
            );

            paint.setStrokeWidth((float) spacing / 3);
            this.canvas.drawLine(
                    width * 0.035f - spacing * 2,
                    height * 0.78f,
                    width * 0.035f + spacing * 2,
                    height * 0.78f,
                    paint
            );

            this.canvas.drawLine(
                    width * 0.965f - spacing * 2,
                    height * 0.56f,
                    width * 0.965f + spacing * 2,
                    height * 0.56f,
                    paint
            );

            paint.setColor(Color.parseColor("#c2c2c2"));

            // Vertical at x 14.56 from y 10.4 to 27.9, with the same 10 up and 7.5 down split as
            // on page one.
            this.canvas.drawLine(
                    width * 0.07f,
                    height * 0.06f - spacing * 2,
                    width * 0.07f,
                    height * 0.06f + (float) spacing * 1.5f,
                    paint
            );

            paint.setColor(this.colors[4]);
            paint.setStrokeWidth((float) spacing / 2);

            // Centred on the bottom edge, from y 337.5 to 342.5 at x 41.6, so only its upper half
            // shows.
            this.canvas.drawLine(
                    width * 0.2f,
                    height - (float) spacing / 2,
                    width * 0.2f,
                    height + (float) spacing / 2,
                    paint
            );

            // The filled half discs and quarter wedges that follow use the fill style with the
            // stroke settings left as they are.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#e6ccb0"));

            // An upper half disc of radius 7.5 at (59.3, 27.2).
            this.rect.set((width * 0.285f - (float) spacing * 1.5f), (height * 0.08f - (float) spacing * 1.5f), (width * 0.285f + (float) spacing * 1.5f), (height * 0.08f + (float) spacing * 1.5f));
            this.canvas.drawArc(rect,
                    180,
                    180,
                    false,
                    paint);

            // A right half disc at (200.7, 326.4). It reaches x 208.2, just past the right edge.
            this.rect.set((width * 0.965f - (float) spacing * 1.5f), (height * 0.96f - (float) spacing * 1.5f), (width * 0.965f + (float) spacing * 1.5f), (height * 0.96f + (float) spacing * 1.5f));
            this.canvas.drawArc(rect,
                    270,
                    180,
                    false,
                    paint);

            paint.setColor(this.colors[1]);
            // Centred on the left edge at y 321.3. Because only the right half is drawn, the whole
            // half disc lies inside the card.
            this.rect.set((0 - (float) spacing * 1.5f), (height * 0.945f - (float) spacing * 1.5f), (0 + (float) spacing * 1.5f), (height * 0.945f + (float) spacing * 1.5f));
            this.canvas.drawArc(rect,
                    270,
                    180,
                    false,
                    paint);

            paint.setColor(this.colors[4]);
            // The same top-right quarter at (1.5, 187) as on page one.
            this.rect.set((width * 0.007f - (float) spacing * 1.5f), (height * 0.55f - (float) spacing * 1.5f), (width * 0.007f + (float) spacing * 1.5f), (height * 0.55f + (float) spacing * 1.5f));
            this.path.reset();
            this.path.moveTo(rect.centerX(), rect.centerY());
            this.path.arcTo(rect, 270, 90);
            this.path.close();
            this.canvas.drawPath(this.path, paint);

            // A top-left quarter centred on the right edge at (208, 234.6), slightly higher than
            // the page-one one.
            this.rect.set((width - (float) spacing * 1.25f), (height * 0.69f - (float) spacing * 1.25f), (width + (float) spacing * 1.25f), (height * 0.69f + (float) spacing * 1.25f));
            this.path.reset();
            this.path.moveTo(rect.centerX(), rect.centerY());
            this.path.arcTo(rect, 180, 90);
            this.path.close();
            this.canvas.drawPath(this.path, paint);

            // A radius-5 lower-right quarter at (145.6, 119).
            this.rect.set((width * 0.7f - spacing), (height * 0.35f - spacing), (width * 0.7f + spacing), (height * 0.35f + spacing));
            this.path.reset();
            this.path.moveTo(rect.centerX(), rect.centerY());
            this.path.arcTo(rect, 0, 90);
            this.path.close();
            this.canvas.drawPath(this.path, paint);

        }

        // clear paint stuff
        paint.reset();
        // Whatever page was drawn, paint leaves here reset except for anti-aliasing, so later
        // drawing does not inherit the stroke, colour or path effect.
        paint.setAntiAlias(true);
    }


}
