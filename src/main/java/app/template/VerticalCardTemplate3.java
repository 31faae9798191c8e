/*
 * Lays out and paints a two-page, 208 by 340 vertical business card from a CardData record.
 * renderCard sets the layout constants, font, palette and gradients, then places page one (profile
 * photo, name, designation, company, small logo, email and phone) and page two (large logo,
 * company, tagline and a two-column contact grid with icons). For each filled field that has a
 * link, it records a CardElement hit box in an ordered map and finally passes that map to export.
 * drawPage paints the background for one page number from the palette, gradients, cardInfo and
 * contactBlockHeight that renderCard sets, so those must be in place before it runs. activePage is
 * shared state: renderCard moves it to page two, and addIconItem moves it further when an icon
 * would overflow the card bottom.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import util.RenderRequest;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Two-page vertical business card template.
 */
public final class VerticalCardTemplate3 extends CardRenderer
{
    /**
     * photoHalfSize is half the side of the square bounds of the current image: 52 for the profile
     * photo, 17 for the page-one logo and 41 for the page-two logo. contactsTop keeps the grid's
     * top y so the right column can restart level with the left one. iconX holds the x of the
     * current icon column, 22 on the left and 108 on the right.
     */
    public int photoHalfSize, contactsTop, iconX, iconGap;
    /**
     * Both drawPage and renderCard write these timing fields, so each call overwrites the other's
     * start time before logging.
     */
    public long startTime;
    public long elapsedTime;
    public Typeface font;
    /**
     * Base size 12; every text is drawn at an offset from it: +2 for headings, -3 for designation,
     * tagline and labels, -4 for the page-one company name and -5 for contact values.
     */
    public int textSize;
    /**
     * Same units as the hard-coded coordinates below, so 104 is the horizontal centre and 340 the
     * bottom edge.
     */
    public float cardWidth, cardHeight;
    public CardData cardInfo;
    /**
     * By use: 0 is the background and icon colour, 1 the accent, 2 the main text and circle
     * colour, 3 the dimmer secondary text and frame colour, and 4 the page-one contact text drawn
     * on the white strip.
     */
    public int[] palette;
    /**
     * Despite their names, the four per-field values hold measureTextHeight results at size
     * textSize - 5 in a 72-wide box, and each is set only when its field is non-empty.
     * contactBlockHeight combines them; renderCard centres the grid with it and drawPage sizes the
     * frame with it.
     */
    public int phoneTextWidth, emailTextWidth, websiteTextWidth, addressTextWidth, contactBlockHeight;
    /**
     * Both shaders run horizontally along y 170 from palette[1] to palette[0] and are built in
     * renderCard.
     */
    public LinearGradient topGradient, bottomGradient;
    /**
     * y just below each first-row contact item plus a 2 * spacing gap; the larger one is where the
     * second row starts.
     */
    public int phoneRowBottom, emailRowBottom;

