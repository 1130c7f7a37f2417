/*
 * Implements the privacy service callbacks. Attribution completion goes to the interface's default
 * behaviour, and the lifecycle and agreement callbacks only reject a null Application. The
 * registrant it supplies adds AboutNavigator as the PrivacyPolicyManager.
 */
package app.notice;

import android.app.Application;

import app.sdk.core.common.StringDecoder;
import privacy.attribution.Naturalness;
import privacy.attribution.PrivacyService;
import privacy.attribution.ServiceRegistry;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AttributionCallbacks implements PrivacyService {

   @Override
   public void onAttributionComplete(Application app, Naturalness request, boolean agreed) {
      PrivacyService.PrivacyServiceDefaults.onAttributionComplete(this, app, request, agreed);
   }

   @Override
   public void onBaseContextAttached(Application app, boolean a, boolean b) {
      // Throws if the Application is null; this callback does no other work.
      Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
   }

   @Override
   public void onCreate(Application app, boolean a, boolean b) {
      Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
   }

   @Override
   public void onPrivacyAgreementAgreed(Application app, boolean c) {
      Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
   }

   @Override
   public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean c) {
      Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
   }

   @Override
   public Function1<ServiceRegistry, kotlin.Unit> provideServiceRegistrant() {
      // Always returns the same singleton, so repeated calls hand out one registrant.
      return ServiceRegistrantAction.INSTANCE;
   }
}
