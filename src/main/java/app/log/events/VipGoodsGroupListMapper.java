/*
 * Maps a raw value to a list of VipGoodsGroup as a one-argument function, parsing with
 * PaidGuideLifecycle.KEY like the other mappers.
 */
package app.log.events;

import java.util.List;

import trade.battery.matrices.paidguide.api.VipGoodsGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;

public final class VipGoodsGroupListMapper extends Lambda<List<? extends VipGoodsGroup>>
        implements Function1<Object, List<? extends VipGoodsGroup>> {
   public static final VipGoodsGroupListMapper INSTANCE = new VipGoodsGroupListMapper();

   public VipGoodsGroupListMapper() {
      super(1);
   }

   @Override
   public final List<VipGoodsGroup> invoke(Object raw) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(raw, StringDecoder.decode("CxU="));
      // The parsed groups go only to checkGroups; the list returned below comes from emptyGroups,
      // not from this parse.
      PaidGuideLifecycle.checkGroups(PaidGuideLifecycle.parseVipGoodsGroups(PaidGuideLifecycle.KEY, raw));
      return PaidGuideLifecycle.emptyGroups();
   }
}
