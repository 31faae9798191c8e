/*
 * Lays out a two-page vertical business card of 208 by 340 pixels using CardRenderer's drawing
 * helpers. buildCard sets the shared layout fields, colors and gradient, then places page 1
 * content (profile photo, name, designation, email and website columns, contact number, address)
 * and page 2 content (logo, company name, tag line). Each text block starts from the position the
 * previous one left in textBoxY. drawPage paints each page's background from the gradient and
 * palette, which only buildCard sets. Every field that carries a link also gets a CardElement
 * hotspot, collected in insertion order and passed to export under the name "Vertical".
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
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

public final class VerticalTemplate extends CardRenderer {
   /**
    * Height of the website text measured at the 83-pixel column width. With firstBlockHeight it
    * decides where the dividers and the contact number go.
    */
   public int secondBlockHeight;
   /**
    * Half the side of the square photo and logo bounds, so 29 gives a 58 by 58 image centered on
    * its anchor point.
    */
   public int photoSize;
   public int textSize;
   /**
    * Seven colors built in buildCard: indexes 1 and 2 feed the gradient, 3 colors every divider
    * and diagonal line, and 5 colors all text.
    */
   public int[] palette;
   /**
    * Diagonal background gradient shared by both pages; it stays null until buildCard assigns it,
    * and drawPage reads it.
    */
   public LinearGradient gradient;
   public CardData cardData;
   public Typeface font;
   /**
    * Height of the email text, measured with the same width and settings as secondBlockHeight.
    */
   public int firstBlockHeight;
   /**
    * Left edge of the current text box; hotspot x values are derived from it rather than from the
    * literals passed to addText.
    */
   public int textX;

   @Override
   public final void drawPage(int pageNumber) {
      if (pageNumber == 1) {
         paint.reset();
         paint.setAntiAlias(true);
         paint.setStyle(Paint.Style.FILL);
         paint.setShader(this.gradient);
         this.canvas.drawRect(0.0F, 0.0F, 208.0F, 340.0F, paint);
         paint.reset();
         paint.setAntiAlias(true);
      }

      if (pageNumber == 2) {
         paint.reset();
         paint.setAntiAlias(true);
         paint.setStyle(Paint.Style.FILL);
         paint.setShader(this.gradient);
         this.canvas.drawRect(0.0F, 0.0F, 208.0F, 340.0F, paint);
         paint.reset();
         paint.setAntiAlias(true);
         // Page 2 adds four 1-pixel diagonal strokes in palette[3] across the gradient; path is
         // reset before each one so the lines are not joined into one shape.
         paint.setStyle(Paint.Style.STROKE);
         paint.setColor(this.palette[3]);
         paint.setStrokeWidth(1.0F);
         path.reset();
         path.moveTo(0.0F, 57.8F);
         path.lineTo(208.0F, 227.8F);
         this.canvas.drawPath(path, paint);
         path.reset();
         path.moveTo(208.0F, 91.8F);
         path.lineTo(0.0F, 278.8F);
         this.canvas.drawPath(path, paint);
         path.reset();
         path.moveTo(208.0F, 68.0F);
         path.lineTo(0.0F, 255.0F);
         this.canvas.drawPath(path, paint);
         path.reset();
         path.moveTo(208.0F, 170.0F);
         path.lineTo(31.2F, 340.0F);
         this.canvas.drawPath(path, paint);
         paint.reset();
         paint.setAntiAlias(true);
      }

   }

   /**
    * Sizes the card at 208 by 340, reads CardData from request.data (the cast throws if it holds
    * another type), lays out both pages in order and returns the bitmap from init. Order matters
    * because textBoxY, textX and textBoxWidth are reassigned before each block, and several blocks
    * start from the values the previous block left.
    */
   public final Bitmap buildCard(Context context, Activity activity, boolean firstInitFlag, boolean secondInitFlag, RenderRequest request) {
      Bitmap bitmap = this.init(context, firstInitFlag, secondInitFlag, 208, 340);
      this.cardData = (CardData)request.data;
      this.spacing = 5;
      this.left = 20;
      this.margin = 20;
      this.textBoxY = 20;
      this.textX = 20;
      this.textBoxWidth = 0;
      this.textSize = 12;
      this.font = Typeface.DEFAULT;
      this.palette = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#24566b"), Color.parseColor("#001019"), Color.parseColor("#66d6d5d4"), Color.parseColor("#66d6d5d4"), Color.parseColor("#abdbe3"), Color.parseColor("#686561")};
      // Runs corner to corner; the first color holds until 20% of the way, then blends into the
      // second. The rectangle drawn matches the gradient's span, so the mirror tiling is never
      // reached.
      this.gradient = new LinearGradient(0.0F, 0.0F, 208.0F, 340.0F, new int[]{this.palette[1], this.palette[2]}, new float[]{0.2F, 1.0F}, Shader.TileMode.MIRROR);
      // Hotspot regions keyed by fixed names, each used once here; LinkedHashMap keeps them in the
      // order they are added.
      LinkedHashMap elements = new LinkedHashMap();
      // Remembered so that the move to the next page below happens at most once.
      int startPage = this.activePage;

      // Page 1: profile photo, name and designation
      Bitmap image = cropOval(this.loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
      Resources resources = context.getResources();
      new BitmapDrawable(resources, image);
      this.photoSize = 29;
      // Profile photo crop; its bounds center it at (104, 45), so with photoSize 29 the box spans
      // 75..133 across and 16..74 down.
      image = cropOval(this.loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath), 3);
      resources = context.getResources();
      BitmapDrawable drawable;
      (drawable = new BitmapDrawable(resources, image)).setBounds(104 - this.photoSize, 45 - this.photoSize, this.photoSize + 104, this.photoSize + 45);
      this.addBitmap(drawable);
      // A hotspot is made only when the link is non-null and non-empty, the same test used for
      // every field below; equalsIgnoreCase against an empty string matches only an empty string.
      if (this.cardData.profilePhotoPathLink != null && !this.cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
         CardElement photoElement;
         (photoElement = new CardElement()).link = this.cardData.profilePhotoPathLink;
         photoElement.page = this.activePage;
         photoElement.x = 104 - this.photoSize;
         // Hotspot y is the bottom edge of the region, here 45 + 29 = 74, the same convention the
         // text hotspots follow by storing bottom as y.
         photoElement.y = this.photoSize + 45;
         photoElement.height = photoElement.width = this.photoSize * 2;
         elements.put("Profile_photo_page1", photoElement);
      }

      this.textX = 31;
      // Text starts 10 pixels below the photo's bottom edge: 74 + 10 = 84.
      this.textBoxY = this.spacing * 2 + (45 + this.photoSize);
      this.textBoxWidth = 145;
      if (this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
         // Only the name passes textBoxY through TemplateHelpers before drawing; the result
         // becomes the name's top.
         this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, this.textBoxY);
         // addText returns the bottom of the drawn text, which the next block uses as its start;
         // the name is drawn at textSize + 3 = 15.
         int bottom = this.addText(this.textX, this.textBoxY, this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.palette[5], Paint.Align.CENTER, this.textSize + 3, this.font, 2);
         if (this.cardData.fullNameLink != null && !this.cardData.fullNameLink.equalsIgnoreCase("")) {
            int width = this.measureTextWidth(this.cardData.fullName.toUpperCase(), this.palette[5], Paint.Align.CENTER, this.textSize + 3, this.font, this.textBoxWidth);
            CardElement nameElement;
            (nameElement = new CardElement()).link = this.cardData.fullNameLink;
            nameElement.page = this.activePage;
            // For centered text the hotspot starts half its measured width left of the box center
            // 31 + 145 / 2 = 103, so a 60-pixel name gives x = 73.
            nameElement.x = this.textX + this.textBoxWidth / 2 - width / 2;
            // Reduces to bottom, like the other text hotspots.
            nameElement.y = bottom - this.textBoxY + this.textBoxY;
            nameElement.width = width;
            // The height spans from the text's top, held in textBoxY, to the bottom returned by
            // addText.
            nameElement.height = bottom - this.textBoxY;
            elements.put("FullName_page1", nameElement);
         }

         this.textBoxY = bottom;
      }

      if (this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
         // spacing / 2 is integer division, so the gap is 2 pixels.
         this.textBoxY += this.spacing / 2;
         int bottom = this.addText(this.textX, this.textBoxY, this.textBoxWidth, this.cardData.designation, this.palette[5], Paint.Align.CENTER, this.textSize - 2, this.font, 2);
         if (this.cardData.designationLink != null && !this.cardData.designationLink.equalsIgnoreCase("")) {
            int width = this.measureTextWidth(this.cardData.designation, this.palette[5], Paint.Align.CENTER, this.textSize - 2, this.font, this.textBoxWidth);
            CardElement designationElement;
            (designationElement = new CardElement()).link = this.cardData.designationLink;
            designationElement.page = this.activePage;
            designationElement.x = this.textX + this.textBoxWidth / 2 - width / 2;
            designationElement.y = bottom - this.textBoxY + this.textBoxY;
            designationElement.width = width;
            designationElement.height = bottom - this.textBoxY;
            elements.put("Designation_page1", designationElement);
         }

         this.textBoxY = bottom;
      }

      // The email and website columns start at a fixed y of 170, no matter where the name and
      // designation ended.
      this.textBoxY = 170;
      this.textBoxWidth = 83;
      // Both heights are measured before anything is drawn, at textSize - 4 = 8, so the dividers
      // can be sized to the taller column.
      this.firstBlockHeight = this.measureTextHeight(83, this.cardData.email, this.palette[5], Paint.Align.LEFT, this.textSize - 4, this.font, 3);
      this.secondBlockHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.website, this.palette[5], Paint.Align.LEFT, this.textSize - 4, this.font, 3);
      // Divider lines around the email and website columns
      if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("") || this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
         // A full-width line at y = 163 sits 7 pixels above the columns.
         this.addLine(0, 208, 163, 163, this.palette[3], Paint.Style.STROKE, 1.0F);
         if (this.firstBlockHeight > this.secondBlockHeight) {
            // The lower divider clears the taller textBoxY by 10 pixels, e.g. a height of 20 gives y
            // = 196. The vertical divider at x = 104 splits the two 83-wide columns, with email at
            // x = 10 and website at x = 114.
            int lineY = this.spacing * 2 + (this.firstBlockHeight + 166);
            this.addLine(0, 208, lineY, lineY, this.palette[3], Paint.Style.STROKE, 1.0F);
            this.addLine(104, 104, 170, this.firstBlockHeight + 170, this.palette[3], Paint.Style.STROKE, 1.0F);
         } else {
            // Equal heights take this branch, which gives the same lines either way.
            int lineY = this.spacing * 2 + (this.secondBlockHeight + 166);
            this.addLine(0, 208, lineY, lineY, this.palette[3], Paint.Style.STROKE, 1.0F);
            this.addLine(104, 104, 170, this.secondBlockHeight + 170, this.palette[3], Paint.Style.STROKE, 1.0F);
         }
      }

      if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
         // Row and width are stored even though literals are passed to addText. The tag element
         // below reads this.textX and this.textBoxWidth.
         this.textX = 10;
         this.textBoxWidth = 83;
         int bottom = this.addText(10, this.textBoxY, 83, this.cardData.email, this.palette[5], Paint.Align.LEFT, this.textSize - 4, this.font, 3);
         if (this.cardData.emailLink != null && !this.cardData.emailLink.equalsIgnoreCase("")) {
            int width = this.measureTextWidth(this.cardData.email, this.palette[5], Paint.Align.LEFT, this.textSize - 4, this.font, this.textBoxWidth);
            CardElement emailElement;
            (emailElement = new CardElement()).link = this.cardData.emailLink;
            emailElement.page = this.activePage;
            // Left-aligned text, so x is the box's left edge with no centering offset.
            emailElement.x = this.textX;
            emailElement.y = bottom;
            emailElement.width = width;
            emailElement.height = bottom - this.textBoxY;
            elements.put("Email1", emailElement);
         }
      }

      if (this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
         // Same layout as email, in the right column from x = 114 to 197.
         this.textX = 114;
         this.textBoxWidth = 83;
         int bottom = this.addText(114, this.textBoxY, 83, this.cardData.website, this.palette[5], Paint.Align.LEFT, this.textSize - 4, this.font, 3);
         if (this.cardData.websiteLink != null && !this.cardData.websiteLink.equalsIgnoreCase("")) {
            int width = this.measureTextWidth(this.cardData.website, this.palette[5], Paint.Align.LEFT, this.textSize - 4, this.font, this.textBoxWidth);
            CardElement websiteElement;
            (websiteElement = new CardElement()).link = this.cardData.websiteLink;
            websiteElement.page = this.activePage;
            websiteElement.x = this.textX;
            websiteElement.y = bottom;
            websiteElement.width = width;
            websiteElement.height = bottom - this.textBoxY;
            elements.put("Website1", websiteElement);
         }
      }

      // Uses the taller column again, so textBoxY becomes height + 186, e.g. 206 for a height of
      // 20, which is 10 pixels below the lower divider.
      if (this.firstBlockHeight > this.secondBlockHeight) {
         this.textBoxY = this.spacing * 4 + (this.firstBlockHeight + 166);
      } else {
         this.textBoxY = this.spacing * 4 + (this.secondBlockHeight + 166);
      }

      if (this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
         // Adds 15 pixels, so with a column height of 20 the contact line starts at 221.
         this.textBoxY += this.spacing * 3;
         this.textX = 41;
         this.textBoxWidth = 124;
         int bottom = this.addText(41, this.textBoxY, 124, this.cardData.contactNumber, this.palette[5], Paint.Align.CENTER, this.textSize - 4, this.font, 2);
         if (this.cardData.contactNumberLink != null && !this.cardData.contactNumberLink.equalsIgnoreCase("")) {
            int width = this.measureTextWidth(this.cardData.contactNumber, this.palette[5], Paint.Align.CENTER, this.textSize - 4, this.font, this.textBoxWidth);
            CardElement contactElement;
            (contactElement = new CardElement()).link = this.cardData.contactNumberLink;
            contactElement.page = this.activePage;
            contactElement.x = this.textX + this.textBoxWidth / 2 - width / 2;
            contactElement.y = bottom;
            contactElement.width = width;
            contactElement.height = bottom - this.textBoxY;
            elements.put("Contact1", contactElement);
         }
      }

      if (this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
         // The textBoxY was not moved down to the contact's bottom. The 40 pixels are therefore
         // counted from the contact's top, not from below it.
         this.textBoxY += this.spacing * 8;
         this.textX = 41;
         this.textBoxWidth = 124;
         // With a column height of 20 the address starts at 261 when a contact number is present,
         // and at 246 when it is not.
         int bottom = this.addText(41, this.textBoxY, 124, this.cardData.address, this.palette[5], Paint.Align.CENTER, this.textSize - 4, this.font, 3);
         if (this.cardData.addressLink != null && !this.cardData.addressLink.equalsIgnoreCase("")) {
            int width = this.measureTextWidth(this.cardData.address, this.palette[5], Paint.Align.CENTER, this.textSize - 4, this.font, this.textBoxWidth);
            CardElement addressElement;
            (addressElement = new CardElement()).link = this.cardData.addressLink;
            addressElement.page = this.activePage;
            addressElement.x = this.textX + this.textBoxWidth / 2 - width / 2;
            addressElement.y = bottom;
            addressElement.width = width;
            addressElement.height = bottom - this.textBoxY;
            elements.put("Address1", addressElement);
         }
      }

      // Page 2 hotspots record this.activePage, so this increment makes them carry the page after
      // startPage unless activePage already changed during the page 1 layout.
      if (startPage == this.activePage) {
         ++this.activePage;
      }

      // Page 2: logo, company name and tag line
      this.textBoxY = 47;
      this.photoSize = 29;
      // The logo uses cropRect rather than cropOval and sits near the bottom-right corner: center
      // (166, 289), box 137..195 across and 260..318 down.
      image = cropRect(this.loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
      resources = context.getResources();
      (drawable = new BitmapDrawable(resources, image)).setBounds(166 - this.photoSize, 289 - this.photoSize, this.photoSize + 166, this.photoSize + 289);
      this.addBitmap(drawable);
      if (this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
         CardElement logoElement;
         (logoElement = new CardElement()).link = this.cardData.logoPhotoPathLink;
         logoElement.page = this.activePage;
         logoElement.x = 166 - this.photoSize;
         // y = 318, the bottom edge, following the same convention as page 1.
         logoElement.y = this.photoSize + 289;
         logoElement.height = logoElement.width = this.photoSize * 2;
         elements.put("Logo_Page2", logoElement);
      }

      this.textX = 20;
      this.textBoxWidth = 166;
      // The company name starts 13 pixels from the top of page 2 in a 166-wide box from x = 20,
      // centered at 103, at textSize + 2 = 14.
      this.textBoxY = 13;
      if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
         int bottom = this.addText(this.textX, this.textBoxY, this.textBoxWidth, this.cardData.companyName, this.palette[5], Paint.Align.CENTER, this.textSize + 2, this.font, 2);
         if (this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
            int width = this.measureTextWidth(this.cardData.companyName, this.palette[5], Paint.Align.CENTER, this.textSize + 2, this.font, this.textBoxWidth);
            CardElement companyElement;
            (companyElement = new CardElement()).link = this.cardData.companyNameLink;
            companyElement.page = this.activePage;
            companyElement.x = this.textX + this.textBoxWidth / 2 - width / 2;
            companyElement.y = bottom;
            companyElement.width = width;
            companyElement.height = bottom - this.textBoxY;
            elements.put("CompanyName_page2", companyElement);
         }

         this.textBoxY = bottom;
         // Leaves a 2-pixel gap before the tag line; without a company name the tag line starts at
         // 13.
         this.textBoxY += this.spacing / 2;
      }

      if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
         int bottom = this.addText(this.textX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine, this.palette[5], Paint.Align.CENTER, this.textSize - 2, this.font, 2);
         if (this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
            int width = this.measureTextWidth(this.cardData.tagLine, this.palette[5], Paint.Align.CENTER, this.textSize - 2, this.font, this.textBoxWidth);
            CardElement tagLineElement;
            (tagLineElement = new CardElement()).link = this.cardData.tagLineLink;
            tagLineElement.page = this.activePage;
            tagLineElement.x = this.textX + this.textBoxWidth / 2 - width / 2;
            tagLineElement.y = bottom;
            tagLineElement.width = width;
            tagLineElement.height = bottom - this.textBoxY;
            elements.put("TagLine_page2", tagLineElement);
         }

         this.textBoxY = bottom;
         this.textBoxY += this.spacing * 2;
      }

      // Hands the collected hotspots to CardRenderer under the template name before the bitmap is
      // returned.
      this.export("Vertical", elements);
      return bitmap;
   }
}
