/*
 * Draws a two-page vertical business card on a 208 × 340 canvas and records where its linked
 * pieces land. renderCard calls init, fills the palette, typefaces, gradient, spacing and margin,
 * then runs buildLayout. buildLayout places logos, the profile photo, text blocks and icon rows
 * for both sides, moving the shared textBoxX, textBoxY, textBoxWidth and imageInset fields before
 * each piece. Every piece whose link string is non-empty gets a CardElement in one LinkedHashMap
 * keyed by name, which is handed to export at the end. drawPage paints the background and shapes
 * for page index 1 or 2, and addIconField can advance activePage when an icon passes the bottom
 * margin.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;

import util.RenderRequest;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

/**
 * Fills the CardRenderer hooks for this layout. Its fields are set by renderCard and read by
 * drawPage, addIconField and buildLayout, so drawPage depends on palette and gradientShader, which
 * only renderCard sets.
 */
public final class CardTemplate9 extends CardRenderer {
   /**
    * Set from request.data in renderCard. buildLayout reads every text, link and photo path from
    * it, and calls toUpperCase or equalsIgnoreCase on a string only after its null check.
    */
   public CardData cardData;
   /**
    * Eight colours indexed 0 to 7, filled in renderCard. drawPage and buildLayout index it
    * directly, up to index 7, so a shorter array would throw ArrayIndexOutOfBoundsException.
    */
   public int[] palette;
   public Typeface boldTypeface;
   public Typeface lightTypeface;
   /**
    * Half the side of the image being placed: buildLayout sets it to 10, 41, 10 and 16 before each
    * image. Both the drawable bounds and the link rectangle are centre ± imageInset, so the
    * rectangle is 2 × imageInset square.
    */
   public int imageInset;
   /**
    * Built in renderCard from palette[0] and palette[1]. drawPage sets it on the paint for each
    * page's full-canvas fill, so it must exist before the first page is drawn.
    */
   public LinearGradient gradientShader;
   /**
    * Base value for the seventh argument of addText, measureTextHeight and measureTextWidth. Each
    * call passes it minus a per-role offset: 5 for the company name, 7 for tagline and
    * designation, 3 for the full name, 4 for contact rows, and 1 and 5 for the centred company
    * name and tagline.
    */
   public int columnCenterX;

