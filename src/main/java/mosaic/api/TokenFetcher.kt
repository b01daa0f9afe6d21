/*
 * Gets a new access token by the OAuth client-credentials grant: it posts the client id and secret
 * as a form to the realm's OpenID Connect token endpoint, decodes the reply as Token and returns
 * its access token without a refresh token.
 */
package mosaic.api

import aida.model.Token
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import kotlin.jvm.internal.Ref

internal class TokenFetcher(
    private val config: MosaicConfig,
    private val tokenHolder: Ref.ObjectRef<String?>,
    private val clientId: String,
    private val clientSecret: String,
) {
    suspend operator fun invoke(context: RefreshTokensParams): BearerTokens {
        // Uses the client from the refresh context; the path is appended to baseUrl as is, so
        // baseUrl must end with a slash.
        val response = context.client.post(config.baseUrl + "realms/mosaic/protocol/openid-connect/token") {
            setBody(
                FormDataContent(
                    Parameters.build {
                        append("grant_type", "client_credentials")
                        append("client_id", clientId)
                        append("client_secret", clientSecret)
                    }
                )
            )
        }
        val token = response.body<Token>()
        // Storing the token lets BearerTokenSupplier hand it out on later loads.
        tokenHolder.element = token.accessToken
        return BearerTokens(token.accessToken, null)
    }
}
