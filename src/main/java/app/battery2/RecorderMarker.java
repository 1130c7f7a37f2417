/*
 * Declares an empty interface with no methods or constants.
 */
package app.battery2;

public interface RecorderMarker {
}
