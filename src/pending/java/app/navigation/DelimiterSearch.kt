/*
 * Packs unrelated two-argument operations behind one invoke, chosen by kind. Kind 0 navigates to a
 * station line using delimiters as the controller. Kinds 1 and 2 search a character sequence for
 * the next delimiter, and every other kind adds an element to a coroutine context.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.parcel.Line
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlin.coroutines.CoroutineContext

private class DelimiterSearch(val kind: Int, val ignoreCase: Boolean, val delimiters: Any) {
    operator fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            navigateToStationLine(delimiters as NavHostController, ignoreCase, first as Place, second as Line)
            Unit
        }

        // The second argument must be a Number holding the start index, and any wrong argument
        // type throws ClassCastException.
        1, 2 -> findDelimiterAt(first as CharSequence, (second as Number).toInt())
        else -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
    }

    // Returns the index of the next delimiter and its length
    fun findDelimiterAt(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? = when (kind) {
        // Kind 1 treats delimiters as single characters, so every match has length 1. For example,
        // "a;b" with ';' from index 0 gives 1 to 1, while from index 2 it gives null.
        1 -> (delimiters as CharArray).let { delims ->
            val index = sequence.indexOfAny(delims, startIndex, ignoreCase)
            if (index >= 0) index to 1 else null
        }

        else -> (delimiters as List<String>).let { delims ->
            if (!ignoreCase && delims.size == 1) {
                // A single case-sensitive delimiter takes a plain indexOf, and every other case
                // goes through findAnyOf.
                val delimiter = delims.single()
                val index = sequence.indexOf(delimiter, startIndex, ignoreCase)
                // With delimiter "::" in "a::b" from index 0, the result is 1 to 2.
                if (index >= 0) index to delimiter.length else null
            } else {
                sequence.findAnyOf(delims, startIndex, ignoreCase)?.let { (index, match) -> index to match.length }
            }
        }
    }
}
