/*
 * A singleton lifecycle-event consumer that discards every event it receives.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle

internal object NoOpEventConsumer : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) = Unit
}
