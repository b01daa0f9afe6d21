package ui.component

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.route.compose.LocalTypography
import de.zenbetro.info.repositories.repository.privarel.model.route.Section

/**
 * The animated section text as Kotlin (the compiled form stays in SectionTextContent.kt): the
 * target section's schedule text, read with the given flag, in the given colour.
 */
object SectionTextContent {
    fun Factory(line: Boolean, textColor: Color): @Composable AnimatedContentScope.(Section) -> Unit = { targetSection ->
        Text(
            targetSection.getScheduleText(LocalContext.current, line),
            Modifier.padding(start = 8.dp),
            textColor,
            style = LocalTypography.current.subline1,
        )
    }
}
