/*
 * Turns incoming push messages and push token refreshes into one-time background work requests, so
 * the service callbacks only enqueue and the processing runs under WorkManager. The whole message
 * payload is copied into the message worker's input data, while a new token travels under the
 * single key KEY_PUSH_TOKEN.
 */
package de.zenbetro.info.notification

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.google.firebase.messaging.RemoteMessage

import de.zenbetro.info.notification.feature.lantatro.LantaTroMessageWorker
import de.zenbetro.info.notification.feature.lantatro.RegisterPushTokenWorker

import app.notification2.InjectingMessagingService

internal class FirebaseMessagingService : InjectingMessagingService() {
  /**
   * Lazy so the lookup happens after the service has its context attached, not while the object is
   * being constructed.
   */
  private val workManager by lazy { WorkManager.getInstance(this) }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)

    val data = buildMap<String, String> { putAll(remoteMessage.data) }

    workManager
      .beginWith(
        OneTimeWorkRequestBuilder<LantaTroMessageWorker>()
          .setInputData(Data.Builder().putAll(data).build())
          .build(),
      )
      .enqueue()
  }

  override fun onNewToken(token: String) {
    super.onNewToken(token)

    workManager
      .beginWith(
        OneTimeWorkRequestBuilder<RegisterPushTokenWorker>()
          .setInputData(
            Data.Builder()
              .putString("KEY_PUSH_TOKEN", token)
              .build(),
          )
          .build(),
      )
      .enqueue()
  }
}
