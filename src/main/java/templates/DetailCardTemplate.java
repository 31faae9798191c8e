/*
 * Renders one fixed business-card design of 340 x 208 pixels on top of CardRenderer. buildCard
 * sets the shared layout fields, then draws the profile photo, name, designation, contact stack,
 * website, logo, company and tagline. For each of these with a non-empty link it records a
 * clickable CardElement, and it hands them to export in insertion order. drawPage paints the
 * decorative shapes behind that content for page 1 or 2. Text placement flows through the
 * inherited textBoxX, textBoxY and textBoxWidth fields, which each block overwrites in turn. Page
 * tagging flows through activePage, which addTextEntry and buildCard advance.
 */
package templates;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import app.card.template.TemplateHelpers;
import util.RenderRequest;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Uses the inherited canvas, paint, path, spacing, margin, left, activePage and text-box fields
 * directly, so every drawing step depends on state left by the step before it.
 */
public final class DetailCardTemplate extends CardRenderer {
    /**
     * Bold face derived from regularTypeface in buildCard; used for the name, designation and
     * company.
     */
    public Typeface boldTypeface;
    /**
     * Two entries: index 0 is the card fill and the colour of cut-out shapes, index 1 is the text,
     * band and slat colour.
     */
    public int[] colors;
    /**
     * Six hex digits without a leading '#'. Callers prepend "#" for the solid accent or "#80" for
     * an ARGB form with alpha 0x80, about half opacity.
     */
    public String accentHex;
    /**
     * Set from request.data by buildCard; every optional field is skipped when null or empty.
     */
    public CardData cardData;
    /**
     * Milliseconds since startTime, written and logged at the end of both drawPage and buildCard.
     */
    public long elapsedTime;
    public float height;
    /**
     * Lato regular loaded from the app's assets; used for the contact stack, website and tagline.
     */
    public Typeface regularTypeface;
    /**
     * Base value that the text calls offset: +4 (16) for the name, +3 (15) for the company, -3 (9)
     * for every other field.
     */
    public int baseSpacing;
    /**
     * Shared timing start; drawPage and buildCard each overwrite it when they begin.
     */
    public long startTime;
    public float width;

