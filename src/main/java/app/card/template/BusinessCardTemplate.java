/*
 * Renders a two-sided horizontal business card on a fixed 340 x 208 canvas from a CardData
 * request. renderCard sets the inherited layout cursor (textBoxX, textBoxY, textBoxWidth,
 * activePage), builds the palette, gradients and fonts, and lays out the front side: name and
 * designation right-aligned near the top, then phone, email and address rows with icons, centred
 * as a block. It then lays out the back side: an oval-cropped logo with company name and tagline
 * centred under it. Each linked item gets a hit rectangle keyed by name, and the map is exported.
 * drawPage paints the decorative shapes for page 1 or 2 from the palette and gradient fields,
 * which only renderCard assigns, so it relies on renderCard having run first.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import app.render.CardRenderer;
import com.lwsipl.businesscardmaker.R;
import util.RenderRequest;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * The public fields carry state from renderCard to drawPage and addIconEntry, so they stay unset
 * until renderCard runs.
 */
public  final class BusinessCardTemplate extends CardRenderer {

    /**
     * Eight colours; index 0 is the background and company text, 1 the pale blobs, 2 and 3 the
     * gradient ends, 3 also the tagline and icons, 4 the accent circles, and 6 the contact text.
     */
    public int []colorPalette;
    /**
     * Card size in the same units as init's 340 x 208, used only to place gradient endpoints as
     * percentages.
     */
    public float pageWidth2, pageHeight2;
    public int selectedColor;
    /**
     * Running height of a text group, summed before drawing so the group can be centred on a fixed
     * y.
     */
    public int blockHeight;
    public CardData cardData;
    public CornerPathEffect corEffect;
    public LinearGradient linearGradient1,linearGradient2,linearGradient3,linearGradient4;
    public int baseTextSize;
    public int logoHalfSize;
    public Typeface boldFont, regularFont;

