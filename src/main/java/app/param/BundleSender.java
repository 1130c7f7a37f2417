package app.param;

import app.CacheDirs.*;
import app.cache.param.ApkFilterProvider;
import app.cache.param.LogFilterProvider;
import app.cache.param.ResultSinkFactory;
import app.cache.param.ScanRecorderFactory;
import app.cache.param.ScanTaskFactory;
import app.cache.param.VideoFilterProvider;
import app.file.Placeholder;
import app.cache.rule.FileHandler;
import app.scan.MediaScanHelper;
import app.scan2.ScanEngine;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds shared instances behind Kotlin lazy holders. Each factory runs on the first getValue()
 * call, not at class load, and every later call reuses that result.
 */
public final class BundleSender {
  /**
   * Built eagerly during class initialization. Reading it from OtherFileScannerFactory forces this
   * class to initialize first.
   */
  public static final MediaScanHelper mediaScanHelper = new MediaScanHelper();

  /**
   * LazyKt.lazy without a mode is synchronized, so concurrent first reads still build only one
   * instance per holder.
   */
  public static final Lazy lazy25 = LazyKt.lazy(ImageScannerProvider.INSTANCE);
  public static final Lazy lazy11 = LazyKt.lazy(FacebookScanEngineProvider.INSTANCE);
  public static final Lazy level3 = LazyKt.lazy(CacheStoreProvider.INSTANCE);
  public static final Lazy level4 = LazyKt.lazy(VideoFilterProvider.INSTANCE);
  public static final Lazy lazy33 = LazyKt.lazy(LogScannerProvider.INSTANCE);
  public static final Lazy lazy19 = LazyKt.lazy(TiktokScanEngineProvider.INSTANCE);
  public static final Lazy lazy27 = LazyKt.lazy(FastScanEngineProvider.INSTANCE);
  public static final Lazy level8 = LazyKt.lazy(LogFilterProvider.INSTANCE);
  public static final Lazy lazy4 = LazyKt.lazy(WhatsAppScanEngineProvider.INSTANCE);
  public static final Lazy lazy20 = LazyKt.lazy(YoutubeScanEngineProvider.INSTANCE);
  public static final Lazy level11 = LazyKt.lazy(ScanCacheProxyProvider.INSTANCE);
  public static final Lazy lazy38 = LazyKt.lazy(FileEntryProviderProvider.INSTANCE);
  public static final Lazy lazy30 = LazyKt.lazy(MediaFileScannerProvider.INSTANCE);
  public static final Lazy lazy37 = LazyKt.lazy(DocumentInfoProviderProvider.INSTANCE);
  public static final Lazy lazy17 = LazyKt.lazy(GarbageScannerProvider.INSTANCE);
  public static final Lazy lazy5 = LazyKt.lazy(ApkFilterProvider.INSTANCE);

  // The lazy holder is created but not kept.
  static {
    LazyKt.lazy(ScanQQScanEngineProvider.INSTANCE);
  }

  public static final Lazy lazy12 = LazyKt.lazy(StorageScannerProvider.INSTANCE);

  // The lazy holder is created but not kept.
  static {
    LazyKt.lazy(VideoFilterProvider.INSTANCE);
  }

  public static final Lazy level18 = LazyKt.lazy(MemoryScannerProvider.INSTANCE);
  public static final Lazy lazy24 = LazyKt.lazy(AudioScannerProvider.INSTANCE);
  public static final Lazy lazy2 = LazyKt.lazy(FlagDaoProvider.INSTANCE);
  public static final Lazy level21 = LazyKt.lazy(ResidualScannerProvider.INSTANCE);
  public static final Lazy lazy10 = LazyKt.lazy(OtherFileScannerFactory.INSTANCE);
  public static final Lazy lazy26 = LazyKt.lazy(VideoScannerProvider.INSTANCE);

  // The lazy holder is created but not kept.
  static {
    LazyKt.lazy(FileInfoProvider.INSTANCE);
  }

  public static final Lazy lazy23 = LazyKt.lazy(ApkScannerProvider.INSTANCE);
  public static final Lazy level25 = LazyKt.lazy(ScanControllerProvider.INSTANCE);
  public static final Lazy lazy13 = LazyKt.lazy(DocumentScanEngineProvider.INSTANCE);
  public static final Lazy lazy3 = LazyKt.lazy(QQScanEngineProvider.INSTANCE);
  public static final Placeholder placeholder = new Placeholder();
  public static final Lazy lazy1 = LazyKt.lazy(ImageMediaMapperFactory.INSTANCE);
  public static final Lazy lazy39 = LazyKt.lazy(DocumentFactoryProvider.INSTANCE);
  public static final Lazy lazy8 = LazyKt.lazy(ResultSinkFactory.INSTANCE);
  public static final Lazy lazy34 = LazyKt.lazy(VideoCursorMapperProvider.INSTANCE);
  public static final Lazy lazy40 = LazyKt.lazy(MediaFileFactoryProvider.INSTANCE);
  public static final Lazy lazy42 = LazyKt.lazy(ScanTaskFactory.INSTANCE);
  public static final Lazy lazy15 = LazyKt.lazy(LineScanEngineProvider.INSTANCE);
  public static final Lazy lazy9 = LazyKt.lazy(ScanRecorderFactory.INSTANCE);
  public static final Lazy lazy32 = LazyKt.lazy(GalleryScannerProvider.INSTANCE);
  public static final Lazy lazy16 = LazyKt.lazy(NoMediaFileFilterProvider.INSTANCE);
  public static final Lazy lazy21 = LazyKt.lazy(AlbumDaoProvider.INSTANCE);
  public static final Lazy lazy14 = LazyKt.lazy(KakaoTalkScannerProvider.INSTANCE);

