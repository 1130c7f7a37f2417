package defPackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import loading.widget.dialog.AttrIds;

public final class ItemManageActivity$5$1 extends Lambda implements Function0 {
   public final ItemManageActivity activity;

   public ItemManageActivity$5$1(ItemManageActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      this.perform();
      return Unit.INSTANCE;
   }

   public final void perform() {
      AttrIds loading = this.activity.getLoadingDialogValue();
      if (loading != null) {
         loading.dismiss();
      }

      this.activity.setResult(-1);
      this.activity.finish();
   }
}
