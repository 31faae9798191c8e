/*
 * Renders a two-page 208 by 340 business card in one of four looks, chosen by the variant number
 * given to the constructor: 0, 1, 2, or any other value for the default look. render sets up the
 * inherited canvas state through init, stores the card data and a per-variant palette, typefaces
 * and shaders in fields, then calls buildLayout. buildLayout places the photos, text lines and
 * link hit boxes for page one, advances activePage, does the same for page two, and passes every
 * named hit box to export in one map. drawPage paints each page's background from the same fields,
 * so it depends on render having set them. drawTriangleBand, drawDiamondBand and drawContactIcon
 * are shared drawing helpers for the facet pattern and the icon rows.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import app.card.template.TemplateHelpers;
import util.RenderRequest;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Layout state is split between fields inherited from CardRenderer (spacing, margin, textBoxX,
 * textBoxY, textBoxWidth, activePage, paint, canvas, path) and the fields below. The layout code
 * uses textBoxY as a running cursor, so each text block reads the position the previous block left
 * behind.
 */
public final class BusinessCardTemplate3 extends CardRenderer {
    /**
     * Set once. render, buildLayout and drawPage all switch on it, and any value other than 0, 1
     * or 2 takes their default branches, so the three switches must stay in step when a variant is
     * added.
     */
    public final int variant;
    /**
     * Taken from request.data in render with an unchecked cast, so a payload that is not CardData
     * fails there with ClassCastException. Every text field, link and photo path the layouts read
     * comes from here.
     */
    public CardData cardInfo;
    /**
     * Body-text face. Variant 2 swaps the roles: this field holds the bold face and fontOrShader
     * the regular one, while variants 0 and 1 keep the regular face here and the bold face in
     * fontOrShader.
     */
    public Typeface typeface;
    /**
     * A RadialGradient in variants 0, 1 and 2 and a LinearGradient in the default variant.
     * drawPage casts it to match.
     */
    public Shader gradientShader;
    /**
     * Holds a bold Typeface in variants 0 and 1, the regular Typeface in variant 2 and a
     * LinearGradient in the default variant. Every use casts it to the type its variant stored, so
     * changing what a variant stores makes those casts throw ClassCastException.
     */
    public Object fontOrShader;
    /**
     * In the default variant, the LinearGradient used for the lower area of both pages. The other
     * variants store a RectF here instead.
     */
    public Object secondaryShader;
    /**
     * Palette whose length and index meanings differ per variant: seven entries in the default and
     * variant 2, three in variant 1 and four in variant 0. Every index a variant's layout and
     * drawing code reads must exist in that variant's array.
     */
    public int[] colors;
    /**
     * Base for the numeric argument passed to addText and the measure methods, offset per line. In
     * the default variant (xOffset 12) the name gets xOffset + 6 = 18 and the phone line xOffset -
     * 4 = 8. Each line is measured with the same value it is drawn with, so its hit box matches
     * the drawn text.
     */
    public int xOffset;

    /**
     * Only records the variant. Nothing is drawn until render is called.
     */
    public BusinessCardTemplate3(int templateVariant) {
        this.variant = templateVariant;
    }

