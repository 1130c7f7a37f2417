package app.scan6;

import app.clean.scan.ScanType;

/**
 * The switch map that CacheHelper's ScanType switches index by ordinal, as the compiler writes one
 * for a switch on an enum: each type's case number, 0 for a type the switches do not name. The
 * numbers are read off what scanTypeKey and cleanTypeKey return for each case (1 "all",
 * 2 "fast_scan", 3 "deep_scan", ... 22 "sdcard_index_scan").
 */
public final class AppBootstrap {
    public static final int[] $SwitchMap$sdk$clean$scan$ScanType = new int[ScanType.values().length];

    static {
        int[] map = $SwitchMap$sdk$clean$scan$ScanType;
        map[ScanType.ALL.ordinal()] = 1;
        map[ScanType.FAST_SCAN.ordinal()] = 2;
        map[ScanType.DEEP_CLEAN.ordinal()] = 3;
        map[ScanType.WECHAT.ordinal()] = 4;
        map[ScanType.QQ.ordinal()] = 5;
        map[ScanType.WHATSAPP.ordinal()] = 6;
        map[ScanType.RESIDUAL.ordinal()] = 7;
        map[ScanType.IMAGE.ordinal()] = 8;
        map[ScanType.DUPLICATE_FILE.ordinal()] = 9;
        map[ScanType.BIG_FILE.ordinal()] = 10;
        map[ScanType.APK.ordinal()] = 11;
        map[ScanType.VIDEO.ordinal()] = 12;
        map[ScanType.AUDIO.ordinal()] = 13;
        map[ScanType.DOWNLOAD.ordinal()] = 14;
        map[ScanType.DOCUMENT.ordinal()] = 15;
        map[ScanType.FACEBOOK.ordinal()] = 16;
        map[ScanType.LINE.ordinal()] = 17;
        map[ScanType.KAKAO_TALK.ordinal()] = 18;
        map[ScanType.TELEGRAM.ordinal()] = 19;
        map[ScanType.VIBER.ordinal()] = 20;
        map[ScanType.TIKTOK.ordinal()] = 21;
        map[ScanType.SDCARD_INDEX_SCAN.ordinal()] = 22;
    }

    private AppBootstrap() {
    }
}
