/*
 * Builds a two-page 208 x 340 vertical business card. createCardBitmap sets up the page size,
 * fonts, a nine-colour palette and the gradients. It then lays out page 1 (round logo, company,
 * tagline, profile picture with a small gradient dot, underlined name, designation) and page 2 (a
 * dark bottom band with company, tagline and square logo, plus phone, email, website and address
 * rows). drawPage paints the background of a given page from those gradients and palette, so it
 * needs createCardBitmap to have set them first. Each drawn field that has a link also records a
 * CardElement rectangle; these are collected in insertion order and handed to export.
 * profileBounds is scratch state shared by drawWave and the profile dot.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;
import util.RenderRequest;

import java.util.LinkedHashMap;

/**
 * Draws the backgrounds and the details of a vertical card template.
 * The first page shows the logo, company, profile picture and name,
 * the second page shows the company and the contact details.
 **/
public final class VerticalCardTemplate5 extends CardRenderer
{
    
    /**
     * Written by both drawPage and createCardBitmap, so a drawPage call that runs while the
     * details are being laid out resets the start used for the details timing.
     */
    public long startTime;
    public long elapsedTime;
    
    // Required variables for drawing Background
    
    public float pageWidth3;
    /**
     * Together with pageWidth3 this holds the same 208 x 340 size that createCardBitmap passes to
     * init; drawPage fills exactly this rectangle as the page background.
     */
    public float pageHeight3;
    public Typeface regularTypeface, boldTypeface;
    /**
     * Index 3 is white, used for text on dark areas, 6 is the dark page-1 background and page-2
     * band, 7 is opaque black and 8 is black with CC alpha for contact values; the rest feed the
     * gradients and accents.
     */
    public int[] palette;
    /**
     * imageHalfSize is reused per picture: 20 for the page-1 logo, 45 for the profile and 24 for
     * the back logo. fontSize stays 12 and each text uses it plus an offset.
     */
    public int imageHalfSize, fontSize;
    /**
     * Filled by casting request.data, so every field read below assumes the request carries a
     * CardData.
     */
    public CardData templateData;
    
    /**
     * All gradients use absolute page coordinates, so each one matches only the shape drawn at the
     * coordinates chosen for it in drawPage.
     */
    public LinearGradient diagonalGradient;
    public LinearGradient topGradient;
    public LinearGradient headerGradient;
    public LinearGradient bottomWave1Gradient;
    public LinearGradient bottomWave2Gradient;
    public LinearGradient bottomWave3Gradient;
    public LinearGradient accentGradient;
    public LinearGradient dotGradient;
    public LinearGradient profileGradient;
    
    /**
     * Scratch rectangle: drawWave overwrites it for every wave arc, and createCardBitmap later
     * reuses it for the profile dot, so its contents are valid only right after each set.
     */
    public RectF profileBounds;
    
