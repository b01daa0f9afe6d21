package app.shared2

import app.ticket.availability.ChangeState

/**
 * The current-location lookup is running: the change state between ready and its outcome (a found
 * place or an error).
 */
object LoadingState : ChangeState()
