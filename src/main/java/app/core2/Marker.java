/*
 * Empty final class with no members, state or behaviour.
 */
package app.core2;

public final class Marker {
}
