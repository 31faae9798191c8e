package app.cardeditor;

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
import android.widget.TextView;

import com.lwsipl.businesscardmaker.MainActivity;
import com.lwsipl.businesscardmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import app.cardui.MenuClickListener;
import app.render.TemplateTable;
import app.template4.TemplateLoader;
import cards.db.BusinessCardDbHelper;
import model.CardData;
import util.RenderRequest;

@RunWith(RobolectricTestRunner.class)
public class CardDetailsTest {
    private MainActivity activity;

    @Before
    public void startApp() {
        BusinessCardDbHelper.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Code 19, the preview's edit button. */
    private CardDetailsScreen openForm() {
        new MenuClickListener(19).onClick(activity.rootLayout);
        assertEquals("BUSINESS_CARD_DETAILS_VIEW", activity.screenStack.get(activity.screenStack.size() - 1).getTag());
        return (CardDetailsScreen) activity.currentOverlay;
    }

    /** The form row that holds this field. */
    private static View row(View field) {
        View view = field;
        while (view.findViewById(R.id.addLink) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Add Link on the field's row, type the link in the overlay's panel, Save. */
    private static void addLink(View field, String link) {
        row(field).findViewById(R.id.addLink).performClick();
        assertEquals(View.VISIBLE, CardDetailsScreen.overlay.getVisibility());
        ViewGroup panel = (ViewGroup) CardDetailsScreen.overlay.getChildAt(0);
        ((EditText) panel.getChildAt(1)).setText(link);
        ((ViewGroup) panel.getChildAt(2)).getChildAt(1).performClick();
        assertEquals(View.GONE, CardDetailsScreen.overlay.getVisibility());
    }

    private static Bitmap render(CardData card) {
        RenderRequest request = new RenderRequest(24);
        request.data = card;
        return TemplateTable.horizontal(1).design.render(MainActivity.instance, MainActivity.instance, true, false, request);
    }

    @Test
    public void newUserTypesTheCardPicksALogoAndSavesIt() {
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
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        Uri uri = Uri.parse("content://images/logo");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes.toByteArray()));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(View.VISIBLE, CardDetailsScreen.logoClear.getVisibility());

        form.nextArrow.performClick();
        assertTrue(activity.screenStack.isEmpty());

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
        assertEquals("", saved.profilePhotoPath);
        assertTrue(new File(saved.logoPhotoPath).isFile());

        CardDetailsScreen again = openForm();
        assertEquals("Ann Lee", again.fullNameInput.getText().toString());
        assertEquals("1 High Street", again.addressInput.getText().toString());
        assertEquals(View.VISIBLE, row(again.websiteInput).findViewById(R.id.linkLayout).getVisibility());
        assertEquals(View.GONE, row(again.websiteInput).findViewById(R.id.addLink).getVisibility());
        assertEquals(View.VISIBLE, CardDetailsScreen.logoClear.getVisibility());
        assertNotNull(CardDetailsScreen.logoBitmap);

        // The card the preview loads draws otherwise than the sample card.
        assertFalse(render(TemplateLoader.findCard("456201")).sameAs(render(TemplateLoader.findCard("456101"))));
    }

    @Test
    public void emptyFullNameIsRefused() {
        CardDetailsScreen form = openForm();
        form.emailInput.setText("ann@lee.test");
        form.nextArrow.performClick();
        assertEquals(activity.getString(R.string.enter_full_name), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.screenStack.size());
        assertNull(BusinessCardDbHelper.instance.findById("456201"));
    }
}
