/*
 * Renders a two-sided horizontal business card on a 340 by 208 coordinate space. drawPage paints
 * each side's background, a slanted band and a staggered row of eight two-tone pointed blocks.
 * render places the logo, text, contact icons and lines, and collects every linked element into a
 * map keyed by name. The fields colors, regularTypeface, boldTypeface and cardData are assigned
 * only in render in this class, and drawPage reads colors, so it relies on render having run
 * first. The inherited fields textBoxX, textBoxY and textBoxWidth are reassigned before each text
 * group, and activePage is the page number stamped on exported elements.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import util.RenderRequest;
import model.CardData;
import model.CardElement;

import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * All coordinates are in the 340 by 208 space passed to init. The horizontal centre is x 170, and
 * most content stays between x 17 and x 323, which leaves 17 on each side.
 */
public final class HorizontalCardTemplate8 extends CardRenderer {
    public Typeface regularTypeface, boldTypeface;
    public CardData cardData;
    /**
     * textInset is the base that every text size here is derived from. With spacing 3 it is 12, so
     * company and name use 14, designation and contact labels use 8, address uses 9 and tagline
     * uses 6. logoSize is a half-extent, so 20 gives a 40 by 40 logo.
     */
    public int textInset,logoSize;

    /**
     * Eight entries, read by index. 0 is the dark background and dark label colour, 1 is the
     * tagline and lower band, 2 and 3 are text colours, 4 is the underline, and 5 to 7 fill the
     * phone, email and website icons.
     */
    public int[] colors;

