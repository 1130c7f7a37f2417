/*
 * Records an event about a VIP order known only by its id string: the constructor captures a
 * timestamp, action, module, order id, retry count and integer status, and populate writes them
 * plus ErrorReporter.describe(ORDER_TYPE) into a JSONObject. invoke casts its argument, calls
 * populate and returns Unit, so an instance fits wherever a one-argument Kotlin function is
 * expected.
 */
package app.log.events;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;

public final class VipOrderIdEventLogger extends Lambda implements Function1
{
    public final long timestamp;
    public final String action;
    public final String module;
    public final String orderId;
    public final int retryCount;
    public final int status;

    public VipOrderIdEventLogger(long ts, String action, String module,
                                 String orderId, int retryCount, int status)
    {
        super(1);
        this.timestamp = ts;
        this.action = action;
        this.module = module;
        this.orderId = orderId;
        this.retryCount = retryCount;
        this.status = status;
    }

    public final void populate(JSONObject root)
    {
        try {
            // The stored timestamp is written, so repeated populate calls on one instance repeat
            // the same time.
            root.put(StringDecoder.decode(""), timestamp);
            root.put(StringDecoder.decode(""), action);
            root.put(StringDecoder.decode(""), module);
            root.put(StringDecoder.decode(""), orderId);
            root.put(StringDecoder.decode(""), retryCount);
            root.put(StringDecoder.decode(""), status);
            // The description is fetched from ErrorReporter on every call, not at construction.
            root.put(StringDecoder.decode(""), ErrorReporter.describe(ErrorReporter.ORDER_TYPE));
        } catch (Throwable error) {
            // Checked exceptions from put propagate undeclared through sneakyThrow.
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
