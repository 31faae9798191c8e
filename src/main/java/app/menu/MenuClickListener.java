/*
 * Handles clicks for three kinds of views, chosen by the action code set at construction. Action 0
 * deletes a PDF file and refreshes the shared list in PdfListFragment, and action 1 opens the
 * saved download folder. Any other action treats the target as a MenuFragment and the data as a
 * menu item name. Each name is first mapped to an internal code, and that code picks the outcome:
 * opening a link, showing a hidden info panel after ten quick taps, composing a feedback email or
 * opening the store page. The listener reads and writes static state in PdfListFragment and
 * MainActivity.instance, and the fragment's tap counter, so these must be set up before a click
 * arrives.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lwsipl.businesscardmaker.MainActivity;
import com.lwsipl.businesscardmaker.R;

import app.pdfmenu.ExternalLinkClickListener;
import app.pdfmenu.MenuFragment;
import app.pdfmenu.PdfListFragment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import prefs.AppPreferences;

import app.contact.ContactViewFactory;

import app.codec.StringDecoder;

import text.TextStyler;

/**
 * Fields never change after construction. context and data are untyped and are cast in onClick
 * according to action, so the values passed must match it: a Context and a file path for 0, a
 * Context and a RelativeLayout for 1, and a MenuFragment and a menu name string for any other
 * code.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final Object context;
    public final Object data;

    /**
     * Builds a delete listener; action is fixed at 0, so data must be the path of the file to
     * delete.
     */
    public MenuClickListener(Context context, String data) {
        action = 0;
        this.context = context;
        this.data = data;
    }

    /**
     * General constructor; a wrong pairing of actionCode and value types is only detected as a
     * ClassCastException when the view is clicked.
     */
    public MenuClickListener(Object target, int actionCode, Object value) {
        this.action = actionCode;
        this.context = target;
        this.data = value;
    }

    @Override
    public void onClick(View view) {
        // Menu code derived from the item name in the default branch; actions 0 and 1 leave it
        // unused.
        int menuAction = 0;
        switch (action) {
            case 0:
                String path = (String) data;
                Context context = (Context) this.context;
                try {
                    // A false result leads to the error toast. An exception thrown inside this
                    // block, for example from a null path, lands in the catch with a different
                    // message instead.
                    boolean deleted = ContactViewFactory.deleteFile(new File(path));
                    if (deleted) {
                        Toast.makeText(context, "file deleted", Toast.LENGTH_SHORT).show();
                        File[] nFiles;
                        // The list is read again after deletion so the adapter no longer shows the
                        // removed file; the ascending preference decides whether the listed order
                        // is kept or reversed.
                        if (AppPreferences.getInstance().getBoolean(R.string.pref_pdf_ascending)) {
                            nFiles = PdfListFragment.listPdfFiles(context);
                        } else {
                            nFiles = PdfListFragment.listPdfFiles(context);
                            if (nFiles != null) {
                                // Arrays.asList is a view over the array, so reversing the list
                                // reverses nFiles in place; files A, B, C become C, B, A.
                                Collections.reverse(Arrays.asList(nFiles));
                            }
                        }
                        // nFiles may be null at this point, and the adapter receives it as it is.
                        PdfListFragment.fileAdapter.setFiles(nFiles);
                        // The sort arrow is shown only when there are at least two files; a null,
                        // empty or one-entry list hides it.
                        if (nFiles != null && nFiles.length > 1) {
                            PdfListFragment.sortArrow.setVisibility(View.VISIBLE);
                        } else {
                            PdfListFragment.sortArrow.setVisibility(View.GONE);
                        }
                    } else {
                        Toast.makeText(context, "There is some error while deleting file", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "File not Supported", Toast.LENGTH_SHORT).show();
                }
                // The overlay is dismissed whatever the outcome of the deletion, including after
                // an exception.
                if (PdfListFragment.overlayView != null &&
                        PdfListFragment.overlayView.getVisibility() == View.VISIBLE) {
                    PdfListFragment.overlayView.setVisibility(View.GONE);
                }
                break;
            case 1:
                Context appContext = (Context) this.context;
                RelativeLayout progress = (RelativeLayout) data;
                AppPreferences prefs = AppPreferences.getInstance();
                // The key string is resolved from resources and read straight from the preference
                // store. When nothing is saved, the value registered in AppPreferences.defaults is
                // used.
                String pathKey = prefs.context.getString(R.string.pref_download_pdf_path);
                String defaultPath = (String) AppPreferences.defaults.get(R.string.pref_download_pdf_path);
                String downloadPath = prefs.preferences.getString(pathKey, defaultPath);
                // Opening the folder goes through TextStyler with the main activity instance, so
                // MainActivity.instance must already be set.
                TextStyler.openPath(MainActivity.instance, appContext, downloadPath);
                // The progress view is hidden after the open call returns; a null progress view is
                // allowed and simply skipped.
                if (progress != null && progress.getVisibility() == View.VISIBLE) {
                    progress.setVisibility(View.GONE);
                }
                break;
            default:
                // Every action other than 0 or 1 reaches this branch. context must therefore be a
                // MenuFragment and data a String; a null string makes the switch below throw.
                MenuFragment menuFragment = (MenuFragment) this.context;
                String type = (String) data;

                // The codes do not follow the order of the cases: TERMS maps to 4 and PRIVACY to
                // 2. An unknown name gives -1, which matches no case in the second switch, so the
                // click then does nothing.
                switch (type) {
                    case "MORE_APPS":
                        menuAction = 0;
                        break;
                    case "VERSION":
                        menuAction = 1;
                        break;
                    case "TERMS":
                        menuAction = 4;
                        break;
                    case "PRIVACY":
                        menuAction = 2;
                        break;
                    case "FEEDBACK":
                        menuAction = 3;
                        break;
                    case "RATE_US":
                        menuAction = 5;
                        break;
                    default:
                        menuAction = -1;
                        break;
                }
                switch (menuAction) {
                    case 0:
                        try {
                            // The link is kept encoded on MainActivity and decoded just before
                            // parsing. A failure to decode it, or to find an app for the URI, is
                            // caught and only logged.
                            Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringDecoder.decode(MainActivity.instance.encodedMoreAppsLink)));
                            menuFragment.activity.startActivity(moreAppsIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        // Ten taps in a row, each within two seconds of the last, open the info panel.
                        int tapCount = menuFragment.item.count + 1;
                        // Together with the previous line, each tap bumps the counter. The next
                        // line then cancels the pending resetTask, which is posted again below
                        // while the count stays under ten, so resetTask only runs after a
                        // two-second gap.
                        menuFragment.item.count = tapCount;
                        menuFragment.item.handler.removeCallbacks(menuFragment.item.resetTask);
                        // Reaching ten builds the panel and does not post the reset again; the
                        // count is cleared at once, so the next series of taps starts again from
                        // one.
                        if (tapCount >= 10) {
                            menuFragment.item.count = 0;
                            // The finished panel is stored in footerView and attached to this
                            // header view at the end of this case.
                            ViewGroup mainView = menuFragment.headerView;
                            int width = menuFragment.screenWidth;
                            // Example for a screen 1080 px wide: padding 27, panel width 900 (1080
                            // minus 180), and margin 21.
                            int padding = width / 40;
                            // Panel width is the screen width minus a sixth of it, using integer
                            // division.
                            int innerLayoutWidth = width - (width / 6);
                            menuFragment.footerView = new RelativeLayout(menuFragment.activity);
                            // The full-screen black backdrop carries its own listener with code 0.
                            // The inner panel is made clickable so that taps on it are consumed
                            // there and do not reach the backdrop.
                            menuFragment.footerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            menuFragment.footerView.setBackgroundColor(Color.parseColor("#000000"));
                            menuFragment.footerView.setOnClickListener(new app.pdfmenu.ExternalLinkClickListener(menuFragment, 0));

                            LinearLayout innerView = new LinearLayout(menuFragment.activity);
                            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(innerLayoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                            param.addRule(RelativeLayout.CENTER_IN_PARENT);
                            innerView.setLayoutParams(param);
                            innerView.setClickable(true);
                            innerView.setOrientation(LinearLayout.VERTICAL);
                            // The last argument is padding * 3, which comes to 81 for the 1080 px
                            // example.
                            TextStyler.applyBackground(innerView, "FFFFFF", "FFFFFF", padding * 3);
                            menuFragment.footerView.addView(innerView);

                            // Margin is 2 percent of the screen width; the first line gets twice
                            // this above it.
                            int margin = 2 * menuFragment.screenWidth / 100;
                            TextView firstLine = new TextView(menuFragment.activity);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(margin, margin * 2, margin, margin);
                            firstLine.setLayoutParams(params);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            firstLine.setGravity(Gravity.CENTER_HORIZONTAL);
                            // The text is decoded at run time. The six lines get
                            // ExternalLinkClickListener codes 1 to 6 from top to bottom.
                            firstLine.setText(StringDecoder.decode("fu4Rz801qF7AnuUkOyJrhwVI471uiGO1nnsdXK+DzQjueB5jFKsroAbmVb5Jh7vmAbxjk/lewMQIJSgYZTrLQzVgFSsVCLoZMx4dqad49CA1O6KwkTZnX1PUKjW7zXtB8tDAwQ4mbXEtscPQsrQ3gnc6BRwHbrILypR0ZFLQhUs="));
                            firstLine.setTextColor(Color.BLACK);
                            innerView.addView(firstLine);
                            firstLine.setOnClickListener(new ExternalLinkClickListener(menuFragment, 1));

                            TextView secondLine = new TextView(menuFragment.activity);
                            params.setMargins(margin, margin, margin, margin);
                            secondLine.setLayoutParams(params);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            secondLine.setGravity(Gravity.CENTER_HORIZONTAL);
                            secondLine.setText(StringDecoder.decode("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="));
                            secondLine.setTextColor(Color.BLACK);
                            innerView.addView(secondLine);
                            secondLine.setOnClickListener(new ExternalLinkClickListener(menuFragment, 2));
                            // Dividers follow the second to fifth lines, so none sits between the
                            // first and second lines or below the sixth.
                            innerView.addView(menuFragment.createDivider(menuFragment.screenWidth));

                            TextView thirdLine = new TextView(menuFragment.activity);
                            params.setMargins(margin, margin, margin, margin);
                            thirdLine.setLayoutParams(params);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            thirdLine.setGravity(Gravity.CENTER_HORIZONTAL);
                            thirdLine.setText(StringDecoder.decode("DQeTh/zVbLIkhH6cNgX4roPPMIcgm9PsaCQg4FkUmfRcXrreb7tz1ZTxTRvw3NcvVbDdhza5WbfTGUlHzhYJxBlCf/UEojN5w0X4gCo673mfUgG4VeJGbsxnr0AqC/l6X/vhnPmdNa9HKVOXH57LB6yxpLifGwvEtujUgzuoxf0="));
                            thirdLine.setTextColor(Color.BLACK);
                            innerView.addView(thirdLine);
                            thirdLine.setOnClickListener(new ExternalLinkClickListener(menuFragment, 3));
                            innerView.addView(menuFragment.createDivider(menuFragment.screenWidth));

                            TextView fourthLine = new TextView(menuFragment.activity);
                            params.setMargins(margin, margin, margin, margin);
                            fourthLine.setLayoutParams(params);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            fourthLine.setGravity(Gravity.CENTER_HORIZONTAL);
                            fourthLine.setText(StringDecoder.decode("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="));
                            fourthLine.setTextColor(Color.BLACK);
                            innerView.addView(fourthLine);
                            fourthLine.setOnClickListener(new ExternalLinkClickListener(menuFragment, 4));
                            innerView.addView(menuFragment.createDivider(menuFragment.screenWidth));

                            TextView fifthLine = new TextView(menuFragment.activity);
                            params.setMargins(margin, margin, margin, margin);
                            fifthLine.setLayoutParams(params);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            fifthLine.setGravity(Gravity.CENTER_HORIZONTAL);
                            fifthLine.setText(StringDecoder.decode("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="));
                            fifthLine.setTextColor(Color.BLACK);
                            innerView.addView(fifthLine);
                            fifthLine.setOnClickListener(new ExternalLinkClickListener(menuFragment, 5));
                            innerView.addView(menuFragment.createDivider(menuFragment.screenWidth));

                            TextView sixthLine = new TextView(menuFragment.activity);
                            params.setMargins(margin, margin, margin, margin);
                            sixthLine.setLayoutParams(params);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            sixthLine.setGravity(Gravity.CENTER_HORIZONTAL);
                            sixthLine.setText(StringDecoder.decode("ATEk/YnlrtrJLvzXo2kxCeNxx5hVGBk+n1nSaMmNcBq4hNGmaKMX+ZLMcGhxQqtrpjo477GGZCC7cbr9yGlMP6bD/0z3GywQvf/jleDhqLmvl9g8kpAtGYD8WU9LS39aBoVvWqjYP7PanIvFIZVLkcUTqqjhEoT6cy7Wdk7eHhs="));
                            sixthLine.setTextColor(Color.BLACK);
                            innerView.addView(sixthLine);
                            sixthLine.setOnClickListener(new ExternalLinkClickListener(menuFragment, 6));

                            // The panel is attached only after all its children are built, as the
                            // last child of the header view.
                            mainView.addView(menuFragment.footerView);
                        } else {
                            // Under ten taps, the reset is scheduled for two seconds after this
                            // tap.
                            menuFragment.item.handler.postDelayed(menuFragment.item.resetTask, 2000L);
                        }
                        break;
                    case 2:
                        try {
                            Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringDecoder.decode(MainActivity.instance.encodedPrivacyLink)));
                            menuFragment.activity.startActivity(privacyIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        // The activity is taken from the fragment for the resource lookups, the
                        // resolve check and the chooser below.
                        MainActivity activity = menuFragment.activity;
                        StringBuffer stringBuffer;
                        try {
                            // From API level 28 the body is built as HTML with br tags, and below
                            // that as plain text with newlines. Both forms carry the app version,
                            // package name, maker, model and SDK level.
                            int sdkVersion = Build.VERSION.SDK_INT;
                            if (sdkVersion >= 28) {
                                stringBuffer = new StringBuffer();
                                stringBuffer.append("<html></br></br></br></br>---------------------------------------</br>" + "Do not delete the following information. It will help us locate the problem.</br>---------------------------------------</br>Version Code: ").append(MainActivity.instance.appVersion).append(
                                        "</br>"
                                ).append("Package Name: ").append(MainActivity.instance.packageName).append("</br>Phone: ").append(
                                        Build.MANUFACTURER
                                ).append(", ").append(Build.MODEL).append("</br>System Version : ").append(Build.VERSION.SDK_INT).append(
                                        "</br> </html>"
                                );
                            } else {
                                stringBuffer = new StringBuffer();
                                stringBuffer.append("\n\n\n---------------------------------------\n" + "Do not delete the following information. It will help us locate the problem.\n---------------------------------------\nVersion Code: ").append(MainActivity.instance.appVersion).append("\n" +
                                        "Package Name: ").append(MainActivity.instance.packageName).append("\nPhone: ").append(Build.MANUFACTURER).append(
                                        ", "
                                ).append(Build.MODEL).append("\nSystem Version : ").append(Build.VERSION.SDK_INT).append("\n");
                            }
                            // The subject, body and recipient all go into the mailto URI as query
                            // parameters; the recipient address is decoded from a value held on
                            // MainActivity.
                            String mailtoUri = "mailto:?subject=" + activity.getResources().getString(R.string.feedback) + ": " + menuFragment.activity.getResources().getString(R.string.app_name) + "&body=" + stringBuffer.toString() + "&to=" + StringDecoder.decode(MainActivity.instance.encodedFeedbackEmail);
                            Intent email = new Intent(Intent.ACTION_SENDTO);
                            email.setData(Uri.parse(mailtoUri));
                            // The chooser is shown only when some app resolves the SENDTO intent;
                            // otherwise the click has no visible effect.
                            if (activity.getPackageManager().resolveActivity(email, 0) != null) {
                                activity.startActivity(Intent.createChooser(email, activity.getResources().getString(R.string.feedback)));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        try {
                            Intent termsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringDecoder.decode(MainActivity.instance.encodedTermsLink)));
                            menuFragment.activity.startActivity(termsIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 5:
                        try {
                            // Opens the store listing through the market scheme. If no app handles
                            // it, the exception is logged and nothing else happens.
                            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MainActivity.instance.packageName));
                            menuFragment.activity.startActivity(rateIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
        }
    }
}
