package app.card.template;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;
import app.render.CardRenderer;
import util.PathHelper;
import model.CardData;

// Draws the card templates; drawPage routes the selected template variant to its drawing routine.
public final class HorizontalCardLayout extends CardRenderer {
    /**
     * Indices up to 3 are read (case 23 uses colors[3], cases 22 and 24 use colors[2]), so a
     * shorter array throws ArrayIndexOutOfBoundsException for those variants.
     */
    public int[] colors;
    public CardData cardData;
    public Typeface typeface;
    /**
     * Because variant is final, each instance always routes to the same template.
     */
    public final int variant;

    /**
     * pageNumber 1 and 2 select the two sides. Cases 22 and 23 draw nothing for any other number
     * but still reset the paint.
     */
    @Override
    public final void drawPage(int pageNumber) {
        switch (variant) {
            case 1:
                drawScene(pageNumber);
                break;
            case 2:
                drawFrame(pageNumber);
                break;
            case 3:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colors[0]);
                // Unlike the other variants, this one fills a 340 wide by 208 tall area, while the
                // default fill covers 208 by 340.
                canvas.drawRect(0, 0, 340, 208, paint);

                drawOutline(255.0f, 5.6666665f);
                drawOutline(-56.666668f, 7.3666663f);

                if (pageNumber == 1) {
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                if (pageNumber == 2) {
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                paint.reset();
                paint.setAntiAlias(true);
                break;
            case 4:
                drawTemplateShape(pageNumber);
                break;
            case 5:
                drawBackdrop(pageNumber);
                break;
            case 6:
                drawVariant(pageNumber);
                break;
            case 7:
                drawBorderPattern(pageNumber);
                break;
            case 8:
                drawTriangleShadows(pageNumber);
                break;
            case 10:
                drawTileGrid(pageNumber);
                break;
            case 11:
                drawGeometricPattern(pageNumber);
                break;
            case 12:
                drawMapBackground(pageNumber);
                break;
            case 13:
                drawOrnateBackground(pageNumber);
                break;
            case 14:
                drawFrameBorders(pageNumber);
                break;
            case 15:
                drawSwirlBackground(pageNumber);
                break;
            case 16:
                drawSkylineBackground(pageNumber);
                break;
            case 17:
                drawMapBackground2(pageNumber);
                break;
            case 18:
                drawBuildingBackground(pageNumber);
                break;
            case 19:
                drawRings(pageNumber);
                break;
            case 20:
                drawDots(pageNumber);
                break;
            case 21:
                drawFrames(pageNumber);
                break;
            // The order of case labels has no effect on the result; case 9 works the same here as
            // it would in numeric order.
            case 9:
                drawPolygonStars(pageNumber);
                break;
            case 22:
                if (pageNumber == 1) {

                    canvas.drawColor(colors[0]);

                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1);

                    paint.setColor(Color.DKGRAY);
                    TemplateHelpers.setCornerRadius(100, paint);
                    // j runs from -6 to 18 in steps of 2, giving 13 polylines. Starting below zero
                    // matters because each line spans offsets j to j+8. For j = -6 the line runs
                    // from y = -6 spacings to y = 2 spacings, so the top edge is still covered.
                    for (int j = -6; j < 20; j = j + 2) {
                        path.reset();
                        // The x values are 208 minus the offsets used on page 2, so these lines
                        // mirror page 2's lines across the vertical centre.
                        path.moveTo(208.0f, spacing * (j + 1));
                        path.lineTo(208.0f - 41.6f, spacing * (j));
                        path.lineTo(208.0f - 83.2f, spacing * (j + 3));
                        path.lineTo(208.0f - 166.4f, spacing * (j + 8));
                        path.lineTo(208.0f - 187.2f, spacing * (j + 8));
                        path.lineTo(208.0f - 208.0f, spacing * (j + 7));
                        canvas.drawPath(path, paint);
                    }
                    paint.setColor(colors[1]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(93.6f, 136);
                    path.lineTo(114.4f, 136 - 27.2f);
                    path.lineTo(162.24f, 88.40f);
                    path.lineTo(187.2f, 85.00f);
                    path.lineTo(208.0f, 85.00f);
                    path.lineTo(208.0f, 170.00f);
                    path.lineTo(93.6f, 170.00f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(0, 102);
                    path.lineTo(41.6f, 98.6f);
                    path.lineTo(104.0f, 136);
                    path.lineTo(166.4f, 136);
                    path.lineTo(208.0f, 68);
                    path.lineTo(208.0f, 68);
                    // 68 + 272 is 340, the bottom edge of the 208 x 340 page, so the white fill
                    // reaches the bottom.
                    path.lineTo(208.0f, 68 + 272);
                    path.lineTo(208.0f, 68 + 272);
                    path.lineTo(0, 68 + 272);
                    path.lineTo(0, 68 + 272);
                    path.lineTo(0, 102);
                    path.lineTo(0, 102);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.FILL);
                    // The white circles are drawn first and are larger than the colors[2] circles
                    // drawn on the same centres, which leaves a white ring. Here 2.5 minus 2.0
                    // spacings gives a ring of 0.5 spacing; at 166.4, 91.8 it is 2.0 minus 1.7, or
                    // 0.3 spacing.
                    canvas.drawCircle(27.04f, 102, spacing * 5 / 2.0f, paint);
                    canvas.drawCircle(166.4f, 91.8f, spacing * 2, paint);

                    paint.setColor(colors[2]);
                    canvas.drawCircle(16.64f, 136, spacing * 13 / 10.0f, paint);
                    canvas.drawCircle(27.04f, 102, spacing * 2.0f, paint);
                    canvas.drawCircle(16.64f, 68, spacing, paint);
                    canvas.drawCircle(195.52f, 125.8f, spacing, paint);
                    canvas.drawCircle(166.4f, 91.8f, spacing * 17 / 10.0f, paint);
                    canvas.drawCircle(183.04f, 68, spacing, paint);
                    // colors[2] is still the current colour, so the bottom band matches the small
                    // circles.
                    TemplateHelpers.setCornerRadius(10, paint);
                    path.reset();
                    // The band covers y 316.2 to 340. Between x 31.2 and 176.8 its top drops to
                    // 333.2, which leaves a notch 17 units deep.
                    path.moveTo(0, 316.2f);
                    path.lineTo(31.2f, 316.2f);
                    path.lineTo(31.2f, 333.2f);
                    path.lineTo(176.8f, 333.2f);
                    path.lineTo(176.8f, 316.2f);
                    path.lineTo(208.0f, 316.2f);
                    path.lineTo(208.0f, 316.2f);
                    path.lineTo(208.0f, 272 + 68);
                    path.lineTo(208.0f, 272 + 68);
                    path.lineTo(0, 272 + 68);
                    path.lineTo(0, 272 + 68);
                    path.lineTo(0, 316.2f);
                    path.lineTo(0, 316.2f);
                    path.close();
                    canvas.drawPath(path, paint);


                }
                if (pageNumber == 2) {

                    canvas.drawColor(colors[0]);

                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1);

                    paint.setColor(Color.DKGRAY);
                    TemplateHelpers.setCornerRadius(100, paint);
                    for (int j = -6; j < 20; j = j + 2) {
                        path.reset();
                        // These lines use the unmirrored offsets, matching the lines on page 1
                        // reflected across x = 104.
                        path.moveTo(0, spacing * (j + 1));
                        path.lineTo(41.6f, spacing * (j));
                        path.lineTo(83.2f, spacing * (j + 3));
                        path.lineTo(166.4f, spacing * (j + 8));
                        path.lineTo(187.2f, spacing * (j + 8));
                        path.lineTo(208.0f, spacing * (j + 7));
                        canvas.drawPath(path, paint);
                    }

                    path.reset();
                    path.moveTo(0 , spacing);
                    path.lineTo(41.6f, 0);
                    path.lineTo(83.2f, spacing * (3));
                    path.lineTo(166.4f, spacing * (8));
                    path.lineTo(187.2f, spacing * (8));
                    path.lineTo(208.0f,  spacing * (7));
                    canvas.drawPath(path, paint);


                    paint.setColor(colors[1]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    // This colors[1] area is drawn before the white shape, which then covers its
                    // lower part.
                    path.moveTo(145.6f, 119);
                    path.lineTo(135.2f, 115.6f);
                    path.lineTo(93.6f, 91.8f);
                    path.lineTo(45.76f, 71.4f);
                    path.lineTo(20.8f, 71.4f);
                    path.lineTo(0, 71.4f);
                    path.lineTo(0, 71.4f);
                    path.lineTo(0, 153);
                    path.lineTo(114.4f, 153);
                    path.close();
                    canvas.drawPath(path, paint);


                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(208.0f, 68+17 );
                    path.lineTo(166.4f, 81.6f);
                    path.lineTo(104.0f, 119 );
                    path.lineTo(41.6f, 119 );
                    path.lineTo(0, 51);
                    path.lineTo(0, 51);
                    path.lineTo(0, 68+272 );
                    path.lineTo(0, 68+272 );
                    path.lineTo(208.0f, 68+272 );
                    path.lineTo(208.0f, 68+272 );
                    path.lineTo(208.0f, 85 );
                    path.lineTo(208.0f, 85 );
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(166.4f, 68+17, spacing * 5 / 2.0f, paint);
                    canvas.drawCircle(31.2f, 51+20.4f, spacing * 2, paint);

                    paint.setColor(colors[2]);
                    canvas.drawCircle(195.52f, 119, spacing * 13 / 10.0f, paint);
                    canvas.drawCircle(166.4f, 68+17 , spacing * 2.0f, paint);
                    canvas.drawCircle(183.04f, 51+0 , spacing, paint);
                    canvas.drawCircle(10.4f, 40.8f+51+17 , spacing, paint);
                    canvas.drawCircle(31.2f, 20.4f+51 , spacing * 17 / 10.0f, paint);
                    canvas.drawCircle(16.64f, 47.6f, spacing, paint);
                    TemplateHelpers.setCornerRadius(10, paint);
                    path.reset();
                    path.moveTo(0, 316.2f);
                    path.lineTo(31.2f, 316.2f);
                    path.lineTo(31.2f, 333.2f);
                    path.lineTo(176.8f, 333.2f);
                    path.lineTo(176.8f, 316.2f);
                    path.lineTo(208.0f, 316.2f);
                    path.lineTo(208.0f, 316.2f);
                    path.lineTo(208.0f, 272 + 68);
                    path.lineTo(208.0f, 272 + 68);
                    path.lineTo(0, 272 + 68);
                    path.lineTo(0, 272 + 68);
                    path.lineTo(0, 316.2f);
                    path.lineTo(0, 316.2f);
                    path.close();
                    canvas.drawPath(path, paint);

                }
                // Paint is a shared field, and reset() clears the style, colour, stroke width and
                // anything the helper placed on it. This keeps the next page or template from
                // inheriting this template's settings. The same holds for the resets that end
                // cases 3 and 23.
                paint.reset();
                paint.setAntiAlias(true);
                break;
            case 23:
                if (pageNumber == 1) {

                    canvas.drawColor(Color.WHITE);

                    // The white fill underneath shows through any transparent parts of the
                    // drawable. The bounds run from y -68 to 187, so the top 68 units of the image
                    // fall outside the page.
                    Drawable drawable = context.getDrawable(R.drawable.buildings);
                    drawable.setBounds(0, -68, 208, 187);
                    drawable.draw(canvas);

                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colors[3]);
                    // This rectangle covers exactly the visible part of the drawable (y 0 to 187).
                    // The image shows through only as far as the alpha of colors[3] allows.
                    canvas.drawRect(0, 0, 208, 187, paint);

                    paint.setStrokeWidth(1);
                    paint.setColor(colors[2]);
                    path.reset();
                    path.moveTo(58.24f, 0);
                    path.lineTo(149.76f, 0);
                    path.lineTo(149.76f, 78.2f);
                    path.lineTo(208, 136);
                    path.lineTo(208, 187);
                    path.lineTo(0, 187);
                    path.lineTo(0, 136);
                    path.lineTo(58.24f, 78.2f);
                    path.close();
                    canvas.drawPath(path, paint);

                    // This shape is drawn after the colors[2] shape and overlaps it. Its V runs
                    // from y 78.2 at both edges down to 173.4 at the centre and fills down to the
                    // bottom edge at 340.
                    paint.setColor(colors[0]);
                    path.reset();
                    path.moveTo(0, 78.2f);
                    path.lineTo(104, 173.4f);
                    path.lineTo(208, 78.2f);
                    path.lineTo(208, 340);
                    path.lineTo(0, 340);
                    path.lineTo(0, 78.2f);
                    path.close();
                    canvas.drawPath(path, paint);

                    // The style is still FILL from the earlier setting, so this closed outline is
                    // filled white from y 153 down to 340.
                    paint.setColor(Color.WHITE);
                    paint.setStrokeWidth(2);
                    TemplateHelpers.setCornerRadius(10, paint);
                    path.reset();
                    path.moveTo(0, 153);
                    path.lineTo(39.52f, 122.4f);
                    path.lineTo(39.52f, 122.4f);
                    path.lineTo(104, 187);
                    path.lineTo(168.48f, 122.4f);
                    path.lineTo(168.48f, 122.4f);
                    path.lineTo(208, 153);
                    path.lineTo(208, 153);
                    path.lineTo(208, 340);
                    path.lineTo(208, 340);
                    path.lineTo(0, 340);
                    path.lineTo(0, 340);
                    path.lineTo(0, 153);
                    path.lineTo(0, 153);
                    path.close();
                    canvas.drawPath(path, paint);


                    // This reset clears what the helper set on the paint before the plain bottom
                    // band is drawn.
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(colors[1]);
                    paint.setStyle(Paint.Style.FILL);
                    // Filling closes an open contour, so this band covers y 319.6 to 340 even
                    // without close().
                    path.reset();
                    path.moveTo(0 , 320-0.4f);
                    path.lineTo(208, 320-0.4f);
                    path.lineTo(208, 340);
                    path.lineTo(0, 340);
                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(colors[0]);
                    // The stroke width of 1.7 spacings applies to both outlines below.
                    paint.setStrokeWidth(spacing * 17 / 10.0f);

                    // The loop adds only angles 90 and 180, so with the start at angle 0 each
                    // closed outline has three vertices. Both outlines share the centre (104,
                    // 289), with radii of 18 and 23 spacings.
                    double radius = 18 * spacing;
                    double centerX = 104;
                    double centerY = 289;

                    float startX = (float) PathHelper.pointX(0.0, radius, centerX);
                    float startY = (float) PathHelper.pointY(0.0, radius, centerY);
                    path.reset();
                    path.moveTo(startX, startY);
                    for (int a = 90; a < 270; a += 90) {
                        double angle = a;
                        float x = (float) PathHelper.pointX(angle, radius, centerX);
                        float y = (float) PathHelper.pointY(angle, radius, centerY);
                        path.lineTo(x, y);
                    }
                    path.close();
                    canvas.drawPath(path, paint);


                    path.reset();
                    radius = 23 * spacing;
                    startX = (float) PathHelper.pointX(0.0, radius, centerX);
                    startY = (float) PathHelper.pointY(0.0, radius, centerY);
                    path.moveTo(startX, startY);
                    for (int a = 90; a < 270; a += 90) {
                        double angle = a;
                        float x = (float) PathHelper.pointX(angle, radius, centerX);
                        float y = (float) PathHelper.pointY(angle, radius, centerY);
                        path.lineTo(x, y);
                    }
                    path.close();
                    canvas.drawPath(path, paint);

                    // This band is drawn after both outlines and covers them from one spacing
                    // above their centre down to y 319.6, where the colors[1] band starts, so no
                    // gap is left between the two.
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.WHITE);
                    path.reset();
                    path.moveTo(0, 289.0f - spacing);
                    path.lineTo(208, 289.0f - spacing);
                    path.lineTo(208, 320 - 0.4f);
                    path.lineTo(0, 320 - 0.4f);
                    path.close();
                    canvas.drawPath(path, paint);

                }

                if (pageNumber == 2) {

                    canvas.drawColor(Color.WHITE);

                    Drawable drawable = context.getDrawable(R.drawable.buildings);
                    drawable.setBounds(0, -68, 208, 187);
                    drawable.draw(canvas);

                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colors[3]);
                    canvas.drawRect(0, 0, 208, 187, paint);

                    paint.setStrokeWidth(1);
                    paint.setColor(colors[2]);
                    path.reset();
                    path.moveTo(58.24f, 0);
                    path.lineTo(149.76f, 0);
                    path.lineTo(149.76f, 78.2f);
                    path.lineTo(208, 136);
                    path.lineTo(208, 187);
                    path.lineTo(0, 187);
                    path.lineTo(0, 136);
                    path.lineTo(58.24f, 78.2f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(colors[0]);
                    path.reset();
                    path.moveTo(0, 78.2f);
                    path.lineTo(104, 173.4f);
                    path.lineTo(208, 78.2f);
                    path.lineTo(208, 340);
                    path.lineTo(0, 340);
                    path.lineTo(0, 78.2f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.WHITE);
                    paint.setStrokeWidth(2);
                    TemplateHelpers.setCornerRadius(10, paint);
                    path.reset();
                    path.moveTo(0, 153);
                    path.lineTo(39.52f, 122.4f);
                    path.lineTo(39.52f, 122.4f);
                    path.lineTo(104, 187);
                    path.lineTo(168.48f, 122.4f);
                    path.lineTo(168.48f, 122.4f);
                    path.lineTo(208, 153);
                    path.lineTo(208, 153);
                    path.lineTo(208, 340);
                    path.lineTo(208, 340);
                    path.lineTo(0, 340);
                    path.lineTo(0, 340);
                    path.lineTo(0, 153);
                    path.lineTo(0, 153);
                    path.close();
                    canvas.drawPath(path, paint);


                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(colors[1]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(0 , 320-0.4f);
                    path.lineTo(208, 320-0.4f);
                    path.lineTo(208, 340);
                    path.lineTo(0, 340);
                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(colors[0]);
                    paint.setStrokeWidth(spacing * 17 / 10.0f);

                    // This page builds its shapes on a local Path instead of the shared path
                    // field, so the shared field keeps whatever it held before.
                    Path patr1 = new Path();
                    double radius = 18 * spacing;
                    double centerX = 104;
                    double centerY = 289;

                    patr1.moveTo((float) PathHelper.pointX(0.0, radius, centerX), (float) PathHelper.pointY(0.0, radius, centerY));
                    for (int a = 90; a < 270; a += 90) {
                        double angle = a;
                        patr1.lineTo((float) PathHelper.pointX(angle, radius, centerX), (float) PathHelper.pointY(angle, radius, centerY));
                    }
                    patr1.close();
                    canvas.drawPath(patr1, paint);

                    patr1.reset();
                    double secondRadius = 23 * spacing;
                    patr1.moveTo((float) PathHelper.pointX(0.0, secondRadius, centerX), (float) PathHelper.pointY(0.0, secondRadius, centerY));
                    for (int a = 90; a < 270; a += 90) {
                        double angle = a;
                        patr1.lineTo((float) PathHelper.pointX(angle, secondRadius, centerX), (float) PathHelper.pointY(angle, secondRadius, centerY));
                    }
                    patr1.close();
                    canvas.drawPath(patr1, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.WHITE);
                    patr1.reset();
                    patr1.moveTo(0, 289.0f - spacing);
                    patr1.lineTo(208, 289.0f - spacing);
                    PathHelper.closeWithLines(patr1, 208, 320 - 0.4f, 0, 320 - 0.4f);
                    canvas.drawPath(patr1, paint);

                }
                paint.reset();
                paint.setAntiAlias(true);

                break;
            case 24:
                // This variant ignores pageNumber, so both pages draw the same design.
                canvas.drawColor(colors[0]);

                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(0.25f);

                // Alpha 0x4D is 77 of 255, which is about 30% opaque black, so the lines only
                // darken colors[0] slightly.
                paint.setColor(Color.parseColor("#4D000000"));
                TemplateHelpers.setCornerRadius(100, paint);
                // j runs from -6 to 339, giving 346 polylines. How many of them land on the page
                // depends on spacing.
                for (int j = -6; j < 340; j++) {
                    path.reset();
                    path.moveTo(208.0f, spacing * (j + 1));
                    path.lineTo(208.0f - 41.6f, spacing * (j));
                    path.lineTo(208.0f - 83.2f, spacing * (j + 3));
                    path.lineTo(208.0f - 166.4f, spacing * (j + 8));
                    path.lineTo(208.0f - 187.2f, spacing * (j + 8));
                    path.lineTo(208.0f - 208.0f, spacing * (j + 7));
                    canvas.drawPath(path, paint);
                }


                // Both line sets are drawn in 208 x 340 page space. This set is rotated 100
                // degrees about the page centre (104, 170). Its x span of -41.6 to 312 is wider
                // than the page so that the rotated lines still reach the corners.
                canvas.save();
                canvas.rotate(100, 104, 170);
                for (int j = -6; j < 340; j++) {
                    path.reset();
                    path.moveTo(312.0f, spacing * (j + 1));
                    path.lineTo(249.6f, spacing * (j));
                    path.lineTo(187.2f, spacing * (j + 3));
                    path.lineTo(124.8f, spacing * (j + 8));
                    path.lineTo(41.6f, spacing * (j + 8));
                    path.lineTo(-41.6f, spacing * (j + 7));
                    canvas.drawPath(path, paint);
                }
                // restore() must come before the fills below, otherwise the bands and diamonds
                // would be drawn rotated.
                canvas.restore();

                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(colors[2]);
                paint.setStyle(Paint.Style.FILL);
                path.reset();
                path.moveTo(0, 299.2f);
                path.lineTo(0, 340);
                path.lineTo(208.0f, 340);
                path.lineTo(208.0f, 299.2f);
                path.lineTo(187.2f, 323);
                path.lineTo(20.8f, 323);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(0, 40.8f);
                path.lineTo(0, 0);
                path.lineTo(208.0f, 0);
                path.lineTo(208.0f, 40.8f);
                path.lineTo(208.0f - 52, 85);
                path.lineTo(52, 85);
                path.close();
                canvas.drawPath(path, paint);

                TemplateHelpers.setCornerRadius(15, paint);
                // x takes the values 72 and 134; the next value, 196, fails the 135.2 limit, so
                // exactly two diamonds are drawn. Each diamond is 104 wide and 104 tall, with its
                // top at y 40.8.
                for (float x = 72; x <= 135.2f; x += 62f) {
                    path.reset();
                    path.moveTo(x, 40.8f);
                    path.lineTo(x - 52, 40.8f + 52);
                    path.lineTo(x, 40.8f + 104);
                    path.lineTo(x + 52, 40.8f + 52);
                    path.lineTo(x, 40.8f);
                    canvas.drawPath(path, paint);
                }
                break;
            case 0:
                drawState(pageNumber);
                break;
            default:
                // The default case does not reset the paint, so the FILL style and colors[0]
                // remain on it afterwards.
                paint.setColor(colors[0]);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(0, 0, 208, 340, paint);
                break;
        }
    }

}
