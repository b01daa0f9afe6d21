package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import app.routeoptions.ParcelableFactory;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesLinesEmptyError extends ErrorState {
    /**
     * Shared singleton used in place of new instances.
     */
    public static final FavoritesLinesEmptyError instance = new FavoritesLinesEmptyError();
    public static final Parcelable.Creator<FavoritesLinesEmptyError> CREATOR = new ParcelableFactory(21);

    public FavoritesLinesEmptyError() {
        // Mask 25 nulls the first, fourth and fifth values, leaving only the title and message,
        // with no image.
        super((Integer) null, Integer.valueOf(R.string.favorites_lines_empty_title), Integer.valueOf(R.string.favorites_lines_empty_message), (Integer) null, (Integer) null, 25);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The marker int keeps the parcel layout that the creator reads.
        parcel.writeInt(1);
    }
}
