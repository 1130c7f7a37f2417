/*
 * Stand-in for the JS bridge library com.chaos.library (outside code, not served): a plugin's answer to one call.
 * Only the members the app calls. The status numbers are the ones the page's bridge script (chaos.js) knows.
 */
package com.chaos.library;

public class PluginResult {
    public enum Status {
        NO_RESULT, OK, CLASS_NOT_FOUND_EXCEPTION, ILLEGAL_ACCESS_EXCEPTION, INSTANTIATION_EXCEPTION,
        MALFORMED_URL_EXCEPTION, IO_EXCEPTION, INVALID_ACTION, JSON_EXCEPTION, ERROR
    }

    private final Status status;
    private final String message;
    private boolean keepCallback;

    public PluginResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public PluginResult(Status status) {
        this(status, "");
    }

    public Status getStatus() { return status; }

    public String getMessage() { return message; }

    public boolean getKeepCallback() { return keepCallback; }

    public void setKeepCallback(boolean keep) { keepCallback = keep; }
}
