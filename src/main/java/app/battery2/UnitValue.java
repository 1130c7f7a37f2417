/*
 * Declares an empty final class with no fields or methods.
 */
package app.battery2;

public final class UnitValue {
}
