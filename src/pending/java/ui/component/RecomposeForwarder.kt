/*
 * Restart lambda that composes LoadAdditionalSchedules again with the captured arguments, ignoring
 * the incoming flags.
 */
package ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class RecomposeForwarder(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val checked: Boolean,
    private val onValueChange: Function1<Boolean, Unit>,
    private val configuration: Int,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Setting the lowest bit forces recomposition, and updateChangedFlags adapts the saved
        // flags for the restart; flags is passed on unchanged.
        val updatedFlags = updateChangedFlags(configuration or 1)
        LoadAdditionalSchedules(
            modifier,
            enabled,
            checked,
            onValueChange,
            composer,
            updatedFlags,
            flags,
        )
    }
}
