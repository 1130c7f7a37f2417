/*
 * Holds one shared instance of an empty marker type.
 */
package app.cache.param;

public final class EmptyHolder {
   public static final Empty INSTANCE = new Empty();

   public static final class Empty {
   }
}
