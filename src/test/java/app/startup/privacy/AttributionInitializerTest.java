package app.startup.privacy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import contracts.EventReporter;
import privacy.attribution.PrivacyService;
import privacy.attribution.ServiceRegistry;

/**
 * The start's service list (META-INF/services, read by TinkerBaseApplication.collect) now loads the attribution
 * initializer, whose registrant makes its report sender the app's event-reporter service.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionInitializerTest {

    @Test
    public void startListLoadsItAndItRegistersTheReportSender() {
        PrivacyService found = null;
        // as the start does: a listed class that cannot be loaded is skipped
        Iterator<PrivacyService> it = ServiceLoader.load(PrivacyService.class, PrivacyService.class.getClassLoader()).iterator();
        while (true) {
            try {
                if (!it.hasNext()) break;
                PrivacyService service = it.next();
                if (service instanceof AttributionInitializer) {
                    found = service;
                }
            } catch (ServiceConfigurationError skipped) {
            }
        }
        assertNotNull(found);

        found.provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        assertSame(ReportSender.INSTANCE, EventReporter.INSTANCE.getInstance());
        ReportSender.INSTANCE.report(org.robolectric.RuntimeEnvironment.getApplication(), "page", "open");
    }
}
