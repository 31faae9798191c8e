package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import geometry.PathHelper;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

public final class HorizontalCardLayout extends CardRenderer {

    private void buildVerticalCard(Context con) {
        LinkedHashMap<String, CardElement> cardNodes = new LinkedHashMap<>();
        int beforeRow = row;
        lineCount = 62;
        column = 17;
        unusedX = 83;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int yOfFirstText = addText(lineCount, column, unusedX,
                    (cardData.fullName).toUpperCase(), (Color.WHITE),
                    Paint.Align.CENTER, TEXT_START_VALUE + 2, regularFont, 2);
            if (cardData.fullNameLabel != null && !cardData.fullNameLabel.equalsIgnoreCase("")) {
                int textLength = measureTextWidth((cardData.fullName).toUpperCase(),
                        (Color.WHITE), (Paint.Align.CENTER), TEXT_START_VALUE + 2, regularFont,
                        unusedX);
                CardElement fullName = new CardElement();
                fullName.label = cardData.fullNameLabel;
                fullName.page = row;
                // Centres the box in the text column. With lineCount 62, unusedX 83 and a 40-pixel
                // text, left is 62 + (41 - 20) = 83.
                fullName.left = lineCount + ((unusedX / 2) - (textLength / 2));
                // This equals yOfFirstText, the bottom returned by addText. The height is taken
                // against column before column is advanced below.
                fullName.bottom = column + (yOfFirstText - column);
                fullName.width = (textLength);
                fullName.height = yOfFirstText - column;
                cardNodes.put("FullName_page1", fullName);
            }
            // Half a spacing separates the name from the designation.
            column = yOfFirstText + spacing / 2;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int yOfSecondText = addText(lineCount, column, unusedX, cardData.designation, colors[0],
                    Paint.Align.CENTER, TEXT_START_VALUE-3, regularFont, 2);
            int textLength = measureTextWidth((cardData.designation), colors[0],
                    (Paint.Align.CENTER), TEXT_START_VALUE-3, regularFont,
                    unusedX);
            // Underline two pixels below the designation, spanning the full column width from x 62
            // to 145.
            addLine(lineCount, lineCount + unusedX, yOfSecondText + 2,
                    yOfSecondText + 2, colors[0], Paint.Style.STROKE, 1);
            if (cardData.designationLabel != null && !cardData.designationLabel.equalsIgnoreCase("")) {
                CardElement designation = new CardElement();
                designation.label = cardData.designationLabel;
                designation.page = row;
                designation.left = lineCount + ((unusedX / 2) - (textLength / 2));
                designation.bottom = column + (yOfSecondText - column);
                designation.width = (textLength);
                designation.height = yOfSecondText - column;
                cardNodes.put("Designation_page1", designation);
            }
            column = yOfSecondText;
        }

