/*
 * Applies each rotation-gesture step to the view's matrix w about the point c0, d0 and pushes the
 * result back with setImageMatrix. When the view's z listener is set, it reads the total rotation
 * back out of the matrix. That angle is written with one decimal and a degree sign to the label of
 * the listener's host.
 */
package app.crop.view;

import android.graphics.Matrix;
import android.widget.TextView;

import com.yalantis.ucrop.view.GestureCropImageView;

import panel.CropPanel;

import rotation.RotationEvent;

import gesture.StringDecoder;

import java.util.Locale;

public final class RotationAngleListener extends StringDecoder {
    public final GestureCropImageView view;

    public RotationAngleListener(GestureCropImageView view) {
        this.view = view;
    }

    @Override
    public final void onRotate(RotationEvent rotationDetector) {
        float angle = rotationDetector.angle;

        GestureCropImageView cropImageView = view;
        float centerX = cropImageView.c0;
        float centerY = cropImageView.d0;

        // A zero step skips both the matrix update and the label refresh.
        if (angle != 0) {
            Matrix matrix = cropImageView.w;
            matrix.postRotate(angle, centerX, centerY);
            cropImageView.setImageMatrix(matrix);

            TransformListener listener = cropImageView.z;
            if (listener != null) {
                float[] values = cropImageView.v;
                matrix.getValues(values);
                // For Android's rotation matrix, MSCALE_X is cos θ and MSKEW_X is -sin θ, so atan2
                // yields -θ and the negation gives θ. After a total of 30°, the label shows 30.0°
                // (the accumulated angle), not this step's angle.
                float rotation = (float) -(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]) * (180 / Math.PI));
                CropPanel cropPanel = (CropPanel) listener;
                TextView textView = cropPanel.host.angleText;
                if (textView != null) {
                    // Uses the default locale, so the decimal separator can be a comma, as in
                    // "30,0°".
                    textView.setText(String.format(Locale.getDefault(), "%.1f\u00B0", rotation));
                }
            }
        }
    }
}
