package de.rendavia.mticket.model.seasonticket;

import de.rendavia.mticket.model.product.BaseProduct;

/**
 * A season ticket the customer manages: the storage key it is kept under, its settings and the
 * product they name (looked up when the list is shown).
 */
public class SeasonTicket extends SeasonTicketItem {

    private String key;
    private SeasonTicketConfig config;
    private BaseProduct product;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public SeasonTicketConfig getConfig() {
        return config;
    }

    public void setConfig(SeasonTicketConfig config) {
        this.config = config;
    }

    public String getName() {
        return config == null ? null : config.getName();
    }

    public BaseProduct getProduct() {
        return product;
    }

    public void setProduct(BaseProduct product) {
        this.product = product;
    }
}
