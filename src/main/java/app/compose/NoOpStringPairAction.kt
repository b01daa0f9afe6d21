/*
 * Provides one shared two-string callback that ignores both arguments.
 */
package app.compose

object NoOpStringPairAction : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {}
}
