/*
 * Registers AboutNavigator.INSTANCE as the PrivacyPolicyManager service when the registrant is
 * invoked with a ServiceRegistry; invoke delegates to register and returns Unit.
 */
package app.notice;

import java.util.concurrent.locks.Lock;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;
import contracts.PrivacyPolicyManager;
import privacy.attribution.ServiceRegistry;

public final class ServiceRegistrantAction extends Lambda<kotlin.Unit> implements Function1<ServiceRegistry, kotlin.Unit> {

   public static final ServiceRegistrantAction INSTANCE = new ServiceRegistrantAction();

   public ServiceRegistrantAction() {
      // Arity 1, matching Function1.
      super(1);
   }

   @Override
   public kotlin.Unit invoke(ServiceRegistry registry) {
      register(registry);
      return kotlin.Unit.INSTANCE;
   }

   public final void register(ServiceRegistry registry) {
      Intrinsics.checkNotNullParameter(registry, StringDecoder.decode("RhUcHRZWFyoBDQ=="));
      AboutNavigator provider = AboutNavigator.INSTANCE;
      if (provider != null) {
         Lock lock = registry.getLock();
         // The passed registry's lock is held for the write and released in finally even if put
         // throws; the map written is the one on ServiceRegistry.INSTANCE.
         lock.lock();
         try {
            ServiceRegistry.INSTANCE.getServices().put(PrivacyPolicyManager.class, provider);
         } finally {
            lock.unlock();
         }
      }
   }
}
