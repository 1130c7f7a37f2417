/*
 * Reads documents through the Storage Access Framework and wraps each one as a
 * DocumentFileWrapper. getStorageRoot finds a persisted read grant on an Android/data tree and
 * returns its root document. The two listChildren methods query a document's children, and
 * queryDocument reads one document's row. The static methods and queryDocument take their Context
 * from ScanEngine.INSTANCE, while DocumentOps.listChildren is passed one. Query failures are
 * swallowed, so callers get an empty list or null instead of an exception.
 */
package app.cache.param;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.common.DeleteResult;
import app.fileindex.DocumentFileWrapper;
import app.storage.FileCleaner;
import app.storage.PathUtils;
import app.clean.ScanEngine;
import media.index.MediaIndexer;
import media.index.MediaIndexer.ActionItem;

public final class DocumentFiles {

    /**
     * Shared instance through which callers reach the document operations.
     */
    public static final DocumentOps INSTANCE = new DocumentOps();

    /**
     * Filled by the first getDatabase call and returned unchanged by later calls.
     */
    public static ActionItem database;

    /**
     * Opens the ActionItem for DatabaseNames.DB_NAME only while the cached field is null, so every
     * caller after the first gets the same object.
     */
    public static final ActionItem getDatabase(Context context) {
        if (database == null) {
            database = ActionItem.getInstance(context, DatabaseNames.DB_NAME);
        }
        return database;
    }

    /**
     * The Android/data document tree this app was granted (Storage Access Framework, Android 11+),
     * as its root document; null when no such grant is held.
     */
    public static final MediaIndexer.Document getStorageRoot(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // Only persisted grants are checked, so a grant the user made for this session alone
            // is not found here.
            for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
                Uri tree = permission.getUri();
                if (!permission.isReadPermission() || !DocumentsContract.isTreeUri(tree)) {
                    continue;
                }
                String treeId = DocumentsContract.getTreeDocumentId(tree);
                // The suffix test matches a tree id such as "primary:Android/data" but not one for
                // a folder below it, such as "primary:Android/data/x". The returned URI points at
                // the tree's own root document.
                if (treeId != null && treeId.endsWith(":Android/data")) {
                    return MediaIndexer.Document.fromUri(context,
                            DocumentsContract.buildDocumentUriUsingTree(tree, treeId));
                }
            }
        } catch (Throwable e) {
            // no readable grant
        }
        // Reached when no grant matches or when anything above threw.
        return null;
    }

    public static final List<DocumentFileWrapper> listChildren(Uri uri) {
        // getDocumentId runs outside the try, so a URI that carries no document id throws to the
        // caller instead of giving an empty list.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                uri, DocumentsContract.getDocumentId(uri));
        // Only the id is fetched, so every child gets size 0, time 0 and an empty MIME type.
        String[] projection = new String[]{"document_id"};
        List<DocumentFileWrapper> children = new ArrayList<>();
        Cursor cursor = null;

        try {
            Context context = ScanEngine.INSTANCE.getContext();
            if (context != null) {
                ContentResolver resolver = context.getContentResolver();
                if (resolver != null) {
                    cursor = resolver.query(childrenUri, projection, null, null, null);
                }
            }

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Building the child under the parent's tree keeps it inside the same grant,
                    // so it can be queried in turn.
                    Uri child = DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0));
                    children.add(new DocumentFileWrapper(0L, 0L, "", child));
                }
            }
        } catch (Throwable e) {
            // a failed query keeps the children collected so far
        }

        // Closing after the try means the cursor is released even when the loop stopped partway.
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable e) {
            }
        }

        return children;
    }

    public static final class DocumentOps {
        /**
         * With useSafe set, the guarded-root checks below can end the call through
         * deleteResult.error before any totals change. Otherwise, when the database is open,
         * freedBytes is added to the running total.
         */
        public final void delete(ActionItem database, long freedBytes, boolean useSafe, DeleteResult deleteResult) {
            if (ScanEngine.INSTANCE.getContext() == null) {
                return;
            }

            if (useSafe) {
                try {
                    // Any exception from these root checks is caught below, and the call goes on
                    // to the accounting step.
                    String root = FileCleaner.INSTANCE.resolveRoot("");
                    if (!TextUtils.isEmpty(root)) {
                        // a guarded root ends the deletion with an error
                        if (FileCleaner.KNOWN_ROOTS.contains(root)) {
                            if (!"".contains("Android/data/")) {
                                deleteResult.error("");
                                return;
                            }
                        } else {
                            // Requiring more than two characters leaves at least two once the
                            // first character is dropped.
                            if (root.length() > 2) {
                                String relative = root.substring(1);
                                String path = PathUtils.INSTANCE.toPath(relative);

                                if (PathUtils.INSTANCE.isValid(path)
                                        && !"".contains("Android/data/")) {
                                    deleteResult.error("");
                                    return;
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                }
            }

            try {
                if (database != null && database.isOpen()) {
                    // The totals accumulate across calls: a result holding 100 bytes, given
                    // freedBytes 50, ends at 150.
                    deleteResult.success = true;
                    deleteResult.freedBytes = deleteResult.freedBytes + freedBytes;
                }
            } catch (Exception e) {
            }
        }

        public final DocumentFileWrapper queryDocument(Uri uri) {
            if (uri == null) {
                return null;
            }

            // Column order fixes the indexes read below: 0 id, 1 size, 2 modification time, 3 MIME
            // type.
            String[] projection = new String[]{"document_id", "_size", "last_modified", "mime_type"};
            Cursor cursor = null;
            DocumentFileWrapper result = null;

            try {
                Context context = ScanEngine.INSTANCE.getContext();
                if (context != null) {
                    ContentResolver resolver = context.getContentResolver();
                    if (resolver != null) {
                        cursor = resolver.query(uri, projection, null, null, null);
                    }
                }

                // An empty cursor fails moveToFirst, so the method returns null just as it does
                // for a failed query.
                if (cursor != null && cursor.moveToFirst()) {
                    String documentId = cursor.getString(0);
                    long size = cursor.getLong(1);
                    long lastModified = cursor.getLong(2);
                    String mimeType = cursor.getString(3);

                    // The URI is rebuilt from the returned id under the tree of the queried URI,
                    // so that URI must be tree-based.
                    Uri child = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
                    result = new DocumentFileWrapper(size, lastModified, mimeType, child);
                }
            } catch (Throwable e) {
                // a failed query yields no document
            }

            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e) {
                }
            }

            return result;
        }

        /**
         * Unlike the static version, this fills in size, time and MIME type for each child. A null
         * context throws inside the try and yields an empty list.
         */
        public final List<DocumentFileWrapper> listChildren(Context context, Uri uri) {
            // As in the static version, a URI with no document id throws here, outside the try.
            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                    uri, DocumentsContract.getDocumentId(uri));
            String[] projection = new String[]{"document_id", "_size", "last_modified", "mime_type"};
            List<DocumentFileWrapper> children = new ArrayList<>();
            Cursor cursor = null;

            try {
                cursor = context.getContentResolver().query(childrenUri, projection, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String documentId = cursor.getString(0);
                        long size = cursor.getLong(1);
                        long lastModified = cursor.getLong(2);
                        String mimeType = cursor.getString(3);
                        Uri child = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
                        children.add(new DocumentFileWrapper(size, lastModified, mimeType, child));
                    }
                }
            } catch (Throwable e) {
                // a failed query keeps the children collected so far
            }

            // Closed on every path, including one where the loop threw partway.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e) {
                }
            }

            return children;
        }
    }
}
