/*
 * Keeps a saved favourite, either filled by its setters or parsed from a parcel, and turns it into
 * the objects that buy or open it again. The single fieldValues string is read in one of two ways,
 * chosen by isExternal. For a shop product it becomes the field values of a new CartProduct. For
 * an external product it becomes an ExternalCartPrice. The next action and the product are built
 * through Gson round trips, which produce a new object on each call.
 */
package de.rendavia.mticket.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.JsonParcelUtil;
import de.rendavia.mticket.model.cartprice.ExternalCartPrice;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.ticket.action.NextAction;
import de.rendavia.mticket.model.ticket.action.TicketAction;

/**
 * A product the customer saved as a favourite (table favorite_product): its name, the product, the
 * field values it is bought with (JSON) and their summary, and the action that opens it again.
 * External products keep their cart price in the field values.
 */
public class Favorite implements Parcelable {

    /**
     * -1 marks a favourite that has not been given an id through setId.
     */
    private int id = -1;
    private String backendKey;
    private String name;
    private ProductIdentifier productIdentifier;
    private String productRef;
    private String productPath;
    private String fieldValues;
    private String fieldSummary;
    private NextAction nextAction;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBackendKey() {
        return backendKey;
    }

    public void setBackendKey(String backendKey) {
        this.backendKey = backendKey;
    }

    public String getName() {
        return name;
    }

    /**
     * getTitle returns name, while getDescription returns fieldSummary rather than a description
     * field.
     */
    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return fieldSummary;
    }

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public void setProductIdentifier(ProductIdentifier productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    /**
     * A favourite without a product identifier counts as a shop product.
     */
    public boolean isExternal() {
        return productIdentifier != null && productIdentifier.isExternal();
    }

    public String getProductRef() {
        return productRef;
    }

    public void setProductRef(String productRef) {
        this.productRef = productRef;
    }

    public String getProductPath() {
        return productPath;
    }

    public void setProductPath(String productPath) {
        this.productPath = productPath;
    }

    public String getFieldValues() {
        return fieldValues;
    }

    /**
     * Same string as getFieldValues.
     */
    public String getJsonData() {
        return fieldValues;
    }

    public void setFieldValues(String fieldValues) {
        this.fieldValues = fieldValues;
    }

    public String getFieldSummary() {
        return fieldSummary;
    }

    public void setFieldSummary(String fieldSummary) {
        this.fieldSummary = fieldSummary;
    }

    public NextAction getNextAction() {
        return nextAction;
    }

    public void setNextAction(NextAction nextAction) {
        this.nextAction = nextAction;
    }

    public TicketAction getTicketAction() {
        // Serializes nextAction to JSON and parses that as a TicketAction, so only the properties
        // whose JSON names match carry over; each call builds a new object.
        return nextAction == null ? null
                : GsonProvider.getGson().fromJson(GsonProvider.getGson().toJson(nextAction), TicketAction.class);
    }

    /**
     * The cart product the favourite is bought as: its product with the saved field values.
     */
    public CartProduct getCartProduct() {
        CartProduct product = new CartProduct();
        product.setProductIdentifier(productIdentifier);
        // External favourites hold a cart price in fieldValues, not form values, so their
        // CartProduct gets only the identifier; a null fieldValues also leaves the field values
        // unset.
        if (fieldValues != null && !isExternal()) {
            product.setFieldValues(GsonProvider.getGson().fromJson(fieldValues, JsonObject.class));
        }
        return product;
    }

    /**
     * The cart price of an external favourite; null for shop products.
     */
    public ExternalCartPrice getCartPrice() {
        // Needs both conditions: a shop favourite, or one with no saved values, gives null.
        return isExternal() && fieldValues != null ? GsonProvider.getGson().fromJson(fieldValues, ExternalCartPrice.class) : null;
    }

    /**
     * The product the favourite opens: an external one as its base product.
     */
    public BaseProduct getProduct() {
        // Builds the product from JSON because BaseProduct has no setters, so only the identifier
        // and name are set; all other fields keep their defaults, for example blocks stays null
        // and getProductField returns null.
        JsonObject json = new JsonObject();
        json.add("productIdentifier", GsonProvider.getGson().toJsonTree(productIdentifier));
        json.addProperty("name", name);
        return GsonProvider.getGson().fromJson(json, BaseProduct.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<Favorite> CREATOR = JsonParcelUtil.creator(Favorite.class);
}
