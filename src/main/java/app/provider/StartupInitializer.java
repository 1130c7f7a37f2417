package app.provider;

/**
 * What StorageProviders.INITIALIZER makes on first use. Nothing in the tree reads that lazy, so it
 * carries no members.
 */
public final class StartupInitializer {
}
