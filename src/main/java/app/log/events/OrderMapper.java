/*
 * Singleton one-argument Kotlin function that maps any item to a TimedValue by passing it, with
 * ErrorReporter.ORDER_TYPE, to ErrorReporter.getTimedValue.
 */
package app.log.events;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OrderMapper extends Lambda<TimedValue> implements Function1<Object, TimedValue>
{
    public static final OrderMapper INSTANCE = new OrderMapper();

    public OrderMapper() { super(1); }

    @Override
    public final TimedValue invoke(Object item)
    {
        return ErrorReporter.getTimedValue(ErrorReporter.ORDER_TYPE, item);
    }
}
