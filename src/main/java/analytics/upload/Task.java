package analytics.upload;

/**
 * An upload task: the key of its file of kept events, the name of its thread and the type of upload
 * it is.
 */
public abstract class Task {

    public abstract String getKey();

    public abstract String getThreadName();

    public abstract int getType();
}
