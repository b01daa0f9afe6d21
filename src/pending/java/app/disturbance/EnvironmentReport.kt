/*
 * Asks the remote service to force a notification for the given app id and announcement id, but
 * only when the repository's environment is TEST, DEV or QA; every other environment does nothing.
 */
package app.disturbance

import kmm.Environment

class EnvironmentReport(
    private val repository: LantaTroRepositoryImpl,
    private val announcementId: String,
    private val appId: String
) {
    suspend fun run() {
        val environment = repository.environment
        when (environment) {
            Environment.TEST, Environment.DEV, Environment.QA -> {
                val remote = repository.remoteService
                remote.forceNotification(appId, announcementId)
            }
            else -> {
            }
        }
    }
}
