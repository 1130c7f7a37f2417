/*
 * Holds one stored crash entry, ordered by its time so that lists sort oldest first.
 */
package app.crash.upload;

public final class CrashRecord implements Comparable {
    public long id = -1l;
    public long time = -1l;
    public String path = null;
    public boolean uploaded = false;
    public boolean sent = false;
    public int retryCount = 0;

    @Override
    public final int compareTo(Object another) {
        CrashRecord record = (CrashRecord) another;

        if (record != null) {
            // Returns 1, -1 or 0 instead of casting the long difference to an int; a null argument
            // sorts after this record.
            long diff = time - record.time;
            if (diff > 0l) return 1;
            return diff < 0l ? -1 : 0;
        }

        return 1;
    }
}
