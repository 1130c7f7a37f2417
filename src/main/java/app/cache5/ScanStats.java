/*
 * Accumulates a byte total, a done flag and a list of the paths found during a scan.
 */
package app.cache5;

import java.util.ArrayList;
import org.jetbrains.annotations.NotNull;

public final class ScanStats {
    public long bytes;
    public boolean done;
    public final ArrayList<String> paths = new ArrayList<>();

    public ScanStats() {
    }

    public final void addBytes(long n) {
        this.bytes += n;
    }

    public final void addPath(@NotNull String path) {
        // Path additions lock on the list itself.
        synchronized(this.paths) {
            this.paths.add(path);
        }
    }
}
