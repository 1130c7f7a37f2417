/*
 * Availability policy whose isAvailable and get both report true unconditionally.
 */
package app.notice;

import app.service.provider.ServiceProvider;

public final class AlwaysAllowPolicy implements ServiceProvider {
   @Override
   public boolean isAvailable() {
      return true;
   }

   @Override
   public boolean get() {
      return true;
   }
}
