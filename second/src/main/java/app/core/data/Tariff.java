package app.core.data;

import java.io.Serializable;

/**
 * The fare information of a location or connection: a price text and where to buy (the link
 * definition names the ticketing link, e.g. a shop product path).
 */
public class Tariff implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String priceText;
    private final String linkDefinition;

    public Tariff(String priceText, String linkDefinition) {
        this.priceText = priceText;
        this.linkDefinition = linkDefinition;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getLinkDefinition() {
        return linkDefinition;
    }
}
