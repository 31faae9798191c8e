/*
 * Opens a field-specific editing panel in the card editor's shared overlay when a view is clicked.
 * A listener is built with a CardDetailsScreen, two TextViews, a LinearLayout and an integer type.
 * On click, onClick maps the type to a field key and clears CardDetailsScreen.overlay. It then
 * asks ContactViewFactory.createDetailsPanel to build a panel from the screen's context, size,
 * colours and card data plus the three views, adds that panel and makes the overlay visible. The
 * overlay is static, so every listener writes into the same container and the most recent click
 * decides what it shows.
 */
package app.cardeditor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.contact.ContactViewFactory;

/**
 * No field changes after construction and onClick only reads them, so one instance can be attached
 * to several views and behaves the same on each.
 */
public final class ContactClickListener implements View.OnClickListener {

    /**
     * Supplies everything the panel factory needs besides the key and the three views: context,
     * screenWidth, screenHeight, primaryColor, textColor and cardData. These are read at click
     * time, not when the listener is built, so the values current at the moment of the click are
     * the ones used.
     */
    public final CardDetailsScreen panel;

    /**
     * Handed unchanged to createDetailsPanel on every click; this class never reads or sets their
     * text itself.
     */
    public final TextView labelView, valueView;

    /**
     * Also forwarded as-is to createDetailsPanel, placed between labelView and valueView in its
     * argument list.
     */
    public final LinearLayout container;

    /**
     * Selects the field key. Values 0 to 17 come in pairs sharing one key, and 18 means
     * PROFILE_PHOTO. Any other value, including negatives and numbers above 18, falls to the
     * default case, which also uses PROFILE_PHOTO.
     */
    public final int type;

    /**
     * The parameter order differs from the field order: container comes before valueView, and type
     * is last. Swapping the two TextView arguments compiles without complaint, since both have the
     * same type, but hands the factory label and value views in each other's roles.
     */
    public ContactClickListener(CardDetailsScreen editor, TextView labelView, LinearLayout container, TextView valueView, int type) {
        this.type = type;
        this.panel = editor;
        this.labelView = labelView;
        this.container = container;
        this.valueView = valueView;
    }

