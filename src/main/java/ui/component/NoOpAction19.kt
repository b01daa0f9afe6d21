/*
 * Shared no-argument callback that does nothing when invoked.
 */
package ui.component

internal val NoOpAction19: () -> Unit = {}
