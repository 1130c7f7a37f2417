/*
 * Records one VIP order event: the constructor captures a timestamp, action, module, the VipOrder
 * and several status fields, and populate writes them into the JSONObject that invoke receives as
 * a one-argument Kotlin function. The order's channel id and order id are read from the VipOrder
 * when populate runs, not at construction. invoke casts its argument, calls populate and returns
 * Unit.
 */
package app.log.events;

import org.json.JSONObject;

import trade.battery.matrices.paidguide.api.VipOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;

public final class VipOrderEventLogger extends Lambda implements Function1
{
    public final long timestamp;
    public final String action;
    public final String module;
    public final String status;
    public final String detail;
    public final int code;
    public final String tag;
    public final VipOrder order;
    public final String extra;

    /**
     * Parameter order differs from field order: the VipOrder comes fourth and code and tag come
     * last, so callers must follow this signature.
     */
    public VipOrderEventLogger(long ts, String action, String module,
                               VipOrder order, String status, String detail, String extra,
                               int code, String tag)
    {
        super(1);
        timestamp = ts;
        this.action = action;
        this.module = module;
        this.order = order;
        this.status = status;
        this.detail = detail;
        this.extra = extra;
        this.code = code;
        this.tag = tag;
    }

    public final void populate(JSONObject root)
    {
        try {
            root.put(StringDecoder.decode(""), timestamp);
            root.put(StringDecoder.decode(""), action);
            root.put(StringDecoder.decode(""), module);
            // order must be non-null here, or populate throws NullPointerException before the
            // remaining fields are written.
            root.put(StringDecoder.decode(""), order.getChannelId());
            root.put(StringDecoder.decode(""), order.getOrderId());
            root.put(StringDecoder.decode(""), status);
            root.put(StringDecoder.decode(""), detail);
            root.put(StringDecoder.decode(""), extra);
            root.put(StringDecoder.decode(""), code);
            // The constant 6 is written for every event, whatever the constructor received.
            root.put(StringDecoder.decode(""), 6);
            root.put(StringDecoder.decode(""), tag);
        } catch (Throwable error) {
            // Checked exceptions from put escape undeclared through sneakyThrow.
            throw sneakyThrow(error);
        }
    }

    @Override
    public Object invoke(Object obj)
    {
        // A non-JSONObject argument throws ClassCastException here.
        populate((JSONObject) obj);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