    /**
     * pageNo 1 and 2 select the two sides, and any other value draws nothing. Page 2 mirrors page
     * 1: dark above, light below, with the muster moved lower.
     */
    @Override
    public final void drawPage(int pageNo) {
        paint.setStyle(Paint.Style.FILL);
        if (pageNo == 1) {
            // Background
            paint.setColor(colors[0]);
            // Corner radius spacing*5 is 15 when render has set spacing to 3.
            canvas.drawRoundRect(0f, 0f, 340f, 208f, spacing * 5, spacing * 5, paint);

            // White band
            paint.setColor(colors[2]);
            // The corner effect rounds the band's bends. Each drawTwoToneBlock call resets paint,
            // so only the band and nothing after it keeps this effect.
            paint.setPathEffect(new CornerPathEffect(spacing*5));
            path.reset();
            // The band's top edge rises from y 93.6 at the left edge to 72.8 at x 17, runs flat to
            // x 323, then falls back to 93.6 at x 340. The path then fills everything below down
            // to y 208.
            path.moveTo(0f, 93.6f);
            path.lineTo(0f, 93.6f);
            path.lineTo(17f, 72.8f);
            path.lineTo(17f, 72.8f);
            path.lineTo(323f, 72.8f);
            path.lineTo(323f, 72.8f);
            path.lineTo(340f, 93.6f);
            path.lineTo(340f, 93.6f);
            path.lineTo(340f, 208f);
            path.lineTo(0f, 208f);
            path.close();
            canvas.drawPath(path, paint);

            // Special two tone muster
            int[] colors = new int[]{Color.parseColor("#0b7c3c"), Color.parseColor("#209f48")};
            // From here to the end of the block, the local colors shadows the field. The field's
            // entries 0 and 2 were read before this declaration. Block starts step about 38.08
            // apart from x 17, and each begins at the band's top edge 72.8. Only the bottoms
            // differ, from 89.44 to 114.4, which gives the lower edge its stagger.
            drawTwoToneBlock(17f, 72.8f, 93.6f, spacing, colors);

            colors = new int[]{Color.parseColor("#8aa93a"), Color.parseColor("#abcf32")};
            drawTwoToneBlock(55.080006f, 72.8f, 104f, spacing, colors);

            colors = new int[]{Color.parseColor("#e8b325"), Color.parseColor("#f5e107")};
            drawTwoToneBlock(93.16f, 72.8f, 91.52f, spacing, colors);

            colors = new int[]{Color.parseColor("#f29a22"), Color.parseColor("#f3c016")};
            drawTwoToneBlock(131.23999f, 72.8f, 93.6f, spacing, colors);

            colors = new int[]{Color.parseColor("#bd2a2c"), Color.parseColor("#e01f2c")};
            drawTwoToneBlock(169.32f, 72.8f, 114.4f, spacing, colors);

            colors = new int[]{Color.parseColor("#7b3370"), Color.parseColor("#942e7d")};
            drawTwoToneBlock(207.4f, 72.8f, 93.6f, spacing, colors);

            colors = new int[]{Color.parseColor("#0160a6"), Color.parseColor("#1c8ec6")};
            drawTwoToneBlock(245.47998f, 72.8f, 89.44f, spacing, colors);

            colors = new int[]{Color.parseColor("#0479b3"), Color.parseColor("#29addf")};
            // The last start, 283.39, sits slightly left of the 38.08 step, so this block begins a
            // little earlier than the pattern predicts.
            drawTwoToneBlock(283.39f, 72.8f, 93.6f, spacing, colors);
        }

        if (pageNo == 2) {
            // Background
            paint.setColor(colors[2]);
            // On page 2 the whole card starts light, and the dark colour covers only the top half.
            canvas.drawRoundRect(0f, 0f, 340f, 208f, spacing * 5, spacing * 5, paint);

            // Top dark rectangle
            paint.setColor(colors[0]);
            // The rectangle covers y 0 to 104. The reset afterwards drops the corner effect and
            // restores Paint's default FILL style, so the lower band gets sharp corners.
            paint.setPathEffect(new CornerPathEffect(spacing*5));
            path.reset();
            path.moveTo(0f, 0f);
            path.lineTo(340f, 0f);
            path.lineTo(340f, 104f);
            path.lineTo(340f, 104f);
            path.lineTo(0f, 104f);
            path.lineTo(0f, 104f);
            path.close();
            canvas.drawPath(path, paint);
            paint.reset();

            // Lower band
            paint.setColor(colors[1]);
            path.reset();
            // This band hangs from y 104 and narrows downward: the sides drop to 114.4 at x 0 and
            // 340, then slant in to 135.2 at x 17 and 323. It mirrors the page 1 band turned
            // upside down.
            path.moveTo(0f, 104f);
            path.lineTo(340f, 104f);
            path.lineTo(340f, 114.4f);
            path.lineTo(323f, 135.2f);
            path.lineTo(17f, 135.2f);
            path.lineTo(0f, 114.4f);
            path.close();
            canvas.drawPath(path, paint);

            // Special two tone muster
            int[] colors = new int[]{Color.parseColor("#0b7c3c"), Color.parseColor("#209f48")};
            // The page 2 muster is page 1's moved down by 62.4 with unchanged x. Tops go from 72.8
            // to 135.2, and bottoms from 93.6 to 156 and from 114.4 to 176.8.
            drawTwoToneBlock(17f, 135.2f, 156f, spacing, colors);

            colors = new int[]{Color.parseColor("#8aa93a"), Color.parseColor("#abcf32")};
            drawTwoToneBlock(55.080006f, 135.2f, 166.4f, spacing, colors);

            colors = new int[]{Color.parseColor("#e8b325"), Color.parseColor("#f5e107")};
            drawTwoToneBlock(93.16f, 135.2f, 153.92f, spacing, colors);

            colors = new int[]{Color.parseColor("#f29a22"), Color.parseColor("#f3c016")};
            drawTwoToneBlock(131.23999f, 135.2f, 156f, spacing, colors);

            colors = new int[]{Color.parseColor("#bd2a2c"), Color.parseColor("#e01f2c")};
            drawTwoToneBlock(169.32f, 135.2f, 176.8f, spacing, colors);

            colors = new int[]{Color.parseColor("#7b3370"), Color.parseColor("#942e7d")};
            drawTwoToneBlock(207.4f, 135.2f, 156f, spacing, colors);

            colors = new int[]{Color.parseColor("#0160a6"), Color.parseColor("#1c8ec6")};
            drawTwoToneBlock(245.47998f, 135.2f, 151.84f, spacing, colors);

            colors = new int[]{Color.parseColor("#0479b3"), Color.parseColor("#29addf")};
            drawTwoToneBlock(283.39f, 135.2f, 156f, spacing, colors);
        }
    }

