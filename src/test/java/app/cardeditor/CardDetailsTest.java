/*
 * Drives the card details form end to end through MainActivity under Robolectric. The test opens a
 * template's preview and taps its edit button to reach the form. It fills the fields, attaches
 * links and a logo, and saves. It then checks the stored row and that a reopened form shows the
 * saved values. Helpers walk the view tree to find the first template, the edit button by its
 * click listener's action, and a field's row by its Add Link button. A second test checks that a
 * form without a full name is refused with a toast and nothing is stored.
 */
package app.cardeditor;

import static app.ViewTree.find;
import static app.ViewTree.previewPages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lwsipl.businesscardmaker.MainActivity;
import com.lwsipl.businesscardmaker.R;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import app.cardui.MenuClickListener;
import app.template4.TemplateView;
import cards.db.BusinessCardDbHelper;
import model.CardData;

@RunWith(RobolectricTestRunner.class)
public class CardDetailsTest {
    private MainActivity activity;

    @Before
    public void startApp() {
        // The database helper's instance is a static field, so it is cleared before each test; the
        // findById calls below read whatever instance the app sets while it starts.
        BusinessCardDbHelper.instance = null;
        // Runs AsyncTask work inline on the calling thread, so background loading and saving
        // finish before the test's next line runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the first horizontal template: the preview of the saved card (else the sample). */
    private View openPreview() {
        // The first RecyclerView under the first pending item is taken as the horizontal template
        // list, and its first child is the template tapped.
        find(activity.pendingItems.get(0), RecyclerView.class).get(0).getChildAt(0).performClick();
        // Idling the main looper runs the posted work that builds the preview and pushes it onto
        // screenStack.
        ShadowLooper.idleMainLooper();
        return activity.screenStack.get(activity.screenStack.size() - 1);
    }

    /** The preview's edit button (code 19). */
    private CardDetailsScreen openForm() {
        // Any ImageView whose click listener is a MenuClickListener with action 19 is clicked; the
        // button is found by its listener because it has no id to look up.
        View preview = openPreview();
        for (ImageView image : find(preview, ImageView.class)) {
            View.OnClickListener listener = shadowOf(image).getOnClickListener();
            if (listener instanceof MenuClickListener && ((MenuClickListener) listener).action == 19) {
                image.performClick();
            }
        }
        assertEquals("BUSINESS_CARD_DETAILS_VIEW", activity.screenStack.get(activity.screenStack.size() - 1).getTag());
        // The form object is taken from currentOverlay; the cast fails if some other overlay is
        // showing.
        return (CardDetailsScreen) activity.currentOverlay;
    }

    /** The form row that holds this field. */
    private static View row(View field) {
        View view = field;
        // findViewById searches a view and all its descendants, so the first ancestor that can
        // find addLink is the field's row. A field with no such ancestor climbs past the root and
        // fails on the cast or on a null parent.
        while (view.findViewById(R.id.addLink) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Add Link on the field's row, type the link in the overlay's panel, Save. */
    private static void addLink(View field, String link) {
        row(field).findViewById(R.id.addLink).performClick();
        // overlay is a static view of CardDetailsScreen shared by every row's Add Link button.
        // Within its panel, child 1 takes the link and the second child of child 2 is the Save
        // button.
        assertEquals(View.VISIBLE, CardDetailsScreen.overlay.getVisibility());
        ViewGroup panel = (ViewGroup) CardDetailsScreen.overlay.getChildAt(0);
        ((EditText) panel.getChildAt(1)).setText(link);
        ((ViewGroup) panel.getChildAt(2)).getChildAt(1).performClick();
        assertEquals(View.GONE, CardDetailsScreen.overlay.getVisibility());
    }

    @Test
    public void newUserTypesTheCardPicksALogoAndSavesIt() {
        // Keeps the sample card's first page from before anything is saved, so it can be compared
        // with the preview rebuilt after the save.
        Bitmap sample = previewPages(openPreview()).get(0);
        // Back closes the preview, so openForm starts again from the home screen.
        activity.onBackPressed();
        CardDetailsScreen form = openForm();
        form.fullNameInput.setText("Ann Lee");
        form.emailInput.setText("ann@lee.test");
        form.phoneInput.setText("+44 20 1234");
        form.designationInput.setText("Architect");
        form.companyInput.setText("Lee Studio");
        form.tagLineInput.setText("Houses that last");
        form.addressInput.setText("1 High Street");
        form.websiteInput.setText("lee.test");
        addLink(form.fullNameInput, "https://lee.test/ann");
        addLink(form.websiteInput, "https://lee.test");
        assertEquals("https://lee.test/ann", ((TextView) row(form.fullNameInput).findViewById(R.id.linkTV)).getText().toString());

        // Tap the logo, answer the system picker with an image.
        ((View) CardDetailsScreen.logoImage.getParent().getParent()).performClick();
        // Tapping the logo's grandparent starts a chooser for a result; Robolectric records that
        // start instead of launching anything.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        // A 40×40 red PNG is served at a registered content URI, so the screen can open and decode
        // it as a picked image.
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        Uri uri = Uri.parse("content://images/logo");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes.toByteArray()));
        // Delivering RESULT_OK with that URI runs the activity's result handling, and the clear
        // button becoming visible shows that the logo was taken.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(View.VISIBLE, CardDetailsScreen.logoClear.getVisibility());

        // The next arrow saves the form. Idling the looper lets the posted work finish and go back
        // to a single preview screen.
        form.nextArrow.performClick();
        ShadowLooper.idleMainLooper();
        // Back on the preview, built again: it draws the saved card, not the sample.
        assertEquals(1, activity.screenStack.size());
        assertTrue(activity.currentOverlay instanceof TemplateView);
        // The preview's first page must now differ from the sample page kept at the start.
        assertFalse(sample.sameAs(previewPages(activity.screenStack.get(0)).get(0)));
        activity.onBackPressed();

        CardData saved = BusinessCardDbHelper.instance.findById("456201");
        assertEquals("Ann Lee", saved.fullName);
        assertEquals("ann@lee.test", saved.email);
        assertEquals("+44 20 1234", saved.contactNumber);
        assertEquals("Architect", saved.designation);
        assertEquals("Lee Studio", saved.companyName);
        assertEquals("Houses that last", saved.tagLine);
        assertEquals("1 High Street", saved.address);
        assertEquals("lee.test", saved.website);
        assertEquals("https://lee.test/ann", saved.fullNameLink);
        assertEquals("https://lee.test", saved.websiteLink);
        // No profile photo was picked, so its path is stored as the empty string, while the logo
        // path names a file that exists.
        assertEquals("", saved.profilePhotoPath);
        assertTrue(new File(saved.logoPhotoPath).isFile());

        CardDetailsScreen again = openForm();
        assertEquals("Ann Lee", again.fullNameInput.getText().toString());
        assertEquals("1 High Street", again.addressInput.getText().toString());
        // A field with a saved link shows its link layout and hides its Add Link button.
        assertEquals(View.VISIBLE, row(again.websiteInput).findViewById(R.id.linkLayout).getVisibility());
        assertEquals(View.GONE, row(again.websiteInput).findViewById(R.id.addLink).getVisibility());
        assertEquals(View.VISIBLE, CardDetailsScreen.logoClear.getVisibility());
        // logoBitmap is static on the screen; opening the form again loads the saved logo back
        // into it.
        assertNotNull(CardDetailsScreen.logoBitmap);
    }

    @Test
    public void emptyFullNameIsRefused() {
        CardDetailsScreen form = openForm();
        // Only the email is filled, so saving stops at the full name check: the toast shows the
        // enter_full_name text, both screens stay on the stack, and no row with that id is
        // written.
        form.emailInput.setText("ann@lee.test");
        form.nextArrow.performClick();
        assertEquals(activity.getString(R.string.enter_full_name), ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.screenStack.size());
        assertNull(BusinessCardDbHelper.instance.findById("456201"));
    }
}
