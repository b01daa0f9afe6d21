package de.rendavia.mticket.model.linkexternal;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.JsonParcelUtil;

import de.rendavia.mticket.model.product.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * The form to link a ticket bought elsewhere to the account: the products whose fields it asks.
 */
public class LinkExternalEntitlement implements Parcelable {

    private List<Product> products;

    public List<Product> getProducts() {
        return products == null ? new ArrayList<Product>() : products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<LinkExternalEntitlement> CREATOR = JsonParcelUtil.creator(LinkExternalEntitlement.class);
}
