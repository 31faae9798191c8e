/*
 * Renders a vertical business card onto a 208 by 340 bitmap and collects link hot-spots for its
 * linked elements. drawPage fills the card with the background colour and, for page 1 or 2, layers
 * filled polygons in the first eight palette colours. buildCard sets the shared geometry, font and
 * palette, then lays out the profile photo, name, tag line and company name, advances activePage
 * once, and lays out the logo, contact block and website. Both methods share the inherited paint,
 * path, canvas and spacing fields, and drawPage reads palette and card size, so it depends on
 * buildCard having set them. Each element with a non-empty link gets a CardElement under a fixed
 * key in an insertion-ordered map, which is passed to export before the bitmap from init is
 * returned.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

import java.util.LinkedHashMap;

/**
 * Lays out a 208 x 340 vertical card. drawPage paints each page's background art, and buildCard
 * places images and text and records the bounds of each keyed element. The inherited textBoxX,
 * textBoxY and textBoxWidth are reused as the current x, y and text width.
 */
public final class VerticalCardTemplate7 extends CardRenderer {
    /**
     * Source of all text, image paths and links, cast from the request at the start of buildCard;
     * every string field is checked for null and empty before it is drawn or linked.
     */
    public CardData cardData;
    /**
     * Card size in pixels, set by buildCard to 208 by 340; drawPage fills exactly this rectangle
     * before drawing the art.
     */
    public float cardWidth;
    public float cardHeight;
    /**
     * Alata loaded from assets and made bold; the name uses a further bold italic variant built
     * from it.
     */
    public Typeface fontTypeface;

    /**
     * Eleven colours: indices 0 to 7 are the art colours, 8 is the white background, 9 the grey
     * body text and 10 the black company name. drawPage indexes up to 8, so it needs buildCard to
     * have filled this array first.
     */
    public int[] palette;

    /**
     * Base font size 12; every text size is an offset from it, so the name is 17, the company 15,
     * the heading 14 and body text 9.
     */
    public int textSize;
    /**
     * Half the side of the square an image is drawn into, so bounds are the centre plus or minus
     * this value: 52 for the profile photo, 29 for the logo.
     */
    public int imageHalfSize;


