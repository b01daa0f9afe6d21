/*
 * Constraint block that pins a view to the parent's start and centres it vertically between a
 * reference's bottom and the parent's bottom, with 16 dp kept above the parent's bottom.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

class ConstraintLabelLambda(private val anchorRef: ConstrainedLayoutReference, private val text: String) : Function1<ConstrainScope, Unit> {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(scope.parent.start)
            scope.linkTo(anchorRef.bottom, scope.parent.bottom, bottomMargin = 16.dp)
            // Empty or whitespace-only text makes the view Gone.
            if (text.isBlank()) {
                scope.visibility = Visibility.Gone
            }
        }
    }
