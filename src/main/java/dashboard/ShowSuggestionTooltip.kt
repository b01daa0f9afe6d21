package dashboard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip
import ui.component.FavoriteTooltip as FavoriteTooltipCard
import ui.component.PermissionTooltip as PermissionTooltipCard
import ui.component.ReleaseNotesTooltip as ReleaseNotesTooltipCard

/**
 * The dashboard's one suggestion tooltip over its tooltip-coloured background: the release notes
 * first, else the permission tooltip, else the favourite tooltip; with none only the background
 * shows. Each tooltip's first action confirms it, the second closes it.
 */
@Composable
fun showSuggestionTooltip(
    modifier: Modifier = Modifier,
    favoriteTooltip: FavoriteTooltip? = null,
    permissionTooltip: PermissionTooltip? = null,
    releaseNotesTooltip: ReleaseNotesTooltip? = null,
    onReleaseNotesShown: (ReleaseNotesTooltip) -> Unit = NoopReleaseNotesTooltipB,
    onButton1Click: (ReleaseNotesTooltip) -> Unit = NoopReleaseNotesTooltipD,
    onFavoriteTooltipShown: (FavoriteTooltip) -> Unit = FavoriteTooltipLambdaB,
    onTooltipClick: (FavoriteTooltip) -> Unit = FavoriteTooltipLambdaD,
    onPermissionTooltipShown: (PermissionTooltip) -> Unit = PermissionTooltipLambdaA,
    onButton2Click: (PermissionTooltip) -> Unit = PermissionTooltipLambdaB,
) {
    Box(modifier) {
        val color = HvvTheme.colors.tooltipBackground.value.toLong()
        // The background takes the size that the tooltip gives the box.
        val background = remember(color) { CircleCanvasDrawer(color, 2) }
        Canvas(Modifier.matchParentSize()) { background.drawScope(this) }
        val padding = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp)
        when {
            releaseNotesTooltip != null ->
                ReleaseNotesTooltipCard(padding, releaseNotesTooltip, onReleaseNotesShown, onButton1Click)
            permissionTooltip != null ->
                PermissionTooltipCard(padding, permissionTooltip, onPermissionTooltipShown, onButton2Click)
            favoriteTooltip != null ->
                FavoriteTooltipCard(padding, favoriteTooltip, onFavoriteTooltipShown, onTooltipClick)
        }
    }
}
