/*
 * Builds the card-details editing screen entirely in code and wires its clicks to shared listener
 * classes. The screen has a header with back and next arrows, a scrolling column of eight inflated
 * text-input rows that each carry an optional link row, and logo and profile-image pickers with
 * their own link rows. A hidden full-screen overlay sits on top of everything. buildLayout first
 * loads the saved CardData for a fixed key, or creates an empty one, then fills link visibility,
 * input text and images from it. The image views, bitmaps and overlay are static, so each call of
 * buildLayout replaces the values that any other code reading them will see.
 */
package app.cardeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lwsipl.businesscardmaker.MainActivity;
import com.lwsipl.businesscardmaker.R;

import app.cardui.BackPressListener;
import app.cardui.CardConfig;
import app.cardui.MenuClickListener;
import app.cardui.ScreenClickListener;
import app.template4.TemplateLoader;
import model.CardData;
import text.TextStyler;

/**
 * Screen class whose context, screen sizes, colours, margin, gap and contentWidth come from the
 * inherited CardConfig fields. Back presses go straight to MainActivity navigation.
 */
public final class CardDetailsScreen extends CardConfig implements BackPressListener {
    /**
     * Bitmaps that TextStyler.loadImage returns for the saved logo and profile paths. Each stays
     * null when no path is stored, and buildLayout resets both to null before loading.
     */
    public static Bitmap profileBitmap;
    public static Bitmap logoBitmap;
    /**
     * These image views and clear buttons are static, and buildLayout assigns new instances on
     * every call. After a rebuild they point at the newest screen's views, not at any earlier one.
     */
    public static ImageView profileImage;
    public static ImageView profileClear;
    public static ImageView logoImage;
    public static ImageView logoClear;
    /**
     * Transparent full-screen layer created at the end of buildLayout. It starts GONE and its taps
     * go to MenuClickListener code 10.
     */
    public static RelativeLayout overlay;
    /**
     * Key used to load the card. buildLayout assigns it before TemplateLoader.load and copies it
     * into a new CardData when nothing is loaded.
     */
    public String cardKey;
    /**
     * Holds the loaded card, or a fresh CardData whose id is cardKey, so it is non-null after
     * buildLayout's fallback step.
     */
    public CardData cardData;
    public ImageView nextArrow;
    /**
     * Input fields taken from the inflated rows and filled from cardData near the end of
     * buildLayout. The listeners that receive this screen can reach them through these public
     * fields.
     */
    public TextInputEditText fullNameInput;
    public TextInputEditText emailInput;
    public TextInputEditText phoneInput;
    public TextInputEditText designationInput;
    public TextInputEditText companyInput;
    public TextInputEditText tagLineInput;
    public TextInputEditText addressInput;
    public TextInputEditText websiteInput;
    /**
     * A single LayoutParams instance, content width by wrap height with half-margin above and
     * below. Both the logo and profile containers are given this same object, so changing it
     * affects both.
     */
    public LinearLayout.LayoutParams itemLayoutParams;

@Override
public final void onBackPressed() {
    MainActivity.instance.popNavigation();
}
    /**
     * Builds and returns the whole view tree. setup() is called before any inherited field such as
     * context or screenWidth is read, and the screen registers itself with MainActivity before the
     * views are created.
     */
    public final RelativeLayout buildLayout() {
        setup();
        // Marks this screen as MainActivity's current overlay while it is being built.
        MainActivity.instance.currentOverlay = this;
        cardKey = "456201";
        // Clearing both bitmaps keeps an image from an earlier build from carrying over when the
        // new card has no stored path.
        profileBitmap = null;
        logoBitmap = null;
        // Returns null when nothing is stored for the key, which the next check handles.
        cardData = TemplateLoader.load(cardKey);

        // No saved data for this card yet: start with an empty one
        if(cardData==null){
            cardData = new CardData();
            cardData.id = cardKey;
        }
        // A RelativeLayout root lets the overlay added last stack on top of mainLayout, instead of
        // being placed after it as it would be in a LinearLayout.
        RelativeLayout rootContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootContainer.setLayoutParams(rootParams);

        LinearLayout mainLayout = new LinearLayout(context);
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(mainParams);
        mainLayout.setBackgroundColor(Color.parseColor("#" + whiteColor));
        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        // With weightSum 1 and the scroll view's weight of 1, the scroll view takes all height
        // left below the fixed-height header.
        mainLayout.setWeightSum(1);
        rootContainer.addView(mainLayout);

        // Horizontal header padding is 2% of the screen width. For example, 1080 px wide gives
        // 2160 / 100 = 21 px after integer division.
        int viewWidth = (screenWidth * 2) / 100;
        LinearLayout header = new LinearLayout(context);
        // Header height is 6% of the screen height, so 1920 px tall gives 115 px.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenHeight * 6) / 100);
        header.setLayoutParams(headerParams);
        header.setWeightSum(1);
        header.setPadding(viewWidth, 0, viewWidth, 0);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(Color.parseColor("#" + primaryColor));

        // Arrows are square and as tall as the header, here 115 px. Their padding is 15% of that,
        // 1725 / 100 = 17 px, which shrinks the drawn icon inside the tap area.
        int arrowSize = (screenHeight * 6) / 100;
        int arrowPadding = (arrowSize * 15) / 100;

        ImageView backArrow = new ImageView(context);
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(arrowSize, arrowSize);
        backArrow.setLayoutParams(backParams);
        backArrow.setImageResource(R.drawable.arrow);
        backArrow.setRotation(180f);
        backArrow.setPadding(arrowPadding, arrowPadding, arrowPadding, arrowPadding);
        header.addView(backArrow);
        // The back arrow uses MenuClickListener code 13 rather than calling onBackPressed
        // directly.
        backArrow.setOnClickListener(new MenuClickListener(13));

        TextView headerTitle = new TextView(context);
        // Zero width with weight 1 makes the title fill all space between the two arrows and
        // centre there.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        headerTitle.setLayoutParams(titleParams);
        headerTitle.setText(context.getResources().getString(R.string.card_details));
        TextStyler.applyStyle(headerTitle, 20, 0, "ffffff", Typeface.BOLD);
        headerTitle.setGravity(Gravity.CENTER);
        headerTitle.setPadding(arrowPadding, 0, arrowPadding, 0);
        header.addView(headerTitle);

        // Stored in a field, but its click listener is attached only at the end of buildLayout,
        // after the inputs hold the saved values.
        nextArrow = new ImageView(context);
        LinearLayout.LayoutParams nextParams = new LinearLayout.LayoutParams(arrowSize, arrowSize);
        nextArrow.setLayoutParams(nextParams);
        nextArrow.setImageResource(R.drawable.right);
        nextArrow.setPadding(arrowPadding, arrowPadding, arrowPadding, arrowPadding);
        header.addView(nextArrow);

        mainLayout.addView(header);

        ScrollView scrollView = new ScrollView(context);
        // Weight 1 in the vertical parent lets the scroll view grow into the rest of the screen
        // despite its WRAP_CONTENT height.
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
        scrollView.setLayoutParams(scrollParams);
        scrollView.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
        mainLayout.addView(scrollView);

        LinearLayout scrollContent = new LinearLayout(context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollContent.setLayoutParams(contentParams);
        scrollContent.setOrientation(LinearLayout.VERTICAL);
        scrollContent.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(scrollContent);

        LinearLayout listView = new LinearLayout(context);
        // The field column is 96% of screen width, 1036 px on a 1080 px screen. Its top and bottom
        // margins are 2% of the width (21 px), derived from width, not height.
        LinearLayout.LayoutParams listViewParams = new LinearLayout.LayoutParams((screenWidth * 96) / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(listViewParams);
        int verticalMargin = (screenWidth * 2) / 100;
        listViewParams.setMargins(0, verticalMargin, 0, verticalMargin);
        listView.setOrientation(LinearLayout.VERTICAL);
        listView.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollContent.addView(listView);

        // Shared by the logo and profile containers below, not by the inflated text rows, which
        // get listView's default params when added.
        itemLayoutParams = new LinearLayout.LayoutParams(contentWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        int itemMargin = margin / 2;
        itemLayoutParams.setMargins(0, itemMargin, 0, itemMargin);

        // Inflating with a null root drops the layout file's own root LayoutParams, so the row
        // takes the defaults from listView.addView. Every row is a fresh inflation, so each
        // findViewById below returns that row's own views despite the identical ids.
        LinearLayout customizeView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout customTIL = customizeView.findViewById(R.id.customized_TIL);
        customTIL.setHint("Full Name");
        fullNameInput = customizeView.findViewById(R.id.customized_TIET);
        fullNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        TextView addLink = customizeView.findViewById(R.id.addLink);
        LinearLayout linkLayout = customizeView.findViewById(R.id.linkLayout);
        TextView linkText = customizeView.findViewById(R.id.linkTV);
        ImageView editLink = customizeView.findViewById(R.id.editLinkIV);
        // The add and edit listeners receive the same three views and this screen, and differ only
        // in the code passed (16 and 17 here). Each row below uses its own pair of consecutive
        // codes.
        addLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkText, linkLayout, addLink, 16));
        editLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkText, linkLayout, addLink, 17));
        // A link that is null, empty or only whitespace shows the add prompt; for example, "  "
        // trims to "" and hides the link row. Otherwise the saved link is shown and the prompt is
        // hidden, so exactly one of the two is visible.
        if (cardData.fullNameLink == null ||  cardData.fullNameLink.trim().equals("")) {
            linkLayout.setVisibility(View.GONE);
            addLink.setVisibility(View.VISIBLE);
        }else{
            linkText.setText(cardData.fullNameLink);
            linkLayout.setVisibility(View.VISIBLE);
            addLink.setVisibility(View.GONE);
        }
        listView.addView(customizeView);

