package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import data.CardData;
import app.render.CardRenderer;
import request.RenderRequest;
import style.ShadowStyle;

public final class HorizontalTemplate2 extends CardRenderer 
{
 
	public int textHeight;
	public Typeface typeface;
	public Object typeface2;
	public int[] colors;
	public CardData cardData;
	public int textSize;
	public final int variant;

	/**
	 * Each branch sets every layout, font and color field before calling renderCard, so that call
	 * must stay last in its branch. Any variant without a case of its own falls through to
	 * default.
	 */
	public final Bitmap renderBitmap(Context context, Activity activity, boolean horizontal, boolean facebook, RenderRequest renderRequest)
	{ 
		Bitmap card;
		// Palette length differs by variant, from 4 colors up to 14.
		switch (variant)
		{		 
			case 0:{
				
				card = init(context, horizontal, facebook, 340, 208);
				
				// The payload is cast without a check, so any payload other than CardData throws
				// ClassCastException here.
				cardData = (CardData) renderRequest.payload; 
				
				this.border = 3;
				leftMargin = 12;
				imageStartX = 1;
				imageStartY = 1;
				topMargin = 12;
				textOffset = 0;
				textHeight = 61;
				
				typeface = Typeface.DEFAULT;
				typeface2 = Typeface.DEFAULT_BOLD;
				this.textSize = 12;
				
				colors = new int[]{	
				
 Color.parseColor("#525252"),
 Color.parseColor("#2a2f33"),
 Color.parseColor("#142024"),
 Color.parseColor("#FFFFFF"),
 Color.parseColor("#121f25"),
 Color.parseColor("#ced0c5"),
 Color.parseColor("#5f473c"),
 Color.parseColor("#2e393a"),
 Color.parseColor("#d0b17f")};
			
				
				renderCard(context);
				
			}
			break; 
			
			
			
			case 1:
				
				{
					card = init(context, horizontal, facebook, 340, 208);
					
					cardData = (CardData) renderRequest.payload; 
					
					this.border = 3;
					leftMargin = 12;
					imageStartX = 1;
					imageStartY = 1;
					topMargin = 12;
					textOffset = 0;
					textHeight = 61;
					
					typeface = Typeface.DEFAULT;
					typeface2 = Typeface.DEFAULT_BOLD;
					this.textSize = 12;
					
					colors = new int[]{
					
	 Color.parseColor("#ebb217"),
	 Color.parseColor("#c4c4c4"),
	 Color.parseColor("#2c2b30"),
	 Color.parseColor("#FFFFFF")};
				
					
					renderCard(context);
					
				}
				break; 
				
			case 2:
				
				{
					card = init(context, horizontal, facebook, 340, 208);
					
					cardData = (CardData) renderRequest.payload; 
					
					this.border = 3;
					leftMargin = 12;
					imageStartX = 1;
					imageStartY = 1;
					topMargin = 12;
					textOffset = 0;
					textHeight = 61;
					
					typeface = Typeface.DEFAULT;
					typeface2 = Typeface.DEFAULT_BOLD;
					this.textSize = 12;
					
					colors = new int[]{
					
	 Color.parseColor("#2f3e5a"),
	 Color.parseColor("#ec8b1b"),
	 Color.parseColor("#FFFFFF"),
	 Color.parseColor("#3e5076"),
	 Color.parseColor("#2b3c5a"),
	 Color.parseColor("#000000"),
	 Color.parseColor("#b8b5b6")};
				
					
					renderCard(context);
					
				}
				
				break;
				
			case 3:
				{
					card = init(context, horizontal, facebook, 340, 208);
					cardData = (CardData) renderRequest.payload;
					this.border = 3;
					leftMargin = 12;
					imageStartX = 1;
					imageStartY = 1;
					topMargin = 12;
					textOffset = 0;
					// This variant and variants 4, 5, 6 and the default leave textHeight unset, so
					// it keeps whatever value the previous render on this instance assigned, or 0.
					this.textSize = 12;
	
					// createFromAsset throws if the asset path is missing, so a renamed font file
					// fails the render rather than falling back to a default font.
					Typeface dt=Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
					typeface2 = dt;
					// The bold face is derived from the same Lato file, so only one asset load is
					// needed.
					typeface=Typeface.create(dt , Typeface.BOLD);
	 
					colors = new int[]{
		 Color.parseColor("#181818"),
		 Color.parseColor("#50aeb1"),
		 Color.parseColor("#397270"),
		 Color.parseColor("#ffffff")
		 
	 };
					
					renderCard(context);
				}				
				
				break;

			case 4:
				{
					card = init(context, horizontal, facebook, 340, 208);
					cardData = (CardData) renderRequest.payload;
					this.border = 3;
					leftMargin = 12;
					imageStartX = 1;
					imageStartY = 1;
					topMargin = 12;
					textOffset = 0;
					this.textSize = 12;
	
					Typeface dt=Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
					typeface2 = dt;
					typeface=Typeface.create(dt , Typeface.BOLD);
	
					colors = new int[]{
		 Color.parseColor("#1e1e1e"),
		 Color.parseColor("#272727"),
		 Color.parseColor("#ed792f"),
		 Color.parseColor("#ffffff"),
		 Color.parseColor("#303030"),
		 Color.parseColor("#ef8b1d")
		 
	 };
					
					renderCard(context);
				}
				
				break;
				
				case 5:
			
				{
					card = init(context, horizontal, facebook, 340, 208);
					cardData = (CardData) renderRequest.payload;
					this.border = 3;
					leftMargin = 12;
					imageStartX = 1;
					imageStartY = 1;
					topMargin = 12;
					textOffset = 0;
					this.textSize = 12;
	
					Typeface dt=Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
					typeface2 = dt;
					typeface=Typeface.create(dt , Typeface.BOLD);
	
					// Eight-digit codes are #AARRGGBB with alpha first. For example, #30858585 is
					// the grey at index 2 at about 19% opacity (0x30 = 48 of 255).
					colors = new int[]{
		 Color.parseColor("#d01f26"),
		 Color.parseColor("#373933"),
		 Color.parseColor("#858585"),
		 Color.parseColor("#232726"),
		 Color.parseColor("#ffffff"),
		 Color.parseColor("#30858585"),
		 Color.parseColor("#D98e2d28"),
		 Color.parseColor("#6e6e6e")
		 
	 };
					
					renderCard(context);
				}
				
				break;
			case 6:
			{
				card = init(context, horizontal, facebook, 340, 208);
				cardData = (CardData) renderRequest.payload;
				this.border = 3;
				leftMargin = 12;
				imageStartX = 1;
				imageStartY = 1;
				topMargin = 12;
				textOffset = 0;
				this.textSize = 12;

				// This variant pairs two different font files: Alata for typeface and a bold
				// GreatVibes for typeface2.
				typeface=Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
				Typeface dt=Typeface.createFromAsset(context.getAssets(), "Fonts/new/GreatVibes-Regular.ttf");
				typeface2 = dt;
				typeface2=Typeface.create(dt , Typeface.BOLD);

				colors = new int[]{

					Color.parseColor("#f5f5f5"),
					Color.parseColor("#db60bb"),
					Color.parseColor("#e475c7"),
					Color.parseColor("#90f3f3f3"),
					Color.parseColor("#979a2b8c"),
					Color.parseColor("#99b260bc"),
					Color.parseColor("#90d3d3d3"),
					Color.parseColor("#808080"),
					Color.parseColor("#9a2b8c"),
					Color.parseColor("#ffffff"),
					Color.parseColor("#f3b7e9"),
					Color.parseColor("#97db60bb"),
					Color.parseColor("#97e475c7"),
					Color.parseColor("#806b3174")


				};


				renderCard(context);
			}
			break;
			
			case 7:
			{
				
				card = init(context, horizontal, facebook, 340, 208);
				cardData = (CardData) renderRequest.payload;
				this.border = 3;
				leftMargin = 12;
				imageStartX = 1;
				imageStartY = 1;
				topMargin = 12;
				textOffset = 0;
				textHeight = 61;
				
				typeface=Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
				typeface=Typeface.create(typeface , Typeface.BOLD);
				typeface2 = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
				this.textSize = 12;

				colors = new int[]{
					Color.parseColor("#df6123"),
					Color.parseColor("#e75d1f"),
					Color.parseColor("#c4c6c5"),
					Color.parseColor("#ffffff"),
					Color.parseColor("#000000")
					
				};

				renderCard(context);
			}
			break;

		default: 
			{
				card = init(context, horizontal, facebook, 340, 208);

				cardData = (CardData) renderRequest.payload;  

				typeface = Typeface.createFromAsset(context.getAssets(),"Fonts/new/Lato-Regular.ttf");

				this.border = 3;
				leftMargin = 12;
				imageStartX = 1;
				imageStartY = 1;
				topMargin = 12;
				textOffset = 0;
				this.textSize = 12;
				
					// The local alias lets the shadow below read the palette without going back
					// through the field.
					int[] palette = colors = new int[]{
						Color.parseColor("#757575"),	 
						Color.parseColor("#353535"),
						Color.parseColor("#ab1123"),
						Color.parseColor("#ffffff"),
						Color.parseColor("#000000")
					};
				
					// text shadow derived from the border width
					ShadowStyle style = new ShadowStyle();
					// typeface2 is an Object because this branch stores a ShadowStyle in it, while
					// every numbered variant stores a Typeface.
					typeface2 = style;
					// The shadow takes the fifth palette entry, so this palette needs at least
					// five colors.
					style.color = palette[4];
					int border = this.border;
					// Integer division: the border of 3 gives a shadow offset of 1 px on each
					// axis, and the next line gives a radius of 15. Both read this.border, so it
					// must be assigned above this point.
					style.offsetY = style.offsetX = border / 2;
					style.radius = border * 5;
				
				renderCard(context);
				
			}	
				
				break;
		
		}

		return card;

	}
	
}
