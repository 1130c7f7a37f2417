package app.store2;

/** Told how a config file's download ended. */
public interface UpdateCallback {
    void onSuccess();

    void onFailure();
}
