/*
 * A callback that takes a Line and ignores it, doing nothing.
 */
package ui.component

import app.parcel.Line

internal object EmptyActionLambda3 : Function1<Line, Unit> {
  override fun invoke(it: Line) {
  }
}