    @Override
    public void drawPage(int page) {
        // Fills the whole card with palette[8] before any art, so a page number other than 1 or 2
        // comes out as plain background.
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Style.FILL);
        this.paint.setColor(this.palette[8]);
        this.canvas.drawRect(0.0F, 0.0F, this.cardWidth, this.cardHeight, this.paint);
        // Page 1 art sits along the bottom edge. Coordinates are fractions of the card size, e.g.
        // 166.4 is 0.8 of 208 and 272 is 0.8 of 340.
        if (page == 1) {

            this.paint.setColor(this.palette[0]);
            this.paint.setStrokeWidth((float) this.spacing / 4.0F);
            this.paint.setStyle(Style.FILL);
            // The shared path is reset before each shape; without the reset each drawPath would
            // repaint every earlier shape in the new colour as well.
            this.path.reset();
            this.path.moveTo(0.0F, 272.0F);
            this.path.lineTo(166.4F, 340.0F);
            this.path.lineTo(0.0F, 340.0F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            // This band shares the edge from (0, 272) to (166.4, 340) with the triangle above, so
            // the two meet without a gap.
            this.paint.setColor(this.palette[1]);
            this.path.reset();
            this.path.moveTo(0.0F, 272.0F);
            this.path.lineTo(166.4F, 340.0F);
            this.path.lineTo(203.84F, 340.0F);
            this.path.lineTo(0.0F, 255.0F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setColor(this.palette[2]);
            this.path.reset();
            this.path.moveTo(16.64F, 340.0F);
            this.path.lineTo(41.6F, 312.8F);
            this.path.lineTo(99.84F, 340.0F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setColor(this.palette[3]);
            this.path.reset();
            this.path.moveTo(49.92F, 340.0F);
            this.path.lineTo(67.6F, 325.55F);
            this.path.lineTo(87.36F, 333.2F);
            this.path.lineTo(79.04F, 340.0F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setColor(this.palette[4]);
            this.path.reset();
            this.path.moveTo(0.0F, 244.8F);
            this.path.lineTo(52.0F, 266.9F);
            this.path.lineTo(0.0F, 312.8F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            // This triangle lies inside the palette[4] one drawn just before, so the drawing order
            // makes it a smaller inset; swapping the two would hide it.
            this.paint.setColor(this.palette[5]);
            this.path.reset();
            this.path.moveTo(0.0F, 244.8F);
            this.path.lineTo(33.28F, 258.4F);
            this.path.lineTo(0.0F, 289.0F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            // Shares the vertex (67.6, 325.55) with the palette[3] shape and runs to the right of
            // it along the bottom edge.
            this.paint.setColor(this.palette[6]);
            this.path.reset();
            this.path.moveTo(67.6F, 325.55F);
            this.path.lineTo(101.92F, 297.5F);
            this.path.lineTo(205.92F, 340.0F);
            this.path.lineTo(99.84F, 340.0F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            // Fills the bottom-right corner, sharing the edge from (101.92, 297.5) to (205.92,
            // 340) with the previous shape.
            this.paint.setColor(this.palette[7]);
            this.path.reset();
            this.path.moveTo(101.92F, 297.5F);
            this.path.lineTo(205.92F, 340.0F);
            this.path.lineTo(208.0F, 340.0F);
            this.path.lineTo(208.0F, 251.6F);
            this.path.lineTo(183.04F, 234.6F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

        }
        // Page 2 art hangs from the top edge; here 102 is 0.3 of 340 and 37.44 is 0.18 of 208.
        if (page == 2) {

            this.paint.setColor(this.palette[0]);
            this.paint.setStyle(Style.FILL);
            this.paint.setStrokeWidth((float) this.spacing / 4.0F);
            this.path.reset();
            this.path.moveTo(0.0F, 0.0F);
            this.path.lineTo(208.0F, 0.0F);
            this.path.lineTo(208.0F, 102.0F);
            this.path.lineTo(37.44F, 27.2F);
            this.path.lineTo(0.0F, 57.8F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            // Shares the edge through (208, 102), (37.44, 27.2) and (0, 57.8) with the palette[0]
            // shape and forms a band below it, 20.4 deep on the left (57.8 to 78.2).
            this.paint.setColor(this.palette[1]);
            this.path.reset();
            this.path.moveTo(208.0F, 102.0F);
            this.path.lineTo(37.44F, 27.2F);
            this.path.lineTo(0.0F, 57.8F);
            this.path.lineTo(0.0F, 78.2F);
            this.path.lineTo(39.52F, 47.6F);
            this.path.lineTo(208.0F, 122.4F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setColor(this.palette[2]);
            this.path.reset();
            this.path.moveTo(0.0F, 0.0F);
            this.path.lineTo(58.24F, 0.0F);
            this.path.lineTo(0.0F, 44.2F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            // Same corner as the palette[2] triangle with half its sides (29.12 against 58.24),
            // drawn after it so it shows as an inset.
            this.paint.setColor(this.palette[3]);
            this.path.reset();
            this.path.moveTo(0.0F, 0.0F);
            this.path.lineTo(29.12F, 0.0F);
            this.path.lineTo(0.0F, 23.8F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setColor(this.palette[4]);
            this.path.reset();
            this.path.moveTo(0.0F, 78.2F);
            this.path.lineTo(62.4F, 112.2F);
            this.path.lineTo(0.0F, 166.6F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            // Inset inside the palette[4] triangle, sharing its vertex at (0, 78.2).
            this.paint.setColor(this.palette[5]);
            this.path.reset();
            this.path.moveTo(0.0F, 78.2F);
            this.path.lineTo(20.8F, 90.1F);
            this.path.lineTo(0.0F, 108.8F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            //Right
            this.paint.setColor(this.palette[6]);
            this.path.reset();
            this.path.moveTo(208.0F, 17.0F);
            this.path.lineTo(145.6F, 74.8F);
            this.path.lineTo(208.0F, 102.0F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            // Smaller triangle inside the palette[6] one above, sharing its corner at (208, 17).
            this.paint.setColor(this.palette[7]);
            this.path.reset();
            this.path.moveTo(208.0F, 17.0F);
            this.path.lineTo(158.08F, 64.6F);
            this.path.lineTo(208.0F, 85.0F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setColor(this.palette[6]);
            this.path.reset();
            this.path.moveTo(95.68F, 0.0F);
            this.path.lineTo(72.8F, 23.8F);
            this.path.lineTo(145.6F, 51.0F);
            this.path.lineTo(187.2F, 10.2F);
            this.path.lineTo(166.4F, 0.0F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            // Inset inside the second palette[6] shape, sharing its point at (95.68, 0) and drawn
            // after it so it stays visible.
            this.paint.setColor(this.palette[7]);
            this.path.reset();
            this.path.moveTo(95.68F, 0.0F);
            this.path.lineTo(85.28F, 11.9F);
            this.path.lineTo(141.44F, 34.0F);
            this.path.lineTo(174.72F, 0.0F);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

        }
    }

    /**
     * Builds the whole card in one pass and returns the bitmap from init. request.data must be a
     * CardData or the cast throws ClassCastException, and the page each element is recorded on
     * depends on activePage at entry.
     */
    public Bitmap buildCard(final Context mContext, final Activity activity, final boolean isProModelSupport, final boolean isBusinessCard, final RenderRequest request) {
        // The 208 and 340 passed here must match cardWidth and cardHeight set below, which
        // drawPage fills.
        Bitmap cardBitmap = this.init(mContext, isProModelSupport, isBusinessCard, 208, 340);
        this.cardData = (CardData) request.data;
        // Shared layout values for the inherited fields; spacing 5 is the gap added below each
        // text block and, halved, the width of the accent lines.
        this.spacing = 5;
        this.left = 20;
        this.margin = 5;
        this.textBoxY = 5;
        this.textBoxX = 20;
        this.textBoxWidth = 0;
        this.cardHeight = 340;
        this.cardWidth = 208;
        this.textSize = 12;
        this.fontTypeface = Typeface.createFromAsset(mContext.getAssets(), "Fonts/new/Alata-Regular.ttf");
        this.fontTypeface = Typeface.create(this.fontTypeface, Typeface.BOLD);
        this.palette = new int[]{Color.parseColor("#2c4d8c"), Color.parseColor("#5787c1"), Color.parseColor("#2a60c2"), Color.parseColor("#2780e3"), Color.parseColor("#d58f25"), Color.parseColor("#eab824"), Color.parseColor("#d8a72f"), Color.parseColor("#e8c12a"), Color.parseColor("#ffffff"), Color.parseColor("#8a8a8a"), Color.parseColor("#000000")};
        this.textSize = 12;
        // Page on entry; elements recorded before the page switch below carry this value.
        int startRow = this.activePage;
        LinkedHashMap elementMap = new LinkedHashMap();
        Bitmap image;
        Bitmap croppedImage;
        BitmapDrawable drawable;
        CardElement cardElement;
        int blockHeight;
        //Profile Image

        this.textBoxY = 112;
        this.imageHalfSize = 52;
        this.textBoxX = 104;
        image = this.loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath);
        croppedImage = CardRenderer.cropOval(image, 0);
        drawable = new BitmapDrawable(mContext.getResources(), croppedImage);
        // Photo centred at (104, 112), where 104 is half the card width, so its bounds run from
        // (52, 60) to (156, 164).
        drawable.setBounds(this.textBoxX - this.imageHalfSize, this.textBoxY - this.imageHalfSize, this.textBoxX + this.imageHalfSize, this.textBoxY + this.imageHalfSize);
        this.addBitmap(drawable);
        // A hot-spot is recorded only when the link is non-empty; the photo itself is drawn either
        // way.
        if (this.cardData.profilePhotoPathLink != null && !this.cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            cardElement = new CardElement();
            cardElement.link = this.cardData.profilePhotoPathLink;
            cardElement.page = this.activePage;
            cardElement.x = this.textBoxX - this.imageHalfSize;
            // y is stored as the bottom edge (centre plus half size), as it is for the text
            // elements below.
            cardElement.y = this.textBoxY + this.imageHalfSize;
            cardElement.height = cardElement.width = this.imageHalfSize * 2;
            elementMap.put("Profile_Page2", cardElement);
        }
        // Text box from x 10, 187 wide, so centred text sits around x 103.5.
        this.textBoxX = 10;
        this.textBoxWidth = 187;
        if (this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
            // Heights are measured before drawing to centre the pair: a 20 px name plus spacing 5
            // plus an 11 px tag line gives 36, so the block starts at 210 - 18 = 192. Integer
            // division drops any half pixel.
            blockHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.palette[4], Align.CENTER, this.textSize + 5, Typeface.create(this.fontTypeface, Typeface.BOLD_ITALIC), 2) + this.spacing;
        } else {
            blockHeight = 0;
        }

        if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            blockHeight += this.measureTextHeight(this.textBoxWidth, this.cardData.tagLine, this.palette[9], Align.CENTER, this.textSize - 3, this.fontTypeface, 2);
        }
        // Center the name and tag line vertically around y = 210
        this.textBoxY = 210 - blockHeight / 2;

        int textBottom;
        if (this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
            // The return value is used as the bottom y of the drawn text, which the hot-spot and
            // the next block build on.
            textBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.palette[0], Align.CENTER, this.textSize + 5, Typeface.create(this.fontTypeface, Typeface.BOLD_ITALIC), 2);
            if (this.cardData.fullNameLink != null && !this.cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = this.measureTextWidth(this.cardData.fullName.toUpperCase(), this.palette[0], Align.CENTER, this.textSize + 5, Typeface.create(this.fontTypeface, Typeface.BOLD_ITALIC), this.textBoxWidth);
                cardElement = new CardElement();
                cardElement.link = this.cardData.fullNameLink;
                cardElement.page = this.activePage;
                // Centres the hot-spot on x 104, half the card width; an 80 px wide name gives x
                // 64.
                cardElement.x = 104 - nameWidth / 2;
                // This works out to textBottom, the bottom of the drawn text.
                cardElement.y = this.textBoxY + (textBottom - this.textBoxY);
                cardElement.width = nameWidth;
                // textBoxY is still the top of the name here because it is only moved after this
                // block, so the height is bottom minus top.
                cardElement.height = textBottom - this.textBoxY;
                elementMap.put("ProfileName_Page2", cardElement);
            }
            // Moves the cursor below the name plus the gap; it has to come after the hot-spot,
            // which reads textBoxY as the top.
            this.textBoxY = textBottom + this.spacing;
        }

        if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            // Tag line in grey at size 9, with the same font and last argument as in its
            // measurement, so the centring estimate matches what is drawn.
            textBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine, this.palette[9], Align.CENTER, this.textSize - 3, this.fontTypeface, 2);
            if (this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = this.measureTextWidth(this.cardData.tagLine, this.palette[4], Align.CENTER, this.textSize - 3, this.fontTypeface, this.textBoxWidth);
                cardElement = new CardElement();
                cardElement.link = this.cardData.tagLineLink;
                cardElement.page = this.activePage;
                // Centred on x 104 in the same way as the name.
                cardElement.x = 104 - taglineWidth / 2;
                cardElement.y = this.textBoxY + (textBottom - this.textBoxY);
                cardElement.width = taglineWidth;
                cardElement.height = textBottom - this.textBoxY;
                elementMap.put("TagLine_Page2", cardElement);
            }
        }


        //Company Details

        this.textBoxX = 10;
        this.textBoxWidth = 187;
        if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            // Unlike the name, no spacing is added, because the company name is a single block
            // centred alone.
            blockHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.palette[10], Align.CENTER, this.textSize + 3, this.fontTypeface, 2);
        }
        // blockHeight is set here only when there is a company name; otherwise this position is never
        // used. It centres the name on y = 30.
        this.textBoxY = 30 - blockHeight / 2;

        if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            // Drawn in black at size 15 with the values used to measure it.
            textBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.palette[10], Align.CENTER, this.textSize + 3, this.fontTypeface, 2);
            if (this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = this.measureTextWidth(this.cardData.companyName.toUpperCase(), this.palette[10], Align.CENTER, this.textSize + 3, this.fontTypeface, this.textBoxWidth);
                cardElement = new CardElement();
                cardElement.link = this.cardData.companyNameLink;
                cardElement.page = this.activePage;

                // Centred on x 104; a 100 px wide name gives x 54.
                cardElement.x = 104 - companyWidth / 2;

                cardElement.y = this.textBoxY + (textBottom - this.textBoxY);
                cardElement.width = companyWidth;
                cardElement.height = textBottom - this.textBoxY;
                elementMap.put("CompanyName_Page2", cardElement);
            }
        }

        // Elements above are recorded on the starting page and everything below on the next.
        // Comparing with startRow keeps the row from moving more than one page past where it
        // began.
        if (startRow == this.activePage) {
            ++this.activePage;
        }


        //logo
        this.textBoxY = 312;
        // Logo centred at (52, 312) with half size 29, so its bounds start at (23, 283) and span
        // 58 each way.
        this.imageHalfSize = 29;
        this.textBoxX = 52;
        image = this.loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath);
        croppedImage = CardRenderer.cropOval(image, 0);
        drawable = new BitmapDrawable(mContext.getResources(), croppedImage);
        drawable.setBounds(this.textBoxX - this.imageHalfSize, this.textBoxY - this.imageHalfSize, this.textBoxX + this.imageHalfSize, this.textBoxY + this.imageHalfSize);
        this.addBitmap(drawable);
        if (this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            cardElement = new CardElement();
            cardElement.link = this.cardData.logoPhotoPathLink;
            cardElement.page = this.activePage;
            cardElement.x = this.textBoxX - this.imageHalfSize;
            // Bottom edge again, matching the other elements.
            cardElement.y = this.textBoxY + this.imageHalfSize;
            cardElement.height = cardElement.width = this.imageHalfSize * 2;
            elementMap.put("logo_Page1", cardElement);
        }

        // Heading at (45, 136), left aligned at size 14; it is drawn only when at least one of
        // phone, email or address is present.
        this.textBoxY = 136;
        this.textBoxX = 45;
        this.textBoxWidth = 124;
        if ((this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) || (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) || (this.cardData.address != null && !this.cardData.address.equalsIgnoreCase(""))) {
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, "Contact Details", this.palette[0], Align.LEFT, this.textSize + 2, this.fontTypeface, 1);
        }

        // Entries are indented to x 52, leaving room for the accent lines at x 45.
        this.textBoxX = 52;
        this.textBoxWidth = 135;
        // Reset, because blockHeight may still hold the company height; the total must count only
        // this block.
        blockHeight = 0;
        if (this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
            // Every entry adds its height plus spacing except the address, which is last and has
            // nothing below it.
            blockHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.palette[9], Align.LEFT, this.textSize - 3, this.fontTypeface, 2) + this.spacing;
        }

        if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
            blockHeight += this.measureTextHeight(this.textBoxWidth, this.cardData.email, this.palette[9], Align.LEFT, this.textSize - 3, this.fontTypeface, 2) + this.spacing;
        }

        if (this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
            blockHeight += this.measureTextHeight(this.textBoxWidth, this.cardData.address, this.palette[9], Align.LEFT, this.textSize - 3, this.fontTypeface, 3);
        }
        // Centres the block on y 214: heights of 11, 11 and 22 give 16 + 16 + 22 = 54, so the
        // block starts at 187.
        this.textBoxY = 214 - blockHeight / 2;

        //Phone
        if (this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
            // textBottom briefly holds the top of this entry, where its accent line starts.
            textBottom = this.textBoxY;
            // blockHeight now holds the bottom of the phone text, not a height.
            blockHeight = this.addText(this.textBoxX, textBottom, this.textBoxWidth, this.cardData.contactNumber, this.palette[9], Align.LEFT, this.textSize - 3, this.fontTypeface, 2);
            if (this.cardData.contactNumberLink != null && !this.cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = this.measureTextWidth(this.cardData.contactNumber, this.palette[0], Align.LEFT, this.textSize - 3, this.fontTypeface, this.textBoxWidth);
                cardElement = new CardElement();
                cardElement.link = this.cardData.contactNumberLink;
                cardElement.page = this.activePage;
                cardElement.x = this.textBoxX;

                // Works out to blockHeight, the bottom of the phone text.
                cardElement.y = this.textBoxY + (blockHeight - this.textBoxY);
                cardElement.width = phoneWidth;
                cardElement.height = blockHeight - this.textBoxY;
                elementMap.put("Contact", cardElement);
            }

            // The next entry starts one gap below; the accent line ends at this value minus the
            // gap, which is the text bottom.
            this.textBoxY = blockHeight + this.spacing;
            // Vertical accent line beside the entry
            this.addLine(45, 45, textBottom, this.textBoxY - this.spacing, this.palette[4], Style.STROKE, (float) this.spacing / 2.0F);
        }

        //Email
        if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
            textBottom = this.textBoxY;
            if (this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
                // With a phone entry above, the line starts at that entry's bottom rather than
                // after the gap, so the two accent lines join into one stroke.
                textBottom = this.textBoxY - this.spacing;
            }

            // blockHeight becomes the bottom of the email text.
            blockHeight = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.email, this.palette[9], Align.LEFT, this.textSize - 3, this.fontTypeface, 2);
            if (this.cardData.emailLink != null && !this.cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = this.measureTextWidth(this.cardData.email, this.palette[0], Align.LEFT, this.textSize - 3, this.fontTypeface, this.textBoxWidth);
                cardElement = new CardElement();
                cardElement.link = this.cardData.emailLink;
                cardElement.page = this.activePage;
                cardElement.x = this.textBoxX;
                cardElement.y = this.textBoxY + (blockHeight - this.textBoxY);
                cardElement.width = emailWidth;
                cardElement.height = blockHeight - this.textBoxY;
                elementMap.put("Email", cardElement);
            }

            this.textBoxY = blockHeight + this.spacing;
            // Accent line from the chosen start down to the bottom of the email text.
            this.addLine(45, 45, textBottom, this.textBoxY - this.spacing, this.palette[4], Style.STROKE, (float) this.spacing / 2.0F);
        }
        // Address
        if (this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
            textBottom = this.textBoxY;
            if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
                // Only an email entry directly above makes this line reach up across the gap.
                textBottom = this.textBoxY - this.spacing;
            }

            // Same size, font and last argument as in the measurement above, so the centring
            // estimate matches the drawn address.
            blockHeight = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.address, this.palette[9], Align.LEFT, this.textSize - 3, this.fontTypeface, 3);
            if (this.cardData.addressLink != null && !this.cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = this.measureTextWidth(this.cardData.address, this.palette[0], Align.LEFT, this.textSize - 3, this.fontTypeface, this.textBoxWidth);
                cardElement = new CardElement();
                cardElement.link = this.cardData.addressLink;
                cardElement.page = this.activePage;
                cardElement.x = this.textBoxX;
                cardElement.y = this.textBoxY + (blockHeight - this.textBoxY);
                cardElement.width = addressWidth;
                cardElement.height = blockHeight - this.textBoxY;
                elementMap.put("Address", cardElement);
            }

