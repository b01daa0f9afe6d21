/*
 * Immutable navigation event holding a route result argument and a deeplink flag, compared, hashed
 * and printed by both fields.
 */
package routesearch;

import de.zenbetro.info.navigation.argument.RouteResultArgument;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToConnections {
    public final RouteResultArgument routeResultArgument;
    public final boolean hasDeeplink;

    static {
        int i10 = RouteResultArgument.$stable;
    }

    public NavigateToConnections(RouteResultArgument routeResultArgument, boolean z10) {
        this.routeResultArgument = routeResultArgument;
        this.hasDeeplink = z10;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToConnections)) {
            return false;
        }
        NavigateToConnections navigateToConnections = (NavigateToConnections) obj;
        return Intrinsics.areEqual(this.routeResultArgument, navigateToConnections.routeResultArgument) && this.hasDeeplink == navigateToConnections.hasDeeplink;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as argument hash times 31 plus the flag's hash. For example, an
        // argument hash of 10 with hasDeeplink true gives 310 + 1231 = 1541, and with false it
        // gives 310 + 1237 = 1547.
        return Boolean.hashCode(this.hasDeeplink) + (this.routeResultArgument.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NavigateToConnections(routeConnectionArgument=" + this.routeResultArgument + ", hasDeeplink=" + this.hasDeeplink + ')';
    }
}
