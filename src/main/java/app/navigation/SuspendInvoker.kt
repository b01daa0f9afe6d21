/*
 * Calls the given suspending action directly in the caller's coroutine.
 */
package app.navigation

suspend fun SuspendInvoker(action: suspend () -> Unit) = action()
