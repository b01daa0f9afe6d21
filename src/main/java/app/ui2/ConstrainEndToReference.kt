/*
 * A constraint block that centres the element vertically on the reference's top edge and places
 * its end 26 dp inside the reference's end.
 */
package app.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainEndToReference(private val endRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            linkTo(top = endRef.top, bottom = endRef.top)
            end.linkTo(endRef.end, 26.dp)
        }
    }
}
