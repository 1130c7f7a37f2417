// Stand-in for the outside runtime-permission library org.hercules.prm (not served by any registry):
// the interface PermissionService hands to a client that binds it. Its binder is local: it works in
// the process that made it (calls are not marshalled across processes).
package org.hercules.prm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IServerBinder extends IInterface {

    /** The callback that hears the result of the request made at this time. */
    void registerCallback(long time, IResultCallback callback) throws RemoteException;

    /** Asks for the permissions; the result goes to the callback registered for the same time. */
    void requestpermission(long time, String[] permissions) throws RemoteException;

    abstract class Stub extends Binder implements IServerBinder {
        public static final String DESCRIPTOR = "org.hercules.prm.IServerBinder";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IServerBinder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return (IServerBinder) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
