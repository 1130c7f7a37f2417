package app.notice;

import app.service.provider.ServiceProvider;

public final class AlwaysAllowPolicy implements ServiceProvider {
   @Override
   public boolean isAllowed() {
      return true;
   }

   @Override
   public boolean shouldShow() {
      return true;
   }
}
