package de.talnolor.trm;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talnolor.data.Location;
import de.talnolor.ticketing.TicketEosConnector;

import java.util.Map;

/**
 * STAND-IN for the campaign (TRM) SDK, which is not available: a campaign/banner service is not
 * rebuilt. It runs no campaigns: it adds no banners, shows no popups and opens no campaign screens,
 * so the app's screens run as they do without campaigns.
 */
public class NoCampaignsTrmService implements TrmService {

    @Override
    public void init(@NonNull Context context, @Nullable TicketEosConnector ticketEosConnector) {
    }

    @Override
    public void onNewFirebaseToken(@NonNull Context context, @Nullable String token) {
    }

    @Override
    public void onFirebaseMessageReceived(@NonNull Context context, @NonNull Map<String, String> map) {
    }

    @Override
    public void onAppClosed(@NonNull Context context) {
    }

    @Override
    public Fragment getTrmFragment(@NonNull Context context, String campaignEntryTag) {
        return null;
    }

    @Override
    public void addLoyaltyBanner(@NonNull Context context, @NonNull ViewGroup viewGroup) {
    }

    @Override
    public void addBanner(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull TrmBannerPosition position,
                          @NonNull TrmLocationType type, @Nullable Location location) {
    }

    @Override
    public void showPopup(@NonNull Activity activity, @NonNull TrmBannerPosition position, @NonNull TrmLocationType type,
                          @Nullable Location location) {
    }

    @Override
    public void callCampaignsActivity(@NonNull Context context) {
    }

    @Override
    public void callLoyaltyActivity(@NonNull Context context) {
    }
}
