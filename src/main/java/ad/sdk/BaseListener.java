/*
 * Abstract base so anonymous SDK listeners, like the one in initAsync, can be passed through
 * DeviceIdManager's methods.
 */
package ad.sdk;

import cn.shuzilm.core.Listener;

public abstract class BaseListener implements Listener {
}
