/*
 * Builds and posts a disturbance notification for one announcement when WorkManager runs the
 * worker. doWork reads the announcement id, an optional version, a line id and a validity range
 * from the input data. showAnnouncementNotification then looks the announcement up through
 * findAnnouncement, refetching the repository once if nothing matches and finally dropping the
 * version filter. From the announcement it builds the title, the text, a line badge icon and the
 * tap intent, and it posts the notification only when notification permission is granted.
 * getForegroundInfo and the real notification both come from createNotificationBuilder, so they
 * share the same channel, small icon and colour.
 */
package de.zenbetro.info.notification.feature.lantatro

import app.disturbance.LantaTroRepository
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.announcements.AnnouncementsResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.clock.toZonedDateTime
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import app.hvv.common.AppUtils
import app.clock.TimestampSource
import extensions.createPendingIntent
import strings.getFormatted as formattedString
import strings.resourceString
import kotlinx.coroutines.flow.first
import logcat.asLog
import logcat.logcat
import app.parcel.Line
import announcement.fetch.AnnouncementRepository
import app.compose.util.formatLocalizedDateTime
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason.UndefinedProblem as UndefinedProblemReason
import java.time.Duration
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import kotlin.math.min
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

@HiltWorker
class LantaTroMessageWorker
@AssistedInject
constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val announcementRepository: AnnouncementRepository,
    private val lantaTroRepository: LantaTroRepository,
    private val ntpTimeRepository: TimestampSource
) : CoroutineWorker(context, workerParams) {

    private val notificationManager by lazy { NotificationManagerCompat.from(context) }

    override suspend fun doWork(): Result {
        // A missing id ends the work as a success, so WorkManager does not retry it.
        val announcementId =
            inputData.getString("announcementId") ?: return Result.success()
        // A stored -1 means no version was given and becomes null, which findAnnouncement treats
        // as matching any version.
        val announcementVersion =
            inputData.getInt("announcementVersion", -1).takeIf { it != -1 }
        val dlid = inputData.getString("dlid")
        // Expects two ISO offset date-times separated by " - ". If either half is missing the
        // result is null. A parse failure is logged and also gives null, so the lookup falls back
        // to choosing by date.
        val matchingValidityRange = inputData.getString("matchingValidityRange")?.run {
            try {
                val values = split(" - ")
                val start = values.getOrNull(0)?.let { isoOffsetDateTimeFormatter.parse(it, OffsetDateTime::from) }
                val end = values.getOrNull(1)?.let { isoOffsetDateTimeFormatter.parse(it, OffsetDateTime::from) }

                if (start != null && end != null) {
                    start..end
                } else {
                    null
                }
            } catch (e: Throwable) {
                logcat { e.asLog() }
                null
            }
        }

        showAnnouncementNotification(
            announcementId = announcementId,
            announcementVersion = announcementVersion,
            dlid = dlid,
            matchingValidityRange = matchingValidityRange
        )

        // Success is returned even when no announcement was found or nothing could be posted.
        return Result.success()
    }

    // WorkManager asks for this when the work has to run in the foreground. It shows a silent
    // placeholder, titled as checking, on the same channel as the real notification.
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(3122, createNotificationBuilder().setSilent(true).setContentTitle(resourceString(R.string.common_push_notifications_checking, context)).build())
    }

    private suspend fun showAnnouncementNotification(
        announcementId: String,
        announcementVersion: Int?,
        dlid: String?,
        matchingValidityRange: ClosedRange<OffsetDateTime>?
    ) {
        // Lookup order: first the cached data with the requested version. After one refetch, the
        // same query again. Then, still after that refetch, any version of the id. If all three
        // fail, nothing is shown.
        val announcement = findAnnouncement(announcementId, matchingValidityRange, announcementVersion)
            ?: announcementRepository.refetch().let {
                findAnnouncement(announcementId, matchingValidityRange, announcementVersion)
                    ?: findAnnouncement(announcementId, matchingValidityRange, null)
            } ?: return

        // Only a version above 1 counts as an update, so version 2 gets the update title. A null
        // version counts as 0 and is not an update.
        val isUpdate = (announcement.version ?: 0) > 1
        // Prefers the line whose id equals dlid. Otherwise it takes the first announcement line
        // whose name is among the current subscription's line names. If neither matches, it is
        // null.
        val line = announcement.lines.firstOrNull { it.lineId == dlid }
            ?: lantaTroRepository.currentSubscription.first()
                ?.let { subscriptions ->
                    announcement.lines.firstOrNull { it.name in subscriptions.map { it.line.name } }
                }
        // When no single line was chosen, the title lists every affected line name, joined with
        // joinToString's default ", " separator.
        val lineName = line?.name ?: announcement.lines.joinToString(transform = Line::name)
        // An UndefinedProblem reason is left out of the title instead of being shown as text.
        val reason = announcement.reason.takeUnless { it is UndefinedProblemReason }?.let { resourceString(it.textResId, context) }

        // There are four title forms. An update with a reason wraps "line: reason" in the update
        // template. An update without a reason wraps just the line name. A non-update shows "line:
        // reason" or the bare line name.
        val title = when {
            isUpdate && reason != null -> context.formattedString(R.string.disturbance_alarm_notification_title_update, context.formattedString(R.string.common_separator_colon, lineName, reason))
            isUpdate -> context.formattedString(R.string.disturbance_alarm_notification_title_update, lineName)
            reason != null -> context.formattedString(R.string.common_separator_colon, lineName, reason)
            else -> lineName
        }
        val summary = announcement.summary.orEmpty()
        // For an announcement beginning today the text leaves out the date. Otherwise it includes
        // the begin in full date style, with the year shown only when the begin is not in the
        // current year.
        val content = if (announcement.beginIsToday) {
            context.formattedString(R.string.disturbance_alarm_notification_message_today, summary)
        } else {
            context.formattedString(R.string.disturbance_alarm_notification_message_any_day, announcement.validity.begin?.formatLocalizedDateTime(context, includeYear = !announcement.beginIsThisYear, dateStyle = FormatStyle.FULL), summary)
        }
        // A badge is drawn only when one line was chosen. Its side is the smaller of the system's
        // large icon width and height.
        val largeIcon = if (line != null) {
            val size = min(
                context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width),
                context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
            )
            lineBadgeBitmap(size, line)
        } else {
            null
        }

        val notification = createNotificationBuilder()
            .setContentIntent(createPendingIntent(context) {
                // Tapping opens the app with a copy of the announcement as the "deeplink" extra.
                // SINGLE_TOP reuses an activity already at the top, and NO_HISTORY keeps the
                // opened activity out of the back stack.
                putExtra("deeplink", announcement.copy())
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_HISTORY
                action = Intent.ACTION_VIEW
            })
            .setContentTitle(title)
            .setContentText(content)
            .setLargeIcon(largeIcon)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setAutoCancel(true)
            .build()

        // Without permission the notification is built but never posted.
        if (AppUtils.hasNotificationPermission(context)) {
            // Id from the line name plus the announcement id's hash, reduced modulo 3122 and shifted by 3122
            notificationManager.notify(lineName.hashCode() + (announcementId.hashCode().mod(3122) + 3122), notification)
        }
    }

    // Filters the repository flow's current value down to announcements with the given privarelId
    // and, when a version is given, that version. It returns null if the value is not an
    // AnnouncementsResult or nothing is left.
    private suspend fun findAnnouncement(
        announcementId: String,
        matchingValidityRange: ClosedRange<OffsetDateTime>?,
        announcementVersion: Int?
    ): AnnouncementInfo? {
        val result = announcementRepository.getAnnouncementFlow().first()
        // The current time, used to tell which announcements begin today or later.
        val now = ntpTimeRepository.toZonedDateTime().toOffsetDateTime()
        val announcements = (result as? AnnouncementsResult)?.announcements?.filterIsInstance<AnnouncementInfo>()?.filter { it.privarelId == announcementId && (it.version == announcementVersion || announcementVersion == null) }

        // When a range is given, an exact match on both validity bounds wins. Otherwise, or if
        // none matches exactly, announcements are split into those beginning today or later and
        // the rest, including those with no begin. The shortest validity from the first group is
        // taken, and failing that from the second.
        return matchingValidityRange?.let { range -> announcements?.firstOrNull { it.validity.begin == range.start && it.validity.end == range.endInclusive } }
            ?: announcements?.partition { it.validity.begin != null && (now.toLocalDate().isEqual(it.validity.begin!!.toLocalDate()) || now.isBefore(it.validity.begin)) }
                ?.let {
                    it.first.sortedBy(AnnouncementInfo::validityDuration).firstOrNull() ?: it.second.sortedBy(AnnouncementInfo::validityDuration).firstOrNull()
                }
    }

    private fun createNotificationBuilder() =
        NotificationCompat.Builder(context, resourceString(R.string.notification_channel_id_disturbance_alarm, context))
            .setSmallIcon(R.drawable.notification_ic_notification)
            .setColor(context.getColor(R.color.red_hvv))

    companion object {
        private val isoOffsetDateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    }
}

