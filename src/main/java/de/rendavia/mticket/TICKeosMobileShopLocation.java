package de.rendavia.mticket;

import android.location.Location;

/**
 * A place the host app hands to the shop, e.g. a trip's start.
 */
public interface TICKeosMobileShopLocation {
    Location getTMSGeoLocation();

    String getTMSIdentifier();

    String getTMSName();

    String getTMSRegion();

    int getTMSType();
}
