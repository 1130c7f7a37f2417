package app.cache.param;

import app.sdk.core.common.StringDecoder;

/**
 * Name of the document DocumentFiles.getDatabase opens. The name is hidden in the source, so it
 * is passed through the decoder like the project's other hidden strings.
 */
public final class DatabaseNames {
    public static final String DB_NAME = StringDecoder.decode("");

    private DatabaseNames() {
    }
}
