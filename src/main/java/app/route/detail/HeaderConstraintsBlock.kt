/*
 * Applied as a constraint block, places a title 20dp below the parent top, spanning from the
 * parent's start (24dp margin) to the referenced header's start (8dp gap).
 */
package app.route.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

internal class HeaderConstraintsBlock(
  private val detailHeaderRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  override fun invoke(
    titleConstraints: ConstrainScope,
  ) = with(titleConstraints) {
    // Width stretches across whatever span the start and end links leave.
    width = Dimension.fillToConstraints
    // Height prefers its content but never exceeds 56dp.
    height = Dimension
      .preferredWrapContent
      .atMost(56.dp)

    top.linkTo(
      anchor = parent.top,
      margin = 20.dp,
    )

    linkTo(
      start = parent.start,
      end = detailHeaderRef.start,
      startMargin = 24.dp,
      endMargin = 8.dp,
    )
  }
}