   /**
    * Paints one page by index. Every call first fills the whole 208 × 340 canvas with the
    * gradient; index 1 then adds the front's accent lines and bands, and index 2 the back's. Any
    * other index gets only the gradient. It uses the shared paint and path fields and resets path
    * before each shape, so earlier segments are not drawn again.
    */
   @Override
   public final void drawPage(int i) {
      this.paint.setShader(this.gradientShader);
      this.paint.setDither(true);
      this.paint.setStyle(Style.FILL);
      this.canvas.drawRect(0.0F, 0.0F, 208.0F, 340.0F, this.paint);
      // Clearing the paint drops the gradient shader and dither. Without this, the shader would
      // override every colour set on the paint below.
      this.paint.reset();
      if (i == 1) {
         this.paint.setStyle(Style.STROKE);
         this.paint.setStrokeWidth(1.0F);
         // Thin 1-pixel strokes in palette[6] for the line pattern at the top. These open paths
         // are stroked, not filled.
         this.paint.setColor(this.palette[6]);
         this.path.reset();
         // A V whose point is at (120.64, 10.2), joined by the next path to (124.8, 0) on the top
         // edge.
         this.path.moveTo(114.4F, 0.0F);
         this.path.lineTo(120.64F, 10.2F);
         this.path.lineTo(166.4F, 0.0F);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         this.path.moveTo(124.8F, 0.0F);
         this.path.lineTo(120.64F, 10.2F);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         // One continuous stroked polyline that fans out from a few hub points, (164.32, 54.4),
         // (166.4, 34.0) and (199.68, 27.2), to the top and right edges. The repeated returns to
         // (199.68, 27.2) draw separate spokes without lifting the pen.
         this.path.moveTo(156.0F, 0.0F);
         this.path.lineTo(164.32F, 54.4F);
         this.path.lineTo(193.44F, 0.0F);
         this.path.lineTo(166.4F, 34.0F);
         this.path.lineTo(199.68F, 27.2F);
         this.path.lineTo(164.32F, 54.4F);
         this.path.lineTo(208.0F, 78.2F);
         this.path.lineTo(201.76F, 68.0F);
         this.path.lineTo(166.4F, 34.0F);
         this.path.lineTo(166.4F, 34.0F);
         this.path.lineTo(199.68F, 27.2F);
         this.path.lineTo(208.0F, 20.4F);
         this.path.lineTo(199.68F, 27.2F);
         this.path.lineTo(208.0F, 34.0F);
         this.path.lineTo(199.68F, 27.2F);
         this.path.lineTo(208.0F, 51.0F);
         this.path.lineTo(199.68F, 27.2F);
         this.path.lineTo(197.6F, 0.0F);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         // Single stroked V on the right edge, with its point at (176.8, 112.2).
         this.path.moveTo(208.0F, 129.2F);
         this.path.lineTo(176.8F, 112.2F);
         this.path.lineTo(208.0F, 68.0F);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         // Zigzag of stroked segments along the left edge, from y 51 down to y 204, still in the
         // palette[6] 1-pixel stroke.
         this.path.moveTo(0.0F, 51.0F);
         this.path.lineTo(12.48F, 71.4F);
         this.path.lineTo(18.72F, 78.2F);
         this.path.lineTo(0.0F, 74.8F);
         this.path.lineTo(24.96F, 68.0F);
         this.path.lineTo(41.6F, 102.0F);
         this.path.lineTo(0.0F, 146.2F);
         this.path.lineTo(72.8F, 163.2F);
         this.path.lineTo(83.2F, 170.0F);
         this.path.lineTo(93.6F, 136.0F);
         this.path.lineTo(52.0F, 119.0F);
         this.path.lineTo(20.8F, 204.0F);
         this.path.lineTo(0.0F, 102.0F);
         this.canvas.drawPath(this.path, this.paint);
         CornerPathEffect cornerPathEffect1 = new CornerPathEffect(52.0F);
         this.paint.setStyle(Style.STROKE);
         this.paint.setPathEffect(cornerPathEffect1);
         CornerPathEffect cornerPathEffect2 = new CornerPathEffect(20.8F);
         this.paint.setPathEffect(cornerPathEffect2);
         // From here the shapes are filled. The corner effect in force is the 20.8 one set last,
         // which rounds the bends of each band.
         this.paint.setStyle(Style.FILL);
         this.paint.setStrokeWidth(this.spacing / 3.0F);
         // First band, in palette[2]. Its top edge runs at y 159.8 to x 83.2, steps down to y 187
         // by x 104 and continues to the right edge; the path then covers the rest of the canvas
         // to y 340.
         this.paint.setColor(this.palette[2]);
         this.path.reset();
         this.path.moveTo(0.0F, 159.8F);
         this.path.lineTo(83.2F, 159.8F);
         this.path.lineTo(83.2F, 159.8F);
         this.path.lineTo(104.0F, 187.0F);
         this.path.lineTo(208.0F, 187.0F);
         this.path.lineTo(208.0F, 187.0F);
         this.path.lineTo(208.0F, 340.0F);
         this.path.lineTo(0.0F, 340.0F);
         this.path.lineTo(0.0F, 159.8F);
         this.canvas.drawPath(this.path, this.paint);
         // Second band, in palette[3], drawn over the first. Its step (68.64 to 89.44) is 27.2
         // lower and 14.56 further left, so a strip of palette[2] stays visible above it.
         this.paint.setColor(this.palette[3]);
         this.path.reset();
         this.path.moveTo(0.0F, 187.0F);
         this.path.lineTo(68.64F, 187.0F);
         this.path.lineTo(68.64F, 187.0F);
         this.path.lineTo(89.44F, 214.2F);
         this.path.lineTo(208.0F, 214.2F);
         this.path.lineTo(208.0F, 214.2F);
         this.path.lineTo(208.0F, 340.0F);
         this.path.lineTo(208.0F, 340.0F);
         this.path.lineTo(0.0F, 340.0F);
         this.path.lineTo(0.0F, 340.0F);
         this.path.lineTo(0.0F, 159.8F);
         this.canvas.drawPath(this.path, this.paint);
         this.paint.setStrokeWidth(this.spacing / 3.0F);
         // Accents in palette[4]: a narrow trapezoid 12.48 wide against each side edge between y
         // 136 and 312.8, and a tab rising from the bottom edge to y 323. Android fills these open
         // paths as if they were closed back to their start point.
         this.paint.setColor(this.palette[4]);
         this.path.reset();
         this.path.moveTo(0.0F, 136.0F);
         this.path.lineTo(12.48F, 142.8F);
         this.path.lineTo(12.48F, 306.0F);
         this.path.lineTo(0.0F, 312.8F);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         this.path.moveTo(208.0F, 136.0F);
         // Mirror of the left bracket: each x is 208 minus the left one, so 12.48 becomes 195.52.
         this.path.lineTo(195.52F, 142.8F);
         this.path.lineTo(195.52F, 306.0F);
         this.path.lineTo(208.0F, 312.8F);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         this.path.moveTo(31.2F, 340.0F);
         this.path.lineTo(41.6F, 323.0F);
         this.path.lineTo(166.4F, 323.0F);
         this.path.lineTo(176.8F, 340.0F);
         this.canvas.drawPath(this.path, this.paint);
      }

      // Back page. The top lines mirror the front's about x = 104, so 114.4 on page 1 becomes 208
      // − 114.4 = 93.6 here. The two bands start near the top instead.
      if (i == 2) {
         this.paint.setShader(this.gradientShader);
         this.paint.setDither(true);
         this.paint.setStyle(Style.FILL);
         this.canvas.drawRect(0.0F, 0.0F, 208.0F, 340.0F, this.paint);
         this.paint.reset();
         this.paint.reset();
         this.paint.setStyle(Style.STROKE);
         this.paint.setStrokeWidth(1.0F);
         this.paint.setColor(this.palette[6]);
         this.path.reset();
         // The V point here is at 87.36, which is 208 − 120.64.
         this.path.moveTo(93.6F, 0.0F);
         this.path.lineTo(87.36F, 10.2F);
         this.path.lineTo(41.6F, 0.0F);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         this.path.moveTo(83.2F, 0.0F);
         this.path.lineTo(87.36F, 10.2F);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         this.path.moveTo(52.0F, 0.0F);
         this.path.lineTo(43.68F, 54.4F);
         this.path.lineTo(14.56F, 0.0F);
         this.path.lineTo(41.6F, 34.0F);
         this.path.lineTo(8.32F, 27.2F);
         this.path.lineTo(43.68F, 54.4F);
         this.path.lineTo(0.0F, 78.2F);
         this.path.lineTo(6.24F, 68.0F);
         this.path.lineTo(41.6F, 34.0F);
         this.path.lineTo(41.6F, 34.0F);
         this.path.lineTo(8.32F, 27.2F);
         this.path.lineTo(0.0F, 20.4F);
         this.path.lineTo(8.32F, 27.2F);
         this.path.lineTo(0.0F, 34.0F);
         this.path.lineTo(8.32F, 27.2F);
         this.path.lineTo(0.0F, 51.0F);
         this.path.lineTo(8.32F, 27.2F);
         this.path.lineTo(10.4F, 0.0F);
         this.canvas.drawPath(this.path, this.paint);
         CornerPathEffect cornerPathEffect1 = new CornerPathEffect(52.0F);
         this.paint.setStyle(Style.STROKE);
         this.paint.setPathEffect(cornerPathEffect1);
         CornerPathEffect cornerPathEffect2 = new CornerPathEffect(20.8F);
         this.paint.setPathEffect(cornerPathEffect2);
         // As on page 1, the 20.8 corner effect set last rounds the filled bands.
         this.paint.setStyle(Style.FILL);
         // Band in palette[2] from y 68 down to a lower edge. That edge steps from 316.2 on the
         // right to 299.2 on the left, between x 126.88 and 114.4. close() joins the last point
         // back to (0, 68).
         this.paint.setColor(this.palette[2]);
         this.path.reset();
         this.path.moveTo(0.0F, 68.0F);
         this.path.lineTo(83.2F, 68.0F);
         this.path.lineTo(83.2F, 68.0F);
         this.path.lineTo(93.6F, 68.0F);
         this.path.lineTo(208.0F, 68.0F);
         this.path.lineTo(208.0F, 68.0F);
         this.path.lineTo(208.0F, 316.2F);
         this.path.lineTo(208.0F, 316.2F);
         this.path.lineTo(135.2F, 316.2F);
         this.path.lineTo(135.2F, 316.2F);
         this.path.lineTo(126.88F, 316.2F);
         this.path.lineTo(126.88F, 316.2F);
         this.path.lineTo(114.4F, 299.2F);
         this.path.lineTo(0.0F, 299.2F);
         this.path.lineTo(0.0F, 299.2F);
         this.path.close();
         this.canvas.drawPath(this.path, this.paint);
         this.paint.setStrokeWidth(this.spacing / 3.0F);
         // Band in palette[3] drawn over palette[2]. It starts higher, at y 37.4 to 54.4, and ends
         // at 289 to 306, so palette[2] shows as a strip 10.2 high below its lower edge.
         this.paint.setColor(this.palette[3]);
         this.path.reset();
         this.path.moveTo(0.0F, 37.4F);
         this.path.lineTo(83.2F, 37.4F);
         this.path.lineTo(83.2F, 37.4F);
         this.path.lineTo(93.6F, 54.4F);
         this.path.lineTo(208.0F, 54.4F);
         this.path.lineTo(208.0F, 54.4F);
         this.path.lineTo(208.0F, 306.0F);
         this.path.lineTo(135.2F, 306.0F);
         this.path.lineTo(135.2F, 306.0F);
         this.path.lineTo(124.8F, 289.0F);
         this.path.lineTo(0.0F, 289.0F);
         this.canvas.drawPath(this.path, this.paint);
         this.paint.setStrokeWidth(this.spacing / 3.0F);
         this.paint.setColor(this.palette[4]);
         this.path.reset();
         // Same side brackets as on page 1, at the same y range.
         this.path.moveTo(0.0F, 136.0F);
         this.path.lineTo(12.48F, 142.8F);
         this.path.lineTo(12.48F, 306.0F);
         this.path.lineTo(0.0F, 312.8F);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         this.path.moveTo(208.0F, 136.0F);
         this.path.lineTo(195.52F, 142.8F);
         this.path.lineTo(195.52F, 306.0F);
         this.path.lineTo(208.0F, 312.8F);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         // Bottom tab as on page 1, but shallower, rising only to y 326.4 instead of 323.
         this.path.moveTo(31.2F, 340.0F);
         this.path.lineTo(41.6F, 326.4F);
         this.path.lineTo(166.4F, 326.4F);
         this.path.lineTo(176.8F, 340.0F);
         this.canvas.drawPath(this.path, this.paint);
      }

   }

