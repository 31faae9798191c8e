/*
 * Renders a 340 by 208 two-page card in one of two designs, chosen by the variant passed to the
 * constructor: 0 or any other value. render sets the spacing, colours, fonts and cornerEffect,
 * then calls buildLayout, which places text, images, icons and lines through the inherited add
 * calls. For every field with a link, buildLayout also records a tap rectangle in a LinkedHashMap
 * and hands the map to export. drawPage paints each page's background shapes straight onto the
 * inherited canvas with the inherited paint. The inherited cursor fields textBoxX, textBoxY,
 * textBoxWidth and activePage are read and rewritten step by step, so the order of calls in
 * buildLayout decides where each element lands.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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
import app.render.CardRenderer;
import util.RenderRequest;

import java.util.LinkedHashMap;

public final class CardTemplate7 extends CardRenderer {
	/**
	 * Scratch value shared by the layouts. In the horizontal layout it first holds the summed
	 * height of the contact block and later one row's height. In the other design it is the radius
	 * 27 of both round images.
	 */
	public int extent;
	public Typeface primaryFont;
	public Typeface secondaryFont;
	/**
	 * Variant 0 fills seven entries and its drawPage reads up to index 6. The other design fills
	 * four entries, and its drawing and layout paths read only indices 0 to 3.
	 */
	public int[] colors;
	public CardData cardData;
	// CornerPathEffect for variant 0, accent colour string for the other variant
	public Object cornerEffect;
	/**
	 * Wall-clock start taken at the top of drawPage and buildLayout. Where a log step follows,
	 * elapsedTime is now minus this value.
	 */
	public long startTime;
	public long elapsedTime;
	/**
	 * Base font size, 10 for variant 0 and 12 otherwise. Callers add offsets, so the variant 0
	 * name is drawn at 10 + 14 = 24.
	 */
	public int textSize;
	/**
	 * Fixed at construction. drawPage, buildLayout and render each branch on it, with 0 for the
	 * horizontal design and every other value for the second design.
	 */
	public final int variant;

	/** @noinspection ExtractMethodRecommender*/
	@Override
	public final void drawPage(int page) {
		switch (variant) {
			case 0:
				startTime = System.currentTimeMillis();
				// With spacing 3 this is 24, the corner radius of the base rectangles and the
				// value handed to setCornerRadius before the path panels.
				int cornerRadius = spacing * 8;

				if (page == 1) {
					// The paint object is shared, so every setting made here (stroke, style,
					// colour, shadow) carries over to each later draw until it is set again.
					TemplateHelpers.setCornerRadius(0f, paint);
					// At spacing 3 this is 0.75. With FILL_AND_STROKE, each shape grows by half
					// the stroke width on every side.
					paint.setStrokeWidth(spacing / 4f);
					paint.setStyle(Paint.Style.FILL_AND_STROKE);
					paint.setColor(colors[4]);
					// 204 + 136 is the full card width of 340, so this rectangle covers the whole
					// page as the base layer.
					canvas.drawRoundRect(0f, 0f, 204f + 136f, 208f, cornerRadius, cornerRadius, paint);

					paint.setStrokeWidth(spacing / 3f);
					paint.setStyle(Paint.Style.FILL_AND_STROKE);
					paint.setColor(colors[2]);
					// The left 204 units, 60% of the width, with corner radii 48 by 36 at spacing
					// 3.
					canvas.drawRoundRect(0f, 0f, 204f, 208f, spacing * 16, spacing * 12, paint);

					// left panel
					TemplateHelpers.setCornerRadius(cornerRadius, paint);
					paint.setColor(colors[1]);
					path.reset();
					path.moveTo(0f, 0f);
					// 204 * 0.8 is 163.2, so the left panel spans 48% of the card width at full
					// height. Each corner point is listed twice, and a zero-length segment adds
					// nothing to the outline.
					path.lineTo(204f * 0.8f, 0f);
					path.lineTo(204f * 0.8f, 0f);
					path.lineTo(204f * 0.8f, 208f);
					path.lineTo(204f * 0.8f, 208f);
					path.lineTo(0f, 208f);
					path.close();
					canvas.drawPath(path, paint);

					//right box
					TemplateHelpers.setCornerRadius(0f, paint);
					paint.setColor(colors[3]);
					// Box from x 140.88 to 197.2 and y 36 to 172, which straddles the panel's
					// right edge at 163.2.
					canvas.drawRoundRect(140.88f, 36f, 197.2f, 172f, spacing * 16, spacing * 12, paint);
					// Blur 6 with a 6-unit shift to the left at spacing 3. The shadow stays on the
					// shared paint until it is reset below, so it is applied only to the next
					// rectangle.
					paint.setShadowLayer(spacing * 2, -spacing * 2, 0f, colors[6]);
					paint.setColor(colors[2]);
					canvas.drawRect(166.6f, 36f, 183.6f, 172f, paint);
					// Android's Paint removes the shadow layer when the radius is 0, so the tall
					// rectangle after it is drawn without a shadow.
					paint.setShadowLayer(0f, 0f, 0f, colors[6]);
					// At spacing 3 this spans x 164.2 to 199.6 and y 22.4 to 185.6, which reaches
					// past the top and bottom of the box drawn above.
					canvas.drawRect(163.2f + spacing / 3f, 22.400002f, 200.6f - spacing / 3f, 185.6f, paint);
				}

				if (page == 2) {
					TemplateHelpers.setCornerRadius(0f, paint);
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(colors[0]);
					// Covers the lower half of page 2, from y 104 to the bottom edge at 208.
					canvas.drawRoundRect(0f, 208f / 2f, 340f, 208f, cornerRadius, cornerRadius, paint);

					paint.setStrokeWidth(spacing / 3f);
					paint.setStyle(Paint.Style.FILL_AND_STROKE);
					paint.setColor(colors[2]);
					// Band down to y 172.64, 83% of the 208 height, with corner radii 30 by 24 at
					// spacing 3.
					canvas.drawRoundRect(0f, 0f, 340f, 172.64f, spacing * 10f, spacing * 8f, paint);

					// top panel
					TemplateHelpers.setCornerRadius(cornerRadius, paint);
					paint.setColor(colors[1]);
					path.reset();
					path.moveTo(0f, 0f);
					// The top panel runs the full width down to y 151.84, 73% of the height.
					path.lineTo(0f, 151.84f);
					path.lineTo(0f, 151.84f);
					path.lineTo(340f, 151.84f);
					path.lineTo(340f, 151.84f);
					path.lineTo(340f, 0f);
					path.close();
					canvas.drawPath(path, paint);

					// center box
					TemplateHelpers.setCornerRadius(0f, paint);
					paint.setColor(colors[3]);
					// Spans x 102 to 238, which is 136 wide and centred on the card's middle at
					// 170.
					canvas.drawRoundRect(102f, 131.04f, 238f, 172.64f, spacing * 10f, spacing * 8f, paint);

					paint.setColor(colors[2]);
					// The shadow is shifted up by spacing (3), so it falls onto the panel above
					// the bar.
					paint.setShadowLayer(spacing * 2, 0f, -spacing, colors[6]);
					// Bar from x 85 to 255, centred on 170, and from y 152.84 to 172.64 at spacing
					// 3.
					canvas.drawRect(85f, spacing / 3f + 151.84f, 255f, 172.64f, paint);
					paint.setShadowLayer(0f, 0f, 0f, colors[5]);
					// Same colour and rows as the narrow bar but wider, from 34 to 306, so it
					// covers that bar. Of the first draw, mostly the shadow outside these rows
					// stays visible.
					canvas.drawRect(34f, spacing / 3f + 151.84f, 306f, 172.64f, paint);
				}
				break;
			default:
				startTime = System.currentTimeMillis();

				RectF rectf = TemplateHelpers.styledRect(paint, Paint.Style.FILL);
				// -1 is 0xFFFFFFFF as an ARGB int, so the page starts from opaque white before any
				// shape is drawn.
				canvas.drawColor(-1);
				rectf.set(0, 0, 340, 208);
				if (page == 1) {
					// Each polygon below has corners rounded with radius 15. The effect stays on
					// the shared paint for every later path in this call.
					CornerPathEffect cornerPathEffect = new CornerPathEffect(15);
					paint.setPathEffect(cornerPathEffect);
					// This local Path hides the inherited path field for the rest of this page's
					// block.
					Path path = new Path();
					path.reset();
					path.moveTo(0, 0);
					// The coordinates are fractions of the 340 by 208 card, for example 93.5 =
					// 27.5% of 340 and 37.44 = 18% of 208.
					path.lineTo(93.5f, 0f);
					path.lineTo(93.5f, 0f);
					path.lineTo(74.8f, 37.44f);
					path.lineTo(0f, 37.44f);
					paint.setColor(colors[0]);
					TemplateHelpers.drawAndMoveTo(canvas, path, paint, 0, 0);

					path.lineTo(78.2f, 0f);
					path.lineTo(78.2f, 0f);
					path.lineTo(52.7f, 52f);
					path.lineTo(0f, 52f);
					paint.setColor(colors[1]);
					TemplateHelpers.drawAndMoveTo(canvas, path, paint, 340f, 0f);

					// 221 is 65% of 340 and 104 is half of 208, so this shape's left edge points
					// inward to its tip at (163.2, 104), the card's middle row.
					path.lineTo(221f, 0f);
					path.lineTo(221f, 0f);
					path.lineTo(163.2f, 104f);
					path.lineTo(221f, 208f);
					path.lineTo(221f, 208f);
					path.lineTo(340f, 208f);
					paint.setColor(colors[1]);
					// 62.4 is 30% of 208. The last shape starts from the right edge at that height
					// and is drawn with colors[0] over the colors[1] shape before it.
					TemplateHelpers.drawAndMoveTo(canvas, path, paint, 340f, 62.4f);
					path.lineTo(238f, 62.4f);
					path.lineTo(180.2f, 170.56f);
					path.lineTo(204f, 208f);
					path.lineTo(204f, 208f);
					path.lineTo(340f, 208f);
					paint.setColor(colors[0]);
					canvas.drawPath(path, paint);
				}
				if (page == 2) {
					CornerPathEffect cornerPathEffect = new CornerPathEffect(15f);
					paint.setPathEffect(cornerPathEffect);
					Path path = new Path();
					path.reset();
					path.moveTo(0, 0);
					// Page 2 mirrors the band on the left: 34 is 10% of 340, and the edge points
					// right to 91.8 at mid-height 104.
					path.lineTo(34f, 0f);
					path.lineTo(34f, 0f);
					path.lineTo(91.8f, 104f);
					path.lineTo(34f, 208f);
					path.lineTo(34f, 208f);
					path.lineTo(0f, 208f);
					paint.setColor(colors[1]);
					TemplateHelpers.drawAndMoveTo(canvas, path, paint, 0, 0);

					path.lineTo(57.8f, 0f);
					path.lineTo(57.8f, 0f);
					path.lineTo(78.2f, 37.44f);
					path.lineTo(23.8f, 145.6f);
					path.lineTo(0f, 145.6f);
					paint.setColor(colors[0]);
					TemplateHelpers.drawAndMoveTo(canvas, path, paint, 340f, 0f);

					// The right-hand band spans x 306 to 340 and points left to 248.2 at
					// mid-height, matching the left band's 34-unit width.
					path.lineTo(306f, 0f);
					path.lineTo(306f, 0f);
					path.lineTo(248.2f, 104f);
					path.lineTo(306f, 208f);
					path.lineTo(306f, 208f);
					path.lineTo(340f, 208f);
					paint.setColor(colors[1]);
					TemplateHelpers.drawAndMoveTo(canvas, path, paint, 340f, 62.4f);
					path.lineTo(316.2f, 62.4f);
					path.lineTo(261.8f, 170.56f);
					path.lineTo(282.2f, 208f);
					path.lineTo(282.2f, 208f);
					path.lineTo(340f, 208f);
					paint.setColor(colors[0]);
					canvas.drawPath(path, paint);
				}

				// Measures only the default branch's drawing, from the startTime set at the top of
				// this branch.
				elapsedTime = System.currentTimeMillis() - startTime;
				TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");

		}
	}

	// Draws an arrow-shaped icon tag at the right edge; moves to the next row when it would overflow.
	public final void addContactRow(int x, int y, int iw, int idrawable, String idn, String data, LinkedHashMap<String, CardElement> map) {
		// Shadows the inherited margin, which render sets to spacing / 3 (1 at spacing 3).
		int margin = this.margin;
		// The test compares y + 17 with 340 - margin (339 at spacing 3). When it holds, y restarts
		// at margin and activePage advances, so the tag and its tap element get the next page
		// number.
		if (y + 17 >= (340 - margin)) {
			y = margin;
			activePage++;
		}
		Path shapePath = new Path();

		// The outline runs from (333, y) left to 319, in to the tip at 333 - 21 = 312 at y + 7,
		// and back to 319 at y + 14. finishShape receives the right-hand points (333, y + 14) and
		// (333, y).
		shapePath.moveTo(333, y);
		shapePath.lineTo(319, y);
		shapePath.lineTo(333 - 42 / 2f, 14 / 2f + y);
		shapePath.lineTo(319, y + 14);
		TemplateHelpers.finishShape(shapePath, 333, y + 14, 333, y);

		addPath(shapePath, colors[1], Paint.Style.FILL_AND_STROKE, 1, new CornerPathEffect(1), null, null);
		// The icon is centred at x 324 and y + 7, which is half of the tag's 14-unit height, so it
		// sits level with the tip.
		addDrawable(324, 7 + y, 5, idrawable, colors[2], Paint.Style.STROKE);
		// A tap element is made only when a link string is given. Its y is y + 14, the tag's
		// bottom, and its box spans x 312 to 333. A repeated idn replaces the earlier entry in the
		// map.
		if (data != null && !data.equalsIgnoreCase("")) {
			CardElement cardElement = new CardElement();
			cardElement.link = data;
			cardElement.page = activePage;
			cardElement.x = 312;
			cardElement.y = y + 14;
			cardElement.width = 21;
			cardElement.height = 14;
			map.put(idn, cardElement);
		}
	}

	/**
	 * Variant 0 layout. Page 1 puts the name block on the left and the contact rows on the right,
	 * and page 2 holds the diamond logo, company, tag line and website. Each tap rectangle stores
	 * its bottom edge as y.
	 */
	private void buildHorizontalLayout(Context context) {
		this.startTime = System.currentTimeMillis();
		// Local copy of the page counter, compared with this.activePage at the end to decide
		// whether to advance the page before the page 2 elements.
		int activePage = this.activePage;
		LinkedHashMap<String, CardElement> map = new LinkedHashMap<>();
		if (this.activePage == activePage) {
			activePage = this.activePage;
		}
		// The name column starts at left (12 at spacing 3) and is 119 wide, ending at 131.
		this.textBoxX = left;
		textBoxWidth = 119;

		int ht = 0;
		int t;

		if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
			// ht sums the name height plus spacing / 2 and the designation height. It is used only
			// to centre the block vertically.
			ht = measureTextHeight(textBoxWidth, cardData.fullName, colors[0], Paint.Align.CENTER, textSize + 14, primaryFont, 3) + spacing / 2;
		}
		if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
			ht += measureTextHeight(textBoxWidth, cardData.designation, colors[0], Paint.Align.CENTER, textSize, secondaryFont, 3);
		}
		if (activePage == this.activePage) {
			activePage = this.activePage;
		}
		// Centres the block on y 104. For example, ht 40 gives t = 104 - 20 - 3 = 81 at spacing 3,
		// using integer division.
		t = (208 / 2) - (ht / 2) - spacing;
		this.textBoxY = t;

		if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
			// t is taken as the bottom edge of the drawn text. Every element below uses it as
			// bottom and t - textBoxY as height.
			t = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[0], Paint.Align.RIGHT, textSize + 14, primaryFont, 3);
			if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
				// The text is right-aligned in the column, so the tap box starts at textBoxX +
				// (textBoxWidth - w). A width of 70 gives x 12 + 49 = 61.
				int w = measureTextWidth(cardData.fullName.toUpperCase(), colors[0], Paint.Align.RIGHT, textSize + 14, primaryFont, textBoxWidth);
				CardElement cardElement = new CardElement();
				cardElement.link = cardData.fullNameLink;
				cardElement.page = this.activePage;
				cardElement.x = textBoxX + (textBoxWidth - w);
				cardElement.y = textBoxY + (t - textBoxY);
				cardElement.width = w;
				cardElement.height = t - textBoxY;
				map.put("Name_Page1", cardElement);
			}
		}
		if (activePage != this.activePage) {
			activePage = this.activePage;
		}

		// spacing / 2 is 1 at spacing 3, by integer division.
		this.textBoxY = t + spacing / 2;

		if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
			t = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[0], Paint.Align.RIGHT, textSize, secondaryFont, 3);
			if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
				int w = measureTextWidth(cardData.designation, colors[0], Paint.Align.RIGHT, textSize, secondaryFont, textBoxWidth);
				CardElement cardElement = new CardElement();
				cardElement.link = cardData.designationLink;
				cardElement.page = this.activePage;
				cardElement.x = textBoxX + (textBoxWidth - w);
				cardElement.y = textBoxY + (t - textBoxY);
				cardElement.width = w;
				cardElement.height = t - textBoxY;
				map.put("Designation_Page1", cardElement);
			}
			// This is the divider under the designation, from x 51 to the textBoxY's right edge at
			// 131.
			addLine(51, textBoxX + textBoxWidth, t + spacing, t + spacing, colors[0], Paint.Style.STROKE, 1);
		}
		if (activePage != this.activePage) {
			activePage = this.activePage;
		}
		textBoxWidth = 122;
		// In the contact textBoxY, text runs from 207 to 329 and icons are centred at 207 - 24 =
		// 183.
		textBoxX = 210 - spacing;
		// At spacing 3 the gap is 6. It is used for row spacing, the icon size (gap + 1 = 7) and
		// the pill offset.
		int gap = spacing * 2;

		// total height of the contact block
		extent = 0;
		if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
			// The phone and email rows each add spacing * 2 (6) for the space after them, and
			// address and website add none. Four 10-high rows give 16 + 16 + 10 + 10 = 52.
			extent = spacing * 2 + measureTextHeight(textBoxWidth, cardData.contactNumber, colors[1], Paint.Align.LEFT, textSize, secondaryFont, 2);
		}
		if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
			extent = extent + measureTextHeight(textBoxWidth, cardData.email, colors[1], Paint.Align.LEFT, textSize, secondaryFont, 2) + spacing * 2;
		}
		if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
			extent += measureTextHeight(textBoxWidth, cardData.address, colors[1], Paint.Align.LEFT, textSize, secondaryFont, 3);
		}
		if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
			extent += measureTextHeight(textBoxWidth, cardData.website, colors[1], Paint.Align.LEFT, textSize, secondaryFont, 2);
		}
		// Centres the contact block on y 104. With extent 52, textBoxY becomes 104 - 26 = 78.
		this.textBoxY = (208 / 2) - (extent / 2);

		// The backdrop pill spans x 171 to 195, centred on the icon textBoxY, and is added before
		// the icons. It is skipped when no contact field is filled.
		if (extent > 0) {
			Path path = new Path();
			// The pill's top is textBoxY - 12 + 6 = textBoxY - 6 and its bottom is textBoxY +
			// extent + 12, with corner radius 12 at spacing 3.
			path.addRoundRect(textBoxX - spacing * 8 - spacing * 4, textBoxY - spacing * 4 + gap, textBoxX - spacing * 8 + spacing * 4, (float) textBoxY + extent + spacing * 4, spacing * 4, spacing * 4, Path.Direction.CW);
			addPath(path, colors[0], Paint.Style.FILL_AND_STROKE, 0, null, null, null);
		}
		// From here on, extent holds only the current item's height, so each icon sits at textBoxY +
		// extent / 2, level with the middle of its text.
		extent = 0;
		if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
			extent = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[1], Paint.Align.LEFT, textSize, secondaryFont, 2);
			// Each row's height is measured before addText so the icon can be placed at the text's
			// vertical middle, and the icon must be added before the text it belongs to.
			addDrawable(textBoxX - spacing * 8, textBoxY + extent / 2, gap + 1, R.drawable.new_phone, colors[1], Paint.Style.STROKE);
			t = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[1], Paint.Align.LEFT, textSize, secondaryFont, 2);

			if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
				CardElement cardElement = new CardElement();
				cardElement.link = cardData.contactNumberLink;
				cardElement.page = this.activePage;
				// The icon box is 12 wide and starts 30 left of the text, at 177 for a text textBoxY
				// at 207.
				cardElement.x = textBoxX - spacing * 10;
				cardElement.y = TemplateHelpers.addDividedGap(extent, 2, textBoxY, gap);
				// The icon tap area is square, 12 by 12 at spacing 3.
				cardElement.width = cardElement.height = spacing * 4;
				map.put("Contact_Icon_Page1", cardElement);

				int w = measureTextWidth(cardData.contactNumber, colors[1], Paint.Align.LEFT, textSize, secondaryFont, textBoxWidth);
				cardElement = new CardElement();
				cardElement.link = cardData.contactNumberLink;
				cardElement.page = this.activePage;
				cardElement.x = textBoxX;
				cardElement.y = textBoxY + (t - textBoxY);
				cardElement.width = w;
				cardElement.height = t - textBoxY;
				map.put("Contact_Page1", cardElement);
			}
			// Each row starts gap (6) below the previous row's bottom. The website row is last and
			// does not advance textBoxY.
			textBoxY = t + gap;
		}

		if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
			extent = measureTextHeight(textBoxWidth, cardData.email, colors[1], Paint.Align.LEFT, textSize, secondaryFont, 2);
			addDrawable(textBoxX - spacing * 8, textBoxY + extent / 2, gap + 1, R.drawable.new_email, colors[1], Paint.Style.STROKE);
			t = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[1], Paint.Align.LEFT, textSize, secondaryFont, 2);
			if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
				CardElement cardElement = new CardElement();
				cardElement.link = cardData.emailLink;
				cardElement.page = this.activePage;
				cardElement.x = textBoxX - spacing * 10;
				cardElement.y = TemplateHelpers.addDividedGap(extent, 2, textBoxY, gap);
				cardElement.width = cardElement.height = spacing * 4;
				map.put("Email_Icon_Page1", cardElement);
				int w = measureTextWidth(cardData.email, colors[1], Paint.Align.LEFT, textSize, secondaryFont, textBoxWidth);
				cardElement = new CardElement();
				cardElement.link = cardData.emailLink;
				cardElement.page = this.activePage;
				cardElement.x = textBoxX;
				cardElement.y = textBoxY + (t - textBoxY);
				cardElement.width = w;
				cardElement.height = t - textBoxY;
				map.put("Email_Page1", cardElement);
			}
			textBoxY = t + gap;
		}

		if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
			extent = measureTextHeight(textBoxWidth, cardData.address, colors[1], Paint.Align.LEFT, textSize, secondaryFont, 3);
			addDrawable(textBoxX - spacing * 8, textBoxY + extent / 2, gap + 1, R.drawable.new_location, colors[1], Paint.Style.STROKE);
			t = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[1], Paint.Align.LEFT, textSize, secondaryFont, 3);
			if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
				CardElement cardElement = new CardElement();
				cardElement.link = cardData.addressLink;
				cardElement.page = this.activePage;
				cardElement.x = textBoxX - spacing * 10;
				cardElement.y = TemplateHelpers.addDividedGap(extent, 2, textBoxY, gap);
				cardElement.width = cardElement.height = spacing * 4;
				map.put("Address_Icon_Page1", cardElement);
				int w = measureTextWidth(cardData.address, colors[1], Paint.Align.LEFT, textSize, secondaryFont, textBoxWidth);
				cardElement = new CardElement();
				cardElement.link = cardData.addressLink;
				cardElement.page = this.activePage;
				cardElement.x = textBoxX;
				cardElement.y = textBoxY + (t - textBoxY);
				cardElement.width = w;
				cardElement.height = t - textBoxY;
				map.put("Address_Page1", cardElement);
			}
			// Advancing here lets the website row, the last one, start gap below the address row's
			// bottom.
			textBoxY = t + gap;
		}

		if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
			extent = measureTextHeight(textBoxWidth, cardData.website, colors[1], Paint.Align.LEFT, textSize, secondaryFont, 2);
			addDrawable(textBoxX - spacing * 8, textBoxY + extent / 2, gap + 1, R.drawable.new_website, colors[1], Paint.Style.STROKE);
			t = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[1], Paint.Align.LEFT, textSize, secondaryFont, 2);
			if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
				CardElement cardElement = new CardElement();
				cardElement.link = cardData.websiteLink;
				cardElement.page = this.activePage;
				cardElement.x = textBoxX - spacing * 10;
				cardElement.y = TemplateHelpers.addDividedGap(extent, 2, textBoxY, gap);
				cardElement.width = cardElement.height = spacing * 4;
				map.put("Website_Icon_Page1", cardElement);
				int w = measureTextWidth(cardData.website, colors[1], Paint.Align.LEFT, textSize, secondaryFont, textBoxWidth);
				cardElement = new CardElement();
				cardElement.link = cardData.websiteLink;
				cardElement.page = this.activePage;
				cardElement.x = textBoxX;
				cardElement.y = textBoxY + (t - textBoxY);
				cardElement.width = w;
				cardElement.height = t - textBoxY;
				map.put("Website_Page1", cardElement);
			}
		}

		// The local row is resynced after each step that may move this.activePage. The row is bumped once
		// here so page 2 elements get their own row number, and the bump is skipped if something
		// already advanced it.
		if (activePage == this.activePage) {
			this.activePage++;
		}

		// Half-size of the logo square, 21 at spacing 3. The logo fills 149 to 191 across and 31
		// to 73 down, around the centre (170, 52).
		int w = spacing * 7;
		Bitmap bitmap = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
		BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
		drawable.setBounds(170 - w, 52 - w, 170 + w, 52 + w);
		addBitmap(drawable);

		// diamond frame around the logo
		Path path = new Path();
		// The outline goes from the top vertex (170, 31) through the right vertex (191, 52) to the
		// bottom vertex (170, 73). finishShape then receives the square's right-hand corners (191,
		// 73) and (191, 31).
		path.moveTo(170, 52 - w);
		path.lineTo(170 + w, 52);
		path.lineTo(170, 52 + w);
		TemplateHelpers.finishShape(path, 170 + w, 52 + w, 170 + w, 52 - w);
		addPath(path, colors[1], Paint.Style.FILL_AND_STROKE, 1, null, null, null);

		path = new Path();
		// Mirror of the previous path: the left vertex (149, 52) and the square's left-hand
		// corners (149, 73) and (149, 31).
		path.moveTo(170, 52 - w);
		path.lineTo(170 - w, 52);
		path.lineTo(170, 52 + w);
		TemplateHelpers.finishShape(path, 170 - w, 52 + w, 170 - w, 52 - w);
		addPath(path, colors[1], Paint.Style.FILL_AND_STROKE, 1, null, null, null);

		path = new Path();
		// A full diamond outline spacing (3) beyond the logo's vertices, 24 from the centre,
		// stroked 4 wide in colors[0].
		path.moveTo(170, 52 - w - spacing);
		path.lineTo(170 - w - spacing, 52);
		path.lineTo(170, 52 + w + spacing);
		path.lineTo(170 + w + spacing, 52);
		path.lineTo(170, 52 - w - spacing);
		path.close();
		// The cast holds because only variant 0 reaches this method, and render stores a
		// CornerPathEffect in cornerEffect for variant 0 before calling buildLayout.
		addPath(path, colors[0], Paint.Style.STROKE, 4, (CornerPathEffect) cornerEffect, null, null);

		if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
			CardElement cardElement = new CardElement();
			cardElement.link = cardData.logoPhotoPathLink;
			cardElement.page = this.activePage;
			cardElement.x = 170 - w;
			// 52 + w is 73, the logo's bottom edge. The width and height of spacing * 14 = 42
			// match the 2w logo size.
			cardElement.y = 52 + w;
			cardElement.width = cardElement.height = spacing * 14;
			map.put("Logo_Page2", cardElement);
		}

		this.textBoxX = left;
		// Page 2 text starts at y 81 across the full inner width 340 - 24 = 316.
		t = 81;
		this.textBoxY = 81;
		textBoxWidth = 340 - (left * 2);

		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			t = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[0], Paint.Align.CENTER, textSize + 10, primaryFont, 1);
			if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.companyName.toUpperCase(), colors[0], Paint.Align.CENTER, textSize + 10, primaryFont, textBoxWidth);
				CardElement cardElement = new CardElement();
				cardElement.link = cardData.companyNameLink;
				cardElement.page = this.activePage;
				// Centred text: 12 + 158 - width / 2, so a 100-wide name starts at x 120.
				cardElement.x = textBoxX + textBoxWidth / 2 - width / 2;
				cardElement.y = textBoxY + (t - textBoxY);
				cardElement.width = width;
				cardElement.height = t - textBoxY;
				map.put("Company_Page2", cardElement);
			}
		}

		this.textBoxY = t + spacing / 2;

		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			t = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[0], Paint.Align.CENTER, textSize, secondaryFont, 2);
			if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.tagLine.toUpperCase(), colors[0], Paint.Align.CENTER, textSize, secondaryFont, textBoxWidth);
				CardElement cardElement = new CardElement();
				cardElement.link = cardData.tagLineLink;
				cardElement.page = this.activePage;
				cardElement.x = textBoxX + textBoxWidth / 2 - width / 2;
				cardElement.y = textBoxY + (t - textBoxY);
				cardElement.width = width;
				cardElement.height = t - textBoxY;
				map.put("Tag_Page2", cardElement);
			}
		}

		// y 189 is the centre line of the website text. The column runs from 36 to 304 (268 wide)
		// at spacing 3.
		this.textBoxY = 189;
		textBoxX = 3 * left;
		textBoxWidth = 340 - (textBoxX * 2);
		if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
			ht = measureTextHeight(textBoxWidth, cardData.website, colors[3], Paint.Align.CENTER, textSize, secondaryFont, 2);
			// Starting at 189 - ht / 2 centres the text on y 189, and the tap rectangle uses the
			// same shifted top.
			t = addText(textBoxX, textBoxY - ht / 2, textBoxWidth, cardData.website, colors[1], Paint.Align.CENTER, textSize, secondaryFont, 2);
			if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
				int width = measureTextWidth(cardData.website, colors[1], Paint.Align.CENTER, textSize, secondaryFont, textBoxWidth);
				CardElement cardElement = new CardElement();
				cardElement.link = cardData.websiteLink;
				cardElement.page = this.activePage;
				cardElement.x = textBoxX + textBoxWidth / 2 - width / 2;
				cardElement.y = textBoxY - ht / 2 + (t - (textBoxY - ht / 2));
				cardElement.width = width;
				cardElement.height = t - (textBoxY - ht / 2);
				map.put("Website_Page2", cardElement);
			}
		}

		// LinkedHashMap keeps insertion order, so export receives the entries in layout order.
		export("Horizontal", map);

		elapsedTime = System.currentTimeMillis() - startTime;
		TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template_Details_time");
	}

	/**
	 * Variant 0 hands off to buildHorizontalLayout. Every other variant lays out both pages
	 * inline, with round images at (85, 83) on page 1 and (170, 83) on page 2.
	 */
	public final void buildLayout(Context context) {
		switch (variant) {
			case 0:
				buildHorizontalLayout(context);
				break;
			default:
				this.startTime = System.currentTimeMillis();
				int activePage = this.activePage;
				int w;
				int t;
				LinkedHashMap<String, CardElement> map = new LinkedHashMap<>();

				// Radius 27 for both the backing circle and the cropped image bounds, which span
				// 58 to 112 on each axis around (85, 83).
				extent = 27;
				addCircle(85, 83, 27, colors[0], Paint.Style.FILL, 0f);

				Bitmap bitmap = cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
				BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
				drawable.setBounds(85 - extent, 83 - extent, 85 + extent, 83 + extent);
				addBitmap(drawable);

				if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
					CardElement cardElement = new CardElement();
					cardElement.link = cardData.profilePhotoPathLink;
					cardElement.page = this.activePage;
					cardElement.x = 85 - extent;
					// 83 + 27 = 110, the image's bottom edge. As elsewhere, the tap rectangle
					// stores its bottom as y.
					cardElement.y = 83 + extent;
					cardElement.width = cardElement.height = extent * 2;
					map.put("Profile", cardElement);
				}

				// Column x 3 and width 166 put the centre at 86, so the tap boxes use 85 - w / 2
				// as their left edge.
				this.textBoxX = 3;
				t = 83 + extent;
				this.textBoxY = t;
				textBoxWidth = 166;
				if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
					t = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, colors[0], Paint.Align.CENTER, textSize + 2, secondaryFont, 2);
					if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
						w = measureTextWidth(cardData.companyName, colors[1], Paint.Align.CENTER, textSize + 2, secondaryFont, textBoxWidth);
						CardElement cardElement = new CardElement();
						cardElement.link = cardData.companyNameLink;
						cardElement.page = this.activePage;
						cardElement.x = 85 - w / 2;
						// textBoxY equals 83 + extent here, so this works out to t, the bottom of
						// the drawn text.
						cardElement.y = 83 + extent + (t - textBoxY);
						cardElement.width = w;
						cardElement.height = t - textBoxY;
						map.put("CompanyNamePage1", cardElement);
					}
				}
				if (activePage != this.activePage) {
					activePage = this.activePage;
				}

				this.textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, t);

				if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
					t = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[3], Paint.Align.CENTER, textSize - 4, primaryFont, 2);
					if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
						w = measureTextWidth(cardData.tagLine, colors[1], Paint.Align.RIGHT, textSize - 4, primaryFont, textBoxWidth);
						CardElement cardElement = new CardElement();
						cardElement.link = cardData.tagLineLink;
						cardElement.page = this.activePage;
						cardElement.x = 85 - w / 2;
						cardElement.y = textBoxY + (t - textBoxY);
						cardElement.width = w;
						cardElement.height = t - textBoxY;
						map.put("TagLinePage1", cardElement);
					}
				}
				if (activePage != this.activePage) {
					activePage = this.activePage;
				}
				this.textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, t);

				if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
					t = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[3], Paint.Align.CENTER, textSize - 4, primaryFont, 2);
					if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
						w = measureTextWidth(cardData.website, colors[1], Paint.Align.RIGHT, textSize - 4, primaryFont, textBoxWidth);
						CardElement cardElement = new CardElement();
						cardElement.link = cardData.websiteLink;
						cardElement.page = this.activePage;
						cardElement.x = 85 - w / 2;
						cardElement.y = textBoxY + (t - textBoxY);
						cardElement.width = w;
						cardElement.height = t - textBoxY;
						map.put("Website", cardElement);
					}
				}

				// Right column from 170 to 333 (width 163). The text is right-aligned, so tap
				// boxes start at 333 - w.
				this.textBoxX = 170;
				t = 12;
				this.textBoxY = 12;
				textBoxWidth = 163;
				if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
					t = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, colors[0], Paint.Align.RIGHT, textSize, secondaryFont, 2);
					if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
						w = measureTextWidth(cardData.fullName, colors[1], Paint.Align.RIGHT, textSize, secondaryFont, textBoxWidth);
						CardElement cardElement = new CardElement();
						cardElement.link = cardData.fullNameLink;
						cardElement.page = this.activePage;
						cardElement.x = 333 - w;
						cardElement.y = textBoxY + (t - textBoxY);
						cardElement.width = w;
						cardElement.height = t - textBoxY;
						map.put("Name", cardElement);
					}
				}
				if (activePage != this.activePage) {
					activePage = this.activePage;
				}

				this.textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, t);

				if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
					t = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[3], Paint.Align.RIGHT, textSize - 3, primaryFont, 1);
					if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
						w = measureTextWidth(cardData.designation, colors[1], Paint.Align.RIGHT, textSize - 3, primaryFont, textBoxWidth);
						CardElement cardElement = new CardElement();
						cardElement.link = cardData.designationLink;
						cardElement.page = this.activePage;
						cardElement.x = 333 - w;
						cardElement.y = textBoxY + (t - textBoxY);
						cardElement.width = w;
						cardElement.height = t - textBoxY;
						map.put("Designation", cardElement);
					}
				}

				// Contact column from 197 to 305. Right-aligned text ends near 306, so tap boxes
				// use 306 - w, leaving 312 to 333 for the tag drawn by addContactRow.
				textBoxX = 197;
				textBoxY = 83;
				textBoxWidth = 108;

				if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
					// The tag is drawn at the current textBoxY before the text, using the row's
					// link string as the tap data.
					addContactRow(333, textBoxY, 14, R.drawable.new_phone, "Contact_icon", cardData.contactNumberLink, map);

					t = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[2], Paint.Align.RIGHT, textSize - 1, primaryFont, 2);
					if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
						w = measureTextWidth(cardData.contactNumber, colors[1], Paint.Align.RIGHT, textSize - 1, primaryFont, textBoxWidth);
						CardElement cardElement = new CardElement();
						cardElement.link = cardData.contactNumberLink;
						cardElement.page = this.activePage;
						cardElement.x = 306 - w;
						cardElement.y = textBoxY + (t - textBoxY);
						cardElement.width = w;
						cardElement.height = t - textBoxY;
						map.put("Contact", cardElement);
					}
					// Each row advances a fixed 28 + spacing (31 at spacing 3) whatever the text
					// height, so rows start at 83, 114 and 145.
					textBoxY = textBoxY + 28 + spacing;
				}
				if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
					addContactRow(333, textBoxY, 14, R.drawable.new_email, "Email_icon", cardData.emailLink, map);

					t = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[2], Paint.Align.RIGHT, textSize - 1, primaryFont, 2);
					if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
						w = measureTextWidth(cardData.email, colors[1], Paint.Align.RIGHT, textSize - 1, primaryFont, textBoxWidth);
						CardElement cardElement = new CardElement();
						cardElement.link = cardData.emailLink;
						cardElement.page = this.activePage;
						cardElement.x = 306 - w;
						cardElement.y = textBoxY + (t - textBoxY);
						cardElement.width = w;
						cardElement.height = t - textBoxY;
						map.put("Email", cardElement);
					}
					textBoxY = textBoxY + 28 + spacing;
				}
				if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
					addContactRow(333, textBoxY, 14, R.drawable.new_location, "Address_icon", cardData.addressLink, map);

					t = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[2], Paint.Align.RIGHT, textSize - 1, primaryFont, 3);
					if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
						w = measureTextWidth(cardData.address, colors[1], Paint.Align.RIGHT, textSize - 1, primaryFont, textBoxWidth);
						CardElement cardElement = new CardElement();
						cardElement.link = cardData.addressLink;
						cardElement.page = this.activePage;
						cardElement.x = 306 - w;
						cardElement.y = textBoxY + (t - textBoxY);
						cardElement.width = w;
						cardElement.height = t - textBoxY;
						map.put("Address", cardElement);
					}
				}

				// This follows the same rule as the horizontal layout. addContactRow can advance
				// this.activePage on wrap, and no resync follows the contact rows, so the bump happens
				// only when no wrap occurred.
				if (activePage == this.activePage) {
					this.activePage++;
				}

				// Page 2 image circle centred on the card's middle column at x 170, with the same
				// radius 27.
				addCircle(170, 83, extent, colors[0], Paint.Style.FILL, 0f);

				bitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
				drawable = new BitmapDrawable(context.getResources(), bitmap);
				drawable.setBounds(170 - extent, 83 - extent, 170 + extent, 83 + extent);
				addBitmap(drawable);

				if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
					CardElement cardElement = new CardElement();
					cardElement.link = cardData.logoPhotoPathLink;
					cardElement.page = this.activePage;
					cardElement.x = 170 - extent;
					cardElement.y = 83 + extent;
					cardElement.width = cardElement.height = extent * 2;
					map.put("Logo", cardElement);
				}

				// Column x 85 and width 170 centre the text on x 170, under the logo, which
				// matches the tap box formula 170 - w / 2.
				this.textBoxX = 85;
				t = 83 + extent;
				this.textBoxY = t;
				textBoxWidth = 170;
				if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
					t = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, colors[0], Paint.Align.CENTER, textSize + 2, secondaryFont, 2);
					if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
						w = measureTextWidth(cardData.companyName, colors[1], Paint.Align.CENTER, textSize + 2, secondaryFont, textBoxWidth);
						CardElement cardElement = new CardElement();
						cardElement.link = cardData.companyNameLink;
						cardElement.page = this.activePage;
						cardElement.x = 170 - w / 2;
						// textBoxY was just set to 83 + extent, so this equals t.
						cardElement.y = 83 + extent + (t - textBoxY);
						cardElement.width = w;
						cardElement.height = t - textBoxY;
						map.put("CompanyName_pag2", cardElement);
					}
				}

				this.textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, t);

				if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
					t = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[3], Paint.Align.CENTER, textSize - 3, primaryFont, 2);
					if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
						w = measureTextWidth(cardData.tagLine, colors[1], Paint.Align.CENTER, textSize - 3, primaryFont, textBoxWidth);
						CardElement cardElement = new CardElement();
						cardElement.link = cardData.tagLineLink;
						cardElement.page = this.activePage;
						cardElement.x = 170 - w / 2;
						cardElement.y = textBoxY + (t - textBoxY);
						cardElement.width = w;
						cardElement.height = t - textBoxY;
						map.put("TagLine_page2", cardElement);
					}
				}
				// Exports under the same "Horizontal" label as variant 0.
				export("Horizontal", map);

				elapsedTime = System.currentTimeMillis() - startTime;
				TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");

		}
	}

	/**
	 * Stores only the variant. The fonts, colours, spacing and layout are all set up later in
	 * render.
	 */
	public CardTemplate7(int variant) {
		super();
		this.variant = variant;
	}

	public final Bitmap render(Context context, Activity activity, boolean is, boolean isPrint, RenderRequest request) {
		Bitmap bitmap = init(context, is, isPrint, 340, 208);
		// request.data must be a CardData, or this cast throws ClassCastException before any
		// layout runs.
		cardData = (CardData) request.data;
		// spacing must be set before buildLayout because every offset scales by it. With 3, left
		// is 12, and margin and textBoxY are both 1 by integer division.
		spacing = 3;
		left = spacing * 4;
		// Both margin and the starting textBoxY are 1 at spacing 3.
		margin = spacing / 3;
		textBoxY = spacing / 3;
		textBoxX = left;
		// Zero until buildLayout sets the width for each text block.
		textBoxWidth = 0;
		switch (variant) {
			case 0:
				textSize = 10;
				// Seven colours, indices 0 to 6. drawPage for this variant reads colors[5] and
				// colors[6] for its shadows.
				colors = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#142332"), Color.parseColor("#384d5f"),
						Color.parseColor("#e71120"), Color.parseColor("#f6f6f6"), Color.BLACK, Color.parseColor("#70000000") };
				primaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/ZCOOLQingKeHuangYou-Regular.ttf");
				// The secondary font is the system's bold monospace face, used for the contact
				// rows and designation in the horizontal layout.
				secondaryFont = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD);

				// A radius of 3 at spacing 3. buildHorizontalLayout reads it through a cast for
				// the logo's outer diamond outline.
				cornerEffect = new CornerPathEffect(spacing);
				buildLayout(context);
				break;
			default:
				// In this design cornerEffect holds a colour String, which the cast in
				// buildHorizontalLayout never sees because buildLayout sends only variant 0 there.
				cornerEffect = "#f4d95e";
				textSize = 12;
				primaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
				// The bold secondary face is derived from the regular primary font loaded just
				// above, so the primary font must be loaded first.
				secondaryFont = Typeface.create(primaryFont, Typeface.BOLD);

				// Four colours: this design's drawing and layout paths read only indices 0 to 3.
				colors = new int[] { Color.parseColor("#ff425f"), Color.parseColor("#2a2e31"), Color.parseColor("#FFFFFF"), Color.parseColor("#888888") };
				buildLayout(context);
		}
		// The bitmap from init is returned after buildLayout has run for the chosen variant.
		return bitmap;
	}
}
