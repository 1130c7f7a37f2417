package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app2.ui.widget.BatteryAdapter.PageServices;
import privacy.attribution.ServiceRegistry;

/**
 * The About page's two links open WebActivity with the privacy and agreement addresses of the app's
 * ContextTextProvider (app.flag.store.StringDecoder), registered with its DeviceInfo (subtitle and date lines) as the
 * program registers them (the PageServices component's registrant).
 */
@RunWith(RobolectricTestRunner.class)
public class AboutLinksTest {

    @Test
    public void linksOpenTheirPages() {
        new PageServices().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        AgreementFragment about = Robolectric.buildActivity(AgreementFragment.class).setup().get();
        Spanned text = (Spanned) about.getBinding().actionView.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(about.getBinding().actionView);
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(app.flag.store.StringDecoder.INSTANCE.getAltText(about), privacy.getStringExtra(WebActivity.EXTRA_URL));

        links[1].onClick(about.getBinding().actionView);
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(app.flag.store.StringDecoder.INSTANCE.getText(about), agreement.getStringExtra(WebActivity.EXTRA_URL));
    }
}
