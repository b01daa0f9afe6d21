package de.rendavia.mticket.model.customer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import de.rendavia.mticket.common.JsonParcelUtil;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.ProductField;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's data as the shop keeps it (customer/current): the forms it is entered in (products
 * with fields, e.g. address and contact), the values, and whether changing it needs the password.
 */
public class Customer implements Parcelable {

    private List<Product> products;
    private List<ProductField> fields;
    private JsonObject values;
    private boolean authRequired;

    public Customer() {
    }

    /**
     * A copy of the customer data, which the copy's owner may change.
     */
    public Customer(Customer customer) {
        if (customer != null) {
            products = customer.products == null ? null : new ArrayList<>(customer.products);
            fields = customer.fields == null ? null : new ArrayList<>(customer.fields);
            values = customer.values == null ? null : customer.values.deepCopy();
            authRequired = customer.authRequired;
        }
    }

    public List<Product> getProducts() {
        return products == null ? new ArrayList<Product>() : products;
    }

    /**
     * The fields of the login credentials form.
     */
    public List<ProductField> getFields() {
        return fields;
    }

    public JsonObject getValues() {
        return values == null ? new JsonObject() : values;
    }

    public void setValues(JsonObject values) {
        this.values = values;
    }

    public boolean requiresAuth() {
        return authRequired;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<Customer> CREATOR = JsonParcelUtil.creator(Customer.class);
}
