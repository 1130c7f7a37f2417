package app.store2;

import java.io.File;
import java.util.Properties;

/**
 * A fetched config file's values, the file they are written to first and the record they belong to.
 */
public final class PropertiesFile {
    public final File file;
    public final Properties properties;
    public final FileRecord record;

    public PropertiesFile(File file, Properties properties, FileRecord record) {
        this.file = file;
        this.properties = properties;
        this.record = record;
    }
}
