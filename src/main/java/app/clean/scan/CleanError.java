/*
 * Immutable error value that carries the scan type, a numeric code and a message. The constructor
 * throws NullPointerException if the scan type or message is null. The code has no range check.
 */
package app.clean.scan;

import java.util.Objects;

/**
 * 清理错误
 */
public final class CleanError {

    public final ScanType scanType; // 扫描的类型
    public final int code; // 错误码
    public final String message; // 错误消息

    public CleanError(ScanType scanType, int code, String message) {
        Objects.requireNonNull(scanType, "scanType");
        Objects.requireNonNull(message, "message");
        this.scanType = scanType;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "CleanError(" +
                "scanType=" + scanType +
                ", code=" + code +
                ", message='" + message + '\'' +
                ')';
    }

    /**
     * Returns the same value as the public code field.
     */
    public int getCode() {
        return code;
    }
}
