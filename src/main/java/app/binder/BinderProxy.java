/*
 * Wraps a remote IBinder by passing it, an interface descriptor and an int code straight to the td
 * constructor.
 */
package app.binder;

import android.os.IBinder;

import com.google.android.gms.internal.ads.td;

public final class BinderProxy extends td implements BinderInterface {
    public BinderProxy(IBinder remote, String descriptor, int code)
    {
        super(remote, descriptor, code);
    }
}
