package app.model.params

/**
 * The byte classes of URL percent-encoding: bytes in [unreservedChars] or [safeChars] stay as they
 * are, every other byte becomes [encodeChar]'s "%XX" escape.
 */
object UrlEncodingChars {
    /** Letters, digits and "-._~" (RFC 3986 unreserved). */
    val unreservedChars: Set<Byte> =
        (('a'..'z') + ('A'..'Z') + ('0'..'9') + listOf('-', '.', '_', '~')).map { it.code.toByte() }.toSet()

    /** The delimiters a URL keeps in its protocol, path and query parts. */
    val safeChars: Set<Byte> =
        ":/?#[]@!$&'()*,;=+".map { it.code.toByte() }.toSet()

    /** The percent escape of one byte, with two upper-case hex digits: 32 gives "%20". */
    fun encodeChar(byte: Byte): String {
        val value = byte.toInt() and 0xff
        return "%" + HEX[value shr 4] + HEX[value and 0xf]
    }

    private const val HEX = "0123456789ABCDEF"
}
