/*
 * Binds one ChangeState to a callback so it can be passed on as a no-argument click action.
 */
package favorites.setplace

import app.ticket.availability.ChangeState

class PlaceActionCall(
    private val action: (ChangeState) -> Unit,
    private val item: ChangeState,
    private val kind: Int
) : () -> Unit {
    fun invokeAction() {
        // Every kind, listed or not, makes the same call with item.
        when (kind) {
            0 -> action.invoke(item)
            1 -> action.invoke(item)
            2 -> action.invoke(item)
            3 -> action.invoke(item)
            else -> action.invoke(item)
        }
    }

    override fun invoke() {
        invokeAction()
    }
}
