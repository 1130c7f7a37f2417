/*
 * Exposes one Class object; the wildcard type lets it be any class.
 */
package app.cache.uri;

public interface ServiceClassProvider {
    public Class<?> getServiceClass();
}
