package media.compat;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import java.util.List;

/**
 * Abstract class representing a callback for handling subscription events
 */
public abstract class SubscriptionCallback {
    
    /**
     * Called when media items have been loaded
     * @param parentId the parent item's ID
     * @param options additional options
     * @param children list of child media items
     */
    public abstract void onChildrenLoaded(String parentId, Bundle options, List<MediaBrowserCompat.MediaItem> children);
    
    /**
     * Called when an error occurs during subscription
     * @param parentId the parent item's ID
     * @param options additional options
     */
    public abstract void onError(String parentId, Bundle options);
}
