package app.scan6;

import java.util.Locale;

import app.clean.scan.ScanType;

/**
 * The names a scan type is reported under (ScanReporter's scan and delete events): its own name, and the kind of
 * cleaning it belongs to as ScanType's comments group them: junk, an app's files, or a kind of file.
 */
public final class ScanItemUtil {

    private ScanItemUtil() {
    }

    public static String getScanName(ScanType scanType) {
        return scanType.name().toLowerCase(Locale.US);
    }

    public static String getCleanKey(ScanType scanType) {
        return getScanCategory(scanType) + "_" + getScanName(scanType);
    }

    public static String getScanCategory(ScanType scanType) {
        switch (scanType) {
            case WECHAT:
            case QQ:
            case WHATSAPP:
            case FACEBOOK:
            case LINE:
            case KAKAO_TALK:
            case TELEGRAM:
            case VIBER:
            case TIKTOK:
            case YOUTUBE:
                return "app";
            case DUPLICATE_FILE:
            case IMAGE:
            case BIG_FILE:
            case RESIDUAL:
            case APK:
            case VIDEO:
            case AUDIO:
            case DOWNLOAD:
            case DOCUMENT:
                return "file";
            default:
                return "junk";
        }
    }
}
