package com.lwsipl.businesscardmaker;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.cardeditor.CardDetailsScreen;
import adsetup.AdInitializer;
import adsetup.AdSdkManager;
import app.cardui.BackPressListener;
import app.cardui.GlobalLayoutListener;
import app.cardui.InterstitialLoadHandler;
import app.cardui.MenuClickListener;
import app.cardui.TabColorListener;
import app.cardui.TabPagesAdapter;
import app.menu.RatingClickListener;
import app.pdfmenu.MenuFragment;
import holder.RatingViewHolder;
import interstitial.FullScreenAd;
import prefs.AppPreferences;
import text.TextStyler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The launcher: the home screen (two tabs of template pickers in a pager and a bottom bar), the
 * stack of screens shown over it (TextStyler.showScreen pushes, popNavigation pops), back press
 * handling, the rating/exit overlay and the system image picker.
 */
public class MainActivity extends AppCompatActivity {

    public static MainActivity instance;
    public static final int PICK_IMAGE_REQUEST = 1;

    public MainActivity activity;
    public int screenWidth;
    public int screenHeight;
    public String versionName;
    public int appVersion;
    public String packageName;

    /** The back handler of the screen on top; null at home. */
    public BackPressListener currentOverlay;
    public MenuFragment settingsScreen;
    /** The pager's pages. */
    public final ArrayList<View> pendingItems = new ArrayList<>();

    public RelativeLayout rootLayout;
    /** The screens shown over home, each tagged with its name, and the back handler of each. */
    public final ArrayList<View> screenStack = new ArrayList<>();
    public final ArrayList<BackPressListener> handlerStack = new ArrayList<>();
    public ViewPager pager;

    // Ads: the SDK starts once on the first layout pass, then the interstitial loads into adManager.
    public FullScreenAd adManager;
    public final AtomicBoolean adRequested = new AtomicBoolean(false);
    public AdSdkManager adSdkManager;

