/*
 * Draws a two-sided business card onto a 208 by 340 page, in one of several styles chosen by the
 * variant number given to the constructor. renderTheme calls init with that page size and fills
 * the shared state: cardData, spacing, margin, the starting cursor, centerX and the textSizes
 * colour palette. It then calls drawCard, which runs one layout method per variant, or the default
 * layout inline. Each layout places pictures and text through inherited helpers such as addBitmap,
 * addText, measureTextHeight and measureTextWidth, and records a CardElement for every item that
 * carries a link. Before the back-side items it advances activePage, and at the end it hands the
 * collected map to export. drawIconBadge and drawIconRow draw the contact-row icons and can bump
 * activePage when a row would cross the bottom margin, and drawPage paints each variant's
 * background for page 1 or page 2.
 */
package app.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import com.lwsipl.businesscardmaker.R;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import app.card.template.TemplateHelpers;
import java.util.LinkedHashMap;
import android.graphics.CornerPathEffect;
import android.graphics.Path;
import android.graphics.Paint.Align;
import androidx.core.graphics.drawable.DrawableCompat;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.PorterDuff;
import android.app.Activity;
import android.graphics.Color;
import util.RenderRequest;
import android.graphics.BitmapFactory;

/**
 * Layouts share their cursor through inherited and local fields rather than parameters. textBoxX,
 * textBoxY, textBoxWidth, iconHalfSize and typeface are overwritten section by section, so each
 * section reads whatever the previous one left unless it sets them itself. When moving a section,
 * check which of these values it expects to inherit.
 */
public final class BusinessCardDrawer extends CardRenderer {
    /**
     * Despite the name, every entry is a colour int produced by Color.parseColor in renderTheme.
     * The layouts, the icon helpers and drawPage index this array directly. Each variant's array
     * must therefore be at least as long as the highest index its code paths read: the default
     * variant needs nine entries because drawToggleIcon reads index 8, while variant 7 gets by
     * with three.
     */
    public int[] textSizes;
    /**
     * Holds the current text font. Layouts replace it between sections, sometimes with a bold copy
     * made by Typeface.create, and every later addText or measure call uses whichever face was
     * assigned last. Changing one assignment therefore changes every section after it up to the
     * next reassignment.
     */
    public Typeface typeface;
    /**
     * Every renderTheme branch sets this to 12. It is passed, plus or minus a small per-item
     * offset, as the argument after the alignment in addText, measureTextHeight and
     * measureTextWidth; for example centerX + 3 gives 15. The draw call and the measure calls for
     * one item use the same offset, which keeps the measured link size in step with the drawn
     * text.
     */
    public int centerX;
    /**
     * Half the side of the square picture, logo or photo currently being placed. Layouts reset it
     * before each image, using values such as 34, 6 × spacing, spacing × 5 and 34 − 3 × spacing.
     * The bounds and the link entry are both computed from it, so both must read it after that
     * reset.
     */
    public int iconHalfSize;
    /**
     * Assigned from request.data in renderTheme before drawCard runs. Layouts read each text field
     * together with its matching Link field, and treat null and an empty value the same way: the
     * item, or its link entry, is simply skipped.
     */
    public CardData cardData;
    /**
     * Fixed at construction. drawCard, drawIconBadge, drawIconRow, renderTheme and drawPage all
     * switch on it, so one instance always renders the same style for both pages and both passes.
     */
    public final int variant;

    /**
     * Any int is accepted. A value with no matching case falls into the default branch of each
     * switch, which gives the default layout, palette and background.
     */
    public BusinessCardDrawer(int variant) {
        this.variant = variant;
    }

