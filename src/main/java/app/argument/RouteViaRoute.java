/*
 * Destination for "route/via" that carries the via-search argument under "argument" and the
 * HVV_STATUSBAR theme under "theme".
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.NavigationTheme;

import de.zenbetro.info.navigation.argument.RouteViaSearchArgument;

import kotlin.Pair;

public final class RouteViaRoute extends Destination {
    public RouteViaRoute(RouteViaSearchArgument routeViaSearchArgument) {
        super("route/via", BundleKt.bundleOf(new Pair("argument", routeViaSearchArgument), new Pair("theme", NavigationTheme.HVV_STATUSBAR)));
    }
}
