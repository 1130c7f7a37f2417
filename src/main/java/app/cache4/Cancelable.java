/*
 * Single-method callback that a scan polls through isActive for a state flag.
 */
package app.cache4;

public interface Cancelable {
    public boolean isActive();
}
