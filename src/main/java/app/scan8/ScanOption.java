/*
 * Grouping configuration that turns on hiding of empty entries.
 */
package app.scan8;

import app.clean.junk.junk.DataWrapperConfig;

public final class ScanOption extends DataWrapperConfig {
    public ScanOption() {
        super.setHideEmpty(true);
    }
}
