package app.binder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import defPackage.BinderService;

/**
 * A service named in the lookup is found through the bound BinderService's registry, which asks the
 * registered providers and keeps what they give.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BinderLookupTest {

    static final class CleanService extends Binder implements IInterface {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Test
    public void namedServiceIsFoundThroughTheBoundRegistry() {
        Application app = RuntimeEnvironment.getApplication();
        // Android would hand the service's binder to the connection; Robolectric is told which one it is
        IBinder registry = Robolectric.buildService(BinderService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BinderService.class), registry);
        final CleanService clean = new CleanService();
        ActionItem.addProvider(new ActionItem.IBinderProvider() {
            @Override
            public IBinder provide(Context context, String name) {
                return "clean".equals(name) ? clean : null;
            }
        });

        ActionItem.getRemoteRegistry(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ActionItem.remoteRegistry);

        CleanService found = ActionItem.getInterface(app, "clean", new ActionItem.IInterfaceCast() {
            @Override
            @SuppressWarnings("unchecked")
            public <TS extends IInterface> TS cast(IBinder binder) {
                return (TS) binder;
            }
        });
        assertSame(clean, found);
        assertSame(clean, ServiceLookup.LocalRegistry.getBinders().get("clean"));
    }
}
