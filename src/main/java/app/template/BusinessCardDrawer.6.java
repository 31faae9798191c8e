package app.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.lwsipl.businesscardmaker.R;

import app.card.template.TemplateHelpers;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Lays out a two-page vertical card at fixed coordinates: page one holds the profile image, name,
 * title and the contact rows, page two the logo, company and tagline.
 */
public final class BusinessCardDrawer extends CardRenderer {
    public CardData cardData;
    public int[] textSizes;
    public int iconHalfSize;
    public int centerX;
    public Typeface typeface;

    /**
     * Each text field is drawn only when it is non-null and non-empty. Its matching *Text value
     * adds a CardElement only when the field itself is drawn. The image, company and tagline
     * positions are absolute, so blocks can be reordered without shifting one another.
     */
    private void buildCard(Context context) {
        // Last page index seen; the page is advanced at the end only if it is still unchanged.
        int seen = this.row;
        // Insertion order is kept, so export receives the elements in drawing order. A repeated
        // key would replace the earlier entry.
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        this.column = 52;
        this.lineCount = 12;
        this.iconHalfSize = 6 * this.spacing;
        Bitmap profileImage = loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath);
        profileImage = cropRect(profileImage, 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileImage);
        // With spacing 4, iconHalfSize is 24 and the image fills the 48-pixel square from (12, 52)
        // to (60, 100).
        profileDrawable.setBounds(this.lineCount, this.column, (this.lineCount + (2 * this.iconHalfSize)), (this.column + (2 * this.iconHalfSize)));
        // The image is always drawn, using the default picture when no path is set. Only the
        // element entry depends on profilePhoto.
        this.addBitmap(profileDrawable);
        if (this.cardData.profilePhoto != null && ! this.cardData.profilePhoto.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.text = this.cardData.profilePhoto;
            profileElement.page = this.row;
            profileElement.left = this.lineCount;
            profileElement.top = this.column;
            profileElement.width = 2 * this.iconHalfSize;
            // Every element here stores its height negated. Keep that sign for any new element.
            profileElement.height = -2 * this.iconHalfSize;
            elements.put("Profile_Page1", profileElement);
        }

        this.column = 156;
        this.lineCount = 12;
        this.unusedX = 106;
        if (this.cardData.name != null && ! this.cardData.name.equalsIgnoreCase("")) {
            // The name is placed so its bottom edge sits at column 156, which is why its top is
            // column minus the measured height.
            int nameHeight = this.measureTextHeight(this.unusedX, this.cardData.name.toUpperCase(), this.textSizes[1], Paint.Align.LEFT, centerX - 2, this.typeface, 2);
            this.addText(this.lineCount, this.column - nameHeight, this.unusedX, this.cardData.name.toUpperCase(), this.textSizes[1], Paint.Align.LEFT, centerX - 2, this.typeface, 2);
            if (this.cardData.nameText != null && ! this.cardData.nameText.equalsIgnoreCase("")) {
                // Measure the same upper-cased string that was drawn, or the element width will
                // not match the rendered text.
                int nameWidth = this.measureTextWidth(this.cardData.name.toUpperCase(), this.textSizes[1], Paint.Align.LEFT, centerX - 2, this.typeface, this.unusedX);
                CardElement nameElement = new CardElement();
                nameElement.text = this.cardData.nameText;
                nameElement.page = this.row;
                nameElement.left = this.lineCount;
                nameElement.top = this.column - nameHeight;
                nameElement.width = nameWidth;
                nameElement.height = -nameHeight;
                elements.put("Name_Page1", nameElement);
            }
            this.column += this.spacing;
        }

