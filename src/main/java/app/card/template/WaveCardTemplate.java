/*
 * Lays out and paints a two-page horizontal business card, 340 by 208 units. renderCard first
 * takes the target bitmap from init, then sets the geometry, palette and fonts that drawPage later
 * reads to paint a wave background for page 1 or page 2. On the front it places the logo, company
 * name, profile photo, name, designation and a centred contact block, moving a shared textBoxY
 * cursor down the card. It then moves activePage on for the back, which gets a centred logo, title
 * and tagline. Each item that has a link is also stored as a CardElement rectangle in an ordered
 * map, which is passed to export.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

/**
 * Layout state lives in public fields that renderCard assigns and drawPage reads back. It works
 * alongside cursor fields that are not declared here (textBoxX, textBoxY, textBoxWidth, spacing,
 * margin, activePage), so they come from CardRenderer.
 */
public final class WaveCardTemplate extends CardRenderer {

    /**
     * Reused for three images in turn: 17 for the front logo, 68 for the profile photo and 20 for
     * the back logo. The back-page title position still depends on its last value.
     */
    public int                      iconRadius;
    /**
     * Set by renderCard to 340 by 208, the size passed to init. originX and originY are -spacing*8
     * (-24), which pushes the top-left waves partly off the canvas.
     */
    public float                    width, height, originX, originY;
    /**
     * Five colours set per render. Index 0 is the background, 1 the light wave and profile ring, 2
     * the dark wave and icon tint, and 3 the text and icon-badge fill.
     */
    public int                      palette[];

    public Typeface                 regularTypeface, boldTypeface;
    /**
     * contentHeight is scratch space for measured text heights and is reset between sections.
     * textWidth (12) is the base value that every addText and measure call offsets by a small
     * constant.
     */
    public int                      contentHeight, textWidth;
    public CardData                 cardInfo;

