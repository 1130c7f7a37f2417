package crash.report;

import app.sdk.core.common.StringDecoder;

/**
 * Names of the entries a crash record is stored under.
 */
public final class EntryNames {

    private EntryNames() {
    }

    // the crash log itself (the stack written by the crash handler)
    public static boolean isMainEntry(String entryName) {
        return entryName != null && entryName.startsWith(StringDecoder.decode(""));
    }
}
