package base.background;

/**
 * The running plugin download: an update prompt pauses it while the user decides and resumes it on cancel.
 */
public interface Loader {
    void pause();

    void resume();

    /** Stops the download, as once its notice is posted; a loader that cannot stop ignores it. */
    default void stop() {
    }
}
