package ui.component

/** Where a collapsable header (or the sheet below it) rests: fully shown or collapsed. */
enum class HeaderState { HEADER_EXPANDED, HEADER_COLLAPSED }

typealias CollapsableHeaderState = HeaderState
typealias BottomSheetAnchor = HeaderState
