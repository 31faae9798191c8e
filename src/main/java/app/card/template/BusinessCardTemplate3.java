/*
 * Renders a two-sided horizontal business card of 340 by 208 px. renderCard lays out the photo,
 * name, contact rows, logo, website, company name and tagline through the inherited add methods,
 * and records a CardElement link area for each non-empty link before exporting them. drawPage
 * paints the decorative background of page 1 or page 2 with gradient strokes of diamonds and
 * chevrons. renderCard assigns the palette, the four gradients and spacing that drawPage reads, so
 * it has to run before drawPage is used. Layout flows through the shared textBoxX, textBoxY and
 * textBoxWidth fields, which are reset for each block, and through activePage, which moves to the
 * next page before the logo block.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

/**
 * A CardRenderer whose public fields hold the layout state of one render. drawDiamond,
 * drawSideMarker and addIconEntry are the building blocks that drawPage and renderCard call
 * repeatedly. The three shape helpers share the single path field: each resets it, appends
 * outlines and strokes it at once with the current paint.
 */
public final class BusinessCardTemplate3 extends CardRenderer {

    /**
     * Palette of five colours filled in renderCard. Indexes 0 and 1 feed the background gradient,
     * 2 is the main stroke and text colour, 3 is used in gradients and the company name, and 4 is
     * used for the rule, icons, website and tagline.
     */
    public int[] colors;
    /**
     * Regular face loaded from assets in renderCard; bold variants are derived from it with
     * Typeface.create wherever bold text is drawn.
     */
    public Typeface typeface;
    /**
     * Wall-clock timestamps in milliseconds, used to log how long the background and detail passes
     * take.
     */
    public long startTime, elapsedTime;
    /**
     * photoRadius is half the side of the 40 px photo and logo squares. iconSize 7 gives an icon
     * half-size of (7 * 8) / 10 = 5 by integer division. textSize 12 is the base font size that
     * each block adds to or subtracts from.
     */
    public int photoRadius, iconSize, textSize;
    /**
     * Card content read from the render request in renderCard; its null or empty fields decide
     * which blocks and link areas are skipped.
     */
    public CardData cardData;
    /**
     * Scratch total height used to centre a block vertically before it is drawn; it is set back to
     * 0 before each measuring run.
     */
    public int sectionHeight;
    /**
     * Radial gradient from colors[1] at the card centre (170, 104) to colors[0] at radius 306; it
     * fills the background on both pages.
     */
    public RadialGradient backgroundGradient;
    /**
     * diagonalGradient shades the right-hand diamonds of page 1, sideGradient the top-left ones,
     * and lowerGradient every stroke on page 2 until paint.reset; renderCard sets their endpoints.
     */
    public LinearGradient diagonalGradient, sideGradient, lowerGradient;
    /**
     * Centre, size and inner offset of the most recent shape, rewritten before or during each
     * shape draw.
     */
    public float currentX, currentY, currentRadius, tipSize;

