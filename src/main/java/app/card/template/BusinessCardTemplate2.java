/*
 * Renders one fixed business-card layout at 340 by 208 onto the canvas supplied by CardRenderer.
 * renderCard must run first: it sets width, height, spacing and the six-entry colors palette and
 * loads the typefaces. It then lays out the profile photo, name, designation, three contact rows,
 * logo, company block and website. For every item that has a link it collects a clickable
 * rectangle into one insertion-ordered map, which it hands to export. drawPage paints the
 * background shapes from the same fields, so calling it before renderCard finds colors null.
 */
package app.card.template;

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

import util.RenderRequest;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;
import java.util.Locale;

import static android.graphics.Paint.Style.FILL;
import static android.graphics.Paint.Style.FILL_AND_STROKE;

/**
 * Uses canvas, paint, path, spacing, margin, the textBox fields and the activePage counter from
 * CardRenderer without declaring them here; each layout section reads and advances these shared
 * fields in order.
 */
public final class BusinessCardTemplate2 extends CardRenderer {
    /**
     * Loaded from the Lato-Regular asset in renderCard; boldTypeface is derived from it with
     * Typeface.BOLD rather than loaded from a separate file.
     */
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    public CardData cardData;
    /**
     * Card size in pixels, copied from renderCard's locals 340 and 208; drawPage scales every
     * shape from these two values.
     */
    public float width, height;
    /**
     * Index 0 is the background, 1 to 3 fill the three corner circles (3 also fills the first wave
     * path, because the colour is not changed before it), 4 is the outer profile ring and 5 is the
     * text, the inner ring and the second wave.
     */
    public int[] colors;
    /**
     * Text calls add offsets to this value: +5 gives 17 for the name, -3 gives 9 for the
     * designation and contact rows, -4 gives 8 for the website and -5 gives 7 for the tagline; the
     * company name uses 12 as is.
     */
    public int baseline;
    /**
     * Both timing fields are shared by drawPage and renderCard; each method overwrites startTime
     * on entry and logs its own elapsed time at the end.
     */
    public long startTime;
    public long elapsedTime;

    public BusinessCardTemplate2() {
    }

    @Override
    public final void drawPage(int page) {
        // Timing starts before any drawing so the logged value covers the whole background pass.
        startTime = System.currentTimeMillis();

        //Background
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(FILL);
        paint.setColor(colors[0]);
        // Fills the whole card with colors[0]; every later shape sits on top of it, so this must
        // be drawn first.
        canvas.drawRect(0, 0, width, height, paint);

        //shapes draw
        CornerPathEffect cornerPathEffect3 = new CornerPathEffect(8 * spacing);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(FILL_AND_STROKE);
        // A stroke width of 0 with FILL_AND_STROKE adds a hairline edge to each fill.
        paint.setStrokeWidth(0);
        paint.setColor(colors[1]);
        // At 340 by 208 this circle is centred at (323, 62.4) with radius 104, so most of it lies
        // past the right edge.
        canvas.drawCircle(95 * width / 100, 30 * height / 100, 50 * height / 100, paint);

        paint.setColor(colors[0]);
        // Repaints from x 255 and y about 69.3 down to the corner in the background colour,
        // cutting off the lower part of the first circle so only its upper arc stays visible.
        canvas.drawRect(3 * width / 4, height / 3, width, height, paint);

        paint.setColor(colors[2]);
        // Centre (329.8, 41.6), radius 93.6; it is drawn after the cut, so its lower part reaches
        // back into the repainted area.
        canvas.drawCircle(97 * width / 100, 20 * height / 100, 45 * height / 100, paint);

        paint.setColor(colors[3]);
        // Centre (336.6, 18.72), radius 83.2; each circle is smaller and nearer the top-right
        // corner, giving nested arcs.
        canvas.drawCircle(99 * width / 100, 9 * height / 100, 40 * height / 100, paint);

        // The first wave starts on the bottom edge at x 204 and steps up to x 241.4 before closing
        // along the bottom; the corner effect rounds its joints.
        paint.setPathEffect(cornerPathEffect3);
        path.reset();
        path.moveTo(60 * width / 100, height);
        // Each helper call passes height, a numerator, 100 and the x of the next vertex.
        TemplateHelpers.lineToScaledY(height, 90, 100, path, 62 * width / 100);
        TemplateHelpers.lineToScaledY(height, 80, 100, path, 66 * width / 100);
        TemplateHelpers.lineToScaledY(height, 70, 100, path, 71 * width / 100);
        TemplateHelpers.lineToScaledY(height, 70, 100, path, 71 * width / 100);
        path.lineTo(71 * width / 100, height);
        path.lineTo(71 * width / 100, height);
        path.lineTo(60 * width / 100, height);
        canvas.drawPath(path, paint);

        // The second wave, in colors[5], starts at x 210.8 on the bottom edge, runs to the right
        // edge at x 340 and closes along the bottom; it is drawn after the first, so it overlays
        // it.
        paint.setColor(colors[5]);
        path.reset();
        path.moveTo(62 * width / 100, height);
        TemplateHelpers.lineToScaledY(height, 90, 100, path, 65 * width / 100);
        TemplateHelpers.lineToScaledY(height, 80, 100, path, 70 * width / 100);
        TemplateHelpers.lineToScaledY(height, 70, 100, path, 77 * width / 100);
        TemplateHelpers.lineToScaledY(height, 78, 100, path, 87 * width / 100);
        TemplateHelpers.lineToScaledY(height, 80, 100, path, 95 * width / 100);
        TemplateHelpers.lineToScaledY(height, 79, 100, path, width);
        TemplateHelpers.lineToScaledY(height, 79, 100, path, width);
        path.lineTo(width, height);
        path.lineTo(width, height);
        path.lineTo(62 * width / 100, height);
        canvas.drawPath(path, paint);

        // The reset also drops the corner path effect, so later users of paint do not inherit
        // rounded corners.
        paint.reset();
        paint.setAntiAlias(true);

        //----- detail elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        // Logs the milliseconds spent on the background under its own label.
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background__detail");
    }

