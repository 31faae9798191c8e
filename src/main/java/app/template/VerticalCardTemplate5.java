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
     * Shared by drawPage and createCardBitmap. Each call overwrites the other's timing.
     */
    public long startTime;
    public long elapsedTime;
    
    // Required variables for drawing Background
    
    public float pageWidth3;
    public float pageHeight3;
    public Typeface regularTypeface, boldTypeface;
    public int[] palette;
    public int imageHalfSize, fontSize;
    public CardData templateData;
    
    public LinearGradient diagonalGradient;
    public LinearGradient topGradient;
    public LinearGradient headerGradient;
    public LinearGradient bottomWave1Gradient;
    public LinearGradient bottomWave2Gradient;
    public LinearGradient bottomWave3Gradient;
    public LinearGradient accentGradient;
    public LinearGradient dotGradient;
    public LinearGradient profileGradient;
    
    public RectF profileBounds;
    
    /**
     * Reads palette, the gradients and profileBounds, which are only assigned in createCardBitmap,
     * so that method must run first. Page 1 is drawn back to front: background, bottom waves,
     * mirrored top waves, then the dots.
     */
    @Override
    public final void drawPage(int currentPage){
        startTime = System.currentTimeMillis();

        paint.reset();
        paint.setAntiAlias(true);

        if(currentPage == 1){
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(palette[6]);
            canvas.drawRect(0, 0, pageWidth3, pageHeight3, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setShader(bottomWave1Gradient);
            drawWave(canvas, path, 124, 340);

            paint.setShader(bottomWave2Gradient);
            drawWave(canvas, path, 149, 346);

            paint.setShader(bottomWave3Gradient);
            drawWave(canvas, path, 164, 353);
            canvas.save();
            // Rotating 180 degrees about the page centre (104, 170) mirrors the three bottom waves
            // into the top of the page. Their gradients rotate with the canvas, so the top waves
            // fade in mirror image. The save/restore pair must stay around these draws, or the
            // circles below would also be rotated.
            canvas.rotate(180, 104, 170);

            paint.setShader(bottomWave1Gradient);
            drawWave(canvas, path, 124, 340);

            paint.setShader(bottomWave2Gradient);
            drawWave(canvas, path, 149, 346);

            paint.setShader(bottomWave3Gradient);
            drawWave(canvas, path, 164, 353);
            canvas.restore();

            paint.setShader(accentGradient);
            // Centre (190.5, 17.5) with radius 15, spanning y 2.5 to 32.5. accentGradient ends at
            // y 30, so the bottom edge is clamped to palette[2].
            canvas.drawCircle(208f-((spacing*7)/2f), (spacing*7)/2f, spacing*3, paint);

            paint.setShader(dotGradient);
            canvas.drawCircle(spacing*3.5f, 112.2f, (spacing*5)/2f, paint);

            // This dot and the two below lie below the dotGradient's end at y 124.7, so CLAMP
            // paints all three in the last gradient colour, palette[2].
            canvas.drawCircle(spacing*3.5f, 136, spacing/4f, paint); 
            
            canvas.drawCircle(208f-spacing*3.5f, 132.6f, spacing/4f, paint);
          
            canvas.drawCircle(208-spacing, 187, spacing/4f, paint);

            // Reset clears the shader. While a shader is set it overrides setColor, so without
            // this the palette[1] circles would keep the dot gradient.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(palette[1]);
            canvas.drawCircle(spacing*7, 159.8f, spacing , paint);
            canvas.drawCircle(spacing*10, 187, spacing/2f, paint);
            canvas.drawCircle(208-spacing*2, 102, spacing/2f, paint);
        }

        if(currentPage == 2){
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(palette[3]);
            canvas.drawRect(0, 0, pageWidth3, pageHeight3, paint);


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
            // This curve is the header's first edge traced in reverse, with the same control
            // point. The top band and the header therefore meet with no gap.
            path.quadTo(176.8f, 81.6f, 208f, 68f);
            path.lineTo(208f, 0);
            path.close();
            canvas.drawPath(path, paint);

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

            // Clears the shaders set above so later drawing with this paint starts plain.
            paint.reset();
            paint.setAntiAlias(true);
        }

        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }

    /**
     * Draws one closed wave anchored at (startX, startY) with the current paint, resetting the
     * shared path first.
     */
    public final void drawWave(Canvas canvas, Path path, int startX, int startY){
        path.reset();
        path.moveTo(startX, startY);
        path.quadTo(startX - 2.08f, startY - 3.4f, startX + 10.4f, startY - 13.6f);
        path.quadTo(startX + 47.84f, startY - 30.6f, startX + 39.52f, startY - 71.4f);
        // This reuses profileBounds as a scratch oval, so drawPage needs createCardBitmap to have
        // created it first. The profile accent arc was copied into its own Path by addArc, so
        // overwriting the rect here does not move that accent.
        profileBounds.set(startX + 39.52f, startY - 71.4f - 52f, startX + 164.32f, startY - 71.4f + 72.8f);
        // The arc sweeps from the oval's left point to its top point, and a straight segment joins
        // it from the current point. For startX 124 and startY 340 the oval spans x 163.52 to
        // 288.32, so the wave runs off the right edge of the 208-wide page.
        path.arcTo(profileBounds, 180, 90);
        path.lineTo(startX + 83.2f, startY);
        path.close();
        canvas.drawPath(path, paint);
    }

    public final Bitmap createCardBitmap(Context context,Activity activity1,boolean isFullPage,boolean isRealSize,RenderRequest request)
    {
        // The bitmap size matches pageWidth3 and pageHeight3 and the literal coordinates used
        // throughout, so changing one means changing them all.
        Bitmap cardbitmap = init(context, isFullPage, isRealSize, 208, 340);
        // The cast throws ClassCastException if request.data is not a CardData. Every field read
        // below assumes it is non-null.
        templateData = (CardData) request.data;
        
        // Initial layout values
        this.profileBounds = new RectF();
        // Many offsets scale with spacing, but most positions are literal numbers, so changing it
        // does not scale the whole layout.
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

        dotGradient = new LinearGradient(
            104f, 112.2f - (spacing*2.5f), 104f, 112.2f + (spacing * 2.5f),
            new int[] { palette[0], palette[1], palette[2] },
            new float[] { 0.15f, 0.3f, 1f },
            Shader.TileMode.CLAMP
        );


        
        // Drawing Logo on First page
        startTime = System.currentTimeMillis();
        fontSize = 12;
        int pageNumber = activePage;
        
        //Create a LinkedHashMap for storing the Elements
        LinkedHashMap<String, CardElement> textElements = new LinkedHashMap<String, CardElement>();
        
        textBoxY = 34;
        imageHalfSize = 20;
        textBoxX = 104;
        
        //Draw Logo
        Bitmap img = loadImage(R.drawable.default_logo_pic, templateData.logoPhotoPath);
        img = cropOval(img, 0);
        BitmapDrawable bitmap_s = new BitmapDrawable(context.getResources(), img);
        // A 40 x 40 logo centred at (104, 34), spanning y 14 to 54. The next text starts at 54 + 5
        // = 59.
        bitmap_s.setBounds(textBoxX-imageHalfSize, textBoxY-imageHalfSize, textBoxX+imageHalfSize, textBoxY+imageHalfSize);
        addBitmap(bitmap_s);
        
        //Save the Logo position
        if(templateData.logoPhotoPathLink != null && !templateData.logoPhotoPathLink.equalsIgnoreCase("")){
            CardElement logoEle = new CardElement();
            logoEle.link = templateData.logoPhotoPathLink;
            logoEle.page = activePage;
            logoEle.x = textBoxX - imageHalfSize;
            logoEle.y = textBoxY + imageHalfSize;
            logoEle.width = imageHalfSize * 2;
            logoEle.height = imageHalfSize * 2;

            textElements.put("logo_Page1", logoEle);
        }
        
        textBoxX = 52;
        textBoxWidth = 104;
        textBoxY = textBoxY + imageHalfSize + spacing;
        
        //Draw Company Deails
        if(templateData.companyName != null && !templateData.companyName.equalsIgnoreCase("")){
            
            int finalY = addText(textBoxX, textBoxY, textBoxWidth, templateData.companyName, palette[3], Paint.Align.CENTER,
                        fontSize - 2, boldTypeface, 2);
            
            if(templateData.companyNameLink != null && !templateData.companyNameLink.equalsIgnoreCase("")){
                    //Draw CompanyName Details
                    int width = measureTextWidth(templateData.companyName, palette[3], 
                        Paint.Align.CENTER, fontSize - 2,
                        boldTypeface, textBoxWidth);
                CardElement nameEle = new CardElement();
                nameEle.link = templateData.companyNameLink;
                nameEle.page = activePage;
                // With CENTER alignment the text box runs from textBoxX to textBoxX + textBoxWidth (52
                // to 156). Its middle is 104, so the recorded rect is centred on the page: left =
                // 104 - width / 2.
                nameEle.x = textBoxX - width/2 + textBoxWidth/2;
                // On page 1 "y" holds the element's bottom edge with a positive height. On page
                // 2 it holds the upper edge with a negative height. In both cases y minus height
                // gives the opposite edge.
                nameEle.y = finalY;
                nameEle.width = width;
                nameEle.height = finalY - textBoxY; 

                textElements.put("CompanyName_Page1", nameEle);
            }
            
            // spacing is an int, so spacing/2 is 2, not 2.5.
            textBoxY = finalY + (spacing/2);
        }
        
        //Draw TagLine Details
        if(templateData.tagLine != null && !templateData.tagLine.equalsIgnoreCase("")){
            
            int finalY = addText(textBoxX, textBoxY, textBoxWidth, templateData.tagLine, palette[3], Paint.Align.CENTER,
                        fontSize - 6, regularTypeface, 2);
            
            if(templateData.tagLineLink != null && !templateData.tagLineLink.equalsIgnoreCase("")){
                //Draw TagLine Details
                    int width = measureTextWidth(templateData.tagLine, palette[3], 
                        Paint.Align.CENTER, fontSize - 6,
                        regularTypeface, textBoxWidth);
                CardElement nameEle = new CardElement();
                nameEle.link = templateData.tagLineLink;
                nameEle.page = activePage;
                nameEle.x = textBoxX - width/2 + textBoxWidth/2;
                nameEle.y = finalY;
                nameEle.width = width;
                nameEle.height = finalY - textBoxY; 

                textElements.put("TagLine_Page1", nameEle);
            }
            
            textBoxY = finalY + (spacing/2);
        }
        
        imageHalfSize = 45;
        textBoxX = 104;
        // The profile centre sits 50 below the previous text, and the picture is 90 x 90. After
        // it, textBoxY skips the lower half plus 15.
        textBoxY = textBoxY + imageHalfSize + spacing;
        
        // Draw profile pic
        Bitmap img_p = strokeCircle(cropOval(loadImage(R.drawable.default_profile_pic, templateData.profilePhotoPath), spacing*2), spacing*3, palette[3]);
        BitmapDrawable bitmap_p = new BitmapDrawable(context.getResources(), img_p);
        bitmap_p.setBounds(textBoxX-imageHalfSize, textBoxY-imageHalfSize, textBoxX+imageHalfSize, textBoxY+imageHalfSize);
        addBitmap(bitmap_p);
        
        // A 20 x 20 accent circle just outside the bottom-right corner of the profile picture.
        // Width is spacing*4.5 - spacing/2 and height is spacing/2 + spacing*3.5. profileGradient
        // spans exactly its vertical extent.
        this.profileBounds.set(
            textBoxX + imageHalfSize + spacing/2f,
            textBoxY + imageHalfSize - (spacing*3.5f),
            textBoxX + imageHalfSize + (spacing*4.5f),
            textBoxY + imageHalfSize + spacing/2f
        );

        profileGradient = new LinearGradient(
            104f, textBoxY + imageHalfSize - (spacing*3.5f),
            104f,textBoxY + imageHalfSize + spacing/2f,
            new int[] { palette[0], palette[1], palette[2] },
            new float[] { 0.15f, 0.3f, 1f },
            Shader.TileMode.CLAMP
        );
        Path path = new Path();
        path.addArc(profileBounds, 0, 360);
        addPath(path, palette[0], Paint.Style.FILL, 0, null, null, profileGradient);
        
        //Save the Profile PIC position
        if(templateData.profilePhotoPathLink != null && !templateData.profilePhotoPathLink.equalsIgnoreCase("")){
            CardElement logoEle = new CardElement();
            logoEle.link = templateData.profilePhotoPathLink;
            logoEle.page = activePage;
            logoEle.x = textBoxX - imageHalfSize;
            logoEle.y = textBoxY + imageHalfSize;
            logoEle.width = imageHalfSize * 2;
            logoEle.height = imageHalfSize * 2;

            textElements.put("Profile_Page1", logoEle);
        }
        
        
        textBoxX = 52;
        textBoxY = textBoxY + imageHalfSize + spacing * 3;
        
        //Draw USer Name and Detail here
        if(templateData.fullName != null && !templateData.fullName.equalsIgnoreCase("")){
            
            // Height and width are measured on the upper-cased name so the underline and recorded
            // rect match the drawn text.
            int actualHeightNeeded_s = measureTextHeight(textBoxWidth, templateData.fullName.toUpperCase(), palette[3], Paint.Align.CENTER,
                        fontSize + 2, boldTypeface, 2);
            int finalY = addText(textBoxX, textBoxY, textBoxWidth, templateData.fullName.toUpperCase(), palette[3], Paint.Align.CENTER,
                        fontSize + 2, boldTypeface, 2);
            //Draw Line below Name
            addLine(textBoxX, textBoxX + textBoxWidth, textBoxY+actualHeightNeeded_s+(spacing/2), textBoxY+actualHeightNeeded_s+(spacing/2), palette[3], Paint.Style.STROKE, 1f);

            //Draw Name Details
            if(templateData.fullNameLink != null && !templateData.fullNameLink.equalsIgnoreCase("")){
                    int width = measureTextWidth(templateData.fullName.toUpperCase(), palette[3], 
                        Paint.Align.CENTER, fontSize + 2,
                        boldTypeface, textBoxWidth);
                CardElement nameEle = new CardElement();
                nameEle.link = templateData.fullNameLink;
                nameEle.page = activePage;
                nameEle.x = textBoxX - width/2 + textBoxWidth/2;
                nameEle.y = finalY;
                nameEle.width = width;
                nameEle.height = finalY - textBoxY; 

                textElements.put("FullName_page1", nameEle);
            }
            
            textBoxY = finalY + spacing;
        }
        
        //Draw USer Designation and Detail here
        if(templateData.designation != null && !templateData.designation.equalsIgnoreCase("")){
            
            int finalY = addText(textBoxX, textBoxY, textBoxWidth, templateData.designation, palette[3], Paint.Align.CENTER,
                        fontSize - 2, regularTypeface, 2);
            
            if(templateData.designationLink != null && !templateData.designationLink.equalsIgnoreCase("")){
                //Draw Designation Details
                    int width = measureTextWidth(templateData.designation, palette[3], 
                        Paint.Align.CENTER, fontSize - 2,
                        regularTypeface, textBoxWidth);
                CardElement nameEle = new CardElement();
                nameEle.link = templateData.designationLink;
                nameEle.page = activePage;
                nameEle.x = textBoxX - width/2 + textBoxWidth/2;
                nameEle.y = finalY;
                nameEle.width = width;
                nameEle.height = finalY - textBoxY; 

                textElements.put("Designation_page1", nameEle);
            }
        }
        
        //If the page has not changed yet, move on to the second page
        if(pageNumber == activePage){
            // Every element recorded after this point carries the second page number.
            activePage++;
        }
        
        textBoxX = 83;
        textBoxWidth = 104;
        
        int pageY = 0;
        if(templateData.companyName != null && !templateData.companyName.equalsIgnoreCase("")){
            int actualHeightNeeded_s = measureTextHeight(textBoxWidth, templateData.companyName, palette[3],
                    Paint.Align.LEFT, fontSize, boldTypeface, 2);
            // pageY is the height of the bottom band and is measured before any text is drawn.
            // With neither company name nor tagline it is 15 + 15 + 20 = 50, so the band spans y
            // 290 to 340.
            pageY = actualHeightNeeded_s + spacing / 2;
        }
        else{
            pageY = spacing * 3;
        }
        
        if(templateData.tagLine != null && !templateData.tagLine.equalsIgnoreCase("")){
            int actualHeightNeeded_s = measureTextHeight(textBoxWidth, templateData.tagLine, palette[3],
                        Paint.Align.CENTER, fontSize - 5, boldTypeface, 2);
            pageY = pageY + actualHeightNeeded_s;
        }
        else{
            pageY += spacing * 3;
        }
        
        pageY += spacing * 4;
        
        Path pathPage2 = TemplateHelpers.newPath();
        pathPage2.moveTo(0, 340 - pageY);
        pathPage2.lineTo(208, 340 - pageY);
        TemplateHelpers.finishShape(pathPage2, 208, 340, 0, 340);
        addPath(pathPage2,palette[6], 
                Paint.Style.FILL, 0, null, null, null);

        textBoxY = 340 - pageY + 2*spacing;
        
        //Draw Company Deails
        if(templateData.companyName != null && !templateData.companyName.equalsIgnoreCase("")){
            
            int finalY = addText(textBoxX, textBoxY, textBoxWidth, templateData.companyName, palette[3], Paint.Align.LEFT,
                        fontSize, boldTypeface, 2);
            
            if(templateData.companyNameLink != null && !templateData.companyNameLink.equalsIgnoreCase("")){
                    //Draw CompanyName Details
                    int width = measureTextWidth(templateData.companyName, palette[3], 
                        Paint.Align.LEFT, fontSize,
                        boldTypeface, textBoxWidth);
                CardElement nameEle = new CardElement();
                nameEle.link = templateData.companyNameLink;
                nameEle.page = activePage;
                nameEle.x = textBoxX;
                nameEle.y = finalY;
                nameEle.width = width;
                nameEle.height = finalY - textBoxY; 

                textElements.put("CompanyName_Page2", nameEle);
            }
            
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
                CardElement nameEle = new CardElement();
                nameEle.link = templateData.tagLineLink;
                nameEle.page = activePage;
                nameEle.x = textBoxX;
                nameEle.y = finalY;
                nameEle.width = width;
                nameEle.height = finalY - textBoxY; 

                textElements.put("TagLine_Page2", nameEle);
            }
        }
        
        //Draw Logo
        imageHalfSize = 24;
        textBoxX = 20;
        textBoxY = 340 - pageY + spacing;
        
        Bitmap img_n = cropRect(loadImage(R.drawable.default_logo_pic, templateData.logoPhotoPath), 0);
        BitmapDrawable bitmap_n = new BitmapDrawable(context.getResources(), img_n);
        // The logo fills the band's height minus 5 at top and bottom. For pageY 50 that is y 295
        // to 335 and x 20 to 68, left of the text textBoxY starting at 83.
        bitmap_n.setBounds(textBoxX, textBoxY, textBoxX+2*imageHalfSize, textBoxY+pageY-2*spacing);
        addBitmap(bitmap_n);
        
        //Save the Logo position
        if(templateData.logoPhotoPathLink != null && !templateData.logoPhotoPathLink.equalsIgnoreCase("")){
            CardElement logoEle = new CardElement();
            logoEle.link = templateData.logoPhotoPathLink;
            logoEle.page = activePage;
            logoEle.x = textBoxX;
            logoEle.y = textBoxY;
            logoEle.width = imageHalfSize * 2;
            // Negative height, like the page 2 text entries, because y here is the upper edge of
            // the logo.
            logoEle.height = -(pageY-2*spacing);

            textElements.put("logo_Page2", logoEle);
        }
        
        textBoxY = 102;
        textBoxX = 31;
        textBoxWidth = 156;
        
        // Y position below the last drawn contact entry
        int lineY;
        if(templateData.contactNumber != null && !templateData.contactNumber.equalsIgnoreCase("")){
            // Labels sit in a 34-wide textBoxY from x 31 to 65. Values sit in a 121-wide textBoxY from
            // 65 to 186, and separators run from 31 to 197.
            addText(textBoxX, textBoxY, 34, "Phone:", palette[7], Paint.Align.LEFT,
                        fontSize - 4, boldTypeface, 2);
            int actualHeightNeeded_s = measureTextHeight(121, templateData.contactNumber, palette[8],
                        Paint.Align.LEFT, fontSize - 4, regularTypeface, 2);
            int finalY = addText(65, textBoxY, 121, templateData.contactNumber, palette[8], Paint.Align.LEFT,
                        fontSize - 4, regularTypeface, 2);
            
            if(templateData.contactNumberLink != null && !templateData.contactNumberLink.equalsIgnoreCase("")){
                int width = measureTextWidth(templateData.contactNumber, palette[8], 
                        Paint.Align.LEFT, fontSize - 4,
                        regularTypeface, 121);
                CardElement nameEle = new CardElement();
                nameEle.link = templateData.contactNumberLink;
                nameEle.page = activePage;
                nameEle.x = 65;
                nameEle.y = textBoxY;
                nameEle.width = width;
                nameEle.height = -actualHeightNeeded_s;

                // The phone entry is stored under the key "Contact".
                textElements.put("Contact", nameEle);
            }
            lineY = finalY + spacing/2;
        }
        else{
            // With no phone row, the next entry is placed from the starting y of 102.
            lineY = textBoxY;
        }
        
        if(templateData.email != null && !templateData.email.equalsIgnoreCase("")){
            
            // A separator is drawn above the email row only when a phone row precedes it.
            if(templateData.contactNumber != null && !templateData.contactNumber.equalsIgnoreCase("")){
                addLine(textBoxX, 197, lineY, lineY, palette[7], Paint.Style.STROKE, .5f);
            }
            int entryY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, lineY);
            addText(textBoxX, entryY, 34, "Email:", palette[8], Paint.Align.LEFT,
                        fontSize - 4, boldTypeface, 2);
            int actualHeightNeeded_s = measureTextHeight(121, templateData.email, palette[8],
                        Paint.Align.LEFT, fontSize - 4, regularTypeface, 2);
            int finalY = addText(65, entryY, 121, templateData.email, palette[8], Paint.Align.LEFT,
                        fontSize - 4, regularTypeface, 2);
            
            if(templateData.emailLink != null && !templateData.emailLink.equalsIgnoreCase("")){
                int width = measureTextWidth(templateData.email, palette[8], 
                        Paint.Align.LEFT, fontSize - 4,
                        regularTypeface, 121);
                CardElement nameEle = new CardElement();
                nameEle.link = templateData.emailLink;
                nameEle.page = activePage;
                nameEle.x = 65;
                nameEle.y = entryY;
                nameEle.width = width;
                nameEle.height = -actualHeightNeeded_s;

                textElements.put("Email", nameEle);
            }
            lineY = finalY + spacing/2;
        }
        
        if(templateData.website != null && !templateData.website.equalsIgnoreCase("")){
            
            if(templateData.email != null && !templateData.email.equalsIgnoreCase("")){
                addLine(textBoxX, 197, lineY, lineY, palette[7], Paint.Style.STROKE, .5f);
            }
            int entryY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, lineY);
            addText(textBoxX, entryY, 34, "Website:", palette[7], Paint.Align.LEFT,
                        fontSize - 4, boldTypeface, 2);
            int actualHeightNeeded_s = measureTextHeight(121, templateData.website, palette[8],
                        Paint.Align.LEFT, fontSize - 4, regularTypeface, 2);
            int finalY = addText(65, entryY, 121, templateData.website, palette[8], Paint.Align.LEFT,
                        fontSize - 4, regularTypeface, 2);
            
            if(templateData.websiteLink != null && !templateData.websiteLink.equalsIgnoreCase("")){
                int width = measureTextWidth(templateData.website, palette[8], 
                        Paint.Align.LEFT, fontSize - 4,
                        regularTypeface, 121);
                CardElement nameEle = new CardElement();
                nameEle.link = templateData.websiteLink;
                nameEle.page = activePage;
                nameEle.x = 65;
                nameEle.y = entryY;
                nameEle.width = width;
                nameEle.height = -actualHeightNeeded_s;

                textElements.put("Website", nameEle);
            }
            lineY = finalY + spacing/2;
        }
        
        if(templateData.address != null && !templateData.address.equalsIgnoreCase("")){
            
            // The address uses the full 156-wide box from x 31 and sits 15 below the previous row.
            int entryY = lineY + spacing * 3;
            
            int actualHeightNeeded_s = measureTextHeight(156, templateData.address, palette[8],
                        Paint.Align.LEFT, fontSize - 4, regularTypeface, 4);
            addText(textBoxX, entryY, 156, templateData.address, palette[8], Paint.Align.LEFT,
                        fontSize - 4, regularTypeface, 4);
            
            if(templateData.addressLink != null && !templateData.addressLink.equalsIgnoreCase("")){
                int width = measureTextWidth(templateData.address, palette[8], 
                        Paint.Align.LEFT, fontSize - 4,
                        regularTypeface, 156);
                CardElement nameEle = new CardElement();
                nameEle.link = templateData.addressLink;
                nameEle.page = activePage;
                nameEle.x = textBoxX;
                nameEle.y = entryY;
                nameEle.width = width;
                nameEle.height =  -actualHeightNeeded_s;

                textElements.put("Address", nameEle);
            }
        }
        
        // LinkedHashMap keeps insertion order, so elements are exported in drawing order. Each key
        // is put at most once.
        export("Vertical", textElements);

        // startTime was reset just before the logo, so this excludes font loading and gradient
        // creation.
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");

        return cardbitmap;
    }
    
}
