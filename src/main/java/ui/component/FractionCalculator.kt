package ui.component

import androidx.compose.runtime.State

/**
 * Computes either the remainder (total minus the state value) or the fraction
 * (state value divided by total), depending on the operation.
 */
class FractionCalculator(
    private val total: Float,
    private val operation: Int,
    private val state: State<Number>
) : () -> Float {
    /**
     * Reads the state every time it is called. For example, with total 10 and a value of 4,
     * operation 0 gives 6 and any other operation gives 0.4. A total of 0 gives an infinite or NaN
     * fraction.
     */
    override fun invoke(): Float {
        return when (operation) {
            0 -> total - state.value.toFloat()
            else -> state.value.toFloat() / total
        }
    }
}
