/*
 * Builds an explicit intent for TabbedPickerActivity, lets an optional callback adjust it, and
 * then starts it from the given context.
 */
package app.notice;

import static app.sdk.core.common.StringDecoder.decode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import defPackage.TabbedPickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLaunchKt {
  public static final void launch(Context context, Function1<? super Intent, Unit> lambda) {
    Intrinsics.checkNotNullParameter(context, decode(""));
    Intent intent = new Intent(context, TabbedPickerActivity.class);
    // A new task is needed when not started from an activity
    if (!(context instanceof Activity)) {
      intent.addFlags(268435456);
    }
    // The callback runs after the flag is set and before the start, so it can add extras or flags;
    // a null callback starts the plain intent.
    if (lambda != null) {
      lambda.invoke(intent);
    }
    context.startActivity(intent);
  }
}
