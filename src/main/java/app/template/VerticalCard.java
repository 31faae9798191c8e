/*
 * Renders a two-page vertical business card, 208 by 340, through the CardRenderer base class.
 * renderCard sets the shared layout fields, fonts and four-colour palette. It then draws page one
 * (photo, name, designation and up to four contact rows with icons), advances activePage, and
 * draws page two (logo, company name and tagline). For each item with a non-empty link it records
 * a CardElement box in an ordered map under a fixed tag, then passes the map to export. drawPage
 * paints the patterned background from palette, spacing, card size and primaryTypeface, which only
 * renderCard assigns, so renderCard must run before it.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.card.template.TemplateHelpers;
import util.RenderRequest;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

public final class VerticalCard extends CardRenderer {
  public CardData cardData;
  public Typeface secondaryTypeface, primaryTypeface;
  /**
   * Four colours: 0 fills the background, the right-hand panel and the large digits; 1 the upper
   * bands; 2 the strokes near the photo; 3 all text, icons and the right-hand stripes.
   */
  public int[] palette;
  public float cardWidth, cardHeight;
  /**
   * photoRadius serves both the page-one photo and the page-two logo. The link box around an icon
   * spans twice iconSize in each direction.
   */
  public int photoRadius, iconSize;
  public int baseTextSize;
  /**
   * Scratch anchor that drawPage moves between its pattern groups; each group's points are offsets
   * from it.
   */
  public float originX, originY;

  /**
   * Draws a contact icon at the anchor in palette[3] with stroke style. When url is non-empty it
   * also stores a square link box around the anchor under tag. With iconSize 8 and anchor (20,
   * 100), the box has x 12, lower-edge y 108, and width and height 16. A repeated tag replaces the
   * earlier entry. The iconSize parameter shadows the field of the same name.
   */
  public void addIconLink(int anchorX, int anchorY, int iconSize, int resId, String tag, String url, LinkedHashMap elementMap) {
    // Icons that would run past the bottom margin move to the top of the next page.
    if (anchorY + iconSize / 4 + iconSize >= (340 - margin)) {
      // With iconSize 8 and margin 5 the limit is 335, so any anchorY of 325 or more (325 + 2 + 8)
      // moves. Only the icon moves: the caller's textBoxY cursor is not reset, so every later
      // contact row overflows too and bumps row again.
      activePage++;
      anchorY = margin;
    }
    addDrawable(anchorX, anchorY, iconSize, resId, palette[3], Paint.Style.STROKE);
    // A null or empty url ends the call here; the icon is still drawn but gets no link box.
    if (!(url != null && !url.equalsIgnoreCase(""))) return;
    CardElement iconElement = new CardElement();
    iconElement.link = url;
    // Reads activePage after any bump above, so the box is recorded on the same page as the icon.
    iconElement.page = activePage;
    iconElement.x = anchorX - iconSize;
    iconElement.y = anchorY + iconSize;
    iconElement.height = iconElement.width = iconSize * 2;
    elementMap.put(tag, iconElement);
  }

  /**
   * Each addText call returns the bottom y of what it drew, and the next item starts from that
   * value. A field that is null or empty is skipped without moving the cursor, so the next item
   * takes its place.
   */
  public Bitmap renderCard(Context context, Activity activity, boolean pdf, boolean scale, RenderRequest req) {
    // The 208 by 340 size here matches cardWidth and cardHeight, the 340 limit in addIconLink and
    // the 170 centre used for page two. Change them together.
    Bitmap bmp = init(context, pdf, scale, 208, 340);
    cardData = (CardData) req.data;
    spacing = 5;
    left = 20;
    margin = 5;
    textBoxY = 5;
    textBoxX = 20;
    textBoxWidth = 0;
    cardHeight = 340;
    cardWidth = 208;
    baseTextSize = 12;
    // Bold variants of the bundled Lato and Roboto fonts are built from assets on every render.
    Typeface latoRegular = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
    secondaryTypeface = Typeface.create(latoRegular, Typeface.BOLD);
    Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
    primaryTypeface = Typeface.create(robotoRegular, Typeface.BOLD);
    palette = new int[]{Color.parseColor("#e9e7d8"), Color.parseColor("#c6af98"), Color.parseColor("#d70000"), Color.parseColor("#00113c")};
    baseTextSize = 12;
    // Records the page number before any contact icon can overflow, so the check after the contact
    // rows can tell whether a later page has already been started.
    int currentRow = activePage;
    LinkedHashMap elementMap = new LinkedHashMap();
    // A photo centre of (52, 289) with radius 34 gives bounds 18 to 86 across and 255 to 323 down,
    // near the bottom of page one.
    textBoxY = 289;
    photoRadius = 34;
    textBoxX = 52;
    // loadImage receives both the default picture resource and the user's path; cropOval with 0
    // turns the result into an oval bitmap.
    Bitmap photoBmp = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
    BitmapDrawable photoDrawable = new BitmapDrawable(context.getResources(), photoBmp);
    photoDrawable.setBounds(textBoxX - photoRadius, textBoxY - photoRadius, textBoxX + photoRadius, textBoxY + photoRadius);
    addBitmap(photoDrawable);
    if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
      CardElement profileElement = new CardElement();
      profileElement.link = cardData.profilePhotoPathLink;
      profileElement.page = activePage;
      profileElement.x = textBoxX - photoRadius;
      // Uses the same lower-edge rule as the other entries: 289 + 34 = 323, with x 18 and size 68.
      profileElement.y = textBoxY + photoRadius;
      profileElement.height = profileElement.width = photoRadius * 2;
      elementMap.put("ProfilePhoto_Page1", profileElement);
    }
    // The name and designation share a box 10 px from the left and 187 px wide, starting at y 20.
    textBoxX = 10;
    textBoxWidth = 187;
    textBoxY = 20;
    int nameBottom = 0, nameWidth = 0, desigBottom = 0, desigWidth = 0;
    if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
      // The name is drawn at baseTextSize + 4 = 16; the designation below uses 12 - 3 = 9.
      nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, palette[3], Paint.Align.LEFT, (baseTextSize + 4), primaryTypeface, 2);
      if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
        nameWidth = measureTextWidth(cardData.fullName, palette[3], Paint.Align.CENTER, (baseTextSize + 4), primaryTypeface, textBoxWidth);
        CardElement nameElement = new CardElement();
        nameElement.link = cardData.fullNameLink;
        nameElement.page = activePage;
        nameElement.x = textBoxX;
        // textBoxY + (nameBottom - textBoxY) is just nameBottom, so "y" stores the box's lower edge.
        // A name drawn from y 20 to 40 gives top 40 and height 20. Every entry in this map follows
        // that rule: icons use anchorY + iconSize, and photos use centre plus radius.
        nameElement.y = textBoxY + (nameBottom - textBoxY);
        nameElement.width = nameWidth;
        nameElement.height = nameBottom - textBoxY;
        elementMap.put("Name_Page1", nameElement);
      }
      textBoxY = nameBottom + spacing;
    }
    // Runs whether or not a name was drawn; with no name, the designation starts at y 20.
    if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
      desigBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[3], Paint.Align.LEFT, (-3 + baseTextSize), primaryTypeface, 2);
      if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
        desigWidth = measureTextWidth(cardData.designation, palette[3], Paint.Align.CENTER, (-3 + baseTextSize), primaryTypeface, textBoxWidth);
        CardElement designationElement = new CardElement();
        designationElement.link = cardData.designationLink;
        designationElement.page = activePage;
        designationElement.x = textBoxX;
        designationElement.y = textBoxY + (desigBottom - textBoxY);
        designationElement.width = desigWidth;
        designationElement.height = desigBottom - textBoxY;
        elementMap.put("Designation_Page1", designationElement);
      }
      textBoxY = desigBottom + spacing;
    }
    // Contact rows start spacing * 2 = 10 px below the last heading line, in a 135-wide column at
    // text size 9.
    iconSize = 8;
    int phoneBottom, emailBottom, websiteBottom, addressBottom;
    // Height of the last measured contact line; page two falls back to it.
    int rowHeight = 0;
    textBoxX = 20;
    textBoxY += spacing * 2;
    textBoxWidth = 135;
    // Each of the four rows follows the same steps. It measures the text height, places the icon
    // halfway down it, draws the text, records a link box if there is a link, and then moves
    // textBoxY below the text.
    if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
      int phW = TemplateHelpers.scaleThenSubtract(spacing, 5, 2, textBoxWidth);
      rowHeight = measureTextHeight(phW, cardData.contactNumber, palette[3], Paint.Align.LEFT, (baseTextSize - 3), primaryTypeface, 2);
      addIconLink(textBoxX, textBoxY + rowHeight / 2, iconSize, R.drawable.new_phone, "Phone_Icon", cardData.contactNumberLink, elementMap);
      // Text starts spacing * 5 / 2 = 12 px right of the icon anchor (x 32) and is 12 narrower
      // (width 123), which leaves the icon room. The icon is centred at textBoxY + half the measured
      // height, so the measure and draw calls must use the same text, size and width.
      phoneBottom = addText(textBoxX + spacing * 5 / 2, textBoxY, textBoxWidth - spacing * 5 / 2, cardData.contactNumber, palette[3], Paint.Align.LEFT, (baseTextSize - 3), primaryTypeface, 2);
      if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
        int phoneWidth = measureTextWidth(cardData.contactNumber, palette[0], Paint.Align.LEFT, (baseTextSize - 3), primaryTypeface, TemplateHelpers.scaleThenSubtract(spacing, 5, 2, textBoxWidth));
        CardElement phoneElement = new CardElement();
        phoneElement.link = cardData.contactNumberLink;
        phoneElement.page = activePage;
        // The link box x comes from TemplateHelpers with the same spacing, 5 and 2 arguments as
        // the measure width. Its width is the measured text width, not the column width.
        phoneElement.x = TemplateHelpers.scaleThenOffset(spacing, 5, 2, textBoxX);
        phoneElement.y = textBoxY + (phoneBottom - textBoxY);
        phoneElement.height = phoneBottom - textBoxY;
        phoneElement.width = phoneWidth;
        elementMap.put("Contact", phoneElement);
      }
      // The gap to the next row is derived from spacing by TemplateHelpers with 3 and 2, added to
      // this row's bottom.
      textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, phoneBottom);
    }
    if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
      int emW = TemplateHelpers.scaleThenSubtract(spacing, 5, 2, textBoxWidth);
      rowHeight = measureTextHeight(emW, cardData.email, palette[3], Paint.Align.LEFT, (baseTextSize - 3), primaryTypeface, 2);
      addIconLink(textBoxX, textBoxY + rowHeight / 2, iconSize, R.drawable.new_email, "Email_Icon", cardData.emailLink, elementMap);
      emailBottom = addText(textBoxX + spacing * 5 / 2, textBoxY, textBoxWidth - spacing * 5 / 2, cardData.email, palette[3], Paint.Align.LEFT, (baseTextSize - 3), primaryTypeface, 2);
      if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
        int emailWidth = measureTextWidth(cardData.email, palette[0], Paint.Align.LEFT, (baseTextSize - 3), primaryTypeface, TemplateHelpers.scaleThenSubtract(spacing, 5, 2, textBoxWidth));
        CardElement emailElement = new CardElement();
        emailElement.link = cardData.emailLink;
        emailElement.page = activePage;
        emailElement.x = TemplateHelpers.scaleThenOffset(spacing, 5, 2, textBoxX);
        emailElement.y = textBoxY + (emailBottom - textBoxY);
        emailElement.height = emailBottom - textBoxY;
        emailElement.width = emailWidth;
        elementMap.put("Email", emailElement);
      }
      textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, emailBottom);
    }
    if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
      int webW = TemplateHelpers.scaleThenSubtract(spacing, 5, 2, textBoxWidth);
      rowHeight = measureTextHeight(webW, cardData.website, palette[3], Paint.Align.LEFT, (baseTextSize - 3), primaryTypeface, 2);
      addIconLink(textBoxX, textBoxY + rowHeight / 2, iconSize, R.drawable.new_website, "Website_Icon", cardData.websiteLink, elementMap);
      websiteBottom = addText(textBoxX + spacing * 5 / 2, textBoxY, textBoxWidth - spacing * 5 / 2, cardData.website, palette[3], Paint.Align.LEFT, (baseTextSize - 3), primaryTypeface, 2);
      if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
        int websiteWidth = measureTextWidth(cardData.website, palette[0], Paint.Align.LEFT, (baseTextSize - 3), primaryTypeface, TemplateHelpers.scaleThenSubtract(spacing, 5, 2, textBoxWidth));
        CardElement websiteElement = new CardElement();
        websiteElement.link = cardData.websiteLink;
        websiteElement.page = activePage;
        websiteElement.x = TemplateHelpers.scaleThenOffset(spacing, 5, 2, textBoxX);
        websiteElement.y = textBoxY + (websiteBottom - textBoxY);
        websiteElement.height = websiteBottom - textBoxY;
        websiteElement.width = websiteWidth;
        elementMap.put("Website", websiteElement);
      }
      textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, websiteBottom);
    }
    // The address passes 3 where the other rows pass 2, in both its measure and draw calls. It is
    // the last row, so textBoxY is not advanced after it.
    if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
      int addrW = TemplateHelpers.scaleThenSubtract(spacing, 5, 2, textBoxWidth);
      rowHeight = measureTextHeight(addrW, cardData.address, palette[3], Paint.Align.LEFT, (baseTextSize - 3), primaryTypeface, 3);
      addIconLink(textBoxX, textBoxY + rowHeight / 2, iconSize, R.drawable.new_location, "Location_Icon", cardData.addressLink, elementMap);
      addressBottom = addText(textBoxX + spacing * 5 / 2, textBoxY, textBoxWidth - spacing * 5 / 2, cardData.address, palette[3], Paint.Align.LEFT, (baseTextSize - 3), primaryTypeface, 3);
      if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
        int addressWidth = measureTextWidth(cardData.address, palette[0], Paint.Align.LEFT, (baseTextSize - 3), primaryTypeface, TemplateHelpers.scaleThenSubtract(spacing, 5, 2, textBoxWidth));
        CardElement addressElement = new CardElement();
        addressElement.link = cardData.addressLink;
        addressElement.page = activePage;
        addressElement.x = TemplateHelpers.scaleThenOffset(spacing, 5, 2, textBoxX);
        addressElement.y = textBoxY + (addressBottom - textBoxY);
        addressElement.height = addressBottom - textBoxY;
        addressElement.width = addressWidth;
        elementMap.put("Address", addressElement);
      }
    }
    // Moves to page two unless an overflowing icon already advanced activePage. In that case the
    // logo and company text go on the page the overflowing icons moved to.
    if (currentRow == activePage) activePage++;
    // The logo uses the photo's radius at centre (52, 68): bounds 18 to 86 across and 34 to 102
    // down.
    textBoxY = 68;
    photoRadius = 34;
    textBoxX = 52;
    Bitmap logoBmp = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
    BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBmp);
    logoDrawable.setBounds(textBoxX - photoRadius, textBoxY - photoRadius, textBoxX + photoRadius, textBoxY + photoRadius);
    addBitmap(logoDrawable);
    if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
      CardElement profileElement = new CardElement();
      profileElement.link = cardData.logoPhotoPathLink;
      profileElement.page = activePage;
      profileElement.x = textBoxX - photoRadius;
      profileElement.y = textBoxY + photoRadius;
      profileElement.height = profileElement.width = photoRadius * 2;
      elementMap.put("Logo_Page2", profileElement);
    }
    // Without company name or tagline, the last contact row height sets the centring. A
    // company-name height of 40 plus spacing 5 gives 45, so the block top is 170 - 22 = 148. A
    // tagline height adds to the company-name height, or replaces the row height when there is no
    // company name.
    int totalPage2Height = rowHeight;
    // The page-two text box sits 10 px from the left and is 145 px wide.
    textBoxX = 10;
    textBoxWidth = 145;
    if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
      // The height is measured on the upper-cased name, the same string drawn below, so the
      // centring matches what is drawn.
      totalPage2Height = spacing + measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[0], Paint.Align.LEFT, (baseTextSize + 4), primaryTypeface, 2);
    }
    if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
      int tagHeight = measureTextHeight(textBoxWidth, cardData.tagLine, palette[0], Paint.Align.LEFT, (-3 + baseTextSize), primaryTypeface, 2);
      totalPage2Height = (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) ? totalPage2Height + tagHeight : tagHeight;
    }
    // Centres the page-two text block vertically around the card's middle.
    textBoxY = 170 - totalPage2Height / 2;
    if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
      // From here totalPage2Height holds the bottom y returned by addText, not a height. The link
      // box and the tagline's start read it that way.
      totalPage2Height = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[3], Paint.Align.LEFT, (baseTextSize + 4), primaryTypeface, 2);
      if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
        desigWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[3], Paint.Align.CENTER, (baseTextSize + 4), primaryTypeface, textBoxWidth);
        CardElement companyElement = new CardElement();
        companyElement.link = cardData.companyNameLink;
        companyElement.page = activePage;
        companyElement.x = textBoxX;
        companyElement.y = textBoxY + (totalPage2Height - textBoxY);
        companyElement.width = desigWidth;
        companyElement.height = totalPage2Height - textBoxY;
        elementMap.put("CompanyName_Page2", companyElement);
      }
      textBoxY = totalPage2Height + spacing;
    }
    // The tagline starts 5 px below the company name, or at the centred top when there is no
    // company name.
    if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
      totalPage2Height = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[3], Paint.Align.LEFT, (-3 + baseTextSize), primaryTypeface, 2);
      if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
        desigWidth = measureTextWidth(cardData.tagLine, palette[3], Paint.Align.LEFT, (-3 + baseTextSize), primaryTypeface, textBoxWidth);
        CardElement taglineElement = new CardElement();
        taglineElement.link = cardData.tagLineLink;
        taglineElement.page = activePage;
        taglineElement.x = textBoxX;
        taglineElement.y = textBoxY + (totalPage2Height - textBoxY);
        taglineElement.width = desigWidth;
        taglineElement.height = totalPage2Height - textBoxY;
        elementMap.put("TagLine_Page2", taglineElement);
      }
    }
    // Runs after every put, so export receives the link boxes from both pages in the order they
    // were added.
    export("Vertical", elementMap);
    // Returns the bitmap that init created for this card size.
    return bmp;
  }

  /**
   * Paints back to front: a plain fill, the palette[1] bands, the palette[2] strokes, a palette[0]
   * panel with palette[3] stripes on the right, and then the large glyphs. Each point is relative
   * to originX and originY and scaled by spacing (5 here), so changing spacing reshapes the whole
   * pattern.
   */
  @Override
  public void drawPage(int index) {
    paint.setAntiAlias(true);
    paint.setColor(palette[0]);
    // Full-card fill in palette[0]; every later shape is drawn over it.
    canvas.drawRect(0, 0, cardWidth, cardHeight, paint);
    // The bands are anchored at (93.6, 170): 93.6 is 45% of the 208 width, and 170 is half of 340.
    originX = 93.6f;
    originY = 170;
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    // With spacing 5 the outline is 0.625 px wide, and FILL_AND_STROKE both fills each shape and
    // draws that outline.
    paint.setStrokeWidth(spacing / 8f);
    paint.setColor(palette[1]);
    // stepY lengthens the lower tip of each band: 11.25 for the first band, then 2.5 more for each
    // band after it.
    float stepY = 2.25f * spacing;
    // xOffset steps by 11.25 while below 208, giving 19 bands (0 to 202.5). Top points shift by
    // the full offset and the middle points by 0.7 of it, so later bands lean further right at the
    // top.
    for (float xOffset = 0; xOffset < 208; xOffset += 2.25f * spacing) {
      path.reset();
      path.moveTo(originX + spacing * 10 + xOffset, originY - 35 * spacing);
      path.quadTo(originX + spacing * 10 + xOffset * 0.7f, originY - 20 * spacing, originX - 3 * spacing + xOffset * 0.7f, originY - 4.5f * spacing);
      path.quadTo(originX - 6 * spacing + xOffset * 0.7f, originY + spacing, originX - 2.3f * spacing + xOffset * 0.7f, originY + 4 * spacing);
      path.quadTo(originX + 3 * spacing + xOffset * 0.7f, originY + 9 * spacing, originX + 14 * spacing + xOffset * 0.7f, originY + 8 * spacing + stepY);
      path.quadTo(originX + 3 * spacing + xOffset * 0.7f, originY + 8.75f * spacing, originX - 1.25f * spacing + xOffset * 0.7f, originY + 4 * spacing);
      path.quadTo(originX - 4.7f * spacing + xOffset * 0.7f, originY + 0.75f * spacing, originX - 2.5f * spacing + xOffset * 0.7f, originY - 3.85f * spacing);
      path.quadTo(originX + 10.5f * spacing + xOffset * 0.7f, originY - 18 * spacing, originX + 11.05f * spacing + xOffset, originY - 35 * spacing);
      path.close();
      canvas.drawPath(path, paint);
      stepY += 0.5f * spacing;
    }
    // The second group is anchored at (45.76, 285.6), close to the photo centre (52, 289).
    originX = 45.76f;
    originY = 285.6f;
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setStrokeWidth(spacing / 8f);
    paint.setColor(palette[2]);
    float stepX = 0;
    stepY = 0;
    // stepYY runs 0, 5.75, ..., 46, giving nine strokes. Each stroke moves its tail down by
    // stepYY, while stepY and stepX bend its start by 2.5 and 0.75 more per stroke.
    for (float stepYY = 0; stepYY < 51.000004f; stepYY += 1.15f * spacing) {
      path.reset();
      path.moveTo(originX - 2 * spacing, originY);
      path.quadTo(originX + spacing + stepX, originY + 2 * spacing, originX + 2.5f * spacing + stepX, originY - 8 * spacing + stepY);
      path.quadTo(originX + 3.5f * spacing, originY - 16 * spacing + stepYY, originX + 13 * spacing, originY - 10 * spacing + stepYY);
      path.quadTo(originX + 22 * spacing, originY - 3 * spacing + stepYY, originX + 30 * spacing, originY - 15 * spacing + stepYY);
      path.lineTo(originX + 30 * spacing, originY - 14 * spacing + stepYY);
      path.quadTo(originX + 22 * spacing, originY - 3 * spacing + stepYY, originX + 13 * spacing, originY - 9 * spacing + stepYY);
      path.quadTo(originX + 3.5f * spacing, originY - 15.5f * spacing + stepYY, originX + 2.5f * spacing + stepX, originY - 8 * spacing + stepY);
      path.quadTo(originX + spacing + stepX, originY + 2 * spacing + stepY, originX - 2 * spacing, originY);
      // The path is not closed; filling closes it implicitly back to its start point.
      canvas.drawPath(path, paint);
      stepY += spacing * 0.5f;
      stepX += spacing * 0.15f;
    }
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setStrokeWidth(spacing / 8f);
    paint.setColor(palette[2]);
    // The third group reuses the same anchor and colour.
    float scaleF = 1;
    float stepYY = 0;
    // offFactor stays at 1.25. stepYY runs 0, 6.25, 12.5, 18.75, giving four strokes, each shifted
    // right by offFactor * scaleF (1.25, 2.5, 3.75, 5).
    for (float offFactor = spacing * 0.25f; stepYY < 20.800001f; stepYY += spacing * 1.25f) {
      path.reset();
      path.moveTo(originX - 2 * spacing, originY);
      path.quadTo(originX + 1.5f * spacing, originY + 5 * spacing, originX + 3.75f * spacing + offFactor * scaleF, originY - 3 * spacing + stepYY);
      path.quadTo(originX + 5 * spacing + offFactor * scaleF, originY - 5.2f * spacing + stepYY, originX + 7.0f * spacing + offFactor * scaleF, originY - 3 * spacing + stepYY);
      path.quadTo(originX + 12 * spacing + offFactor * scaleF, originY + 2 * spacing, originX + 18.0f * spacing, originY + 2.5f * spacing);
      path.quadTo(originX + 11.5f * spacing + offFactor * scaleF, originY + 2.2f * spacing + 0.3f * stepYY, originX + 6.85f * spacing + offFactor * scaleF, originY - 2.5f * spacing + stepYY);
      path.quadTo(originX + 4.9f * spacing + offFactor * scaleF, originY - 4.9f * spacing + 1.2f * stepYY, originX + 4 * spacing + offFactor * scaleF, originY - 2.25f * spacing + stepYY);
      path.quadTo(originX + 1.5f * spacing, originY + 5 * spacing, originX - 2 * spacing, originY);
      canvas.drawPath(path, paint);
      scaleF += 1;
    }
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setStrokeWidth(spacing / 8f);
    paint.setColor(palette[0]);
    // A closed shape hugs the right edge from (208, 110) down to (208, 345). It is filled in
    // palette[0], so it covers any bands drawn behind it.
    originX = 208f;
    originY = 170;
    path.reset();
    path.moveTo(originX, originY - 12 * spacing);
    path.quadTo(originX - 22 * spacing, originY - 16 * spacing, originX - 14 * spacing, originY + 8 * spacing);
    path.quadTo(originX - 10 * spacing, originY + 25 * spacing, originX - 18 * spacing, originY + 24 * spacing);
    path.quadTo(originX - 28 * spacing, originY + 30 * spacing, originX - 22 * spacing, originY + 35 * spacing);
    path.lineTo(originX, originY + 35 * spacing);
    path.close();
    canvas.drawPath(path, paint);
    paint.setColor(palette[3]);
    float stripeOffset = 0;
    // stripeOffset steps by 4.5 while below 340, giving 76 copies of the panel's edge in
    // palette[3]. Each copy shifts right and down by stripeOffset, except the points pinned at y
    // 210, so later stripes stretch and pass beyond x 208.
    while (stripeOffset < 340) {
      path.reset();
      path.moveTo(originX, originY - 12 * spacing + stripeOffset);
      path.quadTo(originX - 22 * spacing + stripeOffset, originY - 16 * spacing + stripeOffset, originX - 14 * spacing + stripeOffset, originY + 8 * spacing);
      path.quadTo(originX - 10 * spacing + stripeOffset, originY + 22 * spacing + stripeOffset, originX - 22 * spacing + stripeOffset, originY + 24 * spacing + stripeOffset);
      path.quadTo(originX - 32 * spacing + stripeOffset, originY + 26 * spacing + stripeOffset, originX - 28 * spacing + stripeOffset, originY + 35 * spacing + stripeOffset);
      path.quadTo(originX - 29.5f * spacing + stripeOffset, originY + 31 * spacing + stripeOffset, originX - 28 * spacing + stripeOffset, originY + 28 * spacing + stripeOffset);
      path.quadTo(originX - 26 * spacing + stripeOffset, originY + 25 * spacing + stripeOffset, originX - 20 * spacing + stripeOffset, originY + 24.25f * spacing + stripeOffset);
      path.quadTo(originX - 10 * spacing + stripeOffset, originY + 21.5f * spacing + stripeOffset, originX - 13.25f * spacing + stripeOffset, originY + 8 * spacing);
      path.quadTo(originX - 21.5f * spacing + stripeOffset, originY - 15 * spacing + stripeOffset, originX, originY - 12 * spacing + stripeOffset);
      canvas.drawPath(path, paint);
      stripeOffset += 0.9f * spacing;
    }
    // Five glyphs at text size 170, centred on the given x, in the background colour. They stand
    // out only where they cross the bands, strokes and stripes.
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setTextSize(170);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTypeface(primaryTypeface);
    textPaint.setColor(palette[0]);
    canvas.drawText("1", 145.6f, 102, textPaint);
    canvas.drawText("0", 93.6f, 204, textPaint);
    canvas.drawText("8", 172.64f, 265.2f, textPaint);
    canvas.drawText("1", 137.28f, 265.2f, textPaint);
    canvas.drawText("4", 124.8f, 357, textPaint);
  }
}
