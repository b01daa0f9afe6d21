package de.rendavia.mticket.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.JsonParcelUtil;

/**
 * The answer to a product submit (an external product priced for its parameters): the product with
 * its form.
 */
public class ProductDetails implements Parcelable {

    private Product product;

    public Product getProduct() {
        return product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<ProductDetails> CREATOR = JsonParcelUtil.creator(ProductDetails.class);
}
