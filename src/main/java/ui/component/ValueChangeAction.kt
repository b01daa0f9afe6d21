/*
 * Invoking passes valueA to onChange only when it differs from valueB.
 */
package ui.component

class ValueChangeAction(private val valueA: Int, private val valueB: Int, private val onChange: (Int) -> Unit) :
    () -> Unit {

    override fun invoke(): Unit {
        if (valueA != valueB) {
            onChange.invoke(valueA)
        }
    }
}
