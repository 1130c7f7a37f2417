/*
 * Stand-in for the internals of Alipay's device-security SDK (outside code, not served) that its KeyValueStore
 * (com.alipay.apmobilesecuritysdk.storage) calls. Only those members.
 */
package sdk.security.common.core.store;

import android.os.Environment;

/** Whether external storage is mounted for reading and writing. */
public final class StorageChecker {
    private StorageChecker() {
    }

    public static boolean isReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
