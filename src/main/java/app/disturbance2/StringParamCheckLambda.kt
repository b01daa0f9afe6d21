/*
 * Singleton String callback that ignores the value it receives.
 */
package app.disturbance2

object StringParamCheckLambda : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