    /**
     * Every branch follows the same order. init comes first and its bitmap is the return value.
     * Then come the card data, layout fields, palette, typefaces and shaders, and last
     * buildLayout, which reads all of them. The 208 by 340 size passed to init is the size every
     * layout and drawing coordinate in this class is written against.
     */
    public final Bitmap render(Context context, Activity activity, boolean clearPendingAnimations, boolean suppressForCheck, RenderRequest request) {
        switch (this.variant) {
            default: {
                // Default look, used for every variant other than 0, 1 and 2. xOffset is 12 here
                // against 10 in the other looks, so every per-line value derived from it is 2
                // higher.
                Bitmap output = init(context, clearPendingAnimations, suppressForCheck, 208, 340);
                this.cardInfo = (CardData) request.data;
                // spacing is the step unit for gaps, shape sizes and stroke widths throughout the
                // class. Changing it rescales the text gaps, icon size, facet bands and line
                // widths together.
                this.spacing = 5;
                this.left = 20;
                this.margin = 20;
                this.textBoxY = 20;
                this.textBoxX = 20;
                this.textBoxWidth = 0;
                this.xOffset = 12;
                this.typeface = Typeface.DEFAULT;
                // In this look, colors[0] is the page fill and the name and company colour,
                // colors[1] and colors[2] are the gradient ends, and colors[3] is the thin fan
                // lines, with alpha 0x99 in its #AARRGGBB form. colors[4] is the secondary text
                // and the page-two ornaments.
                this.colors = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#003155"), Color.parseColor("#010729"), Color.parseColor("#99199dc7"), Color.parseColor("#199dc7"), Color.parseColor("#ffffff"), Color.parseColor("#686561")};
                // Top-area gradient. It runs from (208, 127.5) back to the origin, colors[2] to
                // colors[1], and MIRROR repeats it reflected beyond that span. 127.5 is 340 *
                // 0.375.
                this.fontOrShader = new LinearGradient(208.0f, 127.5f, 0.0f, 0.0f, colors[2], colors[1], Shader.TileMode.MIRROR);
                // Lower-area gradient from the bottom-left corner (0, 340) to (208, 127.5), with
                // the colour order reversed relative to the top gradient.
                this.secondaryShader = new LinearGradient(0.0f, 340.0f, 208.0f, 127.5f, colors[1], colors[2], Shader.TileMode.MIRROR);
                // Vertical gradient for the ring stroke. Its ends, 52.62 and 202.38, are centred
                // on 127.5 ((52.62 + 202.38) / 2). The page-one ring (centre y 119, radius 62.4,
                // stroke 5) spans about 54.1 to 183.9, inside that range.
                this.gradientShader = new LinearGradient(0.0f, 52.620003f, 0.0f, 202.38f, colors[1], colors[2], Shader.TileMode.MIRROR);
                buildLayout(context);
                return output;
            }

            case 1: {
                // Variant 1 loads Lato Regular from the app's assets and derives the bold face
                // from it. createFromAsset throws if the asset cannot be found.
                Bitmap output = init(context, clearPendingAnimations, suppressForCheck, 208, 340);
                this.cardInfo = (CardData) request.data;
                this.secondaryShader = new RectF();
                this.spacing = 5;
                this.left = 20;
                this.margin = 0;
                this.textBoxY = 0;
                this.textBoxX = 20;
                this.textBoxWidth = 0;
                this.xOffset = 10;
                this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.fontOrShader = Typeface.create(typeface, Typeface.BOLD);
                // colors[0] and colors[2] are the gradient ends. colors[1], with alpha 0xCC, is
                // used for all of this variant's text and for its frame lines.
                this.colors = new int[]{Color.parseColor("#323d70"), Color.parseColor("#CCffffff"), Color.parseColor("#1e2647")};
                // Radial fill centred at (10.4, 17), 5% in from the top-left corner, with radius
                // 170. The far corner is about 379 away, so CLAMP paints colors[2] over everything
                // beyond radius 170, which is most of the card.
                this.gradientShader = new RadialGradient((float) (208.0f * 0.05f), (float) (340.0f * 0.05f), 170.0f, new int[]{this.colors[0], this.colors[2]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                buildLayout(context);
                return output;
            }

            case 0: {
                // Variant 0 shares variant 1's fonts and cursor fields. Only the palette and
                // gradient differ here; buildLayout and drawPage give it its own layout and
                // background.
                Bitmap output = init(context, clearPendingAnimations, suppressForCheck, 208, 340);
                this.cardInfo = (CardData) request.data;
                this.spacing = 5;
                this.left = 20;
                this.margin = 0;
                this.textBoxY = 0;
                this.textBoxX = 20;
                this.textBoxWidth = 0;
                this.xOffset = 10;
                this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.fontOrShader = Typeface.create(typeface, Typeface.BOLD);
                this.secondaryShader = new RectF();
                // colors[1], with alpha 0xCC, is the text colour. colors[0] fills the facet bands
                // and the page-two paint, and colors[3] to colors[2] form the page-two gradient.
                this.colors = new int[]{Color.parseColor("#5a5961"), Color.parseColor("#CCffffff"), Color.parseColor("#CC5a5961"), Color.parseColor("#9d9ca3")};
                // Centred at (170, 0) on the top edge with radius 272 (340 * 0.8). The bottom-left
                // corner is about 380 away, so the lower-left part of the page clamps to
                // colors[2].
                this.gradientShader = new RadialGradient(170.0f, 0.0f, 340.0f * 0.8f, new int[]{this.colors[3], this.colors[2]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                buildLayout(context);
                return output;
            }

            // Unlike the other variants, this case leaves left, margin, textBoxY, textBoxX and
            // textBoxWidth as they are. buildBannerLayout assigns textBoxX, textBoxY and textBoxWidth before
            // their first use.
            case 2: {
                Bitmap output = init(context, clearPendingAnimations, suppressForCheck, 208, 340);
                this.cardInfo = (CardData) request.data;
                this.spacing = 5;
                this.xOffset = 10;
                // Here fontOrShader keeps the regular face and typeface the bold one, the reverse
                // of variants 0 and 1. buildBannerLayout draws only with typeface, so all of its
                // text is bold.
                this.fontOrShader = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.typeface = Typeface.create((android.graphics.Typeface) this.fontOrShader, Typeface.BOLD);
                this.secondaryShader = new RectF();
                // Variant 2 uses colors[0] for all text and icons, colors[1] and colors[2] for the
                // radial gradient, colors[3] (alpha 0x4D) for the page-two centre band and
                // colors[5] (alpha 0x99) for the lens dividers.
                this.colors = new int[]{Color.parseColor("#d8d8d4"), Color.parseColor("#9b9983"), Color.parseColor("#333425"), Color.parseColor("#4D2b2c1f"), Color.parseColor("#2b2c1f"), Color.parseColor("#999c9a85"),Color.parseColor("#f3e301")};
                // Centred on the top-left corner with radius 272. The opposite corner is about 399
                // away, so the fill clamps to colors[2] beyond 272.
                this.gradientShader = new RadialGradient(0.0f, 0.0f, 340.0f * 0.8f, new int[]{this.colors[1], this.colors[2]}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                buildLayout(context);
                return output;
            }
        }
    }

    /**
     * Dispatches on variant as render does. Variants 1 and 2 have their own methods, while variant
     * 0 and the default are laid out inline. Each layout collects hit boxes in a LinkedHashMap
     * keyed by element name, which keeps insertion order and lets a reused key replace the earlier
     * box. Each layout ends with a single export call.
     */
    public final void buildLayout(Context context) {
        switch (this.variant) {
            case 1:
                this.buildVerticalLayout(context);
                break;
            case 2:
                this.buildBannerLayout(context);
                break;
            case 0: {
                // Variant 0. Page one shows the round profile photo at the top left, with the
                // contact lines stacked upward from y 309. Page two shows the round logo in the
                // same place, with the company lines stacked the same way.
                LinkedHashMap pathMap = new LinkedHashMap();
                // Remembers the page this layout started on. Before page two, activePage is
                // incremented only if nothing during the page-one blocks has already moved it.
                int initialRow = this.activePage;
                // loadImage receives the default drawable id and the stored photo path, and the
                // result is cropped to an oval. The bounds 31 to 121 give a 90-unit square, which
                // the hit box below repeats.
                Bitmap cropped = CardRenderer.cropOval(this.loadImage(R.drawable.default_profile_pic, cardInfo.profilePhotoPath), 0);
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), cropped);
                drawable.setBounds(31, 31, 121, 121);
                this.addBitmap(drawable);
                // A hit box is added only when a link is set. Null and empty both count as absent,
                // and equalsIgnoreCase("") serves only as an emptiness test; the same test guards
                // every optional field and link below.
                if (cardInfo.profilePhotoPathLink != null && !cardInfo.profilePhotoPathLink.equalsIgnoreCase("")) {
                    CardElement elem = new CardElement();
                    elem.link = cardInfo.profilePhotoPathLink;
                    elem.page = this.activePage;
                    elem.x =  31;
                    // y is the bottom edge (31 + 90 = 121), the same bottom-edge convention the
                    // text hit boxes use.
                    elem.y = 31 + 90;
                    elem.width = 90;
                    elem.height = 90;
                    pathMap.put("Profile_Page1", elem);
                }
                // Start of the upward stack at 179 + 52 + 78 = 309. Each block below moves
                // textBoxY up by its own height before drawing.
                this.textBoxY = 179 + 52 + 78;
                this.textBoxX = 31;
                this.textBoxWidth = 135;
                // Blocks run email, phone, designation, name, each placed above the previous one.
                // An absent or empty field skips its whole block, spacing included, so the
                // remaining lines close up.
                if (cardInfo.email != null && !cardInfo.email.equalsIgnoreCase("")) {
                    int height = measureTextHeight(this.textBoxWidth, cardInfo.email, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
                    // The height is measured and subtracted first because addText is given the top
                    // of the text. For example, a 12-unit-high email moves textBoxY from 309 to 297
                    // and is drawn from 297 down.
                    this.textBoxY -= height;
                    int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.email, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
                    if (cardInfo.emailLink != null && !cardInfo.emailLink.equalsIgnoreCase("")) {
                        int width = this.measureTextWidth(cardInfo.email, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, this.textBoxWidth);
                        CardElement elem = new CardElement();
                        elem.link = cardInfo.emailLink;
                        elem.page = this.activePage;
                        elem.x = this.textBoxX;
                        elem.y = bottom;
                        elem.width = width;
                        // bottom - textBoxY is the drawn text height, and with y = bottom the box
                        // spans y - height to y.
                        elem.height = bottom - this.textBoxY;
                        pathMap.put("Email_page1", elem);
                    }
                    this.textBoxY -= this.spacing;
                }
                if (cardInfo.contactNumber != null && !cardInfo.contactNumber.equalsIgnoreCase("")) {
                    // The spacing after one block and the spacing before the next add up to a
                    // 10-unit gap. Example: an email drawn from 297 leaves textBoxY at 292, this
                    // step moves it to 287, and a 12-high phone line is drawn from 275, ending 10
                    // units above the email. If email is absent, this leading subtraction still
                    // runs, so the phone line ends at 304.
                    this.textBoxY -= this.spacing;
                    int height = measureTextHeight(this.textBoxWidth, cardInfo.contactNumber, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
                    this.textBoxY -= height;
                    int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.contactNumber, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
                    if (cardInfo.contactNumberLink != null && !cardInfo.contactNumberLink.equalsIgnoreCase("")) {
                        int width = this.measureTextWidth(cardInfo.contactNumber, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, this.textBoxWidth);
                        CardElement elem = new CardElement();
                        elem.link = cardInfo.contactNumberLink;
                        elem.page = this.activePage;
                        elem.x = this.textBoxX;
                        elem.y = bottom;
                        elem.width = width;
                        elem.height = bottom - this.textBoxY;
                        pathMap.put("Contact_page1", elem);
                    }
                    this.textBoxY -= this.spacing;
                }
                if (cardInfo.designation != null && !cardInfo.designation.equalsIgnoreCase("")) {
                    this.textBoxY -= this.spacing;
                    int height = measureTextHeight(this.textBoxWidth, cardInfo.designation, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
                    this.textBoxY -= height;
                    int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.designation, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
                    if (cardInfo.designationLink != null && !cardInfo.designationLink.equalsIgnoreCase("")) {
                        int width = this.measureTextWidth(cardInfo.designation, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, this.textBoxWidth);
                        CardElement elem = new CardElement();
                        elem.link = cardInfo.designationLink;
                        elem.page = this.activePage;
                        elem.x = this.textBoxX;
                        // textBoxY + (bottom - textBoxY) equals bottom, so this is the same
                        // bottom-edge convention as the email block.
                        elem.y = this.textBoxY + (bottom - this.textBoxY);
                        elem.width = width;
                        elem.height = bottom - this.textBoxY;
                        pathMap.put("Designation_page1", elem);
                    }
                    this.textBoxY -= this.spacing;
                }
                if (cardInfo.fullName != null && !cardInfo.fullName.equalsIgnoreCase("")) {
                    this.textBoxY -= this.spacing;
                    // The name uses the bold face from fontOrShader and xOffset + 1 (11), against
                    // xOffset - 2 (8) for the body lines. It is the top line of page one, so no
                    // spacing follows it.
                    int height = measureTextHeight(this.textBoxWidth, cardInfo.fullName, this.colors[2], Paint.Align.LEFT, this.xOffset + 1, (android.graphics.Typeface) this.fontOrShader, 2);
                    this.textBoxY -= height;
                    int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.fullName, this.colors[1], Paint.Align.LEFT, this.xOffset + 1, (android.graphics.Typeface) this.fontOrShader, 2);
                    if (cardInfo.fullNameLink != null && !cardInfo.fullNameLink.equalsIgnoreCase("")) {
                        int width = this.measureTextWidth(cardInfo.fullName, this.colors[1], Paint.Align.LEFT, this.xOffset + 1, (android.graphics.Typeface) this.fontOrShader, this.textBoxWidth);
                        CardElement elem = new CardElement();
                        elem.link = cardInfo.fullNameLink;
                        elem.page = this.activePage;
                        elem.x = this.textBoxX;
                        elem.y = this.textBoxY + (bottom - this.textBoxY);
                        elem.width = width;
                        elem.height = bottom - this.textBoxY;
                        pathMap.put("FullName_page1", elem);
                    }
                }
                // Page two starts here, and every CardElement created after this records the new
                // activePage.
                if (initialRow == this.activePage) this.activePage++;
                // The logo reuses the profile photo's bounds and hit-box geometry, so both pages
                // have the same arrangement.
                cropped = CardRenderer.cropOval(this.loadImage(R.drawable.default_logo_pic, cardInfo.logoPhotoPath), 0);
                drawable = new BitmapDrawable(context.getResources(), cropped);
                drawable.setBounds(31, 31, 121, 121);
                this.addBitmap(drawable);
                if (cardInfo.logoPhotoPathLink != null && !cardInfo.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement elem = new CardElement();
                    elem.link = cardInfo.logoPhotoPathLink;
                    elem.page = this.activePage;
                    elem.x =  31;
                    elem.y = 31 + 90;
                    elem.width = 90;
                    elem.height = 90;
                    pathMap.put("logo_pic_Page", elem);
                }
                // Resets the cursor to 309 for the page-two stack: website at the bottom, then
                // address, tagline and company name above it.
                this.textBoxY = 179 + 52 + 78;
                this.textBoxX = 31;
                this.textBoxWidth = 135;
                if (cardInfo.website != null && !cardInfo.website.equalsIgnoreCase("")) {
                    int height = measureTextHeight(this.textBoxWidth, cardInfo.website, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
                    this.textBoxY -= height;
                    int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.website, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
                    if (cardInfo.websiteLink != null && !cardInfo.websiteLink.equalsIgnoreCase("")) {
                        int width = this.measureTextWidth(cardInfo.website, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, this.textBoxWidth);
                        CardElement elem = new CardElement();
                        elem.link = cardInfo.websiteLink;
                        elem.page = this.activePage;
                        elem.x = this.textBoxX;
                        elem.y = bottom;
                        elem.width = width;
                        elem.height = bottom - this.textBoxY;
                        pathMap.put("Website_page2", elem);
                    }
                    this.textBoxY -= this.spacing;
                }
                if (cardInfo.address != null && !cardInfo.address.equalsIgnoreCase("")) {
                    this.textBoxY -= this.spacing;
                    int height = measureTextHeight(this.textBoxWidth, cardInfo.address, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
                    this.textBoxY -= height;
                    int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.address, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
                    if (cardInfo.addressLink != null && !cardInfo.addressLink.equalsIgnoreCase("")) {
                        int width = this.measureTextWidth(cardInfo.address, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, this.textBoxWidth);
                        CardElement elem = new CardElement();
                        elem.link = cardInfo.addressLink;
                        elem.page = this.activePage;
                        elem.x = this.textBoxX;
                        elem.y = bottom;
                        elem.width = width;
                        elem.height = bottom - this.textBoxY;
                        pathMap.put("Address_page2", elem);
                    }
                    this.textBoxY -= this.spacing;
                }
                if (cardInfo.tagLine != null && !cardInfo.tagLine.equalsIgnoreCase("")) {
                    this.textBoxY -= this.spacing;
                    int height = measureTextHeight(this.textBoxWidth, cardInfo.tagLine, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
                    this.textBoxY -= height;
                    int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.tagLine, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
                    if (cardInfo.tagLineLink != null && !cardInfo.tagLineLink.equalsIgnoreCase("")) {
                        int width = this.measureTextWidth(cardInfo.tagLine, this.colors[1], Paint.Align.LEFT, this.xOffset - 2, this.typeface, this.textBoxWidth);
                        CardElement elem = new CardElement();
                        elem.link = cardInfo.tagLineLink;
                        elem.page = this.activePage;
                        elem.x = this.textBoxX;
                        elem.y = this.textBoxY + (bottom - this.textBoxY);
                        elem.width = width;
                        elem.height = bottom - this.textBoxY;
                        pathMap.put("TagLine_Page2", elem);
                    }
                    this.textBoxY -= this.spacing;
                }
                if (cardInfo.companyName != null && !cardInfo.companyName.equalsIgnoreCase("")) {
                    this.textBoxY -= this.spacing;
                    // Company name is bold with xOffset + 1, like the page-one name. As the top
                    // line it has no trailing spacing.
                    int height = measureTextHeight(this.textBoxWidth, cardInfo.companyName, this.colors[1], Paint.Align.LEFT, this.xOffset + 1, (android.graphics.Typeface) this.fontOrShader, 2);
                    this.textBoxY -= height;
                    int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.companyName, this.colors[1], Paint.Align.LEFT, this.xOffset + 1, (android.graphics.Typeface) this.fontOrShader, 2);
                    if (cardInfo.companyNameLink != null && !cardInfo.companyNameLink.equalsIgnoreCase("")) {
                        int width = this.measureTextWidth(cardInfo.companyName, this.colors[1], Paint.Align.LEFT, this.xOffset + 1, (android.graphics.Typeface) this.fontOrShader, this.textBoxWidth);
                        CardElement elem = new CardElement();
                        elem.link = cardInfo.companyNameLink;
                        elem.page = this.activePage;
                        elem.x = this.textBoxX;
                        elem.y = this.textBoxY + (bottom - this.textBoxY);
                        elem.width = width;
                        elem.height = bottom - this.textBoxY;
                        pathMap.put("CompanyName_Page2", elem);
                    }
                }
                // The hit boxes for both pages are exported together in one map. Each CardElement
                // carries its own page number.
                this.export("Vertical", pathMap);
                break;
            }
            default: {
                // Default look. Page one shows the profile photo inside the ring drawn by
                // drawPage, with centred text below it. Page two shows the logo with centred
                // company, tagline, email and website lines. Unlike variant 0, text flows
                // downward: each block starts at textBoxY, and the cursor then moves to the bottom
                // that addText returns.
                LinkedHashMap pathMap = new LinkedHashMap();
                int initialRow = this.activePage;
                Bitmap cropped = CardRenderer.cropOval(this.loadImage(R.drawable.default_logo_pic, cardInfo.logoPhotoPath), 0);
                Drawable logoDrawable = new BitmapDrawable(context.getResources(), cropped);
                logoDrawable.setBounds(88, 11, 120, 43);
                if (cardInfo.logoPhotoPath.equalsIgnoreCase("")) {
                    logoDrawable.setColorFilter(this.colors[1], PorterDuff.Mode.SRC_IN);
                }
                cropped = CardRenderer.cropOval(this.loadImage(R.drawable.default_profile_pic, cardInfo.profilePhotoPath), 3);
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), cropped);
                // The bounds 46 to 162 and 61 to 177 centre the 116-unit photo on (104, 119), the
                // centre of the page-one ring. The ring's radius of 62.4 clears the photo's
                // half-width of 58.
                drawable.setBounds(46, 61, 162, 177);
                this.addBitmap(drawable);
                if (cardInfo.profilePhotoPathLink != null && !cardInfo.profilePhotoPathLink.equalsIgnoreCase("")) {
                    CardElement elem = new CardElement();
                    elem.link = cardInfo.profilePhotoPathLink;
                    elem.page = this.activePage;
                    elem.x = 46;
                    elem.y = 61 + 116;
                    elem.width = 116;
                    elem.height = 116;
                    pathMap.put("Profile_photo_page1", elem);
                }
                // Name and designation use the full 166-wide box from x 20. The start y of 180 is
                // just below the photo's bottom edge at 177, before scaleThenOffset adjusts it.
                this.textBoxX = 20;
                this.textBoxY = 180;
                this.textBoxWidth = 166;
                if (cardInfo.fullName != null && !cardInfo.fullName.equalsIgnoreCase("")) {
                    this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, this.textBoxY);
                    // The name is upper-cased for both drawing and measuring, so the hit-box width
                    // matches the glyphs actually drawn.
                    int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.fullName.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.xOffset + 6, this.typeface, 2);
                    if (cardInfo.fullNameLink != null && !cardInfo.fullNameLink.equalsIgnoreCase("")) {
                        int width = this.measureTextWidth(cardInfo.fullName.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.xOffset + 6, this.typeface, this.textBoxWidth);
                        CardElement elem = new CardElement();
                        elem.link = cardInfo.fullNameLink;
                        elem.page = this.activePage;
                        // Every centred element in this class uses the same box left edge,
                        // textBoxX + textBoxWidth / 2 - width / 2. The pairs used (20 and 166, 31 and
                        // 145, 56 and 95) all give textBoxX + textBoxWidth / 2 = 103 with integer
                        // division. That keeps centred hit boxes lined up on the card's middle
                        // (208 / 2 = 104, less rounding). For example, a width of 60 gives x = 73.
                        // A new pair should keep that sum.
                        elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                        elem.y = this.textBoxY + (bottom - this.textBoxY);
                        elem.width = width;
                        elem.height = bottom - this.textBoxY;
                        pathMap.put("FullName_page1", elem);
                    }
                    // Moves the cursor to the bottom of the drawn name so the designation starts
                    // below it.
                    this.textBoxY = bottom;
                }
                if (cardInfo.designation != null && !cardInfo.designation.equalsIgnoreCase("")) {
                    // spacing / 2 is 2 with integer division, a tighter gap than the 10 units used
                    // before the contact lines.
                    this.textBoxY += this.spacing / 2;
                    int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.designation, this.colors[4], Paint.Align.CENTER, this.xOffset - 2, this.typeface, 2);
                    if (cardInfo.designationLink != null && !cardInfo.designationLink.equalsIgnoreCase("")) {
                        int width = this.measureTextWidth(cardInfo.designation, this.colors[4], Paint.Align.CENTER, this.xOffset - 2, this.typeface, this.textBoxWidth);
                        CardElement elem = new CardElement();
                        elem.link = cardInfo.designationLink;
                        elem.page = this.activePage;
                        elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                        elem.y = this.textBoxY + (bottom - this.textBoxY);
                        elem.width = width;
                        elem.height = bottom - this.textBoxY;
                        pathMap.put("Designation_page1", elem);
                    }
                    this.textBoxY = bottom;
                }
                // This 10-unit gap is added whether or not the designation was drawn, and the same
                // holds for the gap after the phone line, so missing fields still leave their
                // spacing behind.
                this.textBoxY += this.spacing * 2;
                if (cardInfo.contactNumber != null && !cardInfo.contactNumber.equalsIgnoreCase("")) {
                    this.textBoxX = 31;
                    this.textBoxWidth = 145;
                    // The literal 31 and 145 must equal the textBoxX and textBoxWidth assigned just
                    // above, because the hit box below is computed from the fields.
                    int bottom = this.addText(31, this.textBoxY, 145, "Phone : " + cardInfo.contactNumber, this.colors[4], Paint.Align.CENTER, this.xOffset - 4, this.typeface, 2);
                    if (cardInfo.contactNumberLink != null && !cardInfo.contactNumberLink.equalsIgnoreCase("")) {
                        int width = this.measureTextWidth("Phone : " + cardInfo.contactNumber, this.colors[4], Paint.Align.CENTER, this.xOffset - 4, this.typeface, this.textBoxWidth);
                        CardElement elem = new CardElement();
                        elem.link = cardInfo.contactNumberLink;
                        elem.page = this.activePage;
                        elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                        elem.y = bottom;
                        elem.width = width;
                        elem.height = bottom - this.textBoxY;
                        pathMap.put("Contact", elem);
                    }
                    this.textBoxY = bottom;
                }
                this.textBoxY += this.spacing * 2;
                if (cardInfo.address != null && !cardInfo.address.equalsIgnoreCase("")) {
                    this.textBoxX = 31;
                    this.textBoxWidth = 145;
                    // Address passes 3 as the last argument where the other lines pass 2. Its
                    // hit-box height still comes from the bottom addText returns, so the box
                    // covers however much height the text takes.
                    int bottom = this.addText(31, this.textBoxY, 145, "Address : " + cardInfo.address, this.colors[4], Paint.Align.CENTER, this.xOffset - 4, this.typeface, 3);
                    if (cardInfo.addressLink != null && !cardInfo.addressLink.equalsIgnoreCase("")) {
                        int width = this.measureTextWidth("Address : " + cardInfo.address, this.colors[4], Paint.Align.CENTER, this.xOffset - 4, this.typeface, this.textBoxWidth);
                        CardElement elem = new CardElement();
                        elem.link = cardInfo.addressLink;
                        elem.page = this.activePage;
                        elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                        elem.y = bottom;
                        elem.width = width;
                        elem.height = bottom - this.textBoxY;
                        pathMap.put("Address", elem);
                    }
                    this.textBoxY = bottom;
                }
                // As in variant 0, page two starts here. The check keeps a page advance made
                // during page one from being doubled.
                if (initialRow == this.activePage) this.activePage++;
                this.textBoxY = 47;
                cropped = CardRenderer.cropRect(this.loadImage(R.drawable.default_logo_pic, cardInfo.logoPhotoPath), 0);
                drawable = new BitmapDrawable(context.getResources(), cropped);
                // The bounds 67 to 141 and 48 to 122 centre the 74-unit logo on (104, 85), the
                // centre of the page-two ring drawn by drawPage (radius 41.6, which is 208 / 5).
                // The logo's half-width of 37 stays inside the ring.
                drawable.setBounds(67, 48, 141, 122);
                this.addBitmap(drawable);
                if (cardInfo.logoPhotoPathLink != null && !cardInfo.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement elem = new CardElement();
                    elem.link = cardInfo.logoPhotoPathLink;
                    elem.page = this.activePage;
                    elem.x = 67;
                    elem.y = 48 + 74;
                    elem.width = 74;
                    elem.height = 74;
                    pathMap.put("Logo_Page2", elem);
                }
                this.textBoxX = 20;
                this.textBoxWidth = 166;
                // Company text starts at 153, below the logo's bottom edge at 122, and the
                // following lines flow downward from there.
                this.textBoxY = 153;
                if (cardInfo.companyName != null && !cardInfo.companyName.equalsIgnoreCase("")) {
                    int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.companyName, this.colors[0], Paint.Align.CENTER, this.xOffset + 3, this.typeface, 2);
                    if (cardInfo.companyNameLink != null && !cardInfo.companyNameLink.equalsIgnoreCase("")) {
                        int width = this.measureTextWidth(cardInfo.companyName, this.colors[0], Paint.Align.CENTER, this.xOffset + 3, this.typeface, this.textBoxWidth);
                        CardElement elem = new CardElement();
                        elem.link = cardInfo.companyNameLink;
                        elem.page = this.activePage;
                        elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                        elem.y = this.textBoxY + (bottom - this.textBoxY);
                        elem.width = width;
                        elem.height = bottom - this.textBoxY;
                        pathMap.put("CompanyName_page2", elem);
                    }
                    this.textBoxY = bottom;
                    // spacing / 2 is 2 with integer division. The tagline block adds spacing * 2
                    // after itself, so the gap before the email is 10.
                    this.textBoxY += this.spacing / 2;
                }
                if (cardInfo.tagLine != null && !cardInfo.tagLine.equalsIgnoreCase("")) {
                    int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.tagLine, this.colors[4], Paint.Align.CENTER, this.xOffset - 2, this.typeface, 2);
                    if (cardInfo.tagLineLink != null && !cardInfo.tagLineLink.equalsIgnoreCase("")) {
                        int width = this.measureTextWidth(cardInfo.tagLine, this.colors[4], Paint.Align.CENTER, this.xOffset - 2, this.typeface, this.textBoxWidth);
                        CardElement elem = new CardElement();
                        elem.link = cardInfo.tagLineLink;
                        elem.page = this.activePage;
                        elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                        elem.y = this.textBoxY + (bottom - this.textBoxY);
                        elem.width = width;
                        elem.height = bottom - this.textBoxY;
                        pathMap.put("TagLine_page2", elem);
                    }
                    this.textBoxY = bottom + this.spacing * 2;
                }
                this.textBoxX = 41;
                this.textBoxWidth = 104;
                if (cardInfo.email == null || cardInfo.email.equalsIgnoreCase("")) {
                    String websiteText = cardInfo.website;
                    if (websiteText != null) {
                        websiteText.equalsIgnoreCase("");
                    }
                }
                this.textBoxX = 56;
                this.textBoxWidth = 104;
                if (cardInfo.email != null && !cardInfo.email.equalsIgnoreCase("")) {
                    this.textBoxX = 31;
                    this.textBoxWidth = 145;
                    // Email and website use the narrower 145-wide box from x 31. The label prefix
                    // is included in both drawing and measuring, so the centred hit box covers the
                    // label as well.
                    int bottom = this.addText(31, this.textBoxY, 145, "Email : " + cardInfo.email, this.colors[4], Paint.Align.CENTER, this.xOffset - 4, this.typeface, 3);
                    if (cardInfo.emailLink != null && !cardInfo.emailLink.equalsIgnoreCase("")) {
                        int width = this.measureTextWidth("Email : " + cardInfo.email, this.colors[4], Paint.Align.CENTER, this.xOffset - 4, this.typeface, this.textBoxWidth);
                        CardElement elem = new CardElement();
                        elem.link = cardInfo.emailLink;
                        elem.page = this.activePage;
                        elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                        elem.y = bottom;
                        elem.width = width;
                        elem.height = bottom - this.textBoxY;
                        pathMap.put("Email", elem);
                    }
                    // spacing * 3 leaves 15 units before the website line.
                    this.textBoxY = bottom + this.spacing * 3;
                }
                if (cardInfo.website != null && !cardInfo.website.equalsIgnoreCase("")) {
                    this.textBoxX = 31;
                    this.textBoxWidth = 145;
                    int bottom = this.addText(31, this.textBoxY, 145, "Website : " + cardInfo.website, this.colors[4], Paint.Align.CENTER, this.xOffset - 4, this.typeface, 3);
                    if (cardInfo.websiteLink != null && !cardInfo.websiteLink.equalsIgnoreCase("")) {
                        int width = this.measureTextWidth("Website : " + cardInfo.website, this.colors[4], Paint.Align.CENTER, this.xOffset - 4, this.typeface, this.textBoxWidth);
                        CardElement elem = new CardElement();
                        elem.link = cardInfo.websiteLink;
                        elem.page = this.activePage;
                        elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                        elem.y = bottom;
                        elem.width = width;
                        elem.height = bottom - this.textBoxY;
                        pathMap.put("Website", elem);
                    }
                    this.textBoxY = bottom;
                }
                this.export("Vertical", pathMap);
                break;
            }
        }
    }

