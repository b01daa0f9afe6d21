package location

import app.route.mode.ChangeEventNormal
import app.route.mode.FootpathNormal
import app.route.mode.MobilityHandicapNone
import app.route.mode.ToDestByFoot
import app.route.mode.ToStartByFoot
import app.route.mode.WalkSpeedNormal
import app.routeoptions.FootpathsFaster
import app.routeoptions.FootpathsNormal
import app.routeoptions.FootpathsReluctant
import app.routeoptions.HandicapNone
import app.routeoptions.HandicapOption
import app.routeoptions.HandicapPayload
import app.routeoptions.HandicapWheelchair
import app.routeoptions.IconPairRouteOption
import app.routeoptions.JourneyChangeFasterOption
import app.routeoptions.JourneyChangeNormalOption
import app.routeoptions.JourneyChangeOption
import app.routeoptions.JourneyChangeReluctantlyOption
import app.routeoptions.MobilityOnFootToDestOption
import app.routeoptions.MobilityOnFootToStartOption
import app.routeoptions.MobilityToDestOption
import app.routeoptions.MobilityToStartOption
import app.routeoptions.MobilityWithBikeToDestOption
import app.routeoptions.MobilityWithBikeToStartOption
import app.routeoptions.RouteOption
import app.routeoptions.RouteOptionItem
import app.routeoptions.WalkingSpeedFast
import app.routeoptions.WalkingSpeedNormal
import app.routeoptions.WalkingSpeedOption
import app.routeoptions.WalkingSpeedSlow

/**
 * The groups of route options. Each group is named by the key its base class holds (kind 3 journey
 * change, 6 footpaths, 7 handicap, 8 walking speed, 9 mobility to the destination, 10 mobility to the
 * start); one option of each group is active at a time. Transport types ([IconPairRouteOption]) are
 * toggled one by one: the stored ones are the types the search keeps to (none: all types).
 */
class OptionFilters(val kind: Int, @Suppress("UNUSED_PARAMETER") flags: Int = 0) {

    /** The options of this group, in the order the options sheet shows them. */
    fun allOptions(): Set<RouteOption> = when (kind) {
        3 -> linkedSetOf(JourneyChangeFasterOption.INSTANCE, JourneyChangeNormalOption.INSTANCE, JourneyChangeReluctantlyOption.INSTANCE)
        6 -> linkedSetOf(FootpathsFaster.INSTANCE, FootpathsNormal.INSTANCE, FootpathsReluctant.INSTANCE)
        7 -> linkedSetOf(HandicapNone.INSTANCE, HandicapPayload.INSTANCE, HandicapWheelchair.INSTANCE)
        8 -> linkedSetOf(WalkingSpeedSlow.INSTANCE, WalkingSpeedNormal.INSTANCE, WalkingSpeedFast.INSTANCE)
        9 -> linkedSetOf(MobilityOnFootToDestOption.INSTANCE, MobilityWithBikeToDestOption.INSTANCE)
        10 -> linkedSetOf(MobilityOnFootToStartOption.INSTANCE, MobilityWithBikeToStartOption.INSTANCE)
        else -> throw IllegalArgumentException("No route option group $kind")
    }

    companion object {
        /** The options a first start (and a reset) uses: the normal choice of each group, no type left out. */
        @JvmStatic
        fun defaultOptions(): Set<RouteOption> = linkedSetOf<RouteOption>(
            JourneyChangeNormalOption.INSTANCE,
            FootpathsNormal.INSTANCE,
            HandicapNone.INSTANCE,
            WalkingSpeedNormal.INSTANCE,
            MobilityOnFootToDestOption.INSTANCE,
            MobilityOnFootToStartOption.INSTANCE,
        )

        /** [defaultOptions] as the request options whose keys the penalty table stores. */
        @JvmStatic
        fun defaults(): Set<app.route.mode.RouteOption> = linkedSetOf<app.route.mode.RouteOption>(
            ChangeEventNormal.INSTANCE,
            FootpathNormal.instance,
            MobilityHandicapNone.instance,
            WalkSpeedNormal.INSTANCE,
            ToDestByFoot.INSTANCE,
            ToStartByFoot.INSTANCE,
        )

        /**
         * [pool] with [option] applied: a transport type is switched on or off, any other option
         * takes the place of the other options of its group.
         */
        @JvmStatic
        fun applyOption(pool: Set<RouteOption>, option: RouteOption): Set<RouteOption> {
            if (option is IconPairRouteOption) {
                return if (option in pool) pool - option else pool + option
            }
            val group = groupOf(option)
            return pool.filterNot { group.isInstance(it) }.toSet() + option
        }

        private fun groupOf(option: RouteOption): Class<out RouteOption> = when (option) {
            is JourneyChangeOption -> JourneyChangeOption::class.java
            is RouteOptionItem -> RouteOptionItem::class.java
            is HandicapOption -> HandicapOption::class.java
            is WalkingSpeedOption -> WalkingSpeedOption::class.java
            is MobilityToDestOption -> MobilityToDestOption::class.java
            is MobilityToStartOption -> MobilityToStartOption::class.java
            else -> option.javaClass
        }
    }
}
