package app.common;

/**
 * The outcome of one delete: whether it succeeded, the bytes it freed and, when it failed, why.
 */
public final class DeleteResult {
    public boolean success;
    public long freedBytes;
    public String message;

    public final void error(String message) {
        this.success = false;
        this.message = message;
    }
}
