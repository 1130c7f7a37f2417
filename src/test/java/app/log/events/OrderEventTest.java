package app.log.events;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An order event fills its JSON with time, action, module and the order kind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderEventTest {

    @Test
    public void timedEventFillsJson() throws Exception {
        JSONObject root = new JSONObject();
        new TimedEventLogger(1234L, "open", "vip").invoke(root);
        assertEquals(1234L, root.getLong("FggZERYGGDId"));
        assertEquals("open", root.getString("EQgTGgQGDC0I"));
        assertEquals("vip", root.getString("AxEEPQE="));
        assertEquals("VipOrder", root.getString("BxABHRELNz4ABA=="));
    }
}
