package app.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Renders a vertical two-page card. The first page holds the logo, company and tagline, name and
 * designation, and contact rows. The second holds a scan image and a repeated header.
 */
public final class BadgeTemplate extends CardRenderer {
    public Typeface primaryFont;
    public Typeface bodyFont;
    public CardData cardData;
    public int[] fontSizes;

    public int iconHalfSize;
    public int borderWidth;

    // Lays out both pages of the vertical card and records the editable region of each element.
    private void drawCardPages(Context context) {
        borderWidth=12;

        // Kept from before any page advance, so the check ahead of the scan block can tell whether
        // the name block already moved row forward.
        int startRow=row;

        LinkedHashMap<String, CardElement> regions=new LinkedHashMap<>();

        iconHalfSize=16;
        column=27;
        lineCount=41;
        unusedX=124;
        Paint.Align align=Paint.Align.CENTER;
        int textHeight1=measureTextHeight(124, cardData.companyName, fontSizes[2], align, (borderWidth +2),primaryFont,2);
        int textHeight2=measureTextHeight(unusedX, cardData.tagLine, fontSizes[2], align, (borderWidth -5),bodyFont,2);
        int totalHeight=textHeight1+textHeight2;
        // Centres the logo, company name and tagline block on y=47. With text heights 20 and 14,
        // the logo centre goes to 47 - 17 = 30.
        int textBottom=47- totalHeight/2;

        column=textBottom;
        iconHalfSize=16;
        lineCount=104;
        Bitmap sourceLogo = loadImage(R.drawable.default_logo_pic, cardData.logoPath);
        Bitmap logoBitmap = cropOval(sourceLogo, 0);
        BitmapDrawable logo = new BitmapDrawable(context.getResources(), logoBitmap);
        // A square with side 2*iconHalfSize (32) centred on x=104. A centre of 30 gives bounds
        // 88,14,120,46.
        logo.setBounds(lineCount-iconHalfSize,column-iconHalfSize,lineCount+iconHalfSize,column+iconHalfSize);
        addBitmap(logo);
        // The image is drawn either way, and a region is recorded only when the tag is non-empty.
        // Every element below follows the same rule.
        if(cardData.logoTag!=null&&!cardData.logoTag.equalsIgnoreCase("")) {
            CardElement logoEle=new CardElement();
            logoEle.tag=cardData.logoTag;
            logoEle.page=row;
            logoEle.x=lineCount-iconHalfSize;
            // Region y is the image's bottom edge, while x and width match the drawn bounds.
            logoEle.y=column+iconHalfSize;
            logoEle.width= iconHalfSize*2;
            logoEle.height=logoEle.width;
            regions.put("Profile_pic_Page1",logoEle);
        }

        lineCount=41;

        // The company name starts at the logo's bottom edge.
        column+= iconHalfSize;
        unusedX=124;

        if(cardData.companyName!=null&&!cardData.companyName.equalsIgnoreCase("")) {
            textBottom=addText(lineCount,column, unusedX, cardData.companyName, fontSizes[2], align, (borderWidth +2),primaryFont,2);
            if(cardData.companyNameTag!=null&&!cardData.companyNameTag.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.companyName, fontSizes[2], align, (borderWidth +2),primaryFont, unusedX);
                CardElement companyNameEle=new CardElement();
                companyNameEle.tag=cardData.companyNameTag;
                companyNameEle.page=row;
                // Centres the region on x=104, the logo's centre. A 60-wide name gives x=74.
                companyNameEle.x=104-textWidth/2;
                // Evaluates to textBottom, so y is the bottom of the drawn text and height is its
                // drawn height.
                companyNameEle.y=column+(textBottom- column);
                companyNameEle.width=textWidth;
                companyNameEle.height=textBottom-column;
                regions.put("CompanyName_Page1",companyNameEle);
            }
        }
        column=textBottom;

