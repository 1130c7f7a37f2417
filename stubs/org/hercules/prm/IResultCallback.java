// Stand-in for the outside runtime-permission library org.hercules.prm (not served by any registry):
// the callback a request's result is told through. Its binder is local: it works in the process that
// made it (calls are not marshalled across processes).
package org.hercules.prm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultCallback extends IInterface {

    /** Every asked permission was granted. */
    void accept(String[] grantedList) throws RemoteException;

    /** Some were refused: these ones. */
    void deny(String[] rejectedList) throws RemoteException;

    abstract class Stub extends Binder implements IResultCallback {
        public static final String DESCRIPTOR = "org.hercules.prm.IResultCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IResultCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return (IResultCallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
