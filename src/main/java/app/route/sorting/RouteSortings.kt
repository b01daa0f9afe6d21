package app.route.sorting

import app.routeoptions.AknServiceTypeFilter
import app.routeoptions.AstServiceTypeFilter
import app.routeoptions.BusServiceTypeFilter
import app.routeoptions.FerryServiceTypeFilter
import app.routeoptions.RegionalRailServiceTypeFilter
import app.routeoptions.RouteOption
import app.routeoptions.ServiceTypeSBahn
import app.routeoptions.ServiceTypeUBahn

/** The choices the route result's options sheet offers beside the groups of route options. */
object RouteSortings {

    /**
     * The means of transport a search can leave out, in the order the options sheet lists them
     * (the sheet's transport category switches each on or off).
     */
    @JvmStatic
    fun activeSortings(): Set<RouteOption> = linkedSetOf(
        ServiceTypeUBahn.INSTANCE,
        ServiceTypeSBahn.INSTANCE,
        AknServiceTypeFilter.INSTANCE,
        RegionalRailServiceTypeFilter.INSTANCE,
        BusServiceTypeFilter.INSTANCE,
        AstServiceTypeFilter.INSTANCE,
        FerryServiceTypeFilter.INSTANCE,
    )
}
