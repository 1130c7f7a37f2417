/*
 * Holds an action, module, category and JSON payload and, when invoked as a one-argument Kotlin
 * function on a JSONObject, writes them into it along with the current time. populate adds the
 * entries under decoded keys; invoke casts its argument, calls populate and returns Unit.
 */
package app.log.events;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;

public final class OrderPayloadEventLogger extends Lambda implements Function1
{
    public final String action;
    public final String module;
    public final String category;
    public final JSONObject payload;

    public OrderPayloadEventLogger(String action, String module,
                                   String category, JSONObject payload)
    {
        super(1);
        this.action = action;
        this.module = module;
        this.category = category;
        this.payload = payload;
    }

    public final void populate(JSONObject root)
    {
        try {
            root.put(StringDecoder.decode("EQgTGgQGDC0I"),        action);
            // The time comes from the clock at populate time, not from construction.
            root.put(StringDecoder.decode("FggZERYGGDId"),        System.currentTimeMillis());
            root.put(StringDecoder.decode("AxEEPQE="),            module);
            root.put(StringDecoder.decode("FxIRBiwW"),            category);
            // The payload goes in as a nested JSON object under its own key, not merged into root.
            root.put(StringDecoder.decode("AAAHETobFzkC"),        payload);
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
