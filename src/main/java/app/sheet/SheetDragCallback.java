/*
 * Drives a bottom sheet's drag through a view-drag callback. It decides whether a touch may
 * capture the sheet view and limits movement to vertical positions bounded by sheet.y() and a
 * range taken from T or G. It reports each new top to sheet.v and, on release, picks a target
 * state that it passes to sheet.F. Every decision reads fields of the shared BottomSheetBehavior,
 * so results change as those fields change.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.math.MathUtils;

import java.lang.ref.Reference;

import app.drag.NullChecks;

public final class SheetDragCallback extends NullChecks {

    public final BottomSheetBehavior sheet;

    public SheetDragCallback(BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        BottomSheetBehavior behavior = this.sheet;
        // Capture is refused outright while L is 1 or while a0 is set.
        if (behavior.L == 1) {
            return false;
        }
        if (behavior.a0) {
            return false;
        }
        // When L is 3 and the touching pointer matches Y, capture is also refused if the view held
        // in V can still scroll toward its top (canScrollVertically(-1)).
        if (behavior.L == 3) {
            int i = behavior.Y;
            if (i == pointerId) {
                Reference weakReference = behavior.V;
                View view = null;
                if (weakReference != null) {
                    view = (View) weakReference.get();
                }

                if (view != null && view.canScrollVertically(-1)) {
                    return false;
                }
            }
        }
        System.currentTimeMillis();
        // Otherwise capture succeeds only for the exact view referenced by U; a null or cleared
        // reference refuses every child.
        Reference weakReference2 = this.sheet.U;
        return weakReference2 != null && weakReference2.get() == child;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Only state 1 with K set triggers D(1); every other state change is ignored.
        if (state == 1) {
            BottomSheetBehavior behavior = this.sheet;
            if (behavior.K) {
                behavior.D(1);
            }
        }
    }
    
    @Override
    public final int getViewVerticalDragRange() {
        BottomSheetBehavior behavior = this.sheet;
        if (behavior.I) {
            return behavior.T;
        }
        return behavior.G;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        // Returning the current left cancels any horizontal movement.
        return child.getLeft();
    }
    
    @Override
    public final int clampViewPositionVertical(View child, int top) {
        return MathUtils.clamp(top, this.sheet.y(), getViewVerticalDragRange());
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        // Every new top is handed to the sheet as the drag moves.
        this.sheet.v(top);
    }

    // Picks the state the sheet settles in (3, 4, 5 or 6) from the release velocity and position
    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        int i;
        BottomSheetBehavior behavior = this.sheet;
        // Upward fling: the result is 3 when b is set. Otherwise it is 6 if the top lies below E
        // and 3 if not, so with E 400 and top 500 it is 6.
        if (yvel < 0.0f) {
            if (!behavior.b) {
                int top = releasedChild.getTop();
                System.currentTimeMillis();
                if (top > behavior.E) {
                    i = 6;
                } else {
                    i = 3;
                }
            } else {
                i = 3;
            }
        } else {
            if (behavior.I && behavior.E(releasedChild, yvel)) {
                if (Math.abs(xvel) < Math.abs(yvel) && yvel > behavior.d) {
                    i = 5;
                } else {
                    if (releasedChild.getTop() <= (behavior.y() + behavior.T) / 2) {
                        i = (behavior.b || Math.abs(releasedChild.getTop() - behavior.y()) < Math.abs(releasedChild.getTop() - behavior.E)) ? 3 : 6;
                    } else {
                        i = 5;
                    }
                }
            } else {
                // A mostly vertical downward fling gives 4 when b is set or the top is no nearer E
                // than G, and 6 otherwise.
                if (yvel != 0.0f && !(Math.abs(xvel) > Math.abs(yvel))) {
                    if (behavior.b || (Math.abs(releasedChild.getTop() - behavior.E) >= Math.abs(releasedChild.getTop() - behavior.G))) {
                        i = 4;
                    } else {
                        i = 6;
                    }
                } else {
                    // No decisive vertical fling, so the nearest anchor wins. With b false, E 400
                    // and G 800, a top of 300 is above E and 300 < |300 - 800| = 500, giving 3. A
                    // top of 700 gives |700 - 400| = 300, which is not less than |700 - 800| =
                    // 100, so the result is 4.
                    int top2 = releasedChild.getTop();
                    if (behavior.b) {
                        if (Math.abs(top2 - behavior.D) < Math.abs(top2 - behavior.G)) {
                            i = 3;
                        } else {
                            i = 4;
                        }
                    } else {
                        int i2 = behavior.E;
                        if (top2 < i2) {
                            if (top2 < Math.abs(top2 - behavior.G)) {
                                i = 3;
                            } else {
                                i = 6;
                            }
                        } else if (Math.abs(top2 - i2) < Math.abs(top2 - behavior.G)) {
                            i = 6;
                        } else {
                            i = 4;
                        }
                    }
                }
            }
        }
        behavior.getClass();
        // The chosen state, the released view and true go to F together.
        behavior.F(i, releasedChild, true);
    }
}