    /**
     * Paints the background for pageIndex 1 or 2; any other index gets only the white fill. Each
     * page first fills the card with backgroundGradient, then strokes shapes spacing px wide,
     * switching the shader for each group, and finally logs the elapsed time.
     */
    @Override
    public final void drawPage(int pageIndex) {
        startTime = System.currentTimeMillis();
        TemplateHelpers.styledRect(paint, Paint.Style.FILL).set(0, 0, 340, 208);
        // For any page other than 1 or 2, this white fill is all that is drawn.
        canvas.drawColor(Color.WHITE);
        
        if (pageIndex == 1) {
            // Background with gradient
            paint.setStyle(Paint.Style.FILL);
            // With a shader set, the gradient supplies the fill colour instead of the paint's
            // colour.
            paint.setShader(backgroundGradient);
            canvas.drawRect(0, 0, 340, 208, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing);
            // colors[2] is set here, but the shader assigned next decides the stroke colour.
            paint.setColor(colors[2]);
            
            // Diamond pattern 1
            paint.setShader(diagonalGradient);
            // Each diamond has a half-diagonal of spacing * 5 = 15, so it is 30 px across.
            for (float y = 28.0f; y <= 73.0f; y = y + 22.0f) {
                for (float x = 278.8f; x < 374; x = x + spacing * 11.5f) {
                    // The loop "y" is a percentage of the 208 px height, so y = 28 draws at 58.24
                    // px. Rows fall at 28, 50 and 72 percent, and with spacing 3 the columns step
                    // by 34.5 from 278.8. The last textBoxY (347.8) lies past the 340 px width, so
                    // only part of it shows.
                    currentX = x; currentY = y * 208.0f / 100.0f; currentRadius = (spacing * 5); drawDiamond(x, y * 208.0f / 100.0f, spacing * 5);
                }
            }

            // Diamond pattern 2
            for (float y = 39.0f; y < 75.0f; y = y + 22.0f) {
                // Pattern 2 starts half a step (17.25) right of pattern 1, at columns 295.8, 330.3
                // and 364.8, and uses rows at 39 and 61 percent (81.12 and 126.88 px), so its
                // diamonds sit in the gaps of the first set.
                for (float x = 295.8f; x < 374; x = x + spacing * 11.5f) {
                    currentX = x; currentY = y * 208.0f / 100.0f; currentRadius = (spacing * 5); drawDiamond(x, y * 208.0f / 100.0f, spacing * 5);
                }
            }

            // Side pattern
            paint.setShader(sideGradient);
            // One extra diamond at (17, 22.88) sits halfway between the corners drawn by the loop
            // below; 22.88 px is 11 percent of 208.
            currentX = 17.0f; currentY = 22.88f; currentRadius = (spacing * 5); drawDiamond(17.0f, 22.88f, spacing * 5);
            // Rows y = 0 and 22 (0 and 45.76 px) and columns 0 and 34.5 give four diamonds; those
            // on row 0 or column 0 are cut off by the card edges.
            for (float y = 0.0f; y < 25.0f; y = y + 22.0f) {
                for (float x = 0.0f; x < 68; x = x + spacing * 11.5f) {
                    currentX = x; currentY = y * 208.0f / 100.0f; currentRadius = (spacing * 5); drawDiamond(x, y * 208.0f / 100.0f, spacing * 5);
                }
            }
            
            // Clears the shader and stroke settings so later drawing starts from a plain paint.
            // Anti-aliasing is turned back on because reset clears it.
            paint.reset();
            paint.setAntiAlias(true);
        }
        if (pageIndex == 2) {
            // Background gradient
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(backgroundGradient);
            canvas.drawRect(0, 0, 340, 208, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing);
            paint.setColor(colors[2]);
            paint.setShader(lowerGradient);
            // pathOffset shifts each later column down; it is 0 for the first column.
            float pathOffset = 0.0f;

            // Diamond pattern with horizontal and vertical offsets
            for (float y = 68.0f; y < 68.0f + spacing * 13; y = y + spacing * 7.75f) {
                // Here the outer variable is the horizontal centre and the inner one the vertical.
                // This gives columns at x = 68 and 91.25 (114.5 fails the y < 107 test), each with
                // seven diamonds from 0 to 207 in 34.5 steps.
                for (float x = 0.0f; x < 228.8f; x = x + spacing * 11.5f) {
                    currentX = y; currentY = pathOffset + x; currentRadius = (spacing * 5); drawDiamond(y, pathOffset + x, spacing * 5);
                }
                // Each later textBoxY is shifted down by half a step (17.25) so that its diamonds
                // sit between those of the previous textBoxY.
                pathOffset = pathOffset + spacing * 5.75f;
            }
            // Right-pointing chevrons at x = 44.2. Their rows start at 17.25 and step by 34.5 up
            // to 224.25, seven in all, so they line up with the shifted second column.
            for (float y = spacing * 5.75f; y < 228.8f; y = y + spacing * 11.5f) {
                    // Each row rebuilds the shared path from empty, so earlier rows are not
                    // stroked again.
                    this.path.reset();
                    this.path.moveTo(44.2f, y - spacing * 5.0f);
                    this.path.lineTo(44.2f + spacing * 5.0f, y);
                    this.path.lineTo(44.2f, y + spacing * 5.0f);
                    currentX = 44.2f; currentY = y; currentRadius = (spacing * 5);
                    // The inner chevron uses 0.325 of the size: 15 * 0.325 = 4.875, so its point
                    // is at 49.075 and the tip is aimed at 44.2 + 4.875 * 2.2 = 54.925.
                    float offset = spacing * 5 * 0.325f;
                    tipSize=offset;
                    this.path.moveTo(44.2f, y - offset);
                    this.path.lineTo(44.2f + offset, y);
                    this.path.lineTo(44.2f, y + offset);
                    this.path.moveTo(44.2f + offset, y);
                    TemplateHelpers.tipTo(offset, 1.2f, y, this.path, 44.2f + offset * 2.2f);
                    canvas.drawPath(this.path, paint);
            }
            // Left-pointing markers at x = 113.9 above the middle, at y = 0, 34.5 and 69.
            for (float y = 0.0f; y < 83.2f; y = y + spacing * 11.5f) {
                currentX = 113.9f; currentY = y; currentRadius = (spacing * 5); drawSideMarker(y, spacing * 5);
            }
            // Markers below the middle at 138.32, 172.82 and 207.32. With a size of 15, no marker
            // reaches between y 84 and 123.32, the band where renderCard places the logo (84 to
            // 124).
            for (float y = 138.32f; y < 228.8f; y = y + spacing * 11.5f) {
                currentX = 113.9f; currentY = y; currentRadius = (spacing * 5); drawSideMarker(y, spacing * 5);
            }
            // Drops lowerGradient so the overlay diamond below is stroked in plain colors[2].
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);

            // Diamond overlay with offsets
            float diamondSize = spacing * 11, diamondX = 139.4f - ((float) spacing / 2), diamondY = 104;
            // The overlay diamond has a half-diagonal of spacing * 11 = 33 around (137.9, 104),
            // giving corners at x 104.9 and 170.9 and y 71 and 137. Its stroke is 1.5, half the
            // width of the patterns.
            paint.setStrokeWidth((float) spacing / 2);
            paint.setColor(colors[2]);
            currentX = diamondX; currentY = diamondY; currentRadius = diamondSize;
            this.path.reset();
            this.path.moveTo(diamondX - diamondSize, diamondY);
            this.path.lineTo(diamondX, diamondY - diamondSize);
            this.path.lineTo(diamondX + diamondSize, diamondY);
            this.path.lineTo(diamondX, diamondY + diamondSize);
            this.path.close();
            canvas.drawPath(this.path, paint);
        }
        // elapsedTime keeps this background pass's duration until renderCard overwrites it.
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime = System.currentTimeMillis() - startTime, "", "Template________Background");
    }
    
    /**
     * Strokes, as one path with the current paint, a diamond with half-diagonal size around the
     * centre, a smaller closed diamond at 0.325 of that size, and a tip from each inner side
     * corner drawn by TemplateHelpers.tipTo toward centerX minus or plus offset * 2.2. For size
     * 15, the inner half-diagonal is 4.875 and the tip targets lie 10.725 to each side, inside the
     * outer corners at 15. The method overwrites path and tipSize, so it must not run while
     * another path is being built.
     */
    public final void drawDiamond(float centerX, float centerY, float size) {
        this.path.reset();
        this.path.moveTo(centerX - size, centerY);
        this.path.lineTo(centerX, centerY - size);
        this.path.lineTo(centerX + size, centerY);
        this.path.lineTo(centerX, centerY + size);
        this.path.close();
        float offset = size * 0.325f;
        tipSize=offset;
        this.path.moveTo(centerX - offset, centerY);
        this.path.lineTo(centerX, centerY - offset);
        this.path.lineTo(centerX + offset, centerY);
        this.path.lineTo(centerX, centerY + offset);
        this.path.close();
        // moveTo starts a new contour, so the tip is not joined to the closed inner diamond.
        this.path.moveTo(centerX - offset, centerY);
        TemplateHelpers.tipTo(offset, 1.2f, centerY, this.path, centerX - offset * 2.2f);
        this.path.moveTo(centerX + offset, centerY);
        TemplateHelpers.tipTo(offset, 1.2f, centerY, this.path, centerX + offset * 2.2f);
        canvas.drawPath(this.path, paint);
    }

    /**
     * Adds one contact icon: a filled colors[2] square of side 2 * spacing centred at (iconRadius,
     * currentY), the icon drawable in colors[4] at the same centre, and, when label is non-empty,
     * a link area under the key tag. iconRadius is the horizontal centre and spacing is the
     * half-side, which shadows the spacing field. renderCard passes 90 and 5, giving a square from
     * x 85 to 95.
     */
    public final void addIconEntry(int iconRadius, int currentY, int spacing, int iconRes, String tag, String label, LinkedHashMap<String, CardElement> elements) {
        // Falls back to the top margin (1) when the row is pushed to the next page.
        int iconTop = margin;
        // Start a new row when the icon would run past the limit
        if (spacing / 4 + (currentY + spacing) >= 340 - margin) {
            // The test adds spacing / 4 (1 for a spacing of 5) and the half-side to currentY, then
            // compares the sum with 339. With renderCard's values it fires once currentY reaches
            // 333, and the raised activePage is read by every later link area.
            activePage = activePage + 1;
        } else {
            iconTop = currentY;
        }
        int iconLeft = iconRadius - spacing;
        int iconBottom = iconTop + spacing;
        addRect(iconLeft, iconTop - spacing, iconRadius + spacing, iconBottom, colors[2], Paint.Style.FILL, 0.0f);
        addDrawable(iconRadius, iconTop, spacing, iconRes, colors[4], Paint.Style.STROKE);
        // The link area takes the square's left edge as x and its bottom edge as y, like the other
        // link areas, and is 2 * spacing on each side. A repeated tag replaces the earlier entry
        // in the map.
        if (label != null && !label.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = label;
            element.page = activePage;
            element.x = iconLeft;
            element.y = iconBottom;
            element.width = spacing * 2;
            element.height = spacing * 2;
            elements.put(tag, element);
        }
    }

    /**
     * Strokes an open left-pointing chevron with both ends on x = 113.9, an inner chevron at 0.325
     * of the size, and a tip from the inner point toward 113.9 - offset * 2.2. For size 15, that
     * offset is 4.875 and the tip target is 103.175. The path is not closed, so no line is drawn
     * along x = 113.9.
     */
    public final void drawSideMarker(float y, float size) {
        this.path.reset();
        this.path.moveTo(113.9f, y + size);
        this.path.lineTo(113.9f - size, y);
        this.path.lineTo(113.9f, y - size);
        float offset = size * 0.325f;
        tipSize=offset;
        this.path.moveTo(113.9f, y + offset);
        this.path.lineTo(113.9f - offset, y);
        this.path.lineTo(113.9f, y - offset);
        this.path.moveTo(113.9f - offset, y);
        TemplateHelpers.tipTo(offset, 1.2f, y, this.path, 113.9f - offset * 2.2f);
        canvas.drawPath(this.path, paint);
    }

    /**
     * Sets up a 340 by 208 bitmap and the layout state, then adds the photo, the name with its
     * rule and designation, and the contact rows on the current page. After moving to the next
     * page, it adds the logo, website, company name and tagline. Blocks that must be centred are
     * measured first, then drawn, and textBoxY moves to the returned bottom plus a gap. The method
     * exports the collected link areas, logs the elapsed time and returns the bitmap from init.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean isOpaque, boolean isBackground, RenderRequest request) {
        Bitmap bitmap = init(context, isOpaque, isBackground, 340, 208);
        cardData = (CardData) request.data;
        // spacing 3 drives the gaps and pattern steps: 3 * 11.5 = 34.5 between diamonds and 3 * 5
        // = 15 per diamond.
        spacing = 3;
        left = 12;
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;
        textSize = 12;
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
        colors = new int[]{Color.parseColor("#012d47"), Color.parseColor("#02395a"), Color.parseColor("#e9c990"), Color.parseColor("#886c4e"), Color.parseColor("#ffffff")};
        int[] colorsArray = new int[2];
        colorsArray[0] = colors[3];
        colorsArray[1] = colors[2];
        // diagonalGradient runs from colors[3] at (221, 104) to colors[2] at (272, 166.4); CLAMP
        // gives colors[2] to points beyond the end.
        diagonalGradient = new LinearGradient(221.0f, 104.0f, 272.0f, 166.4f, colorsArray, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        int[] colorsArray2 = new int[2];
        colorsArray2[0] = colors[3];
        colorsArray2[1] = colors[2];
        // Stops at 0 and 0.5 make sideGradient reach colors[2] by y = 26 and hold it below that.
        sideGradient = new LinearGradient(17.0f, 0.0f, 17.0f, 52.0f, colorsArray2, new float[]{0.0f, 0.5f}, Shader.TileMode.CLAMP);
        int[] colorsArray3 = new int[2];
        colorsArray3[0] = colors[1];
        colorsArray3[1] = colors[0];
        backgroundGradient = new RadialGradient(170.0f, 104.0f, 306.0f, colorsArray3, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        int[] colorsArray4 = new int[2];
        colorsArray4[0] = colors[2];
        colorsArray4[1] = colors[3];
        // lowerGradient stays colors[2] down to y = 114.4 (0.5 of 228.8), then blends to colors[3]
        // at 228.8, which lies past the card's 208 px height.
        lowerGradient = new LinearGradient(170.0f, 0.0f, 170.0f, 228.8f, colorsArray4, new float[]{0.5f, 1.0f}, Shader.TileMode.CLAMP);
        startTime = System.currentTimeMillis();
        // Remembers the starting page so that a later step can tell whether an icon row already
        // advanced activePage.
        int initialRow = activePage;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        photoRadius = 20;
        sectionHeight = 0;
        // textBoxY serves as the current y. The photo is a 40 px square centred at (170, 145).
        textBoxY = 145;
       
        // The photo gets a rectangular crop, while the logo below gets an oval one. loadImage
        // receives both the default drawable and the stored path.
        Bitmap photoBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        Resources photoResources = context.getResources();
        BitmapDrawable photoDrawable = new BitmapDrawable(photoResources, photoBitmap);
        int centerX = 340 / 2;
        photoDrawable.setBounds(centerX - photoRadius, textBoxY - photoRadius, centerX + photoRadius, textBoxY + photoRadius);
        addBitmap(photoDrawable);
        // For the photo's link area, x is the left edge (150) and y the bottom edge (165), with a
        // size of 40 by 40.
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement photoElement = new CardElement();
            photoElement.link = cardData.profilePhotoPathLink;
            photoElement.page = activePage;
            photoElement.x = centerX - photoRadius;
            photoElement.y = textBoxY + photoRadius;
            photoElement.width = photoRadius * 2;
            photoElement.height = photoRadius * 2;
            elements.put("Photo_pag1", photoElement);
        }
        
        // The name column spans x 17 to 142, ending left of the photo at 150.
        textBoxX = 17;
        textBoxWidth = 125;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // Measures the name at textSize + 2 = 14 so it can be centred on the photo's centre
            // line, y = 145; a 20 px tall name starts at 135. An empty name leaves sectionHeight
            // at 0, so the rule is drawn at 145.
            sectionHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), colors[2], Paint.Align.RIGHT, textSize + 2, typeface, 2);
        }
        textBoxY = 145 - sectionHeight / 2;
        int textBottom;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[2], Paint.Align.RIGHT, textSize + 2, Typeface.create(typeface, Typeface.BOLD), 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[2], Paint.Align.RIGHT, textSize + 2, Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                // Right alignment makes the text end at 142, so the link area starts at 142 -
                // nameWidth.
                nameElement.x = textBoxX + textBoxWidth - nameWidth;
                // addText returns the bottom y of what it drew, so the height is textBottom -
                // textBoxY and the bottom equals textBottom.
                nameElement.y = textBoxY + (textBottom - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = textBottom - textBoxY;
                elements.put("FullName_pag1", nameElement);
            }
            // Leaves a 9 px gap (spacing * 3) before the rule.
            textBoxY = textBottom + spacing * 3;
        } else {
            textBottom = 0;
        }
        // Short rule from 17 to 40 at the current y, a quarter of spacing wide (0.75), followed by
        // a 3 px gap before the designation.
        addLine(17, 40, textBoxY, textBoxY, colors[4], Paint.Style.STROKE, (float) spacing / 4);
        textBoxY = textBoxY + spacing;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // The designation uses textSize - 7 = 5 in bold, left-aligned at 17 in the same column
            // as the right-aligned name.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), colors[2], Paint.Align.LEFT, textSize - 7, Typeface.create(typeface, Typeface.BOLD), 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation.toUpperCase(), colors[2], Paint.Align.LEFT, textSize - 7, Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY + (textBottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = textBottom - textBoxY;
                elements.put("Designation_pag1", designationElement);
            }
        }
       
        // Pre-measures the contact block so it can be centred on y = 52. Phone and email each
        // count their height plus 6 (spacing * 2), and the address counts its three-line height.
        // For example, 12 + 6, 12 + 6 and 30 give 66, so textBoxY starts at 52 - 33 = 19.
        sectionHeight = 0;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int phoneTextHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
            sectionHeight = spacing * 2 + phoneTextHeight;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailTextHeight = sectionHeight + measureTextHeight(textBoxWidth, cardData.email, colors[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
            sectionHeight = spacing * 2 + emailTextHeight;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            sectionHeight = sectionHeight + measureTextHeight(textBoxWidth, cardData.address, colors[2], Paint.Align.LEFT, textSize - 3, typeface, 3);
        } 
       
        // Contact rows place their text at x 102 in a 136 px column, with icons centred at 102 -
        // 12 = 90, and the whole block centred on y = 52.
        textBoxX = 102;
        textBoxWidth = 136;
        textBoxY = 52 - sectionHeight / 2;
        iconSize = 7;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
            sectionHeight = phoneHeight;
            // The icon is centred on the row's middle, so a 12 px row starting at y 19 puts it at
            // 25.
            addIconEntry(textBoxX - spacing * 4, textBoxY + (phoneHeight / 2), ((iconSize * 8) / 10), R.drawable.new_phone, "Phone_icon", cardData.contactNumberLink, elements);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, colors[2], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY + (textBottom - textBoxY);
                phoneElement.width = phoneWidth;
                phoneElement.height = textBottom - textBoxY;
                elements.put("Phone_page1", phoneElement);
            }
            // Adds a 6 px gap after each phone or email row, matching the spacing * 2 counted in
            // the pre-measure.
            textBoxY = textBottom + spacing * 2;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, colors[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
            sectionHeight = emailHeight;
            addIconEntry(textBoxX - spacing * 4, textBoxY + (emailHeight / 2), ((iconSize * 8) / 10), R.drawable.new_email, "Email_icon", cardData.emailLink, elements);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, colors[2], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY + (textBottom - textBoxY);
                emailElement.width = emailWidth;
                emailElement.height = textBottom - textBoxY;
                elements.put("Email_page1", emailElement);
            }
            textBoxY = textBottom + spacing * 2;
        }
        // The address is the last row, so textBoxY is not advanced after it.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, colors[2], Paint.Align.LEFT, textSize - 3, typeface, 3);
            sectionHeight = addressHeight;
            addIconEntry(textBoxX - spacing * 4, textBoxY + (addressHeight / 2), ((iconSize * 8) / 10), R.drawable.new_location, "Address_icon", cardData.addressLink, elements);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[2], Paint.Align.LEFT, textSize - 3, typeface, 3);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, colors[2], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY + (textBottom - textBoxY);
                addressElement.width = addressWidth;
                addressElement.height = textBottom - textBoxY;
                elements.put("Address_page1", addressElement);
            }
        }
        
        // Moves to the next page for the logo, website, company and tagline, unless addIconEntry
        // already advanced activePage.
        if (initialRow == activePage) activePage = activePage + 1;
        photoRadius = 20;
        // The logo is centred on y = 104, the card's vertical middle.
        textBoxY = 104;
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        Resources logoResources = context.getResources();
        BitmapDrawable logoDrawable = new BitmapDrawable(logoResources, logoBitmap);
        int logoOffset = 139;
        // Bounds run from 118 to 158 across and 84 to 124 down. spacing / 2 is 1 in integer
        // arithmetic, which puts the centre at x 138, next to the page 2 overlay diamond's 137.9.
        logoDrawable.setBounds((logoOffset - photoRadius) - (spacing / 2), textBoxY - photoRadius, (logoOffset + photoRadius) - (spacing / 2), textBoxY + photoRadius);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = (logoOffset - photoRadius) - (spacing / 2);
            logoElement.y = textBoxY + photoRadius;
            logoElement.width = photoRadius * 2;
            logoElement.height = photoRadius * 2;
            elements.put("Logo_pag2", logoElement);
        }
        
        // The website is centred in the column from 136 to 323 at y 183, in colors[4].
        textBoxX = 136;
        textBoxWidth = 187;
        textBoxY = 183;
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[4], Paint.Align.CENTER, textSize - 3, typeface, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, colors[2], Paint.Align.CENTER, textSize - 3, typeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                // The link area is centred on 1 + 227 = 228, so a 100 px wide website gets x =
                // 178.
                websiteElement.x = spacing / 2 + 227 - websiteWidth / 2;
                websiteElement.y = textBoxY + (textBottom - textBoxY);
                websiteElement.width = websiteWidth;
                websiteElement.height = textBottom - textBoxY;
                elements.put("Website_pag1", websiteElement);
            }
        }
        
        textBoxX = 180;
        textBoxWidth = 142;
        // Company name and tagline are measured together so the pair centres on y = 104, right of
        // the logo. With heights 20 and 10, the block is 3 + 20 + 10 = 33 tall and starts at 104 -
        // 16 = 88.
        sectionHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            sectionHeight = spacing + measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[2], Paint.Align.LEFT, textSize + 3, typeface, 2);
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            sectionHeight = sectionHeight + measureTextHeight(textBoxWidth, cardData.tagLine, colors[2], Paint.Align.LEFT, textSize - 5, Typeface.create(typeface, Typeface.BOLD), 2);
        }
        textBoxX = 180;
        textBoxY = 104 - sectionHeight / 2;
        textBoxWidth = 142;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // The company name is drawn in colors[3] at textSize + 3 = 15.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[3], Paint.Align.LEFT, textSize + 3, typeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[2], Paint.Align.LEFT, textSize + 3, typeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX;
                companyElement.y = textBoxY + (textBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = textBottom - textBoxY;
                elements.put("Company_pag2", companyElement);
            }
            // A 3 px gap (spacing) before the tagline matches the spacing added when measuring.
            textBoxY = textBottom + spacing;
        }
        // If company is empty, the tagline starts at the centred textBoxY computed above.
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // taglineHeight holds the bottom y that addText returns, so the link area's height is
            // taglineHeight - textBoxY.
            int taglineHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[4], Paint.Align.LEFT, textSize - 5, Typeface.create(typeface, Typeface.BOLD), 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine, colors[4], Paint.Align.LEFT, textSize - 5,  Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX;
                taglineElement.y = textBoxY + (taglineHeight - textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineHeight - textBoxY;
                elements.put("Tagline_pag2", taglineElement);
            }
        }
        // Exports after every block has been added, so the map holds the link areas from both
        // pages in the order they were added.
        export("Horizontal", elements);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
        return bitmap;
    }
}
