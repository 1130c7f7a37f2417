package trade.battery.matrices.main.spi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.notice.ServiceRegistrantAction;
import app2.ui.widget.BatteryAdapter.PageServices;
import defPackage.AgreementFragment;
import defPackage.WebActivity;
import privacy.attribution.ServiceRegistry;

/**
 * The policy-pages service found through ServiceLoader opens the privacy, agreement, third-party and personal-info
 * pages in WebActivity with the registered services' addresses, and "about us" through the privacy manager.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanupMatrixWPServiceTest {

    @Test
    public void pagesOpenWithTheirAddresses() {
        new PageServices().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        ServiceRegistrantAction.INSTANCE.invoke(ServiceRegistry.INSTANCE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CleanupMatrixWPService service = CleanupMatrixWPService.Companion.getOrThrow();

        service.startPrivacyPolicyActivity(activity);
        assertEquals(app.flag.store.StringDecoder.INSTANCE.getText(activity), openedUrl(activity));
        service.startUserAgreementActivity(activity);
        assertEquals(app.flag.store.StringDecoder.INSTANCE.getAltText(activity), openedUrl(activity));
        service.startThirdPartyInfoManifestActivity(activity);
        assertEquals(contracts.DeviceInfo.INSTANCE.getInstance().getUrl(activity), openedUrl(activity));
        service.startAboutUsActivity(activity);
        assertEquals(AgreementFragment.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String openedUrl(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra(WebActivity.EXTRA_URL);
    }
}
