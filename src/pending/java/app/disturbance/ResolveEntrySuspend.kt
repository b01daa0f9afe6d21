package app.disturbance

import disturbance.LantaTroUserInfo

/**
 * Needs a push token; the remote user info is looked up by that token and copied field by field.
 */
suspend fun LantaTroRepository2.resolveEntry(): LantaTroUserInfo {
    val token = getPushToken()
    val response: LantaTroUserInfoResponse = remoteService.getUserInfo(token)
    return LantaTroUserInfo(
        accountId = response.accountId,
        appId = response.appId,
        paused = response.paused,
    )
}
