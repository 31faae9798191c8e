/*
 * Lays out a 340 by 208 horizontal business card in two groups, collecting a tappable CardElement
 * for each field whose link is non-empty. renderCard prepares the target through init and sets
 * spacing, the colour palette, two Lato typefaces and the column geometry. It draws the photo,
 * name, designation and contact fields on the current activePage, then moves activePage on and
 * draws the logo, company name, tagline, website and two more photos. It ends by passing every
 * element to export. drawPage paints the background from colors, width, height and spacing, so
 * renderCard must assign those first. textBoxX, textBoxY and textBoxWidth act as a shared cursor:
 * each addText result becomes the next field's top.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.render.CardRenderer;
import util.RenderRequest;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class Template2Renderer extends CardRenderer
{
    /**
     * Base font size (12). Fields use offsets from it: +5 for the name, +2 for the company, -3 for
     * body text and -4 for the tagline.
     */
    public int spacing3;
    public float width;
    public float height;
    /**
     * Half the side, in px, of the square bounds of the picture being placed. It is reassigned
     * before each picture (20, 23, 23, 20) and copied into a local radius.
     */
    public int avatarSize;
    /**
     * Palette filled by renderCard. Index 0 is the background and icon tint, 1 the accent for the
     * name, company, underline and badges, and 6 the body text colour. drawPage also uses 2 to 5.
     */
    public int[] colors;
    public long startTime;
    /**
     * Milliseconds between startTime and the end of drawPage or renderCard. It is only passed to
     * TemplateHelpers.logElapsed.
     */
    public long elapsed;
    public CardData cardData;
    /**
     * Regular Lato loaded from assets. tfMIH is the bold style derived from it.
     */
    public Typeface tfRIB;
    public Typeface tfMIH;

    @Override
    public final void drawPage(int page)
    {
        startTime=System.currentTimeMillis();
        // reset drops any stroke width, style or effect left from earlier drawing, so
        // anti-aliasing must be switched back on straight after.
        paint.reset();
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(colors[0]);
        canvas.drawRect(0, 0, width, height, paint);

        paint.setColor(colors[3]);
        // With spacing 3 this is a band 30 px tall spanning y 178 to 208 across the full width.
        canvas.drawRect(0, height-(spacing*10), width, height, paint);

        paint.setStrokeWidth(3f);
        paint.setColor(colors[5]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // With width 340 and spacing 3 the points are (238,0), (340,0) and (289,51): a triangle
        // hanging from the top edge.
        path.moveTo(width-(spacing*34), 0);
        path.lineTo(width, 0);
        path.lineTo(width-(spacing*17), spacing*17);
        path.lineTo(width-(spacing*34), 0);
        canvas.drawPath(path, paint);

        //bottom right complete
        paint.setColor(colors[5]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Mirror image of the top triangle: (238,208), (340,208) and (289,157), pointing up from
        // the bottom edge.
        path.moveTo(width - (spacing * 34), height);
        path.lineTo(width, height);
        path.lineTo(width - (spacing * 17), height - (spacing * 17));
        path.lineTo(width - (spacing * 34), height);
        canvas.drawPath(path, paint);


        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Triangle left of the top one: (238,0), (289,51) and (238,102). It shares the edge from
        // (238,0) to (289,51).
        path.moveTo(width - (spacing * 34), 0);
        path.lineTo(width - (spacing * 17), spacing * 17);
        path.lineTo(width-(spacing*34), spacing*34);
        path.lineTo(width - (spacing * 34), 0);
        canvas.drawPath(path, paint);


        //bottom right
        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        // Quadrilateral (340,208), (238,103), (262,79), (340,157). FILL_AND_STROKE with the stroke
        // width of 3 set earlier widens every edge by 1.5 px, and close() adds the edge back to
        // the corner.
        path.moveTo(width, height);
        path.lineTo(width - (spacing * 34), height - (spacing * 35));
        path.lineTo(width - (spacing * 26), height - (spacing * 43));
        path.lineTo(width, height - (spacing * 17));
        path.close();
        canvas.drawPath(path, paint);


        //top right
        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Triangle on the right edge: (340,54), (289,105) and (340,156).
        path.moveTo(width, (spacing * 18));
        path.lineTo(width - (spacing * 17), (spacing * 35));
        path.lineTo(width, (spacing * 52));
        path.lineTo(width, (spacing * 18));
        canvas.drawPath(path, paint);

        //top right last
        paint.setColor(colors[4]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Quadrilateral (340,0), (289,51), (316,78), (340,54). It fills the gap between the top
        // triangle and the shape below it.
        path.moveTo(width, 0);
        path.lineTo(width - (spacing * 17), spacing * 17);
        path.lineTo(width-(spacing*8), spacing*26);
        path.lineTo(width, (spacing * 18));
        path.close();
        canvas.drawPath(path, paint);

        // Open outline in colors[4] through (238,0), (236.5,102), (289,157) and (238,211). There
        // is no close(), so only three segments are stroked, and the last one ends 3 px below the
        // card.
        paint.setStrokeWidth(3f);
        paint.setColor(colors[4]);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(width - (spacing * 34), 0);
        path.lineTo(width - (spacing * 34.5f), spacing * 34);
        path.lineTo(width - (spacing * 17), height - (spacing * 17));
        path.lineTo(width-(spacing*34), height+spacing);
        canvas.drawPath(path, paint);


        // Times only the background drawing, from the startTime set at the top of this method.
        elapsed=System.currentTimeMillis()-startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsed, "", "Template________Background__detail");
    }

    /**
     * Returns the Bitmap produced by init for a 340 by 208 target, with asBitmap and toFile passed
     * straight to it. All drawing goes through the inherited add* helpers, and the link areas are
     * handed to export at the end.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean asBitmap, boolean toFile, RenderRequest renderRequest)
    {
        Bitmap result = init(context, asBitmap, toFile, 340, 208);
        // data must be a CardData, or this cast throws ClassCastException.
        cardData = (CardData) renderRequest.data;
        // The font is read from assets on every call. tfMIH asks Typeface.create for the bold
        // style of the same family.
        tfRIB = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        tfMIH = Typeface.create(tfRIB, Typeface.BOLD);
        RectF dst = new RectF();
        // Unit for both drawPage and the layout offsets below. Changing it moves every background
        // shape and the icon badge sizes.
        spacing = 3;
        this.width = 340f;
        this.height = 208f;

        left = 12;
        // margin is read by addIconField: an icon moves to a new row once y + 15 reaches 340 -
        // margin, which is 339 here.
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;
        spacing3 = 12;


        colors = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ec1a24"), Color.parseColor("#bf1e2c"), Color.parseColor("#231f20"), Color.parseColor("#e6e6e9"), Color.parseColor("#fbae43"), Color.parseColor("#000000"), Color.parseColor("#eeede6")};
        startTime = System.currentTimeMillis();
        int startRow = 0;
        // startRow remembers the row before the page-1 fields so the row can be advanced for page 2
        // below.
        startRow = activePage;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        // Person_photo

        textBoxY = 104;
        // 20 gives 40 by 40 bounds centred on (289,78): from (269,58) to (309,98), over the
        // right-hand triangles.
        avatarSize = 20;

        int radius = avatarSize;

        Bitmap profilePic = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        // Triangle-cropped profile photo. The same cropping is repeated for the second copy placed
        // in the tagline block.
        Bitmap croppedBmp = cropTriangle(profilePic, 0);
        BitmapDrawable personPhotoDrawable = new BitmapDrawable(context.getResources(), croppedBmp);
        personPhotoDrawable.setBounds(289 - radius, 78 - radius, 289 + radius, 78 + radius);
        addBitmap(personPhotoDrawable);


        // The picture is drawn even without a photo value, using the default image. Only the
        // element entry depends on cardData.profilePhotoPathLink.
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = 289 - radius;
            // Element x is the left edge but y is the bottom edge: 78 + 20 = 98. Every element in
            // this file follows that convention.
            profileElement.y = 78 + radius;
            profileElement.width = radius * 2;
            profileElement.height = radius * 2;
            elements.put("Profile_page1", profileElement);
        }

        // Name column: x from 27 to 214, starting 10 px from the top.
        textBoxX = 27;
        textBoxY = 10;
        textBoxWidth = 187;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {

            // addText returns the bottom y of the drawn text. That value becomes the element's
            // bottom edge and the next field's top.
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.LEFT, spacing3 + 5, tfMIH, 2);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                // addText reports only the bottom, so the element width comes from a separate
                // measurement with the same text, size and typeface.
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.LEFT, spacing3 + 5, tfMIH, textBoxWidth);

                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                // This reduces to bottom, so y stores the text's lower edge, and height is the
                // text block height.
                nameElement.y = textBoxY + (bottom - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = (bottom - textBoxY);
                elements.put("Name_Page1", nameElement);
            }
            textBoxY = bottom;
        }
        // If activePage changed since startRow was read, startRow follows it, so the later check
        // compares against the latest row.
        if (activePage != startRow)
            startRow = activePage;


        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {

            // Same bold face at 9 px, in the body colour, directly below the name or at y 10 if
            // there is no name.
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), colors[6], Paint.Align.LEFT, spacing3 - 3, tfMIH, 2);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation.toUpperCase(Locale.ROOT), colors[6], Paint.Align.LEFT, spacing3 - 3, tfMIH, textBoxWidth);

                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY + (bottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = (bottom - textBoxY);
                elements.put("Designation_Page1", designationElement);
            }


            // The underline runs exactly the measured width of the designation, one spacing unit
            // (3 px) below its bottom, 1 px wide, in the accent colour.
            int lineWidth = measureTextWidth(cardData.designation.toUpperCase(Locale.ROOT), colors[6], Paint.Align.LEFT, spacing3 - 3, tfMIH, textBoxWidth);
            addLine(textBoxX, (textBoxX + lineWidth), bottom + spacing, bottom + spacing, colors[1], Paint.Style.STROKE, 1);

        }

        // Contact textBoxY: text at x = 57, 156 px wide, starting at y = 85. Icon badges sit at x =
        // 44.
        textBoxX=57;
        textBoxWidth = 156;
        textBoxY = 85;


        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {

            // The text height is measured before drawing so the badge can be placed from the
            // text's vertical middle (top + height / 2).
            int textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, 2);
            // The badge goes at x 44, left of the 57 px text column. Its link element is keyed
            // separately from the text's element.
            addIconField(44, TemplateHelpers.scaleThenSubtract(spacing, 7, 4, textHeight / 2 + textBoxY), 12, R.drawable.new_phone, elements, "Contact_icon_page1", cardData.contactNumberLink, colors[1]);
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(cardData.contactNumber, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, textBoxWidth);

                CardElement contactElement = new CardElement();
                contactElement.link = cardData.contactNumberLink;
                contactElement.page = activePage;
                contactElement.x = textBoxX;
                contactElement.y = textBoxY + (bottom - textBoxY);
                contactElement.width = contactWidth;
                contactElement.height = (bottom - textBoxY);
                elements.put("Contact_Page1", contactElement);
            }
            // Rows step a fixed 30 px (spacing * 10) instead of using bottom, so contact, address
            // and email start at 85, 115 and 145 when all three are present.
            textBoxY = textBoxY + (spacing * 10);
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {

            int textHeight = measureTextHeight(textBoxWidth, cardData.address, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, 2);
            addIconField(44, TemplateHelpers.scaleThenSubtract(spacing, 7, 4, textHeight / 2 + textBoxY), 12, R.drawable.new_location, elements, "Address_icon_page1", cardData.addressLink, colors[1]);
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, 2);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, textBoxWidth);

                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY + (bottom - textBoxY);
                addressElement.width = addressWidth;
                addressElement.height = (bottom - textBoxY);
                elements.put("Address_page1", addressElement);
            }
            textBoxY = textBoxY + (spacing * 10);
        }

        // Email is the last field, so textBoxY is not advanced after it.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {

            int textHeight = measureTextHeight(textBoxWidth, cardData.email, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, 2);
            addIconField(44, TemplateHelpers.scaleThenSubtract(spacing, 7, 4, textHeight / 2 + textBoxY), 12, R.drawable.new_email, elements, "Email_Icon_page1", cardData.emailLink, colors[1]);
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, textBoxWidth);

                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY + (bottom - textBoxY);
                emailElement.width = emailWidth;
                emailElement.height = (bottom - textBoxY);
                elements.put("Email_page1", emailElement);
            }
        }


        // Gives the page-2 elements a new row unless an icon overflow already moved row after startRow
        // was last synced.
        if (startRow == activePage)
            activePage = startRow + 1;

        // 23 gives bounds from (int) 97.7 = 97 to (int) 143.7 = 143 horizontally and 6 to 52
        // vertically. Truncation makes the box 46 px wide.
        avatarSize = 23;

        int logoRadius = avatarSize;

        Bitmap logoSource = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        Bitmap logoBitmap = cropOval(logoSource, 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds((int) (120.7f - logoRadius), (29 - logoRadius), (int) (120.7f + logoRadius), 29 + logoRadius);
        addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = (int) (120.7f - logoRadius);
            logoElement.y = (29 + logoRadius);
            logoElement.width = (logoRadius * 2);
            logoElement.height = (logoRadius * 2);
            // The logo element carries the activePage value set just above, so it belongs to the
            // second group.
            elements.put("Logo_page2", logoElement);
        }

        textBoxX = 27;
        // The text starts 6 px below the logo's bottom: 29 + 23 + 6 = 58.
        int nextTop = 29 + logoRadius + spacing * 2;
        textBoxY = nextTop;
        textBoxWidth = 187;


        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {

            // nextTop is replaced by the company text's bottom. With no company name it stays 58
            // for the tagline step.
            nextTop = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, spacing3 + 2, tfMIH, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, spacing3 + 2, tfMIH, textBoxWidth);

                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                // Centres the element box in the 187 px textBoxY: left = 27 + 93 - companyWidth / 2, using
                // integer division.
                companyElement.x = textBoxX + (textBoxWidth / 2) - companyWidth / 2;
                companyElement.y = textBoxY + (nextTop - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = (nextTop - textBoxY);
                elements.put("CompanyName_Page2", companyElement);
            }

        }

        // The tagline top is derived from nextTop by the helper, with spacing and the constants 3
        // and 4.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, nextTop);


        // The website and the page-2 photos are only laid out when a tagline is present
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {

            // Centred tagline at 8 px in bold, with 3 as the final argument instead of 2.
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[6], Paint.Align.CENTER, spacing3 - 4, tfMIH, 3);

            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(cardData.tagLine, colors[6], Paint.Align.CENTER, spacing3 - 4, tfMIH, textBoxWidth);

                CardElement tagLineElement = new CardElement();
                tagLineElement.link = cardData.tagLineLink;
                tagLineElement.page = activePage;
                // Centred the same way as the company name. A width of 100 gives x = 27 + 93 - 50
                // = 70.
                tagLineElement.x = textBoxX + (textBoxWidth / 2) - tagLineWidth / 2;
                tagLineElement.y = textBoxY + (bottom - textBoxY);
                tagLineElement.width = tagLineWidth;
                tagLineElement.height = (bottom - textBoxY);
                elements.put("TagLine_Page2", tagLineElement);
            }
            // Website column spans x 85 to 238. With RIGHT alignment the text ends at 238, left of
            // the badge at 265.
            textBoxX = 85;
            textBoxY = 156;
            textBoxWidth = 153;

            if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {

                int textHeight = measureTextHeight(textBoxWidth, cardData.website, colors[6], Paint.Align.RIGHT, spacing3 - 3, tfRIB, 2);
                // Badge y is (int) (156 - 5.25) = 150, a fixed spot independent of the text
                // height.
                addIconField(265, (int) (textBoxY - spacing * 1.75), 12, R.drawable.new_website, elements, "Website_Icon_page2", cardData.websiteLink, colors[1]);
                // The text top is raised by half its height so it centres on y 156. A height of 10
                // puts the top at 151.
                textBoxY = textBoxY - textHeight / 2;

                int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[6], Paint.Align.RIGHT, spacing3 - 3, tfRIB, 2);

                if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                    int websiteWidth = measureTextWidth(cardData.website, colors[6], Paint.Align.RIGHT, spacing3 - 3, tfRIB, textBoxWidth);

                    CardElement websiteElement = new CardElement();
                    websiteElement.link = cardData.websiteLink;
                    websiteElement.page = activePage;
                    // Right-aligned, so the element's left edge is the column's right edge minus
                    // the text width: 238 - width.
                    websiteElement.x = textBoxX + textBoxWidth - websiteWidth;
                    websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                    websiteElement.width = websiteWidth;
                    websiteElement.height = (websiteBottom - textBoxY);
                    elements.put("Website_Page2", websiteElement);
                }
            }

            // Square crop centred on (47,147) with 46 by 46 bounds: x 24 to 70, y 124 to 170.
            avatarSize = 23;
            int squareRadius = avatarSize;

            Bitmap squareSource = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
            Bitmap squareBitmap = cropRect(squareSource, 0);
            BitmapDrawable squareDrawable = new BitmapDrawable(context.getResources(), squareBitmap);
            squareDrawable.setBounds(47 - squareRadius, 147 - squareRadius, 47 + squareRadius, 147 + squareRadius);
            addBitmap(squareDrawable);

            if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                CardElement squarePhotoElement = new CardElement();
                squarePhotoElement.link = cardData.profilePhotoPathLink;
                squarePhotoElement.page = activePage;
                squarePhotoElement.x = 47 - squareRadius;
                squarePhotoElement.y = 147 + squareRadius;
                squarePhotoElement.width = squareRadius * 2;
                squarePhotoElement.height = squareRadius * 2;
                elements.put("Profile_Barcode_page2", squarePhotoElement);
            }
            avatarSize = 20;
            int backProfileRadius = avatarSize;

            // Repeats the first triangle photo at the same (289,78) bounds, but its element is
            // stored under the second group's activePage.
            Bitmap backProfilePic = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
            Bitmap backCroppedBmp = cropTriangle(backProfilePic, 0);
            BitmapDrawable backPersonPhotoDrawable = new BitmapDrawable(context.getResources(), backCroppedBmp);
            backPersonPhotoDrawable.setBounds(289 - backProfileRadius, 78 - backProfileRadius, 289 + backProfileRadius, 78 + backProfileRadius);
            addBitmap(backPersonPhotoDrawable);

            if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                CardElement backProfileElement = new CardElement();
                backProfileElement.link = cardData.profilePhotoPathLink;
                backProfileElement.page = activePage;
                backProfileElement.x = 289 - backProfileRadius;
                backProfileElement.y = 78 + backProfileRadius;
                backProfileElement.width = backProfileRadius * 2;
                backProfileElement.height = backProfileRadius * 2;
                elements.put("Profile_page2", backProfileElement);
            }
        }

        // LinkedHashMap passes the entries in insertion order. Each key is used once in this
        // method.
        export("Horizontal", elements);
        // Measured from the startTime set near the top, so this covers all layout and image
        // loading.
        elapsed = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsed, "", "Template________Details");

        return result;
    }

    /**
     * Draws a rounded colour badge with the icon on top, tinted colors[0]. Adds a map entry only
     * when link is non-empty.
     */
    public final void addIconField(int x, int y, int y_column, int icon_drawable, LinkedHashMap map, String key, String link, int color)
    {

        // radious is 12, so the badge path spans x - 18 to x + 6 and y - 6 to y + 18, a 24 px
        // square. For x 44 that is x 26 to 50.
        float halfradious = 6;
        float radious = halfradious * 2;
        // Icons that would run past the card edge move to the next row
        if (y + 15 >= (340 - margin)) {
            // Once y + 15 >= 339 (y >= 324), the row counter advances and y restarts at margin.
            // Every element added afterwards gets the new activePage.
            activePage++;
            y = margin;
        }


        // A corner radius of spacing * 2 (6 px) rounds the badge square.
        CornerPathEffect paint_effect=new CornerPathEffect(spacing*2);

        Path iconPath = TemplateHelpers.newPath();
        iconPath.moveTo(x - (radious * 1.5f), y - (halfradious));
        iconPath.lineTo(x + halfradious, y - (halfradious));
        iconPath.lineTo(x + halfradious, y+(radious*1.5f));
        iconPath.lineTo(x - (radious * 1.5f), y+(radious*1.5f));
        iconPath.close();
        addPath(iconPath,color,Paint.Style.FILL_AND_STROKE,0,paint_effect,null,null);

        // The icon sits 6 px left and 6 px down from (x, y), at 9 px size, inside the badge.
        addDrawable(x - 6, y + 6, 9, icon_drawable, colors[0], Paint.Style.STROKE);

        // With no link the badge and icon are still drawn; only the map entry is skipped.
        if (link == null || link.equalsIgnoreCase(""))
            return;


        CardElement iconElement = new CardElement();
        iconElement.link = link;
        iconElement.page = activePage;
        // Following the bottom-edge convention, the box covers x - 12 to x and y to y + 12, a 12
        // px square inside the 24 px badge.
        iconElement.x = x - 12;
        iconElement.y = y + 12;
        iconElement.width = 12;
        iconElement.height = 12;
        map.put(key, iconElement);

    }
}
