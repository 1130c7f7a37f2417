package app.scan4

import app.scanner.BundleSender

/**
 * The per-type scan providers that ScanApi and JunkScanManager start, each made on first use and
 * kept. Types whose results need no handling of their own share the provider class that titles
 * each result group from ResourceNames, one instance a type.
 */
object DataSourceProvider {
    val ALL: ScanCallback by lazy { JunkScanManager() }
    val FAST_SCAN: ScanCallback by lazy { ScanSession() }
    val DEEP_CLEAN: ScanCallback by lazy { ScanSession() }
    val WECHAT: ScanCallback by lazy { ScanSession() }
    val QQ: ScanCallback by lazy { ScanSession() }
    val WHATSAPP: ScanCallback by lazy { ScanSession() }
    val DUPLICATE_FILE: ScanCallback by lazy { DuplicateScanner() }
    val IMAGE: ScanCallback by lazy { ScanRequestHandler() }
    val BIG_FILE: ScanCallback by lazy { ScanController5() }
    val RESIDUAL: ScanCallback by lazy { ScanSession() }
    val APK: ScanCallback by lazy { ApkScanner() }
    val VIDEO: ScanCallback by lazy { ScanSession() }
    val AUDIO: ScanCallback by lazy { BundleSender() }
    val DOWNLOAD: ScanCallback by lazy { StringDecoder() }
    val DOCUMENT: ScanCallback by lazy { MediaScanController() }
    val FACEBOOK: ScanCallback by lazy { ScanSession() }
    val SDCARD_INDEX_SCAN: ScanCallback by lazy { SdcardIndexScanApi() }
    val LINE: ScanCallback by lazy { ScanSession() }
    val KAKAO_TALK: ScanCallback by lazy { ScanSession() }
    val TELEGRAM: ScanCallback by lazy { ScanSession() }
    val VIBER: ScanCallback by lazy { ScanSession() }
    val TIKTOK: ScanCallback by lazy { ScanSession() }
    val YOUTUBE: ScanCallback by lazy { ScanSession() }
}
