/*
 * Collects drawing operations, each tagged with a page number, in the ops list, then replays them
 * in export onto a single bitmap or onto the pages of a PdfDocument. init must run first: it
 * creates ops, the paints, the bitmap and the PdfDocument, and sets activePage to 1. The add
 * methods then queue circles, lines, rectangles, paths, drawables, bitmaps and text, and most of
 * them move content to a later page when it would cross the bottom margin. export draws each page
 * by calling the subclass's drawPage first and then every queued operation for that page, and it
 * closes the PdfDocument. The static helpers mask or outline bitmaps in a square and recycle their
 * source.
 */
package app.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lwsipl.businesscardmaker.R;

import app.card.template.TemplateHelpers;

import shadow.ShadowStyle;

import tint.DrawableTint;

import textlayout.LayoutCompat;

import prefs.AppPreferences;

import holder.RatingViewHolder;

import text.TextStyler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import drawing.BitmapOp;
import drawing.CircleOp;
import drawing.DrawOp;
import drawing.DrawableOp;
import drawing.LineOp;
import drawing.PathOp;
import drawing.RectOp;
import drawing.TextOp;

public abstract class CardRenderer {
    /**
     * The target of all drawing during export, replaced for each page: either a canvas on bitmap
     * or the canvas of the current PDF page.
     */
    public Canvas canvas;

    /**
     * The PDF page that is open between startPage and finishPage in export; it is only used when
     * useBitmap is false.
     */
    public PdfDocument.Page page;

    /**
     * Created fresh by init; export closes it on every path it completes, so a new init is needed
     * before a second export.
     */
    public PdfDocument pdfDocument;
    /**
     * Shared by all non-text operations in export, which reset it before each one.
     */
    public Paint paint;
    public Path path;

    /**
     * Shared by addText, the measure methods and export, and each of them overwrites its colour,
     * size, alignment and typeface. Measuring between queuing and export therefore changes
     * nothing, because export sets these again from each TextOp.
     */
    public TextPaint textPaint;

    /**
     * The builder that was used last. addText, measureTextHeight and export all replace it.
     */
    public StaticLayout.Builder layoutBuilder;

    /**
     * The layout that was built last. addText reads its height after its recursive calls, so the
     * value it returns depends on which call built this layout.
     */
    public StaticLayout layout;

    /**
     * Sized pageWidth by pageHeight in init and returned from it, so when useBitmap is set the
     * caller holds the same bitmap that export later draws the first page into.
     */
    public Bitmap bitmap;
    /**
     * Set in init. It gives the size of each PDF page, and pageHeight minus margin is the bottom
     * limit that fits tests against.
     */
    public int pageWidth;
    public int pageHeight;
    /**
     * Blank space at the top and bottom that the overflow logic respects. init does not set it, so
     * it stays 0 unless a subclass assigns it.
     */
    public int margin;

    public int spacing;
    /** The left x of the text box that the templates lay text out in. */
    public int textBoxX;

    public int left;
    public int offsetX;
    /**
     * Used to load drawable and bitmap resources and to reach the app's files directory in export.
     */
    public Context context;

    /**
     * Holds DrawOp objects in the order they were queued. The type codes used here are 1 circle, 2
     * line, 3 text, 4 rectangle, 5 drawable resource, 8 path and 9 bitmap drawable.
     */
    public ArrayList ops;

    /**
     * When true, export writes the PDF to a timestamped file instead of rendering preview bitmaps.
     */
    public boolean saveToFile;
    /**
     * When true, export draws only page 1 onto bitmap and never starts PDF pages.
     */
    public boolean useBitmap;
    /** The page, from 1, that the add methods queue onto; it moves on when a block does not fit. */
    public int activePage;
    /** The top y of the text box that the templates lay text out in. */
    public int textBoxY;

    /**
     * export calls this once for every page it renders, before any queued operation, so whatever
     * it draws ends up underneath the queued content.
     */
    public abstract void drawPage(int pageNumber);

    /**
     * Copies the source onto a new square bitmap whose side is the source width, then strokes a
     * circle inset by half the stroke width, so the stroke's outer edge meets the border. For
     * example, side 200 with stroke 10 gives radius 95 around centre 100, and the outer edge lands
     * at 100. The source is recycled, so callers must use only the returned bitmap.
     */
    public static Bitmap strokeCircle(Bitmap sourceBitmap, int strokeSize, int color) {
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getWidth(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(resultBitmap);
        tempCanvas.drawBitmap(sourceBitmap, 0, 0, null);
        Paint circlePaint = new Paint();
        circlePaint.setColor(color);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeSize);
        circlePaint.setAntiAlias(true);
        tempCanvas.drawCircle(tempCanvas.getWidth() / 2, tempCanvas.getWidth() / 2, (tempCanvas.getWidth() / 2) - strokeSize/2, circlePaint);
        sourceBitmap.recycle();
        return resultBitmap;
    }

