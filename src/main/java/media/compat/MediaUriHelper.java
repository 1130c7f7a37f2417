package media.compat;

import android.media.MediaDescription;
import android.net.Uri;

/**
 * Static helpers for the media URI of android.media.MediaDescription objects passed as Object.
 */
public class MediaUriHelper {
    
    /**
     * Gets the media URI from MediaDescription
     * @param description the MediaDescription object
     * @return media URI or null if not set
     */
    public static Uri getMediaUri(Object description) {
        // Same casting rule as MediaDescriptionHelper: a non-MediaDescription argument throws
        // ClassCastException. getMediaUri exists only from API level 23.
        return ((MediaDescription) description).getMediaUri();
    }
    
    /**
     * Static helper around MediaDescription.Builder objects passed as Object.
     */
    public static class Builder {
        
        /**
         * Sets the media URI in MediaDescription builder
         * @param builder the MediaDescription.Builder instance
         * @param mediaUri the URI to set
         */
        public static void setMediaUri(Object builder, Uri mediaUri) {
            ((MediaDescription.Builder) builder).setMediaUri(mediaUri);
        }
    }
}
