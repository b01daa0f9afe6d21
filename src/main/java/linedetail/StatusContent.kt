/*
 * Shows the service toolbar fully collapsed, with its back action calling onRetry.
 */
package linedetail

import androidx.compose.runtime.Composable
import de.zenbetro.info.repositories.database.entity.line.Service
import ui.component.CollapsingServiceToolbar

@Composable
fun StatusContent(viewState: Int, service: Service, onRetry: () -> Unit) =
    when (viewState) {
        // A viewState of 0 and every other value make the same call, so viewState doesn't change
        // the output.
        0 -> CollapsingServiceToolbar(service = service, collapseFraction = 1f, onBackClick = onRetry)
        else -> CollapsingServiceToolbar(service = service, collapseFraction = 1f, onBackClick = onRetry)
    }
