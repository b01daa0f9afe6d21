/*
 * Packs many small two-argument functions into one class and picks each one's behavior by the
 * integer variant fixed at construction. The companion holds one shared instance per variant, and
 * callers use these as (Any?, Any?) -> Any? values. The two-argument invoke dispatches on the
 * variant. Some variants treat the arguments as a Composer and change flags and then draw sample
 * UI such as skeletons, tickets, tabs, dialogs or a map. Others act as savers that read a
 * draggable state's current value, a route option comparator, snap offset calculators, or a string
 * accumulator. Arguments are cast without checks, so a caller must pass the types its variant
 * expects or get a ClassCastException.
 */
package component

import androidx.compose.foundation.Indication
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.crypto.tink.internal.w_2
import com.mapbox.geojson.Point
import common.AppUtils
import context.ContextElement
import de.eos.uptrade.android.fahrinfo.hamburg.R
import lantatro.TimeFrameSelectionDialogContent
import drawer.DrawerInBackState
import geo.PointLists
import app.ui.dialog.InfoDialog
import kotlin.jvm.internal.Lambda
import map.MapLayout
import app.places.DeletedState
import app.routeoptions.IconPairRouteOption
import app.routeoptions.RouteOption
import sections.SectionSamples
import app.snapper.SnapperLayoutInfo
import app.snapper.SnapperLayoutInfoImpl
import app.snapper.SnapperLayoutItemInfo
import app.route.compose.AppTheme
import app.ticket.purchase.PendingStatus
import app.ticket.purchase.PurchaseStatus

/**
 * The arity of 2 given to Lambda matches the two-argument invoke. The variant is public and never
 * changes, and every branch below keys on it.
 */