  /**
   * The cast holds only if ImageMediaMapper is a FileHandler. Otherwise every call throws
   * ClassCastException, because the holder keeps returning the same object.
   */
  public static final FileHandler getLazy1() {
    return (FileHandler) lazy1.getValue();
  }

  public static final ScanEngine getLazy30() {
    return (ScanEngine) lazy30.getValue();
  }

  public static final FileHandler getLazy34() {
    return (FileHandler) lazy34.getValue();
  }

  public static final FileHandler getLazy39() {
    return (FileHandler) lazy39.getValue();
  }

  public static final FileHandler getLazy16() {
    return (FileHandler) lazy16.getValue();
  }

  /**
   * Getter names do not follow their fields. This one reads lazy13, getTaskQueue reads lazy17 and
   * getMetricsStore reads lazy12.
   */
  public static final ScanEngine getLogRegistry() {
    return (ScanEngine) lazy13.getValue();
  }

  public static final ScanEngine getLazy24() {
    return (ScanEngine) lazy24.getValue();
  }

  public static final FileHandler getLazy8() {
    return (FileHandler) lazy8.getValue();
  }

  public static final ScanEngine getTaskQueue() {
    return (ScanEngine) lazy17.getValue();
  }

  public static final ScanEngine getMetricsStore() {
    return (ScanEngine) lazy12.getValue();
  }

  // The names below are the ones callers use for these holders. Each reads the holder of the
  // engine or file handler that fits the caller's role; several names can share one holder.

  // Engines of the per-type scan providers (app/scan4), one holder for each scan type; the comment
  // names the provider that reads it, as app/scan4/DataSourceProvider gives them. DOWNLOAD
  // (app/scan4/StringDecoder) reads getLogRegistry too.
  public static final Lazy wechatEngine = lazy2; // app/scan4/ScanSession2 (WECHAT)
  public static final Lazy qqEngine = lazy3; // app/scan4/ScanManager2 (QQ)
  public static final Lazy whatsAppEngine = lazy4; // app/scan4/ScanManager3 (WHATSAPP)
  public static final Lazy facebookEngine = lazy11; // app/scan4/ScanManager (FACEBOOK)
  public static final Lazy lineEngine = lazy15; // app/scan4/ScanManager6 (LINE)
  public static final Lazy kakaoTalkEngine = lazy14; // app/scan4/ScanController2 (KAKAO_TALK)
  public static final Lazy telegramEngine = level8; // app/scan4/ScanController3 (TELEGRAM)
  public static final Lazy viberEngine = lazy21; // app/scan4/MetaRecord (VIBER)
  public static final Lazy tiktokEngine = lazy19; // app/scan4/BaseTabFragment (TIKTOK)
  public static final Lazy youtubeEngine = lazy20; // app/scan4/DimenIds (YOUTUBE)
  public static final Lazy residualEngine = level21; // app/scan4/ScanManager4 (RESIDUAL)
  public static final Lazy videoEngine = lazy26; // app/scan4/ScanManager5 (VIDEO)
  public static final Lazy imageEngine = lazy25; // app/scan4/ScanRequestHandler (IMAGE)
  public static final Lazy audioEngine = lazy24; // app/scanner/BundleSender (AUDIO)
  public static final Lazy documentEngine = lazy13; // app/scan4/MediaScanController (DOCUMENT)
  public static final Lazy apkEngine = lazy23; // APK
  public static final Lazy duplicateEngine = lazy10; // DUPLICATE_FILE
  public static final Lazy fastScanEngine = lazy27; // app/scan4/ScanController (FAST_SCAN)
  public static final Lazy deepCleanEngine = level25; // app/scan4/ScanSession (DEEP_CLEAN)

