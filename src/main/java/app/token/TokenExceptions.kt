package app.token

/** Registration refused on the device: the subscription's token is already stored. */
object SubscriptionAlreadyExistsException : IllegalStateException("The subscription is already saved on this device")

/** The backend refused the token as expired (TOKEN_EXPIRED). */
object TokenExpiredException : IllegalStateException("The subscription token has expired")

/** The backend knows no such token (NOT_FOUND). */
object TokenNotFoundException : IllegalStateException("The subscription token was not found")

/** The backend has already handed out a retrieval token for this token (TOKEN_ALREADY_ACTIVATED). */
object TokenAlreadyActivatedException : IllegalStateException("The subscription token is already activated")
