/*
 * Memberless marker type for pending-change states such as ChangedLocation.
 */
package app.places;

import android.os.Parcelable;

public interface LocationChange extends Parcelable {
}
