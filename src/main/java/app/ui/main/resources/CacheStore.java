package app.ui.main.resources;

public final class CacheStore {
    public static final int styleId = R.style.cache_store;
}
