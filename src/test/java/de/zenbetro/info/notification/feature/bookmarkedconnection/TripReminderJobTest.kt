package de.zenbetro.info.notification.feature.bookmarkedconnection

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.accessibility.AccessibilityManager
import app.time.TimeZones
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.bookmark.alarm.BookmarkedConnectionRepository
import app.clock.TimestampSource
import app.linecolor.AppConfig
import app.settings.SettingsStore
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel
import de.zenbetro.info.App
import de.zenbetro.info.AppActivity
import de.zenbetro.info.AppViewModel
import host.TestHost
import host.bookmarkConnection
import host.clickWhenShown
import host.component
import host.waitShown
import host.currentRoute
import host.searchRoute
import host.settle
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Trip reminders: a bookmarked connection gets a reminder from the notification centre or its route detail's bell; its alarm, receiver and worker. */
@RunWith(RobolectricTestRunner::class)
class TripReminderJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    private val app get() = RuntimeEnvironment.getApplication() as App

    /** Lets the main looper run what the app's background work (Room, WorkManager) posts to it, until [done]. */
    private fun settle(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    /** Sends [intents] to the app's receivers, and lets the work they enqueue run until [done]. */
    private fun broadcast(vararg intents: Intent, done: () -> Boolean) {
        // WorkManager's test helper runs that work with the app's worker factory (Robolectric's job scheduler runs none)
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
        try {
            intents.forEach(app::sendBroadcast)
            settle(done)
        } finally {
            WorkManagerImpl.setDelegate(null)
        }
    }

    /**
     * The notification centre lists the bookmarked connection; its reminder dialog sets the reminder
     * (5 minutes before the start by default) and closes, the list shows the reminder, and an alarm is
     * set for then. When it goes off, the receiver's worker shows the reminder.
     */
    @Test
    fun aReminderIsSetAndShown() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val info = bookmarkConnection()
        setTheReminder()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        settle { alarms.scheduledAlarms.isNotEmpty() }
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(info.schedule.startTime.minusMinutes(5).atZone(TimeZones.berlin).toInstant().toEpochMilli(), alarm.triggerAtMs)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        broadcast(shadowOf(alarm.operation).savedIntent) { notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single().extras
        assertEquals("5 min before departure", shown.getString(Notification.EXTRA_TITLE))
        assertTrue(shown.getString(Notification.EXTRA_TEXT)!!.contains("Rathaus"))
    }

    /** The alarms of two bookmarked connections that go off together each show their connection's reminder. */
    @Test
    fun twoAlarmsGoingOffTogetherShowBothReminders() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val repository = component().provider8.get() as BookmarkedConnectionRepository
        val first = bookmarkConnection()
        val second = bookmarkConnection("Universität", "Hafen")
        runBlocking { repository.updateReminder(first, 5, -1); repository.updateReminder(second, 5, -1) }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        settle { alarms.scheduledAlarms.size == 2 }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        broadcast(*alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }.toTypedArray()) { notifications.allNotifications.size == 2 }
    }

    /**
     * Both wheels of a reminder's dialog on "No reminder" clear it: the notification centre shows its
     * times no more, and its alarms are cancelled.
     */
    @Test
    fun aReminderIsCleared() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking { (component().provider8.get() as BookmarkedConnectionRepository).updateReminder(bookmarkConnection("Universität", "Hafen") { !it.hasNoChanges() }, 5, 2) }
        settle { shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.isNotEmpty() }
        compose.clickWhenShown(hasTestTag("MenuPrimary.entry") and hasAnyDescendant(hasText("Notifications")))
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("5 minutes before departure"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        clearTheReminder("Universität", "min before departure", "min before changing")
    }

    /**
     * A connection without a change (U1) offers only "No reminder" before changing: its reminder lists
     * no change, and the departure wheel's "No reminder" alone clears it.
     */
    @Test
    fun aReminderWithoutAChangeIsCleared() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        bookmarkConnection { it.hasNoChanges() }
        setTheReminder()
        assertTrue(compose.onAllNodes(hasText("before changing", substring = true), useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
        clearTheReminder("Rathaus", "min before departure")
    }

    /** The notification centre lists the bookmarked connection from Rathaus; its reminder dialog's "Set reminder" sets the default reminder, which the list shows. */
    private fun setTheReminder() {
        compose.clickWhenShown(hasTestTag("MenuPrimary.entry") and hasAnyDescendant(hasText("Notifications")))
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Rathaus", substring = true)))
        assertEquals("dialog/bookmarkedConnection/reminder", compose.currentRoute())
        compose.onNodeWithText("Set reminder").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.currentRoute() != "dialog/bookmarkedConnection/reminder" }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("5 minutes before departure"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The notification centre's connection from [from] opens its reminder dialog; its [wheels] on "No reminder", "Set reminder" clears it: no times listed, no alarm left. */
    private fun clearTheReminder(from: String, vararg wheels: String) {
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText(from, substring = true)))
        // each wheel (its caption "min before ...") dragged down past its first entry, "No reminder"
        wheels.forEach { wheel ->
            compose.onNode(hasContentDescription(wheel, substring = true), useUnmergedTree = true).performTouchInput { swipeDown(centerY, centerY + 600.dp.toPx(), 2_000) }
        }
        compose.onNodeWithText("Set reminder").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.currentRoute() != "dialog/bookmarkedConnection/reminder" }
        settle { shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.isEmpty() }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("minutes before", substring = true), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
    }

    /** A connection with a change (U1, then S3 from Hauptbahnhof) gets a second alarm, the chosen minutes before the change's departure. */
    @Test
    fun theChangeGetsItsAlarm() {
        val info = bookmarkConnection("Universität", "Hafen") { !it.hasNoChanges() }
        runBlocking { (component().provider8.get() as BookmarkedConnectionRepository).updateReminder(info, 5, 2) }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        fun at(time: LocalDateTime) = time.atZone(TimeZones.berlin).toInstant().toEpochMilli()
        settle { alarms.scheduledAlarms.size == 2 }
        assertEquals(setOf(at(info.schedule.startTime.minusMinutes(5)), at(info.schedule.firstChange!!.getDepartureDateTime()!!.minusMinutes(2))),
            alarms.scheduledAlarms.map { it.triggerAtMs }.toSet())
    }

    /**
     * A reminder whose time has already passed gets no alarm; a second reminder for the connection
     * takes the first one's place, alarm and all; after a boot (the alarms gone) the receiver's
     * reschedule worker sets the alarm of each reminder again. A reminder switched off loses its
     * alarm, and a boot sets it none. A connection whose bookmark is removed and made again keeps no
     * alarm of the removed one.
     */
    @Test
    fun aBootSetsTheAlarmsAgain() {
        val info = bookmarkConnection()
        val repository = component().provider8.get() as BookmarkedConnectionRepository
        val alarmManager = app.getSystemService(AlarmManager::class.java)!!
        fun alarms() = shadowOf(alarmManager).scheduledAlarms.map { it.triggerAtMs }
        fun before(minutes: Long) = info.schedule.startTime.minusMinutes(minutes).atZone(TimeZones.berlin).toInstant().toEpochMilli()
        // an hour more before the start than is left until it (the first connection two hours on may be next morning's)
        val past = Duration.between((component().provider14.get() as TimestampSource).toLocalDateTime(), info.schedule.startTime).toMinutes().toInt() + 60
        runBlocking { repository.updateReminder(info, past, -1) }
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } // the app's observer of the bookmarks schedules (none)
        assertTrue(alarms().isEmpty())

        runBlocking { repository.updateReminder(info, 10, -1) }
        settle { alarms() == listOf(before(10)) }
        runBlocking { repository.updateReminder(info, 20, -1) }
        settle { alarms() == listOf(before(20)) }
        shadowOf(alarmManager).scheduledAlarms.forEach { alarmManager.cancel(it.operation!!) }
        broadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName)) { alarms().isNotEmpty() }
        assertEquals(listOf(before(20)), alarms())

        runBlocking { repository.ensureDefaultReminder(info) } // switched off, its minutes kept
        settle { alarms().isEmpty() }
        broadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName)) {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("RESCHEDULE_NOTIFICATIONS").get().let { it.isNotEmpty() && it.all { work -> work.state.isFinished } }
        }
        assertTrue(alarms().isEmpty())

        runBlocking { repository.updateReminder(info, 10, -1) }
        settle { alarms() == listOf(before(10)) }
        runBlocking { repeat(2) { repository.saveConnection(info, null, true, emptySet()) }; repository.updateReminder(info, 20, -1) } // removed, bookmarked again
        settle { alarms() == listOf(before(20)) }
    }

    /**
     * The reminder dialog's choices end at the departure: the latest reminder before the start is
     * the configured most, or the whole minutes left until the start, and none is left once it's past.
     */
    @Test
    fun reminderChoicesEndAtTheDeparture() {
        val now = (component().provider14.get() as TimestampSource).toLocalDateTime()
        val dialog = BookmarkedConnectionReminderDialogViewModel(component().provider8.get() as BookmarkedConnectionRepository,
            component().provider12.get() as AppConfig, component().provider14.get() as TimestampSource, component().provider3.get() as SettingsStore)
        assertEquals(15, dialog.limitMinutesPriorStart(15, null, now.plusHours(1)))
        assertEquals(7, dialog.limitMinutesPriorStart(15, null, now.plusMinutes(7).plusSeconds(30)))
        assertTrue(dialog.limitMinutesPriorStart(15, null, now.minusMinutes(1)) < dialog.priorStartMinutesMin)
    }

    /** Searches from home's connection search from Rathaus to Flughafen and opens the detail of the connection at [index] (route/detail). */
    private fun openConnection(index: Int = 0) {
        ViewModelProvider(compose.activity)[AppViewModel::class.java].announcementsDialogEnabled = false // the notices' dialog is another job's
        compose.waitForIdle()
        compose.searchRoute("Rathaus", "Flughafen")
        compose.onAllNodes(hasTestTag("Schedule.semantics"))[index].performClick()
        compose.waitUntil(10_000) { compose.currentRoute() == "route/detail" }
    }

    /** Route detail's pin (its test tag), which bookmarks the shown connection and removes the bookmark. */
    private val pin = hasTestTag("BookmarkButton")

    /** Opens the connection from Rathaus to Flughafen at [index] (by default the first), whose pin reads "Bookmark connection" (no bell), and taps the pin: the connection is bookmarked and its reminder dialog opens. */
    private fun bookmarkFromItsDetail(index: Int = 0) {
        openConnection(index)
        compose.waitShown(pin and hasAnyDescendant(hasContentDescription("Bookmark connection")))
        assertTrue(compose.onAllNodes(hasTestTag("BookmarkReminderButton"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
        compose.clickWhenShown(pin)
        compose.waitUntil(10_000) { compose.currentRoute() == "dialog/bookmarkedConnection/reminder" }
        compose.waitShown(hasTestTag("BookmarkedConnectionReminderDialog.background")) // shown: back closes it alone
    }

    /** The reminder dialog's "No reminder" (shown when route detail's pin opened it) closes it without a reminder: route detail shows again. */
    private fun closeWithNoReminder() {
        compose.onNode(hasClickAction() and hasText("No reminder")).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.currentRoute() == "route/detail" }
    }

    /**
     * Route detail's pin bookmarks the shown connection and offers its reminder, which the dialog's
     * "No reminder" declines; back on the detail, the pin reads "Remove bookmark" and the reminder's
     * bell (none before) shows outlined, "Set reminder"; the notification centre then lists the connection.
     */
    @Test
    fun aConnectionIsBookmarkedFromItsDetail() {
        bookmarkFromItsDetail()
        val saved = runBlocking { (component().provider8.get() as BookmarkedConnectionRepository).observeBookmarkedConnections().first() }
        assertEquals("Flughafen", saved.single().scheduleInfo.schedule.dest.name)
        assertEquals("Master:10070", saved.single().scheduleInfo.schedule.dest.privarelId) // its stop's id, as the detail's stored argument read it
        closeWithNoReminder()
        compose.waitShown(pin and hasAnyDescendant(hasContentDescription("Remove bookmark")))
        compose.waitShown(hasTestTag("BookmarkReminderButton") and hasAnyDescendant(hasContentDescription("Set reminder")))
        compose.clickWhenShown(hasTestTag("MenuPrimary.entry") and hasAnyDescendant(hasText("Notifications")))
        compose.waitUntil(10_000) { compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText("Rathaus", substring = true)), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * A connection bookmarked from its detail, with a reminder set: its pin removes the bookmark and
     * says that its reminders went with it.
     */
    @Test
    fun removingABookmarkWithAReminderSaysSo() {
        bookmarkFromItsDetail()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { compose.currentRoute() == "route/detail" }
        // set as the dialog's "Set reminder" sets it, 5 minutes before the start (the dialog offers no
        // more than the minutes left, and the first connection found now may leave sooner)
        val repository = component().provider8.get() as BookmarkedConnectionRepository
        runBlocking { repository.updateReminder(repository.observeBookmarkedConnections().first().single().scheduleInfo, 5, -1) }
        compose.clickWhenShown(pin)
        compose.settle { compose.onAllNodes(hasText("Bookmark and reminders removed.")).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * A connection bookmarked from its detail gets its reminder from the detail's bell: the outlined
     * bell ("Set reminder") opens the reminder dialog, whose "Set reminder" sets the reminder, 5 minutes
     * before the start, with its alarm; the bell then shows filled ("Remove reminder"), and its tap
     * switches the reminder off: the bookmark stays, the bell reads "Set reminder" again, no alarm is
     * left. The third connection found is taken: the stand-in's U1 leaves Rathaus every 5 or 10
     * minutes at any hour, so it leaves 9 minutes on at the least, and those 5 minutes lie ahead.
     * Switched off, the reminder's times are no more listed in the notification centre's expanded row.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp") // a tall screen, for route/result to show the third connection
    fun aReminderIsSetAndSwitchedOffWithTheBell() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        bookmarkFromItsDetail(2)
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        val bell = hasTestTag("BookmarkReminderButton")
        compose.clickWhenShown(bell and hasAnyDescendant(hasContentDescription("Set reminder")))
        compose.waitUntil(10_000) { compose.currentRoute() == "dialog/bookmarkedConnection/reminder" }
        compose.onNodeWithText("Set reminder").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.currentRoute() == "route/detail" }
        val repository = component().provider8.get() as BookmarkedConnectionRepository
        val info = runBlocking { repository.observeBookmarkedConnections().first().single().scheduleInfo }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        settle { alarms.scheduledAlarms.isNotEmpty() }
        assertEquals(info.schedule.startTime.minusMinutes(5).atZone(TimeZones.berlin).toInstant().toEpochMilli(), alarms.scheduledAlarms.single().triggerAtMs)

        compose.clickWhenShown(bell and hasAnyDescendant(hasContentDescription("Remove reminder")))
        compose.waitShown(bell and hasAnyDescendant(hasContentDescription("Set reminder")))
        settle { alarms.scheduledAlarms.isEmpty() }
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } // the bookmarks' observer cancels the alarms, then schedules again: none
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertEquals(1, runBlocking { repository.observeBookmarkedConnections().first() }.size)
        compose.waitShown(pin and hasAnyDescendant(hasContentDescription("Remove bookmark")))
        compose.clickWhenShown(hasTestTag("MenuPrimary.entry") and hasAnyDescendant(hasText("Notifications")))
        compose.waitShown(hasTestTag("BookmarkedConnection.Reminder.times")) // the row expanded
        assertTrue(compose.onAllNodes(hasText("minutes before departure", substring = true), useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
    }

    /** With a screen reader on, a reminder set in the dialog of route detail's pin is announced once: no plain bookmark follows it. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp") // as above: the third connection leaves after the 5 minutes of the reminder
    fun aReminderSetFromTheDetailIsAnnouncedOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(compose.activity.getSystemService(AccessibilityManager::class.java)).apply { setEnabled(true); setTouchExplorationEnabled(true) }
        bookmarkFromItsDetail(2)
        compose.onNodeWithText("Set reminder").performSemanticsAction(SemanticsActions.OnClick)
        compose.settle { compose.onAllNodes(hasText("Connection bookmarked with reminders.")).fetchSemanticsNodes().isNotEmpty() }
        compose.mainClock.advanceTimeBy(5_000) // that snackbar's 4 seconds over: none follows
        compose.waitForIdle()
        assertTrue(compose.onAllNodes(hasText("Connection bookmarked", substring = true)).fetchSemanticsNodes().isEmpty())
    }

    /**
     * Route detail's reminder dialog closed with "No reminder" a third time (the bookmark removed and
     * made again in between: the dialog counts its closes, whatever the connection) offers to stop
     * asking; the prompt's "Don't ask again" closes it, and the next bookmark opens no reminder
     * dialog, while the bell still does.
     */
    @Test
    fun theThirdCloseWithoutAReminderOffersToStopAsking() {
        // the pin reading [label] tapped (the app's clock on past the debounce of its last tap)
        fun tapPin(label: String) {
            compose.settle { compose.onAllNodes(pin and hasAnyDescendant(hasContentDescription(label)), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            compose.clickWhenShown(pin)
        }
        // removed and bookmarked again; the pin's event waits for the removal's snackbar to go
        fun bookmarkAgain() {
            tapPin("Remove bookmark")
            tapPin("Bookmark connection")
            compose.mainClock.advanceTimeBy(10_000)
        }
        bookmarkFromItsDetail()
        repeat(2) {
            closeWithNoReminder()
            bookmarkAgain()
            compose.waitUntil(10_000) { compose.currentRoute() == "dialog/bookmarkedConnection/reminder" }
        }
        compose.onNode(hasClickAction() and hasText("No reminder")).performSemanticsAction(SemanticsActions.OnClick) // the third: the prompt follows
        compose.waitUntil(10_000) { compose.currentRoute() == "dialog/bookmarkedConnection/stopAsking" }
        compose.onNodeWithText("You can switch this back on at any time under Notifications.").performClick() // a tap on the text keeps it open
        compose.waitForIdle()
        assertEquals("dialog/bookmarkedConnection/stopAsking", compose.currentRoute())
        compose.clickWhenShown(hasTestTag("MultipleActionsDialog.secondary") and hasAnyDescendant(hasText("Don't ask again")))
        compose.waitUntil(10_000) { compose.currentRoute() == "route/detail" }

        bookmarkAgain()
        compose.waitShown(pin and hasAnyDescendant(hasContentDescription("Remove bookmark")))
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } // the pin's event handled: no dialog
        compose.waitForIdle()
        assertEquals("route/detail", compose.currentRoute())
        compose.clickWhenShown(hasTestTag("BookmarkReminderButton") and hasAnyDescendant(hasContentDescription("Set reminder")))
        compose.waitUntil(10_000) { compose.currentRoute() == "dialog/bookmarkedConnection/reminder" }
    }
}
