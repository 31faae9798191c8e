package app.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;
import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

// Lays out the card's image and text elements and draws the background artwork.
public final class BusinessCardDrawer extends CardRenderer {
  public Typeface typeface;
  public CardData cardData;
  public int centerX;
  /**
   * Entries serve as both text sizes and colors (drawColor and setColor take them directly);
   * indexes 0 to 6 are read, so the array needs at least seven entries.
   */
  public int[] textSizes;
  public int iconHalfSize;

  private void layoutElements(Context context) {
    int rowAtStart = this.row;

    // Insertion order is kept, so export receives the elements in the order they are laid out.
    // Each key is put at most once; a repeated key would replace the earlier entry rather than add
    // one.
    LinkedHashMap elements = new LinkedHashMap<>();

    iconHalfSize = 74;
    lineCount = 104;
    column = 85;

    Bitmap triangle = cropTriangle(loadImage(R.drawable.default_profile_pic, cardData.profilePic), 20);
    // The second stroke is applied to the already stroked bitmap, not to the cropped triangle.
    Bitmap tri2 = CardRenderer.strokeTriangle(triangle, 15, textSizes[5]);
    Bitmap tri3 = CardRenderer.strokeTriangle(tri2, 10, textSizes[1]);
    BitmapDrawable triDrawable = new BitmapDrawable(context.getResources(), tri3);
    // Bounds form a square of side 2 * iconHalfSize around (lineCount, column). With 104, 85 and
    // 74 that is left 30, top 11, right 178, bottom 159.
    triDrawable.setBounds(lineCount - iconHalfSize, column - iconHalfSize, lineCount + iconHalfSize, column + iconHalfSize);
    addBitmap(triDrawable);
    // Tags are recorded only when both the field and its tag are non-null and non-empty. An empty
    // field draws nothing and records nothing.
    if (cardData.profilePicTag != null && !cardData.profilePicTag.equalsIgnoreCase("")) {
      CardElement profileData = new CardElement();
      profileData.tag = cardData.profilePicTag;
      profileData.row = row;
      // For the picture, y is its bottom edge (column + iconHalfSize) and the height is positive.
      // Text and logo entries use the opposite: y at the start line and a negative height.
      profileData.x = lineCount - iconHalfSize;
      profileData.y = column + iconHalfSize;
      profileData.height = profileData.width = 2 * iconHalfSize;
      elements.put("Profile_pic_Page1", profileData);
    }

    lineCount = 8;
    column = 171;
    unusedX = 191;
    // The font is reloaded from assets at each group change. Every addText and measure call uses
    // whichever typeface is current at that moment.
    typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");
    if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
      int nameHeight =
          measureTextHeight(
              unusedX,
              cardData.name.toUpperCase(),
              textSizes[6],
              Paint.Align.CENTER,
              centerX + 1,
              typeface,
              2);
      addText(
          lineCount,
          column,
          unusedX,
          cardData.name.toUpperCase(),
          textSizes[6],
          Paint.Align.CENTER,
          centerX + 1,
          typeface,
          2);
      if (cardData.nameTag != null && !cardData.nameTag.equalsIgnoreCase("")) {
        int nameWidth =
            measureTextWidth(
                cardData.name.toUpperCase(),
                textSizes[6],
                Paint.Align.CENTER,
                centerX + 2,
                typeface,
                unusedX);
        CardElement profileData = new CardElement();
        profileData.tag = cardData.nameTag;
        profileData.row = row;

        // Left edge of a centered box: the center is unusedX / 2 + lineCount. With 191 and 8 that
        // is 95 + 8 = 103, so a 100-wide name starts at x 53.
        profileData.x = unusedX / 2 + lineCount - nameWidth / 2;
        profileData.y = column;
        profileData.width = nameWidth;
        profileData.height = -nameHeight;
        elements.put("Name_Page1", profileData);
      }
      column = PathHelper.nextPosition(spacing, 2, column, nameHeight);
    }
    if (rowAtStart != row) {
      rowAtStart = row;
    }

