package trade.battery.matrices.paidguide.api;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The @Parcelize classes get their Parcelable code from the parcelize compiler plugin. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelizeTest {

    @Test
    public void payDateSurvivesAParcel() {
        TryCyclePayDate date = new TryCyclePayDate(1L, 2L, 3L, 1, 4L, "sig");
        Parcel parcel = Parcel.obtain();
        date.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        TryCyclePayDate back = TryCyclePayDate.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(date, back);
    }
}
