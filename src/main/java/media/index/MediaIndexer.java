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
         * True while the document is there.
         */
        public final boolean isOpen() {
            return file.exists();
        }
    }
}
