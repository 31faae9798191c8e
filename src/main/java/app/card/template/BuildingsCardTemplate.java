/*
 * Draws one business-card design at 340 by 208 in two passes. createDetailsBitmap gets the bitmap
 * from init, sets the spacing, the fonts, the 13-colour palette, the corner effects and the
 * gradients, then places the profile photo, the name band, the logo, the company, the tagline and
 * four contact rows. It records a CardElement for each item that has a link and hands the ordered
 * map to export. drawPage paints the background for layout 1 or 2, with drawRings adding
 * concentric discs around a centre. Within this class palette and backgroundGradient are assigned
 * only in createDetailsBitmap, so drawPage and drawRings depend on it having run first.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

/**
 * Draws through the inherited canvas, paint, path and context, and the layout fields spacing,
 * margin and activePage. textBoxX, textBoxY and textBoxWidth act as a moving cursor that each
 * block resets.
 */
public final class BuildingsCardTemplate extends CardRenderer {

    /**
     * Corner radii are fixed in createDetailsBitmap from spacing 3: XLarge 18, Large 12, Medium 9
     * and Small 7.5.
     */
    public CornerPathEffect cornerRadiusXLarge;
    public CornerPathEffect cornerRadiusLarge;
    public CornerPathEffect cornerRadiusMedium;
    public CornerPathEffect cornerRadiusSmall;

    /**
     * Holds entries 0 to 12. Entries 0 and 1 feed the background gradient, 2 and 3 the name band,
     * 4 the black frames, 5 to 10 the rings, 11 the white text and icons, and 12 the see-through
     * panel.
     */
    public int[] palette;
    public Typeface font;

    /**
     * Runs horizontally across the card and is reused both as the page fill and as the frame
     * stroke in layout 2.
     */
    public LinearGradient backgroundGradient;
    /**
     * Replaced on every drawRings call, so it always matches the centre of the last ring set
     * drawn.
     */
    public SweepGradient ringGradient;

    /**
     * Written by drawPage and by the logo block, so their values depend on which ran last.
     */
    public float centerX;
    public float centerY;
    public float inset;

    /**
     * Start mark for timing, reset at the start of each drawPage and createDetailsBitmap run.
     */
    public long startTime;
    public long elapsedTime;

    public CardData cardData;

    /**
     * Base from which every text call derives its size argument: 18 for the name, 7 for the
     * designation, 12 for the company, 8 for the tagline and 9 for the contact rows.
     */
    public int baseY;
    // Half size of the profile and logo images
    public int r;

    /**
     * Receives the result of the latest text call. In the designation step it holds a measured
     * height, not a bottom y.
     */
    public int textBottom;

