package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import data.CardData;
import data.CardElement;
import path.PathHelper;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Renders one of the card templates picked by variant. The default case draws two pages inline and
 * records every element that has an id into one map, exported under "Vertical". Its code reads
 * colors[2] and colors[3], so colors needs at least four entries, and cardData must be non-null.
 */
public final class HorizontalCardLayout extends CardRenderer {
    public int[] colors;
    public CardData cardData;
    public Typeface boldFont;
    public Typeface regularFont;
    public int xOffset;
    /**
     * Picks the layout in drawPage. Values 0 to 24 go to their own builders, and any other value
     * falls through to the inline two-page layout.
     */
    public final int variant;

    // Draws a square through four points of the given radius, then a spiked outline around the same center.
    public final void drawPattern(int centerX, int centerY, int radius) {
        // The start point is worked out directly at 0°. Both loops end at 360°, which lands back
        // on that point, so each outline closes where it began.
        double outerRadius = radius;
        float startX = (float) ((Math.cos(Math.toRadians(0.0d)) * outerRadius) + centerX);
        float startY = (float) ((Math.sin(Math.toRadians(0.0d)) * outerRadius) + centerY);
        // path is a shared field, so it is reset before each shape. Without this the square's
        // segments would stay in the path and be drawn again with the spikes.
        this.path.reset();
        this.path.moveTo(startX, startY);
        // Angles 90, 180, 270 and 360 give the remaining three corners plus the return to the
        // start, so the square's corners sit on the axes.
        for (int angle = 90; angle <= 360; angle += 90) {
            double degrees = angle;
            this.path.lineTo((float) PathHelper.pointX(degrees, outerRadius, centerX), (float) PathHelper.pointY(degrees, outerRadius, centerY));
        }
        Path path = this.path;
        path.close();
        this.canvas.drawPath(path, this.paint);
        this.path.reset();
        this.path.moveTo(startX, startY);
        for (int angle = 90; angle <= 360; angle += 90) {
            // Integer division. For radius 60: half is 30, innerRadius is 20 + 60 + 30 = 110, and
            // the spike tip sits at 120 + 30 = 150.
            int half = radius / 2;
            int innerRadius = (radius / 3) + radius + half;
            // The shoulders at angle−68 and angle−22 are each 22° inside the quarter, symmetric
            // about the tip at angle−45. Each spike therefore points midway between two square
            // corners.
            double leadAngle = angle - 68;
            this.path.lineTo((float) PathHelper.pointX(leadAngle, innerRadius, centerX), (float) PathHelper.pointY(leadAngle, innerRadius, centerY));
            int doubled = radius * 2;
            double tipAngle = angle - 45;
            this.path.lineTo((float) PathHelper.pointX(tipAngle, doubled + half, centerX), (float) PathHelper.pointY(tipAngle, doubled + half, centerY));
            double trailAngle = angle - 22;
            this.path.lineTo((float) PathHelper.pointX(trailAngle, innerRadius, centerX), (float) PathHelper.pointY(trailAngle, innerRadius, centerY));
            // Each quarter ends back on a square corner at outerRadius, so the spiked outline
            // meets the square at its four corners.
            double degrees = angle;
            this.path.lineTo((float) PathHelper.pointX(degrees, outerRadius, centerX), (float) PathHelper.pointY(degrees, outerRadius, centerY));
        }
        Path spikePath = this.path;
        spikePath.close();
        this.canvas.drawPath(spikePath, this.paint);
    }

