package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import app.util.PathHelper;
import app.util.RenderRequest;
import app.model.CardData;
import app.render.CardRenderer;

/**
 * Renders one fixed card layout, chosen by variant, into a bitmap. Each render writes this
 * instance's layout fields and then draws from them, so calls on one instance must not overlap.
 */
public final class HorizontalCardLayout extends CardRenderer {

    /**
     * Selects the case in renderThemeBitmap. Cases 0–24 each have their own settings, and any
     * other value takes the code after the switch. Since the field is final, an instance always
     * renders the same layout.
     */
    public final int variant;

    /**
     * In most portrait variants this holds the plain face, and regularFont holds the bold one
     * derived from it. Check each case before assuming the names match the weight.
     */
    public Typeface boldFont;


    public int xOffset;


    /**
     * The length and order differ per variant, from 4 to 10 entries. An index that one palette
     * supports can throw ArrayIndexOutOfBoundsException with another.
     */
    public int[] colors;
    /**
     * Reassigned on every render from request.data. It is null when the request carries no data,
     * because casting null does not throw.
     */
    public CardData cardData;
    public Typeface regularFont;


    /**
     * Every case returns, so no case falls through into the next. A new case needs its own return,
     * or it will run the settings of the case below it. The order in each case is the same: create
     * the bitmap, copy the data, set layout numbers, palette and fonts, and call drawPage last.
     * drawPage takes only the context, so everything it draws from must already be in fields. A
     * null request throws NullPointerException. request.data of another type throws
     * ClassCastException.
     */
    public final Bitmap renderThemeBitmap(Context context, Activity ui, boolean a, boolean b, RenderRequest request) {

        Bitmap bitmap;

        // Variants 0–15 are 340×208 (landscape). Variants 16–24 and the fallback after the switch
        // are 208×340 (portrait).
        switch (variant) {
            case 0: {

                int w = 340;
                int h = 208;

                // The bitmap from init is the one returned after drawPage has drawn on it. a and b
                // are passed through unchanged.
                bitmap = init(context, a, b, w, h);

                // This runs after init, so a cast failure throws only after the bitmap has been
                // created.
                cardData = (CardData) request.data;

                // Landscape cases share spacing 3, left 12 and lineCount 12. Only cases 8–10
                // change margin and column, setting both to 1.
                spacing = 3;
                left = 12;
                margin = 0;
                column = 0;
                lineCount = 12;
                unusedX = 0;
                xOffset = 10;

                // Only this case's drawing reads these slots. Keep each index's role when
                // reordering.
                int[] colors2 = new int[8];

                // Color.parseColor throws IllegalArgumentException on a malformed string. Six hex
                // digits are opaque RGB, and eight are AARRGGBB with a leading alpha byte.
                colors2[0] = Color.parseColor("#007764");
                colors2[1] = Color.parseColor("#f5f5f5");
                colors2[2] = Color.parseColor("#353533");
                colors2[3] = Color.parseColor("#d0c8ad");
                colors2[4] = Color.parseColor("#c6f5f1");
                colors2[5] = Color.parseColor("#434343");
                colors2[6] = Color.parseColor("#494949");
                colors2[7] = Color.parseColor("#0d2a2a");

                colors = colors2;

                {
                    // Although the field is named regularFont, it gets the BOLD style of the
                    // Roboto asset. createFromAsset throws if the asset path is missing. The font
                    // is loaded again on every render.
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    // String.valueOf(0) is "0", so "0" is the family name passed to
                    // Typeface.create below.
                    String model = String.valueOf(0);

                    boldFont = Typeface.create(model, Typeface.BOLD);


                    // drawPage runs only after every field above is set. Moving it earlier would
                    // draw with the previous render's values.
                    drawPage(context);

                    return bitmap;
                }
            }
            case 1: {

                int w = 340;
                int h = 208;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                column = 0;
                lineCount = 12;
                unusedX = 0;
                xOffset = 10;

                int[] colors3 = new int[6];

                colors3[0] = Color.parseColor("#0557a2");
                colors3[1] = Color.parseColor("#000000");
                colors3[2] = Color.parseColor("#ffffff");
                colors3[3] = Color.parseColor("#028dca");
                colors3[4] = Color.parseColor("#89c2d9");
                colors3[5] = Color.parseColor("#cccccc");

                colors = colors3;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String model = String.valueOf(0);

                    boldFont = Typeface.create(model, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 2: {

                int w = 340;
                int h = 208;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                column = 0;
                lineCount = 12;
                unusedX = 0;
                xOffset = 10;

                int[] colors4 = new int[7];

                colors4[0] = Color.parseColor("#171818");
                colors4[1] = Color.parseColor("#01a6dd");
                // An alpha byte of 0x33 is 51/255, about 20% opacity.
                colors4[2] = Color.parseColor("#33949494");
                colors4[3] = Color.parseColor("#3fbbd3");
                colors4[4] = Color.parseColor("#bfbfbf");
                colors4[5] = Color.parseColor("#f5f5f5");
                colors4[6] = Color.parseColor("#408287");

                colors = colors4;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String model = String.valueOf(0);

                    boldFont = Typeface.create(model, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }

            case 3: {

                int w = 340;
                int h = 208;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                column = 0;
                lineCount = 12;
                unusedX = 0;
                xOffset = 10;

                int[] colors5 = new int[4];

                colors5[0] = Color.parseColor("#f5f5f5");
                colors5[1] = Color.parseColor("#4480bb");
                colors5[2] = Color.parseColor("#958d83");
                colors5[3] = Color.parseColor("#b9b2b3");

                colors = colors5;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String model = String.valueOf(0);

                    boldFont = Typeface.create(model, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 4: {

                int w = 340;
                int h = 208;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                column = 0;
                lineCount = 12;
                unusedX = 0;
                xOffset = 10;

                int[] colors7 = new int[7];

                colors7[0] = Color.parseColor("#0f3043");
                colors7[1] = Color.parseColor("#00f5f1");
                colors7[2] = Color.parseColor("#0b5c74");
                colors7[3] = Color.parseColor("#000000");
                colors7[4] = Color.parseColor("#dfe7eb");
                colors7[5] = Color.parseColor("#00294b");
                colors7[6] = Color.parseColor("#678391");

                colors = colors7;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String model = String.valueOf(0);

                    boldFont = Typeface.create(model, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 5: {

                int w = 340;
                int h = 208;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                column = 0;
                lineCount = 12;
                unusedX = 0;
                xOffset = 10;

                int[] colors9 = new int[9];

                colors9[0] = Color.parseColor("#f5f5f5");
                colors9[1] = Color.parseColor("#10151b");
                colors9[2] = Color.parseColor("#282d33");
                colors9[3] = Color.parseColor("#141e12");
                colors9[4] = Color.parseColor("#e6a91d");
                colors9[5] = Color.parseColor("#b5b8c0");
                colors9[6] = Color.parseColor("#e0bb87");
                colors9[7] = Color.parseColor("#565f65");
                colors9[8] = Color.parseColor("#505a5b");

                colors = colors9;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String model = String.valueOf(0);

                    boldFont = Typeface.create(model, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 6: {

                int w = 340;
                int h = 208;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                column = 0;
                lineCount = 12;
                unusedX = 0;
                xOffset = 10;

                int[] colors13 = new int[9];

                colors13[0] = Color.parseColor("#f2f2f2");
                colors13[1] = Color.parseColor("#e5e5e6");
                colors13[2] = Color.parseColor("#281812");
                colors13[3] = Color.parseColor("#202020");
                colors13[4] = Color.parseColor("#e8e8e9");
                colors13[5] = Color.parseColor("#97b533");
                colors13[6] = Color.parseColor("#FFFFFF");
                colors13[7] = Color.parseColor("#a2a2a2");
                colors13[8] = Color.parseColor("#6f645f");

                colors = colors13;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String model = String.valueOf(0);

                    boldFont = Typeface.create(model, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 7: {

                int w = 340;
                int h = 208;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                column = 0;
                lineCount = 12;
                unusedX = 0;
                xOffset = 10;

                int[] colors16 = new int[5];

                colors16[0] = Color.parseColor("#4f5d3f");
                colors16[1] = Color.parseColor("#647056");
                colors16[2] = Color.parseColor("#e9e0cf");
                colors16[3] = Color.parseColor("#a9b39c");
                colors16[4] = Color.parseColor("#bbc8af");

                colors = colors16;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String model = String.valueOf(0);

                    boldFont = Typeface.create(model, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 8: {

                int w = 340;
                int h = 208;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                // Cases 8–10 are the only landscape variants with margin and column set to 1. They
                // also take boldFont from the Roboto asset instead of the family name "0".
                margin = 1;
                column = 1;
                lineCount = 12;
                unusedX = 0;
                xOffset = 10;

                int[] colors14 = new int[7];

                colors14[0] = Color.parseColor("#025669");
                colors14[1] = Color.parseColor("#ededed");
                colors14[2] = Color.parseColor("#828280");
                colors14[3] = Color.parseColor("#000000");
                colors14[4] = Color.parseColor("#505050");
                colors14[5] = Color.parseColor("#92bbc2");
                // An alpha of 0x60 is 96/255, about 38% opaque black.
                colors14[6] = Color.parseColor("#60000000");

                colors = colors14;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    // The inner assignment to boldFont is replaced right away by the outer one.
                    // Only the BOLD-style typeface stays in the field.
                    boldFont = Typeface.create(boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 9: {

                int w = 340;
                int h = 208;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 1;
                column = 1;
                lineCount = 12;
                unusedX = 0;
                xOffset = 10;

                int[] colors18 = new int[8];

                colors18[0] = Color.parseColor("#f5f5f3");
                colors18[1] = Color.parseColor("#17284f");
                colors18[2] = Color.parseColor("#143261");
                colors18[3] = Color.parseColor("#eaebed");
                colors18[4] = Color.parseColor("#d8d8da");
                // An alpha of 0x80 is 128/255, about 50% opaque black.
                colors18[5] = Color.parseColor("#80000000");
                colors18[6] = Color.parseColor("#000000");
                colors18[7] = Color.parseColor("#505b68");

                colors = colors18;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    boldFont = Typeface.create(boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 10: {

                int w = 340;
                int h = 208;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 1;
                column = 1;
                lineCount = 12;
                unusedX = 0;
                xOffset = 10;

                int[] colors20 = new int[6];

                colors20[0] = Color.parseColor("#1b2632");
                colors20[1] = Color.parseColor("#29333e");
                colors20[2] = Color.parseColor("#f5f5f5");
                // An alpha of 0x15 is 21/255, about 8% opaque white.
                colors20[3] = Color.parseColor("#15ffffff");
                colors20[4] = Color.parseColor("#30393c");
                colors20[5] = Color.parseColor("#8c8c8c");

                colors = colors20;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    boldFont = Typeface.create(boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 11: {

                int w = 340;
                int h = 208;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                column = 0;
                lineCount = 12;
                unusedX = 0;
                xOffset = 10;

                int[] colors21 = new int[6];

                colors21[0] = Color.parseColor("#f4f5f3");
                colors21[1] = Color.parseColor("#e6e8e3");
                colors21[2] = Color.parseColor("#0a2c4b");
                colors21[3] = Color.parseColor("#001d3b");
                colors21[4] = Color.parseColor("#d0e1eb");
                colors21[5] = Color.parseColor("#5f7889");

                colors = colors21;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    // This is the only case where boldFont is a non-bold serif face.
                    boldFont = Typeface.create(Typeface.SERIF, Typeface.NORMAL);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 12: {

                int w = 340;
                int h = 208;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                column = 0;
                lineCount = 12;
                unusedX = 0;
                xOffset = 10;

                int[] colors22 = new int[5];

                colors22[0] = Color.parseColor("#000000");
                colors22[1] = Color.parseColor("#132433");
                colors22[2] = Color.parseColor("#f1e897");
                colors22[3] = Color.parseColor("#e3dbac");
                colors22[4] = Color.parseColor("#AFAA8D");

                colors = colors22;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    // boldFont comes from the Lato asset here, while regularFont stays bold
                    // Roboto.
                    boldFont = Typeface.create(boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf"), Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 13: {

                int w = 340;
                int h = 208;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                column = 0;
                lineCount = 12;
                unusedX = 0;
                xOffset = 10;

                int[] colors11 = new int[7];

                colors11[0] = Color.parseColor("#d8d1b4");
                colors11[1] = Color.parseColor("#9a1818");
                colors11[2] = Color.parseColor("#353535");
                colors11[3] = Color.parseColor("#000000");
                colors11[4] = Color.parseColor("#f8e3dc");
                colors11[5] = Color.parseColor("#3a3a3a");
                colors11[6] = Color.parseColor("#494949");

                colors = colors11;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String model = String.valueOf(0);

                    boldFont = Typeface.create(model, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 14: {

                int w = 340;
                int h = 208;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                column = 0;
                lineCount = 12;
                unusedX = 0;
                xOffset = 10;

                int[] colors24 = new int[6];

                colors24[0] = Color.parseColor("#d3af3d");
                colors24[1] = Color.parseColor("#3c3638");
                colors24[2] = Color.parseColor("#4d4d4f");
                colors24[3] = Color.parseColor("#866641");
                colors24[4] = Color.parseColor("#f2f3f2");
                colors24[5] = Color.parseColor("#000000");

                colors = colors24;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String model = String.valueOf(0);

                    boldFont = Typeface.create(model, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 15: {

                int w = 340;
                int h = 208;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                column = 0;
                lineCount = 12;
                unusedX = 0;
                xOffset = 10;

                int[] colors23 = new int[10];

                colors23[0] = Color.parseColor("#f0e1cd");
                colors23[1] = Color.parseColor("#f1f1ef");
                colors23[2] = Color.parseColor("#3a7280");
                colors23[3] = Color.parseColor("#70b0ad");
                colors23[4] = Color.parseColor("#3f737f");
                colors23[5] = Color.parseColor("#2a4d60");
                colors23[6] = Color.parseColor("#251f0c");
                colors23[7] = Color.parseColor("#e2ddab");
                colors23[8] = Color.parseColor("#c1f3ee");
                colors23[9] = Color.parseColor("#595957");

                colors = colors23;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String model = String.valueOf(0);

                    boldFont = Typeface.create(model, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }

            case 16:
            {

                // Width and height are swapped relative to the landscape cases.
                int w = 208;
                int h = 340;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                // Portrait cases share spacing 5, left 20 and lineCount 20.
                spacing = 5;
                left = 20;
                margin = 0;
                column = 0;
                lineCount = 20;
                unusedX = 0;
                // xOffset is 12 only in this case. Every other case uses 10.
                xOffset = 12;

                int[] battleColor = new int[6];

                // This must come before the next line, because regularFont is built from boldFont.
                // Swapping them would pass null or the previous render's font.
                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");

                // Here regularFont ends up bold, and boldFont stays the plain Lato face.
                regularFont = Typeface.create(boldFont, Typeface.BOLD);

                battleColor[0] = Color.parseColor("#062745");
                battleColor[1] = Color.parseColor("#c82c32");
                battleColor[2] = Color.parseColor("#FFFFFF");
                battleColor[3] = Color.parseColor("#455a63");
                battleColor[4] = Color.parseColor("#666666");
                battleColor[5] = Color.parseColor("#cccccc");

                colors = battleColor;

                drawPage(context);
                return bitmap;

            }

            case 17: {

                int w = 208;
                int h = 340;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 5;
                left = 20;
                margin = 0;
                column = 0;
                lineCount = 20;
                unusedX = 0;
                xOffset = 10;

                int[] battleColor = new int[4];

                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");

                regularFont = Typeface.create(boldFont, Typeface.BOLD);

                battleColor[0] = Color.parseColor("#333431");
                battleColor[1] = Color.parseColor("#01aaee");
                battleColor[2] = Color.parseColor("#FFFFFF");
                // An alpha of 0x33 over a dark grey gives about 20% opacity.
                battleColor[3] = Color.parseColor("#33454545");

                colors = battleColor;

                drawPage(context);
                return bitmap;

            }

            case 18: {

                int w = 208;
                int h = 340;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 5;
                left = 20;
                margin = 0;
                column = 0;
                lineCount = 20;
                unusedX = 0;
                xOffset = 10;

                int[] battleColor = new int[5];

                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");

                regularFont = Typeface.create(boldFont, Typeface.BOLD);

                battleColor[0] = Color.parseColor("#222222");
                battleColor[1] = Color.parseColor("#ee4a62");
                battleColor[2] = Color.parseColor("#FFFFFF");
                battleColor[3] = Color.parseColor("#515151");
                battleColor[4] = Color.parseColor("#513589");

                colors = battleColor;

                drawPage(context);
                return bitmap;

            }

            case 19:
             {

               int w = 208;
               int h = 340;

               bitmap = init(context, a, b, w, h);

               cardData = (CardData) request.data;

               spacing = 5;
               left = 20;
               margin = 0;
               column = 0;
               lineCount = 20;
               unusedX = 0;
               xOffset = 10;

               int[] battleColor = new int[5];

                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");

                regularFont = Typeface.create(boldFont, Typeface.BOLD);

                battleColor[0] = Color.parseColor("#1b1c31");
               battleColor[1] = Color.parseColor("#d01c4b");
               battleColor[2] = Color.parseColor("#f4f3f7");
               battleColor[3] = Color.parseColor("#515151");
               battleColor[4] = Color.parseColor("#513589");

               colors = battleColor;

               drawPage(context);
               return bitmap;

           }

            case 20:
            {

               int w = 208;
               int h = 340;

               bitmap = init(context, a, b, w, h);

               cardData = (CardData) request.data;

               spacing = 5;
               left = 20;
               margin = 0;
               column = 0;
               lineCount = 20;
               unusedX = 0;
               xOffset = 10;

                int[] battleColor = new int[5];

                // Only this case loads a different bold asset directly instead of deriving bold
                // with Typeface.create.
                regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");

               boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");


               battleColor[0] = Color.parseColor("#263248");
               battleColor[1] = Color.parseColor("#bb353c");
               battleColor[2] =  Color.parseColor("#f4f3f7");
               battleColor[3] =  Color.parseColor("#cb4044");
               battleColor[4] =  Color.parseColor("#d4d4d4");

               colors = battleColor;

               drawPage(context);
               return bitmap;

           }
            case 21: {

                int w = 208;
                int h = 340;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 5;
                left = 20;
                margin = 0;
                column = 0;
                lineCount = 20;
                unusedX = 0;
                xOffset = 10;

                int[] battleColor = new int[4];

                // Unlike cases 22–24, regularFont is created from its own asset load rather than
                // from boldFont, so the two lines can be reordered.
                regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");


                battleColor[0] = Color.parseColor("#df9733");
                battleColor[1] = Color.parseColor("#bb353c");
                battleColor[2] =  Color.parseColor("#FFFFFF");
                battleColor[3] =  Color.parseColor("#87897b");

                colors = battleColor;

                drawPage(context);
                return bitmap;

            }
            case 22: {

                int w = 208;
                int h = 340;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 5;
                left = 20;
                margin = 0;
                column = 0;
                lineCount = 20;
                unusedX = 0;
                xOffset = 10;

                int[] battleColor = new int[4];

                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");


                regularFont = Typeface.create(boldFont, Typeface.BOLD);

                battleColor[0] = Color.parseColor("#353535");
                battleColor[1] = Color.parseColor("#ffae00");
                battleColor[2] =  Color.parseColor("#fad007");
                battleColor[3] =  Color.parseColor("#868686");


                colors = battleColor;

                drawPage(context);
                return bitmap;

            }
            case 23:
            {
                int w = 208;
                int h = 340;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 5;
                left = 20;
                margin = 0;
                column = 0;
                lineCount = 20;
                unusedX = 0;
                xOffset = 10;

                int[] battleColor = new int[4];

                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");


                regularFont = Typeface.create(boldFont, Typeface.BOLD);

                battleColor[0] = Color.parseColor("#f15a25");
                battleColor[1] = Color.parseColor("#203040");
                // 0xCC is 204/255, about 80% opaque black. 0x99 in the next entry is 153/255,
                // about 60%.
                battleColor[2] =  Color.parseColor("#CC000000");
                battleColor[3] =  Color.parseColor("#99f15125");

                colors = battleColor;

                drawPage(context);
                return bitmap;

            }

            case 24:
            {
                int w = 208;
                int h = 340;

                bitmap = init(context, a, b, w, h);

                cardData = (CardData) request.data;

                spacing = 5;
                left = 20;
                margin = 0;
                column = 0;
                lineCount = 20;
                unusedX = 0;
                xOffset = 10;

                int[] battleColor = new int[4];

                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");


                regularFont = Typeface.create(boldFont, Typeface.BOLD);

                battleColor[0] = Color.parseColor("#FFFFFF");
                battleColor[1] = Color.parseColor("#8a2728");
                battleColor[2] =  Color.parseColor("#8a2728");
                battleColor[3] =  Color.parseColor("#000000");

                colors = battleColor;

                drawPage(context);
                return bitmap;

            }

        }

        // Reached only when variant is outside 0–24.
        int w = 208;
        int h = 340;

        bitmap = init(context, a, b, w, h);

        // left, margin, column, lineCount and unusedX are not set on this path. They keep what a
        // previous render on this instance left, or their initial values.
        cardData = (CardData) request.data;

        // With h = 340, 340 / 60F is about 5.67, which truncates to 5. That matches the portrait
        // cases.
        spacing = ((int) (h / 60F));
        xOffset = 10;

        // The fallback uses no assets, so it cannot fail on a missing font file.
        boldFont = (Typeface.DEFAULT);

        regularFont = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

        int[] battleColor = new int[4];

        battleColor[0] = Color.parseColor("#e5e5e7");
        battleColor[1] = Color.parseColor("#e9a100");
        battleColor[2] =  Color.parseColor("#171717");
        battleColor[3] =  Color.parseColor("#383838");

        colors = battleColor;

        drawPage(context);

        return bitmap;
    }

    // Traces a closed hexagon around (x, y) into the shared path.
    public final void drawHexPath(float x, float y) {
        // The radius is passed unchanged to both PathHelper calls for every vertex.
        float hexRad = 20.966667F;
        float x1, y1;
        int i;

        // The contour starts at angle -30, which is not one of the loop's angles.
        x1 = (float) PathHelper.pointX(-30D, hexRad, x);
        y1 = (float) PathHelper.pointY(-30D, hexRad, y);


        // moveTo begins a new contour on the shared path without resetting it, so repeated calls
        // add more shapes to the same path.
        path.moveTo(x1, y1);
        // The bound is inclusive, so there are seven lineTo calls at 0, 60, …, 360. Both 0 and 360
        // are visited.
        for (i = 0; i <= 360; i += 60) {
            x1 = (float) PathHelper.pointX(i, hexRad, x);
            y1 = (float) PathHelper.pointY(i, hexRad, y);

            path.lineTo(x1, y1);
        }
        // close() adds the final segment back to the -30 starting point.
        path.close();
    }


}
