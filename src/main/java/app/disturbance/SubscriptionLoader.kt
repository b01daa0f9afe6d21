/*
 * Fetches user info from the remote service using the stored push token and repackages accountId,
 * appId and paused into a LantaTroUserInfo, throwing IllegalStateException when no token is
 * stored.
 */
package app.disturbance

import disturbance.LantaTroUserInfo

class SubscriptionLoader(
    private val repository: LantaTroRepositoryImpl
) {
    suspend fun run(): LantaTroUserInfo {
        val pushToken = repository.getPushToken()
        val remote = repository.remoteService
        val response = remote.fetchUserInfo(pushToken)
        val paused = response.paused
        val appId = response.appId
        val accountId = response.accountId
        return LantaTroUserInfo(accountId, appId, paused)
    }
}
