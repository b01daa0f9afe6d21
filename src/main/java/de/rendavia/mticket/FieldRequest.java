/*
 * Pairs a form field key with the request code of the activity started for it, so a pending
 * request survives in a Parcel and can be matched later by equality. equals and hashCode both use
 * these two values, so instances work as keys in hash sets and maps.
 */
package de.rendavia.mticket;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.view.ContactFieldKey;

/**
 * An activity started for a form field: the field and the request code it used. Two are equal
 * when both are.
 */
public class FieldRequest implements Parcelable {

    private final ContactFieldKey field;
    private final int requestCode;

    public FieldRequest(ContactFieldKey field, int requestCode) {
        this.field = field;
        this.requestCode = requestCode;
    }

    public ContactFieldKey getField() {
        return field;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals lets a null field equal only another null field; the request codes must
        // also match.
        return o instanceof FieldRequest && requestCode == ((FieldRequest) o).requestCode
                && java.util.Objects.equals(field, ((FieldRequest) o).field);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(field, requestCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field goes first and the code second; createFromParcel reads them back in that same
        // order.
        dest.writeParcelable(field, flags);
        dest.writeInt(requestCode);
    }

    public static final Parcelable.Creator<FieldRequest> CREATOR = new Parcelable.Creator<FieldRequest>() {
        @Override
        public FieldRequest createFromParcel(Parcel in) {
            ContactFieldKey field = in.readParcelable(ContactFieldKey.class.getClassLoader());
            return new FieldRequest(field, in.readInt());
        }

        @Override
        public FieldRequest[] newArray(int size) {
            return new FieldRequest[size];
        }
    };
}
