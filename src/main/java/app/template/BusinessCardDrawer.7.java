package app.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Lays out a two-page vertical card from cardData. textSizes (indices 1 and 2), typeface, centerX
 * and cardData must be set before building. Throughout, lineCount holds the left x of the text
 * being placed and column holds the running y.
 */
public final class BusinessCardDrawer extends CardRenderer {
    public int[] textSizes;
    public Typeface typeface;
    public int centerX;
    public int iconHalfSize;
    public CardData cardData;

    /**
     * Every clickable item is stored in elements under a fixed key, and export hands all of them
     * over at the end. Link boxes store a negative height. For example, a name 20 high at y 146
     * gives y 146 and height -20.
     */
    private void buildFrontPage(Context context) {
        // Page 1: name and designation, a divider, then the contact rows framed by a box.
        // Page 2: logo, company name and tag line, centered.
        int oldRow = row;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        column = 37;
        lineCount = 20;
        textWidth = 141;
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");

        column = 166;
        int nameHeight;

        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            nameHeight = measureTextHeight(textWidth, cardData.name.toUpperCase(), textSizes[1], Paint.Align.LEFT, centerX + 2, typeface, 2);
            // The name is drawn above y 166, so its bottom edge stays fixed however many lines it
            // wraps to. For that reason column only advances by spacing afterwards, not by
            // nameHeight.
            addText(lineCount, column - nameHeight, textWidth, cardData.name.toUpperCase(), textSizes[1], Paint.Align.LEFT, centerX + 2, typeface, 2);
            
            if (cardData.nameLink != null && !cardData.nameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.name.toUpperCase(), textSizes[1], Paint.Align.LEFT, centerX + 2, typeface, textWidth);
                CardElement subtitle = new CardElement();
                subtitle.link = cardData.nameLink;
                subtitle.row = row;
                subtitle.x = lineCount;
                subtitle.y = column - nameHeight;
                subtitle.width = nameWidth;
                subtitle.height = -nameHeight;
                elements.put("Name_Page1", subtitle);
            }
            column += spacing;
        } else {
            // With no name, the page-2 logo starts exactly at y 166.
            nameHeight = 0;
        }

        // Each of these checks amounts to oldRow = row, so the check before page 2 compares
        // against the latest row.
        if (oldRow != row) oldRow = row;

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationHeight = measureTextHeight(textWidth, cardData.designation, textSizes[2], Paint.Align.LEFT, centerX - 2, typeface, 2);
            addText(lineCount, column, textWidth, cardData.designation, textSizes[2], Paint.Align.LEFT, centerX - 2, typeface, 2);
            
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, textSizes[2], Paint.Align.LEFT, centerX - 2, typeface, textWidth);
                CardElement companyInfo = new CardElement();
                companyInfo.link = cardData.designationLink;
                companyInfo.row = row;
                companyInfo.x = lineCount;
                companyInfo.y = column + spacing / 2;
                companyInfo.width = designationWidth;
                companyInfo.height = -designationHeight;
                elements.put("Designation_Page1", companyInfo);
            }
            column = column + spacing + designationHeight;
        }
        // This gap is added even when the designation is empty.
        column += spacing;

        // Divider line beneath name and designation
        if ((cardData.name != null && !cardData.name.equalsIgnoreCase("")) || (cardData.designation != null && !cardData.designation.equalsIgnoreCase(""))) {
            int dividerEndX = TemplateHelpers.scaleThenOffset(textWidth, 3, 4, lineCount);
            // addLine returns the y to continue from, and two spacings are added below the
            // divider.
            column = addLine(lineCount, dividerEndX, column, column, textSizes[1], Paint.Style.STROKE, 1.0F) + spacing * 2;
        }

        // Top of the box drawn around the contact rows
        int leftStartY = column;
        column += spacing * 2;

        if (oldRow != row) oldRow = row;
        int infoItemCount = 0;

        if (cardData.contact != null && !cardData.contact.equalsIgnoreCase("")) {
            drawIconRow(column, spacing, R.drawable.new_phone, elements, "Contact_icon_Page1", cardData.contactLink);
            // The text moves right past the icon, and its width shrinks by the same amount, so the
            // right edge stays at 161. For spacing 4 that gives x 32 and width 129.
            lineCount = spacing * 3 + 20;
            textWidth = 141 - spacing * 3;
            // Moving down a quarter spacing and then up half the text height centres the text on
            // the icon row.
            column += spacing / 4;
            int contactHeight = measureTextHeight(textWidth, cardData.contact, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, 2);
            column -= contactHeight / 2;
            addText(lineCount, column, textWidth, cardData.contact, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, 2);
            
            if (cardData.contactLink != null && !cardData.contactLink.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(cardData.contact, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, textWidth);
                CardElement contactLink = new CardElement();
                contactLink.link = cardData.contactLink;
                contactLink.row = row;
                contactLink.x = lineCount;
                contactLink.y = column;
                contactLink.width = contactWidth;
                contactLink.height = -contactHeight;
                elements.put("Contact", contactLink);
            }
            // The step is 1.5 times the text height, capped at spacing*4 - spacing/3. For spacing
            // 6 and height 30 that is min(45, 22) = 22, so long wrapped text does not spread the
            // rows.
            column += Math.min((contactHeight * 3) / 2, spacing * 4 - spacing / 3);
            infoItemCount++;
        }

        if (oldRow != row) oldRow = row;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            // Rows after the first get two more spacings. If contact is empty, email also keeps
            // the gap added before the contact row.
            column += spacing * 2;
            drawIconRow(column, spacing, R.drawable.new_email, elements, "Email_icon_Page1", cardData.emailLink);
            lineCount = spacing * 3 + 20;
            textWidth = 141 - spacing * 3;
            column += spacing / 4;
            int emailHeight = measureTextHeight(textWidth, cardData.email, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, 2);
            column -= emailHeight / 2;
            addText(lineCount, column, textWidth, cardData.email, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, 2);
            
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, textWidth);
                CardElement emailLink = new CardElement();
                emailLink.link = cardData.emailLink;
                emailLink.row = row;
                emailLink.x = lineCount;
                emailLink.y = column;
                emailLink.width = emailWidth;
                emailLink.height = -emailHeight;
                elements.put("Email", emailLink);
            }
            column += Math.min((emailHeight * 3) / 2, spacing * 4 - spacing / 3);
            infoItemCount++;
        }

        if (oldRow != row) oldRow = row;
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            column += spacing * 2;
            drawIconRow(column, spacing, R.drawable.new_website, elements, "Website_icon_Page1", cardData.websiteLink);
            lineCount = spacing * 3 + 20;
            textWidth = 141 - spacing * 3;
            column += spacing / 4;
            int website_height = measureTextHeight(textWidth, cardData.website, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, 2);
            column -= website_height / 2;
            addText(lineCount, column, textWidth, cardData.website, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, 2);
            
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int website_width = measureTextWidth(cardData.website, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, textWidth);
                CardElement website = new CardElement();
                website.link = cardData.websiteLink;
                website.row = row;
                website.x = lineCount;
                website.y = column;
                website.width = website_width;
                website.height = -website_height;
                elements.put("Website", website);
            }
            column += Math.min((website_height * 3) / 2, spacing * 4 - spacing / 3);
            infoItemCount++;
        }

        if (oldRow != row) oldRow = row;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            column += spacing * 2;
            drawIconRow(column, spacing, R.drawable.new_location, elements, "Address_icon_Page1", cardData.addressLink);
            lineCount = spacing * 3 + 20;
            textWidth = 141 - spacing * 3;
            column += spacing / 4;
            int addressHeight = measureTextHeight(textWidth, cardData.address, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, 2);
            column -= addressHeight / 2;
            addText(lineCount, column, textWidth, cardData.address, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, 2);
            
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, textSizes[2], Paint.Align.LEFT, centerX - 4, typeface, textWidth);
                CardElement address = new CardElement();
                address.link = cardData.addressLink;
                address.row = row;
                address.x = lineCount;
                address.y = column;
                address.width = addressWidth;
                address.height = -addressHeight;
                elements.put("Address", address);
            }
            column += Math.min((addressHeight * 3) / 2, spacing * 4 - spacing / 3);
            infoItemCount++;
        }

        column = TemplateHelpers.scaleThenOffset(spacing, 3, 4, column);
        // The box is drawn only when at least one contact row was drawn.
        if (infoItemCount > 0) {
            int leftBoxX = 20 + spacing;
            int boxRight2 = leftBoxX + spacing;
            // This is the box height, from its top to the current y.
            int rightBoxX = column - leftStartY;
            CornerPathEffect pathEffect = new CornerPathEffect(spacing);
            Path dashedPath = new Path();
            // The box spans x from 20 to 20 + 2*spacing, around the icon column only. The path
            // starts and ends halfway down the right edge, so CornerPathEffect rounds all four
            // corners; a path that starts at a corner leaves that corner sharp.
            dashedPath.moveTo(boxRight2, leftStartY + rightBoxX / 2.0f);
            dashedPath.lineTo(boxRight2, leftStartY + rightBoxX);
            dashedPath.lineTo(leftBoxX - spacing, leftStartY + rightBoxX);
            dashedPath.lineTo(leftBoxX - spacing, (float) leftStartY);
            dashedPath.lineTo(boxRight2, (float) leftStartY);
            dashedPath.lineTo(boxRight2, leftStartY + rightBoxX / 2.0f);
            addPath(dashedPath, textSizes[2], Paint.Style.STROKE, 1, pathEffect, null, null);
        }

        // Page-2 items move to the next row only when row has not changed since the last check.
        if (oldRow != row) oldRow = row;
        else ++row;

        // This is the logo half-size. For spacing 4 it is 22, giving a 44-square logo.
        iconHalfSize = 34 - spacing * 3;
        // Page 2 starts at the y where the name's top was, so the logo lines up with the name
        // across pages.
        column = 166 - nameHeight;
        Bitmap rawLogoImage = loadImage(R.drawable.default_logo_pic, cardData.logo);
        Bitmap displayBitmap = cropRect(rawLogoImage, 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), displayBitmap);
        // The logo is centred on x 104, the horizontal centre used for every page-2 item.
        logoDrawable.setBounds(104 - iconHalfSize, column, 104 + iconHalfSize, column + iconHalfSize * 2);
        addBitmap(logoDrawable);

        if (cardData.logoLink != null && !cardData.logoLink.equalsIgnoreCase("")) {
            CardElement logoData = new CardElement();
            logoData.link = cardData.logoLink;
            logoData.row = row;
            logoData.x = 104 - iconHalfSize;
            logoData.y = column;
            logoData.width = iconHalfSize * 2;
            logoData.height = -iconHalfSize * 2;
            elements.put("Logo_Page2", logoData);
        }

        lineCount = 16;
        textWidth = 174;
        column += (iconHalfSize * 2) + spacing;
        
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyNameHeight = measureTextHeight(textWidth, cardData.companyName.toUpperCase(), textSizes[1], Paint.Align.CENTER, centerX, typeface, 2);
            addText(lineCount, column, textWidth, cardData.companyName.toUpperCase(), textSizes[1], Paint.Align.CENTER, centerX, typeface, 2);
            
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyNameWidth = measureTextWidth(cardData.companyName.toUpperCase(), textSizes[1], Paint.Align.CENTER, centerX, typeface, textWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.row = row;
                // The text is centre-aligned, so the link box starts half its width left of x 104.
                companyElement.x = 104 - companyNameWidth / 2;
                companyElement.y = column;
                companyElement.width = companyNameWidth;
                companyElement.height = -companyNameHeight;
                elements.put("CompanyName_Page2", companyElement);
            }
            column += companyNameHeight + spacing;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int tagLineHeight = measureTextHeight(textWidth, cardData.tagLine, textSizes[2], Paint.Align.CENTER, centerX - 3, typeface, 2);
            int tagLineWidth = measureTextWidth(cardData.tagLine, textSizes[2], Paint.Align.CENTER, centerX - 2, typeface, textWidth);
            addText(lineCount, column, textWidth, cardData.tagLine, textSizes[2], Paint.Align.CENTER, centerX - 3, typeface, 2);
            
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                CardElement tagLineData = new CardElement();
                tagLineData.link = cardData.tagLineLink;
                tagLineData.row = row;
                tagLineData.x = 104 - tagLineWidth / 2;
                tagLineData.y = column;
                tagLineData.width = tagLineWidth;
                tagLineData.height = -tagLineHeight;
                elements.put("TagLine_Page2", tagLineData);
            }
        }

        // All link boxes collected on both pages are exported together under "Vertical".
        export("Vertical", elements);
    }
}
