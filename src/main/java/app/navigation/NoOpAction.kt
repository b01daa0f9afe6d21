/*
 * Shared no-argument callback whose body does nothing.
 */
package app.navigation

internal val NoOpAction: () -> Unit = { }
