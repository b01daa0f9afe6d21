/*
 * No-op callback that takes two lists and ignores both.
 */
package station.detail

object IgnoreListsLambda : (List<*>, List<*>) -> Unit {
    override fun invoke(announcements: List<*>, stationAnnouncements: List<*>) {}
}
