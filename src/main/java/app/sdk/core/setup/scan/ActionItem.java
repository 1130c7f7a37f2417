/*
 * Startup hook that sets up ScanEngine for the application unless ProcessChecker says to skip this
 * process. The engine gets an AppInfo whose methods compute their values on every call: the app id
 * from ActionType, the labels from a new ClientInfoProvider, and a freshly built ScanConfig.
 * ClientInfoProvider returns constant decoded labels, except the second label, which appends
 * client info looked up for the application context.
 */
package app.sdk.core.setup.scan;

import android.app.Application;
import android.content.Context;

import app.sdk.core.base.init.AppInitializer;
import app.sdk.core.common.StringDecoder;
import app.sdk.core.data.ActionType;
import app.sdk.core.setup.process.ProcessChecker;
import kotlin.jvm.internal.Intrinsics;
import app.clean.ScanEngine;
import app.scan.model.AppInfo;
import app.scan.model.Labels;
import app.scan.model.ScanConfig;
import app.scan.model.SizeUnit;

public final class ActionItem extends AppInitializer {

    @Override
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        // Returning here means ScanEngine is never initialised in a process that the checker
        // rejects.
        if (ProcessChecker.INSTANCE.shouldSkipInit(application)) {
            return;
        }
        ScanEngine.INSTANCE.init(application, new AppInfo() {
            @Override
            public String getAppId() {
                // Looked up on each call rather than stored when the engine is initialised.
                return ActionType.INSTANCE.getInstance().getAppId(application);
            }

            @Override
            public Labels getLabels() {
                return new ClientInfoProvider(application);
            }

            @Override
            public ScanConfig getScanConfig() {
                ScanConfig.Builder builder = new ScanConfig.Builder();
                // 10485760 bytes is 10 × 1024 × 1024, which makes a memory junk size of 10 MiB.
                builder.setMemoryJunkSize(10485760L, SizeUnit.BYTE);
                builder.setThreadCount(1);
                builder.setRuleDescUpdateIntervalTimeOfDay(1);
                builder.setFullScanTimeout(30000L);
                builder.setRetryCount(5);
                builder.setThreadPoolSize(9);
                builder.setDataCacheTime(3000000L);
                return builder.build();
            }
        });
    }

    public static final class ClientInfoProvider implements Labels {
        /**
         * Kept so that getSecondLabel can look up client info at the time it is called.
         */
        public final Context context;

        public ClientInfoProvider(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            this.context = context;
        }

        @Override
        public String getFirstLabel() {
            return StringDecoder.decode("");
        }

        @Override
        public String getSecondLabel() {
            return StringDecoder.decode("") + ActionType.INSTANCE.getInstance().getClientInfo(context);
        }

        @Override
        public String getThirdLabel() {
            return StringDecoder.decode("");
        }

        @Override
        public String getFourthLabel() {
            return StringDecoder.decode("");
        }
    }
}
