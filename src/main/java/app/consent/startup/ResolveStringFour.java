/*
 * A stateless singleton function that returns the localized string stored under
 * StringResIds.resolvedTextFour, read from the given Context on each call.
 */
package app.consent.startup;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResolveStringFour extends Lambda<String> implements Function1<Context, String> {
    public static final ResolveStringFour INSTANCE = new ResolveStringFour();

    public ResolveStringFour() {
        // Arity 1 matches the single Context argument.
        super(1);
    }

    @Override
    public String invoke(final Context Context) {
        final String string = Context.getString(StringResIds.resolvedTextFour);
        return string;
    }
}
