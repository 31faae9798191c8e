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
 * This lays out a vertical badge across pages. cardData, fontSizes, primaryFont and bodyFont are
 * read without null checks, and fontSizes needs at least 9 entries because index 8 is used.
 */
public final class BadgeTemplate extends CardRenderer {

    public float scale;
    public Typeface primaryFont;
    public Typeface bodyFont;
    public CardData cardData;
    public int[] fontSizes;
    public int borderWidth;
    public int iconHalfSize;
    public float bitmapHeight;
    public final int variant;

    public BadgeTemplate(int variant) {
        super();
        this.variant = variant;
    }

    // Lays out the vertical card: name, designation and contact rows on the
    // first page, logo, company name and tag line on the next one.
    private void layoutFront(Context context) {
        // Text calls pass borderWidth with fixed offsets (+4, -4, -5, +2), so changing it shifts
        // all of them together.
        this.borderWidth = 12;
        int startRow = this.row;
        // Insertion order is kept, so elements are exported in layout order. Every key is
        // distinct, so no link area replaces another.
        LinkedHashMap elements = new LinkedHashMap<>();
        this.unusedX = 166;
        int headerHeight;
        if (this.cardData.b != null && !this.cardData.b.equalsIgnoreCase("")) {
            headerHeight = this.measureTextHeight(this.unusedX, this.cardData.b.toUpperCase(), this.fontSizes[5], Paint.Align.CENTER, this.borderWidth + 4, this.primaryFont, 2);
        } else {
            headerHeight = 0;
        }

        if (this.cardData.h != null && !this.cardData.h.equalsIgnoreCase("")) {
            headerHeight += this.measureTextHeight(this.unusedX, this.cardData.h, this.fontSizes[5], Paint.Align.CENTER, this.borderWidth - 4, this.bodyFont, 2) + 3;
        }

        this.lineCount = 20;
        // The header block is centred on y = 85. For example, a 40 px header gives top = 65.
        int top = this.column = 85 - headerHeight / 2;
        CardData data = this.cardData;
        int nameHeight = this.measureTextHeight(166, data.b.toUpperCase(), this.fontSizes[5], Paint.Align.CENTER, this.borderWidth + 4, this.primaryFont, 2);
        int designationHeight = this.measureTextHeight(166, data.h, this.fontSizes[5], Paint.Align.CENTER, this.borderWidth - 4, this.bodyFont, 2);

        // Move to the next page when the header does not fit.
        if (nameHeight + designationHeight + top >= 340) {
            ++this.row;
            top = this.margin;
        }

        if (data.b != null && !data.b.equalsIgnoreCase("")) {
            int nameTop = top + 3;
            this.addText(20, nameTop, 166, data.b.toUpperCase(Locale.ROOT), this.fontSizes[5], Paint.Align.CENTER, this.borderWidth + 4, this.primaryFont, 2);
            if (data.c != null && !data.c.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(data.b.toUpperCase(Locale.ROOT), this.fontSizes[1], Paint.Align.LEFT, this.borderWidth + 4, this.primaryFont, 166);
                CardElement element = new CardElement();
                element.a = data.c;
                element.b = this.row;
                // The link area is centred on x = 104. For example, a width of 60 gives c = 74.
                element.c = 104 - width / 2;
                // d is the bottom edge of the name block, paired with a positive height in f.
                element.d = nameTop + nameHeight;
                element.e = width;
                element.f = nameHeight;
                elements.put("Name_Page1", element);
            }
        }

        if (data.h != null && !data.h.equalsIgnoreCase("")) {
            this.addText(20, 6 + top + nameHeight, 166, data.h, this.fontSizes[5], Paint.Align.CENTER, this.borderWidth - 4, this.bodyFont, 2);
            if (data.i != null && !data.i.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(data.h, this.fontSizes[5], Paint.Align.CENTER, this.borderWidth, this.primaryFont, 166);
                CardElement element = new CardElement();
                element.a = data.i;
                element.b = this.row;
                element.c = 104 - width / 2;
                element.d = PathHelper.sumThenOffset(7, top, nameHeight, designationHeight);
                element.e = width;
                element.f = designationHeight;
                elements.put("Designation_Page1", element);
            }
        }

        int unusedMargin = this.unusedX * 3 / 100;
        int unusedStep = this.spacing / 6;
        this.unusedX = 195;
        // lineCount doubles as the left x of the contact text column, copied into textLeft below.
        this.lineCount = 62;
        int contactsHeight;
        if (this.cardData.n != null && !this.cardData.n.equalsIgnoreCase("")) {
            contactsHeight = this.spacing * 4;
        } else {
            contactsHeight = 0;
        }

        if (this.cardData.d != null && !this.cardData.d.equalsIgnoreCase("")) {
            contactsHeight += this.spacing * 4;
        }

        if (this.cardData.f != null && !this.cardData.f.equalsIgnoreCase("")) {
            contactsHeight += this.spacing * 4;
        }

        if (this.cardData.p != null && !this.cardData.p.equalsIgnoreCase("")) {
            contactsHeight += this.spacing * 4;
        }

        // Each non-empty contact reserves spacing * 4, and the block is centred on y = 244. For
        // example, with spacing 10 and three contacts, 244 - 120 / 2 = 184.
        int rowTop = 244 - contactsHeight / 2;
        this.column = rowTop;
        int textLeft = this.lineCount;
        CardData contact = this.cardData;
        if (contact.f != null && !contact.f.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(117, contact.f.toUpperCase(Locale.ROOT), this.fontSizes[0], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 2);
            this.addLabeledIcon(rowTop, this.spacing * 4, R.drawable.new_phone, elements, "Contact_icon_Page1", contact.g, this.fontSizes[0], this.fontSizes[2]);
            // The text is centred vertically inside its row: the row centre is rowTop + spacing *
            // 2, and the text top is raised by half the measured height.
            int rowCenter = this.spacing * 2 + rowTop;
            int textTop = rowCenter - textHeight / 2;
            this.addText(textLeft, textTop, 117, contact.f, this.fontSizes[2], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 2);
            if (contact.g != null && !contact.g.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(contact.f, this.fontSizes[3], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 195);
                CardElement element = new CardElement();
                element.a = contact.g;
                element.b = this.row;
                element.c = textLeft;
                element.d = textTop;
                element.e = width;
                // Here d holds the text's top edge and f a negative height. The name and
                // designation elements instead store the bottom edge and a positive height.
                element.f = -textHeight;
                elements.put("Contact", element);
            }
            // The next row starts spacing * 4 below this row's centre.
            rowTop = this.spacing * 4 + rowCenter;
        }

        if (contact.d != null && !contact.d.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(117, contact.d.toUpperCase(Locale.ROOT), this.fontSizes[0], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 2);
            this.addLabeledIcon(rowTop, this.spacing * 4, R.drawable.new_email, elements, "Email_icon_Page1", contact.e, this.fontSizes[2], this.fontSizes[0]);
            int rowCenter = this.spacing * 2 + rowTop;
            int textTop = rowCenter - textHeight / 2;
            this.addText(textLeft, textTop, 117, contact.d.toUpperCase(Locale.ROOT), this.fontSizes[2], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 2);
            if (contact.e != null && !contact.e.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(contact.d.toUpperCase(Locale.ROOT), this.fontSizes[3], Paint.Align.RIGHT, this.borderWidth - 3, this.primaryFont, 117);
                CardElement element = new CardElement();
                element.a = contact.e;
                element.b = this.row;
                element.c = textLeft;
                element.d = textTop;
                element.e = width;
                element.f = -textHeight;
                elements.put("Email", element);
            }
            rowTop = this.spacing * 4 + rowCenter;
        }

        if (contact.p != null && !contact.p.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(117, contact.p.toUpperCase(Locale.ROOT), this.fontSizes[0], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 2);
            this.addLabeledIcon(rowTop, this.spacing * 4, R.drawable.new_website, elements, "Website_icon_Page1", contact.q, this.fontSizes[0], this.fontSizes[2]);
            int rowCenter = this.spacing * 2 + rowTop;
            int textTop = rowCenter - textHeight / 2;
            this.addText(textLeft, textTop, 117, contact.p.toUpperCase(Locale.ROOT), this.fontSizes[2], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 2);
            if (contact.q != null && !contact.q.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(contact.p.toUpperCase(Locale.ROOT), this.fontSizes[3], Paint.Align.LEFT, this.borderWidth - 3, this.primaryFont, 117);
                CardElement element = new CardElement();
                element.a = contact.q;
                element.b = this.row;
                element.c = textLeft;
                element.d = textTop;
                element.e = width;
                element.f = -textHeight;
                elements.put("Website_page1", element);
            }
            rowTop = this.spacing * 4 + rowCenter;
        }

        if (contact.n != null && !contact.n.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(117, contact.n.toUpperCase(Locale.ROOT), this.fontSizes[0], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 2);
            this.addLabeledIcon(rowTop, this.spacing * 4, R.drawable.new_location, elements, "Address_icon_Page1", contact.o, this.fontSizes[2], this.fontSizes[0]);
            // The address is the last row, so rowTop is not advanced after it.
            int textTop = this.spacing * 2 + rowTop - textHeight / 2;
            this.addText(textLeft, textTop, 117, contact.n.toUpperCase(Locale.ROOT), this.fontSizes[2], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 2);
            if (contact.o != null && !contact.o.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(contact.n, this.fontSizes[3], Paint.Align.LEFT, this.borderWidth - 3, this.primaryFont, 117);
                CardElement element = new CardElement();
                element.a = contact.o;
                element.b = this.row;
                element.c = textLeft;
                element.d = textTop;
                element.e = width;
                element.f = -textHeight;
                elements.put("Address", element);
            }
        }

        // The company side always starts on a new page.
        if (startRow == this.row) {
            this.row++;
        }

        this.lineCount = 20;
        this.unusedX = 166;
        int companyHeight = this.measureTextHeight(166, this.cardData.j.toUpperCase(), this.fontSizes[1], Paint.Align.CENTER, this.borderWidth + 2, this.primaryFont, 2) + this.measureTextHeight(this.unusedX, this.cardData.l, this.fontSizes[8], Paint.Align.CENTER, this.borderWidth, this.bodyFont, 2);
        // The logo, company name and tag line are measured up front so the block can be centred
        // around y = 129. For example, spacing 8 and height 50 give 129 - (6 + 50) / 2 = 101.
        int companyBottom = 129 - (this.spacing * 3 / 4 + companyHeight) / 2;
        this.column = companyBottom;
        this.iconHalfSize = 34;
        // lineCount is the logo's centre x here, not a left edge.
        this.lineCount = 104;
        Bitmap logo = cropOval(this.loadImage(R.drawable.default_logo_pic, this.cardData.r), 0);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), logo);
        // The logo is a square of iconHalfSize * 2 = 68 px centred on (104, column).
        drawable.setBounds(this.lineCount - this.iconHalfSize, this.column - this.iconHalfSize, this.lineCount + this.iconHalfSize, this.column + this.iconHalfSize);
        this.addBitmap(drawable);
        if (this.cardData.s != null && !this.cardData.s.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.a = this.cardData.s;
            element.b = this.row;
            element.c = this.lineCount - this.iconHalfSize;
            // d is the logo's bottom edge, and e and f are both the full 68 px side.
            element.d = this.column + this.iconHalfSize;
            element.f = element.e = this.iconHalfSize * 2;
            elements.put("Logo_Page2", element);
        }

        this.lineCount = 20;
        // The company name starts at the logo's bottom edge.
        this.column += this.iconHalfSize;
        this.unusedX = 166;
        if (this.cardData.j != null && !this.cardData.j.equalsIgnoreCase("")) {
            // The return of addText is treated as the text's bottom edge. If the company name is
            // empty, companyBottom keeps the centred value from above, and the tag line is placed
            // from that.
            companyBottom = this.addText(this.lineCount, this.column, this.unusedX, this.cardData.j.toUpperCase(), this.fontSizes[1], Paint.Align.CENTER, this.borderWidth + 2, this.primaryFont, 2);
            if (this.cardData.k != null && !this.cardData.k.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(this.cardData.j.toUpperCase(Locale.ROOT), this.fontSizes[1], Paint.Align.CENTER, this.borderWidth + 2, this.primaryFont, this.unusedX);
                CardElement element = new CardElement();
                element.a = this.cardData.k;
                element.b = this.row;
                element.c = 104 - width / 2;
                int textTop = this.column;
                int textHeight = companyBottom - textTop;
                element.d = textTop + textHeight;
                element.e = width;
                element.f = textHeight;
                elements.put("CompanyName_Page2", element);
            }
        }

        this.column = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, companyBottom);
        if (this.cardData.l != null && !this.cardData.l.equalsIgnoreCase("")) {
            int taglineBottom = this.addText(this.lineCount, this.column, this.unusedX, this.cardData.l, this.fontSizes[8], Paint.Align.CENTER, this.borderWidth, this.primaryFont, 2);
            if (this.cardData.m != null && !this.cardData.m.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(this.cardData.l, this.fontSizes[1], Paint.Align.CENTER, this.borderWidth, this.bodyFont, this.unusedX);
                CardElement element = new CardElement();
                element.a = this.cardData.m;
                element.b = this.row;
                element.c = 104 - width / 2;
                int textTop = this.column;
                int textHeight = taglineBottom - textTop;
                element.d = textTop + textHeight;
                element.e = width;
                element.f = textHeight;
                elements.put("TagLine_Page2", element);
            }
        }

        // The collected link areas are handed over under the "Vertical" key.
        this.export("Vertical", elements);
    }

}
