/*
 * Renders a two-page horizontal business card, 340 by 208. renderCard sets up the palette and
 * every gradient. It then places the logo twice, the company name on the first page, and the full
 * name, designation, contact and address on the next page. For each field with a link it records a
 * tappable CardElement, and it hands all of them to export. drawPage paints the background of the
 * requested page from the colors and gradient fields, which only renderCard assigns, so renderCard
 * must run before it. drawRibbon draws the three hanging ornaments of page one, and addIconItem
 * places a contact icon with its tap area.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class HorizontalTemplate3 extends CardRenderer {

    /**
     * Card content cast from the render request in renderCard; each text field and link is read
     * from it and skipped when null or empty.
     */
    public CardData cardData;
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    public int fontSize;
    /**
     * Palette of seven colours set in renderCard: 0 and 1 feed the dark vertical gradients, 2 is
     * the page fill and heading text, 3 and 4 are the page-one bands (3 is also the designation
     * text), 5 the outline strokes and the colour passed with the designation ribbon, 6 the
     * contact and address text and icons.
     */
    public int[] colors;

    /**
     * Written by both drawPage and renderCard; each overwrites startTime when it begins, so a
     * drawPage call inside renderCard's timed span would move renderCard's start.
     */
    public long startTime;
    public long elapsedTime;

    /**
     * Radius of the logo being placed: 23 for the page-one logo, then 17 for the page-two logo;
     * each link rectangle uses the value current when it is built.
     */
    public int logoRadius;

    /**
     * Built once in renderCard and reused on every drawPage call; they are in card coordinates, so
     * each lines up only with shapes drawn at the positions it was built for.
     */
    public LinearGradient backgroundGradient;
    public LinearGradient topGradient;
    public LinearGradient bottomGradient;
    public LinearGradient accentGradient;
    public LinearGradient logoGradient;
    public LinearGradient logoShadowGradient;
    public LinearGradient nameGradient;
    public LinearGradient nameShadowGradient;
    public LinearGradient iconGradient;
    public LinearGradient iconShadowGradient;

    /**
     * Scratch values reused while building the three ribbon gradient pairs; after renderCard they
     * keep the last pair's values (115.6, 60.32, 30.6).
     */
    public float shapeX;
    public float shapeY;
    public float shapeSize;

    /**
     * Paints page 1 or 2; any other number gets only the plain colors[2] fill. Paint is reset
     * after each shaded or shadowed step so the next shape does not inherit the shader or shadow
     * layer.
     */
    @Override
    public final void drawPage(int pageNo)
    {
        startTime = System.currentTimeMillis();//DEBUG Timer Start

        paint.setStyle(Paint.Style.FILL);
        // The canvas is cleared to colors[2] first, so on page 2 this fill shows everywhere
        // outside the bands drawn there.
        canvas.drawColor(colors[2]);

        if(pageNo==1) {
            Path lines=new Path();

            // The background gradient holds colors[0] to y 41.6 (0.2 of 208), shifts to colors[1]
            // by y 166.4 and returns to colors[0] at the bottom edge.
            paint.setShader(backgroundGradient);
            canvas.drawRect(0, 0, 340, 208, paint);

            // Without this reset the shader would still override the solid band colours set below.
            paint.reset();
            paint.setAntiAlias(true);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[3]);
            // Two bands, each 8.32 high, stacked from y 156 to 172.64.
            canvas.drawRect(0, 156, 340, 164.32f, paint);

            paint.setColor(colors[4]);
            canvas.drawRect(0, 164.32f, 340, 172.64f, paint);

            paint.setColor(colors[5]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(10*0.7f);
            // Stroke width 7 and a black shadow of radius 6.8, offset 3.4 in x and y, apply to all
            // three outline shapes in the path.
            paint.setShadowLayer(10*0.68f,10*0.34f,10*0.34f,Color.BLACK);

            lines.reset();
            // An L-shape: a horizontal arm along y 52 meeting a vertical arm at x 54.4 that runs
            // up to the top edge.
            lines.moveTo(0f, 52f);
            lines.lineTo(54.4f, 52f);

            lines.lineTo(54.4f, 0f);

            // A downward V whose ends start 8.32 above the card, so the top edge clips both ends;
            // its tip is at (74.8, 31.2).
            lines.moveTo(37.4f, -8.32f);
            lines.lineTo(74.8f, 31.2f);
            lines.lineTo(112.2f, -8.32f);

            // A right-pointing chevron whose ends start 6.8 left of the card, so the left edge
            // clips them; its tip is at (34, 79.04).
            lines.moveTo(-6.8f, 41.6f);
            lines.lineTo(34.0f, 79.04f);
            lines.lineTo(-6.8f, 116.48f);

            canvas.drawPath(lines, paint);

            // Each call passes the x, top and height that its gradient pair was built for in
            // renderCard (68, about 72.8, 34 for the first), so the shading spans the ribbon body;
            // moving one without the other shifts the shading off the shape.
            drawRibbon(68,72,34,logoGradient,logoShadowGradient);
            drawRibbon(88,45,23,nameGradient,nameShadowGradient);
            drawRibbon(115,60,30,iconGradient,iconShadowGradient);

            paint.reset();
            paint.setAntiAlias(true);
        }

        if(pageNo==2) {

            paint.reset();
            paint.setAntiAlias(true);

            paint.setStyle(Paint.Style.FILL);
            // topGradient spans y 0 to 208, but this rect covers only 24.96 to 97.76 (0.12 to
            // 0.47), so only colors[0] and part of its blend toward colors[1] show.
            paint.setShader(topGradient);
            canvas.drawRect(0,24.96f,340,97.76f,paint);

            paint.setShader(bottomGradient);
            // The two thin bands use the same two colours in opposite directions, so they fade
            // against each other.
            canvas.drawRect(0,8.32f,340,16.64f,paint);

            paint.setShader(accentGradient);
            canvas.drawRect(0,16.64f,340,24.96f,paint);

            paint.reset();
            paint.setAntiAlias(true);

            paint.setColor(colors[5]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(10*0.7f);
            paint.setShadowLayer(10*0.68f,10*0.34f,10*0.34f,Color.BLACK);

            // Same outline and paint as page 1, drawn through the shared path field rather than a
            // local Path.
            path.reset();
                path.moveTo(0f, 52f);
                path.lineTo(54.4f , 52f);

                    path.lineTo(54.4f , 0f);

                path.moveTo(37.4f , -8.32f);
                path.lineTo(74.8f , 31.2f);
                path.lineTo(112.2f , -8.32f);

                path.moveTo(-6.8f, 41.6f);
                path.lineTo(34.0f, 79.04f);
                path.lineTo(-6.8f, 116.48f);

            canvas.drawPath(path,paint);

            paint.reset();
            paint.setAntiAlias(true);
        }

        elapsedTime = System.currentTimeMillis() - startTime;//DEBUG Timer End
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }

    /**
     * Draws a hanging ornament centred on x base: a translucent cone widening below it, a rounded
     * body, a small cap above and a thin string from the top edge. Sizes scale with unit =
     * height/10 in integer division, so 34 gives 3 and 23 gives 2; a height under 10 gives unit 0
     * and collapses the cone, body and cap to a point, leaving only the string.
     */
    public final void drawRibbon(int base, int top,int height,LinearGradient gradient,LinearGradient shadowGradient)
    {
        int unit=height/10;

        // This shadow stays on for the cone, body and cap; only the reset before the string clears
        // it.
        paint.setShadowLayer(10*0.68f, 0, 10*0.34f, Color.parseColor("#e6b676"));

        path.reset();
            // Cone from base±unit at top to base±10·unit at top+2·height; for base 68, top 72 and
            // height 34 it spans x 65–71 at y 72 and x 38–98 at y 140.
            path.moveTo(base-unit,top);
            path.lineTo(base-(10*unit),top+(2*height));
            path.lineTo(base+(10*unit),top+(2*height));
            path.lineTo(base+unit,top);

        paint.setShader(shadowGradient);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path,paint);

        path.reset();
            // Body outline: a short drop, then straight runs out to base±4·unit at top+9·unit
            // (each quad's control point equals its end point, so it draws a straight segment),
            // joined by a cubic that bulges down toward top+11·unit.
            path.moveTo(base-unit,top);
            path.lineTo(base-unit,top+(unit/2f));
            path.quadTo(base-(4*unit),top+(9*unit),base-(4*unit),top+(9*unit));
            path.cubicTo(base-(4*unit),top+(11*unit),base+(4*unit),top+(11*unit),base+(4*unit), top+(9*unit));
            path.quadTo(base+(4*unit), top+(9*unit), base+unit,top+(unit/2f));
            path.lineTo(base+unit,top);
            path.close();

        paint.setShader(gradient);
        // With a shader set, the fill colour comes from the gradient and this colour contributes
        // only its alpha.
        paint.setColor(Color.parseColor("#e6b676"));
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path,paint);

        path.reset();
            // Cap: a strip 2·unit wide from top−0.8·unit to top−0.4·unit, drawn with the body's
            // paint, leaving a 0.4·unit gap above the body.
            path.moveTo(base-unit,top-(8f*unit/10f));
            path.lineTo(base-unit,top-(4*unit/10f));
            path.lineTo(base+unit,top-(4*unit/10f));
            path.lineTo(base+unit,top-(8f*unit/10f));
            path.close();
        canvas.drawPath(path,paint);

        // The reset drops the shader and shadow, so the string is a plain 1-pixel stroke.
        paint.reset();
        paint.setAntiAlias(true);

        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#e6b676"));
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
            // String from the card's top edge down to the body's top at x base.
            path.moveTo(base,0);
            path.lineTo(base,top);
        canvas.drawPath(path,paint);
    }

    /**
     * Draws an icon at (x, y) and, when data is non-empty, stores a 14 by 14 tap area for it under
     * tag; a tag already in the map gets the new element but keeps its original place in the
     * iteration order.
     */
    public final void addIconItem(int x,int y,int height,int drawable,LinkedHashMap map,String tag,String data, int color)
    {
        // Falls back to the margin and moves to the next row when the icon would overflow
        int pos=margin;
        // When y+17 reaches 340−margin, activePage advances and the icon is drawn at y = margin;
        // with margin 1 that starts at y 322, so rows near y 150 keep their own position.
        if(y+17>=340-margin){activePage++;}else{pos=y;}

        addDrawable(x,pos,5,drawable,color, Paint.Style.STROKE);

        if(data!=null && !data.equalsIgnoreCase(""))
        {
            CardElement option=new CardElement();
                option.link=data;
                option.page=activePage;
                // The rectangle is centred on x, and its y holds the bottom edge (pos+7), the same
                // top-plus-height convention the text links use.
                option.x=x-7;
                option.y=pos+7;
                option.width=14;
                option.height=14;

            map.put(tag,option);
        }
    }

    public final Bitmap renderCard(Context context, Activity activity, boolean isAr, boolean isVr, RenderRequest renderRequest) {

        Bitmap rot = init(context, isAr, isVr, 340, 208);

        //Base Details
        cardData=(CardData) renderRequest.data;
        // Layout state used by the inherited helpers; spacing 3 is the unit most gaps below are
        // built from.
        spacing=3;left=12;margin=1;textBoxY=1;textBoxX=12;textBoxWidth=0;

        //modifiers 1
        regularTypeface=Typeface.DEFAULT;
        boldTypeface=Typeface.DEFAULT_BOLD;
        fontSize=12;

        colors=new int[]{
                Color.parseColor("#2f3e5a"),
                Color.parseColor("#0c101b"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#3e5076"),
                Color.parseColor("#2b3c5a"),
                Color.parseColor("#bd968e"),
                Color.parseColor("#b8b5b6"),
        };

        backgroundGradient=new LinearGradient(0, 0, 0, 208, new int[] {colors[0],colors[0],colors[1],colors[0]},
                new float[] {0.1f,0.2f,0.8f,1f}, Shader.TileMode.CLAMP);

        topGradient = new LinearGradient(0,0f, 0, 208, new int[] {colors[0],colors[0],colors[1],colors[0]},
                new float[] {0.1f,0.2f,0.8f,1f}, Shader.TileMode.CLAMP);

        bottomGradient= new LinearGradient(0, 0, 340, 0, Color.parseColor("#ede9e3"), Color.parseColor("#ac6e65"), Shader.TileMode.CLAMP);

        accentGradient=new LinearGradient(0, 0, 340, 0, Color.parseColor("#ac6e65"), Color.parseColor("#ede9e3"), Shader.TileMode.CLAMP);

        // For each ribbon, the main gradient runs down shapeSize from shapeY and the shadow
        // gradient runs twice that, matching the cone's 2·height drop in drawRibbon.
        shapeX=68;shapeY=72.8f; shapeSize=34;
        logoGradient=new LinearGradient(shapeX, shapeY, shapeX, shapeY+shapeSize,
                new int[] {Color.parseColor("#e6b676"),Color.parseColor("#bd7b59"),Color.parseColor("#bd7b59"),Color.parseColor("#e6b676")},
                new float[] {0.2f, 0.4f, 0.7f, 1f},
                Shader.TileMode.CLAMP);

        // Both stops share the same RGB and differ only in the alpha byte, so the cone fades as it
        // goes down.
        logoShadowGradient=new LinearGradient(shapeX, shapeY, shapeX, shapeY+(2*shapeSize),
                Color.parseColor("#33e6b676"),Color.parseColor("#0Ae6b676"),Shader.TileMode.CLAMP);

        shapeX=88.4f;shapeY=45.76f; shapeSize=23.8f;
        nameGradient=new LinearGradient(shapeX, shapeY, shapeX, shapeY+shapeSize,
                new int[] {Color.parseColor("#e6b676"),Color.parseColor("#bd7b59"),Color.parseColor("#bd7b59"),Color.parseColor("#e6b676")},
                new float[] {0.2f, 0.4f, 0.7f, 1f},
                Shader.TileMode.CLAMP);

        nameShadowGradient=new LinearGradient(shapeX, shapeY, shapeX, shapeY+(2*shapeSize),
                Color.parseColor("#33e6b676"),Color.parseColor("#0Ae6b676"),Shader.TileMode.CLAMP);

        shapeX=115.6f;shapeY=60.32f; shapeSize=30.6f;
        iconGradient=new LinearGradient(shapeX, shapeY, shapeX, shapeY+shapeSize,
                new int[] {Color.parseColor("#e6b676"),Color.parseColor("#bd7b59"),Color.parseColor("#bd7b59"),Color.parseColor("#e6b676")},
                new float[] {0.2f, 0.4f, 0.7f, 1f},
                Shader.TileMode.CLAMP);

        iconShadowGradient=new LinearGradient(shapeX, shapeY, shapeX, shapeY+(2*shapeSize),
                Color.parseColor("#33e6b676"),Color.parseColor("#0Ae6b676"),Shader.TileMode.CLAMP);

        //DEBUG
        startTime = System.currentTimeMillis();

        // Page index before anything is placed, kept for the page switch after the company name.
        int baseRow=activePage;

        //Base Params
        LinkedHashMap<String, CardElement> cardOption = new LinkedHashMap<>();

        //Logo
        logoRadius=23;
        textBoxX=255;
        Bitmap image = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath),0);
        BitmapDrawable logoBitmap=new BitmapDrawable(context.getResources(),image);
        // Centre (255, 72), radius 23: bounds x 232–278, y 49–95.
        logoBitmap.setBounds(textBoxX - logoRadius, 72 - logoRadius, textBoxX + logoRadius, 72 + logoRadius);
        addBitmap(logoBitmap);

        //Logo Name
        if(cardData.logoPhotoPathLink!=null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoNameOption = new CardElement();
            logoNameOption.link = cardData.logoPhotoPathLink;
            logoNameOption.page = activePage;
            logoNameOption.x = textBoxX - logoRadius;
            // As in every link here, y stores the bottom edge, 72+23 = 95, so the tap area matches
            // the logo's bounds.
            logoNameOption.y = 72 + logoRadius;
            logoNameOption.width = 2 * logoRadius;
            logoNameOption.height = 2 * logoRadius;

            cardOption.put("Logo_Page1", logoNameOption);
        }

        int nameRow=activePage;
        if(baseRow==nameRow) {nameRow=baseRow;}

        //Spacing
        textBoxY=spacing;

        //Name Zone
        textBoxX=180;textBoxY+=72+logoRadius;textBoxWidth=149;

        //Company Name
        if(cardData.companyName!=null && !cardData.companyName.equalsIgnoreCase("")) {
            // textBoxY is spacing+72+23 = 98 here, just below the first logo's bottom edge at 95.
            // textBoxX 180 with width 149 centres the company name at x 254.5, under the logo
            // centre at 255.
            int nameY=addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), colors[2], Paint.Align.CENTER, fontSize + 6, boldTypeface, 2);

            //BaseLine Complete
            int nameWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), colors[0], Paint.Align.CENTER, fontSize + 6, boldTypeface, textBoxWidth);
            // addText returns the y below the drawn text, so this difference is the block height.
            int nameHeight = nameY - textBoxY;

            //Company Name Link
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                CardElement logoNameOption = new CardElement();
                logoNameOption.link = cardData.companyNameLink;
                logoNameOption.page = activePage;
                // The element's x centres the measured width inside the box that starts at
                // textBoxX and is textBoxWidth wide.
                logoNameOption.x = textBoxX + textBoxWidth / 2 - nameWidth / 2;
                logoNameOption.y = textBoxY + nameHeight;
                logoNameOption.width = nameWidth;
                logoNameOption.height = nameHeight;

                cardOption.put("CompanyName_page1", logoNameOption);
            }

            // Six pixels below the name; the page-two block resets textBoxX and textBoxY, so this
            // value is not carried further.
            textBoxY=nameY+(2*spacing);
        }

        // Moves to the next page only if activePage still equals the value recorded after the
        // logo; every element added after this is tagged with the new page.
        if(nameRow==activePage) {activePage=activePage+1;}

        //Logo
        logoRadius=17;
        textBoxX=295;
        image = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath),0);
        logoBitmap=new BitmapDrawable(context.getResources(),image);
        // Second logo: centre (295, 62), radius 17, bounds x 278–312, y 45–79.
        logoBitmap.setBounds(textBoxX - logoRadius, 62 - logoRadius, textBoxX + logoRadius, 62 + logoRadius);
        addBitmap(logoBitmap);

        //Logo Name
        if(cardData.logoPhotoPathLink!=null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoNameOption = new CardElement();
                logoNameOption.link = cardData.logoPhotoPathLink;
                logoNameOption.page = activePage;
                logoNameOption.x = textBoxX - logoRadius;
                logoNameOption.y = 62 + logoRadius;
                logoNameOption.width = 2 * logoRadius;
                logoNameOption.height = 2 * logoRadius;

            cardOption.put("Logo_Page2", logoNameOption);
        }

        //Spacing and Calculation
        int topImageHeight=0;textBoxWidth=136;
        //Name Height
        if(cardData.fullName!=null && !cardData.fullName.equalsIgnoreCase("")){
            // The name's height is measured first so the text can end near y 83; with no name it
            // stays 0 and the box starts at 83.
            topImageHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), colors[2], Paint.Align.CENTER, fontSize + 6, boldTypeface, 2);}

        //Name Zone
        textBoxX=78;textBoxY=83-topImageHeight;textBoxWidth=183;

        //Name
        if(cardData.fullName!=null && !cardData.fullName.equalsIgnoreCase("")) {
            int branchY = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), colors[2], Paint.Align.CENTER, fontSize + 6, boldTypeface, 2);

            //Name Link
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                //BaseLine Complete
                int branchWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), colors[0], Paint.Align.CENTER, fontSize + 6, boldTypeface, textBoxWidth);
                int branchHeight = branchY - textBoxY;

                CardElement logoNameOption = new CardElement();
                logoNameOption.link = cardData.fullNameLink;
                logoNameOption.page = activePage;
                logoNameOption.x = textBoxX + textBoxWidth / 2 - branchWidth / 2;
                logoNameOption.y = textBoxY + branchHeight;
                logoNameOption.width = branchWidth;
                logoNameOption.height = branchHeight;

                cardOption.put("Name_Page2", logoNameOption);
            }
        }

        //Ribbon
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // Measured at width 183, which is still the value set for the name.
            int ribbonWidthY = measureTextHeight(textBoxWidth, cardData.designation, colors[3], Paint.Align.CENTER, fontSize - 2, regularTypeface, 2);
            int ribbonWidthX = measureTextWidth(cardData.designation, colors[3], Paint.Align.CENTER, fontSize - 2, regularTypeface, textBoxWidth);

            // The ribbon is centred on x 170 and is as wide as the designation text; text 60 wide
            // gives begin 140 and end 200.
            float ribbonGradientBeginX=170-(ribbonWidthX/2f);
            float ribbonGradientEndX=170+(ribbonWidthX/2f);
            // Three times spacing, 9 here; the gradient runs horizontally from begin−9 to end+9.
            int ribbonYDis=spacing+(spacing*2);

            LinearGradient ribbonGradient = new LinearGradient(ribbonGradientBeginX-ribbonYDis, 104,
                    ribbonGradientEndX+ribbonYDis, 104,
                    Color.parseColor("#ede9e3"), Color.parseColor("#ac6e65"), Shader.TileMode.CLAMP);

            Path ribbonPath = new Path();
                // A parallelogram leaning right: its top edge runs from begin−3 to end+9 at y 104,
                // its bottom from begin−9 to end+3 at 104+h+6, where h is the measured text
                // height; with begin 140 and end 200 that gives 137–209 on top and 131–203 below.
                ribbonPath.moveTo(ribbonGradientBeginX-spacing, 104);
                ribbonPath.lineTo(ribbonGradientBeginX-(spacing*3), 104+ribbonWidthY+(spacing*2));
                ribbonPath.lineTo(ribbonGradientEndX+spacing, 104+ribbonWidthY+(spacing*2));
                ribbonPath.lineTo(ribbonGradientEndX+(spacing*3), 104);
                ribbonPath.close();
            addPath(ribbonPath, colors[5], Paint.Style.FILL, 0, null, null, ribbonGradient);
        }

        // The designation starts 3 below the ribbon's top, so a text block of the measured height
        // leaves 3 pixels of ribbon above and below it.
        textBoxY=104+spacing;

        //Designation
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationY = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[3], Paint.Align.CENTER, fontSize - 2, regularTypeface, 2);

            //Designation Link
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                //BaseLine Complete
                int designationWidth = measureTextWidth(cardData.designation, colors[3], Paint.Align.CENTER, fontSize - 2, regularTypeface, textBoxWidth);
                int designationHeight = designationY - textBoxY;

                CardElement logoNameOption = new CardElement();
                logoNameOption.link = cardData.designationLink;
                logoNameOption.page = activePage;
                logoNameOption.x = textBoxX + textBoxWidth / 2 - designationWidth / 2;
                logoNameOption.y = textBoxY + designationHeight;
                logoNameOption.width = designationWidth;
                logoNameOption.height = designationHeight;

                cardOption.put("Designation_page1", logoNameOption);
            }
        }

        // Contact and address share a row starting at y 145; each box is 85 wide and left aligned,
        // with its icon 13 or 14 pixels left of the text.
        textBoxWidth=85;textBoxY=145;textBoxX=81;
        //Contact
        if(cardData.contactNumber!=null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int contactHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.LEFT, fontSize - 3, regularTypeface, 2);
            // The icon's y is the middle of the text block; a block 24 high puts it at 145+12 =
            // 157.
            addIconItem(68,textBoxY+(contactHeight/2),14,R.drawable.new_phone,cardOption,"Contact_icon_page2",cardData.contactNumberLink,colors[6]);
            int contactY=addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[6], Paint.Align.LEFT, fontSize - 3, regularTypeface, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                //BaseLine Complete
                int contactWidth = measureTextWidth(cardData.contactNumber, colors[3], Paint.Align.LEFT, fontSize - 2, regularTypeface, textBoxWidth);
                // Replaced by the drawn height from addText, after the measured value has placed
                // the icon.
                contactHeight = contactY - textBoxY;

                CardElement logoNameOption = new CardElement();
                logoNameOption.link = cardData.contactNumberLink;
                logoNameOption.page = activePage;
                // Left aligned, so the rectangle starts at the box's x with no centring.
                logoNameOption.x = textBoxX;
                logoNameOption.y = textBoxY + contactHeight;
                logoNameOption.width = contactWidth;
                logoNameOption.height = contactHeight;

                cardOption.put("Contact_page2", logoNameOption);
            }
        }

            // The contact block does not advance textBoxY, so the address shares its top y of 145
            // and sits to the right: icon at 190, text at 204.
            textBoxX=204;
            //Address
            if(cardData.address!=null && !cardData.address.equalsIgnoreCase("")) {
                int addressHeight = measureTextHeight(textBoxWidth, cardData.address, colors[3], Paint.Align.LEFT, fontSize - 3, regularTypeface, 2);
                addIconItem(190,textBoxY+(addressHeight/2),14,R.drawable.new_location,cardOption,"Address_icon_page2",cardData.addressLink,colors[6]);
                int addressY=addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[6], Paint.Align.LEFT, fontSize - 3, regularTypeface, 2);

                if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                    //BaseLine Complete
                    int addressWidth = measureTextWidth(cardData.address, colors[3], Paint.Align.LEFT, fontSize - 2, regularTypeface, textBoxWidth);
                    addressHeight = addressY - textBoxY;

                    CardElement logoNameOption = new CardElement();
                    logoNameOption.link = cardData.addressLink;
                    logoNameOption.page = activePage;
                    logoNameOption.x = textBoxX;
                    logoNameOption.y = textBoxY + addressHeight;
                    logoNameOption.width = addressWidth;
                    logoNameOption.height = addressHeight;

                    cardOption.put("Address_page2", logoNameOption);
                }

                textBoxY = addressY + (2 * spacing);
            }

        // cardOption iterates in insertion order, so export receives the link areas in the order
        // they were placed.
        export("Horizontal",cardOption);

        //DEBUG
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");

        return rot;
    }
}
