package media.index;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * Storage Access Framework documents found by their content URI (the Android 11+ way into
 * Android/data).
 */
public final class MediaIndexer {
    public static final MediaIndexer INSTANCE = new MediaIndexer();

    /**
     * The document a content URI names, or null when the URI names none.
     */
    public final ActionItem findMediaId(Context context, Uri uri) {
        DocumentFile file = DocumentFile.fromSingleUri(context, uri);
        return file == null ? null : new ActionItem(file);
    }

    public static final class ActionItem {
        public final DocumentFile file;

        public ActionItem(DocumentFile file) {
            this.file = file;
        }

        public static ActionItem getInstance(Context context, String uri) {
            return INSTANCE.findMediaId(context, Uri.parse(uri));
        }

        /**
         * Deletes the document (DocumentFile.delete); true when it is gone, as DocumentFiles'
         * delete reads it before counting the freed bytes.
         */
        public final boolean isOpen() {
            return file.delete();
        }
    }

    /**
     * A document of a granted document tree (such as Android/data on Android 11+), named by its
     * tree document URI; its children are listed through DocumentsContract.
     */
    public static final class Document {
        public final Uri uri;

        public Document(Uri uri) {
            this.uri = uri;
        }

        /**
         * The document a tree document URI names, or null for a null URI.
         */
        public static Document fromUri(Context context, Uri uri) {
            return uri == null ? null : new Document(uri);
        }

        /**
         * The tree document URI, as DocumentFiles.listChildren takes it.
         */
        public final Uri getRootPath() {
            return uri;
        }
    }
}
