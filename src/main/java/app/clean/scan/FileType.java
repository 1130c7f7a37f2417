package app.clean.scan;

/**
 * 文件类型
 */
public enum FileType {

    UN_KNOW(500), // 未知
    IMAGE(501), // 图片
    VIDEO(502), // 视频
    AUDIO(503), // 音频
    LOG(504), // 日志
    APK(505), // apk
    DOCUMENT(506), // 文档
    /**
     * The codes are not contiguous. TEMP and EMPTY_FILE sit in the 700 range.
     */
    TEMP(702), // 临时目录
    EMPTY_FILE(712); // 空文件

    FileType(int code) {

    }
}
