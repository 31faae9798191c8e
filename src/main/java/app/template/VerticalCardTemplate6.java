/*
 * Renders a two-sided vertical business card on a 208 by 340 canvas and collects a map of
 * clickable link areas for it. createCard fills the bitmap's text and image layers from the
 * request's CardData and records each element that has a link in a LinkedHashMap keyed by element
 * name. drawPage paints the shared background shapes for any page, adding a circle on page 1. Both
 * methods share the inherited layout cursor fields (textBoxX, textBoxY, textBoxWidth) and
 * leftImageW, so each resets them before use. The map is handed to export at the end of
 * createCard.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import util.RenderRequest;
import model.CardData;
import model.CardElement;

import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Card template whose fields are mutable layout state, overwritten in place by createCard and
 * drawPage rather than fixed configuration.
 */
public final class VerticalCardTemplate6 extends CardRenderer {
   public Typeface robotoTypeface;
   public CardData cardData;
   public float height;
   public float width;
   /**
    * Used as a radius: the half-width of the square bounds around the profile photo and logo, and
    * the radius of the circle in drawPage.
    */
   public int leftImageW;
   public int textSize;
   /**
    * Five colors filled in createCard; drawPage indexes 0 to 4, so createCard must run before
    * drawPage or the array is null.
    */
   public int[] colors;
   /**
    * X position of the left-hand labels such as "Phone No:" in the contact rows.
    */
   public int imgRightX;
   /**
    * Passed as the text-box width for the contact labels, so a label runs from x 24 to 73, just
    * left of the value column at 76.
    */
   public int rightImageY;

   /**
    * Paints a full-card fill and then layers paths over it with the same reused Path, resetting it
    * before each shape.
    */
   @Override
   public final void drawPage(int page) {
      this.paint.setAntiAlias(true);
      this.paint.setColor(this.colors[4]);
      // The background uses the width and height fields. The paths below use literal coordinates
      // that are fixed fractions of 208 by 340: 102 is 0.3 of 340, 170 is 0.5, 238 is 0.7, and
      // 83.2 is 0.4 of 208. Changing width or height alone would not move them.
      this.canvas.drawRect(0.0F, 0.0F, this.width, this.height, this.paint);
      this.paint.setColor(this.colors[0]);
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setStrokeWidth((float)this.spacing / 4.0F);
      // Top band: flat at y 102 on both edges, dipping to a curved point near y 187 at the centre
      // line x 104.
      this.path.reset();
      this.path.moveTo(0.0F, 0.0F);
      this.path.lineTo(0.0F, 102.0F);
      this.path.lineTo(83.2F, 170.0F);
      this.path.quadTo(104.0F, 187.0F, 124.8F, 170.0F);
      this.path.lineTo(208.0F, 102.0F);
      this.path.lineTo(208.0F, 0.0F);
      this.path.close();
      this.canvas.drawPath(this.path, this.paint);
      // Second band, following the first band's lower edge and ending 20.4 units lower at the
      // sides (y 122.4 instead of 102).
      this.paint.setColor(this.colors[1]);
      this.path.reset();
      this.path.moveTo(0.0F, 102.0F);
      this.path.lineTo(83.2F, 170.0F);
      this.path.quadTo(104.0F, 187.0F, 124.8F, 170.0F);
      this.path.lineTo(208.0F, 102.0F);
      this.path.lineTo(208.0F, 122.4F);
      this.path.lineTo(128.96F, 187.0F);
      this.path.quadTo(104.0F, 210.8F, 79.04F, 187.0F);
      this.path.lineTo(0.0F, 122.4F);
      this.path.close();
      this.canvas.drawPath(this.path, this.paint);
      // Two corner wedges mirrored about x 104. For example, 208 minus 72.8 is 135.2, and 208
      // minus 37.44 is 170.56.
      this.paint.setColor(this.colors[2]);
      this.path.reset();
      this.path.moveTo(0.0F, 122.4F);
      this.path.lineTo(72.8F, 181.9F);
      this.path.lineTo(37.44F, 221.0F);
      this.path.quadTo(20.8F, 238.0F, 0.0F, 238.0F);
      this.path.close();
      this.canvas.drawPath(this.path, this.paint);
      this.path.reset();
      this.path.moveTo(208.0F, 122.4F);
      this.path.lineTo(135.2F, 181.9F);
      this.path.lineTo(170.56F, 221.0F);
      this.path.quadTo(187.2F, 238.0F, 208.0F, 238.0F);
      this.path.close();
      this.canvas.drawPath(this.path, this.paint);
      // Three diagonal stripes. The fourth color string has an alpha byte (the 33 prefix), so
      // these strokes are translucent over the shapes beneath.
      this.paint.setColor(this.colors[3]);
      this.path.reset();
      this.path.moveTo(88.4F, 0.0F);
      this.path.lineTo(0.0F, 204.0F);
      this.path.lineTo(0.0F, 238.0F);
      this.path.lineTo(104.0F, 0.0F);
      this.path.close();
      this.canvas.drawPath(this.path, this.paint);
      this.path.reset();
      this.path.moveTo(208.0F, 110.5F);
      this.path.lineTo(208.0F, 136.0F);
      this.path.lineTo(135.2F, 272.0F);
      this.path.lineTo(114.4F, 272.0F);
      this.path.close();
      this.canvas.drawPath(this.path, this.paint);
      this.path.reset();
      this.path.moveTo(197.6F, 0.0F);
      this.path.lineTo(208.0F, 0.0F);
      this.path.lineTo(208.0F, 68.0F);
      this.path.lineTo(104.0F, 255.0F);
      this.path.lineTo(62.4F, 255.0F);
      this.path.close();
      this.canvas.drawPath(this.path, this.paint);
      // On page 1 a circle of radius 41 is centred where createCard places the 34-radius images,
      // leaving a 7-unit margin around their bounds. This overwrites textBoxX, textBoxY and
      // leftImageW as a side effect.
      if (page == 1) {
         this.paint.setColor(this.colors[2]);
         this.textBoxY = 54;
         this.leftImageW = 41;
         this.textBoxX = 104;
         this.canvas
            .drawCircle((float)this.textBoxX, (float)this.textBoxY, (float)this.leftImageW, this.paint);
      }

   }

