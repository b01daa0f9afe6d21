/*
 * Places a child just after a reference's end, vertically centred on that reference, and hides it
 * when hidden is set.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

class ReferenceLinkConstraint(
    private val reference: ConstrainedLayoutReference,
    private val hidden: Boolean,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(c: ConstrainScope) {
        c.run {
            linkTo(reference.top, reference.bottom)
            start.linkTo(reference.end)
            if (hidden) {
                // Invisible keeps the child's layout space, so neighbours linked to it do not
                // move.
                visibility = Visibility.Invisible
            }
        }
    }
}
