/*
 * Wraps an IBinder so it can be sent inside a Parcel. writeToParcel writes it as a strong binder,
 * and the Parcel constructor reads it back; CREATOR uses that constructor when unparcelling.
 */
package app.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class RemoteBinder implements Parcelable {
    
    public static final Parcelable.Creator<RemoteBinder> CREATOR = new Parcelable.Creator() {
        
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new RemoteBinder(parcel, (byte) 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new RemoteBinder[size];
        }
    };
    
    public final IBinder binder;
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStrongBinder(binder);
    }

    public RemoteBinder(IBinder binder) {
        this.binder = binder;
    }

    public RemoteBinder(Parcel in) {
        this.binder = in.readStrongBinder();
    }
    
    /**
     * The byte argument is ignored and only gives CREATOR a separate constructor that delegates to
     * the Parcel one.
     */
    public RemoteBinder(Parcel in, byte b) {
        this(in);
    }
}
