/*
 * Lays out and paints two-page vertical cards in three designs: styleId 0 and 1 select their own
 * branches, and every other value takes the default branch in each switch. createCardBitmap must
 * run first, because it gets the 208 × 340 bitmap from init and sets cardData, the fonts, spacing
 * and palette before it calls layoutFull. The layout code moves a cursor held in textBoxX,
 * textBoxY and textBoxWidth through the inherited add and measure helpers. For drawn text, photos
 * and icons whose link is non-empty it records a CardElement hotspot, and it hands the whole map
 * to export. drawPage then paints one page's background and ornaments with the shared paint, path
 * and gradient fields.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.card.template.TemplateHelpers;
import app.render.CardRenderer;
import util.RenderRequest;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

/**
 * Vertical two-page business card templates; {@link #styleId} selects one of three designs.
 */
public final class CardTemplate extends CardRenderer {
    /**
     * Height of the drawing area in the units used by all layout maths. createCardBitmap sets it
     * to 340 to match the height passed to init, and every vertical fraction below is a fraction
     * of it, so 0.593F for the design-0 contact rows gives (int)(201.62) = 201.
     */
    public float canvasHeight;

    /**
     * Width counterpart, set to 208. canvasWidth * 0.8F gives 166.4, which the int casts below
     * truncate to the 166-wide text box that the name and designation blocks use.
     */
    public float canvasWidth;

    /**
     * Bold style built from regularFont with Typeface.create rather than loaded from its own
     * asset. It is used for company names and full names in every design, and for the page-two
     * tagline in designs 0 and 1.
     */
    public Typeface boldFont;

    /**
     * Face loaded from the app assets in createCardBitmap. Designation lines, page-one taglines,
     * contact rows, the address and the default design's page-two tagline and website use it.
     */
    public Typeface regularFont;

    /**
     * Scratch shader that is rebuilt before each gradient stroke or fill in both the layout and
     * the drawing code. Its value only matters right after it is assigned, because the next
     * gradient overwrites it.
     */
    public LinearGradient gradient;

    /**
     * Base value, 10, passed to every addText, measureTextWidth and measureTextHeight call after a
     * per-role delta is added. The deltas run from -3 for taglines up to +2 for design 1's full
     * name and the default design's page-two company name.
     */
    public int textOffset;

    /**
     * Card content cast from the RenderRequest. Each text field, photo path and link is drawn or
     * recorded only when it is non-null and non-empty. An empty company name, for example, removes
     * both its line and its share of the heading height.
     */
    public CardData cardData;

    /**
     * Colour table filled per design in createCardBitmap. It holds eight entries for designs 0 and
     * the default and nine for design 1, and index 8 is read only by design 1's page-two tagline.
     */
    public int[] palette;

    /**
     * Design selector fixed at construction. Only 0 and 1 have dedicated branches; 2, 7 or -1 all
     * render the default design in layoutFull, drawPage, drawIconEntry and createCardBitmap alike.
     */
    public final int styleId;

    /**
     * Stores only the design. cardData, palette, fonts, spacing and the canvas sizes stay unset
     * until createCardBitmap assigns them, so layoutFull and drawPage read fields that that call
     * must have filled first.
     */
    public CardTemplate(int styleId) {
        super();
        this.styleId = styleId;
    }

