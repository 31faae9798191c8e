// Stand-in for the ads SDK's binder proxy base (the SDK is not served): it keeps the remote binder
// and its descriptor so that a subclass can call it.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class td implements IInterface {
    private final IBinder remote;
    public final String descriptor;
    public final int code;

    public td(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