   /**
    * Layout order matters. textBoxY carries the running vertical position from one element to the
    * next, and every link element records this.activePage as its page.
    */
   public final Bitmap createCard(Context context, Activity activity, boolean preview, boolean highQuality, RenderRequest request) {
      // The returned bitmap is the method's result. The calls below draw into state set up by
      // init, so init has to come first.
      Bitmap bitmap = this.init(context, preview, highQuality, 208, 340);
      // Unchecked cast: a request whose data is not a CardData throws ClassCastException here.
      this.cardData = (CardData)request.data;
      this.spacing = 5;
      this.left = 20;
      this.margin = 5;
      this.textBoxY = 5;
      this.textBoxX = 20;
      this.textBoxWidth = 0;
      this.height = 340.0F;
      this.width = 208.0F;
      this.textSize = 12;
      // Typeface.create with BOLD is applied to the loaded asset font, and the bold result
      // replaces it.
      this.robotoTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
      this.robotoTypeface = Typeface.create(this.robotoTypeface, Typeface.BOLD);
      // Index roles as used below: 4 for light text and the background, 0 for dark text, and 1 to
      // 3 for decorative shapes only.
      this.colors = new int[]{Color.parseColor("#026d62"), Color.parseColor("#3fcfbf"), Color.parseColor("#9be1da"), Color.parseColor("#33ffffff"), Color.parseColor("#ffffff")};
      this.textSize = 12;
      // Saves the page number before the first side's elements are added, so the check further
      // down can tell whether it has already changed.
      int startRow = this.activePage;
      LinkedHashMap elements = new LinkedHashMap();
      this.textBoxY = 54;
      this.leftImageW = 34;
      this.textBoxX = 104;
      // The default drawable is passed along with the stored path. The oval crop keeps the photo
      // inside the square bounds set next.
      Bitmap profileBitmap = cropOval(loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath), 0);
      BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
      // Centre (104, 54) and radius 34 give bounds from x 70 to 138 and y 20 to 88.
      profileDrawable.setBounds(this.textBoxX - this.leftImageW, this.textBoxY - this.leftImageW, this.textBoxX + this.leftImageW, this.textBoxY + this.leftImageW);
      this.addBitmap(profileDrawable);
      CardElement element;
      if (this.cardData.profilePhotoPathLink != null && !this.cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
         element = new CardElement();
         element.link = this.cardData.profilePhotoPathLink;
         element.page = this.activePage;
         element.x = this.textBoxX - this.leftImageW;
         // The link's y is the bottom edge (54 + 34 = 88), matching the text links below, which
         // store textBottom as y.
         element.y = this.textBoxY + this.leftImageW;
         element.width = this.leftImageW * 2;
         element.height = element.width;
         elements.put("ProfilePhoto_Page1", element);
      }

