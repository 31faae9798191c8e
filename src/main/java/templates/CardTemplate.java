/*
 * Lays out and paints one of four business-card designs, picked by the variant number fixed at
 * construction, using drawing helpers inherited from CardRenderer. init is the entry point. It
 * creates the bitmap, 340x208 for variant 0 and any value other than 1 or 2, and 208x340 for
 * variants 1 and 2. It then stores the CardData, sets spacing, fonts and a palette for the
 * variant, and only after that calls layoutCard. Each layout places photos, text and icons through
 * inherited add calls, records a CardElement for each drawn item whose link string is set, moves
 * activePage on between the first-page and second-page content, and passes the map to export.
 * drawPage paints the background for page type 1 or 2, and textBoxX, textBoxY, textBoxWidth and
 * iconSize are scratch state rewritten section by section, so the order of steps inside each
 * layout matters.
 */
package templates;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import app.card.template.TemplateHelpers;
import util.RenderRequest;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

/**
 * Every value a layout reads lives in mutable public fields here or inherited fields, so each init
 * call rewrites them before layoutCard runs.
 */
public final class CardTemplate extends CardRenderer {

	/**
	 * Per-variant colours set by init: 3 entries for variant 0, 4 for variant 1, 9 for variant 2
	 * and 5 for the default. An index that is valid in one variant, such as palette[6], is out of
	 * range in the others.
	 */
	public int[] palette;
	/**
	 * Scratch value reused for radii and for measured block heights. Variant 0 sets it to
	 * spacing*9 = 27 for the profile circle and spacing*8 = 24 for the logo. The other layouts sum
	 * text heights into it before centring a block.
	 */
	public int iconSize;
	/**
	 * Body typeface set by init; the default layout also derives a bold copy of it on each text
	 * call.
	 */
	public Typeface typeface;
	// Holds a Typeface for most variants; the last variant stores a colour string here.
	public Object titleFont;
	/**
	 * init sets this to 12 for variant 0. Variants 1 and 2 and the default layout overwrite it and
	 * use it as the half-size of square images, so a value of 20 gives a 40-pixel photo.
	 */
	public int textSize;
	/**
	 * Cast from request.data in init. Every layout reads the user's text, image paths and link
	 * strings from it, so it must be set before layoutCard runs.
	 */
	public CardData cardData;
	/**
	 * Read by init, layoutCard, drawPage and addIconCircle. Variants 0, 1 and 2 have their own
	 * branches, and any other value takes the default branch.
	 */
	public final int variant;
	/**
	 * In variant 0 this tracks the bottom y returned by the latest addText. init sets it to 10 for
	 * variants 1 and 2 and to 12 for the default, and those layouts pass it, plus or minus a small
	 * offset, as the text size.
	 */
	public int lastTextBottom;
	/** The base text size that init sets for variant 0 and the default layout. */
	public int baseSize;

	/**
	 * Only fixes the design. palette stays null until init runs, so drawPage and layoutCard must
	 * not be called first.
	 */
	public CardTemplate(int variant) {
		this.variant = variant;
	}

	/**
	 * The first page puts the profile photo in the left column, the name and title in the top
	 * band, and a 2x2 contact grid whose cells sit on either side of the lines drawPage type 1
	 * draws at x 204 and y 124.8. The second page centres the logo and company block on y 104, the
	 * centre of the arc drawPage type 2 draws.
	 */
	private void layoutVariant0(Context context) {
		// Holds the page the first-page content starts on. It is resynced at each section boundary
		// and compared at the end to decide whether to advance.
		int saveRow = activePage;
		// Insertion order is kept, so export receives the link regions in drawing order; a
		// repeated key replaces the earlier entry.
		LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
		iconSize = spacing * 9;
		int taglineHeight = 0;
		// The profile circle is centred at (40, 124) inside the left column, and the photo bounds
		// below cover the same 54-pixel square: x 13 to 67, y 97 to 151.
		addCircle(40, 124, iconSize, palette[0], Paint.Style.FILL, 0.0F);
		Bitmap profilebitmap = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
		profilebitmap = cropRect(profilebitmap, 0);
		BitmapDrawable profiledrawable = new BitmapDrawable(context.getResources(), profilebitmap);
		profiledrawable.setBounds(40 - iconSize, 124 - iconSize, iconSize + 40, iconSize + 124);
		addBitmap(profiledrawable);
		if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
			CardElement element = new CardElement();
			element.link = cardData.profilePhotoPathLink;
			element.page = activePage;
			// The photo's link region uses the left edge for x and the bottom edge (124 + 27 =
			// 151) for y, with a positive size of 54 by 54.
			element.x = 40 - iconSize;
			element.y = iconSize + 124;
			element.height = element.width = iconSize * 2;
			elements.put("Profile_Page1", element);
		}

