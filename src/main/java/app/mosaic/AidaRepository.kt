/*
 * Wraps a shared HttpClient to call one remote service by appending path segments to each
 * request's URL. fetchRetrievalToken turns an access token into a retrieval token, which the other
 * three methods take as their first path segment to read a subscription, read ticket data for a
 * subscription id, or cancel. Every request sends the caller's ticket key unchanged as the
 * Authorization header value.
 */
package app.mosaic

import aida.model.RetrievalToken
import aida.model.Subscription
import aida.model.TicketData
import app.config.ApiKey
import app.modules.AppContainer
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import org.koin.core.qualifier.qualifier as qualifierOf

class AidaRepository {

    /**
     * Resolved from the Koin container by the ApiKey.MOSAIC qualifier when an instance is created,
     * so that binding must already be registered by then.
     */
    private val client: HttpClient = AppContainer.koinApplication.koin.get<HttpClient>(qualifierOf(ApiKey.MOSAIC))

    suspend fun fetchRetrievalToken(
        accessToken: String,
        ticketKey: String
    ): String {
        val response = client.request {
            url { appendPathSegments(accessToken) }
            headers { append(HttpHeaders.Authorization, ticketKey) }
            method = HttpMethod.Post
        }
        // Deserializes the whole RetrievalToken body but returns only its retrievalToken field.
        val data = response.body<RetrievalToken>()
        return data.retrievalToken
    }

    suspend fun fetchSubscription(
        retrievalToken: String,
        ticketKey: String
    ): Subscription {
        val response = client.request {
            url { appendPathSegments(retrievalToken) }
            headers { append(HttpHeaders.Authorization, ticketKey) }
            method = HttpMethod.Get
        }
        return response.body<Subscription>()
    }

    suspend fun fetchTicketData(
        retrievalToken: String,
        subscriptionId: String,
        ticketKey: String
    ): TicketData {
        val response = client.request {
            // Segments are appended in order, so the URL ends in retrievalToken followed by
            // subscriptionId.
            url { appendPathSegments(retrievalToken, subscriptionId) }
            headers { append(HttpHeaders.Authorization, ticketKey) }
            method = HttpMethod.Get
        }
        return response.body<TicketData>()
    }

    suspend fun cancelSubscription(
        retrievalToken: String,
        ticketKey: String
    ) {
        // The response is discarded, so no body is read and no result is returned to the caller.
        client.request {
            url { appendPathSegments(retrievalToken) }
            headers { append(HttpHeaders.Authorization, ticketKey) }
            method = HttpMethod.Post
        }
    }
}