        if(cardData.tagLine!=null&&!cardData.tagLine.equalsIgnoreCase("")) {
            int tagLineBottom=addText(lineCount,column, unusedX, cardData.tagLine, fontSizes[8], align, (borderWidth -5),primaryFont,2);
            if(cardData.tagLineTag!=null&&!cardData.tagLineTag.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.tagLine, fontSizes[8], align, (borderWidth -5),primaryFont, unusedX);
                CardElement taglineEle=new CardElement();
                taglineEle.tag=cardData.tagLineTag;
                taglineEle.page=row;
                taglineEle.x=104-textWidth/2;
                taglineEle.y=column+(tagLineBottom- column);
                taglineEle.width=textWidth;
                taglineEle.height=tagLineBottom-column;
                regions.put("TagLine_Page1",taglineEle);
            }
        }

        unusedX=166;
        lineCount=31;

        int spacing2=173;
        column=173;
        int spacing3=measureTextHeight(145, cardData.name.toUpperCase(), fontSizes[6], align, borderWidth,primaryFont,2);
        int spacing4=measureTextHeight(145, cardData.designation, fontSizes[6], align, (borderWidth -4),bodyFont,2);
        // Move the name block to the next page when it would run past the bottom.
        if(spacing3+spacing4+173>=340){
            row++;
            spacing2=Y_MARGIN;
        }

        if(cardData.name!=null&&!cardData.name.equalsIgnoreCase("")) {
            int test1 = spacing2 + 4;
            addText(lineCount, test1, 145, cardData.name.toUpperCase(Locale.ROOT), fontSizes[6], align, borderWidth,primaryFont,2);
            if(cardData.nameTag!=null&&!cardData.nameTag.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.name.toUpperCase(Locale.ROOT), fontSizes[6], Paint.Align.LEFT, borderWidth,primaryFont, 145);
                CardElement nameEle=new CardElement();
                nameEle.tag=cardData.nameTag;
                nameEle.page=row;
                nameEle.x=104-textWidth/2;
                // The bottom of the name line, which is its top plus its measured height.
                nameEle.y=test1+spacing3;
                nameEle.width=textWidth;
                nameEle.height=spacing3;
                regions.put("Name_Page1",nameEle);
            }

        }
        if(cardData.designation!=null&&!cardData.designation.equalsIgnoreCase("")) {
            // Offset by the name's measured height even when the name is empty, so the designation
            // sits in the same place either way.
            int spacing5 = spacing2 + 4 + spacing3;
            addText(lineCount, spacing5, 145, cardData.designation, fontSizes[5], align, (borderWidth -4),bodyFont,2);
            if(cardData.designationTag!=null&&!cardData.designationTag.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.designation, fontSizes[5], align, (borderWidth -4),primaryFont, 145);
                CardElement desgnEle=new CardElement();
                desgnEle.tag=cardData.designationTag;
                desgnEle.page=row;
                desgnEle.x=104-textWidth/2;
                desgnEle.y=PathHelper.offsetSum(2, spacing2, spacing3, spacing4);
                desgnEle.width=textWidth;
                desgnEle.height=spacing4;
                regions.put("Designation_Page1",desgnEle);
            }

        }

        int marginX=unusedX*3/100;
        int spacing6= spacing / 6;

        unusedX=195;
        // Each present contact field reserves spacing*3 + spacing/2, using integer halving. With
        // spacing 8 that is 28 per field, or 112 for all four.
        int spacing7=0;

        if(cardData.address!=null&&!cardData.address.equalsIgnoreCase("")) {
            spacing7= spacing*3+spacing/2;
        }

        if(cardData.email!=null&&!cardData.email.equalsIgnoreCase("")) {
            spacing7= spacing*3+spacing7+spacing/2;
        }

        if(cardData.phone!=null&&!cardData.phone.equalsIgnoreCase("")) {
            spacing7= spacing*3+spacing7+spacing/2;
        }

        if(cardData.website!=null&&!cardData.website.equalsIgnoreCase("")) {
            spacing7= spacing*3+spacing7+spacing/2;
        }

        lineCount=62;
        // Centres the contact list on y=272. With four fields and spacing 8, the first row starts
        // at 272 - 56 = 216.
        int phoneTop=272-spacing7/2;

        column=phoneTop;
        int spacing8;

        if(cardData.phone!=null&&!cardData.phone.equalsIgnoreCase("")) {
            spacing8=measureTextHeight(117, cardData.phone, fontSizes[0], Paint.Align.LEFT, (borderWidth -5),bodyFont,2);
            // spacing7 is reused here. It is first the row height passed to addLabeledIcon, and
            // two lines on it becomes the text's top edge.
            spacing7=spacing*3+spacing/2;
            addLabeledIcon(phoneTop, spacing7, R.drawable.new_phone, regions,"Contact_icon_Page1", cardData.phoneTag, fontSizes[5], fontSizes[2]);

            int rowCenter=spacing/4+TemplateHelpers.scaledOffset(spacing, 3, 2, phoneTop);

            // Centres the text on the row by starting it half its measured height above rowCenter.
            spacing7= rowCenter-spacing8/2;
            addText(62,spacing7,117, cardData.phone, fontSizes[6], Paint.Align.LEFT, (borderWidth -5),bodyFont,2);

            if(cardData.phoneTag!=null&&!cardData.phoneTag.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.phone, fontSizes[3], Paint.Align.LEFT, (borderWidth -5),bodyFont, 195);
                CardElement contactEle=new CardElement();
                contactEle.tag=cardData.phoneTag;
                contactEle.page=row;
                contactEle.x=62;
                contactEle.y=spacing7;
                contactEle.width=textWidth;
                // Contact regions store y as the text top with a negated height. The logo and
                // title regions store y as their bottom edge with a positive height.
                contactEle.height=-spacing8;
                regions.put("Contact",contactEle);
            }

            // The next contact row starts spacing*3 below this row's centre. Address comes last,
            // so it does not advance phoneTop.
            phoneTop= rowCenter+spacing*3;
        }

        if(cardData.email!=null&&!cardData.email.equalsIgnoreCase("")) {
            spacing8=measureTextHeight(117, cardData.email, fontSizes[0], Paint.Align.LEFT, (borderWidth -5),bodyFont,2);
            spacing7=spacing*3+spacing/2;
            addLabeledIcon(phoneTop, spacing7, R.drawable.new_email, regions,"Email_icon_Page1", cardData.emailTag, fontSizes[5], fontSizes[2]);

            int rowCenter=spacing/4+TemplateHelpers.scaledOffset(spacing, 3, 2, phoneTop);

            spacing7= rowCenter-spacing8/2;
            addText(62,spacing7,117, cardData.email, fontSizes[6], Paint.Align.LEFT, (borderWidth -5),bodyFont,2);

            if(cardData.emailTag!=null&&!cardData.emailTag.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.email.toUpperCase(Locale.ROOT), fontSizes[3], Paint.Align.RIGHT, (borderWidth -3),bodyFont, 117);
                CardElement emailEle=new CardElement();
                emailEle.tag=cardData.emailTag;
                emailEle.page=row;
                emailEle.x=62;
                emailEle.y=spacing7;
                emailEle.width=textWidth;
                emailEle.height=-spacing8;
                regions.put("Email",emailEle);
            }

            phoneTop= spacing*3+rowCenter;
        }

        if(cardData.website!=null&&!cardData.website.equalsIgnoreCase("")) {
            spacing8=measureTextHeight(117, cardData.website, fontSizes[0], Paint.Align.LEFT, (borderWidth -5),bodyFont,2);
            spacing7=spacing*3+spacing/2;
            addLabeledIcon(phoneTop, spacing7, R.drawable.new_website,regions, "Website_icon_Page1",cardData.websiteTag, fontSizes[5], fontSizes[2]);

            int rowCenter=spacing/4+TemplateHelpers.scaledOffset(spacing, 3, 2, phoneTop);

            spacing7= rowCenter-spacing8/2;
            addText(62,spacing7,117, cardData.website, fontSizes[6], Paint.Align.LEFT, (borderWidth -5),bodyFont,2);

            if(cardData.websiteTag!=null&&!cardData.websiteTag.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.website, fontSizes[3], Paint.Align.LEFT, (borderWidth -3),bodyFont, 117);
                CardElement webEle=new CardElement();
                webEle.tag=cardData.websiteTag;
                webEle.page=row;
                webEle.x=62;
                webEle.y=spacing7;
                webEle.width=textWidth;
                webEle.height=-spacing8;
                regions.put("Website_page1",webEle);
            }

            // With integer inputs, this float sum equals the integer sums used after the phone and
            // email rows.
            phoneTop= (int) (spacing*3.0f+(float) rowCenter);
        }

        if(cardData.address!=null&&!cardData.address.equalsIgnoreCase("")) {
            spacing8=measureTextHeight(117, cardData.address, fontSizes[0], Paint.Align.LEFT, (borderWidth -5),bodyFont,2);
            spacing7=spacing*3+spacing/2;
            addLabeledIcon(phoneTop, spacing7, R.drawable.new_location,regions, "Address_icon_Page1",cardData.addressTag, fontSizes[5], fontSizes[2]);

            spacing7= spacing/4+TemplateHelpers.scaledOffset(spacing, 3, 2, phoneTop)-spacing8/2;
            addText(62,spacing7,117, cardData.address, fontSizes[6], Paint.Align.LEFT, (borderWidth -5),bodyFont,2);

            if(cardData.addressTag!=null&&!cardData.addressTag.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.address, fontSizes[3], Paint.Align.LEFT, (borderWidth -3),bodyFont, 117);
                CardElement addEle=new CardElement();
                addEle.tag=cardData.addressTag;
                addEle.page=row;
                addEle.x=62;
                addEle.y=spacing7;
                addEle.width=textWidth;
                addEle.height=-spacing8;
                regions.put("Address",addEle);
            }
        }

        // Advance to the second page only if the overflow check above has not already done so. Row
        // therefore rises by exactly one in total, and after an overflow the scan block shares a
        // page with the name block.
        if(row ==startRow) {
            row++;
        }

        iconHalfSize=34;
        lineCount=41;
        unusedX=124;
        column=215;
        addText(lineCount,column-spacing*2, unusedX, "SCAN ME", fontSizes[6], align, (borderWidth -5),primaryFont,1);

        iconHalfSize=34;
        lineCount=104;
        column=255;
        Bitmap cardQR = loadImage(R.drawable.default_profile_pic, cardData.profilePicPath);
        cardQR = cropRect(cardQR, 0);
        BitmapDrawable cardQrDrawable=new BitmapDrawable(context.getResources(),cardQR);
        // A 68-wide square centred on (104, 255), giving bounds 70,221,138,289.
        cardQrDrawable.setBounds(lineCount-iconHalfSize,column-iconHalfSize,lineCount+iconHalfSize,column+iconHalfSize);
        addBitmap(cardQrDrawable);
        if(cardData.profilePicTag!=null&&!cardData.profilePicTag.equalsIgnoreCase("")) {
            CardElement logoEle=new CardElement();
            logoEle.tag=cardData.profilePicTag;
            logoEle.page=row;
            logoEle.x=lineCount-iconHalfSize;
            logoEle.y=column+iconHalfSize;
            logoEle.width= iconHalfSize*2;
            logoEle.height=logoEle.width;
            regions.put("Logo_Page2",logoEle);
        }
        lineCount=41;
        unusedX=124;
        column=TemplateHelpers.scaledOffset(iconHalfSize, 12, 10, 255);
        addText(lineCount,column, unusedX, "IF YOU WANT MORE", fontSizes[6], align,(borderWidth -5),primaryFont,1);

        lineCount=41;
        unusedX=124;
        int textHeight3=measureTextHeight(124, cardData.companyName, fontSizes[2], align, (borderWidth +2),primaryFont,2);
        int texWidth4=measureTextHeight(unusedX, cardData.tagLine, fontSizes[2], align, (borderWidth -5),bodyFont,2);
        totalHeight=textHeight3+texWidth4;
        // The page-two header reserves spacing*3/4 on top of the two text heights and centres on
        // y=51. Heights 20 and 14 with spacing 8 give 51 - 20 = 31.
        textBottom=51-(spacing*3/4+totalHeight)/2;
        column=textBottom;
        iconHalfSize=16;
        lineCount=104;
        sourceLogo = loadImage(R.drawable.default_logo_pic, cardData.logoPath);
        logoBitmap = cropOval(sourceLogo, 0);
        logo = new BitmapDrawable(context.getResources(), logoBitmap);
        logo.setBounds(lineCount-iconHalfSize,column-iconHalfSize,lineCount+iconHalfSize,column+iconHalfSize);
        addBitmap(logo);
        if(cardData.logoTag!=null&&!cardData.logoTag.equalsIgnoreCase("")) {
            CardElement logoEle=new CardElement();
            logoEle.tag=cardData.logoTag;
            logoEle.page=row;
            logoEle.x=lineCount-iconHalfSize;
            logoEle.y=column+iconHalfSize;
            logoEle.width= iconHalfSize*2;
            logoEle.height=logoEle.width;
            regions.put("Profile_pic_Page2",logoEle);
        }
        lineCount=41;
        column+= iconHalfSize;
        unusedX=124;
        if(cardData.companyName!=null&&!cardData.companyName.equalsIgnoreCase("")) {
            textBottom=addText(lineCount,column, unusedX, cardData.companyName, fontSizes[2], align, (borderWidth +2),primaryFont,2);
            if(cardData.companyNameTag!=null&&!cardData.companyNameTag.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.companyName, fontSizes[2], align, (borderWidth +2),primaryFont, unusedX);
                CardElement companyNameEle=new CardElement();
                companyNameEle.tag=cardData.companyNameTag;
                companyNameEle.page=row;
                companyNameEle.x=104-textWidth/2;
                companyNameEle.y=column+(textBottom- column);
                companyNameEle.width=textWidth;
                companyNameEle.height=textBottom-column;
                regions.put("CompanyName_Page2",companyNameEle);
            }
        }
        column= TemplateHelpers.scaledOffset(spacing, 3, 4, textBottom);
        if(cardData.tagLine!=null&&!cardData.tagLine.equalsIgnoreCase("")) {
            int tagLineBottom=addText(lineCount,column, unusedX, cardData.tagLine, fontSizes[8], align, (borderWidth -5),primaryFont,2);
            if(cardData.tagLineTag!=null&&!cardData.tagLineTag.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.tagLine, fontSizes[8], align, (borderWidth -5),primaryFont, unusedX);
                CardElement taglineEle=new CardElement();
                taglineEle.tag=cardData.tagLineTag;
                taglineEle.page=row;
                taglineEle.x=104-textWidth/2;
                taglineEle.y=column+(tagLineBottom- column);
                taglineEle.width=textWidth;
                taglineEle.height=tagLineBottom-column;
                regions.put("TagLine_Page2",taglineEle);
            }
        }

        // LinkedHashMap keeps regions in drawing order. Each key occurs once per page, so page-two
        // entries do not replace page-one entries.
        export("Vertical",regions);
    }

}
