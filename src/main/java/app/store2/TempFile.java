package app.store2;

import java.io.File;

/**
 * A config file being fetched: its record and the file it is written to first (beside the record's
 * own file, with ".tmp" added) before it is moved into place.
 */
public final class TempFile {
    public final FileRecord record;
    public final File file;

    public TempFile(FileRecord record) {
        this.record = record;
        this.file = new File(record.getFile().getPath() + ".tmp");
    }
}
