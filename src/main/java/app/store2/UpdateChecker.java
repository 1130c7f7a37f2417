/*
 * A NetInfo task that sends a DeviceInfoRequest and records the integer it gets back. Its
 * overrides supply a storage key, an interval read from preferences and a preferred id. check
 * builds a request and a ReportResponseParser for one exchange and enqueues them through
 * ConfigHolder. The callback records either the parsed value or -1 through ResultFlag, then clears
 * the busy flag.
 */
package app.store2;

import android.content.Context;
import android.text.TextUtils;

import app.cache.core.IdRecord;
import app.cache.task.ConnectivityHelper;
import app.cache.core.task.NetInfo;
import app.core.loader.AppSdk;
import app.cache.store.AppStorage;
import kotlin.jvm.internal.Intrinsics;
import app.http.ConfigHolder;
import app.http.Result;
import app.http.ResultCallback;

public final class UpdateChecker extends NetInfo {
    public UpdateChecker(Context context) {
        super(context);
    }

    /**
     * These static helpers let the anonymous callback change the busy state; setBusy goes through
     * markBusy, while clearBusy writes the field directly.
     */
    public static final void setBusy(UpdateChecker updateChecker) {
        updateChecker.markBusy();
    }

    public static final void clearBusy(UpdateChecker updateChecker) {
        updateChecker.busy = false;
    }

    @Override
    public final String getStorageKey() {
        return "aclst";
    }

    @Override
    public final long getIntervalMillis() {
        UpdatePrefs updatePrefs = UpdatePrefs.INSTANCE;
        // The interval is read from preferences under the key asit, with 600000 ms, ten minutes,
        // passed as the default.
        return UpdatePrefs.getLong(getContext(), "asit", 600000L);
    }

    /**
     * Returns the first non-empty id in this order: the record's id, the cached property string,
     * then the record's fallback id. It returns an empty string when none is set or the record is
     * null.
     */
    @Override
    public final String getPreferredId() {
        ConnectivityHelper connectivityHelper = ConnectivityHelper.INSTANCE;
        IdRecord netInfo = ConnectivityHelper.getNetInfo();
        if (netInfo != null) {
            String id = netInfo.getId();
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
        }
        PropertyConfig configStore = PropertyConfig.INSTANCE;
        String string = PropertyConfig.getCachedString("nHBqphb", null);
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        if (netInfo != null) {
            String fallbackId = netInfo.getFallbackId();
            if (!TextUtils.isEmpty(fallbackId)) {
                return fallbackId;
            }
        }
        return "";
    }

    @Override
    public final void check(final NetInfo.NetTarget netTarget) {
        // The task proceeds only when AppStorage reports the key missing and the SDK is ready.
        // Otherwise it returns without enqueuing anything and without touching the busy flag.
        if (!AppStorage.isKeyMissing()) {
            return;
        }
        if (!AppSdk.isReady()) {
            return;
        }
        Context context = getContext();
        final DeviceInfoRequest deviceInfoRequest = new DeviceInfoRequest(context, this);
        // The parser is kept in a variable so the callback can read its retryCount after the
        // exchange.
        final ReportResponseParser reportResponseParser = new ReportResponseParser(context);
        new ConfigHolder<>(context, deviceInfoRequest, reportResponseParser).enqueue(new ResultCallback<Integer>() {
            // Records a failed check (-1).
            public final void fallback() {
                ResultFlag resultFlag = ResultFlag.INSTANCE;
                ResultFlag.record(netTarget, -1, reportResponseParser.retryCount);
            }

            @Override
            public final void onResult(Result<Integer> result) {
                // A result counts as success only when code is 0 and the value is non-negative:
                // value 3 is recorded as 3, while code 0 with value -2 is recorded as -1.
                if (result.code == 0 && Intrinsics.compare(((Number) result.value).intValue(), 0) >= 0) {
                    ResultFlag resultFlag = ResultFlag.INSTANCE;
                    ResultFlag.record(netTarget, ((Number) result.value).intValue(), reportResponseParser.retryCount);
                    UpdateChecker.setBusy(UpdateChecker.this);
                } else {
                    fallback();
                }
                // The busy flag is cleared after recording, on success and on failure alike.
                UpdateChecker.clearBusy(UpdateChecker.this);
            }

            @Override
            public final void onError(Exception exc) {
                fallback();
                UpdateChecker.clearBusy(UpdateChecker.this);
            }
        });
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