        // Resyncing here makes a page change during an earlier block not count. Only a change
        // during the address block stops the advance to page two.
        if (seen != this.row) {
            seen = this.row;
        }
        if (this.cardData.title != null && ! this.cardData.title.equalsIgnoreCase("")) {
            this.column += this.spacing;
            int designationHeight = this.measureTextHeight(this.unusedX, this.cardData.title, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            this.addText(this.lineCount, this.column, this.unusedX, this.cardData.title, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            if (this.cardData.titleText != null && ! this.cardData.titleText.equalsIgnoreCase("")) {
                int designationWidth = this.measureTextWidth(this.cardData.title, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, this.unusedX);
                CardElement designationElement = new CardElement();
                designationElement.text = this.cardData.titleText;
                designationElement.page = this.row;
                designationElement.left = this.lineCount;
                designationElement.top = this.column + (this.spacing / 2);
                designationElement.width = designationWidth;
                designationElement.height = -designationHeight;
                elements.put("Designation_Page1", designationElement);
            }
            this.column = this.column + this.spacing + designationHeight;
        }

        // The divider is drawn only when a name or title was shown. addLine returns the column
        // below it.
        if ((this.cardData.name != null &&  ! this.cardData.name.equalsIgnoreCase("")) || (this.cardData.title != null &&  ! this.cardData.title.equalsIgnoreCase(""))) {
            int lineLeft = TemplateHelpers.scaleThenOffset(this.unusedX, 3, 4, this.lineCount);
            this.column = this.addLine(this.lineCount, lineLeft, this.column, this.column, this.textSizes[1], Paint.Style.STROKE, 1.0F);
            // This gap adds to the unconditional one below, so the contact rows sit lower when a
            // name or title is present.
            this.column = TemplateHelpers.scaleThenOffset(this.spacing, 3, 2, this.column);
        }
        this.column = TemplateHelpers.scaleThenOffset(this.spacing, 3, 2, this.column);

        if (seen != this.row) {
            seen = this.row;
        }
        if (this.cardData.phone != null && ! this.cardData.phone.equalsIgnoreCase("")) {
            // Unlike the later rows, the phone row gets no leading spacing * 2 because it follows
            // the gap after the divider.
            this.drawIconRow(this.column, this.spacing, R.drawable.new_phone, elements, "Contact_icon_Page1", this.cardData.phoneText);
            // Text is moved right to clear the icon while its right edge stays at 195. With
            // spacing 4 it starts at 24 and is 171 wide.
            this.lineCount = 12 + 3 * this.spacing;
            this.unusedX = 183 - 3 * this.spacing;
            this.column += this.spacing / 4;
            int phoneHeight = this.measureTextHeight(this.unusedX, this.cardData.phone, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            // Adding a quarter spacing and then subtracting half the text height centres the text
            // on the icon row that drawIconRow has already placed at this column.
            this.column -= phoneHeight / 2;
            this.addText(this.lineCount, this.column, this.unusedX, this.cardData.phone, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            if (this.cardData.phoneText != null && ! this.cardData.phoneText.equalsIgnoreCase("")) {
                int phoneWidth = this.measureTextWidth(this.cardData.phone, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, this.unusedX);
                CardElement phoneElement = new CardElement();
                phoneElement.text = this.cardData.phoneText;
                phoneElement.page = this.row;
                phoneElement.left = this.lineCount;
                phoneElement.top = this.column;
                phoneElement.width = phoneWidth;
                phoneElement.height = -phoneHeight;
                elements.put("Contact", phoneElement);
            }
            // The advance is capped so wrapped text does not push later rows far down. With
            // spacing 6 and height 20 it is min(30, 24 - 2) = 22, using integer division.
            this.column = Math.min(phoneHeight * 3 / 2, this.spacing * 4 - this.spacing / 3) + this.column;
        }

        if (seen != this.row) {
            seen = this.row;
        }
        if (this.cardData.email != null && ! this.cardData.email.equalsIgnoreCase("")) {
            // Each later contact row starts two spacings below the previous one before its icon is
            // drawn.
            this.column = this.column + this.spacing * 2;
            this.drawIconRow(this.column, this.spacing, R.drawable.new_email, elements, "Email_icon_Page1", this.cardData.emailText);
            this.lineCount = 12 + 3 * this.spacing;
            this.unusedX = 183 - 3 * this.spacing;
            this.column += this.spacing / 4;
            int emailHeight = this.measureTextHeight(this.unusedX, this.cardData.email, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            this.column -= emailHeight / 2;
            this.addText(this.lineCount, this.column, this.unusedX, this.cardData.email, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            if (this.cardData.emailText != null && ! this.cardData.emailText.equalsIgnoreCase("")) {
                int emailWidth = this.measureTextWidth(this.cardData.email, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, this.unusedX);
                CardElement emailElement = new CardElement();
                emailElement.text = this.cardData.emailText;
                emailElement.page = this.row;
                emailElement.left = this.lineCount;
                emailElement.top = this.column;
                emailElement.width = emailWidth;
                emailElement.height = -emailHeight;
                elements.put("Email", emailElement);
            }
            this.column = Math.min(emailHeight * 3 / 2, this.spacing * 4 - this.spacing / 3) + this.column;
        }

        if (seen != this.row) {
            seen = this.row;
        }
        if (this.cardData.website != null && ! this.cardData.website.equalsIgnoreCase("")) {
            this.column = this.column + this.spacing * 2;
            this.drawIconRow(this.column, this.spacing, R.drawable.new_website, elements, "Website_icon_Page1", this.cardData.websiteText);
            this.lineCount = 12 + 3 * this.spacing;
            this.unusedX = 183 - 3 * this.spacing;
            this.column += this.spacing / 4;
            int websiteHeight = this.measureTextHeight(this.unusedX, this.cardData.website, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            this.column -= websiteHeight / 2;
            this.addText(this.lineCount, this.column, this.unusedX, this.cardData.website, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            if (this.cardData.websiteText != null && ! this.cardData.websiteText.equalsIgnoreCase("")) {
                int websiteWidth = this.measureTextWidth(this.cardData.website, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, this.unusedX);
                CardElement websiteElement = new CardElement();
                websiteElement.text = this.cardData.websiteText;
                websiteElement.page = this.row;
                websiteElement.left = this.lineCount;
                websiteElement.top = this.column;
                websiteElement.width = websiteWidth;
                websiteElement.height = -websiteHeight;
                elements.put("Website", websiteElement);
            }
            this.column = Math.min(websiteHeight * 3 / 2, this.spacing * 4 - this.spacing / 3) + this.column;
        }

        if (seen != this.row) {
            seen = this.row;
        }
        if (this.cardData.address != null && ! this.cardData.address.equalsIgnoreCase("")) {
            this.column = this.column + this.spacing * 2;
            this.drawIconRow(this.column, this.spacing, R.drawable.new_location, elements, "Address_icon_Page1", this.cardData.addressText);
            this.lineCount = 12 + 3 * this.spacing;
            this.unusedX = 183 - 3 * this.spacing;
            this.column += this.spacing / 4;
            int addressHeight = this.measureTextHeight(this.unusedX, this.cardData.address, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            this.column -= addressHeight / 2;
            this.addText(this.lineCount, this.column, this.unusedX, this.cardData.address, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, 2);
            if (this.cardData.addressText != null && ! this.cardData.addressText.equalsIgnoreCase("")) {
                int addressWidth = this.measureTextWidth(this.cardData.address, this.textSizes[2], Paint.Align.LEFT, centerX - 4, this.typeface, this.unusedX);
                CardElement addressElement = new CardElement();
                addressElement.text = this.cardData.addressText;
                addressElement.page = this.row;
                addressElement.left = this.lineCount;
                addressElement.top = this.column;
                addressElement.width = addressWidth;
                addressElement.height = -addressHeight;
                elements.put("Address", addressElement);
            }
        }

        // Start the second page unless the address row already moved to a new one.
        int currentRow = this.row;
        if (seen == currentRow) {
            currentRow++;
            this.row = currentRow;
        }

        // Page-two logo size. With spacing 4, iconHalfSize is 22 and the logo spans x 82 to 126
        // and y 238 to 282, centred on x 104.
        this.iconHalfSize = 34 - 3 * this.spacing;
        this.column = 238;
        Bitmap logoImage = this.loadImage(R.drawable.default_logo_pic, this.cardData.logoPath);
        logoImage = cropRect(logoImage, 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoImage);
        logoDrawable.setBounds(104 - this.iconHalfSize, this.column, this.iconHalfSize + 104, this.column + (2 * this.iconHalfSize));
        // setTint reads textSizes[1] as an ARGB color int.
        DrawableCompat.setTint(logoDrawable, this.textSizes[1]);
        this.addBitmap(logoDrawable);
        if (this.cardData.logo != null && ! this.cardData.logo.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.text = this.cardData.logo;
            logoElement.page = this.row;
            logoElement.left = 104 - this.iconHalfSize;
            logoElement.top = this.column;
            logoElement.width = 2 * this.iconHalfSize;
            logoElement.height = -2 * this.iconHalfSize;
            elements.put("Logo_Page2", logoElement);
        }

        // Page two restarts at the top. The text box runs from x 12 with width 183, so its centre
        // is 12 + 91.5, rounded to 104, the axis used for the logo and the centred elements.
        this.lineCount = 12;
        this.unusedX = 183;
        this.column = 34;
        if (this.cardData.company != null && ! this.cardData.company.equalsIgnoreCase("")) {
            // Despite its name, companyWidth holds the measured height. It is used as the element
            // height and as the vertical advance.
            int companyWidth = this.measureTextHeight(this.unusedX, this.cardData.company.toUpperCase(), this.textSizes[1], Paint.Align.CENTER, centerX - 2, this.typeface, 2);
            this.addText(this.lineCount, this.column, this.unusedX, this.cardData.company.toUpperCase(), this.textSizes[1], Paint.Align.CENTER, centerX - 2, this.typeface, 2);
            if (this.cardData.companyText != null && ! this.cardData.companyText.equalsIgnoreCase("")) {
                int companyTextWidth = this.measureTextWidth(this.cardData.company.toUpperCase(), this.textSizes[1], Paint.Align.CENTER, centerX - 2, this.typeface, this.unusedX);
                CardElement companyElement = new CardElement();
                companyElement.text = this.cardData.companyText;
                companyElement.page = this.row;
                // With center alignment the text is centred on x 104, so the element starts half
                // its width to the left.
                companyElement.left = 104 - companyTextWidth / 2;
                companyElement.top = this.column;
                companyElement.width = companyTextWidth;
                companyElement.height = -companyWidth;
                elements.put("CompanyName_Page2", companyElement);
            }
            this.column = this.column + companyWidth + this.spacing;
        }

        // The tagline is the last block, so column is not advanced after it.
        if (this.cardData.tagline != null && ! this.cardData.tagline.equalsIgnoreCase("")) {
            int taglineHeight = this.measureTextHeight(this.unusedX, this.cardData.tagline, this.textSizes[2], Paint.Align.CENTER, centerX - 3, this.typeface, 2);
            int taglineWidth = this.measureTextWidth(this.cardData.tagline, this.textSizes[2], Paint.Align.CENTER, centerX - 2, this.typeface, this.unusedX);
            this.addText(this.lineCount, this.column, this.unusedX, this.cardData.tagline, this.textSizes[2], Paint.Align.CENTER, centerX - 3, this.typeface, 2);
            if (this.cardData.taglineText != null && ! this.cardData.taglineText.equalsIgnoreCase("")) {
                CardElement taglineElement = new CardElement();
                taglineElement.text = this.cardData.taglineText;
                taglineElement.page = this.row;
                taglineElement.left = 104 - taglineWidth / 2;
                taglineElement.top = this.column;
                taglineElement.width = taglineWidth;
                taglineElement.height = -taglineHeight;
                elements.put("TagLine_Page2", taglineElement);
            }
        }

        // Export runs only after both pages are laid out, so the map contains every element.
        this.export("Vertical", elements);
    }
}
