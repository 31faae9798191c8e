/*
 * Lays out and paints one business-card design in two forms chosen by variant: 0 gives a 340 by
 * 208 horizontal card, and any other value gives a 208 by 340 vertical one. renderBitmap must run
 * first. It gets the bitmap from init, stores the card data, and fills the shared fields (palette
 * arr, fonts, spacing, margin2 and the shader objects) before calling layout. layout then places
 * images and text through the inherited helpers, moving the inherited textBoxX, textBoxY,
 * textBoxWidth cursor and activePage as it goes. For each item that has a link it records a
 * CardElement and hands the map to export. drawPage paints each page's background shapes from the
 * same palette and shaders.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

/**
 * variant is fixed per instance, and every switch in the class tests only whether it is 0, so all
 * non-zero values render the same vertical card.
 */
public final class CardTemplate6 extends CardRenderer {
	/**
	 * Colour palette filled by renderBitmap; the meaning of each index differs per form. In the
	 * horizontal card arr[3] colours the titles and name, arr[5] the contact text and arr[4] the
	 * icons. In the vertical card arr[5] colours the front text, arr[0] the back-page text, label
	 * icons and plain page fill, and arr[1] tints a default logo.
	 */
	public int[] arr;
	public CardData cardData;
	/**
	 * In the vertical card, a top-to-bottom gradient painted on the narrow left strip of page 1;
	 * in the horizontal card, the left panel's gradient.
	 */
	public LinearGradient backgroundGradient;
	/**
	 * Declared as Object because the two forms store different types: a RectF for the vertical
	 * card and a LinearGradient for the horizontal one. drawPage casts it to LinearGradient only
	 * in the variant 0 branch, so that cast must stay there.
	 */
	public Object accentShader;
	/**
	 * Base size that every text call offsets. renderBitmap sets it to 10 in both forms, so the
	 * horizontal company name uses 10 + 10 = 20 and the vertical designation 10 - 2 = 8.
	 */
	public int margin2;
	/**
	 * Holds a RadialGradient in the vertical card and a CornerPathEffect in the horizontal one;
	 * drawPage casts it per branch, so the stored type must match the variant.
	 */
	public Object paintEffect;
	/**
	 * In the vertical card primaryFont is the bold form of secondaryFont; in the horizontal card
	 * both are bold faces.
	 */
	public Typeface primaryFont, secondaryFont;
	public final int variant;

	public CardTemplate6(int variant) {
		this.variant = variant;
	}

