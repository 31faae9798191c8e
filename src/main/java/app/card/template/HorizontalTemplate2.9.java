package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import app.card.model.CardData;
import app.card.model.CardElement;
import app.graphics.ShadowStyle;
import app.render.CardRenderer;
import app.util.LogHelper;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Renders horizontal card layouts. kind is final, so the layout picked at construction never
 * changes.
 */
public final class HorizontalTemplate2 extends CardRenderer {
    public final int kind;

    public int logoSize;
    public int rowTextHeight;
    public int[] rowColors;
    public Typeface rowTypeface;
    public int baseFontSize;
    public long startTime;
    public long elapsedTime;
    public Object rowShadow;
    public CardData rowData;

    /**
     * Adds an icon and, when label is non-empty, an element rect stored under key in map. The
     * icon's colour and size depend on kind.
     */
    public final void drawIconFrame(int x, int y, int iconSize, int resId, LinkedHashMap<String, CardElement> map, String key, String label, int color) {
        // an element that does not fit moves to the top margin of the next page
        int drawY = margin;
        switch (kind) {
            case 0:
                // A quarter of iconSize is kept as slack. Example: iconSize 40 and margin 10 push
                // any y >= 280 to the next page.
                if (y + iconSize + iconSize / 4 >= 340 - margin) {
                    page++;
                } else {
                    drawY = y;
                }
                // Kind 0 takes its colour from rowColors[4] and ignores color, so rowColors needs
                // at least five entries here. Kinds 0 and 1 size the icon at 40% of iconSize; the
                // default case uses 60%.
                addDrawable(x, drawY, iconSize * 40 / 100, resId, rowColors[4], Paint.Style.STROKE);
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement rect = new CardElement();
                    rect.value = label;
                    rect.page = page;
                    // The label rect is iconSize square, centred horizontally on x, with its top
                    // iconSize / 2 below drawY.
                    rect.x = x - iconSize / 2;
                    rect.y = drawY + iconSize / 2;
                    rect.width = iconSize;
                    rect.height = iconSize;
                    map.put(key, rect);
                }
                break;
            case 1:
                if (y + iconSize + iconSize / 4 >= 340 - margin) {
                    page++;
                } else {
                    drawY = y;
                }
                addDrawable(x, drawY, iconSize * 40 / 100, resId, color, Paint.Style.STROKE);
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement rect = new CardElement();
                    rect.value = label;
                    rect.page = page;
                    rect.x = x - iconSize / 2;
                    rect.y = drawY + iconSize / 2;
                    rect.width = iconSize;
                    rect.height = iconSize;
                    map.put(key, rect);
                }
                break;
            default:
                if (y + iconSize + iconSize / 4 >= 340 - margin) {
                    page++;
                } else {
                    drawY = y;
                }
                addDrawable(x, drawY, iconSize * 60 / 100, resId, color, Paint.Style.STROKE);
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement rect = new CardElement();
                    rect.value = label;
                    rect.page = page;
                    rect.x = x - iconSize / 2;
                    rect.y = drawY + iconSize / 2;
                    rect.width = iconSize;
                    rect.height = iconSize;
                    map.put(key, rect);
                }
                break;
        }
    }

    /**
     * Draws a square tag outline centred on x = 13, with an icon at its centre, and records a rect
     * for a non-empty label.
     */
    public final void drawTagIcon(int top, int height, int resId, LinkedHashMap<String, CardElement> map, String key, String label, int tagColor, int iconColor) {
        // an element that does not fit moves to the top margin of the next page
        int drawTop = margin;
        // The bound here is 208 - margin, not the 340 - margin used by the other helpers. A
        // quarter of the height is kept as slack. Example: with height 24 and margin 10, any top
        // >= 168 moves to the next page.
        if (top + height + height / 4 >= 208 - margin) {
            page++;
        } else {
            drawTop = top;
        }
        Path tagPath = new Path();
        // This traces a square with side height, centred on x = 13. The path is left open, and its
        // last segment runs past the start to 13 + height / 4. So the top edge is covered twice
        // between 13 and 13 + height / 4.
        tagPath.moveTo(13.0f, drawTop);
        tagPath.lineTo(13.0f + height / 2.0f, drawTop);
        tagPath.lineTo(13.0f + height / 2.0f, drawTop + height);
        tagPath.lineTo(13.0f - height / 2.0f, drawTop + height);
        tagPath.lineTo(13.0f - height / 2.0f, drawTop);
        tagPath.lineTo(13.0f + height / 4.0f, drawTop);
        addPath(tagPath, tagColor, Paint.Style.STROKE, 2.0f, null, null, null);
        addDrawable(13, drawTop + height / 2, (int) (height * 0.4), resId, iconColor, Paint.Style.STROKE);
        if (label != null && !label.equalsIgnoreCase("")) {
            CardElement rect = new CardElement();
            rect.value = label;
            rect.page = page;
            rect.x = 13 - height / 2;
            rect.y = drawTop;
            rect.width = height;
            // The height is stored negated, the same way the contact rows below store theirs.
            rect.height = -height;
            map.put(key, rect);
        }
    }

    /**
     * Draws a split horizontal band with an icon near x = 187, and records a rect for a non-empty
     * dim9.
     */
    public final void drawSplitBanner(int top, int height, int dim1, LinkedHashMap<String, CardElement> map, String key, int[] rowColors, String dim9) {
        // an element that does not fit moves to the top margin of the next page
        int bannerTop = margin;
        if (top + height + height / 4 >= 340 - margin) {
            page++;
        } else {
            bannerTop = top;
        }
        // Two filled bands, each spacing * 10 high, are centred on bannerTop + height / 2. They
        // meet at the x given by LayoutUtils.scaleOffset, and the right band runs to x = 340. The
        // rowColors parameter hides the field of the same name.
        addRect(187 - spacing * 2, bannerTop + height / 2 - spacing * 50 / 10, LayoutUtils.scaleOffset(spacing, 65, 10, 187), bannerTop + height / 2 + spacing * 50 / 10, rowColors[0], Paint.Style.FILL, 0.0f);
        addRect(LayoutUtils.scaleOffset(spacing, 65, 10, 187), bannerTop + height / 2 - spacing * 50 / 10, 340, bannerTop + height / 2 + spacing * 50 / 10, rowColors[1], Paint.Style.FILL, 0.0f);
        addDrawable(187 + spacing * 2, bannerTop + height / 2, spacing * 3, dim1, rowColors[2], Paint.Style.STROKE);
        if (dim9 != null && !dim9.equalsIgnoreCase("")) {
            CardElement rect = new CardElement();
            rect.value = dim9;
            rect.page = page;
            rect.x = 187 - spacing * 2;
            rect.y = bannerTop + height / 2 + spacing * 40 / 10;
            // Integer arithmetic multiplies before dividing, so spacing 5 gives a rect 44 wide and
            // 40 high.
            rect.width = spacing * 40 * 22 / 100;
            rect.height = spacing * 40 * 2 / 10;
            map.put(key, rect);
        }
    }

    @Override
    public final void drawRender(Context context) {
        // kind selects one layout. Any value outside 0 to 7 builds the default layout below, in
        // two sides, the second on a later page.
        switch (kind) {
            case 0:
                layoutFirstVariant(context);
                return;
            case 1:
                layoutSecondVariant(context);
                return;
            case 2:
                buildLayout(context);
                return;
            case 3:
                buildLayout2(context);
                return;
            case 4:
                buildLayout3(context);
                return;
            case 5:
                buildContent(context);
                return;
            case 6:
                layoutHorizontal(context);
                return;
            case 7:
                layoutVertical(context);
                return;
            default:
                // This times the whole default build, up to the export, for the log line at the
                // end.
                startTime = System.currentTimeMillis();
                int currentpage = page;
                LinkedHashMap<String, CardElement> cardElementnew = new LinkedHashMap<>();
                Bitmap logoImage1;
                BitmapDrawable logoImageStr1;
                CardElement logonamemelemnt1, nameElement1, designationElement1, CompanynameElement1, taglineElement1;
                CardElement contactelement1, emailelement1, addElement1, logontextmelemnt1;
                int nameTextPosition, desgnTextposition, desgntextheight;
                int rightheight, centerheight, leftheight, tempheight;
                BitmapDrawable logoImageStr2;
                Bitmap logoImage2;
                logoSize = 20;
                // logoSize is half the side of the logo bounds, so 20 gives a 40 x 40 square
                // centred at (289, 104).
                logoImage1 = cropOval(loadImage(R.drawable.default_logo_pic, rowData.logoPath), 0);
                logoImageStr1 = new BitmapDrawable(context.getResources(), logoImage1);
                logoImageStr1.setBounds(289 - logoSize, 104 - logoSize, 289 + logoSize, 104 + logoSize);
                addBitmap(logoImageStr1);
                // A field counts as present only when it is non-null and non-empty.
                // Whitespace-only text is still drawn.
                if (rowData.logoText != null && !rowData.logoText.equalsIgnoreCase("")) {
                    logontextmelemnt1 = new CardElement();
                    logontextmelemnt1.value = rowData.logoText;
                    logontextmelemnt1.page = page;
                    // The logo text rect is as wide as the logo and starts at the logo's bottom
                    // edge.
                    logontextmelemnt1.x = 289 - logoSize;
                    logontextmelemnt1.y = 104 + logoSize;
                    logontextmelemnt1.height = logontextmelemnt1.width = logoSize * 2;
                    cardElementnew.put("Logo_page1", logontextmelemnt1);
                }
                // row feeds element x and column feeds element y, as the contact elements show.
                row = 244;
                column = 104 + logoSize + spacing * 2;
                width = 88;
                desgnTextposition = column;
                if (rowData.title != null && !rowData.title.equalsIgnoreCase("")) {
                    // The result of addText serves as the y just below the drawn text. Result
                    // minus column is then the text block height used by the element rects.
                    desgnTextposition = addText(row, column, width, rowData.title.toUpperCase(Locale.ROOT), rowColors[3], Paint.Align.CENTER,
                            baseFontSize - 4, rowTypeface, 2);
                    if (rowData.company != null && !rowData.company.equalsIgnoreCase("")) {
                        rightheight = measureTextWidth(rowData.title.toUpperCase(Locale.ROOT), rowColors[1], Paint.Align.CENTER, baseFontSize + 2, rowTypeface, width);
                        CompanynameElement1 = new CardElement();
                        CompanynameElement1.value = rowData.company;
                        CompanynameElement1.page = page;
                        CompanynameElement1.x = 289 - rightheight / 2;
                        // Because column is 104 + logoSize + spacing * 2, this y works out to
                        // desgnTextposition, the bottom of the title.
                        CompanynameElement1.y = 104 + logoSize + desgnTextposition - column + spacing * 2;
                        CompanynameElement1.width = rightheight;
                        CompanynameElement1.height = desgnTextposition - column;
                        cardElementnew.put("CompanyName_Page1", CompanynameElement1);
                    }

                }

                // Records any page change so far, so the check before the second side compares
                // against the latest page.
                if (currentpage != page) {
                    currentpage = page;
                }
                column = LayoutUtils.scaleOffset(spacing, 3, 4, desgnTextposition);
                if (rowData.tagLine != null && !rowData.tagLine.equalsIgnoreCase("")) {
                    desgnTextposition = addText(row, column, width, rowData.tagLine, rowColors[3], Paint.Align.CENTER,
                            baseFontSize - 4, rowTypeface, 2);
                    if (rowData.tagLineValue != null && !rowData.tagLineValue.equalsIgnoreCase("")) {
                        rightheight = measureTextWidth(rowData.tagLine, rowColors[1], Paint.Align.RIGHT, baseFontSize - 4, rowTypeface, width);
                        taglineElement1 = new CardElement();
                        taglineElement1.value = rowData.tagLineValue;
                        taglineElement1.page = page;
                        taglineElement1.x = 289 - rightheight / 2;
                        taglineElement1.y = column + desgnTextposition - column;
                        taglineElement1.width = rightheight;
                        taglineElement1.height = desgnTextposition - column;
                        cardElementnew.put("TagLine_Page1", taglineElement1);
                    }

                }


                row = spacing * 2;
                column = 27;
                width = 156 - spacing * 4;
                rightheight = 0;
                // rightheight is reset to 0 first, so a missing name does not shift the contact
                // block.
                if (rowData.name != null && !rowData.name.equalsIgnoreCase("")) {
                    rightheight = measureTextHeight(width, rowData.name.toUpperCase(Locale.ROOT), rowColors[3], Paint.Align.CENTER,
                            baseFontSize, rowTypeface, 2);
                    // A trapezoid behind the name, starting at x = 0. It is 170 wide at the top
                    // and 153 at the bottom, padded by spacing above and below the text.
                    Path leaf1 = new Path();
                    leaf1.moveTo(0, column - spacing);
                    leaf1.lineTo(17 * 10, column - spacing);
                    leaf1.lineTo(17 * 9, column + rightheight + spacing);
                    leaf1.lineTo(0, column + rightheight + spacing);
                    leaf1.close();
                    // rowShadow must be null or a ShadowStyle, otherwise this cast throws
                    // ClassCastException.
                    addPath(leaf1, rowColors[2], Paint.Style.FILL, 0, null, (ShadowStyle) rowShadow, null);
                    rowTextHeight = addText(row, column, width, rowData.name.toUpperCase(Locale.ROOT), rowColors[3], Paint.Align.CENTER,
                            baseFontSize, rowTypeface, 2);

                    if (rowData.nameValue != null && !rowData.nameValue.equalsIgnoreCase("")) {
                        nameTextPosition = measureTextWidth(rowData.name.toUpperCase(Locale.ROOT), rowColors[1], Paint.Align.RIGHT, baseFontSize, rowTypeface, width);
                        nameElement1 = new CardElement();
                        nameElement1.value = rowData.nameValue;
                        nameElement1.page = page;
                        nameElement1.x = 79 - nameTextPosition / 2;
                        nameElement1.y = column + rowTextHeight - column;
                        nameElement1.width = nameTextPosition;
                        nameElement1.height = rowTextHeight - column;
                        cardElementnew.put("Name_Page1", nameElement1);
                    }

                }
                if (currentpage != page) {
                    currentpage = page;
                }
                // The designation starts spacing * 2 below the name's bottom. rowTextHeight is
                // only set when a name is drawn; otherwise it keeps its previous value.
                column = rowTextHeight + spacing * 2;
                width = 197 - spacing * 4;
                desgntextheight = 0;
                if (rowData.designation != null && !rowData.designation.equalsIgnoreCase("")) {
                    desgntextheight = measureTextHeight(width, rowData.designation, rowColors[3], Paint.Align.CENTER,
                            baseFontSize - 3, rowTypeface, 2);

                    Path leaf2 = new Path();
                    leaf2.moveTo(0, column - spacing);
                    leaf2.lineTo(17 * 12, column - spacing);
                    // Same shape for the designation, 204 wide at the top and 195.5 at the bottom.
                    // 17 * 23 / 2.0f is float division, so the half is kept.
                    leaf2.lineTo(17 * 23 / 2.0f, column + desgntextheight + spacing);
                    leaf2.lineTo(0, column + desgntextheight + spacing);
                    leaf2.close();
                    addPath(leaf2, rowColors[1], Paint.Style.FILL, 0, null, (ShadowStyle) rowShadow, null);

                    leftheight = addText(row, column, width, rowData.designation, rowColors[3], Paint.Align.CENTER,
                            baseFontSize - 3, rowTypeface, 2);
                    if (rowData.designationValue != null && !rowData.designationValue.equalsIgnoreCase("")) {
                        nameTextPosition = measureTextWidth(rowData.designation, rowColors[3], Paint.Align.CENTER, baseFontSize - 3, rowTypeface, width);
                        designationElement1 = new CardElement();
                        designationElement1.value = rowData.designationValue;
                        designationElement1.page = page;
                        designationElement1.x = 98 - nameTextPosition / 2;
                        designationElement1.y = column + leftheight - column;
                        designationElement1.width = nameTextPosition;
                        designationElement1.height = leftheight - column;
                        cardElementnew.put("Designation_Page1", designationElement1);
                    }
                }

                row = 27;

                width = 108;
                leftheight = 0;
                if (rowData.phone != null && !rowData.phone.equalsIgnoreCase("")) {
                    leftheight = measureTextHeight(width, rowData.phone, rowColors[3], Paint.Align.LEFT, baseFontSize - 3, rowTypeface, 2);
                    leftheight = spacing * 4 + leftheight;
                }

                // Phone and email each count spacing * 4 plus their text height. The address
                // counts only its text height, measured with 3 as the last argument instead of 2.
                // An absent field adds nothing.
                leftheight = leftheight + (rowData.email != null && !rowData.email.equalsIgnoreCase("") ?
                        spacing * 4 + measureTextHeight(width, rowData.email, rowColors[3], Paint.Align.LEFT, baseFontSize - 3, rowTypeface, 2) : 0);
                int Aheight = rowData.address != null && !rowData.address.equalsIgnoreCase("") ?
                        leftheight + measureTextHeight(width, rowData.address, rowColors[3], Paint.Align.LEFT, baseFontSize - 3, rowTypeface, 3) : leftheight;

                // This places the contact block so that it ends at y = 145, then pushes it down by
                // the name and designation heights. Here rightheight holds the name height, or 0.
                // Example: Aheight 60, name 20 and designation 15 give 145 - 60 + 35 = 120.
                leftheight = 145 - Aheight + (rightheight + desgntextheight);
                column = leftheight;

                if (rowData.phone != null && !rowData.phone.equalsIgnoreCase("")) {
                    leftheight = measureTextHeight(159, rowData.phone, rowColors[0], Paint.Align.LEFT, baseFontSize - 5, rowTypeface, 2);
                    drawTagIcon(column, spacing * 6, R.drawable.new_phone, cardElementnew, "Contact_icon_Page1", rowData.phoneValue, rowColors[2], rowColors[2]);
                    // The text is centred vertically on the tag icon. The icon spans spacing * 6
                    // from column, so its midpoint is column + spacing * 3, and the text top sits
                    // half the text height above that.
                    addText(row, column + spacing * 3 - leftheight / 2, 159, rowData.phone, rowColors[3], Paint.Align.LEFT, baseFontSize - 5, rowTypeface, 2);

                    if (rowData.phoneValue != null && !rowData.phoneValue.equalsIgnoreCase("")) {
                        nameTextPosition = measureTextWidth(rowData.phone, rowColors[3], Paint.Align.LEFT, baseFontSize - 5, rowTypeface, 159);
                        contactelement1 = new CardElement();
                        contactelement1.value = rowData.phoneValue;
                        contactelement1.page = page;
                        contactelement1.x = row;
                        contactelement1.y = column + spacing * 3 - leftheight / 2;
                        contactelement1.width = nameTextPosition;
                        contactelement1.height = -leftheight;
                        cardElementnew.put("Contact", contactelement1);
                    }

                    // The next row starts spacing * 9 lower: the icon height of spacing * 6 plus a
                    // gap of spacing * 3. With spacing 4 that is 24 + 12 = 36.
                    leftheight = column + spacing * 6 + spacing * 3;
                } else {
                    leftheight = column;
                }

                if (rowData.email != null && !rowData.email.equalsIgnoreCase("")) {
                    centerheight = measureTextHeight(159, rowData.email, rowColors[0], Paint.Align.LEFT, baseFontSize - 5, rowTypeface, 2);
                    drawTagIcon(leftheight, spacing * 6, R.drawable.new_email, cardElementnew, "Email_icon_Page1", rowData.emailValue, rowColors[2], rowColors[2]);
                    addText(row, leftheight + spacing * 3 - centerheight / 2, 159, rowData.email, rowColors[3], Paint.Align.LEFT, baseFontSize - 5, rowTypeface, 2);

                    if (rowData.emailValue != null && !rowData.emailValue.equalsIgnoreCase("")) {
                        nameTextPosition = measureTextWidth(rowData.email, rowColors[3], Paint.Align.RIGHT, baseFontSize - 3, rowTypeface, 159);
                        emailelement1 = new CardElement();
                        emailelement1.value = rowData.emailValue;
                        emailelement1.page = page;
                        emailelement1.x = row;
                        emailelement1.y = leftheight + spacing * 3 - centerheight / 2;
                        emailelement1.width = nameTextPosition;
                        emailelement1.height = -centerheight;
                        cardElementnew.put("Email", emailelement1);
                    }

                    centerheight = leftheight + spacing * 6 + spacing * 3;
                } else {
                    centerheight = leftheight;
                }

                if (rowData.address != null && !rowData.address.equalsIgnoreCase("")) {
                    tempheight = measureTextHeight(159, rowData.address, rowColors[0], Paint.Align.LEFT, baseFontSize - 5, rowTypeface, 2);
                    drawTagIcon(centerheight, spacing * 6, R.drawable.new_location, cardElementnew, "Address_icon_Page1", rowData.addressValue, rowColors[2], rowColors[2]);
                    addText(row, centerheight + spacing * 3 - tempheight / 2, 159, rowData.address, rowColors[3], Paint.Align.LEFT, baseFontSize - 5, rowTypeface, 2);

                    if (rowData.addressValue != null && !rowData.addressValue.equalsIgnoreCase("")) {
                        nameTextPosition = measureTextWidth(rowData.address, rowColors[3], Paint.Align.LEFT, baseFontSize - 3, rowTypeface, 159);
                        addElement1 = new CardElement();
                        addElement1.value = rowData.addressValue;
                        addElement1.page = page;
                        addElement1.x = row;
                        addElement1.y = centerheight + spacing * 3 - tempheight / 2;
                        addElement1.width = nameTextPosition;
                        addElement1.height = -tempheight;
                        cardElementnew.put("Address", addElement1);
                    }
                }
                // Only when no contact row has already moved to a new page does the second side
                // start one page later. If the phone, email or address row overflowed, page was
                // already advanced, and the second side shares that page.
                if (currentpage == page) {
                    page = currentpage + 1;
                }


                // The circle has radius logoSize, matching the half-size of the logo bounds added
                // right after it.
                addCircle(170, 52, logoSize, rowColors[0], Paint.Style.FILL, 0);
                logoImage2 = cropOval(loadImage(R.drawable.default_logo_pic, rowData.logoPath), 0);
                logoImageStr2 = new BitmapDrawable(context.getResources(), logoImage2);
                logoImageStr2.setBounds(170 - logoSize, 52 - logoSize, 170 + logoSize, 52 + logoSize);
                addBitmap(logoImageStr2);

                if (rowData.logoText != null && !rowData.logoText.equalsIgnoreCase("")) {
                    logonamemelemnt1 = new CardElement();
                    logonamemelemnt1.value = rowData.logoText;
                    logonamemelemnt1.page = page;
                    logonamemelemnt1.x = 170 - logoSize;
                    logonamemelemnt1.y = logoSize + 52;
                    logonamemelemnt1.height = logonamemelemnt1.width = logoSize * 2;
                    cardElementnew.put("Logo_page2", logonamemelemnt1);
                }

                row = 85;
                // On the second side the logo is centred at (170, 52). The title starts spacing *
                // 3 below it, 170 wide, drawn with baseFontSize + 2 instead of the first side's
                // baseFontSize - 4.
                column = 52 + logoSize + spacing * 3;
                width = 170;
                desgnTextposition = column;
                if (rowData.title != null && !rowData.title.equalsIgnoreCase("")) {
                    desgnTextposition = addText(row, column, width, rowData.title.toUpperCase(Locale.ROOT), rowColors[3], Paint.Align.CENTER,
                            baseFontSize + 2, rowTypeface, 2);
                    if (rowData.company != null && !rowData.company.equalsIgnoreCase("")) {
                        rightheight = measureTextWidth(rowData.title.toUpperCase(Locale.ROOT), rowColors[3], Paint.Align.CENTER, baseFontSize + 2, rowTypeface, width);
                        CompanynameElement1 = new CardElement();
                        CompanynameElement1.value = rowData.company;
                        CompanynameElement1.page = page;
                        CompanynameElement1.x = 170 - rightheight / 2;
                        CompanynameElement1.y = 52 + logoSize + desgnTextposition - column + spacing * 3;
                        CompanynameElement1.width = rightheight;
                        CompanynameElement1.height = desgnTextposition - column;
                        cardElementnew.put("CompanyName_page2", CompanynameElement1);
                    }
                }

                column = LayoutUtils.scaleOffset(spacing, 3, 4, desgnTextposition);
                if (rowData.tagLine != null && !rowData.tagLine.equalsIgnoreCase("")) {
                    desgnTextposition = addText(row, column, width, rowData.tagLine, rowColors[3], Paint.Align.CENTER,
                            baseFontSize - 3, rowTypeface, 2);
                    if (rowData.tagLineValue != null && !rowData.tagLineValue.equalsIgnoreCase("")) {
                        rightheight = measureTextWidth(rowData.tagLine, rowColors[3], Paint.Align.CENTER, baseFontSize - 3, rowTypeface, width);
                        taglineElement1 = new CardElement();
                        taglineElement1.value = rowData.tagLineValue;
                        taglineElement1.page = page;
                        taglineElement1.x = 170 - rightheight / 2;
                        taglineElement1.y = column + desgnTextposition - column;
                        taglineElement1.width = rightheight;
                        taglineElement1.height = desgnTextposition - column;
                        cardElementnew.put("TagLine_page2", taglineElement1);
                    }

                }
                // All fourteen keys are distinct, so no entry replaces another. The LinkedHashMap
                // hands them over in insertion order.
                export("Horizontal", cardElementnew);
                elapsedTime = System.currentTimeMillis() - startTime;
                LogHelper.appendAndLog(new StringBuilder(), elapsedTime, "", "Template________Details");
        }
    }
}
