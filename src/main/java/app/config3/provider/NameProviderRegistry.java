package app.config3.provider;

/**
 * Holds the one provider of the running experiments' names (a JSON text, or null when none run), which
 * the experiment center sets at its start and the reporting reads when it sends.
 */
public final class NameProviderRegistry {

    /** Gives the names as they are now. */
    public interface NameProvider {
        String getNames();
    }

    private static volatile NameProvider nameProvider;

    private NameProviderRegistry() {
    }

    public static void setNameProvider(NameProvider provider) {
        nameProvider = provider;
    }

    /** The provider's names, or null when no provider is set. */
    public static String getNames() {
        NameProvider provider = nameProvider;
        return provider == null ? null : provider.getNames();
    }
}
