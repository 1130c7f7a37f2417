package app.scan4

/**
 * The per-type scan providers that ScanApi and JunkScanManager start, each made on first use and
 * kept: one provider class a type, each running the engine its registry lazy holds.
 * ScanSession and ScanController keep the junk groups (titled from ResourceNames, the media groups
 * left out) of the deep and fast scans; the one-engine types each have a provider that lists the
 * engine's results per folder; AUDIO (1009) and VIDEO (1008) build their single group themselves.
 * Like ScanEngine.api(), the providers are found by name, so this table stands apart from the
 * providers (and their engines) behind it; a provider missing from the build fails when its type
 * is first used.
 */
object DataSourceProvider {
    val ALL: ScanCallback by lazy { JunkScanManager() }
    val FAST_SCAN: ScanCallback by lazy { provider("app.scan4.ScanController") }
    val DEEP_CLEAN: ScanCallback by lazy { provider("app.scan4.ScanSession") }
    val WECHAT: ScanCallback by lazy { provider("app.scan4.ScanSession2") }
    val QQ: ScanCallback by lazy { provider("app.scan4.ScanManager2") }
    val WHATSAPP: ScanCallback by lazy { provider("app.scan4.ScanManager3") }
    val DUPLICATE_FILE: ScanCallback by lazy { provider("app.scan4.DuplicateScanner") }
    val IMAGE: ScanCallback by lazy { provider("app.scan4.ScanRequestHandler") }
    val BIG_FILE: ScanCallback by lazy { provider("app.scan4.ScanController5") }
    val RESIDUAL: ScanCallback by lazy { provider("app.scan4.ScanManager4") }
    val APK: ScanCallback by lazy { provider("app.scan4.ApkScanner") }
    val VIDEO: ScanCallback by lazy { provider("app.scan4.ScanManager5") }
    val AUDIO: ScanCallback by lazy { provider("app.scanner.BundleSender") }
    val DOWNLOAD: ScanCallback by lazy { provider("app.scan4.StringDecoder") }
    val DOCUMENT: ScanCallback by lazy { provider("app.scan4.MediaScanController") }
    val FACEBOOK: ScanCallback by lazy { provider("app.scan4.ScanManager") }
    val SDCARD_INDEX_SCAN: ScanCallback by lazy { provider("app.scan4.SdcardIndexScanApi") }
    val LINE: ScanCallback by lazy { provider("app.scan4.ScanManager6") }
    val KAKAO_TALK: ScanCallback by lazy { provider("app.scan4.ScanController2") }
    val TELEGRAM: ScanCallback by lazy { provider("app.scan4.ScanController3") }
    val VIBER: ScanCallback by lazy { provider("app.scan4.MetaRecord") }
    val TIKTOK: ScanCallback by lazy { provider("app.scan4.BaseTabFragment") }
    val YOUTUBE: ScanCallback by lazy { provider("app.scan4.DimenIds") }

    private fun provider(className: String): ScanCallback =
        Class.forName(className).getDeclaredConstructor().newInstance() as ScanCallback
}
