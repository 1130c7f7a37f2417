package app2.ui.widget.BatteryAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Unit;
import privacy.attribution.AttributionObservable;
import privacy.attribution.Naturalness;

/** A wait on the attribution store ends with the attribution saved into it, which it then keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttributionStoreTest {

    @Test
    public void waitEndsWithTheSavedAttribution() {
        Application app = RuntimeEnvironment.getApplication();
        EventBus store = EventBus.FACTORY.create();
        final List<Naturalness> waited = new ArrayList<>();
        final List<Naturalness> observed = new ArrayList<>();
        AttributionObservable.INSTANCE.subscribe(new AttributionObservable.Listener2() {
            @Override
            public void onEvent(AttributionObservable observable, Naturalness attribution) {
                observed.add(attribution);
            }
        });

        assertNull(store.read(app));
        store.load(app, n -> {
            waited.add(n);
            return Unit.INSTANCE;
        });
        assertTrue(waited.isEmpty());

        store.save(app, Naturalness.NATURAL);
        assertEquals(List.of(Naturalness.NATURAL), waited);
        assertEquals(List.of(Naturalness.NATURAL), observed);

        final List<Naturalness> later = new ArrayList<>();
        store.load(app, n -> {
            later.add(n);
            return Unit.INSTANCE;
        });
        assertEquals(List.of(Naturalness.NATURAL), later);

        store.remove(app, Naturalness.UNNATURAL);
        assertSame(Naturalness.NATURAL, store.read(app));
        store.remove(app, Naturalness.NATURAL);
        assertNull(store.read(app));
    }
}
