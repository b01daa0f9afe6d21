/*
 * Computes an HMAC-SHA1 over a Ktor request's body and returns it in Base64; byte bodies are used
 * as they are, and other bodies are first serialized to JSON.
 */
@file:JvmMultifileClass
@file:JvmName("SupportKt")

package app.util

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString

/** Encodes the request body bytes, keyed with [password]; a body that can't be serialized counts as empty. */
fun HttpRequestBuilder.buildEncryptedPayload(json: Json, password: String): String {
    val body = this.body
    val bytes: ByteArray
    // Byte-array content is signed as it is, with no JSON round trip.
    if (body is OutgoingContent.ByteArrayContent) {
        bytes = body.bytes()
    } else {
        var encoded: ByteArray? = null
        try {
            val typeInfo = bodyType
            // Without a recorded body type no serializer can be found; the throw lands in the
            // catch below.
            val type = typeInfo?.kotlinType ?: throw IllegalStateException("Required value was null.")
            val serializer = json.serializersModule.serializer(type)
            val text = json.encodeToString(serializer, body)
            // encodeToByteArray encodes the JSON text as UTF-8.
            encoded = text.encodeToByteArray()
        } catch (e: Throwable) {
        }
        bytes = encoded ?: ByteArray(0)
    }
    // The password's UTF-8 bytes are the HMAC key; the 20-byte digest comes out as 28 Base64
    // characters.
    return bytes.toByteString().hmacSha1(password.encodeUtf8()).base64()
}
