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
 * Renders a two-sided vertical card on a 208 by 340 canvas. drawPage paints each page's background
 * shapes. renderCard places the photo, text and icons, and fills the element map.
 */
public final class CardTemplate8 extends CardRenderer {

    public CardData c; public int tsize; public Typeface base_typeface; public int [] colorArray;
    public LinearGradient colorGradient,colorGradient2,colorGradient3,colorGradient4,colorGradient5,colorGradient6,colorGradient7;
    /**
     * Draws a filled circle with an icon at x + spacing. When force is non-empty, it records an
     * element for it in tinker under hash.
     */
    public void drawIconWithLabel( int x, int y, int size, int icon,String hash,String force,LinkedHashMap tinker) {
        int mn = y + size + (size / 4);
        // Wrap to the next row when the icon would run past the bottom margin
        if (mn >= 340-margin) {
            y = margin;
            activePage++;
        }
        x=x+spacing;
        int iconY=TemplateHelpers.scaleThenOffset(size,6,10,y);
        // The filled circle is drawn first and the icon is outlined over it.
        addCircle(x, iconY,  size,  colorArray[1], Paint.Style.FILL,0);
        addDrawable(x, iconY, size, icon, colorArray[5], Paint.Style.STROKE);
        if (force != null && !force.equalsIgnoreCase("")) {
            CardElement lr=new CardElement();
            lr.link=force;
            lr.page=activePage;
            lr.x=x-size;
            lr.y=y-size/2;
            lr.width=2*size;
            // The height is stored negative, the same convention the email and website elements
            // use with -f.
            lr.height=-2*size;
            // A repeated hash replaces the earlier element but keeps that key's first insertion
            // position in the map.
            tinker.put(hash,lr);
        }


    }
    @Override
    public  void  drawPage(int pageNo) {
        // The background fill comes first so every shape paints over it.
        canvas.drawColor(colorArray[0]);
        paint.setStyle(Paint.Style.FILL);
        if (pageNo == 1) {
            // Clears any shader or color left from earlier drawing before the first shape.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colorArray[2]);
            path.reset();
            path.reset();
            // X coordinates are multiples of 10.4, one twentieth of the 208 width. Y values such
            // as 256.8 = 340 - 83.2 give 45-degree edges.
            path.moveTo(104,52);
            path.lineTo(156,0);
            path.lineTo(52,0);
            path.close();
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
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
            // reset also drops anti-aliasing, so it is turned back on after each reset.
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
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(0,31.2F);
            path.lineTo(104,135.2F);
            path.lineTo(124.8F,114.4F);
            path.lineTo(10.4F,0);
            path.lineTo(0,0);
            path.close();
            canvas.drawPath(path, paint);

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

            path.reset();
            path.moveTo(208,277.6F);
            path.lineTo(145.6F,340);
            path.lineTo(208,340);
            path.close();
            canvas.drawPath(path, paint);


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
            // Drops colorGradient7 so this corner triangle is the solid colorArray[1].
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

    if (pageNo == 2) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorArray[2]);
        path.reset();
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
        // colorGradient2 decides the fill here. setColor only affects alpha while a shader is set.
        paint.setColor(colorArray[1]);
        path.reset();
        path.moveTo(88.4F,0);
        path.lineTo(166.4F,0);
        path.lineTo(88.4F,67.6F);
        path.lineTo(0,67.6F);
        path.close();
        canvas.drawPath(path, paint);

        // Drops colorGradient2 and its color before the next shape.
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

        // The shader from the previous shape is still set. While a Paint has a shader, the shader
        // decides the fill and the color only supplies alpha, so this triangle is painted with
        // colorGradient4.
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


        paint.setShader(colorGradient3);
        paint.setColor(colorArray[1]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(208,204);
        path.lineTo(166.4F,255);
        path.lineTo(208,297.5F);
        path.close();
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
    }
    }
    public  Bitmap renderCard(Context context, Activity activity, boolean sample, boolean page, RenderRequest cargo) {
        // Every coordinate below is on this 208 by 340 canvas.
        Bitmap cardBitmap = init(context,sample,page,208,340);
        // Sizes below are offsets from 12: name 18, company 13, title 10, phone, address and
        // tagline 8, email and website 9.
        tsize=12;

        // cargo.data must be a CardData or the cast throws. c.logo must be non-null, because it is
        // dereferenced without a check.
        c = (CardData) cargo.data;
        spacing=5;
        left=20;
        margin=20;
        textBoxY=20;
        textBoxX=20;

        textBoxWidth = 0;
        base_typeface=Typeface.DEFAULT;
        // Index roles: 0 background, 1 and 2 accents, 3 a light tint used in gradients, 4 text, 5
        // icon outline.
        colorArray = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#f1527c"), Color.parseColor("#e9ac75"), Color.parseColor("#f9e5cc"), Color.parseColor("#000000"), Color.parseColor("#ffffff"),Color.parseColor("#686561")};

        // Spans x 0 to 62.4 only. With CLAMP, everything right of 62.4 is solid colorArray[2].
        colorGradient = new LinearGradient(0,0,62.4F,0,colorArray[1],colorArray[2], Shader.TileMode.CLAMP);
        // Stops at 0.5 and 1 keep the first half, x 0 to 83.2, solid colorArray[0] before it
        // blends to colorArray[3] at 166.4.
        colorGradient2 = new LinearGradient(0,0,166.4F,0,new int[]{colorArray[0],colorArray[3]},new float[]{0.5f,1},Shader.TileMode.MIRROR);
        colorGradient3 = new LinearGradient(208,204,166.4F,289,new int[]{colorArray[3],colorArray[0]},new float[]{0.15f,0.8f},Shader.TileMode.MIRROR);
        colorGradient4 = new LinearGradient(168.48001F,0,208,93.5F,colorArray[2],colorArray[1],Shader.TileMode.MIRROR);
        colorGradient5 = new LinearGradient(106.079994F,0,208,127.5F,new int[]{colorArray[1],colorArray[2],colorArray[1]},new float[]{0.15f,0.25f,1},Shader.TileMode.MIRROR);
        // Its axis runs along the diagonal of the bottom-left triangle. The bottom-right triangle
        // reuses it and gets the MIRROR repeat.
        colorGradient6 = new LinearGradient(0,256.8F,83.2F,340,new int[]{colorArray[1],colorArray[2]},new float[]{0.1f,0.8f},Shader.TileMode.MIRROR);
        // Its axis matches the band from (0, 215.2) to (83.2, 298.4) drawn with it on page one.
        colorGradient7 = new LinearGradient(0,215.2F,83.2F,298.4F,new int[]{colorArray[3],colorArray[0]},new float[]{0.2f,0.9f},Shader.TileMode.MIRROR);
        LinkedHashMap tinker=new LinkedHashMap();
        // Remembers the row before page-one layout so the check before page two can tell whether
        // the row already advanced.
        int startRow=this.activePage;
        {
            Bitmap bit=loadImage(R.drawable.default_logo_pic,c.logoPhotoPath);
            Bitmap bitmap = cropOval(bit,0);
            Drawable dr=new BitmapDrawable(context.getResources(), bitmap);
            dr.setBounds(88,11,120,43);
            if (c.logoPhotoPath.equalsIgnoreCase("")) {
                dr.setColorFilter(colorArray[1], PorterDuff.Mode.SRC_IN);
            }
            addBitmap(dr);
        }
        {
            addCircle(104, 88, 55, colorArray[0], Paint.Style.FILL, 0);

            Bitmap bit=loadImage(R.drawable.default_profile_pic,c.profilePhotoPath);
            Bitmap bmp = cropOval(bit,3);
            Drawable dr=new BitmapDrawable(context.getResources(), bmp);
            // A 104-pixel square centered on (104, 88), the same center as the backing circle. The
            // circle's radius of 55 leaves a 3-pixel ring around the photo's 52-pixel half-width.
            dr.setBounds(52,36,156,140);
            addBitmap(dr);

            if (c.profilePhotoPathLink != null && !c.profilePhotoPathLink.equalsIgnoreCase("")) {
                CardElement l=new CardElement();
                l.link=c.profilePhotoPathLink;
                l.page=activePage;
                l.x=52;
                l.y=140;
                l.width=104;
                l.height=104;
                tinker.put("Profile_photo_page1",l);

            }
            textBoxX=20;
            // Text starts at y 153, below the photo's bottom edge at 140 and the circle's at 143.
            // textBoxX 20 and width 166 center it on x 103.
            textBoxY=153;
            textBoxWidth=166;


        }


        {
            if (c.fullName != null && !c.fullName.equalsIgnoreCase("")) {


                int a=0;
                textBoxY=TemplateHelpers.scaleThenOffset(spacing,3,4,textBoxY);
                a = this.textBoxY;
                this.textBoxY = addText(textBoxX, a, textBoxWidth, c.fullName.toUpperCase(), colorArray[4], Paint.Align.CENTER, 6+tsize, base_typeface, 2);
                if (c.fullNameLink != null && !c.fullNameLink.equalsIgnoreCase("")) {
                    int gr=measureTextWidth(c.fullName.toUpperCase(), colorArray[4], Paint.Align.CENTER, 6+tsize, base_typeface, textBoxWidth);

                    CardElement lr=new CardElement();
                    lr.link=c.fullNameLink;
                    lr.page=activePage;
                    // Lines the element up with the centered text: box start plus half the box
                    // width minus half the text width, e.g. 20 + 166/2 - 80/2 = 63 for text 80
                    // wide.
                    lr.x=textBoxX+textBoxWidth/2-gr/2;
                    lr.y=textBoxY;
                    lr.width=gr;
                    // addText returns the y below the text it drew. This difference is that text's
                    // height, and y is its bottom edge.
                    lr.height=textBoxY-a;
                    tinker.put("FullName_page1",lr);

                }
            }
            if (c.designation != null && !c.designation.equalsIgnoreCase("")) {
                int a1=0;
                textBoxY+=spacing/2;
                a1 = this.textBoxY;
                this.textBoxY = addText(textBoxX, a1, textBoxWidth, c.designation, colorArray[4], Paint.Align.CENTER, tsize-2, base_typeface, 2);
                if (c.designationLink != null && !c.designationLink.equalsIgnoreCase("")) {
                    int gr=measureTextWidth(c.designation, colorArray[4], Paint.Align.CENTER, tsize-2, base_typeface, textBoxWidth);

                    CardElement lr=new CardElement();
                    lr.link=c.designationLink;
                    lr.page=activePage;
                    lr.x=textBoxX+textBoxWidth/2-gr/2;
                    lr.y=textBoxY;
                    lr.width=gr;
                    lr.height=textBoxY-a1;
                    tinker.put("Designation_page1",lr);

                }
                textBoxY+=2*spacing;
            }

            // The divider spans x 52 to 156, the photo's width, and is drawn only when a name or
            // title was placed.
            if(((c.designation != null) && (!c.designation.equalsIgnoreCase("")))||(((c.fullName != null) && (!c.fullName.equalsIgnoreCase("")))))
                addLine(52,156,textBoxY,textBoxY, colorArray[4], Paint.Style.STROKE, 2F);
        }

        {
            if (c.contactNumber != null && !c.contactNumber.equalsIgnoreCase("")) {

                int a=0;
                textBoxX=31;
                textBoxWidth=145;
                textBoxY+=2*spacing;
                a = this.textBoxY;
                // The literals 31 and 145 must match textBoxX and textBoxWidth set above, because the
                // element position below is computed from those fields.
                this.textBoxY = addText(31, textBoxY, 145, "Phone : " + c.contactNumber, colorArray[4], Paint.Align.CENTER, tsize-4, base_typeface, 2);
                if (c.contactNumberLink != null && !c.contactNumberLink.equalsIgnoreCase("")) {
                    int gr=measureTextWidth("Phone : " + c.contactNumber, colorArray[4], Paint.Align.CENTER, tsize-4, base_typeface, textBoxWidth);

                    CardElement lr=new CardElement();
                    lr.link=c.contactNumberLink;
                    lr.page=activePage;
                    lr.x=textBoxX+textBoxWidth/2-gr/2;
                    lr.y=textBoxY;
                    lr.width=gr;
                    lr.height=textBoxY-a;
                    tinker.put("Contact",lr);

                }
                textBoxY+=2*spacing;
            }
            if (c.address != null && !c.address.equalsIgnoreCase("")) {

                int a=0;
                textBoxX=31;
                textBoxWidth=145;
                a = this.textBoxY;
                this.textBoxY = addText(31, textBoxY, 145, "Address : " + c.address, colorArray[4], Paint.Align.CENTER, tsize-4, base_typeface, 3);
                if (c.addressLink != null && !c.addressLink.equalsIgnoreCase("")) {
                    int gr=measureTextWidth("Address : " + c.address, colorArray[4], Paint.Align.CENTER, tsize-4, base_typeface, textBoxWidth);

                    CardElement lr=new CardElement();
                    lr.link=c.addressLink;
                    lr.page=activePage;
                    lr.x=textBoxX+textBoxWidth/2-gr/2;
                    lr.y=textBoxY;
                    lr.width=gr;
                    lr.height=textBoxY-a;
                    tinker.put("Address",lr);

                }
                textBoxY = this.textBoxY;
            }

        }
        // Start a new row for the second side if the first side did not move to one
        if (startRow==this.activePage) {
            this.activePage++;
        }


        {

            Bitmap bit=loadImage(R.drawable.default_logo_pic,c.logoPhotoPath);
            Bitmap bitmap = cropOval(bit,0);
            Drawable dr=new BitmapDrawable(context.getResources(), bitmap);
            // A 48-pixel square from x 28 to 76 and y 71 to 119, centered on the y of 95 that the
            // company block is centered on.
            dr.setBounds(28,71,76,119);

            addBitmap(dr);

            if (c.logoPhotoPathLink != null && !c.logoPhotoPathLink.equalsIgnoreCase("")) {
                CardElement l=new CardElement();
                l.link=c.logoPhotoPathLink;
                l.page=activePage;
                l.x=28;
                l.y=119;
                l.width=48;
                l.height=48;
                tinker.put("Logo_Page2",l);

            }
        }

        {
            // Text starts at x 76, the right edge of the page-two logo, and 95 is the logo's
            // vertical center (71 to 119).
            textBoxX=76;
            textBoxWidth=104;
            textBoxY=95;
            int ee=0;
            if (c.companyName != null && !c.companyName.equalsIgnoreCase("")) {

                // Includes the half-spacing gap added after the company line, so the centering
                // below accounts for it. E.g. a company 18 high gives ee = 18 + 2 = 20; with a
                // tagline 10 high, cc = 10 and textBoxY starts at 95 - 15 = 80.
                ee=measureTextHeight(textBoxWidth, c.companyName.toUpperCase(), colorArray[4], Paint.Align.LEFT, 1+tsize, base_typeface, 2)+(spacing/2);

            }
            int cc=0;
            if (c.tagLine != null && !c.tagLine.equalsIgnoreCase("")) {

                cc=measureTextHeight(textBoxWidth, c.tagLine.toUpperCase(), colorArray[4], Paint.Align.LEFT, tsize-4, base_typeface, 2);


            }
            // Center the company name and tagline block vertically around the logo
            textBoxY-=(cc+ee)/2;
            if (c.companyName != null && !c.companyName.equalsIgnoreCase("")) {

                int a = this.textBoxY;
                this.textBoxY = addText(textBoxX, textBoxY, textBoxWidth, c.companyName.toUpperCase(), colorArray[4], Paint.Align.LEFT, 1+tsize, base_typeface, 2);
                if (c.companyNameLink != null && !c.companyNameLink.equalsIgnoreCase("")) {
                    int gr=measureTextWidth(c.companyName.toUpperCase(), colorArray[4], Paint.Align.LEFT, 1+tsize, base_typeface, textBoxWidth);

                    CardElement lr=new CardElement();
                    lr.link=c.companyNameLink;
                    lr.page=activePage;
                    lr.x=textBoxX;
                    lr.y=textBoxY;
                    lr.width=gr;
                    lr.height=textBoxY-a;
                    tinker.put("CompanyName_page1",lr);

                }
                textBoxY+=spacing/2;
            }
            if (c.tagLine != null && !c.tagLine.equalsIgnoreCase("")) {

                int a = this.textBoxY;
                this.textBoxY = addText(textBoxX, textBoxY, textBoxWidth, c.tagLine.toUpperCase(), colorArray[4], Paint.Align.LEFT, tsize-4, base_typeface, 2);
                if (c.tagLineLink != null && !c.tagLineLink.equalsIgnoreCase("")) {
                    int gr=measureTextWidth(c.tagLine.toUpperCase(), colorArray[4], Paint.Align.LEFT, tsize-4, base_typeface, textBoxWidth);

                    CardElement lr=new CardElement();
                    lr.link=c.tagLineLink;
                    lr.page=activePage;
                    lr.x=textBoxX;
                    lr.y=textBoxY;
                    lr.width=gr;
                    lr.height=textBoxY-a;
                    tinker.put("TagLine_page1",lr);

                }
            }

        }

        {
            textBoxX=10;
            textBoxWidth=83;
            int iconSize=spacing;
            textBoxY=238;
            if(c.email != null&&!c.email.equalsIgnoreCase("")) {
                // The icon's y is 238 + 15 = 253. drawIconWithLabel adds spacing to x, placing the
                // icon at 15.
                drawIconWithLabel(this.textBoxX,textBoxY+3*iconSize,spacing, R.drawable.new_email,"Email_icon_Page1",c.emailLink,tinker);
                // Text starts 3 * 5 = 15 pixels right of x 10, past the icon, and the width
                // shrinks by the same amount to 68.
                textBoxY+=3*iconSize;
                textBoxX=10+3*iconSize;
                textBoxWidth=83-3*iconSize;
                textBoxY=TemplateHelpers.scaleThenOffset(spacing,65,100,textBoxY);
                int f=measureTextHeight(textBoxWidth,c.email,colorArray[4],Paint.Align.LEFT,tsize-3,base_typeface,2);
                // Moves up by half the text height so the text is centered on the computed y.
                textBoxY-=(f/2);
                this.addText(this.textBoxX, textBoxY, textBoxWidth, c.email, colorArray[4], Paint.Align.LEFT, tsize-3, base_typeface, 2);
                if (c.emailLink != null && !c.emailLink.equalsIgnoreCase("")) {
                    int gr=measureTextWidth(c.email, colorArray[0], Paint.Align.LEFT, tsize-3, base_typeface, textBoxWidth);

                    CardElement lr=new CardElement();
                    lr.link=c.emailLink;
                    lr.page=activePage;
                    lr.x=textBoxX;
                    lr.y=textBoxY;
                    lr.width=gr;
                    lr.height=-f;
                    tinker.put("Email",lr);

                }
            }

        }


        {
            textBoxX=114;
            textBoxWidth=83;
            int iconSize=spacing;
            textBoxY=238;
            if(c.website != null && !c.website.equalsIgnoreCase("")) {
                drawIconWithLabel(textBoxX,textBoxY+3*iconSize,spacing, R.drawable.new_website,"Website_icon_Page1",c.websiteLink,tinker);
                textBoxY+=3*iconSize;
                // Same layout as the email block, shifted to start at x 114: text at 129 with
                // width 68.
                textBoxX=114+3*iconSize;
                textBoxWidth=83-3*iconSize;
                textBoxY=TemplateHelpers.scaleThenOffset(spacing,65,100,textBoxY);
                int f=measureTextHeight(textBoxWidth,c.website,colorArray[4],Paint.Align.LEFT,tsize-3,base_typeface,2);
                textBoxY-=(f/2);
                this.addText(this.textBoxX, textBoxY, textBoxWidth, c.website, colorArray[4], Paint.Align.LEFT, tsize-3, base_typeface, 2);
                if (c.websiteLink != null && !c.websiteLink.equalsIgnoreCase("")) {
                    int gr=measureTextWidth(c.website, colorArray[2], Paint.Align.LEFT, tsize-3, base_typeface, textBoxWidth);

                    CardElement lr=new CardElement();
                    lr.link=c.websiteLink;
                    lr.page=activePage;
                    lr.x=textBoxX;
                    lr.y=textBoxY;
                    lr.width=gr;
                    lr.height=-f;
                    tinker.put("Website",lr);

                }
                textBoxY+=Math.min(3*f/2,4*spacing-spacing/3);
            }

        }


        // Hands over the elements in the order they were first added.
        export("Vertical",tinker);
        return cardBitmap;
    }



}
