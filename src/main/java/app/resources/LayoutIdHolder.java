/*
 * Exposes one compile-time int constant, which is copied into each class that reads it.
 */
package app.resources;

public final class LayoutIdHolder {
  public static final int layoutId = 2131558400;
}
