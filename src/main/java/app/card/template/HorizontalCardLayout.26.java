package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import data.CardData;
import data.CardElement;
import app.render.CardRenderer;
import util.PathHelper;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

// Card template that lays out the name, contact lines, company text and logo of a card
// and records the position of each element.
public final class HorizontalCardLayout extends CardRenderer {
    /**
     * The colour array is indexed up to colors[4], so it needs at least five entries.
     */
    public int[] colors;
    public CardData cardData;
    public int xOffset;
    public Typeface regularFont;
    public Typeface boldFont;

    /**
     * Lays out the first page (name, designation, contact rows, company name) and the second page
     * (company name, tag line, logo). Each tagged element's box is recorded by a fixed key. The
     * LinkedHashMap keeps insertion order, and a repeated key replaces the earlier box.
     */
    private void buildElements(Context context) {
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        //Page 1
        int page = this.pageNumber;
        this.currentX = 10;
        this.currentY = 17;
        // unusedX is passed as the text box width; the name lines span x 10..197.
        unusedX = 187;
        String s = "";
        // A field is drawn only when it is non-null and non-empty; whitespace-only text is still
        // drawn. The same test applies to every field and its tag.
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase(s)) {
            this.currentY = LayoutUtils.advance(this.spacing, 3, 4, this.currentY);
            int k = addText(this.currentX, this.currentY, unusedX, cardData.fullName.toUpperCase(), colors[2], Paint.Align.CENTER, this.xOffset + 6, Typeface.create(boldFont, Typeface.BOLD), 2);
            if (cardData.fullNameTag != null && !cardData.fullNameTag.equalsIgnoreCase(s)) {
                int j = measureTextWidth(cardData.fullName.toUpperCase(), colors[2], Paint.Align.CENTER, this.xOffset + 6, Typeface.create(boldFont, Typeface.BOLD), unusedX);
                CardElement element = new CardElement();
                element.tag = cardData.fullNameTag;
                element.page = this.pageNumber;
                // The element box is centred in the text box using integer halves. With currentX
                // 10, unusedX 187 and j 100, left is 10 + 93 - 50 = 53.
                element.left = this.currentX + unusedX / 2 - j / 2;
                element.width = j;
                // currentY still holds the text top here, so height is the drawn text height and
                // bottom equals k. currentY only moves to k after the element is recorded.
                element.bottom = this.currentY + (k - this.currentY);
                element.height = (k - this.currentY);
                elements.put("FullName_page1", element);

            }
            this.currentY = k;
        }
        // currentY is not moved past the designation because the contact rows start at a fixed y
        // below.
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase(s)) {
            this.currentY = LayoutUtils.advance(this.spacing, 3, 4, this.currentY);
            int k = addText(this.currentX, this.currentY, unusedX, cardData.designation, colors[4], Paint.Align.CENTER, this.xOffset - 2, Typeface.create(boldFont, Typeface.BOLD), 2);
            if (cardData.designationTag != null && !cardData.designationTag.equalsIgnoreCase(s)) {
                int j = measureTextWidth(cardData.designation, colors[2], Paint.Align.CENTER, this.xOffset - 2, Typeface.create(boldFont, Typeface.BOLD), unusedX);
                CardElement element = new CardElement();
                element.tag = cardData.designationTag;
                element.page = this.pageNumber;
                element.left = this.currentX + unusedX / 2 - j / 2;
                element.width = j;
                element.bottom = this.currentY + (k - this.currentY);
                element.height = (k - this.currentY);
                elements.put("Designation_page1", element);
            }
        }

        // Contact rows start at a fixed y. Their text column begins at x 66 and is 114 wide, to
        // the right of the badges at x 37.
        this.currentY = 119;
        unusedX = 114;
        this.currentX = 47 + 19;

        int radius = this.spacing;
        if (cardData.contact != null && !cardData.contact.equalsIgnoreCase(s)) {

            // circY is the vertical centre of this row's badge and text, five spacings below the
            // row top. With spacing 4 and currentY 119, circY is 139.
            int circY = this.currentY + 5 * this.spacing;

            // The badge spans x from 37 - 2*spacing to 37 + 2*spacing and y from circY - spacing
            // to circY + spacing, with a point at 37 + 3.5*spacing. With spacing 4 that is x
            // 29..45, point at 51, y 135..143. The 2f keeps the half pixel when spacing is odd.
            Path polygonPath = new Path();
            polygonPath.moveTo(37 - 2 * this.spacing, circY - this.spacing); // Top
            polygonPath.lineTo(37 + 2 * this.spacing, circY - this.spacing);
            PathHelper.addUpperStep(this.spacing, 2, circY, polygonPath, 37 + 2 * this.spacing);
            polygonPath.lineTo(37 + 7 * this.spacing / 2f, circY);
            PathHelper.addLowerStep(this.spacing, 2, circY, polygonPath, 37 + 2 * this.spacing);
            polygonPath.lineTo(37 + 2 * this.spacing, circY + this.spacing);
            polygonPath.lineTo(37 - 2 * this.spacing, circY + this.spacing);
            polygonPath.close();
            addPath(polygonPath, colors[1], Paint.Style.FILL,1,null,null,null);

            // The icon centre is offset half a spacing right of the badge centre. Its radius is
            // 90% of spacing in integer maths, so spacing 4 gives 3.
            addDrawable(37 + this.spacing/2, circY, radius*9/10, R.drawable.new_phone, colors[2], Paint.Style.STROKE);
            // This centres the text on circY by starting it half its measured height above. The
            // width, size and font match the addText call below, so the measured height is the
            // drawn height.
            this.currentY = circY - measureTextHeight(unusedX, cardData.contact, colors[0], Paint.Align.LEFT, this.xOffset - 3, boldFont, 2) / 2;
            int k = addText(this.currentX, this.currentY, unusedX, cardData.contact, colors[2], Paint.Align.LEFT, this.xOffset - 3, boldFont, 2);


            if (cardData.contactTag != null && !cardData.contactTag.equalsIgnoreCase(s)) {
                    int j = measureTextWidth(cardData.contact, colors[0], Paint.Align.CENTER, this.xOffset - 3, boldFont, unusedX);
                    CardElement element = new CardElement();
                    element.tag = cardData.contactTag;
                    element.page = this.pageNumber;
                    element.left = this.currentX;
                    element.bottom = k;
                    element.width = j;
                    // currentY holds the text top set just before addText, so height covers only
                    // the text lines.
                    element.height = (k - this.currentY);
                    elements.put("Contact", element);
            }

            if (cardData.contactTag != null && !cardData.contactTag.equalsIgnoreCase(s)) {
                    CardElement element = new CardElement();
                    element.tag = cardData.contactTag;
                    element.page = this.pageNumber;
                    // The icon gets its own square box of side 2*radius, ending at circY + radius.
                    // It shares the tag with the text element, under a separate key.
                    element.left = 37 - radius;
                    element.bottom = circY + radius;
                    element.width = element.height = radius * 2;
                    elements.put("ContactIcon", element);
            }

            // The next row starts one radius plus one spacing below this centre, so rows sit
            // 7*spacing apart whatever the text height. With spacing 4, circY goes 139, 167, 195.
            this.currentY = circY + radius;
            this.currentY += this.spacing;
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase(s)) {
            int circY = this.currentY + 5 * this.spacing;

            Path polygonPath = new Path();
            polygonPath.moveTo(37 - 2 * this.spacing, circY - this.spacing); // Top
            polygonPath.lineTo(37 + 2 * this.spacing, circY - this.spacing);
            PathHelper.addUpperStep(this.spacing, 2, circY, polygonPath, 37 + 2 * this.spacing);
            polygonPath.lineTo(37 + 7 * this.spacing / 2f, circY);
            PathHelper.addLowerStep(this.spacing, 2, circY, polygonPath, 37 + 2 * this.spacing);
            polygonPath.lineTo(37 + 2 * this.spacing, circY + this.spacing);
            polygonPath.lineTo(37 - 2 * this.spacing, circY + this.spacing);
            polygonPath.close();

            addPath(polygonPath, colors[1], Paint.Style.FILL,1,null,null,null);

            addDrawable(37 + this.spacing/2, circY, radius*9/10, R.drawable.new_email, colors[2], Paint.Style.STROKE);
            this.currentY = circY - measureTextHeight(unusedX, cardData.email, colors[0], Paint.Align.LEFT, this.xOffset - 3, boldFont, 2) / 2;
            int k = addText(this.currentX, this.currentY, unusedX, cardData.email, colors[2], Paint.Align.LEFT, this.xOffset - 3, boldFont, 2);


            if (cardData.emailTag != null && !cardData.emailTag.equalsIgnoreCase(s)) {
                int j = measureTextWidth(cardData.email, colors[0], Paint.Align.CENTER, this.xOffset - 3, boldFont, unusedX);
                CardElement element = new CardElement();
                element.tag = cardData.emailTag;
                element.page = this.pageNumber;
                element.left = this.currentX;
                element.bottom = k;
                element.width = j;
                element.height = (k - this.currentY);
                elements.put("Email", element);
            }


            if (cardData.emailTag != null && !cardData.emailTag.equalsIgnoreCase(s)) {
                CardElement element = new CardElement();
                element.tag = cardData.emailTag;
                element.page = this.pageNumber;
                element.left = 37 - radius;
                element.bottom = circY + radius;
                element.width = element.height = radius * 2;
                elements.put("EmailIcon", element);
            }

            this.currentY = circY + radius;
            this.currentY += this.spacing;
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase(s)) {
            int circY = this.currentY + 5 * this.spacing;
            Path polygonPath = new Path();
            polygonPath.moveTo(37 - 2 * this.spacing, circY - this.spacing); // Top
            polygonPath.lineTo(37 + 2 * this.spacing, circY - this.spacing);
            PathHelper.addUpperStep(this.spacing, 2, circY, polygonPath, 37 + 2 * this.spacing);
            polygonPath.lineTo(37 + 7 * this.spacing / 2f, circY);
            PathHelper.addLowerStep(this.spacing, 2, circY, polygonPath, 37 + 2 * this.spacing);
            polygonPath.lineTo(37 + 2 * this.spacing, circY + this.spacing);
            polygonPath.lineTo(37 - 2 * this.spacing, circY + this.spacing);
            polygonPath.close();

            addPath(polygonPath, colors[1], Paint.Style.FILL,1,null,null,null);

            addDrawable(37 + this.spacing/2, circY, radius*9/10, R.drawable.new_location, colors[2], Paint.Style.STROKE);
            this.currentY = circY - measureTextHeight(unusedX, cardData.address, colors[2], Paint.Align.LEFT, this.xOffset - 3, boldFont, 2) / 2;
            int k = addText(this.currentX, this.currentY, unusedX, cardData.address, colors[2], Paint.Align.LEFT, this.xOffset - 3, boldFont, 2);


            if (cardData.addressTag != null && !cardData.addressTag.equalsIgnoreCase(s)) {
                int j = measureTextWidth(cardData.address, colors[2], Paint.Align.CENTER, this.xOffset - 3, boldFont, unusedX);
                CardElement element = new CardElement();
                element.tag = cardData.addressTag;
                element.page = this.pageNumber;
                element.left = this.currentX;
                element.bottom = k;
                element.width = j;
                element.height = (k - this.currentY);
                elements.put("Address", element);
            }


            if (cardData.addressTag != null && !cardData.addressTag.equalsIgnoreCase(s)) {
                CardElement element = new CardElement();
                element.tag = cardData.addressTag;
                element.page = this.pageNumber;
                element.left = 37 - radius;
                element.bottom = circY + radius;
                element.width = element.height = radius * 2;
                elements.put("AddressIcon", element);
            }

            this.currentY = circY + radius;
            this.currentY += this.spacing;
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase(s)) {
            int circY = this.currentY + 5 * this.spacing;
            Path polygonPath = new Path();
            polygonPath.moveTo(37 - 2 * this.spacing, circY - this.spacing); // Top
            polygonPath.lineTo(37 + 2 * this.spacing, circY - this.spacing);
            PathHelper.addUpperStep(this.spacing, 2, circY, polygonPath, 37 + 2 * this.spacing);
            polygonPath.lineTo(37 + 7 * this.spacing / 2f, circY);
            PathHelper.addLowerStep(this.spacing, 2, circY, polygonPath, 37 + 2 * this.spacing);
            polygonPath.lineTo(37 + 2 * this.spacing, circY + this.spacing);
            polygonPath.lineTo(37 - 2 * this.spacing, circY + this.spacing);
            polygonPath.close();

            addPath(polygonPath, colors[1], Paint.Style.FILL,1,null,null,null);

            addDrawable(37 + this.spacing/2, circY, radius*9/10, R.drawable.new_website, colors[2], Paint.Style.STROKE);
            this.currentY = circY - measureTextHeight(unusedX, cardData.website, colors[2], Paint.Align.LEFT, this.xOffset - 3, boldFont, 2) / 2;
            int k = addText(this.currentX, this.currentY, unusedX, cardData.website, colors[2], Paint.Align.LEFT, this.xOffset - 3, boldFont, 2);


            if (cardData.websiteTag != null && !cardData.websiteTag.equalsIgnoreCase(s)) {
                int j = measureTextWidth(cardData.website, colors[2], Paint.Align.CENTER, this.xOffset - 3, boldFont, unusedX);
                CardElement element = new CardElement();
                element.tag = cardData.websiteTag;
                element.page = this.pageNumber;
                element.left = this.currentX;
                element.bottom = k;
                element.width = j;
                element.height = (k - this.currentY);
                elements.put("Website", element);
            }


            if (cardData.websiteTag != null && !cardData.websiteTag.equalsIgnoreCase(s)) {
                CardElement element = new CardElement();
                element.tag = cardData.websiteTag;
                element.page = this.pageNumber;
                element.left = 37 - radius;
                element.bottom = circY + radius;
                element.width = element.height = radius * 2;
                elements.put("WebsiteIcon", element);
            }
        }
        // The full-width box is restored for the centred company name.
        this.currentX = 10;
        unusedX = 187;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(s)) {
            // The company name is anchored by its bottom edge, so it ends at y 323 however many
            // lines it wraps to.
            this.currentY = 323 - measureTextHeight(unusedX, cardData.companyName, colors[1], Paint.Align.CENTER, this.xOffset + 3, regularFont, 2);
            int k = addText(this.currentX, this.currentY, unusedX, cardData.companyName, colors[1], Paint.Align.CENTER, this.xOffset + 3, regularFont, 2);
            if (cardData.companyNameTag != null && !cardData.companyNameTag.equalsIgnoreCase(s)) {
                int j = measureTextWidth(cardData.companyName, colors[1], Paint.Align.CENTER, this.xOffset + 3, regularFont, unusedX);
                CardElement element = new CardElement();
                element.tag = cardData.companyNameTag;
                element.page = this.pageNumber;
                element.left = this.currentX + unusedX / 2 - j / 2;
                element.width = j;
                element.bottom = this.currentY + (k - this.currentY);
                element.height = (k - this.currentY);
                elements.put("CompanyName_page1", element);
            }
        }

        // Second page: company name and tag line are centred above y = 255
        int y1 = 0;
        // The page number is bumped only if it is still the one captured at the start, so the
        // second-page elements below get the next page number.
        if (this.pageNumber == page) {
            this.pageNumber++;
        }
        // y1 is the total height of the second-page texts that are present, so the block is lifted
        // to end near y 255. With heights 20 and 12, y1 is 32 and drawing starts at 223. The
        // spacing/2 gap added after the company name is not counted in y1.
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(s)) {
            y1 += measureTextHeight(unusedX, cardData.companyName, colors[1], Paint.Align.CENTER, this.xOffset + 4, regularFont, 2);
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(s)) {
            y1 += measureTextHeight(unusedX, cardData.tagLine, colors[2], Paint.Align.CENTER, this.xOffset - 2, regularFont, 2);
        }
        int y2 = 255 - y1;
        this.currentX = 10;
        unusedX = 187;
        this.currentY = y2;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(s)) {
            int k = addText(this.currentX, this.currentY, unusedX, cardData.companyName, colors[1], Paint.Align.CENTER, this.xOffset + 4, regularFont, 2);
            if (cardData.companyNameTag != null && !cardData.companyNameTag.equalsIgnoreCase(s)) {
                int j = measureTextWidth(cardData.companyName, colors[1], Paint.Align.CENTER, this.xOffset + 4, regularFont, unusedX);
                CardElement element = new CardElement();
                element.tag = cardData.companyNameTag;
                element.page = this.pageNumber;
                element.left = this.currentX + unusedX / 2 - j / 2;
                element.width = j;
                element.bottom = this.currentY + (k - this.currentY);
                element.height = (k - this.currentY);
                elements.put("CompanyName_page2", element);
            }
            // The tag line starts half a spacing below the company name.
            this.currentY = k;
            this.currentY += this.spacing / 2;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(s)) {
            int k = addText(this.currentX, this.currentY, unusedX, cardData.tagLine, colors[4], Paint.Align.CENTER, this.xOffset - 2, regularFont, 2);
            if (cardData.tagLineTag != null && !cardData.tagLineTag.equalsIgnoreCase(s)) {
                int j = measureTextWidth(cardData.tagLine, colors[2], Paint.Align.CENTER, this.xOffset - 2, regularFont, unusedX);
                CardElement element = new CardElement();
                element.tag = cardData.tagLineTag;
                element.page = this.pageNumber;
                element.left = this.currentX + unusedX / 2 - j / 2;
                element.width = j;
                element.bottom = this.currentY + (k - this.currentY);
                element.height = (k - this.currentY);
                elements.put("TagLine_page2", element);
            }
            this.currentY = k;
        }


        // The logo is a 48-pixel square at x 80..128 and y 271..319. Its centre x of 104 sits near
        // the middle of the 10..197 text box.
        int width = 48;

        Bitmap bitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPath), 0);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(80, 271, 80 + width, 271 + width);
        // The default logo is tinted with the card colour
        if (cardData.logoPath.equalsIgnoreCase("")) {
            drawable.setColorFilter(colors[1], PorterDuff.Mode.SRC_IN);
        }
        addBitmap(drawable);

        if (cardData.logoTag != null && !cardData.logoTag.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.tag = cardData.logoTag;
            // pageNumber has already been advanced to the second page at this point.
            element.page = this.pageNumber;
            element.left = 80;
            element.bottom = 271 + width;
            element.height = element.width = width;
            elements.put("Logo_Page1", element);
        }


        // All recorded element boxes are handed over together once both pages are drawn.
        export("Vertical", elements);
    }

}
