/*
 * Drives the disruption-alarm screens reached through the drawer's Notifications entry, with
 * native graphics so that layout, text measurement and drawing run as on a device. One test
 * switches on touch exploration and checks that picking a direction moves on to station selection.
 * The other creates, edits and removes an alarm, and after each stage compares the list on screen
 * with the subscriptions the server holds, read through remoteAlarms. The host helpers
 * clickWhenShown, waitShown and settle wait for a node or condition before each step.
 */
package de.zenbetro.info.notices

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import app.disturbance.LantaTroRepository
import coil.Coil
import de.zenbetro.info.AppActivity
import host.TestHost
import host.clickWhenShown
import host.component
import host.currentRoute
import host.settle
import host.waitShown
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import android.view.accessibility.AccessibilityManager
import org.robolectric.Shadows.shadowOf
import app.alarm.LantaTroRepository as MosaicAlarms

/** Disruption alarms, from the notification centre of the drawer; drawn, and its texts measured, as on a device. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DisturbanceAlarmJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    /** The alarms the mosaic stand-in keeps for this device's subscriber reference, by line id. */
    private fun remoteAlarms(): List<String> = runBlocking {
        // A device with no subscriber reference yet yields an empty list before any request is
        // made.
        val reference = (component().provider56.get() as LantaTroRepository).getSubscriberReference() ?: return@runBlocking emptyList()
        // A separately constructed repository is asked for the subscriptions of that reference,
        // and only each one's dlid is kept.
        MosaicAlarms().getSubscriptions(reference).map { it.dlid }
    }

    /** With a screen reader on, the line's options start with Cancel: the direction picked leads on to its stations. */
    @Test
    fun aDirectionIsPickedWithAScreenReader() {
        // Both flags are set on the shadowed AccessibilityManager before any screen opens, so the
        // app finds an enabled screen reader with touch exploration from the start.
        shadowOf(compose.activity.getSystemService(AccessibilityManager::class.java)).apply { setEnabled(true); setTouchExplorationEnabled(true) }
        compose.clickWhenShown(hasTestTag("MenuPrimary.entry") and hasAnyDescendant(hasText("Notifications")))
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Disruption alarms")))
        compose.clickWhenShown(hasTestTag("NotificationScreen.add"))
        compose.clickWhenShown(hasTestTag("Line.card") and hasAnyDescendant(hasText("Line U1")))
        // The option names the direction by its end stops; the other test picks the opposite
        // direction's option.
        compose.clickWhenShown(hasTestTag("SelectionDialog.option") and hasText("U1 Südring – Flughafen"))
        assertEquals("lantaTro/stationSelection", compose.currentRoute())
    }

    /**
     * The empty alarms tab adds one: line U1 towards Südring from Nordtor to Rathaus, Monday to Friday 7–9 am, the
     * time period shown once selected; saved at the mosaic stand-in, it is listed; tapped, its time period's end is
     * set to 10 am in the platform's time picker; its remove button deletes it there and from the list.
     */
    @Test
    fun anAlarmIsCreatedEditedAndRemoved() {
        TestHost.deviceToken("device-token-1")
        compose.clickWhenShown(hasTestTag("MenuPrimary.entry") and hasAnyDescendant(hasText("Notifications")))
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Disruption alarms")))
        // The empty-state text confirms that the alarm list has loaded with no alarms before one
        // is added.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Get notified when there is a disruption on your line.")).fetchSemanticsNodes().isNotEmpty() }
        compose.clickWhenShown(hasTestTag("NotificationScreen.add"))
        assertEquals("lantaTro/lineSelection", compose.currentRoute())
        compose.clickWhenShown(hasTestTag("Line.card") and hasAnyDescendant(hasText("Line U1")))
        compose.clickWhenShown(hasTestTag("SelectionDialog.option") and hasText("U1 Flughafen – Südring"))
        assertEquals("lantaTro/stationSelection", compose.currentRoute())
        compose.clickWhenShown(hasTestTag("LantaTroStationSelection.station") and hasAnyDescendant(hasText("Nordtor")))
        compose.clickWhenShown(hasTestTag("LantaTroStationSelection.station") and hasAnyDescendant(hasText("Rathaus")))
        compose.clickWhenShown(hasTestTag("LantaTroStationSelection.proceed"))
        assertEquals("lantaTro/timeSelection", compose.currentRoute())
        compose.clickWhenShown(hasTestTag("LantaTroTimeSelection.add"))
        compose.clickWhenShown(hasTestTag("TimeFrameSelectionDialog.select"))
        // Selecting keeps the dialog's default frame, 7:00 AM to 9:00 AM, which must show as an
        // editable frame before the days are changed.
        compose.waitShown(hasTestTag("TimeFrame.edit") and hasAnyDescendant(hasText("7:00 AM – 9:00 AM")))
        // Each click toggles a weekend day off, so the five weekdays remain, as the saved row's
        // "Mon, Tue, Wed, Thu, Fri" later shows.
        for (day in listOf("Sat", "Sun")) {
            // The day chips sit in the one node with a horizontal scroll range, which is scrolled
            // to each chip so that chip is composed and can be clicked.
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performScrollToNode(hasText(day))
            compose.clickWhenShown(hasClickAction() and hasText(day))
        }
        compose.clickWhenShown(hasTestTag("LantaTroTimeSelection.save"))
        compose.settle { compose.currentRoute() == "notification/overview" }
        // The saved row shows the time in 24-hour form, 07:00 – 09:00, while the editor showed
        // 7:00 AM – 9:00 AM.
        val row = hasTestTag("LantaTroSubscription") and hasAnyDescendant(hasText("07:00 – 09:00 · Mon, Tue, Wed, Thu, Fri"))
        compose.settle { compose.onAllNodes(row, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // drawn as on a device, the row's line badge loads (Coil sizes a load by its first draw); its texts still show
        compose.settle {
            // The bitmap is 1 by 1 pixel because only the draw pass matters; the condition is
            // checked again until Coil's memory cache holds an image, with a missing cache
            // counting as 0.
            compose.activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
            (Coil.imageLoader(compose.activity).memoryCache?.size ?: 0) > 0
        }
        compose.waitForIdle()
        // The texts are checked after the badge has loaded, so a drawn image must not have pushed
        // them out of view.
        for (shown in listOf("Nordtor", "Rathaus", "07:00 – 09:00 · Mon, Tue, Wed, Thu, Fri")) {
            compose.onNodeWithText(shown, useUnmergedTree = true).assertIsDisplayed()
        }
        // Exactly one subscription is held for this device, under line U1's id.
        assertEquals(listOf("de:msv:U1:"), remoteAlarms())

        compose.clickWhenShown(hasTestTag("LantaTroSubscription"))
        assertEquals("lantaTro/timeSelection/edit", compose.currentRoute())
        compose.clickWhenShown(hasTestTag("TimeFrame.edit") and hasAnyDescendant(hasText("7:00 AM – 9:00 AM")))
        // The end time is opened by its content description, which the frame's 9:00 AM end
        // carries.
        compose.clickWhenShown(hasClickAction() and hasContentDescription("9:00 AM"))
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(10, 0) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.clickWhenShown(hasTestTag("TimeFrameSelectionDialog.select"))
        compose.waitShown(hasTestTag("TimeFrame.edit") and hasAnyDescendant(hasText("7:00 AM – 10:00 AM")))
        compose.clickWhenShown(hasTestTag("LantaTroTimeSelection.save"))
        compose.settle { compose.currentRoute() == "notification/overview" }
        // Only the end changes: 07:00 – 09:00 becomes 07:00 – 10:00, and the weekdays stay as they
        // were.
        val edited = hasTestTag("LantaTroSubscription") and hasAnyDescendant(hasText("07:00 – 10:00 · Mon, Tue, Wed, Thu, Fri"))
        compose.settle { compose.onAllNodes(edited, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

        // hasAnyAncestor excludes the row node itself, which is also clickable, so this matches
        // the clickable node inside it, the remove button.
        compose.clickWhenShown(hasAnyAncestor(hasTestTag("LantaTroSubscription")) and hasClickAction())
        compose.settle { compose.onAllNodes(hasTestTag("LantaTroSubscription")).fetchSemanticsNodes().isEmpty() }
        // The server holds no subscription for this device afterwards either.
        assertEquals(emptyList<String>(), remoteAlarms())
    }
}
