package app.text

/**
 * Adds [part] to a spoken description (content description) that is built piece by piece, after a
 * comma when something is there already, e.g. "10:05, Real-time, instead of, 10:00". A null or
 * blank part adds nothing.
 */
fun StringBuilder.appendPart(part: String?): StringBuilder {
    if (part.isNullOrBlank()) return this
    if (isNotEmpty()) append(", ")
    return append(part)
}
