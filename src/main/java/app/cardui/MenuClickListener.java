/*
 * Handles a click according to an integer action code fixed at construction, so each listener
 * instance serves one kind of button. The codes open the card details or generated PDF screens,
 * build and show the settings screen, hide overlay views held in static fields of other screens,
 * pop navigation, close the app, or start picking or clearing the profile and logo images. Several
 * codes share one behaviour, and any code without its own case falls to the default branch. Every
 * branch reaches screens through static fields and MainActivity.instance; none uses the clicked
 * view.
 */
package app.cardui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cardeditor.CardDetailsScreen;
import app.pdfmenu.MenuFragment;
import app.pdfmenu.PdfListFragment;
import app.prefs.PromptCounter;
import prefs.AppPreferences;
import prefs.AppState;
import holder.RatingViewHolder;
import app.template4.TemplateView;
import text.TextStyler;

import com.lwsipl.businesscardmaker.MainActivity;
import com.lwsipl.businesscardmaker.R;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * This action code never changes, and onClick ignores its View argument.
     */
    public final int action;

    public MenuClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        View ratingOverlay;
        switch (action) {

            // The overlay may be null or already hidden, and both checks guard the hide; codes 4,
            // 7 and 9 behave the same way.
            case 0: // HIDE_RATING_OVERLAY
                ratingOverlay = RatingViewHolder.ratingOverlay;
                if (ratingOverlay != null && ratingOverlay.getVisibility() == View.VISIBLE) {
                    ratingOverlay.setVisibility(View.GONE);
                }
                break;

            case 19: // NAV_TO_CARD_DETAILS
                // Each navigation builds a fresh layout and passes it to showScreen together with
                // a tag string for the view.
                TextStyler.showScreen(new CardDetailsScreen().buildLayout(), "BUSINESS_CARD_DETAILS_VIEW");
                break;
            case 6: // NAV_TO_PDF_PREVIEW
                // Codes 6 and 1 both open the generated PDF list.
                TextStyler.showScreen(new PdfListFragment().buildLayout(), "GENERATED_PDF_VIEW");
                break;
            case 1: // NAV_TO_PDF_PREVIEW
                TextStyler.showScreen(new PdfListFragment().buildLayout(), "GENERATED_PDF_VIEW");
                break;

            case 2: { // SHOW_SETTINGS
                MenuFragment settings = new MenuFragment();
                // setup() has to come first, because the lines below read screenHeight,
                // screenWidth, context and primaryColor from settings.
                settings.setup();
                settings.activity = MainActivity.instance;
                settings.item = new PromptCounter();
                // Every click on this action builds a new settings object and replaces the one
                // stored on the activity.
                MainActivity.instance.settingsScreen = settings;
                // Row height is 6% of screen height, so a 2000 px screen gives 2000*6/100 = 120
                // px.
                settings.rowHeight = settings.screenHeight * 6 / 100;
                settings.state = AppState.current;
                settings.rootLayout = new RelativeLayout(settings.context);
                RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                settings.rootLayout.setLayoutParams(rootParams);
                // The VERSION row's panel opens over the whole screen.
                settings.headerView = settings.rootLayout;

                LinearLayout content = new LinearLayout(settings.context);
                content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                content.setGravity(Gravity.CENTER_HORIZONTAL);
                content.setOrientation(LinearLayout.VERTICAL);
                content.setBackgroundColor(Color.parseColor("#d6d6d6"));
                // Making the content clickable lets it consume touches, so taps on empty space do
                // not fall through to the views below this screen.
                content.setClickable(true);
                settings.rootLayout.addView(content);

                // Title bar
                int sidePadding = settings.screenWidth * 2 / 100;
                LinearLayout header = new LinearLayout(settings.context);
                ViewGroup.MarginLayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, settings.screenHeight * 6 / 100);
                // The bottom margin is 0.8% of screen height, computed as a double and truncated;
                // 2000 px gives 16.
                headerParams.setMargins(0, 0, 0, (int) (settings.screenHeight * 0.8 / 100.0));
                header.setLayoutParams(headerParams);
                // The title below has zero width and weight 1, so with a weight sum of 1 it takes
                // all the width left after padding.
                header.setWeightSum(1.0F);
                // sidePadding is 2% of screen width, so a 1080 px screen pads each side by 21 px.
                header.setPadding(sidePadding, 0, sidePadding, 0);
                header.setGravity(Gravity.CENTER_VERTICAL);
                header.setBackgroundColor(Color.parseColor("#" + settings.primaryColor));
                // Title padding is 15% of the 6% header height: for 2000 px, 120*15/100 = 18, so
                // the left padding is 36 and the right is 18.
                int titlePadding = settings.screenHeight * 6 / 100 * 15 / 100;
                TextView title = new TextView(settings.context);
                title.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
                title.setText(settings.context.getResources().getString(R.string.setting));
                TextStyler.applyStyle(title, 22, 0, "ffffff", 1);
                title.setGravity(Gravity.CENTER_VERTICAL);
                title.setPadding(titlePadding * 2, 0, titlePadding, 0);
                header.addView(title);
                content.addView(header);

                // Menu rows
                String rateUs = MainActivity.instance.getResources().getString(R.string.rate_us);
                // Every row gets rowHeight*20/100 as its size argument, which is 24 for a 120 px
                // row, plus a tag string such as RATE_US.
                content.addView(settings.createRow(R.drawable.icon_rate_us, settings.rowHeight * 20 / 100, rateUs, "RATE_US"));
                String moreApps = MainActivity.instance.getResources().getString(R.string.moreApp);
                content.addView(settings.createRow(R.drawable.icon_more_apps, settings.rowHeight * 20 / 100, moreApps, "MORE_APPS"));
                String feedback = MainActivity.instance.getResources().getString(R.string.feedback);
                content.addView(settings.createRow(R.drawable.icon_feedback, settings.rowHeight * 20 / 100, feedback, "FEEDBACK"));
                String privacy = MainActivity.instance.getResources().getString(R.string.privacy);
                content.addView(settings.createRow(R.drawable.icon_privacy, settings.rowHeight * 20 / 100, privacy, "PRIVACY"));
                String terms = MainActivity.instance.getResources().getString(R.string.term_condition);
                content.addView(settings.createRow(R.drawable.icon_termsandcondition, settings.rowHeight * 20 / 100, terms, "TERMS"));
                // The version row adds a space and the activity's versionName after the localized
                // label.
                String version = MainActivity.instance.getResources().getString(R.string.version) + " " + MainActivity.instance.versionName;
                content.addView(settings.createRow(R.drawable.icon_version, settings.rowHeight * 20 / 100, version, "VERSION"));
                // The screen is shown only after all six rows are attached, so it appears
                // complete.
                TextStyler.showScreen(settings.rootLayout, "SETTING_VIEW");
                break;
            }

            case 8: // CLOSE_APP
                // The rating overlay is hidden first, with the same null and visibility checks as
                // code 0, and then the activity is finished.
                ratingOverlay = RatingViewHolder.ratingOverlay;
                if (ratingOverlay != null && ratingOverlay.getVisibility() == View.VISIBLE) {
                    ratingOverlay.setVisibility(View.GONE);
                }
                // Exit app
                MainActivity.instance.finish();
                break;

            case 18: // BACK
                // Codes 18, 13 and 22 each pop one navigation step.
                MainActivity.instance.popNavigation();
                break;
            case 13: // BACK
                MainActivity.instance.popNavigation();
                break;
            case 22: // BACK
                MainActivity.instance.popNavigation();
                break;

            case 16: // HIDE_PICTURE_DIALOG_AND_DISMISS
                // In this branch the local named ratingOverlay holds the card details overlay.
                ratingOverlay = CardDetailsScreen.overlay;
                if (ratingOverlay != null && ratingOverlay.getVisibility() == View.VISIBLE) {
                    CardDetailsScreen.overlay.setVisibility(View.GONE);
                }
                // dismissAll runs even when the overlay was null or already hidden; this is the
                // only difference from code 10.
                TextStyler.dismissAll();
                break;

            case 17: // HIDE_PDF_OVERLAY
                if (PdfListFragment.overlayView.getVisibility() == View.VISIBLE) {
                    PdfListFragment.overlayView.setVisibility(View.GONE);
                }
                break;

            case 3: // HIDE_RATING_OVERLAY
                // Like code 0, but when the overlay was showing it also stores 15 under the
                // app-rater target preference; nothing is written if the overlay was null or
                // hidden.
                ratingOverlay = RatingViewHolder.ratingOverlay;
                if (ratingOverlay != null && ratingOverlay.getVisibility() == View.VISIBLE) {
                    RatingViewHolder.ratingOverlay.setVisibility(View.GONE);
                    // Store the app-rater target index
                    AppPreferences.getInstance().putInt(R.string.pref_app_rater_target_index, 15);
                }
                break;

            case 10: // HIDE_PICTURE_DIALOG
                ratingOverlay = CardDetailsScreen.overlay;
                if (ratingOverlay != null && ratingOverlay.getVisibility() == View.VISIBLE) {
                    CardDetailsScreen.overlay.setVisibility(View.GONE);
                }
                break;

            // --- Business Editor Actions ---

            case 14: // PICK_PROFILE_LOGO
                // Pick profile image
                RatingViewHolder.pendingTarget = "BUSINESS_CARD_PROFILE_VIEW";
                // Codes 14 and 11 differ only in the tag left in RatingViewHolder.pendingTarget
                // before pickImage() is called.
                MainActivity.pickImage();
                break;

            case 11: // PICK_CORPORATE_LOGO
                // Pick corporate logo
                RatingViewHolder.pendingTarget = "BUSINESS_CARD_LOGO_VIEW";
                MainActivity.pickImage();
                break;

            case 15: // CLEAR_PROFILE_LOGO
                // Clearing restores the default drawable, hides the clear button with INVISIBLE so
                // it keeps its layout space, and drops the stored bitmap; code 12 does the same
                // for the logo.
                CardDetailsScreen.profileImage.setImageResource(R.drawable.default_profile_pic);
                CardDetailsScreen.profileClear.setVisibility(View.INVISIBLE);
                CardDetailsScreen.profileBitmap = null;
                break;

            case 12: // CLEAR_CORPORATE_LOGO
                CardDetailsScreen.logoImage.setImageResource(R.drawable.default_logo_pic);
                CardDetailsScreen.logoClear.setVisibility(View.INVISIBLE);
                CardDetailsScreen.logoBitmap = null;
                break;

            case 21: // Leaves the overlay visible
                if (TemplateView.portraitOverlay != null && TemplateView.portraitOverlay.getVisibility() == View.VISIBLE) {
                    TemplateView.portraitOverlay.setVisibility(View.VISIBLE);
                }
                break;

            case 20: // Leaves the overlay visible
                if (TemplateView.landscapeOverlay != null && TemplateView.landscapeOverlay.getVisibility() == View.VISIBLE) {
                    TemplateView.landscapeOverlay.setVisibility(View.VISIBLE);
                }
                break;

            case 7: // HIDE_RATING_OVERLAY
                ratingOverlay = RatingViewHolder.ratingOverlay;
                if (ratingOverlay != null && ratingOverlay.getVisibility() == View.VISIBLE) {
                    RatingViewHolder.ratingOverlay.setVisibility(View.GONE);
                }
                break;

            case 4: // HIDE_RATING_OVERLAY
                ratingOverlay = RatingViewHolder.ratingOverlay;
                if (ratingOverlay != null && ratingOverlay.getVisibility() == View.VISIBLE) {
                    RatingViewHolder.ratingOverlay.setVisibility(View.GONE);
                }
                break;

            case 9: // HIDE_RATING_OVERLAY
                ratingOverlay = RatingViewHolder.ratingOverlay;
                if (ratingOverlay != null && ratingOverlay.getVisibility() == View.VISIBLE) {
                    RatingViewHolder.ratingOverlay.setVisibility(View.GONE);
                }
                break;

            case 5: // HIDE_PDF_OVERLAY
                // Code 5 checks the PDF overlay for null as well as for visibility before hiding
                // it.
                ratingOverlay = PdfListFragment.overlayView;
                if (ratingOverlay != null && ratingOverlay.getVisibility() == View.VISIBLE) {
                    PdfListFragment.overlayView.setVisibility(View.GONE);
                }
                break;

            // Any code without a case of its own, including negative values and values above 22,
            // opens the card details screen just as code 19 does.
            default: // NAV_TO_CARD_DETAILS
                TextStyler.showScreen(new CardDetailsScreen().buildLayout(), "BUSINESS_CARD_DETAILS_VIEW");
                break;
        }
    }
}
