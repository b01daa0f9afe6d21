package app.alarm

import app.modules.ConfigKey
import app.di.get
import app.config.ApiKey
import lantatro.MosaicLantaTroSubscription
import lantatro.MosaicLantaTroSubscriptionParameters
import lantatro.MosaicSubscriptionId
import lantatro.MosaicUserInfo
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import org.koin.core.qualifier.named

/**
 * Wraps the endpoints behind the client registered under ClientName.MOSAIC; every query except
 * subscribe sends the configured app id.
 */
class LantaTroRepository {
  private val client = get<HttpClient>(named(ApiKey.MOSAIC))
  private val appId = get<String>(named(ConfigKey.DISTURBANCE_ALARM_APP_ID))

  /**
   * Returns only the id field of the response; the rest of the MosaicSubscriptionId body is
   * dropped.
   */
  suspend fun subscribe(params: MosaicLantaTroSubscriptionParameters): String =
    client.post {
      url { path("subscription") }
      contentType(ContentType.Application.Json)
      setBody(params)
    }.body<MosaicSubscriptionId>().id

  suspend fun getSubscriptions(accountId: String): List<MosaicLantaTroSubscription> =
    client.get {
      url {
        path("subscriptions")
        // These parameters are set inside url, so they land in the query string of the
        // subscriptions path.
        parameter("appId", appId)
        parameter("accountId", accountId)
      }
    }.body()

  /**
   * Unlike getSubscriptions, parameters are set on the request builder rather than inside url.
   */
  suspend fun getUserInfo(accountId: String): MosaicUserInfo = client.get {
    url { path("userinfo") }
    parameter("appId", appId)
    parameter("accountId", accountId)
  }.body()

  /**
   * Same parameters as getUserInfo but a different path, user instead of userinfo; both stay.
   */
  suspend fun fetchUserInfo(accountId: String): MosaicUserInfo = client.get {
    url { path("user") }
    parameter("accountId", accountId)
    parameter("appId", appId)
  }.body()
}
