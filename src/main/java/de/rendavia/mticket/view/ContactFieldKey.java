package de.rendavia.mticket.view;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.model.price.ViewKey;
import de.rendavia.mticket.model.product.ProductIdentifier;

/**
 * The key of a form field that travels through a Parcel: to route an activity result or a
 * permission back to the field that asked for it.
 */
public class ContactFieldKey extends ViewKey implements Parcelable {

    public ContactFieldKey(ProductIdentifier productIdentifier, String requestBlock, String name) {
        super(productIdentifier, requestBlock, name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getProductIdentifier(), flags);
        dest.writeString(getRequestBlock());
        dest.writeString(getName());
    }

    public static final Parcelable.Creator<ContactFieldKey> CREATOR = new Parcelable.Creator<ContactFieldKey>() {
        @Override
        public ContactFieldKey createFromParcel(Parcel in) {
            ProductIdentifier product = in.readParcelable(ProductIdentifier.class.getClassLoader());
            return new ContactFieldKey(product, in.readString(), in.readString());
        }

        @Override
        public ContactFieldKey[] newArray(int size) {
            return new ContactFieldKey[size];
        }
    };
}
