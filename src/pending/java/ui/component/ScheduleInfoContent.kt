/*
 * Composable content lambda that renders a schedule info through one of three composables chosen
 * by mode, passing them the captured modifier and flags.
 */
package ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo

class ScheduleInfoContent(
    private val modifier: Modifier,
    private val scheduleInfo: ScheduleInfo,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val mode: Int
): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Mode 0 picks Title, 1 picks Sections, and any other value picks Duration; each branch
        // ORs 0x1 into the captured changed flags before passing them through updateChangedFlags.
        when (mode) {
            0 -> Title(modifier, scheduleInfo, composer, updateChangedFlags(changedFlags or 0x1), defaultFlags)
            1 -> Sections(modifier, scheduleInfo, composer, updateChangedFlags(changedFlags or 0x1), defaultFlags)
            else -> Duration(modifier, scheduleInfo, composer, updateChangedFlags(changedFlags or 0x1), defaultFlags)
        }
    }
}
