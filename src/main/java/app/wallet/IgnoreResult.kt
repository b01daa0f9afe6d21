/*
 * A lambda that takes an AidaSubscription and does nothing with it.
 */
package app.wallet

import aida.AidaSubscription

internal val IgnoreResult: (AidaSubscription) -> Unit = {}
