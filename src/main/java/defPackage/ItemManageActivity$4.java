package defPackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Callback for the list adapter that ignores both values.
public final class ItemManageActivity$4 extends Lambda implements Function2 {
   public static final ItemManageActivity$4 INSTANCE = new ItemManageActivity$4();

   public ItemManageActivity$4() {
      super(2);
   }

   @Override
   public Object invoke(Object first, Object second) {
      this.handle(((Number) first).intValue(), ((Number) second).intValue());
      return Unit.INSTANCE;
   }

   public final void handle(int first, int second) {
   }
}
