/*
 * Holds one shared instance of each of many helper types in public static final fields, all
 * created once when the class is first initialized. Static getters return some of those instances,
 * and the remaining fields are read directly. The one mutable field, listener, starts out null and
 * can be reassigned by any code. Because every caller reaches the same objects, any state they
 * keep, such as the scan flags in StringDecoder, is shared across the whole program.
 */
package app.scan4;

import app.junk.JunkEntry;

/**
 * Only static members are declared; the fields are filled in field order during class
 * initialization.
 */
public final class ActionType {

    public static final AttrIds attrIds = new AttrIds();

    public static final CacheStore cacheStore = new CacheStore();

    public static final DimenIds dimenIds = new DimenIds();

    public static final FileUtils fileUtils = new FileUtils();

    public static final EventBus eventBus = new EventBus();

    public static final Lambda lambda = new Lambda();

    public static final ErrorReporter errorReporter = new ErrorReporter();

    public static final AlbumDao albumDao = new AlbumDao();

    public static final ApkUtils apkUtils = new ApkUtils();

    /**
     * Not final and never assigned here, so it stays null until some other code sets it; anyone
     * reading it must handle null.
     */
    public static JunkEntry listener;

    public static final ColorResources colorResources = new ColorResources();

    public static final BundleSender bundleSender = new BundleSender();

    /**
     * The one StringDecoder used through this holder, so its running, stopped and startTime fields
     * are shared by every caller that starts or stops a scan through it.
     */
    public static final StringDecoder stringDecoder = new StringDecoder();

    public static final DefaultConstructorMarker defaultMarker = new DefaultConstructorMarker();

    public static final Item item = new Item();

    public static final AppBootstrap appBootstrap = new AppBootstrap();

    public static final ActionItem actionItem = new ActionItem();

    public static final FlagDao flagDao = new FlagDao();

    public static final MetaRecord metaRecord = new MetaRecord();

    public static final BaseTabFragment baseTabFragment = new BaseTabFragment();

    public static final AppScopes appScopes = new AppScopes();

    public static final Unit unit = new Unit();

    public static final Base64Encoder base64Encoder = new Base64Encoder();

    public static final CoverProvider coverProvider = new CoverProvider();

    /**
     * Each getter returns its final field, so repeated calls always yield the same instance.
     */
    public static final AppBootstrap getAppBootstrap() {
        return appBootstrap;
    }

    public static final DimenIds getDimenIds() {
        return dimenIds;
    }

    public static final MetaRecord getMetaRecord() {
        return metaRecord;
    }

    public static final Unit getUnit() {
        return unit;
    }

    /**
     * Callers that start scans through this instance share one running flag, whatever the scan
     * type.
     */
    public static final StringDecoder getStringDecoder() {
        return stringDecoder;
    }

    public static final Base64Encoder getBase64Encoder() {
        return base64Encoder;
    }

    public static final ErrorReporter getErrorReporter() {
        return errorReporter;
    }

    public static final AppScopes getAppScopes() {
        return appScopes;
    }

    public static final ApkUtils getApkUtils() {
        return apkUtils;
    }

    public static final BaseTabFragment getBaseTabFragment() {
        return baseTabFragment;
    }

    public static final EventBus getEventBus() {
        return eventBus;
    }

    public static final CacheStore getCacheStore() {
        return cacheStore;
    }

    public static final Item getItem() {
        return item;
    }

    public static final FileUtils getFileUtils() {
        return fileUtils;
    }

    public static final BundleSender getBundleSender() {
        return bundleSender;
    }

    public static final Lambda getLambda() {
        return lambda;
    }

    public static final ColorResources getColorResources() {
        return colorResources;
    }

    public static final DefaultConstructorMarker getDefaultMarker() {
        return defaultMarker;
    }
}
