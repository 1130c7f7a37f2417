/*
 * Captures a caller-supplied timestamp, action and module and, when invoked as a one-argument
 * Kotlin function on a JSONObject, writes them into it together with ErrorReporter.describe for
 * ORDER_TYPE. invoke casts its argument, calls populate and returns Unit.
 */
package app.log.events;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;

public final class TimedEventLogger extends Lambda implements Function1
{
    public final long timestamp;
    public final String action;
    public final String module;

    public TimedEventLogger(long ts, String action, String module)
    {
        super(1);
        this.timestamp = ts;
        this.action = action;
        this.module = module;
    }

    public final void populate(JSONObject root)
    {
        try {
            // The constructor's timestamp is written, so repeated populate calls on one instance
            // repeat the same time.
            root.put(StringDecoder.decode("FggZERYGGDId"), timestamp);
            root.put(StringDecoder.decode("EQgTGgQGDC0I"), action);
            root.put(StringDecoder.decode("AxEEPQE="), module);
            // The description is fetched on each populate call, not captured at construction.
            root.put(StringDecoder.decode("BxABHRELNz4ABA=="),
                    ErrorReporter.describe(ErrorReporter.ORDER_TYPE));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public Object invoke(Object obj)
    {
        populate((JSONObject) obj);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
