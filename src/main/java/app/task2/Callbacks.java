package app.task2;

/** Result callbacks of a {@link Task}. */
public interface Callbacks<T> {

    void onStart();

    void onSuccess(T result);

    void onError(int code, String message);

    default void onCancel() {
    }

    default void finish() {
    }

}
