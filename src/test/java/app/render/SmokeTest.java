package app.render;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void rendersQueuedRectToBitmap() {
        CardRenderer r = new CardRenderer() {
            @Override
            public void drawPage(int pageNumber) {
            }
        };
        Bitmap b = r.init(RuntimeEnvironment.getApplication(), true, false, 340, 208);
        r.addRect(0, 0, 340, 208, Color.RED, Paint.Style.FILL, 1f);
        r.export("t", new java.util.LinkedHashMap());
        assertEquals(Color.RED, b.getPixel(10, 10));
    }
}
