/*
 * Supplies two short label strings, each picked from two fixed values depending on whether
 * SecretStore.matches accepts Keys.value against the same constant.
 */
package app.battery2;

import core.data.store.SecretStore;

public final class LabelPair extends BindingHelper implements ErrorReporter {
    @Override // battery.ErrorReporter
    public String getPrimary() {
        return SecretStore.matches(Keys.value, "364e2f1b35c9f095adbbbbf697b80213") ? "bir" : "ib";
    }

    @Override // battery.ErrorReporter
    public String getSecondary() {
        return SecretStore.matches(Keys.value, "364e2f1b35c9f095adbbbbf697b80213") ? "rty" : "ng";
    }
}
