/*
 * Picks functionLiteral when param is false, otherwise callback. With receiver 0 a null callback
 * throws NullPointerException; any other receiver skips it.
 */
package app.ui2

internal class ConditionalCallback(
    val param: Boolean,
    val callback: (() -> Unit)?,
    val functionLiteral: () -> Unit,
    val receiver: Int,
) : () -> Unit {
    override fun invoke() {
        when (receiver) {
            0 -> {
                val block = if (!param) functionLiteral else callback
                block!!
                block()
            }

            else -> {
                val block = if (!param) functionLiteral else callback
                block ?: return
                block()
            }
        }
    }
}
