package app.route.detail

import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel

/**
 * Kind 0 of [RouteDetailCallbacks], which nothing creates: a section element's skeleton or its
 * preview is loaded, then the realtime updates start again. Kept beside the bag, unbuilt (the view
 * model's launchCatching, skeletonContent and handleMiscPreview stand nowhere).
 */
private class RouteDetailCallbacksUnused(private val model: RouteDetailViewModel) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        val element = e as SectionElement
        if (element.isLoading) {
            model.launchCatching { skeletonContent(element) }
        } else {
            model.launchCatching { handleMiscPreview(element) }
        }
        // Runs after either branch has been launched, not after it finishes.
        model.startRealtimeUpdates(false, null)
    }
}
