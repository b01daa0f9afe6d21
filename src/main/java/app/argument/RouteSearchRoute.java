/*
 * Destinations for five routes, chosen by constructor: "route/search",
 * "dialog/bookmarkedConnection/reminder", "station/detail", "aida/preview" and
 * "favorite/set/place". The mask constructor funnels into the route/search constructor with a null
 * argument; the others each build their own bundle.
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.NavigationTheme;

import de.zenbetro.info.navigation.argument.RouteSearchArgument;

import de.zenbetro.info.navigation.argument.SetFavoritePlaceArgument;

import de.zenbetro.info.navigation.argument.StationDetailArgument;

import de.zenbetro.info.navigation.deeplink.AddAidaSubscriptionDeeplink;

import de.zenbetro.info.navigation.deeplink.GeoIntentDeeplink;

import de.zenbetro.info.navigation.deeplink.RouteSearchDeeplink;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class RouteSearchRoute extends Destination {
    // bits set in mask leave the matching deeplink out
    public RouteSearchRoute(RouteSearchDeeplink routeSearchDeeplink, GeoIntentDeeplink geoIntentDeeplink, int mask) {
        // Only bits 2 and 4 are read. Example: mask 2 drops routeSearchDeeplink and keeps
        // geoIntentDeeplink, mask 6 drops both, and mask 0 or 1 keeps both.
        this(null, (mask & 2) != 0 ? null : routeSearchDeeplink, (mask & 4) != 0 ? null : geoIntentDeeplink);
    }

    public RouteSearchRoute() {
        // The argument entry here is a fixed string, not a value from the caller.
        super("dialog/bookmarkedConnection/reminder", BundleKt.bundleOf(new Pair("argument", "DIALOG_BOOKMARKED_CONNECTION_REMINDER_ARGUMENT_KEY")));
    }

    public RouteSearchRoute(StationDetailArgument stationDetailArgument, boolean withStatusBar) {
        // withStatusBar true picks HVV_STATUSBAR; false picks HVV.
        super("station/detail", BundleKt.bundleOf(new Pair("argument", stationDetailArgument), new Pair("theme", withStatusBar ? NavigationTheme.HVV_STATUSBAR : NavigationTheme.HVV)));
    }

    public RouteSearchRoute(RouteSearchArgument routeSearchArgument, RouteSearchDeeplink routeSearchDeeplink, GeoIntentDeeplink geoIntentDeeplink) {
        // Only one deeplink fits under "deeplink". routeSearchDeeplink wins when it is non-null,
        // so a geo deeplink passed alongside it is dropped.
        super("route/search", BundleKt.bundleOf(new Pair("argument", routeSearchArgument), new Pair("deeplink", routeSearchDeeplink != null ? routeSearchDeeplink : geoIntentDeeplink), new Pair("theme", NavigationTheme.HVV_STATUSBAR)));
    }

    public RouteSearchRoute(AddAidaSubscriptionDeeplink addAidaSubscriptionDeeplink) {
        super("aida/preview", BundleKt.bundleOf(new Pair("deeplink", addAidaSubscriptionDeeplink), new Pair("theme", NavigationTheme.HVV_STATUSBAR)));
        // The null check follows super, so the bundle is built first.
        Intrinsics.checkNotNullParameter(addAidaSubscriptionDeeplink, "deeplink");
    }

    public RouteSearchRoute(SetFavoritePlaceArgument setFavoritePlaceArgument, String placeType) {
        // placeType goes under its own "argument_favorite_set_place_type" key, beside the
        // argument.
        super("favorite/set/place", BundleKt.bundleOf(new Pair("argument", setFavoritePlaceArgument), new Pair("argument_favorite_set_place_type", placeType), new Pair("theme", NavigationTheme.HVV_STATUSBAR)));
    }
}
