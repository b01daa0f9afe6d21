package app.route.options

import app.routeoptions.IconPairRouteOption
import app.routeoptions.JourneyChangeOption
import app.routeoptions.MobilityToDestOption
import app.routeoptions.MobilityToStartOption
import app.routeoptions.HandicapOption
import app.routeoptions.RouteOptionItem
import app.routeoptions.RouteOption
import app.routeoptions.WalkingSpeedOption
import location.OptionFilters
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet

/**
 * Filter lambda that filters route options by type, converting them to the appropriate immutable set.
 */
internal class OptionTypeFilter(
    val options: Set<RouteOption>,
    val kind: Int,
) : () -> Any {

    /**
     * Filters [options] using `when(kind)`:
     * - kind 0 -> IconPairRouteOption items
     * - kind 1 -> true when all are contained in the default options
     * - kind 2 -> JourneyChangeOption items
     * - kinds 3-6 -> filterByKind by specific type
     * - else -> filterByKind with MobilityToStartOption
     *
     * @return set of matching options, a list of matching options or a flag.
     */
    // chooses filtering mode by kind value
    override fun invoke(): Any {
        // Return type depends on kind: a Set for 0 and 2, a Boolean for 1, an immutable set
        // otherwise, so callers must know the kind to cast the result.
        return when (kind) {
            0 -> filterToSet()
            1 -> {
                // all returns true for an empty options set, so kind 1 reports true when there is
                // nothing to check.
                options.all {
                    OptionFilters.defaultOptions().contains(it)
                }
            }
            2 -> filterToSet()
            // Listed kinds and any other value take the same branch; filterByKind maps every kind
            // outside 3 to 6 to MobilityToStartOption.
            3, 4, 5, 6 -> filterByKind()
            else -> filterByKind()
        }
    }

    /**
     * Filters [options] based on [kind]:
     * - 3 -> [RouteOptionItem]
     * - 4 -> [HandicapOption]
     * - 5 -> [WalkingSpeedOption]
     * - 6 -> [MobilityToDestOption]
     * - else -> [MobilityToStartOption]
     *
     * @return filtered immutable set.
     */
    // filters options by requested class type
    private fun filterByKind(): ImmutableSet<RouteOption> {
        // Kind values 0, 1 and 2 never reach here from invoke, so they only ever hit the else
        // branch if this is called another way.
        return when (kind) {
            3 -> options.filterIsInstance<RouteOptionItem>().toImmutableSet()
            4 -> options.filterIsInstance<HandicapOption>().toImmutableSet()
            5 -> options.filterIsInstance<WalkingSpeedOption>().toImmutableSet()
            6 -> options.filterIsInstance<MobilityToDestOption>().toImmutableSet()
            else -> options.filterIsInstance<MobilityToStartOption>().toImmutableSet()
        }
    }

    /**
     * Filters [options] based on [kind]:
     * - 0 -> filters by [IconPairRouteOption]
     * - else -> filters by [JourneyChangeOption]
     *
     * @return filtered set.
     */
    // filters options to set by requested type
    private fun filterToSet(): Set<RouteOption> {
        // Only kind 0 selects IconPairRouteOption; kind 2 and any other value filter by
        // JourneyChangeOption.
        return when (kind) {
            0 ->  options.filterIsInstance<IconPairRouteOption>().toSet()
            else -> options.filterIsInstance<JourneyChangeOption>().toSet()
        }
    }

}
