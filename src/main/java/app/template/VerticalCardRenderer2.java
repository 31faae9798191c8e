/*
 * Renders a two-page vertical card 208 by 340 units in size. buildCard sets the geometry,
 * typefaces and a six-colour palette, lays out the contact text on one page and an oval-cropped
 * image with company name and tagline on the next, and collects a LinkedHashMap of link areas that
 * it hands to export. drawPage paints the decorative shapes of one page from those same fields, so
 * buildCard must assign them before any page is drawn. Each text block is measured first and then
 * drawn centred about y 170, with textBoxY carrying the running top edge from one field to the
 * next and activePage giving the page recorded on every link area.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import util.RenderRequest;
import app.render.CardRenderer;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * drawPage receives only a page number, so the sizes, palette and corner effect it needs travel
 * through these public fields, all assigned in buildCard.
 */
public final class VerticalCardRenderer2 extends CardRenderer {
    /**
     * Six colours: index 0 fills the background, 1 to 3 colour the shapes, 4 the full name and
     * company name, and 5 the other text and most measuring calls.
     */
    public int[] colors;
    /**
     * Card height, 340, matching the height passed to init and the literal used for the background
     * rectangle.
     */
    public float height;
    /**
     * Card width, 208, matching init and the background rectangle.
     */
    public float width;
    /**
     * One vertical layout unit, 34 / 6 ≈ 5.667, so unit * 0.75 is 4.25 and unit * 2 ≈ 11.33, the
     * two circle radii used on both pages.
     */
    public float unit;
    /**
     * Horizontal step of 5.2, one fortieth of the 208 width; for example width / 2 - spacing4 * 13
     * is 104 - 67.6 = 36.4.
     */
    public float spacing4;
    /**
     * Rounds path corners with radius unit + spacing4 ≈ 10.87; it is set on the paint at the start
     * of each page's shapes and cleared again by paint.reset.
     */
    public CornerPathEffect cornerEffect;
    public Typeface titleTypeface;
    /**
     * Regular face loaded from the app's assets; titleTypeface is derived from it in bold style
     * rather than loaded from a separate file.
     */
    public Typeface bodyTypeface;
    /**
     * The request data cast in buildCard; every text field and link is read from it.
     */
    public CardData cardData;
    /**
     * Every text size is an offset from 10: +3 for the company name, +1 for the full name, -1 for
     * the tagline and -2 for the remaining lines.
     */
    public int baseFontSize;

    @Override
    public final void drawPage(int pageNo) {
        // Any pageNo other than 1 or 2 gets only this background. The rectangle uses literals
        // rather than width and height, which agree only while buildCard keeps 208 by 340.
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, 208.0f, 340.0f, paint);

