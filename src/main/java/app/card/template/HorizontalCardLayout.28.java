package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import app.card.CardData;
import app.card.CardElement;
import app.render.CardRenderer;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

/**
 * Renders one card template from cardData and the colorM palette, recording a tap region for each
 * field that has a link.
 */
public final class HorizontalCardLayout extends CardRenderer {
    public int[] colorM;
    public CardData cardData;
    public int fontVariation;
    public Typeface regularFont;
    public Typeface cardFont;

    /**
     * Draws one card face and collects every tappable region in textElementMap. lineCount, column
     * and textWidth act as a shared cursor, so the sections must run in this order. Each optional
     * field and each link is skipped when null or empty.
     */
    private void buildElements3(Context context) {
        LinkedHashMap<String, CardElement> textElementMap = new LinkedHashMap<>();
        int positionBeforeScroll = row;
        int outlineColor = colorM[3];
        Paint.Style style = Paint.Style.STROKE;
        // The outline circle and the photo bounds share centre (104, 68) and radius 31, giving
        // 73..135 across and 37..99 down. The photo link uses the same 62 by 62 box.
        addCircle(104, 68, 31, outlineColor, style, 1.0F);
        Bitmap bitmap = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhoto), 3);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(73, 37, 135, 99);
        addBitmap(drawable);
        String profilePhotoLink = cardData.profilePhotoLink;
        if (profilePhotoLink != null && !profilePhotoLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.profilePhotoLink;
            cardElement.row = row;
            cardElement.left = 73;
            cardElement.bottom = 99;
            cardElement.width = 62;
            cardElement.height = 62;
            textElementMap.put("Profile_photo_page1", cardElement);
        }
        // In this method lineCount holds the left x, column the running y and textWidth the wrap
        // width. Every addText and link below reads them, so each section sets them before
        // drawing.
        lineCount = 52;
        column = 125;
        textWidth = 145;
        int baseSpacing = spacing;
        int iconPadding = baseSpacing * 2;
        // Divider at y 125 across the text column, from 52 to 197 (52 + textWidth 145).
        addLine(52, 197, 125, 125, colorM[3], style, 0.5F);
        // Integer arithmetic: spacing 10 gives an icon size of 18, and spacing 7 gives 12.
        int iconSize = baseSpacing * 18 / 10;
        addDrawable(24, 146, iconSize, R.drawable.new_aboutme, colorM[2], style);

        String fullName = cardData.fullName;
        int fHeight;
        if (fullName != null && !fullName.equalsIgnoreCase("")) {
            fHeight = spacing * 3 / 4 + measureTextHeight(textWidth, cardData.fullName.toUpperCase(), colorM[0],
                    Paint.Align.LEFT, fontVariation + 1, Typeface.create(cardFont, 1), 2);
        } else {
            fHeight = 0;
        }
        String designation = cardData.designation;
        // Centres the name and designation block on y = 149. The sum counts the same gaps used
        // when drawing: spacing * 3 / 4 before the name and spacing / 2 before the designation.
        // With spacing 8, a name 20 high and a designation 12 high, the block is 6 + 20 + 4 + 12 =
        // 42 high, so column starts at 149 - 21 = 128.
        column = 149 - (designation != null && !designation.equalsIgnoreCase("")
                ? spacing / 2 + fHeight + measureTextHeight(textWidth, cardData.designation, colorM[0], Paint.Align.LEFT,
                fontVariation - 3, Typeface.create(cardFont, 1), 2) : fHeight) / 2;

        String nameText = cardData.fullName;
        if (nameText != null && !nameText.equalsIgnoreCase("")) {
            int previousColumn = column;
            // Passes the same 3 and 4 factors as the spacing * 3 / 4 gap counted in the centring
            // sum above.
            int top = column = TemplateUtils.scaleThenOffset(spacing, 3, 4, previousColumn);
            int left = lineCount;
            int width = textWidth;
            String text = cardData.fullName.toUpperCase();
            int color = colorM[0];
            Paint.Align align = Paint.Align.LEFT;
            // addText returns the y just below the drawn text. The code uses it as the text
            // bottom, so right - top is the drawn height.
            int right = addText(left, top, width, text, color, align, fontVariation + 1, Typeface.create(cardFont, 1), 2);
            String fullNameLink = cardData.fullNameLink;
            if (fullNameLink != null && !fullNameLink.equalsIgnoreCase("")) {
                // calHeight1 holds the measured text width, used as the link width; the link
                // height comes from the drawn height.
                int calHeight1 = measureTextWidth(cardData.fullName.toUpperCase(), colorM[0], align, fontVariation + 1,
                        Typeface.create(cardFont, 1), textWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.fullNameLink;
                cardElement.row = row;
                cardElement.left = lineCount;
                int textTop = column;
                int textHeight = right - textTop;
                cardElement.bottom = textTop + textHeight;
                cardElement.width = calHeight1;
                cardElement.height = textHeight;
                textElementMap.put("FullName_page1", cardElement);
            }
            column = right;
        }

        String designationText = cardData.designation;
        if (designationText != null && !designationText.equalsIgnoreCase("")) {
            int previousColumn = column;
            // This spacing / 2 gap is also counted in the centring sum, so the two must change
            // together.
            int top = column = spacing / 2 + previousColumn;
            int left = lineCount;
            int width = textWidth;
            String text = cardData.designation;
            int color = colorM[3];
            Paint.Align align = Paint.Align.LEFT;
            int right = addText(left, top, width, text, color, align, fontVariation - 3, Typeface.create(cardFont, 1), 2);
            String designationLink = cardData.designationLink;
            if (designationLink != null && !designationLink.equalsIgnoreCase("")) {
                int calHeight1 = measureTextWidth(cardData.designation, colorM[3], align, fontVariation - 3,
                        Typeface.create(cardFont, 1), textWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.designationLink;
                cardElement.row = row;
                cardElement.left = lineCount;
                int textTop = column;
                int textHeight = right - textTop;
                cardElement.bottom = textTop + textHeight;
                cardElement.width = calHeight1;
                cardElement.height = textHeight;
                textElementMap.put("Designation_page1", cardElement);
            }
        }

        // Contact rows start at a fixed y of 173, independent of how tall the name block turned
        // out.
        column = 173;

        String contactNumber = cardData.contactNumber;
        if (contactNumber != null && !contactNumber.equalsIgnoreCase("")) {
            int left = lineCount;
            int lineEnd = left + textWidth;
            int previousColumn = column;
            int lineY = TemplateUtils.scaleThenOffset(spacing, 3, 2, previousColumn);
            addLine(left, lineEnd, lineY, lineY, colorM[3], style, 0.5F);
            int lineColumn = column;
            // Each contact row puts its icon 5 * spacing below the running y, then moves the
            // running y to 2 * spacing below the icon. Rows are therefore a fixed 7 * spacing
            // apart whatever the text height, and a skipped field takes no space. With spacing 8
            // and a start of 173, the icons sit at 213, 269, 325 and 381.
            int iconY = spacing * 5 + lineColumn;
            addDrawable(24, iconY, iconSize, R.drawable.new_phone, colorM[2], style);
            int width = textWidth;
            String text = cardData.contactNumber;
            int color = colorM[3];
            Paint.Align align = Paint.Align.LEFT;
            // Centres the text vertically on the icon. column now holds the text top, and the link
            // height below relies on it, so column must not advance until the end of this block.
            int top = column = iconY - measureTextHeight(width, text, color, align, fontVariation - 3, cardFont, 2) / 2;
            int right = addText(lineCount, top, textWidth, cardData.contactNumber, colorM[3], align, fontVariation - 3, cardFont, 2);
            String contactLink = cardData.contactNumberLink;
            if (contactLink != null && !contactLink.equalsIgnoreCase("")) {
                int FH = measureTextWidth(cardData.contactNumber, colorM[3], align, fontVariation - 3, cardFont, textWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.contactNumberLink;
                cardElement.row = row;
                cardElement.left = lineCount;
                cardElement.bottom = right;
                cardElement.width = FH;
                cardElement.height = right - column;
                textElementMap.put("Contact", cardElement);
            }
            // The same link is registered twice, once over the text and once over the icon, under
            // separate keys.
            String contactIconLink = cardData.contactNumberLink;
            if (contactIconLink != null && !contactIconLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.contactNumberLink;
                cardElement.row = row;
                // The icon tap area is a square of side 4 * spacing centred on (24, iconY). It
                // spans 24 ± 2 * spacing across and iconY ± 2 * spacing down.
                cardElement.left = 24 - iconPadding;
                cardElement.bottom = iconY + iconPadding;
                cardElement.height = cardElement.width = baseSpacing * 4;
                textElementMap.put("ContactIcon", cardElement);
            }
            column = iconY + iconPadding;
        }

        String email = cardData.email;
        if (email != null && !email.equalsIgnoreCase("")) {
            int left = lineCount;
            int lineEnd = left + textWidth;
            int previousColumn = column;
            int lineY = TemplateUtils.scaleThenOffset(spacing, 3, 2, previousColumn);
            addLine(left, lineEnd, lineY, lineY, colorM[3], style, 0.5F);
            int lineColumn = column;
            int iconY = spacing * 5 + lineColumn;
            addDrawable(24, iconY, iconSize, R.drawable.new_email, colorM[2], style);
            int width = textWidth;
            String text = cardData.email;
            int color = colorM[3];
            Paint.Align align = Paint.Align.LEFT;
            int top = column = iconY - measureTextHeight(width, text, color, align, fontVariation - 3, cardFont, 2) / 2;
            int right = addText(lineCount, top, textWidth, cardData.email, colorM[3], align, fontVariation - 3, cardFont, 2);
            String emailLink = cardData.emailLink;
            if (emailLink != null && !emailLink.equalsIgnoreCase("")) {
                int FH = measureTextWidth(cardData.email, colorM[3], align, fontVariation - 3, cardFont, textWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.emailLink;
                cardElement.row = row;
                cardElement.left = lineCount;
                cardElement.bottom = right;
                cardElement.width = FH;
                cardElement.height = right - column;
                textElementMap.put("Email", cardElement);
            }
            String emailIconLink = cardData.emailLink;
            if (emailIconLink != null && !emailIconLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.emailLink;
                cardElement.row = row;
                cardElement.left = 24 - iconPadding;
                cardElement.bottom = iconY + iconPadding;
                cardElement.height = cardElement.width = baseSpacing * 4;
                textElementMap.put("EmailIcon", cardElement);
            }
            column = iconY + iconPadding;
        }

        String website = cardData.website;
        if (website != null && !website.equalsIgnoreCase("")) {
            int left = lineCount;
            int lineEnd = left + textWidth;
            int previousColumn = column;
            int lineY = TemplateUtils.scaleThenOffset(spacing, 3, 2, previousColumn);
            addLine(left, lineEnd, lineY, lineY, colorM[3], style, 0.5F);
            int lineColumn = column;
            int iconY = spacing * 5 + lineColumn;
            addDrawable(24, iconY, iconSize, R.drawable.new_website, colorM[2], style);
            int width = textWidth;
            String text = cardData.website;
            int color = colorM[3];
            Paint.Align align = Paint.Align.LEFT;
            int top = column = iconY - measureTextHeight(width, text, color, align, fontVariation - 3, cardFont, 2) / 2;
            int right = addText(lineCount, top, textWidth, cardData.website, colorM[3], align, fontVariation - 3, cardFont, 2);
            String websiteLink = cardData.websiteLink;
            if (websiteLink != null && !websiteLink.equalsIgnoreCase("")) {
                int FH = measureTextWidth(cardData.website, colorM[3], align, fontVariation - 3, cardFont, textWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.websiteLink;
                cardElement.row = row;
                cardElement.left = lineCount;
                cardElement.bottom = right;
                cardElement.width = FH;
                cardElement.height = right - column;
                textElementMap.put("Website", cardElement);
            }
            String websiteIconLink = cardData.websiteLink;
            if (websiteIconLink != null && !websiteIconLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.websiteLink;
                cardElement.row = row;
                cardElement.left = 24 - iconPadding;
                cardElement.bottom = iconY + iconPadding;
                cardElement.height = cardElement.width = baseSpacing * 4;
                textElementMap.put("WebsiteIcon", cardElement);
            }
            column = iconY + iconPadding;
        }

        String address = cardData.address;
        if (address != null && !address.equalsIgnoreCase("")) {
            int left = lineCount;
            int lineEnd = left + textWidth;
            int previousColumn = column;
            int lineY = TemplateUtils.scaleThenOffset(spacing, 3, 2, previousColumn);
            addLine(left, lineEnd, lineY, lineY, colorM[3], style, 0.5F);
            int lineColumn = column;
            int iconY = spacing * 5 + lineColumn;
            addDrawable(24, iconY, iconSize, R.drawable.new_location, colorM[2], style);
            int width = textWidth;
            String text = cardData.address;
            int color = colorM[3];
            Paint.Align align = Paint.Align.LEFT;
            int top = column = iconY - measureTextHeight(width, text, color, align, fontVariation - 3, cardFont, 2) / 2;
            int right = addText(lineCount, top, textWidth, cardData.address, colorM[3], align, fontVariation - 3, cardFont, 2);
            String addressLink = cardData.addressLink;
            if (addressLink != null && !addressLink.equalsIgnoreCase("")) {
                int FH = measureTextWidth(cardData.address, colorM[3], align, fontVariation - 3, cardFont, textWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.addressLink;
                cardElement.row = row;
                cardElement.left = lineCount;
                cardElement.bottom = right;
                cardElement.width = FH;
                cardElement.height = right - column;
                textElementMap.put("Address", cardElement);
            }
            String addressIconLink = cardData.addressLink;
            if (addressIconLink != null && !addressIconLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.addressLink;
                cardElement.row = row;
                cardElement.left = 24 - iconPadding;
                cardElement.bottom = iconY + iconPadding;
                cardElement.height = cardElement.width = baseSpacing * 4;
                textElementMap.put("AddressIcon", cardElement);
            }
            column = iconY + iconPadding;
        }

        int currentRow = row;
        // Makes row move on by at least one after the upper section. Links recorded before this
        // point carry row as it was then; the logo and company links below carry the row after
        // this step.
        if (positionBeforeScroll == currentRow) {
            row = currentRow + 1;
        }

        // The outline circle and the logo bounds share centre (76, 153) and radius 41. 76 ± 41
        // gives 35..117 across and 153 ± 41 gives 112..194 down, the same box the logo link uses.
        addCircle(76, 153, 41, Color.BLACK, style, 1.0F);
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logo), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(35, 112, 117, 194);
        // logo is read here without a null check, so it must be non-null. When it is empty, the
        // default logo is tinted with colorM[1]: SRC_IN keeps the image's alpha and replaces its
        // colour.
        if (cardData.logo.equalsIgnoreCase("")) {
            logoDrawable.setColorFilter(colorM[1], PorterDuff.Mode.SRC_IN);
        }
        addBitmap(logoDrawable);
        String logoLink = cardData.logoLink;
        if (logoLink != null && !logoLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.logoLink;
            cardElement.row = row;
            cardElement.left = 35;
            cardElement.bottom = 194;
            cardElement.width = 82;
            cardElement.height = 82;
            textElementMap.put("Logo_Page1", cardElement);
        }

        // The company block uses a narrower column starting at y 204, 10 below the logo's bottom
        // edge at 194.
        lineCount = 37;
        textWidth = 104;
        column = 204;

        String companyName = cardData.companyName;
        if (companyName != null && !companyName.equalsIgnoreCase("")) {
            int left = lineCount;
            int top = column;
            int width = textWidth;
            String text = cardData.companyName;
            int color = colorM[1];
            Paint.Align align = Paint.Align.LEFT;
            int right = addText(left, top, width, text, color, align, fontVariation + 2, regularFont, 2);
            String companyNameLink = cardData.companyNameLink;
            if (companyNameLink != null && !companyNameLink.equalsIgnoreCase("")) {
                int calHeight = measureTextWidth(cardData.companyName, colorM[1], align, fontVariation + 2, regularFont, textWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.companyNameLink;
                cardElement.row = row;
                cardElement.left = lineCount;
                int textTop = column;
                int textHeight = right - textTop;
                cardElement.bottom = textTop + textHeight;
                cardElement.width = calHeight;
                cardElement.height = textHeight;
                textElementMap.put("CompanyName_page2", cardElement);
            }
            column = right;
            // The tagline starts spacing / 2 below the company name.
            column = spacing / 2 + right;
        }

        String tagLine = cardData.tagLine;
        if (tagLine != null && !tagLine.equalsIgnoreCase("")) {
            int left = lineCount;
            int top = column;
            int width = textWidth;
            String text = cardData.tagLine;
            int color = colorM[2];
            Paint.Align align = Paint.Align.LEFT;
            int right = addText(left, top, width, text, color, align, fontVariation - 2, regularFont, 2);
            String tagLineLink = cardData.tagLineLink;
            if (tagLineLink != null && !tagLineLink.equalsIgnoreCase("")) {
                int calHeight = measureTextWidth(cardData.tagLine, colorM[2], align, fontVariation - 2, regularFont, textWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.tagLineLink;
                cardElement.row = row;
                cardElement.left = lineCount;
                int textTop = column;
                int textHeight = right - textTop;
                cardElement.bottom = textTop + textHeight;
                cardElement.width = calHeight;
                cardElement.height = textHeight;
                textElementMap.put("TagLine_page2", cardElement);
            }
            column = right;
        }

        // Vertical rule at x 35 from y 204 to the end of the company block. With neither company
        // name nor tagline it has zero length. Without a tagline it still includes the spacing / 2
        // gap after the company name.
        addLine(35, 35, 204, column, Color.BLACK, style, 1.0F);
        // LinkedHashMap keeps insertion order, so links are exported in drawing order. Each key is
        // a fixed string, so it appears at most once.
        export("Vertical", textElementMap);
    }
}
