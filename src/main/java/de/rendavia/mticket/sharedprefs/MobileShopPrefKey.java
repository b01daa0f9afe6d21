/*
 * Maps each preference the shop keeps to the string it is stored under. Callers use getKey rather
 * than the constant's name, so renaming a constant leaves stored values readable.
 */
package de.rendavia.mticket.sharedprefs;

/**
 * The keys the shop stores in its preferences (SharedPrefsHelper), each under its own name.
 */
public enum MobileShopPrefKey {
    CART_CONTEXT("cart_context"),
    CART_LAST_CHANGE_DATE("cart_last_change_date"),
    CATEGORIES_TREE("categories_tree"),
    CHECKBOX_CONFIRM_PURCHASE("checkbox_confirm_purchase"),
    CHECKBOX_FINGERPRINT_CONFIRMATION("checkbox_fingerprint_confirmation"),
    CHECKBOX_LOGIN("checkbox_login"),
    CHECKBOX_STATION_GEOLOCATION("checkbox_station_geolocation"),
    CUSTOMER_LANGUAGE("customer_language"),
    CUSTOMER_LOGIN_TIMESTAMP("customer_login_timestamp"),
    CUSTOMER_USERNAME("customer_username"),
    DEFAULT_QUICK_CHECKOUT_PAYMENT_KEY("default_quick_checkout_payment"),
    LAST_ACTIVE_TAB("last_active_tab"),
    LAST_MANIFEST_SYNC("last_manifest_sync"),
    LAST_TICKET_SYNC("last_ticket_sync"),
    SHOW_VALIDITY_HINT("show_validity_hint"),
    TEMP_BUY_RESPONSE("temp_buy_response"),
    TICKEOS_VERSION_DATE("tickeos_version_date"),
    VOUCHER_LINK_URI("voucher_link_uri"),
    WIDGET_UPDATE_UPTIME("widget_update_uptime");

    /**
     * Set once per constant in the constructor; changing one of these strings means values already
     * stored under the old string are no longer found.
     */
    private final String key;

    MobileShopPrefKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
