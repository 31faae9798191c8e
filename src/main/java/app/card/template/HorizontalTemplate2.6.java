package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.PathHelper;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Lays out a two-page card. Each layout puts its front content on the current page, moves `page`
 * on by one, and then puts logo and company content there. Every optional field is drawn only when
 * it is non-null and not empty. A whitespace-only value still counts as present.
 */
public final class HorizontalTemplate2 extends CardRenderer {

    public long startTime, elapsedTime;
    public int textHeight;
    public int[] colors;
    public Object secondaryTypeface;
    public Typeface typeface;
    public int logoSize;
    public int baseFontSize;
    public CardData cardData;


    /**
     * Front: a left-aligned name and title, then phone, email and website rows with an icon to the
     * left of each. Back: a square logo centred at (255, 52) with the company name centred below
     * it.
     */
    private void layoutHorizontal(Context ctx) {

        startTime = System.currentTimeMillis();

        // Insertion order is kept, so export sees elements in layout order. Each key is used once
        // per run; putting the same key again would replace the earlier element.
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
        int tempPage = page;
        textHeight = 0;
        left = 37;
        unusedX = 220 + 52;
        // If there is no name, nameYEnd stays equal to column (20), so the title starts at the top
        // instead.
        int nameYEnd = 20;
        column = 20;

        //NAME
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {

            //ADDING TEXTS....
            nameYEnd = addText(left, column, unusedX, cardData.name, colors[7], Paint.Align.LEFT, baseFontSize + 12, Typeface.create(typeface,Typeface.BOLD), 1);

            //ADDING SUB TEXTS.....
            if (cardData.nameSub != null && !cardData.nameSub.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.name, colors[3], Paint.Align.LEFT, baseFontSize + 12, Typeface.create(typeface,Typeface.BOLD), unusedX);
                CardElement element = new CardElement();
                element.text = cardData.nameSub;
                element.page = page;
                element.x = left;
                // This reduces to nameYEnd. The sub element sits at the bottom of the drawn name
                // and is as tall as the name block.
                element.y = column + (nameYEnd - column);
                element.width = nameWidth;
                element.height = nameYEnd - column;
                elementMap.put("Name_Page1", element);
            }
        }

