package app.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;
import model.CardData;
import model.CardElement;
import e.r0_2;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Renders the vertical badge layout. Every field must be set before building: colors is read at
 * indexes 0, 2, 3, 6 and 8, so it needs at least nine entries.
 */
public final class BadgeTemplate extends CardRenderer {
    public Typeface primaryFont;
    public Typeface bodyFont;
    public CardData cardData;
    public int[] colors;
    public int textSize;
    public int halfSize;

    // Lays out both pages of the vertical badge and registers every editable element by its key.
    private void buildVertical(Context context) {
        textSize = 12;
        // Kept so the check at 279 can tell whether the name block already moved the layout onto a
        // later page.
        int startPage = this.page;
        LinkedHashMap elements = new LinkedHashMap<>();
        this.halfSize = 16;
        this.posY = 119;
        this.halfSize = this.unit / 2 + 35;
        this.posX = 52;
        Bitmap profileBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePicPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        int centerX = this.posX;
        int radius = this.halfSize;
        int centerY = this.posY;
        // The profile picture is a square of side 2 * halfSize centred on (posX, posY). With unit
        // 20, halfSize is 45, so it spans x 7..97 and y 74..164.
        profileDrawable.setBounds(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        addBitmap(profileDrawable);
        String profileKey = cardData.profilePicKey;
        // The picture is drawn in every case. It is registered as an editable element only when it
        // has a non-empty key, and every block below follows the same rule.
        if (profileKey != null && !profileKey.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.key = cardData.profilePicKey;
            element.page = this.page;
            int left = this.posX;
            int size = this.halfSize;
            element.x = left - size;
            // Image and header elements store y as the bottom edge with a positive height, so y -
            // height is the top.
            element.y = this.posY + size;
            element.height = element.width = size * 2;
            elements.put("Profile_pic_Page1", element);
        }
        this.posX = 52;
        this.boxWidth = 104;
        String companyName = cardData.companyName;
        Locale locale = Locale.ROOT;
        String companyUpper = companyName.toUpperCase(locale);
        int companyColor = colors[0];
        Paint.Align align = Paint.Align.CENTER;
        // companyName and tagline must be non-null here, because both are upper-cased before any
        // null check. The result is 10 minus half the stacked height of the two lines. With
        // heights 14 and 8 it is -1, so the header starts at halfSize - 1.
        int textBottom = 10 - (measureTextHeight(104, companyUpper, companyColor, align, textSize, primaryFont, 2) + measureTextHeight(this.boxWidth, cardData.tagline.toUpperCase(locale), colors[2], align, textSize - 5, bodyFont, 2)) / 2;
        this.posX = 41;
        this.posY = this.halfSize + textBottom;
        this.boxWidth = 124;
        String companyNameValue = cardData.companyName;
        if (companyNameValue != null && !companyNameValue.equalsIgnoreCase("")) {
            // addText returns the y just below the drawn text. That value becomes the tagline's
            // top at 85 and gives the element height at 78.
            textBottom = addText(this.posX, this.posY, this.boxWidth, cardData.companyName.toUpperCase(locale), colors[0], align, textSize, primaryFont, 2);
            String companyKey = cardData.companyNameKey;
            if (companyKey != null && !companyKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(locale), colors[0], align, textSize, primaryFont, this.boxWidth);
                CardElement element = new CardElement();
                element.key = cardData.companyNameKey;
                element.page = this.page;
                // Centres the tappable box on x = 104, whatever the text width.
                element.x = 104 - textWidth / 2;
                int top = this.posY;
                int height = textBottom - top;
                element.y = top + height;
                element.width = textWidth;
                element.height = height;
                elements.put("CompanyName_Page1", element);
            }
        }
        // When the company name is empty, the tagline starts where the company name would have
        // started.
        this.posY = textBottom;
        String tagline = cardData.tagline;
        if (tagline != null && !tagline.equalsIgnoreCase("")) {
            int taglineBottom = addText(this.posX, this.posY, this.boxWidth, cardData.tagline.toUpperCase(locale), colors[8], align, textSize - 5, primaryFont, 2);
            String taglineKey = cardData.taglineKey;
            if (taglineKey != null && !taglineKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagline.toUpperCase(locale), colors[8], align, textSize - 5, bodyFont, this.boxWidth);
                CardElement element = new CardElement();
                element.key = cardData.taglineKey;
                element.page = this.page;
                element.x = 104 - textWidth / 2;
                int top = this.posY;
                int height = taglineBottom - top;
                element.y = top + height;
                element.width = textWidth;
                element.height = height;
                elements.put("TagLine_Page1", element);
            }
        }
        int blockTop = 166;
        this.boxWidth = 166;
        this.posX = 52;
        this.posY = 166;
        CardData data = cardData;
        // name and designation must be non-null, since they are measured before the null checks.
        String nameUpper = data.name.toUpperCase();
        int nameColor = colors[6];
        Paint.Align leftAlign = Paint.Align.LEFT;
        int nameHeight = measureTextHeight(104, nameUpper, nameColor, leftAlign, textSize, primaryFont, 2);
        int designationHeight = measureTextHeight(104, data.designation, colors[6], leftAlign, textSize - 4, bodyFont, 2);
        int blockHeight = nameHeight + designationHeight;
        // Name and designation move to the next page when they would run past the bottom.
        if (166 + blockHeight >= 340) {
            this.page++;
            blockTop = this.pageTop;
        }
        String name = data.name;
        if (name != null && !name.equalsIgnoreCase("")) {
            int nameTop = blockTop + 4;
            addText(52, nameTop, 104, data.name.toUpperCase(locale), colors[6], leftAlign, textSize, primaryFont, 2);
            String nameKey = data.nameKey;
            if (nameKey != null && !nameKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(data.name.toUpperCase(locale), colors[6], leftAlign, textSize, primaryFont, 104);
                CardElement element = new CardElement();
                element.key = data.nameKey;
                element.page = this.page;
                element.x = 52;
                element.y = nameTop + nameHeight;
                element.width = textWidth;
                element.height = nameHeight;
                elements.put("Name_Page1", element);
            }
        }
        String designation = data.designation;
        if (designation != null && !designation.equalsIgnoreCase("")) {
            // The designation sits 2 below the name's height measured from blockTop, while the
            // name itself starts 4 below blockTop.
            int designationTop = 2 + blockTop + nameHeight;
            addText(52, designationTop, 104, data.designation, colors[3], leftAlign, textSize - 4, bodyFont, 2);
            String designationKey = data.designationKey;
            if (designationKey != null && !designationKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(data.designation, colors[3], align, textSize - 4, primaryFont, 104);
                CardElement element = new CardElement();
                element.key = data.designationKey;
                element.page = this.page;
                element.x = 52;
                element.y = designationTop + designationHeight;
                element.width = textWidth;
                element.height = designationHeight;
                elements.put("Designation_Page1", element);
            }
        }
        int iconY = r0_2.d(blockHeight, 2, blockTop, 4);
        int iconUnit = this.unit;
        // The icon size is 2.5 units, for example 50 when unit is 20.
        addDrawable(34, iconY, iconUnit * 2 + iconUnit / 2, R.drawable.new_aboutme, colors[0], Paint.Style.STROKE);
        int widthPercent = this.boxWidth * 3 / 100;
        int unitSixth = this.unit / 6;
        this.boxWidth = 195;
        // Total height of the contact rows, used to center them vertically.
        String addressText = cardData.address;
        int contactHeight;
        if (addressText != null && !addressText.equalsIgnoreCase("")) {
            // Each non-empty contact field reserves 5 units. With unit 20 and three fields that is
            // 300, so the first row starts at 268 - 150 = 118.
            contactHeight = this.unit * 5;
        } else {
            contactHeight = 0;
        }
        String emailText = cardData.email;
        if (emailText != null && !emailText.equalsIgnoreCase("")) {
            contactHeight += this.unit * 5;
        }
        String phoneText = cardData.phone;
        if (phoneText != null && !phoneText.equalsIgnoreCase("")) {
            contactHeight += this.unit * 5;
        }
        String websiteText = cardData.website;
        int totalContactHeight = websiteText != null && !websiteText.equalsIgnoreCase("") ? contactHeight + this.unit * 5 : contactHeight;
        this.posX = 52;
        // Centres the contact block on y = 268. Rows are then drawn in the order phone, email,
        // website, address. That differs from the order they are summed above, which does not
        // change the total.
        int rowY = 268 - totalContactHeight / 2;
        this.posY = rowY;
        CardData contactData = cardData;
        // This replaces the primaryFont field for the rest of this method, including the page-two
        // header, and the field keeps the new font after the method returns.
        primaryFont = Typeface.createFromAsset(this.appContext.getAssets(), "Fonts/new/Lato-Regular.ttf");
        String phoneValue = contactData.phone;
        if (phoneValue != null && !phoneValue.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(97, contactData.phone, colors[0], leftAlign, textSize - 5, primaryFont, 2);
            int iconSize = this.unit * 4;
            String phoneKey = contactData.phoneKey;
            int[] palette = colors;
            addLabeledIcon(rowY, iconSize, R.drawable.new_phone, elements, "Contact_icon_Page1", phoneKey, palette[0], palette[2]);
            // The icon is 4 units tall, so rowY + 2 units is its vertical middle, and the text is
            // centred on it.
            int rowCenter = this.unit * 2 + rowY;
            int textTop = rowCenter - phoneHeight / 2;
            addText(52, textTop, 97, contactData.phone, colors[3], leftAlign, textSize - 5, primaryFont, 2);
            String phoneKeyValue = contactData.phoneKey;
            if (phoneKeyValue != null && !phoneKeyValue.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(contactData.phone, colors[3], leftAlign, textSize - 5, primaryFont, 97);
                CardElement element = new CardElement();
                element.key = contactData.phoneKey;
                element.page = this.page;
                element.x = 52;
                element.y = textTop;
                element.width = textWidth;
                // Contact elements store y as the top edge with a negated height, so y - height is
                // the bottom. This is the reverse of the header elements.
                element.height = -phoneHeight;
                // Map keys must stay distinct, because putting an existing key replaces the
                // earlier element. LinkedHashMap keeps the insertion order, so export receives
                // elements in drawing order.
                elements.put("Contact", element);
            }
            // The next row's top is this row's top plus 6 units, for example 120 further down when
            // unit is 20.
            rowY = this.unit * 4 + rowCenter;
        }
        String emailValue = contactData.email;
        if (emailValue != null && !emailValue.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(97, contactData.email, colors[0], leftAlign, textSize - 5, primaryFont, 2);
            int iconSize = this.unit * 4;
            String emailKey = contactData.emailKey;
            int[] palette = colors;
            addLabeledIcon(rowY, iconSize, R.drawable.new_email, elements, "Email_icon_Page1", emailKey, palette[0], palette[2]);
            int rowCenter = this.unit * 2 + rowY;
            int textTop = rowCenter - emailHeight / 2;
            addText(52, textTop, 97, contactData.email, colors[3], leftAlign, textSize - 5, primaryFont, 2);
            String emailKeyValue = contactData.emailKey;
            if (emailKeyValue != null && !emailKeyValue.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(contactData.email, colors[3], Paint.Align.RIGHT, textSize - 3, primaryFont, 97);
                CardElement element = new CardElement();
                element.key = contactData.emailKey;
                element.page = this.page;
                element.x = 52;
                element.y = textTop;
                element.width = textWidth;
                element.height = -emailHeight;
                elements.put("Email", element);
            }
            rowY = this.unit * 4 + rowCenter;
        }
        String websiteValue = contactData.website;
        if (websiteValue != null && !websiteValue.equalsIgnoreCase("")) {
            int websiteHeight = measureTextHeight(97, contactData.website, colors[0], leftAlign, textSize - 5, primaryFont, 2);
            int iconSize = this.unit * 4;
            String websiteKey = contactData.websiteKey;
            int[] palette = colors;
            addLabeledIcon(rowY, iconSize, R.drawable.new_website, elements, "Website_icon_Page1", websiteKey, palette[0], palette[2]);
            int rowCenter = this.unit * 2 + rowY;
            int textTop = rowCenter - websiteHeight / 2;
            addText(52, textTop, 97, contactData.website, colors[3], leftAlign, textSize - 5, primaryFont, 2);
            String websiteKeyValue = contactData.websiteKey;
            if (websiteKeyValue != null && !websiteKeyValue.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(contactData.website, colors[3], leftAlign, textSize - 3, primaryFont, 97);
                CardElement element = new CardElement();
                element.key = contactData.websiteKey;
                element.page = this.page;
                element.x = 52;
                element.y = textTop;
                element.width = textWidth;
                element.height = -websiteHeight;
                elements.put("Website_page1", element);
            }
            rowY = this.unit * 4 + rowCenter;
        }
        String addressValue = contactData.address;
        if (addressValue != null && !addressValue.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(97, contactData.address, colors[0], leftAlign, textSize - 5, primaryFont, 2);
            int iconSize = this.unit * 4;
            String addressKey = contactData.addressKey;
            int[] palette = colors;
            addLabeledIcon(rowY, iconSize, R.drawable.new_location, elements, "Address_icon_Page1", addressKey, palette[0], palette[2]);
            // This is the last row, so rowY is not advanced.
            int textTop = this.unit * 2 + rowY - addressHeight / 2;
            addText(52, textTop, 97, contactData.address, colors[3], leftAlign, textSize - 5, primaryFont, 2);
            String addressKeyValue = contactData.addressKey;
            if (addressKeyValue != null && !addressKeyValue.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(contactData.address, colors[3], leftAlign, textSize - 3, primaryFont, 97);
                CardElement element = new CardElement();
                element.key = contactData.addressKey;
                element.page = this.page;
                element.x = 52;
                element.y = textTop;
                element.width = textWidth;
                element.height = -addressHeight;
                elements.put("Address", element);
            }
        }
        // The second page always starts on a page of its own.
        int currentPage = this.page;
        // If the name block already moved to a new page, the page is not advanced again, and the
        // page-two header shares that page with the name and contacts.
        if (startPage == currentPage) {
            currentPage++;
            this.page = currentPage;
        }
        this.posX = 41;
        this.boxWidth = 124;
        int headerHeight = measureTextHeight(124, cardData.companyName.toUpperCase(locale), colors[2], align, textSize, primaryFont, 2)
                + measureTextHeight(this.boxWidth, cardData.tagline.toUpperCase(locale), colors[2], align, textSize - 5, bodyFont, 2);
        // Centres the header around y = 136, counting a gap of three quarters of a unit. With unit
        // 20 and heights 14 and 8, that is 136 - (15 + 22) / 2 = 118.
        int headerBottom = 136 - (this.unit * 3 / 4 + headerHeight) / 2;
        this.posY = headerBottom;
        this.posX = 41;
        this.boxWidth = 124;
        String companyPage2 = cardData.companyName;
        if (companyPage2 != null && !companyPage2.equalsIgnoreCase("")) {
            // headerBottom is overwritten with the text bottom only when a company name exists.
            // Otherwise the tagline starts from the centred start position.
            headerBottom = addText(this.posX, this.posY, this.boxWidth, cardData.companyName.toUpperCase(locale), colors[0], align, textSize, primaryFont, 2);
            String companyKey = cardData.companyNameKey;
            if (companyKey != null && !companyKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(locale), colors[0], align, textSize, primaryFont, this.boxWidth);
                CardElement element = new CardElement();
                element.key = cardData.companyNameKey;
                element.page = this.page;
                element.x = 104 - textWidth / 2;
                int top = this.posY;
                int height = headerBottom - top;
                element.y = top + height;
                element.width = textWidth;
                element.height = height;
                elements.put("CompanyName_Page2", element);
            }
        }
        this.posY = TemplateHelpers.scaleThenOffset(this.unit, 3, 4, headerBottom);
        String taglinePage2 = cardData.tagline;
        if (taglinePage2 != null && !taglinePage2.equalsIgnoreCase("")) {
            int taglineBottom = addText(this.posX, this.posY, this.boxWidth, cardData.tagline.toUpperCase(locale), colors[8], align, textSize - 5, primaryFont, 2);
            String taglineKey = cardData.taglineKey;
            if (taglineKey != null && !taglineKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagline.toUpperCase(locale), colors[8], align, textSize - 5, bodyFont, this.boxWidth);
                CardElement element = new CardElement();
                element.key = cardData.taglineKey;
                element.page = this.page;
                element.x = 104 - textWidth / 2;
                int top = this.posY;
                int height = taglineBottom - top;
                element.y = top + height;
                element.width = textWidth;
                element.height = height;
                elements.put("TagLine_Page2", element);
            }
        }
        this.halfSize = 24;
        this.posX = 104;
        this.posY = 278;
        // The logo is a 48-pixel square centred on (104, 278), spanning x 80..128 and y 254..302,
        // with a stroke in colors[6].
        Bitmap logoBitmap = CardRenderer.strokeSquare(CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPath), 0), 12, colors[6]);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        int logoX = this.posX;
        int logoHalf = this.halfSize;
        int logoY = this.posY;
        logoDrawable.setBounds(logoX - logoHalf, logoY - logoHalf, logoX + logoHalf, logoY + logoHalf);
        addBitmap(logoDrawable);
        String logoKey = cardData.logoKey;
        if (logoKey != null && !logoKey.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.key = cardData.logoKey;
            element.page = this.page;
            int left = this.posX;
            int size = this.halfSize;
            element.x = left - size;
            element.y = this.posY + size;
            element.height = element.width = size * 2;
            elements.put("Profile_pic_Page2", element);
        }
        // Runs once, after all elements are registered, so every key collected on both pages goes
        // out together under "Vertical".
        export("Vertical", elements);
    }
}
