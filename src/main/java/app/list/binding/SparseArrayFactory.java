/*
 * Zero-argument Kotlin function that returns a new SparseArray of views on each call; the shared
 * INSTANCE feeds every holder's lazy view cache.
 */
package app.list.binding;

import android.util.SparseArray;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SparseArrayFactory extends Lambda<SparseArray<View>> implements Function0<SparseArray<View>> {
    public static final SparseArrayFactory INSTANCE = new SparseArrayFactory();

    public SparseArrayFactory()
    {
        super(0);
    }

    @Override
    public final SparseArray<View> invoke()
    {
        return new SparseArray<>();
    }
}
