/*
 * Shows a release notes tooltip as a full-width card framed by a rounded 4dp border. The content
 * and the confirm and close callbacks are handed to ReleaseNotesTooltipContent. Both callbacks
 * default to a shared no-op.
 */
package ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip

@Composable
public fun ReleaseNotesTooltip(
    modifier: Modifier = Modifier,
    releaseNotesTooltip: ReleaseNotesTooltip,
    onConfirm: (ReleaseNotesTooltip) -> Unit = ReleaseNotesTooltipNoOp,
    onClose: (ReleaseNotesTooltip) -> Unit = ReleaseNotesTooltipNoOp,
) {
    // This rounded shape is used only for the border. The card itself gets square corners, and the
    // 4dp padding applied after the border insets it inside the stroke.
    val shape = RoundedCornerShape(size = 14.dp)

    ThemedCard(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 4.dp,
                color = HvvTheme.colors.tooltipBorder,
                shape = shape
            )
            .padding(all = 4.dp),
        shape = RoundedCornerShape(size = 0.dp),
        selected = false
    ) {
        ReleaseNotesTooltipContent(
            onClose = onClose,
            tooltip = releaseNotesTooltip,
            onConfirm = onConfirm
        )
    }
}