class ComposableLambdas(@JvmField val variant: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    @Composable
    fun rememberIndication(): Indication {
        return when (variant) {
            18 -> rememberRipple(bounded = false, radius = 16.dp, color = AppTheme.colors.rippleColor)
            else -> rememberRipple(bounded = false, radius = 16.dp, color = AppTheme.colors.rippleColor)
        }
    }

    /**
     * Computes where a snapped item's leading edge should sit, measured in pixels from the start
     * of the viewport. Both computing branches cast the layout to SnapperLayoutInfoImpl, so any
     * other implementation throws. Any variant other than 26 or 27, including 28, returns 0, which
     * snaps items to the start.
     */
    fun snapOffset(layout: SnapperLayoutInfo, item: SnapperLayoutItemInfo): Int {
        return when (variant) {
            // The free space is halved to center the item. For example, with viewportEndOffset
            // 1000, afterContentPadding 100 and an item size of 200, the result is (1000 - 100 + 0
            // - 200) / 2 + 0 = 350. Integer division truncates, so an item size of 201 gives 349.
            26 -> {
                val layoutInfoImpl = (layout as SnapperLayoutInfoImpl)

                val lazyListLayoutInfo = layoutInfoImpl.lazyListState.layoutInfo

                // Return the offset that will ensure that the item be placed is offset to the center of the
                // container
                val itemOffset = 0
                (
                    lazyListLayoutInfo.viewportEndOffset -
                        lazyListLayoutInfo.afterContentPadding +
                        itemOffset -
                        item.lazyListItem.size
                    ) / 2 +
                    itemOffset
            }
            // This places the item flush with the end edge minus the end padding. Using the same
            // numbers, the result is 1000 - 100 - 200 = 700. The result goes negative if the item
            // is larger than the visible space.
            27 -> {
                val layoutInfoImpl = (layout as SnapperLayoutInfoImpl)

                val lazyListLayoutInfo = layoutInfoImpl.lazyListState.layoutInfo

                // Return the offset that will ensure that the item placed at the end of the container
                lazyListLayoutInfo.viewportEndOffset - lazyListLayoutInfo.afterContentPadding - item.lazyListItem.size
            }
            else -> 0
        }
    }

    /**
     * Reached only through invokeComposable for variants 0–15, 20 and 22–25. Any variant not
     * listed in the when, such as 25, falls to the map branch.
     */
    @Composable
    fun invoke() {
        when (variant) {
            0 -> DepartureSkeletons.ClusterSkeleton()
            1 -> DepartureStationSkeleton()
            2 -> FavoritePlace(place = AppUtils.createPlace())
            3 -> FavoritePlace(place = AppUtils.createPlace(deletedState = DeletedState))
            4 -> LineSkeleton()
            5 -> PlaceSkeleton()
            6 -> PurchasedTicket(ticket = w_2.J(PurchaseStatus.unknown, null, 253))
            7 -> PurchasedTicket(ticket = w_2.J(PurchaseStatus.valid, null, 237))
            8 -> PurchasedTicket(
                ticket = w_2.J(
                    PendingStatus.pending,
                    "Some really long ticket name that will wrap in multiple lines that makes height really big",
                    249
                )
            )
            9 -> ScheduleSkeleton()
            10 -> ScheduleRecommendedSkeleton()
            11 -> SectionLinePlace(section = SectionSamples.createDefaultSection(), isFirstItem = true, isCountries = true)
            12 -> {
                // remember keeps the selected index across recompositions. The click callback
                // writes back into this state, so tapping a tab recomposes the layout with the new
                // selection.
                var selectedTabIndex by remember { mutableIntStateOf(0) }

                val tabTitles = listOf("Störungsalarm", "Abo")

                TabLayout(tabs = tabTitles, selectedTabIndex = selectedTabIndex) { index ->
                    selectedTabIndex = index
                }
            }
            13 -> {
                var selectedTabIndex by remember { mutableIntStateOf(0) }

                val tabTitles = listOf("Störungsalarm", "Erinnerungen", "Abo", "More")

                TabLayout(tabs = tabTitles, selectedTabIndex = selectedTabIndex) { index ->
                    selectedTabIndex = index
                }
            }
            14 -> TabDivider()
            15 -> TabDivider()
            // Empty drawer content
            20 -> {}
            22 -> {
                // stringResource resolves against the current composition's resources, which is
                // why the strings are read here rather than passed in.
                val titleText = stringResource(id = R.string.disturbance_alarm_time_frame_selection_dialog_title)
                val messageText = stringResource(id = R.string.disturbance_alarm_time_frame_selection_dialog_message)

                TimeFrameSelectionDialogContent(titleText, messageText)
            }
            23 -> InfoDialog(
                title = "Lorem Ipsum",
                text = "Contrary to popular belief, Lorem Ipsum is not simply random text. It has roots in a piece of",
                buttonText = "Got it",
                isCheckboxChecked = false
            )
            24 -> InfoDialog(
                title = "Lorem Ipsum",
                text = "Contrary to popular belief, Lorem Ipsum is not simply random text. It has roots in a piece of",
                buttonText = "Got it",
                isCheckboxChecked = true
            )
            else -> {
                // Point.fromLngLat takes longitude first and latitude second. The single point is
                // wrapped by PointLists.of before it reaches MapLayout.
                val point = Point.fromLngLat(
                    9.993682,
                    53.551086
                )
                MapLayout(showUserLocation = false, points = PointLists.of(point))
            }
        }
    }

    /**
     * Casts both arguments according to the variant, so their meaning changes per branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            // Acts as the save function of a saver. The SaverScope is cast but not otherwise used,
            // and the stored value is the anchored state's currentValue.
            16 -> {
                val scopeInstance = p1 as SaverScope
                val stateInstance = p2 as BottomSheetState2
                stateInstance.anchoredDraggableState.currentValue
            }
            17 -> {
                // Values that are not an IconPairRouteOption, including null, sort before
                // IconPairRouteOption values; two values of the same kind compare equal.
                val aInstance = p1 as RouteOption?
                val bInstance = p2 as RouteOption?

                val aIsPair = aInstance is IconPairRouteOption
                val bIsPair = bInstance is IconPairRouteOption
                if (aIsPair == bIsPair) 0 else if (!aIsPair) -1 else 1
            }
            // Variants 18 and 19 both return the same remembered ripple indication.
            18, 19 -> invokeComposable(p1, p2) { rememberIndication() }
            // This branch mirrors variant 16 for the drawer, saving the draggable state's
            // currentValue.
            21 -> {
                (p1 as SaverScope)
                val stateInstance = p2 as DrawerInBackState
                stateInstance.draggableState.currentValue
            }
            // Variant 28 falls to the else branch of snapOffset, so it always yields 0.
            26, 27, 28 -> snapOffset(p1 as SnapperLayoutInfo, p2 as SnapperLayoutItemInfo)
            in 0..15, 20, in 22..25 -> {
                invokeComposable(p1, p2) { invoke() }
                Unit
            }
            else -> {
                // This is a fold step that joins context elements with ", " and adds no leading
                // separator. For example, "" with A gives "A", then "A" with B gives "A, B". It
                // covers variant 29 and any other number not matched above.
                val accString = p1 as String
                val element = p2 as ContextElement
                if (accString.isEmpty()) element.toString() else "$accString, $element"
            }
        }
    }

    // Runs composable content with the composer and change flags handed to the two-argument invoke
    @Suppress("UNCHECKED_CAST")
    private fun <T> invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer as Composer, (changed as Number).toInt())

    /**
     * Each field is a shared instance whose variant must match a branch in the methods above.
     * Callers reuse these rather than constructing new ones.
     */
    companion object {
        @JvmField val departureClusterSkeleton = ComposableLambdas(0)
        @JvmField val departureStationSkeleton = ComposableLambdas(1)
        @JvmField val favoritePlaceLine = ComposableLambdas(2)
        @JvmField val favoritePlaceAlt = ComposableLambdas(3)
        @JvmField val lineSkeleton = ComposableLambdas(4)
        @JvmField val placeSkeleton = ComposableLambdas(5)
        @JvmField val purchasedTicketFirst = ComposableLambdas(6)
        @JvmField val purchasedTicketSecond = ComposableLambdas(7)
        @JvmField val purchasedTicketLong = ComposableLambdas(8)
        @JvmField val scheduleSkeleton = ComposableLambdas(9)
        @JvmField val scheduleSkeletonThird = ComposableLambdas(10)
        @JvmField val sectionLinePlace = ComposableLambdas(11)
        @JvmField val tabLayoutState = ComposableLambdas(12)
        @JvmField val tabLayoutMore = ComposableLambdas(13)
        @JvmField val tabLayoutSeparate = ComposableLambdas(14)
        @JvmField val tabLayoutLast = ComposableLambdas(15)
        @JvmField val stateSaver = ComposableLambdas(16)
        @JvmField val elementComparator = ComposableLambdas(17)
        @JvmField val serviceCancellationIndication = ComposableLambdas(18)
        @JvmField val servicePlatformIndication = ComposableLambdas(19)
        @JvmField val drawerInBackScaffold = ComposableLambdas(20)
        @JvmField val drawerValueSaver = ComposableLambdas(21)
        @JvmField val timeFrameDialog = ComposableLambdas(22)
        @JvmField val infoDialog = ComposableLambdas(23)
        @JvmField val infoDialogChecked = ComposableLambdas(24)
        @JvmField val map = ComposableLambdas(25)
        @JvmField val layoutCenterOffset = ComposableLambdas(26)
        // Variant 28 snaps items to offset 0, which is the start of the viewport.
        @JvmField val layoutStartOffset = ComposableLambdas(28)
        // Variant 29 reaches the string-joining branch.
        @JvmField val joinElements = ComposableLambdas(29)
    }
}
