/*
 * Draws and lays out a portrait business card 208 px wide and 340 px tall in one of four styles,
 * picked by the variant number: 0, 1, 2, or any other value. render sets the shared size, spacing,
 * typefaces, colour palette and card data, then calls layoutCard. layoutCard places photos, logos,
 * text blocks and contact icons through the inherited CardRenderer helpers, and records a link hit
 * box in a LinkedHashMap for each item whose link field is non-empty. drawPage paints the
 * background shapes for face 1 or 2 with the inherited canvas, paint and path, reading the same
 * palette, so it depends on render having filled it. Each layout places the first-face blocks,
 * bumps activePage unless it already moved, places the second-face blocks with the new page
 * number, and passes the whole map to export.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.card.template.TemplateHelpers;
import util.RenderRequest;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Shared state lives in the public fields below and in the inherited canvas, paint, path, spacing,
 * activePage and textBox fields. render writes the size, spacing, typefaces, palette and card data
 * before it calls layoutCard, and every drawing and layout method reads them. Calling drawPage or
 * layoutCard on a fresh instance therefore fails with a NullPointerException as soon as colors or
 * cardData is dereferenced.
 */
public final class VariantCardTemplate extends CardRenderer {

    /**
     * render sets this to 340 for every variant, so a fraction such as cardHeight * 0.92f in the
     * drawing code works out to 312.8 px. The layouts truncate such products to int when they
     * store them in textBoxY.
     */
    public float cardHeight;
    /**
     * render sets this to 208 for every variant. The default variant divides it into thirds of
     * 69.33 px, and several layouts also use it for y values, for example 0.15 * 208 = 31 in
     * layoutCentered.
     */
    public float cardWidth;
    /**
     * Derived from baseTypeface by Typeface.create with BOLD. Names and company names use it; the
     * other text uses baseTypeface.
     */
    public Typeface boldTypeface;
    public Typeface baseTypeface;
    /**
     * render sets this to 10. Each text call passes it with a small per-block adjustment, from
     * horizontalOffset - 4 up to horizontalOffset + 5, to addText and to the matching measure
     * calls. The measure call must get the same adjustment as the draw call, or the hit box won't
     * match the drawn text.
     */
    public int horizontalOffset;
    /**
     * Filled in render by casting RenderRequest.data. Data that isn't a CardData throws
     * ClassCastException there. A null or empty text field only skips its block, but a null
     * cardData fails at the first field read in any layout.
     */
    public CardData cardData;
    /**
     * The palette for the current variant: 9 entries for variant 0, 4 for variant 1, 5 for variant
     * 2 and 3 for the rest. The highest indices that variant's drawing and layout code reads are
     * 8, 3, 4 and 2, so each array is just long enough. A new reference to a higher index needs a
     * longer array in render.
     */
    public int[] colors;
    /**
     * Fixed at construction. Every switch in the class sends 0, 1 and 2 to their own code and any
     * other value, negatives included, to the default branch.
     */
    public final int variant;

    /**
     * Only stores the variant. Every other field stays at its default until render runs.
     */
    public VariantCardTemplate(int variant) {

        this.variant = variant;
    }

