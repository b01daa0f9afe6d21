/*
 * Pins a composable to the parent's top-start corner and hides it when its text is blank.
 */
package ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

public class ConstrainGoneIfBlank(private val text: String): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        // Whitespace-only text such as "  " also counts as blank.
        if(text.isBlank()) {
            scope.visibility = Visibility.Gone
        }
    }
}
