// Stand-in for the permission SDK's resource loader (outside code, not served by any registry):
// AppStartup hands it the application and the app's id table, and gives the result to the guide
// options. It only holds the two.
package support.resource.loader;

import android.content.Context;

public final class ResourceUtil {
    public final Context context;
    public final Object ids;

    public ResourceUtil(Context context, Object ids) {
        this.context = context;
        this.ids = ids;
    }

    public static ResourceUtil create(Context context, Object ids) {
        return new ResourceUtil(context, ids);
    }
}
