/*
 * Renders a two-sided vertical business card on a 208 by 340 layer. buildCard fills the shared
 * layout fields, places the profile photo and front text, advances the page counter, then places
 * the logo and back text, and finally passes the collected link regions to export. Each text block
 * is drawn with addText, whose return value is the y below the text and becomes the next textBoxY,
 * so blocks stack downward and move when an earlier block wraps. A block is drawn only when its
 * field is non-null and non-empty, and a link region is recorded only when its link field is also
 * non-empty. drawPage reads palette, which stays null until buildCard has set it.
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

import app.render.CardRenderer;
import app.card.template.TemplateHelpers;
import util.RenderRequest;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

/**
 * Card template that computes positions once in buildCard and paints background shapes per page in
 * drawPage, sharing state through the fields below and the inherited layout fields.
 */
public final class BusinessCardTemplate6 extends CardRenderer {
    /**
     * Seven colours set in buildCard. Index 0 is body text, 1 is the background, and 2 is the
     * accent used for the name, the company name and the page-1 tiles.
     */
    public int[] palette;
    /**
     * Card content taken from the request in buildCard and read for every text, photo and link
     * below.
     */
    public CardData cardInfo;
    /**
     * Base size of 12, from which each block derives its own size: +3 for name and company, -2 for
     * designation and tag line, -4 for labels and contact lines.
     */
    public int textSize;
    /**
     * Half the side of the square bounds given to a picture: 39 for the front profile photo, 33
     * for the back logo.
     */
    public int photoRadius;
    /**
     * Estimated height of the front content, used only to choose the profile photo's vertical
     * centre.
     */
    public float textBlockHeight;
    public Typeface fontTypeface;

