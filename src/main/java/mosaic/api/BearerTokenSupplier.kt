/*
 * Wraps the shared holder's access token as BearerTokens with no refresh token, or returns null
 * while the holder is empty.
 */
package mosaic.api

import io.ktor.client.plugins.auth.providers.BearerTokens
import kotlin.jvm.internal.Ref

internal class BearerTokenSupplier(
    private val tokenHolder: Ref.ObjectRef<String?>,
) {
    suspend operator fun invoke(): BearerTokens? = tokenHolder.element?.let { BearerTokens(it, null) }
}
