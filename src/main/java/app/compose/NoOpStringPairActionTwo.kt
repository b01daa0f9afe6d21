/*
 * Provides one shared two-string callback that discards both strings.
 */
package app.compose

object NoOpStringPairActionTwo : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {}
}
