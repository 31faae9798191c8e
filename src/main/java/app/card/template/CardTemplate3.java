/*
 * Renders a two-page business card on a 340 by 208 canvas. renderDetails lays out the text, icons
 * and logo, and it records a clickable area for each element that has a link. drawPage paints the
 * background for page 1 or 2, and both pages share the grid and border from drawFrame.
 * renderDetails sets spacing, the font and the five-colour palette that drawPage and drawFrame
 * index without checks, so it must run before either of them paints. Link areas collect in one
 * LinkedHashMap keyed by element name, each tagged with activePage, and go to export along with
 * the bitmap.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import util.RenderRequest;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

/**
 * Draws on a fixed 340 by 208 grid, with most coordinates written as fractions of a 400 by 200
 * design, so each shape reads in design units; for example 340f*146f/400f is 124.1 and
 * 208f*11f/200f is 11.44.
 */
public final class CardTemplate3 extends CardRenderer {

	/**
	 * Timing values shared by drawPage and renderDetails; each method resets startTime on entry
	 * and prints the difference to standard output on exit.
	 */
	public long startTime, elapsedTime;
	/**
	 * contentSize first sums block heights to centre a column, then is reused per contact line as
	 * that line's height for placing its icon; iconDimen 8 gives an icon half-size of 8*8/10 = 6
	 * by integer division.
	 */
	public int contentSize, iconDimen, fontSizeBase, logoRadius;
	/**
	 * Centre and radius for each arc or circle; set right before every use, so no value carries
	 * over between shapes.
	 */
	public float arcX, arcY, arcRadius;

	public CardData cardData;

	public Typeface typeface;
	/**
	 * Indexed 0 to 4 by every drawing step; it is assigned in renderDetails, so it must be set
	 * before drawPage or drawFrame runs.
	 */
	public int[] palette;

