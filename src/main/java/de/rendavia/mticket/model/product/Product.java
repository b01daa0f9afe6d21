package de.rendavia.mticket.model.product;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A product with its form: the fields of its blocks, its tariff data (sent with the cart), the
 * validity it is sold for, and what the shop says about buying it (anonymous, favourites,
 * contingent, price mismatch check, validity hint).
 */
public class Product extends BaseProduct {

    private JsonObject tariffData;
    private JsonObject validity;
    private String salesChannel = "mobile";
    private String validityHintText;
    private String priceMismatchText;
    private boolean unavailable;
    private boolean validationRequired;
    private boolean favouriteExcluded;
    private boolean favouriteAllowed = true;
    private boolean contingent;
    private boolean priceMismatchCheck;

    /**
     * The fields of all blocks, in order.
     */
    public List<ProductField> getFields() {
        List<ProductField> fields = new ArrayList<>();
        if (getBlocks() != null) {
            for (JsonElement block : getBlocks()) {
                if (block.isJsonObject()) {
                    fields.add(new ProductField(block.getAsJsonObject(), getProductIdentifier()));
                }
            }
        }
        return fields;
    }

    public JsonObject getTariffData() {
        return tariffData;
    }

    /**
     * When the ticket may start: offsets (days) from today, as the date slider offers them.
     */
    public JsonObject getValidity() {
        return validity;
    }

    public String getSalesChannel() {
        return salesChannel;
    }

    public boolean showsValidityHint() {
        return validityHintText != null && !validityHintText.isEmpty();
    }

    public String getValidityHintText() {
        return validityHintText;
    }

    public boolean checksPriceMismatch() {
        return priceMismatchCheck;
    }

    public String getPriceMismatchText() {
        return priceMismatchText;
    }

    /**
     * Not sold now (outside its sales period, or switched off by the shop).
     */
    public boolean isUnavailable() {
        return unavailable || isInformational();
    }

    public boolean isValidationRequired() {
        return validationRequired;
    }

    public boolean isFavouriteExcluded() {
        return favouriteExcluded;
    }

    public boolean isFavouriteAllowed() {
        return favouriteAllowed;
    }

    /**
     * Sold in limited numbers: the shop reserves one before the purchase.
     */
    public boolean hasContingent() {
        return contingent;
    }

    @Override
    public List<Product> getProducts() {
        List<Product> products = super.getProducts();
        if (products.isEmpty()) {
            products.add(this);
        }
        return products;
    }
}
