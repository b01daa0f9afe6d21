package ui.component

/**
 * Shared no-op callback for places that need a click handler but do nothing.
 */
val EmptyAction = {}
