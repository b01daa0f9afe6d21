package ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.feature.support.DateTimes.Companion.iconRes
import app.parcel.TransportType

/**
 * One transport type of the departure filter row: its icon, dimmed while the type is not shown; a
 * tap hands on the opposite of [isActive]. [transportLabel] is read out as its description and
 * [transportHint] as what a tap does.
 */
@Composable
fun TransportationTypeSelectionButton(
    modifier: Modifier = Modifier,
    transportType: TransportType,
    isActive: Boolean,
    transportLabel: String?,
    transportHint: String,
    onSelectionChange: (Boolean) -> Unit,
) {
    Icon(
        painter = painterResource(transportType.iconRes()),
        contentDescription = null,
        tint = Color.Unspecified,
        modifier = modifier
            .semantics(mergeDescendants = true) { transportLabel?.let { contentDescription = it } }
            .clickable(onClickLabel = transportHint, role = Role.Switch) { onSelectionChange(!isActive) }
            .alpha(if (isActive) 1f else 0.4f)
            .size(32.dp),
    )
}
