package app.parcel;

import android.os.Parcelable;

/**
 * Parcelable description of a transit line.
 */
public interface Line extends Parcelable {
    String getLineId();

    String getLineKey();

    String getName();

    TransportType getTransportationType();

    int getColor();
}
