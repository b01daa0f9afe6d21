/*
 * Constraint block that pins a composable to the parent's top-end corner with 16 dp insets; the
 * companion holds one shared instance for reuse.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainTopEnd : (ConstrainScope) -> Unit {

    companion object {
        val instance: ConstrainTopEnd = ConstrainTopEnd()
    }

    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top, 16.dp)
        it.end.linkTo(it.parent.end, 16.dp)
    }
}
