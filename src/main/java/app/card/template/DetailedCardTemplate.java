/*
 * Renders a two-sided horizontal business card from a CardData request. renderCard creates the
 * bitmap through init and fills the inherited layout fields, palette and gradient. It then lays
 * out the front (small logo, name, designation, address, phone, email, website) and the back
 * (large logo and company name) through addBitmap, addText and addIconLink. Each of these with a
 * non-empty link also gets a CardElement rectangle in an ordered map, which goes to export.
 * drawPage paints the background for pages 1 and 2 and reads palette, gradient and spacing, so
 * renderCard must have set them before a page is drawn.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import model.CardData;
import model.CardElement;
import util.RenderRequest;
import app.render.CardRenderer;

/**
 * Coordinates are in card units on a 340 by 208 surface, and the fields below are shared state
 * between renderCard, drawPage and addIconLink rather than arguments.
 */
public final class DetailedCardTemplate extends CardRenderer
{
    /**
     * Set from request.data on each render; a payload that is not CardData fails the cast with
     * ClassCastException.
     */
    public CardData card;
    public Typeface typeface;
    public int logoSize, iconSize, textSize;
    /**
     * Indexes 0 and 1 feed the background gradient, 2 colours all text and icons, and 6 strokes
     * the grid; 3, 4 and 5 are not read in this class.
     */
    public int[] palette;
    /**
     * Built once per render and reused by drawPage for both pages.
     */
    public LinearGradient gradient;
    /**
     * startTime is reset at the start of both renderCard and drawPage, so elapsedTime covers only
     * the most recent of those calls.
     */
    public long startTime, elapsedTime;