            // The cursor moves past the address, though nothing below is placed from it.
            this.textBoxY = blockHeight + this.spacing;
            this.addLine(45, 45, textBottom, this.textBoxY - this.spacing, this.palette[4], Style.STROKE, (float) this.spacing / 2.0F);
        }

        // Website
        this.textBoxX = 83;
        this.textBoxWidth = 114;
        if (this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
            blockHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.website, this.palette[9], Align.RIGHT, this.textSize - 3, this.fontTypeface, 2);
        }

        // Centres the website on y = 319, near the bottom edge. blockHeight only matters here when a
        // website is present.
        this.textBoxY = 319 - blockHeight / 2;

        if (this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
            // blockHeight becomes the bottom of the website text.
            blockHeight = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.website, this.palette[9], Align.RIGHT, this.textSize - 3, this.fontTypeface, 2);
            if (this.cardData.websiteLink != null && !this.cardData.websiteLink.equalsIgnoreCase("")) {

                int websiteWidth = this.measureTextWidth(this.cardData.website, this.palette[0], Align.RIGHT, this.textSize - 3, this.fontTypeface, this.textBoxWidth);

                cardElement = new CardElement();
                cardElement.link = this.cardData.websiteLink;
                cardElement.page = this.activePage;

                // Right-aligned text ends at x 197, so the hot-spot starts at 197 minus its width;
                // a 60 px wide website gives x 137.
                cardElement.x = this.textBoxX + this.textBoxWidth - websiteWidth;

                cardElement.y = this.textBoxY + (blockHeight - this.textBoxY);
                cardElement.width = websiteWidth;
                cardElement.height = blockHeight - this.textBoxY;
                elementMap.put("Website", cardElement);
            }
        }

        // Hands the layout name and every recorded hot-spot to export; the map keeps insertion
        // order, so elements come out in the order they were placed.
        this.export("Vertical", elementMap);
        return cardBitmap;
    }
}