    /**
     * Paints the colors[0] background, then the shapes for pageNumber 1 or 2. Any other pageNumber gets
     * only the fill. Reads colors, accentHex, width, height and spacing, which must already be set
     * (buildCard assigns them). A null colors throws NullPointerException.
     */
    @Override
    public final void drawPage(int pageNumber) {
        // Timing starts before any drawing so the logged figure covers the whole page.
        this.startTime = System.currentTimeMillis();
        // Resetting clears any colour, style or path effect left on the shared paint by earlier
        // drawing.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.colors[0]);
        canvas.drawRect(0, 0, width, height, paint);
        if (pageNumber == 1) {
            // Corner radius 15 at spacing 3, applied to the top band and then carried over to the
            // accent trapezoid, because the paint is not reset in between.
            CornerPathEffect bandCorners = new CornerPathEffect(this.spacing * 5);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(this.colors[1]);
            paint.setPathEffect(bandCorners);
            this.path.reset();
            // The band runs from y -12 to 12, so its upper half and top rounded corners lie above
            // the canvas. Only a 12 px strip with rounded lower corners shows, ending on a slant
            // between 68% (231.2) and 65% (221) of the width.
            this.path.moveTo(0, -this.spacing * 4);
            this.path.lineTo((this.width * 68) / 100, -this.spacing * 4);
            this.path.lineTo((this.width * 65) / 100, this.spacing * 4);
            this.path.lineTo(0, this.spacing * 4);
            this.path.lineTo(0, this.spacing * 4);
            this.path.lineTo(0, -this.spacing * 4);
            this.canvas.drawPath(this.path, paint);
            this.path.reset();
            // Left textBoxY from 65% of the height down to the bottom, 27% of the width wide (about
            // 92 px on a 340 card).
            TemplateHelpers.moveToScaledY(this.height, 65, 100, this.path, 0.0f);
            TemplateHelpers.lineToScaledY(this.height, 65, 100, this.path, (this.width * 27) / 100);
            this.path.lineTo((this.width * 27) / 100, this.height);
            this.path.lineTo((this.width * 27) / 100, this.height);
            this.path.lineTo(0, this.height);
            this.path.lineTo(0, this.height);
            TemplateHelpers.lineToScaledY(this.height, 65, 100, this.path, 0.0f);
            this.canvas.drawPath(this.path, paint);
            // The accent shapes are drawn after the colors[1] shapes so they cover the parts where
            // they overlap.
            this.paint.setColor(Color.parseColor("#" + this.accentHex));
            this.path.reset();
            // Accent trapezoid in the top-left corner, 27 px tall (spacing * 9), narrowing to 35%
            // of the width (119) at its bottom edge. It sits over the left end of the top band.
            this.path.moveTo(0, 0);
            TemplateHelpers.lineToDivided(this.width, 40, 100, this.path, 0.0f);
            TemplateHelpers.lineToDivided(this.width, 40, 100, this.path, 0.0f);
            this.path.lineTo(this.width * 35 / 100, this.spacing * 9);
            this.path.lineTo(0, this.spacing * 9);
            this.path.lineTo(0, 0);
            this.canvas.drawPath(this.path, paint);
            // Larger radius 24 for the lower-right block's corners; the paint keeps it until the
            // next reset.
            CornerPathEffect blockCorners = new CornerPathEffect(this.spacing * 8);
            this.paint.setPathEffect(blockCorners);
            this.path.reset();
            // At 340 x 208 the block starts at y 104 from the right edge, runs left to x 163.2 and
            // steps down to y 150 (156 - 6) at x 129.2. It then runs left to x 23.8 and down to
            // the bottom edge, covering the lower end of the left column.
            this.path.moveTo(this.width, this.height / 2);
            this.path.lineTo(this.width * 48 / 100, this.height / 2);
            this.path.lineTo((this.width * 38) / 100, (this.height * 3) / 4 - (this.spacing * 2));
            this.path.lineTo((this.width * 7) / 100, (this.height * 3) / 4 - (this.spacing * 2));
            this.path.lineTo((this.width * 7) / 100, this.height);
            this.path.lineTo((this.width * 7) / 100, this.height);
            this.path.lineTo(this.width, this.height);
            this.path.lineTo(this.width, this.height);
            this.path.lineTo(this.width, this.height / 2);
            this.canvas.drawPath(this.path, paint);
            // A 1 px colors[0] rule at 84% of the height (174.72) from x 0 to width / 6 (56.7),
            // ending in a ring of radius 3 centred 2 px further right at x 58.7.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(this.colors[0]);
            this.path.reset();
            TemplateHelpers.moveToScaledY(this.height, 84, 100, this.path, 0.0f);
            TemplateHelpers.lineToScaledY(this.height, 84, 100, this.path, this.width / 6);
            this.canvas.drawPath(this.path, paint);
            paint.setStrokeWidth(2);
            canvas.drawCircle((this.width / 6) + 2, (this.height * 84) / 100, 3, paint);
            // Resetting drops blockCorners so the notches and slats keep sharp corners.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            // Notches are filled in colors[0] over the accent block, so they read as cut-outs
            // along the bottom edge.
            paint.setColor(this.colors[0]);
            // Seven notches along the bottom edge, starting at 20% of the width and spaced spacing
            // * 3 apart: 68, 77, ... 122 at 340 wide. notchX is an int, so fractional positions
            // are truncated.
            int notchX = (int) ((this.width * 20) / 100);
            int notch = 1;
            while (notch <= 7) {
                this.path.reset();
                this.path.moveTo(notchX, this.height);
                this.path.lineTo(notchX + this.spacing, this.height);
                TemplateHelpers.lineToAbove(this.spacing, 2.5f, this.height, this.path, notchX + (this.spacing * 2.5f));
                TemplateHelpers.lineToAbove(this.spacing, 2.5f, this.height, this.path, notchX + (this.spacing * 1.5f));
                this.path.close();
                this.canvas.drawPath(this.path, paint);
                notchX += this.spacing * 3;
                notch++;
            }
            // Seven slats along the top edge in colors[1], starting at x 337 and stepping left by
            // 9 to 283. Each has a 3 px top edge and leans left to y 7.5. They stay clear of the
            // top band, which ends near x 231.
            paint.setColor(this.colors[1]);
            int slatX = (int) (this.width - this.spacing);
            int slat = 1;
            while (slat <= 7) {
                this.path.reset();
                this.path.moveTo(slatX, 0);
                this.path.lineTo(slatX - this.spacing, 0);
                this.path.lineTo(slatX - (this.spacing * 2.5f), this.spacing * 2.5f);
                this.path.lineTo(slatX - (this.spacing * 1.5f), this.spacing * 2.5f);
                this.path.close();
                this.canvas.drawPath(this.path, paint);
                slatX -= this.spacing * 3;
                slat++;
            }
            // Leaves the shared paint plain for whatever is drawn next.
            paint.reset();
            paint.setAntiAlias(true);
        }
        // Same layout as pageNumber 1, except the left textBoxY starts at 52% and the lower-right block
        // at 40% of the height. No stroked rule or dot is drawn.
        if (pageNumber == 2) {
            CornerPathEffect bandCorners = new CornerPathEffect(this.spacing * 5);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(this.colors[1]);
            paint.setPathEffect(bandCorners);
            this.path.reset();
            this.path.moveTo(0, -this.spacing * 4);
            this.path.lineTo((this.width * 68) / 100, -this.spacing * 4);
            this.path.lineTo((this.width * 65) / 100, this.spacing * 4);
            this.path.lineTo(0, this.spacing * 4);
            this.path.lineTo(0, this.spacing * 4);
            this.path.lineTo(0, -this.spacing * 4);
            this.canvas.drawPath(this.path, paint);
            this.path.reset();
            // At 208 high the left column starts at y 108.16 here instead of 135.2 on page 1.
            TemplateHelpers.moveToScaledY(this.height, 52, 100, this.path, 0.0f);
            TemplateHelpers.lineToScaledY(this.height, 52, 100, this.path, (this.width * 27) / 100);
            this.path.lineTo((this.width * 27) / 100, this.height);
            this.path.lineTo((this.width * 27) / 100, this.height);
            this.path.lineTo(0, this.height);
            this.path.lineTo(0, this.height);
            TemplateHelpers.lineToScaledY(this.height, 52, 100, this.path, 0.0f);
            this.canvas.drawPath(this.path, paint);
            this.paint.setColor(Color.parseColor("#" + this.accentHex));
            this.path.reset();
            this.path.moveTo(0, 0);
            TemplateHelpers.lineToDivided(this.width, 40, 100, this.path, 0.0f);
            TemplateHelpers.lineToDivided(this.width, 40, 100, this.path, 0.0f);
            this.path.lineTo(this.width * 35 / 100, this.spacing * 9);
            this.path.lineTo(0, this.spacing * 9);
            this.path.lineTo(0, 0);
            this.canvas.drawPath(this.path, paint);
            CornerPathEffect blockCorners = new CornerPathEffect(this.spacing * 8);
            this.paint.setPathEffect(blockCorners);
            this.path.reset();
            // The block's top edge sits at y 83.2. Its step drops to 65% of the height minus
            // spacing * 2, which is 129.2, instead of three quarters as on page 1.
            TemplateHelpers.moveToScaledY(this.height, 40, 100, this.path, this.width);
            TemplateHelpers.lineToScaledY(this.height, 40, 100, this.path, (this.width * 48) / 100);
            this.path.lineTo((this.width * 38) / 100, ((this.height * 65) / 100) - (this.spacing * 2));
            this.path.lineTo((this.width * 7) / 100, ((this.height * 65) / 100) - (this.spacing * 2));
            this.path.lineTo((this.width * 7) / 100, this.height);
            this.path.lineTo((this.width * 7) / 100, this.height);
            this.path.lineTo(this.width, this.height);
            this.path.lineTo(this.width, this.height);
            TemplateHelpers.lineToScaledY(this.height, 40, 100, this.path, this.width);
            this.canvas.drawPath(this.path, paint);
            // Reset before the notches for the same reason as on page 1: the rounded path effect
            // must not reach them.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(this.colors[0]);
            int notchX = (int) ((this.width * 20) / 100);
            for (int notch = 1; notch <= 7; notch++) {
                this.path.reset();
                this.path.moveTo(notchX, this.height);
                this.path.lineTo(notchX + this.spacing, this.height);
                TemplateHelpers.lineToAbove(this.spacing, 2.5f, this.height, this.path, notchX + (this.spacing * 2.5f));
                TemplateHelpers.lineToAbove(this.spacing, 2.5f, this.height, this.path, notchX + (this.spacing * 1.5f));
                this.path.close();
                this.canvas.drawPath(this.path, paint);
                notchX += this.spacing * 3;
            }
            paint.setColor(this.colors[1]);
            int slatX = (int) (this.width - this.spacing);
            for (int slat = 1; slat <= 7; slat++) {
                this.path.reset();
                this.path.moveTo(slatX, 0);
                this.path.lineTo(slatX - this.spacing, 0);
                this.path.lineTo(slatX - (this.spacing * 2.5f), this.spacing * 2.5f);
                this.path.lineTo(slatX - (this.spacing * 1.5f), this.spacing * 2.5f);
                this.path.close();
                this.canvas.drawPath(this.path, paint);
                slatX -= this.spacing * 3;
            }
            paint.reset();
            paint.setAntiAlias(true);
        }
        this.elapsedTime = System.currentTimeMillis() - this.startTime;
        // The log label tells this background's timing apart from the content timing that
        // buildCard logs.
        TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Background__detail");
    }

