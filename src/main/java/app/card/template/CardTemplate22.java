/*
 * Lays out and paints a two-page business card in one of two styles, picked by the constructor
 * index: 0 gives a 340x208 landscape card, and any other index takes the default branches and
 * gives a 208x340 portrait card. render sizes the bitmap, sets spacing, font size, palette and
 * corner effect for the style, and then calls layoutPage. layoutPage places photos, logo and text
 * through the inherited add* helpers, and it collects a CardElement hotspot for each field that
 * has a non-empty link. It exports those hotspots under "Horizontal" or "Vertical". The inherited
 * textBoxX, textBoxY and textBoxWidth act as a moving cursor that every placement step reads and
 * rewrites. activePage is advanced once so that later content lands on the second page, and
 * drawPage paints the fixed decorative shapes for page 1 or page 2.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff.Mode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import util.RenderRequest;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

public final class CardTemplate22 extends CardRenderer {
	/**
	 * Only 0 selects the landscape branches; every other value takes the default portrait branches
	 * in render, layoutPage and drawPage.
	 */
	public final int	style;
	public CardData		cardData;
	/**
	 * margin4 is the base font size, 12 in both styles, and each text size is an offset from it
	 * (+10 company, +8 name, -2 contacts, and so on). blockHeight holds the logo half-size (48) in
	 * landscape, and the measured company-name height in portrait, which lowers the header's
	 * bottom edge.
	 */
	public int			blockHeight, margin4;
	/**
	 * Portrait uses Typeface.DEFAULT, set in render; landscape replaces this with bold Roboto
	 * inside layoutHorizontal.
	 */
	public Typeface		typeface;
	/**
	 * Portrait fills seven entries and landscape five; each array reaches the highest index its
	 * own style's drawing and layout code reads (5 for portrait, 4 for landscape).
	 */
	public int[]	colors;
	/**
	 * Held as Object and cast to CornerPathEffect by the portrait drawPage branch and the vertical
	 * header path; the landscape branches never read it.
	 */
	public Object pathEffect;

	/**
	 * Landscape layout: name and designation centred near the top, three labelled contact lines
	 * stacked upward from y 166 on the first page, then the logo and company name centred on y 104
	 * on the next page.
	 */
	private void layoutHorizontal(Context ctx) {
		
		int startPage = this.activePage;
		LinkedHashMap elements = new LinkedHashMap();
		
		String fontPath="Fonts/new/Roboto-Regular.ttf";
		 // Loaded from the app assets on every call and then made bold, so all landscape text
		 // below uses this face rather than the one set in render.
		 typeface = Typeface.createFromAsset(ctx.getAssets(),fontPath);
	        Typeface boldTypeface = Typeface.create(typeface, Typeface.BOLD);
	        typeface=boldTypeface; 
	        
		if (activePage != this.activePage)
			startPage = activePage;
		// With left 12 and spacing 3 the name box spans x 21..255, 234 wide, so its centre is x
		// 138.
		this.textBoxX = (this.left + this.spacing * 3);
		this.textBoxY = 18;
		this.textBoxWidth = 234;
		int textBottom = this.textBoxY;
		if ((cardData.fullName != null) && (!cardData.fullName.equalsIgnoreCase(""))) {
			
			// addText returns the y just below the drawn text; that value is kept as textBottom
			// and becomes the next block's start.
			textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.fullName, this.colors[1],
					Align.CENTER, this.margin4 + 8, this.typeface, 2);
			
			if ((this.cardData.fullNameLink != null) && (!cardData.fullNameLink.equalsIgnoreCase(""))) {
				int textWidth = measureTextWidth(this.cardData.fullName, this.colors[1], Align.CENTER, this.margin4 + 8,
						this.typeface, this.textBoxWidth);
				CardElement element = new CardElement();
				
				element.link = this.cardData.fullNameLink;
				
				element.page = this.activePage;
				
				// Centres the hotspot on the centred text: a 100px-wide name gives x = 21 + 117 -
				// 50 = 88.
				element.x = (this.textBoxX + this.textBoxWidth / 2 - textWidth / 2);
				
				// This reduces to textBottom, so the box's y is its lower edge with a positive
				// height. The logo and profile boxes use the same convention.
				element.y = (this.textBoxY + (textBottom - this.textBoxY));
				element.width = textWidth;
				
				element.height = (textBottom - this.textBoxY);
				elements.put("Name_Page1", element);
			}
		}

		if (startPage != this.activePage)
			startPage = this.activePage;
	
		
		// The designation starts at the y where the name ended. With no name, textBottom is still 18.
		this.textBoxY = textBottom;
		
		this.textBoxWidth = 173;
		
		// 12*4 + 3 = 51 with width 173 spans 51..224, centred on 137.5, so the designation lines
		// up under the name within half a pixel.
		this.textBoxX = (this.left * 4 + this.spacing);
		 if ((this.cardData.designation != null) && (!this.cardData.designation.equalsIgnoreCase("")))
	        {   
	        
			textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation,
					this.colors[2], Align.CENTER, this.margin4, this.typeface, 2);

			if ((this.cardData.designationLink != null) && (!cardData.designationLink.equalsIgnoreCase(""))) {
				int textWidth = measureTextWidth(this.cardData.designation, this.colors[2], Align.CENTER, this.margin4,
						this.typeface, this.textBoxWidth);
				CardElement element = new CardElement();
				element.link = this.cardData.designationLink;
				element.page = this.activePage;
				element.x = (this.textBoxX + this.textBoxWidth / 2 - textWidth / 2);
				element.y = (this.textBoxY + (textBottom - this.textBoxY));
				element.width = textWidth;
				element.height = (textBottom - this.textBoxY);
				elements.put("Designation_Page1", element);
			}
		}
		
		
	
		this.textBoxX = this.left;
		
		// Contact lines go bottom-up. Each field subtracts its own height from textBoxY before
		// drawing, so the website ends at 166, the email sits above it and the phone above that,
		// with 3px (spacing) between them.
		this.textBoxY = 166;
		
		this.textBoxWidth = 149;
		
		
		if (this.activePage != startPage)
			startPage = activePage;
	
		if ((this.cardData.website != null) && (!this.cardData.website.equalsIgnoreCase(""))) {
			// The label textBoxY is the label width plus a third. A 12px "W:" gives 16, so the value
			// starts at left + 16 and is 149 - 16 = 133 wide.
			int labelWidth = measureTextWidth("W:", this.colors[2], Align.LEFT, this.margin4 - 2, this.typeface,
					this.textBoxWidth) * 4 / 3;
			// The height is measured in the narrowed value width, so a value that wraps lifts the
			// whole field while label and value keep the same top.
			int textHeight = measureTextHeight(this.textBoxWidth - labelWidth, this.cardData.website, this.colors[3], Align.LEFT,
					this.margin4 - 2, this.typeface, 2);
			
			// Moving up by the value's height before drawing keeps this field's bottom on the
			// current cursor, which is what makes the stack grow upward.
			this.textBoxY -= textHeight;

			textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, "W:",
					this.colors[2], Align.LEFT, this.margin4 - 2, this.typeface, 2);
		
			// The value column starts right after the widened label, and textBoxWidth shrinks by
			// the same amount so the right edge stays at left + 149.
			this.textBoxX = (this.left + labelWidth);
		
			this.textBoxWidth -= labelWidth;

			textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth,
					this.cardData.website, this.colors[2], Align.LEFT, this.margin4 - 2,
					this.typeface, 2);

			if ((this.cardData.websiteLink != null) && (!cardData.websiteLink.equalsIgnoreCase(""))) {
				int textWidth = measureTextWidth(this.cardData.website, this.colors[2], Align.LEFT,
						this.margin4 - 2, this.typeface, this.textBoxWidth);
				CardElement element = new CardElement();
				element.link = this.cardData.websiteLink;
				element.page = this.activePage;
				// Left-aligned text starts at the column edge, so the hotspot needs no centring
				// offset here.
				element.x = this.textBoxX;

				element.y = (this.textBoxY + (textBottom - this.textBoxY));

				element.width = textWidth;
				
				element.height = (textBottom - this.textBoxY);
				
				elements.put("Website_Page1", element);
			}
		}
	
		// The previous field moved textBoxX and textBoxWidth to its value textBoxY, so both are reset to
		// the label textBoxY before the next field.
		this.textBoxX = this.left;
		
		// Leaves a spacing-sized gap (3px) between the top of the website line and the bottom of
		// the email line.
		this.textBoxY -= this.spacing;
		
		this.textBoxWidth = 149;
		
	
		if (this.activePage != startPage)
			startPage = this.activePage;
		if ((this.cardData.email != null) && (!this.cardData.email.equalsIgnoreCase(""))) {
			int labelWidth = measureTextWidth("E:", this.colors[2], Align.LEFT, this.margin4 - 2, this.typeface,
					this.textBoxWidth) * 4 / 3;
			int textHeight = measureTextHeight(this.textBoxWidth - labelWidth, this.cardData.email, this.colors[3], Align.LEFT,
					this.margin4 - 2, this.typeface, 2);
			
		
			this.textBoxY -= textHeight;

			textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, "E:",
					this.colors[2], Align.LEFT, this.margin4 - 2, this.typeface, 2);
			
			this.textBoxX = (this.left + labelWidth);

			this.textBoxWidth -= labelWidth;
			
			textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth,
					this.cardData.email, this.colors[2], Align.LEFT, this.margin4 - 2,
					this.typeface, 2);

			if ((this.cardData.emailLink != null) && (!cardData.emailLink.equalsIgnoreCase(""))) {
				int textWidth = measureTextWidth(this.cardData.email, this.colors[2], Align.LEFT,
						this.margin4 - 2, this.typeface, this.textBoxWidth);
				CardElement element = new CardElement();
				element.link = this.cardData.emailLink;
				element.page = this.activePage;
				element.x = this.textBoxX;

				element.y = (this.textBoxY + (textBottom - this.textBoxY));

				element.width = textWidth;
			
				element.height = (textBottom - this.textBoxY);
			
				elements.put("Email_Page1", element);
			}
		}
		
		// Same reset as before the email field: column back to the label position and width back
		// to 149, then a 3px gap upward.
		this.textBoxX = this.left;
		
		this.textBoxY -= this.spacing;
		
		this.textBoxWidth = 149;
		

		if (this.activePage != startPage)
			startPage = activePage;
		if ((this.cardData.contactNumber != null) && (!cardData.contactNumber.equalsIgnoreCase(""))) {
			int labelWidth = measureTextWidth("T:", this.colors[2], Align.LEFT, this.margin4 - 2, this.typeface,
					this.textBoxWidth) * 4 / 3;
			int textHeight = measureTextHeight(this.textBoxWidth - labelWidth, this.cardData.contactNumber, this.colors[3], Align.LEFT,
					this.margin4 - 2, this.typeface, 2);
			
			this.textBoxY -= textHeight;

			textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, "T:",
					this.colors[2], Align.LEFT, this.margin4 - 2, this.typeface, 2);
			
			this.textBoxX = (this.left + labelWidth);
		
			this.textBoxWidth -= labelWidth;
			
			textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth,
					this.cardData.contactNumber, this.colors[2], Align.LEFT, this.margin4 - 2,
					this.typeface, 2);

			if ((this.cardData.contactNumberLink != null) && (!cardData.contactNumberLink.equalsIgnoreCase(""))) {
				int textWidth = measureTextWidth(this.cardData.contactNumber, this.colors[2], Align.RIGHT, this.margin4 - 2,
						this.typeface, this.textBoxWidth);
				CardElement element = new CardElement();
				element.link = this.cardData.contactNumberLink;
				element.page = this.activePage;
				
				element.x = this.textBoxX;

				element.y = (this.textBoxY + (textBottom - this.textBoxY));

				element.width = textWidth;
				
				element.height = (textBottom - this.textBoxY);
				
				elements.put("Contact_Page1", element);
			}
		}
		
		// startPage is synced to activePage before each block, so this moves the logo and company
		// onto the next page unless the last block already changed activePage.
		if (this.activePage == startPage)
			this.activePage += 1;
		
		// With spacing 3 this is 48. logoCenterX = 48/4 + 61 = 73, so the logo is a 96px square at x
		// 25..121, y 56..152, centred on y 104.
		this.blockHeight = (this.spacing * 16);
		
		// horizontal centre of the logo
		int logoCenterX = this.blockHeight / 4 + 61;
		Bitmap logoBitmap = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);	
		BitmapDrawable logoDrawable = new BitmapDrawable(ctx.getResources(), logoBitmap);
		// Bounds are a square of side 2*blockHeight around (logoCenterX, 104); the company block
		// below is centred on the same y 104.
		logoDrawable.setBounds(logoCenterX - this.blockHeight, 104 - this.blockHeight, logoCenterX + this.blockHeight,
				this.blockHeight + 104);
		addBitmap(logoDrawable);
		if ((cardData.logoPhotoPathLink != null) && (!cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
			CardElement element = new CardElement();
			element.link = cardData.logoPhotoPathLink;
			element.page = this.activePage;
			element.x = (logoCenterX - this.blockHeight);
			// The bottom edge 152 is stored as y with a positive height of 96, matching the text
			// hotspots.
			element.y = (this.blockHeight + 104);
			element.width = (this.blockHeight * 2);
			element.height = (this.blockHeight * 2);
			elements.put("Logo_Page2", element);
		}
		//logo end		
		
	
		this.textBoxX = (logoCenterX + this.blockHeight + this.spacing * 8);
		
		this.textBoxWidth = (170 + this.spacing / 2);
		
		if ((this.cardData.companyName != null) && (!this.cardData.companyName.equalsIgnoreCase(""))) {
			// Half the text height. Starting at 104 - halfHeight centres the whole company block on y 104.
			int halfHeight = measureTextHeight(this.textBoxWidth, this.cardData.companyName, this.colors[3], Align.LEFT,
					this.margin4 + 10, this.typeface, 4) / 2;
			
			this.textBoxY = (104 - halfHeight);

			// A vertical divider at x 139, 6px left of the text, drawn from the text's top to 104
			// + halfHeight with stroke width 1.5, so it matches the company block's height.
			addLine(this.textBoxX - this.spacing * 2, this.textBoxX - this.spacing * 2, this.textBoxY,
					104 + halfHeight, this.colors[3], Style.STROKE, this.spacing / 2.0F);

			textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName,
					this.colors[3], Align.LEFT, this.margin4 + 10, this.typeface, 4);

			if ((this.cardData.companyNameLink != null) && (!cardData.companyNameLink.equalsIgnoreCase(""))) {
				int textWidth = measureTextWidth(this.cardData.companyName, this.colors[3], Align.CENTER, this.margin4 + 10,
						this.typeface, this.textBoxWidth);
				CardElement element = new CardElement();
				element.link = this.cardData.companyNameLink;
				element.page = this.activePage;
				element.x = this.textBoxX;

				element.y = (this.textBoxY + (textBottom - this.textBoxY));

				element.width = textWidth;
			
				element.height = (textBottom - this.textBoxY);
			
				elements.put("Company_Page2", element);
			}
		}
		// Hotspots are exported in insertion order; a LinkedHashMap keeps that order.
		export("Horizontal", elements);
	}
	
	
	
	/**
	 * Stores the style index; any index other than 1 also sets blockHeight to 0.
	 */
	public CardTemplate22(int styleIndex) {
		this.style = styleIndex;
		if (styleIndex != 1) {
			this.blockHeight = 0;
		}
	}
	/**
	 * Paints the fixed decorative shapes for page 1 or 2 of the current style; any other page
	 * number leaves only the background fill.
	 */
	@Override

	public final void drawPage(int pageNo) {
		RectF backgroundRect;
		// The default branch is written first but is still only taken for styles other than 0.
		switch (this.style) {
		default:
			// Portrait background is colors[5]; the shapes below are painted over it in order, so
			// later shapes cover earlier ones.
			this.canvas.drawColor(this.colors[5]);
			
			this.paint.setStyle(Style.FILL);
					if (pageNo == 1) {
				
				this.paint.setStyle(Style.FILL);
			
				this.paint.setStrokeWidth(this.spacing / 4.0F);
			
				// The corner effect rounds the joints of the filled outline.
				this.paint.setPathEffect((CornerPathEffect) this.pathEffect);
			
				this.paint.setColor(this.colors[0]);

				this.path.reset();
		
				// Coordinates are fractions of the 208x340 page: 24.96 = 0.12*208, 183.04 =
				// 0.88*208, 85 = 0.25*340, 272 = 0.8*340. The fill covers the top and right and
				// leaves a peaked opening whose apex (104, 85) sits on the centre line.
				this.path.moveTo(135.2F, 340.0F);
				this.path.lineTo(183.04F, 272.0F);
				this.path.lineTo(183.04F, 153.0F);

				this.path.lineTo(104.0F, 85.0F);

				this.path.lineTo(24.96F, 153.0F);

				this.path.lineTo(24.96F, 265.2F);

				this.path.lineTo(0.0F, 289.0F);

				this.path.lineTo(0.0F, 289.0F);
				this.path.lineTo(0.0F, 0.0F);
				this.path.lineTo(208.0F, 0.0F);
				this.path.lineTo(208.0F, 0.0F);
				this.path.lineTo(208.0F, 340.0F);
				this.path.lineTo(208.0F, 340.0F);
				this.path.lineTo(135.2F, 340.0F);

				this.canvas.drawPath(this.path, this.paint);

				this.paint.setStyle(Style.STROKE);

				// Integer arithmetic: 5*8/10 gives a stroke width of 4.
				this.paint.setStrokeWidth(this.spacing * 8 / 10);
			
				this.paint.setColor(this.colors[2]);
			
				this.path.reset();
			
				// Outlines a frame over 62.4..145.6 by 65.12..150.4 with a V that points down to
				// (104, 166). It encloses the 65..143 by 69..147 profile photo that layoutPage
				// places, with about 3px to spare.
				this.path.moveTo(104.0F, 166.0F);
				this.path.lineTo(119.6F, 150.4F);
				
				this.path.lineTo(119.6F, 150.4F);
				this.path.lineTo(145.6F, 150.4F);
				this.path.lineTo(145.6F, 65.12F);
				this.path.lineTo(62.4F, 65.12F);
				this.path.lineTo(62.4F, 150.4F);
				this.path.lineTo(88.4F, 150.4F);
				this.path.lineTo(88.4F, 150.4F);

				this.path.close();

				this.canvas.drawPath(this.path, this.paint);
				
				this.paint.setStyle(Style.FILL);
			
				this.paint.setColor(this.colors[3]);
				
				this.path.reset();
			
				// Three bands, each 27.2 tall (0.08*340), are stacked along the left edge. Each
				// slopes down 23.8 from x 24.96 to x 0; this one in colors[3] is lowest, then
				// colors[1] and colors[2] above.
				this.path.moveTo(24.96F, 238.0F);
				this.path.lineTo(24.96F, 265.2F);
				this.path.lineTo(0.0F, 289.0F);
				this.path.lineTo(0.0F, 289.0F);
				this.path.lineTo(0.0F, 261.8F);
				this.path.lineTo(0.0F, 261.8F);
				this.path.lineTo(24.96F, 238.0F);
				this.canvas.drawPath(this.path, this.paint);

				// reset clears the fill style, colour and corner effect set earlier, so
				// anti-aliasing must be turned back on and the bands are drawn with sharp corners.
				this.paint.reset();
				
				this.paint.setAntiAlias(true);
				this.paint.setStrokeWidth(this.spacing / 4.0F);
			
				this.paint.setStyle(Style.FILL);
			
				this.paint.setColor(this.colors[1]);
			
				this.path.reset();
				this.path.moveTo(24.96F, 210.8F);
				this.path.lineTo(24.96F, 238.0F);
				this.path.lineTo(0.0F, 261.8F);
				this.path.lineTo(0.0F, 234.6F);
				this.path.close();
			
				this.canvas.drawPath(this.path, this.paint);
							
				this.paint.setStrokeWidth(this.spacing / 4.0F);
			
				this.paint.setStyle(Style.FILL);
			
				this.paint.setColor(this.colors[2]);
			
				this.path.reset();

				this.path.moveTo(24.96F, 183.6F);
				this.path.lineTo(24.96F, 210.8F);
				this.path.lineTo(0.0F, 238.0F);
				this.path.lineTo(0.0F, 210.8F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(this.colors[1]);
			
				this.path.reset();
				// A colors[1] band along the right edge, from the outline at x 183.04 to the page
				// edge.
				this.path.moveTo(183.04F, 170.0F);
				this.path.lineTo(208.0F, 146.20001F);
				this.path.lineTo(208.0F, 266.9F);
				this.path.lineTo(183.04F, 289.0F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);
			
				this.paint.setColor(this.colors[1]);
			
				this.path.reset();
				// The 62.4-leg corner triangles in colors[1] are drawn before the 41.6-leg ones in
				// colors[2]. Drawing the smaller ones second leaves a colors[1] strip along each
				// diagonal.
				this.path.moveTo(0.0F, 0.0F);
				this.path.lineTo(62.4F, 0.0F);
				this.path.lineTo(0.0F, 62.4F);
				this.path.close();
			
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setColor(this.colors[1]);
			
				this.path.reset();
				this.path.moveTo(208.0F, 0.0F);
				this.path.lineTo(145.6F, 0.0F);
				this.path.lineTo(208.0F, 62.4F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);
				
				this.paint.setColor(this.colors[2]);
			
				this.path.reset();
				this.path.moveTo(0.0F, 0.0F);
				this.path.lineTo(41.6F, 0.0F);
				this.path.lineTo(0.0F, 41.6F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);
			
				this.paint.setColor(this.colors[2]);
			
				this.path.reset();
				this.path.moveTo(208.0F, 0.0F);
				this.path.lineTo(166.4F, 0.0F);
				this.path.lineTo(208.0F, 41.6F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);
					
				this.paint.setStyle(Style.FILL);
			
				this.paint.setStrokeWidth(this.spacing / 4.0F);
			
				this.paint.setPathEffect((CornerPathEffect) this.pathEffect);
			
				this.paint.setColor(this.colors[2]);
				
				this.path.reset();
			
				// A colors[2] accent that hugs the lower right of the first fill, stepping out to
				// x 189.28 at y 163.2. The path is left open, and a fill closes it back to the
				// start.
				this.path.moveTo(135.2F, 340.0F);
				this.path.lineTo(183.04F, 272.0F);
				this.path.lineTo(183.04F, 170.0F);
				this.path.lineTo(183.04F, 170.0F);
				this.path.lineTo(189.28F, 163.20001F);
				this.path.lineTo(189.28F, 163.20001F);
				this.path.lineTo(189.28F, 289.0F);

				this.path.lineTo(153.92F, 340.0F);

				this.path.lineTo(153.92F, 340.0F);
				
				this.path.lineTo(124.8F, 340.0F);

				this.canvas.drawPath(this.path, this.paint);
				
				this.paint.reset();
				
				this.paint.setAntiAlias(true);
			}
		
			// The back page keeps only the right strip from y 153, with no peaked opening. Its
			// corner triangles match the cut corners of the header path that layoutPage adds for
			// this page.
			if (pageNo == 2) {
				
				this.paint.setStyle(Style.FILL);
			
				this.paint.setStrokeWidth(this.spacing / 4.0F);
			
				this.paint.setPathEffect((CornerPathEffect) this.pathEffect);
			
				this.paint.setColor(this.colors[0]);

				this.path.reset();
				
				this.path.moveTo(135.2F, 340.0F);
				this.path.lineTo(183.04F, 272.0F);
				this.path.lineTo(183.04F, 153.0F);
				this.path.lineTo(183.04F, 153.0F);
				this.path.lineTo(208.0F, 153.0F);
				this.path.lineTo(208.0F, 153.0F);
				this.path.lineTo(208.0F, 340.0F);
				this.path.lineTo(208.0F, 340.0F);
				this.path.lineTo(135.2F, 340.0F);

				this.canvas.drawPath(this.path, this.paint);
							
				this.paint.setStyle(Style.FILL);

				this.paint.setStrokeWidth(this.spacing / 4.0F);
			
				this.paint.setPathEffect((CornerPathEffect) this.pathEffect);
			
				this.paint.setColor(this.colors[1]);
			
				this.path.reset();
				// A colors[1] tab at the bottom-left edge, 16.64 wide (0.08*208), rising to y 272.
				this.path.moveTo(0.0F, 272.0F);
				this.path.lineTo(16.64F, 289.0F);
				
				this.path.lineTo(16.64F, 340.0F);
			
				this.path.lineTo(0.0F, 340.0F);
			
				this.path.lineTo(0.0F, 272.0F);
				this.canvas.drawPath(this.path, this.paint);

				this.paint.reset();
				this.paint.setAntiAlias(true);
				this.paint.setStrokeWidth(this.spacing / 4.0F);
				this.paint.setStyle(Style.FILL);
			
				this.paint.setColor(this.colors[2]);
			
				this.path.reset();
				// A small colors[2] wedge inside the bottom of that tab.
				this.path.moveTo(0.0F, 326.40002F);
				this.path.lineTo(16.64F, 326.40002F);
			
				this.path.lineTo(29.12F, 340.0F);
			
				this.path.lineTo(0.0F, 340.0F);
				
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);
			
				this.paint.setColor(this.colors[1]);
			
				this.path.reset();
				// The right-edge band here starts at y 153 instead of 170, so it lines up with
				// this page's shorter right strip.
				this.path.moveTo(183.04F, 153.0F);
				this.path.lineTo(208.0F, 129.2F);
				this.path.lineTo(208.0F, 266.9F);
				this.path.lineTo(183.04F, 289.0F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);
				
				this.paint.setColor(this.colors[1]);
			
				this.path.reset();
				this.path.moveTo(0.0F, 0.0F);
				this.path.lineTo(62.4F, 0.0F);
				this.path.lineTo(0.0F, 62.4F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);
			
				this.paint.setColor(this.colors[1]);
			
				this.path.reset();
				this.path.moveTo(208.0F, 0.0F);
				this.path.lineTo(145.6F, 0.0F);
				this.path.lineTo(208.0F, 62.4F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);
			
				this.paint.setColor(this.colors[2]);
			
				this.path.reset();
				this.path.moveTo(0.0F, 0.0F);
				this.path.lineTo(41.6F, 0.0F);
				this.path.lineTo(0.0F, 41.6F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);
			
				this.paint.setColor(this.colors[2]);
			
				this.path.reset();
				this.path.moveTo(208.0F, 0.0F);
				this.path.lineTo(166.4F, 0.0F);
				this.path.lineTo(208.0F, 41.6F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);

				this.paint.setStyle(Style.FILL);
			
				this.paint.setStrokeWidth(this.spacing / 4.0F);
		
				this.paint.setPathEffect((CornerPathEffect) this.pathEffect);
			
				this.paint.setColor(this.colors[2]);
			
				this.path.reset();
			
				// The same accent as page 1, moved up so its notch meets y 153.
				this.path.moveTo(135.2F, 340.0F);
				this.path.lineTo(183.04F, 272.0F);
				this.path.lineTo(183.04F, 153.0F);
			
				this.path.lineTo(183.04F, 153.0F);

				this.path.lineTo(189.28F, 146.20001F);
				this.path.lineTo(189.28F, 146.20001F);

				this.path.lineTo(189.28F, 289.0F);
	
				this.path.lineTo(153.92F, 340.0F);

				this.path.lineTo(153.92F, 340.0F);
	
				this.path.lineTo(124.8F, 340.0F);
				this.canvas.drawPath(this.path, this.paint);
				this.paint.reset();

				this.paint.setAntiAlias(true);
			}
			// Without this return, control would fall through into case 0 and paint the landscape
			// shapes as well.
			return;
			
		case 0:
			
			backgroundRect = TemplateHelpers.styledRect(this.paint, Style.FILL);
		
			// Covers the whole 340x208 landscape card in colors[0].
			backgroundRect.set(0.0F, 0.0F, 340.0F, 208.0F);
		
			this.paint.setColor(this.colors[0]);
			this.canvas.drawRect(backgroundRect, this.paint);
		
			if (pageNo == 1) {
				this.paint.setStrokeWidth(this.spacing / 3.0F);
				this.paint.setColor(this.colors[1]);
				this.paint.setStyle(Style.FILL_AND_STROKE);

				this.path.reset();
				// A single closed colors[1] path fills the lower part of the card. Its outline
				// doubles back near the right edge to form a raised line peaking near x 289.
				// 180.96 = 0.87*208, 27.04 = 0.13*208, and spacing*6 = 18.
				this.path.moveTo(0.0F, 180.96F);
				this.path.lineTo(this.spacing * 6, 180.96F);
				this.path.lineTo(159.80F, 166.4F);
				this.path.lineTo(289.00F, 27.04F);
				this.path.lineTo(340.00F, 95.68F);
				this.path.lineTo(340.00F, 110.24F);
				this.path.lineTo(285.60F + this.spacing / 3.0F, 39.52F);
				this.path.lineTo(163.20F, 174.72F);
				this.path.lineTo(this.spacing *6, 187.2F);
				this.path.lineTo(170.0F, 189.28F);
				this.path.lineTo(285.60F, 74.88F);
				this.path.lineTo(340.0F, 143.52F);
				this.path.lineTo(340.0F, 208.00F);
				this.path.lineTo(0.0F, 208.00F);
				this.path.close();
				this.canvas.drawPath(this.path, this.paint);
	
				this.paint.setColor(this.colors[4]);
			
				// With spacing 3: halfSize = 12 - 1 = 11 and halfGap = 2. This gives four 22px squares centred
				// at (269,136), (295,136), (269,162) and (295,162), a 2x2 grid around (282,149)
				// with 4px gaps.
				int halfSize = this.spacing * 4 - this.spacing / 2;
			
				// Integer division: 11/4 = 2.
				int halfGap = halfSize / 4;
				
				int leftX = 282 - halfSize - halfGap;
				
				int topY = 149 - halfSize - halfGap;
				
				this.canvas.drawRect(leftX - halfSize, topY - halfSize, leftX + halfSize, halfSize + topY, this.paint);
				
				int rightX = halfSize + 282 + halfGap;
				
				this.canvas.drawRect(rightX - halfSize, topY - halfSize, rightX + halfSize, halfSize + topY, this.paint);
				
				int bottomY = halfSize + 149 + halfGap;
				
				this.canvas.drawRect(leftX - halfSize, bottomY - halfSize, leftX + halfSize, halfSize + bottomY, this.paint);
				
				this.canvas.drawRect(rightX - halfSize, bottomY - halfSize, rightX + halfSize, halfSize + bottomY, this.paint);
			}
			// The landscape back is one flat colors[1] fill over the whole card.
			if (pageNo == 2) {
				this.paint.setStrokeWidth(this.spacing / 3.0F);
		
				this.paint.setColor(this.colors[1]);
			
				this.paint.setStyle(Style.FILL_AND_STROKE);
				
				this.path.reset();
				
				this.path.moveTo(0.0F, 0.0F);
				
				this.path.lineTo(340.0F, 0.0F);
				
				this.path.lineTo(340.0F, 208.0F);
				
				this.path.lineTo(0.0F, 208.0F);
				this.path.close();
				
				this.canvas.drawPath(this.path, this.paint);
			}
		
			return;
		}
	}

	/**
	 * Draws a round icon: a colors[1] circle of radius iconRadius with the drawable iconRes on
	 * top in colors[5]. The icon is always drawn; a tag box under key elementKey is added only
	 * when link is non-empty.
	 */
	public final void drawIconField(int y, int iconRadius, int iconRes, LinkedHashMap elements,
			String elementKey, String link) {
		// past the right limit the icon goes to the next row, placed at the margin
		int top = this.margin;
		// With spacing 5 and margin 20 the test is y + 5 + 1 >= 320.
		if (iconRadius / 4 + (y + iconRadius) >= 340 - top) {
			// A new page is started and top keeps the margin value, so the icon is drawn at the
			// top of that page instead of at y.
			this.activePage += 1;
		} else {
			top = y;
		}
		// With spacing 5 the circle centre is x 46, spanning 41..51, which leaves 5px before the
		// text column that layoutPage starts at 56.
		int centerX = this.spacing + 41;
		int centerY = TemplateHelpers.scaleThenOffset(iconRadius, 6, 10, top);
	
		addCircle(centerX, centerY, iconRadius, this.colors[1], Style.FILL, 0.0F);
	
		addDrawable(centerX, centerY, iconRadius, iconRes, this.colors[5], Style.STROKE);
		if ((link == null) || (link.equalsIgnoreCase("")))
			return;
		CardElement element = new CardElement();
		element.link = link;
		element.page = this.activePage;
		// The box starts at y = top - radius/2 with a negative height of -2*radius, so it extends
		// upward from y. This is the opposite sign convention to the text hotspots.
		element.x = (centerX - iconRadius);
		element.y = (top - iconRadius / 2);
		element.width = (iconRadius * 2);
		element.height = (-iconRadius * 2);
		elements.put(elementKey, element);
	}

	/**
	 * Dispatches on style. The portrait path puts the profile photo, name, designation, phone and
	 * address on the first page, then the header shape, logo, company, tagline and email/website
	 * rows on the next; style 0 delegates to layoutHorizontal.
	 */
	public final void layoutPage(Context ctx) {
		
		switch (this.style) {
		
		default:
		// default and case 1 share this body; the return at its end keeps control from falling
		// into case 0.
		case 1:
			
			LinkedHashMap elements = new LinkedHashMap();
			int startPage = activePage;
			
			
			int j;
			int i;
			

			Bitmap unusedLogoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
			Drawable unusedLogoDrawable = new BitmapDrawable(ctx.getResources(), unusedLogoBitmap);
			
			unusedLogoDrawable.setBounds(88, 11, 120, 43 );
			
			if(cardData.logoPhotoPath.equalsIgnoreCase("")) {
				unusedLogoDrawable.setColorFilter(this.colors[1], Mode.SRC_IN);	
			}
									
			// A 78px square centred on x 104, the middle of the 208-wide page, placed inside the
			// frame that drawPage draws on page 1.
			Bitmap profileBitmap = cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 3);
			
			Drawable profileDrawable = new BitmapDrawable(ctx.getResources(), profileBitmap);
			
			profileDrawable.setBounds(65, 69, 143, 147);
			
			addBitmap((BitmapDrawable) profileDrawable);
			if ((cardData.profilePhotoPathLink != null) && (!cardData.profilePhotoPathLink.equalsIgnoreCase(""))) {
				CardElement profileElement = new CardElement();
				profileElement.link = cardData.profilePhotoPathLink;
				profileElement.page = this.activePage;
				profileElement.x = 65;
				profileElement.y = 147;
				profileElement.width = 78;
				profileElement.height = 78;
				elements.put("Profile_photo_page1", profileElement);
			}
			// The text column spans 31..176, centred on 103.5.
			this.textBoxX = 31;
			this.textBoxY = 170;
			this.textBoxWidth = 145;
			
			if ((cardData.fullName != null) && (!cardData.fullName.equalsIgnoreCase(""))) {
				j = this.textBoxY;
				
				j = this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, j);
				
				// The name is drawn in upper case and measured in upper case too, so the hotspot
				// width matches the drawn text.
				j = addText(this.textBoxX, j, this.textBoxWidth, cardData.fullName.toUpperCase(), this.colors[1],
						Align.CENTER, this.margin4 + 3, this.typeface, 2);
			
				if ((cardData.fullNameLink != null) && (!cardData.fullNameLink.equalsIgnoreCase(""))) {
					i = measureTextWidth(cardData.fullName.toUpperCase(), this.colors[1], Align.CENTER, this.margin4 + 3,
							this.typeface, this.textBoxWidth);
					CardElement nameElement = new CardElement();
					nameElement.link = cardData.fullNameLink;
					nameElement.page = this.activePage;
					nameElement.x = (this.textBoxX + this.textBoxWidth / 2 - i / 2);
					nameElement.y = (this.textBoxY + (j - this.textBoxY));
					nameElement.width = i;
					nameElement.height = (j - this.textBoxY);
					elements.put("FullName_page1", nameElement);
				}
				this.textBoxY = j;
			}
			
			if ((cardData.designation != null) && (!cardData.designation.equalsIgnoreCase(""))) {
				// Integer division: 5/2 adds a 2px gap under the name.
				this.textBoxY += this.spacing / 2;
				j = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.designation, this.colors[0],
						Align.CENTER, this.margin4 - 2, this.typeface, 2);
				
				if ((cardData.designationLink != null) && (!cardData.designationLink.equalsIgnoreCase(""))) {
					i = measureTextWidth(cardData.designation, this.colors[0], Align.CENTER, this.margin4 - 2,
							this.typeface, this.textBoxWidth);
					CardElement designationElement = new CardElement();
					designationElement.link = cardData.designationLink;
					designationElement.page = this.activePage;
					designationElement.x = (this.textBoxX + this.textBoxWidth / 2 - i / 2);
					designationElement.y = (this.textBoxY + (j - this.textBoxY));
					designationElement.width = i;
					designationElement.height = (j - this.textBoxY);
					elements.put("Designation_page1", designationElement);
				}
				this.textBoxY = j;
			}

			// 15px gap between the designation and the contact rows.
			this.textBoxY += this.spacing * 3;
		
			if ((cardData.contactNumber != null) && (!cardData.contactNumber.equalsIgnoreCase(""))) {
				// The label textBoxY 31..68 and value textBoxY 72..165 leave a 4px gap. The address
				// uses the same columns.
				this.textBoxX = 31;
				this.textBoxWidth = 37;
			
				addText(this.textBoxX, this.textBoxY, this.textBoxWidth, "Phone :",
						this.colors[0], Align.LEFT, this.margin4 - 4, this.typeface, 2);
			
				this.textBoxX = 72;
				this.textBoxWidth = 93;
				j = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.contactNumber, this.colors[0],
						Align.LEFT, this.margin4 - 4, this.typeface, 2);
			
				if ((cardData.contactNumberLink != null) && (!cardData.contactNumberLink.equalsIgnoreCase(""))) {
					i = measureTextWidth(cardData.contactNumber, this.colors[0], Align.LEFT, this.margin4 - 4, this.typeface,
							this.textBoxWidth);
					CardElement contactElement = new CardElement();
					contactElement.link = cardData.contactNumberLink;
					contactElement.page = this.activePage;
					
					contactElement.x = this.textBoxX;
					// Bottom edge as y with a positive height, as in the name and designation
					// boxes.
					contactElement.y = j;
					contactElement.width = i;
					contactElement.height = (j - this.textBoxY);
					elements.put("Contact", contactElement);
				}
				this.textBoxY = j;
			}
	
			// 10px gap before the address row.
			this.textBoxY += this.spacing * 2;
			
			if ((cardData.address != null) && (!cardData.address.equalsIgnoreCase(""))) {
				this.textBoxX = 31;
				this.textBoxWidth = 37;
				addText(this.textBoxX, this.textBoxY, this.textBoxWidth, "Address :",
						this.colors[0], Align.LEFT, this.margin4 - 4, this.typeface, 1);
				
				this.textBoxX = 72;
				this.textBoxWidth = 93;
				j = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.address, this.colors[0],
						Align.LEFT, this.margin4 - 4, this.typeface, 3);
				
				if ((cardData.addressLink != null) && (!cardData.addressLink.equalsIgnoreCase(""))) {
					i = measureTextWidth(cardData.address, this.colors[0], Align.LEFT, this.margin4 - 4, this.typeface,
							this.textBoxWidth);
					CardElement addressElement = new CardElement();
					addressElement.link = cardData.addressLink;
					addressElement.page = this.activePage;
					addressElement.x = this.textBoxX;
					addressElement.y = j;
					addressElement.width = i;
					addressElement.height = (j - this.textBoxY);
					elements.put("Address", addressElement);
				}
				this.textBoxY = j;
			}
		
			// Moves to the next page only if none of the text above already advanced it; startPage
			// and activePage both end up on the new page.
			if (startPage == this.activePage) {
				startPage += 1;
				this.activePage = startPage;
			}
	
			this.blockHeight = 0;
			
			this.textBoxWidth = 166;
		
			// The company name's measured height sets how far the header's lower edge drops below
			// 76.5, so a taller name gets a taller header.
			this.blockHeight = measureTextHeight(166, cardData.companyName, this.colors[1], Align.CENTER,
					this.margin4 + 3, this.typeface, 2);
			
			int taglineHeight = measureTextHeight(this.textBoxWidth, cardData.tagLine, this.colors[3], Align.CENTER,
					this.margin4 - 2, this.typeface, 2);
			
			this.textBoxY = this.blockHeight + taglineHeight;
							
		
			Path headerPath = new Path();

			// Header outline: top corners are cut at 62.4 to match the drawPage triangles. The
			// lower edge sits at blockHeight + 76.5 (76.5 = 0.225*340), and the right side steps
			// from y 136 down to 153 at x 183.04. A 20px company height puts the lower edge at
			// 96.5.
			headerPath.moveTo(183.04F, 153.0F);
			headerPath.lineTo(135.2F, this.blockHeight + 76.5F);
			headerPath.lineTo(0.0F, this.blockHeight + 76.5F);

			headerPath.lineTo(0.0F, this.blockHeight + 76.5F);
			headerPath.lineTo(0.0F, 62.4F);
			headerPath.lineTo(0.0F, 62.4F);
			headerPath.lineTo(62.4F, 0.0F);
			headerPath.lineTo(62.4F, 0.0F);
			headerPath.lineTo(145.6F, 0.0F);
			headerPath.lineTo(145.6F, 0.0F);
			headerPath.lineTo(208.0F, 62.4F);
			headerPath.lineTo(208.0F, 62.4F);
			headerPath.lineTo(208.0F, 136.0F);
			headerPath.lineTo(208.0F, 136.0F);
			headerPath.lineTo(183.04F, 153.0F);
		
			addPath(headerPath, this.colors[0], Style.FILL, 3.0F, (CornerPathEffect) this.pathEffect, null,
					null);

			
			// The logo is a 32px square, x 88..120 and y 11..43, centred on x 104.
			Bitmap logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
			
		
			BitmapDrawable logoDrawable = new BitmapDrawable(ctx.getResources(), logoBitmap);
			
			logoDrawable.setBounds(88, 11, 120, 43 );
			// With no logo path set, SRC_IN keeps the default image's alpha and replaces its
			// colour with colors[1].
			if(cardData.logoPhotoPath.equalsIgnoreCase("")) {
				logoDrawable.setColorFilter(this.colors[1], Mode.SRC_IN);
			}
			addBitmap(logoDrawable);
			if ((cardData.logoPhotoPathLink != null) && (!cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
				CardElement logoElement = new CardElement();
				logoElement.link = cardData.logoPhotoPathLink;
				logoElement.page = this.activePage;
				logoElement.x = 88;
				// Lower edge 43 as y with a positive 32px height.
				logoElement.y = 43;
				logoElement.width = 32;
				logoElement.height = 32;
				elements.put("Logo_Page2", logoElement);
			}		
				
			// Column 20..186, centred on 103, just inside the header.
			this.textBoxX = 20;
			this.textBoxWidth = 166;
			
			this.textBoxY = 47;
				
			if ((cardData.companyName != null) && (!cardData.companyName.equalsIgnoreCase(""))) {
				j = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.companyName,
						this.colors[1], Align.CENTER, this.margin4 + 3, this.typeface, 2);
				if ((cardData.companyNameLink != null) && (!cardData.companyNameLink.equalsIgnoreCase(""))) {
					i = measureTextWidth(cardData.companyName, this.colors[1], Align.CENTER, this.margin4 + 3, this.typeface,
							this.textBoxWidth);
					CardElement companyElement = new CardElement();
					companyElement.link = cardData.companyNameLink;
					companyElement.page = this.activePage;
					companyElement.x = (this.textBoxX + this.textBoxWidth / 2 - i / 2);
					companyElement.y = (this.textBoxY + (j - this.textBoxY));
					companyElement.width = i;
					companyElement.height = (j - this.textBoxY);
					elements.put("CompanyName_page2", companyElement);
				}
				this.textBoxY = j;
				// The tagline starts 2px (5/2) below the company name.
				this.textBoxY = this.spacing / 2 + j;
			}
			
			if ((cardData.tagLine != null) && (!cardData.tagLine.equalsIgnoreCase(""))) {
				j = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.tagLine, this.colors[3],
						Align.CENTER, this.margin4 - 2, this.typeface, 2);
			
				if ((cardData.tagLineLink != null) && (!cardData.tagLineLink.equalsIgnoreCase(""))) {
					i = measureTextWidth(cardData.tagLine, this.colors[3], Align.CENTER, this.margin4 - 2, this.typeface,
							this.textBoxWidth);
					CardElement tagLineElement = new CardElement();
					tagLineElement.link = cardData.tagLineLink;
					tagLineElement.page = this.activePage;
					tagLineElement.x = (this.textBoxX + this.textBoxWidth / 2 - i / 2);
					tagLineElement.y = (this.textBoxY + (j - this.textBoxY));
					tagLineElement.width = i;
					tagLineElement.height = (j - this.textBoxY);
					elements.put("TagLine_page2", tagLineElement);
				}
			}
			
			// The contact block starts at a fixed y 153, independent of where the header text
			// ended.
			this.textBoxY = 153;

			this.textBoxX = 41;
			this.textBoxWidth = 104;
		
			// The heading is drawn only when at least one of email and website will follow.
			if (((cardData.email != null) && (!cardData.email.equalsIgnoreCase(""))) || ((this.cardData.website != null) && (!cardData.website.equalsIgnoreCase("")))) {
			
				j = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, "Contact Us", this.colors[1],
						Align.LEFT, this.margin4 - 1, this.typeface, 2);
				this.textBoxY = j;
			}
	
			this.textBoxX = 56;
			this.textBoxWidth = 104;
		
			if ((cardData.email != null) && (!cardData.email.equalsIgnoreCase(""))) {
				j = this.textBoxY;
				// 15px below the heading or the previous row.
				this.textBoxY = (j + this.spacing * 3);
			
				j = this.textBoxY;
				i = this.spacing;
				// The icon radius equals spacing (5); drawIconField may start a new page if this
				// row would pass the bottom margin.
				drawIconField(j, i, R.drawable.new_email, elements, "Email_icon_Page1",
						cardData.emailLink);
				i = this.spacing;
				// Text column 41 + 15 = 56, width 124 - 15 = 109, so it ends at 165.
				this.textBoxX = (41 + i * 3);

				this.textBoxWidth = (124 - i * 3);
					
				j = this.textBoxY;

				// The text's centre line is derived from the icon's y by
				// TemplateHelpers.scaleThenOffset.
				this.textBoxY = TemplateHelpers.scaleThenOffset(i, 65, 100, j);
					
				j = measureTextHeight(this.textBoxWidth, cardData.email, this.colors[0], Align.LEFT, this.margin4 - 3,
						this.typeface, 2);
				
				// Subtracting half the measured height centres the text block vertically on that
				// line.
				this.textBoxY -= j / 2;

				addText(this.textBoxX, this.textBoxY, this.textBoxWidth,	
						cardData.email, this.colors[0], Align.LEFT,
						this.margin4 - 3, this.typeface, 2);
			
				if ((cardData.emailLink != null) && (!cardData.emailLink.equalsIgnoreCase(""))) {
					i = measureTextWidth(cardData.email, this.colors[0], Align.LEFT, this.margin4 - 3,
							this.typeface, this.textBoxWidth);
					CardElement emailElement = new CardElement();
					emailElement.link = cardData.emailLink;
					emailElement.page = this.activePage;
					emailElement.x = this.textBoxX;
					// Top edge as y with a negative height, which describes the same span as the
					// bottom-edge form used for the text boxes above.
					emailElement.y = this.textBoxY;
					emailElement.width = i;
					emailElement.height = (-j);
					elements.put("Email", emailElement);
				}
	
				// Advances by 1.5 times the text height, capped at 5*4 - 5/3 = 19. A 10px line
				// moves 15 and a 16px line moves 19.
				this.textBoxY += Math.min(j * 3 / 2, this.spacing * 4 - this.spacing / 3);
			}
		
			if ((cardData.website != null) && (!cardData.website.equalsIgnoreCase(""))) {
				j = this.textBoxY;
				this.textBoxY = (j + this.spacing * 3);
				j = this.textBoxY;
				i = this.spacing;
				drawIconField(j, i, R.drawable.new_website, elements, "Website_icon_Page1",
						cardData.websiteLink);
				// j and i swap roles here compared with the email row: j holds spacing and i holds
				// the previous y.
				j = this.spacing;
				
				this.textBoxX = (41 + j * 3);

				this.textBoxWidth = (124 - j * 3);
		
				i = this.textBoxY;
					
				this.textBoxY = TemplateHelpers.scaleThenOffset(j, 65, 100, i);
			
				j = measureTextHeight(this.textBoxWidth, cardData.website, this.colors[0], Align.LEFT,
						this.margin4 - 3, this.typeface, 2);
				
				this.textBoxY -= j / 2;

				addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.website,
						this.colors[0], Align.LEFT, this.margin4 - 3, this.typeface, 2);
			
				if ((cardData.websiteLink != null) && (!cardData.websiteLink.equalsIgnoreCase(""))) {
					i = measureTextWidth(cardData.website, this.colors[2], Align.LEFT, this.margin4 - 3,
							this.typeface, this.textBoxWidth);
					CardElement websiteElement = new CardElement();
					websiteElement.link = cardData.websiteLink;
					websiteElement.page = this.activePage;
					websiteElement.x = this.textBoxX;
					websiteElement.y = this.textBoxY;
					websiteElement.width = i;
					websiteElement.height = (-j);
					elements.put("Website", websiteElement);
				}

				this.textBoxY += Math.min(j * 3 / 2, this.spacing * 4 - this.spacing / 3);
			}
			
			export("Vertical", elements);
			return;
		
		case 0:
			layoutHorizontal(ctx);
			return;
		}
	}

	/**
	 * Creates the bitmap for the style, sets spacing, margins, font size, palette and corner
	 * effect, and then runs layoutPage, which reads all of them; the bitmap from init is returned.
	 */
	public final Bitmap render(Context ctx, Activity activity, boolean saveBitmap,
			boolean saveFile, RenderRequest request) {
		Bitmap cardBitmap;
		switch (this.style) {
	
		default:
		case 1:
			 // Portrait: 208 wide by 340 tall, matching the coordinates the default drawPage
			 // branch uses.
			 cardBitmap = this.init(ctx, saveBitmap, saveFile, 208, 340);
			// cardData must be set before layoutPage, which reads its fields without null checks
			// on the object itself.
			cardData = ((CardData) request.data);
			this.spacing = (5);
			this.left = (20);
			this.margin = (20);
			this.textBoxY = (20);
			this.textBoxX = (20);
			this.textBoxWidth = (0);
			this.margin4 = (12);
			typeface = Typeface.DEFAULT;
			this.colors = new int[] { Color.parseColor("#28292e"), Color.parseColor("#b91226"), Color.parseColor("#db0d34"),
					Color.parseColor("#980619"), Color.parseColor("#000000"),  Color.parseColor("#ffffff"),Color.parseColor("#686561") };
			// The corner radius equals spacing, 5px.
			pathEffect = new CornerPathEffect(this.spacing);
			// Runs last because it reads every field assigned above.
			this.layoutPage(ctx);
			break;
	
		case 0:
			// Landscape: 340 wide by 208 tall. typeface is not set here because layoutHorizontal
			// loads its own.
			cardBitmap = this.init(ctx, saveBitmap, saveFile, 340, 208);
			cardData = ((CardData)request.data);
			this.spacing = (3);
			this.left = (12);
			this.margin = (1);
			this.textBoxY = (1);
			this.textBoxX = (12);
			this.textBoxWidth = (0);
			pathEffect = "#f4d95e";
			this.margin4 = (12);
			this.colors = new int[] { Color.parseColor("#bc0001"), Color.parseColor("#fefefe"),
				 Color.parseColor("#f7f6df"), Color.parseColor("#1f1f15"), Color.parseColor("#393939")};
		
			this.layoutPage(ctx);
			break;
		}
		return cardBitmap;
	
	}
}
