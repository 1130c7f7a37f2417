package app.device;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The request's device id: the all-f id while no serial is stored, then the stored serial (one trailing
 * newline cut), kept with the phone's ids and their checksum.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdUtilTest {

    @Test
    public void fallsBackUntilASerialIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceIdCache.cached = null;
        // the preferences holder is a process singleton: drop the one an earlier test's application made
        java.lang.reflect.Field holder = BundleSender.class.getDeclaredField("instance");
        holder.setAccessible(true);
        holder.set(null, null);
        assertEquals("ffffffffffffffffffffffff", DeviceIdUtil.getId(app));

        app.getSharedPreferences(BundleSender.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(BundleSender.KEY_SERIAL, "a1b2c3\n").commit();
        assertEquals("a1b2c3", DeviceIdUtil.getId(app));
        DeviceInfo info = DeviceIdCache.get(app);
        assertEquals(DeviceIdCache.hash(info), info.getChecksum());
    }
}
