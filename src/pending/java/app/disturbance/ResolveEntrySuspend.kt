/*
 * Fetches the user info for the current push token from the remote service and copies its account
 * id, app id and paused flag into a LantaTroUserInfo.
 */
package app.disturbance

import disturbance.LantaTroUserInfo
import lantatro.MosaicUserInfo

suspend fun LantaTroRepositoryImpl.resolveEntry(): LantaTroUserInfo {
    val token = getPushToken()
    val response: MosaicUserInfo = remoteService.getUserInfo(token)
    return LantaTroUserInfo(
        response.accountId,
        response.appId,
        response.paused,
    )
}
