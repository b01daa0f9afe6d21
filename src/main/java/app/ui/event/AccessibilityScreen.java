/*
 * A screen-view event without fields that analytics can pass through a Parcel. writeToParcel and
 * the CREATOR exchange one int, and unparceling always returns INSTANCE, so comparing a
 * round-tripped value against INSTANCE by reference still holds.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The accessibility settings were shown (Firebase screen "accessibility").
 * A singleton whose parcel form is a single marker int.
 */
public final class AccessibilityScreen implements ScreenView {
    public static final AccessibilityScreen INSTANCE = new AccessibilityScreen();

    public static final Parcelable.Creator<AccessibilityScreen> CREATOR = new Parcelable.Creator<AccessibilityScreen>() {
        @Override
        public AccessibilityScreen createFromParcel(Parcel parcel) {
            // The marker is read only to consume it; its value is ignored.
            parcel.readInt();
            return INSTANCE;
        }

        @Override
        public AccessibilityScreen[] newArray(int size) {
            return new AccessibilityScreen[size];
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
