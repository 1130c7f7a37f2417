package media.compat;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

/**
 * Static helpers around android.media.MediaDescription objects passed as Object.
 */
public class MediaDescriptionHelper {
    
    /**
     * Gets the title of the media
     * @param description the MediaDescription object
     * @return media title as CharSequence
     */
    public static CharSequence getTitle(Object description) {
        // The argument must be a MediaDescription. Any other type throws ClassCastException, and
        // null throws NullPointerException. The same rule holds for every helper in this class.
        return ((MediaDescription) description).getTitle();
    }
    
    /**
     * Gets the subtitle of the media
     * @param description the MediaDescription object
     * @return media subtitle as CharSequence
     */
    public static CharSequence getSubtitle(Object description) {
        return ((MediaDescription) description).getSubtitle();
    }
    
    /**
     * Gets the description of the media
     * @param description the MediaDescription object
     * @return media description as CharSequence
     */
    public static CharSequence getDescription(Object description) {
        return ((MediaDescription) description).getDescription();
    }
    
    /**
     * Gets the bitmap icon of the media
     * @param description the MediaDescription object
     * @return media icon as Bitmap
     */
    public static Bitmap getIconBitmap(Object description) {
        // May return null when the description carries no bitmap. The getters above and below can
        // likewise return null for fields that were never set.
        return ((MediaDescription) description).getIconBitmap();
    }
    
    /**
     * Gets the URI of the media icon
     * @param description the MediaDescription object
     * @return media icon URI
     */
    public static Uri getIconUri(Object description) {
        return ((MediaDescription) description).getIconUri();
    }
    
    /**
     * Gets the media ID
     * @param description the MediaDescription object
     * @return media ID string
     */
    public static String getMediaId(Object description) {
        // Null when no media ID was set on the builder.
        return ((MediaDescription) description).getMediaId();
    }
    
    /**
     * Gets the extras bundle
     * @param description the MediaDescription object
     * @return extras Bundle
     */
    public static Bundle getExtras(Object description) {
        return ((MediaDescription) description).getExtras();
    }
    
    /**
     * Creates a MediaDescription from a Parcel
     * @param parcel the source Parcel
     * @return new MediaDescription instance
     */
    public static Object createFromParcel(Parcel parcel) {
        // Reads from the parcel's current position. The data must have been written by
        // writeToParcel in the same layout, or reading fails or yields garbage fields.
        return MediaDescription.CREATOR.createFromParcel(parcel);
    }
    
    /**
     * Writes the description to a Parcel
     * @param description the MediaDescription object
     * @param parcel the target Parcel
     * @param flags parcelable flags
     */
    public static void writeToParcel(Object description, Parcel parcel, int flags) {
        ((MediaDescription) description).writeToParcel(parcel, flags);
    }
    
    /**
     * Static helpers around MediaDescription.Builder objects passed as Object.
     */
    public static class Builder {
        
        /**
         * Creates a new builder instance
         * @return new MediaDescription.Builder
         */
        public static Object newBuilder() {
            // Returned as Object, so callers hold the builder without naming the platform type.
            // Pass it only to the setters here, since they cast it back.
            return new MediaDescription.Builder();
        }
        
        /**
         * Sets the title of the media
         * @param builder the builder instance
         * @param title the title to set
         */
        public static void setTitle(Object builder, CharSequence title) {
            ((MediaDescription.Builder) builder).setTitle(title);
        }
        
        /**
         * Sets the subtitle of the media
         * @param builder the builder instance
         * @param subtitle the subtitle to set
         */
        public static void setSubtitle(Object builder, CharSequence subtitle) {
            ((MediaDescription.Builder) builder).setSubtitle(subtitle);
        }
        
        /**
         * Sets the description of the media
         * @param builder the builder instance
         * @param description the description to set
         */
        public static void setDescription(Object builder, CharSequence description) {
            ((MediaDescription.Builder) builder).setDescription(description);
        }
        
        /**
         * Sets the bitmap icon of the media
         * @param builder the builder instance
         * @param icon the Bitmap icon to set
         */
        public static void setIconBitmap(Object builder, Bitmap icon) {
            ((MediaDescription.Builder) builder).setIconBitmap(icon);
        }
        
        /**
         * Sets the URI of the media icon
         * @param builder the builder instance
         * @param iconUri the icon URI to set
         */
        public static void setIconUri(Object builder, Uri iconUri) {
            ((MediaDescription.Builder) builder).setIconUri(iconUri);
        }
        
        /**
         * Sets the media ID
         * @param builder the builder instance
         * @param mediaId the media ID to set
         */
        public static void setMediaId(Object builder, String mediaId) {
            ((MediaDescription.Builder) builder).setMediaId(mediaId);
        }
        
        /**
         * Sets the extras bundle
         * @param builder the builder instance
         * @param extras the extras Bundle to set
         */
        public static void setExtras(Object builder, Bundle extras) {
            ((MediaDescription.Builder) builder).setExtras(extras);
        }
        
        /**
         * Builds the MediaDescription
         * @param builder the builder instance
         * @return built MediaDescription
         */
        public static Object build(Object builder) {
            // The setters above change this builder in place and discard its returned self. Every
            // value set before this call is therefore part of the result.
            return ((MediaDescription.Builder) builder).build();
        }
    }
}
