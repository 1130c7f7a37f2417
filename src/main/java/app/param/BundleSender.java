package app.param;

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
  public static final Lazy lazy25 = LazyKt.lazy(BundleSender$25.INSTANCE);
  public static final Lazy lazy11 = LazyKt.lazy(BundleSender$11.INSTANCE);
  public static final Lazy level3 = LazyKt.lazy(BundleSender$36.INSTANCE);
  public static final Lazy level4 = LazyKt.lazy(BundleSender$41.INSTANCE);
  public static final Lazy lazy33 = LazyKt.lazy(BundleSender$33.INSTANCE);
  public static final Lazy lazy19 = LazyKt.lazy(BundleSender$19.INSTANCE);
  public static final Lazy lazy27 = LazyKt.lazy(BundleSender$27.INSTANCE);
  public static final Lazy level8 = LazyKt.lazy(LogFilterProvider.INSTANCE);
  public static final Lazy lazy4 = LazyKt.lazy(BundleSender$4.INSTANCE);
  public static final Lazy lazy20 = LazyKt.lazy(BundleSender$20.INSTANCE);
  public static final Lazy level11 = LazyKt.lazy(BundleSender$35.INSTANCE);
  public static final Lazy lazy38 = LazyKt.lazy(BundleSender$38.INSTANCE);
  public static final Lazy lazy30 = LazyKt.lazy(BundleSender$30.INSTANCE);
  public static final Lazy lazy37 = LazyKt.lazy(BundleSender$37.INSTANCE);
  public static final Lazy lazy17 = LazyKt.lazy(BundleSender$17.INSTANCE);
  public static final Lazy lazy5 = LazyKt.lazy(ApkFilterProvider.INSTANCE);

  // The lazy holder is created but not kept.
  static {
    LazyKt.lazy(BundleSender$22.INSTANCE);
  }

  public static final Lazy lazy12 = LazyKt.lazy(BundleSender$12.INSTANCE);

  // The lazy holder is created but not kept.
  static {
    LazyKt.lazy(VideoFilterProvider.INSTANCE);
  }

  public static final Lazy level18 = LazyKt.lazy(BundleSender$31.INSTANCE);
  public static final Lazy lazy24 = LazyKt.lazy(BundleSender$24.INSTANCE);
  public static final Lazy lazy2 = LazyKt.lazy(BundleSender$2.INSTANCE);
  public static final Lazy level21 = LazyKt.lazy(BundleSender$18.INSTANCE);
  public static final Lazy lazy10 = LazyKt.lazy(OtherFileScannerFactory.INSTANCE);
  public static final Lazy lazy26 = LazyKt.lazy(BundleSender$26.INSTANCE);

  // The lazy holder is created but not kept.
  static {
    LazyKt.lazy(BundleSender$28.INSTANCE);
  }

  public static final Lazy lazy23 = LazyKt.lazy(BundleSender$23.INSTANCE);
  public static final Lazy level25 = LazyKt.lazy(BundleSender$29.INSTANCE);
  public static final Lazy lazy13 = LazyKt.lazy(BundleSender$13.INSTANCE);
  public static final Lazy lazy3 = LazyKt.lazy(BundleSender$3.INSTANCE);
  public static final Placeholder placeholder = new Placeholder();
  public static final Lazy lazy1 = LazyKt.lazy(ImageMediaMapperFactory.INSTANCE);
  public static final Lazy lazy39 = LazyKt.lazy(BundleSender$39.INSTANCE);
  public static final Lazy lazy8 = LazyKt.lazy(ResultSinkFactory.INSTANCE);
  public static final Lazy lazy34 = LazyKt.lazy(BundleSender$34.INSTANCE);
  public static final Lazy lazy40 = LazyKt.lazy(BundleSender$40.INSTANCE);
  public static final Lazy lazy42 = LazyKt.lazy(ScanTaskFactory.INSTANCE);
  public static final Lazy lazy15 = LazyKt.lazy(BundleSender$15.INSTANCE);
  public static final Lazy lazy9 = LazyKt.lazy(ScanRecorderFactory.INSTANCE);
  public static final Lazy lazy32 = LazyKt.lazy(BundleSender$32.INSTANCE);
  public static final Lazy lazy16 = LazyKt.lazy(BundleSender$16.INSTANCE);
  public static final Lazy lazy21 = LazyKt.lazy(BundleSender$21.INSTANCE);
  public static final Lazy lazy14 = LazyKt.lazy(BundleSender$14.INSTANCE);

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
}