    /**
     * Any targetPage other than 1 or 2 draws nothing, but still resets the paint and logs the
     * elapsed time.
     */
    @Override
    public final void drawPage(int targetPage) {

        startTime = System.currentTimeMillis();

        int layoutIndex = targetPage;

        if (layoutIndex == 1) {
            // With spacing at 3 the stroke is 0.75, and FILL_AND_STROKE pushes the edge 0.375 past
            // the full-card rectangle.
            paint.setStrokeWidth(spacing / 4.0f);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setShader(backgroundGradient);
            canvas.drawRect(0, 0, 340, 208, paint);

            // Clears the gradient shader so that the ring and box colours below are not overridden
            // by it.
            paint.reset();
            paint.setAntiAlias(true);

            // Stores the ring geometry in the fields with the same values passed to drawRings on
            // the next line.
            centerX = 231.2f;
            centerY = 104;
            inset = 93.6f;

            drawRings(231.2f, 104, 93.6f, canvas);

            paint.setPathEffect(cornerRadiusLarge);
            paint.setStyle(Paint.Style.FILL);

            paint.setPathEffect(cornerRadiusMedium);
            paint.setColor(palette[4]);
            path.reset();
            // Black rounded box 90.1 wide and 24.96 tall in the top-left corner.
            path.moveTo(31.45f, 8.32f);
            path.lineTo(121.55f, 8.32f);
            path.lineTo(121.55f, 33.28f);
            path.lineTo(31.45f, 33.28f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setPathEffect(cornerRadiusSmall);
            paint.setColor(palette[1]);
            path.reset();
            // Light box inset by 2.08 on every side of the black one, leaving a 2.08 black border
            // around it.
            path.moveTo(33.53f, 10.4f);
            path.lineTo(119.47f, 10.4f);
            path.lineTo(119.47f, 31.2f);
            path.lineTo(33.53f, 31.2f);
            path.close();
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);

            paint.setPathEffect(cornerRadiusSmall);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(palette[4]);
            // A black box centred close to (231.2, 104). It is slightly larger than the 201 to 261
            // by 84 to 124 bounds the profile photo gets, leaving an edge of 1.25 to 1.6 units
            // around that area.
            canvas.drawRect(199.41f, 82.75f, 262.65f, 125.25f, paint);
            paint.reset();
            paint.setAntiAlias(true);
        }
        if (layoutIndex == 2) {

            paint.reset();
            paint.setAntiAlias(true);

            // Same full-card gradient fill as layout 1, with the paint reset first because layout
            // 1 is not run before it.
            paint.setStrokeWidth(spacing / 4.0f);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setShader(backgroundGradient);
            canvas.drawRect(0, 0, 340, 208, paint);

            paint.reset();
            paint.setAntiAlias(true);

            // Places the ring set 31.2 in from the bottom-right corner at (298.6, 166.6), the same
            // centre the logo block uses.
            inset = 31.2f;
            centerX = 329.8f - inset;
            centerY = 197.8f - inset;

            drawRings(centerX, centerY, inset, canvas);

            // The buildings image fills x 10 to 257 and y 10 to 198. The right edge is the ring's
            // left edge 267.4 less 10, truncated.
            Drawable image = context.getResources().getDrawable(R.drawable.buildings);
            image.setBounds(10, 10, (int) (centerX - inset - 10), 208 - 10);
            image.draw(canvas);

            paint.setShader(backgroundGradient);

            // Draws a 5.1-wide gradient frame with 18-unit rounded corners from 6.8 to 261 across
            // and 6.8 to 201.2 down, framing the image.
            paint.setPathEffect(cornerRadiusXLarge);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) 5.1);
            canvas.drawRect((float) 6.8, (float) 6.8, (int) (centerX - inset - 6), (float) 201.2, paint);

