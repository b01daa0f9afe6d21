/*
 * Shared Boolean callback that ignores its value and does nothing.
 */
package onboarding.host

public object BooleanNoOp : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
