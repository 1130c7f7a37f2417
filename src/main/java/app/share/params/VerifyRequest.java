/*
 * Request that turns itself into an action. toAction calls toBundle once and wraps that bundle in
 * an anonymous BundleAction whose version and package name come back from this request. Field
 * changes made after building are not in the bundle.
 */
package app.share.params;

import android.os.Bundle;

public abstract class VerifyRequest {
    public abstract int getVersion();

    public final Action toAction() {
        return new BundleAction(this.toBundle()) {
            @Override
            public int getVersion() {
                return VerifyRequest.this.getVersion();
            }

            @Override
            public String getPackageName() {
                return VerifyRequest.this.getPackageName();
            }
        };
    }

    // Callers write build().send() for toAction().execute().
    public final Action build() {
        return toAction();
    }

    public abstract Bundle toBundle();

    public abstract String getPackageName();
}
