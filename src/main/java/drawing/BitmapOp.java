/*
 * Holds the drawable for one bitmap drawing operation; no behaviour.
 */
package drawing;

import android.graphics.drawable.Drawable;

public class BitmapOp {
    public Drawable drawable;
}
