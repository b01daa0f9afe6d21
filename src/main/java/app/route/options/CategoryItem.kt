/*
 * Renders one expandable route-options section as a lazy list item, choosing its title, summary
 * and body from the category number. The header click flips the shared checkedState, and option
 * clicks inside the body go straight to onChange. valueState holds the current selection: it is
 * cast to Set for category 0 and to OptionSelection otherwise, so a state of the wrong type fails
 * at composition.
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
import summary.SummaryStyle
import ui.OptionSelection

class CategoryItem(
    private val checkedState: MutableState<Boolean>,
    private val valueState: State<*>,
    private val options: Set<RouteOption>,
    private val onChange: (RouteOption) -> Unit,
    // 0 renders the means of transport section, anything else the mobility handicap section
    private val category: Int,
) : LazyItemProvider {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun LazyItemScope.renderItem() {
        when (category) {
            0 -> {
                // The grid reads the same valueState as the header summary, so the header summary
                // and the check marks follow one state.
                ExpandableRouteOptions(
                    title = stringResource(id = R.string.route_options_category_journey_means_of_transport),
                    checked = checkedState.value,
                    selectedValue = valueState.value as Set<*>,
                    summaryStyle = SummaryStyle.Transport,
                    onClickAction = { checkedState.value = !checkedState.value },
                    content = { CategoryListContent(options, enabledState = valueState as State<Set<RouteOption>>, onChange).renderContent() },
                )
            }
            else -> {
                // No summaryStyle is passed here, and the body gets only the options and onChange,
                // not valueState.
                ExpandableRouteOptions(
                    title = stringResource(id = R.string.route_options_category_mobility_handicap),
                    checked = checkedState.value,
                    selectedValue = valueState.value as OptionSelection,
                    onClickAction = { checkedState.value = !checkedState.value },
                    content = { FixedOptionsContent(options, onChange)() },
                )
            }
        }
    }

}
