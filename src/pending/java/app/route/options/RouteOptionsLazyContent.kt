package app.route.options

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.routeoptions.RouteOption
import ui.OptionSelection

/**
 * Lambda that builds the complete set of LazyList items for the route options dialog.
 * Wires all state parameters to the helper composables (ResetButtonItem, CategoryItem, etc.)
 * via invoke operators.
 */
internal class RouteOptionsLazyContent(
    val onDismiss: () -> Unit,
    val transportState: State<EdgeRoutingContracts.OptionDistanceTimeStatus?>,
    val bikeState: State<EdgeRoutingContracts.OptionDistanceTimeStatus?>,
    val transportSelection: MutableState<OptionSelection>,
    val transportFilterState: State<OptionSelection>,
    val transportOptions: Set<RouteOption>,
    val onSelect: (RouteOption) -> Unit,
    val bikeSelection: MutableState<OptionSelection>,
    val bikeFilterState: State<OptionSelection>,
    val accessSelection: MutableState<OptionSelection>,
    val accessFilterState: State<OptionSelection>,
    val walkSelection: MutableState<OptionSelection>,
    val walkFilterState: State<OptionSelection>,
    val walkOptions: Set<RouteOption>,
    val tariffSelection: MutableState<OptionSelection>,
    val tariffFilterState: State<OptionSelection>,
    val sharingSelection: MutableState<OptionSelection>,
    val sharingFilterState: State<OptionSelection>,
    val comfortSelection: MutableState<OptionSelection>,
    val comfortFilterState: State<OptionSelection>,
) : LazyListScope.() -> Unit {

    // populates the LazyList with reset button, transport, bike, access, walking, tariff, sharing and comfort sections
    override fun invoke(scope: LazyListScope) {
        // Item order is the on-screen order, so moving a scope.item call moves its section in the
        // dialog. Each item has no key, so items are identified by position.
        scope.item {
            /**
             * Reset button for dialog
             */
            ResetButtonItem(
                resetEnabledState = transportState,
                resetAlphaState = bikeState,
                onResetClick = onDismiss,
            ).invoke()
        }
        // Two consecutive 8dp spacers give 16dp between the reset button and the first category.
        scope.item {
            /**
             * Space between categories
             */
            Spacer(modifier = Modifier.height(8.dp))
        }
        scope.item {
            /**
             * Space between categories
             */
            Spacer(modifier = Modifier.height(8.dp))
        }
        // CategoryItem takes an explicit options set, while TransportCategoryItem does not; kind 0
        // here and kind 1 for walking pick different variants of the same item.
        scope.item {
            /**
             * Transport header and options step
             */
            CategoryItem(
                valueState = transportSelection,
                checkedState = transportFilterState,
                options = transportOptions,
                onChange = onSelect,
                kind = 0,
            ).invoke()
        }
        // Within each group of categories a single 4dp spacer separates neighbours.
        scope.item {
            /**
             * Space between categories
             */
            Spacer(modifier = Modifier.height(4.dp))
        }
        // Bike and access both use TransportCategoryItem and differ only in their states and kind,
        // 0 versus 1.
        scope.item {
            /**
             * Bike header and options step
             */
            TransportCategoryItem(
                valueState = bikeSelection,
                checkedState = bikeFilterState,
                onChange = onSelect,
                kind = 0,
            ).invoke()
        }
        scope.item {
            /**
             * Space between categories
             */
            Spacer(modifier = Modifier.height(4.dp))
        }
        // Kind values for TransportCategoryItem run 0 to 4 across bike, access, tariff, sharing
        // and comfort; each section needs its own value.
        scope.item {
            /**
             * Access header and options step
             */
            TransportCategoryItem(
                valueState = accessSelection,
                checkedState = accessFilterState,
                onChange = onSelect,
                kind = 1,
            ).invoke()
        }
        // Three 8dp spacers in a row give 24dp between the access section and the walking section.
        scope.item {
            /**
             * Space between categories
             */
            Spacer(modifier = Modifier.height(8.dp))
        }
        scope.item {
            /**
             * Space between categories
             */
            Spacer(modifier = Modifier.height(8.dp))
        }
        scope.item {
            /**
             * Space between categories
             */
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Walking uses CategoryItem with kind 1 and the walkOptions set passed into this class.
        scope.item {
            /**
             * Walking header and options step
             */
            CategoryItem(
                valueState = walkSelection,
                checkedState = walkFilterState,
                options = walkOptions,
                onChange = onSelect,
                kind = 1,
            ).invoke()
        }
        scope.item {
            /**
             * Space between categories
             */
            Spacer(modifier = Modifier.height(4.dp))
        }
        // Tariff, sharing and comfort follow with kinds 2, 3 and 4, each set apart by a 4dp
        // spacer.
        scope.item {
            /**
             * Tariff header and options step
             */
            TransportCategoryItem(
                valueState = tariffSelection,
                checkedState = tariffFilterState,
                onChange = onSelect,
                kind = 2,
            ).invoke()
        }
        scope.item {
            /**
             * Space between categories
             */
            Spacer(modifier = Modifier.height(4.dp))
        }
        scope.item {
            /**
             * Sharing header and options step
             */
            TransportCategoryItem(
                valueState = sharingSelection,
                checkedState = sharingFilterState,
                onChange = onSelect,
                kind = 3,
            ).invoke()
        }
        scope.item {
            /**
             * Space between categories
             */
            Spacer(modifier = Modifier.height(4.dp))
        }
        scope.item {
            /**
             * Comfort header and options step
             */
            TransportCategoryItem(
                valueState = comfortSelection,
                checkedState = comfortFilterState,
                onChange = onSelect,
                kind = 4,
            ).invoke()
        }
        // Trailing 4dp spacer after comfort, so the list does not end flush with the last section.
        scope.item {
            /**
             * Space between categories
             */
            Spacer(modifier = Modifier.height(4.dp))
        }
    }

}