    /**
     * Strokes, over a copy of the source, a six-vertex outline around the centre with r = (centre
     * - 3 * stroke) / 2 and h = r * sqrt(3). For side 200 and stroke 10, r = 35 and h ≈ 60.6, so
     * the top and bottom vertices sit at y 30 and 170 and the side vertices at x ≈ 39.4 and 160.6.
     * The last two vertices go to TemplateHelpers.finishShape. The source is recycled.
     */
    public static Bitmap strokeTriangle(Bitmap sourceBitmap, int strokeSize, int color) {
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getWidth(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(resultBitmap);
        tempCanvas.drawBitmap(sourceBitmap, 0, 0, null);
        Paint circlePaint = new Paint();
        circlePaint.setColor(color);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeSize);
        circlePaint.setAntiAlias(true);
        float centerX = sourceBitmap.getWidth() / 2f;
        float centerY = sourceBitmap.getWidth() / 2f;
        float radius = (centerX - strokeSize * 3) / 2;
        float triangleHeight = (float) (radius * Math.sqrt(3.0f));

        Path path = TemplateHelpers.newPath();
        path.moveTo(centerX, centerY + radius * 2);
        path.lineTo(centerX - triangleHeight, centerY + radius);
        path.lineTo(centerX - triangleHeight, centerY - radius);
        path.lineTo(centerX, centerY - radius * 2);
        TemplateHelpers.finishShape(path, centerX + triangleHeight, centerY - radius, centerX + triangleHeight, centerY + radius);
        tempCanvas.drawPath(path, circlePaint);
        tempCanvas.drawPath(path, circlePaint);
        sourceBitmap.recycle();
        return resultBitmap;
    }

    /**
     * Strokes a square inset by half the stroke, so the whole stroke lies inside the bitmap. Side
     * 200 with stroke 10 gives a rectangle from 5 to 195 on both axes. The source is recycled.
     */
    public static Bitmap strokeSquare(Bitmap sourceBitmap, int strokeSize, int color) {
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getWidth(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(resultBitmap);
        tempCanvas.drawBitmap(sourceBitmap, 0, 0, null);
        Paint circlePaint = new Paint();
        circlePaint.setColor(color);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeSize);
        circlePaint.setAntiAlias(true);
        tempCanvas.drawRect(0 + strokeSize/2,
                0 + strokeSize/2,
                (tempCanvas.getWidth()) - strokeSize/2,
                (tempCanvas.getWidth()) - strokeSize/2,
                circlePaint);
        sourceBitmap.recycle();
        return resultBitmap;
    }

