/*
 * Constraint block that aligns a view's top with a reference's top, offset downward by topMargin,
 * and aligns its start with the parent's start.
 */
package ui.component

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopStartLinkLambda(private val topRef: ConstrainedLayoutReference, private val topMargin: Dp) : Function1<ConstrainScope, Unit> {
        override fun invoke(scope: ConstrainScope) {
            scope.top.linkTo(topRef.top, topMargin)
            scope.start.linkTo(scope.parent.start)
        }
    }