    /**
     * Draws one block from y down to the absolute lower edge bottomY, split into two colours, with a
     * point at x + 6.3*unit reaching 3*unit below bottomY. With unit = 3 that point sits 18.9 right of x and 9
     * below bottomY. cols needs at least two entries. Paint is reset, so any path effect or style the
     * caller set is gone after this call.
     */
    public final void drawTwoToneBlock(float x, float y, float bottomY, float unit, int[] cols) {
        // Start fresh for this block
        paint.reset();
        paint.setColor(cols[0]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();

        // First tone
        path.moveTo(x, y);
        path.lineTo(x, bottomY);
        // The first tone runs down the left edge to bottomY, then out to the point below the
        // centre line x + 6.3*unit.
        path.lineTo(x + 6.3f * unit, bottomY + 3f * unit);

        float pointX;
        // The helper is handed the path being built. Its return value becomes the block's right
        // edge for both tones, and the first outline closes back to the top along it.
        pointX = TemplateHelpers.lineToScaledReturn(unit, 12.6f, x, path, bottomY);
        path.lineTo(pointX, y);
        path.close();
        canvas.drawPath(path, paint);

        // Second tone
        paint.setColor(cols[1]);
        path.reset();
        // The second tone spans from the centre line to pointX. It is drawn after the first, so
        // where the two overlap right of the centre line, cols[1] shows.
        path.moveTo(x + 6.3f * unit, y);
        path.lineTo(x + 6.3f * unit, bottomY + 3f * unit);
        path.lineTo(pointX, bottomY);
        path.lineTo(pointX, y);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * x_center and y_center are the icon centre, and size is a half-extent. The contact rows pass
     * size spacing*3 = 9 at x 189, so the shape spans x 180 to 198. An element is exported under
     * label only when content is non-empty, and a repeated label replaces the earlier entry in
     * eMap.
     */
    public final void drawIcon(int x_center, int y_center, int size, int resource, LinkedHashMap eMap, String label, String content, int color) {
        // The extent adds a quarter of size, rounded down by integer division. For the lowest
        // contact row, y 187 with size 9 gives 2 + 196 = 198, which is below 340 - margin = 339,
        // so the icon keeps y_center.
        int iconExtent = size / 4 + (y_center + size);
        int iconY = margin;

        // An icon reaching past the edge moves to the next row
        if (iconExtent >= 340 - margin) {
            // Raising activePage here also changes whether render advances the page again before
            // page 2, because render compares it with the value saved after the name.
            activePage++;
        } else {
            iconY = y_center;
        }

        // The outline starts at the lower-left corner and goes up the left side. The helper then
        // closes it through the right side at iconRight.
        Path iconPath = TemplateHelpers.newPath();
        int iconLeft = x_center - size;
        int iconLowerY = iconY + size;
        iconPath.moveTo(iconLeft, iconLowerY);
        float iconUpperY = iconY - size;
        iconPath.lineTo(iconLeft, iconUpperY);
        float iconRight = x_center + size;
        TemplateHelpers.quadToAndClose(iconPath, iconRight, iconUpperY, iconRight, iconLowerY);
        addPath(iconPath, color, Paint.Style.FILL, 0f, new CornerPathEffect(spacing), null, null);
        // The glyph's extent is size - size/3, which is 6 for size 9, drawn in colors[2] inside
        // the filled shape.
        addDrawable(x_center, iconY, size - size / 3, resource, colors[2], Paint.Style.STROKE);
        // Export
        if (content != null && !content.equalsIgnoreCase("")) {
            // The box is stored with x at the left edge, y at the lower edge, and width and height
            // of 2*size = 18 for contact icons. page takes activePage after any increment above.
            CardElement element = new CardElement();
            element.link = content;
            element.page = activePage;
            element.x = iconLeft;
            element.y = iconLowerY;
            element.width = size * 2;
            element.height = size * 2;
            eMap.put(label, element);
        }

    }


    /**
     * Builds both pages' content into a 340 by 208 bitmap and exports the editable elements keyed
     * by name. Values set through textBoxX and textBoxWidth act as left x and width: 17 + 306/2 = 170,
     * the same centre the exported x of centred text uses.
     */
    public final Bitmap render(Context context, Activity activity, boolean isPDF, boolean isBulkTemp,RenderRequest renderReq) {
        // init returns the bitmap that render hands back at the end, sized to the same 340 by 208
        // space every coordinate here uses.
        Bitmap bitmap = init(context, isPDF, isBulkTemp, 340, 208);
        cardData = renderReq.data;

        // spacing 3 drives many derived values, such as the 24 contact row pitch, the 9 icon
        // half-extent, the 15 corner radius in drawPage and the one-pixel spacing/2 offsets.
        this.spacing = 3;
  
        this.left = spacing * 4;
  
        this.margin = 1;
  
        this.textBoxY = 1;
  
        this.textBoxX = spacing * 4;
  
        this.textBoxWidth = 0;
  
        new CornerPathEffect(spacing * 2);
  
        this.textInset = spacing * 4;
  
        // The font file is read from the app assets on each render, and the bold face is derived
        // from it.
        this.regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        this.boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);

        this.colors = new int[]{Color.parseColor("#2f2f2f"), Color.parseColor("#393939"), Color.parseColor("#ffffff"),
                Color.parseColor("#d9d9d9"), Color.parseColor("#f19615"), Color.parseColor("#dcc321"),
                Color.parseColor("#cc353b"), Color.parseColor("#257cba")};


        System.currentTimeMillis();
        // activePage is sampled before any layout, but this copy is later only compared with the
        // value saved after the name.
        int startRow = activePage;
        // LinkedHashMap keeps insertion order, so export receives elements in the order they are
        // laid out here.
        LinkedHashMap<String, CardElement> eMap = new LinkedHashMap<String, CardElement>();
        logoSize = 20;

        // Logo - Page 1
        Bitmap bitmapBeforeTrim = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);

        Bitmap bitmapResult = cropRect(bitmapBeforeTrim, 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), bitmapResult);
        // The logo spans x 14 to 54 and y 136 to 176, centred at (34, 156). The company and
        // tagline stack is centred on the same y 156.
        logoDrawable.setBounds(34 - logoSize, 156 - logoSize, 34 + logoSize, 156 + logoSize);
        addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = activePage;
            element.x = 34 - logoSize;
            // As in drawIcon, y holds the lower edge, here 156 + 20 = 176.
            element.y = 156 + logoSize;
            element.width = logoSize*2;
            element.height = logoSize*2;
            eMap.put("Logo_Page1", element);
        }

        // This text column runs from x 68 to 153, just right of the logo. The same x and width are
        // used for measuring and drawing.
        textBoxX = 68;
        textBoxWidth = 85;

        int stackHeight;
        int companyPlusGap;
        int taglineTop;
        int textBottom;
        // Company name - Page 1

        stackHeight = 0;

        // Heights are measured before drawing, so the combined stack can be centred on the logo.
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
            stackHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[2], Paint.Align.LEFT, textInset + 2, boldTypeface, 2);

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int measuredHeight = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[3], Paint.Align.LEFT, textInset - spacing * 2, regularTypeface, 2);
            // The same helper call with the same arguments later turns companyBottom into the
            // tagline's top. That keeps the gap counted here equal to the gap used when drawing.
            companyPlusGap = TemplateHelpers.scaleThenOffset(spacing, 3, 4, stackHeight);
            int totalHeight = companyPlusGap + measuredHeight;
            stackHeight = totalHeight;
        }

        // Half the stack goes above y 156. A stack 40 high starts at 136 and ends at 176, exactly
        // the logo's bounds.
        textBoxY = 156 - stackHeight / 2;
        // companyBottom starts at the stack top, so with no company name the tagline is positioned
        // from the top instead.
        int companyBottom = textBoxY;

        if (cardData.companyName != null  && !cardData.companyName.equalsIgnoreCase("")) {
            int x = textBoxX;
            int y = textBoxY;
            int boxWidth = textBoxWidth;
            String displayText = cardData.companyName.toUpperCase();
            int color = colors[0];
            Paint.Align align = Paint.Align.LEFT;
            int textSize = textInset + 2;
            Typeface typeface = boldTypeface;
            int maxLines = 2;
            // The returned value is used as the text's bottom y: it sets the export height and the
            // next item's position.
            companyBottom = addText(x, y, boxWidth, displayText, color, align, textSize, typeface, maxLines);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                Paint.Align measureAlign = Paint.Align.LEFT;
                int measureSize = textInset + 2;
                Typeface measureTypeface = boldTypeface;
                int maxWidth = textBoxWidth;
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[0], measureAlign, measureSize, measureTypeface, maxWidth);
                // Export
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                element.x = textBoxX;
                // textBoxY + (companyBottom - textBoxY) equals companyBottom, and height is bottom
                // minus top.
                element.y = textBoxY + (companyBottom - textBoxY);
                element.width = companyWidth;
                element.height = companyBottom - textBoxY;
                eMap.put("CompanyName_Page1", element);
            }
        }

        // The tagline's top follows from the company bottom through the same gap helper used while
        // measuring.
        taglineTop = TemplateHelpers.scaleThenOffset(spacing, 3, 4, companyBottom);

        textBoxY = taglineTop;

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int x = textBoxX;
            int y = textBoxY;
            int width = textBoxWidth;
            String displayText = cardData.tagLine.toUpperCase();
            int color = colors[1];
            Paint.Align align = Paint.Align.LEFT;
            int textSize = textInset - spacing * 2;
            Typeface typeface = regularTypeface;
            int maxLines = 2;
            textBottom = addText(x, y, width, displayText, color, align, textSize, typeface, maxLines);

            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[1], Paint.Align.LEFT, textInset - spacing * 2, regularTypeface, textBoxWidth);
                // Export
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = textBoxX;
                // Integer division makes spacing / 2 equal 1, so this y is one below textBottom.
                element.y = textBoxY + spacing / 2 + (textBottom - textBoxY);
                element.width = taglineWidth;
                element.height = textBottom - textBoxY;
                eMap.put("TagLine_Page1", element);
            }

        }

        // Divider line
        addLine(170, 170, 135, 187, colors[3], Paint.Style.STROKE, 2f);

        // A 306-wide column from x 17 is centred on x 170, the same x as the divider line drawn
        // just above from y 135 to 187.
        textBoxX = 17;
        textBoxWidth = 306;

        // Name - Page 1

        textBoxY = 22;

        // The name sits at y 22 on the dark area above the band's top edge at 72.8, drawn in
        // colors[2].
        int nameBottom = 22;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int x = textBoxX;
            int y = textBoxY;
            int boxWidth = textBoxWidth;
            String displayText = cardData.fullName.toUpperCase();
            int color = colors[2];
            Paint.Align align = Paint.Align.CENTER;
            int textSize = textInset + 2;
            Typeface typeface = boldTypeface;
            int maxLines = 1;
            nameBottom = addText(x, y, boxWidth, displayText, color, align, textSize, typeface, maxLines);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                Paint.Align measureAlign = Paint.Align.CENTER;
                int measureSize = textInset + 2;
                Typeface measureTypeface = boldTypeface;
                int maxWidth = textBoxWidth;
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[2], measureAlign, measureSize, measureTypeface, maxWidth);
                // Export
                CardElement element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = activePage;
                // The text is centred in its column, so the box is centred on 170 using the
                // measured width.
                element.x = 170 - (nameWidth / 2);
                element.y =  textBoxY+ (nameBottom - textBoxY);
                element.width = nameWidth;
                element.height = nameBottom - textBoxY;
                eMap.put("Name_Page1", element);
            }
        }

        // activePage as it stands after the name is saved here, and decides at the end of page 1
        // whether page 2 needs its own increment.
        int rowAfterName = activePage;
        if (startRow == rowAfterName) {
            rowAfterName = startRow;
        }

        // With no name label nameBottom stays 22, so the designation starts at 23.
        textBoxY = nameBottom + (spacing / 2);

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int x = textBoxX;
            int y = textBoxY;
            int boxWidth = textBoxWidth;
            String displayText = cardData.designation.toUpperCase();
            int color = colors[3];
            Paint.Align align = Paint.Align.CENTER;
            int textSize = textInset - 4;
            Typeface typeface = regularTypeface;
            int maxLines = 1;
            int designationBottom = addText(x, y, boxWidth, displayText, color, align, textSize, typeface, maxLines);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int measureColor = colors[0];
                Paint.Align measureAlign = Paint.Align.CENTER;
                int measureSize = textInset - 4;
                Typeface measureTypeface = regularTypeface;
                int maxWidth = textBoxWidth;
                int designationWidth = measureTextWidth(cardData.designation.toUpperCase(), measureColor, measureAlign, measureSize, measureTypeface, maxWidth);
                // Export
                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.page = activePage;
                element.x = textBoxX;
                element.x = 170 - (designationWidth / 2);
                element.y =  textBoxY +(designationBottom - textBoxY);
                element.width = designationWidth;
                element.height = designationBottom - textBoxY;
                eMap.put("Designation_Page1", element);
            }

            // Underline
            int underlineY = spacing * 3 + designationBottom;
            addLine(136, 204, underlineY, underlineY, colors[4], Paint.Style.STROKE, 2f);
        }


        // The contact column runs from x 204 to 323, ending at the x where drawPage's band turns.
        textBoxX = 204;
        textBoxWidth = 119;

        // Contact details - Page 1
        int phoneSize = 0, emailSize = 0,webSize=0;
        // columnMul times spacing, 24, is the vertical pitch between contact rows.
        int columnMul=8;
        if(cardData.contactNumber!=null && !cardData.contactNumber.equalsIgnoreCase(""))
            phoneSize = columnMul*spacing;
        if(cardData.email!=null && !cardData.email.equalsIgnoreCase(""))
            emailSize = columnMul*spacing;
        if(cardData.website!=null && !cardData.website.equalsIgnoreCase(""))
            webSize = columnMul*spacing;

        // Each present label reserves 8*spacing = 24. With all three, textBoxY starts at 115 and
        // rows land at 139, 163 and 187; with only one, the row lands at 163. Either way the rows
        // stay centred on 163.
        textBoxY = 151 - ((phoneSize + emailSize + webSize) / 2);

        if(cardData.contactNumber!=null && !cardData.contactNumber.equalsIgnoreCase("")){
            int step=8;
            //phone
            textBoxY=textBoxY+step* spacing;
            //label height
            int height = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[0], Paint.Align.LEFT, textInset - 4, boldTypeface, 2);
            //Icon
            int phoneIconLineNumber=5;
            // The icon centre sits 5*spacing = 15 left of the text start, at x 189, with
            // half-width 9. The label that follows starts height/2 above textBoxY so it is
            // vertically centred on the icon.
            drawIcon(textBoxX - phoneIconLineNumber * spacing, textBoxY, spacing * 3, R.drawable.new_phone, eMap, "Contact_icon", cardData.contactNumberLink, colors[5]);

            //Label
            int phoneBottom= addText(textBoxX, textBoxY - (height / 2), textBoxWidth, cardData.contactNumber, colors[0], Paint.Align.LEFT, textInset - 4, boldTypeface, 2);
            //Content
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, colors[0], Paint.Align.LEFT, textInset - 4, boldTypeface, textBoxWidth);
                // Export
                CardElement element = new CardElement();
                element.link = cardData.contactNumberLink;
                element.page = activePage;
                element.x = textBoxX;
                // Reduces to phoneBottom, the label's bottom.
                element.y = textBoxY - (height / 2) + (phoneBottom - (textBoxY - (height / 2)));
                element.width = phoneWidth;
                element.height = phoneBottom - (textBoxY - (height / 2));
                eMap.put("Contact_Page1", element);
            }

        }


        // With two labels present the start is 151 - 24 = 127, so the rows land at 151 and 175,
        // still centred on 163.
        if(cardData.email!=null && !cardData.email.equalsIgnoreCase("")){

            int height=0;
            //mail
            int gaptwo=8;
            textBoxY=textBoxY+gaptwo*spacing;
            //label
            height = measureTextHeight(textBoxWidth, cardData.email, colors[0], Paint.Align.LEFT, textInset - 4, boldTypeface, 2);
            //Icon
            drawIcon(textBoxX - 5 * spacing, textBoxY, spacing * 3, R.drawable.new_email, eMap, "Email_icon", cardData.emailLink, colors[6]);
            //Label
             int emailBottom=addText(textBoxX, textBoxY - (height / 2), textBoxWidth, cardData.email, colors[0], Paint.Align.LEFT, textInset - 4, boldTypeface, 2);
            //Content
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, colors[0], Paint.Align.LEFT, textInset - 4, boldTypeface, textBoxWidth);
                // Export
                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY - (height / 2) +(emailBottom - (textBoxY - (height / 2)));
                element.width = emailWidth;
                element.height = emailBottom - (textBoxY - (height / 2));
                eMap.put("Email_Page1", element);
            }
        }

        // columnMul holds the same 8 that the phone and email rows use as literals, so the website
        // row keeps the 24 pitch.
        if(cardData.website!=null && !cardData.website.equalsIgnoreCase("")){

            //site
            textBoxY=textBoxY+columnMul*spacing;
            //label
            int height = measureTextHeight(textBoxWidth, cardData.website, colors[0], Paint.Align.LEFT, textInset - 4, boldTypeface, 2);
            //Icon
            drawIcon(textBoxX - 5 * spacing, textBoxY, spacing * 3, R.drawable.new_website, eMap, "Website_icon", cardData.websiteLink, colors[7]);
            //Lable
            int websiteBottom= addText(textBoxX, textBoxY - (height / 2), textBoxWidth, cardData.website, colors[0], Paint.Align.LEFT, textInset - 4, boldTypeface, 2);
            //Content
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, colors[0], Paint.Align.LEFT, textInset - 4, boldTypeface, textBoxWidth);
                // Export
                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY - (height / 2) + (websiteBottom - (textBoxY - (height / 2)));
                element.width = websiteWidth;
                element.height = websiteBottom - (textBoxY - (height / 2));
                eMap.put("Website_Page1", element);
            }
        }



        // activePage is raised for page 2 only if nothing since the name has raised it already.
        // Every later export is stamped with the resulting page.
        if (rowAfterName == activePage) {
            activePage += 1;
        }
        // Logo - Page 2
        this.logoSize = 20;


        // The logo image is loaded and cropped again for page 2, and this copy is drawn at a
        // different position.
        bitmapBeforeTrim = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        bitmapResult = cropRect(bitmapBeforeTrim, 0);
        BitmapDrawable backLogoDrawable = new BitmapDrawable(context.getResources(), bitmapResult);
        // Bounds are x 99 to 139 and y 32 to 72, centred at y 52, which is the middle of the
        // 104-high dark rectangle drawPage paints on page 2.
        backLogoDrawable.setBounds(119 - logoSize, 52 - logoSize, 119 + logoSize, 52 + logoSize);
        addBitmap(backLogoDrawable);



        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = activePage;
            element.x = 119 - logoSize;
            element.y = 52 + logoSize;
            element.width = logoSize*2;
            element.height = logoSize*2;
            eMap.put("Logo_Page2", element);

        }

        // This column runs from x 153 to 323, right of the logo.
        textBoxX = 153;
        textBoxWidth = 170;

        // Company name - Page 2

        stackHeight = 0;
        int taglineHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
            stackHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[2], Paint.Align.LEFT, textInset + 2, boldTypeface, 2);

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            taglineHeight = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[3], Paint.Align.LEFT, textInset - spacing * 2, regularTypeface, 2);
            int companyHeightWithGap = TemplateHelpers.scaleThenOffset(spacing, 3, 4, stackHeight);
            stackHeight = companyHeightWithGap + taglineHeight;
        }

        // Like page 1, the stack is centred on the logo's centre, here y 52.
        textBoxY = 52 - stackHeight / 2;
        // textBottom starts at the stack top, so with no company name the tagline's top is derived
        // from the top.
        textBottom = textBoxY;

        if (cardData.companyName != null  && !cardData.companyName.equalsIgnoreCase("")) {
            int x = textBoxX;
            // These locals shadow the fields. Inside this block textBoxY is the same top, and
            // textInset is the field plus 2.
            int textBoxY = this.textBoxY;
            int textBoxWidth = this.textBoxWidth;
            String displayText = cardData.companyName.toUpperCase();
            int companyColor = colors[2];
            int textInset = this.textInset + 2;
            int maxLines = 2;
            textBottom = addText(x, textBoxY, textBoxWidth, displayText, companyColor, Paint.Align.LEFT, textInset, boldTypeface, maxLines);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int measureSize = this.textInset + 2;
                int maxWidth = this.textBoxWidth;
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[2], Paint.Align.LEFT, measureSize, boldTypeface, maxWidth);
                // Export
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY + (textBottom - textBoxY);
                element.width = companyWidth;
                element.height = textBottom - textBoxY;
                eMap.put("CompanyName_Page2", element);
            }
        }

        // This assigns the field textBoxY, which the tagline block below copies into its own
        // local.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBottom);

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int x = textBoxX;
            int textBoxY = this.textBoxY;
            int textBoxWidth = this.textBoxWidth;
            // Page 2 draws the tagline as typed, while page 1 upper-cases it.
            String displayText = cardData.tagLine;
            int taglineColor = colors[3];
            int textInset = this.textInset - spacing * 2;
            int maxLines = 2;
            textBottom = addText(x, textBoxY, textBoxWidth, displayText, taglineColor, Paint.Align.LEFT, textInset, regularTypeface, maxLines);

            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                // textInset here is the block's local, 12 - 6 = 6, the same size the tagline was
                // drawn with.
                int taglineWidth = measureTextWidth(cardData.tagLine, colors[3], Paint.Align.LEFT, textInset, regularTypeface, textBoxWidth);
                // Export
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = textBoxX;
                // Integer division makes spacing / 2 equal 1, so this y is one below textBottom.
                element.y = textBoxY + spacing / 2 + (textBottom - textBoxY);
                element.width = taglineWidth;
                element.height = textBottom - textBoxY;
                eMap.put("TagLine_Page2", element);
            }
        }

        // Address - Page 2
        textBoxX = 17;
        // The address uses the full 306-wide column centred on 170.
        textBoxWidth = 306;

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            // The height is measured at textInset - spacing, 9, the same size used for drawing.
            int height = measureTextHeight(textBoxWidth, cardData.address, colors[0], Paint.Align.RIGHT, textInset - spacing*1, boldTypeface, 2);
            // The address block is centred on y 118, inside the lower band that drawPage paints
            // from y 104 down to 135.2.
            textBoxY = 118 - height / 2;

            int x = textBoxX;
            int boxWidth=textBoxWidth;
            String displayText = cardData.address;
            int textColor = colors[3];
            Paint.Align align = Paint.Align.CENTER;
            int textSize = textInset - spacing*1;
            Typeface typeface = boldTypeface;
            int maxLines = 2;
            int addressBottom= addText(x, textBoxY, boxWidth, displayText, textColor, align, textSize, typeface, maxLines);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, colors[2], Paint.Align.CENTER, textInset - spacing, boldTypeface, textBoxWidth);
                // Export
                CardElement element = new CardElement();
                element.link = cardData.addressLink;
                element.page = activePage;
                // Centred text, so the box's x is 170 minus half the measured width.
                element.x = 170 - (textWidth / 2);
                element.y = textBoxY + (addressBottom - textBoxY);
                element.width = textWidth;
                element.height = addressBottom - textBoxY;
                eMap.put("Address_Page2", element);
            }
        }


        // Entries from both pages go out in one map. They are told apart by the _Page1 and _Page2
        // key suffixes and by each element's page field.
        export("Horizontal", eMap);
        return bitmap;
    }

    
}
