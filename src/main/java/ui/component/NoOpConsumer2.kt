/*
 * Error-state consumer that does nothing with any value it receives.
 */
package ui.component

import app.error.ErrorState

object NoOpConsumer2 : Function1<ErrorState, Unit> { override fun invoke(errorState: ErrorState) {} }
