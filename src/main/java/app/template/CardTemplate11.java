/*
 * Lays out and paints a two-sided vertical business card that is 208 by 340 units. renderCard
 * creates the bitmap through init and draws the profile photo, logo, name, designation, email and
 * website. It then advances activePage and draws a second logo, company name, tagline, divider,
 * phone and address. For every field with a non-empty link it records a CardElement hit box, and
 * export receives them all in layout order. drawPage fills the background, then paints either page
 * 1's wave, dashed curve, striped corner and swoosh, or page 2's bands, leaf, circle, ring and dot
 * grid. drawPage reads palette and the gradients that renderCard builds, so that setup has to come
 * first.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.card.template.TemplateHelpers;
import util.RenderRequest;

import app.render.CardRenderer;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

public final class CardTemplate11
  extends CardRenderer
{
  /**
   * Dash pattern of 10 on and 5 off. Only page 1's dashed S-curve uses it, and the paint is reset
   * right after so later strokes are solid.
   */
  public DashPathEffect dashEffect;
  /**
   * Gradient shaders are built once in renderCard with fixed card coordinates, and drawPage swaps
   * them onto the shared paint. Because they use CLAMP, any area past a gradient's end line keeps
   * that end's colour.
   */
  public LinearGradient waveGradient;
  public LinearGradient swooshGradient;
  public LinearGradient leftBandGradient;
  public LinearGradient rightBandGradient;
  public LinearGradient leafGradient;
  public LinearGradient circleGradient;
  
  /**
   * Card size in drawing units, matching the 208 by 340 passed to init. drawPage uses it to fill
   * the whole background and to anchor the swoosh gradient at the bottom-right corner.
   */
  public float pageWidth5;
  public float pageHeight5;
  
  public int textSize;
  public RectF arcRect;
  public Typeface typeface;
  /**
   * Not a coordinate. It holds the angle in degrees that goes to the TemplateHelpers offset calls
   * and to arcTo when the ring segment is built (262, then 360).
   */
  public float arcTargetY;
  public float arcTargetX;
  /**
   * Colours are looked up by index. Index 0 fills the background and the ring segment, 9 is white
   * for the main text, and 5 has an alpha byte, so lines and secondary text drawn with it are
   * semi-transparent.
   */
  public int[] palette;
  /**
   * Centre and radius of the lower-left ring segment on page 1, kept in fields so arcRect can be
   * set from them.
   */
  public float cursorX;
  public float cursorY;
  public float cursorRadius;
  /**
   * Timing fields shared by both methods. Each method sets startTime at its own start and logs the
   * difference at its end.
   */
  public long startTime;
  public long elapsedTime;
  /**
   * Half the side of the square an image is drawn in, so its bounds are centre ± iconHalfSize. It
   * is reassigned before each image: 52 for the profile photo, 20 for each logo.
   */
  public int iconHalfSize;
  public CardData cardData;
  
  /**
   * Every block follows the same pattern. It sets textBoxX, textBoxY and textBoxWidth, draws, and
   * when a link is present stores a hit box whose y is the bottom edge of the drawn item. The
   * activePage increment splits the elements between two page values.
   */
  public final Bitmap renderCard(Context context, Activity activity, boolean asBitmap, boolean toFile, RenderRequest renderRequest)
  {
    // The bitmap returned by init is the one handed back at the end. The layout calls in between
    // draw through the base class.
    Bitmap bitmap=init(context,asBitmap,toFile,208,340);
    cardData=renderRequest.data;
    // These base-class layout fields are reset on every call. Each block below then overwrites the
    // ones it needs, so no state from an earlier render carries over.
    spacing=5;
    left=20;
    margin=5;
    textBoxY=5;
    textBoxX=20;
    textBoxWidth=0;
    pageHeight5 = 340.0F;
    pageWidth5 = 208.0F;
    textSize=12;
    arcRect=new RectF();
	  typeface= Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
    // Bold is derived from the regular Lato asset rather than loaded from a bold file. Every text
    // call in this template uses this one typeface.
    typeface = Typeface.create(typeface, Typeface.BOLD);
    palette=new int[]{
        Color.parseColor("#3f3089"),
        Color.parseColor("#a45dd4"),
        Color.parseColor("#00aae8"),
            Color.parseColor("#f1a971"),
            Color.parseColor("#ed43a6"),
            Color.parseColor("#BFffffff"),
            Color.parseColor("#4f5bd4"),
            Color.parseColor("#0d93e2"),
            Color.parseColor("#ee33c6"),
            Color.parseColor("#ffffff")};
    float[] effect = { 10, 5 };
    dashEffect = new DashPathEffect(effect, 0);
    waveGradient=new LinearGradient(0,0,0+(8*6.76F),51F, new int[]{palette[1],palette[2]},new float[]{0,1},Shader.TileMode.CLAMP);
    swooshGradient=new LinearGradient(pageWidth5,pageHeight5,176.8F,258.4F,new int[]{palette[4],palette[3]},new float[]{0, 0.75F},Shader.TileMode.CLAMP);
    leftBandGradient=new LinearGradient(0,170+(22.1F*0),29.12F,170+(22.1F*0),new int[]{palette[6],palette[7]},new float[]{0, 0.75F},Shader.TileMode.CLAMP);
    rightBandGradient=new LinearGradient(208,0+(22.1F*0),176.8F,51F,new int[]{palette[1],palette[2]},new float[]{0.1F,1},Shader.TileMode.CLAMP);
    leafGradient=new LinearGradient(0+(2.6F*8),0F,0+(5.2F*8),0+(8.5F*8),new int[]{palette[4],palette[3]},new float[]{0, 0.75F},Shader.TileMode.CLAMP);
    circleGradient=new LinearGradient(62.4F,170+(9.61F*0),208,323F,new int[]{palette[8],palette[7]},new float[]{0.5F,1},Shader.TileMode.CLAMP);
    startTime=System.currentTimeMillis();
    textSize=12;
    // Captures the page before any element is tagged. That lets the later check advance activePage
    // only once, even if something in between already moved it.
    int startRow=activePage;
    // Insertion order is kept, so export sees elements in layout order. Putting an existing key
    // again would replace that entry, and each key here is distinct.
    LinkedHashMap<String,CardElement>elementMap=new LinkedHashMap();
    //profile picture
    iconHalfSize=52;
    textBoxX=104;
    textBoxY=170;
    Bitmap profileBitmap=CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath),0);
    BitmapDrawable profileDrawable=new BitmapDrawable(context.getResources(),profileBitmap);
    // A 104 by 104 square centred on the card's middle (104, 170): x runs 52 to 156 and y runs 118
    // to 222.
    profileDrawable.setBounds(textBoxX-iconHalfSize,textBoxY-iconHalfSize,textBoxX+iconHalfSize,textBoxY+iconHalfSize);
    addBitmap(profileDrawable);
    // A hit box is added only for a non-null, non-empty link. y is set to the bottom edge
    // (textBoxY + iconHalfSize), the same convention the text elements follow with textBottom.
    if(cardData.profilePhotoPathLink!=null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
      CardElement profileElement = new CardElement();
      profileElement.link = cardData.profilePhotoPathLink;
      profileElement.page = activePage;
      profileElement.x = textBoxX - iconHalfSize;
      profileElement.y = textBoxY + iconHalfSize;
      profileElement.width = iconHalfSize*2;
      profileElement.height = iconHalfSize*2;
      elementMap.put("Profile_Page2", profileElement);
    }
    //logo
    iconHalfSize=20;
    textBoxX=166;
    textBoxY=27;
    Bitmap logoBitmap=CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath),0);
    BitmapDrawable logoDrawable=new BitmapDrawable(context.getResources(),logoBitmap);
    // The logo sits near the top-right corner, in x 146 to 186 and y 7 to 47.
    logoDrawable.setBounds(textBoxX-iconHalfSize,textBoxY-iconHalfSize,textBoxX+iconHalfSize,textBoxY+iconHalfSize);
    addBitmap(logoDrawable);
    if(cardData.logoPhotoPathLink!=null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
      CardElement logoElement = new CardElement();
      logoElement.link = cardData.logoPhotoPathLink;
      logoElement.page = activePage;
      logoElement.x = textBoxX - iconHalfSize;
      logoElement.y = textBoxY + iconHalfSize;
      logoElement.width = iconHalfSize*2;
      logoElement.height = iconHalfSize*2;
      elementMap.put("logo_Page2", logoElement);
    }
    //Name and designation
    textBoxX=10;
    textBoxWidth=187;
    // The block's total height is measured first so the name and designation can be centred as a
    // pair on y=85. spacing is counted with the name because drawing advances by
    // textBottom+spacing after it.
    int height=0;
    if(cardData.fullName!=null && !cardData.fullName.equalsIgnoreCase(""))
      height+=spacing+measureTextHeight(textBoxWidth,cardData.fullName.toUpperCase(),palette[9],Paint.Align.CENTER,textSize,typeface,2);
    if(cardData.designation!=null && !cardData.designation.equalsIgnoreCase(""))
      height+=measureTextHeight(textBoxWidth,cardData.designation,palette[9],Paint.Align.CENTER,textSize-2,typeface,2);
    // Integer division. If the name measures 20 and the designation 16, height is 5+20+16=41 and
    // textBoxY becomes 85-20=65. If neither field is set, height stays 0 and nothing is drawn.
    textBoxY=85-(height/2);
    if(cardData.fullName!=null && !cardData.fullName.equalsIgnoreCase("")) {
      // The returned value is used as the bottom of the drawn name. It becomes the hit box's y,
      // sets its height and is where the next line starts.
      int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[9], Paint.Align.CENTER, textSize, typeface, 2);
      if(cardData.fullNameLink!=null && !cardData.fullNameLink.equalsIgnoreCase("")) {
        int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(),palette[0],Paint.Align.CENTER,textSize,typeface,textBoxWidth);
        CardElement nameElement = new CardElement();
        nameElement.link = cardData.fullNameLink;
        nameElement.page = activePage;
        // The hit box is centred on the card's middle, x=104 (half of 208), and uses the measured
        // text width. Its height takes textBoxY as the text top, so it must be computed before
        // textBoxY is advanced below.
        nameElement.x = 104-(nameWidth/2);
        nameElement.y = textBottom;
        nameElement.width = nameWidth;
        nameElement.height = textBottom-textBoxY;
        elementMap.put("FullName_Page2", nameElement);
      }
      textBoxY = textBottom+spacing;
      // Measured with textPaint's current settings. A width over 197.6 (95% of 208) gets a full
      // underline from 10 to 187. Otherwise the line is centred on 104, so a width of 120 gives 44
      // to 164. The line sits at textBottom, because textBoxY was just advanced by spacing.
      float underlineWidth = textPaint.measureText(cardData.fullName.toUpperCase());
      if(underlineWidth>197.6F){
        addLine(10,187,textBoxY-spacing,textBoxY-spacing,palette[5], Paint.Style.STROKE,spacing/3f);
      }else {
        underlineWidth/=2;
        addLine((int)(104 - underlineWidth),(int)(104 + underlineWidth),textBoxY-spacing,textBoxY-spacing,palette[5], Paint.Style.STROKE,spacing/3f);
      }
    }
    // The designation is drawn last in this block, so textBoxY is not advanced after it.
    if(cardData.designation!=null && !cardData.designation.equalsIgnoreCase("")) {
      int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[5], Paint.Align.CENTER, textSize-2, typeface, 2);
      if(cardData.designationLink!=null && !cardData.designationLink.equalsIgnoreCase("")) {
        int designationWidth = measureTextWidth(cardData.designation,palette[0],Paint.Align.CENTER,textSize-2,typeface,textBoxWidth);
        CardElement designationElement = new CardElement();
        designationElement.link = cardData.designationLink;
        designationElement.page = activePage;
        designationElement.x = 104-(designationWidth/2);
        designationElement.y = textBottom;
        designationElement.width = designationWidth;
        designationElement.height = textBottom-textBoxY;
        elementMap.put("Designation_Page2", designationElement);
      }
    }
    //Email and website
    textBoxX=10;
    textBoxWidth=187;
    height=0;
    if(cardData.email!=null && !cardData.email.equalsIgnoreCase(""))
      height+=spacing+measureTextHeight(textBoxWidth,cardData.email,palette[9],Paint.Align.CENTER,textSize-2,typeface,2);
    if(cardData.website!=null && !cardData.website.equalsIgnoreCase(""))
      height+=measureTextHeight(textBoxWidth,cardData.website,palette[9],Paint.Align.CENTER,textSize-2,typeface,2);
    textBoxY=255-(height/2);
    if(cardData.email!=null && !cardData.email.equalsIgnoreCase("")) {
      int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[9], Paint.Align.CENTER, textSize-2, typeface, 2);
      if(cardData.emailLink!=null && !cardData.emailLink.equalsIgnoreCase("")) {
        int emailWidth = measureTextWidth(cardData.email,palette[0],Paint.Align.CENTER,textSize-2,typeface,textBoxWidth);
        CardElement emailElement = new CardElement();
        emailElement.link = cardData.emailLink;
        emailElement.page = activePage;
        emailElement.x = 104-(emailWidth/2);
        emailElement.y = textBottom;
        emailElement.width = emailWidth;
        emailElement.height = textBottom-textBoxY;
        elementMap.put("Email_Page2", emailElement);
      }
      textBoxY = textBottom+spacing;
    }
    if(cardData.website!=null && !cardData.website.equalsIgnoreCase("")) {
      // The website line starts at the advanced textBoxY when an email was drawn. Without an email
      // it starts at the centred top, which already leaves out the email's height.
      int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[9], Paint.Align.CENTER, textSize-2, typeface, 2);
      if(cardData.websiteLink!=null && !cardData.websiteLink.equalsIgnoreCase("")) {
        int websiteWidth = measureTextWidth(cardData.website,palette[0],Paint.Align.CENTER,textSize-2,typeface,textBoxWidth);
        CardElement websiteElement = new CardElement();
        websiteElement.link = cardData.websiteLink;
        websiteElement.page = activePage;
        websiteElement.x = 104-(websiteWidth/2);
        websiteElement.y = textBottom;
        websiteElement.width = websiteWidth;
        websiteElement.height = textBottom-textBoxY;
        elementMap.put("Website_Page2", websiteElement);
      }
    }
    // Elements stored after this point carry the next page value. The increment happens only if
    // nothing earlier has already changed activePage since startRow was taken.
    if(startRow == activePage){
      activePage++;
    }
    //logo
    textBoxY=316;
    iconHalfSize=20;
    textBoxX=104;
    // The same logo source is loaded again and drawn as a second oval at the bottom centre, in x
    // 84 to 124 and y 296 to 336, inside the 340-unit height.
    Bitmap secondLogoBitmap=CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath),0);
    BitmapDrawable secondLogoDrawable=new BitmapDrawable(context.getResources(),secondLogoBitmap);
    secondLogoDrawable.setBounds(textBoxX-iconHalfSize,textBoxY-iconHalfSize,textBoxX+iconHalfSize,textBoxY+iconHalfSize);
    addBitmap(secondLogoDrawable);
    if(cardData.logoPhotoPathLink!=null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
      CardElement secondLogoElement = new CardElement();
      secondLogoElement.link = cardData.logoPhotoPathLink;
      secondLogoElement.page = activePage;
      secondLogoElement.x = textBoxX - iconHalfSize;
      secondLogoElement.y = textBoxY + iconHalfSize;
      secondLogoElement.width = iconHalfSize*2;
      secondLogoElement.height = iconHalfSize*2;
      elementMap.put("logo_Page1", secondLogoElement);
    }
    //Company name and tagline
    textBoxX=20;
    textBoxWidth=166;
    height=0;
    if(cardData.companyName!=null && !cardData.companyName.equalsIgnoreCase(""))
      height+=spacing+measureTextHeight(textBoxWidth,cardData.companyName.toUpperCase(),palette[9],Paint.Align.CENTER,textSize+2,typeface,2);
    if(cardData.tagLine!=null && !cardData.tagLine.equalsIgnoreCase(""))
      height+=measureTextHeight(textBoxWidth,cardData.tagLine,palette[9],Paint.Align.CENTER,textSize-2,typeface,2);
    textBoxY=125-(height/2);
    if(cardData.companyName!=null && !cardData.companyName.equalsIgnoreCase("")) {
      int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[9], Paint.Align.CENTER, textSize + 2, typeface, 2);
      if(cardData.companyNameLink!=null && !cardData.companyNameLink.equalsIgnoreCase("")) {
        int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(),palette[0],Paint.Align.CENTER,textSize + 2,typeface,textBoxWidth);
        CardElement companyElement = new CardElement();
        companyElement.link = cardData.companyNameLink;
        companyElement.page = activePage;
        companyElement.x = 104-(companyWidth/2);
        companyElement.y = textBottom;
        companyElement.width = companyWidth;
        companyElement.height = textBottom-textBoxY;
        elementMap.put("CompanyName_Page1", companyElement);
      }
      textBoxY = textBottom+spacing;
    }
    if(cardData.tagLine!=null && !cardData.tagLine.equalsIgnoreCase("")) {
      int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[9], Paint.Align.CENTER, textSize-2, typeface, 2);
      if(cardData.tagLineLink!=null && !cardData.tagLineLink.equalsIgnoreCase("")) {
        int tagLineWidth = measureTextWidth(cardData.tagLine,palette[0],Paint.Align.CENTER,textSize-2,typeface,textBoxWidth);
        CardElement tagLineElement = new CardElement();
        tagLineElement.link = cardData.tagLineLink;
        tagLineElement.page = activePage;
        tagLineElement.x = 104-(tagLineWidth/2);
        tagLineElement.y = textBottom;
        tagLineElement.width = tagLineWidth;
        tagLineElement.height = textBottom-textBoxY;
        elementMap.put("Tagline_Page1", tagLineElement);
      }
    }
    //Line
    addLine(20,187,180,180,palette[5], Paint.Style.STROKE,spacing/4f);

    //Phone and address
    textBoxX=20;
    textBoxWidth=166;
    height=0;
    if(cardData.contactNumber!=null && !cardData.contactNumber.equalsIgnoreCase(""))
      height+=spacing+measureTextHeight(textBoxWidth,cardData.contactNumber,palette[9],Paint.Align.CENTER,textSize,typeface,2);
    if(cardData.address!=null && !cardData.address.equalsIgnoreCase(""))
      height+=measureTextHeight(textBoxWidth,cardData.address,palette[9],Paint.Align.CENTER,textSize,typeface,3);
    textBoxY=238-(height/2);
    if(cardData.contactNumber!=null && !cardData.contactNumber.equalsIgnoreCase("")) {
      // The phone number is drawn in the semi-transparent palette[5] rather than the white used
      // for the other main lines.
      int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[5], Paint.Align.CENTER, textSize, typeface, 2);
      if(cardData.contactNumberLink!=null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
        int contactWidth = measureTextWidth(cardData.contactNumber,palette[0],Paint.Align.CENTER,textSize,typeface,textBoxWidth);
        CardElement contactElement = new CardElement();
        contactElement.link = cardData.contactNumberLink;
        contactElement.page = activePage;
        contactElement.x = 104-(contactWidth/2);
        contactElement.y = textBottom;
        contactElement.width = contactWidth;
        contactElement.height = textBottom-textBoxY;
        elementMap.put("Phone_Page1", contactElement);
      }
      textBoxY = textBottom+spacing;
    }
    if(cardData.address!=null && !cardData.address.equalsIgnoreCase("")) {
      int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[5], Paint.Align.CENTER, textSize, typeface, 3);
      if(cardData.addressLink!=null && !cardData.addressLink.equalsIgnoreCase("")){
        int addressWidth = measureTextWidth(cardData.address,palette[0],Paint.Align.CENTER,textSize,typeface,textBoxWidth);
        CardElement addressElement = new CardElement();
        addressElement.link = cardData.addressLink;
        addressElement.page = activePage;
        addressElement.x = 104-(addressWidth/2);
        addressElement.y = textBottom;
        addressElement.width = addressWidth;
        addressElement.height = textBottom-textBoxY;
        elementMap.put("Address_Page1", addressElement);
      }
    }

    // Hands over every recorded hit box under the "Vertical" label. An empty map is passed when no
    // field has a link.
    export("Vertical",elementMap);
    elapsedTime=System.currentTimeMillis()-startTime;
    TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    return bitmap;
  }
  
  @Override
  public final void drawPage(int page) {
    startTime=System.currentTimeMillis();
    // The full-page fill in palette[0] runs for any page value. A page other than 1 or 2 gets only
    // this fill.
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(palette[0]);
    canvas.drawRect(0,0,pageWidth5,pageHeight5,paint);
    
    if(page == 1){
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(palette[1]);
      // The shader overrides the colour set just before, so the corner wave is painted with
      // waveGradient, running from (0,0) towards (54.08, 51).
      paint.setShader(waveGradient);
      path.reset();
      path.moveTo(0,0);
      path.lineTo(0,85);
      // The closed shape runs from the top-left corner down to (0,85), curves up through (66.56,
      // 40.8) and reaches the top edge at (114.4, 0).
      path.quadTo(37.44F,88.4F,0+(8*8.32F),40.8F);
      path.quadTo(83.2F,10.2F,114.4F,0);
      path.close();
      canvas.drawPath(path,paint);
      
      // Reset clears the wave's shader. Without it the dashed curve would be stroked with the
      // gradient instead of palette[5].
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStrokeWidth(spacing/4f);
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(palette[5]);
      paint.setPathEffect(dashEffect);
      path.reset();
      path.moveTo(0,170);
      // Two quadratic halves form an S-wave across y=170. The first bows up to a control at
      // (52,153) and meets the midpoint (104,170). The second bows down through (156,187) to the
      // right edge at (208,170).
      path.quadTo((0+26)+(26),170+(4.25F*0)-17F,0+(8*13),170+(4.25F*0));
      canvas.drawPath(path,paint);
      path.reset();
      path.moveTo(0+(8*13),170+(4.25F*0));
      path.quadTo(0+(8*13)+(52),170+(4.25F*0)+17F,0+(8*26),170+(4.25F*0));
      canvas.drawPath(path,paint);
      
      
      
      
      // This reset drops the dash effect, so the next curve is solid. It runs from (83.2, 0)
      // through control (124.8, 74.8) to (208, 51).
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStrokeWidth(spacing/4f);
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(palette[5]);
      path.reset();
      path.moveTo(0+(8*10.4F),0);
      path.quadTo(124.8F,74.8F,0+(8*26),51F);
      canvas.drawPath(path,paint);
      
      paint.setStrokeCap(Paint.Cap.ROUND);
      paint.setStrokeWidth(spacing/3f);
      // Each line runs from (6.24, 340) to (47.84, 299.2). Each step shifts it by (5.75, 3.25),
      // which is 1.15 and 0.65 times spacing. This loop steps up and left for i=0 to 7, and the
      // next steps down and right for i=1 to 6, giving 14 parallel stripes in all.
      for(float i=0;i<8;i=i+1){
        canvas.drawLine(0+(8*0.78F)-(1.15F*spacing*i),0+(8*42.5F)-(spacing*0.65F*i),(0+(8*5.98F)-(1.15F*spacing*i)),0+(8*37.4F)-(spacing*0.65F*i),paint);
      }
      for(float i=1;i<7;i=i+1){
        canvas.drawLine(0+(8*0.78F)+(1.15F*spacing*i),0+(8*42.5F)+(spacing*0.65F*i),(0+(8*5.98F)+(1.15F*spacing*i)),0+(8*37.4F)+(spacing*0.65F*i),paint);
      }
      
      //ring segment around the lower-left corner
      paint.setColor(palette[0]);
      paint.setStyle(Paint.Style.FILL);
      // The centre is the lower-left point (6.24, 340). The radius of 34 set here is replaced by
      // 51 before it is used.
      cursorX=0+(8*0.78F);
      cursorY=0+(8*42.5F);
      cursorRadius=0+(8*4.25F);
      path.reset();
      cursorRadius=51;
      // The ring segment lies between radii 51 and 81.6 and spans angles 262 to 360. It goes out
      // along the inner arc (start 262, sweep +98), crosses to the outer radius at 360 and comes
      // back (start 360, sweep -98). It is filled in palette[0] after the stripes, so it paints
      // over any part of them inside that band.
      arcTargetY=0+(8*32.75F);
      arcTargetX=(float)TemplateHelpers.cosineOffsetDegrees(arcTargetY,cursorRadius,cursorX);
      float arcPointY=(float)TemplateHelpers.sineOffsetDegrees(arcTargetY,cursorRadius,cursorY);
      path.moveTo(arcTargetX, arcPointY);
      arcRect.set(cursorX-cursorRadius,cursorY-cursorRadius,cursorX+cursorRadius,cursorY+cursorRadius);
      path.arcTo(arcRect, 360F-98, (360F-262F));
      arcTargetY=0+(8*45);
      cursorRadius=40.8F*2;
      arcTargetX=(float)TemplateHelpers.cosineOffsetDegrees(arcTargetY,cursorRadius,cursorX);
      arcPointY=(float)TemplateHelpers.sineOffsetDegrees(arcTargetY,cursorRadius,cursorY);
      path.lineTo(arcTargetX, arcPointY);
      arcRect.set(cursorX-cursorRadius,cursorY-cursorRadius,cursorX+cursorRadius,cursorY+cursorRadius);
      path.arcTo(arcRect, 360F, 262F-360F);
      path.close();
      canvas.drawPath(path,paint);
      // The swoosh fills from (52, 340) along the bottom up to the right edge at y=265.2. Its
      // gradient is anchored at the bottom-right corner (208, 340) and fades towards (176.8,
      // 258.4).
      paint.setShader(swooshGradient);
      path.reset();
      path.moveTo(0+(8*6.5F),0+(8*42.5F));
      path.quadTo((0+(8*10.4F)),316.2F,(0+(8*15.6F)),312.8F);
      path.quadTo((0+(8*20.8F)),312.8F,185.12F,289F);
      path.quadTo(195.52F,275.4F,208-0,265.2F);
      path.lineTo(208-0,0+(8*42.5F));
      path.close();
      canvas.drawPath(path,paint);
      
      // Resetting here keeps the swoosh shader from staying on the shared paint when the method
      // returns.
      paint.reset();
      paint.setAntiAlias(true);
    }
    
    
    if(page == 2){
      paint.setStyle(Paint.Style.FILL);
      // The left band spans the top half of the left edge, from y 0 to 204, with a width of about
      // 33. Its gradient runs horizontally from x 0 to 29.12.
      paint.setShader(leftBandGradient);
      path.reset();
      path.moveTo(0,0);
      path.lineTo(0+(8*4.16F),0);
      path.quadTo((0+(8*4.16F)),6.8F,(0+(8*3.9F)),13.6F);
      path.quadTo((0+(8*1.3F)),57.8F,(0+(8*3.9F)),95.2F);
      path.quadTo((0+(8*8.32F)),170F,0,204F);
      path.close();
      canvas.drawPath(path,paint);
      
      // The right band is a curved wedge in the top-right corner, bounded by x 124.8 to 208 and y
      // 0 to 95.2.
      paint.setShader(rightBandGradient);
      path.reset();
      path.moveTo(208,0);
      path.lineTo(208,95.2F);
      path.quadTo(199.68F,78.2F,176.8F,68F);
      path.quadTo(124.8F,44.2F,124.8F,0);
      path.close();
      canvas.drawPath(path,paint);
      
      // The leaf starts on the left band's top-right point and follows its first curve. It then
      // sweeps across the top to (145.6, 0), so it covers part of the band drawn before it.
      paint.setShader(leafGradient);
      path.reset();
      path.moveTo((0+(8*4.16F)),0);
      path.quadTo((0+(8*4.16F)),6.8F,(0+(8*3.9F)),13.6F);
      path.quadTo(16.64F,44.2F,(0+(8*2.86F)),71.4F);
      path.quadTo(37.44F,0+(4.25F*8),(0+(8*9.1F)),0+(4.25F*8));
      path.quadTo((0+(8*14.3F)),28.9F,145.6F,0);
      path.close();
      canvas.drawPath(path,paint);
      
      paint.setShader(circleGradient);
      // The centre (104, 374) lies below the 340-unit page and the radius is 85. Only the cap from
      // y=289 down to the bottom edge is visible.
      canvas.drawCircle(0+(8*13),374F,170F-(85*1),paint);
      
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(spacing/2f);
      paint.setColor(palette[3]);paint.setColor(palette[4]);paint.setColor(palette[5]);
      
      // The outline ring is centred on the right edge at (208, 44.2), so only its left half is
      // inside the page.
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(spacing/2f);
      paint.setColor(palette[5]);
      canvas.drawCircle(208,44.2F,11.9F,paint);
      paint.setStyle(Paint.Style.FILL);
      // Both loops step by spacing, so spacing must stay positive or they never end. With spacing
      // 5 the row loop runs i=0 and 5, and the textBoxY loop runs j=0 to 30. That gives a 2 by 7
      // grid of 14 dots starting at (166.4, 10.2).
      for(float i=0;i<(0+(8*0.78F));i=i+spacing){
        for(float j=0;j<(0+(8*3.9F));j=j+spacing){
          canvas.drawCircle(166.4F+j,10.2F+i,0+(0.17F*8),paint);
        }
      }
    }
    // The background time is logged under its own label, separate from the details time logged by
    // renderCard.
    elapsedTime=System.currentTimeMillis()-startTime;
    TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
  }
}
