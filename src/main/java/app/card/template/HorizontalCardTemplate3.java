/*
 * Renders a two-sided horizontal business card that is 340 by 208, using a fixed three-colour
 * palette. render calls init to get the bitmap and sets spacing and the layout fields. It then
 * places the front's company name, profile photo, name, designation and contact rows, advances
 * activePage, and places the back's logo, company name and tag line. For each non-empty link it
 * records a CardElement and hands the map to export. drawPage paints the decorative shapes for
 * page 1 or 2 from width, height, spacing and colors, which render assigns. addIcon draws one
 * contact-row icon and can advance activePage when the icon would cross its limit.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import util.RenderRequest;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

public final class HorizontalCardTemplate3 extends CardRenderer{

    /**
     * Card content taken from the request; each text field is checked for null and empty before
     * use, and its matching Link field decides whether a clickable element is recorded.
     */
    public CardData cardData;

    /**
     * Base size 12; the other sizes are offsets from it: 9 for name and designation, 8 for contact
     * rows, 7 for the tag line.
     */
    public int textSize;
    /**
     * boldFont is the regular Lato face with Typeface.BOLD applied, so both share one asset.
     */
    public Typeface font, boldFont;
    /**
     * Index 0 is the front background, index 1 the back background and the front's text and icon
     * colour, index 2 the accent shapes and the back's text.
     */
    public int[] colors;// color storage
    /**
     * Scratch value reused for unrelated measurements: first the summed contact-block height, then
     * each contact row's own height passed to addIcon.
     */
    public int contentHeight;
    /**
     * Half the side of the square image bounds; at 34 the photo and logo each span 68 by 68 around
     * their centres.
     */
    public int iconSize;
    /**
     * Kept as floats for drawPage, which anchors shapes to the right and bottom edges.
     */
    public float width;
    public float height;

    /**
     * Shape coordinates are multiples of spacing, so with spacing 3 a value of spacing * 25 is 75.
     * A page other than 1 or 2 draws nothing, and style and anti-aliasing are set once before
     * either branch.
     */
    @Override
    public final void drawPage(int page) {
        System.currentTimeMillis();
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        paint.setAntiAlias(true);
        // front side
        if (page == 1) {
            // The full-card background is painted first so every later shape overlays it.
            paint.setColor(colors[0]);
            canvas.drawRect(0.0F, 0.0F, width, height, paint);

            paint.setStyle(style);
            paint.setColor(colors[1]);
            paint.setStrokeWidth(3.0F);
            path.reset();
            // Top-left triangle, 75 wide along the top edge and 81 tall down the left edge.
            path.moveTo(0.0F, 0.0F);
            path.lineTo(spacing * 25, 0.0F);
            path.lineTo(0.0F, spacing * 27);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(style);
            paint.setColor(colors[2]);
            paint.setStrokeWidth(3.0F);
            path.reset();
            // Top-right band from x 340 back to 220 along the top, slanting to 205 at y 24.
            path.moveTo(width, 0.0F);
            path.lineTo(width - spacing * 40, 0.0F);
            path.lineTo(width - spacing * 45, spacing * 8);
            path.lineTo(width, spacing * 8);
            path.lineTo(width, 0.0F);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(style);
            paint.setColor(colors[2]);
            paint.setStrokeWidth(3.0F);
            path.reset();
            // Band above the bottom-right corner, between y 193 and y 142, slanting from x 260 to
            // x 145.
            path.moveTo(width, height - spacing * 5);
            path.lineTo(width - spacing * 80, height - spacing * 5);
            path.lineTo(width - spacing * 65, height - spacing * 22);
            path.lineTo(width, height - spacing * 22);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(style);
            paint.setColor(colors[1]);
            paint.setStrokeWidth(3.0F);
            path.reset();
            // The path is not closed explicitly, but filling still closes it. This gives a
            // triangle from (340, 75) down to (340, 208) and (220, 208).
            path.moveTo(width, spacing * 25);
            path.lineTo(width, height);
            path.lineTo(width - spacing * 40, height);
            path.lineTo(width, spacing * 25);
            canvas.drawPath(path, paint);

            paint.setStyle(style);
            paint.setColor(colors[2]);
            paint.setStrokeWidth(3.0F);
            path.reset();
            // Slanted bar near the left edge, x 27 to 45, running from y 69–144 on its left side
            // to y 84–156 on its right.
            path.moveTo(spacing * 9, spacing * 23);
            path.lineTo(spacing * 9, spacing * 48);
            path.lineTo(spacing * 15, spacing * 52);
            path.lineTo(spacing * 15, spacing * 28);
            path.close();
            canvas.drawPath(path, paint);
        }
        // back side
        if (page == 2) {
            // The back swaps the roles: it fills with colors[1], the front's text colour, and
            // draws every shape in colors[2].
            paint.setColor(colors[1]);
            canvas.drawRect(0.0F, 0.0F, width, height, paint);

            paint.setStyle(style);
            paint.setColor(colors[2]);
            paint.setStrokeWidth(3.0F);
            path.reset();
            path.moveTo(0.0F, spacing * 5);
            path.lineTo(spacing * 10, spacing * 5);
            path.lineTo(spacing * 6, spacing * 12);
            path.lineTo(0.0F, spacing * 12);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(style);
            paint.setColor(colors[2]);
            paint.setStrokeWidth(3.0F);
            path.reset();
            // Same top-right band as the front, so both sides match at that corner.
            path.moveTo(width, 0.0F);
            path.lineTo(width - spacing * 40, 0.0F);
            path.lineTo(width - spacing * 45, spacing * 8);
            path.lineTo(width, spacing * 8);
            path.lineTo(width, 0.0F);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(style);
            paint.setColor(colors[2]);
            paint.setStrokeWidth(3.0F);
            path.reset();
            // Bottom-left band, 24 tall, reaching x 150 on the bottom edge and x 165 at its top.
            path.moveTo(0.0F, height);
            path.lineTo(spacing * 50, height);
            path.lineTo(spacing * 55, height - spacing * 8);
            path.lineTo(0.0F, height - spacing * 8);
            path.lineTo(0.0F, height);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(style);
            paint.setColor(colors[2]);
            paint.setStrokeWidth(3.0F);
            path.reset();
            // Thin strip 9 units high, y 178 to 187, running from about x 283 to the right edge.
            path.moveTo(width, height - spacing * 7);
            path.lineTo(width - spacing * 57, height - spacing * 7);
            path.lineTo(width - spacing * 55, height - spacing * 10);
            path.lineTo(width, height - spacing * 10);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Every placement below reads the shared textBox fields, which are reassigned before each
     * block, so the order of the blocks is part of the layout. The returned bitmap is the one init
     * created.
     */
    public final Bitmap render(Context con, Activity act, boolean isSingle, boolean semiSingle, RenderRequest request) {
        // Card size in layout units; cast to int for init and stored as floats for drawPage.
        float width=340,height=208;
        Bitmap bitmapCard = init(con,isSingle,semiSingle,(int)width,(int)height);
        // request.data must be a CardData, or the cast throws ClassCastException.
        cardData = (CardData) request.data;
        // Spacing is assigned after init, and margin and the drawPage shapes are derived
        // from it, so it must stay ahead of them.
        spacing = 3;

        this.width=width;
        this.height=height;
        left=12;
        // With spacing 3 this is 1, the top offset addIcon falls back to on overflow.
        margin=spacing/3;
        textBoxY=1;
        textBoxX=4*spacing;
        textBoxWidth =0;

        textSize=12;
        font = Typeface.createFromAsset(con.getAssets(), "Fonts/new/Lato-Regular.ttf");
        boldFont = Typeface.create(font, Typeface.BOLD);
        int[] palette={
                Color.parseColor("#fefefe"),
                Color.parseColor("#162932"),
                Color.parseColor("#d19e53")
        };

        colors=palette;
        // Snapshot of activePage before the contact rows, compared again afterwards to see whether
        // addIcon already advanced it.
        int tempRow=activePage;
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<String, CardElement>();

        iconSize = 17;
        textBoxX=40;
        textBoxY=41;
        textBoxWidth =136;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Centred in a box at x 40 that is 136 wide, so the text centre is 40 + 136/2 = 108;
            // this matches the 108 used for the element's x.
            int companyBottom = addText(textBoxX,textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[1], Paint.Align.CENTER, textSize, boldFont,2);

            if(cardData.companyNameLink!=null&&!cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth=measureTextWidth(cardData.companyName.toUpperCase(), colors[1], Paint.Align.CENTER, textSize, boldFont,textBoxWidth);

                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                // Left edge of centred text; a width of 60 gives x 78.
                companyElement.x = 108-companyWidth/2;
                // This reduces to companyBottom + spacing/2, so the box starts 1 unit below the drawn
                // text.
                companyElement.y = textBoxY+spacing/2+(companyBottom-textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom-textBoxY;

                elementMap.put("CompanyName_Page1", companyElement);
            }
        }

        iconSize = 34;
        // The photo is cropped to an oval and centred at (282, 101). With iconSize 34 its bounds
        // run 248 to 316 across and 67 to 135 down.
        Bitmap profileBitmap= cropOval(loadImage(R.drawable.default_profile_pic,cardData.profilePhotoPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(con.getResources(), profileBitmap);
        profileDrawable.setBounds(282-iconSize, 101-iconSize, 282+iconSize, 101+iconSize);
        this.addBitmap(profileDrawable);

        if (cardData.profilePhotoPathLink!= null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = 282-iconSize;
            // y is 135, the photo's lower edge, matching the text elements whose y is their bottom
            // rather than their top.
            profileElement.y = 101+iconSize;
            profileElement.height = profileElement.width = 2*iconSize;

            elementMap.put("Profile_Page1", profileElement);
        }

        textBoxX=139;
        textBoxWidth=108;
        textBoxY=139;
        int nameBottom;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            contentHeight= measureTextHeight(textBoxWidth,cardData.fullName.toUpperCase(),colors[2], Paint.Align.LEFT,textSize,boldFont,2);
            // The name is drawn at y 151, left-aligned from x 139, in 9-point bold.
            textBoxY=151;
            nameBottom = addText(textBoxX,textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[1], Paint.Align.LEFT, textSize-3, boldFont,2);

            if(cardData.fullNameLink!=null&&!cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth=measureTextWidth(cardData.fullName.toUpperCase(), colors[1], Paint.Align.LEFT, textSize-3, boldFont,textBoxWidth);

                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = 139;
                // Reduces to nameBottom, the lower edge of the drawn name.
                nameElement.y = textBoxY+(nameBottom-textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = nameBottom-textBoxY;

                elementMap.put("Name_Page1", nameElement);
            }
        } else {
            // Without a name, the designation is positioned from 139 instead of the name's bottom.
            nameBottom = 139;
        }

        // After this check tempRow always equals activePage, so the later comparison only detects
        // changes made by addIcon.
        if(tempRow!=activePage)
            tempRow=activePage;
        // The designation's start is derived from nameBottom, so it follows the name, or 139 when
        // there is none.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, nameBottom);

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationBottom = addText(textBoxX,textBoxY, textBoxWidth, cardData.designation.toUpperCase(), colors[1], Paint.Align.LEFT, textSize-3, font,2);

            if(cardData.designationLink!=null&&!cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth=measureTextWidth(cardData.designation.toUpperCase(), colors[1], Paint.Align.LEFT, textSize-3, font,textBoxWidth);

                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = 139;
                designationElement.y = textBoxY+(designationBottom-textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = designationBottom-textBoxY;

                elementMap.put("Designation_Page1", designationElement);
            }
        }

        // Contact text sits at x 51 in a 95-wide column; the icons are centred at x 36 by addIcon.
        textBoxX=51;
        textBoxWidth =95;
        // total height of the contact block, used to center it vertically
        contentHeight = 0;
        // This first pass only measures; nothing is drawn until the block's start is known.
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            contentHeight = measureTextHeight(textBoxWidth,cardData.contactNumber,colors[2], Paint.Align.LEFT,textSize-4,boldFont,2);
            contentHeight = contentHeight + 5*spacing;
        }
        // This adds onto contentHeight, so with no phone the sum starts from zero.
        if (cardData.email!= null && !cardData.email.equalsIgnoreCase("")) {
            contentHeight = contentHeight+ measureTextHeight(textBoxWidth,cardData.email,colors[2], Paint.Align.LEFT,textSize-4,boldFont,2);
            contentHeight = contentHeight + 5*spacing;
        }
        if (cardData.address!= null && !cardData.address.equalsIgnoreCase("")) {
            contentHeight = contentHeight + measureTextHeight(textBoxWidth,cardData.address,colors[2], Paint.Align.LEFT,textSize-4,boldFont,3);
        }
        // Centres the contact block on y 124. For example, a total of 60 starts it at textBoxY 94.
        textBoxY=124-contentHeight/2;
        // Reset before the drawing pass, where each row's own height is measured again for its
        // icon.
        contentHeight = 0;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            contentHeight = measureTextHeight(textBoxWidth,cardData.contactNumber,colors[1], Paint.Align.LEFT,textSize-4,boldFont,2);
            // The icon is passed the row's top and height so it can be centred on that row.
            addIcon(30, textBoxY, contentHeight, R.drawable.new_phone, colors[1], elementMap, "Contact_icon", cardData.contactNumberLink);
            int phoneBottom = addText(textBoxX,textBoxY, textBoxWidth, cardData.contactNumber, colors[1], Paint.Align.LEFT, textSize-4, boldFont,2);

            if(cardData.contactNumberLink!=null&&!cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth=measureTextWidth(cardData.contactNumber, colors[1], Paint.Align.LEFT, textSize-4, boldFont,textBoxWidth);

                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY+(phoneBottom-textBoxY);
                phoneElement.width = phoneWidth;
                phoneElement.height = phoneBottom-textBoxY;

                elementMap.put("Contact_Page1", phoneElement);
            }
            // The next row starts 6 below this one's text (2 * spacing).
            textBoxY=phoneBottom+2*spacing;
        }
        if (cardData.email!= null && !cardData.email.equalsIgnoreCase("")) {
            contentHeight = measureTextHeight(textBoxWidth,cardData.email,colors[1], Paint.Align.LEFT,textSize-4,boldFont,2);
            addIcon(30, textBoxY, contentHeight, R.drawable.new_email, colors[1], elementMap, "Email_icon", cardData.emailLink);
            int emailBottom = addText(textBoxX,textBoxY, textBoxWidth, cardData.email, colors[1], Paint.Align.LEFT, textSize-4, boldFont,2);

            if(cardData.emailLink!=null&&!cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth=measureTextWidth(cardData.email, colors[1], Paint.Align.LEFT, textSize-4, boldFont,textBoxWidth);

                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY+(emailBottom-textBoxY);
                emailElement.width = emailWidth;
                emailElement.height = emailBottom-textBoxY;

                elementMap.put("Email_Page1", emailElement);
            }
            textBoxY=emailBottom+2*spacing;
        }
        if (cardData.address!= null && !cardData.address.equalsIgnoreCase("")) {
            contentHeight = measureTextHeight(textBoxWidth,cardData.address,colors[1], Paint.Align.LEFT,textSize-4,boldFont,3);
            // The address icon is raised by a fifth of the row height; a height of 30 moves its
            // top up by 6.
            addIcon(30, textBoxY-contentHeight/5, contentHeight, R.drawable.new_location, colors[1], elementMap, "Address_icon", cardData.addressLink);
            int addressBottom = addText(textBoxX,textBoxY, textBoxWidth, cardData.address, colors[1], Paint.Align.LEFT, textSize-4, boldFont,3);

            if(cardData.addressLink!=null&&!cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth=measureTextWidth(cardData.address, colors[1], Paint.Align.LEFT, textSize-4, boldFont,textBoxWidth);

                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY+(addressBottom-textBoxY);
                addressElement.width = addressWidth;
                addressElement.height = addressBottom-textBoxY;

                elementMap.put("Address_Page1", addressElement);
            }
        }
        // If no icon advanced the page, advance it now so the back's elements carry the next page
        // number. If addIcon already advanced it, the back keeps that value with no second step.
        if(tempRow==activePage)
            activePage++;

        // The logo is cropped to a rectangle and centred at (170, 83); with iconSize 34 its bounds
        // are 136 to 204 across and 49 to 117 down.
        Bitmap logoBitmap= cropRect(loadImage(R.drawable.default_logo_pic,cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(con.getResources(), logoBitmap);
        logoDrawable.setBounds(154+16-iconSize, 83-iconSize, 154+16+iconSize, 83+iconSize);
        this.addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 154+16-iconSize;
            logoElement.y = 83+iconSize;
            logoElement.height = logoElement.width = 2*iconSize;

            elementMap.put("Logo_Page2", logoElement);
        }

        textBoxX=85;
        // 34 + 83 + 3 = 120, one spacing below the logo's lower edge at 117.
        textBoxY=iconSize+83+spacing;
        // A box from x 85 that is 170 wide centres text on 85 + 170/2 = 170, the same as the 16 +
        // 154 used for element x below.
        textBoxWidth =16+154;
        // Defaults to textBoxY so that the tag line still has a start point when the company name is
        // empty.
        int companyBottom=textBoxY;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            companyBottom = addText(textBoxX,textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, textSize, boldFont, 2);

            if(cardData.companyNameLink!=null&&!cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth=measureTextWidth(cardData.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, textSize, boldFont, textBoxWidth);

                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = 16+154-companyWidth/2;
                companyElement.y = textBoxY+spacing/2+(companyBottom-textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom-textBoxY;

                elementMap.put("CompanyName_Page2", companyElement);
            }
        }

        // The tag line follows the company name, or starts from 120 when there is no name.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, companyBottom);
        if((cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(""))) {
            // Drawn at 7 points in the regular face, smaller and lighter than the company name
            // above it.
            int taglineBottom = addText(textBoxX,textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER, textSize-5, font,2);

            if(cardData.tagLineLink!=null&&!cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth=measureTextWidth(cardData.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER, textSize-5, font, textBoxWidth);

                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = 16+154-taglineWidth/2;
                taglineElement.y = textBoxY+spacing/2+(taglineBottom-textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom-textBoxY;

                elementMap.put("TagLine_Page2", taglineElement);
            }
        }

        // The LinkedHashMap keeps insertion order, so front elements reach export before back
        // ones. All keys used here are distinct, so no entry replaces another.
        export("Horizontal", elementMap);

        return bitmapCard;
    }

    /**
     * Draws one contact-row icon and, when label holds a link, stores a square clickable element
     * under key. The icon centre is fixed at x spacing*2+30, which is 36, with a size argument of
     * spacing*20/10, which is 6.
     */
    public final void addIcon(int x, int y, int height, int iconRes, int color, LinkedHashMap<String, CardElement> map, String key, String label) {
        // start a new row when the icon would overflow
        int top = margin;
        // Overflow test: the row bottom plus a quarter of its height is checked against 340 -
        // margin, which is 339. For y 300 and height 40, 10 + 340 = 350 overflows, so activePage
        // advances and the icon goes to top 1. For y 100 and height 20 the total is 125, so the
        // icon stays at 100.
        if(height/4+(y+height)>=340-top){
            activePage++;
        } else {
            top = y;
        }
        // Vertical centre of the icon; top 100 and height 20 give 110.
        int centerY = height/2+top;
        addDrawable(spacing*2+30, centerY, spacing*20/10, iconRes, colors[1], Paint.Style.STROKE);
        if(label!=null&&!label.equalsIgnoreCase("")) {
            // spacing*5/2 is 7 in integer division, giving a 14-square box from x 29 whose y,
            // centerY + 7, is its lower edge.
            int halfSize = spacing*5/2;
            CardElement iconElement = new CardElement();
            iconElement.link = label;
            iconElement.page = activePage;
            iconElement.x = spacing*2+30-halfSize;
            iconElement.y = centerY+halfSize;
            iconElement.height = iconElement.width = halfSize*2;

            map.put(key, iconElement);
        }
    }

}
