/*
 * Lays out and paints three fixed 340 × 208 business-card designs, chosen by the templateIndex
 * given at construction: 0 and 1 pick the first two, and any other value picks the third.
 * renderCard gets a bitmap from init, takes the CardData from the request, and sets sizes, fonts,
 * palette and the sharedRect helper. It then calls layoutCard to run that template's layout. Each
 * layout places first-page items, moves activePage on unless a badge already did, places
 * second-page items, and passes a LinkedHashMap of tappable CardElement areas to export. drawPage
 * paints background art for the second and third designs, and the badge and swoosh helpers share
 * the layouts' position, page and palette fields.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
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

/**
 * All render state lives in mutable fields that renderCard and the layouts overwrite on every
 * call. The inherited fields textBoxX, textBoxY and textBoxWidth serve as a moving cursor from row
 * to row. Only templateIndex is fixed, so an instance always draws the same design. Two renders
 * running at once on one instance would overwrite each other's fields.
 */
public final class BusinessCardTemplateRenderer extends CardRenderer {
    /**
     * Selects the design in renderCard, layoutCard and drawPage: 0 is the first, 1 the second, and
     * every other value, negative ones included, falls to the default branch and gets the third.
     */
    public final int templateIndex;

    /**
     * Colours come from Color.parseColor. The first and third designs get five entries and the
     * second gets six. palette[5] is read only by the second design's drawPage branch, so a
     * shorter palette there would throw ArrayIndexOutOfBoundsException.
     */
    public int[] palette;
    /**
     * Typed as Object because it holds a different helper per design. The first two designs get a
     * RectF, which drawSwooshes and the second design's drawPage use as scratch arc bounds. The
     * third gets a LinearGradient, which drawPage installs as a shader. Each reader casts it, so
     * calling a helper meant for another design, such as drawSwooshes on the third, throws
     * ClassCastException.
     */
    public Object sharedRect;
    /**
     * Both faces are rebuilt on every renderCard call. The bold face is derived from the regular
     * one with Typeface.create rather than loaded from a separate font file.
     */
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    /**
     * Assigned only inside the third design's layout. There it holds the measured height of the
     * contact row being placed, so the row's text can be raised by half of it and centred on its
     * icon.
     */
    public int lineHeight;
    /**
     * Set from renderRequest.data before layoutCard runs. Every layout and drawEmailBadge read it,
     * and each optional text or link field is skipped when it is null or empty.
     */
    public CardData cardData;
    /**
     * startTimeMs is set at the start of a layout or drawPage branch. elapsedMs is the difference
     * taken just before that branch logs it.
     */
    public long startTimeMs;
    public long elapsedMs;
    public int baseTextSize;
    /**
     * The value the latest addText returned, used as that text's bottom edge. Rows chain from it
     * by a fixed gap, and link areas take their height as lastTextBottom minus the row's top. When
     * a row is skipped, it keeps the older value.
     */
    public int lastTextBottom;
    /**
     * Scratch height of the row being placed. Text is centred on an icon by starting it half of
     * this height above the icon's centre. The second design's back also stores the combined
     * company and tagline height here.
     */
    public int textHeight;
    /**
     * Estimated height of a stack of items, summed from measureTextHeight results plus gaps and
     * image sizes. A stack is centred by subtracting half of it from a chosen centre line.
     */
    public int blockHeight;
    /**
     * Set to 340 and 208 in every renderCard branch before layoutCard runs. The layouts,
     * drawSwooshes and drawPage derive positions from them as integer percentages, e.g. width * 65
     * / 100 = 221.
     */
    public int width;
    public int height;

    /**
     * kind is kept as templateIndex and nothing else is set here. layoutCard and most drawPage
     * branches read fields that only renderCard assigns, so renderCard has to run first.
     */
    public BusinessCardTemplateRenderer(int kind) {
        this.templateIndex = kind;
    }

    /**
     * Renders one card synchronously and returns the bitmap made by init; forPrint and forPreview
     * are only passed on to init. renderRequest.data must be a CardData or the cast throws
     * ClassCastException. The three branches differ only in palette and sharedRect. Each sets
     * every field layoutCard reads before calling it, so moving that call earlier would lay out
     * with previous or default values.
     */
    public final Bitmap renderCard(Context context, Activity activityContext, boolean forPrint, boolean forPreview, RenderRequest renderRequest) {
        switch (templateIndex) {
            case 0:
                // init receives the card size as literals before width and height are assigned
                // below, so a change of card size has to be made in both places.
                Bitmap defaultCardBitmap = init(context, forPrint, forPreview, 340, 208);
                cardData = (CardData) renderRequest.data;
                // spacing is the inherited base unit. Most gaps, badge sizes, stroke widths and
                // swoosh coordinates are multiples of it, e.g. a badge size of (int)(3 * 2.7) = 8
                // and a contact-row gap of 3 * 5 = 15.
                spacing = 3;
                width = 340;
                height = 208;
                baseTextSize = 12;
                regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);
                // Colour roles in the first design: palette[3] fills the front and palette[0] the
                // left panel and front company text. palette[1] is for the name, rules and swoosh
                // frame, palette[2] for the designation, contact text and square badges, and
                // palette[4] for the frame round the profile photo.
                palette = new int[]{Color.parseColor("#f5f5f5"), Color.parseColor("#ee9f0e"), Color.parseColor("#0b0f23"), Color.parseColor("#12203c"), Color.parseColor("#453537")};
                // A RectF here because drawSwooshes, run twice by this design's layout, casts
                // sharedRect to RectF and reuses it as arc bounds.
                sharedRect = new RectF();
                layoutCard(context);
                return defaultCardBitmap;
            case 1:
                Bitmap secondCardBitmap = init(context, forPrint, forPreview, 340, 208);
                cardData = (CardData) renderRequest.data;
                spacing = 3;
                width = 340;
                height = 208;
                baseTextSize = 12;
                regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);
                // Colour roles in the second design: palette[0] is the background and palette[5]
                // the wave strokes. palette[1] is for the name, callout bars and back company
                // text, palette[2] for the profile disc and icon rings, palette[3] for
                // designation, address and tagline, and palette[4] for the contact text.
                palette = new int[]{Color.parseColor("#f0e4db"), Color.parseColor("#bd3f76"), Color.parseColor("#d78d7b"), Color.parseColor("#55524e"), Color.parseColor("#edcadd"), Color.parseColor("#dbd9d7")};
                // drawPage for this design casts sharedRect to RectF and resets it for every wave
                // arc, so it must be a RectF here.
                sharedRect = new RectF();
                layoutCard(context);
                return secondCardBitmap;
            default:
                Bitmap thirdCardBitmap = init(context, forPrint, forPreview, 340, 208);
                cardData = (CardData) renderRequest.data;
                spacing = 3;
                width = 340;
                height = 208;
                baseTextSize = 12;
                regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);
                // Colour roles in the third design: palette[0] and palette[4] are the gradient
                // ends and page fills, and palette[1] the wide bands. palette[2] is for the top
                // and bottom shapes and the back border, and palette[3] for the hexagons, profile
                // ring, contact text and corner squares.
                palette = new int[]{Color.parseColor("#f8012d"), Color.parseColor("#282828"), Color.parseColor("#222222"), Color.parseColor("#000000"), Color.parseColor("#b40220")};
                // A horizontal gradient from x 0 to width 340, with palette[0] at the left and
                // palette[4] at the right, mirrored past the ends. It reads width, so it has to
                // stay after width is assigned in this branch. drawPage installs it as the paint's
                // shader.
                sharedRect = new LinearGradient(0.0F, 0.0F, (float) width, 0.0F, palette[0], palette[4], Shader.TileMode.MIRROR);
                layoutCard(context);
                return thirdCardBitmap;
        }
    }

/**
 * Lays out the first design. The front gets a square-framed profile photo at the top left, with
 * name and designation beside it. A logo with company and tagline sits on the right, and a contact
 * column with square badges and rules sits at the bottom left. The back gets a full-card backdrop,
 * the swooshes, a logo with company and tagline, and the website. Every optional item is skipped
 * when its field is null or empty, and every non-empty link adds a CardElement under a fixed key.
 */
