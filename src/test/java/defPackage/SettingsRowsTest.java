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

import app2.ui.widget.BatteryAdapter.PageServices;
import contracts.DeviceInfo;
import privacy.attribution.ServiceRegistry;

/**
 * The settings rows open WebActivity with their page's address: terms and privacy from the app's ContextTextProvider
 * (app.flag.store.StringDecoder), the agreement and link rows from its DeviceInfo (app2.ui.widget.BatteryAdapter.ErrorReporter),
 * both registered as the program registers them (the PageServices component's registrant).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {

    @Before
    public void registerProviders() {
        new PageServices().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
    }

    private static Intent openedByRow(int row) {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        RecyclerView list = activity.getBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private String urlOpenedByRow(int row) {
        Intent next = openedByRow(row);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // the page opens and its web view loads the address (an empty one loads nothing)
        String url = next.getStringExtra(WebActivity.EXTRA_URL);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertEquals(url.isEmpty() ? null : url, shadowOf(page.getBinding().webView).getLastLoadedUrl());
        return url;
    }

    @Test
    public void eachPageRowOpensItsAddress() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        assertEquals(app.flag.store.StringDecoder.INSTANCE.getText(context), urlOpenedByRow(0));
        assertEquals(app.flag.store.StringDecoder.INSTANCE.getAltText(context), urlOpenedByRow(1));
        assertEquals(DeviceInfo.INSTANCE.getInstance().getAgreementUrl(context), urlOpenedByRow(2));
        assertEquals(DeviceInfo.INSTANCE.getInstance().getUrl(context), urlOpenedByRow(3));
    }

    /** The "about us" row goes through the PrivacyPolicyManager (AboutNavigator) that the AttributionCallbacks component registers. */
    @Test
    public void aboutRowOpensAbout() {
        new app.notice.AttributionCallbacks().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        assertEquals(AgreementFragment.class.getName(), openedByRow(5).getComponent().getClassName());
    }
}
