/*
 * Builds a two-page vertical business card, 208 by 340, from the CardData carried in a
 * RenderRequest, and records tap areas for each item that has a link. createCardBitmap lays out
 * page 1 (oval logo, oval profile photo, name, designation), then raises activePage by one and
 * lays out page 2 (square logo, company name, tagline, then icon-and-text rows for phone, email,
 * website and address). A running textBoxY cursor stacks the blocks, and every linked item puts a
 * CardElement into one insertion-ordered map that is handed to export at the end. drawPage paints
 * each page's background: a dark fill, gradient notch shapes with rounded corners, and a circle.
 * drawPage reads palette, the two gradients and cornerEffect, which are assigned only in
 * createCardBitmap, so it needs that method to have run first.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;
import util.RenderRequest;

import java.util.LinkedHashMap;

/*
 * Vertical two-page card template drawn on gradient notch shapes.
 */
public final class CardTemplate7 extends CardRenderer {

    /**
     * Bold version of the Lato face, passed to every addText and measure call in this class.
     */
    public Typeface font;
    public int[] palette;
    /**
     * Fill shader for the page 1 notch shape; page2Gradient plays the same role on page 2.
     */
    public LinearGradient page1Gradient;
    public LinearGradient page2Gradient;
    public CornerPathEffect cornerEffect;
    public CardData cardData;

    /**
     * Text sizes are offsets from this base: 17 for the name, 13 for the company name and 8 for
     * all other text.
     */
    public int baseTextSize;

    public CardTemplate7() {
    }

