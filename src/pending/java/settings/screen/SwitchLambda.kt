/*
 * Packs one of three zero-argument behaviours into a single function object chosen by kind, with
 * target holding whatever that behaviour needs.
 */
package settings.screen

import app.settings.AppearanceMode
import app.settings.DarkAppearance
import app.settings.LightAppearance
import app.settings.SystemAppearance
import holder.StateHolder
import source.StateSource

private class SwitchLambda(
    private val target: Any?,
    private val loadState: Boolean,
    private val kind: Int,
) : Function0<Any> {

    /**
     * This constructor selects kind 1, storing the action as target.
     */
    constructor(loadState: Boolean, updateState: () -> Unit) : this(updateState, loadState, 1)

    override fun invoke(): Any {
        when (kind) {
            // Whether the dark look applies; the system mode uses the given flag
            0 -> return when (target as AppearanceMode) {
                is DarkAppearance -> true
                is LightAppearance -> false
                is SystemAppearance -> loadState
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val updateState = target as () -> Unit
                // Kind 1 runs the stored action only when the flag is true, and returns Unit in
                // both cases.
                if (!loadState) return Unit
                updateState()
                return Unit
            }
            else -> return StateHolder(target as StateSource, loadState)
        }
    }
}
