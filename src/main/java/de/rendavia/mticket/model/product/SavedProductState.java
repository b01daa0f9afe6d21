package de.rendavia.mticket.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.JsonParcelUtil;

/**
 * An external product's answer kept over a configuration change, with the session it belongs to
 * and when it was made (it is used again only while fresh).
 */
public class SavedProductState implements Parcelable {

    private final String sessionId;
    private final ProductDetails productDetails;
    private final long createdAt;

    public SavedProductState(String sessionId, ProductDetails productDetails) {
        this.sessionId = sessionId;
        this.productDetails = productDetails;
        this.createdAt = System.currentTimeMillis();
    }

    public String getSessionId() {
        return sessionId;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<SavedProductState> CREATOR = JsonParcelUtil.creator(SavedProductState.class);
}
