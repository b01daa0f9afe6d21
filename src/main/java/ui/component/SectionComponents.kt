/*
 * Renders a route section in two ways: as a rounded card that can be selected and clicked, or as a
 * plain row with a map icon and animated text. SectionSelectable hands the section and its first,
 * last and selected flags to SectionLayoutContent.Factory, which builds the ConstraintLayout
 * content. SectionSimple puts a fixed icon beside AnimatedContent keyed on the section, so that a
 * change of section runs the shared transition from ModifierSemanticsLambda.
 */
package ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.modifier.clickable
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.privarel.model.route.Section

/**
 * A click anywhere on the card passes this section to onSectionSelected. If no handler is given,
 * SectionNoOp is used.
 */
@Composable
fun SectionSelectable(
    modifier: Modifier = Modifier,
    section: Section,
    first: Boolean = false,
    last: Boolean = false,
    isSelected: Boolean = false,
    onSectionSelected: (Section) -> Unit = SectionNoOp,
) {

    // The card is clipped to 16dp rounded corners before the clickable modifier is applied. All
    // layout of the children is left to the factory.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                "SectionIndividual.content",
                onClick = { onSectionSelected(section) }
            ),
        content = SectionLayoutContent.Factory(
            section = section,
            first = first,
            last = last,
            isSelected = isSelected
        )
    )
}


/**
 * Both the icon tint and the text colour default to the theme's secondary content colour.
 */
@Composable
fun SectionSimple(
    modifier: Modifier = Modifier,
    section: Section,
    iconTint: Color = HvvTheme.colors.secondaryContent,
    textColor: Color = HvvTheme.colors.secondaryContent,
    isLast: Boolean = false
) {

    // The caller's modifier comes first, followed by 24dp of vertical padding and a separate 24dp
    // end padding.
    val padding = modifier
        .padding(vertical = 24.dp, horizontal = 0.dp)
        .padding(end = 24.dp)
    // Top alignment keeps the icon level with the top of the text when the text takes several
    // lines.
    Row(modifier = padding, verticalAlignment = Alignment.Top) {


        Image(
            painterResource(R.drawable.ic_map),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(color = iconTint)
        )

        // The text is rebuilt for each new section and animated between the old and new values.
        // The cast narrows the shared transition spec to Section.
        AnimatedContent(section,
            transitionSpec = ModifierSemanticsLambda.fadeTransitionB as AnimatedContentTransitionScope<Section>.() -> ContentTransform,
            content = SectionTextContent.Factory(
                line = isLast, textColor = textColor
            )
        )
    }

}
