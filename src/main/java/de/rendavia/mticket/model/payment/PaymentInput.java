/*
 * Carries the data for adding a payment method, turned into JSON for the request through toJson
 * and passed between Android components as a Parcelable.
 */
package de.rendavia.mticket.model.payment;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.JsonParcelUtil;

import java.util.Map;

/**
 * Adding a payment method: the method, the values the customer entered for it and the address the
 * payment provider sends the browser back to.
 */
public class PaymentInput implements Parcelable {

    private String identifier;
    private Map<String, String> parameters;
    /**
     * Held as a String; the constructor and setReturnUri convert a Uri with toString, and
     * getReturnUri parses it back, with null kept as null both ways.
     */
    private String returnUrl;

    public PaymentInput(String identifier, Map<String, String> parameters, Uri returnUri) {
        this.identifier = identifier;
        // The map is kept as passed, not copied, so later changes to it show up in toJson.
        this.parameters = parameters;
        this.returnUrl = returnUri == null ? null : returnUri.toString();
    }

    public String getIdentifier() {
        return identifier;
    }

    public Uri getReturnUri() {
        return returnUrl == null ? null : Uri.parse(returnUrl);
    }

    public void setReturnUri(Uri returnUri) {
        this.returnUrl = returnUri == null ? null : returnUri.toString();
    }

    public String toJson() {
        return GsonProvider.getGson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<PaymentInput> CREATOR = JsonParcelUtil.creator(PaymentInput.class);
}
