/*
 * Stand-in for the failure type of the paid-guide server client (outside: no server is reachable; the stand-in
 * server never fails this way).
 */
package app.net.client;

public class CodecException extends Exception {
    public int code;

    public CodecException(String message) {
        super(message);
    }

    /** A failure with the server's (or the client's negative) code, as the JSON client throws it. */
    public CodecException(int code, String message) {
        super(message);
        this.code = code;
    }
}
