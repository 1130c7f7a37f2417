package app.codec.task;

/**
 * Work whose result goes into an upload payload: prepare() readies it, getPayload() gives its bytes.
 */
public interface Task {
    void prepare();

    byte[] getPayload();
}
