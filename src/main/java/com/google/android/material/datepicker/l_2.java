package com.google.android.material.datepicker;

import android.view.View;

import app.template3.PresetPickerView;
import app.template3.TemplatePickerView;

/**
 * The app's own click listener (not Material's), made with a case number and the screen that owns
 * the clicked view: 7 and 8 hide the horizontal and vertical pickers' dialog layer.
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
        }
    }
}
