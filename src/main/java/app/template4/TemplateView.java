/*
 * Builds a full-screen screen for browsing card templates. It has a colored header with back and
 * edit icons and a title, and a scrolling column that a TemplateLoadTask fills with card previews.
 * Over these sit a rounded bottom button, an opaque loading cover and a hidden transparent
 * overlay. The variant fixed at construction picks one of two createView branches. They differ
 * only in card proportions, listener codes, the task's last argument and which pair of static
 * fields receives the root, loading and overlay views. Each call rebuilds everything and
 * overwrites those static fields, so other code reaches only the most recent build through them.
 */
package app.template4;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lwsipl.businesscardmaker.MainActivity;
import com.lwsipl.businesscardmaker.R;

import app.cardui.BackPressListener;
import app.cardui.CardConfig;
import app.cardui.MenuClickListener;
import app.cardui.ScreenClickListener;

import util.RenderRequest;
import model.CardData;
import prefs.AppPreferences;
import text.TextStyler;

public final class TemplateView extends CardConfig implements BackPressListener {

    /**
     * 0 selects the portrait fields, listener codes 18, 19 and 20, and button code 9. Every other
     * value selects the landscape fields, codes 22, 23 and 21, and button code 10.
     */
    public final int variant;
    /**
     * Null until createView runs. Every createView call replaces it with a new request holding the
     * looked-up card, and that same object is handed to the TemplateLoadTask.
     */
    public RenderRequest pageData;
    /**
     * Static, so these are shared by every instance. Only variant 0 writes the portrait pair and
     * only other variants write the landscape pair, and each new build replaces the views stored
     * by the previous one.
     */
    public static RelativeLayout portraitRoot, portraitOverlay, landscapeRoot, landscapeOverlay;
    /**
     * Added at child index 1 with an opaque background. Nothing in this class changes their
     * visibility after adding them.
     */
    public static LinearLayout portraitLoading, landscapeLoading;

