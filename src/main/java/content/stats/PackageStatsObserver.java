/*
 * Defines a Binder callback that receives a package's size statistics. Stub unpacks incoming
 * transactions and forwards them to onGetStatsCompleted, which a subclass implements.
 */
package content.stats;

import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PackageStatsObserver extends IInterface {
    void onGetStatsCompleted(PackageStats pStats, boolean succeeded);

    abstract class Stub extends Binder implements PackageStatsObserver {
        
        public Stub() {
            // Attaching the descriptor lets queryLocalInterface return this object to callers in
            // the same process.
            this.attachInterface(this, "android.content.pm.IPackageStatsObserver");
        }
        
        @Override
        public IBinder asBinder() {
            return this;
        }
        
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers descriptor queries with the same string that attachInterface used.
                    reply.writeString("android.content.pm.IPackageStatsObserver");
                    return true;
                case FIRST_CALL_TRANSACTION:
                    // Throws SecurityException if the caller wrote a different descriptor.
                    data.enforceInterface("android.content.pm.IPackageStatsObserver");
                    // A zero flag means no stats were sent, giving null. The reads must follow the
                    // writer's order: flag, then stats, then the success int.
                    PackageStats stats = data.readInt() != 0 
                            ? PackageStats.CREATOR.createFromParcel(data) 
                            : null;
                    boolean succeeded = data.readInt() != 0;
                    onGetStatsCompleted(stats, succeeded);
                    return true;
                default:
                    // Other codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
