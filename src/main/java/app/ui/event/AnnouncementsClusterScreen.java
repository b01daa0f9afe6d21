/*
 * A screen-view event without fields that analytics can send through a Parcel. The CREATOR written
 * out here returns INSTANCE instead of building a new object, so every unparceled value is the
 * same reference.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The announcements of one cluster were listed (Firebase screen "announcements_cluster").
 * A singleton whose parcel form is a single marker int.
 */
public final class AnnouncementsClusterScreen implements ScreenView {
    public static final AnnouncementsClusterScreen INSTANCE = new AnnouncementsClusterScreen();

    public static final Parcelable.Creator<AnnouncementsClusterScreen> CREATOR = new Parcelable.Creator<AnnouncementsClusterScreen>() {
        @Override
        public AnnouncementsClusterScreen createFromParcel(Parcel parcel) {
            // Consumes the marker int written by writeToParcel so the parcel's read position stays
            // in step; the value itself is not checked.
            parcel.readInt();
            return INSTANCE;
        }

        @Override
        public AnnouncementsClusterScreen[] newArray(int size) {
            return new AnnouncementsClusterScreen[size];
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