    /**
     * variant 0 lists the cards at 340x208, any other variant at 208x340
     * (card id 456201, falling back to 456101).
     */
    public TemplateView(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onBackPressed() {
        // Both cases pop the shared activity's navigation, so back behaves the same whatever the
        // variant is.
        switch (variant) {
            case 0: {
                MainActivity.instance.popNavigation();
                break;
            }
            default: {
                MainActivity.instance.popNavigation();
                break;
            }
        }
    }

    public final RelativeLayout createView() {
        switch (variant) {
            case 0: { // 340x208 cards
                // Runs before anything else because everything below reads inherited fields such
                // as context, screenWidth, screenHeight and the color strings.
                setup();

                MainActivity.instance.currentOverlay = this;


                // If neither id is found, cardToRender and pageData.data stay null.
                CardData primaryCard = TemplateLoader.findCard("456201");
                CardData cardToRender = primaryCard != null ? primaryCard : TemplateLoader.findCard("456101");
                // A fresh request is built on every call, so a card found by an earlier call is
                // never reused.
                pageData = new RenderRequest(24);
                pageData.data = cardToRender;

                // Children are stacked by index: main content at 0, loading cover at 1, overlay at
                // 2. Later children draw on top, so this order decides what covers what.
                portraitRoot = new RelativeLayout(context);
                RelativeLayout.LayoutParams rootLayout1 = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
                portraitRoot.setLayoutParams(rootLayout1);
                portraitRoot.setBackgroundColor(Color.TRANSPARENT);

                ViewGroup rootView = portraitRoot;

                RelativeLayout relativeLayout2 = new RelativeLayout(context);
                RelativeLayout.LayoutParams mainRoot2 = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
                relativeLayout2.setLayoutParams(mainRoot2);
                // Color.parseColor needs a valid hex color after the prepended '#', so lightColor
                // must hold bare hex digits; anything else makes parseColor throw
                // IllegalArgumentException.
                relativeLayout2.setBackgroundColor(Color.parseColor("#" + lightColor));

                RelativeLayout mainRoot = relativeLayout2;
                int templateNumber = AppPreferences.getInstance().getInt(R.string.pref_template_number);
                // The number is appended straight after the resource text with no separator.
                String templateName = context.getResources().getString(R.string.template) + templateNumber;
                // With screenHeight 2000 and screenWidth 1080, the header is 120 px tall with 21
                // px side padding.
                int headerHeight = (screenHeight * 6) / 100;
                int headerPadding = (screenWidth * 2) / 100;

                LinearLayout headerLayout = new LinearLayout(context);
                headerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight));
                headerLayout.setWeightSum(1f);
                headerLayout.setPadding(headerPadding, 0, headerPadding, 0);
                headerLayout.setGravity(Gravity.CENTER_VERTICAL);
                headerLayout.setBackgroundColor(Color.parseColor("#" + primaryColor));

                // 15% of the header height on every side; a 120 px header gives 18 px padding,
                // leaving an 84 px icon area inside each 120 px square button.
                int imagePadding = (headerHeight * 15) / 100;

                ImageView backButton = new ImageView(context);
                backButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
                backButton.setImageResource(R.drawable.arrow);
                // The rotation turns the arrow drawable to face the opposite way so it reads as a
                // back arrow.
                backButton.setRotation(180);
                backButton.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
                headerLayout.addView(backButton);
                backButton.setOnClickListener(new MenuClickListener(18));

                TextView headerText = new TextView(context);
                // Zero width with weight 1 of weightSum 1 gives the title all the width left after
                // the two fixed square icons.
                headerText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
                headerText.setText(templateName);
                TextStyler.applyStyle(headerText, 20, 0, "ffffff", Typeface.BOLD);
                headerText.setGravity(Gravity.CENTER);
                headerText.setPadding(imagePadding, 0, imagePadding, 0);
                headerLayout.addView(headerText);

                ImageView editButton = new ImageView(context);
                editButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
                editButton.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
                editButton.setImageResource(R.drawable.edit);
                headerLayout.addView(editButton);
                editButton.setOnClickListener(new MenuClickListener(19));

                mainRoot.addView(headerLayout);

                RelativeLayout scrollContainer = new RelativeLayout(context);
                // The container takes the 94% of the height below the header. It is moved down
                // with setY instead of a layout rule, and setY uses a float. For screenHeight 2010
                // the header is 120 px (int division drops 0.6) while the container starts at
                // 120.6.
                RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth, (screenHeight * 94) / 100);
                scrollContainer.setLayoutParams(containerParams);
                scrollContainer.setY(screenHeight * 6 / 100f);


                ScrollView scrollView = new ScrollView(context);
                scrollView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                scrollContainer.addView(scrollView);

                LinearLayout contentLayout = new LinearLayout(context);
                contentLayout.setOrientation(LinearLayout.VERTICAL);
                RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The 20 px margins are raw pixels, not scaled to the screen.
                contentParams.setMargins(0, 20, 0, 20);
                contentLayout.setLayoutParams(contentParams);
                contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                // 300 px of empty space after the last card lets it scroll out from under the
                // bottom button strip that overlaps this area.
                contentLayout.setPadding(0, 0, 0, 300);
                scrollView.addView(contentLayout);

                // cards of 340x208 scaled to 96% of the screen width
                float titleSize = screenWidth * 96.0f / 100.0f / 340.0f;
                // For screenWidth 1080 the scale is 1036.8 / 340 ≈ 3.049, giving cardWidth 1036
                // (casting truncates 1036.8) and cardHeight 634.
                int cardWidth = (int) (340 * titleSize);
                int cardHeight = (int) (208 * titleSize);

                // The task gets the request, template number, card size and the content column it
                // fills; the final 0 matches this branch, and the other branch passes 1.
                TemplateLoadTask task = new TemplateLoadTask(context, mainActivity, pageData,
                        templateNumber, cardWidth, cardHeight, contentLayout, 0);
                task.execute(new String[0]);

                // Inserting at index 0 pushes the header, added earlier, to index 1, so the header
                // draws above the scroll area wherever they overlap.
                mainRoot.addView(scrollContainer, 0);

                RelativeLayout storeButtonRoot = new RelativeLayout(context);
                // The strip is 90% by 10% of the screen, pinned bottom-center; on 1080x2000 it is
                // 972x200, holding an 864x120 button.
                RelativeLayout.LayoutParams btnContainerParams = new RelativeLayout.LayoutParams((screenWidth * 90) / 100, (screenHeight * 10) / 100);
                btnContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                btnContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                storeButtonRoot.setLayoutParams(btnContainerParams);
                storeButtonRoot.setBackgroundColor(Color.TRANSPARENT);

                Button storeButton = new Button(context);
                // The button has no vertical rule, so it sits at the top of its strip, leaving the
                // lower 4% of screen height as a gap.
                RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams((screenWidth * 80) / 100, (screenHeight * 6) / 100);
                buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                storeButton.setLayoutParams(buttonParams);
                storeButton.setText(R.string.download);
                storeButton.setTextColor(Color.WHITE);
                storeButtonRoot.addView(storeButton);

                GradientDrawable buttonBg = new GradientDrawable();
                buttonBg.setShape(GradientDrawable.RECTANGLE);
                buttonBg.setColor(Color.parseColor("#" + primaryColor));
                buttonBg.setStroke(0, 0);
                // The 50 px radius against a 120 px tall button gives strongly rounded ends; the
                // stroke width of 0 draws no border.
                buttonBg.setCornerRadius(50);

                storeButton.setBackground(buttonBg);
                // Passes this instance with code 9; the other branch uses code 10.
                storeButton.setOnClickListener(new ScreenClickListener(9, this));

                mainRoot.addView(storeButtonRoot);

                // Main content goes in first at index 0 so the loading cover (1) and overlay (2)
                // can be stacked above it.
                rootView.addView(mainRoot, 0);
                portraitLoading = new LinearLayout(context);
                RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
                portraitLoading.setLayoutParams(loadingParams);
                // Uses the same light color as the content background, opaque and full-screen, so
                // it hides the header, cards and button while it is visible.
                portraitLoading.setBackgroundColor(Color.parseColor("#" + lightColor));
                portraitLoading.setGravity(Gravity.CENTER_HORIZONTAL);
                portraitLoading.setOrientation(LinearLayout.VERTICAL);

                ImageView loadingLogo = new ImageView(context);
                // The logo is 15% of the screen height, pushed down by 20%; with screenHeight 2000
                // it is 300 px square, 400 px from the top, and the text sits 40 px below it.
                int logoSize = (screenHeight * 15) / 100;
                LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(logoSize, logoSize);
                logoParams.setMargins(0, (screenHeight * 20) / 100, 0, 0);
                loadingLogo.setLayoutParams(logoParams);
                loadingLogo.setImageResource(R.drawable.ic_loading);
                portraitLoading.addView(loadingLogo);

                TextView loadingText = new TextView(context);
                loadingText.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                loadingText.setText("Loading...");
                loadingText.setGravity(Gravity.CENTER);
                loadingText.setPadding(0, (screenHeight * 2) / 100, 0, 0);
                TextStyler.applyStyle(loadingText, 0, 18, darkColor, Typeface.NORMAL);
                portraitLoading.addView(loadingText);

                rootView.addView(portraitLoading, 1);


                // Starts GONE, so it takes no touches. When shown it is the topmost,
                // screen-filling child, and its listener receives taps made anywhere over the
                // screen.
                portraitOverlay = new RelativeLayout(context);
                RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                portraitOverlay.setLayoutParams(overlayParams);
                portraitOverlay.setBackgroundColor(Color.TRANSPARENT);
                portraitOverlay.setVisibility(View.GONE);
                portraitOverlay.setOnClickListener(new MenuClickListener(20));
                rootView.addView(portraitOverlay, 2);

                return portraitRoot;
            }
            // Mirrors case 0 step for step, but swaps card width and height, uses listener codes
            // 22, 23 and 21 and button code 10, passes 1 to the task and writes the landscape
            // static fields.
            default: { // 208x340 cards
                setup();

                MainActivity.instance.currentOverlay = this;


                // Same lookup and fallback as the portrait branch, so a missing card leaves
                // pageData.data null here too.
                CardData primaryCard = TemplateLoader.findCard("456201");
                CardData cardToRender = primaryCard != null ? primaryCard : TemplateLoader.findCard("456101");
                pageData = new RenderRequest(24);
                pageData.data = cardToRender;

                // Same stacking as the portrait root: content at 0, loading cover at 1, overlay at
                // 2.
                landscapeRoot = new RelativeLayout(context);
                RelativeLayout.LayoutParams rootLayout2 = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
                landscapeRoot.setLayoutParams(rootLayout2);
                landscapeRoot.setBackgroundColor(Color.TRANSPARENT);

                ViewGroup rootView = landscapeRoot;

                RelativeLayout relativeLayout2 = new RelativeLayout(context);
                RelativeLayout.LayoutParams mainRoot2 = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
                relativeLayout2.setLayoutParams(mainRoot2);
                relativeLayout2.setBackgroundColor(Color.parseColor("#" + lightColor));

                RelativeLayout mainRoot = relativeLayout2;
                int templateNumber = AppPreferences.getInstance().getInt(R.string.pref_template_number);
                String templateName = context.getResources().getString(R.string.template) + templateNumber;
                int headerHeight = (screenHeight * 6) / 100;
                int headerPadding = (screenWidth * 2) / 100;

                LinearLayout headerLayout = new LinearLayout(context);
                headerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight));
                headerLayout.setWeightSum(1f);
                headerLayout.setPadding(headerPadding, 0, headerPadding, 0);
                headerLayout.setGravity(Gravity.CENTER_VERTICAL);
                headerLayout.setBackgroundColor(Color.parseColor("#" + primaryColor));

                int imagePadding = (headerHeight * 15) / 100;

                ImageView backButton = new ImageView(context);
                backButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
                backButton.setImageResource(R.drawable.arrow);
                backButton.setRotation(180);
                backButton.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
                headerLayout.addView(backButton);
                // Code 22 here pairs with 18 in the portrait branch.
                backButton.setOnClickListener(new MenuClickListener(22));

                TextView headerText = new TextView(context);
                headerText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
                headerText.setText(templateName);
                TextStyler.applyStyle(headerText, 20, 0, "ffffff", Typeface.BOLD);
                headerText.setGravity(Gravity.CENTER);
                headerText.setPadding(imagePadding, 0, imagePadding, 0);
                headerLayout.addView(headerText);

                ImageView editButton = new ImageView(context);
                editButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
                editButton.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
                editButton.setImageResource(R.drawable.edit);
                headerLayout.addView(editButton);
                // Code 23 here pairs with 19 in the portrait branch.
                editButton.setOnClickListener(new MenuClickListener(23));

                mainRoot.addView(headerLayout);

                RelativeLayout scrollContainer = new RelativeLayout(context);
                RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth, (screenHeight * 94) / 100);
                scrollContainer.setLayoutParams(containerParams);
                scrollContainer.setY(screenHeight * 6 / 100f);


                ScrollView scrollView = new ScrollView(context);
                scrollView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                scrollContainer.addView(scrollView);

                LinearLayout contentLayout = new LinearLayout(context);
                contentLayout.setOrientation(LinearLayout.VERTICAL);
                RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                contentParams.setMargins(0, 20, 0, 20);
                contentLayout.setLayoutParams(contentParams);
                contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                contentLayout.setPadding(0, 0, 0, 300);
                scrollView.addView(contentLayout);

                // cards of 208x340 scaled to 96% of the screen width
                float titleSize = screenWidth * 96.0f / 100.0f / 208.0f;
                // For screenWidth 1080 the scale is 1036.8 / 208 ≈ 4.985, giving cardWidth 1036
                // and cardHeight 1694, so each card is taller than the visible scroll area on most
                // phones.
                int cardWidth = (int) (208 * titleSize);
                int cardHeight = (int) (340 * titleSize);

                TemplateLoadTask task = new TemplateLoadTask(context, mainActivity, pageData,
                        templateNumber, cardWidth, cardHeight, contentLayout, 1);
                task.execute(new String[0]);

                // Inserted at index 0 so the header added earlier stays drawn on top.
                mainRoot.addView(scrollContainer, 0);

                RelativeLayout storeButtonRoot = new RelativeLayout(context);
                RelativeLayout.LayoutParams btnContainerParams = new RelativeLayout.LayoutParams((screenWidth * 90) / 100, (screenHeight * 10) / 100);
                btnContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                btnContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                storeButtonRoot.setLayoutParams(btnContainerParams);
                storeButtonRoot.setBackgroundColor(Color.TRANSPARENT);

                Button storeButton = new Button(context);
                RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams((screenWidth * 80) / 100, (screenHeight * 6) / 100);
                buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                storeButton.setLayoutParams(buttonParams);
                storeButton.setText(R.string.download);
                storeButton.setTextColor(Color.WHITE);
                storeButtonRoot.addView(storeButton);

                GradientDrawable buttonBg = new GradientDrawable();
                buttonBg.setShape(GradientDrawable.RECTANGLE);
                buttonBg.setColor(Color.parseColor("#" + primaryColor));
                buttonBg.setStroke(0, 0);
                buttonBg.setCornerRadius(50);

                storeButton.setBackground(buttonBg);
                // Code 10 distinguishes this button from the portrait one, which uses 9.
                storeButton.setOnClickListener(new ScreenClickListener(10, this));

                mainRoot.addView(storeButtonRoot);

                rootView.addView(mainRoot, 0);
                landscapeLoading = new LinearLayout(context);
                RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
                landscapeLoading.setLayoutParams(loadingParams);
                // Opaque like the portrait cover, hiding the content until something else changes
                // its visibility.
                landscapeLoading.setBackgroundColor(Color.parseColor("#" + lightColor));
                landscapeLoading.setGravity(Gravity.CENTER_HORIZONTAL);
                landscapeLoading.setOrientation(LinearLayout.VERTICAL);

                ImageView loadingLogo = new ImageView(context);
                int logoSize = (screenHeight * 15) / 100;
                LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(logoSize, logoSize);
                logoParams.setMargins(0, (screenHeight * 20) / 100, 0, 0);
                loadingLogo.setLayoutParams(logoParams);
                loadingLogo.setImageResource(R.drawable.ic_loading);
                landscapeLoading.addView(loadingLogo);

                TextView loadingText = new TextView(context);
                loadingText.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                loadingText.setText("Loading...");
                loadingText.setGravity(Gravity.CENTER);
                loadingText.setPadding(0, (screenHeight * 2) / 100, 0, 0);
                TextStyler.applyStyle(loadingText, 0, 18, darkColor, Typeface.NORMAL);
                landscapeLoading.addView(loadingText);

                // Index 1 places the cover above the content but below the overlay.
                rootView.addView(landscapeLoading, 1);


                landscapeOverlay = new RelativeLayout(context);
                RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                landscapeOverlay.setLayoutParams(overlayParams);
                landscapeOverlay.setBackgroundColor(Color.TRANSPARENT);
                // Hidden at first; when shown it covers everything and routes taps to code 21,
                // where the portrait overlay uses 20.
                landscapeOverlay.setVisibility(View.GONE);
                landscapeOverlay.setOnClickListener(new MenuClickListener(21));
                rootView.addView(landscapeOverlay, 2);

                // Returns the view stored in landscapeRoot, so the caller and the static field
                // refer to the same view.
                return landscapeRoot;
            }
        }
    }
}
