package app.journey.serializers;

import android.os.Parcelable;

/**
 * Parcelable location exposing a display name.
 */
public interface NamedLocation extends Parcelable {
    TripPointResponseCompanion2 Companion = TripPointResponseCompanion2.INSTANCE;

    String getName();
}
