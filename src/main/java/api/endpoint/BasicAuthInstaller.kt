package api.endpoint

import io.ktor.client.plugins.auth.AuthConfig
import kotlinx.serialization.json.Json

/**
 * Installs a [HostSigningRule] for the given credentials; [variant] selects the provider kind.
 */
class BasicAuthInstaller(
    val json: Json,
    val user: String,
    val password: String,
    val variant: Int
) : (AuthConfig) -> Unit {

    override fun invoke(auth: AuthConfig) {
        when (variant) {
            // Variant 0 gets provider kind 0; every other variant, not just 1, gets kind 1.
            0 -> auth.providers.add(HostSigningRule(json, user, password, 0))
            else -> auth.providers.add(HostSigningRule(json, user, password, 1))
        }
    }
}
