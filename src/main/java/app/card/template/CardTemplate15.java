/*
 * Renders a 340 × 208 business card and records a clickable rectangle for each item that has a
 * link. renderCard fills the inherited layout fields, then builds three blocks. Before drawing
 * each block it sums the measured text heights so the block can be centred vertically: name and
 * designation around y = 52, contact lines around y = 145 beside icons and a red bar, and the logo
 * with company name and tagline around x = 98. Each linked item becomes a CardElement in an
 * insertion-ordered map, which is passed to export. drawPage paints the gradient and the columns
 * of red triangles, using the colors and gradient fields that renderCard sets. addLinkArea may
 * advance the shared activePage, and renderCard reads it afterwards.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

import java.util.LinkedHashMap;

public final class CardTemplate15 extends CardRenderer {

    /**
     * Four colours set by renderCard: 0 and 1 are the gradient ends, 2 is the text and divider
     * colour, 3 is the red used for accents, the bar and the triangles. drawPage and drawScallop
     * read it, so they depend on renderCard having assigned it first.
     */
    public int[] colors;
    public Typeface typeface;
    public CardData card;
    /**
     * Vertical background gradient built once in renderCard and reused by both pages in drawPage.
     */
    public LinearGradient gradient;

    /**
     * Running sum of measured heights, reused in turn by the title, contact and logo blocks to
     * centre each one.
     */
    public int blockHeight = 0;
    public int logoRadius;
    public long startTime;
    public long elapsedTime;
    /**
     * Base value passed to the text calls as textOffset + 2 = 14 for name and company, and
     * textOffset - 1 = 11 for every other line.
     */
    public int textOffset;


    /**
     * Scratch x of the triangle vertex being placed in drawScallop; it is overwritten on each
     * call.
     */
    public float pointX;
    /**
     * x of the triangle column drawPage is drawing; it is shifted left within each set.
     */
    public float columnX;
    /**
     * Triangle radius for the current set, computed as spacing times a per-set factor.
     */
    public float spacing2;

    /**
     * Measures and draws every block in a fixed order: title, divider, contact section, logo
     * block. Each block's measure pass uses the same text, width, alignment and final argument as
     * its draw pass, so the centring matches what is drawn. Returns the bitmap that init created.
     */
    public final Bitmap renderCard(Context baseContext, Activity activity, boolean isCropOval, boolean isCropRoundedRect, RenderRequest req) {
        Bitmap cardImage = init(baseContext, isCropOval, isCropRoundedRect, 340, 208);
        // The cast throws ClassCastException if req.data holds anything other than CardData.
        card = (CardData) req.data;
        spacing = 3;
        left = 12;
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;
        textOffset = 12;

        // Loads Roboto from assets and derives a bold face from it; every text call in this class
        // uses that bold face.
        typeface = Typeface.createFromAsset(baseContext.getAssets(), "Fonts/new/Roboto-Regular.ttf");
        typeface = Typeface.create(typeface, Typeface.BOLD);
        int[] colorTones = new int[]{
                Color.parseColor("#202020"),
                Color.parseColor("#010101"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#e5192b")
        };
        colors = colorTones;
        // The x values are equal, so colour changes only with y. Below 40% of the 83.2–187.2 span
        // (y = 124.8) the fill is colors[0]. It blends to colors[1] at 187.2, and CLAMP holds the
        // end colours beyond the span.
        gradient = new LinearGradient(170, 83.2f, 170, 187.2f, new int[]{colors[0], colors[1]}, new float[]{0.4f, 1}, Shader.TileMode.CLAMP);
        startTime = System.currentTimeMillis();
        // Snapshot of the row before drawing. sectionRow is derived from it later.
        int prevRow = activePage;
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<String, CardElement>();
        // Measure pass for the title block: same x, width 238 and arguments as the draw pass
        // below.
        textBoxX = 34;
        textBoxWidth = 348 - 110;
        blockHeight = 0;
        if (!(card.fullName == null || card.fullName.equalsIgnoreCase("")))
            blockHeight = measureTextHeight(textBoxWidth, card.fullName, colors[2], Paint.Align.LEFT, textOffset + 2, typeface, 2) + spacing;
        if (!(card.designation == null || card.designation.equalsIgnoreCase("")))
            blockHeight = blockHeight + measureTextHeight(textBoxWidth, card.designation, colors[2], Paint.Align.LEFT, textOffset - 1, typeface, 2) + spacing;
        textBoxX = 34;
        // Centres the title block on y = 52. For example, name height 17 and designation height 14
        // give blockHeight 17 + 3 + 14 + 3 = 37, so textBoxY = 52 - 18 = 34 (integer division).
        textBoxY = (104 / 2) - (blockHeight / 2);
        textBoxWidth = 348 - 110;
        int bottom;
        if (!(card.fullName == null || card.fullName.equalsIgnoreCase(""))) {
            // addText returns the bottom y of the drawn text. The height of the element below is
            // taken from that value.
            bottom = addText(textBoxX, textBoxY, textBoxWidth, card.fullName, colors[2], Paint.Align.LEFT, textOffset + 2, typeface, 2);
            if (!(card.fullNameLink == null || card.fullNameLink.equalsIgnoreCase(""))) {
                int nameWidth = measureTextWidth(card.fullName, colors[2], Paint.Align.LEFT, textOffset + 2, typeface, textBoxWidth);
                int nameHeight = bottom - textBoxY;
                // Every element stores its left edge in x and its bottom edge in y (textBoxY +
                // nameHeight equals the addText result). height is the drawn text height, and
                // width is measured on the same text, size and width limit as the drawn text.
                CardElement nameElement = new CardElement();
                nameElement.link = card.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBoxY + nameHeight;
                nameElement.width = nameWidth;
                nameElement.height = nameHeight;
                elementMap.put("Name", nameElement);
            }
            // The designation starts spacing (3 px) below the name. If there is no name it starts
            // at the centred textBoxY.
            textBoxY = bottom + spacing;
        } else {
            // With no name, bottom stays 0 unless a designation is drawn, and the divider y is
            // then derived from 0.
            bottom = 0;
        }
        // row the contact section starts on
        int sectionRow = prevRow != activePage ? activePage : prevRow;
        if (!(card.designation == null || card.designation.equalsIgnoreCase(""))) {
            // bottom is overwritten only when a designation exists. Otherwise the divider follows
            // the name's bottom.
            bottom = addText(textBoxX, textBoxY, textBoxWidth, card.designation, colors[2], Paint.Align.LEFT, textOffset - 1, typeface, 2);
            if (!(card.designationLink == null || card.designationLink.equalsIgnoreCase(""))) {
                int designationWidth = measureTextWidth(card.designation, colors[1], Paint.Align.LEFT, textOffset - 1, typeface, textBoxWidth);
                int designationHeight = bottom - textBoxY;
                CardElement designationElement = new CardElement();
                designationElement.link = card.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY + designationHeight;
                designationElement.width = designationWidth;
                designationElement.height = designationHeight;
                elementMap.put("Designation", designationElement);
            }
        }
        // Divider y is computed from bottom, the lowest title text drawn, so the rule moves with
        // one- or two-line names.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, bottom);
        // White 2 px rule across the full 238 px text width.
        addLine(textBoxX, textBoxX + textBoxWidth, textBoxY, textBoxY, colors[2], Paint.Style.STROKE, 2);
        // Red 4 px accent over the first spacing * 10 = 30 px. It is drawn after the white rule so
        // it sits on top.
        addLine(textBoxX, textBoxX + spacing * 10, textBoxY, textBoxY, colors[3], Paint.Style.STROKE, 4);
        blockHeight = 0;
        // Contact block setup: text width 214, centred on y = 145.
        textBoxWidth = 214;
        textBoxY = 145;
        // Each spacing * 3 gap matches the textBoxY advance after the address, phone and email
        // lines. The website, drawn last, adds no gap.
        if (!(card.address == null || card.address.equalsIgnoreCase("")))
            blockHeight = measureTextHeight(textBoxWidth, card.address, colors[2], Paint.Align.LEFT, textOffset - 1, typeface, 2) + spacing * 3;
        if (!(card.contactNumber == null || card.contactNumber.equalsIgnoreCase("")))
            blockHeight = blockHeight + measureTextHeight(textBoxWidth, card.contactNumber, colors[2], Paint.Align.LEFT, textOffset - 1, typeface, 1) + spacing * 3;
        if (!(card.email == null || card.email.equalsIgnoreCase("")))
            blockHeight = blockHeight + measureTextHeight(textBoxWidth, card.email, colors[2], Paint.Align.LEFT, textOffset - 1, typeface, 1) + spacing * 3;
        if (!(card.website == null || card.website.equalsIgnoreCase("")))
            blockHeight = blockHeight + measureTextHeight(textBoxWidth, card.website, colors[2], Paint.Align.LEFT, textOffset - 1, typeface, 1);
        // Icon column centre x. Text is drawn at textBoxX + spacing * 5 = 59.
        textBoxX = 44;
        if (blockHeight > 0) {
            Path barPath = new Path();
            // Red bar 18 px wide (35 to 53) behind the icons. It extends spacing above and spacing
            // * 3 / 2 below the block. For example, blockHeight 60 gives y 112 to 179.5.
            barPath.addRect(textBoxX - spacing * 3, textBoxY - (blockHeight / 2f) - spacing,
                    textBoxX + spacing * 3, textBoxY + (blockHeight / 2f) + (spacing * 3 / 2f),
                    Path.Direction.CW);
            addPath(barPath, colors[3], Paint.Style.FILL, 0, null, null, null);
        }
        // First line top, so the measured block is centred on 145.
        textBoxY = 145 - (blockHeight / 2);
        if (!(card.address == null || card.address.equalsIgnoreCase(""))) {
            int addressHeight = measureTextHeight(textBoxWidth, card.address, colors[2], Paint.Align.LEFT, textOffset - 1
                    , typeface, 2);
            // The address icon is centred on the address text height, which may span two lines.
            // The other icons are placed with TemplateHelpers.scaleThenOffset from the top of their line.
            addLinkArea(textBoxX, textBoxY + (addressHeight / 2), 7, R.drawable.new_location, "Address_Icon", card.addressLink, elementMap);
            // The address is drawn with final argument 2 and the other contact lines with 1; each
            // matches the argument used when it was measured.
            bottom = addText(textBoxX + spacing * 5, textBoxY, textBoxWidth, card.address, colors[2], Paint.Align.LEFT
                    , textOffset - 1, typeface, 2);
            if (!(card.addressLink == null || card.addressLink.equalsIgnoreCase(""))) {
                int addressWidth = measureTextWidth(card.address, colors[0], Paint.Align.LEFT, textOffset - 1, typeface, textBoxWidth);
                int textHeight = bottom - textBoxY;
                CardElement addressElement = new CardElement();
                addressElement.link = card.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX + spacing * 5;
                addressElement.y = textBoxY + textHeight;
                addressElement.width = addressWidth;
                addressElement.height = textHeight;
                elementMap.put("Address", addressElement);
            }
            // Advances spacing * 3 = 9 px, the same gap that was added to blockHeight in the
            // measure pass.
            textBoxY = bottom + spacing * 3;
        }
        if (!(card.contactNumber == null || card.contactNumber.equalsIgnoreCase(""))) {
            // The icon comes before its text. If addLinkArea moves to a new row, the activePage
            // stored in the text's element reflects that.
            addLinkArea(textBoxX, TemplateHelpers.scaleThenOffset(spacing, 5, 2, textBoxY), 7, R.drawable.new_phone, "Phone_Icon", card.contactNumberLink, elementMap);
            bottom = addText(textBoxX + spacing * 5, textBoxY, textBoxWidth, card.contactNumber, colors[2], Paint.Align.LEFT, textOffset - 1, typeface, 1);
            if (!(card.contactNumberLink == null || card.contactNumberLink.equalsIgnoreCase(""))) {
                int phoneWidth = measureTextWidth(card.contactNumber, colors[0], Paint.Align.LEFT, textOffset - 1, typeface, textBoxWidth);
                int phoneHeight = bottom - textBoxY;
                CardElement phoneElement = new CardElement();
                phoneElement.link = card.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX + spacing * 5;
                phoneElement.y = textBoxY + phoneHeight;
                phoneElement.width = phoneWidth;
                phoneElement.height = phoneHeight;
                elementMap.put("Contact", phoneElement);
            }
            // Same 9 px advance as after the address.
            textBoxY = bottom + spacing * 3;
        }
        if (!(card.email == null || card.email.equalsIgnoreCase(""))) {
            addLinkArea(textBoxX, TemplateHelpers.scaleThenOffset(spacing, 5, 2, textBoxY), 7, R.drawable.new_email, "Email_Icon", card.emailLink, elementMap);
            bottom = addText(textBoxX + spacing * 5, textBoxY, textBoxWidth, card.email, colors[2], Paint.Align.LEFT, textOffset - 1, typeface, 1);
            if (!(card.emailLink == null || card.emailLink.equalsIgnoreCase(""))) {
                int emailWidth = measureTextWidth(card.email, colors[0], Paint.Align.LEFT, textOffset - 1, typeface, textBoxWidth);
                int emailHeight = bottom - textBoxY;
                CardElement emailElement = new CardElement();
                emailElement.link = card.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX + spacing * 5;
                emailElement.y = textBoxY + emailHeight;
                emailElement.width = emailWidth;
                emailElement.height = emailHeight;
                elementMap.put("Email", emailElement);
            }
            textBoxY = bottom + spacing * 3;
        }
        if (!(card.website == null || card.website.equalsIgnoreCase(""))) {
            addLinkArea(textBoxX, TemplateHelpers.scaleThenOffset(spacing, 5, 2, textBoxY), 7, R.drawable.new_website, "Website_Icon", card.websiteLink, elementMap);
            // No gap is added after the website, matching the measure pass.
            bottom = addText(textBoxX + spacing * 5, textBoxY, textBoxWidth, card.website, colors[2], Paint.Align.LEFT, textOffset - 1, typeface, 1);
            if (!(card.websiteLink == null || card.websiteLink.equalsIgnoreCase(""))) {
                int websiteWidth = measureTextWidth(card.website, colors[0], Paint.Align.LEFT, textOffset - 1, typeface, textBoxWidth);
                int websiteHeight = bottom - textBoxY;
                CardElement websiteElement = new CardElement();
                websiteElement.link = card.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX + spacing * 5;
                websiteElement.y = textBoxY + websiteHeight;
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteHeight;
                elementMap.put("Website", websiteElement);
            }
        }
        // sectionRow equals activePage as it was before the contact icons. If none of them
        // advanced it, it is advanced here, so the logo, company and tagline elements carry the
        // next page value.
        if (sectionRow == activePage) activePage++;

        // logo, company name and tagline
        logoRadius = 27;
        // blockHeight counts from the logo's centre: logoRadius + spacing = 30, plus the company
        // and tagline heights. With neither present, textBoxY = 104 - 15 = 89 and the logo spans y
        // 62 to 116.
        blockHeight = logoRadius + spacing;
        textBoxX = 13;
        textBoxWidth = 170;
        if (!(card.companyName == null || card.companyName.equalsIgnoreCase("")))
            blockHeight = blockHeight + measureTextHeight(textBoxWidth, card.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, textOffset + 2
                    , typeface, 2)
                    + spacing;
        if (!(card.tagLine == null || card.tagLine.equalsIgnoreCase("")))
            blockHeight = blockHeight + measureTextHeight(textBoxWidth, card.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER, textOffset - 1
                    , typeface, 2);
        // Centres logo plus text on y = 104. textBoxY is the logo centre, not a text top.
        textBoxY = (208 / 2) - (blockHeight / 2);
        // Loads the image from logoPhotoPath with the default drawable id and crops it to an oval
        // before wrapping it as a drawable.
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, card.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(baseContext.getResources(), logoBitmap);
        // Bounds 71..125 horizontally and textBoxY ± 27 vertically, so the square is 54 px.
        logoDrawable.setBounds(98 - logoRadius, textBoxY - logoRadius, 98 + logoRadius, textBoxY + logoRadius);
        addBitmap(logoDrawable);
        // The logo element matches the drawn bounds: left edge 98 - 27 = 71, bottom edge textBoxY +
        // 27, a 54 px square.
        if (!(card.logoPhotoPathLink == null || card.logoPhotoPathLink.equalsIgnoreCase(""))) {
            CardElement logoElement = new CardElement();
            logoElement.link = card.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 98 - logoRadius;
            logoElement.y = textBoxY + logoRadius;
            logoElement.width = logoElement.height = logoRadius * 2;
            elementMap.put("Logo_pag2", logoElement);
        }
        textBoxX = 13;
        // Text starts spacing below the logo's bottom edge, matching the logoRadius + spacing
        // counted in blockHeight.
        textBoxY = textBoxY + logoRadius + spacing;
        textBoxWidth = 170;

        if (!(card.companyName == null || card.companyName.equalsIgnoreCase(""))) {
            // Upper-cased text centred in width 170 starting at x 13. The same upper-cased string
            // is measured so the link width matches.
            bottom = addText(textBoxX, textBoxY, textBoxWidth, card.companyName.toUpperCase(), colors[2], Paint.Align.CENTER
                    , textOffset + 2, typeface, 2);
            if (!(card.companyNameLink == null || card.companyNameLink.equalsIgnoreCase(""))) {
                int companyWidth = measureTextWidth(card.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, textOffset + 2, typeface, textBoxWidth);
                int companyHeight = bottom - textBoxY;
                CardElement companyElement = new CardElement();
                companyElement.link = card.companyNameLink;
                companyElement.page = activePage;
                // The text is centre-aligned around x=98, so 98 - companyWidth/2 is its left edge.
                companyElement.x = 98 - companyWidth / 2;
                companyElement.y = textBoxY + companyHeight;
                companyElement.width = companyWidth;
                companyElement.height = companyHeight;
                elementMap.put("CompanyName_pag2", companyElement);
            }
        } else {
            // Without a company name, the tagline starts spacing below the logo's bottom.
            bottom = textBoxY;
        }
        textBoxX = 13;
        textBoxY = bottom + spacing;
        textBoxWidth = 170;

        if (!(card.tagLine == null || card.tagLine.equalsIgnoreCase(""))) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, card.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER
                    , textOffset - 1, typeface, 2);
            if (!(card.tagLineLink == null || card.tagLineLink.equalsIgnoreCase(""))) {
                // Width measured on the same upper-cased tagline and size as drawn. x is then 98
                // minus half of it, because the text is centred.
                int taglineWidth = measureTextWidth(card.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER, textOffset - 1, typeface, textBoxWidth);
                int taglineHeight = taglineBottom - textBoxY;
                CardElement taglineElement = new CardElement();
                taglineElement.link = card.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = 98 - taglineWidth / 2;
                taglineElement.y = textBoxY + taglineHeight;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineHeight;
                elementMap.put("Tagline_pag2", taglineElement);
            }
        }

        // Hands the collected elements to export under the "Horizontal" label, in the order they
        // were put into the map.
        export("Horizontal", elementMap);
        // Time since startTime, which was taken at the start of this method, logged under the
        // details tag.
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
        return cardImage;
    }

    /**
     * Draws one red filled triangle with three vertices from TemplateHelpers offsets at 180, -60
     * and 60 degrees at distance radius from the centre. rotation 180 turns it about its own
     * centre, which gives the inverted columns in drawPage.
     */
    public final void drawScallop(float centerX, float centerY, float radius, int rotation){

        // The colour is set on every call because drawPage resets paint after the gradient fill,
        // which clears the colour.
        paint.setColor(colors[3]);
        paint.setStyle(Paint.Style.FILL);

        // save and restore confine the rotation to this triangle. Without them each rotation would
        // pile onto later drawing.
        canvas.save();
        canvas.rotate(rotation, centerX, centerY);

        // path is a shared field, so it is cleared before new vertices are added.
        path.reset();
        pointX = (float) TemplateHelpers.cosineOffsetDegrees(180, radius, centerX);
        float pointY = (float) TemplateHelpers.sineOffsetDegrees(180, radius, centerY);
        path.moveTo(pointX, pointY);
        pointX = (float) TemplateHelpers.cosineOffsetDegrees(-60, radius, centerX);
        pointY = (float) TemplateHelpers.sineOffsetDegrees(-60, radius, centerY);
        path.lineTo(pointX, pointY);
        pointX = (float) TemplateHelpers.cosineOffsetDegrees(60, radius, centerX);
        pointY = (float) TemplateHelpers.sineOffsetDegrees(60, radius, centerY);
        path.lineTo(pointX, pointY);
        // close joins the last vertex back to the first, so the fill covers the whole triangle.
        path.close();

        canvas.drawPath(path, paint);

        canvas.restore();
    }

    @Override
    public final void drawPage(int page) {
        startTime = System.currentTimeMillis();
        RectF rect = TemplateHelpers.styledRect(paint, Paint.Style.FILL);
        // White base; each page branch then covers the full 340 × 208 area with the gradient.
        canvas.drawColor(Color.WHITE);
        rect.set(0, 0, 340, 208);
        if (page == 1) {
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(gradient);
            canvas.drawRect(0, 0, 340, 208, paint);
            // reset clears the gradient shader, so the triangles below fill with the solid red
            // that drawScallop sets.
            paint.reset();
            paint.setAntiAlias(true);


            //drawing scallops
            columnX=333.2f;
            spacing2=spacing*5;


            // Upright column from the bottom edge: y = 208, 178.88, 149.76. The next value,
            // 120.64, is not above 124.8, so the loop draws three triangles.
            for(float y=208;y>124.8f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            // The 0.68 px nudge and the shrinking factors make the textBoxY narrow toward the top.
            columnX-=0.68f;
            // Three shrinking triangles continue the column upward at 29.12 px steps, 0.68 px to
            // the left.
            drawScallop(columnX,116.48f,spacing2*0.8f,0);
            drawScallop(columnX,87.36f,spacing2*0.6f,0);
            drawScallop(columnX,58.24f,spacing2*0.4f,0);
            columnX-=10.2f;
            // Inverted column 10.2 px left, starting 14.56 px (half of 29.12) above the bottom, so
            // it interleaves with the upright one. y = 193.44 and 164.32 give two triangles, since
            // 135.2 is not above 139.36.
            for(float y=193.44f;y>139.36f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,133.12f,spacing2*0.9f,180);
            drawScallop(columnX,101.92f,spacing2*0.7f,180);
            drawScallop(columnX,72.8f,spacing2*0.4f,180);


            //scallop set 2
            columnX=302.6f;
            // Even-numbered sets swap the starting heights: upright triangles begin at 193.44 and
            // inverted ones at 208, which staggers neighbouring sets.
            spacing2=spacing*4.75f;

            // With limit 145.6: y = 193.44 and 164.32, two triangles.
            for(float y=193.44f;y>145.6f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            drawScallop(columnX,133.12f,spacing2*0.9f,0);
            drawScallop(columnX,101.92f,spacing2*0.7f,0);
            drawScallop(columnX,72.8f,spacing2*0.4f,0);
            columnX-=10.2f;
            // With limit 145.6: y = 208, 178.88 and 149.76, three triangles.
            for(float y=208;y>145.6f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.8f,180);
            drawScallop(columnX,87.36f,spacing2*0.6f,180);
            drawScallop(columnX,58.24f,spacing2*0.4f,180);


            //scallop set 3
            columnX=272.0f;
            // Radii shrink set by set, from spacing * 5 = 15 at x 333.2 down to spacing = 3 at x
            // 95.2, as the columns move left.
            spacing2=spacing*4;

            for(float y=208;y>124.8f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.8f,0);
            drawScallop(columnX,87.36f,spacing2*0.6f,0);
            drawScallop(columnX,58.24f,spacing2*0.4f,0);
            columnX-=10.2f;
            for(float y=193.44f;y>139.36f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,133.12f,spacing2*0.9f,180);
            drawScallop(columnX,101.92f,spacing2*0.7f,180);
            drawScallop(columnX,72.8f,spacing2*0.4f,180);


            //scallop set 4
            columnX=241.4f;
            spacing2=spacing*3.75f;

            for(float y=193.44f;y>145.6f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            // From this set on, the tail factors start lower (0.7 rather than 0.9), so the upper
            // triangles are smaller.
            drawScallop(columnX,133.12f,spacing2*0.7f,0);
            drawScallop(columnX,101.92f,spacing2*0.5f,0);
            drawScallop(columnX,72.8f,spacing2*0.2f,0);
            columnX-=10.2f;
            for(float y=208;y>145.6f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.6f,180);
            drawScallop(columnX,87.36f,spacing2*0.4f,180);
            drawScallop(columnX,58.24f,spacing2*0.2f,180);


            //scallop set 5
            columnX=210.8f;
            spacing2=spacing*3;

            for(float y=208;y>124.8f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.6f,0);
            drawScallop(columnX,87.36f,spacing2*0.4f,0);
            drawScallop(columnX,58.24f,spacing2*0.2f,0);
            columnX-=10.2f;
            for(float y=193.44f;y>139.36f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,133.12f,spacing2*0.7f,180);
            drawScallop(columnX,101.92f,spacing2*0.5f,180);
            drawScallop(columnX,72.8f,spacing2*0.2f,180);

            //scallop set 6
            columnX=180.2f;
            spacing2=spacing*2.75f;

            for(float y=193.44f;y>145.6f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            // Sets 6 to 9 draw fewer tail triangles, so the pattern stops lower on the left side
            // of the card.
            drawScallop(columnX,133.12f,spacing2*0.5f,0);
            drawScallop(columnX,101.92f,spacing2*0.3f,0);
            columnX-=10.2f;
            for(float y=208;y>145.6f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.4f,180);
            drawScallop(columnX,87.36f,spacing2*0.2f,180);

            //scallop set 7
            columnX=149.6f;
            spacing2=spacing*2;


            for(float y=208;y>124.8f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.4f,0);
            drawScallop(columnX,87.36f,spacing2*0.2f,0);
            columnX-=10.2f;
            for(float y=193.44f;y>139.36f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,133.12f,spacing2*0.5f,180);
            drawScallop(columnX,101.92f,spacing2*0.3f,180);

            //scallop set 8
            columnX=122.4f;
            spacing2=spacing*1.25f;

            for(float y=193.44f;y>145.6f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            drawScallop(columnX,133.12f,spacing2*0.3f,0);
            drawScallop(columnX,101.92f,spacing2*0.1f,0);
            columnX-=10.2f;
            for(float y=208;y>145.6f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.2f,180);

            //scallop set 9
            columnX=95.2f;
            spacing2=spacing;

            for(float y=208;y>124.8f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.2f,0);
            columnX-=10.2f;
            for(float y=193.44f;y>139.36f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,133.12f,spacing2*0.3f,180);
            drawScallop(columnX,101.92f,spacing2*0.1f,180);



        }
        // Page 2 repeats page 1's gradient and all nine triangle sets with the same coordinates.
        if (page == 2) {
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(gradient);
            canvas.drawRect(0, 0, 340, 208, paint);
            paint.reset();
            paint.setAntiAlias(true);

            //drawing scallops
            columnX=333.2f;
            spacing2=spacing*5;

            for(float y=208;y>124.8f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.8f,0);
            drawScallop(columnX,87.36f,spacing2*0.6f,0);
            drawScallop(columnX,58.24f,spacing2*0.4f,0);
            columnX-=10.2f;
            for(float y=193.44f;y>139.36f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,133.12f,spacing2*0.9f,180);
            drawScallop(columnX,101.92f,spacing2*0.7f,180);
            drawScallop(columnX,72.8f,spacing2*0.4f,180);

            //scallop set 2
            columnX=302.6f;
            spacing2=spacing*4.75f;

            for(float y=193.44f;y>145.6f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            drawScallop(columnX,133.12f,spacing2*0.9f,0);
            drawScallop(columnX,101.92f,spacing2*0.7f,0);
            drawScallop(columnX,72.8f,spacing2*0.4f,0);
            columnX-=10.2f;
            for(float y=208;y>145.6f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.8f,180);
            drawScallop(columnX,87.36f,spacing2*0.6f,180);
            drawScallop(columnX,58.24f,spacing2*0.4f,180);

            //scallop set 3
            columnX=272.0f;
            spacing2=spacing*4;

            for(float y=208;y>124.8f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.8f,0);
            drawScallop(columnX,87.36f,spacing2*0.6f,0);
            drawScallop(columnX,58.24f,spacing2*0.4f,0);
            columnX-=10.2f;
            for(float y=193.44f;y>139.36f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,133.12f,spacing2*0.9f,180);
            drawScallop(columnX,101.92f,spacing2*0.7f,180);
            drawScallop(columnX,72.8f,spacing2*0.4f,180);

            //scallop set 4
            columnX=241.4f;
            spacing2=spacing*3.75f;

            for(float y=193.44f;y>145.6f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            drawScallop(columnX,133.12f,spacing2*0.7f,0);
            drawScallop(columnX,101.92f,spacing2*0.5f,0);
            drawScallop(columnX,72.8f,spacing2*0.2f,0);
            columnX-=10.2f;
            for(float y=208;y>145.6f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.6f,180);
            drawScallop(columnX,87.36f,spacing2*0.4f,180);
            drawScallop(columnX,58.24f,spacing2*0.2f,180);

            //scallop set 5
            columnX=210.8f;
            spacing2=spacing*3;

            for(float y=208;y>124.8f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.6f,0);
            drawScallop(columnX,87.36f,spacing2*0.4f,0);
            drawScallop(columnX,58.24f,spacing2*0.2f,0);
            columnX-=10.2f;
            for(float y=193.44f;y>139.36f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,133.12f,spacing2*0.7f,180);
            drawScallop(columnX,101.92f,spacing2*0.5f,180);
            drawScallop(columnX,72.8f,spacing2*0.2f,180);

            //scallop set 6
            columnX=180.2f;
            spacing2=spacing*2.75f;

            for(float y=193.44f;y>145.6f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            drawScallop(columnX,133.12f,spacing2*0.5f,0);
            drawScallop(columnX,101.92f,spacing2*0.3f,0);
            columnX-=10.2f;
            for(float y=208;y>145.6f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.4f,180);
            drawScallop(columnX,87.36f,spacing2*0.2f,180);

            //scallop set 7
            columnX=149.6f;
            spacing2=spacing*2;

            for(float y=208;y>124.8f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.4f,0);
            drawScallop(columnX,87.36f,spacing2*0.2f,0);
            columnX-=10.2f;
            for(float y=193.44f;y>139.36f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,133.12f,spacing2*0.5f,180);
            drawScallop(columnX,101.92f,spacing2*0.3f,180);

            //scallop set 8
            columnX=122.4f;
            spacing2=spacing*1.25f;

            for(float y=193.44f;y>145.6f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            drawScallop(columnX,133.12f,spacing2*0.3f,0);
            drawScallop(columnX,101.92f,spacing2*0.1f,0);
            columnX-=10.2f;
            for(float y=208;y>145.6f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.2f,180);

            //scallop set 9
            columnX=95.2f;
            spacing2=spacing;

            for(float y=208;y>124.8f;y-=29.12f){
                drawScallop(columnX,y,spacing2,0);
            }
            columnX-=0.68f;
            drawScallop(columnX,116.48f,spacing2*0.2f,0);
            columnX-=10.2f;
            for(float y=193.44f;y>139.36f;y-=29.12f){
                drawScallop(columnX,y,spacing2,180);
            }
            columnX-=0.68f;
            drawScallop(columnX,133.12f,spacing2*0.3f,180);
            drawScallop(columnX,101.92f,spacing2*0.1f,180);

            // Leaves paint in a reset, anti-aliased state after page 2; page 1's branch ends
            // without this.
            paint.reset();
            paint.setAntiAlias(true);
        }
        // Time since the startTime taken at the top of drawPage, logged under the background tag.
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");

    }

    /**
     * Draws a radius-7 icon in colors[1] at (x, y). A link iconElement is stored only when link is
     * non-null and non-empty. It is a 14 px square around the icon, stored as left edge x - 7 and
     * bottom edge y + 7.
     */
    public final void addLinkArea(int x, int y, int radius, int drawableId, String elementKey, String link, LinkedHashMap<String, CardElement> elementMap) {
        // move the icon to the next row when it would run past the edge
        if (y + 8 >= 340 - margin) {
            // With margin 1, this runs when y is 331 or more. It changes the shared activePage
            // that renderCard checks after the contact section.
            activePage++;
            y = margin;
        }
        // The icon is drawn with colors[1] and STROKE at the possibly moved y.
        addDrawable(x, y, 7, drawableId, colors[1], Paint.Style.STROKE);
        if (!(link == null || link.equalsIgnoreCase(""))) {
            CardElement iconElement = new CardElement();
            iconElement.link = link;
            // Records activePage after any advance above, so the element and the drawn icon share
            // a row.
            iconElement.page = activePage;
            iconElement.x = x - 7;
            iconElement.y = y + 7;
            iconElement.width = iconElement.height = 14;
            elementMap.put(elementKey, iconElement);
        }
    }
}
