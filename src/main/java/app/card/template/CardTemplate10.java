/*
 * Builds a two-page horizontal business card, 340 by 208, from CardData and paints its decorated
 * background. createCard sets the shared state: spacing, palette, fonts, gradient and the reusable
 * arcRect. It then queues the profile photo, name, designation and contact lines for the first
 * page, and the logo, tagline and company name for the next. For each item whose link is non-empty
 * it records a clickable CardElement, and it hands them all to export. drawPage paints one page's
 * background from the palette, gradient, arcRect and spacing that createCard sets, so createCard
 * must run before it. Both methods write startTime and elapsedMillis and log the duration.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.render.CardRenderer;
import util.RenderRequest;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class CardTemplate10
  extends CardRenderer
{
  /**
   * Alata face loaded in createCard, then re-created bold for the name and company name and normal
   * for the contact lines, so its style depends on how far createCard has run.
   */
  public Typeface nameFont;
  public Typeface bodyFont;
  /**
   * Six colours: 0 is the base fill and the gradient ends, 1 the gradient middle, 2 the accent for
   * traces, frames, icons and the designation, 3 the contact text and page-2 traces, 4 the header
   * band and page-2 text. Color.parseColor reads eight hex digits as AARRGGBB, so entries 1, 3 and
   * 5 carry alpha.
   */
  public int[] palette;
  public CardData cardData;
  /**
   * Horizontal gradient along y 104: palette[0] at x 0 and 340, palette[1] at x 170, clamped
   * beyond the ends.
   */
  public LinearGradient backgroundGradient;
  /**
   * Reused for both header arcs in drawPage so no RectF is allocated per draw; createCard must
   * create it first or drawPage fails on page 1.
   */
  public RectF arcRect;
  /**
   * Set at the start of both createCard and drawPage and read back into elapsedMillis at their
   * ends for logging.
   */
  public long startTime;
  public long elapsedMillis;
  public int textSize;
  /**
   * Half the side of the image being placed: 25 for the profile photo, a 50 by 50 box, then 39 for
   * the logo, a 78 by 78 box.
   */
  public int photoSize;
  
  @Override
  public final void drawPage(int pageNumber)
  {
    this.startTime = System.currentTimeMillis();
    paint.setStyle(Paint.Style.FILL);
    canvas.drawColor(this.palette[0]);
    Path path = new Path();
    // Clears any shader, style or width left on the shared paint by earlier drawing, so the band
    // starts from defaults.
    paint.reset();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(this.palette[0]);
    paint.setStrokeWidth(0.5F);
    // With a shader set, the fill takes its colours from the gradient rather than from the solid
    // colour.
    paint.setShader(this.backgroundGradient);
    canvas.drawRect(0.0F, 10.4F, 340.0F, 197.6F, paint);
    // Reset again so the gradient does not carry into the traces that follow.
    paint.reset();
    paint.setAntiAlias(true);
    // First page: traces around the profile photo and the header band
    if (pageNumber == 1)
    {
      // Traces use 3/4 of spacing, 2.25 with spacing 3; frames and the band outline use the full
      // 3.
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(this.palette[2]);
      paint.setStrokeWidth(this.spacing * 3 / 4.0F);
      path.reset();
      // Runs of traces below the profile photo; after each run the helper gets the canvas, path,
      // paint and the start of the next run.
      path.moveTo(37.4F, 208.0F);
      path.lineTo(37.4F, 183.04F);
      path.lineTo(20.4F, 158.08F);
      path.lineTo(20.4F, 87.36F);
      TemplateHelpers.drawAndMoveTo(canvas, path, paint, 64.6F, 208.0F);
      path.lineTo(64.6F, 162.24F);
      path.lineTo(81.6F, 141.44F);
      path.lineTo(81.6F, 87.36F);
      path.lineTo(91.8F, 72.8F);
      path.lineTo(91.8F, 54.08F);
      TemplateHelpers.drawAndMoveTo(canvas, path, paint, 51.0F, 0.0F);
      path.lineTo(51.0F, 14.56F);
      canvas.drawPath(path, paint);
      paint.setStrokeWidth(this.spacing);
      path.reset();
      // Frame just outside the profile photo, whose bounds in createCard are 26..76 by 17..67,
      // with corner radius 4.5.
      canvas.drawRoundRect(23.8F, 14.56F, 78.2F, 68.96F, this.spacing * 3 / 2.0F, this.spacing * 3 / 2.0F, paint);
      paint.setStrokeWidth(this.spacing * 3 / 4.0F);
      path.reset();
      // Traces leaving the top edge of the card and the bottom of the photo frame at y 68.96.
      path.moveTo(27.2F, 0.0F);
      path.lineTo(27.2F, 4.16F);
      path.lineTo(10.2F, 18.72F);
      path.lineTo(10.2F, 58.760002F);
      TemplateHelpers.drawAndMoveTo(canvas, path, paint, 81.6F, 0.0F);
      path.lineTo(81.6F, 8.32F);
      path.lineTo(108.8F, 27.04F);
      path.lineTo(108.8F, 83.2F);
      TemplateHelpers.drawAndMoveTo(canvas, path, paint, 37.4F, 68.96F);
      path.lineTo(37.4F, 108.48F);
      path.lineTo(51.0F, 120.96F);
      path.lineTo(51.0F, 160.48001F);
      TemplateHelpers.drawAndMoveTo(canvas, path, paint, 61.2F, 68.96F);
      path.lineTo(61.2F, 93.92F);
      path.lineTo(71.4F, 102.240005F);
      path.lineTo(71.4F, 131.36F);
      canvas.drawPath(path, paint);
      paint.setStrokeWidth(this.spacing);
      path.reset();
      // Outline of the header band behind the name. It runs along a straight top edge from the
      // right card edge to x 146.2, then along a half-ellipse sweeping −180 degrees from its top
      // (270) round the left side to its bottom (90). With spacing 3 the oval is 119.2..180 by
      // 16.64..69.14.
      path.moveTo(340.0F, 16.64F);
      path.lineTo(146.2F, 16.64F);
      this.arcRect.set(146.2F - this.spacing * 9, 16.64F, this.spacing * 9 + 153.0F, this.spacing * 17.5F + 16.64F);
      path.arcTo(this.arcRect, 270.0F, -180.0F);
      TemplateHelpers.lineToBelow(this.spacing, 17.5F, 16.64F, path, 340.0F);
      canvas.drawPath(path, paint);
      // Filled band inset by one spacing inside the outline: oval 120.7..178.5 by 19.64..67.64,
      // closed back along the right edge; createCard centres the name on y 44 within it.
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(this.palette[4]);
      path.reset();
      path.moveTo(340.0F, this.spacing + 16.64F);
      path.lineTo(146.2F, this.spacing + 16.64F);
      this.arcRect.set(146.2F - this.spacing * 8.5F, this.spacing + 16.64F, this.spacing * 8.5F + 153.0F, this.spacing * 17 + 16.64F);
      path.arcTo(this.arcRect, 270.0F, -180.0F);
      path.lineTo(340.0F, this.spacing * 17 + 16.64F);
      path.close();
      canvas.drawPath(path, paint);
      paint.setColor(this.palette[2]);
      // One dot per loose trace end drawn above.
      canvas.drawCircle(20.4F, 87.36F, this.spacing, paint);
      canvas.drawCircle(91.8F, 54.08F, this.spacing, paint);
      canvas.drawCircle(10.2F, 58.760002F, this.spacing, paint);
      canvas.drawCircle(108.8F, 83.2F, this.spacing, paint);
      canvas.drawCircle(51.0F, 160.48001F, this.spacing, paint);
      canvas.drawCircle(71.4F, 131.36F, this.spacing, paint);
    }
    // Second page: traces drawn once and again rotated by 180 degrees around the centre
    if (pageNumber == 2)
    {
      // First trace group for page 2, in palette[3], with dots at the free ends.
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(this.palette[3]);
      paint.setStrokeWidth(this.spacing * 3 / 4.0F);
      path.reset();
      path.moveTo(0.0F, 156.0F);
      path.lineTo(27.2F, 156.0F);
      path.lineTo(27.2F, 108.16F);
      path.moveTo(0.0F, 41.6F);
      path.lineTo(37.4F, 41.6F);
      path.lineTo(102.0F, 83.2F);
      path.moveTo(289.0F, 0.0F);
      path.lineTo(289.0F, 14.56F);
      path.lineTo(153.0F, 14.56F);
      path.moveTo(340.0F, 135.2F);
      path.lineTo(312.8F, 135.2F);
      path.lineTo(292.4F, 153.92F);
      path.lineTo(210.8F, 153.92F);
      path.moveTo(289.0F, 208.0F);
      path.lineTo(289.0F, 193.44F);
      path.lineTo(238.0F, 193.44F);
      path.lineTo(238.0F, 170.56F);
      path.moveTo(204.0F, 208.0F);
      path.lineTo(204.0F, 176.8F);
      path.lineTo(180.2F, 153.92F);
      path.lineTo(180.2F, 145.6F);
      path.moveTo(142.8F, 208.0F);
      path.lineTo(142.8F, 185.12F);
      path.lineTo(170.0F, 160.16F);
      path.lineTo(170.0F, 145.6F);
      path.moveTo(125.8F, 208.0F);
      path.lineTo(125.8F, 203.84F);
      path.lineTo(115.6F, 191.36F);
      path.lineTo(115.6F, 170.56F);
      path.moveTo(68.0F, 208.0F);
      path.lineTo(68.0F, 170.56F);
      path.lineTo(105.4F, 170.56F);
      path.moveTo(187.0F, 63.2F);
      path.lineTo(187.0F, 42.8F);
      path.lineTo(119.0F, 42.8F);
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(27.2F, 108.16F, this.spacing, paint);
      canvas.drawCircle(102.0F, 83.2F, this.spacing, paint);
      canvas.drawCircle(153.0F, 14.56F, this.spacing, paint);
      canvas.drawCircle(210.8F, 153.92F, this.spacing, paint);
      canvas.drawCircle(238.0F, 170.56F, this.spacing, paint);
      canvas.drawCircle(115.6F, 170.56F, this.spacing, paint);
      canvas.drawCircle(105.4F, 170.56F, this.spacing, paint);
      canvas.drawCircle(119.0F, 42.8F, this.spacing, paint);
      // The same path and dots are drawn again in palette[2], with the canvas rotated 180 degrees
      // about the card centre (170, 104). That maps (x, y) to (340 − x, 208 − y), so the dot at
      // (27.2, 108.16) reappears at (312.8, 99.84). save and restore confine the rotation to this
      // copy.
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(this.palette[2]);
      canvas.save();
      canvas.rotate(180.0F, 170.0F, 104.0F);
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(27.2F, 108.16F, this.spacing, paint);
      canvas.drawCircle(102.0F, 83.2F, this.spacing, paint);
      canvas.drawCircle(153.0F, 14.56F, this.spacing, paint);
      canvas.drawCircle(210.8F, 153.92F, this.spacing, paint);
      canvas.drawCircle(238.0F, 170.56F, this.spacing, paint);
      canvas.drawCircle(115.6F, 170.56F, this.spacing, paint);
      canvas.drawCircle(105.4F, 170.56F, this.spacing, paint);
      canvas.drawCircle(119.0F, 42.8F, this.spacing, paint);
      paint.setStyle(Paint.Style.STROKE);
      canvas.restore();
      // Second group, in palette[3] and drawn only once, not mirrored.
      paint.setColor(this.palette[3]);
      paint.setStrokeWidth(this.spacing * 3 / 4.0F);
      path.reset();
      path.moveTo(129.2F, 138.0F);
      path.lineTo(108.8F, 155.0F);
      path.lineTo(51.0F, 155.0F);
      path.moveTo(210.8F, 99.84F);
      path.lineTo(289.0F, 99.84F);
      path.moveTo(210.8F, 126.88F);
      path.lineTo(221.0F, 126.88F);
      path.lineTo(234.6F, 139.36F);
      path.lineTo(272.0F, 139.36F);
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(51.0F, 155.0F, this.spacing, paint);
      canvas.drawCircle(289.0F, 99.84F, this.spacing, paint);
      canvas.drawCircle(272.0F, 139.36F, this.spacing, paint);
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(this.palette[2]);
      paint.setStrokeWidth(this.spacing);
      // Frame around the logo, whose bounds in createCard are 131..209 by 65..143, centred on
      // (170, 104); corner radius is twice spacing.
      canvas.drawRoundRect(129.2F, 63.2F, 210.8F, 144.8F, this.spacing * 2, this.spacing * 2, paint);
      // Third group keeps palette[2] from the frame and, like the first group, is drawn again
      // mirrored through the card centre.
      paint.setStrokeWidth(this.spacing * 3 / 4.0F);
      path.reset();
      path.moveTo(129.2F, 114.2F);
      path.lineTo(119.0F, 114.2F);
      path.lineTo(102.0F, 141.4F);
      path.lineTo(17.0F, 141.4F);
      path.moveTo(129.2F, 104.0F);
      path.lineTo(105.4F, 104.0F);
      path.lineTo(91.8F, 90.4F);
      path.lineTo(57.8F, 90.4F);
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(17.0F, 141.4F, this.spacing, paint);
      canvas.drawCircle(57.8F, 90.4F, this.spacing, paint);
      paint.setStyle(Paint.Style.STROKE);
      canvas.save();
      canvas.rotate(180.0F, 170.0F, 104.0F);
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(17.0F, 141.4F, this.spacing, paint);
      canvas.drawCircle(57.8F, 90.4F, this.spacing, paint);
      canvas.restore();
    }
    // Duration covers only this call, from the startTime set at its top.
    this.elapsedMillis = (System.currentTimeMillis() - this.startTime);
    TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedMillis, "", "Template________Background");
  }
  
  public final void addIconEntry(int x, int y, int size, int iconRes, String key, String link, LinkedHashMap elements)
  {
    // Wrap to the next page when the icon would not fit
    if (y + 15 >= 340 - this.margin)
    {
      this.activePage += 1;
      y = this.margin;
    }
    addDrawable(x - 6, 6 + y, 7, iconRes, this.palette[2], Paint.Style.STROKE);
    // Null is checked first so equalsIgnoreCase is never called on null; a null or empty link gets
    // no hotspot.
    if ((link != null) && (!link.equalsIgnoreCase("")))
    {
      CardElement element = new CardElement();
      element.link = link;
      element.page = this.activePage;
      element.x = (x - 12);
      element.y = (y + 12);
      element.width = 12;
      element.height = 12;
      elements.put(key, element);
    }
  }
  
  public final Bitmap createCard(Context context, Activity activity, boolean primaryFlag, boolean secondaryFlag, RenderRequest renderRequest)
  {
    Bitmap cardBitmap = init(context, primaryFlag, secondaryFlag, 340, 208);
    // renderRequest.data must be a CardData, or the cast throws ClassCastException.
    this.cardData = ((CardData)renderRequest.data);
    this.arcRect = new RectF();
    // spacing 3 scales strokes, radii and offsets throughout; left becomes 12 and margin 1, since
    // 3 / 2 is integer division.
    this.spacing = 3;
    new CornerPathEffect(this.spacing * 2);
    this.left = (this.spacing * 4);
    this.margin = (this.spacing / 2);
    this.textBoxY = this.margin;
    this.textBoxX = this.left;
    this.textBoxWidth = 0;
    this.nameFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
    Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans-SemiBold.ttf");
    this.bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
    this.textSize = 12;
    this.palette = new int[] { Color.parseColor("#111143"), Color.parseColor("#CC1a2b74"), Color.parseColor("#298ccc"),
      Color.parseColor("#80FFFFFF"), Color.parseColor("#ffffff"), Color.parseColor("#4D1a2b74") };
    
    this.backgroundGradient = new LinearGradient(0.0F, 104.0F, 340.0F, 104.0F, new int[] { this.palette[0], this.palette[1], this.palette[0] }, new float[] { 0.0F, 0.5F, 1.0F }, Shader.TileMode.CLAMP);
    
    this.startTime = System.currentTimeMillis();
    
    // Remembered so the page break further down happens only if no icon wrap has already moved
    // activePage.
    int startPage = this.activePage;
    LinkedHashMap elements = new LinkedHashMap();
    this.photoSize = 25;
    // profileY is 42, so the photo is the 50 by 50 square 26..76 by 17..67 centred at (51, 42),
    // cropped with corner radius 18.
    int profileY = this.spacing + 39;
    Bitmap profileBitmap = CardRenderer.cropRoundRect(loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath), 0, this.spacing * 6);
    Resources resources = context.getResources();
    BitmapDrawable profileDrawable = new BitmapDrawable(resources, profileBitmap);
    profileDrawable.setBounds(51 - this.photoSize, profileY - this.photoSize, this.photoSize + 51, this.photoSize + profileY);
    addBitmap(profileDrawable);
    String profileLink = this.cardData.profilePhotoPathLink;
    if ((profileLink != null) && (!profileLink.equalsIgnoreCase("")))
    {
      CardElement element = new CardElement();
      element.link = this.cardData.profilePhotoPathLink;
      element.page = this.activePage;
      element.x = (51 - this.photoSize);
      // Here y is the photo's bottom edge, 67, with a positive height of 50; the text hotspots
      // below store the shifted text y with a negative height instead.
      element.y = (profileY + this.photoSize);
      element.width = (this.photoSize * 2);
      element.height = (this.photoSize * 2);
      elements.put("Profile_page1", element);
    }
    // textBoxX is the left x of the text textBoxY, textBoxY is the running y, and textBoxWidth is the
    // available width. 149 + 180 reaches 329, within the 340 card width.
    this.textBoxX = 149;
    // 3 * 9.4 + 16 is about 44.2, truncated to 44, the centre line of the name inside the header
    // band.
    this.textBoxY = ((int)(this.spacing * 9.4F + 16.0F));
    this.textBoxWidth = 180;
    // Bold variant of the Alata face for the name; it is switched back to normal after the name.
    this.nameFont = Typeface.create(this.nameFont, Typeface.BOLD);
    String name = this.cardData.fullName;
    if ((name != null) && (!name.equalsIgnoreCase("")))
    {
      // Half the measured height is subtracted so the text is vertically centred on textBoxY.
      int nameHeight = measureTextHeight(this.textBoxWidth, this.cardData.fullName.toUpperCase(Locale.ROOT), this.palette[0], Paint.Align.LEFT, this.textSize + 1, this.nameFont, 2);
      int halfHeight = nameHeight / 2;
      // Name is drawn at size 13 in palette[0], the dark base colour, over the band that drawPage
      // fills with palette[4].
      addText(this.textBoxX, this.textBoxY - halfHeight, this.textBoxWidth, this.cardData.fullName.toUpperCase(Locale.ROOT), this.palette[0], Paint.Align.LEFT, this.textSize + 1, this.nameFont, 2);
      String nameLink = this.cardData.fullNameLink;
      if ((nameLink != null) && (!nameLink.equalsIgnoreCase("")))
      {
        int nameWidth = measureTextWidth(this.cardData.fullName.toUpperCase(Locale.ROOT), this.palette[0], Paint.Align.LEFT, this.textSize + 1, this.nameFont, this.textBoxWidth);
        CardElement element = new CardElement();
        element.link = this.cardData.fullNameLink;
        element.page = this.activePage;
        element.x = this.textBoxX;
        element.y = (this.textBoxY - halfHeight);
        element.width = nameWidth;
        element.height = (-nameHeight);
        elements.put("Name_Page1", element);
      }
    }
    this.nameFont = Typeface.create(this.nameFont, Typeface.NORMAL);
    // Designation starts at 3 * 19 + 16 = 73, just under the band outline's bottom at 69.14.
    this.textBoxY = (this.spacing * 19 + 16);
    String designation = this.cardData.designation;
    if ((designation != null) && (!designation.equalsIgnoreCase("")))
    {
      // Designation uses bodyFont at size 9 in palette[2]; the code treats addText's return value
      // as the y where the column continues.
      int designationBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation, this.palette[2], Paint.Align.LEFT, this.textSize - 3, this.bodyFont, 3);
      String designationLink = this.cardData.designationLink;
      if ((designationLink != null) && (!designationLink.equalsIgnoreCase("")))
      {
        int designationWidth = measureTextWidth(this.cardData.designation, this.palette[3], Paint.Align.LEFT, this.textSize - 3, this.bodyFont, this.textBoxWidth);
        CardElement element = new CardElement();
        element.link = this.cardData.designationLink;
        element.page = this.activePage;
        element.x = this.textBoxX;
        // This hotspot spans textBoxY down to designationBottom, stored with y at the bottom and a
        // positive height.
        int designationHeight = designationBottom - this.textBoxY;
        element.y = (this.textBoxY + designationHeight);
        element.width = designationWidth;
        element.height = designationHeight;
        elements.put("Designation_page1", element);
      }
      this.textBoxY = designationBottom;
    }
    // An 18 gap follows the designation, or follows y 73 when there is no designation, giving 91.
    this.textBoxY += this.spacing * 6;
    String contact = this.cardData.contactNumber;
    if ((contact != null) && (!contact.equalsIgnoreCase("")))
    {
      // Each contact line is size 8 and is centred on textBoxY by drawing it half its measured
      // height higher; the icon is placed before the text.
      int contactHeight = measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.palette[4], Paint.Align.LEFT, this.textSize - 4, this.nameFont, 2);
      // The icon goes 10 left of the text textBoxY, at x 139, and is raised by 6 to line up with the
      // centred text.
      addIconEntry(this.textBoxX - 10, this.textBoxY - 6, 12, R.drawable.new_phone, "Contact_icon_page1", this.cardData.contactNumberLink, elements);
      int contactBottom = addText(this.textBoxX, this.textBoxY - contactHeight / 2, this.textBoxWidth, this.cardData.contactNumber, this.palette[3], Paint.Align.LEFT, this.textSize - 4, this.nameFont, 2);
      String contactLink = this.cardData.contactNumberLink;
      if ((contactLink != null) && (!contactLink.equalsIgnoreCase("")))
      {
        int contactWidth = measureTextWidth(this.cardData.contactNumber, this.palette[3], Paint.Align.LEFT, this.textSize - 4, this.nameFont, this.textBoxWidth);
        CardElement element = new CardElement();
        element.link = this.cardData.contactNumberLink;
        element.page = this.activePage;
        element.x = this.textBoxX;
        element.y = (this.textBoxY - contactHeight / 2);
        element.width = contactWidth;
        element.height = (-contactHeight);
        elements.put("Contact_Page1", element);
      }
      // The next line is centred 15 below this line's bottom.
      this.textBoxY = (this.spacing * 5 + contactBottom);
    }
    // Address, email and website repeat the contact pattern, each with its own icon and keys, so
    // any line that is left empty takes up no space.
    String address = this.cardData.address;
    if ((address != null) && (!address.equalsIgnoreCase("")))
    {
      int addressHeight = measureTextHeight(this.textBoxWidth, this.cardData.address, this.palette[4], Paint.Align.LEFT, this.textSize - 4, this.nameFont, 2);
      addIconEntry(this.textBoxX - 10, this.textBoxY - 6, 12, R.drawable.new_location, "Address_icon_page1", this.cardData.addressLink, elements);
      int addressBottom = addText(this.textBoxX, this.textBoxY - addressHeight / 2, this.textBoxWidth, this.cardData.address, this.palette[3], Paint.Align.LEFT, this.textSize - 4, this.nameFont, 2);
      String addressLink = this.cardData.addressLink;
      if ((addressLink != null) && (!addressLink.equalsIgnoreCase("")))
      {
        int addressWidth = measureTextWidth(this.cardData.address, this.palette[3], Paint.Align.LEFT, this.textSize - 4, this.nameFont, this.textBoxWidth);
        CardElement element = new CardElement();
        element.link = this.cardData.addressLink;
        element.page = this.activePage;
        element.x = this.textBoxX;
        element.y = (this.textBoxY - addressHeight / 2);
        element.width = addressWidth;
        element.height = (-addressHeight);
        elements.put("Address_Page1", element);
      }
      this.textBoxY = (this.spacing * 5 + addressBottom);
    }
    String email = this.cardData.email;
    if ((email != null) && (!email.equalsIgnoreCase("")))
    {
      int emailHeight = measureTextHeight(this.textBoxWidth, this.cardData.email, this.palette[4], Paint.Align.LEFT, this.textSize - 4, this.nameFont, 2);
      addIconEntry(this.textBoxX - 10, this.textBoxY - 6, 12, R.drawable.new_email, "Email_icon_page1", this.cardData.emailLink, elements);
      int emailBottom = addText(this.textBoxX, this.textBoxY - emailHeight / 2, this.textBoxWidth, this.cardData.email, this.palette[3], Paint.Align.LEFT, this.textSize - 4, this.nameFont, 2);
      String emailLink = this.cardData.emailLink;
      if ((emailLink != null) && (!emailLink.equalsIgnoreCase("")))
      {
        int emailWidth = measureTextWidth(this.cardData.email, this.palette[3], Paint.Align.LEFT, this.textSize - 4, this.nameFont, this.textBoxWidth);
        CardElement element = new CardElement();
        element.link = this.cardData.emailLink;
        element.page = this.activePage;
        element.x = this.textBoxX;
        element.y = (this.textBoxY - emailHeight / 2);
        element.width = emailWidth;
        element.height = (-emailHeight);
        elements.put("Email_Page1", element);
      }
      this.textBoxY = (this.spacing * 5 + emailBottom);
    }
    String website = this.cardData.website;
    if ((website != null) && (!website.equalsIgnoreCase("")))
    {
      int websiteHeight = measureTextHeight(this.textBoxWidth, this.cardData.website, this.palette[4], Paint.Align.LEFT, this.textSize - 4, this.nameFont, 2);
      addIconEntry(this.textBoxX - 10, this.textBoxY - 6, 12, R.drawable.new_website, "Website_icon_page1", this.cardData.websiteLink, elements);
      int websiteBottom = addText(this.textBoxX, this.textBoxY - websiteHeight / 2, this.textBoxWidth, this.cardData.website, this.palette[3], Paint.Align.LEFT, this.textSize - 4, this.nameFont, 2);
      String websiteLink = this.cardData.websiteLink;
      if ((websiteLink != null) && (!websiteLink.equalsIgnoreCase("")))
      {
        int websiteWidth = measureTextWidth(this.cardData.website, this.palette[3], Paint.Align.LEFT, this.textSize - 4, this.nameFont, this.textBoxWidth);
        CardElement element = new CardElement();
        element.link = this.cardData.websiteLink;
        element.page = this.activePage;
        element.x = this.textBoxX;
        element.y = (this.textBoxY - websiteHeight / 2);
        element.width = websiteWidth;
        element.height = (-websiteHeight);
        elements.put("Website_Page1", element);
      }
      this.textBoxY = (this.spacing * 5 + websiteBottom);
    }
    // Everything below goes on the following page
    if (startPage == this.activePage) {
      this.activePage += 1;
    }
    // 40 − 3 / 2 is 39 with integer division.
    this.photoSize = (40 - this.spacing / 2);
    Bitmap logoBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
    Resources logoResources = context.getResources();
    BitmapDrawable logoDrawable = new BitmapDrawable(logoResources, logoBitmap);
    // Logo bounds are 131..209 by 65..143, centred on the card centre (170, 104), inside the frame
    // drawPage draws on page 2.
    logoDrawable.setBounds(170 - this.photoSize, 104 - this.photoSize, this.photoSize + 170, this.photoSize + 104);
    addBitmap(logoDrawable);
    String logoLink = this.cardData.logoPhotoPathLink;
    if ((logoLink != null) && (!logoLink.equalsIgnoreCase("")))
    {
      CardElement element = new CardElement();
      element.link = this.cardData.logoPhotoPathLink;
      element.page = this.activePage;
      element.x = (170 - this.photoSize);
      element.y = (this.photoSize + 104);
      element.width = (this.photoSize * 2);
      element.height = (this.photoSize * 2);
      elements.put("Logo_page2", element);
    }
    // (104 − 39) / 2 is 32, so the company name is centred at y 32, above the logo top at 65, and
    // the tagline at 208 − 32 = 176, below the logo bottom at 143.
    int edgeGap = (104 - this.photoSize) / 2;
    this.textBoxY = (208 - edgeGap);
    this.textBoxX = 10;
    // textBoxWidth is the width passed to measuring and drawing. Centred hotspots start at textBoxWidth / 2 +
    // textBoxX − width / 2, which is 169 − width / 2 here.
    this.textBoxWidth = 319;
    String tagLine = this.cardData.tagLine;
    if ((tagLine != null) && (!tagLine.equalsIgnoreCase("")))
    {
      // Tagline is uppercased, centred, size 11, in palette[4].
      int tagLineHeight = measureTextHeight(this.textBoxWidth, this.cardData.tagLine.toUpperCase(Locale.ROOT), this.palette[4], Paint.Align.CENTER, this.textSize - 1, this.nameFont, 2);
      int halfHeight = tagLineHeight / 2;
      addText(this.textBoxX, this.textBoxY - halfHeight, this.textBoxWidth, this.cardData.tagLine.toUpperCase(Locale.ROOT), this.palette[4], Paint.Align.CENTER, this.textSize - 1, this.nameFont, 2);
      String tagLineLink = this.cardData.tagLineLink;
      if ((tagLineLink != null) && (!tagLineLink.equalsIgnoreCase("")))
      {
        int tagLineWidth = measureTextWidth(this.cardData.tagLine.toUpperCase(Locale.ROOT), this.palette[4], Paint.Align.CENTER, this.textSize - 1, this.nameFont, this.textBoxWidth);
        CardElement element = new CardElement();
        element.link = this.cardData.tagLineLink;
        element.page = this.activePage;
        // For example, a tagline measured 100 wide gets x 119 and spans 119..219.
        element.x = (this.textBoxWidth / 2 + this.textBoxX - tagLineWidth / 2);
        element.y = (this.textBoxY - halfHeight);
        element.width = tagLineWidth;
        element.height = (-tagLineHeight);
        elements.put("TagLine_page2", element);
      }
    }
    this.textBoxY = edgeGap;
    // Company name is bold, size 14, uppercased and centred on y 32.
    this.nameFont = Typeface.create(this.nameFont, Typeface.BOLD);
    String companyName = this.cardData.companyName;
    if ((companyName != null) && (!companyName.equalsIgnoreCase("")))
    {
      int companyHeight = measureTextHeight(this.textBoxWidth, this.cardData.companyName.toUpperCase(Locale.ROOT), this.palette[4], Paint.Align.CENTER, this.textSize + 2, this.nameFont, 2);
      int halfHeight = companyHeight / 2;
      addText(this.textBoxX, this.textBoxY - halfHeight, this.textBoxWidth, this.cardData.companyName.toUpperCase(Locale.ROOT), this.palette[4], Paint.Align.CENTER, this.textSize + 2, this.nameFont, 2);
      String companyLink = this.cardData.companyNameLink;
      if ((companyLink != null) && (!companyLink.equalsIgnoreCase("")))
      {
        int companyWidth = measureTextWidth(this.cardData.companyName.toUpperCase(Locale.ROOT), this.palette[4], Paint.Align.CENTER, this.textSize + 2, this.nameFont, this.textBoxWidth);
        CardElement element = new CardElement();
        element.link = this.cardData.companyNameLink;
        element.page = this.activePage;
        element.x = (this.textBoxWidth / 2 + this.textBoxX - companyWidth / 2);
        element.y = (this.textBoxY - halfHeight);
        element.width = companyWidth;
        element.height = (-companyHeight);
        elements.put("Company_Name_page2", element);
      }
    }
    // The LinkedHashMap hands the hotspots to export in the order they were added.
    export("Horizontal", elements);
    // startTime was last set in this method, unless a drawPage call in between reset it.
    this.elapsedMillis = (System.currentTimeMillis() - this.startTime);
    TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedMillis, "", "Template________Details");
    return cardBitmap;
  }
}
