package app.provider;

/**
 * The holder that StorageProviders keeps beside its lazies; the lazies read it before they build
 * their values, so reading it is all that is asked of it.
 */
public final class ProviderHolder {
}