  // The junk categories that the fast scan and the deep clean run.
  public static final Lazy storageEngine = lazy12;
  public static final Lazy garbageEngine = lazy17;
  public static final Lazy mediaEngine = lazy30;
  public static final Lazy logEngine = lazy33;
  public static final Lazy logCacheEngine = level11;
  public static final Lazy memoryEngine = level18;
  public static final Lazy galleryEngine = lazy32;
  public static final Lazy systemCacheEngine = lazy5;
  public static final Lazy noOpEngine = level4;
  // The app caches on the storage (102), by the rules of each installed package.
  public static final Lazy sdcardCacheEngine = LazyKt.lazy(SdcardCacheScanEngineProvider.INSTANCE);

  // The file handlers by the kind of item they build.
  public static final Lazy<FileHandler> emptyFolderHandler = lazy16;
  public static final Lazy<FileHandler> documentHandler = lazy39;
  public static final Lazy<FileHandler> audioHandler = lazy8;
  // Files of one size queued together (ScanQueues.pendingByKey): the duplicate candidates.
  public static final Lazy<FileHandler> duplicateFileHandler = level3;
  // Files in cache folders, checked for cleaning.
  public static final Lazy<FileHandler> cacheFileHandler = lazy9;
  // Temp files (.tmp, .temp, or a file named "temp").
  public static final Lazy<FileHandler> tempFileHandler = lazy42;
  // Downloaded files (browser download folders by name).
  public static final Lazy<FileHandler> downloadFileHandler = lazy38;
  // Files of no kind the walk lists (nothing is queued).
  public static final Lazy<FileHandler> unknownFileHandler = lazy37;
  // APK files (FileInfo: all of them for the APK result, 101).
  public static final Lazy<FileHandler> apkFileHandler = LazyKt.lazy(FileInfoProvider.INSTANCE);

  // app/fileindex/ScanPlanner: the full storage walk picks a handler by the file's name and size.
  public static final Lazy<FileHandler> fullScanPlanner = emptyFolderHandler;
  // Checked first, for temp extensions (and a file named "temp").
  public static final Lazy<FileHandler> tempPlanner = tempFileHandler;
  public static final Lazy<FileHandler> audioPlanner = audioHandler;
  public static final Lazy<FileHandler> cachePlanner = cacheFileHandler;
  public static final Lazy<FileHandler> downloadPlanner = downloadFileHandler;
  public static final Lazy<FileHandler> fallbackPlanner = unknownFileHandler;
  // Files over 200 KiB, grouped by size like OtherFileScanTask's duplicate query.
  public static final Lazy<FileHandler> largeFilePlanner = duplicateFileHandler;

  public static final FileHandler createLogPlanner() {
    return getLogHandler();
  }

  public static final FileHandler createVideoPlanner() {
    return getVideoHandler();
  }

  // Document extensions.
  public static final FileHandler createImagePlanner() {
    return documentHandler.getValue();
  }

  // APK extensions (".apk.1" by suffix).
  public static final FileHandler createDefaultPlanner() {
    return apkFileHandler.getValue();
  }

  // Any other extension of an image MIME type, outside the app, cache and media folders.
  public static final FileHandler createDataPlanner() {
    return getImageHandler();
  }

  public static final FileHandler getImageHandler() {
    return getLazy1();
  }

  public static final FileHandler getAudioHandler() {
    return getLazy8();
  }

  public static final FileHandler getVideoHandler() {
    return getLazy34();
  }

  // The log-item builder (MediaFileFactory).
  public static final FileHandler getLogHandler() {
    return (FileHandler) lazy40.getValue();
  }

  public static final FileHandler getEmptyFolderHandler() {
    return getLazy16();
  }

  // Media store rows read by the image, audio and video lists.
  public static final FileHandler getCacheRegistry() {
    return getImageHandler();
  }

  public static final FileHandler getAudioRegistry() {
    return getAudioHandler();
  }

  public static final FileHandler getVideoRegistry() {
    return getVideoHandler();
  }

  // app/scan2/FastScanEngine: its four category listeners and its reporter (the app-cache rule scan).
  public static final ScanEngine getLogListener() {
    return (ScanEngine) galleryEngine.getValue();
  }

  public static final ScanEngine getLevel21() {
    return (ScanEngine) level21.getValue();
  }

  public static final ScanEngine getUsageListener() {
    return (ScanEngine) memoryEngine.getValue();
  }

  public static final ScanEngine getStatsListener() {
    return (ScanEngine) systemCacheEngine.getValue();
  }

  // The rule scan of the app caches (102); the system-garbage rule scan follows its result.
  public static final ScanEngine getReporter() {
    return (ScanEngine) sdcardCacheEngine.getValue();
  }

  // app/scan2/ScanController (deep clean): the same categories, and the media pass.
  public static final ScanEngine getLevel1() {
    return getLogListener();
  }

  public static final ScanEngine getLevel2() {
    return getUsageListener();
  }

  public static final ScanEngine getLevel5() {
    return getStatsListener();
  }

  public static final ScanEngine defaultCallback() {
    return getLazy30();
  }

  public static final ScanEngine getDeepScanner() {
    return getReporter();
  }
}
