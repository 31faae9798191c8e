package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.render.CardRenderer;
import util.RenderRequest;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Lays out a two-page horizontal business card on a 340 x 208 canvas. Every position is an
 * absolute pixel value, so the page size, the spacing of 3 and these coordinates must change
 * together.
 */
public final class Template2Renderer extends CardRenderer
{
    public int spacing3;
    public float width;
    public float height;
    public int avatarSize;
    public int[] colors;
    public long startTime;
    public long elapsed;
    public CardData cardData;
    public Typeface tfRIB;
    public Typeface tfMIH;

    /**
     * drawPage reads colors, width, height and spacing, so renderCard must have set them first or
     * colors is still null.
     */
    @Override
    public final void drawPage(int page)
    {
        startTime=System.currentTimeMillis();
        paint.reset();
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(colors[0]);
        // Fills the whole card white (colors[0]) before any shape, so later shapes paint over it.
        canvas.drawRect(0, 0, width, height, paint);

        paint.setColor(colors[3]);
        // Dark band along the bottom, spacing*10 = 30 px high, from y = 178 to 208.
        canvas.drawRect(0, height-(spacing*10), width, height, paint);

        paint.setStrokeWidth(3f);
        paint.setColor(colors[5]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // With spacing 3 and width 340 this triangle is (238,0), (340,0), (289,51).
        path.moveTo(width-(spacing*34), 0);
        path.lineTo(width, 0);
        path.lineTo(width-(spacing*17), spacing*17);
        path.lineTo(width-(spacing*34), 0);
        canvas.drawPath(path, paint);

        //bottom right complete
        paint.setColor(colors[5]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Mirror of the top triangle against the bottom edge: (238,208), (340,208), (289,157).
        path.moveTo(width - (spacing * 34), height);
        path.lineTo(width, height);
        path.lineTo(width - (spacing * 17), height - (spacing * 17));
        path.lineTo(width - (spacing * 34), height);
        canvas.drawPath(path, paint);


        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Fills the strip left of the top triangle: (238,0), (289,51), (238,102).
        path.moveTo(width - (spacing * 34), 0);
        path.lineTo(width - (spacing * 17), spacing * 17);
        path.lineTo(width-(spacing*34), spacing*34);
        path.lineTo(width - (spacing * 34), 0);
        canvas.drawPath(path, paint);


        //bottom right
        paint.setColor(colors[1]);
        // FILL_AND_STROKE uses the stroke width of 3 still set above, so this shape reaches about
        // 1.5 px past its outline.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        path.moveTo(width, height);
        path.lineTo(width - (spacing * 34), height - (spacing * 35));
        path.lineTo(width - (spacing * 26), height - (spacing * 43));
        path.lineTo(width, height - (spacing * 17));
        path.close();
        canvas.drawPath(path, paint);


        //top right
        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width, (spacing * 18));
        path.lineTo(width - (spacing * 17), (spacing * 35));
        path.lineTo(width, (spacing * 52));
        path.lineTo(width, (spacing * 18));
        canvas.drawPath(path, paint);

        //top right last
        paint.setColor(colors[4]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width, 0);
        path.lineTo(width - (spacing * 17), spacing * 17);
        path.lineTo(width-(spacing*8), spacing*26);
        path.lineTo(width, (spacing * 18));
        path.close();
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(3f);
        paint.setColor(colors[4]);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(width - (spacing * 34), 0);
        // The line jogs to x = 236.5, then (289,157), and ends at y = height + spacing = 211, 3 px
        // below the card, so its end is cut off at the edge.
        path.lineTo(width - (spacing * 34.5f), spacing * 34);
        path.lineTo(width - (spacing * 17), height - (spacing * 17));
        path.lineTo(width-(spacing*34), height+spacing);
        canvas.drawPath(path, paint);


        // Time spent on the background, measured from startTime set at the top of drawPage.
        elapsed=System.currentTimeMillis()-startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsed, "", "Template________Background__detail");
    }

