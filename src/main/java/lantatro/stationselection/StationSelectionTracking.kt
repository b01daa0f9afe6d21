package lantatro.stationselection

import app.ui.event.MapReset
import app.ui.event.SaveClick
import de.zenbetro.info.analytics.AnalyticsViewModel

/**
 * A tap on the station selection's button: editing an alarm saves the stations ("save"), adding
 * one goes on to the time selection ("next").
 */
internal fun AnalyticsViewModel.trackStationsSelected(isEditMode: Boolean) =
    trackEvent(if (isEditMode) SaveClick else MapReset.INSTANCE)
