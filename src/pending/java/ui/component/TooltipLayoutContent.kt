/*
 * Composes a tooltip overlay inside a ConstraintLayout scope: a full-parent scrim, a circular
 * clickable focus spot at the anchor offset, and Tooltip content constrained against that spot.
 * Each pass resets the scope, then rebuilds three references and two guidelines from the pixel
 * anchor offset. The helper hash is sampled before the reset and compared after all children are
 * declared. Only when it differs is sideEffectCallback scheduled.
 */
package ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.modifier.consumeClicks
import app.modifier.overlayLayer
import app.modifier.clickable as taggedClickable
import tooltip.AnchorSide
import app.route.compose.LocalColors

class TooltipLayoutContent(
    private val trigger: MutableState<Unit>,
    private val layoutScope: ConstraintLayoutScope,
    private val sideEffectCallback: () -> Unit,
    private val density: Density,
    private val anchorOffset: Offset,
    private val showTooltip: Boolean,
    private val overlayColor: Color,
    private val size: Dp,
    private val onFocusClick: () -> Unit,
    private val priority: Int?,
    private val contentBuilder: (Int) -> Unit,
    private val parameters: Map<String, Any?>,
    private val measureState: AnchorSide,
    private val onDismiss: () -> Unit,
    private val label: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // This write to the shared trigger state happens at the start of every pass, before the
        // scope is reset.
        trigger.value = Unit
        @Suppress("LocalVariableName")
        val layoutScope = layoutScope
        // The hash is sampled before reset() so that the later comparison sets the previous pass's
        // helpers against the guidelines created below.
        val helperReferencesStartId = layoutScope.helpersHashCode
        // Resetting first makes createRefs and the guideline calls hand out IDs in the same order
        // each pass. Reordering these three refs would swap which child receives which
        // constraints.
        layoutScope.reset()
        val (
            parentReference,
            focusReference,
            contentReference,
        ) = layoutScope.createRefs()

        // The pixel offset becomes Dp through the given density. For example, x = 120px at density
        // 3 gives a 40dp start guideline, and the y offset becomes the top guideline the same way.
        val startMargin = density.run { anchorOffset.x.toDp() }
        @Suppress("LocalVariableName")
        val startGuideline = layoutScope.createGuidelineFromStart(startMargin)
        val topMargin = density.run { anchorOffset.y.toDp() }
        @Suppress("LocalVariableName")
        val topGuideline = layoutScope.createGuidelineFromTop(topMargin)

        with(layoutScope) {
            // The ClearCircleDrawer is rebuilt only when size, anchorOffset, showTooltip or
            // overlayColor change; otherwise the remembered instance is reused.
            Box(
                modifier = Modifier
                    .constrainAs(
                        ref = parentReference,
                        constrainBlock = FillParentConstraint,
                    )
                    .overlayLayer()
                    .background(LocalColors.current.scrim)
                    .drawWithContent(
                        remember(size, anchorOffset, showTooltip, overlayColor) {
                            ClearCircleDrawer(
                                size,
                                anchorOffset,
                                showTooltip,
                                overlayColor,
                            )
                        },
                    )
                    .consumeClicks()
            )

            Box(
                modifier = Modifier
                    .constrainAs(
                        ref = focusReference,
                        constrainBlock = remember(startGuideline, topGuideline) {
                            // AnchorConstrainer places the size-by-size circle against both
                            // guidelines, and a new pair of guidelines yields a new block.
                            AnchorConstrainer(startGuideline, topGuideline)
                        },
                    )
                    .size(size)
                    .clip(CircleShape)
                    .taggedClickable("TooltipOverlay.focus", onClick = onFocusClick)
                    .clearAndSetSemantics(
                        remember(label) { LabelSemantics(label, 5) },
                    )
            )

            // Tooltip is constrained relative to focusReference, so its placement follows the
            // circle's guidelines.
            Tooltip(
                Modifier
                    .constrainAs(
                        ref = contentReference,
                        constrainBlock = remember(measureState, focusReference) {
                            TooltipContentConstraint(measureState, focusReference)
                        },
                    ),
                priority,
                contentBuilder,
                parameters,
                measureState,
                onDismiss,
            )
        }

        // Helpers (guidelines) changed during this pass, so the layout has to be told
        if (helperReferencesStartId != layoutScope.helpersHashCode) {
            // SideEffect defers the callback until this composition is applied, rather than
            // calling it during composition.
            SideEffect {
                sideEffectCallback()
            }
        }
    }
}
