/*
 * A Parcelable point type whose companion is the shared TripPointCompanion instance.
 */
package app.journey.serializers;

import android.os.Parcelable;

public interface TripPosition extends Parcelable {
    TripPointCompanion Companion = TripPointCompanion.INSTANCE;
}
