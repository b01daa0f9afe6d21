package de.rendavia.mticket.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.JsonParcelUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's payment methods after one was added, removed or made the default, as the payment
 * parameter screen hands them back to the payment list ("payment.list").
 */
public class PaymentList implements Parcelable {

    private List<PaymentMethod> paymentMethods;

    public PaymentList(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods == null ? null : new ArrayList<>(paymentMethods);
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<PaymentList> CREATOR = JsonParcelUtil.creator(PaymentList.class);
}
