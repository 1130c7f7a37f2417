/*
 * Converts a raw value into a TryCyclePayDate through PaidGuideLifecycle.parseTryCyclePayDate,
 * passing PaidGuideLifecycle.KEY each time; super(1) marks the lambda as taking one argument.
 */
package app.log.events;

import trade.battery.matrices.paidguide.api.TryCyclePayDate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;

public final class TryCyclePayDateMapper extends Lambda<TryCyclePayDate> implements Function1<Object, TryCyclePayDate> {
   public static final TryCyclePayDateMapper INSTANCE = new TryCyclePayDateMapper();

   public TryCyclePayDateMapper() {
      super(1);
   }

   @Override
   public final TryCyclePayDate invoke(Object raw) {
      // Null input is rejected here, so the parser never receives null.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(raw, StringDecoder.decode("CxU="));
      return PaidGuideLifecycle.parseTryCyclePayDate(PaidGuideLifecycle.KEY, raw);
   }
}