    public final Bitmap renderCard(Context context, Activity activity, boolean two_sided, boolean export, RenderRequest renderRequest)
    {
        // The 340 x 208 passed to init must match width and height below, which drawPage uses.
        Bitmap rv = init(context, two_sided, export, 340, 208);
        // data must be a CardData, or this cast throws ClassCastException.
        cardData = (CardData) renderRequest.data;
        tfRIB = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        tfMIH = Typeface.create(tfRIB, Typeface.BOLD);
        RectF dst = new RectF();
        // Almost every offset below is a multiple of spacing, so changing it rescales the layout.
        spacing = 3;
        this.width = 340f;
        this.height = 208f;

        left = 12;
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;
        spacing3 = 12;


        // Index use: 0 background and icon tint, 1 red headings and badges, 2 to 5 background
        // shapes, 6 black body text.
        colors = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ec1a24"), Color.parseColor("#bf1e2c"), Color.parseColor("#231f20"), Color.parseColor("#e6e6e9"), Color.parseColor("#fbae43"), Color.parseColor("#000000"), Color.parseColor("#eeede6")};
        startTime = System.currentTimeMillis();
        int top1 = 0;
        // top1 remembers the row before the page-1 fields so the row can be advanced for page 2
        // below.
        top1 = activePage;
        // LinkedHashMap keeps insertion order, so export sees elements in layout order. Reusing a
        // key would replace the earlier element.
        LinkedHashMap<String, CardElement> ele_map = new LinkedHashMap<>();

        // Person_photo

        textBoxY = 104;
        avatarSize = 20;

        int radius = avatarSize;

        Bitmap profilePic = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        Bitmap croppedBmp = cropTriangle(profilePic, 0);
        BitmapDrawable personPhotoDrawable = new BitmapDrawable(context.getResources(), croppedBmp);
        // Centre (289,78) with radius 20 gives a 40 x 40 box from (269,58) to (309,98).
        personPhotoDrawable.setBounds(289 - radius, 78 - radius, 289 + radius, 78 + radius);
        addBitmap(personPhotoDrawable);


        // The picture is drawn even without a photo value, using the default image. Only the
        // element entry depends on cardData.profilePhotoPathLink.
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement ele = new CardElement();
            ele.link = cardData.profilePhotoPathLink;
            ele.page = activePage;
            ele.x = 289 - radius;
            ele.y = 78 + radius;
            ele.width = radius * 2;
            ele.height = radius * 2;
            ele_map.put("Profile_page1", ele);
        }

