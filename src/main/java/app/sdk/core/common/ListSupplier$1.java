/*
 * Stateless zero-argument function, shared as INSTANCE, that builds a fresh mutable list of
 * ScanEvent callbacks.
 */
package app.sdk.core.common;

import java.util.ArrayList;
import java.util.List;

import app.framework.registry.ScanEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Supplies a new, empty listener list.
public final class ListSupplier$1 extends Lambda<List<Function1<? super ScanEvent, ? extends Unit>>>
        implements Function0<List<Function1<? super ScanEvent, ? extends Unit>>> {
    public static final ListSupplier$1 INSTANCE = new ListSupplier$1();

    public ListSupplier$1() {
        super(0);
    }

    @Override
    public final List<Function1<? super ScanEvent, ? extends Unit>> invoke() {
        // Returns a new ArrayList on each call, so two callers only share a list if one passes on
        // the list it got.
        return new ArrayList<>();
    }
}
