/*
 * Constraint block for a ConstraintLayout child: pins its end 8dp inside the parent's end and
 * spans it vertically from firstRef's top to secondRef's bottom, centred between them by default
 * bias.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainToParentEnd2(
    private val firstRef: ConstrainedLayoutReference,
    private val secondRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(
                anchor = parent.end,
                margin = 8.dp
            )

            linkTo(firstRef.top, secondRef.bottom)
        }

        Unit
    }
}
