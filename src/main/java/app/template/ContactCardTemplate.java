/*
 * Lays out a two-page vertical contact card in a 208 by 340 space. renderCard sets the inherited
 * layout cursors (textBoxX, textBoxY, textBoxWidth, spacing) and the palette. Page 1 gets a photo,
 * name, designation and up to three icon rows for phone, website and address. activePage then
 * moves on, and page 2 gets a logo, company name, tagline, email and website. For each item with a
 * non-empty link, a CardElement holding its page and bounds is added to a map that is passed to
 * export. drawPage paints each page's background from the palette, so renderCard must assign
 * palette before drawPage runs.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import androidx.core.content.res.ResourcesCompat;
import app.card.template.TemplateHelpers;

import app.render.CardRenderer;

import util.RenderRequest;

import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

public final class ContactCardTemplate extends CardRenderer
{
    /**
     * Taken from the render request in renderCard; every text field and link below is read from
     * it.
     */
    public CardData cardData;
    public Typeface regularTypeface, boldTypeface;
    /**
     * Index 0 is the dark header and body text, 1 the accent, 2 white, 3 the map tint, and 5 the
     * designation and tagline text.
     */
    public int[] palette;
    /**
     * Added to or subtracted from to give the text argument of each addText call: 11 for headings,
     * 6 for subtitles, 7 for row text.
     */
    public int contentInset;

    /**
     * Inherited fields serve as layout cursors. textBoxX is the left edge and textBoxY the running
     * top edge of the next text block, and row is the page number stamped on each label.
     */
    public final Bitmap renderCard(final Context context, Activity activity, final boolean renderPage1, final boolean renderPage2, RenderRequest request)
    {
        int width = 208;
        int height = 340;
        // The bitmap returned by init is the one this method returns at the end; everything after
        // it adds drawing and link data.
        Bitmap frontSideBitmap = init(context, renderPage1, renderPage2, width, height);
        // The request must carry a CardData, or this cast throws ClassCastException.
        cardData = (CardData) request.data;

        // spacing 5 drives the derived sizes below: circle radius 10, icon size 7 (integer 70 /
        // 10), link box 20, and a subtitle gap of 1 (integer 5 / 4).
        spacing = 5;
        left = 20;
        margin = 0;
        textBoxY = 0;
        textBoxX = 20;
        textBoxWidth = 0;
        contentInset = 10;

        regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        // The bold face is derived from the loaded Lato face, so both text styles share one font
        // file.
        boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);

        palette = new int[]{
                Color.parseColor("#36474e"),
                Color.parseColor("#66ba67"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#455a63"),
                Color.parseColor("#666666"),
                Color.parseColor("#cccccc")
        };

        LinkedHashMap<String, CardElement> labels = new LinkedHashMap<String, CardElement>();

        // Page 1: profile photo
        int photoSize = 54;
        // Centres the photo: 208 / 2 - 54 / 2 = 77, so it spans x 77 to 131 and y 13 to 67.
        int photoLeft = ((width / 2) - (photoSize / 2));
        int photoTop = 13;

        // Records the page before page 1 layout so the check before page 2 can tell whether
        // activePage already moved.
        int initialRow = activePage;
        Bitmap original = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        Bitmap cropped = cropOval(original, 0);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), cropped);
        bitmapDrawable.setBounds(photoLeft, photoTop, (photoLeft + photoSize), (photoTop + photoSize));
        addBitmap(bitmapDrawable);
        if ((cardData.profilePhotoPathLink != null) && (!(cardData.profilePhotoPathLink.equalsIgnoreCase(""))))
        {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = photoLeft;
            // Link elements store the left edge in x and the bottom edge in y, so y is 13 + 54 =
            // 67 here.
            profileElement.y = (photoTop + photoSize);
            profileElement.width = photoSize;
            profileElement.height = photoSize;
            labels.put("Profile_Page1", profileElement);
        }

        textBoxX = 20;
        // The name block starts at 68, one unit under the photo's bottom edge at 67.
        textBoxY = 68;

        textBoxWidth = 166;
        if ((cardData.fullName != null) && (!(cardData.fullName.equalsIgnoreCase(""))))
        {
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
            // addText's return value is treated as the bottom of the drawn block; it sets both the
            // link height and the next cursor position.
            int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[1], Paint.Align.CENTER, (contentInset + 1), boldTypeface, 2);
            if ((cardData.fullNameLink != null) && (!(cardData.fullNameLink.equalsIgnoreCase(""))))
            {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[3], Paint.Align.CENTER, (contentInset + 1), boldTypeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                // Centres the link box on the text box's middle at 20 + 83 = 103. A measured width
                // of 80 gives x = 63.
                nameElement.x = (textBoxX + (textBoxWidth / 2) - (nameWidth / 2));
                // This reduces to nameBottom, and height is the text block's height.
                nameElement.y = (textBoxY + (nameBottom - textBoxY));
                nameElement.width = nameWidth;
                nameElement.height = (nameBottom - textBoxY);
                labels.put("FullName_page1", nameElement);
            }
            // Moving the cursor to the name's bottom lets the designation follow directly beneath
            // it. When the name is empty, the cursor stays at 68.
            textBoxY = nameBottom;
        }

        // The subtitle box is narrower, spanning x 41 to 165.
        textBoxX = 41;

        textBoxWidth = 124;
        if ((cardData.designation != null) && (!(cardData.designation.equalsIgnoreCase(""))))
        {
            // Integer division makes this gap 1 unit when spacing is 5.
            textBoxY = textBoxY + (spacing / 4);
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[5], Paint.Align.CENTER, (contentInset - 4), boldTypeface, 2);
            if ((cardData.designationLink != null) && (!(cardData.designationLink.equalsIgnoreCase(""))))
            {
                int designationWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[2], Paint.Align.CENTER, (contentInset - 4), boldTypeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = (textBoxX + (textBoxWidth / 2) - (designationWidth / 2));
                designationElement.y = (textBoxY + (designationBottom - textBoxY));
                designationElement.width = designationWidth;
                designationElement.height = (designationBottom - textBoxY);
                labels.put("Designation_page1", designationElement);
            }
        }

        // x is the icon circle's centre; the text column starts at textBoxX 56, just right of the
        // circle's edge at 47.
        int x = 37;
        int y = 0;
        int radius = (2 * spacing);
        // Integer arithmetic gives 7 for spacing 5.
        int iconSize = spacing * 14 / 10;
        textBoxWidth = 131;
        int boundSize = 4 * spacing;
        int textLines = 2;

        textBoxX = 56;

        // 170 is the bottom of the dark header painted by drawPage, so the rows start below it.
        textBoxY = 170;
        int bottom = 0;
        if ((cardData.contactNumber != null) && (!(cardData.contactNumber.equalsIgnoreCase(""))))
        {
            // The first row sits 25 below textBoxY 170, so y = 195. Later rows add 30 to the
            // previous circle's bottom edge.
            y = textBoxY + (5 * spacing);
            addCircle((x + 0), y, radius, palette[1], Paint.Style.FILL, 0);
            addDrawable((x + 0), y, iconSize, R.drawable.new_phone, palette[2], Paint.Style.STROKE);
            textLines = 2;
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[0], Paint.Align.LEFT, (contentInset - 3), regularTypeface, textLines);
            // Centres the text vertically on the circle. A measured height of 24 with y 195 puts
            // the text top at 183.
            textBoxY = (y - (phoneHeight / 2));
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[0], Paint.Align.LEFT, (contentInset - 3), regularTypeface, textLines);
            // Rule under the row at y + 20, 10 units below the circle's bottom edge; 72 to 135 is
            // centred near x 103.5.
            addLine(72, 135, (y + (2 * radius)), (y + (2 * radius))
                    , palette[1], Paint.Style.STROKE, 1.0f);
            if ((cardData.contactNumberLink != null) && (!(cardData.contactNumberLink.equalsIgnoreCase(""))))
            {
                // The width is measured only to size the link area; the area's left edge is the
                // text column's left edge.
                int phoneWidth = measureTextWidth(cardData.contactNumber, palette[0], Paint.Align.CENTER, (contentInset - 3), regularTypeface, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = (textBoxX);
                phoneElement.y = bottom;
                phoneElement.width = phoneWidth;
                phoneElement.height = (bottom - textBoxY);
                labels.put("Contact", phoneElement);
            }
            if ((cardData.contactNumberLink != null) && (!(cardData.contactNumberLink.equalsIgnoreCase(""))))
            {
                CardElement phoneIconElement = new CardElement();
                phoneIconElement.link = cardData.contactNumberLink;
                phoneIconElement.page = activePage;
                // Covers the circle's bounding box: x 27 to 47, with bottom edge y 205.
                phoneIconElement.x = (x - radius);
                phoneIconElement.y = (y + radius);
                phoneIconElement.width = boundSize;
                phoneIconElement.height = boundSize;
                labels.put("ContactIcon", phoneIconElement);
            }
            // The cursor becomes the circle's bottom edge, 205 for the first row, and the next
            // row's circle centre is measured from there.
            textBoxY = (y + radius);
        }
        if ((cardData.website != null) && (!(cardData.website.equalsIgnoreCase(""))))
        {
            // If the phone row was skipped, textBoxY is still 170, so this circle sits at y 200
            // rather than 235.
            y = textBoxY + (6 * spacing);

            addCircle((x + 0), y, radius, palette[1], Paint.Style.FILL, 0);
            addDrawable((x + 0), y, iconSize, R.drawable.new_website, palette[2], Paint.Style.STROKE);
            textLines = 2;
            int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT, (contentInset - 3), regularTypeface, textLines);
            textBoxY = (y - (websiteHeight / 2));
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[0], Paint.Align.LEFT, (contentInset - 3), regularTypeface, textLines);
            // Each later row's rule is shorter but keeps the same centre: 83 to 124 here, 93 to
            // 114 for the address.
            addLine(83, 124, (y + (2 * radius)), (y + (2 * radius))
                    , palette[1], Paint.Style.STROKE, 1.0f);
            if ((cardData.websiteLink != null) && (!(cardData.websiteLink.equalsIgnoreCase(""))))
            {
                int websiteWidth = measureTextWidth(cardData.website, palette[2], Paint.Align.CENTER, (contentInset - 3), regularTypeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = (textBoxX);
                websiteElement.y = bottom;
                websiteElement.width = websiteWidth;
                websiteElement.height = (bottom - textBoxY);
                labels.put("Website", websiteElement);
            }
            if ((cardData.websiteLink != null) && (!(cardData.websiteLink.equalsIgnoreCase(""))))
            {
                CardElement websiteIconElement = new CardElement();
                websiteIconElement.link = cardData.websiteLink;
                websiteIconElement.page = activePage;
                websiteIconElement.x = (x - radius);
                websiteIconElement.y = (y + radius);
                websiteIconElement.width = boundSize;
                websiteIconElement.height = boundSize;
                labels.put("WebsiteIcon", websiteIconElement);
            }

            textBoxY = (y + radius);
        }
        if ((cardData.address != null) && (!(cardData.address.equalsIgnoreCase(""))))
        {
            // Follows the same spacing rule as the website row: 30 below the previous circle's
            // bottom edge, or 200 if both earlier rows were empty.
            y = textBoxY + (6 * spacing);

            addCircle((x + 0), y, radius, palette[1], Paint.Style.FILL, 0);
            addDrawable((x + 0), y, iconSize, R.drawable.new_location, palette[2], Paint.Style.STROKE);
            textLines = 2;
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, (contentInset - 3), regularTypeface, textLines);
            textBoxY = (y - (addressHeight / 2));
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[0], Paint.Align.LEFT, (contentInset - 3), regularTypeface, textLines);

            addLine(93, 114, (y + (2 * radius)), (y + (2 * radius))
                    , palette[1], Paint.Style.STROKE, 1.0f);
            if ((cardData.addressLink != null) && (!(cardData.addressLink.equalsIgnoreCase(""))))
            {
                int addressWidth = measureTextWidth(cardData.address, palette[2], Paint.Align.CENTER, (contentInset - 3), regularTypeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = (textBoxX);
                addressElement.y = bottom;
                addressElement.width = addressWidth;
                addressElement.height = (bottom - textBoxY);
                labels.put("Address", addressElement);
            }
            if ((cardData.addressLink != null) && (!(cardData.addressLink.equalsIgnoreCase(""))))
            {
                CardElement addressIconElement = new CardElement();
                addressIconElement.link = cardData.addressLink;
                addressIconElement.page = activePage;
                addressIconElement.x = (x - radius);
                addressIconElement.y = (y + radius);
                addressIconElement.width = boundSize;
                addressIconElement.height = boundSize;
                labels.put("AddressIcon", addressIconElement);
            }
            // Page 1 layout ends here; the cursor is reset before page 2 uses it.
            textBoxY = (y + radius);
        }

        // Start page 2 unless page 1 already moved on to a new page.
        if (initialRow == activePage)
        {
            // Every page 2 element below reads activePage after this, so each is stamped with the
            // second page.
            activePage = activePage + 1;
        }

        // Page 2: logo
        original = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        cropped = cropOval(original, 0);
        bitmapDrawable = new BitmapDrawable(context.getResources(), cropped);
        // Same geometry as the profile photo, so the logo occupies x 77 to 131 and y 13 to 67 on
        // page 2.
        photoSize = 54;
        photoLeft = ((width / 2) - (photoSize / 2));
        photoTop = 13;
        bitmapDrawable.setBounds(photoLeft, photoTop, (photoLeft + photoSize), (photoTop + photoSize));
        // An empty path means the default logo drawable was loaded. The SRC_IN filter keeps its
        // alpha and paints every visible pixel white.
        if (cardData.logoPhotoPath.equalsIgnoreCase(""))
        {
            bitmapDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }
        addBitmap(bitmapDrawable);
        if ((cardData.logoPhotoPathLink != null) && (!(cardData.logoPhotoPathLink.equalsIgnoreCase(""))))
        {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = photoLeft;
            logoElement.y = (photoTop + photoSize);
            logoElement.width = photoSize;
            logoElement.height = photoSize;
            labels.put("Logo_Page2", logoElement);
        }
        textBoxX = 20;
        // The cursor restarts at the same 68 used under the page 1 photo.
        textBoxY = 68;

        textBoxWidth = 166;
        if ((cardData.companyName != null) && (!(cardData.companyName.equalsIgnoreCase(""))))
        {
            // Uses a multiplier of 9 where page 1 uses 3 for the name.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 9, 4, textBoxY);
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, (contentInset + 1), boldTypeface, 2);
            if ((cardData.companyNameLink != null) && (!(cardData.companyNameLink.equalsIgnoreCase(""))))
            {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, (contentInset + 1), boldTypeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = (textBoxX + (textBoxWidth / 2) - (companyWidth / 2));
                companyElement.y = (textBoxY + (bottom - textBoxY));
                companyElement.width = companyWidth;
                companyElement.height = (bottom - textBoxY);
                labels.put("CompanyName_page2", companyElement);
            }
            // When the company name is empty, the tagline starts from 68 plus the 1-unit gap.
            textBoxY = bottom;
        }

        textBoxX = 41;

        textBoxWidth = 124;
        if ((cardData.tagLine != null) && (!(cardData.tagLine.equalsIgnoreCase(""))))
        {
            textBoxY = textBoxY + (spacing / 4);
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[5], Paint.Align.CENTER, (contentInset - 4), boldTypeface, 2);
            if ((cardData.tagLineLink != null) && (!(cardData.tagLineLink.equalsIgnoreCase(""))))
            {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[5], Paint.Align.CENTER, (contentInset - 4), boldTypeface, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = (textBoxX + (textBoxWidth / 2) - (taglineWidth / 2));
                taglineElement.y = (textBoxY + (bottom - textBoxY));
                taglineElement.width = taglineWidth;
                taglineElement.height = (bottom - textBoxY);
                labels.put("TagLine_page2", taglineElement);
            }
        }

        x = 37;
        y = 0;
        radius = (2 * spacing);
        iconSize = spacing * 14 / 10;
        boundSize = 4 * spacing;
        textLines = 2;

        textBoxX = 56;
        // Page 2 rows start 17 units lower than page 1 rows, so the first circle is at 187 + 25 =
        // 212.
        textBoxY = 187;

        if ((cardData.email != null) && (!(cardData.email.equalsIgnoreCase(""))))
        {
            y = textBoxY + (5 * spacing);

            addCircle((x + 0), y, radius, palette[1], Paint.Style.FILL, 0);
            addDrawable((x + 0), y, iconSize, R.drawable.new_email, palette[2], Paint.Style.STROKE);

            textLines = 2;
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, palette[0], Paint.Align.LEFT, (contentInset - 3), regularTypeface, textLines);
            textBoxY = (y - (emailHeight / 2));
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[0], Paint.Align.LEFT, (contentInset - 3), regularTypeface, textLines);
            addLine(83, 124, (y + (2 * radius)), (y + (2 * radius))
                    , palette[1], Paint.Style.STROKE, 1.0f);
            if ((cardData.emailLink != null) && (!(cardData.emailLink.equalsIgnoreCase(""))))
            {
                int emailWidth = measureTextWidth(cardData.email, palette[0], Paint.Align.CENTER, (contentInset - 3), regularTypeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = (textBoxX);
                emailElement.y = bottom;
                emailElement.width = emailWidth;
                emailElement.height = (bottom - textBoxY);
                labels.put("Email_Page2", emailElement);
            }
            if ((cardData.emailLink != null) && (!(cardData.emailLink.equalsIgnoreCase(""))))
            {
                CardElement emailIconElement = new CardElement();
                emailIconElement.link = cardData.emailLink;
                emailIconElement.page = activePage;
                emailIconElement.x = (x - radius);
                emailIconElement.y = (y + radius);
                emailIconElement.width = boundSize;
                emailIconElement.height = boundSize;
                labels.put("EmailIcon_Page2", emailIconElement);
            }
            textBoxY = (y + radius);
        }
        if ((cardData.website != null) && (!(cardData.website.equalsIgnoreCase(""))))
        {
            // If email was skipped, the cursor is still 187 and this circle sits at y 217.
            y = textBoxY + (6 * spacing);
            addCircle((x + 0), y, radius, palette[1], Paint.Style.FILL, 0);
            addDrawable((x + 0), y, iconSize, R.drawable.new_website, palette[2], Paint.Style.STROKE);
            textLines = 2;
            int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT, (contentInset - 3), regularTypeface, textLines);
            textBoxY = (y - (websiteHeight / 2));
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[0], Paint.Align.LEFT, (contentInset - 3), regularTypeface, textLines);
            addLine(93, 114, (y + (2 * radius)), (y + (2 * radius))
                    , palette[1], Paint.Style.STROKE, 1.0f);
            if ((cardData.websiteLink != null) && (!(cardData.websiteLink.equalsIgnoreCase(""))))
            {
                int websiteWidth = measureTextWidth(cardData.website, palette[2], Paint.Align.CENTER, (contentInset - 3), regularTypeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = (textBoxX);
                websiteElement.y = bottom;
                websiteElement.width = websiteWidth;
                websiteElement.height = (bottom - textBoxY);
                labels.put("Website_Page2", websiteElement);
            }
            if ((cardData.websiteLink != null) && (!(cardData.websiteLink.equalsIgnoreCase(""))))
            {
                CardElement websiteIconElement = new CardElement();
                websiteIconElement.link = cardData.websiteLink;
                websiteIconElement.page = activePage;
                websiteIconElement.x = (x - radius);
                websiteIconElement.y = (y + radius);
                websiteIconElement.width = boundSize;
                websiteIconElement.height = boundSize;
                labels.put("WebsiteIcon_Page2", websiteIconElement);
            }
            // This is the last row, so nothing later in this method reads the cursor.
            textBoxY = bottom;
        }

        // The keys differ for every element, including the page 1 and page 2 website entries, so
        // no put replaces another. LinkedHashMap passes them on in insertion order.
        export("Vertical", labels);

        return frontSideBitmap;
    }

    @Override
    public final void drawPage(int pageNumber)
    {
        // Starts from a reset paint because the shared paint may still hold settings from earlier
        // drawing.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        // Both pages share a dark 208 by 170 header in palette[0].
        paint.setColor(palette[0]);
        TemplateHelpers.setCornerRadius(20, paint);
        canvas.drawRect(0, 0, 208, 170, paint);

        // context here is the inherited field, not renderCard's parameter.
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.world_map_horizontal
                , theme);
        drawable.setBounds(10, 17, 197, 119);
        // mutate gives this drawable its own state, so the palette[3] tint does not carry over to
        // other users of the same resource.
        drawable.mutate().setColorFilter(palette[3], PorterDuff.Mode.SRC_IN);
        drawable.draw(canvas);

        if (pageNumber == 1)
        {
            // The style is still FILL from the setup above. The open path fills as a closed shape,
            // forming a thin accent wedge between the lower edge through (145.6, 180.2) and the
            // upper edge through (139.36, 153).
            path.reset();
            path.moveTo(0, 119f);
            path.lineTo(0, 119f);
            path.lineTo(145.6f, 180.2f);
            path.lineTo(208f, 119f);
            path.lineTo(208f, 119f);
            path.lineTo(139.36f, 153f);
            path.lineTo(0f, 119f);
            TemplateHelpers.setCornerRadius(20, paint);
            paint.setColor(palette[1]);
            canvas.drawPath(path, paint);

            // A 1-unit white stroke traced between the wedge's two edges.
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            path.reset();
            path.moveTo(0, 119f);
            path.lineTo(145.6f, 166.6f);
            path.lineTo(208f, 119f);
            TemplateHelpers.setCornerRadius(20, paint);
            paint.setColor(palette[2]);
            canvas.drawPath(path, paint);

            // The colour is still palette[2] from the stroke, so the white body fills from the
            // wedge's lower edge down to 340.
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            path.reset();
            path.moveTo(0, 119f);
            path.lineTo(0, 119f);
            path.lineTo(145.6f, 180.2f);
            path.lineTo(208f, 119f);
            path.lineTo(208f, 119f);
            path.lineTo(208f, 340f);
            path.lineTo(0f, 340f);
            path.close();
            TemplateHelpers.setCornerRadius(20, paint);
            canvas.drawPath(path, paint);
        }

        if (pageNumber == 2)
        {
            // Page 2 uses a symmetric chevron: an accent band between the edge through (104,
            // 154.7) and the edge through (104, 153), both pointing down at the centre.
            path.reset();
            path.moveTo(0, 136f);
            path.lineTo(0, 136f);
            path.lineTo(20.8f, 119f);
            path.lineTo(104f, 154.7f);
            path.lineTo(187.2f, 119f);
            path.lineTo(208f, 136f);
            path.lineTo(208f, 136f);
            path.lineTo(208f, 139.4f);
            path.lineTo(208f, 139.4f);
            path.lineTo(187.2f, 129.2f);
            path.lineTo(104f, 153f);
            path.lineTo(20.8f, 129.2f);
            path.lineTo(0, 139.4f);
            path.lineTo(0, 139.4f);
            TemplateHelpers.setCornerRadius(20, paint);
            paint.setColor(palette[1]);
            canvas.drawPath(path, paint);

            // White body from the band's lower edge down to 340.
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            path.reset();
            path.moveTo(0, 139.4f);
            path.lineTo(0, 139.4f);
            path.lineTo(20.8f, 129.2f);
            path.lineTo(104f, 153f);
            path.lineTo(187.2f, 129.2f);
            path.lineTo(208f, 139.4f);
            path.lineTo(208f, 139.4f);
            path.lineTo(208f, 340f);
            path.lineTo(0f, 340f);
            path.close();
            TemplateHelpers.setCornerRadius(20, paint);
            paint.setColor(palette[2]);
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        TemplateHelpers.setCornerRadius(20, paint);
        paint.setColor(palette[1]);
        // Accent tabs on both pages: each rectangle extends past the canvas edge (to 357 and to
        // -17), so only a strip about 10 units deep shows at the bottom and top.
        canvas.drawRect(41.6f, 329.8f, 166.4f, 357f, paint);
        canvas.drawRect(41.6f, -17, 166.4f, 10.2f, paint);

        // Stroke width is still 1 from the setup; the two moveTo calls make one path hold two
        // separate vertical marks, at x 41.6 and 166.4.
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        paint.setColor(palette[1]);
        path.reset();
        path.moveTo(41.6f, 27.2f);
        path.lineTo(41.6f, 54.4f);
        path.moveTo(166.4f, 27.2f);
        path.lineTo(166.4f, 54.4f);
        canvas.drawPath(path, paint);
    }

}
