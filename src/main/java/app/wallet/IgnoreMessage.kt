/*
 * A lambda that takes a message string and discards it.
 */
package app.wallet

internal val IgnoreMessage: (String) -> Unit = {}
