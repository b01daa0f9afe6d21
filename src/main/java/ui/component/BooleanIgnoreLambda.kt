/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package ui.component

private object BooleanIgnoreLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
