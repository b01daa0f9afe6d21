/*
 * A single shared (String) -> Unit that discards its argument.
 */
package favorites.setplace

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