private void layoutDefaultCard(Context context) {
    startTimeMs = System.currentTimeMillis();
    // Remembers the starting page so the switch to the back can tell whether a badge overflow has
    // already advanced activePage.
    int pageOneStay = activePage;
    // Insertion order is kept, so iteration follows placement order. A repeated key would replace
    // the earlier entry in its original position.
    LinkedHashMap designInfoHashMap = new LinkedHashMap();
    // Integer arithmetic truncates: 208 * 7 / 100 = 14 for the logo radius and 208 * 12 / 100 = 24
    // for the profile radius. That gives a 28-px logo and a 48-px photo.
    int logoRadius = height * 7 / 100;
    int profileRadius = height * 12 / 100;

    // Full-card fill in palette[3], added before any other front item.
    addRect(0, 0, width, height, palette[3], Paint.Style.FILL, 0);
    // drawSwooshes(170, 3) adds the left panel, frame, right-hand shape and bars, all placed as
    // offsets from the card's horizontal middle.
    drawSwooshes(width / 2, spacing);

    // Serves as the offset for the profile centre only. textBoxY is set again, to 6, before the
    // name is placed.
    textBoxY = spacing * 4;
    int profileCenterY = TemplateHelpers.scaleThenOffset(height, 12, 100, textBoxY);
    // 340 * 11 / 100 = 37 is the photo's centre x, so the 48-px photo spans x 13 to 61.
    textBoxX = width * 11 / 100;
    addCircle(textBoxX, profileCenterY, profileRadius, palette[2], Paint.Style.FILL, 0);
    // The photo goes through cropRect, while both logos in this design go through cropOval.
    Bitmap profileBitmap = cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
    BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
    int profileTop = profileCenterY - profileRadius;
    int profileBottom = profileCenterY + profileRadius;
    // Bounds are the 48-px square around the centre. The palette[2] circle added just before has
    // the same centre and radius 24.
    profileDrawable.setBounds(textBoxX - profileRadius, profileTop, textBoxX + profileRadius, profileBottom);
    addBitmap(profileDrawable);
    // The frame sits 3 px (spacing) outside the photo on every side and is stroked 1.5 px wide
    // (spacing / 2.0f) in palette[4].
    addRect(textBoxX - profileRadius - spacing, profileTop - spacing, textBoxX + profileRadius + spacing, profileBottom + spacing, palette[4], Paint.Style.STROKE, spacing / 2.0f);

    // The CardElement convention throughout: x is the left edge, y the bottom edge, and width and
    // height give the size. Here the link covers the photo square, with y at profileBottom.
    if ((cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase(""))) {
        CardElement element = new CardElement();
        element.link = cardData.profilePhotoPathLink;
        element.page = activePage;
        element.x = textBoxX - profileRadius;
        element.y = profileBottom;
        element.height = element.width = profileRadius * 2;
        designInfoHashMap.put("Barcode_Page1", element);
    }

    // Name column: x 340 * 20 / 100 = 68, width 136, top 6.
    textBoxX = width * 20 / 100;
    textBoxY = spacing * 2;
    textBoxWidth = width * 40 / 100;
    if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
        // The name is upper-cased and drawn 13 px bold in palette[1]. The link width is measured
        // on the same upper-cased string and font, so the link area matches the drawn text.
        lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, baseTextSize + 1, boldTypeface, 2);
        if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
            int nameTextWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, baseTextSize + 1, boldTypeface, textBoxWidth);
            CardElement element = new CardElement();
            element.link = cardData.fullNameLink;
            element.page = activePage;
            element.x = textBoxX;
            // Equals lastTextBottom, following the bottom-edge convention for y.
            element.y = textBoxY + (lastTextBottom - textBoxY);
            element.width = nameTextWidth;
            element.height = lastTextBottom - textBoxY;
            designInfoHashMap.put("Name_Page1", element);
        }
        // spacing / 4 is 3 / 4 = 0 in integer arithmetic, so the designation starts exactly at the
        // name's bottom.
        textBoxY = lastTextBottom + spacing / 4;
    }

    if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
        // The designation is 9 px bold in palette[2]. With no name, it starts at the column top, y
        // 6.
        lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[2], Paint.Align.LEFT, baseTextSize - 3, boldTypeface, 2);
        if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
            int designationTextWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[2], Paint.Align.LEFT, baseTextSize - 3, boldTypeface, textBoxWidth);
            CardElement element = new CardElement();
            element.link = cardData.designationLink;
            element.page = activePage;
            element.x = textBoxX;
            // The helper receives the text bottom, the top twice, the element and the measured
            // width. The height is assigned right after.
            TemplateHelpers.setBottomAndWidth(lastTextBottom, textBoxY, textBoxY, element, designationTextWidth);
            element.height = lastTextBottom - textBoxY;
            designInfoHashMap.put("Designation_Page1", element);
        }
    }

    // The right-hand stack's height estimate measures company and tagline in a box 340 * 25 / 100
    // = 85 wide.
    textBoxX = width * 65 / 100;
    textBoxWidth = width * 25 / 100;
    blockHeight = 0;
    if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
        // Adds a 1-px gap (3 / 2 = 1) between company and tagline.
        blockHeight = measureTextHeight(textBoxWidth, cardData.companyName, palette[0], Paint.Align.CENTER, baseTextSize + 2, regularTypeface, 3);
        blockHeight += spacing / 2;
    }

    if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
        blockHeight += measureTextHeight(textBoxWidth, cardData.tagLine, palette[0], Paint.Align.CENTER, baseTextSize - 4, regularTypeface, 3);
    }

    int logoDiameter = logoRadius * 2;
    // Stack = photo diameter 48 + text heights + logo diameter 28. For example, text heights 20
    // and 10 plus the 1-px gap give 48 + 31 + 28 = 107, and the next line then yields textBoxY =
    // 104 - 53 + 38 = 89.
    blockHeight = profileRadius * 2 + (blockHeight + logoDiameter);
    // This centres the stack on y 104 and shifts it down by logoRadius + profileRadius (38). With
    // no company name or tagline, blockHeight is 76, so textBoxY is 104 − 38 + 38 = 104.
    textBoxY = ((height / 2) - (blockHeight / 2)) + logoRadius + profileRadius;
    // Computed in double and truncated: (int)(340 * 79.5 / 100.0) = (int)270.3 = 270 is the logo
    // centre x.
    int logoCenterX = (int) (width * 79.5 / 100.0);
    textBoxX = logoCenterX;
    addCircle(textBoxX, textBoxY, logoRadius, lineHeight, Paint.Style.FILL, 0);
    // The logo is oval-cropped and bounded by the 28-px square around (270, textBoxY), the same
    // centre and radius as the circle added just before.
    Bitmap logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
    BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
    logoDrawable.setBounds(textBoxX - logoRadius, textBoxY - logoRadius, textBoxX + logoRadius, textBoxY + logoRadius);
    addBitmap(logoDrawable);

    // The link area is the logo's bounding square, with y at the logo's bottom edge.
    if ((cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
        CardElement element = new CardElement();
        element.link = cardData.logoPhotoPathLink;
        element.page = activePage;
        element.x = textBoxX - logoRadius;
        element.y = textBoxY + logoRadius;
        element.width = logoDiameter;
        element.height = logoDiameter;
        designInfoHashMap.put("Logo_Page1", element);
    }

    // Text box x 221 and width 340 * 29 / 100 = 98 place centred text on the logo's x.
    textBoxX = width * 65 / 100;
    textBoxWidth = width * 29 / 100;
    // Text starts 17 px (14 + 3) below the logo centre, i.e. 3 px under the logo. lastTextBottom
    // starts there so it has a defined value when company and tagline are both empty.
    textBoxY = textBoxY + logoRadius + spacing;
    lastTextBottom = textBoxY;

    if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
        // The company name is upper-cased, 14 px bold, centred, in palette[0].
        lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[0], Paint.Align.CENTER, baseTextSize + 2, boldTypeface, 3);

        if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
            int companyNameTextWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[0], Paint.Align.CENTER, baseTextSize + 2, boldTypeface, textBoxWidth);
            CardElement element = new CardElement();

            element.link = cardData.companyNameLink;
            element.page = activePage;
            // Centres the link rectangle on textBoxX + textBoxWidth / 2. That is 221 + 98 / 2 = 270,
            // the same x as the logo circle above.
            element.x = textBoxX - (companyNameTextWidth / 2) + (textBoxWidth / 2);
            TemplateHelpers.setBottomAndWidth(lastTextBottom, textBoxY, textBoxY, element, companyNameTextWidth);
            element.height = lastTextBottom - textBoxY;
            designInfoHashMap.put("CompanyName_Page1", element);
        }
        // The tagline starts 1 px (3 / 2) below the company name.
        textBoxY = lastTextBottom + (spacing / 2);
    }

    if ((cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(""))) {
        // The tagline is 8 px bold and centred. If the company name is empty, it starts at the
        // position set above, 3 px under the logo.
        lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[0], Paint.Align.CENTER, baseTextSize - 4, boldTypeface, 3);

        if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
            int tagLineTextWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[0], Paint.Align.CENTER, baseTextSize - 4, boldTypeface, textBoxWidth);
            CardElement element = new CardElement();

            element.link = cardData.tagLineLink;
            element.page = activePage;
            element.x = textBoxX - (tagLineTextWidth / 2) + (textBoxWidth / 2);
            TemplateHelpers.setBottomAndWidth(lastTextBottom, textBoxY, textBoxY, element, tagLineTextWidth);
            element.height = lastTextBottom - textBoxY;
            designInfoHashMap.put("TagLine_Page1", element);
        }
    }

    // (int)(3 * 8.3) = 24 for the badge x; 340 * 35 / 100 = 119 for textBoxWidth.
    textBoxX = (int) (spacing * 8.3);
    textBoxWidth = width * 35 / 100;
    blockHeight = 0;

    // Column estimate: the contact number and the email each add their text height plus 18
    // (spacing * 6). The address adds only its height.
    if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
        int contactTextHeight = measureTextHeight(textBoxWidth, cardData.contactNumber.toUpperCase(), palette[2], Paint.Align.LEFT, baseTextSize - 2, regularTypeface, 2);
        blockHeight = contactTextHeight + spacing * 6;
    }

    if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
        int emailAddressTextHeight = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, baseTextSize - 2, regularTypeface, 2);
        blockHeight += emailAddressTextHeight + spacing * 6;
    }

    if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
        int locationTextHeight = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, baseTextSize - 2, regularTypeface, 3);
        blockHeight += locationTextHeight;
    }

    // The column is centred on y 208 * 72 / 100 = 149. For example, contact 12, email 12 and
    // address 24 give 30 + 30 + 24 = 84, so the first row's centre is 149 - 42 = 107.
    textBoxY = height * 72 / 100 - blockHeight / 2;

    if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
        textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, baseTextSize - 2, regularTypeface, 2);
        // The badge is centred on textBoxY at x 24, with sz (int)(3 * 2.7) = 8. If its bottom
        // would pass the overflow limit, drawPinBadge moves activePage on and draws at the margin
        // instead.
        drawPinBadge(textBoxX, textBoxY, (int) (spacing * 2.7), R.drawable.new_phone, "Contact_icon", cardData.contactNumberLink, designInfoHashMap);

        // Text starts at x 24 + 15 = 39 and is raised by half its height, so it is centred on the
        // same line as the badge.
        lastTextBottom = addText(textBoxX + spacing * 5, textBoxY - textHeight / 2, textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, baseTextSize - 2, regularTypeface, 2);

        if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
            // The link width comes from measureTextWidth with the same size and face, and x
            // matches the text's left edge.
            int contactTextWidth = measureTextWidth(cardData.contactNumber, lineHeight, Paint.Align.LEFT, baseTextSize - 2, regularTypeface, textBoxWidth);
            CardElement element = new CardElement();

            element.link = cardData.contactNumberLink;
            element.page = activePage;
            element.x = textBoxX + spacing * 5;
            // The terms cancel, so bottom equals lastTextBottom. The height runs from the text top
            // (textBoxY − textHeight / 2) down to lastTextBottom.
            element.y = lastTextBottom - textBoxY + textHeight / 2 + (textBoxY - textHeight / 2);
            element.width = contactTextWidth;
            element.height = lastTextBottom - textBoxY + textHeight / 2;
            designInfoHashMap.put("Contact_Page1", element);
        }
        // textBoxY takes the value addLine returns. The rule runs from x 15 ((int)(3 * 5.3)) to 24 +
        // 119 + 15 = 158, six pixels below the text just drawn.
        textBoxY = addLine((int) (spacing * 5.3), textBoxX + textBoxWidth + spacing * 5, lastTextBottom + spacing * 2, lastTextBottom + spacing * 2, palette[1], Paint.Style.STROKE, spacing / 3.0f);

        // Positions the next row: its centre goes half the email's 9-px text height plus 6 below
        // the value addLine returned. For example, a return of 130 and a height of 12 give 130 + 6
        // + 6 = 142. Without a contact number this step is skipped, and the email row is centred
        // on the column start.
        textHeight = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 2);
        textBoxY = textBoxY + textHeight / 2 + spacing * 2;
    }

    if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
        textHeight = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 2);
        // The email badge has the same overflow rule and square shape as the pin badge but is
        // filled in palette[1]. Its link entry is built from the card's emailLink.
        drawEmailBadge(textBoxX, textBoxY, (int) (spacing * 2.7), R.drawable.new_email, designInfoHashMap, "Email_icon");

        // Email text is 9 px, one size smaller than the contact number, and starts at x 39 like
        // the row above.
        lastTextBottom = addText(textBoxX + spacing * 5, textBoxY - textHeight / 2, textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 2);

        if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
            int emailAddressMeasuredTextWidth = measureTextWidth(cardData.email, lineHeight, Paint.Align.LEFT, baseTextSize - 3, regularTypeface, textBoxWidth);
            CardElement element = new CardElement();

            element.link = cardData.emailLink;
            element.page = activePage;
            element.x = textBoxX + spacing * 5;
            element.y = lastTextBottom - textBoxY + textHeight / 2 + (textBoxY - textHeight / 2);
            element.width = emailAddressMeasuredTextWidth;
            element.height = lastTextBottom - textBoxY + textHeight / 2;
            designInfoHashMap.put("Email_Page1", element);
        }
        // A second rule with the same span and stroke as the one under the contact row, placed 6
        // px below the email text.
        textBoxY = addLine((int) (spacing * 5.3), textBoxX + textBoxWidth + spacing * 5, lastTextBottom + spacing * 2, lastTextBottom + spacing * 2, palette[1], Paint.Style.STROKE, spacing / 3.0f);

        // Measures the address with the same final argument 3 used when drawing it. The address
        // row's centre then sits half that height plus 6 below this rule.
        textHeight = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 3);
        textBoxY = textBoxY + textHeight / 2 + spacing * 2;
    }

    if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
        textHeight = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 3);
        // The address badge uses drawPinBadge with the location icon. No rule follows the last
        // row.
        drawPinBadge(textBoxX, textBoxY, (int) (spacing * 2.7), R.drawable.new_location, "Address_icon", cardData.addressLink, designInfoHashMap);

        lastTextBottom = addText(textBoxX + spacing * 5, textBoxY - textHeight / 2, textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 3);

        if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
            int locationMeasuredTextWidth = measureTextWidth(cardData.address, lineHeight, Paint.Align.LEFT, baseTextSize - 3, regularTypeface, textBoxWidth);
            CardElement element = new CardElement();
            element.link = cardData.addressLink;
            element.page = activePage;
            element.x = textBoxX + spacing * 5;
            element.y = lastTextBottom - textBoxY + textHeight / 2 + (textBoxY - textHeight / 2);
            element.width = locationMeasuredTextWidth;
            element.height = lastTextBottom - textBoxY + textHeight / 2;
            designInfoHashMap.put("Address_Page1", element);
        }
    }

    // Back page switch: if no badge moved activePage on, it advances by one so every later
    // CardElement is recorded on the next page. If a badge already moved it, it is not advanced
    // again. Starting at page 1, a single overflow and no overflow both leave activePage at 2.
    if (pageOneStay == activePage) {
        activePage += 1;
    }

    // The backdrop bitmap is given bounds 0,0 to 340,208, so it covers the whole back before the
    // swooshes and text.
    Bitmap backdropImage = cropRect(loadImage(R.drawable.buildings, ""), 0);
    BitmapDrawable backdropImageDrawable = new BitmapDrawable(context.getResources(), backdropImage);
    backdropImageDrawable.setBounds(0, 0, width, height);
    addBitmap(backdropImageDrawable);

    // The same swoosh decoration as the front, added over the backdrop.
    drawSwooshes(width / 2, spacing);

    // Back stack estimate: company and tagline are measured left-aligned in a 170-wide box, plus
    // the 1-px gap and the 28-px logo.
    textBoxX = width * 25 / 100;
    textBoxWidth = width * 50 / 100;
    blockHeight = 0;

    if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
        blockHeight = measureTextHeight(textBoxWidth, cardData.companyName, palette[3], Paint.Align.LEFT, baseTextSize + 2, regularTypeface, 2);
        blockHeight += spacing / 2;
    }

    if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
        blockHeight += measureTextHeight(textBoxWidth, cardData.tagLine, palette[3], Paint.Align.LEFT, baseTextSize - 4, regularTypeface, 2);
    }

    blockHeight += logoDiameter;
    // The stack is centred on y 208 * 40 / 100 = 83. With no company name or tagline, blockHeight
    // is 28, so the logo centre is 83 - 14 = 69.
    textBoxY = height * 40 / 100 - blockHeight / 2;

    // Logo centre x is 340 * 23 / 100 = 78, with the same radius and oval crop as on the front.
    textBoxX = width * 23 / 100;
    addCircle(textBoxX, textBoxY, logoRadius, lineHeight, Paint.Style.FILL, 0);
    logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
    logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
    logoDrawable.setBounds(textBoxX - logoRadius, textBoxY - logoRadius, textBoxX + logoRadius, textBoxY + logoRadius);
    addBitmap(logoDrawable);

    if ((cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
        CardElement element = new CardElement();
        element.link = cardData.logoPhotoPathLink;
        element.page = activePage;
        element.x = textBoxX - logoRadius;
        element.y = textBoxY + logoRadius;
        element.width = logoDiameter;
        element.height = logoDiameter;
        designInfoHashMap.put("Logo_Page2", element);
    }

    // textBoxX 30 with textBoxWidth 98 centres the text on 79, one pixel right of the logo.
    textBoxX = spacing * 10;
    textBoxWidth = width * 29 / 100;
    // Text starts 17 px below the logo centre, 3 px under the logo.
    textBoxY = textBoxY + logoRadius + spacing;

    if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
        // The company name is drawn in palette[2], 14 px bold, centred in the 98-px box.
        lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, baseTextSize + 2, boldTypeface, 3);

        if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
            int companyNameTextWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, baseTextSize + 2, boldTypeface, textBoxWidth);
            CardElement element = new CardElement();

            element.link = cardData.companyNameLink;
            element.page = activePage;
            element.x = textBoxX - (companyNameTextWidth / 2) + (textBoxWidth / 2);
            TemplateHelpers.setBottomAndWidth(lastTextBottom, textBoxY, textBoxY, element, companyNameTextWidth);
            element.height = lastTextBottom - textBoxY;
            designInfoHashMap.put("CompanyName_Page2", element);
        }
        // Subtracts 1 (3 / 2) from the company's bottom, so the tagline starts 1 px above it; the
        // front adds 1 instead.
        textBoxY = lastTextBottom - spacing / 2;
    }

    if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
        lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[2], Paint.Align.CENTER, baseTextSize - 4, boldTypeface, 3);

        if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
            int tagLineTextWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[2], Paint.Align.CENTER, baseTextSize - 4, boldTypeface, textBoxWidth);
            CardElement element = new CardElement();

            element.link = cardData.tagLineLink;
            element.page = activePage;
            element.x = textBoxX - (tagLineTextWidth / 2) + (textBoxWidth / 2);
            TemplateHelpers.setBottomAndWidth(lastTextBottom, textBoxY, textBoxY, element, tagLineTextWidth);
            element.height = lastTextBottom - textBoxY;
            designInfoHashMap.put("TagLine_Page2", element);
        }
    }

    // Website row: box x 15, width 340 * 42 / 100 = 142, centred on y 208 * 80 / 100 = 166.
    textBoxX = spacing * 5;
    textBoxWidth = width * 42 / 100;
    textBoxY = height * 80 / 100;

    if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
        textHeight = measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.CENTER, baseTextSize - 3, regularTypeface, 2);
        // The text top is 166 minus half the text's height, so the line is centred on 166. The
        // website is drawn as typed, not upper-cased.
        lastTextBottom = addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.website, palette[2], Paint.Align.CENTER, baseTextSize - 3, regularTypeface, 2);

        if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
            int websiteMeasuredTextWidth = measureTextWidth(cardData.website, lineHeight, Paint.Align.CENTER, baseTextSize - 3, regularTypeface, textBoxWidth);
            CardElement element = new CardElement();
            element.link = cardData.websiteLink;
            element.page = activePage;
            // The link is centred on the box middle, 15 + 71 = 86, so x = 86 - width / 2.
            element.x = textBoxX - (websiteMeasuredTextWidth / 2) + (textBoxWidth / 2);
            element.y = lastTextBottom - textBoxY + textHeight / 2 + (textBoxY - textHeight / 2);
            element.width = websiteMeasuredTextWidth;
            element.height = lastTextBottom - textBoxY + textHeight / 2;
            designInfoHashMap.put("Website_page2", element);
        }
    }
    // All link areas for both pages go to export in one call, after the last item is placed.
    export("Horizontal", designInfoHashMap);
    // The timing covers only this layout, from the start of the method to here.
    elapsedMs = System.currentTimeMillis() - startTimeMs;
    TemplateHelpers.logElapsed(new StringBuilder(), elapsedMs, "", "Template________Details");
}

