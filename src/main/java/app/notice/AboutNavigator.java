/*
 * Implements PrivacyPolicyManager as one shared, stateless instance that forwards each call
 * elsewhere. The about screen goes to AgreementFragment, the policy and welcome dialogs and the
 * agreement check go to PrivacyDialog, the agreed flag is stored through AppService, and the
 * policy page opens through ActivityLaunchKt.launch. Every method that takes a context or activity
 * rejects null before forwarding.
 */
package app.notice;

import static app.sdk.core.common.StringDecoder.decode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import defPackage.AgreementFragment;

import contracts.ActivityLauncher;
import contracts.PrivacyPolicyManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.core.loader.AppSdk;

public final class AboutNavigator implements PrivacyPolicyManager {
  public static final AboutNavigator INSTANCE = new AboutNavigator();

  @Override
  public void startAboutUsActivity(Context context) {
    Intrinsics.checkNotNullParameter(context, decode(""));
    AgreementFragment.Companion.start(context);
  }

  @Override
  public void showPolicy(Activity activity, Function0<Unit> lambda) {
    Intrinsics.checkNotNullParameter(activity, decode(""));
    // The callback is passed on without a null check. PrivacyDialog gets mode 0 here, while
    // showWelcomeDialog passes 1.
    PrivacyDialog.INSTANCE.show(activity, 0, lambda);
  }

  @Override
  public void setAgreed(Context context, boolean agreed) {
    Intrinsics.checkNotNullParameter(context, decode(""));
    AppService.INSTANCE.setAgreed(context, agreed);
  }

  @Override
  public void showWelcomeDialog(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, decode(""));
    // Unlike showPolicy, the callback is built here. When PrivacyDialog invokes it, a message is
    // shown on the same activity through the launcher from ActivityLauncher.INSTANCE.get().
    PrivacyDialog.INSTANCE.show(activity, 1, new Function0<Unit>() {
      @Override
      public Unit invoke() {
        performAction();
        return Unit.INSTANCE;
      }

      public final void performAction() {
        ActivityLauncher.ActionType.showMessage(ActivityLauncher.INSTANCE.get(), activity, decode("Mg4DERciGDgI"), decode("Mg4DERc9CSsEDB0ICBcMHAw="), 0, 8, null);
      }
    });
  }

  @Override
  public void launchPolicyPage(Context context, Function1<? super Intent, Unit> lambda) {
    Intrinsics.checkNotNullParameter(context, decode(""));
    ActivityLaunchKt.launch(context, lambda);
  }

  @Override
  public boolean isPrivacyAgreed() {
    PrivacyDialog privacyDialog = PrivacyDialog.INSTANCE;
    // Uses the application context from AppSdk, so no caller context is needed; a null application
    // makes the check below throw.
    Context context = AppSdk.getApplication();
    Intrinsics.checkNotNullExpressionValue(context, decode(""));
    return privacyDialog.isAgreed(context);
  }
}
