/*
 * Holds the shared state of scans as static fields: lock-free queues of FileItem, concurrent maps
 * from strings to counts, and an index from long ids to lists of items. Any thread can read or add
 * to these fields directly or through the static getters. The getters hand back the live queues,
 * not copies. The class keeps no per-instance state, so INSTANCE only serves as the receiver for
 * clear(). reset() calls clear() to empty every collection field.
 */
package app.cache5;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class CacheRegistry {

    /**
     * The shared instance that reset() goes through; the instance field below refers to the same
     * object.
     */
    public static final CacheRegistry INSTANCE = new CacheRegistry();

    public static final ConcurrentLinkedQueue<FileItem> pendingItems = new ConcurrentLinkedQueue<>();

    public static final ConcurrentLinkedQueue<FileItem> doneItems = new ConcurrentLinkedQueue<>();

    public static final ConcurrentLinkedQueue<FileItem> recentItems = new ConcurrentLinkedQueue<>();

    public static final ConcurrentLinkedQueue<FileItem> staleItems = new ConcurrentLinkedQueue<>();

    public static final ConcurrentLinkedQueue<FileItem> invalidItems = new ConcurrentLinkedQueue<>();

    /**
     * Not final, like queuedItems, itemsById and the countsBy maps, so the field can be pointed at
     * another queue. getTempItems() and clear() read whichever queue it holds at the time of the
     * call.
     */
    public static ConcurrentLinkedQueue<FileItem> tempItems = new ConcurrentLinkedQueue<>();

    public static ConcurrentLinkedQueue<FileItem> queuedItems = new ConcurrentLinkedQueue<>();

    public static final ConcurrentLinkedQueue<FileItem> archivedItems = new ConcurrentLinkedQueue<>();

    public static final ConcurrentLinkedQueue<FileItem> lostItems = new ConcurrentLinkedQueue<>();

    public static final ConcurrentLinkedQueue<FileItem> cleanupItems = new ConcurrentLinkedQueue<>();

    public static final ConcurrentLinkedQueue<FileItem> readyItems = new ConcurrentLinkedQueue<>();

    public static final ConcurrentLinkedQueue<FileItem> failedItems = new ConcurrentLinkedQueue<>();

    public static final ConcurrentLinkedQueue<FileItem> skippedItems = new ConcurrentLinkedQueue<>();

    public static final ConcurrentLinkedQueue<FileItem> finishedItems = new ConcurrentLinkedQueue<>();

    /**
     * Maps an id to a list of items stored as plain ArrayList values. clear() drops the map
     * entries without clearing the lists, so a caller still holding one keeps its contents.
     */
    public static ConcurrentHashMap<Long, ArrayList<FileItem>> itemsById = new ConcurrentHashMap<>();

    /**
     * Counts keyed by string. ConcurrentHashMap rejects null keys and values, so putting a null
     * tag or count throws NullPointerException.
     */
    public static ConcurrentHashMap<String, Integer> countsByTag = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, Integer> countsByHash = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, Integer> countsByPath = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, Integer> countsByOwner = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, Integer> countsByGroup = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, Integer> countsByType = new ConcurrentHashMap<>();

    // Media items by kind and the recent copies, with the paths and names already taken (a name is
    // queued as a large file once).
    public static final CacheRegistry instance = INSTANCE;
    public static final ConcurrentLinkedQueue<FileItem> imageItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileItem> videoItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileItem> audioItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileItem> otherItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentHashMap<String, Integer> knownPaths = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> seenNames = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> knownNames = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> seenPaths = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> queuedPaths = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> recentPaths = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> pathCounts = new ConcurrentHashMap<>();

    // The queues the fast scan and the deep clean merge into their results by result id, under the
    // names the two read: 125 (the walk's logs), 124, 110 (the walk's empty folders), 111 (videos),
    // 113 (downloads), 115, 118, 122 (the recent copies, otherItems); 103 (the walk's temp files),
    // 126, 112, 119 (documents), 101 (APKs) and 105 are the queues above of the same names, 127 the
    // id index.
    public static final ConcurrentLinkedQueue<FileItem> junkItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileItem> thumbItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileItem> apkItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileItem> obsoleteItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileItem> emptyItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileItem> logItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileItem> cleanItems = new ConcurrentLinkedQueue<>();
    /**
     * An alias, not a copy: largeItems and otherItems are the same queue, so an item added through
     * either is seen through both, and getBigItems() returns it.
     */
    public static final ConcurrentLinkedQueue<FileItem> largeItems = otherItems;

    /**
     * The getters return the field named in their body, which often differs from their own name:
     * getRawItems gives junkItems, getExtraItems thumbItems and getMiscItems apkItems.
     * getCountsByType gives the obsoleteItems queue rather than the countsByType map, and
     * getOtherItems gives emptyItems rather than otherItems. getDeepItems gives logItems,
     * getHistoryItems cleanItems, and getKeyedItems the itemsById map.
     */
    public static ConcurrentLinkedQueue<FileItem> getPendingItems() { return pendingItems; }
    public static ConcurrentLinkedQueue<FileItem> getRawItems() { return junkItems; }
    public static ConcurrentLinkedQueue<FileItem> getTempItems() { return tempItems; }
    public static ConcurrentLinkedQueue<FileItem> getArchivedItems() { return archivedItems; }
    public static ConcurrentLinkedQueue<FileItem> getExtraItems() { return thumbItems; }
    public static ConcurrentLinkedQueue<FileItem> getMiscItems() { return apkItems; }
    public static ConcurrentLinkedQueue<FileItem> getStaleItems() { return staleItems; }
    public static ConcurrentLinkedQueue<FileItem> getCountsByType() { return obsoleteItems; }
    public static ConcurrentLinkedQueue<FileItem> getRecentItems() { return recentItems; }
    public static ConcurrentLinkedQueue<FileItem> getOtherItems() { return emptyItems; }
    public static ConcurrentLinkedQueue<FileItem> getDeepItems() { return logItems; }
    public static ConcurrentLinkedQueue<FileItem> getHistoryItems() { return cleanItems; }
    public static ConcurrentLinkedQueue<FileItem> getReadyItems() { return readyItems; }
    public static ConcurrentLinkedQueue<FileItem> getBigItems() { return largeItems; }
    public static ConcurrentHashMap<Long, ArrayList<FileItem>> getKeyedItems() { return itemsById; }

    /**
     * Static shortcut for clearing; since clear() only touches static fields, calling it on any
     * instance has the same effect.
     */
    public static void reset() {
        INSTANCE.clear();
    }

    /**
     * Empties each collection field in turn, and covers largeItems through otherItems. The steps
     * are separate calls, not one atomic operation, so an item another thread adds while clear()
     * runs may survive in a queue that was already emptied.
     */
    public final void clear() {
        pendingItems.clear();
        doneItems.clear();
        recentItems.clear();
        staleItems.clear();
        invalidItems.clear();
        tempItems.clear();
        queuedItems.clear();
        archivedItems.clear();
        lostItems.clear();
        cleanupItems.clear();
        readyItems.clear();
        failedItems.clear();
        skippedItems.clear();
        finishedItems.clear();
        itemsById.clear();
        countsByTag.clear();
        countsByHash.clear();
        countsByPath.clear();
        countsByOwner.clear();
        countsByGroup.clear();
        countsByType.clear();
        imageItems.clear();
        videoItems.clear();
        audioItems.clear();
        otherItems.clear();
        knownPaths.clear();
        seenNames.clear();
        knownNames.clear();
        seenPaths.clear();
        queuedPaths.clear();
        recentPaths.clear();
        pathCounts.clear();
        junkItems.clear();
        thumbItems.clear();
        apkItems.clear();
        obsoleteItems.clear();
        logItems.clear();
        cleanItems.clear();
        emptyItems.clear();
    }
}
