package app.route.detail

/** The key under which a route tree node keeps the children that follow one of its elements. */
@JvmInline
value class SectionElementHash(val hash: Int) {
    companion object {
        @JvmStatic
        fun toDisplayString(hash: Int): String = "SectionElementHash(hash=$hash)"
    }
}
