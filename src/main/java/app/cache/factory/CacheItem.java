/*
 * A final class with no fields, constructors or methods declared.
 */
package app.cache.factory;

public final class CacheItem {
}
