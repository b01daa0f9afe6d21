package app.route.options

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.routeoptions.RouteOption
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Lambda that builds the complete set of LazyList items for the route options dialog.
 * Wires all state parameters to the helper composables (ResetButtonItem, CategoryItem, etc.)
 * via invoke operators.
 */
internal class RouteOptionsLazyContent(
    val onDismiss: () -> Unit,
    val transportState: State<*>,
    val bikeState: State<Float>,
    val transportSelection: MutableState<Boolean>,
    val transportFilterState: State<*>,
    val transportOptions: Set<RouteOption>,
    val onSelect: (RouteOption) -> Unit,
    val bikeSelection: MutableState<Boolean>,
    val bikeFilterState: State<*>,
    val accessSelection: MutableState<Boolean>,
    val accessFilterState: State<*>,
    val walkSelection: MutableState<Boolean>,
    val walkFilterState: State<*>,
    val walkOptions: Set<RouteOption>,
    val tariffSelection: MutableState<Boolean>,
    val tariffFilterState: State<*>,
    val sharingSelection: MutableState<Boolean>,
    val sharingFilterState: State<*>,
    val comfortSelection: MutableState<Boolean>,
    val comfortFilterState: State<*>,
) : (LazyListScope) -> Unit {

    // populates the LazyList with reset button, transport, bike, access, walking, tariff, sharing and comfort sections
    override fun invoke(scope: LazyListScope) {
        // Item order is the on-screen order, so moving a scope.item call moves its section in the
        // dialog. Each item has no key, so items are identified by position.
        scope.item {
            /**
             * Reset button for dialog
             */
            @Suppress("UNCHECKED_CAST")
            ResetButtonItem(
                resetDisabledState = transportState as State<Boolean>,
                resetAlphaState = bikeState,
                onResetClick = onDismiss,
            ).render(this)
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
                checkedState = transportSelection,
                valueState = transportFilterState,
                options = transportOptions,
                onChange = onSelect,
                category = 0,
            ).render(this)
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
                checkedState = bikeSelection,
                valueState = bikeFilterState,
                onChange = onSelect,
                category = 0,
            ).render(this)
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
                checkedState = accessSelection,
                valueState = accessFilterState,
                onChange = onSelect,
                category = 1,
            ).render(this)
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
                checkedState = walkSelection,
                valueState = walkFilterState,
                options = walkOptions,
                onChange = onSelect,
                category = 1,
            ).render(this)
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
                checkedState = tariffSelection,
                valueState = tariffFilterState,
                onChange = onSelect,
                category = 2,
            ).render(this)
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
                checkedState = sharingSelection,
                valueState = sharingFilterState,
                onChange = onSelect,
                category = 3,
            ).render(this)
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
                checkedState = comfortSelection,
                valueState = comfortFilterState,
                onChange = onSelect,
                category = 4,
            ).render(this)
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