    /**
     * Lays out both faces and returns the layer bitmap from init. Layout depends on call order:
     * every block reads the textBoxY left by the block before it.
     */
    public final Bitmap buildCard(Context context, Activity activity, boolean isFront, boolean isBack, RenderRequest holder) {
        // The sizes match the 208 by 340 rectangle that drawPage fills.
        Bitmap layerBitmap = this.init(context, isFront, isBack, 208, 340);

        this.cardInfo = holder.data;
        // These inherited layout fields must be set before the measuring and drawing calls below,
        // which read them.
        this.spacing = 5;
        this.left = 20;
        this.margin = 20;
        this.textBoxY = 20;
        this.textBoxX = 20;
        this.textBoxWidth = 0;
        this.textSize = 12;
        this.fontTypeface = Typeface.DEFAULT;
        this.palette = new int[7];
        this.palette[0] = Color.parseColor("#ffffff");
        this.palette[1] = Color.parseColor("#1f1f23");
        this.palette[2] = Color.parseColor("#d2621a");
        this.palette[3] = Color.parseColor("#980619");
        this.palette[4] = Color.parseColor("#000000");
        this.palette[5] = Color.parseColor("#ffffff");
        this.palette[6] = Color.parseColor("#686561");

        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        // Saved so the check after the front layout can tell whether activePage has already moved.
        int activePage = this.activePage;
        Bitmap logoBitmap = cropOval(this.loadImage(R.drawable.default_logo_pic, this.cardInfo.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);

        // estimate the height of the front text block to decide where the profile photo sits
        this.textBlockHeight = 114.32001f;
        // Each measurement uses the same width, size and typeface as the matching addText call
        // below, so the estimate tracks the real wrapped heights.
        this.textBoxWidth = 145;
        // A null name counts as zero height instead of being upper-cased.
        int j = this.cardInfo.fullName == null ? 0 : this.measureTextHeight(this.textBoxWidth, this.cardInfo.fullName.toUpperCase(), this.palette[2], Paint.Align.LEFT, this.textSize + 3, fontTypeface, 2);
        this.textBlockHeight += j;
        j = this.measureTextHeight(this.textBoxWidth, this.cardInfo.designation, this.palette[0], Paint.Align.LEFT, this.textSize - 2, fontTypeface, 2);
        this.textBlockHeight += j;
        // 104 is the width of the value column used for contact and address.
        this.textBoxWidth = 104;
        j = this.measureTextHeight(this.textBoxWidth, this.cardInfo.contactNumber, this.palette[0], Paint.Align.LEFT, this.textSize - 4, fontTypeface, 2);
        this.textBlockHeight += j;
        this.textBlockHeight += this.measureTextHeight(this.textBoxWidth, this.cardInfo.address, this.palette[0], Paint.Align.LEFT, this.textSize - 4, fontTypeface, 3);
        // With spacing 5 this adds 32.5 for the gaps between blocks.
        this.textBlockHeight += (this.spacing * 6.5f);

        int photoCenterY;
        // For example, if the four measured heights sum to 80, the total is 114.32 + 80 + 32.5 =
        // 226.82, which is above 221, so the photo moves up to centre 45 to leave room for the
        // text.
        if (this.textBlockHeight > 221.0f) {
            photoCenterY = 45;
        } else {
            photoCenterY = 62;
        }

        this.photoRadius = 39;
        Bitmap profileBitmap = cropOval(this.loadImage(R.drawable.default_profile_pic, this.cardInfo.profilePhotoPath), 3);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        // The photo is centred at x 104 in a square of side 78. With centre 62 the bounds are 65,
        // 23, 143, 101.
        profileDrawable.setBounds(104 - photoRadius, photoCenterY - photoRadius, 104 + photoRadius, photoCenterY + photoRadius);
        this.addBitmap(profileDrawable);

        if (this.cardInfo.profilePhotoPathLink != null && !this.cardInfo.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement photoElement = new CardElement();
            photoElement.link = this.cardInfo.profilePhotoPathLink;
            photoElement.page = this.activePage;
            photoElement.x = 104 - photoRadius;
            // y is the photo's bottom edge (101 for centre 62), matching the text regions below,
            // whose y is the bottom returned by addText.
            photoElement.y = photoCenterY + photoRadius;
            photoElement.height = photoRadius * 2;
            photoElement.width = photoRadius * 2;
            elements.put("Profile_photo_page1", photoElement);
        }

        this.textBoxX = 31;
        // Text starts two spacings below the photo. For centre 62 this is 62 + 39 + 10 = 111.
        this.textBoxY = photoCenterY + photoRadius + this.spacing * 2;
        this.textBoxWidth = 145;

        if (this.cardInfo.fullName != null && !this.cardInfo.fullName.equalsIgnoreCase("")) {
            this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, this.textBoxY);
            // The value drawText returns is used as the y below the drawn text. It becomes the
            // next textBoxY, and height is that value minus the start y.
            j = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardInfo.fullName.toUpperCase(), this.palette[2], Paint.Align.LEFT, this.textSize + 3, fontTypeface, 2);

            if (this.cardInfo.fullNameLink != null && !this.cardInfo.fullNameLink.equalsIgnoreCase("")) {
                // The width is measured with the same upper-casing, size and box width as the
                // drawn name, so the link region covers the visible text.
                int nameWidth = this.measureTextWidth(this.cardInfo.fullName.toUpperCase(), this.palette[2], Paint.Align.LEFT, this.textSize + 3, fontTypeface, this.textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = this.cardInfo.fullNameLink;
                nameElement.page = this.activePage;
                nameElement.x = this.textBoxX;
                // This reduces to j, the bottom of the drawn name. The height is the text height.
                nameElement.y = this.textBoxY + j - this.textBoxY;
                nameElement.width = nameWidth;
                nameElement.height = j - this.textBoxY;
                elements.put("FullName_page1", nameElement);
            }

            // The next block starts where the name ended.
            this.textBoxY = j;
        }

        if (this.cardInfo.designation != null && !this.cardInfo.designation.equalsIgnoreCase("")) {
            // Integer division, so a spacing of 5 adds 2.
            this.textBoxY += this.spacing / 2;
            j = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardInfo.designation, this.palette[0], Paint.Align.LEFT, this.textSize - 2, fontTypeface, 2);

            if (this.cardInfo.designationLink != null && !this.cardInfo.designationLink.equalsIgnoreCase("")) {
                int designationWidth = this.measureTextWidth(this.cardInfo.designation, this.palette[0], Paint.Align.LEFT, this.textSize - 2, fontTypeface, this.textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = this.cardInfo.designationLink;
                designationElement.page = this.activePage;
                designationElement.x = this.textBoxX;
                designationElement.y = this.textBoxY + j - this.textBoxY;
                designationElement.width = designationWidth;
                designationElement.height = j - this.textBoxY;
                elements.put("Designation_page1", designationElement);
            }
            this.textBoxY = j;
        }

        // This gap is added even when there is no designation, so the contact block keeps its
        // distance from whatever was drawn last.
        this.textBoxY += this.spacing * 2;

        if (this.cardInfo.contactNumber != null && !this.cardInfo.contactNumber.equalsIgnoreCase("")) {
            this.textBoxX = 31;
            this.textBoxWidth = 37;
            // The label sits in a 37-wide column starting at x 31 and the value in a 104-wide
            // column starting at x 72, both at the same textBoxY, so they share a top line. The
            // label's return value is ignored, so only the value's height advances the layout.
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, "Phone :", this.palette[0], Paint.Align.LEFT, this.textSize - 4, fontTypeface, 2);
            this.textBoxX = 72;
            this.textBoxWidth = 104;
            // The bottom of the wrapped number becomes the next textBoxY and defines the link
            // region's height.
            int contactBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardInfo.contactNumber, this.palette[0], Paint.Align.LEFT, this.textSize - 4, fontTypeface, 2);

