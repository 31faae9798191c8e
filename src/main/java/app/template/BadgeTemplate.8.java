package app.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.card.template.BusinessTemplate;
import app.card.template.TemplateHelpers;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * A badge-style card whose drawCard picks a layout by variant. Variants 1 and the default lay out
 * a front side and a logo side inline, collect clickable link areas keyed by name, and pass them
 * to export.
 */
public final class BadgeTemplate extends BusinessTemplate {
    public float scale;
    public Typeface fontRegular;
    public Typeface fontBold;
    public CardData cardData;
    public int[] fontSize;
    public int borderWidthPx;
    public int profileXOffset;
    /**
     * This selects the layout drawCard builds. Values 0 and 2 to 6 delegate to their own methods;
     * 1 and any other value are built inline.
     */
    public final int variant;

    public final void drawCard(Context context) {
        switch (variant) {
            case 0:
                layoutFront(context);
                return;
            case 1:
                {
                    // This is set before any measuring, because every text call below passes an
                    // offset from it (+2 down to -5). Both measure and draw calls must use the
                    // same offset for heights to match.
                    borderWidthPx = 12;
                    // The starting row is remembered so the logo side can be forced onto a later
                    // row than the front.
                    int startRow = this.row;
                    LinkedHashMap<String, CardElement> positions = new LinkedHashMap<>();

                    // Profile picture with two circular borders
                    this.profileXOffset = 68;
                    this.mX = 104;
                    this.mY = 122;
                    // Nesting order matters. The image is cropped to a circle first, then the 8
                    // stroke wraps it, then the 7 stroke wraps the result. Swapping the calls
                    // swaps which ring is outermost.
                    Bitmap profileBitmap = BusinessTemplate.strokeCircle(BusinessTemplate.strokeCircle(cropCircle(loadImage(R.drawable.default_profile_pic, cardData.profileImage), 11), 8, fontSize[2]), 7, fontSize[3]);
                    BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
                    int centerX = this.mX;
                    int radius = this.profileXOffset;
                    int centerY = this.mY;
                    // profileXOffset acts as the radius. Center (104, 122) with radius 68 gives
                    // bounds 36..172 horizontally and 54..190 vertically.
                    profileDrawable.setBounds(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                    addBitmap(profileDrawable);
                    String profileLink = cardData.profileLink;
                    // A hotspot is added only for a non-empty link; an image without a link is
                    // drawn but not clickable.
                    if (profileLink != null && !profileLink.equalsIgnoreCase("")) {
                        CardElement cardElement = new CardElement();
                        cardElement.link = cardData.profileLink;
                        cardElement.page = this.row;
                        int profileX = this.mX;
                        int profileRadius = this.profileXOffset;
                        // The hotspot bottom is the circle's lower edge (mY + radius), not its
                        // center. With the values above that is left 36, bottom 190, and a 136 ×
                        // 136 size.
                        cardElement.left = profileX - profileRadius;
                        cardElement.bottom = this.mY + profileRadius;
                        cardElement.height = cardElement.width = profileRadius * 2;
                        positions.put("Profile_pic_Page1", cardElement);
                    }

                    // Name and designation
                    this.areaWidth = 166;
                    this.mX = 31;
                    this.mY = 183;
                    CardData data = cardData;
                    // data.name is dereferenced here, before the emptiness check further down, so
                    // this layout needs a non-null name even when nothing is to be printed for it.
                    String upperName = data.name.toUpperCase();
                    int nameSize = fontSize[5];
                    Paint.Align align = Paint.Align.CENTER;
                    int nameHeight = measureTextHeight(145, upperName, nameSize, align, borderWidthPx + 1, fontRegular, 2);
                    int desHeight = measureTextHeight(145, data.designation, fontSize[5], align, borderWidthPx - 3, fontBold, 2);
                    int textTop;
                    // 340 is the lowest y this text block may reach on the current row. For
                    // example, nameHeight 90 and desHeight 70 give 183 + 160 = 343, so both lines
                    // move to the top of the next row.
                    if (nameHeight + desHeight + 183 >= 340) {
                        // Not enough room left: continue on the next page
                        this.row++;
                        textTop = this.pageTopY;
                    } else {
                        textTop = 183;
                    }
                    String name = data.name;
                    if (name != null && !name.equalsIgnoreCase("")) {
                        int nameTop = textTop + 4;
                        String nameText = data.name;
                        Locale locale = Locale.ROOT;
                        addText(31, nameTop, 145, nameText.toUpperCase(locale), fontSize[5], align, borderWidthPx + 1, fontRegular, 2);
                        String nameLink = data.nameLink;
                        if (nameLink != null && !nameLink.equalsIgnoreCase("")) {
                            int nameWidth = measureTextWidth(data.name.toUpperCase(locale), fontSize[1], Paint.Align.LEFT, borderWidthPx + 1, fontRegular, 145);
                            CardElement cardElement = new CardElement();
                            cardElement.link = data.nameLink;
                            cardElement.page = this.row;
                            // 104 is the horizontal center shared with the profile picture.
                            // Centered text of width nameWidth starts half of it to the left; a
                            // width of 80 gives a left edge of 64.
                            cardElement.left = 104 - nameWidth / 2;
                            cardElement.bottom = nameTop + nameHeight;
                            cardElement.width = nameWidth;
                            cardElement.height = nameHeight;
                            positions.put("Name_Page1", cardElement);
                        }
                    }
                    String designation = data.designation;
                    if (designation != null && !designation.equalsIgnoreCase("")) {
                        // The designation is placed 2 below the measured name height, whether or
                        // not the name itself is drawn, because nameHeight is always measured.
                        int designationTop = nameHeight + (2 + textTop);
                        addText(31, designationTop, 145, data.designation, fontSize[5], align, borderWidthPx - 3, fontBold, 2);
                        String designationLink = data.designationLink;
                        if (designationLink != null && !designationLink.equalsIgnoreCase("")) {
                            int designationWidth = measureTextWidth(data.designation, fontSize[5], align, borderWidthPx - 3, fontRegular, 145);
                            CardElement cardElement = new CardElement();
                            cardElement.link = data.designationLink;
                            cardElement.page = this.row;
                            cardElement.left = 104 - designationWidth / 2;
                            cardElement.bottom = designationTop + desHeight;
                            cardElement.width = designationWidth;
                            cardElement.height = desHeight;
                            positions.put("Designation_Page1", cardElement);
                        }
                    }
                    int widthPercent = this.areaWidth * 3 / 100;
                    int spaceSixth = this.spaceX / 6;

                    // Height of the contact rows, used to center them vertically
                    this.areaWidth = 195;
                    String address = cardData.address;
                    int contentHeight;
                    // Each row that will appear reserves 4 × spaceX. The email row counts if
                    // either email or website is set. The total is used only to center the rows
                    // vertically.
                    if (address != null && !address.equalsIgnoreCase("")) {
                        contentHeight = this.spaceX * 4;
                    } else {
                        contentHeight = 0;
                    }
                    String email = cardData.email;
                    if (email == null || email.equalsIgnoreCase("")) {
                        String website = cardData.website;
                        if (website != null && !website.equalsIgnoreCase("")) {
                            contentHeight += this.spaceX * 4;
                        }
                    } else {
                        contentHeight += this.spaceX * 4;
                    }
                    String contactNo = cardData.contactNo;
                    // The contact row counts only when contactNo is non-empty, which is the same
                    // test used when drawing it.
                    int totalHeight = contactNo != null && !contactNo.equalsIgnoreCase("") ? contentHeight + this.spaceX * 4 : contentHeight;
                    this.mX = 62;
                    // The contact rows are centered on y = 272. For example, with spaceX = 5 and
                    // all three rows present, totalHeight is 60, so the first row starts at 242.
                    int rowTop = 272 - totalHeight / 2;
                    this.mY = rowTop;
                    CardData details = cardData;

                    String contact = details.contactNo;
                    if (contact != null && !contact.equalsIgnoreCase("")) {
                        String upperContact = details.contactNo.toUpperCase(Locale.ROOT);
                        int contactSize = fontSize[0];
                        Paint.Align leftAlign = Paint.Align.LEFT;
                        int contactHeight = measureTextHeight(117, upperContact, contactSize, leftAlign, borderWidthPx - 5, fontRegular, 2);
                        int iconSize = this.spaceX * 4;
                        String iconLink = details.contactLink;
                        addIcon(rowTop, iconSize, R.drawable.new_phone, fontSize[0], "Contact_icon_Page1", iconLink, positions);
                        int rowCenter = this.spaceX * 2 + rowTop;
                        int contactTop = rowCenter - contactHeight / 2;
                        addText(62, contactTop, 117, details.contactNo, fontSize[5], leftAlign, borderWidthPx - 5, fontRegular, 2);
                        String contactLink = details.contactLink;
                        if (contactLink != null && !contactLink.equalsIgnoreCase("")) {
                            int contactWidth = measureTextWidth(details.contactNo, fontSize[3], leftAlign, borderWidthPx - 5, fontRegular, 195);
                            CardElement cardElement = new CardElement();
                            cardElement.link = details.contactLink;
                            cardElement.page = this.row;
                            cardElement.left = 62;
                            cardElement.bottom = contactTop;
                            cardElement.width = contactWidth;
                            // bottom holds the text's top here and height is negated. bottom -
                            // height therefore still spans contactTop to contactTop +
                            // contactHeight, matching the positive-height hotspots above.
                            cardElement.height = -contactHeight;
                            positions.put("Contact", cardElement);
                        }
                        // The next row starts 6 × spaceX below this row's top, which is 2 to the
                        // icon center plus 4 more. With spaceX = 5 that step is 30.
                        rowTop = this.spaceX * 4 + rowCenter;
                    }

                    String emailId = details.email;
                    if (emailId != null && !emailId.equalsIgnoreCase("")) {
                        String emailText = details.email;
                        int emailSize = fontSize[0];
                        Paint.Align leftAlign = Paint.Align.LEFT;
                        int emailHeight = measureTextHeight(117, emailText, emailSize, leftAlign, borderWidthPx - 5, fontRegular, 1);
                        String websiteText = details.website;
                        Locale locale = Locale.ROOT;
                        // websiteText is upper-cased whenever an email is shown, so website must
                        // be non-null in that case. The two single-line heights are summed so the
                        // email and website lines can be centered together on the icon.
                        int blockHeight = emailHeight + measureTextHeight(117, websiteText.toUpperCase(locale), fontSize[0], leftAlign, borderWidthPx - 5, fontRegular, 1);
                        int iconSize = this.spaceX * 4;
                        String iconLink = details.emailLink;
                        addIcon(rowTop, iconSize, R.drawable.new_email, fontSize[0], "Email_icon_Page1", iconLink, positions);
                        int rowCenter = this.spaceX * 2 + rowTop;
                        int halfBlock = blockHeight / 2;
                        // addText returns the y just below the drawn text, and the website line
                        // starts from that value. Centering uses half the combined block: a block
                        // of 24 on a row center of 252 starts at 240.
                        int emailBottom = addText(62, rowCenter - halfBlock, 117, details.email, fontSize[5], leftAlign, borderWidthPx - 5, fontRegular, 1);
                        String websiteLink = details.websiteLink;
                        // The website line is drawn only when it also has a link.
                        if (websiteLink != null && !websiteLink.equalsIgnoreCase("")) {
                            addText(62, emailBottom, 117, details.website, fontSize[5], leftAlign, borderWidthPx - 5, fontRegular, 1);
                        }
                        String emailLink = details.emailLink;
                        if (emailLink != null && !emailLink.equalsIgnoreCase("")) {
                            int emailWidth = measureTextWidth(details.email, fontSize[3], Paint.Align.RIGHT, borderWidthPx - 3, fontRegular, 117);
                            CardElement cardElement = new CardElement();
                            cardElement.link = details.emailLink;
                            cardElement.page = this.row;
                            cardElement.left = 62;
                            cardElement.bottom = emailBottom - halfBlock;
                            cardElement.width = emailWidth;
                            cardElement.height = -blockHeight / 2;
                            positions.put("Email", cardElement);
                        }
                        String websiteLink1 = details.websiteLink;
                        if (websiteLink1 != null && !websiteLink1.equalsIgnoreCase("")) {
                            int websiteWidth = measureTextWidth(details.website.toUpperCase(locale), fontSize[3], leftAlign, borderWidthPx - 3, fontRegular, 117);
                            CardElement cardElement = new CardElement();
                            cardElement.link = details.websiteLink;
                            cardElement.page = this.row;
                            cardElement.left = 62;
                            cardElement.bottom = emailBottom;
                            cardElement.width = websiteWidth;
                            cardElement.height = -blockHeight / 2;
                            positions.put("Website_page1", cardElement);
                        }
                        // The next row starts 4 × spaceX below the bottom of the email block (or
                        // of the website line when one is drawn).
                        rowTop = this.spaceX * 4 + emailBottom;
                    }

                    String addressText = details.address;
                    if (addressText != null && !addressText.equalsIgnoreCase("")) {
                        String addressValue = details.address;
                        int addressSize = fontSize[0];
                        Paint.Align leftAlign = Paint.Align.LEFT;
                        int addressHeight = measureTextHeight(117, addressValue, addressSize, leftAlign, borderWidthPx - 5, fontRegular, 2);
                        int iconSize = this.spaceX * 4;
                        String iconLink = details.addressLink;
                        addIcon(rowTop, iconSize, R.drawable.new_location, fontSize[0], "Address_icon_Page1", iconLink, positions);
                        // This centers the address text on the icon's mid-height (rowTop + 2 ×
                        // spaceX). The address is the last row, so rowTop is not advanced after
                        // it.
                        int addressTop = this.spaceX * 2 + rowTop - addressHeight / 2;
                        addText(62, addressTop, 117, details.address, fontSize[5], leftAlign, borderWidthPx - 5, fontRegular, 2);
                        String addressLink = details.addressLink;
                        if (addressLink != null && !addressLink.equalsIgnoreCase("")) {
                            int addressWidth = measureTextWidth(details.address, fontSize[3], leftAlign, borderWidthPx - 3, fontRegular, 117);
                            CardElement cardElement = new CardElement();
                            cardElement.link = details.addressLink;
                            cardElement.page = this.row;
                            cardElement.left = 62;
                            cardElement.bottom = addressTop;
                            cardElement.width = addressWidth;
                            cardElement.height = -addressHeight;
                            positions.put("Address", cardElement);
                        }
                    }

                    // The logo side always goes on its own page
                    int currentRow = this.row;
                    // This step advances the row only when the front content stayed on startRow.
                    // If the name block already moved to the next row, the logo side is drawn on
                    // that same row instead of a further one.
                    if (startRow == currentRow) {
                        currentRow++;
                        this.row = currentRow;
                    }

                    this.profileXOffset = 34;
                    this.mX = 104;
                    this.mY = 210;
                    Bitmap bitmapLogo_Page2 = BusinessTemplate.strokeSquare(BusinessTemplate.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoImage), 0), 8, fontSize[3]);
                    BitmapDrawable drawableLogo_Page2 = new BitmapDrawable(context.getResources(), bitmapLogo_Page2);
                    int logoX = this.mX;
                    // On the logo side profileXOffset is half the square's side. Center (104, 210)
                    // with half-side 34 gives bounds 70..138 horizontally and 176..244 vertically.
                    int logoRadius = this.profileXOffset;
                    int logoY = this.mY;
                    drawableLogo_Page2.setBounds(logoX - logoRadius, logoY - logoRadius, logoX + logoRadius, logoY + logoRadius);
                    addBitmap(drawableLogo_Page2);
                    String mLogoImage_Page2 = cardData.logoLink;
                    // The logo hotspot uses the same center/half-side box as the drawn bitmap.
                    if (mLogoImage_Page2 != null && !mLogoImage_Page2.equalsIgnoreCase("")) {
                        CardElement cardElement = new CardElement();
                        cardElement.link = cardData.logoLink;
                        cardElement.page = this.row;
                        int logoLeft = this.mX;
                        int logoHalf = this.profileXOffset;
                        cardElement.left = logoLeft - logoHalf;
                        cardElement.bottom = this.mY + logoHalf;
                        cardElement.height = cardElement.width = logoHalf * 2;
                        positions.put("Logo_Page2", cardElement);
                    }

                    this.mX = 20;
                    this.areaWidth = 166;
                    int headerHeight = measureTextHeight(166, cardData.companyName, fontSize[1], align, borderWidthPx + 2, fontRegular, 2) + measureTextHeight(this.areaWidth, cardData.tagLine, fontSize[8], align, borderWidthPx, fontBold, 2);
                    int space = this.spaceX;
                    // The company name, tag line and the 3/4-spaceX gap between them are centered
                    // together around y = 68. For example, with spaceX = 8 and headerHeight = 40,
                    // headerTop is 68 - 46/2 = 45.
                    int headerTop = 68 - (space * 3 / 4 + headerHeight) / 2;
                    this.mY = headerTop;
                    // Lines on both sides of the logo
                    drawHexagonOutline(space * 2.2F, this.profileXOffset / 2.0F + headerTop, 3);
                    float lineX = this.spaceX;
                    float lineY = this.mY;
                    drawHexagonOutline(lineX, this.profileXOffset / 2.0F + lineY, 2);

                    // Draw company name
                    this.mX = 20;
                    // The company name starts one profileXOffset below the computed header top.
                    this.mY += this.profileXOffset;
                    this.areaWidth = 166;
                    String mCompanyName_Page2 = cardData.companyName;
                    if (mCompanyName_Page2 != null && !mCompanyName_Page2.equalsIgnoreCase("")) {
                        // headerTop is reused to hold the bottom of the company name. If there is
                        // no company name, it keeps the centered top, so the tag line starts from
                        // there.
                        headerTop = addText(this.mX, this.mY, this.areaWidth, cardData.companyName.toUpperCase(), fontSize[5], align, borderWidthPx + 2, fontRegular, 2);
                        String mtextLine1_Page2 = cardData.companyNameLink;
                        if (mtextLine1_Page2 != null && !mtextLine1_Page2.equalsIgnoreCase("")) {
                            int textSize_LogoName_Page2 = measureTextWidth(cardData.companyName.toUpperCase(), fontSize[5], align, borderWidthPx + 2, fontRegular, this.areaWidth);
                            CardElement cardElement = new CardElement();
                            cardElement.link = cardData.companyNameLink;
                            cardElement.page = this.row;
                            cardElement.left = 104 - textSize_LogoName_Page2 / 2;
                            int companyTop = this.mY;
                            // addText returns the text's bottom y, so the difference is the drawn
                            // height and bottom ends up equal to that returned value.
                            int companyHeight = headerTop - companyTop;
                            cardElement.bottom = companyTop + companyHeight;
                            cardElement.width = textSize_LogoName_Page2;
                            cardElement.height = companyHeight;
                            positions.put("CompanyName_Page2", cardElement);
                        }
                    }

                    // Draw tag line
                    this.mY = LayoutMath.addScaled(this.spaceX, 3, 4, headerTop);
                    String mHospitalName_Page2_temp = cardData.tagLine;
                    if (mHospitalName_Page2_temp != null && !mHospitalName_Page2_temp.equalsIgnoreCase("")) {
                        int tagLineBottom = addText(this.mX, this.mY, this.areaWidth, cardData.tagLine, fontSize[8], align, borderWidthPx, fontRegular, 2);
                        String mtextLine2_Page2_temp = cardData.tagLineLink;
                        if (mtextLine2_Page2_temp != null && !mtextLine2_Page2_temp.equalsIgnoreCase("")) {
                            int textSize_Page2 = measureTextWidth(cardData.tagLine, fontSize[1], align, borderWidthPx, fontBold, this.areaWidth);
                            CardElement cardElement = new CardElement();
                            cardElement.link = cardData.tagLineLink;
                            cardElement.page = this.row;
                            cardElement.left = 104 - textSize_Page2 / 2;
                            int tagLineTop = this.mY;
                            int tagLineHeight = tagLineBottom - tagLineTop;
                            cardElement.bottom = tagLineTop + tagLineHeight;
                            cardElement.width = textSize_Page2;
                            cardElement.height = tagLineHeight;
                            positions.put("TagLine_Page2", cardElement);
                        }
                    }

                    // Hotspots are handed over in insertion order, since the map is a
                    // LinkedHashMap. A repeated key would overwrite the earlier entry.
                    export("Vertical", positions);
                    return;
                }
            case 2:
                drawCardPages(context);
                return;
            case 3:
                buildLayout(context);
                return;
            case 4:
                addCardElements(context);
                return;
            case 5:
                buildLayout2(context);
                return;
            case 6:
                layoutElements(context);
                return;
            default:
                {
                    borderWidthPx = 12;
                    int startRow = this.row;
                    LinkedHashMap<String, CardElement> positions = new LinkedHashMap<>();
                    this.mY = 62;
                    this.mX = 41;

                    // Name and designation
                    CardData data = cardData;
                    String nameValue = data.name;
                    Locale locale = Locale.ROOT;
                    // data.name and data.designation are both upper-cased before any null check,
                    // so this layout requires both to be non-null.
                    String upperName = nameValue.toUpperCase(locale);
                    int nameSize = fontSize[6];
                    Paint.Align align = Paint.Align.CENTER;
                    int nameHeight = measureTextHeight(124, upperName, nameSize, align, borderWidthPx + 1, fontRegular, 2);
                    int desHeight = measureTextHeight(124, data.designation.toUpperCase(locale), fontSize[6], align, borderWidthPx - 4, fontBold, 2);
                    int textBottom = nameHeight + desHeight;
                    int textTop = 62;
                    // The same overflow rule as the other layout, measured from a start of 62.
                    // Once the row is advanced, every hotspot created afterwards records the new
                    // row in its page field.
                    if (62 + textBottom >= 340) {
                        // Not enough room left: continue on the next page
                        this.row++;
                        textTop = this.pageTopY;
                    }
                    String name = data.name;
                    if (name != null && !name.equalsIgnoreCase("")) {
                        int nameTop = textTop + 4;
                        addText(41, nameTop, 124, data.name.toUpperCase(locale), fontSize[1], align, borderWidthPx + 1, fontRegular, 2);
                        String nameLink = data.nameLink;
                        if (nameLink != null && !nameLink.equalsIgnoreCase("")) {
                            int nameWidth = measureTextWidth(data.name.toUpperCase(), fontSize[6], align, borderWidthPx + 1, fontRegular, 124);
                            CardElement cardElement = new CardElement();
                            cardElement.link = data.nameLink;
                            cardElement.page = this.row;
                            cardElement.left = 104 - nameWidth / 2;
                            cardElement.bottom = nameTop + nameHeight;
                            cardElement.width = nameWidth;
                            cardElement.height = nameHeight;
                            positions.put("Name_Page1", cardElement);
                        }
                    }
                    String designation = data.designation;
                    if (designation != null && !designation.equalsIgnoreCase("")) {
                        int designationTop = nameHeight + (2 + textTop);
                        textBottom = addText(41, designationTop, 124, data.designation.toUpperCase(locale), fontSize[8], align, borderWidthPx - 4, fontRegular, 2);
                        String designationLink = data.designationLink;
                        if (designationLink != null && !designationLink.equalsIgnoreCase("")) {
                            int designationWidth = measureTextWidth(data.designation.toUpperCase(locale), fontSize[5], align, borderWidthPx - 4, fontRegular, 124);
                            CardElement cardElement = new CardElement();
                            cardElement.link = data.designationLink;
                            cardElement.page = this.row;
                            cardElement.left = 104 - designationWidth / 2;
                            cardElement.bottom = designationTop + desHeight;
                            cardElement.width = designationWidth;
                            cardElement.height = desHeight;
                            positions.put("Designation_Page1", cardElement);
                        }
                    }

                    // Contact rows, each with its icon above the text
                    int rowTop = 12 + textBottom;
                    this.mY = rowTop;
                    this.mX = 52;
                    CardData details = cardData;
                    String contactNo = details.contactNo;
                    if (contactNo != null && !contactNo.equalsIgnoreCase("")) {
                        int contactHeight = measureTextHeight(104, details.contactNo, fontSize[0], align, borderWidthPx - 5, fontRegular, 2);
                        int iconSize = this.spaceX * 3;
                        String iconLink = details.contactLink;
                        int[] sizes = fontSize;
                        addLabeledIcon(rowTop, iconSize, R.drawable.new_phone, positions, "Contact_icon_Page1", iconLink, sizes[6], sizes[7]);
                        int contactTop = rowTop + this.spaceX * 4;
                        int contactBottom = addText(52, contactTop, 104, details.contactNo, fontSize[3], align, borderWidthPx - 5, fontRegular, 2);
                        String contactLink = details.contactLink;
                        if (contactLink != null && !contactLink.equalsIgnoreCase("")) {
                            int contactWidth = measureTextWidth(details.contactNo, fontSize[3], align, borderWidthPx - 5, fontRegular, 104);
                            CardElement cardElement = new CardElement();
                            cardElement.link = details.contactLink;
                            cardElement.page = this.row;
                            cardElement.left = 104 - contactWidth / 2;
                            cardElement.bottom = contactTop + contactHeight;
                            cardElement.width = contactWidth;
                            cardElement.height = contactHeight;
                            positions.put("Contact", cardElement);
                        }
                        // The next icon starts 3 × spaceX below the bottom of this row's text.
                        // With spaceX = 5 that gap is 15.
                        rowTop = this.spaceX * 3 + contactBottom;
                    }
                    String emailId = details.email;
                    if (emailId != null && !emailId.equalsIgnoreCase("")) {
                        int emailHeight = measureTextHeight(104, details.email, fontSize[0], Paint.Align.LEFT, borderWidthPx - 5, fontRegular, 2);
                        int iconSize = this.spaceX * 3;
                        String iconLink = details.emailLink;
                        int[] sizes = fontSize;
                        addLabeledIcon(rowTop, iconSize, R.drawable.new_email, positions, "Email_icon_Page1", iconLink, sizes[6], sizes[7]);
                        int emailTop = rowTop + this.spaceX * 4;
                        int emailBottom = addText(52, emailTop, 104, details.email, fontSize[3], align, borderWidthPx - 5, fontRegular, 2);
                        String emailLink = details.emailLink;
                        if (emailLink != null && !emailLink.equalsIgnoreCase("")) {
                            int emailWidth = measureTextWidth(details.email, fontSize[3], align, borderWidthPx - 3, fontRegular, 104);
                            CardElement cardElement = new CardElement();
                            cardElement.link = details.emailLink;
                            cardElement.page = this.row;
                            cardElement.left = 104 - emailWidth / 2;
                            cardElement.bottom = emailTop + emailHeight;
                            cardElement.width = emailWidth;
                            cardElement.height = emailHeight;
                            positions.put("Email", cardElement);
                        }
                        rowTop = this.spaceX * 3 + emailBottom;
                    }
                    String address = details.address;
                    if (address != null && !address.equalsIgnoreCase("")) {
                        int addressHeight = measureTextHeight(104, details.address, fontSize[0], align, borderWidthPx - 5, fontRegular, 3);
                        int iconSize = this.spaceX * 3;
                        String iconLink = details.addressLink;
                        int[] sizes = fontSize;
                        addLabeledIcon(rowTop, iconSize, R.drawable.new_location, positions, "Address_icon_Page1", iconLink, sizes[6], sizes[7]);
                        int addressTop = rowTop + this.spaceX * 4;
                        // The address may wrap to 3 lines. Its bottom is kept in rowTop and stored
                        // in mY after the block.
                        rowTop = addText(52, addressTop, 104, details.address, fontSize[3], align, borderWidthPx - 5, fontRegular, 3);
                        String addressLink = details.addressLink;
                        if (addressLink != null && !addressLink.equalsIgnoreCase("")) {
                            int addressWidth = measureTextWidth(details.address, fontSize[3], align, borderWidthPx - 3, fontRegular, 104);
                            CardElement cardElement = new CardElement();
                            cardElement.link = details.addressLink;
                            cardElement.page = this.row;
                            cardElement.left = 104 - addressWidth / 2;
                            cardElement.bottom = addressTop + addressHeight;
                            cardElement.width = addressWidth;
                            cardElement.height = addressHeight;
                            positions.put("Address", cardElement);
                        }
                    }
                    this.mY = rowTop;

                    // The logo side always goes on its own page
                    int currentRow = this.row;
                    if (startRow == currentRow) {
                        currentRow++;
                        this.row = currentRow;
                    }

                    this.mX = 41;
                    this.areaWidth = 124;
                    // The companyName and tagLine upper-casing here requires both to be non-null,
                    // even though each is checked again before drawing. The header block is
                    // centered on y = 153: with heights 30 and 20 it starts at 153 - 25 = 128.
                    int headerTop = 153 - (measureTextHeight(124, cardData.companyName.toUpperCase(locale), fontSize[2], align, borderWidthPx + 2, fontRegular, 2)
                            + measureTextHeight(this.areaWidth, cardData.tagLine.toUpperCase(locale), fontSize[2], align, borderWidthPx - 2, fontBold, 2)) / 2;
                    this.mY = headerTop;
                    this.profileXOffset = 24;
                    this.mX = 104;
                    // On this layout the logo is cropped to a circle of radius 24, centered on the
                    // header top computed above.
                    Bitmap logoBitmap = cropCircle(loadImage(R.drawable.default_logo_pic, cardData.logoImage), 0);
                    BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                    int logoX = this.mX;
                    int logoRadius = this.profileXOffset;
                    int logoY = this.mY;
                    logoDrawable.setBounds(logoX - logoRadius, logoY - logoRadius, logoX + logoRadius, logoY + logoRadius);
                    addBitmap(logoDrawable);
                    String logoLink = cardData.logoLink;
                    if (logoLink != null && !logoLink.equalsIgnoreCase("")) {
                        CardElement cardElement = new CardElement();
                        cardElement.link = cardData.logoLink;
                        cardElement.page = this.row;
                        int logoLeft = this.mX;
                        int logoHalf = this.profileXOffset;
                        cardElement.left = logoLeft - logoHalf;
                        cardElement.bottom = this.mY + logoHalf;
                        cardElement.height = cardElement.width = logoHalf * 2;
                        positions.put("Profile_pic_Page1", cardElement);
                    }

                    // Draw company name
                    this.mX = 41;
                    // The company name starts one logo radius below the header top, just under the
                    // circle.
                    this.mY += this.profileXOffset;
                    this.areaWidth = 124;
                    String companyName = cardData.companyName;
                    if (companyName != null && !companyName.equalsIgnoreCase("")) {
                        headerTop = addText(this.mX, this.mY, this.areaWidth, cardData.companyName.toUpperCase(locale), fontSize[1], align, borderWidthPx + 2, fontRegular, 2);
                        String companyLink = cardData.companyNameLink;
                        if (companyLink != null && !companyLink.equalsIgnoreCase("")) {
                            int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(locale), fontSize[1], align, borderWidthPx + 2, fontRegular, this.areaWidth);
                            CardElement cardElement = new CardElement();
                            cardElement.link = cardData.companyNameLink;
                            cardElement.page = this.row;
                            cardElement.left = 104 - companyWidth / 2;
                            int companyTop = this.mY;
                            int companyHeight = headerTop - companyTop;
                            cardElement.bottom = companyTop + companyHeight;
                            cardElement.width = companyWidth;
                            cardElement.height = companyHeight;
                            positions.put("CompanyName_Page1", cardElement);
                        }
                    }

                    // Draw tag line
                    this.mY = headerTop;
                    String tagLine = cardData.tagLine;
                    if (tagLine != null && !tagLine.equalsIgnoreCase("")) {
                        int tagLineBottom = addText(this.mX, this.mY, this.areaWidth, cardData.tagLine.toUpperCase(locale), fontSize[8], align, borderWidthPx - 2, fontRegular, 2);
                        String tagLineLink = cardData.tagLineLink;
                        if (tagLineLink != null && !tagLineLink.equalsIgnoreCase("")) {
                            int tagLineWidth = measureTextWidth(cardData.tagLine.toUpperCase(locale), fontSize[8], align, borderWidthPx - 2, fontBold, this.areaWidth);
                            CardElement cardElement = new CardElement();
                            cardElement.link = cardData.tagLineLink;
                            cardElement.page = this.row;
                            cardElement.left = 104 - tagLineWidth / 2;
                            int tagLineTop = this.mY;
                            int tagLineHeight = tagLineBottom - tagLineTop;
                            cardElement.bottom = tagLineTop + tagLineHeight;
                            cardElement.width = tagLineWidth;
                            cardElement.height = tagLineHeight;
                            positions.put("TagLine_Page1", cardElement);
                        }
                    }

                    // Website at the bottom of the logo page
                    this.mY = 292;
                    this.mX = 41;
                    this.areaWidth = 124;
                    String website = cardData.website;
                    if (website != null && !website.equalsIgnoreCase("")) {
                        int websiteBottom = addText(this.mX, this.mY, this.areaWidth, cardData.website, fontSize[8], align, borderWidthPx - 5, fontRegular, 2);
                        String websiteLink = cardData.websiteLink;
                        if (websiteLink != null && !websiteLink.equalsIgnoreCase("")) {
                            int websiteWidth = measureTextWidth(cardData.website, fontSize[8], align, borderWidthPx - 5, fontRegular, this.areaWidth);
                            CardElement cardElement = new CardElement();
                            cardElement.link = cardData.websiteLink;
                            cardElement.page = this.row;
                            cardElement.left = 104 - websiteWidth / 2;
                            int websiteTop = this.mY;
                            int websiteHeight = websiteBottom - websiteTop;
                            cardElement.bottom = websiteTop + websiteHeight;
                            cardElement.width = websiteWidth;
                            cardElement.height = websiteHeight;
                            positions.put("Website_Page2", cardElement);
                        }
                    }

                    export("Vertical", positions);
                    return;
                }
        }
    }
}
