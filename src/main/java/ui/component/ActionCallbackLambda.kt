/*
 * Wraps a key-value callback as a no-argument function whose kind picks the result: Unit for kind
 * 0, true for any other kind.
 */
package ui.component

class ActionCallbackLambda(
    private val callback: (String, String?) -> Unit,
    private val key: String,
    private val value: String?,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Only kind 0 turns a null value into an empty string.
                callback(key, value ?: "")
                return Unit
            }

            else -> {
                val result = true
                callback(key, value)
                return result
            }
        }
    }
}
