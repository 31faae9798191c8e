package com.google.android.material.datepicker;

import android.view.View;
import android.widget.RelativeLayout;

import com.lwsipl.businesscardmaker.R;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import app.menu.MenuClickListener;
import app.pdfmenu.PdfListFragment;
import app.render.TemplateTable;
import app.template3.PresetPickerView;
import app.template3.TemplatePickerView;
import app.template4.TemplateView;
import prefs.AppPreferences;

/**
 * The app's own click listener (not Material's), made with a case number and the screen that owns
 * the clicked view: 6 flips the saved-PDF order of PdfListFragment and lists the files again; 7
 * and 8 hide the horizontal and vertical pickers' dialog layer; 9 and 10 save the horizontal and
 * vertical design of TemplateView as a PDF and open it.
 */
public final class l_2 implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public l_2(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 6: {
                AppPreferences preferences = AppPreferences.getInstance();
                boolean ascending = !preferences.getBoolean(R.string.pref_pdf_ascending);
                preferences.putBoolean(R.string.pref_pdf_ascending, ascending);
                PdfListFragment.sortArrow.setRotation(ascending ? 90 : -90);
                File[] files = PdfListFragment.listPdfFiles(v.getContext());
                if (!ascending && files != null) {
                    Collections.reverse(Arrays.asList(files));
                }
                PdfListFragment.fileAdapter.setFiles(files);
                break;
            }
            case 7:
                if (TemplatePickerView.dialogView != null && TemplatePickerView.dialogView.getVisibility() == View.VISIBLE) {
                    TemplatePickerView.dialogView.setVisibility(View.GONE);
                }
                break;
            case 8:
                if (PresetPickerView.dialogView != null && PresetPickerView.dialogView.getVisibility() == View.VISIBLE) {
                    PresetPickerView.dialogView.setVisibility(View.GONE);
                }
                break;
            case 9:
            case 10: {
                // The overlay takes taps while the design is rendered again with saveToFile:
                // CardRenderer.export writes files/mypdf/ and pref_download_pdf_path, which
                // MenuClickListener 1 opens before hiding the overlay.
                TemplateView view = (TemplateView) owner;
                RelativeLayout overlay = action == 9 ? TemplateView.portraitOverlay : TemplateView.landscapeOverlay;
                overlay.setVisibility(View.VISIBLE);
                int templateNumber = AppPreferences.getInstance().getInt(R.string.pref_template_number);
                TemplateTable.Entry entry = action == 9 ? TemplateTable.horizontal(templateNumber) : TemplateTable.vertical(templateNumber);
                if (entry == null) {
                    overlay.setVisibility(View.GONE);
                    break;
                }
                entry.design.render(view.context, view.mainActivity, false, true, view.pageData);
                new MenuClickListener(view.context, 1, overlay).onClick(v);
                break;
            }
        }
    }
}