    /**
     * The output side is the source's smaller dimension. An oval (a circle here, since the output
     * is square) inset by 3 * strokeWidth is drawn as an opaque mask, and SRC_IN then keeps source
     * pixels only where that mask is set. For a 300×200 source with stroke 5, the output is 200
     * square, the circle spans 15 to 185, and the source is drawn at x -50 so that its centre
     * lines up.
     */
    public static Bitmap cropOval(Bitmap srcBitmap, int strokeWidth) {
        int smallestDimen = Math.min(srcBitmap.getWidth(), srcBitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(smallestDimen,
                smallestDimen, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0 + strokeWidth * 3, 0 + strokeWidth * 3, smallestDimen - strokeWidth * 3, smallestDimen - strokeWidth * 3);
        final RectF rectF = new RectF(rect);

        canvas.drawOval(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The offsets are zero or negative and centre the source over the square, so the longer
        // axis is cropped equally on both sides. The source is recycled after this draw.
        canvas.drawBitmap(srcBitmap, (smallestDimen - srcBitmap.getWidth()) /2, (smallestDimen - srcBitmap.getHeight()) /2, paint);
        srcBitmap.recycle();
        return output;
    }

    /**
     * Masks the source with a hexagon that has a flat top and bottom: radius = side / 2 and h =
     * radius * sqrt(3) / 2. For side 200, the top and bottom edges lie at y ≈ 13.4 and 186.6 and
     * the left and right points at x 0 and 200. The CornerPathEffect is set on the paint before
     * the mask is drawn, so cornerRadius rounds its corners. The source is recycled.
     */
    public static Bitmap cropHexagon(Bitmap srcBitmap, int cornerRadius) {
        int smallestDimen = Math.min(srcBitmap.getWidth(), srcBitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(smallestDimen,
                smallestDimen, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0, 0, smallestDimen, smallestDimen);

        final int width = canvas.getWidth();
        final int height = canvas.getHeight();
        int strokeWidth = 0;

        float cx = width / 2f;
        float cy = height / 2f;
        final int squareEdge = canvas.getWidth() -  strokeWidth;
        final float radius = (squareEdge / 2f);
        final float triangleHeight = (float) (radius * Math.sqrt(3f) / 2f);

        paint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        path.reset();
        path.moveTo(cx, cy + radius);
        path.lineTo(cx - triangleHeight, cy + radius / 2);
        path.lineTo(cx - triangleHeight, cy - radius / 2);
        path.lineTo(cx, cy - radius);
        path.lineTo(cx + triangleHeight, cy - radius / 2);
        path.lineTo(cx + triangleHeight, cy + radius / 2);
        path.close();
        final CornerPathEffect pathEffect = new CornerPathEffect(cornerRadius);
        paint.setPathEffect(pathEffect);

        // The hexagon above is discarded; the mask is drawn with a flat top and bottom.
        path.reset();
        path.moveTo(cx - radius / 2, cy + triangleHeight);
        path.lineTo(cx + radius / 2, cy + triangleHeight);
        path.lineTo(cx + radius, cy);
        path.lineTo(cx + radius / 2, cy - triangleHeight);
        TemplateHelpers.finishShape(path, cx - radius / 2, cy - triangleHeight, cx - radius, cy);
        canvas.drawPath(path, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(srcBitmap, (smallestDimen - srcBitmap.getWidth()) /2, (smallestDimen - srcBitmap.getHeight()) /2, paint);
        srcBitmap.recycle();
        return output;
    }

    /**
     * Same steps as cropOval but with a square mask inset by 3 * strokeWidth; stroke 5 on a 200
     * side keeps pixels from 15 to 185.
     */
    public static Bitmap cropRect(Bitmap srcBitmap, int strokeWidth) {
        int smallestDimen = Math.min(srcBitmap.getWidth(), srcBitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(smallestDimen,
                smallestDimen, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0 + strokeWidth * 3, 0 + strokeWidth * 3, smallestDimen - strokeWidth * 3, smallestDimen - strokeWidth* 3);
        final RectF rectF = new RectF(rect);

        canvas.drawRect(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(srcBitmap, (smallestDimen - srcBitmap.getWidth()) /2, (smallestDimen - srcBitmap.getHeight()) /2, paint);
        srcBitmap.recycle();
        return output;
    }

    /**
     * Same as cropRect, but angle is used as both the x and the y corner radius of the rounded
     * mask.
     */
    public static Bitmap cropRoundRect(Bitmap srcBitmap, int strokeWidth, int angle) {
        int smallestDimen = Math.min(srcBitmap.getWidth(), srcBitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(smallestDimen,
                smallestDimen, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0 + strokeWidth * 3, 0 + strokeWidth * 3, smallestDimen - strokeWidth * 3, smallestDimen - strokeWidth* 3);
        final RectF rectF = new RectF(rect);
        canvas.drawRoundRect(rectF, angle, angle, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(srcBitmap, (smallestDimen - srcBitmap.getWidth()) /2, (smallestDimen - srcBitmap.getHeight()) /2, paint);
        srcBitmap.recycle();
        return output;
    }

    /**
     * Fills the same six-vertex shape that strokeTriangle outlines and uses it as an SRC_IN mask,
     * so only source pixels inside it remain. Unlike the other croppers, this one is an instance
     * method. The source is recycled.
     */
    public Bitmap cropTriangle(Bitmap srcBitmap, int strokeWidth) {
        int smallestDimen = Math.min(srcBitmap.getWidth(), srcBitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(smallestDimen,
                smallestDimen, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0 + strokeWidth * 3, 0 + strokeWidth * 3, smallestDimen - strokeWidth * 3, smallestDimen - strokeWidth* 3);
        float centerX = smallestDimen / 2f;
        float centerY = smallestDimen / 2f;
        float radius = (centerX - strokeWidth * 3) / 2;
        float triangleHeight = (float) (radius * Math.sqrt(3.0f));

        Path path = TemplateHelpers.newPath();
        path.moveTo(centerX, centerY + radius * 2);
        path.lineTo(centerX - triangleHeight, centerY + radius);
        path.lineTo(centerX - triangleHeight, centerY - radius);
        path.lineTo(centerX, centerY - radius * 2);
        TemplateHelpers.finishShape(path, centerX + triangleHeight, centerY - radius, centerX + triangleHeight, centerY + radius);
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(srcBitmap, (smallestDimen - srcBitmap.getWidth()) /2, (smallestDimen - srcBitmap.getHeight()) /2, paint);
        srcBitmap.recycle();
        return output;
    }

    /**
     * True when a block starting at y with this height ends at or above the bottom margin. With
     * pageHeight 1000 and margin 40, y 900 and height 60 reach 960 and fit, while height 61 does
     * not.
     */
    public final boolean fits(int y, int height) {
        return y + height <= this.pageHeight - this.margin;
    }

    public final void addCircle(int xPos, int yPos, int radius, int color, Paint.Style style, float strokeWidth) {
        int activePage;
        int x;
        x = xPos;
        activePage = this.activePage;
        int y = yPos;
        // Since y is the centre, only the lower half of the circle is tested against the bottom
        // margin. On overflow only the local counter advances: this circle goes to the next page
        // with its top on the margin, while this.activePage stays as is and later operations keep the
        // current page.
        if (!this.fits(y, radius)) {
            ++activePage;
            // With margin 40 and radius 30, the moved centre is at y 70, so the circle spans 40 to
            // 100 on the next page.
            y = radius + this.margin;
        }

        DrawOp op = new DrawOp();
        op.pageNumber = activePage;
        op.type = 1;
        CircleOp circleOp = new CircleOp();
        circleOp.centerX = x;
        circleOp.centerY = y;
        circleOp.radius = radius;
        circleOp.color = color;
        circleOp.style = style;
        circleOp.strokeWidth = strokeWidth;

        op.shape = circleOp;
        ops.add(op);
    }

    /**
     * Returns the end y of the line as actually queued, after any move, so a caller can stack the
     * next item beneath it.
     */
    public final int addLine(int x, int xx, int y, int yy, int color, Paint.Style style, float strokeWidth) {
        int y1 = y;
        int yy1 = yy;

        int height = yy1 - y1;
        // On overflow this.activePage advances for good, so every later operation lands on the new page
        // too. The line keeps its vertical extent and starts at the top margin. The returned end y
        // lets the caller continue below it.
        if (!this.fits(y1, height)) {
            this.activePage++;
            // Example: on a page 1000 high with margin 40, a line from y 950 to 990 does not fit.
            // It moves to 40–80 on the next page and 80 is returned.
            y1 = this.margin;
            yy1 = y1 + height;
        }

        DrawOp op = new DrawOp();
        op.pageNumber = this.activePage;
        op.type = 2;
        LineOp lineOp = new LineOp();
        lineOp.startX = x;
        lineOp.stopX = xx;
        lineOp.startY = y1;
        lineOp.stopY = yy1;
        lineOp.color = color;
        lineOp.style = style;
        lineOp.strokeWidth = strokeWidth;

        op.shape = lineOp;
        ops.add(op);
        return yy1;
    }

    /**
     * No fit check is made: the path is queued on activePage at its own coordinates. The Path
     * object is stored by reference, so changing it before export changes what gets drawn. A null
     * effect, shadow or gradient is simply not applied in export.
     */
    public final void addPath(Path path, int color, Paint.Style style, float strokeWidth, CornerPathEffect pathEffect, ShadowStyle shadowStyle, LinearGradient gradient) {
        DrawOp op = new DrawOp();
        op.pageNumber = activePage;
        op.type = 8;
        PathOp pathOp = new PathOp();
        pathOp.path = path;
        pathOp.color = color;
        pathOp.style = style;
        pathOp.strokeWidth = strokeWidth;
        pathOp.pathEffect = pathEffect;
        pathOp.shadow = shadowStyle;
        pathOp.gradient = gradient;
        op.shape = pathOp;
        ops.add(op);
    }

    /**
     * Queued on activePage without a fit check. In export the drawable is drawn with whatever
     * bounds it already has, so the caller must set them.
     */
    public final void addBitmap(Drawable bitmap) {
        DrawOp op = new DrawOp();
        op.pageNumber = activePage;
        op.type = 9;
        BitmapOp bitmapOp = new BitmapOp();
        bitmapOp.drawable = bitmap;
        op.shape = bitmapOp;
        ops.add(op);
    }

    /**
     * Follows the same overflow rule as addLine: it advances activePage for all later operations
     * and keeps the height, starting at the margin, but returns nothing.
     */
    public final void addRect(int x, int y, int xx, int yy, int color, Paint.Style style, float strokeWidth) {
        int y1 = y;
        int yy1 = yy;

        int height = yy1 - y1;
        if (!this.fits(y1, height)) {
            this.activePage++;
            y1 = this.margin;
            yy1 = y1 + height;
        }

        DrawOp op = new DrawOp();
        op.pageNumber = this.activePage;
        op.type = 4;
        RectOp rectOp = new RectOp();
        rectOp.left = x;
        rectOp.top = y1;
        rectOp.right = xx;
        rectOp.bottom = yy1;
        rectOp.color = color;
        rectOp.style = style;
        rectOp.strokeWidth = strokeWidth;
        op.shape = rectOp;
        ops.add(op);
    }

    /**
     * y is the centre, so only the lower half is tested. On overflow, activePage advances for all
     * later operations and the centre moves to margin + halfSize. In export the resource is
     * loaded, bounded to a square of side 2 * halfSize around the centre and tinted with color.
     */
    public final void addDrawable(int x, int y, int halfSize, int drawableId, int color, Paint.Style style) {
        if (!this.fits(y, halfSize)) {
            this.activePage++;
            y = this.margin + halfSize;
        }

        DrawOp op = new DrawOp();
        op.pageNumber = this.activePage;
        op.type = 5;
        DrawableOp drawableOp = new DrawableOp();
        drawableOp.centerX = x;
        drawableOp.centerY = y;
        drawableOp.halfSize = halfSize;
        drawableOp.drawableRes = drawableId;
        drawableOp.color = color;
        drawableOp.style = style;
        drawableOp.strokeWidth = 0f;
        op.shape = drawableOp;
        ops.add(op);
    }

    /**
     * Lays s out at wrap width xx, with at most maxLines lines and an ellipsis at the end, to
     * learn its height. If it fits below y, a type 3 op is queued at y on activePage. Otherwise,
     * multi-line text is split at the last word boundary whose head still fits: the head is queued
     * here and the tail at the top of the next page. Text that is a single line, or that has no
     * such boundary, moves whole to the next page. The result is a y that the caller can continue
     * from.
     */
    public final int addText(int x, int y, int xx, String s, int color, Paint.Align align, int textSize, Typeface typeface, int maxLines) {
        this.textPaint.setColor(color);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextAlign(align);
        this.textPaint.setTextSize(textSize);
        this.textPaint.setTypeface(typeface);
        if (Build.VERSION.SDK_INT >= 26) {
            this.layoutBuilder = StaticLayout.Builder.obtain(s, 0, s.length(), this.textPaint, xx).
                    setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0.0f, 1.0f)
                    .setIncludePad(false)
                    .setMaxLines(maxLines)
                    .setEllipsize(TextUtils.TruncateAt.END);
        } else {
            this.layoutBuilder = StaticLayout.Builder.obtain(s, 0, s.length(), this.textPaint, xx).
                    setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0.0f, 1.0f)
                    .setIncludePad(false)
                    .setMaxLines(maxLines)
                    .setEllipsize(TextUtils.TruncateAt.END);
        }

        this.layout = this.layoutBuilder.build();

        if (!this.fits(y, this.layout.getHeight())) {
            if (this.layout.getLineCount() > 1) {
                // Look for a word boundary at which the text can be split across pages.
                String head = s;
                String[] parts = {};
                int spaceIndex = head.lastIndexOf(" ");
                while (true) {
                    if (spaceIndex == -1) {
                        parts = null;
                        break;
                    }
                    String firstPart = head.substring(0, spaceIndex);
                    // The tail is cut from the original string, so every word after the chosen
                    // space goes to the next page, even after earlier passes shortened head.
                    String rest = s.substring(spaceIndex + 1);
                    if (Build.VERSION.SDK_INT >= 26) {
                        this.layoutBuilder = StaticLayout.Builder.obtain(firstPart, 0, firstPart.length(), this.textPaint, xx).
                                setAlignment(Layout.Alignment.ALIGN_NORMAL)
                                .setLineSpacing(0.0f, 1.0f)
                                .setIncludePad(false);
                        LayoutCompat.configure(this.layoutBuilder);
                    } else {
                        this.layoutBuilder = StaticLayout.Builder.obtain(firstPart, 0, firstPart.length(), this.textPaint, xx).
                                setAlignment(Layout.Alignment.ALIGN_NORMAL)
                                .setLineSpacing(0.0f, 1.0f)
                                .setIncludePad(false);
                    }

                    final int height;
                    // The head is measured without maxLines or an ellipsis, so this is the full
                    // height of every line the head wraps to.
                    if (y + (height = this.layoutBuilder.build().getHeight()) > this.pageHeight - this.margin) {
                        // A head that is too tall makes the search step back one more space. For s
                        // = "aa bb cc" where "aa bb" overflows, the next try is head "aa" with
                        // tail "bb cc".
                        spaceIndex = firstPart.lastIndexOf(" ");
                        head = firstPart;
                    } else {
                        parts = new String[]{firstPart, rest};
                        break;
                    }

                }
                // No word boundary gave a head that fits, so the whole string is queued again from
                // the top margin of the next page.
                if (parts == null) {
                    ++this.activePage;
                    y = this.margin;
                    this.addText(x, y, xx, s, color, align, textSize, typeface, maxLines);
                } else if (parts[0] != null) {
                    // Trimming removes spaces left at the end of the head before it is queued on
                    // the current page. activePage is then advanced, so the tail and every later
                    // operation go to the next page.
                    parts[0] = parts[0].trim();
                    this.addText(x, y, xx, parts[0], color, align, textSize, typeface, maxLines);
                    ++this.activePage;
                    y = this.margin;
                    this.addText(x, y, xx, parts[1], color, align, textSize, typeface, maxLines);
                }
            }
            else {
                ++this.activePage;
                y = this.margin;
                this.addText(x, y, xx, s, color, align, textSize, typeface, maxLines);
            }
        } else {
            DrawOp op = new DrawOp();
            op.pageNumber = this.activePage;
            op.type = 3;
            TextOp textOp = new TextOp();
            textOp.text = s;
            textOp.x = x;
            textOp.y = y;
            textOp.width = xx;
            textOp.justified = false;
            textOp.maxLines = maxLines;
            textOp.color = color;
            textOp.style = Paint.Style.FILL;
            textOp.align = align;
            textOp.textSize = textSize;
            textOp.strokeWidth = 1.0f;
            textOp.typeface = typeface;

            op.shape = textOp;
            ops.add(op);
        }
        // In the branches that recursed, y is the margin and layout holds whatever the last
        // recursive call built. After a split that is the tail's layout, so the result is the
        // margin plus the tail's height.
        return y + this.layout.getHeight();
    }

    /**
     * Returns the tight pixel bounds of s drawn as one line, not wrapped, capped at maxWidth. This
     * is the width of the glyphs' ink, not their advance.
     */
    public final int measureTextWidth(String s, int color, Paint.Align align, int textSize, Typeface typeface, int maxWidth) {
        this.textPaint.setColor(color);
        this.textPaint.setTextAlign(align);
        this.textPaint.setTextSize(textSize);
        this.textPaint.setTypeface(typeface);
        Rect r = new Rect();
        this.textPaint.getTextBounds(s, 0, s.length(), r);
        return StrictMath.min(r.width(), maxWidth);
    }

    /**
     * Builds the same layout that addText would, with ellipsis and maxLines, and returns its
     * height without queuing anything or changing activePage. It does replace layoutBuilder and
     * layout.
     */
    public final int measureTextHeight(int xx, String s, int color, Paint.Align align, int textSize, Typeface typeface, int maxLines) {
        this.textPaint.setColor(color);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextAlign(align);
        this.textPaint.setTextSize(textSize);
        this.textPaint.setTypeface(typeface);
        if (Build.VERSION.SDK_INT >= 26) {
            this.layoutBuilder = StaticLayout.Builder.obtain(s, 0, s.length(), this.textPaint, xx).
                    setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0.0f, 1.0f)
                    .setIncludePad(false)
                    .setMaxLines(maxLines)
                    .setEllipsize(TextUtils.TruncateAt.END);
        } else {
            this.layoutBuilder = StaticLayout.Builder.obtain(s, 0, s.length(), this.textPaint, xx).
                    setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0.0f, 1.0f)
                    .setIncludePad(false)
                    .setMaxLines(maxLines)
                    .setEllipsize(TextUtils.TruncateAt.END);
        }
        this.layout = this.layoutBuilder.build();
        return this.layout.getHeight();
    }

    /**
     * Call this before any add method. Every call discards earlier ops, starts a new PdfDocument
     * and resets activePage to 1. A canvas is created here only in bitmap mode; export makes its
     * own canvas in either mode.
     */
    public final Bitmap init(Context context, boolean saveBitmap, boolean saveToFile, int pageWidth, int pageHeight) {
        this.ops = new ArrayList();
        this.bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);

        if (saveBitmap) {
            this.canvas = new Canvas(this.bitmap);
        }
        this.activePage = 1;
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        new Rect();
        this.pdfDocument = new PdfDocument();
        this.context = context;
        this.useBitmap = saveBitmap;
        this.saveToFile = saveToFile;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        return this.bitmap;
    }

    /**
     * imagePath must not be null, since equalsIgnoreCase is called on it. An empty path, a missing
     * file or a file that does not decode all fall back to the defaultResId resource, which is
     * returned uncropped.
     */
    public final Bitmap loadImage(int defaultResId, String imagePath) {
        if (!imagePath.equalsIgnoreCase("")) {
            File file = new File(imagePath);
            FileInputStream fileInputStream;
            try {
                fileInputStream = new FileInputStream(file);

                Bitmap updatedBitmap = BitmapFactory.decodeStream(fileInputStream);
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
                if (updatedBitmap != null) {
                    // Center-crop to a square.
                    if (updatedBitmap.getWidth() >= updatedBitmap.getHeight()) {

                        // Wide or square images keep their full height and are cut horizontally
                        // around the centre. For 400×300, the crop starts at x 200 - 150 = 50 and
                        // is 300 square.
                        updatedBitmap = Bitmap.createBitmap(
                                updatedBitmap,
                                updatedBitmap.getWidth() / 2 - updatedBitmap.getHeight() / 2,
                                0,
                                updatedBitmap.getHeight(),
                                updatedBitmap.getHeight()
                        );

                    } else {

                        // Tall images keep their full width. For 300×400, the crop starts at y 200
                        // - 150 = 50 and is 300 square.
                        updatedBitmap = Bitmap.createBitmap(
                                updatedBitmap,
                                0,
                                updatedBitmap.getHeight() / 2 - updatedBitmap.getWidth() / 2,
                                updatedBitmap.getWidth(),
                                updatedBitmap.getWidth()
                        );
                    }
                    return updatedBitmap;
                } else {
                    return BitmapFactory.decodeResource(this.context.getResources(), defaultResId);
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return BitmapFactory.decodeResource(this.context.getResources(), defaultResId);
            }
        } else {
            return BitmapFactory.decodeResource(this.context.getResources(), defaultResId);
        }
    }

    // Draws every queued operation page by page, then either renders the PDF into preview bitmaps or saves it.
    public final void export(String cardTitle, LinkedHashMap finalHashMap) {
        // The highest page number among the queued ops. It stays 1 when ops is empty, so drawPage
        // still runs once.
        int lastPage = 1;
        for (Object next : ops) {
            DrawOp op = ((DrawOp) next);
            if (lastPage < op.pageNumber) {
                lastPage = op.pageNumber;
            }
        }
        int pageNumber = 1;
        while (pageNumber <= lastPage) {
            if (useBitmap) {
                // A bitmap holds only the first page.
                if (pageNumber > 1) {
                    pageNumber++;
                    continue;
                }
                this.canvas = new Canvas(this.bitmap);
                this.canvas.drawColor(0);
            }
            else {
                // Each PDF page is pageWidth by pageHeight and carries its own number. startPage
                // must be matched by the finishPage below before the next page starts.
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create();
                this.page = this.pdfDocument.startPage(pageInfo);
                this.page.getCanvas().drawColor(0);
                this.canvas = this.page.getCanvas();
            }

            this.drawPage(pageNumber);

            // Ops are replayed in the order they were queued, so later ones paint over earlier
            // ones on the same page. Each op is checked against every type code but matches at
            // most one.
            for (int i = 0; i < this.ops.size(); ++i) {
                DrawOp op = (DrawOp) this.ops.get(i);
                if (op.type == 1 && op.pageNumber == pageNumber) {
                    CircleOp circleOp = (CircleOp) op.shape;
                    // The reset stops a path effect, shadow layer or shader left from an earlier
                    // path op from carrying into this shape.
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setColor(circleOp.color);
                    this.paint.setStyle(circleOp.style);
                    this.paint.setStrokeWidth(circleOp.strokeWidth);
                    this.canvas.drawCircle((float) circleOp.centerX, (float) circleOp.centerY, (float) circleOp.radius, this.paint);
                }
                if (op.type == 2 && op.pageNumber == pageNumber) {
                    LineOp lineOp = (LineOp) op.shape;
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setColor(lineOp.color);
                    this.paint.setStyle(lineOp.style);
                    this.paint.setStrokeWidth(lineOp.strokeWidth);
                    this.canvas.drawLine((float) lineOp.startX, (float) lineOp.startY, (float) lineOp.stopX, (float) lineOp.stopY, this.paint);
                }
                if (op.type == 4 && op.pageNumber == pageNumber) {
                    RectOp rectOp = (RectOp) op.shape;
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setColor(rectOp.color);
                    this.paint.setStyle(rectOp.style);
                    this.paint.setStrokeWidth(rectOp.strokeWidth);
                    this.canvas.drawRect((float) rectOp.left, (float) rectOp.top, (float) rectOp.right, (float) rectOp.bottom, this.paint);
                }
                if (op.type == 8 && op.pageNumber == pageNumber) {
                    PathOp pathOp = (PathOp) op.shape;
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setColor(pathOp.color);
                    this.paint.setStyle(pathOp.style);
                    this.paint.setStrokeWidth(pathOp.strokeWidth);
                    if (pathOp.pathEffect != null) {
                        paint.setPathEffect(pathOp.pathEffect);
                    }
                    if (pathOp.shadow != null) {
                        paint.setShadowLayer(pathOp.shadow.radius, pathOp.shadow.dx, pathOp.shadow.dy, pathOp.shadow.color);
                    }
                    if (pathOp.gradient != null) {
                        paint.setShader(pathOp.gradient);
                    }
                    this.canvas.drawPath(pathOp.path, this.paint);
                }
                if (op.type == 5 && op.pageNumber == pageNumber) {
                    DrawableOp drawableOp = (DrawableOp) op.shape;
                    final Resources resources = this.context.getResources();
                    Drawable drawable = resources.getDrawable(drawableOp.drawableRes);
                    drawable.setBounds(drawableOp.centerX - drawableOp.halfSize, drawableOp.centerY - drawableOp.halfSize, drawableOp.centerX + drawableOp.halfSize, drawableOp.centerY + drawableOp.halfSize);
                    DrawableTint.tint(drawable, drawableOp.color);
                    drawable.draw(this.canvas);
                }
                if (op.type == 6 && op.pageNumber == pageNumber) {
                    TemplateHelpers.throwUnexpected(op.shape);
                    throw null;
                }
                if (op.type == 7 && op.pageNumber == pageNumber) {
                    TemplateHelpers.throwUnexpected(op.shape);
                    throw null;
                }
                if (op.type == 3 && op.pageNumber == pageNumber) {
                    TextOp textOp = (TextOp) op.shape;
                    this.textPaint.setColor(textOp.color);
                    this.textPaint.setStyle(textOp.style);
                    this.textPaint.setTextAlign(textOp.align);
                    this.textPaint.setTextSize(textOp.textSize);
                    this.textPaint.setTypeface(textOp.typeface);
                    if (Build.VERSION.SDK_INT >= 26) {
                        final String text = textOp.text;
                        // addText always sets justified to false, so ops it queues take the plain
                        // branch. Either way, the layout is rebuilt with the same width, maxLines
                        // and ellipsis that were used when the op was measured.
                        if (textOp.justified) {
                            this.layoutBuilder = LayoutCompat.justify(StaticLayout.Builder.obtain(text, 0, text.length(), this.textPaint, textOp.width).
                                    setAlignment(Layout.Alignment.ALIGN_NORMAL)
                                    .setLineSpacing(0.0f, 1.0f)
                                    .setIncludePad(false))
                                    .setMaxLines(textOp.maxLines)
                                    .setEllipsize(TextUtils.TruncateAt.END);
                        }
                        else {
                            this.layoutBuilder = StaticLayout.Builder.obtain(text, 0, text.length(), this.textPaint, textOp.width).
                                    setAlignment(Layout.Alignment.ALIGN_NORMAL)
                                    .setLineSpacing(0.0f, 1.0f)
                                    .setIncludePad(false)
                                    .setMaxLines(textOp.maxLines)
                                    .setEllipsize(TextUtils.TruncateAt.END);
                        }
                    }
                    else {
                        final String text = textOp.text;
                        this.layoutBuilder = StaticLayout.Builder.obtain(text, 0, text.length(), this.textPaint, textOp.width).
                                setAlignment(Layout.Alignment.ALIGN_NORMAL)
                                .setLineSpacing(0.0f, 1.0f)
                                .setIncludePad(false)
                                .setMaxLines(textOp.maxLines)
                                .setEllipsize(TextUtils.TruncateAt.END);
                    }
                    this.layout = this.layoutBuilder.build();
                    // Lines are placed according to the paint's alignment, measured from x 0, so
                    // the origin is moved to the left edge, centre or right edge of the box.
                    // Centred text with x 50 and width 200 translates to 150. save and restore
                    // keep this translation from affecting later ops.
                    this.canvas.save();
                    if (this.textPaint.getTextAlign().equals(Paint.Align.CENTER)) {
                        this.canvas.translate((float) (textOp.x + textOp.width / 2), (float) textOp.y);
                    } else if (this.textPaint.getTextAlign().equals(Paint.Align.LEFT)) {
                        this.canvas.translate((float) textOp.x, (float) textOp.y);
                    } else if (this.textPaint.getTextAlign().equals(Paint.Align.RIGHT)) {
                        this.canvas.translate((float) (textOp.x + textOp.width), (float) textOp.y);
                    }
                    this.layout.draw(this.canvas);
                    this.canvas.restore();
                }
                if (op.type == 9 && op.pageNumber == pageNumber) {
                    BitmapOp bitmapOp = (BitmapOp) op.shape;
                    bitmapOp.drawable.draw(this.canvas);
                }
            }

            if (!useBitmap) {
                // Finishing the page commits its drawing to the document, and it must happen
                // before the next startPage.
                this.pdfDocument.finishPage(this.page);
            }

            pageNumber++;
        }

        // Preview mode writes the document to test.pdf in the app's files directory, overwriting
        // any earlier one, closes the document and reads the file back with PdfRenderer. Each page
        // becomes a bitmap, and the list is published through the static
        // RatingViewHolder.pageBitmaps. A write error shows a toast, and a render error leaves the
        // list partial or empty.
        if (!this.useBitmap && !this.saveToFile) {
            final PdfDocument pdfDocument = this.pdfDocument;
            final Context context = this.context;
            OutputStream outputStream = null;
            try {
                outputStream = context.openFileOutput("test.pdf", Context.MODE_PRIVATE);
                pdfDocument.writeTo(outputStream);
            } catch (IOException ex) {
                Toast.makeText(context, "Something wrong: " + ex.toString(), Toast.LENGTH_LONG).show();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            pdfDocument.close();

            String path = context.getFilesDir() + "/test.pdf";
            final File file = new File(path);

            ArrayList<Bitmap> bitmaps = new ArrayList();
            try {
                PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                int pageCount = renderer.getPageCount();
                for (int i = 0; i < pageCount; i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    // The scale is densityDpi / 72 in integer arithmetic. At 480 dpi this gives 6,
                    // so a page 300 points wide becomes a 1800-pixel bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(context.getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth(), context.getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight(), Bitmap.Config.ARGB_8888);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    bitmaps.add(bitmap);
                    page.close();
                }
                renderer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            RatingViewHolder.pageBitmaps = bitmaps;
        }
        // Save mode names the file with the title, "_Card_" and a
        // day_month_year_hour_minute_second stamp using the 12-hour clock. It writes the file
        // under the mypdf folder in the app's files directory and records that path in
        // preferences. Any exception in this block is only logged.
        if (this.saveToFile) {
            final PdfDocument document = this.pdfDocument;
            final Context appContext = this.context;
            try {
                final long currentTimeMillis = System.currentTimeMillis();
                final String fileName = cardTitle + "_Card_" + new SimpleDateFormat("dd_MM_yy_hh_mm_ss",
                        Locale.getDefault()).format(new Date(currentTimeMillis)) + ".pdf";

                AppPreferences appPreferences = AppPreferences.getInstance();
                String pdfPath = appContext.getFilesDir() + "/mypdf/" + fileName;
                // The shared editor is created on demand, committed synchronously and then
                // cleared, so the next writer starts with a fresh editor.
                if (appPreferences.editor == null) {
                    appPreferences.editor = appPreferences.preferences.edit();
                }
                appPreferences.editor.putString(appPreferences.context.getString(R.string.pref_download_pdf_path), pdfPath);
                SharedPreferences.Editor editor = appPreferences.editor;
                if (editor != null) {
                    editor.commit();
                    appPreferences.editor = null;
                }

                File directory = new File(appContext.getFilesDir() + "/mypdf/");
                // mkdirs creates the folder on first use and does nothing if it already exists;
                // the try-with-resources then closes the stream even when writeTo fails.
                directory.mkdirs();
                final File pdfFile = new File(directory, fileName);
                try (FileOutputStream fileOutputStream = new FileOutputStream(pdfFile)) {
                    document.writeTo(fileOutputStream);
                }
                // Receives the saved file, its path and the map the caller passed into export.
                TextStyler.onPdfSaved(appContext, pdfFile, appContext.getFilesDir() + "/mypdf/" + fileName, finalHashMap);
            } catch (Exception ex) {
                Log.e("Exception", "File write failed: " + ex.toString());
            }
        }
        // The preview branch already closed the document, so only the bitmap and save modes close
        // it here.
        if (this.useBitmap || this.saveToFile) {
            this.pdfDocument.close();
        }
    }

    // Members that many templates use.

    /** The width of the text box that the templates lay text out in (addText's wrap width). */
    public int textBoxWidth;

    /** A left inset that some templates set. */
    public int leftMargin;

    /**
     * Crops to the largest centred circle, inset by strokeWidth on every side: a 200-pixel side
     * with stroke 10 keeps a circle of radius 90. The source is recycled, as in cropOval.
     */
    public static Bitmap cropCircle(Bitmap srcBitmap, int strokeWidth) {
        int smallestDimen = Math.min(srcBitmap.getWidth(), srcBitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(smallestDimen, smallestDimen, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawCircle(smallestDimen / 2f, smallestDimen / 2f, smallestDimen / 2f - strokeWidth, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Negative offsets centre the longer axis of the source over the square, just as in
        // cropOval.
        canvas.drawBitmap(srcBitmap, (smallestDimen - srcBitmap.getWidth()) / 2, (smallestDimen - srcBitmap.getHeight()) / 2, paint);
        srcBitmap.recycle();
        return output;
    }

}
