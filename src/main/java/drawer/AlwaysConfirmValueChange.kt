package drawer

import androidx.compose.material.DrawerValue

// Accepts every drawer value change.
internal object AlwaysConfirmValueChange : (DrawerValue) -> Boolean {
    /**
     * Returning true means no drawer move is ever vetoed.
     */
    override fun invoke(it: DrawerValue) = true
}
