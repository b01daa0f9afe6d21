/*
 * Handler for two lists whose invoke ignores both lists and has no effect.
 */
package station.detail

object IgnoreListsCallback : (List<*>, List<*>) -> Unit {

    override fun invoke(first: List<*>, second: List<*>) {
    }

}