      this.textBoxX = 10;
      this.textBoxWidth = 187;
      // Moves the cursor below the photo with a gap of two spacings: 54 + 34 + 10 = 98.
      this.textBoxY += this.leftImageW;
      this.textBoxY += this.spacing * 2;
      if (this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
         int textBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.colors[4], Paint.Align.CENTER, this.textSize + 4, this.robotoTypeface, 2);
         if (this.cardData.fullNameLink != null && !this.cardData.fullNameLink.equalsIgnoreCase("")) {
            int textWidth = this.measureTextWidth(this.cardData.fullName.toUpperCase(), this.colors[4], Paint.Align.CENTER, this.textSize + 4, this.robotoTypeface, this.textBoxWidth);
            element = new CardElement();
            element.link = this.cardData.fullNameLink;
            element.page = this.activePage;
            // Text is centred in the box from x 10 to 197, so its hit area is centred on x 104,
            // half the card width. For example, a 60-wide name spans x 74 to 134.
            element.x = 104 - textWidth / 2;
            element.y = textBottom;
            element.width = textWidth;
            // textBoxY still holds this line's top here, so the height must be taken before textBoxY is
            // advanced below.
            element.height = textBottom - this.textBoxY;
            elements.put("Name_Page1", element);
         }

         // The designation below does not advance textBoxY, because the contact block that follows
         // sets its own starting y.
         this.textBoxY = textBottom + this.spacing;
      }

      if (this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
         // Drawn at size 9, which is textSize 12 minus 3.
         int textBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation, this.colors[4], Paint.Align.CENTER, this.textSize - 3, this.robotoTypeface, 2);
         if (this.cardData.designationLink != null && !this.cardData.designationLink.equalsIgnoreCase("")) {
            int textWidth = this.measureTextWidth(this.cardData.designation, this.colors[4], Paint.Align.CENTER, this.textSize - 3, this.robotoTypeface, this.textBoxWidth);
            element = new CardElement();
            element.link = this.cardData.designationLink;
            element.page = this.activePage;
            element.x = 104 - textWidth / 2;
            element.y = textBottom;
            element.width = textWidth;
            element.height = textBottom - this.textBoxY;
            elements.put("Designation_Page1", element);
         }
      }

      // Contact rows use a value column starting at x 76 and 114 wide, beside the labels on the
      // left.
      this.textBoxX = 76;
      this.textBoxWidth = 114;
      this.imgRightX = 24;
      this.rightImageY = 49;
      // Total height of the contact rows, used to centre them around y = 272.
      int contactHeight = 0;
      if (this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
         // Each present row adds its wrapped text height plus one spacing. The address row adds no
         // spacing, since nothing follows it.
         contactHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.colors[4], Paint.Align.LEFT, this.textSize - 4, this.robotoTypeface, 2) + this.spacing;
      }

      if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
         contactHeight += this.measureTextHeight(this.textBoxWidth, this.cardData.email, this.colors[4], Paint.Align.LEFT, this.textSize - 4, this.robotoTypeface, 2) + this.spacing;
      }

      if (this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
         contactHeight += this.measureTextHeight(this.textBoxWidth, this.cardData.website, this.colors[4], Paint.Align.LEFT, this.textSize - 4, this.robotoTypeface, 2) + this.spacing;
      }

      if (this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
         contactHeight += this.measureTextHeight(this.textBoxWidth, this.cardData.address, this.colors[4], Paint.Align.LEFT, this.textSize - 4, this.robotoTypeface, 2);
      }

      // Example: with four rows each 10 high, contactHeight is 15 + 15 + 15 + 10 = 55. Integer
      // division gives 27, so the rows start at y 245 and end near 300. With no contact fields,
      // contactHeight is 0 and the cursor sits at 272.
      this.textBoxY = 272 - contactHeight / 2;
      if (this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
         // The label's return value is ignored. The row advances by the value's bottom, so a value
         // that wraps to more lines than its label sets the row height.
         this.addText(this.imgRightX, this.textBoxY, this.rightImageY, "Phone No:", this.colors[0], Paint.Align.LEFT, this.textSize - 4, this.robotoTypeface, 2);
         int textBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.contactNumber, this.colors[0], Paint.Align.LEFT, this.textSize - 4, this.robotoTypeface, 2);
         if (this.cardData.contactNumberLink != null && !this.cardData.contactNumberLink.equalsIgnoreCase("")) {
            int textWidth = this.measureTextWidth(this.cardData.contactNumber, this.colors[0], Paint.Align.LEFT, this.textSize - 4, this.robotoTypeface, this.textBoxWidth);
            element = new CardElement();
            element.link = this.cardData.contactNumberLink;
            element.page = this.activePage;
            element.x = this.textBoxX;
            element.y = textBottom;
            element.width = textWidth;
            element.height = textBottom - this.textBoxY;
            elements.put("Contact", element);
         }

         // Each later row starts one spacing below the previous value's bottom, the same step that
         // the height sum above assumed.
         this.textBoxY = textBottom + this.spacing;
      }

      if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
         this.addText(this.imgRightX, this.textBoxY, this.rightImageY, "Email:", this.colors[0], Paint.Align.LEFT, this.textSize - 4, this.robotoTypeface, 2);
         int textBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.email, this.colors[0], Paint.Align.LEFT, this.textSize - 4, this.robotoTypeface, 2);
         if (this.cardData.emailLink != null && !this.cardData.emailLink.equalsIgnoreCase("")) {
            int textWidth = this.measureTextWidth(this.cardData.email, this.colors[0], Paint.Align.LEFT, this.textSize - 4, this.robotoTypeface, this.textBoxWidth);
            element = new CardElement();
            element.link = this.cardData.emailLink;
            element.page = this.activePage;
            element.x = this.textBoxX;
            element.y = textBottom;
            element.width = textWidth;
            element.height = textBottom - this.textBoxY;
            elements.put("Email", element);
         }

         this.textBoxY = textBottom + this.spacing;
      }

      if (this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
         this.addText(this.imgRightX, this.textBoxY, this.rightImageY, "Website:", this.colors[0], Paint.Align.LEFT, this.textSize - 4, this.robotoTypeface, 2);
         int textBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.website, this.colors[0], Paint.Align.LEFT, this.textSize - 4, this.robotoTypeface, 2);
         if (this.cardData.websiteLink != null && !this.cardData.websiteLink.equalsIgnoreCase("")) {
            int textWidth = this.measureTextWidth(this.cardData.website, this.colors[0], Paint.Align.LEFT, this.textSize - 4, this.robotoTypeface, this.textBoxWidth);
            element = new CardElement();
            element.link = this.cardData.websiteLink;
            element.page = this.activePage;
            element.x = this.textBoxX;
            element.y = textBottom;
            element.width = textWidth;
            element.height = textBottom - this.textBoxY;
            elements.put("Website", element);
         }

         this.textBoxY = textBottom + this.spacing;
      }

      if (this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
         this.addText(this.imgRightX, this.textBoxY, this.rightImageY, "Address:", this.colors[0], Paint.Align.LEFT, this.textSize - 4, this.robotoTypeface, 2);
         int textBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.address, this.colors[0], Paint.Align.LEFT, this.textSize - 4, this.robotoTypeface, 2);
         if (this.cardData.addressLink != null && !this.cardData.addressLink.equalsIgnoreCase("")) {
            int textWidth = this.measureTextWidth(this.cardData.address, this.colors[0], Paint.Align.LEFT, this.textSize - 4, this.robotoTypeface, this.textBoxWidth);
            element = new CardElement();
            element.link = this.cardData.addressLink;
            element.page = this.activePage;
            element.x = this.textBoxX;
            element.y = textBottom;
            element.width = textWidth;
            element.height = textBottom - this.textBoxY;
            elements.put("Address", element);
         }
      }

      // Moves to the next page only if activePage still matches the saved value. The logo, tagline
      // and company links below are then recorded one page later, as their _Page2 keys indicate.
      if (startRow == this.activePage) {
         this.activePage = startRow + 1;
      }

      // The second side reuses the first side's coordinates, placing the logo in the same circle
      // the profile photo used.
      this.textBoxY = 54;
      this.leftImageW = 34;
      this.textBoxX = 104;
      Bitmap logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
      BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
      logoDrawable.setBounds(this.textBoxX - this.leftImageW, this.textBoxY - this.leftImageW, this.textBoxX + this.leftImageW, this.textBoxY + this.leftImageW);
      this.addBitmap(logoDrawable);
      if (this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
         element = new CardElement();
         element.link = this.cardData.logoPhotoPathLink;
         element.page = this.activePage;
         element.x = this.textBoxX - this.leftImageW;
         element.y = this.textBoxY + this.leftImageW;
         element.width = this.leftImageW * 2;
         element.height = element.width;
         elements.put("Logo_Page2", element);
      }

      this.textBoxX = 10;
      this.textBoxWidth = 187;
      // Same cursor step as for the name: 54 + 34 + 10 gives a tagline top of 98.
      this.textBoxY += this.leftImageW;
      this.textBoxY += this.spacing * 2;
      if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
         int textBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine, this.colors[4], Paint.Align.CENTER, this.textSize - 3, this.robotoTypeface, 2);
         if (this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
            int textWidth = this.measureTextWidth(this.cardData.tagLine, this.colors[4], Paint.Align.CENTER, this.textSize - 3, this.robotoTypeface, this.textBoxWidth);
            element = new CardElement();
            element.link = this.cardData.tagLineLink;
            element.page = this.activePage;
            element.x = 104 - textWidth / 2;
            element.y = textBottom;
            element.width = textWidth;
            element.height = textBottom - this.textBoxY;
            elements.put("TagLine_Page2", element);
         }
      }

      // Starts from contactHeight, so when companyName is empty the cursor is still computed.
      // Nothing is drawn in that case.
      int companyHeight = contactHeight;
      if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
         companyHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[4], Paint.Align.CENTER, this.textSize + 5, this.robotoTypeface, 2);
      }

      // Centres the company name on y 272, the same line the first side's contact block is centred
      // on. For example, a 20-high name starts at y 262.
      this.textBoxY = 272 - companyHeight / 2;
      if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
         int textBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.textSize + 5, this.robotoTypeface, 2);
         if (this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
            int textWidth = this.measureTextWidth(this.cardData.companyName.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.textSize + 5, this.robotoTypeface, this.textBoxWidth);
            element = new CardElement();
            element.link = this.cardData.companyNameLink;
            element.page = this.activePage;
            element.x = 104 - textWidth / 2;
            element.y = textBottom;
            element.width = textWidth;
            element.height = textBottom - this.textBoxY;
            elements.put("CompanyName_Page2", element);
         }

         this.textBoxY = textBottom + this.spacing;
      }

      // The LinkedHashMap keeps insertion order. Every key is distinct, so no put overwrote an
      // earlier element.
      this.export("Vertical", elements);
      return bitmap;
   }
}
