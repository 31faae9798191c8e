package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import app.card.data.CardData;
import app.card.data.CardElement;
import app.render.CardRenderer;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

public final class HorizontalCardLayout extends CardRenderer {
  public int[] colors;
  public CardData cardData;
  public int xOffset;
  public Typeface regularFont;
  public Typeface boldFont;

  /*
   * Vertical card: draws the logo, company, name and contact details of the second page, then
   * the logo, company and website of the first page, and exports the tappable elements as a map.
   */
  private void buildLayout6(Context context) {
    // Insertion order is kept, so export receives the elements in the order they were first put; a
    // repeated key replaces the value but keeps its first position.
    LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
    // The row at entry is kept so the row is advanced only if nothing else changed it while the
    // second-page elements were being added.
    int currentRow = row;

    Bitmap logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPath), 0);
    BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
    // A 36 by 36 square whose right edge is x = 80 and bottom is y = 58; the logo element below
    // uses the same box.
    logoDrawable.setBounds(44, 22, 80, 58);
    addBitmap(logoDrawable);
    String text = cardData.logo;
    if (text != null && !text.equalsIgnoreCase("")) {
      CardElement logoElement = new CardElement();
      logoElement.label = cardData.logo;
      logoElement.row = row;
      logoElement.left = 44;
      logoElement.bottom = 58;
      logoElement.width = 36;
      logoElement.height = 36;
      elementMap.put("Logo_Page2", logoElement);
    }

    // lineCount is the left x and unusedX the width of the text column, here x = 87 to 191.
    lineCount = 87;
    unusedX = 104;
    int topOffset;

    text = cardData.name;
    if (text != null && !text.equalsIgnoreCase("")) {
      // Name and title heights are measured before anything is drawn so the pair can be centred.
      // For example, a name 10 high with spacing 4 gives 12, and a title 8 high makes 20, so
      // column starts at 40 - 10 = 30.
      topOffset = measureTextHeight(unusedX, cardData.name.toUpperCase(), colors[2],
          Paint.Align.LEFT, xOffset + 1, regularFont, 2) + (spacing / 2);
    } else {
      topOffset = 0;
    }

    text = cardData.title;
    if (text != null && !text.equalsIgnoreCase("")) {
      topOffset += measureTextHeight(unusedX, cardData.title.toUpperCase(), colors[2],
          Paint.Align.LEFT, xOffset - 4, regularFont, 2);
    }

    // Centre the company block vertically around y = 40
    column = 40 - topOffset / 2;
    text = cardData.name;
    if (text != null && !text.equalsIgnoreCase("")) {
      int bottom = addText(lineCount, column, unusedX, cardData.name.toUpperCase(), colors[2],
          Paint.Align.LEFT, xOffset + 1, regularFont, 2);
      text = cardData.company;

      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.name.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset + 1, regularFont, unusedX);
        CardElement companyElement = new CardElement();
        companyElement.label = cardData.company;
        companyElement.row = row;
        companyElement.left = lineCount;
        // The box runs from the text's top (column) down to the bottom returned by addText. Its
        // width is measured from the line just drawn, with the same alignment, font and size, so
        // the box matches the drawn text.
        companyElement.bottom = bottom - column + column;
        companyElement.width = width;
        companyElement.height = bottom - column;
        elementMap.put("CompanyName_page2", companyElement);
      }
      column = bottom;
      // Leaves half a spacing between the name line and the title line.
      column += (spacing / 2);
    }

    text = cardData.title;
    if (text != null && !text.equalsIgnoreCase("")) {
      int bottom = addText(lineCount, column, unusedX, cardData.title.toUpperCase(), colors[2],
          Paint.Align.LEFT, xOffset - 4, regularFont, 2);
      text = cardData.tagline;

      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.title.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset - 4, regularFont, unusedX);
        CardElement taglineElement = new CardElement();
        taglineElement.label = cardData.tagline;
        taglineElement.row = row;
        taglineElement.left = lineCount;
        taglineElement.bottom = bottom - column + column;
        taglineElement.width = width;
        taglineElement.height = bottom - column;
        elementMap.put("TagLine_page2", taglineElement);
      }
    }

    // Centre-aligned block spanning x = 41 to 165, so the centre is x = 103.
    lineCount = 41;
    int headerBottom = 85;
    column = 85;
    unusedX = 124;

    text = cardData.prefix;
    if (text != null && !text.equalsIgnoreCase("")) {
      // The header's full height must be known before the filled rectangle below is added, because
      // that rectangle starts at headerBottom.
      headerBottom = 85 + measureTextHeight(unusedX, cardData.prefix.toUpperCase(), colors[2],
          Paint.Align.CENTER, xOffset + 1, regularFont, 2) + spacing;
    }

    text = cardData.subtitle;
    if (text != null && !text.equalsIgnoreCase("")) {
      headerBottom += spacing + measureTextHeight(unusedX, cardData.subtitle.toUpperCase(), colors[2],
          Paint.Align.CENTER, xOffset - 4, regularFont, 2);
    }

    addRect(0, headerBottom, 208, 340, colors[2], Paint.Style.FILL, 0.0F);

    text = cardData.prefix;
    if (text != null && !text.equalsIgnoreCase("")) {
      column = LayoutMath.scaleThenOffset(spacing, 3, 4, column);
      int bottom = addText(lineCount, column, unusedX, cardData.prefix.toUpperCase(), colors[2],
          Paint.Align.CENTER, xOffset + 1, regularFont, 2);
      text = cardData.fullName;
      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.prefix.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset + 1, regularFont, unusedX);
        CardElement fullNameElement = new CardElement();
        fullNameElement.label = cardData.fullName;
        fullNameElement.row = row;
        // Centre-aligned text starts at the column centre minus half its width. With lineCount 41,
        // unusedX 124 and width 40, left = 62 + 41 - 20 = 83.
        fullNameElement.left = (unusedX / 2) + lineCount - (width / 2);
        fullNameElement.bottom = bottom - column + column;
        fullNameElement.width = width;
        fullNameElement.height = bottom - column;
        elementMap.put("FullName_page2", fullNameElement);
      }
      column = bottom;
    }

    text = cardData.subtitle;
    if (text != null && !text.equalsIgnoreCase("")) {
      column = LayoutMath.scaleThenOffset(spacing, 3, 4, column);
      int bottom = addText(lineCount, column, unusedX, cardData.subtitle.toUpperCase(), colors[2],
          Paint.Align.CENTER, xOffset - 4, regularFont, 2);
      text = cardData.designation;
      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.subtitle.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 4, regularFont, unusedX);
        CardElement designationElement = new CardElement();
        designationElement.label = cardData.designation;
        designationElement.row = row;
        designationElement.left = (unusedX / 2) + lineCount - (width / 2);
        designationElement.bottom = bottom - column + column;
        designationElement.width = width;
        designationElement.height = bottom - column;
        elementMap.put("Designation_page2", designationElement);
      }
    }

    // Contact entries start three spacings below the header rectangle's top edge.
    column = (spacing * 3) + headerBottom;
    text = cardData.phone;
    if (text != null && !text.equalsIgnoreCase("")) {
      int iconY = (spacing * 2) + column;
      // Integer halving: with spacing 5, half = 12, so the backing square is 24 wide, centred on
      // (104, iconY).
      int half = (spacing * 5) / 2;
      addRect(104 - half, iconY - half,
          half + 104, half + iconY, colors[0], Paint.Style.FILL, 0.0F);
      addDrawable(104, iconY, spacing * 2, R.drawable.new_phone,
          colors[2], Paint.Style.STROKE);
      // The text starts three spacings below the icon centre, which is below the square's bottom
      // edge at 2.5 spacings.
      column = (spacing * 3) + iconY;
      int bottom = addText(lineCount, column, unusedX, cardData.phone,
          colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, 2);
      int lineHalf = spacing * 2;
      // A rule four spacings wide, centred on x = 104, one spacing below the text.
      int lineY = bottom + spacing;
      addLine(104 - lineHalf, lineHalf + 104, lineY,
          lineY, colors[0], Paint.Style.STROKE, 1.0F);
      text = cardData.phoneLabel;
      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.phone, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, unusedX);
        CardElement contactElement = new CardElement();
        contactElement.label = cardData.phoneLabel;
        contactElement.row = row;
        contactElement.left = (unusedX / 2) + lineCount - (width / 2);
        contactElement.bottom = bottom;
        contactElement.width = width;
        // column already holds the text's top, so this is the drawn text's height.
        contactElement.height = bottom - column;
        elementMap.put("Contact", contactElement);
      }
      text = cardData.phoneLabel;
      if (text != null && !text.equalsIgnoreCase("")) {
        CardElement contactIconElement = new CardElement();
        contactIconElement.label = cardData.phoneLabel;
        contactIconElement.row = row;
        // The tap box for the icon is 6 spacings square around (104, iconY), a little larger than
        // the 5-spacing backing square.
        contactIconElement.left = 104 - (spacing * 3);
        contactIconElement.bottom = (spacing * 3) + iconY;
        contactIconElement.width = (spacing * 6);
        contactIconElement.height = (spacing * 6);
        elementMap.put("ContactIcon", contactIconElement);
      }
      // Later entries are laid out from the bottom of this text, so each entry depends on the ones
      // before it.
      column = bottom;
    }

    text = cardData.address;
    if (text != null && !text.equalsIgnoreCase("")) {
      // The four-spacing gap is added to whatever column holds: the previous entry's bottom, or
      // three spacings below the header when there is no phone.
      column += (spacing * 4);
      int iconY = (spacing * 2) + column;
      int half = (spacing * 5) / 2;
      addRect(104 - half, iconY - half,
          half + 104, half + iconY, colors[1], Paint.Style.FILL, 0.0F);
      addDrawable(104, iconY, spacing * 2, R.drawable.new_location,
          colors[2], Paint.Style.STROKE);
      column = (spacing * 3) + iconY;
      int bottom = addText(lineCount, column, unusedX, cardData.address,
          colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, 2);
      int lineHalf = spacing * 2;
      int lineY = bottom + spacing;
      addLine(104 - lineHalf, lineHalf + 104, lineY,
          lineY, colors[0], Paint.Style.STROKE, 1.0F);
      text = cardData.addressLabel;
      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.address, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, unusedX);
        CardElement addressElement = new CardElement();
        addressElement.label = cardData.addressLabel;
        addressElement.row = row;
        addressElement.left = (unusedX / 2) + lineCount - (width / 2);
        addressElement.bottom = bottom;
        addressElement.width = width;
        addressElement.height = bottom - column;
        elementMap.put("Address", addressElement);
      }
      text = cardData.addressLabel;
      if (text != null && !text.equalsIgnoreCase("")) {
        CardElement addressIconElement = new CardElement();
        addressIconElement.label = cardData.addressLabel;
        addressIconElement.row = row;
        addressIconElement.left = 104 - (spacing * 3);
        addressIconElement.bottom = (spacing * 3) + iconY;
        addressIconElement.width = (spacing * 6);
        addressIconElement.height = (spacing * 6);
        elementMap.put("AddressIcon", addressIconElement);
      }
      column = bottom;
    }

    text = cardData.email;
    if (text != null && !text.equalsIgnoreCase("")) {
      column += (spacing * 4);
      int iconY = (spacing * 2) + column;
      int half = (spacing * 5) / 2;
      addRect(104 - half, iconY - half,
          half + 104, half + iconY, colors[0], Paint.Style.FILL, 0.0F);
      addDrawable(104, iconY, spacing * 2, R.drawable.new_email,
          colors[2], Paint.Style.STROKE);
      column = (spacing * 3) + iconY;
      int bottom = addText(lineCount, column, unusedX, cardData.email,
          colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, 2);
      int lineHalf = spacing * 2;
      int lineY = bottom + spacing;
      addLine(104 - lineHalf, lineHalf + 104, lineY,
          lineY, colors[0], Paint.Style.STROKE, 1.0F);
      text = cardData.emailLabel;
      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.email, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, unusedX);
        CardElement emailElement = new CardElement();
        emailElement.label = cardData.emailLabel;
        emailElement.row = row;
        emailElement.left = (unusedX / 2) + lineCount - (width / 2);
        emailElement.bottom = bottom;
        emailElement.width = width;
        emailElement.height = bottom - column;
        elementMap.put("Email", emailElement);
      }
      text = cardData.emailLabel;
      if (text != null && !text.equalsIgnoreCase("")) {
        CardElement emailIconElement = new CardElement();
        emailIconElement.label = cardData.emailLabel;
        emailIconElement.row = row;
        emailIconElement.left = 104 - (spacing * 3);
        emailIconElement.bottom = (spacing * 3) + iconY;
        emailIconElement.width = (spacing * 6);
        emailIconElement.height = (spacing * 6);
        elementMap.put("EmailIcon", emailIconElement);
      }
      column = bottom;
    }

    // Elements put after this point belong to the next row unless the row already changed.
    if (currentRow == row) {
      row += 1;
    }

    logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPath), 0);
    logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
    // The same 36-pixel logo as the first one, moved down by 113 pixels.
    logoDrawable.setBounds(44, 135, 80, 171);
    // logoPath is dereferenced directly here, so it must be non-null. An empty path tints the logo
    // with -1, which is opaque white, and SRC_IN keeps only the logo's shape.
    if (cardData.logoPath.equalsIgnoreCase("")) {
      logoDrawable.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
    }
    addBitmap(logoDrawable);
    text = cardData.logo;
    if (text != null && !text.equalsIgnoreCase("")) {
      CardElement logoPage1Element = new CardElement();
      logoPage1Element.label = cardData.logo;
      logoPage1Element.row = row;
      logoPage1Element.left = 44;
      logoPage1Element.bottom = 171;
      logoPage1Element.width = 36;
      logoPage1Element.height = 36;
      // This key matches the first logo element, so the map keeps only this one, at the first
      // logo's position.
      elementMap.put("Logo_Page2", logoPage1Element);
    }

    lineCount = 87;
    column = 136;
    unusedX = 104;

    text = cardData.name;
    if (text != null && !text.equalsIgnoreCase("")) {
      topOffset = measureTextHeight(unusedX, cardData.name.toUpperCase(), colors[2],
          Paint.Align.LEFT, xOffset + 1, regularFont, 2) + (spacing / 2);
    } else {
      topOffset = 0;
    }

    text = cardData.title;
    if (text != null && !text.equalsIgnoreCase("")) {
      topOffset += measureTextHeight(unusedX, cardData.title.toUpperCase(), colors[2],
          Paint.Align.LEFT, xOffset - 4, regularFont, 2);
    }

    // Centre the company block vertically around y = 153
    column = 153 - topOffset / 2;
    text = cardData.name;
    if (text != null && !text.equalsIgnoreCase("")) {
      int bottom = addText(lineCount, column, unusedX, cardData.name.toUpperCase(), colors[2],
          Paint.Align.LEFT, xOffset + 1, regularFont, 2);
      text = cardData.company;

      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.name.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset + 1, regularFont, unusedX);
        CardElement companyPage1Element = new CardElement();
        companyPage1Element.label = cardData.company;
        companyPage1Element.row = row;
        companyPage1Element.left = lineCount;
        companyPage1Element.bottom = bottom - column + column;
        companyPage1Element.width = width;
        companyPage1Element.height = bottom - column;
        elementMap.put("CompanyName_page1", companyPage1Element);
      }
      column = bottom;
      column += (spacing / 2);
    }

    text = cardData.title;
    if (text != null && !text.equalsIgnoreCase("")) {
      int bottom = addText(lineCount, column, unusedX, cardData.title.toUpperCase(), colors[2],
          Paint.Align.LEFT, xOffset - 4, regularFont, 2);
      text = cardData.tagline;

      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.title.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset - 4, regularFont, unusedX);
        CardElement taglinePage1Element = new CardElement();
        taglinePage1Element.label = cardData.tagline;
        taglinePage1Element.row = row;
        taglinePage1Element.left = lineCount;
        taglinePage1Element.bottom = bottom - column + column;
        taglinePage1Element.width = width;
        taglinePage1Element.height = bottom - column;
        elementMap.put("TagLine_page1", taglinePage1Element);
      }
      column = bottom;
    }

    text = cardData.website;
    if (text != null && !text.equalsIgnoreCase("")) {
      lineCount = 20;
      unusedX = 166;
      // The website is centred vertically on y = 295 using half its measured height, across x = 20
      // to 186.
      column = 295 - measureTextHeight(166, cardData.website.toUpperCase(), colors[2],
          Paint.Align.CENTER, xOffset - 5, boldFont, 2) / 2;
      int bottom = addText(lineCount, column, unusedX, cardData.website.toUpperCase(),
          colors[2], Paint.Align.CENTER, xOffset - 5, boldFont, 2);
      text = cardData.websiteLabel;
      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.website.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 5, boldFont, unusedX);
        CardElement websitePage1Element = new CardElement();
        websitePage1Element.label = cardData.websiteLabel;
        websitePage1Element.row = row;
        websitePage1Element.left = (unusedX / 2) + lineCount - (width / 2);
        websitePage1Element.bottom = bottom - column + column;
        websitePage1Element.width = width;
        websitePage1Element.height = bottom - column;
        elementMap.put("Website_page1", websitePage1Element);
      }
    }

    // Export receives only the entries that had a non-empty label field; drawn items without one
    // have no element.
    export("Vertical", elementMap);
  }

}
