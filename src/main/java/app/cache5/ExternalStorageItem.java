/*
 * Pairs a storage root path and an integer storage type with an optional DeviceStorageItem
 * describing that root's space, as an immutable value compared field by field.
 */
package app.cache5;

import java.util.Objects;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExternalStorageItem {
    @NotNull
    public final String rootPath;
    public final int storageType;
    @Nullable
    public final DeviceStorageItem deviceStorageItem;

    public ExternalStorageItem(@NotNull String rootPath, int storageType, @Nullable DeviceStorageItem deviceStorageItem) {
        this.rootPath = rootPath;
        this.storageType = storageType;
        this.deviceStorageItem = deviceStorageItem;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ExternalStorageItem)) {
            return false;
        } else {
            ExternalStorageItem other = (ExternalStorageItem) obj;
            if (!Objects.equals(this.rootPath, other.rootPath)) {
                return false;
            } else if (this.storageType != other.storageType) {
                return false;
            } else {
                // Delegates to DeviceStorageItem.equals, so two items that both lack space data
                // match, while a null on only one side does not.
                return Objects.equals(this.deviceStorageItem, other.deviceStorageItem);
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, a root hash of 10 and type 2 give 312, and with a null device item the
        // final hash is 312 * 31 = 9672.
        int resultHash = this.rootPath.hashCode() * 31 + Integer.hashCode(this.storageType);
        return resultHash * 31 + (this.deviceStorageItem == null ? 0 : this.deviceStorageItem.hashCode());
    }

    @NotNull
    @Override
    public String toString() {
        return "ExternalStorageItem(rootPath=" + this.rootPath + ", storageType=" + this.storageType + ", deviceStorageItem=" + this.deviceStorageItem + ')';
    }
}
