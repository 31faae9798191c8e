package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.creator.SavedStateCreator;

import app.savedstate.SavedStateBase;

public final class SheetSavedState extends SavedStateBase {

    public static final Parcelable.Creator<SheetSavedState> CREATOR = new SavedStateCreator(6);

    public final int state;

    public final int peekHeight;

    public final boolean fitToContents, hideable, skipCollapsed;

    public SheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.state = source.readInt();
        this.peekHeight = source.readInt();
        // Booleans travel as ints, and only 1 reads back as true.
        this.fitToContents = source.readInt() == 1;
        this.hideable = source.readInt() == 1;
        this.skipCollapsed = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
        dest.writeInt(this.state);
        dest.writeInt(this.peekHeight);
        dest.writeInt(this.fitToContents ? 1 : 0);
        dest.writeInt(this.hideable ? 1 : 0);
        dest.writeInt(this.skipCollapsed ? 1 : 0);
    }

    /**
     * Snapshot of the behavior's fields as they are at the moment this constructor runs.
     */
    public SheetSavedState(AbsSavedState source, BottomSheetBehavior bsa) {
        super(source);
        this.state = bsa.L;
        this.peekHeight = bsa.e;
        this.fitToContents = bsa.b;
        this.hideable = bsa.I;
        this.skipCollapsed = bsa.J;
    }
}
