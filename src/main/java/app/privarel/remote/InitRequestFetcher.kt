package app.privarel.remote

import org.koin.core.qualifier.qualifier as qualifierOf
import app.config.ApiKey
import app.privarel.model.PrivarelInitResult
import app.modules.AppContainer
import app.modules.UrlConfigurators
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.javaType
import org.koin.core.Koin
import kotlin.reflect.typeOf

// the request is built as the inlined Ktor and Koin calls built it, with their internal members
@OptIn(io.ktor.utils.io.InternalAPI::class, org.koin.core.annotation.KoinInternalApi::class)
class InitRequestFetcher {

    /**
     * The client is resolved once per instance under the GTI qualifier, and a cast failure throws
     * during construction.
     */
    private val api: HttpClient =
        (AppContainer.koinApplication.koin as Koin).scopeRegistry.rootScope.get(HttpClient::class, qualifierOf(ApiKey.GTI)) as HttpClient

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun initialize(): PrivarelInitResult {
        val builder = HttpRequestBuilder()
        // The body is ready-made text content, so no body type is attached.
        builder.body = TextContent("{}", ContentType.Application.Json)
        // A null body type keeps the prebuilt "{}" text from being serialized again.
        builder.bodyType = null
        UrlConfigurators.INIT.invoke(builder.url, builder.url)
        builder.method = HttpMethod.Post
        val call = HttpStatement(builder, api).execute().call
        val resultType = typeOf<PrivarelInitResult>()
        // The response is decoded through the full reflected type of PrivarelInitResult, then cast.
        return call.body(TypeInfo(PrivarelInitResult::class, resultType.javaType, resultType)) as PrivarelInitResult
    }
}
