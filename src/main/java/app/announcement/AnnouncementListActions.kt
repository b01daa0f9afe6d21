package app.announcement

import app.announcements.list.AnnouncementActionLambda
import app.parcel.Line
import app.ui.event.BackEvent
import app.ui.event.BlockDismiss
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

/** The announcement list's back click: tracked as "back", then this runs. */
fun (() -> Unit).toVariantAction(analytics: AnalyticsViewModel): () -> Unit = {
    analytics.trackEvent(BackEvent.INSTANCE)
    this()
}

/**
 * An announcement clicked at a position of the list: tracked with its position and read state
 * (AnnouncementActionLambda's kind 0), then this opens it.
 */
fun ((AnnouncementInfo) -> Unit).toAnnouncementAction(analytics: AnalyticsViewModel): (AnnouncementInfo, Int) -> Unit =
    AnnouncementActionLambda(analytics, { this(it as AnnouncementInfo) }, 0)

/** A line's click that sets up a disturbance alarm through its onboarding: tracked as "disturbance_alarm_add". */
fun ((Line) -> Unit).toTrainLineDetailAction(analytics: AnalyticsViewModel): (Line) -> Unit = {
    analytics.trackEvent(BlockDismiss.INSTANCE)
    this(it)
}

/** A line's click that offers a disturbance alarm for it in a dialog: tracked as "disturbance_alarm_add". */
fun ((Line) -> Unit).toVariantInfoAction(analytics: AnalyticsViewModel): (Line) -> Unit = {
    analytics.trackEvent(BlockDismiss.INSTANCE)
    this(it)
}
