package base.background;

/**
 * A callback of the plugin update prompts, run with a value (the context) when the user acts;
 * it answers whether it handled the action.
 */
public interface ActionType<T> {
    boolean invoke(T param);
}
