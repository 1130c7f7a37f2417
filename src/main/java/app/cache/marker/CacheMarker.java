/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package app.cache.marker;

public interface CacheMarker {
}
