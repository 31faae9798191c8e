/*
 * Lays out and paints a two-sided business card in one of three styles. createBitmap prepares the
 * canvas through init, sets the shared spacing and cursor fields, loads typefaces and a nine-entry
 * palette for the chosen style, then calls layoutTemplate. layoutTemplate runs
 * layoutCompactTemplate for templateId 0, layoutVerticalTemplate for 1, or its own inline layout
 * for any other value. Each layout moves the textBoxX, textBoxY and textBoxWidth cursors down the
 * card, adds photos, text and icons through inherited helpers, and collects a CardElement link box
 * for each linked field in a LinkedHashMap that it hands to export. drawPage paints the background
 * shapes for each page from the same colors array, so it relies on createBitmap having filled that
 * array first.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import app.card.template.TemplateHelpers;
import util.RenderRequest;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Draws one card design in three styles chosen by templateId: 0, 1, or any other value. Every
 * style uses a 208 by 340 canvas with two pages. Each layout places both sides in one pass and
 * records this.activePage as the page of every tagged element.
 */
public final class CardTemplate5 extends CardRenderer {
    /**
     * Palette of nine colours, indexed 0 to 8. Each branch of createBitmap builds all nine
     * entries, and the layouts, drawIcon and drawPage pick entries by fixed index, so shrinking
     * the array would throw ArrayIndexOutOfBoundsException in whichever style reads the missing
     * index.
     */
    public int[] colors;
    /**
     * Bold typeface that every createBitmap branch derives with Typeface.create from another face.
     * The layouts use it for designations, taglines and most contact rows.
     */
    public Typeface headingFont;
    /**
     * Typeface loaded from an asset file in every createBitmap branch. The vertical and inline
     * layouts draw the full name with it, and the inline layout also draws the company name with
     * it.
     */
    public Typeface nameFont;
    /**
     * Holds a Typeface in styles 0 and 1 and a RectF in every other style. layoutCompactTemplate
     * and layoutVerticalTemplate cast it to Typeface, while drawRibbon casts it to RectF. The two
     * must stay paired with their style, or the casts throw ClassCastException.
     */
    public Object auxBounds;
    /**
     * Set to 12 in every branch of createBitmap. The layouts pass it to the inherited text helpers
     * with a fixed offset per field, such as xOffset + 10 for names and xOffset - 4 for contact
     * rows, and the measure and draw calls for one field use the same offset.
     */
    public int xOffset;
    /**
     * Shared by the profile photo and the logo. Each layout sets it just before placing an image,
     * and the link box built right after reads it again. No other code may change it between the
     * setBounds call and the CardElement that copies its size.
     */
    public int photoRadius;
    /**
     * Taken from request.data in createBitmap before any layout runs. Every field is treated as
     * absent when it is null or equal, ignoring case, to the empty string, and an absent field
     * skips both its drawing and its link box.
     */
    public CardData cardData;
    /**
     * Fixed at construction. It chooses the branch in createBitmap, drawPage, drawIcon and
     * layoutTemplate, so the font set, the palette, the icon style and the layout always belong to
     * the same style.
     */
    public final int templateId;

    /**
     * Only stores the style id. Fonts, colours and card data stay unset until createBitmap runs,
     * so no other method should be called before it.
     */
    public CardTemplate5(int templateId) {
        this.templateId = templateId;
    }

