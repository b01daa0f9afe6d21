/*
 * Used as a constrainAs block, it places the child 2dp below the reference's bottom and lines up
 * its start with the reference's start, so the child sits directly under the reference.
 */
package app.route.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomStartConstraints(
  private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    val top = scope.top
    val topMargin = 2.dp
    val referenceBottom = reference.bottom
    top.linkTo(referenceBottom,topMargin)
    val start = scope.start
    val referenceStart = reference.start
    start.linkTo(referenceStart)
  }
}
