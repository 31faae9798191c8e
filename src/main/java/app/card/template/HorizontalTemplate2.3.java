package app.card.template;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.LogUtil;

/**
 * Renders a two-page horizontal card. Every element is drawn through the CardRenderer helpers, and
 * the matching editable region is recorded in a map that is handed to export.
 */
public final class HorizontalTemplate2 extends CardRenderer {
    public CardData cardData;
    /**
     * Indices 0 to 3 are read, so the array needs at least four entries.
     */
    public int[] colors;
    /**
     * Stored as Object but cast to Typeface at every use, so it must hold a Typeface or null. Any
     * other type throws ClassCastException.
     */
    public Object secondaryTypeface;
    public Typeface typeface;
    public int baseFontSize;
    public int logoSize;

    public int textHeight;

    public long startTime;
    public long elapsedTime;

    /**
     * Lays out page one, advances row, then lays out page two, logging the build time. Empty or
     * null fields draw nothing and get no region.
     */
    private void buildLayout2(Context context) {
        startTime = System.currentTimeMillis();

        int pageNo=row;
        // Insertion order is kept so export sees regions in drawing order. The keys are distinct,
        // so no entry replaces another.
        LinkedHashMap<String, CardElement> cardElements = new LinkedHashMap<String, CardElement>();

        //logo
        logoSize = 30;
        Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPath);
        logoBitmap = cropRect(logoBitmap,0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // A 60x60 square centred on (81, 62), since logoSize is 30.
        logoDrawable.setBounds(81-logoSize, 62-logoSize, 81+logoSize, 62+logoSize);
        addBitmap(logoDrawable);// header logo

        if (cardData.logoText != null && !cardData.logoText.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.text = cardData.logoText;
            element.page = row;
            element.left = 81-logoSize;
            element.top = 62+logoSize;
            element.height = element.width = logoSize*2;
            cardElements.put("Logo_Page1", element);
        }

        //company name
        lineCount = 10;
        // If the company name is empty, bottom stays at the logo's bottom edge plus spacing, and
        // the tag line starts from there.
        int bottom = 62+logoSize + spacing;
        column = bottom;
        unusedX = 142;
        if (cardData.companyName != null&& !cardData.companyName.equalsIgnoreCase("")) {
            // The returned bottom minus the start column gives the drawn block height. The sub
            // region below reuses that height.
            bottom = addText(lineCount, column, unusedX, cardData.companyName, colors[0], Paint.Align.CENTER, baseFontSize + 1, (Typeface) secondaryTypeface, 2);
            if (cardData.companySlogan != null&& !cardData.companySlogan.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.companyName, colors[0], Paint.Align.CENTER, baseFontSize + 1, (Typeface) secondaryTypeface,unusedX);

                CardElement element = new CardElement();
                element.text = cardData.companySlogan;
                element.page = row;
                // Centres the measured width in the span. For example, 10 + 142/2 = 81, the same x
                // as the logo centre. Integer division can shift it left by one pixel.
                element.left = lineCount+unusedX/2 - spotWidth/2 ;
                // The prefix equals column, so this is the drawn text's bottom edge.
                element.top = 62+logoSize + spacing + (bottom-column);
                element.width = spotWidth;
                element.height = bottom-column;
                cardElements.put("CompanyName_Page1", element);
            }
        }