    // Lays out page 1 (profile, name, contacts) and page 2 (logo, company, tagline).
    private void buildCardElements(Context context) {
        // Snapshot of the current page. The final check uses it to tell whether an earlier step
        // already moved this.activePage on.
        int activePage = this.activePage;
        // Link entries, keyed by element name and kept in insertion order. Calling put with a key
        // already present replaces the earlier entry, and the whole map goes to export at the end
        // of the method.
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        // The profile picture has a fixed half size of 34, so it is 68 pixels square whatever
        // spacing is. With renderTheme's starting textBoxY of 20 for this variant it spans y 20 to
        // 88.
        this.iconHalfSize = 34;
        // loadImage receives both the default drawable id and the stored photo path. Its result
        // goes through cropRect with 0 before being wrapped as a drawable, so the default picture
        // and the user's photo are treated the same.
        Bitmap bitmap = CardRenderer.cropRect(this.loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath), 0);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // Square profile image centred on x = 66. With iconHalfSize 34 it spans x 32 to 100,
        // starting at the current textBoxY and 68 tall.
        drawable.setBounds(66 - this.iconHalfSize, this.textBoxY, 66 + this.iconHalfSize, this.textBoxY + this.iconHalfSize * 2);
        this.addBitmap(drawable);
        // The picture is drawn whether or not a link exists. The link entry is added only when
        // profilePhotoPathLink is non-null and not empty, and equalsIgnoreCase("") is simply an
        // emptiness test.
        if (this.cardData.profilePhotoPathLink != null && !this.cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = this.cardData.profilePhotoPathLink;
            element.page = this.activePage;
            element.x = 66 - this.iconHalfSize;
            element.y = this.textBoxY;
            element.width = this.iconHalfSize * 2;
            // Stored as the negated side length, so this entry keeps the top-y with
            // negative-height form that most entries in this method use.
            element.height = -this.iconHalfSize * 2;
            elements.put("Profile_Page1", element);
        }
        // Text column for the name and designation: it starts at x 16 and is 116 wide, so it ends
        // at x 132. The contact rows further down narrow it to leave room for their badges.
        this.textBoxX = 16;
        // Moves below the picture and then adds two spacings. With textBoxY 20 and spacing 5 that
        // is 20 + 68 + 10 = 98, where the name starts.
        this.textBoxY += this.iconHalfSize * 2;
        this.textBoxY += this.spacing * 2;
        this.textBoxWidth = 116;
        // The font is loaded from the assets and then made bold. Nothing resets it until page 2,
        // so the name, the designation and all four contact rows on page 1 use this bold face.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        this.typeface = Typeface.create(this.typeface, Typeface.BOLD);
        int textHeight = 0;
        if (this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
            // The height is measured before drawing because it is needed twice: for the link entry
            // and for the next textBoxY. All three calls upper-case the name the same way, so the
            // measured size matches the drawn text.
            textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.textSizes[4], Paint.Align.LEFT, this.centerX + 3, this.typeface, 2);
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.textSizes[4], Paint.Align.LEFT, this.centerX + 3, this.typeface, 2);
            if (this.cardData.fullNameLink != null && !this.cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = this.measureTextWidth(this.cardData.fullName.toUpperCase(), this.textSizes[4], Paint.Align.LEFT, this.centerX + 3, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.fullNameLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = this.textBoxY;
                element.width = nameWidth;
                element.height = -textHeight;
                elements.put("Name_Page1", element);
            }
            // addSpacedHeight turns the current y, spacing and the measured height into the
            // designation's start y. This step only runs when a name exists; without a name the
            // designation starts right after the picture gap.
            this.textBoxY = TemplateHelpers.addSpacedHeight(this.spacing, 2, this.textBoxY, textHeight);
        }
        // Re-syncs the snapshot if drawing moved this.activePage, so the final check compares against the
        // current page.
        if (activePage != this.activePage) {
            activePage = this.activePage;
        }
        // A half-spacing gap before the designation. Integer division makes it 2 when spacing is
        // 5.
        this.textBoxY += this.spacing / 2;
        if (this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
            // Here addText's return value is kept in textHeight. The link entry below subtracts it
            // from textBoxY, the same way the page-2 company name uses a returned y from addText.
            textHeight = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation, this.textSizes[3], Paint.Align.LEFT, this.centerX - 1, this.typeface, 2);
            if (this.cardData.designationLink != null && !this.cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = this.measureTextWidth(this.cardData.designation, this.textSizes[3], Paint.Align.LEFT, this.centerX - 1, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.designationLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = this.textBoxY;
                element.width = designationWidth;
                element.height = this.textBoxY - textHeight;
                elements.put("Designation_Page1", element);
            }
        }
        // The contact rows start at the fixed y 183, so a long name or a wrapped designation does
        // not push them down. The position only shifts if a badge moves the row to the next page.
        this.textBoxY = 183;
        if (activePage != this.activePage) {
            activePage = this.activePage;
        }
        if (this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
            // Badge textBoxY. With spacing 4 the badge sits at x = 24.
            this.textBoxX = 16 + this.spacing * 2;
            // The badge gets the row top, a row height of 4 × spacing (20) and the centre x. In
            // variant 0, styleType 1 and 2 choose between two badge colours, and the four rows
            // alternate 1, 2, 1, 2. With spacing 5 the first badge is a circle of radius 10
            // centred at (26, 193).
            this.drawIconBadge(this.textBoxY, this.spacing * 4, this.textBoxX, 1, R.drawable.new_location, elements, "Address_icon_Page1", this.cardData.addressLink);
            // Text starts to the right of the badge, at x 16 + 25 = 41. It is 120 − 25 = 95 wide,
            // so it ends at x 136 when spacing is 5.
            this.textBoxX = 16 + this.spacing * 5;
            this.textBoxWidth = 120 - this.spacing * 5;
            textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.address, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, 2);
            // Advances to the row's midline. Drawing at textBoxY - textHeight/2 centres the text on it,
            // and the hit area uses the same y.
            this.textBoxY += this.spacing * 2;
            this.addText(this.textBoxX, this.textBoxY - textHeight / 2, this.textBoxWidth, this.cardData.address, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, 2);
            if (this.cardData.addressLink != null && !this.cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = this.measureTextWidth(this.cardData.address, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.addressLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = this.textBoxY - textHeight / 2;
                element.width = addressWidth;
                element.height = -textHeight;
                elements.put("Address", element);
            }
            // The row finishes 3.5 × spacing below its midline, and the cast to int truncates. For
            // example, 193 + 17.5 gives 210, so with spacing 5 the rows start at 183, 210, 237 and
            // 264.
            this.textBoxY = (int) ((double) this.textBoxY + 3.5D * (double) this.spacing);
        }
        if (activePage != this.activePage) {
            activePage = this.activePage;
        }
        if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
            this.textBoxX = 16 + this.spacing * 2;
            // With margin 20 and a row height of 20, drawIconBadge moves to the next page once 5 +
            // y + 20 reaches 320, which means for a row top of 295 or more. The four rows here
            // start no lower than 264.
            this.drawIconBadge(this.textBoxY, this.spacing * 4, this.textBoxX, 2, R.drawable.new_email, elements, "Email_icon_Page1", this.cardData.emailLink);
            this.textBoxX = 16 + this.spacing * 5;
            this.textBoxWidth = 120 - this.spacing * 5;
            textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.email, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, 2);
            this.textBoxY += this.spacing * 2;
            this.addText(this.textBoxX, this.textBoxY - textHeight / 2, this.textBoxWidth, this.cardData.email, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, 2);
            if (this.cardData.emailLink != null && !this.cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = this.measureTextWidth(this.cardData.email, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.emailLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = this.textBoxY - textHeight / 2;
                element.width = emailWidth;
                element.height = -textHeight;
                elements.put("Email", element);
            }
            this.textBoxY = (int) ((double) this.textBoxY + (double) this.spacing * 3.5D);
        }
        if (activePage != this.activePage) {
            activePage = this.activePage;
        }
        if (this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
            this.textBoxX = 16 + this.spacing * 2;
            // Same row pattern as the address and email rows, with the phone icon and styleType 1.
            this.drawIconBadge(this.textBoxY, this.spacing * 4, this.textBoxX, 1, R.drawable.new_phone, elements, "Contact_icon_Page1", this.cardData.contactNumberLink);
            this.textBoxX = 16 + this.spacing * 5;
            this.textBoxWidth = 120 - this.spacing * 5;
            textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, 2);
            this.textBoxY += this.spacing * 2;
            this.addText(this.textBoxX, this.textBoxY - textHeight / 2, this.textBoxWidth, this.cardData.contactNumber, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, 2);
            if (this.cardData.contactNumberLink != null && !this.cardData.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = this.measureTextWidth(this.cardData.contactNumber, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.contactNumberLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = this.textBoxY - textHeight / 2;
                element.width = contactWidth;
                element.height = -textHeight;
                elements.put("Contact", element);
            }
            this.textBoxY = (int) ((double) this.textBoxY + (double) this.spacing * 3.5D);
        }
        if (activePage != this.activePage) {
            activePage = this.activePage;
        }
        if (this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
            this.textBoxX = 16 + this.spacing * 2;
            // The last page-1 row. Whether its badge moved the page decides, through the check
            // below, whether this method advances activePage itself.
            this.drawIconBadge(this.textBoxY, this.spacing * 4, this.textBoxX, 2, R.drawable.new_website, elements, "Website_icon_Page1", this.cardData.websiteLink);
            this.textBoxX = 16 + this.spacing * 5;
            this.textBoxWidth = 120 - this.spacing * 5;
            textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.website, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, 2);
            this.textBoxY += this.spacing * 2;
            this.addText(this.textBoxX, this.textBoxY - textHeight / 2, this.textBoxWidth, this.cardData.website, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, 2);
            if (this.cardData.websiteLink != null && !this.cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = this.measureTextWidth(this.cardData.website, this.textSizes[6], Paint.Align.LEFT, this.centerX - 5, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.websiteLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = this.textBoxY - textHeight / 2;
                element.width = websiteWidth;
                element.height = -textHeight;
                elements.put("Website", element);
            }
            this.textBoxY = (int) ((double) this.textBoxY + (double) this.spacing * 3.5D);
        }
        // Moves to page 2 only if no earlier step already advanced this.activePage, so page 2 is never
        // skipped.
        if (activePage == this.activePage) {
            ++this.activePage;
        }
        // The logo is smaller than the profile image. With spacing 4, iconHalfSize is 22, giving a
        // 44-pixel square centred on x = 104 with its top at y = 68.
        this.iconHalfSize = 34 - 3 * this.spacing;
        // The logo goes through the same loadImage and cropRect(…, 0) steps as the profile
        // picture, with the default logo drawable as the fallback.
        bitmap = CardRenderer.cropRect(this.loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
        drawable = new BitmapDrawable(context.getResources(), bitmap);
        // Unlike the profile picture, the logo's top is the fixed y 68 rather than the cursor.
        // With spacing 5, iconHalfSize is 19, so the logo spans x 85 to 123 and y 68 to 106.
        drawable.setBounds(104 - this.iconHalfSize, 68, 104 + this.iconHalfSize, 68 + this.iconHalfSize * 2);
        this.addBitmap(drawable);
        if (this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = this.cardData.logoPhotoPathLink;
            element.page = this.activePage;
            element.x = 104 - this.iconHalfSize;
            element.y = 68;
            element.width = this.iconHalfSize * 2;
            element.height = -this.iconHalfSize * 2;
            elements.put("Logo_Page2", element);
        }
        // The company name starts one spacing below the logo: 68 + 38 + 5 = 111 with spacing 5.
        this.textBoxY = 68 + this.iconHalfSize * 2 + this.spacing;
        this.textBoxX = 8;
        // The text box runs from x 8 to 199, centred near 104. The centred hit areas below assume
        // that same 104 centre.
        this.textBoxWidth = 191;
        // textHeight starts as the company row's top. If no company name is drawn, the tagline is
        // placed from this y instead of from the bottom of drawn text.
        textHeight = this.textBoxY;
        this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        this.typeface = Typeface.create(this.typeface, Typeface.BOLD);
        if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            // Here the value addText returns is used as the y after the text, so textHeight - textBoxY is
            // the drawn height.
            textHeight = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.textSizes[1], Paint.Align.CENTER, this.centerX + 2, this.typeface, 2);
            if (this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = this.measureTextWidth(this.cardData.companyName.toUpperCase(), this.textSizes[1], Paint.Align.CENTER, this.centerX + 2, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.companyNameLink;
                element.page = this.activePage;
                // Centred entries use the page centre: x = 104 − width / 2. The text box itself
                // centres on 8 + 191 / 2, which is 103 with integer division.
                element.x = 104 - companyWidth / 2;
                // This sum equals textBoxY as set above, so y works out to textHeight, the bottom of the
                // company text. The height is positive, unlike the other areas.
                element.y = 68 + this.iconHalfSize * 2 + this.spacing + (textHeight - this.textBoxY);
                element.width = companyWidth;
                element.height = textHeight - this.textBoxY;
                elements.put("CompanyName_Page2", element);
            }
        }
        // The tagline starts half a spacing (2) below the company text's returned bottom, or below
        // the logo gap when no company name was drawn.
        this.textBoxY = textHeight + this.spacing / 2;
        // The font is reloaded without the bold step, so the tagline uses the regular face.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine, this.textSizes[6], Paint.Align.CENTER, this.centerX - 2, this.typeface, 2);
            if (this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = this.measureTextWidth(this.cardData.tagLine, this.textSizes[6], Paint.Align.CENTER, this.centerX - 2, this.typeface, this.textBoxWidth);
                // The tagline's height is measured only when a link needs it. The tagline is the
                // last item, so the cursor is not advanced after it.
                int tagLineHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.tagLine, this.textSizes[6], Paint.Align.CENTER, this.centerX - 2, this.typeface, 2);
                CardElement element = new CardElement();
                element.link = this.cardData.tagLineLink;
                element.page = this.activePage;
                element.x = 104 - tagLineWidth / 2;
                element.y = this.textBoxY;
                element.width = tagLineWidth;
                element.height = -tagLineHeight;
                elements.put("TagLine_Page2", element);
            }
        }
        // Entries for both pages go out in one map; each entry's page field, taken from activePage
        // when it was built, tells them apart.
        this.export("Vertical", elements);
    }

    /**
     * Variant 1 layout. Page 1 has an oval-cropped photo at the top right, the name and
     * designation with a short ruled divider under them, and contact rows each followed by a
     * vertical stroke. Page 2 has the logo in the photo's spot, with a centred company name and
     * tagline below it.
     */
    private void buildEntries(Context context) {
        // pageRow is brought level with activePage before each contact section. The advance to
        // page 2 at the end therefore happens only if the last section checked did not already
        // move the page.
        int pageRow = activePage;
        LinkedHashMap<String, CardElement> entries = new LinkedHashMap<>();

        // ---- Page 1 ----
        iconHalfSize = spacing * 5;
        // This variant passes the photo through cropOval, where most of the other layouts use
        // cropRect.
        Bitmap portrait = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable portraitStamp = new BitmapDrawable(context.getResources(), portrait);
        // Square of side 2 * iconHalfSize centred on (166, 44); with spacing 4, iconHalfSize is 20 and the
        // bounds are 146..186 by 24..64.
        portraitStamp.setBounds(166 - iconHalfSize, 44 - iconHalfSize, iconHalfSize + 166, iconHalfSize + 44);
        addBitmap(portraitStamp);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement portraitEntry = new CardElement();
            portraitEntry.link = cardData.profilePhotoPathLink;
            portraitEntry.page = activePage;
            portraitEntry.x = 166 - iconHalfSize;
            // The link rectangle is anchored at the stamp's bottom-left corner, so y is the bottom
            // edge, 44 + iconHalfSize.
            portraitEntry.y = iconHalfSize + 44;
            // Width and height are both the positive side length. This differs from the
            // top-anchored entries elsewhere, which store a negative height.
            portraitEntry.height = portraitEntry.width = iconHalfSize * 2;
            entries.put("Profile_Page1", portraitEntry);
        }

        // The owner's name block on page 1.
        textBoxX = 16;
        // The name block starts at the fixed y 105 and is 170 wide from x 16, so it ends at x 186.
        textBoxY = 105;
        textBoxWidth = 170;
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        int nameWidth;
        int textHeight;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // The name and designation pass 1 as the last argument, while the contact rows pass 2.
            // textHeight keeps addText's return value, and the next scaleThenOffset call works
            // from it.
            textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), textSizes[0], Paint.Align.LEFT, centerX + 2, typeface, 1);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), textSizes[0], Paint.Align.LEFT, centerX + 2, typeface, textBoxWidth);
                CardElement nameEntry = new CardElement();
                nameEntry.link = cardData.fullNameLink;
                nameEntry.page = activePage;
                nameEntry.x = textBoxX;
                nameEntry.y = textBoxY;
                nameEntry.width = nameWidth;
                nameEntry.height = textBoxY - textHeight;
                entries.put("Name_Page1", nameEntry);
            } else {
                // Fallback run width for the divider below.
                nameWidth = 62;
            }
        } else {
            textHeight = 0;
            // With no name there is no run to measure. The divider falls back to 62, and the
            // designation's position is derived from 0.
            nameWidth = 62;
        }
        if (pageRow != activePage) {
            pageRow = activePage;
        }

        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        // The designation's y is derived from the name's addText result by scaleThenOffset, using
        // spacing and the ratio 3 over 4.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textHeight);
        int designationWidth;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), textSizes[2], Paint.Align.LEFT, centerX - 2, typeface, 1);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                designationWidth = measureTextWidth(cardData.designation.toUpperCase(), textSizes[1], Paint.Align.LEFT, centerX - 2, typeface, textBoxWidth);
                CardElement designationEntry = new CardElement();
                designationEntry.link = cardData.designationLink;
                designationEntry.page = activePage;
                designationEntry.x = textBoxX;
                designationEntry.y = textBoxY;
                designationEntry.width = designationWidth;
                designationEntry.height = textBoxY - textHeight;
                entries.put("Designation_Page1", designationEntry);
            } else {
                // designationWidth stays 0 whenever there is no designation link, so the divider
                // length then depends only on the name's width or its fallback.
                designationWidth = 0;
            }
        } else {
            designationWidth = 0;
        }

        // A short ruled divider sized off the name/designation run.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textHeight);
        int runWidth = Math.max(nameWidth, designationWidth);
        // The divider is skipped only when both the name and the designation are missing.
        if ((cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) || (cardData.designation != null && !cardData.designation.equalsIgnoreCase(""))) {
            // Example: a runWidth of 62 gives halfRun 31. With spacing 5 that draws a filled line
            // from x 16 to 42 and then an outlined box from 42 to 78, two pixels tall.
            int halfRun = runWidth / 2;
            // spacing / 4 is 1 with spacing 5, so the line runs just inside the top of the 2-pixel
            // box that follows it.
            int lineY = spacing / 4 + textBoxY;
            addLine(textBoxX, textBoxX + halfRun - spacing, lineY, lineY, textSizes[1], Paint.Style.FILL, spacing / 2.0F);
            addRect(textBoxX + halfRun - spacing, textBoxY, textBoxX + runWidth, spacing / 2 + textBoxY, textSizes[1], Paint.Style.STROKE, 1.0F);
        }

        // Contact details down page 1, each row followed by a divider.
        textBoxY = 170;
        if (pageRow != activePage) {
            pageRow = activePage;
        }
        // Rows start at y 170. The badge x is (int)(12.5 + 16) = 28, and the row height is 5 ×
        // spacing, 25. Variant 1 uses drawIconBadge's default case, which draws a square badge of
        // that side centred on x 28.
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            textBoxX = (int) (spacing * 2.5 + 16.0);
            // styleType 1 fills the square. The address row passes 2, which strokes the square
            // instead and swaps the icon colour.
            drawIconBadge(textBoxY, spacing * 5, textBoxX, 1, R.drawable.new_phone, entries, "Contact_icon_Page1", cardData.contactNumberLink);
            // Text starts one spacing past the badge's right edge and ends at 186, the same right
            // edge as the name textBoxY; with spacing 4 it starts at 40 and is 146 wide.
            textBoxX = spacing * 6 + 16;
            textBoxWidth = 170 - spacing * 6;
            textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, textSizes[5], Paint.Align.LEFT, centerX - 3, typeface, 2);
            // The row midline is 2.5 × spacing below the row top: (int)(12.5 + 170) = 182. The
            // text is drawn centred on it, one pixel higher than the link entry records.
            textBoxY = (int) (spacing * 2.5 + textBoxY);
            int halfHeight = textHeight / 2;
            addText(textBoxX, textBoxY - halfHeight - 1, textBoxWidth, cardData.contactNumber, textSizes[5], Paint.Align.LEFT, centerX - 3, typeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int wrapWidth = measureTextWidth(cardData.contactNumber, textSizes[5], Paint.Align.LEFT, centerX - 3, typeface, textBoxWidth);
                CardElement contactEntry = new CardElement();
                contactEntry.link = cardData.contactNumberLink;
                contactEntry.page = activePage;
                contactEntry.x = textBoxX;
                contactEntry.y = textBoxY - halfHeight;
                contactEntry.width = wrapWidth;
                contactEntry.height = -textHeight;
                entries.put("Contact", contactEntry);
            }

            // After the text the cursor drops another 12.5, and a vertical stroke of that length
            // is drawn at x 28, under the badge centre. addLine's return value becomes the next
            // row's top.
            double step = spacing * 2.5;
            textBoxY = (int) (textBoxY + step);
            int dividerX = (int) (step + 16.0);
            textBoxY = addLine(dividerX, dividerX, textBoxY, (int) (step + textBoxY), textSizes[0], Paint.Style.STROKE, 2.0F);
        }
        if (pageRow != activePage) {
            pageRow = activePage;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textBoxX = (int) (spacing * 2.5 + 16.0);
            // Same row pattern as the phone row: the badge at x 28, text at x 46 that is 140 wide,
            // and a stroke below it.
            drawIconBadge(textBoxY, spacing * 5, textBoxX, 1, R.drawable.new_email, entries, "Email_icon_Page1", cardData.emailLink);
            textBoxX = spacing * 6 + 16;
            textBoxWidth = 170 - spacing * 6;
            textHeight = measureTextHeight(textBoxWidth, cardData.email, textSizes[5], Paint.Align.LEFT, centerX - 3, typeface, 2);
            textBoxY = (int) (spacing * 2.5 + textBoxY);
            int halfHeight = textHeight / 2;
            addText(textBoxX, textBoxY - halfHeight - 1, textBoxWidth, cardData.email, textSizes[5], Paint.Align.LEFT, centerX - 3, typeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int wrapWidth = measureTextWidth(cardData.email, textSizes[5], Paint.Align.LEFT, centerX - 3, typeface, textBoxWidth);
                CardElement emailEntry = new CardElement();
                emailEntry.link = cardData.emailLink;
                emailEntry.page = activePage;
                emailEntry.x = textBoxX;
                emailEntry.y = textBoxY - halfHeight;
                emailEntry.width = wrapWidth;
                emailEntry.height = -textHeight;
                entries.put("Email", emailEntry);
            }

            double step = spacing * 2.5;
            textBoxY = (int) (textBoxY + step);
            int dividerX = (int) (step + 16.0);
            textBoxY = addLine(dividerX, dividerX, textBoxY, (int) (step + textBoxY), textSizes[0], Paint.Style.STROKE, 2.0F);
        }
        if (pageRow != activePage) {
            pageRow = activePage;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textBoxX = (int) (spacing * 2.5 + 16.0);
            // Website row, built like the phone and email rows.
            drawIconBadge(textBoxY, spacing * 5, textBoxX, 1, R.drawable.new_website, entries, "Website_icon_Page1", cardData.websiteLink);
            textBoxX = spacing * 6 + 16;
            textBoxWidth = 170 - spacing * 6;
            textHeight = measureTextHeight(textBoxWidth, cardData.website, textSizes[5], Paint.Align.LEFT, centerX - 3, typeface, 2);
            textBoxY = (int) (spacing * 2.5 + textBoxY);
            int halfHeight = textHeight / 2;
            addText(textBoxX, textBoxY - halfHeight - 1, textBoxWidth, cardData.website, textSizes[5], Paint.Align.LEFT, centerX - 3, typeface, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int wrapWidth = measureTextWidth(cardData.website, textSizes[5], Paint.Align.LEFT, centerX - 3, typeface, textBoxWidth);
                CardElement websiteEntry = new CardElement();
                websiteEntry.link = cardData.websiteLink;
                websiteEntry.page = activePage;
                websiteEntry.x = textBoxX;
                websiteEntry.y = textBoxY - halfHeight;
                websiteEntry.width = wrapWidth;
                websiteEntry.height = -textHeight;
                entries.put("Website", websiteEntry);
            }

            double step = spacing * 2.5;
            textBoxY = (int) (textBoxY + step);
            int dividerX = (int) (step + 16.0);
            // This row's stroke ends spacing × 5 (25) below its start, where the phone and email
            // strokes end 12 below theirs.
            textBoxY = addLine(dividerX, dividerX, textBoxY, spacing * 5 + textBoxY, textSizes[0], Paint.Style.STROKE, 2.0F);
        }
        if (pageRow != activePage) {
            pageRow = activePage;
        }
        // The address is the last page-1 row and draws no stroke after its text.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textBoxX = (int) (spacing * 2.5 + 16.0);
            drawIconBadge(textBoxY, spacing * 5, textBoxX, 2, R.drawable.new_location, entries, "Address_icon_Page1", cardData.addressLink);
            textBoxX = spacing * 6 + 16;
            textBoxWidth = 170 - spacing * 6;
            textHeight = measureTextHeight(textBoxWidth, cardData.address, textSizes[5], Paint.Align.LEFT, centerX - 3, typeface, 2);
            textBoxY = (int) (spacing * 2.5 + textBoxY);
            int halfHeight = textHeight / 2;
            addText(textBoxX, textBoxY - halfHeight - 1, textBoxWidth, cardData.address, textSizes[5], Paint.Align.LEFT, centerX - 3, typeface, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int wrapWidth = measureTextWidth(cardData.address, textSizes[2], Paint.Align.LEFT, centerX - 3, typeface, textBoxWidth);
                CardElement addressEntry = new CardElement();
                addressEntry.link = cardData.addressLink;
                addressEntry.page = activePage;
                addressEntry.x = textBoxX;
                addressEntry.y = textBoxY - halfHeight;
                addressEntry.width = wrapWidth;
                addressEntry.height = -textHeight;
                entries.put("Address", addressEntry);
            }
        }
        // Move on to the next page unless a badge already did.
        if (pageRow == activePage) {
            activePage = activePage + 1;
        }

        // ---- Page 2 ----
        Bitmap logo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoStamp = new BitmapDrawable(context.getResources(), logo);
        logoStamp.setBounds(166 - iconHalfSize, 44 - iconHalfSize, iconHalfSize + 166, iconHalfSize + 44);
        addBitmap(logoStamp);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoEntry = new CardElement();
            logoEntry.link = cardData.logoPhotoPathLink;
            logoEntry.page = activePage;
            logoEntry.x = 166 - iconHalfSize;
            logoEntry.y = iconHalfSize + 44;
            logoEntry.height = logoEntry.width = iconHalfSize * 2;
            entries.put("Logo_Page2", logoEntry);
        }

        // Centred company name with the tagline stacked beneath it.
        textBoxX = margin;
        // textBoxX takes margin, which renderTheme sets to 10 for this variant. The next line then
        // makes the box 10 to 198, 188 wide.
        textBoxY = 119;
        // Centred textBoxY with equal margins on a 208-wide page, so its centre is 104.
        textBoxWidth = 208 - textBoxX * 2;
        textHeight = textBoxY;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Typeface.create adds bold for this call only. The field keeps the regular face,
            // which the tagline then uses.
            textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), textSizes[2], Paint.Align.CENTER, centerX + 1, Typeface.create(typeface, Typeface.BOLD), 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), textSizes[2], Paint.Align.CENTER, centerX + 1, Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
                CardElement companyEntry = new CardElement();
                companyEntry.link = cardData.companyNameLink;
                companyEntry.page = activePage;
                // 104 here equals the text box centre, 10 + 188 / 2, so the entry lines up with
                // the centred text.
                companyEntry.x = 104 - companyWidth / 2;
                companyEntry.y = textBoxY;
                companyEntry.width = companyWidth;
                // The entry's height is the top minus addText's returned y.
                companyEntry.height = textBoxY - textHeight;
                entries.put("CompanyName_Page2", companyEntry);
            }
        }

        // With no company name, textHeight still holds the company row's top.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textHeight);
        // The tagline is upper-cased in both its draw call and its width measurement, so the entry
        // width matches the drawn text.
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), textSizes[5], Paint.Align.CENTER, centerX - 3, typeface, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), textSizes[5], Paint.Align.CENTER, centerX - 3, typeface, textBoxWidth);
                CardElement taglineEntry = new CardElement();
                taglineEntry.link = cardData.tagLineLink;
                taglineEntry.page = activePage;
                taglineEntry.x = 104 - taglineWidth / 2;
                taglineEntry.y = textBoxY;
                taglineEntry.width = taglineWidth;
                taglineEntry.height = textBoxY - taglineHeight;
                entries.put("TagLine_Page2", taglineEntry);
            }
        }

        export("Vertical", entries);
    }

    /**
     * Variant 2 layout. Page 1 has a centred square photo, a centred name and designation, a short
     * rule, stacked centred contact lines and an address below a round icon. Page 2 has a centred
     * logo, company name and tagline.
     */
    private void buildVerticalLayout(Context context) {
        int rowStart = activePage;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        // ----- Profile Picture and Profile Image Tag -----
        iconHalfSize = 34;

        // cropRect here, so the photo is drawn square.
        Bitmap profileBitmap = cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);

        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        // Square picture centred on x = 104. With iconHalfSize 34 it spans x 70..138 and is 68
        // tall from the current textBoxY.
        profileDrawable.setBounds(104 - iconHalfSize, textBoxY, 104 + iconHalfSize, textBoxY + (2 * iconHalfSize));

        addBitmap(profileDrawable);

        // Add profile pic element if a tag exists
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profilePicElement = new CardElement();
            profilePicElement.link = cardData.profilePhotoPathLink;
            profilePicElement.page = activePage;
            profilePicElement.x = 104 - iconHalfSize;
            profilePicElement.y = textBoxY;
            // Multiplying by 1.0 and casting back to int leaves an int unchanged, so this is 68
            // for iconHalfSize 34.
            profilePicElement.width = (int)(iconHalfSize * 1.0) * 2;
            profilePicElement.height = -(int)(iconHalfSize * 1.0) * 2;
            elements.put("Profile_Page1", profilePicElement);
        }

        // The name row is pinned at y 159, whatever the picture's top was. With renderTheme's
        // textBoxY of 5 the picture ends at 73.
        textBoxY = 159;
        textBoxX = 8;
        // x 8 and width 191 put the middle of centred text at 8 + 95 = 103, the same point the
        // link entries compute with textBoxWidth / 2 + textBoxX.
        textBoxWidth = 191;

        // ----- NAME -----
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        typeface = Typeface.create(typeface, Typeface.BOLD);

        int textHeight = 0;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), textSizes[3], Paint.Align.CENTER, centerX + 3, typeface, 2);

            // Drawn at 159 − height / 2, so the name is vertically centred on y 159.
            addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.fullName.toUpperCase(), textSizes[3], Paint.Align.CENTER, centerX + 3, typeface, 2);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), textSizes[3], Paint.Align.CENTER, centerX + 3, typeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                // Example: a 100-wide name gives 95 + 8 − 50 = 53.
                nameElement.x = (textBoxWidth / 2) + textBoxX - nameWidth / 2;
                nameElement.y = textBoxY - textHeight / 2;
                nameElement.width = nameWidth;
                nameElement.height = -textHeight;
                elements.put("Name_Page1", nameElement);
            }
        }

        // Absolute position below the name, whatever the name's height. With spacing 4 this is
        // 159 + 12 + 1 = 172.
        textBoxY = 159 + ((3 * spacing) + spacing / 4);
        // Keeps rowStart level with row after each section, so a page change made earlier is not
        // counted again when the back side is placed.
        if (rowStart != activePage) rowStart = activePage;

        // ----- DESIGNATION -----
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // The designation is measured with the same arguments as its addText call, so its
            // height advances the cursor by the drawn block.
            textHeight = measureTextHeight(textBoxWidth, cardData.designation, textSizes[6], Paint.Align.CENTER, centerX - 1, typeface, 1);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, textSizes[6], Paint.Align.CENTER, centerX - 1, typeface, 1);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, textSizes[6], Paint.Align.CENTER, centerX - 1, typeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = (textBoxWidth / 2) + textBoxX - designationWidth / 2;
                designationElement.y = textBoxY;
                designationElement.width = designationWidth;
                designationElement.height = -textHeight;
                elements.put("Designation_Page1", designationElement);
            }
            // Adds one spacing below the designation. Without one, the cursor stays at 159 + 15 +
            // 1 = 175 for spacing 5.
            textBoxY += spacing + textHeight;
        }

        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, textBoxY);
        // A 21-pixel rule from x 93 to 114, around the card centre. addLine returns the y used
        // below it.
        textBoxY = addLine(93, 114, textBoxY, textBoxY, textSizes[4], Paint.Style.STROKE, 2.0f);

        // Gap of 2.5 × spacing under the rule. Integer division makes this 2 + 8 = 10 for
        // spacing 4.
        textBoxY += spacing / 2 + 2 * spacing;
        if (rowStart != activePage) rowStart = activePage;

        // ----- CONTACT NUMBER -----
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // The text is drawn before it is measured. The order does not matter, because the
            // height only feeds the link entry and the advance.
            addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, 1);
            textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, 1);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = (textBoxWidth / 2) + textBoxX - phoneWidth / 2;
                phoneElement.y = textBoxY;
                phoneElement.width = phoneWidth;
                phoneElement.height = -textHeight;
                elements.put("Contact", phoneElement);
            }
            // Integer division: with spacing 4 the gap is 3, with spacing 5 it is still 3.
            textBoxY += 3 * spacing / 4 + textHeight;
        }

        // ----- EMAIL -----
        if (rowStart != activePage) rowStart = activePage;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            addText(textBoxX, textBoxY, textBoxWidth, cardData.email, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, 1);
            textHeight = measureTextHeight(textBoxWidth, cardData.email, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, 1);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, textBoxWidth);

                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = (textBoxWidth / 2) + textBoxX - emailWidth / 2;
                emailElement.y = textBoxY;
                emailElement.width = emailWidth;
                emailElement.height = -textHeight;
                elements.put("Email", emailElement);
            }
            textBoxY += 3 * spacing / 4 + textHeight;
        }

        // ----- WEBSITE -----
        if (rowStart != activePage) rowStart = activePage;
        // Website does not advance textBoxY, because the address section starts from a fixed y.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            addText(textBoxX, textBoxY, textBoxWidth, cardData.website, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, 1);
            // Measured only for the link entry; the website row does not move the cursor
            // afterwards.
            textHeight = measureTextHeight(textBoxWidth, cardData.website, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, 1);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, textSizes[6], Paint.Align.CENTER, centerX - 4, typeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = (textBoxWidth / 2) + textBoxX - websiteWidth / 2;
                websiteElement.y = textBoxY;
                websiteElement.width = websiteWidth;
                websiteElement.height = -textHeight;
                elements.put("Website", websiteElement);
            }
        }

        // ----- ADDRESS -----
        textBoxY = 275;
        if (rowStart != activePage) rowStart = activePage;
        // The address handles its own overflow instead of calling drawIconBadge, using the same
        // margin-based test.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            // The round icon is 4 × spacing across, 20 with spacing 5.
            int iconSize = 4 * spacing;
            String addressLink = cardData.addressLink;
            // iconTop defaults to margin, the top of the next page; the test below replaces it
            // with textBoxY when the icon fits. With spacing 5 and margin 5, 275 + 20 + 5 = 300 is
            // below 335, so the icon stays at y 275.
            int iconTop = margin;

            // The icon moves to the top of the next page when it would overflow this one
            if (textBoxY + iconSize + iconSize / 4 >= 340 - margin) {
                activePage += 1;
            } else {
                iconTop = textBoxY;
            }

            int circleRadius = iconSize / 2;
            int circle_x = 104;
            // The circle's centre is its radius below iconTop: 285 when the icon stays at 275.
            int circle_y = iconTop + circleRadius;

            addCircle(circle_x, circle_y, circleRadius, textSizes[4], Paint.Style.FILL, 0);
            // The icon is 40% of the circle's diameter, (int)(20 × 0.4) = 8, drawn at the circle's
            // centre.
            int iconWidth = (int) (iconSize * 0.4);
            int iconX = circle_x;
            int iconY = circle_y;
            addDrawable(iconX, iconY, iconWidth, R.drawable.new_location, textSizes[0], Paint.Style.STROKE);

            if (addressLink != null && !addressLink.equalsIgnoreCase("")) {
                CardElement addressIconElement = new CardElement();
                addressIconElement.link = addressLink;
                addressIconElement.page = activePage;
                // The link square covers the whole circle: x 94 to 114 from iconTop, 20 tall, with
                // the negative height.
                addressIconElement.x = circle_x - (int)(iconSize * 0.5);
                addressIconElement.y = circle_y - iconSize / 2;
                addressIconElement.width = (int)(iconSize * 1.0);
                addressIconElement.height = -(int)(iconSize * 1.0);
                elements.put("Address_icon_Page1", addressIconElement);
            }

            // Text goes 6 × spacing below textBoxY, not below iconTop. With spacing 4 that is
            // 275 + 24 = 299.
            textBoxY = textBoxY + 6 * spacing;
            textHeight = measureTextHeight(textBoxWidth, cardData.address, textSizes[0], Paint.Align.CENTER, centerX - 4, typeface, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.address, textSizes[0], Paint.Align.CENTER, centerX - 4, typeface, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, textSizes[0], Paint.Align.CENTER, centerX - 4, typeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = (textBoxWidth / 2) + textBoxX - addressWidth / 2;
                addressElement.y = textBoxY;
                addressElement.width = addressWidth;
                addressElement.height = -textHeight;
                elements.put("Address", addressElement);
            }
        }

        //Back Side of Card
        if (rowStart == activePage)
            activePage += 1;

        // The logo is smaller than the profile picture. With spacing 4 the half size is 34 - 12 =
        // 22, so the logo is 44 square at x 82..126.
        iconHalfSize = 34 - (3 * spacing);
        // The logo's top is fixed at y 129. With spacing 5 it is 38 square and spans x 85 to 123
        // and y 129 to 167.
        textBoxY = 129;

        // ----- LOGO -----
        Bitmap logoBitmap = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);

        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(104 - iconHalfSize, textBoxY, 104 + iconHalfSize, textBoxY + (2 * iconHalfSize));

        addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoIconElement = new CardElement();
            logoIconElement.link = cardData.logoPhotoPathLink;
            logoIconElement.page = activePage;
            logoIconElement.x = 104 - iconHalfSize;
            logoIconElement.y = textBoxY;
            logoIconElement.width = (int)(iconHalfSize * 1.0) * 2;
            logoIconElement.height = -(int)(iconHalfSize * 1.0) * 2;
            elements.put("Logo_Page2", logoIconElement);
        }

        // The company name starts half a spacing below the logo: 129 + 38 + 2 = 169.
        textBoxY = textBoxY + (2 * iconHalfSize) + spacing / 2;
        textBoxX = 8;
        textBoxWidth = 191;

        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        typeface = Typeface.create(typeface, Typeface.BOLD);

        textHeight = textBoxY;
        // ----- COMPANY NAME -----
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // The returned y is kept as the place reached after the name. The link entry and the
            // tagline both build on it.
            textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), textSizes[0], Paint.Align.CENTER, centerX + 3, typeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), textSizes[1], Paint.Align.CENTER, centerX + 3, typeface, textBoxWidth);
                CardElement logoNameElement = new CardElement();
                logoNameElement.link = cardData.companyNameLink;
                logoNameElement.page = activePage;
                logoNameElement.x = 104 - companyWidth / 2;
                // Reduces to textHeight, the value returned by addText. Unlike the other elements,
                // height here is that value minus textBoxY and is not negated.
                logoNameElement.y = textBoxY + (textHeight - textBoxY);
                logoNameElement.width = companyWidth;
                logoNameElement.height = textHeight - textBoxY;
                elements.put("CompanyName_Page2", logoNameElement);
            }
        }
        // If no company name is drawn, textHeight still holds the company row's top, and the tag
        // line is positioned from that.
        textBoxY = spacing / 2 + textHeight;

        // The tagline is drawn in the regular face; the bold one was only for the company name.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");

        // ----- TAGLINE -----
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, textSizes[0], Paint.Align.CENTER, centerX - 4, typeface, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine, textSizes[0], Paint.Align.CENTER, centerX - 4, typeface, textBoxWidth);
                int taglineHeight = measureTextHeight(textBoxWidth, cardData.tagLine, textSizes[0], Paint.Align.CENTER, centerX - 4, typeface, 2);

                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = 104 - taglineWidth / 2;
                taglineElement.y = textBoxY;
                taglineElement.width = taglineWidth;
                taglineElement.height = -taglineHeight;
                elements.put("TagLine_Page2", taglineElement);
            }
        }

        export("Vertical", elements);
    }

    /**
     * Variant 3 layout. Page 1 has the name, designation and website left-aligned near the top,
     * then right-aligned contact rows next to rounded icon squares at x 191. Page 2 has a centred
     * logo, the company name and a tagline set inside a rounded box.
     */
    private void buildHorizontalLayout(Context context) {
        int rowStart = activePage;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        // The top text column starts at x 8 and is 191 wide; the name starts at y 64.
        textBoxX = 8;
        textBoxY = 64;
        textBoxWidth = 191;

        // The top block uses the bold font asset; the contact rows switch to a regular one further
        // down.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");

        // ----- NAME -----
        int textHeight = 0;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), textSizes[2], Paint.Align.LEFT, centerX + 2, typeface, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), textSizes[2], Paint.Align.LEFT, centerX + 2, typeface, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), textSizes[2], Paint.Align.LEFT, centerX + 2, typeface, textBoxWidth);

                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBoxY;
                nameElement.width = nameWidth;
                nameElement.height = -textHeight;
                elements.put("Name_Page1", nameElement);
            }

            // 1.5 × spacing with integer arithmetic: spacing 4 gives 6, spacing 5 gives 7.
            textBoxY += spacing * 3 / 2 + textHeight;
        }

        if (rowStart != activePage) rowStart = activePage;

        // ----- DESIGNATION -----
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.designation, textSizes[1], Paint.Align.LEFT, centerX - 1, typeface, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, textSizes[1], Paint.Align.LEFT, centerX - 1, typeface, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, textSizes[1], Paint.Align.LEFT, centerX - 1, typeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY;
                designationElement.width = designationWidth;
                designationElement.height = -textHeight;
                elements.put("Designation_Page1", designationElement);
            }
            textBoxY += spacing * 3 / 2 + textHeight;
        }

        if (rowStart != activePage) rowStart = activePage;

        // ----- WEBSITE -----
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            addText(textBoxX, textBoxY, textBoxWidth, cardData.website, textSizes[1], Paint.Align.LEFT, centerX - 5, typeface, 2);
            textHeight = measureTextHeight(textBoxWidth, cardData.website, textSizes[1], Paint.Align.LEFT, centerX - 5, typeface, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, textSizes[1], Paint.Align.LEFT, centerX - 5, typeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = textBoxY;
                websiteElement.width = websiteWidth;
                websiteElement.height = -textHeight;
                elements.put("Website", websiteElement);
            }
        }

        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");

        // The contact text box is x 58 to 176 and right-aligned, so each line ends at 176. That
        // leaves a 5-pixel gap before the icon square, which spans 181 to 201 when spacing is 5.
        textBoxY = 244;
        textBoxX = 58;
        textBoxWidth = 118;

        if (rowStart != activePage) rowStart = activePage;

        // ----- CONTACT NUMBER -----
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // drawIconRow's case 3 draws a rounded square from the row top to 20 below it, centred
            // on x 191. It moves to the next page once 5 + y + 20 reaches 335.
            drawIconRow(textBoxY, spacing * 4, R.drawable.new_phone, elements, "Contact_icon_Page1", cardData.contactNumberLink);
            // Half of the 4 × spacing row step. The text block is then centred on that y by
            // subtracting half its height.
            textBoxY += spacing * 2;
            textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, textSizes[0], Paint.Align.RIGHT, centerX - 5, typeface, 2);
            addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.contactNumber, textSizes[0], Paint.Align.RIGHT, centerX - 5, typeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(cardData.contactNumber, textSizes[3], Paint.Align.RIGHT, centerX - 5, typeface, textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = cardData.contactNumberLink;
                contactElement.page = activePage;
                // Right-aligned text ends at textBoxX + textBoxWidth, so the entry starts there
                // minus its width. A 60-wide number gives 58 + 118 − 60 = 116.
                contactElement.x = textBoxX + textBoxWidth - contactWidth;
                contactElement.y = textBoxY - textHeight / 2;
                contactElement.width = contactWidth;
                contactElement.height = -textHeight;
                elements.put("Contact", contactElement);
            }
            // Each icon row takes 4 × spacing in total, 2 before the text centre and 2 after.
            textBoxY += spacing * 4;
        }

        // ----- EMAIL -----
        if (rowStart != activePage) rowStart = activePage;

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            // With spacing 5 the rows start at 244, 274 and 304 when all three are present. The
            // 304 row still passes the overflow test, since 5 + 304 + 20 = 329 is below 335.
            drawIconRow(textBoxY, spacing * 4, R.drawable.new_email, elements, "Email_icon_Page1", cardData.emailLink);
            textBoxY += spacing * 2;
            textHeight = measureTextHeight(textBoxWidth, cardData.email, textSizes[0], Paint.Align.RIGHT, centerX - 5, typeface, 2);
            addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.email, textSizes[0], Paint.Align.RIGHT, centerX - 5, typeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, textSizes[0], Paint.Align.RIGHT, centerX - 5, typeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX + textBoxWidth - emailWidth;
                emailElement.y = textBoxY - textHeight / 2;
                emailElement.width = emailWidth;
                emailElement.height = -textHeight;
                elements.put("Email", emailElement);
            }
            textBoxY += spacing * 4;
        }

        // ----- ADDRESS -----
        if (rowStart != activePage) rowStart = activePage;

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            // The address row is the last on page 1, so the cursor is not advanced after it.
            drawIconRow(textBoxY, spacing * 4, R.drawable.new_location, elements, "Address_icon_Page1", cardData.addressLink);
            textBoxY += spacing * 2;
            textHeight = measureTextHeight(textBoxWidth, cardData.address, textSizes[0], Paint.Align.RIGHT, centerX - 5, typeface, 2);
            addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.address, textSizes[0], Paint.Align.RIGHT, centerX - 5, typeface, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, textSizes[0], Paint.Align.RIGHT, centerX - 5, typeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX + textBoxWidth - addressWidth;
                addressElement.y = textBoxY - textHeight / 2;
                addressElement.width = addressWidth;
                addressElement.height = -textHeight;
                elements.put("Address", addressElement);
            }
        }

        //Back Side of Card
        if (rowStart == activePage)
            activePage += 1;

        // 34 − 15 = 19 with spacing 5: a 38-pixel logo at x 85 to 123, with its top at the fixed y
        // 119 set next.
        iconHalfSize = 34 - (3 * spacing);
        // ----- LOGO -----
        textBoxY = 119;
        Bitmap logoBitmap = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);

        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(104 - iconHalfSize, textBoxY, 104 + iconHalfSize, textBoxY + (2 * iconHalfSize));

        addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoIconElement = new CardElement();
            logoIconElement.link = cardData.logoPhotoPathLink;
            logoIconElement.page = activePage;
            logoIconElement.x = 104 - iconHalfSize;
            logoIconElement.y = textBoxY;
            logoIconElement.width = (int)(iconHalfSize * 1.0) * 2;
            logoIconElement.height = -(int)(iconHalfSize * 1.0) * 2;
            elements.put("Logo_Page2", logoIconElement);
        }

        // Half a spacing below the logo gives 119 + 38 + 2 = 159. The 116-wide box from x 45
        // centres on 103.
        textBoxY = textBoxY + (2 * iconHalfSize) + spacing / 2;
        textBoxX = 45;
        textBoxWidth = 116;
        textHeight = textBoxY;

        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");

        // ----- COMPANY NAME -----
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), textSizes[2], Paint.Align.CENTER, centerX + 2, typeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), textSizes[2], Paint.Align.CENTER, centerX + 2, typeface, textBoxWidth);

                CardElement logoNameElement = new CardElement();
                logoNameElement.link = cardData.companyNameLink;
                logoNameElement.page = activePage;
                logoNameElement.x = (textBoxX + (textBoxWidth / 2) - companyWidth / 2);
                // This simplifies to the company text's returned bottom y, and the height stored
                // next is that bottom minus the top, a positive value.
                logoNameElement.y = textBoxY + (textHeight - textBoxY);
                logoNameElement.width = companyWidth;
                logoNameElement.height = textHeight - textBoxY;
                elements.put("CompanyName_Page2", logoNameElement);
            }
        }
        // With no company name textHeight still holds 159, so the tagline box starts at 161.
        textBoxY = spacing / 2 + textHeight;

        //Tag Line
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // Both sizes are measured before anything is drawn, so the box can be painted first
            // and sit behind the text. The box is the width plus one spacing across, and the
            // height plus one spacing down.
            int taglineHeight = measureTextHeight(textBoxWidth, cardData.tagLine, textSizes[0], Paint.Align.CENTER, centerX - 3, typeface, 3);
            int taglineWidth = measureTextWidth(cardData.tagLine, textSizes[2], Paint.Align.CENTER, centerX - 3, typeface, textBoxWidth);

            int padding = spacing;
            int boxTop = textBoxY;
            // Rounded box drawn behind the tag line
            Path textPath = new Path();

            // Starting at the middle of the top edge, not at a corner, lets the corner effect
            // round all four corners.
            textPath.moveTo(104, boxTop);
            // Half-width is (taglineWidth + spacing) / 2, which gives half a spacing of padding each
            // side. Box height is spacing + taglineHeight.
            textPath.lineTo(104 + (taglineWidth + padding) / 2f, boxTop);
            textPath.lineTo(104 + (taglineWidth + padding) / 2f, boxTop + (padding + taglineHeight));
            textPath.lineTo(104 - (taglineWidth + padding) / 2f, boxTop + (padding + taglineHeight));
            textPath.lineTo(104 - (taglineWidth + padding) / 2f, boxTop);
            textPath.lineTo(104, boxTop);

            // Corner radius 1.5 × spacing, for example 6 with spacing 4.
            addPath(textPath, textSizes[3], Paint.Style.FILL,0, new CornerPathEffect(spacing * 3 / 2.0f), null, null);

            // The text's y is recomputed from the box top with scaleThenOffset, and the link entry
            // uses this same y.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 59, 100, textBoxY);

            addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, textSizes[0], Paint.Align.CENTER, centerX - 3, typeface, 3);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = 104 - taglineWidth / 2;
                taglineElement.y = textBoxY;
                taglineElement.width = taglineWidth;
                taglineElement.height = -taglineHeight;
                elements.put("TagLine_Page2", taglineElement);
            }
        }


        // Both pages' entries go to export together.
        export("Vertical", elements);
    }

    /**
     * Same string the other layouts pass to export as a literal; layoutPages uses this constant
     * instead.
     */
    private static final String THEME = "Vertical";
    /** Icons drawn in front of the contact rows. */
    private static final int IC_PHONE = R.drawable.new_phone;
    private static final int IC_EMAIL = R.drawable.new_email;
    private static final int IC_WEBSITE = R.drawable.new_website;

    /**
     * Variant 4 layout. Page 1 has the company name at the top, a centred square photo, a centred
     * name and designation, contact rows beside circle icons at x 27, and an address pinned near
     * the bottom. Page 2 has a centred company name, the logo and the tagline.
     */
    private void layoutPages(Context context) {
        int currentRow = activePage;
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
        // The company name starts at renderTheme's textBoxY, which is 10 for this variant, in a
        // 174-wide box from x 16.
        textBoxX = 16;
        textBoxWidth = 174;
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // The bottom y returned by addText is used here, whereas the other rows call
            // measureTextHeight before drawing.
            int textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), textSizes[1], Paint.Align.LEFT, centerX + 8, typeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int measuredTextWidth = measureTextWidth(cardData.companyName.toUpperCase(),
                        textSizes[1], Paint.Align.LEFT, centerX + 8,
                        typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY;
                element.width = measuredTextWidth;
                // The top minus addText's returned y.
                element.height = textBoxY - textHeight;
                elementMap.put("CompanyName_Page1", element);
            }
        }
        // The photo is placed at the fixed y 98, however far the company name wrapped.
        textBoxY = 98;
        iconHalfSize = 34;
        Bitmap croppedProfile = cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), croppedProfile);
        // The profile image is a square of side 2 * iconHalfSize centred on x = 104. With
        // iconHalfSize = 34 and textBoxY = 98, the bounds are (70, 98, 138, 166).
        profileDrawable.setBounds(104 - iconHalfSize, textBoxY, iconHalfSize + 104, iconHalfSize * 2 + textBoxY);
        addBitmap(profileDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.profilePhotoPathLink;
            element.page = activePage;
            element.x = 104 - iconHalfSize;
            element.y = textBoxY;
            element.width = iconHalfSize * 2;
            element.height = -iconHalfSize * 2;
            elementMap.put("Profile_Page1", element);
        }
        textBoxX = 8;
        // Half a spacing below the photo: 98 + 68 + 2 = 168.
        textBoxY += iconHalfSize * 2 + spacing / 2;
        textBoxWidth = 191;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(),
                    textSizes[3], Paint.Align.CENTER, centerX,
                    typeface, 1);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), textSizes[3], Paint.Align.CENTER, centerX, typeface, 1);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int measuredTextWidth = measureTextWidth(cardData.fullName.toUpperCase(),
                        textSizes[3], Paint.Align.CENTER, centerX,
                        typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = activePage;
                // This is the left edge of a centred box: textBoxWidth / 2 + textBoxX - width / 2,
                // using integer division. For example, 191 / 2 + 8 - 80 / 2 = 63 for a width of
                // 80.
                element.x = textBoxWidth / 2 + textBoxX - measuredTextWidth / 2;
                element.y = textBoxY;
                element.width = measuredTextWidth;
                element.height = -textHeight;
                elementMap.put("Name_Page1", element);
            }
            // addSpacedHeight derives the designation's start from the name's top and its measured
            // height.
            textBoxY = TemplateHelpers.addSpacedHeight(spacing, 2, textBoxY, textHeight);
        }
        if (currentRow != activePage) {
            currentRow = activePage;
        }
        // The designation and everything after it use the regular face.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.designation,
                    textSizes[5], Paint.Align.CENTER, centerX - 2,
                    typeface, 1);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, textSizes[5], Paint.Align.CENTER, centerX - 2, typeface, 1);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int measuredTextWidth = measureTextWidth(cardData.designation,
                        textSizes[5], Paint.Align.CENTER, centerX - 2,
                        typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.page = activePage;
                element.x = textBoxWidth / 2 + textBoxX - measuredTextWidth / 2;
                element.y = textBoxY;
                element.width = measuredTextWidth;
                element.height = -textHeight;
                elementMap.put("Designation_Page1", element);
            }
            textBoxY = TemplateHelpers.addSpacedHeight(spacing, 2, textBoxY, textHeight);
        }
        // Two extra spacings (10) separate the designation from the first contact row.
        textBoxY += spacing * 2;
        if (currentRow != activePage) {
            currentRow = activePage;
        }
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // textBoxX is set to 28 before the icon, but drawIconRow's case 4 draws at the fixed x
            // 27 and does not read textBoxX.
            textBoxX = (int) (spacing * 2.5 + 16.0);
            // drawIconRow's case 4 draws a filled circle of radius 10 centred at (27, y + 10) with
            // an 8-pixel icon and a link square from x 17 to 37. It moves to the next page once 5
            // + y + 20 reaches 335.
            drawIconRow(textBoxY, spacing * 4, IC_PHONE, elementMap, "Contact_icon_Page1", cardData.contactNumberLink);
            // The text starts at 15 + 27 = 42 and is 147 wide, ending at 189 with spacing 5.
            textBoxX = spacing * 3 + 27;
            textBoxWidth = 162 - spacing * 3;
            int textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber,
                    textSizes[0], Paint.Align.LEFT, centerX - 4,
                    typeface, 2);
            // Moves to y + 10, the circle's centre, which the text is then centred on.
            textBoxY += spacing * 2;
            addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.contactNumber, textSizes[0], Paint.Align.LEFT, centerX - 4, typeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int measuredTextWidth = measureTextWidth(cardData.contactNumber,
                        textSizes[0], Paint.Align.LEFT, centerX - 4,
                        typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.contactNumberLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY - textHeight / 2;
                element.width = measuredTextWidth;
                element.height = -textHeight;
                elementMap.put("Contact", element);
            }
            // Each contact row advances textBoxY by spacing * 5 in total: spacing * 2 before the
            // text and spacing * 3 after it.
            textBoxY += spacing * 3;
        }
        if (currentRow != activePage) {
            currentRow = activePage;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textBoxX = (int) (spacing * 2.5 + 16.0);
            drawIconRow(textBoxY, spacing * 4, IC_EMAIL, elementMap, "Email_icon_Page1", cardData.emailLink);
            textBoxX = spacing * 3 + 27;
            textBoxWidth = 162 - spacing * 3;
            int textHeight = measureTextHeight(textBoxWidth, cardData.email,
                    textSizes[0], Paint.Align.LEFT, centerX - 4,
                    typeface, 2);
            textBoxY += spacing * 2;
            addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.email, textSizes[0], Paint.Align.LEFT, centerX - 4, typeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int measuredTextWidth = measureTextWidth(cardData.email,
                        textSizes[0], Paint.Align.LEFT, centerX - 4,
                        typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY - textHeight / 2;
                element.width = measuredTextWidth;
                element.height = -textHeight;
                elementMap.put("Email", element);
            }
            textBoxY += spacing * 3;
        }
        if (currentRow != activePage) {
            currentRow = activePage;
        }
        // Website row, built like the phone and email rows.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textBoxX = (int) (spacing * 2.5 + 16.0);
            drawIconRow(textBoxY, spacing * 4, IC_WEBSITE, elementMap, "Website_icon_Page1", cardData.websiteLink);
            textBoxX = spacing * 3 + 27;
            textBoxWidth = 162 - spacing * 3;
            int textHeight = measureTextHeight(textBoxWidth, cardData.website,
                    textSizes[0], Paint.Align.LEFT, centerX - 4,
                    typeface, 2);
            textBoxY += spacing * 2;
            addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.website, textSizes[0], Paint.Align.LEFT, centerX - 4, typeface, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int measuredTextWidth = measureTextWidth(cardData.website,
                        textSizes[0], Paint.Align.LEFT, centerX - 4,
                        typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY - textHeight / 2;
                element.width = measuredTextWidth;
                element.height = -textHeight;
                elementMap.put("Website", element);
            }
        }
        // The address is a full-width centred block: x 8, width 191.
        textBoxX = 8;
        textBoxWidth = 191;
        if (currentRow != activePage) {
            currentRow = activePage;
        }
        // The address is pinned at y = 299, whatever number of contact rows was drawn above it.
        // This is why the website row does not advance textBoxY afterwards.
        textBoxY = 299;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.address,
                    textSizes[5], Paint.Align.CENTER, centerX - 5,
                    typeface, 3);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.address, textSizes[5], Paint.Align.CENTER, centerX - 5, typeface, 3);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int measuredTextWidth = measureTextWidth(cardData.address,
                        textSizes[5], Paint.Align.CENTER, centerX - 5,
                        typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.addressLink;
                element.page = activePage;
                element.x = textBoxWidth / 2 + textBoxX - measuredTextWidth / 2;
                element.y = textBoxY;
                element.width = measuredTextWidth;
                element.height = -textHeight;
                elementMap.put("Address", element);
            }
        }
        // Second page of the card
        if (currentRow == activePage) {
            activePage++;
        }
        // The page-2 company name is vertically centred on y 85, in the 16 to 190 box.
        textBoxY = 85;
        textBoxX = 16;
        textBoxWidth = 174;
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(),
                    textSizes[3], Paint.Align.LEFT, centerX + 3,
                    typeface, 2);
            addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.companyName.toUpperCase(),
                    textSizes[3], Paint.Align.CENTER, centerX + 3, typeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int measuredTextWidth = measureTextWidth(cardData.companyName.toUpperCase(),
                        textSizes[3], Paint.Align.CENTER, centerX + 3,
                        typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                element.x = textBoxWidth / 2 + textBoxX - measuredTextWidth / 2;
                element.y = textBoxY - textHeight / 2;
                element.width = measuredTextWidth;
                element.height = -textHeight;
                elementMap.put("CompanyName_Page2", element);
            }
        }
        // 34 − spacing gives 29 here, larger than the 19 used by several other variants. The logo
        // is 58 square, from x 75 to 133 and y 129 to 187.
        iconHalfSize = 34 - spacing;
        textBoxY = 129;
        Bitmap croppedLogo = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), croppedLogo);
        logoDrawable.setBounds(104 - iconHalfSize, textBoxY, iconHalfSize + 104, iconHalfSize * 2 + textBoxY);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = activePage;
            element.x = 104 - iconHalfSize;
            element.y = textBoxY;
            element.width = iconHalfSize * 2;
            element.height = -iconHalfSize * 2;
            elementMap.put("Logo_Page2", element);
        }
        // The tagline begins at 129 + 58 + 2 = 189.
        textBoxY += iconHalfSize * 2 + spacing / 2;
        textBoxX = 16;
        textBoxWidth = 174;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.tagLine,
                    textSizes[5], Paint.Align.CENTER, centerX,
                    typeface, 3);
            int measuredTextWidth = measureTextWidth(cardData.tagLine,
                    textSizes[5], Paint.Align.CENTER, centerX,
                    typeface, textBoxWidth);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, textSizes[5], Paint.Align.CENTER, centerX, typeface, 3);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = 104 - measuredTextWidth / 2;
                element.y = textBoxY;
                element.width = measuredTextWidth;
                element.height = -textHeight;
                elementMap.put("TagLine_Page2", element);
            }
        }
        export(THEME, elementMap);
    }

    /**
     * Element keys for the link map. layoutPages2 uses these constants while the other layouts
     * spell the same strings out, so renaming a key means changing both the constant and every
     * literal.
     */
    public static final String ELEM_COMPANY_PAGE1 = "CompanyName_Page1";
    public static final String ELEM_DESIGNATION_PAGE1 = "Designation_Page1";
    public static final String ELEM_NAME_PAGE1 = "Name_Page1";
    public static final String ELEM_PROFILE_PAGE1 = "Profile_Page1";
    public static final String ELEM_CONTACT_ICON_PAGE1 = "Contact_icon_Page1";
    public static final String ELEM_CONTACT_PAGE1 = "Contact";
    public static final String ELEM_EMAIL_ICON_PAGE1 = "Email_icon_Page1";
    public static final String ELEM_EMAIL_PAGE1 = "Email";
    public static final String ELEM_ADDRESS_ICON_PAGE1 = "Address_icon_Page1";
    public static final String ELEM_ADDRESS_PAGE1 = "Address";
    /**
     * Like the contact, email and address keys, this value carries no page suffix.
     */
    public static final String ELEM_WEBSITE_PAGE1 = "Website";
    public static final String ELEM_TAGLINE_PAGE2 = "TagLine_Page2";
    public static final String ELEM_COMPANY_PAGE2 = "CompanyName_Page2";
    public static final String ELEM_LOGO_PAGE2 = "Logo_Page2";



    /**
     * Variant 5 layout. Page 1 uses a left-aligned column from x 12 to 153. Page 2 is built upward
     * from y 204, so the logo sits above a company name and tagline of any height.
     */
    private void layoutPages2(Context context) {
        int startRow = activePage;

        LinkedHashMap<String, CardElement> map = new LinkedHashMap<>();
        // Page 1: company name, website, profile picture, name, designation and contact rows
        textBoxY = 37;
        // textBoxX is the left edge and textBoxY the top edge, as setBounds below shows. Page 1
        // text spans 12 to 153 (12 + 141).
        textBoxX = 12;
        textBoxWidth = 141;
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");
        if (null != cardData.companyName && !cardData.companyName.equalsIgnoreCase("")) {
            // The company name's height is measured first because it decides how far down the
            // website line starts.
            int companyHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), textSizes[0], Align.LEFT, centerX, typeface, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), textSizes[0], Align.LEFT, centerX, typeface, 2);
            if (null != cardData.companyNameLink && !cardData.companyNameLink.equalsIgnoreCase("")) {
              int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), textSizes[0], Align.LEFT, centerX, typeface, textBoxWidth);
              CardElement companyElement = new CardElement();
              companyElement.link = cardData.companyNameLink;
              companyElement.page = activePage;
              companyElement.x = textBoxX;
              companyElement.y = textBoxY;
              companyElement.width = companyWidth;
              companyElement.height = -companyHeight;
              map.put(ELEM_COMPANY_PAGE1, companyElement);
            }
            // The website starts the company height plus spacing / 2 (2) below the company's top.
            textBoxY = textBoxY + companyHeight +  spacing / 2;
          }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (null != cardData.website && !cardData.website.equalsIgnoreCase("")) {
            int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, textSizes[3], Align.LEFT, centerX - 4, typeface, 2);

            addText(textBoxX, textBoxY, textBoxWidth, cardData.website, textSizes[3], Align.LEFT, centerX - 4, typeface, 2);
            if (null != cardData.websiteLink && !cardData.websiteLink.equalsIgnoreCase("")) {
              int websiteWidth = measureTextWidth(cardData.website, textSizes[3], Align.LEFT, centerX - 4, typeface, textBoxWidth);
              CardElement websiteElement = new CardElement();
              websiteElement.link = cardData.websiteLink;
              websiteElement.page = activePage;
              websiteElement.x = textBoxX;
              websiteElement.y = textBoxY;
              websiteElement.width = websiteWidth;
              websiteElement.height = -websiteHeight;
              map.put(ELEM_WEBSITE_PAGE1, websiteElement);
                }
          }
        // With spacing 5, iconHalfSize is 24 and the picture is 48 square. Subtracting half of it
        // (12) from 125 gives a top of 113, so the picture spans y 113 to 161 at x 12 to 60.
        iconHalfSize = 34 -  spacing * 2;
          textBoxY = 125 - iconHalfSize / 2;
        Bitmap profileImage = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileImage);
      int profileHalfSize = iconHalfSize;
        profileDrawable.setBounds(textBoxX, textBoxY, textBoxX + 2 * profileHalfSize, textBoxY + 2 * profileHalfSize);
        addBitmap(profileDrawable);
        if (null != cardData.profilePhotoPathLink && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = textBoxX;
            profileElement.y = textBoxY;
            profileElement.width = 2 * iconHalfSize;
            profileElement.height = -2 * iconHalfSize;
          map.put(ELEM_PROFILE_PAGE1, profileElement);
        }
          // The name is vertically centred on the fixed y 197, independent of the picture.
          textBoxY = 197;
        if (null != cardData.fullName && !cardData.fullName.equalsIgnoreCase("")) {
            int nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), textSizes[0], Align.LEFT, centerX + 2, typeface, 2);

            addText(textBoxX, textBoxY - nameHeight / 2, textBoxWidth, cardData.fullName.toUpperCase(), textSizes[0], Align.LEFT, centerX + 2, typeface, 2);
            if (null != cardData.fullNameLink && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), textSizes[0], Align.LEFT, centerX + 2, typeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBoxY - nameHeight / 2;
                nameElement.width = nameWidth;
                nameElement.height = -nameHeight;
                map.put(ELEM_NAME_PAGE1, nameElement);
            }
        }
        // The designation's y is derived from 197 by scaleThenOffset with the ratio 5 over 2.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 5, 2, textBoxY);
        if (startRow != activePage) {
            startRow = activePage;
        }
        this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        if (null != cardData.designation && !cardData.designation.equalsIgnoreCase("")) {
            int designationHeight = measureTextHeight(textBoxWidth, cardData.designation, textSizes[1], Align.LEFT, centerX - 4, typeface, 2);

            addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, textSizes[1], Align.LEFT, centerX - 4, typeface, 2);
            if (null != cardData.designationLink && !cardData.designationLink.equalsIgnoreCase("")) {
                int maxWidth = textBoxWidth;
                int textSize = textSizes[1];
                Align align = Align.LEFT;
                int sizeOffset = centerX - 4;
                Typeface font = typeface;
                int designationWidth = measureTextWidth(cardData.designation, textSize, align, sizeOffset, font, maxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                // The entry sits half a spacing below the designation's drawn top.
                designationElement.y = textBoxY +  spacing / 2;
                designationElement.width = designationWidth;
                designationElement.height = -designationHeight;
                map.put(ELEM_DESIGNATION_PAGE1, designationElement);
            }
        }
        // The contact rows start at the fixed y 251.
        textBoxY = 251;
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (null != cardData.contactNumber && !cardData.contactNumber.equalsIgnoreCase("")) {
            // drawIconRow's case 5 gets rowH = spacing (5). It draws the icon 5 wide at (17, y +
            // 2), and its 10-square link entry, starting at x 12, is anchored at y + 5 with a
            // positive height.
            drawIconRow(textBoxY, spacing, R.drawable.new_phone, map, ELEM_CONTACT_ICON_PAGE1, cardData.contactNumberLink);
            // Text is placed to the right of the icon and vertically centered on it
          textBoxX = 12 +  spacing * 3;
            // The text column is 27 to 153 for spacing 5.
            textBoxWidth = 141 -  spacing * 3;
            // spacing / 5.5 is a double, about 0.91 for spacing 5. Truncating 251.91 leaves the
            // cursor at 251, so the text is centred on the row top.
            textBoxY = (int) (spacing / 5.5 + textBoxY);
            int contactHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, textSizes[3], Align.LEFT, centerX - 4, typeface, 2);
            addText(textBoxX, textBoxY - contactHeight / 2, textBoxWidth, cardData.contactNumber, textSizes[3], Align.LEFT, centerX - 4, typeface, 2);
            if (null != cardData.contactNumberLink && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(cardData.contactNumber, textSizes[3], Align.LEFT, centerX - 4, typeface, textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = cardData.contactNumberLink;
                contactElement.page = activePage;
                contactElement.x = textBoxX;
                contactElement.y = textBoxY - contactHeight / 2;
                contactElement.width = contactWidth;
                contactElement.height = -contactHeight;
                map.put(ELEM_CONTACT_PAGE1, contactElement);
            }
            // Each row advances 5 × spacing, so the rows fall at 251, 276 and 301 when spacing is
            // 5.
            textBoxY = textBoxY +  spacing * 5;
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (null != cardData.email && !cardData.email.equalsIgnoreCase("")) {
            drawIconRow(textBoxY, spacing, R.drawable.new_email, map, ELEM_EMAIL_ICON_PAGE1, cardData.emailLink);
            textBoxX = 12 +  spacing * 3;
            textBoxWidth = 141 -  spacing * 3;
            textBoxY = (int) (spacing / 5.5 + textBoxY);
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, textSizes[3], Align.LEFT, centerX - 4, typeface, 2);
            addText(textBoxX, textBoxY - emailHeight / 2, textBoxWidth, cardData.email, textSizes[3], Align.LEFT, centerX - 4, typeface, 2);
            if (null != cardData.emailLink && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, textSizes[3], Align.LEFT, centerX - 4, typeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY - emailHeight / 2;
                emailElement.width = emailWidth;
                emailElement.height = -emailHeight;
                map.put(ELEM_EMAIL_PAGE1, emailElement);
            }
            textBoxY = textBoxY +  spacing * 5;
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (null != cardData.address && !cardData.address.equalsIgnoreCase("")) {
            drawIconRow(textBoxY, spacing, R.drawable.new_location, map, ELEM_ADDRESS_ICON_PAGE1, cardData.addressLink);
             textBoxX = 12 +  spacing * 3;
            textBoxWidth = 141 -  spacing * 3;
            textBoxY = (int) (spacing / 5.5 + textBoxY);
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, textSizes[3], Align.LEFT, centerX - 4, typeface, 2);
            addText(textBoxX, textBoxY - addressHeight / 2, textBoxWidth, cardData.address, textSizes[3], Align.LEFT, centerX - 4, typeface, 2);
            if (null != cardData.addressLink && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, textSizes[3], Align.LEFT, centerX - 4, typeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY - addressHeight / 2;
                addressElement.width = addressWidth;
                addressElement.height = -addressHeight;
                map.put(ELEM_ADDRESS_PAGE1, addressElement);
            }
        }
        // Following elements belong to the next page
        if (startRow == activePage) {
            activePage = activePage + 1;
        }

        // Page 2: tag line, company name and logo, laid out bottom-up and centered
      textBoxY = 204;
        // Page 2 text box: x 45, 116 wide. Example: a 20-tall tagline is drawn at 184, after which
        // the cursor becomes 204 − 20 − 2 = 182, the bottom of the company name.
        textBoxX = 45;
        textBoxWidth = 116;
        if (null != cardData.tagLine && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineHeight = measureTextHeight(textBoxWidth, cardData.tagLine, textSizes[3], Align.CENTER, centerX - 2, typeface, 3);
            int taglineWidth = measureTextWidth(cardData.tagLine, textSizes[3], Align.CENTER, centerX - 2, typeface, textBoxWidth);
            addText(textBoxX, textBoxY - taglineHeight, textBoxWidth, cardData.tagLine, textSizes[3], Align.CENTER, centerX - 2, typeface, 3);
            if (null != cardData.tagLineLink && !cardData.tagLineLink.equalsIgnoreCase("")) {
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = 104 - taglineWidth / 2;
                taglineElement.y = textBoxY - taglineHeight;
                taglineElement.width = taglineWidth;
                taglineElement.height = -taglineHeight;
                map.put(ELEM_TAGLINE_PAGE2, taglineElement);
            }
            textBoxY = textBoxY - taglineHeight -  spacing / 2;
        }
        // The company name is drawn in the bold face, while the tagline above kept the regular
        // one.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");
        if (null != cardData.companyName && !cardData.companyName.equalsIgnoreCase("")) {
            int companyHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), textSizes[0], Align.CENTER, centerX + 3, typeface, 3);
            addText(textBoxX, textBoxY - companyHeight, textBoxWidth, cardData.companyName.toUpperCase(), textSizes[0], Align.CENTER, centerX + 3, typeface, 3);
            if (null != cardData.companyNameLink && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textSize = textSizes[0];
                Align align = Align.CENTER;
                Typeface font = typeface;
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), textSize, align, centerX + 3, font, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX + textBoxWidth / 2 - companyWidth / 2;
                companyElement.y = textBoxY - companyHeight;
                companyElement.width = companyWidth;
                companyElement.height = -companyHeight;
                map.put(ELEM_COMPANY_PAGE2, companyElement);
            }
            // Leaves the cursor one spacing above the company text's top.
            textBoxY = textBoxY - companyHeight -  spacing;
        }
        // Four spacings above the company text, capped at 95. The capped value becomes the logo's
        // vertical centre once iconHalfSize is subtracted, so short text cannot push the logo
        // lower.
        textBoxY = Math.min(textBoxY -  spacing * 4, 95);
        iconHalfSize = 34 -  spacing;
        // Example: spacing 5 gives iconHalfSize 29, so with textBoxY at 95 the logo covers 75..133
        // by 66..124.
        textBoxY -= iconHalfSize;
        Bitmap logoImage = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoImage);
      int logoHalfSize = iconHalfSize;
        logoDrawable.setBounds(104 - logoHalfSize, textBoxY,  104 + logoHalfSize, textBoxY   + 2 * logoHalfSize);
        addBitmap(logoDrawable);
        if (null != cardData.logoPhotoPathLink && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 104 - iconHalfSize;
            logoElement.y = textBoxY;
            logoElement.width = iconHalfSize  * 2;
            logoElement.height = -2 * iconHalfSize;
            map.put(ELEM_LOGO_PAGE2, logoElement);
        }
        export("Vertical", map);
    }

    /**
     * Variant 6 layout. Page 1 has a square photo at the top left, the name bottom-aligned at y
     * 156 with the designation and a divider under it, and contact rows with small icons at x 17.
     * Page 2 has the company name and tagline at the top and the logo, tinted with textSizes[1],
     * low on the page.
     */
    private void buildCard(Context context) {
        // Last page index seen; the page is advanced at the end only if it is still unchanged.
        int seen = this.activePage;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        this.textBoxY = 52;
        this.textBoxX = 12;
        // 6 × spacing is 30, so the photo is 60 square at x 12 to 72 and y 52 to 112.
        this.iconHalfSize = 6 * this.spacing;
        Bitmap profileImage = loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath);
        profileImage = cropRect(profileImage, 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileImage);
        profileDrawable.setBounds(this.textBoxX, this.textBoxY, (this.textBoxX + (2 * this.iconHalfSize)), (this.textBoxY + (2 * this.iconHalfSize)));
        this.addBitmap(profileDrawable);
        if (this.cardData.profilePhotoPathLink != null && ! this.cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = this.cardData.profilePhotoPathLink;
            profileElement.page = this.activePage;
            profileElement.x = this.textBoxX;
            profileElement.y = this.textBoxY;
            profileElement.width = 2 * this.iconHalfSize;
            profileElement.height = -2 * this.iconHalfSize;
            elements.put("Profile_Page1", profileElement);
        }

        this.textBoxY = 156;
        this.textBoxX = 12;
        // The name and designation column is 12 to 118.
        this.textBoxWidth = 106;
        if (this.cardData.fullName != null && ! this.cardData.fullName.equalsIgnoreCase("")) {
            // The name is placed so its bottom edge sits at textBoxY 156, which is why its top is
            // textBoxY minus the measured height.
            int nameHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.textSizes[1], Paint.Align.LEFT, centerX - 2, this.typeface, 2);
            this.addText(this.textBoxX, this.textBoxY - nameHeight, this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.textSizes[1], Paint.Align.LEFT, centerX - 2, this.typeface, 2);
            if (this.cardData.fullNameLink != null && ! this.cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = this.measureTextWidth(this.cardData.fullName.toUpperCase(), this.textSizes[1], Paint.Align.LEFT, centerX - 2, this.typeface, this.textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = this.cardData.fullNameLink;
                nameElement.page = this.activePage;
                nameElement.x = this.textBoxX;
                nameElement.y = this.textBoxY - nameHeight;
                nameElement.width = nameWidth;
                nameElement.height = -nameHeight;
                elements.put("Name_Page1", nameElement);
            }
            // The name adds one spacing here and the designation adds another before drawing, so
            // with both present two spacings separate the name's bottom from the designation's
            // top.
            this.textBoxY += this.spacing;
        }

        if (seen != this.activePage) {
            seen = this.activePage;
        }
        if (this.cardData.designation != null && ! this.cardData.designation.equalsIgnoreCase("")) {
            this.textBoxY += this.spacing;
            int designationHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.designation, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            if (this.cardData.designationLink != null && ! this.cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = this.measureTextWidth(this.cardData.designation, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, this.textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = this.cardData.designationLink;
                designationElement.page = this.activePage;
                designationElement.x = this.textBoxX;
                designationElement.y = this.textBoxY + (this.spacing / 2);
                designationElement.width = designationWidth;
                designationElement.height = -designationHeight;
                elements.put("Designation_Page1", designationElement);
            }
            this.textBoxY = this.textBoxY + this.spacing + designationHeight;
        }

        // The divider is drawn only when a name or title was shown. addLine returns the textBoxY
        // below it.
        if ((this.cardData.fullName != null &&  ! this.cardData.fullName.equalsIgnoreCase("")) || (this.cardData.designation != null &&  ! this.cardData.designation.equalsIgnoreCase(""))) {
            // The divider ends at the x that scaleThenOffset derives from the 106-wide column and
            // textBoxX, using the ratio 3 over 4.
            int lineLeft = TemplateHelpers.scaleThenOffset(this.textBoxWidth, 3, 4, this.textBoxX);
            this.textBoxY = this.addLine(this.textBoxX, lineLeft, this.textBoxY, this.textBoxY, this.textSizes[1], Paint.Style.STROKE, 1.0F);
            this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 2, this.textBoxY);
        }
        // This step runs whether or not a divider was drawn. Without a divider the extra step
        // after it is skipped, so the first contact row starts higher.
        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 2, this.textBoxY);

        if (seen != this.activePage) {
            seen = this.activePage;
        }
        if (this.cardData.contactNumber != null && ! this.cardData.contactNumber.equalsIgnoreCase("")) {
            // drawIconRow's case 6 with rowH 5 draws the icon 5 wide at (17, y + 2). Its link
            // entry starts at x 12 and y − 2, is 10 wide and has a negative height.
            this.drawIconRow(this.textBoxY, this.spacing, R.drawable.new_phone, elements, "Contact_icon_Page1", this.cardData.contactNumberLink);
            // The text column is 27 to 195 (12 + 15 and 183 − 15).
            this.textBoxX = 12 + 3 * this.spacing;
            this.textBoxWidth = 183 - 3 * this.spacing;
            this.textBoxY += this.spacing / 4;
            int phoneHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            // Adding a quarter spacing and then subtracting half the text height centres the text
            // on the icon row that drawIconRow has already placed at this textBoxY.
            this.textBoxY -= phoneHeight / 2;
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.contactNumber, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            if (this.cardData.contactNumberLink != null && ! this.cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = this.measureTextWidth(this.cardData.contactNumber, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, this.textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = this.cardData.contactNumberLink;
                phoneElement.page = this.activePage;
                phoneElement.x = this.textBoxX;
                phoneElement.y = this.textBoxY;
                phoneElement.width = phoneWidth;
                phoneElement.height = -phoneHeight;
                elements.put("Contact", phoneElement);
            }
            // Advances by 1.5 × the text height, capped at 4 × spacing − spacing / 3 = 19. A
            // 10-tall line advances 15; a 20-tall one advances 19.
            this.textBoxY = Math.min(phoneHeight * 3 / 2, this.spacing * 4 - this.spacing / 3) + this.textBoxY;
        }

        if (seen != this.activePage) {
            seen = this.activePage;
        }
        if (this.cardData.email != null && ! this.cardData.email.equalsIgnoreCase("")) {
            // Each later row first adds two spacings, so the gap between rows is the capped
            // advance plus 10.
            this.textBoxY = this.textBoxY + this.spacing * 2;
            this.drawIconRow(this.textBoxY, this.spacing, R.drawable.new_email, elements, "Email_icon_Page1", this.cardData.emailLink);
            this.textBoxX = 12 + 3 * this.spacing;
            this.textBoxWidth = 183 - 3 * this.spacing;
            this.textBoxY += this.spacing / 4;
            int emailHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.email, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            this.textBoxY -= emailHeight / 2;
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.email, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            if (this.cardData.emailLink != null && ! this.cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = this.measureTextWidth(this.cardData.email, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, this.textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = this.cardData.emailLink;
                emailElement.page = this.activePage;
                emailElement.x = this.textBoxX;
                emailElement.y = this.textBoxY;
                emailElement.width = emailWidth;
                emailElement.height = -emailHeight;
                elements.put("Email", emailElement);
            }
            this.textBoxY = Math.min(emailHeight * 3 / 2, this.spacing * 4 - this.spacing / 3) + this.textBoxY;
        }

        if (seen != this.activePage) {
            seen = this.activePage;
        }
        if (this.cardData.website != null && ! this.cardData.website.equalsIgnoreCase("")) {
            this.textBoxY = this.textBoxY + this.spacing * 2;
            this.drawIconRow(this.textBoxY, this.spacing, R.drawable.new_website, elements, "Website_icon_Page1", this.cardData.websiteLink);
            this.textBoxX = 12 + 3 * this.spacing;
            this.textBoxWidth = 183 - 3 * this.spacing;
            this.textBoxY += this.spacing / 4;
            int websiteHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.website, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            this.textBoxY -= websiteHeight / 2;
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.website, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            if (this.cardData.websiteLink != null && ! this.cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = this.measureTextWidth(this.cardData.website, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, this.textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = this.cardData.websiteLink;
                websiteElement.page = this.activePage;
                websiteElement.x = this.textBoxX;
                websiteElement.y = this.textBoxY;
                websiteElement.width = websiteWidth;
                websiteElement.height = -websiteHeight;
                elements.put("Website", websiteElement);
            }
            this.textBoxY = Math.min(websiteHeight * 3 / 2, this.spacing * 4 - this.spacing / 3) + this.textBoxY;
        }

        if (seen != this.activePage) {
            seen = this.activePage;
        }
        if (this.cardData.address != null && ! this.cardData.address.equalsIgnoreCase("")) {
            this.textBoxY = this.textBoxY + this.spacing * 2;
            this.drawIconRow(this.textBoxY, this.spacing, R.drawable.new_location, elements, "Address_icon_Page1", this.cardData.addressLink);
            this.textBoxX = 12 + 3 * this.spacing;
            this.textBoxWidth = 183 - 3 * this.spacing;
            this.textBoxY += this.spacing / 4;
            int addressHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.address, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            this.textBoxY -= addressHeight / 2;
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.address, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            if (this.cardData.addressLink != null && ! this.cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = this.measureTextWidth(this.cardData.address, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, this.textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = this.cardData.addressLink;
                addressElement.page = this.activePage;
                addressElement.x = this.textBoxX;
                addressElement.y = this.textBoxY;
                addressElement.width = addressWidth;
                addressElement.height = -addressHeight;
                elements.put("Address", addressElement);
            }
        }

        // Start the second page unless the address row already moved to a new one.
        int currentRow = this.activePage;
        if (seen == currentRow) {
            currentRow++;
            this.activePage = currentRow;
        }

        // With spacing 5 the logo is 38 square at x 85 to 123, starting at y 238.
        this.iconHalfSize = 34 - 3 * this.spacing;
        this.textBoxY = 238;
        Bitmap logoImage = this.loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath);
        logoImage = cropRect(logoImage, 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoImage);
        logoDrawable.setBounds(104 - this.iconHalfSize, this.textBoxY, this.iconHalfSize + 104, this.textBoxY + (2 * this.iconHalfSize));
        // DrawableCompat.setTint recolours the logo with textSizes[1], whether it is the default
        // image or the user's.
        DrawableCompat.setTint(logoDrawable, this.textSizes[1]);
        this.addBitmap(logoDrawable);
        if (this.cardData.logoPhotoPathLink != null && ! this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = this.cardData.logoPhotoPathLink;
            logoElement.page = this.activePage;
            logoElement.x = 104 - this.iconHalfSize;
            logoElement.y = this.textBoxY;
            logoElement.width = 2 * this.iconHalfSize;
            logoElement.height = -2 * this.iconHalfSize;
            elements.put("Logo_Page2", logoElement);
        }

        this.textBoxX = 12;
        this.textBoxWidth = 183;
        // The company name starts near the top of page 2, at y 34, above the logo.
        this.textBoxY = 34;
        if (this.cardData.companyName != null && ! this.cardData.companyName.equalsIgnoreCase("")) {
            // companyHeight holds the measured height. It is used as the element
            // height and as the vertical advance.
            int companyHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.textSizes[1], Paint.Align.CENTER, centerX - 2, this.typeface, 2);
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.textSizes[1], Paint.Align.CENTER, centerX - 2, this.typeface, 2);
            if (this.cardData.companyNameLink != null && ! this.cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyTextWidth = this.measureTextWidth(this.cardData.companyName.toUpperCase(), this.textSizes[1], Paint.Align.CENTER, centerX - 2, this.typeface, this.textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = this.cardData.companyNameLink;
                companyElement.page = this.activePage;
                companyElement.x = 104 - companyTextWidth / 2;
                companyElement.y = this.textBoxY;
                companyElement.width = companyTextWidth;
                companyElement.height = -companyHeight;
                elements.put("CompanyName_Page2", companyElement);
            }
            // Leaves one spacing between the company text and the tagline.
            this.textBoxY = this.textBoxY + companyHeight + this.spacing;
        }

        // The tagline is the last block, so textBoxY is not advanced after it.
        if (this.cardData.tagLine != null && ! this.cardData.tagLine.equalsIgnoreCase("")) {
            int taglineHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.tagLine, this.textSizes[2], Paint.Align.CENTER, centerX - 3, this.typeface, 2);
            int taglineWidth = this.measureTextWidth(this.cardData.tagLine, this.textSizes[2], Paint.Align.CENTER, centerX - 3, this.typeface, this.textBoxWidth);
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine, this.textSizes[2], Paint.Align.CENTER, centerX - 3, this.typeface, 2);
            if (this.cardData.tagLineLink != null && ! this.cardData.tagLineLink.equalsIgnoreCase("")) {
                CardElement taglineElement = new CardElement();
                taglineElement.link = this.cardData.tagLineLink;
                taglineElement.page = this.activePage;
                taglineElement.x = 104 - taglineWidth / 2;
                taglineElement.y = this.textBoxY;
                taglineElement.width = taglineWidth;
                taglineElement.height = -taglineHeight;
                elements.put("TagLine_Page2", taglineElement);
            }
        }

        this.export("Vertical", elements);
    }

    private void buildFrontPage(Context context) {
        // Page 1: name and designation, a divider, then the contact rows framed by a box.
        // Page 2: logo, company name and tag line, centered.
        int oldRow = activePage;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        textBoxY = 37;
        textBoxX = 20;
        textBoxWidth = 141;
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");

        // The name's bottom is pinned to y 166. The page-2 logo later starts at 166 minus the
        // name's height.
        textBoxY = 166;
        int nameHeight;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), textSizes[1], Paint.Align.LEFT, centerX + 2, typeface, 2);
            // The name is drawn above y 166, so its bottom edge stays fixed however many lines it
            // wraps to. For that reason textBoxY only advances by spacing afterwards, not by
            // nameHeight.
            addText(textBoxX, textBoxY - nameHeight, textBoxWidth, cardData.fullName.toUpperCase(), textSizes[1], Paint.Align.LEFT, centerX + 2, typeface, 2);
            
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), textSizes[1], Paint.Align.LEFT, centerX + 2, typeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBoxY - nameHeight;
                nameElement.width = nameWidth;
                nameElement.height = -nameHeight;
                elements.put("Name_Page1", nameElement);
            }
            textBoxY += spacing;
        } else {
            // A nameHeight of 0 makes the page-2 logo start at y 166 when there is no name.
            nameHeight = 0;
        }

        if (oldRow != activePage) oldRow = activePage;

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationHeight = measureTextHeight(textBoxWidth, cardData.designation, textSizes[2], Paint.Align.LEFT, centerX - 2, typeface, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, textSizes[2], Paint.Align.LEFT, centerX - 2, typeface, 2);
            
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, textSizes[2], Paint.Align.LEFT, centerX - 2, typeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY + spacing / 2;
                designationElement.width = designationWidth;
                designationElement.height = -designationHeight;
                elements.put("Designation_Page1", designationElement);
            }
            textBoxY = textBoxY + spacing + designationHeight;
        }
        // One more spacing before the divider, whether or not a designation was drawn.
        textBoxY += spacing;

        // Divider line beneath name and designation
        if ((cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) || (cardData.designation != null && !cardData.designation.equalsIgnoreCase(""))) {
            // The divider ends at the x that scaleThenOffset derives from the 141-wide column and
            // x 20, with the ratio 3 over 4. Two spacings follow it.
            int dividerEndX = TemplateHelpers.scaleThenOffset(textBoxWidth, 3, 4, textBoxX);
            textBoxY = addLine(textBoxX, dividerEndX, textBoxY, textBoxY, textSizes[1], Paint.Style.STROKE, 1.0F) + spacing * 2;
        }

        // Top of the box drawn around the contact rows
        int boxTop = textBoxY;
        // The first row starts two spacings (10) below the box top, leaving room inside the
        // rounded outline.
        textBoxY += spacing * 2;

        if (oldRow != activePage) oldRow = activePage;
        // Counts the contact rows drawn. The outline is drawn only when there is at least one.
        int infoItemCount = 0;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // drawIconRow's case 7 with rowH 5 puts the icon at x 25 (20 + spacing), the middle of
            // the outline that spans x 20 to 30.
            drawIconRow(textBoxY, spacing, R.drawable.new_phone, elements, "Contact_icon_Page1", cardData.contactNumberLink);
            // The text column is 35 to 161 for spacing 5.
            textBoxX = spacing * 3 + 20;
            textBoxWidth = 141 - spacing * 3;
            textBoxY += spacing / 4;
            int contactHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, 2);
            textBoxY -= contactHeight / 2;
            addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, 2);
            
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(cardData.contactNumber, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = cardData.contactNumberLink;
                contactElement.page = activePage;
                contactElement.x = textBoxX;
                contactElement.y = textBoxY;
                contactElement.width = contactWidth;
                contactElement.height = -contactHeight;
                elements.put("Contact", contactElement);
            }
            // Capped at 4 × spacing − spacing / 3 = 19, as in the other capped rows.
            textBoxY += Math.min((contactHeight * 3) / 2, spacing * 4 - spacing / 3);
            infoItemCount++;
        }

        if (oldRow != activePage) oldRow = activePage;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textBoxY += spacing * 2;
            drawIconRow(textBoxY, spacing, R.drawable.new_email, elements, "Email_icon_Page1", cardData.emailLink);
            textBoxX = spacing * 3 + 20;
            textBoxWidth = 141 - spacing * 3;
            textBoxY += spacing / 4;
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, 2);
            textBoxY -= emailHeight / 2;
            addText(textBoxX, textBoxY, textBoxWidth, cardData.email, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, 2);
            
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY;
                emailElement.width = emailWidth;
                emailElement.height = -emailHeight;
                elements.put("Email", emailElement);
            }
            textBoxY += Math.min((emailHeight * 3) / 2, spacing * 4 - spacing / 3);
            infoItemCount++;
        }

        if (oldRow != activePage) oldRow = activePage;
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textBoxY += spacing * 2;
            drawIconRow(textBoxY, spacing, R.drawable.new_website, elements, "Website_icon_Page1", cardData.websiteLink);
            textBoxX = spacing * 3 + 20;
            textBoxWidth = 141 - spacing * 3;
            textBoxY += spacing / 4;
            int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, 2);
            textBoxY -= websiteHeight / 2;
            addText(textBoxX, textBoxY, textBoxWidth, cardData.website, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, 2);
            
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = textBoxY;
                websiteElement.width = websiteWidth;
                websiteElement.height = -websiteHeight;
                elements.put("Website", websiteElement);
            }
            textBoxY += Math.min((websiteHeight * 3) / 2, spacing * 4 - spacing / 3);
            infoItemCount++;
        }

        if (oldRow != activePage) oldRow = activePage;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textBoxY += spacing * 2;
            drawIconRow(textBoxY, spacing, R.drawable.new_location, elements, "Address_icon_Page1", cardData.addressLink);
            textBoxX = spacing * 3 + 20;
            textBoxWidth = 141 - spacing * 3;
            textBoxY += spacing / 4;
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, 2);
            textBoxY -= addressHeight / 2;
            addText(textBoxX, textBoxY, textBoxWidth, cardData.address, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, 2);
            
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY;
                addressElement.width = addressWidth;
                addressElement.height = -addressHeight;
                elements.put("Address", addressElement);
            }
            textBoxY += Math.min((addressHeight * 3) / 2, spacing * 4 - spacing / 3);
            infoItemCount++;
        }

        // Bottom padding inside the outline, derived by scaleThenOffset from spacing and the last
        // row's end.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
        if (infoItemCount > 0) {
            // With spacing 5: boxCenterX is 25, boxRight 30 and the left edge 20, and the corner
            // radius below is 5.
            int boxCenterX = 20 + spacing;
            int boxRight = boxCenterX + spacing;
            int boxHeight = textBoxY - boxTop;
            CornerPathEffect pathEffect = new CornerPathEffect(spacing);
            Path boxPath = new Path();
            // The box spans x from 20 to 20 + 2*spacing, around the icon textBoxY only. The path
            // starts and ends halfway down the right edge, so CornerPathEffect rounds all four
            // corners; a path that starts at a corner leaves that corner sharp.
            boxPath.moveTo(boxRight, boxTop + boxHeight / 2.0f);
            boxPath.lineTo(boxRight, boxTop + boxHeight);
            boxPath.lineTo(boxCenterX - spacing, boxTop + boxHeight);
            boxPath.lineTo(boxCenterX - spacing, (float) boxTop);
            boxPath.lineTo(boxRight, (float) boxTop);
            boxPath.lineTo(boxRight, boxTop + boxHeight / 2.0f);
            addPath(boxPath, textSizes[2], Paint.Style.STROKE, 1, pathEffect, null, null);
        }

        // The else branch advances to page 2 only when no contact row moved the page since the
        // last check. The if branch just brings oldRow level with activePage.
        if (oldRow != activePage) oldRow = activePage;
        else ++activePage;

        iconHalfSize = 34 - spacing * 3;
        // The page-2 logo's top equals the page-1 name's top (166 − nameHeight), so both sit at
        // the same height on their pages.
        textBoxY = 166 - nameHeight;
        Bitmap rawLogoImage = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        Bitmap displayBitmap = cropRect(rawLogoImage, 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), displayBitmap);
        logoDrawable.setBounds(104 - iconHalfSize, textBoxY, 104 + iconHalfSize, textBoxY + iconHalfSize * 2);
        addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoData = new CardElement();
            logoData.link = cardData.logoPhotoPathLink;
            logoData.page = activePage;
            logoData.x = 104 - iconHalfSize;
            logoData.y = textBoxY;
            logoData.width = iconHalfSize * 2;
            logoData.height = -iconHalfSize * 2;
            elements.put("Logo_Page2", logoData);
        }

        textBoxX = 16;
        textBoxWidth = 174;
        // The company name starts one spacing below the 38-tall logo.
        textBoxY += (iconHalfSize * 2) + spacing;
        
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyNameHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), textSizes[1], Paint.Align.CENTER, centerX, typeface, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), textSizes[1], Paint.Align.CENTER, centerX, typeface, 2);
            
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyNameWidth = measureTextWidth(cardData.companyName.toUpperCase(), textSizes[1], Paint.Align.CENTER, centerX, typeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = 104 - companyNameWidth / 2;
                companyElement.y = textBoxY;
                companyElement.width = companyNameWidth;
                companyElement.height = -companyNameHeight;
                elements.put("CompanyName_Page2", companyElement);
            }
            // One spacing between the company text and the tagline.
            textBoxY += companyNameHeight + spacing;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int tagLineHeight = measureTextHeight(textBoxWidth, cardData.tagLine, textSizes[2], Paint.Align.CENTER, centerX - 3, typeface, 2);
            int tagLineWidth = measureTextWidth(cardData.tagLine, textSizes[2], Paint.Align.CENTER, centerX - 3, typeface, textBoxWidth);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, textSizes[2], Paint.Align.CENTER, centerX - 3, typeface, 2);
            
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                CardElement tagLineData = new CardElement();
                tagLineData.link = cardData.tagLineLink;
                tagLineData.page = activePage;
                tagLineData.x = 104 - tagLineWidth / 2;
                tagLineData.y = textBoxY;
                tagLineData.width = tagLineWidth;
                tagLineData.height = -tagLineHeight;
                elements.put("TagLine_Page2", tagLineData);
            }
        }

        export("Vertical", elements);
    }


  /**
   * Variant 8 layout. Page 1 has a large triangle-cropped photo with two outline passes, a centred
   * name and designation, and contact rows beside hexagon icons at x 62. Page 2 has a centred
   * logo, company name and tagline, with a website line near the bottom.
   */
  private void layoutElements(Context context) {
    int rowAtStart = this.activePage;

    LinkedHashMap elements = new LinkedHashMap<>();

    iconHalfSize = 74;
    textBoxX = 104;
    textBoxY = 85;

    // cropTriangle gets 20, and strokeTriangle then wraps the result twice, first with 15 and
    // textSizes[5], then with 10 and textSizes[1]. The second call works on the already stroked
    // bitmap.
    Bitmap triangle = cropTriangle(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 20);
    Bitmap strokedTriangle = CardRenderer.strokeTriangle(triangle, 15, textSizes[5]);
    Bitmap doubleStrokedTriangle = CardRenderer.strokeTriangle(strokedTriangle, 10, textSizes[1]);
    BitmapDrawable triDrawable = new BitmapDrawable(context.getResources(), doubleStrokedTriangle);
    // Bounds form a square of side 2 * iconHalfSize around (textBoxX, textBoxY). With 104, 85 and
    // 74 that is left 30, top 11, right 178, bottom 159.
    triDrawable.setBounds(textBoxX - iconHalfSize, textBoxY - iconHalfSize, textBoxX + iconHalfSize, textBoxY + iconHalfSize);
    addBitmap(triDrawable);
    if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
      CardElement profileElement = new CardElement();
      profileElement.link = cardData.profilePhotoPathLink;
      profileElement.page = activePage;
      // For the picture, y is its bottom edge (textBoxY + iconHalfSize) and the height is positive.
      // Text and logo entries use the opposite: y at the start line and a negative height.
      profileElement.x = textBoxX - iconHalfSize;
      profileElement.y = textBoxY + iconHalfSize;
      profileElement.height = profileElement.width = 2 * iconHalfSize;
      // This key is Profile_pic_Page1, where every other layout uses Profile_Page1.
      elements.put("Profile_pic_Page1", profileElement);
    }

    textBoxX = 8;
    // The name starts at the fixed y 171, 12 below the picture's bottom at 159.
    textBoxY = 171;
    textBoxWidth = 191;
    typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");
    if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
      int nameHeight =
          measureTextHeight(
              textBoxWidth,
              cardData.fullName.toUpperCase(),
              textSizes[6],
              Paint.Align.CENTER,
              centerX + 1,
              typeface,
              2);
      addText(
          textBoxX,
          textBoxY,
          textBoxWidth,
          cardData.fullName.toUpperCase(),
          textSizes[6],
          Paint.Align.CENTER,
          centerX + 1,
          typeface,
          2);
      if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
        int nameWidth =
            measureTextWidth(
                cardData.fullName.toUpperCase(),
                textSizes[6],
                Paint.Align.CENTER,
                centerX + 1,
                typeface,
                textBoxWidth);
        CardElement nameElement = new CardElement();
        nameElement.link = cardData.fullNameLink;
        nameElement.page = activePage;

        // Left edge of a centered box: the center is textBoxWidth / 2 + textBoxX. With 191 and 8 that
        // is 95 + 8 = 103, so a 100-wide name starts at x 53.
        nameElement.x = textBoxWidth / 2 + textBoxX - nameWidth / 2;
        nameElement.y = textBoxY;
        nameElement.width = nameWidth;
        nameElement.height = -nameHeight;
        elements.put("Name_Page1", nameElement);
      }
      // addSpacedHeight derives the designation's start from the name's top and height.
      textBoxY = TemplateHelpers.addSpacedHeight(spacing, 2, textBoxY, nameHeight);
    }
    if (rowAtStart != activePage) {
      rowAtStart = activePage;
    }

    if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
      int titleHeight =
          measureTextHeight(
              textBoxWidth,
              cardData.designation,
              textSizes[1],
              Paint.Align.CENTER,
              centerX - 2,
              typeface,
              2);
      addText(
          textBoxX,
          textBoxY,
          textBoxWidth,
          cardData.designation,
          textSizes[1],
          Paint.Align.CENTER,
          centerX - 2,
          typeface,
          2);
      if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
        int titleWidth =
            measureTextWidth(
                cardData.designation,
                textSizes[2],
                Paint.Align.CENTER,
                centerX - 2,
                typeface,
                textBoxWidth);
        CardElement designationElement = new CardElement();
        designationElement.link = cardData.designationLink;
        designationElement.page = activePage;

        designationElement.x = textBoxWidth / 2 + textBoxX - titleWidth / 2;
        designationElement.y = textBoxY;
        designationElement.width = titleWidth;
        designationElement.height = -titleHeight;
        elements.put("Designation_Page1", designationElement);
      }
      // Advances by one and a half spacings plus the text height. With spacing 4 and height 30,
      // textBoxY grows by 36.
      textBoxY = textBoxY + spacing * 3 / 2 + titleHeight;
    }
    // The contact rows switch to a regular face.
    typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");

    // The contact block starts at a fixed y, so wherever the name and designation left textBoxY is
    // discarded.
    textBoxY = 248;
    // The contact text column is 75 to 183, left-aligned, to the right of the hexagon icons
    // centred at x 62.
    textBoxX = 75;
    textBoxWidth = 108;
    if (rowAtStart != activePage) {
      rowAtStart = activePage;
    }

    if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
      // drawIconRow's case 8 with rowH 10 draws a regular hexagon with corners 10 from its centre
      // at (62, y). The icon's centre is the row y itself, not y + rowH / 2 as in the other cases.
      drawIconRow(textBoxY, spacing * 2, R.drawable.new_phone, elements, "Contact_icon_Page1", cardData.contactNumberLink);
      // spacing / 6 is 0 for spacing 5 by integer division, so the text stays centred on the
      // hexagon's centre.
      textBoxY += spacing / 6;
      int phoneHeight =
          measureTextHeight(
              textBoxWidth,
              cardData.contactNumber,
              textSizes[0],
              Paint.Align.LEFT,
              centerX - 3,
              typeface,
              2);
      // Passing textBoxY - height / 2 centers the text vertically on the icon row's line.
      addText(
          textBoxX,
          textBoxY - phoneHeight / 2,
          textBoxWidth,
          cardData.contactNumber,
          textSizes[0],
          Paint.Align.LEFT,
          centerX - 3,
          typeface,
          2);
      if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
        int phoneWidth =
            measureTextWidth(
                cardData.contactNumber,
                textSizes[3],
                Paint.Align.LEFT,
                centerX - 3,
                typeface,
                textBoxWidth);
        CardElement phoneElement = new CardElement();
        phoneElement.link = cardData.contactNumberLink;
        phoneElement.page = activePage;
        phoneElement.x = textBoxX;

        phoneElement.y = textBoxY - phoneHeight / 2;
        phoneElement.width = phoneWidth;
        phoneElement.height = -phoneHeight;
        elements.put("Contact", phoneElement);
      }
      // Rows every 5 × spacing: 248, 273 and 298. The last one passes the overflow test, since 2 +
      // 298 + 10 = 310 is below 335.
      textBoxY += spacing * 5;
    }
    if (rowAtStart != activePage) {
      rowAtStart = activePage;
    }

    if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
      drawIconRow(textBoxY, spacing * 2, R.drawable.new_email, elements, "Email_icon_Page1", cardData.emailLink);
      textBoxY += spacing / 6;
      int emailHeight =
          measureTextHeight(
              textBoxWidth,
              cardData.email,
              textSizes[0],
              Paint.Align.LEFT,
              centerX - 3,
              typeface,
              2);
      addText(
          textBoxX,
          textBoxY - emailHeight / 2,
          textBoxWidth,
          cardData.email,
          textSizes[0],
          Paint.Align.LEFT,
          centerX - 3,
          typeface,
          2);
      if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
        int emailWidth =
            measureTextWidth(
                cardData.email,
                textSizes[3],
                Paint.Align.LEFT,
                centerX - 3,
                typeface,
                textBoxWidth);
        CardElement emailElement = new CardElement();
        emailElement.link = cardData.emailLink;
        emailElement.page = activePage;
        emailElement.x = textBoxX;

        emailElement.y = textBoxY - emailHeight / 2;
        emailElement.width = emailWidth;
        emailElement.height = -emailHeight;
        elements.put("Email", emailElement);
      }
      textBoxY += spacing * 5;
    }
    if (rowAtStart != activePage) {
      rowAtStart = activePage;
    }

    if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
      drawIconRow(textBoxY, spacing * 2, R.drawable.new_location, elements, "Address_icon_Page1", cardData.addressLink);
      textBoxY += spacing / 6;
      int addressHeight =
          measureTextHeight(
              textBoxWidth,
              cardData.address,
              textSizes[0],
              Paint.Align.LEFT,
              centerX - 3,
              typeface,
              2);
      addText(
          textBoxX,
          textBoxY - addressHeight / 2,
          textBoxWidth,
          cardData.address,
          textSizes[0],
          Paint.Align.LEFT,
          centerX - 3,
          typeface,
          2);
      if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
        int addressWidth =
            measureTextWidth(
                cardData.address,
                textSizes[3],
                Paint.Align.LEFT,
                centerX - 3,
                typeface,
                textBoxWidth);
        CardElement addressElement = new CardElement();
        addressElement.link = cardData.addressLink;
        addressElement.page = activePage;
        addressElement.x = textBoxX;

        addressElement.y = textBoxY - addressHeight / 2;
        addressElement.width = addressWidth;
        addressElement.height = -addressHeight;
        elements.put("Address", addressElement);
      }
      textBoxY += spacing * 5;
    }
    if (rowAtStart == activePage) {
      activePage++;
    }

    iconHalfSize = 34 - spacing * 3;

    // The logo's top is fixed at y 78, so it spans x 85 to 123 and y 78 to 116 with spacing 5.
    textBoxY = 78;

    Bitmap logo = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
    BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
    // The logo is a square whose top edge is at textBoxY and whose center line is x 104.
    logoDrawable.setBounds(104 - iconHalfSize, textBoxY, 104 + iconHalfSize, textBoxY + 2 * iconHalfSize);
    addBitmap(logoDrawable);
    if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
      CardElement logoElement = new CardElement();
      logoElement.link = cardData.logoPhotoPathLink;
      logoElement.page = activePage;
      logoElement.x = 104 - iconHalfSize;

      logoElement.y = textBoxY;
      // Width and height both get the side first, and the next line negates the height.
      logoElement.height = logoElement.width = 2 * iconHalfSize;
      logoElement.height *= -1;
      elements.put("Logo_Page2", logoElement);
    }
    // The company name starts at 78 + 38 + 2 = 118.
    textBoxY = textBoxY + 2 * iconHalfSize + spacing / 2;

    textBoxX = 8;
    textBoxWidth = 191;
    typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");
    if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
      // The return value of addText is used as the y reached after the text, not as a height. The
      // recorded height is that value minus textBoxY, and the next textBoxY starts from it.
      int companyNameBottom =
          addText(
              textBoxX,
              textBoxY,
              textBoxWidth,
              cardData.companyName.toUpperCase(),
              textSizes[6],
              Paint.Align.CENTER,
              centerX + 5,
              typeface,
              2);
      if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
        int companyNameWidth =
            measureTextWidth(
                cardData.companyName.toUpperCase(),
                textSizes[6],
                Paint.Align.CENTER,
                centerX + 5,
                typeface,
                textBoxWidth);
        CardElement companyElement = new CardElement();
        companyElement.link = cardData.companyNameLink;
        companyElement.page = activePage;

        companyElement.x = textBoxWidth / 2 + textBoxX - companyNameWidth / 2;
        companyElement.y = textBoxY + companyNameBottom - textBoxY;
        companyElement.width = companyNameWidth;
        companyElement.height = companyNameBottom - textBoxY;
        elements.put("CompanyName_Page2", companyElement);
      }
      // The tagline starts half a spacing below the company's returned bottom y, and the tagline
      // block then adds another half spacing itself.
      textBoxY = companyNameBottom + spacing / 2;
    }
    if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
      int taglineHeight =
          measureTextHeight(
              textBoxWidth,
              cardData.tagLine,
              textSizes[1],
              Paint.Align.CENTER,
              centerX - 1,
              typeface,
              2);
      // Width and height are measured before textBoxY moves down by spacing / 2, so the recorded box
      // uses the shifted textBoxY.
      int taglineWidth =
          measureTextWidth(
              cardData.tagLine,
              textSizes[1],
              Paint.Align.CENTER,
              centerX - 1,
              typeface,
              textBoxWidth);
      textBoxY += spacing / 2;
      addText(
          textBoxX,
          textBoxY,
          textBoxWidth,
          cardData.tagLine,
          textSizes[1],
          Paint.Align.CENTER,
          centerX - 1,
          typeface,
          2);
      if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
        CardElement taglineElement = new CardElement();
        taglineElement.link = cardData.tagLineLink;
        taglineElement.page = activePage;

        taglineElement.x = 104 - taglineWidth / 2;
        taglineElement.y = textBoxY;
        taglineElement.width = taglineWidth;
        taglineElement.height = -taglineHeight;
        elements.put("TagLine_Page2", taglineElement);
      }
    }

    textBoxX = 52;
    textBoxWidth = 104;
    // The website is centred on y 314 near the bottom of page 2, in a 104-wide box from x 52,
    // independent of the items above it.
    textBoxY = 314;
    typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
    if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
      int websiteHeight =
          measureTextHeight(
              textBoxWidth,
              cardData.website,
              textSizes[2],
              Paint.Align.CENTER,
              centerX - 5,
              typeface,
              2);
      // The text is centered vertically on textBoxY, and the recorded box uses the same offset.
      addText(
          textBoxX,
          textBoxY - websiteHeight / 2,
          textBoxWidth,
          cardData.website,
          textSizes[2],
          Paint.Align.CENTER,
          centerX - 5,
          typeface,
          2);
      if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
        int websiteWidth =
            measureTextWidth(
                cardData.website,
                textSizes[2],
                Paint.Align.CENTER,
                centerX - 5,
                typeface,
                textBoxWidth);
        CardElement websiteElement = new CardElement();
        websiteElement.link = cardData.websiteLink;
        websiteElement.page = activePage;

        // 104 is the horizontal middle of the 208-wide drawing, and it equals textBoxWidth / 2 +
        // textBoxX here (52 + 52).
        websiteElement.x = 104 - websiteWidth / 2;
        websiteElement.y = textBoxY - websiteHeight / 2;
        websiteElement.width = websiteWidth;
        websiteElement.height = -websiteHeight;
        // This key is Website_Page2, where the other layouts record their website under Website.
        elements.put("Website_Page2", websiteElement);
      }
      textBoxY = spacing / 2 + websiteHeight;
    }

    export("Vertical", elements);
  }

  /**
   * Variant 0 background. It draws with the textPaint, canvas and path inherited from
   * CardRenderer, in the same 208 by 340 space as the card.
   */
  private void drawLeafEmblem(int pageIndex) {
    // This fills the whole canvas first, so every path below is drawn over a solid background.
    // Only pageIndex == 1 or pageIndex == 2 adds shapes; any other value leaves just the background.
    canvas.drawColor(textSizes[5]);
    textPaint.setStyle(Paint.Style.FILL);

    if (pageIndex == 1) {
      textPaint.setStyle(Paint.Style.FILL);
      // unit is spacing as a float and is used only for the stroke width below.
      float unit = spacing;

      // The stroke width is set, but the style stays FILL, so the shapes are filled rather than
      // outlined.
      textPaint.setStrokeWidth(unit / 4.0f);
      textPaint.setColor(textSizes[0]);
      // path is reset before every shape so the previous shape's segments are not drawn again.
      path.reset();
      path.moveTo(208.0f, 51.0f);
      path.quadTo(156.0f, 102.0f, 176.8f, 170.0f);
      path.quadTo(208.0f, 272.0f, 156.0f, 340.0f);
      path.lineTo(208.0f, 340.0f);
      path.close();
      canvas.drawPath(path, textPaint);
      path.reset();
      // The outline runs down one curve and back up a nearly parallel one, making a thin curved
      // band from the top right to the bottom edge.
      path.moveTo(208.0f, 34.0f);
      path.quadTo(141.44f, 102.0f, 166.4f, 204.0f);
      path.quadTo(187.2f, 289.0f, 135.2f, 340.0f);
      path.lineTo(141.44f, 340.0f);
      path.quadTo(191.36f, 289.0f, 170.56f, 204.0f);
      path.quadTo(145.6f, 102.0f, 208.0f, 40.8f);
      path.close();
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[1]);
      path.reset();
      path.moveTo(208.0f, 51.0f);
      path.quadTo(156.0f, 102.0f, 176.8f, 170.0f);
      path.quadTo(187.2f, 119.0f, 208.0f, 102.0f);
      // This contour is not closed. With the FILL style, Canvas.drawPath still fills it as if a
      // closing edge were drawn.
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[2]);
      path.reset();
      // The bottom-left swoop, coloured textSizes[2], runs along the bottom edge.
      path.moveTo(0.0f, 333.2f);
      path.quadTo(145.6f, 333.2f, 145.6f, 238.0f);
      path.quadTo(145.6f, 333.2f, 124.8f, 340.0f);
      path.lineTo(0.0f, 340.0f);
      path.close();
      canvas.drawPath(path, textPaint);
      path.reset();
      path.moveTo(145.6f, 68.0f);
      path.quadTo(124.8f, 153.0f, 145.6f, 204.0f);
      path.quadTo(172.64f, 282.2f, 141.44f, 323.0f);
      path.quadTo(176.8f, 282.2f, 149.76f, 204.0f);
      path.quadTo(128.96f, 153.0f, 145.6f, 68.0f);
      path.close();
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[3]);
      path.reset();
      path.moveTo(203.84f, 0.0f);
      path.quadTo(135.2f, 85.0f, 156.0f, 170.0f);
      path.quadTo(145.6f, 85.0f, 208.0f, 17.0f);
      path.moveTo(10.4f, 0.0f);
      path.close();
      canvas.drawPath(path, textPaint);
      path.reset();
      path.moveTo(124.8f, 0.0f);
      path.quadTo(166.4f, 10.2f, 162.24f, 51.0f);
      path.quadTo(176.8f, 10.2f, 197.6f, 0.0f);
      path.close();
      canvas.drawPath(path, textPaint);
    }

    // Declared again because the one in the pageIndex == 1 branch is out of scope here.
    float unit = spacing;

    // Page 2 draws curved bands across the lower part of the page instead of the page-1 shapes.
    if (pageIndex == 2) {
      textPaint.setStrokeWidth(unit / 4.0f);
      textPaint.setColor(textSizes[0]);
      textPaint.setStyle(Paint.Style.FILL);
      path.reset();
      path.moveTo(0.0f, 255.0f);
      path.quadTo(41.6f, 278.8f, 108.16f, 238.0f);
      path.quadTo(166.4f, 204.0f, 208.0f, 238.0f);
      path.lineTo(208.0f, 340.0f);
      path.lineTo(0.0f, 340.0f);
      path.close();
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[1]);
      path.reset();
      path.moveTo(208.0f, 238.0f);
      path.quadTo(166.4f, 204.0f, 108.16f, 238.0f);
      path.quadTo(166.4f, 238.0f, 208.0f, 289.0f);
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[0]);
      path.reset();
      path.moveTo(0.0f, 238.0f);
      path.quadTo(41.6f, 261.8f, 108.16f, 221.0f);
      path.quadTo(166.4f, 187.0f, 208.0f, 221.0f);
      path.lineTo(208.0f, 224.4f);
      path.quadTo(166.4f, 190.4f, 108.16f, 227.8f);
      path.quadTo(41.6f, 268.6f, 0.0f, 244.8f);
      path.close();
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[2]);
      path.reset();
      path.moveTo(0.0f, 210.8f);
      path.quadTo(27.04f, 224.4f, 47.84f, 221.0f);
      path.quadTo(27.04f, 231.2f, 0.0f, 224.4f);
      path.close();
      canvas.drawPath(path, textPaint);
      textPaint.setStyle(Paint.Style.FILL);
      textPaint.setColor(textSizes[3]);
      path.reset();
      path.moveTo(0.0f, 231.2f);
      path.quadTo(41.6f, 244.8f, 81.12f, 214.2f);
      path.quadTo(124.8f, 173.4f, 166.4f, 176.8f);
      path.quadTo(124.8f, 180.2f, 81.12f, 221.0f);
      path.quadTo(41.6f, 251.6f, 0.0f, 231.2f);
      path.close();
      canvas.drawPath(path, textPaint);
      path.reset();
      path.moveTo(208.0f, 197.2f);
      path.quadTo(166.4f, 170.0f, 104.0f, 214.2f);
      path.quadTo(164.32f, 180.2f, 208.0f, 210.8f);
      path.close();
      canvas.drawPath(path, textPaint);
    }
  }

  /**
   * Variant 1 background. It draws a rounded full-page fill, a shape and tab in the top right, a
   * stroked circle with two ray lines and a row of shrinking dots. Page 2 also gets a horizontal
   * band.
   */
  private void drawHillsAndSun(int pageIndex) {
    textPaint.setStyle(Paint.Style.FILL);

    float unit = spacing;

    textPaint.setColor(textSizes[3]);
    float cornerRadius = unit * 2.0f;
    // The corner radius is 2 × spacing, 10 with spacing 5.
    canvas.drawRoundRect(0.0f, 0.0f, 208.0f, 340.0f, cornerRadius, cornerRadius, textPaint);
    textPaint.setColor(textSizes[0]);
    path.reset();
    path.moveTo((float) (208.0d - (unit * 2.5d)), 0.0f);
    path.lineTo(104.0f, 0.0f);
    path.lineTo(83.2f, 51.0f);
    path.lineTo(166.4f, 102.0f);
    path.lineTo(208.0f, 91.8f);
    canvas.drawPath(path, textPaint);
    int step = spacing;
    // The tab runs from x 208 − 25 = 183 to the right edge and is 91.8 tall, with radius 10.
    float tabLeft = 208 - (step * 5);
    float tabRadius = step * 2;
    canvas.drawRoundRect(tabLeft, 0.0f, 208.0f, 91.8f, tabRadius, tabRadius, textPaint);
    textPaint.setStrokeWidth(2.08f);
    canvas.drawLine(208.0f, 34.0f, 208.0f, 91.8f, textPaint);
    textPaint.setColor(textSizes[1]);
    path.reset();
    path.moveTo(83.2f, 51.0f);
    path.lineTo(166.4f, 102.0f);
    Path sidePath = path;
    float factor = 2.0f;
    int sideStep = spacing;
    // sidePath and path are the same object, so both lineToVerticalReversed calls extend one
    // contour.
    TemplateHelpers.lineToVerticalReversed(sideStep, factor, 102.0f, sidePath, (sideStep * 2) + 166.4f);
    TemplateHelpers.lineToVerticalReversed(
        spacing * 3, 2.0f, 51.0f, path, 83.2f + spacing);
    canvas.drawPath(path, textPaint);
    textPaint.setColor(textSizes[2]);
    path.reset();
    path.moveTo(83.2f, 51.0f);
    TemplateHelpers.lineToVerticalReversed(
        spacing * 3, 2.0f, 51.0f, path, 83.2f + spacing);
    path.lineTo(83.2f + spacing, 51.0f);
    path.close();
    canvas.drawPath(path, textPaint);
    path.reset();
    path.moveTo(166.4f, 102.0f);
    TemplateHelpers.lineToVerticalReversed(
        spacing, 2.0f, 102.0f, path, 166.4f + (spacing * 2));
    path.lineTo(166.4f + spacing, 102.0f - spacing);
    path.close();
    canvas.drawPath(path, textPaint);
    textPaint.setColor(textSizes[3]);
    textPaint.setStyle(Paint.Style.STROKE);
    textPaint.setStrokeWidth(spacing);
    // The circle is centred at (166.4, 44.2) with radius 6 × spacing = 30, stroked spacing wide.
    canvas.drawCircle(166.4f, 44.2f, spacing * 6, textPaint);
    Canvas rayCanvas = canvas;
    // 166.39999389648438 is the double value of the float 166.4f, so the ray ends line up with the
    // circle's centre x.
    float rayStartX = (float) ((spacing * 5.7d) + 166.39999389648438d);
    int rayStep = spacing;
    rayCanvas.drawLine(
        rayStartX, 37.4f, (float) ((rayStep * 6.6d) + 166.39999389648438d), 0.0f, textPaint);
    canvas.drawLine(
        (float) (166.39999389648438d - (spacing * 5.6d)),
        34.0f,
        166.4f - (rayStep * 4),
        0.0f,
        textPaint);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setColor(textSizes[0]);
    // Six dots 10.4 apart on y 51. Their radius shrinks by 0.4 per step, from 3.1 at x 72.8 down
    // to about 1.1 at x 20.8.
    canvas.drawCircle(72.8f, 51.0f, 3.1f, textPaint);
    canvas.drawCircle(62.4f, 51.0f, 2.7f, textPaint);
    canvas.drawCircle(52.0f, 51.0f, 2.3f, textPaint);
    canvas.drawCircle(41.6f, 51.0f, 1.9f, textPaint);
    canvas.drawCircle(31.2f, 51.0f, 1.5f, textPaint);
    canvas.drawCircle(20.8f, 51.0f, 1.0999999f, textPaint);
    // Only page 2 gets the band from y 238 to 255; everything above it is drawn on both pages.
    if (pageIndex == 2) {
      textPaint.setStyle(Paint.Style.FILL);
      textPaint.setColor(textSizes[0]);
      canvas.drawRect(0.0f, 238.0f, 208.0f, 255.0f, textPaint);
    }
  }

  /**
   * Variant 2 background. It fills with textSizes[0], draws the buildings image shifted left and
   * cut off by the page edges, then adds pointed colour panels. The panel positions differ between
   * page 1 and page 2.
   */
  private void drawBuildings(int pageIndex) {
    canvas.drawColor(textSizes[0]);
    // Loaded once and used for either page; only its bounds change per page.
    Drawable drawable = context.getDrawable(R.drawable.buildings);
    if (pageIndex == 1) {
      textPaint.setStyle(Paint.Style.FILL);
      // The left edge is −13 × spacing = −65, so the image is 273 wide and its left part falls
      // outside the page.
      drawable.setBounds(-spacing * 13, 0, 208, 153);
      drawable.draw(canvas);
      textPaint.setColor(textSizes[0]);
      path.reset();
      path.moveTo(0.0f, 102.0f);
      path.lineTo(104.0f, 129.2f);
      path.lineTo(208.0f, 102.0f);
      path.lineTo(208.0f, 255.0f);
      path.lineTo(0.0f, 255.0f);
      path.close();
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[1]);
      path.reset();
      path.moveTo(0.0f, 255.0f);
      path.lineTo(104.0f, 282.2f);
      path.lineTo(208.0f, 255.0f);
      path.lineTo(208.0f, 340.0f);
      path.lineTo(0.0f, 340.0f);
      path.close();
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[2]);
      path.reset();
      // A pointed panel from x 31.2 to 176.8 whose bottom tip reaches y 139.4 on the centre line.
      path.moveTo(31.2f, 0.0f);
      path.lineTo(31.2f, 119.0f);
      path.lineTo(104.0f, 139.4f);
      path.lineTo(176.8f, 119.0f);
      path.lineTo(176.8f, 0.0f);
      path.close();
      canvas.drawPath(path, textPaint);
    }
    if (pageIndex == 2) {
      // On page 2 the image runs down to y 289 and the pointed panel reaches y 275.4.
      drawable.setBounds(-spacing * 13, 0, 208, 289);
      drawable.draw(canvas);
      textPaint.setStyle(Paint.Style.FILL);
      textPaint.setColor(textSizes[1]);
      path.reset();
      path.moveTo(0.0f, 238.0f);
      path.lineTo(104.0f, 265.2f);
      path.lineTo(208.0f, 238.0f);
      path.lineTo(208.0f, 340.0f);
      path.lineTo(0.0f, 340.0f);
      path.close();
      canvas.drawPath(path, textPaint);
      textPaint.setColor(textSizes[2]);
      path.reset();
      path.moveTo(31.2f, 0.0f);
      path.lineTo(31.2f, 255.0f);
      path.lineTo(104.0f, 275.4f);
      path.lineTo(176.8f, 255.0f);
      path.lineTo(176.8f, 0.0f);
      path.close();
      canvas.drawPath(path, textPaint);
    }
  }

    /**
     * Picks the layout for this variant. Cases 0 to 8 return after their layout, and any other
     * value runs the default layout in the rest of this method.
     */
    public final void drawCard(Context context) {
        switch (variant) {
            case 0: buildCardElements(context); return;
            case 1: buildEntries(context); return;
            case 2: buildVerticalLayout(context); return;
            case 3: buildHorizontalLayout(context); return;
            case 4: layoutPages(context); return;
            case 5: layoutPages2(context); return;
            case 6: buildCard(context); return;
            case 7: buildFrontPage(context); return;
            case 8: layoutElements(context); return;
        }

        // startRow follows activePage between contact rows, like the snapshots in the other
        // layouts.
        int startRow = activePage;
        LinkedHashMap<String, CardElement> items = new LinkedHashMap<>();

        // Front page: profile photo, name, designation and contact rows
        textBoxX = 16;
        textBoxWidth = 174;
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");

        textBoxY = spacing * 2;
        // iconHalfSize is half the photo size. With spacing 4, textBoxY is 8, iconHalfSize is 26 and the photo is 52
        // square, spanning 8 to 60 on both axes.
        iconHalfSize = 34 - textBoxY;

        Bitmap photo = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        BitmapDrawable photoDrawable = new BitmapDrawable(context.getResources(), CardRenderer.cropRect(photo, 0));
        int photoSize = iconHalfSize * 2;
        // The photo's left edge is fixed at x 8. With spacing 5, iconHalfSize is 24 and the photo
        // is 48 square, spanning 8 to 56 across and 10 to 58 down.
        photoDrawable.setBounds(8, textBoxY, photoSize + 8, textBoxY + photoSize);
        addBitmap(photoDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = 8;
            profileElement.y = textBoxY;
            profileElement.width = iconHalfSize * 2;
            profileElement.height = -iconHalfSize * 2;
            items.put("Profile_Page1", profileElement);
        }

        photoSize = iconHalfSize * 2;
        // This sets the name's baseline area to 2 * spacing above the photo's bottom: 8 + 52 - 8 =
        // 52 with spacing 4. The name is drawn upward from there using textBoxY - nameHeight.
        textBoxY += photoSize - spacing * 2;
        // textBoxX + textBoxWidth always equals 199, so right-aligned front-page text ends at x =
        // 199. Label boxes therefore start at 199 - labelWidth.
        textBoxX = photoSize + 16;
        textBoxWidth = 183 - photoSize;

        // With spacing 5 the name's bottom is at 10 + 48 − 10 = 48, and the column runs from x 64
        // to 199, 135 wide.
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), textSizes[2], Paint.Align.RIGHT, centerX, typeface, 2);
            addText(textBoxX, textBoxY - nameHeight, textBoxWidth, cardData.fullName.toUpperCase(), textSizes[2], Paint.Align.RIGHT, centerX, typeface, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int labelWidth = measureTextWidth(cardData.fullName.toUpperCase(), textSizes[2], Paint.Align.RIGHT, centerX, typeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                // Right-aligned text ends at 199, so the entry starts at 199 minus the measured
                // width.
                nameElement.x = 199 - labelWidth;
                nameElement.y = textBoxY - nameHeight;
                nameElement.width = labelWidth;
                nameElement.height = -nameHeight;
                items.put("Name_Page1", nameElement);
            }
        }

        // One spacing below the name's bottom; the designation is drawn downward from here.
        textBoxY += spacing;
        if (startRow != activePage) {
            startRow = activePage;
        }

        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int titleHeight = measureTextHeight(textBoxWidth, cardData.designation, textSizes[2], Paint.Align.RIGHT, this.centerX - 2, typeface, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, textSizes[2], Paint.Align.RIGHT, this.centerX - 2, typeface, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int labelWidth = measureTextWidth(cardData.designation, textSizes[2], Paint.Align.RIGHT, this.centerX - 2, typeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = 199 - labelWidth;
                designationElement.y = textBoxY;
                designationElement.width = labelWidth;
                designationElement.height = -titleHeight;
                items.put("Designation_Page1", designationElement);
            }
            textBoxY = TemplateHelpers.addSpacedHeight(spacing, 2, textBoxY, titleHeight);
        }

        // Four spacings (20) before the first contact row.
        textBoxY += spacing * 4;
        // Because iconHalfSize * 2 equals 68 - 4 * spacing, this width is 123 for any spacing. textBoxX
        // stays at photoSize + 16.
        textBoxWidth = 191 - iconHalfSize * 2 - spacing * 4;
        if (startRow != activePage) {
            startRow = activePage;
        }
        // The default drawIconRow case with rowH 10 draws a filled circle of radius 5 in
        // textSizes[2], centred at x 194 so its right edge touches 199. It moves to the next page
        // once 2 + y + 10 reaches 335.
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // The icon spans textBoxY to textBoxY + 2 * spacing. The textBoxY += spacing below moves to
            // the icon's centre, and the text is drawn half its height above that centre so it
            // sits level with the icon.
            drawIconRow(textBoxY, spacing * 2, R.drawable.new_phone, items, "Contact_icon_Page1", cardData.contactNumberLink);
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, textSizes[2], Paint.Align.RIGHT, this.centerX - 4, typeface, 2);
            textBoxY += spacing;
            // Right-aligned in the 64 + 123 box, so each line ends at x 187.
            addText(textBoxX, textBoxY - phoneHeight / 2, textBoxWidth, cardData.contactNumber, textSizes[2], Paint.Align.RIGHT, this.centerX - 4, typeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int labelWidth = measureTextWidth(cardData.contactNumber, textSizes[2], Paint.Align.RIGHT, this.centerX - 4, typeface, textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = cardData.contactNumberLink;
                contactElement.page = activePage;
                // With spacing 5 this is 186 − width, which keeps the entry to the left of the
                // icon at 189 to 199.
                contactElement.x = spacing / 2 + (199 - spacing * 3 - labelWidth);
                contactElement.y = textBoxY - phoneHeight / 2;
                contactElement.width = labelWidth;
                contactElement.height = -phoneHeight;
                items.put("Contact", contactElement);
            }
            // Each row takes 5 × spacing: one spacing to the midline, then four after it.
            textBoxY += spacing * 4;
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            drawIconRow(textBoxY, spacing * 2, R.drawable.new_location, items, "Address_icon_Page1", cardData.addressLink);
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, textSizes[2], Paint.Align.RIGHT, this.centerX - 4, typeface, 2);
            textBoxY += spacing;
            addText(textBoxX, textBoxY - addressHeight / 2, textBoxWidth, cardData.address, textSizes[2], Paint.Align.RIGHT, this.centerX - 4, typeface, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int labelWidth = measureTextWidth(cardData.address, textSizes[2], Paint.Align.RIGHT, this.centerX - 4, typeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = spacing / 2 + (199 - spacing * 3 - labelWidth);
                addressElement.y = textBoxY - addressHeight / 2;
                addressElement.width = labelWidth;
                addressElement.height = -addressHeight;
                items.put("Address", addressElement);
            }
            textBoxY += spacing * 4;
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            drawIconRow(textBoxY, spacing * 2, R.drawable.new_email, items, "Email_icon_Page1", cardData.emailLink);
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, textSizes[2], Paint.Align.RIGHT, this.centerX - 4, typeface, 2);
            textBoxY += spacing;
            addText(textBoxX, textBoxY - emailHeight / 2, textBoxWidth, cardData.email, textSizes[2], Paint.Align.RIGHT, this.centerX - 4, typeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int labelWidth = measureTextWidth(cardData.email, textSizes[2], Paint.Align.RIGHT, this.centerX - 4, typeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = spacing / 2 + (199 - spacing * 3 - labelWidth);
                emailElement.y = textBoxY - emailHeight / 2;
                emailElement.width = labelWidth;
                emailElement.height = -emailHeight;
                items.put("Email", emailElement);
            }
            textBoxY += spacing * 4;
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            drawIconRow(textBoxY, spacing * 2, R.drawable.new_website, items, "Website_icon_Page1", cardData.websiteLink);
            int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, textSizes[2], Paint.Align.RIGHT, this.centerX - 4, typeface, 2);
            textBoxY += spacing;
            addText(textBoxX, textBoxY - websiteHeight / 2, textBoxWidth, cardData.website, textSizes[2], Paint.Align.RIGHT, this.centerX - 4, typeface, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int labelWidth = measureTextWidth(cardData.website, textSizes[2], Paint.Align.RIGHT, this.centerX - 4, typeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = spacing / 2 + (199 - spacing * 3 - labelWidth);
                websiteElement.y = textBoxY - websiteHeight / 2;
                websiteElement.width = labelWidth;
                websiteElement.height = -websiteHeight;
                items.put("Website", websiteElement);
            }
        }
        // The back page always starts on a new row unless the contact rows already moved on
        if (startRow == activePage) {
            ++activePage;
        }

        // Back page: logo, company name and tag line
        iconHalfSize = 34 - spacing;
        textBoxY = 68;

        Bitmap logo = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), CardRenderer.cropRect(logo, 0));
        // The logo is centred on x = 104, the same centre the back-page text uses: 8 + 191 / 2 and
        // 29 + 149 / 2 both round to about 104. With spacing 4, iconHalfSize is 30 and the logo spans 74 to
        // 134 across and 68 to 128 down.
        logoDrawable.setBounds(104 - iconHalfSize, textBoxY, iconHalfSize + 104, iconHalfSize * 2 + textBoxY);
        // When logoPhotoPath is empty, the drawable is recoloured. PorterDuff.Mode.SRC_IN keeps
        // the image's alpha and replaces its colour with textSizes[1].
        if (cardData.logoPhotoPath.equalsIgnoreCase("")) {
            logoDrawable.setColorFilter(textSizes[1], PorterDuff.Mode.SRC_IN);
        }
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 104 - iconHalfSize;
            logoElement.y = textBoxY;
            logoElement.width = iconHalfSize * 2;
            logoElement.height = -iconHalfSize * 2;
            items.put("Logo_Page2", logoElement);
        }

        // The company name starts at the fixed y 170, centred across x 8 to 199.
        textBoxY = 170;
        textBoxX = 8;
        textBoxWidth = 191;

        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), textSizes[2], Paint.Align.CENTER, centerX, typeface, 3);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), textSizes[2], Paint.Align.CENTER, centerX, typeface, 3);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int labelWidth = measureTextWidth(cardData.companyName.toUpperCase(), textSizes[2], Paint.Align.CENTER, centerX, typeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = 104 - labelWidth / 2;
                companyElement.y = textBoxY;
                companyElement.width = labelWidth;
                companyElement.height = -companyHeight;
                items.put("CompanyName_Page2", companyElement);
            }
            // The tagline's start is derived from the company text's bottom by scaleThenOffset.
            // Without a company name the tagline starts at 170.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY + companyHeight);
        }
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");

        // A narrower tagline column, from x 29 to 178, for the wrapped tagline.
        textBoxX = 29;
        textBoxWidth = 149;

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int tagLineHeight = measureTextHeight(textBoxWidth, cardData.tagLine, textSizes[2], Paint.Align.CENTER, centerX - 2, typeface, 3);
            int tagLineWidth = measureTextWidth(cardData.tagLine, textSizes[2], Paint.Align.CENTER, centerX - 2, typeface, textBoxWidth);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, textSizes[2], Paint.Align.CENTER, centerX - 2, typeface, 3);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = 104 - tagLineWidth / 2;
                taglineElement.y = textBoxY;
                taglineElement.width = tagLineWidth;
                taglineElement.height = -tagLineHeight;
                items.put("TagLine_Page2", taglineElement);
            }
        }

        export("Vertical", items);
    }

    // Draws a contact icon inside a circle or square badge centred at centerX; styleType 2 selects the alternate look.
    public final void drawIconBadge(int y, int rowH, int centerX, int styleType, int iconRes, LinkedHashMap items, String key, String link) {
        // Only buildCardElements (variant 0) and buildEntries (variant 1) call this method, so
        // case 0 draws variant 0's circle badge and the default case draws variant 1's square
        // badge. The parameter centerX hides the field of the same name: inside this method it is
        // the badge's x.
        switch (variant) {
            case 0: {
                // The row plus a quarter row must end above 340 − margin, or the badge goes to the
                // top of the next page. With margin 20 and rowH 20 this happens from y 295. Only
                // the local y changes; the caller's textBoxY stays where it was.
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++activePage;
                    y = margin;
                }
                // styleType 2 picks textSizes[2]; any other value picks textSizes[3].
                int contactColor = styleType == 2 ? textSizes[2] : textSizes[3];
                int half = rowH / 2;
                int centerY = y + half;
                addCircle(centerX, centerY, half, contactColor, Paint.Style.FILL, 0);
                // The icon is 40% of the row height, (int)(20 × 0.4) = 8, coloured textSizes[5].
                addDrawable(centerX, centerY, (int) (rowH * 0.4), iconRes, textSizes[5], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    // Read after any page bump, so the entry lands on the page the badge is drawn
                    // on.
                    element.page = this.activePage;
                    element.x = centerX - half;
                    element.y = y;
                    element.width = rowH;
                    element.height = -rowH;
                    items.put(key, element);
                }
                return;
            }
            default: {
                // With variant 1's margin 10 and rowH 25, the test 6 + y + 25 ≥ 330 moves the
                // badge once y reaches 299.
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++activePage;
                    y = margin;
                }
                Paint.Style style = Paint.Style.FILL;
                int iconColor = textSizes[3];
                if (styleType == 2) {
                    style = Paint.Style.STROKE;
                    iconColor = textSizes[2];
                }
                int half = rowH / 2;
                int left = centerX - half;
                // The square always uses textSizes[0] with stroke width 1; styleType only changes
                // fill versus stroke and the icon colour.
                addRect(left, y, centerX + half, y + rowH, textSizes[0], style, 1.0f);
                // The icon is a third of the row height, 8 for rowH 25.
                addDrawable(centerX, y + half, rowH / 3, iconRes, iconColor, Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = this.activePage;
                    element.x = left;
                    element.y = y;
                    element.width = rowH;
                    element.height = -rowH;
                    items.put(key, element);
                }
                return;
            }
        }
    }

    public final void drawIconRow(int y, int rowH, int iconRes, LinkedHashMap items, String key, String link) {

        // Each case draws a different icon frame, but all of them first apply the same
        // bottom-margin test. When the test fails they bump activePage and restart y at margin.
        // Only the local y changes, so the caller's cursor is unaffected.
        switch (variant) {
            case 5:
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++activePage;
                    y = margin;
                }
                // Case 5 draws only the icon, rowH wide, centred at (12 + spacing, y + rowH / 2).
                addDrawable(12 + spacing, y + rowH / 2, rowH, iconRes, textSizes[1], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = this.activePage;
                    element.x = (12 + spacing) - rowH;
                    // This entry is anchored at y + rowH with a positive height of 2 × rowH,
                    // unlike case 6's entry, which is centred around y.
                    element.y = y + rowH;
                    element.width = rowH * 2;
                    element.height = rowH * 2;
                    items.put(key, element);
                }
                return;
            case 6:
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++activePage;
                    y = margin;
                }
                addDrawable(12 + spacing, y + rowH / 2, rowH, iconRes, textSizes[1], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = this.activePage;
                    element.x = (12 + spacing) - rowH;
                    // The entry is 2 × rowH square, starting rowH left of the icon's centre and
                    // half a row above y.
                    element.y = y - rowH / 2;
                    element.width = rowH * 2;
                    element.height = -(rowH * 2);
                    items.put(key, element);
                }
                return;
            case 7:
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++activePage;
                    y = margin;
                }
                // The same as case 6, except the icon column sits at 20 + spacing, matching
                // buildFrontPage's text column that starts at 20.
                addDrawable(20 + spacing, y + rowH / 2, rowH, iconRes, textSizes[1], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = this.activePage;
                    element.x = (20 + spacing) - rowH;
                    element.y = y - rowH / 2;
                    element.width = rowH * 2;
                    element.height = -(rowH * 2);
                    items.put(key, element);
                }
                return;
            case 4:
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++activePage;
                    y = margin;
                }
                // A filled circle of radius rowH / 2 in textSizes[4], at the fixed x 27.
                addCircle(27, y + (rowH / 2), rowH / 2, textSizes[4], Paint.Style.FILL, 0);
                addDrawable(27, y + (rowH / 2), (int) (rowH * 0.4), iconRes, textSizes[3], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = this.activePage;
                    element.x = 27 - rowH / 2;
                    element.y = y;
                    element.width = rowH;
                    element.height = -rowH;
                    items.put(key, element);
                }
                return;
            case 3:
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++activePage;
                    y = margin;
                }
                // Case 3 builds a rounded square of side rowH centred on x 191, with corner radius
                // 1.5 × spacing.
                CornerPathEffect cornerPathEffect = new CornerPathEffect(spacing * 3 / 2.0f);
                Path path = new Path();
                path.moveTo(191, y);
                path.lineTo(191 + rowH / 2.0f, y);
                path.lineTo(191 + rowH / 2.0f, y + rowH);
                path.lineTo(191 - rowH / 2.0f, y + rowH);
                path.lineTo(191 - rowH / 2.0f, y);
                // The last point lies on the top edge just past the start point, so the outline
                // overlaps itself there and the fill covers the whole square.
                path.lineTo(rowH / 4.0f + 191, y);
                addPath(path, textSizes[3], Paint.Style.FILL, 0, cornerPathEffect, null, null);
                addDrawable(191, y + (rowH / 2), (int) (rowH * 0.4), iconRes, textSizes[2], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = this.activePage;
                    element.x = 191 - rowH / 2;
                    element.y = y;
                    element.width = rowH;
                    element.height = -rowH;
                    items.put(key, element);
                }
                return;
            case 8:
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++activePage;
                    y = margin;
                }
                int radius = rowH / 2;
                // t = √3 × radius is the half-width of a regular hexagon whose corners are rowH
                // from its centre: about 8.66 for rowH 10.
                float t = (float) (Math.sqrt(3.0) * radius);
                Path hexagonPath = new Path();
                hexagonPath.moveTo(62, y + rowH);
                hexagonPath.lineTo(62 - t, y + radius);
                hexagonPath.lineTo(62 - t, y - radius);
                hexagonPath.lineTo(62, y - rowH);
                hexagonPath.lineTo(62 + t, y - radius);
                hexagonPath.lineTo(62 + t, y + radius);
                hexagonPath.close();
                // The hexagon is stroked 1.5 wide in textSizes[1] and not filled.
                addPath(hexagonPath, textSizes[1], Paint.Style.STROKE, 1.5f, null, null, null);
                // The icon is 80% of rowH and sits on the hexagon's centre (62, y).
                addDrawable(62, y, (int) (rowH * 0.8), iconRes, textSizes[6], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = this.activePage;
                    element.x = 62 - rowH;
                    // The entry starts a full rowH above y, the hexagon's top corner.
                    element.y = y - rowH;
                    element.width = rowH * 2;
                    element.height = -(rowH * 2);
                    items.put(key, element);
                }
                return;
            default:
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++activePage;
                    y = margin;
                }
                int half = rowH / 2;
                // The default circle is placed so its right edge touches x 199.
                int centerX = 199 - half;
                addCircle(centerX, y + half, half, textSizes[2], Paint.Style.FILL, 0);
                addDrawable(centerX, y + half, (int) (rowH * 0.4), iconRes, textSizes[4], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = this.activePage;
                    element.x = centerX - half;
                    element.y = y;
                    element.width = rowH;
                    element.height = -rowH;
                    items.put(key, element);
                }
                return;
        }
    }

    // Draws a square-wave line from left to right along top.
    public final void drawGrid(int left, int right, int top) {
        // The step grows with right: 135 gives 2, while 62 and 104 give 1. A right below 60 would
        // give a step of 0, and left would then never advance; every call in this class passes 62
        // or more.
        int step = right / 60;
        // Each pass draws one up-and-over tooth two steps wide. Only the tooth's start is compared
        // with right, so the last tooth can reach up to 2 × step past it.
        while (left <= right) {
            canvas.drawLine(left, top + step, left, top, paint);
            canvas.drawLine(left, top, left + step, top, paint);
            canvas.drawLine(left + step, top, left + step, top + step, paint);
            canvas.drawLine(left + step, top + step, left + step * 2, top + step, paint);
            left += step * 2;
        }
    }


	/**
	 * Calls init with the 208 by 340 page size first, then sets the fields the layouts read,
	 * draws, and returns the bitmap init gave back.
	 */
	public final Bitmap renderTheme(Context ctx, Activity activity, boolean saveBitmap, boolean savePdf, RenderRequest request) {
		switch (variant) {
		case 0:
		{
			final Bitmap bitmap = init(ctx, saveBitmap, savePdf, 208, 340);
			// request.data is cast to CardData; any other type throws ClassCastException here,
			// before anything is drawn.
			cardData = (CardData) request.data;
			// Every branch sets spacing to 5, so all the spacing-derived sizes in the layouts and
			// backgrounds work from 5.
			spacing = 5;
			left = 20;
			// margin differs per variant (20 here, 10 for variant 1, 5 for the rest) and feeds the
			// overflow tests in drawIconBadge and drawIconRow.
			margin = 20;
			// The starting cursor: buildCardElements places the profile picture's top at this y.
			textBoxY = 20;
			textBoxX = 20;
			textBoxWidth = 0;
			centerX = 12;
			// buildCardElements loads its own font before drawing any text, so this default face
			// is replaced.
			typeface = Typeface.DEFAULT;
			// Seven colours, indices 0 to 6. Variant 0's layout, its badge case and drawLeafEmblem
			// read no index above 6.
			textSizes = (new int[]{Color.parseColor("#2a3c92"), Color.parseColor("#333357"), Color.parseColor("#3a3a3c"), Color.parseColor("#1faddf"), Color.parseColor("#000000"), Color.parseColor("#ffffff"), Color.parseColor("#686561")});
			drawCard(ctx);
			return bitmap;
		}
		case 1:
		{
			final Bitmap bitmap = init(ctx, saveBitmap, savePdf, 208, 340);
			cardData = (CardData) request.data;
			spacing = 5;
			left = 20;
			// A margin of 10 gives variant 1's badges the 330 limit used in drawIconBadge's
			// default case.
			margin = 10;
			textBoxY = 10;
			textBoxX = 20;
			textBoxWidth = 0;
			centerX = 12;
			// buildEntries reloads this face itself before its first text.
			typeface = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
			// Six colours, indices 0 to 5, for buildEntries, the square badges and
			// drawHillsAndSun.
			textSizes = (new int[]{Color.parseColor("#00acac"), Color.parseColor("#0f9190"), Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#888888"), Color.parseColor("#686561")});
			drawCard(ctx);
			return bitmap;
		}
		case 2:
		{
			final Bitmap bitmap = init(ctx, saveBitmap, savePdf, 208, 340);
			cardData = (CardData) request.data;
			spacing = 5;
			left = 20;
			margin = 5;
			// A textBoxY of 5 becomes the profile picture's top in buildVerticalLayout.
			textBoxY = 5;
			textBoxX = 20;
			textBoxWidth = 0;
			centerX = 12;
			typeface = Typeface.DEFAULT;
			textSizes = (new int[]{Color.parseColor("#ffffff"), Color.parseColor("#3b393a"), Color.parseColor("#8000a6d8"), Color.parseColor("#000000"), Color.parseColor("#00a6d8"), Color.parseColor("#3B3B3B"), Color.parseColor("#686561")});
			drawCard(ctx);
			return bitmap;
		}
		case 3:
		{
			final Bitmap bitmap = init(ctx, saveBitmap, savePdf, 208, 340);
			cardData = (CardData) request.data;
			spacing = 5;
			left = 20;
			margin = 5;
			textBoxY = 5;
			textBoxX = 20;
			textBoxWidth = 0;
			centerX = 12;
			typeface = Typeface.DEFAULT;
			// Six colours; buildHorizontalLayout, drawIconRow's case 3 and drawPage's case 3 read
			// indices 0 to 3 and 5.
			textSizes = (new int[]{Color.parseColor("#0e1027"), Color.parseColor("#85859d"), Color.parseColor("#ffffff"), Color.parseColor("#fea501"), Color.parseColor("#00a6d8"), Color.parseColor("#d8d8da")});
			drawCard(ctx);
			return bitmap;
		}
		case 4:
		{
			final Bitmap bitmap = init(ctx, saveBitmap, savePdf, 208, 340);
			cardData = (CardData) request.data;
			spacing = 5;
			left = 20;
			margin = 5;
			// layoutPages draws its first company name at this y.
			textBoxY = 10;
			textBoxX = 20;
			textBoxWidth = 0;
			centerX = 12;
			typeface = Typeface.DEFAULT;
			textSizes = (new int[]{Color.parseColor("#52b3ff"), Color.parseColor("#132b3f"), Color.parseColor("#28587e"), Color.parseColor("#ffffff"), Color.parseColor("#6f6e6f"), Color.parseColor("#d4d6d6")});
			drawCard(ctx);
			return bitmap;
		}
		case 5:
		{
			final Bitmap bitmap = init(ctx, saveBitmap, savePdf, 208, 340);
			cardData = (CardData) request.data;
			spacing = 5;
			left = 20;
			margin = 5;
			textBoxY = 10;
			textBoxX = 20;
			textBoxWidth = 0;
			centerX = 12;
			typeface = Typeface.DEFAULT;
			// Four colours, indices 0 to 3, which cover everything layoutPages2, drawIconRow's
			// case 5 and drawPage's case 5 read.
			textSizes = (new int[]{Color.parseColor("#2b475c"), Color.parseColor("#c92d55"), Color.parseColor("#ffffff"), Color.parseColor("#89a4aa")});
			drawCard(ctx);
			return bitmap;
		}
		case 6:
		{
			final Bitmap bitmap = init(ctx, saveBitmap, savePdf, 208, 340);
			cardData = (CardData) request.data;
			spacing = 5;
			left = 20;
			margin = 5;
			textBoxY = 10;
			textBoxX = 20;
			textBoxWidth = 0;
			centerX = 12;
			textSizes = (new int[]{Color.parseColor("#012d38"), Color.parseColor("#a6a966"), Color.parseColor("#8d8f61"), Color.parseColor("#ffffff")});
			// buildCard never sets the typeface, so this face, assigned here after the palette, is
			// used for all its text.
			typeface = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Roboto-Regular.ttf");
			drawCard(ctx);
			return bitmap;
		}
		case 7:
		{
			final Bitmap bitmap = init(ctx, saveBitmap, savePdf, 208, 340);
			cardData = (CardData) request.data;
			spacing = 5;
			left = 20;
			margin = 5;
			textBoxY = 10;
			textBoxX = 20;
			textBoxWidth = 0;
			centerX = 12;
			typeface = Typeface.DEFAULT;
			// Three colours. buildFrontPage, drawIconRow's case 7 and drawPage's case 7 read no
			// index above 2.
			textSizes = (new int[]{Color.parseColor("#5a0b10"), Color.parseColor("#ffffff"), Color.parseColor("#9c9c9c")});
			drawCard(ctx);
			return bitmap;
		}
		case 8:
		{
			final Bitmap bitmap = init(ctx, saveBitmap, savePdf, 208, 340);
			cardData = (CardData) request.data;
			spacing = 5;
			left = 20;
			margin = 5;
			textBoxY = 5;
			textBoxX = 20;
			textBoxWidth = 0;
			centerX = 12;
			typeface = Typeface.DEFAULT;
			// Seven colours, indices 0 to 6, for layoutElements, the hexagon icons and drawPage's
			// case 8.
			textSizes = (new int[]{Color.parseColor("#E6083355"), Color.parseColor("#38975d"), Color.parseColor("#e1e1e1"), Color.parseColor("#3b4141"), Color.parseColor("#bf7b8b89"), Color.parseColor("#e9e9e9"), Color.parseColor("#000000")});
			drawCard(ctx);
			return bitmap;
		}
		default:
		{
			// the typeface is left as it was for this variant
			final Bitmap bitmap = init(ctx, saveBitmap, savePdf, 208, 340);
			cardData = (CardData) request.data;
			spacing = 5;
			left = 20;
			margin = 5;
			textBoxY = 10;
			textBoxX = 20;
			textBoxWidth = 0;
			centerX = 12;
			// Nine colours, since the default background's drawToggleIcon reads indices 5 to 8.
			textSizes = (new int[]{Color.parseColor("#e5e4e0"), Color.parseColor("#d2b5ad"), Color.parseColor("#431d1c"), Color.parseColor("#654341"), Color.parseColor("#ffffff"), Color.parseColor("#c7c0b9"), Color.parseColor("#ece8e5"), Color.parseColor("#e3d7c7"), Color.parseColor("#ccc4bf")});
			drawCard(ctx);
			return bitmap;
		}
		}
	}

	/**
	 * Draws a leaf-like outline with a center vein and side lines in textSizes[2], rotated 45
	 * degrees about its base point (x, y).
	 */
	public final void drawTouchIcon(int x, int y, int size)
	{
		// With size = 20 the stroke is 2 px wide.
		paint.setStrokeWidth((float)size / 10F);
		// Draws with paint, not the textPaint used by some other backgrounds.
		paint.setColor(textSizes[2]);
		paint.setStyle(Paint.Style.STROKE);
		// save and restore limit the 45-degree rotation to this icon.
		canvas.save();
		canvas.rotate(45F, x, y);
		path.reset();
		path.moveTo(x, y);
		// For size = 12 the tip is at y - 24 and the curve controls sit at x - 10 and x + 10.
		path.quadTo((x - size) + (float)size / 6F, y - size, x, y - size * 2);
		path.quadTo((x + size) - (float)size / 6F, y - size, x, y);
		path.close();
		canvas.drawPath(path, paint);
		// The centre vein runs from the base to the tip, 2 × size long.
		canvas.drawLine(x, y, x, y - size * 2, paint);
		// The x end uses integer division: size = 12 gives x - 6 + 1 = x - 5.
		canvas.drawLine(x, y - (float)size / 2F, (x - size / 2) + size / 8, y - size, paint);
		// The side lines alternate right and left up the vein, each starting on it and ending
		// toward the outline.
		canvas.drawLine(x, (y - (float)size / 2F) - (float)size / 6F, (x + (float)size / 2F) - (float)size / 8F, (y - size) - (float)size / 6F, paint);
		canvas.drawLine(x, (y - (float)size / 2F) - (float)size / 2F, (x - (float)size / 2F) + (float)size / 8F, (y - size) - (float)size / 2F, paint);
		canvas.drawLine(x, ((y - (float)size / 2F) - (float)size / 6F) - (float)size / 2F, (x + (float)size / 2F) - (float)size / 4F, ((y - size) - (float)size / 6F) - (float)size / 2F, paint);
		// Drops the rotation so later drawing is unaffected.
		canvas.restore();
	}

	public final void drawToggleIcon(int x, int y, int size, int angle)
	{
		canvas.save();
		// This rotation turns about the canvas origin, not about (x, y) as in drawTouchIcon.
		canvas.rotate(angle);
		// Stroke width size / 8, e.g. 0.875 for size 7.
		paint.setStrokeWidth((float)size / 8F);
		paint.setColor(textSizes[5]);
		paint.setStyle(Paint.Style.STROKE);
		// The outline oval spans x − 3·size − 1 to x + 3·size + 1 and y − 5·size to y − 3·size,
		// both shifted down by size / 4; the + 1F − 1F pair cancels out.
		canvas.drawOval((x - size * 3) - 1, (y - size * 5) + (float)size / 4F + 1F - 1F, x + size * 3 + 1, (y - size * 3) + (float)size / 4F + 1F - 1F, paint);
		paint.setColor(textSizes[5]);
		canvas.drawRoundRect(x + size * 2, (y - size * 2) - (float)size / 2F, (x + size * 4) - (float)size / 4F, (y - size * 2) + (float)size / 2F, (float)size / 3F, (float)size / 3F, paint);
		canvas.drawRoundRect(x + size * 2, (y - size * 2) - (float)size / 4F, (x + size * 4) - (float)size / 2F, (y - size * 2) + (float)size / 4F, (float)size / 3F, (float)size / 3F, paint);
		paint.setColor(textSizes[6]);
		paint.setStyle(Paint.Style.FILL);
		path.reset();
		// A curved bowl runs from the oval's left side down to (x, y) and back up to its right
		// side. It is filled with textSizes[6], then outlined in textSizes[5] using the same path.
		path.moveTo(x - size * 3, (y - size * 3) - (float)size / 2F);
		path.quadTo(x - size * 3, y, x, y);
		path.quadTo(x + size * 3, y, x + size * 3, (y - size * 3) - (float)size / 2F);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(textSizes[5]);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(textSizes[7]);
		// The oval is drawn again, filled with textSizes[7], covering the bowl's open top.
		canvas.drawOval((x - size * 3) - 1, (y - size * 5) + (float)size / 4F, x + size * 3 + 1, (y - size * 3) + (float)size / 4F, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(textSizes[8]);
		// A flatter oval in textSizes[8] between y − 4·size and just below y − 3·size.
		canvas.drawOval((x - size * 3) - 1, y - size * 4, x + size * 3 + 1, (float)size / 6F + (y - size * 3), paint);
		// Undoes the rotation about the origin.
		canvas.restore();
	}

    /**
     * Paints the background for pageIndex 1 or 2 in the variant's style. Cases 0 to 2 hand off to
     * helper methods; the other cases draw inline and ignore page numbers other than 1 and 2.
     */
    @Override
    public final void drawPage(int pageIndex) {
        switch (variant) {
            case 0:
                drawLeafEmblem(pageIndex);
                break;
            case 1:
                drawHillsAndSun(pageIndex);
                break;
            case 2:
                drawBuildings(pageIndex);
                break;
            case 3:
                // Case 3 fills the page with textSizes[2] first; page 2 later fills it again with
                // textSizes[0].
                canvas.drawColor(textSizes[2]);

                if (pageIndex == 1) {
                    paint.setColor(textSizes[0]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    // The top shape runs from the top-left corner down to y 268.6, then curves up
                    // to y 183.6 at the right edge.
                    path.moveTo(0f, 0f);
                    path.lineTo(0f, 268.6f);
                    path.quadTo(83.2f, 166.6f,
                            208f, 183.6f);

                    path.lineTo(208f, 0f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(textSizes[3]);
                    path.reset();
                    // A thin band between two curves that share the control point (83.2, 166.6).
                    path.moveTo(0f, 275.4f);
                    path.quadTo(83.2f, 166.6f,
                            208f, 210.8f);
                    path.lineTo(208f, 183.6f);
                    path.quadTo(83.2f, 166.6f,
                            0f, 268.6f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(textSizes[1]);
                    int extraX = 0;
                    // A triangle of dots. Rows start at y 3 (spacing × 3 / 4) and step by
                    // scaleThenOffset until y passes 50. Each row narrows by 8 on both sides: row
                    // 1 has dots at x 0, 16, …, 96, and row 2 at x 8, 24, …, 88.
                    for (int y = spacing * 3 / 4; y <= spacing * 10; y = TemplateHelpers.scaleThenOffset(spacing, 3, 2, y)) {
                        for (int xpos = extraX; xpos <= 104 - extraX; xpos += 16) {
                            canvas.drawCircle(xpos, y, 1, paint);
                        }
                        extraX += 8;
                    }

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(textSizes[1]);
                    paint.setStrokeWidth(1f);
                    // Outlined dots at x 197, 187 and 177 on y 10, then at 187, 177 and 167 on y
                    // 17.5 below them.
                    for (int x = 197; x >= 176; x -= 10) {
                        canvas.drawCircle(x, spacing * 2, 1.5f, paint);
                    }
                    for (int x = 187; x >= 166; x -= 10) {
                        canvas.drawCircle(x, (float) (spacing * 3.5), 1.5f, paint);
                    }
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(textSizes[3]);
                    canvas.drawCircle(187.2f, spacing * 5, 1.5f, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(textSizes[1]);
                    paint.setStrokeWidth(1f);
                    canvas.drawCircle(166.4f, spacing * 16, spacing * 5, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(textSizes[3]);
                    canvas.drawCircle(20.8f, (float) (170 - spacing * 2), 1.5f, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(textSizes[1]);
                    paint.setStrokeWidth(1f);
                    for (int x = 20; x <= 41; x += 10) {
                        canvas.drawCircle(x, (float) (170 - (spacing * .5)), 1.5f, paint);
                    }
                    for (int x = 10; x <= 31; x += 10) {
                        canvas.drawCircle(x, (float) (170 + spacing), 1.5f, paint);
                    }

                    int y = 170 - spacing * 2;
                    paint.setStyle(Paint.Style.FILL);
                    int i = 0;
                    // Three shapes at x 160, 174 and 188; the third one (i == 2) uses
                    // textSizes[3].
                    for (int x = 160; x <= 197; x += 14) {
                        paint.setColor(textSizes[2]);
                        if (i == 2)
                            paint.setColor(textSizes[3]);

                        path.reset();
                        path.moveTo(x, y);
                        float size = spacing * 3;
                        TemplateHelpers.lineToVertical(size, 4f, y, path, size / 2f + x);
                        TemplateHelpers.lineToVertical(spacing * 3, 2f, y, path, x);
                        path.close();
                        canvas.drawPath(path, paint);
                        i++;
                    }
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2f);
                    i = 0;
                    // Crosses at x 153, 167 and 181, each spacing (5) square at y 214; the second
                    // uses textSizes[3].
                    for (int x = 153; x <= 191; x += 14) {
                        if (i == 1)
                            paint.setColor(textSizes[3]);
                        else
                            paint.setColor(textSizes[5]);

                        canvas.drawLine(x, 214, x + spacing, 214 + spacing, paint);
                        canvas.drawLine(x + spacing, 214, x, 214 + spacing, paint);
                        i++;
                    }

                    paint.setStyle(Paint.Style.FILL);
                    i = 0;
                    // Shapes at x 16, 30 and 44; the third uses textSizes[3].
                    for (int x = 16; x <= 52; x += 14) {
                        paint.setColor(textSizes[5]);
                        if (i == 2)
                            paint.setColor(textSizes[3]);

                        path.reset();
                        path.moveTo(x, 265);
                        float size = spacing * 3;
                        TemplateHelpers.lineToVertical(size, 4f, 265, path, size / 2f + x);
                        TemplateHelpers.lineToVertical(spacing * 3, 2f, 265, path, x);
                        path.close();
                        canvas.drawPath(path, paint);

                        i++;
                    }

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(textSizes[1]);
                    // Starting at 319, the rows fall at 319, 325 and 331, because each + 6.8 is
                    // truncated; 337 then fails the 333.2 test. That gives 9 dots in columns 6, 12
                    // and 18.
                    int starty = 319;
                    while (starty <= 333.2f) {
                        for (int xpos = 6; xpos <= 18; xpos += 6) {
                            canvas.drawCircle(xpos, starty, 1, paint);
                        }
                        // the row position is truncated to whole pixels on each step
                        starty = (int) (starty + 6.8f);
                    }

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(textSizes[0]);
                    paint.setStrokeWidth(2f);
                    // Round caps extend each short line slightly past its end points.
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    canvas.drawLine(197.6f, 333.2f, 187.2f, 333.2f, paint);
                    paint.setColor(textSizes[3]);
                    canvas.drawLine(183.04f, 333.2f, 162.24f, 333.2f, paint);

                    // paint.reset clears the colour, width, style and cap set above, and it also
                    // clears anti-aliasing, so that is switched back on.
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                if (pageIndex == 2) {
                    canvas.drawColor(textSizes[0]);
                    paint.setColor(textSizes[3]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(spacing / 4f);

                    path.reset();
                    path.moveTo(0f, 68f);
                    path.quadTo(83.2f, 85f,
                            124.8f, 0f);

                    path.lineTo(128.96f, 0f);
                    path.quadTo(83.2f, 85f,
                            0f, 81.6f);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    path.moveTo(208f, 272f);
                    path.quadTo(124.8f, 255f,
                            83.2f, 340f);

                    path.lineTo(79.04f, 340f);
                    path.quadTo(124.8f, 255f,
                            208f, 258.4f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2f);
                    int i = 0;
                    // Crosses at x 8, 22 and 36 on y 17; the middle one uses textSizes[3].
                    for (int x = 8; x <= 45; x += 14) {
                        if (i == 1)
                            paint.setColor(textSizes[3]);
                        else
                            paint.setColor(textSizes[2]);

                        canvas.drawLine(x, 17, x + spacing, 17 + spacing, paint);
                        canvas.drawLine(x + spacing, 17, x, 17 + spacing, paint);
                        i++;
                    }

                    // 318 with spacing 5; crosses at x 170, 184 and 198.
                    int y = 323 - spacing;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2f);
                    i = 0;
                    for (int x = 170; x <= 208; x += 14) {
                        if (i == 1)
                            paint.setColor(textSizes[3]);
                        else
                            paint.setColor(textSizes[2]);

                        canvas.drawLine(x, y, x + spacing, y + spacing, paint);
                        canvas.drawLine(x + spacing, y, x, y + spacing, paint);
                        i++;
                    }

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(textSizes[2]);
                    paint.setStrokeWidth(1f);
                    // Here the loop variable is a vertical position, so the circles form a textBoxY
                    // at x 189.28.
                    for (int dotY = 17 - spacing; dotY <= 37 - spacing; dotY += 10) {
                        // With spacing 5 the circles fall at y 12, 22 and 32.
                        canvas.drawCircle(189.28f, dotY, 1.5f, paint);
                    }

                    // An offset column at x 199.68: y 22, 32 and 42, since spacing / 4 is 1.
                    for (int dotY = 23 - spacing / 4; dotY <= 43 - spacing / 4; dotY += 10) {
                        canvas.drawCircle(199.68f, dotY, 1.5f, paint);
                    }

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(textSizes[3]);
                    // A filled dot at the start of the offset column, on x 178.88.
                    canvas.drawCircle(178.88f, 23 - spacing / 4, 1.5f, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(textSizes[2]);
                    paint.setStrokeWidth(1f);
                    // The mirrored group at the bottom left: y 301, 311 and 321 at x 10.4, then
                    // 311, 321 and 331 at x 20.8.
                    for (int dotY = 306 - spacing; dotY <= 326 - spacing; dotY += 10) {
                        canvas.drawCircle(10.4f, dotY, 1.5f, paint);
                    }

                    for (int dotY = 312 - spacing / 4; dotY <= 332 - spacing / 4; dotY += 10) {
                        canvas.drawCircle(20.8f, dotY, 1.5f, paint);
                    }

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(textSizes[3]);
                    canvas.drawCircle(31.2f, 312 - spacing / 4, 1.5f, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(textSizes[1]);
                    paint.setStrokeWidth(1f);
                    // Each textBoxY trims 8 from both ends of the previous one. Columns run at x
                    // 208, 200, ..., 168, and at 168 the range is 159..153, so it is empty. The
                    // dot drawn just after the loop marks that tip.
                    int extraY = 0;
                    for (int xpos = 208; xpos >= 162; xpos -= 8) {
                        for (int ypos = 119 + extraY; ypos <= 193 - extraY; ypos += 8) {
                            canvas.drawCircle(xpos, ypos, 1, paint);
                        }
                        extraY += 8;
                    }
                    canvas.drawCircle(168.48f, 154.7f, 1, paint);

                    // Same narrowing as above, mirrored. Columns run at x 0, 8, ..., 40, and the
                    // x=40 textBoxY (203..198) is empty, so the separate dot after the loop marks
                    // the tip.
                    extraY = 0;
                    for (int xpos = 0; xpos <= 45; xpos += 8) {
                        for (int ypos = 163 + extraY; ypos <= 238 - extraY; ypos += 8) {
                            canvas.drawCircle(xpos, ypos, 1, paint);
                        }
                        extraY += 8;
                    }
                    canvas.drawCircle(39.52f, 198.9f, 1, paint);
                }
                break;
            case 4:
                // Starts from a fresh anti-aliased paint, so no style or effect left by earlier
                // drawing carries into these bands.
                paint.reset();
                paint.setAntiAlias(true);
                canvas.drawColor(textSizes[1]);
                paint.setStyle(Paint.Style.FILL);
                if (pageIndex == 1) {
                    paint.setColor(textSizes[0]);
                    // Page 1 gets a top band from 0 to 85 and a bottom band from 289 to 340.
                    canvas.drawRect(0, 0, 208, 85, paint);

                    paint.setColor(textSizes[2]);
                    canvas.drawRect(0, 289, 208,
                            340, paint);
                }
                if (pageIndex == 2) {
                    paint.setColor(textSizes[2]);
                    // Page 2 gets a 6.8-tall strip at y 102 above a wide band from 108.8 to 272.
                    canvas.drawRect(0, 102, 208,
                            108.8f, paint);
                    paint.setColor(textSizes[0]);
                    canvas.drawRect(0, 108.8f, 208,
                            272, paint);
                }
                break;
            case 5:
                // The drawable is looked up from the context each time this case runs.
                Drawable backImage = context.getDrawable(R.drawable.vertical_16);
                paint.setStyle(Paint.Style.FILL);
                if (pageIndex == 1) {
                    // The image is 260 wide starting at x 166, so only its first 42 pixels fall
                    // inside the page.
                    backImage.setBounds(166, 0, 426,
                            340);
                    backImage.draw(canvas);

                    paint.setColor(textSizes[2]);
                    // A solid panel over the left 166.4 pixels, next to the visible strip of
                    // image.
                    canvas.drawRect(0, 0, 166.4f, 340, paint);

                    paint.setColor(textSizes[1]);
                    // The corner effect stays on paint until the reset below.
                    paint.setPathEffect(new CornerPathEffect(spacing / 2f));
                    Path path = new Path();
                    path.reset();
                    // An open tab shape from y 0 to 20.4 between x 66.56 and 99.84, filled with
                    // rounded corners.
                    path.moveTo(66.56f, 0);
                    path.lineTo(66.56f, 20.4f);
                    path.lineTo(99.84f, 20.4f);
                    path.lineTo(99.84f, 0);
                    canvas.drawPath(path, paint);

                    // Resetting removes the corner effect and colour, so the next drawing with
                    // paint starts clean.
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                if (pageIndex == 2) {
                    backImage.setBounds(0, 0, 208, 340);
                    backImage.draw(canvas);

                    paint.setColor(textSizes[2]);
                    // Page 2 places a panel from x 31.2 to 176.8, down to y 238, over the
                    // full-page image.
                    canvas.drawRect(31.2f, 0, 176.8f, 238f, paint);
                }
                break;
            case 6:
                canvas.drawColor(textSizes[0]);
                paint.setStyle(Paint.Style.FILL);
                if (pageIndex == 1) {
                    backImage = context.getDrawable(R.drawable.vertical_17_1);
                    backImage.setBounds(0, 0, 208, 340);
                    backImage.draw(canvas);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(.5f);
                    paint.setColor(textSizes[1]);
                    // Four stacked square-wave lines near the bottom, 5 pixels apart, stroked 0.5
                    // wide.
                    drawGrid(24, 135, 316);
                    drawGrid(37, 104, 321);
                    drawGrid(0, 135, 326);
                    drawGrid(10, 104, 331);
                }
                if (pageIndex == 2) {
                    backImage = context.getDrawable(R.drawable.vertical_17_2);
                    backImage.setBounds(0, 0, 208, 340);
                    backImage.draw(canvas);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(.5f);
                    paint.setColor(textSizes[1]);
                    drawGrid(24, 135, 173);
                    drawGrid(37, 104, 178);
                    drawGrid(10, 135, 187);
                    drawGrid(0, 104, 192);
                    drawGrid(10, 135, 197);
                    drawGrid(0, 104, 202);

                    // The second argument is the end x and also sets the step, so 62 gives a
                    // 1-pixel step.
                    drawGrid(52, 62, 197);
                    drawGrid(72, 62, 202);
                    drawGrid(93, 62, 197);
                    drawGrid(114, 62, 202);

                    drawGrid(10, 62, 210);
                    drawGrid(20, 62, 215);
                    drawGrid(93, 62, 210);
                    drawGrid(104, 62, 215);

                    drawGrid(135, 62, 224);
                    drawGrid(145, 62, 229);
                }
                break;
            case 7:
                canvas.drawColor(textSizes[0]);
                paint.setStyle(Paint.Style.FILL);
                if (pageIndex == 1) {
                    backImage = context.getDrawable(R.drawable.vertical_18_1);
                    // The image covers the whole page on both sides; only the drawable differs.
                    backImage.setBounds(0, 0, 208, 340);
                    backImage.draw(canvas);
                }
                if (pageIndex == 2) {
                    backImage = context.getDrawable(R.drawable.vertical_18_2);
                    backImage.setBounds(0, 0, 208, 340);
                    backImage.draw(canvas);
                }
                break;
            case 8:
                if (pageIndex == 1) {
                    backImage = context.getDrawable(R.drawable.buildings2);
                    // The image bounds run from −50 to 258 across and −50 to 170 down, larger than
                    // the page on three sides.
                    backImage.setBounds(-spacing * 10, -spacing * 10, 208 + spacing * 10,
                            170);
                    backImage.draw(canvas);

                    paint.setColor(textSizes[0]);
                    paint.setStyle(Paint.Style.FILL);
                    // A full-page rect in textSizes[0] goes over the image. Color.parseColor reads
                    // eight hex digits as alpha then colour, so a palette entry written that way
                    // lets the image show through.
                    canvas.drawRect(0, 0, 208, 340, paint);
                    paint.setColor(textSizes[1]);

                    Path path = new Path();
                    path.reset();
                    // A chevron band from 40.8 to 57.8 at the edges, dipping to 85 to 102 at the
                    // centre.
                    path.moveTo(0, 40.8f);
                    path.lineTo(104, 85f);
                    path.lineTo(208, 40.8f);
                    path.lineTo(208, 57.8f);
                    path.lineTo(104, 102f);
                    path.lineTo(0, 57.8f);
                    path.lineTo(0, 40.8f);
                    canvas.drawPath(path, paint);


                    // The lineTo calls after startColorPath extend path with the next shape, in
                    // the colour passed to it.
                    TemplateHelpers.startColorPath(paint, textSizes[2], path, 0f, 57.8f);
                    path.lineTo(208, 146.2f);
                    path.lineTo(208, 340f);
                    path.lineTo(0, 340f);
                    path.lineTo(0, 57.8f);
                    canvas.drawPath(path, paint);

                    TemplateHelpers.startColorPath(paint, textSizes[1], path, 68.64f, 340f);
                    path.lineTo(72.8f, 326.4f);
                    path.lineTo(135.2f, 326.4f);
                    path.lineTo(141.44f, 340f);
                    canvas.drawPath(path, paint);
                }
                if (pageIndex == 2) {
                    // Page 2 fills with textSizes[5] before its three angled shapes.
                    canvas.drawColor(textSizes[5]);
                    Path path = new Path();
                    paint.setStyle(Paint.Style.FILL);
                    TemplateHelpers.startColorPath(paint, textSizes[1], path, 208, 221f);
                    path.lineTo(83.2f, 272f);
                    path.lineTo(83.2f, 340f);
                    path.lineTo(197.6f, 340f);
                    path.lineTo(197.6f, 289f);
                    path.lineTo(208, 285.6f);
                    canvas.drawPath(path, paint);

                    TemplateHelpers.startColorPath(paint, textSizes[4], path, 0, 170f);
                    path.lineTo(124.8f, 238f);
                    path.lineTo(124.8f, 340f);
                    path.lineTo(10.4f, 340f);
                    path.lineTo(10.4f, 255f);
                    path.lineTo(0, 251.6f);
                    canvas.drawPath(path, paint);

                    TemplateHelpers.startColorPath(paint, textSizes[6], path, 52f, 306f);
                    path.lineTo(170.56f, 306f);
                    path.lineTo(156f, 323f);
                    path.lineTo(37.44f, 323f);
                    path.lineTo(52f, 306f);
                    canvas.drawPath(path, paint);
                }
                break;
            default:
                canvas.drawColor(textSizes[0]);
                if (pageIndex == 1) {
                    // drawToggleIcon rotates about the origin, so these x, y values are positions
                    // before that rotation is applied.
                    drawToggleIcon(TemplateHelpers.scaleThenOffset(spacing, 25, 2, 208), spacing * 48, spacing * 5 / 2, 20);
                    drawToggleIcon(-spacing, spacing * 25, spacing * 3 / 2, -20);
                    drawTripleOval(104 + spacing * 17, 170 + spacing * 15, spacing * 3 / 2);
                    drawTouchIcon(spacing * 3, 170 + spacing * 10, spacing + spacing / 4);

                    paint.setColor(textSizes[1]);
                    paint.setStyle(Paint.Style.FILL);
                    // 12 × spacing is 60 with spacing 5, which makes halfWidth about 51.96 and
                    // puts the side corners 30 above and below the centre.
                    float radius = spacing * 12;
                    // This is the half-width of a pointy-top regular hexagon whose corners lie radius
                    // from its centre. With radius = 24 it is about 20.78, and the side corners sit radius/2
                    // = 12 above and below centre.
                    float halfWidth = (float) (radius / 2 * Math.sqrt(3));

                    canvas.save();
                    // canvas.rotate(10f) turns about the origin. The filled hexagon, the image and
                    // the outline all use the same rotation, so they stay aligned with one
                    // another.
                    canvas.rotate(10f);
                    path.reset();
                    path.moveTo(124, 261 + radius);
                    float halfRadius = radius / 2;
                    path.lineTo(124 - halfWidth, 261 + halfRadius);
                    path.lineTo(124 - halfWidth, 261 - halfRadius);
                    path.lineTo(124, 261 - radius);
                    path.lineTo(124 + halfWidth, 261 - halfRadius);
                    path.lineTo(124 + halfWidth, 261 + halfRadius);
                    path.close();
                    canvas.drawPath(path, paint);
                    canvas.restore();

                    // The image is decoded from resources each time page 1 is drawn.
                    Bitmap source = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_tea);
                    Bitmap cropped = cropTriangle(source, 0);
                    Drawable front = new BitmapDrawable(context.getResources(), cropped);

                    // This is a square of side 2 * radius centred at (110, 261), while the hexagon is
                    // centred at (124, 261). The image is drawn under the same 10 degree rotation.
                    front.setBounds(110 - (int) radius, 261 - (int) radius, 110 + (int) radius, 261 + (int) radius);

                    canvas.save();
                    canvas.rotate(10f);
                    front.draw(canvas);
                    canvas.restore();

                    paint.setColor(textSizes[2]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 2f);

                    canvas.save();
                    canvas.rotate(10f);
                    path.reset();
                    // The outline hexagon is centred at (131, 255), 7 right of and 6 above the
                    // filled one.
                    path.moveTo(131, 255 + radius);
                    path.lineTo(131 - halfWidth, 255 + halfRadius);
                    path.lineTo(131 - halfWidth, 255 - halfRadius);
                    path.lineTo(131, 255 - radius);
                    path.lineTo(131 + halfWidth, 255 - halfRadius);
                    path.lineTo(131 + halfWidth, 255 + halfRadius);
                    path.close();
                    canvas.drawPath(path, paint);
                    canvas.restore();
                }
                if (pageIndex == 2) {
                    paint.setStrokeWidth(spacing / 4f);
                    paint.setColor(textSizes[1]);
                    paint.setStyle(Paint.Style.FILL);

                    // The circle is centred on the top edge at x 20 with radius 70, so only its
                    // lower half shows.
                    canvas.drawCircle(spacing * 4, 0, spacing * 14, paint);

                    paint.setColor(textSizes[2]);
                    // The rounded rect runs from y −52 to 153, so its top is above the page and
                    // only the rounded bottom corners show. The radius is 156 / 2.5 = 62.4.
                    canvas.drawRoundRect(52, -52, 156, 153, 156f / 2.5f, 156f / 2.5f, paint);

                    paint.setColor(textSizes[1]);
                    path.reset();
                    path.moveTo(72.8f, 340);
                    path.quadTo(104, 306, 145.6f, 306);
                    path.quadTo(187.2f, 312.8f, 208, 299.2f);
                    path.lineTo(208, 340);
                    path.close();
                    canvas.drawPath(path, paint);

                    int r = 3;
                    // With spacing 5 and r 3 this oval group has size 15 and is centred at (169,
                    // 130).
                    drawTripleOval(104 + spacing * 13, 170 - spacing * 8, spacing * r);
                    drawTouchIcon(spacing, 170 + spacing * 10, spacing * 3);
                    // x is 75 + 60 = 135 and y is 300, before the 20-degree rotation about the
                    // origin.
                    drawToggleIcon(spacing * 15 + spacing * 12, spacing * 60, spacing * 3 / 2, 20);
                }
                break;
        }
    }

    // Draws three filled and outlined ovals, each crossed by a line: one at (cx, cy),
    // one rotated by 120 degrees up and to the right, and a smaller one beside it.
    public final void drawTripleOval(int cx, int cy, int size) {
        // Stroke width size / 15, which is 1 for size 15.
        paint.setStrokeWidth(size / 15f);
        paint.setColor(textSizes[3]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawOval(cx - size / 2f, cy - size / 3f, 
                       cx + size / 2f, cy + size / 3f, paint);
        
        paint.setColor(textSizes[2]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawOval(cx - size / 2f, cy - size / 3f, 
                       cx + size / 2f, cy + size / 3f, paint);
        canvas.drawLine(cx - size / 3f, cy, cx + size / 3f, cy, paint);
        
        canvas.save();
        // The second oval's centre is size to the right and size − size/3 up: size 15 gives (cx +
        // 15, cy − 10).
        int rightCx = cx + size;
        int rightCy = cy - size + size / 3;
        // Rotates about the second oval's own centre, undone by the restore below.
        canvas.rotate(120, rightCx, rightCy);
        paint.setColor(textSizes[3]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawOval(rightCx - size / 2f, rightCy - size / 3f, rightCx + size / 2f, rightCy + size / 3f, paint);
        paint.setColor(textSizes[2]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawOval(rightCx - size / 2f, rightCy - size / 3f, rightCx + size / 2f, rightCy + size / 3f, paint);
        canvas.drawLine(rightCx - size / 3f, rightCy, rightCx + size / 3f, rightCy, paint);
        canvas.restore();
        
        // The third oval is three quarters of size in integer steps: size 15 gives leftSize 7 + 3
        // = 10, centred at (cx, cy − 12).
        int leftSize = size / 2 + size / 4;
        int leftCx = rightCx - leftSize - leftSize / 2;
        int leftCy = rightCy - leftSize / 4;
        paint.setColor(textSizes[3]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawOval(leftCx - leftSize / 2f, leftCy - leftSize / 3f, 
                leftCx + leftSize / 2f, leftCy + leftSize / 3f, paint);
        paint.setColor(textSizes[2]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawOval(leftCx - leftSize / 2f, leftCy - leftSize / 3f, 
                leftCx + leftSize / 2f, leftCy + leftSize / 3f, paint);
        canvas.drawLine(leftCx - leftSize / 3f, leftCy, leftCx + leftSize / 3f, leftCy, paint);
    }
}
