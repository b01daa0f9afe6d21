/*
 * Sends a station search to the list-stations endpoint and decodes the reply. listStations builds
 * a POST request by hand: the URL configurator fills in the URL, and the query is wrapped in a
 * JSON request object that carries its reflected type for serialization. The response body is
 * decoded through the reflected type of PrivarelListStationsResult and then cast.
 */
package app.privarel.remote

import org.koin.core.qualifier.qualifier as qualifierOf
import app.config.ApiKey
import app.privarel.model.PrivarelListStationsRequest
import app.privarel.model.PrivarelListStationsResult
import app.modules.AppContainer
import app.modules.UrlConfigurators
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.javaType
import org.koin.core.Koin
import kotlin.reflect.typeOf

// the request is built as the inlined Ktor and Koin calls built it, with their internal members
@OptIn(io.ktor.utils.io.InternalAPI::class, org.koin.core.annotation.KoinInternalApi::class)
class StationListFetcher {

    /**
     * The client is fetched once, when the fetcher is constructed, from the root Koin scope under
     * the GTI qualifier, and is reused by every call.
     */
    private val api: HttpClient =
        (AppContainer.koinApplication.koin as Koin).scopeRegistry.rootScope.get(HttpClient::class, qualifierOf(ApiKey.GTI)) as HttpClient

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun listStations(query: String): PrivarelListStationsResult {
        val builder = HttpRequestBuilder()
        UrlConfigurators.LIST_STATIONS.invoke(builder.url, builder.url)
        builder.contentType(ContentType.Application.Json)
        val request = PrivarelListStationsRequest(query)
        // Outgoing content is sent as is; any other body carries its type for serialization.
        if ((request as Any) is OutgoingContent) {
            builder.body = request
            builder.bodyType = null
        } else {
            builder.body = request
            val requestType = typeOf<PrivarelListStationsRequest>()
            // The type info carries the full reflected Kotlin type alongside its Java form, so the
            // JSON body can be serialized without knowing the class at runtime.
            builder.bodyType = TypeInfo(PrivarelListStationsRequest::class, requestType.javaType, requestType)
        }
        builder.method = HttpMethod.Post
        val call = HttpStatement(builder, api).execute().call
        val resultType = typeOf<PrivarelListStationsResult>()
        return call.body(TypeInfo(PrivarelListStationsResult::class, resultType.javaType, resultType)) as PrivarelListStationsResult
    }
}
