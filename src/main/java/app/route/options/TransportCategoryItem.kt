/*
 * Renders one of five expandable route-option sections as a lazy list item, picking its title and
 * body by category number. Every branch flips the shared checkedState on a header click and hands
 * onChange to its body, which reports option taps. The body always reads valueState as
 * State<OptionSelection>, while the header reads the current value as a Set for category 0 and as
 * OptionSelection for the rest.
 */
package app.route.options

import app.routeoptions.RouteOption

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import de.eos.uptrade.android.fahrinfo.hamburg.R

import ui.component.ExpandableRouteOptions
import ui.OptionSelection

/**
 * Each section keeps its own checkedState, so expanding one does not collapse another.
 */
class TransportCategoryItem(
    private val checkedState: MutableState<Boolean>,
    private val valueState: State<*>,
    private val onChange: (RouteOption) -> Unit,
    // Selects the rendered section: 0 change events, 1 footpaths, 2 walking speed, 3 way to start, else way to destination
    private val category: Int,
) : LazyItemProvider {

    /**
     * The suppression covers the generic casts of valueState, which erasure leaves unchecked; a
     * wrong element type only shows where a body reads the value. Any category outside 0 to 3,
     * negatives included, takes the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun LazyItemScope.renderItem() = when (category) {
        // The body lists the fixed default journey change options, so the header's Set cast is the
        // only check on this value.
        0 -> ExpandableRouteOptions(
            title = stringResource(id = R.string.route_options_category_journey_change_event),
            checked = checkedState.value,
            selectedValue = valueState.value as Set<*>,
            onClickAction = { checkedState.value = !checkedState.value },
            content = { SelectedOptionsContent(onChange, valueState as State<OptionSelection>).renderContent() },
        )
        // The footpath body is invoked as a function rather than through renderContent.
        1 -> ExpandableRouteOptions(
            title = stringResource(id = R.string.route_options_category_journey_footpaths),
            checked = checkedState.value,
            selectedValue = valueState.value as OptionSelection,
            onClickAction = { checkedState.value = !checkedState.value },
            content = { SelectableOptionsContent(onChange, valueState as State<OptionSelection>)() },
        )
        // The walking speed section pairs its title with SelectableTransportOptionsContent.
        2 -> ExpandableRouteOptions(
            title = stringResource(id = R.string.route_options_category_mobility_walking_speed),
            checked = checkedState.value,
            selectedValue = valueState.value as OptionSelection,
            onClickAction = { checkedState.value = !checkedState.value },
            content = { SelectableTransportOptionsContent(onChange, valueState as State<OptionSelection>)() },
        )
        // The to-start section pairs its title with SelectableBikeOptionsContent; the else branch
        // uses SelectableAccessOptionsContent.
        3 -> ExpandableRouteOptions(
            title = stringResource(id = R.string.route_options_category_mobility_to_start),
            checked = checkedState.value,
            selectedValue = valueState.value as OptionSelection,
            onClickAction = { checkedState.value = !checkedState.value },
            content = { SelectableBikeOptionsContent(onChange, valueState as State<OptionSelection>)() },
        )
        else -> ExpandableRouteOptions(
            title = stringResource(id = R.string.route_options_category_mobility_to_dest),
            checked = checkedState.value,
            selectedValue = valueState.value as OptionSelection,
            onClickAction = { checkedState.value = !checkedState.value },
            content = { SelectableAccessOptionsContent(onChange, valueState as State<OptionSelection>)() },
        )
    }

}
