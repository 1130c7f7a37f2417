package app.notice;

import android.content.Context;

import app.flag.store.EventBus;
import app.guard.core.ActivityGuard;

/**
 * Stores the user's privacy answer in the consent flag of app.flag.store. Agreeing also starts the guard's
 * deferred launch tasks, whose end hands the consent to the application's components.
 */
public final class AppService {
    public static final AppService INSTANCE = new AppService();

    private AppService() {
    }

    public final void setAgreed(Context context, boolean agreed) {
        EventBus bus = EventBus.INSTANCE.getBus();
        if (agreed) {
            bus.setFlag(context);
            ActivityGuard.startTasks(context.getApplicationContext());
        } else {
            bus.reset(context);
        }
    }
}
