/*
 * No-argument callback that cancels the view model's current load job, or does nothing when there
 * is no job.
 */
package station.detail

import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel

class CancelDeparturesRef(model: StationDetailViewModel) : Function0<Unit> {

    private val model: StationDetailViewModel

    init {
        this.model = model
    }

    override fun invoke() {
        this.model.loadJob?.cancel(null)
    }

}
