/*
 * Destination for "route/result" with the result argument under "argument" and the HVV_STATUSBAR
 * theme.
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.NavigationTheme;

import de.zenbetro.info.navigation.argument.RouteResultArgument;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class RouteResultRoute extends Destination {
    public RouteResultRoute(RouteResultArgument routeResultArgument) {
        super("route/result", BundleKt.bundleOf(new Pair("argument", routeResultArgument), new Pair("theme", NavigationTheme.HVV_STATUSBAR)));
        // The null check follows super, so the bundle already exists when a null argument is
        // rejected.
        Intrinsics.checkNotNullParameter(routeResultArgument, "argument");
    }
}
