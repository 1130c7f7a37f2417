package app.error;

/** An event parameter the event SDK refuses (a key or value out of its limits). */
public class BundleException extends IllegalArgumentException {
    public BundleException(String message) {
        super(message);
    }
}
