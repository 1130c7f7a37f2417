/*
 * Holds a snapshot of one filesystem's free and total bytes together with the path that was
 * queried, as an immutable value with field-by-field equality. The nested Factory builds one by
 * asking StatFs for block counts at a path and multiplying each count by the block size.
 */
package app.cache5;

import android.os.StatFs;
import java.util.Objects;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeviceStorageItem {
    public final long freeSize;
    public final long totalSize;
    @Nullable
    public final String path;
    @NotNull
    public static final Factory factory = new Factory();

    public DeviceStorageItem(long freeSize, long totalSize, @Nullable String path) {
        this.freeSize = freeSize;
        this.totalSize = totalSize;
        this.path = path;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DeviceStorageItem)) {
            return false;
        } else {
            DeviceStorageItem other = (DeviceStorageItem) obj;
            if (this.freeSize != other.freeSize) {
                return false;
            } else if (this.totalSize != other.totalSize) {
                return false;
            } else {
                return Objects.equals(this.path, other.path);
            }
        }
    }

    @Override
    public int hashCode() {
        int freeHash = Long.hashCode(this.freeSize);
        int result = Long.hashCode(this.totalSize);
        // The free and total hashes are combined with a factor of 31, and the result is multiplied
        // by 31 again before the path hash is added; for example, hashes 1 and 2 give (31 + 2) *
        // 31 = 1023, plus 0 for a null path.
        result = (freeHash * 31 + result) * 31;
        return result + (this.path == null ? 0 : this.path.hashCode());
    }

    @NotNull
    @Override
    public String toString() {
        return "DeviceStorageItem(freeSize=" + this.freeSize + ", totalSize=" + this.totalSize + ", path=" + this.path + ')';
    }

    public static final class Factory {

        public Factory() {
        }

        @NotNull
        public final DeviceStorageItem create(@NotNull String path) {
            // StatFs reads the filesystem when it is constructed and throws
            // IllegalArgumentException for a path it cannot stat, which reaches the caller
            // uncaught.
            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();
            long totalSize = totalBlocks * blockSize;
            // Available blocks are those the app may use, which can be fewer than the raw free
            // blocks; for example, 1000 available blocks of 4096 bytes give a freeSize of
            // 4,096,000.
            long availableBlocks = stat.getAvailableBlocksLong();
            long freeSize = availableBlocks * blockSize;
            return new DeviceStorageItem(freeSize, totalSize, path);
        }
    }
}
