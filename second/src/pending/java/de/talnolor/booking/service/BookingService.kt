/*
 * Wraps a Ktor HttpClient to call a booking backend's REST endpoints under baseUrl and returns
 * each outcome as a ServiceResult instead of throwing. Each endpoint method builds its request
 * with defaultHeaders. That adds the user agent, any headers stored through addHeader and, when
 * accessToken is set, a bearer token, so these mutable settings apply to calls made after they are
 * changed. withErrorHandling turns response, serialization and IO exceptions into Failure values,
 * and response errors go through getError to try parsing an ErrorDto from the body. When no client
 * is passed in, the built-in client reports each request and response pair to loggingCallback
 * through log.
 */
package de.talnolor.booking.service

import androidx.annotation.VisibleForTesting
import app.booking.service.common.LoggingCallback
import app.booking.service.common.ServiceResult
import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.features.ResponseException
import io.ktor.client.features.observer.ResponseObserver
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent
import io.ktor.http.contentType
import io.ktor.util.toByteArray
import java.io.IOException
import kotlinx.serialization.SerializationException

@Suppress("MemberVisibilityCanBePrivate")
class BookingService @VisibleForTesting constructor(
    private val baseUrl: String,
    httpClient: HttpClient?,
) {
    class ServiceException(
        val error: ErrorDto? = null,
    ) : Exception() {
        /**
         * Uses the first error entry, preferring message, then code, then field; for example an
         * entry with a null message and code "X" yields "X", and a missing error or empty list
         * yields "unknown error".
         */
        override val message: String
            get() = error?.errors?.firstOrNull()?.let { it.message ?: it.code ?: it.field }
                ?: "unknown error"
    }

    var userAgent: String = "Example Booking"
    /**
     * Extra headers set through addHeader and appended to every request after the defaults.
     */
    private val headers: HashMap<String, String> = hashMapOf()
    var accessToken: String? = null

    /**
     * Callback to be informed about the HTTP requests and HTTP responses sent by the
     * [BookingService].
     * The [LoggingCallback] is notified when the service starts processing the request and when
     * the service receives the response from the backend.
     * Nullable reference to a [LoggingCallback].
     */
    var loggingCallback: LoggingCallback? = null
    /**
     * The response observer is installed only on the client built here, so an injected client is
     * not wired to log by this class.
     */
    private val client: HttpClient = httpClient ?: HttpClient {
        install(ResponseObserver) {
            onResponse { response -> log(response) }
        }
    }

    constructor(baseUrl: String) : this(baseUrl, null)

    private fun defaultHeaders(requestBuilder: HttpRequestBuilder) {
        requestBuilder.contentType(ContentType.Application.Json)
        requestBuilder.headers.append(HttpHeaders.UserAgent, userAgent)
        headers.entries.forEach { (key, value) ->
            requestBuilder.headers.append(key, value)
        }
        accessToken?.let {
            requestBuilder.headers.append(HttpHeaders.Authorization, "Bearer $it")
        }
    }

    /**
     * Passes a null body with REQ as Any?, so request skips setting a body and a GET carries none.
     */
    private suspend inline fun <reified RESP> get(urlString: String): ServiceResult<RESP> =
        request<Any?, RESP>(urlString, HttpMethod.Get, null)

    private suspend inline fun <REQ, reified RESP> post(urlString: String, body: REQ): ServiceResult<RESP> =
        request(urlString, HttpMethod.Post, body)

    /**
     * RESP is reified so the client can decode the response body into that type.
     */
    private suspend inline fun <REQ, reified RESP> request(
        urlString: String,
        method: HttpMethod,
        body: REQ,
    ): ServiceResult<RESP> =
        withErrorHandling {
            ServiceResult.Success(client.request<RESP> {
                url(urlString)
                this.method = method
                defaultHeaders(this)
                // The body is assigned only when non-null, so passing null sends no body rather
                // than serializing a null.
                if (body != null) {
                    this.body = body
                }
            })
        }

    /**
     * Only these three exception types become Failure; anything else, including coroutine
     * cancellation, propagates to the caller.
     */
    suspend fun <T> withErrorHandling(action: suspend () -> ServiceResult<T>): ServiceResult<T> {
        return try {
            action()
        } catch (e: ResponseException) {
            getError(e)
        } catch (e: SerializationException) {
            ServiceResult.Failure(e)
        } catch (e: IOException) {
            ServiceResult.Failure(e)
        }
    }

    suspend fun getError(e: ResponseException): ServiceResult.Failure {
        // Without a response there is no body to parse, so the original exception is wrapped as
        // is.
        val response = e.response ?: return ServiceResult.Failure(e)
        return try {
            // Reads the error response body as an ErrorDto; if it does not deserialize, the catch
            // below falls back to the original exception.
            val errorDto: ErrorDto? = response.receive<ErrorDto?>()
            ServiceResult.Failure(ServiceException(errorDto))
        } catch (serializationException: SerializationException) {
            ServiceResult.Failure(e)
        }
    }

    suspend fun log(response: HttpResponse) {
        val requestTime = System.currentTimeMillis()
        // The same key goes to onRequest and onResponse so a callback can match the two halves of
        // one call.
        val uniqueRequestKey = "${requestTime}_${Thread.currentThread().id}"
        val requestHeaders = HashMap<String, List<String>>()
        val requestUrl = response.call.request.url.toString()
        // The request body is reported only when it was sent as TextContent; other body types are
        // reported as null.
        val requestBody = (response.call.request.content as? TextContent)?.text
        // Header values are lists because one header name can occur several times.
        for ((key, value) in response.call.request.headers.entries()) {
            requestHeaders[key] = value
        }
        loggingCallback?.onRequest(
            requestTime,
            uniqueRequestKey,
            requestUrl,
            requestBody,
            response.call.request.method.value,
            requestHeaders,
        )
        // Reads the remaining response body fully into memory before handing it to the callback.
        val responseBody = response.content.toByteArray()
        val responseHeaders = HashMap<String, List<String>>()
        for ((key, value) in response.headers.entries()) {
            responseHeaders[key] = value
        }
        loggingCallback?.onResponse(uniqueRequestKey, responseBody, responseHeaders)
        // drain whatever is left of the response body
        if (!response.content.isClosedForRead) {
            response.content.discard(Long.MAX_VALUE)
        }
    }

    internal suspend fun getBookingList(page: Int, size: Int): ServiceResult<OrdersListResponseDto> =
        withErrorHandling {
            // Results are always requested in descending order, and each query parameter is added
            // only when its value is non-null.
            val pageRequest = PageRequestDto(page, size, OrderBy.DESC)
            ServiceResult.Success(client.get<OrdersListResponseDto> {
                url("$baseUrl/order")
                defaultHeaders(this)
                pageRequest.let { pr ->
                    pr.page?.let { parameter("page", it) }
                    pr.pageSize?.let { parameter("pageSize", it) }
                    pr.orderBy?.let { parameter("orderBy", it) }
                }
            })
        }

    internal suspend fun getUsage(uuid: String): ServiceResult<UsageDto> =
        get("$baseUrl/usage/$uuid")

    internal suspend fun executeOperation(uuid: String, requestBody: String): ServiceResult<OperationIdResponseDto> =
        post("$baseUrl/usage/$uuid/operation", OperationDto(requestBody))

    internal suspend fun getOperations(uuid: String): ServiceResult<OperationsDto> =
        get("$baseUrl/usage/$uuid/operation")

    internal suspend fun getOperation(uuid: String, operationId: String): ServiceResult<UsageOperationDto> =
        get("$baseUrl/usage/$uuid/operation/$operationId")

    internal suspend fun getOrder(orderNr: String): ServiceResult<OrderResponseDto> =
        get("$baseUrl/order/$orderNr")

    internal suspend fun confirmOrder(orderNr: String): ServiceResult<Unit> =
        withErrorHandling {
            val response = client.post<HttpResponse> {
                url("$baseUrl/order/$orderNr/confirm")
                defaultHeaders(this)
            }
            // Only 204 No Content counts as success; any other status that reaches here becomes a
            // ServiceException with no ErrorDto, whose message is "unknown error".
            if (response.status == HttpStatusCode.NoContent) {
                ServiceResult.Success(Unit)
            } else {
                ServiceResult.Failure(ServiceException())
            }
        }

    internal suspend fun getOrderStatus(orderNr: String): ServiceResult<OrderStatusResponseDto> =
        get("$baseUrl/order/$orderNr/status")

    internal suspend fun getOffer(requestBody: OfferRequestDto): ServiceResult<OfferResponseDto> =
        post("$baseUrl/offer", requestBody)

    internal suspend fun placeOrder(requestBody: OrderRequest): ServiceResult<OrderNumberDto> =
        post("$baseUrl/order", requestBody)

    internal suspend fun acceptTermsAndConditions(
        acceptTerms: Boolean,
        acceptConditions: Boolean,
    ): ServiceResult<Unit> =
        withErrorHandling {
            // current time, formatted as timestamp of the approval
            val timestamp: String = z.a.a.b().toString(z.a.a.s.i.E)
            // Both approvals share one timestamp, and a false flag sends null for that field.
            val iItAsString: String? = if (acceptTerms) timestamp else null
            val iAsString: String? = if (acceptConditions) timestamp else null
            val response = client.post<HttpResponse> {
                url("$baseUrl/customer/mobility-provider-approval")
                defaultHeaders(this)
                body = AddMobilityProviderApprovalRequestDto(iItAsString = iItAsString, iAsString = iAsString)
            }
            // Unlike confirmOrder, this endpoint expects 200 OK; any other non-throwing status is
            // reported as an unknown error.
            if (response.status == HttpStatusCode.OK) {
                ServiceResult.Success(Unit)
            } else {
                ServiceResult.Failure(ServiceException())
            }
        }

    internal suspend fun createBookeeContext(request: BookeeContextRequestDto): ServiceResult<BookeeContextResponseDto> =
        post("$baseUrl/context/bookee", request)

    /**
     * A repeated key replaces the earlier value, and the header is added to every later request.
     */
    fun addHeader(key: String, value: String) {
        headers[key] = value
    }

    companion object {
        private const val TAG = "BookingService"
    }
}
