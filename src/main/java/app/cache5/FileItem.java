package app.cache5;

import app.clean.scan.FileType;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mutable record with public fields; children, records and tags stay null until a caller sets
 * them.
 */
public final class FileItem {

    public static final IdGenerator INSTANCE = new IdGenerator();
    public static AtomicLong counter = new AtomicLong(0);

    /**
     * Assigned once per construction; the counter starts at 0, so the first item gets 1, and ids
     * do not repeat while the counter is not reset or replaced.
     */
    public long id = INSTANCE.nextId(); // Auto-incremented ID

    public static final class IdGenerator {
        /**
         * incrementAndGet is atomic, so items built on different threads still get distinct ids.
         */
        public final long nextId() {
            // Increment and return the new ID
            return counter.incrementAndGet();
        }
    }

    @NotNull
    public String path = "";
    @NotNull
    public String name = "";
    @NotNull
    public String title = "";
    @NotNull
    public String displayName = "";
    @Nullable
    public String description;
    @Nullable
    public String extension;
    @NotNull
    public FileType fileType = FileType.UN_KNOW;
    public int level;
    public int sortOrder;


    public boolean hidden;
    public boolean important;
    public boolean visible = true;
    public boolean enabled = true;

    @Nullable
    public ArrayList<FileItem> children;

    @Nullable
    public Set<FileRecord> records;

    @Nullable
    public Set<String> tags;

    @NotNull
    public String parentPath = "";
    public int depth;

    @Nullable
    public String mimeType;

    @Nullable
    public String summary;
    @Nullable
    public String subtitle;

    @Nullable
    public String hash = "";

    public boolean directory;
    public long size;
    public long timestamp;
    public long lastModified;
    public long offset = -1;
    public int priority = -1;
    public boolean checked;

    @Nullable
    public String iconName = "";

    public boolean selected;
    @NotNull
    public String uri = "";

    @Nullable
    public String thumbnailPath = "";

    // Set by the image groupers (app.cache6) and the thumbnail scan on the items they build.
    public boolean marked;
    public boolean expanded;
    public boolean locked;
    public boolean cleanable;
    // Copied by MediaItemBuilder onto the recent and large records it makes of an item.
    public boolean isLocal;
    public boolean removable;
    public boolean isMedia;
    public boolean isNew;
    @Nullable
    public String mediaTag;
    @Nullable
    public String bucketId;
    @Nullable
    public String folderName;
    public long scanId;
    @Nullable
    public String sourceTag;
    @Nullable
    public String extra;
    // The known folder MediaItemBuilder.resolveDisplayName named the item after.
    @Nullable
    public String folderPath;

    // Set by the scanners and read by ScanItem.buildItem under these names.
    @Nullable
    public Set<String> paths;
    @Nullable
    public String label;
    @Nullable
    public String key;
    @Nullable
    public String tag;
    @Nullable
    public String secondaryKey;
    @Nullable
    public String extraTag;
    public int count;
    public long secondaryTime;
    public boolean grouped;
    public boolean dirty;
    public boolean skip;
    // Set by the rule scan (app.cache.model.CleanItem.scanItem) for the folder a rule found.
    @Nullable
    public String rootPath;
    @Nullable
    public String displayPath;
    public int storage;
    public boolean found;
    // Set by the rule scans' dispatchers: shallow when the rule's level (the CleanItem's
    // bundleArg) is at most 2.
    public boolean shallow;

    public FileItem() {
    }

    public final long getId() {
        return id;
    }

    @Nullable
    public final String getUri() {
        return this.uri;
    }

    public final boolean isDirectory() {
        return this.directory;
    }

    @Nullable
    public final String getThumbnailPath() {
        return this.thumbnailPath;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final static class FileRecord {
        @NotNull
        public String uri;
        @NotNull
        public String path;
        public long size;
        public long createdAt;
        public long accessTime;
        @NotNull
        public String title;
        @NotNull
        public String parent;
        // Read by CacheHelper.mergeScanResult for the child it makes of a record.
        public int kind;
        @Nullable
        public String icon;

        public FileRecord(@NotNull String fileUri, @NotNull String filePath, long fileSize, long accessedAt, @NotNull String recordTitle, @NotNull String recordParent) {
            this.uri = fileUri;
            this.path = filePath;
            this.size = fileSize;
            this.accessTime = accessedAt;
            this.title = recordTitle;
            this.parent = recordParent;
            // createdAt draws from the same counter as FileItem ids, so it holds a sequence number
            // rather than a clock time, and each record moves the next FileItem id forward.
            this.createdAt = INSTANCE.nextId();
        }
    }
}