	/**
	 * Paints page 1 as the shared frame alone; page 2 adds a top-left bracket, two rails with a
	 * crossbar, and three stroke-and-bend accents. Any other page number gets only the white fill.
	 */
	@Override
	public final void drawPage(int page) {

		startTime = System.currentTimeMillis();

		paint.setStyle(Paint.Style.FILL);

		// White stays visible only when page is neither 1 nor 2, since drawFrame fills the whole
		// 340 by 208 area with palette[0].
		canvas.drawColor(Color.WHITE);

		RectF dimen = new RectF();

		dimen.set(0, 0, 340, 208);

		if(page == 1){
			drawFrame(canvas);
		}

		if(page == 2){
			drawFrame(canvas);

			// Outline of a band from x 170 back to 124.1 between y 8.32 and 11.44, continuing
			// drawFrame's top border to the left.
			paint.setStyle(Paint.Style.STROKE);

			// With spacing 3, as renderDetails sets it, this width is 0.5, the same hairline
			// drawFrame uses.
			paint.setStrokeWidth((float)spacing/6f);

			paint.setColor(palette[3]);

			path.reset();
			path.moveTo(170f,208f*10f/250f);
			path.lineTo(340f*146f/400f,208f*10f/250f);
			path.lineTo(340f*146f/400f,208f*11f/200f);
			path.lineTo(170f,208f*11f/200f);
			path.close();

			canvas.drawPath(path,paint);

			paint.setStyle(Paint.Style.FILL);

			// Solid block from x 124.1 to 149.6 on the same band.
			path.reset();
			path.moveTo(340f*146f/400f,208f*10f/250f);
			path.lineTo(340f*146f/400f,208f*11f/200f);
			path.lineTo(340f*176f/400f,208f*11f/200f);
			path.lineTo(340f*176f/400f,208f*10f/250f);
			path.close();

			canvas.drawPath(path,paint);

			// Top-left corner bracket: a band from x 102 back to 8.5, then a leg 3.4 wide down to
			// y 18.72.
			path.reset();
			path.moveTo(340f*120f/400f,208f*10f/250f);
			path.lineTo(340f*10f/400f,208f*10f/250f);
			path.lineTo(340f*10f/400f,208f*18f/200f);
			path.lineTo(340f*14f/400f,208f*18f/200f);
			path.lineTo(340f*14f/400f,208f*11f/200f);
			path.lineTo(340f*120f/400f,208f*11f/200f);
			path.close();

			canvas.drawPath(path,paint);

			// Left rail from x 8.5 to 11.9, running from y 47.84 down to 184.08, with a foot
			// running right to x 22.1.
			path.reset();
			path.moveTo(340f*10f/400f,208f*46f/200f);
			path.lineTo(340f*10f/400f,208f*177f/200f);
			path.lineTo(340f*26f/400f,208f*177f/200f);
			path.lineTo(340f*26f/400f,208f*174f/200f);
			path.lineTo(340f*14f/400f,208f*174f/200f);
			path.lineTo(340f*14f/400f,208f*46f/200f);
			path.close();

			canvas.drawPath(path,paint);

			// Second rail from x 64.6 to 68, running from the top band down to 184.08, with a foot
			// running left to x 57.8.
			path.reset();
			path.moveTo(340f*80f/400f,208f*11f/200f);
			path.lineTo(340f*80f/400f,208f*177f/200f);
			path.lineTo(340f*68f/400f,208f*177f/200f);
			path.lineTo(340f*68f/400f,208f*174f/200f);
			path.lineTo(340f*76f/400f,208f*174f/200f);
			path.lineTo(340f*76f/400f,208f*11f/200f);
			path.close();

			canvas.drawPath(path,paint);

			// Crossbar joining the two rails between y 72.8 and 75.92.
			path.reset();
			path.moveTo(340f*14f/400f,208f*70f/200f);
			path.lineTo(340f*76f/400f,208f*70f/200f);
			path.lineTo(340f*76f/400f,208f*73f/200f);
			path.lineTo(340f*14f/400f,208f*73f/200f);
			path.close();

			canvas.drawPath(path,paint);
			//------

			paint.setStyle(Paint.Style.STROKE);

			// Each accent is a straight stroke of width spacing/1.5 followed by an arc of width
			// spacing/2.5 that starts at the stroke's end; with spacing 3 these widths are 2 and
			// 1.2.
			paint.setStrokeWidth((float)spacing/1.5f);

			paint.setColor(palette[4]);
			path.reset();
			path.moveTo(340f*26f/400f,208f*177f/200f);
			path.lineTo(340f*26f/400f,208f*143f/200f);
			canvas.drawPath(path,paint);

			paint.setStrokeWidth((float)spacing/2.5f);//Bottom bend line
			arcX = 340f*26f/400f;
			arcY = 208f*177f/200f;
			arcRadius = 208f*34f/200f;
			path.reset();
			// Centre (22.1, 184.08) and radius 35.36. Start 270 points straight up, so the arc
			// begins at (22.1, 148.72), the top of the stroke just drawn, and sweeps 90 degrees
			// clockwise to (57.46, 184.08).
			path.arcTo(arcX - arcRadius,arcY - arcRadius,arcX + arcRadius,arcY + arcRadius,270f,90f,false);
			canvas.drawPath(path,paint);
			//----------

			paint.setStrokeWidth((float)spacing/1.5f);
			path.reset();
			// Horizontal stroke from x 8.5 to 35.7 along y 19.76.
			path.moveTo(340f*10f/400f,208f*19f/200f);
			path.lineTo(340f*42f/400f,208f*19f/200f);
			canvas.drawPath(path,paint);

			paint.setStrokeWidth((float)spacing/2.5f);//Top bend line
			arcX = 340f*10f/400f;
			arcY = 208f*19f/200f;
			arcRadius = 340f*32f/400f;
			path.reset();
			// Centre (8.5, 19.76) and radius 27.2. Start 0 is the stroke's right end at (35.7,
			// 19.76), and the 90 degree sweep bends down to (8.5, 46.96), just above the left
			// rail.
			path.arcTo(arcX - arcRadius,arcY - arcRadius,arcX + arcRadius,arcY + arcRadius,0f,90f,false);
			canvas.drawPath(path,paint);
			//----------

			paint.setStrokeWidth((float)spacing/1.5f);
			path.reset();
			// Vertical stroke at x 102 from the top band at y 8.32 down to 29.12.
			path.moveTo(340f*120f/400f,208f*10f/250f);
			path.lineTo(340f*120f/400f,208f*28f/200f);
			canvas.drawPath(path,paint);

			paint.setStrokeWidth((float)spacing/2.5f);
			arcX = 340f*120f/400f;
			arcY = 208f*10f/250f;
			arcRadius = 208f*20f/200f;
			path.reset();
			// A negative sweep runs counterclockwise: centre (102, 8.32) and radius 20.8, from the
			// stroke's lower end (102, 29.12) round to (122.8, 8.32) on the top band.
			path.arcTo(arcX - arcRadius,arcY - arcRadius,arcX + arcRadius,arcY + arcRadius,90f,-90f,false);
			canvas.drawPath(path,paint);
			//----------

		}

		// Measures only the page drawing, counted from the startTime set on entry.
		elapsedTime = System.currentTimeMillis()-startTime;
		System.out.println(elapsedTime +"" + "Template________Background");

	}

