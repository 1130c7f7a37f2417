/*
 * Declares a contract for reading device and build details, and each method takes a Context. No
 * implementation is built here: INSTANCE.getInstance() fetches the object that a shared registry
 * holds for this interface while it holds the registry's lock, and it fails if no usable object is
 * found.
 */
package contracts;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import privacy.attribution.ServiceRegistry;

public interface DeviceInfo {
    String getManufacturer(Context context);
    String getModel(Context context);
    String getBrand(Context context);
    String getProduct(Context context);
    int getSdkInt(Context context);
    String getSerial(Context context);
    String getDevice(Context context);
    String getHardware(Context context);
   String getBoard(Context context);
    String getFingerprint(Context context);
    String getTags(Context context);
    String getUser(Context context);
   String getTimestamp(Context context);
    String getSecurityPatch(Context context);
    int getType(Context context);
    String getCodename(Context context);
    int getIncremental(Context context);
    String getDescription(Context context);
    String getBuildId(Context context);
    String getVersion(Context context);
    /** Address of the link page that the settings list opens. */
    String getUrl(Context context);
    /** Address of the agreement page that the settings list opens. */
    String getAgreementUrl(Context context);
    /** Path of the H5 order page under the page server's base address. */
    String getPathSegment(Context context);
    ActionItem INSTANCE = ActionItem.INSTANCE;
    final class ActionItem {
        public static final ActionItem INSTANCE;
        static {
            INSTANCE = new ActionItem();
        }

        public final DeviceInfo getInstance() {
            Object instance;
            // The lock is taken before the lookup and released in finally, so an exception from
            // the registry cannot leave it held.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                instance = ServiceRegistry.INSTANCE.getServices().get(DeviceInfo.class);
                // An entry of the wrong type is discarded, which makes it the same as having no
                // entry at all.
                if (!(instance instanceof DeviceInfo)) {
                    instance = null;
                }
                instance = (DeviceInfo)instance;
            } finally {
                lock.unlock();
            }
            if (instance != null) {
                return (DeviceInfo)instance;
            }
            // Reached for both a missing and a mistyped entry, and the exception carries the fully
            // qualified interface name, such as contracts.DeviceInfo.
            String iface = DeviceInfo.class.getName();
            throw new ServiceRegistry.ServiceNotRegisteredException(iface);
        }
    }
}
