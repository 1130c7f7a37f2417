/*
 * Stand-in for the failure type of the paid-guide server client (outside: no server is reachable; the stand-in
 * server never fails this way).
 */
package app.net.client;

public class CodecException extends Exception {
    public CodecException(String message) {
        super(message);
    }
}
