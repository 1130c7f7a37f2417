package app.scan4;

import app.cache.ScanEngineHolder;
import app.scan2.ScanEngine;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9a1u9bf_2;
import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9a1u9b7u9cdu9aau9a6.u9a1u9c1u9beu9a6u995u9b0u9beu9a1;

/**
 * Supplies the ScanEngine from ScanEngineHolder when invoked, for MetaRecord's lazily created
 * engine.
 */
public final class EngineLazy extends u9a1u9bf_2
        implements u9a1u9c1u9beu9a6u995u9b0u9beu9a1 {
    public static final EngineLazy INSTANCE = new EngineLazy();
    public EngineLazy() { super(0); }

    @Override
    public Object invoke() {
        return (ScanEngine) ScanEngineHolder.value.getValue();
    }
}