    /**
     * Creates the output bitmap through init, fills the layout fields, adds every card item in a
     * fixed order and returns the bitmap from init. req.data is cast to CardData, so any other
     * type there throws ClassCastException.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean autoSize, boolean editable, RenderRequest req) {
        float width = 340;
        float height = 208;
        // The locals width and height shadow the fields until the block below copies them across;
        // init receives them as the ints 340 and 208.
        Bitmap toReturn = init(context, autoSize, editable, (int) width, (int) height);
        cardData = (CardData) req.data;

        regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);
        RectF rectF = new RectF();
        // spacing 3 feeds most offsets below: the profile rings, the 1-pixel gap after the name (3
        // / 2 in integer arithmetic), the 6-pixel rule offset and drawPage's corner radius 24.
        spacing = 3;
        {
            this.width = width;
            this.height = height;
            left = 12;
            margin = 1;
            textBoxY = 1;
            textBoxX = 12;
            textBoxWidth = 0;
            baseline = 12;
            colors = new int[]{
                    Color.parseColor("#004a87"),
                    Color.parseColor("#044076"),
                    Color.parseColor("#0e5ea4"),
                    Color.parseColor("#0c6ab7"),
                    Color.parseColor("#2d95fd"),
                    Color.parseColor("#fefefe")
            };
        }
        {
            // Records activePage so the later page advance can tell whether a contact badge
            // already moved it.
            int tempDefaultRow = activePage;
            startTime = System.currentTimeMillis();

            // LinkedHashMap keeps insertion order, so export receives the click areas in the order
            // they are added; a repeated key replaces the earlier area.
            LinkedHashMap<String, CardElement> clickHashMap = new LinkedHashMap<String, CardElement>();
            CardElement cardElement;
            String curTxt;

            Bitmap bitmap = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
            // The photo, or the default profile resource, is cropped to an oval before being
            // placed inside the two rings.
            bitmap = CardRenderer.cropOval(bitmap, 0);

            int profileSpacing = spacing * 3;
            // Two rings sit behind the photo around (265, 118): radius 51 + 9 = 60 in colors[4],
            // then (int)(51 + 4.5) = 55 in colors[5]. Around the 51-radius photo this leaves a
            // 5-pixel outer band and a 4-pixel inner band.
            addCircle(265, 118, 51 + profileSpacing, colors[4], FILL_AND_STROKE, 0);
            addCircle(265, 118, (int) (51 + 1.5f * spacing), colors[5], FILL_AND_STROKE, 0);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
            // The square bounds 214..316 by 67..169 match the 51 radius, so the photo fills the
            // inner ring exactly.
            bitmapDrawable.setBounds(265 - 51, 118 - 51, 265 + 51, 118 + 51);
            addBitmap(bitmapDrawable);
            cardElement = null;
            // A click area is added only for a non-null, non-empty link; its y is stored as the
            // bottom edge 169, with a 102 by 102 size.
            if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                cardElement = new CardElement();
                curTxt = cardData.profilePhotoPathLink;
                cardElement.link = curTxt;
                cardElement.page = activePage;
                cardElement.x = 265 - 51;
                cardElement.y = 118 + 51;
                cardElement.width = 51 + 51;
                cardElement.height = 51 + 51;
                clickHashMap.put("Profile_page1", cardElement);
            }

            // Name block: left edge 23, 187 wide, first line at y 37.
            textBoxX = 23;
            textBoxWidth = 187;
            textBoxY = 37;
            if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                int pb = textBoxY;
                // The value addText returns is used as the y under the drawn text, and pb -
                // textBoxY as its height. Locale.ROOT keeps the uppercasing independent of the
                // device locale.
                pb = addText(textBoxX, pb, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), colors[5], Paint.Align.LEFT, baseline + 5, boldTypeface, 1);
                if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                    int wmName = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), colors[5], Paint.Align.LEFT, baseline + 5, boldTypeface, textBoxWidth);
                    cardElement = null;
                    cardElement = new CardElement();
                    curTxt = cardData.fullNameLink;
                    cardElement.link = curTxt;
                    cardElement.page = activePage;
                    cardElement.x = textBoxX;
                    // This equals pb, the y under the name, and the height is pb minus the start
                    // y; a name that starts at 37 and returns 55 gets an area at y 55 with height
                    // 18.
                    cardElement.y = textBoxY + (pb - textBoxY);
                    cardElement.width = wmName;
                    cardElement.height = pb - textBoxY;
                    clickHashMap.put("Name_Page1", cardElement);
                }
                // The designation starts 1 pixel below the name, since 3 / 2 is 1 in integer
                // division; with an empty name textBoxY stays 37 and the designation takes the
                // name's place.
                textBoxY = spacing / 2 + pb;
            }

            if (tempDefaultRow == activePage)
                tempDefaultRow = activePage;
            else
                tempDefaultRow = activePage;
            if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {

                int pbs = textBoxY;
                pbs = addText(textBoxX, pbs, textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), colors[5], Paint.Align.LEFT, baseline - 3, boldTypeface, 1);
                if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                    int wmsubTitle = measureTextWidth(cardData.designation.toUpperCase(Locale.ROOT), colors[5], Paint.Align.LEFT, baseline - 3, boldTypeface, textBoxWidth);
                    cardElement = null;
                    cardElement = new CardElement();
                    curTxt = cardData.designationLink;
                    cardElement.link = curTxt;
                    cardElement.page = activePage;
                    cardElement.x = textBoxX;
                    cardElement.y = textBoxY + (pbs - textBoxY);
                    cardElement.width = wmsubTitle;
                    cardElement.height = pbs - textBoxY;
                    clickHashMap.put("Designation_Page1", cardElement);
                }
                // The designation width is measured again so a rule can be placed after the text.
                int wmLine = measureTextWidth(cardData.designation.toUpperCase(Locale.ROOT), colors[5], Paint.Align.LEFT, baseline - 3, boldTypeface, textBoxWidth);
                // Both y values are pbs + 6, so the rule is horizontal, 6 pixels below the
                // designation's bottom; its x value textBoxX + text width + 6 ends 6 pixels past
                // the text.
                addLine(0, textBoxX + wmLine + 2 * spacing, pbs + 2 * spacing, pbs + 2 * spacing, colors[5], Paint.Style.STROKE, 1);

            }

            // textBoxX is used as the left x, textBoxWidth as the box width and textBoxY as the running
            // y. Contact text starts at x 51, is 136 wide, and its first row is at y 97.
            textBoxX = 136 - 85;
            textBoxWidth = 136;
            textBoxY = 208 - 111;
            if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                // The text height is measured with the same arguments addText gets below, so the
                // text can be centred on the badge.
                int wmc = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[5], Paint.Align.LEFT, baseline - 3, regularTypeface, 2);
                addIconField(47 - 10, textBoxY, 8, R.drawable.new_phone, "Contact_icon_page1", cardData.contactNumberLink, clickHashMap);
                // The text's y is moved up by half its height and down by 3.12, then truncated: a
                // height of 10 at row 97 gives 97 - 5 + 3.12 = 95.12, so 95. wmc / 2 is integer
                // division, so a height of 11 also subtracts 5.
                addText(textBoxX, (int) (textBoxY - wmc / 2 + 3.12f), textBoxWidth, cardData.contactNumber, colors[5], Paint.Align.LEFT, baseline - 3, regularTypeface, 2);

                if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                    int wmphone = measureTextWidth(cardData.contactNumber, colors[5], Paint.Align.LEFT, (baseline - 3), regularTypeface, textBoxWidth);
                    cardElement = null;
                    cardElement = new CardElement();
                    curTxt = cardData.contactNumberLink;
                    cardElement.link = curTxt;
                    cardElement.page = activePage;
                    cardElement.x = textBoxX;
                    cardElement.y = (int) (textBoxY - wmc / 2 + 3.12f);
                    cardElement.width = wmphone;
                    // The area's y is the same shifted value, and its height is stored as the
                    // negated text height.
                    cardElement.height = -wmc;
                    clickHashMap.put("Contact_Page1", cardElement);
                }
                // The next row goes to the fixed y 137 rather than below the text; with an empty
                // contact number textBoxY stays 97, so the email moves up into the first row.
                textBoxY = 137;
            }

            if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                int wme = measureTextHeight(textBoxWidth, cardData.email, colors[5], Paint.Align.LEFT, baseline - 3, regularTypeface, 2);
                addIconField(47 - 10, textBoxY, 8, R.drawable.new_email, "Email_icon_page1", cardData.emailLink, clickHashMap);
                addText(textBoxX, (int) (textBoxY - wme / 2 + 3.12f), textBoxWidth, cardData.email, colors[5], Paint.Align.LEFT, baseline - 3, regularTypeface, 2);
                if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                    int wmemail = measureTextWidth(cardData.email, colors[5], Paint.Align.LEFT, baseline - 3, regularTypeface, textBoxWidth);
                    cardElement = null;
                    cardElement = new CardElement();
                    curTxt = cardData.emailLink;
                    cardElement.link = curTxt;
                    cardElement.page = activePage;
                    cardElement.x = textBoxX;
                    cardElement.y = (int) (textBoxY - wme / 2 + 3.12f);
                    cardElement.width = wmemail;
                    cardElement.height = -wme;
                    clickHashMap.put("Email_Page1", cardElement);
                }
                // Same rule: the address goes to 176 after an email, otherwise to whatever the
                // earlier rows left, 137 or 97.
                textBoxY = 176;
            }

            if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                int wmaddress = measureTextHeight(textBoxWidth, cardData.address, colors[5], Paint.Align.LEFT, baseline - 3, regularTypeface, 2);
                addIconField(47 - 10, textBoxY, 8, R.drawable.new_location, "Address_icon_page1", cardData.addressLink, clickHashMap);
                addText(textBoxX, (int) (textBoxY - wmaddress / 2 + 3.12f), textBoxWidth, cardData.address, colors[5], Paint.Align.LEFT, baseline - 3, regularTypeface, 2);

                if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                    int wmadd = measureTextWidth(cardData.address, colors[5], Paint.Align.LEFT, baseline - 3, regularTypeface, textBoxWidth);
                    cardElement = null;
                    cardElement = new CardElement();
                    curTxt = cardData.addressLink;
                    cardElement.link = curTxt;
                    cardElement.page = activePage;
                    cardElement.x = textBoxX;
                    cardElement.y = (int) (textBoxY - wmaddress / 2 + 3.12f);
                    cardElement.width = wmadd;
                    cardElement.height = -wmaddress;
                    clickHashMap.put("Address_Page1", cardElement);
                }
            }

            // addIconField increments activePage when a badge would overflow, and this increment
            // happens only when no such advance occurred after tempDefaultRow was last set. Either
            // way, the logo, company block and website are tagged at least one page later than the
            // designation.
            if (tempDefaultRow == activePage) {
                activePage++;
            }

            Bitmap bitmapLogo = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
            // The logo, or the default logo resource, is cropped to a rectangle before placement.
            bitmapLogo = CardRenderer.cropRect(bitmapLogo, 0);
            BitmapDrawable bitmapDrawableLogo = new BitmapDrawable(context.getResources(), bitmapLogo);
            // The logo occupies x 68..136 and y 70..138, a 68-pixel square to the left of the
            // company block.
            bitmapDrawableLogo.setBounds(136 - 68, 208 - 138, 136, 208 - 70);
            addBitmap(bitmapDrawableLogo);
            cardElement = null;
            if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                cardElement = new CardElement();
                curTxt = cardData.logoPhotoPathLink;
                cardElement.link = curTxt;
                cardElement.page = activePage;
                cardElement.x = 61;
                // The click area's y, 138, is the logo's bottom edge, and its size is 68 by 68.
                cardElement.y = 208 - 70;
                cardElement.width = 68;
                cardElement.height = 68;
                clickHashMap.put("Logo_Page2", cardElement);
            }


            textBoxX = 136;
            textBoxWidth = 136;
            // These heights are summed so the company name and tagline can be centred around y
            // 104, half the card height.
            int wmCompanyName = 0;
            int wmTagLine = 0;
            if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                wmCompanyName = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[4], Paint.Align.LEFT, baseline, regularTypeface, 2);
            }

            if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                // When a tagline follows, the name height goes through scaleThenOffset with
                // spacing, 3 and 4. This is the same call that later turns the name's bottom y
                // into the tagline's start y.
                wmCompanyName = TemplateHelpers.scaleThenOffset(spacing, 3, 4, wmCompanyName);
                wmTagLine = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[4], Paint.Align.LEFT, baseline - 5, regularTypeface, 2);
                wmCompanyName += wmTagLine;
            }
            // Example: an adjusted total of 30 starts the block at 104 - 15 = 89; with neither
            // text present the total is 0 and textBoxY is 104.
            textBoxY = 104 - wmCompanyName / 2;
            if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                int pxc = textBoxY;
                pxc = addText(textBoxX, pxc, textBoxWidth, cardData.companyName.toUpperCase(), colors[5], Paint.Align.LEFT, baseline, regularTypeface, 2);
                if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                    int wmcomName = measureTextWidth(cardData.companyName.toUpperCase(), colors[5], Paint.Align.LEFT, baseline, regularTypeface, textBoxWidth);
                    cardElement = null;
                    cardElement = new CardElement();
                    curTxt = cardData.companyNameLink;
                    cardElement.link = curTxt;
                    cardElement.page = activePage;
                    cardElement.x = textBoxX;
                    cardElement.y = textBoxY + (pxc - textBoxY);
                    cardElement.width = wmcomName;
                    cardElement.height = pxc - textBoxY;
                    clickHashMap.put("CompanyName_Page2", cardElement);
                }
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, pxc);
            } else {
                // Without a company name, the tagline's start is still derived from textBoxY by
                // the same adjustment.
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
            }

            if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                int pb = textBoxY;
                pb = addText(textBoxX, pb, textBoxWidth, cardData.tagLine.toUpperCase(), colors[5], Paint.Align.LEFT, baseline - 5, regularTypeface, 2);

                if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                    int wmTagName = measureTextWidth(cardData.tagLine.toUpperCase(), colors[5], Paint.Align.LEFT, baseline - 5, regularTypeface, textBoxWidth);
                    cardElement = null;
                    cardElement = new CardElement();
                    curTxt = cardData.tagLineLink;
                    cardElement.link = curTxt;
                    cardElement.page = activePage;
                    cardElement.x = textBoxX;
                    // The tagline area's y is pb + 1, because spacing / 2 is 1, one pixel below
                    // the tagline's bottom.
                    cardElement.y = textBoxY + spacing / 2 + (pb - textBoxY);
                    cardElement.width = wmTagName;
                    cardElement.height = pb - textBoxY;
                    clickHashMap.put("TagLine_Page2", cardElement);
                }
            }

            // The website sits at the top: y 10 and box 34..306, whose centre x 170 is the card's
            // horizontal centre.
            textBoxY = 10;

            //10 34 272

            textBoxX = 34;
            textBoxWidth = 272;

            if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {

                int wmwebsite = measureTextHeight(textBoxWidth, cardData.website, colors[2], Paint.Align.CENTER, baseline - 4, regularTypeface, 1);
                int wmwebWith = measureTextWidth(cardData.website, colors[2], Paint.Align.CENTER, baseline - 4, regularTypeface, textBoxWidth);
                // Vertical placement follows the contact rows but adds 5.2: a height of 9 gives 10
                // - 4 + 5.2 = 11.2, truncated to 11.
                addText(textBoxX, (int) (textBoxY - wmwebsite / 2 + 5.2), textBoxWidth, cardData.website, colors[5], Paint.Align.CENTER, baseline - 4, regularTypeface, 1);
                if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                    int wmweb = measureTextWidth(cardData.website, colors[2], Paint.Align.CENTER, baseline - 4, regularTypeface, textBoxWidth);
                    cardElement = null;
                    cardElement = new CardElement();
                    curTxt = cardData.websiteLink;
                    cardElement.link = curTxt;
                    cardElement.page = activePage;
                    // For centred text the area starts half the text width left of the box centre:
                    // a width of 100 gives 170 - 50 = 120.
                    cardElement.x = textBoxX + textBoxWidth / 2 - wmweb / 2;
                    cardElement.y = (int) (textBoxY - wmwebsite / 2 + 5.2);
                    cardElement.width = wmweb;
                    cardElement.height = -wmwebsite;
                    clickHashMap.put("Website_Page2", cardElement);
                }

                textBoxY = textBoxY + 24;
            }

            // export receives the label "Horizontal" and the map of every link area collected
            // above, after all drawing additions.
            export("Horizontal", clickHashMap);

            //----- detail elapsed time
            elapsedTime = System.currentTimeMillis() - startTime;
            TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
        }

        // Returns the bitmap that init created at the start, not one built here.
        return toReturn;

    }

    // Draws the round icon badge of a contact line and registers its click area.
    public final void addIconField(int lc, int pb, int size, int drawable, String id, String text, LinkedHashMap<String, CardElement> clickHashMap) {
        // continue on the next page when the badge would run past the end
        if (pb + 10 >= 340 - margin) {
            // With margin 1 the threshold is pb >= 329; the row then restarts at the margin on the
            // next page.
            pb = margin;
            activePage++;
        }
        // Moves the badge centre 4 pixels below the row y, so row 97 becomes 101.
        pb += 4;
        // A filled radius-8 disc and a 1-wide ring of radius 9, both in colors[5], sit at the
        // fixed x 33; the icon is drawn over them at size 6 in colors[1].
        addCircle(33, pb, 8, colors[5], FILL_AND_STROKE, 0);
        addCircle(33, pb, 9, colors[5], Paint.Style.STROKE, 1);
        addDrawable(33, pb, 6, drawable, colors[1], Paint.Style.STROKE);
        // Click area only for a non-empty link: x 29, y pb + 4, 8 by 8, so row 97 gives y 105. It
        // carries the current page, so an overflow advance above also moves the area to the new
        // page.
        if (text != null && !text.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = text;
            cardElement.page = activePage;
            cardElement.x = 29;
            cardElement.y = pb + 4;
            cardElement.width = 8;
            cardElement.height = 8;
            clickHashMap.put(id, cardElement);
        }
    }

}