    /**
     * Design 0 layout. Page one stacks the logo beside the company name and tagline, then a framed
     * square photo, the centred name and designation with a gradient underline, and up to four
     * icon rows. Page two repeats the logo and heading around the vertical middle. Every position
     * derives from canvasWidth, canvasHeight and spacing, so the worked numbers below assume 208 ×
     * 340 with spacing 5.
     */
    private void layoutVerticalLeft(Context context) {
        // startRow captures row before any element is added. Every page-one element records page = row,
        // and the check after the contacts advances row so that page-two elements carry the next
        // value.
        int startRow = activePage;
        // Insertion-ordered hotspot map. Putting an existing key replaces its value but keeps its
        // first position, so the order export receives is the order in which keys are first added.
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
        // With spacing 5 the logo is a 30 × 30 square: logoHalfSize 15 from the centre to each
        // edge and logoBoxSize 30 for the hotspot side.
        int logoHalfSize = spacing * 3;
        int logoBoxSize = spacing * 6;
        // Width limit for the page-one heading text: (int)(166.4 - 30 - 5) = 131, which leaves
        // room for the logo and the one-spacing gap beside it.
        textBoxWidth = (int) (canvasWidth * 0.8F - logoBoxSize - spacing);
        int companyTextWidth;
        // A missing company name contributes width 0, so the Math.max below reduces to the tagline
        // width alone. If both are missing, textWidth is 0 and the logo sits at the middle of the
        // box.
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            companyTextWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1], Paint.Align.LEFT, textOffset - 1, boldFont, textBoxWidth);
        } else {
            companyTextWidth = 0;
        }

        int tagLineTextWidth;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            tagLineTextWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[2], Paint.Align.LEFT, textOffset - 3, regularFont, textBoxWidth);
        } else {
            tagLineTextWidth = 0;
        }

        // The heading block is as wide as its wider line, and both lines start at the same x, so
        // the logo and text are centred as one unit using this width.
        int textWidth = Math.max(companyTextWidth, tagLineTextWidth);
        textBoxX = (int) (canvasWidth * 0.15F + logoHalfSize);
        // The logo centre starts at (int)(31.2 + 15) = 46 and moves right by half the unused box
        // width. With textWidth 80: 131 / 2 - 80 / 2 + 46 = 65 - 40 + 46 = 71, so the logo spans x
        // 56 to 86 and the text, starting at 91, ends at 171.
        textBoxX = textBoxWidth / 2 - textWidth / 2 + textBoxX;
        // Vertical centre of the heading: (int)(25.5F + 2) = 27, because spacing / 2 is integer
        // division and yields 2, not 2.5.
        textBoxY = (int) (canvasHeight * 0.075F + spacing / 2);
        // loadImage receives both the default logo resource and the stored logo path. cropOval
        // shapes the result before it is wrapped in a drawable whose size comes only from the
        // bounds set next.
        Bitmap companyLogo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        Resources logoResources = context.getResources();
        BitmapDrawable logoDrawable = new BitmapDrawable(logoResources, companyLogo);
        // The bounds form a square of side 2 * logoHalfSize (30) centred on (textBoxX, textBoxY).
        logoDrawable.setBounds(textBoxX - logoHalfSize, textBoxY - logoHalfSize, textBoxX + logoHalfSize, textBoxY + logoHalfSize);
        // setBounds runs before addBitmap because a Drawable's bounds start empty, and the logo's
        // square is defined only there.
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            // left is the box's left edge and top its bottom edge (textBoxY + logoHalfSize). The profile and
            // icon elements follow the same convention.
            logoElement.x = textBoxX - logoHalfSize;
            logoElement.y = textBoxY + logoHalfSize;
            logoElement.width = logoBoxSize;
            logoElement.height = logoBoxSize;
            elementMap.put("Logo_Page1", logoElement);
        }

        // Text starts one spacing past the logo's right edge: in the example above, 71 + 15 + 5 =
        // 91.
        textBoxX = spacing + logoHalfSize + textBoxX;
        // From here textBoxWidth is the measured heading width, not the 131 limit. addText and the
        // link measurements then receive exactly the width used to centre the block.
        textBoxWidth = textWidth;
        // Heading height is the company line, a spacing / 4 = 1 gap, then the tagline. The gap is
        // counted only when a company line exists, matching the advance made after drawing it.
        int blockHeight;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            blockHeight = spacing / 4 + measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.LEFT, textOffset - 1, boldFont, 1);
        } else {
            blockHeight = 0;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            blockHeight = blockHeight + measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[2], Paint.Align.LEFT, textOffset - 3, regularFont, 1);
        }

        // Raises the start by half the block so that the block's middle sits on the logo centre.
        // With blockHeight 22 the start moves from 27 to 16.
        textBoxY -= blockHeight / 2;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // The value returned by addText is used as this line's bottom. Both the link hotspot
            // and the next line's start are computed from it.
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.LEFT, textOffset - 1, boldFont, 1);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                // Width is measured again with the same text, colour, size and face as the drawing
                // call, so the hotspot covers the text itself rather than the whole textBoxWidth.
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1], Paint.Align.LEFT, textOffset - 1, boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX;
                // top is the line's bottom and height is the drawn line height, companyBottom minus
                // where the line started.
                companyElement.y = companyBottom;
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                elementMap.put("CompanyName_Page1", companyElement);
            }

            // The tagline starts spacing / 4 (1) below the company line. This gap must stay equal
            // to the one counted in blockHeight, or the block no longer centres on the logo.
            textBoxY = spacing / 4 + companyBottom;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[2], Paint.Align.LEFT, textOffset - 3, regularFont, 1);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[2], Paint.Align.LEFT, textOffset - 3, regularFont, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX;
                taglineElement.y = taglineBottom;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                elementMap.put("TagLine_Page1", taglineElement);
            }
        }

        // The photo is an 80 × 80 square (profileSize 40 from centre to edge) centred at
        // ((int)(208 * 0.55) = 114, (int)(340 * 0.27F) = 91), so it spans x 74 to 154 and y 51 to
        // 131.
        int profileSize = spacing * 8;
        textBoxX = (int) (canvasWidth * 0.55);
        textBoxY = (int) (canvasHeight * 0.27F);
        // The photo is cropped with spacing / 2 = 2 as the cropRect argument. A stroked frame of
        // width spacing / 2.0F = 2.5 is added first with the same bounds as the photo drawable.
        Bitmap profileImage = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), spacing / 2);
        addRect(textBoxX - profileSize, textBoxY - profileSize, textBoxX + profileSize, textBoxY + profileSize, Color.parseColor("#c5c2c3"), Paint.Style.STROKE, spacing / 2.0F);
        Resources profileResources = context.getResources();
        BitmapDrawable profileDrawable = new BitmapDrawable(profileResources, profileImage);
        profileDrawable.setBounds(textBoxX - profileSize, textBoxY - profileSize, textBoxX + profileSize, textBoxY + profileSize);
        addBitmap(profileDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = textBoxX - profileSize;
            profileElement.y = textBoxY + profileSize;
            profileElement.height = profileElement.width = profileSize * 2;
            elementMap.put("Profile_Page1", profileElement);
        }

        // The name and designation share a centred box from x (int)(31.2) = 31, 166 wide, whose
        // first line begins at y (int)(144.5) = 144.
        textBoxX = (int) (0.15F * canvasWidth);
        textBoxWidth = (int) (canvasWidth * 0.8F);
        textBoxY = (int) (canvasHeight * 0.425F);
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset + 1, boldFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset + 1, boldFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                // For centred text the hotspot starts at the box middle minus half the text width.
                // With nameWidth 100: 166 / 2 + 31 - 50 = 64.
                nameElement.x = textBoxWidth / 2 + textBoxX - nameWidth / 2;
                // Name and designation hotspots store y as the line's start and height as start
                // minus bottom, the opposite of the company, tagline and contact rows, which use
                // the bottom and bottom minus start.
                nameElement.y = textBoxY;
                nameElement.width = nameWidth;
                nameElement.height = textBoxY - nameBottom;
                elementMap.put("Name_Page1", nameElement);
            }

            // The designation starts half a spacing (2) below the name. With no name, textBoxY
            // stays at 144 and the designation takes the name's place.
            textBoxY = spacing / 2 + nameBottom;
        }

        // startRow is set equal to row here, so the advance after the contact rows compares against the
        // current row.
        int currentPage = activePage;
        if (startRow != currentPage) {
            startRow = currentPage;
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[2], Paint.Align.CENTER, textOffset - 2, regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[2], Paint.Align.CENTER, textOffset - 2, regularFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxWidth / 2 + textBoxX - designationWidth / 2;
                designationElement.y = textBoxY;
                designationElement.width = designationWidth;
                designationElement.height = textBoxY - designationBottom;
                elementMap.put("Designation_Page1", designationElement);
            }

            // The cursor drops one spacing (5) below the designation and the underline is drawn at
            // that y. The contact rows reset textBoxY afterwards, so this value is read only by
            // the underline.
            textBoxY = designationBottom + spacing;
            // Gradient underline below the designation
            int gradientInset = spacing * 3;
            // The gradient runs from textBoxX + 15 to the box's right edge minus 15, that is 46 to
            // 182, while the stroke spans textBoxX + 25 to right edge minus 35, that is 56 to 162.
            // The stroke therefore shows only an inner part of the blend.
            gradient = new LinearGradient(gradientInset + textBoxX, textBoxY, textBoxX + textBoxWidth - gradientInset, textBoxY, new int[]{Color.parseColor("#90eefb"), Color.parseColor("#c4b5f8")}, new float[]{0.0F, 1.0F}, Shader.TileMode.CLAMP);
            Path underline = TemplateHelpers.newPath();
            underline.moveTo(spacing * 5 + textBoxX, textBoxY);
            underline.lineTo(textBoxX + textBoxWidth - spacing * 7, textBoxY);
            // Stroke width is spacing * 0.4F = 2. The path is created fresh for this call, so
            // nothing earlier is drawn again with it.
            addPath(underline, palette[0], Paint.Style.STROKE, spacing * 0.4F, null, null, gradient);
        }

        // Icon rows: iconRadius 5, text from x (int)(52 + 15) = 67 with width (int)(110.24 - 15) =
        // 95, first row at y (int)(201.62) = 201.
        int iconRadius = spacing;
        textBoxX = (int) (0.25F * canvasWidth + iconRadius * 2 + iconRadius);
        textBoxWidth = (int) (canvasWidth * 0.53F - iconRadius * 2 - iconRadius);
        textBoxY = (int) (canvasHeight * 0.593F);
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // The text height is measured before drawing so the icon can be centred on the row's
            // middle: its x is 67 - 5 - 5 = 57 and its y is textBoxY + textHeight / 2, so 206 for
            // a 10-tall line.
            int textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
            // drawIconEntry records its own hotspot under the Icons key. A linked row therefore
            // gets two hotspots, one on the icon and one on the text, both with the same link.
            drawIconEntry(textBoxX - iconRadius - spacing, textBoxY + textHeight / 2, iconRadius, R.drawable.new_phone, elementMap, "Phone_Icons_Page1", cardData.contactNumberLink, palette[4]);
            int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, palette[3], Paint.Align.LEFT, textOffset - 2, regularFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = phoneBottom;
                phoneElement.width = phoneWidth;
                phoneElement.height = phoneBottom - textBoxY;
                elementMap.put("Contact_Page1", phoneElement);
            }

            // The next row starts one spacing below this one. An absent row adds no gap because
            // textBoxY only moves inside the check.
            textBoxY = phoneBottom + spacing;
        }

        // Each present row starts one spacing below the bottom of the last present row. If the
        // phone line's returned bottom is 211, the email row starts at 216; with no phone it
        // starts at 201.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.email, palette[3], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
            drawIconEntry(textBoxX - iconRadius - spacing, textBoxY + textHeight / 2, iconRadius, R.drawable.new_email, elementMap, "Email_Icons_Page1", cardData.emailLink, palette[4]);
            int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[3], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, palette[3], Paint.Align.LEFT, textOffset - 2, regularFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = emailBottom;
                emailElement.width = emailWidth;
                emailElement.height = emailBottom - textBoxY;
                elementMap.put("Email_Page1", emailElement);
            }

            textBoxY = emailBottom + spacing;
        }

        // Website comes third and address last, and this is also the order in which their keys
        // enter the map.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.website, palette[3], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
            drawIconEntry(textBoxX - iconRadius - spacing, textBoxY + textHeight / 2, iconRadius, R.drawable.new_website, elementMap, "Website_Icons_Page1", cardData.websiteLink, palette[4]);
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[3], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, palette[3], Paint.Align.LEFT, textOffset - 2, regularFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = websiteBottom;
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - textBoxY;
                elementMap.put("Website_Page1", websiteElement);
            }

            textBoxY = websiteBottom + spacing;
        }

        // Address is the last row, so textBoxY is not advanced after it.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.address, palette[3], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
            drawIconEntry(textBoxX - iconRadius - spacing, textBoxY + textHeight / 2, iconRadius, R.drawable.new_location, elementMap, "Address_Icons_Page1", cardData.addressLink, palette[4]);
            int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[3], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, palette[3], Paint.Align.LEFT, textOffset - 2, regularFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = addressBottom;
                addressElement.width = addressWidth;
                addressElement.height = addressBottom - textBoxY;
                elementMap.put("Address_Page1", addressElement);
            }
        }

        // Advances to page two only while row still equals startRow. Every CardElement created after this
        // point records the new row in its page field.
        if (startRow == activePage) {
            activePage = startRow + 1;
        }

        // Second page: logo beside company name and tagline
        textBoxWidth = (int) (canvasWidth * 0.74F - logoBoxSize - spacing);
        // Page-two width limit is (int)(153.92 - 35) = 118, narrower than page one's 131 because
        // it starts from 0.74 of the width.
        int companyWidth;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1], Paint.Align.LEFT, textOffset + 1, boldFont, textBoxWidth);
        } else {
            companyWidth = 0;
        }

        // Page-two widths are measured again because they use textOffset + 1 for the company and
        // the bold face and palette[3] for the tagline. The page-one values would give a different
        // block width.
        int pageTwoWidth = Math.max(companyWidth,
                cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")
                        ? measureTextWidth(cardData.tagLine.toUpperCase(), palette[3], Paint.Align.LEFT, textOffset - 3, boldFont, textBoxWidth) : 0);
        textBoxX = (int) (canvasWidth * 0.13F + logoHalfSize);
        // Logo centre is (int)(27.04 + 15) = 42 shifted by 118 / 2 - pageTwoWidth / 2. With
        // pageTwoWidth 90: 42 + 59 - 45 = 56.
        textBoxX = textBoxWidth / 2 - pageTwoWidth / 2 + textBoxX;
        // Page-two heading centres on the card's middle: (int)(170 + 2) = 172.
        textBoxY = (int) (canvasHeight / 2.0F + spacing / 2);
        // The logo is loaded and cropped again instead of reusing the page-one bitmap, so each
        // page gets its own drawable with its own bounds.
        Bitmap pageTwoLogo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable pageTwoLogoDrawable = new BitmapDrawable(context.getResources(), pageTwoLogo);
        pageTwoLogoDrawable.setBounds(textBoxX - logoHalfSize, textBoxY - logoHalfSize, textBoxX + logoHalfSize, textBoxY + logoHalfSize);
        addBitmap(pageTwoLogoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - logoHalfSize;
            logoElement.y = textBoxY + logoHalfSize;
            logoElement.height = logoElement.width = logoBoxSize;
            elementMap.put("Logo_Page2", logoElement);
        }

        textBoxX = spacing + logoHalfSize + textBoxX;
        textBoxWidth = pageTwoWidth;
        int pageTwoHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Unlike page one, the gap counted here is a full spacing, matching textBoxY =
            // companyBottom + spacing after the company line.
            pageTwoHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.LEFT, textOffset + 1, boldFont, 2) + spacing;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            pageTwoHeight = pageTwoHeight + measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[3], Paint.Align.LEFT, textOffset - 3, boldFont, 2);
        }

        // With a 14-tall company line plus the 5 gap and a 9-tall tagline, pageTwoHeight is 28 and
        // the block starts at 172 - 14 = 158.
        textBoxY -= pageTwoHeight / 2;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.LEFT, textOffset + 1, boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int pageTwoCompanyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1], Paint.Align.LEFT, textOffset + 1, boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX;
                companyElement.y = companyBottom;
                companyElement.width = pageTwoCompanyWidth;
                companyElement.height = companyBottom - textBoxY;
                elementMap.put("CompanyName_Page2", companyElement);
            }

            // A full spacing gap here, where page one uses spacing / 4. It must match the spacing
            // added to pageTwoHeight.
            textBoxY = companyBottom + spacing;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[3], Paint.Align.LEFT, textOffset - 3, boldFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[3], Paint.Align.LEFT, textOffset - 3, boldFont, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX;
                // The helper receives the bottom, the start twice and the width; the height is
                // then assigned right after from taglineBottom - textBoxY.
                TemplateHelpers.setBottomAndWidth(taglineBottom, textBoxY, textBoxY, taglineElement, taglineWidth);
                taglineElement.height = taglineBottom - textBoxY;
                elementMap.put("TagLine_Page2", taglineElement);
            }
        }

        // export is called once, with page-one and page-two hotspots in one map. Each entry
        // carries its page both in the page field and in its key suffix.
        export("Vertical", elementMap);
    }

    /**
     * Design 1 layout. It follows design 0's flow with a photo centred on the page, no designation
     * underline and no cursor advance after the designation. Text uses palette[5] to palette[8]
     * and icons use palette[2]. The heading starts lower, at (int)(42.5 + 2) = 44.
     */
    private void layoutVerticalCentered(Context context) {
        // Captured before any element is created. With activePage 1 on entry and unchanged by the
        // calls in between, page-one hotspots record 1 and every Page2 hotspot records 2.
        int startRow = activePage;
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
        int logoHalfSize = spacing * 3;
        int logoBoxSize = spacing * 6;
        // The same 118 limit that design 0 uses on page two, here bounding page one's heading as
        // well.
        textBoxWidth = (int) (canvasWidth * 0.74F - logoBoxSize - spacing);
        int nameTextWidth = cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")
                ? measureTextWidth(cardData.companyName.toUpperCase(), palette[5], Paint.Align.LEFT, textOffset, boldFont, textBoxWidth) : 0;
        int textWidth = Math.max(nameTextWidth,
                cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")
                        ? measureTextWidth(cardData.tagLine.toUpperCase(), palette[5], Paint.Align.LEFT, textOffset - 3, regularFont, textBoxWidth) : 0);
        textBoxX = (int) (canvasWidth * 0.13F + logoHalfSize);
        // Logo centre is 42 + 59 - textWidth / 2; for textWidth 70 that is 101 - 35 = 66, and the
        // text then starts at 66 + 15 + 5 = 86.
        textBoxX = textBoxWidth / 2 - textWidth / 2 + textBoxX;
        textBoxY = (int) (canvasHeight * 0.125F + spacing / 2);
        Bitmap companyLogo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), companyLogo);
        logoDrawable.setBounds(textBoxX - logoHalfSize, textBoxY - logoHalfSize, textBoxX + logoHalfSize, textBoxY + logoHalfSize);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - logoHalfSize;
            logoElement.y = textBoxY + logoHalfSize;
            logoElement.width = logoBoxSize;
            logoElement.height = logoBoxSize;
            elementMap.put("Logo_Page1", logoElement);
        }

        textBoxX = spacing + logoHalfSize + textBoxX;
        textBoxWidth = textWidth;
        int blockHeight;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // The company line here uses textOffset with no delta, one step larger than design 0's
            // page-one company line.
            blockHeight = spacing / 4 + measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[5], Paint.Align.LEFT, textOffset, boldFont, 1);
        } else {
            blockHeight = 0;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            blockHeight = blockHeight + measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[5], Paint.Align.LEFT, textOffset - 3, regularFont, 1);
        }

        // Centres the heading on the logo y of 44 in the same way as design 0, with the spacing /
        // 4 gap counted only when a company line exists.
        textBoxY -= blockHeight / 2;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[5], Paint.Align.LEFT, textOffset, boldFont, 1);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[5], Paint.Align.LEFT, textOffset, boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX;
                companyElement.y = companyBottom;
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                elementMap.put("CompanyName_Page1", companyElement);
            }

            textBoxY = spacing / 4 + companyBottom;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[5], Paint.Align.LEFT, textOffset - 3, regularFont, 1);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[5], Paint.Align.LEFT, textOffset - 3, regularFont, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX;
                taglineElement.y = taglineBottom;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                elementMap.put("TagLine_Page1", taglineElement);
            }
        }

        // Photo square 80 × 80 centred at (104, (int)(108.8) = 108) on the vertical centre line.
        // The frame uses palette[3] with stroke spacing / 3.0F ≈ 1.67, and the crop argument is
        // spacing / 3 = 1.
        int profileSize = spacing * 8;
        textBoxX = (int) (canvasWidth / 2.0F);
        textBoxY = (int) (canvasHeight * 0.32F);
        Bitmap profileImage = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), spacing / 3);
        addRect(textBoxX - profileSize, textBoxY - profileSize, textBoxX + profileSize, textBoxY + profileSize, palette[3], Paint.Style.STROKE, spacing / 3.0F);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileImage);
        profileDrawable.setBounds(textBoxX - profileSize, textBoxY - profileSize, textBoxX + profileSize, textBoxY + profileSize);
        addBitmap(profileDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = textBoxX - profileSize;
            profileElement.y = textBoxY + profileSize;
            profileElement.height = profileElement.width = profileSize * 2;
            elementMap.put("Profile_Page1", profileElement);
        }

        // The name box runs from x (int)(20.8) = 20 to 186, 166 wide, starting at y (int)(164.9) =
        // 164.
        textBoxX = (int) (0.1F * canvasWidth);
        textBoxWidth = (int) (canvasWidth * 0.8F);
        textBoxY = (int) (canvasHeight * 0.485F);
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // The full name uses textOffset + 2 and palette[6], the largest text on this design's
            // first page.
            int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[6], Paint.Align.CENTER, textOffset + 2, boldFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[6], Paint.Align.CENTER, textOffset + 2, boldFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxWidth / 2 + textBoxX - nameWidth / 2;
                nameElement.y = textBoxY;
                nameElement.width = nameWidth;
                nameElement.height = textBoxY - nameBottom;
                elementMap.put("Name_Page1", nameElement);
            }

            // The designation starts a full spacing (5) below the name, against half a spacing in
            // design 0.
            textBoxY = nameBottom + spacing;
        }

        // If activePage changed during the calls above, startRow follows it here so the advance
        // below still moves exactly one page past the current value.
        int currentPage = activePage;
        if (startRow != currentPage) {
            startRow = currentPage;
        }

        // The designation closes the centred block without moving textBoxY, since the contact rows
        // set their own start.
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[5], Paint.Align.CENTER, textOffset - 1, regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[5], Paint.Align.CENTER, textOffset - 1, regularFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxWidth / 2 + textBoxX - designationWidth / 2;
                designationElement.y = textBoxY;
                designationElement.width = designationWidth;
                designationElement.height = textBoxY - designationBottom;
                elementMap.put("Designation_Page1", designationElement);
            }
        }

        // Rows start at x (int)(41.6 + 15) = 56 with width (int)(124.8 - 15) = 109, the first at y
        // (int)(224.4) = 224. Icon centres fall at x 56 - 5 - 5 = 46.
        int iconRadius = spacing;
        textBoxX = (int) (0.2F * canvasWidth + iconRadius * 2 + iconRadius);
        textBoxWidth = (int) (canvasWidth * 0.6F - iconRadius * 2 - iconRadius);
        textBoxY = (int) (canvasHeight * 0.66F);
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[5], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
            // Icon entries take palette[2] while the row text uses palette[5], so icon frame and
            // text colour are set separately.
            drawIconEntry(textBoxX - iconRadius - spacing, textBoxY + textHeight / 2, iconRadius, R.drawable.new_phone, elementMap, "Phone_Icons_Page1", cardData.contactNumberLink, palette[2]);
            int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[5], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, palette[5], Paint.Align.LEFT, textOffset - 2, regularFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = phoneBottom;
                phoneElement.width = phoneWidth;
                phoneElement.height = phoneBottom - textBoxY;
                elementMap.put("Contact_Page1", phoneElement);
            }

            textBoxY = phoneBottom + spacing;
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.email, palette[5], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
            drawIconEntry(textBoxX - iconRadius - spacing, textBoxY + textHeight / 2, iconRadius, R.drawable.new_email, elementMap, "Email_Icons_Page1", cardData.emailLink, palette[2]);
            int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[5], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, palette[5], Paint.Align.LEFT, textOffset - 2, regularFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = emailBottom;
                emailElement.width = emailWidth;
                emailElement.height = emailBottom - textBoxY;
                elementMap.put("Email_Page1", emailElement);
            }

            textBoxY = emailBottom + spacing;
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.website, palette[5], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
            drawIconEntry(textBoxX - iconRadius - spacing, textBoxY + textHeight / 2, iconRadius, R.drawable.new_website, elementMap, "Website_Icons_Page1", cardData.websiteLink, palette[2]);
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[5], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, palette[5], Paint.Align.LEFT, textOffset - 2, regularFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = websiteBottom;
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - textBoxY;
                elementMap.put("Website_Page1", websiteElement);
            }

            textBoxY = websiteBottom + spacing;
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.address, palette[5], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
            drawIconEntry(textBoxX - iconRadius - spacing, textBoxY + textHeight / 2, iconRadius, R.drawable.new_location, elementMap, "Address_Icons_Page1", cardData.addressLink, palette[2]);
            int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[5], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, palette[5], Paint.Align.LEFT, textOffset - 2, regularFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = addressBottom;
                addressElement.width = addressWidth;
                addressElement.height = addressBottom - textBoxY;
                elementMap.put("Address_Page1", addressElement);
            }
        }

        // Advances to page two. The heading below colours the company name with palette[7] and the
        // tagline with palette[8], the only read of index 8.
        if (startRow == activePage) {
            activePage = startRow + 1;
        }

        // Second page: logo beside company name and tagline
        textBoxWidth = (int) (canvasWidth * 0.64F - logoBoxSize - spacing);
        // Page-two limit is (int)(133.12 - 35) = 98, narrower than design 0's 118, and the logo
        // base moves right to (int)(37.44 + 15) = 52.
        int companyWidth = cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")
                ? measureTextWidth(cardData.companyName.toUpperCase(), palette[7], Paint.Align.LEFT, textOffset + 1, boldFont, textBoxWidth) : 0;
        int pageTwoWidth = Math.max(companyWidth,
                cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")
                        ? measureTextWidth(cardData.tagLine.toUpperCase(), palette[8], Paint.Align.LEFT, textOffset - 3, boldFont, textBoxWidth) : 0);
        textBoxX = (int) (canvasWidth * 0.18F + logoHalfSize);
        // With pageTwoWidth 60 the logo centre is 98 / 2 - 30 + 52 = 71, and the text starts at 71
        // + 15 + 5 = 91.
        textBoxX = textBoxWidth / 2 - pageTwoWidth / 2 + textBoxX;
        textBoxY = (int) (canvasHeight / 2.0F + spacing / 2);
        Bitmap card = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable cardDrawable = new BitmapDrawable(context.getResources(), card);
        cardDrawable.setBounds(textBoxX - logoHalfSize, textBoxY - logoHalfSize, textBoxX + logoHalfSize, textBoxY + logoHalfSize);
        addBitmap(cardDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - logoHalfSize;
            logoElement.y = textBoxY + logoHalfSize;
            logoElement.height = logoElement.width = logoBoxSize;
            elementMap.put("Logo_Page2", logoElement);
        }

        textBoxX = spacing + logoHalfSize + textBoxX;
        textBoxWidth = pageTwoWidth;
        int pageTwoHeight;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Counts a full spacing after the company line, the same gap added after drawing it,
            // so the block centres on y 172.
            pageTwoHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[7], Paint.Align.LEFT, textOffset + 1, boldFont, 2) + spacing;
        } else {
            pageTwoHeight = 0;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            pageTwoHeight = pageTwoHeight + measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[8], Paint.Align.LEFT, textOffset - 3, boldFont, 2);
        }

        textBoxY -= pageTwoHeight / 2;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[7], Paint.Align.LEFT, textOffset + 1, boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int pageTwoCompanyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[7], Paint.Align.LEFT, textOffset + 1, boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX;
                companyElement.y = companyBottom;
                companyElement.width = pageTwoCompanyWidth;
                companyElement.height = companyBottom - textBoxY;
                elementMap.put("CompanyName_Page2", companyElement);
            }

            textBoxY = companyBottom + spacing;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[8], Paint.Align.LEFT, textOffset - 3, boldFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[8], Paint.Align.LEFT, textOffset - 3, boldFont, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX;
                taglineElement.y = taglineBottom;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                elementMap.put("TagLine_Page2", taglineElement);
            }
        }

        // Like design 0, all hotspots of both pages go to export in one call.
        export("Vertical", elementMap);
    }

    /**
     * Design 0 backgrounds. Both pages are filled with palette[0]. Page 1 then gets gradient bars
     * along the bottom and left edges and a group of strokes, fills and small squares at the lower
     * right. Page 2 gets two accent ornaments, the second turned half a turn. Each stroke builds a
     * LinearGradient for its own segment, and the paint is reset at the end so later drawing does
     * not inherit the last shader or stroke width.
     */
    private void drawDecorations(int page) {
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, canvasWidth, canvasHeight, paint);
        if (page == 1) {
            // Bottom bars 5 thick: one at y 340 - 16.25 = 323.75 across the full width, and one at
            // 333.75 from the left edge to 0.7 * 208 = 145.6.
            gradient = new LinearGradient(0, canvasHeight - spacing * 3.25f, canvasWidth, canvasHeight - spacing * 3.25f, new int[]{palette[6], palette[5]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing);
            canvas.drawLine(0, canvasHeight - spacing * 3.25f, canvasWidth, canvasHeight - spacing * 3.25f, paint);

            gradient = new LinearGradient(0, canvasHeight - spacing * 1.25f, canvasWidth * 0.7f, canvasHeight - spacing * 1.25f, new int[]{palette[6], palette[5]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            canvas.drawLine(0, canvasHeight - spacing * 1.25f, canvasWidth * 0.7f, canvasHeight - spacing * 1.25f, paint);

            // A thicker 7.5 bar at y 340 - 45 = 295 from about 143.1 to 193.1. Its gradient runs
            // vertically from y 250 to 315.
            gradient = new LinearGradient(canvasWidth - spacing * 2, canvasHeight - spacing * 18, canvasWidth - spacing * 2, canvasHeight - spacing * 5, new int[]{palette[5], palette[6]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            paint.setStrokeWidth(spacing * 1.5f);
            canvas.drawLine(canvasWidth * 0.7f - spacing / 2.0f, canvasHeight - spacing * 9, canvasWidth * 0.7f + spacing * 9.5f, canvasHeight - spacing * 9, paint);

            gradient = new LinearGradient(canvasWidth - spacing * 5, canvasHeight - spacing * 13.5f, canvasWidth - spacing * 5, canvasHeight - spacing * 10.5f, new int[]{palette[6], palette[5]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            // The path field is shared, so reset must come before each new shape; otherwise the
            // segments added earlier would be drawn again with the new gradient.
            path.reset();
            TemplateHelpers.moveToAbove(spacing, 3.7f, canvasHeight, path, canvasWidth * 0.7f + spacing * 4.5f);
            TemplateHelpers.lineToAbove(spacing, 13.7f, canvasHeight, path, canvasWidth * 0.7f + spacing * 4.5f);
            TemplateHelpers.lineToAbove(spacing, 13.75f, canvasHeight, path, canvasWidth);
            canvas.drawPath(path, paint);
            gradient = new LinearGradient(canvasWidth * 0.8f, canvasHeight, canvasWidth * 0.8f, canvasHeight - spacing * 10, new int[]{palette[5], palette[6]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            paint.setStrokeWidth(spacing);
            // Two vertical legs 5 thick from the bottom edge up to y 340 - 41.5 = 298.5, at x
            // 145.6 and 190.6, nine spacings apart.
            canvas.drawLine(canvasWidth * 0.7f, canvasHeight, canvasWidth * 0.7f, canvasHeight - spacing * 8.3f, paint);
            canvas.drawLine(canvasWidth * 0.7f + spacing * 9, canvasHeight, canvasWidth * 0.7f + spacing * 9, canvasHeight - spacing * 8.3f, paint);

            gradient = new LinearGradient(canvasWidth * 0.7f + spacing * 2, canvasHeight - spacing * 1.25f, canvasWidth * 0.7f + spacing * 7, canvasHeight - spacing * 1.25f, new int[]{palette[5], palette[6]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            canvas.drawLine(canvasWidth * 0.7f + spacing * 1.5f, canvasHeight - spacing * 1.25f, canvasWidth * 0.7f + spacing * 7.5f, canvasHeight - spacing * 1.25f, paint);

            gradient = new LinearGradient(canvasWidth - spacing * 2, canvasHeight - spacing * 1.25f, canvasWidth, canvasHeight - spacing * 1.25f, new int[]{palette[5], palette[6]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            canvas.drawLine(canvasWidth - spacing * 2, canvasHeight - spacing * 1.25f, canvasWidth, canvasHeight - spacing * 1.25f, paint);

            // Left-side bars 5 thick at x 15: one from the top edge to 12.5, one from 30 to 75 and
            // one from 92.5 to the bottom edge. A full-height bar at x 25 follows.
            gradient = new LinearGradient(spacing * 3, 0, spacing * 3, spacing * 2.5f, new int[]{palette[6], palette[5]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing);
            canvas.drawLine(spacing * 3, 0, spacing * 3, spacing * 2.5f, paint);

            // The gradient ends at spacing * 13 (65) while the line reaches spacing * 15 (75), so
            // CLAMP holds the end colour over the last 10.
            gradient = new LinearGradient(spacing * 3, spacing * 6, spacing * 3, spacing * 13, new int[]{palette[6], palette[5]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            canvas.drawLine(spacing * 3, spacing * 6, spacing * 3, spacing * 15, paint);

            // These gradients run horizontally from 12.5 to 17.5 across the 5-wide bar at x 15, so
            // the colour changes across the bar's width rather than along its length.
            gradient = new LinearGradient(spacing * 2.5f, canvasHeight * 0.6f, spacing * 3.5f, canvasHeight * 0.6f, new int[]{palette[6], palette[5]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            canvas.drawLine(spacing * 3, spacing * 18.5f, spacing * 3, canvasHeight, paint);

            gradient = new LinearGradient(spacing * 4.5f, canvasHeight * 0.6f, spacing * 5.5f, canvasHeight * 0.6f, new int[]{palette[6], palette[5]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            canvas.drawLine(spacing * 5, 0, spacing * 5, canvasHeight, paint);

            // Filled shape at the lower right whose gradient spans x 180.6 to 203.1, measured from
            // 0.7 * 208 + 35.
            gradient = new LinearGradient(canvasWidth * 0.7f + spacing * 7, canvasHeight - spacing * 11.75f, canvasWidth * 0.7f + spacing * 11.5f, canvasHeight - spacing * 11.75f, new int[]{palette[5], palette[6]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            TemplateHelpers.moveToAbove(spacing, 11.75f, canvasHeight, path, canvasWidth * 0.7f + spacing * 7);
            TemplateHelpers.lineToAbove(spacing, 11.75f, canvasHeight, path, canvasWidth * 0.7f + spacing * 11.5f);
            TemplateHelpers.lineToAbove(spacing, 7.25f, canvasHeight, path, canvasWidth * 0.7f + spacing * 11.5f);
            path.lineTo(canvasWidth * 0.7f + spacing * 10.75f, canvasHeight - spacing * 8);
            path.lineTo(canvasWidth * 0.7f + spacing * 10.75f, canvasHeight - spacing * 11);
            path.lineTo(canvasWidth * 0.7f + spacing * 7.75f, canvasHeight - spacing * 11);
            canvas.drawPath(path, paint);

            // Two 2 × 2 clusters of filled squares with side 0.75 * spacing = 3.75 and 1.25 gaps,
            // placed from 0.7 and 0.814 of the width. They keep the fill shader set for the shape
            // above.
            canvas.drawRect(canvasWidth * 0.7f + spacing * 2, canvasHeight - spacing * 6.1f, canvasWidth * 0.7f + spacing * 1.25f, canvasHeight - spacing * 6.85f, paint);
            canvas.drawRect(canvasWidth * 0.7f + spacing * 2.25f, canvasHeight - spacing * 6.1f, canvasWidth * 0.7f + spacing * 3, canvasHeight - spacing * 6.85f, paint);
            canvas.drawRect(canvasWidth * 0.7f + spacing * 2.25f, canvasHeight - spacing * 5.85f, canvasWidth * 0.7f + spacing * 3, canvasHeight - spacing * 5.1f, paint);
            canvas.drawRect(canvasWidth * 0.7f + spacing * 2, canvasHeight - spacing * 5.85f, canvasWidth * 0.7f + spacing * 1.25f, canvasHeight - spacing * 5.1f, paint);

            canvas.drawRect(canvasWidth * 0.814f + spacing * 2, canvasHeight - spacing * 6.1f, canvasWidth * 0.814f + spacing * 1.25f, canvasHeight - spacing * 6.85f, paint);
            canvas.drawRect(canvasWidth * 0.814f + spacing * 2.25f, canvasHeight - spacing * 6.1f, canvasWidth * 0.814f + spacing * 3, canvasHeight - spacing * 6.85f, paint);
            canvas.drawRect(canvasWidth * 0.814f + spacing * 2.25f, canvasHeight - spacing * 5.85f, canvasWidth * 0.814f + spacing * 3, canvasHeight - spacing * 5.1f, paint);
            canvas.drawRect(canvasWidth * 0.814f + spacing * 2, canvasHeight - spacing * 5.85f, canvasWidth * 0.814f + spacing * 1.25f, canvasHeight - spacing * 5.1f, paint);

            // Page 1 resets here and the method resets again at its end, so the paint ends in the
            // same state for either page.
            paint.reset();
            paint.setAntiAlias(true);
        }

        if (page == 2) {
            // The accent sits at x 208 / 6 ≈ 34.7 on the vertical centre. The second copy is drawn
            // at the mirrored x ≈ 173.3 and turned 180° about its own centre, so it faces the
            // other way.
            drawAccentIcon(canvas, canvasWidth / 6.0f, canvasHeight / 2.0f);

            // save and restore limit the rotation to this one call; without restore the rest of
            // the page, and later pages drawn on the same canvas, would stay rotated.
            canvas.save();
            canvas.rotate(180, canvasWidth - canvasWidth / 6.0f, canvasHeight / 2.0f);
            drawAccentIcon(canvas, canvasWidth - canvasWidth / 6.0f, canvasHeight / 2.0f);
            canvas.restore();
        }

        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * Runs the layout for styleId. The default branch is the third design: page one has a centred
     * logo and heading, a left-aligned name, designation, divider and address, and a panel of icon
     * rows; page two has a centred logo, heading and website. It reads cardData, palette, fonts
     * and sizes, which createCardBitmap sets first.
     */
    public final void layoutFull(Context context) {
        switch (styleId) {
            case 0:
                layoutVerticalLeft(context);
                return;
            case 1:
                layoutVerticalCentered(context);
                return;
            default: {
                // Captured before any hotspot so that the advance below moves activePage exactly
                // one page; Page2 entries then record the next value.
                int startRow = activePage;
                LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
                // Page-one logo: a 40 × 40 square (logoSize 20 from the centre) centred at (104,
                // (int)(78.2) = 78), spanning x 84 to 124 and y 58 to 98.
                textBoxX = (int) (canvasWidth / 2.0F);
                int logoSize = spacing * 4;
                textBoxY = (int) (canvasHeight * 0.23F);
                Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                logoDrawable.setBounds(textBoxX - logoSize, textBoxY - logoSize, textBoxX + logoSize, textBoxY + logoSize);
                addBitmap(logoDrawable);
                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = cardData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    logoElement.x = textBoxX - logoSize;
                    logoElement.y = textBoxY + logoSize;
                    logoElement.height = logoElement.width = logoSize * 2;
                    elementMap.put("Logo_Page1", logoElement);
                }

                textBoxWidth = (int) (canvasWidth * 80.0F / 100.0F);
                textBoxY = TemplateHelpers.addSpacedHeight(spacing, 4, logoSize, textBoxY);
                // The heading start y comes from TemplateHelpers.addSpacedHeight on the logo
                // centre. textBoxX moves from the centre 104 to the left edge 104 - 83 = 21 of the
                // centred 166-wide box.
                textBoxX -= textBoxWidth / 2;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, textOffset + 1, boldFont, 2);
                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, textOffset + 1, boldFont, textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        // Centred hotspot: 83 + 21 - companyWidth / 2, so 104 - 40 = 64 for
                        // companyWidth 80.
                        companyElement.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
                        companyElement.y = companyBottom;
                        companyElement.width = companyWidth;
                        companyElement.height = companyBottom - textBoxY;
                        elementMap.put("CompanyName_Page1", companyElement);
                    }

                    textBoxY = spacing / 4 + companyBottom;
                }

                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, textOffset - 3, regularFont, 2);
                    if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, textOffset - 3, regularFont, textBoxWidth);
                        CardElement taglineElement = new CardElement();
                        taglineElement.link = cardData.tagLineLink;
                        taglineElement.page = activePage;
                        taglineElement.x = textBoxWidth / 2 + textBoxX - taglineWidth / 2;
                        taglineElement.y = taglineBottom;
                        taglineElement.width = taglineWidth;
                        taglineElement.height = taglineBottom - textBoxY;
                        elementMap.put("TagLine_Page1", taglineElement);
                    }
                }

                // The name block is left-aligned at (int)(20.8) = 20, 166 wide, starting at y 170,
                // the card's vertical middle.
                textBoxX = (int) (canvasWidth * 0.1F);
                textBoxWidth = (int) (canvasWidth * 0.8F);
                textBoxY = (int) (canvasHeight * 0.5F);
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[2], Paint.Align.LEFT, textOffset + 1, boldFont, 2);
                    if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                        int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[2], Paint.Align.LEFT, textOffset + 1, boldFont, textBoxWidth);
                        CardElement nameElement = new CardElement();
                        nameElement.link = cardData.fullNameLink;
                        nameElement.page = activePage;
                        nameElement.x = textBoxX;
                        nameElement.y = textBoxY;
                        nameElement.width = nameWidth;
                        nameElement.height = textBoxY - nameBottom;
                        elementMap.put("Name_Page1", nameElement);
                    }

                    // Advances spacing / 4 (1) below the name, and the designation advances by the
                    // same gap; an empty name leaves the designation at 170.
                    textBoxY = spacing / 4 + nameBottom;
                }

                int currentPage = activePage;
                if (startRow != currentPage) {
                    startRow = currentPage;
                }

                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[3], Paint.Align.LEFT, textOffset - 2, regularFont, 2);
                    if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                        int designationWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[3], Paint.Align.LEFT, textOffset - 2, regularFont, textBoxWidth);
                        CardElement designationElement = new CardElement();
                        designationElement.link = cardData.designationLink;
                        designationElement.page = activePage;
                        designationElement.x = textBoxX;
                        designationElement.y = textBoxY;
                        designationElement.width = designationWidth;
                        designationElement.height = textBoxY - designationBottom;
                        elementMap.put("Designation_Page1", designationElement);
                    }

                    textBoxY = spacing / 4 + designationBottom;
                }

                // The divider is drawn when the name or the designation exists, one spacing below
                // whichever came last. It is a 30-long line (spacing * 6) at the block's left edge
                // with stroke 1.25.
                if ((cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) || (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase(""))) {
                    int dividerY = textBoxY + spacing;
                    addLine(textBoxX, spacing * 6 + textBoxX, dividerY, dividerY, palette[6], Paint.Style.STROKE, spacing / 4.0F);
                }

                // The address starts two spacings (10) below the last text line whether or not a
                // divider was drawn; with neither name nor designation it starts at 180.
                textBoxY = spacing * 2 + textBoxY;
                // Here the address has no icon, unlike in the other two designs. Its bottom is not
                // kept because the icon rows restart at a fixed y.
                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                    int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[3], Paint.Align.LEFT, textOffset - 1, regularFont, 2);
                    if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                        int addressWidth = measureTextWidth(cardData.address, palette[3], Paint.Align.LEFT, textOffset - 1, regularFont, textBoxWidth);
                        CardElement addressElement = new CardElement();
                        addressElement.link = cardData.addressLink;
                        addressElement.page = activePage;
                        addressElement.x = textBoxX;
                        addressElement.y = addressBottom;
                        addressElement.width = addressWidth;
                        addressElement.height = addressBottom - textBoxY;
                        elementMap.put("Address_Page1", addressElement);
                    }
                }

                // iconRadius is 5 * 3 / 2 = 7 by integer division and iconSize is 14. Text starts
                // at (int)(20.8 + 24) = 44 with width (int)(142.4) = 142, and the first row is
                // centred at (int)(265.2) = 265.
                int iconRadius = spacing * 3 / 2;
                int iconSize = iconRadius * 2;
                textBoxX = (int) (canvasWidth * 0.1F + iconSize + spacing * 2);
                textBoxWidth = (int) (canvasWidth * 0.8F - iconSize - spacing * 2);
                textBoxY = (int) (canvasHeight * 0.78F);
                // Each present row among phone, website and email adds iconRadius * 3 = 21 to the
                // panel height. The address is not part of the panel.
                int visitingCardHeight;
                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    visitingCardHeight = iconRadius * 3;
                } else {
                    visitingCardHeight = 0;
                }

                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                    visitingCardHeight += iconRadius * 3;
                }

                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    visitingCardHeight += iconRadius * 3;
                }

                // Rounded panel behind the contact icons
                if ((cardData.email != null && !cardData.email.equalsIgnoreCase("")) || (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase(""))) {
                    // The panel is drawn only when email or phone is present, so a website alone
                    // gets just its own band. CornerPathEffect(spacing) rounds each corner of the
                    // closed rectangle with radius 5.
                    CornerPathEffect cornerEffect = new CornerPathEffect(spacing);
                    Path panelPath = new Path();
                    float halfRadius = iconRadius / 2.0F;
                    float cornerOffset = iconRadius * 3 / 4.0F;
                    // The panel spans x from textBoxX - 24 to textBoxX - 5 (20 to 39).
                    // Vertically it runs from textBoxY - 10.5 to textBoxY + height - 14 + 5.25, so
                    // with one row it is 22.75 tall.
                    panelPath.moveTo(textBoxX - iconSize - spacing * 2, textBoxY - iconRadius - halfRadius);
                    panelPath.lineTo(textBoxX - spacing, textBoxY - iconRadius - halfRadius);
                    panelPath.lineTo(textBoxX - spacing, textBoxY + visitingCardHeight - iconSize + cornerOffset);
                    panelPath.lineTo(textBoxX - iconSize - spacing * 2, textBoxY + visitingCardHeight - iconSize + cornerOffset);
                    panelPath.close();
                    addPath(panelPath, Color.parseColor("#e81e36"), Paint.Style.FILL, 0.0F, cornerEffect, null, null);
                }

                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    int textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, textOffset - 1, regularFont, 2);
                    // The icon centre y is textBoxY itself. The text is drawn half its height higher
                    // so its middle lines up with the icon centre.
                    drawIconEntry(TemplateHelpers.scaleThenSubtract(spacing, 3, 2, textBoxX - iconRadius), textBoxY, iconRadius, R.drawable.new_phone, elementMap, "Phone_Icons_Page1", cardData.contactNumberLink, palette[0]);
                    // The text start is raised by half its height, so a 10-tall line on the row at
                    // y 265 starts at 260 and is centred on the icon.
                    int halfHeight = textHeight / 2;
                    int phoneBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, textOffset - 1, regularFont, 2);
                    if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                        int phoneWidth = measureTextWidth(cardData.contactNumber, palette[3], Paint.Align.LEFT, textOffset - 1, regularFont, textBoxWidth);
                        CardElement phoneElement = new CardElement();
                        phoneElement.link = cardData.contactNumberLink;
                        phoneElement.page = activePage;
                        phoneElement.x = textBoxX;
                        phoneElement.y = phoneBottom;
                        phoneElement.width = phoneWidth;
                        // The height is measured from the raised start, not from textBoxY.
                        phoneElement.height = phoneBottom - (textBoxY - halfHeight);
                        elementMap.put("Contact_Page1", phoneElement);
                    }

                    // The next row's y comes from TemplateHelpers.scaleThenOffset with spacing, 9
                    // and 2. Because textBoxY only changes inside the check, a missing phone
                    // leaves the website on the first row at 265.
                    textBoxY = TemplateHelpers.scaleThenOffset(spacing, 9, 2, textBoxY);
                }

                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                    int textHeight = measureTextHeight(textBoxWidth, cardData.website, palette[3], Paint.Align.LEFT, textOffset - 1, regularFont, 2);
                    float radius = iconRadius;
                    // The website band uses the panel's x span and runs from textBoxY - 10.5 to
                    // (int)(textBoxY + 7 + 4.2). It is drawn on top of the panel behind this row's
                    // icon.
                    addRect(textBoxX - iconSize - spacing * 2, (int) (textBoxY - iconRadius - 0.5F * radius), textBoxX - spacing, (int) (radius * 0.6F + (textBoxY + iconRadius)), Color.parseColor("#b41115"), Paint.Style.FILL, 0.0F);
                    // The website icon is added after its band, with the same centring as the
                    // phone row.
                    drawIconEntry(TemplateHelpers.scaleThenSubtract(spacing, 3, 2, textBoxX - iconRadius), textBoxY, iconRadius, R.drawable.new_website, elementMap, "Website_Icons_Page1", cardData.websiteLink, palette[0]);
                    int halfHeight = textHeight / 2;
                    int websiteBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.website, palette[3], Paint.Align.LEFT, textOffset - 1, regularFont, 2);
                    if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                        int websiteWidth = measureTextWidth(cardData.website, palette[3], Paint.Align.LEFT, textOffset - 1, regularFont, textBoxWidth);
                        CardElement websiteElement = new CardElement();
                        websiteElement.link = cardData.websiteLink;
                        websiteElement.page = activePage;
                        websiteElement.x = textBoxX;
                        websiteElement.y = websiteBottom;
                        websiteElement.width = websiteWidth;
                        // As with the phone row, the height is measured from the raised start
                        // textBoxY - halfHeight.
                        websiteElement.height = websiteBottom - (textBoxY - halfHeight);
                        elementMap.put("Website_Page1", websiteElement);
                    }

                    textBoxY = TemplateHelpers.scaleThenOffset(spacing, 9, 2, textBoxY);
                }

                // Email is the panel's last row, so textBoxY is not advanced after it.
                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    int textHeight = measureTextHeight(textBoxWidth, cardData.email, palette[3], Paint.Align.LEFT, textOffset - 1, regularFont, 2);
                    drawIconEntry(TemplateHelpers.scaleThenSubtract(spacing, 3, 2, textBoxX - iconRadius), textBoxY, iconRadius, R.drawable.new_email, elementMap, "Email_Icons_Page1", cardData.emailLink, palette[0]);
                    int halfHeight = textHeight / 2;
                    int emailBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.email, palette[3], Paint.Align.LEFT, textOffset - 1, regularFont, 2);
                    if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                        int emailWidth = measureTextWidth(cardData.email, palette[3], Paint.Align.LEFT, textOffset - 1, regularFont, textBoxWidth);
                        CardElement emailElement = new CardElement();
                        emailElement.link = cardData.emailLink;
                        emailElement.page = activePage;
                        emailElement.x = textBoxX;
                        emailElement.y = emailBottom;
                        emailElement.width = emailWidth;
                        emailElement.height = emailBottom - (textBoxY - halfHeight);
                        elementMap.put("Email_Page1", emailElement);
                    }
                }

                // Page-two hotspots created after this point record the advanced activePage.
                if (startRow == activePage) {
                    activePage = startRow + 1;
                }

                // Second page: centred logo, company name, tagline and website
                textBoxX = (int) (10.0F * canvasWidth / 100.0F);
                textBoxWidth = (int) (canvasWidth * 80.0F / 100.0F);
                // contentHeight sums the company line, a spacing / 2 (2) gap and the tagline. Page
                // two draws the tagline in its stored case, so it is measured without toUpperCase
                // to match.
                int contentHeight;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    contentHeight = spacing / 2 + measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[4], Paint.Align.CENTER, textOffset + 2, boldFont, 2);
                } else {
                    contentHeight = 0;
                }

                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    contentHeight = contentHeight + measureTextHeight(textBoxWidth, cardData.tagLine, palette[5], Paint.Align.CENTER, textOffset - 1, regularFont, 2);
                }

                // The logo returns to the horizontal centre 104. logoBoxSize 40 is used only for
                // the hotspot side.
                textBoxX = (int) (canvasWidth / 2.0F);
                int logoBoxSize = spacing * 8;
                int blockHeight = TemplateHelpers.addSpacedHeight(spacing, 2, logoBoxSize, contentHeight);
                // Places the logo so that logo and text centre near 0.46 of the height:
                // (int)(156.4 - blockHeight / 2 + 20). blockHeight / 2 is integer division, so
                // blockHeight 100 gives (int)(126.4) = 126.
                textBoxY = (int) (canvasHeight * 0.46F - blockHeight / 2 + logoSize);
                // Drawn with page one's logoSize 20, so the page-two logo is the same 40 × 40
                // size.
                Bitmap companyLogo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                BitmapDrawable companyLogoDrawable = new BitmapDrawable(context.getResources(), companyLogo);
                companyLogoDrawable.setBounds(textBoxX - logoSize, textBoxY - logoSize, textBoxX + logoSize, textBoxY + logoSize);
                addBitmap(companyLogoDrawable);
                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = cardData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    logoElement.x = textBoxX - logoSize;
                    logoElement.y = textBoxY + logoSize;
                    // logoBoxSize (40) equals 2 * logoSize, the side of the drawn logo.
                    logoElement.width = logoBoxSize;
                    logoElement.height = logoBoxSize;
                    elementMap.put("Logo_Page2", logoElement);
                }

                textBoxY = TemplateHelpers.addSpacedHeight(spacing, 2, logoSize, textBoxY);
                // The heading start again comes from addSpacedHeight on the logo centre, and
                // textBoxX moves to 21 as on page one.
                textBoxX -= textBoxWidth / 2;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[4], Paint.Align.CENTER, textOffset + 2, boldFont, 2);
                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[4], Paint.Align.CENTER, textOffset + 2, boldFont, textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        companyElement.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
                        companyElement.y = nameBottom;
                        companyElement.width = companyWidth;
                        companyElement.height = nameBottom - textBoxY;
                        elementMap.put("CompanyName_Page2", companyElement);
                    }

                    // The tagline starts spacing / 2 (2) below the company line, the same gap
                    // counted in contentHeight.
                    textBoxY = spacing / 2 + nameBottom;
                }

                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[5], Paint.Align.CENTER, textOffset - 1, regularFont, 2);
                    if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        int taglineWidth = measureTextWidth(cardData.tagLine, palette[5], Paint.Align.CENTER, textOffset - 1, regularFont, textBoxWidth);
                        CardElement taglineElement = new CardElement();
                        taglineElement.link = cardData.tagLineLink;
                        taglineElement.page = activePage;
                        taglineElement.x = textBoxWidth / 2 + textBoxX - taglineWidth / 2;
                        TemplateHelpers.setBottomAndWidth(taglineBottom, textBoxY, textBoxY, taglineElement, taglineWidth);
                        taglineElement.height = taglineBottom - textBoxY;
                        elementMap.put("TagLine_Page2", taglineElement);
                    }
                }

                // The website sits at a fixed (int)(292.4) = 292 near the bottom, independent of
                // how tall the heading above is.
                textBoxY = (int) (canvasHeight * 0.86F);
                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                    // The height is measured with LEFT alignment while drawing uses CENTER; it is
                    // used only to place the rule below the text.
                    int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, palette[5], Paint.Align.LEFT, textOffset - 1, regularFont, 2);
                    int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[5], Paint.Align.CENTER, textOffset - 1, regularFont, 2);
                    if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                        int websiteWidth = measureTextWidth(cardData.website, palette[5], Paint.Align.CENTER, textOffset - 1, regularFont, textBoxWidth);
                        CardElement websiteElement = new CardElement();
                        websiteElement.link = cardData.websiteLink;
                        websiteElement.page = activePage;
                        websiteElement.x = textBoxWidth / 2 + textBoxX - websiteWidth / 2;
                        TemplateHelpers.setBottomAndWidth(websiteBottom, textBoxY, textBoxY, websiteElement, websiteWidth);
                        websiteElement.height = websiteBottom - textBoxY;
                        elementMap.put("Website_Page2", websiteElement);
                    }

                    // Short rule under the website, centred on 83 + 21 = 104 and spanning 89 to
                    // 119, one spacing below the measured height, stroke ≈ 1.67 in palette[7].
                    int centerX = textBoxWidth / 2 + textBoxX;
                    int halfLine = spacing * 3;
                    int lineY = textBoxY + websiteHeight + spacing;
                    addLine(centerX - halfLine, halfLine + centerX, lineY, lineY, palette[7], Paint.Style.STROKE, spacing / 3.0F);
                }

                // Hands both pages' hotspots to export, as the other designs do.
                export("Vertical", elementMap);
                return;
            }
        }
    }

    /**
     * Prepares the bitmap with init at 208 × 340, sets the fields for the chosen design, runs
     * layoutFull and returns the bitmap init produced. All branches set the same sizes, spacing,
     * text offset and fonts and differ only in palette. layoutFull must come last because it reads
     * every field assigned before it, and request.data must hold a CardData or the cast throws
     * ClassCastException.
     */
    public final Bitmap createCardBitmap(Context context, Activity activity, boolean caching, boolean externalStorage, RenderRequest request) {
        Bitmap bitmap;
        switch (styleId) {
            case 0: {
                // canvasWidth and canvasHeight repeat the 208 and 340 passed to init, so layout
                // fractions match the bitmap's size.
                bitmap = init(context, caching, externalStorage, 208, 340);
                cardData = (CardData) request.data;
                canvasHeight = 340.0F;
                canvasWidth = 208.0F;
                // The cast truncates to 5, so every spacing-based size uses 5. That gives logoHalfSize = 15,
                // logoBoxSize = 30, profileSize = 40, iconRadius = 5 in the first two designs, and
                // iconRadius = 7 in the third.
                spacing = (int) 5.6666665F;
                // textOffset 10 and spacing 5 are shared by all three designs, so the worked
                // numbers in the layout comments hold for each.
                textOffset = 10;
                regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
                // The bold face is derived from the regular face, so both come from the same
                // asset.
                boldFont = Typeface.create(regularFont, Typeface.BOLD);
                // Design 0 colours: 0 for the background and underline, 1 for company and name, 2
                // for tagline and designation, 3 for contact text, 4 for icons, and 5 and 6 for
                // the decoration gradients.
                palette = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#373a35"), Color.parseColor("#322f32"), Color.parseColor("#4d4d4d"), Color.parseColor("#5c7ad5"), Color.parseColor("#5800f6"), Color.parseColor("#00c7ff"), Color.parseColor("#00c7ff")};
                layoutFull(context);
                break;
            }

            case 1: {
                bitmap = init(context, caching, externalStorage, 208, 340);
                cardData = (CardData) request.data;
                canvasHeight = 340.0F;
                canvasWidth = 208.0F;
                spacing = (int) 5.6666665F;
                textOffset = 10;
                regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
                boldFont = Typeface.create(regularFont, Typeface.BOLD);
                // Design 1 colours: 0 and 1 fill the pages, 2 and 3 colour the symbols, icons and
                // photo frame, 5 to 8 the text, with 8 only on the page-two tagline.
                palette = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#0d0000"), Color.parseColor("#5b008e"), Color.parseColor("#0086e6"), Color.parseColor("#7c7aa0"), Color.parseColor("#a0a0a0"), Color.parseColor("#2e2e30"), Color.parseColor("#ede7e8"), Color.parseColor("#848182")};
                layoutFull(context);
                break;
            }

            default: {
                bitmap = init(context, caching, externalStorage, 208, 340);
                cardData = (CardData) request.data;
                canvasHeight = 340.0F;
                canvasWidth = 208.0F;
                spacing = (int) 5.6666665F;
                textOffset = 10;
                regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
                boldFont = Typeface.create(regularFont, Typeface.BOLD);
                // Default design colours: 0 for the background and icons, 1 for the painted
                // shapes, 2 and 3 for page-one text, 4 and 5 for page-two text, 6 for the divider
                // and 7 for the website rule.
                palette = new int[]{Color.parseColor("#f1f1f1"), Color.parseColor("#212328"), Color.parseColor("#1f242d"), Color.parseColor("#4b4b4e"), Color.parseColor("#f7f8f8"), Color.parseColor("#d1d1d3"), Color.parseColor("#b61012"), Color.parseColor("#cb273e")};
                layoutFull(context);
            }
            break;
        }

        return bitmap;
    }

    /**
     * Paints one page's background and ornaments for the current design, with page 1 or 2 choosing
     * the variant. For any other page number, design 0 still fills palette[0], design 1 draws
     * nothing, and the default design draws its base fill and top ornament.
     */
    @Override
    public final void drawPage(int page) {
        switch (styleId) {
            case 0:
                drawDecorations(page);
                break;
            case 1:
                // Page 1 is filled with palette[0] and gets two symbols of scale spacing * 3.07 ≈
                // 15.35: one near the bottom at y 297.5 turned -90° and one near the top at y 42.5
                // turned 90°. Each turns about its own anchor, so it stays in place.
                if (page == 1) {
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(0, 0, canvasWidth, canvasHeight, paint);

                    canvas.save();
                    canvas.rotate(-90, canvasWidth * 0.4965f, canvasHeight * 0.875f);
                    drawSymbol(canvasWidth * 0.4965f, canvasHeight * 0.875f, spacing * 3.07f, canvas);
                    canvas.restore();

                    canvas.save();
                    canvas.rotate(90, canvasWidth * 0.503f, canvasHeight * 0.125f);
                    drawSymbol(canvasWidth * 0.503f, canvasHeight * 0.125f, spacing * 3.07f, canvas);
                    canvas.restore();

                    paint.reset();
                    paint.setAntiAlias(true);
                }
                if (page == 2) {
                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(0, 0, canvasWidth, canvasHeight, paint);
                    // Page 2 on a palette[1] fill gets two symbols of scale 25 at x ≈ 68.6 and
                    // 138.9, the second turned 180°. At scale 25 the top reaches cy - 6.8 * 25 =
                    // cy - 170, exactly the top edge for cy 170.
                    drawSymbol(canvasWidth * 0.33f, canvasHeight / 2.0f, spacing * 5, canvas);
                    canvas.save();
                    canvas.rotate(180, canvasWidth * 0.668f, canvasHeight * 0.5f);
                    drawSymbol(canvasWidth * 0.668f, canvasHeight * 0.5f, spacing * 5, canvas);
                    canvas.restore();
                }
                // This reset runs for both pages and clears the stroke style, width and colour
                // left by drawSymbol's final outline.
                paint.reset();
                paint.setAntiAlias(true);
                break;
            default:
                // Both pages start with a palette[0] fill; page 2 then covers it completely with
                // its own gradient rectangle.
                paint.setColor(palette[0]);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(0, 0, canvasWidth, canvasHeight, paint);
                if (page == 1) {
                    paint.setStyle(Paint.Style.FILL);
                    // Alpha-only fills: a 0x08 black band whose left edge runs from y 85 to 204
                    // and right edge from 170 to 289, then a 0x40 white wedge along the bottom
                    // rising from y 330 at the left to 238 at the right.
                    paint.setColor(0x08000000);
                    path.reset();
                    path.moveTo(0, canvasHeight * 0.25f);
                    path.lineTo(canvasWidth, canvasHeight * 0.5f);
                    path.lineTo(canvasWidth, canvasHeight * 0.85f);
                    path.lineTo(0, canvasHeight * 0.6f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(0x40ffffff);
                    path.reset();
                    path.moveTo(0, canvasHeight - spacing * 2);
                    path.lineTo(canvasWidth, canvasHeight * 0.7f);
                    path.lineTo(canvasWidth, canvasHeight);
                    path.lineTo(0, canvasHeight);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                }

                if (page == 2) {
                    // Page 2 fills the whole card with a horizontal gradient, then repeats page
                    // 1's two shapes with alpha 0x40 for the band and 0x0D for the wedge.
                    gradient = new LinearGradient(0, canvasHeight / 2, canvasWidth, canvasHeight / 2, new int[]{Color.parseColor("#323941"), Color.parseColor("#1c1e25")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);

                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setShader(gradient);
                    canvas.drawRect(0, 0, canvasWidth, canvasHeight, paint);

                    // reset drops the background gradient shader; without it the two shapes would
                    // be filled with that gradient instead of their alpha colours.
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0x40000000);
                    path.reset();
                    path.moveTo(0, canvasHeight * 0.25f);
                    path.lineTo(canvasWidth, canvasHeight * 0.5f);
                    path.lineTo(canvasWidth, canvasHeight * 0.85f);
                    path.lineTo(0, canvasHeight * 0.6f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(0x0Dffffff);
                    path.reset();
                    path.moveTo(0, canvasHeight - spacing * 2);
                    path.lineTo(canvasWidth, canvasHeight * 0.7f);
                    path.lineTo(canvasWidth, canvasHeight);
                    path.lineTo(0, canvasHeight);
                    path.close();
                    canvas.drawPath(path, paint);
                }

                // The top ornament below is drawn for every page value. The fan pairs mirror about
                // x = 104: the left shape leaves the top edge at x 20 and the right at 188, and
                // both meet the centre line at y 50.
                gradient = new LinearGradient(spacing * 4, canvasHeight / 2, canvasWidth / 3, canvasHeight / 2, new int[]{Color.parseColor("#6e6e71"), Color.parseColor("#383a3e")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                paint.setColor(palette[1]);
                paint.setStyle(Paint.Style.FILL);
                paint.setShader(gradient);

                path.reset();
                path.moveTo(spacing * 4, 0);
                path.lineTo(spacing * 7, spacing * 6);
                path.lineTo(canvasWidth / 2, spacing * 10);
                path.lineTo(canvasWidth / 2, 0);
                // The fans are filled without close(); a filled open contour is closed back to its
                // start.
                canvas.drawPath(path, paint);

                gradient = new LinearGradient(canvasWidth - spacing * 4, canvasHeight / 2, canvasWidth - (canvasWidth / 3), canvasHeight / 2, new int[]{Color.parseColor("#6e6e71"), Color.parseColor("#383a3e")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                paint.setShader(gradient);

                path.reset();
                path.moveTo(canvasWidth - spacing * 4, 0);
                path.lineTo(canvasWidth - spacing * 7, spacing * 6);
                path.lineTo(canvasWidth / 2, spacing * 10);
                path.lineTo(canvasWidth / 2, 0);
                canvas.drawPath(path, paint);

                // A second, smaller pair, leaving the top edge at x 25 and 183 and meeting the
                // centre at y 45, is layered over the first.
                gradient = new LinearGradient(spacing * 5, canvasHeight / 2, canvasWidth / 3, canvasHeight / 2, new int[]{Color.parseColor("#aaaead"), Color.parseColor("#2e2e32")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                paint.setColor(palette[1]);
                paint.setStyle(Paint.Style.FILL);
                paint.setShader(gradient);

                path.reset();
                path.moveTo(spacing * 5, 0);
                path.lineTo(spacing * 7.5f, spacing * 5);
                path.lineTo(canvasWidth / 2, spacing * 9);
                path.lineTo(canvasWidth / 2, 0);
                canvas.drawPath(path, paint);

                gradient = new LinearGradient(canvasWidth - spacing * 5, canvasHeight / 2, canvasWidth - (canvasWidth / 3), canvasHeight / 2, new int[]{Color.parseColor("#aaaead"), Color.parseColor("#2e2e32")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                paint.setShader(gradient);

                path.reset();
                path.moveTo(canvasWidth - spacing * 5, 0);
                path.lineTo(canvasWidth - spacing * 7.5f, spacing * 5);
                path.lineTo(canvasWidth / 2, spacing * 9);
                path.lineTo(canvasWidth / 2, 0);
                canvas.drawPath(path, paint);
                paint.reset();
                paint.setAntiAlias(true);

                // After the reset a 7.5-wide stroke traces a V from (-5, -2.5) down to (104, 40)
                // and up to (213, -2.5), so its ends lie outside the card.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing * 1.5f);
                paint.setColor(Color.parseColor("#ee152e"));
                path.reset();
                path.moveTo(-spacing, -spacing / 2.0f);
                path.lineTo(canvasWidth / 2, spacing * 8);
                path.lineTo(canvasWidth + spacing, -spacing / 2.0f);
                canvas.drawPath(path, paint);

                // The next four strokes keep the 7.5 width and STROKE style set above and change
                // only the shader. Each gradient spans its own segment, such as (5, -6.25) to
                // (104, 33.75).
                gradient = new LinearGradient(spacing, -spacing * 1.25f, canvasWidth / 2, spacing * 6.75f, new int[]{Color.parseColor("#E6ee152e"), Color.parseColor("#a21125")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                path.reset();
                path.moveTo(spacing, -spacing * 1.25f);
                path.lineTo(canvasWidth / 2, spacing * 6.75f);
                canvas.drawPath(path, paint);

                gradient = new LinearGradient(canvasWidth - spacing, -spacing * 1.25f, canvasWidth / 2, spacing * 6.75f, new int[]{Color.parseColor("#E6ee152e"), Color.parseColor("#a21125")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                path.reset();
                path.moveTo(canvasWidth - spacing, -spacing * 1.25f);
                path.lineTo(canvasWidth / 2, spacing * 6.75f);
                canvas.drawPath(path, paint);

                gradient = new LinearGradient(spacing * 4.75f, -spacing * 1.25f, canvasWidth / 2, spacing * 5.25f, new int[]{Color.parseColor("#67676c"), Color.parseColor("#473d49")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                path.reset();
                path.moveTo(spacing * 4.75f, -spacing * 1.25f);
                path.lineTo(canvasWidth / 2, spacing * 5.25f);
                canvas.drawPath(path, paint);

                gradient = new LinearGradient(canvasWidth - spacing * 4.75f, -spacing * 1.25f, canvasWidth / 2, spacing * 5.25f, new int[]{Color.parseColor("#67676c"), Color.parseColor("#473d49")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                path.reset();
                path.moveTo(canvasWidth - spacing * 4.75f, -spacing * 1.25f);
                path.lineTo(canvasWidth / 2, spacing * 5.25f);
                canvas.drawPath(path, paint);

                // Switches to FILL for the final pair of quadrilaterals, which leave the top edge
                // at x 52 and 156 and meet at (104, 52.5).
                gradient = new LinearGradient(canvasWidth / 4, 0, canvasWidth / 2, spacing * 10.5f, new int[]{Color.parseColor("#000000"), Color.parseColor("#747472")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                paint.setStyle(Paint.Style.FILL);
                paint.setShader(gradient);
                path.reset();
                path.moveTo(canvasWidth / 4, 0);
                path.lineTo((canvasWidth / 4) + spacing * 2, spacing * 8);
                path.lineTo(canvasWidth / 2, spacing * 10.5f);
                path.lineTo(canvasWidth / 2, 0);
                canvas.drawPath(path, paint);

                gradient = new LinearGradient(canvasWidth / 2, 0, canvasWidth - (canvasWidth / 4) - spacing * 2, spacing * 9.5f, new int[]{Color.parseColor("#000000"), Color.parseColor("#747472")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                path.reset();
                path.moveTo(canvasWidth - (canvasWidth / 4), 0);
                path.lineTo(canvasWidth - (canvasWidth / 4) - spacing * 2, spacing * 8);
                path.lineTo(canvasWidth / 2, spacing * 10.5f);
                path.lineTo(canvasWidth / 2, 0);
                canvas.drawPath(path, paint);
                // Resets once the shared top ornament is done, so the paint leaves drawPage in its
                // default anti-aliased state.
                paint.reset();
                paint.setAntiAlias(true);
                break;
        }
    }

    /**
     * Draws a symbol scaled by r around (cx, cy). Every point is cx or cy plus a multiple of r, so
     * the figure spans x from cx - 3r to cx + 2.97r and y from cy - 6.8r to cy + 7.25r. Filled
     * shapes in palette[2] and palette[2]-to-palette[3] gradients come first, then a solid bar and
     * a stroked outline in palette[2]. It draws on the canvas passed in but uses the shared paint,
     * path and gradient fields.
     */
    public final void drawSymbol(float cx, float cy, float r, Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[2]);
        path.reset();
        path.moveTo(cx - 3 * r, cy - 6.8f * r);
        path.lineTo(cx + 2.8f * r, cy - 6.8f * r);
        // quadTo curves the lower edge of the top cap, and close() returns to the start at (cx -
        // 3r, cy - 6.8r).
        path.quadTo(cx + 2f * r, cy - 5.3f * r, cx - 3 * r, cy - 4.7f * r);
        path.close();
        canvas.drawPath(path, paint);
        // Stops 0.1 and 0.7 hold palette[2] for the first tenth of the span and palette[3] for its
        // last 0.3.
        gradient = new LinearGradient(cx - 1.5f * r, cy - 4.8f * r, cx - 1.5f * r, cy - 1.5f * r, new int[]{palette[2], palette[3]}, new float[]{0.1f, 0.7f}, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        TemplateHelpers.moveToAbove(r, 7, cy, path, cx - 2.8f * r);
        path.quadTo(cx + 0.5f * r, cy - 4.25f * r, cx - 2.8f * r, cy - 1.5f * r);
        path.close();
        canvas.drawPath(path, paint);
        // The three lower lobes repeat one shape 5.5r tall, with its control point 2.8r right of
        // the left edge, each shifted up from the previous by 2.1r and then 3r.
        gradient = new LinearGradient(cx - 1.5f * r, cy + 1.35f * r, cx - 1.5f * r, cy + 6.85f * r, new int[]{palette[2], palette[3]}, new float[]{0.05f, 1.0f}, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(cx - 2.8f * r, cy + 1.35f * r);
        path.quadTo(cx, cy + 4.1f * r, cx - 2.8f * r, cy + 6.85f * r);
        path.close();
        canvas.drawPath(path, paint);
        gradient = new LinearGradient(cx - 1.5f * r, cy - 0.75f * r, cx - 1.5f * r, cy + 4.75f * r, new int[]{palette[2], palette[3]}, new float[]{0.05f, 1.0f}, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(cx - 2.8f * r, cy - 0.75f * r);
        path.quadTo(cx, cy + 2 * r, cx - 2.8f * r, cy + 4.75f * r);
        path.close();
        canvas.drawPath(path, paint);
        gradient = new LinearGradient(cx - 1.5f * r, cy - 3.75f * r, cx - 1.5f * r, cy + 1.75f * r, new int[]{palette[2], palette[3]}, new float[]{0.05f, 1.0f}, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(cx - 2.8f * r, cy - 3.75f * r);
        path.quadTo(cx, cy - 1 * r, cx - 2.8f * r, cy + 1.75f * r);
        path.close();
        canvas.drawPath(path, paint);
        // The reset clears the gradient shader; while a shader is set it supplies the fill and the
        // plain palette[2] colour below would not show.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[2]);
        path.reset();
        path.moveTo(cx - 3 * r, cy - 6.8f * r);
        path.lineTo(cx - 2.3f * r, cy - 6.8f * r);
        TemplateHelpers.lineToAbove(r, 3.3f, cy, path, cx - 2.3f * r);
        path.lineTo(cx - 1.81f * r, cy - 2.5f * r);
        path.lineTo(cx - 3 * r, cy - 2.5f * r);
        path.close();
        canvas.drawPath(path, paint);
        // The outline stroke width is r / 17: about 0.9 at r 15.35 and 1.47 at r 25.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 17.0f);
        path.reset();
        path.moveTo(cx + 2.97f * r, cy - 6.8f * r);
        path.quadTo(cx + 2.2f * r, cy - 5.39f * r, cx - 1.15f * r, cy - 5.1f * r);
        path.quadTo(cx - 0.75f * r, cy - 3.7f * r, cx - 1.68f * r, cy - 2.48f * r);
        path.quadTo(cx - 0.87f * r, cy - 1 * r, cx - 1.69f * r, cy + 0.48f * r);
        path.quadTo(cx - 1 * r, cy + 1.75f * r, cx - 1.47f * r, cy + 3.05f * r);
        path.quadTo(cx - 0.72f * r, cy + 5.2f * r, cx - 3 * r, cy + 7.25f * r);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws one contact icon at (cx, cy) inside the current design's frame. When the link string
     * passed as label is non-empty, it also records a square hotspot of side 2 * radius under
     * itemKey. Design 0 frames the icon with a cut-corner stroke outline, design 1 with a circle,
     * and the default design draws the icon alone.
     */
    public final void drawIconEntry(int cx, int cy, int radius, int iconResId, LinkedHashMap<String, CardElement> elements,
                                    String itemKey, String label, int backgroundColor) {
        switch (styleId) {
            case 0: {
                // Outline drawn around the icon
                Path outline = TemplateHelpers.newPath();
                float x = cx;
                // Corners are cut at 0.75 * radius: with radius 5 the top edge runs from cx - 3.75
                // to cx + 3.75 and the right edge from cy - 3.75 to cy + 3.75.
                float inset = radius * 0.75F;
                float left = x - inset;
                float top = cy - radius;
                outline.moveTo(left, top);
                float right = x + inset;
                outline.lineTo(right, top);
                float outerRight = cx + radius;
                float y = cy;
                float upper = y - inset;
                outline.lineTo(outerRight, upper);
                float lower = y + inset;
                outline.lineTo(outerRight, lower);
                float bottom = cy + radius;
                outline.lineTo(right, bottom);
                outline.lineTo(left, bottom);
                float outerLeft = cx - radius;
                TemplateHelpers.lineToTwice(outline, outerLeft, lower, outerLeft, upper);
                // The outline colour is fixed here, not taken from the palette, with stroke width
                // spacing / 9.0F ≈ 0.56.
                addPath(outline, Color.parseColor("#c4b4f7"), Paint.Style.STROKE, spacing / 9.0F, null, null, null);
                // The drawable radius is radius - radius / 4: 5 - 1 = 4 for radius 5 and 7 - 1 = 6
                // for radius 7, leaving a margin inside the frame.
                addDrawable(cx, cy, radius - radius / 4, iconResId, backgroundColor, Paint.Style.STROKE);
                break;
            }
            case 1:
                // Circle stroke width is radius / 7.0f, about 0.71 for radius 5.
                addCircle(cx, cy, radius, backgroundColor, Paint.Style.STROKE, (float) radius / 7.0f);
                addDrawable(cx, cy, radius - radius / 4, iconResId, backgroundColor, Paint.Style.STROKE);
                break;
            default:
                addDrawable(cx, cy, radius - radius / 4, iconResId, backgroundColor, Paint.Style.STROKE);
                break;
        }

        // The hotspot uses left edge and bottom edge like the others: with cx 57, cy 206 and
        // radius 5 it has x 52, y 211 and size 10 × 10.
        int boxSize = radius * 2;
        if (label != null && !label.equalsIgnoreCase("")) {
            CardElement iconElement = new CardElement();
            iconElement.link = label;
            iconElement.page = activePage;
            iconElement.x = cx - boxSize / 2;
            iconElement.y = boxSize / 2 + cy;
            iconElement.width = boxSize;
            iconElement.height = boxSize;
            // Each row passes its own fixed key, so within one layout run a key is written at most
            // once.
            elements.put(itemKey, iconElement);
        }
    }

    /**
     * Draws design 0's page-two ornament around (cx, cy) with gradients between palette[5] and
     * palette[6]: full-height vertical bars, filled shapes and small squares near y = cy - 0.3 *
     * canvasHeight, and a thick bent stroke. Most coordinates are offsets from that anchor, which
     * is 170 - 102 = 68 for the card's centre line.
     */
    public final void drawAccentIcon(Canvas canvas, float cx, float cy) {
        gradient = new LinearGradient(cx - spacing * 6, cy, cx - spacing * 5, cy, new int[]{palette[5], palette[6]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(spacing);
        paint.setShader(gradient);
        // A 5-wide bar at cx - 27.5 (about 7.2 for cx 34.7) in three segments: from y 73 to 341.7,
        // from 68 up to 30.5, and from -1.7 to 13.3. This leaves gaps at 68 to 73 and 13.3 to
        // 30.5, and the first gradient runs across the stroke's width.
        canvas.drawLine(cx - spacing * 5.5f, cy - canvasHeight * 0.3f + spacing, cx - spacing * 5.5f, cy + canvasHeight * 0.505f, paint);

        gradient = new LinearGradient(cx - spacing * 5, cy - canvasHeight * 0.3f - spacing * 7.5f, cx - spacing * 5, cy - canvasHeight * 0.3f, new int[]{palette[6], palette[5]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        canvas.drawLine(cx - spacing * 5.5f, cy - canvasHeight * 0.3f, cx - spacing * 5.5f, cy - canvasHeight * 0.3f - spacing * 7.5f, paint);

        gradient = new LinearGradient(cx - spacing * 5, cy - canvasHeight * 0.505f, cx - spacing * 5, cy - canvasHeight * 0.505f + spacing * 3, new int[]{palette[6], palette[5]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        canvas.drawLine(cx - spacing * 5.5f, cy - canvasHeight * 0.505f, cx - spacing * 5.5f, cy - canvasHeight * 0.505f + spacing * 3, paint);

        gradient = new LinearGradient(cx - spacing * 5, cy - canvasHeight * 0.3f - spacing * 5, cx + spacing * 5, cy - canvasHeight * 0.3f - spacing * 5, new int[]{palette[5], palette[6]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        // Switches to FILL with a horizontal gradient from cx - 25 to cx + 25. The path below
        // mixes explicit points with points placed through TemplateHelpers.
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(gradient);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.5f, cy - canvasHeight * 0.3f, path, cx - spacing * 7);
        TemplateHelpers.lineToBelow(spacing, 2.5f, cy - canvasHeight * 0.3f, path, cx + spacing * 3);
        path.lineTo(cx + spacing * 3, cy - canvasHeight * 0.3f - spacing * 10);
        path.lineTo(cx - spacing * 7, cy - canvasHeight * 0.3f - spacing * 10);
        TemplateHelpers.lineToAbove(spacing, 8.5f, cy - canvasHeight * 0.3f, path, cx - spacing * 7);
        TemplateHelpers.lineToAbove(spacing, 8.5f, cy - canvasHeight * 0.3f, path, cx + spacing);
        path.lineTo(cx + spacing, cy - canvasHeight * 0.3f + spacing);
        path.lineTo(cx - spacing * 7, cy - canvasHeight * 0.3f + spacing);
        path.close();
        canvas.drawPath(path, paint);

        gradient = new LinearGradient(cx + spacing * 4.75f, cy - canvasHeight * 0.3f - spacing * 7.5f, cx + spacing * 4.75f, cy - canvasHeight * 0.3f - spacing * 11.75f, new int[]{palette[5], palette[6]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        path.reset();
        TemplateHelpers.moveToAbove(spacing, 11.75f, cy - canvasHeight * 0.3f, path, cx + spacing / 2.0f);
        TemplateHelpers.lineToAbove(spacing, 11.75f, cy - canvasHeight * 0.3f, path, cx + spacing * 4.75f);
        TemplateHelpers.lineToAbove(spacing, 7.5f, cy - canvasHeight * 0.3f, path, cx + spacing * 4.75f);
        path.lineTo(cx + spacing * 4, cy - canvasHeight * 0.3f - spacing * 8);
        TemplateHelpers.lineToAbove(spacing, 11, cy - canvasHeight * 0.3f, path, cx + spacing * 4);
        path.lineTo(cx + spacing, cy - canvasHeight * 0.3f - spacing * 11);
        path.close();
        canvas.drawPath(path, paint);

        // Four rows of paired 5 × 5 squares in columns cx - 10 to cx - 5 and cx - 3.75 to cx +
        // 1.25, placed 27.5 to 32.5, 33.75 to 38.75 and 5 to 10 above the anchor, and from 3.75
        // above to 1.25 below. They reuse the current fill shader.
        canvas.drawRect(cx - spacing * 2, cy - canvasHeight * 0.3f - spacing * 5.5f, cx - spacing, cy - canvasHeight * 0.3f - spacing * 6.5f, paint);
        canvas.drawRect(cx + spacing / 4.0f, cy - canvasHeight * 0.3f - spacing * 5.5f, cx - spacing * 3 / 4.0f, cy - canvasHeight * 0.3f - spacing * 6.5f, paint);

        canvas.drawRect(cx - spacing * 2, cy - canvasHeight * 0.3f - spacing * 6.75f, cx - spacing, cy - canvasHeight * 0.3f - spacing * 7.75f, paint);
        canvas.drawRect(cx + spacing / 4.0f, cy - canvasHeight * 0.3f - spacing * 6.75f, cx - spacing * 3 / 4.0f, cy - canvasHeight * 0.3f - spacing * 7.75f, paint);

        canvas.drawRect(cx - spacing * 2, cy - canvasHeight * 0.3f + spacing * 0.25f, cx - spacing, cy - canvasHeight * 0.3f - spacing * 0.75f, paint);
        canvas.drawRect(cx + spacing / 4.0f, cy - canvasHeight * 0.3f + spacing * 0.25f, cx - spacing * 3 / 4.0f, cy - canvasHeight * 0.3f - spacing * 0.75f, paint);

        canvas.drawRect(cx - spacing * 2, cy - canvasHeight * 0.3f - spacing, cx - spacing, cy - canvasHeight * 0.3f - spacing * 2, paint);
        canvas.drawRect(cx + spacing / 4.0f, cy - canvasHeight * 0.3f - spacing, cx - spacing * 3 / 4.0f, cy - canvasHeight * 0.3f - spacing * 2, paint);

        // Stroke width spacing * 2 = 10. The path's last point is placed with canvasHeight as the
        // scale, unlike the spacing-based points before it.
        gradient = new LinearGradient(cx - spacing * 1.25f, cy - canvasHeight * 0.3f - spacing * 3.75f, cx + spacing * 9, cy - canvasHeight * 0.3f - spacing * 3.75f, new int[]{palette[5], palette[6]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(spacing * 2);
        path.reset();
        TemplateHelpers.moveToAbove(spacing, 3.75f, cy - canvasHeight * 0.3f, path, cx - spacing * 3.25f);
        TemplateHelpers.lineToAbove(spacing, 3.75f, cy - canvasHeight * 0.3f, path, cx + spacing * 7);
        TemplateHelpers.lineToAbove(canvasHeight, 0.505f, cy, path, cx + spacing * 7);
        canvas.drawPath(path, paint);

        gradient = new LinearGradient(cx - spacing * 3.75f, cy, cx - spacing * 2.75f, cy, new int[]{palette[5], palette[6]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        paint.setStrokeWidth(spacing);
        paint.setShader(gradient);
        // Last full-height bar at cx - 16.25, spanning cy ± 171.7 so both ends pass the edges of
        // the 340-tall card when cy is 170. Its horizontal gradient spans the 5-wide stroke.
        canvas.drawLine(cx - spacing * 3.25f, cy - canvasHeight * 0.505f, cx - spacing * 3.25f, cy + canvasHeight * 0.505f, paint);
    }
}