	/**
	 * Builds the horizontal card on two pages. The page current at entry gets the round logo, with
	 * the company name and tag line centred in a 190-wide column. The next page gets the square
	 * profile picture at top right, the name and designation beside it, and up to four contact
	 * rows, each with a boxed icon, centred vertically. Link regions here store the bottom edge in
	 * y with a positive height.
	 */
	private void layoutHorizontal(Context context) {
		// Remembers the entry page so the advance after the tag line happens only if nothing
		// during page 1 already moved activePage.
		int startRow = activePage;
		LinkedHashMap<String, CardElement> meta = new LinkedHashMap<>();
		textBoxWidth = 190;
		int contactHeight = 0;
		int titleHeight;
		// Heights are measured before drawing so the logo and text can be centred as one block.
		// Each present title adds its height, and the company name also adds a spacing gap.
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			titleHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), arr[3], Paint.Align.CENTER, margin2 + 10, secondaryFont, 2) + spacing;
		} else {
			titleHeight = 0;
		}
		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			titleHeight = titleHeight + measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), arr[3], Paint.Align.CENTER, margin2 + 2, primaryFont, 2);
		}

		//logo centered above company name and tag line
		textBoxY = 133 - (spacing + 58 + titleHeight) / 2;
		// textBoxY, set just above, is the logo's centre: with spacing 3 and a titleHeight of 40
		// it is 133 - (3 + 58 + 40) / 2 = 83 after integer division. The x of 190 / 2 + 61 = 156
		// is the middle of the 61..251 column.
		textBoxX = textBoxWidth / 2 + 61;
		Bitmap logo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
		BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
		// A 58 by 58 square around the centre, the same size as the link region below.
		logoDrawable.setBounds(textBoxX - 29, textBoxY - 29, textBoxX + 29, textBoxY + 29);
		addBitmap(logoDrawable);
		// A link region is recorded only for a non-empty link; its y is the logo's bottom edge,
		// textBoxY + 29.
		if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
			CardElement logoElement = new CardElement();
			logoElement.link = cardData.logoPhotoPathLink;
			logoElement.page = activePage;
			logoElement.x = textBoxX - 29;
			logoElement.y = textBoxY + 29;
			logoElement.width = 58;
			logoElement.height = 58;
			meta.put("Logo_Page1", logoElement);
		}
		// Turns the logo centre into the text column's top-left: x goes back to 61, and y to the
		// logo's bottom plus one spacing.
		textBoxX = textBoxX - textBoxWidth / 2;
		textBoxY = 29 + spacing + textBoxY;

		//company name
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			// addText's return value is used as the y just below the drawn text, both to size the
			// link region and to move the cursor.
			int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), arr[3], Paint.Align.CENTER, margin2 + 10, secondaryFont, 2);
			if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
				int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), arr[3], Paint.Align.CENTER, margin2 + 10, secondaryFont, textBoxWidth);
				CardElement companyElement = new CardElement();
				companyElement.link = cardData.companyNameLink;
				companyElement.page = activePage;
				// Left edge of the centred text: the box centre (textBoxX + textBoxWidth / 2) minus
				// half the measured width.
				companyElement.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
				companyElement.y = companyBottom;
				companyElement.width = companyWidth;
				companyElement.height = companyBottom - textBoxY;
				meta.put("CompanyName_Page1", companyElement);
			}
			// The cursor moves only when a company name was drawn, so without one the tag line
			// starts directly under the logo.
			textBoxY = companyBottom + spacing;
		}
		//tag line
		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			// textBoxY is not advanced after the tag line because the next page sets its own
			// position.
			int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), arr[3], Paint.Align.CENTER, margin2 + 2, primaryFont, 2);
			if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
				int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), arr[3], Paint.Align.CENTER, margin2 + 2, primaryFont, textBoxWidth);
				CardElement taglineElement = new CardElement();
				taglineElement.link = cardData.tagLineLink;
				taglineElement.page = activePage;
				taglineElement.x = textBoxWidth / 2 + textBoxX - taglineWidth / 2;
				taglineElement.y = taglineBottom;
				taglineElement.width = taglineWidth;
				taglineElement.height = taglineBottom - textBoxY;
				meta.put("TagLine_Page1", taglineElement);
			}
		}
		// Moves the remaining items to the next page; every element above was stamped with the old
		// activePage.
		if (startRow == activePage) {
			activePage = activePage + 1;
		}

		//profile pic
		textBoxY = spacing + 24;
		// The profile picture is centred at (292, spacing + 24), which is (292, 27) at spacing 3,
		// giving bounds 268..316 by 3..51.
		textBoxX = 292;
		Bitmap profile = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
		BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profile);
		profileDrawable.setBounds(textBoxX - 24, textBoxY - 24, textBoxX + 24, textBoxY + 24);
		addBitmap(profileDrawable);
		if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
			CardElement profileElement = new CardElement();
			profileElement.link = cardData.profilePhotoPathLink;
			profileElement.page = activePage;
			profileElement.x = textBoxX - 24;
			profileElement.y = textBoxY + 24;
			profileElement.width = 48;
			profileElement.height = 48;
			meta.put("profilePic_Page2", profileElement);
		}

		textBoxWidth = 136;
		int nameHeight;
		// Same pre-measure as on page 1, so the name and designation block can be centred on the
		// picture's centre line.
		if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
			nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), arr[3], Paint.Align.LEFT, margin2 + 2, secondaryFont, 2) + spacing;
		} else {
			nameHeight = 0;
		}
		if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
			nameHeight = nameHeight + measureTextHeight(textBoxWidth, cardData.designation, arr[3], Paint.Align.LEFT, margin2 - 1, primaryFont, 2);
		}
		// The 136-wide text textBoxY spans 129..265 and ends just left of the profile picture at
		// 268..316.
		textBoxX = 129;
		// Centres the block on y 27: a combined height of 30 starts it at 27 - 15 = 12.
		textBoxY = textBoxY - nameHeight / 2;

		//full name
		if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
			int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), arr[3], Paint.Align.LEFT, margin2 + 2, secondaryFont, 2);
			if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
				int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), arr[3], Paint.Align.LEFT, margin2 + 2, secondaryFont, textBoxWidth);
				CardElement nameElement = new CardElement();
				nameElement.link = cardData.fullNameLink;
				nameElement.page = activePage;
				nameElement.x = textBoxX;
				nameElement.y = nameBottom;
				nameElement.width = nameWidth;
				nameElement.height = nameBottom - textBoxY;
				meta.put("Name_Page2", nameElement);
			}
			textBoxY = nameBottom + spacing;
		}
		//designation
		if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
			// Unlike the name, the designation keeps its original case, and its measurement above
			// used the same case so the heights match.
			int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, arr[3], Paint.Align.LEFT, margin2 - 1, primaryFont, 2);
			if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
				int designationWidth = measureTextWidth(cardData.designation, arr[3], Paint.Align.LEFT, margin2 - 1, primaryFont, textBoxWidth);
				CardElement designationElement = new CardElement();
				designationElement.link = cardData.designationLink;
				designationElement.page = activePage;
				designationElement.x = textBoxX;
				designationElement.y = designationBottom;
				designationElement.width = designationWidth;
				designationElement.height = designationBottom - textBoxY;
				meta.put("Designation_Page2", designationElement);
			}
		}

		//total height of the contact details, used to center them vertically
		if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
			// Website, email and phone each add their height plus the 4 * spacing gap that follows
			// them when drawn; the address, drawn last, adds only its height.
			int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, arr[5], Paint.Align.LEFT, margin2 + 1, primaryFont, 2);
			contactHeight = spacing * 4 + websiteHeight;
		}
		if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
			contactHeight = contactHeight + measureTextHeight(textBoxWidth, cardData.email, arr[5], Paint.Align.LEFT, margin2 + 1, primaryFont, 2) + spacing * 4;
		}
		if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
			contactHeight = contactHeight + measureTextHeight(textBoxWidth, cardData.contactNumber, arr[5], Paint.Align.LEFT, margin2 + 1, primaryFont, 2) + spacing * 4;
		}
		if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
			contactHeight = contactHeight + measureTextHeight(textBoxWidth, cardData.address, arr[5], Paint.Align.LEFT, margin2 + 1, primaryFont, 2);
		}
		// 12 at spacing 3; used both as the icon size and in its offset left of the text.
		int iconSize = spacing * 4;
		// Centres the contact rows around y 128 + spacing, which is 131 at spacing 3: a total of
		// 90 starts them at 131 - 45 = 86.
		textBoxY = 128 + spacing - contactHeight / 2;

		//website
		if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
			// Measured again here only to put the icon on the middle of this row's text.
			int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, arr[5], Paint.Align.LEFT, margin2 + 1, primaryFont, 2);
			// The icon sits one spacing left of the text and is centred on the text block's
			// midpoint. With textBoxX 129, iconSize 12 and spacing 3, its x is 114.
			addIconEntry(textBoxX - iconSize - spacing, textBoxY + websiteHeight / 2, iconSize, R.drawable.new_website, meta, "Website_Icons_Page2", cardData.websiteLink, arr[4]);
			int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, arr[5], Paint.Align.LEFT, margin2 + 1, primaryFont, 2);
			if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
				int websiteWidth = measureTextWidth(cardData.website, arr[5], Paint.Align.LEFT, margin2 + 1, primaryFont, textBoxWidth);
				CardElement websiteElement = new CardElement();
				websiteElement.link = cardData.websiteLink;
				websiteElement.page = activePage;
				websiteElement.x = textBoxX;
				websiteElement.y = websiteBottom;
				websiteElement.width = websiteWidth;
				websiteElement.height = websiteBottom - textBoxY;
				meta.put("Website_Page2", websiteElement);
			}
			// Advances by the same gap counted in contactHeight, 12 at spacing 3.
			textBoxY = spacing * 4 + websiteBottom;
		}
		//email
		if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
			int emailHeight = measureTextHeight(textBoxWidth, cardData.email, arr[5], Paint.Align.LEFT, margin2 + 1, primaryFont, 2);
			// Same pattern as the website row: icon box first, then the text, then an optional
			// link region.
			addIconEntry(textBoxX - iconSize - spacing, textBoxY + emailHeight / 2, iconSize, R.drawable.new_email, meta, "Email_Icons_Page2", cardData.emailLink, arr[4]);
			int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, arr[5], Paint.Align.LEFT, margin2 + 1, primaryFont, 2);
			if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
				int emailWidth = measureTextWidth(cardData.email, arr[5], Paint.Align.LEFT, margin2 + 1, primaryFont, textBoxWidth);
				CardElement emailElement = new CardElement();
				emailElement.link = cardData.emailLink;
				emailElement.page = activePage;
				emailElement.x = textBoxX;
				emailElement.y = emailBottom;
				emailElement.width = emailWidth;
				emailElement.height = emailBottom - textBoxY;
				meta.put("Email_Page2", emailElement);
			}
			textBoxY = spacing * 4 + emailBottom;
		}
		//contact
		if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
			int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, arr[5], Paint.Align.LEFT, margin2 + 1, primaryFont, 2);
			addIconEntry(textBoxX - iconSize - spacing, textBoxY + phoneHeight / 2, iconSize, R.drawable.new_phone, meta, "Phone_Icons_Page2", cardData.contactNumberLink, arr[4]);
			int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, arr[5], Paint.Align.LEFT, margin2 + 1, primaryFont, 2);
			if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
				int phoneWidth = measureTextWidth(cardData.contactNumber, arr[5], Paint.Align.LEFT, margin2 + 1, primaryFont, textBoxWidth);
				CardElement phoneElement = new CardElement();
				phoneElement.link = cardData.contactNumberLink;
				phoneElement.page = activePage;
				phoneElement.x = textBoxX;
				phoneElement.y = phoneBottom;
				phoneElement.width = phoneWidth;
				phoneElement.height = phoneBottom - textBoxY;
				meta.put("Contact_Page2", phoneElement);
			}
			textBoxY = spacing * 4 + phoneBottom;
		}
		//address
		if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
			int addressHeight = measureTextHeight(textBoxWidth, cardData.address, arr[5], Paint.Align.LEFT, margin2 + 1, primaryFont, 2);
			addIconEntry(textBoxX - iconSize - spacing, textBoxY + addressHeight / 2, iconSize, R.drawable.new_location, meta, "Address_Icons_Page2", cardData.addressLink, arr[4]);
			// Last row, so the cursor is not advanced afterwards, matching the address's gap-free
			// share of contactHeight.
			int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, arr[5], Paint.Align.LEFT, margin2 + 1, primaryFont, 2);
			if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
				int addressWidth = measureTextWidth(cardData.address, arr[5], Paint.Align.LEFT, margin2 + 1, primaryFont, textBoxWidth);
				CardElement addressElement = new CardElement();
				addressElement.link = cardData.addressLink;
				addressElement.page = activePage;
				addressElement.x = textBoxX;
				addressElement.y = addressBottom;
				addressElement.width = addressWidth;
				addressElement.height = addressBottom - textBoxY;
				meta.put("Address_Page2", addressElement);
			}
		}
		// LinkedHashMap keeps insertion order, so export receives the regions in drawing order,
		// page 1 first.
		export("Horizontal", meta);
	}

	/**
	 * Variant 0 hands off to layoutHorizontal; every other value builds the vertical card inline.
	 * Page 1 holds the right-aligned name, designation and contact rows, with icons placed by
	 * addLabelEntry. Page 2 holds the square logo and the left-aligned company name and tag line.
	 * Right-aligned link regions here store the box's right edge in x with a negative width.
	 */
	public final void layout(Context context) {
		switch (variant) {
		case 0:
			layoutHorizontal(context);
			return;
		default:
			LinkedHashMap<String, CardElement> meta = new LinkedHashMap<>();
			// Re-synced to activePage before the address, email and website groups, so the advance
			// before page 2 is skipped only when the website row itself moved to a new page.
			int startRow = activePage;
			Bitmap logo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
			Drawable logoDrawable;
			logoDrawable = new BitmapDrawable(context.getResources(), logo);
			logoDrawable.setBounds(88, 11, 120, 43);
			// The path is read without a null check here, so it must not be null for this form. An
			// empty path means the default logo, which SRC_IN recolours to arr[1] while keeping
			// its alpha.
			if (cardData.logoPhotoPath.equalsIgnoreCase("")) {
				logoDrawable.setColorFilter(arr[1], PorterDuff.Mode.SRC_IN);
			}
			Bitmap profile = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 3);
			Drawable profileDrawable;
			profileDrawable = new BitmapDrawable(context.getResources(), profile);
			profileDrawable.setBounds(65, 35, 143, 113);
			textBoxX = 52;
			textBoxY = 34;
			// A 135-wide box from x 52 ends at 187, the right edge used by all right-aligned text
			// on this page.
			textBoxWidth = 135;

			//full name
			if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
				textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
				int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), arr[5], Paint.Align.RIGHT, margin2 + 7, primaryFont, 3);
				//add full name
				if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
					int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), arr[5], Paint.Align.RIGHT, margin2 + 7, primaryFont, textBoxWidth);
					CardElement nameElement = new CardElement();
					nameElement.link = cardData.fullNameLink;
					nameElement.page = activePage;
					// Right-aligned text ends at the box's right edge, 52 + 135 = 187, so the
					// region is anchored there and its negative width runs left over the text.
					nameElement.x = textBoxX + textBoxWidth;
					nameElement.y = nameBottom;
					nameElement.width = -nameWidth;
					nameElement.height = nameBottom - textBoxY;
					meta.put("FullName_page1", nameElement);
				}
				textBoxY = nameBottom;
			}
			//designation
			if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
				// Gap of 2 * spacing, 10 at spacing 5, between name and designation.
				textBoxY = textBoxY + 2 * spacing;
				int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, arr[5], Paint.Align.RIGHT, margin2 - 2, primaryFont, 2);
				//add designation
				if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
					int designationWidth = measureTextWidth(cardData.designation, arr[5], Paint.Align.RIGHT, margin2 - 2, primaryFont, textBoxWidth);
					CardElement designationElement = new CardElement();
					designationElement.link = cardData.designationLink;
					designationElement.page = activePage;
					designationElement.x = textBoxX + textBoxWidth;
					designationElement.y = designationBottom;
					designationElement.width = -designationWidth;
					designationElement.height = designationBottom - textBoxY;
					meta.put("Designation_page1", designationElement);
				}
				textBoxY = designationBottom;
			}

			//address
			textBoxX = 56;
			textBoxWidth = 104;
			// The contact rows start at a fixed y of 4 * spacing + 153, which is 173 at spacing 5,
			// whatever the name block's height.
			textBoxY = (4 * spacing) + 153;
			if (startRow != activePage) {
				startRow = activePage;
			}
			if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
				// addLabelEntry receives textBoxY as its vertical position and works on its own
				// copy. A move to a new page therefore shifts only the icon and activePage, and
				// textBoxY for the text below stays as it was.
				addLabelEntry(textBoxY, spacing, R.drawable.new_location, meta, "Address_icon_Page1", cardData.addressLink);
				textBoxX = 52;
				textBoxWidth = 135;
				// Raises the text by spacing / 2, which is 2 at spacing 5 by integer division, to
				// line it up with the icon that addLabelEntry centres size / 2 below the position.
				textBoxY = textBoxY - (spacing / 2);
				// Measured at the same 135 width as the box so the height matches what addText
				// draws; it feeds both the cursor advance and the link region.
				int address = measureTextHeight(135, cardData.address, arr[5], Paint.Align.RIGHT, margin2 - 2, primaryFont, 3);
				addText(textBoxX, textBoxY, textBoxWidth, cardData.address, arr[5], Paint.Align.RIGHT, margin2 - 2, primaryFont, 3);
				if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
					int addressWidth = measureTextWidth(cardData.address, arr[5], Paint.Align.RIGHT, margin2 - 2, primaryFont, textBoxWidth);
					CardElement addressElement = new CardElement();
					addressElement.link = cardData.addressLink;
					addressElement.page = activePage;
					addressElement.x = textBoxX + textBoxWidth;
					// Here y is the text's top and the height is negated, the opposite convention
					// from the horizontal layout's bottom edge with positive height.
					addressElement.y = textBoxY;
					addressElement.width = -addressWidth;
					addressElement.height = -address;
					meta.put("Address", addressElement);
				}
				textBoxY = textBoxY + address;
				// Each row advances by its height plus 3 * spacing, 15 at spacing 5.
				textBoxY = textBoxY + 3 * spacing;
			}

			//contact
			if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
				addLabelEntry(textBoxY, spacing, R.drawable.new_phone, meta, "Contact_icon_Page1", cardData.contactNumberLink);
				textBoxX = 52;
				textBoxWidth = 135;
				textBoxY = textBoxY - (spacing / 2);
				int contact = measureTextHeight(135, cardData.contactNumber, arr[5], Paint.Align.RIGHT, margin2 - 2, primaryFont, 2);
				addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, arr[5], Paint.Align.RIGHT, margin2 - 2, primaryFont, 2);
				if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
					int phoneWidth = measureTextWidth(cardData.contactNumber, arr[5], Paint.Align.RIGHT, margin2 - 2, primaryFont, textBoxWidth);
					CardElement phoneElement = new CardElement();
					phoneElement.link = cardData.contactNumberLink;
					phoneElement.page = activePage;
					phoneElement.x = textBoxX + textBoxWidth;
					phoneElement.y = textBoxY;
					phoneElement.width = -phoneWidth;
					phoneElement.height = -contact;
					meta.put("Contact", phoneElement);
				}
				textBoxY = textBoxY + contact;
				textBoxY = textBoxY + 3 * spacing;
			}
			//email
			if (startRow != activePage) {
				startRow = activePage;
			}
			if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
				addLabelEntry(textBoxY, spacing, R.drawable.new_email, meta, "Email_icon_Page1", cardData.emailLink);
				textBoxX = 52;
				textBoxWidth = 135;
				textBoxY = textBoxY - (spacing / 2);
				int email = measureTextHeight(135, cardData.email, arr[5], Paint.Align.RIGHT, margin2 - 2, primaryFont, 2);
				addText(textBoxX, textBoxY, textBoxWidth, cardData.email, arr[5], Paint.Align.RIGHT, margin2 - 2, primaryFont, 2);
				if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
					int emailWidth = measureTextWidth(cardData.email, arr[5], Paint.Align.RIGHT, margin2 - 2, primaryFont, textBoxWidth);
					CardElement emailElement = new CardElement();
					emailElement.link = cardData.emailLink;
					emailElement.page = activePage;
					emailElement.x = textBoxX + textBoxWidth;
					emailElement.y = textBoxY;
					emailElement.width = -emailWidth;
					emailElement.height = -email;
					meta.put("Email", emailElement);
				}
				textBoxY = textBoxY + email;
				textBoxY = textBoxY + 3 * spacing;
			}

			//website
			textBoxX = 56;
			textBoxWidth = 104;
			// The website row always sits at y 306, near the bottom of the 340-high page,
			// independent of the rows above.
			textBoxY = 306;
			if (startRow != activePage) {
				startRow = activePage;
			}
			if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
				addLabelEntry(textBoxY, spacing, R.drawable.new_website, meta, "website_icon_Page1", cardData.websiteLink);
				textBoxX = 52;
				textBoxWidth = 135;
				textBoxY = textBoxY - (spacing / 2);
				int website = measureTextHeight(135, cardData.website, arr[5], Paint.Align.RIGHT, margin2 - 2, primaryFont, 2);
				addText(textBoxX, textBoxY, textBoxWidth, cardData.website, arr[5], Paint.Align.RIGHT, margin2 - 2, primaryFont, 2);
				if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
					int websiteWidth = measureTextWidth(cardData.website, arr[5], Paint.Align.RIGHT, margin2 - 2, primaryFont, textBoxWidth);
					CardElement websiteElement = new CardElement();
					websiteElement.link = cardData.websiteLink;
					websiteElement.page = activePage;
					websiteElement.x = textBoxX + textBoxWidth;
					websiteElement.y = textBoxY;
					websiteElement.width = -websiteWidth;
					websiteElement.height = -website;
					meta.put("Website", websiteElement);
				}
				textBoxY = textBoxY + website;
				textBoxY = textBoxY + 3 * spacing;
			}
			if (startRow == activePage) {
				activePage = activePage + 1;
			}


			// The back-page logo is cropped as a rectangle and drawn 48 by 48 with its top-left at
			// (142, 248).
			Bitmap logoBack = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
			BitmapDrawable logoDrawableBack;
			logoDrawableBack = new BitmapDrawable(context.getResources(), logoBack);
			logoDrawableBack.setBounds(142, 248, 190, 296);
			addBitmap(logoDrawableBack);
			if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
				CardElement logoElement = new CardElement();
				logoElement.link = cardData.logoPhotoPathLink;
				logoElement.page = activePage;
				// This region uses the bottom edge 248 + 48 = 296 with a positive size, like the
				// horizontal layout.
				logoElement.x = 142; //x
				logoElement.y = 296; //y
				logoElement.width = 48; //width
				logoElement.height = 48; //height
				meta.put("Logo_Page2", logoElement);
			}


			// Company name and tag line go at the top-left of page 2, in a 104-wide box from x 31,
			// coloured arr[0].
			textBoxX = 31;
			textBoxWidth = 104;
			textBoxY = 34;


			//  Company Name
			if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
				int top = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, arr[0], Paint.Align.LEFT, margin2 + 3, primaryFont, 2);
				//add company name
				if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
					int companyWidth = measureTextWidth(cardData.companyName, arr[0], Paint.Align.LEFT, margin2 + 3, primaryFont, textBoxWidth);
					CardElement companyElement = new CardElement();
					companyElement.link = cardData.companyNameLink;
					companyElement.page = activePage;
					companyElement.x = textBoxX;
					companyElement.y = top;
					companyElement.width = companyWidth;
					companyElement.height = top - textBoxY;
					meta.put("CompanyName_page2", companyElement);
				}
				textBoxY = top;
				// Only a spacing / 2 gap, 2 at spacing 5, separates the company name from the tag
				// line.
				textBoxY = textBoxY + spacing / 2;
			}
			//tag line
			if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
				int top = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, arr[0], Paint.Align.LEFT, margin2 - 2, primaryFont, 2);
				//add tag
				if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
					int taglineWidth = measureTextWidth(cardData.tagLine, arr[0], Paint.Align.LEFT, margin2 - 2, primaryFont, textBoxWidth);
					CardElement taglineElement = new CardElement();
					taglineElement.link = cardData.tagLineLink;
					taglineElement.page = activePage;
					taglineElement.x = textBoxX;
					taglineElement.y = top;
					taglineElement.width = taglineWidth;
					taglineElement.height = top - textBoxY;
					meta.put("TagLine_page2", taglineElement);
				}
				textBoxY = top;
				textBoxY = textBoxY + spacing;
			}
			export("Vertical", meta);
		}
	}

	/**
	 * Sets up the shared state for the chosen form, then lays it out; the bitmap returned is the
	 * one init produced. All fields must be assigned before layout runs, since layout and drawPage
	 * read them. The switch lists default first, so only variant 0 reaches the horizontal branch.
	 */
	public final Bitmap renderBitmap(Context context, Activity activity, boolean firstOption, boolean secondOption, RenderRequest renderRequest) {
		switch (variant) {
		default:
			Bitmap bitmap = init(context, firstOption, secondOption, 208, 340);
			cardData = (CardData) renderRequest.data;
			// spacing and margin2 drive every gap and text size in the vertical layout.
			spacing = 5;
			margin2 = 10;
			// The bundled Lato file is the regular face, and primaryFont derives its bold style
			// from it.
			secondaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
			primaryFont = Typeface.create(secondaryFont, Typeface.BOLD);
			accentShader = new RectF();
			arr = new int[]{
					Color.parseColor("#e9e9e9"),
					Color.parseColor("#d5a956"),
					Color.parseColor("#884507"),
					Color.parseColor("#b47f32"),
					Color.parseColor("#2b2c1f"),
					Color.parseColor("#1d1c1c"),
					Color.parseColor("#d09f60"),
			};

			// Centred at the top-left corner with radius 272; CLAMP paints everything farther than
			// 272 in arr[2]. drawPage uses it for page 2's full fill and page 1's slanted panel.
			paintEffect = new RadialGradient(0f, 0f, 272f, new int[]{
					arr[1],
					arr[2]
			}, new float[]{0f, 1f}, Shader.TileMode.CLAMP);

			// Stops at 0.1 and 0.4 of 340 put the blend between y 34 and 136; above 34 is plain
			// arr[1] and below 136 plain arr[2].
			backgroundGradient = new LinearGradient(0f, 0f, 0f, 340f, new int[]{
					arr[1],
					arr[2]
			}, new float[]{0.1f, 0.400f}, Shader.TileMode.CLAMP);

			layout(context);
			return bitmap;

		case 0:
			// bitmap was declared in the default branch. Java's switch scoping lets this case
			// assign it, but not read it before this assignment.
			bitmap = init(context, firstOption, secondOption, 340, 208);
			cardData = (CardData) renderRequest.data;
			// spacing 3 gives the 12-pixel icons and row gaps in layoutHorizontal.
			spacing = 3;
			left = 12;
			margin = 0;
			textBoxY = 0;
			textBoxX = 12;
			textBoxWidth = 0;
			margin2 = 10;
			arr = new int[]{
					Color.parseColor("#75581f"),
					Color.parseColor("#fdfdf1"),
					Color.parseColor("#cdcdcd"),
					Color.parseColor("#0a0a0a"),
					Color.parseColor("#cdcdcd"),
					Color.parseColor("#595959"),
					Color.parseColor("#f2f2f2"),
			};

			primaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
			primaryFont = Typeface.create(primaryFont, Typeface.BOLD);
			secondaryFont = Typeface.create(String.valueOf(0), Typeface.BOLD);
			// Rounds path corners with a radius equal to spacing, 3; drawPage applies it to the
			// parallelogram dots.
			paintEffect = new CornerPathEffect(spacing);
			// Runs from x -36 (-spacing * 12) to 170 across the left panel. REPEAT tiles it, so
			// the part of the panel left of x -36 shows the end of the blend again.
			backgroundGradient = new LinearGradient(-spacing * 12, 104f, 170f, 104f, new int[]{arr[0], Color.parseColor("#fefde2")}, new float[]{0f, 1f}, Shader.TileMode.REPEAT);
			// Starts at x 170, where the left panel's gradient ends, and runs to 510; CLAMP keeps
			// the end colours beyond both ends.
			accentShader = new LinearGradient(170f, 104f, 510f, 104f, new int[]{Color.parseColor("#fefde2"), Color.parseColor("#dfc186")}, new float[]{0f, 1f}, Shader.TileMode.CLAMP);

			layout(context);
			return bitmap;
		}
	}

	/**
	 * Paints the background shapes for the given page number. The vertical card fills the page
	 * with arr[0], then adds shapes for pages 1 and 2 only. The horizontal branch ignores
	 * pageNumber and draws the same design each time.
	 */
	@Override
	public final void drawPage(int pageNumber) {
		switch (variant) {
		default:
			paint.reset();
			paint.setAntiAlias(true);
			canvas.drawColor(arr[0]);

			if (pageNumber == 1) {
				paint.reset();
				paint.setAntiAlias(true);
				paint.setStyle(Paint.Style.FILL);
				paint.setShader(backgroundGradient);
				// A 20.8-wide strip, a tenth of the 208 width, down the whole left edge.
				canvas.drawRect(0f, 0f, 20.8f, 340f, paint);
				// Swapping the shader keeps the FILL style for the slanted panel from x 20.8 to
				// 41.6. The panel's edges drop 17 across that width, between y 144.5 and 289.
				paint.setShader((RadialGradient) paintEffect);
				path.reset();
				path.moveTo(20.8f, 144.5f);
				path.lineTo(20.8f + 20.8f, 161.5f);
				path.lineTo(20.8f + 20.8f, 289f);
				path.lineTo(20.8f, 272f);
				path.close();
				canvas.drawPath(path, paint);

				paint.reset();
				paint.setAntiAlias(true);
				paint.setStyle(Paint.Style.FILL);
				// The solid arr[3] part continues the same panel from its lower slanted edge down
				// to the bottom.
				paint.setColor(arr[3]);
				path.reset();
				path.moveTo(20.8f, 272f);
				path.lineTo(20.8f + 20.8f, 289f);
				path.lineTo(20.8f + 20.8f, 340f);
				path.lineTo(20.8f, 340f);
				path.close();
				path.close();
				canvas.drawPath(path, paint);
			}
			if (pageNumber == 2) {
				paint.reset();
				paint.setAntiAlias(true);
				paint.setStyle(Paint.Style.FILL);
				paint.setShader((RadialGradient) paintEffect);
				canvas.drawRect(0f, 0f, 208f, 340f, paint);

				paint.reset();
				paint.setAntiAlias(true);
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(arr[6]);
				// A thin bar 2.08 wide centred on x 154.96.
				canvas.drawRect(153.92f, 102f, 156f, 238f, paint);
				path.reset();
				path.moveTo(154.96f, 8.5f);
				// The two quadratic curves meet at y 8.5 and 212.5 and bow out by spacing / 2 =
				// 2.5 at their control points, forming a thin spindle. A quadratic reaches half
				// its control offset, so the widest point is 1.25 either side, at y 0.25 * 8.5 +
				// 0.5 * 119 + 0.25 * 212.5 = 114.75.
				path.quadTo(154.96f - (spacing / 2f), 119f, 154.96f, 212.5f);
				path.quadTo(154.96f + (spacing / 2f), 119f, 154.96f, 8.5f);
				canvas.drawPath(path, paint);
				paint.reset();
				paint.setAntiAlias(true);
			}
			break;

		case 0:
			// The colour set after the shader doesn't change the fill's hue, because Paint uses
			// the shader's colours when one is set; only the colour's alpha still applies.
			paint.setShader(backgroundGradient);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(arr[0]);
			// The left panel runs from x -68, past the left edge, to 170, the card's middle; the
			// accent rect covers 170 to 510, past the right edge at 340.
			canvas.drawRect(-68f, 0f, 170f, 208f, paint);
			paint.setShader((LinearGradient) accentShader);
			canvas.drawRect(170f, 0f, 510f, 208f, paint);

			paint.reset();
			paint.setAntiAlias(true);
			paint.setColor(arr[1]);
			// A blurred shadow of radius 17, dropped 11.33 downward in the same colour, under the
			// shape hanging from the top edge.
			paint.setShadowLayer(17f, 0f, 11.333333f, arr[1]);
			path.reset();
			// The visible part is a triangle with its base from x 85 to 238 on the top edge and
			// its apex at (187, 45.76). The lip from 68 to 255 above y 0 lies off the canvas and
			// shows only through its shadow.
			path.moveTo(85f, 0f);
			path.lineTo(68f, 0f);
			path.lineTo(68f, -5.6666665f);
			path.lineTo(255f, -5.6666665f);
			path.lineTo(255f, 0f);
			path.lineTo(238f, 0f);
			path.lineTo(187f, 45.76f);
			path.close();
			canvas.drawPath(path, paint);

			paint.reset();
			paint.setAntiAlias(true);
			paint.setColor(arr[3]);
			path.reset();
			// Top-left corner triangle: (0, 0), (68, 0), (0, 156).
			path.moveTo(0f, 156f);
			path.lineTo(68f, 0f);
			path.lineTo(0f, 0f);
			path.close();
			canvas.drawPath(path, paint);

			//down right shadow
			path.reset();
			// The top-left triangle turned 180 degrees about the card centre (170, 104): (0, 156)
			// maps to (340, 52) and (68, 0) to (272, 208).
			path.moveTo(340f, 52f);
			path.lineTo(272f, 208f);
			path.lineTo(340f, 208f);
			path.close();
			canvas.drawPath(path, paint);

			path.reset();
			// A band rising from the bottom edge to the left side, meeting the left edge between y
			// 170.56 and 191.36.
			path.moveTo(0f, 170.56f);
			path.lineTo(102f, 208f);
			path.lineTo(47.6f, 208f);
			path.lineTo(0f, 191.36f);
			path.close();
			canvas.drawPath(path, paint);

			//dots
			paint.setPathEffect((CornerPathEffect) paintEffect);
			// The corner effect set just above stays on the paint for every later path in this
			// branch, until the final reset.
			paint.setColor(arr[2]);
			path.reset();
			// Each dot is a parallelogram. The next two below are the same shape shifted by
			// (-19.55, 45.33) each time, so the third starts at x -11.9, partly off the canvas.
			path.moveTo(27.2f, 0f);
			path.lineTo(54.4f, 14.166666f);
			path.lineTo(44.2f, 36.833332f);
			path.lineTo(17f, 22.666666f);
			path.close();
			canvas.drawPath(path, paint);

			//dot below 1
			path.reset();
			path.moveTo(7.65f, 45.333332f);
			path.lineTo(34.85f, 59.5f);
			path.lineTo(24.65f, 82.166664f);
			path.lineTo(-2.55f, 68f);
			path.close();
			canvas.drawPath(path, paint);

			//dot below 2
			path.reset();
			path.moveTo(-11.9f, 90.666664f);
			path.lineTo(15.3f, 104.83333f);
			path.lineTo(5.1f, 127.5f);
			path.lineTo(-22.1f, 113.33333f);
			path.close();
			canvas.drawPath(path, paint);

			//dot above bottom right 1
			path.reset();
			// The three lower-right dots are the upper-left ones turned 180 degrees about (170,
			// 104): (27.2, 0) maps to (312.8, 208), and likewise for each corner.
			path.moveTo(312.8f, 208f);
			path.lineTo(285.6f, 193.83333f);
			path.lineTo(295.8f, 171.16667f);
			path.lineTo(323f, 185.33333f);
			path.close();
			canvas.drawPath(path, paint);

			//dot above bottom right 2
			path.reset();
			path.moveTo(332.35f, 162.66667f);
			path.lineTo(305.15f, 148.5f);
			path.lineTo(315.35f, 125.833336f);
			path.lineTo(342.55f, 140f);
			path.close();
			canvas.drawPath(path, paint);
			//dot above bottom right 3
			path.reset();
			path.moveTo(351.9f, 117.333336f);
			path.lineTo(324.7f, 103.16667f);
			path.lineTo(334.9f, 80.5f);
			path.lineTo(362.1f, 94.66667f);
			path.close();
			canvas.drawPath(path, paint);

			// From here the paint strokes open lines. Each stroke width (2.83, 1.89 or 1.42) stays
			// set until the next setStrokeWidth.
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(arr[2]);
			paint.setStrokeWidth(2.8333333f);
			path.reset();
			// Starts below and left of the canvas so the line runs off the bottom-left edge; the
			// thinner segment below continues it from (39.67, 113.33).
			path.moveTo(-5.6666665f, 213.66667f);
			path.lineTo(39.666664f, 113.33333f);
			canvas.drawPath(path, paint);
			paint.setStrokeWidth(1.8888888f);
			path.reset();
			path.moveTo(39.666664f, 113.33333f);
			path.lineTo(54.4f, 79.33333f);
			canvas.drawPath(path, paint);

			//tilted line part
			path.reset();
			path.moveTo(8.5f, 157f);
			path.lineTo(68f, 22.666666f);
			canvas.drawPath(path, paint);

			//left side
			paint.setStrokeWidth(1.4166666f);
			path.reset();
			path.moveTo(76.5f, 28.333332f);
			path.lineTo(66.86667f, 51f);
			canvas.drawPath(path, paint);
			// Lines on the right side use arr[6] instead of arr[2].
			paint.setColor(arr[6]);
			paint.setStrokeWidth(2.8333333f);
			path.reset();
			path.moveTo(246.5f, 213.66667f);
			path.lineTo(318.75f, 51f);
			canvas.drawPath(path, paint);
			paint.setStrokeWidth(1.8888888f);
			path.reset();
			path.moveTo(324.41666f, 39.666664f);
			path.lineTo(340f, 5.6666665f);
			canvas.drawPath(path, paint);
			//right side
			paint.setStrokeWidth(1.4166666f);
			path.reset();
			path.moveTo(306f, 92.666664f);
			path.lineTo(274.83334f, 162.66667f);
			canvas.drawPath(path, paint);
			paint.setStrokeWidth(1.8888888f);
			path.reset();
			path.moveTo(283.9f, 174f);
			path.lineTo(266.33334f, 213.66667f);
			canvas.drawPath(path, paint);
			// Clears the shader, shadow, path effect and stroke settings so later drawing with
			// this shared paint starts plain.
			paint.reset();
			paint.setAntiAlias(true);

			break;
		}
	}

	/**
	 * Draws one contact icon for the vertical card at fixed x 31 and records its link region. The
	 * first parameter is used as the vertical position and the second as the icon size. A row that
	 * would reach the bottom margin moves to the top of a new page. With margin 0 and size 5, a y
	 * of 334 gives 334 + 5 + 1 = 340, which wraps to y 0 and advances activePage, while 306 does
	 * not.
	 */
	public final void addLabelEntry(int x, int size, int icon, LinkedHashMap<String, CardElement> meta, String key, String value) {
		int y = x;
		// move to the next row when the entry would run past the bottom margin
		if ((y + size + size / 4) >= 340 - margin) {
			y = margin;
			activePage = activePage + 1;
		}
		// The icon is drawn in arr[0], stroked, centred size / 2 below y.
		addDrawable(31, y + size / 2, size, icon, arr[0], Paint.Style.STROKE);
		if (value != null && !value.equalsIgnoreCase("")) {
			CardElement iconElement = new CardElement();
			iconElement.link = value;
			iconElement.page = activePage;
			// The region is a 2 * size square centred on x 31, with y set size / 2 above the row
			// and a negative height like the vertical text regions.
			iconElement.x = 31 - size;
			iconElement.y = y - size / 2;
			iconElement.width = size * 2;
			iconElement.height = -size * 2;

			meta.put(key, iconElement);
		}
	}

	/**
	 * Draws a horizontal contact row's icon over a dark box and records a 2 * size square link
	 * region centred on (x, y), stored as its left and bottom edges with a positive size. With
	 * size 12, spacing 3, x 114 and y 100, the box spans x 77..126 and y 91..109, reaching 3 *
	 * size left of the icon. The icon is drawn at size 9.
	 */
	public final void addIconEntry(int x, int y, int size, int icon, LinkedHashMap<String, CardElement> meta, String key, String value, int iconColor) {
		addRect(x - 3 * size - spacing / 2, y - size + spacing, x + size, y + size - spacing, Color.parseColor("#302f2f"), Paint.Style.FILL, 0f);
		addDrawable(x, y, size - size / 4, icon, iconColor, Paint.Style.STROKE);
		int boxSize = 2 * size;
		if (value != null && !value.equalsIgnoreCase("")) {
			CardElement iconElement = new CardElement();
			iconElement.link = value;
			iconElement.page = activePage;
			iconElement.x = x - boxSize / 2;
			iconElement.y = y + boxSize / 2;
			iconElement.width = boxSize;
			iconElement.height = boxSize;
			meta.put(key, iconElement);
		}
	}
}