    @Override
    public final void drawPage(int page) {
        // Timing for the background pass only, logged at the end of this method.
        startTime = (long) System.currentTimeMillis();
        paint.setStyle(Paint.Style.FILL);

        // The whole card is filled first so every later shape draws over the dark base.
        paint.setColor(palette[0]);
        canvas.drawRect(0, 0, cardWidth, cardHeight, paint);

        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(spacing / 2f);
        // With a shader set, the gradient supplies the fill colour in place of palette[1].
        paint.setShader(topGradient);
        path.reset();
        // Top-right shape: runs along the top edge from x 83.2 to the right edge, down to y 74.8,
        // then curves left to (72.8, 130.9) and back up to the start.
        path.moveTo(83.2f, 0);
        path.lineTo(208, 0);
        path.lineTo(208, 74.8f);
        path.quadTo(166.4f, 170, 72.8f, 130.9f);
        path.quadTo(218.4f, 102, 83.2f, 0);
        canvas.drawPath(path, paint);

        // Bottom-left shape: bounded by the left edge from y 238 down, the bottom edge out to x
        // 187.2, and a curve back to the start.
        paint.setShader(bottomGradient);
        path.reset();
        path.moveTo(0, 238);
        path.lineTo(0, 340);
        path.lineTo(187.2f, 340);
        path.quadTo(41.6f, 340, 0, 238);
        canvas.drawPath(path, paint);

        // reset clears the shader, so the next two shapes are solid palette[1]; without it they
        // would keep the bottom gradient.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(palette[1]);
        path.reset();
        // Solid accent band hugging the top shape: it follows the same curve from (208, 74.8) to
        // (72.8, 130.9), then returns to the right edge at y 146.2.
        path.moveTo(208, 74.8f);
        path.quadTo(166.4f, 170, 72.8f, 130.9f);
        path.quadTo(124.8f, 180.2f, 208, 146.2f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        // Thin solid band along the bottom-left shape, from y 238 on the left edge to the
        // bottom-right corner and back to y 210.8.
        path.moveTo(0, 238);
        path.quadTo(37.44f, 346.8f, 208, 340);
        path.quadTo(58.24f, 333.2f, 0, 210.8f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(palette[2]);
        // Radius spacing * 11 = 55, centred at (104, 85), the same centre as the profile photo and
        // the page-two logo, whose half-sizes 52 and 41 are smaller than this radius.
        canvas.drawCircle(104, 85, spacing * 11, paint);

        // Page one only: a white strip from y 299.2 to the bottom, where the small logo (centre y
        // 319) and the email and phone text in palette[4] are placed.
        if (page == 1) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(palette[2]);
            canvas.drawRect(0, 299.2f, 208, 340, paint);
        }
        if (page == 2) {
            // Frame the contact block only when at least one contact detail is present
            if((cardInfo.email != null && !cardInfo.email.equalsIgnoreCase("")) ||
                    (cardInfo.contactNumber != null && !cardInfo.contactNumber.equalsIgnoreCase("")) ||
                    (cardInfo.address != null && !cardInfo.address.equalsIgnoreCase("")) ||
                    (cardInfo.website != null && !cardInfo.website.equalsIgnoreCase("")))
            {
                // Frame spans x 4.16 to 203.84 and is centred on y 299.2 with half height
                // contactBlockHeight / 2 + 10; for a block height of 48 that gives y 265.2 to
                // 333.2, with a corner radius of 48.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing / 4f);
                paint.setColor(palette[3]);
                canvas.drawRoundRect(4.16f, 299.2f - contactBlockHeight / 2f - spacing * 2, 203.84f, 299.2f + contactBlockHeight / 2f + spacing * 2, contactBlockHeight, contactBlockHeight, paint);

            }
        }
        // Leaves the shared paint in its default anti-aliased state for whatever draws next.
        paint.reset();
        paint.setAntiAlias(true);
        elapsedTime = (long) System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }

    /**
     * Draws a contact icon at the given position and registers its link.
     * When the icon would run past the card bottom, it starts a new page at the top margin.
     */
    public final void addIconItem(int x, int y, int radius, int drawableRes, String tag, String value, LinkedHashMap<String, CardElement> pageMap) {
        // Icon bottom plus a quarter of the radius, in integer maths; with radius 2 the quarter is
        // 0, so y 290 gives 292.
        int extendedY = radius / 4 + (y + radius);

        int actualY;
        // The limit is 340 - margin = 335. On overflow the icon moves to a new page at y = margin,
        // and the raised activePage stays in effect for every element recorded afterwards.
        if (extendedY >= 340 - margin) {
            activePage++;
            actualY = margin;
        } else {
            actualY = y;
        }

        // Backing circle radius is spacing / 2 + radius = 2 + 2 = 4 with spacing 5, so a 4-radius
        // disc sits behind the 2-radius icon.
        addCircle(x, actualY, spacing / 2 + radius, palette[2], Paint.Style.FILL, 0.0F);
        addDrawable(x, actualY, radius, drawableRes, palette[0], Paint.Style.STROKE);

        // A hit box is stored only for a non-empty link. y is the bottom edge (actualY + radius),
        // matching every other CardElement in this class, and put replaces any earlier entry with
        // the same tag.
        if (value != null && !value.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = value;
            element.page = activePage;
            element.x = x - radius;
            element.y = actualY + radius;
            element.height = element.width = radius * 2;
            pageMap.put(tag, element);
        }
    }

    /**
     * Returns the bitmap from init; everything else reaches the card through the add calls and
     * export.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean showProgressDialog, boolean isBorderRequired, RenderRequest request) {

        // init gets the card size 208 x 340, which matches cardWidth and cardHeight and every
        // hard-coded coordinate in this class.
        Bitmap bitmap = init(context, showProgressDialog, isBorderRequired, 208, 340);
        // request.data must be a CardData, otherwise the cast throws ClassCastException.
        this.cardInfo = (CardData) request.data;
        // spacing 5 drives many of the offsets below: 2 * spacing = 10 gaps, 4 * spacing = 20
        // margins and a 55 radius in drawPage.
        this.spacing = 5;
        this.left = 20;
        this.margin = 5;
        this.textBoxY = 5;
        this.textBoxX = 20;
        this.textBoxWidth = 0;
        this.cardHeight = 340f;
        this.cardWidth = 208;
        this.textSize = 12;


        font = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        // A bold variant is derived from the loaded Lato face and used for all text.
        font = Typeface.create(font, Typeface.BOLD);

        palette = new int[]{Color.parseColor("#111b3a"), Color.parseColor("#e80016"), Color.parseColor("#ffffff"), Color.parseColor("#BFffffff"), Color.parseColor("#000000")};


        // Stops at 0.5 and 1 keep the left half solid palette[1] and blend to palette[0] at the
        // right edge; CLAMP repeats the end colours outside x 0 to 203.84.
        topGradient = new LinearGradient(0, 170, 203.84f, 170, new int[]{palette[1], palette[0]}, new float[]{0.5f, 1f}, Shader.TileMode.CLAMP);
        // The blend runs from x 0 to 0.95 of 145.6, about 138.3, and CLAMP keeps palette[0] beyond
        // that.
        bottomGradient = new LinearGradient(0, 170, 145.6f, 170, new int[]{palette[1], palette[0]}, new float[]{0f, 0.95f}, Shader.TileMode.CLAMP);



        // Restarts the timer for the details pass, overwriting the value set in drawPage.
        startTime = System.currentTimeMillis();
        textSize = 12;

        // Remembers the starting page so page two is started only when activePage has not already
        // moved.
        int x = activePage;
        // Keeps insertion order, so export receives the elements in the order they are laid out
        // here.
        LinkedHashMap<String, CardElement> pageMap = new LinkedHashMap<>();
        // Profile photo centred at (104, 85) in 104 x 104 bounds.
        this.photoHalfSize = 52;
        this.textBoxY = 85;
        this.textBoxX = 104;

        Bitmap profileBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic,
                cardInfo.profilePhotoPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        profileDrawable.setBounds(textBoxX - photoHalfSize,
                textBoxY - photoHalfSize, textBoxX + photoHalfSize, textBoxY + photoHalfSize);
        addBitmap(profileDrawable);

        // The photo's hit box spans its bounds; y records the bottom edge, 137.
        if (cardInfo.profilePhotoPathLink != null && !cardInfo.profilePhotoPathLink.equalsIgnoreCase(""))
        {
            CardElement cardElement = new CardElement();
            cardElement.link = cardInfo.profilePhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = textBoxX - photoHalfSize;
            cardElement.y = textBoxY + photoHalfSize;
            cardElement.width = photoHalfSize * 2;
            cardElement.height = photoHalfSize * 2;
            pageMap.put("Profile_Page1", cardElement);
        }
        // With width 166, centred text spans x 20 to 186.
        textBoxX = spacing * 4;

        //measure full name
        textBoxWidth = 166;
        // Total height of the name block; the spacing gap counts only when a name is present.
        int shiftup = 0;

        if((cardInfo.fullName != null) && !cardInfo.fullName.equalsIgnoreCase(""))
        {
            shiftup = spacing + measureTextHeight(textBoxWidth, cardInfo.fullName,
                    palette[2], Paint.Align.CENTER, textSize + 2, font, 2);
        }
        //measure Designation
        if((cardInfo.designation != null) && !cardInfo.designation.equalsIgnoreCase(""))
        {
            shiftup += measureTextHeight(textBoxWidth,  cardInfo.designation,
                    palette[2], Paint.Align.CENTER, textSize - 3, font, 2);
        }
        // Center the name block vertically
        textBoxY = 204 - shiftup / 2;
        // The block is centred on y 204. For example, a name height of 20 plus spacing 5 plus a
        // designation height of 12 gives shiftup 37 and a start y of 204 - 18 = 186.
        if((cardInfo.fullName != null) && !cardInfo.fullName.equalsIgnoreCase(""))
        {
            // The returned value is used as the text's bottom y, which becomes the hit box's y and
            // the start of the next line.
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth,    cardInfo.fullName,
                    palette[2], Paint.Align.CENTER, textSize + 2, font, 2);

            if (cardInfo.fullNameLink != null && !cardInfo.fullNameLink.equalsIgnoreCase(""))
            {
                int commaHt = measureTextWidth(cardInfo.fullName, palette[2], Paint.Align.CENTER,textSize + 2, font, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardInfo.fullNameLink;
                cardElement.page = activePage;
                // Centred text link: left = 104 - width / 2, e.g. 64 for a width of 80. Height
                // uses textBoxY before it is advanced below, so that advance must stay after the
                // link is recorded.
                cardElement.x = (int) ((float)(cardWidth / 2) - commaHt / 2);
                cardElement.y = textBottom;
                cardElement.width = commaHt;
                cardElement.height = textBottom - textBoxY;
                pageMap.put("FullName_Page1", cardElement);
            }
            textBoxY = textBottom + spacing;
        }

        if((cardInfo.designation != null) && !cardInfo.designation.equalsIgnoreCase(""))
        {
            // Designation is drawn in the dimmer palette[3] below the name.
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.designation,
                    palette[3], Paint.Align.CENTER, textSize - 3, font, 2);
            if (cardInfo.designationLink != null && !cardInfo.designationLink.equalsIgnoreCase(""))
            {
                int commaHt = measureTextWidth(cardInfo.designation, palette[2], Paint.Align.CENTER,textSize - 3, font, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardInfo.designationLink;
                cardElement.page = activePage;
                cardElement.x = (int) ((float)(cardWidth / 2) - commaHt / 2);
                cardElement.y = textBottom;
                cardElement.width = commaHt;
                cardElement.height = textBottom - textBoxY;
                pageMap.put("Designation_Page1", cardElement);
            }
        }

        // Company name sits in the top-left corner at (10, 10), left-aligned in an 83-wide box.
        textBoxX = spacing * 2;
        textBoxWidth = 83;
        textBoxY = spacing * 2;

        if((cardInfo.companyName != null) && !cardInfo.companyName.equalsIgnoreCase(""))
        {
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth,     cardInfo.companyName, palette[2],
                    Paint.Align.LEFT, textSize - 4, font, 2);

            if (cardInfo.companyNameLink != null && !cardInfo.companyNameLink.equalsIgnoreCase(""))
            {
                int commaHt = measureTextWidth(cardInfo.companyName, palette[2], Paint.Align.LEFT,textSize - 4, font, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardInfo.companyNameLink;
                cardElement.page = activePage;
                // Left-aligned text begins at textBoxX, so the hit box starts there too.
                cardElement.x = textBoxX;
                cardElement.y = textBottom;
                cardElement.width = commaHt;
                cardElement.height = textBottom - textBoxY;
                pageMap.put("CompanyName_Page1", cardElement);
            }
            textBoxY = textBottom + spacing;
        }
        // Small logo centred at (20, 319) in 34 x 34 bounds, inside the page-one white strip.
        this.photoHalfSize = 17;
        this.textBoxX = 20;
        this.textBoxY = 319;

        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic,
                cardInfo.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(textBoxX - photoHalfSize,
                textBoxY  - photoHalfSize, textBoxX + photoHalfSize, textBoxY + photoHalfSize);
        addBitmap(logoDrawable);
        if (cardInfo.logoPhotoPathLink != null && !cardInfo.logoPhotoPathLink.equalsIgnoreCase(""))
        {
            CardElement cardElement = new CardElement();
            cardElement.link = cardInfo.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = textBoxX - photoHalfSize;
            cardElement.y = textBoxY + photoHalfSize;
            cardElement.width = 2 * photoHalfSize;
            cardElement.height = 2 * photoHalfSize;
            pageMap.put("logo_Page1", cardElement);
        }
        // Email column spans x 41 to 113.
        textBoxX = 41;
        textBoxWidth = 72;
        if((cardInfo.email != null) && !cardInfo.email.equalsIgnoreCase(""))
        {
            // spacing * 5 / 2 is 12 in integer maths. An email height of 14 gives shiftup 2 and a
            // start y of 319 - 1 = 318.
            shiftup = measureTextHeight(textBoxWidth, cardInfo.email,
                    palette[2], Paint.Align.LEFT,  textSize - 5, font, 2) - spacing * 5/2 ;
        }

        textBoxY = 319 - shiftup / 2;
        if((cardInfo.email != null) && !cardInfo.email.equalsIgnoreCase(""))
        {
            addText(textBoxX, TemplateHelpers.scaleThenSubtract(spacing, 5, 2, textBoxY), textBoxWidth,
                    "Email :",  palette[4],  Paint.Align.LEFT,  textSize - 3,  font,  1);
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth,
                    cardInfo.email, palette[4],Paint.Align.LEFT,  textSize - 5, font, 2);
            if (cardInfo.emailLink != null && !cardInfo.emailLink.equalsIgnoreCase(""))
            {
                int commaHt = measureTextWidth(cardInfo.email, palette[0], Paint.Align.LEFT,textSize - 5, font, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardInfo.emailLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX ;
                // height is set after this helper call, so the explicit value is what the element
                // keeps.
                TemplateHelpers.setBottomAndWidth(textBottom, textBoxY, textBoxY, cardElement, commaHt);
                cardElement.height = textBottom - textBoxY;
                pageMap.put("Email_page1", cardElement);
            }
        }
        if((cardInfo.contactNumber != null) && !cardInfo.contactNumber.equalsIgnoreCase(""))
        {
            shiftup = measureTextHeight(textBoxWidth, cardInfo.contactNumber,
                    palette[2], Paint.Align.RIGHT, textSize - 5,  font, 2) - spacing * 5/2 ;
        }

        textBoxY = 319 - shiftup / 2;
        // Phone column spans x 124 to 196 and is right-aligned, mirroring the email column.
        textBoxX = 124;
        textBoxWidth = 72;

        if((cardInfo.contactNumber != null) && !cardInfo.contactNumber.equalsIgnoreCase(""))
        {
            addText(textBoxX, TemplateHelpers.scaleThenSubtract(spacing, 5, 2, textBoxY), textBoxWidth,   "Contact us :",
                    palette[4],  Paint.Align.RIGHT, textSize - 3, font, 1);
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth,      cardInfo.contactNumber,  palette[4], Paint.Align.RIGHT,  textSize - 5,  font, 2);
            if (cardInfo.contactNumberLink != null && !cardInfo.contactNumberLink.equalsIgnoreCase(""))
            {
                int commaHt = measureTextWidth(cardInfo.contactNumber, palette[0], Paint.Align.RIGHT,textSize - 5, font, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardInfo.contactNumberLink;
                cardElement.page = activePage;
                // Right-aligned text ends at textBoxX + textBoxWidth = 196, so the link starts its
                // width back from there, e.g. 146 for a width of 50.
                cardElement.x = textBoxX + textBoxWidth - commaHt;
                TemplateHelpers.setBottomAndWidth(textBottom, textBoxY, textBoxY, cardElement, commaHt);
                cardElement.height = textBottom - textBoxY;
                pageMap.put("Phone_page1", cardElement);
            }
        }

        // Page-two content from here on is recorded with the advanced activePage.
        if(x == activePage)
        {
            activePage++;
        }
        // Page-two logo centred at (104, 85) in 82 x 82 bounds, inside the 55-radius circle.
        this.photoHalfSize = 41;
        textBoxX = 104;
        textBoxY = 85;

        // Loaded from the same logoPhotoPath as the page-one logo and drawn at the larger size.
        Bitmap secondLogoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic,
                cardInfo.logoPhotoPath), 0);
        BitmapDrawable secondLogoDrawable = new BitmapDrawable(context.getResources(), secondLogoBitmap);
        secondLogoDrawable.setBounds(textBoxX - photoHalfSize,
                textBoxY- photoHalfSize, textBoxX + photoHalfSize, textBoxY + photoHalfSize);
        addBitmap(secondLogoDrawable);

        if (cardInfo.logoPhotoPathLink != null && !cardInfo.logoPhotoPathLink.equalsIgnoreCase(""))
        {
            CardElement cardElement = new CardElement();
            cardElement.link = cardInfo.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = textBoxX- photoHalfSize;
            cardElement.y = textBoxY+ photoHalfSize;
            cardElement.width = 2 * photoHalfSize;
            cardElement.height = 2 * photoHalfSize;
            pageMap.put("logo_Page2", cardElement);
        }
        // Company and tagline are centred on y 204 in the same way as the page-one name block.
        textBoxX = 20;
        textBoxWidth = 166;
        shiftup = 0;
        if((cardInfo.companyName != null) && !cardInfo.companyName.equalsIgnoreCase(""))
        {
            shiftup = spacing + measureTextHeight(textBoxWidth, cardInfo.companyName,
                    palette[2], Paint.Align.CENTER, textSize + 2,  font, 2);
        }
        if((cardInfo.tagLine != null) && !cardInfo.tagLine.equalsIgnoreCase(""))
        {
            shiftup += measureTextHeight(textBoxWidth, cardInfo.tagLine,
                    palette[2], Paint.Align.CENTER, textSize - 3,  font, 2);
        }

        textBoxY = 204 - shiftup / 2;
        if((cardInfo.companyName != null) && !cardInfo.companyName.equalsIgnoreCase(""))
        {
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth,   cardInfo.companyName,
                    palette[2], Paint.Align.CENTER, textSize + 2,  font, 2);

            if (cardInfo.companyNameLink != null && !cardInfo.companyNameLink.equalsIgnoreCase(""))
            {
                int commaHt = measureTextWidth(cardInfo.companyName.toUpperCase(), palette[0], Paint.Align.CENTER,textSize + 2, font, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardInfo.companyNameLink;
                cardElement.page = activePage;
                cardElement.x = (int) ((float)(cardWidth / 2) - commaHt / 2);
                TemplateHelpers.setBottomAndWidth(textBottom, textBoxY, textBoxY, cardElement, commaHt);
                cardElement.height = textBottom - textBoxY;
                pageMap.put("CompanyName_Page2", cardElement);
            }
            textBoxY = textBottom + spacing;
        }
        if((cardInfo.tagLine != null) && !cardInfo.tagLine.equalsIgnoreCase(""))
        {
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth,   cardInfo.tagLine,
                    palette[3], Paint.Align.CENTER, textSize - 3,  font, 2);

            if (cardInfo.tagLineLink != null && !cardInfo.tagLineLink.equalsIgnoreCase(""))
            {
                int commaHt = measureTextWidth(cardInfo.tagLine, palette[0], Paint.Align.CENTER,textSize - 3,  font, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardInfo.tagLineLink;
                cardElement.page = activePage;
                cardElement.x = (int) ((float)(cardWidth / 2) - commaHt / 2);
                TemplateHelpers.setBottomAndWidth(textBottom, textBoxY, textBoxY, cardElement, commaHt);
                cardElement.height = textBottom - textBoxY;
                pageMap.put("Tagline_Page2", cardElement);
            }
        }
        // Reused in each contact row to hold that row's measured text height for centring its
        // icon.
        int width;
        // iconGap 2 becomes the radius argument of addIconItem.
        this.iconGap = 2;
        this.iconX = 22;
        // Left textBoxY: icons at x 22, text from 29 to 101. Right textBoxY: icons at 108, text from
        // 114 (104 + 2 * spacing) to 186. iconGap is passed as the icon radius.
        textBoxX = 29;
        textBoxWidth = 72;

        //measure phone
        if((cardInfo.contactNumber != null) && !cardInfo.contactNumber.equalsIgnoreCase(""))
        {
            phoneTextWidth = measureTextHeight(textBoxWidth, cardInfo.contactNumber,
                    palette[2], Paint.Align.LEFT,  textSize - 5, font, 2) ;
        }
        //measure email
        if((cardInfo.email != null) && !cardInfo.email.equalsIgnoreCase(""))
        {
            emailTextWidth = measureTextHeight(textBoxWidth, cardInfo.email,
                    palette[2], Paint.Align.LEFT,  textSize - 5, font, 2) ;
        }
        //measure website
        if((cardInfo.website != null) && !cardInfo.website.equalsIgnoreCase(""))
        {
            websiteTextWidth = measureTextHeight(textBoxWidth, cardInfo.website,
                    palette[2], Paint.Align.LEFT,  textSize - 5, font, 2) ;
        }
        //measure address
        if((cardInfo.address != null) && !cardInfo.address.equalsIgnoreCase(""))
        {
            addressTextWidth = measureTextHeight(textBoxWidth, cardInfo.address,
                    palette[2], Paint.Align.LEFT,  textSize - 5, font, 2) ;
        }

        // Block height: taller of phone/email row plus taller of website/address row
        if((phoneTextWidth >= emailTextWidth) && (websiteTextWidth > addressTextWidth))
        {
            contactBlockHeight = phoneTextWidth + websiteTextWidth + spacing * 2;
        }
        else if(phoneTextWidth >= emailTextWidth)
        {
            contactBlockHeight = phoneTextWidth + addressTextWidth + spacing * 2;
        }
        else if(addressTextWidth > websiteTextWidth)
        {
            contactBlockHeight = addressTextWidth + emailTextWidth + spacing * 2;
        }
        else
        {
            contactBlockHeight = websiteTextWidth + emailTextWidth + spacing * 2;
        }
        // Centres the grid on y 299; a height of 48 gives a top of 275, which contactsTop keeps
        // for the right column.
        textBoxY = 299 - contactBlockHeight / 2;
        this.contactsTop = textBoxY;
        this.iconX = 22;
        textBoxX = 29;
        textBoxWidth = 72;
        //measure phone
        if((cardInfo.contactNumber != null) && !cardInfo.contactNumber.equalsIgnoreCase(""))
        {
            width = measureTextHeight(textBoxWidth, cardInfo.contactNumber,
                    palette[2],  Paint.Align.LEFT,  textSize - 5, font, 2) ;
            // The icon is centred on the text's height; with a top of 275 and a height of 14 it
            // sits at y 282.
            addIconItem(iconX, textBoxY + width / 2,
                    iconGap,  R.drawable.new_phone, "Phone_Icon", cardInfo.contactNumberLink, pageMap);

            int textBottom = addText(textBoxX, textBoxY, textBoxWidth,    cardInfo.contactNumber,
                    palette[2], Paint.Align.LEFT,  textSize - 5,  font,  2);

            if (cardInfo.contactNumberLink != null && !cardInfo.contactNumberLink.equalsIgnoreCase(""))
            {
                int commaHt = measureTextWidth(cardInfo.contactNumber, palette[0], Paint.Align.LEFT,textSize - 5,  font, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardInfo.contactNumberLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                TemplateHelpers.setBottomAndWidth(textBottom, textBoxY, textBoxY, cardElement, commaHt);
                cardElement.height = textBottom - textBoxY;
                pageMap.put("Contact", cardElement);
            }
            // The next row starts 2 * spacing = 10 below this text.
            textBoxY = textBottom + spacing * 2;
            this.phoneRowBottom = textBoxY;
        }
        iconX = 108;
        // 104 + 10 = 114 is the start of the right column's text.
        textBoxX = (int) (cardWidth / 2f + 2 * spacing);
        // The right column restarts at the grid top so email lines up with phone.
        this.textBoxY = contactsTop;

        if((cardInfo.email != null) && !cardInfo.email.equalsIgnoreCase(""))
        {

            width = measureTextHeight(textBoxWidth, cardInfo.email,
                    palette[2], Paint.Align.LEFT,  textSize - 5, font, 2) ;
            addIconItem(iconX, textBoxY + width / 2,
                    iconGap,  R.drawable.new_email, "Email_Icon", cardInfo.emailLink, pageMap);
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.email,
                    palette[2], Paint.Align.LEFT,  textSize - 5, font,  2);
            if (cardInfo.emailLink != null && !cardInfo.emailLink.equalsIgnoreCase(""))
            {
                int commaHt = measureTextWidth(cardInfo.email, palette[0], Paint.Align.LEFT,textSize - 5, font, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardInfo.emailLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                TemplateHelpers.setBottomAndWidth(textBottom, textBoxY, textBoxY, cardElement, commaHt);
                cardElement.height = textBottom - textBoxY;
                pageMap.put("Email", cardElement);
            }
            textBoxY = textBottom + spacing * 2;
            this.emailRowBottom = textBoxY;
        }
        // The second row starts below the taller of the two first-row items, so it clears both.
        if (this.phoneRowBottom > this.emailRowBottom) {
            this.textBoxY = this.phoneRowBottom;
        } else {
            this.textBoxY = this.emailRowBottom;
        }
        iconX = 22;
        textBoxX = 29;
        if((cardInfo.website != null) && !cardInfo.website.equalsIgnoreCase(""))
        {

            width = measureTextHeight(textBoxWidth, cardInfo.website,
                    palette[2], Paint.Align.LEFT,  textSize - 5, font, 2) ;
            addIconItem(iconX,textBoxY + width / 2,
                    iconGap,  R.drawable.new_website, "Website_Icon", cardInfo.websiteLink, pageMap);

            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.website,
                    palette[2], Paint.Align.LEFT,  textSize - 5,  font,  2);

            if (cardInfo.websiteLink != null && !cardInfo.websiteLink.equalsIgnoreCase(""))
            {
                int commaHt = measureTextWidth(cardInfo.website, palette[0], Paint.Align.LEFT,textSize - 5, font, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardInfo.websiteLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                TemplateHelpers.setBottomAndWidth(textBottom, textBoxY, textBoxY, cardElement, commaHt);
                cardElement.height = textBottom - textBoxY;
                pageMap.put("Website", cardElement);
            }

        }
        // Address shares the website's row in the right textBoxY and the website branch never moves
        // textBoxY, so it starts from the same y.
        if (this.phoneRowBottom > this.emailRowBottom) {
            this.textBoxY = this.phoneRowBottom;
        } else {
            this.textBoxY = this.emailRowBottom;
        }
        // Right column again: icon at 108, text from 114.
        iconX = 108;
        textBoxX = (int) (cardWidth / 2f + 2 * spacing);
        //measure address
        if((cardInfo.address != null) && !cardInfo.address.equalsIgnoreCase(""))
        {

            width = measureTextHeight(textBoxWidth,  cardInfo.address,
                    palette[2], Paint.Align.LEFT,  textSize - 5, font, 2) ;
            addIconItem(iconX, textBoxY + width / 2,
                    iconGap,  R.drawable.new_location, "Address_Icon", cardInfo.addressLink, pageMap);

            int textBottom = addText(textBoxX, textBoxY, textBoxWidth,    cardInfo.address,
                    palette[2], Paint.Align.LEFT,  textSize - 5,  font,  2);

            if (cardInfo.addressLink != null && !cardInfo.addressLink.equalsIgnoreCase(""))
            {
                int commaHt = measureTextWidth(cardInfo.address, palette[0], Paint.Align.LEFT,textSize - 5,  font, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardInfo.addressLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                TemplateHelpers.setBottomAndWidth(textBottom, textBoxY, textBoxY, cardElement, commaHt);
                cardElement.height = textBottom - textBoxY;
                pageMap.put("Address", cardElement);
            }
        }

        // Runs after every element is added, so the map passed on is complete.
        export("Vertical", pageMap);
        elapsedTime = (long) System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");

        return bitmap;
    }
}
