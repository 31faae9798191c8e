/*
 * Renders six vertical, two-page business card designs on a 208 by 340 canvas. The variant number
 * fixed at construction picks the design, and every value other than 0 to 4 takes the default
 * design. renderCard creates the card bitmap through init, then loads the card data, two
 * typefaces, a colour palette and a scratch object into fields, and then calls layoutByVariant.
 * layoutByVariant places the first page's text, images and shapes, moves activePage on, places the
 * second page's items, and passes every collected link area to export. drawPage paints each page's
 * background from the same palette and scratch object, and the smaller methods draw shared curves,
 * zigzags and icon rows. Layout and drawing read the fields renderCard fills and cast scratch to a
 * RectF or a Typeface by variant, so those fields must match the variant before either runs.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import app.render.CardRenderer;
import util.RenderRequest;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Inherited fields such as spacing, left, margin, textBoxX, textBoxY, textBoxWidth, activePage,
 * paint, canvas and path serve here as running state shared by the methods below. Each renderCard
 * call overwrites the fields this class declares, so the values left by one card carry into the
 * next only where a branch does not set them again.
 */
public final class BusinessCardTemplate5 extends CardRenderer {

    /**
     * Chooses the branch in renderCard, layoutByVariant and drawPage. Values 0 to 4 have their own
     * designs, and any other value, negatives included, goes to the default branch of all three
     * switches, so the three stay in step for any input.
     */
    public final int variant;
    /**
     * Palette rebuilt by every renderCard call. Its length differs by variant: 5, 6, 6, 4 and 6
     * entries for variants 0 to 4, and 2 for the default. Every index used in layout or drawing
     * for a variant must stay below that variant's length, or an ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public int[] colors;

    /**
     * Card data taken from the request. Each text field and its matching link field counts as
     * absent when it is null or empty. equalsIgnoreCase with the empty string matches only the
     * empty string, so whitespace-only text still counts as present and is drawn.
     */
    public CardData content;
    /**
     * Every branch sets this to 10. Layout calls pass it with small offsets, from xOffset - 4 up
     * to xOffset + 8, and each measure call repeats the offset of the addText it belongs to, so
     * measured and drawn sizes agree.
     */
    public int xOffset;
    /**
     * In variant 0 this holds the Lato font loaded from assets. Every other variant stores the
     * bold-styled copy here, so regularTypeface text in those variants comes out bold.
     */
    public Typeface regularTypeface;
    /**
     * In variant 0 this holds the bold copy made from the Lato asset. Every other variant stores
     * the plain Lato asset font here instead.
     */
    public Typeface boldTypeface;
    /**
     * For variants 0 to 4 this holds a RectF that drawPage and drawCurve reuse for arc and
     * rounded-rectangle bounds. For the default variant it holds a Roboto Typeface that
     * layoutByVariant casts back. Every cast must match what renderCard stored for that variant,
     * or a ClassCastException is thrown.
     */
    public Object scratch;

    /**
     * Only the variant is fixed here; content, colors, both typefaces and scratch stay null until
     * renderCard runs.
     */
    public BusinessCardTemplate5(int variant) { this.variant = variant; }

