/*
 * Shows the ticket tooltip at the centre of the map rectangle and, when its focus-location action
 * is clicked, opens the ticket dashboard through the wallet model.
 */
package app.ui2

import android.app.Activity
import androidx.compose.ui.geometry.Rect
import de.zenbetro.info.ui.dialog.wallet.WalletViewModel
import tooltip.TooltipResult
import tooltip.TooltipController
import tooltip.TicketTooltip

private suspend fun mapLocationHandler(
    mapState: TooltipController,
    mapRect: Rect,
    activity: Activity?,
    walletModel: WalletViewModel

) {
    // Note: show tooltip at center of map
    when (mapState.showAt(TicketTooltip, mapRect.center)) {
        TooltipResult.FocusLocationClicked -> {
            // The dashboard call needs an Activity, so with a null activity the click is ignored.
            if (activity != null) {
               walletModel.ticketManager.showDashboard(activity)
            }
        }

        else -> Unit
    }
}