    /**
     * Lays out variant 1. Each page puts a round image at the card centre (73 to 135 by 139 to
     * 201, centred on (104, 170)) inside the frame drawn by drawPage, with centred text in four
     * zones around it. Page one holds the personal lines and page two the company ones; address
     * and phone appear on both pages.
     */
    private void buildVerticalLayout(Context context) {
        LinkedHashMap pathMap = new LinkedHashMap();
        int initialRow = this.activePage;
        Bitmap cropped = CardRenderer.cropOval(this.loadImage(R.drawable.default_profile_pic, cardInfo.profilePhotoPath), 0);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), cropped);
        drawable.setBounds(73, 139, 135, 201);
        this.addBitmap(drawable);
        if (cardInfo.profilePhotoPathLink != null && !cardInfo.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement elem = new CardElement();
            elem.link = cardInfo.profilePhotoPathLink;
            elem.page = this.activePage;
            elem.x =  73;
            elem.y = 139 + 62;
            elem.width = 62;
            elem.height = 62;
            pathMap.put("Profile_Page1", elem);
        }
        // Each zone starts from a fixed y rather than the running cursor, so a zone's position
        // does not depend on which other fields are present. The one exception is designation,
        // which continues above the name. Address starts at 31 and flows down.
        this.textBoxY = 31;
        this.textBoxX = 31;
        this.textBoxWidth = 145;
        if (cardInfo.address != null && !cardInfo.address.equalsIgnoreCase("")) {
            int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.address, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, 3);
            if (cardInfo.addressLink != null && !cardInfo.addressLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.address, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.addressLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                elem.y = bottom;
                elem.width = width;
                elem.height = bottom - this.textBoxY;
                pathMap.put("Address_page1", elem);
            }
        }
        this.textBoxY = 129;
        if (cardInfo.email != null && !cardInfo.email.equalsIgnoreCase("")) {
            int height = measureTextHeight(this.textBoxWidth, cardInfo.email, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, 2);
            // Bottom-anchored. Subtracting the measured height first makes the email end at 129,
            // just above the frame's top line at 134.64, whatever its line count. A 12-high email
            // is drawn from 117.
            this.textBoxY -= height;
            int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.email, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, 2);
            if (cardInfo.emailLink != null && !cardInfo.emailLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.email, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.emailLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                elem.y = bottom;
                elem.width = width;
                elem.height = bottom - this.textBoxY;
                pathMap.put("Email_page1", elem);
            }
        }
        // The phone line starts at 211, below the frame's bottom line at 205.36.
        this.textBoxY = 211;
        if (cardInfo.contactNumber != null && !cardInfo.contactNumber.equalsIgnoreCase("")) {
            int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.contactNumber, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, 2);
            if (cardInfo.contactNumberLink != null && !cardInfo.contactNumberLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.contactNumber, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.contactNumberLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                elem.y = bottom;
                elem.width = width;
                elem.height = bottom - this.textBoxY;
                pathMap.put("Contact_page1", elem);
            }
        }
        this.textBoxY = 309;
        if (cardInfo.fullName != null && !cardInfo.fullName.equalsIgnoreCase("")) {
            // Name and company are stacked upward from 309 in the bold face with xOffset + 4 (14),
            // the largest text in this layout.
            int height = measureTextHeight(this.textBoxWidth, cardInfo.fullName, this.colors[1], Paint.Align.CENTER, this.xOffset + 4, (android.graphics.Typeface) this.fontOrShader, 2);
            this.textBoxY -= height;
            int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.fullName, this.colors[1], Paint.Align.CENTER, this.xOffset + 4, (android.graphics.Typeface) this.fontOrShader, 2);
            if (cardInfo.fullNameLink != null && !cardInfo.fullNameLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.fullName, this.colors[1], Paint.Align.CENTER, this.xOffset + 4, (android.graphics.Typeface) this.fontOrShader, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.fullNameLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                elem.y = this.textBoxY + (bottom - this.textBoxY);
                elem.width = width;
                elem.height = bottom - this.textBoxY;
                pathMap.put("FullName_page1", elem);
            }
            // After the name, the cursor moves up by spacing, so the designation ends 5 units
            // above the name's top. If the name is absent, the designation ends at 309.
            this.textBoxY -= this.spacing;
        }
        if (cardInfo.designation != null && !cardInfo.designation.equalsIgnoreCase("")) {
            int height = measureTextHeight(this.textBoxWidth, cardInfo.designation, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, 2);
            this.textBoxY -= height;
            int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.designation, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, 2);
            if (cardInfo.designationLink != null && !cardInfo.designationLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.designation, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.designationLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                elem.y = this.textBoxY + (bottom - this.textBoxY);
                elem.width = width;
                elem.height = bottom - this.textBoxY;
                pathMap.put("Designation_page1", elem);
            }
        }
        // Starts page two. As in buildLayout, there is no increment if page one has already moved
        // activePage.
        if (initialRow == this.activePage) this.activePage++;
        cropped = CardRenderer.cropOval(this.loadImage(R.drawable.default_logo_pic, cardInfo.logoPhotoPath), 0);
        drawable = new BitmapDrawable(context.getResources(), cropped);
        // The logo takes the same centre bounds and oval crop as the page-one photo, and its hit
        // box the same 62-unit square.
        drawable.setBounds(73, 139, 135, 201);
        this.addBitmap(drawable);
        if (cardInfo.logoPhotoPathLink != null && !cardInfo.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement elem = new CardElement();
            elem.link = cardInfo.logoPhotoPathLink;
            elem.page = this.activePage;
            elem.x =  73;
            elem.y = 139 + 62;
            elem.width = 62;
            elem.height = 62;
            pathMap.put("logo_Page2", elem);
        }
        this.textBoxY = 31;
        this.textBoxX = 31;
        this.textBoxWidth = 145;
        if (cardInfo.address != null && !cardInfo.address.equalsIgnoreCase("")) {
            int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.address, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, 3);
            if (cardInfo.addressLink != null && !cardInfo.addressLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.address, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.addressLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                elem.y = bottom;
                elem.width = width;
                elem.height = bottom - this.textBoxY;
                pathMap.put("Address_page2", elem);
            }
        }
        this.textBoxY = 129;
        if (cardInfo.website != null && !cardInfo.website.equalsIgnoreCase("")) {
            int height = this.measureTextHeight(this.textBoxWidth, cardInfo.website, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, 2);
            this.textBoxY -= height;
            int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.website, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, 2);
            if (cardInfo.websiteLink != null && !cardInfo.websiteLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.website, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.websiteLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                elem.y = bottom;
                elem.width = width;
                elem.height = bottom - this.textBoxY;
                pathMap.put("Website_page2", elem);
            }
        }
        this.textBoxY = 211;
        if (cardInfo.contactNumber != null && !cardInfo.contactNumber.equalsIgnoreCase("")) {
            int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.contactNumber, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, 2);
            if (cardInfo.contactNumberLink != null && !cardInfo.contactNumberLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.contactNumber, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.contactNumberLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                elem.y = bottom;
                elem.width = width;
                elem.height = bottom - this.textBoxY;
                pathMap.put("Contact_page2", elem);
            }
        }
        // Company name takes the name's place at the bottom of the stack, with the tagline above
        // it, using the same upward steps.
        this.textBoxY = 309;
        if (cardInfo.companyName != null && !cardInfo.companyName.equalsIgnoreCase("")) {
            int height = this.measureTextHeight(this.textBoxWidth, cardInfo.companyName, this.colors[1], Paint.Align.CENTER, this.xOffset + 4, (android.graphics.Typeface) this.fontOrShader, 2);
            this.textBoxY -= height;
            int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.companyName, this.colors[1], Paint.Align.CENTER, this.xOffset + 4, (android.graphics.Typeface) this.fontOrShader, 2);
            if (cardInfo.companyNameLink != null && !cardInfo.companyNameLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.companyName, this.colors[1], Paint.Align.CENTER, this.xOffset + 4, (android.graphics.Typeface) this.fontOrShader, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.companyNameLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                elem.y = this.textBoxY + (bottom - this.textBoxY);
                elem.width = width;
                elem.height = bottom - this.textBoxY;
                pathMap.put("CompanyName_page2", elem);
            }
            this.textBoxY -= this.spacing;
        }
        if (cardInfo.tagLine != null && !cardInfo.tagLine.equalsIgnoreCase("")) {
            int height = this.measureTextHeight(this.textBoxWidth, cardInfo.tagLine, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, 2);
            this.textBoxY -= height;
            int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.tagLine, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, 2);
            if (cardInfo.tagLineLink != null && !cardInfo.tagLineLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.tagLine, this.colors[1], Paint.Align.CENTER, this.xOffset, this.typeface, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.tagLineLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                elem.y = this.textBoxY + (bottom - this.textBoxY);
                elem.width = width;
                elem.height = bottom - this.textBoxY;
                pathMap.put("Tag_page2", elem);
            }
        }
        this.export("Vertical", pathMap);
    }

    /**
     * Lays out variant 2. Page one has the profile image centred near the top, with the
     * upper-cased name and designation centred below it. Below those come up to three icon rows
     * (phone, email, address), each with text on the left and an icon on the right, and a
     * lens-shaped divider after the first two. Page two puts the company name and tagline at the
     * top of the centre band, then a divider, the logo at the card centre, and the website with
     * its own divider near the bottom.
     */
    private void buildBannerLayout(Context context) {
        LinkedHashMap pathMap = new LinkedHashMap();
        int initialRow = this.activePage;
        Bitmap cropped = CardRenderer.cropOval(this.loadImage(R.drawable.default_logo_pic, cardInfo.logoPhotoPath), 0);
        Drawable drawable = new BitmapDrawable(context.getResources(), cropped);
        drawable.setBounds(88, 11, 120, 43);
        if (cardInfo.logoPhotoPath.equalsIgnoreCase("")) {
            drawable.setColorFilter(this.colors[1], PorterDuff.Mode.SRC_IN);
        }
        cropped = CardRenderer.cropOval(this.loadImage(R.drawable.default_profile_pic, cardInfo.profilePhotoPath), 3);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), cropped);
        // The bounds 65 to 143 centre the 78-unit image on x 104.
        profileDrawable.setBounds(65, 35, 143, 113);
        this.addBitmap(profileDrawable);
        if (cardInfo.profilePhotoPathLink != null && !cardInfo.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement elem = new CardElement();
            elem.link = cardInfo.profilePhotoPathLink;
            elem.page = this.activePage;
            elem.x =  65;
            elem.y = 35 + 78;
            elem.width = 78;
            elem.height = 78;
            pathMap.put("Profile_photo_page1", elem);
        }
        // x 31 with width 145 keeps textBoxX + textBoxWidth / 2 at 103, as the centred hit boxes
        // require.
        this.textBoxX = 31;
        this.textBoxY = 119;
        this.textBoxWidth = 145;
        if (cardInfo.fullName != null && !cardInfo.fullName.equalsIgnoreCase("")) {
            this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, this.textBoxY);
            // The name uses xOffset + 7 (17) and 3 as the last argument, the largest values on
            // this page.
            int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.fullName.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.xOffset + 7, this.typeface, 3);
            if (cardInfo.fullNameLink != null && !cardInfo.fullNameLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.fullName.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.xOffset + 7, this.typeface, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.fullNameLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                elem.y = this.textBoxY + (bottom - this.textBoxY);
                elem.width = width;
                elem.height = bottom - this.textBoxY;
                pathMap.put("FullName_page1", elem);
            }
            this.textBoxY = bottom;
        }
        if (cardInfo.designation != null && !cardInfo.designation.equalsIgnoreCase("")) {
            // A 10-unit gap, larger than the 2-unit gap the default look uses before its
            // designation.
            this.textBoxY += this.spacing * 2;
            int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.designation, this.colors[0], Paint.Align.CENTER, this.xOffset - 2, this.typeface, 2);
            if (cardInfo.designationLink != null && !cardInfo.designationLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.designation, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.typeface, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.designationLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                elem.y = this.textBoxY + (bottom - this.textBoxY);
                elem.width = width;
                elem.height = bottom - this.textBoxY;
                pathMap.put("Designation_page1", elem);
            }
            this.textBoxY = bottom;
        }
        this.textBoxX = 56;
        this.textBoxWidth = 104;
        // A 20-unit drop before the icon rows. It applies even when the name and designation are
        // absent.
        this.textBoxY += this.spacing * 4;
        if (cardInfo.contactNumber != null && !cardInfo.contactNumber.equalsIgnoreCase("")) {
            // This first measure uses the 104-wide box and only places the icon. textBoxY moves
            // down by 10 plus half the text height, so the icon sits at the row's middle. Example:
            // with textBoxY 200 and height 12, the icon is placed for row 216.
            int height = this.measureTextHeight(this.textBoxWidth, cardInfo.contactNumber, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
            this.textBoxY += this.spacing * 2 + height / 2;
            // The icon's hit box uses the same link as the text, stored under its own key.
            this.drawContactIcon(this.textBoxY, this.spacing, R.drawable.new_phone, pathMap, "Contact_icon_Page1", cardInfo.contactNumberLink);
            this.textBoxX = 41;
            // 124 - 3 * spacing = 109 with spacing 5. Because textBoxWidth stays at 109 after this
            // block, the first measure in the email and address blocks uses 109, not the 104 set
            // before the phone block.
            this.textBoxWidth = 124 - this.spacing * 3;
            this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 7, 10, this.textBoxY);
            // The height is measured again because textBoxWidth changed since the first measure in this
            // block. The drawn text and its hit box must use the height for the width actually
            // passed to addText.
            height = this.measureTextHeight(this.textBoxWidth, cardInfo.contactNumber, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
            // Puts the text's top half a height above the cursor, so the text straddles the row
            // the icon was placed for.
            this.textBoxY -= height / 2;
            // The bottom that addText returns is not kept. The hit box below is built from the top
            // and a negative height instead.
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.contactNumber, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
            if (cardInfo.contactNumberLink != null && !cardInfo.contactNumberLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.contactNumber, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.typeface, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.contactNumberLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX;
                elem.y = this.textBoxY;
                elem.width = width;
                // Negative height with y at the text's top. Under the y - height to y convention,
                // the box runs from top + height back to the top, the same area as a positive box
                // anchored at the bottom.
                elem.height = -height;
                pathMap.put("Contact", elem);
            }
            // Advances past the row by 1.5 heights, capped at 19 (20 - 5 / 3 with integer
            // division). A 12-high line advances 18; a 24-high two-line entry is capped at 19.
            this.textBoxY += Math.min(height * 3 / 2, this.spacing * 4 - this.spacing / 3);
            Path path = new Path();
            // The two quads after startBand form a thin lens between x = 41.6 and 166.4 (208 * 0.2
            // and 208 * 0.8). Its control points sit spacing / 4 = 1.25 above and below y = textBoxY
            // + spacing * 1.25 at the centre x = 104. It is drawn as a fill in colors[5].
            TemplateHelpers.moveToBelow(this.spacing, 1.25f, (float) this.textBoxY, path, 41.6f);
            path.quadTo(104.0f, this.textBoxY + this.spacing * 1.25f - this.spacing / 4.0f, 166.4f, this.textBoxY + this.spacing * 1.25f);
            path.quadTo(104.0f, this.textBoxY + this.spacing * 1.25f + this.spacing / 4.0f, 41.6f, this.textBoxY + this.spacing * 1.25f);
            this.addPath(path, this.colors[5], Paint.Style.FILL, 2.0f, null, null, null);
        }
        // Resyncs initialRow to the current page, so a wrap made by the phone icon does not cancel
        // the page-two advance; the same happens after the email row. Only a wrap in the last row,
        // the address, leaves initialRow behind and skips the increment at the page switch.
        if (initialRow != this.activePage) initialRow = this.activePage;
        if (cardInfo.email != null && !cardInfo.email.equalsIgnoreCase("")) {
            // Measures with textBoxWidth as the phone block left it (109 if that block ran,
            // otherwise 104) to place the icon, then remeasures at 109 for the text.
            int height = this.measureTextHeight(this.textBoxWidth, cardInfo.email, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
            this.textBoxY += this.spacing * 2 + height / 2;
            this.drawContactIcon(this.textBoxY, this.spacing, R.drawable.new_email, pathMap, "Email_icon_Page1", cardInfo.emailLink);
            this.textBoxX = 41;
            this.textBoxWidth = 124 - this.spacing * 3;
            this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 7, 10, this.textBoxY);
            height = this.measureTextHeight(this.textBoxWidth, cardInfo.email, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
            this.textBoxY -= height / 2;
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.email, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 2);
            if (cardInfo.emailLink != null && !cardInfo.emailLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.email, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.typeface, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.emailLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX;
                elem.y = this.textBoxY;
                elem.width = width;
                elem.height = -height;
                pathMap.put("Email", elem);
            }
            this.textBoxY += Math.min(height * 3 / 2, this.spacing * 4 - this.spacing / 3);
            Path path = new Path();
            TemplateHelpers.moveToBelow(this.spacing, 1.25f, (float) this.textBoxY, path, 41.6f);
            path.quadTo(104.0f, this.textBoxY + this.spacing * 1.25f - this.spacing / 4.0f, 166.4f, this.textBoxY + this.spacing * 1.25f);
            path.quadTo(104.0f, this.textBoxY + this.spacing * 1.25f + this.spacing / 4.0f, 41.6f, this.textBoxY + this.spacing * 1.25f);
            this.addPath(path, this.colors[5], Paint.Style.FILL, 2.0f, null, null, null);
        }
        if (initialRow != this.activePage) initialRow = this.activePage;
        if (cardInfo.address != null && !cardInfo.address.equalsIgnoreCase("")) {
            // Address measures, draws and remeasures with 3 as the last argument where the other
            // rows use 2, and no divider follows it.
            int height = this.measureTextHeight(this.textBoxWidth, cardInfo.address, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 3);
            this.textBoxY += this.spacing * 2 + height / 2;
            this.drawContactIcon(this.textBoxY, this.spacing, R.drawable.new_location, pathMap, "Address_icon_Page1", cardInfo.addressLink);
            this.textBoxX = 41;
            this.textBoxWidth = 124 - this.spacing * 3;
            this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 7, 10, this.textBoxY);
            height = this.measureTextHeight(this.textBoxWidth, cardInfo.address, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 3);
            this.textBoxY -= height / 2;
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.address, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.typeface, 3);
            if (cardInfo.addressLink != null && !cardInfo.addressLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.address, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.typeface, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.addressLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX;
                elem.y = this.textBoxY;
                elem.width = width;
                elem.height = -height;
                pathMap.put("Address", elem);
            }
        }
        if (initialRow == this.activePage) this.activePage++;
        cropped = CardRenderer.cropRect(this.loadImage(R.drawable.default_logo_pic, cardInfo.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), cropped);
        // The bounds 71 to 137 and 137 to 203 centre the 66-unit logo on (104, 170), the middle of
        // the card.
        logoDrawable.setBounds(71, 137, 137, 203);
        this.addBitmap(logoDrawable);
        if (cardInfo.logoPhotoPathLink != null && !cardInfo.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement elem = new CardElement();
            elem.link = cardInfo.logoPhotoPathLink;
            elem.page = this.activePage;
            elem.x =  71;
            elem.y = 137 + 66;
            elem.width = 66;
            elem.height = 66;
            pathMap.put("Logo_Page2", elem);
        }
        this.textBoxX = 56;
        this.textBoxWidth = 95;
        // Page-two text starts at 34 in the box from 56 to 151, which lies inside the centre band
        // (52 to 156) that drawPage fills on page two.
        this.textBoxY = 34;
        if (cardInfo.companyName != null && !cardInfo.companyName.equalsIgnoreCase("")) {
            int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.companyName, this.colors[0], Paint.Align.CENTER, this.xOffset + 3, this.typeface, 2);
            if (cardInfo.companyNameLink != null && !cardInfo.companyNameLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.companyName, this.colors[0], Paint.Align.CENTER, this.xOffset + 3, this.typeface, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.companyNameLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                elem.y = this.textBoxY + (bottom - this.textBoxY);
                elem.width = width;
                elem.height = bottom - this.textBoxY;
                pathMap.put("CompanyName_page2", elem);
            }
            this.textBoxY = bottom;
            this.textBoxY += this.spacing / 2;
        }
        if (cardInfo.tagLine != null && !cardInfo.tagLine.equalsIgnoreCase("")) {
            int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.tagLine, this.colors[0], Paint.Align.CENTER, this.xOffset - 2, this.typeface, 2);
            if (cardInfo.tagLineLink != null && !cardInfo.tagLineLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.tagLine, this.colors[0], Paint.Align.CENTER, this.xOffset - 2, this.typeface, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.tagLineLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                elem.y = this.textBoxY + (bottom - this.textBoxY);
                elem.width = width;
                elem.height = bottom - this.textBoxY;
                pathMap.put("TagLine_page2", elem);
            }
            // Leaves one spacing after the tagline. The divider below takes its y from this
            // cursor.
            this.textBoxY = bottom + this.spacing;
        }
        // The divider is drawn if either company or tagline is present. It sits at the cursor left
        // after them and spans 52 to 156 (208 / 4 to 3 * 208 / 4), a lens spacing / 4 thick around
        // textBoxY + 3.75.
        if (cardInfo.companyName != null && !cardInfo.companyName.equalsIgnoreCase("") || cardInfo.tagLine != null && !cardInfo.tagLine.equalsIgnoreCase("")) {
            Path path = new Path();
            TemplateHelpers.moveToBelow(this.spacing, 0.75f, (float) this.textBoxY, path, 52.0f);
            path.quadTo(104.0f, this.textBoxY + this.spacing * 0.75f - this.spacing / 4.0f, 156.0f, this.textBoxY + this.spacing * 0.75f);
            path.quadTo(104.0f, this.textBoxY + this.spacing * 0.75f + this.spacing / 4.0f, 52.0f, this.textBoxY + this.spacing * 0.75f);
            this.addPath(path, this.colors[5], Paint.Style.FILL, 2.0f, null, null, null);
        }
        this.textBoxX = 56;
        this.textBoxWidth = 95;
        // The website block is pinned at 272, near the bottom of page two, whatever position the
        // company block ended at. Its divider is drawn at 272 first and the text 10 units below.
        this.textBoxY = 272;
        if (cardInfo.website != null && !cardInfo.website.equalsIgnoreCase("")) {
            Path path = new Path();
            TemplateHelpers.moveToBelow(this.spacing, 0.75f, (float) this.textBoxY, path, 52.0f);
            path.quadTo(104.0f, this.textBoxY + this.spacing * 0.75f - this.spacing / 4.0f, 156.0f, this.textBoxY + this.spacing * 0.75f);
            path.quadTo(104.0f, this.textBoxY + this.spacing * 0.75f + this.spacing / 4.0f, 52.0f, this.textBoxY + this.spacing * 0.75f);
            this.addPath(path, this.colors[5], Paint.Style.FILL, 2.0f, null, null, null);
            this.textBoxY += this.spacing * 2;
            int height = this.measureTextHeight(this.textBoxWidth, cardInfo.website, this.colors[0], Paint.Align.CENTER, this.xOffset - 1, this.typeface, 3);
            // The height measured just before is reused for the negative-height hit box, so
            // measuring and drawing must keep the same arguments.
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardInfo.website, this.colors[0], Paint.Align.CENTER, this.xOffset - 1, this.typeface, 3);
            if (cardInfo.websiteLink != null && !cardInfo.websiteLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(cardInfo.website, this.colors[0], Paint.Align.CENTER, this.xOffset - 1, this.typeface, this.textBoxWidth);
                CardElement elem = new CardElement();
                elem.link = cardInfo.websiteLink;
                elem.page = this.activePage;
                elem.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
                elem.y = this.textBoxY;
                elem.width = width;
                elem.height = -height;
                pathMap.put("Website", elem);
            }
            this.textBoxY += Math.min(height * 3 / 2, this.spacing * 4 - this.spacing / 3);
        }
        this.export("Vertical", pathMap);
    }

    /**
     * Paints the background for one page of the current variant, using the colours and shaders
     * render stored, cast to the types each variant stored. Pages 1 and 2 are handled. For any
     * other pageNumber, only variant 1, which ignores the page number, and the default look's base
     * fill draw anything.
     */
    @Override
    public final void drawPage(int pageNumber) {
        switch (this.variant) {
            case 1:
                // Variant 1 draws the same background on every page: the radial fill, then four
                // lines framing the centre image. With a shader set, the gradient supplies the
                // fill colour and setColor contributes only its alpha.
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setShader((RadialGradient) this.gradientShader);
                this.paint.setColor(colors[0]);
                this.canvas.drawRect(0, 0, 208, 340, this.paint);
                // reset drops the shader, so the frame lines draw in plain colors[1] rather than
                // the gradient.
                this.paint.reset();
                this.paint.setAntiAlias(true);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setColor(colors[1]);
                // spacing / 5.0f gives a 1-unit stroke.
                this.paint.setStrokeWidth(this.spacing / 5.0f);
                // Top and bottom lines at y 134.64 and 205.36 (340 - 134.64) span x 31.2 to 176.8.
                // The verticals at x 68.64 and 139.36 join them, boxing the image (73 to 135 by
                // 139 to 201) with 4.36 units of clearance on every side.
                this.canvas.drawLine(31.2f, 134.64f, 208 - 31.2f, 134.64f, this.paint);
                this.canvas.drawLine(31.2f, 340 - 134.64f, 208 - 31.2f, 340 - 134.64f, this.paint);
                this.canvas.drawLine(208 - 139.36f, 340 - 134.64f, 208 - 139.36f, 134.64f, this.paint);
                this.canvas.drawLine(208 - 68.64f, 340 - 134.64f, 208 - 68.64f, 134.64f, this.paint);
                break;
            case 2:
                if (pageNumber == 1) {
                    // Reset first so state left on the shared paint by earlier drawing does not
                    // affect the fill.
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setShader((RadialGradient) this.gradientShader);
                    this.canvas.drawRect(0, 0, 208, 340, this.paint);
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                }
                if (pageNumber == 2) {
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setShader((RadialGradient) this.gradientShader);
                    this.canvas.drawRect(0, 0, 208, 340, this.paint);
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(colors[3]);
                    // The centre band covers x 52 to 156 (208 / 4 to 208 - 208 / 4) over the full
                    // height. Its colour has alpha 0x4D, so the gradient shows through.
                    this.canvas.drawRect(208 / 4, 0, 208 - 208 / 4, 340, this.paint);
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                }
                break;
            case 0:
                if (pageNumber == 2) {
                    // Page two of variant 0 is only the radial gradient. Page one is the
                    // background drawable plus the facet bands.
                    this.paint.setColor(this.colors[0]);
                    this.paint.setShader((RadialGradient) this.gradientShader);
                    this.canvas.drawRect(0, 0, 208, 340, this.paint);
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                }
                if (pageNumber == 1) {
                    // The background drawable is stretched to 208 by 340 and drawn first, so the
                    // bands land on top of it.
                    Drawable bg = this.context.getResources().getDrawable(R.drawable.buildings);
                    bg.setBounds(0, 0, 208, 340);
                    bg.draw(this.canvas);
                    // Bands sit in rows with centres 41 units apart (8 * spacing + 1), and each
                    // shape spans 20 units (4 * spacing) on either side of its centre, so
                    // neighbours leave a 1-unit seam. With spacing 5 the first row's centres are
                    // 10, 51, 92, 133, 174 and 215, at y 1 (spacing / 4 with integer division).
                    // The next row is 61 lower (12 * spacing + 1).
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 2, this.spacing / 4, true, true, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 10 + 1, this.spacing / 4, true, true, true);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 18 + 2, this.spacing / 4, true, true, true, false);
                    // (int) truncates: spacing * 22 + 2.5f is 112.5 and becomes 112.
                    this.drawTriangleBand(this.canvas, this.path, (int) (this.spacing * 22 + 2.5f), this.spacing * 2, false, true, false, false);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 26 + 3, this.spacing / 4, true, true, false, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 34 + 4, this.spacing / 4, true, true, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 42 + 5, this.spacing / 4, true, true, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 2, this.spacing * 12 + 1, true, true, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 10 + 1, this.spacing * 12 + 1, true, true, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 18 + 2, this.spacing * 12 + 1, true, false, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 26 + 3, this.spacing * 12 + 1, true, false, false);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 34 + 4, this.spacing * 12 + 1, true, true, true, true);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 42 + 5, this.spacing * 12 + 1, true, true, true, true);
                    // A triangle band with only the middle flag set draws just the small rhombus.
                    // These fill spots between rows, here at y 31 with centres at x -10 and 195.
                    this.drawTriangleBand(this.canvas, this.path, -this.spacing * 2, this.spacing * 6 + 1, false, true, false, false);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 43 - this.spacing * 4, this.spacing * 6 + 1, false, true, false, false);
                    // Rows whose centres start at -10 instead of 10 (y 112, 171 and 332) are
                    // shifted 20 units left. Their outer shapes extend past the card edges, and
                    // the canvas clips whatever lies outside its bitmap.
                    this.drawDiamondBand(this.canvas, this.path, -this.spacing * 2, this.spacing * 22 + 2, true, true, false);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 6 + 1, this.spacing * 22 + 2, true, true, true);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 14 + 2, this.spacing * 22 + 2, false, true, true, false);
                    this.drawTriangleBand(this.canvas, this.path, (int) (this.spacing * 18 + 2.5f), this.spacing * 24 + 2, false, true, false, false);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 22 + 3, this.spacing * 22 + 2, true, true, true, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 30 + 4, this.spacing * 22 + 2, true, true, false);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 38 + 5, this.spacing * 22 + 2, true, false, true);
                    this.drawDiamondBand(this.canvas, this.path, -this.spacing * 2, this.spacing * 34 + 1, true, true, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 6 + 1, this.spacing * 34 + 1, true, true, false);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 14 + 2, this.spacing * 34 + 1, true, true, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 22 + 3, this.spacing * 34 + 1, true, true, false);
                    this.drawTriangleBand(this.canvas, this.path, (int) (this.spacing * 26 + 3.5f), this.spacing * 28 + 2, false, true, false, false);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 30 + 4, this.spacing * 34 + 2, true, true, true, true);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 38 + 5, this.spacing * 34 + 2, true, true, true, true);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 43, this.spacing * 28 + 2, false, true, false, false);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 2, this.spacing * 44 + 2, true, true, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 10 + 1, this.spacing * 44 + 2, false, false, true);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 18 + 2, this.spacing * 44 + 2, true, true, true, false);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 26 + 3, this.spacing * 44 + 2, true, true, true, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 34 + 4, this.spacing * 44 + 2, true, true, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 42 + 5, this.spacing * 44 + 2, true, true, true);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 2, this.spacing * 56 + 1, true, true, true, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 10 + 1, this.spacing * 56 + 1, true, true, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 18 + 2, this.spacing * 56 + 1, true, false, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 26 + 3, this.spacing * 56 + 1, true, true, true);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 34 + 4, this.spacing * 56 + 1, true, false, true, true);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 42 + 5, this.spacing * 56 + 1, true, true, true, true);
                    this.drawTriangleBand(this.canvas, this.path, -this.spacing * 2, this.spacing * 50 + 1, false, true, false, false);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 43 - this.spacing * 4, this.spacing * 50 + 1, false, true, false, false);
                    this.drawTriangleBand(this.canvas, this.path, -this.spacing * 2, this.spacing * 66 + 2, true, true, true, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 6 + 1, this.spacing * 66 + 2, true, true, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 14 + 2, this.spacing * 66 + 2, true, false, true);
                    this.drawDiamondBand(this.canvas, this.path, this.spacing * 22 + 3, this.spacing * 66 + 2, true, true, true);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 30 + 4, this.spacing * 66 + 2, true, false, true, true);
                    this.drawTriangleBand(this.canvas, this.path, this.spacing * 38 + 5, this.spacing * 66 + 2, true, true, true, true);
                }
                break;
            default:
                // Default look. Every page starts from a solid colors[0] fill. Pages 1 and 2 then
                // draw a top area, a lower area and a ring; only the split line and the ring
                // differ: y 119 and radius 62.4 on page one, y 85 (340 / 4) and radius 41.6 (208 /
                // 5) on page two.
                this.canvas.drawColor(this.colors[0]);
                this.paint.setStyle(Paint.Style.FILL);
                if (pageNumber == 1) {
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setShader((LinearGradient) this.fontOrShader);
                    // Stroke width has no effect on these FILL paths. The width that matters is
                    // the one set before the ring.
                    this.paint.setStrokeWidth(this.spacing / 4.0f);
                    this.path.reset();
                    this.path.moveTo(0, 0);
                    this.path.lineTo(208, 0);
                    this.path.lineTo(208, 119);
                    this.path.lineTo(0, 119);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setShader((LinearGradient) this.secondaryShader);
                    this.paint.setStrokeWidth(this.spacing / 4.0f);
                    this.path.reset();
                    this.path.moveTo(0, 119);
                    this.path.lineTo(208, 119);
                    this.path.lineTo(208, 340);
                    this.path.lineTo(0, 340);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setShader((LinearGradient) this.gradientShader);
                    this.paint.setStrokeWidth(this.spacing);
                    // Ring of radius 62.4 (208 * 0.3) centred on (104, 119), the point where the
                    // split line and the profile photo's centre both lie. The stroke is spacing
                    // (5) wide.
                    this.canvas.drawCircle(104.0f, 119.0f, 62.4f, this.paint);
                    // reset drops the ring's shader. Without it, the gradient would override
                    // colors[3] in the lines below.
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setStrokeWidth(this.spacing / 5.0f);
                    this.paint.setColor(this.colors[3]);
                    // Two fans of four thin lines. Each fan starts from (36.4, 25.5) or its mirror
                    // (171.6, 25.5) and runs to the top edge, except the outermost line, which
                    // runs to the side edge at y 22.1. The right fan uses 1 - f for every left
                    // fraction f, so the two stay mirror images about x 104.
                    this.canvas.drawLine((float) (208 * 0.175f), (float) (340 * 0.075f), (float) (208 * 0.0f), (float) (340 * 0.065f), this.paint);
                    this.canvas.drawLine((float) (208 * 0.175f), (float) (340 * 0.075f), (float) (208 * 0.125f), (float) (340 * 0.0f), this.paint);
                    this.canvas.drawLine((float) (208 * 0.175f), (float) (340 * 0.075f), (float) (208 * 0.185f), (float) (340 * 0.0f), this.paint);
                    this.canvas.drawLine((float) (208 * 0.175f), (float) (340 * 0.075f), (float) (208 * 0.25f), (float) (340 * 0.0f), this.paint);
                    this.canvas.drawLine((float) (208 * 0.825f), (float) (340 * 0.075f), (float) (208 * 1.0f), (float) (340 * 0.065f), this.paint);
                    this.canvas.drawLine((float) (208 * 0.825f), (float) (340 * 0.075f), (float) (208 * 0.875f), (float) (340 * 0.0f), this.paint);
                    this.canvas.drawLine((float) (208 * 0.825f), (float) (340 * 0.075f), (float) (208 * 0.815f), (float) (340 * 0.0f), this.paint);
                    this.canvas.drawLine((float) (208 * 0.825f), (float) (340 * 0.075f), (float) (208 * 0.75f), (float) (340 * 0.0f), this.paint);
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                }
                if (pageNumber == 2) {
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setShader((LinearGradient) this.fontOrShader);
                    this.paint.setStrokeWidth(this.spacing / 4.0f);
                    this.path.reset();
                    this.path.moveTo(0, 0);
                    this.path.lineTo(208, 0);
                    this.path.lineTo(208, 85);
                    this.path.lineTo(0, 85);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setShader((LinearGradient) this.secondaryShader);
                    this.paint.setStrokeWidth(this.spacing / 4.0f);
                    this.path.reset();
                    this.path.moveTo(0, 85);
                    this.path.lineTo(208, 85);
                    this.path.lineTo(208, 340);
                    this.path.lineTo(0, 340);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setShader((LinearGradient) this.gradientShader);
                    this.paint.setStrokeWidth(this.spacing);
                    this.canvas.drawCircle((float) ((208 / 2.0f)), (340 / 4.0f), 208 / 5.0f, this.paint);
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setStrokeWidth(this.spacing / 5.0f);
                    this.paint.setColor(colors[3]);
                    // Page two repeats the fans higher up, starting at y 15.3 (340 * 0.045) and
                    // ending on the sides at y 11.9.
                    this.canvas.drawLine((float) (208 * 0.175f), (float) (340 * 0.045f), (float) (208 * 0.0f), (float) (340 * 0.035f), this.paint);
                    this.canvas.drawLine((float) (208 * 0.175f), (float) (340 * 0.045f), (float) (208 * 0.125f), (float) (340 * 0.0f), this.paint);
                    this.canvas.drawLine((float) (208 * 0.175f), (float) (340 * 0.045f), (float) (208 * 0.185f), (float) (340 * 0.0f), this.paint);
                    this.canvas.drawLine((float) (208 * 0.175f), (float) (340 * 0.045f), (float) (208 * 0.25f), (float) (340 * 0.0f), this.paint);
                    this.canvas.drawLine((float) (208 * 0.825f), (float) (340 * 0.045f), (float) (208 * 1.0f), (float) (340 * 0.035f), this.paint);
                    this.canvas.drawLine((float) (208 * 0.825f), (float) (340 * 0.045f), (float) (208 * 0.875f), (float) (340 * 0.0f), this.paint);
                    this.canvas.drawLine((float) (208 * 0.825f), (float) (340 * 0.045f), (float) (208 * 0.815f), (float) (340 * 0.0f), this.paint);
                    this.canvas.drawLine((float) (208 * 0.825f), (float) (340 * 0.045f), (float) (208 * 0.75f), (float) (340 * 0.0f), this.paint);
                    // The rest of page two draws small line-and-dot figures in colors[4] on either
                    // side of the ring. The paths are open and stroked, since the style is still
                    // STROKE from above, and some of the end dots switch to FILL.
                    this.paint.setColor(colors[4]);
                    this.path.reset();
                    this.path.moveTo((float) (208 * 0.225f), (float) (340 * 0.285f));
                    this.path.lineTo((float) (208 * 0.215f), (float) (340 / 4.0f));
                    this.path.lineTo((float) (208 * 0.21f), 79.9f);
                    this.path.lineTo((float) (208 * 0.225f), (float) (340 * 0.205f));
                    this.canvas.drawPath(this.path, this.paint);
                    this.path.reset();
                    this.path.moveTo((float) (208 * 0.215f), (float) (340 / 4.0f));
                    this.path.lineTo((float) (208 * 0.175f), (float) (340 * 0.255f));
                    this.path.lineTo((float) (208 * 0.145f), (float) (340 * 0.245f));
                    this.canvas.drawPath(this.path, this.paint);
                    this.path.reset();
                    this.path.moveTo((float) (208 * 0.175f), (float) (340 * 0.255f));
                    this.path.lineTo((float) (208 * 0.14f), (float) (340 * 0.275f));
                    this.canvas.drawPath(this.path, this.paint);
                    // Outlined circles, because the paint is still STROKE. 65.54 is 69.7 (340 *
                    // 0.205, where the first path ends) minus this circle's 4.16 radius, and 95.58
                    // is 93.5 (340 * 0.275) plus the next circle's 2.08 radius.
                    this.canvas.drawCircle((float) (208 * 0.235f), 65.53999f, (float) (208 * 0.02f), this.paint);
                    this.canvas.drawCircle((float) (208 * 0.135f), 95.58f, (float) (208 * 0.01f), this.paint);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.canvas.drawCircle((float) (208 * 0.145f), (float) (340 * 0.245f), (float) (208 * 0.01f), this.paint);
                    this.canvas.drawCircle((float) (208 * 0.225f), (float) (340 * 0.285f), (float) (208 * 0.01f), this.paint);
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setStrokeWidth(this.spacing / 5.0f);
                    this.paint.setColor(colors[4]);
                    this.path.reset();
                    this.path.moveTo((float) (208 * 0.775f), (float) (340 * 0.285f));
                    this.path.lineTo((float) (208 * 0.81f), 79.9f);
                    this.path.lineTo((float) (208 * 0.775f), 59.5f);
                    this.canvas.drawPath(this.path, this.paint);
                    // 57.42 is 59.5 minus the 2.08 radius (208 * 0.01), so this circle sits just
                    // above the end of the path at 59.5.
                    this.canvas.drawCircle((float) (208 * 0.775f), 57.42f, (float) (208 * 0.01f), this.paint);
                    this.path.reset();
                    this.path.moveTo((float) (208 * 0.8f), (float) (340 * 0.215f));
                    this.path.lineTo((float) (208 * 0.865f), (float) (340 * 0.205f));
                    this.path.lineTo((float) (208 * 0.895f), (float) (340 * 0.215f));
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.canvas.drawCircle((float) (208 * 0.775f), (float) (340 * 0.285f), (float) (208 * 0.015f), this.paint);
                    this.canvas.drawCircle((float) (208 * 0.895f), (float) (340 * 0.215f), (float) (208 * 0.01f), this.paint);
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                }
                break;
        }
    }

    /**
     * Draws up to four filled faces around (originX, originY), all in colors[0] with half-width 4
     * * spacing: an upper chevron reaching 6 * spacing above the origin with a notch 2 * spacing
     * above it, a rhombus reaching 2 * spacing each way, and left and right faces hanging 6 *
     * spacing below. It is the vertical mirror of drawDiamondBand. The caller's path is reset
     * before each face, so afterwards it holds only the last face drawn.
     */
    public final void drawTriangleBand(Canvas canvas, Path path, int originX, int originY, boolean topPanel, boolean middlePanel, boolean leftShadow, boolean rightShadow) {
        // Sets colour, style and width on the shared paint without restoring them, so later
        // drawing with this.paint inherits FILL and colors[0].
        this.paint.setColor(colors[0]);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(2.0f);
        if (topPanel) {
            path.reset();
            path.moveTo(originX - spacing * 4, originY);
            path.lineTo(originX - spacing * 4, originY - spacing * 4);
            path.lineTo(originX, originY - spacing * 6);
            path.lineTo(originX + spacing * 4, originY - spacing * 4);
            path.lineTo(originX + spacing * 4, originY);
            path.lineTo(originX, originY - spacing * 2);
            path.close();
            canvas.drawPath(path, this.paint);
        }
        if (middlePanel) {
            path.reset();
            // The +1 and -1 insets pull the rhombus 1 unit in from the side edges and 1 unit clear
            // of the chevron notch, leaving a seam where the background shows.
            path.moveTo(originX - spacing * 4 + 1, originY);
            path.lineTo(originX, originY - spacing * 2 + 1);
            path.lineTo(originX + spacing * 4 - 1, originY);
            path.lineTo(originX, originY + spacing * 2 - 1);
            path.close();
            canvas.drawPath(path, this.paint);
        }
        if (leftShadow) {
            path.reset();
            path.moveTo(originX - spacing * 4, originY);
            path.lineTo(originX - spacing * 4, originY + spacing * 4);
            // The side faces stop 0.5 short of originX, leaving a 1-unit seam between the left and
            // right faces at the centre.
            path.lineTo(originX - 0.5f, originY + spacing * 6);
            path.lineTo(originX - 0.5f, originY + spacing * 2);
            path.close();
            canvas.drawPath(path, this.paint);
        }
        if (rightShadow) {
            path.reset();
            path.moveTo(originX + spacing * 4, originY);
            path.lineTo(originX + spacing * 4, originY + spacing * 4);
            path.lineTo(originX + 0.5f, originY + spacing * 6);
            path.lineTo(originX + 0.5f, originY + spacing * 2);
            path.close();
            canvas.drawPath(path, this.paint);
        }
    }

    /**
     * Always draws the downward chevron from originY to 6 * spacing below it, notched 2 * spacing
     * below the origin, then optionally the same inset rhombus as drawTriangleBand and side faces
     * rising 6 * spacing above. Example with spacing 5 at (51, 61): the chevron's corners are (31,
     * 61), (31, 81), (51, 91), (71, 81) and (71, 61), with the notch at (51, 71).
     */
    public final void drawDiamondBand(Canvas canvas, Path path, int originX, int originY, boolean topPanel, boolean leftShadow, boolean rightShadow) {
        this.paint.setColor(colors[0]);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(2.0f);
        path.reset();
        path.moveTo(originX - spacing * 4, originY);
        path.lineTo(originX - spacing * 4, originY + spacing * 4);
        path.lineTo(originX, originY + spacing * 6);
        path.lineTo(originX + spacing * 4, originY + spacing * 4);
        path.lineTo(originX + spacing * 4, originY);
        path.lineTo(originX, originY + spacing * 2);
        path.close();
        canvas.drawPath(path, this.paint);
        if (topPanel) {
            path.reset();
            path.moveTo(originX - spacing * 4 + 1, originY);
            path.lineTo(originX, originY - spacing * 2 + 1);
            path.lineTo(originX + spacing * 4 - 1, originY);
            path.lineTo(originX, originY + spacing * 2 - 1);
            path.close();
            canvas.drawPath(path, this.paint);
        }
        if (leftShadow) {
            path.reset();
            path.moveTo(originX - spacing * 4, originY);
            path.lineTo(originX - spacing * 4, originY - spacing * 4);
            path.lineTo(originX - 0.5f, originY - spacing * 6);
            path.lineTo(originX - 0.5f, originY - spacing * 2);
            path.close();
            canvas.drawPath(path, this.paint);
        }
        if (rightShadow) {
            path.reset();
            path.moveTo(originX + spacing * 4, originY);
            path.lineTo(originX + spacing * 4, originY - spacing * 4);
            path.lineTo(originX + 0.5f, originY - spacing * 6);
            path.lineTo(originX + 0.5f, originY - spacing * 2);
            path.close();
            canvas.drawPath(path, this.paint);
        }
    }

    /**
     * The wrap test uses size + size / 4 as the icon's extent. For example, with size 5 and margin
     * 20 it wraps once startRow reaches 314 (314 + 5 + 1 >= 320). Only the local startRow is
     * reset. The caller's textBoxY is not changed, but row is, so the caller sees the new row on the
     * elements it adds afterwards.
     */
    public final void drawContactIcon(int startRow, int size, int drawableId, LinkedHashMap pathMap, String elemName, String text) {
        // Start over at the top margin when the icon would cross the bottom margin
        if (startRow + size + size / 4 >= 340 - this.margin) {
            startRow = this.margin;
            // Apart from the page switches in the layouts, this is the only place in the class
            // that advances activePage. That is why the banner layout resyncs initialRow after
            // each icon row.
            activePage++;
        }
        // Icons sit in a column at x 161 (166 - spacing), right of the text box, which ends at 41
        // + 109 = 150.
        int x = 166 - this.spacing;
        int halfSize = size / 2;
        // The icon is placed for the row middle at startRow + size / 2, which is startRow + 2 for
        // size 5.
        addDrawable(x, startRow + halfSize, size, drawableId, colors[0], Paint.Style.STROKE);
        if (text != null && !text.equalsIgnoreCase("")) {
            CardElement elem = new CardElement();
            elem.link = text;
            elem.page = this.activePage;
            // The hit box is twice the icon size in each direction. For size 5 it spans x 156 to
            // 166 and, with the negative height, y from startRow - 2 down to startRow + 8.
            elem.x = x - size;
            elem.y = startRow - halfSize;
            elem.width = size * 2;
            elem.height = -size * 2;
            pathMap.put(elemName, elem);
        }
    }
}
