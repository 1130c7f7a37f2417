/*
 * Configures and initializes SdkManager at application start, then sets its channel and registers
 * the all-files-access strategy under a decoded key.
 */
package vendor.app.core.startup.permission;

import android.app.Application;

import app.sdk.config2.GuideSpec;
import app.sdk.config2.SdkManager;
import app.sdk.core.common.StringDecoder;
import resources.main.values.ids.Ids;
import kotlin.jvm.internal.Intrinsics;
import support.resource.loader.ResourceUtil;

public final class AppStartup {
    public static final AppStartup INSTANCE = new AppStartup();

    public final void start(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        GuideSpec.Options options = new GuideSpec.Options();
        // The resource provider is set before build(), so the spec passed to init already carries
        // it.
        options.setResourceProvider(ResourceUtil.create(application, Ids.INSTANCE));
        // Debug mode is switched on unconditionally, regardless of build type.
        options.setDebug(true);
        SdkManager.init(options.build());
        SdkManager.setChannel(StringDecoder.decode(""));
        // Registration comes after init and setChannel, in that order.
        SdkManager.register(StringDecoder.decode(""), new AllFilesAccessPermission());
    }
}
