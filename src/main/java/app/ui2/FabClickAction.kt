package app.ui2

/**
 * The bottom bar's tickets button: while it shows the wallet ([selected]) it opens the wallet,
 * else the tickets. [kind] is the click's variant; the bar has only kind 0.
 */
class FabClickAction(
    private val selected: Boolean,
    private val onWalletClick: () -> Unit,
    private val onTicketsClick: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (selected) onWalletClick() else onTicketsClick()
    }
}
