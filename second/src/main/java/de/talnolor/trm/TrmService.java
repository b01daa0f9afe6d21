/*
 * Declares what a campaign and loyalty module offers the app: setup with an optional ticketing
 * connector, handling of Firebase token and message callbacks, and notice of the app closing. It
 * also declares UI entry points that return a fragment, add banners to a view group, show a popup
 * or start activities. Banner and popup calls need an Activity rather than a plain Context.
 */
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

public interface TrmService {

    void init(@NonNull Context context, @Nullable TicketEosConnector ticketEosConnector);

    void onNewFirebaseToken(@NonNull Context context, @Nullable String s);

    void onFirebaseMessageReceived(@NonNull Context context, @NonNull Map<String, String> map);

    void onAppClosed(@NonNull Context context);

    Fragment getTrmFragment(@NonNull Context context, String campaignEntryTag);

    void addLoyaltyBanner(@NonNull Context context, @NonNull ViewGroup viewGroup);

    void addBanner(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull TrmBannerPosition position, @NonNull TrmLocationType type, @Nullable Location location);

    void showPopup(@NonNull Activity activity, @NonNull TrmBannerPosition position, @NonNull TrmLocationType type, @Nullable Location location);

    void callCampaignsActivity(@NonNull Context context);

    void callLoyaltyActivity(@NonNull Context context);

}
