package app.clean.scan;

/**
 * 扫描类型
 */
public enum ScanType {

    /**
     * Values are distinct powers of two, except UNKNOW, so types can be OR-ed into an int mask.
     * UNKNOW adds no bits. ALL is bit 0, not the union of the others.
     */
    UNKNOW(0), // 未知
    ALL(1), // 全部
    FAST_SCAN(1 << 1), // 快速清理
    DEEP_CLEAN(1 << 2), // 深度清理
    WECHAT(1 << 3), // 微信清理
    QQ(1 << 4), // qq清理
    WHATSAPP(1 << 5), // whatsapp
    DUPLICATE_FILE(1 << 6), // 重复文件
    IMAGE(1 << 7), // 图片
    BIG_FILE(1 << 8), // 大文件
    RESIDUAL(1 << 9), // 卸载残余
    APK(1 << 10), // 安装包
    VIDEO(1 << 11), // 视频
    AUDIO(1 << 12), // 音频
    DOWNLOAD(1 << 13), // 下载文件
    DOCUMENT(1 << 14), // 文档
    FACEBOOK(1 << 15), // facebook
    SDCARD_INDEX_SCAN(1 << 16), // 仅仅扫描索引
    LINE(1 << 17), // line
    KAKAO_TALK(1 << 18), // kakaotalk
    TELEGRAM(1 << 19), // telegram
    VIBER(1 << 20), // viber
    TIKTOK(1 << 21), // tik tok
    YOUTUBE(1 << 22); // you tube

    public final int value;

    ScanType(int v) {
        value = v;
    }

    public int getValue() {
        return value;
    }

    public int getId() {
        return value;
    }

    public int id() {
        return value;
    }
}
