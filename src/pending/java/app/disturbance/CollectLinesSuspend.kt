/*
 * Forwards every subscription list the database emits into connections, suspending while
 * collection runs.
 */
package app.disturbance

private suspend fun LantaTroRepository.collectLines() {
    database
        .getAllSubscriptions()
        .collect(connections::emit)
}
