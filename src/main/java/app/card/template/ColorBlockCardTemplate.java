/*
 * Lays out a two-page 340 by 208 business card. buildCard takes a bitmap from init and sets the
 * layout fields and a color table. It then places the logo, company, tagline and a website line,
 * advances activePage, and places the profile photo, name, designation, a phone/website/address
 * column and an email line. drawPage paints each page's background shapes for page 1 or page 2.
 * Placement runs through shared fields (textBoxX, textBoxY, textBoxWidth, textHeight, blockHeight,
 * activePage) that each step overwrites, so the order of steps matters. Each item with a non-empty
 * link adds a CardElement hit box to a map that goes to export.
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

public final class ColorBlockCardTemplate
  extends CardRenderer
{
  /**
   * Summed height of a text block, used to center the block vertically. It is reset to 0 before
   * the name block and the contact block are measured.
   */
  public int blockHeight;
  public CardData cardData;
  public Typeface boldTypeface;
  /**
   * Height of the current text item or group. Each step reuses it, so it holds whatever the last
   * measure left.
   */
  public int textHeight;
  /**
   * Set in buildCard and passed only to measureTextWidth when sizing link boxes.
   */
  public int highlightColor;
  /**
   * Half the side of a square image: 20 for the logo and 27 for the profile photo.
   */
  public int iconHalfSize;
  public Typeface regularTypeface;
  /**
   * Base value, 12 after buildCard. Each text call derives its own argument from it by an offset
   * such as +3 or -5.
   */
  public int textInset;
  /**
   * Eight-entry palette filled in buildCard. Slots 4 and 6 parse the same string, and slot 7 is
   * Color.GRAY.
   */
  public int[] colors;
  
  /**
   * Paints the background of the given page. A page number other than 1 or 2 gets only the
   * colors[4] fill. Both branches draw into this.canvas with this.paint, so the paint keeps the
   * color, style and stroke width the last branch set.
   */
  @Override
  public final void drawPage(int page)
  {
    this.canvas.drawColor(this.colors[4]);
    this.paint.setColor(-1);
    this.paint.setStyle(Paint.Style.FILL);
    Path path;
    // Page 1: a full-card shape from (0,0) through (340,208) is filled with colors[0]. Then a
    // 2-pixel rule in colors[4] is drawn at y = 187.2, which is 0.9 × 208.
    if (page == 1)
    {
      path = new Path();
      path.reset();
      path.moveTo(0.0F, 0.0F);
      path.lineTo(340.0F, 0.0F);
      TemplateHelpers.finishShape(path, 340.0F, 208.0F, 0.0F, 208.0F);
      this.paint.setColor(this.colors[0]);
      this.canvas.drawPath(path, this.paint);
      this.paint.setColor(-1);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeWidth(2.0F);
      path.reset();
      // The rule is built in two strokes: 0 to 27.2 (0.08 × 340), then from 170 (half the width)
      // to 340. The page-one website text starts at x = 48 with width 102, between these two x
      // values.
      path.moveTo(0.0F, 187.2F);
      path.lineTo(27.2F, 187.2F);
      this.paint.setColor(this.colors[4]);
      TemplateHelpers.drawAndMoveTo(this.canvas, path, this.paint, 170.0F, 187.2F);
      path.lineTo(340.0F, 187.2F);
      this.paint.setColor(this.colors[4]);
      this.canvas.drawPath(path, this.paint);
    }
    // Page 2: colors[6] fills the card. Then a colors[1] outline is stroked, inset by 6.8 (0.02 ×
    // 340) horizontally and 6.24 (0.03 × 208) vertically on each side.
    if (page == 2)
    {
      path = new Path();
      path.reset();
      path.reset();
      path.moveTo(0.0F, 0.0F);
      path.lineTo(340.0F, 0.0F);
      TemplateHelpers.finishShape(path, 340.0F, 208.0F, 0.0F, 208.0F);
      this.paint.setColor(this.colors[6]);
      this.canvas.drawPath(path, this.paint);
      // The outline's start corner goes to startStrokePath. The lines that follow run to the other
      // inset corners (333.2, 6.24), (333.2, 201.76) and (6.8, 201.76).
      TemplateHelpers.startStrokePath(this.paint, this.colors[1], path, 6.8F, 6.24F);
      path.lineTo(333.2F, 6.24F);
      TemplateHelpers.finishShape(path, 333.2F, 201.76F, 6.8F, 201.76F);
      this.canvas.drawPath(path, this.paint);
      // Two filled colors[0] bars span x 20.4 to 27.2: one from the top edge down to 22.88, the
      // other from 197.6 to the bottom edge at 208. drawAndMoveTo sits between them, so the second
      // bar starts a new outline at (20.4, 208).
      this.paint.setStyle(Paint.Style.FILL);
      path.reset();
      path.moveTo(20.4F, 0.0F);
      path.lineTo(20.4F, 22.88F);
      path.lineTo(27.2F, 22.88F);
      path.lineTo(27.2F, 0.0F);
      this.paint.setColor(this.colors[0]);
      TemplateHelpers.drawAndMoveTo(this.canvas, path, this.paint, 20.4F, 208.0F);
      path.lineTo(20.4F, 197.6F);
      path.lineTo(27.2F, 197.6F);
      path.lineTo(27.2F, 208.0F);
      this.paint.setColor(this.colors[0]);
      this.canvas.drawPath(path, this.paint);
      // A 1-pixel colors[0] line crosses the card at y = 70.72 (0.34 × 208). The 2-pixel stroke
      // that follows thickens only its right part, from x = 238 (0.7 × 340) to the edge.
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeWidth(1.0F);
      path.reset();
      path.moveTo(0.0F, 70.72F);
      path.lineTo(340.0F, 70.72F);
      this.paint.setColor(this.colors[0]);
      this.canvas.drawPath(path, this.paint);
      this.paint.setStrokeWidth(2.0F);
      path.reset();
      path.moveTo(238.0F, 70.72F);
      path.lineTo(340.0F, 70.72F);
      this.paint.setColor(this.colors[0]);
      this.canvas.drawPath(path, this.paint);
    }
  }
  
  /**
   * Draws a stroked icon at (x, y) with addDrawable, at fixed size 11 in colors[2]. When link is
   * non-empty it also records a 28 by 28 hit box under name. The box spans x - 14 to x + 14, and
   * its y holds the bottom edge, actualY + 14. A repeated name replaces the earlier entry, as
   * LinkedHashMap.put does.
   */
  public final void addIconLink(int x, int y, int size, int resId, String name, String link, LinkedHashMap<String, CardElement> elements)
  {
    int actualY = y;
    // Moves the icon to the next row when it would not fit
    if (y + 17 >= 340 - this.margin)
    {
      // The test uses margin, which buildCard sets to 1, so a y of 322 or more moves the icon: 322
      // + 17 = 339 = 340 - 1. The raised activePage is also read by every element placed later.
      this.activePage += 1;
      actualY = this.margin;
    }
    addDrawable(x, actualY, 11, resId, this.colors[2], Paint.Style.STROKE);
    // A null or empty link still draws the icon but adds no hit box.
    if ((link != null) && (!link.equalsIgnoreCase("")))
    {
      CardElement element = new CardElement();
      element.link = link;
      element.page = this.activePage;
      element.x = (x - 14);
      element.y = (actualY + 14);
      element.width = 28;
      element.height = 28;
      elements.put(name, element);
    }
  }
  
  /**
   * Builds the card bitmap and its link map in one pass. Layout fields and fonts come first, then
   * the page-one items, the activePage check, the remaining items, and export last. Each step
   * reads textBoxX, textBoxY and activePage as the step before it left them, so reordering steps
   * moves items. Null or empty data fields are skipped.
   */
  public final Bitmap buildCard(Context context, Activity activity, boolean isPreview, boolean isSaving, RenderRequest renderRequest)
  {
    // init receives the card size 340 by 208 and returns the bitmap that is handed back at the
    // end.
    Bitmap bitmap = init(context, isPreview, isSaving, 340, 208);
    this.cardData = renderRequest.data;
    this.spacing = 3;
    this.left = 12;
    this.margin = 1;
    this.textBoxY = 1;
    this.textBoxX = 12;
    this.textBoxWidth = 0;
    this.highlightColor = -256;
    this.textInset = 12;
    // Both typefaces come from one font asset. The bold face is derived from it with
    // Typeface.create.
    this.regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
    this.boldTypeface = Typeface.create(this.regularTypeface, Typeface.BOLD);
    this.colors = new int[] { Color.parseColor("#29418e"), Color.parseColor("#e0e1dc"), Color.parseColor("#000000"), Color.parseColor("#888888"), Color.parseColor("#ffffff"), Color.parseColor("#00a9a8"), Color.parseColor("#ffffff"), Color.GRAY };
    new CornerPathEffect(this.spacing * 2);
    // startRow keeps the page number from before anything is placed, so the check after the
    // website line can tell whether activePage has already moved.
    int startRow = this.activePage;
    LinkedHashMap<String, CardElement> elements = new LinkedHashMap();
    this.iconHalfSize = 20;
    this.textBoxY = 104;
    Bitmap logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
    BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
    // halfSpacing is 3 / 2 = 1 in integer math. With centerX 91, iconHalf 20 and topY 104, the
    // logo bounds are x 70 to 110 and y 84 to 124.
    int iconHalf = this.iconHalfSize, centerX = 91, halfSpacing = this.spacing / 2, topY = this.textBoxY;
    logoDrawable.setBounds(centerX - iconHalf - halfSpacing, topY - iconHalf, centerX + iconHalf - halfSpacing, topY + iconHalf);
    addBitmap(logoDrawable);
    String logoLink = this.cardData.logoPhotoPathLink;
    // The logo hit box uses the same left edge, 70, and stores its bottom, 104 + 20 = 124, in y.
    // Its width and height are both 40.
    if ((logoLink != null) && (!logoLink.equalsIgnoreCase("")))
    {
      CardElement logoElement = new CardElement();
      logoElement.link = this.cardData.logoPhotoPathLink;
      logoElement.page = this.activePage;
      logoElement.x = (centerX - iconHalf - this.spacing / 2);
      logoElement.y = (this.textBoxY + iconHalf);
      logoElement.height = (logoElement.width = iconHalf * 2);
      elements.put("Logo_pag2", logoElement);
    }
    // Company and tagline are measured first so the pair can be centered on y = 104, the logo's
    // center. Measuring uses width 142, but drawing below uses 170.
    this.textBoxX = 129;
    this.textBoxWidth = 142;
    String company = this.cardData.companyName;
    if ((company != null) && (!company.equalsIgnoreCase(""))) {
      this.textHeight = measureTextHeight(this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[2], Paint.Align.LEFT, this.textInset + 3, this.boldTypeface, 2) + this.spacing;
    }
    String tagline = this.cardData.tagLine;
    if ((tagline != null) && (!tagline.equalsIgnoreCase(""))) {
      this.textHeight += measureTextHeight(this.textBoxWidth, this.cardData.tagLine, this.colors[2], Paint.Align.LEFT, this.textInset - 5, Typeface.create(this.boldTypeface, Typeface.BOLD), 3);
    }
    this.textBoxX = 129;
    // Example: a company height of 18 plus spacing 3 gives 21. A tagline height of 10 makes
    // textHeight 31, so textBoxY = 104 - 15 = 89.
    this.textBoxY = (104 - this.textHeight / 2);
    this.textBoxWidth = 170;
    int companyBottom = this.textBoxY - this.spacing;
    String companyName = this.cardData.companyName;
    if ((companyName != null) && (!companyName.equalsIgnoreCase("")))
    {
      companyBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[3], Paint.Align.LEFT, this.textInset + 2, this.boldTypeface, 2);
      String companyLink = this.cardData.companyNameLink;
      if ((companyLink != null) && (!companyLink.equalsIgnoreCase("")))
      {
        int textWidth = measureTextWidth(this.cardData.companyName, this.colors[2], Paint.Align.LEFT, this.textInset + 2, this.boldTypeface, this.textBoxWidth);
        CardElement companyElement = new CardElement();
        companyElement.link = this.cardData.companyNameLink;
        companyElement.page = this.activePage;
        companyElement.x = this.textBoxX;
        // This bottom works out to companyBottom. The height spans the drawn text from its top at
        // textBoxY. The other link boxes below follow the same pattern.
        companyElement.y = (this.textBoxY + (companyBottom - this.textBoxY));
        // The company box is widened by spacing * 2, which is 6 pixels, beyond the measured text.
        companyElement.width = (textWidth + this.spacing * 2);
        companyElement.height = (companyBottom - this.textBoxY);
        elements.put("Company_pag1", companyElement);
      }
    }
    // With no company, the tagline starts at the centered textBoxY.
    this.textBoxY = (companyBottom + this.spacing);
    String title = this.cardData.tagLine;
    if ((title != null) && (!title.equalsIgnoreCase("")))
    {
      // taglineBottom feeds only the hit box. Nothing after it reads textBoxY before textBoxY is
      // set to 183.
      int taglineBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine, this.colors[4], Paint.Align.LEFT, this.textInset - 5, Typeface.create(this.boldTypeface, Typeface.BOLD), 2);
      String taglineLink = this.cardData.tagLineLink;
      if ((taglineLink != null) && (!taglineLink.equalsIgnoreCase("")))
      {
        int textWidth = measureTextWidth(this.cardData.tagLine, this.colors[4], Paint.Align.LEFT, this.textInset - 5, Typeface.create(this.boldTypeface, Typeface.BOLD), this.textBoxWidth);
        CardElement taglineElement = new CardElement();
        taglineElement.link = this.cardData.tagLineLink;
        taglineElement.page = this.activePage;
        taglineElement.x = this.textBoxX;
        taglineElement.y = (this.textBoxY + (taglineBottom - this.textBoxY));
        taglineElement.width = textWidth;
        taglineElement.height = (taglineBottom - this.textBoxY);
        elements.put("Tagline_pag2", taglineElement);
      }
    }
    this.iconHalfSize = 23;
    String site = this.cardData.website;
    if ((site != null) && (!site.equalsIgnoreCase(""))) {
      int websiteHeight = this.blockHeight + measureTextHeight(this.textBoxWidth, this.cardData.website, this.colors[2], Paint.Align.LEFT, this.textInset - 1, this.regularTypeface, 2);
      this.blockHeight = this.spacing * 5 + websiteHeight;
    }
    // The page-one website line sits at x = 30 + 18 = 48 and y = 183, whatever was drawn above it.
    this.textBoxX = 30;
    this.textBoxY = 183;
    this.textBoxWidth = 102;
    String websiteText = this.cardData.website;
    if ((websiteText != null) && (!websiteText.equalsIgnoreCase("")))
    {
      this.textHeight = measureTextHeight(this.textBoxWidth, this.cardData.website, this.colors[2], Paint.Align.LEFT, this.textInset - 1, this.regularTypeface, 2);
      int websiteBottom = addText(this.textBoxX + this.spacing * 6, this.textBoxY, this.textBoxWidth, this.cardData.website, this.colors[2], Paint.Align.LEFT, this.textInset - 1, this.regularTypeface, 1);
      String websiteLink = this.cardData.websiteLink;
      if ((websiteLink != null) && (!websiteLink.equalsIgnoreCase("")))
      {
        // Link boxes in the website and contact areas are sized with highlightColor rather than
        // colors[2], the drawn color.
        int textWidth = measureTextWidth(this.cardData.websiteLink, this.highlightColor, Paint.Align.LEFT, this.textInset - 1, this.regularTypeface, this.textBoxWidth);
        CardElement contactElement = new CardElement();
        contactElement.link = this.cardData.websiteLink;
        contactElement.page = this.activePage;
        contactElement.x = (this.textBoxX + this.spacing * 6);
        contactElement.y = (this.textBoxY + (websiteBottom - this.textBoxY));
        contactElement.width = textWidth;
        contactElement.height = (websiteBottom - this.textBoxY);
        elements.put("Website_Page1", contactElement);
      }
    }
    // If activePage still equals startRow, it moves to the next page. The profile, name and
    // contact items below then carry that page in their CardElement entries.
    if (startRow == this.activePage) {
      this.activePage += 1;
    }
    this.iconHalfSize = 27;
    this.textBoxX = 282;
    Bitmap profileBitmap = cropRect(loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath), 0);
    BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
    // The profile image is centered at (282, 35) with half size 27, so its bounds are x 255 to 309
    // and y 8 to 62. Its hit box matches these bounds, with y holding the bottom edge, 62.
    int profileX = this.textBoxX, topY2 = 35, profileHalf = this.iconHalfSize;
    profileDrawable.setBounds(profileX - profileHalf, topY2 - profileHalf, profileX + profileHalf, topY2 + profileHalf);
    addBitmap(profileDrawable);
    String profileLink = this.cardData.profilePhotoPathLink;
    if ((profileLink != null) && (!profileLink.equalsIgnoreCase("")))
    {
      CardElement profileElement = new CardElement();
      profileElement.link = this.cardData.profilePhotoPathLink;
      profileElement.page = this.activePage;
      profileElement.x = (this.textBoxX - profileHalf);
      profileElement.y = (topY2 + profileHalf);
      profileElement.height = (profileElement.width = profileHalf * 2);
      elements.put("Barcode_Page2", profileElement);
    }
    // The name block starts at x = left + 17 = 29.
    this.textBoxX = (this.left + 17);
    this.textBoxWidth = 170;
    this.blockHeight = 0;
    String fullName = this.cardData.fullName;
    if ((fullName != null) && (!fullName.equalsIgnoreCase(""))) {
      this.blockHeight = measureTextHeight(this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.colors[4], Paint.Align.LEFT, this.textInset + 1, this.regularTypeface, 2);
      // spacing / 6 is 0 in integer math with spacing 3, so blockHeight is the measured name
      // height alone. Example: a height of 20 gives textBoxY = 39 - 10 = 29.
      this.blockHeight = this.spacing / 6 + this.blockHeight;
    }
    // Name and designation are centered as a block on y = 39. blockHeight stays 0 when the name
    // is empty.
    this.textBoxY = (39 - this.blockHeight / 2);
    String personName = this.cardData.fullName;
    if ((personName != null) && (!personName.equalsIgnoreCase("")))
    {
      int nameBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.colors[2], Paint.Align.LEFT, this.textInset + 1, this.boldTypeface, 2);
      String nameLink = this.cardData.fullNameLink;
      if ((nameLink != null) && (!nameLink.equalsIgnoreCase("")))
      {
        int textWidth = measureTextWidth(this.cardData.fullName.toUpperCase(), this.colors[2], Paint.Align.LEFT, this.textInset + 1, this.boldTypeface, this.textBoxWidth);
        CardElement nameElement = new CardElement();
        nameElement.link = this.cardData.fullNameLink;
        nameElement.page = this.activePage;
        nameElement.x = this.textBoxX;
        nameElement.y = (this.textBoxY + (nameBottom - this.textBoxY));
        // The name box adds 6 pixels of width; the designation box below adds 30.
        nameElement.width = (textWidth + this.spacing * 2);
        nameElement.height = (nameBottom - this.textBoxY);
        elements.put("Name_Page2", nameElement);
      }
      // Designation starts right under the name. With no name, it starts at the centered textBoxY,
      // which is then 39.
      this.textBoxY = (nameBottom + this.spacing / 6);
    }
    String designation = this.cardData.designation;
    if ((designation != null) && (!designation.equalsIgnoreCase("")))
    {
      int designationBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation.toUpperCase(), this.colors[2], Paint.Align.LEFT, this.textInset - 3, this.boldTypeface, 1);
      String designationLink = this.cardData.designationLink;
      if ((designationLink != null) && (!designationLink.equalsIgnoreCase("")))
      {
        int textWidth = measureTextWidth(this.cardData.designation, this.colors[2], Paint.Align.LEFT, this.textInset - 3, this.boldTypeface, this.textBoxWidth);
        CardElement designationElement = new CardElement();
        designationElement.link = this.cardData.designationLink;
        designationElement.page = this.activePage;
        designationElement.x = this.textBoxX;
        designationElement.y = (this.textBoxY + (designationBottom - this.textBoxY));
        designationElement.width = (textWidth + 30);
        designationElement.height = (designationBottom - this.textBoxY);
        elements.put("Designation_page2", designationElement);
      }
    }
    // The contact column uses x = 34 and width 136. Phone, website and address are measured into
    // blockHeight first, so the column can be centered before drawing.
    this.textBoxX = 34;
    this.textBoxWidth = 136;
    this.blockHeight = 0;
    String contact = this.cardData.contactNumber;
    if ((contact != null) && (!contact.equalsIgnoreCase("")))
    {
      int contactHeight = measureTextHeight(this.textBoxWidth, this.cardData.contactNumber.toUpperCase(), this.colors[2], Paint.Align.LEFT, this.textInset - 2, this.regularTypeface, 2);
      this.blockHeight = contactHeight + this.spacing * 5;
    }
    String website = this.cardData.website;
    if ((website != null) && (!website.equalsIgnoreCase("")))
    {
      int websiteHeight = this.blockHeight + measureTextHeight(this.textBoxWidth, this.cardData.website, this.colors[2], Paint.Align.LEFT, this.textInset - 2, this.regularTypeface, 2);
      this.blockHeight = websiteHeight + this.spacing * 5;
    }
    String address = this.cardData.address;
    if ((address != null) && (!address.equalsIgnoreCase("")))
    {
      this.blockHeight += measureTextHeight(this.textBoxWidth, this.cardData.address, this.colors[2], Paint.Align.LEFT, this.textInset - 2, this.regularTypeface, 2);
    }
    // The contact block is centered on y = 143. The 15-pixel gaps (spacing * 5) counted in
    // blockHeight match the gaps added to textBoxY after phone and website, so the centering holds.
    // For example, heights 12, 12 and 24 give 12+15+12+15+24 = 78, so textBoxY starts at 104.
    this.textBoxY = (143 - this.blockHeight / 2);
    String contactInfo = this.cardData.contactNumber;
    if ((contactInfo != null) && (!contactInfo.equalsIgnoreCase("")))
    {
      this.textHeight = measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.colors[2], Paint.Align.LEFT, this.textInset - 2, this.regularTypeface, 2);
      // addIconLink may raise activePage when its y test fires. The phone text's hit box reads
      // activePage afterward, so it gets the same page as the icon.
      addIconLink(this.textBoxX, this.textBoxY + this.textHeight / 2, 14, R.drawable.new_phone, "Contact_icon", this.cardData.contactNumberLink, elements);
      // Text starts 18 px (spacing * 6) right of the icon textBoxY at x = 34. The icon is placed at
      // the text's vertical middle.
      int textBottom = addText(this.textBoxX + this.spacing * 6, this.textBoxY, this.textBoxWidth, this.cardData.contactNumber, this.colors[2], Paint.Align.LEFT, this.textInset - 2, this.regularTypeface, 2);
      String contactLink = this.cardData.contactNumberLink;
      if ((contactLink != null) && (!contactLink.equalsIgnoreCase("")))
      {
        int textWidth = measureTextWidth(this.cardData.contactNumber, this.highlightColor, Paint.Align.LEFT, this.textInset - 2, this.regularTypeface, this.textBoxWidth);
        CardElement contactLinkElement = new CardElement();
        contactLinkElement.link = this.cardData.contactNumberLink;
        contactLinkElement.page = this.activePage;
        contactLinkElement.x = (this.textBoxX + this.spacing * 6);
        contactLinkElement.y = (this.textBoxY + (textBottom - this.textBoxY));
        contactLinkElement.width = textWidth;
        contactLinkElement.height = (textBottom - this.textBoxY);
        elements.put("Contact_Page2", contactLinkElement);
      }
      // This 15-pixel step is the same gap counted into blockHeight, which keeps the drawn column
      // centered.
      this.textBoxY = (textBottom + this.spacing * 5);
    }
    String websiteValue = this.cardData.website;
    if ((websiteValue != null) && (!websiteValue.equalsIgnoreCase("")))
    {
      this.textHeight = measureTextHeight(this.textBoxWidth, this.cardData.website, this.colors[2], Paint.Align.LEFT, this.textInset - 2, this.regularTypeface, 2);
      // Same steps as the phone line: measure, place the icon at the text's middle, draw the text
      // 18 pixels to the right, add an optional hit box, then step down 15 pixels.
      addIconLink(this.textBoxX, this.textBoxY + this.textHeight / 2, 14, R.drawable.new_website, "Website_icon", this.cardData.websiteLink, elements);
      int textBottom = addText(this.textBoxX + this.spacing * 6, this.textBoxY, this.textBoxWidth, this.cardData.website, this.colors[2], Paint.Align.LEFT, this.textInset - 2, this.regularTypeface, 2);
      String websiteLink = this.cardData.websiteLink;
      if ((websiteLink != null) && (!websiteLink.equalsIgnoreCase("")))
      {
        int textWidth = measureTextWidth(this.cardData.websiteLink, this.highlightColor, Paint.Align.LEFT, this.textInset - 2, this.regularTypeface, this.textBoxWidth);
        CardElement websiteUrlElement = new CardElement();
        websiteUrlElement.link = this.cardData.websiteLink;
        websiteUrlElement.page = this.activePage;
        websiteUrlElement.x = (this.textBoxX + this.spacing * 6);
        websiteUrlElement.y = (this.textBoxY + (textBottom - this.textBoxY));
        // This box is 24 pixels (spacing * 8) wider than the measured width.
        websiteUrlElement.width = (textWidth + this.spacing * 8);
        websiteUrlElement.height = (textBottom - this.textBoxY);
        elements.put("Website_Page2", websiteUrlElement);
      }
      this.textBoxY = (textBottom + this.spacing * 5);
    }
    // Reuses the address string read during measuring. Address is the last item in the column, so
    // textBoxY is not advanced after it.
    if ((address != null) && (!address.equalsIgnoreCase("")))
    {
      this.textHeight = measureTextHeight(this.textBoxWidth, this.cardData.address, this.colors[2], Paint.Align.LEFT, this.textInset - 2, this.regularTypeface, 2);
      addIconLink(this.textBoxX, this.textBoxY + this.textHeight / 2, 14, R.drawable.new_location, "Address_icon", this.cardData.addressLink, elements);
      int textBottom = addText(this.textBoxX + this.spacing * 6, this.textBoxY, this.textBoxWidth, this.cardData.address, this.colors[2], Paint.Align.LEFT, this.textInset - 2, this.regularTypeface, 2);
      String addressLink = this.cardData.addressLink;
      if ((addressLink != null) && (!addressLink.equalsIgnoreCase("")))
      {
        int textWidth = measureTextWidth(this.cardData.address, this.highlightColor, Paint.Align.LEFT, this.textInset - 2, this.regularTypeface, this.textBoxWidth);
        CardElement addressElement = new CardElement();
        addressElement.link = this.cardData.addressLink;
        addressElement.page = this.activePage;
        addressElement.x = (this.textBoxX + this.spacing * 6);
        addressElement.y = (this.textBoxY + (textBottom - this.textBoxY));
        addressElement.width = textWidth;
        addressElement.height = (textBottom - this.textBoxY);
        elements.put("Address_Page2", addressElement);
      }
    }
      this.textBoxY = 197;
      this.textBoxX = 214;
      this.textBoxWidth = 95;
      // Email is anchored to a bottom edge at y = 197 instead of flowing on from textBoxY: the icon
      // goes at 197 - h/2 and the text top at 197 - h.
      String emailAddress = this.cardData.email;
      if ((emailAddress != null) && (!emailAddress.equalsIgnoreCase("")))
      {
        // Measured with textInset - 3 and width 95 at x = 214. Example: a height of 12 puts the
        // icon center at 191 and the text top at 185. If the text ends at 197, the hit box has y
        // 197 and height 12.
        this.textHeight = measureTextHeight(this.textBoxWidth, this.cardData.email, this.colors[2], Paint.Align.LEFT, this.textInset - 3, this.regularTypeface, 2);
        addIconLink(this.textBoxX, this.textBoxY - this.textHeight / 2, 14, R.drawable.new_email, "Email_icon", this.cardData.emailLink, elements);
        int emailBottom = addText(this.textBoxX + this.spacing * 6, this.textBoxY - this.textHeight, this.textBoxWidth, this.cardData.email, this.colors[2], Paint.Align.LEFT, this.textInset - 3, this.regularTypeface, 2);
        String emailLink = this.cardData.emailLink;
        if ((emailLink != null) && (!emailLink.equalsIgnoreCase("")))
        {
          int textWidth = measureTextWidth(this.cardData.emailLink, this.highlightColor, Paint.Align.LEFT, this.textInset - 2, this.regularTypeface, this.textBoxWidth);
          CardElement emailElement = new CardElement();
          emailElement.link = this.cardData.emailLink;
          emailElement.page = this.activePage;
          emailElement.x = (this.textBoxX + this.spacing * 6);
          emailElement.y = (this.textBoxY - this.textHeight + (emailBottom - (this.textBoxY - this.textHeight)));
          emailElement.width = textWidth;
          emailElement.height = (emailBottom - (this.textBoxY - this.textHeight));
          elements.put("Email_Page2", emailElement);
        }
      }
    // All collected hit boxes go to export together with the "Horizontal" label. The bitmap from
    // init is then returned.
    export("Horizontal", elements);
    return bitmap;
  }
}
