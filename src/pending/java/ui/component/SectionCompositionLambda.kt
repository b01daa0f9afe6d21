/*
 * Recomposition callback that calls individualStep again with the section, colors, highlight state
 * and modifier it captured. It uses the composer passed in at that moment.
 */
package ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import de.zenbetro.info.repositories.repository.privarel.model.route.Section

internal class SectionCompositionLambda(
    private val modifier: Modifier,
    private val section: Section,
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val highlighted: Boolean,
    private val changedFlags: Int,
    private val extraFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. Instead, the captured changedFlags with the
        // lowest bit set are run through updateChangedFlags, and extraFlags is passed through as
        // is.
        individualStep(
            modifier,
            section,
            primaryColor,
            secondaryColor,
            highlighted,
            composer,
            updateChangedFlags(changedFlags or 1),
            extraFlags,
        )
    }
}