	/**
	 * Paints the background both pages share: a full base fill, a grid of hairlines, a right-hand
	 * border with crossbars and tabs, two dots, and six stroke-and-arc accents. It draws on the
	 * given canvas with the inherited paint and path, and leaves paint in stroke style with
	 * palette[4], so callers set paint again before drawing.
	 */
	public final void drawFrame(Canvas canvas){
		paint.setStyle(Paint.Style.FILL);

		paint.setColor(palette[0]);//Base color

		//The base color fills the whole space
		canvas.drawRect(0,0,340,208,paint);

		paint.setColor(palette[1]);


		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth((float)spacing/6f);
//Scale line--------------------------
		for(float i=0;i<100;i+=10){
			for(float y=(float)i*208f/(float)100f+0;y<(float)(i+8f)*208f/(float)100f;y+=(float)208f/50f){
				canvas.drawLine(0,y,340,y,paint);
			}
		}

		paint.setColor(palette[2]);
		// Darker separators start at 16.64 and repeat every 20.8, so each falls into the gap at
		// the end of a band; ten fit below 208, the last at 203.84.
		for(float y=(float)208f/(float)12.5f;y<208f;y+=(float)208f/(float)10){
			canvas.drawLine(0,y,340,y,paint);
		}

		paint.setColor(palette[1]);
		for(float i=0;i<100;i+=8){
			for(float x=(float)i*340f/(float)100f+0;x<(float)(i+8f)*340f/(float)100f;x+=(float)340f/(float)50f){
				canvas.drawLine(x,0,x,208,paint);
			}

		}
		paint.setColor(palette[2]);
		// Darker verticals every 27.2 from x 27.2 to 326.4, drawn over every fourth fine line.
		for(float x=(float)340f/(float)12.5f;x<340f;x+=(float)340f/(float)12.5f){
			canvas.drawLine(x,0,x,208,paint);
		}
//-------------------------------------
		paint.reset();
		// The reset just before returns the paint to its defaults, so anti-aliasing, style, width
		// and colour are all set again before the border.
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth((float)spacing/6f);
		paint.setColor(palette[3]);
		path.reset();
		// Outline of the whole border band: along the bottom from x 278.8 to 331.5 at y 199.68, up
		// the right side to y 8.32, along the top to x 170, then back along an inner edge 3.4 in
		// on the right and 3.12 in at top and bottom.
		path.moveTo(340f*328f/400f,208f*192f/200f);
		path.lineTo(340f*390f/400f,208f*192f/200f);
		path.lineTo(340f*390f/400f,208f*8f/200f);
		path.lineTo(170f,208f*8f/200f);
		path.lineTo(170f,208f*11f/200f);
		path.lineTo(340f*386f/400f,208f*11f/200f);
		path.lineTo(340f*386f/400f,208f*189f/200f);
		path.lineTo(340f*328f/400f,208f*189f/200f);
		path.close();

		canvas.drawPath(path,paint);

		paint.setStyle(Paint.Style.FILL);

		// Solid fill over the lower-right part of the band up to y 154.44; with the next fills,
		// the outline stays hollow only from y 133.64 to 154.44 on the right and from x 180.2 to
		// 197.2 on the top.
		path.reset();
		path.moveTo(340f*328f/400f,208f*192f/200f);
		path.lineTo(340f*390f/400f,208f*192f/200f);
		path.lineTo(340f*390f/400f,208f*297f/400f);
		path.lineTo(340f*386f/400f,208f*297f/400f);
		path.lineTo(340f*386f/400f,208f*189f/200f);
		path.lineTo(340f*328f/400f,208f*189f/200f);
		path.close();

		canvas.drawPath(path,paint);
//------------
		path.reset();
		// Solid fill over the upper-right corner, from y 133.64 up to the top and left to x 197.2.
		path.moveTo(340f*390f/400f,208f*257f/400f);
		path.lineTo(340f*390f/400f,208f*8f/200f);
		path.lineTo(340f*232f/400f,208f*8f/200f);
		path.lineTo(340f*232f/400f,208f*11f/200f);
		path.lineTo(340f*386f/400f,208f*11f/200f);
		path.lineTo(340f*386f/400f,208f*257f/400f);
		path.close();

		canvas.drawPath(path,paint);


		path.reset();
		// Short solid piece at the left end of the top band, from x 170 to 180.2.
		path.moveTo(170f,208f*8f/200f);
		path.lineTo(340f*212f/400f,208f*8f/200f);
		path.lineTo(340f*212f/400f,208f*11f/200f);
		path.lineTo(170f,208f*11f/200f);
		path.close();

		canvas.drawPath(path,paint);


		paint.setColor(palette[3]);

		path.reset();
		// Crossbars hang off the right rail at x 328.1; this one spans x 278.8 to 328.1 between y
		// 163.28 and 166.4.
		path.moveTo(340f*386f/400f,208f*160f/200f);
		path.lineTo(340f*328f/400f,208f*160f/200f);
		path.lineTo(340f*328f/400f,208f*157f/200f);
		path.lineTo(340f*386f/400f,208f*157f/200f);
		path.close();

		canvas.drawPath(path,paint);


		path.reset();
		path.moveTo(340f*386f/400f,208f*120f/200f);
		path.lineTo(340f*344f/400f,208f*120f/200f);
		path.lineTo(340f*344f/400f,208f*117f/200f);
		path.lineTo(340f*386f/400f,208f*117f/200f);
		path.close();

		canvas.drawPath(path,paint);

		path.reset();
		path.moveTo(340f*386f/400f,208f*90f/200f);
		path.lineTo(340f*336f/400f,208f*90f/200f);
		path.lineTo(340f*336f/400f,208f*93f/200f);
		path.lineTo(340f*386f/400f,208f*93f/200f);
		path.close();

		canvas.drawPath(path,paint);

		path.reset();
		// Tab rising from the crossbar at y 121.68 up to 116.48, next to where the arc centred at
		// (295.8, 102.96) ends.
		path.moveTo(340f*344f/400f,208f*117f/200f);
		path.lineTo(340f*344f/400f,208f*112f/200f);
		path.lineTo(340f*348f/400f,208f*112f/200f);
		path.lineTo(340f*348f/400f,208f*117f/200f);
		path.close();

		canvas.drawPath(path,paint);

		path.reset();
		// Tab hanging below the y 96.72 crossbar down to 102.96, at the corner where the accent
		// stroke along y 102.96 begins.
		path.moveTo(340f*344f/400f,208f*93f/200f);
		path.lineTo(340f*344f/400f,208f*99f/200f);
		path.lineTo(340f*348f/400f,208f*99f/200f);
		path.lineTo(340f*348f/400f,208f*93f/200f);
		path.close();

		canvas.drawPath(path,paint);

		path.reset();
		// Crossbar from x 217.6 to 261.8 that the vertical from x 255 to 258.4, drawn next, drops
		// onto from the top band.
		path.moveTo(340f*256f/400f,208f*90f/200f);
		path.lineTo(340f*308f/400f,208f*90f/200f);
		path.lineTo(340f*308f/400f,208f*93f/200f);
		path.lineTo(340f*256f/400f,208f*93f/200f);
		path.close();

		canvas.drawPath(path,paint);


		path.reset();
		path.moveTo(340f*304f/400f,208f*11f/200f);
		path.lineTo(340f*300f/400f,208f*11f/200f);
		path.lineTo(340f*300f/400f,208f*90f/200f);
		path.lineTo(340f*304f/400f,208f*90f/200f);
		path.close();

		canvas.drawPath(path,paint);


		path.reset();
		// First of three segments of one column from x 214.2 to 217.6, spanning y 87.36 to 184.08;
		// the next two span 11.44 to 22.88 and 46.8 to 63.44, and the last two accents bridge the
		// gaps between them.
		path.moveTo(340f*256f/400f,208f*84f/200f);
		path.lineTo(340f*256f/400f,208f*177f/200f);
		path.lineTo(340f*252f/400f,208f*177f/200f);
		path.lineTo(340f*252f/400f,208f*84f/200f);
		path.close();

		canvas.drawPath(path,paint);

		path.reset();
		path.moveTo(340f*256f/400f,208f*11f/200f);
		path.lineTo(340f*256f/400f,208f*22f/200f);
		path.lineTo(340f*252f/400f,208f*22f/200f);
		path.lineTo(340f*252f/400f,208f*11f/200f);
		path.close();

		canvas.drawPath(path,paint);

		path.reset();
		path.moveTo(340f*256f/400f,208f*45f/200f);
		path.lineTo(340f*256f/400f,208f*61f/200f);
		path.lineTo(340f*252f/400f,208f*61f/200f);
		path.lineTo(340f*252f/400f,208f*45f/200f);
		path.close();

		canvas.drawPath(path,paint);

		path.reset();
		path.moveTo(340f*252f/400f,208f*140f/200f);
		path.lineTo(340f*252f/400f,208f*143f/200f);
		path.lineTo(340f*242f/400f,208f*143f/200f);
		path.lineTo(340f*242f/400f,208f*140f/200f);
		path.close();

		canvas.drawPath(path,paint);


		path.reset();
		// Stepped bracket about 3.4 wide: from the bottom edge between x 241.4 and 249.9 it climbs
		// to y 184.08, runs left to x 173.4, rises to y 145.6 and ends with a short return to x
		// 183.6.
		path.moveTo(340f*294f/400f,208f*192f/200f);
		path.lineTo(340f*284f/400f,208f*192f/200f);
		path.lineTo(340f*284f/400f,208f*180f/200f);
		path.lineTo(340f*204f/400f,208f*180f/200f);
		path.lineTo(340f*204f/400f,208f*140f/200f);
		path.lineTo(340f*216f/400f,208f*140f/200f);
		path.lineTo(340f*216f/400f,208f*143f/200f);
		path.lineTo(340f*208f/400f,208f*143f/200f);
		path.lineTo(340f*208f/400f,208f*177f/200f);
		path.lineTo(340f*288f/400f,208f*177f/200f);
		path.lineTo(340f*288f/400f,208f*189f/200f);
		path.lineTo(340f*294f/400f,208f*189f/200f);
		path.close();

		canvas.drawPath(path,paint);

		// Two filled dots of radius 208*36/2000 = 3.744 at x 312.8, centred at y 137.28 and then
		// at 152.88; paint is still in fill style here.
		arcX = 340f*368f/400f;
		arcY = 208f*132f/200f;
		arcRadius = 208f*36f/2000f;
		canvas.drawCircle(arcX,arcY,arcRadius,paint);
		arcY = 208f*147f/200f;
		canvas.drawCircle(arcX,arcY,arcRadius,paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth((float)spacing/1.5f);
		paint.setColor(palette[4]);
		path.reset();
		path.moveTo(340f*328f/400f,208f*192f/200f);
		path.lineTo(340f*328f/400f,208f*166f/200f);
		canvas.drawPath(path,paint);

		paint.setStrokeWidth((float)spacing/2.5f);
		arcX = 340f*328f/400f;
		arcY = 208f*192f/200f;
		arcRadius = 208f*27f/200f;
		path.reset();
		// Centre (278.8, 199.68) and radius 28.08. Start 270 is straight up at (278.8, 171.6),
		// just above the stroke's top at 172.64, and the negative sweep turns left and down to
		// (250.72, 199.68).
		path.arcTo(arcX - arcRadius,arcY - arcRadius,arcX + arcRadius,arcY + arcRadius,270f,-90f,false);
		canvas.drawPath(path,paint);

		paint.setStrokeWidth((float)spacing/1.5f);
		path.reset();
		path.moveTo(340f*348f/400f,208f*99f/200f);
		path.lineTo(340f*332f/400f,208f*99f/200f);
		canvas.drawPath(path,paint);

		paint.setStrokeWidth((float)spacing/2.5f);
		arcX = 340f*348f/400f;
		arcY = 208f*99f/200f;
		arcRadius = 340f*16f/400f;
		path.reset();
		// Centre (295.8, 102.96) and radius 13.6; it starts at the stroke's left end (282.2,
		// 102.96) and sweeps counterclockwise down to (295.8, 116.56), beside the tab above the
		// crossbar.
		path.arcTo(arcX - arcRadius,arcY - arcRadius,arcX + arcRadius,arcY + arcRadius,180f,-90f,false);
		canvas.drawPath(path,paint);


		paint.setStrokeWidth((float)spacing/1.5f);
		path.reset();
		path.moveTo(340f*308f/400f,208f*93f/200f);
		path.lineTo(340f*308f/400f,208f*71f/200f);
		canvas.drawPath(path,paint);

		paint.setStrokeWidth((float)spacing/2.5f);
		arcX = 340f*308f/400f;
		arcY = 208f*93f/200f;
		arcRadius = 208f*22f/200f;
		path.reset();
		// Begins at the stroke's top (261.8, 73.84) and turns clockwise to (284.68, 96.72), near
		// the left end of the crossbar starting at x 285.6.
		path.arcTo(arcX - arcRadius,arcY - arcRadius,arcX + arcRadius,arcY + arcRadius,270f,90f,false);
		canvas.drawPath(path,paint);

		paint.setStrokeWidth((float)spacing/1.5f);
		path.reset();
		path.moveTo(340f*242f/400f,208f*143f/200f);
		path.lineTo(340f*242f/400f,208f*122f/200f);
		canvas.drawPath(path,paint);

		paint.setStrokeWidth((float)spacing/2.5f);
		arcX = 340f*242f/400f;
		arcY = 208f*143f/200f;
		arcRadius = 208f*21f/200f;
		path.reset();
		// From the stroke's top (205.7, 126.88) counterclockwise to (183.86, 148.72), level with
		// the bracket's return at y 148.72.
		path.arcTo(arcX - arcRadius,arcY - arcRadius,arcX + arcRadius,arcY + arcRadius,270f,-90f,false);
		canvas.drawPath(path,paint);

		paint.setStrokeWidth((float)spacing/1.5f);
		path.reset();
		path.moveTo(340f*256f/400f,208f*22f/200f);
		path.lineTo(340f*228f/400f,208f*22f/200f);
		canvas.drawPath(path,paint);

		paint.setStrokeWidth((float)spacing/2.5f);
		arcX = 340f*256f/400f;
		arcY = 208f*22f/200f;
		arcRadius = 340f*28f/400f;
		path.reset();
		// Leaves the stroke's left end (193.8, 22.88) and curves to (217.6, 46.68), at the top of
		// the middle column segment that starts at 46.8.
		path.arcTo(arcX - arcRadius,arcY - arcRadius,arcX + arcRadius,arcY + arcRadius,180f,-90f,false);
		canvas.drawPath(path,paint);

		paint.setStrokeWidth((float)spacing/1.5f);
		path.reset();
		path.moveTo(340f*256f/400f,208f*84f/200f);
		path.lineTo(340f*228f/400f,208f*84f/200f);
		canvas.drawPath(path,paint);


		paint.setStrokeWidth((float)spacing/2.5f);
		arcX = 340f*256f/400f;
		arcY = 208f*84f/200f;
		arcRadius = 340f*28f/400f;
		path.reset();
		// The same bend with a positive sweep, from (193.8, 87.36) up to (217.6, 63.56), the
		// bottom of the middle column segment at 63.44.
		path.arcTo(arcX - arcRadius,arcY - arcRadius,arcX + arcRadius,arcY + arcRadius,180f,90f,false);
		canvas.drawPath(path,paint);

//-----------

	}

	//--------
	public final void addIconBlock(int iconPosX, int iconPosY, int dim, int image, String name, String content, LinkedHashMap<String,CardElement>map) {
		// Icons that would overflow move to the next row, starting at the margin
		if (iconPosY + dim + (int) dim / 4 >= 340 - margin) {
			// activePage stays raised after this call, so every later link record carries the new
			// page, and the startRow check in renderDetails then skips its own increment. With
			// margin 1 and dim 6, the check fires once iconPosY reaches 332.
			activePage += 1;
			iconPosY = margin;
		}
		// Square background of side 2*dim centred on (iconPosX, iconPosY), with the drawable drawn
		// over it in palette[0]; with dim 6 the square reaches 6 past the centre on each side.
		addRect(iconPosX - dim, iconPosY - dim, iconPosX + dim, iconPosY + dim, palette[3], Paint.Style.FILL, 0f);
		addDrawable(iconPosX, iconPosY, dim, image, palette[0], Paint.Style.STROKE);

		// A record is kept only for a non-empty link; as in the text records, x is the left edge
		// and y the bottom edge. Putting an existing name replaces that entry but keeps its place
		// in the LinkedHashMap.
		if (content!= null && !content.equalsIgnoreCase("")){
			CardElement elementDatas = new CardElement();
			elementDatas.link = content;
			elementDatas.page = activePage;
			elementDatas.x = iconPosX - dim;
			elementDatas.y = iconPosY + dim;
			int dimen = 2 * dim;
			elementDatas.width = dimen;
			elementDatas.height = dimen;
			map.put(name, elementDatas);
		}

	}
	//--------

	public final Bitmap renderDetails(Context context, Activity activity, boolean flipMode, boolean landscape, RenderRequest property){

		// init's bitmap is the value this method returns once all elements are added.
		Bitmap pdfBitmap = init(context, flipMode, landscape, 340, 208);

		// property.data is cast without a check, so it must hold a CardData.
		cardData = (CardData) property.data;


		// Layout values also read by drawPage, drawFrame and addIconBlock; spacing 3 gives the
		// stroke widths of 0.5, 2 and 1.2 used there.
		spacing = 3;
		left = 12;
		margin = 1;
		textBoxY = 1;
		textBoxX = 12;
		textBoxWidth = 0;

		fontSizeBase = 12;

		typeface = Typeface.createFromAsset(context.getAssets(),"Fonts/new/Roboto-Regular.ttf");
		typeface = Typeface.create(typeface, Typeface.BOLD);

		palette = new int[]{
				Color.parseColor("#000000"),//0. Base
				Color.parseColor("#80333333"),//1. Details bg
				Color.parseColor("#333333"),//2. Seperate
				Color.parseColor("#ffffff"),//3. White
				Color.parseColor("#a7a7a7"),
		};


		startTime = System.currentTimeMillis();

		// Page number before any details are added, compared later to decide the page switch.
		int startRow = activePage;

		LinkedHashMap<String, CardElement> map = new LinkedHashMap<>();

		//*********Page No 1***************************************
		logoRadius = 20;

		// Measuring pass: each field present adds its height plus the gap the drawing pass leaves
		// after it, so the column can be centred. The gap is spacing after the name, 5*spacing
		// after designation, phone and email, and none after the address.
		contentSize = 0;

		textBoxX = 17;
		// textBoxX is the text's x and textBoxY its y, as the link records show (x = textBoxX).
		// The same textBoxWidth goes to both measuring and drawing so the two passes agree.
		textBoxWidth = 20 + 133;

		if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
			contentSize += measureTextHeight(textBoxWidth, (cardData.fullName).toUpperCase(), palette[2], Paint.Align.LEFT, fontSizeBase + 2, typeface, 2) + spacing;
		}

		if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")){
			contentSize += measureTextHeight(textBoxWidth, (cardData.designation).toUpperCase(), palette[2], Paint.Align.LEFT, fontSizeBase - 3, typeface, 2)+5*spacing;
		}

