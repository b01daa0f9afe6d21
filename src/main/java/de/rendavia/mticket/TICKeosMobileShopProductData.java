package de.rendavia.mticket;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A product the host app asks the shop to sell, described by its tariff (e.g. a trip's ticket).
 */
public interface TICKeosMobileShopProductData {
    String getTMSComfortLevelIdentifier();

    String getTMSCurrency();

    String getTMSCustomerTypeIdentifier();

    TICKeosMobileShopLocation getTMSDestinationLocation();

    BigDecimal getTMSPrice();

    String getTMSProductIdentifier();

    String getTMSProductOwnerIdentifier();

    int getTMSQuantity();

    TICKeosMobileShopLocation getTMSStartLocation();

    String getTMSTariffLevelIdentifier();

    List<String> getTMSTariffZoneIdentifiers();

    Date getTMSValidityBegin();

    List<TICKeosMobileShopLocation> getTMSViaLocations();
}
