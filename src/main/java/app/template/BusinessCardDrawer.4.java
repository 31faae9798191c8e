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

/**
 * Vertical two-page card layout. The result is exported under THEME together with the tap regions
 * for linked fields.
 */
public final class BusinessCardDrawer extends CardRenderer {

    private static final String THEME = "Vertical";
    /** Icons drawn in front of the contact rows. */
    private static final int IC_PHONE = R.drawable.new_phone;
    private static final int IC_EMAIL = R.drawable.new_email;
    private static final int IC_WEBSITE = R.drawable.new_website;

    public CardData cardData;
    public int iconHalfSize;
    public int centerX;
    public Typeface typeface;
    public int[] textSizes;
    /**
     * Lays out both card pages in one pass, with page 1 first and page 2 after the row advance.
     * Any field that is null or empty is skipped. A tap region is recorded only when that field's
     * link is also non-empty. cardData, centerX and textSizes must be set first, and textSizes
     * needs at least six entries because indices 0, 1, 3 and 5 are read.
     */
    private void layoutPages(Context context) {
        int currentRow = row;
        // LinkedHashMap keeps insertion order, so export receives the regions in the order they
        // were drawn.
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
        lineCount = 16;
        unusedX = 174;
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // The height returned by addText is used here, whereas the other rows call
            // measureTextHeight before drawing.
            int textHeight = addText(lineCount, column, unusedX, cardData.companyName.toUpperCase(), textSizes[1], Paint.Align.LEFT, centerX + 8, typeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int measuredTextWidth = measureTextWidth(cardData.companyName.toUpperCase(),
                        textSizes[1], Paint.Align.LEFT, centerX + 8,
                        typeface, unusedX);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.row = row;
                element.left = lineCount;
                element.top = column;
                element.width = measuredTextWidth;
                // Every tap region stores its height negated. Keep that sign in any new element so
                // all regions in the map agree.
                element.height = -textHeight;
                // Keys end in _Page1 or _Page2 so the company name on each page gets its own
                // entry. Reusing a key would replace the earlier region.
                elementMap.put("CompanyName_Page1", element);
            }
        }
        column = 98;
        iconHalfSize = 34;
        // The profile image is always drawn. Only the tap region depends on profilePicLink.
        Bitmap croppedProfile = cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePic), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), croppedProfile);
        // The profile image is a square of side 2 * iconHalfSize centred on x = 104. With
        // iconHalfSize = 34 and column = 98, the bounds are (70, 98, 138, 166).
        profileDrawable.setBounds(104 - iconHalfSize, column, iconHalfSize + 104, iconHalfSize * 2 + column);
        addBitmap(profileDrawable);
        if (cardData.profilePicLink != null && !cardData.profilePicLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.profilePicLink;
            element.row = row;
            element.left = 104 - iconHalfSize;
            element.top = column;
            element.width = iconHalfSize * 2;
            element.height = -iconHalfSize * 2;
            elementMap.put("Profile_Page1", element);
        }
        lineCount = 8;
        // Moves below the image plus half a spacing. With spacing = 4 this gives 98 + 68 + 2 =
        // 168.
        column += iconHalfSize * 2 + spacing / 2;
        unusedX = 191;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(unusedX, cardData.name.toUpperCase(),
                    textSizes[3], Paint.Align.CENTER, centerX,
                    typeface, 1);
            addText(lineCount, column, unusedX, cardData.name.toUpperCase(), textSizes[3], Paint.Align.CENTER, centerX, typeface, 1);
            if (cardData.nameLink != null && !cardData.nameLink.equalsIgnoreCase("")) {
                int measuredTextWidth = measureTextWidth(cardData.name.toUpperCase(),
                        textSizes[3], Paint.Align.CENTER, centerX,
                        typeface, unusedX);
                CardElement element = new CardElement();
                element.link = cardData.nameLink;
                element.row = row;
                // This is the left edge of a centred box: unusedX / 2 + lineCount - width / 2,
                // using integer division. For example, 191 / 2 + 8 - 80 / 2 = 63 for a width of
                // 80.
                element.left = unusedX / 2 + lineCount - measuredTextWidth / 2;
                element.top = column;
                element.width = measuredTextWidth;
                element.height = -textHeight;
                elementMap.put("Name_Page1", element);
            }
            column = PathHelper.fits(spacing, 2, column, textHeight);
        }
        // Re-syncs currentRow whenever text layout has moved row. This way the later page-break
        // check only reacts to changes after this point.
        if (currentRow != row) {
            currentRow = row;
        }
        // From here through the address, text uses Lato-Regular. Page 2 switches back to
        // Ubuntu-Bold, and the tagline keeps that face.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(unusedX, cardData.designation,
                    textSizes[5], Paint.Align.CENTER, centerX - 2,
                    typeface, 1);
            addText(lineCount, column, unusedX, cardData.designation, textSizes[5], Paint.Align.CENTER, centerX - 2, typeface, 1);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int measuredTextWidth = measureTextWidth(cardData.designation,
                        textSizes[5], Paint.Align.CENTER, centerX - 2,
                        typeface, unusedX);
                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.row = row;
                element.left = unusedX / 2 + lineCount - measuredTextWidth / 2;
                element.top = column;
                element.width = measuredTextWidth;
                element.height = -textHeight;
                elementMap.put("Designation_Page1", element);
            }
            column = PathHelper.fits(spacing, 2, column, textHeight);
        }
        column += spacing * 2;
        if (currentRow != row) {
            currentRow = row;
        }
        if (cardData.contact != null && !cardData.contact.equalsIgnoreCase("")) {
            // The icon x is truncated to int. With spacing = 4 it is 26, and the text below starts
            // at 39 and is 150 wide.
            lineCount = (int) (spacing * 2.5 + 16.0);
            drawIconRow(column, spacing * 4, IC_PHONE, elementMap, "Contact_icon_Page1", cardData.contactLink);
            lineCount = spacing * 3 + 27;
            unusedX = 162 - spacing * 3;
            int textHeight = measureTextHeight(unusedX, cardData.contact,
                    textSizes[0], Paint.Align.LEFT, centerX - 4,
                    typeface, 2);
            // Moves down by half of the spacing * 4 span given to drawIconRow. The text top is
            // then raised by half its height, so the text is vertically centred on that line.
            column += spacing * 2;
            addText(lineCount, column - textHeight / 2, unusedX, cardData.contact, textSizes[0], Paint.Align.LEFT, centerX - 4, typeface, 2);
            if (cardData.contactLink != null && !cardData.contactLink.equalsIgnoreCase("")) {
                int measuredTextWidth = measureTextWidth(cardData.contact,
                        textSizes[0], Paint.Align.LEFT, centerX - 4,
                        typeface, unusedX);
                CardElement element = new CardElement();
                element.link = cardData.contactLink;
                element.row = row;
                element.left = lineCount;
                element.top = column - textHeight / 2;
                element.width = measuredTextWidth;
                element.height = -textHeight;
                elementMap.put("Contact", element);
            }
            // Each contact row advances column by spacing * 5 in total: spacing * 2 before the
            // text and spacing * 3 after it.
            column += spacing * 3;
        }
        if (currentRow != row) {
            currentRow = row;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            lineCount = (int) (spacing * 2.5 + 16.0);
            drawIconRow(column, spacing * 4, IC_EMAIL, elementMap, "Email_icon_Page1", cardData.emailLink);
            lineCount = spacing * 3 + 27;
            unusedX = 162 - spacing * 3;
            int textHeight = measureTextHeight(unusedX, cardData.email,
                    textSizes[0], Paint.Align.LEFT, centerX - 4,
                    typeface, 2);
            column += spacing * 2;
            addText(lineCount, column - textHeight / 2, unusedX, cardData.email, textSizes[0], Paint.Align.LEFT, centerX - 4, typeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int measuredTextWidth = measureTextWidth(cardData.email,
                        textSizes[0], Paint.Align.LEFT, centerX - 4,
                        typeface, unusedX);
                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.row = row;
                element.left = lineCount;
                element.top = column - textHeight / 2;
                element.width = measuredTextWidth;
                element.height = -textHeight;
                elementMap.put("Email", element);
            }
            column += spacing * 3;
        }
        if (currentRow != row) {
            currentRow = row;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            lineCount = (int) (spacing * 2.5 + 16.0);
            drawIconRow(column, spacing * 4, IC_WEBSITE, elementMap, "Website_icon_Page1", cardData.websiteLink);
            lineCount = spacing * 3 + 27;
            unusedX = 162 - spacing * 3;
            int textHeight = measureTextHeight(unusedX, cardData.website,
                    textSizes[0], Paint.Align.LEFT, centerX - 4,
                    typeface, 2);
            column += spacing * 2;
            addText(lineCount, column - textHeight / 2, unusedX, cardData.website, textSizes[0], Paint.Align.LEFT, centerX - 4, typeface, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int measuredTextWidth = measureTextWidth(cardData.website,
                        textSizes[0], Paint.Align.LEFT, centerX - 4,
                        typeface, unusedX);
                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.row = row;
                element.left = lineCount;
                element.top = column - textHeight / 2;
                element.width = measuredTextWidth;
                element.height = -textHeight;
                elementMap.put("Website", element);
            }
        }
        lineCount = 8;
        unusedX = 191;
        if (currentRow != row) {
            currentRow = row;
        }
        // The address is pinned at y = 299, whatever number of contact rows was drawn above it.
        // This is why the website row does not advance column afterwards.
        column = 299;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(unusedX, cardData.address,
                    textSizes[5], Paint.Align.CENTER, centerX - 5,
                    typeface, 3);
            addText(lineCount, column, unusedX, cardData.address, textSizes[5], Paint.Align.CENTER, centerX - 5, typeface, 3);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int measuredTextWidth = measureTextWidth(cardData.address,
                        textSizes[5], Paint.Align.CENTER, centerX - 5,
                        typeface, unusedX);
                CardElement element = new CardElement();
                element.link = cardData.addressLink;
                element.row = row;
                element.left = unusedX / 2 + lineCount - measuredTextWidth / 2;
                element.top = column;
                element.width = measuredTextWidth;
                element.height = -textHeight;
                elementMap.put("Address", element);
            }
        }
        // Second page of the card
        if (currentRow == row) {
            row++;
        }
        column = 85;
        lineCount = 16;
        unusedX = 174;
        // The font is reloaded because typeface was replaced for the page 1 body text.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(unusedX, cardData.companyName.toUpperCase(),
                    textSizes[3], Paint.Align.LEFT, centerX + 3,
                    typeface, 2);
            addText(lineCount, column - textHeight / 2, unusedX, cardData.companyName.toUpperCase(),
                    textSizes[3], Paint.Align.CENTER, centerX + 3, typeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int measuredTextWidth = measureTextWidth(cardData.companyName.toUpperCase(),
                        textSizes[3], Paint.Align.CENTER, centerX + 3,
                        typeface, unusedX);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.row = row;
                element.left = lineCount;
                element.top = column - textHeight / 2;
                element.width = measuredTextWidth;
                element.height = -textHeight;
                elementMap.put("CompanyName_Page2", element);
            }
        }
        // The logo shrinks as spacing grows. With spacing = 4 the half size is 30, giving bounds
        // (74, 129, 134, 189).
        iconHalfSize = 34 - spacing;
        column = 129;
        Bitmap croppedLogo = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logo), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), croppedLogo);
        logoDrawable.setBounds(104 - iconHalfSize, column, iconHalfSize + 104, iconHalfSize * 2 + column);
        addBitmap(logoDrawable);
        if (cardData.logoLink != null && !cardData.logoLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoLink;
            element.row = row;
            element.left = 104 - iconHalfSize;
            element.top = column;
            element.width = iconHalfSize * 2;
            element.height = -iconHalfSize * 2;
            elementMap.put("Logo_Page2", element);
        }
        column += iconHalfSize * 2 + spacing / 2;
        lineCount = 16;
        unusedX = 174;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(unusedX, cardData.tagLine,
                    textSizes[5], Paint.Align.CENTER, centerX,
                    typeface, 3);
            int measuredTextWidth = measureTextWidth(cardData.tagLine,
                    textSizes[5], Paint.Align.CENTER, centerX,
                    typeface, unusedX);
            addText(lineCount, column, unusedX, cardData.tagLine, textSizes[5], Paint.Align.CENTER, centerX, typeface, 3);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.row = row;
                // The tagline region is centred on x = 104, the same centre used for the logo and
                // profile image.
                element.left = 104 - measuredTextWidth / 2;
                element.top = column;
                element.width = measuredTextWidth;
                element.height = -textHeight;
                elementMap.put("TagLine_Page2", element);
            }
        }
        export(THEME, elementMap);
    }

}
