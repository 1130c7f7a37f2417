package app.store2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import java.nio.charset.StandardCharsets;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.cache.core.task.NetInfo;
import app.cache.store.AppStorage;
import app.core.loader.AppSdk;

/**
 * The device report: its request is protocol 7 with the app's and device's facts; sent through
 * ConfigHolder, whose address is one of the hidden strings, it fails, is recorded as -1 and stays due.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateCheckerTest {

    @Test
    public void reportIsBuiltAndAFailedSendStaysDue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, "", "");
        UpdateChecker checker = new UpdateChecker(app);

        Buffer body = new Buffer();
        new DeviceInfoRequest(app, checker).getUnit().writeTo(body);
        byte[] bytes = body.readByteArray();
        assertEquals(7, bytes[0]);
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        assertTrue(text.contains(app.getPackageName()));
        assertTrue(text.contains(Build.MODEL));

        assertTrue(AppStorage.isKeyMissing());
        NetInfo.NetTarget target = new NetInfo.NetTarget(checker.getStorageKey());
        checker.busy = true;
        checker.check(target);
        assertEquals(-1, target.result);
        assertFalse(checker.busy);
        assertTrue(AppStorage.isKeyMissing());
        assertTrue(checker.isDue());
    }
}