    // Encoded links: their values are not in the first commit.
    public String encodedMoreAppsLink = "";
    public String encodedPrivacyLink = "";
    public String encodedTermsLink = "";
    public String encodedFeedbackEmail = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        activity = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        packageName = getPackageName();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
            appVersion = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        rootLayout = new RelativeLayout(this);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundColor(Color.parseColor("#d6d6d6"));
        rootLayout.addView(createHome());
        rootLayout.addView(createRatingOverlay());
        setContentView(rootLayout);
        adSdkManager = new AdSdkManager(new AdInitializer(this::loadInterstitialAd));
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }

    /** Header, the two tabs, the pager of template pickers and the bottom bar. */
    private LinearLayout createHome() {
        LinearLayout home = new LinearLayout(this);
        home.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        home.setOrientation(LinearLayout.VERTICAL);

        TextView header = new TextView(this);
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight * 6 / 100));
        header.setBackgroundColor(Color.parseColor("#2e90d1"));
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(screenWidth * 4 / 100, 0, 0, 0);
        header.setText(R.string.app_name);
        TextStyler.applyStyle(header, 20, 0, "ffffff", 1);
        home.addView(header);

        LinearLayout tabs = new LinearLayout(this);
        tabs.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight * 6 / 100));
        tabs.setBackgroundColor(Color.parseColor("#1f6fa3"));
        TextView firstTab = createTab(R.string.horizontal, 0);
        TextView secondTab = createTab(R.string.vertical, 1);
        tabs.addView(firstTab);
        tabs.addView(secondTab);
        home.addView(tabs);

        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        pager.setAdapter(new TabPagesAdapter(this));
        TabColorListener tabColorListener = new TabColorListener(firstTab, secondTab);
        pager.addOnPageChangeListener(tabColorListener);
        tabColorListener.onPageSelected(0);
        home.addView(pager);

        LinearLayout bottomBar = new LinearLayout(this);
        bottomBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight * 7 / 100));
        bottomBar.setBackgroundColor(Color.parseColor("#2e90d1"));
        bottomBar.addView(createBarButton(R.string.generated_pdf, 1));
        bottomBar.addView(createBarButton(R.string.setting, 2));
        home.addView(bottomBar);
        return home;
    }

    private TextView createTab(int text, int position) {
        TextView tab = new TextView(this);
        tab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        tab.setGravity(Gravity.CENTER);
        tab.setText(text);
        tab.setOnClickListener(v -> pager.setCurrentItem(position));
        return tab;
    }

    private TextView createBarButton(int text, int action) {
        TextView button = new TextView(this);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        TextStyler.applyStyle(button, 16, 0, "ffffff", 1);
        button.setOnClickListener(new MenuClickListener(action));
        return button;
    }

    /** The rating/exit overlay shown by back at home: rate, later, exit; a tap outside hides it. */
    private RelativeLayout createRatingOverlay() {
        RelativeLayout overlay = new RelativeLayout(this);
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        overlay.setBackgroundColor(Color.parseColor("#99000000"));
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(View.GONE);
        overlay.setOnClickListener(new MenuClickListener(0));

        int padding = screenWidth * 4 / 100;
        LinearLayout panel = new LinearLayout(this);
        panel.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth * 84 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT));
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(padding, padding, padding, padding);
        panel.setClickable(true);
        overlay.addView(panel);

        TextView title = new TextView(this);
        title.setText(R.string.exit);
        TextStyler.applyStyle(title, 20, 0, "2e90d1", 1);
        panel.addView(title);
        TextView message = new TextView(this);
        message.setText(R.string.exit_message);
        message.setPadding(0, padding, 0, padding);
        TextStyler.applyStyle(message, 16, 0, "444444", 0);
        panel.addView(message);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        TextView rate = createDialogButton(R.string.rate_us, new RatingClickListener(1));
        // The store prompt goes once the user has rated.
        if (AppPreferences.getInstance().getBoolean(R.string.pref_is_rating_done)) {
            rate.setVisibility(View.GONE);
        }
        buttons.addView(rate);
        buttons.addView(createDialogButton(R.string.later, new MenuClickListener(3)));
        buttons.addView(createDialogButton(R.string.exit, new MenuClickListener(8)));
        panel.addView(buttons);

        RatingViewHolder.ratingOverlay = overlay;
        RatingViewHolder.ratingView = overlay;
        return overlay;
    }

    private TextView createDialogButton(int text, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setPadding(screenWidth * 3 / 100, screenWidth * 2 / 100, screenWidth * 3 / 100, screenWidth * 2 / 100);
        TextStyler.applyStyle(button, 16, 0, "2e90d1", 1);
        button.setOnClickListener(listener);
        return button;
    }

    /** Takes the top screen off; the one under it gets its back handler back. */
    public void popNavigation() {
        if (screenStack.isEmpty()) {
            return;
        }
        View top = screenStack.remove(screenStack.size() - 1);
        handlerStack.remove(handlerStack.size() - 1);
        rootLayout.removeView(top);
        currentOverlay = handlerStack.isEmpty() ? null : handlerStack.get(handlerStack.size() - 1);
    }

    /**
     * At home, back shows the rating/exit overlay (or hides it when shown); on a screen it goes to
     * that screen's back handler (the settings screen's for SETTING_VIEW, which sets none).
     */
    @Override
    public void onBackPressed() {
        if (screenStack.isEmpty()) {
            View overlay = RatingViewHolder.ratingOverlay;
            overlay.setVisibility(overlay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if ("SETTING_VIEW".equals(screenStack.get(screenStack.size() - 1).getTag())) {
            settingsScreen.onBackPressed();
        } else if (currentOverlay != null) {
            currentOverlay.onBackPressed();
        } else {
            popNavigation();
        }
    }

    /** Loads the next interstitial ad; InterstitialLoadHandler stores it in adManager. */
    public void loadInterstitialAd() {
        FullScreenAd.load(this, new InterstitialLoadHandler(this));
    }

    /** Starts the system image picker; the result goes to the view RatingViewHolder.pendingTarget names. */
    public static void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        instance.startActivityForResult(Intent.createChooser(intent, null), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if ("BUSINESS_CARD_LOGO_VIEW".equals(RatingViewHolder.pendingTarget)) {
            CardDetailsScreen.logoBitmap = bitmap;
            CardDetailsScreen.logoImage.setImageBitmap(bitmap);
            CardDetailsScreen.logoClear.setVisibility(View.VISIBLE);
        } else if ("BUSINESS_CARD_PROFILE_VIEW".equals(RatingViewHolder.pendingTarget)) {
            CardDetailsScreen.profileBitmap = bitmap;
            CardDetailsScreen.profileImage.setImageBitmap(bitmap);
            CardDetailsScreen.profileClear.setVisibility(View.VISIBLE);
        }
    }
}