    /**
     * Paints the fixed background of page 1 or page 2 onto the shared canvas with the shared paint
     * and path; any other page number draws nothing but is still timed and logged.
     */
    @Override
    public final void drawPage(int currentPage){
        startTime = System.currentTimeMillis();

        // Reset clears any shader, colour or style left by earlier drawing; a leftover shader
        // would override the colour set below.
        paint.reset();
        paint.setAntiAlias(true);

        if(currentPage == 1){
            paint.setStyle(Paint.Style.FILL);
            // Page 1 starts with a full-page fill in palette[6], and everything after is layered
            // on top of it.
            paint.setColor(palette[6]);
            canvas.drawRect(0, 0, pageWidth3, pageHeight3, paint);

            paint.setStyle(Paint.Style.FILL);
            // Three overlapping lobes, each starting further right and lower: (124,340),
            // (149,346), (164,353). Later ones cover earlier ones, giving layered bands at the
            // bottom.
            paint.setShader(bottomWave1Gradient);
            drawWave(canvas, path, 124, 340);

            paint.setShader(bottomWave2Gradient);
            drawWave(canvas, path, 149, 346);

            paint.setShader(bottomWave3Gradient);
            drawWave(canvas, path, 164, 353);
            // Rotating 180 degrees about the page centre (104,170) maps (x,y) to (208-x, 340-y),
            // so the same three calls redraw the waves mirrored at the top-left. Wave 1's start
            // (124,340) lands at (84,0). The shaders turn with the canvas, so the gradients flip
            // too. restore undoes the rotation for the circles.
            canvas.save();
            canvas.rotate(180, 104, 170);

            paint.setShader(bottomWave1Gradient);
            drawWave(canvas, path, 124, 340);

            paint.setShader(bottomWave2Gradient);
            drawWave(canvas, path, 149, 346);

            paint.setShader(bottomWave3Gradient);
            drawWave(canvas, path, 164, 353);
            canvas.restore();

            paint.setShader(accentGradient);
            // With spacing 5 this is a radius-15 circle centred at (190.5, 17.5); accentGradient
            // runs from y 0 to 30, which covers most of it.
            canvas.drawCircle(208f-((spacing*7)/2f), (spacing*7)/2f, spacing*3, paint);

            // Radius 12.5 at (17.5, 112.2); dotGradient spans y 99.7 to 124.7, exactly this
            // circle's height.
            paint.setShader(dotGradient);
            canvas.drawCircle(spacing*3.5f, 112.2f, (spacing*5)/2f, paint);

            // The shader is still dotGradient. These tiny dots lie below its span, for example y
            // 136 gives position (136-99.7)/25 = 1.45, so CLAMP paints them in the last colour,
            // palette[2].
            canvas.drawCircle(spacing*3.5f, 136, spacing/4f, paint); 
            
            canvas.drawCircle(208f-spacing*3.5f, 132.6f, spacing/4f, paint);
          
            canvas.drawCircle(208-spacing, 187, spacing/4f, paint);

            // Reset drops the dot shader; without it the setColor below would have no effect.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(palette[1]);
            // Solid palette[1] dots: radius 5 at (35, 159.8), and radius 2.5 at (50, 187) and
            // (198, 102).
            canvas.drawCircle(spacing*7, 159.8f, spacing , paint);
            canvas.drawCircle(spacing*10, 187, spacing/2f, paint);
            canvas.drawCircle(208-spacing*2, 102, spacing/2f, paint);
        }

        if(currentPage == 2){
            paint.setStyle(Paint.Style.FILL);
            // Page 2's base fill is white, palette[3], which the contact rows in black later sit
            // on.
            paint.setColor(palette[3]);
            canvas.drawRect(0, 0, pageWidth3, pageHeight3, paint);


            // Header strip: it leaves (208,68) along a curve to (162.24,27.2), runs left to
            // 149.76, then curves back down to (208,102). The top shape below traces the same
            // first curve in reverse, so the two shapes meet along it.
            paint.setShader(headerGradient);
            path.reset();
            path.moveTo(208, 68);
            path.quadTo(176.8f, 81.6f, 162.24f, 27.2f);
            path.lineTo(149.76f, 27.2f);
            path.quadTo(149.76f,95.2f,208f,102);
            path.close();
            canvas.drawPath(path, paint);

            paint.setShader(topGradient);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(0, 27.2f);
            path.lineTo(162.24f, 27.2f);
            path.quadTo(176.8f, 81.6f, 208f, 68f);
            path.lineTo(208f, 0);
            path.close();
            canvas.drawPath(path, paint);

            // Drawn last so it sits over the top band: a wavy edge from (0,81.6) up to the
            // top-right corner, returning along the top via (104,0) and (52,0) to (0,13.6).
            paint.setShader(diagonalGradient);
            path.reset();
            path.moveTo(0, 81.6f);
            path.quadTo(29.12f, 88.4f, 52, 61.2f);
            path.quadTo(79.04f, 47.6f, 114.4f, 61.2f);
            path.quadTo(162.24f, 74.8f, 208f, 0f);
            path.quadTo(156f, 40.8f, 104f, 0f);
            path.lineTo(52f, 0f);
            path.quadTo(24.96f, 20.4f, 0f, 13.6f);
            path.close();
            canvas.drawPath(path, paint);

            // Leaves the paint without a shader so the next user starts from a plain state.
            paint.reset();
            paint.setAntiAlias(true);
        }

        elapsedTime = System.currentTimeMillis() - startTime;
        // The elapsed time is written into a fresh StringBuilder with an empty middle argument and
        // the "Background" tag.
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }

    /**
     * Fills one wave lobe anchored at (startX, startY) with whatever shader the caller set on
     * paint. Two quadratic curves rise to (startX+39.52, startY-71.4). A quarter of a circle then
     * reaches its top, a line drops back to startY at startX+83.2, and close returns to the start.
     * profileBounds must already exist here.
     */
    public final void drawWave(Canvas canvas, Path path, int startX, int startY){
        path.reset();
        path.moveTo(startX, startY);
        path.quadTo(startX - 2.08f, startY - 3.4f, startX + 10.4f, startY - 13.6f);
        path.quadTo(startX + 47.84f, startY - 30.6f, startX + 39.52f, startY - 71.4f);
        // A 124.8 x 124.8 square, so the arc is circular with its centre at (startX+101.92,
        // startY-61). For (124,340) it spans x 163.52 to 288.32 and y 216.6 to 341.4, running past
        // the 208-wide page, where it is clipped.
        profileBounds.set(startX + 39.52f, startY - 71.4f - 52f, startX + 164.32f, startY - 71.4f + 72.8f);
        // Starting at 180 degrees puts the arc's start at the circle's left middle, (startX+39.52,
        // startY-61). That is 10.4 below the current point, so arcTo joins them with a straight
        // line. The 90-degree sweep ends at the circle's top.
        path.arcTo(profileBounds, 180, 90);
        path.lineTo(startX + 83.2f, startY);
        path.close();
        canvas.drawPath(path, paint);
    }

