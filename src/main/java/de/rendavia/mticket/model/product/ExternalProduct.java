package de.rendavia.mticket.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import de.rendavia.mticket.common.JsonParcelUtil;

/**
 * A product of another service sold through the shop (a trip of the journey planner): its
 * identifier, name and the parameters the service needs to price it.
 */
public class ExternalProduct implements Parcelable {

    private ProductIdentifier productIdentifier;
    private String name;
    private JsonObject parameters;

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public String getName() {
        return name;
    }

    public JsonObject getParameters() {
        return parameters == null ? new JsonObject() : parameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<ExternalProduct> CREATOR = JsonParcelUtil.creator(ExternalProduct.class);
}
