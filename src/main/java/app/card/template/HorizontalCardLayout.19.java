package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.PathHelper;

// Lays out the logo, text and icon elements of the two horizontal card pages and exports
// their editable regions by name.
// Declared in another part of this class:
//   public final void drawLabeledCircle(int x, int y, int radius, int iconRes, String elementName, String key, LinkedHashMap elements)
public final class HorizontalCardLayout extends CardRenderer {
	public int[] colors;
	public CardData cardData;
	public int xOffset;
	public Typeface regularFont;
	public Typeface boldFont;

	/**
	 * Builds both pages into a single element map. Page 1 uses the current row. Page 2 uses the
	 * next row when row has not moved since the last resync. Every measureTextHeight call repeats
	 * the arguments of the addText call it sizes for, so the centring maths uses the height that
	 * is actually drawn. Change them together.
	 */
	private void buildLayout3(Context context) {
		int tempRow = row;
		LinkedHashMap<String, CardElement> cardElements = new LinkedHashMap<>();

		int textHeight = 0;
		// This is the wrap width for the page 1 logo column. It is set before measuring because
		// measured heights depend on it.
		width = 119;
		if (cardData.company != null && !cardData.company.equalsIgnoreCase(""))
			textHeight = measureTextHeight(width, cardData.company.toUpperCase(), colors[3], Paint.Align.CENTER,
					xOffset + 3, boldFont, 2);

		if (cardData.tag != null && !cardData.tag.equalsIgnoreCase(""))
			textHeight = PathHelper.sumWithSpacing(spacing, 3, measureTextHeight(width, cardData.tag.toUpperCase(), colors[4], Paint.Align.CENTER,
					xOffset, regularFont, 2), textHeight);

		int circleRadius = spacing * 7;
		// Centres the logo plus the company and tag block on y = 104, using integer division. For
		// example, with spacing 4 and textHeight 30: 104 - 4 - (8 + 30) / 2 = 81.
		column = 208 / 2 - spacing - (2 * spacing + textHeight) / 2;

		Path mPath = new Path();
		// The frame, outline circle, bitmap bounds and logo region all use the same centre (74,
		// column) and circleRadius. Keep them in step.
		mPath.addRoundRect(74 - circleRadius, column - circleRadius, 74 + circleRadius, column + circleRadius,
				circleRadius / 3.0f, circleRadius / 3.0f, Path.Direction.CW);
		addPath(mPath, colors[0], Paint.Style.FILL_AND_STROKE, 0, null,
                null, null);
		addCircle(74, column, circleRadius + 2, colors[3], Paint.Style.STROKE, 3);
		Bitmap imageBitmap = loadImage(R.drawable.default_logo_pic, cardData.logo);
		imageBitmap = cropOval(imageBitmap,0);
		BitmapDrawable dr = new BitmapDrawable(context.getResources(),imageBitmap);
		dr.setBounds(74 - circleRadius, column - circleRadius, 74 + circleRadius, column + circleRadius);
		addBitmap(dr);
		CardElement cardElement;
		if (cardData.logoKey != null && !cardData.logoKey.equalsIgnoreCase("")) {
			cardElement = new CardElement();
			cardElement.key = cardData.logoKey;
			cardElement.row = row;
			cardElement.left = 74 - circleRadius;
			cardElement.bottom = column + circleRadius;
			// This equals 2 * circleRadius, since the radius is spacing * 7. It must follow any
			// change to the radius.
			cardElement.width=spacing * 14;
			cardElement.height=spacing * 14;
			cardElements.put("Logo_Page1", cardElement);
		}

		// Sets the left edge so that 119-wide centred text sits under the logo centre: 74 - 59 =
		// 15.
		lineCount = 74 - width / 2;
		column += 3 * spacing + circleRadius;
		int textBottom = column;
		// Resyncs tempRow whenever a drawing call has moved row. Only the check before page 2 acts
		// on the result.
		if (tempRow != row)
			tempRow = row;

		if (cardData.company != null && !cardData.company.equalsIgnoreCase("")) {
			textBottom = addText(lineCount, column, width, cardData.company.toUpperCase(), colors[3], Paint.Align.CENTER,
					xOffset + 3, boldFont, 2);
			if (cardData.companyKey != null && !cardData.companyKey.equalsIgnoreCase("")) {
				int textWidth=measureTextWidth(cardData.company.toUpperCase(), colors[3], Paint.Align.CENTER,
						xOffset + 3, boldFont, width);
				cardElement = new CardElement();
				cardElement.key = cardData.companyKey;
				cardElement.row = row;
				// Centres the region over the drawn text rather than the full wrap width.
				cardElement.left = lineCount + (width/2) - (textWidth / 2);
				// This reduces to textBottom. Height is how far addText advanced from column.
				cardElement.bottom = column + (textBottom) - (column);
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (column);
				cardElements.put("Company_Page1", cardElement);
			}
		}
		if (tempRow != row)
			tempRow = row;

		if (cardData.tag != null && !cardData.tag.equalsIgnoreCase("")) {
			column = textBottom + spacing;
			textBottom = addText(lineCount, column, width, cardData.tag.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset,
					regularFont, 2);

			if (cardData.tagKey != null && !cardData.tagKey.equalsIgnoreCase("")) {
				int textWidth=measureTextWidth(cardData.tag.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset,
						regularFont, width);
				cardElement = new CardElement();
				cardElement.key = cardData.tagKey;
				cardElement.row = row;
				cardElement.left = lineCount + (width/2) - (textWidth / 2);
				cardElement.bottom = column + (textBottom) - (column);
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (column);
				cardElements.put("Tag_Page1", cardElement);
			}
		}
		width = 163;
		lineCount = 170;
		// Height of the name block, including the designation when one is shown
		int nameHeight = 0;
		textHeight = 0;
		if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
			nameHeight = measureTextHeight(width, cardData.name, colors[3], Paint.Align.LEFT, xOffset + 8, regularFont,
					2);
			textHeight = nameHeight;
		}
		if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
			textHeight += measureTextHeight(width, cardData.designation, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2)
					+ spacing;
			nameHeight = textHeight;
		}
		// Takes off one spacing. With neither name nor designation, the total starts at -spacing.
		textHeight = textHeight - spacing;
		// Each shown contact row adds 10 * spacing. This must match the 10 * spacing step taken
		// for each row below.
		if (cardData.phone != null && !cardData.phone.equalsIgnoreCase(""))
			textHeight += spacing * 10;
		if (cardData.email != null && !cardData.email.equalsIgnoreCase(""))
			textHeight += spacing * 10;
		if (cardData.address != null && !cardData.address.equalsIgnoreCase(""))
			textHeight += spacing * 10;

		if (tempRow != row)
			tempRow = row;
		// Equals 3.5 spacing with integer division. For example, spacing 5 gives 15 + 2 = 17.
		circleRadius = spacing * 3 + spacing / 2;
		// Centres the name and contact block on y = 104.
		column = (208 / 2) - textHeight / 2;
		textBottom = column;

		if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
			// The icon is drawn even when nameKey is empty. Only the text region is skipped then.
			drawLabeledCircle(PathHelper.iconCenterX(circleRadius, 3, 2, lineCount), column + nameHeight / 2, circleRadius,
					R.drawable.new_aboutme, "Contact_Icons_Page1", cardData.nameKey, cardElements);
			textBottom = addText(lineCount, column, width, cardData.name, colors[3], Paint.Align.LEFT, xOffset + 8, regularFont,
					2);
			if (cardData.nameKey != null && !cardData.nameKey.equalsIgnoreCase("")) {
				int textWidth = measureTextWidth(cardData.name, colors[3], Paint.Align.LEFT, xOffset + 8, regularFont, width);
				cardElement = new CardElement();
				cardElement.key = cardData.nameKey;
				cardElement.row = row;
				cardElement.left = lineCount;
				cardElement.bottom = column + (textBottom) - (column);
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (column);
				cardElements.put("Name_Page1", cardElement);
			}
		}
		if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
			column = textBottom + spacing / 3;
			textBottom = addText(lineCount, column, width, cardData.designation, colors[4], Paint.Align.LEFT, xOffset, regularFont,
					2);
			if (cardData.designationKey != null && !cardData.designationKey.equalsIgnoreCase("")) {
				int textWidth = measureTextWidth(cardData.designation, colors[4], Paint.Align.LEFT, xOffset, regularFont, width);
				cardElement = new CardElement();
				cardElement.key = cardData.designationKey;
				cardElement.row = row;
				cardElement.left = lineCount;
				cardElement.bottom = column + (textBottom) - (column);
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (column);
				cardElements.put("Designation_Page1", cardElement);
			}
		}
		if (tempRow != row)
			tempRow = row;

		// Backs up 3 spacing so that the first contact row, after its 10 * spacing step, lands 7
		// spacing below the name block.
		column = textBottom - 3 * spacing;

		if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
			column += 10 * spacing;
			textHeight = measureTextHeight(width, cardData.phone, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
			drawLabeledCircle(PathHelper.iconCenterX(circleRadius, 3, 2, lineCount), column, circleRadius,
					R.drawable.new_phone, "Phone_Icons_Page1", cardData.phoneKey, cardElements);
			// Starts the text half its height above the icon centre, so icon and text share a
			// midline.
			int textTop = column - textHeight / 2;
			textBottom = addText(lineCount, textTop, width, cardData.phone, colors[4], Paint.Align.LEFT, xOffset,
					regularFont, 2);

			if (cardData.phoneKey != null && !cardData.phoneKey.equalsIgnoreCase("")) {
				int textWidth=measureTextWidth(cardData.phone, colors[4], Paint.Align.LEFT, xOffset, regularFont, width);
				cardElement = new CardElement();
				cardElement.key = cardData.phoneKey;
				cardElement.row = row;
				cardElement.left = lineCount;
				cardElement.bottom = textTop + (textBottom) - (textTop);
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (textTop);
				cardElements.put("Contact_Page1", cardElement);
			}
		}
		if (tempRow != row)
			tempRow = row;
		if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
			column += 10 * spacing;
			textHeight = measureTextHeight(width, cardData.email, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
			drawLabeledCircle(PathHelper.iconCenterX(circleRadius, 3, 2, lineCount), column, circleRadius,
					R.drawable.new_email, "Email_Icons_Page1", cardData.emailKey, cardElements);
			int textTop = column - textHeight / 2;
			textBottom = addText(lineCount, textTop, width, cardData.email, colors[4], Paint.Align.LEFT,
					xOffset, regularFont, 2);

			if (cardData.emailKey != null && !cardData.emailKey.equalsIgnoreCase("")) {
				int textWidth=measureTextWidth(cardData.email, colors[4], Paint.Align.LEFT, xOffset, regularFont, width);
				cardElement = new CardElement();
				cardElement.key = cardData.emailKey;
				cardElement.row = row;
				cardElement.left = lineCount;
				cardElement.bottom = textTop + (textBottom) - (textTop);
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (textTop);
				cardElements.put("Email_Page1", cardElement);
			}
		}
		if (tempRow != row)
			tempRow = row;
		if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
			column += 10 * spacing;
			textHeight = measureTextHeight(width, cardData.address, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
			drawLabeledCircle(PathHelper.iconCenterX(circleRadius, 3, 2, lineCount), column, circleRadius,
					R.drawable.new_location, "Address_Icons_Page1", cardData.addressKey, cardElements);
			int textTop = column - textHeight / 2;
			textBottom = addText(lineCount, textTop, width, cardData.address, colors[4], Paint.Align.LEFT,
					xOffset, regularFont, 2);
			if (cardData.addressKey != null && !cardData.addressKey.equalsIgnoreCase("")) {
				int textWidth=measureTextWidth(cardData.address, colors[4], Paint.Align.LEFT, xOffset, regularFont, width);
				cardElement = new CardElement();
				cardElement.key = cardData.addressKey;
				cardElement.row = row;
				cardElement.left = lineCount;
				cardElement.bottom = textTop + (textBottom) - (textTop);
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (textTop);
				cardElements.put("Address_Page1", cardElement);
			}
		}
		// Page 2 elements are tagged with this row.
		if (tempRow == row)
			row += 1;

		// Page 2 wraps at 238 and centres the logo at x = 170, so the text spans 51 to 289.
		width = 238;
		textHeight = 0;
		if (cardData.company != null && !cardData.company.equalsIgnoreCase(""))
			textHeight = measureTextHeight(width, cardData.company.toUpperCase(), colors[3], Paint.Align.CENTER,
					xOffset + 4, boldFont, 2);

		if (cardData.tag != null && !cardData.tag.equalsIgnoreCase(""))
			textHeight = PathHelper.sumWithSpacing(spacing, 3, measureTextHeight(width, cardData.tag.toUpperCase(), colors[4], Paint.Align.CENTER,
					xOffset, regularFont, 2), textHeight);

		circleRadius = spacing * 9;
		// Page 2 centres on y = 93 (186 / 2) instead of 104.
		column = 186 / 2 - spacing - (2 * spacing + textHeight) / 2;

		mPath = new Path();
		mPath.addRoundRect(170 - circleRadius, column - circleRadius, 170 + circleRadius, column + circleRadius,
				circleRadius / 3.0f, circleRadius / 3.0f, Path.Direction.CW);
		addPath(mPath, colors[0], Paint.Style.FILL_AND_STROKE, 0, null,
                null, null);
		addCircle(170, column, circleRadius + 2, colors[3], Paint.Style.STROKE, 3);
		imageBitmap = loadImage(R.drawable.default_logo_pic, cardData.logo);
		imageBitmap = cropOval(imageBitmap,0);
		dr = new BitmapDrawable(context.getResources(),imageBitmap);
		dr.setBounds(170 - circleRadius, column - circleRadius, 170 + circleRadius, column + circleRadius);
		addBitmap(dr);
		if (cardData.logoKey != null && !cardData.logoKey.equalsIgnoreCase("")) {
			cardElement = new CardElement();
			cardElement.key = cardData.logoKey;
			cardElement.row = row;
			cardElement.left = 170 - circleRadius;
			cardElement.bottom = column + circleRadius;
			// Equals 2 * circleRadius for the radius of spacing * 9.
			cardElement.width=spacing * 18;
			cardElement.height=spacing * 18;
			cardElements.put("Logo_Page2", cardElement);
		}

		lineCount = 170 - width / 2;
		column += 3 * spacing + circleRadius;
		textBottom = column;

		if (cardData.company != null && !cardData.company.equalsIgnoreCase("")) {
			textBottom = addText(lineCount, column, width, cardData.company.toUpperCase(), colors[3], Paint.Align.CENTER,
					xOffset + 4, boldFont, 2);
			if (cardData.companyKey != null && !cardData.companyKey.equalsIgnoreCase("")) {
				int textWidth=measureTextWidth(cardData.company.toUpperCase(), colors[3], Paint.Align.CENTER,
						xOffset + 4, boldFont, width);
				cardElement = new CardElement();
				cardElement.key = cardData.companyKey;
				cardElement.row = row;
				cardElement.left = lineCount + (width/2) - (textWidth / 2);
				// This reduces to textBottom.
				cardElement.bottom = (textBottom) - (column) + column;
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (column);
				cardElements.put("Company_Page2", cardElement);
			}
		}

		if (cardData.tag != null && !cardData.tag.equalsIgnoreCase("")) {
			column = textBottom + spacing;
			textBottom = addText(lineCount, column, width, cardData.tag.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset,
					regularFont, 2);
			if (cardData.tagKey != null && !cardData.tagKey.equalsIgnoreCase("")) {
				int textWidth=measureTextWidth(cardData.tag.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset,
						regularFont, width);
				cardElement = new CardElement();
				cardElement.key = cardData.tagKey;
				cardElement.row = row;
				cardElement.left = lineCount + (width/2) - (textWidth / 2);
				cardElement.bottom = (textBottom) - (column) + column;
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (column);
				cardElements.put("Tag_Page2", cardElement);
			}
		}

		// The span 34 to 306 is centred on x = 170, matching the page 2 logo.
		lineCount = 34;
		width = 272;
		column = 192 - 1;
		textHeight = 0;
		if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
			textHeight = measureTextHeight(width, cardData.website, colors[1], Paint.Align.CENTER, xOffset, regularFont, 2);
		}
		// Centres the website text on y = 191. With no website, textHeight stays 0 and nothing is
		// drawn.
		column = column - textHeight / 2;
		if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
			textBottom = addText(lineCount, column, width, cardData.website, colors[1], Paint.Align.CENTER, xOffset, regularFont,
					2);
			if (cardData.websiteKey != null && !cardData.websiteKey.equalsIgnoreCase("")) {
				int textWidth=measureTextWidth(cardData.website, colors[1], Paint.Align.CENTER, xOffset, regularFont, width);
				cardElement = new CardElement();
				cardElement.key = cardData.websiteKey;
				cardElement.row = row;
				cardElement.left = lineCount + (width/2) - (textWidth / 2);
				cardElement.bottom = (textBottom) - (column) + column;
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (column);
				cardElements.put("Website_Page2", cardElement);
			}
		}
		// Region names come out in insertion order. Only fields with a non-empty key appear.
		export("Horizontal", cardElements);

	}
}
