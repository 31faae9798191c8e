/*
 * Renders a two-page horizontal business card on a 340 by 208 coordinate space. buildCardBitmap
 * sets the size, spacing, palette and six gradient fields, then lays out the text and images:
 * name, designation, contact rows with icons and a profile photo on the first page, and logo,
 * company name and tag line on the second. drawPage paints each page's background from those same
 * fields, so it depends on buildCardBitmap having assigned them first. A running textBoxY carries
 * each block's bottom edge into the next block. Tappable regions are gathered as CardElement
 * entries in an insertion-ordered map under fixed keys, and the map is passed to export.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import util.RenderRequest;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class GradientCardTemplate extends CardRenderer {
    /**
     * Assigned from the render request at the start of buildCardBitmap; every content block reads
     * its text and link fields.
     */
    public CardData cardData;
    /**
     * Y position where the designation starts: the bottom edge returned for the name, or 16 (the
     * name's starting y) when there is no name.
     */
    public int nameHeight;
    /**
     * Base value passed to addText and the measure calls, shifted per block: +2 for the name, -4
     * for designation and tag line, -3 for contact rows, +3 for the company name.
     */
    public int textOffset;
    /**
     * Radius of the current round image: 40 for the profile photo, then 27 for the logo. Bounds
     * and tap regions are computed from it before it changes.
     */
    public int imageRadius;
    public float width, height;
    public Typeface regularFont;
    public Typeface boldFont;
    /**
     * Wall-clock timestamps used only to log how long the background and details passes take.
     */
    public long elapsedTime, startTime;
    /**
     * Built in buildCardBitmap from palette[2] and palette[3]. The left-side ones run accent to
     * dark and the right-side ones dark to accent. drawPage only sets them as shaders on its
     * accent shapes.
     */
    public LinearGradient topLeftGradient, bottomLeftGradient, leftCornerGradient, leftCornerLowerGradient, rightCornerGradient, rightCornerLowerGradient;

    /**
     * Fixed eight-colour palette. Index 1 fills the card and the name text, 0 fills the dark side
     * panels, 2 is the accent, 3 and 4 colour text, and 7 fills the icon circles.
     */
    public int[] palette;

    //Drawing card background
    @Override
    public final void drawPage(int pageNumber) {
        // Timing starts here so that only the background drawing is measured.
        startTime = System.currentTimeMillis();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // The whole card is filled with palette[1] first, and every page-specific shape is painted
        // over it.
        paint.setColor(palette[1]);
        canvas.drawRect(0, 0, width, height, paint);

        // Page 1 gets a dark left panel bounded by a curve. With spacing 3 and width 340 the curve
        // runs from x=200 at the top, pulls toward x=140 at mid-height and returns to x=200 at the
        // bottom.
        if (pageNumber == 1) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(3);
            paint.setColor(palette[0]);
            path.reset();
            path.moveTo(width / 2 + spacing * 10, 0);
            path.quadTo(width / 2 - spacing * 10, height / 2, width / 2 + spacing * 10, height);
            path.lineTo(0, height);
            path.lineTo(0, 0);
            path.close();
            canvas.drawPath(path, paint);

            // With a shader set, the fill colours come from the gradient and the palette[2] colour
            // set below contributes only its alpha.
            paint.setShader(topLeftGradient);
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(3);
            paint.setColor(palette[2]);
            path.reset();
            path.moveTo(width / 2 + spacing * 10, 0);
            path.quadTo(width / 2 - spacing * 10, height / 2, width / 2 + spacing * 10, height);
            path.quadTo(width / 2 - spacing * 20, height / 2 + spacing * 10, width / 2, 0);
            path.close();
            canvas.drawPath(path, paint);
            // Resetting clears the shader so it cannot leak into the next shape or into later
            // drawing with the shared paint.
            paint.reset();


            paint.setShader(bottomLeftGradient);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(3);
            paint.setColor(palette[2]);
            path.reset();
            // Second accent sliver: it starts at the panel's bottom corner and curves up to
            // (x=137, y=30) before closing back down.
            path.moveTo(width / 2 + spacing * 10, height);
            path.quadTo(width / 2 - spacing * 15, height / 2 + spacing * 10, width / 2 - spacing * 11, spacing * 10);
            path.quadTo(width / 2 - spacing * 20, height / 2 + spacing * 10, width / 2 - spacing * 11, height);
            path.close();
            canvas.drawPath(path, paint);
            paint.reset();
        }

        // Page 2 mirrors the layout, with dark panels on both sides. The left curve runs from
        // x=108 at top and bottom toward a control point at x=45, and the right one runs from
        // x=232 toward x=295.
        if (pageNumber == 2) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(3);
            paint.setColor(palette[0]);
            path.reset();
            path.moveTo(spacing * 36, 0);
            path.quadTo(spacing * 15, height / 2, spacing * 36, height);
            path.lineTo(0, height);
            path.lineTo(0, 0);
            path.close();
            canvas.drawPath(path, paint);

            // Two gradient slivers follow on each side, each traced as two quadratic curves closed
            // into a thin lens.
            paint.setShader(leftCornerGradient);
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(3);
            paint.setColor(palette[2]);
            path.reset();
            path.moveTo(width / 2 - spacing * 20, 0);
            path.quadTo(width / 2 - spacing * 40, height / 2, width / 2 - spacing * 20, height);
            path.quadTo(width / 2 - spacing * 50, height / 2 + spacing * 10, width / 2 - spacing * 30, 0);
            path.close();
            canvas.drawPath(path, paint);
            paint.reset();

            paint.setShader(leftCornerLowerGradient);
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(3);
            paint.setColor(palette[2]);
            path.reset();
            path.moveTo(width / 2 - spacing * 20, height);
            path.quadTo(width / 2 - spacing * 45, height / 2 + spacing * 10, width / 2 - spacing * 41, spacing * 10);
            path.quadTo(width / 2 - spacing * 50, height / 2 + spacing * 10, width / 2 - spacing * 41, height);
            path.close();
            canvas.drawPath(path, paint);
            paint.reset();

            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(3);
            paint.setColor(palette[0]);
            path.reset();
            path.moveTo(width - spacing * 36, 0);
            path.quadTo(width - spacing * 15, height / 2, width - spacing * 36, height);
            path.lineTo(width, height);
            path.lineTo(width, 0);
            path.close();
            canvas.drawPath(path, paint);

            // The right-side slivers are drawn from bottom to top, mirroring the left ones. Their
            // gradients run dark to accent so the shading is mirrored as well.
            paint.setShader(rightCornerGradient);
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(3);
            paint.setColor(palette[2]);
            path.reset();
            path.moveTo(width / 2 + spacing * 20, height);
            path.quadTo(width / 2 + spacing * 40, height / 2, width / 2 + spacing * 20, 0);
            path.quadTo(width / 2 + spacing * 50, height / 2 - spacing * 10, width / 2 + spacing * 30, height);
            path.close();
            canvas.drawPath(path, paint);
            paint.reset();

            paint.setShader(rightCornerLowerGradient);
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(3);
            paint.setColor(palette[2]);
            path.reset();
            path.moveTo(width / 2 + spacing * 20, 0);
            path.quadTo(width / 2 + spacing * 45, height / 2 - spacing * 10, width / 2 + spacing * 41, height - spacing * 10);
            path.quadTo(width / 2 + spacing * 50, height / 2 - spacing * 10, width / 2 + spacing * 41, 0);
            path.close();
            canvas.drawPath(path, paint);
            paint.reset();
        }
        // The elapsed time is logged under a fixed tag; nothing on the card depends on it.
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background__detail");
    }

    /**
     * Draws one contact icon as a filled palette[7] circle (radius 9) with the icon resource
     * stroked over it (radius 7), both centred at x=24, y+6. It also registers a 12 by 12 tap
     * region when a link is given.
     */
    public final void addIconEntry(int x, int y, int iconSize, int iconRes, String key, String text, LinkedHashMap cardElements) {
        int margin = this.margin;
        // Overflow check: with margin 1, any y of 324 or more moves drawing to the next page and
        // restarts y at the margin. That page advance is what the page-1 to page-2 step further
        // down reacts to.
        if (y + 15 >= 340 - margin) {
            activePage++;
            y = margin;
        }
        addCircle(24, y + 6, 9, palette[7], Paint.Style.FILL, 0);
        addDrawable(24, y + 6, 7, iconRes, palette[0], Paint.Style.STROKE);
        // A null or empty link adds no tap region. A repeated key replaces the earlier entry in
        // the map.
        if (text != null && !text.equalsIgnoreCase("")) {
            CardElement iconElement = new CardElement();
            iconElement.link = text;
            iconElement.page = activePage;
            iconElement.x = 18;
            // The region's y is set 12 below the given y, the same bottom-edge convention the text
            // regions use.
            iconElement.y = y + 12;
            iconElement.width = 12;
            iconElement.height = 12;
            cardElements.put(key, iconElement);
        }
    }

    //Building the card
    public final Bitmap buildCardBitmap(Context context, Activity currentActivity, boolean loadImages, boolean loadSignature, RenderRequest renderRequest) {
        // The bitmap returned by init at the 340 by 208 card size is the value this method returns
        // at the end.
        final Bitmap waterMark = init(context, loadImages, loadSignature, 340, 208);
        String text;
        int yPos;

        cardData = (CardData) renderRequest.data;

        // The regular face is read from the app assets on every build, and the bold face is
        // derived from it.
        regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        boldFont = Typeface.create(regularFont, Typeface.BOLD);

        new RectF();

        // Layout constants. spacing (3) is the unit for most gaps and curve offsets, and margin
        // (1) is the restart y used on a page overflow.
        margin = 1;
        spacing = 3;
        width = 340;
        height = 208;
        left = 12;

        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;
        textOffset = 12;

        palette = new int[]{Color.parseColor("#2f3642"), Color.parseColor("#fffffe"), Color.parseColor("#1e8e8d"), Color.parseColor("#35363e"),
                Color.parseColor("#c8e5e4"), Color.parseColor("#4c0200"), Color.parseColor("#000000"), Color.parseColor("#eeede6"),};

        // Gradient endpoints are percentages of the card size. For this first one that gives (238,
        // 20.8) to (272, 145.6), with the accent held until 10% of the way. CLAMP repeats the end
        // colours outside the segment.
        topLeftGradient = new LinearGradient(width * 70 / 100, height * 10 / 100, width * 80 / 100, height * 70 / 100, new int[]{palette[2], palette[3]}, new float[]{0.10f, 1}, Shader.TileMode.CLAMP);
        bottomLeftGradient = new LinearGradient(width * 30 / 100, height * 30 / 100, width * 60 / 100, height * 80 / 100, new int[]{palette[2], palette[3]}, new float[]{0.30f, 1}, Shader.TileMode.CLAMP);
        leftCornerGradient = new LinearGradient(width * 10 / 100, height * 10 / 100, width / 3, height * 70 / 100, new int[]{palette[2], palette[3]}, new float[]{0.10f, 1}, Shader.TileMode.CLAMP);
        leftCornerLowerGradient = new LinearGradient(width * 10 / 100, height * 30 / 100, width * 30 / 100, height * 80 / 100, new int[]{palette[2], palette[3]}, new float[]{0.30f, 1}, Shader.TileMode.CLAMP);
        rightCornerGradient = new LinearGradient(width * 80 / 100, height * 10 / 100, width, height * 70 / 100, new int[]{palette[3], palette[2]}, new float[]{0.10f, 1}, Shader.TileMode.CLAMP);
        rightCornerLowerGradient = new LinearGradient(width * 50 / 100, height * 30 / 100, width, height * 70 / 100, new int[]{palette[3], palette[2]}, new float[]{0.30f, 1}, Shader.TileMode.CLAMP);

        startTime = System.currentTimeMillis();
        /******************************************************************* Page 1 ****************************************************************/
        /*Name*/
        int nameRow = activePage;
        // Insertion-ordered map of tap regions keyed by fixed names; it is handed to export at the
        // end.
        LinkedHashMap cardElements = new LinkedHashMap<>();
        // Name block origin: x = 12*2+3 = 27, y = 12+4 = 16, wrapping within 119 units.
        textBoxX = left * 2 + 3;
        textBoxY = left + 4;
        textBoxWidth = 119;
        // The default equals the starting textBoxY, so with no name the designation starts at the
        // top.
        nameHeight = 16;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            text = cardData.fullName.toUpperCase(Locale.ROOT);
            // addText returns the bottom y of what it drew. That value becomes both the name's
            // tap-region bottom and the designation's start.
            yPos = addText(textBoxX, textBoxY, textBoxWidth, text, palette[1], Paint.Align.LEFT, textOffset + 2, boldFont, 2);
            nameHeight = yPos;
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                // The tap width is measured from the same uppercased text, size and box width that
                // were drawn, so the region matches the drawn name.
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[1], Paint.Align.LEFT, textOffset + 2, boldFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                // This equals yPos, so the tag box spans from textBoxY down to the name's bottom.
                nameElement.y = textBoxY + (yPos - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = (yPos - textBoxY);
                cardElements.put("Name_Page1", nameElement);
            }
        }

        // Records the page index in use before the contact rows, whose icons may advance it.
        int firstPageRow = nameRow == activePage ? nameRow : activePage;
        textBoxY = nameHeight;
        textBoxX = 27;
        textBoxWidth = 119;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[1], Paint.Align.LEFT, textOffset - 4, boldFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, palette[1], Paint.Align.LEFT, textOffset - 4, boldFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                // The region's y is the bottom edge of the designation text and its height is how
                // far the text extends below textBoxY.
                designationElement.y = textBoxY + (designationBottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = (designationBottom - textBoxY);
                cardElements.put("Designation_Page1", designationElement);
            }
        }

        // Pre-pass: the heights of all present contact blocks are summed, with 12 (spacing*4)
        // after each block except the address, so the stack can be centred before anything is
        // drawn.
        int addressHeight = 0;

        textBoxX = 40;
        textBoxWidth = 136;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            addressHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, textOffset - 3, regularFont, 2);
            addressHeight += spacing * 4;
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            addressHeight += measureTextHeight(textBoxWidth, cardData.website, palette[4], Paint.Align.LEFT, textOffset - 3, regularFont, 2);
            addressHeight += spacing * 4;
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            addressHeight += measureTextHeight(textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, textOffset - 3, regularFont, 2);
            addressHeight += spacing * 4;
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            addressHeight += measureTextHeight(textBoxWidth, cardData.address, palette[4], Paint.Align.LEFT, textOffset - 3, regularFont, 2);
        }

        // Centre the contact lines vertically around the profile picture
        int imageVcenter = 104 - addressHeight / 2;
        textBoxY = imageVcenter;

        imageRadius = 40;
        // Accent ring of radius 43 (image radius plus spacing) and stroke 5, centred on the photo
        // at (265, 104).
        addCircle(265, 104, 40 + spacing, palette[2], Paint.Style.STROKE, 5);
        // The default profile picture is passed to loadImage alongside the user's photo path, and
        // the result is cropped to an oval before drawing.
        final Bitmap bitmap = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), bitmap);
        // With radius 40 the photo occupies x 225 to 305 and y 64 to 144.
        profileDrawable.setBounds(265 - imageRadius, 104 - imageRadius, imageRadius + 265, imageRadius + 104);
        addBitmap(profileDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = 265 - imageRadius;
            // The region's y is the photo's bottom edge (144), following the bottom-edge
            // convention of the text regions.
            profileElement.y = imageRadius + 104;
            profileElement.height = profileElement.width = imageRadius * 2;
            cardElements.put("Profile_page1", profileElement);
        }

        textBoxX = 40;
        // Contact rows start 33 (spacing*11) below the centred top computed above.
        textBoxY = spacing * 11 + imageVcenter;
        textBoxWidth = 78;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // The row's vertical midpoint is measured before drawing, so the icon can be aligned
            // to the text it precedes.
            int phoneCenterY = textBoxY + measureTextHeight(textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, textOffset - 3, regularFont, 2) / 2;
            String iconContact = cardData.contactNumberLink;
            // The icon's y comes from the row midpoint through scaleThenOffset. Its key is
            // distinct from the text region's key, so both tap regions are kept.
            addIconEntry(30, TemplateHelpers.scaleThenOffset(spacing, 7, 4, phoneCenterY), 12, R.drawable.new_phone, "Contact_icon_page1", iconContact, cardElements);
            int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, textOffset - 3, regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, palette[4], Paint.Align.LEFT, textOffset - 3, regularFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = 40;
                phoneElement.y = textBoxY + (phoneBottom - textBoxY);
                phoneElement.width = phoneWidth;
                phoneElement.height = (phoneBottom - textBoxY);
                cardElements.put("Contact_Page1", phoneElement);
            }
            // The next row starts 6 (spacing*2) below this row's bottom edge. The email, website
            // and address rows chain the same way.
            textBoxY = phoneBottom + spacing * 2;
        }

        textBoxX = 40;
        textBoxWidth = 78;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailCenterY = textBoxY + measureTextHeight(textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, textOffset - 3, regularFont, 2) / 2;
            String iconEmail = cardData.emailLink;
            addIconEntry(30, TemplateHelpers.scaleThenOffset(spacing, 7, 4, emailCenterY), 12, R.drawable.new_email, "Email_Icon_page1", iconEmail, cardElements);
            int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, textOffset - 3, regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, palette[4], Paint.Align.LEFT, textOffset - 3, regularFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = 40;
                emailElement.y = textBoxY + (emailBottom - textBoxY);
                emailElement.width = emailWidth;
                emailElement.height = (emailBottom - textBoxY);
                cardElements.put("Email_page1", emailElement);
            }
            textBoxY = emailBottom + spacing * 2;
        }

        textBoxWidth = 78;
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            // This height is measured with palette[3] while the text is drawn with palette[4];
            // both calls use the same size and font.
            int websiteCenterY = textBoxY + measureTextHeight(textBoxWidth, cardData.website, palette[3], Paint.Align.LEFT, textOffset - 3, regularFont, 2) / 2;
            String iconWeb = cardData.websiteLink;
            addIconEntry(30, TemplateHelpers.scaleThenOffset(spacing, 7, 4, websiteCenterY), 12, R.drawable.new_website, "WebsiteIcon_page1", iconWeb, cardElements);
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[4], Paint.Align.LEFT, textOffset - 3, regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, palette[4], Paint.Align.LEFT, textOffset - 3, regularFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = 40;
                websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                websiteElement.width = websiteWidth;
                websiteElement.height = (websiteBottom - textBoxY);
                cardElements.put("Website_page1", websiteElement);
            }
            textBoxY = websiteBottom + spacing * 2;
        }

        textBoxWidth = 78;
        textBoxX = 40;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int addressCenterY = textBoxY + measureTextHeight(textBoxWidth, cardData.address, palette[4], Paint.Align.LEFT, textOffset - 3, regularFont, 2) / 2;
            String iconAddress = cardData.addressLink;
            addIconEntry(30, TemplateHelpers.scaleThenOffset(spacing, 7, 4, addressCenterY), 12, R.drawable.new_location, "Address_icon_page1", iconAddress, cardElements);
            int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[4], Paint.Align.LEFT, textOffset - 3, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                // The tap width is measured with palette[3] while the address text is drawn in
                // palette[4].
                int addressWidth = measureTextWidth(cardData.address, palette[3], Paint.Align.LEFT, textOffset - 3, regularFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = 40;
                addressElement.y = textBoxY + (addressBottom - textBoxY);
                addressElement.width = addressWidth;
                addressElement.height = (addressBottom - textBoxY);
                cardElements.put("Address_page1", addressElement);
            }
        }

        // Second-page content normally goes one page after the first. If an icon row has already
        // overflowed and moved activePage on, the content stays on that page instead of advancing
        // again.
        activePage = firstPageRow == activePage ? activePage + 1 : activePage;
        /******************************************************************* Page 2 ****************************************************************/

        //Logo
        imageRadius = 27;
        // The logo is loaded with its own default, cropped to an oval and centred at (170, 45).
        // With radius 27 it spans x 143 to 197 and y 18 to 72.
        final Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        profileDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        profileDrawable.setBounds(170 - imageRadius, 45 - imageRadius, imageRadius + 170, imageRadius + 45);
        addBitmap(profileDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 170 - imageRadius;
            // The logo region's y is its bottom edge (72).
            logoElement.y = imageRadius + 45;
            logoElement.height = logoElement.width = imageRadius * 2;
            cardElements.put("Logo_BarCode_page2", logoElement);
        }

        textBoxX = 102;
        // The company name starts 6 below the logo: 6 + 27 + 45 = 78.
        yPos = spacing * 2 + imageRadius + 45;
        textBoxY = yPos;
        textBoxWidth = 136;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            text = cardData.companyName.toUpperCase(Locale.ROOT);
            // The box spans x 102 to 238 and is centre-aligned, so the text centres on x=170, the
            // same as the logo. That is why the tap region's x is 170 minus half the measured
            // width.
            yPos = addText(textBoxX, textBoxY, textBoxWidth, text, palette[3], Paint.Align.CENTER, textOffset + 3, boldFont, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textOffset + 3, boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = 170 - companyWidth / 2;
                // This is 78 + (yPos - 78), which is yPos itself: the bottom edge of the company
                // name.
                companyElement.y = spacing * 2 + imageRadius + 45 + (yPos - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = (yPos - textBoxY);
                cardElements.put("CompanyName", companyElement);
            }
        }

        // The tag line starts from the company name's bottom edge, or from 78 when there is no
        // company name, passed through scaleThenOffset.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, yPos);
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[3], Paint.Align.CENTER, textOffset - 4, boldFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine, palette[3], Paint.Align.CENTER, textOffset - 4, boldFont, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = 170 - taglineWidth / 2;
                taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = (taglineBottom - textBoxY);
                cardElements.put("TagLine", taglineElement);
            }
        }

        // All collected tap regions are exported with the layout tag, after every block on both
        // pages has been placed.
        export("Horizontal", cardElements);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
        // The bitmap returned is the one created by init. The content drawn above is added to the
        // card by the calls made earlier.
        return waterMark;
    }
}
