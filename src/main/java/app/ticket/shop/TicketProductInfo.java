/*
 * Describes one priced ticket offer to the TICKeos mobile shop by reading a TicketInfo:
 * identifiers, currency, price and validity come from it, the start and destination places are
 * wrapped in PlaceLocation, and the tariff zones are passed through. The reduced price is
 * preferred over the full price in both the currency and the amount getters, so the two agree on
 * which price they use.
 */
package app.ticket.shop;

import de.rendavia.mticket.TICKeosMobileShopLocation;
import de.rendavia.mticket.TICKeosMobileShopProductData;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.model.price.Price;
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TicketInfo;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class TicketProductInfo implements TICKeosMobileShopProductData {
    public final Place destinationPlace;
    public final Place startPlace;
    public final TicketInfo ticketInfo;
    public final boolean validityOptional;
    public final List zoneIds;

    /**
     * validityOptional decides whether a missing validity date may be reported as null.
     */
    public TicketProductInfo(TicketInfo ticketInfo2, boolean validityOptional2, List<String> list, Place startPlace2, Place destinationPlace2) {
        this.ticketInfo = ticketInfo2;
        this.validityOptional = validityOptional2;
        this.zoneIds = list;
        this.startPlace = startPlace2;
        this.destinationPlace = destinationPlace2;
    }

    @Override
    public final String getTMSComfortLevelIdentifier() {
        String str = this.ticketInfo.getTicketingComfort();
        return str == null ? "" : str;
    }

    @Override
    public final String getTMSCurrency() {
        Price price;
        TicketInfo ticketInfo2 = this.ticketInfo;
        // The reduced price wins whenever present; otherwise getFullPrice must be non-null, and
        // the chosen price must carry a currency, or this throws NullPointerException.
        if (ticketInfo2.getReducedPrice() != null) {
            price = ticketInfo2.getReducedPrice();
        } else {
            price = ticketInfo2.getFullPrice();
        }
        String currencyCode = price.getCurrency().getCurrencyCode();
        // A null code is answered with EUR, the same constant TicketProductData returns.
        return currencyCode == null ? "EUR" : currencyCode;
    }

    @Override
    public final String getTMSCustomerTypeIdentifier() {
        return "";
    }

    @Override
    public final TICKeosMobileShopLocation getTMSDestinationLocation() {
        Place destinationPlace2 = this.destinationPlace;
        // Throws NullPointerException when no destination place was given; the start location
        // getter applies the same check to its place.
        Intrinsics.checkNotNullParameter(destinationPlace2, "<this>");
        return new PlaceLocation(destinationPlace2);
    }

    @Override
    public final BigDecimal getTMSPrice() {
        BigDecimal bigDecimal;
        TicketInfo ticketInfo2 = this.ticketInfo;
        // Prefers the reduced price; the amount is stored in the currency's smallest unit.
        if (ticketInfo2.getReducedPrice() != null) {
            Price reducedPrice = ticketInfo2.getReducedPrice();
            // Example: 1250 in the smallest unit of a currency with two fraction digits gives 1250
            // / 10^2 = 12.5; dividing by a power of ten always terminates, so divide needs no
            // rounding mode.
            bigDecimal = BigDecimal.valueOf(reducedPrice.getValueInSmallestUnit()).divide(BigDecimal.TEN.pow(reducedPrice.getCurrency().getDefaultFractionDigits()));
        } else {
            Price fullPrice = ticketInfo2.getFullPrice();
            bigDecimal = BigDecimal.valueOf(fullPrice.getValueInSmallestUnit()).divide(BigDecimal.TEN.pow(fullPrice.getCurrency().getDefaultFractionDigits()));
        }
        Intrinsics.checkNotNullExpressionValue(bigDecimal, "divide(...)");
        return bigDecimal;
    }

    @Override
    public final String getTMSProductIdentifier() {
        return this.ticketInfo.getTicketingKind();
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
        Place startPlace2 = this.startPlace;
        Intrinsics.checkNotNullParameter(startPlace2, "<this>");
        return new PlaceLocation(startPlace2);
    }

    @Override
    public final String getTMSTariffLevelIdentifier() {
        return this.ticketInfo.getTicketingLevel();
    }

    @Override
    public final List getTMSTariffZoneIdentifiers() {
        return this.zoneIds;
    }

    @Override
    public final Date getTMSValidityBegin() {
        Date date;
        OffsetDateTime offsetDateTime = this.ticketInfo.getValidityDate();
        if (offsetDateTime != null) {
            // The offset is applied when converting to an Instant, so the Date marks the same
            // moment as epoch milliseconds.
            date = new Date(offsetDateTime.toInstant().toEpochMilli());
        } else {
            date = null;
        }
        // A required validity without a date falls back to a fixed placeholder date.
        if (date == null && !this.validityOptional) {
            // new Date(1) is one millisecond after the epoch; when validity is optional a missing
            // date stays null instead.
            return new Date(1);
        }
        return date;
    }

    @Override
    public final List getTMSViaLocations() {
        return new ArrayList();
    }
}
