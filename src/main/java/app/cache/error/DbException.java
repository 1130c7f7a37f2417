package app.cache.error;

/** The stored account session could not be read or used. */
public class DbException extends Exception {

    public DbException(String message) {
        super(message);
    }
}
