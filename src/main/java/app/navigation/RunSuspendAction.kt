/*
 * Runs the given suspend action directly in the caller's coroutine and adds nothing else.
 */
package app.navigation

suspend fun RunSuspendAction(
    action: suspend () -> Unit
) {
    action()
}