    public final Bitmap createCardBitmap(Context context,Activity activity,boolean asBitmap,boolean toFile,RenderRequest request)
    {
        // init fixes the 208 x 340 card size and returns the bitmap that is handed back at the
        // end.
        Bitmap cardbitmap = init(context, asBitmap, toFile, 208, 340);
        templateData = (CardData) request.data;
        
        // Initial layout values
        this.profileBounds = new RectF();
        // spacing must be an int here: the setBounds calls below need int coordinates built from
        // it, so expressions such as spacing/2 use integer division, 5/2 = 2.
        this.spacing = 5;
        this.left = 20;
        this.margin = spacing;
        this.textBoxY = spacing;
        this.textBoxX = 20;
        this.textBoxWidth = 0;
        this.pageHeight3 = 340;
        this.pageWidth3 = 208;
        this.fontSize = 12;
        this.regularTypeface = Typeface.createFromAsset(context.getAssets(),"Fonts/new/Alata-Regular.ttf");
        // The bold face is derived from the loaded regular font, so both share one typeface
        // family.
        this.boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);
        
        // Initializing the colors in the palette array 
        this.palette = new int[]
        {
            Color.parseColor("#f2c05b"),    //0
            Color.parseColor("#e51f6b"),    //1
            Color.parseColor("#8b37be"),    //2
            Color.parseColor("#ffffff"),    //3
            Color.parseColor("#6734ea"),    //4
            Color.parseColor("#ed3858"),    //5
            Color.parseColor("#283054"),    //6
            Color.parseColor("#000000"),    //7
            Color.parseColor("#CC000000")   //8
        };

        // Diagonal axis from the top-right corner to the page centre; the first stop at 0.15 keeps
        // palette[0] solid near that corner.
        diagonalGradient = new LinearGradient(
            208f, 0f, 104f, 170f,
            new int[] { palette[0], palette[1], palette[2] },
            new float[] { 0.15f, 0.4f, 1f },
            Shader.TileMode.CLAMP
        );

        topGradient = new LinearGradient(
            0f, 0f, 52f, 170f,
            new int[] { palette[4], palette[1], palette[2] },
            new float[] { 0.1f, 0.4f, 1f },
            Shader.TileMode.CLAMP
        );

        headerGradient = new LinearGradient(
            104f, 0f, 104f, 85f,
            new int[] { palette[0], palette[5] },
            new float[] { 0.5f, 1f },
            Shader.TileMode.CLAMP
        );

        // The three wave gradients differ only in where they start (y 272, 244.8, 221) and in
        // their stops. Everything above a start point clamps to palette[4], so taller lobes get a
        // wider purple crown.
        bottomWave1Gradient = new LinearGradient(
            104f, 272f,104f,340f,
            new int[] { palette[4], palette[1], palette[0] },
            new float[] { 0.1f, 0.75f, 1f },
            Shader.TileMode.CLAMP
        );

        bottomWave2Gradient = new LinearGradient(
            104f, 244.8f, 104f, 340f,
            new int[] { palette[4], palette[1], palette[0] },
            new float[] { 0.2f, 0.65f, 1f },
            Shader.TileMode.CLAMP
        );
        bottomWave3Gradient = new LinearGradient(
            104f, 221f,104f,340f,
            new int[] { palette[4], palette[1], palette[0] },
            new float[] { 0.3f, 0.85f, 1f },
            Shader.TileMode.CLAMP
        );

        accentGradient = new LinearGradient(
            104f, 0f, 104f, spacing * 6f,
            new int[] { palette[0], palette[1], palette[2] },
            new float[] { 0.15f, 0.3f, 1f },
            Shader.TileMode.CLAMP
        );

