package app.announcements.list

import app.parcel.Line
import kotlin.jvm.internal.Lambda

/**
 * No-op Line callback, usable as a default where no handler is supplied.
 */
object PlaceItemCheck : Lambda<Unit>(1), Function1<Line, Unit> {
    override fun invoke(line: Line) {}
}
