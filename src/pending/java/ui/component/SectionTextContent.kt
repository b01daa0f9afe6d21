/*
 * Holds the content for an AnimatedContent block that shows a schedule line for each target
 * Section. The selection state and the text colour are captured when the object is built. Each
 * time the animated target changes, the text is rebuilt from the new section.
 */
package ui.component

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import app.common.util.getContext as currentContext
import app.route.compose.LocalTypography

class SectionTextContent(
    val isSelected: Boolean,
    val textColor: Color,
) : Function4<AnimatedContentScope, Section, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        AnimatedContent: AnimatedContentScope,
        targetSection: Section,
        composer: Composer?,
        n: Int,
    ) {
        val context = currentContext()
        // The text comes from the section itself, given the current context and the captured
        // isSelected flag, so the same section can read differently when selected.
        val text = targetSection.getScheduleText(context, isSelected)
        val style = LocalTypography.current.subline1
        Text(
            text,
            Modifier.padding(start = 8.dp),
            textColor,
            style = style,
        )
    }
}