    // Draws a detail icon and registers its element; moves to the next row when it would run past the bottom.
    public final void addTextEntry(int x0, int currentY, int iconSize, int iconRes, String label, String link, LinkedHashMap<String, CardElement> map) {
        // The wrap test compares currentY + 15 with the constant 340 minus margin, 339 at margin
        // 1. When it trips, activePage goes up by one and the entry restarts at y margin. The
        // higher page number then applies to this element and every element recorded after it.
        if (currentY + 15 >= 340 - this.margin) {
            this.activePage++;
            currentY = this.margin;
        }
        // The icon is placed 6 px below currentY.
        int iconY = 6 + currentY;
        // The icon is always drawn at x 24 with 9 as its size argument, stroked in colors[1],
        // whether or not it gets an element.
        addDrawable(24, iconY, 9, iconRes, this.colors[1], Paint.Style.STROKE);
        // Null or empty link draws the icon but registers nothing. A repeated label replaces the
        // earlier element while keeping its original place in the map's order.
        if (link != null && !link.equalsIgnoreCase("")) {
            // A 12 x 12 hit box at x 18. As with the text elements, y holds the box's bottom edge,
            // currentY + 12, and not its top.
            CardElement iconElement = new CardElement();
            iconElement.link = link;
            iconElement.page = this.activePage;
            iconElement.x = 18;
            iconElement.y = currentY + 12;
            iconElement.width = 12;
            iconElement.height = 12;
            map.put(label, iconElement);
        }
    }

