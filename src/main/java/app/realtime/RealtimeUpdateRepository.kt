package app.realtime

import app.journey.serializers.RealtimeUpdateRequest
import app.journey.serializers.RealtimeUpdateResponse
import app.config.ApiKey
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import app.modules.AppContainer
import org.koin.core.qualifier.named

class RealtimeUpdateRepository {

    /**
     * Resolved once from the shared module's Koin container ([AppContainer]) at construction, so
     * that named client must be registered first.
     */
    private val api: HttpClient =
        AppContainer.koinApplication.koin.get(named(ApiKey.CLOUD))

    suspend fun fetchRealtimeUpdate(
        request: RealtimeUpdateRequest,
    ): RealtimeUpdateResponse {
        // Posts the request as JSON and deserializes the reply; network or decoding errors
        // propagate to the caller.
        return api.request {
            url(realtimeUpdateUrl)
            contentType(ContentType.Application.Json)
            setBody(request)
            method = HttpMethod.Post
        }.body()
    }
}
