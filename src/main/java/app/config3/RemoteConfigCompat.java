/*
 * Deprecated no-argument subclass that still registers itself through the four-argument
 * constructor, with a null key.
 */
package app.config3;

@Deprecated
public class RemoteConfigCompat extends RemoteConfig{
    protected RemoteConfigCompat() {
        super(null, null, null, false);
    }
}
