package app.CacheDirs;

import app.scan.MediaScanHelper;
import app.scan2.AlbumDao;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state; INSTANCE can serve every caller.
 */
public final class AlbumDaoProvider extends Lambda implements Function0 {
    public static final AlbumDaoProvider INSTANCE = new AlbumDaoProvider();

    public AlbumDaoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        // Returns the static AlbumDao.INSTANCE (the Viber engine), so every call yields the same reference.
        return AlbumDao.INSTANCE;
    }
}
