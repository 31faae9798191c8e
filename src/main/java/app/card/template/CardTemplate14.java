/*
 * Lays out and paints a two-page, 340 by 208 card in one of three styles picked by variant. render
 * sets the shared state (card data, spacing 3, text size 12, fonts, corner effect, palette) and
 * then calls layoutDefault, which routes to the variant's layout. Each layout places page-one
 * texts and contact rows, steps activePage forward unless it already changed after the name,
 * places the logo, company name and tagline on that next page, and exports its clickable regions
 * under "Horizontal". drawPage paints one page's background. drawHexagon, addIconEntry and
 * drawPetals serve these passes through shared fields such as textBoxY, logoSize, paint and path.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

public final class CardTemplate14 extends CardRenderer {

    /**
     * Fixed at construction and read by render, layoutDefault, drawPage and addIconEntry. The
     * values 0 and 1 pick their own branches, and every other value falls through to the default
     * branch in each of them.
     */
    public final int variant;

    /**
     * Set at the top of each layout and background pass, and read at the end of that pass to
     * compute drawTime.
     */
    public long startTime;
    /**
     * Milliseconds spent in the most recent layout or background pass, passed to
     * TemplateHelpers.logElapsed right after it is computed.
     */
    public long drawTime;
    /**
     * Assigned from req.data in render before any layout runs. Each text and link field is tested
     * for null and for the empty string before use, and a text's link is recorded only inside the
     * block that drew that text.
     */
    public CardData cardData;
    /**
     * Colors read by index. render builds a new array for each variant, with 9, 7 and 8 entries,
     * and the highest index each variant reads is 3, 6 and 7 respectively.
     */
    public int[] palette;
    /**
     * Base size 12, set in render. Each text applies an offset: +2 for names and page-two company
     * names, -2 for the page-one company name, -4 for designations, contact rows and the website,
     * and -5 for taglines.
     */
    public int textSize;
    /**
     * Built in render from spacing with radius 2 * spacing = 6, and applied only to the two fill
     * paths of the variant-0 background.
     */
    public CornerPathEffect cornerEffect;
    /**
     * Loaded from the app assets on every render call. boldFont is derived from it with
     * Typeface.BOLD, so both share one family.
     */
    public Typeface regularFont;
    public Typeface boldFont;
    // Half the edge length of the square image being placed
    public int logoSize;

    /**
     * Only the style is stored here. Palette, fonts and cardData stay null until render assigns
     * them, and every layout and background pass reads them.
     */
    public CardTemplate14(int variant) {
        this.variant = variant;
    }

    // ── Variant 0: centered texts on page 1, logo block on the right half of page 2 ──
    private void layoutCentered(Context context) {
        // Needs cardData, palette, fonts and spacing already set by render. Every layout ends by
        // exporting its elements under "Horizontal" and logging the elapsed time.
        startTime = System.currentTimeMillis();
        // Snapshot of activePage before any text is drawn. It is compared again after the name
        // block and before the page switch, so a change made by the calls in between can be
        // detected.
        int startPage = activePage;
        // Clickable regions keyed by fixed names such as Name_Page1. LinkedHashMap keeps insertion
        // order, and a put under an existing key replaces the value in its first position.
        LinkedHashMap<String, CardElement> elMap = new LinkedHashMap<>();

        // ── Logo (page 1) ──
        logoSize = 13;
        // The page-one logo is added without any check on cardData. loadImage gets both the
        // default logo drawable and the stored path, and its result goes through cropRect before
        // it is wrapped.
        Bitmap bmpLogo = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logo = new BitmapDrawable(context.getResources(), bmpLogo);
        // With logoSize 13 the square runs from (208, 132) to (234, 158), centered on (221, 145).
        logo.setBounds(221 - logoSize, 145 - logoSize, logoSize + 221, logoSize + 145);
        addBitmap(logo);
        // Only the clickable element depends on the link. Its y stores the bottom edge, 158,
        // following the same rule as every element here: y equals top plus height.
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement elLogo = new CardElement();
            elLogo.link = cardData.logoPhotoPathLink;
            elLogo.page = activePage;
            elLogo.x = 221 - logoSize;
            elLogo.y = logoSize + 145;
            // Both sides are the full edge, 2 * 13 = 26.
            elLogo.height = elLogo.width = logoSize * 2;
            elMap.put("Logo_Page1", elLogo);
        }

        // ── Company Name ──
        textBoxX = 170;
        // 6 * spacing + 145 = 163 with spacing at 3, which is below the page-1 logo bottom at 158.
        textBoxY = spacing * 6 + 145;
        // The 102-wide box starts at 170, so CENTER alignment puts the text's middle at 170 + 51 =
        // 221. That is the logo's center x, and the element below reuses it.
        textBoxWidth = 102;
        int textBottom;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // The value addText returns is used as the bottom of the drawn text. The uppercase
            // form is both drawn here and measured below, so the element width matches what is
            // shown.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1],
                    Paint.Align.CENTER, textSize - 2, boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                // Measured with the same string, size, font and box width as the drawn text.
                // Subtracting half the width from 221 centers the element under the logo.
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER,
                        textSize - 2, boldFont, textBoxWidth);
                CardElement elCompany = new CardElement();
                elCompany.link = cardData.companyNameLink;
                elCompany.page = activePage;
                elCompany.x = 221 - textWidth / 2;
                // height is bottom minus top, so y = textBoxY + height equals textBottom, the
                // bottom edge.
                int height = textBottom - textBoxY;
                elCompany.y = textBoxY + height;
                elCompany.width = textWidth;
                elCompany.height = height;
                elMap.put("CompanyName_Page1", elCompany);
            }
        } else {
            // With no company name nothing is drawn here, and the name block reassigns textBottom
            // before it is read again.
            textBottom = 0;
        }

        // ── Name ──
        textBoxX = 17;
        textBoxWidth = 136;
        textBoxY = 16;
        // Starting textBottom at the box top means that, with no name, the designation begins
        // spacing / 2 = 1 below y 16.
        textBottom = textBoxY;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // Drawn centered in a 136-wide box from x 17. Its middle is 17 + 68 = 85, the x the
            // name element is centered on.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[1],
                    Paint.Align.CENTER, textSize + 2, boldFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[1], Paint.Align.CENTER,
                        textSize + 2, boldFont, textBoxWidth);
                CardElement elName = new CardElement();
                elName.link = cardData.fullNameLink;
                elName.page = activePage;
                elName.x = 85 - textWidth / 2;
                int height = textBottom - textBoxY;
                elName.y = textBoxY + height;
                elName.width = textWidth;
                elName.height = height;
                elMap.put("Name_Page1", elName);
            }
        }
        // After the name block, startPage follows any change in row. The page switch
        // further down then advances only when row has not moved since this point.
        if (startPage != activePage) {
            startPage = activePage;
        }

        // ── Designation ──
        textBoxY = spacing / 2 + textBottom;
        // The designation's bottom is not carried forward. The contact rows start from a fixed y
        // of 83, whatever height the name and designation take.
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // Smaller and lighter than the name: textSize - 4 in the regular font and palette[2].
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[2],
                    Paint.Align.CENTER, textSize - 4, regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation, palette[2], Paint.Align.CENTER, textSize - 4,
                        regularFont, textBoxWidth);
                CardElement elDesignation = new CardElement();
                elDesignation.link = cardData.designationLink;
                elDesignation.page = activePage;
                // Same center of 85 as the name, since the box and alignment are unchanged.
                elDesignation.x = 85 - textWidth / 2;
                int height = designationBottom - textBoxY;
                elDesignation.y = textBoxY + height;
                elDesignation.width = textWidth;
                elDesignation.height = height;
                elMap.put("Designation_Page1", elDesignation);
            }
        }

        // ── Contact info ──
        textBoxX = 40;
        // Contact rows use a left-aligned, 112-wide box from x 40, which leaves room for the icon
        // on the left.
        textBoxWidth = 112;
        // 83 is only the base. Each present row first adds 27, so no row is centered on 83 itself.
        textBoxY = 83;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // Each present row moves textBoxY down by 9 * spacing = 27 before drawing, starting from 83,
            // so three rows center on 110, 137 and 164. An empty field takes no slot and the rows
            // below move up. textBoxY is the row's center line: the icon centers on it and the text
            // starts half its measured height above it.
            textBoxY = spacing * 9 + textBoxY;
            // The height is measured before drawing so that half of it can shift the text up.
            // measureTextHeight takes the box width first, unlike measureTextWidth.
            int textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, textSize - 4,
                    regularFont, 2);
            // The icon center sits 5 * spacing = 15 left of the text start (40 - 15 = 25), with a half
            // edge of 4 * spacing = 12.
            addIconEntry(textBoxX - spacing * 5, textBoxY, spacing * 4, R.drawable.new_phone, "Contact_icon",
                    cardData.contactNumberLink, elMap);
            // Integer division: a measured height of 11 shifts the text up by 5, not 5.5.
            int halfHeight = textHeight / 2;
            // Drawing half the measured height above textBoxY lines the text's middle up with the
            // icon center. The element top below uses the same shifted value.
            int rowBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.contactNumber, palette[2],
                    Paint.Align.LEFT, textSize - 4, regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber, palette[2], Paint.Align.LEFT, textSize - 4,
                        regularFont, textBoxWidth);
                CardElement elContact = new CardElement();
                elContact.link = cardData.contactNumberLink;
                elContact.page = activePage;
                elContact.x = textBoxX;
                // top repeats the shifted draw position. As a result height = rowBottom - top
                // spans exactly the drawn text, and y lands on rowBottom.
                int top = textBoxY - halfHeight;
                int height = rowBottom - top;
                elContact.y = top + height;
                elContact.width = textWidth;
                elContact.height = height;
                elMap.put("Contact_Page1", elContact);
            }
        }
        // Same steps as the phone row. Without a phone number the email takes the first slot,
        // centered on 110.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textBoxY = spacing * 9 + textBoxY;
            int textHeight = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, textSize - 4,
                    regularFont, 2);
            addIconEntry(textBoxX - spacing * 5, textBoxY, spacing * 4, R.drawable.new_email, "Email_icon",
                    cardData.emailLink, elMap);
            int halfHeight = textHeight / 2;
            int rowBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.email, palette[2],
                    Paint.Align.LEFT, textSize - 4, regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, palette[2], Paint.Align.LEFT, textSize - 4,
                        regularFont, textBoxWidth);
                CardElement elEmail = new CardElement();
                elEmail.link = cardData.emailLink;
                elEmail.page = activePage;
                elEmail.x = textBoxX;
                int top = textBoxY - halfHeight;
                int height = rowBottom - top;
                elEmail.y = top + height;
                elEmail.width = textWidth;
                elEmail.height = height;
                elMap.put("Email_Page1", elEmail);
            }
        }
        // Last of the three rows. It is centered on 164 when all three are present, and on 110
        // when it is the only one.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textBoxY = spacing * 9 + textBoxY;
            int textHeight = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, textSize - 4,
                    regularFont, 2);
            addIconEntry(textBoxX - spacing * 5, textBoxY, spacing * 4, R.drawable.new_location, "Address_icon",
                    cardData.addressLink, elMap);
            int halfHeight = textHeight / 2;
            int rowBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.address, palette[2],
                    Paint.Align.LEFT, textSize - 4, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, palette[2], Paint.Align.LEFT, textSize - 4,
                        regularFont, textBoxWidth);
                CardElement elAddress = new CardElement();
                elAddress.link = cardData.addressLink;
                elAddress.page = activePage;
                elAddress.x = textBoxX;
                int top = textBoxY - halfHeight;
                int height = rowBottom - top;
                elAddress.y = top + height;
                elAddress.width = textWidth;
                elAddress.height = height;
                elMap.put("Address_Page1", elAddress);
            }
        }

        // Move on to the second page
        int pageNow = activePage;
        // Advances only when row is unchanged since the name block. Otherwise the page
        // already reached holds the logo, company name and tagline below, and every element
        // recorded after this point takes that page.
        if (startPage == pageNow) {
            pageNow++;
            activePage = pageNow;
        }

        // ── Logo + Company + TagLine (page 2) ──
        textBoxX = 187;
        textBoxWidth = 136;
        // Total height stacked under the page-two logo. Half of it lifts the logo center above 93,
        // so the logo and texts together sit around that line.
        int blockHeight;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Measured uppercase, bold and at textSize + 2, exactly as the company name is drawn
            // on this page.
            blockHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER,
                    textSize + 2, boldFont, 2);
        } else {
            // With no company name, only the tagline, if present, adds to the stack.
            blockHeight = 0;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // companyGap is computed while blockHeight still holds only the company-name height. The
            // next line replaces blockHeight with the tagline height plus that spacing, so the
            // company height reaches the total only through scaleThenOffset.
            int companyGap = TemplateHelpers.scaleThenOffset(spacing, 3, 4, blockHeight);
            blockHeight = measureTextHeight(textBoxWidth, cardData.tagLine, palette[2], Paint.Align.CENTER, textSize - 5,
                    regularFont, 2) + companyGap;
        }
        // Example: a 30-unit block gives a center of 93 - 15 = 78, and with logoSize 27 the logo
        // spans y 51 to 105.
        int logoCenterY = 93 - blockHeight / 2;
        textBoxY = logoCenterY;
        // Raised from 13 to 27, so the page-two logo is a 54 by 54 square.
        logoSize = 27;
        // Loaded with the same arguments as the page-one logo, then given its own BitmapDrawable
        // and bounds.
        Bitmap bmpBackLogo = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable backLogo = new BitmapDrawable(context.getResources(), bmpBackLogo);
        // Centered on x 255, the middle of the 136-wide box from 187 that the texts below use.
        backLogo.setBounds(255 - logoSize, logoCenterY - logoSize, logoSize + 255, logoSize + logoCenterY);
        addBitmap(backLogo);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement elBackLogo = new CardElement();
            elBackLogo.link = cardData.logoPhotoPathLink;
            elBackLogo.page = activePage;
            elBackLogo.x = 255 - logoSize;
            elBackLogo.y = logoCenterY + logoSize;
            elBackLogo.height = elBackLogo.width = logoSize * 2;
            elMap.put("Logo_Page2", elBackLogo);
        }

        // Same box width as in the height measurements above, so the drawn text wraps against the
        // width that was measured.
        textBoxX = 187;
        textBoxWidth = 136;
        // The company name starts spacing / 2 = 1 below the logo's bottom edge.
        int companyBottom = spacing / 2 + (logoCenterY + logoSize);
        textBoxY = companyBottom;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // companyBottom becomes the drawn bottom, so the tagline follows the name. With no
            // company name it stays just under the logo.
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1],
                    Paint.Align.CENTER, textSize + 2, boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[2], Paint.Align.CENTER,
                        textSize + 2, boldFont, textBoxWidth);
                CardElement elBackCompany = new CardElement();
                elBackCompany.link = cardData.companyNameLink;
                elBackCompany.page = activePage;
                // 255 equals textBoxX + textBoxWidth / 2 = 187 + 68, the page-2 logo center x.
                elBackCompany.x = 255 - textWidth / 2;
                int height = companyBottom - textBoxY;
                elBackCompany.y = textBoxY + height;
                elBackCompany.width = textWidth;
                elBackCompany.height = height;
                elMap.put("CompanyName_Page2", elBackCompany);
            }
        }
        // The tagline's top comes from scaleThenOffset with the same first three arguments used
        // when blockHeight was measured, so the drawn gap and the measured gap use the same rule.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, companyBottom);
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // Tagline at textSize - 5 in the regular font and palette[2], centered in the same
            // box.
            int tagBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[2], Paint.Align.CENTER,
                    textSize - 5, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine, palette[3], Paint.Align.CENTER, textSize - 5,
                        regularFont, textBoxWidth);
                CardElement elTagLine = new CardElement();
                elTagLine.link = cardData.tagLineLink;
                elTagLine.page = activePage;
                // Centered on 255, like the logo and the company name.
                elTagLine.x = 255 - textWidth / 2;
                // The element top is spacing / 2 below where the text was drawn, while height is taken
                // from the drawn start. The element bottom therefore lands spacing / 2 = 1 below
                // tagBottom.
                int top = spacing / 2 + textBoxY;
                int height = tagBottom - textBoxY;
                elTagLine.y = top + height;
                elTagLine.width = textWidth;
                elTagLine.height = height;
                elMap.put("TagLine_Page2", elTagLine);
            }
        }

        // ── Website ──
        textBoxX = 187;
        textBoxWidth = 136;
        // The website sits at the fixed y = 178 whatever lies above it. Its icon is centered 4 *
        // spacing = 12 above the text start, at (255, 166).
        textBoxY = 178;
        // In this variant the website appears only here on page two, under Website_Page2. The
        // other two layouts list it as a page-one row.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            // iconSize = 12 serves both as the upward offset from the text and as the half edge
            // passed to addIconEntry.
            int iconSize = spacing * 4;
            addIconEntry(255, textBoxY - iconSize, iconSize, R.drawable.new_website, "Website_icon",
                    cardData.websiteLink, elMap);
            // Bold and in palette[1], unlike the regular-font detail rows on page one.
            int webBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[1], Paint.Align.CENTER,
                    textSize - 4, boldFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website, palette[2], Paint.Align.CENTER, textSize - 4,
                        boldFont, textBoxWidth);
                CardElement webEl = new CardElement();
                webEl.link = cardData.websiteLink;
                webEl.page = activePage;
                webEl.x = 255 - textWidth / 2;
                int height = webBottom - textBoxY;
                webEl.y = textBoxY + height;
                webEl.width = textWidth;
                webEl.height = height;
                elMap.put("Website_Page2", webEl);
            }
        }

        // Called once, after every element is recorded, so elMap holds both pages' elements in the
        // order they were added.
        export("Horizontal", elMap);
        // Elapsed time measured from the startTime set at the top of this method.
        drawTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), drawTime, "", "Template________Details_Time");
    }

    // ── Variant 1: right-aligned texts on page 1, logo block on the left of page 2 ──
    private void layoutRightAligned(Context context) {
        // Same timing, page tracking and element map as the centered layout.
        startTime = System.currentTimeMillis();
        int startPage = activePage;
        LinkedHashMap<String, CardElement> elMap = new LinkedHashMap<>();

        // ── Name + Designation, vertically centered around y = 72 ──
        textBoxX = 187;
        // The 136-wide box from 187 ends at 323. RIGHT alignment puts every line's right edge
        // there.
        textBoxWidth = 136;
        // Measured before drawing so the stack can be placed with its bottom on 72. It is zero
        // when there is no name.
        int nameHeight;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[0], Paint.Align.RIGHT,
                    textSize + 2, boldFont, 2);
        } else {
            nameHeight = 0;
        }
        // The name and designation stack starts its own measured height above y = 72, so its
        // bottom lands on 72. Example: a 16-unit name, spacing / 2 = 1 and a 12-unit designation make
        // a 29-unit stack starting at 43. Without a designation, only the name height is
        // subtracted.
        int textBottom = 72 - (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")
                ? spacing / 2 + nameHeight + measureTextHeight(textBoxWidth, cardData.designation, palette[6], Paint.Align.RIGHT,
                        textSize - 4, regularFont, 2) : nameHeight);
        // Here textBottom holds the stack's top, and it becomes the name's bottom after addText.
        // With no name it keeps the top, so the designation starts 1 below it, at 72 minus its
        // measured height.
        textBoxY = textBottom;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[0],
                    Paint.Align.RIGHT, textSize + 2, boldFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[0], Paint.Align.RIGHT,
                        textSize + 2, boldFont, textBoxWidth);
                CardElement elName = new CardElement();
                elName.link = cardData.fullNameLink;
                elName.page = activePage;
                // Right-aligned text ends at textBoxX + textBoxWidth = 323, so the element starts one
                // text width left of that edge.
                elName.x = textBoxX + textBoxWidth - textWidth;
                int height = textBottom - textBoxY;
                elName.y = textBoxY + height;
                elName.width = textWidth;
                elName.height = height;
                elMap.put("Name_Page1", elName);
            }
        }
        // Same check as in the centered layout, done right after the name.
        if (startPage != activePage) {
            startPage = activePage;
        }
        textBoxY = spacing / 2 + textBottom;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // Designation in palette[6], at textSize - 4 in the regular font, right-aligned to
            // 323.
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[6],
                    Paint.Align.RIGHT, textSize - 4, regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation, palette[6], Paint.Align.RIGHT, textSize - 4,
                        regularFont, textBoxWidth);
                CardElement elDesignation = new CardElement();
                elDesignation.link = cardData.designationLink;
                elDesignation.page = activePage;
                int halfWidth = textWidth / 2;
                // Same right-edge rule as the name: 323 minus the measured width.
                elDesignation.x = textBoxX + textBoxWidth - textWidth;
                int height = designationBottom - textBoxY;
                elDesignation.y = textBoxY + height;
                elDesignation.width = textWidth;
                elDesignation.height = height;
                elMap.put("Designation_Page1", elDesignation);
            }
            // Separator line under the designation
            int lineY = spacing * 3 + designationBottom;
            // The separator runs from the right text edge at x = 323 left to x = 255, sitting 3 *
            // spacing = 9 units under the designation bottom. It exists only when a designation
            // exists.
            addLine(323, 255, lineY, lineY, palette[0], Paint.Style.STROKE, 2.0F);
        }

        // ── Contact rows, icons to the right of the text ──
        textBoxX = 187;
        // Narrower than the name box, so rows end at 187 + 112 = 299 and the icons fit between 299
        // and the page edge.
        textBoxWidth = 112;
        // Base y of 87, so the first present row centers on 111.
        textBoxY = 87;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            // Rows step by 8 * spacing = 24 from 87, centering on 111, 135, 159 and 183 when all four
            // fields are present.
            textBoxY = spacing * 8 + textBoxY;
            // Rows here are measured and drawn in boldFont and palette[0], not in the regular font
            // used for rows in the other layouts.
            int textHeight = measureTextHeight(textBoxWidth, cardData.address, palette[0], Paint.Align.RIGHT, textSize - 4,
                    boldFont, 2);
            // The icon sits right of the text. The text ends at 187 + 112 = 299, and the icon
            // center is 6 * spacing = 18 further right, at 317, with a half edge of 3 * spacing = 9.
            addIconEntry(spacing * 6 + (textBoxX + textBoxWidth), textBoxY, spacing * 3, R.drawable.new_location, "Address_icon",
                    cardData.addressLink, elMap);
            // Half the height, rounded down, lifts the text so that its middle meets the icon
            // center.
            int halfHeight = textHeight / 2;
            int rowBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.address, palette[0],
                    Paint.Align.RIGHT, textSize - 4, boldFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, palette[0], Paint.Align.RIGHT, textSize - 4,
                        boldFont, textBoxWidth);
                CardElement elAddress = new CardElement();
                elAddress.link = cardData.addressLink;
                elAddress.page = activePage;
                // Right-aligned in the 112-wide box, so the element starts at 299 minus the text
                // width.
                elAddress.x = textBoxX + textBoxWidth - textWidth;
                int top = textBoxY - halfHeight;
                int height = rowBottom - top;
                elAddress.y = top + height;
                elAddress.width = textWidth;
                elAddress.height = height;
                elMap.put("Address_Page1", elAddress);
            }
        }
        // The row order here is address, phone, email, website. A missing field lets every
        // following row move up by 24.
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            textBoxY = spacing * 8 + textBoxY;
            int textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[0], Paint.Align.RIGHT, textSize - 4,
                    boldFont, 2);
            addIconEntry(spacing * 6 + (textBoxX + textBoxWidth), textBoxY, spacing * 3, R.drawable.new_phone, "Contact_icon",
                    cardData.contactNumberLink, elMap);
            int halfHeight = textHeight / 2;
            int rowBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.contactNumber, palette[0],
                    Paint.Align.RIGHT, textSize - 4, boldFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber, palette[0], Paint.Align.RIGHT, textSize - 4,
                        boldFont, textBoxWidth);
                CardElement elContact = new CardElement();
                elContact.link = cardData.contactNumberLink;
                elContact.page = activePage;
                elContact.x = textBoxX + textBoxWidth - textWidth;
                int top = textBoxY - halfHeight;
                int height = rowBottom - top;
                elContact.y = top + height;
                elContact.width = textWidth;
                elContact.height = height;
                elMap.put("Contact_Page1", elContact);
            }
        }
        // Third slot when all four fields exist, centered on 159.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textBoxY = spacing * 8 + textBoxY;
            int textHeight = measureTextHeight(textBoxWidth, cardData.email, palette[0], Paint.Align.RIGHT, textSize - 4,
                    boldFont, 2);
            addIconEntry(spacing * 6 + (textBoxX + textBoxWidth), textBoxY, spacing * 3, R.drawable.new_email, "Email_icon",
                    cardData.emailLink, elMap);
            int halfHeight = textHeight / 2;
            int rowBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.email, palette[0],
                    Paint.Align.RIGHT, textSize - 4, boldFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, palette[0], Paint.Align.RIGHT, textSize - 4,
                        boldFont, textBoxWidth);
                CardElement elEmail = new CardElement();
                elEmail.link = cardData.emailLink;
                elEmail.page = activePage;
                elEmail.x = textBoxX + textBoxWidth - textWidth;
                int top = textBoxY - halfHeight;
                int height = rowBottom - top;
                elEmail.y = top + height;
                elEmail.width = textWidth;
                elEmail.height = height;
                elMap.put("Email_Page1", elEmail);
            }
        }
        // In this layout the website is a page-one row, stored as Website_Page1 and centered on
        // 183 when all four rows exist.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textBoxY = spacing * 8 + textBoxY;
            int textHeight = measureTextHeight(textBoxWidth, cardData.website, palette[0], Paint.Align.RIGHT, textSize - 4,
                    boldFont, 2);
            addIconEntry(spacing * 6 + (textBoxX + textBoxWidth), textBoxY, spacing * 3, R.drawable.new_website, "Website_icon",
                    cardData.websiteLink, elMap);
            int halfHeight = textHeight / 2;
            int rowBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.website, palette[0],
                    Paint.Align.RIGHT, textSize - 4, boldFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website, palette[0], Paint.Align.RIGHT, textSize - 4,
                        boldFont, textBoxWidth);
                CardElement webEl = new CardElement();
                webEl.link = cardData.websiteLink;
                webEl.page = activePage;
                webEl.x = textBoxX + textBoxWidth - textWidth;
                int top = textBoxY - halfHeight;
                int height = rowBottom - top;
                webEl.y = top + height;
                webEl.width = textWidth;
                webEl.height = height;
                elMap.put("Website_Page1", webEl);
            }
        }

        // Move on to the second page
        int pageNow = activePage;
        // Same rule as the other layouts: the move to page 2 happens only when no block after the
        // name has changed row.
        if (startPage == pageNow) {
            // Moves only one step forward. When the page already changed after the name,
            // activePage stays as it is.
            activePage = pageNow + 1;
        }

        // ── Logo + Company + TagLine (page 2) ──
        textBoxX = 187;
        textBoxWidth = 136;
        // The company height is measured before the logo is placed, because the logo's center
        // depends on it.
        int companyHeight;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            companyHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER,
                    textSize + 2, boldFont, 2);
        } else {
            // With no company name and no tagline, the logo stays centered on 104.
            companyHeight = 0;
        }
        // The division applies to the whole parenthesized choice. The logo center moves up by half
        // of either scaleThenOffset(spacing, 3, 4, companyHeight) plus the tagline height, or the company height
        // alone. Example: a 20-unit total puts the center at 104 - 10 = 94.
        int logoCenterY = 104 - (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")
                ? TemplateHelpers.scaleThenOffset(spacing, 3, 4, companyHeight) + measureTextHeight(textBoxWidth,
                        cardData.tagLine.toUpperCase(), palette[2], Paint.Align.CENTER, textSize - 5, regularFont, 2)
                : companyHeight) / 2;
        textBoxY = logoCenterY;
        // A 54 by 54 square, as in the centered layout.
        logoSize = 27;
        Bitmap bmpLogo = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logo = new BitmapDrawable(context.getResources(), bmpLogo);
        // Centered on x 91 on the left half, with the vertical center computed above.
        logo.setBounds(91 - logoSize, logoCenterY - logoSize, logoSize + 91, logoSize + logoCenterY);
        addBitmap(logo);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement elLogo = new CardElement();
            elLogo.link = cardData.logoPhotoPathLink;
            elLogo.page = activePage;
            elLogo.x = 91 - logoSize;
            elLogo.y = logoCenterY + logoSize;
            elLogo.height = elLogo.width = logoSize * 2;
            elMap.put("Logo_Page2", elLogo);
        }

        // The company name and tagline are drawn in a 153-wide box starting at x 15.
        textBoxWidth = 153;
        textBoxX = 15;
        // The company text starts spacing / 2 = 1 below the logo's bottom edge.
        int companyBottom = spacing / 2 + (logoCenterY + logoSize);
        textBoxY = companyBottom;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Drawn in palette[2], bold at textSize + 2. The returned bottom replaces
            // companyBottom as the base for the tagline.
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[2],
                    Paint.Align.CENTER, textSize + 2, boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName, palette[2], Paint.Align.CENTER, textSize + 2,
                        boldFont, textBoxWidth);
                CardElement elCompany = new CardElement();
                elCompany.link = cardData.companyNameLink;
                elCompany.page = activePage;
                // textBoxWidth / 2 + textBoxX is the center of the text box. 153 / 2 = 76 in integer
                // math, plus 15 gives 91, the same x the page-2 logo is centered on.
                elCompany.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                int height = companyBottom - textBoxY;
                elCompany.y = textBoxY + height;
                elCompany.width = textWidth;
                elCompany.height = height;
                elMap.put("CompanyName_Page2", elCompany);
            }
        }
        // The tagline's top is derived from the company bottom, using the same helper and first
        // three arguments as in the logo calculation.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, companyBottom);
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // Tagline in palette[3] at textSize - 5.
            int tagBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[3], Paint.Align.CENTER,
                    textSize - 5, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine, palette[3], Paint.Align.CENTER, textSize - 5,
                        regularFont, textBoxWidth);
                CardElement elTagLine = new CardElement();
                elTagLine.link = cardData.tagLineLink;
                elTagLine.page = activePage;
                elTagLine.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                // As in the centered layout, the element bottom lands spacing / 2 = 1 below
                // tagBottom.
                int top = spacing / 2 + textBoxY;
                int height = tagBottom - textBoxY;
                elTagLine.y = top + height;
                elTagLine.width = textWidth;
                elTagLine.height = height;
                elMap.put("TagLine_Page2", elTagLine);
            }
        }

        // The elements of both pages go out in one call, in insertion order.
        export("Horizontal", elMap);
        drawTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), drawTime, "", "Template________Details_Time");
    }

    // ── Variant 0 background: building picture and honeycomb edge ──
    private void drawBuildingsPage(int pageNum) {
        // Timing starts before any drawing, including the buildings picture.
        startTime = System.currentTimeMillis();
        paint.setStyle(Paint.Style.FILL);

        // logoSize is reused as the half width of the picture, 168. It keeps that value after this
        // method returns, until a layout sets it again.
        logoSize = 168;
        // Read through the inherited context field rather than through a parameter.
        Drawable buildings = context.getResources().getDrawable(R.drawable.buildings2);
        // Horizontally the picture spans 170 - 168 = 2 to 338. The vertical bounds come from two
        // TemplateHelpers calls on logoSize.
        buildings.setBounds(170 - logoSize, TemplateHelpers.scaleThenSubtract(logoSize, 6, 10, 101), logoSize + 170,
                TemplateHelpers.scaleThenOffset(logoSize, 6, 10, 104));
        // Drawn first for every page number, so the hexagons, fill and outline below paint over
        // it.
        buildings.draw(canvas);

        // Page one puts the honeycomb on the right and covers the rest of the page with the
        // palette[0] fill.
        if (pageNum == 1) {
            // Hexagon outlines on the right side
            paint.reset();
            // The reset above clears any path effect or shadow left by earlier drawing, since
            // drawHexagon sets only color, stroke width and style. Centers step 54.4 across and
            // 31.2 down, with radius 12 * spacing = 36.
            drawHexagon(265.2f, 41.6f, 12 * spacing);
            drawHexagon(265.2f, 104.0f, 12 * spacing);
            drawHexagon(319.6f, 72.8f, 12 * spacing);
            drawHexagon(210.8f, 72.8f, 12 * spacing);
            drawHexagon(210.8f, 10.4f, 12 * spacing);
            drawHexagon(319.6f, 10.4f, 12 * spacing);
            // Its center lies above the top edge, at y -20.8.
            drawHexagon(265.2f, -20.8f, 12 * spacing);

            // Filled area left of the honeycomb edge
            paint.setColor(palette[0]);
            // FILL combined with the corner effect rounds the zigzag edge of the shape.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(spacing);
            paint.setPathEffect(cornerEffect);
            path.reset();
            // The outline follows the honeycomb edge from (340, 104) up to (183.6, 0). It then
            // runs to the top-left, bottom-left and bottom-right corners before closing, so the
            // fill covers the page left of and below the edge.
            path.moveTo(340.0f, 104.0f);
            path.lineTo(340.0f, 104.0f);
            path.lineTo(300.9f, 104.0f);
            path.lineTo(300.9f, 104.0f);
            path.lineTo(282.2f, 135.2f);
            path.lineTo(282.2f, 135.2f);
            path.lineTo(248.2f, 135.2f);
            path.lineTo(248.2f, 135.2f);
            path.lineTo(229.5f, 104.0f);
            path.lineTo(229.5f, 104.0f);
            path.lineTo(193.8f, 104.0f);
            path.lineTo(193.8f, 104.0f);
            path.lineTo(176.8f, 72.8f);
            path.lineTo(176.8f, 72.8f);
            path.lineTo(193.8f, 41.6f);
            path.lineTo(193.8f, 41.6f);
            path.lineTo(176.8f, 10.4f);
            path.lineTo(176.8f, 10.4f);
            path.lineTo(183.6f, 0.0f);
            path.lineTo(183.6f, 0.0f);
            path.lineTo(0.0f, 0.0f);
            path.lineTo(0.0f, 208.0f);
            path.lineTo(340.0f, 208.0f);
            path.close();
            // Drawn after the hexagons, so it covers any part of them that falls inside the shape.
            canvas.drawPath(path, paint);

            // Shadowed outline along the edge
            paint.reset();
            // After the reset no corner effect is set, so this outline traces the same edge with
            // sharp corners.
            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing);
            // Shadow with blur radius 3, shifted 3 left and 3 down, in palette[1].
            paint.setShadowLayer(spacing, -spacing, spacing, palette[1]);
            path.reset();
            // Open path with no close, so only the edge line is stroked, not a shape.
            path.moveTo(340.0f, 104.0f);
            path.lineTo(300.9f, 104.0f);
            path.lineTo(282.2f, 135.2f);
            path.lineTo(248.2f, 135.2f);
            path.lineTo(229.5f, 104.0f);
            path.lineTo(193.8f, 104.0f);
            path.lineTo(176.8f, 72.8f);
            path.lineTo(193.8f, 41.6f);
            path.lineTo(176.8f, 10.4f);
            path.lineTo(183.6f, 0.0f);
            canvas.drawPath(path, paint);
        }

        // Page two mirrors page one left to right. Every x becomes 340 minus its page-one value,
        // so 265.2 becomes 74.8 and 300.9 becomes 39.1.
        if (pageNum == 2) {
            // Hexagon outlines on the left side
            paint.reset();
            drawHexagon(74.8f, 41.6f, 12 * spacing);
            drawHexagon(74.8f, 104.0f, 12 * spacing);
            drawHexagon(20.4f, 72.8f, 12 * spacing);
            drawHexagon(129.2f, 72.8f, 12 * spacing);
            drawHexagon(129.2f, 10.4f, 12 * spacing);
            drawHexagon(20.4f, 10.4f, 12 * spacing);
            drawHexagon(74.8f, -20.8f, 12 * spacing);

            // Filled area right of the honeycomb edge
            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(spacing);
            paint.setPathEffect(cornerEffect);
            path.reset();
            // The fill now covers the page right of and below the mirrored edge, closing through
            // (340, 0), (340, 208) and (0, 208).
            path.moveTo(0.0f, 104.0f);
            path.lineTo(0.0f, 104.0f);
            path.lineTo(39.1f, 104.0f);
            path.lineTo(39.1f, 104.0f);
            path.lineTo(57.8f, 135.2f);
            path.lineTo(57.8f, 135.2f);
            path.lineTo(91.8f, 135.2f);
            path.lineTo(91.8f, 135.2f);
            path.lineTo(110.5f, 104.0f);
            path.lineTo(110.5f, 104.0f);
            path.lineTo(146.2f, 104.0f);
            path.lineTo(146.2f, 104.0f);
            path.lineTo(163.2f, 72.8f);
            path.lineTo(163.2f, 72.8f);
            path.lineTo(146.2f, 41.6f);
            path.lineTo(146.2f, 41.6f);
            path.lineTo(163.2f, 10.4f);
            path.lineTo(163.2f, 10.4f);
            path.lineTo(156.4f, 0.0f);
            path.lineTo(156.4f, 0.0f);
            path.lineTo(340.0f, 0.0f);
            path.lineTo(340.0f, 208.0f);
            path.lineTo(0.0f, 208.0f);
            path.close();
            canvas.drawPath(path, paint);

            // Shadowed outline along the edge
            paint.reset();
            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing);
            // Shadow shifted 3 right instead of left, matching the mirrored edge, and still 3
            // down.
            paint.setShadowLayer(spacing, spacing, spacing, palette[1]);
            path.reset();
            path.moveTo(0.0f, 104.0f);
            path.lineTo(39.1f, 104.0f);
            path.lineTo(57.8f, 135.2f);
            path.lineTo(91.8f, 135.2f);
            path.lineTo(110.5f, 104.0f);
            path.lineTo(146.2f, 104.0f);
            path.lineTo(163.2f, 72.8f);
            path.lineTo(146.2f, 41.6f);
            path.lineTo(163.2f, 10.4f);
            path.lineTo(156.4f, 0.0f);
            canvas.drawPath(path, paint);
        }

        // The timing covers the buildings picture and either page's shapes.
        drawTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), drawTime, "", "Template52________Background");
    }

    /**
     * Routes to the variant's layout. The values 0 and 1 call their own methods and return, and
     * any other value runs the left-aligned layout inline. Each layout reads cardData, palette,
     * fonts, spacing and textSize, which render sets first.
     */
    public final void layoutDefault(Context context) {
        switch (variant) {
            case 0:
                layoutCentered(context);
                return;
            case 1:
                layoutRightAligned(context);
                return;
            default: {
                // ── Left-aligned texts on page 1, logo block on the right of page 2 ──
                startTime = System.currentTimeMillis();
                // Snapshot for the page check, as in the other two layouts.
                int startPage = activePage;
                LinkedHashMap<String, CardElement> elMap = new LinkedHashMap<>();

                // ════════ Name + Designation ════════
                textBoxX = 34;
                // The name and designation share a left-aligned, 170-wide box from x 34.
                textBoxWidth = 170;
                // Measured in the stored case, the same text that is drawn below. It is zero when
                // there is no name.
                int nameHeight;
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    nameHeight = measureTextHeight(textBoxWidth, cardData.fullName, palette[1], Paint.Align.LEFT, textSize + 2,
                            boldFont, 2);
                } else {
                    nameHeight = 0;
                }
                // Same stack rule as the right-aligned layout: the name and designation end on y
                // 72. Example: a 14-unit name, a gap of 1 and a 10-unit designation start the name
                // at 72 - 25 = 47.
                textBoxY = 72 - (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")
                        ? spacing / 2 + nameHeight + measureTextHeight(textBoxWidth, cardData.designation, palette[2],
                                Paint.Align.LEFT, textSize - 4, regularFont, 2) : nameHeight);
                int textBottom;
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    // Name drawn in palette[2], bold at textSize + 2. The returned bottom is where
                    // the designation starts.
                    textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, palette[2], Paint.Align.LEFT,
                            textSize + 2, boldFont, 2);
                    if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.fullName, palette[2], Paint.Align.LEFT, textSize + 2,
                                boldFont, textBoxWidth);
                        CardElement elName = new CardElement();
                        elName.link = cardData.fullNameLink;
                        elName.page = activePage;
                        // Left alignment makes the element start at the box's left edge, 34.
                        elName.x = textBoxX;
                        int height = textBottom - textBoxY;
                        elName.y = textBoxY + height;
                        elName.width = textWidth;
                        elName.height = height;
                        elMap.put("Name_Page1", elName);
                    }
                } else {
                    // With no name, the designation starts 1 below the stack top.
                    textBottom = textBoxY;
                }
                // Example: if the name moved activePage from p to p + 1, startPage becomes p + 1,
                // and the switch below still advances to p + 2 when nothing later moves it.
                if (startPage != activePage) {
                    startPage = activePage;
                }

                // ── Designation ──
                textBoxY = spacing / 2 + textBottom;
                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    // Designation in palette[7] at textSize - 4.
                    int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[7],
                            Paint.Align.LEFT, textSize - 4, regularFont, 2);
                    if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.designation, palette[7], Paint.Align.LEFT,
                                textSize - 4, regularFont, textBoxWidth);
                        CardElement elDesignation = new CardElement();
                        elDesignation.link = cardData.designationLink;
                        elDesignation.page = activePage;
                        elDesignation.x = textBoxX;
                        int height = designationBottom - textBoxY;
                        elDesignation.y = textBoxY + height;
                        elDesignation.width = textWidth;
                        elDesignation.height = height;
                        elMap.put("Designation_Page1", elDesignation);
                    }
                }

                // ════════ Contact rows ════════
                textBoxX = 57;
                // Contact rows use a 146-wide box from x 57, ending at 203, with the icons to the
                // left.
                textBoxWidth = 146;
                // Base y of 83, so the first present row centers on 107.
                textBoxY = 83;

                // Contact Icon + info
                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    // Rows step by 8 * spacing = 24 from 83, centering on 107, 131, 155 and 179 when
                    // all four are present. Icons center at x = 57 - 15 = 42 with a half edge of
                    // 9.
                    textBoxY = spacing * 8 + textBoxY;
                    // The height is measured first so the text can be lifted by half of it and
                    // centered on the row line.
                    int textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT,
                            textSize - 4, regularFont, 2);
                    // A half edge of 3 * spacing = 9 gives an 18 by 18 element around x 42 and the
                    // row's y.
                    addIconEntry(textBoxX - spacing * 5, textBoxY, spacing * 3, R.drawable.new_phone, "Contact_icon",
                            cardData.contactNumberLink, elMap);
                    int halfHeight = textHeight / 2;
                    // Drawn starting half its height above the row center, in palette[7].
                    int rowBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.contactNumber,
                            palette[7], Paint.Align.LEFT, textSize - 4, regularFont, 2);
                    if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.contactNumber, palette[7], Paint.Align.LEFT,
                                textSize - 4, regularFont, textBoxWidth);
                        CardElement elContact = new CardElement();
                        elContact.link = cardData.contactNumberLink;
                        elContact.page = activePage;
                        elContact.x = textBoxX;
                        int top = textBoxY - halfHeight;
                        int height = rowBottom - top;
                        elContact.y = top + height;
                        elContact.width = textWidth;
                        elContact.height = height;
                        elMap.put("Contact_Page1", elContact);
                    }
                }

                // Email Icon + info
                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    // Second slot when a phone number exists, centered on 131.
                    textBoxY = spacing * 8 + textBoxY;
                    int textHeight = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT,
                            textSize - 4, regularFont, 2);
                    addIconEntry(textBoxX - spacing * 5, textBoxY, spacing * 3, R.drawable.new_email, "Email_icon",
                            cardData.emailLink, elMap);
                    int halfHeight = textHeight / 2;
                    int rowBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.email,
                            palette[7], Paint.Align.LEFT, textSize - 4, regularFont, 2);
                    if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.email, palette[7], Paint.Align.LEFT,
                                textSize - 4, regularFont, textBoxWidth);
                        CardElement elEmail = new CardElement();
                        elEmail.link = cardData.emailLink;
                        elEmail.page = activePage;
                        elEmail.x = textBoxX;
                        int top = textBoxY - halfHeight;
                        int height = rowBottom - top;
                        elEmail.y = top + height;
                        elEmail.width = textWidth;
                        elEmail.height = height;
                        elMap.put("Email_Page1", elEmail);
                    }
                }

                // Address Icon + info
                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                    // The address takes the third slot, 155, when phone and email both exist.
                    textBoxY = spacing * 8 + textBoxY;
                    int textHeight = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT,
                            textSize - 4, regularFont, 2);
                    addIconEntry(textBoxX - spacing * 5, textBoxY, spacing * 3, R.drawable.new_location, "Address_icon",
                            cardData.addressLink, elMap);
                    int halfHeight = textHeight / 2;
                    int rowBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.address,
                            palette[7], Paint.Align.LEFT, textSize - 4, regularFont, 2);
                    if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.address, palette[7], Paint.Align.LEFT,
                                textSize - 4, regularFont, textBoxWidth);
                        CardElement elAddress = new CardElement();
                        elAddress.link = cardData.addressLink;
                        elAddress.page = activePage;
                        elAddress.x = textBoxX;
                        int top = textBoxY - halfHeight;
                        int height = rowBottom - top;
                        elAddress.y = top + height;
                        elAddress.width = textWidth;
                        elAddress.height = height;
                        elMap.put("Address_Page1", elAddress);
                    }
                }

                // Website Icon + info
                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                    // The website is the last page-one row here, centered on 179 when all four
                    // exist.
                    textBoxY = spacing * 8 + textBoxY;
                    int textHeight = measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT,
                            textSize - 4, regularFont, 2);
                    addIconEntry(textBoxX - spacing * 5, textBoxY, spacing * 3, R.drawable.new_website, "Website_icon",
                            cardData.websiteLink, elMap);
                    int halfHeight = textHeight / 2;
                    int rowBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.website,
                            palette[7], Paint.Align.LEFT, textSize - 4, regularFont, 2);
                    if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.website, palette[7], Paint.Align.LEFT,
                                textSize - 4, regularFont, textBoxWidth);
                        CardElement webEl = new CardElement();
                        webEl.link = cardData.websiteLink;
                        webEl.page = activePage;
                        webEl.x = textBoxX;
                        int top = textBoxY - halfHeight;
                        int height = rowBottom - top;
                        webEl.y = top + height;
                        webEl.width = textWidth;
                        webEl.height = height;
                        elMap.put("Website_Page1", webEl);
                    }
                }

                // Move on to the second page
                int pageNow = activePage;
                // Same page switch as in the other layouts, compared against the startPage
                // refreshed after the name.
                if (startPage == pageNow) {
                    activePage = pageNow + 1;
                }

                // ════════ Logo + Company + TagLine (page 2) ════════
                textBoxX = 187;
                // Measuring box for the page-two stack, 136 wide.
                textBoxWidth = 136;
                int companyHeight;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    companyHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[1],
                            Paint.Align.CENTER, textSize + 2, boldFont, 2);
                } else {
                    companyHeight = 0;
                }
                // Same rule as the right-aligned layout: 104 minus half the stack height. Example:
                // a 24-unit stack gives a center of 92.
                int logoCenterY = 104 - (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")
                        ? TemplateHelpers.scaleThenOffset(spacing, 3, 4, companyHeight)
                        + measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[2], Paint.Align.CENTER,
                                textSize - 5, regularFont, 2) : companyHeight) / 2;
                textBoxY = logoCenterY;
                // A 54 by 54 logo, centered on x 238.
                logoSize = 27;
                Bitmap bmpLogo = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                BitmapDrawable logo = new BitmapDrawable(context.getResources(), bmpLogo);
                logo.setBounds(238 - logoSize, logoCenterY - logoSize, logoSize + 238, logoSize + logoCenterY);
                addBitmap(logo);
                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement elLogo = new CardElement();
                    elLogo.link = cardData.logoPhotoPathLink;
                    elLogo.page = activePage;
                    elLogo.x = 238 - logoSize;
                    elLogo.y = logoCenterY + logoSize;
                    elLogo.height = elLogo.width = logoSize * 2;
                    elMap.put("Logo_Page2", elLogo);
                }

                // The 170-wide box from 153 has its middle at 153 + 85 = 238, the logo center, so
                // CENTER text lines up under the logo.
                textBoxX = 153;
                textBoxWidth = 170;
                // The company text begins spacing / 2 = 1 below the logo's bottom.
                int companyBottom = spacing / 2 + (logoCenterY + logoSize);
                textBoxY = companyBottom;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    // Uppercase, palette[2], bold at textSize + 2. Its bottom becomes the base for
                    // the tagline.
                    companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(),
                            palette[2], Paint.Align.CENTER, textSize + 2, boldFont, 2);
                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[2],
                                Paint.Align.CENTER, textSize + 2, boldFont, textBoxWidth);
                        CardElement elCompany = new CardElement();
                        elCompany.link = cardData.companyNameLink;
                        elCompany.page = activePage;
                        // Centered on 238, the same value as the box middle computed from 153 and
                        // 170.
                        elCompany.x = 238 - textWidth / 2;
                        int height = companyBottom - textBoxY;
                        elCompany.y = textBoxY + height;
                        elCompany.width = textWidth;
                        elCompany.height = height;
                        elMap.put("CompanyName_Page2", elCompany);
                    }
                }
                // The tagline's top comes from the company bottom, using the same helper and
                // arguments as the logo calculation.
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, companyBottom);
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    // Tagline in palette[4] at textSize - 5.
                    int tagBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[4],
                            Paint.Align.CENTER, textSize - 5, regularFont, 2);
                    if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.tagLine, palette[4], Paint.Align.CENTER,
                                textSize - 5, regularFont, textBoxWidth);
                        CardElement elTagLine = new CardElement();
                        elTagLine.link = cardData.tagLineLink;
                        elTagLine.page = activePage;
                        // 170 / 2 + 153 = 238, so this matches the company element's center.
                        elTagLine.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                        int top = spacing / 2 + textBoxY;
                        int height = tagBottom - textBoxY;
                        elTagLine.y = top + height;
                        elTagLine.width = textWidth;
                        elTagLine.height = height;
                        elMap.put("TagLine_Page2", elTagLine);
                    }
                }

                // One export for both pages.
                export("Horizontal", elMap);
                drawTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), drawTime, "", "Template________Details_Time");
                return;
            }
        }
    }

    /**
     * Builds the card for the current variant and returns the bitmap that init produced. Every
     * branch calls init at 340 by 208, casts req.data to CardData, sets spacing 3, textSize 12 and
     * the shared box fields, loads the fonts, fills the palette and then runs layoutDefault. The
     * branches differ only in their palette.
     */
    public final Bitmap render(Context context, Activity activity, boolean isDifferentOrientation, boolean isLandscape, RenderRequest req) {
        // Card size in canvas units. The layouts and drawPage use 340 and 208 as literal
        // coordinates, so changing these two values alone would not move the artwork.
        int width = 340;
        int height = 208;
        // Every branch assigns it, including default, so the value returned is always the one init
        // produced.
        Bitmap previewBitmap = null;

        switch (variant) {
            case 0: {
                // init runs before any field below is set, and its result is this method's return
                // value.
                previewBitmap = init(context, isDifferentOrientation, isLandscape, width, height);

                // If req.data is not a CardData, this cast throws ClassCastException.
                cardData = (CardData) req.data;
                // spacing and the other shared fields must be set before cornerEffect and
                // layoutDefault read them. The layout runs last, once data, fonts and palette are
                // in place.
                spacing = 3;
                // Starting values for the shared box fields. Each layout block assigns textBoxX,
                // textBoxY and textBoxWidth again before it draws.
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;

                cornerEffect = new CornerPathEffect(spacing * 2);

                // Font setup
                textSize = 12;
                // The font asset is loaded again on every render call.
                regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                boldFont = Typeface.create(regularFont, Typeface.BOLD);

                // Nine entries. Index 5 repeats the black at index 1, and this variant reads only
                // indices 0 to 3.
                palette = new int[]{
                        Color.parseColor("#ffffff"),   // [0] WHITE
                        Color.parseColor("#000000"),   // [1] BLACK
                        Color.parseColor("#404040"),   // [2] CHARCOAL
                        Color.parseColor("#cfc3b0"),   // [3] CREAM
                        Color.parseColor("#b29a7c"),   // [4] BROWN
                        Color.parseColor("#000000"),   // [5] BLACK
                        Color.parseColor("#b6a27f"),   // [6] KHAKI
                        Color.parseColor("#664d2d"),   // [7] UMBER
                        Color.parseColor("#8e6b3e")    // [8] OCHRE
                };
                // The layout runs last, after cardData, the fonts and the palette exist.
                layoutDefault(context);
                break;
            }
            // Same setup as variant 0, with a seven-color palette.
            case 1: {
                previewBitmap = init(context, isDifferentOrientation, isLandscape, width, height);

                cardData = (CardData) req.data;
                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;

                cornerEffect = new CornerPathEffect(spacing * 2);

                // Font setup
                textSize = 12;
                regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                boldFont = Typeface.create(regularFont, Typeface.BOLD);

                // Seven entries. The right-aligned layout reads up to index 6, and the background
                // uses indices 0, 1, 4 and 5.
                palette = new int[]{
                        Color.parseColor("#1e1e1e"),   // [0] BLACK
                        Color.parseColor("#ffffff"),   // [1] WHITE
                        Color.parseColor("#c38c38"),   // [2] GOLD
                        Color.parseColor("#cb994d"),   // [3] LIGHT_TAN
                        Color.parseColor("#736637"),   // [4] OLIVE
                        Color.parseColor("#ccb778"),   // [5] KHAKI
                        Color.parseColor("#404040")    // [6] CHARCOAL
                };
                layoutDefault(context);
                break;
            }
            // Same setup again, with an eight-color palette.
            default: {
                previewBitmap = init(context, isDifferentOrientation, isLandscape, width, height);

                cardData = (CardData) req.data;
                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;

                cornerEffect = new CornerPathEffect(spacing * 2);

                // Font setup
                textSize = 12;
                regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                boldFont = Typeface.create(regularFont, Typeface.BOLD);

                // Eight entries. The left-aligned layout reads index 7, and the petal background
                // reads up to index 6.
                palette = new int[]{
                        Color.parseColor("#150514"),   // [0] BLACK
                        Color.parseColor("#ffffff"),   // [1] WHITE
                        Color.parseColor("#c38c38"),   // [2] GOLD
                        Color.parseColor("#333333"),   // [3] CHARCOAL
                        Color.parseColor("#f3efaa"),   // [4] CREAM
                        Color.parseColor("#3e0c25"),   // [5] PLUM
                        Color.parseColor("#de9926"),   // [6] AMBER
                        Color.parseColor("#a6a6a6")    // [7] GREY
                };
                layoutDefault(context);
                break;
            }
        }
        return previewBitmap;
    }

    /**
     * Paints the background of one page for the current variant. Page numbers 1 and 2 get their
     * artwork. Any other number still runs the timing, and variant 0 still draws its buildings
     * picture while the default variant still draws its full-card rectangle.
     */
    @Override
    public final void drawPage(int pageNum) {
        switch (variant) {
            case 0: {
                // Variant 0 draws in its own method, which handles its own timing.
                drawBuildingsPage(pageNum);
                break;
            }
            case 1: {
                // ── Page background
                startTime = System.currentTimeMillis();
                // Fill style for the rounded background and the diagonal shape.
                paint.setStyle(Paint.Style.FILL);

                // Page one: a palette[1] card with a palette[0] diagonal shape on the left and two
                // fans of lines.
                if (pageNum == 1) {
                    // Rounded full rectangle background
                    paint.setColor(palette[1]);
                    // Both pages use a 340 by 208 rounded rectangle with radius 5 * spacing = 15, the
                    // same size render passes to init.
                    canvas.drawRoundRect(0, 0, 340, 208, 5 * spacing, 5 * spacing, paint);

                    // Diagonal accent shape at the top left
                    paint.setColor(palette[0]);
                    // The corners of the diagonal shape are rounded with radius 5 * spacing = 15.
                    paint.setPathEffect(new CornerPathEffect(5 * spacing));
                    path.reset();
                    // The shape runs along the top to 204, down a diagonal to (56.1, 166.4), over
                    // to (102, 208) and back along the bottom, covering the left of the card.
                    path.moveTo(0, 0);
                    path.lineTo(204, 0);
                    path.lineTo(204, 0);
                    path.lineTo(56.1f, 166.4f);
                    path.lineTo(56.1f, 166.4f);
                    path.lineTo(102, 208);
                    path.lineTo(102, 208);
                    path.lineTo(0, 208);
                    path.close();
                    canvas.drawPath(path, paint);

                    // Olive diagonal line decorations
                    paint.setColor(palette[4]);
                    // These lines are stroked 1.5 units wide in palette[4].
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 2f);
                    // spacing / 2f keeps the fraction, giving a 1.5-unit stroke.
                    canvas.drawLine(204, 0, 17, 208, paint);
                    // With spacing 3 the seven top starts are at x 204, 193, 181, 169.5, 156, 144
                    // and 132. Their ends fall at x 17, 8, 2, -17.5, -31, -43 and -55, so several
                    // pass the left edge.
                    canvas.drawLine(204 - 3 * spacing - 2, 0, 17 - 3 * spacing, 204, paint);
                    canvas.drawLine(204 - 6 * spacing - 5, 0, 17 - 5 * spacing, 198, paint);
                    canvas.drawLine(204 - 11.5f * spacing, 0, 17 - 11.5f * spacing, 208, paint);
                    canvas.drawLine(204 - 16 * spacing, 0, 17 - 16 * spacing, 208, paint);
                    canvas.drawLine(204 - 20 * spacing, 0, 17 - 20 * spacing, 208, paint);
                    canvas.drawLine(204 - 24 * spacing, 0, 17 - 24 * spacing, 208, paint);

                    // Second fan, running from the bottom edge toward (91.8, 124.8). The starts
                    // step 12 left from 187, and the ends move left by 6.6 and then 5.4 per line,
                    // and down by 6 per line.
                    canvas.drawLine(187, 208, 91.8f, 124.8f, paint);
                    canvas.drawLine(187 - 4 * spacing, 208, 91.8f - 2.2f * spacing, 124.8f + 2 * spacing, paint);
                    canvas.drawLine(187 - 8 * spacing, 208, 91.8f - 4.0f * spacing, 124.8f + 4 * spacing, paint);
                    canvas.drawLine(187 - 12 * spacing, 208, 91.8f - 5.8f * spacing, 124.8f + 6 * spacing, paint);
                    canvas.drawLine(187 - 16 * spacing, 208, 91.8f - 7.6f * spacing, 124.8f + 8 * spacing, paint);
                    canvas.drawLine(187 - 20 * spacing, 208, 91.8f - 9.4f * spacing, 124.8f + 10 * spacing, paint);
                    canvas.drawLine(187 - 24 * spacing, 208, 91.8f - 11.2f * spacing, 124.8f + 12 * spacing, paint);

                    // Khaki thin diagonal lines (slightly offset)
                    paint.setColor(palette[5]);
                    // drawLine strokes whatever the paint style is, so switching to FILL still
                    // leaves these lines drawn at the hairline width set next.
                    paint.setStyle(Paint.Style.FILL);
                    // spacing / 7f gives a hairline of about 0.43 units.
                    paint.setStrokeWidth(spacing / 7f);
                    // The khaki lines run from y 166.4 up to 62.4, beside the olive fan. The third
                    // one ends higher, at 54.4.
                    canvas.drawLine(54.4f, 166.4f, 147.9f, 62.4f, paint);
                    canvas.drawLine(54.4f - 3 * spacing - 4, 166.4f, 146.2f - 3 * spacing, 62.4f, paint);
                    canvas.drawLine(54.4f - 6 * spacing - 5, 166.4f, 147.9f - 5 * spacing, 54.4f, paint);
                    canvas.drawLine(54.4f - 11.5f * spacing, 166.4f, 147.9f - 11.5f * spacing, 62.4f, paint);
                    canvas.drawLine(54.4f - 16 * spacing, 166.4f, 147.9f - 16 * spacing, 62.4f, paint);
                    canvas.drawLine(54.4f - 20 * spacing, 166.4f, 147.9f - 20 * spacing, 62.4f, paint);
                    canvas.drawLine(54.4f - 24 * spacing, 166.4f, 147.9f - 24 * spacing, 62.4f, paint);
                    // Second khaki fan, from (175.1, 197.6) toward (103.7, 135.2), with the same
                    // end offsets as the second olive fan.
                    canvas.drawLine(175.1f, 197.6f, 103.7f, 135.2f, paint);
                    canvas.drawLine(175.1f - 4.5f * spacing, 197.6f, 103.7f - 2.2f * spacing, 135.2f + 2 * spacing, paint);
                    canvas.drawLine(175.1f - 8 * spacing, 197.6f, 103.7f - 4 * spacing, 135.2f + 4 * spacing, paint);
                    canvas.drawLine(175.1f - 12 * spacing, 197.6f, 103.7f - 5.8f * spacing, 135.2f + 6 * spacing, paint);
                    canvas.drawLine(175.1f - 16 * spacing, 197.6f, 103.7f - 7.6f * spacing, 135.2f + 8 * spacing, paint);
                    canvas.drawLine(175.1f - 20 * spacing, 197.6f, 103.7f - 9.4f * spacing, 135.2f + 10 * spacing, paint);
                    canvas.drawLine(175.1f - 24 * spacing, 197.6f, 103.7f - 11.2f * spacing, 135.2f + 12 * spacing, paint);
                }

                // Page two fills the whole rounded card with palette[0], the color page one used
                // only for its diagonal shape.
                if (pageNum == 2) {
                    // Rounded rectangle background
                    paint.setColor(palette[0]);
                    canvas.drawRoundRect(0, 0, 340, 208, 5 * spacing, 5 * spacing, paint);

                    // Olive diagonal lines
                    paint.setColor(palette[4]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 2f);

                    // Each page-two line is a page-one line reflected through the card center
                    // (170, 104). For example, (204, 0) to (17, 208) becomes (136, 208) to (323,
                    // 0), which ends here at y 1.
                    canvas.drawLine(136, 208, 323, 1, paint);
                    canvas.drawLine(136 + 3 * spacing + 2, 208, 323 + 3 * spacing, 4, paint);
                    canvas.drawLine(136 + 6 * spacing + 5, 208, 323 + 5 * spacing, 10, paint);
                    canvas.drawLine(136 + 11.5f * spacing, 208, 323 + 11.5f * spacing, 0, paint);
                    canvas.drawLine(136 + 16 * spacing, 208, 323 + 16 * spacing, 0, paint);
                    canvas.drawLine(136 + 20 * spacing, 208, 323 + 20 * spacing, 0, paint);
                    canvas.drawLine(136 + 24 * spacing, 208, 323 + 24 * spacing, 0, paint);

                    // (187, 208) to (91.8, 124.8) reflects exactly to this line, (153, 0) to
                    // (248.2, 83.2).
                    canvas.drawLine(153, 0, 248.2f, 83.2f, paint);
                    canvas.drawLine(153 + 4 * spacing, 0, 248.2f + 2.2f * spacing, 83.2f - 2 * spacing, paint);
                    canvas.drawLine(153 + 8 * spacing, 0, 248.2f + 4.0f * spacing, 83.2f - 4 * spacing, paint);
                    canvas.drawLine(153 + 12 * spacing, 0, 248.2f + 5.8f * spacing, 83.2f - 6 * spacing, paint);
                    canvas.drawLine(153 + 16 * spacing, 0, 248.2f + 7.6f * spacing, 83.2f - 8 * spacing, paint);
                    canvas.drawLine(153 + 20 * spacing, 0, 248.2f + 9.4f * spacing, 83.2f - 10 * spacing, paint);
                    canvas.drawLine(153 + 24 * spacing, 0, 248.2f + 11.2f * spacing, 83.2f - 12 * spacing, paint);

                    // Khaki thin lines (slightly offset from the olive ones)
                    paint.setColor(palette[5]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(spacing / 7f);

                    // Khaki lines reflected the same way: (54.4, 166.4) maps to (285.6, 41.6), and
                    // (147.9, 62.4) maps to (192.1, 145.6).
                    canvas.drawLine(285.6f, 41.6f, 192.1f, 145.6f, paint);
                    canvas.drawLine(285.6f + 3 * spacing + 2, 41.6f, 193.8f + 3 * spacing, 145.6f, paint);
                    canvas.drawLine(285.6f + 6 * spacing + 5, 41.6f, 192.1f + 5 * spacing, 153.6f, paint);
                    canvas.drawLine(285.6f + 11.5f * spacing, 41.6f, 192.1f + 11.5f * spacing, 145.6f, paint);
                    canvas.drawLine(285.6f + 16 * spacing, 41.6f, 192.1f + 16 * spacing, 145.6f, paint);
                    canvas.drawLine(285.6f + 20 * spacing, 41.6f, 192.1f + 20 * spacing, 145.6f, paint);
                    canvas.drawLine(285.6f + 24 * spacing, 41.6f, 192.1f + 24 * spacing, 145.6f, paint);

                    // (175.1, 197.6) to (103.7, 135.2) reflects to (164.9, 10.4) to (236.3, 72.8).
                    canvas.drawLine(164.9f, 10.4f, 236.3f, 72.8f, paint);
                    canvas.drawLine(164.9f + 4.5f * spacing,
                            10.4f, 236.3f + 2.2f * spacing, 72.8f - 2 * spacing, paint);
                    canvas.drawLine(164.9f + 8 * spacing, 10.4f, 236.3f + 4 * spacing,
                            72.8f - 4 * spacing, paint);
                    canvas.drawLine(164.9f + 12 * spacing, 10.4f,
                            236.3f + 5.8f * spacing, 72.8f - 6 * spacing, paint);
                    canvas.drawLine(164.9f + 16 * spacing, 10.4f,
                            236.3f + 7.6f * spacing, 72.8f - 8 * spacing, paint);
                    canvas.drawLine(164.9f + 20 * spacing, 10.4f,
                            236.3f + 9.4f * spacing, 72.8f - 10 * spacing, paint);
                    canvas.drawLine(164.9f + 24 * spacing, 10.4f,
                            236.3f + 11.2f * spacing, 72.8f - 12 * spacing, paint);
                }

                // Timing for both page branches of this variant.
                long elapsed = System.currentTimeMillis() - startTime;
                drawTime = elapsed;
                TemplateHelpers.logElapsed(new StringBuilder(), drawTime, "", "Template52________Background");
                break;
            }
            default: {
                // ── Page background
                startTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(palette[0]);   // BLACK background
                // Covers the whole card, with square corners, before any page shape is drawn.
                canvas.drawRect(0, 0, 340, 208, paint);

                if (pageNum == 1) {
                    // Clears the fill style and color set above before the petals are drawn. The
                    // rectangle is already on the canvas.
                    paint.reset();

                    // textBoxX and textBoxY are reused as the petal center, overwriting whatever
                    // the layout left in them.
                    textBoxX = 255;
                    textBoxY = 104;

                    // Petals in palette[2] with an unshifted shadow of radius spacing in
                    // palette[3]. drawPetals takes all of these from this paint.
                    paint.setColor(palette[2]);
                    paint.setShadowLayer(spacing, 0, 0, palette[3]);
                    // rot 240 and angle 210 give petal directions of 240, 276, 312, 348, 384 and
                    // 420 degrees, six in all.
                    drawPetals(textBoxX, textBoxY, spacing, 240, 210);
                    paint.reset();
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(spacing / 2f);
                    // A shadow in the background color, radius 8 * spacing = 24 and shifted spacing to the
                    // right, blurs the curved edge over the petals.
                    paint.setShadowLayer(spacing * 8, spacing, 0, palette[0]);
                    path.reset();
                    // This shape, in the background color, is drawn after the petals. It hides any
                    // petal area left of the curve from (221, 0) through (255, 104) to (255, 208).
                    path.moveTo(0, 0);
                    path.lineTo(221, 0);
                    path.quadTo(204, 52, 255, 104);
                    path.quadTo(289, 156, 255, 208);
                    path.lineTo(0, 208);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.reset();

                    paint.setColor(palette[6]);   // AMBER accent fill
                    path.reset();
                    // Amber band between the outer curve and an inner curve through (238, 104).
                    // The cream band drawn next shares both outer curves but starts its lower
                    // inner curve at x 238 instead of 221, so the amber shows mainly as a strip in
                    // the lower half.
                    path.moveTo(221, 0);
                    path.quadTo(204, 52, 255, 104);
                    path.quadTo(289, 156, 255, 208);
                    path.lineTo(221, 208);
                    path.quadTo(282.2f, 156, 238, 104);
                    path.quadTo(193.8f, 52, 221, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[4]);   // CREAM highlight fill
                    path.reset();
                    path.moveTo(221, 0);
                    path.quadTo(204, 52, 255, 104);
                    path.quadTo(289, 156, 255, 208);
                    path.lineTo(238, 208);
                    path.quadTo(282.2f, 156, 238, 104);
                    path.quadTo(193.8f, 52, 221, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[5]);   // PLUM radial glow
                    // A blur radius of 30 * spacing = 90 spreads the plum circle (radius 60 at the
                    // page center) into a glow. The reset after it clears the mask filter.
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 30, BlurMaskFilter.Blur.NORMAL));
                    // Circle of radius 20 * spacing = 60 at the card center, drawn last so its
                    // glow lies over the petals and bands.
                    canvas.drawCircle(170, 104, 20 * spacing, paint);
                    paint.reset();
                }
                // Page two mirrors page one: every x becomes 340 minus its page-one value. The
                // petals therefore center on (85, 104) and the curves bend the other way.
                if (pageNum == 2) {
                    paint.reset();

                    textBoxX = 85;
                    textBoxY = 104;

                    paint.setColor(palette[2]);
                    paint.setShadowLayer(spacing, 0, 0, palette[3]);
                    // rot 90 and angle 240 give seven petal directions, from 90 to 306 in steps of
                    // 36, one more than on page one.
                    drawPetals(textBoxX, textBoxY, spacing, 90, 240);
                    paint.reset();
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(spacing / 2f);
                    paint.setShadowLayer(spacing * 8, spacing, 0, palette[0]);
                    path.reset();
                    // Covers the right of the card up to the mirrored curve through (119, 0), (85,
                    // 104) and (85, 208).
                    path.moveTo(340, 0);
                    path.lineTo(119, 0);
                    path.quadTo(136, 52, 85, 104);
                    path.quadTo(51, 156, 85, 208);
                    path.lineTo(340, 208);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.reset();

                    paint.setColor(palette[6]);   // AMBER accent fill
                    path.reset();
                    // Mirror of page one's amber band: 221 becomes 119 and 238 becomes 102.
                    path.moveTo(119, 0);
                    path.quadTo(136, 52, 85, 104);
                    path.quadTo(51, 156, 85, 208);
                    path.lineTo(119, 208);
                    path.quadTo(57.8f, 156, 102, 104);
                    path.quadTo(146.2f, 52, 119, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[4]);   // CREAM highlight fill
                    path.reset();
                    path.moveTo(119, 0);
                    path.quadTo(136, 52, 85, 104);
                    path.quadTo(51, 156, 85, 208);
                    path.lineTo(102, 208);
                    path.quadTo(57.8f, 156, 102, 104);
                    path.quadTo(146.2f, 52, 119, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[5]);   // PLUM radial glow
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 30, BlurMaskFilter.Blur.NORMAL));
                    // Same glow as on page one, at the card center.
                    canvas.drawCircle(170, 104, 20 * spacing, paint);
                    paint.reset();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                drawTime = elapsed;
                TemplateHelpers.logElapsed(new StringBuilder(), drawTime, "", "Template52________Background");

                break;
            }
        }
    }

    /**
     * Strokes one hexagon centered at (x, y) in palette[0], with width spacing / 2 = 1.5. It
     * overwrites the shared path and the paint's color, stroke width and style, so callers set
     * these again before their own drawing, as drawBuildingsPage does.
     */
    public final void drawHexagon(float x, float y, float radius) {
        paint.setColor(palette[0]);
        path.reset();
        paint.setStrokeWidth(spacing / 2f);
        paint.setStyle(Paint.Style.STROKE);

        // Six vertices at 0, 60, ... 300 degrees come from TemplateHelpers.cosineOffsetDegrees and
        // sineOffsetDegrees. Only the first starts the path; the rest are joined and closed into one outline.
        for (double angle = 0; angle < 360; angle += 60) {
            float x1 = (float) TemplateHelpers.cosineOffsetDegrees(angle, radius, x);
            float y1 = (float) TemplateHelpers.sineOffsetDegrees(angle, radius, y);
            // angle starts at exactly 0.0 and steps by whole 60s, which a double holds exactly, so
            // this test is true only for the first vertex.
            if (angle == 0) {
                path.moveTo(x1, y1);
            } else {
                path.lineTo(x1, y1);
            }
        }
        // close joins the vertex at 300 degrees back to the first one.
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * The first argument is the icon's horizontal center, the second its vertical center and the
     * third half the edge of its square. The third parameter shadows the spacing field, so every read
     * of spacing in this method means that half edge. Example: (25, 110, 12) records an element with
     * left 13, bottom 122 and size 24 by 24.
     */
    public final void addIconEntry(int centerX, int centerY, int spacing, int iconRes, String key, String link, LinkedHashMap<String, CardElement> elements) {
        // The style follows variant. Variant 0 draws the glyph alone in palette[1], variant 1
        // draws it in palette[1] over a filled palette[0] square, and any other value draws it
        // alone in palette[2].
        switch (variant) {
            case 0:
                // The glyph gets spacing - spacing / 3 as its size argument, e.g. 12 - 4 = 8. That is
                // smaller than the recorded half edge.
                addDrawable(centerX, centerY, spacing - spacing / 3, iconRes, palette[1], Paint.Style.STROKE);
                // The icon is drawn whether or not a key exists; only the element entry depends on
                // the key. The entry is stored under key, so a second call with the same name
                // replaces the earlier entry.
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement el = new CardElement();
                    el.link = link;
                    el.page = activePage;
                    el.x = centerX - spacing;
                    el.y = centerY + spacing;
                    el.width = spacing * 2;
                    el.height = spacing * 2;
                    elements.put(key, el);
                }
                break;
            // Variant 1 puts a filled square under the glyph, sized by the same half edge as the
            // element.
            case 1: {
                // Filled square behind the icon
                int iconLeft = centerX - spacing;
                int iconBottom = centerY + spacing;
                // With (317, 111, 9), the square edges passed here are 308, 102, 326 and 120.
                addRect(iconLeft, centerY - spacing, centerX + spacing, iconBottom, palette[0], Paint.Style.FILL, 0.0F);
                // Drawn after the square so the glyph sits on top. Its size argument is 9 - 3 = 6.
                addDrawable(centerX, centerY, spacing - spacing / 3, iconRes, palette[1], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement el = new CardElement();
                    el.link = link;
                    el.page = activePage;
                    el.x = iconLeft;
                    el.y = iconBottom;
                    // The element covers exactly the filled square, 18 by 18 for a half edge of 9.
                    el.height = el.width = 2 * spacing;
                    elements.put(key, el);
                }
                break;
            }
            default:
                // Same as variant 0 except for the palette[2] color. With a half edge of 9, the
                // glyph size is 6.
                addDrawable(centerX, centerY, spacing - spacing / 3, iconRes, palette[2], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement el = new CardElement();
                    el.link = link;
                    el.page = activePage;
                    el.x = centerX - spacing;
                    el.y = centerY + spacing;
                    el.width = spacing * 2;
                    el.height = spacing * 2;
                    elements.put(key, el);
                }
                break;
        }
    }

    // Draws rings of petals around (cx, cy), one ring every 36 degrees, shrinking each pass
    public final void drawPetals(int cx, int cy, float p, int rot, int angle) {

        // 70 * 3 / 100 gives a 2.1-unit stroke with spacing at 3. Color and shadow come from the
        // caller's paint.
        paint.setStrokeWidth(70 * spacing / 100f);
        // rotation runs from rot in steps of 36 while it stays below rot + angle, so an angle of
        // 210 yields six directions and 240 yields seven.
        for (int rotation = rot; rotation < rot + angle; rotation += 36) {
            // m restarts at p for each direction, so every direction draws the same shrinking set
            // of petals.
            float m = p;
            // Runs while i < 4 * p, so with p = spacing = 3 each direction gets 11 nested petals. m
            // drops by 0.3 before each one, from 2.7 down to about -0.3. Every petal point scales
            // with m, so the first petal reaches 28 * 2.7 = 75.6 units from the center and later
            // ones shrink toward it. Once m turns negative, the petal points the opposite way
            // through (cx, cy).
            for (int i = 1; i < 4f * p; i++) {
                // 3 / 10f is float division and gives 0.3. With plain integers, 3 / 10 would be 0
                // and every petal would stay full size.
                m -= 3 / 10f;

                // save, rotate and restore around each petal keep the rotations from piling up and
                // leave the canvas unrotated for later drawing.
                canvas.save();
                canvas.rotate(rotation, cx, cy);
                path.reset();
                // Each petal starts and ends at the center. Three curves run out along the upper
                // side to the tip at (cx + 28m, cy), and three come back along the lower side,
                // mirrored about the line y = cy before rotation.
                path.moveTo(cx, cy);
                path.quadTo(cx + 8f * m, cy - 2f * m, cx + 14f * m, cy - 5f * m + m / 2f);
                path.quadTo(cx + 20f * m, cy - 7f * m, cx + 23f * m, cy - 3f * m);
                path.quadTo(cx + 26f * m, cy - m / 3f, cx + 28f * m, cy);
                path.quadTo(cx + 26f * m, cy + m / 3f, cx + 23f * m, cy + 3f * m);
                path.quadTo(cx + 20f * m, cy + 7f * m, cx + 14f * m, cy + 5f * m - m / 2f);
                path.quadTo(cx + 8f * m, cy + 2f * m, cx, cy);
                path.close();
                // Drawn with the caller's paint, so the color, shadow and style come from
                // drawPage.
                canvas.drawPath(path, paint);

                canvas.restore();
            }
        }

    }
}
