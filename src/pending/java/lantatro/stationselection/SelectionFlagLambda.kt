/*
 * Computes one of two values from a pair of states, with id choosing which, as a no-argument
 * producer.
 */
package lantatro.stationselection

import androidx.compose.runtime.State

internal class SelectionFlagLambda(
    private val firstState: State<*>,
    private val secondState: State<*>,
    private val id: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        // id 0 multiplies the two derived numbers. Other ids need a Boolean and a String state and
        // compare the string with "home".
        0 -> intFromState(firstState) * countFromState(secondState)
        else -> (firstState.value as Boolean) && (secondState.value as String) == "home"
    }
}