		// The name and title share a 238-wide box starting at x 85, so centred text sits on x 204,
		// the same x as the vertical divider drawPage type 1 draws.
		textBoxX = 85;
		textBoxY = margin * 8;
		textBoxWidth = 238;
		// Seeding lastTextBottom with textBoxY means an empty name leaves the title starting at 8 +
		// 1 = 9.
		lastTextBottom = textBoxY;
		if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
			// The name is upper-cased and drawn one size above textSize (13 with init's 12) in
			// titleFont. It uses palette[1], which init sets to -1, opaque white as an Android
			// colour int. The returned bottom becomes the next reference point.
			lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[1],
					Paint.Align.CENTER, textSize + 1, (Typeface) titleFont, 1);
			if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
				// The width is measured with the same string, size, font and box as the draw, so
				// the link region matches the drawn text.
				int width = measureTextWidth(cardData.fullName.toUpperCase(), palette[1], Paint.Align.CENTER,
						textSize + 1, (Typeface) titleFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.fullNameLink;
				element.page = activePage;
				// Centring the region gives a left edge of 85 + 119 - width/2, so a 100-pixel name
				// spans x 154 to 254. y becomes the text's bottom and height the bottom minus the
				// top.
				element.x = textBoxX + textBoxWidth / 2 - width / 2;
				element.y = textBoxY + (lastTextBottom - textBoxY);
				element.width = width;
				element.height = lastTextBottom - textBoxY;
				elements.put("Name", element);
			}
		}

		// Resyncs saveRow with activePage; the same check repeats at every later section boundary.
		if (saveRow != activePage)
			saveRow = activePage;
		// The title starts half a spacing (1 pixel with spacing 3) below the name's bottom and is
		// drawn at textSize - 3, which is 9.
		textBoxY = lastTextBottom + spacing / 2;
		if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
			lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[1],
					Paint.Align.CENTER, textSize - 3, typeface, 1);
			if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.designation.toUpperCase(), palette[1], Paint.Align.CENTER,
						textSize - 3, typeface, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.designationLink;
				element.page = activePage;
				element.x = textBoxX + textBoxWidth / 2 - width / 2;
				element.y = textBoxY + (lastTextBottom - textBoxY);
				element.width = width;
				element.height = lastTextBottom - textBoxY;
				elements.put("Designation", element);
			}
		}

		if (saveRow != activePage)
			saveRow = activePage;
		// textBoxX, textBoxY and textBoxWidth act here as x, y and width for addText. This is the email
		// cell of a 2x2 contact grid: x 91 to 193, centred at 142. Its text sits above a fixed
		// baseline at y 128.
		textBoxX = 91;
		textBoxY = 128;
		textBoxWidth = 102;
		if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
			// The height is measured with exactly the arguments addText receives next, so lifting
			// textBoxY by it places the text's bottom spacing*5 above the 128 baseline, however
			// many lines it wraps to.
			int height = measureTextHeight(textBoxWidth, cardData.email, palette[0], Paint.Align.CENTER, textSize - 3,
					typeface, 2);
			// Worked number: with a text height of 20 and spacing 3, textBoxY = 128 - 20 - 15 = 93.
			// The icon is then placed at 93 - 33 = 60, and its centre x of 142 lines up with the
			// text centre (91 + 102/2).
			textBoxY = textBoxY - height - spacing * 5;
			// The email and its icon use palette[0], the colour drawPage fills the whole card with
			// before painting the body in palette[1].
			lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[0], Paint.Align.CENTER,
					textSize - 3, typeface, 2);
			// addDrawable's first argument is the top of the icon circle; 33 pixels above the text
			// top leaves room for a 15-size circle and its icon above the text. 142 is the cell's
			// centre x.
			addDrawable(textBoxY - spacing * 11, spacing * 5, 142, R.drawable.new_email, "Email_icon_Page1",
					cardData.emailLink, elements);
			if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.email, palette[0], Paint.Align.CENTER, textSize - 3, typeface,
						textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.emailLink;
				element.page = activePage;
				element.x = textBoxX + textBoxWidth / 2 - width / 2;
				// The email region stores the text's bottom (top plus measured height) as y, with
				// a positive height.
				element.y = textBoxY + height;
				element.width = width;
				element.height = height;
				elements.put("Email_Page1", element);
			}
		}

		if (saveRow != activePage)
			saveRow = activePage;
		textBoxX = 91;
		textBoxY = 208;
		textBoxWidth = 102;
		if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
			int height = measureTextHeight(textBoxWidth, cardData.address, palette[0], Paint.Align.CENTER, textSize - 3,
					typeface, 2);
			// The address cell uses a baseline of 208 and rises by its height plus spacing*4 (12),
			// so it lands below the email cell in the same x 91 to 193 textBoxY.
			textBoxY = textBoxY - height - spacing * 4;
			lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[0], Paint.Align.CENTER,
					textSize - 3, typeface, 2);
			// This uses the same icon arithmetic as the email cell, offset from the address text's
			// own top, so the icon moves up with longer addresses.
			addDrawable(textBoxY - spacing * 11, spacing * 5, 142, R.drawable.new_location, "Address_icon_Page1",
					cardData.addressLink, elements);
			if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.address, palette[0], Paint.Align.CENTER, textSize - 3, typeface,
						textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.addressLink;
				element.page = activePage;
				element.x = textBoxX + textBoxWidth / 2 - width / 2;
				element.y = textBoxY + height;
				element.width = width;
				element.height = height;
				elements.put("Address_Page1", element);
			}
		}

		if (saveRow != activePage)
			saveRow = activePage;
		// The right-hand textBoxY of the grid spans x 214 to 316, so its icons are centred at 265
		// (214 + 102/2).
		textBoxX = 214;
		textBoxY = 128;
		textBoxWidth = 102;
		if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
			int height = measureTextHeight(textBoxWidth, cardData.website, palette[0], Paint.Align.CENTER, textSize - 3,
					typeface, 2);
			// The website cell mirrors the email cell in the right column: baseline 128, lifted by
			// the text height plus 15.
			textBoxY = textBoxY - height - spacing * 5;
			lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[0], Paint.Align.CENTER,
					textSize - 3, typeface, 2);
			addDrawable(textBoxY - spacing * 11, spacing * 5, 265, R.drawable.new_website, "Website_icon_Page1",
					cardData.websiteLink, elements);
			if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.website, palette[0], Paint.Align.CENTER, textSize - 3, typeface,
						textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.websiteLink;
				element.page = activePage;
				element.x = textBoxX + textBoxWidth / 2 - width / 2;
				element.y = textBoxY + height;
				element.width = width;
				element.height = height;
				elements.put("Website_Page1", element);
			}
		}

		if (saveRow != activePage)
			saveRow = activePage;
		textBoxX = 214;
		textBoxY = 208;
		textBoxWidth = 102;
		if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
			int height = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[0], Paint.Align.CENTER, textSize - 3,
					typeface, 2);
			// The contact cell mirrors the address cell: baseline 208, lifted by the text height
			// plus spacing*4 = 12.
			textBoxY = textBoxY - height - spacing * 4;
			lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[0], Paint.Align.CENTER,
					textSize - 3, typeface, 2);
			addDrawable(textBoxY - spacing * 11, spacing * 5, 265, R.drawable.new_phone, "Contact_icon_Page1",
					cardData.contactNumberLink, elements);
			if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.contactNumber, palette[0], Paint.Align.CENTER, textSize - 3, typeface,
						textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.contactNumberLink;
				element.page = activePage;
				element.x = textBoxX + textBoxWidth / 2 - width / 2;
				element.y = textBoxY + height;
				element.width = width;
				element.height = height;
				elements.put("Contact", element);
			}
		}

		// Moves to the second page unless activePage changed after the last resync, for example
		// when addDrawable pushed the last icon on. Either way, the logo and company below are
		// tagged with the current activePage.
		if (saveRow == activePage)
			activePage++;
		iconSize = spacing * 8;
		// The second-page logo circle has size spacing*8 = 24, is centred at (74, 104) and filled
		// with palette[1]; the logo drawable covers x 50 to 98 and y 80 to 128.
		addCircle(74, 104, iconSize, palette[1], Paint.Style.FILL, 0.0F);
		Bitmap logobitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
		logobitmap = cropRect(logobitmap, 0);
		BitmapDrawable logodrawable = new BitmapDrawable(context.getResources(), logobitmap);
		logodrawable.setBounds(74 - iconSize, 104 - iconSize, iconSize + 74, iconSize + 104);
		addBitmap(logodrawable);
		if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
			CardElement element = new CardElement();
			element.link = cardData.logoPhotoPathLink;
			element.page = activePage;
			element.x = 74 - iconSize;
			element.y = iconSize + 104;
			element.height = element.width = iconSize * 2;
			elements.put("Logo_page2", element);
		}

		textBoxWidth = 125;
		// Company and tagline start 24 + 9 = 33 to the right of the logo centre, at x 107, in a
		// 125-wide left-aligned box that ends at x 232.
		textBoxX = 74 + iconSize + spacing * 3;
		textBoxY = 104;
		int companyHeight;
		// Both heights are measured before anything is drawn so the pair can be centred as one
		// block; a missing field counts as 0.
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			companyHeight = measureTextHeight(textBoxWidth, cardData.companyName, palette[1], Paint.Align.LEFT, textSize + 1,
					(Typeface) titleFont, 2);
		} else {
			companyHeight = 0;
		}
		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			// The tagline is measured upper-cased because that is how it is drawn below; measuring
			// the raw string could give a different height.
			taglineHeight = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[1], Paint.Align.LEFT,
					textSize - 3, typeface, 2);
		}
		// Company and tagline are centred vertically around the logo.
		int textTop = 104 - (companyHeight + taglineHeight) / 2;
		// spacing/4 is 0 with spacing 3 under integer division, so textBoxY equals textTop here.
		// For example, heights of 20 and 10 give textTop = 104 - 15 = 89.
		textBoxY = textTop - spacing / 4;
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.LEFT,
					textSize + 1, (Typeface) titleFont, 2);
			if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.companyName.toUpperCase(), palette[1], Paint.Align.LEFT,
						textSize + 1, (Typeface) titleFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.companyNameLink;
				element.page = activePage;
				element.x = textBoxX;
				element.y = textBoxY;
				element.width = width;
				// The company region keeps the text top as y and stores the height negated, unlike
				// the first-page regions, which store the bottom with a positive height.
				element.height = -companyHeight;
				elements.put("Company_Page2", element);
			}
		}

		// The tagline starts below the measured company height plus spacing/2 = 1. In the example
		// above, it starts at 89 + 20 + 1 = 110.
		textBoxY = textTop + companyHeight + spacing / 2;
		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[1], Paint.Align.LEFT,
					textSize - 3, typeface, 2);
			if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.tagLine.toUpperCase(), palette[1], Paint.Align.LEFT,
						textSize - 3, typeface, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.tagLineLink;
				element.page = activePage;
				element.x = textBoxX;
				element.y = textBoxY;
				element.width = width;
				element.height = -taglineHeight;
				elements.put("TagLine_Page2", element);
			}
		}

		textBoxY += spacing;
		// Passes the regions collected across both pages to export with the "Horizontal"
		// orientation string.
		export("Horizontal", elements);
	}

	/**
	 * Vertical 208x340 design. The first page has a framed profile photo, name, title and a rule,
	 * then icon rows from y 224. The second page centres the logo, company and tagline on y 170,
	 * half the card height. Text sizes come from lastTextBottom, which init sets to 10, not from
	 * textSize.
	 */
	private void layoutVariant1(Context context) {
		int saveRow = activePage;
		LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
		// textSize is reused as the profile photo's half-size, so 20 gives a 40-pixel square.
		textSize = 20;
		textBoxY = 102;
		textBoxX = 37;
		int halfSpacing = spacing / 2;
		// The palette[3] frame extends halfSpacing = 2 beyond the photo on every side, covering x
		// 15 to 59 and y 100 to 144 around the photo's 17 to 57 by 102 to 142.
		addRect(17 - halfSpacing, 102 - halfSpacing, halfSpacing + 57, halfSpacing + 142, palette[3],
				Paint.Style.FILL, spacing / 4.0F);
		Bitmap profilebitmap = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
		profilebitmap = cropRect(profilebitmap, 0);
		BitmapDrawable profiledrawable = new BitmapDrawable(context.getResources(), profilebitmap);
		profiledrawable.setBounds(textBoxX - textSize, textBoxY, textBoxX + textSize, textSize * 2 + textBoxY);
		addBitmap(profiledrawable);
		if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
			CardElement element = new CardElement();
			element.link = cardData.profilePhotoPathLink;
			element.page = activePage;
			// The key string stays as written. The region is the photo's 40-pixel square, with y
			// at its bottom edge, 142.
			element.x = textBoxX - textSize;
			element.y = textBoxY + textSize * 2;
			element.width = textSize * 2;
			element.height = textSize * 2;
			elements.put("Barcode_Page1", element);
		}
		textBoxX = 16;
		// The name starts 15 below the photo, at 102 + 40 + 15 = 157, in a 137-wide box from x 16.
		textBoxY = textBoxY + textSize * 2 + spacing * 3;
		textBoxWidth = 137;
		if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
			// The size argument is lastTextBottom, so with init's value of 10 the name is measured
			// and drawn at size 10.
			int height = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[1], Paint.Align.LEFT,
					lastTextBottom, typeface, 2);
			addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[1], Paint.Align.LEFT,
					lastTextBottom, typeface, 2);
			if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.fullName.toUpperCase(), palette[1], Paint.Align.LEFT,
						lastTextBottom, typeface, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.fullNameLink;
				element.page = activePage;
				element.x = textBoxX;
				element.y = textBoxY;
				element.width = width;
				element.height = -height;
				elements.put("Name_Page1", element);
			}
			// The next line starts half a spacing above the name's bottom. Together with the +=
			// spacing/2 below, the title ends up starting exactly at 157 plus the name height.
			textBoxY = textBoxY + height - spacing / 2;
		}

		if (saveRow != activePage)
			saveRow = activePage;
		textBoxY += spacing / 2;
		if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
			// addText returns the bottom y of the drawn text, not its height. The title element
			// and the next textBoxY are derived from that bottom.
			int height = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[2], Paint.Align.LEFT,
					lastTextBottom - 3, (Typeface) titleFont, 2);
			if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.designation, palette[2], Paint.Align.LEFT, lastTextBottom - 3,
						(Typeface) titleFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.designationLink;
				element.page = activePage;
				element.x = textBoxX;
				// The title region stores y 2 pixels below the text top, a width padded by
				// spacing*3 = 15, and a height of top minus bottom, which is negative.
				element.y = textBoxY + spacing / 2;
				element.width = spacing * 3 + width;
				element.height = textBoxY - height;
				elements.put("Designation_Page1", element);
			}
			// The rule is drawn half a spacing below the title's bottom; without a title it sits
			// at the last textBoxY.
			textBoxY = height + spacing / 2;
		}
		// A rule is drawn under the title across the text width (x 16 to 153 while textBoxWidth is
		// 137).
		addLine(textBoxX, textBoxX + textBoxWidth, textBoxY, textBoxY, palette[2], Paint.Style.STROKE, spacing / 8.0F);
		// Contact rows start at a fixed y of 224, however tall the name block turned out.
		textBoxY = 224;
		if (saveRow != activePage)
			saveRow = activePage;
		if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
			// In the phone row the icon sits at x spacing + 16 = 21. The text starts at spacing*3
			// + 16 = 31 in a 146-wide box (166 - 20), while the other rows use 156 (176 - 20).
			textBoxX = spacing + 16;
			// addIconCircle in variant 1 treats its first argument as the icon's top, with size
			// (int)(5 * 3.5) = 17. If top + 17 + 4 reaches 340 - margin, it advances activePage
			// and draws the icon at y margin instead.
			addIconCircle(TemplateHelpers.scaleThenOffset(spacing, 40, 100, textBoxY), (int) (spacing * 3.5), textBoxX,
					Color.parseColor("#e6517d"), R.drawable.new_phone, elements, "Contact_icon_Page1",
					cardData.contactNumberLink);
			textBoxX = spacing * 3 + 16;
			textBoxWidth = 166 - spacing * 4;
			int height = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, lastTextBottom - 3,
					(Typeface) titleFont, 2);
			// The row's text is vertically centred on textBoxY + 10 by offsetting it up half its
			// measured height.
			textBoxY = spacing * 2 + textBoxY;
			// The text box top is the row y minus half the measured height, so multi-line values
			// grow equally above and below the row's middle.
			addText(textBoxX, textBoxY - height / 2, textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT,
					lastTextBottom - 3, (Typeface) titleFont, 2);
			if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.contactNumber, palette[2], Paint.Align.LEFT, lastTextBottom - 3,
						(Typeface) titleFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.contactNumberLink;
				element.page = activePage;
				element.x = textBoxX;
				element.y = textBoxY - height / 2;
				element.width = spacing * 2 + width;
				element.height = -height;
				elements.put("Contact_Page1", element);
			}
			// Row pitch works as follows: textBoxY first gains spacing*2 = 10, then becomes
			// (int)(16.5 + textBoxY). With all four fields present, rows start at 224, 250, 276
			// and 302. An absent field leaves the next row at the current position.
			textBoxY = (int) (spacing * 3.3 + textBoxY);
		}

		if (saveRow != activePage)
			saveRow = activePage;
		if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
			textBoxX = spacing + 16;
			addIconCircle(TemplateHelpers.scaleThenOffset(spacing, 40, 100, textBoxY), (int) (spacing * 3.5), textBoxX,
					Color.parseColor("#17adb9"), R.drawable.new_email, elements, "Email_icon_Page1",
					cardData.emailLink);
			textBoxX = spacing * 3 + 16;
			// From here on the rows use a 156-pixel box, 10 wider than the phone row.
			textBoxWidth = 176 - spacing * 4;
			int height = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, lastTextBottom - 3,
					(Typeface) titleFont, 2);
			textBoxY = spacing * 2 + textBoxY;
			addText(textBoxX, textBoxY - height / 2, textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT,
					lastTextBottom - 3, (Typeface) titleFont, 2);
			if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.email, palette[2], Paint.Align.LEFT, lastTextBottom - 3,
						(Typeface) titleFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.emailLink;
				element.page = activePage;
				element.x = textBoxX;
				element.y = textBoxY - height / 2;
				element.width = width;
				element.height = -height;
				elements.put("Email_Page1", element);
			}
			textBoxY = (int) (spacing * 3.3 + textBoxY);
		}

		if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
			textBoxX = spacing + 16;
			addIconCircle(TemplateHelpers.scaleThenOffset(spacing, 40, 100, textBoxY), (int) (spacing * 3.5), textBoxX,
					Color.parseColor("#772a87"), R.drawable.new_website, elements, "Website_icon_Page1",
					cardData.websiteLink);
			textBoxX = spacing * 3 + 16;
			textBoxWidth = 176 - spacing * 4;
			int height = measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT,
					lastTextBottom - 3, (Typeface) titleFont, 2);
			// The website width is measured before drawing, whether or not a link is set, and is
			// read only for the link region.
			int width = measureTextWidth(cardData.website, palette[2], Paint.Align.LEFT, lastTextBottom - 3,
					(Typeface) titleFont, textBoxWidth);
			textBoxY = spacing * 2 + textBoxY;
			addText(textBoxX, textBoxY - height / 2, textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT,
					lastTextBottom - 3, (Typeface) titleFont, 2);
			if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
				CardElement element = new CardElement();
				element.link = cardData.websiteLink;
				element.page = activePage;
				element.x = textBoxX;
				element.y = textBoxY - height / 2;
				element.width = width;
				element.height = -height;
				elements.put("Website_Page1", element);
			}
			textBoxY = (int) (spacing * 3.3 + textBoxY);
		}

		if (saveRow != activePage)
			saveRow = activePage;
		if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
			textBoxX = spacing + 16;
			addIconCircle(TemplateHelpers.scaleThenOffset(spacing, 40, 100, textBoxY), (int) (spacing * 3.5), textBoxX,
					Color.parseColor("#efb029"), R.drawable.new_location, elements, "Address_icon_Page1",
					cardData.addressLink);
			textBoxX = spacing * 3 + 16;
			textBoxWidth = 176 - spacing * 4;
			// The address passes 3 as the final argument where the other rows pass 2; the measure
			// and the draw use the same value, so the centring matches.
			int height = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT,
					lastTextBottom - 3, (Typeface) titleFont, 3);
			textBoxY = spacing * 2 + textBoxY;
			addText(textBoxX, textBoxY - height / 2, textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT,
					lastTextBottom - 3, (Typeface) titleFont, 3);
			if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.address, palette[2], Paint.Align.LEFT, lastTextBottom - 3,
						(Typeface) titleFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.addressLink;
				element.page = activePage;
				element.x = textBoxX;
				element.y = textBoxY - height / 2;
				element.width = width;
				element.height = -height;
				elements.put("Address_Page1", element);
			}
		}

		// As in variant 0, the page advances only if activePage still equals the value recorded at
		// the last resync.
		if (saveRow == activePage)
			activePage++;
		textBoxX = 104;
		// For the second page, the company and tagline heights are summed into iconSize so the
		// logo and text can be centred as one block.
		iconSize = 0;
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			// This measures with whatever width textBoxWidth holds from the last contact section that
			// ran, or 137 if none ran.
			iconSize = measureTextHeight(textBoxWidth, cardData.companyName, palette[1], Paint.Align.CENTER, lastTextBottom,
					typeface, 2);
		}
		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			int height = measureTextHeight(textBoxWidth, cardData.tagLine, palette[2], Paint.Align.CENTER,
					lastTextBottom - 3, (Typeface) titleFont, 2);
			// spacing/4 = 1 is taken off the tagline's share, matching the textBoxY = height -
			// spacing/4 step used when the tagline is drawn.
			iconSize = iconSize + height - spacing / 4;
		}
		textSize = 14;
		// Logo and text block are centred around y = 170.
		iconSize = 28 + iconSize + spacing;
		// For example, a company height of 12 and a tagline height of 10 give iconSize = 12 + 10 -
		// 1 = 21, then 28 + 21 + 5 = 54. The logo top is then 170 - 27 = 143, and the text starts
		// at 143 + 28 + 5 = 176.
		textBoxY = 170 - iconSize / 2;
		Bitmap logobitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
		logobitmap = cropRect(logobitmap, 0);
		BitmapDrawable logodrawable = new BitmapDrawable(context.getResources(), logobitmap);
		// textSize 14 is the logo's half-size, so the logo is a 28-pixel square from x 90 to 118,
		// matching the 28 added to iconSize above.
		logodrawable.setBounds(textBoxX - textSize, textBoxY, textBoxX + textSize, textSize * 2 + textBoxY);
		addBitmap(logodrawable);
		if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
			CardElement element = new CardElement();
			element.link = cardData.logoPhotoPathLink;
			element.page = activePage;
			element.x = textBoxX - textSize;
			element.y = textBoxY + textSize * 2;
			element.width = textSize * 2;
			element.height = textSize * 2;
			elements.put("Logo_Page2", element);
		}
		textBoxY = textSize * 2 + textBoxY + spacing;
		textBoxX = 31;
		// Company and tagline are centred in a 145-wide box from x 31, whose centre is 31 + 72 =
		// 103 by integer division.
		textBoxWidth = 145;
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			// addText returns the company's bottom. The region derives its height from that
			// bottom, and the tagline then starts spacing/4 = 1 above it.
			int height = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1],
					Paint.Align.CENTER, lastTextBottom, typeface, 2);
			if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER,
						lastTextBottom, typeface, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.companyNameLink;
				element.page = activePage;
				element.x = textBoxX + textBoxWidth / 2 - width / 2;
				element.y = textBoxY + (height - textBoxY);
				element.width = width;
				element.height = height - textBoxY;
				elements.put("CompanyName_Page2", element);
			}
			textBoxY = height - spacing / 4;
		}

		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			// The tagline is drawn at lastTextBottom - 2 (8 with init's 10) in titleFont and
			// palette[2], without upper-casing.
			addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[2], Paint.Align.CENTER, lastTextBottom - 2,
					(Typeface) titleFont, 2);
			if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.tagLine, palette[2], Paint.Align.CENTER, lastTextBottom - 2,
						(Typeface) titleFont, textBoxWidth);
				int taglineHeight = measureTextHeight(textBoxWidth, cardData.tagLine, palette[2], Paint.Align.CENTER,
						lastTextBottom - 2, (Typeface) titleFont, 2);
				CardElement element = new CardElement();
				element.link = cardData.tagLineLink;
				element.page = activePage;
				// The tagline region is centred on x 104 minus spacing/4, not on the box centre.
				// Its y is spacing/2 = 2 below the tagline top, and its height is negated.
				element.x = 104 - width / 2 - spacing / 4;
				element.y = spacing / 2 + textBoxY;
				element.width = width;
				element.height = -taglineHeight;
				elements.put("TagLine_Page2", element);
			}
		}

		// Exported as "Vertical", the string both 208x340 variants use.
		export("Vertical", elements);
	}

	/**
	 * Vertical design whose positions follow the bands drawPage paints. The first page centres the
	 * logo block on 68, the photo, name and title on 161.5, and the contact rows near the centres
	 * of the stripes below. The second page centres the logo block on 127.5 and the tagline and
	 * website on 212.5, the centres of the 85 to 170 and 170 to 255 bands of drawPage type 2.
	 */
	private void layoutVariant2(Context context) {
		int saveRow = activePage;
		LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
		textSize = 17;
		textBoxX = 104;
		textBoxWidth = 124;
		iconSize = 0;
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			// The company height at size lastTextBottom + 1 (11 with init's 10), plus a
			// one-spacing gap, is added to the logo's height so the two can be centred together.
			iconSize = measureTextHeight(textBoxWidth, cardData.companyName, palette[6], Paint.Align.CENTER,
					lastTextBottom + 1, typeface, 2) + spacing;
		}
		// The block is the 34-pixel logo (textSize 17 times 2) plus the company height and its
		// gap. Centring it on y 68 gives, for a 20-pixel company line, iconSize = 34 + 25 = 59 and
		// textBoxY = 68 - 29 = 39.
		iconSize = textSize * 2 + iconSize;
		textBoxY = 68 - iconSize / 2;
		Bitmap logobitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
		logobitmap = cropRect(logobitmap, 0);
		BitmapDrawable logodrawable = new BitmapDrawable(context.getResources(), logobitmap);
		// The 34-pixel logo spans x 87 to 121, centred on 104 like the company text below.
		logodrawable.setBounds(textBoxX - textSize, textBoxY, textBoxX + textSize, textSize * 2 + textBoxY);
		// The default logo is tinted with the accent colour.
		if (cardData.logoPhotoPath.equalsIgnoreCase(""))
			logodrawable.setColorFilter(palette[1], PorterDuff.Mode.SRC_IN);
		addBitmap(logodrawable);
		if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
			CardElement element = new CardElement();
			element.link = cardData.logoPhotoPathLink;
			element.page = activePage;
			element.x = textBoxX - textSize;
			element.y = textBoxY + textSize * 2;
			element.width = textSize * 2;
			element.height = textSize * 2;
			elements.put("Logo_Page1", element);
		}
		textBoxY = textSize * 2 + textBoxY + spacing;
		// The company text starts one spacing below the logo, centred in a 124-wide box from x 41
		// (centre 103) and drawn in palette[6].
		textBoxX = 41;
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			int height = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[6],
					Paint.Align.CENTER, lastTextBottom + 1, typeface, 2);
			if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.companyName.toUpperCase(), palette[6], Paint.Align.CENTER,
						lastTextBottom + 1, typeface, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.companyNameLink;
				element.page = activePage;
				element.x = textBoxX + textBoxWidth / 2 - width / 2;
				element.y = textBoxY + (height - textBoxY);
				element.width = width;
				element.height = height - textBoxY;
				elements.put("CompanyName_Page1", element);
			}
		}

		// textSize becomes (int)(5 * 1.7) = 8, the photo's half-size. textBoxY becomes (int)(161.5
		// - 8) = 153, so the 16-pixel photo spans x 36 to 52 and y 153 to 169.
		textSize = (int) (spacing * 1.7);
		textBoxY = (int) (161.5 - textSize);
		textBoxX = 44;
		Bitmap profilebitmap = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
		profilebitmap = cropRect(profilebitmap, 0);
		BitmapDrawable profiledrawable = new BitmapDrawable(context.getResources(), profilebitmap);
		profiledrawable.setBounds(textBoxX - textSize, textBoxY, textBoxX + textSize, textSize * 2 + textBoxY);
		addBitmap(profiledrawable);
		if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
			CardElement element = new CardElement();
			element.link = cardData.profilePhotoPathLink;
			element.page = activePage;
			element.x = textBoxX - textSize;
			element.y = textBoxY + textSize * 2;
			element.width = textSize * 2;
			element.height = textSize * 2;
			elements.put("Barcode_Page1", element);
		}

		textBoxWidth = 124;
		iconSize = 0;
		// The name and title heights are measured with the same size and font offsets used to draw
		// them, and their sum is the block height to centre.
		if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
			iconSize = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[1], Paint.Align.LEFT,
					lastTextBottom - 1, typeface, 2);
		}
		if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
			iconSize += measureTextHeight(textBoxWidth, cardData.designation, palette[2], Paint.Align.LEFT, lastTextBottom - 3,
					typeface, 2);
		}
		textBoxX = 66;
		// iconSize/2 is integer division, so heights of 12 and 8 give textBoxY = (int)(161.5 - 10)
		// = 151.
		textBoxY = (int) (161.5 - iconSize / 2);
		// Shared between the sections below, as later sections reuse the last measured height.
		int textHeight;
		if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
			// The name is re-measured with the same arguments as in the sum above; textBoxY then
			// advances by that height, so the title starts directly under it.
			textHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[1], Paint.Align.LEFT,
					lastTextBottom - 1, typeface, 2);
			addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[1], Paint.Align.LEFT,
					lastTextBottom - 1, typeface, 2);
			if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.fullName.toUpperCase(), palette[1], Paint.Align.LEFT,
						lastTextBottom - 1, typeface, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.fullNameLink;
				element.page = activePage;
				element.x = textBoxX;
				element.y = textBoxY;
				element.width = width;
				element.height = -textHeight;
				elements.put("Name_Page1", element);
			}
			textBoxY += textHeight;
		} else {
			textHeight = 0;
		}

		if (saveRow != activePage)
			saveRow = activePage;
		if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
			// Here textHeight receives the bottom y returned by addText, not a height. The region
			// below derives y (top + 2) and a negative height (top - bottom) from it.
			textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[2], Paint.Align.LEFT,
					lastTextBottom - 3, (Typeface) titleFont, 2);
			if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.designation, palette[2], Paint.Align.LEFT, lastTextBottom - 3,
						(Typeface) titleFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.designationLink;
				element.page = activePage;
				element.x = textBoxX;
				element.y = spacing / 2 + textBoxY;
				element.width = width;
				element.height = textBoxY - textHeight;
				elements.put("Designation_Page1", element);
			}
		}

		if (saveRow != activePage)
			saveRow = activePage;
		// Contact rows are centred on textBoxY; with spacing 5 the first row centre is 214 - 2 =
		// 212.
		textBoxY = 214 - spacing / 2;
		if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
			textBoxX = 47;
			// Variant 2 takes the default branch of addIconCircle, which uses its first argument
			// as the icon's centre y, draws in palette[6] and does not read the colour argument.
			addIconCircle(textBoxY, (int) (spacing * 3.5), 47, 1, R.drawable.new_phone, elements, "Contact_icon_Page1",
					cardData.contactNumberLink);
			textBoxX = 66;
			textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[1], Paint.Align.LEFT, lastTextBottom - 3,
					(Typeface) titleFont, 2);
			// The text is lifted by half its height, so its middle sits on the row y, level with
			// the icon centre.
			addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.contactNumber, palette[1], Paint.Align.LEFT,
					lastTextBottom - 3, (Typeface) titleFont, 2);
			if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.contactNumber, palette[1], Paint.Align.LEFT, lastTextBottom - 3,
						(Typeface) titleFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.contactNumberLink;
				element.page = activePage;
				element.x = textBoxX;
				element.y = textBoxY - textHeight / 2;
				element.width = width;
				element.height = -textHeight;
				elements.put("Contact_Page1", element);
			}
			// Contact rows are 51 apart, the same pitch as the stripes drawPage type 1
			// paints at 136, 187, 238 and 289. Starting at 212 puts the phone row at about the
			// middle of the 187 to 238 band.
			textBoxY += 51;
		}

		if (saveRow != activePage)
			saveRow = activePage;
		// The email row is at 212 + 51 = 263, about the middle of the 238 to 289 stripe.
		if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
			textBoxX = 43;
			addIconCircle(textBoxY, (int) (spacing * 3.5), 43, Color.parseColor("#17adb9"), R.drawable.new_email,
					elements, "Email_icon_Page1", cardData.emailLink);
			textBoxX = 66;
			textHeight = measureTextHeight(textBoxWidth, cardData.email, palette[1], Paint.Align.LEFT, lastTextBottom - 3,
					(Typeface) titleFont, 2);
			addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.email, palette[1], Paint.Align.LEFT,
					lastTextBottom - 3, (Typeface) titleFont, 2);
			if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.email, palette[1], Paint.Align.LEFT, lastTextBottom - 3,
						(Typeface) titleFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.emailLink;
				element.page = activePage;
				element.x = textBoxX;
				element.y = textBoxY - textHeight / 2;
				element.width = width;
				element.height = -textHeight;
				elements.put("Email_Page1", element);
			}
			textBoxY += 51;
		}

		if (saveRow != activePage)
			saveRow = activePage;
		// The address row is at 314, about the middle of the 289 to 340 stripe. addIconCircle
		// moves it to the next page if 314 + 17 + 4 = 335 reaches 340 - margin.
		if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
			textBoxX = 47;
			addIconCircle(textBoxY, (int) (spacing * 3.5), 47, Color.parseColor("#efb029"), R.drawable.new_location,
					elements, "Address_icon_Page1", cardData.addressLink);
			textBoxX = 66;
			textHeight = measureTextHeight(textBoxWidth, cardData.address, palette[1], Paint.Align.LEFT,
					lastTextBottom - 3, (Typeface) titleFont, 3);
			addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.address, palette[1], Paint.Align.LEFT,
					lastTextBottom - 3, (Typeface) titleFont, 3);
			if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.address, palette[1], Paint.Align.LEFT, lastTextBottom - 3,
						(Typeface) titleFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.addressLink;
				element.page = activePage;
				element.x = textBoxX;
				element.y = textBoxY - textHeight / 2;
				element.width = width;
				element.height = -textHeight;
				elements.put("Address_Page1", element);
			}
		}

		if (saveRow == activePage)
			activePage++;
		textBoxX = 104;
		iconSize = 0;
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			// As on the first page, the company height plus one spacing is combined with the
			// logo's 28 pixels (textSize 14 times 2) for centring.
			textHeight = measureTextHeight(textBoxWidth, cardData.companyName, palette[6], Paint.Align.CENTER,
					lastTextBottom + 1, typeface, 2);
			iconSize = spacing + textHeight;
		}
		textSize = 14;
		iconSize = 28 + iconSize;
		// Page 2 centres logo plus company on y 127.5. For example, a 20-pixel company line gives
		// iconSize = 28 + 25 = 53 and textBoxY = (int) (127.5 - 26) = 101.
		textBoxY = (int) (127.5 - iconSize / 2);
		Bitmap page2LogoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
		page2LogoBitmap = cropRect(page2LogoBitmap, 0);
		BitmapDrawable page2LogoDrawable = new BitmapDrawable(context.getResources(), page2LogoBitmap);
		page2LogoDrawable.setBounds(textBoxX - textSize, textBoxY, textBoxX + textSize, textSize * 2 + textBoxY);
		// The same tint rule as on the first page applies to this second copy of the logo.
		if (cardData.logoPhotoPath.equalsIgnoreCase(""))
			page2LogoDrawable.setColorFilter(palette[1], PorterDuff.Mode.SRC_IN);
		addBitmap(page2LogoDrawable);
		if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
			CardElement element = new CardElement();
			element.link = cardData.logoPhotoPathLink;
			element.page = activePage;
			element.x = textBoxX - textSize;
			// The region's y is the logo's bottom edge, with a positive 28 by 28 size.
			element.y = textSize * 2 + textBoxY;
			element.width = textSize * 2;
			element.height = textSize * 2;
			elements.put("Logo_Page2", element);
		}
		textBoxY = textSize * 2 + textBoxY + spacing;
		textBoxX = 41;
		textBoxWidth = 124;
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			// textHeight again holds the bottom y returned by addText, and the region height is
			// bottom minus top.
			textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[6],
					Paint.Align.CENTER, lastTextBottom + 1, typeface, 2);
			if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.companyName.toUpperCase(), palette[6], Paint.Align.CENTER,
						lastTextBottom + 1, typeface, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.companyNameLink;
				element.page = activePage;
				element.x = textBoxX + textBoxWidth / 2 - width / 2;
				element.y = textBoxY + (textHeight - textBoxY);
				element.width = width;
				element.height = textHeight - textBoxY;
				elements.put("CompanyName_Page2", element);
			}
		}

		// iconSize is reset and reused for the tagline and website block centred on 212.5: the
		// tagline height minus spacing/4, then spacing*4 = 20 plus the website height.
		iconSize = 0;
		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			textHeight = measureTextHeight(textBoxWidth, cardData.tagLine, palette[2], Paint.Align.CENTER,
					lastTextBottom - 1, (Typeface) titleFont, 2);
			iconSize = iconSize + textHeight - spacing / 4;
		}
		if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
			textHeight = measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.CENTER,
					lastTextBottom - 3, (Typeface) titleFont, 2);
			iconSize = spacing * 4 + iconSize + textHeight;
		}
		// For example, a tagline of 10 and a website of 10 give iconSize = 9 + 20 + 10 = 39 and
		// textBoxY = (int)(212.5 - 19) = 193.
		textBoxY = (int) (212.5 - iconSize / 2);
		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[2], Paint.Align.CENTER, lastTextBottom - 1,
					(Typeface) titleFont, 2);
			if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.tagLine, palette[2], Paint.Align.CENTER, lastTextBottom - 1,
						(Typeface) titleFont, textBoxWidth);
				// The tagline height is measured again here for the region and once more below for
				// the advance; all three calls pass the same arguments.
				textHeight = measureTextHeight(textBoxWidth, cardData.tagLine, palette[2], Paint.Align.CENTER,
						lastTextBottom - 1, (Typeface) titleFont, 2);
				CardElement element = new CardElement();
				element.link = cardData.tagLineLink;
				element.page = activePage;
				element.x = textBoxX + textBoxWidth / 2 - width / 2;
				element.y = textBoxY;
				element.width = width;
				element.height = -textHeight;
				elements.put("TagLine_Page2", element);
			}
			textHeight = measureTextHeight(textBoxWidth, cardData.tagLine, palette[2], Paint.Align.CENTER,
					lastTextBottom - 1, (Typeface) titleFont, 2);
			// After the tagline, textBoxY moves down by its height plus 20; continuing the
			// example, 193 + 10 + 20 = 223.
			textBoxY = spacing * 4 + textBoxY + textHeight;
		}

		if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
			int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.CENTER,
					lastTextBottom - 3, (Typeface) titleFont, 2);
			int width = measureTextWidth(cardData.website, palette[2], Paint.Align.CENTER, lastTextBottom - 3,
					(Typeface) titleFont, textBoxWidth);
			// The website is centred on textBoxY + 10, which is 233 in the example, so a 10-pixel
			// website is drawn from 228.
			textBoxY = spacing * 2 + textBoxY;
			addText(textBoxX, textBoxY - websiteHeight / 2, textBoxWidth, cardData.website, palette[2], Paint.Align.CENTER,
					lastTextBottom - 3, (Typeface) titleFont, 2);
			if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
				CardElement element = new CardElement();
				element.link = cardData.websiteLink;
				element.page = activePage;
				element.x = textBoxX + textBoxWidth / 2 - width / 2;
				element.y = textBoxY - websiteHeight / 2;
				element.width = width;
				element.height = -websiteHeight;
				elements.put("Website_Page2", element);
			}
		}

		export("Vertical", elements);
	}

	/**
	 * Background for variant 1. Both page types fill the 208x340 card with palette[0] and draw the
	 * triangle mosaic along the top edge, and type 2 adds a second mosaic along the bottom edge.
	 * Any other type draws nothing.
	 */
	private void drawVariant1Background(int type) {
		if (type == 1) {
			paint.reset();
			paint.setAntiAlias(true);
			paint.setColor(palette[0]);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(0.0F, 0.0F, 208.0F, 340.0F, paint);
			// drawPattern resets paint itself, so its colours do not depend on the fill settings
			// just applied.
			drawPattern(spacing);
		}
		if (type == 2) {
			paint.reset();
			paint.setAntiAlias(true);
			paint.setColor(palette[0]);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(0.0F, 0.0F, 208.0F, 340.0F, paint);
			drawPattern(spacing);
			// Same pattern as drawPattern, mirrored to the bottom edge.
			int mul = spacing;
			paint.reset();
			paint.setAntiAlias(true);
			paint.setColor(Color.parseColor("#e5688a"));
			paint.setStyle(Paint.Style.FILL);
			path.reset();
			// Each vertex written out here maps a drawPattern vertex (x, y) to (208 - x, 340 - y),
			// a half turn about the card centre (104, 170). With spacing 5, the first triangle (0,
			// 0), (40, 20), (75, 0) becomes (208, 340), (168, 320), (133, 340).
			path.moveTo(208.0F, 340.0F);
			float x1 = 208 - mul * 8;
			float y1 = 340 - mul * 4;
			path.lineTo(x1, y1);
			float x2 = 208 - mul * 15;
			path.lineTo(x2, 340.0F);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#0f847f"));
			path.reset();
			// Coordinates computed once are reused as vertices by later pieces, so neighbouring
			// shapes share exact edges and no gaps show between them.
			float x3 = 104 + mul * 5;
			path.moveTo(x3, 340.0F);
			float x4 = 104 - mul * 12;
			path.lineTo(x4, y1);
			float x5 = 104 - mul * 20;
			path.lineTo(x5, 340.0F);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#15aeb4"));
			path.reset();
			path.moveTo(x3, 340.0F);
			path.lineTo(x4, y1);
			float center = 104;
			float unit = mul;
			float offset115 = 11.5F * unit;
			float x6 = center - offset115;
			// offset115 is 11.5 units, 57.5 with spacing 5, so x6 = 46.5 and y2 = 305.
			float y2 = 340 - mul * 7;
			path.lineTo(x6, y2);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#cd2f53"));
			path.reset();
			path.moveTo(x3, 340.0F);
			path.lineTo(x6, y2);
			float x7 = 104 - mul * 7;
			float y3 = 340 - mul * 8;
			path.lineTo(x7, y3);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#e8507e"));
			path.reset();
			float x8 = 3.6F * unit + center;
			float y4 = 340 - mul;
			path.moveTo(x8, y4);
			path.lineTo(x7, y3);
			float x9 = 104 + mul * 4;
			float y5 = 340 - mul * 6;
			path.lineTo(x9, y5);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#cf2e57"));
			path.reset();
			path.moveTo(x8, y4);
			path.lineTo(x9, y5);
			path.lineTo(x1, y1);
			path.lineTo(x2, 340.0F);
			// This piece reaches one unit further along the bottom edge (208 - 16*5 = 128) than
			// the first triangle's corner at 133.
			path.lineTo(208 - mul * 16, 340.0F);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#e43661"));
			path.reset();
			path.moveTo(x9, y5);
			path.lineTo(x1, y1);
			float y6 = 340 - mul * 13;
			path.lineTo(x3, y6);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#d22649"));
			path.reset();
			path.moveTo(x1, y1);
			path.lineTo(x3, y6);
			float x10 = 13.5F * unit + center;
			float y7 = 340 - mul * 9;
			path.lineTo(x10, y7);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#961836"));
			path.reset();
			path.moveTo(x3, y6);
			path.lineTo(x10, y7);
			path.lineTo(104 + mul * 9, y6);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#c62e46"));
			path.reset();
			path.moveTo(x3, y6);
			path.lineTo(x7, y3);
			path.lineTo(x9, y5);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#981c2f"));
			path.reset();
			path.moveTo(x3, y6);
			path.lineTo(x7, y3);
			float x11 = 104 - mul * 4;
			float y8 = 340 - mul * 12;
			path.lineTo(x11, y8);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#79408f"));
			path.reset();
			path.moveTo(x3, y6);
			path.lineTo(x11, y8);
			float x12 = 104 - mul * 5;
			float y9 = 340 - mul * 16;
			path.lineTo(x12, y9);
			float offset55 = 5.5F * unit;
			float x13 = center + offset55;
			float y10 = 340 - mul * 15;
			path.lineTo(x13, y10);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#5f2b76"));
			path.reset();
			path.moveTo(x12, y9);
			path.lineTo(x13, y10);
			float x14 = 104 - mul;
			float y11 = 340 - mul * 17;
			path.lineTo(x14, y11);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#57b93b"));
			path.reset();
			path.moveTo(x12, y9);
			path.lineTo(x14, y11);
			float x15 = 104 - mul * 2;
			float y12 = 340.0F - 18.5F * unit;
			path.lineTo(x15, y12);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#3e8c51"));
			path.reset();
			path.moveTo(x12, y9);
			path.lineTo(x15, y12);
			float x16 = center - offset55;
			float offset183 = 18.3F * unit;
			float y13 = 340.0F - offset183;
			path.lineTo(x16, y13);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#efb029"));
			path.reset();
			// This piece and the next few cover the left end of the mosaic, closing against x 0
			// between the bottom edge and y7 = 340 - 9 units (295 with spacing 5).
			path.moveTo(x5, 340.0F);
			path.lineTo(x4, y1);
			path.lineTo(x6, y2);
			float x17 = 104 - mul * 18;
			float y14 = 340.0F - 9.5F * unit;
			path.lineTo(x17, y14);
			path.lineTo(0.0F, y7);
			path.lineTo(0.0F, 340.0F);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#ec8e1b"));
			path.reset();
			path.moveTo(x6, y2);
			path.lineTo(x17, y14);
			float x18 = 104 - mul * 17;
			float y15 = 340.0F - offset115;
			path.lineTo(x18, y15);
			path.lineTo(x4, y7);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#efb029"));
			path.reset();
			path.moveTo(x6, y2);
			path.lineTo(x4, y7);
			path.lineTo(x7, y3);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#ec8e1b"));
			path.reset();
			path.moveTo(x4, y7);
			path.lineTo(x7, y3);
			float x19 = center - 8.3F * unit;
			path.lineTo(x19, y15);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#c34424"));
			path.reset();
			path.moveTo(x7, y3);
			path.lineTo(x19, y15);
			path.lineTo(x11, y8);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#772a87"));
			path.reset();
			path.moveTo(x19, y15);
			path.lineTo(x11, y8);
			path.lineTo(x12, y9);
			path.lineTo(x18, y15);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#813e86"));
			path.reset();
			path.moveTo(x19, y15);
			path.lineTo(x18, y15);
			path.lineTo(x4, y7);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#c84326"));
			path.reset();
			path.moveTo(x18, y15);
			float y16 = 340.0F - 10.5F * unit;
			path.lineTo(0.0F, y16);
			path.lineTo(0.0F, y7);
			path.lineTo(x17, y14);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#0d8676"));
			path.reset();
			path.moveTo(x18, y15);
			path.lineTo(0.0F, y16);
			float y17 = 340.0F - 12.5F * unit;
			path.lineTo(x17, y17);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#079d99"));
			path.reset();
			path.moveTo(x18, y15);
			path.lineTo(x17, y17);
			float x20 = center - 16.8F * unit;
			path.lineTo(x20, y10);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#105959"));
			path.reset();
			path.moveTo(x17, y17);
			path.lineTo(x20, y10);
			path.lineTo(x5, y9);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#16aebb"));
			path.reset();
			path.moveTo(x17, y17);
			path.lineTo(x5, y9);
			path.lineTo(0.0F, y6);
			path.lineTo(0.0F, y16);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#502364"));
			path.reset();
			path.moveTo(x18, y15);
			path.lineTo(x12, y9);
			float y18 = 340.0F - 14.8F * unit;
			path.lineTo(x20, y18);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#3a7348"));
			path.reset();
			path.moveTo(x12, y9);
			path.lineTo(x20, y18);
			path.lineTo(x16, y13);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#5eb442"));
			path.reset();
			path.moveTo(x20, y18);
			path.lineTo(x16, y13);
			float x21 = center - offset183;
			path.lineTo(x21, y12);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#43a254"));
			path.reset();
			path.moveTo(x16, y13);
			path.lineTo(x21, y12);
			// This is the mosaic's highest tip, 21 units above the bottom edge; with spacing 5 it
			// is the point (49, 235).
			path.lineTo(104 - mul * 11, 340 - mul * 21);
			path.close();
			canvas.drawPath(path, paint);
			paint.setColor(Color.parseColor("#4c825b"));
			path.reset();
			path.moveTo(x21, y12);
			path.lineTo(x20, y18);
			// The last triangle's third vertex is added by TemplateHelpers.lineToAbove, given the
			// unit, 15.7, the bottom edge y and x 104 - 19 units (9 with spacing 5).
			TemplateHelpers.lineToAbove(unit, 15.7F, 340.0F, path, 104 - mul * 19);
			path.close();
			canvas.drawPath(path, paint);
		}
	}

	/**
	 * Dispatches on variant: variants 0 to 2 have their own methods, and every other value runs
	 * the default layout inline. It relies on init having set cardData, palette, fonts and
	 * spacing.
	 */
	public final void layoutCard(Context context) {
		switch (variant) {
		case 0:
			layoutVariant0(context);
			return;
		case 1:
			layoutVariant1(context);
			return;
		case 2:
			layoutVariant2(context);
			return;
		default: {
			int saveRow = activePage;
			LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
			textSize = 85;
			Bitmap buildingsbitmap = loadImage(R.drawable.buildings, "");
			buildingsbitmap = cropRect(buildingsbitmap, 0);
			BitmapDrawable buildingsdrawable = new BitmapDrawable(context.getResources(), buildingsbitmap);
			// textSize 85 is the half-size of the buildings picture. With spacing 3 its bounds are
			// x 163 to 342 and y -2 to 210, slightly past the card's 340x208 edges.
			buildingsdrawable.setBounds(248 - textSize, 104 - textSize - spacing * 7, spacing * 3 + (textSize + 248),
					textSize + 104 + spacing * 7);
			addBitmap(buildingsdrawable);
			// Shape coordinates use a 6-pixel unit (spacing*2). The outline runs from (0, 0) to
			// (270, 0), down to (180, 120), curves through control (150, 168) to (180, 192), then
			// through (210, 207) to (390, 216), and TemplateHelpers.finishShape completes it.
			float unit = spacing * 2;
			Path shape = new Path();
			shape.reset();
			shape.moveTo(0.0F, 0.0F);
			shape.lineTo(45.0F * unit + 0.0F, 0.0F);
			float curveX = 30.0F * unit + 0.0F;
			shape.lineTo(curveX, 20.0F * unit + 0.0F);
			shape.quadTo(25.0F * unit + 0.0F, 28.0F * unit + 0.0F, curveX, 32.0F * unit + 0.0F);
			shape.quadTo(35.0F * unit + 0.0F, 34.5F * unit + 0.0F, 65.0F * unit + 0.0F, 36.0F * unit + 0.0F);
			TemplateHelpers.finishShape(shape, 340.0F, spacing + 208, 0.0F, 208.0F);
			addPath(shape, palette[0], Paint.Style.FILL_AND_STROKE, spacing, null, null, null);
			paint.setColor(palette[1]);
			Paint.Style strokeStyle = Paint.Style.STROKE;
			paint.setStyle(strokeStyle);
			paint.setStrokeWidth(spacing / 2.0F);
			paint.setStrokeCap(Paint.Cap.ROUND);
			// The accent path runs beside the shape's top edge: from (273, 0) back to (249, 0),
			// down to (213, 48), then curving via (213, 69) to (228, 60). It is filled in
			// palette[1].
			float edgeX = 45.5F * unit + 0.0F;
			Path accent = new Path();
			accent.reset();
			accent.moveTo(edgeX, 0.0F);
			accent.lineTo(edgeX - unit * 4.0F, 0.0F);
			float tenUnits = 10.0F * unit;
			float accentX = edgeX - tenUnits;
			accent.lineTo(accentX, 8.0F * unit + 0.0F);
			accent.quadTo(accentX, 11.5F * unit + 0.0F, edgeX - unit * 7.5F, tenUnits + 0.0F);
			shape.close();
			Paint.Style fillStyle = Paint.Style.FILL;
			addPath(accent, palette[1], fillStyle, spacing, null, null, null);
			textBoxX = 10;
			// nameBottom starts at 14, the name's top, so without a name the title position is
			// derived from 14.
			int nameBottom = 14;
			textBoxY = 14;
			textBoxWidth = 190;
			if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
				// The name is drawn bold and upper-cased at lastTextBottom + 9 (21 with init's
				// 12), left-aligned from x 10 in a 190-wide box. The returned bottom is kept for
				// the title.
				nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[3],
						Paint.Align.LEFT, lastTextBottom + 9, Typeface.create(typeface, Typeface.BOLD), 2);
				if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
					int width = measureTextWidth(cardData.fullName.toUpperCase(), palette[3], Paint.Align.LEFT,
							lastTextBottom + 9, Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
					CardElement element = new CardElement();
					element.link = cardData.fullNameLink;
					element.page = activePage;
					element.x = 10;
					element.y = textBoxY + (nameBottom - textBoxY);
					element.width = width;
					element.height = nameBottom - textBoxY;
					elements.put("FullName_Page1", element);
				}
			}
			if (saveRow != activePage)
				saveRow = activePage;
			textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, nameBottom);
			if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
				// The title is drawn at lastTextBottom - 4 = 8 in palette[2]. Its top comes from
				// TemplateHelpers.scaleThenOffset applied to spacing and the name's bottom.
				int height = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[2],
						Paint.Align.LEFT, lastTextBottom - 4, typeface, 2);
				if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
					int width = measureTextWidth(cardData.designation.toUpperCase(), palette[2], Paint.Align.LEFT,
							lastTextBottom - 4, typeface, textBoxWidth);
					CardElement element = new CardElement();
					element.link = cardData.designationLink;
					element.page = activePage;
					element.x = 10;
					element.y = textBoxY + (height - textBoxY);
					element.width = width;
					element.height = height - textBoxY;
					elements.put("Designation_Page1", element);
				}
			}
			// Each contact field gets an outlined box at x 17 to 34, spacing*7 = 21 tall, holding
			// a single letter. The value text starts at x 44 in a 115-wide box, and the boxes sit
			// at y 85, 122 and 160.
			textBoxX = 44;
			textBoxY = 85;
			textBoxWidth = 115;
			addRect(17, 85, 34, spacing * 7 + 85, palette[3], strokeStyle, spacing / 4.0F);
			// The letter and its box are drawn whether or not the field is set, so all three boxes
			// always appear.
			addText(21, TemplateHelpers.scaleThenOffset(spacing, 8, 10, textBoxY), 27, "P", palette[2],
					Paint.Align.LEFT, lastTextBottom + 2, Typeface.create(typeface, Typeface.BOLD), 1);
			if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
				// iconSize here is the value's measured height. It is computed and used only when
				// the field is non-empty, so a value left from an earlier step never reaches
				// addText.
				iconSize = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT,
						lastTextBottom - 3, Typeface.create(typeface, Typeface.BOLD), 2);
			}
			// The value is lifted by half its measured height from y 95.26399; the next two rows
			// follow the same pattern with 132.704 and 170.144.
			textBoxY = (int) (95.26399F - iconSize / 2);
			if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
				int height = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT,
						lastTextBottom - 3, Typeface.create(typeface, Typeface.BOLD), 2);
				if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
					int width = measureTextWidth(cardData.contactNumber, palette[2], Paint.Align.LEFT, lastTextBottom - 3,
							Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
					CardElement element = new CardElement();
					element.link = cardData.contactNumberLink;
					element.page = activePage;
					element.x = textBoxX;
					element.y = textBoxY + (height - textBoxY);
					element.width = width;
					element.height = height - textBoxY;
					elements.put("Contact_Page1", element);
				}
			}
			// A vertical connector at x 25 runs from the first box's bottom (85 + 21 = 106) to the
			// second box's top at 122.
			addLine(25, 25, 106, 122, palette[3], strokeStyle, spacing / 2.0F);
			textBoxX = 44;
			textBoxY = 122;
			textBoxWidth = 115;
			addRect(17, 122, 34, spacing * 7 + 122, palette[3], strokeStyle, spacing / 4.0F);
			addText(21, TemplateHelpers.scaleThenOffset(spacing, 8, 10, textBoxY), 27, "E", palette[2],
					Paint.Align.LEFT, lastTextBottom + 2, Typeface.create(typeface, Typeface.BOLD), 1);
			if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
				iconSize = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT,
						lastTextBottom - 3, Typeface.create(typeface, Typeface.BOLD), 2);
			}
			textBoxY = (int) (132.704F - iconSize / 2);
			if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
				int height = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT,
						lastTextBottom - 3, Typeface.create(typeface, Typeface.BOLD), 2);
				if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
					int width = measureTextWidth(cardData.email, palette[2], Paint.Align.LEFT, lastTextBottom - 3,
							Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
					CardElement element = new CardElement();
					element.link = cardData.emailLink;
					element.page = activePage;
					element.x = textBoxX;
					element.y = textBoxY + (height - textBoxY);
					element.width = width;
					element.height = height - textBoxY;
					elements.put("Email_Page1", element);
				}
			}
			// A connector runs from the second box's bottom, 143, to the third box's top, 160.
			addLine(25, 25, 143, 160, palette[3], strokeStyle, spacing / 2.0F);
			textBoxX = 44;
			textBoxY = 160;
			textBoxWidth = 115;
			addRect(17, 160, 34, spacing * 7 + 160, palette[3], strokeStyle, spacing / 4.0F);
			addText(19, TemplateHelpers.scaleThenOffset(spacing, 8, 10, textBoxY), 27, "W", palette[2],
					Paint.Align.LEFT, lastTextBottom + 2, Typeface.create(typeface, Typeface.BOLD), 1);
			if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
				iconSize = measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT,
						lastTextBottom - 3, Typeface.create(typeface, Typeface.BOLD), 2);
			}
			textBoxY = (int) (170.144F - iconSize / 2);
			if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
				int height = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT,
						lastTextBottom - 3, Typeface.create(typeface, Typeface.BOLD), 2);
				if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
					int width = measureTextWidth(cardData.website, palette[2], Paint.Align.LEFT, lastTextBottom - 3,
							Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
					CardElement element = new CardElement();
					element.link = cardData.websiteLink;
					element.page = activePage;
					element.x = textBoxX;
					element.y = textBoxY + (height - textBoxY);
					element.width = width;
					element.height = height - textBoxY;
					elements.put("Website_Page1", element);
				}
			}
			// Moves to the second page if activePage still equals saveRow, which was last synced
			// after the name section.
			if (saveRow == activePage)
				activePage = saveRow + 1;
			textSize = 23;
			// On the second page, the logo has half-size 23 over a palette[0] circle of the same
			// size centred at (170, 52), the card's horizontal centre.
			addCircle(170, 52, 23, palette[0], fillStyle, 0.0F);
			Bitmap logobitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
			logobitmap = cropRect(logobitmap, 0);
			BitmapDrawable logodrawable = new BitmapDrawable(context.getResources(), logobitmap);
			logodrawable.setBounds(170 - textSize, 52 - textSize, textSize + 170, textSize + 52);
			addBitmap(logodrawable);
			if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
				CardElement element = new CardElement();
				element.link = cardData.logoPhotoPathLink;
				element.page = activePage;
				element.x = 170 - textSize;
				element.y = textSize + 52;
				element.height = element.width = textSize * 2;
				elements.put("Logo_Page2", element);
			}
			textBoxX = 51;
			// The company text starts spacing*3 = 9 below the logo's bottom, at 52 + 23 + 9 = 84,
			// centred in a 238-wide box from x 51 (centre 170).
			textBoxY = spacing * 3 + (textSize + 52);
			textBoxWidth = 238;
			if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
				int height = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase().toUpperCase(),
						palette[3], Paint.Align.CENTER, lastTextBottom + 9, Typeface.create(typeface, Typeface.BOLD), 2);
				if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
					int width = measureTextWidth(cardData.companyName.toUpperCase(), palette[3], Paint.Align.CENTER,
							lastTextBottom + 9, Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
					CardElement element = new CardElement();
					element.link = cardData.companyNameLink;
					element.page = activePage;
					// The company region is centred on x 170. Its y is rebuilt from the same 84
					// used for textBoxY, so it equals the returned bottom.
					element.x = 170 - width / 2;
					element.y = spacing * 3 + (textSize + 52) + (height - textBoxY);
					element.width = width;
					element.height = height - textBoxY;
					elements.put("CompanyName_Page2", element);
				}
			}
			textBoxX = 68;
			textBoxY = spacing * 3 + (52 + textSize);
			textBoxWidth = 204;
			if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
				iconSize = measureTextHeight(textBoxWidth, cardData.website, palette[0], Paint.Align.CENTER,
						lastTextBottom, Typeface.create(typeface, Typeface.BOLD), 2);
			}
			// The measured website height centres the text on y 180, in a 204-wide box from x 68
			// (centre 170).
			textBoxY = 180 - iconSize / 2;
			if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
				int height = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[2], Paint.Align.CENTER,
						lastTextBottom, Typeface.create(typeface, Typeface.BOLD), 2);
				if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
					int width = measureTextWidth(cardData.website, palette[2], Paint.Align.CENTER, lastTextBottom,
							Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
					CardElement element = new CardElement();
					element.link = cardData.websiteLink;
					element.page = activePage;
					element.x = 170 - width / 2;
					element.y = textBoxY + (height - textBoxY);
					element.width = width;
					element.height = height - textBoxY;
					elements.put("Website_Page2", element);
				}
			}
			export("Horizontal", elements);
			return;
		}
		}
	}

	/**
	 * The entry point. It creates the page bitmap through the inherited init with this variant's
	 * width and height, sets cardData and the variant's spacing, sizes, fonts and palette, and
	 * then lays out the card. It returns the bitmap from the inherited call.
	 */
	public final Bitmap init(Context context, Activity activity, boolean showBorders, boolean showShadows,
			RenderRequest request) {
		switch (variant) {
		case 0: {
			// The 340x208 size matches the rectangles drawPage paints for variant 0. Every
			// field that layoutCard reads must be set before the call at the end.
			Bitmap bitmap = init(context, showBorders, showShadows, 340, 208);
			// request.data is cast to CardData; any other runtime type throws ClassCastException
			// here, before any layout happens.
			this.cardData = (CardData) request.data;
			spacing = 3;
			baseSize = 12;
			margin = 1;
			// These starting text-box values are overwritten by layoutVariant0 before it draws any
			// text.
			textBoxY = 1;
			textBoxX = 12;
			textBoxWidth = 0;
			textSize = 12;
			// palette[0] fills the card and colours the contact text; palette[1] (-1, opaque
			// white) paints the body panels, name and logo circle; palette[2] draws the grid
			// lines.
			palette = new int[] { Color.parseColor("#2f3b48"), -1, Color.parseColor("#e8e8e8") };
			typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
			// typeface is assigned twice, and layoutCard sees only this second value: a bold
			// typeface built from the family name "0", the same construction used for titleFont.
			typeface = Typeface.create(String.valueOf(0), Typeface.BOLD);
			titleFont = Typeface.create(String.valueOf(0), Typeface.BOLD);
			layoutCard(context);
			return bitmap;
		}
		case 1: {
			Bitmap bitmap = init(context, showBorders, showShadows, 208, 340);
			this.cardData = (CardData) request.data;
			spacing = 5;
			// 10 becomes the base text size for variant 1's layout, which passes lastTextBottom to
			// addText directly or with small offsets.
			lastTextBottom = 10;
			Typeface lato = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
			titleFont = lato;
			// titleFont holds the regular Lato face and typeface a bold copy of it; the layout
			// casts titleFont back to Typeface.
			typeface = Typeface.create(lato, Typeface.BOLD);
			// palette[0] fills the background; palette[1] colours the name and company; palette[2]
			// the title, rule, contact text and tagline; palette[3] the photo frame.
			palette = new int[] { Color.parseColor("#1c2126"), Color.parseColor("#619e52"),
					Color.parseColor("#afb1b6"), Color.parseColor("#ffffff") };
			layoutCard(context);
			return bitmap;
		}
		case 2: {
			Bitmap bitmap = init(context, showBorders, showShadows, 208, 340);
			this.cardData = (CardData) request.data;
			spacing = 5;
			lastTextBottom = 10;
			Typeface lato = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
			titleFont = lato;
			typeface = Typeface.create(lato, Typeface.BOLD);
			// Nine colours. 0 is the background. 1 is the name, contact text and default-logo
			// tint. 2 is the title and tagline. 3 is the zigzag strips. 4 and 5 are the
			// alternating bands of page type 2. 6 is the company text, icons and panel of page
			// type 1. 7 and 8 are the stripes of page type 1.
			palette = new int[] { Color.parseColor("#392727"), Color.parseColor("#f7544d"),
					Color.parseColor("#afb1b6"), Color.parseColor("#f7544f"), Color.parseColor("#154a3a3a"),
					Color.parseColor("#40392727"), Color.parseColor("#f5f5f5"), Color.parseColor("#25e6e6e6"),
					Color.parseColor("#154a3a3a") };
			layoutCard(context);
			return bitmap;
		}
		default: {
			Bitmap bitmap = init(context, showBorders, showShadows, 340, 208);
			this.cardData = (CardData) request.data;
			spacing = 3;
			baseSize = 12;
			margin = 1;
			// As for variant 0, the default layout sets its own text-box values before drawing.
			textBoxY = 1;
			textBoxX = 12;
			textBoxWidth = 0;
			// The default layout never reads titleFont, so this colour string is stored without
			// ever being cast to Typeface.
			titleFont = "#f4d95e";
			typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
			// 12 is the default layout's base text size: 21 for the name and company, 8 for the
			// title, 9 for contact values and 14 for the box letters.
			lastTextBottom = 12;
			// palette[0] is the background, main shape and logo circle. palette[1] is the accent
			// path and the corner strokes of page type 2. palette[2] is the title, contact and
			// website text. palette[3] is the name, company, contact boxes and the curve of page
			// type 2.
			palette = new int[] { Color.parseColor("#000000"), Color.parseColor("#af214e"),
					Color.parseColor("#FFFFFF"), Color.parseColor("#ea1a78"), Color.parseColor("#666666") };
			layoutCard(context);
			return bitmap;
		}
		}
	}

	/**
	 * Paints the card background for the page type passed in, 1 or 2. For any other type, only
	 * variant 0 draws anything: its plain palette[0] fill.
	 */
	@Override
	public final void drawPage(int type) {
		switch (variant) {
		case 0: {
			Paint.Style fillStyle = Paint.Style.FILL;
			// Variant 0 fills the whole 340x208 card with palette[0] for both page types before
			// adding the shapes for the type.
			paint.setStyle(fillStyle);
			paint.setColor(palette[0]);
			canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
			if (type == 1) {
				paint.setColor(palette[1]);
				paint.setStyle(fillStyle);
				// Type 1 layers a palette[1] body from x 81.6 to 326.4 plus small palette[1]
				// blocks at the edges. Then a palette[0] header band covers y 0 to 41.6 of the
				// body, where the white name and title are drawn.
				canvas.drawRect(81.6F, 0.0F, 326.4F, 208.0F, paint);
				canvas.drawRect(326.4F, 93.6F, 340.0F, 156.0F, paint);
				canvas.drawRect(0.0F, 0.0F, 81.6F, 41.6F, paint);
				canvas.drawRect(326.4F, 0.0F, 340.0F, 41.6F, paint);
				paint.setColor(palette[0]);
				canvas.drawRect(81.6F, 0.0F, 326.4F, 41.6F, paint);
				paint.setColor(palette[2]);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2.0F);
				// The grid lines in palette[2] are the horizontal at y 124.8 and the vertical at x
				// 204; together they divide the body into the four contact cells layoutVariant0
				// fills.
				canvas.drawLine(81.6F, 124.8F, 340.0F, 124.8F, paint);
				canvas.drawLine(204.0F, 41.6F, 204.0F, 208.0F, paint);
			}
			if (type == 2) {
				// The type 2 stroke width is spacing * 1.25, which is 3.75 with spacing 3.
				float strokeWidth = spacing;
				paint.setStrokeWidth(strokeWidth / 4.0F + strokeWidth);
				paint.setColor(palette[1]);
				RectF arcBounds = TemplateHelpers.styledRect(paint, Paint.Style.STROKE);
				// The arc's 104-pixel square is centred at (203, 104). Starting at 270 degrees,
				// the top, and sweeping 180 draws its right half, so the stroke runs along y 52,
				// round the right side and back along y 156, framing the logo and company centred
				// on y 104.
				arcBounds.set(151.0F, 52.0F, 255.0F, 156.0F);
				path.reset();
				path.moveTo(0.0F, 52.0F);
				path.lineTo(187.0F, 52.0F);
				path.arcTo(arcBounds, 270.0F, 180.0F);
				path.lineTo(0.0F, 156.0F);
				canvas.drawPath(path, paint);
			}
			return;
		}
		case 1:
			drawVariant1Background(type);
			return;
		case 2:
			// Type 1 draws a rounded full-card fill (radius 10 with spacing 5), a palette[3]
			// zigzag strip between x 30 and 60 from y 136 down, the palette[6] panel to its right,
			// a small bottom-right piece, then 51-pixel stripes from y 136.
			if (type == 1) {
				paint.reset();
				paint.setAntiAlias(true);
				paint.setColor(palette[0]);
				paint.setStyle(Paint.Style.FILL);
				float radius = spacing * 2;
				canvas.drawRoundRect(0.0F, 0.0F, 208.0F, 340.0F, radius, radius, paint);
				paint.setColor(palette[3]);
				// CornerPathEffect rounds each zigzag vertex with radius spacing*8 = 40. The
				// effect stays on the paint until it is replaced or cleared.
				paint.setPathEffect(new CornerPathEffect(spacing * 8));
				path.reset();
				// Zigzag points alternate between x 40 and 30 on the left side and 60 and 50 on
				// the right, every 40.8 pixels (204 / 5) from 136 to 340.
				path.moveTo(spacing * 8, 136.0F);
				path.lineTo(spacing * 6, 176.8F);
				path.lineTo(spacing * 8, 217.6F);
				path.lineTo(spacing * 6, 258.4F);
				path.lineTo(spacing * 8, 299.2F);
				path.lineTo(spacing * 6, 340.0F);
				path.lineTo(spacing * 6, 340.0F);
				path.lineTo(spacing * 10, 340.0F);
				path.lineTo(spacing * 10, 340.0F);
				path.lineTo(spacing * 12, 299.2F);
				path.lineTo(spacing * 10, 258.4F);
				path.lineTo(spacing * 12, 217.6F);
				path.lineTo(spacing * 10, 176.8F);
				path.lineTo(spacing * 12, 136.0F);
				path.lineTo(spacing * 12, 136.0F);
				path.moveTo(spacing * 8, 136.0F);
				canvas.drawPath(path, paint);
				paint.setColor(palette[6]);
				path.reset();
				// The panel path starts on the strip's right edge and follows the same zigzag
				// points, so the two meet without a gap.
				path.moveTo(spacing * 10, 340.0F);
				path.lineTo(spacing * 12, 299.2F);
				path.lineTo(spacing * 10, 258.4F);
				path.lineTo(spacing * 12, 217.6F);
				path.lineTo(spacing * 10, 176.8F);
				path.lineTo(spacing * 12, 136.0F);
				path.lineTo(spacing * 12, 136.0F);
				path.lineTo(208.0F, 136.0F);
				path.lineTo(208.0F, 136.0F);
				path.lineTo(208.0F, 340.0F);
				path.lineTo(spacing * 10, 340.0F);
				canvas.drawPath(path, paint);
				paint.setPathEffect(new CornerPathEffect(spacing * 2));
				path.reset();
				// The corner piece runs (178, 300), (208, 300), (208, 340), (168, 340). It is
				// still in palette[6], now with a 10-radius corner effect.
				path.moveTo(208 - spacing * 6, 340 - spacing * 8);
				path.lineTo(208.0F, 340 - spacing * 8);
				path.lineTo(208.0F, 340 - spacing * 8);
				path.lineTo(208.0F, 340.0F);
				path.lineTo(208 - spacing * 8, 340.0F);
				path.lineTo(208 - spacing * 8, 340.0F);
				path.lineTo(208 - spacing * 6, 340 - spacing * 8);
				canvas.drawPath(path, paint);
				paint.setColor(palette[7]);
				// The path effect is cleared so the middle stripes keep square corners; the last
				// stripe is drawn as a path, so it gets rounded corners again.
				paint.setPathEffect(null);
				canvas.drawRect(0.0F, 136.0F, 208.0F, 187.0F, paint);
				paint.setColor(palette[8]);
				canvas.drawRect(0.0F, 187.0F, 208.0F, 238.0F, paint);
				paint.setColor(palette[7]);
				canvas.drawRect(0.0F, 238.0F, 208.0F, 289.0F, paint);
				paint.setColor(palette[8]);
				paint.setPathEffect(new CornerPathEffect(spacing * 2));
				path.reset();
				path.moveTo(0.0F, 289.0F);
				path.lineTo(208.0F, 289.0F);
				path.lineTo(208.0F, 289.0F);
				path.lineTo(208.0F, 340.0F);
				path.lineTo(0.0F, 340.0F);
				path.lineTo(0.0F, 289.0F);
				canvas.drawPath(path, paint);
			}
			if (type == 2) {
				// Type 2 draws the same rounded fill, then two palette[3] zigzag strips, x 10 to
				// 40 on the left and 168 to 198 on the right, with vertices every 68 pixels (340 /
				// 5).
				paint.reset();
				paint.setAntiAlias(true);
				paint.setColor(palette[0]);
				paint.setStyle(Paint.Style.FILL);
				float radius = spacing * 2;
				canvas.drawRoundRect(0.0F, 0.0F, 208.0F, 340.0F, radius, radius, paint);
				paint.setColor(palette[3]);
				paint.setPathEffect(new CornerPathEffect(spacing * 8));
				path.reset();
				path.moveTo(spacing * 4, 0.0F);
				path.lineTo(spacing * 2, 68.0F);
				path.lineTo(spacing * 4, 136.0F);
				path.lineTo(spacing * 2, 204.0F);
				path.lineTo(spacing * 4, 272.0F);
				path.lineTo(spacing * 2, 340.0F);
				path.lineTo(spacing * 2, 340.0F);
				path.lineTo(spacing * 6, 340.0F);
				path.lineTo(spacing * 6, 340.0F);
				path.lineTo(spacing * 8, 272.0F);
				path.lineTo(spacing * 6, 204.0F);
				path.lineTo(spacing * 8, 136.0F);
				path.lineTo(spacing * 6, 68.0F);
				path.lineTo(spacing * 8, 0.0F);
				path.lineTo(spacing * 8, 0.0F);
				path.lineTo(spacing * 4, 0.0F);
				canvas.drawPath(path, paint);
				path.reset();
				path.moveTo(208 - spacing * 2, 0.0F);
				path.lineTo(208 - spacing * 4, 68.0F);
				path.lineTo(208 - spacing * 2, 136.0F);
				path.lineTo(208 - spacing * 4, 204.0F);
				path.lineTo(208 - spacing * 2, 272.0F);
				path.lineTo(208 - spacing * 4, 340.0F);
				path.lineTo(208 - spacing * 4, 340.0F);
				path.lineTo(208 - spacing * 8, 340.0F);
				path.lineTo(208 - spacing * 8, 340.0F);
				path.lineTo(208 - spacing * 6, 272.0F);
				path.lineTo(208 - spacing * 8, 204.0F);
				path.lineTo(208 - spacing * 6, 136.0F);
				path.lineTo(208 - spacing * 8, 68.0F);
				path.lineTo(208 - spacing * 6, 0.0F);
				path.lineTo(208 - spacing * 6, 0.0F);
				path.lineTo(208 - spacing * 2, 0.0F);
				canvas.drawPath(path, paint);
				// Four 85-pixel bands alternate between palette[4] and palette[5]. The top and
				// bottom bands are paths with a 10-radius corner effect; the middle two are plain
				// rectangles. They are drawn after the strips, so they lie over them.
				paint.setColor(palette[4]);
				paint.setPathEffect(new CornerPathEffect(spacing * 2));
				path.reset();
				path.moveTo(0.0F, 0.0F);
				path.lineTo(208.0F, 0.0F);
				path.lineTo(208.0F, 85.0F);
				path.lineTo(208.0F, 85.0F);
				path.lineTo(0.0F, 85.0F);
				path.close();
				canvas.drawPath(path, paint);
				paint.setPathEffect(null);
				paint.setColor(palette[5]);
				canvas.drawRect(0.0F, 85.0F, 208.0F, 170.0F, paint);
				paint.setColor(palette[4]);
				canvas.drawRect(0.0F, 170.0F, 208.0F, 255.0F, paint);
				paint.setColor(palette[5]);
				paint.setPathEffect(new CornerPathEffect(spacing * 2));
				path.reset();
				path.moveTo(0.0F, 255.0F);
				path.lineTo(208.0F, 255.0F);
				path.lineTo(208.0F, 255.0F);
				path.lineTo(208.0F, 340.0F);
				path.lineTo(0.0F, 340.0F);
				path.lineTo(0.0F, 255.0F);
				canvas.drawPath(path, paint);
			}
			return;
		default: {
			// In the default design, type 1 is a plain palette[0] fill. Type 2 adds two thick
			// round-capped strokes in the bottom corners and a palette[3] curved shape along the
			// bottom edge.
			Paint.Style fillStyle = Paint.Style.FILL;
			paint.setStyle(fillStyle);
			if (type == 1) {
				paint.setColor(palette[0]);
				paint.setStyle(fillStyle);
				canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
			}
			if (type == 2) {
				paint.setColor(palette[0]);
				paint.setStyle(fillStyle);
				canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
				paint.setColor(palette[1]);
				paint.setStyle(Paint.Style.STROKE);
				// The stroke width is spacing*6 = 18 with round caps. The two lines mirror each
				// other about x 170, running from just outside the bottom corners up to y 166.4.
				paint.setStrokeWidth(spacing * 6);
				paint.setStrokeCap(Paint.Cap.ROUND);
				canvas.drawLine(-10.2F, 208.0F, 27.2F, 166.4F, paint);
				canvas.drawLine(350.2F, 208.0F, 312.8F, 166.4F, paint);
				paint.setColor(palette[3]);
				paint.setStyle(fillStyle);
				// The bottom curve uses a 6-pixel unit: from (0, 208) up to (48, 148), curving
				// through control (168, 169) to (288, 148), then finished by
				// TemplateHelpers.lineToScaled.
				float unit = spacing * 2;
				path.reset();
				path.moveTo(0.0F, 208.0F);
				float curveY = 208.0F - 10.0F * unit;
				path.lineTo(8.0F * unit + 0.0F, curveY);
				path.quadTo(28.0F * unit + 0.0F, 208.0F - 6.5F * unit, 48.0F * unit + 0.0F, curveY);
				TemplateHelpers.lineToScaled(unit, 57.0F, 0.0F, path, 208.0F);
				canvas.drawPath(path, paint);
			}
			return;
		}
		}
	}

	/**
	 * Draws a mosaic of filled triangles and quadrilaterals across the top edge of the 208-wide
	 * card, each piece in its own fixed colour and all scaled by mul. With mul 5 it spans x 0 to
	 * 208 and reaches down to y 105 (21 units). paint and path are reset first and are left
	 * holding the last colour and outline.
	 */
	public final void drawPattern(int mul) {
		paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#e5688a"));
		paint.setStyle(Paint.Style.FILL);
		path.reset();
		path.moveTo(0.0F, 0.0F);
		// Vertices are computed once as multiples of mul and reused by neighbouring pieces, so
		// shared edges coincide exactly; with mul 5 the first triangle is (0, 0), (40, 20), (75,
		// 0).
		float eightUnits = mul * 8;
		float fourUnits = mul * 4;
		path.lineTo(eightUnits, fourUnits);
		float fifteenUnits = mul * 15;
		path.lineTo(fifteenUnits, 0.0F);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#0f847f"));
		path.reset();
		// Pieces near the middle are placed relative to x 104, half the card width; with mul 5, x3
		// = 104 - 25 = 79 and x5 = 104 + 100 = 204.
		float x3 = 104 - mul * 5;
		path.moveTo(x3, 0.0F);
		float x4 = 104 + mul * 12;
		path.lineTo(x4, fourUnits);
		float x5 = mul * 20 + 104;
		path.lineTo(x5, 0.0F);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#15aeb4"));
		path.reset();
		path.moveTo(x3, 0.0F);
		path.lineTo(x4, fourUnits);
		float center = 104;
		float unit = mul;
		float offset115 = unit * 11.5F;
		float x6 = center + offset115;
		float sevenUnits = mul * 7;
		path.lineTo(x6, sevenUnits);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#cd2f53"));
		path.reset();
		path.moveTo(x3, 0.0F);
		path.lineTo(x6, sevenUnits);
		float x7 = mul * 7 + 104;
		path.lineTo(x7, eightUnits);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#e8507e"));
		path.reset();
		float x8 = center - 3.6F * unit;
		path.moveTo(x8, unit);
		path.lineTo(x7, eightUnits);
		float x9 = 104 - mul * 4;
		float sixUnits = mul * 6;
		path.lineTo(x9, sixUnits);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#cf2e57"));
		path.reset();
		path.moveTo(x8, unit);
		path.lineTo(x9, sixUnits);
		path.lineTo(eightUnits, fourUnits);
		path.lineTo(fifteenUnits, 0.0F);
		float sixteenUnits = mul * 16;
		path.lineTo(sixteenUnits, 0.0F);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#e43661"));
		path.reset();
		path.moveTo(x9, sixUnits);
		path.lineTo(eightUnits, fourUnits);
		float thirteenUnits = mul * 13;
		path.lineTo(x3, thirteenUnits);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#d22649"));
		path.reset();
		path.moveTo(eightUnits, fourUnits);
		path.lineTo(x3, thirteenUnits);
		float x10 = center - 13.5F * unit;
		float nineUnits = mul * 9;
		path.lineTo(x10, nineUnits);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#961836"));
		path.reset();
		path.moveTo(x3, thirteenUnits);
		path.lineTo(x10, nineUnits);
		path.lineTo(104 - mul * 9, thirteenUnits);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#c62e46"));
		path.reset();
		path.moveTo(x3, thirteenUnits);
		path.lineTo(x7, eightUnits);
		path.lineTo(x9, sixUnits);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#981c2f"));
		path.reset();
		path.moveTo(x3, thirteenUnits);
		path.lineTo(x7, eightUnits);
		float x11 = 104 + mul * 4;
		float twelveUnits = mul * 12;
		path.lineTo(x11, twelveUnits);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#79408f"));
		path.reset();
		path.moveTo(x3, thirteenUnits);
		path.lineTo(x11, twelveUnits);
		float x12 = 104 + mul * 5;
		path.lineTo(x12, sixteenUnits);
		float offset55 = 5.5F * unit;
		float x13 = center - offset55;
		path.lineTo(x13, fifteenUnits);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#5f2b76"));
		path.reset();
		path.moveTo(x12, sixteenUnits);
		path.lineTo(x13, fifteenUnits);
		float x14 = 104 + mul;
		float seventeenUnits = mul * 17;
		path.lineTo(x14, seventeenUnits);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#57b93b"));
		path.reset();
		path.moveTo(x12, sixteenUnits);
		path.lineTo(x14, seventeenUnits);
		float x15 = mul * 2 + 104;
		float offset185 = 18.5F * unit;
		path.lineTo(x15, offset185);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#3e8c51"));
		path.reset();
		path.moveTo(x12, sixteenUnits);
		path.lineTo(x15, offset185);
		float x16 = center + offset55;
		float offset183 = 18.3F * unit;
		path.lineTo(x16, offset183);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#efb029"));
		path.reset();
		// This piece closes against the right edge at x 208, between y 0 and nine units down (45
		// for mul 5).
		path.moveTo(x5, 0.0F);
		path.lineTo(x4, fourUnits);
		path.lineTo(x6, sevenUnits);
		float x17 = mul * 18 + 104;
		float offset95 = unit * 9.5F;
		path.lineTo(x17, offset95);
		path.lineTo(208.0F, nineUnits);
		path.lineTo(208.0F, 0.0F);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#ec8e1b"));
		path.reset();
		path.moveTo(x6, sevenUnits);
		path.lineTo(x17, offset95);
		float x18 = mul * 17 + 104;
		path.lineTo(x18, offset115);
		path.lineTo(x4, nineUnits);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#efb029"));
		path.reset();
		path.moveTo(x6, sevenUnits);
		path.lineTo(x4, nineUnits);
		path.lineTo(x7, eightUnits);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#ec8e1b"));
		path.reset();
		path.moveTo(x4, nineUnits);
		path.lineTo(x7, eightUnits);
		// x19 is returned by TemplateHelpers.lineToScaledReturn, given the unit, 8.3, the centre
		// and y offset115. Later pieces reuse it as a vertex at that y.
		float x19 = TemplateHelpers.lineToScaledReturn(unit, 8.3F, center, path, offset115);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#c34424"));
		path.reset();
		path.moveTo(x7, eightUnits);
		path.lineTo(x19, offset115);
		path.lineTo(x11, twelveUnits);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#772a87"));
		path.reset();
		path.moveTo(x19, offset115);
		path.lineTo(x11, twelveUnits);
		path.lineTo(x12, sixteenUnits);
		path.lineTo(x18, offset115);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#813e86"));
		path.reset();
		path.moveTo(x19, offset115);
		path.lineTo(x18, offset115);
		path.lineTo(x4, nineUnits);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#c84326"));
		path.reset();
		path.moveTo(x18, offset115);
		float offset105 = 10.5F * unit;
		path.lineTo(208.0F, offset105);
		path.lineTo(208.0F, nineUnits);
		path.lineTo(x17, offset95);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#0d8676"));
		path.reset();
		path.moveTo(x18, offset115);
		path.lineTo(208.0F, offset105);
		float offset125 = 12.5F * unit;
		path.lineTo(x17, offset125);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#079d99"));
		path.reset();
		path.moveTo(x18, offset115);
		path.lineTo(x17, offset125);
		// x20 comes from the same helper with 16.8 and y fifteenUnits, and later pieces use it at
		// y 15 and 14.8 units.
		float x20 = TemplateHelpers.lineToScaledReturn(unit, 16.8F, center, path, fifteenUnits);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#105959"));
		path.reset();
		path.moveTo(x17, offset125);
		path.lineTo(x20, fifteenUnits);
		path.lineTo(x5, sixteenUnits);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#16aebb"));
		path.reset();
		path.moveTo(x17, offset125);
		path.lineTo(x5, sixteenUnits);
		path.lineTo(208.0F, thirteenUnits);
		path.lineTo(208.0F, offset105);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#502364"));
		path.reset();
		path.moveTo(x18, offset115);
		path.lineTo(x12, sixteenUnits);
		float offset148 = 14.8F * unit;
		path.lineTo(x20, offset148);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#3a7348"));
		path.reset();
		path.moveTo(x12, sixteenUnits);
		path.lineTo(x20, offset148);
		path.lineTo(x16, offset183);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#5eb442"));
		path.reset();
		path.moveTo(x20, offset148);
		path.lineTo(x16, offset183);
		float x21 = center + offset183;
		path.lineTo(x21, offset185);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#43a254"));
		path.reset();
		path.moveTo(x16, offset183);
		path.lineTo(x21, offset185);
		// This is the mosaic's lowest tip; with mul 5 it is the point (159, 105).
		path.lineTo(mul * 11 + 104, mul * 21);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#4c825b"));
		path.reset();
		path.moveTo(x21, offset185);
		path.lineTo(x20, offset148);
		path.lineTo(mul * 19 + 104, unit * 15.7F);
		path.close();
		canvas.drawPath(path, paint);
	}

	/**
	 * Draws a small stroked icon through the inherited six-argument addDrawable and records its
	 * link region, starting a new page when the icon would reach the bottom edge. The first
	 * argument is the icon's top in variant 1 and its centre y in every other variant.
	 */
	public final void addIconCircle(int top, int size, int centerX, int color, int iconRes,
			LinkedHashMap<String, CardElement> elements, String key, String value) {
		switch (variant) {
		case 1: {
			// An icon that would cross the bottom edge moves to the top of the next row.
			int iconTop = margin;
			// With size 17, size/4 is 4, so the test is top + 21 >= 340 - margin. When it holds,
			// the icon is drawn at y margin on the new page.
			if (size / 4 + (top + size) >= 340 - iconTop) {
				activePage++;
			} else {
				iconTop = top;
			}
			int half = size / 2;
			// The glyph size is (int)(17 * 0.37) = 6 for the 17-pixel icons used here, centred
			// half the size (8) below iconTop.
			addDrawable(centerX, iconTop + half, (int) (size * 0.37), iconRes, color, Paint.Style.STROKE);
			if (value != null && !value.equalsIgnoreCase("")) {
				CardElement element = new CardElement();
				element.link = value;
				element.page = activePage;
				// The region covers the icon's 17-pixel square, with y at its top and the height
				// negated.
				element.x = centerX - half;
				element.y = iconTop;
				element.width = size;
				element.height = -size;
				elements.put(key, element);
			}
			return;
		}
		default: {
			int iconTop = margin;
			if (size / 4 + (top + size) >= 340 - iconTop) {
				activePage++;
			} else {
				iconTop = top;
			}
			// Here iconTop is passed as the centre y, and the colour argument is not read:
			// palette[6] is used instead, variant 2's icon colour.
			addDrawable(centerX, iconTop, (int) (size * 0.37), iconRes, palette[6], Paint.Style.STROKE);
			if (value != null && !value.equalsIgnoreCase("")) {
				CardElement element = new CardElement();
				element.link = value;
				element.page = activePage;
				int half = size / 2;
				element.x = centerX - half;
				// The region's y is the centre minus half the size, which is the icon's top.
				element.y = iconTop - half;
				element.width = size;
				element.height = -size;
				elements.put(key, element);
			}
			return;
		}
		}
	}

	/**
	 * Draws an outlined circle with an icon inside, for variant 0's contact grid, and records a
	 * square link region 2.5 times the size across. top is the circle's top edge, and size is what
	 * addCircle receives, the role iconSize plays for the photo circle whose drawable spans plus
	 * or minus iconSize.
	 */
	public final void addDrawable(int top, int size, int centerX, int iconRes, String key, String value,
			LinkedHashMap<String, CardElement> elements) {
		int quarter = size / 4;
		// An icon that would cross the bottom edge moves to the top of the next row.
		int iconTop = margin;
		// With variant 0's margin of 1, the icon moves on when top + size + size/4 reaches 339;
		// for size 15 that means a top of 321 or more.
		if (top + size + quarter >= 340 - iconTop) {
			activePage++;
		} else {
			iconTop = top;
		}
		// For size 15, centerY = iconTop + 7, because 15 / 2 is 7 in integer division.
		int centerY = size / 2 + iconTop;
		addCircle(centerX, centerY, size, palette[0], Paint.Style.STROKE, 2.0F);
		// The icon is drawn at three quarters of size, 11 for size 15, in palette[0] like the
		// circle.
		int iconRadius = size * 3 / 4;
		addDrawable(centerX, centerY, iconRadius, iconRes, palette[0], Paint.Style.STROKE);
		if (value != null && !value.equalsIgnoreCase("")) {
			CardElement element = new CardElement();
			element.link = value;
			element.page = activePage;
			// For size 15 and a top of 60 at x 142, the region has x = 142 - 15 - 3 = 124, y = 60
			// + 15 + 11 = 86, and each side is 37 (15 * 5 / 2).
			element.x = centerX - size - quarter;
			element.y = iconTop + size + iconRadius;
			element.height = element.width = size * 5 / 2;
			elements.put(key, element);
		}
	}

	/**
	 * Defaults to variant 0. Like the other constructor, it leaves palette and cardData for init
	 * to fill; lastTextBottom = 0 matches the field's default value.
	 */
	public CardTemplate() {
		variant = 0;
		lastTextBottom = 0;
	}
}
