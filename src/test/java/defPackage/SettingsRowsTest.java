package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;

import contracts.ContextTextProvider;
import contracts.DeviceInfo;
import privacy.attribution.ServiceRegistry;

/**
 * The settings rows open WebActivity with their page's address: terms and privacy from the app's ContextTextProvider
 * (app.flag.store.StringDecoder), the agreement and link rows from the registered DeviceInfo. The app's DeviceInfo
 * (app2.ui.widget.BatteryAdapter.ErrorReporter) is not in the build yet, so the test registers one answering each
 * address with its method's name.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {

    @Before
    public void registerProviders() {
        DeviceInfo deviceInfo = (DeviceInfo) Proxy.newProxyInstance(DeviceInfo.class.getClassLoader(),
                new Class<?>[]{DeviceInfo.class},
                (proxy, method, args) -> method.getReturnType() == int.class ? 1 : "https://pages.test/" + method.getName());
        ServiceRegistry.INSTANCE.getServices().put(DeviceInfo.class, deviceInfo);
        ServiceRegistry.INSTANCE.getServices().put(ContextTextProvider.class, app.flag.store.StringDecoder.INSTANCE);
    }

    private String urlOpenedByRow(int row) {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        RecyclerView list = activity.getBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra(WebActivity.EXTRA_URL);
    }

    @Test
    public void eachPageRowOpensItsAddress() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        assertEquals(app.flag.store.StringDecoder.INSTANCE.getText(context), urlOpenedByRow(0));
        assertEquals(app.flag.store.StringDecoder.INSTANCE.getAltText(context), urlOpenedByRow(1));
        assertEquals("https://pages.test/getAgreementUrl", urlOpenedByRow(2));
        assertEquals("https://pages.test/getUrl", urlOpenedByRow(3));
    }
}
