package app.core.db2.store.impl;

/**
 * Remote settings of the app database; an Entry is one setting a table migration is prepared with
 * (the migrations here read none of it).
 */
public final class RemoteSettings {

    private RemoteSettings() {
    }

    public static final class Entry {
    }
}
