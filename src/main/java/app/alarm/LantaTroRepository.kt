/*
 * Wraps a shared Ktor client, resolved from the Koin container under the MOSAIC qualifier, to
 * create, replace and delete alarm subscriptions, register push tokens and read subscriptions and
 * user info. The app id also comes from Koin when the repository is constructed, so the container
 * must already be started. Deletes and reads send that app id and the account id as query
 * parameters. Posts and puts send their payload as JSON, and body() decodes each reply into the
 * declared type.
 */
package app.alarm

import app.modules.ConfigKey
import app.modules.AppContainer
import app.config.ApiKey
import lantatro.MosaicLantaTroSubscription
import lantatro.MosaicLantaTroSubscriptionParameters
import lantatro.MosaicSubscriptionId
import lantatro.MosaicUserInfo
import mosaic.push.MosaicPushToken
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import org.koin.core.qualifier.named

class LantaTroRepository {
  private val client: HttpClient = AppContainer.koinApplication.koin.get(named(ApiKey.MOSAIC))
  private val appId: String = AppContainer.koinApplication.koin.get(named(ConfigKey.DISTURBANCE_ALARM_APP_ID))

  /**
   * Posts the parameters to subscription and returns only the id field of the MosaicSubscriptionId
   * reply.
   */
  suspend fun subscribe(params: MosaicLantaTroSubscriptionParameters): String =
    client.post {
      url { path("subscription") }
      contentType(ContentType.Application.Json)
      setBody(params)
    }.body<MosaicSubscriptionId>().id

  /** Replaces the settings of the subscription with this id. */
  suspend fun updateSubscription(id: String, params: MosaicLantaTroSubscriptionParameters) {
    client.put {
      url { path("subscription", id) }
      contentType(ContentType.Application.Json)
      setBody(params)
    }
  }

  /** Removes the subscription with this id from the account that the device's push token names. */
  suspend fun deregisterDevice(pushToken: String, subscriptionId: String) {
    client.delete {
      url { path("subscription", subscriptionId) }
      parameter("appId", appId)
      parameter("accountId", pushToken)
    }
  }

  /** Registers the device's push token for the account it names, so pushes reach this device. */
  suspend fun register(token: MosaicPushToken) {
    client.post {
      url { path("pushToken") }
      contentType(ContentType.Application.Json)
      setBody(token)
    }
  }

  /**
   * The parameters are set inside the url block here, whereas the user info calls set them on the
   * request; both end up as query parameters.
   */
  suspend fun getSubscriptions(accountId: String): List<MosaicLantaTroSubscription> =
    client.get {
      url {
        path("subscriptions")
        parameter("appId", appId)
        parameter("accountId", accountId)
      }
    }.body()

  suspend fun getUserInfo(accountId: String): MosaicUserInfo = client.get {
    url { path("userinfo") }
    parameter("appId", appId)
    parameter("accountId", accountId)
  }.body()

  /**
   * Same parameters and result type as getUserInfo, but the request goes to the user path instead
   * of userinfo.
   */
  suspend fun fetchUserInfo(accountId: String): MosaicUserInfo = client.get {
    url { path("user") }
    parameter("accountId", accountId)
    parameter("appId", appId)
  }.body()
}
