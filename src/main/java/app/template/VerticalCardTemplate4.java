/*
 * Renders three layouts of a two-sided, 208 by 340 vertical business card; the variant passed to
 * the constructor picks the layout. renderCard sets up the bitmap, spacing, fonts and a color
 * palette, then calls renderTemplate. renderTemplate sends control to one variant's layout, which
 * places images and text for the front, moves activePage on, places the back, and passes a map of
 * tappable link rectangles to export. drawPage paints each page's background art from the same
 * palette and the scratch rectangle rect11nn2, using drawCrossIcon and drawSkylineIcon as shared
 * ornaments. Layout state such as textBoxX, textBoxY, radius and activePage lives in fields that
 * each block overwrites in turn, so the order of the blocks decides where things land.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;

import util.RenderRequest;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * The fields hold per-render state that renderCard and the layout methods overwrite, so
 * renderTemplate and drawPage always read whatever the latest renderCard assigned.
 */
public final class VerticalCardTemplate4 extends CardRenderer {

	/**
	 * Loaded from an asset font file in renderCard; boldFont is derived from it.
	 */
	public Typeface regularFont;
	public CardData cardData;
	/**
	 * Colors for the current variant, filled in renderCard. Variant 0's table has seven entries
	 * and its layout reads index 6. The other two tables have six entries, and their layout and
	 * drawing code reads at most index 5, so any new index must stay inside the variant's own
	 * table.
	 */
	public int[] palette;
	/**
	 * Scratch oval bounds shared by every arc in drawPage and drawSkylineIcon. Each arc sets it
	 * just before use, so no value carries from one shape to the next. It is created in
	 * renderCard, so drawing before that call would dereference null.
	 */
	public RectF rect11nn2;
	/**
	 * Base value that each text call offsets, as in textInset - 5 for the contact lines. The
	 * default variant sets it to 10 rather than 12, which shifts every offset derived from it in
	 * that layout by 2.
	 */
	public int textInset;
	/**
	 * Half-size used to place the current image around the center (textBoxX, textBoxY). Each image
	 * block sets it first, and some later text positions read it.
	 */
	public int radius;
	public Typeface boldFont;
	/**
	 * Chooses the branch in renderTemplate, renderCard and drawPage. 0 and 1 have their own
	 * branches, and any other value, negative ones included, takes the default branch.
	 */
	public final int variant;

	public VerticalCardTemplate4(int variant) {
		this.variant = variant;
	}

	/**
	 * In this layout textBoxX holds the current x, textBoxY the current y and textBoxWidth the wrap
	 * width. Each block resets them to fixed numbers, so a block's position depends only on those
	 * numbers and on measured text heights above it.
	 */
	private void renderVariantZero(Context context) {
		textInset = 12;
		// Page number when the front starts, compared with activePage once the front is laid out.
		int startRow = activePage;
		// Link rectangles keyed by name, in insertion order. put replaces an entry with an equal
		// key, so every key used in one pass must be distinct or an earlier link is lost.
		LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
		textBoxY = 74;
		radius = 16;
		textBoxX = 20;
		// Front logo centered at (20, 74) with radius 16, so its bounds run 4..36 across and
		// 58..90 down.
		Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
		BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
		logoDrawable.setBounds(textBoxX - radius, textBoxY - radius, textBoxX + radius, textBoxY + radius);
		addBitmap(logoDrawable);

		// The logo link records the bottom edge, 74 + 16 = 90, as y with a positive height of 32.
		// The company-name and tagline links below use the same bottom-edge form.
		if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
			CardElement element = new CardElement();
			element.link = cardData.logoPhotoPathLink;
			element.page = activePage;
			element.x = textBoxX - radius;
			element.y = textBoxY + radius;
			element.width = radius * 2;
			element.height = radius * 2;
			elements.put("Logo_pic_Page1", element);
		}

		// Text starts to the right of the logo: 20 + 16 + 5 / 2 = 38, because integer division
		// makes 5 / 2 equal 2.
		textBoxX = textBoxX + radius + spacing / 2;
		textBoxWidth = 83;