    if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
      int titleHeight =
          measureTextHeight(
              unusedX,
              cardData.designation,
              textSizes[1],
              Paint.Align.CENTER,
              centerX - 2,
              typeface,
              2);
      addText(
          lineCount,
          column,
          unusedX,
          cardData.designation,
          textSizes[1],
          Paint.Align.CENTER,
          centerX - 2,
          typeface,
          2);
      if (cardData.designationTag != null && !cardData.designationTag.equalsIgnoreCase("")) {
        int titleWidth =
            measureTextWidth(
                cardData.designation,
                textSizes[2],
                Paint.Align.CENTER,
                centerX - 2,
                typeface,
                unusedX);
        CardElement profileData = new CardElement();
        profileData.tag = cardData.designationTag;
        profileData.row = row;

        profileData.x = unusedX / 2 + lineCount - titleWidth / 2;
        profileData.y = column;
        profileData.width = titleWidth;
        profileData.height = -titleHeight;
        elements.put("Designation_Page1", profileData);
      }
      // Advances by one and a half spacings plus the text height. With spacing 4 and height 30,
      // column grows by 36.
      column = column + spacing * 3 / 2 + titleHeight;
    }
    // Contact, email and address text all use this regular face. The bold one is loaded again at
    // 318 for the company name.
    typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");

    // The contact block starts at a fixed y, so wherever the name and designation left column is
    // discarded.
    column = 248;
    lineCount = 75;
    unusedX = 108;
    if (rowAtStart != row) {
      rowAtStart = row;
    }

    if (cardData.contact != null && !cardData.contact.equalsIgnoreCase("")) {
      drawIconRow(column, spacing * 2, R.drawable.new_phone, elements, "Contact_icon_Page1", cardData.contactTag);
      // Integer division: spacing below 6 adds nothing here, and spacing 12 adds 2.
      column += spacing / 6;
      int phoneHeight =
          measureTextHeight(
              unusedX,
              cardData.contact,
              textSizes[0],
              Paint.Align.LEFT,
              centerX - 3,
              typeface,
              2);
      // Passing column - height / 2 centers the text vertically on the icon row's line.
      addText(
          lineCount,
          column - phoneHeight / 2,
          unusedX,
          cardData.contact,
          textSizes[0],
          Paint.Align.LEFT,
          centerX - 3,
          typeface,
          2);
      if (cardData.contactTag != null && !cardData.contactTag.equalsIgnoreCase("")) {
        int phoneWidth =
            measureTextWidth(
                cardData.contact,
                textSizes[3],
                Paint.Align.LEFT,
                centerX - 3,
                typeface,
                unusedX);
        CardElement profileData = new CardElement();
        profileData.tag = cardData.contactTag;
        profileData.row = row;
        profileData.x = lineCount;

        profileData.y = column - phoneHeight / 2;
        profileData.width = phoneWidth;
        profileData.height = -phoneHeight;
        elements.put("Contact", profileData);
      }
      // Rows advance by a fixed pitch of five spacings, whatever the text height, so multi-line
      // text can run into the next row.
      column += spacing * 5;
    }
    if (rowAtStart != row) {
      rowAtStart = row;
    }

    if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
      drawIconRow(column, spacing * 2, R.drawable.new_email, elements, "Email_icon_Page1", cardData.emailTag);
      column += spacing / 6;
      int emailHeight =
          measureTextHeight(
              unusedX,
              cardData.email,
              textSizes[0],
              Paint.Align.LEFT,
              centerX - 3,
              typeface,
              2);
      addText(
          lineCount,
          column - emailHeight / 2,
          unusedX,
          cardData.email,
          textSizes[0],
          Paint.Align.LEFT,
          centerX - 3,
          typeface,
          2);
      if (cardData.emailTag != null && !cardData.emailTag.equalsIgnoreCase("")) {
        int emailWidth =
            measureTextWidth(
                cardData.email,
                textSizes[3],
                Paint.Align.LEFT,
                centerX - 3,
                typeface,
                unusedX);
        CardElement profileData = new CardElement();
        profileData.tag = cardData.emailTag;
        profileData.row = row;
        profileData.x = lineCount;

        profileData.y = column - emailHeight / 2;
        profileData.width = emailWidth;
        profileData.height = -emailHeight;
        elements.put("Email", profileData);
      }
      column += spacing * 5;
    }
    if (rowAtStart != row) {
      rowAtStart = row;
    }

    if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
      drawIconRow(column, spacing * 2, R.drawable.new_location, elements, "Address_icon_Page1", cardData.addressTag);
      column += spacing / 6;
      int addressHeight =
          measureTextHeight(
              unusedX,
              cardData.address,
              textSizes[0],
              Paint.Align.LEFT,
              centerX - 3,
              typeface,
              2);
      addText(
          lineCount,
          column - addressHeight / 2,
          unusedX,
          cardData.address,
          textSizes[0],
          Paint.Align.LEFT,
          centerX - 3,
          typeface,
          2);
      if (cardData.addressTag != null && !cardData.addressTag.equalsIgnoreCase("")) {
        int addressWidth =
            measureTextWidth(
                cardData.address,
                textSizes[3],
                Paint.Align.LEFT,
                centerX - 3,
                typeface,
                unusedX);
        CardElement profileData = new CardElement();
        profileData.tag = cardData.addressTag;
        profileData.row = row;
        profileData.x = lineCount;

        profileData.y = column - addressHeight / 2;
        profileData.width = addressWidth;
        profileData.height = -addressHeight;
        elements.put("Address", profileData);
      }
      column += spacing * 5;
    }
    // row moves on by one unless it changed during the address block. Elements from here on are
    // tagged with the new row.
    if (rowAtStart == row) {
      row++;
    }

    // The logo's half-size shrinks as spacing grows. With spacing 4 it is 34 - 12 = 22, giving
    // bounds 82..126 across and 78..122 down.
    iconHalfSize = 34 - spacing * 3;

    column = 78;

    Bitmap logo = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPic), 0);
    BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
    // The logo is a square whose top edge is at column and whose center line is x 104.
    logoDrawable.setBounds(104 - iconHalfSize, column, 104 + iconHalfSize, column + 2 * iconHalfSize);
    addBitmap(logoDrawable);
    if (cardData.logoTag != null && !cardData.logoTag.equalsIgnoreCase("")) {
      CardElement profileData = new CardElement();
      profileData.tag = cardData.logoTag;
      profileData.row = row;
      profileData.x = 104 - iconHalfSize;

      profileData.y = column;
      profileData.height = profileData.width = 2 * iconHalfSize;
      profileData.height *= -1;
      elements.put("Logo_Page2", profileData);
    }
    // The company name starts just below the logo, half a spacing under its bottom edge.
    column = column + 2 * iconHalfSize + spacing / 2;

    lineCount = 8;
    unusedX = 191;
    typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");
    if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
      // The return value of addText is used as the y reached after the text, not as a height. The
      // recorded height is that value minus column, and the next column starts from it.
      int companyNameHeight =
          addText(
              lineCount,
              column,
              unusedX,
              cardData.companyName.toUpperCase(),
              textSizes[6],
              Paint.Align.CENTER,
              centerX + 5,
              typeface,
              2);
      if (cardData.companyNameTag != null && !cardData.companyNameTag.equalsIgnoreCase("")) {
        int companyNameWidth =
            measureTextWidth(
                cardData.companyName.toUpperCase(),
                textSizes[6],
                Paint.Align.CENTER,
                centerX + 5,
                typeface,
                unusedX);
        CardElement profileData = new CardElement();
        profileData.tag = cardData.companyNameTag;
        profileData.row = row;

        profileData.x = unusedX / 2 + lineCount - companyNameWidth / 2;
        profileData.y = column + companyNameHeight - column;
        profileData.width = companyNameWidth;
        profileData.height = companyNameHeight - column;
        elements.put("CompanyName_Page2", profileData);
      }
      column = companyNameHeight + spacing / 2;
    }
    if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
      int taglineHeight =
          measureTextHeight(
              unusedX,
              cardData.tagLine,
              textSizes[1],
              Paint.Align.CENTER,
              centerX - 1,
              typeface,
              2);
      // Width and height are measured before column moves down by spacing / 2, so the recorded box
      // uses the shifted column.
      int taglineWidth =
          measureTextWidth(
              cardData.tagLine,
              textSizes[1],
              Paint.Align.CENTER,
              centerX - 1,
              typeface,
              unusedX);
      column += spacing / 2;
      addText(
          lineCount,
          column,
          unusedX,
          cardData.tagLine,
          textSizes[1],
          Paint.Align.CENTER,
          centerX - 1,
          typeface,
          2);
      if (cardData.tagLineTag != null && !cardData.tagLineTag.equalsIgnoreCase("")) {
        CardElement profileData = new CardElement();
        profileData.tag = cardData.tagLineTag;
        profileData.row = row;

        profileData.x = 104 - taglineWidth / 2;
        profileData.y = column;
        profileData.width = taglineWidth;
        profileData.height = -taglineHeight;
        elements.put("TagLine_Page2", profileData);
      }
    }

    lineCount = 52;
    unusedX = 104;
    // The website line sits at a fixed y, independent of the logo, company name and tagline above
    // it.
    column = 314;
    typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
    if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
      int websiteHeight =
          measureTextHeight(
              unusedX,
              cardData.website,
              textSizes[2],
              Paint.Align.CENTER,
              centerX - 5,
              typeface,
              2);
      // The text is centered vertically on column, and the recorded box uses the same offset.
      addText(
          lineCount,
          column - websiteHeight / 2,
          unusedX,
          cardData.website,
          textSizes[2],
          Paint.Align.CENTER,
          centerX - 5,
          typeface,
          2);
      if (cardData.websiteTag != null && !cardData.websiteTag.equalsIgnoreCase("")) {
        int websiteWidth =
            measureTextWidth(
                cardData.website,
                textSizes[2],
                Paint.Align.CENTER,
                centerX - 5,
                typeface,
                unusedX);
        CardElement profileData = new CardElement();
        profileData.tag = cardData.websiteTag;
        profileData.row = row;

        // 104 is the horizontal middle of the 208-wide drawing, and it equals unusedX / 2 +
        // lineCount here (52 + 52).
        profileData.x = 104 - websiteWidth / 2;
        profileData.y = column - websiteHeight / 2;
        profileData.width = websiteWidth;
        profileData.height = -websiteHeight;
        elements.put("Website_Page2", profileData);
      }
      column = spacing / 2 + websiteHeight;
    }

    // The map goes out only once all elements are placed, so a missing field leaves a gap in keys
    // rather than a placeholder.
    export("Vertical", elements);
  }

  private void drawLeafEmblem(int i) {
    // This fills the whole canvas first, so every path below is drawn over a solid background.
    // Only i == 1 or i == 2 adds shapes; any other value leaves just the background.
    canvas.drawColor(textSizes[5]);
    textPaint.setStyle(Paint.Style.FILL);

    if (i == 1) {
      textPaint.setStyle(Paint.Style.FILL);
      float unit = spacing;

      textPaint.setStrokeWidth(unit / 4.0f);
      textPaint.setColor(textSizes[0]);
      path.reset();
      path.moveTo(208.0f, 51.0f);
      path.quadTo(156.0f, 102.0f, 176.8f, 170.0f);
      path.quadTo(208.0f, 272.0f, 156.0f, 340.0f);
      path.lineTo(208.0f, 340.0f);
      path.close();
      canvas.drawPath(path, textPaint);
      path.reset();
      path.moveTo(208.0f, 34.0f);
      path.quadTo(141.44f, 102.0f, 166.4f, 204.0f);
      path.quadTo(187.2f, 289.0f, 135.2f, 340.0f);
      path.lineTo(141.44f, 340.0f);
      path.quadTo(191.36f, 289.0f, 170.56f, 204.0f);
      path.quadTo(145.6f, 102.0f, 208.0f, 40.8f);
      path.close();
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[1]);
      path.reset();
      path.moveTo(208.0f, 51.0f);
      path.quadTo(156.0f, 102.0f, 176.8f, 170.0f);
      path.quadTo(187.2f, 119.0f, 208.0f, 102.0f);
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[2]);
      path.reset();
      path.moveTo(0.0f, 333.2f);
      path.quadTo(145.6f, 333.2f, 145.6f, 238.0f);
      path.quadTo(145.6f, 333.2f, 124.8f, 340.0f);
      path.lineTo(0.0f, 340.0f);
      path.close();
      canvas.drawPath(path, textPaint);
      path.reset();
      path.moveTo(145.6f, 68.0f);
      path.quadTo(124.8f, 153.0f, 145.6f, 204.0f);
      path.quadTo(172.64f, 282.2f, 141.44f, 323.0f);
      path.quadTo(176.8f, 282.2f, 149.76f, 204.0f);
      path.quadTo(128.96f, 153.0f, 145.6f, 68.0f);
      path.close();
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[3]);
      path.reset();
      path.moveTo(203.84f, 0.0f);
      path.quadTo(135.2f, 85.0f, 156.0f, 170.0f);
      path.quadTo(145.6f, 85.0f, 208.0f, 17.0f);
      path.moveTo(10.4f, 0.0f);
      path.close();
      canvas.drawPath(path, textPaint);
      path.reset();
      path.moveTo(124.8f, 0.0f);
      path.quadTo(166.4f, 10.2f, 162.24f, 51.0f);
      path.quadTo(176.8f, 10.2f, 197.6f, 0.0f);
      path.close();
      canvas.drawPath(path, textPaint);
    }

    // Declared again because the one in the i == 1 branch is out of scope here.
    float unit = spacing;

    if (i == 2) {
      textPaint.setStrokeWidth(unit / 4.0f);
      textPaint.setColor(textSizes[0]);
      textPaint.setStyle(Paint.Style.FILL);
      path.reset();
      path.moveTo(0.0f, 255.0f);
      path.quadTo(41.6f, 278.8f, 108.16f, 238.0f);
      path.quadTo(166.4f, 204.0f, 208.0f, 238.0f);
      path.lineTo(208.0f, 340.0f);
      path.lineTo(0.0f, 340.0f);
      path.close();
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[1]);
      path.reset();
      path.moveTo(208.0f, 238.0f);
      path.quadTo(166.4f, 204.0f, 108.16f, 238.0f);
      path.quadTo(166.4f, 238.0f, 208.0f, 289.0f);
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[0]);
      path.reset();
      path.moveTo(0.0f, 238.0f);
      path.quadTo(41.6f, 261.8f, 108.16f, 221.0f);
      path.quadTo(166.4f, 187.0f, 208.0f, 221.0f);
      path.lineTo(208.0f, 224.4f);
      path.quadTo(166.4f, 190.4f, 108.16f, 227.8f);
      path.quadTo(41.6f, 268.6f, 0.0f, 244.8f);
      path.close();
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[2]);
      path.reset();
      path.moveTo(0.0f, 210.8f);
      path.quadTo(27.04f, 224.4f, 47.84f, 221.0f);
      path.quadTo(27.04f, 231.2f, 0.0f, 224.4f);
      path.close();
      canvas.drawPath(path, textPaint);
      textPaint.setStyle(Paint.Style.FILL);
      textPaint.setColor(textSizes[3]);
      path.reset();
      path.moveTo(0.0f, 231.2f);
      path.quadTo(41.6f, 244.8f, 81.12f, 214.2f);
      path.quadTo(124.8f, 173.4f, 166.4f, 176.8f);
      path.quadTo(124.8f, 180.2f, 81.12f, 221.0f);
      path.quadTo(41.6f, 251.6f, 0.0f, 231.2f);
      path.close();
      canvas.drawPath(path, textPaint);
      path.reset();
      path.moveTo(208.0f, 197.2f);
      path.quadTo(166.4f, 170.0f, 104.0f, 214.2f);
      path.quadTo(164.32f, 180.2f, 208.0f, 210.8f);
      path.close();
      canvas.drawPath(path, textPaint);
    }
  }

  private void drawHillsAndSun(int i) {
    textPaint.setStyle(Paint.Style.FILL);

    float unit = spacing;

    textPaint.setColor(textSizes[3]);
    float cornerRadius = unit * 2.0f;
    // The rounded rectangle covers the full 208 by 340 area and serves as the background.
    canvas.drawRoundRect(0.0f, 0.0f, 208.0f, 340.0f, cornerRadius, cornerRadius, textPaint);
    textPaint.setColor(textSizes[0]);
    path.reset();
    path.moveTo((float) (208.0d - (unit * 2.5d)), 0.0f);
    path.lineTo(104.0f, 0.0f);
    path.lineTo(83.2f, 51.0f);
    path.lineTo(166.4f, 102.0f);
    path.lineTo(208.0f, 91.8f);
    canvas.drawPath(path, textPaint);
    int step = spacing;
    float tabLeft = 208 - (step * 5);
    float tabRadius = step * 2;
    canvas.drawRoundRect(tabLeft, 0.0f, 208.0f, 91.8f, tabRadius, tabRadius, textPaint);
    textPaint.setStrokeWidth(2.08f);
    // Vertical edge along the right border, drawn with the 2.08 stroke width set just above.
    canvas.drawLine(208.0f, 34.0f, 208.0f, 91.8f, textPaint);
    textPaint.setColor(textSizes[1]);
    path.reset();
    path.moveTo(83.2f, 51.0f);
    path.lineTo(166.4f, 102.0f);
    // This is the same Path object, not a copy, so both lineToVerticalReversed calls append to the
    // one path drawn at 595.
    Path sidePath = path;
    float factor = 2.0f;
    int sideStep = spacing;
    TemplateHelpers.lineToVerticalReversed(sideStep, factor, 102.0f, sidePath, (sideStep * 2) + 166.4f);
    TemplateHelpers.lineToVerticalReversed(
        spacing * 3, 2.0f, 51.0f, path, 83.2f + spacing);
    canvas.drawPath(path, textPaint);
    textPaint.setColor(textSizes[2]);
    path.reset();
    path.moveTo(83.2f, 51.0f);
    TemplateHelpers.lineToVerticalReversed(
        spacing * 3, 2.0f, 51.0f, path, 83.2f + spacing);
    path.lineTo(83.2f + spacing, 51.0f);
    path.close();
    canvas.drawPath(path, textPaint);
    path.reset();
    path.moveTo(166.4f, 102.0f);
    TemplateHelpers.lineToVerticalReversed(
        spacing, 2.0f, 102.0f, path, 166.4f + (spacing * 2));
    path.lineTo(166.4f + spacing, 102.0f - spacing);
    path.close();
    canvas.drawPath(path, textPaint);
    textPaint.setColor(textSizes[3]);
    // The sun ring and rays are outlines. Style goes back to FILL afterwards so the dots below are
    // filled. textPaint is shared, so whatever style is left here carries into later drawing.
    textPaint.setStyle(Paint.Style.STROKE);
    textPaint.setStrokeWidth(spacing);
    canvas.drawCircle(166.4f, 44.2f, spacing * 6, textPaint);
    Canvas rayCanvas = canvas;
    // Ray endpoints scale with spacing. With spacing 4, the first ray starts at x 166.4 + 22.8 =
    // 189.2.
    float rayStartX = (float) ((spacing * 5.7d) + 166.39999389648438d);
    int rayStep = spacing;
    rayCanvas.drawLine(
        rayStartX, 37.4f, (float) ((rayStep * 6.6d) + 166.39999389648438d), 0.0f, textPaint);
    canvas.drawLine(
        (float) (166.39999389648438d - (spacing * 5.6d)),
        34.0f,
        166.4f - (rayStep * 4),
        0.0f,
        textPaint);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setColor(textSizes[0]);
    canvas.drawCircle(72.8f, 51.0f, 3.1f, textPaint);
    canvas.drawCircle(62.4f, 51.0f, 2.7f, textPaint);
    canvas.drawCircle(52.0f, 51.0f, 2.3f, textPaint);
    canvas.drawCircle(41.6f, 51.0f, 1.9f, textPaint);
    canvas.drawCircle(31.2f, 51.0f, 1.5f, textPaint);
    canvas.drawCircle(20.8f, 51.0f, 1.0999999f, textPaint);
    // Only variant 2 gets the horizontal band; the rest of the drawing is the same for both
    // variants.
    if (i == 2) {
      textPaint.setStyle(Paint.Style.FILL);
      textPaint.setColor(textSizes[0]);
      canvas.drawRect(0.0f, 238.0f, 208.0f, 255.0f, textPaint);
    }
  }

  private void drawBuildings(int i) {
    canvas.drawColor(textSizes[0]);
    // The drawable is drawn before the paths in each branch, so the filled shapes cover parts of
    // it.
    Drawable drawable = context.getDrawable(R.drawable.buildings);
    if (i == 1) {
      textPaint.setStyle(Paint.Style.FILL);
      // A negative left bound pushes the image partly off the left edge. With spacing 4 it starts
      // at x -52.
      drawable.setBounds(-spacing * 13, 0, 208, 153);
      drawable.draw(canvas);
      textPaint.setColor(textSizes[0]);
      path.reset();
      path.moveTo(0.0f, 102.0f);
      path.lineTo(104.0f, 129.2f);
      path.lineTo(208.0f, 102.0f);
      path.lineTo(208.0f, 255.0f);
      path.lineTo(0.0f, 255.0f);
      path.close();
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[1]);
      path.reset();
      path.moveTo(0.0f, 255.0f);
      path.lineTo(104.0f, 282.2f);
      path.lineTo(208.0f, 255.0f);
      path.lineTo(208.0f, 340.0f);
      path.lineTo(0.0f, 340.0f);
      path.close();
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[2]);
      path.reset();
      path.moveTo(31.2f, 0.0f);
      path.lineTo(31.2f, 119.0f);
      path.lineTo(104.0f, 139.4f);
      path.lineTo(176.8f, 119.0f);
      path.lineTo(176.8f, 0.0f);
      path.close();
      canvas.drawPath(path, textPaint);
    }
    if (i == 2) {
      // The image is taller here (to 289), and the later shapes begin lower down to match.
      drawable.setBounds(-spacing * 13, 0, 208, 289);
      drawable.draw(canvas);
      textPaint.setStyle(Paint.Style.FILL);
      textPaint.setColor(textSizes[1]);
      path.reset();
      path.moveTo(0.0f, 238.0f);
      path.lineTo(104.0f, 265.2f);
      path.lineTo(208.0f, 238.0f);
      path.lineTo(208.0f, 340.0f);
      path.lineTo(0.0f, 340.0f);
      path.close();
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[2]);
      path.reset();
      path.moveTo(31.2f, 0.0f);
      path.lineTo(31.2f, 255.0f);
      path.lineTo(104.0f, 275.4f);
      path.lineTo(176.8f, 255.0f);
      path.lineTo(176.8f, 0.0f);
      path.close();
      canvas.drawPath(path, textPaint);
    }
  }
}
