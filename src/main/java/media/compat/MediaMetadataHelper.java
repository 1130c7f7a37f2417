package media.compat;

import android.media.MediaMetadata;
import android.os.Parcel;

/**
 * Static helper around android.media.MediaMetadata objects passed as Object.
 */
public class MediaMetadataHelper {
    
    /**
     * Writes metadata to a Parcel
     * @param metadata the MediaMetadata object
     * @param parcel the target Parcel
     * @param flags parcelable flags
     */
    public static void writeToParcel(Object metadata, Parcel parcel, int flags) {
        ((MediaMetadata) metadata).writeToParcel(parcel, flags);
    }
}