   /**
    * Adds one contact icon centred at (left, top): a rounded palette[2] square with half-side 0.8
    * × size, the drawable at half size in palette[4] and, when value is non-empty, a size × size
    * link rectangle stored under name. If the icon's bottom plus a quarter-size gap reaches 340 −
    * margin, it first moves activePage on and places the icon at y = margin. That new top is local
    * to this call; the caller's textBoxY is not changed.
    */
   public final void addIconField(int left, int top, int size, int iconRes, String name, String value, LinkedHashMap elements) {
      int xOffset = size / 4;
      // Example with spacing 5: size is 5 × 25 / 10 = 12, so the gap is 3. An icon at top 310
      // gives bottom 325, which reaches 340 − 20 = 320 and starts a new page.
      int bottom = top + size + xOffset;
      int availableHeight = 340 - this.margin;
      // Move to the next page when the icon would run past the bottom margin
      if (bottom >= availableHeight) {
         this.activePage = this.activePage + 1;
         top = this.margin;
      }

      // The corner radius equals spacing, so with spacing 5 the 19.2-wide square from size 12 gets
      // 5-pixel rounded corners.
      CornerPathEffect cornerPathEffect = new CornerPathEffect(this.spacing);
      Path path = new Path();
      path.moveTo((float)left - (float)size * 8.0F / 10.0F, (float)top + (float)size * 8.0F / 10.0F);
      path.lineTo((float)left - (float)size * 8.0F / 10.0F, (float)top - (float)size * 8.0F / 10.0F);
      path.lineTo((float)left + (float)size * 8.0F / 10.0F, (float)top - (float)size * 8.0F / 10.0F);
      path.lineTo((float)left + (float)size * 8.0F / 10.0F, (float)top + (float)size * 8.0F / 10.0F);
      path.close();
      this.addPath(path, this.palette[2], Style.FILL, 0.0F, cornerPathEffect, null, null);
      this.addDrawable(left, top, size / 2, iconRes, this.palette[4], Style.STROKE);
      // The link rectangle's x is its left edge and its y is top + size / 2, the bottom edge,
      // following the same convention as the other elements here (y = centre + inset). It is
      // smaller than the drawn square, which spans 0.8 × size on either side.
      int iconLeft = left - size / 2;
      int iconTop = top + size / 2;
      // The square and drawable are added even when value is empty; only the link entry depends on
      // it.
      if (!(value == null || value.equalsIgnoreCase(""))) {
         CardElement iconElement = new CardElement();
         iconElement.link = value;
         iconElement.page = this.activePage;
         iconElement.x = iconLeft;
         iconElement.y = iconTop;
         iconElement.width = size;
         iconElement.height = size;
         // put replaces an earlier entry with the same name and keeps that entry's first position
         // in the map.
         elements.put(name, iconElement);
      }
   }