    @Override
    public final void drawPage(final int p) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[0]); canvas.drawRect(0, 0, width, height, paint);
        if (p == 1){
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);
            {
                // Light wave anchored at the bottom-right corner. With spacing 3 it starts at
                // (340,208), runs left to (160,208) and curves back up to the right edge at y =
                // 208 - 72 = 136.
                paint.setColor(palette[1]);
                path.reset(); path.moveTo(width, height);
                path.lineTo(width-spacing*60, height);
                path.quadTo(width-spacing*50, height-spacing*19, width-spacing*22, height-spacing*14);
                path.quadTo(width-spacing*17, height-spacing*13, width-spacing*14, height-spacing*14);
                path.quadTo(width-spacing*18, height-spacing*14, width-spacing*28, height-spacing*17);
                path.quadTo(width-spacing*18, height-spacing*14, width-spacing*30, height-spacing*18);
                path.quadTo(width-spacing*10, height-spacing*15, width, height-spacing*24);
                path.close(); canvas.drawPath(path, paint);
            }
            {
                // Darker, lower wave drawn after the light one so it covers the light wave's
                // bottom part. It peaks at height - spacing*15 on the right edge.
                paint.setColor(palette[2]);
                path.reset(); path.moveTo(width, height);
                path.lineTo(width-spacing*60, height);
                path.quadTo(width-spacing*50, height-spacing*14, width-spacing*22, height-spacing*9);
                path.quadTo(width-spacing*11, height-spacing*8, width, height-spacing*15);
                path.quadTo(width-spacing*5, height-spacing*5, width-spacing*20, height-spacing*4);
                path.quadTo(width-spacing*10, height-spacing, width, height-spacing*8);
                path.close(); canvas.drawPath(path, paint);
            }
            {
                paint.setColor(palette[2]);
                // This small curl is left open, but with FILL style Android still fills it as if
                // it were closed.
                path.reset(); path.moveTo(width-spacing*63, height);
                path.quadTo(width-spacing*53, height-spacing*17, width-spacing*40, height-spacing*16);
                path.quadTo(width-spacing*53, height-spacing*26, width-spacing*77, height);
                canvas.drawPath(path, paint);
            }
            {
                paint.setColor(palette[1]);
                path.reset(); path.moveTo(width-spacing*70, height);
                path.quadTo(width-spacing*56, height-spacing*17, width-spacing*56, height-spacing*14);
                path.quadTo(width-spacing*55, height-spacing*14, width-spacing*58, height-spacing*11);
                path.quadTo(width-spacing*50, height-spacing*20, width-spacing*40, height-spacing*16);
                path.quadTo(width-spacing*53, height-spacing*17, width-spacing*63, height);
                path.close(); canvas.drawPath(path, paint);
            }

            // The same four shapes are mirrored into the top-left corner by adding offsets to
            // originX/originY instead of subtracting them from width/height. With origin -24 the
            // first edge runs from (-24,-24) to (156,-24).
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);
            {
                paint.setColor(palette[1]);
                path.reset(); path.moveTo(0+originX, 0+originY);
                path.lineTo(originX+spacing*60, 0+originY);
                path.quadTo(originX+spacing*50, originY+spacing*19, originX+spacing*22, originY+spacing*14);
                path.quadTo(originX+spacing*17, originY+spacing*13, originX+spacing*14, originY+spacing*14);
                path.quadTo(originX+spacing*18, originY+spacing*14, originX+spacing*28, originY+spacing*17);
                path.quadTo(originX+spacing*18, originY+spacing*14, originX+spacing*30, originY+spacing*18);
                path.quadTo(originX+spacing*10, originY+spacing*15, 0+originY, originY+spacing*24);
                path.close(); canvas.drawPath(path, paint);
            }
            {
                paint.setColor(palette[2]);
                path.reset(); path.moveTo(0+originX, 0+originY);
                path.lineTo(originX+spacing*60, 0+originY);
                path.quadTo(originX+spacing*50, originY+spacing*14, originX+spacing*22, originY+spacing*9);
                path.quadTo(originX+spacing*11, originY+spacing*8, 0+originX, originY+spacing*15);
                path.quadTo(originX+spacing*5, originY+spacing*5, originX+spacing*20, originY+spacing*4);
                path.quadTo(originX+spacing*10, originY+spacing, 0+originX, originY+spacing*8);
                path.close(); canvas.drawPath(path, paint);
            }
            {
                paint.setColor(palette[2]);
                path.reset(); path.moveTo(originX+spacing*63, 0+originY);
                path.quadTo(originX+spacing*53, originY+spacing*17, originX+spacing*40, originY+spacing*16);
                path.quadTo(originX+spacing*53, originY+spacing*26, originX+spacing*77, 0+originY);
                canvas.drawPath(path, paint);
            }
            {
                paint.setColor(palette[1]);
                path.reset(); path.moveTo(originX+spacing*70, 0+originY);
                path.quadTo(originX+spacing*56, originY+spacing*17, originX+spacing*56, originY+spacing*14);
                path.quadTo(originX+spacing*55, originY+spacing*14, originX+spacing*58, originY+spacing*11);
                path.quadTo(originX+spacing*50, originY+spacing*20, originX+spacing*40, originY+spacing*16);
                path.quadTo(originX+spacing*53, originY+spacing*17, originX+spacing*63, 0+originY);
                path.close(); canvas.drawPath(path, paint);
            }
        }

        // Page 2 draws only bottom-right waves, stretched wider (spacing*90, so starting at x =
        // 70) and taller (up to height - spacing*40 = 88) than on page 1.
        if (p == 2){
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);{
                paint.setColor(palette[1]);
                path.reset(); path.moveTo(width, height); path.lineTo(width-spacing*90, height);
                path.quadTo(width-spacing*80, height-spacing*19, width-spacing*43, height-spacing*13);
                path.quadTo(width-spacing*32, height-spacing*11, width-spacing*27, height-spacing*13);
                path.quadTo(width-spacing*45, height-spacing*14, width-spacing*50, height-spacing*17);
                path.quadTo(width-spacing*20, height-spacing*11, width-spacing*7, height-spacing*33);
                path.quadTo(width-spacing*4, height-spacing*39, width, height-spacing*40);
                canvas.drawPath(path, paint);
            }
            {
                paint.setColor(palette[2]);
                path.reset(); path.moveTo(width, height); path.lineTo(width-spacing*90, height);
                path.quadTo(width-spacing*70, height-spacing*15, width-spacing*43, height-spacing*9);
                path.quadTo(width-spacing*25, height-spacing*4, width-spacing*10, height-spacing*17);
                path.quadTo(width-spacing*15, height-spacing*5, width-spacing*30, height-spacing*3);
                path.quadTo(width-spacing*8, height-spacing*5, width, height-spacing*21);
                path.close(); canvas.drawPath(path, paint);
            }
            {
                paint.setColor(palette[2]);
                // Small filled curl near the left of the wave band, starting at x = 340 - 339 = 1
                // on the bottom edge.
                path.reset(); path.moveTo(width-spacing*113, height);
                path.quadTo(width-spacing*95, height-spacing*18, width-spacing*65, height-spacing*18);
                path.quadTo(width-spacing*90, height-spacing*13, width-spacing*93, height);
                canvas.drawPath(path, paint);

            }
            {
                paint.setColor(palette[1]);
                path.reset(); path.moveTo(width-spacing*103, height);
                path.quadTo(width-spacing*98, height-spacing*8, width-spacing*90, height-spacing*11);
                path.quadTo(width-spacing*92, height-spacing*9, width-spacing*93, height-spacing*8);
                path.quadTo(width-spacing*85, height-spacing*16, width-spacing*65, height-spacing*18);
                path.quadTo(width-spacing*90, height-spacing*13, width-spacing*93, height);
                path.close(); canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * Draws the round icon badge at the left of one contact row and, when a link is given, records
     * a tappable square for it under tagID. Only y, sz, icon and the two map arguments affect the
     * result.
     */
    public final void addIconEntry(final int x, int y, final int sz, final int icon, final int iconColor, LinkedHashMap element, final String tagID, final String elementChecker) {
        // Page break test. With margin 1 the limit is 339. For example, y = 119 and sz = 12 give
        // 119 + 12 + 3 = 134, so the badge stays on the current page. When the test fails, later
        // link rectangles take the new activePage value.
        if (y + sz +sz/4 >= 340-margin) { ++activePage; y = margin; }

        // Badge centre is x = 27 + 6 = 33 with spacing 3, vertically centred on the row's first sz
        // units. The icon is drawn on top of it with the smaller radius spacing*15/10.
        addCircle(27+spacing*2, y + sz/2, spacing*5/2, palette[3], Paint.Style.FILL, 0);
        addDrawable(27+spacing*2, y + sz/2, spacing*15/10, icon, palette[2], Paint.Style.STROKE);

        // A null or empty link adds no rectangle, so the icon is drawn but cannot be tapped.
        if(elementChecker != null && !elementChecker.equalsIgnoreCase("")){
            CardElement ce = new CardElement();
            ce.link = elementChecker;
            ce.page = activePage;
            // The rectangle's x is the badge's left edge and its y is the bottom edge (centre plus
            // radius). This matches the way every other CardElement in this class stores its
            // bottom edge in y.
            ce.x = 27+spacing*2 - spacing*5/2;
            ce.y = y + sz/2 + spacing*5/2;
            ce.width = spacing*5/2*2; ce.height = spacing*5/2*2;
            element.put(tagID, ce);
        }
    }

    /**
     * Returns the bitmap produced by init. Everything after that call draws into it or collects
     * link regions, and export receives those regions at the end.
     */
    public final Bitmap renderCard(final Context context, Activity activity, final boolean flip, final boolean bs, final RenderRequest request) {
        Bitmap icon;
        Bitmap roundImage;
        BitmapDrawable bmd;

        // Called before any layout field is assigned, so it gets the card size as the literals 340
        // and 208, not as width and height.
        final Bitmap b = init(context, flip, bs, 340, 208);

        // card data to render
        cardInfo = (CardData)request.data;

        // init member variables
        spacing = 3; width = 340; height = 208; originX = originY = -spacing*8;
        // Starting cursor values; each section below sets its own textBoxX, textBoxY and
        // textBoxWidth before drawing.
        textBoxX = 12; margin = 1; textBoxY = 1; left = 12; textBoxWidth = 0; textWidth = 12;
        // The font is loaded from the app assets on every render. The bold face is derived from
        // the regular one with Typeface.create.
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);
        palette = new int[]{Color.parseColor("#00122a"), Color.parseColor("#03aeef"), Color.parseColor("#0049ab"), Color.parseColor("#fdfefd"), Color.parseColor("#666666")};
        // Remembers the page that front-side layout starts on. After layout, this lets the code
        // tell whether the contact rows already moved to another page.
        int tmpPage = activePage;
        // Insertion-ordered map from tag string to CardElement. A second put with the same key
        // would replace the first, and each key here is used once.
        LinkedHashMap element = new LinkedHashMap();


        // 1st draw logo
        {
            iconRadius = 17;
            icon = loadImage(R.drawable.default_logo_pic, cardInfo.logoPhotoPath);
            roundImage =cropRect(icon,0);
            // Logo square centred on (34,58) with radius 17, covering x 17..51 and y 41..75.
            bmd = new BitmapDrawable(context.getResources(), roundImage); bmd.setBounds(34 - iconRadius, 58 - iconRadius, 34 + iconRadius, 58 + iconRadius);
            addBitmap(bmd);

            //Add Logo
            if(cardInfo.logoPhotoPathLink != null && !cardInfo.logoPhotoPathLink .equalsIgnoreCase("")) {
                CardElement ce = new CardElement();
                ce.link = cardInfo.logoPhotoPathLink ;
                ce.page = activePage;
                ce.x = 34 - iconRadius;
                ce.y = 58 + iconRadius;
                ce.width = iconRadius*2; ce.height = iconRadius*2;
                element.put("Logo_Page1",ce);
            }
        }



        // 2nd Draw company name
        {
            // x = 51 places the company name right against the logo's right edge (34 + 17).
            textBoxX = 51; textBoxY = 47; textBoxWidth = 136;
            if(cardInfo.companyName != null && !cardInfo.companyName.equalsIgnoreCase("")) {
                // In this class textBoxX carries the left x of a text block and textBoxY its top y; the
                // CardElement rectangles bear this out (ce.x = 51 here, the value of textBoxX).
                // addText returns the bottom y the text reached.
                int cmpYend = addText(textBoxX, textBoxY, textBoxWidth,cardInfo.companyName.toUpperCase(), palette[3], Paint.Align.LEFT,textWidth-4, boldTypeface, 2);

                if(cardInfo.companyNameLink != null && !cardInfo.companyNameLink .equalsIgnoreCase("")) {

                    // Width of the uppercased name within textBoxWidth 136, used as the link
                    // width. The measured string must match the drawn one, so both use
                    // toUpperCase.
                    int cmpXend = measureTextWidth(cardInfo.companyName.toUpperCase(), palette[3],Paint.Align.LEFT, textWidth-4,  boldTypeface, textBoxWidth);
                    CardElement ce = new CardElement();
                    ce.link = cardInfo.companyNameLink ;
                    ce.page = activePage;
                    ce.x = 51;
                    // Equals cmpYend + spacing/2: the text bottom pushed down by half a spacing
                    // unit.
                    ce.y = textBoxY + spacing/2 + (cmpYend - textBoxY);
                    ce.width = cmpXend; ce.height = cmpYend - textBoxY;
                    element.put("CompanyName_Page1", ce);
                }
            }
        }

        // 3rd draw profile image
        {
            iconRadius = 68;
            // Ring drawn before the photo with radius 68 + 3 = 71 and stroke width 7, so it shows
            // around the photo's edge.
            addCircle(289, 74, iconRadius + spacing, palette[1], Paint.Style.STROKE, 7);
            icon = loadImage(R.drawable.default_profile_pic, cardInfo.profilePhotoPath);
            roundImage =cropOval(icon,0);
            // Oval photo bounds are x 221..357 and y 6..142, centred on (289,74).
            bmd = new BitmapDrawable(context.getResources(), roundImage); bmd.setBounds(289 - iconRadius, 74 - iconRadius, 289 + iconRadius, 74 + iconRadius);
            addBitmap(bmd);

            //Add Profile
            if(cardInfo.profilePhotoPathLink != null && !cardInfo.profilePhotoPathLink .equalsIgnoreCase("")) {
                CardElement ce = new CardElement();
                ce.link = cardInfo.profilePhotoPathLink ;
                ce.page = activePage;
                ce.x = 289 - iconRadius;
                ce.y = 74 + iconRadius;
                ce.width = iconRadius*2; ce.height = iconRadius*2;
                element.put("Profile_Page1",ce);
            }
        }

        // 4th draw name
        int nameYend;
        {
            textBoxX = 27; textBoxWidth = 142; textBoxY = 27;
            if(cardInfo.fullName != null && !cardInfo.fullName.equalsIgnoreCase("")) {
                // The height is measured before drawing so the name can be placed to end at y =
                // 99. For example, a measured height of 24 gives a top of 75.
                contentHeight = measureTextHeight(textBoxWidth, cardInfo.fullName.toUpperCase(), palette[2], Paint.Align.LEFT, textWidth-3, boldTypeface, 2);
                textBoxY = 99-contentHeight;
                nameYend = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.fullName.toUpperCase(), palette[3], Paint.Align.LEFT, textWidth-3, boldTypeface, 2);
                if(cardInfo.fullNameLink != null && !cardInfo.fullNameLink .equalsIgnoreCase("")) {
                    int nameXend = measureTextWidth(cardInfo.fullName.toUpperCase(), palette[3], Paint.Align.LEFT, textWidth-3, boldTypeface, textBoxWidth);
                    CardElement ce = new CardElement();
                    ce.link = cardInfo.fullNameLink ;
                    ce.page = activePage;
                    ce.x = 27;
                    ce.y = textBoxY + (nameYend - textBoxY);
                    ce.width = nameXend; ce.height = nameYend - textBoxY;
                    element.put("Name_Page1", ce);
                }
            } else {
                // With no name, the designation is still positioned as if a name ended at y = 27.
                nameYend = 27;
            }
            // track the page reached so far
            if(tmpPage != activePage) tmpPage = activePage;
        }

        // 5th draw designation
        {
            // The designation's top is computed by TemplateHelpers.scaleThenOffset from spacing,
            // the constants 3 and 4, and the name's bottom, so it always follows the name.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, nameYend);
            if(cardInfo.designation != null && !cardInfo.designation.equalsIgnoreCase("")) {
                // textBoxX (27) and textBoxWidth (142) are still the name's values, so the designation shares
                // the name's left edge and width limit.
                int designationYend = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.designation.toUpperCase(), palette[3], Paint.Align.LEFT, textWidth-3, regularTypeface, 1);
                if(cardInfo.designationLink != null && !cardInfo.designationLink .equalsIgnoreCase("")) {
                    int designationXend = measureTextWidth(cardInfo.designation.toUpperCase(), palette[3], Paint.Align.LEFT, textWidth-3, regularTypeface, textBoxWidth);
                    CardElement ce = new CardElement();
                    ce.link = cardInfo.designationLink;
                    ce.page = activePage;
                    ce.x = 27;
                    ce.y = textBoxY + (designationYend - textBoxY);
                    ce.width = designationXend; ce.height = designationYend - textBoxY;
                    element.put("Designation_Page1", ce);
                }
            }
        }



        // measure the height of the complete contact info
        {
            // textBoxWidth 102 is the width used for phone and email. The address uses 85, in both
            // this measurement and its drawing.
            textBoxX = 44; textBoxWidth = 102; contentHeight = 0;
            if(cardInfo.contactNumber != null && !cardInfo.contactNumber.equalsIgnoreCase(""))  contentHeight = (measureTextHeight(textBoxWidth, cardInfo.contactNumber, palette[2], Paint.Align.LEFT, textWidth-4, boldTypeface, 2) + spacing*7);
            if(cardInfo.email != null && !cardInfo.email.equalsIgnoreCase(""))   contentHeight += (measureTextHeight(textBoxWidth, cardInfo.email, palette[2], Paint.Align.LEFT, textWidth-4, boldTypeface, 2) + spacing*7);
            if(cardInfo.address != null && !cardInfo.address.equalsIgnoreCase("")) contentHeight += measureTextHeight(85, cardInfo.address, palette[2], Paint.Align.LEFT, textWidth-4, boldTypeface, 2);
            // The contact block is centred vertically on y = 164. Example: phone 12 and email 12
            // (each plus spacing*7 = 21), address 24 gives 90, so the block starts at 164 - 45 =
            // 119.
            textBoxY = 164 - contentHeight/2;
            // Reset so that the per-row measurements below start from zero.
            contentHeight = 0;
        }

        // draw phone number
        {
            if(cardInfo.contactNumber != null && !cardInfo.contactNumber.equalsIgnoreCase("")) {
                // The row height is passed to addIconEntry so the badge centres on the row's first
                // sz units. The drawing call itself still uses textBoxY, which addIconEntry does
                // not change.
                contentHeight = measureTextHeight(textBoxWidth, cardInfo.contactNumber, palette[2], Paint.Align.LEFT, textWidth-4, boldTypeface, 2);
                addIconEntry(27, textBoxY, contentHeight, R.drawable.new_phone, palette[0], element, "Contact_icon",cardInfo.contactNumberLink);
                int phoneXend = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.contactNumber, palette[3], Paint.Align.LEFT, textWidth-4, boldTypeface, 2);

                if(cardInfo.contactNumberLink != null && !cardInfo.contactNumberLink .equalsIgnoreCase("")) {
                    // The names are swapped against their values: phoneXend holds the bottom y
                    // from addText and phoneYend holds the measured width.
                    int phoneYend = measureTextWidth(cardInfo.contactNumber, palette[3], Paint.Align.LEFT, textWidth-4, boldTypeface, textBoxWidth);
                    CardElement ce = new CardElement();
                    ce.link = cardInfo.contactNumberLink;
                    ce.page = activePage;
                    ce.x = textBoxX ;
                    ce.y =textBoxY + (phoneXend - textBoxY);
                    ce.width = phoneYend; ce.height = phoneXend - textBoxY;
                    element.put("Contact_Page1",ce);
                }
                // The next row starts 9 units (spacing*3) below this one's bottom. A missing phone
                // number leaves textBoxY at the block's top, so the email moves up.
                textBoxY = phoneXend + spacing * 3;
            }
        }

        // draw email ID
        {
            if(cardInfo.email != null && !cardInfo.email.equalsIgnoreCase("")) {
                // Same steps as the phone row. emailXend is the bottom y and emailYend the width.
                contentHeight = measureTextHeight(textBoxWidth, cardInfo.email, palette[3], Paint.Align.LEFT, textWidth-4, boldTypeface, 2);
                addIconEntry(27, textBoxY, contentHeight, R.drawable.new_email, palette[0], element, "Email_icon",cardInfo.emailLink);
                int emailXend = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.email, palette[3], Paint.Align.LEFT, textWidth-4, boldTypeface, 2);
                if(cardInfo.emailLink != null && !cardInfo.emailLink .equalsIgnoreCase("")) {
                    int emailYend = measureTextWidth(cardInfo.email, palette[3], Paint.Align.LEFT, textWidth-4, boldTypeface, textBoxWidth);
                    CardElement ce = new CardElement();
                    ce.link = cardInfo.emailLink;
                    ce.page = activePage;
                    ce.x = textBoxX ;
                    ce.y =textBoxY + (emailXend - textBoxY);
                    ce.width = emailYend; ce.height = emailXend - textBoxY;
                    element.put("Email_Page1",ce);
                }
                // Moves the cursor below the email for the address row.
                textBoxY = emailXend + spacing * 3;
            }
        }
        // 8th draw address
        {
            // Narrower than the 102 used above, matching the width that measured the address for
            // centring. The address row does not move textBoxY afterwards.
            textBoxWidth = 85;
            if(cardInfo.address != null && !cardInfo.address.equalsIgnoreCase("")){
                contentHeight = measureTextHeight(textBoxWidth, cardInfo.address, palette[2], Paint.Align.LEFT, textWidth-4, boldTypeface, 2);
                addIconEntry(27, textBoxY, contentHeight, R.drawable.new_location, palette[0], element, "Address_icon",cardInfo.addressLink);
                int adXend = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.address, palette[3], Paint.Align.LEFT, textWidth-4, boldTypeface, 2);
                if(cardInfo.addressLink != null && !cardInfo.addressLink .equalsIgnoreCase("")) {
                    int addressYend = measureTextWidth(cardInfo.address, palette[3], Paint.Align.LEFT, textWidth-4, boldTypeface, textBoxWidth);
                    CardElement ce = new CardElement();
                    ce.link = cardInfo.addressLink;
                    ce.page = activePage;
                    ce.x = textBoxX ;
                    ce.y =textBoxY + (adXend - textBoxY);
                    ce.width = addressYend; ce.height = adXend - textBoxY;
                    element.put("Address_Page1",ce);
                }
            }
        }



        // draw logo for the second page
        if(tmpPage == activePage) ++activePage;
        {
            // The back side starts here. activePage has been moved to the next page unless a
            // contact row had already moved it past tmpPage, in which case the back content shares
            // that page.
            iconRadius = 20;
            icon = loadImage(R.drawable.default_logo_pic, cardInfo.logoPhotoPath);
            roundImage =cropRect(icon,0);
            // Back logo centred horizontally on x = 170, half of 340. It covers x 150..190 and y
            // 59..99.
            bmd = new BitmapDrawable(context.getResources(), roundImage); bmd.setBounds(170 - iconRadius, 79 - iconRadius, 170 + iconRadius, 79 + iconRadius);
            addBitmap(bmd);

            //Add Logo
            if(cardInfo.logoPhotoPathLink != null && !cardInfo.logoPhotoPathLink .equalsIgnoreCase("")) {
                CardElement ce = new CardElement();
                ce.link = cardInfo.logoPhotoPathLink ;
                ce.page = activePage;
                ce.x = 170 - iconRadius;
                ce.y = 79+iconRadius;
                ce.width = iconRadius*2; ce.height = iconRadius*2;
                element.put("Logo_Page2",ce);
            }
        }

        // draw the title
        int titleYend;
        {
            // A 170-wide box starting at 85 spans 85..255, so centred text lines up on x = 170.
            // The top is 79 + 20 + 3 = 102, just below the logo.
            textBoxX = 85; textBoxY = 79 + iconRadius + spacing; textBoxWidth = 170;
            // Defaults to the box top, so the tagline can be placed even when the company name is
            // empty.
            titleYend = textBoxY;
            if(cardInfo.companyName != null && !cardInfo.companyName.equalsIgnoreCase("")) {
                titleYend = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.companyName.toUpperCase(), palette[3], Paint.Align.CENTER,textWidth, boldTypeface, 2);
                if(cardInfo.companyNameLink != null && !cardInfo.companyNameLink .equalsIgnoreCase("")) {
                    int titleXend = measureTextWidth(cardInfo.companyName.toUpperCase(), palette[3], Paint.Align.CENTER, textWidth, boldTypeface, textBoxWidth);

                    CardElement ce = new CardElement();
                    ce.link = cardInfo.companyNameLink;
                    ce.page = activePage;
                    // For centred text the rectangle starts half its width left of the centre
                    // line. For example, width 100 gives x = 120.
                    ce.x =  170 - titleXend/2;
                    // Works out to titleYend + spacing/2, because 79 + iconRadius + spacing/2
                    // stands in for textBoxY minus half a spacing.
                    ce.y = 79 + iconRadius + spacing/2  + (titleYend - textBoxY);
                    ce.width = titleXend; ce.height = titleYend - textBoxY;
                    element.put("CompanyName_Page2",ce);
                }
            }
        }
//        draw tagline
        {
            // Same spacing rule as the designation, measured from the title's bottom. textBoxX and
            // textBoxWidth keep the title's centred box.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, titleYend);
            if(cardInfo.tagLine != null && !cardInfo.tagLine.equalsIgnoreCase("")) {
                // Drawn with the smallest argument in the class, textWidth-5 (7), in the regular
                // face.
                int tagLineYend = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, textWidth-5, regularTypeface, 2);
                if(cardInfo.tagLineLink != null && !cardInfo.tagLineLink .equalsIgnoreCase("")) {
                    int tagLineXend = measureTextWidth(cardInfo.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, textWidth-5, regularTypeface, textBoxWidth);
                    CardElement ce = new CardElement();
                    ce.link = cardInfo.tagLineLink;
                    ce.page = activePage;
                    ce.x = 170 - tagLineXend/2;
                    ce.y = textBoxY + spacing/2 + (tagLineYend - textBoxY);
                    ce.width = tagLineXend; ce.height = tagLineYend - textBoxY;
                    element.put("TagLine_Page2",ce);
                }
            }
        }

        // The collected link regions go out with the orientation tag "Horizontal". Each one keeps
        // the page number that was current when it was recorded.
        export("Horizontal", element);
        return b;
    }
}
