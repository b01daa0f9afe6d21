package app.ui.event

import app.parcel.Line

/** Result event: the click on a line of the results, at its position. */
data class ResultLineClick(
    @JvmField val line: Line,
    @JvmField val position: Int,
) : BaseClick(position)

/** Result event: a line of the results bookmarked (selected) or taken off, with the list's title. */
data class ResultLineBookmark(
    @JvmField val isSelected: Boolean,
    @JvmField val line: Line,
    @JvmField val position: Int,
    @JvmField val title: String?,
) : BaseClick(position)
