/*
 * Mutable holder for one transfer's timing and result code. Fields start at 0 and change only
 * through plain setters.
 */
package app.power;

public final class TransferStats {
    public long endTime;
    /**
     * durationMs is stored on its own, and nothing here computes it from startTime and endTime.
     * The three values can disagree unless callers keep them in step.
     */
    public long durationMs;
    public long startTime;
    public int code;

    public final long getDurationMs() {
        return this.durationMs;
    }

    public final void setStartTime(long l) {
        this.startTime = l;
    }

    public final void setCode(int n) {
        this.code = n;
    }

    public final void setDurationMs(long l) {
        this.durationMs = l;
    }

    public final int getCode() {
        return this.code;
    }

    public final void setReserved(long l) {
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(long l) {
        this.endTime = l;
    }
}
