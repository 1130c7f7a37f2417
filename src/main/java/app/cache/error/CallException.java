package app.cache.error;

/** A sign-in call that cannot be made (unsupported kind of sign-in). */
public class CallException extends Exception {

    public final int code;

    public CallException(int code, String message) {
        super(message);
        this.code = code;
    }
}
