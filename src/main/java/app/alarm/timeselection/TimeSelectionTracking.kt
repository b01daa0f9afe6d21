package app.alarm.timeselection

import app.ui.event.BackEvent
import app.ui.event.CancelClick
import app.ui.event.ClearHistoryAction
import app.ui.event.MapReset
import app.ui.event.MapZoom
import app.ui.event.TimeFrameDelete
import app.ui.event.TimeFrameEdit
import de.zenbetro.info.analytics.AnalyticsViewModel

/** A tap on the time selection screen's back button. */
internal fun AnalyticsViewModel.trackNavigationClick() = trackEvent(BackEvent.INSTANCE)

/**
 * A tap on the add button: the first time frame ("time_frame_add") is told apart from an
 * additional one ("additional_time_frame_add") by the number of time frames already there.
 */
internal fun AnalyticsViewModel.trackAddTimeFrameClick(timeFrameCount: Int) =
    trackEvent(if (timeFrameCount == 0) MapZoom.INSTANCE else ClearHistoryAction.INSTANCE)

/** A tap that opens a time frame for editing. */
internal fun AnalyticsViewModel.trackEditTimeFrameClick() = trackEvent(TimeFrameEdit)

/** A swipe or tap that deletes a time frame. */
internal fun AnalyticsViewModel.trackDeleteTimeFrameClick() = trackEvent(TimeFrameDelete)

/** A tap on the save button, tracked as the screen's "next" step. */
internal fun AnalyticsViewModel.trackSaveClick() = trackEvent(MapReset.INSTANCE)

/** A tap on the cancel button, which leaves the alarm without saving it. */
internal fun AnalyticsViewModel.trackCancelClick() = trackEvent(CancelClick)
