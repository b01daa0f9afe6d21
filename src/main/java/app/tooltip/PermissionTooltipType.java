/*
 * A single shared, parcelable permission tooltip type carrying the inherited type value 0, which
 * the query and update code store and match.
 */
package app.tooltip;

import android.os.Parcel;
import android.os.Parcelable;

import app.helpers.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionTooltipType extends TooltipTypeBase {
    public static final PermissionTooltipType instance = new PermissionTooltipType();
    public static final Parcelable.Creator<PermissionTooltipType> CREATOR = new ParcelCreator(6);

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes a fixed int 1 whatever the state, and nothing else goes into the parcel.
        parcel.writeInt(1);
    }
}
