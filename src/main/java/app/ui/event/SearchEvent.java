package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless parcelable action whose whole parcel payload is a single int.
 */
public final class SearchEvent implements ParcelableAction {
    public static final SearchEvent INSTANCE = new SearchEvent();
    /**
     * Creator comes from ParcelCreatorFactory keyed by 26, distinct from its siblings.
     */
    public static final Parcelable.Creator<SearchEvent> CREATOR = new app.parcel.ParcelCreatorFactory(26);

    public SearchEvent() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }
}
