package app.binder;

import android.os.IInterface;

/**
 * The remote interface that BinderStub hands out for a binder.
 */
public interface BinderInterface extends IInterface {
}