   /**
    * Lays out both sides in one pass, writing every position into the shared textBox fields before
    * each addText. Front: a small logo and header at the top left, the profile photo, the name and
    * designation block, then contact and email rows with icons. Back: a small logo and header at
    * the top right, website and address rows, then a centred logo with company name and tagline.
    * Each block's height is measured first with the same arguments as the later addText, so the
    * block can be centred before it is drawn.
    */
   public final void buildLayout(Context context) {
      // Holds activePage as last seen, so the step before page 2 can tell whether the email row
      // changed the page.
      int pageNumber = this.activePage;
      LinkedHashMap elements = new LinkedHashMap();
      this.imageInset = 10;
      Bitmap logoBitmap = cropOval(this.loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
      BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
      int leftPx = 20;
      int topPx = 23;
      int rightPx = leftPx + this.imageInset;
      int bottomPx = topPx + this.imageInset;
      // Logo centred at (20, 23) with half-side 10, giving bounds 10, 13 to 30, 33.
      int logoLeft = leftPx - this.imageInset;
      int logoTop = topPx - this.imageInset;
      logoDrawable.setBounds(logoLeft, logoTop, rightPx, bottomPx);
      this.addBitmap(logoDrawable);
      if (this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
         CardElement logoElement = new CardElement();
         logoElement.link = this.cardData.logoPhotoPathLink;
         logoElement.page = this.activePage;
         logoElement.x = leftPx - this.imageInset;
         // The link rectangle's y is the bottom edge, 23 + 10 = 33, and its x is the left edge,
         // 10.
         logoElement.y = topPx + this.imageInset;
         logoElement.width = this.imageInset * 2;
         logoElement.height = this.imageInset * 2;
         elements.put("Logo_Page1", logoElement);
      }

      // Page 1 header: company name and tagline, centred vertically around y = 23
      this.textBoxX = 31;
      this.textBoxWidth = 83;
      int headerHeight = 0;
      if(!(this.cardData.companyName == null || this.cardData.companyName.equalsIgnoreCase(""))) {
         headerHeight += measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(),palette[5],Align.LEFT,columnCenterX - 5,boldTypeface,2);
      }
      // The spacing / 3 gap is counted even when the tagline is empty. The centred block on page 2
      // adds it only when there is a tagline.
      headerHeight += (spacing / 3);
      if(!(cardData.tagLine == null || cardData.tagLine.equalsIgnoreCase(""))) {
         headerHeight += measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(),palette[5],Align.LEFT,columnCenterX - 7,lightTypeface,2);
      }
      // Example: name height 14, title 10, spacing 9 give 14 + 3 + 10 = 27, so textBoxY is 23 - 13 =
      // 10.
      textBoxY = 23 - headerHeight / 2;
      // Defaulting to textBoxY lets the tagline still start spacing / 3 below the header top when
      // the name is empty.
      int textBottom = textBoxY;
      if(!(cardData.companyName == null || cardData.companyName.equalsIgnoreCase(""))) {
         // The return value of addText is taken as the bottom of the drawn text; the tagline top
         // and the link height below are measured from it.
         textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[5],Align.LEFT, columnCenterX - 5,boldTypeface,2);
         if(!(cardData.companyNameLink == null || cardData.companyNameLink.equalsIgnoreCase(""))) {
            int textWidth = measureTextWidth(this.cardData.companyName.toUpperCase(), this.palette[5],Align.LEFT, this.columnCenterX - 5, this.boldTypeface, this.textBoxWidth);
            CardElement companyElement = new CardElement();
            companyElement.link = this.cardData.companyNameLink;
            companyElement.page = this.activePage;
            companyElement.x = this.textBoxX;
            // This equals textBottom: the element's y is stored as the bottom edge, matching the
            // logo's.
            companyElement.y = textBottom - this.textBoxY + this.textBoxY;
            companyElement.width = textWidth;
            companyElement.height = textBottom - this.textBoxY;
            elements.put("CompanyName_Page1", companyElement);
         }
      }

      if(!(cardData.tagLine == null || cardData.tagLine.equalsIgnoreCase(""))) {
         textBoxY = spacing / 3 + textBottom;
         int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[5],Align.LEFT, columnCenterX - 7,lightTypeface,2);
         if(!(cardData.tagLineLink == null || cardData.tagLineLink.equalsIgnoreCase(""))) {
            int textWidth = measureTextWidth(this.cardData.tagLine.toUpperCase(), this.palette[7],Align.LEFT, this.columnCenterX - 7, this.lightTypeface, this.textBoxWidth);
            CardElement taglineElement = new CardElement();
            taglineElement.link = this.cardData.tagLineLink;
            taglineElement.page = this.activePage;
            taglineElement.x = this.textBoxX;
            TemplateHelpers.setBottomAndWidth(taglineBottom, this.textBoxY, this.textBoxY, taglineElement, textWidth);
            taglineElement.height = taglineBottom - this.textBoxY;
            elements.put("Tagline_Page1", taglineElement);
         }
      }

      // Profile photo: half-side 41, centred at (104, 85), so the bounds are 63, 44 to 145, 126
      // and the link square is 82 wide.
      this.imageInset = 41;
      Bitmap profileBitmap = cropOval(this.loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath), 3);
      BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
      profileDrawable.setBounds(104 - this.imageInset, 85 - this.imageInset, this.imageInset + 104, this.imageInset + 85);
      this.addBitmap(profileDrawable);
      if (this.cardData.profilePhotoPathLink != null && !this.cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
         CardElement profileElement = new CardElement();
         profileElement.link = this.cardData.profilePhotoPathLink;
         profileElement.page = this.activePage;
         profileElement.x = 104 - this.imageInset;
         profileElement.y = this.imageInset + 85;
         profileElement.width = this.imageInset * 2;
         profileElement.height = this.imageInset * 2;
         elements.put("Profile_photo_page1", profileElement);
      }

      // Page 1 body: total height of name, designation and contact rows, used to centre them
      this.textBoxX = 110;
      this.textBoxWidth = 83;
      int textHeight = 0;
      if (!(cardData.fullName == null || cardData.fullName.equalsIgnoreCase(""))) {
         textHeight += measureTextHeight( textBoxWidth,cardData.fullName, palette[5], Align.LEFT, columnCenterX - 3, boldTypeface, 2);
      }

      if (!(cardData.designation == null || cardData.designation.equalsIgnoreCase(""))) {
         textHeight += (spacing / 3);
         textHeight += measureTextHeight(this.textBoxWidth,cardData.designation, palette[5], Align.LEFT, columnCenterX - 7, lightTypeface, 2);
      }


      // Two spacings of padding, plus five for each contact label below; with spacing 5, each
      // present label adds 25 to the total.
      textHeight += spacing * 2;
      if (!(cardData.contactNumber == null || cardData.contactNumber.equalsIgnoreCase(""))) {
         textHeight += spacing * 5;
      }

      if (!(cardData.email == null || cardData.email.equalsIgnoreCase(""))) {
         textHeight += spacing * 5;
      }

      if (!( cardData.website == null || cardData.website.equalsIgnoreCase(""))) {
         textHeight += spacing * 5;
      }

      if (!( cardData.address == null || cardData.address.equalsIgnoreCase(""))) {
         textHeight += spacing * 5;
      }

      int halfHeight = textHeight / 2;
      // Example: name 12, designation 10, spacing 9, all four contact labels present. The total is
      // 12 + 3 + 10 + 18 + 4 × 45 = 223, so halfHeight is 111 and textBoxY is 130.
      textBoxY = 241 - halfHeight;
      textBottom = textBoxY;
      if (!(cardData.fullName == null || cardData.fullName.equalsIgnoreCase(""))) {
         // The name top is the centred textBoxY. Its bottom becomes textBottom, so the designation
         // follows it.
         int nameBottom = addText(textBoxX,textBoxY,textBoxWidth,cardData.fullName, palette[5],Align.LEFT, columnCenterX - 3, boldTypeface,2);
         textBottom = nameBottom;
         if(!(cardData.fullNameLink == null || cardData.fullNameLink.equalsIgnoreCase(""))) {
            int textWidth = measureTextWidth(this.cardData.fullName, this.palette[5],Align.LEFT, this.columnCenterX - 3, this.boldTypeface, this.textBoxWidth);
            CardElement nameElement = new CardElement();
            nameElement.link = this.cardData.fullNameLink;
            nameElement.page = this.activePage;
            nameElement.x = this.textBoxX;
            TemplateHelpers.setBottomAndWidth(nameBottom, this.textBoxY, this.textBoxY, nameElement, textWidth);
            nameElement.height = nameBottom - this.textBoxY;
            elements.put("Name_Page1", nameElement);
         }
      }

      // pageNumber is synced after each section, so at the check before page 2 only a page change
      // in a later section can make the two differ.
      if (pageNumber != this.activePage) {
         pageNumber = this.activePage;
      }

      this.textBoxX = 110;
      if (!(cardData.designation == null || cardData.designation.equalsIgnoreCase(""))) {
         // The designation top is spacing / 3 below the name's bottom, or the body top when there
         // is no name.
         textBoxY = spacing / 3 + textBottom;
         int designationBottom = addText(textBoxX,textBoxY,textBoxWidth,cardData.designation, this.palette[5],Align.LEFT, columnCenterX - 7, lightTypeface,2);
         if(!(cardData.designationLink == null || cardData.designationLink.equalsIgnoreCase(""))) {
            int textWidth = measureTextWidth(this.cardData.designation, this.palette[5],Align.LEFT, this.columnCenterX - 7, this.lightTypeface, this.textBoxWidth);
            CardElement designationElement = new CardElement();
            designationElement.link = this.cardData.designationLink;
            designationElement.page = this.activePage;
            designationElement.x = this.textBoxX;
            TemplateHelpers.setBottomAndWidth(designationBottom, this.textBoxY, this.textBoxY, designationElement, textWidth);
            designationElement.height = designationBottom - this.textBoxY;
            elements.put("Designation_Page1", designationElement);
         }
      }

      if (pageNumber != this.activePage) {
         pageNumber = this.activePage;
      }

      this.textBoxX = 52;
      this.textBoxWidth = 131;
      // Contact rows use a wider column starting at x 52, and the icon column sits 3 × spacing to
      // its left, at x 37 with spacing 5. The rows start from 289 − halfHeight, which is 48 below
      // the body top of 241 − halfHeight.
      textBoxY = 289 - halfHeight;
      if (!(cardData.contactNumber == null || cardData.contactNumber.equalsIgnoreCase(""))) {
         // Each contact row advances textBoxY by 7 × spacing before drawing. The first row therefore
         // sits at 289 - halfHeight + 7 × spacing, not at 289 - halfHeight.
         textBoxY += spacing * 7;
         // textHeight now holds this label's height. halfHeight was already taken from the body
         // total, so reusing the variable does not move later rows.
         textHeight = measureTextHeight( textBoxWidth, cardData.contactNumber, palette[5],Align.LEFT, columnCenterX - 4, lightTypeface,2);
         // Icon size is spacing * 25 / 10 in integer maths, so spacing 9 gives 22. The icon centre
         // sits 3 × spacing left of the label textBoxY.
         addIconField(textBoxX - spacing * 3,textBoxY,spacing * 25 / 10, R.drawable.new_phone, "Contact_icon", cardData.contactNumberLink,elements);
         int halfLabelHeight = textHeight / 2;
         // The label top is textBoxY minus half the label's height, which centres the text on the
         // icon's y. A label 10 high with textBoxY 150 starts at 145.
         int contactBottom = addText(textBoxX,textBoxY - halfLabelHeight,textBoxWidth,cardData.contactNumber, palette[5],Align.LEFT, columnCenterX - 4, lightTypeface,2);
         if(!(cardData.contactNumberLink == null || cardData.contactNumberLink.equalsIgnoreCase(""))) {
            int textWidth = measureTextWidth(this.cardData.contactNumber, this.palette[5],Align.LEFT, this.columnCenterX - 4, this.lightTypeface, this.textBoxWidth);
            CardElement contactElement = new CardElement();
            contactElement.link = this.cardData.contactNumberLink;
            contactElement.page = this.activePage;
            contactElement.x = this.textBoxX;
            // This is the same label top that addText got, so the link rectangle lines up with the
            // drawn text.
            int labelTop = this.textBoxY - halfLabelHeight;
            TemplateHelpers.setBottomAndWidth(contactBottom, labelTop, labelTop, contactElement, textWidth);
            contactElement.height = contactBottom - (this.textBoxY - halfLabelHeight);
            elements.put("Contact_Page1", contactElement);
         }
      }

      if (pageNumber != this.activePage) {
         pageNumber = this.activePage;
      }

      if (!(cardData.email == null || cardData.email.equalsIgnoreCase(""))) {
         // Each row's y is 7 × spacing (35 with spacing 5) below the previous one. The step is
         // taken only when the row is present, so a missing contact number moves email up.
         textBoxY += spacing * 7;
         textHeight = measureTextHeight(textBoxWidth,cardData.email, palette[5],Align.LEFT, columnCenterX - 4,lightTypeface,2);
         addIconField(textBoxX - spacing * 3,textBoxY,spacing * 25 / 10,R.drawable.new_email, "Email_icon", cardData.emailLink,elements);
         int halfLabelHeight = textHeight / 2;
         int emailBottom = addText(textBoxX,textBoxY - halfLabelHeight,textBoxWidth,cardData.email, palette[5],Align.LEFT, columnCenterX - 4,lightTypeface,2);
         if(!(cardData.emailLink == null || cardData.emailLink.equalsIgnoreCase("")))  {
            int textWidth = measureTextWidth(this.cardData.email, this.palette[5],Align.LEFT, this.columnCenterX - 4, this.lightTypeface, this.textBoxWidth);
            CardElement emailElement = new CardElement();
            emailElement.link = this.cardData.emailLink;
            emailElement.page = this.activePage;
            emailElement.x = this.textBoxX;
            int labelTop = this.textBoxY - halfLabelHeight;
            TemplateHelpers.setBottomAndWidth(emailBottom, labelTop, labelTop, emailElement, textWidth);
            emailElement.height = emailBottom - (this.textBoxY - halfLabelHeight);
            elements.put("Email_Page1", emailElement);
         }
      }

      // Page 2 starts here unless the content already overflowed onto a new page
      if (pageNumber == this.activePage) {
         // Only a page change since the sync after the contact row counts here. Example:
         // activePage is 0 and the email icon spills, so activePage becomes 1 while pageNumber
         // stays 0; there is no increment, and the back starts on page 1. Otherwise 0 becomes 1.
         ++this.activePage;
      }

      this.imageInset = 10;
      Bitmap backLogoBitmap = cropOval(this.loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
      BitmapDrawable backLogoDrawable = new BitmapDrawable(context.getResources(), backLogoBitmap);
      // Back logo: half-side 10 centred at (114, 20), with bounds 104, 10 to 124, 30, ending where
      // the header column starts at x 124.
      backLogoDrawable.setBounds(114 - this.imageInset, 20 - this.imageInset, this.imageInset + 114, this.imageInset + 20);
      this.addBitmap(backLogoDrawable);
      if (this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
         CardElement backLogoElement = new CardElement();
         backLogoElement.link = this.cardData.logoPhotoPathLink;
         backLogoElement.page = this.activePage;
         backLogoElement.x = 114 - this.imageInset;
         backLogoElement.y = this.imageInset + 20;
         backLogoElement.width = this.imageInset * 2;
         backLogoElement.height = this.imageInset * 2;
         elements.put("Logo_Page2", backLogoElement);
      }

      this.textBoxX = 124;
      this.textBoxWidth = 72;
      headerHeight = 0;
      if(!(cardData.companyName == null || cardData.companyName.equalsIgnoreCase(""))) {
         headerHeight += measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[5],Align.LEFT,columnCenterX - 5,boldTypeface,2);
      }
      headerHeight += (spacing / 3);
      if(!(cardData.tagLine == null || cardData.tagLine.equalsIgnoreCase(""))) {
         headerHeight += measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[5],Align.LEFT,columnCenterX - 7,lightTypeface,2);
      }
      // The half height is kept for the website and address rows, which start at 102 −
      // halfHeaderHeight. A taller header therefore moves its own top and these rows up by the
      // same amount.
      int halfHeaderHeight = headerHeight / 2;
      textBoxY = 20 - halfHeaderHeight;
      textBottom = textBoxY;
      if(!(cardData.companyName == null || cardData.companyName.equalsIgnoreCase(""))) {
         textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[5],Align.LEFT, columnCenterX - 5,boldTypeface,2);
         if(!(cardData.companyNameLink == null || cardData.companyNameLink.equalsIgnoreCase(""))) {
            int textWidth = measureTextWidth(this.cardData.companyName.toUpperCase(), this.palette[5],Align.LEFT, this.columnCenterX - 5, this.boldTypeface, this.textBoxWidth);
            CardElement companyElement = new CardElement();
            companyElement.link = this.cardData.companyNameLink;
            companyElement.page = this.activePage;
            companyElement.x = this.textBoxX;
            TemplateHelpers.setBottomAndWidth(textBottom, this.textBoxY, this.textBoxY, companyElement, textWidth);
            companyElement.height = textBottom - this.textBoxY;
            elements.put("CompanyName_Page2", companyElement);
         }
      }

      if(!(cardData.tagLine == null || cardData.tagLine.equalsIgnoreCase(""))) {
         textBoxY = spacing / 3 + textBottom;
         int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[5],Align.LEFT, columnCenterX - 7,lightTypeface,2);
         if(!(cardData.tagLineLink == null || cardData.tagLineLink.equalsIgnoreCase(""))) {
            int textWidth = measureTextWidth(this.cardData.tagLine.toUpperCase(), this.palette[5],Align.LEFT, this.columnCenterX - 7, this.lightTypeface, this.textBoxWidth);
            CardElement taglineElement = new CardElement();
            taglineElement.link = this.cardData.tagLineLink;
            taglineElement.page = this.activePage;
            taglineElement.x = this.textBoxX;
            TemplateHelpers.setBottomAndWidth(taglineBottom, this.textBoxY, this.textBoxY, taglineElement, textWidth);
            taglineElement.height = taglineBottom - this.textBoxY;
            elements.put("Tagline_Page2", taglineElement);
         }
      }

      this.textBoxX = 52;
      this.textBoxWidth = 131;
      // Example: a header 27 high gives a half of 13, so the rows start at 89. With spacing 5, the
      // website row centres at 124 and the address row at 159.
      textBoxY = 102 - halfHeaderHeight;
      if (!(cardData.website == null || cardData.website.equalsIgnoreCase(""))) {
         textBoxY += spacing * 7;
         textHeight = measureTextHeight(textBoxWidth, cardData.website, palette[5],Align.LEFT, columnCenterX - 4,lightTypeface,2);
         addIconField(textBoxX - spacing * 3,textBoxY,spacing * 25 / 10,R.drawable.new_website,"Website_icon", cardData.websiteLink,elements);
         int halfLabelHeight = textHeight / 2;
         int websiteBottom = addText(textBoxX,textBoxY - halfLabelHeight,textBoxWidth,cardData.website, palette[5],Align.LEFT,columnCenterX - 4, lightTypeface,2);
         if(!(cardData.websiteLink == null || cardData.websiteLink.equalsIgnoreCase("")))  {
            int textWidth = measureTextWidth(this.cardData.website, this.palette[5],Align.LEFT, this.columnCenterX - 4, this.lightTypeface, this.textBoxWidth);
            CardElement websiteElement = new CardElement();
            websiteElement.link = this.cardData.websiteLink;
            websiteElement.page = this.activePage;
            websiteElement.x = this.textBoxX;
            int labelTop = this.textBoxY - halfLabelHeight;
            TemplateHelpers.setBottomAndWidth(websiteBottom, labelTop, labelTop, websiteElement, textWidth);
            websiteElement.height = websiteBottom - (this.textBoxY - halfLabelHeight);
            elements.put("Website_Page2", websiteElement);
         }
      }

      if (!(cardData.address == null || cardData.address.equalsIgnoreCase(""))) {
         textBoxY += spacing * 7;
         textHeight = measureTextHeight(this.textBoxWidth, cardData.address, this.palette[5], Align.LEFT, this.columnCenterX - 4, this.lightTypeface, 2);
         addIconField(this.textBoxX - spacing * 3, textBoxY, spacing * 25 / 10, R.drawable.new_location, "Address_icon", cardData.addressLink, elements);
         int halfLabelHeight = textHeight / 2;
         int addressBottom = addText(this.textBoxX, textBoxY - halfLabelHeight, this.textBoxWidth, cardData.address, this.palette[5], Align.LEFT, this.columnCenterX - 4, this.lightTypeface, 2);
         if (!(cardData.addressLink == null || cardData.addressLink.equalsIgnoreCase(""))) {
            int textWidth = measureTextWidth(this.cardData.address, this.palette[5], Align.LEFT, this.columnCenterX - 4, this.lightTypeface, this.textBoxWidth);
            CardElement addressElement = new CardElement();
            addressElement.link = this.cardData.addressLink;
            addressElement.page = this.activePage;
            addressElement.x = this.textBoxX;
            int labelTop = this.textBoxY - halfLabelHeight;
            TemplateHelpers.setBottomAndWidth(addressBottom, labelTop, labelTop, addressElement, textWidth);
            addressElement.height = addressBottom - (this.textBoxY - halfLabelHeight);
            elements.put("Address_Page2", addressElement);
         }
      }
         // Centred logo, company name and tagline block on page 2
         this.textBoxX = 20;
         // Full-width centred column from x 20 to 186, with its centre at x 103. The measurements
         // use Align.CENTER to match the addText calls below.
         this.textBoxWidth = 166;
         headerHeight = 0;
         if (!(cardData.companyName == null || cardData.companyName.equalsIgnoreCase(""))) {
            headerHeight += measureTextHeight(this.textBoxWidth, cardData.companyName.toUpperCase(), this.palette[5], Align.CENTER, this.columnCenterX - 1, this.boldTypeface, 2);
         }

         // Here spacing / 3 is added only when a tagline exists.
         if (!(cardData.tagLine == null || cardData.tagLine.equalsIgnoreCase(""))) {
            headerHeight += (spacing / 3);
            headerHeight += measureTextHeight(this.textBoxWidth, cardData.tagLine.toUpperCase(), this.palette[5], Align.CENTER, this.columnCenterX - 5, this.lightTypeface, 2);
         }
         textBoxY = 170 - headerHeight / 2;

         this.imageInset = 16;
         Bitmap centerLogoBitmap = cropOval(this.loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
         BitmapDrawable centerLogoDrawable = new BitmapDrawable(context.getResources(), centerLogoBitmap);
         // Centre logo: half-side 16 at (104, 197), with bounds 88, 181 to 120, 213.
         centerLogoDrawable.setBounds(104 - this.imageInset, 197 - this.imageInset, this.imageInset + 104, this.imageInset + 197);
         this.addBitmap(centerLogoDrawable);
         if (!(cardData.logoPhotoPathLink == null || cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
            CardElement centerLogoElement = new CardElement();
            centerLogoElement.link = cardData.logoPhotoPathLink;
            centerLogoElement.page = this.activePage;
            centerLogoElement.x = 104 - this.imageInset;
            centerLogoElement.y = this.imageInset + 197;
            centerLogoElement.width = this.imageInset * 2;
            centerLogoElement.height = this.imageInset * 2;
            // This key is the same as the small back logo's, so when the link is set this
            // rectangle replaces that entry in the map.
            elements.put("Logo_Page2", centerLogoElement);
         }

         // The text starts spacing / 2 below the logo's bottom edge, at 213 + 2 = 215 with spacing
         // 5.
         this.textBoxY = spacing / 2 + (197 + this.imageInset);
         textBottom = this.textBoxY;
         if (!(cardData.companyName == null || cardData.companyName.equalsIgnoreCase(""))) {
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.companyName.toUpperCase(), this.palette[5], Align.CENTER, this.columnCenterX - 1, this.boldTypeface, 2);
            if (!(cardData.companyNameLink == null || cardData.companyNameLink.equalsIgnoreCase(""))) {
               int textWidth = measureTextWidth(this.cardData.companyName.toUpperCase(), this.palette[5], Align.CENTER, this.columnCenterX - 1, this.boldTypeface, this.textBoxWidth);
               CardElement companyElement = new CardElement();
               companyElement.link = this.cardData.companyNameLink;
               companyElement.page = this.activePage;
               // Centres the element on x = textBoxWidth / 2 + textBoxX = 83 + 20 = 103. A text width
               // of 60 gives left 73.
               companyElement.x = this.textBoxWidth / 2 + this.textBoxX - textWidth / 2;
               TemplateHelpers.setBottomAndWidth(textBottom, this.textBoxY, this.textBoxY, companyElement, textWidth);
               companyElement.height = textBottom - this.textBoxY;
               // This replaces the CompanyName_Page2 entry that the top-right header put under the
               // same link condition.
               elements.put("CompanyName_Page2", companyElement);
            }
         }

         if(!(cardData.tagLine == null || cardData.tagLine.equalsIgnoreCase(""))) {
            textBoxY = spacing / 3 + textBottom;
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[5],Align.CENTER, columnCenterX - 5,lightTypeface,2);
            if(!(cardData.tagLineLink == null || cardData.tagLineLink.equalsIgnoreCase("")))  {
               int textWidth = measureTextWidth(this.cardData.tagLine.toUpperCase(), this.palette[5],Align.CENTER, this.columnCenterX - 5, this.lightTypeface, this.textBoxWidth);
               CardElement taglineElement = new CardElement();
               taglineElement.link = this.cardData.tagLineLink;
               taglineElement.page = this.activePage;
               // Same centring as the company name: a tagline 90 wide gives x = 83 + 20 − 45 = 58.
               taglineElement.x = this.textBoxWidth / 2 + this.textBoxX - textWidth / 2;
               TemplateHelpers.setBottomAndWidth(taglineBottom, this.textBoxY, this.textBoxY, taglineElement, textWidth);
               taglineElement.height = taglineBottom - this.textBoxY;
               elements.put("Tagline_Page2", taglineElement);
            }
         }

         // Runs after every addText, addBitmap and addIconField call, so the map holds all link
         // rectangles for both sides, with later duplicate keys having replaced earlier ones.
         this.export("Vertical", elements);
   }

   /**
    * Entry point: prepares a 208 × 340 target through init, sets every field that buildLayout and
    * drawPage read, lays the card out and returns the bitmap that init gave. The useBitmap and
    * saveToFile flags go straight to init.
    */
   public final Bitmap renderCard(Context context, Activity activity, boolean useBitmap, boolean saveToFile, RenderRequest request) {
      // Every coordinate in drawPage and buildLayout is on this 208 × 340 canvas.
      Bitmap cardBitmap = this.init(context, useBitmap, saveToFile, 208, 340);
      // request.data must be a CardData. Its logo and profile paths must be non-null, because
      // loadImage dereferences them.
      this.cardData = (CardData) request.data;
      // Index roles: 0 and 1 the background gradient, 2 the icon squares and the first band, 3 the
      // band drawn over it, 4 the side brackets, the bottom tab and the icons, 5 the text, 6 the
      // thin accent lines, 7 only the colour handed to one width measurement. The white text
      // reads on the dark background and on shapes 2, 3 and 4.
      this.palette = new int[]{Color.parseColor("#26405F"), Color.parseColor("#142235"), Color.parseColor("#0A0F1A"), Color.parseColor("#3A5A80"), Color.parseColor("#B06F26"), Color.parseColor("#FFFFFF"), Color.parseColor("#E9C46A"), Color.parseColor("#FFFFFF")};
      // The bold face is used for the company and full names, and the regular face for the
      // tagline, designation and contact labels; both are loaded from the app's assets.
      this.boldTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");
      this.lightTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
      // Runs corner to corner: palette[0] at the top left blends to palette[1] at the bottom right.
      this.gradientShader = new LinearGradient(0.0F, 0.0F, 208.0F, 340.0F, this.palette[0], this.palette[1], Shader.TileMode.CLAMP);
      // Text sizes are offsets from 14: the body example in buildLayout, name 12 and designation
      // 10, is measured at 14 - 2 and 14 - 4.
      this.columnCenterX = 14;
      // Spacing 5 and margin 20, as CardTemplate8 and the templates beside it set them; the
      // comments' worked examples take spacing 9 for their sums, which would push the email row
      // past the bottom margin of page 1.
      this.spacing = 5;
      this.margin = 20;
      // Must come after all the fields above are set, since buildLayout reads cardData, palette,
      // the typefaces, columnCenterX, spacing and margin.
      this.buildLayout(context);
      // This is the reference init returned; nothing after init reassigns it.
      return cardBitmap;
   }

}