            if (this.cardInfo.contactNumberLink != null && !this.cardInfo.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = this.measureTextWidth(this.cardInfo.contactNumber, this.palette[0], Paint.Align.LEFT, this.textSize - 3, fontTypeface, this.textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = this.cardInfo.contactNumberLink;
                contactElement.page = this.activePage;
                contactElement.x = this.textBoxX;
                contactElement.y = this.textBoxY + contactBottom - this.textBoxY;
                contactElement.width = contactWidth;
                contactElement.height = contactBottom - this.textBoxY;
                elements.put("Contact", contactElement);
            }

            this.textBoxY = contactBottom;
        }

        // Same fixed gap before the address, whether or not a contact number was drawn.
        this.textBoxY += this.spacing * 2;

        if (this.cardInfo.address != null && !this.cardInfo.address.equalsIgnoreCase("")) {
            this.textBoxX = 31;
            this.textBoxWidth = 37;
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, "Address :", this.palette[0], Paint.Align.LEFT, this.textSize - 4, fontTypeface, 1);
            this.textBoxX = 72;
            this.textBoxWidth = 104;
            // The address can wrap over more lines than the other front fields, and its bottom
            // ends the front layout.
            int addressBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardInfo.address, this.palette[0], Paint.Align.LEFT, this.textSize - 4, fontTypeface, 3);

            if (this.cardInfo.addressLink != null && !this.cardInfo.addressLink.equalsIgnoreCase("")) {
                int addressWidth = this.measureTextWidth(this.cardInfo.address, this.palette[0], Paint.Align.LEFT, this.textSize - 3, fontTypeface, this.textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = this.cardInfo.addressLink;
                addressElement.page = this.activePage;
                addressElement.x = this.textBoxX;
                addressElement.y = this.textBoxY + addressBottom - this.textBoxY;
                addressElement.width = addressWidth;
                addressElement.height = addressBottom - this.textBoxY;
                elements.put("Address", addressElement);
            }

            this.textBoxY = addressBottom;
        }

        // If nothing during the front layout has advanced activePage, it is advanced here, so the
        // back's pictures and link regions carry the next page number.
        if (activePage == this.activePage) {
            ++this.activePage;
        }

        // Resets the running y for the back face. The front's final position is not carried over.
        this.textBoxY = 47;
        this.photoRadius = 33;
        // The back logo is cropped with cropRect, while the front pictures use cropOval.
        Bitmap backLogoBitmap = cropRect(this.loadImage(R.drawable.default_logo_pic, this.cardInfo.logoPhotoPath), 0);
        BitmapDrawable backLogoDrawable = new BitmapDrawable(context.getResources(), backLogoBitmap);
        // Centred at (104, 238) with side 66, giving bounds 71, 205, 137, 271.
        backLogoDrawable.setBounds(104 - photoRadius, 238 - photoRadius, 104 + photoRadius, 238 + photoRadius);
        this.addBitmap(backLogoDrawable);

        if (this.cardInfo.logoPhotoPathLink != null && !this.cardInfo.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = this.cardInfo.logoPhotoPathLink;
            logoElement.page = this.activePage;
            logoElement.x = 104 - photoRadius;
            // Bottom edge of the logo, 238 + 33 = 271.
            logoElement.y = 238 + photoRadius;
            logoElement.height = photoRadius * 2;
            logoElement.width = photoRadius * 2;
            elements.put("Logo_Page2", logoElement);
        }

        this.textBoxX = 20;
        // The 166-wide box starting at x 20 spans 20 to 186, and centred text is aligned within
        // it.
        this.textBoxWidth = 166;
        this.textBoxY = 47;
        if (this.cardInfo.companyName != null && !this.cardInfo.companyName.equalsIgnoreCase("")) {
            // The company name is centred. Its bottom becomes the start of the tag line.
            int companyBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardInfo.companyName, this.palette[2], Paint.Align.CENTER, this.textSize + 3, fontTypeface, 2);

            if (this.cardInfo.companyNameLink != null && !this.cardInfo.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = this.measureTextWidth(this.cardInfo.companyName, this.palette[2], Paint.Align.CENTER, this.textSize + 3, fontTypeface, this.textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = this.cardInfo.companyNameLink;
                companyElement.page = this.activePage;
                // This converts the centred text to a left edge. For example, with textBoxX 20,
                // textBoxWidth 166 and width 60, the left edge is 20 + 83 - 30 = 73.
                companyElement.x = this.textBoxX + this.textBoxWidth / 2 - companyWidth / 2;
                companyElement.y = this.textBoxY + companyBottom - this.textBoxY;
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - this.textBoxY;
                elements.put("CompanyName_page2", companyElement);
            }

            this.textBoxY = companyBottom;
            // Integer half spacing (2) between company name and tag line, applied only when a
            // company name was drawn.
            this.textBoxY += this.spacing / 2;
        }

        if (this.cardInfo.tagLine != null && !this.cardInfo.tagLine.equalsIgnoreCase("")) {
            int tagLineBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardInfo.tagLine, this.palette[0], Paint.Align.CENTER, this.textSize - 2, fontTypeface, 2);

            if (this.cardInfo.tagLineLink != null && !this.cardInfo.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = this.measureTextWidth(this.cardInfo.tagLine, this.palette[0], Paint.Align.CENTER, this.textSize - 2, fontTypeface, this.textBoxWidth);
                CardElement tagLineElement = new CardElement();
                tagLineElement.link = this.cardInfo.tagLineLink;
                tagLineElement.page = this.activePage;
                // Same centre-to-left-edge conversion as for the company name.
                tagLineElement.x = this.textBoxX + this.textBoxWidth / 2 - tagLineWidth / 2;
                tagLineElement.y = this.textBoxY + tagLineBottom - this.textBoxY;
                tagLineElement.width = tagLineWidth;
                tagLineElement.height = tagLineBottom - this.textBoxY;
                elements.put("TagLine_page2", tagLineElement);
            }

            this.textBoxY = tagLineBottom;
            // A wider gap of 10 follows the tag line before the email and website rows.
            this.textBoxY += this.spacing * 2;
        }

        this.textBoxX = 41;
        this.textBoxWidth = 104;
        if (this.cardInfo.email != null && !this.cardInfo.email.equalsIgnoreCase("")
                || this.cardInfo.website != null && !this.cardInfo.website.equalsIgnoreCase("")) {

        }

        this.textBoxX = 56;
        this.textBoxWidth = 104;
        if (this.cardInfo.email != null && !this.cardInfo.email.equalsIgnoreCase("")) {
            this.textBoxX = 31;
            this.textBoxWidth = 37;
            // Uses the same two-column label and value arrangement as the front contact rows.
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, "Email :", this.palette[0], Paint.Align.LEFT, this.textSize - 4, fontTypeface, 1);
            this.textBoxX = 72;
            this.textBoxWidth = 104;
            // The bottom of the wrapped email becomes the next textBoxY.
            int emailBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardInfo.email, this.palette[0], Paint.Align.LEFT, this.textSize - 4, fontTypeface, 3);

            if (this.cardInfo.emailLink != null && !this.cardInfo.emailLink.equalsIgnoreCase("")) {
                int emailWidth = this.measureTextWidth(this.cardInfo.email, this.palette[0], Paint.Align.CENTER, this.textSize - 3, fontTypeface, this.textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = this.cardInfo.emailLink;
                emailElement.page = this.activePage;
                emailElement.x = this.textBoxX;
                emailElement.y = this.textBoxY + emailBottom - this.textBoxY;
                emailElement.width = emailWidth;
                emailElement.height = emailBottom - this.textBoxY;
                elements.put("Email", emailElement);
            }

            this.textBoxY = emailBottom;
        }

        if (this.cardInfo.website != null && !this.cardInfo.website.equalsIgnoreCase("")) {
            // The gap is added only when a website exists, so it separates the website from the
            // email or tag line above it.
            this.textBoxY += this.spacing * 2;
            this.textBoxX = 31;
            this.textBoxWidth = 37;
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, "Website :", this.palette[0], Paint.Align.LEFT, this.textSize - 4, fontTypeface, 1);
            this.textBoxX = 72;
            this.textBoxWidth = 104;
            // The website value can wrap like the address, and its bottom ends the back layout.
            int websiteBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardInfo.website, this.palette[0], Paint.Align.LEFT, this.textSize - 4, fontTypeface, 3);

            if (this.cardInfo.websiteLink != null && !this.cardInfo.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = this.measureTextWidth(this.cardInfo.website, this.palette[0], Paint.Align.CENTER, this.textSize - 3, fontTypeface, this.textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = this.cardInfo.websiteLink;
                websiteElement.page = this.activePage;
                websiteElement.x = this.textBoxX;
                websiteElement.y = this.textBoxY + websiteBottom - this.textBoxY;
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - this.textBoxY;
                elements.put("Website", websiteElement);
            }
            this.textBoxY = websiteBottom;
        }
        // Sends the link regions for both faces. The LinkedHashMap keeps insertion order, and
        // because each key is fixed, each field contributes at most one region.
        this.export("Vertical", elements);
        // Returns the layer created by init at the start of the method.
        return layerBitmap;
    }


    /**
     * Paints the background for the given page. Every page gets the solid background colour, and
     * only page 1 gets the corner tiles.
     */
    @Override
    public final void drawPage(int page) {
        this.canvas.drawColor(this.palette[1]);
        this.paint.setStyle(Paint.Style.FILL);


        if (page == 1) {
            paint.setStyle(Paint.Style.FILL);
            // With spacing 5 the outline stroke is 1.25 wide.
            paint.setStrokeWidth(spacing / 4.0f);
            paint.setColor(palette[1]);

            // Covers the whole 208 by 340 card again with the same background colour.
            this.path.reset();
            this.path.moveTo(0, 0);
            this.path.lineTo(208, 0);
            this.path.lineTo(208, 340);
            this.path.lineTo(0, 340);
            this.path.close();
            canvas.drawPath(this.path, paint);

            // left tile outline with curved top-right and bottom-left corners
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(palette[2]);

            // Outline of the left tile: a box from x 0 to 102.96 and y 238 to 340, with rounded
            // top-right and bottom-left corners bent through their control points.
            this.path.reset();
            this.path.moveTo(0, 238);
            this.path.lineTo(52, 238);
            this.path.quadTo(102.96f, 238, 102.96f, 289);
            this.path.lineTo(102.96f, 340);
            this.path.lineTo(52, 340);
            this.path.quadTo(0, 340, 0, 289);
            this.path.close();
            canvas.drawPath(this.path, paint);

            // The path is not reset here, so this draw strokes the tile outline added above
            // together with the new quarter-cell contour.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(palette[2]);
            this.path.moveTo(52, 238);
            this.path.lineTo(52, 289);
            this.path.lineTo(102.96f, 289);
            this.path.quadTo(52, 289, 52, 238);
            canvas.drawPath(this.path, paint);

            // The fill draws in the accent colour still set on paint.
            paint.setStyle(Paint.Style.FILL);
            this.path.moveTo(0, 289);
            this.path.lineTo(52, 289);
            this.path.lineTo(52, 340);
            this.path.quadTo(52, 289, 0, 289);
            // With EVEN_ODD, areas covered by an even number of the contours gathered in the path
            // are left unfilled, so overlapping parts of the accumulated shapes cancel instead of
            // all being filled.
            path.setFillType(Path.FillType.EVEN_ODD);
            canvas.drawPath(this.path, paint);

            // right tile, same shape as the left one
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(palette[2]);
            this.path.reset();
            // Starting at 105.04 leaves a 2.08 gap after the left tile, which ends at 102.96. The
            // right tile then repeats the left tile's shape between x 105.04 and 208.
            this.path.moveTo(105.04f, 238);
            this.path.lineTo(156, 238);
            this.path.quadTo(208, 238, 208, 289);
            this.path.lineTo(208, 340);
            this.path.lineTo(156, 340);
            this.path.quadTo(105.04f, 340, 105.04f, 289);
            this.path.close();
            canvas.drawPath(this.path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(palette[2]);
            this.path.moveTo(156, 238);
            this.path.lineTo(156, 289);
            this.path.lineTo(208, 289);
            this.path.quadTo(156, 289, 156, 238);
            canvas.drawPath(this.path, paint);

            paint.setStyle(Paint.Style.FILL);
            path.moveTo(105.04f, 289);
            path.lineTo(156, 289);
            path.lineTo(156, 340);
            // The curve closes the quarter-cell back to its start, like the left tile's filled
            // quarter.
            path.quadTo(156, 289, 105.04f, 289);
            path.setFillType(Path.FillType.EVEN_ODD);
            canvas.drawPath(path, paint);


            // Clears the tile styles and colour so later drawing with paint starts from defaults,
            // with anti-aliasing turned back on.
            paint.reset();
            paint.setAntiAlias(true);


        }
    }
}
