/*
 * Fixed SDK states, each pairing a numeric code with a readable message. UNDEFINED uses 0, and the
 * others use 1001 to 1003.
 */
package app.clean.scan;

/**
 * sdk的状态
 */
public enum SdkStatus {

    UNDEFINED(0, "undefined"), // 默认状态
    SDK_NOT_INIT(1001, "sdk not init"), // sdk未初始化
    SDK_SCANNING(1002, "sdk is scanning"), // sdk扫描中
    SDK_CLEANING(1003, "sdk is cleaning"); // sdk清理中


    public final int code;
    public final String message;

    SdkStatus(int c, String m) {
        this.code = c;
        this.message = m;

    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
