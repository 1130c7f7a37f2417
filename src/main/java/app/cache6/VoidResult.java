/*
 * Empty marker type with no state or behaviour of its own.
 */
package app.cache6;

public final class VoidResult {
}
