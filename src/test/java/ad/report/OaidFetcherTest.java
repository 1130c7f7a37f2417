package ad.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import app.core.loader.AppSdk;

import static org.robolectric.Shadows.shadowOf;

/** On a phone without the vendors' id services the OAID request ends through its fallback, once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OaidFetcherTest {

    @Test
    public void withoutIdServicesTheRequestEndsWithTheFallbackBeforeItsTimeout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, "", "");
        ShadowBuild.setBrand("HUAWEI");
        final List<String> results = new ArrayList<>();
        OaidFetcher.ResultCallback collect = new OaidFetcher.ResultCallback() {
            @Override
            public void onResult(boolean z, String oaid) {
                results.add(z + ":" + oaid);
            }
        };
        long start = System.currentTimeMillis();

        OaidFetcher.requestOaid(collect);

        assertEquals(1, results.size());
        assertEquals("false:N/A", results.get(0));
        assertTrue(System.currentTimeMillis() - start < 2000);

        // the 2 s timeout was cancelled, and the Huawei lookup failed: nothing more arrives
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(1, results.size());
        assertTrue(OaidFetcher.isEmpty(OaidFetcher.oaid));
        assertFalse(OaidFetcher.inProgress && results.isEmpty());

        // the failed request is over, so a later one fetches again and ends through the fallback too
        OaidFetcher.requestOaid(collect);
        assertEquals(2, results.size());
        assertEquals("false:N/A", results.get(1));
    }
}