        // The same local variables are reused for the next row. The earlier row's views stay
        // reachable through the listeners that already hold them.
        customizeView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.customize_textinputlayout, null);
        customTIL = customizeView.findViewById(R.id.customized_TIL);
        customTIL.setHint("Email Address");
        emailInput = customizeView.findViewById(R.id.customized_TIET);
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        addLink = customizeView.findViewById(R.id.addLink);
        linkLayout = customizeView.findViewById(R.id.linkLayout);
        linkText = customizeView.findViewById(R.id.linkTV);
        editLink = customizeView.findViewById(R.id.editLinkIV);
        // Email row uses contact codes 2 and 3 and shows cardData.emailLink when it is non-blank.
        addLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkText, linkLayout, addLink, 2));
        editLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkText, linkLayout, addLink, 3));
        if (cardData.emailLink == null ||  cardData.emailLink.trim().equals("")) {
            linkLayout.setVisibility(View.GONE);
            addLink.setVisibility(View.VISIBLE);
        }else{
            linkText.setText(cardData.emailLink);
            linkLayout.setVisibility(View.VISIBLE);
            addLink.setVisibility(View.GONE);
        }
        listView.addView(customizeView);

        customizeView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.customize_textinputlayout, null);
        customTIL = customizeView.findViewById(R.id.customized_TIL);
        customTIL.setHint("Contact Number");
        phoneInput = customizeView.findViewById(R.id.customized_TIET);
        phoneInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        addLink = customizeView.findViewById(R.id.addLink);
        linkLayout = customizeView.findViewById(R.id.linkLayout);
        linkText = customizeView.findViewById(R.id.linkTV);
        editLink = customizeView.findViewById(R.id.editLinkIV);
        // Contact-number row uses codes 14 and 15.
        addLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkText, linkLayout, addLink, 14));
        editLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkText, linkLayout, addLink, 15));
        if (cardData.contactNumberLink == null ||  cardData.contactNumberLink.trim().equals("")) {
            linkLayout.setVisibility(View.GONE);
            addLink.setVisibility(View.VISIBLE);
        }else{
            linkText.setText(cardData.contactNumberLink);
            linkLayout.setVisibility(View.VISIBLE);
            addLink.setVisibility(View.GONE);
        }
        listView.addView(customizeView);

        customizeView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.customize_textinputlayout, null);
        customTIL = customizeView.findViewById(R.id.customized_TIL);
        customTIL.setHint("Designation");
        designationInput = customizeView.findViewById(R.id.customized_TIET);
        designationInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        addLink = customizeView.findViewById(R.id.addLink);
        linkLayout = customizeView.findViewById(R.id.linkLayout);
        linkText = customizeView.findViewById(R.id.linkTV);
        editLink = customizeView.findViewById(R.id.editLinkIV);
        // Designation row uses codes 10 and 11.
        addLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkText, linkLayout, addLink, 10));
        editLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkText, linkLayout, addLink, 11));
        if (cardData.designationLink == null ||  cardData.designationLink.trim().equals("")) {
            linkLayout.setVisibility(View.GONE);
            addLink.setVisibility(View.VISIBLE);
        }else{
            linkText.setText(cardData.designationLink);
            linkLayout.setVisibility(View.VISIBLE);
            addLink.setVisibility(View.GONE);
        }
        listView.addView(customizeView);

        customizeView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.customize_textinputlayout, null);
        customTIL = customizeView.findViewById(R.id.customized_TIL);
        customTIL.setHint("Company Name");
        companyInput = customizeView.findViewById(R.id.customized_TIET);
        companyInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        addLink = customizeView.findViewById(R.id.addLink);
        linkLayout = customizeView.findViewById(R.id.linkLayout);
        linkText = customizeView.findViewById(R.id.linkTV);
        editLink = customizeView.findViewById(R.id.editLinkIV);
        // Company-name row uses codes 4 and 5.
        addLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkText, linkLayout, addLink, 4));
        editLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkText, linkLayout, addLink, 5));
        if (cardData.companyNameLink == null ||  cardData.companyNameLink.trim().equals("")) {
            linkLayout.setVisibility(View.GONE);
            addLink.setVisibility(View.VISIBLE);
        }else{
            linkText.setText(cardData.companyNameLink);
            linkLayout.setVisibility(View.VISIBLE);
            addLink.setVisibility(View.GONE);
        }
        listView.addView(customizeView);

        customizeView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.customize_textinputlayout, null);
        customTIL = customizeView.findViewById(R.id.customized_TIL);
        customTIL.setHint("Tag Line");
        tagLineInput = customizeView.findViewById(R.id.customized_TIET);
        tagLineInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        addLink = customizeView.findViewById(R.id.addLink);
        linkLayout = customizeView.findViewById(R.id.linkLayout);
        linkText = customizeView.findViewById(R.id.linkTV);
        editLink = customizeView.findViewById(R.id.editLinkIV);
        // Tag-line row uses codes 6 and 7.
        addLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkText, linkLayout, addLink, 6));
        editLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkText, linkLayout, addLink, 7));
        if (cardData.tagLineLink == null ||  cardData.tagLineLink.trim().equals("")) {
            linkLayout.setVisibility(View.GONE);
            addLink.setVisibility(View.VISIBLE);
        }else{
            linkText.setText(cardData.tagLineLink);
            linkLayout.setVisibility(View.VISIBLE);
            addLink.setVisibility(View.GONE);
        }
        listView.addView(customizeView);

        customizeView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.customize_textinputlayout, null);
        customTIL = customizeView.findViewById(R.id.customized_TIL);
        customTIL.setHint("Address");
        addressInput = customizeView.findViewById(R.id.customized_TIET);
        addressInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        addLink = customizeView.findViewById(R.id.addLink);
        linkLayout = customizeView.findViewById(R.id.linkLayout);
        linkText = customizeView.findViewById(R.id.linkTV);
        editLink = customizeView.findViewById(R.id.editLinkIV);
        // Address row uses codes 12 and 13.
        addLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkText, linkLayout, addLink, 12));
        editLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkText, linkLayout, addLink, 13));
        if (cardData.addressLink == null ||  cardData.addressLink.trim().equals("")) {
            linkLayout.setVisibility(View.GONE);
            addLink.setVisibility(View.VISIBLE);
        }else{
            linkText.setText(cardData.addressLink);
            linkLayout.setVisibility(View.VISIBLE);
            addLink.setVisibility(View.GONE);
        }
        listView.addView(customizeView);

        customizeView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.customize_textinputlayout, null);
        customTIL = customizeView.findViewById(R.id.customized_TIL);
        customTIL.setHint("Website");
        websiteInput = customizeView.findViewById(R.id.customized_TIET);
        websiteInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        addLink = customizeView.findViewById(R.id.addLink);
        linkLayout = customizeView.findViewById(R.id.linkLayout);
        linkText = customizeView.findViewById(R.id.linkTV);
        editLink = customizeView.findViewById(R.id.editLinkIV);
        // Website row uses codes 0 and 1. These eight rows together use contact codes 0 through 17
        // with no repeats.
        addLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkText, linkLayout, addLink, 0));
        editLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkText, linkLayout, addLink, 1));
        if (cardData.websiteLink == null ||  cardData.websiteLink.trim().equals("")) {
            linkLayout.setVisibility(View.GONE);
            addLink.setVisibility(View.VISIBLE);
        }else{
            linkText.setText(cardData.websiteLink);
            linkLayout.setVisibility(View.VISIBLE);
            addLink.setVisibility(View.GONE);
        }
        listView.addView(customizeView);

        // The logo picker is built in code rather than inflated: an image box, an upload label, an
        // "Add Link" prompt and a link row with edit icon.
        LinearLayout logoContainer = new LinearLayout(context);
        logoContainer.setLayoutParams(itemLayoutParams);
        logoContainer.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout logoImageContainer = new RelativeLayout(context);
        // The holder is 13% of screen height while the image inside is 10% and centred. On a 1920
        // px screen that is 249 px around 192 px, leaving room for the clear button in the
        // top-right corner.
        logoImageContainer.setLayoutParams(new RelativeLayout.LayoutParams((screenHeight * 13) / 100, (screenHeight * 13) / 100));
        logoImageContainer.setBackgroundColor(Color.TRANSPARENT);
        logoContainer.addView(logoImageContainer);

        logoImage = new ImageView(context);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams((screenHeight * 10) / 100, (screenHeight * 10) / 100);
        logoImage.setLayoutParams(logoParams);
        logoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        logoImage.setImageResource(R.drawable.default_logo_pic);
        logoImageContainer.addView(logoImage);

        logoClear = new ImageView(context);
        RelativeLayout.LayoutParams clearParams = new RelativeLayout.LayoutParams((screenHeight * 3) / 100, (screenHeight * 3) / 100);
        logoClear.setLayoutParams(clearParams);
        // These 10 px margins are raw pixels and are not scaled to the screen like the sizes
        // around them.
        clearParams.setMargins(0, 10, 10, 0);
        clearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        logoClear.setImageResource(R.drawable.ic_close_red);
        // INVISIBLE keeps the button's space in the layout. It becomes visible only when a saved
        // logo path is loaded further down.
        logoClear.setVisibility(View.INVISIBLE);
        logoImageContainer.addView(logoClear);
        TextStyler.styleIcon(logoClear);

        TextView logoTextView = new TextView(context);
        logoTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 4) / 100));
        int logoPadding = gap;
        logoTextView.setPadding(logoPadding * 4, logoPadding, logoPadding * 4, logoPadding);
        TextStyler.applyStyle(logoTextView, 12, 0, darkColor, Typeface.NORMAL);
        logoContainer.addView(logoTextView);
        logoTextView.setText("Upload Logo (only .jpg Format)");
        logoTextView.setGravity(Gravity.CENTER_VERTICAL);
        TextStyler.applyBackground(logoTextView, lightColor, textColor);
        // The whole logo container is clickable with code 11, while the clear button, a child with
        // its own listener, sends code 12 instead.
        logoContainer.setOnClickListener(new MenuClickListener(11));
        logoClear.setOnClickListener(new MenuClickListener(12));

        TextView logoLink = new TextView(context);
        logoLink.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        logoLink.setText("Add Link");
        logoLink.setGravity(Gravity.END);
        TextStyler.applyStyle(logoLink, 0, 14, "888888", Typeface.NORMAL);
        logoContainer.addView(logoLink);

        LinearLayout linkContainer = new LinearLayout(context);
        linkContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linkContainer.setWeightSum(1);
        logoContainer.addView(linkContainer);

        ImageView linkIcon = new ImageView(context);
        // This one params object is given to both the link icon and the edit icon.
        LinearLayout.LayoutParams linkIconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linkIcon.setLayoutParams(linkIconParams);
        linkIcon.setImageResource(R.drawable.ic_link);
        linkContainer.addView(linkIcon);

        TextView linkTextView = new TextView(context);
        // Weight 1 makes the link text fill the space between the link icon and the edit icon.
        linkTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        TextStyler.applyStyle(linkTextView, 0, 14, "888888", Typeface.NORMAL);
        linkTextView.setPadding(5, 5, 5, 5);
        linkContainer.addView(linkTextView);

        ImageView editLinkIcon = new ImageView(context);
        editLinkIcon.setLayoutParams(linkIconParams);
        editLinkIcon.setImageResource(R.drawable.ic_edit_black);
        linkContainer.addView(editLinkIcon);

        // Logo link listeners use contact codes 8 and 9 and get the link text, link row and
        // prompt, the same triple as the inflated rows.
        logoLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkTextView, linkContainer, logoLink, 8));
        editLinkIcon.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, linkTextView, linkContainer, logoLink, 9));

        // Same blank-link rule as the text rows: a whitespace-only link counts as absent.
        if (cardData.logoPhotoPathLink == null || cardData.logoPhotoPathLink.trim().equals("")) {
            linkContainer.setVisibility(View.GONE);
            logoLink.setVisibility(View.VISIBLE);
        } else {
            linkTextView.setText(cardData.logoPhotoPathLink);
            linkContainer.setVisibility(View.VISIBLE);
            logoLink.setVisibility(View.GONE);
        }
        listView.addView(logoContainer);

        // Profile picker, laid out like the logo picker. It uses MenuClickListener codes 14 and 15
        // and ContactClickListener codes 18 and 19.
        LinearLayout profileContainer = new LinearLayout(context);
        profileContainer.setLayoutParams(itemLayoutParams);
        profileContainer.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout profileImageContainer = new RelativeLayout(context);
        // Same 13% holder and 10% centred image as the logo, so the two pickers match in size.
        profileImageContainer.setLayoutParams(new RelativeLayout.LayoutParams((screenHeight * 13) / 100, (screenHeight * 13) / 100));
        profileImageContainer.setBackgroundColor(Color.TRANSPARENT);
        profileContainer.addView(profileImageContainer);

        profileImage = new ImageView(context);
        RelativeLayout.LayoutParams profileParams = new RelativeLayout.LayoutParams((screenHeight * 10) / 100, (screenHeight * 10) / 100);
        profileImage.setLayoutParams(profileParams);
        profileParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        profileImage.setImageResource(R.drawable.default_profile_pic);
        profileImageContainer.addView(profileImage);

        profileClear = new ImageView(context);
        RelativeLayout.LayoutParams profileClearParams = new RelativeLayout.LayoutParams((screenHeight * 3) / 100, (screenHeight * 3) / 100);
        profileClear.setLayoutParams(profileClearParams);
        profileClearParams.setMargins(0, 10, 10, 0);
        profileClearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        profileClear.setImageResource(R.drawable.ic_close_red);
        profileClear.setVisibility(View.INVISIBLE);
        profileImageContainer.addView(profileClear);
        TextStyler.styleIcon(profileClear);

        TextView profileTextView = new TextView(context);
        profileTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 4) / 100));
        int profilePadding = gap;
        profileTextView.setPadding(profilePadding * 4, profilePadding, profilePadding * 4, profilePadding);
        TextStyler.applyStyle(profileTextView, 12, 0, darkColor, Typeface.NORMAL);
        profileContainer.addView(profileTextView);
        profileTextView.setText("Upload Image (only .jpg Format)");
        profileTextView.setGravity(Gravity.CENTER_VERTICAL);
        TextStyler.applyBackground(profileTextView, lightColor, textColor);
        profileContainer.setOnClickListener(new MenuClickListener(14));
        // The container tap uses code 14 and the clear button code 15, mirroring 11 and 12 for the
        // logo.
        profileClear.setOnClickListener(new MenuClickListener(15));

        TextView profileLink = new TextView(context);
        profileLink.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        profileLink.setText("Add Link");
        profileLink.setGravity(Gravity.END);
        TextStyler.applyStyle(profileLink, 14, 0, "888888", Typeface.NORMAL);
        profileContainer.addView(profileLink);

        LinearLayout profileLinkContainer = new LinearLayout(context);
        profileLinkContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        profileLinkContainer.setWeightSum(1);
        profileContainer.addView(profileLinkContainer);

        ImageView profileLinkIcon = new ImageView(context);
        LinearLayout.LayoutParams profileLinkIconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        profileLinkIcon.setLayoutParams(profileLinkIconParams);
        profileLinkIcon.setImageResource(R.drawable.ic_link);
        profileLinkContainer.addView(profileLinkIcon);

        TextView profileLinkTextView = new TextView(context);
        profileLinkTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        profileLinkTextView.setPadding(5, 5, 5, 5);
        profileLinkContainer.addView(profileLinkTextView);

        ImageView profileEditIcon = new ImageView(context);
        profileEditIcon.setLayoutParams(profileLinkIconParams);
        profileEditIcon.setImageResource(R.drawable.ic_edit_black);
        profileLinkContainer.addView(profileEditIcon);

        // These profile link handlers receive this block's own text view, row and prompt, not the
        // logo ones.
        profileLink.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, profileLinkTextView, profileLinkContainer, profileLink, 18));
        profileEditIcon.setOnClickListener(new ContactClickListener(CardDetailsScreen.this, profileLinkTextView, profileLinkContainer, profileLink, 19));

        // Null or whitespace-only profile link shows the "Add Link" prompt. A stored link is shown
        // in the link row instead.
        if (cardData.profilePhotoPathLink == null || cardData.profilePhotoPathLink.trim().equals("")) {
            profileLinkContainer.setVisibility(View.GONE);
            profileLink.setVisibility(View.VISIBLE);
        } else {
            profileLinkTextView.setText(cardData.profilePhotoPathLink);
            profileLinkContainer.setVisibility(View.VISIBLE);
            profileLink.setVisibility(View.GONE);
        }
        listView.addView(profileContainer);
        // cardData was replaced by an empty CardData when the load returned null, so this block
        // runs on every build.
        if (cardData != null) {
            // Each input gets the stored string. For a fresh CardData whose fields are null,
            // TextView treats a null text as empty and the field shows only its hint.
            fullNameInput.setText(cardData.fullName);
            emailInput.setText(cardData.email);
            phoneInput.setText(cardData.contactNumber);
            designationInput.setText(cardData.designation);
            companyInput.setText(cardData.companyName);
            tagLineInput.setText(cardData.tagLine);
            addressInput.setText(cardData.address);
            websiteInput.setText(cardData.website);
            if (cardData != null) {
                // The path is checked only for null and exact emptiness, not trimmed as the links
                // are. loadImage receives the view, the path and the default drawable, and its
                // return value becomes logoBitmap.
                if (cardData.logoPhotoPath != null && !cardData.logoPhotoPath.equals("")) {
                    logoBitmap = TextStyler.loadImage(CardDetailsScreen.logoImage, cardData.logoPhotoPath, R.drawable.default_logo_pic);
                    // The clear button appears only when a saved logo path was present, matching
                    // the INVISIBLE state set at creation.
                    CardDetailsScreen.logoClear.setVisibility(View.VISIBLE);
                }
            }
            if (cardData != null) {
                if (cardData.profilePhotoPath != null && !cardData.profilePhotoPath.equals("")) {
                    // Same steps for the profile picture: the returned bitmap is kept in
                    // profileBitmap and the clear button is shown.
                    profileBitmap = TextStyler.loadImage(profileImage, cardData.profilePhotoPath, R.drawable.default_profile_pic);
                    profileClear.setVisibility(View.VISIBLE);
                }
            }
            fullNameInput.setText(cardData.fullName);
            emailInput.setText(cardData.email);
            phoneInput.setText(cardData.contactNumber);
            designationInput.setText(cardData.designation);
            companyInput.setText(cardData.companyName);
            tagLineInput.setText(cardData.tagLine);
            addressInput.setText(cardData.address);
            websiteInput.setText(cardData.website);
        }
        // Attached after all fields are filled. ScreenClickListener receives code 5 and this
        // screen, through which it can reach the public inputs and cardData.
        nextArrow.setOnClickListener(new ScreenClickListener(5, this));

        // The overlay is added to the root after mainLayout, so when something makes it visible it
        // covers the whole screen. Its taps then go to MenuClickListener code 10 instead of the
        // views below.
        overlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(overlayParams);
        overlay.setBackgroundColor(Color.TRANSPARENT);
        overlay.setVisibility(View.GONE);
        overlay.setOnClickListener(new MenuClickListener(10));
        rootContainer.addView(overlay);

        // Returns the root; the caller attaches it to the window, since this method never adds it
        // anywhere.
        return rootContainer;
    }
}
