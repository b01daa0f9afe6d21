/*
 * A shared String callback that ignores the given text entirely.
 */
package analytics

internal object NoOpStringLambda : (String) -> Unit {

    override fun invoke(it: String) {
    }
}
