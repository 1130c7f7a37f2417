/*
 * Marker type that bounds what parsers and ActionItem may hold; S names the wrapped Java type.
 */
package app.settings.values;

public interface Value<S> {
}
