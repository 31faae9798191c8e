package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.lwsipl.businesscardmaker.R;

import app.render.CardRenderer;
import util.RenderRequest;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class CardTemplate extends CardRenderer {

    /**
     * 0 selects the first design in every method; any other value takes the default branches.
     */
    public final int style;
    public CardData            cardData;
    public Typeface            fontRegular, fontBold;
    public RectF               bounds;
    public BlurMaskFilter      blurFilter;
    /**
     * Text sizes are offsets from this base: textBase + 8 = 20 for names, textBase - 3 = 9 for the
     * default design's contact lines.
     */
    public int                 textBase, lastY;
    /**
     * Style 0 sets six colors and reads up to index 5. The default sets seven and reads index 6
     * for name and website text. Shortening either array throws ArrayIndexOutOfBoundsException.
     */
    public int[]               palette;
    /**
     * Half the side of the image box, reassigned before each image. Bounds and element boxes
     * computed from it must come after the assignment that applies to them.
     */
    public int                 logoRadius;

    /**
     * Overwritten by every layout and draw pass.
     */
    public long startTime, drawTime;


    public CardTemplate(int style) {
        super();
        this.style = style;
    }

    /**
     * Creates the 340 x 208 bitmap and casts renderRequest.data to CardData, throwing
     * ClassCastException for any other type. The layout pass reads cardData, the fonts and the
     * palette, so it must stay the last step. Every coordinate in this class assumes the 340 x 208
     * size.
     */
    public final Bitmap createTemplate(Context context, Activity parentActivity,
                                       boolean preview, boolean fullResolution,
                                       RenderRequest renderRequest) {
        switch (style) {
            case 0: {

                Bitmap bitmap = init(context, preview, fullResolution, 340, 208);
                cardData = (CardData) renderRequest.data;

                fontRegular = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                // Bold is derived from the same regular asset rather than a separate file.
                fontBold = Typeface.create(fontRegular, Typeface.BOLD);

                bounds          = new RectF();
                // Only the default drawPage applies this filter, with radius 2; style 0's radius
                // of 100 is never drawn with.
                blurFilter      = new BlurMaskFilter(100f, BlurMaskFilter.Blur.NORMAL);

                spacing       = 3;
                left          = 12;
                margin        = 1;
                textBoxY        = 1;
                // Across the layouts textBoxX is the text's x and textBoxY its y. When textBoxX is
                // 13 or 187, the matching element.x is 13 or 187.
                textBoxX          = 12;
                textBoxWidth         = 0;
                textBase         = 12;

                palette = new int[]{Color.parseColor("#d6a6a9"), Color.parseColor("#d8c6c2"), Color.parseColor("#272b1e")
                                    , Color.parseColor("#ffffff"), Color.parseColor("#000000"), Color.parseColor("#502c2e")
                    };

                layoutVerticalFields(context);

                return bitmap;}
            default: {

                Bitmap bitmap = init(context, preview, fullResolution, 340, 208);
                cardData = (CardData) renderRequest.data;

                fontRegular = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                fontBold = Typeface.create(fontRegular, Typeface.BOLD);

                bounds = new RectF();
                blurFilter = new BlurMaskFilter(2f, BlurMaskFilter.Blur.NORMAL);

                spacing       = 3;
                left          = 12;
                margin        = 1;
                textBoxY        = 1;
                textBoxX          = 12;
                textBoxWidth         = 0;
                textBase         = 12;

                palette = new int[]{Color.parseColor("#a81118"), Color.parseColor("#24282c"), Color.parseColor("#ffffff")
                        , Color.parseColor("#3e4240"), Color.parseColor("#d5d5d7"), Color.parseColor("#000000"), Color.parseColor("#421407")

                };

                layoutVerticalFields(context);

                return bitmap;}
        }
    }

    @Override
    public final void drawPage(int page) {
        switch (style) {
            case 0: {

                startTime = System.currentTimeMillis();

                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);

                // Style 0 paints only pages 1 and 2; other page numbers get no background.
                if (page == 1) {
                    bounds.set(0, 0, 340, 208);
                    paint.setColor(palette[0]);
                    canvas.drawRect(bounds,paint);

                    // With spacing 3 the anchors are (6, 164) at scale 3 turned 5 degrees, and
                    // (24, 208) at scale 3.6 on the bottom edge.
                    drawRibbon(spacing * 2, 104 + (spacing * 20), spacing, 5);

                    drawRibbon(spacing * 8, 208, spacing * 1.2f, 0);
                }

                if (page == 2) {

                    // Page two is split at y 104, half of 208.
                    bounds.set(0, 0, 340, 104);
                    paint.setColor(palette[0]);
                    canvas.drawRect(bounds,paint);

                    paint.setColor(palette[1]);
                    bounds.set(0, 104, 340, 208);
                    canvas.drawRect(bounds,paint);


                    // The anchors are (3, 140) at scale 3.6, and (340, 95) and (340, 149) on the
                    // right edge, turned 180 and 200 degrees about those points.
                    drawRibbon(spacing, 104 + (spacing * 12), spacing * 1.2f, 0);

                    drawRibbon(340, 104 - (spacing * 3), spacing, 180);

                    drawRibbon(340, 104 + (spacing * 15), spacing * 0.7f, 200);

                }

                drawTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), drawTime, "", "Template________Background__detail");

                break;
            }
            default: {

                startTime = System.currentTimeMillis();
                // The reset removes the blur mask filter left by the previous page-one stroke. It
                // also clears anti-aliasing, which is why style and anti-aliasing are set again
                // right after. Without it the next page's fills would come out blurred.
                paint.reset();
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);

                paint.setColor(palette[0]);
                path.reset();
                canvas.drawRect(0, 0, 340, 208, paint);

                Resources overlay = context.getResources();
                Resources.Theme theme = context.getTheme();
                Drawable overlayDrawable = ResourcesCompat.getDrawable(overlay, R.drawable.world_map_horizontal, theme);

                // The overlay is stretched over the full card on every page, after the background
                // fill and before the page-one shapes, so those shapes cover it.
                overlayDrawable.setBounds(0, 0, 340, 208);
                overlayDrawable.draw(canvas);

                paint.setColor(palette[2]);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(spacing / 4f);

                if (page == 1) {

                    path.reset();
                    path.moveTo(136, 0);
                    path.lineTo(136, 52);

                    // The panel's inner edge is a curve from (136,52) to (136,156) with its
                    // control point at 136 * 1.3 = 176.8. The light band and the blurred edge
                    // below repeat this same curve, so all three must change together or the band
                    // and edge will no longer meet the panel.
                    path.quadTo(176.8f, 104, 136, 156);
                    path.lineTo(136, 208);
                    path.lineTo(340, 208);
                    path.lineTo(340, 0);

                    path.close();

                    canvas.drawPath(path, paint);

                    paint.setColor(palette[4]);
                    path.reset();
                    // This strip starts at x 156.4, the point the panel's inner curve reaches at y
                    // 104 (0.25 * 136 + 0.5 * 176.8 + 0.25 * 136 = 156.4), so its left edge just
                    // touches the curve's peak. It spans y 52 to 156, a quarter and three quarters
                    // of 208.
                    path.moveTo(156.4f, 52);
                    path.lineTo(340, 52);
                    path.lineTo(340, 156);
                    path.lineTo(156.4f, 156);
                    path.close();

                    canvas.drawPath(path,paint);

                    paint.setColor(palette[3]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    // The light band lies between an outer curve and the panel's inner curve,
                    // traced back from 156 to 52. The outer curve has control x 221 (340 * 0.65)
                    // and ends at 16.64 and 191.36 (208 * 0.08 and 0.92), and it peaks at x 178.5,
                    // over the left part of the dark strip.
                    path.moveTo(136, 16.64f);
                    path.quadTo(221, 104, 136, 191.36f);
                    path.lineTo(136, 156);
                    path.quadTo(176.8f, 104, 136, 52);
                    path.close();

                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(palette[5]);
                    paint.setStrokeWidth(2f);
                    // The mask filter stays on the shared paint after this stroke. Only the reset
                    // at the top of the default branch removes it, so anything drawn after this
                    // point in the same call is blurred too.
                    paint.setMaskFilter(blurFilter);

                    path.reset();
                    // The edge stroke runs from 18.72 to 189.28 (208 * 0.09 and 0.91), just inside
                    // the band's tips at 16.64 and 191.36.
                    path.moveTo(136, 18.72f);
                    path.lineTo(136, 52);
                    path.quadTo(176.8f, 104, 136, 156);
                    path.lineTo(136, 189.28f);

                    canvas.drawPath(path, paint);
                }

                drawTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), drawTime, "", "Template________Background__detail");

                break;

            }

        }
    }

    /**
     * Draws one fixed shape in a fixed color that ignores the palette. Every point is cx or cy
     * plus a multiple of s, spanning cy - 11s to cy + 18.4s vertically. With s = 3 that is 33
     * above the anchor and about 55 below it.
     */
    public final void drawRibbon(float cx, float cy, float s, int rotationDegree) {

        // The rotation is applied about (cx, cy) between save and restore, so it never reaches
        // later drawing. Restore does not undo paint changes: the fixed color, fill style and 2
        // stroke width stay on the shared paint afterwards.
        canvas.save();

        canvas.rotate(rotationDegree, cx, cy);

        paint.setColor(Color.parseColor("#3f4e3a"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f);

        path.reset();

        path.moveTo(cx, cy - (s * 10)); // start top center

        TemplateHelpers.lineToScaled(s, 2.2f, cx, path, cy - (s * 10));
        path.quadTo(cx, cy - (s * 6.5f), cx + (s * 0.7f), cy - (s * 2));
        path.quadTo(cx + (s * 1.3f), cy, cx + (s * 1.7f), cy - (s * 2));
        path.quadTo(cx + (s * 1.3f), cy - (s * 7.5f), cx + (s * 5), cy - (s * 11));

        path.quadTo(cx + (s * 3.8f), cy - (s * 8), cx + (s * 4), cy - (s * 7));
        path.quadTo(cx + (s * 5.4f), cy - (s * 9), cx + (s * 5.5f), cy - (s * 11));

        TemplateHelpers.lineToAbove(s, 10.6f, cy, path, cx + (s * 7.5f));

        path.quadTo(cx + (s * 6.9f), cy - (s * 10), cx + (s * 7), cy - (s * 9));

        TemplateHelpers.lineToAbove(s, 9.6f, cy, path, cx + (s * 7.7f));

        path.lineTo(cx + (s * 9.3f), cy - (s * 9.5f));
        path.lineTo(cx + (s * 7.9f), cy - (s * 6.8f));
        path.quadTo(cx + (s * 8.5f), cy - (s * 6), cx + (s * 9.3f), cy - (s * 8.9f));

        path.lineTo(cx + (s * 9.8f), cy - (s * 6.9f));
        path.quadTo(cx + (s * 11), cy - (s * 7), cx + (s * 12), cy - (s * 5));

        path.quadTo(cx + (s * 9.8f), cy - (s * 2), cx + (s * 7), cy - (s * 1.55f));
        path.quadTo(cx + (s * 9.8f), cy - (s * 2), cx + (s * 7), cy - (s * 1.55f));
        path.lineTo(cx + (s * 8.5f), cy - (s));
        path.quadTo(cx + (s * 10), cy - (s * 2.5f), cx + (s * 12.5f), cy - (s * 3.2f));
        path.quadTo(cx + (s * 12), cy - (s), cx + (s * 10.7f), cy + (s / 4f));

        path.quadTo(cx + (s * 7), cy + (s * 2), cx + (s * 6), cy + (s * 2.5f));
        path.quadTo(cx + (s * 4), cy + (s * 3), cx + (s * 6), cy + (s * 3));
        path.lineTo(cx + (s * 11), cy + (s));

        path.quadTo(cx + (s * 10.5f), cy + (s * 2.5f), cx + (s * 9), cy + (s * 4));
        path.quadTo(cx + (s * 6), cy + (s * 6.2f), cx + (s * 2.7f), cy + (s * 6));
        path.lineTo(cx + (s * 2.5f), cy + (s * 6.5f));

        path.quadTo(cx + (s * 6), cy + (s * 6.8f), cx + (s * 10), cy + (s * 5.2f));
        path.quadTo(cx + (s * 10), cy + (s * 7.5f), cx + (s * 9), cy + (s * 8.2f));
        path.quadTo(cx + (s * 5.2f), cy + (s * 9.5f), cx + (s * 1.7f), cy + (s * 9.5f));
        path.lineTo(cx + (s * 1.8f), cy + (s * 10));

        path.quadTo(cx + (s * 4), cy + (s * 11), cx + (s * 6), cy + (s * 9.3f));
        TemplateHelpers.lineToBelow(s, 9.2f, cy, path, cx + (s * 9));
        path.quadTo(cx + (s * 8), cy + (s * 11), cx + (s * 7), cy + (s * 12.1f));
        path.quadTo(cx + (s * 3.5f), cy + (s * 12.9f), cx, cy + (s * 12.3f));
        TemplateHelpers.lineToBelow(s, 13.3f, cy, path, cx);
        path.quadTo(cx + (s * 3), cy + (s * 13.8f), cx + (s * 6), cy + (s * 13.4f));
        path.quadTo(cx + (s * 6), cy + (s * 15.4f), cx, cy + (s * 18.4f));
        path.quadTo(cx - (s * 15), cy + (s * 9), cx - (s * 6), cy);

        path.lineTo(cx - (s * 4), cy);
        path.quadTo(cx - (s * 7), cy - (s * 6), cx - (s * 5), cy - (s * 10));
        path.lineTo(cx - (s * 3), cy - (s * 10));
        path.quadTo(cx - (s * 5), cy - (s * 6), cx - (s * 2), cy);
        path.lineTo(cx - (s / 2f), cy);
        path.quadTo(cx - (s * 2), cy - (s * 2.5f), cx, cy - (s * 10));

        path.close();

        canvas.drawPath(path, paint);

        canvas.restore();
    }


    /**
     * Style 0 hands the whole layout to layoutHorizontalFields. The default places the front side
     * (name, title, photo, contacts), then the back side (logo, company, website).
     */
    public final void layoutVerticalFields(Context context) {

        switch (style) {
            case 0: {

                layoutHorizontalFields(context);
                break;
            }
            default: {

                startTime = System.currentTimeMillis();

                int currentPage = activePage;
                LinkedHashMap<String, CardElement> walker = new LinkedHashMap<>();

                textBoxX    = 27;
                textBoxY = 16;
                textBoxWidth   = 102;
                lastY = textBoxY;

                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    // The value addText returns is used as the next line's top, so it is the
                    // bottom of the drawn text. element.y therefore equals lastY and height is the
                    // text height: top 16 and bottom 40 give y 40, height 24.
                    lastY = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, palette[6], Paint.Align.LEFT, textBase, fontBold, 2);

                    if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {

                        int width = measureTextWidth(cardData.fullName, palette[6], Paint.Align.LEFT, textBase, fontBold, textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = cardData.fullNameLink;
                        element.page = activePage;
                        element.x = 27;
                        element.y = textBoxY + (lastY - textBoxY);
                        element.width = width;
                        element.height = lastY - textBoxY;
                        walker.put("Name_Page1", element);
                    }
                }

                textBoxY = lastY;
                textBoxX    = 27;
                textBoxWidth   = 102;

                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    int titleBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[4], Paint.Align.LEFT, textBase -6, fontBold, 2);

                    if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {

                        int width = measureTextWidth(cardData.designation, palette[4], Paint.Align.LEFT, textBase -6, fontBold, textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = cardData.designationLink;
                        element.page = activePage;
                        element.x = 27;
                        element.y = textBoxY + (titleBottom - textBoxY);
                        element.width = width;
                        element.height = titleBottom - textBoxY;
                        walker.put("Designation_Page1", element);
                    }
                }

                textBoxX = 183;
                textBoxWidth = 81;
                int blockHeight = 0;

                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    blockHeight += measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.LEFT, textBase + 4, fontBold, 3);
                }

                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    blockHeight += measureTextHeight(textBoxWidth, cardData.tagLine, palette[4], Paint.Align.LEFT, textBase - 4, fontBold, 2);
                }

                textBoxY = 104 - blockHeight / 2;

                logoRadius = 34;
                Bitmap bitmap = cropHexagon(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                // The hexagon photo is centered at (68, 104), giving bounds 34..102 by 70..138.
                // Its element uses the left edge 34 and the bottom 138.
                drawable.setBounds(68- logoRadius, 104- logoRadius, 68 + logoRadius, 104 + logoRadius);
                addBitmap(drawable);

                if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = cardData.profilePhotoPathLink;
                    element.page = activePage;
                    element.x = 68- logoRadius;
                    element.y = 104 + logoRadius;
                    element.width = element.height = logoRadius * 2;
                    walker.put("Profile_page1", element);
                }

                textBoxX = 187;
                textBoxY = 74;
                textBoxWidth = 136;

                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    int heightPhone = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, textBase - 3, fontRegular, 2);
                    addIconEntry(163, textBoxY, spacing * 2, R.drawable.new_phone, "Contact_icon_page1", cardData.contactNumberLink, walker);

                    // Centers the text on the icon row: text 12 high on row 74 starts at 68.
                    int iconCY = textBoxY - heightPhone / 2;
                    int phoneBottom = addText(textBoxX, iconCY, textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, textBase - 3, fontRegular, 2);
                    if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {

                        int width = measureTextWidth(cardData.contactNumber, palette[4], Paint.Align.LEFT, textBase - 3, fontRegular, textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = cardData.contactNumberLink;
                        element.page = activePage;
                        element.x = 187;
                        element.y = iconCY + (phoneBottom - iconCY);
                        element.width = width;
                        element.height = phoneBottom - iconCY;
                        walker.put("Contact_Page1", element);
                    }
                }

                textBoxX = 187;
                textBoxY = 104;

                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    int heightEmail = measureTextHeight(textBoxWidth, cardData.email, palette[3], Paint.Align.LEFT, textBase - 3, fontRegular, 2);
                    addIconEntry(166, textBoxY, spacing * 2, R.drawable.new_email, "Email_Icon_page1", cardData.emailLink, walker);

                    int iconCY = textBoxY - heightEmail / 2;
                    int emailBottom = addText(textBoxX, iconCY, textBoxWidth, cardData.email, palette[3], Paint.Align.LEFT, textBase - 3, fontRegular, 2);
                    if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {

                        int width = measureTextWidth(cardData.email, palette[4], Paint.Align.LEFT, textBase - 3, fontRegular, textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = cardData.emailLink;
                        element.page = activePage;
                        element.x = 187;
                        element.y = iconCY + (emailBottom - iconCY);
                        element.width = width;
                        element.height = emailBottom - iconCY;
                        walker.put("Email_page1", element);
                    }
                }

                textBoxY = 133;
                textBoxX = 187;

                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {

                    int heightAddress = measureTextHeight(textBoxWidth, cardData.address, palette[3], Paint.Align.LEFT, textBase - 3, fontRegular, 2);
                    addIconEntry(163, textBoxY, spacing * 2, R.drawable.new_location, "Address_icon_page1", cardData.addressLink, walker);

                    int iconCY = textBoxY - heightAddress / 2;
                    int addressBottom = addText(textBoxX, iconCY, textBoxWidth, cardData.address, palette[3], Paint.Align.LEFT, textBase - 3, fontRegular, 2);
                    if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {

                        int width = measureTextWidth(cardData.address, palette[3], Paint.Align.LEFT, textBase - 3, fontRegular, textBoxWidth);

                        CardElement element = new CardElement();
                        element.link = cardData.addressLink;
                        element.page = activePage;
                        element.x = 187;
                        element.y = iconCY + (addressBottom - iconCY);
                        element.width = width;
                        element.height = addressBottom - iconCY;
                        walker.put("Address_page1", element);
                    }
                }

                // Elements added before this check carry the starting page and everything after it
                // the next one. If an icon entry already moved to a new page, the back side
                // continues on that page rather than skipping one more.
                if (currentPage == activePage)
                    ++activePage;

                logoRadius = 27;
                Bitmap logo = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
                // The back-side logo is centered at (299, 166) with half-size 27, giving 272..326
                // by 139..193.
                logoDrawable.setBounds(299- logoRadius, 166- logoRadius, 299 + logoRadius, 166 + logoRadius);
                addBitmap(logoDrawable);

                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = cardData.logoPhotoPathLink;
                    element.page = activePage;
                    element.x = 299- logoRadius;
                    element.y = 166 + logoRadius;
                    element.width = element.height = logoRadius * 2;
                    walker.put("Profile_BarCode_page2", element);
                }

                textBoxX = 68;
                textBoxY = 20;
                textBoxWidth = 204;

                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    // element.x = 170 - width / 2 centers the box on x 170. This is also 68 + 204
                    // / 2, the middle of the span passed to addText with CENTER alignment.
                    int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), palette[6], Paint.Align.CENTER, textBase - 2, fontBold, 1);

                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {

                        int width = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.CENTER, textBase - 2, fontBold, textBoxWidth);

                        CardElement element = new CardElement();
                        element.link = cardData.companyNameLink;
                        element.page = activePage;
                        element.x = 170 - (width / 2);
                        element.y = 20 + (companyBottom - textBoxY);
                        element.width = width;
                        element.height = companyBottom - textBoxY;
                        walker.put("CompanyName", element);
                    }
                }

                textBoxY = 187;
                textBoxX = 34;
                textBoxWidth = 170;

                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {

                    int heightWebKey = measureTextHeight(textBoxWidth, cardData.website, palette[6], Paint.Align.LEFT, textBase - 3, fontBold, 1);
                    // The website icon sits at x 23 on row 187; its text starts at x 34.
                    addIconEntry(23, textBoxY, spacing * 2, R.drawable.new_website, "WebsiteIcon_page2", cardData.websiteLink, walker);

                    int iconCY = textBoxY - heightWebKey / 2;
                    int webBottom = addText(textBoxX, iconCY, textBoxWidth, cardData.website, palette[6], Paint.Align.LEFT, textBase - 3, fontBold, 1);
                    if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {

                        int width = measureTextWidth(cardData.website, palette[6], Paint.Align.LEFT, textBase - 3, fontBold, textBoxWidth);

                        CardElement element = new CardElement();
                        element.link = cardData.websiteLink;
                        element.page = activePage;
                        element.x = 34;
                        element.y = iconCY + (webBottom - iconCY);
                        element.width = width;
                        element.height = webBottom - iconCY;
                        walker.put("Website_page2", element);
                    }
                }

                // LinkedHashMap keeps insertion order. Keys are unique within one pass; a repeated
                // key would replace the value but keep the first position.
                export("Horizontal", walker);

                drawTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), drawTime, "", "Template________Details");


            }
        }
    }

    /**
     * Style 0 layout. The front has name and title at x 13 and a contact block centered on y 104
     * at x 183. The back has the logo, company and tagline centered on x 170.
     */
    private void layoutHorizontalFields(Context context) {

        startTime = System.currentTimeMillis();

        int currentPage = activePage;
        LinkedHashMap<String, CardElement> walker = new LinkedHashMap<>();

        textBoxX     = 13;
        textBoxY  = 31;
        textBoxWidth    = 136;
        // Starting at 31, the name's top, an empty name leaves the title where the name would have
        // been.
        lastY   = 31;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            lastY = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.LEFT, textBase + 8, fontBold, 3);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {

                int width = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.LEFT, textBase + 8, fontBold, textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = activePage;
                element.x = 13;
                element.y = textBoxY + (lastY - textBoxY);
                element.width = width;
                element.height = lastY - textBoxY;
                walker.put("Name_Page1", element);
            }
        }

        textBoxY = lastY;
        textBoxX  = 13;
        textBoxWidth = 136;

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int titleBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[4], Paint.Align.LEFT, textBase - 2, fontRegular, 2);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {

                int width = measureTextWidth(cardData.designation, palette[4], Paint.Align.LEFT, textBase - 2, fontRegular, textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.page = activePage;
                element.x = 13;
                element.y = textBoxY + (titleBottom - textBoxY);
                element.width = width;
                element.height = titleBottom - textBoxY;
                walker.put("Designation_Page1", element);
            }
        }

        textBoxX = 183;
        textBoxWidth = 136;
        int blockHeight = 0;

        // Each contact item adds its height plus a gap of 9 (spacing * 3); address, drawn last,
        // gets no gap. Items 12, 12, 12 and 24 high give 3 * 21 + 24 = 87 and a start y of 104 -
        // 43 = 61, centering the block on 104. The summing order differs from the drawing order,
        // but the total is the same.
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            blockHeight += measureTextHeight(textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, textBase - 2, fontRegular, 2) + (spacing * 3);
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            blockHeight += measureTextHeight(textBoxWidth, cardData.website, palette[4], Paint.Align.LEFT, textBase - 2, fontRegular, 2) + (spacing * 3);
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            blockHeight += measureTextHeight(textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, textBase - 2, fontRegular, 2) + (spacing * 3);
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            blockHeight += measureTextHeight(textBoxWidth, cardData.address, palette[4], Paint.Align.LEFT, textBase - 2, fontRegular, 3);
        }

        textBoxY = 104 - blockHeight / 2;

        logoRadius =10;
        textBoxWidth = 136;
        textBoxX  = 183;

        // The divider at x 153 is drawn once if any contact field is present, reaching 6 (spacing
        // * 2) past the block at each end.
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            addLine(153, 153, textBoxY - (spacing * 2), textBoxY + blockHeight + (spacing * 2), Color.BLACK, Paint.Style.STROKE, 1f);
        } else if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            addLine(153, 153, textBoxY - (spacing * 2), textBoxY + blockHeight + (spacing * 2), Color.BLACK, Paint.Style.STROKE, 1f);
        } else if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            addLine(153, 153, textBoxY - (spacing * 2), textBoxY + blockHeight + (spacing * 2), Color.BLACK, Paint.Style.STROKE, 1f);
        } else if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            addLine(153, 153, textBoxY - (spacing * 2), textBoxY + blockHeight + (spacing * 2), Color.BLACK, Paint.Style.STROKE, 1f);
        }

        textBoxWidth = 136;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, textBase - 2, fontRegular, 2);

            // The icon's y is the text's middle less 6. Icons sit at x 176, text at x 183.
            addIconEntry(176, textBoxY + phoneHeight / 2 - (spacing * 2), 12, R.drawable.new_phone, "Contact_icon_page1", cardData.contactNumberLink, walker);

            int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {

                int width = measureTextWidth(cardData.contactNumber, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular,  textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.contactNumberLink;
                element.page = activePage;
                element.x = 183;
                element.y = textBoxY + (phoneBottom - textBoxY);
                element.width = width;
                element.height = phoneBottom - textBoxY;
                walker.put("Contact_Page1", element);
            }
            // The next row starts 9 below this bottom, the same gap counted in blockHeight.
            textBoxY = phoneBottom + spacing * 3;
        }

        textBoxX     = 183;
        textBoxWidth   = 136;

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            lastY = textBoxY;
            int height1 = measureTextHeight(textBoxWidth, cardData.email, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular, 2);
            addIconEntry(176, textBoxY + height1 / 2 - (spacing * 2), 12, R.drawable.new_email, "Email_Icon_page1", cardData.emailLink, walker);

            int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {

                int width = measureTextWidth(cardData.email, palette[4], Paint.Align.LEFT, textBase - 2, fontRegular, textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.page = activePage;
                element.x = 183;
                element.y = textBoxY + (emailBottom - textBoxY);
                element.width = width;
                element.height = emailBottom - textBoxY;
                walker.put("Email_page1", element);
            }
            textBoxY = emailBottom + spacing * 3;
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {

            int webHeight = measureTextHeight(textBoxWidth, cardData.website, palette[3], Paint.Align.LEFT, textBase - 2, fontRegular, 2);
            addIconEntry(176, textBoxY + webHeight / 2 - (spacing * 2), 12, R.drawable.new_website, "WebsiteIcon_page1", cardData.websiteLink, walker);

            int webBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {

                int width = measureTextWidth(cardData.website, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular, textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = activePage;
                element.x = 183;
                element.y = textBoxY + (webBottom - textBoxY);
                element.width = width;
                element.height = webBottom - textBoxY;
                walker.put("Website_page1", element);
            }
            textBoxY = (webBottom) + spacing * 3;
        }

        textBoxX = 183;

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {

            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular, 3);
            addIconEntry(176, textBoxY + addressHeight / 2 - (spacing * 2), 12, R.drawable.new_location, "Address_icon_page1", cardData.addressLink, walker);

            int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular, 3);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.address, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular, textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.addressLink;
                element.page = activePage;
                element.x = 183;
                element.y = textBoxY + (addressBottom - textBoxY);
                element.width = width;
                element.height = addressBottom - textBoxY;
                walker.put("Address_page1", element);
            }
        }

        if (currentPage == activePage)
            ++activePage;

        logoRadius = 34;
        Bitmap bitmap = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // The logo is centered at (170, 72) with half-size 34, giving 136..204 by 38..106. The
        // company text below starts at 34 + 72 + 6 = 112.
        drawable.setBounds(170 - logoRadius, 72 - logoRadius, 170 + logoRadius, 72 + logoRadius);
        addBitmap(drawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = activePage;
            element.x = 170 - logoRadius;
            element.y = 72 + logoRadius;
            element.width = element.height = logoRadius * 2;
            walker.put("Profile_logo_page2", element);
        }

        textBoxX     = 68;
        textBoxY  = logoRadius + 72 + spacing * 2;
        textBoxWidth    = 204;
        // When there is no company, the tagline starts at 112.
        int companyBottom = textBoxY;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[4], Paint.Align.CENTER, textBase + 8, fontBold, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {

                int width = measureTextWidth(cardData.companyName, palette[4], Paint.Align.CENTER, textBase + 8, fontBold, textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                element.x = 170 - (width / 2);
                element.y = (logoRadius + 72) + (spacing * 2) + (companyBottom - textBoxY);
                element.width = width;
                element.height = companyBottom - textBoxY;
                walker.put("CompanyName_page2", element);
            }
        }

        textBoxY = companyBottom;

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), palette[4], Paint.Align.CENTER, textBase - 2, fontRegular, 2);

            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {

                int width = measureTextWidth(cardData.tagLine.toUpperCase(Locale.ROOT), palette[4], Paint.Align.CENTER, textBase - 2, fontRegular, textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = 170 - (width / 2);
                element.y = textBoxY + (taglineBottom - textBoxY);
                element.width = width;
                element.height = taglineBottom - textBoxY;
                walker.put("TagLine_page2", element);
            }
        }

        export("Horizontal", walker);

        drawTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), drawTime, "", "Template________Details");

    }

    public final void addIconEntry(int cx, int cy, int size, int drawableId, String key, String text, LinkedHashMap<String, CardElement> walker) {

        switch (style) {

            case 0: {

                // cyy is the icon's bottom plus a quarter of its size: size 12 gives cy + 15. With
                // margin 1 an icon wraps to a new page, restarting at y margin, once cy reaches
                // 324.
                int cyy = cy + ((size) + (size / 4));

                if (cyy >= (340 - margin)) {
                    cy = margin;
                    activePage++;
                }

                // The percentages use integer math. Size 12 gives a circle radius of 7 (7.2
                // truncated) and an icon size of 6, both centered at (cx - 6, cy + 6).
                addCircle(cx - (size * 50 / 100), cy + size / 2, size * 60 / 100, palette[4], Paint.Style.FILL, 0);
                addDrawable(cx - (size * 50 / 100), cy + size / 2, size * 50 / 100, drawableId, palette[1], Paint.Style.STROKE);

                if (text != null && !text.equalsIgnoreCase("")) {

                    CardElement element = new CardElement();
                    element.link = text;
                    element.page = activePage;
                    // The element is a size-by-size box with its left at cx - size and its y, the
                    // bottom edge, at cy + size.
                    element.x = (cx - size);
                    element.y = cy + size;
                    element.width = size;
                    element.height = size;
                    walker.put(key, element);
                }

                break;
            }
            // The element box spans cx ± size. With y taken as its bottom edge, it also spans cy ±
            // size: size 6 gives a 12 x 12 box.
            default: {
                addDrawable(cx, cy, size, drawableId, palette[2], Paint.Style.STROKE);

                int height = size * 2;
                if (text != null && !text.equalsIgnoreCase("")) {

                    CardElement element = new CardElement();
                    element.link = text;
                    element.page = activePage;
                    element.x = cx - (height / 2);
                    element.y = cy + (height / 2);
                    element.width = height;
                    element.height = height;
                    walker.put(key, element);
                }
                break;
            }
        }
    }

}
