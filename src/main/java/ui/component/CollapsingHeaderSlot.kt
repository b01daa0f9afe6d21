package ui.component

/** The subcompose slots of the collapsing header's layout, one id per measured part. */
enum class CollapsingHeaderSlot { COLLAPSED_HEADER, EXPANDED_HEADER, HEADER, BOTTOM, BODY }
