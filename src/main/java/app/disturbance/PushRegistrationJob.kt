/*
 * Removes one subscription by reading the push token, which throws if none is stored,
 * deregistering it remotely, deleting it locally, and then restarting the token sync.
 */
package app.disturbance

class PushRegistrationJob(
    private val repository: LantaTroRepositoryImpl,
    private val subscriptionId: String
) {
    suspend fun run() {
        val pushToken = repository.getPushToken()
        val remote = repository.remoteService
        remote.deregisterDevice(pushToken, subscriptionId)
        repository.subscriptionStore.deleteSubscriptionClosed(subscriptionId)
        repository.restartTokenSync()
    }
}
