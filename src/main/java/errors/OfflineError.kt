package errors

import java.io.IOException

/** A request failed because the device has no network connection. */
class OfflineError(cause: Throwable? = null) : IOException("No network connection", cause)
