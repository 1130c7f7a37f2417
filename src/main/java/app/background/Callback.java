package app.background;

/**
 * Told a value once a scheduled plugin notice was handled (BackgroundScheduler.doSchedule).
 */
public interface Callback<T> {
    void onResult(T value);
}
