package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.common.util.getContext
import app.helpers.coilImagePainter
import app.parcel.Line
import app.route.compose.HvvTheme
import app.util.formatLocalizedName

/**
 * The lines an announcement or message is about, as a wrapping row of their logos, followed by
 * "+N" when [additionalLines] more lines are not shown. Screen readers hear the group as one
 * text: [a11yDescriptionPlural] (the "affected lines" phrase) and the lines' spoken names.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LineGroup(
    modifier: Modifier = Modifier,
    lineNames: List<*>,
    additionalLines: Int? = null,
    a11yDescriptionPlural: String = "",
) {
    val context = getContext()
    val lines = lineNames.filterIsInstance<Line>()
    val spokenNames = lines.joinToString { formatLocalizedName(context, it) ?: it.name }
    FlowRow(
        modifier = modifier
            .padding(vertical = 8.dp)
            .clearAndSetSemantics { contentDescription = a11yDescriptionPlural + spokenNames },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        lines.forEach { line ->
            Image(
                painter = coilImagePainter(line),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )
        }
        if (additionalLines != null && additionalLines > 0) {
            Text(
                text = "+$additionalLines",
                modifier = Modifier.align(Alignment.CenterVertically),
                color = HvvTheme.colors.secondaryText,
                style = HvvTheme.typographies.body,
            )
        }
    }
}
