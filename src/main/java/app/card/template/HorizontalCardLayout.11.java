package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Horizontal business card template laid out over two pages.
 */
public final class HorizontalCardLayout extends CardRenderer {
  /**
   * Indices 1, 3, 4, 5 and 6 are read, so the array needs at least seven entries.
   */
  public int[] colors;
  public CardData card;
  public int xOffset;
  public Typeface regularFont;
  public Typeface boldFont;

  /**
   * Draws the card on two pages and records an editable element only for fields whose key is
   * non-empty. Within this method lineCount is the x coordinate and column is the y coordinate, as
   * the setBounds calls show.
   */
  private void buildCardLayout(Context context) {
    int currentRow = row;
    // A LinkedHashMap keeps elements in the order they were added for export. The _Page1 and
    // _Page2 suffixes keep the repeated logo, company and tag line entries from overwriting each
    // other.
    var elements = new LinkedHashMap<String, CardElement>();
    column = spacing * 2 + 24;
    lineCount = 61;

    // Logo
    int logoSize = 24;
    // The logo is loaded and cropped again for page two rather than reusing this bitmap.
    Bitmap logoCirclePic = cropOval(loadImage(R.drawable.default_logo_pic, card.logo), 0);
    BitmapDrawable logoPic = new BitmapDrawable(context.getResources(), logoCirclePic);
    // The logo is centred on (61, column), and its square side is logoSize * 2.
    logoPic.setBounds(lineCount - logoSize, column - logoSize, lineCount + logoSize,
        column + logoSize);
    addBitmap(logoPic);
    // The logo is drawn even without a key. Only its editable element depends on the key.
    if (card.logoKey != null && !card.logoKey.equalsIgnoreCase("")) {
      CardElement logoElement = new CardElement();
      logoElement.key = card.logoKey;
      logoElement.page = row;
      logoElement.left = lineCount - logoSize;
      logoElement.bottom = column + logoSize;
      logoElement.width = logoSize * 2;
      logoElement.height = logoSize * 2;
      elements.put("Logo_Page1", logoElement);
    }
    lineCount = 6;
    xOff = 108;
    // Moves y below the logo plus half a spacing before the company name is drawn.
    column += logoSize + spacing / 2;

    // Company name and tag line
    if (card.companyName != null && !card.companyName.equalsIgnoreCase("")) {
      int yOffsetTemp = addText(lineCount, column, xOff, card.companyName.toUpperCase(), colors[3],
          Paint.Align.CENTER, xOffset + 3, boldFont, 2);
      if (card.companyNameKey != null && !card.companyNameKey.equalsIgnoreCase("")) {
        int wText = measureTextWidth(card.companyName.toUpperCase(), colors[3], Paint.Align.CENTER,
            xOffset + 3, boldFont, xOff);
        CardElement companyNameElement = new CardElement();
        companyNameElement.key = card.companyNameKey;
        companyNameElement.page = row;
        // Centres the box on x = lineCount + xOff / 2. With lineCount 6, xOff 108 and wText 40 the
        // centre is 60 and left is 40.
        companyNameElement.left = lineCount - wText / 2 + xOff / 2;
        // This reduces to yOffsetTemp, the y that addText returned after the text. height is the
        // difference from the start y.
        companyNameElement.bottom = column + (yOffsetTemp - column);
        companyNameElement.width = wText;
        companyNameElement.height = yOffsetTemp - column;
        elements.put("CompanyName_Page1", companyNameElement);
      }
      // The company name and the tag line are separated by half a spacing here, and by a full
      // spacing on page two.
      column = yOffsetTemp + spacing / 2;
    }

    if (card.tagLine != null && !card.tagLine.equalsIgnoreCase("")) {
      int yOffsetTemp = addText(lineCount, column, xOff, card.tagLine.toUpperCase(), colors[4],
          Paint.Align.CENTER, xOffset - 2, regularFont, 2);
      if (card.tagLineKey != null && !card.tagLineKey.equalsIgnoreCase("")) {
        int wText = measureTextWidth(card.tagLine.toUpperCase(), colors[4], Paint.Align.CENTER,
            xOffset - 2, regularFont, xOff);
        CardElement companyNameElement = new CardElement();
        companyNameElement.key = card.tagLineKey;
        companyNameElement.page = row;
        companyNameElement.left = lineCount - wText / 2 + xOff / 2;
        companyNameElement.bottom = column + (yOffsetTemp - column);
        companyNameElement.width = wText;
        companyNameElement.height = yOffsetTemp - column;
        elements.put("TagLine_Page1", companyNameElement);
      }
    }

    // Profile picture inside a ring
    int ringRadius = spacing * 8;
    // This equals 208 - 16 * spacing, the ring centre's y. With spacing 4 it is 144.
    column = 208 - spacing * 7 - ringRadius - spacing;
    lineCount = 57;
    // The picture radius is one spacing less than the ring radius, which leaves a gap inside the
    // stroked ring.
    int radius = 7 * spacing;
    addRound(lineCount - ringRadius, column - ringRadius, lineCount + ringRadius,
        column + ringRadius, colors[6], Paint.Style.STROKE, 2.0F);
    Bitmap profileCirclePic = cropRect(loadImage(R.drawable.default_profile_pic,
        card.profilePicture), 0);
    BitmapDrawable profilePic = new BitmapDrawable(context.getResources(), profileCirclePic);
    profilePic.setBounds(lineCount - radius, column - radius, lineCount + radius,
        column + radius);
    addBitmap(profilePic);
    if (card.profilePictureKey != null && !card.profilePictureKey.equalsIgnoreCase("")) {
      CardElement logoElement = new CardElement();
      logoElement.key = card.profilePictureKey;
      logoElement.page = row;
      logoElement.left = lineCount - radius;
      logoElement.bottom = column + radius;
      // 14 * spacing is the picture's diameter (2 * radius).
      logoElement.width = 14 * spacing;
      logoElement.height = 14 * spacing;
      elements.put("Profile_Page1", logoElement);
    }

    // Name with the about-me icon
    lineCount = 149;
    xOff = 149;
    column = 22;
    if (card.name != null && !card.name.equalsIgnoreCase("")) {
      // Puts the icon 7 * spacing - 1 to the right of the text's right edge. With spacing 4 that
      // is 149 + 149 + 27 = 325.
      addIcon(spacing * 7 + lineCount + xOff - 1, spacing * 4 + column, spacing * 3,
          R.drawable.new_aboutme, elements, "Profile_icon",
          card.nameKey, colors[5]);
      int yOffsetTemp = addText(lineCount, column, xOff, card.name, colors[5], Paint.Align.RIGHT,
          xOffset + 2, boldFont, 2);
      if (card.nameKey != null && !card.nameKey.equalsIgnoreCase("")) {
        int wText = measureTextWidth(card.name, colors[5], Paint.Align.RIGHT, xOffset + 2, boldFont,
            xOff);
        CardElement companyNameElement = new CardElement();
        companyNameElement.key = card.nameKey;
        companyNameElement.page = row;
        companyNameElement.left = lineCount + xOff;
        companyNameElement.bottom = column + (yOffsetTemp - column);
        // A negative width marks a right-aligned box. left is the right edge (lineCount + xOff =
        // 298) and the box extends wText to its left.
        companyNameElement.width = -wText;
        companyNameElement.height = yOffsetTemp - column;
        elements.put("Name_Page1", companyNameElement);
      }
      column = yOffsetTemp + spacing / 2;
    }

    // Resyncs currentRow with row. The page-two check below then compares only against changes
    // made after this point.
    if (currentRow != row) {
      currentRow = row;
    }

    // Designation with two lines underneath
    if (card.designation != null && !card.designation.equalsIgnoreCase("")) {
      int yOffsetTemp = addText(lineCount, column, xOff, card.designation, colors[4],
          Paint.Align.RIGHT, xOffset - 2, regularFont, 2);
      int wText = measureTextWidth(card.designation, colors[4], Paint.Align.RIGHT, xOffset - 2,
          regularFont, xOff);
      if (card.designationKey != null && !card.designationKey.equalsIgnoreCase("")) {
        CardElement companyNameElement = new CardElement();
        companyNameElement.key = card.designationKey;
        companyNameElement.page = row;
        companyNameElement.left = lineCount + xOff;
        companyNameElement.bottom = column + (yOffsetTemp - column);
        companyNameElement.width = -wText;
        companyNameElement.height = yOffsetTemp - column;
        elements.put("Designation_Page1", companyNameElement);
      }
      // Both lines run from the text's right edge leftward by the measured width, so they match
      // the designation's length.
      addLine(lineCount + xOff, lineCount + xOff - wText, yOffsetTemp + spacing,
          yOffsetTemp + spacing, colors[1], Paint.Style.STROKE, (float) (17 / 10.0));
      int underlineY = TemplateHelpers.scaleThenOffset(spacing, 8, 3, yOffsetTemp);
      addLine(lineCount + xOff, lineCount + xOff - wText, underlineY, underlineY,
          colors[1], Paint.Style.STROKE, (float) (17 / 10.0));
    }

    if (currentRow != row) {
      currentRow = row;
    }

    // Phone
    int iconSize = spacing * 3;
    column = 106;
    if (card.phone != null && !card.phone.equalsIgnoreCase("")) {
      int yOffsetTemp = measureTextHeight(xOff, card.phone, colors[4], Paint.Align.RIGHT, xOffset,
          regularFont, 2);
      addIcon(spacing * 7 + lineCount + xOff - 1, column, iconSize, R.drawable.new_phone,
          elements, "Phone_Icons_Page1", card.phoneKey, colors[1]);
      // Starts the text half its height above column so it sits centred on the icon drawn at
      // column. With column 106 and a height of 20 it starts at 96.
      int yOffsetTemp1 = addText(lineCount, column - yOffsetTemp / 2, xOff, card.phone,
          colors[4], Paint.Align.RIGHT, xOffset, regularFont, 2);
      if (card.phoneKey != null && !card.phoneKey.equalsIgnoreCase("")) {
        int wText = measureTextWidth(card.phone, colors[4], Paint.Align.RIGHT, xOffset,
            regularFont, xOff);
        CardElement companyNameElement = new CardElement();
        companyNameElement.key = card.phoneKey;
        companyNameElement.page = row;
        companyNameElement.left = lineCount + xOff;
        companyNameElement.bottom = (column - yOffsetTemp / 2)
            + (yOffsetTemp1 - (column - yOffsetTemp / 2));
        companyNameElement.width = -wText;
        companyNameElement.height = yOffsetTemp1 - (column - yOffsetTemp / 2);
        elements.put("Contact_Page1", companyNameElement);
      }
    }
    // Each contact row has a fixed y (106, 140, 174). An empty field leaves a gap instead of
    // moving the rows below it up.
    column = 140;

    if (currentRow != row) {
      currentRow = row;
    }

    // Website
    if (card.website != null && !card.website.equalsIgnoreCase("")) {
      int yOffsetTemp = measureTextHeight(xOff, card.website, colors[4], Paint.Align.RIGHT,
          xOffset, regularFont, 2);
      addIcon(spacing * 7 + lineCount + xOff - 1, column, iconSize, R.drawable.new_website,
          elements, "Website_Icons_Page1", card.websiteKey, colors[1]);
      int yOffsetTemp1 = addText(lineCount, column - yOffsetTemp / 2, xOff, card.website,
          colors[4], Paint.Align.RIGHT, xOffset, regularFont, 2);
      if (card.websiteKey != null && !card.websiteKey.equalsIgnoreCase("")) {
        int wText = measureTextWidth(card.website, colors[4], Paint.Align.RIGHT, xOffset,
            regularFont, xOff);
        CardElement companyNameElement = new CardElement();
        companyNameElement.key = card.websiteKey;
        companyNameElement.page = row;
        companyNameElement.left = lineCount + xOff;
        companyNameElement.bottom = (column - yOffsetTemp / 2)
            + (yOffsetTemp1 - (column - yOffsetTemp / 2));
        companyNameElement.width = -wText;
        companyNameElement.height = yOffsetTemp1 - (column - yOffsetTemp / 2);
        elements.put("Website_Page1", companyNameElement);
      }
    }

    // Address
    column = 174;
    if (card.address != null && !card.address.equalsIgnoreCase("")) {
      int yOffsetTemp = measureTextHeight(xOff, card.address, colors[4], Paint.Align.RIGHT,
          xOffset, regularFont, 2);
      addIcon(spacing * 7 + lineCount + xOff - 1, column, iconSize, R.drawable.new_location,
          elements, "Address_Icons_Page1", card.addressKey, colors[1]);
      int yOffsetTemp1 = addText(lineCount, column - yOffsetTemp / 2, xOff, card.address,
          colors[4], Paint.Align.RIGHT, xOffset, regularFont, 2);
      if (card.addressKey != null && !card.addressKey.equalsIgnoreCase("")) {
        int wText = measureTextWidth(card.address, colors[4], Paint.Align.RIGHT, xOffset,
            regularFont, xOff);
        CardElement companyNameElement = new CardElement();
        companyNameElement.key = card.addressKey;
        companyNameElement.page = row;
        companyNameElement.left = lineCount + xOff;
        companyNameElement.bottom = (column - yOffsetTemp / 2)
            + (yOffsetTemp1 - (column - yOffsetTemp / 2));
        companyNameElement.width = -wText;
        companyNameElement.height = yOffsetTemp1 - (column - yOffsetTemp / 2);
        elements.put("Address_Page1", companyNameElement);
      }
    }

    // Elements below go on the next page
    if (currentRow == row) {
      row++;
    }

    int topHeight = 0;
    int bottomHeight = 0;
    // Text width on page two is 204, centred from x = 68.
    xOff = 68 * 3;
    // These heights must use the same text sizes as the page-two drawing below (xOffset + 4 and
    // xOffset - 1), or the block centring drifts.
    if (card.companyName != null && !card.companyName.equalsIgnoreCase("")) {
      int h = measureTextHeight(xOff, card.companyName, colors[3], Paint.Align.CENTER, xOffset + 4,
          boldFont, 2);
      topHeight += h + spacing * 2;
    }
    if (card.tagLine != null && !card.tagLine.equalsIgnoreCase("")) {
      int h = measureTextHeight(xOff, card.tagLine, colors[4], Paint.Align.CENTER, xOffset - 1,
          regularFont, 2);
      topHeight += h;
    }
    if (card.email != null && !card.email.equalsIgnoreCase("")) {
      bottomHeight = measureTextHeight(xOff, card.email, colors[4], Paint.Align.CENTER, xOffset - 1,
          regularFont, 2);
    }

    // Center the logo block vertically on the second page
    logoSize = 24;
    // Centres the logo, name and tag line block around y = 128, raised further by the email
    // height. With topHeight 30, spacing 4 and bottomHeight 10: 128 - 78/2 - 2 - 10 = 77.
    column = 128 - ((logoSize * 2) + topHeight) / 2 - spacing / 2 - bottomHeight;
    lineCount = 170;
    logoCirclePic = cropOval(loadImage(R.drawable.default_logo_pic, card.logo), 0);
    logoPic = new BitmapDrawable(context.getResources(), logoCirclePic);
    logoPic.setBounds(lineCount - logoSize, column - logoSize, lineCount + logoSize,
        column + logoSize);
    addBitmap(logoPic);
    if (card.logoKey != null && !card.logoKey.equalsIgnoreCase("")) {
      CardElement logoElement = new CardElement();
      logoElement.key = card.logoKey;
      logoElement.page = row;
      logoElement.left = lineCount - logoSize;
      logoElement.bottom = column + logoSize;
      logoElement.width = logoSize * 2;
      logoElement.height = logoSize * 2;
      elements.put("Logo_Page2", logoElement);
    }

    lineCount = 68;
    column += logoSize + spacing / 2;
    if (card.companyName != null && !card.companyName.equalsIgnoreCase("")) {
      int yOffsetTemp = addText(lineCount, column, xOff, card.companyName.toUpperCase(), colors[3],
          Paint.Align.CENTER, xOffset + 4, boldFont, 2);
      if (card.companyNameKey != null && !card.companyNameKey.equalsIgnoreCase("")) {
        int wText = measureTextWidth(card.companyName.toUpperCase(), colors[3], Paint.Align.CENTER,
            xOffset + 4, boldFont, xOff);
        CardElement companyNameElement = new CardElement();
        companyNameElement.key = card.companyNameKey;
        companyNameElement.page = row;
        companyNameElement.left = lineCount - wText / 2 + xOff / 2;
        companyNameElement.bottom = column + (yOffsetTemp - column);
        companyNameElement.width = wText;
        companyNameElement.height = yOffsetTemp - column;
        elements.put("CompanyName_Page2", companyNameElement);
      }
      column = yOffsetTemp + spacing;
    }
    if (card.tagLine != null && !card.tagLine.equalsIgnoreCase("")) {
      int yOffsetTemp = addText(lineCount, column, xOff, card.tagLine.toUpperCase(), colors[4],
          Paint.Align.CENTER, xOffset - 1, regularFont, 2);
      if (card.tagLineKey != null && !card.tagLineKey.equalsIgnoreCase("")) {
        int wText = measureTextWidth(card.tagLine.toUpperCase(), colors[4], Paint.Align.CENTER,
            xOffset - 1, regularFont, xOff);
        CardElement companyNameElement = new CardElement();
        companyNameElement.key = card.tagLineKey;
        companyNameElement.page = row;
        companyNameElement.left = lineCount - wText / 2 + xOff / 2;
        companyNameElement.bottom = column + (yOffsetTemp - column);
        companyNameElement.width = wText;
        companyNameElement.height = yOffsetTemp - column;
        elements.put("TagLine_Page2", companyNameElement);
      }
    }

    // Email, bottom-aligned
    column = 193;
    if (card.email != null && !card.email.equalsIgnoreCase("")) {
      int textHeight = measureTextHeight(xOff, card.email, colors[4], Paint.Align.CENTER,
          xOffset - 1, regularFont, 2);
      // Bottom-aligns the email by starting it textHeight above y = 193.
      int yOffsetTemp = addText(lineCount, column - textHeight, xOff, card.email, colors[4],
          Paint.Align.CENTER, xOffset - 1, regularFont, 2);
      if (card.emailKey != null && !card.emailKey.equalsIgnoreCase("")) {
        int wText = measureTextWidth(card.email, colors[4], Paint.Align.CENTER, xOffset - 1,
            regularFont, xOff);
        CardElement companyNameElement = new CardElement();
        companyNameElement.key = card.emailKey;
        companyNameElement.page = row;
        companyNameElement.left = lineCount + xOff / 2 - wText / 2;
        // Reduces to yOffsetTemp, so bottom is the y after the email text.
        companyNameElement.bottom = yOffsetTemp - (column - textHeight) + (column - textHeight);
        companyNameElement.width = wText;
        companyNameElement.height = yOffsetTemp - (column - textHeight);
        elements.put("Email_Page2", companyNameElement);
      }
    }

    export("Horizontal", elements);
  }

}
