package app.CacheDirs;

import app.file.VideoCursorMapper;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9a1u9b7u9cdu9aau9a6.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9a1u9bf_2;

public final class VideoCursorMapperProvider extends u9a1u9bf_2 implements u9a1u9c1u9beu9a6u995u9b0u9beu9a1 {
    public static final VideoCursorMapperProvider INSTANCE = new VideoCursorMapperProvider();

    public VideoCursorMapperProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // fails with a NullPointerException while ScanProviders has no instance
        if (ScanProviders.INSTANCE == null) {
            throw null;
        }
        // Builds a fresh VideoCursorMapper on every call, so callers never share one; reached only
        // once ScanProviders.INSTANCE is non-null.
        return new VideoCursorMapper();
    }
}