        textBoxX = 27;
        textBoxY = 10;
        textBoxWidth = 187;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {

            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.LEFT, spacing3 + 5, tfMIH, 2);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                // Measured with the same text, colour, alignment, size (17) and typeface as
                // addText, so the element box matches the drawn title.
                int width1 = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.LEFT, spacing3 + 5, tfMIH, textBoxWidth);

                CardElement ele = new CardElement();
                ele.link = cardData.fullNameLink;
                ele.page = activePage;
                ele.x = textBoxX;
                // Equals bottom. The element box runs from the title's top y down to the text
                // bottom.
                ele.y = textBoxY + (bottom - textBoxY);
                ele.width = width1;
                ele.height = (bottom - textBoxY);
                ele_map.put("Name_Page1", ele);
            }
            // The role line starts under the title, or at y = 10 when there is no title.
            textBoxY = bottom;
        }
        if (activePage != top1)
            top1 = activePage;


        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {

            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), colors[6], Paint.Align.LEFT, spacing3 - 3, tfMIH, 2);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int width1 = measureTextWidth(cardData.designation.toUpperCase(Locale.ROOT), colors[6], Paint.Align.LEFT, spacing3 - 3, tfMIH, textBoxWidth);

                CardElement ele = new CardElement();
                ele.link = cardData.designationLink;
                ele.page = activePage;
                ele.x = textBoxX;
                ele.y = textBoxY + (bottom - textBoxY);
                ele.width = width1;
                ele.height = (bottom - textBoxY);
                ele_map.put("Designation_Page1", ele);
            }


            // The underline is as wide as the role text and sits spacing (3 px) below its bottom.
            int lineWidth = measureTextWidth(cardData.designation.toUpperCase(Locale.ROOT), colors[6], Paint.Align.LEFT, spacing3 - 3, tfMIH, textBoxWidth);
            addLine(textBoxX, (textBoxX + lineWidth), bottom + spacing, bottom + spacing, colors[1], Paint.Style.STROKE, 1);

        }

        // Contact textBoxY: text at x = 57, 156 px wide, starting at y = 85. Icon badges sit at x =
        // 44.
        textBoxX=57;
        textBoxWidth = 156;
        textBoxY = 85;


        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {

            int textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, 2);
            // The icon height comes from the text's midpoint (y + textHeight / 2), measured before
            // the text is drawn.
            addIconField(44, TemplateHelpers.scaleThenSubtract(spacing, 7, 4, textHeight / 2 + textBoxY), 12, R.drawable.new_phone, ele_map, "Contact_icon_page1", cardData.contactNumberLink, colors[1]);
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int width1 = measureTextWidth(cardData.contactNumber, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, textBoxWidth);

                CardElement ele = new CardElement();
                ele.link = cardData.contactNumberLink;
                ele.page = activePage;
                ele.x = textBoxX;
                ele.y = textBoxY + (bottom - textBoxY);
                ele.width = width1;
                ele.height = (bottom - textBoxY);
                ele_map.put("Contact_Page1", ele);
            }
            // Each contact line advances a fixed 30 px, not by its measured bottom.
            textBoxY = textBoxY + (spacing * 10);
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {

            int textHeight = measureTextHeight(textBoxWidth, cardData.address, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, 2);
            addIconField(44, TemplateHelpers.scaleThenSubtract(spacing, 7, 4, textHeight / 2 + textBoxY), 12, R.drawable.new_location, ele_map, "Address_icon_page1", cardData.addressLink, colors[1]);
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, 2);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int width1 = measureTextWidth(cardData.address, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, textBoxWidth);

                CardElement ele = new CardElement();
                ele.link = cardData.addressLink;
                ele.page = activePage;
                ele.x = textBoxX;
                ele.y = textBoxY + (bottom - textBoxY);
                ele.width = width1;
                ele.height = (bottom - textBoxY);
                ele_map.put("Address_page1", ele);
            }
            textBoxY = textBoxY + (spacing * 10);
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {

            int textHeight = measureTextHeight(textBoxWidth, cardData.email, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, 2);
            addIconField(44, TemplateHelpers.scaleThenSubtract(spacing, 7, 4, textHeight / 2 + textBoxY), 12, R.drawable.new_email, ele_map, "Email_Icon_page1", cardData.emailLink, colors[1]);
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int width1 = measureTextWidth(cardData.email, colors[6], Paint.Align.LEFT, spacing3 - 3, tfRIB, textBoxWidth);

                CardElement ele = new CardElement();
                ele.link = cardData.emailLink;
                ele.page = activePage;
                ele.x = textBoxX;
                ele.y = textBoxY + (bottom - textBoxY);
                ele.width = width1;
                ele.height = (bottom - textBoxY);
                ele_map.put("Email_page1", ele);
            }
        }


        // Gives the page-2 elements a new row unless an icon overflow already moved row after top1
        // was last synced.
        if (top1 == activePage)
            activePage = top1 + 1;

        avatarSize = 23;

        int radious = avatarSize;

        Bitmap logo_pic = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        Bitmap logo_pic2 = cropOval(logo_pic, 0);
        BitmapDrawable mobileDrawable = new BitmapDrawable(context.getResources(), logo_pic2);
        // The casts truncate: left (int) 97.7 = 97, right (int) 143.7 = 143, so the logo box is 46
        // x 46 from (97,6) to (143,52).
        mobileDrawable.setBounds((int) (120.7f - radious), (29 - radious), (int) (120.7f + radious), 29 + radious);
        addBitmap(mobileDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement ele = new CardElement();
            ele.link = cardData.logoPhotoPathLink;
            ele.page = activePage;
            ele.x = (int) (120.7f - radious);
            ele.y = (29 + radious);
            ele.width = (radious * 2);
            ele.height = (radious * 2);
            ele_map.put("Logo_page2", ele);
        }

        textBoxX = 27;
        // 29 + 23 + 6 = 58, just under the logo. It stays the tagline's base when there is no
        // company text.
        int nextTop = 29 + radious + spacing * 2;
        textBoxY = nextTop;
        textBoxWidth = 187;


        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {

            nextTop = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, spacing3 + 2, tfMIH, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int width1 = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, spacing3 + 2, tfMIH, textBoxWidth);

                CardElement ele = new CardElement();
                ele.link = cardData.companyNameLink;
                ele.page = activePage;
                // Centres the element box in the 187 px textBoxY: left = 27 + 93 - width1 / 2, using
                // integer division.
                ele.x = textBoxX + (textBoxWidth / 2) - width1 / 2;
                ele.y = textBoxY + (nextTop - textBoxY);
                ele.width = width1;
                ele.height = (nextTop - textBoxY);
                ele_map.put("CompanyName_Page2", ele);
            }

        }

        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, nextTop);


        // The website and the page-2 photos are only laid out when a tagline is present
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {

            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[6], Paint.Align.CENTER, spacing3 - 4, tfMIH, 3);

            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int width1 = measureTextWidth(cardData.tagLine, colors[6], Paint.Align.CENTER, spacing3 - 4, tfMIH, textBoxWidth);

                CardElement ele = new CardElement();
                ele.link = cardData.tagLineLink;
                ele.page = activePage;
                ele.x = textBoxX + (textBoxWidth / 2) - width1 / 2;
                ele.y = textBoxY + (bottom - textBoxY);
                ele.width = width1;
                ele.height = (bottom - textBoxY);
                ele_map.put("TagLine_Page2", ele);
            }
            // Website text is right-aligned in the box x = 85 to 238.
            textBoxX = 85;
            textBoxY = 156;
            textBoxWidth = 153;

            if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {

                int textHeight = measureTextHeight(textBoxWidth, cardData.website, colors[6], Paint.Align.RIGHT, spacing3 - 3, tfRIB, 2);
                // The icon is at a fixed (265, 150), since (int) (156 - 5.25) = 150. It does not
                // depend on the text height.
                addIconField(265, (int) (textBoxY - spacing * 1.75), 12, R.drawable.new_website, ele_map, "Website_Icon_page2", cardData.websiteLink, colors[1]);
                // Moves the text up by half its height so it is vertically centred on y = 156.
                textBoxY = textBoxY - textHeight / 2;

                int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[6], Paint.Align.RIGHT, spacing3 - 3, tfRIB, 2);

                if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                    int width1 = measureTextWidth(cardData.website, colors[6], Paint.Align.RIGHT, spacing3 - 3, tfRIB, textBoxWidth);

                    CardElement ele = new CardElement();
                    ele.link = cardData.websiteLink;
                    ele.page = activePage;
                    // For right-aligned text the box starts at the right edge (238) minus the text
                    // width.
                    ele.x = textBoxX + textBoxWidth - width1;
                    ele.y = textBoxY + (websiteBottom - textBoxY);
                    ele.width = width1;
                    ele.height = (websiteBottom - textBoxY);
                    ele_map.put("Website_Page2", ele);
                }
            }

            avatarSize = 23;
            int r = avatarSize;

            Bitmap bcode = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
            Bitmap bcode2 = cropRect(bcode, 0);
            BitmapDrawable photoDrawable2 = new BitmapDrawable(context.getResources(), bcode2);
            // Square photo box from (24,124) to (70,170), cut from the same photoImage as the
            // triangle photo.
            photoDrawable2.setBounds(47 - r, 147 - r, 47 + r, 147 + r);
            addBitmap(photoDrawable2);

            if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                CardElement ele = new CardElement();
                ele.link = cardData.profilePhotoPathLink;
                ele.page = activePage;
                ele.x = 47 - r;
                ele.y = 147 + r;
                ele.width = r * 2;
                ele.height = r * 2;
                ele_map.put("Profile_Barcode_page2", ele);
            }
            avatarSize = 20;
            int radious5 = avatarSize;

            Bitmap profilePic2 = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
            Bitmap croppedBmp2 = cropTriangle(profilePic2, 0);
            BitmapDrawable personPhotoDrawable2 = new BitmapDrawable(context.getResources(), croppedBmp2);
            // Same bounds as the page-1 photo, (269,58) to (309,98), under its own page-2 key.
            personPhotoDrawable2.setBounds(289 - radious5, 78 - radious5, 289 + radious5, 78 + radious5);
            addBitmap(personPhotoDrawable2);

            if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                CardElement ele = new CardElement();
                ele.link = cardData.profilePhotoPathLink;
                ele.page = activePage;
                ele.x = 289 - radious5;
                ele.y = 78 + radious5;
                ele.width = radious5 * 2;
                ele.height = radious5 * 2;
                ele_map.put("Profile_page2", ele);
            }
        }

        export("Horizontal", ele_map);
        elapsed = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsed, "", "Template________Details");

        return rv;
    }

    /**
     * Draws a rounded colour badge with the icon on top, tinted colors[0]. Adds a map entry only
     * when data is non-empty.
     */
    public final void addIconField(int x, int y, int y_column, int icon_drawable, LinkedHashMap map, String icon_name, String data, int color)
    {

        // The badge spans x - 18 to x + 6 and y - 6 to y + 18, a 24 x 24 square. With x = 44 that
        // is 26 to 50.
        float halfradious = 6;
        float radious = halfradious * 2;
        // Icons that would run past the card edge move to the next row
        if (y + 15 >= (340 - margin)) {
            activePage++;
            y = margin;
        }


        // Rounds the badge corners with a radius of spacing * 2 = 6.
        CornerPathEffect paint_effect=new CornerPathEffect(spacing*2);

        Path iconPath = TemplateHelpers.newPath();
        iconPath.moveTo(x - (radious * 1.5f), y - (halfradious));
        iconPath.lineTo(x + halfradious, y - (halfradious));
        iconPath.lineTo(x + halfradious, y+(radious*1.5f));
        iconPath.lineTo(x - (radious * 1.5f), y+(radious*1.5f));
        iconPath.close();
        addPath(iconPath,color,Paint.Style.FILL_AND_STROKE,0,paint_effect,null,null);

        addDrawable(x - 6, y + 6, 9, icon_drawable, colors[0], Paint.Style.STROKE);

        if (data == null || data.equalsIgnoreCase(""))
            return;


        CardElement ele = new CardElement();
        ele.link = data;
        ele.page = activePage;
        // The element box is 12 x 12, from x - 12 to x and ending at y + 12. It covers only part
        // of the 24 px badge.
        ele.x = x - 12;
        ele.y = y + 12;
        ele.width = 12;
        ele.height = 12;
        map.put(icon_name, ele);

    }
}
