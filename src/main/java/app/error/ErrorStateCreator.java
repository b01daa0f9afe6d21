/*
 * Parcelable.Creator shared by several singleton error states, where the kind fixed at
 * construction picks both the singleton that createFromParcel returns and the array type that
 * newArray builds. Restoring reads one int and discards it before handing back the shared
 * instance, so the parcel advances by exactly one int per state. Both methods switch on the same
 * kind values, so a restored state and the arrays built for it always agree in type.
 */
package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * One creator class serves many singleton error states. Kind 0 to 15 picks a case, and any other
 * value restores SearchServerError. Kinds 5 to 11 of the merged class are left out: no error state
 * is parcelled under them, and the seven states they restored exist nowhere in the tree.
 */
public final class ErrorStateCreator implements Parcelable.Creator {
    // Selects which error state this creator restores.
    public final int kind;

    /**
     * The kind is stored without any check, so an unlisted value silently takes the default branch
     * in both methods.
     */
    public ErrorStateCreator(int i) {
        this.kind = i;
    }

    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // A null parcel throws here, before anything is read.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The value is ignored; reading it only moves the parcel position past the int
                // that belongs to this state.
                parcel.readInt();
                // The same INSTANCE object comes back on every restore, so an identity comparison
                // with the singleton still holds after unparcelling.
                return DepartureGeneralError.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return LocationUnavailableError.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return LocationUnavailableOtherError.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return SearchLoadError.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return LineLoadError.INSTANCE;
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return AnnouncementsServerError.INSTANCE;
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return DepartureServerError.INSTANCE;
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return LineServerError.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return RouteServerError.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return SearchServerError.INSTANCE;
        }
    }

    /**
     * i is the requested length, and the element type follows kind: kind 13 with i = 3 gives a
     * DepartureServerError array of length 3.
     */
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new DepartureGeneralError[i];
            case 1:
                return new LocationUnavailableError[i];
            case 2:
                return new LocationUnavailableOtherError[i];
            case 3:
                return new SearchLoadError[i];
            case 4:
                return new LineLoadError[i];
            case 12:
                return new AnnouncementsServerError[i];
            case 13:
                return new DepartureServerError[i];
            case 14:
                return new LineServerError[i];
            case 15:
                return new RouteServerError[i];
            // This mirrors the default of createFromParcel, so an unlisted kind builds
            // SearchServerError arrays.
            default:
                return new SearchServerError[i];
        }
    }
}
