package app.data.database

import app.api.ApiCredentials
import io.ktor.http.HeadersBuilder
import kotlin.jvm.internal.Lambda

/**
 * The signing kinds (10 and 11) of the DispatchLambda that src/pending/java holds at this path with
 * all its other kinds: when that one compiles, it replaces this file (its setHeaders is the same).
 */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 10 sends the X-Privarel header set; every other kind sends the privarel-auth set, which
     * also names HmacSHA1 as the signature type. first holds the signature that is already
     * computed.
     */
    fun setHeaders(headers: HeadersBuilder) {
        when (kind) {
            10 -> {
                headers.append("X-Privarel-Signature", first as String)
                headers.append("X-Privarel-User", (second as ApiCredentials).user)
                headers.append("X-Platform", "android")
            }
            else -> {
                headers.append("privarel-auth-signature", first as String)
                headers.append("privarel-auth-user", (second as ApiCredentials).user)
                headers.append("privarel-auth-type", "HmacSHA1")
                headers.append("X-Platform", "android")
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        setHeaders(p1 as HeadersBuilder)
        return Unit
    }
}
