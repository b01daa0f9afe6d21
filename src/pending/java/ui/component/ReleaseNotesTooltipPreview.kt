/*
 * Private composable that builds a ReleaseNotesTooltip through the aliased
 * createReleaseNotesTooltip factory. It then renders that tooltip with 8 dp padding through the
 * composable of the same name.
 */
package ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.penalty.createReleaseNotesTooltip as previewReleaseNotesTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip

@Composable
private fun ReleaseNotesTooltipPreview() {
    val tooltip: ReleaseNotesTooltip = previewReleaseNotesTooltip()
    ReleaseNotesTooltip(Modifier.padding(8.dp), tooltip)
}