        // Centred on the large dot's y with its 12.5 radius, so the full colour run fits that one
        // circle.
        dotGradient = new LinearGradient(
            104f, 112.2f - (spacing*2.5f), 104f, 112.2f + (spacing * 2.5f),
            new int[] { palette[0], palette[1], palette[2] },
            new float[] { 0.15f, 0.3f, 1f },
            Shader.TileMode.CLAMP
        );


        
        // Drawing Logo on First page
        startTime = System.currentTimeMillis();
        fontSize = 12;
        // The page number before page 1 content is drawn, compared later to decide whether to step
        // to page 2.
        int pageNumber = activePage;
        
        //Create a LinkedHashMap for storing the Elements
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<String, CardElement>();
        
        textBoxY = 34;
        imageHalfSize = 20;
        // Page-1 logo centre (104, 34) with half size 20, giving the 40 x 40 box from (84,14) to
        // (124,54).
        textBoxX = 104;
        
        //Draw Logo
        Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, templateData.logoPhotoPath);
        logoBitmap = cropOval(logoBitmap, 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(textBoxX-imageHalfSize, textBoxY-imageHalfSize, textBoxX+imageHalfSize, textBoxY+imageHalfSize);
        addBitmap(logoDrawable);
        
        //Save the Logo position
        if(templateData.logoPhotoPathLink != null && !templateData.logoPhotoPathLink.equalsIgnoreCase("")){
            // The link rectangle uses the box's left edge and its bottom edge as y (54) with a
            // positive height of 40; the other page-1 entries follow the same bottom-edge
            // convention.
            CardElement logoElement = new CardElement();
            logoElement.link = templateData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - imageHalfSize;
            logoElement.y = textBoxY + imageHalfSize;
            logoElement.width = imageHalfSize * 2;
            logoElement.height = imageHalfSize * 2;

            elements.put("logo_Page1", logoElement);
        }
        
        textBoxX = 52;
        textBoxWidth = 104;
        // The text starts 5 below the logo's bottom edge: 34 + 20 + 5 = 59, in a 104-wide column
        // from x 52 to 156.
        textBoxY = textBoxY + imageHalfSize + spacing;
        
        //Draw Company Deails
        if(templateData.companyName != null && !templateData.companyName.equalsIgnoreCase("")){
            
            // addText returns the y where the drawn text ends, and each later block starts from
            // that value.
            int finalY = addText(textBoxX, textBoxY, textBoxWidth, templateData.companyName, palette[3], Paint.Align.CENTER,
                        fontSize - 2, boldTypeface, 2);
            
            if(templateData.companyNameLink != null && !templateData.companyNameLink.equalsIgnoreCase("")){
                    //Draw CompanyName Details
                    int width = measureTextWidth(templateData.companyName, palette[3], 
                        Paint.Align.CENTER, fontSize - 2,
                        boldTypeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = templateData.companyNameLink;
                companyElement.page = activePage;
                // With CENTER alignment the text box runs from textBoxX to textBoxX + textBoxWidth (52
                // to 156). Its middle is 104, so the recorded rect is centred on the page: left =
                // 104 - width / 2.
                companyElement.x = textBoxX - width/2 + textBoxWidth/2;
                // On page 1 "y" holds the element's bottom edge with a positive height. On page
                // 2 it holds the upper edge with a negative height. In both cases y minus height
                // gives the opposite edge.
                companyElement.y = finalY;
                companyElement.width = width;
                // Height is how far addText advanced, so it also covers wrapped lines, while width
                // comes from measureTextWidth within the 104 box.
                companyElement.height = finalY - textBoxY; 

                elements.put("CompanyName_Page1", companyElement);
            }
            
            // Adds the integer 2 (5/2) as the gap before the tagline; this cursor update is
            // skipped when the company name is empty, so the tagline then starts at 59.
            textBoxY = finalY + (spacing/2);
        }
        
        //Draw TagLine Details
        if(templateData.tagLine != null && !templateData.tagLine.equalsIgnoreCase("")){
            
            // The tagline is drawn at size 6, regular, in the same centred column as the company
            // name.
            int finalY = addText(textBoxX, textBoxY, textBoxWidth, templateData.tagLine, palette[3], Paint.Align.CENTER,
                        fontSize - 6, regularTypeface, 2);
            
            if(templateData.tagLineLink != null && !templateData.tagLineLink.equalsIgnoreCase("")){
                //Draw TagLine Details
                    int width = measureTextWidth(templateData.tagLine, palette[3], 
                        Paint.Align.CENTER, fontSize - 6,
                        regularTypeface, textBoxWidth);
                CardElement tagLineElement = new CardElement();
                tagLineElement.link = templateData.tagLineLink;
                tagLineElement.page = activePage;
                tagLineElement.x = textBoxX - width/2 + textBoxWidth/2;
                tagLineElement.y = finalY;
                tagLineElement.width = width;
                tagLineElement.height = finalY - textBoxY; 

                elements.put("TagLine_Page1", tagLineElement);
            }
            
            textBoxY = finalY + (spacing/2);
        }
        
        // With no company or tagline the profile centre is 59 + 45 + 5 = 109, so the picture
        // covers y 64 to 154 and x 59 to 149.
        imageHalfSize = 45;
        textBoxX = 104;
        // The profile centre sits 50 below the previous text, and the picture is 90 x 90. After
        // it, textBoxY skips the lower half plus 15.
        textBoxY = textBoxY + imageHalfSize + spacing;
        
        // Draw profile pic
        Bitmap profileBitmap = strokeCircle(cropOval(loadImage(R.drawable.default_profile_pic, templateData.profilePhotoPath), spacing*2), spacing*3, palette[3]);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        // The 90 x 90 box is centred on (104, textBoxY).
        profileDrawable.setBounds(textBoxX-imageHalfSize, textBoxY-imageHalfSize, textBoxX+imageHalfSize, textBoxY+imageHalfSize);
        addBitmap(profileDrawable);
        
        // A 20 x 20 square just past the picture's lower-right corner: x 151.5 to 171.5, and y
        // from textBoxY+27.5 to textBoxY+47.5. With centre 109 that is y 136.5 to 156.5.
        this.profileBounds.set(
            textBoxX + imageHalfSize + spacing/2f,
            textBoxY + imageHalfSize - (spacing*3.5f),
            textBoxX + imageHalfSize + (spacing*4.5f),
            textBoxY + imageHalfSize + spacing/2f
        );

        // The vertical span matches the dot's top and bottom, so the whole
        // palette[0]-to-palette[2] run shows inside the dot.
        profileGradient = new LinearGradient(
            104f, textBoxY + imageHalfSize - (spacing*3.5f),
            104f,textBoxY + imageHalfSize + spacing/2f,
            new int[] { palette[0], palette[1], palette[2] },
            new float[] { 0.15f, 0.3f, 1f },
            Shader.TileMode.CLAMP
        );
        Path path = new Path();
        // addArc with 0 to 360 degrees turns the square into a full circle; profileBounds was set
        // just above, so the overwrites from drawWave do not matter here.
        path.addArc(profileBounds, 0, 360);
        addPath(path, palette[0], Paint.Style.FILL, 0, null, null, profileGradient);
        
        //Save the Profile PIC position
        if(templateData.profilePhotoPathLink != null && !templateData.profilePhotoPathLink.equalsIgnoreCase("")){
            CardElement profileElement = new CardElement();
            profileElement.link = templateData.profilePhotoPathLink;
            profileElement.page = activePage;
            // Same bottom-edge y and positive height as the page-1 logo: x is textBoxX - 45 and
            // the box is 90 square.
            profileElement.x = textBoxX - imageHalfSize;
            profileElement.y = textBoxY + imageHalfSize;
            profileElement.width = imageHalfSize * 2;
            profileElement.height = imageHalfSize * 2;

            elements.put("Profile_Page1", profileElement);
        }
        
        
        textBoxX = 52;
        // The name starts 15 below the picture's bottom edge.
        textBoxY = textBoxY + imageHalfSize + spacing * 3;
        
        //Draw USer Name and Detail here
        if(templateData.fullName != null && !templateData.fullName.equalsIgnoreCase("")){
            
            // The height is measured first so the underline can be placed 2 below the name before
            // the addText result is used. The line spans the full column, x 52 to 156.
            int nameHeight = measureTextHeight(textBoxWidth, templateData.fullName.toUpperCase(), palette[3], Paint.Align.CENTER,
                        fontSize + 2, boldTypeface, 2);
            int finalY = addText(textBoxX, textBoxY, textBoxWidth, templateData.fullName.toUpperCase(), palette[3], Paint.Align.CENTER,
                        fontSize + 2, boldTypeface, 2);
            //Draw Line below Name
            addLine(textBoxX, textBoxX + textBoxWidth, textBoxY+nameHeight+(spacing/2), textBoxY+nameHeight+(spacing/2), palette[3], Paint.Style.STROKE, 1f);

            //Draw Name Details
            if(templateData.fullNameLink != null && !templateData.fullNameLink.equalsIgnoreCase("")){
                    int width = measureTextWidth(templateData.fullName.toUpperCase(), palette[3], 
                        Paint.Align.CENTER, fontSize + 2,
                        boldTypeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = templateData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX - width/2 + textBoxWidth/2;
                nameElement.y = finalY;
                nameElement.width = width;
                nameElement.height = finalY - textBoxY; 

                elements.put("FullName_page1", nameElement);
            }
            
            // A full spacing of 5 separates the name block from the designation.
            textBoxY = finalY + spacing;
        }
        
        //Draw USer Designation and Detail here
        if(templateData.designation != null && !templateData.designation.equalsIgnoreCase("")){
            
            // The designation is the last page-1 block, so its end y is not kept.
            int finalY = addText(textBoxX, textBoxY, textBoxWidth, templateData.designation, palette[3], Paint.Align.CENTER,
                        fontSize - 2, regularTypeface, 2);
            
            if(templateData.designationLink != null && !templateData.designationLink.equalsIgnoreCase("")){
                //Draw Designation Details
                    int width = measureTextWidth(templateData.designation, palette[3], 
                        Paint.Align.CENTER, fontSize - 2,
                        regularTypeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = templateData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX - width/2 + textBoxWidth/2;
                designationElement.y = finalY;
                designationElement.width = width;
                designationElement.height = finalY - textBoxY; 

                elements.put("Designation_page1", designationElement);
            }
        }
        
        //If the page has not changed yet, move on to the second page
        if(pageNumber == activePage){
            // Moves to page 2 only if activePage still holds the value saved before page 1 was
            // laid out; if it has already changed, it is left as it is.
            activePage++;
        }
        
        // The page-2 text column runs from x 83 to 187, right of the back logo.
        textBoxX = 83;
        textBoxWidth = 104;
        
        int bandHeight = 0;
        if(templateData.companyName != null && !templateData.companyName.equalsIgnoreCase("")){
            // Measured at size 12 bold, the size used to draw it below; bandHeight adds 2 more.
            int companyHeight = measureTextHeight(textBoxWidth, templateData.companyName, palette[3],
                    Paint.Align.LEFT, fontSize, boldTypeface, 2);
            // bandHeight is the height of the bottom band and is measured before any text is drawn.
            // With neither company name nor tagline it is 15 + 15 + 20 = 50, so the band spans y
            // 290 to 340.
            bandHeight = companyHeight + spacing / 2;
        }
        else{
            bandHeight = spacing * 3;
        }
        
        if(templateData.tagLine != null && !templateData.tagLine.equalsIgnoreCase("")){
            // Both branches add to bandHeight, so any mix of present and absent fields yields a
            // band of at least 20.
            int tagLineHeight = measureTextHeight(textBoxWidth, templateData.tagLine, palette[3],
                        Paint.Align.CENTER, fontSize - 5, boldTypeface, 2);
            bandHeight = bandHeight + tagLineHeight;
        }
        else{
            bandHeight += spacing * 3;
        }
        
        // Adds 20: 10 above the text, where textBoxY starts, and 10 for the logo inset.
        bandHeight += spacing * 4;
        
        Path pathPage2 = TemplateHelpers.newPath();
        // The band's top edge runs across the full width at y 340 - bandHeight; finishShape gets
        // the two bottom corners, (208,340) and (0,340).
        pathPage2.moveTo(0, 340 - bandHeight);
        pathPage2.lineTo(208, 340 - bandHeight);
        TemplateHelpers.finishShape(pathPage2, 208, 340, 0, 340);
        addPath(pathPage2,palette[6], 
                Paint.Style.FILL, 0, null, null, null);

        // Page-2 text starts 10 below the band's top edge.
        textBoxY = 340 - bandHeight + 2*spacing;
        
        //Draw Company Deails
        if(templateData.companyName != null && !templateData.companyName.equalsIgnoreCase("")){
            
            int finalY = addText(textBoxX, textBoxY, textBoxWidth, templateData.companyName, palette[3], Paint.Align.LEFT,
                        fontSize, boldTypeface, 2);
            
            if(templateData.companyNameLink != null && !templateData.companyNameLink.equalsIgnoreCase("")){
                    //Draw CompanyName Details
                    int width = measureTextWidth(templateData.companyName, palette[3], 
                        Paint.Align.LEFT, fontSize,
                        boldTypeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = templateData.companyNameLink;
                companyElement.page = activePage;
                // Left-aligned, so x is the column start. Like page 1, y is the bottom reported by
                // addText and the height is positive.
                companyElement.x = textBoxX;
                companyElement.y = finalY;
                companyElement.width = width;
                companyElement.height = finalY - textBoxY; 

                elements.put("CompanyName_Page2", companyElement);
            }
            
            // The 2-pixel gap before the tagline; the tagline is drawn at size 7 bold, the same
            // size used for the band measure.
            textBoxY = finalY + (spacing/2);
        }
        
        //Draw TagLine Details
        if(templateData.tagLine != null && !templateData.tagLine.equalsIgnoreCase("")){
            
            int finalY = addText(textBoxX, textBoxY, textBoxWidth, templateData.tagLine, palette[3], Paint.Align.LEFT,
                        fontSize - 5, boldTypeface, 2);
            
            if(templateData.tagLineLink != null && !templateData.tagLineLink.equalsIgnoreCase("")){
                //Draw TagLine Details
                    int width = measureTextWidth(templateData.tagLine, palette[3], 
                        Paint.Align.LEFT, fontSize - 5,
                        boldTypeface, textBoxWidth);
                CardElement tagLineElement = new CardElement();
                tagLineElement.link = templateData.tagLineLink;
                tagLineElement.page = activePage;
                tagLineElement.x = textBoxX;
                tagLineElement.y = finalY;
                tagLineElement.width = width;
                tagLineElement.height = finalY - textBoxY; 

                elements.put("TagLine_Page2", tagLineElement);
            }
        }
        
        //Draw Logo
        imageHalfSize = 24;
        textBoxX = 20;
        // 5 below the band's top edge, giving the 5-pixel inset the logo bounds rely on.
        textBoxY = 340 - bandHeight + spacing;
        
        // The back logo is cropped to a rectangle, not an oval like on page 1, and is stretched to
        // a 48-wide box whose height follows the band.
        Bitmap backLogoBitmap = cropRect(loadImage(R.drawable.default_logo_pic, templateData.logoPhotoPath), 0);
        BitmapDrawable backLogoDrawable = new BitmapDrawable(context.getResources(), backLogoBitmap);
        // The logo fills the band's height minus 5 at top and bottom. For bandHeight 50 that is y 295
        // to 335 and x 20 to 68, left of the text textBoxY starting at 83.
        backLogoDrawable.setBounds(textBoxX, textBoxY, textBoxX+2*imageHalfSize, textBoxY+bandHeight-2*spacing);
        addBitmap(backLogoDrawable);
        
        //Save the Logo position
        if(templateData.logoPhotoPathLink != null && !templateData.logoPhotoPathLink.equalsIgnoreCase("")){
            CardElement logoElement = new CardElement();
            logoElement.link = templateData.logoPhotoPathLink;
            logoElement.page = activePage;
            // Unlike the page-2 texts, y here is the top edge, with a negative height.
            logoElement.x = textBoxX;
            logoElement.y = textBoxY;
            logoElement.width = imageHalfSize * 2;
            // Negative height, like the page 2 text entries, because y here is the upper edge of
            // the logo.
            logoElement.height = -(bandHeight-2*spacing);

            elements.put("logo_Page2", logoElement);
        }
        
        // The contact rows start at y 102, below the header shapes, at x 31.
        textBoxY = 102;
        textBoxX = 31;
        textBoxWidth = 156;
        
        // Y position below the last drawn contact entry
        int lineY;
        // Each contact row has a bold size-8 label and a size-8 regular value. Each linked value
        // records its top-edge y with a negative measured height.
        if(templateData.contactNumber != null && !templateData.contactNumber.equalsIgnoreCase("")){
            // Labels sit in a 34-wide textBoxY from x 31 to 65. Values sit in a 121-wide textBoxY from
            // 65 to 186, and separators run from 31 to 197.
            addText(textBoxX, textBoxY, 34, "Phone:", palette[7], Paint.Align.LEFT,
                        fontSize - 4, boldTypeface, 2);
            // The value is measured before drawing because the link rectangle uses this measured
            // height, not the addText result.
            int contactHeight = measureTextHeight(121, templateData.contactNumber, palette[8],
                        Paint.Align.LEFT, fontSize - 4, regularTypeface, 2);
            int finalY = addText(65, textBoxY, 121, templateData.contactNumber, palette[8], Paint.Align.LEFT,
                        fontSize - 4, regularTypeface, 2);
            
            if(templateData.contactNumberLink != null && !templateData.contactNumberLink.equalsIgnoreCase("")){
                int width = measureTextWidth(templateData.contactNumber, palette[8], 
                        Paint.Align.LEFT, fontSize - 4,
                        regularTypeface, 121);
                CardElement contactElement = new CardElement();
                contactElement.link = templateData.contactNumberLink;
                contactElement.page = activePage;
                contactElement.x = 65;
                contactElement.y = textBoxY;
                contactElement.width = width;
                contactElement.height = -contactHeight;

                elements.put("Contact", contactElement);
            }
            // lineY marks the end of the last row drawn plus 2. It is where the next separator
            // goes; with no phone it stays at 102.
            lineY = finalY + spacing/2;
        }
        else{
            lineY = textBoxY;
        }
        
        if(templateData.email != null && !templateData.email.equalsIgnoreCase("")){
            
            if(templateData.contactNumber != null && !templateData.contactNumber.equalsIgnoreCase("")){
                // The separator is drawn only when both the phone and this email exist, so a first
                // row never gets a line above it.
                addLine(textBoxX, 197, lineY, lineY, palette[7], Paint.Style.STROKE, .5f);
            }
            // The row's y comes from lineY and spacing through scaleThenOffset; the website row
            // uses the same call.
            int entryY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, lineY);
            addText(textBoxX, entryY, 34, "Email:", palette[8], Paint.Align.LEFT,
                        fontSize - 4, boldTypeface, 2);
            int emailHeight = measureTextHeight(121, templateData.email, palette[8],
                        Paint.Align.LEFT, fontSize - 4, regularTypeface, 2);
            int finalY = addText(65, entryY, 121, templateData.email, palette[8], Paint.Align.LEFT,
                        fontSize - 4, regularTypeface, 2);
            
            if(templateData.emailLink != null && !templateData.emailLink.equalsIgnoreCase("")){
                int width = measureTextWidth(templateData.email, palette[8], 
                        Paint.Align.LEFT, fontSize - 4,
                        regularTypeface, 121);
                CardElement emailElement = new CardElement();
                emailElement.link = templateData.emailLink;
                emailElement.page = activePage;
                emailElement.x = 65;
                emailElement.y = entryY;
                emailElement.width = width;
                emailElement.height = -emailHeight;

                elements.put("Email", emailElement);
            }
            lineY = finalY + spacing/2;
        }
        
        if(templateData.website != null && !templateData.website.equalsIgnoreCase("")){
            
            // This separator checks only the email, so a phone followed directly by a website gets
            // no line between them.
            if(templateData.email != null && !templateData.email.equalsIgnoreCase("")){
                addLine(textBoxX, 197, lineY, lineY, palette[7], Paint.Style.STROKE, .5f);
            }
            int entryY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, lineY);
            addText(textBoxX, entryY, 34, "Website:", palette[7], Paint.Align.LEFT,
                        fontSize - 4, boldTypeface, 2);
            int websiteHeight = measureTextHeight(121, templateData.website, palette[8],
                        Paint.Align.LEFT, fontSize - 4, regularTypeface, 2);
            int finalY = addText(65, entryY, 121, templateData.website, palette[8], Paint.Align.LEFT,
                        fontSize - 4, regularTypeface, 2);
            
            if(templateData.websiteLink != null && !templateData.websiteLink.equalsIgnoreCase("")){
                int width = measureTextWidth(templateData.website, palette[8], 
                        Paint.Align.LEFT, fontSize - 4,
                        regularTypeface, 121);
                CardElement websiteElement = new CardElement();
                websiteElement.link = templateData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = 65;
                websiteElement.y = entryY;
                websiteElement.width = width;
                websiteElement.height = -websiteHeight;

                elements.put("Website", websiteElement);
            }
            lineY = finalY + spacing/2;
        }
        
        // The address has no label, uses the full 156 width and passes 4 instead of 2 as the last
        // addText argument. It starts 15 below lineY.
        if(templateData.address != null && !templateData.address.equalsIgnoreCase("")){
            
            int entryY = lineY + spacing * 3;
            
            int addressHeight = measureTextHeight(156, templateData.address, palette[8],
                        Paint.Align.LEFT, fontSize - 4, regularTypeface, 4);
            addText(textBoxX, entryY, 156, templateData.address, palette[8], Paint.Align.LEFT,
                        fontSize - 4, regularTypeface, 4);
            
            if(templateData.addressLink != null && !templateData.addressLink.equalsIgnoreCase("")){
                int width = measureTextWidth(templateData.address, palette[8], 
                        Paint.Align.LEFT, fontSize - 4,
                        regularTypeface, 156);
                CardElement addressElement = new CardElement();
                addressElement.link = templateData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = entryY;
                addressElement.width = width;
                addressElement.height =  -addressHeight;

                elements.put("Address", addressElement);
            }
        }
        
        // The elements are exported in insertion order under the "Vertical" tag. Keys are all
        // distinct, so each linked field adds one entry.
        export("Vertical", elements);

        // Covers everything since the start mark above the logo; the background time is logged
        // separately by drawPage.
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");

        return cardbitmap;
    }
    
}
