package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.privarel.model.route.Section

/**
 * The content of a walking section's row in the route detail: the walking icon on the route's
 * line (the line runs on above the icon unless the section is the [first] of the route, and on
 * below it unless it is the [last]) and the section's walking time beside it, in the accent colour
 * while the section [isSelected].
 */
object SectionLayoutContent {
    fun Factory(
        section: Section,
        first: Boolean,
        last: Boolean,
        isSelected: Boolean,
    ): @Composable ConstraintLayoutScope.() -> Unit = {
        val (icon, text, lineAbove, lineBelow) = createRefs()
        val lineColor = HvvTheme.colors.divider
        val contentColor = if (isSelected) HvvTheme.colors.accent else HvvTheme.colors.secondaryContent
        if (!first) {
            androidx.compose.foundation.layout.Box(
                Modifier
                    .constrainAs(lineAbove) {
                        top.linkTo(parent.top)
                        bottom.linkTo(icon.top, margin = 4.dp)
                        centerHorizontallyTo(icon)
                        height = Dimension.fillToConstraints
                    }
                    .width(2.dp)
                    .background(lineColor),
            )
        }
        Image(
            painter = painterResource(R.drawable.ic_walking_centered),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(icon) {
                    start.linkTo(parent.start, margin = 76.dp)
                    top.linkTo(parent.top, margin = 16.dp)
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                }
                .size(16.dp),
            colorFilter = ColorFilter.tint(contentColor),
        )
        if (!last) {
            androidx.compose.foundation.layout.Box(
                Modifier
                    .constrainAs(lineBelow) {
                        top.linkTo(icon.bottom, margin = 4.dp)
                        bottom.linkTo(parent.bottom)
                        centerHorizontallyTo(icon)
                        height = Dimension.fillToConstraints
                    }
                    .width(2.dp)
                    .background(lineColor),
            )
        }
        Text(
            text = section.getScheduleText(LocalContext.current, false),
            modifier = Modifier.constrainAs(text) {
                start.linkTo(icon.end, margin = 16.dp)
                end.linkTo(parent.end, margin = 24.dp)
                centerVerticallyTo(icon)
                width = Dimension.fillToConstraints
            },
            color = contentColor,
            style = HvvTheme.typographies.copy2,
        )
    }
}
