/*
 * Holds either a value or an error outcome; code defaults to 0 and status to 200, and each
 * constructor overrides only the fields it takes.
 */
package app.http;

public class Result<T> {
    public int code = 0;
    public Throwable error;
    public int status = 200;
    public T value;

    public Result(int i) {
        this.code = i;
    }

    public Result(int i, int i2) {
        this(i, i2, null);
    }

    public Result(int i, int i2, Throwable th) {
        this.code = i;
        this.status = i2;
        this.error = th;
    }

    public Result(T t) {
        this.value = t;
    }

    /**
     * Always returns an empty string, whatever the fields hold.
     */
    public String toString() {
        return "";
    }
}
