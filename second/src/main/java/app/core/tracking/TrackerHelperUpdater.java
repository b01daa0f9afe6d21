package app.core.tracking;

import app.core.ticketing.TicketSetup;
import de.talnolor.tracking.Webbug;

/**
 * Stores the user's place, once the ticket setup knows it, in the tracking helper, which adds it
 * to every tracking call.
 */
public class TrackerHelperUpdater implements TicketSetup.UserPlaceCallback {

    public final Webbug.TrackerHelper helper;

    public TrackerHelperUpdater(Webbug.TrackerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onUserPlace(String country, String zipcode, String city) {
        helper.userCountry = country;
        helper.userZipcode = zipcode;
        helper.userCity = city;
    }
}