    public final void drawPage(Context context) {
        switch (this.variant) {
            case 0:
                buildLayoutOne(context);
                return;
            case 1:
                buildLayoutTwo(context);
                return;
            case 2:
                buildCardLayout(context);
                return;
            case 3:
                buildLayout2(context);
                return;
            case 4:
                layoutCard(context);
                return;
            case 5:
                layoutLeftAlignedCard(context);
                return;
            case 6:
                layoutCenteredCard(context);
                return;
            case 7:
                buildHorizontalLayout(context);
                return;
            case 8:
                buildLogoCard(context);
                return;
            case 9:
                buildProfileCard(context);
                return;
            case 10:
                layoutCard2(context);
                return;
            case 11:
                buildElements(context);
                return;
            case 12:
                buildLayout3(context);
                return;
            case 13:
                layoutPageOne(context);
                return;
            case 14:
                layoutPageTwo(context);
                return;
            case 15:
                buildLayout4(context);
                return;
            case 16:
                buildLayout5(context);
                return;
            case 17:
                buildLayout6(context);
                return;
            case 18:
                buildPages(context);
                return;
            case 19:
                buildLayout7(context);
                return;
            case 20:
                buildElements2(context);
                return;
            case 21:
                buildElements3(context);
                return;
            case 22:
                collectElements(context);
                return;
            case 23:
                buildVerticalCard(context);
                return;
            case 24:
                buildLayout(context);
                return;
            default:
                int startRow = this.row;
                LinkedHashMap elements = new LinkedHashMap();
                // lineCount and column act as the x and y of the current anchor. (104, 155) is the
                // centre of the 208×208 profile image, whose bounds run from 0..208 and 51..259.
                this.lineCount = 104;
                this.column = 155;
                Bitmap profileBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, this.cardData.profileImage), 0);
                BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
                profileDrawable.setBounds(0, 51, 208, 259);
                addBitmap(profileDrawable);
                String profileId = this.cardData.profileId;
                // A null or empty id only skips the element entry. The image itself is always
                // drawn.
                if (profileId != null && !profileId.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.id = this.cardData.profileId;
                    element.row = this.row;
                    // For images the entry stores the left edge and the bottom edge: 104 − 104 = 0
                    // and 155 + 104 = 259.
                    element.x = this.lineCount - 104;
                    element.y = this.column + 104;
                    element.width = 208;
                    element.height = 208;
                    elements.put("Profile_Page1", element);
                }
                // The leading byte of these colour strings is alpha. The strips drawn over the
                // photo therefore tint it rather than cover it.
                int accentColor = Color.parseColor("#B3ff9900");
                Paint.Style style = Paint.Style.FILL;
                addRect(0, 51, 66, 259, accentColor, style, 0.0f);
                addRect(156, 51, 208, 259, Color.parseColor("#26ffffff"), style, 0.0f);
                addRect(0, 259, 66, 325, this.colors[2], style, 0.0f);
                // The logo is centred at (33, 292), which gives bounds 0..66 by 259..325. This
                // sits directly under the left accent strip.
                this.lineCount = 33;
                this.column = 292;
                Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, this.cardData.logoImage), 0);
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                int logoCenterX = this.lineCount;
                int logoCenterY = this.column;
                logoDrawable.setBounds(logoCenterX - 33, logoCenterY - 33, logoCenterX + 33, logoCenterY + 33);
                addBitmap(logoDrawable);
                String logoId = this.cardData.logoId;
                if (logoId != null && !logoId.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.id = this.cardData.logoId;
                    element.row = this.row;
                    element.x = this.lineCount - 33;
                    element.y = this.column + 33;
                    element.width = 66;
                    element.height = 66;
                    elements.put("Profile_pic_Page1", element);
                }
                // Text on both pages goes into a box that starts at x 72 and is 124 wide.
                // Right-aligned text therefore ends at x 196.
                this.unusedX = 124;
                this.lineCount = 72;
                String measuredName = this.cardData.name;
                // The measuring calls use the same text, alignment, font, size offset and final
                // argument as the addText calls below. They also count the same spacing/4 gap
                // after the name. If the two drift apart, the block will no longer centre
                // properly.
                int pageOneTextHeight = (measuredName == null || measuredName.equalsIgnoreCase("")) ? 0 : this.spacing / 4 + measureTextHeight(this.unusedX, this.cardData.name, this.colors[3], Paint.Align.RIGHT, this.xOffset + 2, this.regularFont, 2);
                String measuredDesignation = this.cardData.designation;
                if (measuredDesignation != null && !measuredDesignation.equalsIgnoreCase("")) {
                    pageOneTextHeight += measureTextHeight(this.unusedX, this.cardData.designation, this.colors[3], Paint.Align.RIGHT, this.xOffset - 2, this.boldFont, 2);
                }
                // This moves the start up by half the block height, so the name and designation
                // are centred vertically on y 292, the logo's centre line.
                this.column -= pageOneTextHeight / 2;
                String name = this.cardData.name;
                if (name != null && !name.equalsIgnoreCase("")) {
                    int textBottom = addText(this.lineCount, this.column, this.unusedX, this.cardData.name, this.colors[2], Paint.Align.RIGHT, this.xOffset + 2, this.regularFont, 2);
                    String nameId = this.cardData.nameId;
                    if (nameId != null && !nameId.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.name, this.colors[2], Paint.Align.RIGHT, this.xOffset + 2, this.regularFont, this.unusedX);
                        CardElement element = new CardElement();
                        element.id = this.cardData.nameId;
                        element.row = this.row;
                        // Right-aligned, so the element's left edge is the box's right edge minus
                        // the measured width.
                        element.x = (this.lineCount + this.unusedX) - textWidth;
                        element.y = this.column;
                        element.width = textWidth;
                        element.height = this.column - textBottom;
                        elements.put("Name_Page1", element);
                    }
                    // This gap only follows the name. The designation is last in the block and
                    // adds none, which matches the measurement above.
                    this.column = textBottom + (this.spacing / 4);
                }
                // startRow now holds the row as it stood after the name. The check below then only
                // asks whether drawing the designation advanced it.
                int rowAfterName = this.row;
                if (startRow != rowAfterName) {
                    startRow = rowAfterName;
                }
                String designation = this.cardData.designation;
                if (designation != null && !designation.equalsIgnoreCase("")) {
                    int textBottom = addText(this.lineCount, this.column, this.unusedX, this.cardData.designation, this.colors[3], Paint.Align.RIGHT, this.xOffset - 2, this.boldFont, 2);
                    String designationId = this.cardData.designationId;
                    if (designationId != null && !designationId.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.designation, this.colors[3], Paint.Align.RIGHT, this.xOffset - 2, this.boldFont, this.unusedX);
                        CardElement element = new CardElement();
                        element.id = this.cardData.designationId;
                        element.row = this.row;
                        element.x = (this.lineCount + this.unusedX) - textWidth;
                        element.y = this.column;
                        element.width = textWidth;
                        element.height = this.column - textBottom;
                        elements.put("Designation_Page1", element);
                    }
                }
                int rowAfterDesignation = this.row;
                // Page two's elements must carry a later row than page one's. If the designation
                // step did not already move it on, the row is advanced by one here.
                if (startRow == rowAfterDesignation) {
                    rowAfterDesignation++;
                    this.row = rowAfterDesignation;
                }
                // The strips and logo are drawn again for page two at the same coordinates as on
                // page one. Only the map keys end in _Page2.
                addRect(0, 51, 66, 259, Color.parseColor("#B3ff9900"), style, 0.0f);
                addRect(156, 51, 208, 259, Color.parseColor("#26ffffff"), style, 0.0f);
                addRect(0, 259, 66, 325, this.colors[2], style, 0.0f);
                this.lineCount = 33;
                this.column = 292;
                Bitmap pageTwoLogoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, this.cardData.logoImage), 0);
                BitmapDrawable pageTwoLogoDrawable = new BitmapDrawable(context.getResources(), pageTwoLogoBitmap);
                int pageTwoCenterX = this.lineCount;
                int pageTwoCenterY = this.column;
                pageTwoLogoDrawable.setBounds(pageTwoCenterX - 33, pageTwoCenterY - 33, pageTwoCenterX + 33, pageTwoCenterY + 33);
                addBitmap(pageTwoLogoDrawable);
                String pageTwoLogoId = this.cardData.logoId;
                if (pageTwoLogoId != null && !pageTwoLogoId.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.id = this.cardData.logoId;
                    element.row = this.row;
                    element.x = this.lineCount - 33;
                    element.y = this.column + 33;
                    element.width = 66;
                    element.height = 66;
                    elements.put("Profile_pic_Page2", element);
                }
                this.unusedX = 124;
                this.lineCount = 72;
                String measuredCompanyName = this.cardData.companyName;
                int pageTwoTextHeight = 0 + ((measuredCompanyName == null || measuredCompanyName.equalsIgnoreCase("")) ? 0 : this.spacing / 4 + measureTextHeight(this.unusedX, this.cardData.companyName, this.colors[2], Paint.Align.RIGHT, this.xOffset + 2, this.regularFont, 2));
                String measuredTagLine = this.cardData.tagLine;
                if (measuredTagLine != null && !measuredTagLine.equalsIgnoreCase("")) {
                    pageTwoTextHeight += measureTextHeight(this.unusedX, this.cardData.tagLine, this.colors[3], Paint.Align.RIGHT, this.xOffset - 2, this.boldFont, 2);
                }
                // Company name and tag line are centred on y 292 in the same way as page one's
                // block.
                this.column -= pageTwoTextHeight / 2;
                String companyName = this.cardData.companyName;
                if (companyName != null && !companyName.equalsIgnoreCase("")) {
                    int textBottom = addText(this.lineCount, this.column, this.unusedX, this.cardData.companyName, this.colors[2], Paint.Align.RIGHT, this.xOffset + 2, this.regularFont, 2);
                    String companyNameId = this.cardData.companyNameId;
                    if (companyNameId != null && !companyNameId.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.companyName, this.colors[2], Paint.Align.RIGHT, this.xOffset + 2, this.regularFont, this.unusedX);
                        CardElement element = new CardElement();
                        element.id = this.cardData.companyNameId;
                        element.row = this.row;
                        element.x = (this.lineCount + this.unusedX) - textWidth;
                        int top = this.column;
                        // This equals textBottom, so page two text entries store the bottom edge
                        // of the text. This matches how the image entries store their bottom.
                        element.y = top + (textBottom - top);
                        element.width = textWidth;
                        element.height = textBottom - top;
                        elements.put("CompanyName_Page2", element);
                    }
                    this.column = textBottom + (this.spacing / 4);
                }
                String tagLine = this.cardData.tagLine;
                if (tagLine != null && !tagLine.equalsIgnoreCase("")) {
                    int textBottom = addText(this.lineCount, this.column, this.unusedX, this.cardData.tagLine, this.colors[3], Paint.Align.RIGHT, this.xOffset - 2, this.boldFont, 2);
                    String tagLineId = this.cardData.tagLineId;
                    if (tagLineId != null && !tagLineId.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.tagLine, this.colors[3], Paint.Align.RIGHT, this.xOffset - 2, this.boldFont, this.unusedX);
                        CardElement element = new CardElement();
                        element.id = this.cardData.tagLineId;
                        element.row = this.row;
                        element.x = (this.lineCount + this.unusedX) - textWidth;
                        int top = this.column;
                        element.y = top + (textBottom - top);
                        element.width = textWidth;
                        element.height = textBottom - top;
                        elements.put("TagLine_Page2", element);
                    }
                }
                String measuredPhone = this.cardData.phone;
                // Phone, email and website each add 2 × spacing after their text, matching the
                // advance after each one below. The address is measured with a final argument of
                // 3, like its addText call, and adds no trailing gap.
                int contactsHeight = 0 + ((measuredPhone == null || measuredPhone.equalsIgnoreCase("")) ? 0 : (this.spacing * 2) + measureTextHeight(this.unusedX, this.cardData.phone, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2));
                String measuredEmail = this.cardData.email;
                if (measuredEmail != null && !measuredEmail.equalsIgnoreCase("")) {
                    contactsHeight += measureTextHeight(this.unusedX, this.cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2) + (this.spacing * 2);
                }
                String measuredWebsite = this.cardData.website;
                if (measuredWebsite != null && !measuredWebsite.equalsIgnoreCase("")) {
                    contactsHeight += measureTextHeight(this.unusedX, this.cardData.website, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2) + (this.spacing * 2);
                }
                String measuredAddress = this.cardData.address;
                if (measuredAddress != null && !measuredAddress.equalsIgnoreCase("")) {
                    contactsHeight += measureTextHeight(this.unusedX, this.cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 3);
                }
                // 155 is the vertical centre of the profile area (51..259), so the contact block
                // is centred on it.
                this.column = 155 - (contactsHeight / 2);
                // One icon size serves all four contact lines, so their icons line up in a single
                // column left of x 72.
                int iconSize = this.spacing * 2;
                String phone = this.cardData.phone;
                if (phone != null && !phone.equalsIgnoreCase("")) {
                    int textHeight = measureTextHeight(this.unusedX, this.cardData.phone, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
                    int iconLeft = this.lineCount - iconSize;
                    int iconX = PathHelper.scaledOffset(this.spacing, 3, 2, iconLeft);
                    // The icon's y is the middle of the text's measured height, so it sits level
                    // with the text block rather than its top line. The icon is drawn whether or
                    // not an element entry is recorded for the text.
                    addIcon(iconX, this.column + textHeight / 2, iconSize, R.drawable.new_phone, elements, "Phone_Icons_Page2", this.cardData.phoneId, this.colors[2]);
                    int textBottom = addText(this.lineCount, this.column, this.unusedX, this.cardData.phone, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
                    String phoneId = this.cardData.phoneId;
                    if (phoneId != null && !phoneId.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.phone, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, this.unusedX);
                        CardElement element = new CardElement();
                        element.id = this.cardData.phoneId;
                        element.row = this.row;
                        element.x = this.lineCount;
                        int top = this.column;
                        element.y = top + (textBottom - top);
                        element.width = textWidth;
                        element.height = textBottom - top;
                        elements.put("Contact_Page2", element);
                    }
                    // This advance must stay equal to the gap counted in contactsHeight. Otherwise
                    // the block is no longer centred on 155.
                    this.column = textBottom + (this.spacing * 2);
                }
                String email = this.cardData.email;
                if (email != null && !email.equalsIgnoreCase("")) {
                    int textHeight = measureTextHeight(this.unusedX, this.cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
                    int iconLeft = this.lineCount - iconSize;
                    int iconX = PathHelper.scaledOffset(this.spacing, 3, 2, iconLeft);
                    addIcon(iconX, this.column + textHeight / 2, iconSize, R.drawable.new_email, elements, "Email_Icons_Page2", this.cardData.emailId, this.colors[2]);
                    int textBottom = addText(this.lineCount, this.column, this.unusedX, this.cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
                    String emailId = this.cardData.emailId;
                    if (emailId != null && !emailId.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, this.unusedX);
                        CardElement element = new CardElement();
                        element.id = this.cardData.emailId;
                        element.row = this.row;
                        element.x = this.lineCount;
                        int top = this.column;
                        element.y = top + (textBottom - top);
                        element.width = textWidth;
                        element.height = textBottom - top;
                        elements.put("Email_Page2", element);
                    }
                    this.column = textBottom + (this.spacing * 2);
                }
                String website = this.cardData.website;
                if (website != null && !website.equalsIgnoreCase("")) {
                    int textHeight = measureTextHeight(this.unusedX, this.cardData.website, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
                    int iconLeft = this.lineCount - iconSize;
                    int iconX = PathHelper.scaledOffset(this.spacing, 3, 2, iconLeft);
                    addIcon(iconX, this.column + textHeight / 2, iconSize, R.drawable.new_website, elements, "Website_Icons_Page2", this.cardData.websiteId, this.colors[2]);
                    int textBottom = addText(this.lineCount, this.column, this.unusedX, this.cardData.website, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
                    String websiteId = this.cardData.websiteId;
                    if (websiteId != null && !websiteId.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.website, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, this.unusedX);
                        CardElement element = new CardElement();
                        element.id = this.cardData.websiteId;
                        element.row = this.row;
                        element.x = this.lineCount;
                        int top = this.column;
                        element.y = top + (textBottom - top);
                        element.width = textWidth;
                        element.height = textBottom - top;
                        elements.put("Website_Page2", element);
                    }
                    this.column = textBottom + (this.spacing * 2);
                }
                String address = this.cardData.address;
                if (address != null && !address.equalsIgnoreCase("")) {
                    int textHeight = measureTextHeight(this.unusedX, this.cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 3);
                    int iconX = PathHelper.scaledOffset(this.spacing, 3, 2, this.lineCount - iconSize);
                    addIcon(iconX, this.column + textHeight / 2, iconSize, R.drawable.new_location, elements, "Address_Icons_Page2", this.cardData.addressId, this.colors[2]);
                    int textBottom = addText(this.lineCount, this.column, this.unusedX, this.cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 3);
                    String addressId = this.cardData.addressId;
                    if (addressId != null && !addressId.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, this.unusedX);
                        CardElement element = new CardElement();
                        element.id = this.cardData.addressId;
                        element.row = this.row;
                        element.x = this.lineCount;
                        int top = this.column;
                        element.y = top + (textBottom - top);
                        element.width = textWidth;
                        element.height = textBottom - top;
                        elements.put("Address_Page2", element);
                    }
                }
                // The map is a LinkedHashMap, so entries are exported in drawing order. Every key
                // is distinct, so no put replaces an earlier entry.
                export("Vertical", elements);
                return;
        }
    }

}
