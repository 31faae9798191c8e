/*
 * A check box that can tint its button from the theme's colorControlActivated, colorOnSurface and
 * colorSurface attributes. setUseMaterialThemeColors applies or clears that tint.
 * onAttachedToWindow reapplies it when the flag is on and no button tint is present.
 */
package app.ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.lwsipl.businesscardmaker.R;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.color.MaterialColors;

import androidx.core.widget.CompoundButtonCompat;

public final class MaterialCheckBox extends AppCompatCheckBox{

    /**
     * The state sets are matched in order: enabled and checked, enabled and unchecked, disabled
     * and checked, disabled and unchecked. Each set lines up with the same index in the colors
     * array.
     */
    public static final int[][] CHECKED_STATES = {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built on first use and then reused for as long as themeTintList stays set.
        if (themeTintList == null) {

            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

            int[] colors = new int[4];
            // Each color blends a theme color over colorSurface at the given alpha. Enabled and
            // checked uses the full colorControlActivated, enabled and unchecked uses
            // colorOnSurface at 54 percent, and both disabled states use colorOnSurface at 38
            // percent.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);

            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);

            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

            themeTintList = new ColorStateList(CHECKED_STATES, colors);
        }
        return themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tint is reapplied only when the flag is on and no button tint has been set by
        // anything else.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off sets the button tint to null, which also drops any tint that
            // was set earlier.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

}