    /**
     * Side 1 and side 2 pick the two faces. Any other side value paints only the background, both
     * in the default branch and in each of the three helper methods, since their shapes sit inside
     * side checks. Every path ends with paint.reset() followed by setAntiAlias(true), so the paint
     * is left with only anti-aliasing set.
     */
    @Override
    public final void drawPage(int side) {

        switch (variant) {
            case 0: drawHillScene(side); break;
            case 1: drawGearEmblem(side); break;
            case 2: drawDotsPattern(side); break;
            default: {
                // The default variant starts with a round rect over the whole card, with a corner
                // radius of spacing * 4 = 20, where the other variants fill a plain rect. The
                // pixels outside the rounded corners are not painted here.
                paint.setColor(colors[0]);
                paint.setStyle(Paint.Style.FILL);
                float cornerRadius = spacing * 4;
                canvas.drawRoundRect(0, 0, cardWidth, cardHeight, cornerRadius, cornerRadius, paint);
                // third = 208 / 3 = 69.33. The shapes below are measured in this unit, in its half
                // (34.67) and its quarter (17.33).
                float third = cardWidth / 3.0f;
                // Side 1: a bottom row of three blocks 34.67 px high (y = 305.33 to 340) with
                // columns 0 to 69.33, 69.33 to 138.67 and 138.67 to 208, then two large light
                // polygons above it.
                if (side == 1) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.parseColor("#9e8162"));
                    float half = third / 2.0f;
                    // The round rect and the following path are filled in the same colour, so what
                    // shows is their union. The path fills the left block with square corners,
                    // except for a bevel from (34.67, 340) up to (0, 322.67).
                    canvas.drawRoundRect(0, cardHeight - half, third, cardHeight, cornerRadius, cornerRadius, paint);
                    path.reset();
                    path.moveTo(0, cardHeight - half);
                    path.lineTo(third, cardHeight - half);
                    path.lineTo(third, cardHeight);
                    path.lineTo(half, cardHeight);
                    float quarter = third / 4.0f;
                    path.lineTo(0, cardHeight - quarter);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(Color.parseColor("#57595b"));
                    path.reset();
                    path.moveTo(third, cardHeight - half);
                    path.lineTo(cardWidth - third, cardHeight - half);
                    path.lineTo(cardWidth - third, cardHeight);
                    path.lineTo(third, cardHeight);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(Color.parseColor("#e8e7ea"));
                    // The right block's path uses cardWidth - x for each x of the left block's
                    // path, with the same y values, so the two end blocks mirror each other about
                    // x = 104.
                    canvas.drawRoundRect(cardWidth, cardHeight - half, cardWidth - third, cardHeight, cornerRadius,
                            cornerRadius, paint);
                    path.reset();
                    path.moveTo(cardWidth, cardHeight - half);
                    path.lineTo(cardWidth - third, cardHeight - half);
                    path.lineTo(cardWidth - third, cardHeight);
                    path.lineTo(cardWidth - half, cardHeight);
                    path.lineTo(cardWidth, cardHeight - quarter);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(Color.parseColor("#f1ebe6"));
                    // This polygon's first edge runs along y = 305.33, the top of the bottom row,
                    // from x = 34.67 to 190.67. Its remaining corners come from
                    // TemplateHelpers.lineToAbove with multiples of third.
                    path.reset();
                    path.moveTo(half, cardHeight - half);
                    path.lineTo(cardWidth - quarter, cardHeight - half);
                    TemplateHelpers.lineToAbove(third, 0.625f, cardHeight, path, cardWidth);
                    TemplateHelpers.lineToAbove(third, 2.3f, cardHeight, path, cardWidth);
                    TemplateHelpers.lineToAbove(third, 3.5f, cardHeight, path, 0.9f * third);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(Color.parseColor("#fee7dc"));
                    path.reset();
                    TemplateHelpers.moveToAbove(third, 2.47f, cardHeight, path, cardWidth);
                    TemplateHelpers.lineToAbove(third, 4.2f, cardHeight, path, 0.0f);
                    // corner = 23.11. The polygon cuts the top-left corner along the line from (0,
                    // 23.11) to (23.11, 0). The same-coloured round rect drawn next covers 0 to
                    // 69.33 by 0 to 34.67 with radius 20, and its arc lies inside that cut, so the
                    // corner ends up rounded rather than bevelled.
                    float corner = third / 3.0f;
                    path.lineTo(0, corner);
                    path.lineTo(corner, 0);
                    path.lineTo(cardWidth / 2.0f, 0);
                    path.lineTo(cardWidth, 0.85f * third);
                    path.close();
                    canvas.drawPath(path, paint);
                    canvas.drawRoundRect(0, 0, third, half, cornerRadius, cornerRadius, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                // Side 2 repeats the side 1 bottom row in slightly different browns and greys,
                // then fills the card from y = 166.67 down to 305.33 with two rows of bands, and
                // adds two slopes and a top polygon.
                if (side == 2) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.parseColor("#9e7f60"));
                    float half = third / 2.0f;
                    canvas.drawRoundRect(0, cardHeight - half, third, cardHeight, cornerRadius, cornerRadius, paint);
                    path.reset();
                    path.moveTo(0, cardHeight - half);
                    path.lineTo(third, cardHeight - half);
                    path.lineTo(third, cardHeight);
                    path.lineTo(half, cardHeight);
                    float quarter = third / 4.0f;
                    path.lineTo(0, cardHeight - quarter);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(Color.parseColor("#59595c"));
                    path.reset();
                    path.moveTo(third, cardHeight - half);
                    path.lineTo(cardWidth - third, cardHeight - half);
                    path.lineTo(cardWidth - third, cardHeight);
                    path.lineTo(third, cardHeight);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(Color.parseColor("#e8e7ea"));
                    canvas.drawRoundRect(cardWidth, cardHeight - half, cardWidth - third, cardHeight, cornerRadius,
                            cornerRadius, paint);
                    path.reset();
                    path.moveTo(cardWidth, cardHeight - half);
                    path.lineTo(cardWidth - third, cardHeight - half);
                    path.lineTo(cardWidth - third, cardHeight);
                    path.lineTo(cardWidth - half, cardHeight);
                    path.lineTo(cardWidth, cardHeight - quarter);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(Color.parseColor("#ee1b24"));
                    path.reset();
                    // bandTop = 1.5 * 69.33 = 104, so this row spans y = 236 to 305.33. It is red
                    // across the left two thirds (0 to 138.67) and grey on the rest.
                    float bandTop = 1.5f * third;
                    path.moveTo(0, cardHeight - bandTop);
                    float twoThirds = third * 2.0f;
                    path.lineTo(twoThirds, cardHeight - bandTop);
                    path.lineTo(twoThirds, cardHeight - half);
                    path.lineTo(0, cardHeight - half);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(Color.parseColor("#939599"));
                    path.reset();
                    path.moveTo(twoThirds, cardHeight - bandTop);
                    path.lineTo(cardWidth, cardHeight - bandTop);
                    path.lineTo(cardWidth, cardHeight - half);
                    path.lineTo(twoThirds, cardHeight - half);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(Color.parseColor("#a7a9ad"));
                    path.reset();
                    path.moveTo(0, cardHeight - bandTop);
                    path.lineTo(third, cardHeight - bandTop);
                    // upperBandTop = 2.5 * 69.33 = 173.33, so the row above spans y = 166.67 to
                    // 236 in three equal columns of 69.33 px.
                    float upperBandTop = 2.5f * third;
                    path.lineTo(third, cardHeight - upperBandTop);
                    path.lineTo(0, cardHeight - upperBandTop);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(Color.parseColor("#e8e7ea"));
                    path.reset();
                    path.moveTo(twoThirds, cardHeight - bandTop);
                    path.lineTo(third, cardHeight - bandTop);
                    path.lineTo(third, cardHeight - upperBandTop);
                    path.lineTo(twoThirds, cardHeight - upperBandTop);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(Color.parseColor("#967b60"));
                    path.reset();
                    path.moveTo(twoThirds, cardHeight - bandTop);
                    path.lineTo(cardWidth, cardHeight - bandTop);
                    path.lineTo(cardWidth, cardHeight - upperBandTop);
                    path.lineTo(twoThirds, cardHeight - upperBandTop);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(Color.parseColor("#f1ebe6"));
                    path.reset();
                    path.moveTo(0, cardHeight - upperBandTop);
                    // leftSlopeX = 2.15 * third = 149.07. Together with rightSlopeX = 159.47
                    // further down, the two slope polygons start on the line y = 166.67 with a
                    // 10.4 px gap between them; their upper corners come from the TemplateHelpers
                    // calls.
                    float leftSlopeX = 2.15f * third;
                    path.lineTo(leftSlopeX, cardHeight - upperBandTop);
                    TemplateHelpers.lineToAbove(third, 3.7f, cardHeight, path, leftSlopeX);
                    TemplateHelpers.lineToAbove(third, 2.75f, cardHeight, path, 0.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(Color.parseColor("#fee7dc"));
                    path.reset();
                    float rightSlopeX = 2.3f * third;
                    path.moveTo(rightSlopeX, cardHeight - upperBandTop);
                    TemplateHelpers.lineToAbove(third, 3.55f, cardHeight, path, rightSlopeX);
                    TemplateHelpers.lineToAbove(third, 3.4f, cardHeight, path, cardWidth);
                    path.lineTo(cardWidth, cardHeight - upperBandTop);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(Color.parseColor("#f5f5f5"));
                    path.reset();
                    // The top polygon runs (208, 23.11), (208, 86.67), (0, 41.6), (0, 23.11),
                    // (23.11, 0), (121.33, 0), so the triangle between (121.33, 0), (208, 0) and
                    // (208, 23.11) keeps the background colour. As on side 1, the round rect that
                    // follows rounds off the top-left cut.
                    float corner = third / 3.0f;
                    path.moveTo(cardWidth, corner);
                    path.lineTo(cardWidth, 1.25f * third);
                    path.lineTo(0, 0.6f * third);
                    path.lineTo(0, corner);
                    path.lineTo(corner, 0);
                    path.lineTo(1.75f * third, 0);
                    path.close();
                    canvas.drawPath(path, paint);
                    canvas.drawRoundRect(0, 0, third, half, cornerRadius, cornerRadius, paint);
                }
                // Runs for every side value and restores the paint for whoever draws next.
                paint.reset();
                paint.setAntiAlias(true);
                break;
            }
        }
    }

    /**
     * Each branch places the first-face items, moves activePage on, places the second-face items
     * and passes the collected hit boxes to export. Every CardElement stores activePage as it is
     * when that element is made. The bump between the faces is therefore what gives the
     * second-face elements a different page number from the first.
     */
    public final void layoutCard(Context context) {

        switch (variant) {
            case 0: layoutVertical(context); break;
            case 1: layoutCentered(context); break;
            case 2: layoutCenteredPhoto(context); break;
            default: {
                // startPage is a snapshot of activePage, so the code can tell later whether any of
                // the placement calls moved it on.
                int startPage = activePage;
                // A LinkedHashMap keeps insertion order, so export sees the hit boxes in the order
                // they were added. Every key used in this branch is distinct, so no put replaces
                // an earlier entry.
                LinkedHashMap<String, CardElement> cardElements = new LinkedHashMap<>();
                // photoRadius = 40. The photo is centred at (104, 64), since (int) 64.6 is 64,
                // which gives bounds of 64 to 144 by 24 to 104.
                int photoRadius = spacing * 8;
                textBoxX = (int) (cardWidth / 2.0f);
                textBoxY = (int) (cardHeight * 0.19f);
                Bitmap photo = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
                BitmapDrawable photoDrawable = new BitmapDrawable(context.getResources(), photo);
                photoDrawable.setBounds(textBoxX - photoRadius, textBoxY - photoRadius, textBoxX + photoRadius,
                        textBoxY + photoRadius);
                addBitmap(photoDrawable);
                // A hit-box entry is kept only for a non-null, non-empty id, while the photo
                // itself is added whatever the id is. Text blocks below follow the same rule for
                // their value: a null or empty value is skipped outright and leaves textBoxY where
                // it was, so the next block moves up.
                if ((cardData.profilePhotoPathLink != null) && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = cardData.profilePhotoPathLink;
                    element.page = activePage;
                    // The hit box x is the left edge and its y the bottom edge, 64 and 104 here.
                    // spacing * 16 always equals 2 * photoRadius because photoRadius is spacing *
                    // 8, so the box matches the drawn square.
                    element.x = textBoxX - photoRadius;
                    element.y = textBoxY + photoRadius;
                    element.height = element.width = spacing * 16;
                    cardElements.put("Profile_Page1", element);
                }
                // Text textBoxY for the first face: x = 20, width 166 ((int) 166.4), starting at y =
                // 125 ((int) 125.8).
                textBoxX = (int) (cardWidth * 0.1f);
                textBoxWidth = (int) (cardWidth * 0.8f);
                textBoxY = (int) (cardHeight * 0.37f);
                if ((cardData.fullName != null) && !cardData.fullName.equalsIgnoreCase("")) {
                    // The name is drawn left-aligned in colors[2] with the bold face at
                    // horizontalOffset + 3. The y returned by addText is used as the start of the
                    // next block.
                    int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, colors[2], Paint.Align.LEFT,
                            horizontalOffset + 3, boldTypeface, 2);
                    if ((cardData.fullNameLink != null) && !cardData.fullNameLink.equalsIgnoreCase("")) {
                        // The width is measured with the same text, colour, alignment, offset and
                        // box width as the drawn text, so the hit box spans the drawn string. With
                        // LEFT alignment its x is simply textBoxX.
                        int textWidth = measureTextWidth(cardData.fullName, colors[2], Paint.Align.LEFT,
                                horizontalOffset + 3, boldTypeface, textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = cardData.fullNameLink;
                        element.page = activePage;
                        element.x = textBoxX;
                        element.y = textBoxY;
                        element.width = textWidth;
                        element.height = textBoxY - nextY;
                        cardElements.put("Name_Page1", element);
                    }
                    // spacing / 4 is integer division, 5 / 4 = 1, so the designation follows the
                    // name with a 1 px gap.
                    textBoxY = spacing / 4 + nextY;
                }
                // The same as assigning startPage unconditionally. A page change during the name
                // block is absorbed here. Only a change during the blocks after this point makes
                // startPage differ from activePage when the bump before the second face is
                // checked.
                if (startPage != activePage) {
                    startPage = activePage;
                }
                if ((cardData.designation != null) && !cardData.designation.equalsIgnoreCase("")) {
                    // The designation is drawn in colors[1] with the regular face. textBoxY is not
                    // advanced after it because the contact rows below start from their own fixed
                    // y.
                    int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[1], Paint.Align.LEFT,
                            horizontalOffset, baseTypeface, 2);
                    if ((cardData.designationLink != null) && !cardData.designationLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.designation, colors[1], Paint.Align.LEFT,
                                horizontalOffset, baseTypeface, textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = cardData.designationLink;
                        element.page = activePage;
                        element.x = textBoxX;
                        element.y = textBoxY;
                        element.width = textWidth;
                        element.height = textBoxY - nextY;
                        cardElements.put("Designation_Page1", element);
                    }
                }
                // iconRadius = 15 / 2 = 7 by integer division, so iconSpan is 14. The contact
                // column moves right by 14 + 5 to leave room for the icons: x = (int) 39.8 = 39,
                // width (int) 147.4 = 147, and the first row at y = (int) 190.4 = 190.
                int iconRadius = spacing * 3 / 2;
                float iconSpan = iconRadius * 2;
                float unit = spacing;
                textBoxX = (int) (0.1f * cardWidth + iconSpan + unit);
                textBoxWidth = (int) (cardWidth * 0.8f - iconSpan - unit);
                textBoxY = (int) (cardHeight * 0.56f);
                if ((cardData.contactNumber != null) && !cardData.contactNumber.equalsIgnoreCase("")) {
                    // The height is measured before drawing so the icon can be centred on the text
                    // block. The icon x is 39 - 7 - 5 = 27, and its y is textBoxY plus half the text
                    // height.
                    int measuredHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[1], Paint.Align.LEFT,
                            horizontalOffset + 1, baseTypeface, 2);
                    addIconEntry(textBoxX - iconRadius - spacing, textBoxY + measuredHeight / 2, iconRadius,
                            R.drawable.new_phone, cardElements, "Phone_Icons_Page1", cardData.contactNumberLink, colors[1]);
                    int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[1], Paint.Align.LEFT,
                            horizontalOffset + 1, baseTypeface, 2);
                    // For the contact rows, y is set to textBoxY + height, which equals nextY. The
                    // stored y is therefore the lower end of the text and the height is its
                    // positive extent, nextY - textBoxY.
                    if ((cardData.contactNumberLink != null) && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.contactNumber, colors[1], Paint.Align.LEFT,
                                horizontalOffset + 1, baseTypeface, textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = cardData.contactNumberLink;
                        element.page = activePage;
                        element.x = textBoxX;
                        int height = nextY - textBoxY;
                        element.y = textBoxY + height;
                        element.width = textWidth;
                        element.height = height;
                        cardElements.put("Contact_Page1", element);
                    }
                    // Each contact row starts below the previous one. A skipped row leaves textBoxY
                    // unchanged, so the rows that are present close up.
                    textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, nextY);
                }
                // The email row repeats the phone row's steps with horizontalOffset - 1. Its icon
                // is centred on the email's own measured height, so a wrapped email moves its icon
                // down.
                if ((cardData.email != null) && !cardData.email.equalsIgnoreCase("")) {
                    int measuredHeight = measureTextHeight(textBoxWidth, cardData.email, colors[1], Paint.Align.LEFT,
                            horizontalOffset - 1, baseTypeface, 2);
                    addIconEntry(textBoxX - iconRadius - spacing, textBoxY + measuredHeight / 2, iconRadius,
                            R.drawable.new_email, cardElements, "Email_Icons_Page1", cardData.emailLink, colors[1]);
                    int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[1], Paint.Align.LEFT,
                            horizontalOffset - 1, baseTypeface, 2);
                    if ((cardData.emailLink != null) && !cardData.emailLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.email, colors[1], Paint.Align.LEFT,
                                horizontalOffset - 1, baseTypeface, textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = cardData.emailLink;
                        element.page = activePage;
                        element.x = textBoxX;
                        int height = nextY - textBoxY;
                        element.y = textBoxY + height;
                        element.width = textWidth;
                        element.height = height;
                        cardElements.put("Email_Page1", element);
                    }
                    textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, nextY);
                }
                // The website row uses the same steps. If the phone and email rows were skipped,
                // it starts at y = 190.
                if ((cardData.website != null) && !cardData.website.equalsIgnoreCase("")) {
                    int measuredHeight = measureTextHeight(textBoxWidth, cardData.website, colors[1], Paint.Align.LEFT,
                            horizontalOffset - 1, baseTypeface, 2);
                    addIconEntry(textBoxX - iconRadius - spacing, textBoxY + measuredHeight / 2, iconRadius,
                            R.drawable.new_website, cardElements, "Website_Icons_Page1", cardData.websiteLink, colors[1]);
                    int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[1], Paint.Align.LEFT,
                            horizontalOffset - 1, baseTypeface, 2);
                    if ((cardData.websiteLink != null) && !cardData.websiteLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.website, colors[1], Paint.Align.LEFT,
                                horizontalOffset - 1, baseTypeface, textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = cardData.websiteLink;
                        element.page = activePage;
                        element.x = textBoxX;
                        int height = nextY - textBoxY;
                        element.y = textBoxY + height;
                        element.width = textWidth;
                        element.height = height;
                        cardElements.put("Website_Page1", element);
                    }
                    textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, nextY);
                }
                // The address is the last row on this face, so textBoxY is not advanced after it.
                if ((cardData.address != null) && !cardData.address.equalsIgnoreCase("")) {
                    int measuredHeight = measureTextHeight(textBoxWidth, cardData.address, colors[1], Paint.Align.LEFT,
                            horizontalOffset - 1, baseTypeface, 2);
                    addIconEntry(textBoxX - iconRadius - spacing, textBoxY + measuredHeight / 2, iconRadius,
                            R.drawable.new_location, cardElements, "Address_Icons_Page1", cardData.addressLink, colors[1]);
                    int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[1], Paint.Align.LEFT,
                            horizontalOffset - 1, baseTypeface, 2);
                    if ((cardData.addressLink != null) && !cardData.addressLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.address, colors[1], Paint.Align.LEFT,
                                horizontalOffset - 1, baseTypeface, textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = cardData.addressLink;
                        element.page = activePage;
                        element.x = textBoxX;
                        int height = nextY - textBoxY;
                        element.y = textBoxY + height;
                        element.width = textWidth;
                        element.height = height;
                        cardElements.put("Address_Page1", element);
                    }
                }
                // activePage is incremented only when it still equals the snapshot taken after the
                // name. The second-face hit boxes below then record the new page; if activePage
                // had already moved, they record that value instead.
                int currentPage = activePage;
                if (startPage == currentPage) {
                    currentPage++;
                    activePage = currentPage;
                }
                // 10 * 208 / 100 = 20.8 and 208 * 80 / 100 = 166.4, truncated to 20 and 166. These
                // are only used to measure the company block before textBoxX is moved to the
                // centre.
                textBoxX = (int) (10.0f * cardWidth / 100.0f);
                textBoxWidth = (int) (cardWidth * 80.0f / 100.0f);
                // Height of the company name and tag line block, used to centre it with the logo
                int headerHeight;
                // headerHeight is the measured company height plus spacing / 2 = 2. The tag line's
                // height is added to it next when there is a tag line. Both are 0 when the fields
                // are empty, so the block then holds only the logo.
                if ((cardData.companyName != null) && !cardData.companyName.equalsIgnoreCase("")) {
                    int measuredHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[2],
                            Paint.Align.CENTER, horizontalOffset + 3, boldTypeface, 2);
                    headerHeight = spacing / 2 + measuredHeight;
                } else {
                    headerHeight = 0;
                }
                int textBlockHeight = (cardData.tagLine != null) && !cardData.tagLine.equalsIgnoreCase("")
                        ? headerHeight + measureTextHeight(textBoxWidth, cardData.tagLine, colors[1], Paint.Align.CENTER,
                        horizontalOffset, baseTypeface, 2) : headerHeight;
                textBoxX = (int) (cardWidth / 2.0f);
                // logoRadius = 35 and logoSize = 70. The logo centre is placed logoRadius below
                // 0.245 * 340 - blockHeight / 2, so the logo's top edge sits half the block height
                // above y = 83.3. For example, blockHeight 120 gives (int) (83.3 - 60 + 35) = 58.
                int logoRadius = spacing * 7;
                int logoSize = spacing * 14;
                int blockHeight = TemplateHelpers.addSpacedHeight(spacing, 2, logoSize, textBlockHeight);
                textBoxY = (int) (cardHeight * 0.245f - blockHeight / 2 + logoRadius);
                // The logo goes through cropOval, while the first-face photo goes through
                // cropRect.
                Bitmap logo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
                logoDrawable.setBounds(textBoxX - logoRadius, textBoxY - logoRadius, textBoxX + logoRadius,
                        textBoxY + logoRadius);
                addBitmap(logoDrawable);
                if ((cardData.logoPhotoPathLink != null) && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = cardData.logoPhotoPathLink;
                    element.page = activePage;
                    element.x = textBoxX - logoRadius;
                    element.y = textBoxY + logoRadius;
                    // 70 = 2 * logoRadius, so the hit box covers the logo's bounds, with y at the
                    // lower edge.
                    element.width = logoSize;
                    element.height = logoSize;
                    cardElements.put("Profile_pic_Page2", element);
                }
                // textBoxY is recomputed from the logo centre and logoRadius before the company name
                // is drawn.
                textBoxY = TemplateHelpers.addSpacedHeight(spacing, 2, logoRadius, textBoxY);
                // Turns the centre x of 104 into the box's left edge, 104 - 166 / 2 = 21, so the
                // 166 px text box is centred on the card.
                textBoxX -= textBoxWidth / 2;
                if ((cardData.companyName != null) && !cardData.companyName.equalsIgnoreCase("")) {
                    int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[2],
                            Paint.Align.CENTER, horizontalOffset + 3, boldTypeface, 2);
                    if ((cardData.companyNameLink != null) && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[2],
                                Paint.Align.CENTER, horizontalOffset + 3, boldTypeface, textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = cardData.companyNameLink;
                        element.page = activePage;
                        // With CENTER alignment the hit box is centred in the text box at 83 + 21
                        // - textWidth / 2 = 104 - textWidth / 2. For example, a 60 px company name
                        // gets x = 74.
                        element.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                        int height = nextY - textBoxY;
                        element.y = textBoxY + height;
                        element.width = textWidth;
                        element.height = height;
                        cardElements.put("CompanyName_Page2", element);
                    }
                    // spacing / 2 = 2 px gap before the tag line. A missing company name leaves
                    // textBoxY at the value computed from the logo.
                    textBoxY = spacing / 2 + nextY;
                }
                if ((cardData.tagLine != null) && !cardData.tagLine.equalsIgnoreCase("")) {
                    int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[1], Paint.Align.CENTER,
                            horizontalOffset, baseTypeface, 2);
                    if ((cardData.tagLineLink != null) && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.tagLine, colors[1], Paint.Align.CENTER,
                                horizontalOffset, baseTypeface, textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = cardData.tagLineLink;
                        element.page = activePage;
                        element.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                        int height = nextY - textBoxY;
                        element.y = textBoxY + height;
                        element.width = textWidth;
                        element.height = height;
                        cardElements.put("TagLine_Page2", element);
                    }
                }
                // export receives the whole map once both faces are placed. Every layout in this
                // class passes the same "Vertical" label.
                export("Vertical", cardElements);
                break;
            }
        }
    }

    /**
     * Every branch sets the same size, spacing, offset and typefaces and differs only in the
     * palette. init gets 208 and 340 as literals, the same numbers then stored in cardWidth and
     * cardHeight, so a size change has to be made in both places. layoutCard must come last
     * because it reads cardData, colors and spacing.
     */
    public final Bitmap render(Context context, Activity act, boolean opBackSide, boolean forPrint, RenderRequest cardholder) {
        switch (variant) {
            case 0: {
                Bitmap bitmap = init(context, opBackSide, forPrint, 208, 340);
                // The cast throws ClassCastException when the request data is not a CardData.
                cardData = (CardData) cardholder.data;
                cardHeight = 340;
                cardWidth = 208;
                // (int) 5.666… truncates to 5. Every spacing-based size follows from this 5, for
                // example hypo = 40 in drawGearEmblem and the 7 px icon radius in the layouts.
                spacing = (int) 5.6666666666666664;
                horizontalOffset = 10;
                // The regular face is loaded from the app assets on every render call, and the
                // bold face is derived from it on the next line.
                baseTypeface = Typeface.createFromAsset(context.getAssets(),
                        "Fonts/new" + "/" + "Roboto-Regular.ttf");
                boldTypeface = Typeface.create(baseTypeface, Typeface.BOLD);
                // Nine colours. drawHillScene reads indices 0 to 3, 5, 7 and 8, and layoutVertical
                // reads 3 for body text and 5 for headings and icons.
                colors = new int[]{
                        Color.parseColor("#f5f5f5"),
                        Color.parseColor("#f0b031"),
                        Color.parseColor("#3d4274"),
                        Color.parseColor("#02c29b"),
                        Color.parseColor("#eeb22d"),
                        Color.parseColor("#3d3936"),
                        Color.parseColor("#534f51"),
                        Color.parseColor("#f3be6d"),
                        Color.parseColor("#6e799b")
                };
                layoutCard(context);
                return bitmap;
            }
            case 1: {
                Bitmap bitmap = init(context, opBackSide, forPrint, 208, 340);
                cardData = (CardData) cardholder.data;
                cardHeight = 340;
                cardWidth = 208;
                spacing = (int) 5.6666666666666664;
                horizontalOffset = 10;
                baseTypeface = Typeface.createFromAsset(context.getAssets(),
                        "Fonts/new" + "/" + "Roboto-Regular.ttf");
                boldTypeface = Typeface.create(baseTypeface, Typeface.BOLD);
                // Four colours. drawGearEmblem reads only index 0 and uses literal colours for
                // everything else. layoutCentered uses 1 for bold text, 3 for other text and 2 for
                // icons.
                colors = new int[]{
                        Color.parseColor("#f5f5f5"),
                        Color.parseColor("#0f0f19"),
                        Color.parseColor("#2b2a30"),
                        Color.parseColor("#323338")
                };
                layoutCard(context);
                return bitmap;
            }
            case 2: {
                Bitmap bitmap = init(context, opBackSide, forPrint, 208, 340);
                cardData = (CardData) cardholder.data;
                cardHeight = 340;
                cardWidth = 208;
                spacing = (int) 5.6666666666666664;
                horizontalOffset = 10;
                baseTypeface = Typeface.createFromAsset(context.getAssets(),
                        "Fonts/new" + "/" + "Roboto-Regular.ttf");
                boldTypeface = Typeface.create(baseTypeface, Typeface.BOLD);
                // Five colours. Index 0 is the background and the icon colour on the contact
                // strips, 1 the headings and face-art accent, 2 the strip fill, company outline
                // and second accent, 3 the designation, and 4 the contact and website text.
                colors = new int[]{
                        Color.parseColor("#003a5d"),
                        Color.parseColor("#c8e7e5"),
                        Color.parseColor("#00e89f"),
                        Color.parseColor("#99accd"),
                        Color.parseColor("#009077")
                };
                layoutCard(context);
                return bitmap;
            }
            default: {
                Bitmap bitmap = init(context, opBackSide, forPrint, 208, 340);
                cardData = (CardData) cardholder.data;
                cardHeight = 340;
                cardWidth = 208;
                spacing = (int) 5.6666666666666664;
                horizontalOffset = 10;
                baseTypeface = Typeface.createFromAsset(context.getAssets(),
                        "Fonts/new" + "/" + "Roboto-Regular.ttf");
                boldTypeface = Typeface.create(baseTypeface, Typeface.BOLD);
                // Three colours: 0 is the background, 1 the body text and icons, and 2 the name
                // and company name. "#CC57595b" has eight hex digits, which Color.parseColor reads
                // as alpha first, so colors[1] is drawn partly transparent.
                colors = new int[]{
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#CC57595b"),
                        Color.parseColor("#a93b3a")
                };
                layoutCard(context);
                return bitmap;
            }
        }
    }

    /**
     * Draws an icon centred at (x, y) through addDrawable as a stroked shape in the given colour.
     * When id is a non-empty link, it also stores a square hit box of side 2 * radius under key.
     * All four branches run identical code, so the variant makes no difference here. A key already
     * in map is replaced by put.
     */
    public final void addIconEntry(int x, int y, int radius, int iconRes, LinkedHashMap<String, CardElement> map,
                                   String key, String id, int color) {
        switch (variant) {
            case 0: {
                // The icon is drawn with radius - radius / 4. With integer division, radius 7
                // gives 7 - 1 = 6, so the icon sits slightly inside its hit box.
                addDrawable(x, y, radius - radius / 4, iconRes, color, Paint.Style.STROKE);
                int size = radius * 2;
                if (id != null && !id.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = id;
                    element.page = activePage;
                    int halfSize = size / 2;
                    // x - radius is the left edge and y + radius the bottom edge. For example, a
                    // centre of (27, 200) with radius 7 gives x = 20, y = 207 and a side of 14.
                    element.x = x - halfSize;
                    element.y = halfSize + y;
                    element.width = size;
                    element.height = size;
                    map.put(key, element);
                }
                return;
            }
            case 1: {
                addDrawable(x, y, radius - radius / 4, iconRes, color, Paint.Style.STROKE);
                int size = radius * 2;
                if (id != null && !id.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = id;
                    element.page = activePage;
                    int halfSize = size / 2;
                    element.x = x - halfSize;
                    element.y = halfSize + y;
                    element.width = size;
                    element.height = size;
                    map.put(key, element);
                }
                return;
            }
            case 2: {
                addDrawable(x, y, radius - radius / 4, iconRes, color, Paint.Style.STROKE);
                int size = radius * 2;
                if (id != null && !id.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = id;
                    element.page = activePage;
                    int halfSize = size / 2;
                    element.x = x - halfSize;
                    element.y = halfSize + y;
                    element.width = size;
                    element.height = size;
                    map.put(key, element);
                }
                return;
            }
            default: {
                addDrawable(x, y, radius - radius / 4, iconRes, color, Paint.Style.STROKE);
                int size = radius * 2;
                if (id != null && !id.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = id;
                    element.page = activePage;
                    int halfSize = size / 2;
                    element.x = x - halfSize;
                    element.y = halfSize + y;
                    element.width = size;
                    element.height = size;
                    map.put(key, element);
                }
                return;
            }
        }
    }

    /**
     * Faces for variant 0. A full-card background in colors[0] comes first. Side 1 then stacks
     * blocks in a textBoxY 0.36 of the width (74.88 px) down the left edge, and side 2 places blocks
     * along the top-left and the bottom.
     */
    private void drawHillScene(int side) {

        // Full-card background in colors[0]. Every later shape is painted over what is already
        // there, so the drawing order decides which colour shows wherever shapes overlap.
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, cardWidth, cardHeight, paint);
        if (side == 1) {

            // The top square, 0 to 74.88 by 0 to 74.8 (0.36 * 208 by 0.22 * 340), is split along
            // the diagonal from (74.88, 0) to (0, 74.8): colors[1] above-left and colors[2]
            // below-right.
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(0, 0);
            // The 74.88 px textBoxY is split into rows 0.11 of the height (37.4 px) apart, at 0.22,
            // 0.33, 0.44, 0.55 and 0.66.
            path.lineTo(cardWidth * 0.36f, 0);
            path.lineTo(0, cardHeight * 0.22f);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(colors[2]);
            path.reset();
            path.moveTo(cardWidth * 0.36f, 0);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.22f);
            path.lineTo(0, cardHeight * 0.22f);
            path.close();
            canvas.drawPath(path, paint);
            // The colors[3] band from y = 74.8 to 112.2 holds the two circles drawn next.
            paint.setColor(colors[3]);
            path.reset();
            path.moveTo(0, cardHeight * 0.22f);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.22f);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.33f);
            path.lineTo(0, cardHeight * 0.33f);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(colors[2]);
            // The circles have radius 13.6 (0.04 * 340) and sit at y = 93.5, the middle of the
            // band, at x = 18.72 and 56.16. Those are a quarter and three quarters of the 74.88 px
            // column.
            canvas.drawCircle(cardWidth * 0.09f, cardHeight * 0.275f, cardHeight * 0.04f, paint);

            paint.setColor(colors[1]);
            canvas.drawCircle(cardWidth * 0.27f, cardHeight * 0.275f, cardHeight * 0.04f, paint);

            paint.setColor(colors[2]);
            path.reset();
            // The right half of the next band, x = 37.44 to 74.88 and y = 112.2 to 149.6, is
            // filled in colors[2]. The left half keeps the background.
            path.moveTo(cardWidth * 0.18f, cardHeight * 0.33f);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.33f);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.44f);
            path.lineTo(cardWidth * 0.18f, cardHeight * 0.44f);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(colors[3]);
            path.reset();
            // A colors[3] triangle under that block and a colors[1] triangle with its apex at
            // (37.44, 149.6) and its base on y = 187 together make a peak across the column.
            path.moveTo(cardWidth * 0.18f, cardHeight * 0.44f);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.44f);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.55f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(0, cardHeight * 0.55f);
            path.lineTo(cardWidth * 0.18f, cardHeight * 0.44f);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.55f);
            path.close();
            canvas.drawPath(path, paint);
            // A full-width colors[3] band from y = 187 to 224.4 sits behind the two rows of small
            // triangles.
            paint.setColor(colors[3]);
            path.reset();
            path.moveTo(0, cardHeight * 0.55f);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.55f);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.66f);
            path.lineTo(0, cardHeight * 0.66f);
            path.close();
            canvas.drawPath(path, paint);

            // Two rows of three triangles, each 16.64 wide and 10.2 high (0.08 * 208 and 0.03 *
            // 340), with the apex centred over the base. They keep the colors[2] paint set just
            // before. The first row's bases lie on y = 204.
            paint.setColor(colors[2]);
            path.reset();
            path.moveTo(cardWidth * 0.04f, cardHeight * 0.6f);
            path.lineTo(cardWidth * 0.12f, cardHeight * 0.6f);
            path.lineTo(cardWidth * 0.08f, cardHeight * 0.57f);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(cardWidth * 0.14f, cardHeight * 0.6f);
            path.lineTo(cardWidth * 0.22f, cardHeight * 0.6f);
            path.lineTo(cardWidth * 0.18f, cardHeight * 0.57f);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(cardWidth * 0.24f, cardHeight * 0.6f);
            path.lineTo(cardWidth * 0.32f, cardHeight * 0.6f);
            path.lineTo(cardWidth * 0.28f, cardHeight * 0.57f);
            path.close();
            canvas.drawPath(path, paint);


            // The second row's bases lie 13.6 px lower, on y = 217.6, with the same three x
            // positions.
            path.reset();
            path.moveTo(cardWidth * 0.04f, cardHeight * 0.64f);
            path.lineTo(cardWidth * 0.12f, cardHeight * 0.64f);
            path.lineTo(cardWidth * 0.08f, cardHeight * 0.61f);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(cardWidth * 0.14f, cardHeight * 0.64f);
            path.lineTo(cardWidth * 0.22f, cardHeight * 0.64f);
            path.lineTo(cardWidth * 0.18f, cardHeight * 0.61f);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(cardWidth * 0.24f, cardHeight * 0.64f);
            path.lineTo(cardWidth * 0.32f, cardHeight * 0.64f);
            path.lineTo(cardWidth * 0.28f, cardHeight * 0.61f);
            path.close();
            canvas.drawPath(path, paint);

            // Tall strips from y = 224.4 to 312.8: colors[1] on x = 0 to 24.96 and colors[2] on
            // 49.92 to 74.88. The middle third keeps the background.
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(0, cardHeight * 0.66f);
            path.lineTo(cardWidth * 0.12f, cardHeight * 0.66f);
            path.lineTo(cardWidth * 0.12f, cardHeight * 0.92f);
            path.lineTo(0, cardHeight * 0.92f);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(colors[2]);
            path.reset();
            path.moveTo(cardWidth * 0.24f, cardHeight * 0.66f);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.66f);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.92f);
            path.lineTo(cardWidth * 0.24f, cardHeight * 0.92f);
            path.close();
            canvas.drawPath(path, paint);
            // The bottom band, from 312.8 to the card edge, is filled in colors[3] behind the
            // three dots drawn after it.
            paint.setColor(colors[3]);
            path.reset();
            path.moveTo(0, cardHeight * 0.92f);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.92f);
            path.lineTo(cardWidth * 0.36f, cardHeight);
            path.lineTo(0, cardHeight);
            path.close();
            canvas.drawPath(path, paint);

            // Dots of radius 8.5 at y = 326.4, the middle of the bottom band, and x = 14.56, 37.44
            // and 60.32. The middle one is centred on the 74.88 px column.
            paint.setColor(colors[1]);
            canvas.drawCircle(cardWidth * 0.07f, cardHeight * 0.96f, cardHeight * 0.025f, paint);
            canvas.drawCircle(cardWidth * 0.18f, cardHeight * 0.96f, cardHeight * 0.025f, paint);
            canvas.drawCircle(cardWidth * 0.29f, cardHeight * 0.96f, cardHeight * 0.025f, paint);
        }

        if (side == 2) {

            // Side 2, top row of height 27.2 px (0.08 * 340): a 16.64 px colors[2] square, a
            // colors[1] square beside it, a background gap from 33.28 to 49.92, and then two
            // triangles meeting at (74.88, 27.2).
            paint.setColor(colors[2]);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(cardWidth * 0.08f, 0);
            path.lineTo(cardWidth * 0.08f, cardHeight * 0.08f);
            path.lineTo(0, cardHeight * 0.08f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(cardWidth * 0.08f, 0);
            path.lineTo(cardWidth * 0.16f, 0);
            path.lineTo(cardWidth * 0.16f, cardHeight * 0.08f);
            path.lineTo(cardWidth * 0.08f, cardHeight * 0.08f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(cardWidth * 0.24f, 0);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.08f);
            path.lineTo(cardWidth * 0.24f, cardHeight * 0.08f);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(colors[3]);
            path.reset();
            path.moveTo(cardWidth * 0.24f, 0);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.08f);
            path.lineTo(cardWidth * 0.48f, 0);
            path.close();
            canvas.drawPath(path, paint);

            // The second row runs from y = 27.2 to 54.4. Its left piece is a triangle from (16.64,
            // 37.4) down to a base on y = 54.4.
            paint.setColor(colors[2]);
            path.reset();
            path.moveTo(cardWidth * 0.08f, cardHeight * 0.11f);
            path.lineTo(cardWidth * 0.16f, cardHeight * 0.16f);
            path.lineTo(0, cardHeight * 0.16f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[3]);
            path.reset();
            path.moveTo(cardWidth * 0.16f, cardHeight * 0.08f);
            path.lineTo(cardWidth * 0.16f, cardHeight * 0.16f);
            path.lineTo(cardWidth * 0.24f, cardHeight * 0.16f);
            path.lineTo(cardWidth * 0.24f, cardHeight * 0.08f);
            path.close();
            canvas.drawPath(path, paint);

            // The colors[5] cell spans x = 49.92 to 74.88. The colors[1] circle after it, centred
            // at (62.4, 40.8) with radius 10.2, sits in the middle of this cell.
            paint.setColor(colors[5]);
            path.reset();
            path.moveTo(cardWidth * 0.24f, cardHeight * 0.08f);
            path.lineTo(cardWidth * 0.24f, cardHeight * 0.16f);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.16f);
            path.lineTo(cardWidth * 0.36f, cardHeight * 0.08f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[1]);
            canvas.drawCircle(cardWidth * 0.3f, cardHeight * 0.12f, cardHeight * 0.03f, paint);

            // Bottom-left blocks from y = 306 to 340: colors[3] on x = 0 to 70.72 and colors[2] on
            // 70.72 to 104.
            paint.setColor(colors[3]);
            path.reset();
            path.moveTo(0, cardHeight * 0.9f);
            path.lineTo(cardWidth * 0.34f, cardHeight * 0.9f);
            path.lineTo(cardWidth * 0.34f, cardHeight);
            path.lineTo(0, cardHeight);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[2]);
            path.reset();
            path.moveTo(cardWidth * 0.34f, cardHeight * 0.9f);
            path.lineTo(cardWidth / 2, cardHeight * 0.9f);
            path.lineTo(cardWidth / 2, cardHeight);
            path.lineTo(cardWidth * 0.34f, cardHeight);
            path.close();
            canvas.drawPath(path, paint);

            // A taller colors[3] column, x = 104 to 137.28 from y = 272. The two circles that
            // follow are centred on its x of 120.64 with radius 12.48 (0.06 * 208), at y = 290.7
            // and 323.
            paint.setColor(colors[3]);
            path.reset();
            path.moveTo(cardWidth / 2, cardHeight * 0.8f);
            path.lineTo(cardWidth * 0.66f, cardHeight * 0.8f);
            path.lineTo(cardWidth * 0.66f, cardHeight);
            path.lineTo(cardWidth / 2, cardHeight);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[2]);
            canvas.drawCircle(cardWidth * 0.58f, cardHeight * 0.855f, cardWidth * 0.06f, paint);

            paint.setColor(colors[1]);
            canvas.drawCircle(cardWidth * 0.58f, cardHeight * 0.95f, cardWidth * 0.06f, paint);

            // This quad and the next three shapes tile the block from 137.28 to 208 by 272 to 340
            // with no gap. One diagonal runs from (137.28, 340) to (172.64, 306) and the other
            // from (172.64, 306) to (208, 272).
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(cardWidth * 0.66f, cardHeight * 0.8f);
            path.lineTo(cardWidth * 0.66f, cardHeight);
            path.lineTo(cardWidth * 0.83f, cardHeight * 0.9f);
            path.lineTo(cardWidth * 0.83f, cardHeight * 0.8f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[7]);
            path.reset();
            path.moveTo(cardWidth * 0.83f, cardHeight * 0.8f);
            path.lineTo(cardWidth * 0.83f, cardHeight * 0.9f);
            path.lineTo(cardWidth, cardHeight * 0.8f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[2]);
            path.reset();
            path.moveTo(cardWidth * 0.66f, cardHeight);
            path.lineTo(cardWidth * 0.83f, cardHeight);
            path.lineTo(cardWidth * 0.83f, cardHeight * 0.9f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[8]);
            path.reset();
            path.moveTo(cardWidth * 0.83f, cardHeight * 0.9f);
            path.lineTo(cardWidth * 0.83f, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            path.lineTo(cardWidth, cardHeight * 0.8f);
            path.close();
            canvas.drawPath(path, paint);

            // A roof over the bottom-left blocks: a colors[1] triangle with its apex at (35.36,
            // 272), and a colors[3] triangle filling the corner up to (70.72, 272).
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(0, cardHeight * 0.9f);
            path.lineTo(cardWidth * 0.17f, cardHeight * 0.8f);
            path.lineTo(cardWidth * 0.34f, cardHeight * 0.9f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[3]);
            path.reset();
            path.moveTo(cardWidth * 0.17f, cardHeight * 0.8f);
            path.lineTo(cardWidth * 0.34f, cardHeight * 0.9f);
            path.lineTo(cardWidth * 0.34f, cardHeight * 0.8f);
            path.close();
            canvas.drawPath(path, paint);

        }

        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * Face art for variant 1, built from squares of side 80 (hypo = spacing * 8 = 40 is the
     * half-side) drawn in rotated canvas frames. Each rotation is bracketed by canvas.save() and
     * canvas.restore(). The counts must stay balanced, or later shapes, including the plain corner
     * pieces on side 2, would be drawn rotated too.
     */
    private void drawGearEmblem(int side) {

        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, cardWidth, cardHeight, paint);
        if (side == 1) {

            // gx = 31.2 - 40 = -8.8 and gy = 208.76, so the first square is centred just past the
            // left edge and is partly clipped by it.
            float hypo = spacing * 8;
            float gx = cardWidth * 0.15f - hypo;
            float gy = cardHeight * 0.614f;

            canvas.save();
            // Everything up to the matching restore is drawn in a 45-degree frame about (gx, gy).
            // Steps of 2 * hypo along x or y in that frame land on neighbouring squares.
            canvas.rotate(45, gx, gy);
            paint.setColor(Color.parseColor("#305a7b"));
            path.reset();
            path.moveTo(gx - hypo, gy - hypo);
            path.lineTo(gx - hypo, gy + hypo);
            path.lineTo(gx + hypo, gy + hypo);
            path.lineTo(gx + hypo, gy - hypo);
            path.close();
            canvas.drawPath(path, paint);
            // gx1 = 71.2 is the next square along the rotated x axis. The extra 90-degree turn
            // about its centre leaves the square's outline where it was and only turns the
            // asymmetric trims drawn inside it.
            float gx1 = gx + hypo * 2;
            canvas.save();
            canvas.rotate(90, gx1, gy);
            paint.setColor(Color.parseColor("#aec7dc"));
            path.reset();
            path.moveTo(gx1 - hypo, gy - hypo);
            path.lineTo(gx1 - hypo, gy + hypo);
            path.lineTo(gx1 + hypo, gy + hypo);
            path.lineTo(gx1 + hypo, gy - hypo);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#3d78a0"));
            path.reset();
            // A trapezoid between the outer edge and the 0.6 inset on one side, giving that side a
            // darker bevel.
            path.moveTo(gx1 - hypo, gy + hypo);
            path.lineTo(gx1 - hypo * 0.6f, gy + hypo * 0.6f);
            path.lineTo(gx1 + hypo * 0.6f, gy + hypo * 0.6f);
            path.lineTo(gx1 + hypo, gy + hypo);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#bdd7eb"));
            path.reset();
            path.moveTo(gx1 - hypo * 0.6f, gy - hypo * 0.6f);
            path.lineTo(gx1 - hypo * 0.6f, gy + hypo * 0.6f);
            path.lineTo(gx1 + hypo * 0.6f, gy + hypo * 0.6f);
            path.lineTo(gx1 + hypo * 0.6f, gy - hypo * 0.6f);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#29638c"));
            path.reset();
            path.moveTo(gx1 - hypo * 0.6f, gy - hypo * 0.6f);
            path.lineTo(gx1 - hypo * 0.3f, gy - hypo * 0.3f);
            path.lineTo(gx1 + hypo * 0.3f, gy - hypo * 0.3f);
            path.lineTo(gx1 + hypo * 0.6f, gy - hypo * 0.6f);
            path.close();
            canvas.drawPath(path, paint);
            // The innermost square at 0.3 * hypo = 12 gets an extra point at the centre, so its
            // outline runs in to (gx1, gy) before it closes.
            paint.setColor(Color.parseColor("#3a4e69"));
            path.reset();
            path.moveTo(gx1 - hypo * 0.3f, gy - hypo * 0.3f);
            path.lineTo(gx1 - hypo * 0.3f, gy + hypo * 0.3f);
            path.lineTo(gx1 + hypo * 0.3f, gy + hypo * 0.3f);
            path.lineTo(gx1 + hypo * 0.3f, gy - hypo * 0.3f);
            path.lineTo(gx1, gy);
            path.close();
            canvas.drawPath(path, paint);

            // Pops only the 90-degree turn. The 45-degree frame stays for the square below, at gy1
            // = 288.76.
            canvas.restore();

            float gy1 = gy + hypo * 2;
            paint.setColor(Color.parseColor("#c0d5e9"));
            path.reset();
            path.moveTo(gx1 - hypo, gy1 - hypo);
            path.lineTo(gx1 - hypo, gy1 + hypo);
            path.lineTo(gx1 + hypo, gy1 + hypo);
            path.lineTo(gx1 + hypo, gy1 - hypo);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#6692b4"));
            path.reset();
            path.moveTo(gx1 - hypo, gy1 - hypo);
            path.lineTo(gx1 + hypo, gy1 - hypo);
            path.lineTo(gx1 - hypo, gy1 + hypo);
            path.close();
            canvas.drawPath(path, paint);

            // Two stroked rings 10 px wide (hypo / 4), with radii 35 and 15 (hypo - hypo / 8 and
            // hypo / 2 - hypo / 8). The style stays STROKE until the next group sets FILL.
            paint.setColor(Color.parseColor("#32506d"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(hypo / 4);
            canvas.drawCircle(gx1, gy1, hypo - hypo / 8, paint);
            paint.setColor(Color.parseColor("#3d7ba6"));

            canvas.drawCircle(gx1, gy1, hypo / 2 - hypo / 8, paint);

            // Pops the 45-degree frame, so the next group starts from the unrotated canvas.
            canvas.restore();

            // Second group: centre (160.72, 265.2) in a -45-degree frame.
            gx = cardWidth * 0.965f - hypo;
            gy = cardHeight * 0.78f;
            canvas.save();
            canvas.rotate(-45, gx, gy);
            paint.setStyle(Paint.Style.FILL);
            // The square is filled with the background colour, so the grey grid on it reads as
            // dots on plain ground.
            paint.setColor(colors[0]);
            path.reset();
            path.moveTo(gx - hypo, gy - hypo);
            path.lineTo(gx - hypo, gy + hypo);
            path.lineTo(gx + hypo, gy + hypo);
            path.lineTo(gx + hypo, gy - hypo);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#a3a3a5"));
            // Grid of small squares across the tile
            float gridLeft = gx - hypo;
            float gridTop = gy - hypo;
            // cell = 40 / 22 = 1.82. hypo / 8 equals spacing exactly because hypo is spacing * 8,
            // so the (int) step loses nothing. With spacing 5 the offsets run 0, 5, …, 75, which
            // is sixteen per axis and 256 cells.
            float cell = hypo / 22;
            for (int rowOffset = 0; rowOffset < hypo * 2; rowOffset = (int) (rowOffset + hypo / 8)) {

                for (int colOffset = 0; colOffset < hypo * 2; colOffset = (int) (colOffset + hypo / 8)) {

                    path.reset();
                    path.moveTo(gridLeft + colOffset, gridTop + rowOffset);
                    path.lineTo(gridLeft + cell + colOffset, gridTop + rowOffset);
                    path.lineTo(gridLeft + cell + colOffset, gridTop + cell + rowOffset);
                    path.lineTo(gridLeft + colOffset, gridTop + cell + rowOffset);
                    path.close();
                    canvas.drawPath(path, paint);
                }
            }

            paint.setColor(Color.parseColor("#aec9de"));
            path.reset();
            path.moveTo(gx + hypo, gy - hypo);
            path.lineTo(gx, gy);
            path.lineTo(gx + hypo, gy + hypo);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#315b7f"));
            path.reset();
            path.moveTo(gx + hypo, gy - hypo);
            path.lineTo(gx - hypo, gy - hypo);
            path.lineTo(gx - hypo, gy + hypo);
            path.close();
            canvas.drawPath(path, paint);

            // The neighbouring square on the rotated x axis, at gx = 240.72, with an inset of 0.6
            // * hypo = 24.
            gx += hypo * 2;
            paint.setColor(Color.parseColor("#325a7f"));
            path.reset();
            path.moveTo(gx - hypo, gy - hypo);
            path.lineTo(gx + hypo, gy - hypo);
            path.lineTo(gx + hypo, gy + hypo);
            path.lineTo(gx - hypo, gy + hypo);
            path.close();
            canvas.drawPath(path, paint);
            float inner = hypo * 0.6f;
            paint.setColor(Color.parseColor("#c0d4e9"));
            path.reset();
            path.moveTo(gx - inner, gy - inner);
            path.lineTo(gx + inner, gy - inner);
            path.lineTo(gx + inner, gy + inner);
            path.lineTo(gx - inner, gy + inner);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#accade"));
            path.reset();
            path.moveTo(gx - inner, gy - inner);
            path.lineTo(gx + inner, gy + inner);
            path.lineTo(gx - inner, gy + inner);
            path.close();
            canvas.drawPath(path, paint);

            // Steps back two squares to gx = 80.72, the left neighbour of the group's first
            // square.
            gx -= hypo * 4;
            paint.setColor(Color.parseColor("#20658d"));
            path.reset();
            path.moveTo(gx - hypo, gy - hypo);
            path.lineTo(gx + hypo, gy - hypo);
            path.lineTo(gx + hypo, gy + hypo);
            path.lineTo(gx - hypo, gy + hypo);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#315b7f"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(hypo / 4);
            canvas.drawCircle(gx, gy, hypo - hypo / 8, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#c0d4ee"));
            canvas.drawCircle(gx, gy, hypo / 2 - hypo / 8, paint);
            paint.setColor(Color.parseColor("#6491b9"));
            path.reset();
            path.moveTo(gx - hypo, gy - hypo);
            path.lineTo(gx + hypo, gy - hypo);
            path.lineTo(gx - hypo, gy + hypo);
            path.close();
            canvas.drawPath(path, paint);

            // Divides this square into 20 px steps from its corner (40.72, 225.2). gridTop still
            // comes from the group's first square, which shares gy and therefore the same top
            // edge. The six shapes that follow are a 20 px square at the corner and five right
            // triangles with 20 px legs.
            float half = hypo / 2;
            float tileLeft = gx - hypo;
            float x1 = tileLeft + half;
            float x2 = tileLeft + half * 2;
            float x3 = tileLeft + half * 3;
            float y1 = gridTop + half;
            float y2 = half * 2 + gridTop;
            float y3 = half * 3 + gridTop;
            paint.setColor(Color.parseColor("#256388"));
            path.reset();
            path.moveTo(tileLeft, gridTop);
            path.lineTo(x1, gridTop);
            path.lineTo(x1, y1);
            path.lineTo(tileLeft, y1);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(x2, gridTop);
            path.lineTo(x2, y1);
            path.lineTo(x1, y1);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(x3, gridTop);
            path.lineTo(x3, y1);
            path.lineTo(x2, y1);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(x2, y1);
            path.lineTo(x2, y2);
            path.lineTo(x1, y2);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(x1, y1);
            path.lineTo(x1, y2);
            path.lineTo(tileLeft, y2);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(x1, y2);
            path.lineTo(x1, y3);
            path.lineTo(tileLeft, y3);
            path.close();
            canvas.drawPath(path, paint);

            // gx2 = 0.72 is the next square to the left, running from -39.28 to 40.72.
            float gx2 = gx - hypo * 2;
            paint.setColor(Color.parseColor("#2c5b82"));
            path.reset();
            path.moveTo(gx2 - hypo, gridTop);
            path.lineTo(gx2 + hypo, gridTop);
            path.lineTo(gx2 + hypo, gy + hypo);
            path.lineTo(gx2 - hypo, gy + hypo);
            path.close();
            canvas.drawPath(path, paint);
            // lineStartX = 40.72, the left edge of the square at gx. lineBase = gy + hypo = 305.2,
            // the bottom of the row, so the lines lie in the cell below that square. lineEndX
            // comes from lineToScaledReturn and is reused as the right end of the other four
            // lines.
            float lineX = gx2 + hypo * 2;
            paint.setColor(Color.parseColor("#3b3f51"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(hypo / 7);
            path.reset();
            float lineStartX = lineX - hypo;
            float lineBase = gy + hypo * 2 - hypo;
            float firstLineY = hypo / 14 + lineBase;
            path.moveTo(lineStartX, firstLineY);
            float lineEndX = TemplateHelpers.lineToScaledReturn(hypo, 3.0f, lineX, path, firstLineY);
            canvas.drawPath(path, paint);
            path.reset();
            // lineGap = 40 / 3.5 = 11.43, so the lines start at about y = 308.06, 319.49, 330.92,
            // 342.35 and 353.78. The first one is 40 / 14 below the cell top.
            float lineGap = hypo / 3.5f;
            path.moveTo(lineStartX, firstLineY + lineGap);
            path.lineTo(lineEndX, hypo / 10 + lineBase + lineGap);
            canvas.drawPath(path, paint);
            path.reset();
            float thirdLineY = lineGap * 2 + firstLineY;
            path.moveTo(lineStartX, thirdLineY);
            path.lineTo(lineEndX, thirdLineY);
            canvas.drawPath(path, paint);
            path.reset();
            float fourthLineY = lineGap * 3 + firstLineY;
            path.moveTo(lineStartX, fourthLineY);
            path.lineTo(lineEndX, fourthLineY);
            canvas.drawPath(path, paint);
            path.reset();
            float fifthLineY = lineGap * 4 + firstLineY;
            path.moveTo(lineStartX, fifthLineY);
            path.lineTo(lineEndX, fifthLineY);
            canvas.drawPath(path, paint);

            // Ends the -45-degree frame for side 1.
            canvas.restore();
        }
        if (side == 2) {

            // Side 2 centre is (122.72, 317.9), in a -45-degree frame that lasts until the restore
            // after the vertical bars.
            float hypo = spacing * 8;
            float gx = cardWidth * 0.59f;
            float gy = cardHeight * 0.935f;
            canvas.save();
            canvas.rotate(-45, gx, gy);
            paint.setColor(Color.parseColor("#3b526d"));
            path.reset();
            path.moveTo(gx - hypo, gy - hypo);
            path.lineTo(gx - hypo, gy + hypo);
            path.lineTo(gx + hypo, gy + hypo);
            path.lineTo(gx + hypo, gy - hypo);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#bbd7f0"));
            path.reset();
            path.moveTo(gx + hypo, gy - hypo);
            path.lineTo(gx, gy);
            path.lineTo(gx + hypo, gy + hypo);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#648fb8"));
            path.reset();
            path.moveTo(gx - hypo, gy - hypo);
            path.lineTo(gx + hypo, gy - hypo);
            path.lineTo(gx, gy);
            path.close();
            canvas.drawPath(path, paint);
            // Rings of radii 35 and 15 stroked 10 px wide, then a filled dot of radius 5 (hypo /
            // 8) at the centre.
            paint.setColor(Color.parseColor("#23648c"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(hypo / 4);

            canvas.drawCircle(gx, gy, hypo - hypo / 8, paint);

            paint.setColor(Color.parseColor("#3f79a1"));
            canvas.drawCircle(gx, gy, hypo / 2 - hypo / 8, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#246387"));
            canvas.drawCircle(gx, gy, hypo / 8, paint);

            // topY and bottomY keep this square's edges, 277.9 and 357.9, for its right-hand
            // neighbour at gx = 202.72.
            float topY = gy - hypo;
            float bottomY = gy + hypo;
            gx += hypo * 2;
            paint.setColor(Color.parseColor("#315b7f"));
            path.reset();
            path.moveTo(gx - hypo, topY);
            path.lineTo(gx - hypo, bottomY);
            path.lineTo(gx + hypo, bottomY);
            path.lineTo(gx + hypo, topY);
            path.close();
            canvas.drawPath(path, paint);
            // Two corner triangles on opposite corners. Each reaches a third of hypo (13.2) past
            // the centre, along the top edge and down the left side, or along the bottom and up
            // the right.
            paint.setColor(Color.parseColor("#3b3f52"));
            path.reset();
            path.moveTo(gx - hypo, topY);
            path.lineTo(gx + hypo * 0.33f, topY);
            path.lineTo(gx - hypo, gy + hypo * 0.33f);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(gx + hypo, bottomY);
            path.lineTo(gx - hypo * 0.33f, bottomY);
            path.lineTo(gx + hypo, gy - hypo * 0.33f);
            path.close();
            canvas.drawPath(path, paint);
            // A 160 by 80 block under both squares: x = 82.72 to 242.72 and y = 357.9 to 437.9.
            float gy1 = gy + hypo * 2;
            float stripeLeft = gx - hypo * 3;
            float stripeRight = gx + hypo;
            float stripeTop = gy1 - hypo;
            paint.setColor(Color.parseColor("#40779e"));
            path.reset();
            path.moveTo(stripeLeft, stripeTop);
            path.lineTo(stripeLeft, gy1 + hypo);
            path.lineTo(stripeRight, gy1 + hypo);
            path.lineTo(stripeRight, stripeTop);
            path.close();
            canvas.drawPath(path, paint);
            // Five hairlines 1.6 wide (hypo / 25). The first is 0.8 below the block top and the
            // rest follow every 8 (hypo / 5), so they occupy only the upper half of the block.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(hypo / 25);
            paint.setColor(Color.parseColor("#3a516d"));
            float firstStripeY = hypo / 50 + stripeTop;
            float stripeGap = hypo / 5;
            path.reset();
            path.moveTo(stripeLeft, firstStripeY);
            path.lineTo(stripeRight, firstStripeY);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(stripeLeft, firstStripeY + stripeGap);
            path.lineTo(stripeRight, firstStripeY + stripeGap);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(stripeLeft, stripeGap * 2 + firstStripeY);
            path.lineTo(stripeRight, stripeGap * 2 + firstStripeY);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(stripeLeft, stripeGap * 3 + firstStripeY);
            path.lineTo(stripeRight, stripeGap * 3 + firstStripeY);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(stripeLeft, stripeGap * 4 + firstStripeY);
            path.lineTo(stripeRight, stripeGap * 4 + firstStripeY);
            canvas.drawPath(path, paint);

            // gy2 equals gy again and gx2 = 42.72, so this square, from 2.72 to 82.72, sits to the
            // left of the first square.
            float gy2 = gy1 - hypo * 2;
            float gx2 = gx - hypo * 4;
            paint.setColor(Color.parseColor("#305c7e"));
            paint.setStyle(Paint.Style.FILL);
            float boxLeft = gx2 - hypo;
            float boxRight = gx2 + hypo;
            path.reset();
            path.moveTo(boxLeft, gy2 - hypo);
            path.lineTo(boxLeft, gy2 + hypo);
            path.lineTo(boxRight, gy2 + hypo);
            path.lineTo(boxRight, gy2 - hypo);
            path.close();
            canvas.drawPath(path, paint);

            // Bars rise from barBottom = 277.9, the top edge of that square. Three long bars start
            // at 157.9 and two shorter ones at 197.9, each 6.67 wide and 13.33 apart, with the
            // rightmost at x = 79.39.
            float gy3 = gy2 - hypo * 2;
            paint.setColor(Color.parseColor("#5d90b8"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(hypo / 6);

            float barX = boxRight - hypo / 12;
            float barTop = gy3 - hypo * 2;
            float barBottom = gy3 + hypo;
            float barGap = hypo / 3;
            path.reset();
            path.moveTo(barX, barTop);
            path.lineTo(barX, barBottom);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(barX - barGap, barTop);
            path.lineTo(barX - barGap, barBottom);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(barX - 2 * barGap, barTop);
            path.lineTo(barX - 2 * barGap, barBottom);
            canvas.drawPath(path, paint);
            float shortBarTop = gy3 - hypo;
            path.reset();
            path.moveTo(barX - 3 * barGap, shortBarTop);
            path.lineTo(barX - 3 * barGap, barBottom);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(barX - barGap * 4, shortBarTop);
            path.lineTo(barX - barGap * 4, barBottom);
            canvas.drawPath(path, paint);

            canvas.restore();

            // Unrotated top-left pieces: a triangle from y = 60 to 80, a quad from 30 to 70, and
            // an L-shaped hexagon at the corner. The hexagon is drawn last of the three, so it
            // covers the quad where y runs from 30 to 35.
            paint.setColor(Color.parseColor("#32597b"));
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(0, spacing * 16);
            path.lineTo(spacing * 3, spacing * 14);
            path.lineTo(0, spacing * 12);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(Color.parseColor("#6093b7"));
            path.reset();
            path.moveTo(spacing * 3, spacing * 14);
            path.lineTo(0, spacing * 12);
            path.lineTo(0, spacing * 6);
            path.lineTo(spacing * 3, spacing * 6);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(Color.parseColor("#365670"));
            path.reset();
            path.moveTo(spacing * 3, spacing * 7);
            path.lineTo(0, spacing * 7);
            path.lineTo(0, 0);
            path.lineTo(spacing * 6, 0);
            path.lineTo(spacing * 6, spacing * 4);
            path.lineTo(spacing * 3, spacing * 4);
            path.close();
            canvas.drawPath(path, paint);

            // Four 90 px strokes, 7.5 wide and 13.75 apart, around (196, 40) and turned 52
            // degrees. The rotate is undone straight after them.
            float rx = cardWidth - spacing * 2.4f;
            float ry = spacing * 8;
            float lineHalfLength = spacing * 9;
            canvas.save();
            canvas.rotate(52, rx, ry);
            paint.setColor(Color.parseColor("#5d93bc"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f * spacing);
            canvas.drawLine(rx - lineHalfLength, ry + 2.75f * spacing, rx + lineHalfLength, ry + 2.75f * spacing, paint);
            canvas.drawLine(rx - lineHalfLength, ry, rx + lineHalfLength, ry, paint);
            canvas.drawLine(rx - lineHalfLength, ry - 2.75f * spacing, rx + lineHalfLength, ry - 2.75f * spacing, paint);
            canvas.drawLine(rx - lineHalfLength, ry - 5.5f * spacing, rx + lineHalfLength, ry - 5.5f * spacing, paint);
            canvas.restore();

            // A top band from x = 30 to 173 and y = 0 to 20, made of four pieces. It is drawn
            // after the stripes, so it covers the parts of them that fall inside it.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#6093b7"));
            path.reset();
            path.moveTo(spacing * 6, 0);
            path.lineTo(spacing * 6, spacing * 4);
            path.lineTo(spacing * 14, spacing * 4);
            path.lineTo(spacing * 11, 0);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(Color.parseColor("#365670"));
            path.reset();
            path.moveTo(spacing * 14, spacing * 4);
            path.lineTo(spacing * 11, 0);
            path.lineTo(spacing * 17, 0);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(cardWidth - spacing * 10, spacing * 4);
            path.lineTo(cardWidth - spacing * 7, 0);
            path.lineTo(cardWidth - spacing * 13, 0);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(Color.parseColor("#c2d6ea"));
            path.reset();
            path.moveTo(cardWidth - spacing * 10, spacing * 4);
            path.lineTo(cardWidth - spacing * 13, 0);
            path.lineTo(spacing * 17, 0);
            path.lineTo(spacing * 14, spacing * 4);
            path.close();
            canvas.drawPath(path, paint);
            // A ring of radius 20 stroked 12.5 wide around (15, 20), in a light blue.
            float cx = spacing * 3;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.5f * spacing);
            float radius = 4 * spacing;
            paint.setColor(Color.parseColor("#bed7e8"));
            canvas.drawCircle(cx, spacing * 4, radius, paint);
            paint.setColor(Color.parseColor("#adc8dc"));
            // radius is reused as the oval's right edge, 35, so the oval from -5 to 35 by 0 to 40
            // is the same circle as the ring. A sweep from 0 to 90 degrees runs clockwise from 3
            // o'clock to 6 o'clock, recolouring the lower-right quarter of the ring.
            radius = 7 * spacing;
            canvas.drawArc(-spacing, 0, radius, 8 * spacing, 0, 90, false, paint);

        }
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * Face art for variant 2: mirrored pointer shapes, 3 by 5 dot grids, and pairs of offset
     * strokes joined by a filled connector. Both faces start from a full-card colors[0]
     * background.
     */
    private void drawDotsPattern(int side) {

        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, cardWidth, cardHeight, paint);

        if (side == 1) {

            paint.setColor(colors[1]);
            paint.setStyle(Paint.Style.FILL);
            // Pointer centred near (176.8, 312.8). The path is not closed, but a FILL draw treats
            // an open contour as closed.
            float gy = cardHeight * 0.92f;
            float gx = cardWidth * 0.85f;
            path.reset();
            path.moveTo(gx - spacing * 1.5f, gy);
            TemplateHelpers.lineToAbove(spacing, 1.75f, gy, path, spacing * 1.75f + gx);
            TemplateHelpers.lineToBelow(spacing, 1.75f, gy, path, spacing * 1.75f + gx);
            canvas.drawPath(path, paint);
            // The mirror image at (31.2, 102) starts right of its centre and is led left by the
            // helpers.
            gx = cardWidth * 0.15f;
            gy = cardHeight * 0.3f;
            path.reset();
            path.moveTo(spacing * 1.5f + gx, gy);
            TemplateHelpers.lineToAbove(spacing, 1.75f, gy, path, gx - spacing * 1.75f);
            TemplateHelpers.lineToBelow(spacing, 1.75f, gy, path, gx - spacing * 1.75f);
            canvas.drawPath(path, paint);

            // Fifteen dots of radius 2.25 (spacing * 0.45): five per row, 10 apart from x = 16.64,
            // in three rows 8.75 apart from y = 23.8.
            for (float row = 0, rowOffset = 0; row < 3; row++, rowOffset += spacing * 1.75f) {

                int dot = 0;
                int colOffset = 0;

                while (dot < 5) {

                    canvas.drawCircle(cardWidth * 0.08f + colOffset, cardHeight * 0.07f + rowOffset, spacing * 0.45f, paint);

                    dot++;
                    colOffset += spacing * 2;
                }
            }

            // Two 5 px strokes with round caps, 5 px apart vertically (y = 317 and 312),
            // overlapping between x = 93 and 115. cardWidth / 3.3 = 63.03 sets the left start, and
            // 144.97 is its mirror.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(colors[2]);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(spacing);
            canvas.drawLine(cardWidth / 3.3f, spacing / 2.0f + cardHeight * 0.925f, spacing * 2.2f + cardWidth / 2.0f,
                    spacing / 2.0f + cardHeight * 0.925f, paint);
            canvas.drawLine(cardWidth - cardWidth / 3.3f, cardHeight * 0.925f - spacing / 2.0f,
                    cardWidth / 2.0f - spacing * 2.2f, cardHeight * 0.925f - spacing / 2.0f, paint);
            // The connector is filled in colors[2] from (121, 312) and its other corners come from
            // the vertical-line helpers around y = 314.5, centred on x = 104.
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(spacing * 3.4f + cardWidth / 2.0f, cardHeight * 0.925f - spacing / 2.0f);
            TemplateHelpers.lineToVertical(spacing, 2.0f, cardHeight * 0.925f, path, spacing * 2.4f + cardWidth / 2.0f);
            TemplateHelpers.lineToVertical(spacing, 2.0f, cardHeight * 0.925f, path, cardWidth / 2.0f - spacing * 3.4f);
            TemplateHelpers.lineToVerticalReversed(spacing, 2.0f, cardHeight * 0.925f, path,
                    cardWidth / 2.0f - spacing * 2.4f);
            path.close();
            canvas.drawPath(path, paint);


            // The same stroke pair and connector at y = 20.4 (0.06 * 340) around x = 156, in
            // colors[1].
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(colors[1]);
            paint.setStrokeWidth(spacing);
            canvas.drawLine(cardWidth * 0.57f, spacing / 2.0f + cardHeight * 0.06f, spacing * 2.2f + cardWidth * 0.75f,
                    spacing / 2.0f + cardHeight * 0.06f, paint);
            canvas.drawLine(cardWidth * 0.93f, cardHeight * 0.06f - spacing / 2.0f, cardWidth * 0.75f - spacing * 2.2f,
                    cardHeight * 0.06f - spacing / 2.0f, paint);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(spacing * 3.4f + cardWidth * 0.75f, cardHeight * 0.06f - spacing / 2.0f);
            TemplateHelpers.lineToVertical(spacing, 2.0f, cardHeight * 0.06f, path, spacing * 2.4f + cardWidth * 0.75f);
            TemplateHelpers.lineToVertical(spacing, 2.0f, cardHeight * 0.06f, path, cardWidth * 0.75f - spacing * 3.4f);
            TemplateHelpers.lineToVerticalReversed(spacing, 2.0f, cardHeight * 0.06f, path,
                    cardWidth * 0.75f - spacing * 2.4f);
            path.close();
            canvas.drawPath(path, paint);

            // The outlines that follow are stroked 1 px wide (spacing / 5.0f) in colors[1].
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing / 5.0f);
            // outlineY = 299.2. The three outlines below are centred at x = -7.5, so only their right
            // parts fall on the card.
            float outlineY = cardHeight * 0.88f;
            path.reset();
            TemplateHelpers.moveToAbove(spacing, 8.5f, outlineY, path, -spacing * 1.5f);
            path.lineTo(spacing * 7, outlineY);
            TemplateHelpers.lineToBelow(spacing, 8.5f, outlineY, path, -spacing * 1.5f);
            path.lineTo(-spacing * 7, outlineY);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(-spacing * 1.5f, outlineY - spacing * 7);
            path.lineTo(spacing * 5.5f, outlineY);
            path.lineTo(-spacing * 1.5f, outlineY + spacing * 7);
            path.lineTo(-spacing * 5.5f, outlineY);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            TemplateHelpers.moveToAbove(spacing, 5.5f, outlineY, path, -spacing * 1.5f);
            path.lineTo(spacing * 4, outlineY);
            TemplateHelpers.lineToBelow(spacing, 5.5f, outlineY, path, -spacing * 1.5f);
            path.lineTo(spacing * 4, outlineY);
            path.close();
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
        }
        if (side == 2) {

            // Side 2 starts with two 10 px bent bars in colors[1]: one from the top edge at x = 5
            // bending off the left edge, and its mirror from the bottom at x = 203 bending off the
            // right edge.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing * 2);
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(spacing, 0);
            path.lineTo(spacing, spacing * 9);
            path.lineTo(-spacing * 3, spacing * 12);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(cardWidth - spacing, cardHeight);
            path.lineTo(cardWidth - spacing, cardHeight - spacing * 15);
            path.lineTo(cardWidth + spacing * 3, cardHeight - spacing * 18);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            // Pointers at (176.8, 47.6) and (31.2, 221), the same shapes as on side 1 at new
            // positions.
            float gy = cardHeight * 0.14f;
            float gx = cardWidth * 0.85f;
            path.reset();
            path.moveTo(gx - spacing * 1.5f, gy);
            TemplateHelpers.lineToAbove(spacing, 1.75f, gy, path, spacing * 1.75f + gx);
            TemplateHelpers.lineToBelow(spacing, 1.75f, gy, path, spacing * 1.75f + gx);
            canvas.drawPath(path, paint);
            gx = cardWidth * 0.15f;
            gy = cardHeight * 0.65f;
            path.reset();
            path.moveTo(spacing * 1.5f + gx, gy);
            TemplateHelpers.lineToAbove(spacing, 1.75f, gy, path, gx - spacing * 1.75f);
            TemplateHelpers.lineToBelow(spacing, 1.75f, gy, path, gx - spacing * 1.75f);
            canvas.drawPath(path, paint);
            // The dot grid starts at (149.76, 187), with the same spacing and count as on side 1.
            for (float row = 0, rowOffset = 0; row < 3; row++, rowOffset += spacing * 1.75f) {

                int dot = 0;
                int colOffset = 0;

                while (dot < 5) {

                    canvas.drawCircle(cardWidth * 0.72f + colOffset, cardHeight * 0.55f + rowOffset, spacing * 0.45f, paint);

                    dot++;
                    colOffset += spacing * 2;
                }
            }
            // A second pair of bars in colors[2]. The x offset 4.75 * spacing = 23.75 puts them
            // 18.75 px inside the first pair.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing * 2);
            paint.setColor(colors[2]);
            path.reset();
            path.moveTo(spacing * 4.75f, 0);
            path.lineTo(spacing * 4.75f, spacing * 11);
            path.lineTo(-spacing * 3, spacing * 16.75f);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(cardWidth - spacing * 4.75f, cardHeight);
            path.lineTo(cardWidth - spacing * 4.75f, cardHeight - spacing * 17);
            TemplateHelpers.lineToAbove(spacing, 22.75f, cardHeight, path, cardWidth + spacing * 3);
            canvas.drawPath(path, paint);
            // Round caps start here, so the four bent bars above were already stroked without
            // them.
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(spacing * 1.2f);
            // Strokes 6 wide at y = 156 and 150 (170 - 14 and 170 - 20). The first runs from x =
            // 52 to 119 and the second from 156 back to 89.
            canvas.drawLine(cardWidth / 4, cardHeight / 2 - spacing * 2.8f, cardWidth / 2 + spacing * 3,
                    cardHeight / 2 - spacing * 2.8f, paint);
            canvas.drawLine(3 * cardWidth / 4, cardHeight / 2 - spacing * 4, cardWidth / 2 - spacing * 3,
                    cardHeight / 2 - spacing * 4, paint);
            paint.setStyle(Paint.Style.FILL);
            // A filled quad joining the two strokes between y = 150 and 155, in the colors[2]
            // fill.
            path.reset();
            path.moveTo(cardWidth / 2 + spacing * 4.5f, cardHeight / 2 - spacing * 4);
            path.lineTo(cardWidth / 2 + spacing * 3.5f, cardHeight / 2 - spacing * 3);
            path.lineTo(cardWidth / 2 - spacing * 4.1f, cardHeight / 2 - spacing * 3);
            path.lineTo(cardWidth / 2 - spacing * 3.5f, cardHeight / 2 - spacing * 4);
            path.close();
            canvas.drawPath(path, paint);

            // Two pins with bases on y = 312.8, at x = 137.28 and 72.8, of sizes 36.25 and 21.25.
            drawPinIcon(cardWidth * 0.66f, cardHeight * 0.92f, spacing * 7.25f, canvas);
            drawPinIcon(cardWidth * 0.35f, cardHeight * 0.92f, spacing * 4.25f, canvas);

            // A box 27.5 wide and 13.75 tall above y = 312.8, centred on x = 33.28, split by three
            // dividers at x = 26.4, 33.28 and 40.16.
            float boxX = cardWidth * 0.16f, boxY = cardHeight * 0.92f;
            float boxSize = spacing * 2.75f;
            paint.setColor(colors[1]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(boxSize / 5);
            path.reset();
            path.moveTo(boxX - boxSize, boxY - boxSize);
            path.lineTo(boxX + boxSize, boxY - boxSize);
            path.lineTo(boxX + boxSize, boxY);
            path.lineTo(boxX - boxSize, boxY);
            path.close();
            canvas.drawPath(path, paint);
            paint.setStrokeWidth(boxSize / 6);
            canvas.drawLine(boxX - boxSize / 2, boxY - boxSize, boxX - boxSize / 2, boxY, paint);
            canvas.drawLine(boxX, boxY - boxSize, boxX, boxY, paint);
            canvas.drawLine(boxX + boxSize / 2, boxY - boxSize, boxX + boxSize / 2, boxY, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[2]);
            // Drawn last, so this bar from y = 309.4 hides the lower 3.4 px of the pins and the
            // box, and they appear to stand on it.
            canvas.drawRect(0, cardHeight * 0.91f, cardWidth, cardHeight, paint);
        }

        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * Draws a pin shape with its base centre at (px, py): a stroked outline triangle of half-width
     * size in colors[1], a filled inner triangle at 0.68 scale in colors[2], and a colors[0] dot.
     * It uses the inherited paint and path and leaves the paint as a colors[0] fill. For size
     * 36.25 the apex is at py - 36.25, the stroke 6.04 wide and the dot radius 10.36.
     */
    public final void drawPinIcon(float px, float py, float size, Canvas canvas) {

        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 6);
        path.reset();
        path.moveTo(px, py - size);
        path.lineTo(px + size, py);
        path.lineTo(px - size, py);

        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(px, py - 0.68f * size);
        path.lineTo(px + 0.68f * size, py);
        path.lineTo(px - 0.68f * size, py);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(colors[0]);
        canvas.drawCircle(px, py - size / 10, size / 3.5f, paint);
    }

    /**
     * Variant 1 layout. Face one stacks the company name, tag line, a round photo, the name and
     * the designation down the centre. Face two repeats the company, tag line, name and
     * designation, then four contact rows with icons and a small logo near the bottom.
     */
    private void layoutCentered(Context context) {
        int startPage = activePage;
        LinkedHashMap<String, CardElement> cardElements = new LinkedHashMap<>();
        // x = (int) 10.4 = 10 and width = (int) 187.2 = 187. The top margin reuses that same 10.
        textBoxX = (int) (0.05f * cardWidth);
        textBoxWidth = (int) (cardWidth * 0.9f);
        textBoxY = textBoxX;
        if ((cardData.companyName != null) && !cardData.companyName.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[1],
                    Paint.Align.CENTER, horizontalOffset + 1, boldTypeface, 1);
            if ((cardData.companyNameLink != null) && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[1], Paint.Align.CENTER,
                        horizontalOffset + 1, boldTypeface, textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.companyNameLink;
                el.page = activePage;
                // With CENTER alignment the hit box is centred at 93 + 10 = 103, so x = 103 -
                // textWidth / 2.
                el.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                el.y = textBoxY;
                el.width = textWidth;
                el.height = textBoxY - nextY;
                cardElements.put("CompanyName_Page1", el);
            }
            textBoxY = spacing / 4 + nextY;
        }
        if ((cardData.tagLine != null) && !cardData.tagLine.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[3],
                    Paint.Align.CENTER, horizontalOffset - 3, baseTypeface, 1);
            if ((cardData.tagLineLink != null) && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[3], Paint.Align.CENTER,
                        horizontalOffset - 3, baseTypeface, textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.tagLineLink;
                el.page = activePage;
                el.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                el.y = textBoxY;
                el.width = textWidth;
                el.height = textBoxY - nextY;
                cardElements.put("TagLine_Page1", el);
            }
            textBoxY = spacing / 4 + nextY;
        }
        // photoRadius = 45 and the photo is centred at x = 104. Its centre y comes from
        // addSpacedHeight applied to the y after the tag line.
        int photoRadius = spacing * 9;
        textBoxX = (int) (cardWidth / 2.0f);
        textBoxY = TemplateHelpers.addSpacedHeight(spacing, 2, photoRadius, textBoxY);
        Bitmap photo = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable photoDrawable = new BitmapDrawable(context.getResources(), photo);
        photoDrawable.setBounds(textBoxX - photoRadius, textBoxY - photoRadius, textBoxX + photoRadius,
                textBoxY + photoRadius);
        addBitmap(photoDrawable);
        if ((cardData.profilePhotoPathLink != null) && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.profilePhotoPathLink;
            element.page = activePage;
            element.x = textBoxX - photoRadius;
            element.y = textBoxY + photoRadius;
            // 90 = 2 * photoRadius, so the hit box covers the photo's bounds, with y at the lower
            // edge.
            element.height = element.width = spacing * 18;
            cardElements.put("Profile_Page1", element);
        }

        // Name textBoxY: x = 27 ((int) 27.04), width 153 ((int) 153.92), centred on 103.
        textBoxX = (int) (0.13f * cardWidth);
        textBoxWidth = (int) (cardWidth * 0.74f);
        textBoxY = TemplateHelpers.addSpacedHeight(spacing, 2, photoRadius, textBoxY);
        if ((cardData.fullName != null) && !cardData.fullName.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[1],
                    Paint.Align.CENTER, horizontalOffset + 1, boldTypeface, 2);
            if ((cardData.fullNameLink != null) && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[1], Paint.Align.CENTER,
                        horizontalOffset + 1, boldTypeface, textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.fullNameLink;
                el.page = activePage;
                el.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                el.y = textBoxY;
                el.width = textWidth;
                el.height = textBoxY - nextY;
                cardElements.put("Name_Page1", el);
            }
            textBoxY = spacing / 4 + nextY;
        }
        // Re-bases startPage after the name, as in the other layouts, so only a page change during
        // the designation prevents the bump below.
        if (startPage != activePage) {
            startPage = activePage;
        }
        if ((cardData.designation != null) && !cardData.designation.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), colors[3],
                    Paint.Align.CENTER, horizontalOffset - 3, baseTypeface, 2);
            if ((cardData.designationLink != null) && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation.toUpperCase(), colors[3], Paint.Align.CENTER,
                        horizontalOffset - 3, baseTypeface, textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.designationLink;
                el.page = activePage;
                el.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                el.y = textBoxY;
                el.width = textWidth;
                el.height = textBoxY - nextY;
                cardElements.put("Designation_Page1", el);
            }
        }
        // Incremented only if activePage didn't move during the designation. Every later element
        // records the new page.
        if (startPage == activePage) {
            activePage = activePage + 1;
        }
        // Face two starts at x = (int) 41.6 = 41, width (int) 124.8 = 124, y = (int) (208 * 0.15)
        // = 31. This y is taken from cardWidth, not cardHeight.
        textBoxX = (int) (0.2f * cardWidth);
        textBoxWidth = (int) (0.6f * cardWidth);
        textBoxY = (int) (cardWidth * 0.15f);
        if ((cardData.companyName != null) && !cardData.companyName.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[1],
                    Paint.Align.CENTER, horizontalOffset, boldTypeface, 2);
            if ((cardData.companyNameLink != null) && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[1], Paint.Align.CENTER,
                        horizontalOffset, boldTypeface, textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.companyNameLink;
                el.page = activePage;
                el.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                el.y = textBoxY;
                el.width = textWidth;
                el.height = textBoxY - nextY;
                cardElements.put("CompanyName_Page2", el);
            }
            textBoxY = spacing / 4 + nextY;
        }
        if ((cardData.tagLine != null) && !cardData.tagLine.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[3],
                    Paint.Align.CENTER, horizontalOffset - 4, baseTypeface, 2);
            if ((cardData.tagLineLink != null) && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[3], Paint.Align.CENTER,
                        horizontalOffset - 4, baseTypeface, textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.tagLineLink;
                el.page = activePage;
                el.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                el.y = textBoxY;
                el.width = textWidth;
                el.height = textBoxY - nextY;
                cardElements.put("TagLine_Page2", el);
            }
        }
        // The name block resets to x = 14, width 178 and y = (int) 79.04 = 79, again a fraction of
        // cardWidth. The name and designation land there whatever the company block above took.
        textBoxX = (int) (0.07f * cardWidth);
        textBoxWidth = (int) (0.86f * cardWidth);
        textBoxY = (int) (cardWidth * 0.38f);
        if ((cardData.fullName != null) && !cardData.fullName.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[1],
                    Paint.Align.CENTER, horizontalOffset + 2, boldTypeface, 2);
            if ((cardData.fullNameLink != null) && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[1], Paint.Align.CENTER,
                        horizontalOffset + 2, boldTypeface, textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.fullNameLink;
                el.page = activePage;
                el.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                el.y = textBoxY;
                el.width = textWidth;
                el.height = textBoxY - nextY;
                cardElements.put("Name_Page2", el);
            }
            textBoxY = spacing / 4 + nextY;
        }
        if ((cardData.designation != null) && !cardData.designation.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), colors[3],
                    Paint.Align.CENTER, horizontalOffset - 2, baseTypeface, 2);
            if ((cardData.designationLink != null) && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation.toUpperCase(), colors[3], Paint.Align.CENTER,
                        horizontalOffset - 2, baseTypeface, textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.designationLink;
                el.page = activePage;
                el.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                el.y = textBoxY;
                el.width = textWidth;
                el.height = textBoxY - nextY;
                cardElements.put("Designation_Page2", el);
            }
        }
        // iconRadius = (int) 7.5 = 7. The text column is x = (int) 35.36 = 35, width (int) 157.04
        // = 157, with the first row at y = (int) 134.3 = 134. Icons are drawn in colors[2] and
        // text in colors[3].
        int iconRadius = (int) (spacing * 1.5f);
        textBoxX = (int) (0.17f * cardWidth);
        textBoxWidth = (int) (cardWidth * 0.755f);
        textBoxY = (int) (cardHeight * 0.395f);
        if ((cardData.contactNumber != null) && !cardData.contactNumber.equalsIgnoreCase("")) {
            int measuredHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.LEFT,
                    horizontalOffset - 1, baseTypeface, 2);
            int iconLeft = textBoxX - iconRadius;
            // iconLeft = 35 - 7 = 28 is passed through scaleThenSubtract with spacing, 3 and 2 to
            // get the icon's centre x.
            addIconEntry(TemplateHelpers.scaleThenSubtract(spacing, 3, 2, iconLeft), textBoxY + measuredHeight / 2, iconRadius,
                    R.drawable.new_phone, cardElements, "Phone_Icons_Page2", cardData.contactNumberLink, colors[2]);
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.LEFT,
                    horizontalOffset - 1, baseTypeface, 2);
            if ((cardData.contactNumberLink != null) && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber, colors[3], Paint.Align.LEFT,
                        horizontalOffset - 1, baseTypeface, textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.contactNumberLink;
                el.page = activePage;
                el.x = textBoxX;
                int height = nextY - textBoxY;
                el.y = textBoxY + height;
                el.width = textWidth;
                el.height = height;
                cardElements.put("Contact_Page2", el);
            }
            // Rows in this layout advance by a plain spacing of 5 px after the returned y.
            textBoxY = nextY + spacing;
        }
        if ((cardData.email != null) && !cardData.email.equalsIgnoreCase("")) {
            int measuredHeight = measureTextHeight(textBoxWidth, cardData.email, colors[3], Paint.Align.LEFT,
                    horizontalOffset - 1, baseTypeface, 2);
            int iconLeft = textBoxX - iconRadius;
            addIconEntry(TemplateHelpers.scaleThenSubtract(spacing, 3, 2, iconLeft), textBoxY + measuredHeight / 2, iconRadius,
                    R.drawable.new_email, cardElements, "Email_Icons_Page2", cardData.emailLink, colors[2]);
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[3], Paint.Align.LEFT,
                    horizontalOffset - 1, baseTypeface, 2);
            if ((cardData.emailLink != null) && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, colors[3], Paint.Align.LEFT,
                        horizontalOffset - 1, baseTypeface, textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.emailLink;
                el.page = activePage;
                el.x = textBoxX;
                int height = nextY - textBoxY;
                el.y = textBoxY + height;
                el.width = textWidth;
                el.height = height;
                cardElements.put("Email_Page2", el);
            }
            textBoxY = nextY + spacing;
        }
        if ((cardData.website != null) && !cardData.website.equalsIgnoreCase("")) {
            int measuredHeight = measureTextHeight(textBoxWidth, cardData.website, colors[3], Paint.Align.LEFT,
                    horizontalOffset - 1, baseTypeface, 2);
            int iconLeft = textBoxX - iconRadius;
            addIconEntry(TemplateHelpers.scaleThenSubtract(spacing, 3, 2, iconLeft), textBoxY + measuredHeight / 2, iconRadius,
                    R.drawable.new_website, cardElements, "Website_Icons_Page2", cardData.websiteLink, colors[2]);
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[3], Paint.Align.LEFT,
                    horizontalOffset - 1, baseTypeface, 2);
            if ((cardData.websiteLink != null) && !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website, colors[3], Paint.Align.LEFT,
                        horizontalOffset - 1, baseTypeface, textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.websiteLink;
                el.page = activePage;
                el.x = textBoxX;
                int height = nextY - textBoxY;
                el.y = textBoxY + height;
                el.width = textWidth;
                el.height = height;
                cardElements.put("Website_Page2", el);
            }
            textBoxY = nextY + spacing;
        }
        // The address column narrows to (int) 110.24 = 110, and its text calls pass 3 where the
        // other rows pass 2. The measured height, the icon centre and the hit-box width all use
        // these same values.
        textBoxWidth = (int) (cardWidth * 0.53f);
        if ((cardData.address != null) && !cardData.address.equalsIgnoreCase("")) {
            int measuredHeight = measureTextHeight(textBoxWidth, cardData.address, colors[3], Paint.Align.LEFT,
                    horizontalOffset - 1, baseTypeface, 3);
            int iconLeft = textBoxX - iconRadius;
            addIconEntry(TemplateHelpers.scaleThenSubtract(spacing, 3, 2, iconLeft), textBoxY + measuredHeight / 2, iconRadius,
                    R.drawable.new_location, cardElements, "Address_Icons_Page2", cardData.addressLink, colors[2]);
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[3], Paint.Align.LEFT,
                    horizontalOffset - 1, baseTypeface, 3);
            if ((cardData.addressLink != null) && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, colors[3], Paint.Align.LEFT,
                        horizontalOffset - 1, baseTypeface, textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.addressLink;
                el.page = activePage;
                el.x = textBoxX;
                int height = nextY - textBoxY;
                el.y = textBoxY + height;
                el.width = textWidth;
                el.height = height;
                cardElements.put("Address_Page2", el);
            }
        }

        // logoRadius = 15. The centre x is (int) (69.33 - 3) = 66, because 15 / 4 = 3 in integer
        // division, and y = 272, which gives bounds of 51 to 81 by 257 to 287.
        int logoRadius = spacing * 3;
        textBoxX = (int) (cardWidth / 3.0f - logoRadius / 4);
        textBoxY = (int) (cardHeight * 0.8f);
        Bitmap logo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
        logoDrawable.setBounds(textBoxX - logoRadius, textBoxY - logoRadius, textBoxX + logoRadius,
                textBoxY + logoRadius);
        addBitmap(logoDrawable);
        if ((cardData.logoPhotoPathLink != null) && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - logoRadius;
            logoElement.y = textBoxY + logoRadius;
            // 30 = 2 * logoRadius, matching the drawn bounds.
            logoElement.height = logoElement.width = spacing * 6;
            cardElements.put("Logo_Page2", logoElement);
        }
        export("Vertical", cardElements);

    }

    /**
     * Variant 2 layout. Face one has a large photo, a centred name and designation, then address,
     * phone and email rows, each on a filled strip with its icon just left of the centred text.
     * Face two has a round logo, the company name inside a stroked outline, the tag line, and the
     * website centred near the bottom.
     */
    private void layoutCenteredPhoto(Context context) {
        int startPage = activePage;
        LinkedHashMap<String, CardElement> cardElements = new LinkedHashMap<>();
        // radius = 52 (a quarter of 208) and the centre is (104, 95) from (int) 95.2, so the photo
        // spans 52 to 156 by 43 to 147.
        int radius = (int) (cardWidth / 4.0f);
        textBoxX = (int) (cardWidth / 2.0f);
        textBoxY = (int) (cardHeight * 0.28f);
        Bitmap photo = CardRenderer.cropRoundRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0,
                spacing * 25);
        BitmapDrawable photoDrawable = new BitmapDrawable(context.getResources(), photo);
        photoDrawable.setBounds(textBoxX - radius, textBoxY - radius, textBoxX + radius, textBoxY + radius);
        addBitmap(photoDrawable);
        if ((cardData.profilePhotoPathLink != null) && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.profilePhotoPathLink;
            element.page = activePage;
            element.x = textBoxX - radius;
            element.y = textBoxY + radius;
            // 104 = 2 * radius, matching the photo bounds.
            element.height = element.width = radius * 2;
            cardElements.put("Profile_Page1", element);
        }
        // x = 10, width 187, and the name at y = (int) 163.2 = 163.
        textBoxX = (int) (0.05f * cardWidth);
        textBoxWidth = (int) (cardWidth * 0.9f);
        textBoxY = (int) (cardHeight * 0.48f);
        if ((cardData.fullName != null) && !cardData.fullName.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[1],
                    Paint.Align.CENTER, horizontalOffset + 3, boldTypeface, 2);
            if ((cardData.fullNameLink != null) && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[1], Paint.Align.CENTER,
                        horizontalOffset + 3, boldTypeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = activePage;
                element.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                element.y = textBoxY;
                element.width = textWidth;
                element.height = textBoxY - nextY;
                cardElements.put("Name_Page1", element);
            }
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, nextY);
        }

        if (startPage != activePage) {
            startPage = activePage;
        }
        if ((cardData.designation != null) && !cardData.designation.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), colors[3],
                    Paint.Align.CENTER, horizontalOffset - 2, baseTypeface, 2);
            if ((cardData.designationLink != null) && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation.toUpperCase(), colors[3], Paint.Align.CENTER,
                        horizontalOffset - 2, baseTypeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.page = activePage;
                element.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                element.y = textBoxY;
                element.width = textWidth;
                element.height = textBoxY - nextY;
                cardElements.put("Designation_Page1", element);
            }
        }
        // iconRadius = 15 / 2 = 7 and the rows start at y = (int) 227.8 = 227. A skipped row
        // leaves textBoxY unchanged.
        int iconRadius = spacing * 3 / 2;
        textBoxY = (int) (cardHeight * 0.67f);
        if ((cardData.address != null) && !cardData.address.equalsIgnoreCase("")) {
            // textBoxWidth = (int) (112.32 - 7 + 5) = 110. iconSize is just iconRadius as a float.
            float textArea = cardWidth * 0.54f;
            float iconSize = iconRadius;
            textBoxWidth = (int) (textArea - iconSize + spacing);
            int measuredHeight = measureTextHeight(textBoxWidth, cardData.address, colors[4], Paint.Align.CENTER,
                    horizontalOffset - 2, baseTypeface, 2);
            int textWidth = measureTextWidth(cardData.address, colors[4], Paint.Align.CENTER,
                    horizontalOffset - 2, baseTypeface, textBoxWidth);
            // boxLeft = (int) 54.84 = 54 and padding = 5 / 4 = 1. The strip drawn next runs from
            // 54 - 14 = 40 to 5 + 54 + 110 = 169, 1 px above and below the measured text, in
            // colors[2].
            int boxLeft = (int) (cardWidth * 0.23f + iconSize);
            textBoxX = boxLeft;
            int top = textBoxY;
            int padding = spacing / 4;
            // Filled strip behind the icon and its text
            addRect(boxLeft - iconRadius * 2, top - padding, spacing + (boxLeft + textBoxWidth), padding + (top + measuredHeight),
                    colors[2], Paint.Style.FILL, 0.0f);
            // The icon sits just left of the centred text. Here textBoxX is still 54, giving 110
            // / 2 + 54 - 7 = 102 minus half the text width. The text is drawn from 59, so its left
            // edge is 114 minus half the width, and the icon centre sits 12 px left of it.
            int iconX = textBoxWidth / 2 + textBoxX - iconRadius;
            int halfWidth = textWidth / 2;
            addIconEntry(iconX - halfWidth, measuredHeight / 2 + textBoxY, iconRadius, R.drawable.new_location, cardElements,
                    "Location_Icons_Page1", cardData.addressLink, colors[0]);
            // Text is drawn from (int) 59.84 = 59, so the 110 px box is centred on 114.
            textBoxX = (int) (cardWidth * 0.23f + iconSize + spacing);
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[4], Paint.Align.CENTER,
                    horizontalOffset - 2, baseTypeface, 2);
            if ((cardData.addressLink != null) && !cardData.addressLink.equalsIgnoreCase("")) {
                CardElement el = new CardElement();
                el.link = cardData.addressLink;
                el.page = activePage;
                // 55 + 59 - halfWidth = 114 - halfWidth, the left edge of the centred text.
                el.x = textBoxWidth / 2 + textBoxX - halfWidth;
                int height = nextY - textBoxY;
                el.y = textBoxY + height;
                el.width = textWidth;
                el.height = height;
                cardElements.put("Address_Page1", el);
            }

            // The phone and email rows repeat this row's steps with their own text and icon. Each
            // starts where this one left textBoxY.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, nextY);
        }

        if ((cardData.contactNumber != null) && !cardData.contactNumber.equalsIgnoreCase("")) {
            float textArea = cardWidth * 0.54f;
            float iconSize = iconRadius;
            textBoxWidth = (int) (textArea - iconSize + spacing);
            int measuredHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.CENTER,
                    horizontalOffset - 2, baseTypeface, 2);
            int textWidth = measureTextWidth(cardData.contactNumber, colors[4], Paint.Align.CENTER,
                    horizontalOffset - 2, baseTypeface, textBoxWidth);
            int boxLeft = (int) (cardWidth * 0.23f + iconSize);
            textBoxX = boxLeft;
            int top = textBoxY;
            int padding = spacing / 4;
            addRect(boxLeft - iconRadius * 2, top - padding, spacing + (boxLeft + textBoxWidth), padding + (top + measuredHeight),
                    colors[2], Paint.Style.FILL, 0.0f);
            int iconX = textBoxWidth / 2 + textBoxX - iconRadius;
            int halfWidth = textWidth / 2;
            addIconEntry(iconX - halfWidth, measuredHeight / 2 + textBoxY, iconRadius, R.drawable.new_phone, cardElements,
                    "Phone_Icons_Page1", cardData.contactNumberLink, colors[0]);
            textBoxX = (int) (cardWidth * 0.23f + iconSize + spacing);
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.CENTER,
                    horizontalOffset - 2, baseTypeface, 2);
            if ((cardData.contactNumberLink != null) && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                CardElement el = new CardElement();
                el.link = cardData.contactNumberLink;
                el.page = activePage;
                el.x = textBoxWidth / 2 + textBoxX - halfWidth;
                int height = nextY - textBoxY;
                el.y = textBoxY + height;
                el.width = textWidth;
                el.height = height;
                cardElements.put("Contact_Page1", el);
            }

            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, nextY);
        }

        // Email is the last row on this face, so textBoxY is not advanced after it.
        if ((cardData.email != null) && !cardData.email.equalsIgnoreCase("")) {
            float textArea = cardWidth * 0.54f;
            float iconSize = iconRadius;
            textBoxWidth = (int) (textArea - iconSize + spacing);
            int measuredHeight = measureTextHeight(textBoxWidth, cardData.email, colors[4], Paint.Align.CENTER,
                    horizontalOffset - 2, baseTypeface, 2);
            int textWidth = measureTextWidth(cardData.email, colors[4], Paint.Align.CENTER,
                    horizontalOffset - 2, baseTypeface, textBoxWidth);
            int boxLeft = (int) (cardWidth * 0.23f + iconSize);
            textBoxX = boxLeft;
            int top = textBoxY;
            int padding = spacing / 4;
            addRect(boxLeft - iconRadius * 2, top - padding, spacing + (boxLeft + textBoxWidth), padding + (top + measuredHeight),
                    colors[2], Paint.Style.FILL, 0.0f);
            int iconX = textBoxWidth / 2 + textBoxX - iconRadius;
            int halfWidth = textWidth / 2;
            addIconEntry(iconX - halfWidth, measuredHeight / 2 + textBoxY, iconRadius, R.drawable.new_email, cardElements,
                    "Email_Icons_Page1", cardData.emailLink, colors[0]);
            textBoxX = (int) (cardWidth * 0.23f + iconSize + spacing);
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[4], Paint.Align.CENTER,
                    horizontalOffset - 2, baseTypeface, 2);
            if ((cardData.emailLink != null) && !cardData.emailLink.equalsIgnoreCase("")) {
                CardElement el = new CardElement();
                el.link = cardData.emailLink;
                el.page = activePage;
                el.x = textBoxWidth / 2 + textBoxX - halfWidth;
                int height = nextY - textBoxY;
                el.y = textBoxY + height;
                el.width = textWidth;
                el.height = height;
                cardElements.put("Email_Page1", el);
            }
        }
        // Bumps activePage only if it still equals the value taken after the name, so the logo,
        // company, tag line and website record the next page.
        int currentPage = activePage;
        if (startPage == currentPage) {
            currentPage++;
            activePage = currentPage;
        }

        // logoRadius = (int) 22.5 = 22 and the centre is (104, 37), giving bounds of 82 to 126 by
        // 15 to 59 and a 44 px hit box.
        int logoRadius = (int) (spacing * 4.5f);
        textBoxX = (int) (cardWidth / 2.0f);
        textBoxY = (int) (cardHeight * 0.11f);
        Bitmap logo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
        logoDrawable.setBounds(textBoxX - logoRadius, textBoxY - logoRadius, textBoxX + logoRadius,
                textBoxY + logoRadius);
        addBitmap(logoDrawable);
        if ((cardData.logoPhotoPathLink != null) && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement el = new CardElement();
            el.link = cardData.logoPhotoPathLink;
            el.page = activePage;
            el.x = textBoxX - logoRadius;
            el.y = textBoxY + logoRadius;
            el.height = el.width = logoRadius * 2;
            cardElements.put("Logo_Page2", el);
        }

        // x = (int) 14.56 = 14, width (int) 178.88 = 178, and y = (int) 78.2 = 78. The tag line
        // and the website reuse this x and width because nothing resets them afterwards.
        textBoxX = (int) (0.07f * cardWidth);
        textBoxWidth = (int) (cardWidth * 0.86f);
        textBoxY = (int) (cardHeight * 0.23f);
        if ((cardData.companyName != null) && !cardData.companyName.equalsIgnoreCase("")) {
            // The width is measured before drawing, with the same arguments as the addText call,
            // so it can be used for the hit box once the outline is drawn.
            int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[1], Paint.Align.CENTER,
                    horizontalOffset + 5, boldTypeface, textBoxWidth);
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[1],
                    Paint.Align.CENTER, horizontalOffset + 5, boldTypeface, 2);
            // The outline spans the whole 178 px box, not just the text. x runs from 14 - 1.25 to
            // 14 + 178 + 1.25, which the int casts make 12 and 193. y runs from textBoxY - 1.25 to
            // the returned text bottom + 1.25.
            int left = textBoxX;
            float unit = spacing;
            float pad = unit / 4.0f;
            int outlineTop = (int) (textBoxY - pad);
            int outlineRight = (int) (left + textBoxWidth + pad);
            float textBottom = nextY;
            // Outline around the company name
            addRect((int) (left - pad), outlineTop, outlineRight, (int) (pad + textBottom), colors[2], Paint.Style.STROKE,
                    unit / 5.0f);
            if ((cardData.companyNameLink != null) && !cardData.companyNameLink.equalsIgnoreCase("")) {
                CardElement el = new CardElement();
                el.link = cardData.companyNameLink;
                el.page = activePage;
                el.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                el.y = textBoxY;
                el.width = textWidth;
                el.height = textBoxY - nextY;
                cardElements.put("CompanyName_Page2", el);
            }

            // textBottom holds an int value, so (int) (8.75 + textBottom) is nextY + 8. This
            // leaves room below the outline's 1.25 px padding.
            textBoxY = (int) (spacing * 1.75f + textBottom);
        }
        // Without a company name the tag line starts at y = 78, where the outlined name would have
        // been.
        if ((cardData.tagLine != null) && !cardData.tagLine.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[1],
                    Paint.Align.CENTER, horizontalOffset - 2, baseTypeface, 2);
            if ((cardData.tagLineLink != null) && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[1], Paint.Align.CENTER,
                        horizontalOffset - 2, baseTypeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                element.y = textBoxY;
                element.width = textWidth;
                element.height = textBoxY - nextY;
                cardElements.put("TagLine_Page2", element);
            }
        }

        // The website height is measured first so the text can be centred vertically on 0.955 *
        // 340 = 324.7. With no website, websiteHeight is 0 and nothing is drawn.
        int websiteHeight = (cardData.website != null) && !cardData.website.equalsIgnoreCase("")
                ? measureTextHeight(textBoxWidth, cardData.website, colors[4], Paint.Align.CENTER,
                horizontalOffset - 1, baseTypeface, 2) : 0;
        // websiteHeight / 2 is integer division, done before the subtraction in double.
        textBoxY = (int) (cardHeight * 0.955 - websiteHeight / 2);
        // Drawn with textBoxX 14 and textBoxWidth 178, still the company block's values. This face
        // has no website icon.
        if ((cardData.website != null) && !cardData.website.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[4], Paint.Align.CENTER,
                    horizontalOffset - 1, baseTypeface, 2);
            if ((cardData.websiteLink != null) && !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website, colors[4], Paint.Align.CENTER,
                        horizontalOffset - 1, baseTypeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = activePage;
                element.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                int height = nextY - textBoxY;
                element.y = textBoxY + height;
                element.width = textWidth;
                element.height = height;
                cardElements.put("Website_Page2", element);
            }
        }
        export("Vertical", cardElements);

    }

    /**
     * This is the variant 0 layout. Text starts at x = 81, to the right of the 74.88 px block
     * textBoxY. The first face has a small logo, company, tag line, round photo, name, designation,
     * a divider, and phone, email and address rows. The second face repeats the logo, company and
     * tag line, then shows the profile image in a square frame and the website with its icon.
     */
    private void layoutVertical(Context context) {
        // Snapshot of activePage; it is re-based after the name and compared before the second
        // face.
        int startPage = activePage;
        LinkedHashMap<String, CardElement> cardElements = new LinkedHashMap<>();
        // logoRadius = 10. The x of 141 is a fixed pixel value that equals (int) (0.68 * 208), the
        // photo centre set below, so the logo and the photo share a centre line.
        int logoRadius = spacing * 2;
        textBoxX = 141;
        // y = 15, so the bounds are 131 to 151 by 5 to 25, and the hit box spacing * 4 = 20
        // matches 2 * logoRadius.
        textBoxY = logoRadius + spacing;
        Bitmap logo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
        logoDrawable.setBounds(textBoxX - logoRadius, textBoxY - logoRadius, textBoxX + logoRadius, textBoxY + logoRadius);
        addBitmap(logoDrawable);
        if ((cardData.logoPhotoPathLink != null) && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = activePage;
            element.x = textBoxX - logoRadius;
            element.y = textBoxY + logoRadius;
            element.height = element.width = spacing * 4;
            cardElements.put("Logo_Page1", element);
        }
        // 30 = 10 + 20, so the company name starts 5 px below the logo's bottom edge at 25.
        textBoxY = spacing * 2 + spacing * 4;
        // (int) 81.12 = 81 and (int) 120.64 = 120, a column ending at x = 201, 7 px short of the
        // right edge.
        textBoxX = (int) (cardWidth * 0.39f);
        textBoxWidth = (int) (cardWidth * 0.58f);
        if ((cardData.companyName != null) && !cardData.companyName.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, colors[5], Paint.Align.LEFT,
                    horizontalOffset + 2, boldTypeface, 2);
            if ((cardData.companyNameLink != null) && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName, colors[5], Paint.Align.LEFT,
                        horizontalOffset + 2, boldTypeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY;
                element.width = textWidth;
                element.height = textBoxY - nextY;
                cardElements.put("CompanyName_Page1", element);
            }
            textBoxY = spacing / 4 + nextY;
        }

        if ((cardData.tagLine != null) && !cardData.tagLine.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[3], Paint.Align.LEFT,
                    horizontalOffset - 2, baseTypeface, 2);
            if ((cardData.tagLineLink != null) && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine, colors[3], Paint.Align.LEFT,
                        horizontalOffset - 2, baseTypeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY;
                element.width = textWidth;
                element.height = textBoxY - nextY;
                cardElements.put("TagLine_Page1", element);
            }
            // After the tag line the gap is a full spacing of 5 px rather than spacing / 4.
            textBoxY = nextY + spacing;
        }
        // photoRadius = (int) 47.5 = 47 and the centre x is (int) 141.44 = 141, so the photo spans
        // x = 94 to 188. Its centre y comes from addSpacedHeight on the y after the tag line.
        int photoRadius = (int) (spacing * 9.5f);
        textBoxX = (int) (cardWidth * 0.68f);
        textBoxY = TemplateHelpers.addSpacedHeight(spacing, 2, photoRadius, textBoxY);
        Bitmap photo = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable photoDrawable = new BitmapDrawable(context.getResources(), photo);
        photoDrawable.setBounds(textBoxX - photoRadius, textBoxY - photoRadius, textBoxX + photoRadius, textBoxY + photoRadius);

        addBitmap(photoDrawable);
        if ((cardData.profilePhotoPathLink != null) && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.profilePhotoPathLink;
            element.page = activePage;
            element.x = textBoxX - photoRadius;
            element.y = textBoxY + photoRadius;
            // 94 = 2 * photoRadius, matching the drawn bounds.
            element.height = element.width = photoRadius * 2;
            cardElements.put("Profile_Page1", element);
        }
        // textBoxX was moved to the photo centre, so the column is reset to x = 81 and width 120
        // for the name and designation.
        textBoxX = (int) (cardWidth * 0.39f);
        textBoxWidth = (int) (cardWidth * 0.58f);
        textBoxY = TemplateHelpers.addSpacedHeight(spacing, 2, photoRadius, textBoxY);
        if ((cardData.fullName != null) && !cardData.fullName.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[5], Paint.Align.LEFT,
                    horizontalOffset + 2, boldTypeface, 2);
            if ((cardData.fullNameLink != null) && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[5], Paint.Align.LEFT,
                        horizontalOffset + 2, boldTypeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY;
                element.width = textWidth;
                element.height = textBoxY - nextY;
                cardElements.put("Name_Page1", element);
            }
            textBoxY = spacing / 4 + nextY;
        }
        // Re-bases startPage after the name, so only a page change during the designation or
        // contact rows prevents the bump before the second face.
        if (startPage != activePage) {
            startPage = activePage;
        }
        if ((cardData.designation != null) && !cardData.designation.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), colors[3],
                    Paint.Align.LEFT, horizontalOffset - 2, baseTypeface, 2);
            if ((cardData.designationLink != null) && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation.toUpperCase(), colors[3], Paint.Align.LEFT,
                        horizontalOffset - 2, baseTypeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY;
                element.width = textWidth;
                element.height = textBoxY - nextY;
                cardElements.put("Designation_Page1", element);
            }
            textBoxY = spacing / 4 + nextY;
        }
        // A 15 px gap before the divider; iconRadius = 7 also serves as the icon radius.
        int lineGap = spacing * 3;
        textBoxY = textBoxY + lineGap;
        int iconRadius = lineGap / 2;
        // The contact column is x = (int) 97.76 = 97 and width (int) 104.0 = 104, indented past
        // the icons.
        textBoxX = (int) (0.47f * cardWidth);
        textBoxWidth = (int) (cardWidth * 0.5f);
        // Divider above the contact details, drawn only when one of them is present
        if (((cardData.contactNumber != null) && !cardData.contactNumber.equalsIgnoreCase(""))
                || ((cardData.email != null) && !cardData.email.equalsIgnoreCase(""))
                || ((cardData.address != null) && !cardData.address.equalsIgnoreCase(""))) {
            // The divider runs from x = 97 - 14 = 83 to 201, 2.5 px thick in colors[3]. The
            // website isn't part of the test because this layout places it on the second face.
            addLine(textBoxX - iconRadius * 2, textBoxWidth + textBoxX, textBoxY, textBoxY, colors[3], Paint.Style.STROKE,
                    spacing / 2.0f);
        }
        // textBoxY moves 10 px below the divider's y whether or not the divider was drawn.
        textBoxY = spacing * 2 + textBoxY;
        if ((cardData.contactNumber != null) && !cardData.contactNumber.equalsIgnoreCase("")) {
            int measuredHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.LEFT,
                    horizontalOffset - 2, baseTypeface, 2);
            // The icon centre x is 97 - 7 - 5 / 2 = 88. Its y is the row top plus half the
            // measured height, so multi-line text moves the icon down.
            addIconEntry(textBoxX - iconRadius - spacing / 2, textBoxY + measuredHeight / 2, iconRadius, R.drawable.new_phone, cardElements,
                    "Phone_Icons_Page1", cardData.contactNumberLink, colors[5]);
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.LEFT,
                    horizontalOffset - 2, baseTypeface, 2);
            if ((cardData.contactNumberLink != null) && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber, colors[3], Paint.Align.LEFT,
                        horizontalOffset - 2, baseTypeface, textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.contactNumberLink;
                el.page = activePage;
                el.x = textBoxX;
                int height = nextY - textBoxY;
                el.y = textBoxY + height;
                el.width = textWidth;
                el.height = height;
                cardElements.put("Contact_Page1", el);
            }
            // The email and address rows start wherever this leaves textBoxY. A skipped phone row
            // leaves them at the first row's y.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, nextY);
        }

        if ((cardData.email != null) && !cardData.email.equalsIgnoreCase("")) {
            int measuredHeight = measureTextHeight(textBoxWidth, cardData.email, colors[3], Paint.Align.LEFT,
                    horizontalOffset - 2, baseTypeface, 2);
            addIconEntry(textBoxX - iconRadius - spacing / 2, textBoxY + measuredHeight / 2, iconRadius, R.drawable.new_email, cardElements,
                    "Email_Icons_Page1", cardData.emailLink, colors[5]);
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[3], Paint.Align.LEFT,
                    horizontalOffset - 2, baseTypeface, 2);
            if ((cardData.emailLink != null) && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, colors[3], Paint.Align.LEFT,
                        horizontalOffset - 2, baseTypeface, textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.emailLink;
                el.page = activePage;
                el.x = textBoxX;
                int height = nextY - textBoxY;
                el.y = textBoxY + height;
                el.width = textWidth;
                el.height = height;
                cardElements.put("Email_Page1", el);
            }
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, nextY);
        }

        if ((cardData.address != null) && !cardData.address.equalsIgnoreCase("")) {
            int measuredHeight = measureTextHeight(textBoxWidth, cardData.address, colors[3], Paint.Align.LEFT,
                    horizontalOffset - 2, baseTypeface, 2);
            addIconEntry(textBoxX - iconRadius - spacing / 2, textBoxY + measuredHeight / 2, iconRadius, R.drawable.new_location, cardElements,
                    "Address_Icons_Page1", cardData.addressLink, colors[5]);
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[3], Paint.Align.LEFT,
                    horizontalOffset - 2, baseTypeface, 2);
            if ((cardData.addressLink != null) && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, colors[3], Paint.Align.LEFT,
                        horizontalOffset - 2, baseTypeface, textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.addressLink;
                el.page = activePage;
                el.x = textBoxX;
                int height = nextY - textBoxY;
                el.y = textBoxY + height;
                el.width = textWidth;
                el.height = height;
                cardElements.put("Address_Page1", el);
            }
        }

        // Incremented only if activePage still equals the snapshot. Every second-face element
        // below records the new page.
        int currentPage = activePage;
        if (startPage == currentPage) {
            currentPage++;
            activePage = currentPage;
        }
        // The same 10 as logoRadius, so the second-face logo lands on the same bounds as the first: 131 to
        // 151 by 5 to 25.
        int secondLogoRadius = spacing * 2;
        // The second-face logo reuses the fixed x of 141, so it sits exactly where the first-face
        // logo does.
        textBoxX = 141;
        textBoxY = secondLogoRadius + spacing;
        Bitmap secondLogo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable secondLogoDrawable = new BitmapDrawable(context.getResources(), secondLogo);
        secondLogoDrawable.setBounds(textBoxX - secondLogoRadius, textBoxY - secondLogoRadius, textBoxX + secondLogoRadius, textBoxY + secondLogoRadius);
        addBitmap(secondLogoDrawable);
        if ((cardData.logoPhotoPathLink != null) && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement el = new CardElement();
            el.link = cardData.logoPhotoPathLink;
            el.page = activePage;
            el.x = textBoxX - secondLogoRadius;
            el.y = textBoxY + secondLogoRadius;
            el.height = el.width = spacing * 4;
            cardElements.put("Logo_Page2", el);
        }

        // Also reset to 30. The company name is the only block that uses it, and textBoxY is set
        // again below before anything else is placed.
        textBoxY = spacing * 2 + spacing * 4;
        // The same 81 and 120 column as on the first face. The company name starts at y = 30 below
        // the logo.
        textBoxX = (int) (cardWidth * 0.39f);
        textBoxWidth = (int) (cardWidth * 0.58f);
        if ((cardData.companyName != null) && !cardData.companyName.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, colors[5], Paint.Align.LEFT,
                    horizontalOffset + 2, boldTypeface, 2);
            if ((cardData.companyNameLink != null) && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName, colors[5], Paint.Align.LEFT,
                        horizontalOffset + 2, boldTypeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY;
                element.width = textWidth;
                element.height = textBoxY - nextY;
                cardElements.put("CompanyName_Page2", element);
            }
        }

        // The tag line is centred at y = (int) 85.0 = 85 in a box of x = 20 and width 166. Its hit
        // box x is 83 + 20 - textWidth / 2 = 103 - textWidth / 2.
        textBoxY = (int) (cardHeight * 0.25f);
        textBoxX = (int) (0.1f * cardWidth);
        textBoxWidth = (int) (cardWidth * 0.8f);
        if ((cardData.tagLine != null) && !cardData.tagLine.equalsIgnoreCase("")) {
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[3], Paint.Align.CENTER,
                    horizontalOffset - 2, baseTypeface, 2);
            if ((cardData.tagLineLink != null) && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine, colors[3], Paint.Align.CENTER,
                        horizontalOffset - 2, baseTypeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                element.y = textBoxY;
                element.width = textWidth;
                element.height = textBoxY - nextY;
                cardElements.put("TagLine_Page2", element);
            }
        }

        // qrRadius = 40 and the centre is (104, 170), so the image spans 64 to 144 by 130 to 210.
        // The image is the same profile photo path as on the first face, through cropRect.
        int qrRadius = spacing * 8;
        textBoxY = (int) (cardHeight / 2.0f);
        textBoxX = (int) (cardWidth / 2.0f);
        Bitmap qrBox = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable qrImage = new BitmapDrawable(context.getResources(), qrBox);
        qrImage.setBounds(textBoxX - qrRadius, textBoxY - qrRadius, textBoxX + qrRadius, textBoxY + qrRadius);
        addBitmap(qrImage);

        // frameRadius = 5 / 2 + 40 = 42. The frame runs from 62 to 146 by 128 to 212, 2 px outside
        // the image on each side, stroked 2.5 wide in colors[5] and drawn after the image.
        int frameRadius = spacing / 2 + qrRadius;
        addRect(textBoxX - frameRadius, textBoxY - frameRadius, frameRadius + textBoxX, textBoxY + frameRadius,
                colors[5], Paint.Style.STROKE, spacing / 2.0f);

        if ((cardData.profilePhotoPathLink != null) && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement el = new CardElement();
            el.link = cardData.profilePhotoPathLink;
            el.page = activePage;
            el.x = textBoxX - qrRadius;
            el.y = textBoxY + qrRadius;
            // 80 = 2 * qrRadius, covering the image but not the frame.
            el.height = el.width = spacing * 16;
            cardElements.put("QRCode_Page2", el);
        }

        // y = (int) (170 + 40 + 20) = 230, x = (int) 41.6 = 41 and width (int) 145.6 = 145.
        textBoxY = (int) (cardHeight / 2.0f + qrRadius + spacing * 4);
        textBoxX = (int) (0.2f * cardWidth);
        textBoxWidth = (int) (cardWidth * 0.7f);
        if ((cardData.website != null) && !cardData.website.equalsIgnoreCase("")) {
            int measuredHeight = measureTextHeight(textBoxWidth, cardData.website, colors[3], Paint.Align.CENTER,
                    horizontalOffset - 2, baseTypeface, 2);
            int textWidth = measureTextWidth(cardData.website, colors[3], Paint.Align.CENTER,
                    horizontalOffset - 2, baseTypeface, textBoxWidth);
            // textCenter = 72 + 41 = 113. The icon argument is 113 - textWidth / 2 - 7, with
            // iconRadius still the 7 set for the first face, passed through scaleThenSubtract. The
            // icon therefore moves left as the website text gets wider.
            int textCenter = textBoxWidth / 2 + textBoxX;
            int halfWidth = textWidth / 2;
            int iconX = TemplateHelpers.scaleThenSubtract(spacing, 3, 2, textCenter - halfWidth - iconRadius);
            addIconEntry(iconX, measuredHeight / 2 + textBoxY, iconRadius, R.drawable.new_website, cardElements, "Website_Icons_Page2",
                    cardData.websiteLink, colors[5]);
            int nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[3], Paint.Align.CENTER,
                    horizontalOffset - 2, baseTypeface, 2);
            if ((cardData.websiteLink != null) && !cardData.websiteLink.equalsIgnoreCase("")) {
                CardElement el = new CardElement();
                el.link = cardData.websiteLink;
                el.page = activePage;
                // The hit box x, 113 - halfWidth, is the left edge of the centred website text.
                el.x = textBoxWidth / 2 + textBoxX - halfWidth;
                int textTop = textBoxY;
                // nextY - textTop + textTop reduces to nextY, and the height is nextY - textBoxY.
                el.y = nextY - textTop + textTop;
                el.width = textWidth;
                el.height = nextY - textTop;
                cardElements.put("Website_Page2", el);
            }
        }

        // The map now holds every hit box from both faces, in the order they were placed.
        export("Vertical", cardElements);

    }
}
