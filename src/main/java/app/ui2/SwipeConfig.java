/*
 * Marker interface with no methods, whose DEFAULT constant holds the single DefaultConfig
 * instance.
 */
package app.ui2;

public interface SwipeConfig {
    
    final class DefaultConfig implements SwipeConfig {
        public static final SwipeConfig.DefaultConfig INSTANCE = new SwipeConfig.DefaultConfig();
    }
    
    SwipeConfig.DefaultConfig DEFAULT = SwipeConfig.DefaultConfig.INSTANCE;
}