        if (pageNo == 1) {
            // Shapes are filled in sequence, so a later colour covers an earlier one wherever they
            // overlap.
            paint.setPathEffect(cornerEffect);
            paint.setColor(colors[3]);
            // path is shared by every outline, so it is reset before each one; otherwise the
            // previous outline would be filled again in the new colour.
            path.reset();
            path.moveTo(0, 0.0f);
            TemplateHelpers.lineToReversed(spacing4, 4.0f, width / 2, path, 0);
            TemplateHelpers.lineToReversed(spacing4, 4.0f, width / 2, path, 0);
            // Curves from the top edge down to (83.2, 17) through a control point at (96.2,
            // ≈11.33), easing the top-left block into its lower step.
            path.quadTo(width / 2 - spacing4 * 1.5f, unit * 2, width / 2 - spacing4 * 4, unit * 3);
            // The block then steps in to x 36.4, runs down to y ≈ 62.33 and closes along the left
            // edge back to the origin.
            path.lineTo(width / 2 - spacing4 * 13, unit * 3);
            path.lineTo(width / 2 - spacing4 * 13, unit * 11);
            path.lineTo(0, unit * 11);
            path.lineTo(0, unit * 11);
            path.lineTo(0, 0.0f);
            canvas.drawPath(path, paint);
            // Dot of radius 4.25 at (104, 340 - 68 = 272), in the same colour as the top-left
            // block.
            canvas.drawCircle(width / 2, height - unit * 12, unit * 0.75f, paint);
            // Top-right block: from x 130 on the top edge down to y 25.5, out to x 156, down to ≈
            // 53.83 and across to the right edge.
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(width / 2 + spacing4 * 5, 0);
            path.lineTo(width / 2 + spacing4 * 5, unit * 4.5f);
            path.lineTo(width / 2 + spacing4 * 10, unit * 4.5f);
            path.lineTo(width / 2 + spacing4 * 10, unit * 9.5f);
            path.lineTo(width, unit * 9.5f);
            path.lineTo(width, unit * 9.5f);
            path.lineTo(width, 0);
            path.lineTo(width, 0);
            TemplateHelpers.lineToScaled(spacing4, 5.0f, width / 2, path, 0);
            canvas.drawPath(path, paint);
            // Bottom-left stepped block in the same colour, with its steps at x 0, 26, 67.6, 93.6
            // and 135.2 before it drops to the bottom edge.
            path.reset();
            TemplateHelpers.moveToAbove(unit, 14.0f, height, path, 0);
            TemplateHelpers.lineToAbove(unit, 14.0f, height, path, spacing4 * 5);
            TemplateHelpers.lineToAbove(unit, 7.0f, height, path, spacing4 * 5);
            TemplateHelpers.lineToAbove(unit, 7.0f, height, path, spacing4 * 13);
            TemplateHelpers.lineToAbove(unit, 12.0f, height, path, spacing4 * 13);
            TemplateHelpers.lineToAbove(unit, 12.0f, height, path, spacing4 * 18);
            TemplateHelpers.lineToAbove(unit, 4.0f, height, path, spacing4 * 18);
            TemplateHelpers.lineToAbove(unit, 4.0f, height, path, spacing4 * 26);
            path.lineTo(spacing4 * 26, height);
            path.lineTo(spacing4 * 26, height);
            path.lineTo(0, height);
            path.lineTo(0, height);
            TemplateHelpers.lineToAbove(unit, 14.0f, height, path, 0);
            canvas.drawPath(path, paint);
            // Large circle, radius ≈ 11.33, at (158.6, 272), and a small one, radius 4.25, at
            // (148.2, 59.5).
            canvas.drawCircle(width - spacing4 * 9.5f, height - unit * 12, unit * 2, paint);
            canvas.drawCircle(width - spacing4 * 11.5f, unit * 10.5f, unit * 0.75f, paint);
            // Third colour: a narrow block between x 26 and 91 near the bottom edge, stepping up
            // to x 67.6 at its middle.
            paint.setColor(colors[2]);
            path.reset();
            TemplateHelpers.moveToBelow(unit, 2.0f, height, path, spacing4 * 5);
            TemplateHelpers.lineToAbove(unit, 4.5f, height, path, spacing4 * 5);
            TemplateHelpers.lineToAbove(unit, 4.5f, height, path, spacing4 * 13);
            path.lineTo(spacing4 * 13, height - unit);
            path.lineTo(spacing4 * 17.5f, height - unit);
            TemplateHelpers.lineToBelow(unit, 2.0f, height, path, spacing4 * 17.5f);
            TemplateHelpers.lineToBelow(unit, 2.0f, height, path, spacing4 * 5);
            canvas.drawPath(path, paint);
            // Circle of radius ≈ 11.33 at (98.8, ≈ 28.33), overlapping the end of the top-left
            // block.
            canvas.drawCircle(width / 2 - spacing4, unit * 5, unit * 2, paint);
            // Thick stroke of unit * 4 ≈ 22.67 with round caps, so each bar extends about 11.33
            // beyond its end points; the bar at y ≈ 5.67 therefore spills past the top edge.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit * 4);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(colors[3]);
            path.reset();
            path.moveTo(0, unit);
            path.lineTo(width / 2 - spacing4 * 4.5f, unit);
            canvas.drawPath(path, paint);
            path.reset();
            // Second bar, on the right edge, running in from x 208 to 161.2.
            TemplateHelpers.moveToAbove(unit, 6.0f, height, path, width);
            TemplateHelpers.lineToAbove(unit, 6.0f, height, path, width - spacing4 * 9);
            canvas.drawPath(path, paint);
            // reset clears colour, style, stroke width and the path effect, and also turns
            // anti-aliasing off, which is why it is set again straight after.
            paint.reset();
            paint.setAntiAlias(true);
        }