/**
 * Lays out the second design. The front has a round photo on the right and a left column of name,
 * designation, contact and email rows with callout icons, then the address. The column is measured
 * first and then centred on y 104. The back centres a logo, company and tagline on x 170. Optional
 * items are skipped when null or empty, and every non-empty link adds a CardElement.
 */
private void layoutSecondCard(Context context) {
    startTimeMs = System.currentTimeMillis();
    int pageOneStay = activePage;
    LinkedHashMap designInfoHashMap = new LinkedHashMap();
    // 208 * 25 / 100 = 52, so the photo is 104 px across and centred on y 104, the card's vertical
    // middle.
    int profileRadius = height * 25 / 100;
    int profileCenterY = 104;
    textBoxY = 104;

    // 340 * 77 / 100 = 261 is the photo's centre x, so the photo spans x 209 to 313.
    textBoxX = width * 77 / 100;
    addCircle(textBoxX, profileCenterY, profileRadius, palette[2], Paint.Style.FILL, 0);
    Bitmap profileBitmap = cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
    BitmapDrawable profilePic = new BitmapDrawable(context.getResources(), profileBitmap);
    profilePic.setBounds(textBoxX - profileRadius, profileCenterY - profileRadius, textBoxX + profileRadius, profileCenterY + profileRadius);
    addBitmap(profilePic);
    // The ring is added after the photo, with radius 52 + 1 = 53 and 3 px wide, so it overlaps the
    // photo's edge.
    addCircle(textBoxX, profileCenterY, profileRadius + (spacing / 2), palette[2], Paint.Style.STROKE, 3.0f);

    if ((cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase(""))) {
        CardElement element = new CardElement();
        element.link = cardData.profilePhotoPathLink;
        element.page = activePage;
        element.x = textBoxX - profileRadius;
        element.y = profileCenterY + profileRadius;
        element.height = element.width = profileRadius * 2;
        designInfoHashMap.put("Barcode_Page1", element);
    }

    textBoxX = spacing * 5;
    // textBoxX 15 and textBoxWidth 170 here. The contact and email measures below use 27 and 108, and
    // the address uses 15 and 138.
    textBoxWidth = width * 50 / 100;
    textBoxY = spacing * 2;
    // The gaps added here match the gaps used when drawing: 0 after the name (3 / 4 = 0), 12 after
    // the designation, 21 after the contact line and 15 after the email.
    blockHeight = 0;
    if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
        blockHeight = measureTextHeight(textBoxWidth, cardData.fullName, palette[1], Paint.Align.LEFT, baseTextSize + 5, boldTypeface, 2);
        blockHeight += spacing / 4;
    }

    if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
        blockHeight += measureTextHeight(textBoxWidth, cardData.designation, palette[3], Paint.Align.LEFT, baseTextSize, regularTypeface, 2);
        blockHeight += spacing * 4;
    }
    textBoxX = spacing * 9;
    textBoxWidth = width * 32 / 100;

    if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
        blockHeight += measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, baseTextSize - 2, regularTypeface, 2);
        blockHeight += spacing * 7;
    }

    if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
        blockHeight += measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 2);
        blockHeight += spacing * 5;
    }
    textBoxX = spacing * 5;
    textBoxWidth = (spacing * 10) + (width * 32 / 100);

    if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
        blockHeight += measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 2);
    }
    textBoxX = spacing * 5;
    textBoxWidth = width * 50 / 100;
    // Column top = 104 minus half the estimate minus 3. For example, an estimate of 100 puts the
    // name's top at 104 - 53 = 51, so the column's middle sits 3 px above the photo centre.
    textBoxY = profileCenterY - (blockHeight / 2 + spacing);
    // Preset so the contact row, placed 12 below lastTextBottom, still has a start when name and
    // designation are both empty.
    lastTextBottom = textBoxY;

    if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
        // The name is drawn as typed, 17 px bold in palette[1].
        lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, palette[1], Paint.Align.LEFT, baseTextSize + 5, boldTypeface, 2);

        if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
            int nameTextWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, baseTextSize + 5, boldTypeface, textBoxWidth);
            CardElement element = new CardElement();
            element.link = cardData.fullNameLink;
            element.page = activePage;
            element.x = textBoxX;
            element.y = textBoxY + (lastTextBottom - textBoxY);
            element.width = nameTextWidth;
            element.height = lastTextBottom - textBoxY;
            designInfoHashMap.put("Name_Page1", element);
        }
        textBoxY = lastTextBottom + spacing / 4;
    }

    if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
        // The designation is 12 px regular in palette[3].
        lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[3], Paint.Align.LEFT, baseTextSize, regularTypeface, 2);

        if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
            int designationTextWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[3], Paint.Align.LEFT, baseTextSize, regularTypeface, textBoxWidth);
            CardElement element = new CardElement();
            element.link = cardData.designationLink;
            element.page = activePage;
            element.x = textBoxX;
            element.y = textBoxY + (lastTextBottom - textBoxY);
            element.width = designationTextWidth;
            element.height = lastTextBottom - textBoxY;
            designInfoHashMap.put("Designation_Page1", element);
        }
    }
    textBoxX = spacing * 9;
    textBoxWidth = width * 32 / 100;
    // The contact row starts 12 px below the last text, whether that was the designation, the name
    // or the preset top.
    textBoxY = lastTextBottom + spacing * 4;

    if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
        textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, baseTextSize - 2, regularTypeface, 2);
        // The icon centre sits half a text height below textBoxY, level with the text drawn 18 px to
        // its right.
        drawCalloutIcon(textBoxX, textBoxY + (textHeight / 2), (int) (spacing * 2.7), R.drawable.new_phone, "Contact_icon", cardData.contactNumberLink, designInfoHashMap);

        // The text starts 18 px (spacing * 6) right of the icon centre, at x 45.
        lastTextBottom = addText(textBoxX + spacing * 6, textBoxY, textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, baseTextSize - 2, regularTypeface, 2);

        if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
            int contactTextWidth = measureTextWidth(cardData.contactNumber, lineHeight, Paint.Align.LEFT, baseTextSize - 2, regularTypeface, textBoxWidth);
            CardElement element = new CardElement();
            element.link = cardData.contactNumberLink;
            element.page = activePage;
            element.x = textBoxX + (spacing * 6);
            element.y = textBoxY + (lastTextBottom - textBoxY);
            element.width = contactTextWidth;
            element.height = lastTextBottom - textBoxY;
            designInfoHashMap.put("Contact_Page1", element);
        }
        // The next row starts 21 px (spacing * 7) below the contact text, the same gap counted in
        // the estimate.
        textBoxY = lastTextBottom + spacing * 7;
    }

    if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
        textHeight = measureTextHeight(textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 2);
        // The email icon uses the same callout shape as the contact row, centred half the email
        // text's height below its top.
        drawCalloutIcon(textBoxX, textBoxY + (textHeight / 2), (int) (spacing * 2.7), R.drawable.new_email, "Email_icon", cardData.emailLink, designInfoHashMap);

        lastTextBottom = addText(textBoxX + spacing * 6, textBoxY, textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 2);

        if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
            int emailTextWidth = measureTextWidth(cardData.email, lineHeight, Paint.Align.LEFT, baseTextSize - 3, regularTypeface, textBoxWidth);
            CardElement element = new CardElement();
            element.link = cardData.emailLink;
            element.page = activePage;
            element.x = textBoxX + (spacing * 6);
            element.y = textBoxY + (lastTextBottom - textBoxY);
            element.width = emailTextWidth;
            element.height = lastTextBottom - textBoxY;
            designInfoHashMap.put("Email_Page1", element);
        }
        // A 15-px gap before the address, matching the estimate.
        textBoxY = lastTextBottom + spacing * 5;
    }
    textBoxX = spacing * 5;
    // The address box runs from x 15 with width 30 + 108 = 138. The address is drawn without an
    // icon, in palette[3].
    textBoxWidth = (spacing * 10) + (width * 32 / 100);

    if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
        lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[3], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 2);

        if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
            int addressTextWidth = measureTextWidth(cardData.address, lineHeight, Paint.Align.LEFT, baseTextSize - 3, regularTypeface, textBoxWidth);
            CardElement element = new CardElement();
            element.link = cardData.addressLink;
            element.page = activePage;
            element.x = textBoxX;
            element.y = textBoxY + (lastTextBottom - textBoxY);
            element.width = addressTextWidth;
            element.height = lastTextBottom - textBoxY;
            designInfoHashMap.put("Address_Page1", element);
        }
    }

    // Back page switch, same rule as in the first design: activePage advances by one unless a
    // callout overflow already moved it.
    if (pageOneStay == activePage) {
        activePage += 1;
    }

    // Back stack: the company name is measured 17 px bold in a 156-wide box. The box is then
    // narrowed by 18 to 138 before the tagline is measured at 12 px.
    textBoxWidth = 156;
    textHeight = 0;

    if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
        textHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[0], Paint.Align.CENTER, baseTextSize + 5, boldTypeface, 2);
    }
    textBoxWidth -= spacing * 6;

    if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
        int companyHeight = textHeight;
        int tagLineHeight = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[2], Paint.Align.CENTER, baseTextSize, regularTypeface, 2);
        textHeight = TemplateHelpers.addSpacedHeight(spacing, 3, tagLineHeight, companyHeight);
    }

    // Centres the logo: 104 - 9 - (6 + textHeight) / 2. With no company name or tagline,
    // textHeight stays 0 and the logo centre is 104 - 9 - 3 = 92. A combined height of 40 gives
    // 104 - 9 - 23 = 72.
    textBoxY = profileCenterY - spacing * 3 - (spacing * 2 + textHeight) / 2;

    // Logo centre x is 170, the card's middle, with radius 3 * 6 = 18. No circle is added behind
    // it here.
    int logoCenterX = 170;
    int logoRadius = spacing * 6;
    Bitmap logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
    BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
    logoDrawable.setBounds(logoCenterX - logoRadius, textBoxY - logoRadius, logoCenterX + logoRadius, textBoxY + logoRadius);
    addBitmap(logoDrawable);

    if ((cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
        CardElement element = new CardElement();
        element.link = cardData.logoPhotoPathLink;
        element.page = activePage;
        element.x = logoCenterX - logoRadius;
        element.y = textBoxY + logoRadius;
        element.height = element.width = logoRadius * 2;
        designInfoHashMap.put("Logo_Page2", element);
    }

    // The company box runs from x 68 to 272, whose middle is 170, the logo's x.
    textBoxWidth = 204;
    textBoxX = 68;
    // The company's top is 27 px below the logo centre, 9 px under the logo's bottom edge.
    textBoxY = textBoxY + logoRadius + spacing * 3;

    if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
        // The company name is upper-cased, 17 px bold, palette[1], centred.
        lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, baseTextSize + 5, boldTypeface, 2);

        if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
            int companyTextWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, baseTextSize + 5, boldTypeface, textBoxWidth);
            CardElement element = new CardElement();
            element.link = cardData.companyNameLink;
            element.page = activePage;
            element.x = textBoxX + (textBoxWidth / 2) - (companyTextWidth / 2);
            element.y = textBoxY + (lastTextBottom - textBoxY);
            element.width = companyTextWidth;
            element.height = lastTextBottom - textBoxY;
            designInfoHashMap.put("Company_Page2", element);
        }
    }
    // The tagline box is 12 narrower: x 170 - 192 / 2 = 74 and width 192, still centred on 170.
    textBoxX = (int) ((170 - ((textBoxWidth - (spacing * 4)) / 2)));
    textBoxWidth = textBoxWidth - (spacing * 4);

    if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
        // The tagline starts 1 px (3 / 3) below lastTextBottom.
        textBoxY = lastTextBottom + spacing / 3;
        lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, baseTextSize, regularTypeface, 2);

        if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
            int tagTextWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, baseTextSize, regularTypeface, textBoxWidth);
            CardElement element = new CardElement();
            element.link = cardData.tagLineLink;
            element.page = activePage;
            element.x = textBoxX + (textBoxWidth / 2) - (tagTextWidth / 2);
            element.y = textBoxY + (lastTextBottom - textBoxY);
            element.width = tagTextWidth;
            element.height = lastTextBottom - textBoxY;
            designInfoHashMap.put("Tag_Page2", element);
        }
    }
    export("Horizontal", designInfoHashMap);
    elapsedMs = System.currentTimeMillis() - startTimeMs;
    TemplateHelpers.logElapsed(new StringBuilder(), elapsedMs, "", "Template________Details");
}


    /**
     * Runs the layout for templateIndex. The first two designs call their own methods, and the
     * third design's layout is written inline in the default branch. That layout puts a round
     * photo, the name and the bracketed designation on the right of the front, and icon rows for
     * email, phone, website and address on its left. On the back it puts a square logo over the
     * company name. A CardElement is recorded for each non-empty link.
     */
    public final void layoutCard(Context context) {
        switch (templateIndex) {
            case 0:
                layoutDefaultCard(context);
                return;
            case 1:
                layoutSecondCard(context);
                return;
            default:
                startTimeMs = System.currentTimeMillis();
                int pageOneStay = activePage;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                int tenthHeight = (height * 10) / 100;
                textBoxX = (width * 80) / 100;
                textBoxWidth = (width * 36) / 100;
                // textHeight doubles as the photo radius 27. The palette[3] disc under the photo
                // has radius 27 + 3 = 30, leaving a 3-px ring around the photo, centred at (272,
                // 68).
                textHeight = 27;
                int profileRingRadius = 27 + spacing;
                addCircle(272, 68, profileRingRadius, palette[3], Paint.Style.FILL, 0);
                Bitmap profileBitmap = cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
                BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
                int profileRadius = textHeight;
                profileDrawable.setBounds(272 - profileRadius, 68 - profileRadius, profileRadius + 272, profileRadius + 68);
                addBitmap(profileDrawable);
                // The link covers the 54-px photo square: x 245, bottom y 95.
                if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                    CardElement cardElement = new CardElement();
                    cardElement.link = cardData.profilePhotoPathLink;
                    cardElement.page = activePage;
                    int badgeRadius = textHeight;
                    cardElement.x = 272 - badgeRadius;
                    cardElement.y = badgeRadius + 68;
                    cardElement.height = cardElement.width = badgeRadius * 2;
                    linkedHashMap.put("Profile_page1", cardElement);
                }
                // Name box x 340 * 62 / 100 = 210, width 122, so centred text lands on 271, one
                // pixel left of the fixed 272 used for the link areas.
                textBoxX = (width * 62) / 100;
                textBoxWidth = (width * 36) / 100;
                // The name's top is at 208 * 48 / 100 = 99, below the photo, whose bottom is at 68
                // + 27 = 95.
                textBoxY = (height * 48) / 100;
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[0], Paint.Align.CENTER, baseTextSize, boldTypeface, 2);
                    if (!(cardData.fullNameLink == null || cardData.fullNameLink.equalsIgnoreCase(""))) {
                        int nameTextWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[1], Paint.Align.CENTER, baseTextSize, boldTypeface, textBoxWidth);
                        CardElement nameElement = new CardElement();
                        nameElement.link = cardData.fullNameLink;
                        nameElement.page = activePage;
                        nameElement.x = 272 - (nameTextWidth / 2);
                        nameElement.y = textBoxY + (lastTextBottom - textBoxY);
                        nameElement.width = nameTextWidth;
                        nameElement.height = lastTextBottom - textBoxY;
                        linkedHashMap.put("Name_Page", nameElement);
                    }
                    // A 3-px gap before the designation.
                    textBoxY = lastTextBottom + spacing;
                }
                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    // The designation is wrapped in square brackets with inner spaces,
                    // upper-cased, 8 px bold. The link width is measured on the same bracketed
                    // string, so the area includes the brackets.
                    lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, "[ " + cardData.designation.toUpperCase() + " ]", palette[0], Paint.Align.CENTER, baseTextSize - 4, boldTypeface, 2);
                    if (!(cardData.designationLink == null || cardData.designationLink.equalsIgnoreCase(""))) {
                        int designationTextWidth = measureTextWidth("[ " + cardData.designation.toUpperCase() + " ]", palette[0], Paint.Align.CENTER, baseTextSize - 4, boldTypeface, textBoxWidth);
                        CardElement designationElement = new CardElement();
                        designationElement.link = cardData.designationLink;
                        designationElement.page = activePage;
                        designationElement.x = 272 - (designationTextWidth / 2);
                        designationElement.y = textBoxY + (lastTextBottom - textBoxY);
                        designationElement.width = designationTextWidth;
                        designationElement.height = lastTextBottom - textBoxY;
                        linkedHashMap.put("Designation_Page", designationElement);
                    }
                }
                // Contact rows use icons at x 17 and text at x 27 in a 122-wide box, starting at y
                // 104. Rows are 15 apart; the address row is 27 below the row before it.
                textBoxX = 27;
                textBoxWidth = 122;
                textBoxY = 104;
                // Cleared before the rows. Each row that is present overwrites it with its own
                // measured height before using it.
                lineHeight = 0;
                // With every field present, the four rows use y 104, 119, 134 and 161. Without an
                // email, the first row shown is the phone at 119: each gap is added only when its
                // row is drawn, and the email row, being first, has none.
                if (!(cardData.email == null || cardData.email.equalsIgnoreCase(""))) {
                    lineHeight = measureTextHeight(textBoxWidth, cardData.email.toUpperCase(), palette[4], Paint.Align.LEFT, baseTextSize - 6, boldTypeface, 2);
                    // The icon is drawn at textBoxY + 3. The text top is raised by half its height,
                    // so text and icon share a centre line.
                    addDrawable(17, textBoxY + spacing, spacing * 2, R.drawable.new_email, palette[3], Paint.Style.STROKE);
                    // Row text is upper-cased, 6 px bold, in palette[3].
                    lastTextBottom = addText(textBoxX, (textBoxY - (lineHeight / 2)) + spacing, textBoxWidth, cardData.email.toUpperCase(), palette[3], Paint.Align.LEFT, baseTextSize - 6, boldTypeface, 2);
                    if (!(cardData.emailLink == null || cardData.emailLink.equalsIgnoreCase(""))) {
                        int emailTextWidth = measureTextWidth(cardData.email.toUpperCase(), palette[3], Paint.Align.LEFT, baseTextSize - 6, boldTypeface, textBoxWidth);
                        CardElement emailElement = new CardElement();
                        emailElement.link = cardData.emailLink;
                        emailElement.page = activePage;
                        emailElement.x = textBoxX;
                        // Recomputes the text top passed to addText, so the link height runs from
                        // that top to lastTextBottom.
                        int textTop = (textBoxY - (lineHeight / 2)) + spacing;
                        emailElement.y = textTop + (lastTextBottom - textTop);
                        emailElement.width = emailTextWidth;
                        emailElement.height = lastTextBottom - textTop;
                        linkedHashMap.put("Email_Page1", emailElement);
                    }
                }
                if (!(cardData.contactNumber == null || cardData.contactNumber.equalsIgnoreCase(""))) {
                    textBoxY += spacing * 5;
                    lineHeight = measureTextHeight(textBoxWidth, cardData.contactNumber.toUpperCase(), palette[4], Paint.Align.LEFT, baseTextSize - 6, boldTypeface, 2);
                    addDrawable(17, textBoxY + spacing, spacing * 2, R.drawable.new_phone, palette[3], Paint.Style.STROKE);
                    lastTextBottom = addText(textBoxX, (textBoxY - (lineHeight / 2)) + spacing, textBoxWidth, cardData.contactNumber.toUpperCase(), palette[3], Paint.Align.LEFT, baseTextSize - 6, boldTypeface, 2);
                    if (!(cardData.contactNumberLink == null || cardData.contactNumberLink.equalsIgnoreCase(""))) {
                        int contactTextWidth = measureTextWidth(cardData.contactNumber.toUpperCase(), palette[3], Paint.Align.LEFT, baseTextSize - 6, boldTypeface, textBoxWidth);
                        CardElement contactElement = new CardElement();
                        contactElement.link = cardData.contactNumberLink;
                        contactElement.page = activePage;
                        contactElement.x = textBoxX;
                        int textTop = (textBoxY - (lineHeight / 2)) + spacing;
                        contactElement.y = textTop + (lastTextBottom - textTop);
                        contactElement.width = contactTextWidth;
                        contactElement.height = lastTextBottom - textTop;
                        linkedHashMap.put("Contact_Page1", contactElement);
                    }
                }
                if (!(cardData.website == null || cardData.website.equalsIgnoreCase(""))) {
                    textBoxY += spacing * 5;
                    lineHeight = measureTextHeight(textBoxWidth, cardData.website.toUpperCase(), palette[4], Paint.Align.LEFT, baseTextSize - 6, boldTypeface, 2);
                    addDrawable(17, textBoxY + spacing, spacing * 2, R.drawable.new_website, palette[3], Paint.Style.STROKE);
                    // Only the website is upper-cased with Locale.ROOT, so its casing does not
                    // depend on the device locale; the other rows use the default locale. The link
                    // width is measured on the same Locale.ROOT string.
                    lastTextBottom = addText(textBoxX, (textBoxY - (lineHeight / 2)) + spacing, textBoxWidth, cardData.website.toUpperCase(Locale.ROOT), palette[3], Paint.Align.LEFT, baseTextSize - 6, boldTypeface, 2);
                    if (!(cardData.websiteLink == null || cardData.websiteLink.equalsIgnoreCase(""))) {
                        int websiteTextWidth = measureTextWidth(cardData.website.toUpperCase(Locale.ROOT), palette[3], Paint.Align.LEFT, baseTextSize - 6, boldTypeface, textBoxWidth);
                        CardElement websiteElement = new CardElement();
                        websiteElement.link = cardData.websiteLink;
                        websiteElement.page = activePage;
                        websiteElement.x = textBoxX;
                        int textTop = (textBoxY - (lineHeight / 2)) + spacing;
                        websiteElement.y = textTop + (lastTextBottom - textTop);
                        websiteElement.width = websiteTextWidth;
                        websiteElement.height = lastTextBottom - textTop;
                        linkedHashMap.put("Website_Page1", websiteElement);
                    }
                }
                // The address row sits 27 (spacing * 9) below the previous row.
                if (!(cardData.address == null || cardData.address.equalsIgnoreCase(""))) {
                        textBoxY += spacing * 9;
                        // The address uses final argument 3 for both measuring and drawing, while
                        // the other rows use 2.
                        lineHeight = measureTextHeight(textBoxWidth, cardData.address.toUpperCase(), palette[4], Paint.Align.LEFT, baseTextSize - 6, boldTypeface, 3);
                        addDrawable(17, textBoxY + spacing, spacing * 2, R.drawable.new_location, palette[3], Paint.Style.STROKE);
                        lastTextBottom = addText(textBoxX, (textBoxY - (lineHeight / 2)) + spacing, textBoxWidth, cardData.address.toUpperCase(), palette[3], Paint.Align.LEFT, baseTextSize - 6, boldTypeface, 3);
                        if (!(cardData.addressLink == null || cardData.addressLink.equalsIgnoreCase(""))) {
                            int addressTextWidth = measureTextWidth(cardData.address.toUpperCase(), palette[3], Paint.Align.LEFT, baseTextSize - 6, boldTypeface, textBoxWidth);
                            CardElement addressElement = new CardElement();
                            addressElement.link = cardData.addressLink;
                            addressElement.page = activePage;
                            addressElement.x = textBoxX;
                            int textTop = (textBoxY - (lineHeight / 2)) + spacing;
                            addressElement.y = textTop + (lastTextBottom - textTop);
                            addressElement.width = addressTextWidth;
                            addressElement.height = lastTextBottom - textTop;
                            linkedHashMap.put("Address_Page1", addressElement);
                        }
                }
                // Back page switch: activePage advances by one unless it has already moved since
                // this layout began.
                if (pageOneStay == activePage) {
                    activePage += 1;
                }
                // Back logo: half size 208 * 14 / 100 = 29, giving a 58-px square centred on (170,
                // 208 * 4 / 10 = 83).
                int logoHalfSize = (height * 14) / 100;
                textBoxY = (height * 4) / 10;
                textBoxX = (width * 50) / 100;
                // A filled square with the same bounds as the logo, added before the logo.
                addRect(textBoxX - logoHalfSize, textBoxY - logoHalfSize, textBoxX + logoHalfSize, textBoxY + logoHalfSize, blockHeight, Paint.Style.FILL, 0);
                // Cropped with cropRect, so the back logo is square while the front photo is oval.
                Bitmap logoBitmap = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                logoDrawable.setBounds(textBoxX - logoHalfSize, textBoxY - logoHalfSize, textBoxX + logoHalfSize, textBoxY + logoHalfSize);
                addBitmap(logoDrawable);
                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = cardData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    logoElement.x = textBoxX - logoHalfSize;
                    logoElement.y = textBoxY + logoHalfSize;
                    logoElement.height = logoElement.width = logoHalfSize * 2;
                    linkedHashMap.put("Logo_Page2", logoElement);
                }
                // The company box runs from x 68 to 272, centred on 170. Its top is at 208 * 55 /
                // 100 = 114, with text 18 px bold.
                textBoxX = (width * 20) / 100;
                textBoxWidth = (width * 60) / 100;
                textBoxY = (height * 55) / 100;
                if (!(cardData.companyName == null || cardData.companyName.equalsIgnoreCase(""))) {
                    lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[0], Paint.Align.CENTER, baseTextSize + 6, boldTypeface, 2);
                    if (!(cardData.companyNameLink == null || cardData.companyNameLink.equalsIgnoreCase(""))) {
                        int companyTextWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[0], Paint.Align.CENTER, baseTextSize + 6, boldTypeface, textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        // The link is centred on the fixed x 170.
                        companyElement.x = 170 - (companyTextWidth / 2);
                        companyElement.y = textBoxY + (lastTextBottom - textBoxY);
                        companyElement.width = companyTextWidth;
                        companyElement.height = lastTextBottom - textBoxY;
                        linkedHashMap.put("CompanyName_Page2", companyElement);
                    }
                    textBoxY = (int) (((float) lastTextBottom) + (((float) spacing) * 1.5f));
                }
                export("Horizontal", linkedHashMap);
                elapsedMs = System.currentTimeMillis() - startTimeMs;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedMs, "", "Template________Details");
                return;
        }
    }


    /**
     * Paints background art straight onto canvas with the shared paint and path. The first design
     * draws nothing here. The second fills the card and tiles a wave pattern, the same for any
     * pageNo. The third draws its front art for page 1 and its back art for page 2, and nothing
     * for other page numbers. Each branch logs its elapsed time.
     */
    @Override
    public final void drawPage(int pageNo) {
        // Starts at 1 so the first wave row is unshifted and every even row is shifted.
        int rowIndex = 1;
        switch (templateIndex) {
            case 0:
                // No drawing for the first design: only the paint style is set and the time
                // logged.
                startTimeMs = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                elapsedMs = System.currentTimeMillis() - startTimeMs;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedMs, "", "Template________Background");
                return;
            case 1:
                startTimeMs = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                paint.setStyle(Paint.Style.FILL);
                // Fills the whole card in palette[0] before the waves, using literal sizes rather
                // than width and height.
                paint.setColor(palette[0]);
                canvas.drawRect(0.0f, 0.0f, 340.0f, 208.0f, this.paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2.0f);
                // Waves are 2-px strokes in palette[5].
                paint.setColor(palette[5]);
                int unit = this.spacing;
                // rowStep is 15 (spacing * 5). It is the row pitch, the height of each arc box and
                // the base for the dash offsets.
                int rowStep = unit * 5;
                int rowY = 0;
                // Rows of wave arcs; every second row is shifted left by half a wave
                while (rowY <= rowStep + 208) {
                    int waveX = 0;
                    while (true) {
                        int shift = unit * 10;
                        // Waves start every 60 px (period), at x 0 through 360, seven per row. The
                        // loop stops once waveX exceeds 340 + 30 = 370.
                        if (waveX > shift + 340) {
                            break;
                        }
                        int startX;
                        // Even rows start 30 px (shift) to the left, at -30, so their upward arcs
                        // fall where the neighbouring rows have their downward ones.
                        if (rowIndex % 2 == 0) {
                            startX = waveX - shift;
                        } else {
                            startX = waveX;
                        }
                        this.path.reset();
                        float startXF = startX;
                        float rowYF = rowY;
                        this.path.moveTo(startXF, rowYF);
                        RectF arcRect = (RectF) this.sharedRect;
                        float stepF = rowStep;
                        float halfStep = stepF / 2.0f;
                        float arcTop = rowYF - halfStep;
                        float arcBottom = rowYF + halfStep;
                        // The first arc box runs from startX + 15 to startX + 30 and is 15 tall
                        // around rowY. Android measures angles clockwise from the positive x axis,
                        // so starting at 180 and sweeping +180 draws the upper half. arcTo with
                        // forceMoveTo false first adds a straight line from (startX, rowY) to the
                        // arc's start.
                        arcRect.set(startX + rowStep, arcTop, shift + startX, arcBottom);
                        this.path.arcTo((RectF) this.sharedRect, 180.0f, 180.0f, false);
                        arcRect = (RectF) this.sharedRect;
                        int period = unit * 20;
                        // The second box runs from startX + 45 to startX + 60. Sweeping -180 from
                        // 180 draws its lower half, joined to the first arc by a line from startX
                        // + 30 to startX + 45. Each wave ends at startX + 60, where the next
                        // begins.
                        arcRect.set(unit * 15 + startX, arcTop, startX + period, arcBottom);
                        this.path.arcTo((RectF) this.sharedRect, 180.0f, -180.0f, false);
                        this.canvas.drawPath(this.path, this.paint);
                        // A short dash from startX + 19.5 to startX + 25.5 (1.3 and 1.7 × 15) at
                        // rowY + 7.5, the bottom of the arc boxes, under the upward arc.
                        this.canvas.drawLine(1.3f * stepF + startXF, arcBottom, stepF * 1.7f + startXF, arcBottom, this.paint);
                        waveX += period;
                    }
                    rowY += rowStep;
                    rowIndex++;
                }
                elapsedMs = System.currentTimeMillis() - startTimeMs;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedMs, "", "Template________Background");
                return;
            default:
                startTimeMs = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                if (pageNo == 1) {
                    // reset clears any shader, stroke width or style left from earlier drawing, so
                    // anti-aliasing has to be turned on again after it.
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    // Base halves: palette[0] left of x 170, palette[4] right of it.
                    canvas.drawRect(0, 0, (float) this.width / 2, (float) this.height, this.paint);
                    paint.setColor(palette[4]);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect((float) this.width / 2, 0, (float) this.width, (float) this.height, this.paint);
                    paint.setColor(palette[4]);
                    // Rounded rectangles with corner radius 15 swap the halves: palette[4] over x
                    // 0 to 204, then palette[0] over 170 to 340. Each leaves its rounded corners
                    // uncovered, so the colour beneath shows there.
                    canvas.drawRoundRect(0, 0, (float) this.width * 0.6f, (float) this.height, (float) this.spacing * 5, (float) this.spacing * 5, this.paint);
                    paint.setColor(palette[0]);
                    canvas.drawRoundRect((float) this.width / 2, 0, (float) this.width, (float) this.height, (float) this.spacing * 5, (float) this.spacing * 5, this.paint);
                    paint.setColor(palette[1]);
                    // A wide palette[1] band across the card, from y 208 * 0.08 = 16.64 to 208 *
                    // 0.88 = 183.04.
                    canvas.drawRect(0.0f, ((float) this.height) * 0.08f, (float) this.width, ((float) this.height) * 0.88f, this.paint);
                    paint.setColor(palette[3]);
                    paint.setStyle(Paint.Style.FILL);
                    // Hexagon grid in palette[3]. Columns fall every 6 px from x 0, and rows every
                    // 6 px from y 20 while y is at most 170.56. Odd rows are shifted 3 px right.
                    for (int hexX = 0; hexX < this.width; hexX += this.spacing * 2) {
                        int hexY = this.height / 10;
                        int hexRow = 0;
                        while (true) {
                            float hexYF = hexY;
                            if (!(hexYF <= this.height * 0.82f)) {
                                break;
                            }
                            if (hexRow % 2 == 0) {
                                drawHexagon(hexX, hexYF, this.spacing, this.path);
                            } else {
                                drawHexagon(hexX + this.spacing, hexYF, this.spacing, this.path);
                            }
                            hexY += this.spacing * 2;
                            hexRow++;
                        }
                    }
                    // Top shape in palette[2]: from (238, 0) along the top to (34, 0), curving
                    // down to (0, 31.2), then down to (0, 83.2). It returns along a stepped edge
                    // through (119, 83.2), (153, 52) and (187, 52).
                    paint.setColor(palette[2]);
                    this.path.reset();
                    this.path.moveTo(((float) this.width) * 0.7f, 0.0f);
                    this.path.lineTo(((float) this.width) * 0.1f, 0.0f);
                    this.path.quadTo(((float) this.width) * 0.05f, ((float) this.height) * 0.05f, 0.0f, ((float) this.height) * 0.15f);
                    this.path.lineTo(0.0f, ((float) this.height) * 0.4f);
                    this.path.lineTo(((float) this.width) * 0.35f, ((float) this.height) * 0.4f);
                    this.path.lineTo(((float) this.width) * 0.45f, ((float) this.height) * 0.25f);
                    this.path.lineTo(((float) this.width) * 0.55f, ((float) this.height) * 0.25f);
                    this.path.lineTo(((float) this.width) * 0.7f, 0.0f);
                    this.path.close();
                    canvas.drawPath(this.path, this.paint);
                    // A palette[0] strip about 2 px tall (0.40 to 0.41 of the height). It follows
                    // the stepped lower edge of that shape and rises to about x 200 at y 41.6.
                    paint.setColor(palette[0]);
                    this.path.reset();
                    this.path.moveTo(0.0f, ((float) this.height) * 0.4f);
                    this.path.lineTo(((float) this.width) * 0.35f, ((float) this.height) * 0.4f);
                    this.path.lineTo(((float) this.width) * 0.45f, ((float) this.height) * 0.25f);
                    this.path.lineTo(((float) this.width) * 0.55f, ((float) this.height) * 0.25f);
                    this.path.lineTo(((float) this.width) * 0.585f, ((float) this.height) * 0.2f);
                    this.path.lineTo(((float) this.width) * 0.595f, ((float) this.height) * 0.2f);
                    this.path.lineTo(((float) this.width) * 0.555f, ((float) this.height) * 0.26f);
                    this.path.lineTo(((float) this.width) * 0.455f, ((float) this.height) * 0.26f);
                    this.path.lineTo(((float) this.width) * 0.355f, ((float) this.height) * 0.41f);
                    this.path.lineTo(0.0f, ((float) this.height) * 0.41f);
                    this.path.close();
                    canvas.drawPath(this.path, this.paint);
                    // From here the paint carries the gradient, which replaces the paint colour
                    // for the next two shapes, the middle band and the top-right piece, until the
                    // reset below.
                    paint.setShader((LinearGradient) this.sharedRect);
                    this.path.reset();
                    // Middle band: from (0, 98.8) right to x 153, slanting down to (221, 161.2)
                    // and on to the right edge. It comes back along y 166.4 and 187.2 to a curve
                    // up to (0, 161.2).
                    this.path.moveTo(0.0f, ((float) this.height) * 0.475f);
                    this.path.lineTo(((float) this.width) * 0.45f, ((float) this.height) * 0.475f);
                    this.path.lineTo(((float) this.width) * 0.65f, ((float) this.height) * 0.775f);
                    this.path.lineTo((float) this.width, ((float) this.height) * 0.775f);
                    this.path.lineTo((float) this.width, ((float) this.height) * 0.8f);
                    this.path.lineTo(((float) this.width) / 2.0f, ((float) this.height) * 0.8f);
                    this.path.lineTo(((float) this.width) * 0.45f, ((float) this.height) * 0.9f);
                    this.path.lineTo(((float) this.width) * 0.05f, ((float) this.height) * 0.9f);
                    this.path.quadTo(((float) this.width) * 0.025f,  ((float) this.height) * 0.845f, 0.0f, ((float) this.height) * 0.775f);
                    this.path.close();
                    canvas.drawPath(this.path, this.paint);
                    this.path.reset();
                    // Top-right piece: from (238, 0) to (289, 0), curving down to (340, 31.2),
                    // then back along y 31.2 to x 207.4.
                    this.path.moveTo(((float) this.width) * 0.7f, 0.0f);
                    this.path.lineTo(((float) this.width) * 0.85f, 0.0f);
                    this.path.quadTo(((float) this.width) * 0.95f,  ((float) this.height) * 0.05f, (float) this.width,  ((float) this.height) * 0.15f);
                    this.path.lineTo((float) this.width, ((float) this.height) * 0.15f);
                    this.path.lineTo(((float) this.width) * 0.61f, ((float) this.height) * 0.15f);
                    this.path.close();
                    canvas.drawPath(this.path, this.paint);
                    // Clears the gradient shader. Without this reset, the palette[2] bottom shape
                    // and everything after it would still be painted with the gradient.
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[2]);
                    this.path.reset();
                    // Bottom shape in palette[2], from the band's lower edge at y 166.4 down to
                    // the card bottom, with curved lower corners.
                    this.path.moveTo(((float) this.width) / 2.0f, ((float) this.height) * 0.8f);
                    this.path.lineTo(((float) this.width) * 0.45f, ((float) this.height) * 0.9f);
                    this.path.lineTo(((float) this.width) * 0.05f, ((float) this.height) * 0.9f);
                    this.path.quadTo(((float) this.width) * 0.1f,  ((float) this.height) * 0.975f, ((float) this.width) * 0.15f, (float) this.height);
                    this.path.lineTo(((float) this.width) * 0.85f, (float) this.height);
                    this.path.quadTo(((float) this.width) * 0.975f,  ((float) this.height) * 0.975f, (float) this.width,  ((float) this.height) * 0.8f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    paint.setColor(palette[3]);
                    // Four palette[3] squares, 15 px on a side, one in each corner, inset by 2 %
                    // of width and height (6.8 and 4.16 px).
                    this.canvas.drawRect(((float) this.width) * 0.02f,  ((float) this.height) * 0.02f, (((float) this.width) * 0.02f)
                            + (float) (this.spacing * 5),  (((float) this.height) * 0.02f) + (float) (this.spacing * 5), this.paint);
                    this.canvas.drawRect(((float) this.width) * 0.02f, (((float) this.height) * 0.98f)
                                    - (float) (this.spacing * 5),
                            (((float) this.width) * 0.02f) + (float) (this.spacing * 5), ((float) this.height) * 0.98f, this.paint);
                    this.canvas.drawRect(((float) this.width) * 0.98f - (float) (this.spacing * 5),  ((float) this.height) * 0.02f,
                            ((float) this.width) * 0.98f,  (((float) this.height) * 0.02f) + (float) (this.spacing * 5), this.paint);
                    this.canvas.drawRect(((float) this.width) * 0.98f - (float) (this.spacing * 5), ((float) this.height) * 0.98f
                                    - (float) (this.spacing * 5),
                            ((float) this.width) * 0.98f,  ((float) this.height) * 0.98f, this.paint);
                    // Three palette[0] slanted stripes, 6 px wide, from y 169.52 to 187.2, each
                    // leaning left by 13.6 px. Their top-left corners are at x 183.6, 197.2 and
                    // 210.8.
                    paint.setColor(palette[0]);
                    this.path.reset();
                    this.path.moveTo(((float) this.width) * 0.54f, ((float) this.height) * 0.815f);
                    this.path.lineTo((((float) this.width) * 0.54f) + (float) (this.spacing * 2),  ((float) this.height) * 0.815f);
                    this.path.lineTo((((float) this.width) * 0.5f) + (float) (this.spacing * 2),  ((float) this.height) * 0.9f);
                    this.path.lineTo(((float) this.width) * 0.5f,  ((float) this.height) * 0.9f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.path.reset();
                    this.path.moveTo(((float) this.width) * 0.58f, ((float) this.height) * 0.815f);
                    this.path.lineTo((((float) this.width) * 0.58f) + (float) (this.spacing * 2),  ((float) this.height) * 0.815f);
                    this.path.lineTo((((float) this.width) * 0.54f) + (float) (this.spacing * 2),  ((float) this.height) * 0.9f);
                    this.path.lineTo(((float) this.width) * 0.54f,  ((float) this.height) * 0.9f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.path.reset();
                    this.path.moveTo(((float) this.width) * 0.62f, ((float) this.height) * 0.815f);
                    this.path.lineTo((((float) this.width) * 0.62f) + (float) (this.spacing * 2),  ((float) this.height) * 0.815f);
                    this.path.lineTo((((float) this.width) * 0.58f) + (float) (this.spacing * 2),  ((float) this.height) * 0.9f);
                    this.path.lineTo(((float) this.width) * 0.58f,  ((float) this.height) * 0.9f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                }
                if (pageNo == 2) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    // Back: palette[0] fill, then a palette[1] panel inset 1.5 % at the sides and
                    // 8 % at top and bottom (x 5.1 to 334.9, y 16.64 to 191.36).
                    canvas.drawRect(0, 0, (float) this.width, (float) this.height, this.paint);
                    paint.setColor(palette[1]);
                    this.canvas.drawRect(((float) this.width) * 0.015f,  ((float) this.height) * 0.08f, ((float) this.width) * 0.985f,
                            ((float) this.height) * 0.92f, this.paint);
                    paint.setColor(palette[3]);
                    paint.setStyle(Paint.Style.FILL);
                    // Back hexagon grid starting at x 340 / 40 = 8 while x < 331.5, with rows from
                    // y 20 while y ≤ 191.36. Both steps are 6 px, and odd rows are shifted 3 px
                    // right.
                    int hexX = this.width / 40;
                    while (true) {
                        float hexXF = hexX;
                        if (!(hexXF < this.width * 0.975f)) {
                            break;
                        }
                        int hexY = this.height / 10;
                        int hexRow = 0;
                        while (true) {
                            float hexYF = hexY;
                            if (!(hexYF <= this.height * 0.92f)) {
                                break;
                            }
                            if (hexRow % 2 == 0) {
                                drawHexagon(hexXF, hexYF, this.spacing, this.path);
                            } else {
                                drawHexagon(hexX + this.spacing, hexYF, this.spacing, this.path);
                            }
                            hexY += this.spacing * 2;
                            hexRow++;
                        }
                        hexX += this.spacing * 2;
                    }
                    paint.setColor(palette[2]);
                    // Border: the card-sized rounded rectangle with corner radius 12, stroked in
                    // palette[2] with the stroke width left by the reset. It is drawn before the
                    // inner outline is added to the same path.
                    paint.setStyle(Paint.Style.STROKE);
                    this.path.reset();
                    this.path.addRoundRect(0.0f, 0.0f, (float) this.width, (float) this.height, (float) this.spacing * 4, (float) this.spacing * 4, Path.Direction.CW);
                    this.canvas.drawPath(this.path, this.paint);
                    // The inner outline is added to the same path without a reset, so the fill
                    // below covers both contours. With EVEN_ODD, points inside one outline are
                    // filled and points inside both are left unpainted.
                    this.path.moveTo(((float) this.width) * 0.25f,  ((float) this.height) * 0.025f);
                    this.path.lineTo(((float) this.width) * 0.01f, ((float) this.height) / 2.0f);
                    TemplateHelpers.lineToAbove((float) this.height, 0.025f, (float) this.height, this.path, ((float) this.width) * 0.25f);
                    TemplateHelpers.lineToAbove((float) this.height, 0.025f, (float) this.height, this.path, ((float) this.width) * 0.75f);
                    this.path.lineTo((float) this.width - (((float) this.width) * 0.01f), ((float) this.height) / 2.0f);
                    this.path.lineTo(((float) this.width) * 0.75f,  ((float) this.height) * 0.025f);
                    this.path.close();
                    this.path.setFillType(Path.FillType.EVEN_ODD);
                    paint.setStyle(Paint.Style.FILL);
                    this.canvas.drawPath(this.path, this.paint);
                    paint.setColor(palette[0]);
                    this.path.reset();
                    // Thin palette[0] chevrons, 1 % of the width wide. The left one points to
                    // (3.4, 104) from x 85 at the top and bottom edges, and the right one mirrors
                    // it, pointing to (336.6, 104) from x 255.
                    this.path.moveTo(((float) this.width) * 0.25f, 0.0f);
                    this.path.lineTo(((float) this.width) * 0.01f, ((float) this.height) / 2.0f);
                    this.path.lineTo(((float) this.width) * 0.25f, (float) this.height);
                    this.path.lineTo(((float) this.width) * 0.26f, (float) this.height);
                    this.path.lineTo(((float) this.width) * 0.02f, ((float) this.height) / 2.0f);
                    this.path.lineTo(((float) this.width) * 0.26f, 0.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.path.reset();
                    this.path.moveTo(((float) this.width) * 0.75f, 0.0f);
                    this.path.lineTo(((float) this.width) * 0.99f, ((float) this.height) / 2.0f);
                    this.path.lineTo(((float) this.width) * 0.75f, (float) this.height);
                    this.path.lineTo(((float) this.width) * 0.74f, (float) this.height);
                    this.path.lineTo(((float) this.width) * 0.98f, ((float) this.height) / 2.0f);
                    this.path.lineTo(((float) this.width) * 0.74f, 0.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    paint.setColor(palette[3]);
                    // Four corner squares in palette[3], placed and sized as on the front.
                    this.canvas.drawRect(((float) this.width) * 0.02f, ((float) this.height) * 0.02f, (((float) this.width) * 0.02f)
                                    + (float) (this.spacing * 5),
                            (((float) this.height) * 0.02f) + (float) (this.spacing * 5), this.paint);
                    this.canvas.drawRect(((float) this.width) * 0.02f, (((float) this.height) * 0.98f)
                                    - (float) (this.spacing * 5),
                            (((float) this.width) * 0.02f) + (float) (this.spacing * 5), ((float) this.height) * 0.98f, this.paint);
                    this.canvas.drawRect(((float) this.width) * 0.98f - (float) (this.spacing * 5), ((float) this.height) * 0.02f,
                            ((float) this.width) * 0.98f,  (((float) this.height) * 0.02f) + (float) (this.spacing * 5), this.paint);
                    this.canvas.drawRect(((float) this.width) * 0.98f - (float) (this.spacing * 5), ((float) this.height) * 0.98f
                                    - (float) (this.spacing * 5),
                            ((float) this.width) * 0.98f,  ((float) this.height) * 0.98f, this.paint);
                }
                elapsedMs = System.currentTimeMillis() - startTimeMs;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedMs, "", "Template________Background");
                return;
        }
    }

    /**
     * Resets the given path and builds a closed six-sided outline from vertices at 0, 60, 120
     * degrees and so on. Each vertex is placed by TemplateHelpers.cosineOffset and sineOffset from
     * the radius and centre, and the outline is drawn at once with the current paint. Callers set
     * colour and style first, and anything already in the path is lost.
     */
    public final void drawHexagon(float centerX, float centerY, float radius, Path path) {
        int sides = 6;
        double radians = 6.283185307179586d / ((double) 6);
        path.reset();
        path.moveTo((float) TemplateHelpers.cosineOffset(0.0d, (double) radius, (double) centerX), (float) TemplateHelpers.sineOffset(0.0d, (double) radius, (double) centerY));
        for (int i = 1; i < sides; i++) {
            path.lineTo((float) TemplateHelpers.cosineOffset(radians * ((double) i), (double) radius, (double) centerX), (float) TemplateHelpers.sineOffset(radians * ((double) i), (double) radius, (double) centerY));
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Adds the first design's framed swoosh decoration through addPath: a left panel, a stroked
     * frame with two half-circle ends, a filled right-hand shape and four small slanted bars.
     * Positions are offsets from startX and multiples of unit. Both calls pass 170 and 3, which
     * give the figures noted below. It casts sharedRect to RectF, so it works only when renderCard
     * stored a RectF.
     */
    public final void drawSwooshes(int startX, int unit) {
        Path panelPath = TemplateHelpers.newPath();
        // Left panel in palette[0]: from (259, 0) along the top to the left edge, down to (0,
        // 208), and across to x 164 at the bottom, giving a slanted right side.
        panelPath.moveTo((float) (this.width - (unit * 27)), 0.0f);
        panelPath.lineTo(0.0f, 0.0f);
        panelPath.lineTo(0.0f, (float) this.height);
        int doubleUnit = unit * 2;
        panelPath.lineTo((float) (startX - doubleUnit), (float) this.height);
        panelPath.close();
        addPath(panelPath, palette[0], Paint.Style.FILL, 0.0f, null, null, null);
        float unitF = unit;
        float arcRadius = 2.5f * unitF;
        RectF topArcRect = (RectF) this.sharedRect;
        int topArcOffset = unit * 23;
        float topArcX = startX + topArcOffset;
        float arcY = unitF * 9.5f;
        // Top half-circle: centre (239, 28.5), radius 7.5.
        topArcRect.set(topArcX - arcRadius, arcY - arcRadius, topArcX + arcRadius, arcY + arcRadius);
        Path framePath = new Path();
        framePath.reset();
        // addArc starts a new contour. From 270 sweeping -180 it draws the left half, from (239,
        // 21) to (239, 36), so the next lineTo to (239, 36) adds no length.
        framePath.addArc((RectF) sharedRect, 270.0f, -180.0f);
        int frameInset = unit * 12;
        float frameInsetF = frameInset;
        framePath.lineTo(topArcX, frameInsetF);
        int sideInset = unit * 5;
        // The frame runs right to x 325, down to y 172, and left to (170, 172), the top of the
        // lower half-circle.
        framePath.lineTo((float) (this.width - sideInset), frameInsetF);
        framePath.lineTo((float) (this.width - sideInset), (float) (this.height - frameInset));
        float startXF = startX;
        framePath.lineTo(startXF, (float) (this.height - frameInset));
        RectF bottomArcRect = (RectF) this.sharedRect;
        float bottomArcY = ((float) this.height) - arcY;
        // Lower half-circle: centre (170, 179.5), radius 7.5, also drawn as its left half in a
        // separate contour.
        bottomArcRect.set(startXF - arcRadius, bottomArcY - arcRadius, startXF + arcRadius, bottomArcY + arcRadius);
        // Reusing sharedRect works because addArc takes the rectangle's coordinates at the time of
        // the call, so changing the rectangle afterwards does not move an arc already added.
        framePath.addArc((RectF) sharedRect, 270.0f, -180.0f);
        // The frame is stroked 6 px (2 × unit) in palette[1], with corners rounded by a
        // CornerPathEffect of radius 12.
        addPath(framePath, palette[1], Paint.Style.STROKE, (float) doubleUnit, new CornerPathEffect((float) (unit * 4)), null, null);
        Path cornerPath = TemplateHelpers.newPath();
        int cornerInset = unit * 20;
        // Right-hand shape: from (280, 0) to the top-right corner, down the right edge, left along
        // the bottom to x 186.5, up to (200, 177.1), right to x 329.8, up to y 30.9, left to x
        // 266.5, and back to (280, 0). Repeated points add zero-length segments.
        cornerPath.moveTo((float) (this.width - cornerInset), 0.0f);
        cornerPath.lineTo((float) this.width, 0.0f);
        cornerPath.lineTo((float) this.width, 0.0f);
        cornerPath.lineTo((float) this.width, (float) this.height);
        cornerPath.lineTo((float) this.width, (float) this.height);
        float bottomX = 5.5f * unitF + startXF;
        cornerPath.lineTo(bottomX, (float) this.height);
        cornerPath.lineTo(bottomX, (float) this.height);
        float innerX = unit * 10 + startX;
        float innerInset = 10.3f * unitF;
        cornerPath.lineTo(innerX, ((float) this.height) - innerInset);
        cornerPath.lineTo(innerX, ((float) this.height) - innerInset);
        float rightInset = 3.4f * unitF;
        cornerPath.lineTo(((float) this.width) - rightInset, ((float) this.height) - innerInset);
        cornerPath.lineTo(((float) this.width) - rightInset, innerInset);
        float topInset = 24.5f * unitF;
        cornerPath.lineTo(((float) this.width) - topInset, innerInset);
        cornerPath.lineTo(((float) this.width) - topInset, innerInset);
        cornerPath.lineTo((float) (this.width - cornerInset), 0.0f);
        Paint.Style style = Paint.Style.FILL_AND_STROKE;
        // Filled and stroked 3 px in palette[2]. The path is left open; the fill treats it as
        // closed, and its last point equals its first.
        addPath(cornerPath, palette[2], style, unitF, new CornerPathEffect((float) (unit * 6)), null, null);
        Path topRightBarPath = TemplateHelpers.newPath();
        // The small bars use top y 6.3 × unit = 18.9 and bottom y 7.6 × unit = 22.8, and are
        // stroked 1.62 px (3 × 54 / 100).
        float barTop = unitF * 6.3f;
        // Top-right bar: x 271 to 313 at its top and 269.5 to 311.5 at its bottom, so it leans
        // left.
        topRightBarPath.moveTo((float) (this.width - topArcOffset), barTop);
        topRightBarPath.lineTo((float) (this.width - (unit * 9)), barTop);
        float barBottom = unitF * 7.6f;
        topRightBarPath.lineTo(((float) this.width) - arcY, barBottom);
        topRightBarPath.lineTo(((float) this.width) - 23.5f * unitF, barBottom);
        topRightBarPath.close();
        float barStroke = ((float) (unit * 54)) / 100.0f;
        addPath(topRightBarPath, palette[1], style, barStroke, null, null, null);
        Path topLeftBarPath = new Path();
        topLeftBarPath.reset();
        // Top-left bar: its top runs from x 239, the top half-circle's x, to 249.5.
        topLeftBarPath.moveTo(topArcX, barTop);
        topLeftBarPath.lineTo(26.5f * unitF + startXF, barTop);
        TemplateHelpers.lineToTwice(topLeftBarPath, (float) (unit * 26 + startX), barBottom, topArcX, barBottom);
        addPath(topLeftBarPath, palette[1], style, barStroke, null, null, null);
        Path bottomBarPath = TemplateHelpers.newPath();
        // bottomBarPath and bottomTickPath read this.spacing instead of the unit parameter. Both callers pass
        // spacing, so the two match; a different unit would scale only the other pieces.
        bottomBarPath.moveTo((float) ((this.spacing * 8) + startX), ((float) this.height) - barTop);
        // Bottom bar: x 194 to 236 at y 189.1 and 195.5 to 237.5 at y 185.2.
        bottomBarPath.lineTo((float) ((this.spacing * 22) + startX), ((float) this.height) - barTop);
        bottomBarPath.lineTo(this.spacing * 22.5f + startXF, ((float) this.height) - barBottom);
        bottomBarPath.lineTo(this.spacing * 8.5f + startXF, ((float) this.height) - barBottom);
        bottomBarPath.close();
        addPath(bottomBarPath, palette[1], style, barStroke, null, null, null);
        Path bottomTickPath = TemplateHelpers.newPath();
        float tickTop = 6.35f * unitF;
        // Tick beside the lower half-circle: x 168.5 to 172.4 at y 188.95 and 168.5 to 174.2 at y
        // 185.05.
        bottomTickPath.moveTo(startXF - (((float) this.spacing) / 2.0f), ((float) this.height) - tickTop);
        bottomTickPath.lineTo(((float) (this.spacing * 80)) / 100.0f + startXF, ((float) this.height) - tickTop);
        float tickBottom = unitF * 7.65f;
        bottomTickPath.lineTo((((float) this.spacing) * 1.4f) + startXF, ((float) this.height) - tickBottom);
        bottomTickPath.lineTo(startXF - (((float) this.spacing) / 2.0f), ((float) this.height) - tickBottom);
        bottomTickPath.close();
        addPath(bottomTickPath, palette[1], style, barStroke, null, null, null);
    }

    /**
     * Draws a contact icon for the second design: a palette[1] bar from the card's left edge
     * ending in a right half-circle, then a palette[0] disc, a palette[2] ring and the icon, all
     * centred on (x, y). The bar's horizontal extent is set by the card width, not by x. Any link
     * entry goes into out under key, carrying the page in effect after the overflow check.
     */
    public final void drawCalloutIcon(int x, int y, int sz, int iconId, String key, String value, LinkedHashMap out) {
        int outerSize = sz;
        // With sz 8, the badge bottom is 8 / 4 + y + 8 = y + 10.
        int badgeBottom = outerSize / 4 + (y + outerSize);
        // Falls back to the top margin of a new page when the badge would overflow
        int outerTop = margin;
        if (badgeBottom >= 340 - outerTop) {
            activePage += 1;
        } else {
            outerTop = y;
        }
        int unit = spacing;
        RectF calloutRect = new RectF();
        // The bar's end has centre x 340 / 2 - 24 = 146 and radius 3 × 4 × 1.2 = 14.4. The bar is
        // therefore 28.8 tall around the badge's y and ends at x 160.4.
        float calloutCenterX = width / 2.0f - unit * 8;
        float calloutRadius = unit * 4 * 1.2f;
        float outerTopF = outerTop;
        float calloutTop = outerTopF - calloutRadius;
        float calloutBottom = outerTopF + calloutRadius;
        calloutRect.set(calloutCenterX - calloutRadius, calloutTop, calloutCenterX + calloutRadius, calloutBottom);
        Path calloutPath = new Path();
        calloutPath.reset();
        calloutPath.moveTo(0.0f, calloutTop);
        // Android angles run clockwise, so 270 sweeping +180 is the right half, from top to
        // bottom. arcTo first adds a line from (0, top) to (146, top), and the lineTo and close
        // finish the left side.
        calloutPath.arcTo(calloutRect, 270.0f, 180.0f);
        calloutPath.lineTo(0.0f, calloutBottom);
        calloutPath.close();
        addPath(calloutPath, palette[1], Paint.Style.FILL_AND_STROKE, 0.0f, null, null, null);

        Paint.Style outerStyle = Paint.Style.FILL;
        // Disc radius is (int)(3 × 3.7) = 11. The ring that follows has radius 12 and is stroked 1
        // px.
        addCircle(x, outerTop, (int) (spacing * 3.7f), palette[0], outerStyle, 0.0f);

        int outerRadius = (int) (spacing * 3.7f) + 1;
        Paint.Style innerStyle = Paint.Style.STROKE;
        addCircle(x, outerTop, outerRadius, palette[2], innerStyle, 1.0f);

        // The icon size is 8 × 80 / 100 = 6, drawn in palette[1].
        addDrawable(x, outerTop, (outerSize * 80) / 100, iconId, palette[1], innerStyle);

        // The link area is the 16-px square around the badge centre (x - 8 to x + 8), smaller than
        // the 11-px disc, with y at its bottom.
        if (!(value == null || value.equalsIgnoreCase(""))) {
            CardElement cardElement = new CardElement();
            cardElement.link = value;
            cardElement.page = activePage;
            cardElement.x = x - outerSize;
            cardElement.y = outerTop + outerSize;
            cardElement.height = cardElement.width = outerSize * 2;
            out.put(key, cardElement);
        }
    }

    /**
     * Same overflow rule and square badge shape as drawPinBadge, drawn in palette[1]. This one
     * records an entry under key only when the card's email link is non-null and non-empty.
     */
    public final void drawEmailBadge(int x, int y, int sz, int iconId, LinkedHashMap out, String key) {
        int outerSize = sz;
        int badgeBottom = outerSize / 4 + (y + outerSize);
        int outerTop = margin;
        if (badgeBottom >= 340 - outerTop) {
            activePage += 1;
        } else {
            outerTop = y;
        }

        // Square from (x - sz, top - sz) to (x + sz, top + sz): the path moves to the top-left
        // corner and goes down to the bottom-left. lineToTwice receives the bottom-right and
        // top-right corners. The shape is filled and stroked 1.5 px wide in palette[1].
        Path outerPinPath = new Path();
        int outerLeft = x - outerSize;
        float outerLeftF = outerLeft;
        float pinTop = outerTop - outerSize;
        outerPinPath.moveTo(outerLeftF, pinTop);
        int outerBottom = outerTop + outerSize;
        float outerBottomF = outerBottom;
        outerPinPath.lineTo(outerLeftF, outerBottomF);
        float outerRight = (float) (x + outerSize);
        TemplateHelpers.lineToTwice(outerPinPath, outerRight, outerBottomF, outerRight, pinTop);
        addPath(outerPinPath, palette[1], Paint.Style.FILL_AND_STROKE, (float) spacing / 2.0f, null, null, null);

        // A 6-px icon (8 × 80 / 100 for sz 8) drawn in palette[0] over the square.
        addDrawable(x, outerTop, (outerSize * 80) / 100, R.drawable.new_email, palette[0], Paint.Style.STROKE);

        if (!(cardData.emailLink == null || cardData.emailLink.equalsIgnoreCase(""))) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.emailLink;
            cardElement.page = activePage;
            cardElement.x = outerLeft;
            cardElement.y = outerBottom;
            cardElement.height = cardElement.width = outerSize * 2;
            out.put(key, cardElement);
        }
    }

    /**
     * Draws a square badge in palette[2] with a palette[0] icon centred on (x, y), sz being half
     * the side; the first design uses it for the phone and address rows. When sz / 4 + y + sz
     * reaches 340 - margin or more, activePage advances and the badge's centre goes to margin;
     * otherwise it stays at y. A link from value is stored under key only when value is non-null
     * and non-empty, and it covers the badge square.
     */
    public final void drawPinBadge(int x, int y, int sz, int iconId, String key, String value, LinkedHashMap out) {
        int outerSize = sz;
        int badgeBottom = outerSize / 4 + (y + outerSize);
        int outerTop = margin;
        if (badgeBottom >= 340 - outerTop) {
            activePage += 1;
        } else {
            outerTop = y;
        }
        Path outerPinPath = new Path();
        int outerLeft = x - outerSize;
        float outerLeftF = outerLeft;
        float pinTop = outerTop - outerSize;
        outerPinPath.moveTo(outerLeftF, pinTop);
        int outerBottom = outerTop + outerSize;
        float outerBottomF = outerBottom;
        outerPinPath.lineTo(outerLeftF, outerBottomF);
        float outerRight = (float) (x + outerSize);
        TemplateHelpers.lineToTwice(outerPinPath, outerRight, outerBottomF, outerRight, pinTop);
        // A stroke of 1.5 px (spacing / 2.0f) with FILL_AND_STROKE makes the drawn square about
        // 0.75 px larger on each side than its path.
        addPath(outerPinPath, palette[2], Paint.Style.FILL_AND_STROKE, (float) spacing / 2.0f, null, null, null);
        // The icon is sized 80 % of sz, 6 px for sz 8, and drawn over the square.
        addDrawable(x, outerTop, (outerSize * 80) / 100, iconId, palette[0], Paint.Style.STROKE);
        // The link area matches the badge square, from outerLeft across 2 × sz, with y at the
        // bottom edge and the page taken after any overflow advance.
        if (!(value == null || value.equalsIgnoreCase(""))) {
            CardElement cardElement = new CardElement();
            cardElement.link = value;
            cardElement.page = activePage;
            cardElement.x = outerLeft;
            cardElement.y = outerBottom;
            cardElement.height = cardElement.width = outerSize * 2;
            out.put(key, cardElement);
        }
    }
}
