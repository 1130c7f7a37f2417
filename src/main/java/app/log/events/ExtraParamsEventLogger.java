/*
 * Captures the fields of one log event at construction and, when invoked as a one-argument Kotlin
 * function on a JSONObject, writes them into that object. populate does the writing: the fixed
 * fields, a wall-clock timestamp, the payload, then every entry of extras. invoke casts its
 * argument, delegates to populate and returns Unit.
 */
package app.log.events;

import java.util.Map;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;

public final class ExtraParamsEventLogger extends Lambda implements Function1
{
    public final String action;
    public final String module;
    public final String category;
    public final String type;
    public final String channel;
    public final JSONObject payload;
    public final Map<String, String> extras;

    public ExtraParamsEventLogger(String action, String module,
                                  String category, String type, String channel,
                                  JSONObject payload, Map<String, String> extras)
    {
        // Passing 1 to the Lambda base records that this function takes one argument.
        super(1);
        this.action = action;
        this.module = module;
        this.category = category;
        this.type = type;
        this.channel = channel;
        this.payload = payload;
        this.extras = extras;
    }

    public final void populate(JSONObject root)
    {
        try {
            root.put(StringDecoder.decode(""), action);
            root.put(StringDecoder.decode(""), module);
            root.put(StringDecoder.decode(""), category);
            root.put(StringDecoder.decode(""), type);
            root.put(StringDecoder.decode(""), channel);
            // The time is read when populate runs, not when the logger is built, so two calls on
            // one instance can write different values.
            root.put(StringDecoder.decode(""), System.currentTimeMillis());
            root.put(StringDecoder.decode(""), payload);
            // Extras are written last, so an extra whose key matches an earlier key replaces that
            // earlier value in root.
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                root.put(entry.getKey(), entry.getValue());
            }
        } catch (Throwable error) {
            // Exceptions from put, checked ones included, leave populate undeclared through
            // sneakyThrow; none are swallowed.
            throw sneakyThrow(error);
        }
    }

    @Override
    public Object invoke(Object obj)
    {
        // An argument that is not a JSONObject throws ClassCastException here.
        populate((JSONObject) obj);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