    /**
     * Returns the bitmap created by init after laying out both sides. request.data must be a
     * CardData or the cast throws. Each element lands in an insertion-ordered map that is exported
     * once at the end.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean asBitmap, boolean toFile, RenderRequest request) {
        Bitmap bitmap = init(context, asBitmap, toFile,340, 208);
        CardData data = (CardData) request.data;
        cardData = data;
        // These inherited layout fields are reset on every call, so a second render starts from
        // the same cursor.
        spacing = 3;
        left = 12;
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;
        pageWidth2 = 340;
        pageHeight2 = 208;
        selectedColor = Color.YELLOW;
        baseTextSize = 12;
        regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        boldFont = Typeface.create(regularFont, Typeface.BOLD);
        colorPalette = new int[]{Color.parseColor("#f5f5f5"), Color.parseColor("#ced0e4"), Color.parseColor("#e2a2bf"),
                Color.parseColor("#8a699c"), Color.parseColor("#e9a8c6"), Color.parseColor("#00a9a8"), Color.parseColor("#000000"), Color.GRAY};
        // Endpoints are percentages of the card; for linearGradient1 that is (34, 20.8) to (323,
        // 124.8), clamped beyond both ends.
        int  gradientColors[] = {colorPalette[2],colorPalette[3]};
        float position1[] = {0.1f,1.0f};
        linearGradient1 = new LinearGradient((pageWidth2*10)/100,(pageHeight2*10)/100,(pageWidth2*95)/100,(pageHeight2*60)/100,gradientColors,position1,Shader.TileMode.CLAMP);
        gradientColors = new int[]{colorPalette[3], colorPalette[2]};
        linearGradient2 = new LinearGradient((pageWidth2*95)/100,0,(pageWidth2*95)/100,(pageHeight2*55)/100,gradientColors,position1,Shader.TileMode.CLAMP);
       gradientColors = new int[]{colorPalette[3],colorPalette[2]};
        // Stops at 0.5 and 1.0 keep the first half of linearGradient3 solid colorPalette[3] before
        // blending.
        float position2[] = {0.5f,1.0f};
        linearGradient3 = new LinearGradient((pageWidth2*70)/100,(pageHeight2*10)/100,(pageWidth2*80)/100,(pageHeight2*65)/100,gradientColors,position2,Shader.TileMode.CLAMP);
        gradientColors = new int[]{colorPalette[3],colorPalette[2]};
        float position3[] = {0.1f, 1.0f};
        linearGradient4 = new LinearGradient((pageWidth2*20)/100,(pageHeight2*10)/100,(pageWidth2*30)/100,(pageHeight2*90)/100,gradientColors,position3,Shader.TileMode.CLAMP);

        // Corner radius 9 px (spacing * 3).
        corEffect = new CornerPathEffect(spacing * 3);
        // Remembers the page the front side began on, so the page step below runs only if no icon
        // row already moved to a new page.
        int startRow = activePage;
        // LinkedHashMap keeps the put order, so exported elements follow layout order, and a
        // repeated key would replace the earlier entry.
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        //------------Front Page------------------------------------
        {
            // The name box spans x 131 to 318, and right alignment pins the text to x 318.
            textBoxX = left + 119;
            textBoxWidth = 187;

            CardElement textElement;
            boolean hasName, hasNameValue, hasDesignation, hasContact, hasEmail, hasAddress;
            // Null and zero-length values both count as absent, while a whitespace-only value is
            // still drawn.
            hasName = cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("");
            hasNameValue = cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("");
            hasDesignation = cardData.designation != null && !cardData.designation.equalsIgnoreCase("");
            hasContact = cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("");
            hasEmail = cardData.email != null && !cardData.email.equalsIgnoreCase("");
            hasAddress = cardData.address != null && !cardData.address.equalsIgnoreCase("");

            //Name
            blockHeight = 0;
            if (hasName) {
                blockHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), colorPalette[4], Paint.Align.RIGHT, baseTextSize + 1, regularFont, 2);
                blockHeight += spacing / 6;
            }
            // Centres the name on y 31; for a measured height of 16 the text starts at y 23, and
            // with no name it starts at 31.
            textBoxY = 31 - (blockHeight / 2);
            if (hasName) {
                int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colorPalette[4], Paint.Align.RIGHT, baseTextSize + 1, boldFont, 2);
                if (hasNameValue) {
                    int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), colorPalette[4], Paint.Align.RIGHT, baseTextSize + 1, boldFont, textBoxWidth);
                    textElement = new CardElement();
                    textElement.link = cardData.fullNameLink;
                    textElement.page = activePage;
                    // Right alignment means the link box starts at the right edge minus the text
                    // width; a width of 80 gives x 238.
                    textElement.x = textBoxX + textBoxWidth - textWidth;
                    // drawText returns the bottom y of the drawn text, so this equals nameBottom.
                    // The element starts just below the name, and its height is the drawn text
                    // height.
                    textElement.y = textBoxY + (nameBottom - textBoxY);
                    textElement.width = textWidth;
                    textElement.height = nameBottom - textBoxY;
                    elements.put("Name_Page1", textElement);
                }
                // spacing / 3 is 1, so the designation starts one unit under the name.
                textBoxY = nameBottom + spacing / 3;
            }
            //Designation
            if (hasDesignation) {
                blockHeight += measureTextHeight(textBoxWidth, cardData.designation.toUpperCase(), colorPalette[2], Paint.Align.RIGHT, baseTextSize - 4, regularFont, 2);
            }
            if (hasDesignation) {
                // Drawn black (colorPalette[6]) at size 8 from wherever the name left textBoxY, or
                // from 31 when there is no name.
                int designationHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), colorPalette[6], Paint.Align.RIGHT, baseTextSize - 4, boldFont, 2);
                if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                    int textWidth = measureTextWidth(cardData.designation.toUpperCase(), colorPalette[6], Paint.Align.RIGHT, baseTextSize - 4, boldFont, textBoxWidth);
                    textElement = new CardElement();
                    textElement.link = cardData.designationLink;
                    textElement.page = activePage;
                    // Same right-edge rule as the name: x is 318 minus the measured width.
                    textElement.x = textBoxX + textBoxWidth - textWidth;
                    textElement.y = textBoxY + (designationHeight - textBoxY);
                    textElement.width = textWidth;
                    textElement.height = designationHeight - textBoxY;
                    elements.put("Designation_Page1", textElement);
                }
            }

            // Contact rows use a narrower box starting at x 122, and blockHeight restarts so only
            // these rows are centred.
            textBoxX = 122;
            textBoxWidth = 139;
            blockHeight = 0;

            if (hasContact) {
                blockHeight += measureTextHeight(textBoxWidth, cardData.contactNumber.toUpperCase(), colorPalette[6], Paint.Align.LEFT, baseTextSize - 1, regularFont, 2);
                // Each row that follows another adds a 15-unit gap (spacing * 5), matching the
                // cursor step after drawing.
                blockHeight += spacing * 5;
            }
            if (hasEmail) {
                blockHeight += measureTextHeight(textBoxWidth, cardData.email, colorPalette[6], Paint.Align.LEFT, baseTextSize - 1, regularFont, 2);
                blockHeight += spacing * 5;
            }
            if (hasAddress) {
                blockHeight += measureTextHeight(textBoxWidth, cardData.address, colorPalette[6], Paint.Align.LEFT, baseTextSize - 1, regularFont, 3);
            }
            // Centres the contact block on y 141; rows of 14, 14 and 28 plus two gaps give 86, so
            // the first row starts at y 98.
            textBoxY = 141 - (blockHeight / 2);
            //Phone
            if (hasContact) {
                int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colorPalette[6], Paint.Align.LEFT, baseTextSize - 1, regularFont, 2);
                // The icon sits at x 306 (122 + 139 + 45), to the right of the text box, and is
                // vertically centred on the row's measured height.
                addIconEntry(textBoxX + textBoxWidth + (spacing * 15), textBoxY + (phoneHeight / 2), 12, R.drawable.new_phone, "Contact_icon", cardData.contactNumberLink, elements);
                // Text is indented 9 units (spacing * 3) from textBoxX, and the link box below
                // uses the same x.
                int contactBottom = addText((textBoxX + (spacing * 3)), textBoxY, textBoxWidth, cardData.contactNumber, colorPalette[6], Paint.Align.LEFT, baseTextSize - 1, regularFont, 2);
                if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                    int textWidth = measureTextWidth(cardData.contactNumber, selectedColor, Paint.Align.LEFT, baseTextSize - 1, regularFont, textBoxWidth);
                    textElement = new CardElement();
                    textElement.link = cardData.contactNumberLink;
                    textElement.page = activePage;
                    textElement.x = textBoxX + (spacing * 3);
                    textElement.y = textBoxY + (contactBottom - textBoxY);
                    textElement.width = textWidth;
                    textElement.height = contactBottom - textBoxY;
                    elements.put("Contact_Page1", textElement);
                }
                // The next row starts 15 units below this one's returned bottom.
                textBoxY = (contactBottom + (spacing * 5));
            }

            //Email
            if (hasEmail) {
                int emailHeight = measureTextHeight(textBoxWidth, cardData.email, colorPalette[6], Paint.Align.LEFT, baseTextSize - 2, regularFont, 2);
                // addIconEntry may advance activePage, and the text link recorded below then uses
                // the updated page.
                addIconEntry(textBoxX + textBoxWidth + (spacing * 15), textBoxY + (emailHeight / 2), 12, R.drawable.new_email, "Email_icon", cardData.emailLink, elements);
                int emailBottom = addText((textBoxX + (spacing * 3)), textBoxY, textBoxWidth, cardData.email, colorPalette[6], Paint.Align.LEFT, baseTextSize - 2, regularFont, 2);
                if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                    int textWidth = measureTextWidth(cardData.email, selectedColor, Paint.Align.LEFT, baseTextSize - 2, regularFont, textBoxWidth);
                    textElement = new CardElement();
                    textElement.link = cardData.emailLink;
                    textElement.page = activePage;
                    textElement.x = textBoxX + (spacing * 3);
                    textElement.y = textBoxY + (emailBottom - textBoxY);
                    textElement.width = textWidth;
                    textElement.height = emailBottom - textBoxY;
                    elements.put("Email_Page1", textElement);
                }
                textBoxY = (emailBottom + (spacing * 5));
            }

            //Address
            if (hasAddress) {
                int addressHeight = measureTextHeight(textBoxWidth, cardData.address, colorPalette[6], Paint.Align.LEFT, baseTextSize - 1, regularFont, 3);
                // The address row follows the phone and email rows, and the addText call below
                // passes 3 as its final argument where the other rows pass 2.
                addIconEntry(textBoxX + textBoxWidth + (spacing * 15), textBoxY + (addressHeight / 2), 12, R.drawable.new_location, "Address_icon", cardData.addressLink, elements);
                int addressBottom = addText((textBoxX + (spacing * 3)), textBoxY, textBoxWidth, cardData.address, colorPalette[6], Paint.Align.LEFT, baseTextSize - 1, regularFont, 3);
                if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                    int textWidth = measureTextWidth(cardData.address, selectedColor, Paint.Align.LEFT, baseTextSize - 1, regularFont, textBoxWidth);
                    textElement = new CardElement();
                    textElement.link = cardData.addressLink;
                    textElement.page = activePage;
                    textElement.x = textBoxX + (spacing * 3);
                    textElement.y = textBoxY + (addressBottom - textBoxY);
                    textElement.width = textWidth;
                    textElement.height = addressBottom - textBoxY;
                    elements.put("Address_Page1", textElement);
                }
            }

            // Move on to the next page unless the front page already did
            if (startRow == activePage) {
                activePage = activePage + 1;
            }
        }
        //-------------Back Page-----------------
        {
            // Half the side of the square logo, so the drawn logo is 46 units across.
            logoHalfSize = 23;
            Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic,cardData.logoPhotoPath);
            // The loaded image is cropped to an oval before being wrapped as a drawable.
            logoBitmap = CardRenderer.cropOval(logoBitmap,0);
            Resources resources = context.getResources();
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources,logoBitmap);
            int logoRadius = logoHalfSize;
            int cx = 170;
            int cy = 52;
            // Bounds run from (147, 29) to (193, 75), centring the logo on (170, 52) at the card's
            // horizontal middle.
            bitmapDrawable.setBounds(cx - logoRadius, cy - logoRadius, cx + logoRadius, cy + logoRadius);
            addBitmap( bitmapDrawable);

            if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                CardElement nodeElement = new CardElement();
                nodeElement.link = cardData.logoPhotoPathLink;
                nodeElement.page = activePage;
                nodeElement.x = cx - (logoRadius);
                // Like the text elements, y records the bottom edge, 75 here, not the top.
                nodeElement.y = cy + (logoRadius);
                nodeElement.width = logoRadius * 2;
                nodeElement.height = logoRadius * 2;
                elements.put("Logo_page2", nodeElement);
            }
            CardElement nodeElement;
            textBoxX = 85;
            // Text starts 9 units under the logo's bottom edge: 52 + 23 + 9 = 84.
            textBoxY = cy + (logoRadius) + (spacing * 3);
            // x 85 plus width 170 puts the centre of this box at 170, in line with the logo's cx.
            textBoxWidth = 170;
            // Starts at textBoxY so the tagline still gets a valid start offset when no company is
            // drawn.
            int companyBottom = textBoxY;
            if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), colorPalette[0], Paint.Align.CENTER, baseTextSize + 2, boldFont, 2);
                if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                    int textWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), colorPalette[0], Paint.Align.CENTER, baseTextSize + 2, boldFont, textBoxWidth);
                    nodeElement = new CardElement();
                    nodeElement.link = cardData.companyNameLink;
                    nodeElement.page = activePage;
                    // Centred text spans evenly around cx, so a width of 100 gives a box from x
                    // 120 to 220.
                    nodeElement.x = cx - (textWidth / 2);
                    // With textBoxY = 84 (52 + 23 + 9), this reduces to companyBottom, the bottom of the
                    // company text.
                    nodeElement.y = cy + (logoRadius) + (companyBottom - textBoxY)+(spacing*3);
                    nodeElement.width = textWidth;
                    nodeElement.height = (companyBottom - textBoxY);
                    elements.put("CompanyName_page2", nodeElement);
                }
            }
            // The tagline's top comes from companyBottom through the shared helper, so it follows
            // the company text, or the 84 start offset when there is no company.
            textBoxY=TemplateHelpers.scaleThenOffset(spacing,3,4,companyBottom);
            if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                int tagLineBottom = addText(textBoxX,textBoxY, textBoxWidth, cardData.tagLine, colorPalette[3], Paint.Align.CENTER, baseTextSize - 3, boldFont, 2);
                if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                    int textWidth = measureTextWidth(cardData.tagLine, colorPalette[3], Paint.Align.CENTER, baseTextSize - 3, boldFont, textBoxWidth);
                    nodeElement = new CardElement();
                    nodeElement.link = cardData.tagLineLink;
                    nodeElement.page = activePage;
                    nodeElement.x = cx - (textWidth / 2);
                    // This reduces to tagLineBottom, keeping the bottom-edge convention of the
                    // other elements.
                    nodeElement.y = textBoxY + (tagLineBottom - textBoxY);
                    nodeElement.width = textWidth;
                    nodeElement.height = (tagLineBottom - textBoxY);
                    elements.put("TagLine_page2", nodeElement);
                }
            }
        }
        // Hands all recorded link areas to the base renderer under the "Horizontal" label.
        export("Horizontal", elements);
        return bitmap;
    }


    @Override
    public final void drawPage(int pageIndex)
    {
        // Every page starts from a full fill with colorPalette[0], painting over what was there.
        canvas.drawColor(colorPalette[0]);
        paint.setStyle(Paint.Style.FILL);
        if (pageIndex == 1) {
            Path path = new Path();
            paint.setPathEffect(corEffect);
            paint.setStyle(Paint.Style.FILL);
            // reset clears the path effect, shader, dither and style set so far, so each shape
            // that follows sets its own paint options again.
            paint.reset();
            paint.setShader(linearGradient3);
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // Left-edge wave on the front side, filled with linearGradient3, running from the
            // top-left corner down to the bottom edge at x 54.4.
            path.moveTo(0.0f, 0.0f);
            path.lineTo(68.0f, 0.0f);
            path.quadTo(102.0f, 37.44f, 68.0f, 74.88f);
            path.quadTo(20.4f, 133.12f, 61.2f, 133.12f);
            path.quadTo(71.4f, 133.12f, 85.0f, 124.8f);
            path.quadTo(115.6f, 104.0f, 115.6f, 145.6f);
            path.quadTo(112.2f, 187.2f, 54.4f, 208.0f);
            path.lineTo(0.0f, 208.0f);
            path.close();
            canvas.drawPath(path , paint);
            paint.reset();
            paint.setShader(linearGradient4);
            paint.setDither(true);
            path.reset();
            // A narrower shape over the first, filled with linearGradient4, hugging the left edge
            // between y 0 and about 181.
            path.moveTo(0.0f, 0.0f);
            path.lineTo(37.4f, 0.0f);
            path.quadTo(57.8f, 31.2f, 34.0f, 83.2f);
            path.quadTo(10.2f, 135.2f, 68.0f, 149.76f);
            path.quadTo(91.8f, 180.96f, 34.0f, 180.96f);
            path.quadTo(10.2f, 178.88f, 0.0f, 147.68f);
            path.lineTo(0.0f, 124.8f);
            path.quadTo(20.4f, 104.0f, 0.0f, 83.2f);
            path.close();
            canvas.drawPath(path , paint);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colorPalette[1]);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // Pale blob built from four quadratic curves that start and end at (61.2, 124.8), so
            // it closes without a close call.
            path.moveTo(61.2f, 124.8f);
            path.quadTo(88.4f, 124.8f, 91.8f, 101.92f);
            path.quadTo(91.8f, 83.2f, 78.2f, 83.2f);
            path.quadTo(61.2f, 83.2f, 54.4f, 104.0f);
            path.quadTo(47.6f, 124.8f, 61.2f, 124.8f);
            canvas.drawPath(path , paint);
            // The helper gets the paint, colour and start point for a small accent circle near the
            // top-left, and the curves below continue that path.
            TemplateHelpers.startColorPath(paint, colorPalette[4], path, 17.0f, 22.88f);
            path.quadTo(13.6f, 24.96f, 13.6f, 31.2f);
            path.quadTo(13.6f, 39.52f, 20.4f, 41.6f);
            path.quadTo(30.6f, 41.6f, 30.6f, 31.2f);
            path.quadTo(30.6f, 20.8f, 20.4f, 22.88f);
            path.close();
            canvas.drawPath(path , paint);
        }

        if (pageIndex == 2) {
            // Page 2 fills the background again before its own shapes.
            canvas.drawColor(colorPalette[0]);
            paint.setStyle(Paint.Style.FILL);
            Path path = new Path();
            path.reset();
            // First colorPalette[1] shape covers the top-left corner, bounded by the edge, a wave
            // and the top edge back to the origin.
            TemplateHelpers.startColorPath(paint, colorPalette[1], path, 0.0f, 0.0f);
            path.lineTo(0.0f, 66.56f);
            path.quadTo(13.6f, 72.8f, 23.8f, 52.0f);
            path.quadTo(34.0f, 41.6f, 40.8f, 52.0f);
            path.quadTo(57.8f, 79.04f, 68.0f, 74.88f);
            path.quadTo(81.6f, 72.8f, 85.0f, 49.92f);
            path.quadTo(85.0f, 33.28f, 68.0f, 20.8f);
            path.quadTo(61.2f, 10.4f, 68.0f, 0.0f);
            path.lineTo(0.0f, 0.0f);
            // The helper receives the canvas, path, paint and bottom-right corner point, and the
            // lines after it trace the second pale shape in the bottom-right corner.
            TemplateHelpers.drawAndMoveTo(canvas , path , paint , 340.0f, 208.0f);
            path.lineTo(340.0f, 139.36f);
            path.quadTo(316.2f, 160.16f, 282.2f, 135.2f);
            path.quadTo(261.8f, 124.8f, 248.2f, 135.2f);
            path.quadTo(231.2f, 156.0f, 272.0f, 166.4f);
            path.quadTo(295.8f, 176.8f, 272.0f, 187.2f);
            path.quadTo(255.0f, 193.44f, 265.2f, 208.0f);
            path.moveTo(340.0f, 208.0f);
            canvas.drawPath(path , paint);
            // linearGradient1 fills a broad band from the top edge at x 132.6, sweeping down the
            // left and back up to the right edge.
            paint.setShader(linearGradient1);
            paint.setDither(true);
            path.reset();
            path.moveTo(132.6f, 0.0f);
            path.quadTo(156.4f, 47.84f, 71.4f, 85.28f);
            path.quadTo(40.8f, 99.84f, 37.4f, 131.04f);
            path.quadTo(47.6f, 228.8f, 278.8f, 99.84f);
            path.quadTo(302.6f, 89.44f, 299.2f, 116.48f);
            path.quadTo(302.6f, 143.52f, 340.0f, 124.8f);
            // Closes the band along the right edge up to the top-right corner.
            TemplateHelpers.lineToTwice(path, 340.0f, 0.0f, 340.0f, 0.0f);
            canvas.drawPath(path , paint);
            paint.reset();
            // Solid colorPalette[3] shape in the top-right corner, drawn under the gradient
            // overlay that follows.
            TemplateHelpers.startColorPath(paint, colorPalette[3], path, 204.0f, 0.0f);
            path.quadTo(187.0f, 56.16f, 248.2f, 37.44f);
            path.quadTo(285.6f, 20.8f, 292.4f, 72.8f);
            path.quadTo(299.2f, 93.6f, 340.0f, 74.88f);
            path.lineTo(340.0f, 0.0f);
            path.close();
            canvas.drawPath(path , paint);
            paint.reset();
            // A slightly offset copy of the previous shape filled with linearGradient2, leaving a
            // thin solid rim of the shape beneath visible.
            paint.setShader(linearGradient2);
            paint.setDither(true);
            path.reset();
            path.moveTo(209.1f, 0.0f);
            path.quadTo(192.1f, 52.0f, 248.2f, 33.28f);
            path.quadTo(292.4f, 16.64f, 299.2f, 68.64f);
            path.quadTo(302.6f, 85.28f, 340.0f, 72.8f);
            path.lineTo(340.0f, 0.0f);
            path.close();
            canvas.drawPath(path , paint);
            paint.reset();
            paint.setAntiAlias(true);
            // Two small accent circles near the top right, one in colorPalette[4] and one in
            // colorPalette[3], each drawn from a fresh helper-started path.
            TemplateHelpers.startColorPath(paint, colorPalette[4], path, 265.2f, 43.68f);
            path.quadTo(248.2f, 45.76f, 244.8f, 54.08f);
            path.quadTo(238.0f, 64.48f, 248.2f, 74.88f);
            path.quadTo(265.2f, 79.04f, 272.0f, 62.4f);
            path.quadTo(275.4f, 43.68f, 265.2f, 43.68f);
            canvas.drawPath(path , paint);
            TemplateHelpers.startColorPath(paint, colorPalette[3], path, 316.2f, 47.84f);
            path.quadTo(306.0f, 52.0f, 306.0f, 60.32f);
            path.quadTo(306.0f, 68.64f, 316.2f, 68.64f);
            path.quadTo(323.0f, 68.64f, 326.4f, 60.32f);
            path.quadTo(326.4f, 47.84f, 316.2f, 47.84f);
            canvas.drawPath(path , paint);
        }
    }

    /**
     * Draws a contact icon and, for a non-empty link, records a 24 x 24 hit area keyed by
     * key. Example: left 306, top 100 gives a box from (294, 112) to (318, 136).
     */
    public final void addIconEntry(int left, int top, int iconSize, int iconResId, String key, String link, LinkedHashMap<String, CardElement> elements) {
        // The hit area's half size is fixed at 12, so every icon records a 24 x 24 box.
        int iconLength = 12;
        int cardWidth = 340;
        // Starts a new page once top reaches 324 (top + 15 >= 339 with margin 1), and the icon
        // then goes at the top margin.
        if (top + 15 >= cardWidth - margin) {
            activePage++;
            top = margin;
        }
        // Icons are drawn at size 9 as a colorPalette[3] stroke.
        addDrawable(left, top, 9, iconResId, colorPalette[3], Paint.Style.STROKE);
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement node = new CardElement();
            node.link = link;
            // Read after any page step above, so the hit area belongs to the page the icon was
            // actually drawn on.
            node.page = activePage;
            node.x = left - (iconLength);
            node.y = top + (iconLength);
            node.width = iconLength * 2;
            node.height = iconLength * 2;
            elements.put(key, node);
        }
    }
}
