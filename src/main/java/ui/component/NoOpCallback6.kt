/*
 * Shared no-argument callback that does nothing when invoked.
 */
package ui.component

internal val NoOpCallback6: () -> Unit = {}
