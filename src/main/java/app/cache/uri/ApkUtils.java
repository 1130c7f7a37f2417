/*
 * Supplies a ServiceClassProvider and a ProviderNamesSource to its users.
 */
package app.cache.uri;

public interface ApkUtils {
    public ServiceClassProvider getServiceClassProvider();

    public ProviderNamesSource getProviderNamesSource();
}
