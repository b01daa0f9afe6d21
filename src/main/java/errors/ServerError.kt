package errors

import java.io.IOException

/**
 * The journey planner could not answer: it replied with a server error ([code], 500 and above) or
 * the connection failed while the device was online ([cause]).
 */
class ServerError(val code: Int? = null, cause: Throwable? = null) :
    IOException(if (code != null) "Server error $code" else "Server not reachable", cause)
