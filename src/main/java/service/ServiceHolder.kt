/*
 * Fetches an Environment and a LogcatLogger from the app's Koin container once, in init;
 * construction fails if either lacks a definition.
 */
package service

import app.modules.AppContainer
import kmm.Environment
import logcat.LogcatLogger
class ServiceHolder {

    val service: Environment
    val client: LogcatLogger

    init {
        val koin = AppContainer.koinApplication.koin
        service = koin.get()
        client = koin.get()
    }
}
