package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import model.CardData;
import app.render.CardRenderer;
import util.RenderRequest;

/**
 * Renders one card layout picked by variant; values outside 0 to 8 take the default branch.
 */
public final class BusinessCardDrawer extends CardRenderer {
	public final int		variant;
	public int			centerX;
	public CardData			cardData;
	/**
	 * Despite the name, this holds ARGB colors from Color.parseColor; its length differs by
	 * variant, from 3 to 9 entries.
	 */
	public int[]			textSizes;
	public Typeface			typeface;

	/**
	 * Each branch calls init first, sets every layout field, then calls drawCard, and returns the
	 * bitmap init made. The payload cast throws ClassCastException if it is not a CardData.
	 */
	public final Bitmap renderTheme(Context paramContext, Activity paramActivity, boolean paramBoolean1, boolean paramBoolean2, RenderRequest paramRequest) {
		switch (variant) {
		case 0:
		{
			final Bitmap bitmap = init(paramContext, paramBoolean1, paramBoolean2, 208, 340);
			cardData = (CardData) paramRequest.payload;
			spacing = 5;
			left = 20;
			margin = 20;
			column = 20;
			row = 20;
			x = 0;
			centerX = 12;
			typeface = Typeface.DEFAULT;
			textSizes = (new int[]{Color.parseColor("#2a3c92"), Color.parseColor("#333357"), Color.parseColor("#3a3a3c"), Color.parseColor("#1faddf"), Color.parseColor("#000000"), Color.parseColor("#ffffff"), Color.parseColor("#686561")});
			drawCard(paramContext);
			return bitmap;
		}
		case 1:
		{
			final Bitmap bitmap = init(paramContext, paramBoolean1, paramBoolean2, 208, 340);
			cardData = (CardData) paramRequest.payload;
			spacing = 5;
			left = 20;
			margin = 10;
			column = 10;
			row = 20;
			x = 0;
			centerX = 12;
			typeface = Typeface.createFromAsset(paramContext.getAssets(), "Fonts/new/Lato-Regular.ttf");
			textSizes = (new int[]{Color.parseColor("#00acac"), Color.parseColor("#0f9190"), Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#888888"), Color.parseColor("#686561")});
			drawCard(paramContext);
			return bitmap;
		}
		case 2:
		{
			final Bitmap bitmap = init(paramContext, paramBoolean1, paramBoolean2, 208, 340);
			cardData = (CardData) paramRequest.payload;
			spacing = 5;
			left = 20;
			margin = 5;
			column = 5;
			row = 20;
			x = 0;
			centerX = 12;
			typeface = Typeface.DEFAULT;
			// Eight hex digits put alpha first: 0x80 is 128 of 255, about half opaque.
			textSizes = (new int[]{Color.parseColor("#ffffff"), Color.parseColor("#3b393a"), Color.parseColor("#8000a6d8"), Color.parseColor("#000000"), Color.parseColor("#00a6d8"), Color.parseColor("#3B3B3B"), Color.parseColor("#686561")});
			drawCard(paramContext);
			return bitmap;
		}
		case 3:
		{
			final Bitmap bitmap = init(paramContext, paramBoolean1, paramBoolean2, 208, 340);
			cardData = (CardData) paramRequest.payload;
			spacing = 5;
			left = 20;
			margin = 5;
			column = 5;
			row = 20;
			x = 0;
			centerX = 12;
			typeface = Typeface.DEFAULT;
			textSizes = (new int[]{Color.parseColor("#0e1027"), Color.parseColor("#85859d"), Color.parseColor("#ffffff"), Color.parseColor("#fea501"), Color.parseColor("#00a6d8"), Color.parseColor("#d8d8da")});
			drawCard(paramContext);
			return bitmap;
		}
		case 4:
		{
			final Bitmap bitmap = init(paramContext, paramBoolean1, paramBoolean2, 208, 340);
			cardData = (CardData) paramRequest.payload;
			spacing = 5;
			left = 20;
			margin = 5;
			column = 10;
			row = 20;
			x = 0;
			centerX = 12;
			typeface = Typeface.DEFAULT;
			textSizes = (new int[]{Color.parseColor("#52b3ff"), Color.parseColor("#132b3f"), Color.parseColor("#28587e"), Color.parseColor("#ffffff"), Color.parseColor("#6f6e6f"), Color.parseColor("#d4d6d6")});
			drawCard(paramContext);
			return bitmap;
		}
		case 5:
		{
			final Bitmap bitmap = init(paramContext, paramBoolean1, paramBoolean2, 208, 340);
			cardData = (CardData) paramRequest.payload;
			spacing = 5;
			left = 20;
			margin = 5;
			column = 10;
			row = 20;
			x = 0;
			centerX = 12;
			typeface = Typeface.DEFAULT;
			textSizes = (new int[]{Color.parseColor("#2b475c"), Color.parseColor("#c92d55"), Color.parseColor("#ffffff"), Color.parseColor("#89a4aa")});
			drawCard(paramContext);
			return bitmap;
		}
		case 6:
		{
			final Bitmap bitmap = init(paramContext, paramBoolean1, paramBoolean2, 208, 340);
			cardData = (CardData) paramRequest.payload;
			spacing = 5;
			left = 20;
			margin = 5;
			column = 10;
			row = 20;
			x = 0;
			centerX = 12;
			textSizes = (new int[]{Color.parseColor("#012d38"), Color.parseColor("#a6a966"), Color.parseColor("#8d8f61"), Color.parseColor("#ffffff")});
			typeface = Typeface.createFromAsset(paramContext.getAssets(), "Fonts/new/Roboto-Regular.ttf");
			drawCard(paramContext);
			return bitmap;
		}
		case 7:
		{
			final Bitmap bitmap = init(paramContext, paramBoolean1, paramBoolean2, 208, 340);
			cardData = (CardData) paramRequest.payload;
			spacing = 5;
			left = 20;
			margin = 5;
			column = 10;
			row = 20;
			x = 0;
			centerX = 12;
			typeface = Typeface.DEFAULT;
			textSizes = (new int[]{Color.parseColor("#5a0b10"), Color.parseColor("#ffffff"), Color.parseColor("#9c9c9c")});
			drawCard(paramContext);
			return bitmap;
		}
		case 8:
		{
			final Bitmap bitmap = init(paramContext, paramBoolean1, paramBoolean2, 208, 340);
			cardData = (CardData) paramRequest.payload;
			spacing = 5;
			left = 20;
			margin = 5;
			column = 5;
			row = 20;
			x = 0;
			centerX = 12;
			typeface = Typeface.DEFAULT;
			// The 0xE6 (230) and 0xBF (191) alpha bytes make these two colors partly transparent.
			textSizes = (new int[]{Color.parseColor("#E6083355"), Color.parseColor("#38975d"), Color.parseColor("#e1e1e1"), Color.parseColor("#3b4141"), Color.parseColor("#bf7b8b89"), Color.parseColor("#e9e9e9"), Color.parseColor("#000000")});
			drawCard(paramContext);
			return bitmap;
		}
		default:
		{
			// the typeface is left as it was for this variant
			final Bitmap bitmap = init(paramContext, paramBoolean1, paramBoolean2, 208, 340);
			cardData = (CardData) paramRequest.payload;
			spacing = 5;
			left = 20;
			margin = 5;
			column = 10;
			row = 20;
			x = 0;
			centerX = 12;
			textSizes = (new int[]{Color.parseColor("#e5e4e0"), Color.parseColor("#d2b5ad"), Color.parseColor("#431d1c"), Color.parseColor("#654341"), Color.parseColor("#ffffff"), Color.parseColor("#c7c0b9"), Color.parseColor("#ece8e5"), Color.parseColor("#e3d7c7"), Color.parseColor("#ccc4bf")});
			drawCard(paramContext);
			return bitmap;
		}
		}
	}

	/**
	 * Draws a leaf-like outline with a center vein and side lines in textSizes[2], rotated 45
	 * degrees about its base point (i, j).
	 */
	public final void drawTouchIcon(int i, int j, int k)
	{
		// With k = 20 the stroke is 2 px wide.
		paint.setStrokeWidth((float)k / 10F);
		paint.setColor(textSizes[2]);
		paint.setStyle(Paint.Style.STROKE);
		// The save/restore pair keeps the rotation from reaching later drawing on the shared
		// canvas.
		canvas.save();
		canvas.rotate(45F, i, j);
		path.reset();
		path.moveTo(i, j);
		// For k = 12 the tip is at j - 24 and the curve controls sit at i - 10 and i + 10.
		path.quadTo((i - k) + (float)k / 6F, j - k, i, j - k * 2);
		path.quadTo((i + k) - (float)k / 6F, j - k, i, j);
		path.close();
		canvas.drawPath(path, paint);
		canvas.drawLine(i, j, i, j - k * 2, paint);
		// The x end uses integer division: k = 12 gives i - 6 + 1 = i - 5.
		canvas.drawLine(i, j - (float)k / 2F, (i - k / 2) + k / 8, j - k, paint);
		canvas.drawLine(i, (j - (float)k / 2F) - (float)k / 6F, (i + (float)k / 2F) - (float)k / 8F, (j - k) - (float)k / 6F, paint);
		canvas.drawLine(i, (j - (float)k / 2F) - (float)k / 2F, (i - (float)k / 2F) + (float)k / 8F, (j - k) - (float)k / 2F, paint);
		canvas.drawLine(i, ((j - (float)k / 2F) - (float)k / 6F) - (float)k / 2F, (i + (float)k / 2F) - (float)k / 4F, ((j - k) - (float)k / 6F) - (float)k / 2F, paint);
		canvas.restore();
	}

	/**
	 * Reads textSizes[5] through [8], so it needs at least 9 entries; only the default branch sets
	 * that many.
	 */
	public final void drawToggleIcon(int i, int j, int k, int l)
	{
		canvas.save();
		// This rotation turns about the canvas origin, not about (i, j) as in drawTouchIcon.
		canvas.rotate(l);
		paint.setStrokeWidth((float)k / 8F);
		paint.setColor(textSizes[5]);
		paint.setStyle(Paint.Style.STROKE);
		// Same bounds as the filled oval drawn later, which covers the inner half of this stroke.
		canvas.drawOval((i - k * 3) - 1, (j - k * 5) + (float)k / 4F + 1F - 1F, i + k * 3 + 1, (j - k * 3) + (float)k / 4F + 1F - 1F, paint);
		paint.setColor(textSizes[5]);
		canvas.drawRoundRect(i + k * 2, (j - k * 2) - (float)k / 2F, (i + k * 4) - (float)k / 4F, (j - k * 2) + (float)k / 2F, (float)k / 3F, (float)k / 3F, paint);
		canvas.drawRoundRect(i + k * 2, (j - k * 2) - (float)k / 4F, (i + k * 4) - (float)k / 2F, (j - k * 2) + (float)k / 4F, (float)k / 3F, (float)k / 3F, paint);
		paint.setColor(textSizes[6]);
		paint.setStyle(Paint.Style.FILL);
		path.reset();
		// The path is left open: FILL joins its two ends, while the stroke below leaves that edge
		// undrawn.
		path.moveTo(i - k * 3, (j - k * 3) - (float)k / 2F);
		path.quadTo(i - k * 3, j, i, j);
		path.quadTo(i + k * 3, j, i + k * 3, (j - k * 3) - (float)k / 2F);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(textSizes[5]);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(textSizes[7]);
		canvas.drawOval((i - k * 3) - 1, (j - k * 5) + (float)k / 4F, i + k * 3 + 1, (j - k * 3) + (float)k / 4F, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(textSizes[8]);
		// Drawn last, so this oval paints over the rim oval above it.
		canvas.drawOval((i - k * 3) - 1, j - k * 4, i + k * 3 + 1, (float)k / 6F + (j - k * 3), paint);
		canvas.restore();
	}
}
