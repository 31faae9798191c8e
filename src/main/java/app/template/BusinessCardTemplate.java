/*
 * Lays out and draws a two-page vertical business card on a 208 by 340 canvas. renderCard first
 * sets the shared layout state: margins, font size, typefaces, colour palette, corner effect and
 * gradients. It then places page-1 content (profile photo, name, designation, phone, email) and
 * page-2 content (logo, company name, tagline, address, website) through the inherited text and
 * image helpers. For each item with a non-empty link it records a CardElement under a fixed key,
 * and the whole map goes to export at the end. drawPage paints each page's background shapes from
 * the colours and gradients renderCard creates, so renderCard must run before any drawPage call.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;
import util.RenderRequest;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class BusinessCardTemplate extends CardRenderer {
    /**
     * Rounds path corners with a 41.6 radius; drawPage uses it on both the filled shapes and the
     * page-2 strokes.
     */
    public CornerPathEffect cornerEffect;
    /**
     * Set to 10 in renderCard; the name draws at 19 (+9), company at 15 (+5), tagline at 12 (+2),
     * and the other text at 10.
     */
    public int baseFontSize;
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    public CardData cardData;
    /**
     * Spans x from -124.8 to 41.6, so only its right end reaches the card; used for the circle on
     * the left edge of page 2.
     */
    public LinearGradient gradientLeft;
    /**
     * Index roles as used here: 0 and 1 are the gradient ends and stroke colour, 2 the page
     * background, 4 the page-2 text, and 5 the page-1 text and dots.
     */
    public int[] colors;
    /**
     * Reused: 52 for the profile photo (a 104-unit square), then 31 for the logo (62 units), so
     * its value depends on which stage ran last.
     */
    public int logoHalfSize;
    /**
     * Starts at the card's centre x 104 and ends at 270.4, past the right edge; within the card
     * only the first (208 - 104) / 166.4 = 0.625 of its span shows.
     */
    public LinearGradient gradientRight;
    /**
     * Runs across the full card width, from colors[1] at 10% to colors[0] at 90%.
     */
    public LinearGradient gradientTop;

    @Override
    public final void drawPage(final int pageNumber) {
        // The inherited paint keeps its shader, path effect and style between calls, so each page
        // starts from a reset paint.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.FILL);
        // Fills the whole 208 by 340 card with colors[2] before any page-specific shapes.
        canvas.drawRect(0.0F, 0.0F, 208.0F, 340.0F, paint);
        if (pageNumber == 1) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[5]);
            // Dot grid on the right edge
            for (int dotX = 176; dotX < 208; dotX += 7) {
                // Columns at x 176, 183, 190, 197 and 204 and rows at y 125 and 133 (141 fails the
                // bound), giving 10 dots of radius 1.872.
                for (int dotY = 125; dotY < 136.0F; dotY += 8) {
                    canvas.drawCircle(dotX, dotY, 1.872F, paint);
                }
            }
            paint.setStyle(Paint.Style.FILL);
            // One pale fill serves the half-hidden circle and both subpaths below; the corner
            // effect set next rounds their path corners.
            paint.setColor(Color.parseColor("#BFd8bccb"));
            paint.setStrokeWidth(3.0F);
            paint.setPathEffect(cornerEffect);
            // Centred on the left edge, so only the right half of the circle is visible.
            canvas.drawCircle(0.0F, 119.0F, 29.12F, paint);
            // Two closed subpaths, an upper-left wedge and a lower-left block, are collected in
            // one path and painted by the single drawPath that follows.
            path.reset();
            path.moveTo(0.0F, 98.6F);
            path.lineTo(20.8F, 112.2F);
            path.lineTo(72.8F, 112.2F);
            path.lineTo(124.8F, 47.6F);
            path.lineTo(124.8F, 47.6F);
            path.lineTo(0.0F, 47.6F);
            path.lineTo(0.0F, 47.6F);
            path.lineTo(0.0F, 98.6F);
            path.lineTo(0.0F, 98.6F);
            path.close();
            path.moveTo(0.0F, 251.6F);
            path.lineTo(35.36F, 248.2F);
            path.lineTo(52.0F, 285.6F);
            path.lineTo(76.96F, 289.0F);
            path.lineTo(97.76F, 289.0F);
            path.lineTo(114.4F, 316.2F);
            path.lineTo(112.32F, 340.0F);
            path.lineTo(112.32F, 340.0F);
            path.lineTo(0.0F, 340.0F);
            path.lineTo(0.0F, 340.0F);
            path.lineTo(0.0F, 251.6F);
            path.lineTo(0.0F, 251.6F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(colors[3]);
            // Once a shader is set, it supplies the fill colours. The band is drawn after the pale
            // wedge, so it covers the wedge where the wedge rises above the band's lower edge.
            paint.setShader(gradientTop);
            path.reset();
            path.moveTo(0.0F, 61.2F);
            path.lineTo(52.0F, 91.8F);
            path.lineTo(104.0F, 81.6F);
            path.lineTo(110.24F, 115.6F);
            path.lineTo(135.2F, 129.2F);
            path.lineTo(166.4F, 115.6F);
            path.lineTo(208.0F, 119.0F);
            path.lineTo(208.0F, 119.0F);
            path.lineTo(208.0F, 0.0F);
            path.lineTo(208.0F, 0.0F);
            path.lineTo(0.0F, 0.0F);
            path.lineTo(0.0F, 0.0F);
            path.lineTo(0.0F, 61.2F);
            path.lineTo(0.0F, 61.2F);
            path.close();
            canvas.drawPath(path, paint);
            // Clears the shader and corner effect so they do not carry into later drawing on the
            // shared paint.
            paint.reset();
            paint.setAntiAlias(true);
        }
        if (pageNumber == 2) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[5]);
            // Dot grid on the right edge
            for (int dotX = 176; dotX < 208; dotX += 7) {
                // Rows at y 81, 89, 97, 105 and 113 (121 exceeds 115.6) across the same 5 columns,
                // giving 25 dots.
                for (int dotY = 81; dotY < 115.6F; dotY += 8) {
                    canvas.drawCircle(dotX, dotY, 1.872F, paint);
                }
            }
            paint.setColor(Color.parseColor("#BFd8bccb"));
            paint.setPathEffect(cornerEffect);
            // Large pale circle centred near the top-left corner; most of it lies off the card.
            canvas.drawCircle(24.96F, 10.2F, 61.2F, paint);
            path.reset();
            path.moveTo(208.0F, 170.0F);
            path.lineTo(176.8F, 193.8F);
            path.lineTo(187.2F, 244.8F);
            path.lineTo(156.0F, 295.8F);
            path.lineTo(172.64F, 340.0F);
            path.lineTo(172.64F, 340.0F);
            path.lineTo(208.0F, 340.0F);
            path.lineTo(208.0F, 340.0F);
            path.lineTo(208.0F, 170.0F);
            path.lineTo(208.0F, 170.0F);
            path.close();
            canvas.drawPath(path, paint);
            // A second, different tint is used for the smaller left circle and the quad below it.
            paint.setColor(Color.parseColor("#c5bec9"));
            canvas.drawCircle(10.4F, 68.0F, 51.0F, paint);
            path.reset();
            path.moveTo(104.0F, 23.8F);
            path.lineTo(87.36F, 51.0F);
            path.lineTo(104.0F, 78.2F);
            path.lineTo(131.04F, 85.0F);
            path.lineTo(180.96F, 71.4F);
            path.lineTo(180.96F, 71.4F);
            path.lineTo(104.0F, 23.8F);
            path.lineTo(104.0F, 23.8F);
            path.close();
            canvas.drawPath(path, paint);
            // This band's left edge starts at x 104, the same x where gradientRight begins, so the
            // band starts at the gradient's first colour stop region.
            paint.setShader(gradientRight);
            path.reset();
            path.moveTo(104.0F, 0.0F);
            path.lineTo(97.76F, 44.2F);
            path.lineTo(139.36F, 78.2F);
            path.lineTo(176.8F, 68.0F);
            path.lineTo(208.0F, 88.4F);
            path.lineTo(208.0F, 88.4F);
            path.lineTo(208.0F, 0.0F);
            path.lineTo(208.0F, 0.0F);
            path.lineTo(104.0F, 0.0F);
            path.lineTo(104.0F, 0.0F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setShader(gradientLeft);
            // The circle covers x 0 to 51.36 on the card. The gradient passes x 0 at 75% of its
            // span, reaches its 0.9 stop at x 24.96, and CLAMP then holds colors[1] for the rest
            // of the circle.
            canvas.drawCircle(-16.64F, 102.0F, 68.0F, paint);
            // Stroke setup for a three-point line from the top edge and an arc near the left edge,
            // both in colors[0].
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(cornerEffect);
            paint.setStrokeWidth(1.6F);
            paint.setColor(colors[0]);
            path.reset();
            path.moveTo(58.24F, 0.0F);
            path.lineTo(60.32F, 13.6F);
            path.lineTo(70.72F, 27.2F);
            canvas.drawPath(path, paint);
            // The oval is centred at (-5.2, 235.2) with radii 26 and 31.2. The arc starts at 90
            // degrees and sweeps -130 degrees; with useCenter false, only the curve is stroked.
            canvas.drawArc(-31.2F, 204.0F, 20.8F, 266.4F, 90.0F, -130.0F, false, paint);
            paint.setStyle(Paint.Style.FILL);
            // Small filled dots sit close to the free end of the line (70.72, 27.2) and near the
            // arc's end.
            canvas.drawCircle(72.8F, 28.9F, 2.08F, paint);
            canvas.drawCircle(10.4F, 210.8F, 2.08F, paint);
            paint.reset();
            paint.setAntiAlias(true);
        }
    }

    /**
     * Draws an icon centred at x = 104 and, when link is non-empty, registers its region under key
     * with that link. iconSize is the icon box size; with iconSize = 20 the drawable is (int)(20 * 0.4) =
     * 8 and centred 10 below the top.
     */
    public final void addIconRegion(int y, int iconSize, final int resourceId, final int color, final String key, final String link, final LinkedHashMap<String, CardElement> elements) {
        // The icon's bottom includes a quarter of its size as a gap. For y = 300 and iconSize = 20
        // it is 300 + 20 + 5 = 325, which is below 340 - 5 = 335, so the icon stays at y 300. For
        // y = 312 it is 337, which moves the icon to the next page.
        int iconBottom = iconSize / 4 + (y + iconSize);
        int iconTop = this.margin;
        // Move the icon to the top of the next page when it would overflow this one
        if (iconBottom >= 340 - iconTop) {
            // On overflow the icon moves to the next page and keeps margin as its top, not y.
            activePage++;
        } else {
            iconTop = y;
        }
        int halfSize = iconSize / 2;
        // The drawable is always drawn, whether or not a link is given; only the region below
        // depends on the link.
        addDrawable(104, iconTop + halfSize, (int) (iconSize * 0.4), resourceId, color, Paint.Style.STROKE);
        if (link != null && !link.equalsIgnoreCase("")) {
            final CardElement iconElement = new CardElement();
            iconElement.link = link;
            // Read after any activePage++ so the region records the page the icon lands on.
            iconElement.page = activePage;
            // The region spans the full icon box horizontally, from 104 - iconSize / 2, and not
            // just the smaller drawable.
            iconElement.x = 104 - halfSize;
            iconElement.y = iconTop;
            iconElement.width = iconSize;
            // y is the top here, so the height is negated: y - height (iconTop + iconSize) is the
            // bottom. Elements that store the bottom as y use a positive height instead.
            iconElement.height = -iconSize;
            // Keys are fixed strings, so calling this again with the same key replaces the earlier
            // region.
            elements.put(key, iconElement);
        }
    }

    /**
     * Builds the bitmap through init at the card size, fills in layout and link regions, then
     * returns the same result object after export.
     */
    public final Bitmap renderCard(final Context context, final Activity activity, final boolean asBitmap, final boolean toFile, final RenderRequest renderRequest) {
        final Bitmap result = init(context, asBitmap, toFile, 208, 340);
        this.cardData = renderRequest.data;
        new RectF();
        // These layout fields are inherited. The later blocks overwrite textBoxX, textBoxY and
        // textBoxWidth before each use, so each block's placement depends only on values set above
        // it.
        this.spacing = 5;
        this.leftMargin = 20;
        this.margin = 5;
        this.textBoxY = 5;
        this.textBoxX = 20;
        this.textBoxWidth = 0;
        this.baseFontSize = 10;
        this.regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        // The bold face is derived from the Lato regular asset rather than loaded from a separate
        // file.
        this.boldTypeface = Typeface.create(this.regularTypeface, Typeface.BOLD);
        this.colors = new int[] { Color.parseColor("#36a3b5"), Color.parseColor("#e3468d"), Color.parseColor("#d9d9d9"),
                Color.parseColor("#c2c0ca"), Color.parseColor("#000000"), Color.parseColor("#FFFFFF") };
        this.cornerEffect = new CornerPathEffect(41.6F);
        new CornerPathEffect(4.16F);
        this.gradientTop = new LinearGradient(0.0F, 0.0F, 208.0F, 0.0F, new int[] { this.colors[1], this.colors[0] }, new float[] { 0.1F, 0.9F }, Shader.TileMode.CLAMP);
        this.gradientLeft = new LinearGradient(-124.8F, 0.0F, 41.6F, 0.0F, new int[] { this.colors[0], this.colors[1] }, new float[] { 0.1F, 0.9F }, Shader.TileMode.CLAMP);
        this.gradientRight = new LinearGradient(104.0F, 0.0F, 270.4F, 0.0F, new int[] { this.colors[0], this.colors[1] }, new float[] { 0.1F, 0.9F }, Shader.TileMode.CLAMP);
        // Remembers the starting page so the page-2 block can be forced onto the next page.
        final int startRow = activePage;
        // Insertion order is kept, so export receives the regions in the order the items were laid
        // out.
        final LinkedHashMap<String, CardElement> elements = new LinkedHashMap<String, CardElement>();

        // Page 1: profile picture
        this.logoHalfSize = 52;
        this.textBoxX = 104;
        this.textBoxY = 187;
        // Colour -1 is opaque white, matching Color.WHITE. Its radius of 5 / 2 + 52 = 54 is 2
        // units larger than the photo's half size, which leaves a white ring around the photo.
        addCircle(104, 187, this.spacing / 2 + 52, -1, Paint.Style.FILL, 0.0F);
        final BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), this.spacing / 2));
        // Centred at (104, 187) with half size 52, the bounds are x 52 to 156 and y 135 to 239.
        profileDrawable.setBounds(this.textBoxX - this.logoHalfSize, this.textBoxY - this.logoHalfSize, this.textBoxX + this.logoHalfSize, this.textBoxY + this.logoHalfSize);
        this.addBitmap(profileDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            final CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = this.textBoxX - this.logoHalfSize;
            // Stores the bottom (239) as y with a positive height of 104, the opposite convention
            // from the name region below.
            profileElement.y = this.textBoxY + this.logoHalfSize;
            profileElement.height = profileElement.width = this.logoHalfSize * 2;
            elements.put("Profile_pic_Page1", profileElement);
        }

        // Page 1: name and designation, centred vertically around y = 44
        this.textBoxX = 20;
        this.textBoxWidth = 166;
        this.textBoxY = 17;
        int nameHeight;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // The name's height includes one spacing gap so that the total matches the gap added
            // after the name is drawn.
            nameHeight = this.measureTextHeight(this.textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), this.colors[1], Paint.Align.CENTER, this.baseFontSize + 9, this.boldTypeface, 2) + this.spacing;
        } else {
            nameHeight = 0;
        }
        this.textBoxWidth = 145;
        final int headerHeight = cardData.designation != null && !cardData.designation.equalsIgnoreCase("")
                ? nameHeight + this.measureTextHeight(this.textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), this.colors[4], Paint.Align.CENTER, this.baseFontSize, this.regularTypeface, 2)
                : nameHeight;
        this.textBoxWidth = 166;
        // Centres the name and designation block on y 44. For example, a name of 22 plus the
        // 5-unit gap plus a designation of 12 gives 39, so the block starts at 44 - 19 = 25, the
        // designation at 52, and the block ends at 64.
        this.textBoxY = 44 - headerHeight / 2;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            final int nameTextHeight = this.measureTextHeight(this.textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), this.colors[1], Paint.Align.CENTER, this.baseFontSize + 9, this.boldTypeface, 2);
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), this.colors[5], Paint.Align.CENTER, this.baseFontSize + 9, this.boldTypeface, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                final int nameWidth = this.measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), this.colors[5], Paint.Align.CENTER, this.baseFontSize + 9, this.boldTypeface, this.textBoxWidth);
                final CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                // The text box centre is 166 / 2 + 20 = 103, so the region is centred on it; for a
                // width of 100, x is 53.
                nameElement.x = this.textBoxWidth / 2 + this.textBoxX - nameWidth / 2;
                nameElement.y = this.textBoxY;
                nameElement.width = nameWidth;
                nameElement.height = -nameTextHeight;
                elements.put("Name_Page1", nameElement);
            }
            // Advances past the name and one gap so the designation draws directly below it.
            this.textBoxY = this.textBoxY + nameTextHeight + this.spacing;
        }
        // The designation box runs from x 31 to 176, a narrower box with the same centre as the
        // name box (145 / 2 + 31 = 103).
        this.textBoxX = 31;
        this.textBoxWidth = 145;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            final int designationHeight = this.measureTextHeight(this.textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), this.colors[4], Paint.Align.CENTER, this.baseFontSize, this.regularTypeface, 2);
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), this.colors[5], Paint.Align.CENTER, this.baseFontSize, this.regularTypeface, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                final int designationWidth = this.measureTextWidth(cardData.designation.toUpperCase(Locale.ROOT), this.colors[4], Paint.Align.CENTER, this.baseFontSize, this.regularTypeface, this.textBoxWidth);
                final CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = this.textBoxWidth / 2 + this.textBoxX - designationWidth / 2;
                designationElement.y = this.textBoxY;
                designationElement.width = designationWidth;
                designationElement.height = -designationHeight;
                elements.put("Designation_Page1", designationElement);
            }
        }

        // Page 1: phone and email
        this.textBoxY = 251;
        this.textBoxX = 66;
        this.textBoxWidth = 120;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // The label is right-aligned in a 52-wide box starting at x 10, so it ends at x 62, 4
            // units left of the value at x 66.
            this.addText(10, this.textBoxY, 52, "Phone :", this.colors[5], Paint.Align.RIGHT, this.baseFontSize, this.regularTypeface, 1);
            final int phoneBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.contactNumber, this.colors[5], Paint.Align.LEFT, this.baseFontSize, this.regularTypeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                final int phoneWidth = this.measureTextWidth(cardData.contactNumber, this.colors[3], Paint.Align.LEFT, this.baseFontSize, this.regularTypeface, this.textBoxWidth);
                final CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = this.textBoxX;
                // Uses the value addText returns as the text's bottom; the region stores that
                // bottom as y with a positive height.
                final int height = phoneBottom - this.textBoxY;
                phoneElement.y = this.textBoxY + height;
                phoneElement.width = phoneWidth;
                phoneElement.height = height;
                elements.put("Phone_Page1", phoneElement);
            }
            // Only when a phone number exists does the email move down; otherwise it takes the
            // phone's slot at y 251.
            this.textBoxY = phoneBottom + this.spacing;
        }
        this.textBoxX = 66;
        this.textBoxWidth = 120;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            this.addText(10, this.textBoxY, 52, "Email :", this.colors[5], Paint.Align.RIGHT, this.baseFontSize, this.regularTypeface, 1);
            final int emailBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.email, this.colors[5], Paint.Align.LEFT, this.baseFontSize, this.regularTypeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                final int emailWidth = this.measureTextWidth(cardData.email, this.colors[3], Paint.Align.LEFT, this.baseFontSize, this.regularTypeface, this.textBoxWidth);
                final CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = this.textBoxX;
                final int height = emailBottom - this.textBoxY;
                emailElement.y = this.textBoxY + height;
                emailElement.width = emailWidth;
                emailElement.height = height;
                elements.put("Email_Page1", emailElement);
            }
        }
        // If page-1 layout already advanced activePage, no further page is added; otherwise this
        // bumps it so page-2 content lands on the next page.
        if (activePage == startRow) {
            ++activePage;
        }

        // Page 2: logo, company name and tagline, centred vertically around y = 163
        this.textBoxWidth = 166;
        int companyHeight;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            companyHeight = this.measureTextHeight(this.textBoxWidth, cardData.companyName, this.colors[4], Paint.Align.CENTER, this.baseFontSize + 5, this.boldTypeface, 2);
        } else {
            companyHeight = 0;
        }
        final int companyBlockHeight = cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")
                ? companyHeight + this.measureTextHeight(this.textBoxWidth, cardData.tagLine, this.colors[4], Paint.Align.CENTER, this.baseFontSize + 2, this.regularTypeface, 2)
                : companyHeight;
        this.logoHalfSize = 31;
        this.textBoxX = 104;
        // Centres the logo and text block near y 163. For company and tagline heights totalling
        // 35, this gives 163 - (35 + 31) / 2 = 130 as the logo centre. The logo then spans y 99 to
        // 161, and the text starts at 130 + 31 + 5 = 166.
        this.textBoxY = 163 - (companyBlockHeight + 31) / 2;
        final BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0));
        logoDrawable.setBounds(this.textBoxX - this.logoHalfSize, this.textBoxY - this.logoHalfSize, this.textBoxX + this.logoHalfSize, this.textBoxY + this.logoHalfSize);
        this.addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            final CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = this.textBoxX - this.logoHalfSize;
            // Like the profile photo, stores the bottom as y with a positive height of 62.
            logoElement.y = this.textBoxY + this.logoHalfSize;
            logoElement.height = logoElement.width = this.logoHalfSize * 2;
            elements.put("Logo_Page2", logoElement);
        }
        this.textBoxX = 20;
        this.textBoxY = this.textBoxY + this.logoHalfSize + this.spacing;
        this.textBoxWidth = 166;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            final int companyBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.companyName, this.colors[4], Paint.Align.CENTER, this.baseFontSize + 5, this.boldTypeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                final int companyWidth = this.measureTextWidth(cardData.companyName, this.colors[3], Paint.Align.CENTER, this.baseFontSize + 5, this.boldTypeface, this.textBoxWidth);
                final CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                // Centres the region on x 103 using the measured width; the height is the drawn
                // text's extent from its top to the bottom that addText returns.
                companyElement.x = this.textBoxWidth / 2 + this.textBoxX - companyWidth / 2;
                final int height = companyBottom - this.textBoxY;
                companyElement.y = this.textBoxY + height;
                companyElement.width = companyWidth;
                companyElement.height = height;
                elements.put("CompanyName_Page2", companyElement);
            }
            // With no company name, the tagline starts right after the logo gap.
            this.textBoxY = companyBottom + this.spacing;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            final int taglineBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.tagLine, this.colors[4], Paint.Align.CENTER, this.baseFontSize + 2, this.regularTypeface, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                final int taglineWidth = this.measureTextWidth(cardData.tagLine, this.colors[3], Paint.Align.CENTER, this.baseFontSize + 2, this.regularTypeface, this.textBoxWidth);
                final CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = this.textBoxWidth / 2 + this.textBoxX - taglineWidth / 2;
                final int height = taglineBottom - this.textBoxY;
                taglineElement.y = this.textBoxY + height;
                taglineElement.width = taglineWidth;
                taglineElement.height = height;
                elements.put("TagLine_Page2", taglineElement);
            }
        }

        // Page 2: address and website, anchored to the bottom of the card
        this.textBoxX = 31;
        this.textBoxWidth = 145;
        int addressHeight;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            addressHeight = this.measureTextHeight(this.textBoxWidth, cardData.address, this.colors[3], Paint.Align.CENTER, this.baseFontSize, this.regularTypeface, 2);
        } else {
            addressHeight = 0;
        }
        // Anchors the block to the card bottom. For an address of 24 and a website of 12, the
        // start is 329 - 36 - 50 = 243, with spacing * 10 reserving 50 extra units above the
        // bottom.
        this.textBoxY = 329 - (cardData.website != null && !cardData.website.equalsIgnoreCase("")
                ? addressHeight + this.measureTextHeight(this.textBoxWidth, cardData.website, this.colors[3], Paint.Align.CENTER, this.baseFontSize, this.regularTypeface, 2)
                : addressHeight) - this.spacing * 10;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            final int addressTextHeight = this.measureTextHeight(this.textBoxWidth, cardData.address, this.colors[3], Paint.Align.CENTER, this.baseFontSize, this.regularTypeface, 2);
            // The icon region is registered only when addressKey is non-empty, because it is
            // passed as link.
            this.addIconRegion(this.textBoxY, this.spacing * 4, R.drawable.new_location, this.colors[0], "Location_icon_Page2", cardData.addressLink, elements);
            this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 9, 2, this.textBoxY);
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.address, this.colors[4], Paint.Align.CENTER, this.baseFontSize, this.regularTypeface, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                final int addressWidth = this.measureTextWidth(cardData.address, this.colors[3], Paint.Align.CENTER, this.baseFontSize, this.regularTypeface, this.textBoxWidth);
                final CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = this.textBoxWidth / 2 + this.textBoxX - addressWidth / 2;
                // Here y is the text's top, so the height is stored negated, as for the name and
                // designation.
                addressElement.y = this.textBoxY;
                addressElement.width = addressWidth;
                addressElement.height = -addressTextHeight;
                elements.put("Address_page2", addressElement);
            }
            // Moves past the address and one gap so the website's icon and text follow below it.
            this.textBoxY = this.textBoxY + addressTextHeight + this.spacing;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            final int websiteHeight = this.measureTextHeight(this.textBoxWidth, cardData.website, this.colors[3], Paint.Align.CENTER, this.baseFontSize, this.regularTypeface, 2);
            // Uses the same 20-unit icon box as the address. A region is registered only when
            // websiteLink is non-empty, and an overflowing icon moves activePage before the
            // website region reads it.
            this.addIconRegion(this.textBoxY, this.spacing * 4, R.drawable.new_website, this.colors[0], "Website_icon_Page2", cardData.websiteLink, elements);
            this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 9, 2, this.textBoxY);
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.website, this.colors[4], Paint.Align.CENTER, this.baseFontSize, this.regularTypeface, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                final int websiteWidth = this.measureTextWidth(cardData.website, this.colors[3], Paint.Align.CENTER, this.baseFontSize, this.regularTypeface, this.textBoxWidth);
                final CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = this.textBoxWidth / 2 + this.textBoxX - websiteWidth / 2;
                websiteElement.y = this.textBoxY;
                websiteElement.width = websiteWidth;
                websiteElement.height = -websiteHeight;
                elements.put("Website_page2", websiteElement);
            }
        }
        // Passes every collected link region, keyed by item and page, to the inherited export
        // under the layout name "Vertical".
        export("Vertical", elements);
        return result;
    }
}
