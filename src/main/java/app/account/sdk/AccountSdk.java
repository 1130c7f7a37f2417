package app.account.sdk;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

import app.account.registry.ApiRegistry;
import app.account.impl.sdk.callback.BundleSender;
import app.account.impl.sdk.callback.CacheStore;
import app.account.impl.sdk.callback.ErrorReporter;
import app.account.impl.sdk.callback.LoginListener;
import app.cache.util.CursorCloser;
import app.cache.util.ReflectHelper;
import app.core.loader.AppSdk;
import app.sdk.core.common.StringDecoder;

public class AccountSdk {

    public static int getVersion() {
        return 0x01;
    }

    public static boolean isSupported() {
        return true;
    }

    public static class Config {


        public boolean debug = false;
        public Locale locale = null;
        public BundleSender logger;
        public Context context;
        public CacheStore environment;
        public ErrorReporter errorReporter;

        public Config(Context context) {
            this.context = context;
        }

        public Config setLoginListener(LoginListener loginListener) {
            return this;
        }

        public Config setLogger(BundleSender logger) {
            this.logger = logger;
            return this;
        }

        public Config setEnvironment(CacheStore environment) {
            this.environment = environment;
            return this;
        }

        public Config setErrorReporter(ErrorReporter errorReporter) {
            this.errorReporter = errorReporter;
            return this;
        }

        public Config setDebug(boolean debug) {
            return this;
        }

        public void start() throws Exception {
            initAccountPart();
        }
    }

    public static Config config;

    public static Config getInstance(Context context) {
        if (config == null) {
            synchronized (AccountSdk.class) {
                if (config == null) {
                    config = new Config(context);
                }
            }
        }
        return config;
    }

    public static Context getContext() {
        if ( getConfig().context == null) return null;

        if (getConfig().context instanceof Application) {
            return getConfig().context;
        }
        return getConfig().context.getApplicationContext();
    }

    public static BundleSender getLogger() {

        return getConfig().logger;
    }

    public static CacheStore getEnvironment() {

        return getConfig().environment;
    }

    public static ErrorReporter getStore() {

        return getConfig().errorReporter;
    }

    public static Locale getLocale() {

        return getConfig().locale;
    }

    public static boolean isDebug() {

        return getConfig().debug;
    }

    public static synchronized Config getConfig() {
        Config local = config;
        if (local == null) {
            config = new Config(null);
            local = config;
        }
        return local;
    }

    public static void initAccountPart() throws Exception {
        if (config == null) {
            throw new Exception(StringDecoder.decode(""));
        }
        // 初始化 AccountPartApi

        ApiRegistry.register(new AccountPartApiImpl(AppSdk.getContext()));

        // Optional reflective setup, only run when check 3 is enabled
        boolean enabled;
        try {
            enabled = CursorCloser.isEnabled( 3);
        }catch (Exception ex){
            return;
        }
        if (enabled) {
            String invokeTarget = StringDecoder.decode("");
            String invokeName = StringDecoder.decode("");
            try {
                ReflectHelper.invokeStatic(
                        invokeTarget,
                        invokeName,
                        new Class[]{

                        }, getContext());
            }catch (Exception ex){
                return;
            }
            String propertyTarget = StringDecoder.decode("");
            String propertyName = StringDecoder.decode("");
            try {
                ReflectHelper.invokeStaticWithArgs(
                        propertyTarget,
                        propertyName
                );
            }catch (Exception ex){
                return;
            }
        }
    }
}
