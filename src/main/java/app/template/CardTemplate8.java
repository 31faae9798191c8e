/*
 * Renders a two-sided vertical business card, 208 by 340 units, from a CardData record. renderCard
 * builds the palette and gradients, then lays out the first side: logo, profile photo, name,
 * designation, divider, phone and address. It then advances activePage and lays out the second
 * side: logo, company name, tagline, email and website. Text placement is threaded through the
 * inherited textBoxY, and each item that has a link becomes a CardElement in an insertion-ordered
 * map passed to export. drawPage paints the decorative polygons for page 1 or 2 from colorArray
 * and the gradients, which only renderCard assigns, so renderCard must run first.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import util.RenderRequest;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import app.card.template.TemplateHelpers;

import java.util.LinkedHashMap;

/**
 * Holds the per-render state in public fields that renderCard writes and drawPage and
 * drawIconWithLabel read, alongside the inherited canvas, paint, path, layout and page fields.
 */
public final class CardTemplate8 extends CardRenderer {

    /**
     * c is the record being rendered. tsize is the base text size, set to 12, from which every
     * size here is an offset: for example, 6+tsize gives 18 for the name and tsize-4 gives 8 for
     * phone, address and tagline.
     */
    public CardData c; public int tsize; public Typeface base_typeface; public int [] colorArray;
    /**
     * Seven shaders in card coordinates, each anchored to the shapes it fills. For example,
     * colorGradient6 runs from (0,256.8) to (83.2,340), the diagonal of the bottom-left triangle
     * on page 1.
     */
    public LinearGradient colorGradient,colorGradient2,colorGradient3,colorGradient4,colorGradient5,colorGradient6,colorGradient7;
    /**
     * Draws a filled circle with an icon at x + spacing. When link is non-empty, it records an
     * element for it in elementMap under elementKey.
     */
    public void drawIconWithLabel( int x, int y, int size, int icon,String elementKey,String link,LinkedHashMap elementMap) {
        // Worked case for the email icon: y 253 and size 5 give 253+5+5/4 = 259, which is below
        // 340-20 = 320, so no wrap happens.
        int iconBottom = y + size + (size / 4);
        // Wrap to the next row when the icon would run past the bottom margin
        if (iconBottom >= 340-margin) {
            // On a wrap, y restarts at the top margin and activePage is raised; because activePage
            // is shared, the elements recorded afterwards and renderCard's startRow check both see
            // the new page.
            y = margin;
            activePage++;
        }
        // Shifts the icon right by spacing (5), so the email column's x of 10 becomes 15.
        x=x+spacing;
        // The circle and the icon are placed at this adjusted iconY, while the link rectangle
        // below is built from the unadjusted y.
        int iconY=TemplateHelpers.scaleThenOffset(size,6,10,y);
        // The circle is drawn before the icon so the icon, tinted with colorArray[5], sits on top
        // of the filled colorArray[1] disc.
        addCircle(x, iconY,  size,  colorArray[1], Paint.Style.FILL,0);
        addDrawable(x, iconY, size, icon, colorArray[5], Paint.Style.STROKE);
        // A null or empty link records nothing, but the circle and icon are drawn either way.
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement iconElement=new CardElement();
            iconElement.link=link;
            iconElement.page=activePage;
            // The rectangle is a 2*size square centered on x. For example, x 15, y 253 and size 5
            // give x 10, y 251 and width 10.
            iconElement.x=x-size;
            iconElement.y=y-size/2;
            iconElement.width=2*size;
            // The height is stored negative, the same convention the email and website elements
            // use with -emailHeight and -websiteHeight.
            iconElement.height=-2*size;
            // A repeated elementKey replaces the earlier element but keeps that key's first insertion
            // position in the map.
            elementMap.put(elementKey,iconElement);
        }


    }
    @Override
    public  void  drawPage(int pageNo) {
        // Floods the whole page with colorArray[0] before any shape, so each call starts from a
        // blank page. A pageNo other than 1 or 2 gets only this fill.
        canvas.drawColor(colorArray[0]);
        paint.setStyle(Paint.Style.FILL);
        if (pageNo == 1) {
            // paint is shared across calls, so it is reset to drop any shader or color left over;
            // the first triangle is then filled with plain colorArray[2].
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colorArray[2]);
            path.reset();
            path.reset();
            path.moveTo(104,52);
            path.lineTo(156,0);
            path.lineTo(52,0);
            path.close();
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            // On an Android Paint, a set shader takes over the fill from the solid color, so this
            // shape is colored by colorGradient5.
            paint.setShader(colorGradient5);
            path.reset();
            path.reset();
            path.moveTo(156,0);
            path.lineTo(208,0);
            path.lineTo(208,52);
            path.lineTo(156,104);
            path.lineTo(104,52);
            path.close();
            canvas.drawPath(path, paint);
            // The reset clears colorGradient5 so that only colorGradient4 applies to the next two
            // polygons.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(colorGradient4);
            path.reset();
            path.moveTo(104,52);
            path.lineTo(124.8F,31.2F);
            path.lineTo(208,114.4F);
            path.lineTo(208,156);
            path.close();
            canvas.drawPath(path, paint);
            // No reset happens here, so this band is still filled with colorGradient4.
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(0,31.2F);
            path.lineTo(104,135.2F);
            path.lineTo(124.8F,114.4F);
            path.lineTo(10.4F,0);
            path.lineTo(0,0);
            path.close();
            canvas.drawPath(path, paint);

            // Replacing the shader is enough to switch the fill, with no reset needed.
            paint.setShader(colorGradient);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(0,145.6F);
            path.lineTo(83.2F,72.8F);
            path.lineTo(62.4F,52);
            path.lineTo(0,104);
            path.close();
            canvas.drawPath(path, paint);


            paint.setShader(colorGradient6);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(0,256.8F);
            path.lineTo(83.2F,340);
            path.lineTo(0,340);
            path.close();
            canvas.drawPath(path, paint);

            // The bottom-right triangle reuses colorGradient6, whose axis lies at the bottom-left,
            // so its color comes from the MIRROR repetition of that gradient.
            path.reset();
            path.moveTo(208,277.6F);
            path.lineTo(145.6F,340);
            path.lineTo(208,340);
            path.close();
            canvas.drawPath(path, paint);


            // colorGradient7 fills two shapes: a band on the lower left and a five-sided piece on
            // the right edge.
            paint.setShader(colorGradient7);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(0,256.8F);
            path.lineTo(62.4F,319.2F);
            path.lineTo(83.2F,298.4F);
            path.lineTo(0,215.2F);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(202.8F,282.8F);
            path.lineTo(145.6F,236);
            path.lineTo(166.4F,194.4F);
            path.lineTo(208,215.2F);
            path.lineTo(208,277.6F);
            path.close();
            canvas.drawPath(path, paint);
            // The reset removes the shader so the small corner triangle is filled with the solid
            // colorArray[1].
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colorArray[1]);
            path.reset();
            path.moveTo(202.8F,282.8F);
            path.lineTo(208,277.6F);
            path.lineTo(208,288);
            path.close();
            canvas.drawPath(path, paint);

        }

    // Page 2 reuses the same shared paint and path and draws only polygons.
    if (pageNo == 2) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorArray[2]);
        path.reset();
        // The shader is set after the color, so this shape is filled by colorGradient and not by
        // colorArray[2].
        paint.setShader(colorGradient);
        path.reset();
        path.moveTo(0,0);
        path.lineTo(33.280003F,26);
        path.lineTo(0,52);
        path.lineTo(0,67.6F);
        path.lineTo(88.4F,0);
        path.close();
        canvas.drawPath(path, paint);

        paint.setShader(colorGradient2);
        // colorGradient2 is still set, so it supplies the fill and the color set here does not
        // change the hue.
        paint.setColor(colorArray[1]);
        path.reset();
        path.moveTo(88.4F,0);
        path.lineTo(166.4F,0);
        path.lineTo(88.4F,67.6F);
        path.lineTo(0,67.6F);
        path.close();
        canvas.drawPath(path, paint);

        // The reset drops the gradient and color from before so this right-edge triangle depends
        // only on colorGradient4.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setShader(colorGradient4);
        path.reset();
        path.moveTo(208,0);
        path.lineTo(174.72F,31.2F);
        path.lineTo(208,62.4F);
        path.close();
        canvas.drawPath(path, paint);


        paint.reset();
        paint.setAntiAlias(true);
        paint.setShader(colorGradient4);
        paint.setColor(colorArray[1]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(208,114.4F);
        path.lineTo(166.4F,156);
        path.lineTo(187.2F,182);
        path.lineTo(208,161.2F);
        path.close();
        canvas.drawPath(path, paint);

        // The shader stays set across this color change, so this sliver is filled by
        // colorGradient4 as well.
        paint.setColor(colorArray[2]);
        path.reset();
        path.moveTo(208,161.2F);
        path.lineTo(166.4F,202.8F);
        path.lineTo(208,140.4F);
        path.close();
        canvas.drawPath(path, paint);

        paint.setShader(colorGradient);
        paint.setColor(colorArray[1]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0,225.6F);
        path.lineTo(41.6F,184);
        path.lineTo(20.8F,158);
        path.lineTo(0,178.8F);
        path.close();
        canvas.drawPath(path, paint);


        paint.setColor(colorArray[2]);
        path.reset();
        path.moveTo(0,178.8F);
        path.lineTo(41.6F,137.2F);
        path.lineTo(0,199.6F);
        path.close();
        canvas.drawPath(path, paint);


        // colorGradient3 runs from (208,204) to (166.4,289), across this right-edge triangle.
        paint.setShader(colorGradient3);
        paint.setColor(colorArray[1]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(208,204);
        path.lineTo(166.4F,255);
        path.lineTo(208,297.5F);
        path.close();
        canvas.drawPath(path, paint);

        // Ends with a clean, antialiased paint so that later drawing does not inherit
        // colorGradient3.
        paint.reset();
        paint.setAntiAlias(true);
    }
    }
    /**
     * Gets its bitmap from init at 208 by 340 and lays out both sides through the inherited add
     * helpers, tracking the y position in textBoxY. It collects the linked elements in order and
     * hands them to export before returning the bitmap.
     */
    public  Bitmap renderCard(Context context, Activity activity, boolean sample, boolean page, RenderRequest request) {
        Bitmap cardBitmap = init(context,sample,page,208,340);
        // tsize has to be set before any text is measured or drawn, because every size below is
        // derived from it.
        tsize=12;

        // request.data must be a CardData or the cast throws. c.logo must be non-null, because it is
        // dereferenced without a check.
        c = (CardData) request.data;
        // These inherited values drive every layout step below. margin 20 also sets the icon wrap
        // limit of 320 in drawIconWithLabel.
        spacing=5;
        left=20;
        margin=20;
        textBoxY=20;
        textBoxX=20;

        // The width stays 0 until the profile block sets 166, and nothing measures text before
        // that point.
        textBoxWidth = 0;
        base_typeface=Typeface.DEFAULT;
        // By index: 0 is the page background and the disc behind the photo; 1 and 2 are the
        // accents for shapes, icon discs and the default logo tint; 3 is a light gradient tone; 4
        // is text and the divider; 5 is the icon tint.
        colorArray = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#f1527c"), Color.parseColor("#e9ac75"), Color.parseColor("#f9e5cc"), Color.parseColor("#000000"), Color.parseColor("#ffffff"),Color.parseColor("#686561")};

        // A horizontal gradient from x 0 to 62.4; CLAMP holds colorArray[2] for every x beyond
        // 62.4.
        colorGradient = new LinearGradient(0,0,62.4F,0,colorArray[1],colorArray[2], Shader.TileMode.CLAMP);
        colorGradient2 = new LinearGradient(0,0,166.4F,0,new int[]{colorArray[0],colorArray[3]},new float[]{0.5f,1},Shader.TileMode.MIRROR);
        colorGradient3 = new LinearGradient(208,204,166.4F,289,new int[]{colorArray[3],colorArray[0]},new float[]{0.15f,0.8f},Shader.TileMode.MIRROR);
        colorGradient4 = new LinearGradient(168.48001F,0,208,93.5F,colorArray[2],colorArray[1],Shader.TileMode.MIRROR);
        colorGradient5 = new LinearGradient(106.079994F,0,208,127.5F,new int[]{colorArray[1],colorArray[2],colorArray[1]},new float[]{0.15f,0.25f,1},Shader.TileMode.MIRROR);
        colorGradient6 = new LinearGradient(0,256.8F,83.2F,340,new int[]{colorArray[1],colorArray[2]},new float[]{0.1f,0.8f},Shader.TileMode.MIRROR);
        colorGradient7 = new LinearGradient(0,215.2F,83.2F,298.4F,new int[]{colorArray[3],colorArray[0]},new float[]{0.2f,0.9f},Shader.TileMode.MIRROR);
        // The LinkedHashMap keeps insertion order, so export receives the elements in layout
        // order. A repeated key keeps its first position.
        LinkedHashMap elementMap=new LinkedHashMap();
        // Records the page before the first side so it can be compared after the first side is
        // done.
        int startRow=this.activePage;
        {
            // The default logo resource is given together with c.logoPhotoPath. The 32-unit bounds
            // from 88 to 120 center the logo on x 104, half the card width.
            Bitmap logoSource=loadImage(R.drawable.default_logo_pic,c.logoPhotoPath);
            Bitmap logoBitmap = cropOval(logoSource,0);
            Drawable logoDrawable=new BitmapDrawable(context.getResources(), logoBitmap);
            logoDrawable.setBounds(88,11,120,43);
            if (c.logoPhotoPath.equalsIgnoreCase("")) {
                // SRC_IN keeps the drawable's alpha and replaces its color, so the default logo
                // shows as a shape tinted with colorArray[1].
                logoDrawable.setColorFilter(colorArray[1], PorterDuff.Mode.SRC_IN);
            }
            addBitmap(logoDrawable);
        }
        {
            // The disc is added before the photo so the photo lies on it. Both are centered at
            // (104,88), which is (36+140)/2 for the photo's y.
            addCircle(104, 88, 55, colorArray[0], Paint.Style.FILL, 0);

            Bitmap profileSource=loadImage(R.drawable.default_profile_pic,c.profilePhotoPath);
            Bitmap profileBitmap = cropOval(profileSource,3);
            Drawable profileDrawable=new BitmapDrawable(context.getResources(), profileBitmap);
            profileDrawable.setBounds(52,36,156,140);
            addBitmap(profileDrawable);

            if (c.profilePhotoPathLink != null && !c.profilePhotoPathLink.equalsIgnoreCase("")) {
                CardElement profileElement=new CardElement();
                profileElement.link=c.profilePhotoPathLink;
                profileElement.page=activePage;
                // Here y is the photo's bottom edge and the height is positive, matching the text
                // elements, whose y is the post-text textBoxY.
                profileElement.x=52;
                profileElement.y=140;
                profileElement.width=104;
                profileElement.height=104;
                elementMap.put("Profile_photo_page1",profileElement);

            }
            textBoxX=20;
            // Text starts at y 153, below the photo's bottom edge at 140 and the circle's at 143.
            // textBoxX 20 and width 166 center it on x 103.
            textBoxY=153;
            textBoxWidth=166;


        }


        {
            if (c.fullName != null && !c.fullName.equalsIgnoreCase("")) {


                int nameTop=0;
                textBoxY=TemplateHelpers.scaleThenOffset(spacing,3,4,textBoxY);
                nameTop = this.textBoxY;
                // The name is uppercased, drawn at size 18 and centered. The code takes addText's
                // return as the y below the drawn text, which then becomes textBoxY.
                this.textBoxY = addText(textBoxX, nameTop, textBoxWidth, c.fullName.toUpperCase(), colorArray[4], Paint.Align.CENTER, 6+tsize, base_typeface, 2);
                if (c.fullNameLink != null && !c.fullNameLink.equalsIgnoreCase("")) {
                    int nameWidth=measureTextWidth(c.fullName.toUpperCase(), colorArray[4], Paint.Align.CENTER, 6+tsize, base_typeface, textBoxWidth);

                    CardElement nameElement=new CardElement();
                    nameElement.link=c.fullNameLink;
                    nameElement.page=activePage;
                    // Centers the box in the text area. For example, a name 100 wide gives
                    // 20+83-50 = 53.
                    nameElement.x=textBoxX+textBoxWidth/2-nameWidth/2;
                    nameElement.y=textBoxY;
                    nameElement.width=nameWidth;
                    nameElement.height=textBoxY-nameTop;
                    elementMap.put("FullName_page1",nameElement);

                }
            }
            if (c.designation != null && !c.designation.equalsIgnoreCase("")) {
                int designationTop=0;
                // spacing/2 is 2 with integer division, the gap between the name and the
                // designation.
                textBoxY+=spacing/2;
                designationTop = this.textBoxY;
                this.textBoxY = addText(textBoxX, designationTop, textBoxWidth, c.designation, colorArray[4], Paint.Align.CENTER, tsize-2, base_typeface, 2);
                if (c.designationLink != null && !c.designationLink.equalsIgnoreCase("")) {
                    int designationWidth=measureTextWidth(c.designation, colorArray[4], Paint.Align.CENTER, tsize-2, base_typeface, textBoxWidth);

                    CardElement designationElement=new CardElement();
                    designationElement.link=c.designationLink;
                    designationElement.page=activePage;
                    designationElement.x=textBoxX+textBoxWidth/2-designationWidth/2;
                    designationElement.y=textBoxY;
                    designationElement.width=designationWidth;
                    designationElement.height=textBoxY-designationTop;
                    elementMap.put("Designation_page1",designationElement);

                }
                // Leaves 10 units below the designation before the divider is drawn at textBoxY.
                textBoxY+=2*spacing;
            }

            // The divider spans x 52 to 156, the photo's width, and is drawn only if the name or
            // the designation is present.
            if(((c.designation != null) && (!c.designation.equalsIgnoreCase("")))||(((c.fullName != null) && (!c.fullName.equalsIgnoreCase("")))))
                addLine(52,156,textBoxY,textBoxY, colorArray[4], Paint.Style.STROKE, 2F);
        }

        {
            if (c.contactNumber != null && !c.contactNumber.equalsIgnoreCase("")) {

                int phoneTop=0;
                textBoxX=31;
                textBoxWidth=145;
                // Adds another 10 below the divider, so the phone starts 20 below the designation
                // text.
                textBoxY+=2*spacing;
                phoneTop = this.textBoxY;
                // The literals 31 and 145 must match textBoxX and textBoxWidth set above, because the
                // element position below is computed from those fields.
                this.textBoxY = addText(31, textBoxY, 145, "Phone : " + c.contactNumber, colorArray[4], Paint.Align.CENTER, tsize-4, base_typeface, 2);
                if (c.contactNumberLink != null && !c.contactNumberLink.equalsIgnoreCase("")) {
                    int phoneWidth=measureTextWidth("Phone : " + c.contactNumber, colorArray[4], Paint.Align.CENTER, tsize-4, base_typeface, textBoxWidth);

                    CardElement phoneElement=new CardElement();
                    phoneElement.link=c.contactNumberLink;
                    phoneElement.page=activePage;
                    phoneElement.x=textBoxX+textBoxWidth/2-phoneWidth/2;
                    phoneElement.y=textBoxY;
                    phoneElement.width=phoneWidth;
                    phoneElement.height=textBoxY-phoneTop;
                    elementMap.put("Contact",phoneElement);

                }
                textBoxY+=2*spacing;
            }
            // Unlike the phone, the address adds no gap before itself. Without a phone it starts
            // directly at the divider's y.
            if (c.address != null && !c.address.equalsIgnoreCase("")) {

                int addressTop=0;
                textBoxX=31;
                textBoxWidth=145;
                addressTop = this.textBoxY;
                this.textBoxY = addText(31, textBoxY, 145, "Address : " + c.address, colorArray[4], Paint.Align.CENTER, tsize-4, base_typeface, 3);
                if (c.addressLink != null && !c.addressLink.equalsIgnoreCase("")) {
                    int addressWidth=measureTextWidth("Address : " + c.address, colorArray[4], Paint.Align.CENTER, tsize-4, base_typeface, textBoxWidth);

                    CardElement addressElement=new CardElement();
                    addressElement.link=c.addressLink;
                    addressElement.page=activePage;
                    addressElement.x=textBoxX+textBoxWidth/2-addressWidth/2;
                    addressElement.y=textBoxY;
                    addressElement.width=addressWidth;
                    addressElement.height=textBoxY-addressTop;
                    elementMap.put("Address",addressElement);

                }
                textBoxY = this.textBoxY;
            }

        }
        // Start a new row for the second side if the first side did not move to one
        if (startRow==this.activePage) {
            // Every element recorded after this point carries the next page number. If activePage
            // already changed during the first side, it is not raised again.
            this.activePage++;
        }


        {

            Bitmap logoSource=loadImage(R.drawable.default_logo_pic,c.logoPhotoPath);
            Bitmap logoBitmap = cropOval(logoSource,0);
            Drawable logoDrawable=new BitmapDrawable(context.getResources(), logoBitmap);
            // A 48-unit logo spanning 28 to 76 and centered on (52,95). The text block below is
            // centered on that same y of 95.
            logoDrawable.setBounds(28,71,76,119);

            addBitmap(logoDrawable);

            if (c.logoPhotoPathLink != null && !c.logoPhotoPathLink.equalsIgnoreCase("")) {
                CardElement logoElement=new CardElement();
                logoElement.link=c.logoPhotoPathLink;
                logoElement.page=activePage;
                logoElement.x=28;
                // As with the profile photo, y is the logo's bottom edge, 71+48.
                logoElement.y=119;
                logoElement.width=48;
                logoElement.height=48;
                elementMap.put("Logo_Page2",logoElement);

            }
        }

        {
            // The text column starts at x 76, the logo's right edge, and is 104 wide, reaching x
            // 180.
            textBoxX=76;
            textBoxWidth=104;
            textBoxY=95;
            int companyHeight=0;
            if (c.companyName != null && !c.companyName.equalsIgnoreCase("")) {

                // Includes the half-spacing gap added after the company line, so the centering
                // below accounts for it. E.g. a company 18 high gives companyHeight = 18 + 2 = 20; with a
                // tagline 10 high, taglineHeight = 10 and textBoxY starts at 95 - 15 = 80.
                companyHeight=measureTextHeight(textBoxWidth, c.companyName.toUpperCase(), colorArray[4], Paint.Align.LEFT, 1+tsize, base_typeface, 2)+(spacing/2);

            }
            int taglineHeight=0;
            if (c.tagLine != null && !c.tagLine.equalsIgnoreCase("")) {

                taglineHeight=measureTextHeight(textBoxWidth, c.tagLine.toUpperCase(), colorArray[4], Paint.Align.LEFT, tsize-4, base_typeface, 2);


            }
            // Center the company name and tagline block vertically around the logo
            textBoxY-=(taglineHeight+companyHeight)/2;
            if (c.companyName != null && !c.companyName.equalsIgnoreCase("")) {

                // Saves the top edge so that the element height becomes the drawn text height.
                int companyTop = this.textBoxY;
                this.textBoxY = addText(textBoxX, textBoxY, textBoxWidth, c.companyName.toUpperCase(), colorArray[4], Paint.Align.LEFT, 1+tsize, base_typeface, 2);
                if (c.companyNameLink != null && !c.companyNameLink.equalsIgnoreCase("")) {
                    int companyWidth=measureTextWidth(c.companyName.toUpperCase(), colorArray[4], Paint.Align.LEFT, 1+tsize, base_typeface, textBoxWidth);

                    CardElement companyElement=new CardElement();
                    companyElement.link=c.companyNameLink;
                    companyElement.page=activePage;
                    // The text is left-aligned, so the element starts at textBoxX with no
                    // centering offset.
                    companyElement.x=textBoxX;
                    companyElement.y=textBoxY;
                    companyElement.width=companyWidth;
                    companyElement.height=textBoxY-companyTop;
                    elementMap.put("CompanyName_page1",companyElement);

                }
                // This is the same 2-unit gap that was counted into companyHeight, so the
                // centering above matches what is drawn.
                textBoxY+=spacing/2;
            }
            if (c.tagLine != null && !c.tagLine.equalsIgnoreCase("")) {

                int taglineTop = this.textBoxY;
                this.textBoxY = addText(textBoxX, textBoxY, textBoxWidth, c.tagLine.toUpperCase(), colorArray[4], Paint.Align.LEFT, tsize-4, base_typeface, 2);
                if (c.tagLineLink != null && !c.tagLineLink.equalsIgnoreCase("")) {
                    int taglineWidth=measureTextWidth(c.tagLine.toUpperCase(), colorArray[4], Paint.Align.LEFT, tsize-4, base_typeface, textBoxWidth);

                    CardElement taglineElement=new CardElement();
                    taglineElement.link=c.tagLineLink;
                    taglineElement.page=activePage;
                    taglineElement.x=textBoxX;
                    taglineElement.y=textBoxY;
                    taglineElement.width=taglineWidth;
                    taglineElement.height=textBoxY-taglineTop;
                    elementMap.put("TagLine_page1",taglineElement);

                }
            }

        }

        {
            // The email uses the left column, x 10 and 83 wide; the website block uses the right
            // column at x 114.
            textBoxX=10;
            textBoxWidth=83;
            // Icons are spacing (5) in size, and offsets of 3*iconSize = 15 separate the icon from
            // the text.
            int iconSize=spacing;
            textBoxY=238;
            if(c.email != null&&!c.email.equalsIgnoreCase("")) {
                // Gives the icon a y of 238+15 = 253. drawIconWithLabel may raise activePage at
                // this point before the email element reads it.
                drawIconWithLabel(this.textBoxX,textBoxY+3*iconSize,spacing, R.drawable.new_email,"Email_icon_Page1",c.emailLink,elementMap);
                textBoxY+=3*iconSize;
                // Moves the text 15 to the right of the column start to clear the icon and narrows
                // it to 68.
                textBoxX=10+3*iconSize;
                textBoxWidth=83-3*iconSize;
                textBoxY=TemplateHelpers.scaleThenOffset(spacing,65,100,textBoxY);
                int emailHeight=measureTextHeight(textBoxWidth,c.email,colorArray[4],Paint.Align.LEFT,tsize-3,base_typeface,2);
                // Subtracts half the measured height so the text is centered vertically on the y
                // computed above.
                textBoxY-=(emailHeight/2);
                this.addText(this.textBoxX, textBoxY, textBoxWidth, c.email, colorArray[4], Paint.Align.LEFT, tsize-3, base_typeface, 2);
                if (c.emailLink != null && !c.emailLink.equalsIgnoreCase("")) {
                    int emailWidth=measureTextWidth(c.email, colorArray[0], Paint.Align.LEFT, tsize-3, base_typeface, textBoxWidth);

                    CardElement emailElement=new CardElement();
                    emailElement.link=c.emailLink;
                    emailElement.page=activePage;
                    emailElement.x=textBoxX;
                    emailElement.y=textBoxY;
                    emailElement.width=emailWidth;
                    // Here y is the text's top, since addText's return is not stored, so the
                    // height is given as a negative value.
                    emailElement.height=-emailHeight;
                    elementMap.put("Email",emailElement);

                }
            }

        }


        {
            // The website block mirrors the email block in the right column, starting at the same
            // y of 238.
            textBoxX=114;
            textBoxWidth=83;
            int iconSize=spacing;
            textBoxY=238;
            if(c.website != null && !c.website.equalsIgnoreCase("")) {
                drawIconWithLabel(textBoxX,textBoxY+3*iconSize,spacing, R.drawable.new_website,"Website_icon_Page1",c.websiteLink,elementMap);
                textBoxY+=3*iconSize;
                textBoxX=114+3*iconSize;
                textBoxWidth=83-3*iconSize;
                textBoxY=TemplateHelpers.scaleThenOffset(spacing,65,100,textBoxY);
                int websiteHeight=measureTextHeight(textBoxWidth,c.website,colorArray[4],Paint.Align.LEFT,tsize-3,base_typeface,2);
                textBoxY-=(websiteHeight/2);
                this.addText(this.textBoxX, textBoxY, textBoxWidth, c.website, colorArray[4], Paint.Align.LEFT, tsize-3, base_typeface, 2);
                if (c.websiteLink != null && !c.websiteLink.equalsIgnoreCase("")) {
                    int websiteWidth=measureTextWidth(c.website, colorArray[2], Paint.Align.LEFT, tsize-3, base_typeface, textBoxWidth);

                    CardElement websiteElement=new CardElement();
                    websiteElement.link=c.websiteLink;
                    websiteElement.page=activePage;
                    websiteElement.x=textBoxX;
                    websiteElement.y=textBoxY;
                    websiteElement.width=websiteWidth;
                    websiteElement.height=-websiteHeight;
                    elementMap.put("Website",websiteElement);

                }
                // Advances by the smaller of 1.5 times the text height and 4*5-5/3 = 19. For
                // example, a height of 10 gives min(15,19) = 15.
                textBoxY+=Math.min(3*websiteHeight/2,4*spacing-spacing/3);
            }

        }


        // Hands the collected elements, in insertion order, to export under the "Vertical" label.
        export("Vertical",elementMap);
        // Returns the bitmap that init created at the start of the method.
        return cardBitmap;
    }



}
