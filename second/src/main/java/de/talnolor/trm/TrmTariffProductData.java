/*
 * Adapts a bare product identifier to the TariffProductData interface, so it can be passed where
 * tariff product data is expected. Only getProductIdentifier returns real data; every other getter
 * returns null, 0 or false.
 */
package de.talnolor.trm;

import androidx.annotation.NonNull;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TariffProductData;

import app.core.data.TariffLocation;

import java.util.Date;
import java.util.List;

public class TrmTariffProductData implements TariffProductData {
    public String productIdentifier;

    public TrmTariffProductData(@NonNull String productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    @Override
    public String getProductIdentifier() {
        return productIdentifier;
    }

    @Override
    public String getProductOwnerIdentifier() {
        return null;
    }

    @Override
    public String getTariffLevelIdentifier() {
        return null;
    }

    @Override
    public String getComfortLevelIdentifier() {
        return null;
    }

    @Override
    public String getCustomerTypeIdentifier() {
        return null;
    }

    @Override
    public List<String> getTariffZoneIdentifiers() {
        return null;
    }

    @Override
    public Date getValidityBegin() {
        return null;
    }

    @Override
    public TalnolorDataTypes.TicketingLibraryType requiredLibrary() {
        return null;
    }

    @Override
    public String getCurrency() {
        return null;
    }

    /**
     * Price and quantity both report 0 and isFlatFare reports false, so callers that read these
     * values see a free, zero-quantity, non-flat-fare product rather than missing data.
     */
    @Override
    public int getPrice() {
        return 0;
    }

    @Override
    public int getQuantity() {
        return 0;
    }

    @Override
    public boolean isFlatFare() {
        return false;
    }

    @Override
    public String getReconstructionKey() {
        return null;
    }

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public TariffLocation getStartLocation() {
        return null;
    }

    @Override
    public TariffLocation getDestinationLocation() {
        return null;
    }

    @Override
    public TariffLocation getViaLocation() {
        return null;
    }
}