    /**
     * Layout for templateId 1. Page one stacks a framed profile photo, then name, designation, a
     * divider and up to four icon rows. The name-to-rows block is first measured and then drawn
     * centred on y = 197. Page two centres the logo, company name and tagline around y = 170. The
     * layout ends by exporting the map of link boxes.
     */
    private void layoutVerticalTemplate(Context context) {
        // Local snapshot of the page counter. It is compared with this.activePage after sections
        // that may call drawIcon, and at the end it decides whether page two needs a new page
        // number.
        int activePage = this.activePage;
        // Insertion-ordered map from a fixed key such as "Name_Page1" to the link box of that
        // field. Putting the same key twice keeps the first position but replaces the box.
        LinkedHashMap map = new LinkedHashMap<>();
        // Photo centred at (104, 61); 104 is half the 208 width. A white disc of radius 37
        // goes first, then a colors[0] ring at 37 * 95 / 100 = 35 (integer division), just inside
        // the disc edge.
        this.photoRadius = 37;
        // Photo frame: with radius 37 the filled disc spans 67 to 141 across and 24 to 98 down,
        // and the photo bitmap below gets exactly that square, so the disc, the ring and the image
        // share one centre.
        this.addCircle(104, 61, 37, 0xFFFFFFFF, Paint.Style.FILL, 1.0f);
        this.addCircle(104, 61, this.photoRadius * 95 / 100, this.colors[0], Paint.Style.STROKE, 1.0f);
        // The profile image is built from the stored path and the default resource id, cropped to
        // an oval and wrapped in a BitmapDrawable that uses the context's resources.
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), CardRenderer.cropOval(this.loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath), 3));
        profileDrawable.setBounds(104 - this.photoRadius, 61 - this.photoRadius, this.photoRadius + 104, 61 + this.photoRadius);
        this.addBitmap(profileDrawable);
        // A link box is made only when a link text is present. Like every CardElement in this
        // class, x is the left edge and y the bottom edge: here x = 67, y = 98 and the size is 74
        // by 74.
        if(this.cardData.profilePhotoPathLink != null && !this.cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = this.cardData.profilePhotoPathLink;
            element.page = this.activePage;
            element.x = 104 - this.photoRadius;
            element.y = 61 + this.photoRadius;
            element.width = this.photoRadius * 2;
            element.height = element.width;
            map.put("Profile_photo_page1", element);
            // Column changes only when a photo tag exists: 5 * 13 + 37 = 102 with spacing 5.
            // Otherwise it keeps the 5 set in createBitmap. It only matters as the start of
            // blockHeight when the name is empty, because a non-empty name replaces that value
            // outright.
            this.textBoxY = this.spacing * 13 + this.photoRadius;
        }

        // The text column runs from x = 31 to 176 (31 + 145) for the name and designation.
        this.textBoxX = 31;
        this.textBoxWidth = 145;
        int blockHeight = this.textBoxY;
        // The name is measured with the same width, alignment, offset, font and last argument as
        // the addText call below, so the estimate matches the height later drawn. When the name is
        // present, its height replaces the starting value of blockHeight instead of adding to it.
        if(this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
            blockHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.fullName, this.colors[0], Paint.Align.LEFT, this.xOffset + 10, this.nameFont, 2);
        }

        if(this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
            // Integer division gives spacing / 3 = 1, the same gap the drawing code leaves between
            // name and designation.
            blockHeight += this.spacing / 3 + this.measureTextHeight(this.textBoxWidth, this.cardData.designation, this.colors[0], Paint.Align.LEFT, this.xOffset + 2, this.headingFont, 2);
        }

        // Adds spacing * 2 = 10 for the gap between the designation and the divider.
        blockHeight += this.spacing * 2;
        // Each contact-type field adds spacing * 5 = 25, the same step the drawing code takes
        // per row below. This keeps the estimate equal to the rows actually placed.
        if(this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
            // Counts the phone row. The four tests below mirror the conditions that decide whether
            // each row is drawn.
            blockHeight += this.spacing * 5;
        }

        if(this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
            blockHeight += this.spacing * 5;
        }

        if(this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
            blockHeight += this.spacing * 5;
        }

        if(this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
            blockHeight += this.spacing * 5;
        }

        // Centres the estimated block on y = 197. Example: name 20 and designation 12 give 20 + 1
        // + 12 + 10 = 43; two contact fields add 50, making 93; so textBoxY = 197 - 46 = 151.
        this.textBoxY = 197 - blockHeight / 2;
        // nextY tracks the bottom of the last text drawn. If the name is empty it stays at the
        // block top, so the designation then starts 1 below that top.
        int nextY = this.textBoxY;
        if(this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
            // The value returned by addText is used as the bottom of the drawn name. Every later
            // field in this layout starts from such a returned bottom.
            nextY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.fullName, this.colors[1], Paint.Align.LEFT, this.xOffset + 10, this.nameFont, 2);
            if(this.cardData.fullNameLink != null && !this.cardData.fullNameLink.equalsIgnoreCase("")) {
                // Text width for the link box. Because the name is left-aligned, the box starts at
                // textBoxX instead of being centred.
                int textWidth = this.measureTextWidth(this.cardData.fullName, this.colors[1], Paint.Align.LEFT, this.xOffset + 10, this.nameFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.fullNameLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                // This sum equals nextY, so the box's y is the bottom of the name, in line with
                // the bottom-edge rule of every CardElement.
                element.y = this.textBoxY + (nextY - this.textBoxY);
                element.width = textWidth;
                element.height = nextY - this.textBoxY;
                map.put("Name_Page1", element);
            }
        }

        // drawIcon can increment this.activePage. Re-syncing the local copy after each section means the
        // final page-two check only sees a bump made after this point.
        if(activePage != this.activePage) {
            // The page number stored in every later CardElement is read from this.activePage, not
            // from this local copy.
            activePage = this.activePage;
        }

        if(this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
            // Designation starts spacing / 3 = 1 below the name's bottom.
            this.textBoxY = this.spacing / 3 + nextY;
            // The designation is drawn in colors[3] and its returned bottom becomes nextY, which
            // the divider and the contact rows then use.
            nextY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation, this.colors[3], Paint.Align.LEFT, this.xOffset + 2, this.headingFont, 2);
            if(this.cardData.designationLink != null && !this.cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.designation, this.colors[8], Paint.Align.LEFT, this.xOffset + 2, this.headingFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.designationLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = this.textBoxY + (nextY - this.textBoxY);
                element.width = textWidth;
                element.height = nextY - this.textBoxY;
                map.put("Designation_Page1", element);
            }
        }

        // Column moves 10 below the designation or name, where the divider is drawn.
        this.textBoxY = this.spacing * 2 + nextY;

        // The divider runs the full column width, 31 to 176, at 10 below the last text, with a
        // stroke of 5 * 85 / 100.0f = 4.25.
        this.addLine(this.textBoxX, this.textBoxX + this.textBoxWidth, this.textBoxY, this.textBoxY, this.colors[3], Paint.Style.STROKE, this.spacing * 85 / 100.0f);
        // The divider adds no page change itself. The sync only keeps the local copy equal to the
        // field before the contact rows start.
        if(activePage != this.activePage) {
            activePage = this.activePage;
        }

        // Contact rows shift right: x = 58, width 131 (right edge 189). They start spacing below
        // nextY, which is the designation bottom if present, else the name bottom.
        this.textBoxX = 58;
        // Example: with nextY = 180 the divider sits at 190, textBoxY starts at 185, and the first
        // row is centred on 210.
        this.textBoxWidth = 131;
        this.textBoxY = nextY + this.spacing;
        if(this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
            // Each entry first advances 25, then centres on that y. The text top is textBoxY -
            // textHeight / 2, and the 12-high icon is centred at x = 58 - 15 = 43 on the same y.
            this.textBoxY = this.spacing * 5 + this.textBoxY;
            // The row height is measured with the typeface held in auxBounds, which is only valid
            // here because style 1 stores a Typeface there.
            int textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.colors[2], Paint.Align.LEFT, this.xOffset - 4, ((Typeface)this.auxBounds), 2);
            // drawIcon may move the icon to the next page and increment this.activePage. The text
            // below still uses the unchanged textBoxY, but its link box reads the new page number.
            this.drawIcon(this.textBoxX - this.spacing * 3, this.textBoxY, this.spacing * 25 / 10, R.drawable.new_phone, "Contact_icon", this.cardData.contactNumberLink, map);
            // Half the measured height raises the text so its middle lines up with the icon centre
            // at textBoxY. For a 14-high row centred on 210, the text top is 203.
            int halfHeight = textHeight / 2;
            int textBottom = this.addText(this.textBoxX, this.textBoxY - halfHeight, this.textBoxWidth, this.cardData.contactNumber, this.colors[3], Paint.Align.LEFT, this.xOffset - 4, ((Typeface)this.auxBounds), 2);
            if(this.cardData.contactNumberLink != null && !this.cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.contactNumber, this.colors[3], Paint.Align.LEFT, this.xOffset - 4, ((Typeface)this.auxBounds), this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.contactNumberLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int textTop = this.textBoxY - halfHeight;
                // This sum equals textBottom, so y is the text bottom. The box height is the drawn
                // height, not the measured one.
                element.y = textTop + (textBottom - textTop);
                element.width = textWidth;
                element.height = textBottom - textTop;
                map.put("Contact_Page1", element);
            }
        }

        // Resyncs after the phone row so a page change caused by the phone icon is not counted
        // again at the page-two step.
        if(activePage != this.activePage) {
            activePage = this.activePage;
        }

        // Email row: advances 25 from the previous row centre, or from the start point when the
        // phone row is absent, so absent rows leave no gap.
        if(this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
            this.textBoxY = this.spacing * 5 + this.textBoxY;
            int textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset - 4, ((Typeface)this.auxBounds), 2);
            // The email icon uses the same x, size and overflow rule as the phone icon, keyed
            // "Email_icon" in the map.
            this.drawIcon(this.textBoxX - this.spacing * 3, this.textBoxY, this.spacing * 25 / 10, R.drawable.new_email, "Email_icon", this.cardData.emailLink, map);
            int halfHeight = textHeight / 2;
            int textBottom = this.addText(this.textBoxX, this.textBoxY - halfHeight, this.textBoxWidth, this.cardData.email, this.colors[3], Paint.Align.LEFT, this.xOffset - 4, ((Typeface)this.auxBounds), 2);
            if(this.cardData.emailLink != null && !this.cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.email, this.colors[3], Paint.Align.LEFT, this.xOffset - 4, ((Typeface)this.auxBounds), this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.emailLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int textTop = this.textBoxY - halfHeight;
                element.y = textTop + (textBottom - textTop);
                element.width = textWidth;
                element.height = textBottom - textTop;
                map.put("Email_Page1", element);
            }
        }

        // Resync after the email row, for the same reason as after the phone row.
        if(activePage != this.activePage) {
            activePage = this.activePage;
        }

        // Website row: another 25-unit step. Its layout and link box follow the phone row exactly,
        // using the website strings and key.
        if(this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
            this.textBoxY = this.spacing * 5 + this.textBoxY;
            int textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.website, this.colors[2], Paint.Align.LEFT, this.xOffset - 4, ((Typeface)this.auxBounds), 2);
            // The website icon is registered under "Website_icon", so a link box exists only when
            // the website link is present.
            this.drawIcon(this.textBoxX - this.spacing * 3, this.textBoxY, this.spacing * 25 / 10, R.drawable.new_website, "Website_icon", this.cardData.websiteLink, map);
            int halfHeight = textHeight / 2;
            int textBottom = this.addText(this.textBoxX, this.textBoxY - halfHeight, this.textBoxWidth, this.cardData.website, this.colors[3], Paint.Align.LEFT, this.xOffset - 4, ((Typeface)this.auxBounds), 2);
            if(this.cardData.websiteLink != null && !this.cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.website, this.colors[3], Paint.Align.LEFT, this.xOffset - 4, ((Typeface)this.auxBounds), this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.websiteLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int textTop = this.textBoxY - halfHeight;
                element.y = textTop + (textBottom - textTop);
                element.width = textWidth;
                element.height = textBottom - textTop;
                map.put("Website_Page1", element);
            }
        }

        // Last resync before the address row. From here on the local copy differs from the field
        // only if the address icon overflows.
        if(activePage != this.activePage) {
            activePage = this.activePage;
        }

        // Address row: the final row on page one, placed with the same 25-unit step and centring
        // as the rows above.
        if(this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
            this.textBoxY = this.spacing * 5 + this.textBoxY;
            int textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset - 4, ((Typeface)this.auxBounds), 2);
            // If the address icon overflows, drawIcon increments the page, and the check after
            // this block then skips the page-two increment.
            this.drawIcon(this.textBoxX - this.spacing * 3, this.textBoxY, this.spacing * 25 / 10, R.drawable.new_location, "Address_icon", this.cardData.addressLink, map);
            int halfHeight = textHeight / 2;
            int textBottom = this.addText(this.textBoxX, this.textBoxY - halfHeight, this.textBoxWidth, this.cardData.address, this.colors[3], Paint.Align.LEFT, this.xOffset - 4, ((Typeface)this.auxBounds), 2);
            if(this.cardData.addressLink != null && !this.cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.address, this.colors[3], Paint.Align.LEFT, this.xOffset - 4, ((Typeface)this.auxBounds), this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.addressLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int textTop = this.textBoxY - halfHeight;
                element.y = textTop + (textBottom - textTop);
                element.width = textWidth;
                element.height = textBottom - textTop;
                map.put("Address_Page1", element);
            }
        }

        // Advances to the next row for the page-two content. The local row was last re-synced
        // before the address section, so it differs from this.activePage only if the address icon
        // overflowed. In that case page two shares the row the icon opened instead of moving on
        // again.
        if(activePage == this.activePage) {
            // The increment puts every page-two element in the next page number after the last
            // page-one element.
            ++this.activePage;
        }

        // Page two uses a wide centred column from x = 10 to 197, which is 10 short of the 208
        // edge on the right.
        this.textBoxX = 10;
        this.textBoxWidth = 187;
        // The company name is measured in upper case because it is drawn in upper case, so
        // letter-case width changes do not skew the estimate.
        int logoBlockHeight = (this.cardData.companyName == null || this.cardData.companyName.equalsIgnoreCase("") ? 0 : this.measureTextHeight(this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.xOffset + 5, this.headingFont, 2));
        if(this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            // The tagline adds the 1-unit gap and its own upper-case height, matching the gap used
            // when it is drawn.
            logoBlockHeight += this.spacing / 3 + this.measureTextHeight(this.textBoxWidth, this.cardData.tagLine.toUpperCase(), this.colors[6], Paint.Align.CENTER, this.xOffset - 1, this.headingFont, 2);
        }

        // Only half the text height is subtracted, so the text block, not the logo, sets the
        // shift. Example: company 16 and tagline 1 + 10 give 27, so logoY = 170 - 13 = 157. The
        // logo then spans 116 to 198 and the company name starts at 200.
        int logoY = 170 - logoBlockHeight / 2;
        this.textBoxY = logoY;
        // Radius 41 makes the logo square 82 wide, from x = 63 to 145, centred on the 104 midline.
        this.photoRadius = 41;
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), CardRenderer.cropOval(this.loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0));
        logoDrawable.setBounds(104 - this.photoRadius, logoY - this.photoRadius, this.photoRadius + 104, logoY + this.photoRadius);
        this.addBitmap(logoDrawable);
        // The logo link box covers the whole 82-square, with y at the logo bottom, logoY + 41.
        if(this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = this.cardData.logoPhotoPathLink;
            element.page = this.activePage;
            element.x = 104 - this.photoRadius;
            element.y = logoY + this.photoRadius;
            element.width = this.photoRadius * 2;
            element.height = element.width;
            map.put("Logo_Page2", element);
        }

        // Company name starts spacing / 2 = 2 below the logo bottom. When the name is empty, the
        // tagline starts from this same point.
        int companyBottom = this.spacing / 2 + (logoY + this.photoRadius);
        // textBoxY is set to the name's start so the link box height below can be taken from it
        // after addText returns the bottom.
        this.textBoxY = companyBottom;
        if(this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            // Company name in upper case, centred in the 10 to 197 column with colors[3]. Its
            // returned bottom replaces companyBottom, so the tagline follows it directly.
            companyBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.xOffset + 5, this.headingFont, 2);
            if(this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.companyName.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.xOffset + 5, this.headingFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.companyNameLink;
                element.page = this.activePage;
                // Centred text: the box starts at the column midpoint minus half the text width.
                // Example: width 60 gives 10 + 93 - 30 = 73.
                element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                element.y = this.textBoxY + (companyBottom - this.textBoxY);
                element.width = textWidth;
                element.height = companyBottom - this.textBoxY;
                map.put("CompanyName_Page2", element);
            }
        }

        if(this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            // The tagline starts 1 below the company bottom, or 1 below the point under the logo
            // when there is no company name.
            this.textBoxY = this.spacing / 3 + companyBottom;
            int taglineBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.xOffset - 1, this.headingFont, 2);
            if(this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.tagLine.toUpperCase(), this.colors[8], Paint.Align.CENTER, this.xOffset - 1, this.headingFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.tagLineLink;
                element.page = this.activePage;
                element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                element.y = this.textBoxY + (taglineBottom - this.textBoxY);
                element.width = textWidth;
                element.height = taglineBottom - this.textBoxY;
                map.put("Tagline_Page2", element);
            }
        }

        // Passes the finished map of link boxes to export under the label "Vertical". Every layout
        // in this class uses that same label.
        this.export("Vertical", map);
    }

    /**
     * Layout for templateId 0. Page one has a small logo with company name and tagline in the
     * upper left column, name and designation centred around y = 170 on the right, and a staircase
     * of icon rows from y = 221. Page two repeats the logo, company name and tagline centred, with
     * the website alone near y = 255.
     */
    private void layoutCompactTemplate(Context context) {
        int activePage = this.activePage;
        // Same keyed map as in the vertical layout. The contact rows here store their keys under
        // Page1 names.
        LinkedHashMap map = new LinkedHashMap<>();
        // Logo radius 12 centred at (62, 27). It spans 50..74 across and 15..39 down.
        this.photoRadius = 12;
        // The logo bitmap is loaded from the stored path and the default logo resource id, then
        // cropped to an oval.
        Bitmap logoBitmap = CardRenderer.cropOval(this.loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(62 - this.photoRadius, 27 - this.photoRadius, this.photoRadius + 62, 27 + this.photoRadius);
        this.addBitmap(logoDrawable);

        // The logo link box spans 50 to 74 across, with its bottom at 39.
        if(this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = this.cardData.logoPhotoPathLink;
            element.page = this.activePage;
            element.x = 62 - this.photoRadius;
            element.y = 27 + this.photoRadius;
            element.width = this.photoRadius * 2;
            element.height = element.width;
            map.put("Logo_Page1", element);
        }

        // The upper column runs from x = 10 to 114 and is centred near the logo's x = 62 (10 +
        // 52).
        this.textBoxX = 10;
        this.textBoxWidth = 104;
        // The company name starts at 27 + 20 = 47, which is 8 below the logo bottom at 39. When
        // the name is empty, this start value also stands in as its bottom.
        int companyBottom = this.spacing * 4 + 27;
        this.textBoxY = companyBottom;
        if(this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            // Drawn in upper case with the auxBounds typeface, valid because style 0 stores a
            // Typeface there.
            companyBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.xOffset, ((Typeface)this.auxBounds), 2);
            if(this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.companyName.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.xOffset, ((Typeface)this.auxBounds), this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.companyNameLink;
                element.page = this.activePage;
                element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                element.y = this.textBoxY + (companyBottom - this.textBoxY);
                element.width = textWidth;
                element.height = companyBottom - this.textBoxY;
                map.put("CompanyName_Page1", element);
            }
        }

        // The tagline always starts 1 below companyBottom, even when the company name is absent
        // (then at 48).
        this.textBoxY = this.spacing / 3 + companyBottom;
        if(this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine.toUpperCase(), this.colors[6], Paint.Align.CENTER, this.xOffset - 4, this.headingFont, 2);
            if(this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.tagLine.toUpperCase(), this.colors[6], Paint.Align.CENTER, this.xOffset - 4, this.headingFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.tagLineLink;
                element.page = this.activePage;
                element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                element.y = this.textBoxY + (taglineBottom - this.textBoxY);
                element.width = textWidth;
                element.height = taglineBottom - this.textBoxY;
                map.put("Tagline_Page1", element);
            }
        }

        this.textBoxX = 52;
        this.textBoxWidth = 145;
        // The name and designation block is measured so it can be centred vertically on y = 170 in
        // the right column from x = 52 to 197.
        int textBlockHeight = (this.cardData.fullName == null || this.cardData.fullName.equalsIgnoreCase("") ? 0 : this.measureTextHeight(this.textBoxWidth, this.cardData.fullName, this.colors[0], Paint.Align.LEFT, this.xOffset + 2, ((Typeface)this.auxBounds), 2));
        if(this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
            textBlockHeight += this.spacing / 3 + this.measureTextHeight(this.textBoxWidth, this.cardData.designation, this.colors[0], Paint.Align.LEFT, this.xOffset - 4, this.headingFont, 2);
        }

        // nameBottom starts as the top of the block. Example: name 20 and designation 1 + 12 give
        // 33, so the top is 170 - 16 = 154.
        int nameBottom = 170 - textBlockHeight / 2;
        this.textBoxY = nameBottom;
        if(this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
            // addText draws the name at the block top and returns its bottom, which the
            // designation then follows.
            nameBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.fullName, this.colors[0], Paint.Align.LEFT, this.xOffset + 2, ((Typeface)this.auxBounds), 2);
            if(this.cardData.fullNameLink != null && !this.cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.fullName, this.colors[0], Paint.Align.LEFT, this.xOffset + 2, ((Typeface)this.auxBounds), this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.fullNameLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = this.textBoxY + (nameBottom - this.textBoxY);
                element.width = textWidth;
                element.height = nameBottom - this.textBoxY;
                map.put("Name_Page1", element);
            }
        }

        // Resync after the name, keeping the local copy level with the field.
        if(activePage != this.activePage) {
            activePage = this.activePage;
        }

        // The designation always starts 1 below nameBottom, which is the block top when the name
        // is absent.
        this.textBoxY = this.spacing / 3 + nameBottom;
        if(this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
            int designationBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation, this.colors[0], Paint.Align.LEFT, this.xOffset - 4, this.headingFont, 2);
            if(this.cardData.designationLink != null && !this.cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.designation, this.colors[0], Paint.Align.LEFT, this.xOffset - 4, this.headingFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.designationLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = this.textBoxY + (designationBottom - this.textBoxY);
                element.width = textWidth;
                element.height = designationBottom - this.textBoxY;
                map.put("Designation_Page1", element);
            }
        }

        // Last resync before the staircase rows, whose icons can move the page.
        if(activePage != this.activePage) {
            activePage = this.activePage;
        }

        // The first row starts with its text at x = 93, width 104 (right edge 197), centred on y =
        // 221.
        this.textBoxX = 93;
        this.textBoxWidth = 104;
        this.textBoxY = 221;
        if(this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
            // The row is measured before drawIcon, with the same font and offset the text uses, so
            // the half-height shift below matches the drawn text.
            int textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.colors[2], Paint.Align.LEFT, this.xOffset - 5, this.headingFont, 2);
            // The icon sits at x = 93 - 15 = 78 on the row centre. With spacing 5 its size is 12.
            this.drawIcon(this.textBoxX - this.spacing * 3, this.textBoxY, this.spacing * 25 / 10, R.drawable.new_phone, "Contact_icon", this.cardData.contactNumberLink, map);
            // From here textBoxY is the text top, not the row centre. The step at the end of this
            // block therefore puts the next centre 30 below the previous text top. For a 14-high
            // text centred on 221, the top is 214 and the next centre is 244.
            this.textBoxY -= textHeight / 2;
            // The text is drawn from its top. The returned bottom gives the height for the link
            // box.
            int textBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.contactNumber, this.colors[2], Paint.Align.LEFT, this.xOffset - 5, this.headingFont, 2);
            if(this.cardData.contactNumberLink != null && !this.cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.contactNumber, this.colors[3], Paint.Align.LEFT, this.xOffset - 5, this.headingFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.contactNumberLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                // Bottom is the text bottom. Height is measured from the shifted textBoxY, which is
                // the text top.
                element.y = textBottom;
                // The link box starts at the text's left edge. Its width is the measured text
                // width, which is at most the row width passed in.
                element.width = textWidth;
                element.height = textBottom - this.textBoxY;
                map.put("Contact_Page1", element);
            }

            // Each following row steps left and grows wider
            this.textBoxX -= this.spacing * 2;
            // Left edge and width change by equal and opposite steps, so textBoxX + textBoxWidth stays
            // 197: 93+104, 83+114, 73+124, 63+134. Rows step only when the field is present, so an
            // empty field leaves no gap in the staircase.
            this.textBoxWidth += this.spacing * 2;
            // The next row centre is 30 below the current text top. Example continues: from top
            // 214 the email row is centred on 244.
            this.textBoxY += this.spacing * 6;
        }

        // Resync after the phone row so its icon overflow is not counted twice.
        if(activePage != this.activePage) {
            activePage = this.activePage;
        }

        // Email row: uses the shifted textBoxX, so its icon sits 10 left of the previous one (78,
        // 68, 58, 48 for four rows).
        if(this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset - 5, this.headingFont, 2);
            this.drawIcon(this.textBoxX - this.spacing * 3, this.textBoxY, this.spacing * 25 / 10, R.drawable.new_email, "Email_icon", this.cardData.emailLink, map);
            // textBoxY turns from row centre into text top here, the same way as in the phone row.
            this.textBoxY -= textHeight / 2;
            int textBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset - 5, this.headingFont, 2);
            if(this.cardData.emailLink != null && !this.cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.email, this.colors[3], Paint.Align.LEFT, this.xOffset - 5, this.headingFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.emailLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = textBottom;
                element.width = textWidth;
                element.height = textBottom - this.textBoxY;
                map.put("Email_Page1", element);
            }

            // Steps the staircase one place left and wider for the next row.
            this.textBoxX -= this.spacing * 2;
            this.textBoxWidth += this.spacing * 2;
            this.textBoxY += this.spacing * 6;
        }

        // Resync after the email row.
        if(activePage != this.activePage) {
            activePage = this.activePage;
        }

        // Website row: same pattern as the rows above, one more step left when the rows above are
        // present.
        if(this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.website, this.colors[2], Paint.Align.LEFT, this.xOffset - 5, this.headingFont, 2);
            this.drawIcon(this.textBoxX - this.spacing * 3, this.textBoxY, this.spacing * 25 / 10, R.drawable.new_website, "Website_icon", this.cardData.websiteLink, map);
            this.textBoxY -= textHeight / 2;
            int textBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.website, this.colors[2], Paint.Align.LEFT, this.xOffset - 5, this.headingFont, 2);
            if(this.cardData.websiteLink != null && !this.cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.website, this.colors[3], Paint.Align.LEFT, this.xOffset - 5, this.headingFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.websiteLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = textBottom;
                element.width = textWidth;
                element.height = textBottom - this.textBoxY;
                map.put("Website_Page1", element);
            }

            // Step for the address row that follows.
            this.textBoxX -= this.spacing * 2;
            this.textBoxWidth += this.spacing * 2;
            this.textBoxY += this.spacing * 6;
        }

        // Resync before the address row.
        if(activePage != this.activePage) {
            activePage = this.activePage;
        }

        // Address row: the last row in the staircase, so it does not step the cursors afterwards.
        if(this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset - 5, this.headingFont, 2);
            this.drawIcon(this.textBoxX - this.spacing * 3, this.textBoxY, this.spacing * 25 / 10, R.drawable.new_location, "Address_icon", this.cardData.addressLink, map);
            this.textBoxY -= textHeight / 2;
            int textBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset - 5, this.headingFont, 2);
            if(this.cardData.addressLink != null && !this.cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.address, this.colors[3], Paint.Align.LEFT, this.xOffset - 5, this.headingFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.addressLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = textBottom;
                element.width = textWidth;
                element.height = textBottom - this.textBoxY;
                map.put("Address_Page1", element);
            }
        }

        // Starts page two unless the address icon already moved the counter.
        if(activePage == this.activePage) {
            ++this.activePage;
        }

        // Page-two logo of radius 16 centred at (104, 85), spanning 88 to 120 across and 69 to 101
        // down.
        this.photoRadius = 16;
        BitmapDrawable pageTwoLogoDrawable = new BitmapDrawable(context.getResources(), CardRenderer.cropOval(this.loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0));
        pageTwoLogoDrawable.setBounds(104 - this.photoRadius, 85 - this.photoRadius, this.photoRadius + 104, 85 + this.photoRadius);
        this.addBitmap(pageTwoLogoDrawable);

        // The page-two logo link box is stored under "Logo_Page2", so it does not replace the
        // page-one logo box.
        if(this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = this.cardData.logoPhotoPathLink;
            element.page = this.activePage;
            element.x = 104 - this.photoRadius;
            element.y = 85 + this.photoRadius;
            element.width = this.photoRadius * 2;
            element.height = element.width;
            map.put("Logo_Page2", element);
        }

        this.textBoxX = 10;
        this.textBoxWidth = 187;
        // The company name starts at 85 + 25 = 110, which is 9 below the logo bottom.
        int pageTwoCompanyBottom = this.spacing * 5 + 85;
        this.textBoxY = pageTwoCompanyBottom;
        if(this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            // The company name is centred across the 10 to 197 column in upper case with the
            // auxBounds typeface.
            pageTwoCompanyBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.xOffset, ((Typeface)this.auxBounds), 1);
            if(this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.companyName.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.xOffset, ((Typeface)this.auxBounds), this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.companyNameLink;
                element.page = this.activePage;
                // The link box is centred on the canvas midline 104 rather than computed from the
                // column.
                element.x = 104 - textWidth / 2;
                element.y = this.textBoxY + (pageTwoCompanyBottom - this.textBoxY);
                element.width = textWidth;
                element.height = pageTwoCompanyBottom - this.textBoxY;
                map.put("CompanyName_Page2", element);
            }
        }

        // The tagline starts 1 below the company bottom, or at 111 when the name is absent.
        this.textBoxY = pageTwoCompanyBottom + this.spacing / 3;
        if(this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            // The tagline is drawn in upper case with colors[6], and the same offset is used for
            // its width measurement below.
            int taglineBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine.toUpperCase(), this.colors[6], Paint.Align.CENTER, this.xOffset - 4, this.headingFont, 1);
            if(this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.tagLine.toUpperCase(), this.colors[6], Paint.Align.CENTER, this.xOffset - 4, this.headingFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.tagLineLink;
                element.page = this.activePage;
                element.x = 104 - textWidth / 2;
                element.y = this.textBoxY + (taglineBottom - this.textBoxY);
                element.width = textWidth;
                element.height = taglineBottom - this.textBoxY;
                map.put("Tagline_Page2", element);
            }
        }

        // The website column runs from x = 56 to 151.
        this.textBoxX = 56;
        this.textBoxWidth = 95;
        // Centres the website text on y = 255. It is measured in upper case, as drawn, so
        // the half-height matches. With no website, textBoxY is 255 and nothing is drawn.
        this.textBoxY = 255 - ((this.cardData.website == null || this.cardData.website.equalsIgnoreCase("") ? false : true) ? this.measureTextHeight(this.textBoxWidth, this.cardData.website.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.xOffset - 4, this.headingFont, 2) : 0) / 2;
        // The website is drawn only when it is present. Otherwise textBoxY stays at 255 and
        // nothing is added.
        if(this.cardData.website == null || this.cardData.website.equalsIgnoreCase("") ? false : true) {
            // The website is drawn in upper case, matching the measurement above, so it sits
            // centred on 255.
            int websiteBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.website.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.xOffset - 4, this.headingFont, 2);
            if(this.cardData.websiteLink != null && !this.cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.website.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.xOffset - 4, this.headingFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.websiteLink;
                element.page = this.activePage;
                // The link box is centred on 104, the same way as the other page-two boxes.
                element.x = 104 - textWidth / 2;
                element.y = this.textBoxY + (websiteBottom - this.textBoxY);
                element.width = textWidth;
                element.height = websiteBottom - this.textBoxY;
                map.put("Website_Page2", element);
            }
        }

        // Exports the map with both pages' link boxes under the shared label.
        this.export("Vertical", map);
    }

    /**
     * Entry point. Each branch calls init for a 208 by 340 canvas, casts request.data to CardData
     * (a ClassCastException if it holds another type), sets the same spacing and cursor values,
     * picks fonts and a palette, and runs layoutTemplate before returning the bitmap from init.
     */
    public final Bitmap createBitmap(Context context, Activity activity, boolean firstFlag, boolean secondFlag, RenderRequest request) {
        switch(this.templateId) {
            case 0: {
                // init runs first, before any field used by the layouts is set, and its bitmap is
                // the one returned.
                Bitmap bitmap = this.init(context, firstFlag, secondFlag, 208, 340);
                this.cardData = (CardData)request.data;
                // spacing 5 is the unit behind every gap in the layouts, such as 25 per row and 1
                // between stacked texts. margin 5 is the y that drawIcon moves an overflowing icon
                // to.
                this.spacing = 5;
                this.left = 20;
                this.margin = 5;
                // textBoxY starts at 5. The vertical layout keeps this value as its starting
                // estimate when no photo link is set.
                this.textBoxY = 5;
                this.textBoxX = 20;
                this.textBoxWidth = 0;
                this.xOffset = 12;
                // Lato is loaded from assets. The name font is the plain face and the heading font
                // is its bold variant.
                Typeface latoFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.nameFont = latoFont;
                this.headingFont = Typeface.create(latoFont, Typeface.BOLD);
                // Style 0 keeps a condensed typeface in auxBounds, which layoutCompactTemplate
                // casts back to Typeface.
                this.auxBounds = Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans_Condensed-ExtraBold.ttf");
                // Nine colours parsed with Color.parseColor. Entries with eight hex digits carry
                // an alpha channel as their first byte.
                this.colors = new int[]{Color.parseColor("#374850"), Color.parseColor("#ffffff"), Color.parseColor("#303d44"), Color.parseColor("#fbc228"), Color.parseColor("#95252d31"), Color.parseColor("#9f9d9b"), Color.parseColor("#e6e6e6"), Color.parseColor("#e4e5e5"), Color.parseColor("#d2a125")};
                // Runs the layout only after cardData, the fonts and the palette are set, since
                // the layout reads all of them.
                this.layoutTemplate(context);
                return bitmap;
            }
            case 1: {
                Bitmap bitmap = this.init(context, firstFlag, secondFlag, 208, 340);
                this.cardData = (CardData)request.data;
                this.spacing = 5;
                this.left = 20;
                this.margin = 5;
                this.textBoxY = 5;
                this.textBoxX = 20;
                this.textBoxWidth = 0;
                this.xOffset = 12;
                // Style 1 loads its name font from assets and derives the bold heading font from
                // it below.
                this.nameFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/ZCOOLQingKeHuangYou-Regular.ttf");
                // auxBounds holds Lato here, used by layoutVerticalTemplate for contact rows.
                this.auxBounds = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.headingFont = Typeface.create(this.nameFont, Typeface.BOLD);
                // Palette for style 1, with the same nine-entry length the drawing code expects.
                this.colors = new int[]{Color.parseColor("#d9dade"), Color.parseColor("#9fa0a4"), Color.parseColor("#393a3d"), Color.parseColor("#505155"), Color.parseColor("#ffffff"), Color.parseColor("#ebedec"), Color.parseColor("#E67db343"), Color.parseColor("#e6e6e6"), Color.parseColor("#536d79")};
                this.layoutTemplate(context);
                return bitmap;
            }
            default: {
                Bitmap bitmap = this.init(context, firstFlag, secondFlag, 208, 340);
                this.cardData = (CardData)request.data;
                this.spacing = 5;
                this.left = 20;
                this.margin = 5;
                this.textBoxY = 5;
                this.textBoxX = 20;
                this.textBoxWidth = 0;
                // The default style stores a RectF in auxBounds, which drawRibbon reuses for its
                // arc bounds.
                this.auxBounds = new RectF();
                this.xOffset = 12;
                // The default style uses one condensed typeface for names and its bold variant for
                // headings.
                this.nameFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans_Condensed-ExtraBold.ttf");
                this.headingFont = Typeface.create(this.nameFont, Typeface.BOLD);
                // Palette for the default style, again nine entries long.
                this.colors = new int[]{Color.parseColor("#283288"), Color.parseColor("#00a6dd"), Color.parseColor("#e2e2e2"), Color.parseColor("#efd200"), Color.parseColor("#00c8a7"), Color.parseColor("#ebedec"), Color.parseColor("#E67db343"), Color.parseColor("#e6e6e6"), Color.parseColor("#536d79")};
                this.layoutTemplate(context);
                return bitmap;
            }
        }
    }

    @Override
    public final void drawPage(int page) {
        switch(this.templateId) {
            case 0: {
                // reset clears any path effect, mask filter or stroke left from the previous page,
                // so each page starts from default paint settings.
                this.paint.reset();
                this.paint.setStyle(Paint.Style.FILL);
                if(page == 1) {
                    this.paint.setColor(this.colors[0]);
                    // Rounded background with corner radius spacing * 2 = 10.
                    this.canvas.drawRoundRect(0.0f, 0.0f, 208.0f, 340.0f, ((float)(this.spacing * 2)), ((float)(this.spacing * 2)), this.paint);
                    this.paint.setColor(this.colors[1]);
                    // The corner effect stays on the paint for the next two paths, rounding their
                    // corners by 10, until the reset below.
                    this.paint.setPathEffect(new CornerPathEffect(((float)(this.spacing * 2))));
                    this.path.reset();
                    // A top-right panel from x = 145.6 at the top edge down to y = 170, where it
                    // widens back to x = 95.68.
                    this.path.moveTo(145.6f, 0.0f);
                    this.path.lineTo(145.6f, 0.0f);
                    this.path.lineTo(208.0f, 0.0f);
                    this.path.lineTo(208.0f, 170.0f);
                    this.path.lineTo(208.0f, 170.0f);
                    this.path.lineTo(95.68f, 170.0f);
                    this.path.lineTo(95.68f, 170.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[2]);
                    this.path.reset();
                    // Bottom band from y = 272 to the bottom edge across the full width, with its
                    // corners rounded by the same effect.
                    this.path.moveTo(0.0f, 272.0f);
                    this.path.lineTo(0.0f, 272.0f);
                    this.path.lineTo(208.0f, 272.0f);
                    this.path.lineTo(208.0f, 272.0f);
                    this.path.lineTo(208.0f, 340.0f);
                    this.path.lineTo(0.0f, 340.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    // Reset drops the corner effect, so the following quad has sharp corners.
                    this.paint.reset();
                    this.paint.setColor(this.colors[3]);
                    this.path.reset();
                    // The quad's slanted left edge runs from (74.88, 170) to (16.64, 312.8). The
                    // stroke below retraces that same edge.
                    this.path.moveTo(74.88f, 170.0f);
                    this.path.lineTo(16.64f, 312.8f);
                    this.path.lineTo(208.0f, 312.8f);
                    this.path.lineTo(208.0f, 170.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[1]);
                    this.paint.setStyle(Paint.Style.STROKE);
                    // A hairline of 5 / 3 ≈ 1.67 drawn along the quad's slanted edge.
                    this.paint.setStrokeWidth(((float)this.spacing) / 3.0f);
                    this.canvas.drawLine(74.88f, 170.0f, 16.64f, 312.8f, this.paint);
                    this.paint.setStyle(Paint.Style.FILL);
                    // f scales the central band. With f = 5, the outer band spans 170 ± 30, from
                    // 140 to 200.
                    float f = (float)this.spacing;
                    this.paint.setColor(this.colors[1]);
                    this.path.reset();
                    this.path.moveTo(208.0f, 170.0f - f * 6.0f);
                    this.path.lineTo(35.36f, 170.0f - f * 6.0f);
                    this.path.lineTo(10.4f, 170.0f + f * 6.0f);
                    this.path.lineTo(208.0f, 170.0f + f * 6.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[3]);
                    this.path.reset();
                    // The inner band spans 170 ± 27.5, leaving a 2.5 edge of the outer band's
                    // colour above and below.
                    this.path.moveTo(208.0f, 170.0f - f * 55.0f / 10.0f);
                    this.path.lineTo(52.0f, 170.0f - f * 55.0f / 10.0f);
                    this.path.lineTo(29.12f, 170.0f + f * 55.0f / 10.0f);
                    this.path.lineTo(208.0f, 170.0f + f * 55.0f / 10.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[4]);
                    this.path.reset();
                    // A slanted strip below the band, from y = 200 to 207.5 (f × 7.5), offset 5
                    // left at its lower edge.
                    this.path.moveTo(52.0f, 170.0f + f * 6.0f);
                    this.path.lineTo(135.2f, 170.0f + f * 6.0f);
                    this.path.lineTo(135.2f - f, 170.0f + f * 75.0f / 10.0f);
                    this.path.lineTo(52.0f - f, 170.0f + f * 75.0f / 10.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[4]);
                    this.path.reset();
                    // A matching strip above the band, from y = 140 up to 127.5 (f × 8.5), offset
                    // 5 right at its top.
                    this.path.moveTo(52.0f, 170.0f - f * 6.0f);
                    this.path.lineTo(156.0f, 170.0f - f * 6.0f);
                    this.path.lineTo(156.0f + f, 170.0f - f * 85.0f / 10.0f);
                    this.path.lineTo(52.0f + f, 170.0f - f * 85.0f / 10.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[7]);
                    // The blur of radius 5 stays on the paint for this shape and the next one,
                    // until the reset at the end of page one.
                    this.paint.setMaskFilter(new BlurMaskFilter(((float)this.spacing), BlurMaskFilter.Blur.NORMAL));
                    this.path.reset();
                    this.path.moveTo(114.4f, 170.0f - f * 6.0f);
                    this.path.lineTo(158.08f, 170.0f - f * 6.0f);
                    this.path.lineTo(158.08f + f, 170.0f - f * 85.0f / 10.0f);
                    this.path.lineTo(114.4f + f, 170.0f - f * 85.0f / 10.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[8]);
                    this.path.reset();
                    // A short slanted strip over the right part of the lower strip, drawn with
                    // colors[8] and still blurred.
                    this.path.moveTo(104.0f, 170.0f + f * 6.0f);
                    this.path.lineTo(137.28f, 170.0f + f * 6.0f);
                    this.path.lineTo(137.28f - f, 170.0f + f * 75.0f / 10.0f);
                    this.path.lineTo(104.0f - f, 170.0f + f * 75.0f / 10.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.reset();
                }

                // Page-two shapes start from the paint state set at the top of this branch,
                // because the page-one block does not run for page 2.
                if(page == 2) {
                    this.paint.setColor(this.colors[3]);
                    this.canvas.drawRoundRect(0.0f, 0.0f, 208.0f, 340.0f, ((float)(this.spacing * 2)), ((float)(this.spacing * 2)), this.paint);
                    this.paint.setColor(this.colors[0]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.path.reset();
                    // Lower panel whose top edge slopes down from (52, 170) to (156, 204).
                    this.path.moveTo(104.0f, 340.0f);
                    this.path.lineTo(52.0f, 340.0f);
                    this.path.lineTo(52.0f, 170.0f);
                    this.path.lineTo(156.0f, 204.0f);
                    this.path.lineTo(156.0f, 340.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[4]);
                    // A second panel over the same area with the opposite slope, so the two
                    // overlap into a crossed top edge.
                    this.path.reset();
                    this.path.moveTo(104.0f, 340.0f);
                    this.path.lineTo(52.0f, 340.0f);
                    this.path.lineTo(52.0f, 204.0f);
                    this.path.lineTo(156.0f, 170.0f);
                    this.path.lineTo(156.0f, 340.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[5]);
                    this.path.reset();
                    // Three triangles meeting at (104, 17) form a notch along the top edge between
                    // x = 52 and 156.
                    this.path.moveTo(52.0f, 0.0f);
                    this.path.lineTo(104.0f, 17.0f);
                    this.path.lineTo(156.0f, 0.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[4]);
                    this.path.reset();
                    this.path.moveTo(52.0f, 0.0f);
                    this.path.lineTo(104.0f, 17.0f);
                    this.path.lineTo(52.0f, 34.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[1]);
                    this.path.reset();
                    this.path.moveTo(156.0f, 0.0f);
                    this.path.lineTo(104.0f, 17.0f);
                    this.path.lineTo(156.0f, 34.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[1]);
                    // Stroke of width 2.5 along the first panel's sloped top edge, which stays
                    // visible where the second panel covers it.
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setStrokeWidth(((float)this.spacing) / 2.0f);
                    this.canvas.drawLine(52.0f, 170.0f, 156.0f, 204.0f, this.paint);
                }

                return;
            }
            // Style 1 fills the whole rectangle in colors[0] before drawing any page-specific
            // shapes.
            case 1: {
                this.paint.reset();
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(this.colors[0]);
                this.canvas.drawRect(0.0f, 0.0f, 208.0f, 340.0f, this.paint);
                if(page == 1) {
                    this.paint.setColor(this.colors[0]);
                    this.paint.setColor(this.colors[1]);
                    this.paint.setColor(this.colors[2]);
                    this.paint.setColor(this.colors[3]);
                    // Corners of the top band are rounded by 10 while this effect is on the paint.
                    this.paint.setPathEffect(new CornerPathEffect(((float)(this.spacing * 2))));
                    this.path.reset();
                    this.path.moveTo(0.0f, 0.0f);
                    this.path.lineTo(0.0f, 0.0f);
                    // The top band reaches down to y = 68 (0.2 × 340), with its left side slanting
                    // from the corner to x = 45.76.
                    this.path.lineTo(45.76f, 68.0f);
                    this.path.lineTo(208.0f, 68.0f);
                    this.path.lineTo(208.0f, 68.0f);
                    this.path.lineTo(208.0f, 0.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    // The reset clears the effect, so it is set again for the bottom band.
                    this.paint.reset();
                    this.paint.setColor(this.colors[0]);
                    this.paint.setColor(this.colors[1]);
                    this.paint.setColor(this.colors[2]);
                    this.paint.setColor(this.colors[3]);
                    this.paint.setPathEffect(new CornerPathEffect(((float)(this.spacing * 2))));
                    this.path.reset();
                    // The bottom band spans y = 272 to 340 with a slanted right side from x =
                    // 162.24 to 203.84.
                    this.path.moveTo(0.0f, 272.0f);
                    this.path.lineTo(0.0f, 272.0f);
                    this.path.lineTo(162.24f, 272.0f);
                    this.path.lineTo(203.84f, 340.0f);
                    this.path.lineTo(203.84f, 340.0f);
                    this.path.lineTo(0.0f, 340.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.reset();
                }

                if(page == 2) {
                    // The world map drawable is loaded from resources and stretched over y = 85 to
                    // 272 across the full width.
                    Drawable worldMap = this.context.getDrawable(R.drawable.world_map_horizontal);
                    worldMap.setBounds(0, 85, 208, 272);
                    // mutate gives this drawable its own state, so the colour filter does not tint
                    // other users of the same resource. SRC_IN repaints every opaque pixel in
                    // colors[5].
                    worldMap.mutate().setColorFilter(this.colors[5], PorterDuff.Mode.SRC_IN);
                    worldMap.draw(this.canvas);
                    this.paint.setColor(this.colors[3]);
                    this.paint.setColor(this.colors[3]);
                    this.paint.setColor(this.colors[6]);
                    // The corner effect set here stays on the paint for both page-two shapes
                    // below.
                    this.paint.setPathEffect(new CornerPathEffect(((float)(this.spacing * 2))));
                    this.path.reset();
                    // A top-left shape 124.8 wide at the top edge, narrowing to 72.8 at y = 78.2.
                    this.path.moveTo(0.0f, 0.0f);
                    this.path.lineTo(0.0f, 0.0f);
                    this.path.lineTo(0.0f, 78.2f);
                    this.path.lineTo(0.0f, 78.2f);
                    this.path.lineTo(72.8f, 78.2f);
                    this.path.lineTo(124.8f, 0.0f);
                    this.path.lineTo(124.8f, 0.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    // A bottom-right shape from y = 282.2 to the bottom edge, with a slanted left
                    // side from x = 124.8 to 145.6.
                    this.paint.setColor(this.colors[2]);
                    this.path.reset();
                    this.path.moveTo(124.8f, 340.0f);
                    this.path.lineTo(124.8f, 340.0f);
                    this.path.lineTo(145.6f, 282.2f);
                    this.path.lineTo(208.0f, 282.2f);
                    this.path.lineTo(208.0f, 282.2f);
                    this.path.lineTo(208.0f, 340.0f);
                    this.path.lineTo(208.0f, 340.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                }

                return;
            }
            // Default style: the whole card is filled with colors[0] first, then the page shapes
            // are drawn over it.
            default: {
                this.paint.reset();
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(this.colors[0]);
                this.canvas.drawRect(0.0f, 0.0f, 208.0f, 340.0f, this.paint);
                // Page one builds a block grid in the column x = 68.64 to 139.36, with rows ending
                // at y = 74.8 and 149.6, plus one block to the right of the lower cell.
                if(page == 1) {
                    this.paint.setColor(this.colors[1]);
                    this.canvas.drawRect(68.64f, 0.0f, 139.36f, 74.8f, this.paint);
                    this.paint.setColor(this.colors[2]);
                    this.canvas.drawRect(68.64f, 74.8f, 139.36f, 149.6f, this.paint);
                    this.paint.setColor(this.colors[3]);
                    this.canvas.drawRect(139.36f, 74.8f, 208.0f, 149.6f, this.paint);
                    this.paint.setColor(this.colors[1]);
                    // A triangle pointing right into the lower block, its tip at the block's
                    // vertical middle, y = 112.2.
                    this.path.reset();
                    this.path.moveTo(68.64f, 74.8f);
                    this.path.lineTo(68.64f, 149.6f);
                    this.path.lineTo(118.56f, 112.2f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    // A shape left of the block grid whose top edge is a quadratic curve. The
                    // contour is left open, and a filled draw closes it.
                    this.paint.setColor(this.colors[4]);
                    this.path.reset();
                    this.path.moveTo(68.64f, 74.8f);
                    this.path.lineTo(68.64f, 149.6f);
                    this.path.lineTo(0.0f, 149.6f);
                    this.path.lineTo(0.0f, 119.0f);
                    this.path.quadTo(10.4f, 85.0f, 68.64f, 74.8f);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(this.colors[3]);
                    // Two quadratic curves between (68.64, 74.8) and (139.36, 0) enclose a
                    // leaf-shaped fill across the upper block.
                    this.path.reset();
                    this.path.moveTo(68.64f, 74.8f);
                    this.path.quadTo(128.96f, 68.0f, 139.36f, 0.0f);
                    this.path.quadTo(76.96f, 6.8f, 68.64f, 74.8f);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[2]);
                    this.path.reset();
                    this.path.moveTo(139.36f, 0.0f);
                    this.path.lineTo(139.36f, 74.8f);
                    this.path.lineTo(208.0f, 74.8f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[1]);
                    // A filled circle of radius 10 in the upper-right area.
                    this.canvas.drawCircle(176.8f, 40.8f, ((float)(this.spacing * 2)), this.paint);
                    this.paint.setColor(this.colors[1]);
                    // Radius spacing / 1.7 ≈ 2.94 for the small dot pairs.
                    this.canvas.drawCircle(20.8f, 23.8f, ((float)this.spacing) / 1.7f, this.paint);
                    this.paint.setColor(this.colors[3]);
                    this.canvas.drawCircle(20.8f, 34.0f, ((float)this.spacing) / 1.7f, this.paint);
                    this.paint.setColor(this.colors[3]);
                    this.canvas.drawCircle(187.2f, 316.2f, ((float)this.spacing) / 1.7f, this.paint);
                    this.paint.setColor(this.colors[1]);
                    this.canvas.drawCircle(187.2f, 306.0f, ((float)this.spacing) / 1.7f, this.paint);
                    this.paint.setColor(this.colors[0]);
                    // A circle of radius 7.5 in colors[0] near the top middle.
                    this.canvas.drawCircle(104.0f, 23.8f, ((float)this.spacing) * 1.5f, this.paint);
                    this.paint.setStyle(Paint.Style.STROKE);
                    // Stroke widths 8 and 6 are fixed values, while the circle radii scale with
                    // spacing.
                    this.paint.setStrokeWidth(8.0f);
                    // A ring of radius 15 around (137.28, 112.2), stroked 8 wide.
                    this.paint.setColor(this.colors[1]);
                    this.canvas.drawCircle(137.28f, 112.2f, ((float)this.spacing) * 3.0f, this.paint);
                    this.paint.setStrokeWidth(6.0f);
                    this.paint.setColor(this.colors[2]);
                    // A ring of radius 40 at (162.24, 159.8), which outlines the profile photo the
                    // default layout places at (162, 159) with the same radius of spacing × 8.
                    this.canvas.drawCircle(162.24f, 159.8f, ((float)(this.spacing * 8)), this.paint);
                    // Reset drops the stroke style before page two could be drawn by a later call.
                    this.paint.reset();
                }

                // Page two puts a small block group in the top-left corner, from 0 to 83.2 across
                // and 0 to 88.4 down, and a smaller one of the same kind in the bottom-right
                // corner.
                if(page == 2) {
                    this.paint.setColor(this.colors[3]);
                    this.canvas.drawRect(0.0f, 0.0f, 41.6f, 44.2f, this.paint);
                    this.paint.setColor(this.colors[2]);
                    this.canvas.drawRect(41.6f, 0.0f, 83.2f, 44.2f, this.paint);
                    this.paint.setColor(this.colors[1]);
                    this.canvas.drawRect(41.6f, 44.2f, 83.2f, 88.4f, this.paint);
                    this.paint.setColor(this.colors[2]);
                    this.path.reset();
                    // A triangle filling the lower-left part of the block group's bottom row.
                    this.path.moveTo(41.6f, 44.2f);
                    this.path.lineTo(41.6f, 88.4f);
                    this.path.lineTo(0.0f, 44.2f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[1]);
                    this.path.reset();
                    this.path.moveTo(83.2f, 0.0f);
                    this.path.lineTo(83.2f, 44.2f);
                    this.path.lineTo(52.0f, 22.1f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[3]);
                    this.path.reset();
                    // A leaf shape between the corners (83.2, 44.2) and (41.6, 88.4) of the lower
                    // block.
                    this.path.moveTo(83.2f, 44.2f);
                    this.path.quadTo(79.04f, 85.0f, 41.6f, 88.4f);
                    this.path.quadTo(45.76f, 47.6f, 83.2f, 44.2f);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[1]);
                    this.canvas.drawCircle(20.8f, 64.6f, ((float)this.spacing) * 1.5f, this.paint);
                    this.paint.setColor(this.colors[1]);
                    this.canvas.drawCircle(187.2f, 23.8f, ((float)this.spacing) / 1.7f, this.paint);
                    this.paint.setColor(this.colors[3]);
                    this.canvas.drawCircle(187.2f, 34.0f, ((float)this.spacing) / 1.7f, this.paint);
                    this.paint.setColor(this.colors[3]);
                    this.canvas.drawCircle(20.8f, 316.2f, ((float)this.spacing) / 1.7f, this.paint);
                    this.paint.setColor(this.colors[1]);
                    this.canvas.drawCircle(20.8f, 306.0f, ((float)this.spacing) / 1.7f, this.paint);
                    this.paint.setColor(this.colors[0]);
                    this.canvas.drawCircle(104.0f, 23.8f, ((float)this.spacing) * 1.5f, this.paint);
                    this.paint.setStyle(Paint.Style.STROKE);
                    // A ring of radius 10 around (39.52, 20.4), stroked 7 wide.
                    this.paint.setStrokeWidth(7.0f);
                    this.paint.setColor(this.colors[1]);
                    this.canvas.drawCircle(39.52f, 20.4f, ((float)this.spacing) * 2.0f, this.paint);
                    // The stroke is reset to width 1 and fill style for the shapes that follow.
                    this.paint.setStrokeWidth(1.0f);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(this.colors[4]);
                    this.path.reset();
                    // A curved shape right of the top-left group, reaching x = 124.8 along the top
                    // edge.
                    this.path.moveTo(83.2f, 0.0f);
                    this.path.lineTo(83.2f, 44.2f);
                    this.path.quadTo(114.4f, 34.0f, 124.8f, 0.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[1]);
                    this.path.reset();
                    // A half-disc whose straight side runs from (108.16, 17) to (108.16, 51),
                    // bulging right to x = 126.88.
                    this.path.moveTo(108.16f, 17.0f);
                    this.path.lineTo(108.16f, 51.0f);
                    this.path.quadTo(126.88f, 51.0f, 126.88f, 34.0f);
                    this.path.quadTo(126.88f, 17.0f, 108.16f, 17.0f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(this.colors[0]);
                    // The circle at (104, 23.8) is drawn again after the half-disc, so it lies on
                    // top of the shapes drawn since its first draw.
                    this.canvas.drawCircle(104.0f, 23.8f, ((float)this.spacing) * 1.5f, this.paint);
                    this.paint.setColor(this.colors[3]);
                    // The bottom-right group uses smaller cells, 31.2 wide and 27.2 tall, in place
                    // of the top-left's 41.6 by 44.2.
                    this.canvas.drawRect(208.0f, 340.0f, 176.8f, 312.8f, this.paint);
                    this.paint.setColor(this.colors[2]);
                    this.canvas.drawRect(145.6f, 340.0f, 176.8f, 312.8f, this.paint);
                    this.paint.setColor(this.colors[1]);
                    this.canvas.drawRect(145.6f, 312.8f, 176.8f, 285.6f, this.paint);
                    this.paint.setColor(this.colors[2]);
                    this.path.reset();
                    this.path.moveTo(176.8f, 312.8f);
                    this.path.lineTo(176.8f, 285.6f);
                    this.path.lineTo(208.0f, 312.8f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[1]);
                    this.path.reset();
                    this.path.moveTo(145.6f, 340.0f);
                    this.path.lineTo(145.6f, 312.8f);
                    this.path.lineTo(162.24f, 326.4f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colors[3]);
                    this.path.reset();
                    // A leaf shape between (176.8, 285.6) and (145.6, 312.8) within the
                    // bottom-right group.
                    this.path.moveTo(176.8f, 285.6f);
                    this.path.quadTo(149.76f, 289.0f, 145.6f, 312.8f);
                    this.path.quadTo(172.64f, 312.8f, 176.8f, 285.6f);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setStrokeWidth(5.0f);
                    this.paint.setColor(this.colors[1]);
                    // A ring of radius 7 stroked 5 wide, followed by a filled dot of radius 5 in
                    // the same colour.
                    this.canvas.drawCircle(172.64f, 326.4f, ((float)this.spacing) * 1.4f, this.paint);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.canvas.drawCircle(195.52f, 299.2f, ((float)this.spacing), this.paint);
                    this.paint.setStrokeWidth(1.0f);
                    this.paint.setStyle(Paint.Style.FILL);
                    // A last curved shape left of the bottom-right group, from x = 145.6 back to
                    // 114.4 along the bottom edge.
                    this.paint.setColor(this.colors[4]);
                    this.path.reset();
                    this.path.moveTo(145.6f, 340.0f);
                    this.path.lineTo(145.6f, 312.8f);
                    this.path.quadTo(120.64f, 312.8f, 114.4f, 340.0f);
                    this.canvas.drawPath(this.path, this.paint);
                }

                return;
            }
        }
    }

    /**
     * Places one contact icon centred at (x, y), or at (x, margin) on the next page when it would
     * run past the bottom edge. If tag holds text, it also registers a size-square link box under
     * key. Style 0 adds a ring of radius size × 7 / 10 (8 for size 12). The layouts read
     * this.activePage after the call, so the text link box of the same row gets any new page
     * number too.
     */
    public final void drawIcon(int x, int y, int size, int iconRes, String key, String tag, LinkedHashMap map) {
        switch(this.templateId) {
            case 0: {
                // An icon that would run past the bottom edge goes to the top of the next page
                int iconY = this.margin;
                // With spacing 5, icons are 5 * 25 / 10 = 12 high and margin is 5. The
                // test becomes y + 12 + 3 >= 335, so any y of 320 or more moves the icon to y = 5
                // on the next row. Only the icon and its element move; the caller keeps its own
                // textBoxY for the text.
                if(size / 4 + (y + size) >= 340 - iconY) {
                    // The counter is only incremented here. The caller's local copy detects the
                    // change and skips its own page-two increment.
                    this.activePage++;
                } else {
                    iconY = y;
                }

                // A ring of radius 12 × 7 / 10 = 8 around the icon, drawn in colors[0].
                this.addCircle(x, iconY, size * 7 / 10, this.colors[0], Paint.Style.STROKE, 1.0f);
                int half = size / 2;
                // The icon drawable is drawn at half size (6), centred on the same point as the
                // ring, in colors[2].
                this.addDrawable(x, iconY, half, iconRes, this.colors[2], Paint.Style.STROKE);
                if(tag != null && !tag.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = tag;
                    element.page = this.activePage;
                    // Link box: x = x - 6 and bottom y = iconY + 6 for size 12, so the 12-square
                    // is centred on the icon.
                    element.x = x - half;
                    element.y = iconY + half;
                    element.width = size;
                    element.height = size;
                    map.put(key, element);
                }
                return;
            }
            case 1: {
                int iconY = this.margin;
                // Same overflow test as style 0: with size 12 and margin 5, any y of 320 or more
                // moves the icon.
                if(size / 4 + (y + size) >= 340 - iconY) {
                    this.activePage++;
                } else {
                    iconY = y;
                }

                new CornerPathEffect(((float)this.spacing));
                Path frame = new Path();
                float reach = ((float)(size * 8)) / 10.0f;
                frame.moveTo(((float)x) - reach, ((float)iconY) + reach);
                frame.lineTo(((float)x) - reach, ((float)iconY) - reach);
                frame.lineTo(((float)x) + reach, ((float)iconY) - reach);
                frame.lineTo(((float)x) + reach, ((float)iconY) + reach);
                frame.close();
                int half = size / 2;
                // In style 1 the icon is drawn without a ring, in colors[2].
                this.addDrawable(x, iconY, half, iconRes, this.colors[2], Paint.Style.STROKE);
                if(tag != null && !tag.equalsIgnoreCase("")) {
                    // Same centred 12-square link box as in style 0.
                    CardElement element = new CardElement();
                    element.link = tag;
                    element.page = this.activePage;
                    element.x = x - half;
                    element.y = iconY + half;
                    element.width = size;
                    element.height = size;
                    map.put(key, element);
                }
                return;
            }
            default: {
                int iconY = this.margin;
                // The default style uses the same overflow test and link box, and draws its icons
                // in colors[3].
                if(size / 4 + (y + size) >= 340 - iconY) {
                    this.activePage++;
                } else {
                    iconY = y;
                }

                new CornerPathEffect(((float)this.spacing));
                Path frame = new Path();
                float reach = ((float)(size * 8)) / 10.0f;
                frame.moveTo(((float)x) - reach, ((float)iconY) + reach);
                frame.lineTo(((float)x) - reach, ((float)iconY) - reach);
                frame.lineTo(((float)x) + reach, ((float)iconY) - reach);
                frame.lineTo(((float)x) + reach, ((float)iconY) + reach);
                frame.close();
                int half = size / 2;
                // The default style draws its icons in colors[3].
                this.addDrawable(x, iconY, half, iconRes, this.colors[3], Paint.Style.STROKE);
                if(tag != null && !tag.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = tag;
                    element.page = this.activePage;
                    element.x = x - half;
                    element.y = iconY + half;
                    element.width = size;
                    element.height = size;
                    map.put(key, element);
                }
                return;
            }
        }
    }

    /**
     * Builds a filled ribbon shape behind a text line starting at (x, y) and width units long. A
     * left half-oval and a right half-oval are joined by TemplateHelpers line calls. auxBounds
     * serves as scratch bounds for both arcs, so this works only when it holds a RectF, which
     * createBitmap sets only in the default style.
     */
    public final void drawRibbon(int x, int y, int width) {
        Path ribbon = TemplateHelpers.newPath();
        int unit = this.spacing;
        float top = (float)y;
        ((RectF)this.auxBounds).set((float)(x - unit * 5), top - unit * 0.8f, (float)(x - unit), unit * 3.5f + top);
        // Sweeping 180 degrees from 90 traces the left half of the oval, from its bottom through
        // its left side to its top. Example from the website ribbon: x = 35 and y = 306 give
        // bounds from 10 to 30 across and 302 to 323.5 down.
        ribbon.addArc((RectF)this.auxBounds, 90.0f, 180.0f);
        // end is the right reach of the ribbon. For the website ribbon, 35 + 124 = 159.
        int end = width + x;
        TemplateHelpers.lineToAbove(this.spacing, 0.8f, top, ribbon, end);
        int endUnit = this.spacing;
        ((RectF)this.auxBounds).set((float)(end - endUnit * 2), top - endUnit * 0.8f, (float)(endUnit * 2 + end), endUnit * 3.5f + top);
        // Sweeping from 270 traces the right half, from top through the right side to bottom, over
        // bounds end - 10 to end + 10 (149 to 169 for the website ribbon).
        ribbon.addArc((RectF)this.auxBounds, 270.0f, 180.0f);
        int tailUnit = this.spacing;
        // Closes the outline back toward x - 15, using the same 3.5-unit lower offset as the arc
        // bounds.
        TemplateHelpers.lineToBelow(tailUnit, 3.5f, top, ribbon, x - tailUnit * 3);
        // Stroke width passed is spacing / 4 = 1.25.
        this.addPath(ribbon, this.colors[3], Paint.Style.FILL, ((float)this.spacing) / 4.0f, null, null, null);
    }

    /**
     * Chooses the layout for the style: 0 runs layoutCompactTemplate, 1 runs
     * layoutVerticalTemplate, and any other id runs the inline layout below. The inline layout
     * places the photo, designation, name and a website ribbon on page one, then the logo, company
     * name, tagline ribbon and icon rows on page two.
     */
    public final void layoutTemplate(Context context) {
        switch(this.templateId) {
            case 0: {
                this.layoutCompactTemplate(context);
                return;
            }
            case 1: {
                this.layoutVerticalTemplate(context);
                return;
            }
            default: {
                // Local snapshot of the page counter, compared later to decide whether page two
                // needs a new page number.
                int activePage = this.activePage;
                LinkedHashMap map = new LinkedHashMap<>();
                // Photo radius 5 * 8 = 40, centred at (162, 159). It spans 122..202,
                // inside the 208 width.
                this.photoRadius = this.spacing * 8;
                // The profile image is loaded from the stored path and the default profile
                // resource id, then cropped to an oval.
                Bitmap profileBitmap = CardRenderer.cropOval(this.loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath), 0);
                BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
                profileDrawable.setBounds(162 - this.photoRadius, 159 - this.photoRadius, this.photoRadius + 162, 159 + this.photoRadius);
                this.addBitmap(profileDrawable);
                // The link box covers the 80-square photo, with x = 122 and bottom y = 199.
                if(this.cardData.profilePhotoPathLink != null && !this.cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = this.cardData.profilePhotoPathLink;
                    element.page = this.activePage;
                    element.x = 162 - this.photoRadius;
                    element.y = 159 + this.photoRadius;
                    element.width = this.photoRadius * 2;
                    element.height = element.width;
                    map.put("Profile_Page1", element);
                }

                // The wide column from 20 to 186 is used only for measuring the name here. The
                // drawing columns are set further below.
                this.textBoxX = 20;
                this.textBoxWidth = 166;
                int nameHeight = (this.cardData.fullName == null || this.cardData.fullName.equalsIgnoreCase("") ? 0 : this.measureTextHeight(this.textBoxWidth, this.cardData.fullName, this.colors[0], Paint.Align.LEFT, this.xOffset + 8, this.nameFont, 2));
                // When the designation is present, its height and the 1-unit gap are added to the
                // name height. Otherwise the block is just the name.
                int textBlockHeight = (this.cardData.designation == null || this.cardData.designation.equalsIgnoreCase("") ? nameHeight : this.spacing / 3 + nameHeight + this.measureTextHeight(this.textBoxWidth, this.cardData.designation, this.colors[0], Paint.Align.LEFT, this.xOffset - 4, this.headingFont, 1));
                // blockHeight adds 10 plus 25 for each present contact, email, website and address
                // field. Example: name 20 and designation 1 + 12 give 33, plus 10 is 43, and three
                // fields give 118.
                int blockHeight = this.spacing * 2 + textBlockHeight;
                // These four tests use the same presence rule as the rows drawn later.
                if(this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
                    blockHeight += this.spacing * 5;
                }

                if(this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
                    blockHeight += this.spacing * 5;
                }

                if(this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
                    blockHeight += this.spacing * 5;
                }

                if(this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
                    blockHeight += this.spacing * 5;
                }

                if(activePage != this.activePage) {
                    activePage = this.activePage;
                }

                // The designation is drawn at x = 31 + 10 = 41 with width 83.
                this.textBoxX = 31;
                this.textBoxWidth = 83;
                if(this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
                    // The designation's top is 255 minus half the block. With the 118 example it
                    // is 255 - 59 = 196.
                    this.textBoxY = 255 - blockHeight / 2;
                    int designationBottom = this.addText(this.textBoxX + this.spacing * 2, this.textBoxY, this.textBoxWidth, this.cardData.designation, this.colors[4], Paint.Align.LEFT, this.xOffset, this.headingFont, 2);
                    if(this.cardData.designationLink != null && !this.cardData.designationLink.equalsIgnoreCase("")) {
                        int textWidth = this.measureTextWidth(this.cardData.designation, this.colors[4], Paint.Align.LEFT, this.xOffset, this.headingFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.designationLink;
                        element.page = this.activePage;
                        // The link box matches the shifted draw position, 41, since the
                        // designation is left-aligned there.
                        element.x = this.textBoxX + this.spacing * 2;
                        element.y = this.textBoxY + (designationBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = designationBottom - this.textBoxY;
                        map.put("Designation_Page1", element);
                    }
                }

                this.textBoxX = 20;
                // The name's top is 306 minus half the same block. With the 118 example it is 247,
                // 51 below the designation top.
                this.textBoxY = 306 - blockHeight / 2;
                this.textBoxWidth = 166;
                if(this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
                    // The name is centred in the 20 to 186 column in colors[2].
                    int nameBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.fullName, this.colors[2], Paint.Align.CENTER, this.xOffset + 10, this.nameFont, 2);
                    if(this.cardData.fullNameLink != null && !this.cardData.fullNameLink.equalsIgnoreCase("")) {
                        int textWidth = this.measureTextWidth(this.cardData.fullName, this.colors[2], Paint.Align.CENTER, this.xOffset + 10, this.nameFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.fullNameLink;
                        element.page = this.activePage;
                        // The centred box starts at 20 + 83 - w / 2. For a width of 100 that is
                        // 53.
                        element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                        element.y = this.textBoxY + (nameBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = nameBottom - this.textBoxY;
                        map.put("Name_Page1", element);
                    }
                }

                this.textBoxX = 20;
                this.textBoxWidth = 124;
                // The website line sits at the fixed y = 306, whatever the name and designation
                // heights are.
                this.textBoxY = 306;
                if(this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
                    // The ribbon is added before the text so the website is placed over it. With x
                    // = 35 and width 124, the ribbon reaches to 159.
                    this.drawRibbon(this.textBoxX + this.spacing * 3, this.textBoxY, this.textBoxWidth);
                    // The website is drawn in upper case, centred in the 20 to 144 column, with
                    // colors[0].
                    int websiteBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.website.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.xOffset - 4, this.headingFont, 1);
                    if(this.cardData.websiteLink != null && !this.cardData.websiteLink.equalsIgnoreCase("")) {
                        int textWidth = this.measureTextWidth(this.cardData.website.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.xOffset - 4, this.headingFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.websiteLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                        element.y = this.textBoxY + (websiteBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = websiteBottom - this.textBoxY;
                        map.put("Website_Page1", element);
                    }
                }

                // Page two begins here unless an icon already moved the page.
                if(activePage == this.activePage) {
                    ++this.activePage;
                }

                this.textBoxX = 10;
                this.textBoxWidth = 187;
                int logoBlockHeight = (this.cardData.companyName == null || this.cardData.companyName.equalsIgnoreCase("") ? 0 : this.measureTextHeight(this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[1], Paint.Align.CENTER, this.xOffset + 3, this.nameFont, 2));
                if(this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
                    logoBlockHeight += this.spacing / 3 + this.measureTextHeight(this.textBoxWidth, this.cardData.tagLine.toUpperCase(), this.colors[6], Paint.Align.CENTER, this.xOffset - 5, this.headingFont, 2);
                }

                // logoY is 102 minus half the company-plus-tagline height. With 27, the logo
                // centre is 89 and the logo spans 73 to 105.
                int logoY = 102 - logoBlockHeight / 2;
                this.textBoxY = logoY;
                // Radius 16 gives a 32-square logo centred on x = 104.
                this.photoRadius = 16;
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), CardRenderer.cropOval(this.loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0));
                logoDrawable.setBounds(104 - this.photoRadius, logoY - this.photoRadius, this.photoRadius + 104, logoY + this.photoRadius);
                this.addBitmap(logoDrawable);
                // The logo link box spans 88 to 120 across, with its bottom at logoY + 16.
                if(this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = this.cardData.logoPhotoPathLink;
                    element.page = this.activePage;
                    element.x = 104 - this.photoRadius;
                    element.y = logoY + this.photoRadius;
                    element.width = this.photoRadius * 2;
                    element.height = element.width;
                    map.put("Logo_Page2", element);
                }

                // The company name starts 2 below the logo bottom. The same value stays as its
                // bottom if the name is absent.
                int companyBottom = this.spacing / 2 + (logoY + this.photoRadius);
                this.textBoxY = companyBottom;
                if(this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
                    // The company name is drawn in upper case with the name font, centred in the
                    // 10 to 197 column.
                    companyBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.xOffset + 3, this.nameFont, 2);
                    if(this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
                        int textWidth = this.measureTextWidth(this.cardData.companyName.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.xOffset + 3, this.nameFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.companyNameLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                        element.y = this.textBoxY + (companyBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = companyBottom - this.textBoxY;
                        map.put("CompanyName_Page2", element);
                    }
                }

                // taglineBottom starts at the company bottom, so the rows below begin there when
                // no tagline exists.
                int taglineBottom = companyBottom;
                if(this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
                    this.textBoxY = companyBottom;
                    // The tagline ribbon starts at x = 35 and y = companyBottom + 2, and is 187 -
                    // 30 = 157 long, reaching 192.
                    this.drawRibbon(this.textBoxX + this.spacing * 5, companyBottom + this.spacing / 2, this.textBoxWidth - this.spacing * 6);
                    // The tagline is drawn from the company bottom in colors[0], over the ribbon.
                    taglineBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.xOffset - 5, this.headingFont, 2);
                    if(this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
                        int textWidth = this.measureTextWidth(this.cardData.tagLine.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.xOffset - 5, this.headingFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.tagLineLink;
                        element.page = this.activePage;
                        // A centred link box within the 10 to 197 column.
                        element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                        element.y = this.textBoxY + (taglineBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = taglineBottom - this.textBoxY;
                        map.put("Tagline_Page2", element);
                    }
                }

                // Page-two rows use the column x = 41 to 186, with icons at x = 41 - 15 = 26.
                this.textBoxX = 41;
                this.textBoxWidth = 145;
                // The rows start below the tagline, or below the company name when the tagline
                // is empty.
                this.textBoxY = taglineBottom;
                // Each row advances 25 and then centres its text on the new y, in the same way as
                // the vertical layout's rows.
                if(this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
                    this.textBoxY = this.spacing * 5 + this.textBoxY;
                    int textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.colors[2], Paint.Align.LEFT, this.xOffset - 4, this.headingFont, 2);
                    // The phone icon on page two follows the shared overflow rule, so a row near y
                    // = 320 moves only the icon.
                    this.drawIcon(this.textBoxX - this.spacing * 3, this.textBoxY, this.spacing * 25 / 10, R.drawable.new_phone, "Contact_icon", this.cardData.contactNumberLink, map);
                    int halfHeight = textHeight / 2;
                    int textBottom = this.addText(this.textBoxX, this.textBoxY - halfHeight, this.textBoxWidth, this.cardData.contactNumber, this.colors[2], Paint.Align.LEFT, this.xOffset - 4, this.headingFont, 2);
                    if(this.cardData.contactNumberLink != null && !this.cardData.contactNumberLink.equalsIgnoreCase("")) {
                        int textWidth = this.measureTextWidth(this.cardData.contactNumber, this.colors[3], Paint.Align.LEFT, this.xOffset - 4, this.headingFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.contactNumberLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        int textTop = this.textBoxY - halfHeight;
                        element.y = textTop + (textBottom - textTop);
                        element.width = textWidth;
                        element.height = textBottom - textTop;
                        // Keyed "Contact_Page2", since this layout places its rows on the second
                        // page.
                        map.put("Contact_Page2", element);
                    }
                }

                // Email row: another 25-unit step from the previous row centre, or from the
                // tagline bottom when no phone row exists.
                if(this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
                    this.textBoxY = this.spacing * 5 + this.textBoxY;
                    int textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset - 4, this.headingFont, 2);
                    this.drawIcon(this.textBoxX - this.spacing * 3, this.textBoxY, this.spacing * 25 / 10, R.drawable.new_email, "Email_icon", this.cardData.emailLink, map);
                    int halfHeight = textHeight / 2;
                    int textBottom = this.addText(this.textBoxX, this.textBoxY - halfHeight, this.textBoxWidth, this.cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset - 4, this.headingFont, 2);
                    if(this.cardData.emailLink != null && !this.cardData.emailLink.equalsIgnoreCase("")) {
                        int textWidth = this.measureTextWidth(this.cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset - 4, this.headingFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.emailLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        int textTop = this.textBoxY - halfHeight;
                        element.y = textTop + (textBottom - textTop);
                        element.width = textWidth;
                        element.height = textBottom - textTop;
                        map.put("Email_Page2", element);
                    }
                }

                // Address row. The website has no row here because page one already shows it on
                // the ribbon.
                if(this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
                    this.textBoxY = this.spacing * 5 + this.textBoxY;
                    int textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset - 4, this.headingFont, 2);
                    // The address icon is registered under "Address_icon", so it has a link box
                    // only when the address link is present.
                    this.drawIcon(this.textBoxX - this.spacing * 3, this.textBoxY, this.spacing * 25 / 10, R.drawable.new_location, "Address_icon", this.cardData.addressLink, map);
                    int halfHeight = textHeight / 2;
                    int textBottom = this.addText(this.textBoxX, this.textBoxY - halfHeight, this.textBoxWidth, this.cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset - 4, this.headingFont, 2);
                    if(this.cardData.addressLink != null && !this.cardData.addressLink.equalsIgnoreCase("")) {
                        int textWidth = this.measureTextWidth(this.cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset - 4, this.headingFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.addressLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        int textTop = this.textBoxY - halfHeight;
                        element.y = textTop + (textBottom - textTop);
                        element.width = textWidth;
                        element.height = textBottom - textTop;
                        map.put("Address_Page2", element);
                    }
                }

                // Exports all page-one and page-two link boxes from the inline layout under the
                // shared label.
                this.export("Vertical", map);
                return;
            }
        }
    }
}