    /**
     * Lays out and draws the whole card, then exports the clickable elements under "Horizontal".
     * request.data must be a CardData, or the cast throws ClassCastException. Profile, name,
     * designation and contact stack are recorded under the starting activePage. Website, logo,
     * company and tagline are recorded under the following page number.
     */
    public final Bitmap buildCard(Context context, Activity activity, boolean saveBitmap, boolean savePdf, RenderRequest request) {
        // init is told the 340 x 208 size, and the bitmap it returns is the one this method hands
        // back at the end.
        Bitmap cardBitmap = init(context, saveBitmap, savePdf, 340, 208);
        this.cardData = (CardData) request.data;
        this.regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        // The bold style is derived from the loaded Lato face rather than from a second font
        // asset.
        this.boldTypeface = Typeface.create(this.regularTypeface, Typeface.BOLD);
        new RectF();
        // These values fix the layout to a 340 x 208 card at spacing 3. Most coordinates below are
        // absolute pixels for that size, so changing width or height alone does not move them.
        // From here on textBoxX holds the x of the next text block, textBoxY its top y and textBoxWidth
        // its wrap width, so each block sets all three before drawing.
        this.spacing = 3;
        this.width = 340.0f;
        this.height = 208.0f;
        this.left = 12;
        this.margin = 1;
        this.textBoxY = 1;
        this.textBoxX = 12;
        this.textBoxWidth = 0;
        this.baseSpacing = 12;
        this.colors = new int[]{Color.parseColor("#fefffe"), Color.parseColor("#000000")};
        this.accentHex = "00adef";
        this.startTime = System.currentTimeMillis();
        // Snapshot of activePage before anything is placed, compared after the name to see whether
        // a wrap has already happened.
        int startRow = this.activePage;
        LinkedHashMap<String, CardElement> cardElements = new LinkedHashMap<>();
        // loadImage gets both the default drawable id and the profile path; the result is cropped
        // to an oval before it becomes a drawable.
        Bitmap profileBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath), 0);
        // 4.5 + 27 = 31.5, truncated to 31. The photo spans 54 px (262 to 316) around the same
        // centre (289, 104), so this colors[0] disc shows as a ring about 4 px wide behind it.
        int circleR = (int) ((this.spacing * 1.5f) + 27);
        addCircle(289, 104, circleR, this.colors[0], Paint.Style.FILL_AND_STROKE, 0.0f);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        profileDrawable.setBounds(262, 77, 316, 131);
        addBitmap(profileDrawable);
        // Radius-13 half-transparent accent dot centred on the photo's top edge, y 77. It is drawn
        // after the photo so it overlaps it.
        addCircle(289, 77, 13, Color.parseColor("#80" + this.accentHex), Paint.Style.FILL_AND_STROKE, 0.0f);
        if (this.cardData.profilePhotoPathLink != null && !this.cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = this.cardData.profilePhotoPathLink;
            profileElement.page = this.activePage;
            // Hit box over the photo square; y 131 is the photo's bottom edge, in keeping with the
            // bottom-edge convention.
            profileElement.x = 262;
            profileElement.y = 131;
            profileElement.width = 54;
            profileElement.height = 54;
            cardElements.put("Profile_page1", profileElement);
        }
        // The name box spans x 183 to 322 and is right aligned.
        this.textBoxWidth = 139;
        int nameHeight = 0;
        if (this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
            // Measured with the same text, size, typeface and width as the addText call below, so
            // the centring on y 176 matches what is drawn.
            nameHeight = measureTextHeight(this.textBoxWidth, this.cardData.fullName.toUpperCase(Locale.ROOT), this.colors[1], Paint.Align.RIGHT, this.baseSpacing + 4, this.boldTypeface, 2);
        }
        this.textBoxX = 183;
        // The name block is centered vertically on y 176: textBoxY = 176 - height / 2.
        this.textBoxY = 176 - (nameHeight / 2);
        // Bottom of the most recently drawn text block
        int textBottom = 0;
        if (this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
            // addText returns the bottom y of the drawn block. For example, a 20 px block placed
            // at 166 returns 186.
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.fullName.toUpperCase(Locale.ROOT), this.colors[1], Paint.Align.RIGHT, this.baseSpacing + 4, this.boldTypeface, 2);
            if (this.cardData.fullNameLink != null && !this.cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(this.cardData.fullName.toUpperCase(Locale.ROOT), this.colors[1], Paint.Align.RIGHT, this.baseSpacing + 4, this.boldTypeface, this.textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = this.cardData.fullNameLink;
                nameElement.page = this.activePage;
                // Anchored at the box's right edge, 322, with a negative width so the hit area
                // extends left over the right-aligned text. Its y is textBottom, 186 in the
                // example above.
                nameElement.x = this.textBoxX + this.textBoxWidth;
                int nameBlockHeight = textBottom - this.textBoxY;
                nameElement.y = this.textBoxY + nameBlockHeight;
                nameElement.width = -nameWidth;
                nameElement.height = nameBlockHeight;
                cardElements.put("Name_Page1", nameElement);
            }
        }
        // addedRow is activePage as it stands after the name. It later decides whether buildCard
        // itself must advance the page before the website.
        int addedRow = this.activePage;
        if (startRow == addedRow) {
            addedRow = startRow;
        }
        // The designation box spans x 68 to 176 and is left aligned. It is also centred on y 176,
        // so it shares a line with the name to its left.
        this.textBoxWidth = 108;
        int designationHeight = 0;
        if (this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
            designationHeight = measureTextHeight(this.textBoxWidth, this.cardData.designation.toUpperCase(Locale.ROOT), this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.boldTypeface, 2);
        }
        this.textBoxX = 68;
        this.textBoxY = 176 - (designationHeight / 2);
        if (this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation.toUpperCase(Locale.ROOT), this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.boldTypeface, 2);
            if (this.cardData.designationLink != null && !this.cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(this.cardData.designation.toUpperCase(Locale.ROOT), this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.boldTypeface, this.textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = this.cardData.designationLink;
                designationElement.page = this.activePage;
                designationElement.x = this.textBoxX;
                int designationBlockHeight = textBottom - this.textBoxY;
                designationElement.y = this.textBoxY + designationBlockHeight;
                designationElement.width = designationWidth;
                designationElement.height = designationBlockHeight;
                cardElements.put("Designation_Page1", designationElement);
            }
        }
        // The contact stack is 136 px wide, from x 40 to 176, with icons placed to its left by
        // addTextEntry.
        this.textBoxX = 40;
        this.textBoxWidth = 136;
        this.textBoxY = 33;
        if (this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
            // Contact, email and address stack from y 33 at x 40. Each present field pushes the
            // next down by spacing * 9 = 27, so a missing field leaves no gap. contactMidY is the y of the
            // text block's vertical middle, from which the icon's y is derived.
            int contactHeight = measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, 2);
            int contactMidY = this.textBoxY + (contactHeight / 2);
            // The icon is drawn before the text, and its element reuses contactNumberLink under a
            // separate key.
            addTextEntry(30, TemplateHelpers.scaleThenSubtract(this.spacing, 7, 4, contactMidY), 12, R.drawable.new_phone, "Contact_icon_page1", this.cardData.contactNumberLink, cardElements);
            // The text is drawn after addTextEntry, so a page wrap triggered by the icon also
            // applies to this text's element.
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.contactNumber, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, 2);
            if (this.cardData.contactNumberLink != null && !this.cardData.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(this.cardData.contactNumber, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, this.textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = this.cardData.contactNumberLink;
                contactElement.page = this.activePage;
                contactElement.x = this.textBoxX;
                int contactBlockHeight = textBottom - this.textBoxY;
                contactElement.y = this.textBoxY + contactBlockHeight;
                contactElement.width = contactWidth;
                contactElement.height = contactBlockHeight;
                cardElements.put("Contact_Page1", contactElement);
            }
            this.textBoxY += this.spacing * 9;
        }
        if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(this.textBoxWidth, this.cardData.email, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, 2);
            int emailMidY = this.textBoxY + (emailHeight / 2);
            // Same icon, text and element pattern as the contact number, one row of 27 px lower
            // when a contact number is present.
            addTextEntry(30, TemplateHelpers.scaleThenSubtract(this.spacing, 7, 4, emailMidY), 12, R.drawable.new_email, "Email_Icon_page1", this.cardData.emailLink, cardElements);
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.email, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, 2);
            if (this.cardData.emailLink != null && !this.cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(this.cardData.email, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, this.textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = this.cardData.emailLink;
                emailElement.page = this.activePage;
                emailElement.x = this.textBoxX;
                int emailBlockHeight = textBottom - this.textBoxY;
                emailElement.y = this.textBoxY + emailBlockHeight;
                emailElement.width = emailWidth;
                emailElement.height = emailBlockHeight;
                cardElements.put("Email_page1", emailElement);
            }
            this.textBoxY += this.spacing * 9;
        }
        if (this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(this.textBoxWidth, this.cardData.address, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, 2);
            int addressMidY = this.textBoxY + (addressHeight / 2);
            // Last entry of the stack, so textBoxY is not advanced after it.
            addTextEntry(30, TemplateHelpers.scaleThenSubtract(this.spacing, 7, 4, addressMidY), 12, R.drawable.new_location, "Address_icon_page1", this.cardData.addressLink, cardElements);
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.address, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, 2);
            if (this.cardData.addressLink != null && !this.cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(this.cardData.address, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, this.textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = this.cardData.addressLink;
                addressElement.page = this.activePage;
                addressElement.x = this.textBoxX;
                int addressBlockHeight = textBottom - this.textBoxY;
                addressElement.y = this.textBoxY + addressBlockHeight;
                addressElement.width = addressWidth;
                addressElement.height = addressBlockHeight;
                cardElements.put("Address_page1", addressElement);
            }
        }
        // When no wrap has moved activePage since the name, it is advanced here, e.g. 0 becomes 1.
        // The remaining elements are then tagged with the next page, matching the Page2 keys used
        // for the logo, company and tagline. When a wrap already advanced it, no further step is
        // taken.
        int numRow = this.activePage;
        if (addedRow == numRow) {
            this.activePage = numRow + 1;
        }
        this.textBoxWidth = 204;
        int websiteHeight = 0;
        if (this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
            websiteHeight = measureTextHeight(this.textBoxWidth, this.cardData.website, this.colors[1], Paint.Align.CENTER, this.baseSpacing - 3, this.regularTypeface, 2);
        }
        // 55% of 340 is 187, so a 204-wide box starts at 85 and is centred on x 187, the same
        // centre used by the logo, company and tagline.
        this.textBoxX = (int) (((this.width * 55) / 100) - (this.textBoxWidth / 2));
        // The website block is centred vertically on y 56.
        this.textBoxY = 56 - (websiteHeight / 2);
        if (this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.website, this.colors[1], Paint.Align.CENTER, this.baseSpacing - 3, this.regularTypeface, 2);
            if (this.cardData.websiteLink != null && !this.cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(this.cardData.website, this.colors[1], Paint.Align.CENTER, this.baseSpacing - 3, this.regularTypeface, this.textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = this.cardData.websiteLink;
                websiteElement.page = this.activePage;
                // Text is centre aligned, so the hit box is the measured width centred in the box:
                // 187 - width / 2.
                websiteElement.x = (this.textBoxX + (this.textBoxWidth / 2)) - (websiteWidth / 2);
                int websiteBlockHeight = textBottom - this.textBoxY;
                websiteElement.y = this.textBoxY + websiteBlockHeight;
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBlockHeight;
                cardElements.put("Website_Page1", websiteElement);
            }
        }
        // logoHalfSize 18 is the logo's half-size and logoSize 36 its full size. groupHeight totals
        // the logo, company and tagline heights, so the group is centered on y 158.
        int logoHalfSize = this.spacing * 6;
        this.textBoxWidth = 204;
        int logoSize = this.spacing * 12;
        int groupHeight = logoSize;
        if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            groupHeight = logoSize + measureTextHeight(this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.baseSpacing + 3, this.boldTypeface, 2);
        }
        // The tagline is measured at 192 px (204 - 12), the same narrower width it is drawn with
        // below.
        this.textBoxWidth -= this.spacing * 4;
        if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            int taglineHeight = measureTextHeight(this.textBoxWidth, this.cardData.tagLine.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.baseSpacing - 3, this.regularTypeface, 2);
            groupHeight = TemplateHelpers.addDividedGap(this.spacing, 3, taglineHeight, groupHeight);
        }
        // With no company or tagline, groupHeight is 36 and textBoxY becomes 140. The logo then
        // spans 169 to 205 across and 122 to 158 down.
        this.textBoxY = 158 - (groupHeight / 2);
        // The logo goes through the same load, oval crop and drawable steps as the profile photo.
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // The logo's bounds are 187 ± 18 horizontally and textBoxY ± 18 vertically. The element
        // below uses its bottom edge, textBoxY + 18.
        logoDrawable.setBounds(187 - logoHalfSize, this.textBoxY - logoHalfSize, logoHalfSize + 187, this.textBoxY + logoHalfSize);
        addBitmap(logoDrawable);
        if (this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = this.cardData.logoPhotoPathLink;
            logoElement.page = this.activePage;
            logoElement.x = 187 - logoHalfSize;
            logoElement.y = this.textBoxY + logoHalfSize;
            logoElement.width = logoSize;
            logoElement.height = logoSize;
            cardElements.put("Logo_Page2", logoElement);
        }
        // Restores the 204 width that the tagline measurement reduced, for the company text.
        this.textBoxWidth = 204;
        this.textBoxX = 85;
        // The company text starts 6 px (spacing * 2) below the logo's bottom edge, e.g. 158 + 6 =
        // 164.
        this.textBoxY = this.textBoxY + logoHalfSize + (this.spacing * 2);
        // Presetting textBottom to the block top lets the tagline sit directly under the logo gap
        // when no company name is drawn.
        textBottom = this.textBoxY;
        if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.baseSpacing + 3, this.boldTypeface, 2);
            if (this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(this.cardData.companyName.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.baseSpacing + 3, this.boldTypeface, this.textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = this.cardData.companyNameLink;
                companyElement.page = this.activePage;
                companyElement.x = (this.textBoxX + (this.textBoxWidth / 2)) - (companyWidth / 2);
                int companyBlockHeight = textBottom - this.textBoxY;
                companyElement.y = this.textBoxY + companyBlockHeight;
                companyElement.width = companyWidth;
                companyElement.height = companyBlockHeight;
                cardElements.put("Company_Page2", companyElement);
            }
        }
        // 204 - 12 = 192 wide, so textBoxX becomes 187 - 96 = 91 and the tagline stays centred on
        // 187.
        this.textBoxWidth -= this.spacing * 4;
        this.textBoxX = (int) ((this.width * 55) / 100) - (this.textBoxWidth / 2);
        if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            // spacing / 3 is integer division, giving a 1 px gap at spacing 3.
            this.textBoxY = this.spacing / 3 + textBottom;
            int taglineBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.baseSpacing - 3, this.regularTypeface, 2);
            if (this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(this.cardData.tagLine.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.baseSpacing - 3, this.regularTypeface, this.textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = this.cardData.tagLineLink;
                taglineElement.page = this.activePage;
                taglineElement.x = this.textBoxX + (this.textBoxWidth / 2) - (taglineWidth / 2);
                int taglineBlockHeight = taglineBottom - this.textBoxY;
                taglineElement.y = this.textBoxY + taglineBlockHeight;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBlockHeight;
                cardElements.put("Tag_Page2", taglineElement);
            }
        }
        // The LinkedHashMap keeps insertion order, so export receives the elements in drawing
        // order, with a repeated key holding its first position.
        export("Horizontal", cardElements);
        this.elapsedTime = System.currentTimeMillis() - this.startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Details");
        // The bitmap from init is returned as is; the drawing and export calls above do not
        // reassign it.
        return cardBitmap;
    }
}
