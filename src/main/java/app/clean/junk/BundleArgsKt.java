/*
 * Builds and reads the small Android Bundles that carry the isDataFromCache flag and the cleanPro
 * code; the static helper forwards to one shared factory.
 */
package app.clean.junk;

import android.os.Bundle;

public final class BundleArgsKt {
    public static final BundleArgsKt.BundleFactory factory = new BundleFactory();

    public static final Bundle createCleanProBundle(int cleanPro) {
        return factory.createCleanProBundle(cleanPro);
    }

    public static final class BundleFactory {
        public BundleFactory() {
        }

        public final Bundle createDataFromCacheBundle(boolean isDataFromCache) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isDataFromCache", isDataFromCache);
            return bundle;
        }

        public final boolean readIsDataFromCache(Bundle bundle) {
            // A null bundle, or one without the key, reads as false, which is the Bundle default.
            return bundle == null ? false : bundle.getBoolean("isDataFromCache");
        }

        public final Bundle createCleanProBundle(int cleanPro) {
            Bundle bundle = new Bundle();
            bundle.putInt("cleanPro", cleanPro);
            return bundle;
        }
    }
}
