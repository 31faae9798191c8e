package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import data.CardData;
import data.CardElement;
import app.render.CardRenderer;
import util.PathHelper;

import java.util.LinkedHashMap;

/**
 * Lays out a two-page card and draws its backdrop on a 340 x 208 canvas. cardData, both fonts,
 * xOffset and colors must be set before any drawing. drawBackdrop reads colors up to index 8, so
 * the array needs at least nine entries. The inherited lineCount/text pair acts as the left edge
 * and width of the current text column, and column acts as the vertical cursor.
 */
public final class HorizontalCardLayout extends CardRenderer {

  public CardData cardData;
  public Typeface regularFont;
  public Typeface boldFont;
  public int xOffset;
  public int[] colors;

  /**
   * Each optional field is skipped when null or empty, and the next field starts where the last
   * drawn one ended. uiBoxes is a LinkedHashMap, so export receives boxes in drawing order. Every
   * key must be unique, because a repeated key would replace the earlier box.
   */
  private void buildLayout(Context context) {
    LinkedHashMap<String, CardElement> uiBoxes = new LinkedHashMap<>();
    // Captured before page one so the row can be compared once page one is finished.
    int startRow = this.row;
    // Rounded diamond behind the profile photo
    Path emblem = new Path();
    double hexCenterX = 104;
    double hexHeight = 96;
    emblem.moveTo((float)PathHelper.polarX(0.0D, this.spacing / 2 + 62, hexCenterX), (float)PathHelper.polarY(0.0D, this.spacing / 2 + 62, hexHeight));

    for(int angle = 90; angle < 360; angle += 90) {
      emblem.lineTo((float)PathHelper.polarX(angle, this.spacing / 2 + 62, hexCenterX), (float)PathHelper.polarY(angle, this.spacing / 2 + 62, hexHeight));
    }

    emblem.close();
    this.addPath(emblem, Color.WHITE, Paint.Style.FILL, 0.0F, new CornerPathEffect(15.0F), null, null);
    // Puts the shared paint back to defaults plus anti-aliasing before the photo and text are
    // drawn.
    this.paint.reset();
    this.paint.setAntiAlias(true);

    Bitmap bitmap;
    BitmapDrawable drawable;
    bitmap = cropToCircle(loadImage(R.drawable.default_profile_pic, this.cardData.profileImage));
    drawable = new BitmapDrawable(context.getResources(), bitmap);
    // The photo square is 124 px wide, from 42 to 166, and from 34 to 158 vertically.
    drawable.setBounds(42, 34, 166, 158);
    this.addBitmap(drawable);
    if(this.cardData.profileImageId != null && !this.cardData.profileImageId.equalsIgnoreCase("")) {
      CardElement profileBox = new CardElement();
      profileBox.value = this.cardData.profileImageId;
      profileBox.row = this.row;
      profileBox.x = 42;
      // Boxes are anchored at their bottom edge: y is the bottom and height reaches back up to the
      // top.
      profileBox.y = 158;
      profileBox.width = 124;
      profileBox.height = 124;
      uiBoxes.put("Profile_photo_page1", profileBox);
    }

    this.lineCount = 20;
    this.text = 166;
    this.column = 324;
    if(this.cardData.title != null && !this.cardData.title.equalsIgnoreCase("")) {
      // Moves the title's top down by half its measured height, so a 30 px title starts at 339.
      int titleHeight = this.measureTextHeight(this.text, this.cardData.title, this.colors[0], Paint.Align.CENTER, this.xOffset - 3, this.boldFont, 1);
      this.column += titleHeight / 2;
    }

    if(this.cardData.title != null && !this.cardData.title.equalsIgnoreCase("")) {
      int bottom = this.addText(this.lineCount, this.column, this.text, this.cardData.title, this.colors[0], Paint.Align.CENTER, this.xOffset - 3, this.boldFont, 1);
      if(this.cardData.subtitle != null && !this.cardData.subtitle.equalsIgnoreCase("")) {
        // Measured with the same text, alignment, font and width as the drawn title, so the box
        // matches what is on the card.
        int width = this.measureTextWidth(this.cardData.title, this.colors[0], Paint.Align.CENTER, this.xOffset - 3, this.boldFont, this.text);
        CardElement websiteBox = new CardElement();
        websiteBox.value = this.cardData.subtitle;
        websiteBox.row = this.row;
        // Centres the box in the column: with lineCount 20, text 166 and width 100, x = 20 + 83 -
        // 50 = 53.
        websiteBox.x = this.lineCount + this.text / 2 - width / 2;
        websiteBox.y = bottom;
        websiteBox.width = width;
        // With column 200 and bottom 230, the box has y 230 and height 30.
        websiteBox.height = bottom - this.column;
        uiBoxes.put("Website", websiteBox);
      }
    }

    this.column = LayoutUtils.spacedPosition(this.spacing, 3, 2, 158);
    if(this.cardData.headline != null && !this.cardData.headline.equalsIgnoreCase("")) {
      // The width below is measured on the upper-cased string too; measuring the raw headline
      // would size the box for text that is not drawn.
      int bottom = this.addText(this.lineCount, this.column, this.text, this.cardData.headline.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.xOffset + 3, this.regularFont, 2);
      if(this.cardData.headlineId != null && !this.cardData.headlineId.equalsIgnoreCase("")) {
        int width = this.measureTextWidth(this.cardData.headline.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.xOffset + 3, this.regularFont, this.text);
        CardElement nameBox = new CardElement();
        nameBox.value = this.cardData.headlineId;
        nameBox.row = this.row;
        nameBox.x = this.lineCount + this.text / 2 - width / 2;
        nameBox.y = this.column + bottom - this.column;
        nameBox.width = width;
        nameBox.height = bottom - this.column;
        uiBoxes.put("FullName_page1", nameBox);
      }

      this.column = bottom;
    }

    if(this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
      this.column += this.spacing / 2;
      int bottom = this.addText(this.lineCount, this.column, this.text, this.cardData.designation, this.colors[3], Paint.Align.CENTER, this.xOffset + 1, this.boldFont, 2);
      if(this.cardData.designationId != null && !this.cardData.designationId.equalsIgnoreCase("")) {
        int width = this.measureTextWidth(this.cardData.designation, this.colors[3], Paint.Align.CENTER, this.xOffset + 1, this.boldFont, this.text);
        CardElement designationBox = new CardElement();
        designationBox.value = this.cardData.designationId;
        designationBox.row = this.row;
        designationBox.x = this.lineCount + this.text / 2 - width / 2;
        designationBox.y = this.column + bottom - this.column;
        designationBox.width = width;
        designationBox.height = bottom - this.column;
        uiBoxes.put("Designation_page1", designationBox);
      }

      this.column = LayoutUtils.spacedPosition(this.spacing, 5, 2, bottom);
    }

    if(this.cardData.phone != null && !this.cardData.phone.equalsIgnoreCase("")) {
      this.column = LayoutUtils.spacedPosition(this.spacing, 3, 2, this.column);
      this.lineCount = 20;
      // Contact rows use a 41 px label column at x 20 and a 114 px value column at x 72. The
      // fields are assigned as well as passed because measureTextWidth and the box x read
      // this.text and this.lineCount.
      this.text = 41;
      this.addText(20, this.column, 41, "Phone No", this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.regularFont, 2);
      this.lineCount = 72;
      this.text = 114;
      int bottom = this.addText(72, this.column, 114, ":" + this.cardData.phone, this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
      if(this.cardData.phoneId != null && !this.cardData.phoneId.equalsIgnoreCase("")) {
        // The ":" prefix is part of the drawn value, so it is included in the measured width.
        int width = this.measureTextWidth(":" + this.cardData.phone, this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, this.text);
        CardElement phoneBox = new CardElement();
        phoneBox.value = this.cardData.phoneId;
        phoneBox.row = this.row;
        phoneBox.x = this.lineCount;
        phoneBox.y = bottom;
        phoneBox.width = width;
        phoneBox.height = bottom - this.column;
        uiBoxes.put("Contact", phoneBox);
      }

      this.column = bottom;
    }

    if(this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
      this.column = LayoutUtils.spacedPosition(this.spacing, 3, 2, this.column);
      this.lineCount = 20;
      this.text = 41;
      this.addText(20, this.column, 41, "Email Id", this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.regularFont, 2);
      this.lineCount = 72;
      this.text = 114;
      int bottom = this.addText(72, this.column, 114, ":" + this.cardData.email, this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
      if(this.cardData.emailId != null && !this.cardData.emailId.equalsIgnoreCase("")) {
        int width = this.measureTextWidth(":" + this.cardData.email, this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, this.text);
        CardElement emailBox = new CardElement();
        emailBox.value = this.cardData.emailId;
        emailBox.row = this.row;
        emailBox.x = this.lineCount;
        emailBox.y = bottom;
        emailBox.width = width;
        emailBox.height = bottom - this.column;
        uiBoxes.put("Email", emailBox);
      }

      this.column = bottom;
    }

    if(this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
      this.column = LayoutUtils.spacedPosition(this.spacing, 3, 2, this.column);
      this.lineCount = 20;
      this.text = 41;
      this.addText(20, this.column, 41, "Address", this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.regularFont, 2);
      this.lineCount = 72;
      this.text = 114;
      int bottom = this.addText(72, this.column, 114, ":" + this.cardData.address, this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
      if(this.cardData.addressId != null && !this.cardData.addressId.equalsIgnoreCase("")) {
        int width = this.measureTextWidth(":" + this.cardData.address, this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, this.text);
        CardElement addressBox = new CardElement();
        addressBox.value = this.cardData.addressId;
        addressBox.row = this.row;
        addressBox.x = this.lineCount;
        addressBox.y = bottom;
        addressBox.width = width;
        addressBox.height = bottom - this.column;
        uiBoxes.put("Address", addressBox);
      }

      this.column = bottom;
    }

    // The company name goes at the top of page one. That is why the cursor resets to column 10
    // after the contact rows.
    this.lineCount = 20;
    this.column = 10;
    this.text = 166;
    if(this.cardData.company != null && !this.cardData.company.equalsIgnoreCase("")) {
      int bottom = this.addText(this.lineCount, this.column, this.text, this.cardData.company, this.colors[0], Paint.Align.CENTER, this.xOffset - 2, this.boldFont, 2);
      if(this.cardData.companyId != null && !this.cardData.companyId.equalsIgnoreCase("")) {
        int width = this.measureTextWidth(this.cardData.company, this.colors[0], Paint.Align.CENTER, this.xOffset - 2, this.boldFont, this.text);
        CardElement companyBox = new CardElement();
        companyBox.value = this.cardData.companyId;
        companyBox.row = this.row;
        companyBox.x = this.lineCount + this.text / 2 - width / 2;
        companyBox.y = this.column + bottom - this.column;
        companyBox.width = width;
        companyBox.height = bottom - this.column;
        uiBoxes.put("CompanyName_Page1", companyBox);
      }
    }

    // The second page starts on a new row
    if(startRow == this.row) {
      ++this.row;
    }

    bitmap = cropToCircle(loadImage(R.drawable.default_logo_pic, this.cardData.logo));
    drawable = new BitmapDrawable(context.getResources(), bitmap);
    // A 34 x 34 logo at (87, 2). Its box below uses the bottom edge, 36, as y.
    drawable.setBounds(87, 2, 87 + 34, 2 + 34);
    this.addBitmap(drawable);
    if(this.cardData.logoId != null && !this.cardData.logoId.equalsIgnoreCase("")) {
      CardElement logoBox = new CardElement();
      logoBox.value = this.cardData.logoId;
      logoBox.row = this.row;
      logoBox.x = 87;
      logoBox.y = 2 + 34;
      logoBox.width = 34;
      logoBox.height = 34;
      uiBoxes.put("Logo_photo_page2", logoBox);
    }

    Path emblem2 = new Path();
    emblem2.moveTo((float)PathHelper.polarX(0.0D, this.spacing / 2 + 62, hexCenterX), (float)PathHelper.polarY(0.0D, this.spacing / 2 + 62, hexHeight));

    for(int angle = 90; angle < 360; angle += 90) {
      emblem2.lineTo((float)PathHelper.polarX(angle, this.spacing / 2 + 62, hexCenterX), (float)PathHelper.polarY(angle, this.spacing / 2 + 62, hexHeight));
    }

    emblem2.close();
    this.addPath(emblem2, Color.WHITE, Paint.Style.FILL, 0.0F, new CornerPathEffect(15.0F), null, null);
    this.paint.reset();
    this.paint.setAntiAlias(true);
    bitmap = cropToCircle(loadImage(R.drawable.default_profile_pic, this.cardData.profileImage));
    drawable = new BitmapDrawable(context.getResources(), bitmap);
    drawable.setBounds(42, 34, 166, 158);
    this.addBitmap(drawable);
    if(this.cardData.profileImageId != null && !this.cardData.profileImageId.equalsIgnoreCase("")) {
      CardElement profileBox2 = new CardElement();
      profileBox2.value = this.cardData.profileImageId;
      profileBox2.row = this.row;
      // This box is inset 4 px on every side of the 42..166 photo: x 46, bottom 154, 116 px
      // square.
      profileBox2.x = 46;
      profileBox2.y = 154;
      profileBox2.width = 124 - 8;
      profileBox2.height = 124 - 8;
      uiBoxes.put("Profile_photo_page2", profileBox2);
    }

    this.lineCount = 20;
    this.text = 166;
    this.column = 324;
    if(this.cardData.title != null && !this.cardData.title.equalsIgnoreCase("")) {
      int titleHeight = this.measureTextHeight(this.text, this.cardData.title, this.colors[0], Paint.Align.CENTER, this.xOffset - 3, this.boldFont, 1);
      this.column += titleHeight / 2;
    }

    if(this.cardData.title != null && !this.cardData.title.equalsIgnoreCase("")) {
      int bottom = this.addText(this.lineCount, this.column, this.text, this.cardData.title, this.colors[0], Paint.Align.CENTER, this.xOffset - 3, this.boldFont, 1);
      if(this.cardData.subtitle != null && !this.cardData.subtitle.equalsIgnoreCase("")) {
        int width = this.measureTextWidth(this.cardData.title, this.colors[0], Paint.Align.CENTER, this.xOffset - 3, this.boldFont, this.text);
        CardElement subtitleId = new CardElement();
        subtitleId.value = this.cardData.subtitle;
        subtitleId.row = this.row;
        subtitleId.x = this.lineCount + this.text / 2 - width / 2;
        subtitleId.y = bottom;
        subtitleId.width = width;
        subtitleId.height = bottom - this.column;
        uiBoxes.put("Website2", subtitleId);
      }
    }

    this.column = LayoutUtils.spacedPosition(this.spacing, 3, 2, 154);
    if(this.cardData.company != null && !this.cardData.company.equalsIgnoreCase("")) {
      int bottom = this.addText(this.lineCount, this.column, this.text, this.cardData.company.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.xOffset + 3, this.regularFont, 2);
      if(this.cardData.companyId != null && !this.cardData.companyId.equalsIgnoreCase("")) {
        int width = this.measureTextWidth(this.cardData.company.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.xOffset + 3, this.regularFont, this.text);
        CardElement companyBox2 = new CardElement();
        companyBox2.value = this.cardData.companyId;
        companyBox2.row = this.row;
        companyBox2.x = this.lineCount + this.text / 2 - width / 2;
        companyBox2.y = this.column + bottom - this.column;
        companyBox2.width = width;
        companyBox2.height = bottom - this.column;
        uiBoxes.put("CompanyName_page2", companyBox2);
      }

      this.column = bottom;
    }

    if(this.cardData.tagline != null && !this.cardData.tagline.equalsIgnoreCase("")) {
      this.column += this.spacing / 2;
      int bottom = this.addText(this.lineCount, this.column, this.text, this.cardData.tagline, this.colors[3], Paint.Align.CENTER, this.xOffset + 1, this.boldFont, 2);
      if(this.cardData.taglineId != null && !this.cardData.taglineId.equalsIgnoreCase("")) {
        int width = this.measureTextWidth(this.cardData.tagline, this.colors[3], Paint.Align.CENTER, this.xOffset + 1, this.boldFont, this.text);
        CardElement taglineBox = new CardElement();
        taglineBox.value = this.cardData.taglineId;
        taglineBox.row = this.row;
        taglineBox.x = this.lineCount + this.text / 2 - width / 2;
        taglineBox.y = this.column + bottom - this.column;
        taglineBox.width = width;
        taglineBox.height = bottom - this.column;
        uiBoxes.put("Tag_page2", taglineBox);
      }

      this.column = LayoutUtils.spacedPosition(this.spacing, 5, 2, bottom);
    }

    export("Vertical", uiBoxes);
  }

  private void drawBackdrop(int side) {
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setColor(this.colors[1]);
    // Base fill of the whole 340 x 208 card.
    this.canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, this.paint);
    this.paint.setColor(this.colors[2]);
    // Cell size: 11.333333 is 340 / 30.
    float denom = 11.333333F;
    float y = 0.0F;

    // Checkerboard on the right half, every other row shifted by one cell
    for(float count = 1.0F; y <= 208.0F; ++count) {
      // Cells start at x 170, so the last ones run past 340 and are clipped by the canvas.
      for(float x = 0.0F; x <= 208.0F; x += denom * 2.0F) {
        float leftOffset = (count % 2.0F == 0.0F? x - denom:x);
        this.canvas.drawRect(leftOffset + 170.0F, y, leftOffset + 170.0F + denom, y + denom, this.paint);
      }

      y += denom;
    }

    Drawable buildings = this.context.getDrawable(R.drawable.buildings);
    // The int casts truncate toward zero, giving bounds (-58, -25, 174, 213).
    buildings.setBounds((int) -58.666664F, (int) -25.499996F, (int) 174.83333F, (int) 213.66666F);
    buildings.draw(this.canvas);
    this.paint.setStyle(Paint.Style.STROKE);
    // Stroke width 0 draws a hairline, one pixel wide at any scale.
    this.paint.setStrokeWidth(0.0F);
    this.paint.setColor(this.colors[0]);
    this.path.reset();
    this.path.moveTo(0.0F, 0.0F);
    this.path.lineTo(172.83333F, 0.0F);
    this.path.lineTo(189.83333F, 208.0F);
    this.path.lineTo(0.0F, 208.0F);
    this.path.close();
    this.canvas.drawPath(this.path, this.paint);
    this.paint.setStyle(Paint.Style.FILL);
    // Path.reset() keeps the fill type, so EVEN_ODD also applies to every later hex path drawn
    // through this.path.
    this.path.setFillType(Path.FillType.EVEN_ODD);
    // Hex centres form a grid 33.54667 apart horizontally (153 - 119.45333) and 38.78833 apart
    // vertically. Neighbouring columns are offset by half a step, 19.39417.
    this.drawHexPath(153.0F, 191.22667F);
    this.drawHexPath(153.0F, 152.43834F);
    this.drawHexPath(153.0F, 113.65F);
    this.drawHexPath(119.45333F, 171.8325F);
    this.drawHexPath(119.45333F, 133.04416F);
    this.drawHexPath(119.45333F, 94.25584F);
    this.drawHexPath(119.45333F, 55.4675F);
    this.drawHexPath(85.90666F, 152.43834F);
    this.drawHexPath(85.90666F, 113.65F);
    this.drawHexPath(85.90666F, 74.861664F);
    this.drawHexPath(85.90666F, 36.073334F);
    this.drawHexPath(52.359993F, 133.04416F);
    this.drawHexPath(52.359993F, 94.25584F);
    this.drawHexPath(52.359993F, 55.4675F);
    this.drawHexPath(52.359993F, 16.679169F);
    this.drawHexPath(18.813324F, 36.073334F);
    // All the hexes above are collected into one path and filled in a single draw call.
    this.canvas.drawPath(this.path, this.paint);
    // A second pass refills a subset of the same cells with a translucent colour (alpha 0x4D) on
    // top of the first fill.
    this.paint.setColor(Color.parseColor("#4De6a91d"));
    this.path.reset();
    this.drawHexPath(153.0F, 152.43834F);
    this.drawHexPath(119.45333F, 171.8325F);
    this.drawHexPath(119.45333F, 94.25584F);
    this.drawHexPath(85.90666F, 152.43834F);
    this.drawHexPath(85.90666F, 36.073334F);
    this.drawHexPath(18.813324F, 36.073334F);
    this.canvas.drawPath(this.path, this.paint);
    this.paint.setColor(this.colors[7]);
    this.path.reset();
    this.drawHexPath(18.813324F, 74.861664F);
    this.canvas.drawPath(this.path, this.paint);
    this.paint.setColor(this.colors[8]);
    this.path.reset();
    // A centre above the top edge leaves only the lower part of this hex visible.
    this.drawHexPath(18.813324F, -2.7149963F);
    this.canvas.drawPath(this.path, this.paint);
    this.paint.setColor(this.colors[1]);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth(2.8333333F);
    // This shadow stays on the paint until the reset below. Without that reset, every later draw
    // with this paint would also get a shadow.
    this.paint.setShadowLayer(1.8888888F, -2.2666667F, 0.0F, Color.parseColor("#CCe6a91d"));
    this.path.reset();
    // The line runs about one stroke width past both the top and bottom edges, so its flat ends
    // fall outside the canvas. It follows the same slant as the outline's right edge: 17 px across
    // over 208 px down.
    this.path.moveTo(172.83333F, -2.8333333F);
    this.path.lineTo(189.83333F, 210.83333F);
    this.canvas.drawPath(this.path, this.paint);
    if(side == 1) {
      // Clears the divider's shadow and stroke settings before the band is filled.
      this.paint.reset();
      this.paint.setAntiAlias(true);
      this.paint.setColor(this.colors[3]);
      this.path.reset();
      // The band is 19.83 px wide and shifts 17 px right from top to bottom, so it runs parallel
      // to the divider.
      this.path.moveTo(171.41667F, 0.0F);
      this.path.lineTo(191.25F, 0.0F);
      this.path.lineTo(208.25F, 208.0F);
      this.path.lineTo(188.41667F, 208.0F);
      this.path.close();
      this.canvas.drawPath(this.path, this.paint);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeWidth(1.4166666F);
      this.paint.setColor(this.colors[0]);
      this.path.reset();
      this.path.moveTo(191.25F, -2.8333333F);
      this.path.lineTo(208.25F, 210.83333F);
      this.canvas.drawPath(this.path, this.paint);
      this.path.reset();
      // The three ticks move right the lower they sit, so they follow the band's slant.
      this.path.moveTo(176.8F, 69.85F);
      this.path.lineTo(197.2F, 69.85F);
      this.canvas.drawPath(this.path, this.paint);
      this.path.reset();
      this.path.moveTo(180.76666F, 116.75F);
      this.path.lineTo(201.16667F, 116.75F);
      this.canvas.drawPath(this.path, this.paint);
      this.path.reset();
      this.path.moveTo(183.03333F, 148.48334F);
      this.path.lineTo(202.86667F, 148.48334F);
      this.canvas.drawPath(this.path, this.paint);
    }

    // Leaves the shared paint plain and anti-aliased for whatever is drawn next.
    this.paint.reset();
    this.paint.setAntiAlias(true);
  }

  /**
   * Returns a square bitmap of the input's shorter side, masked to a rounded four-point shape. The
   * input is recycled here, so callers must not use or pass in a bitmap they still need.
   */
  public static Bitmap cropToCircle(Bitmap input) {
    int size = Math.min(input.getWidth(), input.getHeight());
    Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    // This setting is made before the mask is drawn, so it applies to the mask outline.
    LayoutUtils.setCornerRadius(25.0F, paint);
    float r = size / 2.0F;
    Path p = new Path();
    // Keeps the shape 15 px inside the square. For a 200 px side, r = 100 and radius = 85.
    double radius = (double)(r - 15.0F);
    // Rounded diamond mask; the input is then drawn into it with SRC_IN
    p.moveTo((float)PathHelper.polarX(0.0D, radius, (double)r), (float)PathHelper.polarY(0.0D, radius, (double)r));

    for(int i = 90; i < 360; i += 90) {
      p.lineTo((float)PathHelper.polarX((double)i, radius, (double)r), (float)PathHelper.polarY((double)i, radius, (double)r));
    }

    p.close();
    // The mask has to be drawn before the transfer mode is set. SRC_IN keeps only the input pixels
    // that land where the mask is already opaque.
    canvas.drawPath(p, paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    // Centres the input over the square. A 200 x 300 input is drawn at (0, -50), so the longer
    // side is cropped evenly.
    canvas.drawBitmap(input, (float)(size - input.getWidth()) / 2.0F, (float)(size - input.getHeight()) / 2.0F, paint);
    input.recycle();
    return output;
  }
}
