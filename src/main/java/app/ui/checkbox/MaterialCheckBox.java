package app.ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.lwsipl.businesscardmaker.R;

import widget.TintedCheckBox;

import common.NullChecks;

import compat.ButtonTintCompat;

public final class MaterialCheckBox extends TintedCheckBox{

    /**
     * Row order must match the colors array built below, since colors[i] applies to row i and the
     * first matching row wins.
     */
    public static final int[][] CHECKED_STATES = {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    /**
     * Built on first use and reused while themeTintList stays non-null, so later theme changes are
     * not picked up.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (themeTintList == null) {

            int colorControlActivated = NullChecks.getThemeColor(this, R.attr.colorControlActivated);
            int colorOnSurface = NullChecks.getThemeColor(this, R.attr.colorOnSurface);
            int colorSurface = NullChecks.getThemeColor(this, R.attr.colorSurface);

            int[] colors = new int[4];
            colors[0] = NullChecks.layerColor(1f, colorSurface, colorControlActivated);

            colors[1] = NullChecks.layerColor(0.54f, colorSurface, colorOnSurface);

            // Both disabled rows use the same color, so checked and unchecked look alike when
            // disabled.
            colors[2] = NullChecks.layerColor(0.38f, colorSurface, colorOnSurface);

            colors[3] = NullChecks.layerColor(0.38f, colorSurface, colorOnSurface);

            themeTintList = new ColorStateList(CHECKED_STATES, colors);
        }
        return themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the theme tint only when no button tint is set, so an explicit tint survives
        // being attached again.
        if (useMaterialThemeColors && ButtonTintCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            ButtonTintCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            ButtonTintCompat.setButtonTintList(this, null);
        }
    }

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

}
