package app.scan4

import app.scanner.BundleSender

/**
 * The per-type scan providers that ScanApi and JunkScanManager start, each made on first use and
 * kept: one provider class a type, each running the engine its registry lazy holds.
 * ScanSession and ScanController keep the junk groups (titled from ResourceNames, the media groups
 * left out) of the deep and fast scans; the one-engine types each have a provider that lists the
 * engine's results per folder; AUDIO (1009) and VIDEO (1008) build their single group themselves.
 */
object DataSourceProvider {
    val ALL: ScanCallback by lazy { JunkScanManager() }
    val FAST_SCAN: ScanCallback by lazy { ScanController() }
    val DEEP_CLEAN: ScanCallback by lazy { ScanSession() }
    val WECHAT: ScanCallback by lazy { ScanSession2() }
    val QQ: ScanCallback by lazy { ScanManager2() }
    val WHATSAPP: ScanCallback by lazy { ScanManager3() }
    val DUPLICATE_FILE: ScanCallback by lazy { DuplicateScanner() }
    val IMAGE: ScanCallback by lazy { ScanRequestHandler() }
    val BIG_FILE: ScanCallback by lazy { ScanController5() }
    val RESIDUAL: ScanCallback by lazy { ScanManager4() }
    val APK: ScanCallback by lazy { ApkScanner() }
    val VIDEO: ScanCallback by lazy { ScanManager5() }
    val AUDIO: ScanCallback by lazy { BundleSender() }
    val DOWNLOAD: ScanCallback by lazy { StringDecoder() }
    val DOCUMENT: ScanCallback by lazy { MediaScanController() }
    val FACEBOOK: ScanCallback by lazy { ScanManager() }
    val SDCARD_INDEX_SCAN: ScanCallback by lazy { SdcardIndexScanApi() }
    val LINE: ScanCallback by lazy { ScanManager6() }
    val KAKAO_TALK: ScanCallback by lazy { ScanController2() }
    val TELEGRAM: ScanCallback by lazy { ScanController3() }
    val VIBER: ScanCallback by lazy { MetaRecord() }
    val TIKTOK: ScanCallback by lazy { BaseTabFragment() }
    val YOUTUBE: ScanCallback by lazy { DimenIds() }
}