        if (pageNo == 2) {
            // Left block stepping down the page: x 98.8 to y ≈ 28.33, in to 62.4, down to 68, out
            // to 91, down to 93.5, in to 46.8 and down to ≈ 130.33.
            paint.setPathEffect(cornerEffect);
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(width / 2 - spacing4, 0);
            path.lineTo(width / 2 - spacing4, 0);
            path.lineTo(width / 2 - spacing4, unit * 5);
            path.lineTo(width / 2 - spacing4 * 8, unit * 5);
            path.lineTo(width / 2 - spacing4 * 8, unit * 12);
            path.lineTo(width / 2 - spacing4 * 2.5f, unit * 12);
            path.lineTo(width / 2 - spacing4 * 2.5f, unit * 16.5f);
            path.lineTo(width / 2 - spacing4 * 11, unit * 16.5f);
            path.lineTo(width / 2 - spacing4 * 11, unit * 23);
            path.lineTo(0, unit * 23);
            path.lineTo(0, unit * 23);
            path.lineTo(0, 0);
            canvas.drawPath(path, paint);
            path.reset();
            // This shape starts at x 213.2, 5.2 beyond the right edge, so its rounded corners
            // there fall outside the card and the block looks as if it runs off the edge.
            TemplateHelpers.moveToAbove(unit, 8.0f, height / 2, path, width + spacing4);
            TemplateHelpers.lineToAbove(unit, 8.0f, height / 2, path, width - spacing4 * 2);
            TemplateHelpers.lineToAbove(unit, 4.0f, height / 2, path, width - spacing4 * 2);
            TemplateHelpers.lineToAbove(unit, 4.0f, height / 2, path, width - spacing4 * 6.5f);
            TemplateHelpers.lineToBelow(unit, 1.5f, height / 2, path, width - spacing4 * 6.5f);
            TemplateHelpers.lineToBelow(unit, 1.5f, height / 2, path, width + spacing4);
            TemplateHelpers.lineToBelow(unit, 1.5f, height / 2, path, width + spacing4);
            TemplateHelpers.lineToAbove(unit, 8.0f, height / 2, path, width + spacing4);
            canvas.drawPath(path, paint);
            // Circles at (122.2, 80.75) and (28.6, ≈ 218.17) with radius ≈ 11.33, and a dot at
            // (192.4, ≈ 116.17).
            canvas.drawCircle(width / 2 + spacing4 * 3.5f, unit * 14.25f, unit * 2, paint);
            canvas.drawCircle(width - spacing4 * 3, height / 2 - unit * 9.5f, unit * 0.75f, paint);
            canvas.drawCircle(spacing4 * 5.5f, height / 2 + unit * 8.5f, unit * 2, paint);
            // Second-colour block from x 0 to 46.8 between y ≈ 28.33 and 93.5, filling part of the
            // notches left in the first block.
            paint.setColor(colors[2]);
            path.reset();
            path.moveTo(0, unit * 5);
            path.lineTo(spacing4 * 9, unit * 5);
            path.lineTo(spacing4 * 9, unit * 12);
            path.lineTo(spacing4 * 4.5f, unit * 12);
            path.lineTo(spacing4 * 4.5f, unit * 16.5f);
            path.lineTo(0, unit * 16.5f);
            path.lineTo(0, unit * 16.5f);
            path.lineTo(0, unit * 5);
            canvas.drawPath(path, paint);
            path.reset();
            // Bottom band across the full width, with steps at x 52, 80.6, 119.6 and 150.8 before
            // closing along the bottom edge.
            TemplateHelpers.moveToAbove(unit, 17.0f, height, path, 0);
            TemplateHelpers.lineToAbove(unit, 17.0f, height, path, spacing4 * 10);
            TemplateHelpers.lineToAbove(unit, 9.0f, height, path, spacing4 * 10);
            TemplateHelpers.lineToAbove(unit, 9.0f, height, path, spacing4 * 15.5f);
            TemplateHelpers.lineToAbove(unit, 4.5f, height, path, spacing4 * 15.5f);
            TemplateHelpers.lineToAbove(unit, 4.5f, height, path, width / 2 + spacing4 * 3);
            TemplateHelpers.lineToAbove(unit, 12.0f, height, path, width / 2 + spacing4 * 3);
            TemplateHelpers.lineToAbove(unit, 12.0f, height, path, width / 2 + spacing4 * 9);
            TemplateHelpers.lineToAbove(unit, 17.0f, height, path, width / 2 + spacing4 * 9);
            TemplateHelpers.lineToAbove(unit, 17.0f, height, path, width);
            TemplateHelpers.lineToAbove(unit, 17.0f, height, path, width);
            path.lineTo(width, height);
            path.lineTo(width, height);
            path.lineTo(0, height);
            path.lineTo(0, height);
            TemplateHelpers.lineToAbove(unit, 17.0f, height, path, 0);
            canvas.drawPath(path, paint);
            // Dot of radius 4.25 at (145.6, ≈ 235.17).
            canvas.drawCircle(width / 2 + spacing4 * 8, height - unit * 18.5f, unit * 0.75f, paint);
            paint.setColor(colors[3]);
            path.reset();
            // Bottom-right block in the fourth colour; its lower edge lies at height + unit ≈
            // 345.67, below the card, so the rounded corners there are not visible.
            TemplateHelpers.moveToAbove(unit, 9.0f, height, path, width);
            TemplateHelpers.lineToAbove(unit, 9.0f, height, path, width - spacing4 * 6);
            TemplateHelpers.lineToAbove(unit, 2.5f, height, path, width - spacing4 * 6);
            TemplateHelpers.lineToAbove(unit, 2.5f, height, path, width / 2 + spacing4 * 3);
            path.lineTo(width / 2 + spacing4 * 3, height + unit);
            path.lineTo(width / 2 + spacing4 * 3, height + unit);
            path.lineTo(width, height + unit);
            path.lineTo(width, height + unit);
            TemplateHelpers.lineToAbove(unit, 9.0f, height, path, width);
            canvas.drawPath(path, paint);
            // Dot at (109.2, 34), and circles of radius ≈ 11.33 at (109.2, 255) and (62.4, ≈
            // 320.17).
            canvas.drawCircle(width / 2 + spacing4, unit * 6, unit * 0.75f, paint);
            canvas.drawCircle(width / 2 + spacing4, height - unit * 15, unit * 2, paint);
            canvas.drawCircle(width / 2 - spacing4 * 8, height - unit * 3.5f, unit * 2, paint);
            // Two bars in the same stroke as page 1: one from the left edge to x 23.4 near
            // mid-height, and one at y 51 from the right edge in to x 158.6.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit * 4);
            paint.setStrokeCap(Paint.Cap.ROUND);
            path.reset();
            TemplateHelpers.moveToBelow(unit, 2.0f, height / 2, path, 0);
            TemplateHelpers.lineToBelow(unit, 2.0f, height / 2, path, spacing4 * 4.5f);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(width, unit * 9);
            path.lineTo(width - spacing4 * 9.5f, unit * 9);
            canvas.drawPath(path, paint);
        }
        // Runs after either page and for any other page number, leaving the paint filled,
        // unstroked and without a corner effect for whatever draws next.
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * req.data is cast to CardData, so any other type throws ClassCastException. The fields below
     * are set before any text call because measuring and drawing both read the typefaces, palette
     * and spacing.
     */
    public final Bitmap buildCard(
            Context context,
            Activity activity,
            boolean isPreview,
            boolean isShare,
            RenderRequest req) {
        // init receives the same 208 by 340 size that width and height repeat below; the bitmap it
        // returns is the one handed back at the end.
        Bitmap bitmap = init(context, isPreview, isShare, 208, 340);
        cardData = (CardData) req.data;
        height = 340.0f;
        width = 208.0f;
        // 34 / 6 in float is ≈ 5.667, and spacing truncates it to the int 5 used for the gaps
        // between text lines.
        unit = (float) 34 / 6;
        spacing4 = 5.2f;
        spacing = (int) unit;
        baseFontSize = 10;
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        titleTypeface = Typeface.create(bodyTypeface, Typeface.BOLD);
        cornerEffect = new CornerPathEffect(unit + spacing4);
        colors = new int[]{Color.parseColor("#f5f5f3"), Color.parseColor("#f2b83d"),
                Color.parseColor("#02909c"), Color.parseColor("#36bad1"), Color.parseColor("#000000"),
                Color.parseColor("#4b4b49")};
        // Page index before any text is placed, compared again once the name has been drawn.
        int previousRow = activePage;
        // LinkedHashMap keeps insertion order, so export receives the link areas in layout order;
        // each key is written at most once per call.
        var cardPositions = new LinkedHashMap<String, CardElement>();
        textBoxWidth = 145;
        int textWidth;
        // textBoxX serves here as the x of the text's left edge. 31 + 145 leaves 31 on the left
        // and 32 on the right of the 208-wide card.
        textBoxX = 31;
        // measure the first page's text block so it can be centred vertically
        int totalHeight = 0;
        // Measuring pass: each non-null, non-empty field adds its height plus the gap the drawing
        // pass leaves after it, with the same text, width, size and typeface, so the measured
        // block matches the drawn one.
        String nameText = cardData.fullName;
        if (nameText != null && !nameText.equalsIgnoreCase("")) {
            // The name is measured uppercased at size 11 in the bold face, exactly as it is drawn
            // below.
            totalHeight += measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), colors[5], Paint.Align.CENTER,
                    baseFontSize + 1, titleTypeface, 2) + spacing;
        }

        String position = cardData.designation;
        if (position != null && !position.equalsIgnoreCase("")) {
            totalHeight += measureTextHeight(textBoxWidth, cardData.designation, colors[5], Paint.Align.CENTER,
                    baseFontSize - 2, bodyTypeface, 2);
            // The designation is followed by a gap of spacing * 3 = 15, three times the 5 used
            // after the other lines.
            totalHeight += spacing * 3;
        }

        String address = cardData.address;
        if (address != null && !address.equalsIgnoreCase("")) {
            // Address passes 3 as the last argument where the other fields pass 2; the drawing
            // call repeats that 3.
            totalHeight += measureTextHeight(textBoxWidth, "Address : " + cardData.address, colors[5], Paint.Align.CENTER,
                    baseFontSize - 2, bodyTypeface, 3) + spacing;
        }

        String mobile = cardData.contactNumber;
        if (mobile != null && !mobile.equalsIgnoreCase("")) {
            totalHeight += measureTextHeight(textBoxWidth, "Call : " + cardData.contactNumber, colors[5], Paint.Align.CENTER,
                    baseFontSize - 2, bodyTypeface, 2) + spacing;
        }

        String email = cardData.email;
        if (email != null && !email.equalsIgnoreCase("")) {
            totalHeight += measureTextHeight(textBoxWidth, "Email : " + cardData.email, colors[5], Paint.Align.CENTER,
                    baseFontSize - 2, bodyTypeface, 2) + spacing;
        }

        String website = cardData.website;
        if (website != null && !website.equalsIgnoreCase("")) {
            totalHeight += measureTextHeight(textBoxWidth, "Website : " + cardData.website, colors[5], Paint.Align.CENTER,
                    baseFontSize - 2, bodyTypeface, 2) + spacing;
        }

        // 170 is half the 340 card height, so the block starts half its height above the centre. A
        // totalHeight of 120 starts drawing at y 110, and with no field filled in, textBoxY stays at
        // 170.
        textBoxY = 170 - totalHeight / 2;

        // Drawing pass, in the same order and with the same skip rule; addText returns the bottom
        // of the drawn text, which plus a gap becomes the next top.
        nameText = cardData.fullName;
        if (nameText != null && !nameText.equalsIgnoreCase("")) {
            int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[4], Paint.Align.CENTER,
                    baseFontSize + 1, titleTypeface, 2);
            String nameLink = cardData.fullNameLink;
            if (nameLink != null && !nameLink.equalsIgnoreCase("")) {
                textWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[4], Paint.Align.CENTER, baseFontSize + 1,
                        titleTypeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                // Centres the measured width inside the 145-wide box with integer division: a
                // textWidth of 60 gives 31 + 72 - 30 = 73.
                nameElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                nameElement.y = textBoxY;
                nameElement.width = textWidth;
            nameElement.height = nameElement.y - nameBottom;
                cardPositions.put("Name_Page1", nameElement);
            }
            this.textBoxY = nameBottom + spacing;
        }

        // Captured after the name is placed; only this value decides whether activePage advances
        // before the second page.
        int currentRow = activePage;
        if (previousRow == currentRow) {
            currentRow = previousRow;
        }
        position = cardData.designation;
        if (position != null && !position.equalsIgnoreCase("")) {
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[5], Paint.Align.CENTER,
                    baseFontSize - 2, bodyTypeface, 2);

            String designationLink = cardData.designationLink;
            if (designationLink != null && !designationLink.equalsIgnoreCase("")) {
                textWidth = measureTextWidth(cardData.designation, colors[5], Paint.Align.CENTER, baseFontSize - 2,
                        bodyTypeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                designationElement.y = textBoxY;
                designationElement.width = textWidth;
                designationElement.height = designationElement.y - designationBottom;
                cardPositions.put("Designation_Page1", designationElement);
            }
            // Leaves the same 15 gap that the measuring pass counted for the designation.
            textBoxY = designationBottom + spacing * 3;
        }

        address = cardData.address;
        if (address != null && !address.equalsIgnoreCase("")) {
            int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, "Address : " + cardData.address, colors[5],
                    Paint.Align.CENTER, baseFontSize - 2, bodyTypeface, 3);
            String addressLink = cardData.addressLink;
            if (addressLink != null && !addressLink.equalsIgnoreCase("")) {
                textWidth = measureTextWidth("Address : " + cardData.address, colors[5], Paint.Align.CENTER,
                        baseFontSize - 2, bodyTypeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                // Unlike the name and designation, these elements record the text's bottom as y
                // and a height of bottom minus top.
                addressElement.y = addressBottom;
                addressElement.width = textWidth;
                // textBoxY still holds the top of this text here, so the element has to be built
                // before textBoxY moves on below. Its height is then the height of the text block.
                addressElement.height = addressBottom - textBoxY;
                cardPositions.put("Address_Page1", addressElement);
            }
            textBoxY = addressBottom + spacing;
        }

        // Phone, email and website follow the address pattern, each with its own label prefix and
        // link key.
        mobile = cardData.contactNumber;
        if (mobile != null && !mobile.equalsIgnoreCase("")) {
            int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, "Call : " + cardData.contactNumber, colors[5],
                    Paint.Align.CENTER, baseFontSize - 2, bodyTypeface, 2);
            String mobileLink = cardData.contactNumberLink;
            if (mobileLink != null && !mobileLink.equalsIgnoreCase("")) {
                textWidth = measureTextWidth("Call : " + cardData.contactNumber, colors[5], Paint.Align.CENTER,
                        baseFontSize - 2, bodyTypeface, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                phoneElement.y = phoneBottom;
                phoneElement.width = textWidth;
                phoneElement.height = phoneBottom - textBoxY;
                cardPositions.put("Contact_Page1", phoneElement);
            }
            textBoxY = phoneBottom + spacing;
        }

        email = cardData.email;
        if (email != null && !email.equalsIgnoreCase("")) {
            int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, "Email : " + cardData.email, colors[5],
                    Paint.Align.CENTER, baseFontSize - 2, bodyTypeface, 2);

            String emailLink = cardData.emailLink;
            if (emailLink != null && !emailLink.equalsIgnoreCase("")) {
                textWidth = measureTextWidth("Email : " + cardData.email, colors[5], Paint.Align.CENTER,
                        baseFontSize - 2, bodyTypeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                emailElement.y = emailBottom;
                emailElement.width = textWidth;
                emailElement.height = emailBottom - textBoxY;
                cardPositions.put("Email_Page1", emailElement);
            }
            textBoxY = emailBottom + spacing;
        }

        // No gap is added after the website because nothing else is placed on this page.
        website = cardData.website;
        if (website != null && !website.equalsIgnoreCase("")) {
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, "Website : " + cardData.website, colors[5],
                    Paint.Align.CENTER, baseFontSize - 2, bodyTypeface, 2);

            String websiteLink = cardData.websiteLink;
            if (websiteLink != null && !websiteLink.equalsIgnoreCase("")) {
                textWidth = measureTextWidth("Website : " + cardData.website, colors[5], Paint.Align.CENTER,
                        baseFontSize - 2, bodyTypeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                websiteElement.y = websiteBottom;
                websiteElement.width = textWidth;
                websiteElement.height = websiteBottom - textBoxY;
                cardPositions.put("Website_Page1", websiteElement);
            }
        }

        // elements of the second page get the next page index
        if (currentRow == activePage) {
            // Runs only when activePage still equals the value read after the name; otherwise the
            // second page's elements keep the current index.
            activePage++;
        }
        textBoxX = 41;
        // A 124-wide box for the company name and tagline; measuring reads only this width, and
        // the drawing x is set from the centre further down.
        textBoxWidth = 124;
        totalHeight = 0;

        // Measuring pass for the second page, again matching the drawing calls in text, size,
        // typeface and trailing gap.
        String companyName = cardData.companyName;
        if (companyName != null && !companyName.equalsIgnoreCase("")) {
            totalHeight += measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), colors[4],
                    Paint.Align.CENTER, baseFontSize + 3, titleTypeface, 2) + spacing;
        }

        String tagline = cardData.tagLine;
        if (tagline != null && !tagline.equalsIgnoreCase("")) {
            totalHeight += measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), colors[5],
                    Paint.Align.CENTER, baseFontSize - 1, bodyTypeface, 2);
        }

        // 104 is the horizontal centre of the 208-wide card; the logo is centred on it.
        textBoxX = 104;
        // The logo and the text below it are centred together about y 170, and this value is the
        // logo's centre, 16 below the top of the block. With totalHeight 40 and spacing 5, (32 + 5
        // + 40) / 2 is 38 in integer division. So textBoxY is 148, the logo spans 132 to 164, and
        // the text starts at 169.
        textBoxY = 186 - (32 + spacing + totalHeight) / 2;
        // The image is loaded from profilePhotoPath together with the default_logo_pic resource,
        // then cropped to an oval before it is wrapped for drawing.
        Bitmap base = loadImage(R.drawable.default_logo_pic, cardData.profilePhotoPath);
        base = CardRenderer.cropOval(base, 0);
        // BitmapDrawable is used so setBounds can scale the cropped image into the 32 by 32 box.
        var logo = new BitmapDrawable(context.getResources(), base);

        // This is a 32 by 32 square centred on (104, textBoxY). The profile element below records
        // the same box, with its bottom at textBoxY + 16.
        logo.setBounds(textBoxX - 16, textBoxY - 16, textBoxX + 16, textBoxY + 16);
        addBitmap(logo);

        String profileLink = cardData.profilePhotoPathLink;
        // The image becomes a link area only when its link is non-null and non-empty.
        if (profileLink != null && !profileLink.equalsIgnoreCase("")) {
            var profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = textBoxX - 16;
            profileElement.y = textBoxY + 16;
            profileElement.width = 32;
            profileElement.height = 32;
            cardPositions.put("Profile_pic_Page2", profileElement);
        }
        // These two steps mirror the 32 + spacing term of the centring formula: half the logo
        // height from its centre to its bottom edge, then the gap.
        textBoxY += 16;
        textBoxY += spacing;
        // 104 - 62 gives 42, so the 124-wide box spans 42 to 166 and stays centred on the card.
        textBoxX -= textBoxWidth / 2;

        companyName = cardData.companyName;
        if (companyName != null && !companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), colors[4],
                    Paint.Align.CENTER, baseFontSize + 3, titleTypeface, 2);

            String companyLink = cardData.companyNameLink;
            if (companyLink != null && !companyLink.equalsIgnoreCase("")) {
                textWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), colors[4], Paint.Align.CENTER,
                        baseFontSize + 3, titleTypeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                // With a textWidth of 80 the area starts at 42 + 62 - 40 = 64.
                companyElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                companyElement.y = companyBottom;
            companyElement.width = textWidth;
                companyElement.height = companyBottom - textBoxY;
                cardPositions.put("CompanyName_Page2", companyElement);
            }
            // Leaves the gap of 5 that the measuring pass added after the company name.
            textBoxY = companyBottom + spacing;
        }

        // The tagline is the last element on this page, so textBoxY is not advanced after it,
        // matching its measurement without a trailing gap.
        tagline = cardData.tagLine;
        if (tagline != null && !tagline.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), colors[5],
                    Paint.Align.CENTER, baseFontSize - 1, bodyTypeface, 2);

            String taglineLink = cardData.tagLineLink;
            if (taglineLink != null && !taglineLink.equalsIgnoreCase("")) {
                textWidth = measureTextWidth(cardData.tagLine.toUpperCase(Locale.ROOT), colors[5], Paint.Align.CENTER,
                        baseFontSize - 1, bodyTypeface, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                taglineElement.y = taglineBottom;
            taglineElement.width = textWidth;
                taglineElement.height = taglineBottom - textBoxY;
                cardPositions.put("TagLine_Page2", taglineElement);
            }
        }

        // Only fields with a non-empty link appear in the map, so it is empty when no link is set.
        export("Vertical", cardPositions);
        // The bitmap created by init at the start of this method.
        return bitmap;
    }
}
