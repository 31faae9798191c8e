package app.binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a binder into a BinderInterface: the local object where the binder lives in this
 * process, else a BinderProxy that calls it.
 */
public final class BinderStub {
    public static final String DESCRIPTOR = "app.binder.BinderInterface";

    private BinderStub() {
    }

    public static BinderInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof BinderInterface) {
            return (BinderInterface) local;
        }
        return new BinderProxy(binder, DESCRIPTOR, 1);
    }
}
