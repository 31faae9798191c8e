/*
 * Builds a two-page vertical business card, 208 by 340, from the CardData carried by a
 * RenderRequest. generate lays out the profile photo, company name, tagline, name, designation and
 * contact rows for the first page, then the logo, company name, tagline and website for the
 * second. It calls the inherited addText and addBitmap helpers while moving a vertical cursor kept
 * in the shared textBoxY field. For each item that has a link it records a CardElement hit area
 * and passes them all to export. drawPage paints the background shapes for page 1 or 2 onto the
 * inherited canvas, using the colors, width and height that generate assigns.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import util.RenderRequest;
import app.card.template.TemplateHelpers;

import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

public final class VerticalCardTemplate8 extends app.render.CardRenderer {
    /**
     * Bold Lato that generate builds and passes to every addText and measure call; drawPage draws
     * no text.
     */
    public Typeface typeface;
    public CardData cardData;
    /**
     * Palette filled in generate and indexed by drawPage, so drawPage depends on generate having
     * assigned it. Index 6 is the white used for text on the dark areas, and index 5 is colors[2]
     * with a partial alpha prefix.
     */
    public int[] colors;
    /**
     * Anchor of the thin line pattern in drawPage: (0,27) on page 1 and (208,408) on page 2, where
     * the canvas is rotated about it.
     */
    public int originX, originY;
    /**
     * Left x of the contact label column ("Phone :", "Email :", "Address :"), set in generate
     * together with labelWidth.
     */
    public int labelX;
    public int labelWidth;
    public int textSize;
    /**
     * Shared radius: generate sets 47 for the photo and 29 for the logo, and drawPage sets 52 for
     * the ring behind the photo.
     */
    public int imageRadius;
    /**
     * Card height and width in canvas units. They match the 208 by 340 passed to init, and
     * drawPage fills rectangles of this size.
     */
    public float height;
    public float width;

    /**
     * Lays out both pages top to bottom and returns the bitmap that init created. Each optional
     * field is drawn only when it is non-null and non-empty, and a hit rect is recorded only when
     * its matching link is also set.
     */
    public final Bitmap generate(Context context, Activity activity, boolean shadow, boolean forcePreview, RenderRequest renderRequest) {
        // The 208 and 340 passed here are the same card width and height that the width and height
        // fields hold.
        Bitmap bitmap = init(context, shadow, forcePreview, 208,340);
        cardData = (CardData) renderRequest.data;
        // Through the method, textBoxY acts as the current top y, textBoxX as the left x of the
        // text box, and textBoxWidth as its width. Each block sets them before it draws.
        spacing = 5;
        left=20;
        margin = 5;
        textBoxY = spacing;
        textBoxX=20;
        textBoxWidth=0;
        height=340;
        width=208;
        textSize=12;
        // The regular Lato face is loaded from assets first, and the bold style is derived from it
        // on the next line.
        Typeface lato=typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        typeface = Typeface.create(lato, Typeface.BOLD);
        colors = new int[]{
                Color.parseColor ("#f5f5f5"),
                Color.parseColor ("#d6dadb"),
                Color.parseColor ("#173852"),
                Color.parseColor ("#185f84"),
                Color.parseColor ("#114667"),
                Color.parseColor("#4D173852"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#2691d9"),

        };
        textSize=12;
        // position keeps the page number as it was before anything is added, so the later check
        // can tell whether the page counter has moved.
        int position = activePage;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        textBoxY=119;
        // The photo radius is 52 - 5 = 47, which is spacing smaller than the 52 circle drawPage
        // paints at the same centre (104, 119).
        int profile_imageRadius=imageRadius = 52 - spacing;
        textBoxX=104;
        Bitmap pic = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        pic = cropOval(pic,0);
        BitmapDrawable image = new BitmapDrawable(context.getResources(),pic);
        // The bounds form a 94 by 94 square centred on (104, 119), from (57, 72) to (151, 166).
        image.setBounds(textBoxX - imageRadius, textBoxY - imageRadius, textBoxX + imageRadius, textBoxY + imageRadius);
        addBitmap(image);
        if (cardData.profilePhotoPathLink != null&&!cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement rect = new CardElement();
            rect.link = cardData.profilePhotoPathLink;
            rect.page = activePage;
            // CardElement holds the left x, the bottom (y) and the size rather than a top y. y
            // is the photo centre plus its radius: 119 + 47 = 166.
            rect.x = textBoxX - imageRadius;
            rect.y = textBoxY + imageRadius;
            rect.height = rect.width = profile_imageRadius * 2;
            linkedHashMap.put("Profile_Page2", rect);
        }
        textBoxX=52;
        textBoxWidth=145;
        // The company name starts at y = 6, just below the top edge, and is right-aligned within x
        // 52 to 197.
        textBoxY=spacing+1;
        if (cardData.companyName != null&&!cardData.companyName.equalsIgnoreCase("")) {
            // addText returns the y just below the drawn text. The block uses it both as the link
            // height and to move the cursor down.
            int companyName_bottom = addText(textBoxX, textBoxY,textBoxWidth,  cardData.companyName.toUpperCase() ,colors[6], Paint.Align.RIGHT, textSize, typeface, 2);
            if (cardData.companyNameLink != null&&!cardData.companyNameLink.equalsIgnoreCase("")) {
                //calc companyName width and height
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[0], Paint.Align.RIGHT, textSize, typeface, textBoxWidth);

                CardElement rect = new CardElement();
                rect.link = cardData.companyNameLink;
                rect.page = activePage;
                // For right-aligned text the visible left edge is the box's right edge minus the
                // text width. For example, 52 + 145 - 60 = 137 for text 60 wide.
                rect.x = textBoxX + textBoxWidth - textWidth;
                rect.height = companyName_bottom - textBoxY;
                rect.width = textWidth;
                rect.y = textBoxY + rect.height;
                linkedHashMap.put("CompanyName_Page1", rect);
            }
            // spacing/2 is integer division, so the tagline starts 2 units below the company name.
            textBoxY=companyName_bottom+spacing/2;


        }
        textBoxX=62;
        textBoxWidth=135;

        if (cardData.tagLine != null&&!cardData.tagLine.equalsIgnoreCase("")) {

            // The tagline uses a font two points smaller. Its bottom only sizes the link, because
            // the name block below resets textBoxY from its own centring.
            int tagline_bottom = addText(textBoxX, textBoxY,textBoxWidth,  cardData.tagLine ,colors[6], Paint.Align.RIGHT, textSize-2, typeface, 2);
            if (cardData.tagLineLink != null&&!cardData.tagLineLink.equalsIgnoreCase("")) {
                //calc tagline width and height
                int textWidth = measureTextWidth(cardData.tagLine, colors[4], Paint.Align.RIGHT, textSize-2, typeface, textBoxWidth);

                CardElement rect = new CardElement();
                rect.link = cardData.tagLineLink;
                rect.page = activePage;
                rect.x = textBoxX + textBoxWidth - textWidth;
                rect.height = tagline_bottom - textBoxY;
                rect.width = textWidth;
                rect.y = textBoxY + rect.height;
                linkedHashMap.put("Tagline_Page1", rect);
            }


        }


        //full name and designation
        int gap = 0;

        textBoxX=52;
        textBoxWidth=104;
        if (cardData.fullName != null&&!cardData.fullName.equalsIgnoreCase("")) {
            // Heights are measured before anything is drawn, so the combined name and designation
            // block can be centred. The measuring box (x 52, width 104) matches the one the name
            // is drawn in.
            gap = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), colors[6], Paint.Align.CENTER, textSize, typeface, 2);
            gap = gap + spacing;
        }
        textBoxX=41;
        textBoxWidth=124;
        if (cardData.designation != null&&!cardData.designation.equalsIgnoreCase("")) {
            gap = gap + measureTextHeight(textBoxWidth, cardData.designation,colors[6], Paint.Align.CENTER, textSize-2, typeface, 2);
            gap=gap+spacing;
        }

        // The name and designation block is centred on y=210. gap sums each present line's height
        // plus spacing. Example: name 14 and designation 12 give gap = 14+5+12+5 = 36, so the name
        // starts at y=192. With neither present, textBoxY is 210.
        textBoxY=210-gap/2;

        textBoxX=52;
        textBoxWidth=104;
        if (cardData.fullName != null&&!cardData.fullName.equalsIgnoreCase("")) {

            int fullName_bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[2], Paint.Align.CENTER, textSize, typeface, 2);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                //calc fullName width and height
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[4], Paint.Align.CENTER, textSize, typeface, textBoxWidth);
                CardElement rect = new CardElement();
                rect.link = cardData.fullNameLink;
                rect.page = activePage;
                // 104 is the horizontal centre of the 208-wide card. A centred text 80 wide gets a
                // hit rect starting at x = 64.
                rect.x = 104 - textWidth / 2;
                rect.height = fullName_bottom - textBoxY;
                rect.width = textWidth;
                rect.y = textBoxY + rect.height;
                linkedHashMap.put("FullName_Page1", rect);
            }
            // The designation starts 2 units (5/2 rounded down) below the name. It uses the box
            // from x 41 to 165 set below.
            textBoxY = fullName_bottom + spacing / 2;

        }

        textBoxX=41;
        textBoxWidth=124;
        if (cardData.designation != null&&!cardData.designation.equalsIgnoreCase("")) {

            int designation_bottom = addText(textBoxX, textBoxY,textBoxWidth,  cardData.designation ,colors[7], Paint.Align.CENTER, textSize-2, typeface, 2);
            if (cardData.designationLink != null&&!cardData.designationLink.equalsIgnoreCase("")) {
                //calc designation width and height
                int textWidth = measureTextWidth(cardData.designation, colors[4], Paint.Align.CENTER, textSize-2, typeface, textBoxWidth);

                CardElement rect = new CardElement();
                rect.link = cardData.designationLink;
                rect.page = activePage;
                rect.x = 104 - textWidth / 2;
                rect.height = designation_bottom - textBoxY;
                rect.width = textWidth;
                rect.y = textBoxY + rect.height;
                linkedHashMap.put("Designation_Page1", rect);
            }
        }

        textBoxX=54;
        textBoxWidth=143;

        //contact details
        labelX=left-10;
        // With left at 20, labels sit in the column x 10 to 51 and values start at x 54, so each
        // label and its value share one row.
        labelWidth=41;
        // The contact rows start at y = 244. Each row that is present pushes the next one down, so
        // absent fields leave no gaps.
        textBoxY=260-16;
        if (cardData.contactNumber != null&&!cardData.contactNumber.equalsIgnoreCase("")) {
            // The label is drawn at the same y as the value. Only the value's returned bottom
            // moves the cursor, so a value that wraps to two lines pushes the next row further
            // down.
            addText(labelX, textBoxY, labelWidth, "Phone    :", colors[2], Paint.Align.LEFT, textSize - 2, typeface, 2);

            int contact_bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[2], Paint.Align.LEFT, textSize - 2, typeface, 2);

            if (cardData.contactNumberLink != null&&!cardData.contactNumberLink.equalsIgnoreCase("")) {
                //calc number width and height
                int textWidth = measureTextWidth(cardData.contactNumber, colors[0], Paint.Align.LEFT, textSize-2, typeface, textBoxWidth);

                CardElement rect = new CardElement();
                rect.link = cardData.contactNumberLink;
                rect.page = activePage;
                rect.x = textBoxX;
                rect.height = contact_bottom - textBoxY;
                rect.width = textWidth;
                rect.y = textBoxY+rect.height;
                linkedHashMap.put("Contact", rect);
            }
            // Contact rows are separated by the full spacing of 5, while the heading lines above
            // use 2.
            textBoxY = contact_bottom + spacing;
        }


        if (cardData.email != null&&!cardData.email.equalsIgnoreCase("")) {
            addText(labelX, textBoxY, labelWidth, "Email     :", colors[2], Paint.Align.LEFT, textSize - 2, typeface, 2);

            int email_bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[2], Paint.Align.LEFT, textSize - 2, typeface, 2);

            if (cardData.emailLink != null&&!cardData.emailLink.equalsIgnoreCase("")) {

                //calc email width and height
                int textWidth = measureTextWidth(cardData.email, colors[0], Paint.Align.LEFT,textSize-2, typeface, textBoxWidth);

                CardElement rect = new CardElement();
                rect.link = cardData.emailLink;
                rect.page = activePage;
                rect.x = textBoxX;
                rect.height = email_bottom - textBoxY;
                rect.width = textWidth;
                rect.y = textBoxY + rect.height;
                linkedHashMap.put("Email", rect);

            }

            textBoxY = email_bottom + spacing;
        }

        // Address is the last row, so its bottom is used only for its link height.
        if (cardData.address != null&&!cardData.address.equalsIgnoreCase("")) {
            addText(labelX, textBoxY, labelWidth, "Address :", colors[2], Paint.Align.LEFT, textSize - 2, typeface, 2);

            int address_bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[2], Paint.Align.LEFT, textSize - 2, typeface, 2);

            if (cardData.addressLink != null&&!cardData.addressLink.equalsIgnoreCase("")) {

                //calc address width and height
                int textWidth = measureTextWidth(cardData.address, colors[0], Paint.Align.LEFT,textSize-2, typeface, textBoxWidth);

                CardElement rect = new CardElement();
                rect.link = cardData.addressLink;
                rect.page = activePage;
                rect.x = textBoxX;
                rect.height = address_bottom - textBoxY;
                rect.width = textWidth;
                rect.y = textBoxY + rect.height;
                linkedHashMap.put("Address", rect);
            }
        }





        //logo image


        if(position==activePage)
        {
            // Hit rects created from here on carry the incremented page number. This tags the
            // logo, back company name, tagline and website links to the next page, while the ones
            // recorded above keep the first.
            activePage++;
        }


        imageRadius = 29;
        int image_gap=0;
        // image_gap starts with the lower half of the logo plus spacing (29 + 5 = 34) and then
        // adds the heights of the text lines stacked under it.
        image_gap = image_gap + imageRadius + spacing;
        textBoxX=31;
        textBoxWidth=156;
        if (cardData.companyName != null&&!cardData.companyName.equalsIgnoreCase("")) {

            image_gap = image_gap + measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[0], Paint.Align.CENTER, textSize, typeface, 2);
            image_gap = image_gap + spacing;
        }
        if (cardData.tagLine != null&&!cardData.tagLine.equalsIgnoreCase("")) {
            image_gap = image_gap + measureTextHeight(textBoxWidth, cardData.tagLine,colors[0], Paint.Align.CENTER, textSize-2, typeface, 2);
        }
        // The logo centre is set so that the centre plus image_gap has its midpoint at 170.
        // Example: company 14 and tagline 12 give image_gap = 34 + 14 + 5 + 12 = 65, so the centre
        // is at 170 - 32 = 138 and the logo spans y 109 to 167.
        textBoxY=170-image_gap/2;

        textBoxX=104;
        pic = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        pic = cropOval(pic,0);


        image = new BitmapDrawable(context.getResources(),pic);
        // The bounds form a 58 by 58 square around (104, textBoxY), centred horizontally like the
        // profile photo.
        image.setBounds(textBoxX - imageRadius, textBoxY - imageRadius, textBoxX + imageRadius, textBoxY + imageRadius);
        addBitmap(image);
        if (cardData.logoPhotoPathLink != null&&!cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement rect = new CardElement();
            rect.link = cardData.logoPhotoPathLink;
            rect.page = activePage;
            rect.x = textBoxX - imageRadius;
            rect.y = textBoxY + imageRadius;
            rect.height = rect.width = imageRadius * 2;
            linkedHashMap.put("logo_Page1", rect);
        }





        //secondPage

        textBoxX=10;
        textBoxWidth=187;

        // The back company name starts 34 below the logo centre, which is 5 below the logo's
        // bottom edge. In the example above that is y = 172.
        textBoxY=textBoxY+imageRadius+spacing;

        if (cardData.companyName != null&&!cardData.companyName.equalsIgnoreCase("")) {
            // The back text is centred in a box from x 10 to 197 and drawn in white on the dark
            // page-2 fill.
            int back_companyName_bottom = addText(textBoxX, textBoxY,textBoxWidth,  cardData.companyName.toUpperCase() ,colors[6], Paint.Align.CENTER, textSize, typeface, 2);
            if (cardData.companyNameLink != null&&!cardData.companyNameLink.equalsIgnoreCase("")) {

                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[0], Paint.Align.CENTER, textSize, typeface, textBoxWidth);

                CardElement rect = new CardElement();
                rect.link = cardData.companyNameLink;
                rect.page = activePage;
                rect.x = 104 - textWidth / 2;
                rect.height = back_companyName_bottom - textBoxY;
                rect.width = textWidth;
                rect.y = textBoxY + rect.height ;
                linkedHashMap.put("Company_page2", rect);

            }
            // Unlike the front, the back heading lines are separated by the full spacing of 5.
            textBoxY=back_companyName_bottom+spacing;




        }

        if (cardData.tagLine != null&&!cardData.tagLine.equalsIgnoreCase("")) {

            int back_tagline_bottom = addText(textBoxX, textBoxY,textBoxWidth,  cardData.tagLine ,colors[6], Paint.Align.CENTER, textSize-2, typeface, 2);
            if (cardData.tagLineLink != null&&!cardData.tagLineLink.equalsIgnoreCase("")) {

                int textWidth = measureTextWidth(cardData.tagLine, colors[0], Paint.Align.CENTER, textSize-2, typeface, textBoxWidth);

                CardElement rect = new CardElement();
                rect.link = cardData.tagLineLink;
                rect.page = activePage;
                rect.x = 104 - textWidth / 2;
                rect.height = back_tagline_bottom - textBoxY;
                rect.width = textWidth;
                rect.y = textBoxY + rect.height ;
                linkedHashMap.put("Tagline_page2", rect);

            }
            textBoxY=back_tagline_bottom+spacing;
        }

        //website
        gap=image_gap;
        textBoxX=10;
        textBoxWidth=187;

        if (cardData.website != null&&!cardData.website.equalsIgnoreCase("")) {
            gap = measureTextHeight(textBoxWidth, cardData.website, colors[0], Paint.Align.CENTER, textSize-2, typeface, 2);
        }


        // The website is centred vertically on y=323 from its measured height. gap keeps the logo
        // value only when there is no website, and then nothing is drawn from this textBoxY.
        textBoxY=323-gap/2;


        if (cardData.website != null&&!cardData.website.equalsIgnoreCase("")) {

            // With the website 12 high, it is drawn from y = 317, which puts its bottom near the
            // 340 card edge.
            int back_contact_bottom = addText(textBoxX, textBoxY,textBoxWidth,  cardData.website ,colors[6], Paint.Align.CENTER, textSize-2, typeface, 2);
            if (cardData.websiteLink != null&&!cardData.websiteLink.equalsIgnoreCase("")) {

                int textWidth = measureTextWidth(cardData.website, colors[0], Paint.Align.CENTER, textSize-2, typeface, textBoxWidth);

                CardElement rect = new CardElement();
                rect.link = cardData.websiteLink;
                rect.page = activePage;
                rect.x = 104 - textWidth / 2;
                rect.height = back_contact_bottom - textBoxY;
                rect.width = textWidth;
                rect.y = textBoxY + rect.height ;
                linkedHashMap.put("Website_page2", rect);

            }
            textBoxY=back_contact_bottom+spacing;
        }


        // Hands over every recorded hit rect. The LinkedHashMap keeps them in insertion order, and
        // each key is used once, so no entry replaces another.
        export("Vertical",linkedHashMap);
        return bitmap;
    }


    /**
     * Draws the background for one page number; numbers other than 1 and 2 get only the plain
     * fill. It uses the inherited paint, path and canvas, leaving paint in its last state and
     * reusing one Path that each block resets.
     */
    @Override
    public final void drawPage(int pageNumber) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(colors[0]);
        // Each page first gets a full-card fill in the light colors[0]; page 2 then paints over it
        // in colors[4].
        canvas.drawRect(0, 0, width, height, paint);

        if(pageNumber==1)
        {

            paint.setColor(colors[1]);
            paint.setStyle(Paint.Style.STROKE);
            // Thin outline strokes of 5/3 ≈ 1.67 units for the line pattern along the left edge.
            paint.setStrokeWidth(spacing/3f);

            originX=0;
            originY=27;

            path.reset();
            path.moveTo(originX,originY);
            // With spacing 5 and origin (0, 27), this draws a chevron from (0, 27) out to (92.5,
            // 127) and back to (0, 227).
            path.lineTo(originX+spacing*18.5f,originY+spacing*20);
            path.lineTo(originX,originY+spacing*40);
            canvas.drawPath(path,paint);

            // The path is not reset between these strokes, so each drawPath also re-strokes every
            // subpath added before it in the same colour.
            path.moveTo(originX,originY+spacing*16);
            TemplateHelpers.lineToBelow(spacing,28.5f,originY,path,originX+spacing*10.75f);
            canvas.drawPath(path,paint);

            path.moveTo(originX,originY+spacing*24);
            TemplateHelpers.lineToBelow(spacing,32.5f,originY,path,originX+spacing*7);
            canvas.drawPath(path,paint);

            path.moveTo(originX,originY+spacing*32);
            path.lineTo(originX+spacing*3.5f,originY+spacing*28);
            canvas.drawPath(path,paint);

            path.moveTo(originX+spacing*14.75f,originY+spacing*16);
            TemplateHelpers.lineToBelow(spacing,24.25f,originY,path,originX+spacing*7);
            canvas.drawPath(path,paint);

            path.moveTo(originX,originY+spacing*8);
            TemplateHelpers.lineToBelow(spacing,16.5f,originY,path,originX+spacing*8);
            path.lineTo(originX+spacing*4,originY+spacing*21);
            canvas.drawPath(path,paint);




            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // Filled triangle covering the top-right half above the line from (0, 0) to (208,
            // 221), in the dark colors[2].
            path.moveTo(0, 0);
            path.lineTo(208, 221);
            path.lineTo(208, 0);
            path.close();
            canvas.drawPath(path,paint);
            paint.setColor(colors[1]);
            // The same diagonal is then stroked 3.75 wide in colors[1], giving the dark triangle a
            // light border.
            paint.setStrokeWidth(spacing*0.75f);
            paint.setStyle(Paint.Style.STROKE);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(208, 221);
            canvas.drawPath(path,paint);

            // Faceted shapes inside the dark triangle. Shared corners such as (83.2, 47.6),
            // (149.76, 47.6) and (176.8, 136) make these colors[3] pieces meet the colors[4]
            // pieces below edge to edge.
            paint.setColor(colors[3]);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(31.2f, 0);
            path.lineTo(52, 0);
            path.lineTo(83.2f, 47.6f);
            path.lineTo(41.6f, 40.8f);
            path.lineTo(19.24f, 17);
            path.close();
            canvas.drawPath(path,paint);

            path.reset();
            path.moveTo(83.2f, 47.6f);
            path.lineTo(99.84f, 0);
            path.lineTo(149.76f, 47.6f);
            path.close();
            canvas.drawPath(path,paint);



            path.reset();
            path.moveTo(149.76f, 47.6f);
            path.lineTo(162.24f, 0);
            path.lineTo(208, 0);
            path.lineTo(208, 27.2f);
            path.close();
            canvas.drawPath(path,paint);


            path.reset();
            path.moveTo(149.76f, 47.6f);
            path.lineTo(176.8f, 136);
            path.lineTo(93.6f, 129.2f);
            path.lineTo(79.04f, 115.6f);
            path.close();
            canvas.drawPath(path,paint);


            path.reset();
            path.moveTo(176.8f, 136);
            path.lineTo(208, 129.2f);
            path.lineTo(208, 166.6f);
            path.lineTo(197.6f, 183.6f);
            path.close();
            canvas.drawPath(path,paint);

            // The style is FILL, so the stroke width set here does not affect these filled facets.
            paint.setColor(colors[4]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(spacing/4f);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(31.2f, 0);
            path.lineTo(19.24f, 17);
            path.close();
            canvas.drawPath(path,paint);

            path.reset();
            path.moveTo(99.84f, 0);
            path.lineTo(149.76f, 47.6f);
            path.lineTo(162.24f, 0);
            path.close();
            canvas.drawPath(path,paint);
            path.reset();

            path.moveTo(149.76f, 47.6f);
            path.lineTo(208, 27.2f);
            path.lineTo(208, 95.2f);
            path.close();
            canvas.drawPath(path,paint);
            path.reset();


            path.moveTo(83.2f, 47.6f);
            path.lineTo(41.6f, 40.8f);
            path.lineTo(83.2f, 85);
            path.close();
            canvas.drawPath(path,paint);
            path.reset();


            path.moveTo(176.8f, 136);
            path.lineTo(93.6f, 129.2f);
            path.lineTo(145.6f, 151.3f);
            path.lineTo(166.4f, 173.4f);
            path.close();
            canvas.drawPath(path,paint);
            path.reset();
            // This last facet reaches y = 217.6 on the right edge, just above where the diagonal
            // meets it at 221.
            path.moveTo(208, 217.6f);
            path.lineTo(208, 166.6f);
            path.lineTo(197.6f, 183.6f);
            path.lineTo(178.88f, 187);
            path.close();

            canvas.drawPath(path,paint);

            paint.setColor(colors[2]);
            textBoxY=119;
            // This reassigns the same textBoxY, imageRadius and textBoxX fields that generate uses
            // as its layout cursor. Anything that reads them after a page is drawn sees 119, 52
            // and 104.
            imageRadius = 52;
            textBoxX=104;
            // Filled circle of radius 52 centred on the profile photo. It is spacing wider than
            // the 47 radius generate uses, giving the photo a 5-unit band.
            canvas.drawCircle(textBoxX, textBoxY, imageRadius, paint);




        }


        //backPage
        if(pageNumber==2)
        {

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(colors[4]);
            // Page 2 covers the whole card with the darker colors[4], which is why generate draws
            // the back text in white.
            canvas.drawRect(0, 0, width, height, paint);

            paint.setColor(colors[2]);
            path.reset();
            // The lower-left facets run from y 204 down to the bottom edge in colors[2], colors[3]
            // and the translucent colors[5].
            path.moveTo(0,204);
            path.lineTo(0,251.6f);
            path.lineTo(10.4f,238);
            path.close();
            canvas.drawPath(path,paint);

            path.reset();
            path.moveTo(10.4f,238);
            path.lineTo(62.4f,241.4f);
            path.lineTo(41.6f,289);
            path.close();
            canvas.drawPath(path,paint);

            path.reset();
            path.moveTo(41.6f, 289);
            path.lineTo(0, 285.6f);
            path.lineTo(0, 302.6f);
            path.lineTo(45.76f, 340);
            path.lineTo(47.84f, 340);
            path.close();
            canvas.drawPath(path,paint);

            path.reset();
            path.moveTo(49.92F, 340);
            path.lineTo(104, 309.4f);
            path.lineTo(145.6f, 340);
            path.close();
            canvas.drawPath(path,paint);

            paint.setColor(colors[3]);
            path.reset();
            path.moveTo(10.4f,238);
            path.lineTo(0, 251.6f);
            path.lineTo(0, 285.6f);
            path.lineTo(41.6f, 289);
            path.close();
            canvas.drawPath(path,paint);

            path.reset();
            path.moveTo(45.76f, 340);
            path.lineTo(0, 340);
            path.lineTo(0, 302.6f);
            path.close();
            canvas.drawPath(path,paint);

            path.reset();
            path.moveTo(41.6f, 289);
            path.lineTo(47.84f, 340);
            path.lineTo(49.92f, 340);
            path.lineTo(104, 309.4f);
            path.close();
            canvas.drawPath(path,paint);

            // colors[5] has a partial alpha, so this triangle shades the fill beneath it instead
            // of covering it.
            paint.setColor(colors[5]);
            path.reset();
            path.moveTo(41.6f, 289);
            path.lineTo(104, 309.4f);
            path.lineTo(62.4f, 241.4f);
            path.close();
            canvas.drawPath(path,paint);



            //upperPath

            paint.setColor(colors[2]);

            path.reset();
            // The upper-right facets repeat the lower-left ones turned 180 degrees about the card
            // centre (104, 170). For example, (0, 204) maps to (208 - 0, 340 - 204) = (208, 136).
            path.moveTo(208, 136);
            path.lineTo(208, 88.4f);
            path.lineTo(197.6f, 102);
            path.close();
            canvas.drawPath(path,paint);

            path.reset();
            path.moveTo(197.6f, 102);
            path.lineTo(145.6f, 98.6f);
            path.lineTo(166.4f, 51);
            path.close();
            canvas.drawPath(path,paint);

            path.reset();
            path.moveTo(166.4f, 51);
            path.lineTo(208, 54.4f);
            path.lineTo(208, 37.4f);
            path.lineTo(162.24f, 0);
            path.lineTo(160.16f, 0);
            path.close();
            canvas.drawPath(path,paint);

            path.reset();
            path.moveTo( 158.08f, 0);
            path.lineTo(104, 30.6f);
            path.lineTo(62.4f, 0);
            path.close();
            canvas.drawPath(path,paint);

            paint.setColor(colors[3]);

            path.reset();
            path.moveTo(197.6f, 102);
            path.lineTo(208, 88.4f);
            path.lineTo(208, 54.4f);
            path.lineTo(166.4f, 51);
            path.close();
            canvas.drawPath(path,paint);

            path.reset();
            path.moveTo(162.24f, 0);
            path.lineTo(208, 0);
            path.lineTo(208, 37.4f);
            path.close();
            canvas.drawPath(path,paint);

            path.reset();
            path.moveTo(166.4f, 51);
            path.lineTo(160.16f, 0);
            path.lineTo(158.08f, 0);
            path.lineTo(104, 30.6f);
            path.close();
            canvas.drawPath(path,paint);

            paint.setColor(colors[5]);

            path.reset();
            path.moveTo(166.4f, 51);
            path.lineTo(104, 30.6f);
            path.lineTo(145.6f, 98.6f);
            path.close();
            canvas.drawPath(path,paint);

            paint.setColor(colors[3]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing/3f);
            // The origin is placed at (208, 408) and the canvas is turned 180 degrees about it.
            // The chevron drawn below then runs up the right edge from y 408 to 208 with its apex
            // at (115.5, 308), mirroring page 1's pattern.
            originX=208;
            originY=408;
            // save and the matching restore undo the rotation, so later drawing on the shared
            // canvas is not rotated.
            canvas.save();

            canvas.rotate(180,originX,originY);

            // Same path steps as page 1's pattern in colors[3]. As there, the path is reset only
            // once, so each drawPath re-strokes the earlier subpaths.
            path.reset();
            path.moveTo(originX,originY);
            path.lineTo(originX+spacing*18.5f,originY+spacing*20);
            path.lineTo(originX,originY+spacing*40);
            canvas.drawPath(path,paint);

            path.moveTo(originX,originY+spacing*16);
            TemplateHelpers.lineToBelow(spacing,28.5f,originY,path,originX+spacing*10.75f);
            canvas.drawPath(path,paint);

            path.moveTo(originX,originY+spacing*24);
            TemplateHelpers.lineToBelow(spacing,32.5f,originY,path,originX+spacing*7);
            canvas.drawPath(path,paint);

            path.moveTo(originX,originY+spacing*32);
            path.lineTo(originX+spacing*3.5f,originY+spacing*28);
            canvas.drawPath(path,paint);

            path.moveTo(originX+spacing*14.75f,originY+spacing*16);
            TemplateHelpers.lineToBelow(spacing,24.25f,originY,path,originX+spacing*7);
            canvas.drawPath(path,paint);

            path.moveTo(originX,originY+spacing*8);
            TemplateHelpers.lineToBelow(spacing,16.5f,originY,path,originX+spacing*8);
            path.lineTo(originX+spacing*4,originY+spacing*21);
            canvas.drawPath(path,paint);


            canvas.restore();
        }



    }
}
