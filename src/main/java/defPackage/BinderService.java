package defPackage;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.binder.ServiceLookup;

/**
 * The binder lookup's service (app.binder.ActionItem binds it): its binder is the process's service registry,
 * ServiceLookup's LocalRegistry.
 */
public class BinderService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return ServiceLookup.getInstance(this);
    }
}
