/*
 * Loads transit lines over an HTTP client resolved from Koin under the ApiKey.CLOUD qualifier. It
 * decodes the body into PrivarelLine records and turns each into a LineImpl with a transport type
 * and a color. Station data for one line uses the same client and decodes straight into
 * PrivarelLineStationsResult. Both dependencies are resolved when a LineFetcher is constructed, so
 * the Koin application must already be started.
 */
@file:Suppress("UNCHECKED_CAST")

package app.line

import app.di3.ConfigHolder as ColorConfig
import app.di3.ConfigHolder
import app.config.ApiKey
import app.singleton.PrivarelLine
import app.singleton.PrivarelLineStationsResult
import app.linecolor.ConfigProviders
import app.modules.AppModules
import app.startup.MultiCaseLambda
import io.ktor.http.URLBuilder
import app.modules.AppContainer
import app.parcel.Line
import app.parcel.LineImpl
import app.util.toTransportType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import org.koin.core.qualifier.named

class LineFetcher {
    val api: HttpClient = AppContainer.koinApplication.koin.get(named(ApiKey.CLOUD))
    val colorConfig: ColorConfig = AppContainer.koinApplication.koin.get<ConfigHolder>()

    suspend fun fetchLines(): List<Line> =
        api.get {
            // The URL builder is a module value cast to a builder lambda, and this unchecked cast
            // is why the file suppresses UNCHECKED_CAST.
            url(AppModules.definition27 as URLBuilder.(URLBuilder) -> Unit)
        }
            .body<List<PrivarelLine>>()
            .map {

                // The type is computed once and used both for the color lookup and for the stored
                // line.
                val type = it.vehicleType.toTransportType()
                // This cast throws if the app config is not ConfigProviders.
                val color = (colorConfig.config as ConfigProviders).contextConfig.colorFor(it.name, type, false)

                // Arguments are positional, so their order must match the LineImpl constructor.
                return@map LineImpl(
                    it.dlid,
                    it.key,
                    it.name,
                    type,
                    color
                )
            }

    suspend fun fetchLineStations(line: Line): PrivarelLineStationsResult =
        api.get {
            url(MultiCaseLambda(line, 9) as URLBuilder.(URLBuilder) -> Unit)
        }
            .body<PrivarelLineStationsResult>()
}
