package de.rendavia.mticket.model.product;

import com.google.gson.JsonArray;

import java.util.Date;

/**
 * A product of the shop's catalogue: its names and texts, its starting price (in the currency's
 * minor unit), the period it is sold in, and the form blocks a customer fills in to buy it.
 */
public class Product2 {

    private ProductIdentifier productIdentifier;
    private String name;
    private String description;
    private String shortDescription;
    private String htmlDescription;
    private String currency;
    private Long startingPrice;
    private boolean informational;
    private boolean timetableBased;
    private boolean hidden;
    private Date validFrom;
    private Date validUntil;
    private JsonArray blocks;

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getHtmlDescription() {
        return htmlDescription;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * The lowest price the product is sold for, null when it has none (e.g. informational ones).
     */
    public Long getStartingPrice() {
        return startingPrice;
    }

    /**
     * Only informs: the shop does not sell it.
     */
    public boolean isInformational() {
        return informational;
    }

    /**
     * Sold for a trip of the journey planner.
     */
    public boolean isTimetableBased() {
        return timetableBased;
    }

    public boolean isHidden() {
        return hidden;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public JsonArray getBlocks() {
        return blocks;
    }
}
