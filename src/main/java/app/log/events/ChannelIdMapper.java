/*
 * Singleton one-argument Kotlin function that maps any item to a channel id string by passing it,
 * with ErrorReporter.ORDER_TYPE, to ErrorReporter.getChannelId.
 */
package app.log.events;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelIdMapper extends Lambda<String> implements Function1<Object, String>
{
    public static final ChannelIdMapper INSTANCE = new ChannelIdMapper();

    public ChannelIdMapper() { super(1); }

    @Override
    public final String invoke(Object item)
    {
        return ErrorReporter.getChannelId(ErrorReporter.ORDER_TYPE, item);
    }
}
