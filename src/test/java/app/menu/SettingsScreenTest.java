/*
 * Robolectric tests of the settings screen, opened from the home bottom bar. Each row starts its
 * intent, back closes the screen, and ten quick taps on the version row add a footer panel. The
 * rating prompt's buttons write their preferences, and the URL listener picks terms or privacy by
 * its argument. Started activities are read from the activity's shadow, so nothing is really
 * launched.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lwsipl.businesscardmaker.MainActivity;
import com.lwsipl.businesscardmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.pdfmenu.MenuFragment;
import holder.RatingViewHolder;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Marks to tell the links apart: the stand-in decoder hands them back as they are.
        activity.encodedMoreAppsLink = "MORE_APPS_CODE";
        // Each link field holds a distinct marker, so a started intent's data string shows which
        // link the tapped row used.
        activity.encodedPrivacyLink = "PRIVACY_CODE";
        activity.encodedTermsLink = "TERMS_CODE";
    }

    /** Opens settings from the home bottom bar; the rows follow the title bar in content. */
    private LinearLayout openSettings() {
        // The bottom bar is the home layout's last child; its second child opens settings.
        ViewGroup home = (ViewGroup) activity.rootLayout.getChildAt(0);
        ((ViewGroup) home.getChildAt(home.getChildCount() - 1)).getChildAt(1).performClick();
        assertEquals("SETTING_VIEW", activity.screenStack.get(0).getTag());
        // In the tests below, content children 1 to 6 are the rows for rating, more apps,
        // feedback, privacy, terms and version.
        return (LinearLayout) activity.settingsScreen.rootLayout.getChildAt(0);
    }

    private Intent tap(View view) {
        view.performClick();
        // Returns the next intent the activity started and consumes it from the shadow; it is null
        // if the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachRowFiresItsIntentAndBackCloses() {
        ComponentName mail = new ComponentName("mail.app", "mail.app.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        // Registers a mail activity with a mailto SENDTO filter in the shadow package manager, so
        // such an intent resolves while the feedback row is tapped.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, filter);
        LinearLayout content = openSettings();

        Intent rate = tap(content.getChildAt(1));
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        assertEquals("MORE_APPS_CODE", tap(content.getChildAt(2)).getDataString());
        Intent chooser = tap(content.getChildAt(3));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent in EXTRA_INTENT; its mailto data carries the subject
        // and a body with the package name followed by the phone line.
        String email = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
        assertTrue(email, email.startsWith("mailto:?subject=Feedback"));
        assertTrue(email, email.contains("Package Name: " + activity.getPackageName() + "</br>Phone: "));
        assertEquals("PRIVACY_CODE", tap(content.getChildAt(4)).getDataString());
        assertEquals("TERMS_CODE", tap(content.getChildAt(5)).getDataString());

        activity.onBackPressed();
        // Back from settings leaves screenStack empty.
        assertTrue(activity.screenStack.isEmpty());
    }

    @Test
    public void tenQuickTapsOnVersionShowThePanelASlowTapDoesNot() {
        View version = openSettings().getChildAt(6);
        MenuFragment settings = activity.settingsScreen;
        for (int i = 0; i < 9; i++) {
            version.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        }
        // After nine taps 1.5 s apart, these 600 ms add to the last 1.5 s, so the tenth tap comes
        // 2.1 s after the ninth. No footer appears and item.count is 1, so a gap that long
        // restarts the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        version.performClick();
        assertNull(settings.footerView);
        assertEquals(1, settings.item.count);

        // Nine more taps, each 1.9 s after the previous one, bring the count to ten, and the
        // footer is added.
        for (int i = 0; i < 9; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
            version.performClick();
        }
        // The footer is attached to the settings root, and the second text view in its panel opens
        // the URL it shows as its text.
        assertEquals(settings.rootLayout, settings.footerView.getParent());
        LinearLayout panel = (LinearLayout) settings.footerView.getChildAt(0);
        TextView second = (TextView) panel.getChildAt(1);
        assertEquals(second.getText().toString(), tap(second).getDataString());
    }

    @Test
    public void ratingPromptButtonsSetTheirPreferences() {
        AppPreferences prefs = AppPreferences.getInstance();
        ViewGroup panel = (ViewGroup) RatingViewHolder.ratingOverlay;
        // ratingOverlay is a static view; the third child of its first child holds the buttons.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) panel.getChildAt(0)).getChildAt(2);

        activity.onBackPressed();
        // Each back press is followed by one choice, and after each the overlay is gone. Listener
        // 0 stores 24 as the rater target index, button 1 stores 15, and button 0 opens the store
        // page and sets the rating-done flag.
        new RatingClickListener(0).onClick(null);
        assertEquals(View.GONE, RatingViewHolder.ratingOverlay.getVisibility());
        assertEquals(24, prefs.getInt(R.string.pref_app_rater_target_index));

        activity.onBackPressed();
        buttons.getChildAt(1).performClick();
        assertEquals(View.GONE, RatingViewHolder.ratingOverlay.getVisibility());
        assertEquals(15, prefs.getInt(R.string.pref_app_rater_target_index));

        activity.onBackPressed();
        Intent store = tap(buttons.getChildAt(0));
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(prefs.getBoolean(R.string.pref_is_rating_done));
    }

    @Test
    public void urlClickListenerOpensTermsForZeroElsePrivacy() {
        // Argument 0 opens the terms link and 1 the privacy link.
        new UrlClickListener(activity, 0).onClick(null);
        assertEquals("TERMS_CODE", shadowOf(activity).getNextStartedActivity().getDataString());
        new UrlClickListener(activity, 1).onClick(null);
        assertEquals("PRIVACY_CODE", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
