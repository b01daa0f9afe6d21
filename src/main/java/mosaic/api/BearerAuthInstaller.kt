/*
 * Sets up bearer authentication for a Ktor client: AuthPluginInstaller is the Auth plugin block
 * and registers a bearer provider configured by BearerAuthInstaller. Each configuration gets one
 * token holder, filled by TokenFetcher on refresh and read by BearerTokenSupplier on load.
 */
package mosaic.api

import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.bearer
import kotlin.jvm.internal.Ref

internal class BearerAuthInstaller(
    private val clientId: String,
    private val clientSecret: String,
    private val config: MosaicConfig,
) : (BearerAuthConfig) -> Unit {
    override fun invoke(bearerConfig: BearerAuthConfig) {
        // Shared by loading and refreshing, so a fetched token is reused
        val tokenHolder = Ref.ObjectRef<String?>()
        bearerConfig.refreshTokens(TokenFetcher(config, tokenHolder, clientId, clientSecret)::invoke)
        // Until a refresh has stored a token, the holder is null and loading yields no tokens.
        bearerConfig.loadTokens(BearerTokenSupplier(tokenHolder)::invoke)
    }
}

internal class AuthPluginInstaller(
    private val clientId: String,
    private val clientSecret: String,
    private val config: MosaicConfig,
) : (AuthConfig) -> Unit {
    override fun invoke(authConfig: AuthConfig) {
        authConfig.bearer(BearerAuthInstaller(clientId, clientSecret, config))
    }
}
