/*
 * Fills in a JSONObject through a one-argument function: invoke casts its argument and hands it to
 * write, which adds one entry whose value comes from StringResources.INSTANCE.value(). The class
 * holds no fields, so the shared INSTANCE can be reused.
 */
package app.log.events;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;
import app.ui.main.resources.StringResources;

public final class JsonPayloadWriter extends Lambda implements Function1 {
   public static final JsonPayloadWriter INSTANCE = new JsonPayloadWriter();

   public JsonPayloadWriter() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      // An argument that is not a JSONObject fails here with ClassCastException before write runs.
      write((JSONObject) o);
      // Callers get Unit.INSTANCE back, not the JSONObject that was filled in.
      return Unit.INSTANCE;
   }

   public final void write(JSONObject $this$build) {
      // Any throwable from the null check or from put leaves through rethrow$ as it is, without
      // being wrapped.
      try {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$build, StringDecoder.decode("CxU="));
         $this$build.put(StringDecoder.decode("AxEEPQE="), StringResources.INSTANCE.value());
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
