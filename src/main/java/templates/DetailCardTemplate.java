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

public final class DetailCardTemplate extends CardRenderer {
    public Typeface boldTypeface;
    public int[] colors;
    public String accentHex;
    public CardData cardData;
    public long elapsedTime;
    public float height;
    public Typeface regularTypeface;
    public int baseSpacing;
    public long startTime;
    public float width;

    /**
     * Paints the colors[0] background, then the shapes for variant 1 or 2. Any other variant gets
     * only the fill. Reads colors, accentHex, width, height and spacing, which must already be set
     * (buildCard assigns them). A null colors throws NullPointerException.
     */
    @Override
    public final void drawPage(int variant) {
        this.startTime = System.currentTimeMillis();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.colors[0]);
        canvas.drawRect(0, 0, width, height, paint);
        if (variant == 1) {
            CornerPathEffect cornerPathEffect = new CornerPathEffect(this.spacing * 5);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(this.colors[1]);
            paint.setPathEffect(cornerPathEffect);
            this.path.reset();
            // The band starts spacing * 4 above the canvas, so the top corners rounded by the
            // CornerPathEffect fall off-screen and only the lower ones show. At spacing 3 the
            // visible band is 12 px tall with a corner radius of 15.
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
            this.paint.setColor(Color.parseColor("#" + this.accentHex));
            this.path.reset();
            this.path.moveTo(0, 0);
            // Accent tab in the top-left corner, spacing * 9 = 27 px tall and reaching 35% of the
            // width (119 px).
            TemplateHelpers.lineToDivided(this.width, 40, 100, this.path, 0.0f);
            TemplateHelpers.lineToDivided(this.width, 40, 100, this.path, 0.0f);
            this.path.lineTo(this.width * 35 / 100, this.spacing * 9);
            this.path.lineTo(0, this.spacing * 9);
            this.path.lineTo(0, 0);
            this.canvas.drawPath(this.path, paint);
            // Larger corner radius (spacing * 8 = 24) for the stepped block in the lower right. At
            // 340 x 208 it starts at (163, 104), steps down to y 150 and widens to x 24 before
            // running to the bottom edge.
            CornerPathEffect cornerPathEffect2 = new CornerPathEffect(this.spacing * 8);
            this.paint.setPathEffect(cornerPathEffect2);
            this.path.reset();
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
            // Stroked rule at 84% of the height. The dot below sits at the same height, its center
            // at width / 6 + 2 (about 58.7 px).
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(this.colors[0]);
            this.path.reset();
            TemplateHelpers.moveToScaledY(this.height, 84, 100, this.path, 0.0f);
            TemplateHelpers.lineToScaledY(this.height, 84, 100, this.path, this.width / 6);
            this.canvas.drawPath(this.path, paint);
            paint.setStrokeWidth(2);
            canvas.drawCircle((this.width / 6) + 2, (this.height * 84) / 100, 3, paint);
            // reset clears the path effect and stroke settings, so the notches are filled without
            // rounded corners.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(this.colors[0]);
            // Seven notches along the bottom edge, starting at 20% of the width and spaced spacing
            // * 3 apart: 68, 77, ... 122 at 340 wide. startX is an int, so fractional positions
            // are truncated.
            int startX = (int) ((this.width * 20) / 100);
            int i2 = 1;
            while (i2 <= 7) {
                this.path.reset();
                this.path.moveTo(startX, this.height);
                this.path.lineTo(startX + this.spacing, this.height);
                TemplateHelpers.lineToAbove(this.spacing, 2.5f, this.height, this.path, startX + (this.spacing * 2.5f));
                TemplateHelpers.lineToAbove(this.spacing, 2.5f, this.height, this.path, startX + (this.spacing * 1.5f));
                this.path.close();
                this.canvas.drawPath(this.path, paint);
                startX += this.spacing * 3;
                i2++;
            }
            paint.setColor(this.colors[1]);
            // Seven slanted slats along the top edge, moving left from width - spacing in steps of
            // spacing * 3: 337, 328, ... 283. Each leans left by 1.5 * spacing and is 2.5 *
            // spacing (7.5 px) tall.
            int startX2 = (int) (this.width - this.spacing);
            int i3 = 1;
            while (i3 <= 7) {
                this.path.reset();
                this.path.moveTo(startX2, 0);
                this.path.lineTo(startX2 - this.spacing, 0);
                this.path.lineTo(startX2 - (this.spacing * 2.5f), this.spacing * 2.5f);
                this.path.lineTo(startX2 - (this.spacing * 1.5f), this.spacing * 2.5f);
                this.path.close();
                this.canvas.drawPath(this.path, paint);
                startX2 -= this.spacing * 3;
                i3++;
            }
            paint.reset();
            paint.setAntiAlias(true);
        }
        // Same layout as variant 1, except the left textBoxY starts at 52% and the lower-right block
        // at 40% of the height. No stroked rule or dot is drawn.
        if (variant == 2) {
            CornerPathEffect cornerPathEffect3 = new CornerPathEffect(this.spacing * 5);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(this.colors[1]);
            paint.setPathEffect(cornerPathEffect3);
            this.path.reset();
            this.path.moveTo(0, -this.spacing * 4);
            this.path.lineTo((this.width * 68) / 100, -this.spacing * 4);
            this.path.lineTo((this.width * 65) / 100, this.spacing * 4);
            this.path.lineTo(0, this.spacing * 4);
            this.path.lineTo(0, this.spacing * 4);
            this.path.lineTo(0, -this.spacing * 4);
            this.canvas.drawPath(this.path, paint);
            this.path.reset();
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
            CornerPathEffect cornerPathEffect4 = new CornerPathEffect(this.spacing * 8);
            this.paint.setPathEffect(cornerPathEffect4);
            this.path.reset();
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
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(this.colors[0]);
            int startX3 = (int) ((this.width * 20) / 100);
            for (int i4 = 1; i4 <= 7; i4++) {
                this.path.reset();
                this.path.moveTo(startX3, this.height);
                this.path.lineTo(startX3 + this.spacing, this.height);
                TemplateHelpers.lineToAbove(this.spacing, 2.5f, this.height, this.path, startX3 + (this.spacing * 2.5f));
                TemplateHelpers.lineToAbove(this.spacing, 2.5f, this.height, this.path, startX3 + (this.spacing * 1.5f));
                this.path.close();
                this.canvas.drawPath(this.path, paint);
                startX3 += this.spacing * 3;
            }
            paint.setColor(this.colors[1]);
            int startX4 = (int) (this.width - this.spacing);
            for (int i5 = 1; i5 <= 7; i5++) {
                this.path.reset();
                this.path.moveTo(startX4, 0);
                this.path.lineTo(startX4 - this.spacing, 0);
                this.path.lineTo(startX4 - (this.spacing * 2.5f), this.spacing * 2.5f);
                this.path.lineTo(startX4 - (this.spacing * 1.5f), this.spacing * 2.5f);
                this.path.close();
                this.canvas.drawPath(this.path, paint);
                startX4 -= this.spacing * 3;
            }
            paint.reset();
            paint.setAntiAlias(true);
        }
        // Drawing time in milliseconds, logged under its own tag.
        this.elapsedTime = System.currentTimeMillis() - this.startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Background__detail");
    }

    // Draws a detail icon and registers its element; moves to the next row when it would run past the bottom.
    public final void addTextEntry(int x0, int currentY, int iconSize, int iconRes, String label, String text, LinkedHashMap<String, CardElement> map) {
        // With margin 1 an entry wraps once currentY reaches 324 (324 + 15 >= 339). It then
        // restarts at y = margin on the next row, and the element built below takes the new row
        // number.
        if (currentY + 15 >= 340 - this.margin) {
            this.activePage++;
            currentY = this.margin;
        }
        // The icon is always drawn at x 24 with size 9, 6 px below currentY. The tap box below is
        // a 12 x 12 square at x 18 with y = currentY + 12.
        int iconY = 6 + currentY;
        addDrawable(24, iconY, 9, iconRes, this.colors[1], Paint.Style.STROKE);
        // Null or empty text draws the icon but registers nothing. A repeated label replaces the
        // earlier element while keeping its original place in the map's order.
        if (text != null && !text.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = text;
            cardElement.page = this.activePage;
            cardElement.x = 18;
            cardElement.y = currentY + 12;
            cardElement.width = 12;
            cardElement.height = 12;
            map.put(label, cardElement);
        }
    }

    public final Bitmap buildCard(Context context, Activity activity, boolean isActivePageSet, boolean isAdmin, RenderRequest request) {
        Bitmap newRectBitmap = init(context, isActivePageSet, isAdmin, 340, 208);
        this.cardData = (CardData) request.data;
        this.regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        // Style 1 is Typeface.BOLD, derived from the Lato regular asset.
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
        int startRow = this.activePage;
        LinkedHashMap<String, CardElement> cardElements = new LinkedHashMap<>();
        // A white circle of radius 31 (int of 4.5 + 27) sits behind a 54 x 54 photo centered on
        // (289, 104), leaving a ring of about 4 px. The half-transparent accent dot is added after
        // the photo so it overlaps the photo's top edge at y 77.
        Bitmap foregroundBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath), 0);
        int circleR = (int) ((this.spacing * 1.5f) + 27);
        addCircle(289, 104, circleR, this.colors[0], Paint.Style.FILL_AND_STROKE, 0.0f);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), foregroundBitmap);
        bitmapDrawable.setBounds(262, 77, 316, 131);
        addBitmap(bitmapDrawable);
        // "#80" prefixes an alpha byte, giving an #AARRGGBB color at 128/255 opacity, e.g.
        // "#8000adef". accentHex must stay six hex digits, or Color.parseColor throws
        // IllegalArgumentException.
        addCircle(289, 77, 13, Color.parseColor("#80" + this.accentHex), Paint.Style.FILL_AND_STROKE, 0.0f);
        if (this.cardData.profilePhotoPathLink != null && !this.cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = this.cardData.profilePhotoPathLink;
            cardElement.page = this.activePage;
            cardElement.x = 262;
            cardElement.y = 131;
            cardElement.width = 54;
            cardElement.height = 54;
            cardElements.put("Profile_page1", cardElement);
        }
        this.textBoxWidth = 139;
        int nameHeight = 0;
        if (this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
            nameHeight = measureTextHeight(this.textBoxWidth, this.cardData.fullName.toUpperCase(Locale.ROOT), this.colors[1], Paint.Align.RIGHT, this.baseSpacing + 4, this.boldTypeface, 2);
        }
        this.textBoxX = 183;
        // The name block is centered vertically on y 176: textBoxY = 176 - height / 2.
        this.textBoxY = 176 - (nameHeight / 2);
        // Bottom of the most recently drawn text block
        int textBottom = 0;
        if (this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.fullName.toUpperCase(Locale.ROOT), this.colors[1], Paint.Align.RIGHT, this.baseSpacing + 4, this.boldTypeface, 2);
            if (this.cardData.fullNameLink != null && !this.cardData.fullNameLink.equalsIgnoreCase("")) {
                int measureTextWidth = measureTextWidth(this.cardData.fullName.toUpperCase(Locale.ROOT), this.colors[1], Paint.Align.RIGHT, this.baseSpacing + 4, this.boldTypeface, this.textBoxWidth);
                CardElement cardElement2 = new CardElement();
                cardElement2.link = this.cardData.fullNameLink;
                cardElement2.page = this.activePage;
                // Name text is right-aligned, so x is its right edge (183 + 139 = 322). Width is
                // stored as the negative text width, so the box extends leftwards from that edge.
                cardElement2.x = this.textBoxX + this.textBoxWidth;
                // As for every text element, y is the bottom of the drawn block (textBottom), and
                // height is textBottom minus the block's top.
                int i2 = textBottom - this.textBoxY;
                cardElement2.y = this.textBoxY + i2;
                cardElement2.width = -measureTextWidth;
                cardElement2.height = i2;
                cardElements.put("Name_Page1", cardElement2);
            }
        }
        int addedRow = this.activePage;
        if (startRow == addedRow) {
            addedRow = startRow;
        }
        this.textBoxWidth = 108;
        int totalHeight = 0;
        if (this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
            totalHeight = measureTextHeight(this.textBoxWidth, this.cardData.designation.toUpperCase(Locale.ROOT), this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.boldTypeface, 2);
        }
        this.textBoxX = 68;
        // Designation is centered on the same y 176 as the name, left-aligned at x 68 in a
        // 108-wide box.
        this.textBoxY = 176 - (totalHeight / 2);
        if (this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation.toUpperCase(Locale.ROOT), this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.boldTypeface, 2);
            if (this.cardData.designationLink != null && !this.cardData.designationLink.equalsIgnoreCase("")) {
                int measureTextWidth2 = measureTextWidth(this.cardData.designation.toUpperCase(Locale.ROOT), this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.boldTypeface, this.textBoxWidth);
                CardElement cardElement3 = new CardElement();
                cardElement3.link = this.cardData.designationLink;
                cardElement3.page = this.activePage;
                cardElement3.x = this.textBoxX;
                int i3 = textBottom - this.textBoxY;
                cardElement3.y = this.textBoxY + i3;
                cardElement3.width = measureTextWidth2;
                cardElement3.height = i3;
                cardElements.put("Designation_Page1", cardElement3);
            }
        }
        this.textBoxX = 40;
        this.textBoxWidth = 136;
        this.textBoxY = 33;
        if (this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
            // Contact, email and address stack from y 33 at x 40. Each present field pushes the
            // next down by spacing * 9 = 27, so a missing field leaves no gap. x0 is the y of the
            // text block's vertical middle, from which the icon's y is derived.
            int measureTextHeight = measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, 2);
            int x0 = this.textBoxY + (measureTextHeight / 2);
            // The icon is drawn before the text, and its element reuses contactNumberLink under a
            // separate key.
            addTextEntry(30, TemplateHelpers.scaleThenSubtract(this.spacing, 7, 4, x0), 12, R.drawable.new_phone, "Contact_icon_page1", this.cardData.contactNumberLink, cardElements);
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.contactNumber, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, 2);
            if (this.cardData.contactNumberLink != null && !this.cardData.contactNumberLink.equalsIgnoreCase("")) {
                int measureTextWidth4 = measureTextWidth(this.cardData.contactNumber, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, this.textBoxWidth);
                CardElement cardElement4 = new CardElement();
                cardElement4.link = this.cardData.contactNumberLink;
                cardElement4.page = this.activePage;
                cardElement4.x = this.textBoxX;
                int i4 = textBottom - this.textBoxY;
                cardElement4.y = this.textBoxY + i4;
                cardElement4.width = measureTextWidth4;
                cardElement4.height = i4;
                cardElements.put("Contact_Page1", cardElement4);
            }
            this.textBoxY += this.spacing * 9;
        }
        if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
            int measureTextHeight2 = measureTextHeight(this.textBoxWidth, this.cardData.email, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, 2);
            int x02 = this.textBoxY + (measureTextHeight2 / 2);
            addTextEntry(30, TemplateHelpers.scaleThenSubtract(this.spacing, 7, 4, x02), 12, R.drawable.new_email, "Email_Icon_page1", this.cardData.emailLink, cardElements);
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.email, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, 2);
            if (this.cardData.emailLink != null && !this.cardData.emailLink.equalsIgnoreCase("")) {
                int measureTextWidth6 = measureTextWidth(this.cardData.email, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, this.textBoxWidth);
                CardElement cardElement5 = new CardElement();
                cardElement5.link = this.cardData.emailLink;
                cardElement5.page = this.activePage;
                cardElement5.x = this.textBoxX;
                int i5 = textBottom - this.textBoxY;
                cardElement5.y = this.textBoxY + i5;
                cardElement5.width = measureTextWidth6;
                cardElement5.height = i5;
                cardElements.put("Email_page1", cardElement5);
            }
            this.textBoxY += this.spacing * 9;
        }
        if (this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
            int measureTextHeight3 = measureTextHeight(this.textBoxWidth, this.cardData.address, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, 2);
            int x03 = this.textBoxY + (measureTextHeight3 / 2);
            addTextEntry(30, TemplateHelpers.scaleThenSubtract(this.spacing, 7, 4, x03), 12, R.drawable.new_location, "Address_icon_page1", this.cardData.addressLink, cardElements);
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.address, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, 2);
            if (this.cardData.addressLink != null && !this.cardData.addressLink.equalsIgnoreCase("")) {
                int measureTextWidth8 = measureTextWidth(this.cardData.address, this.colors[1], Paint.Align.LEFT, this.baseSpacing - 3, this.regularTypeface, this.textBoxWidth);
                CardElement cardElement6 = new CardElement();
                cardElement6.link = this.cardData.addressLink;
                cardElement6.page = this.activePage;
                cardElement6.x = this.textBoxX;
                int i6 = textBottom - this.textBoxY;
                cardElement6.y = this.textBoxY + i6;
                cardElement6.width = measureTextWidth8;
                cardElement6.height = i6;
                cardElements.put("Address_page1", cardElement6);
            }
        }
        // If row has not moved since the name block (no icon entry wrapped), it advances by one
        // here. Website, logo, company and tagline elements then carry the next page number. After
        // a wrap, the wrapped row is reused instead.
        int numRow = this.activePage;
        if (addedRow == numRow) {
            this.activePage = numRow + 1;
        }
        this.textBoxWidth = 204;
        int controlH = 0;
        if (this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
            controlH = measureTextHeight(this.textBoxWidth, this.cardData.website, this.colors[1], Paint.Align.CENTER, this.baseSpacing - 3, this.regularTypeface, 2);
        }
        // Website box is 204 wide and centered on x 187 (55% of 340): 187 - 102 = 85. Its vertical
        // center is y 56.
        this.textBoxX = (int) (((this.width * 55) / 100) - (this.textBoxWidth / 2));
        this.textBoxY = 56 - (controlH / 2);
        if (this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.website, this.colors[1], Paint.Align.CENTER, this.baseSpacing - 3, this.regularTypeface, 2);
            if (this.cardData.websiteLink != null && !this.cardData.websiteLink.equalsIgnoreCase("")) {
                int measureTextWidth9 = measureTextWidth(this.cardData.website, this.colors[1], Paint.Align.CENTER, this.baseSpacing - 3, this.regularTypeface, this.textBoxWidth);
                CardElement cardElement7 = new CardElement();
                cardElement7.link = this.cardData.websiteLink;
                cardElement7.page = this.activePage;
                // For centered text the element's x is the box center minus half the measured text
                // width.
                cardElement7.x = (this.textBoxX + (this.textBoxWidth / 2)) - (measureTextWidth9 / 2);
                int i7 = textBottom - this.textBoxY;
                cardElement7.y = this.textBoxY + i7;
                cardElement7.width = measureTextWidth9;
                cardElement7.height = i7;
                cardElements.put("Website_Page1", cardElement7);
            }
        }
        // spacingFactor 18 is the logo's half-size and logoSize 36 its full size. baseConst totals
        // the logo, company and tagline heights, so the group is centered on y 158.
        int spacingFactor = this.spacing * 6;
        this.textBoxWidth = 204;
        int logoSize = this.spacing * 12;
        int baseConst = logoSize;
        if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            baseConst = logoSize + measureTextHeight(this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.baseSpacing + 3, this.boldTypeface, 2);
        }
        // The tagline is measured 12 px narrower (192) than the company. This width must match the
        // one used when drawing it below, or the measured and drawn heights differ.
        this.textBoxWidth -= this.spacing * 4;
        if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            int taglineHeight = measureTextHeight(this.textBoxWidth, this.cardData.tagLine.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.baseSpacing - 3, this.regularTypeface, 2);
            baseConst = TemplateHelpers.addDividedGap(this.spacing, 3, taglineHeight, baseConst);
        }
        this.textBoxY = 158 - (baseConst / 2);
        Bitmap foregroundBitmap2 = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
        BitmapDrawable bitmapDrawable2 = new BitmapDrawable(context.getResources(), foregroundBitmap2);
        // The logo's bounds are 187 ± 18 horizontally and textBoxY ± 18 vertically. The element
        // below uses its bottom edge, textBoxY + 18.
        bitmapDrawable2.setBounds(187 - spacingFactor, this.textBoxY - spacingFactor, spacingFactor + 187, this.textBoxY + spacingFactor);
        addBitmap(bitmapDrawable2);
        if (this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement8 = new CardElement();
            cardElement8.link = this.cardData.logoPhotoPathLink;
            cardElement8.page = this.activePage;
            cardElement8.x = 187 - spacingFactor;
            cardElement8.y = this.textBoxY + spacingFactor;
            cardElement8.width = logoSize;
            cardElement8.height = logoSize;
            cardElements.put("Logo_Page2", cardElement8);
        }
        this.textBoxWidth = 204;
        this.textBoxX = 85;
        // Company starts spacing * 2 = 6 px below the logo's bottom edge.
        this.textBoxY = this.textBoxY + spacingFactor + (this.spacing * 2);
        textBottom = this.textBoxY;
        if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.baseSpacing + 3, this.boldTypeface, 2);
            if (this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
                int measureTextWidth10 = measureTextWidth(this.cardData.companyName.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.baseSpacing + 3, this.boldTypeface, this.textBoxWidth);
                CardElement cardElement9 = new CardElement();
                cardElement9.link = this.cardData.companyNameLink;
                cardElement9.page = this.activePage;
                cardElement9.x = (this.textBoxX + (this.textBoxWidth / 2)) - (measureTextWidth10 / 2);
                int i8 = textBottom - this.textBoxY;
                cardElement9.y = this.textBoxY + i8;
                cardElement9.width = measureTextWidth10;
                cardElement9.height = i8;
                cardElements.put("Company_Page2", cardElement9);
            }
        }
        this.textBoxWidth -= this.spacing * 4;
        // Recomputed for the narrower 192 box so the tagline stays centered on x 187: 187 - 96 =
        // 91.
        this.textBoxX = (int) ((this.width * 55) / 100) - (this.textBoxWidth / 2);
        if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            // spacing / 3 is integer division, giving a 1 px gap below textBottom.
            this.textBoxY = this.spacing / 3 + textBottom;
            int addText4 = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.baseSpacing - 3, this.regularTypeface, 2);
            if (this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
                int measureTextWidth11 = measureTextWidth(this.cardData.tagLine.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.baseSpacing - 3, this.regularTypeface, this.textBoxWidth);
                CardElement cardElement10 = new CardElement();
                cardElement10.link = this.cardData.tagLineLink;
                cardElement10.page = this.activePage;
                cardElement10.x = this.textBoxX + (this.textBoxWidth / 2) - (measureTextWidth11 / 2);
                int i9 = addText4 - this.textBoxY;
                cardElement10.y = this.textBoxY + i9;
                cardElement10.width = measureTextWidth11;
                cardElement10.height = i9;
                cardElements.put("Tag_Page2", cardElement10);
            }
        }
        // Elements are exported in insertion order, which follows the drawing order above.
        export("Horizontal", cardElements);
        this.elapsedTime = System.currentTimeMillis() - this.startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Details");
        return newRectBitmap;
    }
}
