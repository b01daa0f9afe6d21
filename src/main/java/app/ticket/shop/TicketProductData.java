/*
 * Hands one ticket product request to the TICKeos mobile shop: validity start, tariff zones and
 * product, tariff and comfort identifiers come from the constructor, and every other getter
 * answers a constant, an empty string or null. Only a null comfort level is swapped for an empty
 * string.
 */
package app.ticket.shop;

import de.rendavia.mticket.TICKeosMobileShopLocation;
import de.rendavia.mticket.TICKeosMobileShopProductData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class TicketProductData implements TICKeosMobileShopProductData {
    public final String comfortLevelId;
    public final String productId;
    public final String tariffId;
    public final Date validityBegin;
    /**
     * The list passed in is kept and returned as is, so later changes to the caller's list show up
     * in getTMSTariffZoneIdentifiers.
     */
    public final List zoneIds;

    public TicketProductData(Date date, List<String> list, String productId2, String tariffId2, String comfortLevelId2) {
        this.validityBegin = date;
        this.zoneIds = list;
        this.productId = productId2;
        this.tariffId = tariffId2;
        this.comfortLevelId = comfortLevelId2;
    }

    @Override
    public final String getTMSComfortLevelIdentifier() {
        String str = this.comfortLevelId;
        return str == null ? "" : str;
    }

    @Override
    public final String getTMSCurrency() {
        // The currency is the constant EUR here, whereas TicketProductInfo reads it from its
        // price.
        return "EUR";
    }

    @Override
    public final String getTMSCustomerTypeIdentifier() {
        return "";
    }

    @Override
    public final TICKeosMobileShopLocation getTMSDestinationLocation() {
        return null;
    }

    @Override
    public final BigDecimal getTMSPrice() {
        // No price travels with this data; the start and destination getters likewise answer null.
        return null;
    }

    @Override
    public final String getTMSProductIdentifier() {
        return this.productId;
    }

    @Override
    public final String getTMSProductOwnerIdentifier() {
        return "";
    }

    @Override
    public final int getTMSQuantity() {
        return 1;
    }

    @Override
    public final TICKeosMobileShopLocation getTMSStartLocation() {
        return null;
    }

    @Override
    public final String getTMSTariffLevelIdentifier() {
        return this.tariffId;
    }

    @Override
    public final List getTMSTariffZoneIdentifiers() {
        return this.zoneIds;
    }

    @Override
    public final Date getTMSValidityBegin() {
        return this.validityBegin;
    }

    @Override
    public final List getTMSViaLocations() {
        // Each call builds a new empty list, so a caller's changes never reach later calls.
        return new ArrayList();
    }
}