        Path profilePhoto = new Path();
        int widthOfBusinessCard = 104;
        int extraRotation=0;
        profilePhoto.moveTo((float) PathHelper.pointX(extraRotation,
                52 + spacing,
                widthOfBusinessCard),
                (float) PathHelper.pointY(extraRotation,
                        (52 + spacing),
                        125));
        for (int i = 90; i < 360; i += 90) {
            profilePhoto.lineTo(
                    (float) PathHelper.pointX(i, 52 + spacing,
                            widthOfBusinessCard),
                    (float) PathHelper.pointY(i, (52 + spacing),
                           125));
        }
        profilePhoto.close();
        addPath(profilePhoto, (Color.WHITE), Paint.Style.FILL,
                0,
                new CornerPathEffect(10), null, null);
        Bitmap ypProfileBitmap = loadImage(R.drawable.default_profile_pic, cardData.profilePhoto);
        // Crop the picture to a square and mask it with the same four-point shape
        int minSide = Math.min(ypProfileBitmap.getWidth(), ypProfileBitmap.getHeight());
        // ARGB_8888 keeps an alpha channel, so the area outside the mask stays transparent.
        Bitmap yShapedProfile = Bitmap.createBitmap(minSide, minSide, Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(yShapedProfile);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        PaintEffects.applyCornerEffect(10.0F, maskPaint);
        float half = minSide / 2.0F;
        Path maskPath = new Path();
        maskPath.moveTo((float) PathHelper.pointX(0, half, half),
                (float) PathHelper.pointY(0, half, half));
        for (int i = 90; i < 360; i += 90) {
            maskPath.lineTo((float) PathHelper.pointX(i, half, half),
                    (float) PathHelper.pointY(i, half, half));
        }
        maskPath.close();
        maskCanvas.drawPath(maskPath, maskPaint);
        // Order matters here. The mask shape is drawn first in the default mode, then SRC_IN keeps
        // the photo only where the mask has alpha. Drawing the photo before the mask would leave
        // the whole square visible.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // These offsets centre the source on the square and crop the longer side evenly. A 400x300
        // photo gives minSide 300 and is drawn at x -50, y 0.
        maskCanvas.drawBitmap(ypProfileBitmap, (minSide - ypProfileBitmap.getWidth()) / 2.0F,
                (minSide - ypProfileBitmap.getHeight()) / 2.0F, maskPaint);
        // Only the source is recycled. yShapedProfile must stay alive because ppDrawableY draws it
        // on both pages.
        ypProfileBitmap.recycle();
        BitmapDrawable ppDrawableY = new BitmapDrawable(con.getResources(), yShapedProfile);
        // These bounds are a 104-pixel square centred on (104, 125), the same values passed to
        // pointX/pointY for the white shape. That shape's radius is larger by spacing, so it shows
        // as a border around the photo.
        ppDrawableY.setBounds(52, 73, 156, 177);
        addBitmap(ppDrawableY);
        if (cardData.profilePhotoLabel != null && !cardData.profilePhotoLabel.equalsIgnoreCase("")) {
            CardElement photo = new CardElement();
            photo.label = cardData.profilePhotoLabel;
            photo.page = row;
            photo.left = 52;
            photo.bottom = 177;
            photo.width = 104;
            photo.height = 104;
            cardNodes.put("Profile_photo_page1", photo);
        }

        // Switches the cursor to the contact list. Text starts at x 66 with a width of 114, to the
        // right of the icons centred at x 37.
        column = 187;
        unusedX = 114;
        lineCount = 66;
        if (cardData.contact != null && !cardData.contact.equalsIgnoreCase("")) {
            // Each contact row is a 4*spacing square icon centred at x 37 and y column +
            // 5*spacing. With column 187 and spacing 4, the icon spans y 199 to 215 and iconBottom
            // is 215.
            int iconBottom = (column + (5 * spacing)) + (2 * spacing);
            Path iconShape = new Path();
            iconShape.moveTo(37 - (2 * spacing), (column + (5 * spacing)) - 2 * spacing);
            iconShape.lineTo(37 + (2 * spacing), (column + (5 * spacing)) - 2 * spacing);
            PathHelper.lineThrough(iconShape,
                    37 + 2 * spacing, (column + (5 * spacing)) + (2 * spacing),
                    37 - 2 * spacing, (column + (5 * spacing)) + (2 * spacing));
            addPath(iconShape, colors[0],
                    Paint.Style.FILL, 0, new CornerPathEffect(3), null, null);
            addDrawable(37, column + (5 * spacing), spacing * 18 / 10,
                    R.drawable.new_phone, (Color.WHITE), Paint.Style.STROKE);
            column += 5 * spacing;
            // Moves the text top up by half its height so the text is vertically centred on the
            // icon's centre line.
            column = column - (measureTextHeight(unusedX, cardData.contact, colors[0],
                    Paint.Align.LEFT, TEXT_START_VALUE - 3, regularFont, 2) / 2);
            int heightOfCurrentCardLine = addText(lineCount, column, unusedX, cardData.contact,
                    colors[2], Paint.Align.LEFT, TEXT_START_VALUE - 3, regularFont, 2);


            if (cardData.contactLabel != null && !cardData.contactLabel.equalsIgnoreCase("")) {
                int textLength = measureTextWidth((cardData.contact), colors[0],
                        (Paint.Align.CENTER), TEXT_START_VALUE - 3, regularFont,
                        unusedX);
                CardElement phone = new CardElement();
                phone.label = cardData.contactLabel;
                phone.page = row;
                phone.left = (lineCount);
                phone.bottom = heightOfCurrentCardLine;
                phone.width = textLength;
                phone.height =  (heightOfCurrentCardLine - column);
                cardNodes.put("Contact", phone);
            }
            // The icon gets its own node under the same label, so both the text box and the icon
            // box are exported for the contact field.
            if (cardData.contactLabel != null && !cardData.contactLabel.equalsIgnoreCase("")) {
                CardElement iconData = new CardElement();
                iconData.label = cardData.contactLabel;
                iconData.page = row;
                iconData.left = 37 - 2 * spacing;
                iconData.bottom = iconBottom;
                iconData.width = (4 * spacing);
                iconData.height = (4 * spacing);
                cardNodes.put("ContactIcon", iconData);
            }

            // The next row starts from the icon bottom, not the text bottom, so rows keep a fixed
            // pitch of 7*spacing.
            column = iconBottom;
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int iconBottom = (column + (5 * spacing)) + (2 * spacing);
            Path iconShape = new Path();
            iconShape.moveTo(37 - (2 * spacing), (column + (5 * spacing)) - 2 * spacing);
            iconShape.lineTo(37 + (2 * spacing), (column + (5 * spacing)) - 2 * spacing);
            PathHelper.lineThrough(iconShape, 37 + (2 * spacing), (column + (5 * spacing)) + (2 * spacing), 37 - (2 * spacing), (column + (5 * spacing)) + (2 * spacing));
            addPath(iconShape, colors[1],
                    Paint.Style.FILL, 0, new CornerPathEffect(3), null, null);
            addDrawable(37, column + (5 * spacing), spacing * 18 / 10,
                    R.drawable.new_location, (Color.WHITE), Paint.Style.STROKE);
            column += 5 * spacing;
            column = column - (measureTextHeight(unusedX, cardData.address, colors[2],
                    Paint.Align.LEFT, TEXT_START_VALUE - 3, regularFont, 2) / 2);
            int heightOfCurrentCardLine = addText(lineCount, column, unusedX, cardData.address,
                    colors[2], Paint.Align.LEFT, TEXT_START_VALUE - 3, regularFont, 2);
            if (cardData.addressLabel != null && !cardData.addressLabel.equalsIgnoreCase("")) {
                int textLength = measureTextWidth((cardData.address), colors[2],
                        (Paint.Align.CENTER), TEXT_START_VALUE - 3, regularFont,
                        unusedX);
                CardElement address = new CardElement();
                address.label = cardData.addressLabel;
                address.page = row;
                address.left = lineCount;
                address.bottom = heightOfCurrentCardLine;
                address.width = textLength;
                address.height = heightOfCurrentCardLine - column;
                cardNodes.put("Address", address);
            }
            if (cardData.addressLabel != null && !cardData.addressLabel.equalsIgnoreCase("")) {
                CardElement addressIcon = new CardElement();
                addressIcon.label = cardData.addressLabel;
                addressIcon.page = row;
                addressIcon.left = 37 - 2 * spacing;
                addressIcon.bottom = iconBottom;
                addressIcon.width = (4 * spacing);
                addressIcon.height = (4 * spacing);
                cardNodes.put("AddressIcon", addressIcon);
            }

            column = iconBottom;
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int iconBottom = (column + (5 * spacing)) + (2 * spacing);
            Path iconShape = new Path();
            iconShape.moveTo(37 - (2 * spacing), (column + (5 * spacing)) - 2 * spacing);
            iconShape.lineTo(37 + (2 * spacing), (column + (5 * spacing)) - 2 * spacing);
            PathHelper.lineThrough(iconShape, 37 + (2 * spacing), (column + (5 * spacing)) + (2 * spacing), 37 - (2 * spacing), (column + (5 * spacing)) + (2 * spacing));
            addPath(iconShape, colors[0],
                    Paint.Style.FILL, 0, new CornerPathEffect(3), null, null);
            addDrawable(37, column + (5 * spacing), spacing * 18 / 10,
                    R.drawable.new_email, (Color.WHITE), Paint.Style.STROKE);
            column += 5 * spacing;
            column = column - (measureTextHeight(unusedX, cardData.email, colors[2],
                    Paint.Align.LEFT, TEXT_START_VALUE - 3, regularFont, 2) / 2);
            int heightOfCurrentCardLine = addText(lineCount, column, unusedX, cardData.email,
                    colors[2], Paint.Align.LEFT, TEXT_START_VALUE - 3, regularFont, 2);


            if (cardData.emailLabel != null && !cardData.emailLabel.equalsIgnoreCase("")) {
                int textLength = measureTextWidth((cardData.email), colors[2],
                        (Paint.Align.CENTER), TEXT_START_VALUE - 3, boldFont,
                        unusedX);
                CardElement email = new CardElement();
                email.label = cardData.emailLabel;
                email.page = row;
                email.left = lineCount;
                email.bottom = heightOfCurrentCardLine;
                email.width = textLength;
                email.height = heightOfCurrentCardLine - column;
                cardNodes.put("Email", email);
            }
            if (cardData.emailLabel != null && !cardData.emailLabel.equalsIgnoreCase("")) {
                CardElement iconData = new CardElement();
                iconData.label = cardData.emailLabel;
                iconData.page = row;
                iconData.left = 37 - 2 * spacing;
                iconData.bottom = iconBottom;
                iconData.width = (4 * spacing);
                iconData.height = (4 * spacing);
                cardNodes.put("EmailIcon", iconData);
            }

            // Unlike the two rows above, this row leaves the cursor at the text bottom.
            column = heightOfCurrentCardLine;
        }

        // Page 2 elements must carry a different page number from page 1. row is advanced here
        // only if nothing since the start of this method has already moved it, so it is never
        // incremented twice.
        if (beforeRow == row) {
            row++;
        }
        // The same white shape and photo drawable are added again, now after row has advanced, so
        // they belong to page 2.
        addPath(profilePhoto, (Color.WHITE), Paint.Style.FILL,
                0,
                new CornerPathEffect(10), null, null);
                addBitmap(ppDrawableY);
        if (cardData.profilePhotoLabel != null && !cardData.profilePhotoLabel.equalsIgnoreCase("")) {
            CardElement photo = new CardElement();
            photo.label = cardData.profilePhotoLabel;
            photo.page = row;
            photo.left = 52;
            photo.bottom = 177;
            photo.width = 104;
            photo.height = 104;
            // A distinct key per page keeps the page 1 photo node from being overwritten.
            // LinkedHashMap keeps insertion order for export.
            cardNodes.put("Profile_photo_page2", photo);
        }
        Bitmap dp = loadImage(R.drawable.default_logo_pic,
                cardData.logo);
        int logoPosX = 88;
        int logoPosY = 211;
        int logoBgPosX = 104;
        int logoBgPosY = 227;
        int logoWidth = 32;
        int logoHeight = (logoWidth);
        int logoSize = 16;
        // The outline circle has centre (104, 227) and radius 16, matching the 32-pixel logo
        // bounds 88..120 by 211..243.
        addCircle(logoBgPosX, logoBgPosY, logoSize, colors[0], Paint.Style.STROKE, 1);
        Bitmap bitmap = CardRenderer.cropOval(dp, 0);
        BitmapDrawable drawable = new BitmapDrawable(con.getResources(), bitmap);
        drawable.setBounds(logoPosX, logoPosY, logoPosX + logoWidth, logoPosY + logoHeight);
        // SRC_IN replaces the colour of every drawn pixel with colors[0] while keeping the logo's
        // alpha. An empty logo string therefore gives a flat single-colour logo.
        if (cardData.logo.equalsIgnoreCase("")) {
            drawable.setColorFilter(colors[0], PorterDuff.Mode.SRC_IN);
        }
        addBitmap(drawable);

        if (cardData.logoLabel != null && !cardData.logoLabel.equalsIgnoreCase("")) {
            CardElement logo = new CardElement();
            logo.label = cardData.logoLabel;
            logo.page = row;
            logo.left = logoPosX;
            logo.bottom = logoPosY + logoHeight;
            logo.width = logoWidth;
            logo.height = logoHeight;
            cardNodes.put("Logo_Page2", logo);
        }

        lineCount = 20;
        unusedX = 166;
        column = 248;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int yOfCompanyName = addText(lineCount, column, unusedX, cardData.companyName, colors[1],
                    Paint.Align.CENTER, TEXT_START_VALUE + 3, regularFont, 2);
            if (cardData.companyNameLabel != null && !cardData.companyNameLabel.equalsIgnoreCase("")) {
                int textLength = measureTextWidth((cardData.companyName),
                        colors[1], (Paint.Align.CENTER), TEXT_START_VALUE + 3, regularFont,
                        unusedX);
                CardElement company = new CardElement();
                company.label = cardData.companyNameLabel;
                company.page = row;
                // Centred in the full 166-pixel width starting at x 20.
                company.left = lineCount + ((unusedX / 2) - (textLength / 2));
                company.bottom = column + (yOfCompanyName - column);
                company.width = (textLength);
                company.height = yOfCompanyName - column;
                cardNodes.put("CompanyName_page2", company);
            }
            column = yOfCompanyName;
            column = column + spacing / 2;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int yOfTagLine = addText(lineCount, column, unusedX, cardData.tagLine, colors[2],
                    Paint.Align.CENTER, TEXT_START_VALUE - 2, boldFont, 2);
            if (cardData.tagLineLabel != null && !cardData.tagLineLabel.equalsIgnoreCase("")) {
                int textLength = measureTextWidth((cardData.tagLine),
                        colors[2], (Paint.Align.CENTER), TEXT_START_VALUE - 2, boldFont,
                        unusedX);
                CardElement tagline = new CardElement();
                tagline.label = cardData.tagLineLabel;
                tagline.page = row;
                tagline.left = lineCount + ((unusedX / 2) - (textLength / 2));
                tagline.bottom = column + (yOfTagLine - column);
                tagline.width = (textLength);
                tagline.height = yOfTagLine - column;
                cardNodes.put("TagLine_page2", tagline);
            }
        }
        column = 208+3+10;
        lineCount = 25+16;
        unusedX = 104;

