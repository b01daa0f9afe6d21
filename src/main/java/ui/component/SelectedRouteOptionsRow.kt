package ui.component

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import app.routeoptions.RouteOption
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * The route options a search runs with, as one scrollable row of selected chips (a tap on one hands
 * it to [onOptionClick]) after a button, labelled [a11yRouteOptions], that opens or closes the
 * options sheet ([onClose]).
 */
@Composable
fun selectedRouteOptions(
    modifier: Modifier = Modifier,
    options: Set<RouteOption>,
    onOptionClick: (RouteOption) -> Unit = {},
    a11yRouteOptions: String,
    onClose: () -> Unit = {},
) = Row(
    modifier = modifier.horizontalScroll(rememberScrollState()),
    horizontalArrangement = Arrangement.spacedBy(6.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    IconButton(onClick = onClose, modifier = Modifier.size(36.dp)) {
        Icon(
            painter = painterResource(id = R.drawable.ic_edit),
            contentDescription = a11yRouteOptions,
            tint = HvvTheme.colors.accent,
            modifier = Modifier.size(24.dp),
        )
    }
    options.forEach { option ->
        RouteOptionClip(routeOption = option, selected = true, onClick = onOptionClick)
    }
}
