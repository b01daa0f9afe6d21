package ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.compose.util.toDp
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.repository.privarel.model.route.Step

/**
 * One intermediate stop of a section (the ordinary form of the compiled [StepStrikethroughLabel]
 * class): the place name from [guidelineOffset] on, and a round marker centred in the space
 * before it. A cancelled stop, or any stop when [highlighted], has its name struck through and
 * no marker.
 */
@Composable
fun ConstraintLayoutScope.StepStrikethroughLabel(
    step: Step,
    guidelineOffset: Dp,
    highlighted: Boolean,
) {
    val (markerRef, labelRef) = createRefs()
    val startGuideline = createGuidelineFromStart(guidelineOffset)
    val struckThrough = step.cancelled || highlighted
    val markerConstraint = remember(struckThrough, labelRef, startGuideline) {
        VisibilityConstraintLambda(labelRef, startGuideline, struckThrough)
    }
    Box(
        modifier = Modifier
            .constrainAs(markerRef, markerConstraint)
            .padding(top = 5.sp.toDp())
            .size(8.sp.toDp())
            .background(color = HvvTheme.colors.marker, shape = CircleShape),
    )
    Text(
        text = step.place.name ?: "",
        modifier = Modifier
            .constrainAs(labelRef) {
                top.linkTo(parent.top)
                start.linkTo(startGuideline)
            }
            .padding(horizontal = 8.dp),
        color = HvvTheme.colors.text,
        style = HvvTheme.typography.label,
        textDecoration = if (struckThrough) TextDecoration.LineThrough else null,
    )
}
