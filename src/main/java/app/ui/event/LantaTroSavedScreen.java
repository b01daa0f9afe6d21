package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * A disturbance alarm was saved and its confirmation shown (Firebase screen "disturbance_alarm_saved").
 * A singleton whose parcel form is a single marker int.
 */
public final class LantaTroSavedScreen implements ScreenView {
    public static final LantaTroSavedScreen INSTANCE = new LantaTroSavedScreen();

    public static final Parcelable.Creator<LantaTroSavedScreen> CREATOR = new Parcelable.Creator<LantaTroSavedScreen>() {
        @Override
        public LantaTroSavedScreen createFromParcel(Parcel parcel) {
            parcel.readInt();
            return INSTANCE;
        }

        @Override
        public LantaTroSavedScreen[] newArray(int size) {
            return new LantaTroSavedScreen[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }
}
