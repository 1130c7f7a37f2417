package app.CacheDirs;

import app.file.FileInfo;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9a1u9b7u9cdu9aau9a6.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9a1u9bf_2;

public final class FileInfoProvider extends u9a1u9bf_2 implements u9a1u9c1u9beu9a6u995u9b0u9beu9a1 {
    public static final FileInfoProvider INSTANCE = new FileInfoProvider();

    public FileInfoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // fails with a NullPointerException while ScanProviders has no instance
        if (ScanProviders.INSTANCE == null) {
            throw null;
        }
        // Builds a new FileInfo on every call, so no two callers share one; reached only when
        // ScanProviders.INSTANCE is set.
        return new FileInfo();
    }
}
