package app.ticket

import ticketoverview.ClickBase

/** The ticket overview's load failed with [throwable]. */
data class ErrorState(val throwable: Throwable) : ClickBase
