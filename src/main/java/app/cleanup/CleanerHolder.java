/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.cleanup;

public final class CleanerHolder {
}
