/*
 * Implements the PrivacyService callbacks as application lifecycle hooks. Attribution completion
 * is handed to the interface's default implementation. The base-context, create, agreed and
 * disagreed callbacks do nothing but write an info log of their arguments, and only when
 * FeatureFlags reports logging enabled, which its constant false never does.
 * provideServiceRegistrant returns the shared InitAction, through which the caller registers
 * AnalyticsBridge as the ActivityLauncher service.
 */
package app.ads.bridge;

import android.app.Application;
import android.util.Log;

import app.sdk.core.common.StringDecoder;
import privacy.attribution.Naturalness;
import privacy.attribution.PrivacyService;
import privacy.attribution.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplicationDelegate implements PrivacyService {
    /**
     * Tag for every log line written here, decoded once per instance through StringDecoder.
     */
    public final String TAG = StringDecoder.decode("");

    @Override
    public void onAttributionComplete(Application application, Naturalness naturalness, boolean isFirstInstall) {
        // Passes this object as the service to the PrivacyServiceDefaults helper, so
        // attribution-complete behaviour is whatever the interface defaults provide.
        PrivacyService.PrivacyServiceDefaults.onAttributionComplete(this, application, naturalness, isFirstInstall);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean ousPrivacyAgreement, boolean lauEnabled) {
        // Logging is the only work in this callback; with the flag false the builder is never
        // created and the call has no effect.
        if (FeatureFlags.INSTANCE.isLogEnabled()) {
            String str = this.TAG;
            StringBuilder stringBuilder = new StringBuilder();
            // Message is decoded text segments interleaved with the application's toString and
            // both flags, ending with a period.
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(application);
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(ousPrivacyAgreement);
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(lauEnabled);
            stringBuilder.append('.');
            Log.i(str, stringBuilder.toString());
        }
    }

    @Override
    public void onCreate(Application application, boolean ousPrivacyAgreement, boolean lauEnabled) {
        // Same message layout as onBaseContextAttached; no setup happens here beyond the optional
        // log.
        if (FeatureFlags.INSTANCE.isLogEnabled()) {
            String str = this.TAG;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(application);
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(ousPrivacyAgreement);
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(lauEnabled);
            stringBuilder.append('.');
            Log.i(str, stringBuilder.toString());
        }
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean lauEnabled) {
        // Logs one value fewer than onCreate: the application and lauEnabled only.
        if (FeatureFlags.INSTANCE.isLogEnabled()) {
            String str = this.TAG;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(application);
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(lauEnabled);
            stringBuilder.append('.');
            Log.i(str, stringBuilder.toString());
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean ousPrivacyAgreement) {
        // Logs the application and ousPrivacyAgreement; nothing else is done when this callback
        // fires.
        if (FeatureFlags.INSTANCE.isLogEnabled()) {
            String str = this.TAG;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(application);
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(ousPrivacyAgreement);
            stringBuilder.append('.');
            Log.i(str, stringBuilder.toString());
        }
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // The log runs before returning; every call hands out the same InitAction singleton rather
        // than a new function.
        if (FeatureFlags.INSTANCE.isLogEnabled()) {
            Log.i(this.TAG, StringDecoder.decode(""));
        }
        return InitAction.INSTANCE;
    }
}