    public final Bitmap createCardBitmap(Context context, Activity activity, boolean designMode, boolean editorMode, RenderRequest renderRequest) {
        // The 208 by 340 size given here matches the full-page rectangles that drawPage paints.
        Bitmap cardBitmap = init(context, designMode, editorMode, 208, 340);
        cardData = (CardData) renderRequest.data;
        // Both logo crops get 0 here, while the profile photo crop gets 3.
        int adjustSize = 0;
        // Sets the inherited spacing field; with 5, integer division gives spacing / 4 = 1,
        // spacing / 2 = 2 and spacing / 3 = 1.
        spacing = 5;
        baseTextSize = 10;
        Typeface baseFont = Typeface.createFromAsset(context.getAssets(),"Fonts/new/Lato-Regular.ttf");
        font = Typeface.create(baseFont, Typeface.BOLD);
        new RectF();
        palette = new int[] {
                Color.parseColor("#ffffff"),
                Color.parseColor("#f5ad00"),
                Color.parseColor("#f2dd00"),
                Color.parseColor("#cccccc"),
                Color.parseColor("#f5ad00"),
                Color.parseColor("#323234"),
                Color.parseColor("#f3e301")
        };
        // Gradient runs from y 0 to y 289, the bottom of the deepest page 1 tab. Stop 0.7 keeps
        // palette[1] solid down to about y 202 (0.7 × 289), then it blends to palette[2] at 289;
        // MIRROR reflects it beyond that.
        page1Gradient = new LinearGradient(
                0.0f, 0.0f, 0.0f, 289,
                new int[] {
                        palette[1],
                        palette[2]
                },
                new float[] {0.7f, 1.0f},
                Shader.TileMode.MIRROR);
        // Spans 0 to 68, the depth of the longest page 2 tab, so palette[1] holds down to y 34 and
        // then blends to palette[2].
        page2Gradient = new LinearGradient(
                0.0f, 0.0f, 0.0f, 68,
                new int[] {
                        palette[1],
                        palette[2]
                },
                new float[] {0.5f, 1.0f},
                Shader.TileMode.MIRROR);
        // Rounds the corners of the notch paths with a radius of 10.4.
        cornerEffect = new CornerPathEffect(10.4f);
        // Insertion order is kept for export, and each key is a distinct literal, so each item
        // adds at most one entry.
        LinkedHashMap<String, CardElement> contentDeviceHit = new LinkedHashMap<>();

        // Saves the starting page so that the check further down advances exactly one page for the
        // page 2 content.
        int rotation = activePage;
        Bitmap tempBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        tempBitmap = cropOval(tempBitmap, adjustSize);
        Drawable logoDrawable = new BitmapDrawable(context.getResources(), tempBitmap);

        // A 32 by 32 box from x 88 to 120, centred on x 104, half the 208 width.
        logoDrawable.setBounds(88, 11, 120, 43);
        // logoPhotoPath is not null-checked here, unlike the text fields, so it must be non-null.
        // An empty path means the default logo, which SRC_IN tints with palette[1] while keeping
        // its alpha.
        if(cardData.logoPhotoPath.equalsIgnoreCase("")) {
            logoDrawable.setColorFilter(palette[1], PorterDuff.Mode.SRC_IN);
        }
        addBitmap(logoDrawable);
        tempBitmap = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        tempBitmap = cropOval(tempBitmap, 3);
        Drawable profileDrawable = new BitmapDrawable(context.getResources(), tempBitmap);

        // A 78 by 78 box, since 65 + 78 = 143, also centred on x 104.
        profileDrawable.setBounds(65, 35, 143, 113);
        addBitmap(profileDrawable);
        // textBoxX is passed as the left edge, textBoxY as the top, and textBoxWidth as the available
        // width, as the later hit areas show.
        textBoxX = 10;
        textBoxY = 221;
        textBoxWidth = 108;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3,4,textBoxY);
            // The returned int is the bottom of the drawn text; textBoxY moves to it further down
            // so the designation stacks below the name.
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[0], Paint.Align.LEFT, baseTextSize + 7, font, 3);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                // The hit width is the measured text width, not the full 108 box, so taps beside a
                // short name miss it.
                int textWidth = measureTextWidth(
                        cardData.fullName.toUpperCase(), palette[0], Paint.Align.LEFT, baseTextSize + 7, font, textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardData.fullNameLink;
                elem.page = activePage;
                elem.x = textBoxX;
                // Reduces to textBottom, so y is the bottom of the text and height is its positive
                // drawn height.
                elem.y = textBoxY + (textBottom - textBoxY);
                elem.width = textWidth;
                elem.height = textBottom - textBoxY;
                contentDeviceHit.put("FullName_page1", elem);
            }
            textBoxY = textBottom;
        }
        // The designation gets a wider box, 128, than the name's 108.
        textBoxWidth = 128;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textBoxY += spacing * 2;
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[0], Paint.Align.LEFT, baseTextSize - 2, font, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation, palette[0], Paint.Align.LEFT, baseTextSize - 2, font, textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardData.designationLink;
                elem.page = activePage;
                elem.x = textBoxX;
                elem.y = textBoxY + (textBottom - textBoxY);
                elem.width = textWidth;
                elem.height = textBottom - textBoxY;
                contentDeviceHit.put("Designation_page1", elem);
            }
            textBoxY = textBottom;
        }

        // Everything created after this point is tagged with the next page, because elem.page
        // reads activePage.
        if (activePage == rotation) {
            activePage = rotation + 1;
        }

        // The same logo is loaded again for page 2, this time cropped as a rectangle instead of an
        // oval.
        tempBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        tempBitmap = cropRect(tempBitmap, adjustSize);
        BitmapDrawable page2LogoDrawable = new BitmapDrawable(context.getResources(), tempBitmap);
        // A 66 by 66 box centred on x 104. The tap area below reuses x 71 and width 66, with y
        // 107, the box's bottom edge.
        page2LogoDrawable.setBounds(71, 41, 137, 107);
        addBitmap(page2LogoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement elem = new CardElement();
            elem.link = cardData.logoPhotoPathLink;
            elem.page = activePage;
            elem.x = 71;
            elem.y = 107;
            elem.width = 66;
            elem.height = 66;
            contentDeviceHit.put("Logo_Page2", elem);
        }
        // Text box from x 20 to 186; centred items lay out within it.
        textBoxX = 20;
        textBoxWidth = 166;
        textBoxY = 122;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[2], Paint.Align.CENTER, baseTextSize + 3, font, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(
                        cardData.companyName, palette[2], Paint.Align.CENTER, baseTextSize + 3, font, textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardData.companyNameLink;
                elem.page = activePage;
                // Centres the hit box in the text box. For example, a text width of 60 gives 20 +
                // 83 - 30 = 73.
                elem.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                elem.y = textBoxY + (textBottom - textBoxY);
                elem.width = textWidth;
                elem.height = textBottom - textBoxY;
                contentDeviceHit.put("CompanyName_page2", elem);
            }
            textBoxY = textBottom;
            // With spacing 5 this adds 2, because of integer division.
            textBoxY += spacing / 2;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[0], Paint.Align.CENTER, baseTextSize - 2, font, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(
                        cardData.tagLine, palette[0], Paint.Align.CENTER, baseTextSize - 2, font, textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardData.tagLineLink;
                elem.page = activePage;
                elem.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                elem.y = textBoxY + (textBottom - textBoxY);
                elem.width = textWidth;
                elem.height = textBottom - textBoxY;
                contentDeviceHit.put("TagLine_page2", elem);
            }
            // Leaves 15 below the tagline before the contact rows.
            textBoxY = textBottom + spacing * 3;
        }

        textBoxX = 41;
        textBoxWidth = 104;
        if (cardData.email == null || cardData.email.equalsIgnoreCase("")) {
            if (cardData.website != null) {
                cardData.website.equalsIgnoreCase("");
            }
        }

        // Not initialised here; each one is assigned inside a branch before it is read there.
        // maxTextWidth holds measureTextHeight's result, a height.
        int emailSpaced;
        int maxTextWidth;
        int derivedTextHeight;

        // Each contact row puts its icon at x spacing + 41 = 46 and its text at spacing * 3 + 41 =
        // 56, in a box 124 - 15 = 109 wide.
        textBoxX = 56;
        textBoxWidth = 104;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            textBoxY += spacing * 3;
            // addIconEntry gets a copy of textBoxY. If it moves to a new page, activePage changes
            // but this method's textBoxY does not.
            addIconEntry(textBoxY, spacing, R.drawable.new_phone, contentDeviceHit, "Contact_icon_Page1", cardData.contactNumberLink);
            textBoxX = spacing * 3 + 41;
            textBoxWidth = 124 - spacing * 3;
            // Down by 1 and then up by half the measured height, so the text centres on the icon
            // row. For a height of 10, y goes from Y to Y + 1 - 5 = Y - 4.
            textBoxY += spacing / 4;
            maxTextWidth = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, baseTextSize - 2, font, 2);
            textBoxY -= maxTextWidth / 2;
            addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, baseTextSize - 2, font, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                emailSpaced = measureTextWidth(cardData.contactNumber, palette[2], Paint.Align.LEFT, baseTextSize - 2, font, textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardData.contactNumberLink;
                elem.page = activePage;
                elem.x = textBoxX;
                // Reduces to textBoxY, and the height works out to -maxTextWidth, a negative
                // value, as in the icon tap areas.
                elem.y = textBoxY - (textBoxY-textBoxY);
                elem.width = emailSpaced;
                elem.height = textBoxY - (textBoxY + maxTextWidth);
                contentDeviceHit.put("Contact", elem);
            }
            // Row step is min(1.5 × height, 20 - 1 = 19). A height of 10 gives 15; a height of 20
            // gives 30, capped at 19.
            derivedTextHeight = Math.min(3 * maxTextWidth / 2, 4 * spacing - spacing / 3);
            textBoxY += derivedTextHeight;
        }

        // Same row pattern as the phone entry; only the field, icon, link and keys differ.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textBoxY += spacing * 3;
            addIconEntry(textBoxY, spacing, R.drawable.new_email, contentDeviceHit, "Email_icon_Page1", cardData.emailLink);
            textBoxX = spacing * 3 + 41;
            textBoxWidth = 124 - spacing * 3;
            textBoxY += spacing / 4;
            maxTextWidth = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, baseTextSize - 2, font, 2);
            textBoxY -= maxTextWidth / 2;
            addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, baseTextSize - 2, font, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                emailSpaced = measureTextWidth(cardData.email, palette[2], Paint.Align.LEFT, baseTextSize - 2, font, textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardData.emailLink;
                elem.page = activePage;
                elem.x = textBoxX;
                elem.y = textBoxY - (textBoxY-textBoxY);
                elem.width = emailSpaced;
                elem.height = textBoxY - (textBoxY + maxTextWidth);
                contentDeviceHit.put("Email", elem);
            }
            derivedTextHeight = Math.min(3 * maxTextWidth / 2, 4 * spacing - spacing / 3);
            textBoxY += derivedTextHeight;
        }

        // Website row, same pattern, with keys "Website_icon_Page1" and "Website".
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textBoxY += spacing * 3;
            addIconEntry(textBoxY, spacing, R.drawable.new_website, contentDeviceHit, "Website_icon_Page1", cardData.websiteLink);
            textBoxX = spacing * 3 + 41;
            textBoxWidth = 124 - spacing * 3;
            textBoxY += spacing / 4;
            maxTextWidth = measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT, baseTextSize - 2, font, 2);
            textBoxY -= maxTextWidth / 2;
            addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT, baseTextSize - 2, font, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                emailSpaced = measureTextWidth(cardData.website, palette[2], Paint.Align.LEFT, baseTextSize - 2, font, textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardData.websiteLink;
                elem.page = activePage;
                elem.x = textBoxX;
                elem.y = textBoxY - (textBoxY-textBoxY);
                elem.width = emailSpaced;
                elem.height = textBoxY - (textBoxY + maxTextWidth);
                contentDeviceHit.put("Website", elem);
            }
            derivedTextHeight = Math.min(3 * maxTextWidth / 2, 4 * spacing - spacing / 3);
            textBoxY += derivedTextHeight;
        }

        // Address is the last row, so there is no step after it.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textBoxY += spacing * 3;
            addIconEntry(textBoxY, spacing, R.drawable.new_location, contentDeviceHit, "Address_icon_Page1", cardData.addressLink);
            textBoxX = spacing * 3 + 41;
            textBoxWidth = 124 - spacing * 3;
            textBoxY += spacing / 4;
            maxTextWidth = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, baseTextSize - 2, font, 2);
            textBoxY -= maxTextWidth / 2;
            addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, baseTextSize - 2, font, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                emailSpaced = measureTextWidth(cardData.address, palette[2], Paint.Align.LEFT, baseTextSize - 2, font, textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardData.addressLink;
                elem.page = activePage;
                elem.x = textBoxX;
                elem.y = textBoxY - (textBoxY-textBoxY);
                elem.width = emailSpaced;
                elem.height = textBoxY - (textBoxY + maxTextWidth);
                contentDeviceHit.put("Address", elem);
            }
        }

        // Passes the layout name and all collected tap areas, in insertion order.
        export("Vertical", contentDeviceHit);
        return cardBitmap;
    }

    // Draws a contact icon (moving to the next page when it would overflow) and records its tap area.
    public final void addIconEntry(int textBoxY, int spacing, int iconResId, LinkedHashMap<String,CardElement> contentDeviceHit, String iconKey, String capText) {
        // Moves to the next page once the icon row would reach the bottom margin of the 340-high
        // card. textBoxY is a parameter, so the reset to margin applies only to this icon; the
        // caller keeps its own value.
        if (textBoxY + spacing + spacing / 4 >= 340 - margin) {
            activePage++;
            textBoxY = margin;
        }
        // Half of spacing; with 5 this is 2, the icon's vertical offset and the upward offset of
        // its tap area.
        final int liconSize = spacing / 2;
        // Uses the field this.spacing, not the parameter. Callers pass the field, so both give x
        // 46.
        int iconAnchorLeft = this.spacing + 41;
        // Draws the icon in palette[0] with stroke style, spacing units in size.
        addDrawable(iconAnchorLeft, textBoxY + liconSize, spacing, iconResId, palette[0], Paint.Style.STROKE);
        if(capText!=null&&!capText.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = capText;
            element.page = activePage;
            // Tap box from x 41, width 10, starting 2 above the row with a height of -10 for
            // spacing 5.
            element.x = iconAnchorLeft - spacing;
            element.y = textBoxY - liconSize;
            element.width = spacing * 2;
            element.height = -spacing * 2;
            contentDeviceHit.put(iconKey, element);
        }
    }

    @Override
    public final void drawPage(int page) {
        // Only pages 1 and 2 are painted; any other page number draws nothing.
        switch (page) {
            case 1:
                // Only the color is set before the background fill. The resets that follow clear
                // the shader and path effect before each later shape.
                paint.setColor(palette[5]);
                canvas.drawRect(0.0f, 0.0f, 208, 340, paint);

                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(palette[1]);
                paint.setShader(page1Gradient);
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(cornerEffect);

                // One shape: a full-width band down to y 204 with three tabs hanging below it (x
                // 124.8–140.4 to 238, 156–176.8 to 289, 192.4–208 to 272). The fill closes the
                // open end back to the start point.
                path.reset();
                path.moveTo(208, 204);
                path.lineTo(208, 204);
                path.lineTo(208, 0);
                path.lineTo(208, 0);
                path.lineTo(0, 0);
                path.lineTo(0, 0);
                path.lineTo(0, 204);
                path.lineTo(0, 204);
                path.lineTo(124.8f, 204);
                path.lineTo(124.8f, 238);
                path.lineTo(140.4f, 238);
                path.lineTo(140.4f, 204);
                path.lineTo(156, 204);
                path.lineTo(156, 289);
                path.lineTo(176.8f, 289);
                path.lineTo(176.8f, 204);
                path.lineTo(192.4f, 204);
                path.lineTo(192.4f, 272);
                path.lineTo(208, 272);
                path.lineTo(208, 261.8f);
                canvas.drawPath(path, paint);

                // The reset drops the gradient and corner effect so the circle is filled with
                // plain palette[1].
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(palette[1]);
                // Centred on x 166.4, the middle of the 156–176.8 tab, 17 below that tab's bottom
                // at 289, with a radius of 9.36.
                canvas.drawCircle(166.4f, 306, 9.36f, paint);
                break;
            case 2:
                paint.setColor(palette[5]);
                canvas.drawRect(0.0f, 0.0f, 208, 340, paint);

                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(palette[1]);
                paint.setStyle(Paint.Style.FILL);
                paint.setShader(page2Gradient);
                paint.setPathEffect(cornerEffect);

                // Page 2 draws the three tabs as separate shapes hanging from the top edge, at the
                // same x ranges as on page 1, with lengths 30.6, 68 and 61.2.
                path.reset();
                path.moveTo(124.8f, 0);
                path.lineTo(124.8f, 30.6f);
                path.lineTo(140.4f, 30.6f);
                path.lineTo(140.4f, 0);
                path.lineTo(140.4f, 0);
                path.lineTo(124.8f, 0);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(156, 0);
                path.lineTo(156, 68);
                path.lineTo(176.8f, 68);
                path.lineTo(176.8f, 0);
                path.lineTo(176.8f, 0);
                path.lineTo(156, 0);
                canvas.drawPath(path, paint);

                // This tab extends to x 213.2, past the 208 right edge, so only its part inside
                // the card shows.
                path.reset();
                path.moveTo(192.4f, 0);
                path.lineTo(192.4f, 61.2f);
                path.lineTo(213.2f, 61.2f);
                path.lineTo(213.2f, 0);
                path.lineTo(213.2f, 0);
                path.lineTo(192.4f, 0);
                canvas.drawPath(path, paint);

                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(palette[1]);
                // Same x as on page 1, and 17 below the middle tab's bottom at 68.
                canvas.drawCircle(166.4f, 85, 9.36f, paint);
                break;
        }
    }
}
