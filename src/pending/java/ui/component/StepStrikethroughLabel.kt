/*
 * Composable content lambda that rebuilds a ConstraintLayout scope on each run and lays out a
 * round marker and a place-name label for a route step. A step counts as highlighted when it is
 * cancelled or the highlighted flag is set; then the marker gets an extra modifier and the label
 * is struck through. Constraint blocks are remembered by key, so the same object is reused while
 * refs, guideline and highlight stay equal. Afterwards the scope's helpers hash is compared with
 * its value from before the reset.
 */
package ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.repository.privarel.model.route.Step
import app.util.toContentColor
import app.compose.util.toDp
import app.util.withSpSize
import app.compose.util.applyIf

class StepStrikethroughLabel(
    private val recomposeState: MutableState<Unit>,
    private val layoutScope: ConstraintLayoutScope,
    private val onRecomposed: () -> Unit,
    private val guidelineOffset: Dp,
    private val step: Step,
    private val highlighted: Boolean
): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        recomposeState.value = Unit
        val helpersHashCode = layoutScope.helpersHashCode
        // Reset clears the scope's earlier refs and helpers, so createRefs and the guideline below
        // start fresh on each composition; the hash is read first so it can be compared at the
        // end.
        layoutScope.reset()
        val (markerRef, labelRef) = layoutScope.createRefs()
        val startGuideline = layoutScope.createGuidelineFromStart(guidelineOffset)
        val highlightedState = step.cancelled || highlighted
        val defaultVisibilityConstraint = remember(highlightedState, labelRef, startGuideline) {
            VisibilityConstraintLambda(labelRef, startGuideline, highlightedState)
        }
        Box(
            modifier = withSpSize(
                8,
                composer,
                6,
                layoutScope.constrainAs(Modifier, markerRef, defaultVisibilityConstraint)
                    .applyIf(highlightedState, cancelledMarkerModifier)
                    .padding(top = 5.sp.toDp(composer, 6))
            ).background(
                color = HvvTheme.colors.marker,
                shape = CircleShape
            )
        )
        val typography = HvvTheme.typography.label
        val labelColor = HvvTheme.colors.marker.toContentColor(composer, 0)
        // A null place name shows an empty label.
        val labelText = step.place.name ?: ""
        val strikethrough = if (highlightedState) TextDecoration.LineThrough else null
        val labelModifier = Modifier.padding(horizontal = 8.dp)
        val startAnchorConstraint = remember(startGuideline) { StepStrikethroughLabelAnchor(startGuideline) }
        Text(
            text = labelText,
            modifier = layoutScope.constrainAs(labelModifier, labelRef, startAnchorConstraint),
            color = labelColor,
            style = typography,
            textDecoration = strikethrough
        )
        // onRecomposed is scheduled only when building this layout changed the scope's helpers
        // hash, and it runs after the composition is applied.
        if (layoutScope.helpersHashCode != helpersHashCode) {
            SideEffect(onRecomposed)
        }
    }
}