        // Commit the vertical card's node map.
        export("Vertical", cardNodes);
    }

    /**
     * Paints the 340x208 card background using the shared canvas, paint and path. Only shape types
     * 1 and 2 add decoration; any other value leaves the flat colors[0] fill.
     */
    private void drawTemplateShape(int shapeTypeNumber) {
        CornerPathEffect cornerPathEffect = new CornerPathEffect(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        paint.setPathEffect(cornerPathEffect);
        canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);

        if (shapeTypeNumber == 1) {
            // Figure 1
            CornerPathEffect cornerPathForQuad = new CornerPathEffect(19.833332F);
            // Vertical gradient from colors[2] at the top to colors[3] at the bottom of the
            // 208-pixel card.
            LinearGradient linearGradient2 = new LinearGradient(170.0F, 0.0F, 170.0F, 208.0F,
                    colors[2], colors[3], Shader.TileMode.CLAMP);
            paint.setPathEffect(cornerPathForQuad);
            // With a shader set, the gradient supplies the colour and setColor only contributes
            // alpha.
            paint.setShader(linearGradient2);
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(255.0F, 0.0F);
            path.lineTo(340.0F, 0.0F);
            path.lineTo(340.0F, 208.0F);
            path.lineTo(255.0F, 208.0F);
            path.close();
            canvas.drawPath(path, paint);

            // reset clears the shader and path effect but also drops anti-aliasing, so
            // anti-aliasing is set again after every reset.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setPathEffect(cornerPathForQuad);
            paint.setColor(colors[0]);
            // This colors[0] panel covers the gradient strip's left part. The strip stays visible
            // right of x 306 at the top and bottom, and right of x 323 between y 42.5 and 176.83.
            path.reset();
            path.moveTo(0.0F, 0.0F);
            path.lineTo(306.0F, 0.0F);
            path.lineTo(306.0F, 0.0F);
            path.lineTo(306.0F, 25.5F);
            path.lineTo(306.0F, 25.5F);
            path.lineTo(323.0F, 42.5F);
            path.lineTo(323.0F, 42.5F);
            path.lineTo(323.0F, 176.83333F);
            path.lineTo(323.0F, 176.83333F);
            path.lineTo(306.0F, 193.83333F);
            path.lineTo(306.0F, 193.83333F);
            path.lineTo(306.0F, 208.0F);
            path.lineTo(306.0F, 208.0F);
            path.lineTo(0.0F, 208.0F);
            path.close();
            canvas.drawPath(path, paint);

            // The gradient spans only y 0 to 17; CLAMP holds colors[3] for everything below.
            LinearGradient triLg = new LinearGradient(170.0F, 0.0F, 170.0F, 17.0F,
                    colors[2], colors[3], Shader.TileMode.CLAMP);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setShader(triLg);
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(300.33334F, 0.0F);
            path.lineTo(300.33334F, 25.5F);
            path.lineTo(291.83334F, 19.833332F);
            path.lineTo(291.83334F, 0.0F);
            path.close();
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(184.16667F, 0.0F);
            path.lineTo(161.5F, 22.666666F);
            path.lineTo(161.5F, 48.166664F);
            path.lineTo(141.66667F, 70.83333F);
            path.lineTo(141.66667F, 188.16667F);
            path.lineTo(147.33333F, 193.83333F);
            path.lineTo(147.33333F, 208.0F);
            path.lineTo(124.66667F, 208.0F);
            path.lineTo(124.66667F, 162.66667F);
            path.lineTo(130.33334F, 157.0F);
            path.lineTo(130.33334F, 14.166666F);
            path.lineTo(116.16667F, 0.0F);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(144.5F, 73.666664F);
            path.lineTo(144.5F, 185.33333F);
            path.lineTo(149.6F, 190.43333F);
            path.lineTo(149.6F, 66.86667F);
            path.close();
            canvas.drawPath(path, paint);

        }


        if (shapeTypeNumber == 2) {
            CornerPathEffect cornerPathForQuad = new CornerPathEffect(19.833332F);
            // Horizontal gradient across the full 340-pixel width.
            LinearGradient linearGradient2 = new LinearGradient(0.0F, 104.0F, 340.0F, 104.0F,
                    colors[2], colors[3], Shader.TileMode.CLAMP);
            paint.setShader(linearGradient2);
            paint.setPathEffect(cornerPathForQuad);
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(0.0F, 0.0F);
            path.lineTo(340.0F, 0.0F);
            path.lineTo(340.0F, 85.0F);
            path.lineTo(340.0F, 19.833332F);
            path.lineTo(340.0F, 19.833332F);
            path.lineTo(257.83334F, 19.833332F);
            path.lineTo(257.83334F, 19.833332F);
            path.lineTo(252.16667F, 11.333333F);
            path.lineTo(252.16667F, 11.333333F);
            path.lineTo(93.5F, 11.333333F);
            path.lineTo(93.5F, 11.333333F);
            path.lineTo(76.5F, 34.0F);
            path.lineTo(76.5F, 34.0F);
            path.lineTo(0.0F, 34.0F);
            path.lineTo(0.0F, 34.0F);
            path.lineTo(0.0F, 85.0F);
            path.close();
            canvas.drawPath(path, paint);

            LinearGradient triLg = new LinearGradient(209.66666F, 104.0F, 340.0F, 104.0F,
                    colors[2], colors[3], Shader.TileMode.CLAMP);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setShader(triLg);
            path.reset();
            path.moveTo(340.0F, 22.666666F);
            path.lineTo(209.66666F, 22.666666F);
            path.lineTo(218.16666F, 31.166666F);
            path.lineTo(306.0F, 31.166666F);
            path.lineTo(314.5F, 39.666664F);
            path.lineTo(340.0F, 39.666664F);
            // The path is left open; the FILL style that reset restores fills it as though it were
            // closed.
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(0.0F, 188.16667F);
            path.lineTo(99.166664F, 188.16667F);
            path.lineTo(96.333336F, 185.33333F);
            path.lineTo(0.0F, 185.33333F);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(17.0F, 174.0F);
            path.lineTo(119.0F, 174.0F);
            path.lineTo(130.33333F, 185.33333F);
            path.lineTo(249.33333F, 185.33333F);
            path.lineTo(272.0F, 157.0F);
            path.lineTo(340.0F, 157.0F);
            path.lineTo(340.0F, 185.33333F);
            path.lineTo(328.66666F, 174.0F);
            path.lineTo(283.33334F, 174.0F);
            path.lineTo(266.3333F, 196.66667F);
            path.lineTo(198.33333F, 196.66667F);
            path.lineTo(192.66667F, 202.33333F);
            path.lineTo(121.833336F, 202.33333F);
            path.lineTo(100.583336F, 181.08333F);
            path.lineTo(22.666666F, 181.08333F);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(170.0F, 182.5F);
            path.lineTo(247.91666F, 182.5F);
            path.lineTo(252.73334F, 176.83333F);
            path.lineTo(175.66667F, 176.83333F);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Leaves the shared paint without the last shader or path effect for whatever draws next.
        paint.reset();
        paint.setAntiAlias(true);

    }

    public Typeface regularFont, boldFont;
    public int[] colors;

    public int TEXT_START_VALUE;
    public CardData cardData;
}