        // Re-syncs tempPage with page, so the check after the contact rows compares against the
        // page current at this point.
        if (tempPage != page) {
            tempPage = page;
        }
        unusedX = 220 + 1;
        column = nameYEnd;
        // Defaults to nameYEnd, so the contact rows follow the name directly when there is no
        // title.
        int designationYEnd = nameYEnd;
        //DESIGNATION
        if (cardData.title != null && !cardData.title.equalsIgnoreCase("")) {
            //ADDING TEXTS....
            designationYEnd = addText(left, column, unusedX, cardData.title, colors[4], Paint.Align.LEFT, baseFontSize - 1, Typeface.create(typeface,Typeface.BOLD), 1);

            //ADDING SUB TEXTS.....
            if (cardData.titleSub != null && !cardData.titleSub.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.title, colors[4], Paint.Align.LEFT, baseFontSize - 1, Typeface.create(typeface,Typeface.BOLD), unusedX);
                CardElement element = new CardElement();
                element.text = cardData.titleSub;
                element.page = page;
                element.x = left;
                element.y = column + (designationYEnd - column);
                element.width = designationWidth;
                element.height = designationYEnd - column;
                elementMap.put("Designation_Page1", element);
            }
        }
        // Text starts at 64 so the icon, drawn at left - 6 * spacing with width 6 * spacing, ends
        // exactly where the text begins.
        left = 64;
        unusedX = 166;
        column = designationYEnd + spacing * 7;
        //CONTACT
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            // The height must be measured before addText, because the text is placed half of it
            // above the row's centre line.
            textHeight = measureTextHeight(unusedX, cardData.phone, colors[2], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), 2);
            drawItem(left - spacing * 6, column, 6 * spacing, R.drawable.new_phone, "Contact_icon", cardData.phoneSub, elementMap);
            // Shifting up by textHeight / 2 + spacing / 2 centres the text block around column,
            // the y the icon is drawn at.
            int contactTextYEnd = addText(left, column - textHeight / 2 - spacing / 2, unusedX, cardData.phone, colors[7], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), 2);
            //ADDING SUB TEXTS.....

            if (cardData.phoneSub != null && !cardData.phoneSub.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(cardData.phone, colors[3], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), unusedX);
                CardElement element = new CardElement();
                element.text = cardData.phoneSub;
                element.page = page;
                element.x = left;
                // Reduces to contactTextYEnd; the height is the drawn text block's height.
                element.y = (column - textHeight / 2 - spacing / 2) + (contactTextYEnd - (column - textHeight / 2 - spacing / 2));
                element.width = contactWidth;
                element.height = contactTextYEnd - (column - textHeight / 2 - spacing / 2);
                elementMap.put("Contact_Page1", element);
            }
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            // The step is taken from the previous row's centre line, not its text end. Taller
            // wrapped text above therefore does not push this row down.
            column = LayoutUtils.offset(spacing,90,10,column);
            textHeight = measureTextHeight(unusedX, cardData.email, colors[2], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), 2);
            drawItem(left - spacing * 6, column, 6 * spacing, R.drawable.new_email, "Email_icon", cardData.emailSub, elementMap);
            int emailTextYEnd = addText(left, column - textHeight / 2 - spacing / 2, unusedX, cardData.email, colors[7], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), 2);
            //ADDING SUB TEXTS.....
            if (cardData.emailSub != null && !cardData.emailSub.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, colors[3], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), unusedX);
                CardElement element = new CardElement();
                element.text = cardData.emailSub;
                element.page = page;
                element.x = left;
                element.y = (column - textHeight / 2 - spacing / 2) + (emailTextYEnd - (column - textHeight / 2 - spacing / 2));
                element.width = emailWidth;
                element.height = emailTextYEnd - (column - textHeight / 2 - spacing / 2);
                elementMap.put("Email_Page1", element);
            }
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            column = LayoutUtils.offset(spacing,90,10,column);
            textHeight = measureTextHeight(unusedX, cardData.website, colors[2], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), 2);
            drawItem(left - spacing * 6, column, 6 * spacing, R.drawable.new_website, "Website_icon", cardData.websiteSub, elementMap);
            int WebsiteTextYEnd = addText(left, column - textHeight / 2 - spacing / 2, unusedX, cardData.website, colors[7], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), 2);
            //ADDING SUB TEXTS.....
            if (cardData.websiteSub != null && !cardData.websiteSub.equalsIgnoreCase("")) {
                int WebsiteWidth = measureTextWidth(cardData.website, colors[3], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), unusedX);
                CardElement element = new CardElement();
                element.text = cardData.websiteSub;
                element.page = page;
                element.x = left;
                element.y = (column - textHeight / 2 - spacing / 2) + (WebsiteTextYEnd - (column - textHeight / 2 - spacing / 2));
                element.width = WebsiteWidth;
                element.height = WebsiteTextYEnd - (column - textHeight / 2 - spacing / 2);
                elementMap.put("Website_Page1", element);
            }
        }

        // Moves on to a new page unless something above already did, so the logo and company land
        // on the next page.
        if (tempPage == page) {
            page = page + 1;
        }

        //LOGO IMAGE
        logoSize = 27; // = width/2
        Bitmap profileImageBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoImage);
        Bitmap croppedImage = cropRect(profileImageBitmap, 0);
        BitmapDrawable profileDraw = new BitmapDrawable(ctx.getResources(), croppedImage);
        profileDraw.setBounds(255 - logoSize, 52 - logoSize, 255 + logoSize, 52 + logoSize);
        addBitmap(profileDraw);
        if (cardData.logoText != null && !cardData.logoText.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.text = cardData.logoText;
            element.page = page;
            // The logo element covers the logo square: it starts at its left edge and is placed at
            // its bottom edge (y 79).
            element.x = 255 - logoSize;
            element.y = 52 + logoSize;
            element.height = logoSize * 2;
            element.width = logoSize * 2;
            elementMap.put("Logo_Page2", element);
        }

        //COMPANY
        left = 187;
        unusedX = 136;
        // The company starts 2 spacings below the logo's bottom edge, 52 + 27.
        column = 52 + logoSize + spacing * 2;
        if (cardData.company != null && !cardData.company.equalsIgnoreCase("")) {
            //ADDING TEXTS....
            int tagLineTextYEnd = addText(left, column, unusedX, cardData.company, colors[7], Paint.Align.CENTER, baseFontSize + 6, Typeface.create(typeface,Typeface.BOLD), 2);

            //ADDING SUB TEXTS.....
            if (cardData.companySub != null && !cardData.companySub.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(cardData.company, colors[7], Paint.Align.CENTER, baseFontSize + 6, Typeface.create(typeface,Typeface.BOLD), unusedX);
                CardElement element = new CardElement();
                element.text = cardData.companySub;
                element.page = page;
                // Centred on x 255, the same centre as the logo.
                element.x = 255 - tagLineWidth / 2;
                element.y = column + (tagLineTextYEnd - column);
                element.width = tagLineWidth;
                element.height = tagLineTextYEnd - column;
                elementMap.put("CompanyName_Page2", element);
            }
        }

        export("Horizontal", elementMap);
        elapsedTime = System.currentTimeMillis() - startTime;
        // elapsedTime is wall-clock milliseconds for this whole layout run.
        PathHelper.report(new StringBuilder(), elapsedTime, "", "Template________Details_Time");
    }


    /**
     * Front: a round profile image with a ring behind it, an upper-case name and a title centred
     * below it, then a right-aligned contact block centred vertically in a height of 208. Back: a
     * framed logo, a company name and tagline centred vertically, and a website footer.
     */
    private void layoutVertical(Context ctx) {

        startTime = System.currentTimeMillis();
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
        int tempPage = page;

        //PROFILE
        logoSize = 27; // = width/2
        // The filled circle is drawn before the bitmap, so a ring one spacing wide shows around
        // the oval image. Drawing it after would cover the image.
        addCircle(255, 62, logoSize + spacing, colors[3], Paint.Style.FILL, 0f);
        //ADDING CROPPED IMAGE
        Bitmap profileImageBitmap = loadImage(R.drawable.default_profile_pic, cardData.profileImage);
        Bitmap croppedImage = cropOval(profileImageBitmap, 0);
        BitmapDrawable profileDraw = new BitmapDrawable(ctx.getResources(), croppedImage);
        profileDraw.setBounds(255 - logoSize, 62 - logoSize, 255 + logoSize, 62 + logoSize);
        addBitmap(profileDraw);
        if (cardData.profileText != null && !cardData.profileText.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.text = cardData.profileText;
            element.page = page;
            element.x = 255 - logoSize;
            element.y = 62 + logoSize;
            element.height = logoSize * 2;
            element.width = logoSize * 2;
            elementMap.put("Profile_page1", element);
        }

        if (tempPage != page) {
            tempPage = page;
        }
        left = 187;
        unusedX = 136;
        // Text starts 3 spacings below the profile's bottom edge (62 + 27).
        column = 62 + logoSize + spacing * 3;
        int nameTextYEnd = column;

        // This overwrites the field, so every later use of typeface in this method, and any later
        // layout run, starts from the bold face.
        typeface = Typeface.create(typeface,Typeface.BOLD);
        //NAME
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            //ADDING TEXTS....
            nameTextYEnd = addText(left, column, unusedX, cardData.name.toUpperCase(Locale.ROOT), colors[3], Paint.Align.CENTER, baseFontSize + 10, typeface, 3);
            //ADDING SUB TEXTS.....
            if (cardData.nameSub != null && !cardData.nameSub.equalsIgnoreCase("")) {
                // Measured on the same upper-cased string and size as the drawn name, so the
                // element spans the drawn text.
                int nameWidth = measureTextWidth(cardData.name.toUpperCase(Locale.ROOT), colors[3], Paint.Align.CENTER, baseFontSize + 10, typeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.nameSub;
                element.page = page;
                // Centred on x 255, the profile image's centre.
                element.x = 255 - nameWidth / 2;
                element.y = column + (nameTextYEnd - column);
                element.width = nameWidth;
                element.height = nameTextYEnd - column;
                elementMap.put("Name_Page1", element);
            }
        }

        if (tempPage != page) {
            tempPage = page;
        }
        column = LayoutUtils.offset(spacing,3,4,nameTextYEnd);
        //DESIGNATION
        if (cardData.title != null && !cardData.title.equalsIgnoreCase("")) {
            //ADDING TEXTS....
            int designationTextYEnd = addText(left, column, unusedX, cardData.title, colors[3], Paint.Align.CENTER, baseFontSize - 3, typeface, 2);
            //ADDING SUB TEXTS.....
            if (cardData.titleSub != null && !cardData.titleSub.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.title, colors[3], Paint.Align.CENTER, baseFontSize - 3, typeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.titleSub;
                element.page = page;
                element.x = 255 - designationWidth / 2;
                element.y = column + (designationTextYEnd - column);
                element.width = designationWidth;
                element.height = designationTextYEnd - column;
                elementMap.put("Designation_page1", element);
            }
        }

        left = 10;
        unusedX = 108;
        // The contact block's height is measured first so the block can be centred vertically
        // before any of it is drawn.
        int contactHeight = 0, totalHeight = 0;
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            contactHeight = 4 * spacing + measureTextHeight(unusedX, cardData.phone, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface,2);

        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            contactHeight = 4 * spacing + measureTextHeight(unusedX, cardData.website, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface,2);
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            contactHeight = contactHeight + measureTextHeight(unusedX, cardData.email, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface,2);
            contactHeight = 4 * spacing + contactHeight;
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            contactHeight = contactHeight + measureTextHeight(unusedX, cardData.address, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface,3);
            contactHeight = contactHeight + 4 * spacing;
        }

        totalHeight = totalHeight + contactHeight;
        left = 10;
        // Centres the block in a height of 208. Example: totalHeight 100 gives column 54. A block
        // taller than 208 gives a negative start.
        column = (208 - totalHeight) / 2;
        unusedX = 108;
        // bottom of the last drawn contact line, or the block start if none was drawn
        int textYEnd = column;
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {

            // Icons sit at x 146 with size 16. The text is right-aligned and its elements end at x
            // 119, left of the icons.
            drawItem(2 * 73, column, 2 * 8, R.drawable.new_phone, "Contact_icon_page1", cardData.phoneSub, elementMap);
            textYEnd = addText(left, column, unusedX, cardData.phone, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface, 2);
            //ADDING SUB TEXTS.....
            if (cardData.phoneSub != null && !cardData.phoneSub.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(cardData.phone, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.phoneSub;
                element.page = page;
                // The right edge is fixed at 119, so x depends only on the measured width.
                element.x = 119 - contactWidth;
                element.y = column + (textYEnd - column);
                element.width = contactWidth;
                element.height = textYEnd - column;
                elementMap.put("Contact_page1", element);
            }
        }
        // If the phone row was skipped, textYEnd still equals column, so a missing row only adds a
        // 4 * spacing gap.
        column = textYEnd + 4 * spacing;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {

            drawItem(2 * 73, column, 2 * 8, R.drawable.new_email, "Email_icon_page1", cardData.emailSub, elementMap);
            textYEnd = addText(left, column, unusedX, cardData.email, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface, 2);
            //ADDING SUB TEXTS.....
            if (cardData.emailSub != null && !cardData.emailSub.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, colors[1], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.emailSub;
                element.page = page;
                element.x = 119 - emailWidth;
                element.y = column + (textYEnd - column);
                element.width = emailWidth;
                element.height = textYEnd - column;
                elementMap.put("Email_page1", element);
            }
        }
        column = textYEnd + 4 * spacing;
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            drawItem(2 * 73, column, 2 * 8, R.drawable.new_website, "Website_icon_page1", cardData.websiteSub, elementMap);
            textYEnd = addText(left, column, unusedX, cardData.website, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface, 2);
            //ADDING SUB TEXTS.....
            if (cardData.websiteSub != null && !cardData.websiteSub.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.websiteSub;
                element.page = page;
                element.x = 119 - websiteWidth;
                element.y = column + (textYEnd - column);
                element.width = websiteWidth;
                element.height = textYEnd - column;
                elementMap.put("Website_page1", element);
            }
        }
        column = textYEnd + 4 * spacing;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {

            drawItem(2 * 73, column, 2 * 8, R.drawable.new_location, "Address_icon_page1", cardData.addressSub, elementMap);
            int addressTextYEnd = addText(left, column, unusedX, cardData.address, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface, 3);
            //ADDING SUB TEXTS.....
            if (cardData.addressSub != null && !cardData.addressSub.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, colors[1], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.addressSub;
                element.page = page;
                element.x = 119 - addressWidth;
                element.y = column + (addressTextYEnd - column);
                element.width = addressWidth;
                element.height = addressTextYEnd - column;
                elementMap.put("Address_page1", element);
            }
        }

        // Moves on to a new page unless something above already did. The logo, company, tagline
        // and footer below go on that page.
        if (tempPage == page) {
            page = page + 1;
        }

        //LOGO IMAGE
        logoSize = logoSize * 8 / 10; // = width/2
        // The frame is 12/10 of the half-side (21 * 12 / 10 = 25), giving x 281..331 and y 16..66:
        // a 4-pixel gap around the logo. It is drawn first so the logo sits on top.
        addRect(306 - logoSize * 12 / 10, 41 - logoSize * 12 / 10, 306 + logoSize * 12 / 10, 41 + logoSize * 12 / 10, colors[1], Paint.Style.STROKE, 2f);
        Bitmap logoImageBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoImage);
        Bitmap croppedLogoImage = cropRect(logoImageBitmap, 0);
        BitmapDrawable logoDraw = new BitmapDrawable(ctx.getResources(), croppedLogoImage);
        logoDraw.setBounds(306 - logoSize, 41 - logoSize, 306 + logoSize, 41 + logoSize);
        addBitmap(logoDraw);
        if (cardData.logoText != null && !cardData.logoText.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.text = cardData.logoText;
            element.page = page;
            element.x = 306 - logoSize;
            element.y = 41 + logoSize;
            element.height = logoSize * 2;
            element.width = logoSize * 2;
            elementMap.put("Logo_page2", element);
        }

        //COMPANY
        int companyHeight = 0, taglineHeight = 0;

        if (cardData.company != null && !cardData.company.equalsIgnoreCase("")) {
            // Measured with the same upper-cased text and size as the drawn company name, so the
            // centring at 404 matches what is drawn.
            companyHeight = measureTextHeight(unusedX, cardData.company.toUpperCase(Locale.ROOT), colors[4], Paint.Align.CENTER, baseFontSize + 8, typeface, 2);
            totalHeight = companyHeight;
        }
        if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
            taglineHeight = measureTextHeight(unusedX, cardData.tagline.toUpperCase(Locale.ROOT), colors[4], Paint.Align.CENTER, baseFontSize - 1, typeface, 2);
            totalHeight = totalHeight + taglineHeight;
        }
        left = 85;
        // Centres the company and tagline together in a height of 208, the same way as the contact
        // block.
        column = (208 - totalHeight) / 2;
        unusedX = 170;
        // Replaces the field with a face loaded from app assets. The field keeps it after this
        // method returns.
        typeface = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
        typeface = Typeface.create(typeface,Typeface.BOLD);

        // Defaults to column, so the tagline starts at the block's top when there is no company.
        int companyTextYEnd = column;
        //COMPANYNAME
        if (cardData.company != null && !cardData.company.equalsIgnoreCase("")) {
            //ADDING TEXTS....
            companyTextYEnd = addText(left, column, unusedX, cardData.company.toUpperCase(Locale.ROOT), colors[4], Paint.Align.CENTER, baseFontSize + 8, typeface, 2);
            int width = measureTextWidth(cardData.company.toUpperCase(Locale.ROOT), colors[4], Paint.Align.CENTER, baseFontSize + 8, typeface, unusedX);
            // Three concentric circles, 7 spacings below the company text's top: a filled one of
            // radius 2 spacings and two 3-pixel outlines at 4 and 6 spacings.
            addCircle(textHeight, column + 7 * spacing, spacing * 2, colors[0], Paint.Style.FILL, 0f);
            addCircle(textHeight, column + 7 * spacing, spacing * 4, colors[0], Paint.Style.STROKE, 3f);
            addCircle(textHeight, column + 7 * spacing, spacing * 6, colors[0], Paint.Style.STROKE, 3f);
            //ADDING SUB TEXTS.....
            if (cardData.companySub != null && !cardData.companySub.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.text = cardData.companySub;
                element.page = page;
                // Centred on x 170.
                element.x = 170 - width / 2;
                element.y = column + (companyTextYEnd - column);
                element.width = width;
                element.height = companyTextYEnd - column;
                elementMap.put("CompanyName_page2", element);
            }
        }
        column = LayoutUtils.offset(spacing,3,4,companyTextYEnd);
        //TAGLINE
        if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
            //ADDING TEXTS....
            int tagLineTextYEnd = addText(left, column, unusedX, cardData.tagline.toUpperCase(Locale.ROOT), colors[4], Paint.Align.CENTER, baseFontSize - 1, typeface, 2);
            //ADDING SUB TEXTS.....
            if (cardData.taglineSub != null && !cardData.taglineSub.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(cardData.tagline.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, baseFontSize - 1, typeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.taglineSub;
                element.page = page;
                // Centred on x 170, like the company element.
                element.x = 170 - tagLineWidth / 2;
                element.y = column + (tagLineTextYEnd - column);
                element.width = tagLineWidth;
                element.height = tagLineTextYEnd - column;
                elementMap.put("TagLine_page2", element);
            }
        }

        // The website footer sits at a fixed y of 187, independent of the centred block above.
        left = 153;
        column = 187;
        unusedX = 170;
        // Re-applies bold to the Lato face already made bold at 407.
        typeface = Typeface.create(typeface,Typeface.BOLD);

        //ADDING TEXTS....
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int websiteTextYEnd = addText(left, column, unusedX, cardData.website, colors[3], Paint.Align.RIGHT, baseFontSize - 1, typeface, 1);
            //ADDING SUB TEXTS.....
            if (cardData.websiteSub != null && !cardData.websiteSub.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, colors[4], Paint.Align.RIGHT, baseFontSize - 1, typeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.websiteSub;
                element.page = page;
                // The footer is right-aligned; its element ends at x 323.
                element.x = 323 - websiteWidth;
                element.y = column + (websiteTextYEnd - column);
                element.width = websiteWidth;
                element.height = websiteTextYEnd - column;
                elementMap.put("Website_page2", element);
            }
        }

        export("Horizontal", elementMap);
        elapsedTime = System.currentTimeMillis() - startTime;
        PathHelper.report(new StringBuilder(), elapsedTime, "", "Template________Details");
    }


}
