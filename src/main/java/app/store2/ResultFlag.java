package app.store2;

import android.os.Bundle;

import app.cache.core.task.NetInfo;
import app.cache.store.AppStorage;

/**
 * Records how a device report ended: the result and retries on its run, an accepted result (0 or
 * more) kept so the report is not made again, and an event with both.
 */
public final class ResultFlag {

    public static final ResultFlag INSTANCE = new ResultFlag();

    private ResultFlag() {
    }

    public static void record(NetInfo.NetTarget target, int result, int retries) {
        target.result = result;
        target.retries = retries;
        if (result >= 0) {
            AppStorage.setLong(AppStorage.KEY_REPORTED, result);
        }
        Bundle bundle = new Bundle();
        bundle.putString("action_s", target.key);
        bundle.putInt("count_l", result);
        bundle.putInt("number_l", retries);
        EventLogger.send(bundle, true);
    }
}
