/*
 * Each constructor picks its own route: "favorite/overview" with a null argument,
 * "aida/subscription/added" with a QualeVexArgument and the HVV_STATUSBAR theme, and
 * "route/detail" with an argument key plus a deeplink.
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.NavigationTheme;

import de.zenbetro.info.navigation.argument.QualeVexArgument;

import de.zenbetro.info.navigation.deeplink.RouteDetailDeeplink;

import kotlin.Pair;

public final class FavoriteOverviewRoute extends Destination {
    public FavoriteOverviewRoute() {
        super("favorite/overview", BundleKt.bundleOf(new Pair("argument", null)));
    }

    public FavoriteOverviewRoute(QualeVexArgument qualeVexArgument) {
        super("aida/subscription/added", BundleKt.bundleOf(new Pair("argument", qualeVexArgument), new Pair("theme", NavigationTheme.HVV_STATUSBAR)));
    }

    public FavoriteOverviewRoute(String argumentKey, RouteDetailDeeplink routeDetailDeeplink) {
        super("route/detail", BundleKt.bundleOf(new Pair("argument", argumentKey), new Pair("deeplink", routeDetailDeeplink)));
        // At least one of the two must be non-null. The check comes after super, so the bundle is
        // already built when the exception is thrown.
        if (argumentKey == null && routeDetailDeeplink == null) {
            throw new IllegalStateException("either argumentKey or deeplink have to be != null".toString());
        }
    }
}