		// total height of company name and tagline, used to center them beside the logo
		int companyTaglineHeight;
		// Company name and tagline are measured before drawing so that their combined height can
		// center the pair. Each field counts only when it is non-null and not equal, ignoring
		// case, to the empty string.
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			companyTaglineHeight = measureTextHeight(textBoxWidth, cardData.companyName, palette[6], Paint.Align.LEFT,
					textInset - 3, boldFont, 2);
		} else {
			companyTaglineHeight = 0;
		}
		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			// The tagline adds its own height plus the spacing / 2 gap that follows the company
			// name.
			companyTaglineHeight = spacing / 2 + companyTaglineHeight + measureTextHeight(textBoxWidth, cardData.tagLine,
					palette[6], Paint.Align.LEFT, textInset - 6, regularFont, 2);
		}
		// Moves the start up by half the combined height, so the pair is centered on y 74, the
		// logo center. A 20-high block starts at 64. With neither field present the start stays 74
		// and nothing is drawn.
		textBoxY -= companyTaglineHeight / 2;

		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			int companyNameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[6],
					Paint.Align.LEFT, textInset - 3, boldFont, 2);
			if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
				int companyNameWidth = measureTextWidth(cardData.companyName, palette[6], Paint.Align.LEFT,
						textInset - 3, boldFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.companyNameLink;
				element.page = activePage;
				element.x = textBoxX;
				// addText returns the bottom of the drawn text. So height is the wrapped block's
				// height, and y = textBoxY + height is that bottom edge.
				int height = companyNameBottom - textBoxY;
				element.y = textBoxY + height;
				element.width = companyNameWidth;
				element.height = height;
				elements.put("CompanyName_Page1", element);
			}
			// The tagline starts 2 below the name's returned bottom, the same spacing / 2 gap that
			// was counted in companyTaglineHeight, so the centering matches what is drawn.
			textBoxY = companyNameBottom + spacing / 2;
		}

		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[6], Paint.Align.LEFT,
					textInset - 6, regularFont, 2);
			if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
				int taglineWidth = measureTextWidth(cardData.tagLine, palette[6], Paint.Align.LEFT, textInset - 6,
						regularFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.tagLineLink;
				element.page = activePage;
				element.x = textBoxX;
				int height = taglineBottom - textBoxY;
				element.y = textBoxY + height;
				element.width = taglineWidth;
				element.height = height;
				elements.put("TagLine_Page1", element);
			}
		}

		// Profile picture: radius 45 and textBoxX 10 put the bounds' top at 185 - 45 = 140 and the
		// bottom at 45 / 2 + 185 = 207, a height of 67. The right edge comes from scaleThenOffset
		// on the same radius.
		radius = 45;
		textBoxX = 10;
		textBoxY = 185;
		Bitmap profileBitmap = CardRenderer.cropRoundRect(
				loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), spacing / 2, 10);
		BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
		profileDrawable.setBounds(textBoxX, textBoxY - radius, TemplateHelpers.scaleThenOffset(radius, 3, 2, textBoxX),
				radius / 2 + textBoxY);
		addBitmap(profileDrawable);

		if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
			CardElement element = new CardElement();
			element.link = cardData.profilePhotoPathLink;
			element.page = activePage;
			element.x = textBoxX;
			// The picture's link records its bottom, 22 + 185 = 207, and a 67 by 67 size, because
			// radius * 3 / 2 is 135 / 2 = 67 in integers.
			element.y = radius / 2 + textBoxY;
			element.width = radius * 3 / 2;
			element.height = radius * 3 / 2;
			elements.put("Profile_pic_Page1", element);
		}

		// The name textBoxY starts two margins (10) to the right of the picture's right edge.
		int nameX = spacing * 2 + TemplateHelpers.scaleThenOffset(radius, 3, 2, textBoxX);
		textBoxX = nameX;
		// The cast truncates 147.1 to 147, so the name starts 7 below the picture's top of 140.
		int nameY = (int) (192.1 - radius);
		textBoxY = nameY;
		textBoxWidth = 101;

		// The height is measured with the same width, size and font as the draw so that nameY can
		// advance by it. Without a name, nameY stays 147 and the designation takes the name's
		// place.
		if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
			int nameHeight = measureTextHeight(101, cardData.fullName, palette[3], Paint.Align.LEFT, textInset + 4,
					boldFont, 3);
			addText(nameX, nameY, 101, cardData.fullName, palette[3], Paint.Align.LEFT, textInset + 4, boldFont, 3);
			if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
				int nameTextWidth = measureTextWidth(cardData.fullName, palette[4],
						Paint.Align.LEFT, textInset + 4, boldFont, 101);
				CardElement element = new CardElement();
				element.link = cardData.fullNameLink;
				element.page = activePage;
				element.x = nameX;
				element.y = nameY;
				element.width = nameTextWidth;
				// This link stores the name's top in y with a negated height, unlike the
				// bottom-edge form of the company-name link.
				element.height = -nameHeight;
				elements.put("Name_Page1", element);
			}
			// The next line starts spacing / 2 below the name.
			nameY = nameY + nameHeight + spacing / 2;
		}

		// The designation starts at nameY, which the name block has moved below the name. It is
		// the last front text, so nameY is not advanced after it.
		if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
			int designationHeight = measureTextHeight(101, cardData.designation, palette[4], Paint.Align.LEFT,
					textInset - 5, regularFont, 2);
			addText(nameX, nameY, 101, cardData.designation, palette[4], Paint.Align.LEFT, textInset - 5,
					regularFont, 2);
			if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
				int designationWidth = measureTextWidth(cardData.designation, palette[4], Paint.Align.LEFT,
						textInset - 5, regularFont, 101);
				CardElement element = new CardElement();
				element.link = cardData.designationLink;
				element.page = activePage;
				element.x = nameX;
				element.y = nameY;
				element.width = designationWidth;
				element.height = -designationHeight;
				elements.put("Designation_Page1", element);
			}
		}

		// background box behind the phone number
		Path phoneBgRectOne = new Path();
		// The outline starts halfway along the top edge and returns there. All four corners are
		// therefore joins between segments, and the CornerPathEffect rounds each of them by 8.32.
		// Starting at a corner would leave that corner square as the open end of the path.
		phoneBgRectOne.reset();
		phoneBgRectOne.moveTo(124.8F, 306.0F);
		phoneBgRectOne.lineTo(197.6F, 306.0F);
		phoneBgRectOne.lineTo(197.6F, 319.6F);
		phoneBgRectOne.lineTo(93.6F, 319.6F);
		phoneBgRectOne.lineTo(93.6F, 306.0F);
		phoneBgRectOne.lineTo(124.8F, 306.0F);
		// Filled in palette[5], the box spans x 93.6 to 197.6 and y 306 to 319.6.
		addPath(phoneBgRectOne, palette[5], Paint.Style.FILL, 0.0F, new CornerPathEffect(8.32F), null, null);

		textBoxX = 97;
		textBoxWidth = 95;
		textBoxY = 312;
		if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
			int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[6], Paint.Align.LEFT,
					textInset - 5, regularFont, 1);
			// Centers the number on y 312, close to the box's middle of 312.8: a 10-high line
			// starts at 307.
			textBoxY -= phoneHeight / 2;
			addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[6], Paint.Align.LEFT, textInset - 5,
					regularFont, 1);
			if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
				int phoneTextWidth = measureTextWidth(cardData.contactNumber, palette[6], Paint.Align.LEFT, textInset - 5,
						regularFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.contactNumberLink;
				element.page = activePage;
				element.x = textBoxX;
				element.y = textBoxY;
				element.width = phoneTextWidth;
				element.height = -phoneHeight;
				elements.put("Contact_page1", element);
			}
		}

		// The front is done and later elements belong to the back, so activePage moves on by one.
		// This happens only if nothing during the front has already advanced it, so the back never
		// skips a page.
		if (startRow == activePage) {
			++activePage;
		}

		// back side
		textBoxY = 142;
		radius = 20;
		textBoxX = 104;
		// The back repeats the logo image, now with radius 20 around (104, 142): bounds 84..124
		// across and 122..162 down.
		Bitmap backLogoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
		BitmapDrawable backLogoDrawable = new BitmapDrawable(context.getResources(), backLogoBitmap);
		backLogoDrawable.setBounds(textBoxX - radius, textBoxY - radius, textBoxX + radius, textBoxY + radius);
		addBitmap(backLogoDrawable);

		if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
			CardElement element = new CardElement();
			element.link = cardData.logoPhotoPathLink;
			element.page = activePage;
			element.x = textBoxX - radius;
			element.y = textBoxY + radius;
			element.width = radius * 2;
			element.height = radius * 2;
			elements.put("Profile_pic_Page2", element);
		}

		textBoxX = 20;
		textBoxWidth = 166;
		// The company name starts one spacing below the logo's bottom edge: 142 + 20 + 5 = 167.
		textBoxY = textBoxY + radius + spacing;
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			measureTextHeight(textBoxWidth, cardData.companyName, palette[4], Paint.Align.CENTER, textInset - 2,
					boldFont, 2);
			int companyNameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[4],
					Paint.Align.CENTER, textInset - 2, boldFont, 2);
			if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
				int companyNameWidth = measureTextWidth(cardData.companyName, palette[4], Paint.Align.CENTER,
						textInset - 2, boldFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.companyNameLink;
				element.page = activePage;
				// For centered text, the link's left edge is the box center minus half the text
				// width. With width 166 at x 20 and a 60-wide name, that is 83 + 20 - 30 = 73.
				element.x = textBoxWidth / 2 + textBoxX - companyNameWidth / 2;
				int height = companyNameBottom - textBoxY;
				element.y = textBoxY + height;
				element.width = companyNameWidth;
				element.height = height;
				elements.put("CompanyName_Page2", element);
			}
			textBoxY = companyNameBottom + spacing;
		}

		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[2],
					Paint.Align.CENTER, textInset - 5, regularFont, 2);
			if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
				int taglineWidth = measureTextWidth(cardData.tagLine, palette[2], Paint.Align.CENTER, textInset - 5,
						regularFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.tagLineLink;
				element.page = activePage;
				element.x = textBoxWidth / 2 + textBoxX - taglineWidth / 2;
				int height = taglineBottom - textBoxY;
				element.y = textBoxY + height;
				element.width = taglineWidth;
				element.height = height;
				elements.put("TagLine_Page2", element);
			}
		}

		// Contact rows start at 231 when there is no caption. If any contact field is present, the
		// caption box is drawn and contactY moves below it.
		int contactY = 231;
		textBoxY = 231;
		textBoxX = 20;
		textBoxWidth = 104;
		if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")
				|| cardData.email != null && !cardData.email.equalsIgnoreCase("")
				|| cardData.website != null && !cardData.website.equalsIgnoreCase("")
				|| cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
			// "Contact Us" caption box
			Path bgcontactUs = TemplateHelpers.newPath();
			// The caption box spans x 20.8 to 124.8 and y 231 to 244.6. It too starts mid-edge, so
			// the corner effect rounds all four corners.
			float boxTop = 231;
			bgcontactUs.moveTo(83.2F, boxTop);
			bgcontactUs.lineTo(124.8F, boxTop);
			float boxBottom = 13.6F + boxTop;
			bgcontactUs.lineTo(124.8F, boxBottom);
			bgcontactUs.lineTo(20.8F, boxBottom);
			bgcontactUs.lineTo(20.8F, boxTop);
			bgcontactUs.lineTo(83.2F, boxTop);
			addPath(bgcontactUs, palette[5], Paint.Style.FILL, 0.0F, new CornerPathEffect(8.32F), null, null);

			// The caption is centered on y 237 by subtracting half its measured height. Its
			// returned bottom goes to scaleThenOffset with spacing, 3 and 2 to give the first
			// row's y.
			int captionBottom = addText(20, 237 - measureTextHeight(104, "Contact Us", palette[6],
					Paint.Align.CENTER, textInset - 5, boldFont, 1) / 2, 104, "Contact Us", palette[6],
					Paint.Align.CENTER, textInset - 5, boldFont, 1);
			contactY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, captionBottom);
		}

		if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
			String upperPhone = cardData.contactNumber.toUpperCase(Locale.ROOT);
			int phoneHeight = measureTextHeight(83, upperPhone, palette[0], Paint.Align.LEFT, textInset - 5,
					boldFont, 2);
			// Each contact row is spacing * 4 = 20 tall. addScaledIconEntry draws the icon, and
			// moves both the icon and activePage to the next page when the row would reach y 335.
			addScaledIconEntry(contactY, spacing * 4, R.drawable.new_phone, palette[4], "Contact_icon_Page1",
					cardData.contactNumberLink, elements);
			// The row center is 10 below the row start, and the text is centered on it: a 10-high
			// line at contactY 250 starts at 255. The next row starts 10 below the center, 20
			// below this row's start.
			int rowCenter = spacing * 2 + contactY;
			int textY = rowCenter - phoneHeight / 2;
			addText(40, textY, 83, cardData.contactNumber, palette[2], Paint.Align.LEFT, textInset - 5, boldFont, 2);
			if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
				int phoneTextWidth = measureTextWidth(cardData.contactNumber, palette[2], Paint.Align.LEFT, textInset - 5,
						boldFont, 104);
				CardElement element = new CardElement();
				element.link = cardData.contactNumberLink;
				element.page = activePage;
				element.x = 40;
				element.y = textY;
				element.width = phoneTextWidth;
				element.height = -phoneHeight;
				elements.put("Contact_page2", element);
			}
			contactY = spacing * 2 + rowCenter;
		}

		if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
			int emailHeight = measureTextHeight(83, cardData.email, palette[0], Paint.Align.LEFT, textInset - 5,
					boldFont, 2);
			addScaledIconEntry(contactY, spacing * 4, R.drawable.new_email, palette[4], "Email_icon_Page1",
					cardData.emailLink, elements);
			int rowCenter = spacing * 2 + contactY;
			int textY = rowCenter - emailHeight / 2;
			addText(40, textY, 83, cardData.email, palette[2], Paint.Align.LEFT, textInset - 5, boldFont, 2);
			if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
				int emailTextWidth = measureTextWidth(cardData.email, palette[2], Paint.Align.LEFT, textInset - 5,
						boldFont, 104);
				CardElement element = new CardElement();
				element.link = cardData.emailLink;
				element.page = activePage;
				element.x = 40;
				element.y = textY;
				element.width = emailTextWidth;
				element.height = -emailHeight;
				elements.put("Email", element);
			}
			contactY = spacing * 2 + rowCenter;
		}

		if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
			int websiteHeight = measureTextHeight(83, cardData.website, palette[0], Paint.Align.LEFT, textInset - 5,
					boldFont, 2);
			addScaledIconEntry(contactY, spacing * 4, R.drawable.new_website, palette[4], "Website_icon_Page1",
					cardData.websiteLink, elements);
			int rowCenter = spacing * 2 + contactY;
			int textY = rowCenter - websiteHeight / 2;
			addText(40, textY, 83, cardData.website, palette[2], Paint.Align.LEFT, textInset - 5, boldFont, 2);
			if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
				int websiteTextWidth = measureTextWidth(cardData.website, palette[2], Paint.Align.LEFT,
						textInset - 5, boldFont, 104);
				CardElement element = new CardElement();
				element.link = cardData.websiteLink;
				element.page = activePage;
				element.x = 40;
				element.y = textY;
				element.width = websiteTextWidth;
				element.height = -websiteHeight;
				elements.put("Website", element);
			}
			contactY = spacing * 2 + rowCenter;
		}

		if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
			int addressHeight = measureTextHeight(83, cardData.address, palette[0], Paint.Align.LEFT, textInset - 5,
					boldFont, 2);
			addScaledIconEntry(contactY, spacing * 4, R.drawable.new_location, palette[4], "Address_icon_Page1",
					cardData.addressLink, elements);
			// The same centering as the rows above, done in one step. This is the last row, so
			// contactY is not advanced.
			int textY = spacing * 2 + contactY - addressHeight / 2;
			addText(40, textY, 83, cardData.address, palette[2], Paint.Align.LEFT, textInset - 5, boldFont, 2);
			if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
				int addressTextWidth = measureTextWidth(cardData.address, palette[2], Paint.Align.LEFT,
						textInset - 5, boldFont, 104);
				CardElement element = new CardElement();
				element.link = cardData.addressLink;
				element.page = activePage;
				element.x = 40;
				element.y = textY;
				element.width = addressTextWidth;
				element.height = -addressHeight;
				elements.put("Address", element);
			}
		}

		// Passes every link gathered for both sides to export under the name Vertical. The map is
		// created fresh on each call, so links from an earlier render never mix in.
		export("Vertical", elements);
	}

	private void renderVariantOne(Context context) {
		textInset = 12;
		// Page number when the front starts, checked again after the front block.
		int startRow = activePage;
		LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
		// Profile picture centered at (104, 129) with radius 62: bounds 42..166 across and 67..191
		// down.
		radius = 62;
		textBoxX = 104;
		textBoxY = 129;
		Bitmap profileBitmap = CardRenderer.cropRoundRect(
				loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), spacing / 2, 104);

		// draw a rounded border around the profile picture
		int borderWidth = spacing * 3;
		int borderColor = palette[1];
		// The bordered copy is a square sized by the cropped picture's width. The picture is drawn
		// in at the origin first, so the stroke lands on top of it.
		int width = profileBitmap.getWidth();
		Bitmap roundedBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
		Canvas borderCanvas = new Canvas(roundedBitmap);
		borderCanvas.drawBitmap(profileBitmap, 0.0F, 0.0F, null);
		Paint borderPaint = new Paint();
		borderPaint.setColor(borderColor);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth);
		borderPaint.setAntiAlias(true);
		// A 15-wide stroke is centered on its outline, so the outline sits 7 in from each edge (15
		// / 2 in integers) and the stroke covers about 0 to 14.5 from the edge, inside the bitmap.
		// The corner radius of 104 matches the one passed to cropRoundRect.
		int halfBorder = borderWidth / 2;
		borderCanvas.drawRoundRect(halfBorder, halfBorder, borderCanvas.getWidth() - halfBorder,
				borderCanvas.getWidth() - halfBorder, 104, 104, borderPaint);
		// The cropped picture has already been copied into roundedBitmap, so it is recycled here.
		// It must not be read after this line.
		profileBitmap.recycle();
		BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), roundedBitmap);
		profileDrawable.setBounds(textBoxX - radius, textBoxY - radius, textBoxX + radius, textBoxY + radius);
		addBitmap(profileDrawable);

		if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
			CardElement element = new CardElement();
			element.link = cardData.profilePhotoPathLink;
			element.page = activePage;
			element.x = textBoxX - radius;
			element.y = textBoxY + radius;
			element.width = radius * 2;
			element.height = radius * 2;
			elements.put("Profile_pic_Page1", element);
		}

		textBoxX = 37;
		textBoxY = 13;
		textBoxWidth = 133;
		// Front company name at (37, 13), centered in a 133-wide box above the picture.
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			int companyNameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[5],
					Paint.Align.CENTER, textInset + 1, regularFont, 2);
			if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
				int companyNameWidth = measureTextWidth(cardData.companyName, palette[5], Paint.Align.CENTER,
						textInset + 1, regularFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.companyNameLink;
				element.page = activePage;
				element.x = textBoxWidth / 2 + textBoxX - companyNameWidth / 2;
				int height = companyNameBottom - textBoxY;
				element.y = textBoxY + height;
				element.width = companyNameWidth;
				element.height = height;
				elements.put("CompanyName_Page1", element);
			}
		}

		// The name block starts at y 207, 16 below the picture's bottom at 191, centered in a
		// 158-wide box from x 24.
		textBoxX = 24;
		textBoxWidth = 158;
		textBoxY = 207;
		if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
			// The uppercased form is used for measuring, drawing and the link width alike, so the
			// three agree on the same glyphs.
			String upperName = cardData.fullName.toUpperCase(Locale.ROOT);
			int nameHeight = measureTextHeight(textBoxWidth, upperName, palette[4], Paint.Align.CENTER, textInset + 9,
					boldFont, 2);
			addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[4],
					Paint.Align.CENTER, textInset + 9, boldFont, 2);
			if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
				int nameTextWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[4],
						Paint.Align.CENTER, textInset + 9, boldFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.fullNameLink;
				element.page = activePage;
				element.x = textBoxWidth / 2 + textBoxX - nameTextWidth / 2;
				element.y = textBoxY;
				element.width = nameTextWidth;
				element.height = -nameHeight;
				elements.put("Name_Page1", element);
			}
			// Leaves a gap of 2 * spacing = 10 below the name.
			textBoxY = spacing * 2 + textBoxY + nameHeight;
		}

		if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
			String upperDesignation = cardData.designation.toUpperCase(Locale.ROOT);
			int designationHeight = measureTextHeight(textBoxWidth, upperDesignation, palette[5], Paint.Align.CENTER,
					textInset + 2, regularFont, 2);
			addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), palette[5],
					Paint.Align.CENTER, textInset + 2, regularFont, 2);
			if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
				int designationWidth = measureTextWidth(cardData.designation.toUpperCase(Locale.ROOT), palette[5],
						Paint.Align.CENTER, textInset + 2, regularFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.designationLink;
				element.page = activePage;
				element.x = textBoxWidth / 2 + textBoxX - designationWidth / 2;
				element.y = textBoxY;
				element.width = designationWidth;
				element.height = -designationHeight;
				elements.put("Designation_Page1", element);
			}
		}

		// Moves on to the back's page, unless the front has already advanced activePage.
		if (startRow == activePage) {
			activePage = activePage + 1;
		}

		// back side
		textBoxY = 95;
		// Back logo at (66, 95) with radius 41: bounds 25..107 across and 54..136 down.
		radius = 41;
		textBoxX = 66;
		Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
		BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
		logoDrawable.setBounds(textBoxX - radius, textBoxY - radius, textBoxX + radius, textBoxY + radius);
		addBitmap(logoDrawable);

		if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
			CardElement element = new CardElement();
			element.link = cardData.logoPhotoPathLink;
			element.page = activePage;
			element.x = textBoxX - radius;
			element.y = textBoxY + radius;
			element.width = radius * 2;
			element.height = radius * 2;
			elements.put("Profile_pic_Page2", element);
		}

		textBoxX = 41;
		// The company name starts at 95 + 41 + 5 = 141, one spacing below the logo.
		textBoxY = textBoxY + radius + spacing;
		textBoxWidth = 124;
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			int companyNameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[0],
					Paint.Align.LEFT, textInset + 1, regularFont, 2);
			if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
				int companyNameWidth = measureTextWidth(cardData.companyName, palette[0], Paint.Align.LEFT,
						textInset + 1, regularFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.companyNameLink;
				element.page = activePage;
				element.x = textBoxX;
				int height = companyNameBottom - textBoxY;
				element.y = textBoxY + height;
				element.width = companyNameWidth;
				element.height = height;
				elements.put("CompanyName_Page2", element);
			}
			// The tagline starts one spacing below the company name's returned bottom.
			textBoxY = companyNameBottom + spacing;
		}

		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[0], Paint.Align.LEFT,
					textInset - 2, boldFont, 2);
			if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
				int taglineWidth = measureTextWidth(cardData.tagLine, palette[0], Paint.Align.LEFT, textInset - 2,
						boldFont, textBoxWidth);
				CardElement element = new CardElement();
				element.link = cardData.tagLineLink;
				element.page = activePage;
				element.x = textBoxX;
				int height = taglineBottom - textBoxY;
				element.y = textBoxY + height;
				element.width = taglineWidth;
				element.height = height;
				elements.put("TagLine_Page2", element);
			}
		}

		// Contact block on the back. Labels and values share each row's y.
		textBoxX = 47;
		int contactY = 231;
		textBoxY = 231;
		textBoxWidth = 116;
		if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")
				|| cardData.email != null && !cardData.email.equalsIgnoreCase("")
				|| cardData.website != null && !cardData.website.equalsIgnoreCase("")
				|| cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
			// Caption drawn at (47, 231) in palette[1], on one line, using textInset itself rather
			// than an offset.
			int captionBottom = addText(47, 231, 116, "Contact Us", palette[1], Paint.Align.LEFT, textInset,
					boldFont, 1);
			// spacing / 5 adds 1 to the spacing below the caption.
			contactY = spacing / 5 + TemplateHelpers.scaleThenOffset(spacing, 3, 2, captionBottom);
		}

		// Rows come in the order website, phone, e-mail, address, which differs from the order of
		// the check above. With all four fields and contactY 250, the rows start at 250, 270, 290
		// and 310.
		if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
			// Labels go in a 29-wide textBoxY at x 47, and values in an 81-wide textBoxY at x 81 on
			// the same y.
			addText(47, contactY, 29, "Website", palette[1], Paint.Align.LEFT, textInset - 5, regularFont, 1);
			int websiteHeight = measureTextHeight(81, cardData.website, palette[1], Paint.Align.LEFT, textInset - 5,
					regularFont, 2);
			addText(81, contactY, 81, cardData.website, palette[1], Paint.Align.LEFT, textInset - 5, regularFont, 2);
			if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
				int websiteTextWidth = measureTextWidth(cardData.website, palette[1], Paint.Align.LEFT,
						textInset - 5, regularFont, 81);
				CardElement element = new CardElement();
				element.link = cardData.websiteLink;
				element.page = activePage;
				element.x = 81;
				element.y = contactY;
				element.width = websiteTextWidth;
				element.height = -websiteHeight;
				elements.put("Website", element);
			}
			// Each row advances a fixed spacing * 4 = 20, independent of the measured value height.
			contactY += spacing * 4;
		}

		if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
			addText(47, contactY, 29, "Phone", palette[1], Paint.Align.LEFT, textInset - 5, regularFont, 1);
			int phoneHeight = measureTextHeight(81, cardData.contactNumber, palette[1], Paint.Align.LEFT, textInset - 5,
					regularFont, 2);
			addText(81, contactY, 81, cardData.contactNumber, palette[1], Paint.Align.LEFT, textInset - 5, regularFont, 2);
			if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
				int phoneTextWidth = measureTextWidth(cardData.contactNumber, palette[1], Paint.Align.LEFT, textInset - 5,
						regularFont, 81);
				CardElement element = new CardElement();
				element.link = cardData.contactNumberLink;
				element.page = activePage;
				element.x = 81;
				element.y = contactY;
				element.width = phoneTextWidth;
				element.height = -phoneHeight;
				elements.put("Contact", element);
			}
			contactY += spacing * 4;
		}

		if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
			addText(47, contactY, 29, "E-mail", palette[1], Paint.Align.LEFT, textInset - 5, regularFont, 1);
			int emailHeight = measureTextHeight(81, cardData.email, palette[1], Paint.Align.LEFT, textInset - 5,
					regularFont, 2);
			addText(81, contactY, 81, cardData.email, palette[1], Paint.Align.LEFT, textInset - 5, regularFont, 2);
			if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
				int emailTextWidth = measureTextWidth(cardData.email, palette[1], Paint.Align.LEFT, textInset - 5,
						regularFont, 81);
				CardElement element = new CardElement();
				element.link = cardData.emailLink;
				element.page = activePage;
				element.x = 81;
				element.y = contactY;
				element.width = emailTextWidth;
				element.height = -emailHeight;
				elements.put("Email", element);
			}
			contactY += spacing * 4;
		}

		if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
			addText(47, contactY, 29, "Address", palette[1], Paint.Align.LEFT, textInset - 5, regularFont, 1);
			int addressHeight = measureTextHeight(81, cardData.address, palette[1], Paint.Align.LEFT, textInset - 5,
					regularFont, 2);
			addText(81, contactY, 81, cardData.address, palette[1], Paint.Align.LEFT, textInset - 5, regularFont, 2);
			if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
				int addressTextWidth = measureTextWidth(cardData.address, palette[1], Paint.Align.LEFT,
						textInset - 5, regularFont, 81);
				CardElement element = new CardElement();
				element.link = cardData.addressLink;
				element.page = activePage;
				element.x = 81;
				element.y = contactY;
				element.width = addressTextWidth;
				element.height = -addressHeight;
				elements.put("Address", element);
			}
		}

		export("Vertical", elements);
	}

	public final void renderTemplate(Context context) {
		switch (variant) {
		case 0:
			renderVariantZero(context);
			return;
		case 1:
			renderVariantOne(context);
			return;
		default: {
			// Page number when the front starts, checked again after the front block.
			int startRow = activePage;
			LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
			// Profile picture at (149, 282) with radius 58: bounds 91..207 across and 224..340
			// down, touching the card's bottom edge. The crop uses a corner value of 62.
			radius = 58;
			textBoxX = 149;
			textBoxY = 282;
			Bitmap profileBitmap = CardRenderer.cropRoundRect(
					loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), spacing / 2, 62);
			BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
			profileDrawable.setBounds(textBoxX - radius, textBoxY - radius, textBoxX + radius, textBoxY + radius);
			addBitmap(profileDrawable);

			if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
				CardElement element = new CardElement();
				element.link = cardData.profilePhotoPathLink;
				element.page = activePage;
				element.x = textBoxX - radius;
				element.y = textBoxY + radius;
				element.width = radius * 2;
				element.height = radius * 2;
				elements.put("Profile_pic_Page1", element);
			}

			// Front logo at (24, 24) with radius 18: bounds 6..42 on both axes.
			textBoxY = 24;
			radius = 18;
			textBoxX = 24;
			Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
			BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
			logoDrawable.setBounds(textBoxX - radius, textBoxY - radius, textBoxX + radius, textBoxY + radius);
			addBitmap(logoDrawable);

			if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
				CardElement element = new CardElement();
				element.link = cardData.logoPhotoPathLink;
				element.page = activePage;
				element.x = textBoxX - radius;
				element.y = textBoxY + radius;
				element.width = radius * 2;
				element.height = radius * 2;
				elements.put("Logo_Page1", element);
			}

			textBoxX = 47;
			textBoxWidth = 133;
			int companyNameHeight;
			// The company name is measured first so that it can be centered on the logo. An absent
			// name counts as height 0.
			if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
				companyNameHeight = measureTextHeight(textBoxWidth, cardData.companyName, palette[1], Paint.Align.LEFT,
						textInset + 1, regularFont, 2);
			} else {
				companyNameHeight = 0;
			}
			// Centers the company name on y 24, the logo center: a 22-high name starts at 13. With
			// no name the start is 24 and nothing is drawn.
			textBoxY = 24 - companyNameHeight / 2;

			if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
				int companyNameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[1],
						Paint.Align.LEFT, textInset + 1, regularFont, 2);
				if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
					int companyNameWidth = measureTextWidth(cardData.companyName, palette[1], Paint.Align.LEFT,
							textInset + 1, regularFont, textBoxWidth);
					CardElement element = new CardElement();
					element.link = cardData.companyNameLink;
					element.page = activePage;
					element.x = textBoxX;
					int height = companyNameBottom - textBoxY;
					element.y = textBoxY + height;
					element.width = companyNameWidth;
					element.height = height;
					elements.put("CompanyName_Page1", element);
				}
			}

			textBoxWidth = 135;
			// Without a name this fallback only shifts textBoxY. The name block is skipped, and the
			// designation then starts at 102 minus half the company name's height.
			int nameBlockHeight = cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")
					? measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[1],
							Paint.Align.LEFT, textInset + 2, boldFont, 2)
					: companyNameHeight;
			textBoxX = 10;
			// Centers the name block on y 102: a 24-high uppercase name starts at 90.
			textBoxY = 102 - nameBlockHeight / 2;

			if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
				String upperName = cardData.fullName.toUpperCase(Locale.ROOT);
				int nameHeight = measureTextHeight(textBoxWidth, upperName, palette[1], Paint.Align.LEFT,
						textInset + 2, boldFont, 2);
				addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[1],
						Paint.Align.LEFT, textInset + 2, boldFont, 2);
				if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
					int nameTextWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[4],
							Paint.Align.LEFT, textInset + 2, boldFont, textBoxWidth);
					CardElement element = new CardElement();
					element.link = cardData.fullNameLink;
					element.page = activePage;
					element.x = textBoxX;
					element.y = textBoxY;
					element.width = nameTextWidth;
					element.height = -nameHeight;
					elements.put("Name_Page1", element);
				}
				// The designation starts one spacing (5) below the name's measured height.
				textBoxY = textBoxY + nameHeight + spacing;
			}

			if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
				String upperDesignation = cardData.designation.toUpperCase(Locale.ROOT);
				int designationHeight = measureTextHeight(textBoxWidth, upperDesignation, palette[5], Paint.Align.LEFT,
						textInset, regularFont, 2);
				addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), palette[1],
						Paint.Align.LEFT, textInset, regularFont, 2);
				if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
					int designationWidth = measureTextWidth(cardData.designation.toUpperCase(Locale.ROOT),
							palette[5], Paint.Align.LEFT, textInset, regularFont, textBoxWidth);
					CardElement element = new CardElement();
					element.link = cardData.designationLink;
					element.page = activePage;
					element.x = textBoxX;
					element.y = textBoxY;
					element.width = designationWidth;
					element.height = -designationHeight;
					elements.put("Designation_Page1", element);
				}
			}

			// Moves on to the back's page, unless the front has already advanced activePage.
			if (startRow == activePage) {
				++activePage;
			}

			// back side
			textBoxY = 238;
			// Back logo at (104, 238) with radius 41: bounds 63..145 across and 197..279 down, in
			// the lower part of the back.
			radius = 41;
			textBoxX = 104;
			Bitmap backLogoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath),
					0);
			BitmapDrawable backLogoDrawable = new BitmapDrawable(context.getResources(), backLogoBitmap);
			backLogoDrawable.setBounds(textBoxX - radius, textBoxY - radius, textBoxX + radius, textBoxY + radius);
			addBitmap(backLogoDrawable);

			if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
				CardElement element = new CardElement();
				element.link = cardData.logoPhotoPathLink;
				element.page = activePage;
				element.x = textBoxX - radius;
				element.y = textBoxY + radius;
				element.width = radius * 2;
				element.height = radius * 2;
				elements.put("Logo_Page2", element);
			}

			textBoxX = 41;
			// Text starts one spacing below the logo: 238 + 41 + 5 = 284.
			textBoxY = textBoxY + radius + spacing;
			textBoxWidth = 124;
			if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
				int companyNameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[1],
						Paint.Align.CENTER, textInset + 1, boldFont, 2);
				if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
					int companyNameWidth = measureTextWidth(cardData.companyName, palette[1], Paint.Align.CENTER,
							textInset + 1, boldFont, textBoxWidth);
					CardElement element = new CardElement();
					element.link = cardData.companyNameLink;
					element.page = activePage;
					element.x = textBoxWidth / 2 + textBoxX - companyNameWidth / 2;
					int height = companyNameBottom - textBoxY;
					element.y = textBoxY + height;
					element.width = companyNameWidth;
					element.height = height;
					elements.put("CompanyName_Page2", element);
				}
				// The tagline starts one spacing below the company name's returned bottom.
				textBoxY = companyNameBottom + spacing;
			}

			if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
				int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[1],
						Paint.Align.CENTER, textInset - 2, regularFont, 2);
				if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
					int taglineWidth = measureTextWidth(cardData.tagLine, palette[1], Paint.Align.CENTER,
							textInset - 2, regularFont, textBoxWidth);
					CardElement element = new CardElement();
					element.link = cardData.tagLineLink;
					element.page = activePage;
					element.x = textBoxWidth / 2 + textBoxX - taglineWidth / 2;
					int height = taglineBottom - textBoxY;
					element.y = textBoxY + height;
					element.width = taglineWidth;
					element.height = height;
					elements.put("TagLine_Page2", element);
				}
			}

			// Contact rows on the back start near the top at y 27, with text at x 35 in a 104-wide
			// box.
			textBoxX = 35;
			textBoxY = 27;
			textBoxWidth = 104;

			// In each row, addIconEntry places the icon at the row start and the text is centered
			// on start + 10. The next row begins 30 below the start, 10 to the center plus 20.
			// With all four fields the rows start at 27, 57, 87 and 117.
			if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
				int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[5], Paint.Align.LEFT,
						textInset - 3, boldFont, 2);
				addIconEntry(textBoxY, spacing * 4, R.drawable.new_phone, palette[5], "Contact_icon_Page2",
						cardData.contactNumberLink, elements);
				// textBoxY is now the icon's center (row start + 10), and the text is centered on
				// it.
				textBoxY = spacing * 2 + textBoxY;
				int halfHeight = phoneHeight / 2;
				addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.contactNumber, palette[5], Paint.Align.LEFT,
						textInset - 3, boldFont, 2);
				if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
					int phoneTextWidth = measureTextWidth(cardData.contactNumber, palette[2], Paint.Align.LEFT,
							textInset - 3, boldFont, textBoxWidth);
					CardElement element = new CardElement();
					element.link = cardData.contactNumberLink;
					element.page = activePage;
					element.x = textBoxX;
					element.y = textBoxY - halfHeight;
					element.width = phoneTextWidth;
					element.height = -phoneHeight;
					elements.put("Contact_page2", element);
				}
				// Advances from the centered y, which together with the +10 above gives the
				// 30-per-row step.
				textBoxY = spacing * 4 + textBoxY;
			}

			if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
				int emailHeight = measureTextHeight(textBoxWidth, cardData.email, palette[5], Paint.Align.LEFT,
						textInset - 3, boldFont, 2);
				addIconEntry(textBoxY, spacing * 4, R.drawable.new_email, palette[5], "Email_icon_Page2",
						cardData.emailLink, elements);
				textBoxY = spacing * 2 + textBoxY;
				int halfHeight = emailHeight / 2;
				addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.email, palette[5], Paint.Align.LEFT,
						textInset - 3, boldFont, 2);
				if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
					int emailTextWidth = measureTextWidth(cardData.email, palette[2], Paint.Align.LEFT,
							textInset - 3, boldFont, textBoxWidth);
					CardElement element = new CardElement();
					element.link = cardData.emailLink;
					element.page = activePage;
					element.x = textBoxX;
					element.y = textBoxY - halfHeight;
					element.width = emailTextWidth;
					element.height = -emailHeight;
					elements.put("Email_page2", element);
				}
				textBoxY = spacing * 4 + textBoxY;
			}

			if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
				int addressHeight = measureTextHeight(textBoxWidth, cardData.address, palette[0], Paint.Align.LEFT,
						textInset - 3, boldFont, 2);
				addIconEntry(textBoxY, spacing * 4, R.drawable.new_location, palette[5], "Address_icon_Page2",
						cardData.addressLink, elements);
				textBoxY = spacing * 2 + textBoxY;
				int halfHeight = addressHeight / 2;
				addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.address, palette[5], Paint.Align.LEFT,
						textInset - 3, boldFont, 2);
				if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
					int addressTextWidth = measureTextWidth(cardData.address, palette[2], Paint.Align.LEFT,
							textInset - 3, boldFont, textBoxWidth);
					CardElement element = new CardElement();
					element.link = cardData.addressLink;
					element.page = activePage;
					element.x = textBoxX;
					element.y = textBoxY - halfHeight;
					element.width = addressTextWidth;
					element.height = -addressHeight;
					elements.put("Address_page2", element);
				}
				textBoxY = spacing * 4 + textBoxY;
			}

			if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
				int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, palette[5], Paint.Align.LEFT,
						textInset - 3, boldFont, 2);
				addIconEntry(textBoxY, spacing * 4, R.drawable.new_website, palette[5], "Website_icon_Page2",
						cardData.websiteLink, elements);
				textBoxY = spacing * 2 + textBoxY;
				int halfHeight = websiteHeight / 2;
				addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.website, palette[5], Paint.Align.LEFT,
						textInset - 3, boldFont, 2);
				if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
					int websiteTextWidth = measureTextWidth(cardData.website, palette[2], Paint.Align.LEFT,
							textInset - 3, boldFont, textBoxWidth);
					CardElement element = new CardElement();
					element.link = cardData.websiteLink;
					element.page = activePage;
					element.x = textBoxX;
					element.y = textBoxY - halfHeight;
					element.width = websiteTextWidth;
					element.height = -websiteHeight;
					elements.put("Website_page2", element);
				}
				textBoxY = spacing * 4 + textBoxY;
			}

			export("Vertical", elements);
			return;
		}
		}
	}

	/**
	 * Sets up one render for the chosen variant and returns the bitmap from init once the layout
	 * has run. All three branches size the card 208 by 340 and set spacing 5, margin 5 and left
	 * 20. They differ in palette and in textInset, which is 10 in the default branch. request.data
	 * is cast to CardData, so any other type throws ClassCastException.
	 */
	public final Bitmap renderCard(Context context, Activity activity, boolean variantFlag, boolean lowResFlag,
			RenderRequest request) {
		switch (this.variant) {
		case 0: {
			Bitmap bitmap = init(context, variantFlag, lowResFlag, 208, 340);
			// cardData, rect11nn2, the fonts and the palette are all read by renderTemplate, so
			// they are assigned before it is called below.
			cardData = (CardData) request.data;
			rect11nn2 = new RectF();
			spacing = 5;
			left = 20;
			margin = 5;
			textBoxY = 5;
			textBoxX = 20;
			textBoxWidth = 0;
			textInset = 12;
			// The bold face is derived from the regular face with Typeface.create, not loaded from
			// a separate file.
			regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
			boldFont = Typeface.create(regularFont, Typeface.BOLD);
			// Seven entries, indexes 0 to 6. renderVariantZero is the only layout that reads index
			// 6.
			palette = new int[] { Color.parseColor("#f0dfc3"), Color.parseColor("#72a9aa"),
					Color.parseColor("#424247"), Color.parseColor("#000000"),
					Color.parseColor("#dc5d57"), Color.parseColor("#e78e44"),
					Color.parseColor("#ffffff") };
			// Must stay after every assignment above, because the layout reads those fields.
			renderTemplate(context);
			return bitmap;
		}
		case 1: {
			Bitmap bitmap = init(context, variantFlag, lowResFlag, 208, 340);
			cardData = (CardData) request.data;
			rect11nn2 = new RectF();
			spacing = 5;
			left = 20;
			margin = 5;
			textBoxY = 5;
			textBoxX = 20;
			textBoxWidth = 0;
			textInset = 12;
			regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
			boldFont = Typeface.create(regularFont, Typeface.BOLD);
			// Six entries, so the variant-1 layout and drawing may use indexes 0 to 5 only.
			palette = new int[] { Color.parseColor("#911e36"), Color.parseColor("#ffffff"),
					Color.parseColor("#e56481"), Color.parseColor("#eda4b8"),
					Color.parseColor("#000000"), Color.parseColor("#e9b1b0") };
			renderTemplate(context);
			return bitmap;
		}
		default: {
			Bitmap bitmap = init(context, variantFlag, lowResFlag, 208, 340);
			cardData = (CardData) request.data;
			rect11nn2 = new RectF();
			spacing = 5;
			left = 20;
			margin = 5;
			textBoxY = 5;
			textBoxX = 20;
			textBoxWidth = 0;
			// 10 rather than 12 as in the other branches, so every textInset offset in the default
			// layout comes out 2 smaller.
			textInset = 10;
			regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
			boldFont = Typeface.create(regularFont, Typeface.BOLD);
			palette = new int[] { Color.parseColor("#ef3953"), Color.parseColor("#1a3777"),
					Color.parseColor("#8bc2d2"), Color.parseColor("#ccdadf"),
					Color.parseColor("#000000"), Color.parseColor("#FFFFFF") };
			renderTemplate(context);
			return bitmap;
		}
		}
	}

	/**
	 * Paints the background art for one page. Each branch first fills the whole card, then adds
	 * front art when pageNumber is 1 and back art when it is 2; any other number gets only the
	 * fill. It reads palette and rect11nn2, so renderCard must have assigned them.
	 */
	@Override
	public final void drawPage(int pageNumber) {
		switch (this.variant) {
		case 0: {
			// Clears any style, stroke width or path effect that earlier drawing left on the
			// shared paint.
			this.paint.reset();
			this.paint.setAntiAlias(true);

			//background
			this.paint.setColor(palette[0]);
			// The card corners are rounded by spacing * 2 = 10.
			float cornerRadius = spacing * 2;
			// Rounded card outline filled in palette[0], the full 208 by 340 area.
			this.canvas.drawRoundRect(0.0F, 0.0F, 208.0F, 340.0F, cornerRadius, cornerRadius, this.paint);

			if (pageNumber == 1) {
				this.paint.setColor(palette[1]);
				this.paint.setStyle(Paint.Style.FILL);

				// Front top-right shape in palette[1]. It starts on the top edge at x 87.36, runs
				// down to y 98.6, and follows the upper half of an oval spanning x 143.52..228.8
				// before returning to (208, 0), so the part past x 208 is clipped.
				this.path.reset();
				this.path.moveTo(87.36F, 0.0F);
				rect11nn2.set(87.36F, -20.4F, 124.8F, 20.4F);
				this.path.arcTo(rect11nn2, 180.0F, -70.0F);
				this.path.quadTo(149.76F, 44.2F, 143.52F, 64.6F);
				this.path.lineTo(143.52F, 98.6F);
				rect11nn2.set(143.52F, 54.4F, 228.8F, 142.8F);
				this.path.arcTo(rect11nn2, 180.0F, -180.0F);
				this.path.lineTo(208.0F, 0.0F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[2]);

				this.path.reset();
				this.path.moveTo(95.68F, 0.0F);
				this.path.quadTo(104.0F, 13.6F, 145.6F, 34.0F);
				this.path.quadTo(118.56F, 13.6F, 104.0F, 0.0F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.path.reset();
				this.path.moveTo(203.84F, 64.6F);
				this.path.lineTo(156.0F, 64.6F);
				this.path.lineTo(156.0F, 95.2F);
				rect11nn2.set(156.0F, 61.2F, 203.84F, 129.2F);
				this.path.arcTo(rect11nn2, 180.0F, -180.0F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[3]);

				this.path.reset();
				this.path.moveTo(135.2F, 0.0F);
				this.path.lineTo(135.2F, 27.2F);
				this.path.quadTo(166.4F, 57.8F, 160.16F, 68.0F);
				rect11nn2.set(156.0F, 51.0F, 185.12F, 91.8F);
				this.path.arcTo(rect11nn2, 180.0F, -180.0F);
				this.path.lineTo(185.12F, 40.8F);
				rect11nn2.set(185.12F, 17.0F, 230.88F, 64.6F);
				this.path.arcTo(rect11nn2, 180.0F, 180.0F);
				this.path.lineTo(208.0F, 0.0F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setStyle(Paint.Style.STROKE);
				this.paint.setStrokeWidth(5.0F);

				this.path.reset();
				rect11nn2.set(156.0F, 51.0F, 197.6F, 102.0F);
				this.path.arcTo(rect11nn2, 230.0F, -210.0F);
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setStyle(Paint.Style.FILL);
				this.paint.setColor(palette[4]);

				this.path.reset();
				this.path.moveTo(120.64F, 0.0F);
				rect11nn2.set(120.64F, -10.2F, 160.16F, 20.4F);
				this.path.arcTo(rect11nn2, 180.0F, -70.0F);
				this.path.quadTo(166.4F, 51.0F, 160.16F, 64.6F);
				rect11nn2.set(158.08F, 51.0F, 185.12F, 91.8F);
				this.path.arcTo(rect11nn2, 180.0F, -90.0F);
				this.path.lineTo(174.72F, 30.6F);
				this.path.quadTo(174.72F, 20.4F, 172.64F, 20.4F);
				rect11nn2.set(156.0F, -20.4F, 197.6F, 23.8F);
				this.path.arcTo(rect11nn2, 93.0F, 90.0F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[1]);

				this.path.reset();
				this.path.moveTo(135.2F, 0.0F);
				this.path.quadTo(135.2F, 10.2F, 151.84F, 17.0F);
				this.path.quadTo(139.36F, 10.2F, 139.36F, 0.0F);
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setStyle(Paint.Style.STROKE);
				this.paint.setStrokeWidth(8.0F);
				this.paint.setColor(palette[4]);
				// Three arcs share one sweep and shrinking bounds: the second is inset by spacing
				// * 3 / 2.0 = 7.5 and the third by 15. Drawn with an 8-wide stroke in palette 4, 5
				// and 1, they form concentric bands at the top-right corner.
				rect11nn2.set(164.32F, -34.0F, 228.8F, 20.4F);
				this.canvas.drawArc(rect11nn2, 110.0F, 90.0F, false, this.paint);

				this.paint.setColor(palette[5]);
				float innerInset = spacing * 3 / 2.0F;
				rect11nn2.set(innerInset + 164.32F, innerInset + -34.0F, 228.8F - innerInset, 20.4F - innerInset);
				this.canvas.drawArc(rect11nn2, 110.0F, 90.0F, false, this.paint);

				this.paint.setColor(palette[1]);
				float outerInset = spacing * 3;
				rect11nn2.set(164.32F + outerInset, -34.0F + outerInset, 228.8F - outerInset, 20.4F - outerInset);
				this.canvas.drawArc(rect11nn2, 110.0F, 90.0F, false, this.paint);

				// Places the skyline's base point at the bottom-left corner (0, 340), so its base
				// line sits on the card's bottom edge.
				drawSkylineIcon(this.canvas, this.path, 0, 340);

				this.paint.setColor(palette[4]);
				this.paint.setStyle(Paint.Style.FILL);

				// A band from y 34 to 115.6 whose right end is a half circle reaching x 132.32.
				// Its middle, 74.8, is close to y 74, where renderVariantZero centers the logo and
				// the company name.
				this.path.reset();
				this.path.moveTo(0.0F, 34.0F);
				this.path.lineTo(91.52F, 34.0F);
				rect11nn2.set(50.719997F, 34.0F, 132.31999F, 115.6F);
				this.path.arcTo(rect11nn2, 270.0F, 180.0F);
				this.path.lineTo(0.0F, 115.6F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);
			}

			if (pageNumber == 2) {
				this.canvas.save();
				// Under this turn the local base point (-62, 299) lands at (233, 336) on the card.
				// The drawing therefore lies sideways along the right side, with its base line
				// beyond x 208 and its shapes pointing left. save and restore keep the rotation
				// from reaching the shapes drawn after it.
				this.canvas.rotate(-90.0F, 104.0F, 170.0F);
				drawSkylineIcon(this.canvas, this.path, -62, 299);
				this.canvas.restore();

				this.paint.setStyle(Paint.Style.FILL);
				this.paint.setColor(palette[1]);

				// Back top band in palette[1] that dips into the lower half of an oval spanning x
				// 45.76..162.24. The lowest point, y 119.44, sits just above the back logo's top
				// at 122.
				this.path.reset();
				this.path.moveTo(208.0F, 0.0F);
				this.path.lineTo(208.0F, 10.2F);
				this.path.quadTo(205.92F, 20.4F, 195.52F, 30.6F);
				this.path.quadTo(170.56F, 40.8F, 162.24F, 61.2F);
				rect11nn2.set(45.76F, 2.959999F, 162.24F, 119.44F);
				this.path.arcTo(rect11nn2, 0.0F, 180.0F);
				this.path.quadTo(41.6F, 20.4F, 0.0F, 10.2F);
				this.path.lineTo(0.0F, 0.0F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[4]);
				this.path.reset();
				this.path.moveTo(176.8F, 0.0F);
				this.path.quadTo(176.8F, 6.8F, 160.16F, 13.6F);
				this.path.quadTo(124.8F, 34.0F, 131.04F, 61.2F);
				rect11nn2.set(43.68F, 19.600002F, 131.04F, 102.8F);
				this.path.arcTo(rect11nn2, 0.0F, 40.0F);
				this.path.arcTo(rect11nn2, 140.0F, 40.0F);
				this.path.quadTo(41.6F, 20.4F, 0.0F, 10.2F);
				this.path.lineTo(0.0F, 0.0F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[2]);

				this.path.reset();
				this.path.moveTo(120.64F, 23.96F);
				this.path.lineTo(120.64F, 51.0F);
				rect11nn2.set(66.56F, 23.96F, 120.64F, 78.04F);
				this.path.arcTo(rect11nn2, 0.0F, 180.0F);
				this.path.lineTo(66.56F, 23.96F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.path.reset();
				this.path.moveTo(66.56F, 51.0F);
				this.path.quadTo(62.4F, 20.4F, 27.04F, 0.0F);
				this.path.lineTo(37.44F, 0.0F);
				this.path.quadTo(72.8F, 20.4F, 66.56F, 28.12F);
				this.canvas.drawPath(this.path, this.paint);

				this.path.reset();
				this.path.moveTo(199.68F, 0.0F);
				this.path.lineTo(199.68F, 6.8F);
				this.path.quadTo(197.6F, 20.4F, 180.96F, 30.6F);
				this.path.quadTo(160.16F, 40.8F, 151.84F, 61.2F);
				this.path.quadTo(151.84F, 40.8F, 170.56F, 30.6F);
				this.path.quadTo(195.52F, 20.4F, 191.36F, 0.0F);
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[3]);
				this.path.reset();
				rect11nn2.set(72.8F, 30.2F, 114.4F, 71.8F);
				this.path.arcTo(rect11nn2, 30.0F, 150.0F);
				this.path.quadTo(72.8F, 36.44F, 62.4F, 23.96F);
				this.path.quadTo(76.96F, 36.44F, 72.8F, 51.0F);
				rect11nn2.set(76.96F, 34.36F, 110.24F, 67.64F);
				this.path.arcTo(rect11nn2, 180.0F, -150.0F);
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[1]);
				this.path.reset();
				this.path.moveTo(145.6F, 0.0F);
				this.path.quadTo(143.52F, 3.4F, 133.12F, 10.2F);
				this.path.quadTo(116.48F, 17.0F, 118.56F, 34.0F);
				rect11nn2.set(74.88F, 15.280001F, 118.56F, 61.04F);
				this.path.arcTo(rect11nn2, 0.0F, 180.0F);
				this.path.quadTo(70.72F, 17.0F, 35.36F, 0.0F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[5]);

				this.path.reset();
				this.path.moveTo(139.36F, 0.0F);
				this.path.quadTo(137.28F, 3.4F, 126.88F, 10.2F);
				this.path.quadTo(110.24F, 17.0F, 112.32F, 34.0F);
				rect11nn2.set(85.28F, 23.6F, 112.32F, 50.64F);
				this.path.arcTo(rect11nn2, 0.0F, 180.0F);
				this.path.quadTo(81.12F, 17.0F, 45.76F, 0.0F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[1]);

				this.path.reset();
				// Left-edge ornament built on an oval centered on x 0, so only its right half
				// shows. The circle of radius 10 at (0, 40.44) is cut in half the same way.
				this.path.moveTo(0.0F, 23.8F);
				rect11nn2.set(-24.96F, 23.8F, 24.96F, 75.8F);
				this.path.arcTo(rect11nn2, 270.0F, 100.0F);
				this.path.lineTo(0.0F, 55.0F);
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[4]);
				this.path.reset();
				rect11nn2.set(-24.96F, 23.8F, 24.96F, 75.8F);
				this.path.arcTo(rect11nn2, 10.0F, 30.0F);
				this.path.lineTo(0.0F, 67.479996F);
				this.path.lineTo(0.0F, 55.0F);
				this.canvas.drawPath(this.path, this.paint);

				this.canvas.drawCircle(0.0F, 40.44F, spacing * 2, this.paint);

				this.paint.setColor(palette[5]);
				this.path.reset();
				rect11nn2.set(-24.96F, 23.8F, 24.96F, 75.8F);
				this.path.arcTo(rect11nn2, 40.0F, 60.0F);
				this.path.lineTo(0.0F, 67.479996F);
				this.canvas.drawPath(this.path, this.paint);
			}
			return;
		}
		case 1:
			this.paint.setColor(palette[0]);
			this.canvas.drawRect(0.0F, 0.0F, 208.0F, 340.0F, this.paint);

			if (pageNumber == 1) {
				this.paint.setColor(palette[1]);
				// Front band in palette[1] from y 119 to 316.2, with scalloped top and bottom
				// edges drawn next.
				this.canvas.drawRect(0.0F, 119.0F, 208.0F, 316.2F, this.paint);

				// scalloped edges
				this.paint.setColor(palette[0]);
				// Circles of radius spacing every 2 * spacing along y 119, centers 5, 15 up to 205
				// (21 circles). They are painted in the background color so they bite into the
				// band.
				for (int circleX = spacing; circleX <= 208; circleX += spacing * 2) {
					this.canvas.drawCircle(circleX, 119.0F, spacing, this.paint);
				}
				for (int circleX = spacing; circleX <= 208; circleX += spacing * 2) {
					this.canvas.drawCircle(circleX, 316.2F, spacing, this.paint);
				}

				this.paint.setStyle(Paint.Style.STROKE);
				this.paint.setColor(palette[1]);
				this.paint.setStrokeWidth(spacing);

				this.path.reset();
				// These strokes start or curve past x 208 or below x 0, so only the parts inside
				// the card show.
				this.path.moveTo(210.08F, 51.0F);
				this.path.quadTo(191.36F, 64.6F, 205.92F, 74.8F);
				this.path.quadTo(216.32F, 78.2F, 210.08F, 71.4F);
				this.path.quadTo(212.16F, 57.8F, 176.8F, 68.0F);
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[2]);

				this.path.reset();
				this.path.moveTo(-2.08F, 68.0F);
				this.path.quadTo(16.64F, 54.4F, 2.08F, 44.2F);
				this.path.quadTo(-8.32F, 54.4F, -2.08F, 61.2F);
				this.path.quadTo(-4.16F, 61.2F, 31.2F, 51.0F);
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setStyle(Paint.Style.FILL);
				// Corners are rounded by spacing * 3 = 15. The open path is filled as if closed.
				this.paint.setPathEffect(new CornerPathEffect(spacing * 3));
				// The path stays open with both ends on the top edge, so the fill closes it along
				// y 0. Only the two lower corners at y 153 are joins and get rounded, and the
				// panel appears to hang from the top.
				this.path.reset();
				this.path.moveTo(27.04F, 0.0F);
				this.path.lineTo(27.04F, 153.0F);
				this.path.lineTo(180.96F, 153.0F);
				this.path.lineTo(180.96F, 0.0F);
				this.canvas.drawPath(this.path, this.paint);

				// Clears the CornerPathEffect and stroke settings. Without this, the crosses drawn
				// next with the same paint would still pass through the rounding effect.
				this.paint.reset();
				this.paint.setAntiAlias(true);

				drawCrossIcon(27.04F, 34.0F, spacing, palette[1], this.canvas);
				// Cross sizes truncate to int: spacing * 0.9F = 4.5 gives 4, spacing * 2.5F = 12.5
				// gives 12, and spacing * 0.85F = 4.25 gives 4.
				drawCrossIcon(180.96F, 23.8F, (int) (spacing * 0.9F), palette[5], this.canvas);
				drawCrossIcon(37.44F, 176.8F, (int) (spacing * 2.5F), palette[5], this.canvas);
				drawCrossIcon(178.88F, 238.0F, spacing, palette[2], this.canvas);
				drawCrossIcon(12.48F, 285.6F, (int) (spacing * 0.85F), palette[2], this.canvas);
			}

			if (pageNumber == 2) {
				this.paint.setColor(palette[3]);
				// Back band in palette[3] from y 221 to the bottom, scalloped along its top edge
				// only.
				this.canvas.drawRect(0.0F, 221.0F, 208.0F, 340.0F, this.paint);

				this.paint.setColor(palette[0]);
				for (int circleX = spacing; circleX <= 208; circleX += spacing * 2) {
					this.canvas.drawCircle(circleX, 221.0F, spacing, this.paint);
				}

				this.paint.setStyle(Paint.Style.STROKE);
				this.paint.setColor(palette[1]);
				this.paint.setStrokeWidth(spacing);

				this.path.reset();
				this.path.moveTo(-2.08F, 170.0F);
				this.path.quadTo(10.4F, 163.2F, 20.8F, 163.2F);
				this.path.lineTo(20.8F, 183.6F);
				this.path.quadTo(4.16F, 197.2F, 2.08F, 204.0F);
				this.path.quadTo(0.0F, 210.8F, 6.24F, 217.6F);
				this.path.quadTo(14.56F, 231.2F, 20.8F, 238.0F);
				this.canvas.drawPath(this.path, this.paint);

				// A full 360-degree oval outline centered at (197.6, 280.5) that runs past the
				// right edge.
				rect11nn2.set(176.8F, 272.0F, 218.4F, 289.0F);
				this.canvas.drawArc(rect11nn2, 0.0F, 360.0F, false, this.paint);

				this.paint.setColor(palette[2]);

				this.path.reset();
				this.path.moveTo(104.0F, 0.0F);
				this.path.quadTo(101.92F, 17.0F, 108.16F, 44.2F);
				this.canvas.drawPath(this.path, this.paint);

				this.path.reset();
				this.path.moveTo(208.0F, 68.0F);
				this.path.quadTo(176.8F, 68.0F, 166.4F, 51.0F);
				this.path.quadTo(170.56F, 34.0F, 176.8F, 30.6F);
				this.path.quadTo(183.04F, 27.2F, 189.28F, 30.6F);
				this.path.quadTo(197.6F, 40.8F, 166.4F, 51.0F);
				this.canvas.drawPath(this.path, this.paint);

				drawCrossIcon(193.44F, 153.0F, spacing * 2, palette[5], this.canvas);
				drawCrossIcon(10.4F, 20.4F, (int) (spacing * 0.8F), palette[2], this.canvas);

				this.paint.setColor(palette[5]);
				this.paint.setStyle(Paint.Style.FILL);
				// This corner effect stays on for the next two fills as well, so their top corners
				// are rounded too. Each of these paths ends on y 340, which keeps the bottom
				// corners square.
				this.paint.setPathEffect(new CornerPathEffect(spacing * 3));
				this.path.reset();
				this.path.moveTo(14.56F, 340.0F);
				this.path.lineTo(14.56F, 44.2F);
				this.path.lineTo(193.44F, 44.2F);
				this.path.lineTo(193.44F, 340.0F);
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[1]);

				this.path.reset();
				// The inner outline is inset by spacing on the three visible sides. Drawn in
				// palette[1] over the palette[5] shape, it leaves a 5-wide frame.
				this.path.moveTo(spacing + 14.56F, 340.0F);
				float inset = spacing;
				this.path.lineTo(14.56F + inset, inset + 44.2F);
				this.path.lineTo(193.44F - inset, inset + 44.2F);
				this.path.lineTo(193.44F - spacing, 340.0F);
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[0]);

				this.path.reset();
				// A palette[0] panel spanning x 41.6..166.4 from y 221 down. renderVariantOne's
				// contact block starts at x 47, y 231, inside it.
				this.path.moveTo(41.6F, 340.0F);
				this.path.lineTo(41.6F, 221.0F);
				this.path.lineTo(166.4F, 221.0F);
				this.path.lineTo(166.4F, 340.0F);
				this.canvas.drawPath(this.path, this.paint);

				this.paint.reset();
				this.paint.setAntiAlias(true);
				drawCrossIcon(166.4F, 78.2F, spacing * 2, palette[5], this.canvas);
			}
			return;
		default:
			// The default variant fills the whole card with palette[5] before adding page art.
			this.paint.setColor(palette[5]);
			this.canvas.drawRect(0.0F, 0.0F, 208.0F, 340.0F, this.paint);

			if (pageNumber == 1) {
				this.paint.setColor(palette[0]);
				this.paint.setStyle(Paint.Style.FILL);

				// Lower-left block in palette[0], below y 187 and up to x 89.44. The front profile
				// picture starts at x 91, just to the right of it.
				this.path.reset();
				this.path.moveTo(0.0F, 187.0F);
				this.path.lineTo(89.44F, 187.0F);
				this.path.lineTo(89.44F, 340.0F);
				this.path.lineTo(0.0F, 340.0F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[2]);
				this.path.reset();
				// Small palette[2] triangle on the left edge, pointing right to (20.8, 187) and
				// centered on the block's top edge.
				this.path.moveTo(0.0F, 176.8F);
				this.path.lineTo(20.8F, 187.0F);
				this.path.lineTo(0.0F, 197.2F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				//Bottom right shape
				this.paint.setColor(palette[3]);

				this.path.reset();
				// Right shape in palette[3] that rises from (89.44, 187) to (208, 102) and fills
				// down to the bottom. The front profile picture at 91..207 by 224..340 lies inside
				// it.
				this.path.moveTo(89.44F, 187.0F);
				this.path.lineTo(89.44F, 187.0F);
				this.path.lineTo(208.0F, 102.0F);
				this.path.lineTo(208.0F, 340.0F);
				this.path.lineTo(89.44F, 340.0F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[1]);

				this.path.reset();
				// A palette[1] triangle on the right edge pointing left to (156, 102), centered on
				// y 102 where the slope above meets the edge.
				this.path.moveTo(208.0F, 68.0F);
				this.path.lineTo(156.0F, 102.0F);
				this.path.lineTo(208.0F, 136.0F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.paint.reset();
				this.paint.setAntiAlias(true);
			}

			if (pageNumber == 2) {
				this.paint.reset();
				this.paint.setAntiAlias(true);
				this.paint.setColor(palette[1]);
				this.paint.setStyle(Paint.Style.FILL);

				// The back is split at y 187: palette[1] above and palette[0] below. The back
				// contacts start at y 27 in the upper part, and the back logo at y 238 sits in the
				// lower part.
				this.path.reset();
				this.path.moveTo(0.0F, 0.0F);
				this.path.lineTo(208.0F, 0.0F);
				this.path.lineTo(208.0F, 187.0F);
				this.path.lineTo(0.0F, 187.0F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[0]);

				this.path.reset();
				this.path.moveTo(0.0F, 187.0F);
				this.path.lineTo(208.0F, 187.0F);
				this.path.lineTo(208.0F, 340.0F);
				this.path.lineTo(0.0F, 340.0F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(palette[2]);

				this.path.reset();
				// A palette[2] triangle pointing left to (145.6, 64.6), drawn over the upper area.
				this.path.moveTo(187.2F, 40.8F);
				this.path.lineTo(145.6F, 64.6F);
				this.path.lineTo(187.2F, 88.4F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);
			}
			return;
		}
	}

	/**
	 * Draws a star of four strokes plus a center dot at (cx, cy), using the shared paint on the
	 * given canvas. With size 5, the straight arms reach ±5, the diagonal arms ±3.75, the strokes
	 * are 5 / 3 ≈ 1.67 wide and the dot radius is 3.75. It sets style and color itself and leaves
	 * the paint in FILL with strokeColor afterwards.
	 */
	public final void drawCrossIcon(float cx, float cy, int size, int strokeColor, Canvas canvas) {
		paint.setStyle(Paint.Style.STROKE);
		float length = size;
		paint.setStrokeWidth(length / 3.0F);
		paint.setColor(strokeColor);

		canvas.drawLine(cx, cy - length, cx, cy + length, paint);
		canvas.drawLine(cx - length, cy, cx + length, cy, paint);

		//Diagonal
		float diagonal = size * 3 / 4.0F;
		float top = cy - diagonal;
		float bottom = diagonal + cy;
		float left = cx - diagonal;
		float right = cx + diagonal;
		canvas.drawLine(left, top, right, bottom, paint);
		canvas.drawLine(left, bottom, right, top, paint);

		//Middle Point dot
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(cx, cy, size * 75 / 100.0F, paint);
	}

	/**
	 * Draws a group of arc-topped shapes in palette colors 1 to 4, every coordinate offset from
	 * the base point (baseX, baseY). The drawing reaches up to baseY - 95.2 and right to baseX +
	 * 170. It reuses the shared paint and rect11nn2, resets the given path before each filled
	 * shape, and leaves the paint in FILL with palette[4].
	 */
	public final void drawSkylineIcon(Canvas canvas, Path path, int localOffsetX, int localOffsetY) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(palette[3]);
		path.reset();
		float baseX = localOffsetX;
		float baseY = localOffsetY;
		float firstRight = baseX + 27.2F;
		// The first arc is the quarter from the top of an oval centered on (baseX, baseY - 68) to
		// its right side. The path is empty at this point, so arcTo begins the contour at the
		// arc's start point instead of drawing a line to it.
		rect11nn2.set(baseX - 27.2F, baseY - 95.2F, firstRight, baseY - 40.8F);
		path.arcTo(rect11nn2, 270.0F, 90.0F);
		float shoulderY = baseY - 37.4F;
		path.lineTo(firstRight, shoulderY);
		float domeTop = baseY - 61.2F;
		float domeRight = 61.2F + baseX;
		float domeBottom = baseY - 27.2F;
		rect11nn2.set(firstRight, domeTop, domeRight, domeBottom);
		path.arcTo(rect11nn2, 180.0F, -180.0F);
		TemplateHelpers.finishShape(path, domeRight, baseY, baseX, baseY);
		canvas.drawPath(path, paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4.0F);
		paint.setColor(palette[2]);
		// A 4-wide outline arc in palette[2] on a smaller oval with the same center, covering the
		// same top-to-right quarter.
		float innerRight = baseX + 13.6F;
		rect11nn2.set(baseX - 13.6F, baseY - 78.2F, innerRight, baseY - 57.8F);
		canvas.drawArc(rect11nn2, 270.0F, 90.0F, false, paint);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(palette[4]);
		path.reset();
		float spireRight = baseX + 6.8F;
		float spireBottom = baseY - 47.6F;
		rect11nn2.set(baseX - 6.8F, domeTop, spireRight, spireBottom);
		path.arcTo(rect11nn2, 270.0F, 90.0F);
		TemplateHelpers.finishShape(path, spireRight, baseY, baseX, baseY);
		canvas.drawPath(path, paint);

		paint.setColor(palette[1]);
		path.reset();
		// The palette[1] outline starts 2 left of innerRight and ends 2 right of it, leaving a
		// 4-wide gap down the middle of the shape.
		float wallX = innerRight - 2.0F;
		float wallTop = baseY - 68.0F;
		path.moveTo(wallX, wallTop);
		float groundTop = baseY - 17.0F;
		path.lineTo(wallX, groundTop);
		path.quadTo(10.2F + baseX, baseY, 23.8F + baseX, baseY);
		path.lineTo(142.8F + baseX, baseY);
		float rightArcLeft = 115.6F + baseX;
		float rightArcTop = baseY - 54.4F;
		rect11nn2.set(rightArcLeft, rightArcTop, baseX + 170.0F, baseY);
		path.arcTo(rect11nn2, 90.0F, 90.0F);
		path.lineTo(rightArcLeft, rightArcTop);
		rect11nn2.set(domeRight, baseY - 81.6F, rightArcLeft, domeBottom);
		path.arcTo(rect11nn2, 0.0F, -180.0F);
		path.lineTo(domeRight, domeBottom);
		float wallInnerX = innerRight + 2.0F;
		rect11nn2.set(wallInnerX, baseY - 85.0F, domeRight, groundTop);
		path.arcTo(rect11nn2, 0.0F, 180.0F);
		path.lineTo(wallInnerX, wallTop);
		path.close();
		canvas.drawPath(path, paint);

		paint.setColor(palette[2]);
		path.reset();
		// Shape in palette[2] between x baseX + 71.4 and baseX + 105.4, capped by the upper half
		// of an oval.
		float towerRight = 105.4F + baseX;
		path.moveTo(towerRight, domeBottom);
		path.lineTo(towerRight, spireBottom);
		float towerLeft = baseX + 71.4F;
		rect11nn2.set(towerLeft, baseY - 71.4F, towerRight, shoulderY);
		path.arcTo(rect11nn2, 0.0F, -180.0F);
		path.lineTo(towerLeft, domeBottom);
		path.close();
		canvas.drawPath(path, paint);

		paint.setColor(palette[3]);
		path.reset();
		path.moveTo(81.6F + baseX, baseY);
		float hallLeft = 88.4F + baseX;
		path.quadTo(hallLeft, baseY - 6.8F, hallLeft, baseY - 13.6F);
		path.lineTo(hallLeft, domeBottom);
		float hallArcBottom = baseY - 20.4F;
		rect11nn2.set(hallLeft, shoulderY, towerRight, hallArcBottom);
		path.arcTo(rect11nn2, 180.0F, 180.0F);
		path.quadTo(98.6F + baseX, groundTop, 125.8F + baseX, baseY);
		path.close();
		canvas.drawPath(path, paint);

		// A 4-wide arc in palette[3] sweeping 150 degrees back from the right side of its oval.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4.0F);
		rect11nn2.set(74.8F + baseX, baseY - 51.0F, 102.0F + baseX, groundTop);
		canvas.drawArc(rect11nn2, 0.0F, -150.0F, false, paint);

		paint.setColor(palette[4]);
		paint.setStyle(Paint.Style.FILL);
		path.reset();
		// Filled palette[4] shape that starts at x baseX + 91.8 and curves out to baseX + 119 on
		// the base line.
		float doorX = 91.8F + baseX;
		path.moveTo(doorX, groundTop);
		path.lineTo(doorX, baseY - 34.0F);
		rect11nn2.set(86.7F + baseX, shoulderY, 103.7F + baseX, hallArcBottom);
		path.arcTo(rect11nn2, 270.0F, 90.0F);
		path.quadTo(95.2F + baseX, groundTop, 119.0F + baseX, baseY);
		path.lineTo(doorX, baseY);
		path.quadTo(doorX, baseY + 3.4F, doorX, baseY - 3.4F);
		path.close();
		canvas.drawPath(path, paint);
		// A small dot of radius spacing sits in the dome area at 44.2 right of and above the base
		// point.
		canvas.drawCircle(baseX + 44.2F, baseY - 44.2F, spacing, paint);
		canvas.drawPath(path, paint);
	}

	/**
	 * Draws a contact icon at x 24 and, when value is non-empty, records its link under key. The
	 * icon's radius is (int)(size * 0.4), 8 for size 20, and its center is half a size below the
	 * chosen top. The link box is size wide, starting at 24 - size / 2, which is 14 for size 20,
	 * with its top in y and a negated height.
	 */
	public final void addIconEntry(int y, int size, int resId, int color, String key, String value,
			LinkedHashMap<String, CardElement> elements) {
		// The icon reaches a quarter of its size below y + size. With size 20 and y 231 that is 5
		// + 251 = 256, under the 340 - margin = 335 limit, so the icon stays where it was
		// asked to go.
		int iconBottom = size / 4 + (y + size);
		// On overflow the icon restarts at margin on the next row; otherwise iconTop becomes
		// y. Row is a field, so every element created after this in the same pass is tagged with
		// the new page, including the caller's text element.
		int iconTop = this.margin;
		// move the icon to the next page when it would run past the bottom edge
		if (iconBottom >= 340 - iconTop) {
			activePage++;
		} else {
			iconTop = y;
		}
		int halfSize = size / 2;
		// The drawable is centered at (24, top + 10) for size 20, with a radius of 8 and a stroke
		// style.
		addDrawable(24, iconTop + halfSize, (int) (size * 0.4), resId, color, Paint.Style.STROKE);
		if (value != null && !value.equalsIgnoreCase("")) {
			CardElement element = new CardElement();
			element.link = value;
			element.page = activePage;
			element.x = 24 - halfSize;
			element.y = iconTop;
			element.width = size;
			element.height = -size;
			elements.put(key, element);
		}
	}

	/**
	 * Uses the same overflow rule as addIconEntry, but the icon's x follows its radius: (int)(20 +
	 * size * 0.4) gives 28 for size 20, keeping the icon's left edge at 20. The link box then
	 * spans x 18..38. When an overflow moves the icon to y margin on the next page, the caller's
	 * text still uses its own y.
	 */
	public final void addScaledIconEntry(int y, int size, int resId, int color, String key, String value,
			LinkedHashMap<String, CardElement> elements) {
		// The bottom allowance is a quarter of size below the row, 5 for size 20.
		int iconBottom = size / 4 + (y + size);
		int iconTop = this.margin;
		// move the icon to the next page when it would run past the bottom edge
		if (iconBottom >= 340 - iconTop) {
			activePage++;
		} else {
			iconTop = y;
		}
		// A double, so size 20 gives exactly 8.0. The cast to int below truncates any fraction for
		// other sizes.
		double iconRadius = size * 0.4;
		int iconX = (int) (20.0 + iconRadius);
		int halfSize = size / 2;
		addDrawable(iconX, iconTop + halfSize, (int) iconRadius, resId, color, Paint.Style.STROKE);
		if (value != null && !value.equalsIgnoreCase("")) {
			CardElement element = new CardElement();
			element.link = value;
			element.page = activePage;
			element.x = iconX - halfSize;
			element.y = iconTop;
			element.width = size;
			element.height = -size;
			elements.put(key, element);
		}
	}
}