		if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")){
			contentSize += measureTextHeight(textBoxWidth, (cardData.contactNumber), palette[2], Paint.Align.LEFT, fontSizeBase - 3, typeface, 2)+5*spacing;
		}

		if (cardData.email != null && !cardData.email.equalsIgnoreCase("")){
			contentSize += measureTextHeight(textBoxWidth, (cardData.email), palette[2], Paint.Align.LEFT, fontSizeBase - 3, typeface, 2)+5*spacing;
		}

		if (cardData.address != null && !cardData.address.equalsIgnoreCase("")){
			// The address uses 3 as the last argument where most fields use 2, in both the
			// measuring and the drawing call, so the two heights agree.
			contentSize += measureTextHeight(textBoxWidth, (cardData.address), palette[2], Paint.Align.LEFT, fontSizeBase - 3, typeface, 3);
		}


		// Centres the block on mid-height. With contentSize 60, textBoxY = 104 - 30 = 74.
		textBoxY = 208/2 - contentSize/2;

		// Stays 0 when neither name nor designation is drawn, which the start position for the
		// contact lines relies on.
		int textBottom = 0;

		if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
			// addText returns the y of the drawn text's bottom edge, which sets where the next
			// field starts.
			textBottom = addText(textBoxX, textBoxY, textBoxWidth, (cardData.fullName).toUpperCase(), palette[3], Paint.Align.LEFT, fontSizeBase + 2, typeface, 2);

			if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
				int textWidth = measureTextWidth((cardData.fullName).toUpperCase(), palette[3], Paint.Align.LEFT, fontSizeBase + 2, typeface, textBoxWidth);
				CardElement elementDatas = new CardElement();
				elementDatas.link = cardData.fullNameLink;
				elementDatas.page = activePage;
				elementDatas.x = textBoxX;
				// y is the text's bottom edge and h its height, so the area spans textBoxY to
				// textBottom.
				elementDatas.y = textBoxY + (textBottom - textBoxY);
				elementDatas.width = textWidth;
				elementDatas.height = textBottom - textBoxY;
				map.put("FullName_pag1", elementDatas);
			}
			textBoxY = spacing + textBottom;
		}


		if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")){
			textBottom = addText(textBoxX, textBoxY, textBoxWidth, (cardData.designation).toUpperCase(), palette[4], Paint.Align.LEFT, fontSizeBase - 3, typeface, 2);

			if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
				int textWidth = measureTextWidth((cardData.designation).toUpperCase(), palette[4], Paint.Align.LEFT, fontSizeBase - 3, typeface, textBoxWidth);
				CardElement elementDatas = new CardElement();
				elementDatas.link = cardData.designationLink;
				elementDatas.page = activePage;
				elementDatas.x = textBoxX;
				elementDatas.y = textBoxY + (textBottom - textBoxY);
				elementDatas.width = textWidth;
				elementDatas.height = textBottom - textBoxY;
				map.put("Designation_pag1", elementDatas);
			}
		}

		// When the designation is drawn, this leaves a 5*spacing gap below it. When neither
		// heading field is drawn, textBottom is 0 and the centred start stays. When only the name
		// is drawn, the position is recomputed as 5*spacing below the name.
		textBoxY = textBottom == 0 ? textBoxY : 5 * spacing + textBottom;

		// Contact lines start at x 34, leaving room for the icon, which is centred 4*spacing = 12
		// to the left at x 22.
		textBoxX = 34;
		textBoxWidth = 20+116;
		iconDimen = 8;

		if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")){
			// contentSize now holds only this line's height, so the icon centres on the text; a
			// height of 11 puts the centre at textBoxY + 5.
			contentSize = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, fontSizeBase - 3, typeface,2);
			// The icon receives the same link as the text, so it gets its own link record when a
			// link is set.
			addIconBlock(textBoxX - 4*spacing, textBoxY + (int) contentSize / 2, (int)iconDimen * 8 / 10, R.drawable.new_phone, "Phone_icon", cardData.contactNumberLink, map);
			int temp = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, fontSizeBase - 3, typeface, 2);

			if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
				int textWidth = measureTextWidth(cardData.contactNumber, palette[4], Paint.Align.LEFT, fontSizeBase - 3, typeface, textBoxWidth);
				CardElement elementDatas = new CardElement();
				elementDatas.link = cardData.contactNumberLink;
				elementDatas.page = activePage;
				elementDatas.x = textBoxX;
				elementDatas.y = textBoxY + (temp - textBoxY);
				elementDatas.width = textWidth;
				elementDatas.height = temp - textBoxY;
				map.put("Phone_page1", elementDatas);
			}
            // Leaves a 5*spacing gap below the phone line, matching the measuring pass.
            textBoxY = 5 * spacing + temp;
		}


		if (cardData.email != null && !cardData.email.equalsIgnoreCase("")){
			contentSize = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, fontSizeBase - 3, typeface,2);
			addIconBlock(textBoxX - 4*spacing, textBoxY + (int) contentSize / 2, (int)iconDimen * 8 / 10, R.drawable.new_email, "Email_icon", cardData.emailLink, map);
			int temp = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, fontSizeBase - 3, typeface, 2);

			if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
				int textWidth = measureTextWidth(cardData.email, palette[4], Paint.Align.LEFT, fontSizeBase - 3, typeface, textBoxWidth);
				CardElement elementDatas = new CardElement();
				elementDatas.link = cardData.emailLink;
				elementDatas.page = activePage;
				elementDatas.x = textBoxX;
				elementDatas.y = textBoxY + (temp - textBoxY);
				elementDatas.width = textWidth;
				elementDatas.height = temp - textBoxY;
				map.put("Email_page1", elementDatas);
			}
            textBoxY = 5 * spacing + temp;
		}

		if (cardData.address != null && !cardData.address.equalsIgnoreCase("")){
			contentSize = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, fontSizeBase - 3, typeface,3);
			addIconBlock(textBoxX - 4*spacing, textBoxY + (int) contentSize / 2, (int)iconDimen * 8 / 10, R.drawable.new_location, "Address_icon", cardData.addressLink, map);
			// No gap is added after the address, since it is the last contact line.
			int temp = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[4], Paint.Align.LEFT, fontSizeBase - 3, typeface, 3);

			if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
				int textWidth = measureTextWidth(cardData.address, palette[4], Paint.Align.LEFT, fontSizeBase - 3, typeface, textBoxWidth);
				CardElement elementDatas = new CardElement();
				elementDatas.link = cardData.addressLink;
				elementDatas.page = activePage;
				elementDatas.x = textBoxX;
				elementDatas.y = textBoxY + (temp - textBoxY);
				elementDatas.width = textWidth;
				elementDatas.height = temp - textBoxY;
				map.put("Address_page1", elementDatas);
			}
		}

		//-------------------
		if(startRow == activePage) {
			// Everything after this goes on the next page, so its link records carry the higher
			// page number.
			activePage += 1;
		}
		//---------------------

		logoRadius = 20;
		// textBoxY is the logo centre, and the company name starts at textBoxY + logoRadius + spacing.
		// So 20 + spacing counts the logo's lower half and that gap.
		contentSize = 20 + spacing;

		// The company name and tagline share a box from x 74 to 193, whose centre at 133.5 lines
		// up with the logo.
		textBoxX = 74;
		textBoxWidth = 119;

		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			// Uses the same gaps as the drawing pass: spacing after the company name and none
			// after the tagline. With a name 17 high and a tagline 11 high, contentSize = 23 + 17
			// + 3 + 11 = 54.
			contentSize += measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, fontSizeBase + 2, typeface, 2);
			contentSize += spacing;
		}

		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			contentSize += measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[2], Paint.Align.CENTER, fontSizeBase - 3, typeface, 1);
		}

		// Here textBoxY is the logo's centre; for contentSize 54 it is 104 - 27 = 77, so the logo
		// spans y 57 to 97.
		textBoxY = 208/2 - contentSize/2;

		Bitmap bitmapImage = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
		// The logo is cropped to an oval and then placed in a square of side 2*logoRadius.
		bitmapImage = cropOval(bitmapImage,0);
		// spacing/2 is 1 by integer division, so this local left is 133 and hides the inherited
		// left set to 12 above; the logo bounds run from x 112 to 152, centred on 132.
		int drawTemp = spacing/2;
		int left = drawTemp + 132;
		BitmapDrawable picture = new BitmapDrawable(context.getResources(), bitmapImage);
		picture.setBounds(left-logoRadius-drawTemp,textBoxY-logoRadius,left+logoRadius-drawTemp,textBoxY+logoRadius);
		addBitmap(picture);

		// The logo's link record uses its bounding square: x 112, y the bottom edge, and a width
		// and height of 40.
		if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
			CardElement elementDatas = new CardElement();
			String link = (cardData.logoPhotoPathLink);
			elementDatas.link = link;
			elementDatas.page = activePage;
			elementDatas.x = left-logoRadius - drawTemp;
			elementDatas.y = textBoxY + logoRadius;
			int dimen = logoRadius * 2;
			elementDatas.width = dimen;
			elementDatas.height = dimen;
			map.put("Logo_pag2", elementDatas);
		}


		textBoxX = 74;
		textBoxWidth = 119;
		// Moves from the logo's centre past its lower half and one spacing gap, matching the 20 +
		// spacing counted in contentSize.
		textBoxY += logoRadius + spacing;
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			int temp = addText(textBoxX, textBoxY, textBoxWidth, (cardData.companyName).toUpperCase(), palette[3], Paint.Align.CENTER, fontSizeBase + 2, typeface, 2);

			if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
				int textWidth = measureTextWidth((cardData.companyName).toUpperCase(), palette[2], Paint.Align.CENTER, fontSizeBase + 2, typeface, textBoxWidth);
				CardElement elementDatas = new CardElement();
				elementDatas.link = cardData.companyNameLink;
				elementDatas.page = activePage;
				// Centre-aligned text is recorded around the logo's centre x; a text 60 wide gives
				// x = 133 - 30 = 103.
				elementDatas.x = left - textWidth / 2;
				elementDatas.y = textBoxY + (temp - textBoxY);
				elementDatas.width = textWidth;
				elementDatas.height = temp - textBoxY;
				map.put("CompanyName_pag1", elementDatas);
			}
			textBoxY = temp + spacing;
		}

		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			// The tagline uses 1 as the last argument, as in its measuring call, so the measured
			// and drawn heights agree.
			int temp = addText(textBoxX, textBoxY, textBoxWidth, (cardData.tagLine).toUpperCase(), palette[4], Paint.Align.CENTER, fontSizeBase - 3, typeface, 1);

			if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
				int textWidth = measureTextWidth((cardData.tagLine).toUpperCase(), palette[4], Paint.Align.CENTER, fontSizeBase - 3, typeface, textBoxWidth);
				CardElement elementDatas = new CardElement();
				elementDatas.link = cardData.tagLineLink;
				elementDatas.page = activePage;
				elementDatas.x = left - textWidth / 2;
				elementDatas.y = textBoxY + (temp - textBoxY);
				elementDatas.width = textWidth;
				elementDatas.height = temp - textBoxY;
				map.put("Tagline_pag2", elementDatas);
			}
		}

		// Link records from both pages go to export in insertion order; the map holds one entry
		// per key, so each element name appears once.
		export("Horizontal", map);

		// Covers the layout and export work after the font and palette were set up.
		elapsedTime = System.currentTimeMillis()-startTime;
		System.out.println(elapsedTime +"" + "Template________Details");
		return pdfBitmap;
	}
}
