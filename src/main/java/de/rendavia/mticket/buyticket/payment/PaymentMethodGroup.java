/*
 * Named, parcelable list of payment methods, created empty or with a name and filled through
 * addPaymentMethod. Parceling writes the name, a presence byte, then the list, and the Parcel
 * constructor reads them back in that same order.
 */
package de.rendavia.mticket.buyticket.payment;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.model.payment.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * A {@link PaymentMethodGroup} is used to group certain {@link PaymentMethod}s in a List.
 *
 */
public class PaymentMethodGroup
    implements Parcelable {

    public static final Creator<PaymentMethodGroup> CREATOR = new Creator<PaymentMethodGroup>() {
        @Override
        public PaymentMethodGroup createFromParcel(Parcel in) {
            return new PaymentMethodGroup(in);
        }

        @Override
        public PaymentMethodGroup[] newArray(int size) {
            return new PaymentMethodGroup[size];
        }
    };

    /**
     * The defaults give a new group an empty name and an empty list.
     */
    private String name = "";
    private List<PaymentMethod> paymentMethods = new ArrayList<>();

    public PaymentMethodGroup() {
    }

    public void setName(String title) {
        this.name = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);

        // Write Payment Methods
        if (paymentMethods == null) {
            // Byte 0 marks a null list and 1 a present one, so null survives the round trip.
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(paymentMethods);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return the name to display for the group
     */
    public String getName() {
        return name;
    }

    /**
     * Creates a default {@link PaymentMethodGroup} with a given name.
     */
    public PaymentMethodGroup(String name) {
        setName(name);
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public void addPaymentMethod(final PaymentMethod paymentMethod) {
        this.paymentMethods.add(paymentMethod);
    }

    /**
     * Constructor for Parceling.
     */
    public PaymentMethodGroup(Parcel in) {
        name = in.readString();

        // Read Payment Methods
        if (in.readByte() == 1) {
            paymentMethods = new ArrayList<>();
            // The PaymentMethod class loader is needed to rebuild list elements of that type.
            in.readList(paymentMethods, PaymentMethod.class.getClassLoader());
        } else {
            // A group written with a null list comes back with a null list, so getPaymentMethods
            // can return null after unparceling.
            paymentMethods = null;
        }
    }
}
