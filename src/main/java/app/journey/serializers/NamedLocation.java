/*
 * A Parcelable place that has a name and is reachable through a shared companion.
 */
package app.journey.serializers;

import android.os.Parcelable;

public interface NamedLocation extends Parcelable {
    NamedLocationCompanion Companion = NamedLocationCompanion.INSTANCE;

    String getName();
}