        // tag line
        lineCount = 17;
        unusedX = 129;
        column = spacing / 2 + bottom;
        if (cardData.tagLine != null&& !cardData.tagLine.equalsIgnoreCase("")) {
            bottom = addText(lineCount, column, unusedX, cardData.tagLine, colors[0], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface, 2);
            if (cardData.tagLineSub != null&& !cardData.tagLineSub.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[0], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface,unusedX);

                CardElement element = new CardElement();
                element.text = cardData.tagLineSub;
                element.page = row;
                element.left = lineCount+unusedX/2 - spotWidth/2 ;
                element.top = spacing/2 + column + (bottom-column);
                element.width = spotWidth;
                element.height = bottom-column;
                cardElements.put("TagLine_Page1", element);
            }
        }

        // name
        lineCount = 176;
        unusedX = 146;
        column = 10;
        if (cardData.name != null&& !cardData.name.equalsIgnoreCase("")) {

            bottom = addText(lineCount, column, unusedX, cardData.name,colors[3], Paint.Align.RIGHT, baseFontSize + 2, (Typeface) secondaryTypeface, 2);
            if (cardData.nameSub != null&& !cardData.nameSub.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.name, colors[3], Paint.Align.RIGHT, baseFontSize + 2, (Typeface) secondaryTypeface,unusedX);

                CardElement element = new CardElement();
                element.text = cardData.nameSub;
                element.page = row;
                // Right-aligned, so the region ends at the span's right edge: 176 + 146 = 322.
                element.left = lineCount+unusedX-spotWidth;
                element.top = column + (bottom-column);
                element.width = spotWidth;
                element.height = bottom-column;
                cardElements.put("Name_Page1", element);
            }
        }

        // designation
        if(pageNo!=row){
            pageNo=row;
        }
        column = spacing/2 + bottom;
        if (cardData.role != null&& !cardData.role.equalsIgnoreCase("")) {
            int textBottom = addText(lineCount, column, unusedX, cardData.role, colors[3], Paint.Align.RIGHT, baseFontSize - 4, (Typeface) secondaryTypeface, 2);
            if (cardData.roleSub != null&& !cardData.roleSub.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.role, colors[3], Paint.Align.RIGHT, baseFontSize - 4, (Typeface) secondaryTypeface,unusedX);

                CardElement element = new CardElement();
                element.text = cardData.roleSub;
                element.page = row;
                element.left = lineCount+unusedX-spotWidth;
                element.top = column + (textBottom-column);
                element.width = spotWidth;
                element.height = textBottom-column;
                cardElements.put("Designation_Page1", element);
            }
        }

        // email
        lineCount = 214;
        unusedX = 119;
        column = 79;
        // Stays 0 when there is no email.
        textHeight = 0;
        if (cardData.email != null&& !cardData.email.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(unusedX,cardData.email,colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            drawPanel(187, column, spacing*2, R.drawable.new_email, cardElements, "Email_icon");
            // Vertically centres the text on column, the same y the icon is drawn at, then shifts
            // it down by spacing. Measuring first is needed because the height depends on wrapping
            // within unusedX.
            int textBottom = addText(lineCount, column-textHeight/2+spacing, unusedX, cardData.email,colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            if (cardData.emailSub != null&& !cardData.emailSub.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.email, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface,unusedX);

                CardElement element = new CardElement();
                element.text = cardData.emailSub;
                element.page = row;
                // Same x as lineCount (214), where the contact text starts.
                element.left = 214;
                int textTop = column-textHeight/2+spacing;
                element.top = textTop + (textBottom-textTop);
                element.width = spotWidth;
                element.height = textBottom-textTop;
                cardElements.put("Email_Page1", element);
            }
        }

        // contact
        if (cardData.phone != null&& !cardData.phone.equalsIgnoreCase("")) {
            // Only a present entry advances by spacing*10, so absent entries leave no gap. Phone
            // takes the first free slot below 79 only if it follows email or nothing; with no
            // email it sits at 79 + spacing*10.
            column += spacing*10;
            textHeight = measureTextHeight(unusedX,cardData.phone,colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            drawPanel(187, column, spacing*2, R.drawable.new_phone, cardElements, "Contact_icon");
            int textBottom = addText(lineCount, column-textHeight/2+spacing, unusedX, cardData.phone,colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            if (cardData.phoneSub != null&& !cardData.phoneSub.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.phone, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface,unusedX);

                CardElement element = new CardElement();
                element.text = cardData.phoneSub;
                element.page = row;
                element.left = 214;
                int textTop = column-textHeight/2+spacing;
                element.top = textTop + (textBottom-textTop);
                element.width = spotWidth;
                element.height = textBottom-textTop;
                cardElements.put("Contact_Page1", element);
            }
        }

        // address
        if (cardData.address != null&& !cardData.address.equalsIgnoreCase("")) {
            column += spacing*10;
            // Measure and draw both pass 3 here instead of 2. They must agree, or the computed top
            // will not match the drawn text.
            textHeight = measureTextHeight(unusedX, cardData.address, colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 3);
            drawPanel(187, column, spacing*2, R.drawable.new_location, cardElements, "Address_icon");
            int textBottom = addText(lineCount, column-textHeight/2+spacing, unusedX, cardData.address,colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 3);
            if (cardData.addressSub != null&& !cardData.addressSub.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.address, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface,unusedX);

                CardElement element = new CardElement();
                element.text = cardData.addressSub;
                element.page = row;
                element.left = 214;
                int textTop = column-textHeight/2+spacing;
                element.top = textTop + (textBottom-textTop);
                element.width = spotWidth;
                element.height = textBottom-textTop;
                cardElements.put("Address_Page1", element);
            }
        }

        // website
        if (cardData.website != null&& !cardData.website.equalsIgnoreCase("")) {
            column += spacing*10;
            textHeight = measureTextHeight(unusedX,cardData.website,colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            drawPanel(187, column, spacing*2, R.drawable.new_website, cardElements, "Website_icon");
            int textBottom = addText(lineCount, column-textHeight/2+spacing, unusedX, cardData.website,colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            if (cardData.websiteSub != null&& !cardData.websiteSub.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.website, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface,unusedX);

                CardElement element = new CardElement();
                element.text = cardData.websiteSub;
                element.page = row;
                element.left = 214;
                int textTop = column-textHeight/2+spacing;
                element.top = textTop + (textBottom-textTop);
                element.width = spotWidth;
                element.height = textBottom-textTop;
                cardElements.put("Website_Page1", element);
            }
        }

        // From here on, row is one higher, so the page-two regions below record the next page in
        // element.page.
        if(pageNo==row){
            pageNo++;
            row=pageNo;
        }


        //logo
        logoSize = 23;
        logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPath);
        logoBitmap = cropRect(logoBitmap,0);
        logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // A 46x46 square centred on (248, 83), since logoSize is 23.
        logoDrawable.setBounds(248-logoSize, 83-logoSize, 248+logoSize, 83+logoSize);
        addBitmap(logoDrawable);// header logo

        if (cardData.logoText != null && !cardData.logoText.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.text = cardData.logoText;
            element.page = row;
            element.left = 248-logoSize;
            element.top = 83+logoSize;
            element.height = element.width = logoSize*2;
            cardElements.put("Logo_Page2", element);
        }

        //company name
        lineCount = 170;
        // column mirrors this value, so bottom - column below is the company name's drawn height.
        bottom = 83+logoSize + spacing;
        column = bottom;
        unusedX = 153;
        if (cardData.companyName != null&& !cardData.companyName.equalsIgnoreCase("")) {
            bottom = addText(lineCount, column, unusedX, cardData.companyName.toUpperCase(), colors[1], Paint.Align.CENTER, baseFontSize + 1, (Typeface) secondaryTypeface, 2);
            if (cardData.companySlogan != null&& !cardData.companySlogan.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[1], Paint.Align.CENTER, baseFontSize + 1, (Typeface) secondaryTypeface,unusedX);

                CardElement element = new CardElement();
                element.text = cardData.companySlogan;
                element.page = row;
                // 246.5 is lineCount + unusedX/2 = 170 + 153/2, kept as a float to avoid losing
                // the half. The cast truncates the result.
                element.left = (int) (246.5f - spotWidth/2);
                element.top = 83+logoSize + spacing + (bottom-column);
                element.width = spotWidth;
                element.height = bottom-column;
                cardElements.put("CompanyName_Page2", element);
            }
        }

        // tag line
        column = spacing / 2 + bottom;
        if (cardData.tagLine != null&& !cardData.tagLine.equalsIgnoreCase("")) {
            int textBottom = addText(lineCount, column, unusedX, cardData.tagLine.toUpperCase(), colors[1], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface, 2);
            if (cardData.tagLineSub != null&& !cardData.tagLineSub.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[1], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface,unusedX);

                CardElement element = new CardElement();
                element.text = cardData.tagLineSub;
                element.page = row;
                element.left = (int) (246.5f - spotWidth/2);
                element.top = spacing/2 + column + (textBottom-column);
                element.width = spotWidth;
                element.height = textBottom-column;
                cardElements.put("TagLine_Page2", element);
            }
        }

        // website
        lineCount = 17;
        unusedX = 306;
        // 197 is the text's bottom edge. Subtracting the measured height gives the top to draw
        // from.
        column = 197;
        textHeight =0;
        if (cardData.website != null&& !cardData.website.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(unusedX,cardData.website.toUpperCase(),colors[1], Paint.Align.LEFT, baseFontSize - 4, (Typeface) secondaryTypeface, 2);
            column -= textHeight;
            int textBottom = addText(lineCount, column, unusedX, cardData.website,colors[1], Paint.Align.LEFT, baseFontSize - 4, (Typeface) secondaryTypeface, 2);
            if (cardData.websiteSub != null&& !cardData.websiteSub.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.website, colors[1], Paint.Align.LEFT, baseFontSize - 4, (Typeface) secondaryTypeface,unusedX);

                CardElement element = new CardElement();
                element.text = cardData.websiteSub;
                element.page = row;
                // Left-aligned text starts at lineCount, so the region starts there too.
                element.left = lineCount;
                element.top = column + (textBottom-column);
                element.width = spotWidth;
                element.height = textBottom-column;
                cardElements.put("Website_Page2", element);
            }
        }


        // Must run after both pages are laid out, because it receives every region collected in
        // cardElements.
        export("Horizontal", cardElements);

        // Measured from the first statement of the method, so it covers image loading, both pages
        // and export.
        elapsedTime = System.currentTimeMillis()-startTime;
        LogUtil.appendAndLog(new StringBuilder(), elapsedTime, "", "Template________Details_Time");
    }




}
