/*
 * Turns a raw value into a Snapshot by passing it to PaidGuideLifecycle.parseSnapshot with
 * PaidGuideLifecycle.KEY; the class has no fields, so INSTANCE can be shared.
 */
package app.log.events;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;

public final class PayloadMapper extends Lambda<Snapshot> implements Function1<Object, Snapshot> {
   public static final PayloadMapper INSTANCE = new PayloadMapper();

   public PayloadMapper() {
      super(1);
   }

   @Override
   public final Snapshot invoke(Object raw) {
      // A null raw value throws here, so parsing never starts.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(raw, StringDecoder.decode("CxU="));
      return PaidGuideLifecycle.parseSnapshot(PaidGuideLifecycle.KEY, raw);
   }
}
