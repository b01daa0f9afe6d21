/*
 * Parcelable base for transport categories that holds an id, an optional key and a sort order. A
 * sort order of -1 marks the id-only constructor. normalize folds NightBus and ExpressBus into
 * Bus, folds rail types into ConstantRecord, and returns any other type unchanged.
 */
package app.parcel;

import android.os.Parcelable;

public abstract class TransportType implements Parcelable {
    public final long id;
    public final String key;
    public final int sortOrder;

    public TransportType(long j) {
        this(null, j, -1);
    }

    public TransportType(String str, long j, int i) {
        this.id = j;
        this.sortOrder = i;
        this.key = str;
    }

    public final TransportType normalize() {
        return this instanceof NightBus ? Bus.INSTANCE : this instanceof ExpressBus ? Bus.INSTANCE : this instanceof RailBase ? ConstantRecord.INSTANCE : this;
    }
}
