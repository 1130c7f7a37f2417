package app.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app2.ui.widget.BatteryAdapter.PageServices;
import defPackage.AgreementFragment;
import defPackage.WebActivity;
import privacy.attribution.ServiceRegistry;

/** The options page: its link rows open WebActivity with the registered services' addresses, the agreement row opens About. */
@RunWith(RobolectricTestRunner.class)
public class OptionsFragmentTest {

    @Test
    public void rowsOpenTheirPages() {
        new PageServices().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OptionsFragment page = OptionsFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        page.getBinding().rlPrimary.performClick();
        assertEquals(app.flag.store.StringDecoder.INSTANCE.getText(activity), openedUrl(activity));
        page.getBinding().rlSecondary.performClick();
        assertEquals(app.flag.store.StringDecoder.INSTANCE.getAltText(activity), openedUrl(activity));
        page.getBinding().rlSummary.performClick();
        assertEquals(contracts.DeviceInfo.INSTANCE.getInstance().getAgreementUrl(activity), openedUrl(activity));
        page.getBinding().rlAgreement.performClick();
        assertEquals(AgreementFragment.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(contracts.DeviceInfo.INSTANCE.getInstance().getDescription(activity),
                page.getBinding().tvFooter.getText().toString());
    }

    private static String openedUrl(FragmentActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra(WebActivity.EXTRA_URL);
    }
}
