package api.endpoint

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Registers [json] as the JSON converter of the content negotiation plugin.
 */
class JsonInstaller(
    val json: Json,
    val variant: Int
) : (ContentNegotiationConfig) -> Unit {

    override fun invoke(config: ContentNegotiationConfig) {
        when (variant) {
            // Both branches register the same Json instance, so variant does not change the
            // result.
            0 -> config.json(json)
            else -> config.json(json)
        }
    }
}
