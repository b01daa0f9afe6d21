/*
 * A Parcelable trip leg that exposes its begin and end points; PublicTransport implements it.
 */
package app.journey.serializers;

import android.os.Parcelable;

public interface TripSegment extends Parcelable {

    TripResponseCompanion Companion = TripResponseCompanion.INSTANCE;

    TripPointResponse getBegin();

    TripPointResponse getEnd();
}
