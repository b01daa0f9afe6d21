/*
 * A lambda that takes a string and returns without using it.
 */
package app.wallet

internal val IgnoreString: (String) -> Unit = {}
