/*
 * Wraps PaidGuideLifecycle.parseVipOrderList as a one-argument function, turning a raw value into
 * an ObservableList of VipOrder using PaidGuideLifecycle.KEY; the single INSTANCE holds no state.
 */
package app.log.events;

import trade.battery.matrices.paidguide.api.VipOrder;

import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;
import app.net.client.ObservableList;

public final class VipOrderMapper extends Lambda<ObservableList<VipOrder>>
        implements kotlin.jvm.functions.Function1<Object, ObservableList<VipOrder>> {
   public static final VipOrderMapper INSTANCE = new VipOrderMapper();

   public VipOrderMapper() {
      super(1);
   }

   @Override
   public final ObservableList<VipOrder> invoke(Object raw) {
      // A null raw value throws here instead of reaching the parser.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(raw, StringDecoder.decode("CxU="));
      return PaidGuideLifecycle.parseVipOrderList(PaidGuideLifecycle.KEY, raw);
   }
}
