/*
 * Lays out each route option as a selectable header in a three-column grid, with a label and
 * accent-tinted icon taken from the option's resource ids. A header shows as checked when the set
 * in enabledState contains the option. A click only forwards the option to onOptionChange, so the
 * check mark changes only after the owner updates enabledState.
 */
package app.route.options

import app.routeoptions.RouteOption

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import androidx.compose.material.Text
import gridlayout.VerticalGrid
import app.route.compose.AppTheme

class CategoryListContent(
    private val options: Set<RouteOption>,
    private val enabledState: State<Set<RouteOption>>,
    private val onOptionChange: (RouteOption) -> Unit,
) : ComposableProvider {

    /**
     * Headers follow the set's iteration order; reading enabledState.value here makes the grid
     * recompose whenever the set changes.
     */
    @Composable
    override fun renderContent() = VerticalGrid(
        modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp),
        columns = 3,
        content = {
            options.forEach { option ->
                SelectableHeader(
                    checked = enabledState.value.contains(option),
                    onClicked = {
                        onOptionChange(option)
                    },
                    text = {
                        Text(stringResource(id = option.labelRes))
                    },
                    icon = {
                        Icon(
                            painter = painterResource(id = option.iconRes),
                            tint = AppTheme.colors.accent,
                            contentDescription = null,
                        )
                    },
                )
            }
        },
    )

}
