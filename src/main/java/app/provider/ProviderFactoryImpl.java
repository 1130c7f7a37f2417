package app.provider;

import app.cache.uri.ApkUtils;
import app.cache.uri.ProviderNamesSource;
import app.cache.uri.ServiceClassProvider;

/**
 * Gives the authorities of the app's own providers (file index, residual rules, cache rules) as
 * the manifest declares them under its package, and the service that saves cloud query data.
 */
public final class ProviderFactoryImpl implements ApkUtils {
    @Override
    public ServiceClassProvider getServiceClassProvider() {
        // No service in the tree takes "action_save_querydata"; CacheQueryThread asks for it only
        // after a cloud answer.
        return () -> null;
    }

    @Override
    public ProviderNamesSource getProviderNamesSource() {
        return new ProviderNamesSource() {
            @Override
            public String getAuthorities() {
                return packageName() + ".fileindex";
            }

            @Override
            public String getResidualAuthorities() {
                return packageName() + ".residual";
            }

            @Override
            public String getCacheRuleAuthorities() {
                return packageName() + ".cacherule";
            }
        };
    }

    /**
     * The manifest's package, which is also the package of the app's R.
     */
    private static String packageName() {
        return com.velvoro.fengpansqaorcts.R.class.getPackage().getName();
    }
}
