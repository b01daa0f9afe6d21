package app.ui.event

/**
 * Filter event: the accessibility (high contrast) mode was switched on or off in the settings,
 * beside SelectFilter (tracking) and SelectAlert (map tracking).
 */
data class AccessibilityModeEvent(val enabled: Boolean) : FilterEvent
