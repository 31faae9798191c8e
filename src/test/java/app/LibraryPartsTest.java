/*
 * Checks three small pieces under Robolectric. The checkbox's button tint comes from the theme's
 * activated colour and can be turned off. The sign-in preferences cache is one object per
 * application and reads values written after it was made. Turning an iterator-backed iterable into
 * a list gives the shared empty constant for no items and equal lists otherwise.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.core.widget.CompoundButtonCompat;

import com.lwsipl.businesscardmaker.R;

import java.util.Arrays;
import java.util.Collections;

import app.signin.SignInPrefsCache;
import app.ui.checkbox.MaterialCheckBox;
import collections.CollectionDefaults;
import iterables.IterablesKt;
import iterables.IteratorIterable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    @Test
    public void checkBoxTintFollowsThemeAndSwitches() {
        // The checkbox is built on a context that carries the app theme, because the expected
        // colour below is resolved from that same theme.
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TypedValue activated = new TypedValue();
        themed.getTheme().resolveAttribute(R.attr.colorControlActivated, activated, true);
        MaterialCheckBox box = new MaterialCheckBox(themed, null);
        box.setUseMaterialThemeColors(true);
        // getColorForState falls back to 0 when no state in the tint list matches
        // CHECKED_STATES[0], so a missing checked entry fails against the theme colour.
        int checked = CompoundButtonCompat.getButtonTintList(box).getColorForState(MaterialCheckBox.CHECKED_STATES[0], 0);
        assertEquals(activated.data, checked);
        box.setUseMaterialThemeColors(false);
        // With theme colours off, no button tint list is left at all.
        assertNull(CompoundButtonCompat.getButtonTintList(box));
    }

    @Test
    public void signInCacheIsOnePerAppAndReadsPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        SignInPrefsCache cache = SignInPrefsCache.getInstance(app);
        assertSame(cache, SignInPrefsCache.getInstance(app));
        assertNull(cache.getValue("defaultGoogleSignInAccount"));
        // commit() writes synchronously, so the next read on the same cache object sees the value;
        // the cache is not a copy taken when it was created.
        app.getSharedPreferences("com.google.android.gms.signin", 0).edit().putString("defaultGoogleSignInAccount", "a").commit();
        assertEquals("a", cache.getValue("defaultGoogleSignInAccount"));
    }

    @Test
    public void iterablesToList() {
        // assertSame, not assertEquals: an empty iterator must give back the shared EMPTY constant
        // itself, not a new empty list.
        assertSame(CollectionDefaults.EMPTY, IterablesKt.toList(new IteratorIterable(Collections.emptyIterator())));
        assertEquals(Collections.singletonList("a"), IterablesKt.toList(new IteratorIterable(Arrays.asList("a").iterator())));
        assertEquals(Arrays.asList("a", "b"), IterablesKt.toList(new IteratorIterable(Arrays.asList("a", "b").iterator())));
    }
}
