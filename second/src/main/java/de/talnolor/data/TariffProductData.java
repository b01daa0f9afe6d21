/*
 * Read-only contract describing one priced tariff product. It exposes the identifiers for tariff
 * level, comfort, product, owner and customer type, the zones and locations covered, the validity
 * start and the quantity. Implementations also report which ticketing library must handle the
 * product.
 */
package de.talnolor.data;

import app.core.data.TariffLocation;

import java.util.Date;
import java.util.List;

public interface TariffProductData {
    String getPath();

    List<String> getTariffZoneIdentifiers();

    int getPrice();

    String getCurrency();

    String getTariffLevelIdentifier();

    String getComfortLevelIdentifier();

    String getProductIdentifier();

    String getProductOwnerIdentifier();

    String getCustomerTypeIdentifier();

    TalnolorDataTypes.TicketingLibraryType requiredLibrary();

    boolean isFlatFare();

    Date getValidityBegin();

    TariffLocation getStartLocation();

    TariffLocation getDestinationLocation();

    TariffLocation getViaLocation();

    String getReconstructionKey();

    int getQuantity();


}
