package resources.main.values.ids;

/**
 * The app's id table handed to the permission SDK's resource loader at start (AppStartup).
 */
public final class Ids {
    public static final Ids INSTANCE = new Ids();
}
