package app.analytics2

import disturbance.LantaTroSubscription

/**
 * Accepts a LantaTroSubscription and discards it without reading any field.
 */
object DetailHandler : (LantaTroSubscription) -> Unit {
    override fun invoke(subscription: LantaTroSubscription) {}
}
