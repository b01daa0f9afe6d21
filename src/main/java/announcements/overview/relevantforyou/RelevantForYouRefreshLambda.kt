/*
 * Wraps the relevant-for-you view model in a zero-argument callback, so that calling it asks the
 * model to refresh.
 */
package announcements.overview.relevantforyou

import de.zenbetro.info.feature.announcements.screen.overview.tab.relevantforyou.AnnouncementsOverviewRelevantForYouViewModel
import kotlin.jvm.internal.Lambda

/**
 * Lambda-Klasse, die das ViewModel aktualisiert.
 */
class RelevantForYouRefreshLambda(
    private val viewModel: AnnouncementsOverviewRelevantForYouViewModel,
    private val id: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        // Both branches call refresh, so the stored id does not change the outcome.
        when (this.id) {
            0 -> this.viewModel.refresh()
            else -> this.viewModel.refresh()
        }
    }
}