    /**
     * Each branch sets colours, fonts, scratch and layout fields before layoutByVariant, because
     * the layout reads all of them. request.data must be a CardData, or the cast throws. The
     * returned bitmap is the one init created.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean forScreen, boolean forDownload, RenderRequest request) {
        // Every branch calls init with the same 208 by 340 size and sets spacing to 5 and xOffset
        // to 10. The branches differ in fonts, palette, scratch type and the starting position
        // fields left and textBoxX.
        switch (variant) {
        case 0: {
            // init runs before any field below is set, and its bitmap is kept in a local to be
            // returned once layoutByVariant has run.
            Bitmap card = init(context, forScreen, forDownload, 208, 340);
            // content is replaced on every call; the layout reads the card data through this
            // field, never through the request.
            content = (CardData) request.data;
            // spacing 5 is the base unit for gaps, icon slots and stroke widths in layout and
            // drawing. Many values come from it, for example 2 * spacing = 10, 3 * spacing = 15
            // and spacing / 2 = 2 after integer division.
            spacing = 5;
            left = 0;
            margin = 0;
            textBoxY = 0;
            // Variant 0's drawPage sets its arc and rounded-rectangle bounds through this RectF.
            scratch = new RectF();
            xOffset = 10;
            // The font is read from the app's assets on every call, and the bold face is made from
            // it with Typeface.create rather than loaded as a second file.
            regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
            boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);
            // Five colours, read at indexes 0 to 4 by this variant's layout and by indexes 0 to 2
            // in its background.
            colors = new int[] {
                Color.parseColor("#1e2736"),
                Color.parseColor("#f08b1e"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#b2ada8"),
                Color.parseColor("#64696f"),
            };
            layoutByVariant(context);
            return card;
        }
        case 1: {
            Bitmap card = init(context, forScreen, forDownload, 208, 340);
            content = (CardData) request.data;
            scratch = new RectF();
            spacing = 5;
            left = 20;
            margin = 0;
            textBoxY = 0;
            textBoxX = 20;
            textBoxWidth = 0;
            xOffset = 10;
            // From this branch on, the asset font goes into boldTypeface and the bold copy into
            // regularTypeface, the reverse of variant 0.
            boldTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
            regularTypeface = Typeface.create(boldTypeface, Typeface.BOLD);
            // Six colours. This variant's layout reads indexes 0, 1, 3, 4 and 5, and its
            // background reads all six, some inside drawCurve and drawZigzag.
            colors = new int[] {
                Color.parseColor("#06102d"),
                Color.parseColor("#eeba40"),
                Color.parseColor("#1A000000"),
                Color.parseColor("#ce44aa"),
                Color.parseColor("#f49e00"),
                Color.parseColor("#ffffff"),
            };
            layoutByVariant(context);
            return card;
        }
        case 2: {
            Bitmap card = init(context, forScreen, forDownload, 208, 340);
            content = (CardData) request.data;
            scratch = new RectF();
            spacing = 5;
            left = 20;
            margin = 0;
            textBoxY = 0;
            textBoxX = 20;
            textBoxWidth = 0;
            xOffset = 10;
            boldTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
            regularTypeface = Typeface.create(boldTypeface, Typeface.BOLD);
            // Six colours. This variant's layout draws most text in index 3 and rings the photo
            // with index 5, and its background reads indexes 0 to 4.
            colors = new int[] {
                Color.parseColor("#ededed"),
                Color.parseColor("#80bfbfbf"),
                Color.parseColor("#440558"),
                Color.parseColor("#000000"),
                Color.parseColor("#D9e49a23"),
                Color.parseColor("#ffffff"),
            };
            layoutByVariant(context);
            return card;
        }
        case 3: {
            Bitmap card = init(context, forScreen, forDownload, 208, 340);
            content = (CardData) request.data;
            scratch = new RectF();
            spacing = 5;
            left = 20;
            margin = 0;
            textBoxY = 0;
            textBoxX = 20;
            textBoxWidth = 0;
            xOffset = 10;
            boldTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
            regularTypeface = Typeface.create(boldTypeface, Typeface.BOLD);
            // Only four colours here, so this variant's layout and background must never read
            // index 4 or higher; its layout reads 0 to 3 and its background 0 to 2.
            colors = new int[] {
                Color.parseColor("#ffffff"),
                Color.parseColor("#002e48"),
                Color.parseColor("#dcb81c"),
                Color.parseColor("#000000"),
            };
            layoutByVariant(context);
            return card;
        }
        case 4: {
            Bitmap card = init(context, forScreen, forDownload, 208, 340);
            content = (CardData) request.data;
            scratch = new RectF();
            spacing = 5;
            left = 20;
            margin = 0;
            textBoxY = 0;
            textBoxX = 20;
            textBoxWidth = 0;
            xOffset = 10;
            boldTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
            regularTypeface = Typeface.create(boldTypeface, Typeface.BOLD);
            // Six colours. The background reads indexes 0 and 1, and the layout reads 1 for the
            // side bars, 3 for text and 5 in two measure calls.
            colors = new int[] {
                Color.parseColor("#ffffff"),
                Color.parseColor("#6ebc7d"),
                Color.parseColor("#000000"),
                Color.parseColor("#000000"),
                Color.parseColor("#D9e49a23"),
                Color.parseColor("#ffffff"),
            };
            layoutByVariant(context);
            return card;
        }
        // Any variant other than 0 to 4 arrives here, matching the default branches of
        // layoutByVariant and drawPage.
        default: {
            Bitmap card = init(context, forScreen, forDownload, 208, 340);
            content = (CardData) request.data;
            spacing = 5;
            left = 20;
            margin = 0;
            textBoxY = 0;
            textBoxX = 20;
            textBoxWidth = 0;
            xOffset = 10;
            boldTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
            regularTypeface = Typeface.create(boldTypeface, Typeface.BOLD);
            // Unlike every other branch, scratch gets a Roboto Typeface rather than a RectF. The
            // default layout casts it back to Typeface for the contact rows and the tagline, and
            // the default drawPage branch never reads scratch.
            scratch = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
            // Two colours only: index 0 for the rules, name, designation, icons and contact text,
            // and index 1 for the logo frame, logo tint, company name and tagline.
            colors = new int[] {
                Color.parseColor("#102851"),
                Color.parseColor("#FFFFFF"),
            };
            layoutByVariant(context);
            return card;
        }
        }
    }

    /**
     * Builds both pages of the chosen variant. Page-one items are added first, then row advances,
     * then page-two items. Every link area records the row that was current when it was created.
     * Fields such as textBoxY are reused as running positions, so each block sets them before use.
     */
    public final void layoutByVariant(Context context) {
        // Each branch ends by calling export and break, so link areas from one variant never mix
        // with another's. The branch taken always matches renderCard's, because both switch on the
        // same final field.
        switch (variant) {
        case 0: {
            // Link areas are stored by key in insertion order, and putting a key a second time
            // replaces the earlier area, so keys must differ within one branch.
            LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
            // Records the page before any first-page item is added, so the later check can tell
            // whether something already moved activePage.
            int initialRow = activePage;
            // Profile image
            addCircle(104, 79, 37, colors[0], Paint.Style.FILL, 0.0f);
            // loadImage receives the default drawable id and the stored photo path, and cropOval
            // receives 0 here, as it does in variants 2 and 4.
            Bitmap face = cropOval(loadImage(R.drawable.default_profile_pic, content.profilePhotoPath), 0);
            Drawable faceDrawable = new BitmapDrawable(context.getResources(), face);
            faceDrawable.setBounds(67, 42, 141, 116);
            addBitmap(faceDrawable);
            // A link area is recorded only when the link text is non-null and non-empty. Its y
            // holds the image's bottom edge, 116, and its height of 74 reaches back up to the top
            // at 42.
            if (content.profilePhotoPathLink != null && !content.profilePhotoPathLink.equalsIgnoreCase("")) {
                CardElement profileElement = new CardElement();
                profileElement.link = content.profilePhotoPathLink;
                profileElement.page = activePage;
                profileElement.x = 67;
                profileElement.y = 116;
                profileElement.width = 74;
                profileElement.height = 74;
                elements.put("Logo_Page2", profileElement);
            }
            // Name and title
            textBoxX = 20;
            // The name block starts at y 183 in a box 166 wide from x 20, whose centre is 103.
            // textBoxY moves down from 183 only when a name is present.
            textBoxY = 183;
            textBoxWidth = 166;
            if (content.fullName != null && !content.fullName.equalsIgnoreCase("")) {
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
                int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, content.fullName.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset + 5, boldTypeface, 2);
                if (content.fullNameLink != null && !content.fullNameLink.equalsIgnoreCase("")) {
                    int nameWidth = measureTextWidth(content.fullName.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset + 5, boldTypeface, textBoxWidth);
                    CardElement nameElement = new CardElement();
                    nameElement.link = content.fullNameLink;
                    nameElement.page = activePage;
                    nameElement.x = textBoxX + textBoxWidth / 2 - nameWidth / 2;
                    // textBoxY + (nameBottom - textBoxY) reduces to nameBottom, so y is the bottom of
                    // the text and height reaches up to textBoxY. x centres a box of nameWidth
                    // inside textBoxX to textBoxX + textBoxWidth. For example, 20 + 166 / 2 - 100 / 2
                    // = 53 for a width of 100.
                    nameElement.y = textBoxY + (nameBottom - textBoxY);
                    nameElement.width = nameWidth;
                    nameElement.height = nameBottom - textBoxY;
                    elements.put("FullName_page2", nameElement);
                }
                // The designation starts from the bottom that addText reported for the name, and
                // the name's link area uses that same value as its bottom.
                textBoxY = nameBottom;
            }
            if (content.designation != null && !content.designation.equalsIgnoreCase("")) {
                // spacing / 2 is 2 after integer division, so the designation starts 2 below the
                // name, or at 185 when there is no name.
                textBoxY = spacing / 2 + textBoxY;
                int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, content.designation.toUpperCase(), colors[3], Paint.Align.CENTER, xOffset - 4, boldTypeface, 2);
                if (content.designationLink != null && !content.designationLink.equalsIgnoreCase("")) {
                    int designationWidth = measureTextWidth(content.designation.toUpperCase(), colors[3], Paint.Align.CENTER, xOffset - 4, boldTypeface, textBoxWidth);
                    CardElement designationElement = new CardElement();
                    designationElement.link = content.designationLink;
                    designationElement.page = activePage;
                    designationElement.x = textBoxX + textBoxWidth / 2 - designationWidth / 2;
                    designationElement.y = textBoxY + (designationBottom - textBoxY);
                    designationElement.width = designationWidth;
                    designationElement.height = designationBottom - textBoxY;
                    elements.put("Designation_page2", designationElement);
                }
            }
            // Contact details
            textBoxX = 83;
            // Contact rows restart at the fixed y 251, however tall the name and designation grew.
            textBoxY = 251;
            textBoxWidth = 104;
            if (content.contactNumber != null && !content.contactNumber.equalsIgnoreCase("")) {
                // Labels start at x 41 and values at 83. Each value's width of 104 ends at 187, so
                // the label textBoxY is 42 wide.
                addText(41, textBoxY, textBoxWidth, "Phone :", colors[1], Paint.Align.LEFT, xOffset - 3, regularTypeface, 3);
                int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, content.contactNumber, colors[3], Paint.Align.LEFT, xOffset - 3, regularTypeface, 2);
                if (content.contactNumberLink != null && !content.contactNumberLink.equalsIgnoreCase("")) {
                    int phoneWidth = measureTextWidth(content.contactNumber, colors[0], Paint.Align.LEFT, xOffset - 3, regularTypeface, textBoxWidth);
                    CardElement phoneElement = new CardElement();
                    phoneElement.link = content.contactNumberLink;
                    phoneElement.page = activePage;
                    phoneElement.x = textBoxX;
                    phoneElement.y = phoneBottom;
                    phoneElement.width = phoneWidth;
                    phoneElement.height = phoneBottom - textBoxY;
                    elements.put("Contact", phoneElement);
                }
                textBoxY = phoneBottom;
            }
            if (content.address != null && !content.address.equalsIgnoreCase("")) {
                // The address starts 10 below the phone's bottom, or at 261 when there is no
                // phone.
                textBoxY += spacing * 2;
                addText(41, textBoxY, textBoxWidth, "Address :", colors[1], Paint.Align.LEFT, xOffset - 3, regularTypeface, 1);
                int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, content.address, colors[3], Paint.Align.LEFT, xOffset - 3, regularTypeface, 3);
                if (content.addressLink != null && !content.addressLink.equalsIgnoreCase("")) {
                    int addressWidth = measureTextWidth(content.address, colors[3], Paint.Align.LEFT, xOffset - 3, regularTypeface, textBoxWidth);
                    CardElement addressElement = new CardElement();
                    addressElement.link = content.addressLink;
                    addressElement.page = activePage;
                    addressElement.x = textBoxX;
                    addressElement.y = addressBottom;
                    addressElement.width = addressWidth;
                    addressElement.height = addressBottom - textBoxY;
                    elements.put("Address", addressElement);
                }
                textBoxY = addressBottom;
            }
            // Moves to the next page only if nothing in the first-page layout already changed
            // activePage, so page-two link areas record the later page either way.
            if (initialRow == activePage) {
                activePage++;
            }
            // Company block
            Bitmap logo = cropOval(loadImage(R.drawable.default_logo_pic, content.logoPhotoPath), 0);
            Drawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
            logoDrawable.setBounds(67, 31, 141, 105);
            // logoPhotoPath is compared with no null check, so it must be non-null here. When it
            // is empty, the default logo is tinted white with SRC_IN, which keeps its alpha shape
            // and replaces its colour.
            if (content.logoPhotoPath.equalsIgnoreCase("")) {
                logoDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
            addBitmap(logoDrawable);
            if (content.logoPhotoPathLink != null && !content.logoPhotoPathLink.equalsIgnoreCase("")) {
                CardElement logoElement = new CardElement();
                logoElement.link = content.logoPhotoPathLink;
                logoElement.page = activePage;
                logoElement.x = 67;
                logoElement.y = 105;
                logoElement.width = 74;
                logoElement.height = 74;
                elements.put("Logo_Page1", logoElement);
            }
            textBoxX = 20;
            // The company name starts at the fixed y 119, 14 below the logo's bottom edge at 105.
            textBoxY = 119;
            textBoxWidth = 166;
            if (content.companyName != null && !content.companyName.equalsIgnoreCase("")) {
                int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, content.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset + 1, boldTypeface, 2);
                if (content.companyNameLink != null && !content.companyNameLink.equalsIgnoreCase("")) {
                    int companyWidth = measureTextWidth(content.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset + 1, boldTypeface, textBoxWidth);
                    CardElement companyElement = new CardElement();
                    companyElement.link = content.companyNameLink;
                    companyElement.page = activePage;
                    companyElement.x = textBoxX + textBoxWidth / 2 - companyWidth / 2;
                    companyElement.y = textBoxY + (companyBottom - textBoxY);
                    companyElement.width = companyWidth;
                    companyElement.height = companyBottom - textBoxY;
                    elements.put("CompanyName_page2", companyElement);
                }
                // The tagline starts 2 below the company name (spacing / 2 after integer
                // division), or at 119 when there is no company name.
                textBoxY = companyBottom + spacing / 2;
            }
            if (content.tagLine != null && !content.tagLine.equalsIgnoreCase("")) {
                int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, content.tagLine.toUpperCase(), colors[3], Paint.Align.CENTER, xOffset - 3, boldTypeface, 2);
                if (content.tagLineLink != null && !content.tagLineLink.equalsIgnoreCase("")) {
                    int taglineWidth = measureTextWidth(content.tagLine.toUpperCase(), colors[3], Paint.Align.CENTER, xOffset - 3, boldTypeface, textBoxWidth);
                    CardElement taglineElement = new CardElement();
                    taglineElement.link = content.tagLineLink;
                    taglineElement.page = activePage;
                    taglineElement.x = textBoxX + textBoxWidth / 2 - taglineWidth / 2;
                    taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                    taglineElement.width = taglineWidth;
                    taglineElement.height = taglineBottom - textBoxY;
                    elements.put("TagLine_page2", taglineElement);
                }
                textBoxY = taglineBottom;
            }
            // Email icon
            if (content.email != null && !content.email.equalsIgnoreCase("")) {
                // The email block is pinned to y 221 whatever height the company name and tagline
                // took. Its icon centre is 231 (221 + 10), its text starts at 246 (231 + 15), and
                // its rule lies 5 below the text's bottom.
                textBoxY = 221;
                int iconY = spacing * 2 + 221;
                addDrawable(104, iconY, spacing * 2, R.drawable.new_email, colors[0], Paint.Style.STROKE);
                textBoxY = spacing * 3 + iconY;
                int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, content.email, colors[0], Paint.Align.CENTER, xOffset - 3, regularTypeface, 2);
                // Short rule below the text
                int lineY = emailBottom + spacing;
                // The rule runs from x 94 to 114, 20 wide and centred on 104, under the centred
                // email text.
                addLine(104 - 2 * spacing, 104 + 2 * spacing, lineY, lineY, colors[0], Paint.Style.STROKE, 1.0f);
                if (content.emailLink != null && !content.emailLink.equalsIgnoreCase("")) {
                    int emailWidth = measureTextWidth(content.email, colors[0], Paint.Align.CENTER, xOffset - 3, regularTypeface, textBoxWidth);
                    CardElement emailElement = new CardElement();
                    emailElement.link = content.emailLink;
                    emailElement.page = activePage;
                    emailElement.x = textBoxX + textBoxWidth / 2 - emailWidth / 2;
                    emailElement.y = emailBottom;
                    emailElement.width = emailWidth;
                    emailElement.height = emailBottom - textBoxY;
                    elements.put("Email_Page2", emailElement);
                }
                if (content.emailLink != null && !content.emailLink.equalsIgnoreCase("")) {
                    CardElement emailIconElement = new CardElement();
                    emailIconElement.link = content.emailLink;
                    emailIconElement.page = activePage;
                    // The icon's area has x 94 and y 241 (10 + 231), with width and height both 20
                    // through the chained assignment. Taking y as its bottom, as in the other
                    // areas, it spans 221 to 241 and centres on the icon at 231.
                    emailIconElement.x = 104 - 2 * spacing;
                    emailIconElement.y = 2 * spacing + iconY;
                    emailIconElement.height = emailIconElement.width = 4 * spacing;
                    elements.put("EmailIcon", emailIconElement);
                }
                textBoxY = emailBottom;
            }
            // Website
            if (content.website != null && !content.website.equalsIgnoreCase("")) {
                textBoxX = 20;
                textBoxWidth = 166;
                // Centres the website text on y 295 by starting it half its measured height
                // higher. The measure call passes the same width, colour, size and font that
                // addText receives next, so the two heights agree.
                textBoxY = 295 - measureTextHeight(166, content.website, colors[4], Paint.Align.CENTER, xOffset - 3, regularTypeface, 2) / 2;
                int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, content.website, colors[4], Paint.Align.CENTER, xOffset - 3, regularTypeface, 2);
                int lineY = websiteBottom + spacing;
                // A second short rule, from x 94 to 114, lies 5 below the website text; the rule
                // uses colors[0] while the text uses colors[4].
                addLine(104 - 2 * spacing, 104 + 2 * spacing, lineY, lineY, colors[0], Paint.Style.STROKE, 1.0f);
                if (content.websiteLink != null && !content.websiteLink.equalsIgnoreCase("")) {
                    int webWidth = measureTextWidth(content.website, colors[4], Paint.Align.CENTER, xOffset - 3, regularTypeface, textBoxWidth);
                    CardElement websiteElement = new CardElement();
                    websiteElement.link = content.websiteLink;
                    websiteElement.page = activePage;
                    websiteElement.x = textBoxX + textBoxWidth / 2 - webWidth / 2;
                    websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                    websiteElement.width = webWidth;
                    websiteElement.height = websiteBottom - textBoxY;
                    elements.put("Website_Page_2", websiteElement);
                }
            }
            // Every link area collected on both pages goes to export in a single call under the
            // name Vertical.
            export("Vertical", elements);
            break;
        }
        case 1: {
            LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
            int initialRow = activePage;
            // Profile image
            Bitmap profileSource = cropOval(loadImage(R.drawable.default_profile_pic, content.profilePhotoPath), 2 * spacing);
            Bitmap profileImage = strokeCircle(profileSource, 3 * spacing, colors[1]);
            Drawable profileDrawable = new BitmapDrawable(context.getResources(), profileImage);
            // A 132-pixel square from (40, 63) to (172, 195). Its link area records the bottom,
            // 195, and a size of 132.
            profileDrawable.setBounds(40, 63, 172, 195);
            addBitmap(profileDrawable);
            if (content.profilePhotoPathLink != null && !content.profilePhotoPathLink.equalsIgnoreCase("")) {
                CardElement profileElement = new CardElement();
                profileElement.link = content.profilePhotoPathLink;
                profileElement.page = activePage;
                profileElement.x = 40;
                profileElement.y = 195;
                profileElement.width = 132;
                profileElement.height = 132;
                elements.put("Profile_Page1", profileElement);
            }
            // Name banner
            textBoxX = 39;
            // The name starts 5 below the photo at y 200, in a box 128 wide from x 39.
            textBoxY = 195 + spacing;
            textBoxWidth = 128;
            if (content.fullName != null && !content.fullName.equalsIgnoreCase("")) {
                // The name's height is measured before any text exists, so the banner behind it
                // can be sized. This measure call repeats the text, colour, size and font later
                // passed to addText, so the banner fits the drawn name.
                int bannerHeight = measureTextHeight(textBoxWidth, content.fullName.toUpperCase(), colors[0], Paint.Align.CENTER, xOffset + 3, regularTypeface, 2);
                // The banner is drawn before the name so the text lands on top of it. It extends
                // the text box by 1.25 on every side: x from 37.75 to 168.25 for textBoxX 39 and
                // textBoxWidth 128.
                Path banner = new Path();
                banner.moveTo(textBoxX - spacing / 4.0f, textBoxY - spacing / 4.0f);
                banner.lineTo(textBoxX + textBoxWidth + spacing / 4.0f, textBoxY - spacing / 4.0f);
                banner.lineTo(textBoxX + textBoxWidth + spacing / 4.0f, textBoxY + bannerHeight + spacing / 4.0f);
                banner.lineTo(textBoxX - spacing / 4.0f, textBoxY + bannerHeight + spacing / 4.0f);
                banner.lineTo(textBoxX - spacing / 4.0f, textBoxY - spacing / 4.0f);
                addPath(banner, colors[1], Paint.Style.FILL, 0.0f, null, null, null);
                int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, content.fullName.toUpperCase(), colors[0], Paint.Align.CENTER, xOffset + 3, regularTypeface, 2);
                if (content.fullNameLink != null && !content.fullNameLink.equalsIgnoreCase("")) {
                    int nameWidth = measureTextWidth(content.fullName.toUpperCase(), colors[0], Paint.Align.CENTER, xOffset + 3, regularTypeface, textBoxWidth);
                    CardElement nameElement = new CardElement();
                    nameElement.link = content.fullNameLink;
                    nameElement.page = activePage;
                    nameElement.x = textBoxX + textBoxWidth / 2 - nameWidth / 2;
                    nameElement.y = textBoxY + (nameBottom - textBoxY);
                    nameElement.width = nameWidth;
                    nameElement.height = nameBottom - textBoxY;
                    elements.put("FullName_page1", nameElement);
                }
                // The designation starts below the name by a gap TemplateHelpers derives from
                // spacing, or at 200 when there is no name.
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, nameBottom);
            }
            // Arrow-head marks to the right of the designation
            if (content.designation != null && !content.designation.equalsIgnoreCase("")) {
                // The height is measured first so the marks can be centred on the designation's
                // vertical middle before its text is drawn.
                int designationHeight = measureTextHeight(textBoxWidth, content.designation, colors[5], Paint.Align.CENTER, xOffset - 1, boldTypeface, 2);
                // x takes the values 167 and 177: textBoxX + textBoxWidth is 167, the step is 10
                // and the limit is 182. So exactly two marks are drawn, just right of the text
                // box.
                for (int x = textBoxX + textBoxWidth; x <= textBoxX + textBoxWidth + 3 * spacing; x += 2 * spacing) {
                    Path diamond = TemplateHelpers.newPath();
                    float centre = x;
                    float lift = textBoxY + designationHeight / 2.0f;
                    // Each mark is a triangle pointing left, with its tip at x + 2.5 on the text's
                    // middle and its base at x + 10, reaching 5 above and below. For x 167 the tip
                    // is at 169.5 and the base at 177.
                    diamond.moveTo(centre + spacing / 2.0f, lift);
                    diamond.lineTo(centre + 2 * spacing, textBoxY + designationHeight / 2.0f + spacing);
                    diamond.lineTo(centre + 2 * spacing, textBoxY + designationHeight / 2.0f - spacing);
                    diamond.lineTo(centre + spacing / 2.0f, textBoxY + designationHeight / 2.0f);
                    addPath(diamond, colors[5], Paint.Style.FILL, 0.0f, null, null, null);
                }
                int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, content.designation, colors[5], Paint.Align.CENTER, xOffset - 1, boldTypeface, 2);
                if (content.designationLink != null && !content.designationLink.equalsIgnoreCase("")) {
                    int designationWidth = measureTextWidth(content.designation, colors[5], Paint.Align.CENTER, xOffset - 1, boldTypeface, textBoxWidth);
                    CardElement designationElement = new CardElement();
                    designationElement.link = content.designationLink;
                    designationElement.page = activePage;
                    designationElement.x = textBoxX + textBoxWidth / 2 - designationWidth / 2;
                    designationElement.y = textBoxY + (designationBottom - textBoxY);
                    designationElement.width = designationWidth;
                    designationElement.height = designationBottom - textBoxY;
                    elements.put("Designation_page1", designationElement);
                }
                // Phone starts 2 below the designation (spacing / 2), and the phone block then
                // adds another 15 before drawing.
                textBoxY = spacing / 2 + designationBottom;
            }
            if (content.contactNumber != null && !content.contactNumber.equalsIgnoreCase("")) {
                textBoxY = 3 * spacing + textBoxY;
                // The label is part of the drawn string, so the width measured for the link area
                // includes it and the area centres on the whole line.
                int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, "PHONE NO: " + content.contactNumber, colors[5], Paint.Align.CENTER, xOffset, regularTypeface, 2);
                if (content.contactNumberLink != null && !content.contactNumberLink.equalsIgnoreCase("")) {
                    int phoneWidth = measureTextWidth("PHONE NO: " + content.contactNumber, colors[5], Paint.Align.CENTER, xOffset, regularTypeface, textBoxWidth);
                    CardElement phoneElement = new CardElement();
                    phoneElement.link = content.contactNumberLink;
                    phoneElement.page = activePage;
                    phoneElement.x = textBoxX + textBoxWidth / 2 - phoneWidth / 2;
                    phoneElement.y = phoneBottom;
                    phoneElement.width = phoneWidth;
                    phoneElement.height = phoneBottom - textBoxY;
                    elements.put("Contact_page1", phoneElement);
                }
            }
            if (initialRow == activePage) {
                activePage++;
            }
            // Company block
            textBoxY = 68;
            textBoxX = 104;
            Bitmap companyLogo = cropOval(loadImage(R.drawable.default_logo_pic, content.logoPhotoPath), 0);
            BitmapDrawable companyDrawable = new BitmapDrawable(context.getResources(), companyLogo);
            companyDrawable.setBounds(textBoxX - 20, textBoxY - 20, textBoxX + 20, textBoxY + 20);
            addBitmap(companyDrawable);
            if (content.logoPhotoPathLink != null && !content.logoPhotoPathLink.equalsIgnoreCase("")) {
                CardElement logoElement = new CardElement();
                logoElement.link = content.logoPhotoPathLink;
                logoElement.page = activePage;
                logoElement.x = textBoxX - 20;
                logoElement.y = textBoxY + 20;
                logoElement.width = 40;
                logoElement.height = 40;
                elements.put("Profile_pic_Page2", logoElement);
            }
            textBoxX = 37;
            textBoxWidth = 133;
            // Company text starts 5 below the logo's bottom edge: 68 + 20 + 5 = 93, in a box 133
            // wide from x 37.
            textBoxY = textBoxY + 20 + spacing;
            if (content.companyName != null && !content.companyName.equalsIgnoreCase("")) {
                int companyHeight = measureTextHeight(textBoxWidth, content.companyName, colors[4], Paint.Align.CENTER, xOffset + 5, boldTypeface, 2);
                // As with the designation marks, x takes 170 and 180 here (37 + 133 = 170, limit
                // 185). The two marks use colors[3] while the company text uses colors[4].
                for (int x = textBoxX + textBoxWidth; x <= textBoxX + textBoxWidth + 3 * spacing; x += 2 * spacing) {
                    Path diamond = TemplateHelpers.newPath();
                    float centre = x;
                    float lift = textBoxY + companyHeight / 2.0f;
                    diamond.moveTo(centre + spacing / 2.0f, lift);
                    diamond.lineTo(centre + 2 * spacing, textBoxY + companyHeight / 2.0f + spacing);
                    diamond.lineTo(centre + 2 * spacing, textBoxY + companyHeight / 2.0f - spacing);
                    diamond.lineTo(centre + spacing / 2.0f, textBoxY + companyHeight / 2.0f);
                    addPath(diamond, colors[3], Paint.Style.FILL, 0.0f, null, null, null);
                }
                int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, content.companyName, colors[4], Paint.Align.CENTER, xOffset + 5, boldTypeface, 2);
                if (content.companyNameLink != null && !content.companyNameLink.equalsIgnoreCase("")) {
                    int companyWidth = measureTextWidth(content.companyName, colors[4], Paint.Align.CENTER, xOffset + 5, boldTypeface, textBoxWidth);
                    CardElement companyElement = new CardElement();
                    companyElement.link = content.companyNameLink;
                    companyElement.page = activePage;
                    companyElement.x = textBoxX + textBoxWidth / 2 - companyWidth / 2;
                    companyElement.y = textBoxY + (companyBottom - textBoxY);
                    companyElement.width = companyWidth;
                    companyElement.height = companyBottom - textBoxY;
                    elements.put("CompanyName_Page2", companyElement);
                }
                // The tagline starts 5 below the company name, or at 93 when there is no company
                // name.
                textBoxY = companyBottom + spacing;
            }
            if (content.tagLine != null && !content.tagLine.equalsIgnoreCase("")) {
                int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, content.tagLine, colors[5], Paint.Align.CENTER, xOffset, boldTypeface, 2);
                if (content.tagLineLink != null && !content.tagLineLink.equalsIgnoreCase("")) {
                    int taglineWidth = measureTextWidth(content.tagLine, colors[5], Paint.Align.CENTER, xOffset, boldTypeface, textBoxWidth);
                    CardElement taglineElement = new CardElement();
                    taglineElement.link = content.tagLineLink;
                    taglineElement.page = activePage;
                    taglineElement.x = textBoxX + textBoxWidth / 2 - taglineWidth / 2;
                    taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                    taglineElement.width = taglineWidth;
                    taglineElement.height = taglineBottom - textBoxY;
                    elements.put("TagLine_Page2", taglineElement);
                }
                textBoxY = taglineBottom + spacing;
            }
            // The contact column works on its own copies of the position, so the heading and icon
            // rows move these locals and leave textBoxY where the tagline left it.
            int columnLeft = textBoxX;
            int columnTop = textBoxY;
            int columnWidth = textBoxWidth;
            // The Contact Us heading is drawn only when at least one of phone, email, website or
            // address is present, so with all four empty no heading appears.
            if (!(content.contactNumber == null || content.contactNumber.equalsIgnoreCase("")) ||
                !(content.email == null || content.email.equalsIgnoreCase("")) ||
                !(content.website == null || content.website.equalsIgnoreCase("")) ||
                !(content.address == null || content.address.equalsIgnoreCase(""))) {
                int headingBottom = addText(columnLeft, columnTop, columnWidth, "Contact Us", colors[1], Paint.Align.LEFT, xOffset, regularTypeface, 1);
                columnTop = TemplateHelpers.scaleThenOffset(spacing, 3, 2, headingBottom);
                // spacing / 5 adds exactly 1 when spacing is 5.
                columnTop += spacing / 5;
            }
            // 85 percent of the textBoxY is kept for entry text. With columnWidth 133 that is 11305
            // / 100 = 113 after integer division.
            int entryWidth = columnWidth * 85 / 100;
            // Each row measures its text at entryWidth and places a 20-pixel icon slot at
            // columnTop. It then centres the text on the slot's middle, columnTop + 10, by
            // starting the text half its measured height higher.
            if (content.contactNumber != null && !content.contactNumber.equalsIgnoreCase("")) {
                int phoneHeight = measureTextHeight(entryWidth, content.contactNumber.toUpperCase(Locale.ROOT), colors[5], Paint.Align.LEFT, xOffset - 1, regularTypeface, 2);
                // addIconEntry may move the icon to the top of the next page and increment
                // activePage when the slot would reach the bottom edge. The text beside it is
                // still placed from this block's columnTop.
                addIconEntry(columnTop, spacing * 4, R.drawable.new_phone, colors[5], "Contact_icon_Page2", content.contactNumberLink, elements);
                int phoneCenter = columnTop + spacing * 2;
                int entryLeft = TemplateHelpers.scaleThenOffset(columnWidth, 15, 100, columnLeft);
                int phoneTop = phoneCenter - phoneHeight / 2;
                addText(entryLeft, phoneTop, entryWidth, content.contactNumber, colors[5], Paint.Align.LEFT, xOffset - 1, regularTypeface, 2);
                if (content.contactNumberLink != null && !content.contactNumberLink.equalsIgnoreCase("")) {
                    int phoneWidth = measureTextWidth(content.contactNumber, colors[5], Paint.Align.LEFT, xOffset - 1, regularTypeface, entryWidth);
                    CardElement phoneElement = new CardElement();
                    phoneElement.link = content.contactNumberLink;
                    phoneElement.page = activePage;
                    phoneElement.x = entryLeft;
                    phoneElement.y = phoneTop;
                    phoneElement.width = phoneWidth;
                    // Here y is the text's top and height is the negated text height, whereas most
                    // areas above store the bottom and a positive height. Both describe the same
                    // span if an area is read as running from y - height to y.
                    phoneElement.height = -phoneHeight;
                    elements.put("Contact", phoneElement);
                }
                // The next row starts 20 below this row's middle, so rows start 30 apart whatever
                // their text height.
                columnTop = spacing * 4 + phoneCenter;
            }
            if (content.email != null && !content.email.equalsIgnoreCase("")) {
                int emailHeight = measureTextHeight(entryWidth, content.email, colors[5], Paint.Align.LEFT, xOffset - 1, regularTypeface, 2);
                addIconEntry(columnTop, spacing * 4, R.drawable.new_email, colors[5], "Email_icon_Page2", content.emailLink, elements);
                int emailCenter = columnTop + spacing * 2;
                int entryLeft = TemplateHelpers.scaleThenOffset(columnWidth, 15, 100, columnLeft);
                int emailTop = emailCenter - emailHeight / 2;
                addText(entryLeft, emailTop, entryWidth, content.email, colors[5], Paint.Align.LEFT, xOffset - 1, regularTypeface, 2);
                if (content.emailLink != null && !content.emailLink.equalsIgnoreCase("")) {
                    int emailWidth = measureTextWidth(content.email, colors[5], Paint.Align.LEFT, xOffset - 1, regularTypeface, entryWidth);
                    CardElement emailElement = new CardElement();
                    emailElement.link = content.emailLink;
                    emailElement.page = activePage;
                    emailElement.x = entryLeft;
                    emailElement.y = emailTop;
                    emailElement.width = emailWidth;
                    emailElement.height = -emailHeight;
                    elements.put("Email", emailElement);
                }
                columnTop = spacing * 4 + emailCenter;
            }
            if (content.website != null && !content.website.equalsIgnoreCase("")) {
                int websiteHeight = measureTextHeight(entryWidth, content.website, colors[5], Paint.Align.LEFT, xOffset - 1, regularTypeface, 2);
                addIconEntry(columnTop, spacing * 4, R.drawable.new_website, colors[5], "Website_icon_Page2", content.websiteLink, elements);
                int websiteCenter = columnTop + spacing * 2;
                int entryLeft = TemplateHelpers.scaleThenOffset(columnWidth, 15, 100, columnLeft);
                int websiteTop = websiteCenter - websiteHeight / 2;
                addText(entryLeft, websiteTop, entryWidth, content.website, colors[5], Paint.Align.LEFT, xOffset - 1, regularTypeface, 2);
                if (content.websiteLink != null && !content.websiteLink.equalsIgnoreCase("")) {
                    int websiteWidth = measureTextWidth(content.website, colors[5], Paint.Align.LEFT, xOffset - 1, regularTypeface, entryWidth);
                    CardElement websiteElement = new CardElement();
                    websiteElement.link = content.websiteLink;
                    websiteElement.page = activePage;
                    websiteElement.x = entryLeft;
                    websiteElement.y = websiteTop;
                    websiteElement.width = websiteWidth;
                    websiteElement.height = -websiteHeight;
                    elements.put("Website", websiteElement);
                }
                columnTop = spacing * 4 + websiteCenter;
            }
            // The address row is last, so it does not move columnTop afterwards.
            if (content.address != null && !content.address.equalsIgnoreCase("")) {
                int addressHeight = measureTextHeight(entryWidth, content.address, colors[5], Paint.Align.LEFT, xOffset - 1, regularTypeface, 2);
                addIconEntry(columnTop, spacing * 4, R.drawable.new_location, colors[5], "Address_icon_Page2", content.addressLink, elements);
                int addressCenter = columnTop + spacing * 2;
                int entryLeft = TemplateHelpers.scaleThenOffset(columnWidth, 15, 100, columnLeft);
                int addressTop = addressCenter - addressHeight / 2;
                addText(entryLeft, addressTop, entryWidth, content.address, colors[5], Paint.Align.LEFT, xOffset - 1, regularTypeface, 2);
                if (content.addressLink != null && !content.addressLink.equalsIgnoreCase("")) {
                    int addressWidth = measureTextWidth(content.address, colors[5], Paint.Align.LEFT, xOffset - 1, regularTypeface, entryWidth);
                    CardElement addressElement = new CardElement();
                    addressElement.link = content.addressLink;
                    addressElement.page = activePage;
                    addressElement.x = entryLeft;
                    addressElement.y = addressTop;
                    addressElement.width = addressWidth;
                    addressElement.height = -addressHeight;
                    elements.put("Address", addressElement);
                }
            }
            export("Vertical", elements);
            break;
        }
        case 2: {
            LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
            int initialRow = activePage;
            // Profile image
            Bitmap source = cropOval(loadImage(R.drawable.default_profile_pic, content.profilePhotoPath), 0);
            // Here the ring from strokeCircle is 15 wide and drawn in colors[5], and cropOval
            // receives 0.
            Bitmap profileImage = strokeCircle(source, 3 * spacing, colors[5]);
            Drawable profileDrawable = new BitmapDrawable(context.getResources(), profileImage);
            // A 98-pixel square from (57, 49) to (155, 147). Its link area records the bottom,
            // 147, and a size of 98.
            profileDrawable.setBounds(57, 49, 155, 147);
            addBitmap(profileDrawable);
            if (content.profilePhotoPathLink != null && !content.profilePhotoPathLink.equalsIgnoreCase("")) {
                CardElement profileElement = new CardElement();
                profileElement.link = content.profilePhotoPathLink;
                profileElement.page = activePage;
                profileElement.x = 57;
                profileElement.y = 147;
                profileElement.width = 98;
                profileElement.height = 98;
                elements.put("Profile_Page1", profileElement);
            }
            // Name and designation
            textBoxY = 193;
            textBoxX = 31;
            textBoxWidth = 145;
            if (content.fullName != null && !content.fullName.equalsIgnoreCase("")) {
                int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, content.fullName, colors[3], Paint.Align.CENTER, xOffset + 3, regularTypeface, 2);
                if (content.fullNameLink != null && !content.fullNameLink.equalsIgnoreCase("")) {
                    int nameWidth = measureTextWidth(content.fullName, colors[3], Paint.Align.CENTER, xOffset + 3, regularTypeface, textBoxWidth);
                    CardElement nameElement = new CardElement();
                    nameElement.link = content.fullNameLink;
                    nameElement.page = activePage;
                    nameElement.x = textBoxX + textBoxWidth / 2 - nameWidth / 2;
                    nameElement.y = textBoxY + (nameBottom - textBoxY);
                    nameElement.width = nameWidth;
                    nameElement.height = nameBottom - textBoxY;
                    elements.put("FullName_page1", nameElement);
                }
                textBoxY = nameBottom + spacing;
            }
            // The designation, phone and email use a narrower box 116 wide from x 45. Both boxes
            // share the centre 103 (31 + 72 and 45 + 58), so centred lines stay aligned.
            textBoxX = 45;
            textBoxWidth = 116;
            if (content.designation != null && !content.designation.equalsIgnoreCase("")) {
                int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, content.designation, colors[3], Paint.Align.CENTER, xOffset - 2, boldTypeface, 2);
                if (content.designationLink != null && !content.designationLink.equalsIgnoreCase("")) {
                    int designationWidth = measureTextWidth(content.designation, colors[3], Paint.Align.CENTER, xOffset - 2, boldTypeface, textBoxWidth);
                    CardElement designationElement = new CardElement();
                    designationElement.link = content.designationLink;
                    designationElement.page = activePage;
                    designationElement.x = textBoxX + textBoxWidth / 2 - designationWidth / 2;
                    designationElement.y = textBoxY + (designationBottom - textBoxY);
                    designationElement.width = designationWidth;
                    designationElement.height = designationBottom - textBoxY;
                    elements.put("Designation_page1", designationElement);
                }
                textBoxY = designationBottom + spacing;
            }
            // An extra gap derived from spacing is added before the phone row whether or not a
            // designation was drawn.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, textBoxY);
            if (content.contactNumber != null && !content.contactNumber.equalsIgnoreCase("")) {
                int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, content.contactNumber, colors[3], Paint.Align.CENTER, xOffset - 2, boldTypeface, 2);
                if (content.contactNumberLink != null && !content.contactNumberLink.equalsIgnoreCase("")) {
                    int phoneWidth = measureTextWidth(content.contactNumber, colors[5], Paint.Align.CENTER, xOffset - 2, boldTypeface, textBoxWidth);
                    CardElement phoneElement = new CardElement();
                    phoneElement.link = content.contactNumberLink;
                    phoneElement.page = activePage;
                    phoneElement.x = textBoxX + textBoxWidth / 2 - phoneWidth / 2;
                    phoneElement.y = phoneBottom;
                    phoneElement.width = phoneWidth;
                    phoneElement.height = phoneBottom - textBoxY;
                    elements.put("Contact_page1", phoneElement);
                }
                textBoxY = phoneBottom + spacing / 2;
            }
            if (content.email != null && !content.email.equalsIgnoreCase("")) {
                int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, content.email, colors[3], Paint.Align.CENTER, xOffset - 2, boldTypeface, 2);
                if (content.emailLink != null && !content.emailLink.equalsIgnoreCase("")) {
                    int emailWidth = measureTextWidth(content.email, colors[5], Paint.Align.CENTER, xOffset - 2, boldTypeface, textBoxWidth);
                    CardElement emailElement = new CardElement();
                    emailElement.link = content.emailLink;
                    emailElement.page = activePage;
                    emailElement.x = textBoxX + textBoxWidth / 2 - emailWidth / 2;
                    emailElement.y = emailBottom;
                    emailElement.width = emailWidth;
                    emailElement.height = emailBottom - textBoxY;
                    elements.put("Email_page1", emailElement);
                }
            }
            if (initialRow == activePage) {
                activePage++;
            }
            // Company block
            textBoxY = 187;
            textBoxX = 31;
            Bitmap logo = cropOval(loadImage(R.drawable.default_logo_pic, content.logoPhotoPath), 0);
            BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
            logoDrawable.setBounds(textBoxX - 20, textBoxY - 20, textBoxX + 20, textBoxY + 20);
            addBitmap(logoDrawable);
            if (content.logoPhotoPathLink != null && !content.logoPhotoPathLink.equalsIgnoreCase("")) {
                CardElement logoElement = new CardElement();
                logoElement.link = content.logoPhotoPathLink;
                logoElement.page = activePage;
                logoElement.x = textBoxX - 20;
                logoElement.y = textBoxY + 20;
                logoElement.width = 40;
                logoElement.height = 40;
                elements.put("Profile_pic_Page2", logoElement);
            }
            textBoxX = 20;
            textBoxWidth = 135;
            // Company text starts at 187 + 20 + 5 = 212, 5 below the logo, left-aligned in a box
            // 135 wide from x 20.
            textBoxY = textBoxY + 20 + spacing;
            if (content.companyName != null && !content.companyName.equalsIgnoreCase("")) {
                int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, content.companyName, colors[3], Paint.Align.LEFT, xOffset + 3, regularTypeface, 2);
                if (content.companyNameLink != null && !content.companyNameLink.equalsIgnoreCase("")) {
                    int companyWidth = measureTextWidth(content.companyName, colors[3], Paint.Align.LEFT, xOffset + 3, regularTypeface, textBoxWidth);
                    CardElement companyElement = new CardElement();
                    companyElement.link = content.companyNameLink;
                    companyElement.page = activePage;
                    companyElement.x = textBoxX;
                    companyElement.y = textBoxY + (companyBottom - textBoxY);
                    companyElement.width = companyWidth;
                    companyElement.height = companyBottom - textBoxY;
                    elements.put("CompanyName_Page2", companyElement);
                }
                textBoxY = companyBottom + spacing;
            }
            if (content.tagLine != null && !content.tagLine.equalsIgnoreCase("")) {
                int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, content.tagLine, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, 2);
                if (content.tagLineLink != null && !content.tagLineLink.equalsIgnoreCase("")) {
                    int taglineWidth = measureTextWidth(content.tagLine, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, textBoxWidth);
                    CardElement taglineElement = new CardElement();
                    taglineElement.link = content.tagLineLink;
                    taglineElement.page = activePage;
                    taglineElement.x = textBoxX;
                    taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                    taglineElement.width = taglineWidth;
                    taglineElement.height = taglineBottom - textBoxY;
                    elements.put("TagLine_Page2", taglineElement);
                }
                textBoxY = taglineBottom + spacing;
            }
            // Adds another 5 before the address on top of any gap left after the tagline. With no
            // company name and no tagline, the address starts at 217.
            textBoxY = (textBoxY + spacing);
            if (content.address != null && !content.address.equalsIgnoreCase("")) {
                int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, content.address, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, 2);
                if (content.addressLink != null && !content.addressLink.equalsIgnoreCase("")) {
                    int addressWidth = measureTextWidth(content.address, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, textBoxWidth);
                    CardElement addressElement = new CardElement();
                    addressElement.link = content.addressLink;
                    addressElement.page = activePage;
                    addressElement.x = textBoxX;
                    addressElement.y = addressBottom;
                    addressElement.width = addressWidth;
                    addressElement.height = addressBottom - textBoxY;
                    elements.put("Address_page2", addressElement);
                }
                // The website starts below the address by a gap TemplateHelpers derives, or where
                // the address would have started when there is none.
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, addressBottom);
            }
            if (content.website != null && !content.website.equalsIgnoreCase("")) {
                int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, content.website, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, 2);
                if (content.websiteLink != null && !content.websiteLink.equalsIgnoreCase("")) {
                    int websiteWidth = measureTextWidth(content.website, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, textBoxWidth);
                    CardElement websiteElement = new CardElement();
                    websiteElement.link = content.websiteLink;
                    websiteElement.page = activePage;
                    websiteElement.x = textBoxX;
                    websiteElement.y = websiteBottom;
                    websiteElement.width = websiteWidth;
                    websiteElement.height = websiteBottom - textBoxY;
                    elements.put("Website_page2", websiteElement);
                }
            }
            export("Vertical", elements);
            break;
        }
        case 3: {
            LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
            int initialRow = activePage;
            // Profile image with a hexagonal frame
            Bitmap profileSource = cropTriangle(loadImage(R.drawable.default_profile_pic, content.profilePhotoPath), 20);
            int strokeColor = colors[2];
            // The new bitmap is a square whose side equals the cropped source's width; the
            // source's height is never read.
            int edgeLength = profileSource.getWidth();
            Bitmap profileFiller = Bitmap.createBitmap(edgeLength, edgeLength, Bitmap.Config.ARGB_8888);
            Canvas profileCanvas = new Canvas(profileFiller);
            profileCanvas.drawBitmap(profileSource, 0.0f, 0.0f, null);
            Paint strokePaint = new Paint();
            strokePaint.setColor(strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            // The stroke width of 20 and the corner radius of 20 are in the bitmap's own pixels,
            // not card units, because they are drawn before the bitmap is scaled to its drawable
            // bounds.
            strokePaint.setStrokeWidth(20);
            strokePaint.setAntiAlias(true);
            strokePaint.setPathEffect(new CornerPathEffect(20.0f));
            // The hexagon is centred on the bitmap with a centre-to-vertex radius of mid - 60. For
            // a 400-wide source, mid is 200, radius 140, halfRadius 70 and apothem about 121.2,
            // giving vertices at (200, 340), (78.8, 270), (78.8, 130) and (200, 60), with (321.2,
            // 130) and (321.2, 270) passed to finishShape.
            float mid = edgeLength / 2.0f;
            float radius = mid - 60;
            float halfRadius = radius / 2.0f;
            float apothem = (float) (Math.sqrt(3.0) * halfRadius);
            Path outline = TemplateHelpers.newPath();
            // The points run from the bottom vertex up the left side to the top vertex; the two
            // right-hand vertices are handed to TemplateHelpers.finishShape.
            outline.moveTo(mid, mid + radius);
            outline.lineTo(mid - apothem, mid + halfRadius);
            outline.lineTo(mid - apothem, mid - halfRadius);
            outline.lineTo(mid, mid - radius);
            TemplateHelpers.finishShape(outline, mid + apothem, mid - halfRadius, mid + apothem, mid + halfRadius);
            profileCanvas.drawPath(outline, strokePaint);
            profileCanvas.drawPath(outline, strokePaint);
            // The source is recycled only after its pixels were drawn into profileFiller, and
            // nothing below reads it again.
            profileSource.recycle();
            BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileFiller);
            // A 98-pixel square from (55, 39) to (153, 137). Its link area records the bottom,
            // 137, and a size of 98.
            profileDrawable.setBounds(55, 39, 153, 137);
            addBitmap(profileDrawable);
            if (content.profilePhotoPathLink != null && !content.profilePhotoPathLink.equalsIgnoreCase("")) {
                CardElement profileElement = new CardElement();
                profileElement.link = content.profilePhotoPathLink;
                profileElement.page = activePage;
                profileElement.x = 55;
                profileElement.y = 137;
                profileElement.width = 98;
                profileElement.height = 98;
                elements.put("Profile_Page1", profileElement);
            }
            // The name starts 2 below the photo: 137 + spacing / 2 = 139.
            textBoxY = spacing / 2 + 137;
            textBoxX = 31;
            textBoxWidth = 145;
            if (content.fullName != null && !content.fullName.equalsIgnoreCase("")) {
                int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, content.fullName.toUpperCase(Locale.ROOT), colors[3], Paint.Align.CENTER, xOffset, regularTypeface, 2);
                if (content.fullNameLink != null && !content.fullNameLink.equalsIgnoreCase("")) {
                    int nameWidth = measureTextWidth(content.fullName.toUpperCase(Locale.ROOT), colors[3], Paint.Align.CENTER, xOffset, regularTypeface, textBoxWidth);
                    CardElement nameElement = new CardElement();
                    nameElement.link = content.fullNameLink;
                    nameElement.page = activePage;
                    nameElement.x = textBoxX + textBoxWidth / 2 - nameWidth / 2;
                    nameElement.y = textBoxY + (nameBottom - textBoxY);
                    nameElement.width = nameWidth;
                    nameElement.height = nameBottom - textBoxY;
                    elements.put("FullName_page1", nameElement);
                }
                textBoxY = nameBottom + spacing;
            }
            if (content.designation != null && !content.designation.equalsIgnoreCase("")) {
                int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, content.designation, colors[3], Paint.Align.CENTER, xOffset - 2, boldTypeface, 2);
                if (content.designationLink != null && !content.designationLink.equalsIgnoreCase("")) {
                    int designationWidth = measureTextWidth(content.designation, colors[3], Paint.Align.CENTER, xOffset - 2, boldTypeface, textBoxWidth);
                    CardElement designationElement = new CardElement();
                    designationElement.link = content.designationLink;
                    designationElement.page = activePage;
                    designationElement.x = textBoxX + textBoxWidth / 2 - designationWidth / 2;
                    designationElement.y = textBoxY + (designationBottom - textBoxY);
                    designationElement.width = designationWidth;
                    designationElement.height = designationBottom - textBoxY;
                    elements.put("Designation_page1", designationElement);
                }
                textBoxY = designationBottom + spacing;
            }
            // A further 2 before the label rows, added whether or not a designation was drawn.
            textBoxY = spacing / 2 + textBoxY;
            if (content.contactNumber != null && !content.contactNumber.equalsIgnoreCase("")) {
                // The label gets 30 percent of the width and the value 65 percent. With textBoxWidth
                // 145 that is 43 and 94, leaving a gap between them.
                addText(textBoxX, textBoxY, textBoxWidth * 30 / 100, "PHONE:", colors[1], Paint.Align.LEFT, xOffset - 2, boldTypeface, 2);
                // The value column starts at an offset TemplateHelpers derives from the width. The
                // link area below recomputes it with the same arguments, so the area lines up with
                // the drawn value.
                int phoneValueLeft = TemplateHelpers.scaleThenOffset(textBoxWidth, 35, 100, textBoxX);
                int phoneBottom = addText(phoneValueLeft, textBoxY, textBoxWidth * 65 / 100, content.contactNumber, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, 2);
                if (content.contactNumberLink != null && !content.contactNumberLink.equalsIgnoreCase("")) {
                    int phoneWidth = measureTextWidth(content.contactNumber, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, textBoxWidth * 65 / 100);
                    CardElement phoneElement = new CardElement();
                    phoneElement.link = content.contactNumberLink;
                    phoneElement.page = activePage;
                    phoneElement.x = TemplateHelpers.scaleThenOffset(textBoxWidth, 35, 100, textBoxX);
                    phoneElement.y = phoneBottom;
                    phoneElement.width = phoneWidth;
                    phoneElement.height = phoneBottom - textBoxY;
                    elements.put("Contact_page1", phoneElement);
                }
                textBoxY = phoneBottom + spacing;
            }
            if (content.email != null && !content.email.equalsIgnoreCase("")) {
                addText(textBoxX, textBoxY, textBoxWidth * 30 / 100, "EMAIL:", colors[1], Paint.Align.LEFT, xOffset - 2, boldTypeface, 2);
                int emailValueLeft = TemplateHelpers.scaleThenOffset(textBoxWidth, 35, 100, textBoxX);
                int emailBottom = addText(emailValueLeft, textBoxY, textBoxWidth * 65 / 100, content.email, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, 2);
                if (content.emailLink != null && !content.emailLink.equalsIgnoreCase("")) {
                    int emailWidth = measureTextWidth(content.email, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, textBoxWidth * 65 / 100);
                    CardElement emailElement = new CardElement();
                    emailElement.link = content.emailLink;
                    emailElement.page = activePage;
                    emailElement.x = TemplateHelpers.scaleThenOffset(textBoxWidth, 35, 100, textBoxX);
                    emailElement.y = emailBottom;
                    emailElement.width = emailWidth;
                    emailElement.height = emailBottom - textBoxY;
                    elements.put("Email_page1", emailElement);
                }
            }
            // A small 28-pixel copy of the logo sits at the top of page one, from (90, 9) to (118,
            // 37).
            Bitmap topRightLogo = cropOval(loadImage(R.drawable.default_logo_pic, content.logoPhotoPath), 0);
            Drawable topRightDrawable = new BitmapDrawable(context.getResources(), topRightLogo);
            topRightDrawable.setBounds(90, 9, 118, 37);
            addBitmap(topRightDrawable);
            if (content.logoPhotoPathLink != null && !content.logoPhotoPathLink.equalsIgnoreCase("")) {
                CardElement logoElement = new CardElement();
                logoElement.link = content.logoPhotoPathLink;
                logoElement.page = activePage;
                logoElement.x = 90;
                // The area's bottom works out as (int) (12.6 + 23) = 35, two above the drawn
                // bottom edge at 37.
                logoElement.y = (int) (14 * 0.9 + 23);
                logoElement.width = 28;
                logoElement.height = 28;
                elements.put("logo_Page1", logoElement);
            }
            if (initialRow == activePage) {
                activePage++;
            }
            // On page two the logo gets cropRect rather than cropOval and is drawn as a 74-pixel
            // square from (8, 16) to (82, 90).
            Bitmap boxLogoSource = cropRect(loadImage(R.drawable.default_logo_pic, content.logoPhotoPath), 0);
            Drawable boxLogoDrawable = new BitmapDrawable(context.getResources(), boxLogoSource);
            boxLogoDrawable.setBounds(8, 16, 82, 90);
            addBitmap(boxLogoDrawable);
            if (content.logoPhotoPathLink != null && !content.logoPhotoPathLink.equalsIgnoreCase("")) {
                CardElement logoElement = new CardElement();
                logoElement.link = content.logoPhotoPathLink;
                logoElement.page = activePage;
                logoElement.x = 8;
                logoElement.y = 90;
                logoElement.width = 74;
                logoElement.height = 74;
                elements.put("logo_Page2", logoElement);
            }
            // The company name is placed to end at y 52 (53 - spacing / 4, with spacing / 4 = 1).
            // Its measured height is subtracted first, so a two-line name grows upward from that
            // line rather than down into the tagline.
            textBoxY = 53 - spacing / 4;
            textBoxX = 104;
            textBoxWidth = 83;
            if (content.companyName != null && !content.companyName.equalsIgnoreCase("")) {
                int companyHeight = measureTextHeight(textBoxWidth, content.companyName, colors[3], Paint.Align.LEFT, xOffset, regularTypeface, 2);
                textBoxY = textBoxY - companyHeight;
                int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, content.companyName, colors[3], Paint.Align.LEFT, xOffset, regularTypeface, 2);
                if (content.companyNameLink != null && !content.companyNameLink.equalsIgnoreCase("")) {
                    int companyWidth = measureTextWidth(content.companyName, colors[3], Paint.Align.LEFT, xOffset, regularTypeface, textBoxWidth);
                    CardElement companyElement = new CardElement();
                    companyElement.link = content.companyNameLink;
                    companyElement.page = activePage;
                    companyElement.x = textBoxX;
                    companyElement.y = companyBottom;
                    companyElement.width = companyWidth;
                    companyElement.height = companyBottom - textBoxY;
                    elements.put("Company_page2", companyElement);
                }
            }
            // The tagline starts at 54, just below the same y 53 line, so the two texts sit on
            // either side of it whatever their heights.
            textBoxY = spacing / 4 + 53;
            if (content.tagLine != null && !content.tagLine.equalsIgnoreCase("")) {
                int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, content.tagLine, colors[3], Paint.Align.LEFT, xOffset - 2, regularTypeface, 2);
                if (content.tagLineLink != null && !content.tagLineLink.equalsIgnoreCase("")) {
                    int taglineWidth = measureTextWidth(content.tagLine, colors[3], Paint.Align.LEFT, xOffset - 2, regularTypeface, textBoxWidth);
                    CardElement taglineElement = new CardElement();
                    taglineElement.link = content.tagLineLink;
                    taglineElement.page = activePage;
                    taglineElement.x = textBoxX;
                    taglineElement.y = taglineBottom;
                    taglineElement.width = taglineWidth;
                    taglineElement.height = taglineBottom - textBoxY;
                    elements.put("tag_page2", taglineElement);
                }
            }
            textBoxY = 102;
            textBoxX = 20;
            textBoxWidth = 166;
            // When any contact field is present, Contact Us is drawn centred at y 102 and the rows
            // start below it by a gap from TemplateHelpers. Otherwise the rows start at 102.
            int entryTop = (content.contactNumber != null && !content.contactNumber.equalsIgnoreCase("")) ||
                (content.email != null && !content.email.equalsIgnoreCase("")) ||
                (content.website != null && !content.website.equalsIgnoreCase("")) ||
                (content.address != null && !content.address.equalsIgnoreCase("")) ?
                TemplateHelpers.scaleThenOffset(spacing, 3, 2, addText(20, 102, 166, "Contact Us", colors[3], Paint.Align.CENTER, xOffset, regularTypeface, 1)) : 102;
            if (content.contactNumber != null && !content.contactNumber.equalsIgnoreCase("")) {
                // Heights are measured at width 132, the same width the text is drawn with at x
                // 53, so the centring matches the drawn lines.
                int phoneHeight = measureTextHeight(132, content.contactNumber, colors[0], Paint.Align.LEFT, xOffset - 2, regularTypeface, 2);
                // addScaledIconEntry places a larger icon nearer the left edge than addIconEntry
                // does. Like addIconEntry, it may move the icon to the next page near the bottom
                // edge.
                addScaledIconEntry(entryTop, spacing * 4, R.drawable.new_phone, colors[3], "Contact_icon_Page2", content.contactNumberLink, elements);
                int phoneCenter = entryTop + spacing * 2;
                int phoneTop = phoneCenter - phoneHeight / 2;
                addText(53, phoneTop, 132, content.contactNumber, colors[3], Paint.Align.LEFT, xOffset - 2, regularTypeface, 2);
                if (content.contactNumberLink != null && !content.contactNumberLink.equalsIgnoreCase("")) {
                    int phoneWidth = measureTextWidth(content.contactNumber, colors[3], Paint.Align.LEFT, xOffset - 2, regularTypeface, 132);
                    CardElement phoneElement = new CardElement();
                    phoneElement.link = content.contactNumberLink;
                    phoneElement.page = activePage;
                    phoneElement.x = 53;
                    phoneElement.y = phoneTop;
                    phoneElement.width = phoneWidth;
                    phoneElement.height = -phoneHeight;
                    elements.put("Contact_page2", phoneElement);
                }
                // Rows here advance 15 past the row's middle, so they start 25 apart, closer than
                // the 30 used in variant 1.
                entryTop = spacing * 3 + phoneCenter;
            }
            if (content.email != null && !content.email.equalsIgnoreCase("")) {
                int emailHeight = measureTextHeight(132, content.email, colors[0], Paint.Align.LEFT, xOffset - 2, regularTypeface, 2);
                addScaledIconEntry(entryTop, spacing * 4, R.drawable.new_email, colors[3], "Email_icon_Page2", content.emailLink, elements);
                int emailCenter = entryTop + spacing * 2;
                int emailTop = emailCenter - emailHeight / 2;
                addText(53, emailTop, 132, content.email, colors[3], Paint.Align.LEFT, xOffset - 2, regularTypeface, 2);
                if (content.emailLink != null && !content.emailLink.equalsIgnoreCase("")) {
                    int emailWidth = measureTextWidth(content.email, colors[3], Paint.Align.LEFT, xOffset - 2, regularTypeface, 132);
                    CardElement emailElement = new CardElement();
                    emailElement.link = content.emailLink;
                    emailElement.page = activePage;
                    emailElement.x = 53;
                    emailElement.y = emailTop;
                    emailElement.width = emailWidth;
                    emailElement.height = -emailHeight;
                    elements.put("Email_page2", emailElement);
                }
                entryTop = spacing * 3 + emailCenter;
            }
            if (content.website != null && !content.website.equalsIgnoreCase("")) {
                int websiteHeight = measureTextHeight(132, content.website, colors[0], Paint.Align.LEFT, xOffset - 2, regularTypeface, 2);
                addScaledIconEntry(entryTop, spacing * 4, R.drawable.new_website, colors[3], "Website_icon_Page2", content.websiteLink, elements);
                int websiteCenter = entryTop + spacing * 2;
                int websiteTop = websiteCenter - websiteHeight / 2;
                addText(53, websiteTop, 132, content.website, colors[3], Paint.Align.LEFT, xOffset - 2, regularTypeface, 2);
                if (content.websiteLink != null && !content.websiteLink.equalsIgnoreCase("")) {
                    int websiteWidth = measureTextWidth(content.website, colors[3], Paint.Align.LEFT, xOffset - 2, regularTypeface, 132);
                    CardElement websiteElement = new CardElement();
                    websiteElement.link = content.websiteLink;
                    websiteElement.page = activePage;
                    websiteElement.x = 53;
                    websiteElement.y = websiteTop;
                    websiteElement.width = websiteWidth;
                    websiteElement.height = -websiteHeight;
                    elements.put("Website_page2", websiteElement);
                }
                entryTop = spacing * 3 + websiteCenter;
            }
            if (content.address != null && !content.address.equalsIgnoreCase("")) {
                int addressHeight = measureTextHeight(132, content.address, colors[0], Paint.Align.LEFT, xOffset - 2, regularTypeface, 2);
                addScaledIconEntry(entryTop, spacing * 4, R.drawable.new_location, colors[3], "Address_icon_Page2", content.addressLink, elements);
                // The address top is written as one expression: the row middle, entryTop + 10,
                // minus half the text height, just as in the rows above.
                int addressTop = spacing * 2 + entryTop - addressHeight / 2;
                addText(53, addressTop, 132, content.address, colors[3], Paint.Align.LEFT, xOffset - 2, regularTypeface, 2);
                if (content.addressLink != null && !content.addressLink.equalsIgnoreCase("")) {
                    int addressWidth = measureTextWidth(content.address, colors[3], Paint.Align.LEFT, xOffset - 2, regularTypeface, 132);
                    CardElement addressElement = new CardElement();
                    addressElement.link = content.addressLink;
                    addressElement.page = activePage;
                    addressElement.x = 53;
                    addressElement.y = addressTop;
                    addressElement.width = addressWidth;
                    addressElement.height = -addressHeight;
                    elements.put("Address_page2", addressElement);
                }
            }
            export("Vertical", elements);
            break;
        }
        case 4: {
            LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
            int initialRow = activePage;
            // The profile photo is a 90-pixel square from (50, 108) to (140, 198) on page one,
            // with no ring around it.
            Bitmap profileSource = cropOval(loadImage(R.drawable.default_profile_pic, content.profilePhotoPath), 0);
            Drawable profileDrawable = new BitmapDrawable(context.getResources(), profileSource);
            profileDrawable.setBounds(50, 108, 140, 198);
            addBitmap(profileDrawable);
            if (content.profilePhotoPathLink != null && !content.profilePhotoPathLink.equalsIgnoreCase("")) {
                CardElement profileElement = new CardElement();
                profileElement.link = content.profilePhotoPathLink;
                profileElement.page = activePage;
                profileElement.x = 50;
                profileElement.y = 198;
                profileElement.width = 90;
                profileElement.height = 90;
                elements.put("Profile_Page1", profileElement);
            }
            // The name starts below the photo's bottom at 198 by a gap derived from spacing,
            // left-aligned in a box 99 wide from x 68.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, 198);
            textBoxX = 68;
            textBoxWidth = 99;
            if (content.fullName != null && !content.fullName.equalsIgnoreCase("")) {
                int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, content.fullName, colors[3], Paint.Align.LEFT, xOffset + 1, regularTypeface, 2);
                if (content.fullNameLink != null && !content.fullNameLink.equalsIgnoreCase("")) {
                    int nameWidth = measureTextWidth(content.fullName, colors[3], Paint.Align.LEFT, xOffset + 1, regularTypeface, textBoxWidth);
                    CardElement nameElement = new CardElement();
                    nameElement.link = content.fullNameLink;
                    nameElement.page = activePage;
                    nameElement.x = textBoxX;
                    nameElement.y = textBoxY + (nameBottom - textBoxY);
                    nameElement.width = nameWidth;
                    nameElement.height = nameBottom - textBoxY;
                    elements.put("FullName_page1", nameElement);
                }
                textBoxY = nameBottom + spacing;
            }
            // designationTop marks where the decorative bar beside the details begins. It is taken
            // after the name, so the bar covers only the designation, phone and email.
            int designationTop = textBoxY;
            if (content.designation != null && !content.designation.equalsIgnoreCase("")) {
                int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, content.designation, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, 2);
                if (content.designationLink != null && !content.designationLink.equalsIgnoreCase("")) {
                    int designationWidth = measureTextWidth(content.designation, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, textBoxWidth);
                    CardElement designationElement = new CardElement();
                    designationElement.link = content.designationLink;
                    designationElement.page = activePage;
                    designationElement.x = textBoxX;
                    designationElement.y = textBoxY + (designationBottom - textBoxY);
                    designationElement.width = designationWidth;
                    designationElement.height = designationBottom - textBoxY;
                    elements.put("Designation_page1", designationElement);
                }
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, designationBottom);
            }
            if (content.contactNumber != null && !content.contactNumber.equalsIgnoreCase("")) {
                // Phone and email are centred in the same box 99 wide, while the name and
                // designation above are left-aligned.
                int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, content.contactNumber, colors[3], Paint.Align.CENTER, xOffset - 2, boldTypeface, 2);
                if (content.contactNumberLink != null && !content.contactNumberLink.equalsIgnoreCase("")) {
                    int phoneWidth = measureTextWidth(content.contactNumber, colors[5], Paint.Align.CENTER, xOffset - 2, boldTypeface, textBoxWidth);
                    CardElement phoneElement = new CardElement();
                    phoneElement.link = content.contactNumberLink;
                    phoneElement.page = activePage;
                    phoneElement.x = textBoxX + textBoxWidth / 2 - phoneWidth / 2;
                    phoneElement.y = phoneBottom;
                    phoneElement.width = phoneWidth;
                    phoneElement.height = phoneBottom - textBoxY;
                    elements.put("Contact_page1", phoneElement);
                }
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, phoneBottom);
            }
            if (content.email != null && !content.email.equalsIgnoreCase("")) {
                int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, content.email, colors[3], Paint.Align.CENTER, xOffset - 2, boldTypeface, 2);
                if (content.emailLink != null && !content.emailLink.equalsIgnoreCase("")) {
                    int emailWidth = measureTextWidth(content.email, colors[5], Paint.Align.CENTER, xOffset - 2, boldTypeface, textBoxWidth);
                    CardElement emailElement = new CardElement();
                    emailElement.link = content.emailLink;
                    emailElement.page = activePage;
                    emailElement.x = textBoxX + textBoxWidth / 2 - emailWidth / 2;
                    emailElement.y = emailBottom;
                    emailElement.width = emailWidth;
                    emailElement.height = emailBottom - textBoxY;
                    elements.put("Email_page1", emailElement);
                }
                textBoxY = spacing / 2 + emailBottom;
            }
            // Rounded bar left of the text block, started at the middle of its right edge
            int barHalfHeight = (textBoxY - designationTop) / 2;
            Path ornament = TemplateHelpers.newPath();
            // The path starts and ends halfway down the right edge, not at a corner.
            // CornerPathEffect does not round the start point of an open path, so starting
            // mid-edge lets all four corners be rounded. With textBoxX 68 the bar spans x 34.72
            // to 51.36, a width of 16.64.
            ornament.moveTo(textBoxX - 16.64f, designationTop + barHalfHeight);
            ornament.lineTo(textBoxX - 16.64f, textBoxY);
            ornament.lineTo(textBoxX - 33.28f, textBoxY);
            ornament.lineTo(textBoxX - 33.28f, designationTop);
            ornament.lineTo(textBoxX - 16.64f, designationTop);
            ornament.lineTo(textBoxX - 16.64f, designationTop + barHalfHeight);
            // The bar is filled in colors[1], and the CornerPathEffect of radius 12.48 rounds the
            // corners of its filled outline.
            addPath(ornament, colors[1], Paint.Style.FILL, 0.0f, new CornerPathEffect(12.48f), null, null);
            // The page-one logo is cropped by cropRect and drawn as a 40-pixel square centred on
            // (176, 34), from 156 to 196 across and 14 to 54 down.
            textBoxX = 176;
            textBoxY = 34;
            Bitmap boxLogoSource = cropRect(loadImage(R.drawable.default_logo_pic, content.logoPhotoPath), 0);
            BitmapDrawable boxLogoDrawable = new BitmapDrawable(context.getResources(), boxLogoSource);
            boxLogoDrawable.setBounds(textBoxX - 20, textBoxY - 20, textBoxX + 20, textBoxY + 20);
            addBitmap(boxLogoDrawable);
            if (content.logoPhotoPathLink != null && !content.logoPhotoPathLink.equalsIgnoreCase("")) {
                CardElement logoElement = new CardElement();
                logoElement.link = content.logoPhotoPathLink;
                logoElement.page = activePage;
                logoElement.x = textBoxX - 20;
                logoElement.y = textBoxY + 20;
                logoElement.width = 40;
                logoElement.height = 40;
                elements.put("logo_pic_Page1", logoElement);
            }
            if (initialRow == activePage) {
                activePage++;
            }
            textBoxX = 95;
            textBoxY = 153;
            // Page two repeats the profile photo at the same bounds as page one, 50 to 140 by 108
            // to 198, written here as the centre (95, 153) plus and minus 45.
            Bitmap pageTwoProfileSource = cropOval(loadImage(R.drawable.default_profile_pic, content.profilePhotoPath), 0);
            Drawable pageTwoProfileDrawable = new BitmapDrawable(context.getResources(), pageTwoProfileSource);
            pageTwoProfileDrawable.setBounds(textBoxX - 45, textBoxY - 45, textBoxX + 45, textBoxY + 45);
            addBitmap(pageTwoProfileDrawable);
            if (content.profilePhotoPathLink != null && !content.profilePhotoPathLink.equalsIgnoreCase("")) {
                CardElement profileElement = new CardElement();
                profileElement.link = content.profilePhotoPathLink;
                profileElement.page = activePage;
                profileElement.x = textBoxX - 45;
                profileElement.y = textBoxY + 45;
                profileElement.width = 90;
                profileElement.height = 90;
                elements.put("Profile_pic_Page", profileElement);
            }
            textBoxX = 68;
            // Text starts from the photo's bottom edge at 198. textBoxWidth is not reset, so it
            // still holds 99 from page one.
            textBoxY = textBoxY + 45;
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, textBoxY);
            if (content.companyName != null && !content.companyName.equalsIgnoreCase("")) {
                int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, content.companyName, colors[3], Paint.Align.LEFT, xOffset + 1, regularTypeface, 2);
                if (content.companyNameLink != null && !content.companyNameLink.equalsIgnoreCase("")) {
                    int companyWidth = measureTextWidth(content.companyName, colors[3], Paint.Align.LEFT, xOffset + 1, regularTypeface, textBoxWidth);
                    CardElement companyElement = new CardElement();
                    companyElement.link = content.companyNameLink;
                    companyElement.page = activePage;
                    companyElement.x = textBoxX;
                    companyElement.y = textBoxY + (companyBottom - textBoxY);
                    companyElement.width = companyWidth;
                    companyElement.height = companyBottom - textBoxY;
                    elements.put("CompanyName_Page2", companyElement);
                }
                textBoxY = companyBottom + spacing;
            }
            // taglineTop marks the top of the second bar, which runs beside the tagline, address
            // and website.
            int taglineTop = textBoxY;
            if (content.tagLine != null && !content.tagLine.equalsIgnoreCase("")) {
                int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, content.tagLine, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, 2);
                if (content.tagLineLink != null && !content.tagLineLink.equalsIgnoreCase("")) {
                    int taglineWidth = measureTextWidth(content.tagLine, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, textBoxWidth);
                    CardElement taglineElement = new CardElement();
                    taglineElement.link = content.tagLineLink;
                    taglineElement.page = activePage;
                    taglineElement.x = textBoxX;
                    taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                    taglineElement.width = taglineWidth;
                    taglineElement.height = taglineBottom - textBoxY;
                    elements.put("TagLine_Page2", taglineElement);
                }
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, taglineBottom);
            }
            if (content.address != null && !content.address.equalsIgnoreCase("")) {
                int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, content.address, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, 2);
                if (content.addressLink != null && !content.addressLink.equalsIgnoreCase("")) {
                    int addressWidth = measureTextWidth(content.address, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, textBoxWidth);
                    CardElement addressElement = new CardElement();
                    addressElement.link = content.addressLink;
                    addressElement.page = activePage;
                    addressElement.x = textBoxX;
                    addressElement.y = addressBottom;
                    addressElement.width = addressWidth;
                    addressElement.height = addressBottom - textBoxY;
                    elements.put("Address_page2", addressElement);
                }
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, addressBottom);
            }
            if (content.website != null && !content.website.equalsIgnoreCase("")) {
                int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, content.website, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, 2);
                if (content.websiteLink != null && !content.websiteLink.equalsIgnoreCase("")) {
                    int websiteWidth = measureTextWidth(content.website, colors[3], Paint.Align.LEFT, xOffset - 2, boldTypeface, textBoxWidth);
                    CardElement websiteElement = new CardElement();
                    websiteElement.link = content.websiteLink;
                    websiteElement.page = activePage;
                    websiteElement.x = textBoxX;
                    websiteElement.y = websiteBottom;
                    websiteElement.width = websiteWidth;
                    websiteElement.height = websiteBottom - textBoxY;
                    elements.put("Website_page2", websiteElement);
                }
                textBoxY = spacing / 2 + websiteBottom;
            }
            // The start offset reuses the half height of the first bar
            Path backgroundBand = TemplateHelpers.newPath();
            backgroundBand.moveTo(textBoxX - 16.64f, taglineTop + barHalfHeight);
            // With an empty tagline, address and website, textBoxY still equals taglineTop and the
            // bar has no height.
            backgroundBand.lineTo(textBoxX - 16.64f, textBoxY);
            backgroundBand.lineTo(textBoxX - 33.28f, textBoxY);
            backgroundBand.lineTo(textBoxX - 33.28f, taglineTop);
            backgroundBand.lineTo(textBoxX - 16.64f, taglineTop);
            backgroundBand.lineTo(textBoxX - 16.64f, taglineTop + barHalfHeight);
            // The page-two bar shares the first bar's x range, 34.72 to 51.36, because textBoxX is
            // back at 68.
            addPath(backgroundBand, colors[1], Paint.Style.FILL, 0.0f, new CornerPathEffect(12.48f), null, null);
            textBoxX = 176;
            textBoxY = 34;
            // The logo is drawn again on page two, at the same centre (176, 34) and the same
            // 40-pixel size as on page one.
            Bitmap finalLogo = cropRect(loadImage(R.drawable.default_logo_pic, content.logoPhotoPath), 0);
            BitmapDrawable finalLogoDrawable = new BitmapDrawable(context.getResources(), finalLogo);
            finalLogoDrawable.setBounds(textBoxX - 20, textBoxY - 20, textBoxX + 20, textBoxY + 20);
            addBitmap(finalLogoDrawable);
            if (content.logoPhotoPathLink != null && !content.logoPhotoPathLink.equalsIgnoreCase("")) {
                CardElement logoElement = new CardElement();
                logoElement.link = content.logoPhotoPathLink;
                logoElement.page = activePage;
                logoElement.x = textBoxX - 20;
                logoElement.y = textBoxY + 20;
                logoElement.width = 40;
                logoElement.height = 40;
                elements.put("Logo_pic_Page2", logoElement);
            }
            export("Vertical", elements);
            break;
        }
        default: {
            LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
            int initialRow = activePage;
            // The dashed rules and the name block use a box 174 wide from x 16 to 190, with the
            // first rule at y 51.
            textBoxX = 16;
            textBoxY = 51;
            textBoxWidth = 174;
            // Dashed rule
            for (int x = 16; x < textBoxX + textBoxWidth; x += spacing) {
                // spacing / 2 is integer division, so with spacing 5 each dash is 2 long followed
                // by a 3 gap. The range 16 to 190 gives 35 dashes. The start value 16 matches
                // textBoxX.
                addLine(x, spacing / 2 + x, textBoxY, textBoxY, colors[0], Paint.Style.STROKE, 0.5f);
            }
            if (content.fullName != null && !content.fullName.equalsIgnoreCase("")) {
                // The name starts below the first rule by a gap derived from spacing; with no
                // name, the designation starts right at 51.
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
                int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, content.fullName, colors[0], Paint.Align.LEFT, xOffset + 4, regularTypeface, 2);
                if (content.fullNameLink != null && !content.fullNameLink.equalsIgnoreCase("")) {
                    int nameWidth = measureTextWidth(content.fullName, colors[0], Paint.Align.LEFT, xOffset + 4, regularTypeface, textBoxWidth);
                    CardElement nameElement = new CardElement();
                    nameElement.link = content.fullNameLink;
                    nameElement.page = activePage;
                    nameElement.x = textBoxX;
                    nameElement.y = textBoxY + (nameBottom - textBoxY);
                    nameElement.width = nameWidth;
                    nameElement.height = nameBottom - textBoxY;
                    elements.put("FullName_page1", nameElement);
                }
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, nameBottom);
            }
            if (content.designation != null && !content.designation.equalsIgnoreCase("")) {
                int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, content.designation, colors[0], Paint.Align.LEFT, xOffset - 2, boldTypeface, 2);
                if (content.designationLink != null && !content.designationLink.equalsIgnoreCase("")) {
                    int designationWidth = measureTextWidth(content.designation, colors[0], Paint.Align.LEFT, xOffset - 2, boldTypeface, textBoxWidth);
                    CardElement designationElement = new CardElement();
                    designationElement.link = content.designationLink;
                    designationElement.page = activePage;
                    designationElement.x = textBoxX;
                    designationElement.y = textBoxY + (designationBottom - textBoxY);
                    designationElement.width = designationWidth;
                    designationElement.height = designationBottom - textBoxY;
                    elements.put("Designation_page1", designationElement);
                }
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, designationBottom);
            }
            // A second dashed rule, with the same 2-on, 3-off pattern as the first, closes the
            // name block wherever the name or designation ended.
            for (int x = textBoxX; x < textBoxX + textBoxWidth; x += spacing) {
                addLine(x, spacing / 2 + x, textBoxY, textBoxY, colors[0], Paint.Style.STROKE, 0.5f);
            }
            // Contact rows restart at the fixed y 204, with text in a box 145 wide from x 41 and
            // icons centred on x 24.
            textBoxY = 204;
            textBoxWidth = 145;
            textBoxX = 41;
            // iconSize is 85 / 10 = 8 after integer division. Icons are drawn at size 8 * 9 / 10 =
            // 7, and their link areas are 16 square, from x 16 to 32.
            int iconSize = spacing * 17 / 10;
            if (content.contactNumber != null && !content.contactNumber.equalsIgnoreCase("")) {
                // Each row's icon centre lies 15 below the current y, and the text centres on it
                // by starting half its measured height higher. The next row begins 8 below the
                // centre, so rows start 23 apart.
                int iconCentre = textBoxY + spacing * 3;
                addDrawable(24, iconCentre, iconSize * 9 / 10, R.drawable.new_phone, colors[0], Paint.Style.STROKE);
                // scratch holds the Roboto Typeface that renderCard stored for this variant. The
                // same cast is used when measuring and drawing, so heights and widths agree.
                int phoneHeight = measureTextHeight(textBoxWidth, content.contactNumber, colors[0], Paint.Align.LEFT, xOffset - 3, (Typeface) scratch, 2);
                textBoxY = iconCentre - phoneHeight / 2;
                int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, content.contactNumber, colors[0], Paint.Align.LEFT, xOffset - 3, (Typeface) scratch, 2);
                if (content.contactNumberLink != null && !content.contactNumberLink.equalsIgnoreCase("")) {
                    int phoneWidth = measureTextWidth(content.contactNumber, colors[0], Paint.Align.LEFT, xOffset - 3, (Typeface) scratch, textBoxWidth);
                    CardElement phoneElement = new CardElement();
                    phoneElement.link = content.contactNumberLink;
                    phoneElement.page = activePage;
                    phoneElement.x = textBoxX;
                    phoneElement.y = phoneBottom;
                    phoneElement.width = phoneWidth;
                    phoneElement.height = phoneBottom - textBoxY;
                    elements.put("Contact", phoneElement);
                }
                if (content.contactNumberLink != null && !content.contactNumberLink.equalsIgnoreCase("")) {
                    CardElement phoneIconElement = new CardElement();
                    phoneIconElement.link = content.contactNumberLink;
                    phoneIconElement.page = activePage;
                    phoneIconElement.x = 24 - iconSize;
                    // y is the icon centre plus iconSize, its bottom edge, and the height of 16
                    // reaches up to 8 above the centre.
                    phoneIconElement.y = iconCentre + iconSize;
                    phoneIconElement.height = phoneIconElement.width = iconSize * 2;
                    elements.put("ContactIcon", phoneIconElement);
                }
                textBoxY = iconCentre + iconSize;
            }
            // This design lists the address second, before email and website; the other variants
            // put phone and email first.
            if (content.address != null && !content.address.equalsIgnoreCase("")) {
                int iconCentre = textBoxY + spacing * 3;
                addDrawable(24, iconCentre, iconSize * 9 / 10, R.drawable.new_location, colors[0], Paint.Style.STROKE);
                int addressHeight = measureTextHeight(textBoxWidth, content.address, colors[0], Paint.Align.LEFT, xOffset - 3, (Typeface) scratch, 2);
                textBoxY = iconCentre - addressHeight / 2;
                int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, content.address, colors[0], Paint.Align.LEFT, xOffset - 3, (Typeface) scratch, 2);
                if (content.addressLink != null && !content.addressLink.equalsIgnoreCase("")) {
                    int addressWidth = measureTextWidth(content.address, colors[0], Paint.Align.LEFT, xOffset - 3, (Typeface) scratch, textBoxWidth);
                    CardElement addressElement = new CardElement();
                    addressElement.link = content.addressLink;
                    addressElement.page = activePage;
                    addressElement.x = textBoxX;
                    addressElement.y = addressBottom;
                    addressElement.width = addressWidth;
                    addressElement.height = addressBottom - textBoxY;
                    elements.put("Address", addressElement);
                }
                if (content.addressLink != null && !content.addressLink.equalsIgnoreCase("")) {
                    CardElement addressIconElement = new CardElement();
                    addressIconElement.link = content.addressLink;
                    addressIconElement.page = activePage;
                    addressIconElement.x = 24 - iconSize;
                    addressIconElement.y = iconCentre + iconSize;
                    addressIconElement.height = addressIconElement.width = iconSize * 2;
                    elements.put("AddressIcon", addressIconElement);
                }
                textBoxY = iconCentre + iconSize;
            }
            if (content.email != null && !content.email.equalsIgnoreCase("")) {
                int iconCentre = textBoxY + spacing * 3;
                addDrawable(24, iconCentre, iconSize * 9 / 10, R.drawable.new_email, colors[0], Paint.Style.STROKE);
                int emailHeight = measureTextHeight(textBoxWidth, content.email, colors[0], Paint.Align.LEFT, xOffset - 3, (Typeface) scratch, 2);
                textBoxY = iconCentre - emailHeight / 2;
                int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, content.email, colors[0], Paint.Align.LEFT, xOffset - 3, (Typeface) scratch, 2);
                if (content.emailLink != null && !content.emailLink.equalsIgnoreCase("")) {
                    int emailWidth = measureTextWidth(content.email, colors[0], Paint.Align.LEFT, xOffset - 3, (Typeface) scratch, textBoxWidth);
                    CardElement emailElement = new CardElement();
                    emailElement.link = content.emailLink;
                    emailElement.page = activePage;
                    emailElement.x = textBoxX;
                    emailElement.y = emailBottom;
                    emailElement.width = emailWidth;
                    emailElement.height = emailBottom - textBoxY;
                    elements.put("Email", emailElement);
                }
                if (content.emailLink != null && !content.emailLink.equalsIgnoreCase("")) {
                    CardElement emailIconElement = new CardElement();
                    emailIconElement.link = content.emailLink;
                    emailIconElement.page = activePage;
                    emailIconElement.x = 24 - iconSize;
                    emailIconElement.y = iconCentre + iconSize;
                    emailIconElement.height = emailIconElement.width = iconSize * 2;
                    elements.put("EmailIcon", emailIconElement);
                }
                textBoxY = iconCentre + iconSize;
            }
            if (content.website != null && !content.website.equalsIgnoreCase("")) {
                int iconCentre = textBoxY + spacing * 3;
                addDrawable(24, iconCentre, iconSize * 9 / 10, R.drawable.new_website, colors[0], Paint.Style.STROKE);
                int websiteHeight = measureTextHeight(textBoxWidth, content.website, colors[0], Paint.Align.LEFT, xOffset - 3, (Typeface) scratch, 2);
                textBoxY = iconCentre - websiteHeight / 2;
                int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, content.website, colors[0], Paint.Align.LEFT, xOffset - 3, (Typeface) scratch, 2);
                if (content.websiteLink != null && !content.websiteLink.equalsIgnoreCase("")) {
                    int websiteWidth = measureTextWidth(content.website, colors[0], Paint.Align.LEFT, xOffset - 3, (Typeface) scratch, textBoxWidth);
                    CardElement websiteElement = new CardElement();
                    websiteElement.link = content.websiteLink;
                    websiteElement.page = activePage;
                    websiteElement.x = textBoxX;
                    websiteElement.y = websiteBottom;
                    websiteElement.width = websiteWidth;
                    websiteElement.height = websiteBottom - textBoxY;
                    elements.put("Website", websiteElement);
                }
                if (content.websiteLink != null && !content.websiteLink.equalsIgnoreCase("")) {
                    CardElement websiteIconElement = new CardElement();
                    websiteIconElement.link = content.websiteLink;
                    websiteIconElement.page = activePage;
                    websiteIconElement.x = 24 - iconSize;
                    websiteIconElement.y = iconCentre + iconSize;
                    websiteIconElement.height = websiteIconElement.width = iconSize * 2;
                    elements.put("WebsiteIcon", websiteIconElement);
                }
            }
            if (initialRow == activePage) {
                activePage++;
            }
            textBoxX = 10;
            textBoxWidth = 187;
            textBoxY = 255;
            // The logo is cropped by cropRoundRect with the values 0 and 50.
            Bitmap logo = cropRoundRect(loadImage(R.drawable.default_logo_pic, content.logoPhotoPath), 0, 50);
            // Rounded frame around the logo
            Path logoPath = new Path();
            logoPath.moveTo(63, 71);
            logoPath.lineTo(145, 71);
            TemplateHelpers.finishShape(logoPath, 145, 153, 63, 153);
            addPath(logoPath, colors[1], Paint.Style.STROKE, 2.0f, new CornerPathEffect(20.0f), null, null);
            Drawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
            // The logo sits 3 inside the frame on each side: a 76-pixel square from (66, 74) to
            // (142, 150).
            logoDrawable.setBounds(66, 74, 142, 150);
            // logoPhotoPath is compared with no null check, so it must be non-null here. When it
            // is empty, the default logo is tinted with colors[1], matching the frame.
            if (content.logoPhotoPath.equalsIgnoreCase("")) {
                logoDrawable.setColorFilter(colors[1], PorterDuff.Mode.SRC_IN);
            }
            addBitmap(logoDrawable);
            if (content.logoPhotoPathLink != null && !content.logoPhotoPathLink.equalsIgnoreCase("")) {
                CardElement logoElement = new CardElement();
                logoElement.link = content.logoPhotoPathLink;
                logoElement.page = activePage;
                logoElement.x = 63;
                logoElement.y = 153;
                logoElement.width = 82;
                logoElement.height = 82;
                elements.put("Logo_Page1", logoElement);
            }
            textBoxX = 20;
            // The company name starts from y 163, 10 under the frame's bottom at 153, and moves
            // down by a further gap only when a company name is present.
            textBoxY = 163;
            textBoxWidth = 166;
            if (content.companyName != null && !content.companyName.equalsIgnoreCase("")) {
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
                int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, content.companyName, colors[1], Paint.Align.CENTER, xOffset + 8, regularTypeface, 2);
                if (content.companyNameLink != null && !content.companyNameLink.equalsIgnoreCase("")) {
                    int companyWidth = measureTextWidth(content.companyName, colors[1], Paint.Align.CENTER, xOffset + 8, regularTypeface, textBoxWidth);
                    CardElement companyElement = new CardElement();
                    companyElement.link = content.companyNameLink;
                    companyElement.page = activePage;
                    companyElement.x = textBoxX + textBoxWidth / 2 - companyWidth / 2;
                    companyElement.y = textBoxY + (companyBottom - textBoxY);
                    companyElement.width = companyWidth;
                    companyElement.height = companyBottom - textBoxY;
                    elements.put("CompanyName_page2", companyElement);
                }
                textBoxY = companyBottom;
            }
            // Tagline sits above the bottom edge
            textBoxY = 326 - (content.tagLine != null && !content.tagLine.equalsIgnoreCase("") ?
                measureTextHeight(textBoxWidth, content.tagLine, colors[1], Paint.Align.CENTER, xOffset - 3, Typeface.create((Typeface) scratch, Typeface.BOLD), 2) :
                0);
            // textBoxY was set to 326 minus the measured tagline height, so the tagline's last line
            // ends at 326 whatever its line count. It is measured and drawn with the same font and
            // size so the two agree. With no tagline it stays 326 and nothing is drawn.
            if (content.tagLine != null && !content.tagLine.equalsIgnoreCase("")) {
                int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, content.tagLine, colors[1], Paint.Align.CENTER, xOffset - 3, Typeface.create((Typeface) scratch, Typeface.BOLD), 2);
                if (content.tagLineLink != null && !content.tagLineLink.equalsIgnoreCase("")) {
                    int taglineWidth = measureTextWidth(content.tagLine, colors[1], Paint.Align.CENTER, xOffset - 3, Typeface.create((Typeface) scratch, Typeface.BOLD), textBoxWidth);
                    CardElement taglineElement = new CardElement();
                    taglineElement.link = content.tagLineLink;
                    taglineElement.page = activePage;
                    taglineElement.x = textBoxX + textBoxWidth / 2 - taglineWidth / 2;
                    taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                    taglineElement.width = taglineWidth;
                    taglineElement.height = taglineBottom - textBoxY;
                    elements.put("Tagline_page2", taglineElement);
                }
                textBoxY = taglineBottom;
                // The final textBoxY is the tagline's bottom plus 2 (spacing / 2), overriding the
                // value set just before.
                textBoxY = spacing / 2 + taglineBottom;
            }
            export("Vertical", elements);
            break;
        }
        }
    }

    /**
     * Paints one page's background onto the inherited canvas from colors and, for variants 0 to 4,
     * the scratch RectF. page is compared only with 1 and 2. Shared layers are drawn for any page,
     * and page-specific layers only when it matches.
     */
    @Override
    public final void drawPage(int page) {
        switch (variant) {
        case 0: {
            // Starts from a reset paint with anti-aliasing, fill style and stroke width 1, so
            // nothing left from earlier drawing carries in.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1.0f);
            paint.setColor(colors[0]);
            // Covers the whole 208 by 340 card with colors[0] on every page.
            canvas.drawRect(0.0f, 0.0f, 208.0f, 340.0f, paint);
            if (page == 1) {
                paint.setColor(colors[1]);
                ((RectF) scratch).set(-69.333336f, -242.0f, 277.33334f, 174.0f);
                canvas.drawArc(((RectF) scratch), 0.0f, 180.0f, false, paint);
                paint.setColor(colors[2]);
                ((RectF) scratch).set(-69.333336f + (2 * spacing), -242.0f, 277.33334f - (2 * spacing), 174.0f);
                canvas.drawArc(((RectF) scratch), 0.0f, 180.0f, false, paint);
                paint.setColor(colors[1]);
                // A circle of radius 68 centred below the card at (104, 391) shows only its top 17
                // pixels, from y 323 to 340.
                canvas.drawCircle(104.0f, 391.0f, 68.0f, paint);
                paint.setColor(colors[0]);
                ((RectF) scratch).set(52.0f, -16.64f, 156.0f, 89.44f);
                canvas.drawRoundRect(((RectF) scratch), 16.64f, 16.64f, paint);
                paint.setColor(colors[1]);
                ((RectF) scratch).set(62.4f, -62.4f, 145.6f, 120.640015f);
                canvas.drawRoundRect(((RectF) scratch), 62.4f, 62.4f, paint);
            }
            if (page == 2) {
                paint.setColor(colors[1]);
                ((RectF) scratch).set(-69.333336f, 200.0f, 277.33334f, 616.0f);
                canvas.drawArc(((RectF) scratch), 180.0f, 180.0f, false, paint);
                paint.setColor(colors[2]);
                ((RectF) scratch).set(-69.333336f + (2 * spacing), 200.0f, 277.33334f - (2 * spacing), 616.0f);
                canvas.drawArc(((RectF) scratch), 180.0f, 180.0f, false, paint);
                paint.setColor(colors[1]);
                canvas.drawCircle(104.0f, 391.0f, 68.0f, paint);
                // A second radius-68 circle centred at (104, -51) shows its bottom 17 pixels along
                // the top edge, matching the one at the bottom.
                canvas.drawCircle(104.0f, -51.0f, 68.0f, paint);
            }
            break;
        }
        case 1: {
            // drawColor floods the entire canvas with colors[0] whatever the page.
            canvas.drawColor(colors[0]);
            if (page == 1) {
                canvas.save();
                // The turn of -90 degrees about (104, 170), the card's centre, applies only to the
                // two drawCurve calls; restore removes it before the third curve, which is drawn
                // unturned.
                canvas.rotate(-90.0f, 104.0f, 170.0f);
                drawCurve(colors[1], 145, 289, canvas, path);
                drawCurve(colors[2], 156, 299, canvas, path);
                canvas.restore();
                // drawCurve leaves the paint in fill style with its own colour, and the next lines
                // override that colour.
                drawCurve(colors[3], 83, 360, canvas, path);
                paint.setColor(colors[4]);
                paint.setStyle(Paint.Style.FILL);
                // Circles centred at x 2.08 lie mostly outside the left edge, and this one has
                // radius 25 (5 * spacing).
                canvas.drawCircle(2.08f, 258.4f, 5 * spacing, paint);
                canvas.drawCircle(2.08f + (5 * spacing), 258.4f - (5 * spacing), spacing, paint);
                paint.setColor(colors[3]);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(205.92f, 163.2f, 3 * spacing, paint);
                canvas.drawCircle(131.04f, 319.6f, spacing, paint);
                // From here the paint strokes with width 2.5 (spacing / 2f), so the colors[5]
                // circles and the arc path below are drawn as outlines, not filled.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing / 2f);
                canvas.drawCircle(116.48f, 316.2f - spacing, 2 * spacing, paint);
                paint.setColor(colors[5]);
                canvas.drawCircle(189.28f, 156.4f, 5 * spacing / 2.0f, paint);
                canvas.drawCircle(2.08f, 275.4f, 5 * spacing, paint);
                // The path repeats drawCurve's pattern of two arcs joined by a quadratic curve,
                // with its own fixed coordinates. It is stroked and never closed.
                path.reset();
                ((RectF) scratch).set(97.76f, 333.2f, 156.0f, 397.8f);
                path.arcTo(((RectF) scratch), 180.0f, 110.0f);
                path.quadTo(183.04001f, 326.4f, 189.28f, 289.0f);
                ((RectF) scratch).set(189.28f, 244.8f, 249.6f, 340.0f);
                path.arcTo(((RectF) scratch), 220.0f, 90.0f);
                canvas.drawPath(path, paint);
                // drawZigzag sets stroke style, width 2.5 and its colour itself, drawing two
                // zigzags at x 0, one from y 23 and one from y 38.
                drawZigzag(colors[3], 0, 23, canvas, path);
                paint.setStyle(Paint.Style.STROKE);
                // A round-capped stroke 10 wide, with corner rounding set through TemplateHelpers,
                // draws the short curved line that follows.
                paint.setStrokeWidth(2 * spacing);
                TemplateHelpers.setCornerRadius(20.0f, paint);
                paint.setStrokeCap(Paint.Cap.ROUND);
                TemplateHelpers.startColorPath(paint, colors[1], path, 110.24f, 3.4f);
                path.quadTo(110.24f, 13.6f, 118.56f, 23.8f);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(128.95999f, 37.4f, spacing, paint);
                // Resetting and turning anti-aliasing back on clears the stroke width, cap and any
                // path effect set above before paint is used again.
                paint.reset();
                paint.setAntiAlias(true);
            }
            if (page == 2) {
                canvas.save();
                // A 180-degree turn about the centre maps (x, y) to (208 - x, 340 - y), so the
                // curve anchored at (87, 343) lands with its anchor at (121, -3), just above the
                // top edge.
                canvas.rotate(180.0f, 104.0f, 170.0f);
                drawCurve(colors[3], 87, 343, canvas, path);
                canvas.restore();
                paint.setStyle(Paint.Style.FILL);
                // TemplateHelpers.startColorPath receives the paint, colour, path and start point.
                // The outline then repeats the two-arcs-and-curve form and is finished back to
                // (114.4, 340).
                TemplateHelpers.startColorPath(paint, colors[3], path, 114.4f, 340.0f);
                ((RectF) scratch).set(114.4f, 302.6f, 166.4f, 367.2f);
                path.arcTo(((RectF) scratch), 180.0f, 110.0f);
                path.quadTo(172.64f, 306.0f, 178.88f, 289.0f);
                ((RectF) scratch).set(178.88f, 238.0f, 239.20001f, 340.0f);
                path.arcTo(((RectF) scratch), 220.0f, 90.0f);
                TemplateHelpers.finishShape(path, 270.4f, 340.0f, 114.4f, 340.0f);
                canvas.drawPath(path, paint);
                canvas.save();
                // A 90-degree turn about the centre draws this zigzag pair on its side.
                canvas.rotate(90.0f, 104.0f, 170.0f);
                drawZigzag(colors[1], 212, 231, canvas, path);
                canvas.restore();
                // drawZigzag left the paint stroking at width 2.5, so this colors[5] circle at
                // (-5, -5) is only an outline; fill style is set on the next line.
                paint.setColor(colors[5]);
                canvas.drawCircle(-spacing, -spacing, 8 * spacing, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colors[1]);
                // Filled circles of radius 40 centred on or just beyond the top corners cover
                // those corners in colors[1] and colors[2].
                canvas.drawCircle(208.0f, 0.0f, 8 * spacing, paint);
                canvas.drawCircle(208 - 8 * spacing, 9 * spacing, 3 * spacing / 2.0f, paint);
                paint.setColor(colors[2]);
                canvas.drawCircle(0.0f, 0.0f, 8 * spacing, paint);
                canvas.drawCircle(2 * spacing + 208, -2 * spacing, 8 * spacing, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * spacing);
                TemplateHelpers.setCornerRadius(20.0f, paint);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setColor(colors[3]);
                path.reset();
                path.moveTo(185.12f, 238.0f);
                path.quadTo(176.8f, 248.2f, 174.72f, 261.8f);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(170.56f, 278.8f, spacing, paint);
                paint.setColor(colors[4]);
                // A radius-15 circle centred on the bottom edge at (79.04, 340) shows only its
                // upper half.
                canvas.drawCircle(79.04f, 340.0f, 3 * spacing, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing / 4.0f);
                paint.setColor(colors[5]);
                canvas.drawCircle(70.72f, 326.4f, 3 * spacing / 2.0f, paint);
                paint.reset();
                paint.setAntiAlias(true);
            }
            break;
        }
        case 2: {
            canvas.drawColor(colors[0]);
            if (page == 1) {
                // The first two circles are outlines 1 wide centred at (208, 289) on the right
                // edge, so only their left halves fall inside the card.
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(colors[1]);
                paint.setStrokeWidth(1.0f);
                canvas.drawCircle(208.0f, 289.0f, 187.2f, paint);
                canvas.drawCircle(208.0f, 289.0f, 83.2f, paint);
                paint.setColor(colors[2]);
                // A stroke 72.8 wide on a radius-104 circle draws a thick ring whose band runs
                // from radius 67.6 to 140.4.
                paint.setStrokeWidth(72.8f);
                canvas.drawCircle(197.6f, 54.4f, 104.0f, paint);
                paint.setColor(colors[3]);
                paint.setStrokeWidth(10.4f);
                // A thinner colors[3] ring, 10.4 wide, centred 10.4 further right, is drawn over
                // the band above.
                canvas.drawCircle(208.0f, 54.4f, 104.0f, paint);
                paint.setColor(colors[4]);
                paint.setStrokeWidth(20.8f);
                canvas.drawCircle(0.0f, 319.2f, 41.6f, paint);
                paint.setStrokeWidth(31.2f);
                paint.setColor(colors[4]);
                canvas.drawCircle(24.96f, 374.0f, 62.4f, paint);
                paint.setColor(colors[2]);
                paint.setStyle(Paint.Style.FILL);
                // A filled shape on the right edge near y 238: three quadratic curves reach out to
                // x 163 (208 - 9 * spacing) and come back to the edge at y 218. close then joins
                // that point back to (208, 238).
                path.reset();
                path.moveTo(208.0f, 238.0f);
                path.quadTo(208 - 6 * spacing, 4 * spacing + 238.0f, 208 - 9 * spacing, 2 * spacing + 238.0f);
                path.quadTo(208 - 10 * spacing, spacing / 2.0f + 238.0f, 208 - 9 * spacing, 238.0f - spacing / 2.0f);
                path.quadTo(208 - 2 * spacing, 238.0f - spacing / 2.0f, 208.0f, 238.0f - 4 * spacing);
                path.close();
                canvas.drawPath(path, paint);
                canvas.drawCircle(208 - 7 * spacing, 7 * spacing + 238.0f, spacing, paint);
                canvas.drawCircle(35.36f, 40.8f, 3 * spacing / 2.0f, paint);
                // The corner rounding from TemplateHelpers applies to the two open paths below.
                // Because they are filled, each is closed from its last point back to (0, 0).
                TemplateHelpers.setCornerRadius(10.0f, paint);
                path.reset();
                path.moveTo(0.0f, 0.0f);
                path.lineTo(16.64f, 23.8f);
                path.lineTo(16.64f, 180.2f);
                path.lineTo(0.0f, 204.0f);
                canvas.drawPath(path, paint);
                // The colors[4] shape repeats the first but ends at y 170 instead of 204, so the
                // colors[2] shape stays visible below it along the left edge.
                paint.setColor(colors[4]);
                path.reset();
                path.moveTo(0.0f, 0.0f);
                path.lineTo(16.64f, 23.8f);
                path.lineTo(16.64f, 146.2f);
                path.lineTo(0.0f, 170.0f);
                canvas.drawPath(path, paint);
                paint.reset();
                paint.setAntiAlias(true);
            }
            if (page == 2) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(colors[2]);
                paint.setStrokeWidth(72.8f);
                // Page two reuses the thick-ring style, with circles centred near the top-left
                // corner and on the right edge at y 289.
                canvas.drawCircle(31.2f, 34.0f, 93.6f, paint);
                paint.setColor(colors[3]);
                paint.setStrokeWidth(10.4f);
                canvas.drawCircle(31.2f, 34.0f, 83.2f, paint);
                paint.setColor(colors[4]);
                paint.setStrokeWidth(52.0f);
                canvas.drawCircle(228.8f, 289.0f, 93.6f, paint);
                // Back to outlines 1 wide for two pairs of rings with shared centres, one centred
                // right of the card at x 218.4 and one on the bottom edge.
                paint.setStrokeWidth(1.0f);
                canvas.drawCircle(218.4f, 97.56f, 87.36f, paint);
                canvas.drawCircle(218.4f, 97.56f, 58.24f, paint);
                canvas.drawCircle(158.08f, 340.0f, 56.16f, paint);
                canvas.drawCircle(158.08f, 340.0f, 31.2f, paint);
                paint.reset();
                paint.setAntiAlias(true);
            }
            break;
        }
        case 3: {
            // Fills the card with colors[0], then draws two bands across the bottom on every page.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[0]);
            canvas.drawRect(0.0f, 0.0f, 208.0f, 340.0f, paint);
            path.reset();
            paint.setColor(colors[2]);
            path.moveTo(0.0f, 340.0f);
            // The band rises from the bottom-left corner to y 234.6 and follows a quarter arc from
            // the top of its oval (centre x -8.5) to the oval's right point at (85, 321.3). A
            // second quarter arc then runs from (123, 321.3) up to the top of the next oval at x
            // 216.5, and close seals the shape along the bottom. The gap between x 85 and 123
            // leaves a notch in the band.
            path.lineTo(0.0f, 234.6f);
            ((RectF) scratch).set(-102.0f, 234.6f, 85.0f, 408.0f);
            path.arcTo(((RectF) scratch), 270.0f, 90.0f);
            ((RectF) scratch).set(123.0f, 234.6f, 310.0f, 408.0f);
            path.arcTo(((RectF) scratch), 180.0f, 90.0f);
            path.lineTo(208.0f, 340.0f);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            paint.setColor(colors[1]);
            path.moveTo(0.0f, 340.0f);
            // The colors[1] band starts 3.4 lower, at 238, on wider ovals that still meet the
            // notch at x 85 and 123. It covers the first band and leaves a thin colors[2] rim
            // along its upper edge.
            path.lineTo(0.0f, 238.0f);
            ((RectF) scratch).set(-119.0f, 238.0f, 85.0f, 408.0f);
            path.arcTo(((RectF) scratch), 270.0f, 90.0f);
            ((RectF) scratch).set(123.0f, 238.0f, 327.0f, 408.0f);
            path.arcTo(((RectF) scratch), 180.0f, 90.0f);
            path.lineTo(208.0f, 340.0f);
            path.close();
            canvas.drawPath(path, paint);
            // Only page one gets the mirrored pair across the top. The negative sweeps trace the
            // arcs in the other direction, so the bands hang down from y 0 to 139.4 and 136.
            if (page == 1) {
                path.reset();
                paint.setColor(colors[2]);
                path.moveTo(0.0f, 0.0f);
                path.lineTo(0.0f, 139.4f);
                ((RectF) scratch).set(-102.0f, -17.0f, 85.0f, 139.4f);
                path.arcTo(((RectF) scratch), 90.0f, -90.0f);
                ((RectF) scratch).set(123.0f, -17.0f, 310.0f, 139.4f);
                path.arcTo(((RectF) scratch), 180.0f, -90.0f);
                path.lineTo(208.0f, 0.0f);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                paint.setColor(colors[1]);
                path.moveTo(0.0f, 0.0f);
                path.lineTo(0.0f, 136.0f);
                ((RectF) scratch).set(-119.0f, -17.0f, 85.0f, 136.0f);
                path.arcTo(((RectF) scratch), 90.0f, -90.0f);
                ((RectF) scratch).set(123.0f, -17.0f, 327.0f, 136.0f);
                path.arcTo(((RectF) scratch), 180.0f, -90.0f);
                path.lineTo(208.0f, 0.0f);
                path.close();
                canvas.drawPath(path, paint);
            }
            break;
        }
        case 4: {
            canvas.drawColor(colors[0]);
            // Both arcs are stroked 83.2 wide with round caps and drawn the same way on every
            // page.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(colors[1]);
            paint.setStrokeWidth(83.2f);
            ((RectF) scratch).set(-244.8f, 0.0f, 95.2f, 340.0f);
            canvas.drawArc(((RectF) scratch), 345.0f, -90.0f, false, paint);
            ((RectF) scratch).set(218.4f, 265.2f, 320.4f, 374.0f);
            canvas.drawArc(((RectF) scratch), 90.0f, 180.0f, false, paint);
            break;
        }
        default: {
            // Pre-drawn background images
            if (page == 1) {
                // Two prepared drawables are stretched over the full 208 by 340 card; scratch is
                // not read in this branch.
                Drawable d = context.getDrawable(R.drawable.vertical_25_page1);
                d.setBounds(0, 0, 208, 340);
                d.draw(canvas);
            }
            if (page == 2) {
                Drawable d = context.getDrawable(R.drawable.vertical_25_page2);
                d.setBounds(0, 0, 208, 340);
                d.draw(canvas);
            }
            break;
        }
        }
    }

    // Deformed oval shape anchored at (x, y)
    public final void drawCurve(int color, int x, int y, Canvas canvas, Path path) {
        // Leaves paint in fill style with the given colour, and overwrites path and scratch, so
        // any caller that relies on them afterwards must set them again.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        path.reset();
        float left = x;
        float base = y;
        // From the anchor (x, y), the outline follows a 110-degree arc of the oval from x to x +
        // 52, starting at its left point. Two quadratic curves then rise to (x + 95.68, y - 68), a
        // 90-degree arc of a second oval runs from 220 degrees, and finishShape closes the shape
        // through (x + 156, y) back to the anchor. For x 145 and y 289 the second oval's right
        // edge is at x 311.4.
        path.moveTo(left, base);
        ((RectF) scratch).set(left, base - 37.4f, 52.0f + left, base + 27.2f);
        path.arcTo(((RectF) scratch), 180.0f, 110.0f);
        path.quadTo(62.4f + left, base - 27.2f, 72.8f + left, base - 34.0f);
        float bumpLeft = 95.68f + left;
        path.quadTo(89.44f + left, base - 44.2f, bumpLeft, base - 68.0f);
        ((RectF) scratch).set(bumpLeft, base - 102.0f, 166.4f + left, base);
        path.arcTo(((RectF) scratch), 220.0f, 90.0f);
        TemplateHelpers.finishShape(path, 156.0f + left, base, left, base);
        canvas.drawPath(path, paint);
    }

    // Draws an icon for an entry, moving to the next page when it would not fit
    public final void addIconEntry(int columnTop, int iconSize, int resourceId, int color, String elementKey,
                                   String elementLink, LinkedHashMap<String, CardElement> elements) {
        // The slot is iconSize tall from columnTop. A quarter of iconSize is added as a margin
        // before comparing with the card height 340 less margin.
        int safeBottom = columnTop + iconSize;
        int safeTop = margin;
        // Example with spacing 5 (iconSize 20, quarter 5) and margin 0: columnTop 310 gives 330 +
        // 5 = 335, below 340, so the icon stays. columnTop 315 gives 340, so activePage is
        // incremented and the icon is drawn at the top of the next page, centred on margin + 10.
        if (safeBottom + iconSize / 4 >= 340 - safeTop) {
            activePage++;
        } else {
            safeTop = columnTop;
        }
        // With iconSize 20 the icon centre is at x (int) 42.0 = 42 and the icon is drawn at size
        // (int) 6.0 = 6, while the link area keeps the full 20-pixel slot from x 32.
        int iconCenterX = (int) (iconSize * 0.25f + 37.0f);
        int halfIcon = iconSize / 2;
        addDrawable(iconCenterX, safeTop + halfIcon, (int) (iconSize * 0.3), resourceId, color, Paint.Style.STROKE);
        if (elementLink != null && !elementLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = elementLink;
            // The page is read after any increment above, so the area records the page the icon
            // was drawn on.
            element.page = activePage;
            element.x = iconCenterX - halfIcon;
            element.y = safeTop;
            element.width = iconSize;
            element.height = -iconSize;
            elements.put(elementKey, element);
        }
    }

    /**
     * Applies the same page-overflow rule and link area as addIconEntry, but draws the icon larger
     * and nearer the left edge. With iconSize 20 the scaled size is 8.0, the centre x is (int)
     * 28.0 = 28 and the area starts at x 18. The caller's row position is not changed, so its text
     * keeps the original top.
     */
    public final void addScaledIconEntry(int columnTop, int iconSize, int resourceId, int color, String elementKey,
                                         String elementLink, LinkedHashMap<String, CardElement> elements) {
        int safeBottom = columnTop + iconSize;
        int safeTop = margin;
        if (safeBottom + iconSize / 4 >= 340 - safeTop) {
            activePage++;
        } else {
            safeTop = columnTop;
        }
        double scaledSize = iconSize * 0.4;
        int iconCenterX = (int) (20.0 + scaledSize);
        int halfIcon = iconSize / 2;
        addDrawable(iconCenterX, safeTop + halfIcon, (int) scaledSize, resourceId, color, Paint.Style.STROKE);
        if (elementLink != null && !elementLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = elementLink;
            element.page = activePage;
            element.x = iconCenterX - halfIcon;
            element.y = safeTop;
            element.width = iconSize;
            element.height = -iconSize;
            elements.put(elementKey, element);
        }
    }

    // Two stacked zigzag strokes starting at (x, y)
    public final void drawZigzag(int color, int x, int y, Canvas canvas, Path path) {
        // Sets stroke style, a width of spacing / 2f (2.5 with spacing 5) and the colour on the
        // shared paint, and leaves them set for later drawing.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(spacing / 2f);
        paint.setColor(color);
        // i takes only the values y and y + 3 * spacing, so two matching zigzags are drawn, 15
        // apart when spacing is 5.
        for (int i = y; i <= y + 3 * spacing; i += (3 * spacing)) {
            path.reset();
            // Each zigzag has five segments alternating between i and i + 15, from x - 7.5 to x +
            // 67.5 with spacing 5. For x 0 and y 23, the first runs between y 23 and 38 and the
            // second between 38 and 53.
            path.moveTo(x - 3 * spacing / 2f, i);
            path.lineTo(x + 3 * spacing / 2f, i + 3 * spacing);
            path.lineTo(x + 9 * spacing / 2f, i);
            path.lineTo(x + 15 * spacing / 2f, i + 3 * spacing);
            path.lineTo(x + 21 * spacing / 2f, i);
            path.lineTo(x + 27 * spacing / 2f, i + 3 * spacing);
            canvas.drawPath(path, paint);
        }
    }
}
