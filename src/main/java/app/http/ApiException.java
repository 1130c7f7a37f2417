/*
 * Checked exception that carries only a message string.
 */
package app.http;

public class ApiException extends Exception {
    public ApiException(String str) {
        super(str);
    }
}
