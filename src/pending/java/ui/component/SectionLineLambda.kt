/*
 * Wraps a sectionIndividual call and its captured modifier, section, position flags and click
 * handler as a (Composer, Int) function, so the composition can run that call again by itself.
 */
package ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import de.zenbetro.info.repositories.repository.privarel.model.route.Section

class SectionLineLambda(
    private val modifier: Modifier,
    private val section: Section,
    private val isFirst: Boolean,
    private val isLast: Boolean,
    private val isSelected: Boolean,
    private val onClick: Function1<Section?, Unit>,
    private val flags: Int,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // The incoming Int is ignored; flags or 1 sets the lowest changed bit, so the call
        // recomposes instead of skipping.
        sectionIndividual(
            modifier, section, isFirst, isLast, isSelected, onClick,
            composer, updateChangedFlags(flags or 1), changedFlags
        )
    }
}