    /**
     * Lays out both pages in a fixed order, passes the link map to export and returns the bitmap
     * created by init. A field that is null or empty is skipped, and the next field in the same
     * column takes its place.
     */
    public final Bitmap renderCard(final Context context, final Activity activity, final boolean cropMarks, final boolean toExport, final RenderRequest request)
    {
        final int width = 340, height = 208;
        final Bitmap bitmap = init(context, cropMarks, toExport, width, height);
        card = (CardData) request.data;
        // textBoxX is used as the left x of a text block, textBoxY as its top y, and textBoxWidth as the
        // width passed to addText. These inherited fields are reassigned before each block.
        spacing = 3;
        iconSize = 5;
        left = 12;
        textBoxX = 12;
        textSize = 12;
        textBoxY = 1;
        margin = 1;
        textBoxWidth = 0;
        // The bold face is derived from the regular Roboto asset, so every text block on both
        // pages uses the same typeface.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
        typeface = Typeface.create(font, Typeface.BOLD);
        palette = new int[]{
                Color.parseColor("#152c56"),//background1
                Color.parseColor("#0c183a"),//background2
                Color.parseColor("#e5d0b9"),//text1
                Color.parseColor("#f5f5f1"),
                Color.parseColor("#a8a28e"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#a88c7b"),
        };
        // The gradient runs from the top-right corner (340,0) to (136,208); with stops 0.2 and 1
        // and CLAMP mode, the first fifth of that line stays palette[0] and then fades to
        // palette[1].
        gradient = new LinearGradient(width, 0, 136, height, new int[]{palette[0], palette[1]}, new float[]{0.2f, 1f}, Shader.TileMode.CLAMP);
        startTime = System.currentTimeMillis();
        // Kept so the code can tell later whether an icon overflow already advanced the page while
        // the front was laid out.
        int initialPage = activePage;
        // Insertion order is kept, so export sees link areas in layout order; each key is put once
        // per render, so no entry overwrites another.
        final LinkedHashMap<String, CardElement> urlList = new LinkedHashMap<>();
        {
            logoSize = 34;
            textBoxY = 47;
            Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, card.logoPhotoPath);
            logoBitmap = CardRenderer.cropOval(logoBitmap, 0);
            BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
            // The bounds form a square of side 2*logoSize centred on (44,47), spanning x 10 to 78
            // and y 13 to 81.
            logoDrawable.setBounds(44 - logoSize, textBoxY - logoSize, logoSize + 44, textBoxY + logoSize);
            addBitmap(logoDrawable);
            if (card.logoPhotoPathLink != null && !card.logoPhotoPathLink.equalsIgnoreCase(""))
            {
                CardElement logoElement = new CardElement();
                logoElement.link = card.logoPhotoPathLink;
                logoElement.page = activePage;
                logoElement.x = 44 - logoSize;
                // The stored y is the bottom edge of the logo square (47+34=81), the same
                // bottom-edge rule the text link areas follow.
                logoElement.y = textBoxY + logoSize;
                logoElement.height = 2 * logoSize;
                logoElement.width = 2 * logoSize;
                urlList.put("Logo_pag1", logoElement);
            }

            textBoxX = 17;
            textBoxY = 135;
            textBoxWidth = 153;
            int extraHeight = 0;
            if (card.fullName != null && !card.fullName.equalsIgnoreCase(""))
            {
                // The returned value serves as the bottom y of the drawn block: the link area
                // height is it minus textBoxY, and the next row starts at it plus spacing. The
                // name is drawn at size 15 (textSize+3).
                extraHeight = addText(textBoxX, textBoxY, textBoxWidth, card.fullName.toUpperCase(), palette[2], Paint.Align.LEFT, textSize + 3, typeface, 2);
                if (card.fullNameLink != null && !card.fullNameLink.equalsIgnoreCase(""))
                {
                    int nameWidth = measureTextWidth(card.fullName.toUpperCase(), palette[2], Paint.Align.LEFT, textSize + 3, typeface, textBoxWidth);
                    CardElement nameElement = new CardElement();
                    nameElement.link = card.fullNameLink;
                    nameElement.page = activePage;
                    nameElement.x = textBoxX;
                    // The expression reduces to extraHeight, so y is the bottom of the text block,
                    // not its top.
                    nameElement.y = (textBoxY + (extraHeight - textBoxY));
                    nameElement.width = nameWidth;
                    int nameHeight = extraHeight - textBoxY;
                    nameElement.height = nameHeight;
                    urlList.put("FullName_pag1", nameElement);
                }
            }
            // The next line starts 3 units below the previous block. If the name is empty,
            // the designation keeps the name row at y 135.
            if (extraHeight > 0) {textBoxY = extraHeight + spacing;}
            if (card.designation != null && !card.designation.equalsIgnoreCase(""))
            {
                // Designation is drawn at size 9 (textSize-3); textBoxY is not advanced afterwards
                // because the right column resets it.
                extraHeight = addText(textBoxX, textBoxY, textBoxWidth, card.designation.toUpperCase(), palette[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
                if (card.designationLink != null && !card.designationLink.equalsIgnoreCase(""))
                {
                    int designationWidth = measureTextWidth(card.designation.toUpperCase(), palette[2], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                    CardElement designationElement = new CardElement();
                    designationElement.link = card.designationLink;
                    designationElement.page = activePage;
                    designationElement.x = textBoxX;
                    designationElement.y = (textBoxY + (extraHeight - textBoxY));
                    designationElement.width = designationWidth;
                    int designationHeight = extraHeight - textBoxY;
                    designationElement.height = designationHeight;
                    urlList.put("Designation_page1", designationElement);

                }
            }


            // The right column starts at x 204 and is 119 wide, so its text ends at 323 of the
            // 340-unit width.
            textBoxX = 204;
            textBoxY = 47;
            textBoxWidth = 119;

            if (card.address != null && !card.address.equalsIgnoreCase(""))
            {
                // Measured before drawing so the icon can sit beside the block; with iconSize 5
                // and spacing 3 the icon x is 204-9=195, and its y is the top plus half the
                // measured value.
                extraHeight = measureTextHeight(textBoxWidth, card.address, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 3);
                addIconLink(textBoxX - (spacing * 3), textBoxY + (extraHeight / 2), iconSize, R.drawable.new_location, "Address_icon", card.addressLink, urlList);

                // The address passes 3 as the last argument, where the phone, email and website
                // lines pass 2.
                extraHeight = addText(textBoxX, textBoxY, textBoxWidth, card.address, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 3);

                if (card.addressLink != null && !card.addressLink.equalsIgnoreCase(""))
                {
                    int addressWidth = measureTextWidth(card.address, palette[2], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                    CardElement addressElement = new CardElement();
                    addressElement.link = card.addressLink;
                    addressElement.page = activePage;
                    addressElement.x = textBoxX;
                    addressElement.y = (textBoxY + (extraHeight - textBoxY));
                    addressElement.width = addressWidth;
                    int addressHeight = extraHeight - textBoxY;
                    addressElement.height = addressHeight;
                    urlList.put("Address_pag1", addressElement);
                }

            }
            // The phone line goes back to y 135 whatever the address height was, so the address
            // textBoxY and the phone/email/website textBoxY are laid out separately.
            textBoxY = 135;
            if (card.contactNumber != null && !card.contactNumber.equalsIgnoreCase(""))
            {
                extraHeight = measureTextHeight(textBoxWidth, card.contactNumber, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
                addIconLink(textBoxX - (spacing * 3), textBoxY + (extraHeight / 2), iconSize, R.drawable.new_phone, "Phone_icon", card.contactNumberLink, urlList);

                extraHeight = addText(textBoxX, textBoxY, textBoxWidth, card.contactNumber, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 2);

                if (card.contactNumberLink != null && !card.contactNumberLink.equalsIgnoreCase(""))
                {
                    int phoneWidth = measureTextWidth(card.contactNumber, palette[2], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                    CardElement phoneElement = new CardElement();
                    phoneElement.link = card.contactNumberLink;
                    phoneElement.page = activePage;
                    phoneElement.x = textBoxX;
                    phoneElement.y = (textBoxY + (extraHeight - textBoxY));
                    phoneElement.width = phoneWidth;
                    int phoneHeight = extraHeight - textBoxY;
                    phoneElement.height = phoneHeight;
                    urlList.put("Phone_pag1", phoneElement);
                }
                // Only a drawn phone line moves the cursor down; with an empty phone the email
                // starts at y 135.
                textBoxY = extraHeight + spacing;
            }
            if (card.email != null && !card.email.equalsIgnoreCase(""))
            {
                extraHeight = measureTextHeight(textBoxWidth, card.email, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
                addIconLink(textBoxX - (spacing * 3), textBoxY + (extraHeight / 2), iconSize, R.drawable.new_email, "Email_icon", card.emailLink, urlList);

                extraHeight = addText(textBoxX, textBoxY, textBoxWidth, card.email, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 2);

                if (card.emailLink != null && !card.emailLink.equalsIgnoreCase(""))
                {
                    int emailWidth = measureTextWidth(card.email, palette[2], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                    CardElement emailElement = new CardElement();
                    emailElement.link = card.emailLink;
                    emailElement.page = activePage;
                    emailElement.x = textBoxX;
                    emailElement.y = (textBoxY + (extraHeight - textBoxY));
                    emailElement.width = emailWidth;
                    int emailHeight = extraHeight - textBoxY;
                    emailElement.height = emailHeight;
                    urlList.put("Email_pag1", emailElement);
                }
                textBoxY = extraHeight + spacing;
            }

            // No cursor update follows the website because nothing else is placed in this column.
            if (card.website != null && !card.website.equalsIgnoreCase(""))
            {

                extraHeight = measureTextHeight(textBoxWidth, card.website, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
                addIconLink(textBoxX - (spacing * 3), textBoxY + (extraHeight / 2), iconSize, R.drawable.new_website, "Website_icon", card.websiteLink, urlList);

                extraHeight = addText(textBoxX, textBoxY, textBoxWidth, card.website, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 2);

                if (card.websiteLink != null && !card.websiteLink.equalsIgnoreCase(""))
                {
                    int websiteWidth = measureTextWidth(card.website, palette[2], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                    CardElement websiteElement = new CardElement();
                    websiteElement.link = card.websiteLink;
                    websiteElement.page = activePage;
                    websiteElement.x = textBoxX;
                    websiteElement.y = (textBoxY + (extraHeight - textBoxY));
                    websiteElement.width = websiteWidth;
                    int websiteHeight = extraHeight - textBoxY;
                    websiteElement.height = websiteHeight;
                    urlList.put("Website_pag1", websiteElement);
                }
            }
        }

        // The back must land on a later page than the front; if addIconLink already advanced
        // activePage for an overflowing icon, the back goes to that page without a second
        // increment.
        if (initialPage == activePage) {activePage += 1;}

        {
            logoSize = 68;
            textBoxY = 104;
            Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, card.logoPhotoPath);
            logoBitmap = CardRenderer.cropOval(logoBitmap, 0);
            BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
            // A square of side 136 centred on (170,104), the horizontal centre of the card,
            // spanning x 102 to 238 and y 36 to 172.
            logoDrawable.setBounds(170 - logoSize, textBoxY - logoSize, logoSize + 170, textBoxY + logoSize);
            addBitmap(logoDrawable);
            if (card.logoPhotoPathLink != null && !card.logoPhotoPathLink.equalsIgnoreCase(""))
            {
                CardElement logoElement = new CardElement();
                logoElement.link = card.logoPhotoPathLink;
                logoElement.page = activePage;
                logoElement.x = 170 - logoSize;
                logoElement.y = textBoxY + logoSize;
                logoElement.height = 2 * logoSize;
                logoElement.width = 2 * logoSize;
                urlList.put("Logo_pag2", logoElement);
            }

            // The company line starts just under the logo: 104+68+3 = 175.
            textBoxY = logoSize + 104 + spacing;
            textBoxX = 51;
            // x 51 plus half of 238 gives a box centre of 170, the logo centre, so CENTER
            // alignment lines the name up under the logo.
            textBoxWidth = 238;
            int extraHeight = 0;
            if (card.companyName != null && !card.companyName.equalsIgnoreCase(""))
            {
                extraHeight = addText(textBoxX, textBoxY, textBoxWidth, card.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, textSize, typeface, 1);
                if (card.companyNameLink != null && !card.companyNameLink.equalsIgnoreCase(""))
                {
                    int companyWidth = measureTextWidth(card.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, textSize, typeface, textBoxWidth);
                    CardElement companyElement = new CardElement();
                    companyElement.link = card.companyNameLink;
                    companyElement.page = activePage;
                    // Centred text does not begin at textBoxX, so the link's left edge is taken
                    // from the centre line; a measured width of 100 gives x 120.
                    companyElement.x = 170 - companyWidth / 2;

                    companyElement.y = (textBoxY + (extraHeight - textBoxY));
                    companyElement.width = companyWidth;
                    int companyHeight = extraHeight - textBoxY;
                    companyElement.height = companyHeight;
                    urlList.put("Company_pag2", companyElement);
                }
            }
        }

        // Runs only after both pages are laid out, so the map holds the link areas of the front
        // and the back.
        export("Horizontal", urlList);

        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");

        return bitmap;
    }

    @Override
    public final void drawPage(final int currentPage)
    {
        // Pages other than 1 and 2 get only the white fill from the lines below.
        startTime = System.currentTimeMillis();

        RectF bounds = TemplateHelpers.styledRect(paint, Paint.Style.FILL);
        canvas.drawColor(Color.WHITE);
        bounds.set(0, 0, 340, 208);

        if (currentPage == 1)
        {
            paint.setStyle(Paint.Style.FILL);
            // The gradient shader covers the full card; paint.reset below clears it, so the grid
            // strokes use a solid colour.
            paint.setShader(gradient);
            canvas.drawRect(0, 0, 340, 208, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(palette[6]);
            // With spacing 3 the stroke is 0.25 units wide.
            paint.setStrokeWidth(spacing / 12.0f);

            // Rows lie every 20.8 units from y 0 to about the card height, and columns every 33
            // units from x 0 to 330. Each rectangle is 30 wide and 18 tall, centred on its row
            // line, which leaves a 3-unit gap between neighbours. The row at y 0 is half cut off
            // by the top edge.
            for (float i = 0; i < 228.8f; i = i + 20.8f)
                for (float j = 0; j < 340; j = j + spacing * 11)
                {
                    canvas.drawRect(j, i - (3 * spacing), j + ((1 + 8 + 1) * spacing), i + (3 * spacing), paint);
                }
        }
        if (currentPage == 2)
        {
            // Same fill and grid as page 1, so both sides share one background.
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(gradient);
            canvas.drawRect(0, 0, 340, 208, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(palette[6]);
            paint.setStrokeWidth(spacing / 12.0f);

            for (float i = 0; i < 228.8f; i = i + 20.8f)
                for (float j = 0; j < 340; j = j + spacing * 11)
                {
                    canvas.drawRect(j, i - (3 * spacing), j + ((1 + 8 + 1) * spacing), i + (3 * spacing), paint);
                }
        }

        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }

    /**
     * Draws a small icon at (currentX, currentY) in the text colour and, when url is non-empty,
     * records a link square of side 2*size under elementKey.
     */
    public final void addIconLink(int currentX, int currentY, int size, int iconRes, String elementKey, String url, LinkedHashMap<String, CardElement> groups)
    {
        // The bottom adds a quarter-size margin: for size 5 at currentY 135, 1+140 = 141, which is
        // under 208-1 = 207, so the icon keeps y 135.
        int bottom = size / 4 + (currentY + size);
        // an icon that does not fit goes to the top of the next page
        int iconY = margin;
        // Only the icon moves to the new page; the text the caller draws next to it still uses the
        // caller's y, while later link areas take the raised page number.
        if (bottom >= 208 - iconY) {activePage++;}
        else {iconY = currentY;}
        addDrawable(currentX, iconY, size, iconRes, palette[2], Paint.Style.STROKE);
        if (url != null && !url.equalsIgnoreCase(""))
        {
            CardElement element = new CardElement();
            element.link = url;
            element.page = activePage;
            element.x = currentX - size;
            // As with the logo, y is stored as the bottom edge of the square, and page is read
            // after any increment, so the link follows the icon.
            element.y = iconY + size;
            element.height = 2 * size;
            element.width = (2 * size);
            groups.put(elementKey, element);
        }
    }

}
