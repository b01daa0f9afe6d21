package api.endpoint

import endpoint.ServerSetting
import io.ktor.client.engine.okhttp.OkHttpConfig

/**
 * The OkHttp engine configurations of the three Ktor clients: the cloud (primary), the journey
 * planner (secondary) and mosaic. Each sends its requests to the stand-in server when the
 * `transit.server` setting is given, under the path of that backend there.
 */
object ClientSetup {

    @JvmField
    val primaryEngineConfig: (OkHttpConfig) -> Unit = { ServerSetting.redirect(it, "/cloud") }

    @JvmField
    val secondaryEngineConfig: (OkHttpConfig) -> Unit = { ServerSetting.redirect(it, "") }

    @JvmField
    val mosaicEngineConfig: (OkHttpConfig) -> Unit = { ServerSetting.redirect(it, "/mosaic") }
}
