package app.route.detail

import de.zenbetro.info.repositories.repository.privarel.model.route.Section

// True for sections whose key is not contained in the given set.
class NotInSetPredicate(
    private val routeData: Set<Any?>,
    private val key: Int,
) : Function1<Section, Boolean> {
    /**
     * Both branches give the same result, so key has no effect on the outcome. A null routeKey is
     * tested like any other value.
     */
    fun invoke1(section: Section): Boolean =
        when (this.key) {
            0 -> section.getRouteKey() !in routeData
            else -> section.getRouteKey() !in routeData
        }

    override fun invoke(section: Section): Boolean = invoke1(section)
}
