package media.compat;

import android.support.v4.media.MediaBrowserCompat;

/**
 * Abstract class defining callback interface for media item operations
 */
public abstract class ItemCallback {
    
    /**
     * Called when a media item has been successfully loaded
     * @param item the loaded MediaItem
     */
    public abstract void onItemLoaded(MediaBrowserCompat.MediaItem item);
    
    /**
     * Called when an error occurs during item loading
     * @param mediaId the ID of the media that failed to load
     */
    public abstract void onError(String mediaId);
}
