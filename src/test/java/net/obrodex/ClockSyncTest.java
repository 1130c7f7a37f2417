package net.obrodex;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The time when the time server gives no answer. */
@RunWith(RobolectricTestRunner.class)
public class ClockSyncTest {

    @Test
    public void aFailedFirstSyncGivesTheDeviceTime() {
        ClockSync clock = new ClockSync();
        clock.ntpClient = new NtpClient() {
            @Override
            public boolean requestTime(String host, int timeout) {
                return false;
            }
        };
        long before = System.currentTimeMillis();

        assertTrue(clock.getCurrentTime() >= before);
    }
}
