/*
 * Success state carrying a walking and a cycling IndividualRoute, either of which may be null but
 * not both. equals, hashCode and toString cover both fields, and the tracking composable treats
 * this state as having no schedule list.
 */
package app.route.result;

import kotlin.jvm.internal.Intrinsics;
import app.route.mode.IndividualRoute;

public final class SuccessIndividualRoute extends RouteResultState {
    public final IndividualRoute bicycleRoute;
    public final IndividualRoute footpath;

    public SuccessIndividualRoute(final IndividualRoute footpath, final IndividualRoute bicycleRoute) {
        this.footpath = footpath;
        this.bicycleRoute = bicycleRoute;
        // If both routes are null, the requirement fails with IllegalArgumentException("Failed
        // requirement."). The fields are already assigned by then, but the object never reaches
        // the caller.
        boolean b = (footpath != null || bicycleRoute != null) ? true : false;
        if (b) {
            return;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuccessIndividualRoute)) {
            return false;
        }
        final SuccessIndividualRoute successIndividualRoute = (SuccessIndividualRoute)o;
        // The comparison is null-safe: a missing route equals only another missing route.
        return Intrinsics.areEqual(this.footpath, successIndividualRoute.footpath) && Intrinsics.areEqual(this.bicycleRoute, successIndividualRoute.bicycleRoute);
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        int hashCode2;
        if (this.footpath == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = this.footpath.hashCode();
        }
        if (this.bicycleRoute != null) {
            hashCode = this.bicycleRoute.hashCode();
        }
        // Example: footpath hash 5 and no bicycle route give 5*31 + 0 = 155. No footpath and
        // bicycle hash 7 give 7.
        return hashCode2 * 31 + hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder value = new StringBuilder("SuccessIndividualRoute(footpath=");
        value.append(this.footpath);
        value.append(", bicycleRoute=");
        value.append(this.bicycleRoute);
        value.append(')');
        return value.toString();
    }
}