            paint.reset();
            paint.setAntiAlias(true);
            TemplateHelpers.setCornerRadius(0, paint);
            // Entry 12 has alpha 0xCC, so this panel (x 95.2 to 250, y 60 to 194.4) lets the image
            // show through. It sits behind the contact rows at x 117 and y 79 to 176.
            paint.setColor(palette[12]);
            canvas.drawRect(95.2f, 60.00f, (int) (centerX - inset - 17), 97.20f * 2, paint);

        }

        // Leaves a reset, antialiased paint for whatever draws next, whichever layout ran.
        paint.reset();
        paint.setAntiAlias(true);

        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");


    }

    /**
     * Paints eight filled discs from largest to smallest. Each one covers the middle of the last,
     * so only an outer band of each stays visible.
     */
    public final void drawRings(float cx, float cy, float rMax, Canvas canvas) {
        // Colours alternate in pairs, and the sweep runs them evenly around the circle from entry
        // 5 back to entry 5. The bands repeat twice per turn with no seam at the start angle.
        final int[] ringColors = new int[8];
        ringColors[0] = palette[5];
        ringColors[1] = palette[6];
        ringColors[2] = palette[6];
        ringColors[3] = palette[5];
        ringColors[4] = palette[5];
        ringColors[5] = palette[6];
        ringColors[6] = palette[6];
        ringColors[7] = palette[5];
        ringGradient = new SweepGradient(cx, cy, ringColors, null);

        // At this point the paint carries whatever style the caller left. Layout 1 has just reset
        // it, so the disc is filled.
        paint.setShader(ringGradient);
        canvas.drawCircle(cx, cy, rMax, paint);


        // This local spacing hides the inherited field and truncates rMax. With 93.6 the rings use
        // 93, so 95 percent is 88.35, while the outer disc keeps the full 93.6.
        final int spacing = (int) rMax;
        {
            // The reset drops the shader so that setColor takes effect. The later setShader
            // switches the next disc back to the sweep gradient.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(palette[8]);
            canvas.drawCircle(cx, cy, spacing * 95 / 100.0f, paint);
            paint.setShader(ringGradient);
            canvas.drawCircle(cx, cy, spacing * 85 / 100.0f, paint);
        }

        {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(palette[7]);
            // For rMax 93.6 this leaves a palette 7 ring from 75.33 to 73.47, then a palette 8
            // ring down to 73.005, then a gradient band down to 69.75.
            canvas.drawCircle(cx, cy, spacing * 81 / 100.0f, paint);
            paint.setColor(palette[8]);
            canvas.drawCircle(cx, cy, spacing * 79 / 100.0f, paint);
            paint.setShader(ringGradient);
            canvas.drawCircle(cx, cy, spacing * 78.5f / 100.0f, paint);
        }

        {
            paint.reset();
            paint.setAntiAlias(true);
            // Last two discs: palette 9 from 69.75 down to 55.8, then a solid palette 10 centre of
            // radius 55.8.
            paint.setColor(palette[9]);
            canvas.drawCircle(cx, cy, spacing * 75 / 100.0f, paint);
            paint.setColor(palette[10]);
            canvas.drawCircle(cx, cy, spacing * 60 / 100.0f, paint);
        }
    }

    /**
     * Callers pass the row's y as x, so the page check and the link box both work from that row.
     * The first draw uses 105 and 8 rather than the alpha and imageSize parameters.
     */
    public final void addIconItem(int alpha, int x, int imageSize, int image, String captionKey, String caption, LinkedHashMap<String, CardElement> captionList) {
        // Move to the next page when the icon would reach the right edge
        if (x + 12 >= 340 - margin) {
            // With margin 1 this needs x of at least 327. The four rows at 79 to 176 never reach
            // it.
            activePage++;
            x = margin;
        }
        // The icon is drawn before the caption check, so a row without a link still gets its icon.
        addDrawable(105, x, 8, image, palette[11], Paint.Style.STROKE);
        if (caption == null || caption.equalsIgnoreCase("")) {
            return;
        }
        // The link area is a 20 by 20 box at x 95, with y 10 below the row: row 79 gives y 89.
        // Putting a key that already exists replaces the earlier element but keeps its place in
        // the map's order.
        CardElement ce = new CardElement();
        ce.link = caption;
        ce.page = activePage;
        ce.x = 95;
        ce.y = x + 10;
        ce.width = 20;
        ce.height = 20;
        captionList.put(captionKey, ce);
    }

    /**
     * Steps run in a fixed order: template constants, palette, effects and gradients first, then
     * the profile, the name, the logo, the company, the tagline and the contact rows. Each block
     * reads constants set earlier and resets the textBox cursor it uses.
     */
    public final Bitmap createDetailsBitmap(Context context, Activity activity, boolean shouldScaleBitmaps, boolean mRecreateBitmaps, RenderRequest request) {
        Bitmap pageBitmap = init(context, shouldScaleBitmaps, mRecreateBitmaps, 340, 208);
        // The cast throws ClassCastException if request.data holds any other type.
        cardData = (CardData) request.data;

        // Template Properties

        spacing = 3;
        // Spacing 3 sets the corner radii below and the gaps in the name band and between text
        // lines. Integer halving makes spacing / 2 equal 1.
        left = 12;
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;

        font = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
        Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans-SemiBold.ttf");
        Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
        Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");

        baseY = 12;

        // Colour strings use the #RRGGBB form except the last, whose extra leading byte is alpha.
        palette = new int[]{
                Color.parseColor("#666a6d"),
                Color.parseColor("#dededc"),
                Color.parseColor("#4c4c4c"),
                Color.parseColor("#b0b2b1"),
                Color.parseColor("#000000"),
                Color.parseColor("#aaaaa8"),

                Color.parseColor("#e4e3e1"),
                Color.parseColor("#777775"),
                Color.parseColor("#d3d2d0"),

                Color.parseColor("#d8d9d7"),
                Color.parseColor("#9c9f9d"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#CC5c9fb3")
        };
        cornerRadiusLarge = new CornerPathEffect(spacing * 4);
        cornerRadiusMedium = new CornerPathEffect(spacing * 3);
        cornerRadiusSmall = new CornerPathEffect(spacing * 2.5f);
        cornerRadiusXLarge = new CornerPathEffect(spacing * 6);

        // Goes from entry 0 at x 0 to entry 1 at x 170 and back to entry 0 at x 340. MIRROR only
        // matters beyond that span.
        backgroundGradient = new LinearGradient(0, 104, 340, 104, new int[]{
                palette[0], palette[1], palette[0],
        }, new float[]{
                0.0f, 0.5f, 1.0f,
        }, Shader.TileMode.MIRROR);

        centerX = 231.2f;
        centerY = 104;
        // Builds the same sweep as drawRings for the layout 1 centre, so ringGradient has a value
        // before drawPage first calls drawRings.
        final int[] ringColors = new int[8];
        ringColors[0] = palette[5];
        ringColors[1] = palette[6];
        ringColors[2] = palette[6];
        ringColors[3] = palette[5];
        ringColors[4] = palette[5];
        ringColors[5] = palette[6];
        ringColors[6] = palette[6];
        ringColors[7] = palette[5];
        ringGradient = new SweepGradient(centerX, centerY, ringColors, null);
        startTime = System.currentTimeMillis();

        // Snapshot of the page before the name block, used later to decide whether to move to the
        // next page.
        int currentPage = activePage;
        String text;

        // Insertion order is kept, so export receives the link areas in the order the blocks add
        // them.
        LinkedHashMap<String, CardElement> captionList = new LinkedHashMap<String, CardElement>();

        // Profile Image
        {
            // textBoxX holds the photo's horizontal centre here.
            textBoxX = 231;
            // With r 20, boundOffset is 30, so the photo is drawn 60 wide and 40 tall (x 201 to
            // 261, y 84 to 124), centred on (231, 104).
            r = 20;

            Bitmap photoImage = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);

            // The second value passed is spacing * 15, which is 45.
            photoImage = CardRenderer.cropRoundRect(photoImage, 0, spacing * 15);


            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), photoImage);
            int boundOffset = r * 3 / 2;
            bitmapDrawable.setBounds(textBoxX - boundOffset, 104 - r, boundOffset + textBoxX, r + 104);
            addBitmap(bitmapDrawable);
            text = cardData.profilePhotoPathLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                CardElement ce = new CardElement();
                ce.link = cardData.profilePhotoPathLink;
                ce.page = activePage;
                // The link box starts at x 211 with y at the photo's bottom edge 124, 40 units
                // square.
                ce.x = 231 - r;
                ce.y = r + 104;
                ce.height = ce.width = r * 2;
                captionList.put("Profile_page1", ce);
            }
        }

        //Name, designation
        {
            textBoxX = 5;
            // textBoxY holds the bottom of the name band here (y 197), textBoxX the left x of the
            // text and textBoxWidth its width.
            textBoxY = 197;
            textBoxWidth = 125;

            // Derives a bold face from the current font. Later calls switch it between bold and
            // normal the same way.
            font = Typeface.create(font, Typeface.BOLD);

            String firstText = cardData.fullName;
            int firstHeight = 0;

            if (firstText != null && !firstText.equalsIgnoreCase("")) {
                // Heights stay 0 for an empty or null name or designation, so the band shrinks to
                // the entries present.
                firstHeight = measureTextHeight(textBoxWidth, cardData.fullName, palette[11], Paint.Align.RIGHT, baseY + 6, font, 2);
            }

            font = Typeface.create(font, Typeface.NORMAL);

            String secondText = cardData.designation;
            int secondHeight = 0;

            if (secondText != null && !secondText.equalsIgnoreCase("")) {
                secondHeight = measureTextHeight(textBoxWidth, cardData.designation, palette[11], Paint.Align.RIGHT, baseY - 5, font, 2);
            }

            // The band is only added when at least one of the two texts is present. Both paths use
            // cornerRadiusLarge, which rounds the 12-unit corners.
            if ((cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) || (cardData.designation != null && !cardData.designation.equalsIgnoreCase(""))) {
                // Band behind the name and designation
                Path outerPath = TemplateHelpers.newPath();

                outerPath.moveTo(0, (textBoxY - spacing / 2.0f));
                TemplateHelpers.lineToVerticalReversed(spacing, 2.0f, textBoxY, outerPath, 137.7f);
                // The outer band's top is textBoxY less both heights less spacing: heights 20 and
                // 12 give 197 - 20 - 12 - 3 = 162. It spans x 0 to 137.7 in palette 3.
                outerPath.lineTo(137.7f, textBoxY - firstHeight - secondHeight - spacing);
                outerPath.lineTo(0, textBoxY - firstHeight - secondHeight - spacing);
                addPath(outerPath, palette[3], Paint.Style.FILL, 0, cornerRadiusLarge, null, null);


                // The inner path reaches x 136 in palette 2, so a 1.7-wide strip of the outer band
                // shows along its right side.
                Path innerPath = TemplateHelpers.newPath();

                innerPath.moveTo(0, (textBoxY - spacing / 4.0f));
                TemplateHelpers.lineToVerticalReversed(spacing, 4.0f, textBoxY, innerPath, 136.0f);
                TemplateHelpers.lineToVerticalReversed(spacing, 4.0f, textBoxY - firstHeight - secondHeight - spacing, innerPath, 136.0f);
                TemplateHelpers.lineToVerticalReversed(spacing, 4.0f, textBoxY - firstHeight - secondHeight - spacing, innerPath, 0);
                addPath(innerPath, palette[2], Paint.Style.FILL, 0, cornerRadiusLarge, null, null);


                paint.reset();
                paint.setAntiAlias(true);

            }


            // Moves textBoxY from the band's bottom edge up to the top of the text block: with
            // heights 20 and 12, 197 - 20 - 12 - 3 - 0.75 = 161.25, truncated to 161.
            textBoxY = (int) (textBoxY - firstHeight - secondHeight - spacing - spacing / 4.0f);

            font = Typeface.create(font, Typeface.BOLD);

            text = cardData.fullName;
            if (text != null && !text.equalsIgnoreCase("")) {

                measureTextHeight(textBoxWidth, cardData.fullName, palette[11], Paint.Align.RIGHT, baseY + 6, font, 2);

                // addText returns the bottom y of the drawn name, which sets the link's height and
                // the next line's top.
                int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, palette[11], Paint.Align.RIGHT, baseY + 6, font, 2);
                text = cardData.fullNameLink;
                if (text != null && !text.equalsIgnoreCase("")) {
                    int nameWidth = measureTextWidth(cardData.fullName, palette[11], Paint.Align.RIGHT, baseY + 6, font, textBoxWidth);
                    CardElement ce = new CardElement();
                    ce.link = cardData.fullNameLink;
                    ce.page = activePage;
                    // The text is right-aligned in the box from 5 to 130, so the link starts at
                    // 130 minus the measured width: width 80 gives x 50. Unlike the centred and
                    // left-aligned links later, y here is the bottom and the height is positive.
                    ce.x = textBoxX + textBoxWidth - nameWidth;
                    ce.y = nameBottom;
                    ce.width = nameWidth;
                    ce.height = nameBottom - textBoxY;
                    captionList.put("Name", ce);
                }
                // Integer division makes the gap 1 unit, so the designation starts one below the
                // name.
                textBoxY = nameBottom + spacing / 2;
            }

            // If the name step moved activePage, the snapshot follows it, so that change does not
            // stop the advance at the end of this block.
            if (currentPage != activePage) {
                currentPage = activePage;
            }

            font = Typeface.create(font, Typeface.NORMAL);
            text = cardData.designation;
            if (text != null && !text.equalsIgnoreCase("")) {
                textBottom = measureTextHeight(textBoxWidth, cardData.designation, palette[11], Paint.Align.RIGHT, baseY - 5, font, 2);

                int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[11], Paint.Align.RIGHT, baseY - 5, font, 2);

                text = cardData.designationLink;
                if (text != null && !text.equalsIgnoreCase("")) {
                    int designationWidth = measureTextWidth(cardData.designation, palette[11], Paint.Align.RIGHT, baseY - 5, font, textBoxWidth);
                    CardElement ce = new CardElement();
                    ce.link = cardData.designationLink;
                    ce.page = activePage;
                    ce.x = textBoxX + textBoxWidth - designationWidth;
                    ce.y = designationBottom;
                    ce.width = designationWidth;
                    ce.height = designationBottom - textBoxY;
                    captionList.put("Designation", ce);
                }
            }

            // Moves to the next page only when the designation step left activePage unchanged.
            // Everything after this block is recorded one page further on, and the map keys say
            // page 2.
            if (currentPage == activePage) {
                activePage++;
            }
        }

        //Logo
        {
            // Logo centre (298.6, 166.6) matches the layout 2 ring centre. With r 20, truncation
            // gives bounds 278 to 318 across and 146 to 186 down.
            r = 20;
            centerX = 298.59998f;
            centerY = 166.6f;

            Bitmap logoImage = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);

            logoImage = CardRenderer.cropOval(logoImage, 0);


            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), logoImage);
            // Each bound is cast to int on its own, so 278.6 becomes 278 and 318.6 becomes 318.
            bitmapDrawable.setBounds((int) (centerX - r), (int) (centerY - r), (int) (centerX + r), (int) (centerY + r));
            addBitmap(bitmapDrawable);

            text = cardData.logoPhotoPathLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                CardElement ce = new CardElement();
                ce.link = cardData.logoPhotoPathLink;
                ce.page = activePage;
                // The link box is 40 square from x 278, with y at the bottom edge 186.
                ce.x = (int) (centerX - r);
                ce.y = (int) (centerY + r);
                ce.height = ce.width = r * 2;
                captionList.put("Logo_page2", ce);
            }
        }

        // Company, TagLine
        {
            // Company and tagline are centred in the box from 17 to 251, starting at y 15, and
            // both are drawn in upper case.
            textBoxX = 17;
            textBoxWidth = 234;
            textBoxY = 15;

            text = cardData.companyName;

            if (text != null && !text.equalsIgnoreCase("")) {

                int companyHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[11], Paint.Align.CENTER, baseY, font, 1);

                textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[11], Paint.Align.CENTER, baseY, font, 1);

                text = cardData.companyNameLink;
                if (text != null && !text.equalsIgnoreCase("")) {
                    int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[11], Paint.Align.CENTER, baseY, font, textBoxWidth);
                    CardElement ce = new CardElement();
                    ce.link = cardData.companyNameLink;
                    ce.page = activePage;
                    // The link is centred on x 134: width 100 gives x 84.
                    ce.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
                    ce.y = textBoxY;
                    ce.width = companyWidth;
                    // Height is stored negative, as for every text caption here, with y at textBoxY.
                    ce.height = -companyHeight;
                    captionList.put("CompanyName_page2", ce);
                }
                // The tagline starts 1 below the company's bottom, or at 15 when there is no
                // company name.
                textBoxY = textBottom + spacing / 2;
            }

            text = cardData.tagLine;
            if (text != null && !text.equalsIgnoreCase("")) {
                // The tagline uses the last argument 2, while the company uses 1.
                int tagLineHeight = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[11], Paint.Align.CENTER, baseY - 4, font, 2);

                addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[11], Paint.Align.CENTER, baseY - 4, font, 2);
                text = cardData.tagLineLink;
                if (text != null && !text.equalsIgnoreCase("")) {
                    int tagLineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[11], Paint.Align.CENTER, baseY - 4, font, textBoxWidth);
                    CardElement ce = new CardElement();
                    ce.link = cardData.tagLineLink;
                    ce.page = activePage;
                    ce.x = textBoxWidth / 2 + textBoxX - tagLineWidth / 2;
                    ce.y = textBoxY;
                    ce.width = tagLineWidth;
                    ce.height = -tagLineHeight;

                    captionList.put("TagLine_page2", ce);
                }
            }
        }

        // Text Value
        {
            // Rows sit at y 79, 111, 144 and 176; textBoxX is the left edge of the text and
            // textBoxWidth its width.
            textBoxY = 79;
            // Every row's text starts at x 117, clear of the icon column at 105, and is 129 wide.
            textBoxX = 117;
            textBoxWidth = 129;

            text = cardData.contactNumber;
            if (text != null && !text.equalsIgnoreCase("")) {
                int textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[11], Paint.Align.LEFT, baseY - 3, font, 2);
                // Draws the icon and records the icon's own link, keyed apart from the text link
                // below.
                addIconItem(105, textBoxY, 10, R.drawable.new_phone, "Contact_icon_page2", cardData.contactNumberLink, captionList);
                // Shifts the text up by half its height so it sits centred on the icon row at
                // textBoxY.
                textBottom = addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.contactNumber, palette[11], Paint.Align.LEFT, baseY - 3, font, 2);
                text = cardData.contactNumberLink;
                if (text != null && !text.equalsIgnoreCase("")) {
                    int textWidth = measureTextWidth(cardData.contactNumber, palette[11], Paint.Align.LEFT, baseY - 3, font, textBoxWidth);
                    CardElement ce = new CardElement();
                    ce.link = cardData.contactNumberLink;
                    ce.page = activePage;
                    ce.x = textBoxX;
                    // Same raised y as the drawn text, with the height stored negative as in the
                    // other centred and left-aligned links.
                    ce.y = textBoxY - (textHeight / 2);
                    ce.width = textWidth;
                    ce.height = -textHeight;
                    captionList.put("Contact_Page2", ce);
                }
            }

            // Rows sit at fixed heights, so a missing field leaves a gap instead of moving the
            // rows below it up.
            textBoxY = 111;

            text = cardData.email;
            if (text != null && !text.equalsIgnoreCase("")) {
                int textHeight = measureTextHeight(textBoxWidth, cardData.email, palette[11], Paint.Align.LEFT, baseY - 3, font, 2);
                addIconItem(105, textBoxY, 10, R.drawable.new_email, "Email_icon_page2", cardData.emailLink, captionList);
                textBottom = addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.email, palette[11], Paint.Align.LEFT, baseY - 3, font, 2);
                text = cardData.emailLink;
                if (text != null && !text.equalsIgnoreCase("")) {
                    int textWidth = measureTextWidth(cardData.email, palette[11], Paint.Align.LEFT, baseY - 3, font, textBoxWidth);
                    CardElement ce = new CardElement();
                    ce.link = cardData.emailLink;
                    ce.page = activePage;
                    ce.x = textBoxX;
                    ce.y = textBoxY - (textHeight / 2);
                    ce.width = textWidth;
                    ce.height = -textHeight;
                    captionList.put("Email_Page2", ce);
                }
            }

            textBoxY = 144;

            text = cardData.address;
            if (text != null && !text.equalsIgnoreCase("")) {
                int textHeight = measureTextHeight(textBoxWidth, cardData.address, palette[11], Paint.Align.LEFT, baseY - 3, font, 2);
                addIconItem(105, textBoxY, 10, R.drawable.new_location, "Address_icon_page2", cardData.addressLink, captionList);
                textBottom = addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.address, palette[11], Paint.Align.LEFT, baseY - 3, font, 2);
                text = cardData.addressLink;
                if (text != null && !text.equalsIgnoreCase("")) {
                    int textWidth = measureTextWidth(cardData.address, palette[11], Paint.Align.LEFT, baseY - 3, font, textBoxWidth);
                    CardElement ce = new CardElement();
                    ce.link = cardData.addressLink;
                    ce.page = activePage;
                    ce.x = textBoxX;
                    ce.y = textBoxY - (textHeight / 2);
                    ce.width = textWidth;
                    ce.height = -textHeight;
                    captionList.put("Address_Page2", ce);
                }
            }

            textBoxY = 176;

            text = cardData.website;
            if (text != null && !text.equalsIgnoreCase("")) {
                int textHeight = measureTextHeight(textBoxWidth, cardData.website, palette[11], Paint.Align.LEFT, baseY - 3, font, 2);
                addIconItem(105, textBoxY, 10, R.drawable.new_website, "Website_icon_page2", cardData.websiteLink, captionList);
                textBottom = addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.website, palette[11], Paint.Align.LEFT, baseY - 3, font, 2);
                text = cardData.websiteLink;
                if (text != null && !text.equalsIgnoreCase("")) {
                    int textWidth = measureTextWidth(cardData.website, palette[11], Paint.Align.LEFT, baseY - 3, font, textBoxWidth);
                    CardElement ce = new CardElement();
                    ce.link = cardData.websiteLink;
                    ce.page = activePage;
                    ce.x = textBoxX;
                    ce.y = textBoxY - (textHeight / 2);
                    ce.width = textWidth;
                    ce.height = -textHeight;
                    captionList.put("Website_Page2", ce);
                }
            }


            // Passes the finished map of link areas under the label Horizontal. Each element
            // carries the page it was recorded on.
            export("Horizontal", captionList);
        }

        // Measures the time from the startTime reset after the gradients through export.
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");

        // Returns the bitmap that init supplied at the start.
        return pageBitmap;
    }

}
