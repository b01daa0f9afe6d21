/*
 * A no-argument lambda that does nothing when called.
 */
package app.wallet

internal val NoOpRetry: () -> Unit = {}
