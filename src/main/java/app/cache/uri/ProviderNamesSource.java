/*
 * Supplies three authority strings: the main one, the residual one and the cache-rule one.
 */
package app.cache.uri;

public interface ProviderNamesSource {
    public String getAuthorities();

    public String getResidualAuthorities();

    public String getCacheRuleAuthorities();
}