    // Each pair of types opens the overlay editor for one card field
    @Override 
    public final void onClick(View v) {
        // Each branch runs the same steps and differs only in the key string, so adding a field
        // means adding a case with a new key. Example: type 9 reaches case 9 and opens the LOGO
        // panel, exactly as type 8 does.
        switch (this.type) {
            // Types 0 and 1 both open the WEBSITE panel.
            case 0:
                CardDetailsScreen editor = this.panel;
                TextView labelView0 = this.labelView;
                LinearLayout container0 = this.container;
                TextView valueView0 = this.valueView;
                // Calling getClass() on editor throws NullPointerException when panel is null, so
                // that failure happens here, before the overlay is cleared, and the overlay's
                // current content stays in place.
                editor.getClass();
                // Clearing before adding means that after this click the overlay holds only the
                // new panel; without it each click would stack another panel over the earlier
                // ones.
                CardDetailsScreen.overlay.removeAllViews();
                // The key string is the only argument that varies between cases; every other value
                // is read from editor at this moment and passed straight through.
                android.view.View detailsPanel0 = ContactViewFactory.createDetailsPanel(editor.context, editor.screenWidth, editor.screenHeight, editor.primaryColor, editor.textColor, editor.cardData, "WEBSITE", labelView0, container0, valueView0);
                // The panel is added only after the factory returns, so if createDetailsPanel
                // throws, the overlay is left empty with its visibility unchanged.
                CardDetailsScreen.overlay.addView(detailsPanel0);
                // Visibility is raised only after the panel is in place, so an overlay that was
                // hidden does not appear empty during this click.
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Same WEBSITE panel as case 0.
            case 1:
                CardDetailsScreen editor1 = this.panel;
                TextView labelView1 = this.labelView;
                LinearLayout container1 = this.container;
                TextView valueView1 = this.valueView;
                editor1.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel1 = ContactViewFactory.createDetailsPanel(editor1.context, editor1.screenWidth, editor1.screenHeight, editor1.primaryColor, editor1.textColor, editor1.cardData, "WEBSITE", labelView1, container1, valueView1);
                CardDetailsScreen.overlay.addView(detailsPanel1);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Types 2 and 3 open the EMAIL panel.
            case 2:
                CardDetailsScreen editor2 = this.panel;
                TextView labelView2 = this.labelView;
                LinearLayout container2 = this.container;
                TextView valueView2 = this.valueView;
                editor2.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel2 = ContactViewFactory.createDetailsPanel(editor2.context, editor2.screenWidth, editor2.screenHeight, editor2.primaryColor, editor2.textColor, editor2.cardData, "EMAIL", labelView2, container2, valueView2);
                CardDetailsScreen.overlay.addView(detailsPanel2);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Same EMAIL panel as case 2.
            case 3:
                CardDetailsScreen editor3 = this.panel;
                TextView labelView3 = this.labelView;
                LinearLayout container3 = this.container;
                TextView valueView3 = this.valueView;
                editor3.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel3 = ContactViewFactory.createDetailsPanel(editor3.context, editor3.screenWidth, editor3.screenHeight, editor3.primaryColor, editor3.textColor, editor3.cardData, "EMAIL", labelView3, container3, valueView3);
                CardDetailsScreen.overlay.addView(detailsPanel3);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Types 4 and 5 open the COMPANY_NAME panel.
            case 4:
                CardDetailsScreen editor4 = this.panel;
                TextView labelView4 = this.labelView;
                LinearLayout container4 = this.container;
                TextView valueView4 = this.valueView;
                editor4.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel4 = ContactViewFactory.createDetailsPanel(editor4.context, editor4.screenWidth, editor4.screenHeight, editor4.primaryColor, editor4.textColor, editor4.cardData, "COMPANY_NAME", labelView4, container4, valueView4);
                CardDetailsScreen.overlay.addView(detailsPanel4);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Same COMPANY_NAME panel as case 4.
            case 5:
                CardDetailsScreen editor5 = this.panel;
                TextView labelView5 = this.labelView;
                LinearLayout container5 = this.container;
                TextView valueView5 = this.valueView;
                editor5.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel5 = ContactViewFactory.createDetailsPanel(editor5.context, editor5.screenWidth, editor5.screenHeight, editor5.primaryColor, editor5.textColor, editor5.cardData, "COMPANY_NAME", labelView5, container5, valueView5);
                CardDetailsScreen.overlay.addView(detailsPanel5);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Types 6 and 7 open the TAG_LINE panel.
            case 6:
                CardDetailsScreen editor6 = this.panel;
                TextView labelView6 = this.labelView;
                LinearLayout container6 = this.container;
                TextView valueView6 = this.valueView;
                editor6.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel6 = ContactViewFactory.createDetailsPanel(editor6.context, editor6.screenWidth, editor6.screenHeight, editor6.primaryColor, editor6.textColor, editor6.cardData, "TAG_LINE", labelView6, container6, valueView6);
                CardDetailsScreen.overlay.addView(detailsPanel6);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Same TAG_LINE panel as case 6.
            case 7:
                CardDetailsScreen editor7 = this.panel;
                TextView labelView7 = this.labelView;
                LinearLayout container7 = this.container;
                TextView valueView7 = this.valueView;
                editor7.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel7 = ContactViewFactory.createDetailsPanel(editor7.context, editor7.screenWidth, editor7.screenHeight, editor7.primaryColor, editor7.textColor, editor7.cardData, "TAG_LINE", labelView7, container7, valueView7);
                CardDetailsScreen.overlay.addView(detailsPanel7);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Types 8 and 9 open the LOGO panel.
            case 8:
                CardDetailsScreen editor8 = this.panel;
                TextView labelView8 = this.labelView;
                LinearLayout container8 = this.container;
                TextView valueView8 = this.valueView;
                editor8.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel8 = ContactViewFactory.createDetailsPanel(editor8.context, editor8.screenWidth, editor8.screenHeight, editor8.primaryColor, editor8.textColor, editor8.cardData, "LOGO", labelView8, container8, valueView8);
                CardDetailsScreen.overlay.addView(detailsPanel8);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Same LOGO panel as case 8.
            case 9:
                CardDetailsScreen editor9 = this.panel;
                TextView labelView9 = this.labelView;
                LinearLayout container9 = this.container;
                TextView valueView9 = this.valueView;
                editor9.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel9 = ContactViewFactory.createDetailsPanel(editor9.context, editor9.screenWidth, editor9.screenHeight, editor9.primaryColor, editor9.textColor, editor9.cardData, "LOGO", labelView9, container9, valueView9);
                CardDetailsScreen.overlay.addView(detailsPanel9);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Types 10 and 11 open the DESIGNATION panel.
            case 10:
                CardDetailsScreen editor10 = this.panel;
                TextView labelView10 = this.labelView;
                LinearLayout container10 = this.container;
                TextView valueView10 = this.valueView;
                editor10.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel10 = ContactViewFactory.createDetailsPanel(editor10.context, editor10.screenWidth, editor10.screenHeight, editor10.primaryColor, editor10.textColor, editor10.cardData, "DESIGNATION", labelView10, container10, valueView10);
                CardDetailsScreen.overlay.addView(detailsPanel10);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Same DESIGNATION panel as case 10.
            case 11:
                CardDetailsScreen editor11 = this.panel;
                TextView labelView11 = this.labelView;
                LinearLayout container11 = this.container;
                TextView valueView11 = this.valueView;
                editor11.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel11 = ContactViewFactory.createDetailsPanel(editor11.context, editor11.screenWidth, editor11.screenHeight, editor11.primaryColor, editor11.textColor, editor11.cardData, "DESIGNATION", labelView11, container11, valueView11);
                CardDetailsScreen.overlay.addView(detailsPanel11);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Types 12 and 13 open the ADDRESS panel.
            case 12:
                CardDetailsScreen editor12 = this.panel;
                TextView labelView12 = this.labelView;
                LinearLayout container12 = this.container;
                TextView valueView12 = this.valueView;
                editor12.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel12 = ContactViewFactory.createDetailsPanel(editor12.context, editor12.screenWidth, editor12.screenHeight, editor12.primaryColor, editor12.textColor, editor12.cardData, "ADDRESS", labelView12, container12, valueView12);
                CardDetailsScreen.overlay.addView(detailsPanel12);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Same ADDRESS panel as case 12.
            case 13:
                CardDetailsScreen editor13 = this.panel;
                TextView labelView13 = this.labelView;
                LinearLayout container13 = this.container;
                TextView valueView13 = this.valueView;
                editor13.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel13 = ContactViewFactory.createDetailsPanel(editor13.context, editor13.screenWidth, editor13.screenHeight, editor13.primaryColor, editor13.textColor, editor13.cardData, "ADDRESS", labelView13, container13, valueView13);
                CardDetailsScreen.overlay.addView(detailsPanel13);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Types 14 and 15 open the CONTACT_NUMBER panel.
            case 14:
                CardDetailsScreen editor14 = this.panel;
                TextView labelView14 = this.labelView;
                LinearLayout container14 = this.container;
                TextView valueView14 = this.valueView;
                editor14.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel14 = ContactViewFactory.createDetailsPanel(editor14.context, editor14.screenWidth, editor14.screenHeight, editor14.primaryColor, editor14.textColor, editor14.cardData, "CONTACT_NUMBER", labelView14, container14, valueView14);
                CardDetailsScreen.overlay.addView(detailsPanel14);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Same CONTACT_NUMBER panel as case 14.
            case 15:
                CardDetailsScreen editor15 = this.panel;
                TextView labelView15 = this.labelView;
                LinearLayout container15 = this.container;
                TextView valueView15 = this.valueView;
                editor15.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel15 = ContactViewFactory.createDetailsPanel(editor15.context, editor15.screenWidth, editor15.screenHeight, editor15.primaryColor, editor15.textColor, editor15.cardData, "CONTACT_NUMBER", labelView15, container15, valueView15);
                CardDetailsScreen.overlay.addView(detailsPanel15);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Types 16 and 17 open the FULL_NAME panel.
            case 16:
                CardDetailsScreen editor16 = this.panel;
                TextView labelView16 = this.labelView;
                LinearLayout container16 = this.container;
                TextView valueView16 = this.valueView;
                editor16.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel16 = ContactViewFactory.createDetailsPanel(editor16.context, editor16.screenWidth, editor16.screenHeight, editor16.primaryColor, editor16.textColor, editor16.cardData, "FULL_NAME", labelView16, container16, valueView16);
                CardDetailsScreen.overlay.addView(detailsPanel16);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Same FULL_NAME panel as case 16.
            case 17:
                CardDetailsScreen editor17 = this.panel;
                TextView labelView17 = this.labelView;
                LinearLayout container17 = this.container;
                TextView valueView17 = this.valueView;
                editor17.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel17 = ContactViewFactory.createDetailsPanel(editor17.context, editor17.screenWidth, editor17.screenHeight, editor17.primaryColor, editor17.textColor, editor17.cardData, "FULL_NAME", labelView17, container17, valueView17);
                CardDetailsScreen.overlay.addView(detailsPanel17);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Type 18 opens the PROFILE_PHOTO panel. Unlike the other keys it has only this one
            // explicit case, with default as its partner.
            case 18:
                CardDetailsScreen editor18 = this.panel;
                TextView labelView18 = this.labelView;
                LinearLayout container18 = this.container;
                TextView valueView18 = this.valueView;
                editor18.getClass();
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel18 = ContactViewFactory.createDetailsPanel(editor18.context, editor18.screenWidth, editor18.screenHeight, editor18.primaryColor, editor18.textColor, editor18.cardData, "PROFILE_PHOTO", labelView18, container18, valueView18);
                CardDetailsScreen.overlay.addView(detailsPanel18);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
            // Any type not matched above, for example 19, -1 or 100, lands here and also opens the
            // PROFILE_PHOTO panel. An out-of-range type therefore raises no error; it shows the
            // photo editor instead.
            default:
                CardDetailsScreen editor19 = this.panel;
                TextView labelView19 = this.labelView;
                LinearLayout container19 = this.container;
                TextView valueView19 = this.valueView;
                editor19.getClass();
                // As in every case, the shared overlay is emptied before the new panel is built.
                CardDetailsScreen.overlay.removeAllViews();
                android.view.View detailsPanel19 = ContactViewFactory.createDetailsPanel(editor19.context, editor19.screenWidth, editor19.screenHeight, editor19.primaryColor, editor19.textColor, editor19.cardData, "PROFILE_PHOTO", labelView19, container19, valueView19);
                CardDetailsScreen.overlay.addView(detailsPanel19);
                CardDetailsScreen.overlay.setVisibility(View.VISIBLE);
                break;
        }
    }
}
