/*
 * Holds one payment method as read from the shop's data, and fills gaps with fallbacks: the
 * identifier falls back to the id, and the payment key and tracking name fall back to that
 * identifier, so all three come from one chain. The provider type is never returned as null, and
 * lists are returned as empty rather than null. Equality and hash code use only the resolved
 * identifier, so two methods with the same identifier count as one whatever their other fields
 * hold. The nested Fee describes both the fee and the discount, and its validity and visibility
 * each depend on two conditions.
 */
package de.rendavia.mticket.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.JsonParcelUtil;
import de.rendavia.mticket.model.product.Product;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * A way to pay the shop offers (payment/list, in a cart price): the provider, whether it is stored
 * for the customer (a card or account added before) or added now, its fee, the requirements the
 * device must meet and the products it is limited to.
 */
public class PaymentMethod implements Parcelable {

    private String id;
    private String identifier;
    private String name;
    private String details;
    private String paymentKey;
    /**
     * Starts as "", and getProviderType also maps a null to "", so callers can compare it without
     * a null check.
     */
    private String providerType = "";
    private String iconUrl;
    private String fallbackIconUrl;
    private String hint;
    private String trackingName;
    private Fee fee;
    private Fee discount;
    private List<String> requirements;
    private List<Product> products;
    private boolean stored;
    private boolean isDefault;
    /**
     * enabled, available, configured and defaultSettable start true, while the other flags start
     * false.
     */
    private boolean enabled = true;
    private boolean available = true;
    private boolean addable;
    private boolean removable;
    private boolean configured = true;
    private boolean confirmationRequired;
    private boolean instantPayment;
    private boolean logoOnLeft;
    private boolean selected;
    private boolean defaultSettable = true;

    /**
     * The fee (or discount) a payment method adds: its text and a hint; shown only when set so.
     */
    public static class Fee {
        private String description;
        private String hint;
        /**
         * Starting true is not enough on its own, because isShown also needs a description.
         */
        private boolean shown = true;
        private BigDecimal value;

        /**
         * The amount (minor unit) to pay with this method; a discount without one shows the full
         * price instead.
         */
        public BigDecimal getValue() {
            return value;
        }

        /**
         * A null value or a negative one (signum -1) is invalid, and zero counts as valid: -0.50
         * fails, while 0 and 1.20 pass.
         */
        public boolean isValid() {
            return value != null && value.signum() >= 0;
        }

        public String getDescription() {
            return description;
        }

        public boolean hasHint() {
            return hint != null && !hint.isEmpty();
        }

        public String getHint() {
            return hint;
        }

        public boolean isShown() {
            return shown && description != null;
        }
    }

    public String getId() {
        return id;
    }

    /**
     * Null only when both identifier and id are null.
     */
    public String getIdentifier() {
        return identifier != null ? identifier : id;
    }

    public String getName() {
        return name;
    }

    public String getDetails() {
        return details;
    }

    /**
     * Resolves paymentKey, then identifier, then id: with paymentKey and identifier null and id
     * "7", this returns "7".
     */
    public String getPaymentKey() {
        return paymentKey != null ? paymentKey : getIdentifier();
    }

    public String getProviderType() {
        return providerType == null ? "" : providerType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * getLogoUrl and getLogo both return the same iconUrl as getIconUrl.
     */
    public String getLogoUrl() {
        return iconUrl;
    }

    public String getLogo() {
        return iconUrl;
    }

    public String getFallbackIconUrl() {
        return fallbackIconUrl;
    }

    public boolean hasHint() {
        return hint != null && !hint.isEmpty();
    }

    public String getHint() {
        return hint;
    }

    /**
     * Uses the same fallback chain as getPaymentKey, so a method without a tracking name is
     * tracked under its identifier or id.
     */
    public String getTrackingName() {
        return trackingName != null ? trackingName : getIdentifier();
    }

    public boolean hasFee() {
        return fee != null;
    }

    public Fee getFee() {
        return fee;
    }

    public boolean hasDiscount() {
        return discount != null;
    }

    public Fee getDiscount() {
        return discount;
    }

    public List<String> getRequirements() {
        // A null list gives the shared immutable empty list, so adding to it throws; a non-null
        // list is the field itself, so changes to it reach this object.
        return requirements == null ? Collections.<String>emptyList() : requirements;
    }

    public boolean hasProducts() {
        return products != null && !products.isEmpty();
    }

    public List<Product> getProducts() {
        return products == null ? Collections.<Product>emptyList() : products;
    }

    public boolean isStored() {
        return stored;
    }

    /**
     * Same flag as isStored.
     */
    public boolean isSavedPayment() {
        return stored;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDisabled() {
        return !enabled;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isAddable() {
        return addable;
    }

    public boolean isRemovable() {
        return removable;
    }

    public boolean isConfigured() {
        return configured;
    }

    public boolean isConfirmationRequired() {
        return confirmationRequired;
    }

    public boolean isInstantPayment() {
        return instantPayment;
    }

    public boolean isLogoOnLeft() {
        return logoOnLeft;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean canSetDefault() {
        return defaultSettable;
    }

    @Override
    public boolean equals(Object o) {
        // Returns false whenever getIdentifier() is null, even when o is this same object;
        // otherwise only the identifiers are compared.
        return o instanceof PaymentMethod && getIdentifier() != null && getIdentifier().equals(((PaymentMethod) o).getIdentifier());
    }

    @Override
    public int hashCode() {
        // Hashes the same value equals compares, and gives 0 when that value is null, so equal
        // methods share a hash.
        return getIdentifier() == null ? 0 : getIdentifier().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The content is written by JsonParcelUtil.writeModel and read back by the CREATOR below,
        // which that same utility builds for this class.
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<PaymentMethod> CREATOR = JsonParcelUtil.creator(PaymentMethod.class);
}
