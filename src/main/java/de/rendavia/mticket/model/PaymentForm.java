/*
 * Parcelable holder for a payment form's action, method and encoding. It can be built only from a
 * Parcel, and only action and encoding have getters.
 */
package de.rendavia.mticket.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentForm implements Parcelable {
    private String action;
    private String method;
    private String encoding;

    public String getAction() {
        return action;
    }

    public String getEncoding() {
        return encoding;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the strings in the order action, method, encoding; the Parcel constructor must
        // read them in exactly this order, or the fields end up swapped.
        dest.writeString(action);
        dest.writeString(method);
        dest.writeString(encoding);
    }

    public static final Parcelable.Creator<PaymentForm> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so every field is restored from the parcel.
            return new PaymentForm(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new PaymentForm[size];
        }
    };

    public PaymentForm(Parcel source) {
        action = source.readString();
        method = source.readString();
        encoding = source.readString();
    }
}