/**
 * How long the announcement is valid, for picking the narrowest match; one without a begin or an
 * end counts as valid for ever.
 */
private val AnnouncementInfo.validityDuration: Duration
    get() = validity.begin?.let { begin -> validity.end?.let { end -> Duration.between(begin, end) } }
        ?: ChronoUnit.FOREVER.duration

/**
 * The line's badge as a square bitmap of [size] pixels: its name in white on a rounded box in the
 * line's colour, as the large icon of its notification.
 */
private fun lineBadgeBitmap(size: Int, line: Line): Bitmap {
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val box = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = line.color }
    // The box is 60% of the size tall, centred vertically and full width, with corner radius a
    // quarter of its height. For size 96 that gives height 57.6, top 19.2 and radius 14.4.
    val height = size * 0.6f
    val top = (size - height) / 2
    canvas.drawRoundRect(RectF(0f, top, size.toFloat(), top + height), height / 4, height / 4, box)
    val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.WHITE
        textAlign = Paint.Align.CENTER
        // The text is 60% of the box height, for example 34.56 px when size is 96. It is drawn
        // centred horizontally at size / 2.
        textSize = height * 0.6f
        isFakeBoldText = true
    }
    // Baseline so the text is centred vertically in the box.
    val baseline = size / 2f - (text.descent() + text.ascent()) / 2
    canvas.drawText(line.name, size / 2f, baseline, text)
    return bitmap
}
