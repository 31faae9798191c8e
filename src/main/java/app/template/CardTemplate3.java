/*
 * Lays out and paints a two-page card, 208 by 340, from a CardData record in one of seven styles
 * picked by the constructor's variant. render sets spacing to 5 and picks fonts, a palette and,
 * for variants 2 and above, the margin and text origin. It then calls drawLayout, which hands off
 * to one layout method per variant or draws the default layout inline. Each layout places page-one
 * content, advances activePage, places page-two content and passes a name-keyed map of link boxes
 * to export. The overridden drawPage paints each page's background for the same variant, using
 * drawWaves and drawBuildingSilhouette. The layouts share mutable position fields (textBoxX,
 * textBoxY, textBoxWidth, iconRadius, activePage), so each step starts from the values the
 * previous step left.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import util.RenderRequest;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

public final class CardTemplate3 extends CardRenderer {
    /**
     * Colour table that render picks for the current variant. The entry counts differ: 8, 7, 7, 9,
     * 19, 7 and 5 for variants 0 to 5 and the default. An index added to a layout or background
     * branch must exist in that variant's array, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[] palette;
    /**
     * For variants 0 to 5, render makes titleFont the bold form of bodyFont, and the default
     * variant swaps the roles. drawLayoutOne and the default layout reassign this field partway
     * through, and the new face stays after they return.
     */
    public Typeface titleFont;
    /**
     * For variants 0 to 5 this is the regular Lato face loaded from assets. For the default
     * variant it is the bold face derived from titleFont.
     */
    public Typeface bodyFont;
    /**
     * Base value passed to every measureTextHeight, measureTextWidth and addText call, usually
     * with a small adjustment such as textOffset - 3. render sets it to 10 for variants 0 and 1
     * and to 12 otherwise. A measure call and the draw it pairs with must pass the same adjusted
     * value, or the link box will not match the drawn text.
     */
    public int textOffset;
    /**
     * Half the side of the square bounds given to the photo and logo drawables, and the basis of
     * their link boxes. Each layout assigns it just before placing an image, so no image relies on
     * a value left by an earlier one.
     */
    public int iconRadius;
    /**
     * Card content read by every layout method. Each text field is drawn only when it is non-null
     * and non-empty. Under the same test, each matching *Link field adds a link box to the
     * exported map.
     */
    public CardData dear;
    /**
     * Fixed at construction; it selects the layout in drawLayout, the fonts and palette in render,
     * the badge style in drawBadgeEntry and the background in drawPage.
     */
    public final int variant;

    /**
     * Only records the variant. palette, fonts, dear and spacing stay unset until render runs, so
     * calling drawLayout or drawPage first would read null or zero fields.
     */
    public CardTemplate3(int kind) {
        super();
        this.variant = kind;
    }

    /**
     * This lays out variant 0. Page one holds the photo, name, designation and contact rows with
     * badges. Page two holds the logo, company, tagline and website. textBoxX is the current x,
     * textBoxY the current y and textBoxWidth the text box width.
     */
    private void drawLayoutOne(Context context) {
        // rowStart holds the page number at the last checkpoint, and each "rowStart != activePage"
        // block resyncs it. The test before the page-two section advances activePage only when
        // nothing after the last checkpoint has already moved to a new page, so the content never
        // skips a page.
        int rowStart = activePage;
        // Collects the link boxes for both pages under fixed names. LinkedHashMap keeps insertion
        // order for export, and a put with an existing key replaces the earlier box.
        LinkedHashMap<String, CardElement> linkElements = new LinkedHashMap<>();
        iconRadius = 20;
        textBoxY = 125;
        textBoxX = 37;
        // Backing square for the photo. iconRadius is 20 and textBoxX is 37, set just above, so
        // the photo bounds are also 17..57 across and 125..165 down. This rect therefore sits
        // exactly behind the photo.
        addRect(17, 125, 57, 165, palette[2], Paint.Style.FILL, 0.0f);
        Bitmap profileBitmap = cropRect(loadImage(R.drawable.default_profile_pic, dear.profilePhotoPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        // setBounds takes left, top, right, bottom, here 17, 125, 57 and 165. That is a 40-pixel
        // square whose top edge is textBoxY, not one centred on it.
        profileDrawable.setBounds(textBoxX - iconRadius, textBoxY, textBoxX + iconRadius, iconRadius * 2 + textBoxY);
        addBitmap(profileDrawable);
        // A link box is recorded only when the link is non-null and non-empty;
        // equalsIgnoreCase("") is just an emptiness test. Every link in this class uses the same
        // test, so a blank link leaves no entry in the map.
        if (dear.profilePhotoPathLink != null && !dear.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement barcodeElement = new CardElement();
            barcodeElement.link = dear.profilePhotoPathLink;
            barcodeElement.page = activePage;
            barcodeElement.x = textBoxX - iconRadius;
            // Link boxes in this class span from y to y - height. This one takes the bottom edge
            // 165 with a positive height of 40. Boxes built from a top edge carry a negative
            // height instead, as the name box below does.
            barcodeElement.y = textBoxY + iconRadius * 2;
            barcodeElement.width = iconRadius * 2;
            barcodeElement.height = iconRadius * 2;
            linkElements.put("Barcode_Page1", barcodeElement);
        }

        // Name and designation
        textBoxX = 16;
        // With spacing 5 the name starts at 25 + (125 + 20) = 170. That is 25 below the photo's
        // vertical centre, which puts it 5 below the photo's bottom edge at 165.
        textBoxY = spacing * 5 + (textBoxY + iconRadius);
        textBoxWidth = 116;
        // titleFont is reloaded as the bold Lato face before the name is measured. It keeps this
        // face until it is reset to the regular face before the tagline.
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        titleFont = Typeface.create(titleFont, Typeface.BOLD);
        int textExtent;
        if (dear.fullName != null && !dear.fullName.equalsIgnoreCase("")) {
            // The height is measured before drawing, with exactly the arguments addText gets,
            // upper-casing included, so the link box below matches the drawn text. The same
            // pairing holds for every measure call that feeds a link box.
            textExtent = measureTextHeight(textBoxWidth, dear.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, textOffset, titleFont, 2);
            addText(textBoxX, textBoxY, textBoxWidth, dear.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, textOffset, titleFont, 2);
            if (dear.fullNameLink != null && !dear.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(dear.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, textOffset, titleFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = dear.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBoxY;
                nameElement.width = nameWidth;
                nameElement.height = -textExtent;
                linkElements.put("Name_Page1", nameElement);
            }
            // Moves below the name, less spacing / 2 (2 for spacing 5). The shared step after the
            // if adds spacing / 2 back, so after a name the net gap is 0. Without a name the
            // designation simply starts 2 below the previous y.
            textBoxY = textBoxY + textExtent - spacing / 2;
        } else {
            // Set to 0 only so the variable is assigned; it is overwritten before its next read.
            textExtent = 0;
        }
        // These resync checkpoints sit between sections. Moving one changes which section's page
        // break counts as already advanced in the page-two test.
        if (rowStart != activePage) {
            rowStart = activePage;
        }
        textBoxY = spacing / 2 + textBoxY;
        // Starting textExtent at the current y keeps the divider working without a designation.
        // The divider then sits spacing / 2 under the name instead of under the designation.
        textExtent = textBoxY;
        if (dear.designation != null && !dear.designation.equalsIgnoreCase("")) {
            // addText's return value is used as the bottom y of the drawn text, so it replaces the
            // starting y held in textExtent.
            textExtent = addText(textBoxX, textBoxY, textBoxWidth, dear.designation, palette[2], Paint.Align.LEFT, textOffset - 3, bodyFont, 2);
            if (dear.designationLink != null && !dear.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(dear.designation, palette[2], Paint.Align.LEFT, textOffset - 3, bodyFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = dear.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY;
                designationElement.width = designationWidth;
                // textBoxY minus the text's bottom is negative, which matches the top-edge y used
                // for this box.
                designationElement.height = textBoxY - textExtent;
                linkElements.put("Designation_Page1", designationElement);
            }
        }
        // The divider sits 2 below the designation's bottom (spacing / 2). It runs from x 16 to 16
        // + 45 = 61 with a stroke width of spacing / 6.
        int dividerY = spacing / 2 + textExtent;
        addLine(textBoxX, spacing * 9 + textBoxX, dividerY, dividerY, palette[1], Paint.Style.STROKE, spacing / 6.0F);
        // The contact rows start at a fixed y of 234 whatever the heading's height, so a taller
        // name or designation does not push them down.
        textBoxY = 234;
        if (rowStart != activePage) {
            rowStart = activePage;
        }
        if (dear.contactNumber != null && !dear.contactNumber.equalsIgnoreCase("")) {
            // For spacing 5 the badge centre x is 26. The text column starts at x 38, which leaves
            // room for the 17-wide badge spanning 18..34.
            textBoxX = spacing * 2 + 16;
            // In variant 0, drawBadgeEntry reads the first argument as the badge's top y, the
            // second as its size ((int) 17.5 = 17) and the third as its centre x. The top comes
            // from scaleThenOffset on spacing and the row's y, and the call may advance
            // activePage.
            drawBadgeEntry(TemplateHelpers.scaleThenOffset(spacing, 70, 100, textBoxY), (int) (spacing * 3.5), textBoxX, R.drawable.new_phone, "Contact_icon_Page1", dear.contactNumberLink, linkElements);
            textBoxX = (int) (spacing * 4.5 + 16.0);
            // For spacing 5 the text width is 142, so the row text spans 38..180 on the 208-wide
            // card.
            textBoxWidth = 162 - spacing * 4;
            textExtent = measureTextHeight(textBoxWidth, dear.contactNumber, palette[2], Paint.Align.LEFT, textOffset - 3, bodyFont, 2);
            // The row's text centre sits spacing below the row start, so 234 becomes 239. The
            // centring lift below is measured from this y.
            textBoxY += spacing;
            // Halving uses integer division, so a 13-high text is lifted by 6.
            int halfHeight = textExtent / 2;
            // The text is centred vertically on textBoxY by lifting it half its measured height.
            addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.contactNumber, palette[2], Paint.Align.LEFT, textOffset - 3, bodyFont, 2);
            if (dear.contactNumberLink != null && !dear.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(dear.contactNumber, palette[2], Paint.Align.LEFT, textOffset - 3, bodyFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = dear.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY - halfHeight;
                phoneElement.width = phoneWidth;
                phoneElement.height = -textExtent;
                linkElements.put("Contact_Page1", phoneElement);
            }
            // The cast truncates the sum. For example, textBoxY 239 becomes (int) 256.5 = 256.
            textBoxY = (int) (spacing * 3.5 + textBoxY);
            // The underline starts spacing * 4 left of the text (x 18 for spacing 5), so it also
            // runs under the badge, and it ends at the column's right edge, 180. addLine's double
            // result is the y the next row continues from.
            double lineEnd = addLine(textBoxX - spacing * 4, textBoxWidth + textBoxX, textBoxY, textBoxY, palette[1], Paint.Style.STROKE, spacing / 6.0F);
            // The next row begins spacing * 1.3 (6.5) below that y, and the cast truncates the
            // sum.
            textBoxY = (int) (spacing * 1.3 + lineEnd);
        }
        if (rowStart != activePage) {
            rowStart = activePage;
        }
        // The email badge is drawn inline instead of through drawBadgeEntry. It fills with
        // palette[1], draws the icon in palette[2] at 40% of the size and takes its top from the
        // 50 / 100 scaleThenOffset. Changes to the shared badge helper therefore do not reach this
        // row.
        if (dear.email != null && !dear.email.equalsIgnoreCase("")) {
            int badgeX = spacing * 2 + 16;
            textBoxX = badgeX;
            int badgeTop = TemplateHelpers.scaleThenOffset(spacing, 50, 100, textBoxY);
            int badgeSize = (int) (spacing * 3.5);
            String emailLink = dear.emailLink;
            // top starts at margin and keeps that value only when the badge breaks to a new page;
            // otherwise it is replaced by badgeTop.
            int top = margin;
            // move the badge to the next page when it would run past the bottom margin
            if (badgeSize / 4 + (badgeTop + badgeSize) >= 340 - top) {
                activePage++;
            } else {
                top = badgeTop;
            }
            // With size 17 and centre 26, halfBadge is 8 and badgeLeft is 18, so the badge spans x
            // 18..34.
            int halfBadge = badgeSize / 2;
            int badgeLeft = badgeX - halfBadge;
            // The fill runs from spacing / 3 below the top to spacing / 4 above the bottom, 1 and
            // 1 for spacing 5. A 17-high slot therefore gets a 15-high rect, from top + 1 to top +
            // 16.
            addRect(badgeLeft, spacing / 3 + top, badgeX + halfBadge, top + badgeSize - spacing / 4, palette[1], Paint.Style.FILL, 0.0f);
            // The icon is centred at (26, top + 8), with a size argument of (int) 6.8 = 6.
            addDrawable(badgeX, top + halfBadge, (int) (badgeSize * 0.4), R.drawable.new_email, palette[2], Paint.Style.STROKE);
            if (emailLink != null && !emailLink.equalsIgnoreCase("")) {
                CardElement badge = new CardElement();
                badge.link = emailLink;
                badge.page = activePage;
                badge.x = badgeLeft;
                badge.y = top;
                badge.width = badgeSize;
                // This box uses a top-edge y with a negative height, so it spans top..top + 17.
                badge.height = -badgeSize;
                linkElements.put("Email_icon_Page1", badge);
            }
            textBoxX = (int) (spacing * 4.5 + 16.0);
            textBoxWidth = 162 - spacing * 4;
            textExtent = measureTextHeight(textBoxWidth, dear.email, palette[2], Paint.Align.LEFT, textOffset - 3, bodyFont, 2);
            // The email text centres spacing * 2 (10) below the row start, twice the phone row's
            // step of spacing.
            textBoxY = spacing * 2 + textBoxY;
            int halfHeight = textExtent / 2;
            addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.email, palette[2], Paint.Align.LEFT, textOffset - 3, bodyFont, 2);
            if (dear.emailLink != null && !dear.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(dear.email, palette[2], Paint.Align.LEFT, textOffset - 3, bodyFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = dear.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY - halfHeight;
                emailElement.width = emailWidth;
                emailElement.height = -textExtent;
                linkElements.put("Email_Page1", emailElement);
            }
            textBoxY = (int) (spacing * 3.5 + textBoxY);
            double lineEnd = addLine(textBoxX - spacing * 4, textBoxWidth + textBoxX, textBoxY, textBoxY, palette[1], Paint.Style.STROKE, spacing / 6.0F);
            textBoxY = (int) (spacing * 1.3 + lineEnd);
        }
        if (rowStart != activePage) {
            rowStart = activePage;
        }
        if (dear.address != null && !dear.address.equalsIgnoreCase("")) {
            textBoxX = spacing * 2 + 16;
            // The address badge top uses the 40 / 100 scaleThenOffset. Like the phone badge, it
            // goes through drawBadgeEntry, which may move it to the next page.
            drawBadgeEntry(TemplateHelpers.scaleThenOffset(spacing, 40, 100, textBoxY), (int) (spacing * 3.5), textBoxX, R.drawable.new_location, "Address_icon_Page1", dear.addressLink, linkElements);
            textBoxX = (int) (spacing * 4.5 + 16.0);
            textBoxWidth = 162 - spacing * 4;
            // The address passes 3 as the last argument to both the measure call and the draw
            // call, where the other rows pass 2. The two calls must keep the same value so the
            // centring lift matches what is drawn.
            textExtent = measureTextHeight(textBoxWidth, dear.address, palette[2], Paint.Align.LEFT, textOffset - 3, bodyFont, 3);
            textBoxY = spacing * 2 + textBoxY;
            int halfHeight = textExtent / 2;
            addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.address, palette[2], Paint.Align.LEFT, textOffset - 3, bodyFont, 3);
            if (dear.addressLink != null && !dear.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(dear.address, palette[6], Paint.Align.LEFT, textOffset - 3, bodyFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = dear.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY - halfHeight;
                addressElement.width = addressWidth;
                addressElement.height = -textExtent;
                linkElements.put("Address_Page1", addressElement);
            }
        }
        // Page-two content starts on a new page. activePage advances unless a badge placed after
        // the last checkpoint has already advanced it; in that case the content goes on the page
        // that badge moved to.
        if (rowStart == activePage) {
            activePage++;
        }
        // Page-two logo: iconRadius 17 at centre x 104 gives bounds of 87..121 across and 180..214
        // down, with the top edge again at textBoxY.
        iconRadius = 17;
        textBoxY = 180;
        textBoxX = 104;
        Bitmap logoBitmap = cropRect(loadImage(R.drawable.default_logo_pic, dear.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(textBoxX - iconRadius, textBoxY, textBoxX + iconRadius, iconRadius * 2 + textBoxY);
        addBitmap(logoDrawable);
        if (dear.logoPhotoPathLink != null && !dear.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = dear.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - iconRadius;
            logoElement.y = textBoxY + iconRadius * 2;
            logoElement.width = iconRadius * 2;
            logoElement.height = iconRadius * 2;
            linkElements.put("Logo_Page2", logoElement);
        }
        // The company text starts spacing below the logo: 180 + 34 + 5 = 219.
        textBoxY = iconRadius * 2 + textBoxY + spacing;
        textBoxX = 31;
        textBoxWidth = 145;
        // Without a company name, textExtent stays at 219, so the tagline still starts spacing / 2
        // below the logo area.
        textExtent = textBoxY;
        if (dear.companyName != null && !dear.companyName.equalsIgnoreCase("")) {
            // The company name is upper-cased and centred, and addText's return value is taken as
            // its bottom y.
            textExtent = addText(textBoxX, textBoxY, textBoxWidth, dear.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, textOffset, titleFont, 2);
            if (dear.companyNameLink != null && !dear.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(dear.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, textOffset, titleFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = dear.companyNameLink;
                companyElement.page = activePage;
                // Centre-aligned text is centred on textBoxX + textBoxWidth / 2, so the link box
                // starts half the measured width left of that. With 31 and 145, the centre is 31 +
                // 72 = 103.
                companyElement.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
                // This box uses the bottom-edge y, with bottom minus top as a positive height.
                companyElement.y = textExtent;
                companyElement.width = companyWidth;
                companyElement.height = textExtent - textBoxY;
                linkElements.put("CompanyName_Page2", companyElement);
            }
        }
        textBoxY = spacing / 2 + textExtent;
        // titleFont is reset to the regular, non-bold Lato face. Below, it is used only to measure
        // the tagline width, and the field keeps the regular face after this method returns.
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        if (dear.tagLine != null && !dear.tagLine.equalsIgnoreCase("")) {
            // The tagline is drawn with bodyFont and its bottom is not read back, so the website
            // position below does not depend on the tagline's height.
            addText(textBoxX, textBoxY, textBoxWidth, dear.tagLine, palette[2], Paint.Align.CENTER, textOffset - 3, bodyFont, 2);
            if (dear.tagLineLink != null && !dear.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(dear.tagLine, palette[6], Paint.Align.CENTER, textOffset - 3, titleFont, textBoxWidth);
                int taglineHeight = measureTextHeight(textBoxWidth, dear.tagLine, palette[2], Paint.Align.CENTER, textOffset - 3, bodyFont, 2);
                CardElement tagLineElement = new CardElement();
                tagLineElement.link = dear.tagLineLink;
                tagLineElement.page = activePage;
                // The link box is centred on 104, the card's horizontal middle, not on the text
                // box centre of 103.
                tagLineElement.x = 104 - taglineWidth / 2;
                tagLineElement.y = textBoxY;
                tagLineElement.width = taglineWidth;
                tagLineElement.height = -taglineHeight;
                linkElements.put("TagLine_Page2", tagLineElement);
            }
        }
        // The website row sits a fixed spacing * 10 (50) below the tagline's top y, whether or not
        // a tagline was drawn.
        textBoxY = spacing * 10 + textBoxY;
        int iconSpace = (int) (spacing * 3.6);
        textBoxX = textBoxX + iconSpace + spacing;
        // The website text box is narrowed by iconSpace + spacing (18 + 5 = 23) and shifted right
        // by the same amount, giving x 54 and width 122 for spacing 5.
        textBoxWidth = textBoxWidth - iconSpace - spacing;
        if (dear.website != null && !dear.website.equalsIgnoreCase("")) {
            // Width and height are measured before anything is drawn, because the badge's x
            // depends on where the centred text will begin.
            int websiteHeight = measureTextHeight(textBoxWidth, dear.website, palette[2], Paint.Align.CENTER, textOffset - 3, bodyFont, 2);
            int websiteWidth = measureTextWidth(dear.website, palette[2], Paint.Align.CENTER, textOffset - 3, bodyFont, textBoxWidth);
            int badgeSize = (int) (spacing * 3.6);
            int halfWidth = websiteWidth / 2;
            // Badge centre x = 61 + 54 - halfWidth - 18 + 5 = 102 - halfWidth. For a 60-wide
            // website, halfWidth 30 puts the centre at 72 and the badge at 63..81, while the
            // text's left edge is 115 - 30 = 85.
            drawBadgeEntry(spacing / 2 + textBoxY, badgeSize, textBoxWidth / 2 + textBoxX - halfWidth - badgeSize + spacing, R.drawable.new_website, "Website_icon_Page2", dear.websiteLink, linkElements);
            // The text centre is 10 below the row's y, while the badge top was spacing / 2 below
            // that same y.
            textBoxY = spacing * 2 + textBoxY;
            int halfHeight = websiteHeight / 2;
            addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.website, palette[2], Paint.Align.CENTER, textOffset - 3, bodyFont, 2);
            if (dear.websiteLink != null && !dear.websiteLink.equalsIgnoreCase("")) {
                CardElement websiteElement = new CardElement();
                websiteElement.link = dear.websiteLink;
                websiteElement.page = activePage;
                // Same centring rule as the text: the box centre 115 minus half the measured
                // width.
                websiteElement.x = textBoxWidth / 2 + textBoxX - halfWidth;
                websiteElement.y = textBoxY - halfHeight;
                websiteElement.width = websiteWidth;
                websiteElement.height = -websiteHeight;
                linkElements.put("Website_page2", websiteElement);
            }
        }
        // All link boxes for both pages go to export in one call, after the last element is
        // placed.
        export("Vertical", linkElements);
    }

    /**
     * Lays out variant 1 in the same order as drawLayoutOne. Page one puts the name and
     * designation at the top, a framed photo low on the left at y 217 and three contact rows from
     * y 91, drawn with drawIconEntry. Page two places the logo, company name, tagline and website
     * in a centred column, and one export follows.
     */
    private void drawLayoutTwo(Context context) {
        int rowStart = activePage;
        LinkedHashMap<String, CardElement> metadata = new LinkedHashMap<>();
        iconRadius = 18;
        textBoxY = 217;
        textBoxX = 37;
        // padding is 2 for spacing 5, so the backing rect spans 17..57 across and 215..255 down, 2
        // beyond the photo on each side.
        int padding = spacing / 2;
        addRect(19 - padding, 217 - padding, padding + 55, padding + 253,
                palette[6], Paint.Style.FILL, spacing / 4.0f);
        // An outline over the photo's own bounds, 19..55 by 217..253, added before the photo
        // itself.
        addRect(textBoxX - iconRadius, textBoxY,
                textBoxX + iconRadius, iconRadius * 2 + textBoxY,
                palette[1], Paint.Style.STROKE, spacing / 4.0f);
        Bitmap photo = cropRect(loadImage(R.drawable.default_profile_pic, dear.profilePhotoPath), 0);
        BitmapDrawable photoDrawable = new BitmapDrawable(context.getResources(), photo);
        photoDrawable.setBounds(textBoxX - iconRadius, textBoxY,
                textBoxX + iconRadius, iconRadius * 2 + textBoxY);
        addBitmap(photoDrawable);
        if (dear.profilePhotoPathLink != null && !dear.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement barcodeElement = new CardElement();
            barcodeElement.link = dear.profilePhotoPathLink;
            barcodeElement.page = activePage;
            barcodeElement.x = textBoxX - iconRadius;
            barcodeElement.y = textBoxY + iconRadius * 2;
            barcodeElement.width = iconRadius * 2;
            barcodeElement.height = iconRadius * 2;
            metadata.put("Barcode_Page1", barcodeElement);
        }
        textBoxX = 16;
        // The name starts at y 20 (spacing * 4), regardless of the photo placed lower down.
        textBoxY = spacing * 4;
        textBoxWidth = 145;
        if (dear.fullName != null && !dear.fullName.equalsIgnoreCase("")) {
            int nameHeight = measureTextHeight(textBoxWidth, dear.fullName.toUpperCase(),
                    palette[1], Paint.Align.LEFT, textOffset, titleFont, 2);
            addText(textBoxX, textBoxY, textBoxWidth, dear.fullName.toUpperCase(),
                    palette[1], Paint.Align.LEFT, textOffset, titleFont, 2);
            if (dear.fullNameLink != null && !dear.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(dear.fullName.toUpperCase(), palette[1],
                        Paint.Align.LEFT, textOffset, titleFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = dear.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBoxY;
                nameElement.width = nameWidth;
                nameElement.height = -nameHeight;
                metadata.put("Name_Page1", nameElement);
            }
            // As in drawLayoutOne, this is the name's bottom less spacing / 2. The shared step
            // below adds it back, so the designation starts right at the name's bottom.
            textBoxY = textBoxY + nameHeight - spacing / 2;
        }
        if (rowStart != activePage) rowStart = activePage;
        textBoxY = spacing / 2 + textBoxY;
        if (dear.designation != null && !dear.designation.equalsIgnoreCase("")) {
            int desigBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.designation,
                    palette[4], Paint.Align.LEFT, textOffset - 3, bodyFont, 2);
            if (dear.designationLink != null && !dear.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(dear.designation, palette[4], Paint.Align.LEFT,
                        textOffset - 3, bodyFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = dear.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = spacing / 2 + textBoxY;
                designationElement.width = designationWidth;
                designationElement.height = textBoxY - desigBottom;
                metadata.put("Designation_Page1", designationElement);
            }
        }
        // The contact rows start at a fixed y of 91, between the heading and the photo.
        textBoxY = 91;
        if (rowStart != activePage) rowStart = activePage;
        if (dear.contactNumber != null && !dear.contactNumber.equalsIgnoreCase("")) {
            textBoxX = spacing * 2 + 16;
            // drawIconEntry takes the badge top, size 17 and centre x 26. It may move the badge to
            // the next page, and it files the icon link under the given key.
            drawIconEntry(TemplateHelpers.scaleThenOffset(spacing, 80, 100, textBoxY),
                    (int) (spacing * 3.5), textBoxX, 1, R.drawable.new_phone,
                    metadata, "Contact_icon_Page1", dear.contactNumberLink);
            textBoxX = (int) (spacing * 4.5 + 16.0);
            // For spacing 5 the text width is 121, a narrower column than variant 0's 142.
            textBoxWidth = 141 - spacing * 4;
            int textHeight = measureTextHeight(textBoxWidth, dear.contactNumber, palette[4],
                    Paint.Align.LEFT, textOffset - 3, bodyFont, 2);
            textBoxY += spacing;
            int halfHeight = textHeight / 2;
            addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.contactNumber,
                    palette[4], Paint.Align.LEFT, textOffset - 3, bodyFont, 2);
            if (dear.contactNumberLink != null && !dear.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(dear.contactNumber, palette[4], Paint.Align.LEFT,
                        textOffset - 3, bodyFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = dear.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY - halfHeight;
                phoneElement.width = phoneWidth;
                phoneElement.height = -textHeight;
                metadata.put("Contact_Page1", phoneElement);
            }
            // For spacing 5, spacing * 3.2 = 16 and spacing * 1.2 = 6. These are tighter than
            // variant 0's 17.5 and 6.5, and the underline is thinner, at spacing / 9.
            textBoxY = (int) (spacing * 3.2 + textBoxY);
            double lineEnd = addLine(textBoxX - spacing * 4, textBoxWidth + textBoxX,
                    textBoxY, textBoxY, palette[1], Paint.Style.STROKE,
                    spacing / 9.0f);
            textBoxY = (int) (spacing * 1.2 + lineEnd);
        }
        if (rowStart != activePage) rowStart = activePage;
        if (dear.email != null && !dear.email.equalsIgnoreCase("")) {
            textBoxX = spacing * 2 + 16;
            // The email badge top uses 30 / 100 in scaleThenOffset, where the phone uses 80 / 100
            // and the address 40 / 100.
            drawIconEntry(TemplateHelpers.scaleThenOffset(spacing, 30, 100, textBoxY),
                    (int) (spacing * 3.5), textBoxX, 2, R.drawable.new_email,
                    metadata, "Email_icon_Page1", dear.emailLink);
            textBoxX = (int) (spacing * 4.5 + 16.0);
            textBoxWidth = 141 - spacing * 4;
            int textHeight = measureTextHeight(textBoxWidth, dear.email, palette[4],
                    Paint.Align.LEFT, textOffset - 3, bodyFont, 2);
            textBoxY = spacing * 2 + textBoxY;
            int halfHeight = textHeight / 2;
            addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.email,
                    palette[4], Paint.Align.LEFT, textOffset - 3, bodyFont, 2);
            if (dear.emailLink != null && !dear.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(dear.email, palette[4], Paint.Align.LEFT,
                        textOffset - 3, bodyFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = dear.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY - halfHeight;
                emailElement.width = emailWidth;
                emailElement.height = -textHeight;
                metadata.put("Email_Page1", emailElement);
            }
            textBoxY = (int) (spacing * 3.2 + textBoxY);
            double lineEnd = addLine(textBoxX - spacing * 4, textBoxWidth + textBoxX,
                    textBoxY, textBoxY, palette[1], Paint.Style.STROKE,
                    spacing / 9.0f);
            textBoxY = (int) (spacing * 1.2 + lineEnd);
        }
        if (rowStart != activePage) rowStart = activePage;
        if (dear.address != null && !dear.address.equalsIgnoreCase("")) {
            textBoxX = spacing * 2 + 16;
            drawIconEntry(TemplateHelpers.scaleThenOffset(spacing, 40, 100, textBoxY),
                    (int) (spacing * 3.5), textBoxX, 1, R.drawable.new_location,
                    metadata, "Address_icon_Page1", dear.addressLink);
            textBoxX = (int) (spacing * 4.5 + 16.0);
            textBoxWidth = 141 - spacing * 4;
            int textHeight = measureTextHeight(textBoxWidth, dear.address, palette[4],
                    Paint.Align.LEFT, textOffset - 3, bodyFont, 3);
            textBoxY = spacing * 2 + textBoxY;
            int halfHeight = textHeight / 2;
            addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.address,
                    palette[4], Paint.Align.LEFT, textOffset - 3, bodyFont, 3);
            if (dear.addressLink != null && !dear.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(dear.address, palette[4], Paint.Align.LEFT,
                        textOffset - 3, bodyFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = dear.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY - halfHeight;
                addressElement.width = addressWidth;
                addressElement.height = -textHeight;
                metadata.put("Address_Page1", addressElement);
            }
        }
        // As in drawLayoutOne, the page advances unless a badge after the last checkpoint already
        // moved to a new page.
        if (rowStart == activePage) activePage++;
        // Logo at iconRadius 14: bounds of 90..118 across and 180..208 down, so the company text
        // starts at 180 + 28 + 5 = 213.
        iconRadius = 14;
        textBoxY = 180;
        textBoxX = 104;
        Bitmap logo = cropRect(loadImage(R.drawable.default_logo_pic, dear.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
        logoDrawable.setBounds(textBoxX - iconRadius, textBoxY,
                textBoxX + iconRadius, iconRadius * 2 + textBoxY);
        addBitmap(logoDrawable);
        if (dear.logoPhotoPathLink != null && !dear.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = dear.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - iconRadius;
            logoElement.y = textBoxY + iconRadius * 2;
            logoElement.width = iconRadius * 2;
            logoElement.height = iconRadius * 2;
            metadata.put("Logo_Page2", logoElement);
        }
        textBoxY = iconRadius * 2 + textBoxY + spacing;
        textBoxX = 31;
        textBoxWidth = 145;
        if (dear.companyName != null && !dear.companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.companyName.toUpperCase(),
                    palette[1], Paint.Align.CENTER, textOffset, titleFont, 2);
            if (dear.companyNameLink != null && !dear.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(dear.companyName.toUpperCase(), palette[1],
                        Paint.Align.CENTER, textOffset, titleFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = dear.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
                companyElement.y = companyBottom;
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                metadata.put("CompanyName_Page2", companyElement);
            }
            // textBoxY moves only when a company name was drawn; otherwise the tagline starts at
            // 213.
            textBoxY = spacing / 4 + companyBottom;
        }
        if (dear.tagLine != null && !dear.tagLine.equalsIgnoreCase("")) {
            addText(textBoxX, textBoxY, textBoxWidth, dear.tagLine,
                    palette[4], Paint.Align.CENTER, textOffset - 2, bodyFont, 2);
            if (dear.tagLineLink != null && !dear.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(dear.tagLine, palette[4], Paint.Align.CENTER,
                        textOffset - 2, bodyFont, textBoxWidth);
                int taglineHeight = measureTextHeight(textBoxWidth, dear.tagLine, palette[2],
                        Paint.Align.CENTER, textOffset - 2, bodyFont, 2);
                CardElement taglineElement = new CardElement();
                taglineElement.link = dear.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxWidth / 2 + textBoxX - taglineWidth / 2;
                taglineElement.y = textBoxY;
                taglineElement.width = taglineWidth;
                taglineElement.height = -taglineHeight;
                metadata.put("TagLine_Page2", taglineElement);
            }
        }
        // The website area starts 60 below the tagline's top y (spacing * 12), and the website
        // text centre adds another 10.
        textBoxY = spacing * 12 + textBoxY;
        if (dear.website != null && !dear.website.equalsIgnoreCase("")) {
            int websiteHeight = measureTextHeight(textBoxWidth, dear.website, palette[4],
                    Paint.Align.CENTER, textOffset - 3, bodyFont, 2);
            int websiteWidth = measureTextWidth(dear.website, palette[4], Paint.Align.CENTER,
                    textOffset - 3, bodyFont, textBoxWidth);
            textBoxY = spacing * 2 + textBoxY;
            int halfHeight = websiteHeight / 2;
            addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.website,
                    palette[4], Paint.Align.CENTER, textOffset - 3, bodyFont, 2);
            if (dear.websiteLink != null && !dear.websiteLink.equalsIgnoreCase("")) {
                CardElement websiteElement = new CardElement();
                websiteElement.link = dear.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxWidth / 2 + textBoxX - websiteWidth / 2;
                websiteElement.y = textBoxY - halfHeight;
                websiteElement.width = websiteWidth;
                websiteElement.height = -websiteHeight;
                metadata.put("Website_page2", websiteElement);
            }
        }
        export("Vertical", metadata);
    }

    /**
     * Lays out variant 2. Page one has a square logo at the top with an outline, then the company
     * and tagline centred below it. The name and designation follow as a block anchored near y
     * 212, with a profile icon at x 20. Contact rows are centred from y 231 and stepped by 25, and
     * the website is anchored so it ends near y 333. Page two has an oval logo at (104, 127) and
     * the upper-cased company name ending at y 95.
     */
    private void drawLayoutThree(Context context) {
        int rowStart = activePage;
        LinkedHashMap<String, CardElement> metadata = new LinkedHashMap<>();
        iconRadius = 20;
        Bitmap logo = cropRect(loadImage(R.drawable.default_logo_pic, dear.logoPhotoPath), 2);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
        // A 40-pixel square centred on (114, 57), spanning 94..134 across and 37..77 down.
        logoDrawable.setBounds(114 - iconRadius, 57 - iconRadius,
                iconRadius + 114, iconRadius + 57);
        addBitmap(logoDrawable);
        // A square outline with sides of 2 * iconRadius around the logo, stroked 1 wide in
        // palette[1].
        Path shape = new Path();
        shape.moveTo(114.4f - iconRadius, 57 - iconRadius);
        shape.lineTo(iconRadius + 114.4f, 57 - iconRadius);
        shape.lineTo(iconRadius + 114.4f, iconRadius + 57);
        shape.lineTo(114.4f - iconRadius, iconRadius + 57);
        shape.close();
        addPath(shape, palette[1], Paint.Style.STROKE, 1.0f, null, null, null);
        if (dear.logoPhotoPathLink != null && !dear.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = dear.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 114 - iconRadius;
            // This box uses the bottom edge 77 with a positive height of 40.
            logoElement.y = iconRadius + 57;
            logoElement.width = iconRadius * 2;
            logoElement.height = iconRadius * 2;
            metadata.put("Logo_Page1", logoElement);
        }
        textBoxX = 52;
        textBoxWidth = 124;
        // The company text starts at 57 + 25 = 82, below the logo's bottom at 77. The same value
        // is the fallback bottom when no company name is drawn, so the tagline then starts at 83.
        int companyBottom = spacing * 5 + 57;
        textBoxY = companyBottom;
        if (dear.companyName != null && !dear.companyName.equalsIgnoreCase("")) {
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.companyName,
                    palette[1], Paint.Align.CENTER, textOffset + 3, titleFont, 2);
            if (dear.companyNameLink != null && !dear.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(dear.companyName, palette[1],
                        Paint.Align.CENTER, textOffset + 3, titleFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = dear.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
                companyElement.y = companyBottom;
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                metadata.put("Company_Page1", companyElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        // spacing / 3 is 1 for spacing 5, so the tagline starts 1 below the company's bottom.
        textBoxY = spacing / 3 + companyBottom;
        if (dear.tagLine != null && !dear.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.tagLine,
                    palette[4], Paint.Align.CENTER, textOffset - 3, titleFont, 2);
            if (dear.tagLineLink != null && !dear.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(dear.tagLine, palette[1], Paint.Align.CENTER,
                        textOffset - 3, titleFont, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = dear.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxWidth / 2 + textBoxX - taglineWidth / 2;
                taglineElement.y = taglineBottom;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                metadata.put("Tag_Page1", taglineElement);
            }
        }
        // The name and designation use a 124-wide column from x 41, which leaves room for the icon
        // at x 20.
        textBoxX = 41;
        textBoxWidth = 124;
        int totalHeight;
        if (dear.fullName != null && !dear.fullName.equalsIgnoreCase("")) {
            totalHeight = measureTextHeight(textBoxWidth, dear.fullName,
                    palette[1], Paint.Align.LEFT, textOffset + 2, titleFont, 2);
        } else {
            totalHeight = 0;
        }
        if (dear.designation != null && !dear.designation.equalsIgnoreCase("")) {
            // totalHeight adds the designation and the spacing / 3 gap to the name's height,
            // giving the block's full height before either line is drawn.
            totalHeight = spacing / 3 + totalHeight + measureTextHeight(textBoxWidth, dear.designation,
                    palette[4], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
        }
        // The block is bottom-anchored near y 212.5. With a 16-high name and a 10-high
        // designation, totalHeight is 16 + 1 + 10 = 27 and the block starts at (int) 185.5 = 185.
        int nameBottom = (int) (212.5f - totalHeight);
        textBoxY = nameBottom;
        // The profile icon is drawn when either line exists, centred on the block's middle (start
        // + totalHeight / 2). Its link is the profile photo link, filed as Profile_icon.
        if (dear.fullName != null && !dear.fullName.equalsIgnoreCase("") ||
                dear.designation != null && !dear.designation.equalsIgnoreCase("")) {
            drawIconAt(20, totalHeight / 2 + textBoxY, spacing * 3,
                    R.drawable.new_aboutme, metadata, "Profile_icon",
                    dear.profilePhotoPathLink, palette[0]);
        }
        if (dear.fullName != null && !dear.fullName.equalsIgnoreCase("")) {
            nameBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.fullName,
                    palette[1], Paint.Align.LEFT, textOffset + 2, titleFont, 2);
            if (dear.fullNameLink != null && !dear.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(dear.fullName, palette[1], Paint.Align.LEFT,
                        textOffset + 2, titleFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = dear.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = nameBottom;
                nameElement.width = nameWidth;
                nameElement.height = nameBottom - textBoxY;
                metadata.put("Name_Page1", nameElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        // If no name was drawn, nameBottom is still the computed block start, so the designation
        // begins spacing / 3 below it.
        textBoxY = spacing / 3 + nameBottom;
        if (dear.designation != null && !dear.designation.equalsIgnoreCase("")) {
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.designation,
                    palette[4], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
            if (dear.designationLink != null && !dear.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(dear.designation, palette[1], Paint.Align.LEFT,
                        textOffset - 4, titleFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = dear.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = designationBottom;
                designationElement.width = designationWidth;
                designationElement.height = designationBottom - textBoxY;
                metadata.put("Designation_Page1", designationElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        textBoxX = 41;
        textBoxWidth = 124;
        // The contact row's centre y is 231. Email and address each add spacing * 5 (25) to
        // textBoxY, which stays at 231 when no contact row is drawn, so an email row then sits at
        // 256, not 231.
        textBoxY = 231;
        if (dear.contactNumber != null && !dear.contactNumber.equalsIgnoreCase("")) {
            totalHeight = measureTextHeight(textBoxWidth, dear.contactNumber,
                    palette[2], Paint.Align.LEFT, textOffset - 5, titleFont, 2);
            // The icon is centred at y 231, coloured palette[2]. drawIconAt may move it to the
            // next page.
            drawIconAt(20, textBoxY, spacing * 3, R.drawable.new_phone,
                    metadata, "Contact_icon", dear.contactNumberLink, palette[2]);
            int halfHeight = totalHeight / 2;
            // The text's top is textBoxY minus half its height, passed through scaleThenOffset
            // with 3 and 10. The link box below recomputes the same expression, so the two must
            // stay identical.
            int textBottom = addText(textBoxX,
                    TemplateHelpers.scaleThenOffset(spacing, 3, 10, textBoxY - halfHeight),
                    textBoxWidth, dear.contactNumber, palette[6], Paint.Align.LEFT,
                    textOffset - 5, titleFont, 2);
            if (dear.contactNumberLink != null && !dear.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(dear.contactNumber, palette[3], Paint.Align.LEFT,
                        textOffset - 5, titleFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = dear.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                int textTop = TemplateHelpers.scaleThenOffset(spacing, 3, 10, textBoxY - halfHeight);
                phoneElement.y = textBottom;
                phoneElement.width = phoneWidth;
                // Bottom minus the recomputed top gives a positive height, paired with the
                // bottom-edge y.
                phoneElement.height = textBottom - textTop;
                metadata.put("Contact_Page1", phoneElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        if (dear.email != null && !dear.email.equalsIgnoreCase("")) {
            textBoxY = spacing * 5 + textBoxY;
            totalHeight = measureTextHeight(textBoxWidth, dear.email,
                    palette[2], Paint.Align.LEFT, textOffset - 5, titleFont, 2);
            drawIconAt(20, textBoxY, spacing * 3, R.drawable.new_email,
                    metadata, "Email_icon", dear.emailLink, palette[2]);
            int halfHeight = totalHeight / 2;
            int textBottom = addText(textBoxX,
                    TemplateHelpers.scaleThenOffset(spacing, 3, 10, textBoxY - halfHeight),
                    textBoxWidth, dear.email, palette[6], Paint.Align.LEFT,
                    textOffset - 5, titleFont, 2);
            if (dear.emailLink != null && !dear.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(dear.email, palette[3], Paint.Align.LEFT,
                        textOffset - 5, titleFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = dear.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                int textTop = TemplateHelpers.scaleThenOffset(spacing, 3, 10, textBoxY - halfHeight);
                emailElement.y = textBottom;
                emailElement.width = emailWidth;
                emailElement.height = textBottom - textTop;
                metadata.put("Email_Page1", emailElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        if (dear.address != null && !dear.address.equalsIgnoreCase("")) {
            textBoxY = spacing * 5 + textBoxY;
            totalHeight = measureTextHeight(textBoxWidth, dear.address,
                    palette[2], Paint.Align.LEFT, textOffset - 5, titleFont, 2);
            drawIconAt(20, textBoxY, spacing * 3, R.drawable.new_location,
                    metadata, "Address_icon", dear.addressLink, palette[2]);
            int halfHeight = totalHeight / 2;
            int textBottom = addText(textBoxX,
                    TemplateHelpers.scaleThenOffset(spacing, 3, 10, textBoxY - halfHeight),
                    textBoxWidth, dear.address, palette[6], Paint.Align.LEFT,
                    textOffset - 5, titleFont, 2);
            if (dear.addressLink != null && !dear.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(dear.address, palette[3], Paint.Align.LEFT,
                        textOffset - 5, titleFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = dear.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                int textTop = TemplateHelpers.scaleThenOffset(spacing, 3, 10, textBoxY - halfHeight);
                addressElement.y = textBottom;
                addressElement.width = addressWidth;
                addressElement.height = textBottom - textTop;
                metadata.put("Address_Page1", addressElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        textBoxX = 41;
        textBoxWidth = 124;
        if (dear.website != null && !dear.website.equalsIgnoreCase("")) {
            totalHeight = measureTextHeight(textBoxWidth, dear.website,
                    palette[2], Paint.Align.CENTER, textOffset - 4, titleFont, 2);
            // The website is anchored by its bottom: it starts at 333 minus its measured height,
            // so whatever its height it ends near y 333.
            textBoxY = 333 - totalHeight;
            int websiteBottom = addText(textBoxX, textBoxY,
                    textBoxWidth, dear.website, palette[6],
                    Paint.Align.CENTER, textOffset - 4, titleFont, 2);
            if (dear.websiteLink != null && !dear.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(dear.website, palette[3],
                        Paint.Align.CENTER, textOffset - 4, titleFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = dear.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxWidth / 2 + textBoxX - websiteWidth / 2;
                websiteElement.y = websiteBottom;
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - textBoxY;
                metadata.put("Website_Page1", websiteElement);
            }
        }
        // Same page advance as the other layouts, taken before the page-two logo.
        if (rowStart == activePage) activePage++;
        iconRadius = 22;
        Bitmap oval = cropOval(loadImage(R.drawable.default_logo_pic, dear.logoPhotoPath), 0);
        BitmapDrawable ovalDrawable = new BitmapDrawable(context.getResources(), oval);
        // An oval logo of radius 22 centred on (104, 127), spanning 82..126 across and 105..149
        // down.
        ovalDrawable.setBounds(104 - iconRadius, 127 - iconRadius,
                iconRadius + 104, iconRadius + 127);
        addBitmap(ovalDrawable);
        if (dear.logoPhotoPathLink != null && !dear.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = dear.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 104 - iconRadius;
            logoElement.y = iconRadius + 127;
            logoElement.width = iconRadius * 2;
            logoElement.height = iconRadius * 2;
            metadata.put("Logo_Page2", logoElement);
        }
        textBoxX = 41;
        textBoxWidth = 124;
        // The company text is bottom-anchored at y 95, above the logo, so it starts at 95 minus
        // its height. Without a company name the fallback is the last measured totalHeight, but
        // nothing is drawn in that case, so only textBoxY takes the value.
        textBoxY = 95 - (dear.companyName != null && !dear.companyName.equalsIgnoreCase("")
                ? measureTextHeight(textBoxWidth, dear.companyName.toUpperCase(),
                palette[1], Paint.Align.CENTER, textOffset + 2, bodyFont, 2) : totalHeight);
        if (dear.companyName != null && !dear.companyName.equalsIgnoreCase("")) {
            int page2CompanyBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.companyName.toUpperCase(),
                    palette[1], Paint.Align.CENTER, textOffset + 2, bodyFont, 2);
            if (dear.companyNameLink != null && !dear.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(dear.companyName.toUpperCase(), palette[1],
                        Paint.Align.CENTER, textOffset + 2, bodyFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = dear.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
                companyElement.y = page2CompanyBottom;
                companyElement.width = companyWidth;
                companyElement.height = page2CompanyBottom - textBoxY;
                metadata.put("CompanyName_Page2", companyElement);
            }
        }
        // One export for both pages' link boxes.
        export("Vertical", metadata);
    }

    /**
     * Lays out variant 3. Page one has a logo at (52, 34) with the company and tagline beside it,
     * vertically centred on the logo. Below that, a details block of name, designation and up to
     * four badge rows is centred on y 170. Page two centres the logo, company and tagline on y 170
     * and puts the website at y 221. The row badges go through drawBadgeEntry's case 3 branch.
     */
    private void drawLayoutFour(Context context) {
        int rowStart = activePage;
        LinkedHashMap<String, CardElement> metadata = new LinkedHashMap<>();
        iconRadius = 14;
        Bitmap oval = cropOval(loadImage(R.drawable.default_logo_pic, dear.logoPhotoPath), 0);
        BitmapDrawable ovalDrawable = new BitmapDrawable(context.getResources(), oval);
        // An oval logo of radius 14 centred on (52, 34), spanning 38..66 across and 20..48 down.
        // The header text starts to its right at x 72.
        ovalDrawable.setBounds(52 - iconRadius, 34 - iconRadius,
                iconRadius + 52, iconRadius + 34);
        addBitmap(ovalDrawable);
        if (dear.logoPhotoPathLink != null && !dear.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = dear.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 52 - iconRadius;
            logoElement.y = iconRadius + 34;
            logoElement.width = iconRadius * 2;
            logoElement.height = iconRadius * 2;
            metadata.put("Logo_Page1", logoElement);
        }
        textBoxX = 72;
        textBoxWidth = 124;
        int companyHeight = dear.companyName != null && !dear.companyName.equalsIgnoreCase("")
                ? measureTextHeight(textBoxWidth, dear.companyName.toUpperCase(),
                palette[1], Paint.Align.LEFT, textOffset - 1, bodyFont, 2) : 0;
        int headerHeight = spacing / 3 + companyHeight;
        // The company and tagline block is centred on y 34, the logo's centre. The spacing / 3 gap
        // is counted even without a tagline. With spacing 5, companyHeight 14 and tagline 8, the top is
        // 34 - 23 / 2 = 23.
        int textBottom = 34 - (dear.tagLine != null && !dear.tagLine.equalsIgnoreCase("")
                ? headerHeight + measureTextHeight(textBoxWidth, dear.tagLine.toUpperCase(),
                palette[6], Paint.Align.LEFT, textOffset - 5, titleFont, 2) : headerHeight) / 2;
        // textBottom starts as the block's top and becomes the company's bottom once the company
        // is drawn.
        textBoxY = textBottom;
        if (dear.companyName != null && !dear.companyName.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.companyName.toUpperCase(),
                    palette[4], Paint.Align.LEFT, textOffset - 1, bodyFont, 2);
            if (dear.companyNameLink != null && !dear.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(dear.companyName.toUpperCase(), palette[4],
                        Paint.Align.LEFT, textOffset - 1, bodyFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = dear.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX;
                companyElement.y = textBottom;
                companyElement.width = companyWidth;
                companyElement.height = textBottom - textBoxY;
                metadata.put("CompanyName_Page1", companyElement);
            }
        }
        if (dear.tagLine != null && !dear.tagLine.equalsIgnoreCase("")) {
            // The tagline starts spacing / 3 below the company's bottom, or below the computed top
            // when no company is drawn.
            textBoxY = spacing / 3 + textBottom;
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.tagLine.toUpperCase(),
                    palette[7], Paint.Align.LEFT, textOffset - 5, titleFont, 2);
            if (dear.tagLineLink != null && !dear.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(dear.tagLine.toUpperCase(), palette[7],
                        Paint.Align.LEFT, textOffset - 5, titleFont, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = dear.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX;
                taglineElement.y = taglineBottom;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                metadata.put("Tagline_Page1", taglineElement);
            }
        }
        // The name and designation use a 156-wide column from x 41.
        textBoxX = 41;
        textBoxWidth = 156;
        int detailsHeight;
        if (dear.fullName != null && !dear.fullName.equalsIgnoreCase("")) {
            detailsHeight = measureTextHeight(textBoxWidth, dear.fullName,
                    palette[0], Paint.Align.LEFT, textOffset + 2, bodyFont, 2);
        } else {
            detailsHeight = 0;
        }
        if (dear.designation != null && !dear.designation.equalsIgnoreCase("")) {
            detailsHeight = measureTextHeight(textBoxWidth, dear.designation,
                    palette[0], Paint.Align.LEFT, textOffset - 4, titleFont, 2) + (spacing / 3 + detailsHeight);
        }
        // blockHeight counts the heading, a spacing * 2 gap and 25 (spacing * 5) for each present
        // contact, email and website row. The address row's 25 is added in the expression below.
        // With a 16-high name, a 10-high designation and all four rows: 27 + 10 + 75 + 25 = 137.
        int blockHeight = spacing * 2 + detailsHeight;
        if (dear.contactNumber != null && !dear.contactNumber.equalsIgnoreCase("")) {
            blockHeight += spacing * 5;
        }
        if (dear.email != null && !dear.email.equalsIgnoreCase("")) {
            blockHeight += spacing * 5;
        }
        if (dear.website != null && !dear.website.equalsIgnoreCase("")) {
            blockHeight += spacing * 5;
        }
        // The block is centred on y 170, so in the example above it starts at 170 - 137 / 2 = 170
        // - 68 = 102.
        int nameBottom = 170 - (dear.address != null && !dear.address.equalsIgnoreCase("")
                ? blockHeight + spacing * 5 : blockHeight) / 2;
        textBoxY = nameBottom;
        if (dear.fullName != null && !dear.fullName.equalsIgnoreCase("")) {
            nameBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.fullName,
                    palette[3], Paint.Align.LEFT, textOffset + 2, bodyFont, 2);
            if (dear.fullNameLink != null && !dear.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(dear.fullName, palette[0],
                        Paint.Align.LEFT, textOffset + 2, bodyFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = dear.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = nameBottom;
                nameElement.width = nameWidth;
                nameElement.height = nameBottom - textBoxY;
                metadata.put("Name_Page1", nameElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        if (dear.designation != null && !dear.designation.equalsIgnoreCase("")) {
            textBoxY = spacing / 3 + nameBottom;
            nameBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.designation,
                    palette[3], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
            if (dear.designationLink != null && !dear.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(dear.designation, palette[8],
                        Paint.Align.LEFT, textOffset - 4, titleFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = dear.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = nameBottom;
                designationElement.width = designationWidth;
                designationElement.height = nameBottom - textBoxY;
                metadata.put("Designation_Page1", designationElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        textBoxX = 66;
        textBoxWidth = 131;
        // The rows step 25 down from the heading's bottom, each only when its field is set, so an
        // absent row leaves no gap.
        textBoxY = nameBottom;
        if (dear.contactNumber != null && !dear.contactNumber.equalsIgnoreCase("")) {
            // Each row's centre is spacing * 5 (25) below the previous one.
            textBoxY = spacing * 5 + textBoxY;
            int textHeight = measureTextHeight(textBoxWidth, dear.contactNumber,
                    palette[2], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
            // spacing * 25 / 10 uses integer division, giving 12 for spacing 5. The badge centre
            // sits spacing * 3 left of the text start, at 51 for textBoxX 66.
            drawBadgeEntry(textBoxX - spacing * 3, textBoxY,
                    spacing * 25 / 10, R.drawable.new_phone,
                    "Contact_icon", dear.contactNumberLink, metadata);
            int halfHeight = textHeight / 2;
            int phoneBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.contactNumber,
                    palette[3], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
            if (dear.contactNumberLink != null && !dear.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(dear.contactNumber, palette[3],
                        Paint.Align.LEFT, textOffset - 4, titleFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = dear.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = phoneBottom;
                phoneElement.width = phoneWidth;
                // The height is the bottom minus the text's top, paired with the bottom-edge y.
                phoneElement.height = phoneBottom - (textBoxY - halfHeight);
                metadata.put("Contact_Page1", phoneElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        if (dear.email != null && !dear.email.equalsIgnoreCase("")) {
            textBoxY = spacing * 5 + textBoxY;
            int textHeight = measureTextHeight(textBoxWidth, dear.email,
                    palette[2], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
            drawBadgeEntry(textBoxX - spacing * 3, textBoxY,
                    spacing * 25 / 10, R.drawable.new_email,
                    "Email_icon", dear.emailLink, metadata);
            int halfHeight = textHeight / 2;
            int emailBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.email,
                    palette[3], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
            if (dear.emailLink != null && !dear.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(dear.email, palette[3],
                        Paint.Align.LEFT, textOffset - 4, titleFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = dear.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = emailBottom;
                emailElement.width = emailWidth;
                emailElement.height = emailBottom - (textBoxY - halfHeight);
                metadata.put("Email_Page1", emailElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        if (dear.website != null && !dear.website.equalsIgnoreCase("")) {
            textBoxY = spacing * 5 + textBoxY;
            int textHeight = measureTextHeight(textBoxWidth, dear.website,
                    palette[2], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
            drawBadgeEntry(textBoxX - spacing * 3, textBoxY,
                    spacing * 25 / 10, R.drawable.new_website,
                    "Website_icon", dear.websiteLink, metadata);
            int halfHeight = textHeight / 2;
            int websiteBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.website,
                    palette[3], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
            if (dear.websiteLink != null && !dear.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(dear.website, palette[3],
                        Paint.Align.LEFT, textOffset - 4, titleFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = dear.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = websiteBottom;
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - (textBoxY - halfHeight);
                metadata.put("Website_Page1", websiteElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        if (dear.address != null && !dear.address.equalsIgnoreCase("")) {
            textBoxY = spacing * 5 + textBoxY;
            int textHeight = measureTextHeight(textBoxWidth, dear.address,
                    palette[2], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
            drawBadgeEntry(textBoxX - spacing * 3, textBoxY,
                    spacing * 25 / 10, R.drawable.new_location,
                    "Address_icon", dear.addressLink, metadata);
            int halfHeight = textHeight / 2;
            int addressBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.address,
                    palette[3], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
            if (dear.addressLink != null && !dear.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(dear.address, palette[3],
                        Paint.Align.LEFT, textOffset - 4, titleFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = dear.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = addressBottom;
                addressElement.width = addressWidth;
                addressElement.height = addressBottom - (textBoxY - halfHeight);
                metadata.put("Address_Page1", addressElement);
            }
        }
        // Same page advance as the other layouts, before the page-two group.
        if (rowStart == activePage) activePage++;
        textBoxX = 10;
        textBoxWidth = 187;
        int page2HeaderHeight;
        // page2HeaderHeight adds the company height, spacing / 3 and the tagline height. Each is
        // measured with the same face and offset as the draw that follows.
        if (dear.companyName != null && !dear.companyName.equalsIgnoreCase("")) {
            page2HeaderHeight = measureTextHeight(textBoxWidth, dear.companyName.toUpperCase(),
                    palette[1], Paint.Align.CENTER, textOffset - 1, bodyFont, 2);
        } else {
            page2HeaderHeight = 0;
        }
        if (dear.tagLine != null && !dear.tagLine.equalsIgnoreCase("")) {
            page2HeaderHeight = measureTextHeight(textBoxWidth, dear.tagLine.toUpperCase(),
                    palette[6], Paint.Align.CENTER, textOffset - 5, titleFont, 2) + (spacing / 3 + page2HeaderHeight);
        }
        // The page-two group is centred on 170 using the header height. With a 14-high company and
        // an 8-high tagline the height is 8 + 1 + 14 = 23, so logoCenter = 170 - 11 = 159.
        int logoCenter = 170 - page2HeaderHeight / 2;
        textBoxY = logoCenter;
        iconRadius = 16;
        Bitmap logo = cropOval(loadImage(R.drawable.default_logo_pic, dear.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
        logoDrawable.setBounds(104 - iconRadius, logoCenter - iconRadius,
                iconRadius + 104, iconRadius + logoCenter);
        addBitmap(logoDrawable);
        if (dear.logoPhotoPathLink != null && !dear.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = dear.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 104 - iconRadius;
            logoElement.y = logoCenter + iconRadius;
            logoElement.width = iconRadius * 2;
            logoElement.height = iconRadius * 2;
            metadata.put("Logo_Page2", logoElement);
        }
        // The company starts spacing / 2 below the logo's bottom, so in the example it starts at 2
        // + 159 + 16 = 177.
        int companyBottom = spacing / 2 + (logoCenter + iconRadius);
        textBoxY = companyBottom;
        if (dear.companyName != null && !dear.companyName.equalsIgnoreCase("")) {
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.companyName.toUpperCase(),
                    palette[3], Paint.Align.CENTER, textOffset - 1, bodyFont, 2);
            if (dear.companyNameLink != null && !dear.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(dear.companyName.toUpperCase(), palette[3],
                        Paint.Align.CENTER, textOffset - 1, bodyFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = dear.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
                companyElement.y = companyBottom;
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                metadata.put("CompanyName_Page2", companyElement);
            }
        }
        if (dear.tagLine != null && !dear.tagLine.equalsIgnoreCase("")) {
            textBoxY = spacing / 3 + companyBottom;
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.tagLine.toUpperCase(),
                    palette[3], Paint.Align.CENTER, textOffset - 5, titleFont, 2);
            if (dear.tagLineLink != null && !dear.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(dear.tagLine.toUpperCase(), palette[8],
                        Paint.Align.CENTER, textOffset - 5, titleFont, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = dear.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxWidth / 2 + textBoxX - taglineWidth / 2;
                taglineElement.y = taglineBottom;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                metadata.put("Tagline_Page2", taglineElement);
            }
        }
        textBoxX = 10;
        textBoxWidth = 197;
        // The website sits at a fixed y of 221 in a 197-wide box from x 10, centred on 108.
        textBoxY = 221;
        if (dear.website != null && !dear.website.equalsIgnoreCase("")) {
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.website.toUpperCase(),
                    palette[3], Paint.Align.CENTER, textOffset - 4, titleFont, 2);
            if (dear.websiteLink != null && !dear.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(dear.website.toUpperCase(), palette[3],
                        Paint.Align.CENTER, textOffset - 4, titleFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = dear.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxWidth / 2 + textBoxX - websiteWidth / 2;
                websiteElement.y = websiteBottom;
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - textBoxY;
                metadata.put("Website_Page2", websiteElement);
            }
        }
        export("Vertical", metadata);
    }

    /**
     * Lays out variant 4. Both pages put a ringed oval logo at (104, 34) with the company name
     * centred below. Page one anchors the name and designation block so it ends at y 207, then
     * places contact, website and email badge rows every 30 from y 221. Page two centres the
     * tagline and website as a group on y 280.5. The badges use drawBadgeEntry's default branch.
     */
    private void drawLayoutFive(Context context) {
        int rowStart = activePage;
        LinkedHashMap<String, CardElement> metadata = new LinkedHashMap<>();
        iconRadius = 10;
        // taglineHeight stays 0 when there is no tagline, and the page-two centring formula then
        // uses that 0.
        int taglineHeight = 0;
        // A palette[0] ring drawn by addCircle at (104, 34) with 13, around a logo of radius 10 at
        // the same centre. The same pair is drawn again for page two.
        addCircle(104, 34, 13, palette[0], Paint.Style.STROKE, 0.5f);
        Bitmap oval = cropOval(loadImage(R.drawable.default_logo_pic, dear.logoPhotoPath), 0);
        BitmapDrawable ovalDrawable = new BitmapDrawable(context.getResources(), oval);
        ovalDrawable.setBounds(104 - iconRadius, 34 - iconRadius,
                iconRadius + 104, iconRadius + 34);
        addBitmap(ovalDrawable);
        if (dear.logoPhotoPathLink != null && !dear.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = dear.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 104 - iconRadius;
            logoElement.y = iconRadius + 34;
            logoElement.width = iconRadius * 2;
            logoElement.height = iconRadius * 2;
            metadata.put("Logo_Page1", logoElement);
        }
        textBoxX = 41;
        textBoxWidth = 124;
        // The company text starts at 34 + 20 = 54, 10 below the logo's bottom edge at 44.
        textBoxY = spacing * 4 + 34;
        if (dear.companyName != null && !dear.companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.companyName.toUpperCase(),
                    palette[0], Paint.Align.CENTER, textOffset - 1, bodyFont, 2);
            if (dear.companyNameLink != null && !dear.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(dear.companyName.toUpperCase(), palette[4],
                        Paint.Align.CENTER, textOffset - 1, bodyFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = dear.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
                companyElement.y = companyBottom;
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                metadata.put("CompanyName_Page1", companyElement);
            }
        }
        // The name block column starts at x 31 and is 166 wide.
        textBoxX = 31;
        textBoxWidth = 166;
        int totalHeight;
        if (dear.fullName != null && !dear.fullName.equalsIgnoreCase("")) {
            totalHeight = measureTextHeight(textBoxWidth, dear.fullName,
                    palette[3], Paint.Align.LEFT, textOffset + 2, bodyFont, 2);
        } else {
            totalHeight = 0;
        }
        if (dear.designation != null && !dear.designation.equalsIgnoreCase("")) {
            totalHeight = measureTextHeight(textBoxWidth, dear.designation,
                    palette[3], Paint.Align.LEFT, textOffset - 2, titleFont, 2) + (spacing / 3 + totalHeight);
        }
        // The name and designation block is bottom-anchored at y 207. With a 16-high name and a
        // 10-high designation, totalHeight is 27, so the block starts at 207 - 27 = 180.
        int textBottom = 207 - totalHeight;
        textBoxY = textBottom;
        if (dear.fullName != null && !dear.fullName.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.fullName,
                    palette[0], Paint.Align.LEFT, textOffset + 2, bodyFont, 2);
            if (dear.fullNameLink != null && !dear.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(dear.fullName, palette[0],
                        Paint.Align.LEFT, textOffset + 2, bodyFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = dear.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBottom;
                nameElement.width = nameWidth;
                nameElement.height = textBottom - textBoxY;
                metadata.put("Name_Page1", nameElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        textBoxY = spacing / 3 + textBottom;
        if (dear.designation != null && !dear.designation.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.designation,
                    palette[18], Paint.Align.LEFT, textOffset - 2, titleFont, 2);
            if (dear.designationLink != null && !dear.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(dear.designation, palette[8],
                        Paint.Align.LEFT, textOffset - 2, titleFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = dear.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBottom;
                designationElement.width = designationWidth;
                designationElement.height = textBottom - textBoxY;
                metadata.put("Designation_Page1", designationElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        // The row text starts at x 52 and is 131 wide, and the badges are centred spacing * 3 (15)
        // to the left, at x 37.
        textBoxX = 52;
        textBoxWidth = 131;
        textBoxY = 221;
        if (dear.contactNumber != null && !dear.contactNumber.equalsIgnoreCase("")) {
            // The rows are centred at 221 plus 30 per present row, giving 251, 281 and 311 when
            // all three are set. The order is contact, website, email.
            textBoxY = spacing * 6 + textBoxY;
            int textHeight = measureTextHeight(textBoxWidth, dear.contactNumber,
                    palette[2], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
            // In variant 4, drawBadgeEntry takes its default branch, which reads the arguments as
            // centre x (52 - 15 = 37), centre y and size (12 for spacing 5).
            drawBadgeEntry(textBoxX - spacing * 3, textBoxY,
                    spacing * 25 / 10, R.drawable.new_phone,
                    "Contact_icon", dear.contactNumberLink, metadata);
            int halfHeight = textHeight / 2;
            textBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.contactNumber,
                    palette[2], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
            if (dear.contactNumberLink != null && !dear.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(dear.contactNumber, palette[3], Paint.Align.LEFT,
                        textOffset - 4, titleFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = dear.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                int textTop = textBoxY - halfHeight;
                phoneElement.y = textBottom;
                phoneElement.width = phoneWidth;
                phoneElement.height = textBottom - textTop;
                metadata.put("Contact_Page1", phoneElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        if (dear.website != null && !dear.website.equalsIgnoreCase("")) {
            textBoxY = spacing * 6 + textBoxY;
            int textHeight = measureTextHeight(textBoxWidth, dear.website,
                    palette[2], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
            drawBadgeEntry(textBoxX - spacing * 3, textBoxY,
                    spacing * 25 / 10, R.drawable.new_website,
                    "Website_icon", dear.websiteLink, metadata);
            int halfHeight = textHeight / 2;
            textBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.website,
                    palette[2], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
            if (dear.websiteLink != null && !dear.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(dear.website, palette[3], Paint.Align.LEFT,
                        textOffset - 4, titleFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = dear.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                int textTop = textBoxY - halfHeight;
                websiteElement.y = textBottom;
                websiteElement.width = websiteWidth;
                websiteElement.height = textBottom - textTop;
                metadata.put("Website_Page1", websiteElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        if (dear.email != null && !dear.email.equalsIgnoreCase("")) {
            textBoxY = spacing * 6 + textBoxY;
            int textHeight = measureTextHeight(textBoxWidth, dear.email,
                    palette[2], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
            drawBadgeEntry(textBoxX - spacing * 3, textBoxY,
                    spacing * 25 / 10, R.drawable.new_email,
                    "Email_icon", dear.emailLink, metadata);
            int halfHeight = textHeight / 2;
            textBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.email,
                    palette[2], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
            if (dear.emailLink != null && !dear.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(dear.email, palette[3],
                        Paint.Align.LEFT, textOffset - 4, titleFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = dear.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                int textTop = textBoxY - halfHeight;
                emailElement.y = textBottom;
                emailElement.width = emailWidth;
                emailElement.height = textBottom - textTop;
                metadata.put("Email_Page1", emailElement);
            }
        }
        // Same page advance as the other layouts, before the page-two logo.
        if (rowStart == activePage) activePage++;
        iconRadius = 10;
        addCircle(104, 34, 13, palette[0], Paint.Style.STROKE, 0.5f);
        Bitmap logo = cropOval(loadImage(R.drawable.default_logo_pic, dear.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
        logoDrawable.setBounds(104 - iconRadius, 34 - iconRadius,
                iconRadius + 104, iconRadius + 34);
        addBitmap(logoDrawable);
        if (dear.logoPhotoPathLink != null && !dear.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = dear.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 104 - iconRadius;
            logoElement.y = iconRadius + 34;
            logoElement.width = iconRadius * 2;
            logoElement.height = iconRadius * 2;
            metadata.put("Logo_Page2", logoElement);
        }
        textBoxX = 41;
        textBoxWidth = 124;
        textBoxY = spacing * 4 + 34;
        if (dear.companyName != null && !dear.companyName.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.companyName.toUpperCase(),
                    palette[0], Paint.Align.CENTER, textOffset - 1, bodyFont, 2);
            if (dear.companyNameLink != null && !dear.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(dear.companyName.toUpperCase(), palette[4],
                        Paint.Align.CENTER, textOffset - 1, bodyFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = dear.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
                companyElement.y = textBottom;
                companyElement.width = companyWidth;
                companyElement.height = textBottom - textBoxY;
                metadata.put("CompanyName_Page2", companyElement);
            }
        }
        textBoxX = 41;
        textBoxWidth = 124;
        if (dear.tagLine != null && !dear.tagLine.equalsIgnoreCase("")) {
            taglineHeight = measureTextHeight(textBoxWidth, dear.tagLine,
                    palette[3], Paint.Align.CENTER, textOffset - 3, bodyFont, 2);
        }
        // The tagline and website group is centred on y 280.5, and the sum is halved by integer
        // division before the float subtraction. With a 10-high tagline and an 8-high website, (10
        // + 10 + 8) / 2 = 14 and the top is (int) 266.5 = 266. Without a website it is (int)
        // (280.5 - 5) = 275.
        textBoxY = (int) (280.5f - (dear.website != null && !dear.website.equalsIgnoreCase("")
                ? spacing * 2 + taglineHeight + measureTextHeight(textBoxWidth, dear.website,
                palette[3], Paint.Align.CENTER, textOffset - 4, titleFont, 2) : taglineHeight) / 2);
        if (dear.tagLine != null && !dear.tagLine.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.tagLine,
                    palette[2], Paint.Align.CENTER, textOffset - 3, bodyFont, 2);
            if (dear.tagLineLink != null && !dear.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(dear.tagLine, palette[2],
                        Paint.Align.CENTER, textOffset - 3, bodyFont, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = dear.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxWidth / 2 + textBoxX - taglineWidth / 2;
                taglineElement.y = textBottom;
                taglineElement.width = taglineWidth;
                taglineElement.height = textBottom - textBoxY;
                metadata.put("Tagline_Page2", taglineElement);
            }
        }
        // When a tagline was drawn, the website starts spacing * 2 below its bottom. Otherwise
        // textBottom still holds the last bottom set earlier.
        textBoxY = spacing * 2 + textBottom;
        if (dear.website != null && !dear.website.equalsIgnoreCase("")) {
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.website,
                    palette[4], Paint.Align.CENTER, textOffset - 4, titleFont, 2);
            if (dear.websiteLink != null && !dear.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(dear.website, palette[4],
                        Paint.Align.CENTER, textOffset - 4, titleFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = dear.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxWidth / 2 + textBoxX - websiteWidth / 2;
                websiteElement.y = websiteBottom;
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - textBoxY;
                metadata.put("Website_Page2", websiteElement);
            }
        }
        export("Vertical", metadata);
    }

    /**
     * Lays out variant 5. Page one centres the name and designation in a box from x 10 to 134,
     * starting at y 17. Below it come right-aligned address, email, contact and website rows
     * stepped by 25 from y 214, each with a badge at x 187 from drawIconRowSimple. Page two places
     * a logo at (145, 255) with the company and tagline below it, and the website at the top left.
     */
    private void drawLayoutSix(Context context) {
        int rowStart = activePage;
        LinkedHashMap<String, CardElement> metadata = new LinkedHashMap<>();
        // The heading box spans 10..134, centred on 72, and starts at y 17.
        textBoxX = 10;
        textBoxWidth = 124;
        textBoxY = 17;
        int nameBottom;
        if (dear.fullName != null && !dear.fullName.equalsIgnoreCase("")) {
            nameBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.fullName.toUpperCase(),
                    palette[1], Paint.Align.CENTER, textOffset + 2, titleFont, 2);
            if (dear.fullNameLink != null && !dear.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(dear.fullName.toUpperCase(), palette[1],
                        Paint.Align.CENTER, textOffset + 2, titleFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = dear.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxWidth / 2 + textBoxX - nameWidth / 2;
                nameElement.y = nameBottom;
                nameElement.width = nameWidth;
                nameElement.height = nameBottom - textBoxY;
                metadata.put("Name_Page1", nameElement);
            }
        } else {
            // With no name, nameBottom is 0, which puts the designation at y 5 (0 + spacing).
            nameBottom = 0;
        }
        if (rowStart != activePage) rowStart = activePage;
        textBoxY = nameBottom + spacing;
        if (dear.designation != null && !dear.designation.equalsIgnoreCase("")) {
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.designation,
                    palette[4], Paint.Align.CENTER, textOffset - 4, titleFont, 2);
            if (dear.designationLink != null && !dear.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(dear.designation, palette[4],
                        Paint.Align.CENTER, textOffset - 4, titleFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = dear.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxWidth / 2 + textBoxX - designationWidth / 2;
                designationElement.y = designationBottom;
                designationElement.width = designationWidth;
                designationElement.height = designationBottom - textBoxY;
                metadata.put("Designation_Page1", designationElement);
            }
        }
        // The right-aligned row text ends at 99 + 72 = 171, 16 left of the badge centre at 187.
        textBoxX = 99;
        textBoxWidth = 72;
        // The rows step 25 from 214, so the first present row is centred at 239 and the next ones
        // at 264, 289 and 314.
        textBoxY = 214;
        if (rowStart != activePage) rowStart = activePage;
        if (dear.address != null && !dear.address.equalsIgnoreCase("")) {
            textBoxY = spacing * 5 + textBoxY;
            int textHeight = measureTextHeight(textBoxWidth, dear.address,
                    palette[2], Paint.Align.RIGHT, textOffset - 5, bodyFont, 2);
            // drawIconRowSimple gets size 10 (spacing * 2) and two palette colours, the badge fill
            // first and the icon colour second. Each row passes its own pair.
            drawIconRowSimple(187, textBoxY, spacing * 2,
                    R.drawable.new_location, palette[1], palette[4],
                    "Address_icon", dear.addressLink, metadata);
            int halfHeight = textHeight / 2;
            int textBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.address,
                    palette[3], Paint.Align.RIGHT, textOffset - 5, bodyFont, 2);
            if (dear.addressLink != null && !dear.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(dear.address, palette[3],
                        Paint.Align.RIGHT, textOffset - 5, bodyFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = dear.addressLink;
                addressElement.page = activePage;
                // With Align.RIGHT, the text ends at textBoxX + textBoxWidth = 99 + 72 = 171. The link
                // box therefore starts at that edge minus the measured width.
                addressElement.x = textBoxX + textBoxWidth - addressWidth;
                int textTop = textBoxY - halfHeight;
                addressElement.y = textBottom;
                addressElement.width = addressWidth;
                addressElement.height = textBottom - textTop;
                metadata.put("Address_Page1", addressElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        if (dear.email != null && !dear.email.equalsIgnoreCase("")) {
            textBoxY = spacing * 5 + textBoxY;
            int textHeight = measureTextHeight(textBoxWidth, dear.email,
                    palette[2], Paint.Align.RIGHT, textOffset - 5, bodyFont, 2);
            drawIconRowSimple(187, textBoxY, spacing * 2,
                    R.drawable.new_email, palette[6], palette[0],
                    "Email_icon", dear.emailLink, metadata);
            int halfHeight = textHeight / 2;
            int textBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.email,
                    palette[3], Paint.Align.RIGHT, textOffset - 5, bodyFont, 2);
            if (dear.emailLink != null && !dear.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(dear.email, palette[3],
                        Paint.Align.RIGHT, textOffset - 5, bodyFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = dear.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX + textBoxWidth - emailWidth;
                int textTop = textBoxY - halfHeight;
                emailElement.y = textBottom;
                emailElement.width = emailWidth;
                emailElement.height = textBottom - textTop;
                metadata.put("Email_Page1", emailElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        if (dear.contactNumber != null && !dear.contactNumber.equalsIgnoreCase("")) {
            textBoxY = spacing * 5 + textBoxY;
            int textHeight = measureTextHeight(textBoxWidth, dear.contactNumber,
                    palette[2], Paint.Align.RIGHT, textOffset - 5, bodyFont, 2);
            drawIconRowSimple(187, textBoxY, spacing * 2,
                    R.drawable.new_phone, palette[2], palette[4],
                    "Contact_icon", dear.contactNumberLink, metadata);
            int halfHeight = textHeight / 2;
            int textBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.contactNumber,
                    palette[3], Paint.Align.RIGHT, textOffset - 5, bodyFont, 2);
            if (dear.contactNumberLink != null && !dear.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(dear.contactNumber, palette[3],
                        Paint.Align.RIGHT, textOffset - 5, bodyFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = dear.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX + textBoxWidth - phoneWidth;
                int textTop = textBoxY - halfHeight;
                phoneElement.y = textBottom;
                phoneElement.width = phoneWidth;
                phoneElement.height = textBottom - textTop;
                metadata.put("Contact_Page1", phoneElement);
            }
        }
        if (rowStart != activePage) rowStart = activePage;
        if (dear.website != null && !dear.website.equalsIgnoreCase("")) {
            textBoxY = spacing * 5 + textBoxY;
            int textHeight = measureTextHeight(textBoxWidth, dear.website,
                    palette[2], Paint.Align.RIGHT, textOffset - 5, bodyFont, 2);
            drawIconRowSimple(187, textBoxY, spacing * 2,
                    R.drawable.new_website, palette[0], palette[4],
                    "Website_icon", dear.websiteLink, metadata);
            int halfHeight = textHeight / 2;
            int textBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, dear.website,
                    palette[3], Paint.Align.RIGHT, textOffset - 5, bodyFont, 2);
            if (dear.websiteLink != null && !dear.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(dear.website, palette[3],
                        Paint.Align.RIGHT, textOffset - 5, bodyFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = dear.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX + textBoxWidth - websiteWidth;
                int textTop = textBoxY - halfHeight;
                websiteElement.y = textBottom;
                websiteElement.width = websiteWidth;
                websiteElement.height = textBottom - textTop;
                metadata.put("Website_Page1", websiteElement);
            }
        }
        if (rowStart == activePage) activePage++;
        // The page-two logo has radius 16 and is centred on (145, 255), spanning 129..161 across
        // and 239..271 down.
        iconRadius = 16;
        Bitmap logo = cropOval(loadImage(R.drawable.default_logo_pic, dear.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
        logoDrawable.setBounds(145 - iconRadius, 255 - iconRadius,
                iconRadius + 145, iconRadius + 255);
        // tint the default logo when no logo image is set
        if (dear.logoPhotoPath.equalsIgnoreCase("")) {
            // SRC_IN keeps the drawable's alpha and replaces its colour with palette[1], so only
            // the default image's shape shows, in that colour.
            logoDrawable.setColorFilter(palette[1], PorterDuff.Mode.SRC_IN);
        }
        addBitmap(logoDrawable);
        if (dear.logoPhotoPathLink != null && !dear.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = dear.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 145 - iconRadius;
            logoElement.y = iconRadius + 255;
            logoElement.width = iconRadius * 2;
            logoElement.height = iconRadius * 2;
            metadata.put("Logo_Page2", logoElement);
        }
        textBoxX = 83;
        textBoxWidth = 114;
        // The company text starts at 255 + 25 = 280, 9 below the logo's bottom edge at 271.
        int companyBottom = spacing * 5 + 255;
        textBoxY = companyBottom;
        if (dear.companyName != null && !dear.companyName.equalsIgnoreCase("")) {
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.companyName.toUpperCase(),
                    palette[4], Paint.Align.CENTER, textOffset - 1, bodyFont, 2);
            if (dear.companyNameLink != null && !dear.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(dear.companyName.toUpperCase(), palette[4],
                        Paint.Align.CENTER, textOffset - 1, bodyFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = dear.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
                companyElement.y = companyBottom;
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                metadata.put("CompanyName_Page2", companyElement);
            }
        }
        textBoxY = spacing / 3 + companyBottom;
        if (dear.tagLine != null && !dear.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.tagLine.toUpperCase(),
                    palette[4], Paint.Align.CENTER, textOffset - 5, titleFont, 2);
            if (dear.tagLineLink != null && !dear.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(dear.tagLine.toUpperCase(), palette[6],
                        Paint.Align.CENTER, textOffset - 5, titleFont, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = dear.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxWidth / 2 + textBoxX - taglineWidth / 2;
                taglineElement.y = taglineBottom;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                metadata.put("Tagline_Page2", taglineElement);
            }
        }
        textBoxX = 10;
        textBoxWidth = 187;
        // The page-two website is left-aligned at the top, at y 17 in a 187-wide box from x 10,
        // apart from the logo group.
        textBoxY = 17;
        if (dear.website != null && !dear.website.equalsIgnoreCase("")) {
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.website.toUpperCase(),
                    palette[3], Paint.Align.LEFT, textOffset - 5, bodyFont, 2);
            if (dear.websiteLink != null && !dear.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(dear.website.toUpperCase(), palette[3],
                        Paint.Align.LEFT, textOffset - 5, bodyFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = dear.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = websiteBottom;
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - textBoxY;
                metadata.put("Website_Page2", websiteElement);
            }
        }
        export("Vertical", metadata);
    }

    /**
     * Paints variant 4's backgrounds. Both pages get a rounded base in palette[2], a palette[0]
     * band from y 221 down with rounded corners, and a palette[1] stroke just above the band. Page
     * one adds curved filled shapes, each rotated 40 degrees about a pivot near the left edge
     * around y 34. Page two draws a similar set without rotation, based at y 119.
     */
    private void drawWaves(int pageNo) {
        // paint and path are shared renderer fields, so resetting first drops any colour, style or
        // path effect left by earlier drawing.
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[2]);
        // A card-sized rounded rect with a corner radius of spacing * 2 (10) serves as the base
        // colour.
        canvas.drawRoundRect(0.0f, 0.0f, 208.0f, 340.0f, spacing * 2, spacing * 2, paint);
        paint.setColor(palette[0]);
        // The CornerPathEffect of radius 10 rounds the corners of the lower band, whose top edge
        // is y 221. The repeated points add nothing to the shape's extent.
        paint.setPathEffect(new CornerPathEffect(spacing * 2));
        path.reset();
        path.moveTo(0.0f, 221.0f);
        path.lineTo(0.0f, 221.0f);
        path.lineTo(208.0f, 221.0f);
        path.lineTo(208.0f, 221.0f);
        path.lineTo(208.0f, 340.0f);
        path.lineTo(0.0f, 340.0f);
        path.close();
        canvas.drawPath(path, paint);
        // Reset again so the path effect does not round the stroke and the shapes that follow.
        paint.reset();
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(spacing);
        // A spacing-wide (5) stroke centred on y 217.6, covering about 215.1..220.1, just above
        // the band at 221.
        canvas.drawLine(0.0f, 217.6f, 208.0f, 217.6f, paint);
        if (pageNo == 1) {
            // unit is spacing as a float, and every shape offset below is a multiple of it, so
            // with spacing 5 x42 is 210, just past the right edge at 208.
            float unit = spacing;
            canvas.save();
            // Each shape is drawn between save and restore with its own 40-degree rotation about
            // its pivot, so the rotations never add up from one shape to the next. Positive
            // degrees turn clockwise in the canvas's y-down space.
            canvas.rotate(40.0f, 0.0f, 34.0f);
            paint.setColor(palette[5]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(spacing / 4.0f);
            path.reset();
            path.moveTo(0.0f, 34.0f);
            float step15 = unit * 15.0f;
            float x15 = step15 + 0.0f;
            float step10 = unit * 10.0f;
            float y10 = step10 + 34.0f;
            float x42 = unit * 42.0f + 0.0f;
            float step12 = unit * 12.0f;
            // With unit 5 the control point is (75, 84) and the end point is (210, -26).
            path.quadTo(x15, y10, x42, 34.0f - step12);
            float step8 = unit * 8.0f;
            path.lineTo(x42, 34.0f - step8);
            float step30 = unit * 30.0f;
            float y15 = step15 + 34.0f;
            path.quadTo(x15, step30 + 34.0f, 0.0f, y15);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();
            float step5 = unit * 5.0f;
            float y5 = step5 + 34.0f;
            canvas.save();
            canvas.rotate(40.0f, 0.0f, y5);
            paint.setColor(palette[6]);
            path.reset();
            path.moveTo(0.0f, y5);
            path.quadTo(x15, y5 + step10, x42, y5 - unit * 16.0f);
            float step13 = unit * 13.0f;
            path.lineTo(x42, y5 - step13);
            float step20 = unit * 20.0f;
            path.quadTo(x15, y5 + step20, 0.0f, y5 + step5);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();
            canvas.save();
            canvas.rotate(40.0f, 0.0f, y5);
            paint.setColor(palette[7]);
            path.reset();
            float step2 = unit * 2.0f;
            float y5Up = y5 - step2;
            path.moveTo(0.0f, y5Up);
            float step7 = unit * 7.0f;
            float step25 = 25.0f * unit;
            path.quadTo(step7 + 0.0f, y5 + step2, step25 + 0.0f, y5Up);
            float x9 = 9.0f * unit + 0.0f;
            float step4 = unit * 4.0f;
            path.quadTo(x9, y5 + step4, 0.0f, y5);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();
            float y8 = step8 + 34.0f;
            canvas.save();
            canvas.rotate(40.0f, 0.0f, y8);
            paint.setColor(palette[8]);
            path.reset();
            path.moveTo(0.0f, y8);
            float y8Down = y8 + step4;
            path.quadTo(x15, y8Down, 32.0f * unit + 0.0f, y8 - step12);
            path.quadTo(x15, y8 + step10, 0.0f, y8 + step7);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();
            canvas.save();
            canvas.rotate(40.0f, 0.0f, y8);
            paint.setColor(palette[9]);
            path.reset();
            path.moveTo(0.0f, y8);
            path.lineTo(step5 + 0.0f, y8 - unit);
            path.lineTo(0.0f, y8Down);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();
            canvas.save();
            canvas.rotate(40.0f, 0.0f, y8);
            paint.setColor(palette[10]);
            path.reset();
            path.moveTo(0.0f, y8);
            float step6 = 6.0f * unit;
            path.lineTo(x9, y8 + step6);
            path.lineTo(0.0f, y8Down);
            // This path is left open. Drawing it with FILL still fills the contour as if it were
            // closed.
            canvas.drawPath(path, paint);
            canvas.restore();
            // shiftX is -22.5 for unit 5, so this shape starts left of the card and its pivot lies
            // off the canvas.
            float shiftX = 0.0f - 45.0f * unit / 10.0f;
            canvas.save();
            canvas.rotate(40.0f, shiftX, y8);
            paint.setColor(palette[2]);
            path.reset();
            path.moveTo(shiftX, 34.0f);
            float shiftX7 = shiftX + step7;
            path.quadTo(shiftX7, y10, shiftX + step15, y10);
            path.quadTo(shiftX7, step12 + 34.0f, shiftX, step2 + 34.0f);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();
            canvas.save();
            canvas.rotate(40.0f, 0.0f, y15);
            paint.setColor(palette[11]);
            path.reset();
            path.moveTo(0.0f, y15);
            float step18 = 18.0f * unit;
            path.quadTo(x15, y15 + step6, 31.0f * unit + 0.0f, y15 - step18);
            TemplateHelpers.lineToAbove(unit, 26.0f, y15, path, x42);
            float x10 = step10 + 0.0f;
            float y15Down = step4 + y15;
            path.quadTo(step30 + 0.0f, y15 + step2, x10, y15Down);
            path.lineTo(0.0f, y15Down);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();
            canvas.save();
            canvas.rotate(40.0f, x10, y15);
            paint.setColor(palette[12]);
            path.reset();
            path.moveTo(x10, y15);
            float step17 = 17.0f * unit;
            float x33 = 33.0f * unit + x10;
            path.quadTo(x10 + step17, y15, x33, y15 - step30);
            path.lineTo(x33, y15 - step20);
            path.quadTo(28.0f * unit + x10, y15 - step10, x10 + step15, y15);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();
            float y14 = 14.0f * unit + 34.0f;
            float x18 = step18 + 0.0f;
            canvas.save();
            canvas.rotate(40.0f, x18, y14);
            paint.setColor(palette[16]);
            path.reset();
            path.moveTo(x18, y14);
            float y14Near = y14 + step2;
            float y14Mid = y14 + step5;
            path.quadTo(x18 - step2, y14Near, x18 - step7, y14Mid);
            float y14Far = y14 + step7;
            float x18Right = x18 + step12;
            path.quadTo(x18 + step8, y14Far, x18Right, y14Mid);
            path.lineTo(x18Right, y14);
            path.quadTo(step6 + x18, y14Near, x18, y14);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();
            float y13 = step13 + 34.0f;
            canvas.save();
            canvas.rotate(40.0f, x42, y13);
            paint.setColor(palette[13]);
            path.reset();
            path.moveTo(x42, y13);
            float x42Left = x42 - step2;
            path.quadTo(x42Left, y13 + step10, x42 - step17, y13 + step25);
            path.quadTo(x42 + step2, y13 + step12, x42, y13 + step8);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();
            canvas.save();
            canvas.rotate(40.0f, x42, y14);
            paint.setColor(palette[14]);
            path.reset();
            path.moveTo(x42, y14);
            path.quadTo(x42Left, y14Far, x42 - step8, step15 + y14);
            path.lineTo(x42 + step5, y14 + unit);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();
        }
        // Page two draws the same family of shapes without rotation, based at y 119 instead of 34.
        // Some anchors differ: for example, the palette[12] shape starts at 19 * unit below 119.
        if (pageNo == 2) {
            float unit = spacing;
            paint.setColor(palette[5]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(spacing / 4.0f);
            path.reset();
            path.moveTo(0.0f, 119.0f);
            float step15 = 15.0f * unit;
            float x15 = step15 + 0.0f;
            float step10 = 10.0f * unit;
            float y10 = step10 + 119.0f;
            float x42 = 42.0f * unit + 0.0f;
            float step12 = unit * 12.0f;
            float top12 = 119.0f - step12;
            path.quadTo(x15, y10, x42, top12);
            float step8 = unit * 8.0f;
            path.lineTo(x42, 119.0f - step8);
            float step30 = unit * 30.0f;
            float y15 = step15 + 119.0f;
            path.quadTo(x15, step30 + 119.0f, 0.0f, y15);
            path.close();
            canvas.drawPath(path, paint);
            float step5 = unit * 5.0f;
            float y5 = step5 + 119.0f;
            paint.setColor(palette[6]);
            path.reset();
            path.moveTo(0.0f, y5);
            path.quadTo(x15, y5 + step10, x42, y5 - 16.0f * unit);
            TemplateHelpers.lineToAbove(unit, 13.0f, y5, path, x42);
            float step20 = 20.0f * unit;
            path.quadTo(x15, y5 + step20, 0.0f, y5 + step5);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(palette[7]);
            path.reset();
            float step2 = 2.0f * unit;
            float y5Up = y5 - step2;
            path.moveTo(0.0f, y5Up);
            float step7 = 7.0f * unit;
            float x7 = step7 + 0.0f;
            float step25 = 25.0f * unit;
            path.quadTo(x7, y5 + step2, step25 + 0.0f, y5Up);
            float x9 = 9.0f * unit + 0.0f;
            float step4 = 4.0f * unit;
            path.quadTo(x9, y5 + step4, 0.0f, y5);
            path.close();
            canvas.drawPath(path, paint);
            float y8 = step8 + 119.0f;
            paint.setColor(palette[8]);
            path.reset();
            path.moveTo(0.0f, y8);
            float y8Down = y8 + step4;
            path.quadTo(x15, y8Down, 32.0f * unit + 0.0f, y8 - step12);
            path.quadTo(x15, y8 + step10, 0.0f, y8 + step7);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(palette[9]);
            path.reset();
            path.moveTo(0.0f, y8);
            path.lineTo(step5 + 0.0f, y8 - unit);
            path.lineTo(0.0f, y8Down);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(palette[10]);
            path.reset();
            path.moveTo(0.0f, y8);
            float step6 = 6.0f * unit;
            path.lineTo(x9, y8 + step6);
            path.lineTo(0.0f, y8Down);
            // This path is also left open and is filled as if closed.
            canvas.drawPath(path, paint);
            paint.setColor(palette[2]);
            path.reset();
            path.moveTo(0.0f, 119.0f);
            path.quadTo(x7, y10, x15, y10);
            float y2 = step2 + 119.0f;
            path.quadTo(x7, step12 + 119.0f, 0.0f, y2);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(palette[11]);
            path.reset();
            path.moveTo(0.0f, y15);
            float x31 = 31.0f * unit + 0.0f;
            path.quadTo(x15, y15 + step6, x31, y15 - 18.0f * unit);
            TemplateHelpers.lineToAbove(unit, 26.0f, y15, path, x42);
            float x10 = step10 + 0.0f;
            float y15Down = y15 + step4;
            path.quadTo(step30 + 0.0f, y15 + step2, x10, y15Down);
            path.lineTo(0.0f, y15Down);
            path.close();
            canvas.drawPath(path, paint);
            float step19 = 19.0f * unit;
            float y19 = step19 + 119.0f;
            paint.setColor(palette[12]);
            path.reset();
            path.moveTo(x10, y19);
            float step17 = 17.0f * unit;
            float x33 = 33.0f * unit + x10;
            path.quadTo(x10 + step17, y19, x33, y19 - step30);
            path.lineTo(x33, y19 - step20);
            path.quadTo(28.0f * unit + x10, y19 - step10, x10 + step15, y19);
            path.close();
            canvas.drawPath(path, paint);
            float y4Up = 119.0f - step4;
            paint.setColor(palette[16]);
            path.reset();
            path.moveTo(x31, y4Up);
            float y4Near = y4Up + step2;
            float y4Mid = step5 + y4Up;
            path.quadTo(x31 - step2, y4Near, x31 - step7, y4Mid);
            float x31Right = x31 + step12;
            path.quadTo(x31 + step8, y4Up + step7, x31Right, y4Mid);
            path.lineTo(x31Right, y4Up);
            path.quadTo(x31 + step6, y4Near, x31, y4Up);
            path.close();
            canvas.drawPath(path, paint);
            // The palette[17] shape has no counterpart on page one.
            float x24 = 24.0f * unit + 0.0f;
            paint.setColor(palette[17]);
            path.reset();
            path.moveTo(x24, 119.0f);
            float y3 = unit * 3.0f + 119.0f;
            path.quadTo(x24 - step2, y3, x24 - step15, y3);
            path.quadTo(x24 + step8, step17 + 119.0f, x24 + step10, y15);
            path.lineTo(step19 + x24, y2);
            path.quadTo(x24 + step7, y2, x24, 119.0f);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(palette[13]);
            path.reset();
            path.moveTo(x42, top12);
            float x42Left = x42 - step2;
            path.quadTo(x42Left, top12 + step10, x42 - step17, top12 + step25);
            path.quadTo(step2 + x42, top12 + step12, x42, top12 + step8);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(palette[14]);
            path.reset();
            path.moveTo(x42, top12);
            float top12Far = top12 + step7;
            path.quadTo(x42Left, top12Far, x42 - step8, top12 + step15);
            path.quadTo(x42 + step4, top12Far, x42, top12 + step6);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * In the body, rowTop is the badge's top y, size its size and centerX its centre x.
     * drawLayoutTwo calls this method with size 17 and x 26.
     */
    public final void drawIconEntry(int rowTop, int size, int centerX, int isColorVoilet, int bitmapResId, LinkedHashMap<String, CardElement> details, String linkType, String linkValue) {
        int badgeTop = margin;
        // If the badge's bottom plus a quarter of its size reaches the bottom margin, the badge
        // goes to the next row at margin. Otherwise it stays at rowTop.
        if (size / 4 + (rowTop + size) >= 340 - badgeTop) {
            activePage++;
        } else {
            badgeTop = rowTop;
        }
        // For size 17 and centre 26, halfSize is 8 and badgeLeft is 18. The fill runs from
        // badgeTop + 1 to badgeTop + 16, and the icon sits at (26, badgeTop + 8) with a size
        // argument of (int) 6.29 = 6.
        int halfSize = size / 2;
        int badgeLeft = centerX - halfSize;
        addRect(badgeLeft, spacing / 3 + badgeTop, centerX + halfSize, badgeTop + size - spacing / 4, palette[1], Paint.Style.FILL, 0.0f);
        addDrawable(centerX, badgeTop + halfSize, (int) (size * 0.37), bitmapResId, palette[0], Paint.Style.STROKE);
        if (linkValue != null && !linkValue.equalsIgnoreCase("")) {
            CardElement iconElement = new CardElement();
            iconElement.link = linkValue;
            iconElement.page = activePage;
            iconElement.x = badgeLeft;
            iconElement.y = badgeTop;
            iconElement.width = size;
            // A top-edge y with a negative height, the same convention as the inline email badge
            // in drawLayoutOne.
            iconElement.height = -size;
            details.put(linkType, iconElement);
        }
    }

    /**
     * What the first three parameters mean depends on variant. Case 0 reads isLink as the badge's
     * top y, isColorVoilet as its size and offsetL as its centre x. Case 3 and the default read
     * isLink as the centre x, isColorVoilet as the centre y and offsetL as the size. drawLayoutOne
     * passes (top, size, x), while drawLayoutFour and drawLayoutFive pass (x, y, size).
     */
    public final void drawBadgeEntry(int isLink, int isColorVoilet, int offsetL, int bitmapResId, String linkType, String linkValue, LinkedHashMap<String, CardElement> details) {
        switch (variant) {
            case 0: {
                // Breaks to a new page when the badge's bottom plus a quarter of its size reaches
                // 340 - margin. The badge then starts at margin on the next page, and its link box
                // records that page.
                if (isColorVoilet / 4 + (isLink + isColorVoilet) >= 340 - margin) {
                    activePage++;
                    isLink = margin;
                }
                int halfSize = isColorVoilet / 2;
                int badgeLeft = offsetL - halfSize;
                // Filled in palette[2] from 1 below the top to 1 above the bottom for spacing 5,
                // with the icon drawn at 45% of the size in palette[5].
                addRect(badgeLeft, spacing / 3 + isLink, offsetL + halfSize, isLink + isColorVoilet - spacing / 4, palette[2], Paint.Style.FILL, 0.0f);
                addDrawable(offsetL, isLink + halfSize, (int) (isColorVoilet * 0.45), bitmapResId, palette[5], Paint.Style.STROKE);
                if (linkValue != null && !linkValue.equalsIgnoreCase("")) {
                    CardElement badgeElement = new CardElement();
                    badgeElement.link = linkValue;
                    badgeElement.page = activePage;
                    badgeElement.x = badgeLeft;
                    badgeElement.y = isLink;
                    badgeElement.width = isColorVoilet;
                    badgeElement.height = -isColorVoilet;
                    details.put(linkType, badgeElement);
                }
                return;
            }
            case 3: {
                // The same break test, applied to the centre y and the size. With size 12 and
                // margin 5 it triggers when y + 15 >= 335, that is y >= 320, and the centre y then
                // moves to margin.
                if (offsetL / 4 + (isColorVoilet + offsetL) >= 340 - margin) {
                    activePage++;
                    isColorVoilet = margin;
                }
                // Case 3 rounds the square's corners with radius spacing. The default branch
                // passes no effect, so its corners stay sharp.
                CornerPathEffect effect = new CornerPathEffect(spacing);
                Path path = new Path();
                // half is 0.8 of the size, 9.6 for size 12. That makes a 19.2-wide square around
                // the centre, larger than the 12-wide link box below.
                float half = offsetL * 8 / 10.0f;
                path.moveTo(isLink - half, isColorVoilet + half);
                path.lineTo(isLink - half, isColorVoilet - half);
                path.lineTo(isLink + half, isColorVoilet - half);
                path.lineTo(isLink + half, isColorVoilet + half);
                path.close();
                addPath(path, palette[2], Paint.Style.FILL, 0.0f, effect, null, null);
                int halfSize = offsetL / 2;
                addDrawable(isLink, isColorVoilet, halfSize, bitmapResId, palette[4], Paint.Style.STROKE);
                if (linkValue != null && !linkValue.equalsIgnoreCase("")) {
                    CardElement badgeElement = new CardElement();
                    badgeElement.link = linkValue;
                    badgeElement.page = activePage;
                    // The link box starts at centre x - 6, with its bottom edge at y + 6 and a
                    // size of 12 both ways, so for centre 51 it spans 45..57.
                    badgeElement.x = isLink - halfSize;
                    badgeElement.y = isColorVoilet + halfSize;
                    badgeElement.width = offsetL;
                    badgeElement.height = offsetL;
                    details.put(linkType, badgeElement);
                }
                return;
            }
            // Reached from drawLayoutFive, which runs for variant 4. It differs from case 3 only
            // in the missing corner effect and in the colours: palette[3] fill and palette[2]
            // icon.
            default: {
                if (offsetL / 4 + (isColorVoilet + offsetL) >= 340 - margin) {
                    activePage++;
                    isColorVoilet = margin;
                }
                Path shape = new Path();
                float half = offsetL * 8 / 10.0f;
                shape.moveTo(isLink - half, isColorVoilet + half);
                shape.lineTo(isLink - half, isColorVoilet - half);
                shape.lineTo(isLink + half, isColorVoilet - half);
                shape.lineTo(isLink + half, isColorVoilet + half);
                shape.close();
                addPath(shape, palette[3], Paint.Style.FILL, 0.0f, null, null, null);
                int halfSize = offsetL / 2;
                addDrawable(isLink, isColorVoilet, halfSize, bitmapResId, palette[2], Paint.Style.STROKE);
                if (linkValue != null && !linkValue.equalsIgnoreCase("")) {
                    CardElement badgeElement = new CardElement();
                    badgeElement.link = linkValue;
                    badgeElement.page = activePage;
                    badgeElement.x = isLink - halfSize;
                    badgeElement.y = isColorVoilet + halfSize;
                    badgeElement.width = offsetL;
                    badgeElement.height = offsetL;
                    details.put(linkType, badgeElement);
                }
                return;
            }
        }
    }

    /**
     * In the body, centerY is the icon's centre y and size its size. The icon x is fixed at 20. The
     * link box is size square, with its y at the bottom edge.
     */
    public final void drawIconAt(int startX, int centerY, int size, int bitmapResId, LinkedHashMap<String, CardElement> details, String linkType, String linkValue, int iconColor) {
        // With size 15 (spacing * 3) and margin 5, the icon moves to the next page when centerY +
        // 3 + 15 >= 335, that is centerY >= 317. It is then centred at margin.
        if (size / 4 + (centerY + size) >= 340 - margin) {
            activePage++;
            centerY = margin;
        }
        // For size 15, halfSize is 7, which is the icon's size argument; the link box spans x
        // 13..27.
        int halfSize = size / 2;
        addDrawable(20, centerY, halfSize, bitmapResId, iconColor, Paint.Style.STROKE);
        if (linkValue != null && !linkValue.equalsIgnoreCase("")) {
            CardElement iconElement = new CardElement();
            iconElement.link = linkValue;
            iconElement.page = activePage;
            iconElement.x = 20 - halfSize;
            iconElement.y = centerY + halfSize;
            iconElement.width = size;
            iconElement.height = size;
            details.put(linkType, iconElement);
        }
    }

    /**
     * Dispatches on variant to the six layout methods, and any other value falls through to the
     * default layout written inline below. Every branch ends in exactly one export call.
     */
    public final void drawLayout(Context context) {
        switch (variant) {
            case 0:
                drawLayoutOne(context);
                return;
            case 1:
                drawLayoutTwo(context);
                return;
            case 2:
                drawLayoutThree(context);
                return;
            case 3:
                drawLayoutFour(context);
                return;
            case 4:
                drawLayoutFive(context);
                return;
            case 5:
                drawLayoutSix(context);
                return;
            // Default layout. Page one has a round photo at (104, 54) over a filled circle, with
            // the name and designation centred below it. Boxed contact, email and website rows
            // from drawContactLine follow from y 204. Page two repeats the circle with the logo,
            // then the company and tagline, and email and address rows from y 221.
            default: {
                LinkedHashMap<String, CardElement> overlapMap = new LinkedHashMap<>();
                int latestRow = activePage;
                iconRadius = 34;
                // A filled palette[0] circle drawn by addCircle at (104, 54) with 34, the same
                // value as iconRadius. The photo bounds over it span 70..138 across and 20..88
                // down.
                addCircle(104, 54, 34, palette[0], Paint.Style.FILL, 0.0f);
                Bitmap profileBitmap = cropOval(loadImage(R.drawable.default_profile_pic, dear.profilePhotoPath), 0);
                BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
                profileDrawable.setBounds(104 - iconRadius, 54 - iconRadius, iconRadius + 104, iconRadius + 54);
                addBitmap(profileDrawable);
                if (dear.profilePhotoPathLink != null && !dear.profilePhotoPathLink.equalsIgnoreCase("")) {
                    CardElement elementProfile = new CardElement();
                    elementProfile.link = dear.profilePhotoPathLink;
                    elementProfile.page = activePage;
                    elementProfile.x = 104 - iconRadius;
                    elementProfile.y = iconRadius + 54;
                    elementProfile.width = iconRadius * 2;
                    elementProfile.height = iconRadius * 2;
                    overlapMap.put("Profile_Page1", elementProfile);
                }
                textBoxX = 8;
                // The name starts at 34 + 68 = 102, 14 below the photo's bottom edge at 88.
                textBoxY = iconRadius + 68;
                textBoxWidth = 191;
                int textBottom;
                if (dear.fullName != null && !dear.fullName.equalsIgnoreCase("")) {
                    textBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.fullName, palette[0], Paint.Align.CENTER, textOffset + 2, bodyFont, 2);
                    if (dear.fullNameLink != null && !dear.fullNameLink.equalsIgnoreCase("")) {
                        int fullNameWidth = measureTextWidth(dear.fullName, palette[0], Paint.Align.CENTER, textOffset + 2, bodyFont, textBoxWidth);
                        CardElement elementFullName = new CardElement();
                        elementFullName.link = dear.fullNameLink;
                        elementFullName.page = activePage;
                        elementFullName.x = textBoxWidth / 2 + textBoxX - fullNameWidth / 2;
                        int textHeight = textBottom - textBoxY;
                        // iconRadius + 68 is textBoxY, so this y equals textBottom, the text's
                        // bottom edge.
                        elementFullName.y = iconRadius + 68 + textHeight;
                        elementFullName.width = fullNameWidth;
                        elementFullName.height = textHeight;
                        overlapMap.put("FullName_Page1", elementFullName);
                    }
                } else {
                    // With no name, textBottom is 0, so the designation's y comes from
                    // scaleThenOffset applied to 0.
                    textBottom = 0;
                }
                if (latestRow != activePage) {
                    latestRow = activePage;
                }
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBottom);
                if (dear.designation != null && !dear.designation.equalsIgnoreCase("")) {
                    int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.designation, palette[4], Paint.Align.CENTER, textOffset - 2, titleFont, 2);
                    if (dear.designationLink != null && !dear.designationLink.equalsIgnoreCase("")) {
                        int designationWidth = measureTextWidth(dear.designation, palette[4], Paint.Align.CENTER, textOffset - 2, titleFont, textBoxWidth);
                        CardElement elementDesignation = new CardElement();
                        elementDesignation.link = dear.designationLink;
                        elementDesignation.page = activePage;
                        elementDesignation.x = textBoxWidth / 2 + textBoxX - designationWidth / 2;
                        elementDesignation.y = designationBottom;
                        elementDesignation.width = designationWidth;
                        elementDesignation.height = designationBottom - textBoxY;
                        overlapMap.put("Designation_Page1", elementDesignation);
                    }
                }
                if (latestRow != activePage) {
                    latestRow = activePage;
                }
                textBoxX = 31;
                // The contact rows start at a fixed y of 204, in a 145-wide column from x 31.
                textBoxY = 204;
                textBoxWidth = 145;
                int rowHeight;
                if (dear.contactNumber != null && !dear.contactNumber.equalsIgnoreCase("")) {
                    // drawContactLine returns the height of the box it drew, and that height sets
                    // the next row's y.
                    rowHeight = drawContactLine(textBoxX, textBoxY, textBoxWidth, dear.contactNumber, dear.contactNumberLink, R.drawable.new_phone, overlapMap, "Contact_Page1");
                } else {
                    rowHeight = 0;
                }
                if (latestRow != activePage) {
                    latestRow = activePage;
                }
                textBoxX = 31;
                // The next row's y comes from scaleThenOffset with 3 and 2, applied to the
                // previous top plus its height. When no contact row was drawn, rowHeight is 0 and
                // adds nothing.
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, textBoxY + rowHeight);
                if (dear.email != null && !dear.email.equalsIgnoreCase("")) {
                    // rowHeight is replaced only when the email row is drawn. Without an email,
                    // the website row's y is computed from the contact row's height a second time.
                    rowHeight = drawContactLine(textBoxX, textBoxY, textBoxWidth, dear.email, dear.emailLink, R.drawable.new_email, overlapMap, "Email_Page1");
                }
                if (latestRow != activePage) {
                    latestRow = activePage;
                }
                textBoxX = 31;
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, textBoxY + rowHeight);
                if (dear.website != null && !dear.website.equalsIgnoreCase("")) {
                    rowHeight = drawContactLine(textBoxX, textBoxY, textBoxWidth, dear.website, dear.websiteLink, R.drawable.new_website, overlapMap, "Website_Page1");
                }
                // Same page advance as the other layouts, before the page-two circle and logo.
                if (latestRow == activePage) {
                    activePage++;
                }
                iconRadius = 34;
                addCircle(104, 54, 34, palette[0], Paint.Style.FILL, 0.0f);
                Bitmap companyLogoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, dear.logoPhotoPath), 0);
                BitmapDrawable companyLogoDrawable = new BitmapDrawable(context.getResources(), companyLogoBitmap);
                companyLogoDrawable.setBounds(104 - iconRadius, 54 - iconRadius, iconRadius + 104, iconRadius + 54);
                addBitmap(companyLogoDrawable);
                if (dear.logoPhotoPathLink != null && !dear.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement elementLogo = new CardElement();
                    elementLogo.link = dear.logoPhotoPathLink;
                    elementLogo.page = activePage;
                    elementLogo.x = 104 - iconRadius;
                    elementLogo.y = iconRadius + 54;
                    elementLogo.width = iconRadius * 2;
                    elementLogo.height = iconRadius * 2;
                    overlapMap.put("Logo_Page2", elementLogo);
                }
                textBoxX = 8;
                textBoxY = iconRadius + 68;
                textBoxWidth = 191;
                // rowHeight doubles as the company's bottom. It starts at textBoxY (102), so the
                // tagline still has a base when no company is drawn.
                rowHeight = textBoxY;
                if (dear.companyName != null && !dear.companyName.equalsIgnoreCase("")) {
                    rowHeight = addText(textBoxX, textBoxY, textBoxWidth, dear.companyName, palette[1], Paint.Align.CENTER, textOffset + 2, bodyFont, 2);
                    if (dear.companyNameLink != null && !dear.companyNameLink.equalsIgnoreCase("")) {
                        int companyNameWidth = measureTextWidth(dear.companyName, palette[1], Paint.Align.CENTER, textOffset + 2, bodyFont, textBoxWidth);
                        CardElement elementCompanyName = new CardElement();
                        elementCompanyName.link = dear.companyNameLink;
                        elementCompanyName.page = activePage;
                        elementCompanyName.x = textBoxWidth / 2 + textBoxX - companyNameWidth / 2;
                        int textHeight = rowHeight - textBoxY;
                        elementCompanyName.y = iconRadius + 68 + textHeight;
                        elementCompanyName.width = companyNameWidth;
                        elementCompanyName.height = textHeight;
                        overlapMap.put("CompanyName_Page2", elementCompanyName);
                    }
                }
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, rowHeight);
                // titleFont is reloaded as the regular face before the tagline, and the field
                // keeps that face after this method returns.
                titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                if (dear.tagLine != null && !dear.tagLine.equalsIgnoreCase("")) {
                    int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, dear.tagLine, palette[4], Paint.Align.CENTER, textOffset - 2, titleFont, 2);
                    if (dear.tagLineLink != null && !dear.tagLineLink.equalsIgnoreCase("")) {
                        int taglineWidth = measureTextWidth(dear.tagLine, palette[1], Paint.Align.CENTER, textOffset - 2, titleFont, textBoxWidth);
                        CardElement elementTag = new CardElement();
                        elementTag.link = dear.tagLineLink;
                        elementTag.page = activePage;
                        elementTag.x = textBoxWidth / 2 + textBoxX - taglineWidth / 2;
                        elementTag.y = taglineBottom;
                        elementTag.width = taglineWidth;
                        elementTag.height = taglineBottom - textBoxY;
                        overlapMap.put("TagLine_Page2", elementTag);
                    }
                }
                textBoxX = 31;
                // The page-two rows start at 221, email first and then address.
                textBoxY = 221;
                textBoxWidth = 145;
                int rowHeightPage2;
                if (dear.email != null && !dear.email.equalsIgnoreCase("")) {
                    rowHeightPage2 = drawContactLine(textBoxX, textBoxY, textBoxWidth, dear.email, dear.emailLink, R.drawable.new_email, overlapMap, "Email_Page2");
                } else {
                    rowHeightPage2 = 0;
                }
                // The address y follows the email box. With no email, rowHeightPage2 is 0 and adds
                // nothing to the 221 base.
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, textBoxY + rowHeightPage2);
                if (dear.address != null && !dear.address.equalsIgnoreCase("")) {
                    drawContactLine(textBoxX, textBoxY, textBoxWidth, dear.address, dear.addressLink, R.drawable.new_location, overlapMap, "Address_Page2");
                }
                // One export for both pages' link boxes.
                export("Vertical", overlapMap);
                return;
            }
        }
    }

    /**
     * Passes the two save flags and a 208 by 340 size to init, then sets the variant's fonts,
     * palette and text metrics. After that it runs drawLayout and returns the Bitmap that init
     * produced.
     */
    public final Bitmap render(Context context, Activity activity, boolean saveBitmap, boolean savePdf, RenderRequest request) {
        Bitmap card = init(context, saveBitmap, savePdf, 208, 340);
        // The data must be a CardData, or the cast throws. dear and the palette must be set
        // before drawLayout, which reads both.
        this.dear = (CardData) request.data;
        // spacing 5 is the unit behind most offsets in the layouts and backgrounds, and the worked
        // numbers in this class assume it.
        spacing = 5;
        // The single font asset loaded by every variant.
        String typeface = "Fonts/new/Lato-Regular.ttf";

        switch (variant) {
            case 0:
                textOffset = 10;

                // Variants 0 to 5 load the regular face into bodyFont and derive titleFont as its
                // bold form.
                bodyFont = Typeface.createFromAsset(context.getAssets(), typeface);
                titleFont = Typeface.create(bodyFont, Typeface.BOLD);

                // Variants 0 and 1 leave left, margin, textBoxY and textBoxX at the values they
                // already hold. margin feeds every page-break test.
                palette = new int[]{
                        Color.parseColor("#242d36"),
                        Color.parseColor("#e42036"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#12203c"),
                        Color.parseColor("#453537"),
                        Color.parseColor("#453537"),
                        Color.parseColor("#453537"),
                        Color.parseColor("#453537")};
                break;
            case 1:
                textOffset = 10;

                bodyFont = Typeface.createFromAsset(context.getAssets(), typeface);
                titleFont = Typeface.create(bodyFont, Typeface.BOLD);

                // Seven entries. drawLayoutTwo reads up to palette[6], and drawIconEntry reads
                // palette[0] and palette[1].
                palette = new int[]{
                        Color.parseColor("#dcdfe4"),
                        Color.parseColor("#bf0d09"),
                        Color.parseColor("#7b0000"),
                        Color.parseColor("#1c1c1e"),
                        Color.parseColor("#453537"),
                        Color.parseColor("#453537"),
                        Color.parseColor("#ffffff")};
                break;
            case 2:
                // Variants 2 to 5 and the default set margin, which every page-break test
                // subtracts from 340. margin 5 gives a threshold of 335, and the default's margin
                // 20 gives 320.
                left = 20;
                margin = 5;
                textBoxY = 5;
                textBoxX = 20;
                textBoxWidth = 0;
                // textOffset is 12 here, against 10 in variants 0 and 1.
                textOffset = 12;

                bodyFont = Typeface.createFromAsset(context.getAssets(), typeface);
                titleFont = Typeface.create(bodyFont, Typeface.BOLD);

                // Seven entries, covering drawLayoutThree and the variant 2 background.
                palette = new int[]{
                        Color.parseColor("#292929"),
                        Color.parseColor("#ec1d25"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#991618"),
                        Color.parseColor("#888888"),
                        Color.parseColor("#262626"),
                        Color.parseColor("#e6e6e6")
                };
                break;
            case 3:
                left = 20;
                margin = 5;
                textBoxY = 5;
                textBoxX = 20;
                textBoxWidth = 0;
                textOffset = 12;

                bodyFont = Typeface.createFromAsset(context.getAssets(), typeface);
                titleFont = Typeface.create(bodyFont, Typeface.BOLD);

                // Nine entries, enough for drawLayoutFour's reads up to palette[8]. The
                // eight-digit entries carry an alpha byte before the colour, since
                // Color.parseColor reads #AARRGGBB.
                palette = new int[]{
                        Color.parseColor("#deecd1"),//lightgreen
                        Color.parseColor("#bed9a2"),//middlegreen
                        Color.parseColor("#7db343"),//green
                        Color.parseColor("#36474f"),//grey
                        Color.parseColor("#ffffff"),//white
                        Color.parseColor("#ebedec"),
                        Color.parseColor("#E67db343"),//transparent green
                        Color.parseColor("#e6e6e6"),
                        Color.parseColor("#536d79")
                };

                break;

            case 4:
                left = 20;
                margin = 5;
                textBoxY = 5;
                textBoxX = 20;
                textBoxWidth = 0;
                textOffset = 12;

                bodyFont = Typeface.createFromAsset(context.getAssets(), typeface);
                titleFont = Typeface.create(bodyFont, Typeface.BOLD);

                // Nineteen entries: drawWaves reads up to palette[17] and drawLayoutFive reads
                // palette[18].
                palette = new int[]{
                        Color.parseColor("#374752"),//bluedark
                        Color.parseColor("#9ccc68"),//greenlight
                        Color.parseColor("#ffffff"),//white
                        Color.parseColor("#7db343"),//middlegreen
                        Color.parseColor("#e6e6e6"),
                        Color.parseColor("#BFbae486"),
                        Color.parseColor("#8087c043"),
                        Color.parseColor("#CC254412"),
                        Color.parseColor("#E666ce2a"),
                        Color.parseColor("#80254412"),
                        Color.parseColor("#66254412"),
                        Color.parseColor("#BFfbfef6"),
                        Color.parseColor("#CCb7e37e"),
                        Color.parseColor("#93c75a"),
                        Color.parseColor("#3b4530"),
                        Color.parseColor("#80cecece"),
                        Color.parseColor("#99eef6e1"),
                        Color.parseColor("#66b6eb7e"),
                        Color.parseColor("#526a7a")
                };

                break;

            case 5:
                left = 20;
                margin = 5;
                textBoxY = 5;
                textBoxX = 20;
                textBoxWidth = 0;

                textOffset = 12;

                bodyFont = Typeface.createFromAsset(context.getAssets(), typeface);
                titleFont = Typeface.create(bodyFont, Typeface.BOLD);

                // Seven entries. The variant 5 background uses up to palette[5], and drawLayoutSix
                // uses up to palette[6].
                palette = new int[]{
                        Color.parseColor("#231f20"),//blackdark
                        Color.parseColor("#93ab3d"),//greenlight
                        Color.parseColor("#748738"),//green
                        Color.parseColor("#151c12"),//greydark
                        Color.parseColor("#ffffff"),//white
                        Color.parseColor("#485136"),
                        Color.parseColor("#e6e6e6")
                };

                break;

            default:
                left = 20;
                margin = 20;
                textBoxY = 20;
                textBoxX = 20;
                textBoxWidth = 0;
                textOffset = 12;

                // The default variant swaps the faces: titleFont is the regular Lato face and
                // bodyFont is its bold form.
                titleFont = Typeface.createFromAsset(context.getAssets(), typeface);
                bodyFont = Typeface.create(titleFont, Typeface.BOLD);

                // Five entries, covering the default layout's reads up to palette[4].
                palette = new int[]{
                        Color.parseColor("#ed877d"),//pink
                        Color.parseColor("#302d2e"),//grey
                        Color.parseColor("#d7d7d7"),
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#888888")
                };

                break;
        }

        // card is the reference that init returned, and drawLayout does not replace it.
        drawLayout(context);
        return card;
    }

    /**
     * Paints one page's background for the current variant, with pageNo 1 and 2 selecting each
     * page's design. Variants 3, 5 and the default fill the whole card before the page test, then
     * add that page's shapes.
     */
    @Override
    public final void drawPage(int pageNo) {
        switch (variant) {
            case 0:
                if (pageNo == 1) {
                    // Variant 0 draws the same silhouette on both pages.
                    drawBuildingSilhouette(spacing);
                }
                if (pageNo == 2) {
                    drawBuildingSilhouette(spacing);
                }
                return;
            case 1:
                if (pageNo == 1) {
                    int padding = spacing;
                    canvas.drawRect(0.0f, 0.0f, 208.0f, 340.0f, paint);
                    // The buildings drawable is stretched to the full 208 by 340 card, over the
                    // full-card rect just drawn.
                    Drawable drawable = context.getResources().getDrawable(R.drawable.buildings);
                    drawable.setBounds(0, 0, 208, 340);
                    drawable.draw(canvas);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    float strokeWidth = padding;
                    paint.setStrokeWidth(strokeWidth);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    // A palette[0] quadrilateral across the top, reaching from the top edge down
                    // to y 153 on the right and y 272 on the left.
                    path.moveTo(0.0f, 0.0f);
                    path.lineTo(208.0f, 0.0f);
                    path.lineTo(208.0f, 153.0f);
                    path.lineTo(0.0f, 272.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[1]);
                    path.reset();
                    path.moveTo(208.0f, 153.0f);
                    // For spacing 5, peakX is 94 and peakY is 170 + 48.5 = 218.5. This is the apex
                    // of the palette[1] triangle between (208, 153) and (208, 289).
                    float peakX = 104 - padding * 2;
                    double center = 170;
                    double unit = padding;
                    float peakY = (float) (unit * 9.7 + center);
                    path.lineTo(peakX, peakY);
                    path.lineTo(208.0f, 289.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[3]);
                    path.reset();
                    // startX is 154 and startY is 219. edgeY is 188.5, where this open palette[3]
                    // path meets the right edge.
                    float startX = padding * 10 + 104;
                    float startY = (float) (unit * 9.8 + center);
                    path.moveTo(startX, startY);
                    float edgeY = (float) (unit * 3.7 + center);
                    path.lineTo(208.0f, edgeY);
                    path.lineTo(208.0f, 253.3f);
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[2]);
                    float halfStroke = strokeWidth / 2.0f;
                    paint.setStrokeWidth(halfStroke);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(startX, startY);
                    // With unit 5 the quadrilateral's other points are (125, 201.5), (169, 176)
                    // and (195.5, 193.5).
                    path.lineTo((float) (unit * 4.2 + 104), (float) (unit * 6.3 + center));
                    path.lineTo(padding * 13 + 104, (float) (unit * 1.2 + center));
                    path.lineTo((float) (208.0 - unit * 2.5), (float) (unit * 4.7 + center));
                    path.close();
                    canvas.drawPath(path, paint);
                    // The outlines are stroked at half the stroke width, 2.5 for spacing 5, over
                    // the shapes above.
                    paint.setColor(palette[6]);
                    paint.setStrokeWidth(halfStroke);
                    paint.setStyle(Paint.Style.STROKE);
                    path.reset();
                    path.moveTo(208.0f, 153.0f);
                    path.lineTo(peakX, peakY);
                    path.lineTo(208.0f, 289.0f);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(padding * 4 + 104, (float) (unit * 6.2 + center));
                    path.lineTo(208.0f, 253.3f);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(startX, startY);
                    path.lineTo(208.0f, edgeY);
                    canvas.drawPath(path, paint);
                }
                // Page two repeats page one rotated 180 degrees about the card centre (104, 170):
                // each point (x, y) becomes (208 - x, 340 - y). For example, 153 becomes 187 and
                // 253.3 becomes 86.7.
                if (pageNo == 2) {
                    int padding = spacing;
                    canvas.drawRect(0.0f, 0.0f, 208.0f, 340.0f, paint);
                    Drawable drawable = context.getResources().getDrawable(R.drawable.buildings);
                    drawable.setBounds(0, 0, 208, 340);
                    drawable.draw(canvas);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    float strokeWidth = padding;
                    paint.setStrokeWidth(strokeWidth);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(208.0f, 340.0f);
                    path.lineTo(0.0f, 340.0f);
                    path.lineTo(0.0f, 187.0f);
                    path.lineTo(208.0f, 68.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[1]);
                    path.reset();
                    path.moveTo(0.0f, 187.0f);
                    float peakX = padding * 2 + 104;
                    double center = 170;
                    double unit = padding;
                    float peakY = (float) (center - 9.7 * unit);
                    path.lineTo(peakX, peakY);
                    path.lineTo(0.0f, 51.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[3]);
                    path.reset();
                    float startX = 104 - padding * 10;
                    float startY = (float) (center - 9.8 * unit);
                    path.moveTo(startX, startY);
                    float edgeY = (float) (center - 3.7 * unit);
                    path.lineTo(0.0f, edgeY);
                    path.lineTo(0.0f, 86.7f);
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[2]);
                    float halfStroke = strokeWidth / 2.0f;
                    paint.setStrokeWidth(halfStroke);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(startX, startY);
                    path.lineTo((float) (104 - 4.2 * unit), (float) (center - 6.3 * unit));
                    path.lineTo(104 - padding * 13, (float) (center - 1.2 * unit));
                    path.lineTo((float) (2.5 * unit), (float) (center - 4.7 * unit));
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[6]);
                    paint.setStrokeWidth(halfStroke);
                    paint.setStyle(Paint.Style.STROKE);
                    path.reset();
                    path.moveTo(0.0f, 187.0f);
                    path.lineTo(peakX, peakY);
                    path.lineTo(0.0f, 51.0f);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(104 - padding * 4, (float) (center - unit * 6.2));
                    path.lineTo(0.0f, 86.7f);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(startX, startY);
                    path.lineTo(0.0f, edgeY);
                    canvas.drawPath(path, paint);
                }
                return;
            // Coordinates in this branch are fractions of the 208 by 340 card: 124.8 is 0.6 of the
            // width and 153 is 0.45 of the height. Resizing the card would mean rescaling each
            // constant.
            case 2:
                paint.reset();
                paint.setStyle(Paint.Style.FILL);
                if (pageNo == 1) {
                    paint.setColor(palette[2]);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(0.0f, 0.0f, 208.0f, 340.0f, paint);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(spacing / 4.0f);
                    path.reset();
                    // A palette[0] region from y 153 down. Its upper right curves from (124.8,
                    // 153) to the bottom-right corner.
                    path.moveTo(0.0f, 153.0f);
                    path.lineTo(124.8f, 153.0f);
                    path.quadTo(166.4f, 153.0f, 176.8f, 204.0f);
                    path.lineTo(208.0f, 340.0f);
                    path.lineTo(0.0f, 340.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[1]);
                    path.reset();
                    // A palette[1] tab in the top-left corner, 31.2 wide, whose bottom edge slants
                    // from y 85 to y 102.
                    path.moveTo(0.0f, 0.0f);
                    path.lineTo(31.2f, 0.0f);
                    path.lineTo(31.2f, 85.0f);
                    path.lineTo(0.0f, 102.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[3]);
                    path.reset();
                    // A palette[3] trapezoid sitting above the vertical palette[1] bar drawn next,
                    // which runs from y 136 to 299.2 between x 6.24 and 37.44.
                    path.moveTo(52.0f, 153.0f);
                    path.lineTo(37.44f, 136.0f);
                    path.lineTo(6.24f, 136.0f);
                    path.lineTo(6.24f, 153.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[1]);
                    path.reset();
                    path.moveTo(6.24f, 136.0f);
                    path.lineTo(37.44f, 136.0f);
                    path.lineTo(37.44f, 299.2f);
                    path.lineTo(6.24f, 299.2f);
                    path.close();
                    canvas.drawPath(path, paint);
                }
                if (pageNo == 2) {
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(0.0f, 0.0f, 208.0f, 340.0f, paint);
                    paint.setColor(palette[1]);
                    // A palette[1] bar under the logo column, from y 153 to the bottom. It is
                    // followed by a thin outline (spacing / 6) at 83.2..124.8 by 105.4..149.6,
                    // close to the page-two logo bounds of 82..126 by 105..149 in drawLayoutThree.
                    canvas.drawRect(83.2f, 153.0f, 124.8f, 340.0f, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 6.0f);
                    canvas.drawRect(83.2f, 105.4f, 124.8f, 149.6f, paint);
                }
                return;
            case 3:
                paint.reset();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(palette[4]);
                canvas.drawRect(0.0f, 0.0f, 208.0f, 340.0f, paint);
                if (pageNo == 1) {
                    paint.setColor(palette[0]);
                    // Three stacked bands drawn tallest first, so each later, shorter one covers
                    // the top of the one before. The visible stripes are palette[2] down to 57.8,
                    // palette[1] to 68 and palette[0] to 78.2.
                    canvas.drawRect(0.0f, 0.0f, 208.0f, 78.2f, paint);
                    paint.setColor(palette[1]);
                    canvas.drawRect(0.0f, 0.0f, 208.0f, 68.0f, paint);
                    paint.setColor(palette[2]);
                    canvas.drawRect(0.0f, 0.0f, 208.0f, 57.8f, paint);
                    paint.setColor(palette[3]);
                    // The corner effect rounds the palette[3] top shape, which slants from the
                    // top-left corner to (45.76, 68).
                    paint.setPathEffect(new CornerPathEffect(spacing * 2));
                    path.reset();
                    path.moveTo(0.0f, 0.0f);
                    path.lineTo(0.0f, 0.0f);
                    path.lineTo(45.76f, 68.0f);
                    path.lineTo(208.0f, 68.0f);
                    path.lineTo(208.0f, 68.0f);
                    path.lineTo(208.0f, 0.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    // paint.reset drops the corner effect before the bottom bands, which repeat
                    // the top ones in reverse from 261.8 down. The effect is set again for the
                    // bottom shape.
                    paint.reset();
                    paint.setColor(palette[0]);
                    canvas.drawRect(0.0f, 261.8f, 208.0f, 340.0f, paint);
                    paint.setColor(palette[1]);
                    canvas.drawRect(0.0f, 272.0f, 208.0f, 340.0f, paint);
                    paint.setColor(palette[2]);
                    canvas.drawRect(0.0f, 282.2f, 208.0f, 340.0f, paint);
                    paint.setColor(palette[3]);
                    paint.setPathEffect(new CornerPathEffect(spacing * 2));
                    path.reset();
                    path.moveTo(0.0f, 272.0f);
                    path.lineTo(0.0f, 272.0f);
                    path.lineTo(162.24f, 272.0f);
                    path.lineTo(203.84f, 340.0f);
                    path.lineTo(203.84f, 340.0f);
                    path.lineTo(0.0f, 340.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    // Reset so the corner effect does not carry into later drawing on the shared
                    // paint.
                    paint.reset();
                }
                if (pageNo == 2) {
                    Drawable drawable = context.getDrawable(R.drawable.world_map_horizontal);
                    // The world map is stretched to 0..208 across and 85..272 down.
                    drawable.setBounds(0, 85, 208, 272);
                    // mutate() gives this drawable its own state, so the SRC_IN filter that
                    // recolours the map to palette[5] does not change other drawables loaded from
                    // the same resource.
                    drawable.mutate().setColorFilter(palette[5], PorterDuff.Mode.SRC_IN);
                    drawable.draw(canvas);
                    paint.setColor(palette[3]);
                    canvas.drawRect(0.0f, 0.0f, 208.0f, 57.8f, paint);
                    paint.setColor(palette[3]);
                    canvas.drawRect(0.0f, 261.8f, 208.0f, 340.0f, paint);
                    paint.setColor(palette[6]);
                    // The corner effect set here also applies to the palette[2] shape below,
                    // because paint is not reset between the two.
                    paint.setPathEffect(new CornerPathEffect(spacing * 2));
                    path.reset();
                    path.moveTo(0.0f, 0.0f);
                    path.lineTo(0.0f, 0.0f);
                    path.lineTo(0.0f, 78.2f);
                    path.lineTo(0.0f, 78.2f);
                    path.lineTo(72.8f, 78.2f);
                    path.lineTo(124.8f, 0.0f);
                    path.lineTo(124.8f, 0.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[2]);
                    path.reset();
                    path.moveTo(124.8f, 340.0f);
                    path.lineTo(124.8f, 340.0f);
                    path.lineTo(145.6f, 282.2f);
                    path.lineTo(208.0f, 282.2f);
                    path.lineTo(208.0f, 282.2f);
                    path.lineTo(208.0f, 340.0f);
                    path.lineTo(208.0f, 340.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                }
                return;
            case 4:
                // drawWaves draws variant 4's backgrounds.
                drawWaves(pageNo);
                return;
            case 5:
                paint.reset();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(palette[4]);
                // Base fill with palette[4] before either page's shapes.
                canvas.drawRect(0.0f, 0.0f, 208.0f, 340.0f, paint);
                if (pageNo == 1) {
                    paint.setColor(palette[0]);
                    canvas.drawRect(0.0f, 0.0f, 208.0f, 170.0f, paint);
                    paint.setColor(palette[0]);
                    // Two overlapping palette[0] rects: the top half down to y 170, and a left
                    // block down to 197.2.
                    canvas.drawRect(0.0f, 0.0f, 114.4f, 197.2f, paint);
                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(208.0f, 221.0f);
                    // Each ribbon is drawn as filled palette[1] and palette[2] shapes, then
                    // outlined again in palette[3] at spacing / 3 over the same curve points.
                    path.quadTo(166.4f, 136.0f, 104.0f, 170.0f);
                    path.quadTo(41.6f, 197.2f, 0.0f, 153.0f);
                    path.quadTo(62.4f, 183.6f, 124.8f, 129.2f);
                    path.quadTo(166.4f, 102.0f, 208.0f, 129.2f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[2]);
                    path.reset();
                    path.moveTo(208.0f, 129.2f);
                    path.quadTo(166.4f, 102.0f, 124.8f, 129.2f);
                    path.quadTo(62.4f, 180.2f, 20.8f, 159.8f);
                    path.quadTo(66.56f, 156.4f, 124.8f, 85.0f);
                    path.quadTo(162.24f, 51.0f, 208.0f, 85.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[3]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 3.0f);
                    path.reset();
                    path.moveTo(208.0f, 221.0f);
                    path.quadTo(166.4f, 136.0f, 104.0f, 170.0f);
                    path.quadTo(41.6f, 197.2f, 0.0f, 153.0f);
                    path.quadTo(62.4f, 183.6f, 124.8f, 129.2f);
                    path.quadTo(166.4f, 102.0f, 208.0f, 129.2f);
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(208.0f, 221.0f);
                    path.quadTo(156.0f, 119.0f, 104.0f, 221.0f);
                    path.quadTo(52.0f, 312.8f, 0.0f, 299.2f);
                    path.lineTo(0.0f, 221.0f);
                    path.quadTo(41.6f, 244.8f, 83.2f, 204.0f);
                    path.quadTo(156.0f, 119.0f, 208.0f, 221.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[2]);
                    path.reset();
                    path.moveTo(208.0f, 221.0f);
                    path.quadTo(156.0f, 119.0f, 83.2f, 204.0f);
                    path.quadTo(41.6f, 244.8f, 0.0f, 221.0f);
                    path.lineTo(0.0f, 187.0f);
                    path.quadTo(31.2f, 217.6f, 66.56f, 197.2f);
                    path.quadTo(156.0f, 119.0f, 208.0f, 221.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[3]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 3.0f);
                    path.reset();
                    path.moveTo(208.0f, 221.0f);
                    path.quadTo(156.0f, 119.0f, 104.0f, 221.0f);
                    path.quadTo(52.0f, 312.8f, 0.0f, 299.2f);
                    path.lineTo(0.0f, 221.0f);
                    path.quadTo(41.6f, 244.8f, 83.2f, 204.0f);
                    path.quadTo(156.0f, 119.0f, 208.0f, 221.0f);
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[5]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(104.0f, 170.0f);
                    path.quadTo(37.44f, 234.6f, 0.0f, 187.0f);
                    path.lineTo(0.0f, 170.0f);
                    path.quadTo(31.2f, 210.8f, 104.0f, 170.0f);
                    // Left open; FILL closes it implicitly.
                    canvas.drawPath(path, paint);
                }
                // Page two repeats page one rotated 180 degrees about (104, 170): each point (x,
                // y) becomes (208 - x, 340 - y). For example, y 221 becomes 119 and x 37.44
                // becomes 170.56.
                if (pageNo == 2) {
                    paint.setColor(palette[0]);
                    canvas.drawRect(0.0f, 170.0f, 208.0f, 340.0f, paint);
                    paint.setColor(palette[0]);
                    canvas.drawRect(93.6f, 142.8f, 208.0f, 340.0f, paint);
                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(0.0f, 119.0f);
                    path.quadTo(41.6f, 204.0f, 104.0f, 170.0f);
                    path.quadTo(166.4f, 142.8f, 208.0f, 187.0f);
                    path.quadTo(145.6f, 156.4f, 83.2f, 210.8f);
                    path.quadTo(41.6f, 238.0f, 0.0f, 210.8f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[2]);
                    path.reset();
                    path.moveTo(0.0f, 210.8f);
                    path.quadTo(41.6f, 238.0f, 83.2f, 210.8f);
                    path.quadTo(145.6f, 159.8f, 187.2f, 180.2f);
                    path.quadTo(141.44f, 183.6f, 83.2f, 255.0f);
                    path.quadTo(45.76f, 289.0f, 0.0f, 255.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[3]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 3.0f);
                    path.reset();
                    path.moveTo(0.0f, 119.0f);
                    path.quadTo(41.6f, 204.0f, 104.0f, 170.0f);
                    path.quadTo(166.4f, 142.8f, 208.0f, 187.0f);
                    path.quadTo(145.6f, 156.4f, 83.2f, 210.8f);
                    path.quadTo(41.6f, 238.0f, 0.0f, 210.8f);
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(0.0f, 119.0f);
                    path.quadTo(52.0f, 221.0f, 104.0f, 119.0f);
                    path.quadTo(156.0f, 27.2f, 208.0f, 40.8f);
                    path.lineTo(208.0f, 119.0f);
                    path.quadTo(166.4f, 95.2f, 124.8f, 136.0f);
                    path.quadTo(52.0f, 221.0f, 0.0f, 119.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[2]);
                    path.reset();
                    path.moveTo(0.0f, 119.0f);
                    path.quadTo(52.0f, 221.0f, 124.8f, 136.0f);
                    path.quadTo(166.4f, 95.2f, 208.0f, 119.0f);
                    path.lineTo(208.0f, 153.0f);
                    path.quadTo(176.8f, 122.4f, 141.44f, 142.8f);
                    path.quadTo(52.0f, 221.0f, 0.0f, 119.0f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[3]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 3.0f);
                    path.reset();
                    path.moveTo(0.0f, 119.0f);
                    path.quadTo(52.0f, 221.0f, 104.0f, 119.0f);
                    path.quadTo(156.0f, 27.2f, 208.0f, 40.8f);
                    path.lineTo(208.0f, 119.0f);
                    path.quadTo(166.4f, 95.2f, 124.8f, 136.0f);
                    path.quadTo(52.0f, 221.0f, 0.0f, 119.0f);
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[5]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(104.0f, 170.0f);
                    path.quadTo(170.56f, 105.4f, 208.0f, 153.0f);
                    path.lineTo(208.0f, 170.0f);
                    path.quadTo(176.8f, 129.2f, 104.0f, 170.0f);
                    canvas.drawPath(path, paint);
                }
                return;
            default:
                // styledRect supplies the RectF reused for every oval below, and each call to set
                // replaces its bounds.
                RectF circleRect = TemplateHelpers.styledRect(paint, Paint.Style.FILL);
                paint.setColor(palette[3]);
                canvas.drawRect(0.0f, 0.0f, 208.0f, 340.0f, paint);
                if (pageNo == 1) {
                    paint.setColor(palette[3]);
                    circleRect.set(0.0f, 0.0f, 208.0f, 340.0f);
                    canvas.drawOval(circleRect, paint);
                    paint.setColor(palette[0]);
                    // The ovals extend past the card (-62.4..301.6 across and -108.8..183.6 down),
                    // so only their lower curves show. The later, smaller palette[1] oval covers
                    // part of the palette[0] one.
                    circleRect.set(-62.4f, -108.8f, 301.6f, 183.6f);
                    canvas.drawOval(circleRect, paint);
                    paint.setColor(palette[1]);
                    circleRect.set(-85.28f, -108.8f, 249.6f, 164.9f);
                    canvas.drawOval(circleRect, paint);
                }
                if (pageNo == 2) {
                    // Page two swaps the colours: palette[0] base, palette[1] large oval and
                    // palette[3] small oval.
                    paint.setColor(palette[0]);
                    circleRect.set(0.0f, 0.0f, 208.0f, 340.0f);
                    canvas.drawRect(circleRect, paint);
                    paint.setColor(palette[1]);
                    circleRect.set(-62.4f, -108.8f, 301.6f, 183.6f);
                    canvas.drawOval(circleRect, paint);
                    paint.setColor(palette[3]);
                    circleRect.set(-85.28f, -108.8f, 249.6f, 164.9f);
                    canvas.drawOval(circleRect, paint);
                }
                return;
        }
    }

    /**
     * Variant 0's background, used for both pages. The buildings image covers the full card, then
     * come a palette[1] top-left shape, a palette[0] lower region and two strokes along their
     * shared edge. unit places the first point, while the stroke widths come from the spacing
     * field.
     */
    public final void drawBuildingSilhouette(int unit) {
        canvas.drawRect(0.0f, 0.0f, 208.0f, 340.0f, paint);
        Drawable drawable = context.getResources().getDrawable(R.drawable.buildings);
        drawable.setBounds(0, 0, 208, 340);
        drawable.draw(canvas);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(palette[1]);
        // This stroke width (spacing / 2) is the one the later palette[2] outline uses, since
        // paint is not reset in between.
        paint.setStrokeWidth(spacing / 2.0f);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // With unit = spacing = 5, the outline starts at x 74 on the top edge.
        float topX = 104 - unit * 6;
        path.moveTo(topX, 0.0f);
        path.lineTo(16.64f, 57.8f);
        path.lineTo(45.76f, 79.9f);
        path.lineTo(0.0f, 125.8f);
        path.lineTo(0.0f, 0.0f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // The palette[0] region runs from the right edge at 205.7 diagonally up to (44.72, 79.9),
        // and fills everything below that line to the bottom.
        path.moveTo(208.0f, 205.7f);
        path.lineTo(44.72f, 79.9f);
        path.lineTo(0.0f, 125.8f);
        path.lineTo(0.0f, 340.0f);
        path.lineTo(208.0f, 340.0f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(topX, 0.0f);
        path.lineTo(16.64f, 57.8f);
        path.lineTo(45.76f, 79.9f);
        // The stroke ends unit past the right edge (x 213), so it runs off the card rather than
        // stopping at 208.
        float rightX = unit + 208;
        path.lineTo(rightX, 207.4f);
        canvas.drawPath(path, paint);
        paint.setColor(palette[1]);
        // The final palette[1] line is spacing (5) wide and runs from (213, 212.5) back to
        // (86.112, 115.6).
        paint.setStrokeWidth(spacing);
        path.reset();
        path.moveTo(rightX, 212.5f);
        path.lineTo(86.112f, 115.6f);
        canvas.drawPath(path, paint);
    }

    /**
     * By the way the body uses them, boxLeft is the left x, boxTop the top y, rowWidth the row width,
     * text the text shown, link the link and iconRes the drawable resource. The
     * method returns the height of the filled box so that callers can place the next row.
     */
    public final int drawContactLine(int boxLeft, int boxTop, int rowWidth, String text, String link, int iconRes, LinkedHashMap<String, CardElement> details, String linkType) {
        // The icon circle and the padding scale with the width. With rowWidth 145: circleRadius =
        // (int) 10.875 = 10, horizontalShift = 580 / 100 = 5, circleDiameter = 20 and textWidth =
        // 145 - 20 - 5 = 120.
        int circleRadius = (int) (rowWidth * 7.5 / 100.0);
        int horizontalShift = rowWidth * 4 / 100;
        int circleDiameter = circleRadius * 2;
        int textWidth = rowWidth - circleDiameter - horizontalShift;
        int textHeight = measureTextHeight(textWidth, text, palette[2], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
        // This break test uses the full card height 340 and the text height alone, unlike the
        // badge helpers' 340 - margin. A box at 330 with 12-high text breaks, since 342 >= 340,
        // and restarts at margin on the next page.
        if (boxTop + textHeight >= 340) {
            activePage++;
            boxTop = margin;
        }
        // The corner radius is a fixed 5, not spacing.
        CornerPathEffect effect = new CornerPathEffect(5.0f);
        Path shape = new Path();
        shape.moveTo(boxLeft, boxTop);
        int totalHeight = horizontalShift * 2;
        // The box is the text height plus horizontalShift of padding above and below. With 12 high
        // text and rowWidth 145, that is 12 + 10 = 22.
        int boxBottom = boxTop + textHeight + totalHeight;
        shape.lineTo(boxLeft, boxBottom);
        float boxRight = rowWidth + boxLeft;
        shape.lineTo(boxRight, boxBottom);
        // lineToTwice is given the right-top and left-top corners to finish the outline. The shape
        // is then filled and stroked 1 wide in palette[1].
        TemplateHelpers.lineToTwice(shape, boxRight, boxTop, boxLeft, boxTop);
        addPath(shape, palette[1], Paint.Style.FILL_AND_STROKE, 1.0f, effect, null, null);
        int rowHeight = textHeight + totalHeight;
        // The icon is centred vertically in the box at x = boxLeft + circleRadius, drawn at 80% of
        // the radius. The text starts one diameter in from the left and one horizontalShift down
        // from the top.
        addDrawable(boxLeft + circleRadius, rowHeight / 2 + boxTop, circleRadius * 80 / 100, iconRes, palette[0], Paint.Style.STROKE);
        // For rowWidth 145 the text is drawn at x boxLeft + 20, which keeps it clear of the icon
        // centred at boxLeft + 10 with a size argument of 8.
        addText(boxLeft + circleDiameter, boxTop + horizontalShift, textWidth, text, palette[2], Paint.Align.LEFT, textOffset - 4, titleFont, 2);
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement contactElement = new CardElement();
            contactElement.link = link;
            contactElement.page = activePage;
            contactElement.x = boxLeft;
            contactElement.y = boxBottom;
            // The link width is fixed at 145, which matches the rowWidth that every caller in this
            // class passes. The box's y is its bottom edge and its height is positive.
            contactElement.width = 145;
            contactElement.height = rowHeight;
            details.put(linkType, contactElement);
        }
        // The returned height excludes any gap between rows; callers add their own spacing through
        // scaleThenOffset.
        return rowHeight;
    }

    /**
     * The body passes iconRes where addDrawable takes the resource id and iconColor where it
     * takes the colour. The callers therefore pass an R.drawable id as iconRes, the badge fill
     * colour as badgeColor and the icon colour as iconColor. The badge x is fixed at 187.
     */
    public final void drawIconRowSimple(int startX, int centerY, int size, int iconRes, int badgeColor, int iconColor, String linkType, String linkValue, LinkedHashMap<String, CardElement> details) {
        int badgeCenterY = margin;
        // The same page-break rule as the badge helpers applies here. When the badge does not fit,
        // its centre moves to margin on the next row. Otherwise the centre stays at centerY.
        if (size / 4 + (centerY + size) >= 340 - badgeCenterY) {
            activePage++;
        } else {
            badgeCenterY = centerY;
        }
        // The corners are rounded with radius spacing, like drawBadgeEntry's case 3 badge.
        CornerPathEffect badgeShape = new CornerPathEffect(spacing);
        Path badgePath = new Path();
        // With size 10 (spacing * 2), half is 8.0, so the square spans 179 to 195 around x 187 and
        // the icon half-size is 5.
        float half = size * 8 / 10.0f;
        badgePath.moveTo(187 - half, badgeCenterY + half);
        badgePath.lineTo(187 - half, badgeCenterY - half);
        badgePath.lineTo(187 + half, badgeCenterY - half);
        badgePath.lineTo(187 + half, badgeCenterY + half);
        badgePath.close();
        addPath(badgePath, badgeColor, Paint.Style.FILL, 0.0f, badgeShape, null, null);
        int halfSize = size / 2;
        // The icon's size argument is half the size, 5 for size 10.
        addDrawable(187, badgeCenterY, halfSize, iconRes, iconColor, Paint.Style.STROKE);
        if (linkValue != null && !linkValue.equalsIgnoreCase("")) {
            CardElement badgeElement = new CardElement();
            badgeElement.link = linkValue;
            badgeElement.page = activePage;
            // The link box is size wide around x 187 (182..192), with its y on the bottom edge and
            // a positive height. It is smaller than the 16-wide square drawn above.
            badgeElement.x = 187 - halfSize;
            badgeElement.y = badgeCenterY + halfSize;
            badgeElement.width = size;
            badgeElement.height = size;
            details.put(linkType, badgeElement);
        }
    }
}
