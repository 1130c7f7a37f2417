/*
 * Single-method callback through which a caller passes one boolean value.
 */
package app.cache.param;

public interface BooleanCallback {
    void onChanged(boolean value);
}
