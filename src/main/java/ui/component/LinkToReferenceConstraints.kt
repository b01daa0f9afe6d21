/*
 * Constraint block that ties an element's horizontal span and its top edge to another laid-out
 * reference instead of to the parent.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LinkToReferenceConstraints(val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Centered horizontally on the reference, placed below it
            linkTo(reference.start, reference.end)
            top.linkTo(reference.bottom)
        }
    }
}
