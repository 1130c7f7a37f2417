/*
 * On a crash, records storage sizes in the crash cache's memory store under four decoded keys. The
 * four sizes are free and total space on the internal data partition, and the same two for the
 * primary external storage. Each size is the block size times the block count reported by StatFs.
 * From API 18 (JELLY_BEAN_MR2) the long-returning getters are used; older versions use the int
 * ones. formatSize turns the byte count into a truncated whole number with a unit suffix. The two
 * external figures are null unless the storage state matches the decoded mounted value.
 */
package crash.report;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import app.crash.handler.CacheStore;
import app.crash.handler.CrashHandler;
import app.sdk.core.common.StringDecoder;

import java.io.File;

public class StorageInfo extends CrashHandler {

    public static String getAvailableSize() {
        StatFs statfs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = 0;
        // The long getters exist only from API 18, so older devices must use the int-returning
        // variants.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statfs.getBlockSizeLong();
        } else {
            blockSize = statfs.getBlockSize();
        }

        long blocks = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blocks = statfs.getAvailableBlocksLong();
        } else {
            blocks = statfs.getAvailableBlocks();
        }
        // The product is computed in long. For example, 4096-byte blocks times 1,000,000 available
        // blocks is 4,096,000,000 bytes, which is past the int range.
        return formatSize(blockSize * blocks);
    }

    public static String getTotalSize() {
        StatFs statfs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statfs.getBlockSizeLong();
        } else {
            blockSize = statfs.getBlockSize();
        }

        long blocks = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blocks = statfs.getBlockCountLong();
        } else {
            blocks = statfs.getBlockCount();
        }
        return formatSize(blockSize * blocks);
    }

    public static String formatSize(long size) {
        String suffix = null;

        // Divides by 1024 at most twice, truncating each time. For example, 5,000,000 becomes 4882
        // with the first suffix, and then 4 with the second.
        if (size >= 1024) {
            suffix = StringDecoder.decode("");
            size /= 1024;
            // Nothing larger than the second unit exists, so 3,221,225,472 bytes formats as 3072
            // in that unit.
            if (size >= 1024) {
                suffix = StringDecoder.decode("");
                size /= 1024;
            }
        }

        // Values below 1024 keep a null suffix and come back as a bare number, for example "512".
        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }


    public static String getExternalAvailableSize() {
        // Stays null when the storage is not mounted, and that null is returned to the caller.
        String directory = null;
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs statfs = new StatFs(path.getPath());
            long blockSize = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = statfs.getBlockSizeLong();
            } else {
                blockSize = statfs.getBlockSize();
            }

            long blocks = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blocks = statfs.getAvailableBlocksLong();
            } else {
                blocks = statfs.getAvailableBlocks();
            }
            directory = formatSize(blockSize * blocks);
        }
        return directory;

    }

    public static String getExternalTotalSize() {
        String directory = null;
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs statfs = new StatFs(path.getPath());
            long blockSize = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = statfs.getBlockSizeLong();
            } else {
                blockSize = statfs.getBlockSize();
            }

            long blocks = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blocks = statfs.getBlockCountLong();
            } else {
                blocks = statfs.getBlockCount();
            }
            directory = formatSize(blockSize * blocks);
        }
        return directory;
    }

    public static boolean isExternalStorageMounted() {
        // Only this one exact state counts as mounted; any other state makes both external getters
        // return null.
        return Environment.getExternalStorageState().equals(StringDecoder.decode(""));
    }

    @Override
    public void onCrash(CacheStore cacheStore, Thread thread, Throwable ex) {
        CacheStore.MemoryStorage memoryStorage = cacheStore.getMemoryStore();
        // The external values may be null here, and they are stored without a null check.
        memoryStorage.putStringValue(StringDecoder.decode(""), getAvailableSize());
        memoryStorage.putStringValue(StringDecoder.decode(""), getTotalSize());
        memoryStorage.putStringValue(StringDecoder.decode(""), getExternalAvailableSize());
        memoryStorage.putStringValue(StringDecoder.decode(""), getExternalTotalSize());
    }


}
