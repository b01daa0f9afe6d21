package app.announcements.list

import app.parcel.Line

/** Ignores the clicked value and passes the bound line to the click handler. */
class ItemClickLambda(
	private val onClick: (Line) -> Unit,
	private val item: Line,
	private val kind: Int,
) : (Line) -> Unit {

	/**
	 * The argument is ignored; the line bound at construction is always the one reported.
	 */
	override fun invoke(it: Line) {
		onClick(item)
	}
}
